package com.jallarex.data.remote.request;

import pc.c_2;

public class OdometerUpdateRequest {

    @c_2("VehTrackerId")
    private int vehTrackerId;

    @c_2("Odometer")
    private int odometer;

    @c_2("OdometerImageName")
    private String odometerImageName;

    @c_2("IsRescan")
    private boolean isRescan;

    @c_2("UpdatedBy")
    private String updatedBy;

    @c_2("Status")
    private int status;

    @c_2("RegNo")
    private String regNo;

    @c_2("IsManual")
    private boolean isManual;

    /**
     * The two booleans, isRescan and isManual, sit fourth and last. Swapping them still compiles.
     */
    public OdometerUpdateRequest(int vehTrackerId, int odometer, String odometerImageName, boolean isRescan, String updatedBy, int status, String regNo, boolean isManual) {
        this.vehTrackerId = vehTrackerId;
        this.odometer = odometer;
        this.odometerImageName = odometerImageName;
        this.isRescan = isRescan;
        this.updatedBy = updatedBy;
        this.status = status;
        this.regNo = regNo;
        this.isManual = isManual;
    }

    /**
     * Leaves the ids and odometer at 0, both flags false and the strings null.
     */
    public OdometerUpdateRequest() {
    }
}
