package com.jallarex.models;

import java.util.List;

import pc.c_2;

/**
 * Read-only holder with getters only. The numeric fields are primitives and read 0 or 0.0 when
 * unset.
 */
public class MTraqDataModel {

    @c_2("Chassis_No")
    private String chassisNo;

    @c_2("Reg_No")
    private String regNo;

    @c_2("PARNT_GROP")
    private String parentGroup;

    @c_2("LOCTN_CD")
    private String locationCode;

    @c_2("QC_Name")
    private String qcName;

    @c_2("QC_MILE_ID")
    private String qcMileId;

    @c_2("QC_Mobile_Number")
    private String qcMobileNumber;

    @c_2("Road_Test_Type")
    private String roadTestType;

    @c_2("Tab_Device_ID")
    private String tabDeviceId;

    @c_2("Tab_Device_Token")
    private String tabDeviceToken;

    @c_2("PreRoadTest_Status")
    private String preRoadTestStatus;

    /**
     * Start and stop dates and times are separate strings, kept unparsed.
     */
    @c_2("Start_Date")
    private String startDate;

    @c_2("Start_Time")
    private String startTime;

    /**
     * Start and stop readings are stored apart, and no distance is derived here. If a caller
     * subtracts, a stop of 1250.5 and a start of 1240.0 give 10.5. An unset stop of 0.0 gives a
     * negative result.
     */
    @c_2("QC_Start_Kms")
    private double qcStartKms;

    /**
     * Elements are typed Object, so each may be of any type; check before casting.
     */
    @c_2("Verbatims")
    private List<Object> verbatims;

    /**
     * An int, so an absent number reads as 0.
     */
    @c_2("PRE_RO_NUMBR")
    private int preRoNumber;

    /**
     * Null when unset. The getter returns the stored list itself, so changes through it alter this
     * object.
     */
    @c_2("New_Observations")
    private List<String> newObservations;

    @c_2("Stop_Date")
    private String stopDate;

    @c_2("Stop_Time")
    private String stopTime;

    @c_2("QC_Stop_Kms")
    private double qcStopKms;

    /**
     * These annotation strings match the ones on the same fields in DraftModel.
     */
    @c_2("Accompained_by")
    private String accompaniedBy;

    @c_2("Accompained_id")
    private String accompaniedId;

    @c_2("Emp_ID")
    private String empId;

    @c_2("Emp_Name")
    private String empName;

    //Getters methods
    public String getAccompaniedBy() {
        return accompaniedBy;
    }

    public String getAccompaniedId() {
        return accompaniedId;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public List<String> getNewObservations() {
        return newObservations;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public int getPreRoNumber() {
        return preRoNumber;
    }

    public String getPreRoadTestStatus() {
        return preRoadTestStatus;
    }

    public String getQcMileId() {
        return qcMileId;
    }

    public String getQcMobileNumber() {
        return qcMobileNumber;
    }

    public String getQcName() {
        return qcName;
    }

    public double getQcStartKms() {
        return qcStartKms;
    }

    public double getQcStopKms() {
        return qcStopKms;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRoadTestType() {
        return roadTestType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopDate() {
        return stopDate;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTabDeviceId() {
        return tabDeviceId;
    }

    public String getTabDeviceToken() {
        return tabDeviceToken;
    }

    public List<Object> getVerbatims() {
        return verbatims;
    }

    //Override toString()
    @Override
    public String toString() {
        // Lists print through their own toString, and null fields print as null.
        return "MTraqDataModel{" +
                "chassisNo='" + chassisNo + '\'' +
                ", regNo='" + regNo + '\'' +
                ", parentGroup='" + parentGroup + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", qcName='" + qcName + '\'' +
                ", qcMileId='" + qcMileId + '\'' +
                ", qcMobileNumber='" + qcMobileNumber + '\'' +
                ", roadTestType='" + roadTestType + '\'' +
                ", tabDeviceId='" + tabDeviceId + '\'' +
                ", tabDeviceToken='" + tabDeviceToken + '\'' +
                ", preRoadTestStatus='" + preRoadTestStatus + '\'' +
                ", startDate='" + startDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", qcStartKms=" + qcStartKms +
                ", verbatims=" + verbatims +
                ", preRoNumber=" + preRoNumber +
                ", newObservations=" + newObservations +
                ", stopDate='" + stopDate + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", qcStopKms=" + qcStopKms +
                ", accompaniedBy='" + accompaniedBy + '\'' +
                ", accompaniedId='" + accompaniedId + '\'' +
                ", empId='" + empId + '\'' +
                ", empName='" + empName + '\'' +
                '}';
    }
}
