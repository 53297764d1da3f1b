/*
 * Read-only Gson model for the "Range" block that CategoryResponse exposes through getRange(). Its
 * usage keys match those of VehicleUsageForm, so each value read here can be handed to the
 * matching setter there. Except ACUsage, a boolean, and QCategoryId, an int, every field is a
 * String, even values that look numeric such as average speed or occupant count.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class VehicleUsageDetails {

    @SerializedName("QCategoryId")
    private int qCategoryId;

    @SerializedName("QCategoryCode")
    private String qCategoryCode;

    @SerializedName("QCategoryName")
    private String qCategoryName;

    /**
     * A primitive, so a missing "ACUsage" key reads as false, indistinguishable from an explicit
     * false.
     */
    @SerializedName("ACUsage")
    private boolean aCUsage;

    @SerializedName("ACUsageTemp")
    private String aCUsageTemp;


    @SerializedName("CalculationShared")
    private String calculationShared;

    @SerializedName("Luggage")
    private String luggage;

    @SerializedName("Mode")
    private String mode;

    /**
     * Kept as text: computing with it needs something like Integer.parseInt, which throws
     * NumberFormatException on null, empty or non-numeric values.
     */
    @SerializedName("NoOfOccup")
    private String noOfOccup;

    @SerializedName("RangeCustomerGot")
    private String rangeCustomerGot;

    @SerializedName("ResetCarriedOut")
    private String resetCarriedOut;

    @SerializedName("SinglePedalDriveUsage")
    private String singlePedalDriveUsage;

    @SerializedName("TerrainConditions")
    private String terrainConditions;

    @SerializedName("VehicleDrivenIn")
    private String vehicleDrivenIn;

    /**
     * Gson's String adapter also accepts a JSON number here, so 42 arrives as "42". Arithmetic
     * needs parsing first.
     */
    @SerializedName("AvgSpeed")
    private String avgSpeed;

    @SerializedName("AvgEfficiency")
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

    /**
     * Like the other getters, returns null when the key was absent from the JSON.
     */
    public String getVehicleDrivenIn() {
        return vehicleDrivenIn;
    }

}
