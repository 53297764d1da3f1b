package com.jallarex.data.remote.response.login;

import pc.a_2;
import pc.c_2;

/**
 * Every value here, including the success flag, is kept as a String. The fields are public, so the
 * setters are not the only way a value can change.
 */
public class LoginDmsAuthResponse {

    /**
     * The Java name and the annotation string differ: the field is dealerMobileNo but its string
     * is "contactNumber". Searching for one will not find the other.
     */
    @a_2
    @c_2("contactNumber")
    public String dealerMobileNo;

    @a_2
    @c_2("dealerName")
    public String dealerName;

    @a_2
    @c_2("designationCode")
    public String designationCode;

    @a_2
    @c_2("dmsEmpCode")
    public String dmsEmpcode;

    @a_2
    @c_2("employeeCode")
    public String employeecode;

    @a_2
    @c_2("imeino")
    public String imeino;

    /**
     * isSuccessful is a String, not a boolean, so callers must compare its text rather than test
     * it as a condition.
     */
    @a_2
    @c_2("isSuccessful")
    public String isSuccessful;

    @a_2
    @c_2("locationCode")
    public String locationcode;

    @a_2
    @c_2("message")
    public String message;

    @a_2
    @c_2("messageCode")
    public String messagecode;

    @a_2
    @c_2("parentCode")
    public String parentcode;

    /**
     * "ProfileUrl" starts with a capital letter, unlike the other strings here. The case is kept
     * exactly as written.
     */
    @a_2
    @c_2("ProfileUrl")
    public String profileUrl;

    @a_2
    @c_2("userId")
    public String userID;

    @a_2
    @c_2("userName")
    public String userName;

    @a_2
    @c_2("userType")
    public String userType;

    @a_2
    @c_2("dealerAddress")
    public String mDealerAddress;

    @a_2
    @c_2("designationName")
    public String mDesignationName;

    @a_2
    @c_2("gstnID")
    public String mGstnId;

    /**
     * The field is spelled mMtarqInd while its string is "mtracInd". Renaming the field leaves the
     * string unchanged.
     */
    @a_2
    @c_2("mtracInd")
    public String mMtarqInd;

    @a_2
    @c_2("saDiscountEligibility")
    public String mSADiscountEligibility;

    @a_2
    @c_2("saDiscountSlab")
    public String mSADiscountSlab;

    @a_2
    @c_2("useremailid")
    public String mUserEmailId;

    @a_2
    @c_2("userMobileno")
    public String mUserMobileNo;

    /**
     * This no-argument constructor sets nothing, so every field is null until assigned.
     */
    public LoginDmsAuthResponse() {}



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
     * Accessors for the m-prefixed fields keep the m in their names, as in getmGstnId. Renaming
     * one of those fields therefore means renaming its accessors and every caller too.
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
