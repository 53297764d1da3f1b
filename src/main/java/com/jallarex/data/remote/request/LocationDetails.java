/*
 * JSON body tying a chassis and registration number to a location, parent code, user, mobile
 * number and a security name and contact. The fields have no setters, so only the full constructor
 * fills them.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LocationDetails {

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("ParentCode")
    private String parentCode;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("MobileNo")
    private String mobileNumber;

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("SecurityName")
    private String securityName;

    @SerializedName("SecurityContact")
    private String securityContact;

    public LocationDetails(String locationCode, String parentCode, String chassisNo, String userId, String mobileNumber, String regNo, String securityName, String securityContact) {
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.chassisNo = chassisNo;
        this.userId = userId;
        this.mobileNumber = mobileNumber;
        this.regNo = regNo;
        this.securityName = securityName;
        this.securityContact = securityContact;
    }

    /**
     * With this constructor every field stays null; under Gson's default settings null fields are
     * left out, so such an instance serializes to {}.
     */
    public LocationDetails() {
    }

    /**
     * The text shows only locationCode, parentCode, chassisNo and userId; mobile number,
     * registration and security fields never appear in it.
     */
    @Override
    public String toString() {
        return "LocationDetails{" +
                "locationCode='" + locationCode + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", chassisNo='" + chassisNo + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
