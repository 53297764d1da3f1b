package com.jallarex.data.remote.request;

/**
 * Each instance keeps exactly the six values passed in, with no validation. The field
 * parentGroupCD is annotated "ParentGroupCode".
 */
@SuppressWarnings("unused")
public class ActionRequest {

    @pc.c_2("DMSROID")
    private String dmsROID;

    @pc.c_2("RegNo")
    private String regNo;

    @pc.c_2("ChassisNo")
    private String chassisNo;

    @pc.c_2("LocationCode")
    private String locationCode;

    @pc.c_2("ParentGroupCode")
    private String parentGroupCD;

    @pc.c_2("ActionType")
    private String actionType;

    /**
     * The six String arguments are matched by position only. A swapped regNo and chassisNo
     * compiles without error.
     */
    public ActionRequest(String dmsROID, String regNo, String chassisNo, String locationCode, String parentGroupCD, String actionType) {
        this.dmsROID = dmsROID;
        this.regNo = regNo;
        this.chassisNo = chassisNo;
        this.locationCode = locationCode;
        this.parentGroupCD = parentGroupCD;
        this.actionType = actionType;
    }
}
