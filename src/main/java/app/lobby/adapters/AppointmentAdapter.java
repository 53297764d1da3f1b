/*
 * Binds a list of AppointmentModel rows to item_layout cards and decides, for each row, which
 * sections to show: date/time, status, advisor name and one action button. The choice depends on
 * the adapter's filterType and subFilter, the row's own appointment type code, and whether the
 * session's role id is in StaffRole.HOSTESS. Callers push data through updateAppointments, which
 * replaces the whole list, or updateAppointment, which replaces one row. A click on the action
 * button is routed by the button's current label: the refresh label goes to advisorListener, and
 * any other label goes to listener. Because of that, onBindViewHolder must keep each label in step
 * with the action it stands for.
 */
package app.lobby.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallarex.R;
import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

import app.core.StaffRole;
import app.ro.util.AppointmentType;
import app.ro.util.DateUtils;
import app.util.AppUtils;
import appointment.AppointmentCallback;
import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
    private List<AppointmentModel> appointments = new ArrayList<>();
    private Context context;
    private AppointmentActionListener listener;
    String[] filterNames;
    int filterType;
    // Set once a row outside the appointment filter has been bound
    boolean inServiceMode = false;
    int subFilter;
    private AppointmentCallback advisorListener;
    boolean isHostess = false;


    /**
     * isHostess is worked out once here from the session's role id, so a later role change does
     * not show until a new adapter is built. Integer.parseInt throws NumberFormatException when
     * the role id is not a plain integer.
     */
    public AppointmentAdapter(Context context, AppointmentActionListener listener, AppointmentCallback advisorListener) {
        this.context = context;
        this.listener = listener;
        this.filterNames = context.getResources().getStringArray(R.array.appointment_filters);
        this.advisorListener = advisorListener;
        this.isHostess = StaffRole.HOSTESS.getIds().contains(Integer.parseInt(RepairOrderSession.getInstance().getSettings().getRoleId()));
    }

    /**
     * The caller's list reference is kept as is. inServiceMode is cleared first and then set again
     * by the first bind that falls outside the APPOINTMENT filter.
     */
    public void updateAppointments(int filterType, int subFilterType, List<AppointmentModel> newAppointments) {
        this.filterType = filterType;
        this.subFilter = subFilterType;
        this.inServiceMode = false;
        this.appointments = newAppointments;
        notifyDataSetChanged();
    }

    /**
     * Only that one row is rebound. List.set throws for a position outside 0..size-1, and it also
     * throws on a list that cannot be modified.
     */
    public void updateAppointment(int position, AppointmentModel appointment) {
        this.appointments.set(position, appointment);
        notifyItemChanged(position);
    }

    @Override
    public AppointmentAdapter.AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout, parent, false);
        return new AppointmentAdapter.AppointmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        // Each branch below sets the visibility of the sections it handles. After the filter
        // branches, the vehicle block further down can still override llAssignAdvisor, the button
        // label and llAppointmentStatus.
        AppointmentModel appointment = appointments.get(position);
        holder.tvRegNo.setText(AppUtils.orDash(appointment.getRegNo()));
        holder.tvModelType.setText(AppUtils.orDash(appointment.getModlGropName()));
        holder.tvCustomerName.setText(AppUtils.orDash(appointment.getCustmrName()));
        holder.tvAppointmentStatus.setText(AppUtils.orDash(appointment.getStrApntmntTypeCd()));
        holder.tvAppointmentDateTime.setText(DateUtils.formatDate(appointment.getApntmntDate()));


        Glide
                .with(context)
                .load(appointment.getVehModlUrl())
                .placeholder(R.drawable.car_placeholder)
                .error(R.drawable.car_placeholder)
                .centerCrop()
                .into(holder.imgCar);

        // The walk-in test is checked before the check-in test, and each test passes on either the
        // row's type code or the sub-filter. For example, with subFilter CHECK_IN and a row whose
        // type code is WALK_IN, the row still gets the walk-in layout.
        if (filterType == AppointmentType.APPOINTMENT) {
            if (appointment.getApntmntTypeCd() == AppointmentType.WALK_IN || subFilter == AppointmentType.WALK_IN) {
                holder.llDateTime.setVisibility(View.VISIBLE);
                holder.layoutStatus.setVisibility(View.GONE);
                holder.llServiceAdvisor.setVisibility(View.GONE);
                holder.llAssignAdvisor.setVisibility(View.GONE);
                // The label is set even though the button is hidden here. The vehAssignPending
                // step below can make the button visible again, and the click then goes to
                // listener.
                holder.btnAssignAdvisor.setText(context.getString(R.string.assign_service_advisor));

            } else if (appointment.getApntmntTypeCd() == AppointmentType.CHECK_IN || subFilter == AppointmentType.CHECK_IN) {
                holder.llDateTime.setVisibility(View.VISIBLE);
                holder.layoutStatus.setVisibility(View.GONE);
                holder.llServiceAdvisor.setVisibility(View.GONE);
                if (isHostess) {
                    holder.llAssignAdvisor.setVisibility(View.VISIBLE);
                    holder.btnAssignAdvisor.setText(context.getString(R.string.assign_service_advisor));
                } else {
                    holder.llAssignAdvisor.setVisibility(View.GONE);
                }

            } else {
                holder.imgDotIndication.setVisibility(View.VISIBLE);
                holder.llDateTime.setVisibility(View.VISIBLE);
                holder.llServiceAdvisor.setVisibility(View.GONE);
                // Only a hostess sees the assign button, and only for a row whose own type code is
                // APPOINTMENT and whose getVehTrackerId() is positive.
                if (isHostess && appointment.getApntmntTypeCd() == AppointmentType.APPOINTMENT && appointment.getVehTrackerId() > 0) {
                    holder.llAssignAdvisor.setVisibility(View.VISIBLE);
                    holder.btnAssignAdvisor.setText(context.getString(R.string.assign_service_advisor));
                } else {
                    holder.llAssignAdvisor.setVisibility(View.GONE);
                }


                // An empty status string hides the whole status layout. Codes 1 and 2 show as
                // success, 3 as delayed and 4 as delayed red, each with a matching dot. Any other
                // code leaves the text color and dot drawable as they were.
                if (!appointment.getAssignVehInStatus(appointment.getVehInStatusCd()).isEmpty()) {
                    holder.layoutStatus.setVisibility(View.VISIBLE);

                    holder.tvStatus.setText(appointment.getAssignVehInStatus(appointment.getVehInStatusCd()));
                    switch (appointment.getVehInStatusCd()) {
                        case 1:
                        case 2:
                            holder.tvStatus.setTextColor(context.getColor(R.color.success));
                            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.green_dot));
                            break;
                        case 3:
                            holder.tvStatus.setTextColor(context.getColor(R.color.delayed));
                            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.delayed15_dot));
                            break;
                        case 4:
                            holder.tvStatus.setTextColor(context.getColor(R.color.delayed_red));
                            holder.imgDotIndication.setImageDrawable(context.getDrawable(R.drawable.delayed15_red_dot));
                            break;
                    }
                } else {
                    holder.layoutStatus.setVisibility(View.GONE);
                }
            }
        } else {
            // Rows in the IN_SERVICE filter show the advisor name and a re-assign label. Their
            // status comes from getRoStatusCd(): 9 shows red, 10 shows success, and 11 to 13 show
            // sky blue. Other codes leave the color unchanged.
            if (filterType == AppointmentType.IN_SERVICE) {
                holder.llDateTime.setVisibility(View.VISIBLE);
                holder.imgDotIndication.setVisibility(View.GONE);
                holder.llServiceAdvisor.setVisibility(View.VISIBLE);
                holder.llAssignAdvisor.setVisibility(View.VISIBLE);
                holder.tvServiceAdvisorName.setText(appointment.getSvcAdvName());
                holder.btnAssignAdvisor.setText(context.getString(R.string.re_assign_service_advisor_text));
                if (appointment.getInServiceVehInStatus(appointment.getRoStatusCd()).isEmpty()) {
                    holder.layoutStatus.setVisibility(View.GONE);
                } else {
                    holder.layoutStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(appointment.getInServiceVehInStatus(appointment.getRoStatusCd()));
                    switch (appointment.getRoStatusCd()) {
                        case 9:
                            holder.tvStatus.setTextColor(context.getColor(R.color.delayed_red));
                            break;
                        case 10:
                            holder.tvStatus.setTextColor(context.getColor(R.color.success));
                            break;
                        case 11:
                        case 12:
                        case 13:
                            holder.tvStatus.setTextColor(context.getColor(R.color.sky_blue));
                            break;
                    }
                }
            } else {
                // This branch covers any filter other than APPOINTMENT or IN_SERVICE. It hides
                // date/time and status and always offers re-assign.
                holder.llDateTime.setVisibility(View.GONE);
                holder.layoutStatus.setVisibility(View.GONE);
                holder.llServiceAdvisor.setVisibility(View.VISIBLE);
                holder.llAssignAdvisor.setVisibility(View.VISIBLE);
                holder.tvServiceAdvisorName.setText(appointment.getSvcAdvName());
                holder.btnAssignAdvisor.setText(context.getString(R.string.re_assign_service_advisor_text));
            }
            // updateAppointments sets this back to false, so it stays true only until the next
            // updateAppointments call.
            inServiceMode = true;
        }

        // This block runs after every filter branch. When getModlGropName() is null or empty, the
        // button is forced visible with the refresh label, so even an IN_SERVICE row then sends
        // its click to advisorListener instead of listener. When the name is present, a non-empty
        // getVehAssignPending() shows that message and re-shows the button with whatever label was
        // set above.
        if (appointment.getModlGropName() != null && !appointment.getModlGropName().isEmpty()) {
            if (appointment.getVehAssignPending() == null || appointment.getVehAssignPending().isEmpty()) {
                holder.llAppointmentStatus.setVisibility(View.GONE);
            } else {
                holder.tvVehicleDelayedStatus.setText(appointment.getVehAssignPending());
                holder.llAssignAdvisor.setVisibility(View.VISIBLE);
                holder.llAppointmentStatus.setVisibility(View.VISIBLE);
            }

        } else {
            holder.llAssignAdvisor.setVisibility(View.VISIBLE);
            holder.btnAssignAdvisor.setText(context.getString(R.string.refresh));
            if (appointment.getMsgVehicleNotFound() == null || appointment.getMsgVehicleNotFound().isEmpty()) {
                holder.llAppointmentStatus.setVisibility(View.GONE);
            } else {
                holder.tvVehicleDelayedStatus.setText(appointment.getMsgVehicleNotFound());
                holder.llAppointmentStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * The holder is a non-static inner class so that it can read the adapter's context, list,
     * listeners and inServiceMode when clicked.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCar;
        ImageView imgDotIndication;
        TextView tvStatus;
        TextView tvRegNo;
        TextView tvModelType;
        TextView tvCustomerName;
        TextView tvAppointmentStatus;
        TextView tvAppointmentDateTime;
        TextView tvServiceAdvisorName;
        LinearLayout llAssignAdvisor;
        LinearLayout llServiceAdvisor;
        LinearLayout llDateTime;
        LinearLayout layoutStatus;
        TextView btnAssignAdvisor;
        LinearLayout llAppointmentStatus;
        TextView tvVehicleDelayedStatus;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            imgCar = itemView.findViewById(R.id.imgCar);
            imgDotIndication = itemView.findViewById(R.id.imgDotIndication);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvRegNo = itemView.findViewById(R.id.tvRegNo);
            tvModelType = itemView.findViewById(R.id.tvModelType);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvAppointmentStatus = itemView.findViewById(R.id.tvAppointmentStatus);
            tvAppointmentDateTime = itemView.findViewById(R.id.tvAppointmentDateTime);
            tvServiceAdvisorName = itemView.findViewById(R.id.tvServiceAdvisorName);
            llAssignAdvisor = itemView.findViewById(R.id.llAssignAdvisor);
            llServiceAdvisor = itemView.findViewById(R.id.llServiceAdvisor);
            llDateTime = itemView.findViewById(R.id.llDateTime);
            layoutStatus = itemView.findViewById(R.id.layoutStatus);
            btnAssignAdvisor = itemView.findViewById(R.id.btnAssignAdvisor);
            llAppointmentStatus = itemView.findViewById(R.id.llAppointmentStatus);
            tvVehicleDelayedStatus = itemView.findViewById(R.id.tvVehicleDelayedStatus);
            // The listener is attached once, when the holder is created. It reads the label and
            // the adapter position at click time, so a holder rebound to new data still behaves
            // correctly.
            btnAssignAdvisor.setOnClickListener(this::onActionClicked);
        }

        private void onActionClicked(View view) {
            // NO_POSITION is returned when the row is no longer tied to an adapter position, and
            // in that case the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The comparison ignores case and is made against the localized refresh string, which
            // ties routing to the label set in onBindViewHolder.
            if (btnAssignAdvisor.getText().toString().equalsIgnoreCase(context.getString(R.string.refresh))) {
                // The row is rebound right after the callback, so any change the callback makes to
                // the model at that position is redrawn.
                advisorListener.onAppointmentSelected(appointments.get(getAdapterPosition()), getAdapterPosition());
                AppointmentAdapter.this.notifyItemChanged(getAdapterPosition());
                AppUtils.showToast(context, "In Progress", 1);
            } else if (listener != null) {
                // inServiceMode is an adapter-wide flag, not a per-row value. It is true once any
                // row outside the APPOINTMENT filter has been bound since the last
                // updateAppointments call.
                listener.onAppointmentAction(appointments.get(getAdapterPosition()), inServiceMode);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface AppointmentActionListener {
        void onAppointmentAction(AppointmentModel appointment, boolean isInService);
    }
}
