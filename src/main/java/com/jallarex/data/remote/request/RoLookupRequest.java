package com.jallarex.data.remote.request;

/**
 * The annotation strings here use lowercase camel case, unlike the capitalised ones in the other
 * request classes.
 */
@SuppressWarnings("unused")
public class RoLookupRequest {
    @pc.c_2("parentGroup")
    private String parentGroup;

    @pc.c_2("locationCode")
    private String locationCode;

    @pc.c_2("chassisNo")
    private String chassisNo;

    @pc.c_2("regNo")
    private String regNo;

    @pc.c_2("roNumber")
    private String roNumber;

    /**
     * The five String arguments are matched by position. A swapped chassisNo and regNo compiles
     * without error.
     */
    public RoLookupRequest(String parentGroup, String locationCode, String chassisNo, String regNo, String roNumber) {
        this.parentGroup = parentGroup;
        this.locationCode = locationCode;
        this.chassisNo = chassisNo;
        this.regNo = regNo;
        this.roNumber = roNumber;
    }
}
