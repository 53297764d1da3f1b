/*
 * Vehicle gate states, each with a numeric code and a display label. The codes do not follow
 * declaration order (GET_OUT is 8), so use getCode rather than ordinal.
 */
package app.model;

public enum GateStatus {

    VEHICLE_NOT_FOUND(0, "Vehicle Not Found"),
    GET_IN(1, "Gate In"),
    GET_OUT(8, "Gate Out"),
    IN_SERVICE(11, "In Service"),
    TEST_DRIVE_IN(2, "Test Drive In"),
    TEST_DRIVE_OUT(3, "Test Drive Out"),
    PARKING_IN(4, "Parking In"),
    PARKING_OUT(5, "Parking Out"),
    RO_CLOSED(6, "RO Closed"),
    RO_BILLED(7, "RO Billed");

    private final int code;
    private final String description;

    GateStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Shows both parts, for example GET_OUT prints as "8 - Gate Out".
        return code+" - "+description;
    }

}
