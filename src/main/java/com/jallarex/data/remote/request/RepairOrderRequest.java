package com.jallarex.data.remote.request;

/**
 * Amount and date are held as Strings. A malformed roDate or totalAmount passes through unchanged.
 */
@SuppressWarnings("unused")
public class RepairOrderRequest {

    @pc.c_2("MobileNo")
    private String mobileNo;

    @pc.c_2("ChassisNo")
    private String chassisNo;

    @pc.c_2("RONo")
    private String roNo;

    @pc.c_2("LocationCode")
    private String locationCode;

    @pc.c_2("ParentCode")
    private String parentCode;

    @pc.c_2("CustomerName")
    private String customerName;

    @pc.c_2("RODate")
    private String roDate;

    @pc.c_2("TotalAmount")
    private String totalAmount;

    /**
     * These two annotation strings start lowercase, unlike the capitalised ones above them.
     */
    @pc.c_2("appType")
    private String appType;

    @pc.c_2("source")
    private String source;

    /**
     * The ten String arguments are matched by position, so swapping locationCode and parentCode
     * compiles without error.
     */
    public RepairOrderRequest(String mobileNo, String chassisNo, String roNo, String locationCode, String parentCode, String customerName, String roDate, String totalAmount, String appType, String source) {
        this.mobileNo = mobileNo;
        this.chassisNo = chassisNo;
        this.roNo = roNo;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.customerName = customerName;
        this.roDate = roDate;
        this.totalAmount = totalAmount;
        this.appType = appType;
        this.source = source;
    }
}
