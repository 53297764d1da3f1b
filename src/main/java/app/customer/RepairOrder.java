/*
 * Plain storage: every accessor is a direct read or write of one field, with no validation or
 * conversion, except getCreatedDate and getCreatedTime, which derive text from promisedDelDtTime.
 * Many fields answer to three, four or five accessor names, so a write through any one name is
 * seen through all of them. Several similar-looking fields, such as the road test observations,
 * the odometer replacement and reset values, and the electrician and supervisor fields, are
 * separate and are never copied into one another. The object holds no links to other objects and
 * needs no particular call order.
 */
package app.customer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One repair order as the edit and close screens keep it in their local tables and send it back
 * to the server: header, customer, vehicle, estimate, delivery, road test and close details.
 * Text values start as "" and numbers as 0. Where the screens and the JSON builders name one
 * value differently (the server's key and a readable name), both accessors use the same field.
 */
public class RepairOrder {

    /**
     * A string field is null only if a setter was given null; getCreatedDate and getCreatedTime do
     * not guard against that.
     */
    private String accessoryDiscount = "";
    private String appointmentCreationDate = "";
    private String approvalSource = "";
    private String approvalStatus = "";
    private String baseCostExcludingGst = "";
    private String bayCode = "";
    /**
     * Also read and written as ServiceBay, and read as getSrvBay; bayName is a separate field.
     */
    private String bodyPaintDesc = "";
    private String branchCode = "";
    private String breakDown = "";
    /**
     * Also reached as VehicleBroughtByName; vehicleBroughtBy and broughtByDisplayName are separate
     * fields.
     */
    private String broughtByName = "";
    private String buyBack = "";
    private String campaignCode = "";
    private String campaignDesc = "";
    private String campaignDiscPrcntAccessrs = "";
    private String campaignDiscPrcntLabour = "";
    private String campaignDiscPrcntLabrMaxcr = "";
    private String campaignDiscPrcntMaxcr = "";
    private String campaignDiscPrcntOil = "";
    private String campaignDiscPrcntPart = "";
    private String campaignId = "";
    /**
     * Written and read under both CampaignNo and CampainNo; campaignId is a separate field.
     */
    private String campaignNo = "";
    /**
     * Also read as getChassisNumber and read and written as Vin; vehicleVinNo is a separate field,
     * so setVin leaves getVehicleVinNo unchanged.
     */
    private String chassisNo = "";
    private String closedDate = "";
    private String clsddateAndTime = "";
    private String comExpOrPerQwik = "";
    /**
     * costRevApprvlRsnCode is also read as getCostRevType, and costRevAprvlRsnRmrks as
     * getCostRevRemarks; neither alias has a setter.
     */
    private String costRevApprvlRsnCode = "";
    private String costRevAprvlRsnRmrks = "";
    private String criticalQualityFlag = "";
    /**
     * custName is also CustomerName, and custTaxType is also CustomerTaxType; each alias has its
     * own getter and setter.
     */
    private String custName = "";
    private String custTaxType = "";
    /**
     * Also read and written as RoDate; dateAndTimeDate and formattedDateAndTime hold their own
     * values and are not derived from it.
     */
    private String dateAndTime = "";
    private String dealerCode = "";
    /**
     * Read through four getters and written through three setters; all of them touch this single
     * field, so the last write wins for every name.
     */
    private String delayReasonCode = "";
    /**
     * Also read as getTimeEstRemarks.
     */
    private String delayReasonRemarks = "";
    /**
     * Independent of vehicleDeliveryDate, promiseDeliveryDate and promisedDelDtTime; no setter
     * copies a value between them.
     */
    private String deliveryDateText = "";
    private String deliveryTime = "";
    private String discAuthBy = "";
    /**
     * A plain int with no range check; whatever a caller stores is returned.
     */
    private int editNotificationShowType = 0;
    /**
     * electrician, electricianCode and electricianName are three separate fields.
     */
    private String electrician = "";
    private String estVerCode = "";
    private String estVerValue = "";
    /**
     * Also read as getEstVarianceRsn and getEstVarianceType, both getter-only.
     */
    private String estiVarianceReason = "";
    private String estimateDetails = "";
    private String estimatedDate = "";
    /**
     * estimatedLabourAmt and estimatedPartsAmt are separate from the initlEstmtd amounts below; no
     * accessor links them.
     */
    private String estimatedLabourAmt = "";
    private String estimatedPartsAmt = "";
    private String estimatedTime = "";
    private String firstSelection = "";
    private String gramveerId = "";
    private String gramveerName = "";
    private String gstAppliedOnBaseCost = "";
    /**
     * Separate from initlEstmtdTotalAmtWoutTax and its aliases.
     */
    private String initialAmount = "";
    /**
     * Each of the three initlEstmtd amounts answers to several names, listed at their setters; a
     * write under any of those names is what all of them return.
     */
    private String initlEstmtdLabourAmtWoutTax = "";
    private String initlEstmtdPartAmtWoutTax = "";
    private String initlEstmtdTotalAmtWoutTax = "";
    /**
     * Also read as getInsurancePartySaleType, which has no setter.
     */
    private String insPartySaleType = "";
    /**
     * The four insurance fields are also read through the shorter Insrnc getters, which have no
     * setters.
     */
    private String insuranceCode = "";
    private String insuranceDeductAmt = "";
    private String insuranceName = "";
    private String insuranceType = "";
    private String jobCategory = "";
    private String keyAccountFlag = "";
    private String labourCampaignDiscount = "";
    private String labourDiscPercntg = "";
    private String labourDiscount = "";
    private String labourTotalAmount = "";
    /**
     * The three lastFollowUp fields have getters in both the FollowUp and Followup spellings, but
     * setters only in the Followup spelling.
     */
    private String lastFollowUpBy = "";
    private String lastFollowUpDate = "";
    private String lastFollowUpStatus = "";
    private String legalStatus = "";
    /**
     * Also read and written as LoctnCode.
     */
    private String locationCode = "";
    private String loyaltyCardNo = "";
    /**
     * Separate from mahndnMahnd; setting one leaves the other as it was.
     */
    private String mahindraNMahindra = "";
    private String mcDiscount = "";
    private String mctCampaignDiscount = "";
    private String mctDiscount = "";
    private String mitraId = "";
    private String mitraName = "";
    private String mpactAppId = "";
    private String mtrecStatus = "";
    /**
     * Also read and written as NnRowId.
     */
    private String nnroId = "";
    /**
     * odoReplacedKm and odoResetKm are separate from odomtReplcKm and odomtResetKm; each of the
     * four keeps its own value.
     */
    private String odoReplacedKm = "";
    private String odoResetKm = "";
    /**
     * Has two setters, setOdomtKmChangeReason and setOdomtKMchangeReason, which differ only in
     * letter case.
     */
    private String odomtKmChangeReason = "";
    /**
     * Shared by OdomtReading, KmReading, RoKm, VehicleKms and RecallQty; a write through any of
     * these five setters changes all five getters.
     */
    private String odomtReading = "";
    private String odomtReplcKm = "";
    private String odomtResetKm = "";
    private String oemPrivilegeCust = "";
    private String otherDiscount = "";
    private String pactAppId = "";
    private String panApplicable = "";
    private String panCardAplcblty = "";
    /**
     * Also read and written as ParntGrop.
     */
    private String parentGroup = "";
    private String partDiscPercntg = "";
    private String partTotalAmount = "";
    /**
     * Also read and written as PaymentModeCode, and read as getPaymtMode.
     */
    private String paymentMode = "";
    /**
     * postRoadTestDoneBy is also read and written as PostRepairRoadTestDoneBy.
     */
    private String postRoadTestDoneBy = "";
    private String postRoadTestEmpId = "";
    /**
     * Separate from postRepairRoadTestObsrvtn; the two observation fields never share a value.
     */
    private String postRoadTestObservation = "";
    /**
     * Also read and written as PostRepairRoadTestStatus and PostRepairRoadTestStats.
     */
    private String postRoadTestStatus = "";
    private String preInvoiceAmt = "";
    private String preInvoiceNumberSk = "";
    /**
     * Also read and written as PreInvoiceDate, has setters in two spellings (PreInvoiceLatestDate
     * and PreInvoicelatestDate), and is what getRegNumber returns.
     */
    private String preInvoicelatestDate = "";
    /**
     * preRoadTestDoneBy is also PreRepairRoadTestDoneBy, and preRoadTestStatus is also
     * PreRepairRoadTestStatus.
     */
    private String preRoadTestDoneBy = "";
    private String preRoadTestEmpId = "";
    /**
     * Separate from preRepairRoadTestObsrvtn.
     */
    private String preRoadTestObservation = "";
    private String preRoadTestStatus = "";
    /**
     * previousKm and prvKm are two separate fields.
     */
    private String previousKm = "";
    /**
     * promiseDeliveryDate and promiseDeliveryTime are kept apart from promisedDelDtTime;
     * getCreatedDate and getCreatedTime read only the latter.
     */
    private String promiseDeliveryDate = "";
    private String promiseDeliveryTime = "";
    /**
     * Also read as getPromisedDeliveryDateTime and read and written as DealerAddress; it is the
     * only field getCreatedDate and getCreatedTime derive from.
     */
    private String promisedDelDtTime = "";
    private String prvKm = "";
    private String purpleClubType = "";
    private String purpleCoupnNo = "";
    private String qgRejection = "";
    private String quickDelivery = "";
    private String quickFlag = "";
    private String rateAlt = "";
    private String rateCode = "";
    private String rateDefault = "";
    private String rateMc = "";
    private String rateMo = "";
    private String reasonValue = "";
    private String refCoupnNo = "";
    /**
     * Also read as getReffralCoupn; refCoupnNo is a separate field.
     */
    private String referralCoupon = "";
    /**
     * Also read and written as RegistrationNo and read as getRegistrationNumber; getRegNumber does
     * not read this field.
     */
    private String regNo = "";
    private String remarks = "";
    /**
     * Also read and written as OrderId; roId is a separate field.
     */
    private String repairOrderNo = "";
    /**
     * Separate from revPromisedDelDt, which is the field getRevisedPromDelDtTime reads.
     */
    private String revPromDelDtTime = "";
    /**
     * Also read as getRevisedPromDelDtTime, and read and written as RevPromisedDelDtSecondary.
     */
    private String revPromisedDelDt = "";
    private String revisitInd = "";
    private String roId = "";
    private String roReopenDate = "";
    private String roStatus = "";
    private String roadTestSrlNo = "";
    private String saEmpCode = "";
    private String saleType = "";
    /**
     * Also read as getSameDayDelayType.
     */
    private String sameDaydelayReasonCd = "";
    private String scheduleInd = "";
    private String secondSelection = "";
    private String serviceActionStatus = "";
    private String serviceActionText = "";
    private String serviceAdvisorName = "";
    /**
     * Also read and written as ServiceCategoryCode; serviceCategoryName is separate.
     */
    private String serviceCategory = "";
    private String serviceCategoryName = "";
    private String serviceType = "";
    private String shortageFlag = "";
    /**
     * Also read as getRoSource.
     */
    private String source = "";
    private String spotCare = "";
    private String spotCareAppFlag = "";
    private String spotCareFlag = "";
    private String srlNo = "";
    private String standardDiscount = "";
    /**
     * supervisor, supervisorCode and supervisorName are three separate fields.
     */
    private String supervisor = "";
    private String svRohdSk = "";
    /**
     * A plain int, 0 until set, with no range check.
     */
    private int tabId = 0;
    /**
     * Also read and written as Technician; techSpecialist and techSpeclstCd are separate fields.
     */
    private String techEmpCode = "";
    private String techGroup = "";
    private String techSpecialist = "";
    private String techSpeclstCd = "";
    private String timeRevAprvlRsnCode = "";
    private String timeRevAprvlRsnRmrks = "";
    private String topGearCoupnNo = "";
    /**
     * Also read and written as GrandTotalAmt.
     */
    private String totalAmount = "";
    private String totalKm = "";
    private String totalLabourHrs = "";
    private String udayBookletNo = "";
    private String vehicleBroughtBy = "";
    private String vehicleDeliveryDate = "";
    private String vehicleDeliveryTime = "";
    private String vehicleReady = "";
    private String vehicleToeInd = "";
    private String vehicleTow = "";
    private String vehicleVinNo = "";
    private String vipOemInd = "";
    /**
     * Also read and written as WapFlag.
     */
    private String wapInd = "";
    /**
     * Read through three getters with different spellings; only setXuvExtnlWarrCertReceived writes
     * it.
     */
    private String xuvExtnlWarrCertReceived = "";
    private String bayName = "";
    private String broughtByDisplayName = "";
    /**
     * Also read as getApprovedEstimateAmount.
     */
    private String custAprvdAmnt = "";
    /**
     * Also read as getCustAprvlDelay and getCustomerDelayType.
     */
    private String custAprvlDelayReason = "";
    /**
     * Also read as getCustApprvlStatus and getCustomerApprovalStatus.
     */
    private String custAprvlStatus = "";
    /**
     * Also what getServiceActionsJson returns.
     */
    private String customerDetails = "";
    private String dateAndTimeDate = "";
    private String electricianCode = "";
    private String electricianName = "";
    /**
     * Also read as getEstVarianceRemarks and getEstVarianceRsnRemarks.
     */
    private String estVarianceResnRemrksOth = "";
    /**
     * Also read and written as EstimateAmount.
     */
    private String estmtAmntBfr1hr = "";
    private String exchangeMake = "";
    private String exchangeModel = "";
    private String extractedDate = "";
    private String formattedDateAndTime = "";
    /**
     * Also read and written as TechnicianGroup.
     */
    private String groupCode = "";
    private String groupName = "";
    private String mahndnMahnd = "";
    /**
     * pendencyResnCode is also read as getPendencyType, and pendencyResnRemarks as
     * getPendencyRemarks and getPendencyRsnRemarks.
     */
    private String pendencyResnCode = "";
    private String pendencyResnRemarks = "";
    private String postRepairRoadTestObsrvtn = "";
    private String preRepairRoadTestObsrvtn = "";
    /**
     * Also what getTimeEstDelayCode returns.
     */
    private String promsdDelvryDtBfr1hr = "";
    /**
     * Also read as getSameDayDelyRemarks and getSameDayRemarks.
     */
    private String sameDayDelayResnOth = "";
    private String servcBenftRedmAmt = "";
    private String srvHeadAprvlFlag = "";
    private String supervisorCode = "";
    private String supervisorName = "";
    private String techEmployName = "";
    private String totlLabrTaxAmt = "";
    private String totlPartTaxAmt = "";
    /**
     * Also read and written as VehicleStatus, and read as getVehclStats.
     */
    private String vehcleStatus = "";

    public String getAccessoryDiscount() {
        return accessoryDiscount;
    }

    public void setAccessoryDiscount(String accessoryDiscount) {
        this.accessoryDiscount = accessoryDiscount;
    }

    public String getAppointmentCreationDate() {
        return appointmentCreationDate;
    }

    public void setAppointmentCreationDate(String appointmentCreationDate) {
        this.appointmentCreationDate = appointmentCreationDate;
    }

    public String getApprovalSource() {
        return approvalSource;
    }

    public void setApprovalSource(String approvalSource) {
        this.approvalSource = approvalSource;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovedEstimateAmount() {
        // No setter under this name; the value comes from setCustAprvdAmnt.
        return custAprvdAmnt;
    }

    public String getBaseCostExcludingGst() {
        return baseCostExcludingGst;
    }

    public void setBaseCostExcludingGst(String baseCostExcludingGst) {
        this.baseCostExcludingGst = baseCostExcludingGst;
    }

    public String getBayCode() {
        return bayCode;
    }

    public void setBayCode(String bayCode) {
        this.bayCode = bayCode;
    }

    public String getBodyPaintDesc() {
        return bodyPaintDesc;
    }

    public void setBodyPaintDesc(String bodyPaintDesc) {
        this.bodyPaintDesc = bodyPaintDesc;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBreakDown() {
        return breakDown;
    }

    public void setBreakDown(String breakDown) {
        this.breakDown = breakDown;
    }

    public String getBroughtByName() {
        return broughtByName;
    }

    public void setBroughtByName(String broughtByName) {
        this.broughtByName = broughtByName;
    }

    public String getBuyBack() {
        return buyBack;
    }

    public void setBuyBack(String buyBack) {
        this.buyBack = buyBack;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public String getCampaignDesc() {
        return campaignDesc;
    }

    public void setCampaignDesc(String campaignDesc) {
        this.campaignDesc = campaignDesc;
    }

    public String getCampaignDiscPrcntAccessrs() {
        return campaignDiscPrcntAccessrs;
    }

    public void setCampaignDiscPrcntAccessrs(String campaignDiscPrcntAccessrs) {
        this.campaignDiscPrcntAccessrs = campaignDiscPrcntAccessrs;
    }

    public String getCampaignDiscPrcntLabour() {
        return campaignDiscPrcntLabour;
    }

    public void setCampaignDiscPrcntLabour(String campaignDiscPrcntLabour) {
        this.campaignDiscPrcntLabour = campaignDiscPrcntLabour;
    }

    public String getCampaignDiscPrcntLabrMaxcr() {
        return campaignDiscPrcntLabrMaxcr;
    }

    public void setCampaignDiscPrcntLabrMaxcr(String campaignDiscPrcntLabrMaxcr) {
        this.campaignDiscPrcntLabrMaxcr = campaignDiscPrcntLabrMaxcr;
    }

    public String getCampaignDiscPrcntMaxcr() {
        return campaignDiscPrcntMaxcr;
    }

    public void setCampaignDiscPrcntMaxcr(String campaignDiscPrcntMaxcr) {
        this.campaignDiscPrcntMaxcr = campaignDiscPrcntMaxcr;
    }

    public String getCampaignDiscPrcntOil() {
        return campaignDiscPrcntOil;
    }

    public void setCampaignDiscPrcntOil(String campaignDiscPrcntOil) {
        this.campaignDiscPrcntOil = campaignDiscPrcntOil;
    }

    public String getCampaignDiscPrcntPart() {
        return campaignDiscPrcntPart;
    }

    public void setCampaignDiscPrcntPart(String campaignDiscPrcntPart) {
        this.campaignDiscPrcntPart = campaignDiscPrcntPart;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignNo() {
        return campaignNo;
    }

    public void setCampaignNo(String campaignNo) {
        this.campaignNo = campaignNo;
    }

    public String getCampainNo() {
        return campaignNo;
    }

    public void setCampainNo(String campainNo) {
        // Overwrites what setCampaignNo stored, and setCampaignNo overwrites what this stored.
        this.campaignNo = campainNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getChassisNumber() {
        // Read-only alias; writes go through setChassisNo or setVin.
        return chassisNo;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getClsddateAndTime() {
        return clsddateAndTime;
    }

    public void setClsddateAndTime(String clsddateAndTime) {
        this.clsddateAndTime = clsddateAndTime;
    }

    public String getComExpOrPerQwik() {
        return comExpOrPerQwik;
    }

    public void setComExpOrPerQwik(String comExpOrPerQwik) {
        this.comExpOrPerQwik = comExpOrPerQwik;
    }

    public String getCostRevApprvlRsnCode() {
        return costRevApprvlRsnCode;
    }

    public void setCostRevApprvlRsnCode(String costRevApprvlRsnCode) {
        this.costRevApprvlRsnCode = costRevApprvlRsnCode;
    }

    public String getCostRevAprvlRsnRmrks() {
        return costRevAprvlRsnRmrks;
    }

    public void setCostRevAprvlRsnRmrks(String costRevAprvlRsnRmrks) {
        this.costRevAprvlRsnRmrks = costRevAprvlRsnRmrks;
    }

    public String getCostRevRemarks() {
        return costRevAprvlRsnRmrks;
    }

    public String getCostRevType() {
        return costRevApprvlRsnCode;
    }

    /** The promised delivery's date (dd-MM-yyyy), which the edit's estimate shows; the details give promisedDelDtTime as dd-MM-yyyy hh:mma. */
    public String getCreatedDate() {
        // Takes the text before the first space. A value with no space comes back whole, "" gives
        // "", and null throws NullPointerException. Nothing checks that the part returned is a
        // valid dd-MM-yyyy date.
        return promisedDelDtTime.split(" ")[0];
    }

    /** The promised delivery's time, HH:mm:ss as the edit's estimate reads it; "" without one. */
    public String getCreatedTime() {
        try {
            // Parses with the 12-hour pattern and reformats in 24-hour form, with seconds always
            // 00: a time part of 07:05PM gives 19:05:00, and 12:15AM gives 00:15:00.
            // Locale.ENGLISH keeps AM/PM matching whatever the device language is. Both formats
            // use the default time zone, so the time is not shifted. Text after the parsed part is
            // ignored. A value that does not start with the pattern, "" included, gives "", while
            // null raises NullPointerException, which this catch does not handle.
            return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).parse(promisedDelDtTime));
        } catch (ParseException e) {
            return "";
        }
    }

    public String getCriticalQualityFlag() {
        return criticalQualityFlag;
    }

    public void setCriticalQualityFlag(String criticalQualityFlag) {
        this.criticalQualityFlag = criticalQualityFlag;
    }

    public String getCustApprvlStatus() {
        return custAprvlStatus;
    }

    public String getCustAprvlDelay() {
        return custAprvlDelayReason;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustTaxType() {
        return custTaxType;
    }

    public void setCustTaxType(String custTaxType) {
        this.custTaxType = custTaxType;
    }

    public String getCustomerApprovalStatus() {
        return custAprvlStatus;
    }

    public String getCustomerDelayType() {
        return custAprvlDelayReason;
    }

    public String getCustomerName() {
        return custName;
    }

    public void setCustomerName(String customerName) {
        this.custName = customerName;
    }

    public String getCustomerTaxType() {
        return custTaxType;
    }

    public void setCustomerTaxType(String customerTaxType) {
        this.custTaxType = customerTaxType;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getDealerAddress() {
        return promisedDelDtTime; // the pre-invoice shows it as the promised delivery
    }

    public void setDealerAddress(String dealerAddress) {
        // Replaces promisedDelDtTime, so getCreatedDate, getCreatedTime and getPromisedDelDtTime
        // all change with it.
        this.promisedDelDtTime = dealerAddress;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDelayReasonCode() {
        return delayReasonCode;
    }

    public void setDelayReasonCode(String delayReasonCode) {
        this.delayReasonCode = delayReasonCode;
    }

    public String getDelayReasonRemarks() {
        return delayReasonRemarks;
    }

    public void setDelayReasonRemarks(String delayReasonRemarks) {
        this.delayReasonRemarks = delayReasonRemarks;
    }

    public String getDeliveryDateText() {
        return deliveryDateText;
    }

    public void setDeliveryDateText(String deliveryDateText) {
        this.deliveryDateText = deliveryDateText;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDiscAuthBy() {
        return discAuthBy;
    }

    public void setDiscAuthBy(String discAuthBy) {
        this.discAuthBy = discAuthBy;
    }

    public int getEditNotificationShowType() {
        return editNotificationShowType;
    }

    public void setEditNotificationShowType(int editNotificationShowType) {
        this.editNotificationShowType = editNotificationShowType;
    }

    public String getElectrician() {
        return electrician;
    }

    public void setElectrician(String electrician) {
        this.electrician = electrician;
    }

    public String getEstPartAmt() {
        return initlEstmtdPartAmtWoutTax;
    }

    public void setEstPartAmt(String estPartAmt) {
        // Writes initlEstmtdPartAmtWoutTax, the same value that setInitlEstmtdPartsAmt and
        // setInitlEstmtdPartAmtWoutTax write.
        this.initlEstmtdPartAmtWoutTax = estPartAmt;
    }

    public String getEstVarianceRemarks() {
        return estVarianceResnRemrksOth;
    }

    public String getEstVarianceRsn() {
        return estiVarianceReason;
    }

    public String getEstVarianceRsnRemarks() {
        return estVarianceResnRemrksOth;
    }

    public String getEstVarianceType() {
        return estiVarianceReason;
    }

    public String getEstVerCode() {
        return estVerCode;
    }

    public void setEstVerCode(String estVerCode) {
        this.estVerCode = estVerCode;
    }

    public String getEstVerValue() {
        return estVerValue;
    }

    public void setEstVerValue(String estVerValue) {
        this.estVerValue = estVerValue;
    }

    public String getEstiVarianceReason() {
        return estiVarianceReason;
    }

    public void setEstiVarianceReason(String estiVarianceReason) {
        this.estiVarianceReason = estiVarianceReason;
    }

    public String getEstimateAmount() {
        return estmtAmntBfr1hr;
    }

    public void setEstimateAmount(String estimateAmount) {
        // Writes estmtAmntBfr1hr, so getEstmtAmntBfr1hr returns the new value too.
        this.estmtAmntBfr1hr = estimateAmount;
    }

    public String getEstimateDetails() {
        return estimateDetails;
    }

    public void setEstimateDetails(String estimateDetails) {
        this.estimateDetails = estimateDetails;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public String getEstimatedLabourAmt() {
        return estimatedLabourAmt;
    }

    public void setEstimatedLabourAmt(String estimatedLabourAmt) {
        this.estimatedLabourAmt = estimatedLabourAmt;
    }

    public String getEstimatedPartsAmt() {
        return estimatedPartsAmt;
    }

    public void setEstimatedPartsAmt(String estimatedPartsAmt) {
        this.estimatedPartsAmt = estimatedPartsAmt;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getFirstSelection() {
        return firstSelection;
    }

    public void setFirstSelection(String firstSelection) {
        this.firstSelection = firstSelection;
    }

    public String getGramveerId() {
        return gramveerId;
    }

    public void setGramveerId(String gramveerId) {
        this.gramveerId = gramveerId;
    }

    public String getGramveerName() {
        return gramveerName;
    }

    public void setGramveerName(String gramveerName) {
        this.gramveerName = gramveerName;
    }

    public String getGrandTotalAmt() {
        return totalAmount;
    }

    public void setGrandTotalAmt(String grandTotalAmt) {
        // Writes totalAmount, the same field setTotalAmount writes.
        this.totalAmount = grandTotalAmt;
    }

    public String getGstAppliedOnBaseCost() {
        return gstAppliedOnBaseCost;
    }

    public void setGstAppliedOnBaseCost(String gstAppliedOnBaseCost) {
        this.gstAppliedOnBaseCost = gstAppliedOnBaseCost;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(String initialAmount) {
        this.initialAmount = initialAmount;
    }

    public String getInitialEstTotal() {
        return initlEstmtdTotalAmtWoutTax;
    }

    public void setInitialEstTotal(String initialEstTotal) {
        // Writes initlEstmtdTotalAmtWoutTax; getInitialTotalAmt, getInitlEstmtdTotalAmt and
        // getInitlEstmtdTotalAmtWoutTax return what this stores.
        this.initlEstmtdTotalAmtWoutTax = initialEstTotal;
    }

    public String getInitialLabourAmt() {
        // Read-only alias for initlEstmtdLabourAmtWoutTax.
        return initlEstmtdLabourAmtWoutTax;
    }

    public String getInitialPartsAmt() {
        // Read-only alias for initlEstmtdPartAmtWoutTax.
        return initlEstmtdPartAmtWoutTax;
    }

    public String getInitialTotalAmt() {
        return initlEstmtdTotalAmtWoutTax;
    }

    public String getInitlEstmtdLabourAmt() {
        return initlEstmtdLabourAmtWoutTax;
    }

    public void setInitlEstmtdLabourAmt(String initlEstmtdLabourAmt) {
        // Writes the same labour field as setLabourEstTotal and setInitlEstmtdLabourAmtWoutTax.
        this.initlEstmtdLabourAmtWoutTax = initlEstmtdLabourAmt;
    }

    public String getInitlEstmtdLabourAmtWoutTax() {
        return initlEstmtdLabourAmtWoutTax;
    }

    public void setInitlEstmtdLabourAmtWoutTax(String initlEstmtdLabourAmtWoutTax) {
        this.initlEstmtdLabourAmtWoutTax = initlEstmtdLabourAmtWoutTax;
    }

    public String getInitlEstmtdPartAmtWoutTax() {
        return initlEstmtdPartAmtWoutTax;
    }

    public void setInitlEstmtdPartAmtWoutTax(String initlEstmtdPartAmtWoutTax) {
        this.initlEstmtdPartAmtWoutTax = initlEstmtdPartAmtWoutTax;
    }

    public String getInitlEstmtdPartsAmt() {
        return initlEstmtdPartAmtWoutTax;
    }

    public void setInitlEstmtdPartsAmt(String initlEstmtdPartsAmt) {
        this.initlEstmtdPartAmtWoutTax = initlEstmtdPartsAmt;
    }

    public String getInitlEstmtdTotalAmt() {
        return initlEstmtdTotalAmtWoutTax;
    }

    public void setInitlEstmtdTotalAmt(String initlEstmtdTotalAmt) {
        this.initlEstmtdTotalAmtWoutTax = initlEstmtdTotalAmt;
    }

    public String getInitlEstmtdTotalAmtWoutTax() {
        return initlEstmtdTotalAmtWoutTax;
    }

    public void setInitlEstmtdTotalAmtWoutTax(String initlEstmtdTotalAmtWoutTax) {
        this.initlEstmtdTotalAmtWoutTax = initlEstmtdTotalAmtWoutTax;
    }

    public String getInsPartySaleType() {
        return insPartySaleType;
    }

    public void setInsPartySaleType(String insPartySaleType) {
        this.insPartySaleType = insPartySaleType;
    }

    public String getInsrncCode() {
        // Read-only; the value is written by setInsuranceCode.
        return insuranceCode;
    }

    public String getInsrncDedctAmnt() {
        return insuranceDeductAmt;
    }

    public String getInsrncName() {
        return insuranceName;
    }

    public String getInsrncType() {
        return insuranceType;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getInsuranceDeductAmt() {
        return insuranceDeductAmt;
    }

    public void setInsuranceDeductAmt(String insuranceDeductAmt) {
        this.insuranceDeductAmt = insuranceDeductAmt;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsurancePartySaleType() {
        return insPartySaleType;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getKeyAccountFlag() {
        return keyAccountFlag;
    }

    public void setKeyAccountFlag(String keyAccountFlag) {
        this.keyAccountFlag = keyAccountFlag;
    }

    public String getKmReading() {
        return odomtReading;
    }

    public void setKmReading(String kmReading) {
        // Writes odomtReading, so getRecallQty, getRoKm and getVehicleKms return the new value as
        // well.
        this.odomtReading = kmReading;
    }

    public String getLabourCampaignDiscount() {
        return labourCampaignDiscount;
    }

    public void setLabourCampaignDiscount(String labourCampaignDiscount) {
        this.labourCampaignDiscount = labourCampaignDiscount;
    }

    public String getLabourDiscPercntg() {
        return labourDiscPercntg;
    }

    public void setLabourDiscPercntg(String labourDiscPercntg) {
        this.labourDiscPercntg = labourDiscPercntg;
    }

    public String getLabourDiscount() {
        return labourDiscount;
    }

    public void setLabourDiscount(String labourDiscount) {
        this.labourDiscount = labourDiscount;
    }

    public String getLabourEstTotal() {
        return initlEstmtdLabourAmtWoutTax;
    }

    public void setLabourEstTotal(String labourEstTotal) {
        // Writes the initial estimated labour amount, not labourTotalAmount.
        this.initlEstmtdLabourAmtWoutTax = labourEstTotal;
    }

    public String getLabourTotalAmount() {
        return labourTotalAmount;
    }

    public void setLabourTotalAmount(String labourTotalAmount) {
        this.labourTotalAmount = labourTotalAmount;
    }

    public String getLastFollowUpBy() {
        return lastFollowUpBy;
    }

    public String getLastFollowupBy() {
        return lastFollowUpBy;
    }

    public void setLastFollowupBy(String lastFollowUpBy) {
        // Stores into lastFollowUpBy, which both getLastFollowUpBy and getLastFollowupBy read.
        this.lastFollowUpBy = lastFollowUpBy;
    }

    public String getLastFollowUpDate() {
        return lastFollowUpDate;
    }

    public String getLastFollowupDate() {
        return lastFollowUpDate;
    }

    public void setLastFollowupDate(String lastFollowUpDate) {
        this.lastFollowUpDate = lastFollowUpDate;
    }

    public String getLastFollowUpStatus() {
        return lastFollowUpStatus;
    }

    public String getLastFollowupStatus() {
        return lastFollowUpStatus;
    }

    public void setLastFollowupStatus(String lastFollowUpStatus) {
        this.lastFollowUpStatus = lastFollowUpStatus;
    }

    public String getLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(String legalStatus) {
        this.legalStatus = legalStatus;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLoctnCode() {
        return locationCode;
    }

    public void setLoctnCode(String loctnCode) {
        this.locationCode = loctnCode;
    }

    public String getLoyaltyCardNo() {
        return loyaltyCardNo;
    }

    public void setLoyaltyCardNo(String loyaltyCardNo) {
        this.loyaltyCardNo = loyaltyCardNo;
    }

    public String getMahindraNMahindra() {
        return mahindraNMahindra;
    }

    public void setMahindraNMahindra(String mahindraNMahindra) {
        this.mahindraNMahindra = mahindraNMahindra;
    }

    public String getMcDiscount() {
        return mcDiscount;
    }

    public void setMcDiscount(String mcDiscount) {
        this.mcDiscount = mcDiscount;
    }

    public String getMctCampaignDiscount() {
        return mctCampaignDiscount;
    }

    public void setMctCampaignDiscount(String mctCampaignDiscount) {
        this.mctCampaignDiscount = mctCampaignDiscount;
    }

    public String getMctDiscount() {
        return mctDiscount;
    }

    public void setMctDiscount(String mctDiscount) {
        this.mctDiscount = mctDiscount;
    }

    public String getMitraId() {
        return mitraId;
    }

    public void setMitraId(String mitraId) {
        this.mitraId = mitraId;
    }

    public String getMitraName() {
        return mitraName;
    }

    public void setMitraName(String mitraName) {
        this.mitraName = mitraName;
    }

    public String getMpactAppId() {
        return mpactAppId;
    }

    public void setMpactAppId(String mpactAppId) {
        this.mpactAppId = mpactAppId;
    }

    public String getMtrecStatus() {
        return mtrecStatus;
    }

    public void setMtrecStatus(String mtrecStatus) {
        this.mtrecStatus = mtrecStatus;
    }

    public String getNnRowId() {
        return nnroId;
    }

    public void setNnRowId(String nnRowId) {
        // Writes nnroId, the same field setNnroId writes.
        this.nnroId = nnRowId;
    }

    public String getNnroId() {
        return nnroId;
    }

    public void setNnroId(String nnroId) {
        this.nnroId = nnroId;
    }

    public String getOdoReplacedKm() {
        return odoReplacedKm;
    }

    public void setOdoReplacedKm(String odoReplacedKm) {
        this.odoReplacedKm = odoReplacedKm;
    }

    public String getOdoResetKm() {
        return odoResetKm;
    }

    public void setOdoResetKm(String odoResetKm) {
        this.odoResetKm = odoResetKm;
    }

    public String getOdomtKmChangeReason() {
        return odomtKmChangeReason;
    }

    public void setOdomtKMchangeReason(String odomtKmChangeReason) {
        // Both casings write odomtKmChangeReason, which getOdomtKmChangeReason reads.
        this.odomtKmChangeReason = odomtKmChangeReason;
    }

    public void setOdomtKmChangeReason(String odomtKmChangeReason) {
        this.odomtKmChangeReason = odomtKmChangeReason;
    }

    public String getOdomtReading() {
        return odomtReading;
    }

    public void setOdomtReading(String odomtReading) {
        this.odomtReading = odomtReading;
    }

    public String getOdomtReplcKm() {
        return odomtReplcKm;
    }

    public void setOdomtReplcKM(String odomtReplcKm) {
        // Same effect as setOdomtReplcKm; neither setter touches odoReplacedKm.
        this.odomtReplcKm = odomtReplcKm;
    }

    public void setOdomtReplcKm(String odomtReplcKm) {
        this.odomtReplcKm = odomtReplcKm;
    }

    public String getOdomtResetKm() {
        return odomtResetKm;
    }

    public void setOdomtResetKM(String odomtResetKm) {
        // Same effect as setOdomtResetKm; neither setter touches odoResetKm.
        this.odomtResetKm = odomtResetKm;
    }

    public void setOdomtResetKm(String odomtResetKm) {
        this.odomtResetKm = odomtResetKm;
    }

    public String getOemPrivilegeCust() {
        return oemPrivilegeCust;
    }

    public void setOemPrivilegeCust(String oemPrivilegeCust) {
        this.oemPrivilegeCust = oemPrivilegeCust;
    }

    public String getOrderId() {
        return repairOrderNo;
    }

    public void setOrderId(String orderId) {
        // Writes repairOrderNo, so getRepairOrderNo returns the new value too; roId is unaffected.
        this.repairOrderNo = orderId;
    }

    public String getOtherDiscount() {
        return otherDiscount;
    }

    public void setOtherDiscount(String otherDiscount) {
        this.otherDiscount = otherDiscount;
    }

    public String getPactAppId() {
        return pactAppId;
    }

    public void setPactAppId(String pactAppId) {
        this.pactAppId = pactAppId;
    }

    public String getPanApplicable() {
        return panApplicable;
    }

    public void setPanApplicable(String panApplicable) {
        this.panApplicable = panApplicable;
    }

    public String getPanCardAplcblty() {
        return panCardAplcblty;
    }

    public void setPanCardAplcblty(String panCardAplcblty) {
        this.panCardAplcblty = panCardAplcblty;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(String parentGroup) {
        this.parentGroup = parentGroup;
    }

    public String getParntGrop() {
        return parentGroup;
    }

    public void setParntGrop(String parntGrop) {
        this.parentGroup = parntGrop;
    }

    public String getPartDiscPercntg() {
        return partDiscPercntg;
    }

    public void setPartDiscPercntg(String partDiscPercntg) {
        this.partDiscPercntg = partDiscPercntg;
    }

    public String getPartTotalAmount() {
        return partTotalAmount;
    }

    public void setPartTotalAmount(String partTotalAmount) {
        this.partTotalAmount = partTotalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentModeCode() {
        return paymentMode;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        // Writes paymentMode, which getPaymentMode, getPaymentModeCode and getPaymtMode all read
        // back.
        this.paymentMode = paymentModeCode;
    }

    public String getPaymtMode() {
        return paymentMode;
    }

    public String getPendencyRemarks() {
        return pendencyResnRemarks;
    }

    public String getPendencyRsnRemarks() {
        return pendencyResnRemarks;
    }

    public String getPendencyType() {
        // Read-only; set through setPendencyResnCode.
        return pendencyResnCode;
    }

    public String getPostRepairRoadTestDoneBy() {
        return postRoadTestDoneBy;
    }

    public void setPostRepairRoadTestDoneBy(String postRepairRoadTestDoneBy) {
        // Writes postRoadTestDoneBy, the same field setPostRoadTestDoneBy writes.
        this.postRoadTestDoneBy = postRepairRoadTestDoneBy;
    }

    public String getPostRepairRoadTestStatus() {
        return postRoadTestStatus;
    }

    public void setPostRepairRoadTestStatus(String postRepairRoadTestStatus) {
        // Writes postRoadTestStatus, the field shared with setPostRoadTestStatus and
        // setPostRepairRoadTestStats.
        this.postRoadTestStatus = postRepairRoadTestStatus;
    }

    public String getPostRoadTestDoneBy() {
        return postRoadTestDoneBy;
    }

    public void setPostRoadTestDoneBy(String postRoadTestDoneBy) {
        this.postRoadTestDoneBy = postRoadTestDoneBy;
    }

    public String getPostRoadTestEmpId() {
        return postRoadTestEmpId;
    }

    public void setPostRoadTestEmpId(String postRoadTestEmpId) {
        this.postRoadTestEmpId = postRoadTestEmpId;
    }

    public String getPostRoadTestObservation() {
        return postRoadTestObservation;
    }

    public void setPostRoadTestObservation(String postRoadTestObservation) {
        // Stores into postRoadTestObservation only; getPostRepairRoadTestObsrvtn is unaffected.
        this.postRoadTestObservation = postRoadTestObservation;
    }

    public String getPostRoadTestStatus() {
        return postRoadTestStatus;
    }

    public void setPostRoadTestStatus(String postRoadTestStatus) {
        this.postRoadTestStatus = postRoadTestStatus;
    }

    public String getPreInvoiceAmt() {
        return preInvoiceAmt;
    }

    public void setPreInvoiceAmt(String preInvoiceAmt) {
        this.preInvoiceAmt = preInvoiceAmt;
    }

    public String getPreInvoiceDate() {
        return preInvoicelatestDate;
    }

    public void setPreInvoiceDate(String preInvoiceDate) {
        // Writes preInvoicelatestDate, which getRegNumber also returns.
        this.preInvoicelatestDate = preInvoiceDate;
    }

    public String getPreInvoiceNumberSk() {
        return preInvoiceNumberSk;
    }

    public void setPreInvoiceNumberSk(String preInvoiceNumberSk) {
        this.preInvoiceNumberSk = preInvoiceNumberSk;
    }

    public String getPreInvoicelatestDate() {
        return preInvoicelatestDate;
    }

    public void setPreInvoiceLatestDate(String preInvoicelatestDate) {
        // Capital-L spelling; writes the same field as setPreInvoicelatestDate.
        this.preInvoicelatestDate = preInvoicelatestDate;
    }

    public void setPreInvoicelatestDate(String preInvoicelatestDate) {
        this.preInvoicelatestDate = preInvoicelatestDate;
    }

    public String getPreRepairRoadTestDoneBy() {
        return preRoadTestDoneBy;
    }

    public void setPreRepairRoadTestDoneBy(String preRepairRoadTestDoneBy) {
        // Writes preRoadTestDoneBy, not any observation field.
        this.preRoadTestDoneBy = preRepairRoadTestDoneBy;
    }

    public String getPreRepairRoadTestStatus() {
        return preRoadTestStatus;
    }

    public void setPreRepairRoadTestStatus(String preRepairRoadTestStatus) {
        // Writes preRoadTestStatus, the field shared with setPreRoadTestStatus.
        this.preRoadTestStatus = preRepairRoadTestStatus;
    }

    public String getPreRoadTestDoneBy() {
        return preRoadTestDoneBy;
    }

    public void setPreRoadTestDoneBy(String preRoadTestDoneBy) {
        this.preRoadTestDoneBy = preRoadTestDoneBy;
    }

    public String getPreRoadTestEmpId() {
        return preRoadTestEmpId;
    }

    public void setPreRoadTestEmpId(String preRoadTestEmpId) {
        this.preRoadTestEmpId = preRoadTestEmpId;
    }

    public String getPreRoadTestObservation() {
        return preRoadTestObservation;
    }

    public void setPreRoadTestObservation(String preRoadTestObservation) {
        // Stores into preRoadTestObservation only; getPreRepairRoadTestObsrvtn keeps its own
        // value.
        this.preRoadTestObservation = preRoadTestObservation;
    }

    public String getPreRoadTestStatus() {
        return preRoadTestStatus;
    }

    public void setPreRoadTestStatus(String preRoadTestStatus) {
        this.preRoadTestStatus = preRoadTestStatus;
    }

    public String getPreviousKm() {
        return previousKm;
    }

    public void setPreviousKm(String previousKm) {
        this.previousKm = previousKm;
    }

    public String getPromiseDeliveryDate() {
        return promiseDeliveryDate;
    }

    public void setPromiseDeliveryDate(String promiseDeliveryDate) {
        this.promiseDeliveryDate = promiseDeliveryDate;
    }

    public String getPromiseDeliveryTime() {
        return promiseDeliveryTime;
    }

    public void setPromiseDeliveryTime(String promiseDeliveryTime) {
        this.promiseDeliveryTime = promiseDeliveryTime;
    }

    public String getPromisedDelDtTime() {
        // Returns the raw stored text; getCreatedDate and getCreatedTime are derived from this
        // same value.
        return promisedDelDtTime;
    }

    public void setPromisedDelDtTime(String promisedDelDtTime) {
        this.promisedDelDtTime = promisedDelDtTime;
    }

    public String getPromisedDeliveryDateTime() {
        return promisedDelDtTime;
    }

    public String getPrvKm() {
        return prvKm;
    }

    public void setPrvKm(String prvKm) {
        this.prvKm = prvKm;
    }

    public String getPurpleClubType() {
        return purpleClubType;
    }

    public void setPurpleClubType(String purpleClubType) {
        this.purpleClubType = purpleClubType;
    }

    public String getPurpleCoupnNo() {
        return purpleCoupnNo;
    }

    public void setPurpleCoupnNo(String purpleCoupnNo) {
        this.purpleCoupnNo = purpleCoupnNo;
    }

    public String getQgRejection() {
        return qgRejection;
    }

    public void setQgRejection(String qgRejection) {
        this.qgRejection = qgRejection;
    }

    public String getQuickDelivery() {
        return quickDelivery;
    }

    public void setQuickDelivery(String quickDelivery) {
        this.quickDelivery = quickDelivery;
    }

    public String getQuickFlag() {
        return quickFlag;
    }

    public void setQuickFlag(String quickFlag) {
        this.quickFlag = quickFlag;
    }

    public String getRateAlt() {
        return rateAlt;
    }

    public void setRateAlt(String rateAlt) {
        this.rateAlt = rateAlt;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public String getRateDefault() {
        return rateDefault;
    }

    public void setRateDefault(String rateDefault) {
        this.rateDefault = rateDefault;
    }

    public String getRateMc() {
        return rateMc;
    }

    public void setRateMc(String rateMc) {
        this.rateMc = rateMc;
    }

    public String getRateMo() {
        return rateMo;
    }

    public void setRateMo(String rateMo) {
        this.rateMo = rateMo;
    }

    public String getReasonValue() {
        return reasonValue;
    }

    public void setReasonValue(String reasonValue) {
        this.reasonValue = reasonValue;
    }

    public String getRecallQty() {
        return odomtReading;
    }

    public void setRecallQty(String recallQty) {
        // Writes odomtReading, the field behind all of the km getters.
        this.odomtReading = recallQty;
    }

    public String getRefCoupnNo() {
        return refCoupnNo;
    }

    public void setRefCoupnNo(String refCoupnNo) {
        this.refCoupnNo = refCoupnNo;
    }

    public String getReferralCoupon() {
        return referralCoupon;
    }

    public void setReferralCoupon(String referralCoupon) {
        this.referralCoupon = referralCoupon;
    }

    public String getReffralCoupn() {
        // Read-only; set through setReferralCoupon.
        return referralCoupon;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getRegNumber() {
        return preInvoicelatestDate; // the pre-invoice shows it as the last pre-invoice's date
    }

    public String getRegistrationNo() {
        return regNo;
    }

    public String getRegistrationNumber() {
        return regNo;
    }

    public void setRegistrationNo(String registrationNo) {
        // Writes regNo, which getRegNo, getRegistrationNo and getRegistrationNumber read, but
        // getRegNumber does not.
        this.regNo = registrationNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRepairOrderNo() {
        return repairOrderNo;
    }

    public void setRepairOrderNo(String repairOrderNo) {
        this.repairOrderNo = repairOrderNo;
    }

    public String getRevPromDelDtTime() {
        return revPromDelDtTime;
    }

    public void setRevPromDelDtTime(String revPromDelDtTime) {
        this.revPromDelDtTime = revPromDelDtTime;
    }

    public String getRevPromisedDelDt() {
        return revPromisedDelDt;
    }

    public void setRevPromisedDelDt(String revPromisedDelDt) {
        this.revPromisedDelDt = revPromisedDelDt;
    }

    public String getRevisedPromDelDtTime() {
        // Reads revPromisedDelDt, not revPromDelDtTime.
        return revPromisedDelDt;
    }

    public String getRevisitInd() {
        return revisitInd;
    }

    public void setRevisitInd(String revisitInd) {
        this.revisitInd = revisitInd;
    }

    public String getRoDate() {
        return dateAndTime;
    }

    public void setRoDate(String roDate) {
        // Writes dateAndTime, the same field setDateAndTime writes.
        this.dateAndTime = roDate;
    }

    public String getRoId() {
        return roId;
    }

    public void setRoId(String roId) {
        this.roId = roId;
    }

    public String getRoKm() {
        return odomtReading;
    }

    public void setRoKm(String roKm) {
        // Writes odomtReading; setKmReading, setVehicleKms, setRecallQty and setOdomtReading write
        // the same field.
        this.odomtReading = roKm;
    }

    public String getRoReopenDate() {
        return roReopenDate;
    }

    public void setRoReopenDate(String roReopenDate) {
        this.roReopenDate = roReopenDate;
    }

    public String getRoSource() {
        // Read-only; returns the same value as getSource.
        return source;
    }

    public String getRoStatus() {
        return roStatus;
    }

    public void setRoStatus(String roStatus) {
        this.roStatus = roStatus;
    }

    public String getRoadTestSrlNo() {
        return roadTestSrlNo;
    }

    public void setRoadTestSrlNo(String roadTestSrlNo) {
        this.roadTestSrlNo = roadTestSrlNo;
    }

    public String getSaEmpCode() {
        return saEmpCode;
    }

    public void setSaEmpCode(String saEmpCode) {
        this.saEmpCode = saEmpCode;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSameDayDelayType() {
        // Read-only; reads sameDaydelayReasonCd.
        return sameDaydelayReasonCd;
    }

    public String getSameDayDelyRemarks() {
        return sameDayDelayResnOth;
    }

    public String getSameDayRemarks() {
        // Read-only, as is getSameDayDelyRemarks; the value is set through setSameDayDelayResnOth.
        return sameDayDelayResnOth;
    }

    public String getSameDaydelayReasonCd() {
        return sameDaydelayReasonCd;
    }

    public void setSameDaydelayReasonCd(String sameDaydelayReasonCd) {
        this.sameDaydelayReasonCd = sameDaydelayReasonCd;
    }

    public String getScheduleInd() {
        return scheduleInd;
    }

    public void setScheduleInd(String scheduleInd) {
        this.scheduleInd = scheduleInd;
    }

    public String getSecondSelection() {
        return secondSelection;
    }

    public void setSecondSelection(String secondSelection) {
        this.secondSelection = secondSelection;
    }

    public String getServiceActionStatus() {
        return serviceActionStatus;
    }

    public void setServiceActionStatus(String serviceActionStatus) {
        this.serviceActionStatus = serviceActionStatus;
    }

    public String getServiceActionText() {
        return serviceActionText;
    }

    public void setServiceActionText(String serviceActionText) {
        this.serviceActionText = serviceActionText;
    }

    public String getServiceActionsJson() {
        return customerDetails; // the RO's customer details, as the pre-invoice payload reads them
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    public String getServiceBay() {
        return bayCode;
    }

    public void setServiceBay(String serviceBay) {
        // Writes bayCode; bayName is left as it was.
        this.bayCode = serviceBay;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getServiceCategoryCode() {
        return serviceCategory;
    }

    public void setServiceCategoryCode(String serviceCategoryCode) {
        // Writes serviceCategory, not serviceCategoryName.
        this.serviceCategory = serviceCategoryCode;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getShortageFlag() {
        return shortageFlag;
    }

    public void setShortageFlag(String shortageFlag) {
        this.shortageFlag = shortageFlag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSpotCare() {
        return spotCare;
    }

    public void setSpotCare(String spotCare) {
        this.spotCare = spotCare;
    }

    public String getSpotCareAppFlag() {
        return spotCareAppFlag;
    }

    public void setSpotCareAppFlag(String spotCareAppFlag) {
        this.spotCareAppFlag = spotCareAppFlag;
    }

    public String getSpotCareFlag() {
        return spotCareFlag;
    }

    public void setSpotCareFlag(String spotCareFlag) {
        this.spotCareFlag = spotCareFlag;
    }

    public String getSrlNo() {
        return srlNo;
    }

    public void setSrlNo(String srlNo) {
        this.srlNo = srlNo;
    }

    public String getSrvBay() {
        return bayCode;
    }

    public String getStandardDiscount() {
        return standardDiscount;
    }

    public void setStandardDiscount(String standardDiscount) {
        this.standardDiscount = standardDiscount;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getSvRohdSk() {
        return svRohdSk;
    }

    public void setSvRohdSk(String svRohdSk) {
        this.svRohdSk = svRohdSk;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTechEmpCode() {
        return techEmpCode;
    }

    public void setTechEmpCode(String techEmpCode) {
        this.techEmpCode = techEmpCode;
    }

    public String getTechGroup() {
        return techGroup;
    }

    public void setTechGroup(String techGroup) {
        this.techGroup = techGroup;
    }

    public String getTechSpecialist() {
        return techSpecialist;
    }

    public void setTechSpecialist(String techSpecialist) {
        this.techSpecialist = techSpecialist;
    }

    public String getTechSpeclstCd() {
        return techSpeclstCd;
    }

    public void setTechSpeclstCd(String techSpeclstCd) {
        this.techSpeclstCd = techSpeclstCd;
    }

    public String getTechnician() {
        return techEmpCode;
    }

    public void setTechnician(String technician) {
        // Writes techEmpCode, so getTechEmpCode returns the same value.
        this.techEmpCode = technician;
    }

    /** The technician's group: the group code the close finds for the technician in the technician groups. */
    public String getTechnicianGroup() {
        return groupCode;
    }

    public void setTechnicianGroup(String technicianGroup) {
        // Writes groupCode, so setGroupCode and this setter overwrite each other.
        this.groupCode = technicianGroup;
    }

    public String getTimeEstDelayCode() {
        return promsdDelvryDtBfr1hr; // the time estimate the pre-invoice's delay check parses
    }

    public String getTimeEstDelayType() {
        // Reads delayReasonCode, the field behind the three DelayReasonCode getters as well.
        return delayReasonCode;
    }

    public String getTimeEstRemarks() {
        // Reads delayReasonRemarks.
        return delayReasonRemarks;
    }

    public String getTimeRevAprvlRsnCode() {
        return timeRevAprvlRsnCode;
    }

    public void setTimeRevAprvlRsnCode(String timeRevAprvlRsnCode) {
        this.timeRevAprvlRsnCode = timeRevAprvlRsnCode;
    }

    public String getTimeRevAprvlRsnRmrks() {
        return timeRevAprvlRsnRmrks;
    }

    public void setTimeRevAprvlRsnRmrks(String timeRevAprvlRsnRmrks) {
        this.timeRevAprvlRsnRmrks = timeRevAprvlRsnRmrks;
    }

    public String getTopGearCoupnNo() {
        return topGearCoupnNo;
    }

    public void setTopGearCoupnNo(String topGearCoupnNo) {
        this.topGearCoupnNo = topGearCoupnNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(String totalKm) {
        this.totalKm = totalKm;
    }

    public String getTotalLabourHrs() {
        return totalLabourHrs;
    }

    public void setTotalLabourHrs(String totalLabourHrs) {
        this.totalLabourHrs = totalLabourHrs;
    }

    public String getUdayBookletNo() {
        return udayBookletNo;
    }

    public void setUdayBookletNo(String udayBookletNo) {
        this.udayBookletNo = udayBookletNo;
    }

    public String getVehclStats() {
        // Read-only; returns the same value as getVehicleStatus and getVehcleStatus.
        return vehcleStatus;
    }

    public String getVehicleBroughtBy() {
        return vehicleBroughtBy;
    }

    public void setVehicleBroughtBy(String vehicleBroughtBy) {
        this.vehicleBroughtBy = vehicleBroughtBy;
    }

    public String getVehicleBroughtByName() {
        return broughtByName;
    }

    public void setVehicleBroughtByName(String vehicleBroughtByName) {
        // Writes broughtByName; broughtByDisplayName is a separate field.
        this.broughtByName = vehicleBroughtByName;
    }

    public String getVehicleDeliveryDate() {
        return vehicleDeliveryDate;
    }

    public void setVehicleDeliveryDate(String vehicleDeliveryDate) {
        this.vehicleDeliveryDate = vehicleDeliveryDate;
    }

    public String getVehicleDeliveryTime() {
        return vehicleDeliveryTime;
    }

    public void setVehicleDeliveryTime(String vehicleDeliveryTime) {
        this.vehicleDeliveryTime = vehicleDeliveryTime;
    }

    public String getVehicleKms() {
        return odomtReading;
    }

    public void setVehicleKms(String vehicleKms) {
        // Writes odomtReading.
        this.odomtReading = vehicleKms;
    }

    public String getVehicleReady() {
        return vehicleReady;
    }

    public void setVehicleReady(String vehicleReady) {
        this.vehicleReady = vehicleReady;
    }

    public String getVehicleStatus() {
        return vehcleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehcleStatus = vehicleStatus;
    }

    public String getVehicleToeInd() {
        return vehicleToeInd;
    }

    public void setVehicleToeInd(String vehicleToeInd) {
        this.vehicleToeInd = vehicleToeInd;
    }

    public String getVehicleTow() {
        return vehicleTow;
    }

    public void setVehicleTow(String vehicleTow) {
        this.vehicleTow = vehicleTow;
    }

    public String getVehicleVinNo() {
        return vehicleVinNo;
    }

    public void setVehicleVinNo(String vehicleVinNo) {
        // Writes vehicleVinNo only; getVin and getChassisNo are unaffected.
        this.vehicleVinNo = vehicleVinNo;
    }

    public String getVin() {
        return chassisNo;
    }

    public void setVin(String vin) {
        // Writes chassisNo, so getChassisNo and getChassisNumber change too.
        this.chassisNo = vin;
    }

    public String getVipOemInd() {
        return vipOemInd;
    }

    public void setVipOemInd(String vipOemInd) {
        this.vipOemInd = vipOemInd;
    }

    public String getWapFlag() {
        return wapInd;
    }

    public void setWapFlag(String wapFlag) {
        // Writes wapInd, the field shared with setWapInd.
        this.wapInd = wapFlag;
    }

    public String getWapInd() {
        return wapInd;
    }

    public void setWapInd(String wapInd) {
        this.wapInd = wapInd;
    }

    public String getXuvExtdWarntyCertRecvd() {
        // Read-only; one of the three getters of xuvExtnlWarrCertReceived.
        return xuvExtnlWarrCertReceived;
    }

    public String getXuvExtdWarrantyCertRecvd() {
        return xuvExtnlWarrCertReceived;
    }

    public String getXuvExtnlWarrCertReceived() {
        return xuvExtnlWarrCertReceived;
    }

    public void setXuvExtnlWarrCertReceived(String xuvExtnlWarrCertReceived) {
        this.xuvExtnlWarrCertReceived = xuvExtnlWarrCertReceived;
    }

    public String getBayName() {
        return bayName;
    }

    public void setBayName(String bayName) {
        this.bayName = bayName;
    }

    public String getBroughtByDisplayName() {
        return broughtByDisplayName;
    }

    public void setBroughtByDisplayName(String broughtByDisplayName) {
        this.broughtByDisplayName = broughtByDisplayName;
    }

    public String getCustAprvdAmnt() {
        return custAprvdAmnt;
    }

    public void setCustAprvdAmnt(String custAprvdAmnt) {
        this.custAprvdAmnt = custAprvdAmnt;
    }

    public String getCustAprvlDelayReason() {
        return custAprvlDelayReason;
    }

    public void setCustAprvlDelayReason(String custAprvlDelayReason) {
        this.custAprvlDelayReason = custAprvlDelayReason;
    }

    public String getCustAprvlStatus() {
        return custAprvlStatus;
    }

    public void setCustAprvlStatus(String custAprvlStatus) {
        this.custAprvlStatus = custAprvlStatus;
    }

    public String getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(String customerDetails) {
        // Also changes what getServiceActionsJson returns.
        this.customerDetails = customerDetails;
    }

    public String getDateAndTimeDate() {
        return dateAndTimeDate;
    }

    public void setDateAndTimeDate(String dateAndTimeDate) {
        this.dateAndTimeDate = dateAndTimeDate;
    }

    public String getDelayReasonCodeAlt() {
        return delayReasonCode;
    }

    public void setDelayReasonCodeAlt(String delayReasonCodeAlt) {
        // Writes delayReasonCode; the Alt and Secondary names keep no values of their own.
        this.delayReasonCode = delayReasonCodeAlt;
    }

    public String getDelayReasonCodeSecondary() {
        return delayReasonCode;
    }

    public void setDelayReasonCodeSecondary(String delayReasonCodeSecondary) {
        this.delayReasonCode = delayReasonCodeSecondary;
    }

    public String getElectricianCode() {
        return electricianCode;
    }

    public void setElectricianCode(String electricianCode) {
        this.electricianCode = electricianCode;
    }

    public String getElectricianName() {
        return electricianName;
    }

    public void setElectricianName(String electricianName) {
        this.electricianName = electricianName;
    }

    public String getEstVarianceResnRemrksOth() {
        return estVarianceResnRemrksOth;
    }

    public void setEstVarianceResnRemrksOth(String estVarianceResnRemrksOth) {
        // Changes what getEstVarianceRemarks and getEstVarianceRsnRemarks return.
        this.estVarianceResnRemrksOth = estVarianceResnRemrksOth;
    }

    public String getEstmtAmntBfr1hr() {
        return estmtAmntBfr1hr;
    }

    public void setEstmtAmntBfr1hr(String estmtAmntBfr1hr) {
        // Shares estmtAmntBfr1hr with setEstimateAmount.
        this.estmtAmntBfr1hr = estmtAmntBfr1hr;
    }

    public String getExchangeMake() {
        return exchangeMake;
    }

    public void setExchangeMake(String exchangeMake) {
        this.exchangeMake = exchangeMake;
    }

    public String getExchangeModel() {
        return exchangeModel;
    }

    public void setExchangeModel(String exchangeModel) {
        this.exchangeModel = exchangeModel;
    }

    public String getExtractedDate() {
        return extractedDate;
    }

    public void setExtractedDate(String extractedDate) {
        this.extractedDate = extractedDate;
    }

    public String getFormattedDateAndTime() {
        return formattedDateAndTime;
    }

    public void setFormattedDateAndTime(String formattedDateAndTime) {
        this.formattedDateAndTime = formattedDateAndTime;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMahndnMahnd() {
        return mahndnMahnd;
    }

    public void setMahndnMahnd(String mahndnMahnd) {
        this.mahndnMahnd = mahndnMahnd;
    }

    public String getPendencyResnCode() {
        return pendencyResnCode;
    }

    public void setPendencyResnCode(String pendencyResnCode) {
        this.pendencyResnCode = pendencyResnCode;
    }

    public String getPendencyResnRemarks() {
        return pendencyResnRemarks;
    }

    public void setPendencyResnRemarks(String pendencyResnRemarks) {
        this.pendencyResnRemarks = pendencyResnRemarks;
    }

    public String getPostRepairRoadTestObsrvtn() {
        // Separate from getPostRoadTestObservation.
        return postRepairRoadTestObsrvtn;
    }

    public void setPostRepairRoadTestObsrvtn(String postRepairRoadTestObsrvtn) {
        this.postRepairRoadTestObsrvtn = postRepairRoadTestObsrvtn;
    }

    public String getPostRepairRoadTestStats() {
        return postRoadTestStatus;
    }

    public void setPostRepairRoadTestStats(String postRepairRoadTestStats) {
        // Writes postRoadTestStatus.
        this.postRoadTestStatus = postRepairRoadTestStats;
    }

    public String getPreRepairRoadTestObsrvtn() {
        return preRepairRoadTestObsrvtn;
    }

    public void setPreRepairRoadTestObsrvtn(String preRepairRoadTestObsrvtn) {
        // Independent of preRoadTestObservation.
        this.preRepairRoadTestObsrvtn = preRepairRoadTestObsrvtn;
    }

    public String getPromsdDelvryDtBfr1hr() {
        return promsdDelvryDtBfr1hr;
    }

    public void setPromsdDelvryDtBfr1hr(String promsdDelvryDtBfr1hr) {
        // Also changes what getTimeEstDelayCode returns.
        this.promsdDelvryDtBfr1hr = promsdDelvryDtBfr1hr;
    }

    public String getRevPromisedDelDtSecondary() {
        return revPromisedDelDt;
    }

    public void setRevPromisedDelDtSecondary(String revPromisedDelDtSecondary) {
        // Writes revPromisedDelDt, which getRevPromisedDelDt and getRevisedPromDelDtTime read.
        this.revPromisedDelDt = revPromisedDelDtSecondary;
    }

    public String getSameDayDelayResnOth() {
        return sameDayDelayResnOth;
    }

    public void setSameDayDelayResnOth(String sameDayDelayResnOth) {
        // Changes what getSameDayDelyRemarks and getSameDayRemarks return.
        this.sameDayDelayResnOth = sameDayDelayResnOth;
    }

    public String getServcBenftRedmAmt() {
        return servcBenftRedmAmt;
    }

    public void setServcBenftRedmAmt(String servcBenftRedmAmt) {
        this.servcBenftRedmAmt = servcBenftRedmAmt;
    }

    public String getSrvHeadAprvlFlag() {
        return srvHeadAprvlFlag;
    }

    public void setSrvHeadAprvlFlag(String srvHeadAprvlFlag) {
        this.srvHeadAprvlFlag = srvHeadAprvlFlag;
    }

    public String getSupervisorCode() {
        return supervisorCode;
    }

    public void setSupervisorCode(String supervisorCode) {
        // Writes supervisorCode only; supervisor and supervisorName are untouched.
        this.supervisorCode = supervisorCode;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getTechEmployName() {
        return techEmployName;
    }

    public void setTechEmployName(String techEmployName) {
        this.techEmployName = techEmployName;
    }

    public String getTotlLabrTaxAmt() {
        return totlLabrTaxAmt;
    }

    public void setTotlLabrTaxAmt(String totlLabrTaxAmt) {
        this.totlLabrTaxAmt = totlLabrTaxAmt;
    }

    public String getTotlPartTaxAmt() {
        return totlPartTaxAmt;
    }

    public void setTotlPartTaxAmt(String totlPartTaxAmt) {
        this.totlPartTaxAmt = totlPartTaxAmt;
    }

    public String getVehcleStatus() {
        return vehcleStatus;
    }

    public void setVehcleStatus(String vehcleStatus) {
        // Writes vehcleStatus, the field shared with setVehicleStatus.
        this.vehcleStatus = vehcleStatus;
    }

}
