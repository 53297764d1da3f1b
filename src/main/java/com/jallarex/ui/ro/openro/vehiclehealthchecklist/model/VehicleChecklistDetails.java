/*
 * Request body for saving a vehicle's health checklist: identifiers such as registration, chassis,
 * repair order, location and parent code, item fields named for fog lamps, floor mats, speakers
 * and the like, the checked exterior and interior ids with their sub-menu ids as strings, and a
 * list of per-check notes. Gson writes each field under its annotated key, so keys spelled as
 * "Discription", "inventryCheck", "Standerd..." and "ParntCode" must stay as they are. Several
 * setters come in pairs that write one field, so the later call overwrites the earlier. Integer
 * and Boolean wrappers stay null when unset rather than 0 or false.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleChecklistDetails {
    @SerializedName("Reg_No")
    private String regNo;

    @SerializedName("LoctnCd")
    private String locationCode;

    @SerializedName("Foglamp")
    private Integer foglamp;

    @SerializedName("Discription")
    private String discription;

    /**
     * Because the wrapper stays null until set, an unset level differs from 0; Gson by default
     * leaves null fields out of its output.
     */
    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setROId(Integer rOId) {
        this.rOId = rOId;
    }

    /**
     * getReferenceId returns this same field.
     */
    public Integer getROId() {
        return rOId;
    }

    @SerializedName("FuelLevel")
    private Integer fuelLevel;

    @SerializedName("FloorMat")
    private Integer floorMat;

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * PC_ID is a separate Integer from ROId and has no getter.
     */
    @SerializedName("PC_ID")
    private Integer pcId;

    @SerializedName("inventryCheck")
    private String inventryCheck;

    /**
     * Horns, SideMirror and Upholstery are String fields, unlike the Integer item fields around
     * them.
     */
    @SerializedName("Horns")
    private String horns;

    /**
     * Holds checked exterior ids as one string; setSecondaryPrecheckedIds writes the same field.
     */
    @SerializedName("StanderdCarExterior")
    private String standerdCarExterior;

    @SerializedName("CD_DVD")
    private Integer cdDvd;

    /**
     * Also written by setSubPrecheckedIds.
     */
    @SerializedName("StanderdCarinteriorSubMenus")
    private String standerdCarinteriorSubMenus;

    @SerializedName("ROId")
    private Integer rOId;

    @SerializedName("SideMirror")
    private String sideMirror;

    @SerializedName("accessories")
    private String accessories;

    @SerializedName("Doll_Idol")
    private Integer dollIdol;

    @SerializedName("mud_flap")
    private Integer mudFlap;

    /**
     * Also written by setPrecheckedIds.
     */
    @SerializedName("StanderdCarinterior")
    private String standerdCarinterior;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("Upholstery")
    private String upholstery;

    /**
     * Each element is written with PreCheckRequest's own keys; setPreCheckRequests replaces this
     * same list.
     */
    @SerializedName("additionalNotes")
    private List<PreCheckRequest> additionalNotes;

    @SerializedName("speaker")
    private Integer speaker;

    @SerializedName("accessoriestext")
    private String accessoriestext;

    /**
     * Also written by setSecondarySubPrecheckedIds.
     */
    @SerializedName("StanderdCarExteriorSubMenus")
    private String standerdCarExteriorSubMenus;

    @SerializedName("wheel_cap")
    private Integer wheelCap;
    @SerializedName("wiper_blade")
    private Integer wiperBlade;

    @SerializedName("NonGenuineAccType")
    private Boolean nonGenuineAccType;

    /**
     * setCompanyCode writes this same field, so a company code is sent under "ParntCode".
     */
    @SerializedName("ParntCode")
    private String parentCode;

    public void setUpholstery(String upholstery) {
        this.upholstery = upholstery;
    }

    public void setWheelCap(Integer wheelCap) {
        this.wheelCap = wheelCap;
    }

    public void setWiperBlade(Integer wiperBlade) {
        this.wiperBlade = wiperBlade;
    }

    public void setAccessories(String accessories) {
        this.accessories = accessories;
    }

    public void setAccessoriestext(String accessoriestext) {
        this.accessoriestext = accessoriestext;
    }

    public void setAdditionalNotes(List<PreCheckRequest> additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public void setCdDvd(Integer cdDvd) {
        this.cdDvd = cdDvd;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setDollIdol(Integer dollIdol) {
        this.dollIdol = dollIdol;
    }

    public void setFloorMat(Integer floorMat) {
        this.floorMat = floorMat;
    }

    public void setFoglamp(Integer foglamp) {
        this.foglamp = foglamp;
    }

    public void setHorns(String horns) {
        this.horns = horns;
    }

    public void setInventryCheck(String inventryCheck) {
        this.inventryCheck = inventryCheck;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setMudFlap(Integer mudFlap) {
        this.mudFlap = mudFlap;
    }

    public void setNonGenuineAccType(Boolean nonGenuineAccType) {
        this.nonGenuineAccType = nonGenuineAccType;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setPcId(Integer pcId) {
        this.pcId = pcId;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setSideMirror(String sideMirror) {
        this.sideMirror = sideMirror;
    }

    public void setSpeaker(Integer speaker) {
        this.speaker = speaker;
    }

    public void setStanderdCarExterior(String standerdCarExterior) {
        this.standerdCarExterior = standerdCarExterior;
    }

    public void setStanderdCarExteriorSubMenus(String standerdCarExteriorSubMenus) {
        this.standerdCarExteriorSubMenus = standerdCarExteriorSubMenus;
    }

    public void setStanderdCarinterior(String standerdCarinterior) {
        this.standerdCarinterior = standerdCarinterior;
    }

    public void setStanderdCarinteriorSubMenus(String standerdCarinteriorSubMenus) {
        this.standerdCarinteriorSubMenus = standerdCarinteriorSubMenus;
    }

    /**
     * These four fields carry no SerializedName, so Gson's default naming writes them under their
     * Java names; none has a getter.
     */
    private Integer status;
    private String remarks;
    private String advisorComments;
    private String notes;

    /**
     * Alias of setROId on the same field.
     */
    public void setRepairOrderId(Integer repairOrderId) {
        this.rOId = repairOrderId;
    }

    public Integer getReferenceId() {
        return rOId;
    }

    /**
     * Despite the neutral name, these ids go to "StanderdCarinterior"; the secondary variants
     * below target the exterior keys.
     */
    public void setPrecheckedIds(String precheckedIds) {
        this.standerdCarinterior = precheckedIds;
    }

    public void setSubPrecheckedIds(String subPrecheckedIds) {
        this.standerdCarinteriorSubMenus = subPrecheckedIds;
    }

    public void setSecondaryPrecheckedIds(String secondaryPrecheckedIds) {
        this.standerdCarExterior = secondaryPrecheckedIds;
    }

    public void setSecondarySubPrecheckedIds(String secondarySubPrecheckedIds) {
        this.standerdCarExteriorSubMenus = secondarySubPrecheckedIds;
    }

    public void setPreCheckRequests(List<PreCheckRequest> preCheckRequests) {
        this.additionalNotes = preCheckRequests;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAdvisorComments(String advisorComments) {
        this.advisorComments = advisorComments;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCompanyCode(String companyCode) {
        this.parentCode = companyCode;
    }
}
