package com.jallarex.data.remote.request;

import pc.c_2;

public class VehicleUserRequest {

    @c_2("MobileNo")
    private final String mobileNo;
    
    @c_2("OldMobileNo")
    private final String oldMobileNo;
    
    @c_2("RegNo")
    private final String regNo;
    
    @c_2("LocationCode")
    private final String locationCode;
    
    @c_2("ParentCode")
    private final String parentCode;
    
    @c_2("ChassisNo")
    private final String chassisNo;
    
    @c_2("UserId")
    private final String userId;

    /**
     * Argument order differs from field order: chassisNo comes fourth, before locationCode and
     * parentCode, so positional callers must follow this signature.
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
