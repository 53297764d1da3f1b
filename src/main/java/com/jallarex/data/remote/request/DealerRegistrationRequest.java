/*
 * Immutable JSON body holding user credentials, device id and token, dealer contact details,
 * employee codes, location and parent codes, a login flag and designation. The fifteen-argument
 * constructor is the only place these fields are set, and Gson serializes each under its annotated
 * key.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DealerRegistrationRequest {

    @SerializedName("UserId")
    private final String userId;

    @SerializedName("UserName")
    private final String userName;

    @SerializedName("Password")
    private final String password;

    @SerializedName("DeviceId")
    private final String deviceId;

    @SerializedName("DeviceToken")
    private final String deviceToken;

    @SerializedName("ContactNumber")
    private final String contactNumber;

    @SerializedName("DealerAddress")
    private final String dealerAddress;

    @SerializedName("DealerName")
    private final String dealerName;

    @SerializedName("DmsEmpCode")
    private final String dmsEmpCode;

    @SerializedName("EmployeeCode")
    private final String employeeCode;

    @SerializedName("LocationCode")
    private final String locationCode;

    @SerializedName("ParentCode")
    private final String parentCode;

    /**
     * isLogin is a String, not a boolean, and its key islogin is all lowercase unlike the other
     * keys; Gson writes keys exactly as spelled, so the spelling must be kept.
     */
    @SerializedName("islogin")
    private final String isLogin;

    /**
     * The field desgntName maps to the key DesgntnName; field and key differ by one letter, so
     * search by the key when tracing this value.
     */
    @SerializedName("DesgntnName")
    private final String desgntName;

    @SerializedName("DesgntnCode")
    private final String desgntnCode;

    /**
     * Every parameter is a String in the same order as the fields above, so swapping two arguments
     * compiles without error and sends each value under the other's key.
     */
    public DealerRegistrationRequest(String userId,
    String userName,
    String password,
    String deviceId,
    String deviceToken,
    String contactNumber,
    String dealerAddress,
    String dealerName,
    String dmsEmpCode,
    String employeeCode,
    String locationCode,
    String parentCode,
    String isLogin,
    String desgntName,
    String desgntnCode) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.contactNumber = contactNumber;
        this.dealerAddress = dealerAddress;
        this.dealerName = dealerName;
        this.dmsEmpCode = dmsEmpCode;
        this.employeeCode = employeeCode;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.isLogin = isLogin;
        this.desgntName = desgntName;
        this.desgntnCode = desgntnCode;
    }
}
