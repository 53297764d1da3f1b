package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.models.VehicleServiceActionsModel;

import java.util.ArrayList;

import app.callback.ServiceActionCallback;

/**
 * The service actions of the RO being closed (EvleDexAlertServiceAction): recall number, type and
 * complaint of each, and whether it is attended (the mark the open RO's and the edit's lists show);
 * "view details" hands the action and its row to the callback. release drops the callback when the
 * page's view goes.
 */
public class ServiceActionAdapter extends RecyclerView.Adapter<ServiceActionAdapter.ServiceActionViewHolder> {

    private final ArrayList<VehicleServiceActionsModel> actions;
    private ServiceActionCallback callback;

    public ServiceActionAdapter(ArrayList<VehicleServiceActionsModel> actions, ServiceActionCallback callback) {
        this.actions = actions;
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }

    @NonNull
    @Override
    public ServiceActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_action_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceActionViewHolder holder, int position) {
        VehicleServiceActionsModel action = actions.get(position);
        holder.recallNo.setText(action.getRecallNo());
        holder.recallType.setText(action.getRecallType());
        holder.description.setText(action.getComplaintDescription());
        holder.addedOrNot.setBackgroundResource(action.isServiceActionAdded() ? R.drawable.ic_service_action_added : R.drawable.ic_service_action_not_added);
        holder.viewDetails.setOnClickListener(v -> {
            if (callback != null) {
                callback.onServiceAction(action, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public static class ServiceActionViewHolder extends RecyclerView.ViewHolder {
        final TextView recallNo, recallType, description, viewDetails, addedOrNot;

        ServiceActionViewHolder(View view) {
            super(view);
            recallNo = view.findViewById(R.id.tvRecallNo);
            recallType = view.findViewById(R.id.tvRecallType);
            description = view.findViewById(R.id.tvDes);
            viewDetails = view.findViewById(R.id.tvViewDetails);
            addedOrNot = view.findViewById(R.id.tvAddedOrNot);
        }
    }
}
