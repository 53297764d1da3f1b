/*
 * Immutable JSON body pairing a called apiUrl with its request and response text and the vehicle
 * and location keys they concern; Gson writes each final field under its annotated key.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class ApiLogRequest {

    @SerializedName("DMSROID")
    private final String dmsROID;

    @SerializedName("RegNo")
    private final String regNo;

    @SerializedName("ChassisNo")
    private final String chassisNo;

    @SerializedName("LocationCode")
    private final String locationCode;

    @SerializedName("ParentGroupCode")
    private final String parentGroupCD;

    @SerializedName("ApiUrl")
    private final String apiUrl;

    /**
     * requestJson and responseJson are plain Strings, so Gson escapes them and emits them as JSON
     * strings, not nested objects: a body {"a":1} goes out as "{\"a\":1}".
     */
    @SerializedName("RequestJson")
    private final String requestJson;

    @SerializedName("ResponseJson")
    private final String responseJson;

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
