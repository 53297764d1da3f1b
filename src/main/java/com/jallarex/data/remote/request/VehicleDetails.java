package com.jallarex.data.remote.request;

@SuppressWarnings("unused")
public class VehicleDetails {

    @pc.c_2("RegNo")
    private String regNo;

    @pc.c_2("LocationCode")
    private String locationCode;

    @pc.c_2("ParentCode")
    private String parentCode;

    @pc.c_2("RegNoImageName")
    private String regNoImageName;

    /**
     * status is a plain int with no range check, so any value, including zero or a negative, is
     * stored.
     */
    @pc.c_2("Status")
    private int status;

    @pc.c_2("MileId")
    private String mileId;

    @pc.c_2("IsActive")
    private boolean isActive;

    @pc.c_2("UpdatedBy")
    private String updatedBy;

    @pc.c_2("Rescan")
    private boolean rescan;

    @pc.c_2("IsManual")
    private boolean isManual;

    /**
     * The three booleans follow each other in the signature, so reordering rescan and isManual
     * still compiles.
     */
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
     * With this constructor every String field stays null, status stays 0, and all three booleans
     * stay false.
     */
    public VehicleDetails() {}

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
