package com.jallarex.data.remote.request;

/**
 * Every field is final, so an instance cannot change after construction. Nothing is checked, so
 * null or empty values are stored as given.
 */
public class ApiLogRequest {

    @pc.c_2("DMSROID")
    private final String dmsROID;

    @pc.c_2("RegNo")
    private final String regNo;

    @pc.c_2("ChassisNo")
    private final String chassisNo;

    @pc.c_2("LocationCode")
    private final String locationCode;

    @pc.c_2("ParentGroupCode")
    private final String parentGroupCD;

    @pc.c_2("ApiUrl")
    private final String apiUrl;

    @pc.c_2("RequestJson")
    private final String requestJson;

    @pc.c_2("ResponseJson")
    private final String responseJson;

    /**
     * The eight arguments are all Strings and are matched by position, so swapping two of them
     * still compiles.
     */
    public ApiLogRequest(String dmsROID,
    String regNo,
    String chassisNo,
    String locationCode,
    String parentGroupCD,
    String apiUrl,
    String requestJson,
    String responseJson) {
        this.dmsROID = dmsROID;
        this.regNo = regNo;
        this.chassisNo = chassisNo;
        this.locationCode = locationCode;
        this.parentGroupCD = parentGroupCD;
        this.apiUrl = apiUrl;
        this.requestJson = requestJson;
        this.responseJson = responseJson;
    }
}
