/*
 * Shows a fixed two expandable section cards, each holding a labour list and a parts list filled
 * with placeholder cards rather than data. The count stays at two whatever list is passed in, and
 * binding reads nothing from that list, the part and labour fields or the repository. Tapping a
 * card's dropdown icon shows or hides its bottom layout.
 */
package app.estimate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.binding.EstimateVerbatimItemBinding;

import java.util.ArrayList;

import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;

public class EstimateSectionAdapter extends RecyclerView.Adapter<EstimateSectionAdapter.SectionViewHolder> {

    private final ArrayList<VerbatimModel> items;
    private ArrayList<ServiceRecord> partList = null;
    private ArrayList<VehicleJobDetails> labourList = null;
    private final Context context;
    private int hours = 0;
    private float price = 0;
    private final PaperLessRoDatabase repository;

    public EstimateSectionAdapter(Context context, ArrayList<VerbatimModel> items, PaperLessRoDatabase repository) {
        this.context = context;
        this.items = items;
        this.repository = repository;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        EstimateVerbatimItemBinding binding = EstimateVerbatimItemBinding.inflate(
                LayoutInflater.from(context),
                parent, false);
        return new SectionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Always two cards, independent of items.size(), so an empty list still shows two.
        return 2;
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        EstimateVerbatimItemBinding binding;
        public SectionViewHolder(EstimateVerbatimItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * VISIBLE becomes GONE with the down icon. Any other state becomes VISIBLE with the up icon.
     */
    private static void toggleSection(SectionViewHolder holder, View view) {
        if (holder.binding.estimateBottomLayout.getVisibility() == View.VISIBLE) {
            holder.binding.estimateBottomLayout.setVisibility(View.GONE);
            holder.binding.dropdown.setImageResource(R.drawable.down_icon);
        } else {
            holder.binding.estimateBottomLayout.setVisibility(View.VISIBLE);
            holder.binding.dropdown.setImageResource(R.drawable.up_icon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        // One PlaceholderAdapter instance, built on an empty list, backs both nested lists. It
        // reports two rows regardless of that list, so each nested list shows two cards whose
        // views are left unset.
        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter(new ArrayList<>());
        holder.binding.labourList.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.labourList.setAdapter(placeholderAdapter);

        holder.binding.partsList.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.partsList.setAdapter(placeholderAdapter);


        // Toggle visibility of the bottom section when the drop icon is clicked
        holder.binding.dropdown.setOnClickListener(view -> toggleSection(holder, view));
    }
}
