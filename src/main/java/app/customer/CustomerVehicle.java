/*
 * Holds one customer-and-vehicle record that Gson turns into and out of JSON. Every field is bound
 * to a JSON key by @SerializedName and marked @Expose, so it also takes part when Gson is built to
 * skip unexposed fields. Four fields hold nested lists decoded into CustomerAddress,
 * CustomerAddress2, RsaInfo and SchemeDetails objects; the rest keep each value, including dates,
 * distances and flags, as raw text with no parsing or checking. Gson reads and writes the fields
 * directly, so the getters and setters serve only Java callers and play no part in the JSON. Two
 * accessor pairs, TotlDamgdInd and DamagedDemoInd, share one field, and no method depends on
 * another or on call order.
 */
package app.customer;

import java.util.List;

import app.booking.CustomerAddress;
import app.booking.CustomerAddress2;
import app.booking.RsaInfo;
import app.booking.SchemeDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson can build an instance through the implicit no-argument constructor, so the field
 * initializers run first. Any key missing from the JSON leaves its field at that initial value,
 * which is null for every field here. The class defines no equals or hashCode, so two instances
 * decoded from the same JSON compare unequal and act as distinct keys in a HashMap.
 */
public class CustomerVehicle {


    /**
     * Filled from the "CustmrAddressDetails" array, with Gson building each element through
     * CustomerAddress's own mapping. A missing key leaves null while an empty array [] gives an
     * empty list, so callers must check for null before iterating, not just for emptiness.
     */
    @SerializedName("CustmrAddressDetails")
    @Expose
    private List<CustomerAddress> custmrAddressDetails = null;

    /**
     * The JSON key is "UserAddressDetails" although the field is named ownerAddressDetails. Gson
     * matches on the annotation only, so renaming the field is harmless, but editing the
     * annotation changes which key is read and written. Gson fills it by reflecting on the field
     * itself, so decoding needs no getter or setter.
     */
    @Expose
    @SerializedName("UserAddressDetails")
    private List<CustomerAddress2> ownerAddressDetails = null;

    /**
     * Bound to "RSADetails" with exact case. Gson key matching is case-sensitive, so a payload
     * sending "rsaDetails" would leave this list null.
     */
    @Expose
    @SerializedName("RSADetails")
    private List<RsaInfo> rSADetails = null;

    /**
     * Elements are SchemeDetails objects read from the "ShieldDetails" array. On output Gson omits
     * this key entirely while the field is null, unless the Gson instance was built with
     * serializeNulls.
     */
    @Expose
    @SerializedName("ShieldDetails")
    private List<SchemeDetails> shieldDetails = null;

    /**
     * colorName and colour come from two separate keys, "colorName" and "colour", and nothing
     * copies one into the other. A payload carrying only "colour" therefore leaves getColorName
     * returning null.
     */
    @Expose
    @SerializedName("colorName")
    private String colorName;

    /**
     * One of the LCDisc values (Oil, Part, Accessories, Labour, MaximileParts), which parallel the
     * KeyDisc values further down. The key starts with a capital "LC" while the field starts with
     * a lowercase "l", and the accessors are getLCDiscOil and setLCDiscOil. Values stay as text,
     * so any arithmetic on them needs a parse first.
     */
    @Expose
    @SerializedName("LCDiscOil")
    private String lCDiscOil;

    @Expose
    @SerializedName("userType")
    private String userType;

    /**
     * Dates are stored as the sender's text with no parsing, so ordering them as strings is
     * correct only for year-first formats. With day-first text, "05-01-2021" sorts before
     * "10-12-2020" even though it is later, so parse before comparing start and expiry dates.
     */
    @Expose
    @SerializedName("fmcSchem1ExpryDate")
    private String fmcSchem1ExpryDate;

    @Expose
    @SerializedName("mfgSchem3ExpryDate")
    private String mfgSchem3ExpryDate;

    @Expose
    @SerializedName("colour")
    private String colour;

    @Expose
    @SerializedName("LCDiscPart")
    private String lCDiscPart;

    @Expose
    @SerializedName("variant")
    private String variant;

    /**
     * The Km values are text too, so "15000" stays the string "15000". Integer.parseInt on an
     * empty string or on text with separators such as "15,000" throws NumberFormatException, so
     * guard any parse.
     */
    @Expose
    @SerializedName("fmcSchem1Km")
    private String fmcSchem1Km;

    @Expose
    @SerializedName("mfgSchem3Km")
    private String mfgSchem3Km;

    @Expose
    @SerializedName("comnctnInd")
    private String comnctnInd;

    @Expose
    @SerializedName("lastFreeServcType")
    private String lastFreeServcType;

    @Expose
    @SerializedName("vdnDate")
    private String vdnDate;

    @Expose
    @SerializedName("fmcSchem1StartDate")
    private String fmcSchem1StartDate;

    @Expose
    @SerializedName("mfgSchem3StartDate")
    private String mfgSchem3StartDate;

    @Expose
    @SerializedName("contctEmail")
    private String contctEmail;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @SerializedName("vin")
    @Expose
    private String vin;

    @Expose
    @SerializedName("fmcSchem2")
    private String fmcSchem2;

    @Expose
    @SerializedName("mgcid")
    private String mgcid;

    @Expose
    @SerializedName("ctcVehclFlg")
    private String ctcVehclFlg;

    @Expose
    @SerializedName("lastRMName")
    private String lastRMName;

    @Expose
    @SerializedName("votrId")
    private String votrId;

    @Expose
    @SerializedName("fmcSchem2ExpryDate")
    private String fmcSchem2ExpryDate;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("custmrId")
    private String custmrId;

    @Expose
    @SerializedName("lastRMNumber")
    private String lastRMNumber;

    @Expose
    @SerializedName("warrBlockInd")
    private String warrBlockInd;

    @Expose
    @SerializedName("fmcSchem2Km")
    private String fmcSchem2Km;

    /**
     * The field name and JSON key differ: the value arrives under "userMobVerified" and is reached
     * through getMobVerified and setMobVerified. Because the field is a String, Gson reads a JSON
     * true or false into it as the text "true" or "false". Callers must therefore test it by
     * string comparison rather than as a boolean.
     */
    @Expose
    @SerializedName("userMobVerified")
    private String mobVerified;

    @Expose
    @SerializedName("dealerCode")
    private String dealerCode;

    @Expose
    @SerializedName("LeasingClientCd")
    private String leasingClientCd;

    @Expose
    @SerializedName("keyNo")
    private String keyNo;

    @Expose
    @SerializedName("fmcSchem2StartDate")
    private String fmcSchem2StartDate;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("dlvryNoteDate")
    private String dlvryNoteDate;

    @Expose
    @SerializedName("LeasingClientName")
    private String leasingClientName;

    @Expose
    @SerializedName("loyaltyCardNumber")
    private String loyaltyCardNumber;

    @Expose
    @SerializedName("fmcSchem3")
    private String fmcSchem3;

    @Expose
    @SerializedName("modelCode")
    private String modelCode;

    @Expose
    @SerializedName("dlvryNoteID")
    private String dlvryNoteID;

    @Expose
    @SerializedName("licenseIssueDate")
    private String licenseIssueDate;

    @Expose
    @SerializedName("ownerEmailId")
    private String ownerEmailId;

    @Expose
    @SerializedName("fmcSchem3ExpryDate")
    private String fmcSchem3ExpryDate;

    @Expose
    @SerializedName("modelGrup")
    private String modelGrup;

    @Expose
    @SerializedName("driveDetails")
    private String driveDetails;

    @Expose
    @SerializedName("licenseRenewalDate")
    private String licenseRenewalDate;

    @Expose
    @SerializedName("ownerMobileNo")
    private String ownerMobileNo;

    @Expose
    @SerializedName("fmcSchem3Km")
    private String fmcSchem3Km;

    @Expose
    @SerializedName("motherTonge")
    private String motherTonge;

    @Expose
    @SerializedName("drvngLicnseNo")
    private String drvngLicnseNo;

    @Expose
    @SerializedName("licnsExpryDate")
    private String licnsExpryDate;

    @Expose
    @SerializedName("privilegeCustomer")
    private String privilegeCustomer;

    @Expose
    @SerializedName("fmcSchem3StartDate")
    private String fmcSchem3StartDate;

    @Expose
    @SerializedName("ocptn")
    private String ocptn;

    @Expose
    @SerializedName("emissionType")
    private String emissionType;

    @Expose
    @SerializedName("locnCd")
    private String locnCd;

    @Expose
    @SerializedName("rsaEligible")
    private String rsaEligible;

    /**
     * The key is "Gender" with a capital G, so a lowercase "gender" key in the JSON would be
     * ignored and leave this null.
     */
    @Expose
    @SerializedName("Gender")
    private String gender;

    @Expose
    @SerializedName("oemModl")
    private String oemModl;

    @Expose
    @SerializedName("emp_desig")
    private String empDesig;

    @Expose
    @SerializedName("martlInd")
    private String martlInd;

    @Expose
    @SerializedName("shieldEligible")
    private String shieldEligible;

    @Expose
    @SerializedName("insrncRenwlDate")
    private String insrncRenwlDate;

    @Expose
    @SerializedName("orgnlWarntyExpryDate")
    private String orgnlWarntyExpryDate;

    @Expose
    @SerializedName("emp_dlr_name")
    private String empDlrName;

    @Expose
    @SerializedName("mfgInvoiceDate")
    private String mfgInvoiceDate;

    @Expose
    @SerializedName("soldBy")
    private String soldBy;

    @Expose
    @SerializedName("insuranceexpirydt")
    private String insuranceexpirydt;

    @Expose
    @SerializedName("orgnlWarntyExpryKm")
    private String orgnlWarntyExpryKm;

    @Expose
    @SerializedName("emp_mob_number")
    private String empMobNumber;

    @Expose
    @SerializedName("mfgSchem1")
    private String mfgSchem1;

    @Expose
    @SerializedName("taxiNonTaxiInd")
    private String taxiNonTaxiInd;

    @Expose
    @SerializedName("insuranceissuedt")
    private String insuranceissuedt;

    @Expose
    @SerializedName("orgnlWarntyStartDate")
    private String orgnlWarntyStartDate;

    @Expose
    @SerializedName("emp_name")
    private String empName;

    @Expose
    @SerializedName("mfgSchem1ExpryDate")
    private String mfgSchem1ExpryDate;

    @Expose
    @SerializedName("userEmailId")
    private String userEmailId;

    /**
     * The "IsSuccessful" status travels as text inside the same record as the customer data, and
     * getIsSuccessful returns that text or null. A check must compare against the exact string the
     * sender uses rather than treat any non-null value as success.
     */
    @Expose
    @SerializedName("IsSuccessful")
    private String isSuccessful;

    @Expose
    @SerializedName("panOrTan")
    private String panOrTan;

    @Expose
    @SerializedName("enginenumber")
    private String enginenumber;

    @Expose
    @SerializedName("mfgSchem1Km")
    private String mfgSchem1Km;

    @Expose
    @SerializedName("userMobileNo")
    private String userMobileNo;

    @Expose
    @SerializedName("KeyAccCode")
    private String keyAccCode;

    @Expose
    @SerializedName("parentGp")
    private String parentGp;

    @Expose
    @SerializedName("extndWarntyExpryDate")
    private String extndWarntyExpryDate;

    @Expose
    @SerializedName("mfgSchem1StartDate")
    private String mfgSchem1StartDate;

    @Expose
    @SerializedName("vehicleOwnerName")
    private String vehicleOwnerName;

    @Expose
    @SerializedName("KeyAccName")
    private String keyAccName;

    @Expose
    @SerializedName("pucRenwlDate")
    private String pucRenwlDate;

    @Expose
    @SerializedName("extndWarntyExpryKm")
    private String extndWarntyExpryKm;

    @Expose
    @SerializedName("mfgSchem2")
    private String mfgSchem2;

    @Expose
    @SerializedName("vehicleUsername")
    private String vehicleUserName;

    @Expose
    @SerializedName("KeyAccSegment")
    private String keyAccSegment;

    @Expose
    @SerializedName("pucexpirydt")
    private String pucexpirydt;

    @Expose
    @SerializedName("facebookId")
    private String facebookId;

    @Expose
    @SerializedName("mfgSchem2ExpryDate")
    private String mfgSchem2ExpryDate;

    @Expose
    @SerializedName("KeyDiscAccessories")
    private String keyDiscAccessories;

    @Expose
    @SerializedName("pucissuedt")
    private String pucissuedt;

    @Expose
    @SerializedName("familyCd")
    private String familyCd;

    @Expose
    @SerializedName("mfgSchem2Km")
    private String mfgSchem2Km;

    @Expose
    @SerializedName("KeyDiscLabour")
    private String keyDiscLabour;

    @Expose
    @SerializedName("purchasedt")
    private String purchasedt;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("mfgSchem2StartDate")
    private String mfgSchem2StartDate;

    @Expose
    @SerializedName("KeyDiscMaximileParts")
    private String keyDiscMaximileParts;

    @Expose
    @SerializedName("regNo")
    private String regNo;

    @Expose
    @SerializedName("fmcSchem1")
    private String fmcSchem1;

    @Expose
    @SerializedName("mfgSchem3")
    private String mfgSchem3;

    @Expose
    @SerializedName("KeyDiscOil")
    private String keyDiscOil;

    /**
     * The key "SDR_due_date" maps to the field sDRDueDate, whose accessors are getSDRDueDate and
     * setSDRDueDate. The companion key "SDR_service_Type" must keep its mixed-case T exactly to be
     * matched.
     */
    @Expose
    @SerializedName("SDR_due_date")
    private String sDRDueDate;

    @Expose
    @SerializedName("KeyDiscPart")
    private String keyDiscPart;

    @Expose
    @SerializedName("SDR_service_Type")
    private String sDRServiceType;

    @Expose
    @SerializedName("KeyMappedDate")
    private String keyMappedDate;

    /**
     * seatingCapacity is text even though it holds a count, so a caller needing a number must
     * parse it and handle null when the key is absent.
     */
    @Expose
    @SerializedName("seatingCapacity")
    private String seatingCapacity;

    @Expose
    @SerializedName("anvrsryDate")
    private String anvrsryDate;

    @Expose
    @SerializedName("kit_num")
    private String kitNum;

    @Expose
    @SerializedName("servActionInd")
    private String servActionInd;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("LCDiscAccessories")
    private String lCDiscAccessories;

    @Expose
    @SerializedName("theftVehInd")
    private String theftVehInd;

    /**
     * The key "CUST_GSTNO" is all upper case; the field cUSTGSTNO and the accessors getCUSTGSTNO
     * and setCUSTGSTNO all refer to this one value.
     */
    @Expose
    @SerializedName("CUST_GSTNO")
    private String cUSTGSTNO;

    @Expose
    @SerializedName("LCDiscLabour")
    private String lCDiscLabour;

    /**
     * This field, named with a capital T, is written by both setTotlDamgdInd and setDamagedDemoInd
     * and read by both matching getters. Its JSON key stays "TotlDamgdInd" whichever accessor was
     * used.
     */
    @Expose
    @SerializedName("TotlDamgdInd")
    private String TotlDamgdInd;

    @Expose
    @SerializedName("LCDiscMaximileParts")
    private String lCDiscMaximileParts;

    @Expose
    @SerializedName("twitterId")
    private String twitterId;



    /**
     * Accessors are interleaved rather than paired, so getFmcSchem1 sits here while setFmcSchem1
     * is much further down; search by name when changing one. Every accessor reads or writes its
     * field directly, with no copying, trimming or validation.
     */
    public String getFmcSchem1() {
        return fmcSchem1;
    }

    public String getMfgSchem3() {
        return mfgSchem3;
    }
    /**
     * Stores the argument as given, including null or an empty string. After setColorName(null),
     * Gson's default output leaves the "colorName" key out altogether rather than writing null.
     */
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setLCDiscOil(String lCDiscOil) {
        this.lCDiscOil = lCDiscOil;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the raw expiry text, or null when the payload had no "fmcSchem1ExpryDate" key.
     * Nothing here checks that it is later than getFmcSchem1StartDate.
     */
    public String getFmcSchem1ExpryDate() {
        return fmcSchem1ExpryDate;
    }

    public String getMfgSchem3ExpryDate() {
        return mfgSchem3ExpryDate;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setLCDiscPart(String lCDiscPart) {
        this.lCDiscPart = lCDiscPart;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getFmcSchem1Km() {
        return fmcSchem1Km;
    }

    public String getMfgSchem3Km() {
        return mfgSchem3Km;
    }

    public void setComnctnInd(String comnctnInd) {
        this.comnctnInd = comnctnInd;
    }

    public void setLastFreeServcType(String lastFreeServcType) {
        this.lastFreeServcType = lastFreeServcType;
    }

    public void setVdnDate(String vdnDate) {
        this.vdnDate = vdnDate;
    }

    public String getFmcSchem1StartDate() {
        return fmcSchem1StartDate;
    }

    public String getMfgSchem3StartDate() {
        return mfgSchem3StartDate;
    }

    public void setContctEmail(String contctEmail) {
        this.contctEmail = contctEmail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The value is kept exactly as passed, with no length or character check, so whatever is set
     * here is what Gson writes under "vin".
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getFmcSchem2() {
        return fmcSchem2;
    }

    public String getMgcid() {
        return mgcid;
    }

    public void setCtcVehclFlg(String ctcVehclFlg) {
        this.ctcVehclFlg = ctcVehclFlg;
    }

    public void setLastRMName(String lastRMName) {
        this.lastRMName = lastRMName;
    }

    public void setVotrId(String votrId) {
        this.votrId = votrId;
    }

    public String getFmcSchem2ExpryDate() {
        return fmcSchem2ExpryDate;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setCustmrId(String custmrId) {
        this.custmrId = custmrId;
    }

    public void setLastRMNumber(String lastRMNumber) {
        this.lastRMNumber = lastRMNumber;
    }

    public void setWarrBlockInd(String warrBlockInd) {
        this.warrBlockInd = warrBlockInd;
    }

    public String getFmcSchem2Km() {
        return fmcSchem2Km;
    }

    /**
     * Reads the value that came from the "userMobVerified" key, not from a "mobVerified" key; Gson
     * never calls this getter.
     */
    public String getMobVerified() {
        return mobVerified;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setLeasingClientCd(String leasingClientCd) {
        this.leasingClientCd = leasingClientCd;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public String getFmcSchem2StartDate() {
        return fmcSchem2StartDate;
    }

    public String getModel() {
        return model;
    }

    public void setDlvryNoteDate(String dlvryNoteDate) {
        this.dlvryNoteDate = dlvryNoteDate;
    }

    public void setLeasingClientName(String leasingClientName) {
        this.leasingClientName = leasingClientName;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public String getFmcSchem3() {
        return fmcSchem3;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setDlvryNoteID(String dlvryNoteID) {
        this.dlvryNoteID = dlvryNoteID;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public void setOwnerEmailId(String ownerEmailId) {
        this.ownerEmailId = ownerEmailId;
    }

    public String getFmcSchem3ExpryDate() {
        return fmcSchem3ExpryDate;
    }

    public String getModelGrup() {
        return modelGrup;
    }

    public void setDriveDetails(String driveDetails) {
        this.driveDetails = driveDetails;
    }

    public void setLicenseRenewalDate(String licenseRenewalDate) {
        this.licenseRenewalDate = licenseRenewalDate;
    }

    public void setOwnerMobileNo(String ownerMobileNo) {
        this.ownerMobileNo = ownerMobileNo;
    }

    public String getFmcSchem3Km() {
        return fmcSchem3Km;
    }

    public String getMotherTonge() {
        return motherTonge;
    }

    public void setDrvngLicnseNo(String drvngLicnseNo) {
        this.drvngLicnseNo = drvngLicnseNo;
    }

    public void setLicnsExpryDate(String licnsExpryDate) {
        this.licnsExpryDate = licnsExpryDate;
    }

    public void setPrivilegeCustomer(String privilegeCustomer) {
        this.privilegeCustomer = privilegeCustomer;
    }

    public String getFmcSchem3StartDate() {
        return fmcSchem3StartDate;
    }

    public String getOcptn() {
        return ocptn;
    }

    public void setEmissionType(String emissionType) {
        this.emissionType = emissionType;
    }

    public void setLocnCd(String locnCd) {
        this.locnCd = locnCd;
    }

    public void setRsaEligible(String rsaEligible) {
        this.rsaEligible = rsaEligible;
    }

    public String getGender() {
        return gender;
    }

    public String getOemModl() {
        return oemModl;
    }

    public void setEmpDesig(String empDesig) {
        this.empDesig = empDesig;
    }

    public void setMartlInd(String martlInd) {
        this.martlInd = martlInd;
    }

    public void setShieldEligible(String shieldEligible) {
        this.shieldEligible = shieldEligible;
    }

    public String getInsrncRenwlDate() {
        return insrncRenwlDate;
    }

    public String getOrgnlWarntyExpryDate() {
        return orgnlWarntyExpryDate;
    }

    public void setEmpDlrName(String empDlrName) {
        this.empDlrName = empDlrName;
    }

    public void setMfgInvoiceDate(String mfgInvoiceDate) {
        this.mfgInvoiceDate = mfgInvoiceDate;
    }

    public void setSoldBy(String soldBy) {
        this.soldBy = soldBy;
    }

    public String getInsuranceexpirydt() {
        return insuranceexpirydt;
    }

    public String getOrgnlWarntyExpryKm() {
        return orgnlWarntyExpryKm;
    }

    public void setEmpMobNumber(String empMobNumber) {
        this.empMobNumber = empMobNumber;
    }

    public void setMfgSchem1(String mfgSchem1) {
        this.mfgSchem1 = mfgSchem1;
    }

    public void setTaxiNonTaxiInd(String taxiNonTaxiInd) {
        this.taxiNonTaxiInd = taxiNonTaxiInd;
    }

    public String getInsuranceissuedt() {
        return insuranceissuedt;
    }

    public String getOrgnlWarntyStartDate() {
        return orgnlWarntyStartDate;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMfgSchem1ExpryDate(String mfgSchem1ExpryDate) {
        this.mfgSchem1ExpryDate = mfgSchem1ExpryDate;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public String getPanOrTan() {
        return panOrTan;
    }

    public void setEnginenumber(String enginenumber) {
        this.enginenumber = enginenumber;
    }

    public void setMfgSchem1Km(String mfgSchem1Km) {
        this.mfgSchem1Km = mfgSchem1Km;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getKeyAccCode() {
        return keyAccCode;
    }

    public String getParentGp() {
        return parentGp;
    }

    public void setExtndWarntyExpryDate(String extndWarntyExpryDate) {
        this.extndWarntyExpryDate = extndWarntyExpryDate;
    }

    public void setMfgSchem1StartDate(String mfgSchem1StartDate) {
        this.mfgSchem1StartDate = mfgSchem1StartDate;
    }

    public void setVehicleOwnerName(String vehicleOwnerName) {
        this.vehicleOwnerName = vehicleOwnerName;
    }

    public String getKeyAccName() {
        return keyAccName;
    }

    public String getPucRenwlDate() {
        return pucRenwlDate;
    }

    public void setExtndWarntyExpryKm(String extndWarntyExpryKm) {
        this.extndWarntyExpryKm = extndWarntyExpryKm;
    }

    public void setMfgSchem2(String mfgSchem2) {
        this.mfgSchem2 = mfgSchem2;
    }

    public void setVehicleUserName(String vehicleUserName) {
        this.vehicleUserName = vehicleUserName;
    }

    public String getKeyAccSegment() {
        return keyAccSegment;
    }

    public String getPucexpirydt() {
        return pucexpirydt;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setMfgSchem2ExpryDate(String mfgSchem2ExpryDate) {
        this.mfgSchem2ExpryDate = mfgSchem2ExpryDate;
    }

    public String getKeyDiscAccessories() {
        return keyDiscAccessories;
    }

    public String getPucissuedt() {
        return pucissuedt;
    }

    public void setFamilyCd(String familyCd) {
        this.familyCd = familyCd;
    }

    public void setMfgSchem2Km(String mfgSchem2Km) {
        this.mfgSchem2Km = mfgSchem2Km;
    }

    public String getKeyDiscLabour() {
        return keyDiscLabour;
    }

    public String getPurchasedt() {
        return purchasedt;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMfgSchem2StartDate(String mfgSchem2StartDate) {
        this.mfgSchem2StartDate = mfgSchem2StartDate;
    }

    public String getKeyDiscMaximileParts() {
        return keyDiscMaximileParts;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setFmcSchem1(String fmcSchem1) {
        this.fmcSchem1 = fmcSchem1;
    }

    public void setMfgSchem3(String mfgSchem3) {
        this.mfgSchem3 = mfgSchem3;
    }

    public String getKeyDiscOil() {
        return keyDiscOil;
    }

    /**
     * Returns the "SDR_due_date" text unchanged, so the same ordering caveat as the other date
     * strings applies before comparing it with today.
     */
    public String getSDRDueDate() {
        return sDRDueDate;
    }

    public void setFmcSchem1ExpryDate(String fmcSchem1ExpryDate) {
        this.fmcSchem1ExpryDate = fmcSchem1ExpryDate;
    }

    public void setMfgSchem3ExpryDate(String mfgSchem3ExpryDate) {
        this.mfgSchem3ExpryDate = mfgSchem3ExpryDate;
    }

    public String getKeyDiscPart() {
        return keyDiscPart;
    }

    public String getSDRServiceType() {
        return sDRServiceType;
    }

    /**
     * Accepts any text, so a bad value such as "abc" is stored without complaint and fails only
     * later, when a caller parses it.
     */
    public void setFmcSchem1Km(String fmcSchem1Km) {
        this.fmcSchem1Km = fmcSchem1Km;
    }

    public void setMfgSchem3Km(String mfgSchem3Km) {
        this.mfgSchem3Km = mfgSchem3Km;
    }

    public String getKeyMappedDate() {
        return keyMappedDate;
    }

    /**
     * Returns text such as "5", not an int, and Integer.parseInt(getSeatingCapacity()) throws
     * NumberFormatException when the value is null.
     */
    public String getSeatingCapacity() {
        return seatingCapacity;
    }

    public void setFmcSchem1StartDate(String fmcSchem1StartDate) {
        this.fmcSchem1StartDate = fmcSchem1StartDate;
    }

    public void setMfgSchem3StartDate(String mfgSchem3StartDate) {
        this.mfgSchem3StartDate = mfgSchem3StartDate;
    }

    public String getAnvrsryDate() {
        return anvrsryDate;
    }

    public String getKitNum() {
        return kitNum;
    }

    public String getServActionInd() {
        return servActionInd;
    }

    public void setFmcSchem2(String fmcSchem2) {
        this.fmcSchem2 = fmcSchem2;
    }

    public void setMgcid(String mgcid) {
        this.mgcid = mgcid;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getLCDiscAccessories() {
        return lCDiscAccessories;
    }

    public String getTheftVehInd() {
        return theftVehInd;
    }

    public void setFmcSchem2ExpryDate(String fmcSchem2ExpryDate) {
        this.fmcSchem2ExpryDate = fmcSchem2ExpryDate;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Returns the "CUST_GSTNO" value; the method name follows the uppercase key rather than the
     * lowercase-prefixed field.
     */
    public String getCUSTGSTNO() {
        return cUSTGSTNO;
    }

    public String getLCDiscLabour() {
        return lCDiscLabour;
    }

    /**
     * Returns the same field as getDamagedDemoInd, so the two always agree.
     */
    public String getTotlDamgdInd() {
        return TotlDamgdInd;
    }

    public void setFmcSchem2Km(String fmcSchem2Km) {
        this.fmcSchem2Km = fmcSchem2Km;
    }

    public void setMobVerified(String mobVerified) {
        this.mobVerified = mobVerified;
    }

    /**
     * Reads only the "colorName" key; for "colour" use getColour, and a caller wanting whichever
     * one was sent has to check both for null.
     */
    public String getColorName() {
        return colorName;
    }

    public String getLCDiscMaximileParts() {
        return lCDiscMaximileParts;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setFmcSchem2StartDate(String fmcSchem2StartDate) {
        this.fmcSchem2StartDate = fmcSchem2StartDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColour() {
        return colour;
    }

    public String getLCDiscOil() {
        return lCDiscOil;
    }

    public String getUserType() {
        return userType;
    }

    public void setFmcSchem3(String fmcSchem3) {
        this.fmcSchem3 = fmcSchem3;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getComnctnInd() {
        return comnctnInd;
    }

    public String getLCDiscPart() {
        return lCDiscPart;
    }

    public String getVariant() {
        return variant;
    }

    public void setFmcSchem3ExpryDate(String fmcSchem3ExpryDate) {
        this.fmcSchem3ExpryDate = fmcSchem3ExpryDate;
    }

    public void setModelGrup(String modelGrup) {
        this.modelGrup = modelGrup;
    }

    public String getContctEmail() {
        return contctEmail;
    }

    public String getLastFreeServcType() {
        return lastFreeServcType;
    }

    public String getVdnDate() {
        return vdnDate;
    }

    public void setFmcSchem3Km(String fmcSchem3Km) {
        this.fmcSchem3Km = fmcSchem3Km;
    }

    public void setMotherTonge(String motherTonge) {
        this.motherTonge = motherTonge;
    }

    public String getCtcVehclFlg() {
        return ctcVehclFlg;
    }

    public String getLastName() {
        return lastName;
    }

    public String getVin() {
        return vin;
    }

    public void setFmcSchem3StartDate(String fmcSchem3StartDate) {
        this.fmcSchem3StartDate = fmcSchem3StartDate;
    }

    public void setOcptn(String ocptn) {
        this.ocptn = ocptn;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing elements through the
     * result changes this record and what Gson later writes. It returns null, not an empty list,
     * when the key was absent.
     */
    public List<CustomerAddress> getCustmrAddressDetails() {
        return custmrAddressDetails;
    }


    public String getLastRMName() {
        return lastRMName;
    }

    public String getVotrId() {
        return votrId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOemModl(String oemModl) {
        this.oemModl = oemModl;
    }

    public String getCustmrId() {
        return custmrId;
    }

    public String getLastRMNumber() {
        return lastRMNumber;
    }

    public String getWarrBlockInd() {
        return warrBlockInd;
    }

    public void setInsrncRenwlDate(String insrncRenwlDate) {
        this.insrncRenwlDate = insrncRenwlDate;
    }

    public void setOrgnlWarntyExpryDate(String orgnlWarntyExpryDate) {
        this.orgnlWarntyExpryDate = orgnlWarntyExpryDate;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * The leasing code and name come from separate keys, "LeasingClientCd" and
     * "LeasingClientName", and neither is derived from the other.
     */
    public String getLeasingClientCd() {
        return leasingClientCd;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public void setInsuranceexpirydt(String insuranceexpirydt) {
        this.insuranceexpirydt = insuranceexpirydt;
    }

    public void setOrgnlWarntyExpryKm(String orgnlWarntyExpryKm) {
        this.orgnlWarntyExpryKm = orgnlWarntyExpryKm;
    }

    public String getDlvryNoteDate() {
        return dlvryNoteDate;
    }

    public String getLeasingClientName() {
        return leasingClientName;
    }

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public void setInsuranceissuedt(String insuranceissuedt) {
        this.insuranceissuedt = insuranceissuedt;
    }

    public void setOrgnlWarntyStartDate(String orgnlWarntyStartDate) {
        this.orgnlWarntyStartDate = orgnlWarntyStartDate;
    }

    public String getDlvryNoteID() {
        return dlvryNoteID;
    }

    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public String getOwnerEmailId() {
        return ownerEmailId;
    }

    /**
     * Sets the status text that Gson writes back under "IsSuccessful".
     */
    public void setIsSuccessful(String isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setPanOrTan(String panOrTan) {
        this.panOrTan = panOrTan;
    }

    public String getDriveDetails() {
        return driveDetails;
    }

    public String getLicenseRenewalDate() {
        return licenseRenewalDate;
    }

    public String getOwnerMobileNo() {
        return ownerMobileNo;
    }

    /**
     * The KeyAcc values (Code, Name, Segment) are set independently, so setting the code does not
     * fill in the name or segment.
     */
    public void setKeyAccCode(String keyAccCode) {
        this.keyAccCode = keyAccCode;
    }

    public void setParentGp(String parentGp) {
        this.parentGp = parentGp;
    }

    public String getDrvngLicnseNo() {
        return drvngLicnseNo;
    }

    public String getLicnsExpryDate() {
        return licnsExpryDate;
    }

    public String getPrivilegeCustomer() {
        return privilegeCustomer;
    }

    public void setKeyAccName(String keyAccName) {
        this.keyAccName = keyAccName;
    }

    public void setPucRenwlDate(String pucRenwlDate) {
        this.pucRenwlDate = pucRenwlDate;
    }

    public String getEmissionType() {
        return emissionType;
    }

    public String getLocnCd() {
        return locnCd;
    }

    public String getRsaEligible() {
        return rsaEligible;
    }

    public void setKeyAccSegment(String keyAccSegment) {
        this.keyAccSegment = keyAccSegment;
    }

    public void setPucexpirydt(String pucexpirydt) {
        this.pucexpirydt = pucexpirydt;
    }

    public String getEmpDesig() {
        return empDesig;
    }

    public String getMartlInd() {
        return martlInd;
    }

    public String getShieldEligible() {
        return shieldEligible;
    }

    public void setKeyDiscAccessories(String keyDiscAccessories) {
        this.keyDiscAccessories = keyDiscAccessories;
    }

    public void setPucissuedt(String pucissuedt) {
        this.pucissuedt = pucissuedt;
    }

    public String getEmpDlrName() {
        return empDlrName;
    }

    public String getMfgInvoiceDate() {
        return mfgInvoiceDate;
    }

    public String getSoldBy() {
        return soldBy;
    }

    public void setKeyDiscLabour(String keyDiscLabour) {
        this.keyDiscLabour = keyDiscLabour;
    }

    public void setPurchasedt(String purchasedt) {
        this.purchasedt = purchasedt;
    }

    public String getEmpMobNumber() {
        return empMobNumber;
    }

    public String getMfgSchem1() {
        return mfgSchem1;
    }

    public String getTaxiNonTaxiInd() {
        return taxiNonTaxiInd;
    }

    public void setKeyDiscMaximileParts(String keyDiscMaximileParts) {
        this.keyDiscMaximileParts = keyDiscMaximileParts;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getEmpName() {
        return empName;
    }

    public String getMfgSchem1ExpryDate() {
        return mfgSchem1ExpryDate;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public void setKeyDiscOil(String keyDiscOil) {
        this.keyDiscOil = keyDiscOil;
    }

    public void setSDRDueDate(String sDRDueDate) {
        this.sDRDueDate = sDRDueDate;
    }

    public String getEnginenumber() {
        return enginenumber;
    }

    public String getMfgSchem1Km() {
        return mfgSchem1Km;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setKeyDiscPart(String keyDiscPart) {
        this.keyDiscPart = keyDiscPart;
    }

    public void setSDRServiceType(String sDRServiceType) {
        this.sDRServiceType = sDRServiceType;
    }

    /**
     * Pairs with getExtndWarntyExpryKm, but the two are separate strings and nothing in this class
     * relates one value to the other.
     */
    public String getExtndWarntyExpryDate() {
        return extndWarntyExpryDate;
    }

    public String getMfgSchem1StartDate() {
        return mfgSchem1StartDate;
    }

    public String getVehicleOwnerName() {
        return vehicleOwnerName;
    }

    public void setKeyMappedDate(String keyMappedDate) {
        this.keyMappedDate = keyMappedDate;
    }

    public void setSeatingCapacity(String seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    public String getExtndWarntyExpryKm() {
        return extndWarntyExpryKm;
    }

    public String getMfgSchem2() {
        return mfgSchem2;
    }

    public String getVehicleUserName() {
        return vehicleUserName;
    }

    public void setKitNum(String kitNum) {
        this.kitNum = kitNum;
    }

    public void setServActionInd(String servActionInd) {
        this.servActionInd = servActionInd;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getMfgSchem2ExpryDate() {
        return mfgSchem2ExpryDate;
    }

    public void setAnvrsryDate(String anvrsryDate) {
        this.anvrsryDate = anvrsryDate;
    }

    public void setLCDiscAccessories(String lCDiscAccessories) {
        this.lCDiscAccessories = lCDiscAccessories;
    }

    public void setTheftVehInd(String theftVehInd) {
        this.theftVehInd = theftVehInd;
    }

    public String getFamilyCd() {
        return familyCd;
    }

    public String getMfgSchem2Km() {
        return mfgSchem2Km;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setLCDiscLabour(String lCDiscLabour) {
        this.lCDiscLabour = lCDiscLabour;
    }

    /**
     * Writes the shared field through a parameter named s. Because setDamagedDemoInd writes the
     * same field, the last call wins: setTotlDamgdInd("Y") followed by setDamagedDemoInd("N")
     * leaves both getTotlDamgdInd and getDamagedDemoInd returning "N".
     */
    public void setTotlDamgdInd(String s) {
        TotlDamgdInd = s;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMfgSchem2StartDate() {
        return mfgSchem2StartDate;
    }

    public void setCUSTGSTNO(String cUSTGSTNO) {
        this.cUSTGSTNO = cUSTGSTNO;
    }

    public void setLCDiscMaximileParts(String lCDiscMaximileParts) {
        this.lCDiscMaximileParts = lCDiscMaximileParts;
    }

    /**
     * Changes only twitterId. No setter in this class touches a second value, except that the
     * TotlDamgdInd and DamagedDemoInd setters share one field.
     */
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * Has no JSON key of its own: Gson serializes fields, not getters, so the value returned here
     * goes out under "TotlDamgdInd".
     */
    public String getDamagedDemoInd() {
        return TotlDamgdInd;
    }

    /**
     * Assigns to the same field as setTotlDamgdInd, so it overwrites any value decoded from
     * "TotlDamgdInd" or set through that method.
     */
    public void setDamagedDemoInd(String damagedDemoInd) {
        this.TotlDamgdInd = damagedDemoInd;
    }
}
