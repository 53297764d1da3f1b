/*
 * Supplies two identical cards from the labour-and-parts card layout as fixed filler rows for
 * nested lists. The list passed in is stored but affects neither the count nor the binding.
 */
package app.estimate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutLabourPartsOpenroCardBinding;

import java.util.ArrayList;

import app.booking.VehicleJobDetails;

public class PlaceholderAdapter extends RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder> {

    private ArrayList<VehicleJobDetails> items;

    public PlaceholderAdapter(ArrayList<VehicleJobDetails> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PlaceholderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutLabourPartsOpenroCardBinding binding = LayoutLabourPartsOpenroCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PlaceholderViewHolder(binding);
    }

    /**
     * Binding sets nothing, so each card shows the layout's own default content. A recycled card
     * keeps whatever it already shows.
     */
    @Override
    public void onBindViewHolder(@NonNull PlaceholderViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 2; // Fixed number of items
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        LayoutLabourPartsOpenroCardBinding binding;
        public PlaceholderViewHolder(LayoutLabourPartsOpenroCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
