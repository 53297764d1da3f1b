/*
 * Target of Gson deserialization for a vehicle service lookup result: Gson fills the private
 * fields by reflection from the JSON keys named in @SerializedName. The class offers only getters,
 * so nothing in it changes a value after parsing. Almost every value, including dates, odometer
 * readings and isSuccessful, is kept as a String that the caller must parse. A key absent from the
 * JSON leaves its field null.
 */
package app.booking;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleServiceInfo {

    @Expose
    @SerializedName("vin")
    private  String vin;
    @Expose
    @SerializedName("messageCode")
    private  String messageCode;
    /**
     * Unlike its neighbours, this field carries @SerializedName but not @Expose. purpleCoupon, techAlerts and
     * serviceAction do the same.
     */
    @SerializedName("mfgInvoiceDate")
    private  String mfgInvoiceDate;
    /**
     * A String, not a boolean: Gson turns a JSON true into "true" and a number into its digits, so
     * callers must compare text.
     */
    @Expose
    @SerializedName("isSuccessful")
    private  String isSuccessful;
    @Expose
    @SerializedName("modlGrop")
    private  String modlGrop;
    @Expose
    @SerializedName("mfgWarStartDate")
    private  String mfgWarStartDate;
    /**
     * The @SerializedName string "vehicleUnderAMC" is spelled differently from both the field and
     * getVehicleUnderAmc. Renaming either one leaves the string unchanged.
     */
    @Expose
    @SerializedName("vehicleUnderAMC")
    private  String mVehicleUnderAmc;
    @Expose
    @SerializedName("reCallInd")
    private  String mRecallInd;
    @Expose
    @SerializedName("indentPresent")
    private  String mIndentPresent;
    @Expose
    @SerializedName("fscCustGroupCd")
    private  String mFscCustGroupCd;
    /**
     * Kilometre readings arrive as text; a JSON number such as 12345 is stored as "12345".
     */
    @Expose
    @SerializedName("prevKmReading")
    private  String prevKmReading;
    @Expose
    @SerializedName("totKmReading")
    private  String totKmReading;
    @Expose
    @SerializedName("lastServiceValue")
    private  String lastServiceValue;
    @Expose
    @SerializedName("lastServiceType")
    private  String lastServiceType;
    /**
     * Dates are kept as the raw text from the JSON; no format is checked or parsed here.
     */
    @Expose
    @SerializedName("lastServiceDate")
    private  String lastServiceDate;
    @Expose
    @SerializedName("lastRoDate")
    private  String lastRoDate;
    @Expose
    @SerializedName("lastRoStatus")
    private  String lastRoStatus;
     @SerializedName("purpleCoupon")
    private  String purpleCoupon;

    @Expose
    @SerializedName("grnVehStats")
    private  String grnVehStats;
    /**
     * The @SerializedName string ends in "Sk", while the field and getAmcSchemeMst drop it.
     */
    @Expose
    @SerializedName("amcSchemeMstSk")
    private  String amcSchemeMst;
    @Expose
    @SerializedName("buyBack")
    private  String buyBack;
    @Expose
    @SerializedName("carePlusCust")
    private  String carePlusCust;
    @Expose
    @SerializedName("legal")
    private  String legal;
    @Expose
    @SerializedName("delrshipVehcle")
    private  String delrshipVehcle;
    @Expose
    @SerializedName("theftVehcle")
    private  String theftVehcle;
    @Expose
    @SerializedName("govtVehcle")
    private  String govtVehcle;
    @Expose
    @SerializedName("pdiDone")
    private  String pdiDone;
    @Expose
    @SerializedName("refurbshd")
    private  String refurbshd;
    @Expose
    @SerializedName("mnmLeasClientAcnt")
    private  String mnmLeasClientAcnt;
    @Expose
    @SerializedName("appointmentID")
    private  String appointmentID;
    @Expose
    @SerializedName("appointment")
    private  String appointment;
    @Expose
    @SerializedName("odomtReplcKM")
    private  String odomtReplcKM;
    @Expose
    @SerializedName("batteryChange")
    private  String batteryChange;
    @Expose
    @SerializedName("odomtResetKM")
    private  String odomtResetKM;
    @Expose
    @SerializedName("warrBlock")
    private  String warrBlock;

    /**
     * Gson fills a List<Object> with generic values, such as maps for JSON objects and Double for
     * numbers, so callers must cast each element.
     */
    @SerializedName("techAlerts")
    private List<Object> techAlerts;

    @SerializedName("serviceAction")
    private List<Object> serviceAction;

    /**
     * Elements are built as AlertInfo; the explicit null means a response without roAlert yields
     * null, not an empty list.
     */
    @Expose
    @SerializedName("roAlert")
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

    /**
     * Returns the parsed list itself, so changes a caller makes to it are seen through this object
     * afterwards.
     */
    public List<AlertInfo> getRoAlert() {
        return roAlert;
    }

    /**
     * Elements are untyped; Gson builds them the same way as those in techAlerts.
     */
    public List<Object> getServiceAction() {
        return serviceAction;
    }

    public List<Object> getTechAlerts() {
        return techAlerts;
    }

    public String getTotKmReading() {
        return totKmReading;
    }

    /**
     * Returns null when the JSON had no vin key, since the field has no initializer.
     */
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
    /**
     * Same pattern as the fields above: each is exposed, stored as a String and read only through
     * a getter.
     */
    @Expose
    @SerializedName("additionalInfo")
    private String additionalInfo;
    @Expose
    @SerializedName("amcStatus")
    private String amcStatus;
    @Expose
    @SerializedName("campaignAlertData")
    private String campaignAlertData;
    @Expose
    @SerializedName("campaignId")
    private String campaignId;
    @Expose
    @SerializedName("customerContactOld")
    private String customerContactOld;
    @Expose
    @SerializedName("dealerCity")
    private String dealerCity;
    @Expose
    @SerializedName("dealerState")
    private String dealerState;
    @Expose
    @SerializedName("deliveryDate")
    private String deliveryDate;
    @Expose
    @SerializedName("keyAlertData")
    private String keyAlertData;
    @Expose
    @SerializedName("modelFamily")
    private String modelFamily;
    /**
     * Held as text like the other readings, so it must be parsed before comparing with
     * totKmReading or prevKmReading.
     */
    @Expose
    @SerializedName("odometer")
    private String odometer;
    @Expose
    @SerializedName("odometerOld")
    private String odometerOld;
    @Expose
    @SerializedName("savedServiceTypeNameOld")
    private String savedServiceTypeNameOld;
    @Expose
    @SerializedName("serviceAlertData")
    private String serviceAlertData;
    @Expose
    @SerializedName("serviceRemarksOld")
    private String serviceRemarksOld;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("transitStatus")
    private String transitStatus;
    /**
     * Read from the "version" key as a String, so a numeric version such as 2 becomes "2".
     */
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("warrantyFlagOld")
    private String warrantyFlagOld;
    @Expose
    @SerializedName("warrantyType")
    private String warrantyType;
    public String getAdditionalInfo() {
        return additionalInfo;
    }
    public String getAmcStatus() {
        return amcStatus;
    }
    public String getCampaignAlertData() {
        return campaignAlertData;
    }
    public String getCampaignId() {
        return campaignId;
    }
    public String getCustomerContactOld() {
        return customerContactOld;
    }
    public String getDealerCity() {
        return dealerCity;
    }
    public String getDealerState() {
        return dealerState;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public String getKeyAlertData() {
        return keyAlertData;
    }
    public String getModelFamily() {
        return modelFamily;
    }
    public String getOdometer() {
        return odometer;
    }
    public String getOdometerOld() {
        return odometerOld;
    }
    public String getSavedServiceTypeNameOld() {
        return savedServiceTypeNameOld;
    }
    public String getServiceAlertData() {
        return serviceAlertData;
    }
    public String getServiceRemarksOld() {
        return serviceRemarksOld;
    }
    /**
     * Read from "status", which is separate from lastRoStatus and transitStatus.
     */
    public String getStatus() {
        return status;
    }
    public String getTransitStatus() {
        return transitStatus;
    }
    public String getVersion() {
        return version;
    }
    public String getWarrantyFlagOld() {
        return warrantyFlagOld;
    }
    public String getWarrantyType() {
        return warrantyType;
    }
}
