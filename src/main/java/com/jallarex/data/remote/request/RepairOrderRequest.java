/*
 * JSON body describing one repair order: customer mobile and name, chassis, roNo, location and
 * parent codes, date, total, and appType and source tags. All values are Strings, set once through
 * the constructor and read by Gson.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RepairOrderRequest {

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("RONo")
    private String roNo;

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("ParentCode")
    private String parentCode;

    @SerializedName("CustomerName")
    private String customerName;

    /**
     * roDate and totalAmount are Strings, so Gson sends them verbatim as JSON strings; an amount
     * of 1500 goes out as "1500", and any date or number format is the caller's.
     */
    @SerializedName("RODate")
    private String roDate;

    @SerializedName("TotalAmount")
    private String totalAmount;

    /**
     * appType and source use lowercase keys while the others are capitalized; keys are written
     * exactly as annotated.
     */
    @SerializedName("appType")
    private String appType;

    @SerializedName("source")
    private String source;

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
