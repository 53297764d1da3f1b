package app.customer;

import java.util.List;

import app.booking.CustomerAddress;
import app.booking.CustomerAddress2;
import app.booking.RsaInfo;
import app.booking.SchemeDetails;
import pc.a_2;
import pc.c_2;

public class CustomerVehicle {


    @c_2("CustmrAddressDetails")
    @a_2
    private List<CustomerAddress> custmrAddressDetails = null;

    @a_2
    @c_2("UserAddressDetails")
    private List<CustomerAddress2> ownerAddressDetails = null;

    /**
     * The element list is kept apart from the rsaEligible string. Setting one never changes the
     * other, so the two can disagree.
     */
    @a_2
    @c_2("RSADetails")
    private List<RsaInfo> rSADetails = null;

    /**
     * Held apart from the shieldEligible string, in the same way as rSADetails and rsaEligible.
     * The elements are SchemeDetails, not a type named after the field.
     */
    @a_2
    @c_2("ShieldDetails")
    private List<SchemeDetails> shieldDetails = null;

    @a_2
    @c_2("colorName")
    private String colorName;

    @a_2
    @c_2("LCDiscOil")
    private String lCDiscOil;

    @a_2
    @c_2("userType")
    private String userType;

    /**
     * The fmcSchem and mfgSchem families each come in sets 1 to 3. Each set has a name, a start
     * date, an expiry date and a Km value, tied together only by the digit in the name. Nothing
     * here checks that a start date comes before its expiry date. Nothing here checks that a set
     * is filled in completely.
     */
    @a_2
    @c_2("fmcSchem1ExpryDate")
    private String fmcSchem1ExpryDate;

    @a_2
    @c_2("mfgSchem3ExpryDate")
    private String mfgSchem3ExpryDate;

    @a_2
    @c_2("colour")
    private String colour;

    @a_2
    @c_2("LCDiscPart")
    private String lCDiscPart;

    @a_2
    @c_2("variant")
    private String variant;

    /**
     * The Km values are text, not numbers, with no unit or range check. Comparing them as strings
     * orders "900" after "10000", so parse before comparing.
     */
    @a_2
    @c_2("fmcSchem1Km")
    private String fmcSchem1Km;

    @a_2
    @c_2("mfgSchem3Km")
    private String mfgSchem3Km;

    @a_2
    @c_2("comnctnInd")
    private String comnctnInd;

    @a_2
    @c_2("lastFreeServcType")
    private String lastFreeServcType;

    @a_2
    @c_2("vdnDate")
    private String vdnDate;

    @a_2
    @c_2("fmcSchem1StartDate")
    private String fmcSchem1StartDate;

    @a_2
    @c_2("mfgSchem3StartDate")
    private String mfgSchem3StartDate;

    @a_2
    @c_2("contctEmail")
    private String contctEmail;

    @a_2
    @c_2("lastName")
    private String lastName;

    /**
     * The annotation order here is the reverse of most fields. Java gives that order no meaning.
     */
    @c_2("vin")
    @a_2
    private String vin;

    @a_2
    @c_2("fmcSchem2")
    private String fmcSchem2;

    @a_2
    @c_2("mgcid")
    private String mgcid;

    @a_2
    @c_2("ctcVehclFlg")
    private String ctcVehclFlg;

    @a_2
    @c_2("lastRMName")
    private String lastRMName;

    @a_2
    @c_2("votrId")
    private String votrId;

    @a_2
    @c_2("fmcSchem2ExpryDate")
    private String fmcSchem2ExpryDate;

    @a_2
    @c_2("middleName")
    private String middleName;

    @a_2
    @c_2("custmrId")
    private String custmrId;

    @a_2
    @c_2("lastRMNumber")
    private String lastRMNumber;

    @a_2
    @c_2("warrBlockInd")
    private String warrBlockInd;

    @a_2
    @c_2("fmcSchem2Km")
    private String fmcSchem2Km;

    @a_2
    @c_2("userMobVerified")
    private String mobVerified;

    @a_2
    @c_2("dealerCode")
    private String dealerCode;

    @a_2
    @c_2("LeasingClientCd")
    private String leasingClientCd;

    @a_2
    @c_2("keyNo")
    private String keyNo;

    @a_2
    @c_2("fmcSchem2StartDate")
    private String fmcSchem2StartDate;

    @a_2
    @c_2("model")
    private String model;

    @a_2
    @c_2("dlvryNoteDate")
    private String dlvryNoteDate;

    @a_2
    @c_2("LeasingClientName")
    private String leasingClientName;

    @a_2
    @c_2("loyaltyCardNumber")
    private String loyaltyCardNumber;

    @a_2
    @c_2("fmcSchem3")
    private String fmcSchem3;

    @a_2
    @c_2("modelCode")
    private String modelCode;

    @a_2
    @c_2("dlvryNoteID")
    private String dlvryNoteID;

    @a_2
    @c_2("licenseIssueDate")
    private String licenseIssueDate;

    @a_2
    @c_2("ownerEmailId")
    private String ownerEmailId;

    @a_2
    @c_2("fmcSchem3ExpryDate")
    private String fmcSchem3ExpryDate;

    @a_2
    @c_2("modelGrup")
    private String modelGrup;

    @a_2
    @c_2("driveDetails")
    private String driveDetails;

    @a_2
    @c_2("licenseRenewalDate")
    private String licenseRenewalDate;

    @a_2
    @c_2("ownerMobileNo")
    private String ownerMobileNo;

    @a_2
    @c_2("fmcSchem3Km")
    private String fmcSchem3Km;

    @a_2
    @c_2("motherTonge")
    private String motherTonge;

    @a_2
    @c_2("drvngLicnseNo")
    private String drvngLicnseNo;

    @a_2
    @c_2("licnsExpryDate")
    private String licnsExpryDate;

    @a_2
    @c_2("privilegeCustomer")
    private String privilegeCustomer;

    @a_2
    @c_2("fmcSchem3StartDate")
    private String fmcSchem3StartDate;

    @a_2
    @c_2("ocptn")
    private String ocptn;

    @a_2
    @c_2("emissionType")
    private String emissionType;

    @a_2
    @c_2("locnCd")
    private String locnCd;

    @a_2
    @c_2("rsaEligible")
    private String rsaEligible;

    @a_2
    @c_2("Gender")
    private String gender;

    @a_2
    @c_2("oemModl")
    private String oemModl;

    @a_2
    @c_2("emp_desig")
    private String empDesig;

    @a_2
    @c_2("martlInd")
    private String martlInd;

    @a_2
    @c_2("shieldEligible")
    private String shieldEligible;

    @a_2
    @c_2("insrncRenwlDate")
    private String insrncRenwlDate;

    @a_2
    @c_2("orgnlWarntyExpryDate")
    private String orgnlWarntyExpryDate;

    @a_2
    @c_2("emp_dlr_name")
    private String empDlrName;

    @a_2
    @c_2("mfgInvoiceDate")
    private String mfgInvoiceDate;

    @a_2
    @c_2("soldBy")
    private String soldBy;

    @a_2
    @c_2("insuranceexpirydt")
    private String insuranceexpirydt;

    @a_2
    @c_2("orgnlWarntyExpryKm")
    private String orgnlWarntyExpryKm;

    @a_2
    @c_2("emp_mob_number")
    private String empMobNumber;

    @a_2
    @c_2("mfgSchem1")
    private String mfgSchem1;

    @a_2
    @c_2("taxiNonTaxiInd")
    private String taxiNonTaxiInd;

    @a_2
    @c_2("insuranceissuedt")
    private String insuranceissuedt;

    @a_2
    @c_2("orgnlWarntyStartDate")
    private String orgnlWarntyStartDate;

    @a_2
    @c_2("emp_name")
    private String empName;

    @a_2
    @c_2("mfgSchem1ExpryDate")
    private String mfgSchem1ExpryDate;

    @a_2
    @c_2("userEmailId")
    private String userEmailId;

    /**
     * Held as text rather than as a boolean. Callers compare strings, and null means the value was
     * never set, not that it was false.
     */
    @a_2
    @c_2("IsSuccessful")
    private String isSuccessful;

    @a_2
    @c_2("panOrTan")
    private String panOrTan;

    @a_2
    @c_2("enginenumber")
    private String enginenumber;

    @a_2
    @c_2("mfgSchem1Km")
    private String mfgSchem1Km;

    @a_2
    @c_2("userMobileNo")
    private String userMobileNo;

    @a_2
    @c_2("KeyAccCode")
    private String keyAccCode;

    @a_2
    @c_2("parentGp")
    private String parentGp;

    @a_2
    @c_2("extndWarntyExpryDate")
    private String extndWarntyExpryDate;

    @a_2
    @c_2("mfgSchem1StartDate")
    private String mfgSchem1StartDate;

    @a_2
    @c_2("vehicleOwnerName")
    private String vehicleOwnerName;

    @a_2
    @c_2("KeyAccName")
    private String keyAccName;

    @a_2
    @c_2("pucRenwlDate")
    private String pucRenwlDate;

    @a_2
    @c_2("extndWarntyExpryKm")
    private String extndWarntyExpryKm;

    @a_2
    @c_2("mfgSchem2")
    private String mfgSchem2;

    @a_2
    @c_2("vehicleUsername")
    private String vehicleUserName;

    @a_2
    @c_2("KeyAccSegment")
    private String keyAccSegment;

    @a_2
    @c_2("pucexpirydt")
    private String pucexpirydt;

    @a_2
    @c_2("facebookId")
    private String facebookId;

    @a_2
    @c_2("mfgSchem2ExpryDate")
    private String mfgSchem2ExpryDate;

    @a_2
    @c_2("KeyDiscAccessories")
    private String keyDiscAccessories;

    @a_2
    @c_2("pucissuedt")
    private String pucissuedt;

    @a_2
    @c_2("familyCd")
    private String familyCd;

    @a_2
    @c_2("mfgSchem2Km")
    private String mfgSchem2Km;

    @a_2
    @c_2("KeyDiscLabour")
    private String keyDiscLabour;

    @a_2
    @c_2("purchasedt")
    private String purchasedt;

    @a_2
    @c_2("firstName")
    private String firstName;

    @a_2
    @c_2("mfgSchem2StartDate")
    private String mfgSchem2StartDate;

    @a_2
    @c_2("KeyDiscMaximileParts")
    private String keyDiscMaximileParts;

    @a_2
    @c_2("regNo")
    private String regNo;

    @a_2
    @c_2("fmcSchem1")
    private String fmcSchem1;

    @a_2
    @c_2("mfgSchem3")
    private String mfgSchem3;

    @a_2
    @c_2("KeyDiscOil")
    private String keyDiscOil;

    /**
     * The accessors for this field are getSDRDueDate and setSDRDueDate, with the letters in upper
     * case.
     */
    @a_2
    @c_2("SDR_due_date")
    private String sDRDueDate;

    @a_2
    @c_2("KeyDiscPart")
    private String keyDiscPart;

    @a_2
    @c_2("SDR_service_Type")
    private String sDRServiceType;

    @a_2
    @c_2("KeyMappedDate")
    private String keyMappedDate;

    @a_2
    @c_2("seatingCapacity")
    private String seatingCapacity;

    @a_2
    @c_2("anvrsryDate")
    private String anvrsryDate;

    @a_2
    @c_2("kit_num")
    private String kitNum;

    @a_2
    @c_2("servActionInd")
    private String servActionInd;

    @a_2
    @c_2("birthDate")
    private String birthDate;

    @a_2
    @c_2("LCDiscAccessories")
    private String lCDiscAccessories;

    @a_2
    @c_2("theftVehInd")
    private String theftVehInd;

    @a_2
    @c_2("CUST_GSTNO")
    private String cUSTGSTNO;

    @a_2
    @c_2("LCDiscLabour")
    private String lCDiscLabour;

    @a_2
    @c_2("TotlDamgdInd")
    private String TotlDamgdInd;

    @a_2
    @c_2("LCDiscMaximileParts")
    private String lCDiscMaximileParts;

    @a_2
    @c_2("twitterId")
    private String twitterId;



    /**
     * Getters and setters are plain reads and writes, listed in no particular order relative to
     * the fields. None has side effects, and none touches more than one field.
     */
    public String getFmcSchem1() {
        return fmcSchem1;
    }

    public String getMfgSchem3() {
        return mfgSchem3;
    }
    /**
     * Like every setter here, this stores its argument as given. Null, empty and badly formed text
     * are all accepted.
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
     * Returns the stored text unchanged, and null when it was never set. No date format is
     * enforced anywhere in this class.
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

    public void setFmcSchem1Km(String fmcSchem1Km) {
        this.fmcSchem1Km = fmcSchem1Km;
    }

    public void setMfgSchem3Km(String mfgSchem3Km) {
        this.mfgSchem3Km = mfgSchem3Km;
    }

    public String getKeyMappedDate() {
        return keyMappedDate;
    }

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

    public String getCUSTGSTNO() {
        return cUSTGSTNO;
    }

    public String getLCDiscLabour() {
        return lCDiscLabour;
    }

    public String getTotlDamgdInd() {
        return TotlDamgdInd;
    }

    public void setFmcSchem2Km(String fmcSchem2Km) {
        this.fmcSchem2Km = fmcSchem2Km;
    }

    public void setMobVerified(String mobVerified) {
        this.mobVerified = mobVerified;
    }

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
     * Returns the held list itself, not a copy. Changes made through the returned list show up in
     * this object, and the result is null unless the field was assigned.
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
     * The assignment has no this. prefix and works only because the parameter is named s. If the
     * parameter were renamed TotlDamgdInd, the line would assign the parameter to itself and leave
     * the field unchanged.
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

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }
}
