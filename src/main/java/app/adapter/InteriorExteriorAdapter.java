/*
 * Shows each CustomerInfo as a selectable tile and uses its count as the selection flag: 0 means
 * unselected, anything else means selected. Binding picks the background, icon and text colour
 * from that flag. A tap flips the flag and passes the entry's contact value and the whole list to
 * the owning DeliveryCleanCarSheetFragment through showSheetItems. The list is the caller's own
 * object, so the fragment sees the updated counts.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.probingsheet.views.fragment.DeliveryCleanCarSheetFragment;

import java.util.ArrayList;

import app.booking.CustomerInfo;

public class InteriorExteriorAdapter extends RecyclerView.Adapter<InteriorExteriorAdapter.InteriorExteriorHolder> {
    private final ArrayList<CustomerInfo> items;
    private final Context context;
    private final DeliveryCleanCarSheetFragment fragment;

    public InteriorExteriorAdapter(Context context, ArrayList<CustomerInfo> myDataset, DeliveryCleanCarSheetFragment frag) {
        this.items = myDataset;
        this.context = context;
        fragment = frag;
    }

    @Override
    public void onBindViewHolder(final InteriorExteriorHolder holder, final int position) {
        final CustomerInfo customer = items.get(position);
        holder.nameView.setText(customer.getCustomerName());
        // Any nonzero count, not just 1, takes the selected style below.
        if (customer.getCount() == 0) {
            holder.container.setBackgroundResource(R.drawable.interior_exterior_unselected_bg);
            holder.icon.setImageResource(R.drawable.ic_interior_exterior_unselected);
            holder.nameView.setTextColor(Color.parseColor("#2fffffff"));
        } else {
            holder.container.setBackgroundResource(R.drawable.interior_exterior_selected_bg);
            holder.icon.setImageResource(R.drawable.ic_interior_exterior_selected);
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap always leaves the count at 0 or 1. For example, a count of 3 becomes 0,
                // and 0 becomes 1.
                if (customer.getCount() == 0) {
                    customer.setCount(1);
                } else {
                    customer.setCount(0);
                }
                // The click changes no views itself; the tile's style follows the new count only
                // when the row is bound again.
                fragment.showSheetItems(customer.getContact(), items);
            }
        });
    }

    @Override
    public InteriorExteriorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_clean_car_interior_exterior, parent, false);
        InteriorExteriorHolder viewHolder = new InteriorExteriorHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the tile's container, icon and name views once, so each bind only has to set their
     * state.
     */
    public class InteriorExteriorHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        private final LinearLayout container;
        private final ImageView icon;

        public InteriorExteriorHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llInteriorExterior);
            icon = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.tvName);

        }
    }
}
