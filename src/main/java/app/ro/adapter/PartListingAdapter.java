/*
 * Lists VehicleRegistration entries, showing name and address, for picking a labour item. A tap
 * closes the dialog if it is showing and routes by the item's make. An MCT make goes to the
 * fragment's labour code check and any other make opens its labour dialog, both receiving the list
 * type and menu code given at construction.
 */
package app.ro.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import java.util.ArrayList;

import app.booking.VehicleRegistration;

public class PartListingAdapter extends RecyclerView.Adapter<PartListingAdapter.PartViewHolder> {

    private final ArrayList<VehicleRegistration> items;
    private final VerbatimFragment fragment;
    private final int listType;
    private final String menuCode;
    private final Dialog dialog;

    public PartListingAdapter(ArrayList<VehicleRegistration> items, int type, String menuCode, Dialog dialog, VerbatimFragment fragment) {
        this.items = items;
        this.fragment = fragment;
        this.listType = type;
        this.menuCode = menuCode;
        this.dialog = dialog;
    }

    /**
     * Shared tap handler for every row; the dialog is dismissed before either fragment call so it
     * is closed on both paths.
     */
    private void onPartSelected(VehicleRegistration item, View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Case-insensitive match, so "mct" and "Mct" also take the checkLaborCode path.
        if (item.getMake().equalsIgnoreCase("MCT")) {
            fragment.checkLaborCode(listType, menuCode, item);
        } else {
            fragment.openLabourDialog(listType, menuCode, item);
        }
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        VehicleRegistration item = items.get(position);
        holder.titleView.setText(item.getName());
        holder.descView.setText(item.getAddress());

        // The lambda captures this bind's item, so a recycled holder acts on the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onPartSelected(item, v));
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_part_listing_data, parent, false);
        return new PartViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public PartViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tvPartTitle);
            descView = itemView.findViewById(R.id.tvPartDes);
        }
    }
}
