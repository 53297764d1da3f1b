package app.booking;

import java.util.List;
import pc.a_2;
import pc.c_2;

/**
 * Read-only holder with getters and no setters. Km readings, dates and yes/no flags are all
 * strings, so callers must parse them and allow for null.
 */
public class VehicleServiceInfo {

    @a_2
    @c_2("vin")
    private  String vin;
    @a_2
    @c_2("messageCode")
    private  String messageCode;
    /**
     * Unlike its neighbours, this field carries c_2 but not a_2. purpleCoupon, techAlerts and
     * serviceAction do the same.
     */
    @c_2("mfgInvoiceDate")
    private  String mfgInvoiceDate;
    @a_2
    @c_2("isSuccessful")
    private  String isSuccessful;
    @a_2
    @c_2("modlGrop")
    private  String modlGrop;
    @a_2
    @c_2("mfgWarStartDate")
    private  String mfgWarStartDate;
    /**
     * The c_2 string "vehicleUnderAMC" is spelled differently from both the field and
     * getVehicleUnderAmc. Renaming either one leaves the string unchanged.
     */
    @a_2
    @c_2("vehicleUnderAMC")
    private  String mVehicleUnderAmc;
    @a_2
    @c_2("reCallInd")
    private  String mRecallInd;
    @a_2
    @c_2("indentPresent")
    private  String mIndentPresent;
    @a_2
    @c_2("fscCustGroupCd")
    private  String mFscCustGroupCd;
    @a_2
    @c_2("prevKmReading")
    private  String prevKmReading;
    @a_2
    @c_2("totKmReading")
    private  String totKmReading;
    @a_2
    @c_2("lastServiceValue")
    private  String lastServiceValue;
    @a_2
    @c_2("lastServiceType")
    private  String lastServiceType;
    @a_2
    @c_2("lastServiceDate")
    private  String lastServiceDate;
    @a_2
    @c_2("lastRoDate")
    private  String lastRoDate;
    @a_2
    @c_2("lastRoStatus")
    private  String lastRoStatus;
     @c_2("purpleCoupon")
    private  String purpleCoupon;

    @a_2
    @c_2("grnVehStats")
    private  String grnVehStats;
    /**
     * The c_2 string ends in "Sk", while the field and getAmcSchemeMst drop it.
     */
    @a_2
    @c_2("amcSchemeMstSk")
    private  String amcSchemeMst;
    @a_2
    @c_2("buyBack")
    private  String buyBack;
    @a_2
    @c_2("carePlusCust")
    private  String carePlusCust;
    @a_2
    @c_2("legal")
    private  String legal;
    @a_2
    @c_2("delrshipVehcle")
    private  String delrshipVehcle;
    @a_2
    @c_2("theftVehcle")
    private  String theftVehcle;
    @a_2
    @c_2("govtVehcle")
    private  String govtVehcle;
    @a_2
    @c_2("pdiDone")
    private  String pdiDone;
    @a_2
    @c_2("refurbshd")
    private  String refurbshd;
    @a_2
    @c_2("mnmLeasClientAcnt")
    private  String mnmLeasClientAcnt;
    @a_2
    @c_2("appointmentID")
    private  String appointmentID;
    @a_2
    @c_2("appointment")
    private  String appointment;
    @a_2
    @c_2("odomtReplcKM")
    private  String odomtReplcKM;
    @a_2
    @c_2("batteryChange")
    private  String batteryChange;
    @a_2
    @c_2("odomtResetKM")
    private  String odomtResetKM;
    @a_2
    @c_2("warrBlock")
    private  String warrBlock;

    /**
     * Elements are untyped Object, so callers must cast them, unlike roAlert, which holds
     * AlertInfo.
     */
    @c_2("techAlerts")
    private List<Object> techAlerts;

    @c_2("serviceAction")
    private List<Object> serviceAction;

    /**
     * Starts null, so getRoAlert returns null rather than an empty list when nothing was filled
     * in.
     */
    @a_2
    @c_2("roAlert")
    private List<AlertInfo> roAlert = null;

    public String getAmcSchemeMst() {
        return amcSchemeMst;
    }

    public String getGrnVehStats() {
        return grnVehStats;
    }

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public String getMfgInvoiceDate() {
        return mfgInvoiceDate;
    }

    public String getMfgWarStartDate() {
        return mfgWarStartDate;
    }

    public String getOdomtReplcKM() {
        return odomtReplcKM;
    }

    public String getOdomtResetKM() {
        return odomtResetKM;
    }

    public String getPrevKmReading() {
        return prevKmReading;
    }

    public String getPurpleCoupon() {
        return purpleCoupon;
    }

    public List<AlertInfo> getRoAlert() {
        return roAlert;
    }

    public List<Object> getServiceAction() {
        return serviceAction;
    }

    public List<Object> getTechAlerts() {
        return techAlerts;
    }

    public String getTotKmReading() {
        return totKmReading;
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
}
