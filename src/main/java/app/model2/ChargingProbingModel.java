/*
 * Holds the "Charging" block of a probing response as Gson fills it from the JSON keys named in
 * the annotations; VehicleListResponse.CategoryResponse carries one instance, and callers read the
 * answer lists and the SPD flag through the getters. Each answer list holds
 * VehicleListResponse.AnswerItem entries pairing an ID, a checked flag and a value.
 */
package app.model2;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class ChargingProbingModel {

    @SerializedName("SPD")
    private boolean sPD;

    @SerializedName("TransmissionClutchDataId")
    private int transmissionClutchDataId;

    /**
     * With no initializer, a missing "ChargingPort" key leaves this list null rather than empty,
     * so callers must null-check before iterating.
     */
    @SerializedName("ChargingPort")
    private ArrayList<VehicleListResponse.AnswerItem> chargingPort;

    @SerializedName("ChargingProcessLight")
    private ArrayList<VehicleListResponse.AnswerItem> chargingProcessLight;

    @SerializedName("Charger")
    private ArrayList<VehicleListResponse.AnswerItem> charger;

    @SerializedName("QCategoryId")
    private int qCategoryId;

    @SerializedName("QCategoryCode")
    private String qCategoryCode;

    @SerializedName("QCategoryName")
    private String qCategoryName;

    @SerializedName("NoiseType")
    private ArrayList<VehicleListResponse.AnswerItem> noiseType;

    @SerializedName("ChargingPlug")
    private String chargingPlug;

    public ArrayList<VehicleListResponse.AnswerItem> getCharger() {
        return charger;
    }

    public String getChargingPlug() {
        return chargingPlug;
    }

    public ArrayList<VehicleListResponse.AnswerItem> getChargingPort() {
        return chargingPort;
    }

    public ArrayList<VehicleListResponse.AnswerItem> getChargingProcessLight() {
        return chargingProcessLight;
    }


    public ArrayList<VehicleListResponse.AnswerItem> getNoiseType() {
        return noiseType;
    }

    /**
     * Returns false both when "SPD" is false and when the key is absent, since a primitive boolean
     * defaults to false.
     */
    public boolean getSPD() {
        return sPD;
    }
}
