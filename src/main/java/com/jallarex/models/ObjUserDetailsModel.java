/*
 * Holds one JSON record that pairs a chassis number and its verification fields with two nested
 * objects, an owner and a user. Gson maps each field by the key named in its annotation. Calling
 * code can also build the record through the constructor and change it through the setters. No
 * value is checked, so any field may be null when its key is absent.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class ObjUserDetailsModel {
    @SerializedName("chassisNumber")
    private String chassisNumber;
    /**
     * Several field names differ from their JSON keys (mobVerified reads "userMobVerified").
     * Renaming a field keeps parsing intact, but changing an annotation changes which key is read
     * and written.
     */
    @SerializedName("userMobVerified")
    private String mobVerified;
    @SerializedName("userVerifiedBy")
    private String verifiedBy;
    @SerializedName("otpVerifiedDt")
    private String otpVerifiedDt;
    /**
     * The two nested keys start with a capital letter, unlike the others. Gson matches keys
     * case-sensitively, so an object sent under "ownerDetails" would leave this field null.
     */
    @SerializedName("OwnerDetails")
    private OwnerDetailsModel ownerDetails;
    @SerializedName("UserDetails")
    private UserDetailsModel userDetails;

    public ObjUserDetailsModel(String chassisNumber, String mobVerified, String verifiedBy, String otpVerifiedDt, OwnerDetailsModel ownerDetails, UserDetailsModel userDetails) {
        this.chassisNumber = chassisNumber;
        this.mobVerified = mobVerified;
        this.verifiedBy = verifiedBy;
        this.otpVerifiedDt = otpVerifiedDt;
        this.ownerDetails = ownerDetails;
        this.userDetails = userDetails;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getMobVerified() {
        return mobVerified;
    }

    public String getOtpVerifiedDt() {
        return otpVerifiedDt;
    }

    public OwnerDetailsModel getOwnerDetails() {
        return ownerDetails;
    }

    public UserDetailsModel getUserDetails() {
        return userDetails;
    }

    public String getVerifiedBy() {
        return verifiedBy;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setMobVerified(String mobVerified) {
        this.mobVerified = mobVerified;
    }

    public void setOtpVerifiedDt(String otpVerifiedDt) {
        this.otpVerifiedDt = otpVerifiedDt;
    }

    public void setOwnerDetails(OwnerDetailsModel ownerDetails) {
        this.ownerDetails = ownerDetails;
    }

    public void setUserDetails(UserDetailsModel userDetails) {
        this.userDetails = userDetails;
    }

    public void setVerifiedBy(String verifiedBy) {
        this.verifiedBy = verifiedBy;
    }
}
