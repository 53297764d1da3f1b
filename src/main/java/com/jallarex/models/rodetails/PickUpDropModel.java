/*
 * Holds the pickup and drop details of one record as Strings, filled either by Gson from the JSON
 * keys in each @SerializedName or by the all-fields constructor. Dates, time windows, charges and
 * statuses are kept as raw text. Nothing here parses them, compares a from-time with its to-time,
 * or checks that a drop follows its pickup. Getters and setters read and replace single fields,
 * and toString prints all of them.
 */
package com.jallarex.models.rodetails;

import com.google.gson.annotations.SerializedName;

/**
 * The class has only the 18-argument constructor and no no-argument one. By default Gson then
 * allocates instances without running any constructor, so fields absent from the JSON end up null.
 */
public class PickUpDropModel {

    @SerializedName("dropBy")
    private String dropBy;
    @SerializedName("dropCharges")
    private String dropCharges;
    @SerializedName("dropDate")
    private String dropDate;
    @SerializedName("dropDrvStatus")
    private String dropDrvStatus;
    @SerializedName("dropFromTime")
    private String dropFromTime;
    @SerializedName("dropLocation")
    private String dropLocation;
    @SerializedName("dropRemarks")
    private String dropRemarks;
    @SerializedName("dropToTime")
    private String dropToTime;
    @SerializedName("dropType")
    private String dropType;
    /**
     * drvStatus and dropDrvStatus are separate fields with separate keys, and updating one never
     * touches the other.
     */
    @SerializedName("drvStatus")
    private String drvStatus;
    @SerializedName("pickUpRmrks")
    private String pickUpRmrks;
    @SerializedName("pickUpType")
    private String pickUpType;
    /**
     * The key is pickUpcharges with a lower-case c, unlike dropCharges. Gson matches it exactly,
     * so a payload sending pickUpCharges leaves this field null.
     */
    @SerializedName("pickUpcharges")
    private String pickUpcharges;
    @SerializedName("pickedBy")
    private String pickedBy;
    /**
     * pickupDate, pickupFromTime and pickupToTime are kept as separate strings in whatever format
     * the sender used, and no combined date-time is built from them.
     */
    @SerializedName("pickupDate")
    private String pickupDate;
    @SerializedName("pickupFromTime")
    private String pickupFromTime;
    @SerializedName("pickupToTime")
    private String pickupToTime;
    @SerializedName("pickupLocation")
    private String pickupLocation;

    /**
     * Takes all 18 values by position, every one a String, so swapped arguments compile without
     * error. The nine drop fields come first, then drvStatus tenth, pickUpRmrks eleventh, and
     * pickupLocation eighteenth and last. Nulls are stored as given.
     */
    public PickUpDropModel(String dropBy, String dropCharges, String dropDate, String dropDrvStatus, String dropFromTime, String dropLocation, String dropRemarks, String dropToTime, String dropType, String drvStatus, String pickUpRmrks, String pickUpType, String pickUpcharges, String pickedBy, String pickupDate, String pickupFromTime, String pickupToTime, String pickupLocation) {
        this.dropBy = dropBy;
        this.dropCharges = dropCharges;
        this.dropDate = dropDate;
        this.dropDrvStatus = dropDrvStatus;
        this.dropFromTime = dropFromTime;
        this.dropLocation = dropLocation;
        this.dropRemarks = dropRemarks;
        this.dropToTime = dropToTime;
        this.dropType = dropType;
        this.drvStatus = drvStatus;
        this.pickUpRmrks = pickUpRmrks;
        this.pickUpType = pickUpType;
        this.pickUpcharges = pickUpcharges;
        this.pickedBy = pickedBy;
        this.pickupDate = pickupDate;
        this.pickupFromTime = pickupFromTime;
        this.pickupToTime = pickupToTime;
        this.pickupLocation = pickupLocation;
    }

    public String getDropBy() {
        return dropBy;
    }

    public String getDropCharges() {
        return dropCharges;
    }

    public String getDropDate() {
        return dropDate;
    }

    public String getDropDrvStatus() {
        return dropDrvStatus;
    }

    public String getDropFromTime() {
        return dropFromTime;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public String getDropRemarks() {
        return dropRemarks;
    }

    public String getDropToTime() {
        return dropToTime;
    }

    public String getDropType() {
        return dropType;
    }

    public String getDrvStatus() {
        return drvStatus;
    }

    public String getPickUpRmrks() {
        return pickUpRmrks;
    }

    public String getPickUpType() {
        return pickUpType;
    }

    public String getPickUpcharges() {
        return pickUpcharges;
    }

    public String getPickedBy() {
        return pickedBy;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupFromTime() {
        return pickupFromTime;
    }

    /**
     * Getters here run in alphabetical order, so pickupLocation comes before pickupToTime. The
     * constructor takes pickupToTime seventeenth and pickupLocation last, so follow the
     * constructor signature, not this listing, when building an instance.
     */
    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getPickupToTime() {
        return pickupToTime;
    }

    public void setDropBy(String dropBy) {
        this.dropBy = dropBy;
    }

    public void setDropCharges(String dropCharges) {
        this.dropCharges = dropCharges;
    }

    public void setDropDate(String dropDate) {
        this.dropDate = dropDate;
    }

    public void setDropDrvStatus(String dropDrvStatus) {
        this.dropDrvStatus = dropDrvStatus;
    }

    public void setDropFromTime(String dropFromTime) {
        this.dropFromTime = dropFromTime;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public void setDropRemarks(String dropRemarks) {
        this.dropRemarks = dropRemarks;
    }

    public void setDropToTime(String dropToTime) {
        this.dropToTime = dropToTime;
    }

    public void setDropType(String dropType) {
        this.dropType = dropType;
    }

    public void setDrvStatus(String drvStatus) {
        this.drvStatus = drvStatus;
    }

    public void setPickUpRmrks(String pickUpRmrks) {
        this.pickUpRmrks = pickUpRmrks;
    }

    public void setPickUpType(String pickUpType) {
        this.pickUpType = pickUpType;
    }

    public void setPickUpcharges(String pickUpcharges) {
        this.pickUpcharges = pickUpcharges;
    }

    public void setPickedBy(String pickedBy) {
        this.pickedBy = pickedBy;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPickupFromTime(String pickupFromTime) {
        this.pickupFromTime = pickupFromTime;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setPickupToTime(String pickupToTime) {
        this.pickupToTime = pickupToTime;
    }

    @Override
    public String toString() {
        // Every field is wrapped in single quotes, so a null prints as 'null' and looks the same
        // as the four-letter string null. For example, dropBy unset prints dropBy='null'.
        return "PickUpDropModel{" +
                "dropBy='" + dropBy + '\'' +
                ", dropCharges='" + dropCharges + '\'' +
                ", dropDate='" + dropDate + '\'' +
                ", dropDrvStatus='" + dropDrvStatus + '\'' +
                ", dropFromTime='" + dropFromTime + '\'' +
                ", dropLocation='" + dropLocation + '\'' +
                ", dropRemarks='" + dropRemarks + '\'' +
                ", dropToTime='" + dropToTime + '\'' +
                ", dropType='" + dropType + '\'' +
                ", drvStatus='" + drvStatus + '\'' +
                ", pickUpRmrks='" + pickUpRmrks + '\'' +
                ", pickUpType='" + pickUpType + '\'' +
                ", pickUpcharges='" + pickUpcharges + '\'' +
                ", pickedBy='" + pickedBy + '\'' +
                ", pickupDate='" + pickupDate + '\'' +
                ", pickupFromTime='" + pickupFromTime + '\'' +
                ", pickupToTime='" + pickupToTime + '\'' +
                ", pickupLocation='" + pickupLocation + '\'' +
                '}';
    }
}
