package app.model2;

import pc.c_2;

/**
 * Has setters but no getters. The annotation on each field gives its key.
 */
public class VehicleRecordForm {

    @c_2("CreatedBy")
    private String createdBy;

    /**
     * The key "APNTMNT_ID" differs from the field name, so renaming the field does not change the
     * key.
     */
    @c_2("APNTMNT_ID")
    private String aPNTMNTID;

    /**
     * roId and qCategoryId are ints, so unset ones hold 0, not null.
     */
    @c_2("RoId")
    private int roId;

    @c_2("Reg_No")
    private String regNo;

    @c_2("ChassisNo")
    private String chassisNo;

    @c_2("dataForm")
    private String dataForm;

    @c_2("SPD")
    private boolean sPD;

    @c_2("QCategoryId")
    private int qCategoryId;

    @c_2("ChargingPlug")
    private String chargingPlug;

    /**
     * Charger, Noises and ChargingProcessLight are single strings here. ChargingProbingModel holds
     * the matching answers as lists of AnswerItem.
     */
    @c_2("Charger")
    private String charger;

    @c_2("Noises")
    private String noises;

    @c_2("ChargingProcessLight")
    private String chargingProcessLight;

    @c_2("ChargerLight")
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
