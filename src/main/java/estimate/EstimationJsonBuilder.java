/*
 * Builds the JSON body of an estimate update request for one repair order from locally stored
 * rows. initialize takes the estimate id from the session, keeps the database and gives every
 * section an empty JSONArray. refresh loads the first repair order row and then runs
 * buildJsonArrays. That turns stored verbatims, labours, parts, pickup/drop records, alerts,
 * interactions and OBD codes, plus service actions from a shared store, into section arrays, and
 * it sums labour hours, amounts and discount percents into fields. buildUpdateRequest then merges
 * repair order header fields with those arrays and totals, so the calls must run in the order
 * initialize, refresh, buildUpdateRequest.
 */
package estimate;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import app.vehicle.model.CustomerRecord;
import app.vehicle.model.Interaction;
import app.vehicle.model.NotificationMessage;
import app.vehicle.model.ServiceInvoice;
import app.vehicle.model.ServiceRecord;
import app.vehicle.model.UserProfile;
import app.vehicle.model.VehicleServiceDetails;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;

import logging.ErrorLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import session.ServiceActionsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry per-estimate state between calls: a second initialize resets the arrays and
 * cached lists but not the running totals, which only buildJsonArrays resets.
 */
public class EstimationJsonBuilder extends SessionViewModel {

    /**
     * Feeds the estimate details, the road test section and revisedLabourAmt; it is null when
     * loadRepairOrder found no rows, and then those sections throw and are logged.
     */
    private RepairOrder repairOrder;
    private CustomerVehicle vehicleInfo;
    /**
     * Source of every per-estimate list and set only in initialize, so any fetch or build method
     * called before it throws a NullPointerException.
     */
    private RoCloseDatabase dataStore;
    /**
     * Key passed to every dataStore query; it is copied from the session in initialize and never
     * reread, so a session change needs a new initialize call.
     */
    private String estimateId;

    /**
     * Cached results of the fetch methods; each fetch replaces its list rather than merging into
     * it.
     */
    private ArrayList<VehicleServiceDetails> verbatims;
    private ArrayList<CustomerRecord> observations;
    private ArrayList<CloseVerbatimAddLabour> labours = null;
    private ArrayList<ServiceInvoice> partIssues = null;

    /**
     * One array per request section, all created empty in initialize. buildJsonArrays swaps in new
     * instances for non-empty ones, and the getters return these same objects, so a caller holding
     * an array across a rebuild keeps the old contents.
     */
    private JSONArray verbatimArray = null;
    private JSONArray custVerbatimArray = null;
    private JSONArray labourArray = null;
    private JSONArray partArray = null;
    private JSONArray complaintArray = null;
    private JSONArray serviceActionArray = null;
    private JSONArray pickupDropArray = null;
    private JSONArray roadTestArray = null;
    private JSONArray authorisationArray = null;
    private JSONArray complimentArray = null;
    private JSONArray inventoryArray = null;
    private JSONArray driverArray = null;
    private JSONArray instructionArray = null;
    private JSONArray interactionArray = null;
    private JSONArray obdArray = null;
    private JSONArray batteryArray = null;
    private JSONArray couponArray = null;
    private JSONArray couponTypeArray = null;
    private JSONArray laborCouponArray = null;
    private JSONArray partNumberArray = null;
    private JSONArray estimateDetailArray = null;


    private float revisedLabourAmt = 0f;
    /**
     * Sum of each labour row's getCalculatedAmount from the last build; sent as the revised labour
     * amount.
     */
    private float labourAmtRunning = 0.0f;
    /**
     * Sum of each part row's integer amount from the last build; sent as the revised parts amount
     * and added to labour for the revised total.
     */
    private float partsAmt = 0.0f;

    private final float initialPartsAmt = 0.0F;
    /**
     * Sum of parsed part issue amounts, accumulated during a build.
     */
    private float partsAmtSum = 0.0F;
    private final float initialLabourAmt = 0.0F;
    private final float initialTotalAmt = 0.0F;
    /**
     * Labour and part discount percents, each truncated to an int before adding;
     * buildUpdateRequest only checks whether both are zero.
     */
    private int discountRateSum = 0;
    private int partDiscountSum = 0;
    /**
     * Summed from each labour row's standard hours and sent with two decimals; 0.0 until the first
     * build.
     */
    private Double totalLabourHours = 0.0;

    /**
     * Leaves every field unset; initialize must run before any other method.
     */
    public EstimationJsonBuilder() {
    }

    /**
     * Rebuilds every JSON section from the store for the current estimateId. totalLabourHours,
     * partsAmt, labourAmtRunning, partsAmtSum, discountRateSum and partDiscountSum are reset here,
     * so a second call does not add onto the totals from the first.
     */
    public void buildJsonArrays() {

        totalLabourHours = 0.0;
        partsAmt = 0.0f;
        labourAmtRunning = 0.0f;
        partsAmtSum = 0.0F;
        discountRateSum = 0;
        partDiscountSum = 0;

        // Requires initialize to have run: a null array makes length() throw, and the single catch
        // below logs it and skips every later reset in this block.
        try {
            // Only non-empty arrays get a new instance; an empty one is kept, so each section
            // below always starts from empty.
            if (verbatimArray.length() > 0) {
                verbatimArray = new JSONArray(new ArrayList<Object>());
            }
            if (custVerbatimArray.length() > 0) {
                custVerbatimArray = new JSONArray(new ArrayList<Object>());
            }
            if (labourArray.length() > 0) {
                labourArray = new JSONArray(new ArrayList<Object>());
            }
            if (partArray.length() > 0) {
                partArray = new JSONArray(new ArrayList<Object>());
            }
            if (complaintArray.length() > 0) {
                complaintArray = new JSONArray(new ArrayList<Object>());
            }
            if (serviceActionArray.length() > 0) {
                serviceActionArray = new JSONArray(new ArrayList<Object>());
            }
            if (pickupDropArray.length() > 0) {
                pickupDropArray = new JSONArray(new ArrayList<Object>());
            }
            if (roadTestArray.length() > 0) {
                roadTestArray = new JSONArray(new ArrayList<Object>());
            }
            if (authorisationArray.length() > 0) {
                authorisationArray = new JSONArray(new ArrayList<Object>());
            }
            if (complimentArray.length() > 0) {
                complimentArray = new JSONArray(new ArrayList<Object>());
            }
            if (inventoryArray.length() > 0) {
                inventoryArray = new JSONArray(new ArrayList<Object>());
            }
            if (driverArray.length() > 0) {
                driverArray = new JSONArray(new ArrayList<Object>());
            }
            if (instructionArray.length() > 0) {
                instructionArray = new JSONArray(new ArrayList<Object>());
            }
            if (interactionArray.length() > 0) {
                interactionArray = new JSONArray(new ArrayList<Object>());
            }
            if (obdArray.length() > 0) {
                obdArray = new JSONArray(new ArrayList<Object>());
            }
            if (batteryArray.length() > 0) {
                batteryArray = new JSONArray(new ArrayList<Object>());
            }
            if (couponArray.length() > 0) {
                couponArray = new JSONArray(new ArrayList<Object>());
            }
            if (couponTypeArray.length() > 0) {
                couponTypeArray = new JSONArray(new ArrayList<Object>());
            }
            if (laborCouponArray.length() > 0) {
                laborCouponArray = new JSONArray(new ArrayList<Object>());
            }
            if (partNumberArray.length() > 0) {
                partNumberArray = new JSONArray(new ArrayList<Object>());
            }
            if (estimateDetailArray.length() > 0) {
                estimateDetailArray = new JSONArray(new ArrayList<Object>());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // estimate array
        try {
            // If repairOrder is null the exception is logged and the array stays empty from the
            // reset above, so buildUpdateRequest finds no first object and sends an empty
            // custCode.
            estimateDetailArray = new JSONArray(repairOrder.getEstimateDetails());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Reads straight from dataStore rather than the cached verbatims field, so fetchVerbatims
        // need not run first.
        ArrayList<VehicleServiceDetails> verbatimsList = dataStore.getVerbatims(estimateId);
        if (verbatimsList != null && !verbatimsList.isEmpty()) {
            for (int a = 0; a < verbatimsList.size(); a++) {
                try {
                    VehicleServiceDetails verbatim = verbatimsList.get(a);
                    JSONObject verbatiJsonObject = new JSONObject();
                    // Serial numbers are one-based list positions; a row lost to an exception
                    // still uses up its number, leaving a gap.
                    verbatiJsonObject.put("srlNo", a + 1);
                    // Each key takes the VehicleServiceDetails getter named on its line; these
                    // pairs are the only mapping between stored columns and request fields.
                    verbatiJsonObject.put("verbatimDesc", verbatim.getBrand());
                    verbatiJsonObject.put("observationByFC", verbatim.getRegistration());
                    verbatiJsonObject.put("actionTaken", verbatim.getVariant());
                    verbatiJsonObject.put("observationByQC", verbatim.getDistrict());
                    verbatiJsonObject.put("closingStatus", verbatim.getInsurance());
                    verbatiJsonObject.put("verbatimGroup", verbatim.getModel());
                    verbatiJsonObject.put("verbatimCode", verbatim.getFuel());
                    verbatiJsonObject.put("source", verbatim.getTime());
                    verbatiJsonObject.put("status", verbatim.getServiceName());
                    // Keys with no stored source are still sent, as empty strings.
                    verbatiJsonObject.put("mtraqInd", "");
                    verbatiJsonObject.put("systemGrop", "");
                    verbatiJsonObject.put("caslPartCd", "");
                    verbatiJsonObject.put("makeCd", "");
                    verbatiJsonObject.put("condtnCd", "");
                    verbatiJsonObject.put("insUpdFlg", verbatim.getCaption());
                    // Appended before the customer check, so a row whose closing status is null
                    // still lands here while its customer entry is lost to the exception.
                    verbatimArray.put(verbatiJsonObject);

                    // Rows whose closing status is VA or WA, in any case, go only to
                    // verbatimArray; every other row also gets a three-field customer entry.
                    if(!verbatim.getInsurance().equalsIgnoreCase("VA") && !verbatim.getInsurance().equalsIgnoreCase("WA")){
                        JSONObject custiJsonObject = new JSONObject();
                        custiJsonObject.put("CustVerbatim", verbatim.getBrand());
                        custiJsonObject.put("Source", verbatim.getMobile());
                        custiJsonObject.put("ClosingStatus", verbatim.getChassis());
                        custVerbatimArray.put(custiJsonObject);
                    }

                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }

        // Each labour row is processed in its own try, so a failing row is logged and skipped
        // while sums added by earlier rows stay.
        ArrayList<CloseVerbatimAddLabour> labourList = dataStore.getLabours(estimateId);
        if (labourList != null && !labourList.isEmpty()) {
            for (int b = 0; b < labourList.size(); b++) {
                try {
                    CloseVerbatimAddLabour data = labourList.get(b);
                    // Both flags compare case-insensitively to Y, so any other value, including
                    // empty, counts as N; a null flag throws and drops the row.
                    boolean isModified = data.getLabourMod().equalsIgnoreCase("Y");
                    boolean hasAmc = data.getLabourAmcFlag().equalsIgnoreCase("Y");
                    // Modified rows take the entered amount as is; others use rate times standard
                    // hours, e.g. 800 per hour and 1.5 hours give 1200. Empty or non-numeric text
                    // makes the parse throw before any sum changes.
                    double labourRate = isModified
                            ? Double.parseDouble(data.getLabourAmount())
                            : Double.parseDouble(data.getLabourCustomerRatePerHour()) *
                            Double.parseDouble(data.getLabourStdHours());

                    // A null rate becomes empty so the equality checks further down do not throw.
                    String discountRate = data.getLabourDiscRate() == null ? "" : data.getLabourDiscRate();
                    String labourStdHours = data.getLabourStdHours();
                    float actualLabourAmt = data.getCalculatedAmount();
                    String labourDiscRate = data.getLabourDiscRate();
                    // Hours are added before the discount sum and the running amount, so a failure
                    // later in the row still leaves its hours counted.
                    totalLabourHours = totalLabourHours + Double.parseDouble(labourStdHours);
                    if (labourDiscRate != null && !labourDiscRate.equalsIgnoreCase("")) { // add all discounts
                        // The cast truncates toward zero: 7.5 adds 7 and 0.5 adds nothing.
                        int discountPercent = (int) Float.parseFloat(labourDiscRate);
                        discountRateSum += discountPercent;

                    }
                    // The running total sums getCalculatedAmount, not the
                    // getCalculatedAmountWithoutDiscount value written as labrAmt below.
                    labourAmtRunning += actualLabourAmt;
                    // revisedLabourAmt is overwritten on every row with the repair order's initial
                    // labour amount. buildUpdateRequest sends labourAmtRunning as the revised
                    // labour amount. If repairOrder is null, this throws after the hours and
                    // discount sums for the row have already been added.
                    revisedLabourAmt = Float.parseFloat(getRepairOrder().getInitialLabourAmt());

                    JSONObject labourJsonObject = new JSONObject();
                    labourJsonObject.put("labGroup", data.getLabourGroup());
                    labourJsonObject.put("labCode", data.getLabourCode());
                    labourJsonObject.put("stdHrs", data.getLabourStdHours());
                    labourJsonObject.put("mod", isModified ? "Y" : "N");
                    labourJsonObject.put("labrAmt", data.getCalculatedAmountWithoutDiscount());
                    labourJsonObject.put("labrRatePerHour", data.getLabourCustomerRatePerHour());
                    labourJsonObject.put("labrRate", (float) labourRate);
                    labourJsonObject.put("billableType", data.getLabourBillableType());
                    labourJsonObject.put("amcFlag", hasAmc ? "Y" : "N");

                    // Only Percent or % in any case maps to %; any other type sends an empty type,
                    // though a non-zero rate still produces a percentage discount amount below.
                    if (data.getLabourDiscountType().equalsIgnoreCase("Percent") || data.getLabourDiscountType().equalsIgnoreCase("%")) {
                        labourJsonObject.put("discType", "%");
                    } else {
                        labourJsonObject.put("discType", "");
                    }

                    // Sends the number 0 for an empty rate, otherwise the rate as a float;
                    // non-numeric text throws here and drops the row after its sums were added.
                    labourJsonObject.put("discRate", discountRate.equalsIgnoreCase("") ? 0 : (float) Double.parseDouble(discountRate));
                    // Empty share percents are sent as the string 0; a null share throws and drops
                    // the row.
                    labourJsonObject.put("cusPerc", data.getLabourCust().equalsIgnoreCase("") ? "0" : data.getLabourCust());
                    labourJsonObject.put("oemPerc", data.getLabourOem().equalsIgnoreCase("") ? "0" : data.getLabourOem());
                    labourJsonObject.put("dlrPerc", data.getLabourDir().equalsIgnoreCase("") ? "0" : data.getLabourDir());
                    labourJsonObject.put("insPerc", data.getLabourIns().equalsIgnoreCase("") ? "0" : data.getLabourIns());

                    labourJsonObject.put("subContCode", data.getLabourSubContCode());
                    labourJsonObject.put("subConAmt", data.getLabourSubContAmount().equalsIgnoreCase("") ? "0" : data.getLabourSubContAmount());
                    labourJsonObject.put("doneBy1", data.getLabourDoneBy1());
                    labourJsonObject.put("doneBy2", data.getLabourDoneBy2());
                    labourJsonObject.put("doneBy3", data.getLabourDoneBy3());

                    // Only the exact strings 0.0, 0 and empty skip the calculation; a rate such as
                    // 0.00 passes and yields 0.
                    if (!discountRate.equalsIgnoreCase("0.0") &&
                            !discountRate.equalsIgnoreCase("0") &&
                            !discountRate.equalsIgnoreCase("")) {

                        // The discount is the rate as a percent of the labour rate, rounded and
                        // sent as text, e.g. 1200 at 10 gives 120, and 1250 at 7.5 gives 93.75,
                        // sent as 94.
                        double discountAmt = (labourRate / 100) * Double.parseDouble(discountRate);
                        labourJsonObject.put("discAmnt", "" + Math.round(discountAmt));
                        ErrorLogger.logDebug("oiuoiuoiuoi 1- %s", Math.round(discountAmt));
                    } else {
                        labourJsonObject.put("discAmnt", "0");
                    }

                    labourJsonObject.put("amcInd", "");
                    labourJsonObject.put("mtraqInd", "");
                    labourJsonObject.put("insupdFlg", data.getLabourInsUpdateInd());
                    labourArray.put(labourJsonObject);

                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }
        ErrorLogger.logDebug("jsonArrayLabourClose %s", labourArray);

        // Each part key takes the ServiceInvoice getter named on its line, and each row has its
        // own try like the labour rows.
        ArrayList<ServiceInvoice> partsList = dataStore.getParts(estimateId);
        if (partsList != null && !partsList.isEmpty()) {
            for (int c = 0; c < partsList.size(); c++) {
                try {
                    // An int, so partsAmt grows in whole units.
                    int partAmtWithoutTax = partsList.get(c).getJobStatusCode();
                    String partDiscountRate = partsList.get(c).getPaidDate();
                    String partIssueAmt = partsList.get(c).getReminderDate();

                    // Null or empty rates add nothing; other rates are truncated as in the labour
                    // sum, so 2.9 adds 2.
                    if (partDiscountRate != null && !partDiscountRate.equalsIgnoreCase("")) {
                        partDiscountSum += (int) Float.parseFloat(partDiscountRate);
                    }
                    // Added before the JSON object is built, so a row dropped by a later exception
                    // still counts toward the revised parts amount.
                    partsAmt += partAmtWithoutTax;

                    if (partIssueAmt != null && !partIssueAmt.equalsIgnoreCase("")) {
                        // A non-numeric issue amount throws here, after partsAmt has already
                        // grown.
                        partsAmtSum += Float.parseFloat(partIssueAmt);
                    }

                    JSONObject partJsonObject = new JSONObject();
                    partJsonObject.put("PartsIssueNo", partsList.get(c).getDropTime());
                    partJsonObject.put("partNo", partsList.get(c).getCustomerEmail());
                    partJsonObject.put("uom", partsList.get(c).getVehicleRegNo());
                    // reqQty and issQty both send getPickupTime, the same quantity that multiplies
                    // the rate in the discount below.
                    partJsonObject.put("reqQty", partsList.get(c).getPickupTime());
                    partJsonObject.put("rate", partsList.get(c).getTaxAmount());
                    partJsonObject.put("billableType", partsList.get(c).getServiceAdvisor());

                    // True or Y in any case gives Y; anything else gives N, and null throws.
                    if (partsList.get(c).getPaymentStatus().equalsIgnoreCase("true") ||
                            partsList.get(c).getPaymentStatus().equalsIgnoreCase("Y")) {
                        partJsonObject.put("amcFlag", "Y");
                    } else {
                        partJsonObject.put("amcFlag", "N");
                    }

                    if (partsList.get(c).getInvoiceDate().equalsIgnoreCase("Percent") ||
                            partsList.get(c).getInvoiceDate().equalsIgnoreCase("%")) {
                        partJsonObject.put("discType", "%");
                    } else {
                        partJsonObject.put("discType", "");
                    }

                    // A null rate passes the sum check above but throws here, dropping the row
                    // after its amount was counted.
                    partJsonObject.put("discRate", partDiscountRate.equalsIgnoreCase("") ? "0" : partDiscountRate);
                    partJsonObject.put("cusPerc", partsList.get(c).getPromoText().equalsIgnoreCase("") ? "0" : partsList.get(c).getPromoText());
                    partJsonObject.put("oemPerc", partsList.get(c).getWarrantyNote().equalsIgnoreCase("") ? "0" : partsList.get(c).getWarrantyNote());
                    partJsonObject.put("dlrPerc", partsList.get(c).getInsurer().equalsIgnoreCase("") ? "0" : partsList.get(c).getInsurer());
                    partJsonObject.put("insPerc", partsList.get(c).getPolicyNumber().equalsIgnoreCase("") ? "0" : partsList.get(c).getPolicyNumber());
                    partJsonObject.put("salPerc", partsList.get(c).getBayNumber().equalsIgnoreCase("") ? "0" : partsList.get(c).getBayNumber());
                    partJsonObject.put("svReqTrnSk", "");
                    partJsonObject.put("issQty", partsList.get(c).getPickupTime());

                    if (!partDiscountRate.equalsIgnoreCase("0.0") &&
                            !partDiscountRate.equalsIgnoreCase("0") &&
                            !partDiscountRate.equalsIgnoreCase("")) {
                        // Line value is rate times quantity, e.g. 250 times 2 gives 500, and a 5
                        // percent rate then gives a discount of 25.
                        double partAmt = partsList.get(c).getTaxAmount() *
                                Double.parseDouble(partsList.get(c).getPickupTime());
                        double discountAmt = (partAmt / 100) * Double.parseDouble(partDiscountRate);
                        partJsonObject.put("discntAmnt", "" + Math.round(discountAmt));
                        ErrorLogger.logDebug("oiuoiuoi %s", Math.round(partAmt - discountAmt));
                    } else {
                        partJsonObject.put("discntAmnt", "0");
                    }

                    partJsonObject.put("menuCode", "");
                    partJsonObject.put("insUpdFlg", partsList.get(c).getPickupLocation());
                    partArray.put(partJsonObject);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }
        ErrorLogger.logDebug("jsonArrayPartClose %s", partArray);

        // Sends one placeholder complaint with every field empty, whatever the repair order holds.
        try {
            JSONObject cccfJsonObject = new JSONObject();
            cccfJsonObject.put("cccfNo", "");
            cccfJsonObject.put("complaintDesc", "");
            cccfJsonObject.put("status", "");
            cccfJsonObject.put("complntSrl", "");
            cccfJsonObject.put("insUpdFlg", "");
            complaintArray.put(cccfJsonObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }


        // Service actions come from the shared ServiceActionsStore instance, not dataStore, so
        // they are not keyed by estimateId and reflect whatever that store holds at build time.
        ArrayList<ServiceActionsResponse> serviceActionResponses = getServiceActionStore().getServiceActions();
        if (serviceActionResponses != null && !serviceActionResponses.isEmpty()) {
            for (int d = 0; d < serviceActionResponses.size(); d++) {
                try {
                    JSONObject serviceActionJsonObject = new JSONObject();
                    serviceActionJsonObject.put("approved", serviceActionResponses.get(d).getApproved());
                    serviceActionJsonObject.put("approvedBy", serviceActionResponses.get(d).getApprovedBy());
                    serviceActionJsonObject.put("atndId", serviceActionResponses.get(d).getAtndId());
                    serviceActionJsonObject.put("comments", serviceActionResponses.get(d).getComments());
                    serviceActionJsonObject.put("complaintNo", serviceActionResponses.get(d).getComplntCd());
                    serviceActionJsonObject.put("complaintDesc", serviceActionResponses.get(d).getComplntDesc());
                    serviceActionJsonObject.put("reason", serviceActionResponses.get(d).getReason());
                    serviceActionJsonObject.put("reasonDesc", serviceActionResponses.get(d).getReasonDesc());
                    // Every service action is flagged U, whatever its state in the store.
                    serviceActionJsonObject.put("insUpdFlg", "U");
                    serviceActionArray.put(serviceActionJsonObject);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }

        // One object per stored pickup/drop record; each record is handled in its own try.
        ArrayList<ServiceRecord> serviceRecordList = dataStore.getPickDrops(estimateId);
        if (serviceRecordList != null && !serviceRecordList.isEmpty()) {
            for (int e = 0; e < serviceRecordList.size(); e++) {
                try {
                    JSONObject pickupDropJsonObject = new JSONObject();
                    pickupDropJsonObject.put("pickUpType", serviceRecordList.get(e).getServiceAdvisor());
                    pickupDropJsonObject.put("pickupDate", serviceRecordList.get(e).getColour());

                    // Each of the four time fields falls back to an empty string when null or
                    // empty.
                    if (serviceRecordList.get(e).getInsuranceId() != null &&
                            !serviceRecordList.get(e).getInsuranceId().equalsIgnoreCase("")) {
                        pickupDropJsonObject.put("pickupFromTime", serviceRecordList.get(e).getInsuranceId());
                    } else {
                        pickupDropJsonObject.put("pickupFromTime", "");
                    }

                    if (serviceRecordList.get(e).getInvoiceNumber() != null &&
                            !serviceRecordList.get(e).getInvoiceNumber().equalsIgnoreCase("")) {
                        pickupDropJsonObject.put("pickupToTime", serviceRecordList.get(e).getInvoiceNumber());
                    } else {
                        pickupDropJsonObject.put("pickupToTime", "");
                    }

                    pickupDropJsonObject.put("pickupLocation", serviceRecordList.get(e).getPaymentMode());

                    // Empty or 0 pickup charges become the number 0 and any other value is sent as
                    // the stored string; a null charge throws and drops the record.
                    if (serviceRecordList.get(e).getFuelType().equalsIgnoreCase("") ||
                            serviceRecordList.get(e).getFuelType().equalsIgnoreCase("0")) {
                        pickupDropJsonObject.put("pickUpcharges", 0);
                    } else {
                        pickupDropJsonObject.put("pickUpcharges", serviceRecordList.get(e).getFuelType());
                    }

                    pickupDropJsonObject.put("pickedBy", serviceRecordList.get(e).getLastServiceDate());
                    pickupDropJsonObject.put("pickUpRmrks", serviceRecordList.get(e).getContactEmail());
                    // drvStatus and dropDrvStatus below are both filled from getOwnerAddress.
                    pickupDropJsonObject.put("drvStatus", serviceRecordList.get(e).getOwnerAddress());
                    pickupDropJsonObject.put("dropType", serviceRecordList.get(e).getEngineNumber());
                    pickupDropJsonObject.put("dropDate", serviceRecordList.get(e).getOwnerName());

                    if (serviceRecordList.get(e).getDeliveryDate() != null &&
                            !serviceRecordList.get(e).getDeliveryDate().equalsIgnoreCase("")) {
                        pickupDropJsonObject.put("dropFromTime", serviceRecordList.get(e).getDeliveryDate());
                    } else {
                        pickupDropJsonObject.put("dropFromTime", "");
                    }

                    if (serviceRecordList.get(e).getRegNumber() != null &&
                            !serviceRecordList.get(e).getRegNumber().equalsIgnoreCase("")) {
                        pickupDropJsonObject.put("dropToTime", serviceRecordList.get(e).getRegNumber());
                    } else {
                        pickupDropJsonObject.put("dropToTime", "");
                    }

                    pickupDropJsonObject.put("dropLocation", serviceRecordList.get(e).getRemarks());
                    // Unlike the pickup charge, only an empty drop charge becomes the number 0; a
                    // stored 0 is sent as the string.
                    pickupDropJsonObject.put("dropCharges", serviceRecordList.get(e).getServiceCenterCode().equalsIgnoreCase("") ? 0 : serviceRecordList.get(e).getServiceCenterCode());
                    pickupDropJsonObject.put("dropBy", serviceRecordList.get(e).getVehicleModel());
                    pickupDropJsonObject.put("dropRemarks", serviceRecordList.get(e).getStatusText());
                    pickupDropJsonObject.put("dropDrvStatus", serviceRecordList.get(e).getOwnerAddress());
                    pickupDropArray.put(pickupDropJsonObject);
                } catch (Exception e1) {
                    ErrorLogger.logException(e1);
                }
            }
        }

        // The whole road test object shares one try, so a null status or done-by value loses the
        // entire object and roadTestArray stays empty.
        try {
            JSONObject roadTestJsonObject = new JSONObject();

            // Completed or C in any case maps to C; every other status, including empty, maps to
            // N.
            if (repairOrder.getPreRepairRoadTestStatus().equalsIgnoreCase("Completed") ||
                    repairOrder.getPreRepairRoadTestStatus().equalsIgnoreCase("C")) {
                roadTestJsonObject.put("preRepairRoadTestStatus", "C");
            } else {
                roadTestJsonObject.put("preRepairRoadTestStatus", "N");
            }

            // Both branches send the stored name as is; only a null name differs, and it throws.
            if (repairOrder.getPreRepairRoadTestDoneBy().equalsIgnoreCase("")) {
                roadTestJsonObject.put("preRepairRoadTestDoneBy", "");
            } else {
                roadTestJsonObject.put("preRepairRoadTestDoneBy", repairOrder.getPreRepairRoadTestDoneBy());
            }

            roadTestJsonObject.put("preRepairRoadTestObsrvtn", "");

            if (repairOrder.getPostRepairRoadTestStatus().equalsIgnoreCase("Completed") ||
                    repairOrder.getPostRepairRoadTestStatus().equalsIgnoreCase("C")) {
                roadTestJsonObject.put("postRepairRoadTestStats", "C");
            } else {
                roadTestJsonObject.put("postRepairRoadTestStats", "N");
            }

            if (repairOrder.getPostRepairRoadTestDoneBy().equalsIgnoreCase("")) {
                roadTestJsonObject.put("postRepairRoadTestDoneBy", "");
            } else {
                roadTestJsonObject.put("postRepairRoadTestDoneBy", repairOrder.getPostRepairRoadTestDoneBy());
            }

            roadTestJsonObject.put("postRepairRoadTestObsrvtn", "");
            roadTestArray.put(roadTestJsonObject);
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }


        // One authorisation entry with zero percents and the session's advisor name;
        // buildUpdateRequest sends it only when a labour or part discount sum is above zero.
        try {
            JSONObject discountJsonObject = new JSONObject();
            discountJsonObject.put("partDiscPerc", "0");
            discountJsonObject.put("labourDiscPerc", "0");
            discountJsonObject.put("authorisedBy", getUserSession().getServiceAdvisorName());
            authorisationArray.put(discountJsonObject);
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }

        // From here on, each placeholder section gets one object with empty values in its own try,
        // so one failure does not block the rest.
        try {
            JSONObject complimentJsonObject = new JSONObject();
            complimentJsonObject.put("complimentDetail", "");
            complimentJsonObject.put("consumed", "");
            complimentArray.put(complimentJsonObject);
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }

        try {
            JSONObject inventoryJsonObject = new JSONObject();
            inventoryJsonObject.put("description", "");
            inventoryJsonObject.put("exist", "");
            inventoryJsonObject.put("rmrksOrquantity", "");
            inventoryJsonObject.put("invntryCd", "");
            inventoryArray.put(inventoryJsonObject);
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }

        try {
            JSONObject insuranceJsonObject = new JSONObject();
            insuranceJsonObject.put("driverName", "");
            insuranceJsonObject.put("drivingLicenseNo", "");
            insuranceJsonObject.put("drivingLicenseIssueDate", "");
            insuranceJsonObject.put("drivingLicenseExpDate", "");
            insuranceJsonObject.put("drivingLicenseAuthLocation", "");
            insuranceJsonObject.put("classToDrive", "");
            insuranceJsonObject.put("placeOfAccident", "");
            insuranceJsonObject.put("FIRNo", "");
            insuranceJsonObject.put("dateOfAccident", "");
            insuranceJsonObject.put("FIRDate", "");
            insuranceJsonObject.put("policeStationNameLoc", "");
            insuranceJsonObject.put("permitFitness", "");
            insuranceJsonObject.put("insurancePolicyNo", "");
            insuranceJsonObject.put("permitFitnessExpDate", "");
            insuranceJsonObject.put("insurancePolicyExpDate", "");
            insuranceJsonObject.put("insUpdFlag", "");
            driverArray.put(insuranceJsonObject);
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }


        // The outer try also covers the getTekAlerts query itself, so a failing query is logged
        // and the instructions stay empty.
        try {
            ArrayList<UserProfile> tekAlerts = dataStore.getTekAlerts(estimateId);
            if (tekAlerts != null && !tekAlerts.isEmpty()) {
                for (int i = 0; i < tekAlerts.size(); i++) {
                    try {
                        JSONObject instructionJsonObject = new JSONObject();
                        instructionJsonObject.put("instctnID", tekAlerts.get(i).getUserLocale());
                        instructionJsonObject.put("instctnDate", tekAlerts.get(i).getUserStatus());
                        instructionJsonObject.put("instruction", tekAlerts.get(i).getUserEmail());
                        // Only Verified, in any case, maps to Y; a null value throws and drops
                        // that alert.
                        if (tekAlerts.get(i).getUserTimezone().equalsIgnoreCase("Verified")) {
                            instructionJsonObject.put("status", "Y");
                        } else {
                            instructionJsonObject.put("status", "N");
                        }
                        instructionArray.put(instructionJsonObject);
                    } catch (Exception f) {
                        ErrorLogger.logException(f);
                    }
                }
            }
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
        }


        // When the stored done flag is not true, interest and new model are blanked but the
        // remarks are still sent; a null flag throws and drops the row.
        ArrayList<Interaction> wapInteractions = dataStore.getWaps(estimateId);
        if (wapInteractions != null && !wapInteractions.isEmpty()) {
            for (int f = 0; f < wapInteractions.size(); f++) {
                try {
                    JSONObject interactionJsonObject = new JSONObject();
                    if (wapInteractions.get(f).getInteractionDone().equalsIgnoreCase("true")) {
                        interactionJsonObject.put("interactionDoneWithCust", "Y");
                        interactionJsonObject.put("custIntrst", wapInteractions.get(f).getCustomerInterest());
                        interactionJsonObject.put("newVehclModl", wapInteractions.get(f).getNewVehicleModel());
                        interactionJsonObject.put("custRemarks", wapInteractions.get(f).getCustomerRemarks());
                    } else {
                        interactionJsonObject.put("interactionDoneWithCust", "N");
                        interactionJsonObject.put("custIntrst", "");
                        interactionJsonObject.put("newVehclModl", "");
                        interactionJsonObject.put("custRemarks", wapInteractions.get(f).getCustomerRemarks());
                    }
                    interactionJsonObject.put("vehicleType", "WAP");
                    interactionArray.put(interactionJsonObject);
                } catch (Exception g) {
                    ErrorLogger.logException(g);
                }
            }
        }

        // Each stored notification becomes one object carrying twenty codes, obdCode1 to
        // obdCode20, each from the getter named on its line.
        ArrayList<NotificationMessage> obdList = dataStore.getObds(estimateId);
        if (obdList != null && !obdList.isEmpty()) {
            for (int g = 0; g < obdList.size(); g++) {
                try {
                    JSONObject obdHeaderJsonObject = new JSONObject();
                    obdHeaderJsonObject.put("obdCode1", obdList.get(g).getSourceRef());
                    obdHeaderJsonObject.put("obdCode2", obdList.get(g).getCampaignCode());
                    obdHeaderJsonObject.put("obdCode3", obdList.get(g).getErrorCode());
                    obdHeaderJsonObject.put("obdCode4", obdList.get(g).getAttachmentUrl());
                    obdHeaderJsonObject.put("obdCode5", obdList.get(g).getSubject());
                    obdHeaderJsonObject.put("obdCode6", obdList.get(g).getBody());
                    obdHeaderJsonObject.put("obdCode7", obdList.get(g).getSenderName());
                    obdHeaderJsonObject.put("obdCode8", obdList.get(g).getRecipientName());
                    obdHeaderJsonObject.put("obdCode9", obdList.get(g).getRecipientPhone());
                    obdHeaderJsonObject.put("obdCode10", obdList.get(g).getSentAt());
                    obdHeaderJsonObject.put("obdCode11", obdList.get(g).getDeliveredAt());
                    obdHeaderJsonObject.put("obdCode12", obdList.get(g).getReadAt());
                    obdHeaderJsonObject.put("obdCode13", obdList.get(g).getErrorMessage());
                    obdHeaderJsonObject.put("obdCode14", obdList.get(g).getObdCode14());
                    obdHeaderJsonObject.put("obdCode15", obdList.get(g).getObdCode15());
                    obdHeaderJsonObject.put("obdCode16", obdList.get(g).getTrackingId());
                    obdHeaderJsonObject.put("obdCode17", obdList.get(g).getPriority());
                    obdHeaderJsonObject.put("obdCode18", obdList.get(g).getCategory());
                    obdHeaderJsonObject.put("obdCode19", obdList.get(g).getLanguage());
                    obdHeaderJsonObject.put("obdCode20", obdList.get(g).getTimezone());
                    obdArray.put(obdHeaderJsonObject);
                } catch (Exception h) {
                    ErrorLogger.logException(h);
                }
            }
        }

        // Battery and tyre placeholder: one object whose values are all empty.
        try {
            JSONObject batteryJsonObject = new JSONObject();
            batteryJsonObject.put("srlNo", "");
            batteryJsonObject.put("batteryMake", "");
            batteryJsonObject.put("batteryIdOrNo", "");
            batteryJsonObject.put("frntLftTyreMake", "");
            batteryJsonObject.put("frntLftTyreIDorNo", "");
            batteryJsonObject.put("starterMotorMake", "");
            batteryJsonObject.put("starterMotorIdOrNo", "");
            batteryJsonObject.put("frntRhtTyreMake", "");
            batteryJsonObject.put("alternatorMake", "");
            batteryJsonObject.put("alternatorIDorNo", "");
            batteryJsonObject.put("rearLftTyreMake", "");
            batteryJsonObject.put("rearLftTyreIDorNo", "");
            batteryJsonObject.put("fuelInjPumpMake", "");
            batteryJsonObject.put("fuelInjPumpIDorNo", "");
            batteryJsonObject.put("rearRhtTyreMake", "");
            batteryJsonObject.put("rearRhtTyreIDorNo", "");
            batteryJsonObject.put("spareWhlTyreMake", "");
            batteryJsonObject.put("spareWhlTyreIDorNo", "");
            batteryJsonObject.put("frontRightTyreIdNo", "");
            batteryJsonObject.put("chargerMake", "");
            batteryJsonObject.put("chargerSrlNo", "");
            batteryArray.put(batteryJsonObject);
        } catch (Exception g) {
            ErrorLogger.logException(g);
        }

        // The two coupon sections, the labour coupon and the part number sections below each send
        // one all-empty placeholder object.
        try {
            JSONObject couponJsonObject = new JSONObject();
            couponJsonObject.put("couponNo", "");
            couponJsonObject.put("couponAmt", "");
            couponJsonObject.put("refId", "");
            couponJsonObject.put("servcCd", "");
            couponJsonObject.put("selctdInd", "");
            couponArray.put(couponJsonObject);
        } catch (Exception g) {
            ErrorLogger.logException(g);
        }

        try {
            JSONObject couponTypeJsonObject = new JSONObject();
            couponTypeJsonObject.put("couponType", "");
            couponTypeJsonObject.put("couponNumber", "");
            couponTypeJsonObject.put("checkBox", "");
            couponTypeJsonObject.put("svRoPurplCopnDtlSk", "");
            couponTypeArray.put(couponTypeJsonObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            JSONObject laborCouponJsonObject = new JSONObject();
            laborCouponJsonObject.put("srlNo", "");
            laborCouponJsonObject.put("couponNo", "");
            laborCouponJsonObject.put("couponExpDt", "");
            laborCouponJsonObject.put("couponAmt", "");
            laborCouponJsonObject.put("laborDesc", "");
            laborCouponJsonObject.put("amntLabrFlag", "");
            laborCouponJsonObject.put("laborCode", "");
            laborCouponJsonObject.put("laborGrop", "");
            laborCouponArray.put(laborCouponJsonObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            JSONObject partNumberJsonObject = new JSONObject();
            partNumberJsonObject.put("oemPartNumbr", "");
            partNumberJsonObject.put("altPartNumbr", "");
            partNumberJsonObject.put("partDesc", "");
            partNumberArray.put(partNumberJsonObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }


    /**
     * Caches and returns the menu types for the estimate; buildJsonArrays does not read this
     * cache.
     */
    public ArrayList<CustomerRecord> fetchObservations() {
        observations = dataStore.getMenuTypes(estimateId);
        return observations;
    }

    /**
     * Only labour rows whose flag column holds the string false; the cached list is replaced on
     * each call.
     */
    public ArrayList<CloseVerbatimAddLabour> fetchLabours() {
        labours = dataStore.getLabourByChassisAndFlag(
                estimateId, "false");
        return labours;
    }

    /**
     * Only part rows whose flag column holds the string false; the cached list is replaced on each
     * call.
     */
    public ArrayList<ServiceInvoice> fetchPartIssues() {
        partIssues = dataStore.getPartsByFlag(
                estimateId, "false");
        return partIssues;
    }

    /**
     * Runs the same query as the verbatim section of buildJsonArrays and caches the result in
     * verbatims.
     */
    public ArrayList<VehicleServiceDetails> fetchVerbatims() {
        verbatims = dataStore.getVerbatims(estimateId);
        return verbatims;
    }

    /**
     * Returns the shared singleton, so every instance of this class sees the same service actions.
     */
    public ServiceActionsStore getServiceActionStore() {
        return ServiceActionsStore.getInstance();
    }

    public CustomerVehicle getVehicleInfo() {
        return vehicleInfo;
    }

    public JSONArray getEstimateDetailArray() {
        return estimateDetailArray;
    }

    /**
     * Returns authorisationArray, which buildUpdateRequest sends under discounts.
     */
    public JSONArray getDiscountArray() {
        return authorisationArray;
    }

    public JSONArray getLabourArray() {
        return labourArray;
    }

    public JSONArray getObdArray() {
        return obdArray;
    }

    public JSONArray getPartArray() {
        return partArray;
    }

    public JSONArray getPickupDropArray() {
        return pickupDropArray;
    }

    public JSONArray getRoadTestArray() {
        return roadTestArray;
    }

    public JSONArray getServiceActionArray() {
        return serviceActionArray;
    }

    public JSONArray getInstructionArray() {
        return instructionArray;
    }

    public JSONArray getVerbatimArray() {
        return verbatimArray;
    }

    public JSONArray getInteractionArray() {
        return interactionArray;
    }

    /**
     * Queries the store on every call, twice when rows exist, and reads the first row rather than
     * the repairOrder field; returns an empty string when there are no rows.
     */
    public String getPaymentMode() {
        ArrayList<RepairOrder> repairOrders = fetchRepairOrders();
        if (repairOrders.isEmpty()) {
            return "";
        } else {
            return fetchRepairOrders().get(0).getPaymtMode();
        }
    }

    public RepairOrder getRepairOrder() {
        return repairOrder;
    }

    /**
     * Rows for the current estimateId; loadRepairOrder and getPaymentMode each use only the first.
     */
    ArrayList<RepairOrder> fetchRepairOrders() {
        return dataStore.getRoDetails(estimateId);
    }

    public Double getTotalLabourHours() {
        return totalLabourHours;
    }

    /**
     * Sets estimateId from the session, keeps the store, reads the vehicle details once and gives
     * every section and cached list a fresh empty instance. Totals are left as they are.
     */
    public void initialize(RoCloseDatabase dataStore) {
        estimateId = getUserSession().getEstimateId();
        this.dataStore = dataStore;
        this.vehicleInfo = dataStore.getVehicleDetails();
        this.verbatimArray = new JSONArray();
        this.custVerbatimArray = new JSONArray();
        this.labourArray = new JSONArray();
        this.partArray = new JSONArray();
        this.complaintArray = new JSONArray();
        this.serviceActionArray = new JSONArray();
        this.pickupDropArray = new JSONArray();
        this.roadTestArray = new JSONArray();
        this.authorisationArray = new JSONArray();
        this.complimentArray = new JSONArray();
        this.inventoryArray = new JSONArray();
        this.driverArray = new JSONArray();
        this.instructionArray = new JSONArray();
        this.interactionArray = new JSONArray();
        this.obdArray = new JSONArray();
        this.batteryArray = new JSONArray();
        this.couponArray = new JSONArray();
        this.couponTypeArray = new JSONArray();
        this.laborCouponArray = new JSONArray();
        this.partNumberArray = new JSONArray();
        this.estimateDetailArray = new JSONArray();
        this.verbatims = new ArrayList<>();
        this.observations = new ArrayList<>();
        this.labours = new ArrayList<>();
        this.partIssues = new ArrayList<>();
    }

    /**
     * Keeps the first row, or null when there is none; buildJsonArrays then logs the failures in
     * the sections that read it.
     */
    public void loadRepairOrder() {
        ArrayList<RepairOrder> repairOrderList = fetchRepairOrders();
        this.repairOrder = repairOrderList.isEmpty() ? null : repairOrderList.get(0);
    }

    /**
     * Order matters: the repair order must load first because buildJsonArrays reads it for
     * estimate details, road tests and the initial labour amount.
     */
    public void refresh() {
        loadRepairOrder();
        buildJsonArrays();
    }

    public void updateEstimation(String deliveryDateTime) {
        ErrorLogger.logDebug("updateEstimation%s", deliveryDateTime);
        String date = "";
        String time = "";

        try {
            // Input accepts a day and month with or without a leading zero and a 12-hour time with
            // an AM/PM marker; the default locale decides how that marker must be spelled.
            SimpleDateFormat inputFormat = new SimpleDateFormat("d-M-yyyy hh:mma", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            // E.g. a time part of 02:30PM becomes 14:30:00, and the date is padded to dd-MM-yyyy.
            Date dateTime = inputFormat.parse(deliveryDateTime);

            date = dateFormat.format(dateTime);
            time = timeFormat.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The raw input is saved alongside the derived date and time.
        dataStore.updateDeliveryDateTime(estimateId, deliveryDateTime, date, time);
    }

    /**
     * Reads the repairOrder argument, not the field, and takes totals and arrays from the last
     * buildJsonArrays, so it should follow refresh for the same estimate. A null argument or
     * vehicle info throws a NullPointerException that is not caught here.
     */
    public JSONObject buildUpdateRequest(RepairOrder repairOrder) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("requestType", "UPD");
            jsonObject.put("userId", getUserSession().getUserId());
            jsonObject.put("serviceAdvisor", getUserSession().getServiceAdvisorName());
            jsonObject.put("revPromDelDtTime", repairOrder.getRevPromDelDtTime());
            // Formatted in the default locale, e.g. 3.5 hours gives 3.50.
            jsonObject.put("totalLabourHrs", String.format("%.2f", totalLabourHours));
            jsonObject.put("parntGrop", repairOrder.getParntGrop());
            jsonObject.put("loctnCode", repairOrder.getLoctnCode());
            jsonObject.put("vin", repairOrder.getVin());
            jsonObject.put("repairOrderNo", repairOrder.getRepairOrderNo());
            jsonObject.put("engineNo", getVehicleInfo().getEnginenumber());
            jsonObject.put("ClsddateAndTime", repairOrder.getClsddateAndTime());
            jsonObject.put("source", repairOrder.getSource());
            jsonObject.put("comExpOrPerQwik", repairOrder.getComExpOrPerQwik());
            jsonObject.put("spotCare", repairOrder.getSpotCare());
            jsonObject.put("kmReading", repairOrder.getKmReading());
            jsonObject.put("serviceType", repairOrder.getServiceType());
            jsonObject.put("breakDown", repairOrder.getBreakDown());
            jsonObject.put("jobCategory", repairOrder.getJobCategory());
            jsonObject.put("srvBay", repairOrder.getSrvBay());
            jsonObject.put("techGroup", repairOrder.getTechGroup());
            jsonObject.put("supervisor", repairOrder.getSupervisor());
            jsonObject.put("electrician", repairOrder.getElectrician());
            jsonObject.put("technician", repairOrder.getTechnician());
            jsonObject.put("lastFollowUpDate", repairOrder.getLastFollowUpDate());
            jsonObject.put("techSpecialist", repairOrder.getTechSpecialist());
            jsonObject.put("lastFollowUpBy", repairOrder.getLastFollowUpBy());
            jsonObject.put("lastFollowUpStatus", repairOrder.getLastFollowUpStatus());
            // Initial amounts pass through from the repair order; the revised ones come from this
            // object's sums.
            jsonObject.put("initlEstmtdAmtWoutTaxParts", repairOrder.getInitialPartsAmt());
            jsonObject.put("initlEstmtdAmtWoutTaxLabr", repairOrder.getInitialLabourAmt());
            jsonObject.put("initlEstmtdAmtWoutTaxTotal", repairOrder.getInitialTotalAmt());
            // Float concatenation gives Java's float text, e.g. parts 1500 and labour 1200 send
            // 1500.0, 1200.0 and a total of 2700.0.
            jsonObject.put("revsdEstmtdAmtWoutTaxParts", partsAmt + "");
            jsonObject.put("revsdEstmtdAmtWoutTaxLabr", labourAmtRunning + "");
            jsonObject.put("revsdEstmtdAmtWoutTaxTotal", (partsAmt + labourAmtRunning) + "");
            jsonObject.put("xuvExtdWarntyCertRecvd", repairOrder.getXuvExtdWarrantyCertRecvd());
            jsonObject.put("custName", repairOrder.getCustName());

            // customerCode comes from the first estimate detail object; getString throws
            // JSONException when the key is absent, and the catch rethrows it as a
            // RuntimeException.
            if(getEstimateDetailArray() != null && getEstimateDetailArray().length() > 0){
                JSONObject json1 = getEstimateDetailArray().getJSONObject(0); // Get first object
                String customerCode = json1.getString("customerCode"); // Extract customerCode
                jsonObject.put("custCode", customerCode);
            }else{
                jsonObject.put("custCode", "");
            }


            jsonObject.put("remarks", repairOrder.getRemarks());

            jsonObject.put("vehclStats", repairOrder.getVehclStats());
            jsonObject.put("saleType", repairOrder.getSaleType());
            jsonObject.put("reffralCoupn", repairOrder.getReffralCoupn());

            jsonObject.put("sameDayDelyRemarks", repairOrder.getSameDayDelyRemarks());
            jsonObject.put("delayReasonCode", repairOrder.getDelayReasonCode());
            jsonObject.put("delayReasonRemarks", repairOrder.getDelayReasonRemarks());
            jsonObject.put("pendencyRsnRemarks", repairOrder.getPendencyRsnRemarks());
            jsonObject.put("estVarianceRsn", repairOrder.getEstVarianceRsn());
            jsonObject.put("estVarianceRsnRemarks", repairOrder.getEstVarianceRsnRemarks());
            jsonObject.put("costRevApprvlRsnCode", repairOrder.getCostRevApprvlRsnCode());
            jsonObject.put("costRevAprvlRsnRmrks", repairOrder.getCostRevAprvlRsnRmrks());
            jsonObject.put("custApprvlStatus", repairOrder.getCustApprvlStatus());
            jsonObject.put("custAprvlDelay", repairOrder.getCustAprvlDelay());
            jsonObject.put("paymtMode", repairOrder.getPaymtMode());
            jsonObject.put("custTaxType", repairOrder.getCustTaxType());
            jsonObject.put("gramveerName", repairOrder.getGramveerName());
            jsonObject.put("gramveerId", repairOrder.getGramveerId());
            jsonObject.put("mitraId", repairOrder.getMitraId());
            jsonObject.put("mitraName", repairOrder.getMitraName());
            jsonObject.put("demandedRepairDtls", getVerbatimArray());
            jsonObject.put("labourDetails", getLabourArray());
            jsonObject.put("partDetails", getPartArray());
            // Sent as a new empty array on every request.
            jsonObject.put("complaintsDetails", new JSONArray());
            jsonObject.put("serviceActionDetails", getServiceActionArray());
            jsonObject.put("pickupDropDtls", getPickupDropArray());
            jsonObject.put("roadTestDetails", getRoadTestArray());

            // Both sums hold truncated percents, so rates below 1 add nothing: a lone 0.5 percent
            // discount leaves both at zero, and discounts is sent empty.
            if (partDiscountSum == 0 && discountRateSum == 0) {
                jsonObject.put("discounts", new JSONArray());
            } else {
                jsonObject.put("discounts", getDiscountArray());
            }

            // These sections, like the ones after the OBD codes, are new empty arrays on every
            // request.
            jsonObject.put("complementsDetails", new JSONArray());
            jsonObject.put("InventoryDetails", new JSONArray());
            jsonObject.put("insurance", new JSONArray());

            jsonObject.put("tekAlerts", getInstructionArray());
            jsonObject.put("WAP", getInteractionArray());


            jsonObject.put("obdCodesDetails", getObdArray());
            jsonObject.put("aggregateDtls", new JSONArray());
            jsonObject.put("referralBenefitDtls", new JSONArray());
            jsonObject.put("purpleOrTopGear", new JSONArray());
            jsonObject.put("digitalCouponDtls", new JSONArray());

            jsonObject.put("insrncCode", repairOrder.getInsrncCode());
            jsonObject.put("insrncName", repairOrder.getInsrncName());
            jsonObject.put("insrncType", repairOrder.getInsrncType());
            jsonObject.put("insrncDedctAmnt", repairOrder.getInsrncDedctAmnt());


            // Y or Yes in any case gives Y; a null value throws a NullPointerException, which
            // escapes because only JSONException is caught.
            if (repairOrder.getPanCardAplcblty().equalsIgnoreCase("Y") || repairOrder.getPanCardAplcblty().equalsIgnoreCase("Yes")) {
                jsonObject.put("panCardAplcblty", "Y");
            } else {
                jsonObject.put("panCardAplcblty", "N");
            }

            // Y only when the value is non-null, non-empty and not exactly N; the last check is
            // case-sensitive, so a lowercase n gives Y.
            if (getVehicleInfo().getPanOrTan() != null) {
                if (!getVehicleInfo().getPanOrTan().isEmpty()) {
                    if (!getVehicleInfo().getPanOrTan().equalsIgnoreCase("")) {
                        if (!getVehicleInfo().getPanOrTan().equals("N")) {
                            jsonObject.put("panCardAlrtFlg", "Y");
                        } else {
                            jsonObject.put("panCardAlrtFlg", "N");
                        }
                    } else {
                        jsonObject.put("panCardAlrtFlg", "N");
                    }
                } else {
                    jsonObject.put("panCardAlrtFlg", "N");
                }
            } else {
                jsonObject.put("panCardAlrtFlg", "N");
            }

            jsonObject.put("insPartySaleType", repairOrder.getInsPartySaleType());
            jsonObject.put("PNA", new JSONArray());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return jsonObject;
    }

    /**
     * Lets callers set the repair order instead of using loadRepairOrder; buildJsonArrays uses
     * whichever was set last.
     */
    public void setRepairOrder(RepairOrder repairOrder) {
        this.repairOrder = repairOrder;
    }
}
