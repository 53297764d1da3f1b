/*
 * Request body for saving charging probing answers: callers fill it through setters, and Gson
 * serializes the fields under the annotated keys. Charger, ChargingProcessLight and Noises are
 * single Strings here, while ChargingProbingModel reads charger and charging process light answers
 * as lists. The caller therefore has to turn any selected AnswerItem values into one String before
 * setting them.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class VehicleRecordForm {

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * The JSON key comes from the annotation, not the field name, so renaming aPNTMNTID or regNo
     * leaves the "APNTMNT_ID" and "Reg_No" keys on the wire unchanged.
     */
    @SerializedName("APNTMNT_ID")
    private String aPNTMNTID;

    /**
     * The int fields roId and qCategoryId are written as 0 when never set. Gson by default omits
     * String fields left null.
     */
    @SerializedName("RoId")
    private int roId;

    @SerializedName("Reg_No")
    private String regNo;

    @SerializedName("ChassisNo")
    private String chassisNo;

    @SerializedName("dataForm")
    private String dataForm;

    /**
     * Serialized as false whenever setSPD is not called, since the field is a primitive.
     */
    @SerializedName("SPD")
    private boolean sPD;

    @SerializedName("QCategoryId")
    private int qCategoryId;

    @SerializedName("ChargingPlug")
    private String chargingPlug;

    @SerializedName("Charger")
    private String charger;

    @SerializedName("Noises")
    private String noises;

    @SerializedName("ChargingProcessLight")
    private String chargingProcessLight;

    @SerializedName("ChargerLight")
    private String chargerLight;


    public void setAPNTMNTID(String APNTMNTID) {
        this.aPNTMNTID = APNTMNTID;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public void setChargerLight(String chargerLight) {
        this.chargerLight = chargerLight;
    }

    public void setChargingPlug(String chargingPlug) {
        this.chargingPlug = chargingPlug;
    }

    public void setChargingProcessLight(String chargingProcessLight) {
        this.chargingProcessLight = chargingProcessLight;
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

    public void setNoises(String noises) {
        this.noises = noises;
    }

    public void setQCategoryId(int qCategoryId) {
        this.qCategoryId = qCategoryId;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRoId(int roId) {
        this.roId = roId;
    }

    public void setSPD(boolean SPD) {
        this.sPD = SPD;
    }

}
