/*
 * Describes one labour line of a vehicle service action. Code, description, group, labrAmt,
 * mandtryFlg and standrdHrs come from JSON. Three more fields track whether the line was added,
 * whether it was added locally, and its billable type. Those three carry @Expose with both
 * directions off, which Gson honors only when built with excludeFieldsWithoutExposeAnnotation, and
 * calling code sets them through setters.
 */
package com.jallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleServiceActionsLabourDetailsModel {

    @SerializedName("labCode")
    private String labCode;
    @SerializedName("labDescription")
    private String labDescription;
    @SerializedName("labGroup")
    private String labGroup;
    /**
     * Amount and hours stay strings exactly as received. Callers parse them, so a non-numeric
     * value fails at the caller rather than here.
     */
    @SerializedName("labrAmt")
    private String labrAmt;
    @SerializedName("mandtryFlg")
    private String mandtryFlg;
    @SerializedName("standrdHrs")
    private String standrdHrs;
    @Expose(deserialize = false, serialize = false)
    private boolean isLabourAdded;
    @Expose(deserialize = false, serialize = false)
    private String billableType;
    @Expose(deserialize = false, serialize = false)
    private boolean isLabourLocallyAdded;

    /**
     * Null becomes an empty string, so callers can compare or display the value without a null
     * check. toString still prints the raw field, which shows billableType='null' until
     * setBillableType is called.
     */
    public String getBillableType() {
        return billableType == null ? "" : billableType;
    }

    public String getLabCode() {
        return labCode;
    }

    public String getLabDescription() {
        return labDescription;
    }

    public String getLabGroup() {
        return labGroup;
    }

    public String getLabrAmt() {
        return labrAmt;
    }

    public String getMandtryFlg() {
        return mandtryFlg;
    }

    public String getStandrdHrs() {
        return standrdHrs;
    }

    public boolean isLabourAdded() {
        return isLabourAdded;
    }

    public boolean isLabourLocallyAdded() {
        return isLabourLocallyAdded;
    }

    public void setBillableType(String billableType) {
        this.billableType = billableType;
    }

    public void setLabourAdded(boolean labourAdded) {
        isLabourAdded = labourAdded;
    }

    public void setLabourLocallyAdded(boolean labourLocallyAdded) {
        isLabourLocallyAdded = labourLocallyAdded;
    }

    @Override
    public String toString() {
        return "VehicleServiceActionsLabourDetailsModel{" +
                "labCode='" + labCode + '\'' +
                ", labDescription='" + labDescription + '\'' +
                ", labGroup='" + labGroup + '\'' +
                ", labrAmt='" + labrAmt + '\'' +
                ", mandtryFlg='" + mandtryFlg + '\'' +
                ", standrdHrs='" + standrdHrs + '\'' +
                ", isLabourAdded=" + isLabourAdded +
                ", billableType='" + billableType + '\'' +
                ", isLabourLocallyAdded=" + isLabourLocallyAdded +
                '}';
    }
}
