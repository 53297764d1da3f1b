package app.model2;

import java.util.ArrayList;
import pc.c_2;

/**
 * Read-only model with no setters or constructor, so values only ever come from outside the class.
 * The annotation on each field gives its key.
 */
public class ChargingProbingModel {

    @c_2("SPD")
    private boolean sPD;

    @c_2("TransmissionClutchDataId")
    private int transmissionClutchDataId;

    @c_2("ChargingPort")
    private ArrayList<VehicleListResponse.AnswerItem> chargingPort;

    @c_2("ChargingProcessLight")
    private ArrayList<VehicleListResponse.AnswerItem> chargingProcessLight;

    @c_2("Charger")
    private ArrayList<VehicleListResponse.AnswerItem> charger;

    @c_2("QCategoryId")
    private int qCategoryId;

    @c_2("QCategoryCode")
    private String qCategoryCode;

    @c_2("QCategoryName")
    private String qCategoryName;

    @c_2("NoiseType")
    private ArrayList<VehicleListResponse.AnswerItem> noiseType;

    @c_2("ChargingPlug")
    private String chargingPlug;

    /**
     * The list getters return the stored lists themselves rather than copies, so a caller's edits
     * show up in this model.
     */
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
     * sPD is a primitive, so it reads false when it was never set.
     */
    public boolean getSPD() {
        return sPD;
    }
}
