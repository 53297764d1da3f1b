/*
 * Immutable request body that sends a vehicle's registration and chassis numbers with a new mobile
 * number and the previous one, plus location code, parent code and user id, each under its
 * annotated key.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class VehicleUserRequest {

    @SerializedName("MobileNo")
    private final String mobileNo;
    
    @SerializedName("OldMobileNo")
    private final String oldMobileNo;
    
    @SerializedName("RegNo")
    private final String regNo;
    
    @SerializedName("LocationCode")
    private final String locationCode;
    
    @SerializedName("ParentCode")
    private final String parentCode;
    
    @SerializedName("ChassisNo")
    private final String chassisNo;
    
    @SerializedName("UserId")
    private final String userId;

    /**
     * As in LoginOtpRequest, chassisNo is the fourth argument, ahead of locationCode and
     * parentCode, so callers must keep this order.
     */
    public VehicleUserRequest(String mobileNo, String oldMobileNo, String regNo, String chassisNo, String locationCode, String parentCode, String userId) {
        this.mobileNo = mobileNo;
        this.oldMobileNo = oldMobileNo;
        this.regNo = regNo;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.chassisNo = chassisNo;
        this.userId = userId;
    }
}
