/*
 * Carries the owner part of a user-details record: a customer id, an email and a mobile number.
 * Gson fills them from the annotated keys, or calling code sets them through the constructor and
 * setters.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class OwnerDetailsModel {

    /**
     * Only this key differs from UserDetailsModel, which reads the same "email" and "mobileNumber"
     * keys but takes its id from "userCustId".
     */
    @SerializedName("ownerCustId")
    private String ownerCustId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public OwnerDetailsModel(String ownerCustId, String email, String mobileNumber) {
        this.ownerCustId = ownerCustId;
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOwnerCustId() {
        return ownerCustId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOwnerCustId(String ownerCustId) {
        this.ownerCustId = ownerCustId;
    }
}
