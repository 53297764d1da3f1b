/*
 * Maps a vehicle status response to Java fields through Gson. Each field's @SerializedName gives
 * the exact JSON key, and @Expose marks the field for inclusion when Gson is built to honour that
 * annotation. All values arrive as Strings, dates and kilometre readings included, plus one list
 * of alerts. Only some fields have getters; the others are still filled by Gson through reflection
 * but cannot be read through this class.
 */
package app.customer;

import java.util.List;

import app.booking.AlertInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Vehicle status fields mapped by their serialized names.
 */
public class VehicleStatus {

    @Expose
    @SerializedName(value = "lastRoDate")
    private String lastRoDate;

    @Expose
    @SerializedName(value = "messageCode")
    private String messageCode;

    @Expose
    @SerializedName(value = "lastRoStatus")
    private String lastRoStatus;

    /**
     * The Java name differs from the key: the JSON key "indentPresent" fills mIndentPresent, which
     * getIndentPresent returns.
     */
    @Expose
    @SerializedName(value = "indentPresent")
    private String mIndentPresent;

    @Expose
    @SerializedName(value = "vehicleUnderAMC")
    private String mVehicleUnderAmc;

    @Expose
    @SerializedName(value = "lastServiceDate")
    private String lastServiceDate;

    /**
     * The key is matched exactly as written, so changing the string here would stop Gson from
     * filling this field.
     */
    @Expose
    @SerializedName(value = "theftVehcle")
    private String theftVehcle;

    @Expose
    @SerializedName(value = "odomtReplcKM")
    private String odomtReplcKM;

    @Expose
    @SerializedName(value = "refurbshd")
    private String refurbshd;

    @Expose
    @SerializedName(value = "mnmLeasClientAcnt")
    private String mnmLeasClientAcnt;

    /**
     * Filled from the key "amcSchemeMstSk", not "amcSchemeMst"; getAmcScheme returns it.
     */
    @Expose
    @SerializedName(value = "amcSchemeMstSk")
    private String amcSchemeMst;

    @Expose
    @SerializedName(value = "warrBlock")
    private String warrBlock;

    @Expose
    @SerializedName(value = "mfgWarStartDate")
    private String mfgWarStartDate;

    @Expose
    @SerializedName(value = "lastServiceType")
    private String lastServiceType;

    @Expose
    @SerializedName(value = "batteryChange")
    private String batteryChange;

    @Expose
    @SerializedName(value = "grnVehStats")
    private String grnVehStats;

    @Expose
    @SerializedName(value = "isSuccessful")
    private String isSuccessful;

    @Expose
    @SerializedName(value = "govtVehcle")
    private String govtVehcle;

    @Expose
    @SerializedName(value = "carePlusCust")
    private String carePlusCust;

    @Expose
    @SerializedName(value = "pdiDone")
    private String pdiDone;

    @Expose
    @SerializedName(value = "modlGrop")
    private String modlGrop;

    /**
     * Kilometre readings are kept as text, for example "45210", so comparing two readings needs
     * parsing first.
     */
    @Expose
    @SerializedName(value = "totKmReading")
    private String totKmReading;

    @Expose
    @SerializedName(value = "buyBack")
    private String buyBack;

    @Expose
    @SerializedName(value = "appointment")
    private String appointment;

    @Expose
    @SerializedName(value = "appointmentID")
    private String appointmentID;

    @Expose
    @SerializedName(value = "legal")
    private String legal;

    @Expose
    @SerializedName(value = "prevKmReading")
    private String prevKmReading;

    @Expose
    @SerializedName(value = "vin")
    private String vin;

    @Expose
    @SerializedName(value = "fscCustGroupCd")
    private String mFscCustGroupCd;

    @Expose
    @SerializedName(value = "lastServiceValue")
    private String lastServiceValue;

    @Expose
    @SerializedName(value = "delrshipVehcle")
    private String delrshipVehcle;

    @Expose
    @SerializedName(value = "odomtResetKM")
    private String odomtResetKM;

    /**
     * The key "reCallInd" fills mRecallInd, which is read through getRecallInd.
     */
    @Expose
    @SerializedName(value = "reCallInd")
    private String mRecallInd;

    /**
     * Stays null when the JSON has no "roAlert" key, since Gson leaves absent fields at their
     * initial value.
     */
    @Expose
    @SerializedName(value = "roAlert")
    private List<AlertInfo> roAlert = null;

    public String getAmcScheme() {
        return amcSchemeMst;
    }

    /**
     * Returns the value from the key "mfgWarStartDate" as received, with no date parsing.
     */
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

    /**
     * Returns the value from the key "vehicleUnderAMC"; like every field here, it is null if the
     * key was missing.
     */
    public String getVehicleUnderAmc() {
        return mVehicleUnderAmc;
    }
}
