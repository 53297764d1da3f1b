/*
 * Request body reporting an odometer reading for a tracked vehicle, with the image name, rescan
 * and manual flags, status, registration number and updater; Gson writes each field under its
 * annotated key.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class OdometerUpdateRequest {

    @SerializedName("VehTrackerId")
    private int vehTrackerId;

    @SerializedName("Odometer")
    private int odometer;

    @SerializedName("OdometerImageName")
    private String odometerImageName;

    @SerializedName("IsRescan")
    private boolean isRescan;

    @SerializedName("UpdatedBy")
    private String updatedBy;

    @SerializedName("Status")
    private int status;

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("IsManual")
    private boolean isManual;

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
     * Leaves every field at its default, so a request built this way sends 0 for VehTrackerId,
     * Odometer and Status, false for both flags, and null strings, which Gson omits unless it is
     * configured to serialize nulls.
     */
    public OdometerUpdateRequest() {
    }
}
