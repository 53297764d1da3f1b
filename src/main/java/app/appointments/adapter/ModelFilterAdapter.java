/*
 * Shows a list of model name strings and, when a row is tapped, asks the fragment given at
 * construction to filter by that string through filterByModel.
 */
package app.appointments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.views.AppointmentUpcomingFragment;

import java.util.ArrayList;

public class ModelFilterAdapter extends RecyclerView.Adapter<ModelFilterAdapter.ModelFilterHolder>
{

    /**
     * Caller-owned list of names, held by reference and read again at tap time.
     */
    private final ArrayList<String> items;
    private final AppointmentUpcomingFragment fragment;


    public ModelFilterAdapter(ArrayList<String> items, AppointmentUpcomingFragment fragment)
    {
        this.items= items;
        this.fragment = fragment;
    }

    /**
     * Looks the name up using the position captured at bind time and hands it to the fragment.
     */
    private void selectItem(int position, View view) {
        fragment.filterByModel(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelFilterHolder holder, int position)
    {
        holder.modelName.setText(items.get(position));
        // Rebinding replaces the listener, so each recycled row filters by the name it currently
        // shows.
        holder.itemView.setOnClickListener(view -> selectItem(position, view));

    }

    @Override
    public ModelFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_model_filter_list_data, parent, false);
            return new ModelFilterHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public static class ModelFilterHolder extends RecyclerView.ViewHolder
    {
        public TextView modelName;

        public ModelFilterHolder(View itemView) {
            super(itemView);

            modelName = itemView.findViewById(R.id.tvModelName);

        }
    }

}
