package app.model2;

import pc.c_2;

/**
 * Range answers, reached through CategoryResponse.getRange(). Holds the keys VehicleUsageForm
 * sets, plus QCategoryCode and QCategoryName.
 */
public class VehicleUsageDetails {

    /**
     * QCategoryId, QCategoryCode and QCategoryName have no getters here.
     */
    @c_2("QCategoryId")
    private int qCategoryId;

    @c_2("QCategoryCode")
    private String qCategoryCode;

    @c_2("QCategoryName")
    private String qCategoryName;

    /**
     * ACUsage is the only boolean. Every other answer, including AvgSpeed and AvgEfficiency, stays
     * a raw string.
     */
    @c_2("ACUsage")
    private boolean aCUsage;

    @c_2("ACUsageTemp")
    private String aCUsageTemp;


    @c_2("CalculationShared")
    private String calculationShared;

    @c_2("Luggage")
    private String luggage;

    @c_2("Mode")
    private String mode;

    @c_2("NoOfOccup")
    private String noOfOccup;

    @c_2("RangeCustomerGot")
    private String rangeCustomerGot;

    @c_2("ResetCarriedOut")
    private String resetCarriedOut;

    @c_2("SinglePedalDriveUsage")
    private String singlePedalDriveUsage;

    @c_2("TerrainConditions")
    private String terrainConditions;

    @c_2("VehicleDrivenIn")
    private String vehicleDrivenIn;

    @c_2("AvgSpeed")
    private String avgSpeed;

    @c_2("AvgEfficiency")
    private String avgEfficiency;

    public boolean getACUsage() {
        return aCUsage;
    }

    public String getACUsageTemp() {
        return aCUsageTemp;
    }

    public String getAvgEfficiency() {
        return avgEfficiency;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getCalculationShared() {
        return calculationShared;
    }

    public String getLuggage() {
        return luggage;
    }

    public String getMode() {
        return mode;
    }

    public String getNoOfOccup() {
        return noOfOccup;
    }

    public String getRangeCustomerGot() {
        return rangeCustomerGot;
    }

    public String getResetCarriedOut() {
        return resetCarriedOut;
    }

    public String getSinglePedalDriveUsage() {
        return singlePedalDriveUsage;
    }

    public String getTerrainConditions() {
        return terrainConditions;
    }

    public String getVehicleDrivenIn() {
        return vehicleDrivenIn;
    }

}
