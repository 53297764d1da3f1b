package app.customer;

import java.util.List;

import app.booking.AlertInfo;

/**
 * Vehicle status fields mapped by their serialized names.
 */
public class VehicleStatus {

    /**
     * Every value here, including yes/no style flags and kilometre readings, is a String, so
     * checks must compare text rather than booleans or numbers.
     */
    @pc.a_2
    @pc.c_2(value = "lastRoDate")
    private String lastRoDate;

    @pc.a_2
    @pc.c_2(value = "messageCode")
    private String messageCode;

    @pc.a_2
    @pc.c_2(value = "lastRoStatus")
    private String lastRoStatus;

    /**
     * Field names need not match their annotation values: the m-prefixed fields drop the prefix,
     * and amcSchemeMst carries "amcSchemeMstSk". Keep the value strings exactly as spelled,
     * including theftVehcle and odomtReplcKM, because they, not the field names, give the
     * serialized names.
     */
    @pc.a_2
    @pc.c_2(value = "indentPresent")
    private String mIndentPresent;

    @pc.a_2
    @pc.c_2(value = "vehicleUnderAMC")
    private String mVehicleUnderAmc;

    @pc.a_2
    @pc.c_2(value = "lastServiceDate")
    private String lastServiceDate;

    @pc.a_2
    @pc.c_2(value = "theftVehcle")
    private String theftVehcle;

    @pc.a_2
    @pc.c_2(value = "odomtReplcKM")
    private String odomtReplcKM;

    @pc.a_2
    @pc.c_2(value = "refurbshd")
    private String refurbshd;

    @pc.a_2
    @pc.c_2(value = "mnmLeasClientAcnt")
    private String mnmLeasClientAcnt;

    @pc.a_2
    @pc.c_2(value = "amcSchemeMstSk")
    private String amcSchemeMst;

    @pc.a_2
    @pc.c_2(value = "warrBlock")
    private String warrBlock;

    @pc.a_2
    @pc.c_2(value = "mfgWarStartDate")
    private String mfgWarStartDate;

    @pc.a_2
    @pc.c_2(value = "lastServiceType")
    private String lastServiceType;

    @pc.a_2
    @pc.c_2(value = "batteryChange")
    private String batteryChange;

    @pc.a_2
    @pc.c_2(value = "grnVehStats")
    private String grnVehStats;

    @pc.a_2
    @pc.c_2(value = "isSuccessful")
    private String isSuccessful;

    @pc.a_2
    @pc.c_2(value = "govtVehcle")
    private String govtVehcle;

    @pc.a_2
    @pc.c_2(value = "carePlusCust")
    private String carePlusCust;

    @pc.a_2
    @pc.c_2(value = "pdiDone")
    private String pdiDone;

    @pc.a_2
    @pc.c_2(value = "modlGrop")
    private String modlGrop;

    @pc.a_2
    @pc.c_2(value = "totKmReading")
    private String totKmReading;

    @pc.a_2
    @pc.c_2(value = "buyBack")
    private String buyBack;

    @pc.a_2
    @pc.c_2(value = "appointment")
    private String appointment;

    @pc.a_2
    @pc.c_2(value = "appointmentID")
    private String appointmentID;

    @pc.a_2
    @pc.c_2(value = "legal")
    private String legal;

    @pc.a_2
    @pc.c_2(value = "prevKmReading")
    private String prevKmReading;

    @pc.a_2
    @pc.c_2(value = "vin")
    private String vin;

    @pc.a_2
    @pc.c_2(value = "fscCustGroupCd")
    private String mFscCustGroupCd;

    @pc.a_2
    @pc.c_2(value = "lastServiceValue")
    private String lastServiceValue;

    @pc.a_2
    @pc.c_2(value = "delrshipVehcle")
    private String delrshipVehcle;

    @pc.a_2
    @pc.c_2(value = "odomtResetKM")
    private String odomtResetKM;

    @pc.a_2
    @pc.c_2(value = "reCallInd")
    private String mRecallInd;

    /**
     * roAlert starts null, not empty, when nothing assigns it.
     */
    @pc.a_2
    @pc.c_2(value = "roAlert")
    private List<AlertInfo> roAlert = null;

    /**
     * Getter names differ from the fields they read: getAmcScheme returns amcSchemeMst and
     * getWarrantyStart returns mfgWarStartDate.
     */
    public String getAmcScheme() {
        return amcSchemeMst;
    }

    public String getWarrantyStart() {
        return mfgWarStartDate;
    }

    public String getVin() {
        return vin;
    }

    public String getFscCustGroup() {
        return mFscCustGroupCd;
    }

    public String getIndentPresent() {
        return mIndentPresent;
    }

    public String getRecallInd() {
        return mRecallInd;
    }

    public String getVehicleUnderAmc() {
        return mVehicleUnderAmc;
    }
}
