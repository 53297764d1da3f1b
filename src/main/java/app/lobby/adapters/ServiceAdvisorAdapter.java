/*
 * Shows AdvisorResponse entries as rows, each with a radio button, and keeps one selected index.
 * Based on the chosen advisor's status, it enables or disables a select button that the caller
 * owns. setAdvisors must be called before the list is measured, because getItemCount and
 * onBindViewHolder read the list directly. Tapping the radio or anywhere on the row records the
 * index, rebinds all rows so only that radio stays checked, and updates the button. The caller
 * then reads getSelectedPosition.
 */
package app.lobby.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.lobbyHs.network.api.response.AdvisorResponse;

import java.util.List;

public class ServiceAdvisorAdapter extends RecyclerView.Adapter<ServiceAdvisorAdapter.ServiceAdvisorViewHolder> {
    private List<AdvisorResponse> advisors;
    private Context context;
    /**
     * A value of -1 means nothing is picked. setAdvisors does not reset it, so an index from an
     * earlier list carries over to a new one.
     */
    private int selectedPosition = -1;
    private TextView selectButton;

    public ServiceAdvisorAdapter(Context context, TextView selectButton) {
        this.context = context;
        this.selectButton = selectButton;
    }

    /**
     * notifyDataSetChanged rebinds every row, and the setChecked call in onBindViewHolder then
     * clears the previously checked radio. A status equal to the busy or offline string greys out
     * and disables the button. Any other status, including available or an unrecognized one,
     * enables it.
     */
    private void onRadioSelected(ServiceAdvisorViewHolder holder, View v) {
        selectedPosition = holder.getBindingAdapterPosition();
        notifyDataSetChanged();
        if (advisors.get(selectedPosition).getStatusName().equals(context.getString(R.string.busy)) || advisors.get(selectedPosition).getStatusName().equals(context.getString(R.string.offline))) {
            selectButton.setBackground(context.getDrawable(R.drawable.btn_rounded_cornr_solid_grey));
            selectButton.setEnabled(false);
        } else {
            selectButton.setBackground(context.getDrawable(R.drawable.btn_rounded_cornr_solid_primary));
            selectButton.setEnabled(true);
        }
    }

    /**
     * This repeats onRadioSelected for taps on the row body, so both touch targets leave the same
     * selection and button state.
     */
    private void onRowSelected(ServiceAdvisorViewHolder holder, View v) {
        selectedPosition = holder.getBindingAdapterPosition();
        notifyDataSetChanged();
        if (advisors.get(selectedPosition).getStatusName().equals(context.getString(R.string.busy)) || advisors.get(selectedPosition).getStatusName().equals(context.getString(R.string.offline))) {
            selectButton.setBackground(context.getDrawable(R.drawable.btn_rounded_cornr_solid_grey));
            selectButton.setEnabled(false);
        } else {
            selectButton.setBackground(context.getDrawable(R.drawable.btn_rounded_cornr_solid_primary));
            selectButton.setEnabled(true);
        }
    }

    /**
     * Returns -1 until a row has been tapped. Otherwise it is an index into the list last passed
     * to setAdvisors.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ServiceAdvisorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_advisor, parent, false);
        return new ServiceAdvisorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceAdvisorViewHolder holder, int position) {
        holder.tvServiceAdvisorName.setText(advisors.get(position).getEmpName());
        holder.tvRepairOrderStatus.setText("RO Opened Today: " + advisors.get(position).getRoOpen());
        // Status strings are matched against localized resources. A status matching none of
        // available, busy or offline leaves the dot and text color as they were.
        if (advisors.get(position).getStatusName().equals(context.getString(R.string.available))) {
            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.green_dot));
            holder.tvStatus.setTextColor(context.getColor(R.color.colorGreenText_));
        } else if (advisors.get(position).getStatusName().equals(context.getString(R.string.busy))) {
            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.red_dot));
            holder.tvStatus.setTextColor(context.getColor(R.color.delayed_red));
        } else if (advisors.get(position).getStatusName().equals(context.getString(R.string.offline))) {
            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.light_gray_dot));
            holder.tvStatus.setTextColor(context.getColor(R.color.colorGrey5));
        }
        holder.tvStatus.setText(advisors.get(position).getStatusName());
        // The checked state is taken only from selectedPosition, so exactly one radio at most is
        // checked after a full rebind.
        holder.rbServiceAdvisor.setChecked(selectedPosition == position);

        // Listeners are set again on every bind. They take the holder and call getBindingAdapterPosition() at click time
        // rather than capturing position.
        holder.rbServiceAdvisor.setOnClickListener(v -> onRadioSelected(holder, v));

        holder.itemView.setOnClickListener(v -> onRowSelected(holder, v));
    }

    @Override
    public int getItemCount() {
        // This reads the list directly and throws NullPointerException if setAdvisors has not been
        // called yet.
        return advisors.size();
    }

    /**
     * The holder is static because it only holds view references. The click handlers live in the
     * adapter and receive the holder as a parameter.
     */
    public static class ServiceAdvisorViewHolder extends RecyclerView.ViewHolder {
        public TextView tvServiceAdvisorName;
        public TextView tvRepairOrderStatus;
        public RadioButton rbServiceAdvisor;
        public ImageView imgDotIndication;
        public TextView tvStatus;


        public ServiceAdvisorViewHolder(View itemView) {
            super(itemView);
            tvServiceAdvisorName = itemView.findViewById(R.id.tvServiceAdvisorName);
            tvRepairOrderStatus = itemView.findViewById(R.id.tvRepairOrderStatus);
            rbServiceAdvisor = itemView.findViewById(R.id.rbServiceAdvisor);
            imgDotIndication = itemView.findViewById(R.id.imgDotIndication);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The caller's list reference is kept, and a full rebind follows. The selection index and the
     * select button's state are left as they were.
     */
    public void setAdvisors(List<AdvisorResponse> advisors) {
        this.advisors = advisors;
        notifyDataSetChanged();
    }
}
