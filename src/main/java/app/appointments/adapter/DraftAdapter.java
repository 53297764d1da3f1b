/*
 * Lists service booking drafts in a RecyclerView using one row layout. Each bind fills the row's
 * text views from the record, shows a delete button only for completed records, colours a flag
 * view from a JSON status stored in the record, and wires row and delete taps to an optional
 * DraftListener. The listener is handed into each bind, so one set with setListener reaches a row
 * only when that row is next bound.
 */
package app.appointments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.forms.ServiceBookingRecord;
import logging.ErrorLogger;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftHolder>
{

    private final ArrayList<ServiceBookingRecord> items;
    private DraftListener listener;

    public DraftAdapter(ArrayList<ServiceBookingRecord> items) {
        // A null list is replaced by an empty one, so getItemCount and binding never dereference
        // null.
        this.items = (items == null) ? new ArrayList<>() : items;
    }

    @Override
    public void onBindViewHolder(@NonNull DraftAdapter.DraftHolder holder, int position)
    {
        holder.bind(position, items.get(position), listener);
    }

    @Override
    public DraftAdapter.DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ongoing_draft, parent, false);
        return new DraftHolder(view);

    }

    /**
     * Takes effect for rows bound after this call; rows already on screen keep the listener they
     * were bound with until they are rebound.
     */
    public void setListener(DraftListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public static class DraftHolder extends RecyclerView.ViewHolder
    {
        public TextView vehicleNo;
        public TextView userName;
        public TextView mobileNo;
        public TextView modelName;
        public TextView status;
        public ImageView deleteButton;
        private final View pcFlag;

        private final Context context;

        public DraftHolder(View itemView)
        {
            super(itemView);
            vehicleNo = itemView.findViewById(R.id.tvVehicleNo);
            userName = itemView.findViewById(R.id.tvUserName);
            mobileNo = itemView.findViewById(R.id.tvMobileNo);
            modelName = itemView.findViewById(R.id.tvModelName);
            status = itemView.findViewById(R.id.tvStatus);
            deleteButton = itemView.findViewById(R.id.imgbtnDelete);
            pcFlag = itemView.findViewById(R.id.draft_pc_flag);
            context = itemView.getContext();
        }

        private static void notifyDeleteClick(DraftListener listener, ServiceBookingRecord r, View v) {
            if (listener != null) listener.onDeleteClick(r);
        }

        private static void notifyItemClick(DraftListener listener, int pos, ServiceBookingRecord r, View v) {
            if (listener != null) listener.onItemClick(v, pos, r);
        }

        void bind(final int position, final ServiceBookingRecord record, final DraftListener listener)
        {
            vehicleNo.setText(record.getCustomerId());
            userName.setText(record.getPriority());
            mobileNo.setText(record.getCreatedAt());
            // The creation time is written, but the view is then hidden on every bind, so it does
            // not show.
            mobileNo.setVisibility(View.GONE);
            modelName.setText(record.getLocation());
            // A branch code equal to Draft, ignoring case, is shown as is; any other value gets a
            // prefix, so a code of 2 shows as Road Test 2.
            if (record.getBranchCode().equalsIgnoreCase("Draft")) {
                status.setText(record.getBranchCode());
            } else {
                status.setText("Road Test " + record.getBranchCode());
            }
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between completed and other records.
            if (record.isCompleted()) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
            }
            deleteButton.setOnClickListener(v -> notifyDeleteClick(listener, record, v));
            itemView.setOnClickListener(v -> notifyItemClick(listener, position, record, v));
            try {
                // The vehicle id string is parsed as a JSON object with an optional PcStatus key:
                // C gives green, D gives yellow, and an empty value or a missing key gives white.
                // Any other value leaves the colour as it was. Text that is not valid JSON is
                // logged and also leaves the colour as it was.
                JSONObject jsonObject = new JSONObject(record.getVehicleId());
                if (jsonObject.has("PcStatus")) {
                    if (jsonObject.getString("PcStatus").equalsIgnoreCase("C")) {
                        pcFlag.setBackgroundColor(context.getColor(R.color.green));
                    } else if (jsonObject.getString("PcStatus").equalsIgnoreCase("D")) {
                        pcFlag.setBackgroundColor(context.getColor(R.color.yellow));
                    } else if (jsonObject.getString("PcStatus").equalsIgnoreCase("")) {
                        pcFlag.setBackgroundColor(context.getColor(R.color.white));
                    }
                } else {
                    pcFlag.setBackgroundColor(context.getColor(R.color.white));
                }
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Callback for row actions; onItemClick also receives the tapped view and the position
     * captured when the row was bound.
     */
    public interface DraftListener {
        void onDeleteClick(ServiceBookingRecord serviceBookingRecord);

        void onItemClick(View view, int position, ServiceBookingRecord serviceBookingRecord);
    }

}
