package com.jallarex.data.remote.request;

import pc.c_2;

public class VehicleInfoRequest {

    @c_2("RegNo")
    private String regNo;

    @c_2("LocationCode")
    private String locationCode;

    @c_2("ParentCode")
    private String parentCode;

    public VehicleInfoRequest(String regNo, String locationCode, String parentCode) {
        this.regNo = regNo;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
    }

    public VehicleInfoRequest() {
    }

    /**
     * Null fields print as the text null inside quotes, e.g. regNo='null', so the output cannot
     * tell null from that string.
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
