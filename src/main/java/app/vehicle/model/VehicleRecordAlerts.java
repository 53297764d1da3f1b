/*
 * Maps a vehicle-alert JSON object onto fields through Gson. Each field carries @Expose and
 * @SerializedName, so a Gson instance built with excludeFieldsWithoutExposeAnnotation reads and
 * writes it under the annotated key rather than the Java field name. Most fields are strings,
 * flags and amounts included, and roAlert is a list of AlertInfo entries. Gson sets fields
 * reflectively, so fields without setters still receive values on deserialization. A handful have
 * getters here, and only flag also has a setter.
 */
package app.vehicle.model;

import java.util.List;

import app.booking.AlertInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleRecordAlerts {
    /**
     * The JSON key amcSchemeMstSk differs from the field name. The annotation alone decides which
     * key is matched, so renaming the field leaves the mapping intact, but editing the annotation
     * string changes the key that is read.
     */
    @Expose
    @SerializedName("amcSchemeMstSk")
    private String amcSchemeMst;

    @Expose
    @SerializedName("vin")
    private String vin;

    public String getAmcSchemeMst() {
        return amcSchemeMst;
    }

    public String getVin() {
        return vin;
    }

    public String getFscCustGroupCd() {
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

    public String getWapIndicator() {
        return mWapIndicator;
    }

    @Expose
    @SerializedName("cccfNo")
    private String mCccfNo;

    @Expose
    @SerializedName("complaintCCCF")
    private String mComplaintCCCF;

    @Expose
    @SerializedName("complementDescription")
    private String mComplementDescription;

    @Expose
    @SerializedName("compliments")
    private String mCompliments;

    @Expose
    @SerializedName("corpCustType")
    private String mCorpCustType;

    @Expose
    @SerializedName("digitalCoupon")
    private String mDigitalCoupon;

    @Expose
    @SerializedName("fscCustGroupCd")
    private String mFscCustGroupCd;

    @Expose
    @SerializedName("indentPresent")
    private String mIndentPresent;

    @Expose
    @SerializedName("mfgInvoiceDate")
    private String mMfgInvoiceDate;

    @Expose
    @SerializedName("outstandingAmountExist")
    private String mOutstandingAmountExist;

    /**
     * outstandingAmountExist and outStandingAmount differ only in spelling and case. Gson matches
     * keys case-sensitively, so each annotation must match the incoming key exactly.
     */
    @Expose
    @SerializedName("outStandingAmount")
    private String mOutStandingAmount;

    @Expose
    @SerializedName("preROStats")
    private String mPreRoStats;


    @Expose
    @SerializedName("purpleCoupon")
    private String mPurpleCoupon;
    /**
     * The JSON key is reCallInd with a capital C, while the getter is getRecallInd; the mapping
     * follows the annotation, not the getter name.
     */
    @Expose
    @SerializedName("reCallInd")
    private String mRecallInd;


    @Expose
    @SerializedName("theftVehMobNumber")
    private String mTheftVehMobNumber;


    @Expose
    @SerializedName("theftVehName")
    private String mTheftVehName;

    @Expose
    @SerializedName("vehicleUnderAMC")
    private String mVehicleUnderAmc;

    @Expose
    @SerializedName("wapIndicator")
    private String mWapIndicator;

    /**
     * The key wyhIndicator maps to a field named mWhyIndicator; the two names differ, and only the
     * annotation string decides the key.
     */
    @Expose
    @SerializedName("wyhIndicator")
    private String mWhyIndicator;

    @Expose
    @SerializedName("appointment")
    private String appointment;

    @Expose
    @SerializedName("appointmentID")
    private String appointmentID;


    @Expose
    @SerializedName("batteryChange")
    private String batteryChange;

    @Expose
    @SerializedName("buyBack")
    private String buyBack;

    @Expose
    @SerializedName("carePlusCust")
    private String carePlusCust;

    @Expose
    @SerializedName("ctsVehicle")
    private String ctsVehicle;

    @Expose
    @SerializedName("delrshipVehcle")
    private String delrshipVehcle;

    @Expose
    @SerializedName("govtVehcle")
    private String govtVehcle;

    @Expose
    @SerializedName("grnVehStats")
    private String grnVehStats;

    /**
     * A String rather than a boolean, so a JSON true arrives as the text "true", and tests on it
     * are string comparisons.
     */
    @Expose
    @SerializedName("isSuccessful")
    private String isSuccessful;

    @Expose
    @SerializedName("lastRoDate")
    private String lastRoDate;

    @Expose
    @SerializedName("lastRoStatus")
    private String lastRoStatus;

    @Expose
    @SerializedName("lastServiceDate")
    private String lastServiceDate;

    @Expose
    @SerializedName("lastServiceType")
    private String lastServiceType;

    @Expose
    @SerializedName("lastServiceValue")
    private String lastServiceValue;

    @Expose
    @SerializedName("legal")
    private String legal;

    @Expose
    @SerializedName("messageCode")
    private String messageCode;

    @Expose
    @SerializedName("mfgWarStartDate")
    private String mfgWarStartDate;

    @Expose
    @SerializedName("mnmLeasClientAcnt")
    private String mnmLeasClientAcnt;

    @Expose
    @SerializedName("modlGrop")
    private String modlGrop;

    @Expose
    @SerializedName("odomtReplcKM")
    private String odomtReplcKM;

    @Expose
    @SerializedName("odomtResetKM")
    private String odomtResetKM;

    @Expose
    @SerializedName("pdiDone")
    private String pdiDone;

    @Expose
    @SerializedName("prevKmReading")
    private String prevKmReading;

    @Expose
    @SerializedName("refurbshd")
    private String refurbshd;

    @Expose
    @SerializedName("theftVehcle")
    private String theftVehcle;

    /**
     * prevKmReading, totKmReading, odomtReplcKM and odomtResetKM are strings. Arithmetic on them
     * needs parsing first, and a non-numeric value throws NumberFormatException at that point.
     */
    @Expose
    @SerializedName("totKmReading")
    private String totKmReading;

    @Expose
    @SerializedName("warrBlock")
    private String warrBlock;


    /**
     * Stays null when the roAlert key is absent from the JSON, so readers must check for null
     * before iterating. When the key is present, Gson builds the list of AlertInfo entries from
     * the JSON array.
     */
    @Expose
    @SerializedName("roAlert")
    private List<AlertInfo> roAlert = null;

    /**
     * flag is the only field here with a setter, so it can be changed after parsing and is written
     * back under the key flag when serialized.
     */
    @Expose
    @SerializedName("flag")
    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
