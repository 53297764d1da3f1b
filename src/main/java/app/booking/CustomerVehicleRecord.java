/*
 * Holds one customer-and-vehicle record that Gson fills from a JSON response. Scalar values are
 * kept as Strings, and nested address, RSA and scheme data sit in typed lists beside an untyped
 * sessionValues list. Each field's JSON key comes from its @SerializedName, which often differs
 * from the Java name in spelling or case, so a field can be renamed freely but changing an
 * annotation changes what gets parsed. Many fields have two to five accessor names that read or
 * write the same field, so a value set through one name shows through the others. getChassisNumber
 * and getMessage turn null into an empty string, and two label methods translate codes through
 * AppConstants maps.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.util.AppConstants;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Gson can build the object
 * through it, which lets the field initializers run before JSON values are copied in: the lists
 * start as null and the quantity and scheme strings start as "".
 */
public class CustomerVehicleRecord {
    @SerializedName("facebookId")
    @Expose
    private String facebookId;
    @SerializedName("mfgSchem2")
    @Expose
    private String mfgSchem2;
    /**
     * The JSON key taxiNonTaxiInd lands in mTaxiNonTaxiInd. That one field is read by
     * getTaxiNonTaxiInd and getTaxiType, and written by setMTaxiNonTaxiInd and setTaxiNonTaxiInd.
     */
    @SerializedName("taxiNonTaxiInd")
    @Expose
    private String mTaxiNonTaxiInd;
    /**
     * Gson matches the key exactly, including its leading capital letter, so a payload that sends
     * "keyDiscOil" in lower case leaves this field null. The same holds for the other Key… and LC…
     * discount keys.
     */
    @SerializedName("KeyDiscOil")
    @Expose
    private String keyDiscOil;
    /**
     * Filled from the key SDR_service_Type with its underscores and mixed case. getSDRServiceType
     * and getSrdServiceType both return this same value.
     */
    @SerializedName("SDR_service_Type")
    @Expose
    private String sDRServiceType;
    @SerializedName("familyCd")
    @Expose
    private String familyCd;
    @SerializedName("mfgSchem2ExpryDate")
    @Expose
    private String mfgSchem2ExpryDate;
    /**
     * Filled from userEmailId. No setter writes it, so its value only comes from deserialization;
     * getUserEmailId and getUserEmail both return it.
     */
    @SerializedName("userEmailId")
    @Expose
    private String mUserEmailId;
    @SerializedName("KeyDiscPart")
    @Expose
    private String keyDiscPart;
    /**
     * Kept as text like every scalar here. Gson's String adapter also accepts a JSON number or
     * boolean token and stores its text, so a seating capacity of 5 is held as "5" and callers
     * must parse it before doing arithmetic.
     */
    @SerializedName("seatingCapacity")
    @Expose
    private String seatingCapacity;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("mfgSchem2Km")
    @Expose
    private String mfgSchem2Km;
    /**
     * Filled from userMobileNo. Written by setMUserMobileNo and setUserMobileNo, and read by
     * getUserMobileNo and getUserMobile, so all four act on one value.
     */
    @SerializedName("userMobileNo")
    @Expose
    private String mUserMobileNo;
    @SerializedName("KeyMappedDate")
    @Expose
    private String keyMappedDate;
    @SerializedName("servActionInd")
    @Expose
    private String servActionInd;
    @SerializedName("fmcSchem1")
    @Expose
    private String fmcSchem1;
    @SerializedName("mfgSchem2StartDate")
    @Expose
    private String mfgSchem2StartDate;
    /**
     * Filled from vehicleOwnerName. getVehicleOwnerName and getOwnerName read it;
     * setMVehicleOwnerName and setVehicleOwnerName write it. It is separate from customerName
     * further down, which has its own key.
     */
    @SerializedName("vehicleOwnerName")
    @Expose
    private String mVehicleOwnerName;
    /**
     * The key kit_num differs from the field name. getKitNum and getKitNo read the same value, and
     * setKitNum and setKitNo write it.
     */
    @SerializedName("kit_num")
    @Expose
    private String kitNum;
    @SerializedName("theftVehInd")
    @Expose
    private String theftVehInd;
    @SerializedName("fmcSchem1ExpryDate")
    @Expose
    private String fmcSchem1ExpryDate;
    @SerializedName("mfgSchem3")
    @Expose
    private String mfgSchem3;
    /**
     * The key is vehicleUsername with a lower-case n, while the field uses UserName. Accessors
     * spelled either way (getVehicleUsername, getVehicleUserName, getUserName) all return this one
     * field.
     */
    @SerializedName("vehicleUsername")
    @Expose
    private String mVehicleUserName;
    @SerializedName("LCDiscAccessories")
    @Expose
    private String lCDiscAccessories;
    /**
     * The Java field keeps the capitalised name of its key. getTotlDamgdInd and getTotalDamageInd
     * read it, and setTotlDamgdInd and setTotalDamageInd write it.
     */
    @SerializedName("TotlDamgdInd")
    @Expose
    private String TotlDamgdInd;
    @SerializedName("fmcSchem1Km")
    @Expose
    private String fmcSchem1Km;
    @SerializedName("mfgSchem3ExpryDate")
    @Expose
    private String mfgSchem3ExpryDate;
    @SerializedName("anvrsryDate")
    @Expose
    private String anvrsryDate;
    @SerializedName("LCDiscLabour")
    @Expose
    private String lCDiscLabour;
    @SerializedName("twitterId")
    @Expose
    private String twitterId;
    @SerializedName("fmcSchem1StartDate")
    @Expose
    private String fmcSchem1StartDate;
    @SerializedName("mfgSchem3Km")
    @Expose
    private String mfgSchem3Km;
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("LCDiscMaximileParts")
    @Expose
    private String lCDiscMaximileParts;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("fmcSchem2")
    @Expose
    private String fmcSchem2;
    @SerializedName("mfgSchem3StartDate")
    @Expose
    private String mfgSchem3StartDate;
    /**
     * Filled from CUST_GSTNO. getCUSTGSTNO and getCustomerGstNo share it, as do setCUSTGSTNO and
     * setCustomerGstNo.
     */
    @SerializedName("CUST_GSTNO")
    @Expose
    private String cUSTGSTNO;
    @SerializedName("LCDiscOil")
    @Expose
    private String lCDiscOil;
    @SerializedName("variant")
    @Expose
    private String variant;
    @SerializedName("fmcSchem2ExpryDate")
    @Expose
    private String fmcSchem2ExpryDate;
    @SerializedName("mgcid")
    @Expose
    private String mgcid;
    @SerializedName("colorName")
    @Expose
    private String colorName;
    @SerializedName("LCDiscPart")
    @Expose
    private String lCDiscPart;
    @SerializedName("vdnDate")
    @Expose
    private String vdnDate;
    @SerializedName("fmcSchem2Km")
    @Expose
    private String fmcSchem2Km;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    /**
     * Filled from the key colour. It is separate from colorName above, and getColor/setColor act
     * on this field, not on colorName.
     */
    @SerializedName("colour")
    @Expose
    private String colour;
    @SerializedName("lastFreeServcType")
    @Expose
    private String lastFreeServcType;
    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("fmcSchem2StartDate")
    @Expose
    private String fmcSchem2StartDate;
    /**
     * The key userMobVerified maps to mobVerified. getMobVerified is the only accessor, so the
     * value comes only from the JSON and is returned as sent, with no conversion to a boolean.
     */
    @SerializedName("userMobVerified")
    @Expose
    private String mobVerified;
    @SerializedName("comnctnInd")
    @Expose
    private String comnctnInd;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("votrId")
    @Expose
    private String votrId;
    @SerializedName("fmcSchem3")
    @Expose
    private String fmcSchem3;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("contctEmail")
    @Expose
    private String contctEmail;
    @SerializedName("lastRMName")
    @Expose
    private String lastRMName;
    @SerializedName("warrBlockInd")
    @Expose
    private String warrBlockInd;
    @SerializedName("fmcSchem3ExpryDate")
    @Expose
    private String fmcSchem3ExpryDate;
    @SerializedName("modelCode")
    @Expose
    private String modelCode;
    @SerializedName("ctcVehclFlg")
    @Expose
    private String ctcVehclFlg;
    @SerializedName("lastRMNumber")
    @Expose
    private String lastRMNumber;
    /**
     * Filled from keyNo into mKeyNo. getMKeyNo/getKeyNo and setMKeyNo/setKeyNo are interchangeable
     * pairs over this field.
     */
    @SerializedName("keyNo")
    @Expose
    private String mKeyNo;
    @SerializedName("fmcSchem3Km")
    @Expose
    private String fmcSchem3Km;
    @SerializedName("modelGrup")
    @Expose
    private String modelGrup;
    /**
     * Filled from custmrId. getCustmrId and getCustomerId read it; setCustmrId and setCustomerId
     * write it. customerCode and ownerCustomerId are separate fields with their own keys.
     */
    @SerializedName("custmrId")
    @Expose
    private String custmrId;
    @SerializedName("LeasingClientCd")
    @Expose
    private String leasingClientCd;
    /**
     * Filled from loyaltyCardNumber into mLoyaltyCardNumber. It is read by getMLoyaltyCardNumber
     * and getLoyaltyCardNo, and written by setMLoyaltyCardNumber and setLoyaltyCardNo.
     */
    @SerializedName("loyaltyCardNumber")
    @Expose
    private String mLoyaltyCardNumber;
    @SerializedName("fmcSchem3StartDate")
    @Expose
    private String fmcSchem3StartDate;
    @SerializedName("motherTonge")
    @Expose
    private String motherTonge;
    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;
    @SerializedName("LeasingClientName")
    @Expose
    private String leasingClientName;
    /**
     * Filled from ownerMobileNo. Three getters return it: getMOwnerMobileNo, getOwnerMobile and
     * getOwnerMobileNo. The mobileNumber and userPhone fields are read from other keys.
     */
    @SerializedName("ownerMobileNo")
    @Expose
    private String mOwnerMobileNo;
    /**
     * The key is Gender with a capital G, so a lower-case gender key in the payload leaves this
     * null.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("ocptn")
    @Expose
    private String ocptn;
    @SerializedName("dlvryNoteDate")
    @Expose
    private String dlvryNoteDate;
    @SerializedName("licenseIssueDate")
    @Expose
    private String licenseIssueDate;
    /**
     * Filled from privilegeCustomer. getMPrivilegeCustomer, getOemPrivilegeCustomer and
     * getPrivilegeCustomer all return this same field.
     */
    @SerializedName("privilegeCustomer")
    @Expose
    private String mPrivilegeCustomer;
    @SerializedName("insrncRenwlDate")
    @Expose
    private String insrncRenwlDate;
    @SerializedName("oemModl")
    @Expose
    private String oemModl;
    @SerializedName("dlvryNoteID")
    @Expose
    private String dlvryNoteID;
    @SerializedName("licenseRenewalDate")
    @Expose
    private String licenseRenewalDate;
    /**
     * Filled from rsaEligible. It is kept apart from the RSADetails list: this field holds the
     * flag text, while the list holds RsaInfo entries.
     */
    @SerializedName("rsaEligible")
    @Expose
    private String mRsaEligible;
    @SerializedName("insuranceexpirydt")
    @Expose
    private String insuranceexpirydt;
    @SerializedName("orgnlWarntyExpryDate")
    @Expose
    private String orgnlWarntyExpryDate;
    @SerializedName("driveDetails")
    @Expose
    private String driveDetails;
    @SerializedName("licnsExpryDate")
    @Expose
    private String licnsExpryDate;
    /**
     * Filled from shieldEligible, and separate from the ShieldDetails list. getMShieldEligible and
     * getShieldEligible both read it.
     */
    @SerializedName("shieldEligible")
    @Expose
    private String mShieldEligible;
    @SerializedName("insuranceissuedt")
    @Expose
    private String insuranceissuedt;
    @SerializedName("orgnlWarntyExpryKm")
    @Expose
    private String orgnlWarntyExpryKm;
    @SerializedName("drvngLicnseNo")
    @Expose
    private String drvngLicnseNo;
    @SerializedName("locnCd")
    @Expose
    private String locnCd;
    /**
     * Filled from soldBy into mSoldBy. getMSoldBy and getSoldBy return it, and setMSoldBy and
     * setSoldBy write it.
     */
    @SerializedName("soldBy")
    @Expose
    private String mSoldBy;
    /**
     * The key IsSuccessful is capitalised, and the value is stored as text rather than a boolean.
     * A JSON true arrives as "true", so callers compare strings.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private String isSuccessful;
    @SerializedName("orgnlWarntyStartDate")
    @Expose
    private String orgnlWarntyStartDate;
    /**
     * Filled from emp_desig. getEmpDesig and getEmpDesignation read it; setEmpDesig and
     * setEmpDesignation write it.
     */
    @SerializedName("emp_desig")
    @Expose
    private String empDesig;
    @SerializedName("martlInd")
    @Expose
    private String martlInd;
    @SerializedName("KeyAccCode")
    @Expose
    private String keyAccCode;
    /**
     * The key UserAddressDetails fills ownerAddressDetails with CustomerAddress2 entries. It stays
     * null when the key is absent, because the initializer is null and Gson does not supply an
     * empty list.
     */
    @SerializedName("UserAddressDetails")
    @Expose
    private List<CustomerAddress2> ownerAddressDetails = null;
    @SerializedName("emp_dlr_name")
    @Expose
    private String empDlrName;
    @SerializedName("mfgInvoiceDate")
    @Expose
    private String mfgInvoiceDate;
    @SerializedName("KeyAccName")
    @Expose
    private String keyAccName;
    @SerializedName("panOrTan")
    @Expose
    private String panOrTan;
    @SerializedName("emp_mob_number")
    @Expose
    private String empMobNumber;
    @SerializedName("mfgSchem1")
    @Expose
    private String mfgSchem1;
    @SerializedName("KeyAccSegment")
    @Expose
    private String keyAccSegment;
    @SerializedName("parentGp")
    @Expose
    private String parentGp;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("mfgSchem1ExpryDate")
    @Expose
    private String mfgSchem1ExpryDate;
    @SerializedName("KeyDiscAccessories")
    @Expose
    private String keyDiscAccessories;
    @SerializedName("pucRenwlDate")
    @Expose
    private String pucRenwlDate;
    @SerializedName("enginenumber")
    @Expose
    private String enginenumber;
    @SerializedName("mfgSchem1Km")
    @Expose
    private String mfgSchem1Km;
    @SerializedName("KeyDiscLabour")
    @Expose
    private String keyDiscLabour;
    @SerializedName("pucexpirydt")
    @Expose
    private String pucexpirydt;
    @SerializedName("extndWarntyExpryDate")
    @Expose
    private String extndWarntyExpryDate;
    @SerializedName("mfgSchem1StartDate")
    @Expose
    private String mfgSchem1StartDate;
    @SerializedName("KeyDiscMaximileParts")
    @Expose
    private String keyDiscMaximileParts;
    @SerializedName("pucissuedt")
    @Expose
    private String pucissuedt;
    @SerializedName("extndWarntyExpryKm")
    @Expose
    private String extndWarntyExpryKm;
    @SerializedName("purchasedt")
    @Expose
    private String purchasedt;
    /**
     * Filled from RSADetails. It is null when the key is missing, so getRsaDetails callers must
     * check for null before iterating.
     */
    @SerializedName("RSADetails")
    @Expose
    private List<RsaInfo> rSADetails = null;
    @SerializedName("regNo")
    @Expose
    private String regNo;
    @SerializedName("chassisNumber")
    @Expose
    private String chassisNumber;
    /**
     * Filled from SDR_due_date. getSDRDueDate and getSdrDueDate read it; setSDRDueDate and
     * setSdrDueDate write it.
     */
    @SerializedName("SDR_due_date")
    @Expose
    private String sDRDueDate;
    /**
     * Filled from ShieldDetails with SchemeDetails entries. It stays null when the key is absent.
     */
    @SerializedName("ShieldDetails")
    @Expose
    private List<SchemeDetails> shieldDetails = null;
    /**
     * The key CustmrAddressDetails fills this CustomerAddress list. It is a different list, of a
     * different element type, from ownerAddressDetails.
     */
    @SerializedName("CustmrAddressDetails")
    @Expose
    private List<CustomerAddress> custmrAddressDetails = null;
    @SerializedName("emissionType")
    @Expose
    private String emissionType;
    /**
     * Only getMessage reads this field, and it turns null into an empty string. A missing key and
     * an explicit empty message therefore look the same to callers.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from ownerEmailId. No setter exists, and getMOwnerEmailId and getOwnerEmail both
     * return it.
     */
    @SerializedName("ownerEmailId")
    @Expose
    private String mOwnerEmailId;
    /**
     * No setter writes this field, so getEsimSubsExpDate only ever returns what the JSON supplied,
     * or null.
     */
    @SerializedName("esimSubsExpDate")
    @Expose
    private String esimSubsExpDate;
    @SerializedName("userOtpVerifiedDt")
    @Expose
    private String otpVerifiedDt;
    @SerializedName("userVerifiedBy")
    @Expose
    private String verifiedBy;

    /**
     * @return The facebookId
     */
    public String getFacebookId() {
        return facebookId;
    }

    /**
     * @param facebookId The facebookId
     */
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * @return The mfgSchem2
     */
    public String getMfgSchem2() {
        return mfgSchem2;
    }

    /**
     * @param mfgSchem2 The mfgSchem2
     */
    public void setMfgSchem2(String mfgSchem2) {
        this.mfgSchem2 = mfgSchem2;
    }

    /**
     * Same value as getTaxiType, since both read mTaxiNonTaxiInd.
     */
    public String getTaxiNonTaxiInd() {
        return mTaxiNonTaxiInd;
    }

    /**
     * @return The keyDiscOil
     */
    public String getKeyDiscOil() {
        return keyDiscOil;
    }

    /**
     * @param keyDiscOil The keyDiscOil
     */
    public void setKeyDiscOil(String keyDiscOil) {
        this.keyDiscOil = keyDiscOil;
    }

    /**
     * @return The sDRServiceType
     */
    public String getSDRServiceType() {
        // Returns the raw SDR_service_Type text; getSrdServiceType reads the same field.
        return sDRServiceType;
    }

    /**
     * @param sDRServiceType The SDR_service_Type
     */
    public void setSDRServiceType(String sDRServiceType) {
        this.sDRServiceType = sDRServiceType;
    }

    /**
     * @return The familyCd
     */
    public String getFamilyCd() {
        return familyCd;
    }

    /**
     * @param familyCd The familyCd
     */
    public void setFamilyCd(String familyCd) {
        this.familyCd = familyCd;
    }

    /**
     * @return The mfgSchem2ExpryDate
     */
    public String getMfgSchem2ExpryDate() {
        return mfgSchem2ExpryDate;
    }

    /**
     * @return The emailId
     */
    public String getUserEmailId() {
        // Shares its field with getUserEmail.
        return mUserEmailId;
    }

    /**
     * @return The keyDiscPart
     */
    public String getKeyDiscPart() {
        return keyDiscPart;
    }

    /**
     * @param keyDiscPart The keyDiscPart
     */
    public void setKeyDiscPart(String keyDiscPart) {
        this.keyDiscPart = keyDiscPart;
    }

    /**
     * @return The seatingCapacity
     */
    public String getSeatingCapacity() {
        return seatingCapacity;
    }

    /**
     * @param seatingCapacity The seatingCapacity
     */
    public void setSeatingCapacity(String seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The mfgSchem2Km
     */
    public String getMfgSchem2Km() {
        return mfgSchem2Km;
    }

    /**
     * @return The userMobileNo
     */
    public String getUserMobileNo() {
        // Shares its field with getUserMobile, so a value written through setUserMobileNo or
        // setMUserMobileNo is returned here.
        return mUserMobileNo;
    }

    /**
     * @param keyMappedDate The keyMappedDate
     */
    public void setKeyMappedDate(String keyMappedDate) {
        this.keyMappedDate = keyMappedDate;
    }


    /**
     * @param servActionInd The servActionInd
     */
    public void setServActionInd(String servActionInd) {
        this.servActionInd = servActionInd;
    }

    /**
     * @return The fmcSchem1
     */
    public String getFmcSchem1() {
        return fmcSchem1;
    }

    /**
     * @return The mfgSchem2StartDate
     */
    public String getMfgSchem2StartDate() {
        return mfgSchem2StartDate;
    }

    /**
     * @return The vehcleOwnerName
     */
    public String getVehicleOwnerName() {
        // Same value as getOwnerName.
        return mVehicleOwnerName;
    }

    /**
     * @param kitNum The kit_num
     */
    public void setKitNum(String kitNum) {
        this.kitNum = kitNum;
    }

    /**
     * @param theftVehInd The theftVehInd
     */
    public void setTheftVehInd(String theftVehInd) {
        this.theftVehInd = theftVehInd;
    }

    /**
     * @return The fmcSchem1ExpryDate
     */
    public String getFmcSchem1ExpryDate() {
        return fmcSchem1ExpryDate;
    }

    /**
     * @return The mfgSchem3
     */
    public String getMfgSchem3() {
        return mfgSchem3;
    }

    /**
     * @return The vehcleUserName
     */
    public String getVehicleUsername() {
        // The lower-case n in this name differs from getVehicleUserName, but both return
        // mVehicleUserName, as does getUserName.
        return mVehicleUserName;
    }

    /**
     * @param lCDiscAccessories The LCDiscAccessories
     */
    public void setLCDiscAccessories(String lCDiscAccessories) {
        this.lCDiscAccessories = lCDiscAccessories;
    }

    /**
     * @param TotlDamgdInd The TotlDamgdInd
     */
    public void setTotlDamgdInd(String TotlDamgdInd) {
        this.TotlDamgdInd = TotlDamgdInd;
    }

    /**
     * @return The fmcSchem1Km
     */
    public String getFmcSchem1Km() {
        return fmcSchem1Km;
    }

    /**
     * @return The mfgSchem3Expry
     */
    public String getMfgSchem3ExpryDate() {
        return mfgSchem3ExpryDate;
    }

    /**
     * @param anvrsryDate The anvrsryDate
     */
    public void setAnvrsryDate(String anvrsryDate) {
        this.anvrsryDate = anvrsryDate;
    }

    /**
     * @param lCDiscLabour The lCDiscLabour
     */
    public void setLCDiscLabour(String lCDiscLabour) {
        this.lCDiscLabour = lCDiscLabour;
    }

    /**
     * @param twitterId The twitterId
     */
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * @return The fmcSchem1StartDate
     */
    public String getFmcSchem1StartDate() {
        return fmcSchem1StartDate;
    }

    /**
     * @return The mfgSchem3Km
     */
    public String getMfgSchem3Km() {
        return mfgSchem3Km;
    }

    /**
     * @param birthDate The birthDate
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }


    /**
     * @param lCDiscMaximileParts The lCDiscMaximileParts
     */
    public void setLCDiscMaximileParts(String lCDiscMaximileParts) {
        this.lCDiscMaximileParts = lCDiscMaximileParts;
    }

    /**
     * @param usrType The usrType
     */
    public void setUserType(String usrType) {
        this.userType = usrType;
    }


    /**
     * @return The fmcSchem2
     */
    public String getFmcSchem2() {
        return fmcSchem2;
    }

    /**
     * @return The mfgSchem3Startdate
     */
    public String getMfgSchem3StartDate() {
        return mfgSchem3StartDate;
    }

    /**
     * @param cUSTGSTNO The CUST_GSTNO
     */
    public void setCUSTGSTNO(String cUSTGSTNO) {
        this.cUSTGSTNO = cUSTGSTNO;
    }

    /**
     * @param lCDiscOil The lCDiscOil
     */
    public void setLCDiscOil(String lCDiscOil) {
        this.lCDiscOil = lCDiscOil;
    }

    /**
     * @param variant The variant
     */
    public void setVariant(String variant) {
        this.variant = variant;
    }

    /**
     * @return The fmcSchem2ExpryDate
     */
    public String getFmcSchem2ExpryDate() {
        return fmcSchem2ExpryDate;
    }

    /**
     * @return The mgcid
     */
    public String getMgcid() {
        return mgcid;
    }

    /**
     * @param colorName The colorName
     */
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * @param lCDiscPart The lCDiscPart
     */
    public void setLCDiscPart(String lCDiscPart) {
        this.lCDiscPart = lCDiscPart;
    }

    /**
     * @param vdnDate The vdnDate
     */
    public void setVdnDate(String vdnDate) {
        this.vdnDate = vdnDate;
    }

    /**
     * @return The fmcSchem2Km
     */
    public String getFmcSchem2Km() {
        return fmcSchem2Km;
    }

    /**
     * @return The middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * @param colour The colour
     */
    public void setColour(String colour) {
        this.colour = colour;
    }

    /**
     * @param lastFreeServcType The lastFreeServcType
     */
    public void setLastFreeServcType(String lastFreeServcType) {
        this.lastFreeServcType = lastFreeServcType;
    }

    /**
     * @param vin The vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @return The fmcSchem2StartDate
     */
    public String getFmcSchem2StartDate() {
        return fmcSchem2StartDate;
    }

    /**
     * @return The userVerified
     */
    public String getMobVerified() {
        // Returns the stored text unchanged; null when the payload had no userMobVerified key.
        return mobVerified;
    }

    /**
     * @param comnctnInd The comnctnInd
     */
    public void setComnctnInd(String comnctnInd) {
        this.comnctnInd = comnctnInd;
    }

    /**
     * @param lastName The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @param votrId The votrId
     */
    public void setVotrId(String votrId) {
        this.votrId = votrId;
    }

    /**
     * @return The fmcSchem3
     */
    public String getFmcSchem3() {
        return fmcSchem3;
    }

    /**
     * @return The model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param contctEmail The contctEmail
     */
    public void setContctEmail(String contctEmail) {
        this.contctEmail = contctEmail;
    }

    /**
     * @param lastRMName The lastRMName
     */
    public void setLastRMName(String lastRMName) {
        this.lastRMName = lastRMName;
    }

    /**
     * @param warrBlockInd The warrBlockInd
     */
    public void setWarrBlockInd(String warrBlockInd) {
        this.warrBlockInd = warrBlockInd;
    }

    /**
     * @return The fmcSchem3ExpryDate
     */
    public String getFmcSchem3ExpryDate() {
        return fmcSchem3ExpryDate;
    }

    /**
     * @return The modelCode
     */
    public String getModelCode() {
        return modelCode;
    }

    /**
     * @param ctcVehclFlg The ctcVehclFlg
     */
    public void setCtcVehclFlg(String ctcVehclFlg) {
        this.ctcVehclFlg = ctcVehclFlg;
    }

    /**
     * @param lastRMNumber The lastRMNumber
     */
    public void setLastRMNumber(String lastRMNumber) {
        this.lastRMNumber = lastRMNumber;
    }

    /**
     * @param mKeyNo The keyNo
     */
    public void setMKeyNo(String mKeyNo) {
        this.mKeyNo = mKeyNo;
    }

    /**
     * @return The fmcSchem3Km
     */
    public String getFmcSchem3Km() {
        return fmcSchem3Km;
    }

    /**
     * @return The modelGrup
     */
    public String getModelGrup() {
        return modelGrup;
    }

    /**
     * @param customerId The customerId
     */
    public void setCustmrId(String customerId) {
        // The argument name differs from the field; setCustomerId writes the same field.
        this.custmrId = customerId;
    }

    /**
     * @param leasingClientCd The leasingClientCd
     */
    public void setLeasingClientCd(String leasingClientCd) {
        this.leasingClientCd = leasingClientCd;
    }

    /**
     * @param loyaltyCardNo The loyaltyCardNo
     */
    public void setMLoyaltyCardNumber(String loyaltyCardNo) {
        this.mLoyaltyCardNumber = loyaltyCardNo;
    }

    /**
     * @return The fmcSchem3StartDate
     */
    public String getFmcSchem3StartDate() {
        return fmcSchem3StartDate;
    }

    /**
     * @return The motherTonge
     */
    public String getMotherTonge() {
        return motherTonge;
    }

    /**
     * @param dealerCode The dealerCode
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * @param leasingClientName The leasingClientName
     */
    public void setLeasingClientName(String leasingClientName) {
        this.leasingClientName = leasingClientName;
    }

    /**
     * @param mobileNo The mobileNo
     */
    public void setMOwnerMobileNo(String mobileNo) {
        this.mOwnerMobileNo = mobileNo;
    }


    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @return The profession
     */
    public String getOcptn() {
        return ocptn;
    }

    /**
     * @param dlvryNoteDate The dlvryNoteDate
     */
    public void setDlvryNoteDate(String dlvryNoteDate) {
        this.dlvryNoteDate = dlvryNoteDate;
    }

    /**
     * @param licenseIssueDate The licenseIssueDate
     */
    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    /**
     * @param privilege_cust The privilegeCust
     */
    public void setMPrivilegeCustomer(String privilege_cust) {
        this.mPrivilegeCustomer = privilege_cust;
    }


    /**
     * @return The insuranceRenewalDate
     */
    public String getInsrncRenwlDate() {
        return insrncRenwlDate;
    }

    /**
     * @return The oemModl
     */
    public String getOemModl() {
        return oemModl;
    }

    /**
     * @param dlvryNoteId The dlvryNoteId
     */
    public void setDlvryNoteID(String dlvryNoteId) {
        this.dlvryNoteID = dlvryNoteId;
    }

    /**
     * @param licenseRenewalDate The licenseRenewalDate
     */
    public void setLicenseRenewalDate(String licenseRenewalDate) {
        this.licenseRenewalDate = licenseRenewalDate;
    }

    /**
     * @param rsaEligible The rsaEligible
     */
    public void setMRsaEligible(String rsaEligible) {
        this.mRsaEligible = rsaEligible;
    }


    /**
     * @return The insuranceexpirydt
     */
    public String getInsuranceexpirydt() {
        return insuranceexpirydt;
    }

    /**
     * @return The orgnlWarntyExpryDate
     */
    public String getOrgnlWarntyExpryDate() {
        return orgnlWarntyExpryDate;
    }

    /**
     * @param driveDetails The driveDetails
     */
    public void setDriveDetails(String driveDetails) {
        this.driveDetails = driveDetails;
    }

    /**
     * @param licenseExpryDate The licensExpryDate
     */
    public void setLicnsExpryDate(String licenseExpryDate) {
        this.licnsExpryDate = licenseExpryDate;
    }

    /**
     * @param shieldEligibl The shieldEligibl
     */
    public void setMShieldEligible(String shieldEligibl) {
        this.mShieldEligible = shieldEligibl;
    }


    /**
     * @return The insuranceissuedt
     */
    public String getInsuranceissuedt() {
        return insuranceissuedt;
    }

    /**
     * @return The orgnlWarntyExpryKm
     */
    public String getOrgnlWarntyExpryKm() {
        return orgnlWarntyExpryKm;
    }

    /**
     * @param drivingLicenseNo The drivingLicenseNo
     */
    public void setDrvngLicnseNo(String drivingLicenseNo) {
        this.drvngLicnseNo = drivingLicenseNo;
    }


    /**
     * @param locnCd The locnCd
     */
    public void setLocnCd(String locnCd) {
        this.locnCd = locnCd;
    }

    /**
     * @param soldBy The soldby
     */
    public void setMSoldBy(String soldBy) {
        this.mSoldBy = soldBy;
    }


    /**
     * @return The isSuccessful
     */
    public String getIsSuccessful() {
        return isSuccessful;
    }

    /**
     * @return The orgnlWarntyStartDate
     */
    public String getOrgnlWarntyStartDate() {
        return orgnlWarntyStartDate;
    }


    /**
     * @param desig The emp_desig
     */
    public void setEmpDesig(String desig) {
        this.empDesig = desig;
    }


    /**
     * @param martlInd The martlInd
     */
    public void setMartlInd(String martlInd) {
        this.martlInd = martlInd;
    }


    /**
     * @param mTaxiNonTaxiInd The taxiNonTaxiInd
     */
    public void setMTaxiNonTaxiInd(String mTaxiNonTaxiInd) {
        this.mTaxiNonTaxiInd = mTaxiNonTaxiInd;
    }


    /**
     * @return The keyAccCode
     */
    public String getKeyAccCode() {
        return keyAccCode;
    }

    /**
     * @return The address
     */
    public List<CustomerAddress2> getOwnerAddressDetails() {
        // Returns the stored list itself, so adding to or removing from it changes this record.
        // The result is null when UserAddressDetails was absent. getUserAddresses returns the same
        // list.
        return ownerAddressDetails;
    }

    /**
     * @param empDlrNmae The empDlrNmae
     */
    public void setEmpDlrName(String empDlrNmae) {
        this.empDlrName = empDlrNmae;
    }

    /**
     * @param mfgInvoiceDate The mfgInvoiceDate
     */
    public void setMfgInvoiceDate(String mfgInvoiceDate) {
        this.mfgInvoiceDate = mfgInvoiceDate;
    }

    /**
     * @param userMobileNo The MUserMobileNo
     */
    public void setMUserMobileNo(String userMobileNo) {
        this.mUserMobileNo = userMobileNo;
    }


    /**
     * @return The keyAccName
     */
    public String getKeyAccName() {
        return keyAccName;
    }

    /**
     * @return The PANorTan
     */
    public String getPanOrTan() {
        return panOrTan;
    }

    /**
     * @param empMobileNo The empMobileNo
     */
    public void setEmpMobNumber(String empMobileNo) {
        this.empMobNumber = empMobileNo;
    }

    /**
     * @param mfgSchem1 The mfgSchem1
     */
    public void setMfgSchem1(String mfgSchem1) {
        this.mfgSchem1 = mfgSchem1;
    }


    /**
     * @param vehicleOwnerName The vehicleOwnerName
     */
    public void setMVehicleOwnerName(String vehicleOwnerName) {
        this.mVehicleOwnerName = vehicleOwnerName;
    }


    /**
     * @return The keyAccSegment
     */
    public String getKeyAccSegment() {
        return keyAccSegment;
    }

    /**
     * @return The parentGp
     */
    public String getParentGp() {
        return parentGp;
    }

    /**
     * @param empName The empName
     */
    public void setEmpName(String empName) {
        this.empName = empName;
    }


    /**
     * @param mfgSchem1Expry The mfgSchem1Expry
     */
    public void setMfgSchem1ExpryDate(String mfgSchem1Expry) {
        this.mfgSchem1ExpryDate = mfgSchem1Expry;
    }


    /**
     * @param vehicleUserName The vehicleUserName
     */
    public void setMVehicleUserName(String vehicleUserName) {
        this.mVehicleUserName = vehicleUserName;
    }


    /**
     * @return The keyDiscAccessories
     */
    public String getKeyDiscAccessories() {
        return keyDiscAccessories;
    }

    /**
     * @return The pucRenwlDate
     */
    public String getPucRenwlDate() {
        return pucRenwlDate;
    }

    /**
     * @param engNo The engNo
     */
    public void setEnginenumber(String engNo) {
        this.enginenumber = engNo;
    }


    /**
     * @param mfgSchem1Km The mfgSchem1Km
     */
    public void setMfgSchem1Km(String mfgSchem1Km) {
        this.mfgSchem1Km = mfgSchem1Km;
    }

    /**
     * @return The keyDiscLabour
     */
    public String getKeyDiscLabour() {
        return keyDiscLabour;
    }

    /**
     * @return The pucexpirydt
     */
    public String getPucexpirydt() {
        return pucexpirydt;
    }

    /**
     * @param extndWarntyExpryDate The extndWarntyExpryDate
     */
    public void setExtndWarntyExpryDate(String extndWarntyExpryDate) {
        this.extndWarntyExpryDate = extndWarntyExpryDate;
    }

    /**
     * @param mfgSchem1Startd The mfgSchem1Startd
     */
    public void setMfgSchem1StartDate(String mfgSchem1Startd) {
        this.mfgSchem1StartDate = mfgSchem1Startd;
    }


    /**
     * @return The keyDiscMaximileParts
     */
    public String getKeyDiscMaximileParts() {
        return keyDiscMaximileParts;
    }

    /**
     * @return The pucissuedt
     */
    public String getPucissuedt() {
        return pucissuedt;
    }

    /**
     * @param extndWarntyExpryKm The extndWarntyExpryKm
     */
    public void setExtndWarntyExpryKm(String extndWarntyExpryKm) {
        this.extndWarntyExpryKm = extndWarntyExpryKm;
    }


    /**
     * @return The anvrsryDate
     */
    public String getAnvrsryDate() {
        return anvrsryDate;
    }

    /**
     * @return The purchasedt
     */
    public String getPurchasedt() {
        return purchasedt;
    }

    /**
     * @param mfgSchem2Expry The mfgSchem2Expry
     */
    public void setMfgSchem2ExpryDate(String mfgSchem2Expry) {
        this.mfgSchem2ExpryDate = mfgSchem2Expry;
    }

    /**
     * @return The birthDate
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * @return The rsaEligibleRecords
     */
    public List<RsaInfo> getRsaDetails() {
        // Returns the stored RSADetails list itself, or null when the key was absent; changes to
        // the returned list show in this record.
        return rSADetails;
    }

    /**
     * @param mfgSchem2Km The mfgSchem2Km
     */
    public void setMfgSchem2Km(String mfgSchem2Km) {
        this.mfgSchem2Km = mfgSchem2Km;
    }

    /**
     * @return The cUSTGSTNO
     */
    public String getCUSTGSTNO() {
        return cUSTGSTNO;
    }

    /**
     * @return The keyMappedDate
     */
    public String getKeyMappedDate() {
        return keyMappedDate;
    }

    /**
     * @return The regNo
     */
    public String getRegNo() {
        return regNo;
    }


    /**
     * @param mfgSchem2Startd The mfgSchem2Startd
     */
    public void setMfgSchem2StartDate(String mfgSchem2Startd) {
        this.mfgSchem2StartDate = mfgSchem2Startd;
    }

    public String getChassisNumber() {
        // Maps a null chassis number to "", so callers can call String methods without a null
        // check. For example, a payload without chassisNumber yields "" and length 0. No setter
        // exists, so the value only comes from the JSON.
        return (null == chassisNumber ? "" : chassisNumber);
    }

    /**
     * @return The kitNum
     */
    public String getKitNum() {
        return kitNum;
    }

    /**
     * @return The sDRDueDate
     */
    public String getSDRDueDate() {
        return sDRDueDate;
    }

    /**
     * @param fmcSchem1 The fmcSchem1
     */
    public void setFmcSchem1(String fmcSchem1) {
        this.fmcSchem1 = fmcSchem1;
    }


    /**
     * @param mfgSchem3 The mfgSchem3
     */
    public void setMfgSchem3(String mfgSchem3) {
        this.mfgSchem3 = mfgSchem3;
    }

    /**
     * @return The colorName
     */
    public String getColorName() {
        return colorName;
    }

    /**
     * @return The lCDiscAccessories
     */
    public String getLCDiscAccessories() {
        return lCDiscAccessories;
    }

    /**
     * @param fmcSchem1Expy The fmcSchem1Expy
     */
    public void setFmcSchem1ExpryDate(String fmcSchem1Expy) {
        this.fmcSchem1ExpryDate = fmcSchem1Expy;
    }

    /**
     * @param mfgSchem3Expry The mfgSchem3Expry
     */
    public void setMfgSchem3ExpryDate(String mfgSchem3Expry) {
        this.mfgSchem3ExpryDate = mfgSchem3Expry;
    }

    /**
     * @return The colour
     */
    public String getColour() {
        return colour;
    }

    /**
     * @return The lCDiscLabour
     */
    public String getLCDiscLabour() {
        return lCDiscLabour;
    }


    /**
     * @param fmcSchem1Km The fmcSchem1Km
     */
    public void setFmcSchem1Km(String fmcSchem1Km) {
        this.fmcSchem1Km = fmcSchem1Km;
    }

    /**
     * @param mfgSchem3Km The mfgSchem3Km
     */
    public void setMfgSchem3Km(String mfgSchem3Km) {
        this.mfgSchem3Km = mfgSchem3Km;
    }

    /**
     * @return The comnctnInd
     */
    public String getComnctnInd() {
        return comnctnInd;
    }

    /**
     * @return The lCDiscMaximileParts
     */
    public String getLCDiscMaximileParts() {
        return lCDiscMaximileParts;
    }

    /**
     * @return The servActionInd
     */
    public String getServActionInd() {
        return servActionInd;
    }

    /**
     * @param fmcSchem1 The fmcSchem1
     */
    public void setFmcSchem1StartDate(String fmcSchem1) {
        this.fmcSchem1StartDate = fmcSchem1;
    }

    /**
     * @param mfgSchem3Startd The mfgSchem3Startd
     */
    public void setMfgSchem3StartDate(String mfgSchem3Startd) {
        this.mfgSchem3StartDate = mfgSchem3Startd;
    }

    /**
     * @return The label mapped to comnctnInd, or the default label when unmapped
     */
    public String getComnctnIndLabel() {
        // The raw comnctnInd code is the lookup key. getOrDefault falls back to
        // defaultCustomerType only when the key is absent from serviceTypeLabels; a key present
        // with a null value yields null. getCommunicationInd and getComnctnInd return the
        // untranslated code.
        return AppConstants.serviceTypeLabels.getOrDefault(comnctnInd, AppConstants.defaultCustomerType);
    }
    
    /**
     * @return The lCDiscOil
     */
    public String getLCDiscOil() {
        return lCDiscOil;
    }

    /**
     * @return The shieldDetails
     */
    public List<SchemeDetails> getShieldDetails() {
        // Returns the stored list itself, or null when ShieldDetails was absent.
        return shieldDetails;
    }

    /**
     * @param fmcSchem2 The fmcSchem2
     */
    public void setFmcSchem2(String fmcSchem2) {
        this.fmcSchem2 = fmcSchem2;
    }

    /**
     * @param mgcid The mgcid
     */
    public void setMgcid(String mgcid) {
        this.mgcid = mgcid;
    }

    /**
     * @return The contctEmail
     */
    public String getContctEmail() {
        return contctEmail;
    }

    /**
     * @return The lCDiscPart
     */
    public String getLCDiscPart() {
        return lCDiscPart;
    }

    /**
     * @return The theftVehInd
     */
    public String getTheftVehInd() {
        return theftVehInd;
    }

    /**
     * @param fmcSchem2Expry The fmcSchem2Expry
     */
    public void setFmcSchem2ExpryDate(String fmcSchem2Expry) {
        this.fmcSchem2ExpryDate = fmcSchem2Expry;
    }

    /**
     * @param middleName The middleName
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * @return The ctcVehclFlg
     */
    public String getCtcVehclFlg() {
        return ctcVehclFlg;
    }

    /**
     * @return The lastFreeServcType
     */
    public String getLastFreeServcType() {
        return lastFreeServcType;
    }

    /**
     * @return The TotlDamgdInd
     */
    public String getTotlDamgdInd() {
        return TotlDamgdInd;
    }

    /**
     * @param fmcSchem2Km The fmcSchem2Km
     */
    public void setFmcSchem2Km(String fmcSchem2Km) {
        this.fmcSchem2Km = fmcSchem2Km;
    }

    /**
     * @param model The model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @return The custAddress
     */
    public List<CustomerAddress> getCustmrAddressDetails() {
        // Returns the same CustomerAddress list as getOwnerAddresses, which is not the list behind
        // getOwnerAddressDetails.
        return custmrAddressDetails;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return The twitterId
     */
    public String getTwitterId() {
        return twitterId;
    }

    /**
     * @param fmcSchem2Startd The fmcSchem2Startd
     */
    public void setFmcSchem2StartDate(String fmcSchem2Startd) {
        this.fmcSchem2StartDate = fmcSchem2Startd;
    }

    /**
     * @param modelCode The modelCode
     */
    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    /**
     * @return The customerId
     */
    public String getCustmrId() {
        return custmrId;
    }

    /**
     * @return The lastRMName
     */
    public String getLastRMName() {
        return lastRMName;
    }

    /**
     * @return The label mapped to usrType, or the default tab's label when unmapped
     */
    public String getUserTypeLabel() {
        // The fallback is worked out on every call by a second lookup. For example, if userType is
        // "X" and statusLabels has no "X", the result is statusLabels.get(defaultTab). That is
        // null when defaultTab itself has no entry.
        return AppConstants.statusLabels.getOrDefault(userType,
                AppConstants.statusLabels.get(AppConstants.defaultTab));
    }

    /**
     * @param fmcSchem3 The fmcSchem3
     */
    public void setFmcSchem3(String fmcSchem3) {
        this.fmcSchem3 = fmcSchem3;
    }

    /**
     * @param modelGrup The modelGrup
     */
    public void setModelGrup(String modelGrup) {
        this.modelGrup = modelGrup;
    }

    /**
     * @return The dealerCode
     */
    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * @return The lastRMNumber
     */
    public String getLastRMNumber() {
        return lastRMNumber;
    }

    /**
     * @return The usrType
     */
    public String getUserType() {
        // Returns the untranslated code; getUserTypeLabel is the translated form.
        return userType;
    }

    /**
     * @param fmcSchem3Expry The fmcSchem3Expry
     */
    public void setFmcSchem3ExpryDate(String fmcSchem3Expry) {
        this.fmcSchem3ExpryDate = fmcSchem3Expry;
    }

    /**
     * @param motherTonge The motherTonge
     */
    public void setMotherTonge(String motherTonge) {
        this.motherTonge = motherTonge;
    }

    /**
     * @return The dlvryNoteDate
     */
    public String getDlvryNoteDate() {
        return dlvryNoteDate;
    }

    /**
     * @return The leasingClientCode
     */
    public String getLeasingClientCd() {
        return leasingClientCd;
    }

    /**
     * @return The variant
     */
    public String getVariant() {
        return variant;
    }


    /**
     * @param fmcSchem3Km The fmcSchem3Km
     */
    public void setFmcSchem3Km(String fmcSchem3Km) {
        this.fmcSchem3Km = fmcSchem3Km;
    }

    /**
     * @param ocptn The profession
     */
    public void setOcptn(String ocptn) {
        this.ocptn = ocptn;
    }

    /**
     * @return The dlvryNoteId
     */
    public String getDlvryNoteID() {
        return dlvryNoteID;
    }

    /**
     * @return The leasingClientName
     */
    public String getLeasingClientName() {
        return leasingClientName;
    }

    /**
     * @return The vdnDate
     */
    public String getVdnDate() {
        return vdnDate;
    }

    /**
     * @param fmcSchem3Startd The fmcSchem3Startd
     */
    public void setFmcSchem3StartDate(String fmcSchem3Startd) {
        this.fmcSchem3StartDate = fmcSchem3Startd;
    }


    /**
     * @param oemModl The oemModl
     */
    public void setOemModl(String oemModl) {
        this.oemModl = oemModl;
    }

    /**
     * @return The driveDetails
     */
    public String getDriveDetails() {
        return driveDetails;
    }

    /**
     * @return The licenseIssueDate
     */
    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }


    /**
     * @return The vin
     */
    public String getVin() {
        return vin;
    }


    /**
     * @param mGender The Gender
     */
    public void setGender(String mGender) {
        this.gender = mGender;
    }


    /**
     * @param orgnlWarntyExpryDate The OrgnlWarntyExpryDate
     */
    public void setOrgnlWarntyExpryDate(String orgnlWarntyExpryDate) {
        this.orgnlWarntyExpryDate = orgnlWarntyExpryDate;
    }


    /**
     * @return The drivingLicenseNo
     */
    public String getDrvngLicnseNo() {
        return drvngLicnseNo;
    }

    /**
     * @return The licenseRenewalDate
     */
    public String getLicenseRenewalDate() {
        return licenseRenewalDate;
    }


    /**
     * @return The votrId
     */
    public String getVotrId() {
        return votrId;
    }


    /**
     * @param insrncRenwlDate The insrncRenwlDate
     */
    public void setInsrncRenwlDate(String insrncRenwlDate) {
        this.insrncRenwlDate = insrncRenwlDate;
    }


    /**
     * @param orgnlWarntyExpryKm The orgnlWarntyExpryKm
     */
    public void setOrgnlWarntyExpryKm(String orgnlWarntyExpryKm) {
        this.orgnlWarntyExpryKm = orgnlWarntyExpryKm;
    }


    /**
     * @return The emissionType
     */
    public String getEmissionType() {
        return emissionType;
    }

    /**
     * @return The licensExpryDate
     */
    public String getLicnsExpryDate() {
        return licnsExpryDate;
    }


    /**
     * @return The warrBlockInd
     */
    public String getWarrBlockInd() {
        return warrBlockInd;
    }


    /**
     * @param insuranceexpirydt The insuranceexpirydt
     */
    public void setInsuranceexpirydt(String insuranceexpirydt) {
        this.insuranceexpirydt = insuranceexpirydt;
    }


    /**
     * @param orgnlWarntyStartDate The orgnlWarntyStartDate
     */
    public void setOrgnlWarntyStartDate(String orgnlWarntyStartDate) {
        this.orgnlWarntyStartDate = orgnlWarntyStartDate;
    }


    /**
     * @return The designation
     */
    public String getEmpDesig() {
        return empDesig;
    }

    /**
     * @return The locnCd
     */
    public String getLocnCd() {
        return locnCd;
    }

    /**
     * @return The MKeyNumber
     */
    public String getMKeyNo() {
        return mKeyNo;
    }


    /**
     * @param insuranceissuedt The insuranceissuedt
     */
    public void setInsuranceissuedt(String insuranceissuedt) {
        this.insuranceissuedt = insuranceissuedt;
    }


    /**
     * @param panOrTan The panOrTan
     */
    public void setPanOrTan(String panOrTan) {
        this.panOrTan = panOrTan;
    }


    /**
     * @return The empDlrName
     */
    public String getEmpDlrName() {
        return empDlrName;
    }

    /**
     * @return The maritalStatus
     */
    public String getMartlInd() {
        return martlInd;
    }

    /**
     * @return The Loyaltycard Number
     *
     */
    public String getMLoyaltyCardNumber() {
        return mLoyaltyCardNumber;
    }


    /**
     * @param isSuccessful The isSuccessful
     */
    public void setIsSuccessful(String isSuccessful) {
        this.isSuccessful = isSuccessful;
    }


    /**
     * @param parentGp The parentGp
     */
    public void setParentGp(String parentGp) {
        this.parentGp = parentGp;
    }


    /**
     * @return The empMobNumber
     */
    public String getEmpMobNumber() {
        return empMobNumber;
    }


    /**
     * @return The msg
     */
    public String getMessage() {
        // Turns a null message into "", the same way getChassisNumber treats its field.
        return (null == message ? "" : message);
    }

    /**
     * @return The ownerEmailId
     */
    public String getMOwnerEmailId() {
        return mOwnerEmailId;
    }


    /**
     * @param keyAccCode The keyAccCode
     */
    public void setKeyAccCode(String keyAccCode) {
        this.keyAccCode = keyAccCode;
    }


    /**
     * @param pucRenwlDate The pucRenwlDate
     */
    public void setPucRenwlDate(String pucRenwlDate) {
        this.pucRenwlDate = pucRenwlDate;
    }


    /**
     * @return The empName
     */
    public String getEmpName() {
        return empName;
    }

    /**
     * @return The invoiceDt
     */
    public String getMfgInvoiceDate() {
        return mfgInvoiceDate;
    }

    /**
     * @return The cusMobileNo
     */
    public String getMOwnerMobileNo() {
        return mOwnerMobileNo;
    }


    /**
     * @param keyAccName The keyAccName
     */
    public void setKeyAccName(String keyAccName) {
        this.keyAccName = keyAccName;
    }


    /**
     * @param pucExpiryDate The pucexpirydt
     */
    public void setPucexpirydt(String pucExpiryDate) {
        this.pucexpirydt = pucExpiryDate;
    }


    /**
     * @return The enginenumber
     */
    public String getEnginenumber() {
        return enginenumber;
    }

    /**
     * @return The mfgSchem1
     */
    public String getMfgSchem1() {
        return mfgSchem1;
    }

    /**
     * @return The privilege_cust
     */
    public String getMPrivilegeCustomer() {
        return mPrivilegeCustomer;
    }


    /**
     * @param keyAccSegment The keyAccSegment
     */
    public void setKeyAccSegment(String keyAccSegment) {
        this.keyAccSegment = keyAccSegment;
    }


    /**
     * @param pucRenwlDate The pucissuedt
     */
    public void setPucissuedt(String pucRenwlDate) {
        this.pucissuedt = pucRenwlDate;
    }


    /**
     * @return The esimSubsExpDate
     */
    public String getEsimSubsExpDate() {
        return esimSubsExpDate;
    }
    /**
     * @return The Mfgschem1 ExpryDate
     */
    public String getMfgSchem1ExpryDate() {
        return mfgSchem1ExpryDate;
    }

    /**
     * @return The rsaEligible
     */
    public String getMRsaEligible() {
        return mRsaEligible;
    }


    /**
     * @param keyDiscAccessories The keyDiscAccessories
     */
    public void setKeyDiscAccessories(String keyDiscAccessories) {
        this.keyDiscAccessories = keyDiscAccessories;
    }


    /**
     * @param purchasedt The purchasedt
     */
    public void setPurchasedt(String purchasedt) {
        this.purchasedt = purchasedt;
    }

    /**
     * @return The extndWarntyExpryDate
     */
    public String getExtndWarntyExpryDate() {
        return extndWarntyExpryDate;
    }

    /**
     * @return The mfgSchem1Km
     */
    public String getMfgSchem1Km() {
        return mfgSchem1Km;
    }

    /**
     * @return The shieldEligibl
     */
    public String getMShieldEligible() {
        return mShieldEligible;
    }


    /**
     * @param keyDiscLabour The keyDiscLabour
     */
    public void setKeyDiscLabour(String keyDiscLabour) {
        this.keyDiscLabour = keyDiscLabour;
    }


    /**
     * @param regNo The regNo
     */
    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }


    /**
     * @return The extndWarntyExpryKm
     */
    public String getExtndWarntyExpryKm() {
        return extndWarntyExpryKm;
    }

    /**
     * @return The mfgSchem1Startd
     */
    public String getMfgSchem1StartDate() {
        return mfgSchem1StartDate;
    }

    /**
     * @return The soldBy
     */
    public String getMSoldBy() {
        return mSoldBy;
    }


    /**
     * @param keyDiscMaximileParts The keyDiscMaximileParts
     */
    public void setKeyDiscMaximileParts(String keyDiscMaximileParts) {
        this.keyDiscMaximileParts = keyDiscMaximileParts;
    }


    /**
     * @param sdrDueDate The SDR_due_Date
     */
    public void setSDRDueDate(String sdrDueDate) {
        this.sDRDueDate = sdrDueDate;
    }


    /**
     * This second group of fields is declared after the accessors but is deserialized the same
     * way. Several of its fields, such as this one, have only a getter, so only the JSON can fill
     * them.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("contactInd")
    @Expose
    private String contactInd;
    @SerializedName("customerCode")
    @Expose
    private String customerCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerType")
    @Expose
    private String customerType;
    @SerializedName("cycleDate")
    @Expose
    private String cycleDate;
    /**
     * Starts as "" rather than null. When Gson builds the object through the no-argument
     * constructor, a missing cycleQty key leaves "". An explicit JSON null still overwrites it
     * with null, because Gson sets null on non-primitive fields.
     */
    @SerializedName("cycleQty")
    @Expose
    private String cycleQty = "";
    @SerializedName("damageFlag")
    @Expose
    private String damageFlag;
    @SerializedName("damageStatus")
    @Expose
    private String damageStatus;
    @SerializedName("dealerDate")
    @Expose
    private String dealerDate;
    /**
     * Same empty-string default as cycleQty: absent keeps "", while an explicit null replaces it.
     */
    @SerializedName("dealerQty")
    @Expose
    private String dealerQty = "";
    @SerializedName("dealerToken")
    @Expose
    private String dealerToken;
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("deliveryStatus")
    @Expose
    private String deliveryStatus;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("driveType")
    @Expose
    private String driveType;
    /**
     * Defaults to "" like the other scheme strings. getFallbackScheme returns null only if the
     * payload sends an explicit null.
     */
    @SerializedName("fallbackScheme")
    @Expose
    private String fallbackScheme = "";
    @SerializedName("fmCode")
    @Expose
    private String fmCode;
    @SerializedName("freeServiceKm")
    @Expose
    private String freeServiceKm;
    @SerializedName("goodwillDate")
    @Expose
    private String goodwillDate;
    /**
     * Same empty-string default as the other quantity fields.
     */
    @SerializedName("goodwillQty")
    @Expose
    private String goodwillQty = "";
    @SerializedName("insuranceDate")
    @Expose
    private String insuranceDate;
    /**
     * Same empty-string default as the other quantity fields; the value is text and must be parsed
     * before any arithmetic.
     */
    @SerializedName("insuranceQty")
    @Expose
    private String insuranceQty = "";
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("ownerCustomerId")
    @Expose
    private String ownerCustomerId;
    @SerializedName("ownerDetail")
    @Expose
    private String ownerDetail;
    /**
     * Defaults to "". getPrimaryScheme returns it unchanged.
     */
    @SerializedName("primaryScheme")
    @Expose
    private String primaryScheme = "";
    @SerializedName("saleDate")
    @Expose
    private String saleDate;
    /**
     * Defaults to "", like primaryScheme and fallbackScheme.
     */
    @SerializedName("secondaryScheme")
    @Expose
    private String secondaryScheme = "";
    @SerializedName("serviceCode")
    @Expose
    private String serviceCode;
    /**
     * The element type is Object, so Gson picks each element's Java type from the JSON token.
     * Objects become maps, arrays become lists, strings stay strings and numbers become Double by
     * default, so callers must check each element's type before using it.
     */
    @SerializedName("sessionValues")
    @Expose
    private List<Object> sessionValues;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("userDetail")
    @Expose
    private String userDetail;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("warrantyExpKm")
    @Expose
    private String warrantyExpKm;
    @SerializedName("warrantyStartDate")
    @Expose
    private String warrantyStartDate;
    /**
     * Returns the address string from the address key; structured addresses live in the two
     * address lists instead.
     */
    public String getAddress() {
        return address;
    }
    /**
     * Reads and writes anvrsryDate, the same field as getAnvrsryDate/setAnvrsryDate.
     */
    public String getAnniversaryDate() {
        return anvrsryDate;
    }
    public void setAnniversaryDate(String anniversaryDate) {
        anvrsryDate = anniversaryDate;
    }
    /**
     * Reads birthDate, the same field as getBirthDate.
     */
    public String getBirthdayDate() {
        return birthDate;
    }
    public void setBirthdayDate(String birthdayDate) {
        birthDate = birthdayDate;
    }
    public String getCategory() {
        return category;
    }
    /**
     * Reads colour, not colorName; getColorName returns the other field.
     */
    public String getColor() {
        return colour;
    }
    public void setColor(String color) {
        colour = color;
    }
    /**
     * Returns the untranslated comnctnInd code; getComnctnIndLabel maps it to a label.
     */
    public String getCommunicationInd() {
        return comnctnInd;
    }
    public String getContactEmail() {
        return contctEmail;
    }
    public void setContactEmail(String contactEmail) {
        contctEmail = contactEmail;
    }
    public String getContactInd() {
        return contactInd;
    }
    public void setContactInd(String contactInd) {
        this.contactInd = contactInd;
    }
    public String getCtcVehicleFlag() {
        return ctcVehclFlg;
    }
    public void setCtcVehicleFlag(String ctcVehicleFlag) {
        ctcVehclFlg = ctcVehicleFlag;
    }
    public String getCustomerCode() {
        return customerCode;
    }
    /**
     * Shares cUSTGSTNO with getCUSTGSTNO.
     */
    public String getCustomerGstNo() {
        return cUSTGSTNO;
    }
    public void setCustomerGstNo(String customerGstNo) {
        cUSTGSTNO = customerGstNo;
    }
    /**
     * Reads custmrId, the same field as getCustmrId, not customerCode or ownerCustomerId.
     */
    public String getCustomerId() {
        return custmrId;
    }
    public void setCustomerId(String customerId) {
        custmrId = customerId;
    }
    /**
     * Read from the customerName key and unrelated to the owner and user name fields.
     */
    public String getCustomerName() {
        return customerName;
    }
    public String getCustomerType() {
        return customerType;
    }
    public String getCycleDate() {
        return cycleDate;
    }
    public String getCycleQty() {
        return cycleQty;
    }
    public String getDamageFlag() {
        return TotlDamgdInd;
    }
    public String getDamageStatus() {
        return TotlDamgdInd;
    }
    public String getDealerDate() {
        return dealerDate;
    }
    public String getDealerQty() {
        return dealerQty;
    }
    public String getDealerToken() {
        return dealerToken;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    /**
     * getDeliveryNoteDate and getDlvryNoteDate read the same field, as do the two setter spellings
     * below.
     */
    public String getDeliveryNoteDate() {
        return dlvryNoteDate;
    }
    public void setDeliveryNoteDate(String deliveryNoteDate) {
        dlvryNoteDate = deliveryNoteDate;
    }
    public String getDeliveryNoteId() {
        return dlvryNoteID;
    }
    public void setDeliveryNoteId(String deliveryNoteId) {
        dlvryNoteID = deliveryNoteId;
    }
    public String getDeliveryStatus() {
        return deliveryStatus;
    }
    public String getDiscount() {
        return discount;
    }
    public String getDriveType() {
        return driveType;
    }
    /**
     * Reads drvngLicnseNo, shared with getDrvngLicnseNo and setDrvngLicnseNo.
     */
    public String getDrivingLicenseNo() {
        return drvngLicnseNo;
    }
    public void setDrivingLicenseNo(String drivingLicenseNo) {
        drvngLicnseNo = drivingLicenseNo;
    }
    /**
     * Reads empDlrName, filled from emp_dlr_name; setEmpDlrName writes the same field.
     */
    public String getEmpDealerName() {
        return empDlrName;
    }
    public void setEmpDealerName(String empDealerName) {
        empDlrName = empDealerName;
    }
    public String getEmpDesignation() {
        return empDesig;
    }
    public void setEmpDesignation(String empDesignation) {
        empDesig = empDesignation;
    }
    /**
     * Reads empMobNumber, filled from emp_mob_number.
     */
    public String getEmpMobileNo() {
        return empMobNumber;
    }
    public void setEmpMobileNo(String empMobileNo) {
        empMobNumber = empMobileNo;
    }
    /**
     * getEngineNo, getEngineNumber and getEnginenumber all return the enginenumber field;
     * setEngineNo and setEnginenumber both write it.
     */
    public String getEngineNo() {
        return enginenumber;
    }
    public String getEngineNumber() {
        return enginenumber;
    }
    public void setEngineNo(String engineNo) {
        enginenumber = engineNo;
    }
    /**
     * Reads extndWarntyExpryDate, shared with getExtndWarntyExpryDate.
     */
    public String getExtendedWarrantyExpiryDate() {
        return extndWarntyExpryDate;
    }
    public void setExtendedWarrantyExpiryDate(String extendedWarrantyExpiryDate) {
        extndWarntyExpryDate = extendedWarrantyExpiryDate;
    }
    public String getExtendedWarrantyExpiryKm() {
        return extndWarntyExpryKm;
    }
    public void setExtendedWarrantyExpiryKm(String extendedWarrantyExpiryKm) {
        extndWarntyExpryKm = extendedWarrantyExpiryKm;
    }
    /**
     * Returns "" rather than null when the key was absent, because of the field's initializer.
     */
    public String getFallbackScheme() {
        return fallbackScheme;
    }
    /**
     * Reads familyCd, the same field as getFamilyCd.
     */
    public String getFamilyCode() {
        return familyCd;
    }
    public String getFmCode() {
        return fmCode;
    }
    /**
     * Each fmc slot 1 to 3 has four fields (scheme, ExpryDate, Km, StartDate). Each field has two
     * getter spellings and two setter spellings that act on the same storage, so getFmcScheme1
     * equals getFmcSchem1.
     */
    public String getFmcScheme1() {
        return fmcSchem1;
    }
    public void setFmcScheme1(String fmcScheme1) {
        fmcSchem1 = fmcScheme1;
    }
    public String getFmcScheme1ExpiryDate() {
        return fmcSchem1ExpryDate;
    }
    public void setFmcScheme1ExpiryDate(String fmcScheme1ExpiryDate) {
        fmcSchem1ExpryDate = fmcScheme1ExpiryDate;
    }
    public String getFmcScheme1Km() {
        return fmcSchem1Km;
    }
    public void setFmcScheme1Km(String fmcScheme1Km) {
        fmcSchem1Km = fmcScheme1Km;
    }
    public String getFmcScheme1StartDate() {
        return fmcSchem1StartDate;
    }
    public void setFmcScheme1StartDate(String fmcScheme1StartDate) {
        fmcSchem1StartDate = fmcScheme1StartDate;
    }
    public String getFmcScheme2() {
        return fmcSchem2;
    }
    public void setFmcScheme2(String fmcScheme2) {
        fmcSchem2 = fmcScheme2;
    }
    public String getFmcScheme2ExpiryDate() {
        return fmcSchem2ExpryDate;
    }
    public void setFmcScheme2ExpiryDate(String fmcScheme2ExpiryDate) {
        fmcSchem2ExpryDate = fmcScheme2ExpiryDate;
    }
    public String getFmcScheme2Km() {
        return fmcSchem2Km;
    }
    public void setFmcScheme2Km(String fmcScheme2Km) {
        fmcSchem2Km = fmcScheme2Km;
    }
    public String getFmcScheme2StartDate() {
        return fmcSchem2StartDate;
    }
    public void setFmcScheme2StartDate(String fmcScheme2StartDate) {
        fmcSchem2StartDate = fmcScheme2StartDate;
    }
    public String getFmcScheme3() {
        return fmcSchem3;
    }
    public void setFmcScheme3(String fmcScheme3) {
        fmcSchem3 = fmcScheme3;
    }
    public String getFmcScheme3ExpiryDate() {
        return fmcSchem3ExpryDate;
    }
    public void setFmcScheme3ExpiryDate(String fmcScheme3ExpiryDate) {
        fmcSchem3ExpryDate = fmcScheme3ExpiryDate;
    }
    public String getFmcScheme3Km() {
        return fmcSchem3Km;
    }
    public void setFmcScheme3Km(String fmcScheme3Km) {
        fmcSchem3Km = fmcScheme3Km;
    }
    public String getFmcScheme3StartDate() {
        return fmcSchem3StartDate;
    }
    public void setFmcScheme3StartDate(String fmcScheme3StartDate) {
        fmcSchem3StartDate = fmcScheme3StartDate;
    }
    public String getFreeServiceKm() {
        return freeServiceKm;
    }
    public String getGoodwillDate() {
        return goodwillDate;
    }
    public String getGoodwillQty() {
        return goodwillQty;
    }
    public String getInsuranceDate() {
        return insuranceDate;
    }
    /**
     * Reads insuranceexpirydt. getInsuranceDate reads a separate insuranceDate field.
     */
    public String getInsuranceExpiryDate() {
        return insuranceexpirydt;
    }
    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        insuranceexpirydt = insuranceExpiryDate;
    }
    public String getInsuranceIssueDate() {
        return insuranceissuedt;
    }
    public void setInsuranceIssueDate(String insuranceIssueDate) {
        insuranceissuedt = insuranceIssueDate;
    }
    public String getInsuranceQty() {
        return insuranceQty;
    }
    /**
     * Reads insrncRenwlDate, shared with getInsrncRenwlDate.
     */
    public String getInsuranceRenewalDate() {
        return insrncRenwlDate;
    }
    public void setInsuranceRenewalDate(String insuranceRenewalDate) {
        insrncRenwlDate = insuranceRenewalDate;
    }
    /**
     * Reads keyDiscAccessories (key KeyDiscAccessories), shared with getKeyDiscAccessories.
     */
    public String getKeyDiscAccessory() {
        return keyDiscAccessories;
    }
    public void setKeyDiscAccessory(String keyDiscAccessory) {
        keyDiscAccessories = keyDiscAccessory;
    }
    /**
     * Reads keyDiscMaximileParts, shared with getKeyDiscMaximileParts.
     */
    public String getKeyDiscMaxMilePart() {
        return keyDiscMaximileParts;
    }
    public void setKeyDiscMaxMilePart(String keyDiscMaxMilePart) {
        keyDiscMaximileParts = keyDiscMaxMilePart;
    }
    /**
     * Reads mKeyNo, shared with getMKeyNo.
     */
    public String getKeyNo() {
        return mKeyNo;
    }
    public void setKeyNo(String keyNo) {
        mKeyNo = keyNo;
    }
    public String getKitNo() {
        return kitNum;
    }
    public void setKitNo(String kitNo) {
        kitNum = kitNo;
    }
    public String getLastFreeServiceType() {
        return lastFreeServcType;
    }
    public void setLastFreeServiceType(String lastFreeServiceType) {
        lastFreeServcType = lastFreeServiceType;
    }
    /**
     * Reads lastRMName; setLastRmName and setLastRMName write the same field.
     */
    public String getLastRmName() {
        return lastRMName;
    }
    public void setLastRmName(String lastRmName) {
        lastRMName = lastRmName;
    }
    public String getLastRmNumber() {
        return lastRMNumber;
    }
    public void setLastRmNumber(String lastRmNumber) {
        lastRMNumber = lastRmNumber;
    }
    /**
     * The Lc… accessors read and write the LC… discount fields, so getLcDiscAccessory equals
     * getLCDiscAccessories.
     */
    public String getLcDiscAccessory() {
        return lCDiscAccessories;
    }
    public void setLcDiscAccessory(String lcDiscAccessory) {
        lCDiscAccessories = lcDiscAccessory;
    }
    public String getLcDiscLabour() {
        return lCDiscLabour;
    }
    public void setLcDiscLabour(String lcDiscLabour) {
        lCDiscLabour = lcDiscLabour;
    }
    public String getLcDiscMaxMilePart() {
        return lCDiscMaximileParts;
    }
    public void setLcDiscMaxMilePart(String lcDiscMaxMilePart) {
        lCDiscMaximileParts = lcDiscMaxMilePart;
    }
    public String getLcDiscOil() {
        return lCDiscOil;
    }
    public void setLcDiscOil(String lcDiscOil) {
        lCDiscOil = lcDiscOil;
    }
    public String getLcDiscPart() {
        return lCDiscPart;
    }
    public void setLcDiscPart(String lcDiscPart) {
        lCDiscPart = lcDiscPart;
    }
    /**
     * The Licence… names read the License/licns fields, so getLicenceExpiryDate returns
     * licnsExpryDate.
     */
    public String getLicenceExpiryDate() {
        return licnsExpryDate;
    }
    public void setLicenceExpiryDate(String licenceExpiryDate) {
        licnsExpryDate = licenceExpiryDate;
    }
    public String getLicenceIssueDate() {
        return licenseIssueDate;
    }
    public void setLicenceIssueDate(String licenceIssueDate) {
        licenseIssueDate = licenceIssueDate;
    }
    public String getLicenceRenewalDate() {
        return licenseRenewalDate;
    }
    public void setLicenceRenewalDate(String licenceRenewalDate) {
        licenseRenewalDate = licenceRenewalDate;
    }
    /**
     * Reads locnCd, shared with getLocnCd.
     */
    public String getLocationCd() {
        return locnCd;
    }
    public void setLocationCd(String locationCd) {
        locnCd = locationCd;
    }
    /**
     * Reads mLoyaltyCardNumber, shared with getMLoyaltyCardNumber.
     */
    public String getLoyaltyCardNo() {
        return mLoyaltyCardNumber;
    }
    public void setLoyaltyCardNo(String loyaltyCardNo) {
        mLoyaltyCardNumber = loyaltyCardNo;
    }
    /**
     * Reads martlInd, shared with getMartlInd.
     */
    public String getMaritalInd() {
        return martlInd;
    }
    public void setMaritalInd(String maritalInd) {
        martlInd = maritalInd;
    }
    /**
     * The mfg slots 1 to 3 follow the same four-field pattern as the fmc slots, with both spelling
     * families (mfgSchem and mfgScheme) acting on one set of fields.
     */
    public String getMfgScheme1() {
        return mfgSchem1;
    }
    public void setMfgScheme1(String mfgScheme1) {
        mfgSchem1 = mfgScheme1;
    }
    public String getMfgScheme1ExpiryDate() {
        return mfgSchem1ExpryDate;
    }
    public void setMfgScheme1ExpiryDate(String mfgScheme1ExpiryDate) {
        mfgSchem1ExpryDate = mfgScheme1ExpiryDate;
    }
    public String getMfgScheme1Km() {
        return mfgSchem1Km;
    }
    public void setMfgScheme1Km(String mfgScheme1Km) {
        mfgSchem1Km = mfgScheme1Km;
    }
    public String getMfgScheme1StartDate() {
        return mfgSchem1StartDate;
    }
    public void setMfgScheme1StartDate(String mfgScheme1StartDate) {
        mfgSchem1StartDate = mfgScheme1StartDate;
    }
    public String getMfgScheme2() {
        return mfgSchem2;
    }
    public void setMfgScheme2(String mfgScheme2) {
        mfgSchem2 = mfgScheme2;
    }
    public String getMfgScheme2ExpiryDate() {
        return mfgSchem2ExpryDate;
    }
    public void setMfgScheme2ExpiryDate(String mfgScheme2ExpiryDate) {
        mfgSchem2ExpryDate = mfgScheme2ExpiryDate;
    }
    public String getMfgScheme2Km() {
        return mfgSchem2Km;
    }
    public void setMfgScheme2Km(String mfgScheme2Km) {
        mfgSchem2Km = mfgScheme2Km;
    }
    public String getMfgScheme2StartDate() {
        return mfgSchem2StartDate;
    }
    public void setMfgScheme2StartDate(String mfgScheme2StartDate) {
        mfgSchem2StartDate = mfgScheme2StartDate;
    }
    public String getMfgScheme3() {
        return mfgSchem3;
    }
    public void setMfgScheme3(String mfgScheme3) {
        mfgSchem3 = mfgScheme3;
    }
    public String getMfgScheme3ExpiryDate() {
        return mfgSchem3ExpryDate;
    }
    public void setMfgScheme3ExpiryDate(String mfgScheme3ExpiryDate) {
        mfgSchem3ExpryDate = mfgScheme3ExpiryDate;
    }
    public String getMfgScheme3Km() {
        return mfgSchem3Km;
    }
    public void setMfgScheme3Km(String mfgScheme3Km) {
        mfgSchem3Km = mfgScheme3Km;
    }
    public String getMfgScheme3StartDate() {
        return mfgSchem3StartDate;
    }
    public void setMfgScheme3StartDate(String mfgScheme3StartDate) {
        mfgSchem3StartDate = mfgScheme3StartDate;
    }
    /**
     * Reads mgcid, shared with getMgcid; setMgCid and setMgcid write the same field.
     */
    public String getMgCid() {
        return mgcid;
    }
    public void setMgCid(String mgCid) {
        mgcid = mgCid;
    }
    /**
     * Read from the mobileNumber key and independent of the owner and user mobile fields.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }
    /**
     * Reads modelGrup, shared with getModelGrup.
     */
    public String getModelGroup() {
        return modelGrup;
    }
    public void setModelGroup(String modelGroup) {
        modelGrup = modelGroup;
    }
    /**
     * Reads model, shared with getModel; there is no setter under this name, but setModel writes
     * the same field.
     */
    public String getModelName() {
        return model;
    }
    public String getMotherTongue() {
        return motherTonge;
    }
    public void setMotherTongue(String motherTongue) {
        motherTonge = motherTongue;
    }
    /**
     * Reads ocptn, shared with getOcptn.
     */
    public String getOccupation() {
        return ocptn;
    }
    public void setOccupation(String occupation) {
        ocptn = occupation;
    }
    /**
     * Reads oemModl, shared with getOemModl.
     */
    public String getOemModel() {
        return oemModl;
    }
    public void setOemModel(String oemModel) {
        oemModl = oemModel;
    }
    /**
     * Returns mPrivilegeCustomer, the same value as getPrivilegeCustomer and
     * getMPrivilegeCustomer.
     */
    public String getOemPrivilegeCustomer() {
        return mPrivilegeCustomer;
    }
    public String getPrivilegeCustomer() {
        return mPrivilegeCustomer;
    }
    public void setPrivilegeCustomer(String privilegeCustomer) {
        mPrivilegeCustomer = privilegeCustomer;
    }
    /**
     * Reads orgnlWarntyExpryDate. getWarrantyExpKm and getWarrantyStartDate read separate fields
     * with their own keys.
     */
    public String getOriginalWarrantyExpiryDate() {
        return orgnlWarntyExpryDate;
    }
    public void setOriginalWarrantyExpiryDate(String originalWarrantyExpiryDate) {
        orgnlWarntyExpryDate = originalWarrantyExpiryDate;
    }
    public String getOriginalWarrantyExpiryKm() {
        return orgnlWarntyExpryKm;
    }
    public void setOriginalWarrantyExpiryKm(String originalWarrantyExpiryKm) {
        orgnlWarntyExpryKm = originalWarrantyExpiryKm;
    }
    public String getOriginalWarrantyStartDate() {
        return orgnlWarntyStartDate;
    }
    public void setOriginalWarrantyStartDate(String originalWarrantyStartDate) {
        orgnlWarntyStartDate = originalWarrantyStartDate;
    }
    /**
     * Returns custmrAddressDetails, the CustmrAddressDetails list, not the UserAddressDetails list
     * behind getOwnerAddressDetails. The stored list itself is returned, null if absent.
     */
    public List<CustomerAddress> getOwnerAddresses() {
        return custmrAddressDetails;
    }
    public String getOwnerCustomerId() {
        return ownerCustomerId;
    }
    public String getOwnerDetail() {
        return ownerDetail;
    }
    /**
     * Reads mOwnerEmailId, shared with getMOwnerEmailId.
     */
    public String getOwnerEmail() {
        return mOwnerEmailId;
    }
    /**
     * getOwnerMobile and getOwnerMobileNo return the same field.
     */
    public String getOwnerMobile() {
        return mOwnerMobileNo;
    }
    public String getOwnerMobileNo() {
        return mOwnerMobileNo;
    }
    public void setOwnerMobileNo(String ownerMobileNo) {
        mOwnerMobileNo = ownerMobileNo;
    }
    /**
     * Reads mVehicleOwnerName, shared with getVehicleOwnerName.
     */
    public String getOwnerName() {
        return mVehicleOwnerName;
    }
    public void setVehicleOwnerName(String vehicleOwnerName) {
        mVehicleOwnerName = vehicleOwnerName;
    }
    /**
     * Reads parentGp, shared with getParentGp.
     */
    public String getParentGroup() {
        return parentGp;
    }
    public void setParentGroup(String parentGroup) {
        parentGp = parentGroup;
    }
    /**
     * Returns "" rather than null when the key was absent.
     */
    public String getPrimaryScheme() {
        return primaryScheme;
    }
    /**
     * The Puc… names read the puc fields, so getPucExpiryDate equals getPucexpirydt.
     */
    public String getPucExpiryDate() {
        return pucexpirydt;
    }
    public void setPucExpiryDate(String pucExpiryDate) {
        pucexpirydt = pucExpiryDate;
    }
    public String getPucIssueDate() {
        return pucissuedt;
    }
    public void setPucIssueDate(String pucIssueDate) {
        pucissuedt = pucIssueDate;
    }
    public String getPucRenewalDate() {
        return pucRenwlDate;
    }
    public void setPucRenewalDate(String pucRenewalDate) {
        pucRenwlDate = pucRenewalDate;
    }
    /**
     * Reads purchasedt; it is separate from saleDate and mfgInvoiceDate.
     */
    public String getPurchaseDate() {
        return purchasedt;
    }
    public void setPurchaseDate(String purchaseDate) {
        purchasedt = purchaseDate;
    }
    /**
     * Reads mRsaEligible, shared with getMRsaEligible.
     */
    public String getRsaEligible() {
        return mRsaEligible;
    }
    public void setRsaEligible(String rsaEligible) {
        mRsaEligible = rsaEligible;
    }
    public String getSaleDate() {
        return saleDate;
    }
    /**
     * Reads sDRDueDate, shared with getSDRDueDate.
     */
    public String getSdrDueDate() {
        return sDRDueDate;
    }
    public void setSdrDueDate(String sdrDueDate) {
        sDRDueDate = sdrDueDate;
    }
    public String getSecondaryScheme() {
        return secondaryScheme;
    }
    /**
     * Reads servActionInd, shared with getServActionInd.
     */
    public String getServiceActionInd() {
        return servActionInd;
    }
    public void setServiceActionInd(String serviceActionInd) {
        servActionInd = serviceActionInd;
    }
    public String getServiceCode() {
        return serviceCode;
    }
    /**
     * Returns the stored list itself, or null when sessionValues was absent.
     */
    public List<Object> getSessionValues() {
        return sessionValues;
    }
    /**
     * Reads mShieldEligible, shared with getMShieldEligible.
     */
    public String getShieldEligible() {
        return mShieldEligible;
    }
    public void setShieldEligible(String shieldEligible) {
        mShieldEligible = shieldEligible;
    }
    /**
     * Reads mSoldBy, shared with getMSoldBy.
     */
    public String getSoldBy() {
        return mSoldBy;
    }
    public void setSoldBy(String soldBy) {
        mSoldBy = soldBy;
    }
    /**
     * Reads sDRServiceType, shared with getSDRServiceType.
     */
    public String getSrdServiceType() {
        return sDRServiceType;
    }
    public void setSrdServiceType(String srdServiceType) {
        sDRServiceType = srdServiceType;
    }
    /**
     * Returns the status text as received, with no translation.
     */
    public String getStatus() {
        return status;
    }
    /**
     * Returns mTaxiNonTaxiInd, the same field as getTaxiNonTaxiInd.
     */
    public String getTaxiType() {
        return mTaxiNonTaxiInd;
    }
    public void setTaxiNonTaxiInd(String taxiNonTaxiInd) {
        mTaxiNonTaxiInd = taxiNonTaxiInd;
    }
    /**
     * Reads theftVehInd, shared with getTheftVehInd.
     */
    public String getTheftVehicleInd() {
        return theftVehInd;
    }
    public void setTheftVehicleInd(String theftVehicleInd) {
        theftVehInd = theftVehicleInd;
    }
    /**
     * Reads TotlDamgdInd, shared with getTotlDamgdInd.
     */
    public String getTotalDamageInd() {
        return TotlDamgdInd;
    }
    public void setTotalDamageInd(String totalDamageInd) {
        TotlDamgdInd = totalDamageInd;
    }
    /**
     * Returns ownerAddressDetails, the same list as getOwnerAddressDetails, or null when
     * UserAddressDetails was absent.
     */
    public List<CustomerAddress2> getUserAddresses() {
        return ownerAddressDetails;
    }
    public String getUserDetail() {
        return userDetail;
    }
    /**
     * Reads mUserEmailId, shared with getUserEmailId.
     */
    public String getUserEmail() {
        return mUserEmailId;
    }
    /**
     * Reads mUserMobileNo, shared with getUserMobileNo.
     */
    public String getUserMobile() {
        return mUserMobileNo;
    }
    public void setUserMobileNo(String userMobileNo) {
        mUserMobileNo = userMobileNo;
    }
    /**
     * Reads mVehicleUserName, like getVehicleUserName and getVehicleUsername.
     */
    public String getUserName() {
        return mVehicleUserName;
    }
    public String getVehicleUserName() {
        return mVehicleUserName;
    }
    public void setVehicleUserName(String vehicleUserName) {
        mVehicleUserName = vehicleUserName;
    }
    /**
     * Read from the userPhone key and separate from the user mobile field.
     */
    public String getUserPhone() {
        return userPhone;
    }
    /**
     * Reads variant, shared with getVariant.
     */
    public String getVariantName() {
        return variant;
    }
    /**
     * Read from the vehicleId key and separate from vin, regNo and vehicleNumber.
     */
    public String getVehicleId() {
        return vehicleId;
    }
    /**
     * Read from the vehicleNumber key and separate from regNo.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }
    public String getVehicleType() {
        return vehicleType;
    }
    /**
     * Reads vin, shared with getVin.
     */
    public String getVinNo() {
        return vin;
    }
    /**
     * Reads votrId, shared with getVotrId.
     */
    public String getVoterId() {
        return votrId;
    }
    public void setVoterId(String voterId) {
        votrId = voterId;
    }
    /**
     * Read from the warrantyExpKm key and independent of orgnlWarntyExpryKm and
     * extndWarntyExpryKm.
     */
    public String getWarrantyExpKm() {
        return warrantyExpKm;
    }
    public String getWarrantyStartDate() {
        return warrantyStartDate;
    }
}
