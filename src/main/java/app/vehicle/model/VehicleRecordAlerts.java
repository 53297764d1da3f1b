package app.vehicle.model;

import java.util.List;

import app.booking.AlertInfo;

/**
 * Every field starts null and no method here assigns one, so each getter returns null until
 * something outside this class fills the field. Indicators such as recall and AMC status are
 * Strings, not booleans, so compare them as text.
 */
public class VehicleRecordAlerts {
    @pc.a_2
    @pc.c_2("amcSchemeMstSk")
    private String amcSchemeMst;

    @pc.a_2
    @pc.c_2("vin")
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

    @pc.a_2
    @pc.c_2("cccfNo")
    private String mCccfNo;

    @pc.a_2
    @pc.c_2("complaintCCCF")
    private String mComplaintCCCF;

    @pc.a_2
    @pc.c_2("complementDescription")
    private String mComplementDescription;

    @pc.a_2
    @pc.c_2("compliments")
    private String mCompliments;

    @pc.a_2
    @pc.c_2("corpCustType")
    private String mCorpCustType;

    @pc.a_2
    @pc.c_2("digitalCoupon")
    private String mDigitalCoupon;

    @pc.a_2
    @pc.c_2("fscCustGroupCd")
    private String mFscCustGroupCd;

    @pc.a_2
    @pc.c_2("indentPresent")
    private String mIndentPresent;

    @pc.a_2
    @pc.c_2("mfgInvoiceDate")
    private String mMfgInvoiceDate;

    @pc.a_2
    @pc.c_2("outstandingAmountExist")
    private String mOutstandingAmountExist;

    /**
     * Note the capital S in "outStandingAmount" but not in "outstandingAmountExist". Keep each
     * annotation string exactly as written.
     */
    @pc.a_2
    @pc.c_2("outStandingAmount")
    private String mOutStandingAmount;

    @pc.a_2
    @pc.c_2("preROStats")
    private String mPreRoStats;


    @pc.a_2
    @pc.c_2("purpleCoupon")
    private String mPurpleCoupon;
    /**
     * The annotation string "reCallInd" differs in case from the field name. Keep the string as
     * written when renaming the field.
     */
    @pc.a_2
    @pc.c_2("reCallInd")
    private String mRecallInd;


    @pc.a_2
    @pc.c_2("theftVehMobNumber")
    private String mTheftVehMobNumber;


    @pc.a_2
    @pc.c_2("theftVehName")
    private String mTheftVehName;

    @pc.a_2
    @pc.c_2("vehicleUnderAMC")
    private String mVehicleUnderAmc;

    @pc.a_2
    @pc.c_2("wapIndicator")
    private String mWapIndicator;

    /**
     * The field is mWhyIndicator but its annotation string is "wyhIndicator". The two spellings
     * differ, and the string must stay as written.
     */
    @pc.a_2
    @pc.c_2("wyhIndicator")
    private String mWhyIndicator;

    @pc.a_2
    @pc.c_2("appointment")
    private String appointment;

    @pc.a_2
    @pc.c_2("appointmentID")
    private String appointmentID;


    @pc.a_2
    @pc.c_2("batteryChange")
    private String batteryChange;

    @pc.a_2
    @pc.c_2("buyBack")
    private String buyBack;

    @pc.a_2
    @pc.c_2("carePlusCust")
    private String carePlusCust;

    @pc.a_2
    @pc.c_2("ctsVehicle")
    private String ctsVehicle;

    @pc.a_2
    @pc.c_2("delrshipVehcle")
    private String delrshipVehcle;

    @pc.a_2
    @pc.c_2("govtVehcle")
    private String govtVehcle;

    @pc.a_2
    @pc.c_2("grnVehStats")
    private String grnVehStats;

    @pc.a_2
    @pc.c_2("isSuccessful")
    private String isSuccessful;

    @pc.a_2
    @pc.c_2("lastRoDate")
    private String lastRoDate;

    @pc.a_2
    @pc.c_2("lastRoStatus")
    private String lastRoStatus;

    @pc.a_2
    @pc.c_2("lastServiceDate")
    private String lastServiceDate;

    @pc.a_2
    @pc.c_2("lastServiceType")
    private String lastServiceType;

    @pc.a_2
    @pc.c_2("lastServiceValue")
    private String lastServiceValue;

    @pc.a_2
    @pc.c_2("legal")
    private String legal;

    @pc.a_2
    @pc.c_2("messageCode")
    private String messageCode;

    @pc.a_2
    @pc.c_2("mfgWarStartDate")
    private String mfgWarStartDate;

    @pc.a_2
    @pc.c_2("mnmLeasClientAcnt")
    private String mnmLeasClientAcnt;

    @pc.a_2
    @pc.c_2("modlGrop")
    private String modlGrop;

    @pc.a_2
    @pc.c_2("odomtReplcKM")
    private String odomtReplcKM;

    @pc.a_2
    @pc.c_2("odomtResetKM")
    private String odomtResetKM;

    @pc.a_2
    @pc.c_2("pdiDone")
    private String pdiDone;

    /**
     * Kilometre readings are Strings here. Parse them before arithmetic, and expect null or
     * non-numeric text.
     */
    @pc.a_2
    @pc.c_2("prevKmReading")
    private String prevKmReading;

    @pc.a_2
    @pc.c_2("refurbshd")
    private String refurbshd;

    @pc.a_2
    @pc.c_2("theftVehcle")
    private String theftVehcle;

    @pc.a_2
    @pc.c_2("totKmReading")
    private String totKmReading;

    @pc.a_2
    @pc.c_2("warrBlock")
    private String warrBlock;


    /**
     * Starts null rather than as an empty list, so iterate only after a null check.
     */
    @pc.a_2
    @pc.c_2("roAlert")
    private List<AlertInfo> roAlert = null;
}
