/*
 * Feeds a RecyclerView with appointment rows, or with a fixed number of loading placeholders while
 * shimmerEnabled is set. The flag decides the row count and the view type, and through the view
 * type it decides which holder onCreateViewHolder builds. onBindViewHolder then either starts the
 * shimmer animation or binds an AppointmentRecord into an AppointmentViewHolder. That holder fills
 * the text fields, loads the car image with Glide, styles the delay status by code and reports row
 * taps to the listener. The list and the flag are plain fields that the caller swaps, and nothing
 * here notifies the RecyclerView of those changes.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallarex.R;

import java.util.List;

import app.booking.AppointmentRecord;

import app.ro.util.DateUtils;

import app.util.AppConstants;

import app.util.AppUtils;

import logging.ErrorLogger;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * While true, the count and the view type are fixed and the appointments list is not read for
     * either.
     */
    private boolean shimmerEnabled;
    private final AppointmentAdapter.OnAppointmentClickListener clickListener;
    private List<AppointmentRecord> appointments;

    public AppointmentAdapter(List<AppointmentRecord> appointments, AppointmentAdapter.OnAppointmentClickListener listener) {
        this.appointments = appointments;
        this.clickListener = listener;
    }

    public boolean isShimmerEnabled() {
        return shimmerEnabled;
    }

    /**
     * Changing the flag changes both the item count and the view type, so the caller has to notify
     * the adapter afterwards for the rows to be rebuilt.
     */
    public void setShimmerEnabled(boolean shimmerEnable) {
        this.shimmerEnabled = shimmerEnable;
    }

    /**
     * Only replaces the reference. The caller must notify the adapter, for example with
     * notifyDataSetChanged, for the RecyclerView to redraw.
     */
    public void setAppointments(List<AppointmentRecord> newAppointments) {
        this.appointments = newAppointments;
    }
    public interface OnAppointmentClickListener {
        void onAppointmentClick(AppointmentRecord appointment);
    }

    @Override
    public int getItemCount() {
        ErrorLogger.log("getItemCount" + shimmerEnabled);
        // Placeholder mode returns AppConstants.pageSize whatever the data holds. Otherwise the
        // result is the list size, so appointments must be non-null whenever the flag is off.
        return shimmerEnabled ?  AppConstants.pageSize : appointments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so the same constant selects the layout
        // in onCreateViewHolder. All rows share a single type at any moment.
        return shimmerEnabled ? R.layout.shimmer_item_layout : R.layout.item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShimmerViewHolder) {
            ShimmerFrameLayout shimmer = ShimmerViewHolder.getShimmerLayout((ShimmerViewHolder) holder);
            shimmer.startShimmer();
        } else {
            // An empty list binds null, and bind() then leaves the row untouched. Otherwise
            // position indexes the list directly.
            AppointmentRecord appointment =  appointments.isEmpty() ? null : appointments.get(position);
            AppointmentViewHolder workHistoryHolder = (AppointmentViewHolder) holder;
            workHistoryHolder.bind(appointment, clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Compares against the layout id returned by getItemViewType. Any other type falls through
        // to an appointment row.
        if (viewType == R.layout.shimmer_item_layout) {
            ErrorLogger.log("onCreateViewHolder ShimmerViewHolder");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimmer_item_layout, parent, false);
            return new ShimmerViewHolder(view);
        } else {
            ErrorLogger.log("onCreateViewHolder Appointment SA ");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            return new AppointmentViewHolder(view);
        }
    }

    /**
     * Keeps the shimmer container of a placeholder row so that onBindViewHolder can start its
     * animation.
     */
    public static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        private final ShimmerFrameLayout shimmerLayout;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
        }

        static ShimmerFrameLayout getShimmerLayout(ShimmerViewHolder holder) {
            return holder.shimmerLayout;
        }
    }
    public static class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public Context context;
        public ImageView carImage, dotIndicator;
        public TextView statusText, regNoText, modelTypeText, appointmentStatusText, customerNameText, appointmentDateTimeText, serviceAdvisorNameText;
        public LinearLayout assignAdvisorLayout, appointmentStatusLayout, statusLayout, dateTimeLayout;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            this.carImage = itemView.findViewById(R.id.imgCar);
            this.statusText = itemView.findViewById(R.id.tvStatus);
            this.regNoText = itemView.findViewById(R.id.tvRegNo);
            this.modelTypeText = itemView.findViewById(R.id.tvModelType);
            this.customerNameText = itemView.findViewById(R.id.tvCustomerName);
            this.appointmentStatusText = itemView.findViewById(R.id.tvAppointmentStatus);
            this.appointmentDateTimeText = itemView.findViewById(R.id.tvAppointmentDateTime);
            this.serviceAdvisorNameText = itemView.findViewById(R.id.tvServiceAdvisorName);
            this.assignAdvisorLayout = itemView.findViewById(R.id.llAssignAdvisor);
            this.appointmentStatusLayout = itemView.findViewById(R.id.llAppointmentStatus);
            this.statusLayout = itemView.findViewById(R.id.layoutStatus);
            this.dateTimeLayout = itemView.findViewById(R.id.llDateTime);
            this.dotIndicator = itemView.findViewById(R.id.imgDotIndication);
            // The advisor section is always hidden and the date-time row always shown for this
            // list. These are set once per holder, not on each bind.
            assignAdvisorLayout.setVisibility(View.GONE);
            dateTimeLayout.setVisibility(View.VISIBLE);
            rootView = itemView;
        }


        /**
         * Glide loads the car image into carImage, showing the car placeholder drawable while
         * loading and again if loading fails.
         */
        public void bind(AppointmentRecord appointment, OnAppointmentClickListener listener) {
            // A null appointment skips all binding, including the click listener, so the row keeps
            // whatever an earlier bind set.
            if (appointment != null) {
                // Set car image with Glide
                Glide.with(context)
                        .load(appointment.getCarImage())
                        .placeholder(R.drawable.car_placeholder)
                        .error(R.drawable.car_placeholder)
                        .centerCrop()
                        .into(carImage);

                // Basic fields
                regNoText.setText(AppUtils.orDash(appointment.getRegNo()));
                modelTypeText.setText(AppUtils.orDash(appointment.getModelType()));
                customerNameText.setText(AppUtils.orDash(appointment.getCustomerName()));
                appointmentStatusText.setText(AppUtils.orDash(appointment.getAppointmentStatus()));
                appointmentDateTimeText.setText(DateUtils.formatDate(appointment.getAppointmentDateTime()));
                // The status row shows only when getDelayLabel returns a non-empty label for the
                // record's status code and isStatusHidden is false. Otherwise the row is hidden.
                if(!appointment.getDelayLabel(appointment.getStatusCode()).isEmpty() && !appointment.isStatusHidden()) {
                    statusLayout.setVisibility(View.VISIBLE);
                    dotIndicator.setVisibility(View.VISIBLE);
                    statusText.setText(appointment.getDelayLabel(appointment.getStatusCode()));
                    // Codes 1 and 2 use the success colour with a green dot, 3 uses the delayed
                    // colour and dot, and 4 uses the red delayed colour and dot. Any other code
                    // sets the label text but no colour or dot.
                    switch (appointment.getStatusCode()) {
                        case 1:
                        case 2:
                            statusText.setTextColor(context.getColor(R.color.success));
                            dotIndicator.setImageDrawable(context.getDrawable(R.drawable.green_dot));
                            break;
                        case 3:
                            statusText.setTextColor(context.getColor(R.color.delayed));
                            dotIndicator.setImageDrawable(context.getDrawable(R.drawable.delayed15_dot));
                            break;
                        case 4:
                            statusText.setTextColor(context.getColor(R.color.delayed_red));
                            dotIndicator.setImageDrawable(context.getDrawable(R.drawable.delayed15_red_dot));
                            break;
                    }
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
                // The appointment status block is hidden on every bind, even though its text was
                // set above.
                appointmentStatusLayout.setVisibility(View.GONE);

                // Item click listener
                rootView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAppointmentClick(appointment);
                    }
                });
            }
        }
    }
}
