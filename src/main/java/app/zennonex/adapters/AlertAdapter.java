/*
 * Shows a list of AlertInfo entries, one inflated row each, filling in the alert's type and
 * message. The list is held by reference, so changes the caller makes to it appear only after the
 * adapter is notified.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.AlertInfo;

import com.jallarex.R;

import java.util.ArrayList;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {
    /**
     * Held, not copied. getItemCount reports its size at the moment it is called.
     */
    private final ArrayList<AlertInfo> alertList;
    private final Context context;

    public AlertAdapter(Context context, ArrayList<AlertInfo> alertList) {
        this.alertList = alertList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        // Binding sets only the type and message texts. The other views looked up in the holder
        // keep whatever state the layout gives them.
        AlertInfo alert = alertList.get(position);
        holder.alertMessage.setText(alert.getMessage());
        holder.alertType.setText(alert.getAlertType());
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_ro__item_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public TextView alertType;
        public TextView alertMessage;
        private final LinearLayout otherAlertLayout;
        private final CardView alertCard;
        private final LinearLayout alertMessageLayout;

        /**
         * Each view is looked up once per holder, so binding a recycled holder does not repeat
         * findViewById.
         */
        public AlertViewHolder(View view) {
            super(view);
            alertType = (TextView) view.findViewById(R.id.tvAlertType);
            alertMessage = (TextView) view.findViewById(R.id.tvAlertMsg);
            otherAlertLayout = (LinearLayout) view.findViewById(R.id.llOtherRoAlert);
            alertCard = (CardView) view.findViewById(R.id.cardviewcarOther);
            alertMessageLayout = (LinearLayout) view.findViewById(R.id.llAlertMessage);
        }
    }
}
