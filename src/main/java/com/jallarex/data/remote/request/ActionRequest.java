/*
 * Carries an actionType string with the keys that identify one vehicle (dmsROID, registration,
 * chassis) within a location and parent group, as a JSON body that Gson builds from the annotated
 * fields.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ActionRequest {

    @SerializedName("DMSROID")
    private String dmsROID;

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("LocationCode")
    private String locationCode;

    /**
     * The field is named parentGroupCD but is written under ParentGroupCode, so renaming the field
     * leaves the JSON unchanged.
     */
    @SerializedName("ParentGroupCode")
    private String parentGroupCD;

    @SerializedName("ActionType")
    private String actionType;

    public ActionRequest(String dmsROID, String regNo, String chassisNo, String locationCode, String parentGroupCD, String actionType) {
        this.dmsROID = dmsROID;
        this.regNo = regNo;
        this.chassisNo = chassisNo;
        this.locationCode = locationCode;
        this.parentGroupCD = parentGroupCD;
        this.actionType = actionType;
    }
}
