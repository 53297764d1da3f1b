/*
 * Lists customer accounts with the account id as title and the account name beneath, reusing the
 * edit-part row layout and its view ids. Each tap passes the account bound to that row to the
 * PartSelectionListener given at construction.
 */
package menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.vehicle.model.CustomerAccount;

import callback.PartSelectionListener;

import java.util.ArrayList;

public class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.PartViewHolder> {
    private final ArrayList<CustomerAccount> items;
    private final PartSelectionListener listener;


    public PartListAdapter(ArrayList<CustomerAccount> items, PartSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final PartViewHolder holder, int position) {

        final CustomerAccount item = items.get(position);
        holder.titleView.setText(item.getAccountId());
        holder.descView.setText(item.getAccountName());
        // A new listener captures this item on every bind, so a recycled holder reports the
        // account it currently shows.
        holder.itemView.setOnClickListener((view) -> {
            onPartSelected(item, view);
        });

    }

    private void onPartSelected(CustomerAccount item, View view) {
        // With a null listener, a tap does nothing instead of throwing.
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_edit_part_listing_data, viewGroup, false);

        return new PartViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public PartViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvPartTitle);
            this.descView = (TextView) view.findViewById(R.id.tvPartDes);


        }
    }
}
