/*
 * Carries the user part of a user-details record: a customer id, an email and a mobile number
 * mapped by Gson. It has the same shape as OwnerDetailsModel apart from the id key.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class UserDetailsModel {
    @SerializedName("userCustId")
    private String userCustId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * All three values are stored as given, with no checks. A null passes through, and Gson's
     * default settings leave a null field out of the output JSON.
     */
    public UserDetailsModel(String userCustId, String email, String mobileNumber) {
        this.userCustId = userCustId;
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserCustId() {
        return userCustId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setUserCustId(String userCustId) {
        this.userCustId = userCustId;
    }
}
