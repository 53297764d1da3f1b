/*
 * Request body setting a status code on a tracked vehicle, identified by tracker id and
 * registration number, along with the user who made the change.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class VehicleStatusUpdateRequest {

    @SerializedName("VehTrackerId")
    private int vehTrackerId;

    @SerializedName("Status")
    private int status;

    @SerializedName("UpdatedBy")
    private String updatedBy;

    @SerializedName("RegNo")
    private String regNo;

    public VehicleStatusUpdateRequest(int vehTrackerId, int status, String updatedBy, String regNo) {
        this.vehTrackerId = vehTrackerId;
        this.status = status;
        this.updatedBy = updatedBy;
        this.regNo = regNo;
    }

    /**
     * Leaves VehTrackerId and Status at 0 and both strings null.
     */
    public VehicleStatusUpdateRequest() {
    }
}
