/*
 * Lookup body carrying parent group, location, chassis, registration and roNumber. Unlike the
 * other request classes, its keys are camelCase and equal to the field names, yet renaming a field
 * still leaves its key unchanged.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RoLookupRequest {
    @SerializedName("parentGroup")
    private String parentGroup;

    @SerializedName("locationCode")
    private String locationCode;

    @SerializedName("chassisNo")
    private String chassisNo;

    @SerializedName("regNo")
    private String regNo;

    @SerializedName("roNumber")
    private String roNumber;

    public RoLookupRequest(String parentGroup, String locationCode, String chassisNo, String regNo, String roNumber) {
        this.parentGroup = parentGroup;
        this.locationCode = locationCode;
        this.chassisNo = chassisNo;
        this.regNo = regNo;
        this.roNumber = roNumber;
    }
}
