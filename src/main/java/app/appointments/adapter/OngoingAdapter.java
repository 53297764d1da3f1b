/*
 * Shows service detail records as header rows for synced records and detail rows for the rest,
 * with its own layouts. The synced flag decides the view type, the layout inflated in
 * onCreateViewHolder and the holder cast in onBindViewHolder, so it must stay the same for a
 * position between those calls. Detail-row taps go through dispatchClick to a listener that can be
 * set at any time with setListener.
 */
package app.appointments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.forms.ServiceDetailsRecord;

public class OngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ServiceDetailsRecord> items;
    private OnItemClickListener listener;

    public OngoingAdapter(ArrayList<ServiceDetailsRecord> items) {
        // A null list becomes an empty one, so counting and binding work on an empty adapter.
        this.items = (items == null) ? new ArrayList<>() : items;
    }

    /**
     * The listener field is read at tap time, so a listener set after rows were bound still
     * receives their clicks; with none set, the tap is ignored.
     */
    private void dispatchClick(int position, ServiceDetailsRecord record, View view) {
        if (listener != null) listener.onItemClick(view, position, record);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is a header row and 1 a detail row, matching the cases in onCreateViewHolder.
        return items.get(position).isSynced() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceDetailsRecord record = items.get(position);
        if (record == null) return;

        if (record.isSynced()) {
            OngoingHeaderHolder h = (OngoingHeaderHolder) holder;
            h.headerModel.setText(record.getSerialNumber());
        } else {
            OngoingItemHolder h = (OngoingItemHolder) holder;
            h.bind(record);

            // The position passed on is the one at bind time.
            h.itemView.setOnClickListener(v -> dispatchClick(position, record, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_appointment_header, parent, false);
                return new OngoingHeaderHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_appointment_ongoing_list, parent, false);
                return new OngoingItemHolder(view);
            }
            default:
                // getItemViewType produces only 0 and 1, so any other value is rejected with an
                // exception.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ServiceDetailsRecord serviceBookingRecord);
    }

    public static class OngoingItemHolder extends RecyclerView.ViewHolder {
        TextView vehicleNo, userName, mobileNo, modelName, estDelivery, status, roNo;
        RelativeLayout layout;

        public OngoingItemHolder(View itemView) {
            super(itemView);
            vehicleNo = itemView.findViewById(R.id.tvVehicleNo);
            userName = itemView.findViewById(R.id.tvUserName);
            mobileNo = itemView.findViewById(R.id.tvMobileNo);
            modelName = itemView.findViewById(R.id.tvModelName);
            estDelivery = itemView.findViewById(R.id.tvEstDelivery);
            status = itemView.findViewById(R.id.tvStatus);
            roNo = itemView.findViewById(R.id.tvRoNo);
            layout = itemView.findViewById(R.id.rvLayout);
        }

        /**
         * Fills the views using the getters shown, which do not follow the field names; mobileNo,
         * for example, shows the model name.
         */
        void bind(ServiceDetailsRecord r) {
            mobileNo.setText(r.getModelName());
            userName.setText(r.getStatus());
            vehicleNo.setText(r.getKmReading());
            modelName.setText(r.getChassisNumber());
            estDelivery.setText(r.getFuelLevel());
            status.setText(r.getServiceDate());
            roNo.setText(r.getJobCardNumber());
        }
    }

    public static class OngoingHeaderHolder extends RecyclerView.ViewHolder {

        TextView headerModel;

        public OngoingHeaderHolder(View itemView) {
            super(itemView);

            headerModel = itemView.findViewById(R.id.tvHeaderModel);

        }
    }

}
