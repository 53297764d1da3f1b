/*
 * A per-check note sent to the server: description, check id, repair-order id, registration and
 * chassis, plus company and location codes. Some setters are aliases that write the same field.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class PreCheckRequest {

    @SerializedName("AdditionalDescription")
    String AdditionalDescription;
    @SerializedName("ChassisNo")
    String ChassisNo;
    @SerializedName("PreCheckId")
    int PreCheckId;
    @SerializedName("RegNo")
    String RegNo;
    /**
     * An int, so it is sent as 0 when neither setRoId nor setRepairOrderId is called.
     */
    @SerializedName("RoId")
    int RoId;

    public void setAdditionalDescription(String additionalDescription) {
        AdditionalDescription = additionalDescription;
    }

    public void setChassisNo(String chassisNo) {
        ChassisNo = chassisNo;
    }

    public void setPreCheckId(int preCheckId) {
        PreCheckId = preCheckId;
    }

    public void setRegNo(String regNo) {
        RegNo = regNo;
    }

    public void setRoId(int roId) {
        RoId = roId;
    }

    /**
     * Alias of setAdditionalDescription; both write the same field, so whichever runs last wins.
     */
    public void setComment(String comment) {
        AdditionalDescription = comment;
    }

    /**
     * Alias of setRoId on the same int field.
     */
    public void setRepairOrderId(int repairOrderId) {
        RoId = repairOrderId;
    }

    @SerializedName("CompanyCode")
    String CompanyCode;
    @SerializedName("LocationCode")
    String LocationCode;

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public void setLocationCode(String locationCode) {
        LocationCode = locationCode;
    }
}
