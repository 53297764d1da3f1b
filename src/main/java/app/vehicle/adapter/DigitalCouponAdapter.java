/*
 * Shows a list of contact entries as cards in a RecyclerView, each card displaying the entry's
 * contact value. Rows are inflated once per holder and rebound as they scroll. Every bind
 * stretches the card to nearly the full screen width, read from the hosting Activity.
 */
package app.vehicle.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.database.PaperLessRoDatabase;

import java.util.ArrayList;

import app.booking.ContactDetails;

public class DigitalCouponAdapter extends RecyclerView.Adapter<DigitalCouponAdapter.DigitalCouponViewHolder> {

    private final Context context;
    private final ArrayList<ContactDetails> items;
    private final PaperLessRoDatabase dbHelper;

    /**
     * Takes an Activity rather than a plain Context because binding casts the stored context back
     * to Activity to reach its window manager.
     */
    public DigitalCouponAdapter(Activity context, ArrayList<ContactDetails> items) {
        this.context = context;
        this.items = items;
        this.dbHelper = new PaperLessRoDatabase(context);
    }

    @Override
    public void onBindViewHolder(final DigitalCouponViewHolder holder, final int position) {
        final ContactDetails item = items.get(position);
        holder.numberView.setText(item.getContactValue());
        // Width is the screen width in pixels less 20, so on a 1080 px wide display each card gets
        // 1060 px; this is recomputed on every bind.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The params exist because the row was inflated against the parent, which gives it layout
        // params of the parent's type.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = metrics.widthPixels - 20;
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public DigitalCouponAdapter.DigitalCouponViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_digital_coupon, parent, false);
        final DigitalCouponAdapter.DigitalCouponViewHolder viewHolder = new DigitalCouponAdapter.DigitalCouponViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class DigitalCouponViewHolder extends RecyclerView.ViewHolder {

        private final CardView cardView;
        public TextView nameView;
        public TextView numberView;
        public DigitalCouponViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.textview1);
            numberView = (TextView) view.findViewById(R.id.tvDigitalCouponNo);
            cardView = (CardView) view.findViewById(R.id.cardviewDigital);
        }

    }
}
