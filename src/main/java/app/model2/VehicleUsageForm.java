package app.model2;

import pc.c_2;

/**
 * Setter-only form. Its keys match VehicleUsageDetails except QCategoryCode and QCategoryName. It
 * adds RoId, Reg_No, ChassisNo, CreatedBy, APNTMNT_ID and dataForm, the same record keys
 * VehicleRecordForm has.
 */
public class VehicleUsageForm {

    /**
     * ACUsage is a primitive boolean, so a form that never sets it carries false. The other
     * answers are strings and stay null.
     */
    @c_2("ACUsage")
    private boolean aCUsage;

    @c_2("ACUsageTemp")
    private String aCUsageTemp;

    @c_2("APNTMNT_ID")
    private String aPNTMNTID;

    @c_2("AvgEfficiency")
    private String avgEfficiency;

    @c_2("AvgSpeed")
    private String avgSpeed;

    @c_2("CalculationShared")
    private String calculationShared;

    @c_2("ChassisNo")
    private String chassisNo;

    @c_2("CreatedBy")
    private String createdBy;

    @c_2("Luggage")
    private String luggage;

    @c_2("Mode")
    private String mode;

    /**
     * Occupant count, averages and range are strings, not numbers, so nothing here parses them or
     * checks a range.
     */
    @c_2("NoOfOccup")
    private String noOfOccup;

    @c_2("QCategoryId")
    private int qCategoryId;

    @c_2("RangeCustomerGot")
    private String rangeCustomerGot;

    @c_2("Reg_No")
    private String regNo;

    @c_2("ResetCarriedOut")
    private String resetCarriedOut;

    /**
     * RoId and QCategoryId are ints and hold 0 when never set.
     */
    @c_2("RoId")
    private int roId;

    @c_2("SinglePedalDriveUsage")
    private String singlePedalDriveUsage;

    @c_2("TerrainConditions")
    private String terrainConditions;

    @c_2("VehicleDrivenIn")
    private String vehicleDrivenIn;

    @c_2("dataForm")
    private String dataForm;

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
