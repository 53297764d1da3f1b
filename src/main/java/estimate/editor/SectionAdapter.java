/*
 * Shows a fixed two expandable sections from EstimateVerbatimItemBinding, each holding a labour
 * list and a parts list. Every bind builds a new DialogLauncherAdapter with an empty list and the
 * host fragment, and attaches that one instance to both lists, so each list shows two edit cards.
 * The dropdown button toggles the bottom layout. The fragment must be attached while binding,
 * since requireContext throws IllegalStateException otherwise.
 */
package estimate.editor;

import app.customer.VehicleInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.binding.EstimateVerbatimItemBinding;
import app.database.RoEditDatabaseHelper;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionHolder> {
    private final ArrayList<VehicleInfo> items;

    private final RoEditDatabaseHelper helper;

    private final Fragment fragment;

    private int level = 0;
    private float weight = 0.0f;

    public SectionAdapter(ArrayList<VehicleInfo> items, RoEditDatabaseHelper helper, Fragment fragment) {

        this.items = items;
        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        // One adapter instance serves both RecyclerViews below; each RecyclerView creates its own
        // holders from it.
        DialogLauncherAdapter adapter1 = new DialogLauncherAdapter(new ArrayList<>(), getFragment());
        holder.binding.labourList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        holder.binding.labourList.setAdapter(adapter1);
        holder.binding.partsList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        holder.binding.partsList.setAdapter(adapter1);
        holder.binding.dropdown.setOnClickListener(v -> onToggleClick(holder, v));
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EstimateVerbatimItemBinding binding = EstimateVerbatimItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The section count is fixed at 2 regardless of the items list.
        return 2;
    }

    /**
     * The bottom layout's visibility is the toggle state: VISIBLE becomes GONE with the down icon,
     * and any other state becomes VISIBLE with the up icon.
     */
    private static void onToggleClick(SectionHolder holder, View v) {
        if (holder.binding.estimateBottomLayout.getVisibility() == View.VISIBLE) {
            holder.binding.estimateBottomLayout.setVisibility(View.GONE);
            holder.binding.dropdown.setImageResource(R.drawable.down_icon);
        } else {
            holder.binding.estimateBottomLayout.setVisibility(View.VISIBLE);
            holder.binding.dropdown.setImageResource(R.drawable.up_icon);
        }
    }

    public class SectionHolder extends RecyclerView.ViewHolder {
        EstimateVerbatimItemBinding binding;

        public SectionHolder(EstimateVerbatimItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Fragment getFragment() {
        return fragment;
    }
}
