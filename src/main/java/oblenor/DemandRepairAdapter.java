/*
 * Shows a repair order's demand-repair entries as a list, one row per DemandRepair with its serial
 * number and description. The caller's list is stored as given and read directly by each bind and
 * by getItemCount. onCreateViewHolder inflates the row layout once per holder, and
 * onBindViewHolder fills that row for a position.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.DemandRepair;

public class DemandRepairAdapter extends RecyclerView.Adapter<DemandRepairAdapter.DemandRepairViewHolder> {

    private final ArrayList<DemandRepair> items;
    private final Context context;

    public DemandRepairAdapter(Context context, ArrayList<DemandRepair> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull final DemandRepairAdapter.DemandRepairViewHolder holder, int position) {
        final DemandRepair demandRepair = items.get(position);


        // Appending "" turns the serial into a String, so setText takes it as text and not through
        // the int overload, which treats a number as a resource id.
        holder.srNo.setText(demandRepair.getSrl()+"");
        holder.demandRepair.setText(demandRepair.getDemandRepair());
    }

    @NonNull
    @Override
    public DemandRepairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_history_dr, parent, false);
        return new DemandRepairViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DemandRepairViewHolder extends RecyclerView.ViewHolder {
        public TextView srNo,demandRepair;

        public DemandRepairViewHolder(View view) {
            super(view);
            this.srNo = view.findViewById(R.id.tvSrNo);
            this.demandRepair = view.findViewById(R.id.tvDemandRepair);
        }
    }
}
