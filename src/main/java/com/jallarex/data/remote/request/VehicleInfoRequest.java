/*
 * Request body identifying a vehicle by registration number within a location code and parent
 * code, serialized by Gson under the annotated keys.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class VehicleInfoRequest {

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("ParentCode")
    private String parentCode;

    public VehicleInfoRequest(String regNo, String locationCode, String parentCode) {
        this.regNo = regNo;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
    }

    public VehicleInfoRequest() {
    }

    /**
     * Builds a debug string labelled VehicleInfo rather than the class name; a null field prints
     * as the text null.
     */
    @Override
    public String toString() {
        return "VehicleInfo{" +
                "regNo='" + regNo + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", parentCode='" + parentCode + '\'' +
                '}';
    }
}
