/*
 * Large JSON body describing one service order: customer and vehicle identity, service category
 * and kms, a cost estimate split into three amounts, delivery date and time, RM and dealer names,
 * tab, signature and source tags, SA identity, qwikService and email. Each of its 24 values is a
 * String set only through the constructor, and Gson serializes each one under its annotated key.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ServiceOrderRequest {

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("RONo")
    private String roNo;

    @SerializedName("Model")
    private String model;

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("ServiceCategory")
    private String serviceCategory;

    /**
     * kms is a String, so a reading of 12000 goes out as "12000" rather than as a JSON number.
     */
    @SerializedName("KMs")
    private String kms;

    /**
     * Key casing is mixed in this group: totalCostEstimateIncludingGST and baseCostExcludingGST
     * are camelCase while GSTAppliedOnBaseCost is capitalized. Each of the three amounts is sent
     * exactly as passed; none is computed from the others.
     */
    @SerializedName("totalCostEstimateIncludingGST")
    private String totalCostEstimateIncludingGST;

    @SerializedName("baseCostExcludingGST")
    private String baseCostExcludingGST;

    @SerializedName("GSTAppliedOnBaseCost")
    private String gstAppliedOnBaseCost;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("VehicleDeliveryDate")
    private String vehicleDeliveryDate;

    @SerializedName("VehicleDeliveryTime")
    private String vehicleDeliveryTime;

    @SerializedName("RMName")
    private String rmName;

    @SerializedName("RMNumber")
    private String rmNumber;

    @SerializedName("DealerName")
    private String dealerName;

    @SerializedName("TabID")
    private String tabID;

    /**
     * signatureFlag, like qwikService below, is a String rather than a boolean, so whatever text
     * the caller passes is sent as is.
     */
    @SerializedName("SignatureFlag")
    private String signatureFlag;

    @SerializedName("CreationSource")
    private String creationSource;

    @SerializedName("ROSource")
    private String roSource;

    @SerializedName("SAMileID")
    private String saMileID;

    @SerializedName("SAName")
    private String saName;

    @SerializedName("QwikService")
    private String qwikService;

    @SerializedName("EmailId")
    private String emailId;

    /**
     * All 24 parameters are Strings in field order; swapping two, such as vehicleDeliveryDate and
     * vehicleDeliveryTime, compiles and sends each value under the other's key.
     */
    public ServiceOrderRequest(String mobileNo, String chassisNo, String roNo, String model, String regNo, String serviceCategory, String kms, String totalCostEstimateIncludingGST,
                               String baseCostExcludingGST, String gstAppliedOnBaseCost, String customerName, String vehicleDeliveryDate, String vehicleDeliveryTime,
                               String rmName, String rmNumber, String dealerName, String tabID, String signatureFlag, String creationSource, String roSource,
                               String saMileID, String saName, String qwikService, String emailId) {
        this.mobileNo = mobileNo;
        this.chassisNo = chassisNo;
        this.roNo = roNo;
        this.model = model;
        this.regNo = regNo;
        this.serviceCategory = serviceCategory;
        this.kms = kms;
        this.totalCostEstimateIncludingGST = totalCostEstimateIncludingGST;
        this.baseCostExcludingGST = baseCostExcludingGST;
        this.gstAppliedOnBaseCost = gstAppliedOnBaseCost;
        this.customerName = customerName;
        this.vehicleDeliveryDate = vehicleDeliveryDate;
        this.vehicleDeliveryTime = vehicleDeliveryTime;
        this.rmName = rmName;
        this.rmNumber = rmNumber;
        this.dealerName = dealerName;
        this.tabID = tabID;
        this.signatureFlag = signatureFlag;
        this.creationSource = creationSource;
        this.roSource = roSource;
        this.saMileID = saMileID;
        this.saName = saName;
        this.qwikService = qwikService;
        this.emailId = emailId;
    }
}
