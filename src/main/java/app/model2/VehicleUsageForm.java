/*
 * Request body for saving range usage answers. It combines the record identifiers also used by
 * VehicleRecordForm (appointment id, RO id, registration, chassis, creator, category id, dataForm)
 * with the usage fields of VehicleUsageDetails, under the same JSON keys. A caller can copy each
 * getter of VehicleUsageDetails into the matching setter here. There are no getters: Gson reads
 * the fields directly when serializing.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class VehicleUsageForm {

    /**
     * A primitive, so the JSON carries "ACUsage": false even when setACUsage was never called.
     */
    @SerializedName("ACUsage")
    private boolean aCUsage;

    @SerializedName("ACUsageTemp")
    private String aCUsageTemp;

    @SerializedName("APNTMNT_ID")
    private String aPNTMNTID;

    @SerializedName("AvgEfficiency")
    private String avgEfficiency;

    @SerializedName("AvgSpeed")
    private String avgSpeed;

    @SerializedName("CalculationShared")
    private String calculationShared;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("Luggage")
    private String luggage;

    @SerializedName("Mode")
    private String mode;

    @SerializedName("NoOfOccup")
    private String noOfOccup;

    /**
     * Unset, qCategoryId and roId serialize as 0 rather than being left out, unlike unset String
     * fields, which Gson omits by default.
     */
    @SerializedName("QCategoryId")
    private int qCategoryId;

    /**
     * Passed through as text with no parsing or validation, so whatever string the caller sets is
     * sent exactly.
     */
    @SerializedName("RangeCustomerGot")
    private String rangeCustomerGot;

    @SerializedName("Reg_No")
    private String regNo;

    @SerializedName("ResetCarriedOut")
    private String resetCarriedOut;

    @SerializedName("RoId")
    private int roId;

    @SerializedName("SinglePedalDriveUsage")
    private String singlePedalDriveUsage;

    @SerializedName("TerrainConditions")
    private String terrainConditions;

    @SerializedName("VehicleDrivenIn")
    private String vehicleDrivenIn;

    /**
     * Lower-case "dataForm", unlike the other keys, and identical to the key in VehicleRecordForm.
     * The annotation string must match exactly for the receiver to see it.
     */
    @SerializedName("dataForm")
    private String dataForm;

    /**
     * The parameter names are capitalized, so the this prefix is what directs the value into the
     * lower-case field.
     */
    public void setACUsage(boolean ACUsage) {
        this.aCUsage = ACUsage;
    }

    public void setACUsageTemp(String ACUsageTemp) {
        this.aCUsageTemp = ACUsageTemp;
    }

    public void setAPNTMNTID(String APNTMNTID) {
        this.aPNTMNTID = APNTMNTID;
    }

    public void setAvgEfficiency(String avgEfficiency) {
        this.avgEfficiency = avgEfficiency;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setCalculationShared(String calculationShared) {
        this.calculationShared = calculationShared;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDataForm(String dataForm) {
        this.dataForm = dataForm;
    }

    public void setLuggage(String luggage) {
        this.luggage = luggage;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNoOfOccup(String noOfOccup) {
        this.noOfOccup = noOfOccup;
    }

    public void setQCategoryId(int qCategoryId) {
        this.qCategoryId = qCategoryId;
    }

    public void setRangeCustomerGot(String rangeCustomerGot) {
        this.rangeCustomerGot = rangeCustomerGot;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setResetCarriedOut(String resetCarriedOut) {
        this.resetCarriedOut = resetCarriedOut;
    }

    public void setRoId(int roId) {
        this.roId = roId;
    }

    public void setSinglePedalDriveUsage(String singlePedalDriveUsage) {
        this.singlePedalDriveUsage = singlePedalDriveUsage;
    }

    public void setTerrainConditions(String terrainConditions) {
        this.terrainConditions = terrainConditions;
    }

    public void setVehicleDrivenIn(String vehicleDrivenIn) {
        this.vehicleDrivenIn = vehicleDrivenIn;
    }
}
