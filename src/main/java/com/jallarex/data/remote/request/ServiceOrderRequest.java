package com.jallarex.data.remote.request;

/**
 * All 24 values are Strings, including kms and the three cost figures. They are stored without
 * parsing or range checks.
 */
@SuppressWarnings("unused")
public class ServiceOrderRequest {

    @pc.c_2("MobileNo")
    private String mobileNo;

    @pc.c_2("ChassisNo")
    private String chassisNo;

    @pc.c_2("RONo")
    private String roNo;

    @pc.c_2("Model")
    private String model;

    @pc.c_2("RegNo")
    private String regNo;

    @pc.c_2("ServiceCategory")
    private String serviceCategory;

    @pc.c_2("KMs")
    private String kms;

    /**
     * The total, base and GST figures are independent strings. Nothing here checks that base plus
     * GST equals the total, so 1000, 180 and 1200 are accepted together.
     */
    @pc.c_2("totalCostEstimateIncludingGST")
    private String totalCostEstimateIncludingGST;

    @pc.c_2("baseCostExcludingGST")
    private String baseCostExcludingGST;

    @pc.c_2("GSTAppliedOnBaseCost")
    private String gstAppliedOnBaseCost;

    @pc.c_2("CustomerName")
    private String customerName;

    @pc.c_2("VehicleDeliveryDate")
    private String vehicleDeliveryDate;

    @pc.c_2("VehicleDeliveryTime")
    private String vehicleDeliveryTime;

    @pc.c_2("RMName")
    private String rmName;

    @pc.c_2("RMNumber")
    private String rmNumber;

    @pc.c_2("DealerName")
    private String dealerName;

    @pc.c_2("TabID")
    private String tabID;

    @pc.c_2("SignatureFlag")
    private String signatureFlag;

    @pc.c_2("CreationSource")
    private String creationSource;

    @pc.c_2("ROSource")
    private String roSource;

    @pc.c_2("SAMileID")
    private String saMileID;

    @pc.c_2("SAName")
    private String saName;

    @pc.c_2("QwikService")
    private String qwikService;

    @pc.c_2("EmailId")
    private String emailId;

    /**
     * Twenty-four String parameters are matched purely by position. Any reordering here must be
     * mirrored at every call site, because a swap compiles silently.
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
