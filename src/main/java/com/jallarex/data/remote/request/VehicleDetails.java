/*
 * JSON body describing a vehicle by regNo, location and parent codes, image name, a numeric
 * status, mileId and updatedBy, plus the flags isActive, rescan and isManual. Unlike the other
 * request classes here, it mixes int and boolean fields with Strings.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class VehicleDetails {

    @SerializedName("RegNo")
    private String regNo;

    @SerializedName("LocationCode")
    private String locationCode;

    @SerializedName("ParentCode")
    private String parentCode;

    @SerializedName("RegNoImageName")
    private String regNoImageName;

    /**
     * status, isActive, rescan and isManual are primitives, so they are never null and are always
     * written; an instance from the no-arg constructor sends status 0 and all three flags as
     * false.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("MileId")
    private String mileId;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("UpdatedBy")
    private String updatedBy;

    @SerializedName("Rescan")
    private boolean rescan;

    @SerializedName("IsManual")
    private boolean isManual;

    public VehicleDetails(String regNo,
    String locationCode,
    String parentCode,
    String regNoImageName,
    int status,
    String mileId,
    boolean isActive,
    String updatedBy,
    boolean rescan,
    boolean isManual) {
        this.regNo = regNo;
        this.locationCode = locationCode;
        this.parentCode = parentCode;
        this.regNoImageName = regNoImageName;
        this.status = status;
        this.mileId = mileId;
        this.isActive = isActive;
        this.updatedBy = updatedBy;
        this.rescan = rescan;
        this.isManual=isManual;
    }

    /**
     * Leaves every String field null and every primitive at its default, so under Gson's default
     * settings only the four primitive keys are written.
     */
    public VehicleDetails() {}

    /**
     * The text covers every field except isManual.
     */
    @Override
    public String toString() {
        return "VehicleDetails{" +
                "regNo='" + regNo + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", regNoImageName='" + regNoImageName + '\'' +
                ", status=" + status +
                ", mileId='" + mileId + '\'' +
                ", isActive=" + isActive +
                ", updatedBy='" + updatedBy + '\'' +
                ", rescan=" + rescan +
                '}';
    }
}
