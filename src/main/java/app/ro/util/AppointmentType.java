package app.ro.util;

/**
 * The lobby's codes: the three header tabs, the appointment types (the tab positions of
 * R.array.list_appointment, and an appointment's ApntmntTypeCd), the RO status codes the In
 * Service tabs filter by, and the notification update types.
 */
public final class AppointmentType {

    /** Header tabs (the getappointment call's MainTabId). Assign Vehicle is also the assignment request type. */
    public static final int ASSIGN_VEHICLE = 1;
    public static final int IN_SERVICE = 2;
    public static final int VEHICLE_READY = 3;

    /** Appointment types: a booked appointment, a walk-in, a vehicle checked in at the gate. */
    public static final int APPOINTMENT = 1;
    public static final int WALK_IN = 2;
    public static final int CHECK_IN = 3;

    /** RO status codes of the In Service tabs 1 to 5 (RO not open, RO open, in service, quality check, washing). */
    public static final int FIRST_REQUEST_TYPE = 9;
    public static final int SECOND_REQUEST_TYPE = 10;
    public static final int THIRD_REQUEST_TYPE = 11;
    public static final int FOURTH_REQUEST_TYPE = 12;
    public static final int FIFTH_REQUEST_TYPE = 13;

    /** Notification update types: one read, all read, all cleared. */
    public static final int READ = 1;
    public static final int MARK_ALL_READ = 2;
    public static final int CLEAR_ALL = 3;

    private AppointmentType() {
    }
}
