/*
 * Binds each VehicleServiceActionsPartsDetailsModel in the list to one row of five text views. The
 * adapter is read-only: it sets text, attaches no listeners and never changes the list. For rows
 * to update, the owner must change the list itself and then notify the adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;

import java.util.ArrayList;

/**
 * The parts of a service action of the RO being closed (EvleDexServiceActionDetails): part number,
 * required and allowed-less quantities, mandatory flag and description.
 */
public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PartViewHolder> {

    /**
     * Kept by reference; parts that the owner adds or removes appear only after a notify call.
     */
    private final ArrayList<VehicleServiceActionsPartsDetailsModel> parts;

    public PartsAdapter(ArrayList<VehicleServiceActionsPartsDetailsModel> parts) {
        this.parts = parts;
    }

    @NonNull
    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context of its own.
        return new PartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_service_action_part, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, int position) {
        // Every text view is set on each bind, so a recycled row never keeps text from the part it
        // showed before.
        VehicleServiceActionsPartsDetailsModel part = parts.get(position);
        holder.partNo.setText(part.getPartNo());
        holder.requiredQty.setText(part.getReqQty());
        holder.lessQty.setText(part.getAlwLesQty());
        holder.mandatory.setText(part.getMandtryFlg());
        holder.description.setText(part.getPartDescription());
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public static class PartViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row in the constructor, so binding only sets text.
         */
        final TextView partNo, requiredQty, lessQty, mandatory, description;

        PartViewHolder(View view) {
            super(view);
            partNo = view.findViewById(R.id.tvPartNo);
            requiredQty = view.findViewById(R.id.tvReqQty);
            lessQty = view.findViewById(R.id.tvLessQty);
            mandatory = view.findViewById(R.id.tvMandFlag);
            description = view.findViewById(R.id.tvPartDesc);
        }
    }
}
