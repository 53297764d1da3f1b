/*
 * JSON body linking a user id and saName to a registration number at a location and parent code;
 * Gson writes the five Strings under capitalized keys.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ServiceAdvisorRequest {

    @SerializedName("UserId")
    private String userId;

    /**
     * The key here is SaName, which differs in case from the SAName key in ServiceOrderRequest.
     */
    @SerializedName("SaName")
    private String saName;

    @SerializedName("ParentCode")
    private String parentCode;

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("RegNo")
    private String regNo;

    public ServiceAdvisorRequest(String userId, String saName, String parentCode, String locationCode, String regNo) {
        this.userId = userId;
        this.saName = saName;
        this.parentCode = parentCode;
        this.locationCode = locationCode;
        this.regNo = regNo;
    }
}
