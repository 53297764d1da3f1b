/*
 * Describes one part line of a service action. Gson reads the part number, description, uom,
 * reqQty and the flags alwLesQty, mandtryFlg and partTypFlg. Four client-side fields (added, added
 * locally, issued quantity, billable type) carry @Expose in neither direction. The quantity
 * getters replace null with "0" so callers can parse them as numbers without a null check, while
 * the billable type is returned as stored.
 */
package com.jallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleServiceActionsPartsDetailsModel {

    @SerializedName("alwLesQty")
    private String alwLesQty;
    @SerializedName("mandtryFlg")
    private String mandtryFlg;
    @SerializedName("partDescription")
    private String partDescription;
    @SerializedName("partNo")
    private String partNo;
    @SerializedName("partTypFlg")
    private String partTypFlg;
    @SerializedName("reqQty")
    private String reqQty;
    @SerializedName("uom")
    private String uom;
    @Expose(deserialize = false, serialize = false)
    private boolean isPartsAdded;
    @Expose(deserialize = false, serialize = false)
    private boolean isPartsAddedLocally;
    @Expose(deserialize = false, serialize = false)
    private String issuedQty;
    @Expose(deserialize = false, serialize = false)
    private String billableType;

    public String getAlwLesQty() {
        return alwLesQty;
    }

    /**
     * Unlike the labour model's getter, this returns null when unset, so a string comparison on it
     * needs a null check.
     */
    public String getBillableType() {
        return billableType;
    }

    /**
     * Null maps to "0": before setIssuedQty is called this returns "0", and Integer.parseInt on it
     * gives 0 rather than throwing.
     */
    public String getIssuedQty() {
        return issuedQty == null ? "0" : issuedQty;
    }

    public String getMandtryFlg() {
        return mandtryFlg;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartTypFlg() {
        return partTypFlg;
    }

    /**
     * Uses the same default as getIssuedQty, so a line with no reqQty key reads as required "0"
     * against issued "0" when the two are compared.
     */
    public String getReqQty() {
        return reqQty == null ? "0" : reqQty;
    }

    public String getUom() {
        return uom;
    }

    public boolean isPartsAdded() {
        return isPartsAdded;
    }

    public boolean isPartsAddedLocally() {
        return isPartsAddedLocally;
    }

    public void setBillableType(String billableType) {
        this.billableType = billableType;
    }

    public void setIssuedQty(String issuedQty) {
        this.issuedQty = issuedQty;
    }

    public void setPartsAdded(boolean partsAdded) {
        isPartsAdded = partsAdded;
    }

    public void setPartsAddedLocally(boolean partsAddedLocally) {
        isPartsAddedLocally = partsAddedLocally;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset quantity shows reqQty='null' here even though
        // getReqQty returns "0".
        return "VehicleServiceActionsPartsDetailsModel{" +
                "alwLesQty='" + alwLesQty + '\'' +
                ", mandtryFlg='" + mandtryFlg + '\'' +
                ", partDescription='" + partDescription + '\'' +
                ", partNo='" + partNo + '\'' +
                ", partTypFlg='" + partTypFlg + '\'' +
                ", reqQty='" + reqQty + '\'' +
                ", uom='" + uom + '\'' +
                ", isPartsAdded=" + isPartsAdded +
                ", isPartsAddedLocally=" + isPartsAddedLocally +
                ", issuedQty='" + issuedQty + '\'' +
                ", billableType='" + billableType + '\'' +
                '}';
    }
}
