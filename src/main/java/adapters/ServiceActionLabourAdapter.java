/*
 * Each row shows one labour's five text fields, and the add view is visible only while the
 * labour's isLabourAdded flag is false. Tapping it passes the labour and its current position to
 * the listener. The adapter does not set the added flag itself, so the row looks the same until
 * the owner changes the model and notifies.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;

import java.util.ArrayList;

import listeners.LabourDetailsListener;

/**
 * The labours of a service action of the RO being closed (EvleDexServiceActionDetails): code,
 * group, mandatory flag, standard hours and description; the add icon of a labour not yet added
 * hands it to the listener.
 */
public class ServiceActionLabourAdapter extends RecyclerView.Adapter<ServiceActionLabourAdapter.LabourViewHolder> {

    private final ArrayList<VehicleServiceActionsLabourDetailsModel> labours;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final LabourDetailsListener listener;

    public ServiceActionLabourAdapter(ArrayList<VehicleServiceActionsLabourDetailsModel> labours, LabourDetailsListener listener) {
        this.labours = labours;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LabourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_service_action_labour, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabourViewHolder holder, int position) {
        VehicleServiceActionsLabourDetailsModel labour = labours.get(position);
        holder.code.setText(labour.getLabCode());
        holder.group.setText(labour.getLabGroup());
        holder.mandatory.setText(labour.getMandtryFlg());
        holder.hours.setText(labour.getStandrdHrs());
        holder.description.setText(labour.getLabDescription());
        // GONE rather than INVISIBLE, so the row of an added labour takes no space for the icon.
        holder.add.setVisibility(labour.isLabourAdded() ? View.GONE : View.VISIBLE);
        // The position is read at tap time, not at bind time, so it follows any moves made since
        // binding; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.add.setOnClickListener(v -> listener.onLabourAdded(labour, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return labours.size();
    }

    public static class LabourViewHolder extends RecyclerView.ViewHolder {
        final TextView code, group, mandatory, hours, description;
        final View add;

        LabourViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.tvLabrCOde);
            group = view.findViewById(R.id.tvLabrGroup);
            mandatory = view.findViewById(R.id.tvMandFlag);
            hours = view.findViewById(R.id.tvLabrStdHrs);
            description = view.findViewById(R.id.tvLabourDesc);
            add = view.findViewById(R.id.imgAddLabourDesc);
        }
    }
}
