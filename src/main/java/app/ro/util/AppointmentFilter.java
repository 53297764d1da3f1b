package app.ro.util;

import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts a list of lobby appointments (the results of a search) into the three header tabs, as the
 * gateway's getappointment does: Assign Vehicle holds the vehicles with no service advisor yet,
 * In Service those assigned whose RO is not yet through washing, Vehicle Ready the rest.
 */
public class AppointmentFilter {

    private final List<AppointmentModel> appointments;

    public AppointmentFilter(List<AppointmentModel> appointments) {
        this.appointments = appointments;
    }

    /**
     * The appointments under a header tab. Assign Vehicle: appointment type tab 0 takes every type,
     * another tab its type; status filter 0 takes every arrival status, another that status (it
     * applies to booked appointments only). In Service: status filter 0 takes every RO status,
     * another that RO status code.
     */
    public ArrayList<AppointmentModel> filterAppointments(int headerType, int typeTab, int statusFilter) {
        ArrayList<AppointmentModel> out = new ArrayList<>();
        for (AppointmentModel a : appointments) {
            if (headerOf(a) != headerType) {
                continue;
            }
            if (headerType == AppointmentType.ASSIGN_VEHICLE) {
                if (typeTab != 0 && a.getApntmntTypeCd() != typeTab) {
                    continue;
                }
                if (statusFilter != 0 && a.getApntmntTypeCd() == AppointmentType.APPOINTMENT
                        && a.getVehInStatusCd() != statusFilter) {
                    continue;
                }
            } else if (headerType == AppointmentType.IN_SERVICE) {
                if (statusFilter != 0 && a.getRoStatusCd() != statusFilter) {
                    continue;
                }
            }
            out.add(a);
        }
        return out;
    }

    static int headerOf(AppointmentModel a) {
        if (a.getVehAssignId() <= 0) {
            return AppointmentType.ASSIGN_VEHICLE;
        }
        return a.getRoStatusCd() > AppointmentType.FIFTH_REQUEST_TYPE ? AppointmentType.VEHICLE_READY : AppointmentType.IN_SERVICE;
    }
}
