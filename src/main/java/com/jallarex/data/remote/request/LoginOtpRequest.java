/*
 * Immutable request body for an OTP-based login, carrying the mobile number and OTP together with
 * user details, location and parent codes, chassis number and user id; Gson writes each field
 * under the key named in its @SerializedName annotation.
 */
package com.jallarex.data.remote.request;

import com.jallarex.models.ObjUserDetailsModel;

import com.google.gson.annotations.SerializedName;

public class LoginOtpRequest {

    @SerializedName("MobileNo")
    private final String mobileNo;

    @SerializedName("Otp")
    private final String otp;

    @SerializedName("ObjUserDetails")
    private final ObjUserDetailsModel objUserDetails;

    @SerializedName("LocationCode")
    private final String locationCode;

    @SerializedName("ParentCode")
    private final String parentCode;

    @SerializedName("ChassisNo")
    private final String chassisNo;

    @SerializedName("UserId")
    private final String userId;

    /**
     * Argument order differs from field order: chassisNo is the fourth argument, before
     * locationCode and parentCode, so swapping these string arguments still compiles but sends the
     * wrong values.
     */
    public LoginOtpRequest(String mobileNo, String otp, ObjUserDetailsModel objUserDetails, String chassisNo, String locationCode, String parentCode, String userId) {
        this.mobileNo = mobileNo;
        this.otp = otp;
        this.objUserDetails = objUserDetails;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.chassisNo = chassisNo;
        this.userId = userId;
    }
}
