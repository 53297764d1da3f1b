package com.jallarex.data.remote.request;

import pc.c_2;

public class VehicleStatusUpdateRequest {

    @c_2("VehTrackerId")
    private int vehTrackerId;

    @c_2("Status")
    private int status;

    @c_2("UpdatedBy")
    private String updatedBy;

    @c_2("RegNo")
    private String regNo;

    public VehicleStatusUpdateRequest(int vehTrackerId, int status, String updatedBy, String regNo) {
        this.vehTrackerId = vehTrackerId;
        this.status = status;
        this.updatedBy = updatedBy;
        this.regNo = regNo;
    }

    /**
     * Leaves vehTrackerId and status at 0, and updatedBy and regNo null, until they are set
     * elsewhere.
     */
    public VehicleStatusUpdateRequest() {
    }
}
