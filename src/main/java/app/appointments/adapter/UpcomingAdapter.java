/*
 * Renders appointment records as header rows and appointment rows in a RecyclerView, choosing the
 * type from each record's header flag. For appointment rows, onBindViewHolder chooses which phone
 * number, advisor name and time to show from several optional fields, treating the text NULL as
 * missing, and formats timestamps through formatDate. setItems swaps the whole list, for example
 * after filtering, and redraws every row. Tapping an appointment row passes its record to the
 * ActionListener given at construction.
 */
package app.appointments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.views.AppointmentUpcomingFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.booking.AppointmentRecord;
import app.listeners.ActionListener;
import logging.ErrorLogger;

public class UpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ActionListener listener;
    private final AppointmentUpcomingFragment fragment;
    private ArrayList<AppointmentRecord> items;


    public UpcomingAdapter(Context context,
                           ArrayList<AppointmentRecord> items,
                           AppointmentUpcomingFragment fragment,
                           ActionListener listener) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Parses a timestamp of the form yyyy-MM-dd'T'HH:mm:ss and rewrites it as day/month/year on a
     * 12-hour clock, so hour 14 minute 30 becomes 02:30 PM after the date. Both formatters use the
     * device's default time zone, so the clock time is not shifted. Any parse failure is logged
     * and yields an empty string.
     */
    private String formatDate(String input) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf1.parse(input);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            return sdf2.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return "";
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void setItems(ArrayList<AppointmentRecord> filtered) {
        items = filtered;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Header records map to type 0 and all others to type 1, matching onCreateViewHolder.
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppointmentRecord record = items.get(position);

        if (record != null) {
            if (record.isHeader()) {
                UpcomingHeaderHolder objHolder = (UpcomingHeaderHolder) holder;
                // Header rows hide their title view; the title text is still written to it.
                objHolder.headerModel.setVisibility(View.GONE);

                objHolder.headerModel.setText(record.getHeaderTitle());
            } else {
                UpcomingItemHolder objHolder = (UpcomingItemHolder) holder;

                objHolder.userName.setText(record.getCustomerName());
                // The advisor name is shown only when it is non-null, not empty and not the text
                // NULL in any case.
                if ((record.getServiceAdvisorName() != null)
                        && !record.getServiceAdvisorName().equalsIgnoreCase("")
                        && !record.getServiceAdvisorName().equalsIgnoreCase("NULL")) {
                    objHolder.saName.setVisibility(View.VISIBLE);
                    objHolder.saName.setText(record.getServiceAdvisorName());
                } else {
                    objHolder.saName.setVisibility(View.GONE);
                }
                objHolder.vehicleNo.setText(record.getVehicleNumber());
                objHolder.modelName.setText(record.getModelName());
                objHolder.source.setText(record.getSource());
                // The mobile number view is visible only when the record has a non-empty
                // appointment date, whether or not a number exists.
                if ((record.getAppointmentDate() != null) && !record.getAppointmentDate().equals("")) {
                    objHolder.mobileNo.setVisibility(View.VISIBLE);
                    // Placeholder dates mean no real appointment time was set
                    if (record.getAppointmentDate().equals("0001-01-01T00:00:00")
                            || record.getAppointmentDate().equals("1900-01-01T00:00:00")
                            || !record.getBookingType().equalsIgnoreCase("Appointment")) {
                        // Without a real appointment time, or for bookings of another type, the
                        // row shows the entry date and hides the indicator.
                        objHolder.separatorIndicator.setVisibility(View.GONE);
                        objHolder.time.setText(formatDate(record.getEntryDate()));
                    } else {
                        // Real appointments show the indicator in green next to the appointment
                        // time.
                        objHolder.separatorIndicator.setVisibility(View.VISIBLE);
                        objHolder.separatorIndicator.setTextColor(ContextCompat.getColor(context, R.color.green));
                        objHolder.time.setText(formatDate(record.getAppointmentDate()));
                    }
                } else {
                    objHolder.mobileNo.setVisibility(View.GONE);
                    objHolder.separatorIndicator.setVisibility(View.GONE);
                    objHolder.time.setText(formatDate(record.getEntryDate()));
                }

                // Number fallback: use the primary mobile when it is non-null, non-empty and not
                // the text null; otherwise use the secondary mobile by the same tests; otherwise
                // use the contact number as it is.
                if ((record.getPrimaryMobile() != null) && !record.getPrimaryMobile().equalsIgnoreCase("null") && !record.getPrimaryMobile().equalsIgnoreCase("")) {
                    objHolder.mobileNo.setText(record.getPrimaryMobile());
                } else if (record.getSecondaryMobile() != null && !record.getSecondaryMobile().equalsIgnoreCase("null") && !record.getSecondaryMobile().equalsIgnoreCase("")) {
                    objHolder.mobileNo.setText(record.getSecondaryMobile());
                } else {
                    objHolder.mobileNo.setText(record.getContactNumber());
                }

                // Rebuilt on every bind so a recycled row reports its current record; a null
                // listener ignores taps.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAction(record);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment_header, parent, false);
            return new UpcomingHeaderHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment_upcoming_list, parent, false);
            return new UpcomingItemHolder(view);
        } else {
            return null;
        }
    }

    public static class UpcomingItemHolder extends RecyclerView.ViewHolder {
        TextView vehicleNo, userName, mobileNo, modelName, time, source, saName;
        View pcIndicator;
        RelativeLayout layout;
        TextView separatorIndicator;

        public UpcomingItemHolder(View itemView) {
            super(itemView);
            vehicleNo = itemView.findViewById(R.id.tvVehicleNo);
            userName = itemView.findViewById(R.id.tvUserName);
            saName = itemView.findViewById(R.id.tvSAName);
            mobileNo = itemView.findViewById(R.id.tvMobileNo);
            modelName = itemView.findViewById(R.id.tvModelName);
            time = itemView.findViewById(R.id.tvTime);
            source = itemView.findViewById(R.id.tvSource);
            layout = itemView.findViewById(R.id.rvLayout);
            separatorIndicator = itemView.findViewById(R.id.tvSeprateIndicator);
            pcIndicator = itemView.findViewById(R.id.pc_indicator);
            // The indicator is hidden once here and bind never changes it, so it stays hidden for
            // every row.
            pcIndicator.setVisibility(View.GONE);
        }
    }

    public class UpcomingHeaderHolder extends RecyclerView.ViewHolder {

        TextView headerModel;

        public UpcomingHeaderHolder(View itemView) {
            super(itemView);

            headerModel = itemView.findViewById(R.id.tvHeaderModel);

        }
    }

}
