/*
 * Kinds of event, each paired with a fixed integer code. The codes run from 0 to 12 in declaration
 * order.
 */
package app.model;

public enum EventType {

    REGISTRATION(0),
    ODOMETER(1),
    REGISTRATION_CLOSE(2),
    ODOMETER_CLOSE(3),
    ODOMETER_UPDATE(4),
    REGISTRATION_INSERT(5),
    OPTION_CLOSE(6),
    OPTION_PARKINGOUT(7),
    OPTION_OTP(8),
    REGISTRATION_OPEN(9),
    ODOMETER_OPEN(10),
    APPROVE_CLOSE(11),
    APPROVE_SELECT(12);

    private final int code;

    EventType( int code ) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
