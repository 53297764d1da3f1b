/*
 * Holds the fields of a login authentication reply as plain strings that Gson fills from JSON and
 * that callers read back through getters. Every field is public and also has a getter and a
 * setter, so writing the field directly or through its setter has the same effect, and no accessor
 * checks or converts a value. Every field carries @Expose, so the mapping is the same whether or
 * not the Gson instance excludes unexposed fields.
 */
package com.jallarex.data.remote.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDmsAuthResponse {

    @Expose
    @SerializedName("contactNumber")
    public String dealerMobileNo;

    @Expose
    @SerializedName("dealerName")
    public String dealerName;

    @Expose
    @SerializedName("designationCode")
    public String designationCode;

    @Expose
    @SerializedName("dmsEmpCode")
    public String dmsEmpcode;

    @Expose
    @SerializedName("employeeCode")
    public String employeecode;

    @Expose
    @SerializedName("imeino")
    public String imeino;

    /**
     * Kept as text rather than a boolean, so callers must compare strings; Gson's string adapter
     * turns a JSON true into "true", which means either a quoted or an unquoted value from the
     * server ends up here.
     */
    @Expose
    @SerializedName("isSuccessful")
    public String isSuccessful;

    @Expose
    @SerializedName("locationCode")
    public String locationcode;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("messageCode")
    public String messagecode;

    @Expose
    @SerializedName("parentCode")
    public String parentcode;

    /**
     * This key starts with a capital letter, unlike its neighbours; Gson matches keys
     * case-sensitively, so a reply that sends profileUrl would leave this field null.
     */
    @Expose
    @SerializedName("ProfileUrl")
    public String profileUrl;

    @Expose
    @SerializedName("userId")
    public String userID;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userType")
    public String userType;

    @Expose
    @SerializedName("dealerAddress")
    public String mDealerAddress;

    @Expose
    @SerializedName("designationName")
    public String mDesignationName;

    @Expose
    @SerializedName("gstnID")
    public String mGstnId;

    /**
     * The key mtracInd maps onto a field spelled mMtarqInd; the getter and setter follow the
     * field's spelling, not the key's.
     */
    @Expose
    @SerializedName("mtracInd")
    public String mMtarqInd;

    @Expose
    @SerializedName("saDiscountEligibility")
    public String mSADiscountEligibility;

    @Expose
    @SerializedName("saDiscountSlab")
    public String mSADiscountSlab;

    @Expose
    @SerializedName("useremailid")
    public String mUserEmailId;

    @Expose
    @SerializedName("userMobileno")
    public String mUserMobileNo;

    /**
     * Gson can build the object through this public no-arg constructor and then set fields by
     * reflection; any key missing from the JSON leaves its field null, so every getter may return
     * null.
     */
    public LoginDmsAuthResponse() {}



    /**
     * Each getter hands back the stored string as it is, null included, with no default
     * substituted.
     */
    public String getDealerMobileNo() {
        return dealerMobileNo;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDesignationCode() {
        return designationCode;
    }

    public String getDmsEmpcode() {
        return dmsEmpcode;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public String getImeino() {
        return imeino;
    }

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public String getLocationcode() {
        return locationcode;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagecode() {
        return messagecode;
    }

    public String getParentcode() {
        return parentcode;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }


    /**
     * Accessors for the m-prefixed fields keep the lowercase m after get or set, so callers must
     * spell them as getmGstnId or setmGstnId, for example.
     */
    public String getmDealerAddress() {
        return mDealerAddress;
    }

    public String getmDesignationName() {
        return mDesignationName;
    }

    public String getmGstnId() {
        return mGstnId;
    }

    public String getmMtarqInd() {
        return mMtarqInd;
    }

    public String getmSADiscountEligibility() {
        return mSADiscountEligibility;
    }

    public String getmSADiscountSlab() {
        return mSADiscountSlab;
    }

    public String getmUserEmailId() {
        return mUserEmailId;
    }

    public String getmUserMobileNo() {
        return mUserMobileNo;
    }

    /**
     * Setters overwrite the field without any check; because the fields are public, a direct
     * assignment bypasses them with the same result.
     */
    public void setDealerMobileNo(String dealerMobileNo) {
        this.dealerMobileNo = dealerMobileNo;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDesignationCode(String designationCode) {
        this.designationCode = designationCode;
    }

    public void setDmsEmpcode(String dmsEmpcode) {
        this.dmsEmpcode = dmsEmpcode;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public void setIsSuccessful(String isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setLocationcode(String locationcode) {
        this.locationcode = locationcode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagecode(String messagecode) {
        this.messagecode = messagecode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }




    public void setmDealerAddress(String mDealerAddress) {
        this.mDealerAddress = mDealerAddress;
    }

    public void setmDesignationName(String mDesignationName) {
        this.mDesignationName = mDesignationName;
    }

    public void setmGstnId(String mGstnId) {
        this.mGstnId = mGstnId;
    }

    public void setmMtarqInd(String mMtarqInd) {
        this.mMtarqInd = mMtarqInd;
    }

    public void setmSADiscountEligibility(String mSADiscountEligibility) {
        this.mSADiscountEligibility = mSADiscountEligibility;
    }

    public void setmSADiscountSlab(String mSADiscountSlab) {
        this.mSADiscountSlab = mSADiscountSlab;
    }

    public void setmUserEmailId(String mUserEmailId) {
        this.mUserEmailId = mUserEmailId;
    }

    public void setmUserMobileNo(String mUserMobileNo) {
        this.mUserMobileNo = mUserMobileNo;
    }
}
