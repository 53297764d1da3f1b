package com.jallarex.data.remote.request;

/**
 * All fields are final and set once in the constructor. islogin is carried as a String, not a
 * boolean.
 */
@SuppressWarnings("unused")
public class DealerRegistrationRequest {

    @pc.c_2("UserId")
    private final String userId;

    @pc.c_2("UserName")
    private final String userName;

    @pc.c_2("Password")
    private final String password;

    @pc.c_2("DeviceId")
    private final String deviceId;

    @pc.c_2("DeviceToken")
    private final String deviceToken;

    @pc.c_2("ContactNumber")
    private final String contactNumber;

    @pc.c_2("DealerAddress")
    private final String dealerAddress;

    @pc.c_2("DealerName")
    private final String dealerName;

    @pc.c_2("DmsEmpCode")
    private final String dmsEmpCode;

    @pc.c_2("EmployeeCode")
    private final String employeeCode;

    @pc.c_2("LocationCode")
    private final String locationCode;

    @pc.c_2("ParentCode")
    private final String parentCode;

    @pc.c_2("islogin")
    private final String isLogin;

    /**
     * The field is named desgntName, while its annotation and the constructor parameter after it
     * use different spellings.
     */
    @pc.c_2("DesgntnName")
    private final String desgntName;

    @pc.c_2("DesgntnCode")
    private final String desgntnCode;

    /**
     * Fifteen String parameters are bound by position alone. Any change to the order must be made
     * at every call site, since swapping two still compiles.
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
