/*
 * Shows service detail records in a RecyclerView with two row kinds: records flagged as synced
 * become single-text header rows, and all others become detail rows. getItemViewType picks type 0
 * or 1 from the synced flag, onCreateViewHolder inflates the matching layout and holder for that
 * type, and onBindViewHolder casts the holder back using the same flag, so the flag must not
 * change between those calls for a given position. Tapping a detail row passes its record to the
 * listener given at construction.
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

import app.delivery.DeliveryListener;
import app.forms.ServiceDetailsRecord;

public class DeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Backing list, held by reference as passed in; the adapter neither copies nor edits it, so
     * changes made by the caller appear only after a notify call.
     */
    private final ArrayList<ServiceDetailsRecord> items;
    private final DeliveryListener listener;

    public DeliveryAdapter(ArrayList<ServiceDetailsRecord> items, DeliveryListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Type 0 marks a header row and 1 a detail row; these numbers must match the branches in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position)
    {
        if(items.get(position).isSynced())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ServiceDetailsRecord record = items.get(position);

        if(record!=null) {
            // The cast holds because the holder was created for the view type derived from this
            // same flag.
            if(record.isSynced())
            {
                DeliveryHeaderHolder objHolder = (DeliveryHeaderHolder) holder;

                objHolder.headerModel.setText(record.getSerialNumber());
            }
            else
            {
                DeliveryItemHolder objHolder = (DeliveryItemHolder) holder;

                // Each view gets the getter shown here, not the one its field name suggests; for
                // example, mobileNo displays the model name and status displays the service date.
                objHolder.mobileNo.setText(record.getModelName());
                objHolder.userName.setText(record.getStatus());
                objHolder.vehicleNo.setText(record.getKmReading());
                objHolder.modelName.setText(record.getChassisNumber());
                objHolder.estDelivery.setText(record.getFuelLevel());
                objHolder.status.setText(record.getServiceDate());
                objHolder.roNo.setText(record.getJobCardNumber());

                // The listener is rebuilt on every bind so a recycled row always reports the
                // record it currently shows; a null listener makes taps do nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener!=null)
                            listener.onItemClick(record);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_delivered_header, parent, false);
            return new DeliveryHeaderHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment_delivery_list, parent, false);
            return new DeliveryItemHolder(view);
        }
        else
            return null;
    }

    public static class DeliveryItemHolder extends RecyclerView.ViewHolder
    {
        TextView vehicleNo, userName, mobileNo, modelName, estDelivery, status, roNo;
        RelativeLayout layout;

        public DeliveryItemHolder(View itemView)
        {
            super(itemView);
            vehicleNo = itemView.findViewById(R.id.tvVehicleNo);
            userName = itemView.findViewById(R.id.tvUserName);
            mobileNo= itemView.findViewById(R.id.tvMobileNo);
            modelName= itemView.findViewById(R.id.tvModelName);
            estDelivery= itemView.findViewById(R.id.tvEstDelivery);
            status= itemView.findViewById(R.id.tvStatus);
            roNo= itemView.findViewById(R.id.tvRoNo);
            layout = itemView.findViewById(R.id.rvLayout);
        }
    }

    public class DeliveryHeaderHolder extends RecyclerView.ViewHolder {

        TextView headerModel;

        public DeliveryHeaderHolder(View itemView) {
            super(itemView);

            headerModel = itemView.findViewById(R.id.tvHeaderModel);

        }
    }

}
