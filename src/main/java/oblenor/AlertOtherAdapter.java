/*
 * Lists alerts in a RecyclerView, one adapter_ro_alert card per AlertInfo. onCreateViewHolder
 * inflates a card, and OtherAlertViewHolder caches its views once. onBindViewHolder sets only the
 * card's type and message text, so rebinding a recycled card is cheap.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.AlertInfo;

public class AlertOtherAdapter extends RecyclerView.Adapter<AlertOtherAdapter.OtherAlertViewHolder> {

    /**
     * The constructor stores this reference without copying, so getItemCount reports the list's
     * current size.
     */
    private final ArrayList<AlertInfo> items;
    private final Context context;

    public class OtherAlertViewHolder extends RecyclerView.ViewHolder {

        public TextView alertType;
        public TextView alertMessage;
        private final LinearLayout container;
        private final CardView card;
        private final LinearLayout messageContainer;


        public OtherAlertViewHolder(View view) {
            super(view);

            this.alertType = view.findViewById(R.id.tvAlertType);
            this.alertMessage = view.findViewById(R.id.tvAlertMsg);

            this.container = view.findViewById(R.id.llOtherRoAlert);
            this.card = view.findViewById(R.id.cardviewcarOther);
            this.messageContainer = view.findViewById(R.id.llAlertMessage);
        }
    }

    public AlertOtherAdapter(Context context, ArrayList<AlertInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public AlertOtherAdapter.OtherAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself.
        View contactView = inflater.inflate(R.layout.adapter_ro_alert, parent, false);

        AlertOtherAdapter.OtherAlertViewHolder viewHolder = new AlertOtherAdapter.OtherAlertViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(AlertOtherAdapter.OtherAlertViewHolder holder, final int position) {
        // position is always below getItemCount(), which is items.size(), so this lookup stays in
        // range as long as the list is only changed together with a notify call.
        final AlertInfo alert = items.get(position);
        holder.alertMessage.setText(alert.getAlertMsg());

        holder.alertType.setText(alert.getAlertType());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
