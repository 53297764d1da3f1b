package com.jallarex.data.remote.request;

@SuppressWarnings("unused")
public class ServiceAdvisorRequest {

    @pc.c_2("UserId")
    private String userId;

    @pc.c_2("SaName")
    private String saName;

    @pc.c_2("ParentCode")
    private String parentCode;

    @pc.c_2("LocationCode")
    private String locationCode;

    @pc.c_2("RegNo")
    private String regNo;

    /**
     * The five String arguments are matched by position, so swapping parentCode and locationCode
     * still compiles.
     */
    public ServiceAdvisorRequest(String userId, String saName, String parentCode, String locationCode, String regNo) {
        this.userId = userId;
        this.saName = saName;
        this.parentCode = parentCode;
        this.locationCode = locationCode;
        this.regNo = regNo;
    }
}
