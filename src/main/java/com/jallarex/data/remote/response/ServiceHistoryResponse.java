/*
 * Holds a vehicle service history reply: customer and vehicle identity, sale, delivery and
 * registration dates, warranty, RSA and shield details, three manufacturer-scheme slots, and past
 * repair orders under RoDetail. Every field except the repair-order list is a public string, so
 * dates and kilometre values arrive as text that callers parse themselves.
 */
package com.jallarex.data.remote.response;

import com.jallarex.ui.ro.openro.verbatim.model.RepairOrder;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceHistoryResponse {

    @SerializedName("IsSuccessful")
    public String isSuccessful;

    @SerializedName("message")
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

    /**
     * Numbered keys such as RegistrationDate_1 and RegistrationDate_2, or SoldbyDealerName_1 to
     * SoldbyDealerName_3, are separate JSON keys, each bound to its own field rather than
     * collected into a list.
     */
    @SerializedName("RegistrationDate_1")
    public String registrationDate_1;

    @SerializedName("WarrantyExpiryKM")
    public String warrantyExpiryKM;

    @SerializedName("SellerDealerName")
    public String sellerDealerName;

    public String soldBy;

    @SerializedName("DeliveryDate")
    public String deliveryDate;

    @SerializedName("SoldbyDealerName_1")
    public String soldbyDealerName_1;

    @SerializedName("SoldbyDealerName_2")
    public String soldbyDealerName_2;

    @SerializedName("ShieldEndDate_1")
    public String shieldEndDate_1;

    @SerializedName("ShieldDescription_1")
    public String shieldDescription_1;

    @SerializedName("ShieldEndDate_2")
    public String shieldEndDate_2;

    @SerializedName("ShieldDescription_2")
    public String shieldDescription_2;

    @SerializedName("SoldbyDealerName_3")
    public String soldbyDealerName_3;

    @SerializedName("ShieldEndDate_3")
    public String shieldEndDate_3;

    @SerializedName("ShieldDescription_3")
    public String shieldDescription_3;

    @SerializedName("MfgWarrantyExpiryDate")
    public String mfgWarrantyExpiryDate;

    @SerializedName("RSASchemeCode")
    public String rSASchemeCode;

    @SerializedName("RSASchemeDescription")
    public String rSASchemeDescription;

    @SerializedName("RSAStartDate")
    public String rSAStartDate;

    @SerializedName("RSAExpiryDate")
    public String rSAExpiryDate;

    @SerializedName("RegistrationDate_2")
    public String registrationDate_2;

    @SerializedName("MfgWarrantyStartDate")
    public String mfgWarrantyStartDate;

    /**
     * Null, not empty, when RoDetail is absent.
     */
    @SerializedName("RoDetail")
    public ArrayList<RepairOrder> roDetail;

    /**
     * Keys containing a dot, such as VN.MFG_SCHEM1_KM, are not valid Java names, so the annotation
     * binds each one to a field named with the dot replaced by an underscore.
     */
    @SerializedName("VN.MFG_SCHEM1_KM")
    public String vN_MFG_SCHEM1_KM;

    @SerializedName("VN.MFG_SCHEM1")
    public String vN_MFG_SCHEM1;

    @SerializedName("VN.MFG_SCHEM2_KM")
    public String vN_MFG_SCHEM2_KM;

    @SerializedName("VN.MFG_SCHEM2")
    public String vN_MFG_SCHEM2;

    @SerializedName("VN.MFG_SCHEM3_KM")
    public String vN_MFG_SCHEM3_KM;

    @SerializedName("VN.MFG_SCHEM3")
    public String vN_MFG_SCHEM3;

    @SerializedName("Scheme1RefNo")
    public String scheme1RefNo;

    @SerializedName("Scheme2RefNo")
    public String scheme2RefNo;

    @SerializedName("Scheme3RefNo")
    public String scheme3RefNo;
}
