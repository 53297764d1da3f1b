/*
 * Holds a vehicle specification: names and codes for brand, model, body, colour, trim, series and
 * type, plus numeric sizes, engine figures and remark fields. Every String field starts as "" and
 * every number as 0, so a fresh object returns empty text rather than null. Several accessors
 * reuse existing fields instead of adding storage. These are the variant code with variantName,
 * the model code with serialNo, and the verbatim code, complaint code and description with
 * seriesCode, familyCode and typeCode. Likewise the row id and both version setters use versionNo,
 * and getChassisNo uses fuelName. Writing through either name replaces what the other returns.
 */
package app.customer;

import java.util.ArrayList;

import app.booking.ServiceRecord;
import app.labour.CloseVerbatimAddLabour;

/**
 * Vehicle specification data.
 */
public class VehicleInfo {

    /**
     * Read by getVersion and getRowId and written by both setVersion and setVersionNo, so
     * setVersionNo(7) makes getRowId return 7.
     */
    private int versionNo = 0;

    /**
     * Also the value getChassisNo returns. There is no separate chassis field, so setFuelName("X")
     * makes getChassisNo return "X".
     */
    private String fuelName = "";

    private int valueCount = 0;

    private String axleName = "";

    private String brandCode = "";

    private String modelName = "";

    private String bodyName = "";

    private String colorName = "";

    private String colorCode = "";

    private int wheelBase = 0;

    private String trimName = "";

    /**
     * Written by both setVariantName and setVariantCode and read by both getVariantName and
     * getVariantCode, so the variant name and the variant code are one value.
     */
    private String variantName = "";

    private int yearCount = 0;

    /**
     * Shared with getModelCode and setModelCode, so setModelCode("M1") makes getSerialNo return
     * "M1".
     */
    private String serialNo = "";

    private String brandName = "";

    private String plateNo = "";

    private int seatTotal = 0;

    private int rowCount = 0;

    /**
     * Power, engine capacity and torque are floats that start at 0.0F, so an unset figure reads as
     * zero rather than as missing.
     */
    private float power = 0.0F;

    private String typeName = "";

    private String gearName = "";

    private int doorTotal = 0;

    private int maxSeats = 0;

    private float engineCapacity = 0.0F;

    private float torque = 0.0F;

    private int minSeats = 0;

    private String brandLabel = "";

    private String seriesName = "";

    private String engineName = "";

    /**
     * Also backs getVerbatimCode and setVerbatimCode.
     */
    private String seriesCode = "";

    private int monthCount = 0;


    /**
     * Also backs getVerbatimComplainCode and setVerbatimComplainCode; either setter replaces the
     * value stored by the other.
     */
    private String familyCode = "";

    private int fuelCode = 0;

    /**
     * Also backs getVerbatimDescName and setVerbatimDescName; a description written there replaces
     * the type code.
     */
    private String typeCode = "";

    private String bodyCode = "";

    /**
     * Starts null rather than empty, unlike the text fields.
     */
    private ArrayList<ServiceRecord> serviceRecords = null;

    private ArrayList<CloseVerbatimAddLabour> labours = null;

    /**
     * The three remark fields are independent text values, each starting empty.
     */
    private String remarkText = "";
    private String remarkCode = "";
    private String remarkNote = "";

    public int getMonthCount() {
        return monthCount;
    }

    public int getVersion() {
        // Returns versionNo, the same value getRowId returns.
        return versionNo;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVariantName() {
        return variantName;
    }

    public int getYearCount() {
        return yearCount;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getColorName() {
        return colorName;
    }

    public String getBodyName() {
        return bodyName;
    }

    public int getSeatTotal() {
        return seatTotal;
    }

    public int getDoorTotal() {
        return doorTotal;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public void setEngineCapacity(float engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setTorque(float torque) {
        this.torque = torque;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setMinSeats(int minSeats) {
        this.minSeats = minSeats;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    public void setRemarkCode(String remarkCode) {
        this.remarkCode = remarkCode;
    }

    public void setRemarkNote(String remarkNote) {
        this.remarkNote = remarkNote;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getEngineName() {
        return engineName;
    }

    public void setAxleName(String axleName) {
        this.axleName = axleName;
    }

    public float getEngineCapacity() {
        return engineCapacity;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getGearName() {
        return gearName;
    }

    public void setWheelBase(int wheelBase) {
        this.wheelBase = wheelBase;
    }

    public float getPower() {
        return power;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setBodyCode(String bodyCode) {
        this.bodyCode = bodyCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setFuelCode(int fuelCode) {
        this.fuelCode = fuelCode;
    }

    public String getRemarkText() {
        return remarkText;
    }

    // The complaint's status name under another name: the edit database and the estimate read it
    // as getVariantName.
    public void setVariantCode(String variantCode) {
        // After setVariantName("Sedan") and then setVariantCode("V2"), getVariantName returns
        // "V2", because both setters write variantName.
        this.variantName = variantCode;
    }

    public String getRemarkCode() {
        return remarkCode;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public String getRemarkNote() {
        return remarkNote;
    }

    public void setVersion(int versionNo) {
        // One of two setters for versionNo; setVersion and setVersionNo have the same effect.
        this.versionNo = versionNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAxleName() {
        return axleName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setYearCount(int yearCount) {
        this.yearCount = yearCount;
    }

    public int getWheelBase() {
        return wheelBase;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTrimName() {
        return trimName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public void setSeatTotal(int seatTotal) {
        this.seatTotal = seatTotal;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setDoorTotal(int doorTotal) {
        this.doorTotal = doorTotal;
    }

    public String getBodyCode() {
        return bodyCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getFuelCode() {
        return fuelCode;
    }

    public String getVariantCode() {
        // Returns variantName, so it gives whatever setVariantName or setVariantCode stored last.
        return variantName;
    }

    /**
     * Declared after the methods but ordinary fields, starting at "" or 0 like the rest.
     */
    private String familyName = "";
    private int rowTotal = 0;
    private String extraNote = "";
    private String menuCodeCategory = "";
    private String menuType = "";
    private int sourceIndex = 0;
    private String verbatimGroupName = "";

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getRowTotal() {
        return rowTotal;
    }

    public void setRowTotal(int rowTotal) {
        this.rowTotal = rowTotal;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getMenuCodeCategory() {
        return menuCodeCategory;
    }

    public void setMenuCodeCategory(String menuCodeCategory) {
        this.menuCodeCategory = menuCodeCategory;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /** The complaint's status code (the edit database and the estimate read it as getSerialNo). */
    public String getModelCode() {
        // Returns serialNo unchanged, so it always equals getSerialNo.
        return serialNo;
    }

    public void setModelCode(String modelCode) {
        // Replaces serialNo, so any serial number set earlier is lost.
        this.serialNo = modelCode;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    /** The complaint's group code (the edit database's group: getSeriesCode). */
    public String getVerbatimCode() {
        // Returns seriesCode, so it always equals getSeriesCode.
        return seriesCode;
    }

    public void setVerbatimCode(String verbatimCode) {
        // Writes seriesCode, overwriting whatever setSeriesCode stored.
        this.seriesCode = verbatimCode;
    }

    /** The complaint's code (the edit database's code: getFamilyCode). */
    public String getVerbatimComplainCode() {
        // Returns familyCode, the same value getFamilyCode gives.
        return familyCode;
    }

    public void setVerbatimComplainCode(String verbatimComplainCode) {
        // Writes familyCode, replacing any value stored by setFamilyCode.
        this.familyCode = verbatimComplainCode;
    }

    /** The complaint's description (the edit database's code description: getTypeCode). */
    public String getVerbatimDescName() {
        // Returns typeCode, identical to getTypeCode.
        return typeCode;
    }

    public void setVerbatimDescName(String verbatimDescName) {
        // Writes typeCode, so setTypeCode("T") followed by setVerbatimDescName("D") leaves
        // getTypeCode returning "D".
        this.typeCode = verbatimDescName;
    }

    /**
     * Unlike the other verbatim accessors, this pair has its own field, which it shares with
     * nothing else.
     */
    public String getVerbatimGroupName() {
        return verbatimGroupName;
    }

    public void setVerbatimGroupName(String verbatimGroupName) {
        this.verbatimGroupName = verbatimGroupName;
    }

    public float getTorque() {
        return torque;
    }

    public int getMinSeats() {
        return minSeats;
    }

    public void setVersionNo(int versionNo) {
        // Same effect as setVersion; both assign versionNo.
        this.versionNo = versionNo;
    }

    public int getRowId() {
        // Returns versionNo, so after setVersion(4) this returns 4.
        return versionNo;
    }

    public String getChassisNo() {
        // Returns fuelName. There is no setter under this name, so the value comes from
        // setFuelName.
        return fuelName;
    }
}
