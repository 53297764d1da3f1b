/*
 * Lists vehicle summaries in a dialog, with the model name as title and the vehicle id beneath.
 * Tapping a row closes the dialog if it is showing. It then sends the model name, vehicle id and
 * the source type given at construction to the fragment. The adapter keeps no selection state;
 * each tap is handled on its own.
 */
package menu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import app.vehicle.model.VehicleSummary;

import java.util.ArrayList;

public class PartDialogAdapter extends RecyclerView.Adapter<PartDialogAdapter.PartDialogViewHolder> {
    private final EvleDexVerbatimFragment fragment;
    private final Context context;
    private final ArrayList<VehicleSummary> items;
    /**
     * Fixed for each adapter, so every row passes this same value to onPartSelected.
     */
    private final int sourceType;
    private final String sourceTag;
    private final Dialog dialog;


    public PartDialogAdapter(Activity context, ArrayList<VehicleSummary> items, int sourceType, String sourceTag, Dialog dialog, EvleDexVerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.sourceType = sourceType;
        this.sourceTag = sourceTag;
        this.dialog = dialog;

    }

    @Override
    public void onBindViewHolder(final PartDialogViewHolder holder, int position) {

        final VehicleSummary item = items.get(position);
        holder.titleView.setText(item.getModelName());
        holder.descView.setText(item.getVehicleId());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the callback, so the fragment handles the choice
                // with the dialog already closed; a null dialog is allowed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                fragment.onPartSelected(item.getModelName(), item.getVehicleId(), sourceType);

            }
        });

    }

    @Override
    public PartDialogViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // provides the layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_part_listing_data, viewGroup, false);

        return new PartDialogViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PartDialogViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public PartDialogViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvPartTitle);
            this.descView = (TextView) view.findViewById(R.id.tvPartDes);


        }
    }
}
