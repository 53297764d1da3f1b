package com.jallarex.data.remote.response;

import com.jallarex.ui.ro.openro.verbatim.model.RepairOrder;

import java.util.ArrayList;

import pc.c_2;

public class ServiceHistoryResponse {

    @c_2("IsSuccessful")
    public String isSuccessful;

    @c_2("message")
    public String message;

    public String messagecode;

    public String customerMobileNo;

    public String customerEmail;

    public String address;

    public String customerCode;

    public String registrationNo;

    public String modelFamily;

    public String chassisNo;

    public String engineNo;

    public String model;

    public String customerName;

    public String soldDate;

    @c_2("RegistrationDate_1")
    public String registrationDate_1;

    /**
     * Kept as text, like all dates and distances here, so comparisons need parsing first.
     */
    @c_2("WarrantyExpiryKM")
    public String warrantyExpiryKM;

    @c_2("SellerDealerName")
    public String sellerDealerName;

    public String soldBy;

    @c_2("DeliveryDate")
    public String deliveryDate;

    @c_2("SoldbyDealerName_1")
    public String soldbyDealerName_1;

    @c_2("SoldbyDealerName_2")
    public String soldbyDealerName_2;

    @c_2("ShieldEndDate_1")
    public String shieldEndDate_1;

    @c_2("ShieldDescription_1")
    public String shieldDescription_1;

    @c_2("ShieldEndDate_2")
    public String shieldEndDate_2;

    @c_2("ShieldDescription_2")
    public String shieldDescription_2;

    @c_2("SoldbyDealerName_3")
    public String soldbyDealerName_3;

    @c_2("ShieldEndDate_3")
    public String shieldEndDate_3;

    @c_2("ShieldDescription_3")
    public String shieldDescription_3;

    @c_2("MfgWarrantyExpiryDate")
    public String mfgWarrantyExpiryDate;

    @c_2("RSASchemeCode")
    public String rSASchemeCode;

    @c_2("RSASchemeDescription")
    public String rSASchemeDescription;

    @c_2("RSAStartDate")
    public String rSAStartDate;

    @c_2("RSAExpiryDate")
    public String rSAExpiryDate;

    @c_2("RegistrationDate_2")
    public String registrationDate_2;

    @c_2("MfgWarrantyStartDate")
    public String mfgWarrantyStartDate;

    /**
     * May be null when absent. Nothing here gives it an empty default.
     */
    @c_2("RoDetail")
    public ArrayList<RepairOrder> roDetail;

    /**
     * These keys contain a dot, which a Java name cannot, so the fields use an underscore in its
     * place: VN.MFG_SCHEM1_KM becomes vN_MFG_SCHEM1_KM.
     */
    @c_2("VN.MFG_SCHEM1_KM")
    public String vN_MFG_SCHEM1_KM;

    @c_2("VN.MFG_SCHEM1")
    public String vN_MFG_SCHEM1;

    @c_2("VN.MFG_SCHEM2_KM")
    public String vN_MFG_SCHEM2_KM;

    @c_2("VN.MFG_SCHEM2")
    public String vN_MFG_SCHEM2;

    @c_2("VN.MFG_SCHEM3_KM")
    public String vN_MFG_SCHEM3_KM;

    @c_2("VN.MFG_SCHEM3")
    public String vN_MFG_SCHEM3;

    @c_2("Scheme1RefNo")
    public String scheme1RefNo;

    @c_2("Scheme2RefNo")
    public String scheme2RefNo;

    @c_2("Scheme3RefNo")
    public String scheme3RefNo;
}
