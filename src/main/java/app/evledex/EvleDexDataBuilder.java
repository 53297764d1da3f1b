/*
 * Assembles the close payload for one repair order. initialise binds the RoCloseDatabase and view
 * model, takes the order id from the user session and gives every JSON array field a fresh empty
 * array. loadRepairOrder then reads the stored order. refreshJsonArrays rebuilds the section
 * arrays from database rows, the ServiceActionsStore singleton and the order. buildEvleDexPayload
 * nests those arrays into one JSONObject with order fields and caller-supplied reasons and
 * amounts, stamping the close and delivery times on the way. buildPendingJobRequest,
 * postOpenRoDetails and postPreInvoiceDetails reuse this shared state, so the code relies on the
 * order initialise, loadRepairOrder, refreshJsonArrays, buildEvleDexPayload, then the request
 * builders.
 */
package app.evledex;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking.CustomerAddress;
import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import logging.ErrorLogger;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.vehicle.model.Interaction;
import app.vehicle.model.NotificationMessage;
import app.vehicle.model.ServiceInvoice;
import app.vehicle.model.ServiceRecord;
import app.vehicle.model.UserProfile;
import app.vehicle.model.VehicleServiceDetails;
import app.workshop.LabourCalculator;
import app.workshop.PartsJson;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.request.RepairOrderRequest;
import com.jallarex.data.remote.request.ServiceOrderRequest;
import com.jallarex.data.remote.response.WYHResponse;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import session.RepairOrderSession;
import session.ServiceActionsStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SessionViewModel, which supplies getUserSession and getRepository. State is held per
 * instance, apart from what the ServiceActionsStore and RepairOrderSession singletons hold.
 */
public class EvleDexDataBuilder extends SessionViewModel {

    /**
     * Stays "" until buildEvleDexPayload sets it. postPreInvoiceDetails sends the current value,
     * so calling it earlier sends "".
     */
    private String closedDateTime = "";
    /**
     * Null until buildEvleDexPayload runs. postOpenRoDetails calls isEmpty on it, so that payload
     * must be built first.
     */
    private String deliveryDateTime;
    /**
     * Last payload built by buildEvleDexPayload; each call replaces it with a new object. It holds
     * the section arrays below by reference, not as copies.
     */
    private JSONObject roJson = null;
    /**
     * This array and the others down to customerArray are null until initialise gives each an
     * empty JSONArray. refreshJsonArrays calls length() on every one of them, so it needs
     * initialise to have run.
     */
    private JSONArray demandedRepairs = null;
    private JSONArray pendingJobs = null;
    private JSONArray labourLines = null;
    private JSONArray partLines = null;
    private JSONArray complaintLines = null;
    private JSONArray serviceActions = null;
    private JSONArray pickupDropLines = null;
    private JSONArray roadTests = null;
    private JSONArray discountLines = null;
    private JSONArray complimentLines = null;
    private JSONArray inventoryLines = null;
    private JSONArray driverDetails = null;
    private JSONArray instructionLines = null;
    private JSONArray wapLines = null;
    private JSONArray obdLines = null;
    private JSONArray batteryLines = null;
    private JSONArray couponLines = null;
    private JSONArray purpleCoupons = null;
    private JSONArray laborCoupons = null;
    private JSONArray oemPartDetails = null;
    private JSONArray customerArray = null;
    /**
     * Set by loadRepairOrder, to null when no stored row exists, or replaced by setRepairOrder.
     */
    private RepairOrder repairOrder;
    /**
     * Read from the user session in initialise and used as the key for every RoCloseDatabase query
     * in this class.
     */
    private String roId;
    private String orderRef;
    /**
     * Read once in initialise. buildEvleDexPayload, buildPendingJobRequest and postOpenRoDetails
     * call methods on it without a null check.
     */
    private CustomerVehicle customerDetails;
    /**
     * Used only by setRepairOrder, to give the id under which the replaced order is stored.
     */
    private RepairOrderViewModel viewModel;
    /**
     * Source of verbatims, labours, parts, pick-up/drop rows, alerts, WAP and OBD rows, each
     * queried by roId.
     */
    private RoCloseDatabase repository3;
    private final MutableLiveData<Float> initlPartsAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> initlLabrAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> initlTotalAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Integer> pendingCountLive = new MutableLiveData<>();
    private final MutableLiveData<Float> revsdPartsAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> revsdLabrAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> revsdTotalAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Integer> revsdCountLive = new MutableLiveData<>();
    private final MutableLiveData<Float> custPartsAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> custLabrAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> custTotalAmtLive = new MutableLiveData<>();
    private final MutableLiveData<Float> custCountLive = new MutableLiveData<>();

    /**
     * Turns a 12-hour time such as 04:30PM after the dd-MM-yyyy date into 04:30:00 PM, adding
     * seconds and a space before the marker. Both patterns use the default locale, so the am/pm
     * text in the input must match that locale. If parsing fails, the stack trace is printed and
     * the input is returned unchanged, so a non-null input never yields null.
     */
    private String reformatDateTime(String input) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault());
            Date date = inputFormat.parse(input);
            return outputFormat.format(date);
        } catch (ParseException e) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.getDefault());
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault());
                Date date = inputFormat.parse(input);
                return outputFormat.format(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        // Reached only after both parse attempts have thrown ParseException.
        return input;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    /**
     * Copies the tax type, PAN flag and VIN from the order already held onto the incoming object,
     * overwriting its own values for those three, and then replaces the held order. Because it
     * dereferences the current order first, loadRepairOrder must have found a row beforehand.
     */
    public void setRepairOrder(RepairOrder repairOrder) {
        repairOrder.setCustomerTaxType(this.repairOrder.getCustomerTaxType());
        repairOrder.setPanApplicable(this.repairOrder.getPanApplicable());
        repairOrder.setVin(this.repairOrder.getVin());
        this.repairOrder = repairOrder;
        // Persists under viewModel.getRoId(), not under the roId field read from the session.
        repository3.updateRoDetails(viewModel.getRoId(), repairOrder);
    }

    /**
     * Passes the remarks to updatePreInvoiceLatestDate, keyed by this order's roId.
     */
    public void saveRemarks(String remarks) {
        repository3.updatePreInvoiceLatestDate(roId, remarks);
    }

    /**
     * Rebuilds every section array from current data. Each database-backed section gets one JSON
     * row per record. The complaint, discount, compliment, inventory, driver, battery, coupon and
     * OEM-part sections get a single row of mostly blank or constant values. Every row is built
     * inside its own try, so a failing record is logged and left out while the rest still build.
     */
    public void refreshJsonArrays() {
        // If any array is still null because initialise has not run, length() throws inside this
        // try. The exception is logged, and the arrays after it keep their current contents.
        try {
            if (demandedRepairs.length() > 0) {
                // Each non-empty array is swapped for a new one rather than cleared. Repeated
                // calls therefore start from empty instead of appending duplicates, and a roJson
                // built earlier keeps the old array with its rows.
                demandedRepairs = new JSONArray(new ArrayList<>());
            }
            if (pendingJobs.length() > 0) {
                pendingJobs = new JSONArray(new ArrayList<>());
            }
            if (labourLines.length() > 0) {
                labourLines = new JSONArray(new ArrayList<>());
            }
            if (partLines.length() > 0) {
                partLines = new JSONArray(new ArrayList<>());
            }
            if (complaintLines.length() > 0) {
                complaintLines = new JSONArray(new ArrayList<>());
            }
            if (serviceActions.length() > 0) {
                serviceActions = new JSONArray(new ArrayList<>());
            }
            if (pickupDropLines.length() > 0) {
                pickupDropLines = new JSONArray(new ArrayList<>());
            }
            if (roadTests.length() > 0) {
                roadTests = new JSONArray(new ArrayList<>());
            }
            if (discountLines.length() > 0) {
                discountLines = new JSONArray(new ArrayList<>());
            }
            if (complimentLines.length() > 0) {
                complimentLines = new JSONArray(new ArrayList<>());
            }
            if (inventoryLines.length() > 0) {
                inventoryLines = new JSONArray(new ArrayList<>());
            }
            if (driverDetails.length() > 0) {
                driverDetails = new JSONArray(new ArrayList<>());
            }
            if (instructionLines.length() > 0) {
                instructionLines = new JSONArray(new ArrayList<>());
            }
            if (wapLines.length() > 0) {
                wapLines = new JSONArray(new ArrayList<>());
            }
            if (obdLines.length() > 0) {
                obdLines = new JSONArray(new ArrayList<>());
            }
            if (batteryLines.length() > 0) {
                batteryLines = new JSONArray(new ArrayList<>());
            }
            if (couponLines.length() > 0) {
                couponLines = new JSONArray(new ArrayList<>());
            }
            if (purpleCoupons.length() > 0) {
                purpleCoupons = new JSONArray(new ArrayList<>());
            }
            if (laborCoupons.length() > 0) {
                laborCoupons = new JSONArray(new ArrayList<>());
            }
            if (oemPartDetails.length() > 0) {
                oemPartDetails = new JSONArray(new ArrayList<>());
            }
            if (customerArray.length() > 0) {
                customerArray = new JSONArray(new ArrayList<>());
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // customerArray is re-parsed from the order's service-actions JSON text.
        // buildEvleDexPayload and both post methods read customerCode, userMobile and customerName
        // from its first element. If the text is not a JSON array, or the order is null, the
        // failure is logged and the array stays empty, so those values fall back to empty strings.
        try {
            customerArray = new JSONArray(repairOrder.getServiceActionsJson());
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // demandedRepairs
        ArrayList<VehicleServiceDetails> verbatims = repository3.getVerbatims(roId);
        // Each verbatim becomes a demanded-repair row with a 1-based srlNo, so the third record
        // gets srlNo 3. Every row carries flag U and blank placeholder codes.
        if (verbatims != null && !verbatims.isEmpty()) {
            for (int i = 0; i < verbatims.size(); i++) {
                try {
                    JSONObject jsonDemandedRepair = new JSONObject();
                    jsonDemandedRepair.put("srlNo", i + 1);
                    jsonDemandedRepair.put("verbatimDesc", verbatims.get(i).getBrand());
                    jsonDemandedRepair.put("observationByFC", verbatims.get(i).getRegistration());
                    jsonDemandedRepair.put("actionTaken", verbatims.get(i).getVariant());
                    jsonDemandedRepair.put("observationByQC", verbatims.get(i).getDistrict());
                    jsonDemandedRepair.put("closingStatus", verbatims.get(i).getInsurance());
                    jsonDemandedRepair.put("verbatimGroup", verbatims.get(i).getModel());
                    jsonDemandedRepair.put("verbatimCode", verbatims.get(i).getFuel());
                    jsonDemandedRepair.put("source", verbatims.get(i).getTime());
                    jsonDemandedRepair.put("status", verbatims.get(i).getServiceName());
                    jsonDemandedRepair.put("mtraqInd", "");
                    jsonDemandedRepair.put("systemGrop", "");
                    jsonDemandedRepair.put("caslPartCd", "");
                    jsonDemandedRepair.put("makeCd", "");
                    jsonDemandedRepair.put("condtnCd", "");
                    jsonDemandedRepair.put("insUpdFlg", "U");
                    demandedRepairs.put(jsonDemandedRepair);

                    // A pending-job row is added only when the getInsurance value is neither VA
                    // nor WA, compared case-insensitively. The demanded-repair row is already in
                    // its array by then. An exception here, such as a null getInsurance value,
                    // therefore drops only the pending-job row.
                    if (!verbatims.get(i).getInsurance().equalsIgnoreCase("VA") &&
                            !verbatims.get(i).getInsurance().equalsIgnoreCase("WA")) {

                        // pendingJobs
                        JSONObject jsonPendingJob = new JSONObject();
                        jsonPendingJob.put("CustVerbatim", verbatims.get(i).getBrand());
                        jsonPendingJob.put("Source", verbatims.get(i).getMobile());
                        jsonPendingJob.put("ClosingStatus", verbatims.get(i).getChassis());
                        pendingJobs.put(jsonPendingJob);
                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }

        // Labour
        ArrayList<CloseVerbatimAddLabour> labourInvoices = repository3.getLabours(roId);
        if (labourInvoices != null && !labourInvoices.isEmpty()) {
            for (int i = 0; i < labourInvoices.size(); i++) {
                CloseVerbatimAddLabour labour = labourInvoices.get(i);
                try {
                    // Only a case-insensitive Y makes mod or amcFlag Y; any other value, including
                    // empty, sends N. A null flag throws, and the whole labour line is skipped
                    // after logging.
                    boolean mod = labour.getLabourMod().equalsIgnoreCase("Y");
                    boolean amc = labour.getLabourAmcFlag().equalsIgnoreCase("Y");

                    // labrRate carries LabourCalculator.amount narrowed to float. labrAmt takes
                    // the pre-discount amount straight from the record.
                    double calculatedAmount = LabourCalculator.amount(labour);
                    String discRate = labour.getLabourDiscRate();
                    JSONObject jsonLabour = new JSONObject();
                    jsonLabour.put("labGroup", labour.getLabourGroup());
                    jsonLabour.put("labCode", labour.getLabourCode());
                    jsonLabour.put("stdHrs", labour.getLabourStdHours());
                    jsonLabour.put("mod", mod ? "Y" : "N");
                    jsonLabour.put("labrAmt", labour.getCalculatedAmountWithoutDiscount());
                    jsonLabour.put("labrRatePerHour", labour.getLabourCustomerRatePerHour());
                    jsonLabour.put("labrRate", (float) calculatedAmount);
                    jsonLabour.put("billableType", labour.getLabourBillableType());
                    jsonLabour.put("amcFlag", amc ? "Y" : "N");
                    // Percent and % both map to %. Any other discount type is sent as an empty
                    // string.
                    if (labour.getLabourDiscountType().equalsIgnoreCase("Percent") || labour.getLabourDiscountType().equalsIgnoreCase("%")) {
                        jsonLabour.put("discType", "%");
                    } else {
                        jsonLabour.put("discType", "");
                    }
                    // An empty rate becomes 0.0; anything else is parsed. A non-numeric rate such
                    // as 10% throws NumberFormatException, and this labour line is dropped after
                    // logging.
                    jsonLabour.put("discRate", discRate.equalsIgnoreCase("") ? 0.0 : (float) Double.parseDouble(discRate));
                    // Each share percentage is sent as the string 0 when empty, otherwise as the
                    // stored text.
                    jsonLabour.put("cusPerc", labour.getLabourCust().equalsIgnoreCase("") ? "0" : labour.getLabourCust());
                    jsonLabour.put("oemPerc", labour.getLabourOem().equalsIgnoreCase("") ? "0" : labour.getLabourOem());
                    jsonLabour.put("dlrPerc", labour.getLabourDir().equalsIgnoreCase("") ? "0" : labour.getLabourDir());
                    jsonLabour.put("insPerc", labour.getLabourIns().equalsIgnoreCase("") ? "0" : labour.getLabourIns());
                    jsonLabour.put("subContCode", labour.getLabourSubContCode());
                    jsonLabour.put("subConAmt", labour.getLabourSubContAmount().equalsIgnoreCase("") ? "0" : labour.getLabourSubContAmount());
                    jsonLabour.put("doneBy1", labour.getLabourDoneBy1());
                    jsonLabour.put("doneBy2", labour.getLabourDoneBy2());
                    jsonLabour.put("doneBy3", labour.getLabourDoneBy3());
                    // The discount value goes through Math.round and is sent as text, so 12.5
                    // becomes 13 and 12.49 becomes 12.
                    jsonLabour.put("discAmnt", "" + Math.round(LabourCalculator.discountValue(labour)));
                    jsonLabour.put("amcInd", "");
                    jsonLabour.put("mtraqInd", "");
                    jsonLabour.put("insupdFlg", "U");
                    labourLines.put(jsonLabour);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }
        ErrorLogger.logDebug("jsonArrayLabourClose %s", labourLines);

        // Part
        ArrayList<ServiceInvoice> partIssues = repository3.getParts(roId);
        if (partIssues != null && !partIssues.isEmpty()) {
            for (int i = 0; i < partIssues.size(); i++) {
                // Each part record becomes one part line, with values taken from the
                // ServiceInvoice getters named on each line. reqQty and issQty both take
                // getPickupTime.
                ServiceInvoice ro = partIssues.get(i);
                try {
                    JSONObject jsonPartIssue = new JSONObject();
                    jsonPartIssue.put("PartsIssueNo", ro.getDropTime());
                    jsonPartIssue.put("partNo", ro.getCustomerEmail());
                    jsonPartIssue.put("uom", ro.getVehicleRegNo());
                    jsonPartIssue.put("reqQty", ro.getPickupTime());
                    jsonPartIssue.put("rate", ro.getTaxAmount());
                    jsonPartIssue.put("billableType", ro.getServiceAdvisor());
                    // amcFlag is Y when the payment-status value is true or Y in any case, and N
                    // otherwise. A null value throws and drops this part line.
                    boolean amcFlag = ro.getPaymentStatus().equalsIgnoreCase("true");
                    if (amcFlag || ro.getPaymentStatus().equalsIgnoreCase("Y")) {
                        jsonPartIssue.put("amcFlag", "Y");
                    } else {
                        jsonPartIssue.put("amcFlag", "N");
                    }
                    if (ro.getInvoiceDate().equalsIgnoreCase("Percent") || ro.getInvoiceDate().equalsIgnoreCase("%")) {
                        jsonPartIssue.put("discType", "%");
                    } else {
                        jsonPartIssue.put("discType", "");
                    }
                    // Unlike the labour rate, the part discount rate stays a string: empty becomes
                    // 0, and any other text passes through unparsed.
                    String discRate = ro.getPaidDate();
                    if (discRate.equalsIgnoreCase("")) {
                        discRate = "0";
                    }
                    jsonPartIssue.put("discRate", discRate);
                    jsonPartIssue.put("cusPerc", ro.getPromoText().equalsIgnoreCase("") ? "0" : ro.getPromoText());
                    jsonPartIssue.put("oemPerc", ro.getWarrantyNote().equalsIgnoreCase("") ? "0" : ro.getWarrantyNote());
                    jsonPartIssue.put("dlrPerc", ro.getInsurer().equalsIgnoreCase("") ? "0" : ro.getInsurer());
                    jsonPartIssue.put("insPerc", ro.getPolicyNumber().equalsIgnoreCase("") ? "0" : ro.getPolicyNumber());
                    jsonPartIssue.put("salPerc", ro.getBayNumber().equalsIgnoreCase("") ? "0" : ro.getBayNumber());
                    jsonPartIssue.put("svReqTrnSk", "");
                    jsonPartIssue.put("issQty", ro.getPickupTime());
                    jsonPartIssue.put("discntAmnt", "" + PartsJson.calcDiscount(ro));
                    jsonPartIssue.put("menuCode", "");
                    // This row's insUpdFlg comes from the record's getPickupLocation, not from the
                    // constant U used for verbatim and labour rows.
                    jsonPartIssue.put("insUpdFlg", ro.getPickupLocation());
                    partLines.put(jsonPartIssue);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }
        ErrorLogger.logDebug("jsonArrayPartClose %s", partLines);

        // Complaints
        try {
            // complaintLines receives one row whose five fields are all empty strings.
            JSONObject jsonComplaint = new JSONObject();
            jsonComplaint.put("cccfNo", "");
            jsonComplaint.put("complaintDesc", "");
            jsonComplaint.put("status", "");
            jsonComplaint.put("complntSrl", "");
            jsonComplaint.put("insUpdFlg", "");
            complaintLines.put(jsonComplaint);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Service Actions
        ArrayList<ServiceActionsResponse> actions = getServiceActionRepo().getServiceActions();
        // Service actions come from the ServiceActionsStore singleton rather than repository3, and
        // the call takes no roId. Each action becomes one row flagged U.
        if (actions != null && !actions.isEmpty()) {
            for (int i = 0; i < actions.size(); i++) {
                try {
                    JSONObject jsonSA = new JSONObject();
                    jsonSA.put("approved", actions.get(i).getApproved());
                    jsonSA.put("approvedBy", actions.get(i).getApprovedBy());
                    jsonSA.put("atndId", actions.get(i).getAtndId());
                    jsonSA.put("comments", actions.get(i).getComments());
                    jsonSA.put("complaintNo", actions.get(i).getComplntCd());
                    jsonSA.put("complaintDesc", actions.get(i).getComplntDesc());
                    jsonSA.put("reason", actions.get(i).getReason());
                    jsonSA.put("reasonDesc", actions.get(i).getReasonDesc());
                    jsonSA.put("insUpdFlg", "U");
                    serviceActions.put(jsonSA);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }

        // Pickup drop
        ArrayList<ServiceRecord> pickupDrops = repository3.getPickDrops(roId);
        // For each pick-up/drop row, the four time fields fall back to an empty string when null
        // or empty, so their keys are always present. org.json's put removes a key when given
        // null.
        if (pickupDrops != null && !pickupDrops.isEmpty()) {
            for (int i = 0; i < pickupDrops.size(); i++) {
                try {
                    JSONObject jsonPickupDrop = new JSONObject();
                    jsonPickupDrop.put("pickUpType", pickupDrops.get(i).getServiceAdvisor());
                    jsonPickupDrop.put("pickupDate", pickupDrops.get(i).getColour());
                    if (pickupDrops.get(i).getInsuranceId() != null && !pickupDrops.get(i).getInsuranceId().equalsIgnoreCase("")) {
                        jsonPickupDrop.put("pickupFromTime", pickupDrops.get(i).getInsuranceId());
                    } else {
                        jsonPickupDrop.put("pickupFromTime", "");
                    }
                    if (pickupDrops.get(i).getInvoiceNumber() != null && !pickupDrops.get(i).getInvoiceNumber().equalsIgnoreCase("")) {
                        jsonPickupDrop.put("pickupToTime", pickupDrops.get(i).getInvoiceNumber());
                    } else {
                        jsonPickupDrop.put("pickupToTime", "");
                    }
                    jsonPickupDrop.put("pickupLocation", pickupDrops.get(i).getPaymentMode());
                    // Pick-up charges of empty or 0 are sent as the number 0; other values go out
                    // as the stored text, so this field's JSON type can differ between rows. A
                    // null value throws and drops the row.
                    if (pickupDrops.get(i).getFuelType().equalsIgnoreCase("") || pickupDrops.get(i).getFuelType().equalsIgnoreCase("0")) {
                        jsonPickupDrop.put("pickUpcharges", 0);
                    } else {
                        jsonPickupDrop.put("pickUpcharges", pickupDrops.get(i).getFuelType());
                    }
                    jsonPickupDrop.put("pickedBy", pickupDrops.get(i).getLastServiceDate());
                    jsonPickupDrop.put("pickUpRmrks", pickupDrops.get(i).getContactEmail());
                    jsonPickupDrop.put("drvStatus", pickupDrops.get(i).getBranchCode());
                    jsonPickupDrop.put("dropType", pickupDrops.get(i).getEngineNumber());
                    jsonPickupDrop.put("dropDate", pickupDrops.get(i).getOwnerName());
                    if (pickupDrops.get(i).getDeliveryDate() != null && !pickupDrops.get(i).getDeliveryDate().equalsIgnoreCase("")) {
                        jsonPickupDrop.put("dropFromTime", pickupDrops.get(i).getDeliveryDate());
                    } else {
                        jsonPickupDrop.put("dropFromTime", "");
                    }
                    if (pickupDrops.get(i).getRegNumber() != null && !pickupDrops.get(i).getRegNumber().equalsIgnoreCase("")) {
                        jsonPickupDrop.put("dropToTime", pickupDrops.get(i).getRegNumber());
                    } else {
                        jsonPickupDrop.put("dropToTime", "");
                    }
                    jsonPickupDrop.put("dropLocation", pickupDrops.get(i).getRemarks());
                    // Drop charges turn only an empty value into numeric 0; a stored 0 stays the
                    // string 0.
                    jsonPickupDrop.put("dropCharges", pickupDrops.get(i).getServiceCenterCode().equalsIgnoreCase("") ? 0 : pickupDrops.get(i).getServiceCenterCode());
                    jsonPickupDrop.put("dropBy", pickupDrops.get(i).getVehicleModel());
                    jsonPickupDrop.put("dropRemarks", pickupDrops.get(i).getStatusText());
                    jsonPickupDrop.put("dropDrvStatus", pickupDrops.get(i).getOwnerAddress());

                    pickupDropLines.put(jsonPickupDrop);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }

        // Road tests
        try {
            JSONObject jsonRoadTest = new JSONObject();
            // Road-test status is C when the stored status is Completed or C in any case, and N
            // otherwise, including when it is empty.
            if (repairOrder.getPreRoadTestStatus().equalsIgnoreCase("Completed") || repairOrder.getPreRoadTestStatus().equalsIgnoreCase("C")) {
                jsonRoadTest.put("preRepairRoadTestStatus", "C");
            } else {
                jsonRoadTest.put("preRepairRoadTestStatus", "N");
            }
            // Empty and non-empty done-by values both end up as the stored text. A null value
            // throws, and because every put here shares one try, no road-test row is added at all.
            if (repairOrder.getPreRoadTestDoneBy().equalsIgnoreCase("")) {
                jsonRoadTest.put("preRepairRoadTestDoneBy", "");
            } else {
                jsonRoadTest.put("preRepairRoadTestDoneBy", repairOrder.getPreRoadTestDoneBy());
            }
            jsonRoadTest.put("preRepairRoadTestObsrvtn", "");
            if (repairOrder.getPostRoadTestStatus().equalsIgnoreCase("Completed") || repairOrder.getPostRoadTestStatus().equalsIgnoreCase("C")) {
                jsonRoadTest.put("postRepairRoadTestStats", "C");
            } else {
                jsonRoadTest.put("postRepairRoadTestStats", "N");
            }
            if (repairOrder.getPostRoadTestDoneBy().equalsIgnoreCase("")) {
                jsonRoadTest.put("postRepairRoadTestDoneBy", "");
            } else {
                jsonRoadTest.put("postRepairRoadTestDoneBy", repairOrder.getPostRoadTestDoneBy());
            }
            jsonRoadTest.put("postRepairRoadTestObsrvtn", "");

            roadTests.put(jsonRoadTest);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // discounts
        try {
            // One discount row with both percentages at 0 and the session's service-advisor name
            // as authoriser. buildEvleDexPayload sends it only when a revised count is non-zero.
            JSONObject jsonDiscount = new JSONObject();
            jsonDiscount.put("partDiscPerc", "0");
            jsonDiscount.put("labourDiscPerc", "0");
            jsonDiscount.put("authorisedBy", getUserSession().getServiceAdvisorName());
            discountLines.put(jsonDiscount);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // complements
        try {
            // One compliment row with both fields empty.
            JSONObject jsonComplements = new JSONObject();
            jsonComplements.put("complimentDetail", "");
            jsonComplements.put("consumed", "");
            complimentLines.put(jsonComplements);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Inventory
        try {
            // One inventory row of four empty fields.
            JSONObject jsonInventory = new JSONObject();
            jsonInventory.put("description", "");
            jsonInventory.put("exist", "");
            jsonInventory.put("rmrksOrquantity", "");
            jsonInventory.put("invntryCd", "");
            inventoryLines.put(jsonInventory);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Driver details
        try {
            // One driver-details row whose sixteen fields are all empty strings.
            JSONObject jsonDriverDetails = new JSONObject();
            jsonDriverDetails.put("driverName", "");
            jsonDriverDetails.put("drivingLicenseNo", "");
            jsonDriverDetails.put("drivingLicenseIssueDate", "");
            jsonDriverDetails.put("drivingLicenseExpDate", "");
            jsonDriverDetails.put("drivingLicenseAuthLocation", "");
            jsonDriverDetails.put("classToDrive", "");
            jsonDriverDetails.put("placeOfAccident", "");
            jsonDriverDetails.put("FIRNo", "");
            jsonDriverDetails.put("dateOfAccident", "");
            jsonDriverDetails.put("FIRDate", "");
            jsonDriverDetails.put("policeStationNameLoc", "");
            jsonDriverDetails.put("permitFitness", "");
            jsonDriverDetails.put("insurancePolicyNo", "");
            jsonDriverDetails.put("permitFitnessExpDate", "");
            jsonDriverDetails.put("insurancePolicyExpDate", "");
            jsonDriverDetails.put("insUpdFlag", "");
            driverDetails.put(jsonDriverDetails);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Instructions
        try {
            // The outer try also catches a failure of getTekAlerts itself. The inner try drops
            // only the failing alert.
            ArrayList<UserProfile> tekAlerts = repository3.getTekAlerts(roId);
            if (tekAlerts != null && !tekAlerts.isEmpty()) {
                for (int i = 0; i < tekAlerts.size(); i++) {
                    try {
                        JSONObject jsonTA = new JSONObject();
                        jsonTA.put("instctnID", tekAlerts.get(i).getUserLocale());
                        jsonTA.put("instctnDate", tekAlerts.get(i).getUserStatus());
                        jsonTA.put("instruction", tekAlerts.get(i).getUserEmail());
                        // status is Y only when getUserTimezone equals Verified, ignoring case.
                        // Any other text gives N, and a null value throws and drops that alert.
                        if (tekAlerts.get(i).getUserTimezone().equalsIgnoreCase("Verified")) {
                            jsonTA.put("status", "Y");
                        } else {
                            jsonTA.put("status", "N");
                        }
                        instructionLines.put(jsonTA);
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex);
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // WAP
        ArrayList<Interaction> waps = repository3.getWaps(roId);
        if (waps != null && !waps.isEmpty()) {
            for (int i = 0; i < waps.size(); i++) {
                try {
                    JSONObject jsonWap = new JSONObject();
                    // Customer interest and new vehicle model are filled only when
                    // getInteractionDone is the text true; otherwise both are blanked. Customer
                    // remarks are sent in both cases.
                    if (waps.get(i).getInteractionDone().equalsIgnoreCase("true")) {
                        jsonWap.put("interactionDoneWithCust", "Y");
                        jsonWap.put("custIntrst", waps.get(i).getCustomerInterest());
                        jsonWap.put("newVehclModl", waps.get(i).getNewVehicleModel());
                        jsonWap.put("custRemarks", waps.get(i).getCustomerRemarks());
                    } else {
                        jsonWap.put("interactionDoneWithCust", "N");
                        jsonWap.put("custIntrst", "");
                        jsonWap.put("newVehclModl", "");
                        jsonWap.put("custRemarks", waps.get(i).getCustomerRemarks());
                    }

                    // vehicleType is always the constant WAP.
                    jsonWap.put("vehicleType", "WAP");

                    wapLines.put(jsonWap);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }

        // OBD
        ArrayList<NotificationMessage> obds = repository3.getObds(roId);
        // Each OBD record maps twenty getters, in order, onto obdCode1 to obdCode20. A null getter
        // value leaves its key out of the row.
        if (obds != null && !obds.isEmpty()) {
            for (int i = 0; i < obds.size(); i++) {
                try {
                    JSONObject jsonWap = new JSONObject();
                    jsonWap.put("obdCode1", obds.get(i).getSourceRef());
                    jsonWap.put("obdCode2", obds.get(i).getCampaignCode());
                    jsonWap.put("obdCode3", obds.get(i).getNotifyChannel());
                    jsonWap.put("obdCode4", obds.get(i).getTemplateId());
                    jsonWap.put("obdCode5", obds.get(i).getSubject());
                    jsonWap.put("obdCode6", obds.get(i).getBody());
                    jsonWap.put("obdCode7", obds.get(i).getSenderName());
                    jsonWap.put("obdCode8", obds.get(i).getRecipientName());
                    jsonWap.put("obdCode9", obds.get(i).getRecipientPhone());
                    jsonWap.put("obdCode10", obds.get(i).getSentAt());
                    jsonWap.put("obdCode11", obds.get(i).getDeliveredAt());
                    jsonWap.put("obdCode12", obds.get(i).getReadAt());
                    jsonWap.put("obdCode13", obds.get(i).getErrorMessage());
                    jsonWap.put("obdCode14", obds.get(i).getErrorCode());
                    jsonWap.put("obdCode15", obds.get(i).getAttachmentUrl());
                    jsonWap.put("obdCode16", obds.get(i).getTrackingId());
                    jsonWap.put("obdCode17", obds.get(i).getPriority());
                    jsonWap.put("obdCode18", obds.get(i).getCategory());
                    jsonWap.put("obdCode19", obds.get(i).getLanguage());
                    jsonWap.put("obdCode20", obds.get(i).getTimezone());
                    obdLines.put(jsonWap);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }

        // Battery
        try {
            // One battery row of 21 keys, all empty strings.
            JSONObject jsonBattery = new JSONObject();
            jsonBattery.put("srlNo", "");
            jsonBattery.put("batteryMake", "");
            jsonBattery.put("batteryIdOrNo", "");
            jsonBattery.put("frntLftTyreMake", "");
            jsonBattery.put("frntLftTyreIDorNo", "");
            jsonBattery.put("starterMotorMake", "");
            jsonBattery.put("starterMotorIdOrNo", "");
            jsonBattery.put("frntRhtTyreMake", "");
            jsonBattery.put("alternatorMake", "");
            jsonBattery.put("alternatorIDorNo", "");
            jsonBattery.put("rearLftTyreMake", "");
            jsonBattery.put("rearLftTyreIDorNo", "");
            jsonBattery.put("fuelInjPumpMake", "");
            jsonBattery.put("fuelInjPumpIDorNo", "");
            jsonBattery.put("rearRhtTyreMake", "");
            jsonBattery.put("rearRhtTyreIDorNo", "");
            jsonBattery.put("spareWhlTyreMake", "");
            jsonBattery.put("spareWhlTyreIDorNo", "");
            jsonBattery.put("frontRightTyreIdNo", "");
            jsonBattery.put("chargerMake", "");
            jsonBattery.put("chargerSrlNo", "");
            batteryLines.put(jsonBattery);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Coupons
        try {
            // couponLines, purpleCoupons, laborCoupons and oemPartDetails each get one row of
            // empty strings, each built in its own try.
            JSONObject jsonCoupon = new JSONObject();
            jsonCoupon.put("couponNo", "");
            jsonCoupon.put("couponAmt", "");
            jsonCoupon.put("refId", "");
            jsonCoupon.put("servcCd", "");
            jsonCoupon.put("selctdInd", "");

            couponLines.put(jsonCoupon);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        try {
            JSONObject purpleCoupon = new JSONObject();
            purpleCoupon.put("couponType", "");
            purpleCoupon.put("couponNumber", "");
            purpleCoupon.put("checkBox", "");
            purpleCoupon.put("svRoPurplCopnDtlSk", "");
            purpleCoupons.put(purpleCoupon);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        try {
            JSONObject laborCoupon = new JSONObject();
            laborCoupon.put("srlNo", "");
            laborCoupon.put("couponNo", "");
            laborCoupon.put("couponExpDt", "");
            laborCoupon.put("couponAmt", "");
            laborCoupon.put("laborDesc", "");
            laborCoupon.put("amntLabrFlag", "");
            laborCoupon.put("laborCode", "");
            laborCoupon.put("laborGrop", "");
            laborCoupons.put(laborCoupon);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        try {
            JSONObject oemPartDetailObject = new JSONObject();
            oemPartDetailObject.put("oemPartNumbr", "");
            oemPartDetailObject.put("altPartNumbr", "");
            oemPartDetailObject.put("partDesc", "");
            oemPartDetails.put(oemPartDetailObject);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Queries WAP rows afresh rather than reading wapLines. Returns the first row's customer
     * interest, or an empty string when there are no rows.
     */
    public String getFirstInvoiceRef() {
        ArrayList<Interaction> waps = repository3.getWaps(roId);
        if (waps.isEmpty()) {
            return "";
        }
        Interaction first = waps.get(0);
        return first.getCustomerInterest();
    }

    public String getRoId() {
        return roId;
    }

    /**
     * Returns the process-wide ServiceActionsStore instance, so its service actions, dealer code
     * and requests are shared with every other user of the store.
     */
    public ServiceActionsStore getServiceActionRepo() {
        return ServiceActionsStore.getInstance();
    }

    public CustomerVehicle getCustomerDetails() {
        return customerDetails;
    }

    public String getOrderRef() {
        return orderRef;
    }

    /**
     * Holds whatever refreshJsonArrays last parsed, or the empty array from initialise.
     */
    public JSONArray getCustomerArray() {
        return customerArray;
    }

    /**
     * These getters return the live arrays, not copies. Rows a caller adds show up in later
     * payloads until refreshJsonArrays swaps the array out.
     */
    public JSONArray getDiscountLines() {
        return discountLines;
    }

    public JSONArray getLabourLines() {
        return labourLines;
    }

    public JSONArray getObdLines() {
        return obdLines;
    }

    public JSONArray getPartLines() {
        return partLines;
    }

    public JSONArray getPendingJobs() {
        return pendingJobs;
    }

    public JSONArray getPickupDropLines() {
        return pickupDropLines;
    }

    public JSONArray getRoadTests() {
        return roadTests;
    }

    public JSONArray getServiceActions() {
        return serviceActions;
    }

    public JSONArray getInstructionLines() {
        return instructionLines;
    }

    public JSONArray getDemandedRepairs() {
        return demandedRepairs;
    }

    public JSONArray getWapLines() {
        return wapLines;
    }

    /**
     * Returns - for a null or blank dealer address; otherwise returns the address passed through
     * AppUtils2.toMonthDayTime. It calls getRepairOrder without a null check.
     */
    public String getFormattedDealerAddress() {
        if (getRepairOrder().getDealerAddress() == null || getRepairOrder().getDealerAddress().trim().isEmpty()) {
            return "-";
        } else {
            return AppUtils2.toMonthDayTime(getRepairOrder().getDealerAddress());
        }
    }

    /**
     * Builds a new roJson from the loaded order, the session, the section arrays and the caller's
     * values, stores it in the field and returns it. As side effects it sets deliveryDateTime and
     * closedDateTime, which the two post methods read later. A JSONException is rethrown as
     * RuntimeException, and a null order throws before any key is written.
     */
    public JSONObject buildEvleDexPayload(
            String roType,
            double totalLabourHrs,
            float revsdPartsAmt,
            int revsedSpareCount,
            int revsdLabourCount,
            float revsdLabourAmt,
            String sameDayDelyRsn,
            String delayReasonCode,
            String sameDayDelyRsnRemarks,
            String pendencyRsn,
            String estVarianceRsn,
            String costRevApprvlRemarks,
            String custApprvlStatus,
            String custAprvlDelay,
            String costRevAprvlRsnRmrks,
            String estVarianceRemarks,
            String delayReasonRemarks,
            String pendencyRsnRemarks) {
        // No locale is given, so the device default decides the am/pm text. Unlike
        // reformatDateTime's output, there is no space before the marker, as in 04:30:15PM.
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");

        roJson = new JSONObject();
        RepairOrder ro = getRepairOrder();
        try {
            // The revised promised delivery time is used whenever it is non-empty; otherwise the
            // original promise is used. A null revised value throws NullPointerException, which
            // the JSONException catch below does not handle.
            deliveryDateTime = ro.getRevisedPromDelDtTime().isEmpty() ? ro.getPromisedDeliveryDateTime() : ro.getRevisedPromDelDtTime();
            ErrorLogger.logDebug("dateTimeDelivery before%s", deliveryDateTime);
            deliveryDateTime = reformatDateTime(deliveryDateTime);
            ErrorLogger.logDebug("dateTimeDelivery after%s", deliveryDateTime);
            // closedDateTime is the moment of this call, so every rebuild records a new close
            // time.
            closedDateTime = sdfDate.format(Calendar.getInstance().getTime());

            roJson.put("parntGrop", ro.getParentGroup());
            roJson.put("loctnCode", ro.getLocationCode());
            roJson.put("vin", ro.getVin());
            roJson.put("repairOrderNo", ro.getRepairOrderNo());
            roJson.put("engineNo", getUserSession().getEngineNumber());
            roJson.put("ClsddateAndTime", closedDateTime);
            roJson.put("source", ro.getSource());
            roJson.put("comExpOrPerQwik", ro.getComExpOrPerQwik());
            roJson.put("spotCare", ro.getSpotCare());
            roJson.put("kmReading", ro.getKmReading());
            roJson.put("serviceType", ro.getServiceType());
            roJson.put("breakDown", ro.getBreakDown());
            roJson.put("revPromDelDtTime", deliveryDateTime);
            roJson.put("jobCategory", ro.getJobCategory());
            roJson.put("srvBay", ro.getServiceBay());
            roJson.put("techGroup", ro.getTechGroup());
            // Labour hours are sent as text with two decimals, so 3.456 becomes 3.46.
            // String.format uses the default locale, so some locales write a comma instead of a
            // dot.
            roJson.put("totalLabourHrs", String.format("%.2f", totalLabourHrs));
            roJson.put("supervisor", ro.getSupervisor());
            roJson.put("electrician", ro.getElectrician());
            roJson.put("serviceAdvisor", getUserSession().getServiceAdvisorName());
            roJson.put("technician", ro.getTechnician());
            roJson.put("lastFollowUpDate", ro.getLastFollowUpDate());
            roJson.put("techSpecialist", ro.getTechSpecialist());
            roJson.put("lastFollowUpBy", ro.getLastFollowUpBy());
            roJson.put("lastFollowUpStatus", ro.getLastFollowUpStatus());
            roJson.put("initlEstmtdAmtWoutTaxParts", ro.getInitlEstmtdPartsAmt());
            roJson.put("initlEstmtdAmtWoutTaxLabr", ro.getInitlEstmtdLabourAmt());
            roJson.put("initlEstmtdAmtWoutTaxTotal", ro.getInitlEstmtdTotalAmt());
            roJson.put("revsdEstmtdAmtWoutTaxParts", String.valueOf(revsdPartsAmt));
            roJson.put("revsdEstmtdAmtWoutTaxLabr", String.valueOf(revsdLabourAmt));
            // The revised total is the float sum of the two revised amounts, so 1200.5 and 300.25
            // give 1500.75.
            roJson.put("revsdEstmtdAmtWoutTaxTotal", String.valueOf(revsdPartsAmt + revsdLabourAmt));
            roJson.put("xuvExtdWarntyCertRecvd", ro.getXuvExtdWarntyCertRecvd());
            roJson.put("requestType", roType);
            roJson.put("custName",ro.getCustomerName());
            // custCode comes from the first customerArray element. A missing customerCode key
            // throws JSONException, which becomes a RuntimeException below.
            if (getCustomerArray() != null && getCustomerArray().length()>0) {
                roJson.put("custCode", getCustomerArray().getJSONObject(0).getString("customerCode"));
            }else {
                roJson.put("custCode", "");
            }
            roJson.put("remarks", ro.getRemarks());
            roJson.put("vehclStats", ro.getVehicleStatus());
            roJson.put("saleType", ro.getSaleType());
            roJson.put("reffralCoupn", ro.getReferralCoupon());
            roJson.put("sameDayDelyRsn", sameDayDelyRsn);
            roJson.put("sameDayDelyRemarks", sameDayDelyRsnRemarks);
            roJson.put("delayReasonCode", delayReasonCode);
            roJson.put("delayReasonRemarks", delayReasonRemarks); //Delay delivery
            roJson.put("pendencyRsn", pendencyRsn);
            roJson.put("pendencyRsnRemarks", pendencyRsnRemarks); //Pendency for delivery
            roJson.put("estVarianceRsn", estVarianceRsn);
            roJson.put("estVarianceRsnRemarks", estVarianceRemarks); //Est. Varience Reason
            // costRevApprvlRsnCode receives the costRevApprvlRemarks argument and
            // costRevAprvlRsnRmrks the costRevAprvlRsnRmrks argument, so callers must pass these
            // similarly named parameters in that order.
            roJson.put("costRevApprvlRsnCode", costRevApprvlRemarks);
            roJson.put("costRevAprvlRsnRmrks", costRevAprvlRsnRmrks);
            roJson.put("custApprvlStatus", custApprvlStatus);
            roJson.put("custAprvlDelay", custAprvlDelay);

            roJson.put("paymtMode", ro.getPaymentMode());
            roJson.put("custTaxType", ro.getCustomerTaxType());
            roJson.put("userId", getUserSession().getUserId());
            roJson.put("gramveerName", ro.getGramveerName());
            roJson.put("gramveerId", ro.getGramveerId());
            roJson.put("mitraId", ro.getMitraId());
            roJson.put("mitraName", ro.getMitraName());
            // The section arrays are nested by reference, so this payload reflects later edits to
            // them until refreshJsonArrays replaces the fields.
            roJson.put("demandedRepairDtls", getDemandedRepairs());
            roJson.put("labourDetails", getLabourLines());
            roJson.put("partDetails", getPartLines());

            // complaintsDetails and the other keys given new JSONArray() in this method are always
            // sent empty.
            roJson.put("complaintsDetails", new JSONArray());
            roJson.put("serviceActionDetails", getServiceActions());
            roJson.put("pickupDropDtls", getPickupDropLines());
            roJson.put("roadTestDetails", getRoadTests());
            // Discount rows are sent only when at least one revised spare or labour count is
            // non-zero. When both counts are 0, the key holds an empty array.
            if (revsedSpareCount != 0 || revsdLabourCount != 0) {
                roJson.put("discounts", getDiscountLines());
            } else {
                roJson.put("discounts", new JSONArray());
            }
            roJson.put("complementsDetails", new JSONArray());
            roJson.put("InventoryDetails", new JSONArray());
            roJson.put("insurance", new JSONArray());
            roJson.put("tekAlerts", getInstructionLines());
            roJson.put("WAP", getWapLines());
            roJson.put("obdCodesDetails", getObdLines());
            roJson.put("aggregateDtls", new JSONArray());
            roJson.put("referralBenefitDtls", new JSONArray());
            roJson.put("purpleOrTopGear", new JSONArray());
            roJson.put("digitalCouponDtls", new JSONArray());
            roJson.put("digCpnOtp", "");
            roJson.put("insrncCode", ro.getInsuranceCode());
            roJson.put("insrncName", ro.getInsuranceName());
            roJson.put("insrncType", ro.getInsuranceType());
            roJson.put("insrncDedctAmnt", ro.getInsuranceDeductAmt());
            roJson.put("digcopnRedmAmnt", "");
            roJson.put("digcopnType", "");

            // PAN applicability is Y for Y or Yes in any case, and N otherwise. A null value
            // throws NullPointerException out of this method.
            if (ro.getPanApplicable().equalsIgnoreCase("Y") || ro.getPanApplicable().equalsIgnoreCase("Yes")) {
                roJson.put("panCardAplcblty", "Y");
            } else {
                roJson.put("panCardAplcblty", "N");
            }
            // The PAN alert flag is Y only for a non-null, non-empty PAN/TAN other than exactly N.
            // The comparison is case-sensitive, so a lowercase n still gives Y.
            if (getCustomerDetails().getPanOrTan() != null && !getCustomerDetails().getPanOrTan().isEmpty() && !getCustomerDetails().getPanOrTan().equalsIgnoreCase("") && !getCustomerDetails().getPanOrTan().equals("N")) {
                roJson.put("panCardAlrtFlg", "Y");
            } else {
                roJson.put("panCardAlrtFlg", "N");
            }
            roJson.put("insPartySaleType", ro.getInsurancePartySaleType());
            roJson.put("srvBnftRedmdAmnt", "");
            roJson.put("srvBnftRedmdFlg", "");
            roJson.put("PNA", new JSONArray());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return roJson;
    }

    /**
     * Builds the pending-job request from the session, the loaded order, customerDetails and the
     * pendingJobs array filled by refreshJsonArrays. Chassisno carries roId, and MobileNo is
     * always empty. A JSONException makes the method return null instead of a request.
     */
    public JSONObject buildPendingJobRequest() {
        JSONObject jsonObjectPJ = new JSONObject();
        try {
            jsonObjectPJ.put("Chassisno", getRoId());
            jsonObjectPJ.put("MobileNo", "");
            jsonObjectPJ.put("UserId", getRepository().getLoggedInUserId());
            jsonObjectPJ.put("LocationCode", getRepairOrder().getLocationCode());
            jsonObjectPJ.put("ParentCode", getRepairOrder().getParentGroup());
            jsonObjectPJ.put("RegNo", getRepairOrder().getRegistrationNo());
            jsonObjectPJ.put("TabId", getRepairOrder().getTabId());
            jsonObjectPJ.put("RONo", getRepairOrder().getRepairOrderNo());
            jsonObjectPJ.put("DealerGSTNo", getUserSession().getDealerGstNo());
            jsonObjectPJ.put("DealerName", getUserSession().getDealerName());
            jsonObjectPJ.put("DealerAddress", getUserSession().getDealerAddress());
            jsonObjectPJ.put("Remark", getRepairOrder().getRemarks());
            jsonObjectPJ.put("CustGSTIN", getCustomerDetails().getCUSTGSTNO());
            jsonObjectPJ.put("electric", RepairOrderSession.getInstance().isElectricVehicle());
            // CustAddress joins the three lines of the first address with commas, so lines A, B
            // and C give A, B, C. A null line prints as the text null. The element is cast to
            // CustomerAddress, so any other element type throws ClassCastException.
            if (getCustomerDetails().getCustmrAddressDetails() != null && !getCustomerDetails().getCustmrAddressDetails().isEmpty()) {
                jsonObjectPJ.put("CustAddress", ((CustomerAddress) getCustomerDetails().getCustmrAddressDetails().get(0)).getCustAdrs1() + ", " + ((CustomerAddress) getCustomerDetails().getCustmrAddressDetails().get(0)).getCustAdrs2() + ", " + ((CustomerAddress) getCustomerDetails().getCustmrAddressDetails().get(0)).getCustAdrs3());
            } else {
                jsonObjectPJ.put("CustAddress", "");
            }
            // PendingJob holds the live pendingJobs array, which has rows only for verbatims
            // outside VA and WA.
            jsonObjectPJ.put("PendingJob", getPendingJobs());
            ErrorLogger.logDebug("PPPPPRe Input- %s", jsonObjectPJ);
            return jsonObjectPJ;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns - for a null or blank registration number; otherwise returns it passed through
     * AppUtils2.toMonthDayTime.
     */
    public String getFormattedRegNo() {
        if (getRepairOrder().getRegNumber() == null || getRepairOrder().getRegNumber().trim().isEmpty()) {
            return "-";
        } else {
            return AppUtils2.toMonthDayTime(getRepairOrder().getRegNumber());
        }
    }

    public RepairOrder getRepairOrder() {
        return repairOrder;
    }

    /**
     * These two query the database on every call and do not return the rows cached in labourLines
     * or partLines.
     */
    public ArrayList<CloseVerbatimAddLabour> getLabourInvoices() {
        return repository3.getLabours(roId);
    }

    public ArrayList<ServiceInvoice> getPartIssues() {
        return repository3.getParts(roId);
    }

    /**
     * Must run before any method that touches repository3, roId or the arrays. It reads roId from
     * the session and vehicle details from the database, and gives every JSON array field a new
     * empty array. Calling it again discards rows built so far, though a roJson built earlier
     * keeps its own references.
     */
    public void initialise(RepairOrderViewModel viewModel, RoCloseDatabase repository3) {
        this.viewModel = viewModel;
        this.repository3 = repository3;
        roId = getUserSession().getRoId();
        customerDetails = repository3.getVehicleDetails();
        demandedRepairs = new JSONArray();
        pendingJobs = new JSONArray();
        labourLines = new JSONArray();
        partLines = new JSONArray();
        complaintLines = new JSONArray();
        serviceActions = new JSONArray();
        pickupDropLines = new JSONArray();
        roadTests = new JSONArray();
        discountLines = new JSONArray();
        complimentLines = new JSONArray();
        inventoryLines = new JSONArray();
        driverDetails = new JSONArray();
        instructionLines = new JSONArray();
        wapLines = new JSONArray();
        obdLines = new JSONArray();
        batteryLines = new JSONArray();
        couponLines = new JSONArray();
        purpleCoupons = new JSONArray();
        laborCoupons = new JSONArray();
        oemPartDetails = new JSONArray();
        customerArray = new JSONArray();
    }

    /**
     * Keeps only the first matching row, or null when the query returns none. buildEvleDexPayload
     * and both post methods then call methods on the order outside their catch blocks.
     */
    public void loadRepairOrder() {
        ArrayList<RepairOrder> repairOrders = repository3.getRoDetails(roId);
        repairOrder = repairOrders.isEmpty() ? null : repairOrders.get(0);
    }


    /**
     * Logs ApiConfig.roCloseEvent with the two values under the item_id and item_name parameter
     * keys, through the Firebase Analytics instance held by ServiceGenieApplication.
     */
    public void logAnalyticsEvent(String contentId, String contentName) {
        Bundle params = new Bundle();
        params.putString("item_id", contentId);
        params.putString("item_name", contentName);
        ServiceGenieApplication.getInstance().getFirebaseAnalytics().logEvent(ApiConfig.roCloseEvent, params);
    }

    /**
     * Needs buildEvleDexPayload first for deliveryDateTime, and refreshJsonArrays for the customer
     * mobile and name, which are "" when customerArray is empty.
     */
    public LiveData<Resource<WYHResponse>> postOpenRoDetails() {
        ErrorLogger.logDebug("postInsetOpenRoDetailsWYH");
        String customerMobileNumber = "";
        String customerName = "";
        // Customer mobile and name come from the first customerArray element. A missing key throws
        // JSONException, which is rethrown as RuntimeException.
        if(getCustomerArray()!=null && getCustomerArray().length()>0) {
            try {
                customerMobileNumber = getCustomerArray().getJSONObject(0).getString("userMobile");
                customerName = getCustomerArray().getJSONObject(0).getString("customerName");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        String deliveryDate = "";
        String deliveryTime = "";
        // The date and time are split out of deliveryDateTime by the AppUtils helpers only when it
        // is non-empty; otherwise both are sent as empty strings.
        if (!deliveryDateTime.isEmpty()){
            deliveryDate = AppUtils.toShortDate(deliveryDateTime);
            deliveryTime = AppUtils.formatTimeUpper(deliveryDateTime);
        }
        ErrorLogger.logDebug("deliveryDate"+deliveryDate+"deliveryTime"+deliveryTime);

        // The total estimate is the stored part estimate plus the labour estimate, to two
        // decimals, so 1500 and 499.5 give 1999.50. Both values must parse as numbers, because an
        // empty or null value throws here.
        String formattedAmount = String.format("%.2f", Double.parseDouble(getRepairOrder().getEstimatedPartsAmt()) + Double.parseDouble(getRepairOrder().getEstimatedLabourAmt()));

        // The arguments are positional, so their order must match the ServiceOrderRequest
        // constructor. The employee code is looked up from the order's service-advisor name, and
        // the session's dealer phone is passed in two positions.
        ServiceOrderRequest serviceOrderInsetDetails = new ServiceOrderRequest(
                customerMobileNumber, roId, ServiceActionsStore.getInstance().getDealerCode(), getUserSession().getDealerCode(),
                customerDetails.getRegNo(),getRepository().findEmployeeCode(getRepairOrder().getServiceAdvisorName()), getRepairOrder().getKmReading(),
                formattedAmount, getRepairOrder().getEstimatedPartsAmt(),
                getRepairOrder().getEstimatedLabourAmt(), customerName,
                deliveryDate, deliveryTime, getUserSession().getDealerPhone(), getUserSession().getDealerEmail(), getUserSession().getDealerName(),
                String.valueOf(getRepairOrder().getTabId()), "N", AppConstants.tabName,
                getRepairOrder().getSource(), getUserSession().getDealerCity(), getUserSession().getDealerPhone(),
                getRepairOrder().getComExpOrPerQwik(), getUserSession().getDealerContact());

        // Returns the LiveData from submitServiceOrder directly, so the caller observes the
        // outcome of the submission.
        return getRepository().submitServiceOrder(serviceOrderInsetDetails);
    }

    /**
     * Sends closedDateTime as set by buildEvleDexPayload, or "" if no payload has been built yet.
     */
    public LiveData<Resource<WYHResponse>> postPreInvoiceDetails() {
        String customerMobileNumber = "";
        String cModelName = "";
        // cModelName receives the customer name, read the same way as customerName in
        // postOpenRoDetails.
        if(getCustomerArray()!=null && getCustomerArray().length()>0) {
            try {
                customerMobileNumber = getCustomerArray().getJSONObject(0).getString("userMobile");
                cModelName = getCustomerArray().getJSONObject(0).getString("customerName");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        // Stays "0" when the part estimate is null or empty; else parts + labour.
        String totalAmt ="0";
        String estimatedLabAmt = getRepairOrder().getEstimatedPartsAmt();
        if (estimatedLabAmt != null && !estimatedLabAmt.isEmpty()) {
            // Float sum of the two estimates without fixed decimals, so 1500 and 499.5 give
            // 1999.5. The labour estimate is parsed without a check, so it must be numeric
            // whenever the part estimate is present.
            totalAmt =String.valueOf(Float.parseFloat(estimatedLabAmt)+Float.parseFloat(getRepairOrder().getEstimatedLabourAmt())) ;
        }
        // Records the raw estimate in the crash report keys, with the text "null" when it is
        // absent, so reports show the part estimate of the total.
        FirebaseCrashlytics.getInstance().setCustomKey("postInsetPreInvoiceDetailsWYH Total", estimatedLabAmt == null ? "null" : estimatedLabAmt);
        // Combines the dealer code from ServiceActionsStore, the branch code and name from the
        // repository, closedDateTime, and the service code from RepairOrderSession's current
        // model.
        RepairOrderRequest details = new RepairOrderRequest(
                customerMobileNumber, roId, ServiceActionsStore.getInstance().getDealerCode(), getRepository().getBranchCode(),
                getRepository().getBranchName(), cModelName, closedDateTime, totalAmt, RepairOrderSession.getInstance().getRepairOrderModel().getServiceCode(), AppConstants.tabName);

        // The request goes through fetchVehicleDetails on the ServiceActionsStore singleton, and
        // that call's LiveData is returned as is.
        return getServiceActionRepo().fetchVehicleDetails(details);
    }
}
