package com.jallarex.data.remote.request;

import com.jallarex.models.ObjUserDetailsModel;

import pc.c_2;

public class LoginOtpRequest {

    @c_2("MobileNo")
    private final String mobileNo;

    @c_2("Otp")
    private final String otp;

    @c_2("ObjUserDetails")
    private final ObjUserDetailsModel objUserDetails;

    @c_2("LocationCode")
    private final String locationCode;

    @c_2("ParentCode")
    private final String parentCode;

    @c_2("ChassisNo")
    private final String chassisNo;

    @c_2("UserId")
    private final String userId;

    /**
     * chassisNo is the fourth argument, ahead of locationCode and parentCode. All fields are final
     * and set only here, and there is no no-argument constructor.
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
