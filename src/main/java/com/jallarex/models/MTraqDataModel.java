/*
 * Holds one road-test record decoded by Gson. It groups the vehicle, location, QC, tablet device
 * and employee details with start and stop readings and with free-form verbatims and observations.
 * There are getters only, so fields are written by Gson's reflective decoding and then read
 * through the getters. DraftModel carries an instance as its nested MTraqData value, and toString
 * prints every field, with the lists rendered by their own toString.
 */
package com.jallarex.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MTraqDataModel {

    @SerializedName("Chassis_No")
    private String chassisNo;

    @SerializedName("Reg_No")
    private String regNo;

    @SerializedName("PARNT_GROP")
    private String parentGroup;

    @SerializedName("LOCTN_CD")
    private String locationCode;

    @SerializedName("QC_Name")
    private String qcName;

    @SerializedName("QC_MILE_ID")
    private String qcMileId;

    @SerializedName("QC_Mobile_Number")
    private String qcMobileNumber;

    @SerializedName("Road_Test_Type")
    private String roadTestType;

    @SerializedName("Tab_Device_ID")
    private String tabDeviceId;

    @SerializedName("Tab_Device_Token")
    private String tabDeviceToken;

    @SerializedName("PreRoadTest_Status")
    private String preRoadTestStatus;

    /**
     * Start and stop dates and times are separate raw strings, so combining or comparing them
     * needs parsing outside this class.
     */
    @SerializedName("Start_Date")
    private String startDate;

    @SerializedName("Start_Time")
    private String startTime;

    /**
     * Kilometre readings are doubles that default to 0.0 when absent. Start and stop are stored
     * apart and no distance is derived here, so a test with only a start reading shows
     * qcStopKms=0.0.
     */
    @SerializedName("QC_Start_Kms")
    private double qcStartKms;

    /**
     * Typed List<Object>, so each entry is decoded generically: a JSON string stays a String, an
     * object becomes a map and a number becomes a Double.
     */
    @SerializedName("Verbatims")
    private List<Object> verbatims;

    /**
     * Stored as an int, so a missing PRE_RO_NUMBR reads as 0, and a fractional JSON number fails
     * to decode into it.
     */
    @SerializedName("PRE_RO_NUMBR")
    private int preRoNumber;

    /**
     * Entries are read as strings. A missing key leaves the list null rather than empty, so
     * callers must check it before iterating.
     */
    @SerializedName("New_Observations")
    private List<String> newObservations;

    @SerializedName("Stop_Date")
    private String stopDate;

    @SerializedName("Stop_Time")
    private String stopTime;

    @SerializedName("QC_Stop_Kms")
    private double qcStopKms;

    @SerializedName("Accompained_by")
    private String accompaniedBy;

    @SerializedName("Accompained_id")
    private String accompaniedId;

    @SerializedName("Emp_ID")
    private String empId;

    @SerializedName("Emp_Name")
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

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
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
