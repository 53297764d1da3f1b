/*
 * Holds one road-test record covering before and after a repair, each side with who did the test,
 * the observation and a status, plus a serial number. Gson fills it from JSON, and getters,
 * setters and toString read or replace the fields as plain strings.
 */
package com.jallarex.data.remote.response.rodetails;

import com.google.gson.annotations.SerializedName;

public class RoadTestDetailsResponse {
    @SerializedName("postRepairRoadTestDoneBy")
    private String postRepairRoadTestDoneBy;
    @SerializedName("postRepairRoadTestObsrvtn")
    private String postRepairRoadTestObsrvtn;
    /**
     * This key ends in "Stats" while its pre-repair counterpart ends in "Status"; each annotation
     * has to match the key the payload carries, so neither can be aligned with the other without
     * checking the data.
     */
    @SerializedName("postRepairRoadTestStats")
    private String postRepairRoadTestStats;
    @SerializedName("preRepairRoadTestDoneBy")
    private String preRepairRoadTestDoneBy;
    @SerializedName("preRepairRoadTestObsrvtn")
    private String preRepairRoadTestObsrvtn;
    @SerializedName("preRepairRoadTestStatus")
    private String preRepairRoadTestStatus;
    /**
     * Every field is a String, so the serial number and statuses arrive as text and any numeric
     * parsing is left to callers.
     */
    @SerializedName("srlNo")
    private String srlNo;

    /**
     * Gson does not call this seven-argument constructor; it sets fields by reflection. Code that
     * builds a record directly must pass post-repair values before pre-repair ones, and because
     * all arguments are Strings a swapped pair still compiles.
     */
    public RoadTestDetailsResponse(String postRepairRoadTestDoneBy, String postRepairRoadTestObsrvtn, String postRepairRoadTestStats, String preRepairRoadTestDoneBy, String preRepairRoadTestObsrvtn, String preRepairRoadTestStatus, String srlNo) {
        this.postRepairRoadTestDoneBy = postRepairRoadTestDoneBy;
        this.postRepairRoadTestObsrvtn = postRepairRoadTestObsrvtn;
        this.postRepairRoadTestStats = postRepairRoadTestStats;
        this.preRepairRoadTestDoneBy = preRepairRoadTestDoneBy;
        this.preRepairRoadTestObsrvtn = preRepairRoadTestObsrvtn;
        this.preRepairRoadTestStatus = preRepairRoadTestStatus;
        this.srlNo = srlNo;
    }

    public String getPostRepairRoadTestDoneBy() {
        return postRepairRoadTestDoneBy;
    }

    public String getPostRepairRoadTestObsrvtn() {
        return postRepairRoadTestObsrvtn;
    }

    public String getPostRepairRoadTestStats() {
        return postRepairRoadTestStats;
    }

    public String getPreRepairRoadTestDoneBy() {
        return preRepairRoadTestDoneBy;
    }

    public String getPreRepairRoadTestObsrvtn() {
        return preRepairRoadTestObsrvtn;
    }

    public String getPreRepairRoadTestStatus() {
        return preRepairRoadTestStatus;
    }

    public String getSrlNo() {
        return srlNo;
    }

    public void setPostRepairRoadTestDoneBy(String postRepairRoadTestDoneBy) {
        this.postRepairRoadTestDoneBy = postRepairRoadTestDoneBy;
    }

    public void setPostRepairRoadTestObsrvtn(String postRepairRoadTestObsrvtn) {
        this.postRepairRoadTestObsrvtn = postRepairRoadTestObsrvtn;
    }

    public void setPostRepairRoadTestStats(String postRepairRoadTestStats) {
        this.postRepairRoadTestStats = postRepairRoadTestStats;
    }

    public void setPreRepairRoadTestDoneBy(String preRepairRoadTestDoneBy) {
        this.preRepairRoadTestDoneBy = preRepairRoadTestDoneBy;
    }

    public void setPreRepairRoadTestObsrvtn(String preRepairRoadTestObsrvtn) {
        this.preRepairRoadTestObsrvtn = preRepairRoadTestObsrvtn;
    }

    public void setPreRepairRoadTestStatus(String preRepairRoadTestStatus) {
        this.preRepairRoadTestStatus = preRepairRoadTestStatus;
    }

    public void setSrlNo(String srlNo) {
        this.srlNo = srlNo;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the text null, so a record with no serial number prints
        // srlNo='null', which looks the same as a serial that is literally that text.
        return "RoadTestDetailsResponse{" +
                "postRepairRoadTestDoneBy='" + postRepairRoadTestDoneBy + '\'' +
                ", postRepairRoadTestObsrvtn='" + postRepairRoadTestObsrvtn + '\'' +
                ", postRepairRoadTestStats='" + postRepairRoadTestStats + '\'' +
                ", preRepairRoadTestDoneBy='" + preRepairRoadTestDoneBy + '\'' +
                ", preRepairRoadTestObsrvtn='" + preRepairRoadTestObsrvtn + '\'' +
                ", preRepairRoadTestStatus='" + preRepairRoadTestStatus + '\'' +
                ", srlNo='" + srlNo + '\'' +
                '}';
    }
}
