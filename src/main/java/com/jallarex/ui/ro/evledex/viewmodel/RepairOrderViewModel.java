/*
 * Keeps the working state for closing a repair order and moves it between server JSON, a local
 * RoCloseDatabase and two process-wide singletons, RepairOrderSession and ServiceActionsStore.
 * parseRepairOrder turns the order details into a RepairOrder and writes the order, its verbatims,
 * labour, issued parts, menus, pick-up/drop record and OBD codes into the database under the
 * chassis number. parseServiceActions loads the vehicle's service actions into the store, and
 * validateServiceActions and hasMatchingItem compare those actions with the stored labour and part
 * rows. init must run first, because it creates the context and database that most methods use,
 * and refreshRoState sets the registration number by which getLabourItems and getPartItems select
 * rows. The counter and loading state are exposed as LiveData, and onCleared closes the database.
 */
package com.jallarex.ui.ro.evledex.viewmodel;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.forms.ServiceDetailsRecord;
import app.labour.CloseVerbatimAddLabour;
import app.vehicle.model.CustomerRecord;
import app.vehicle.model.NotificationMessage;
import app.vehicle.model.ServiceInvoice;
import app.vehicle.model.ServiceRecord;
import app.vehicle.model.VehicleServiceDetails;
import app.booking.ProbingSheetData;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.LiveDataUtils;
import app.util.NetworkChecker;
import app.util.SingleEventLiveData;
import app.workshop.LabourCalculator;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallarex.R;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.request.ActionRequest;
import com.jallarex.data.remote.response.LabourGroupResponse;
import com.jallarex.data.remote.response.rodetails.LabourDetailsResponse;
import com.jallarex.data.remote.response.rodetails.PartsDetailsResponse;
import com.jallarex.data.remote.response.rodetails.RoadTestDetailsResponse;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.data.remote.response.rodetails.VerbatimDetailsResponse;
import com.jallarex.models.LabourGroupModel;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.models.VehicleServiceActionsModel;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;
import com.jallarex.models.rodetails.PickUpDropModel;

import logging.ErrorLogger;

import session.RepairOrderSession;
import session.ServiceActionsStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairOrderViewModel extends SessionViewModel {
/**
 * Recreated with the application context on every init call.
 */
private NetworkChecker recallStore;

/**
 * Order lock state, copied from RepairOrderSession when the view model is built; setFlagFromText
 * updates this field and the session together.
 */
private boolean flag;
/**
 * The ServiceActionsStore singleton, so vehicle actions, service actions and the registration
 * number written through it are shared with every other user of the store.
 */
private ServiceActionsStore serviceActionsHolder;
/**
 * Replaced as a whole by parseLabourGroups; buildLabourGroupNames reads it to rebuild the name
 * list.
 */
private ArrayList<LabourGroupModel> labourGroups;
/**
 * After buildLabourGroupNames, index 0 holds the header "Labour Group", so the group at position i
 * of labourGroups appears at position i + 1 here.
 */
private ArrayList<String> labourGroupNames;
/**
 * Set by refreshRoState from the user session; getAttachedRecalls and the verbatim update in
 * parseServiceActions use it as their key.
 */
public String roId;
/**
 * Starts at 0 so that the unboxing in incrementCounter and decrementCounter has a value to read.
 */
private MutableLiveData<Integer> counter = new MutableLiveData<>(0);
private MutableLiveData<JSONObject> roJson = new MutableLiveData<>();
private LiveData<JSONObject> roJsonLive = LiveDataUtils.distinct(roJson);
private  final SingleEventLiveData<Void> resultEvent = new SingleEventLiveData<>();
private MutableLiveData<RepairOrder> repairOrderLive = new MutableLiveData<>(null);
private MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(false);

/**
 * Read from the repository settings at construction; parseRepairOrder declares its own local
 * dealerCode from RepairOrderSession, which hides this field inside that method.
 */
private String dealerCode,dealerName;
private ServiceDetailsRecord repairOrderData;
private String firstSelection;
private String secondSelection;
/**
 * Holds the last pick-up/drop record that parseRepairOrder wrote; it is left unchanged when a
 * response has no pick-up/drop entries.
 */
private ServiceRecord pickUpDrop;
/**
 * Refreshed from the database on each getCurrentSnapshot call.
 */
private CustomerVehicle snapshot;
/**
 * Replaced at the start of each parseRepairOrder call, so after a JSONException getVehicleInfo
 * returns the partly filled object even though the parse returned null.
 */
private RepairOrder repairOrder;
/**
 * Application context set by init; showToast and the error toast in parseRepairOrder depend on it.
 */
private Context context;
/**
 * Opened once in init and closed in onCleared; every database-backed method needs init to have run
 * first.
 */
private RoCloseDatabase database;

/**
 * Reads only the session and repository singletons, because the database and context do not exist
 * until init is called.
 */
public RepairOrderViewModel() {
    ErrorLogger.log("init");
    flag = RepairOrderSession.getInstance().isOrderLocked();
    dealerCode = getRepository().getSettings().getDealerCode();
    dealerName = getRepository().getSettings().getDealerName();
    labourGroups = new ArrayList<>();
    labourGroupNames = new ArrayList<>();
    serviceActionsHolder = ServiceActionsStore.getInstance();
}

/**
 * LiveData.setValue has to be called on the main thread; incrementCounter and decrementCounter go
 * through this method.
 */
public void setCounter(int value) {
    counter.setValue(value);
}

public boolean getFlag() {
    return flag;
}

/**
 * Maps the "Data" object with Gson and replaces labourGroups. It clears the name list but does not
 * refill it, so buildLabourGroupNames has to follow before the names are read. A missing "Data"
 * key is rethrown as a RuntimeException to the caller rather than logged.
 */
public void parseLabourGroups(JSONObject json) {
    Gson gson = new Gson();
    try {
        if (!labourGroupNames.isEmpty()) {
            labourGroupNames.clear();
        }
        JSONObject data = json.getJSONObject("Data");
        LabourGroupResponse response = gson.fromJson(data.toString(), LabourGroupResponse.class);
        ArrayList<LabourGroupModel> groups = response.getLabourGroups();
        ErrorLogger.log("labourGroupList: " + groups);
        labourGroups = groups;
    } catch (JSONException e) {
        throw new RuntimeException(e);
    }
}

/**
 * The loop starts at -1 so that the header entry is added first; with three groups the list
 * becomes the header followed by the three names in order. An exception is logged and leaves the
 * list filled only up to the failing entry.
 */
public void buildLabourGroupNames() {
    if (!labourGroupNames.isEmpty()) {
        labourGroupNames.clear();
    }
    try {
        for (int i = -1; i < labourGroups.size(); i++) {
            if (i == -1) {
                labourGroupNames.add("Labour Group");
            } else {
                labourGroupNames.add(labourGroups.get(i).getLabourGroupName());
            }
        }
    } catch (Exception e) {
        ErrorLogger.logError(e);
    }
}

public void storeFlagPreference(boolean value) {
    RepairOrderSession.getInstance().setValidatedFlag(value);
}

/**
 * Forwards the request to the shared store, which performs the fetch.
 */
public void addServiceAction(ActionRequest actionRequest) {
    getServiceActionsHolder().fetchServiceActions(actionRequest);
}

/**
 * Besides storing the record, tags crash reports with its job card number under the key "roID"; a
 * null input fails at that call.
 */
public void setRepairOrderData(ServiceDetailsRecord input) {
    repairOrderData = input;
    FirebaseCrashlytics.getInstance().setCustomKey("roID", repairOrderData.getJobCardNumber());
}

public void setLoadingState(boolean active) {
    loadingLive.setValue(active);
}

/**
 * Only "Y" in any letter case locks the order: "y" gives true, while "N", "" or null give false,
 * because the comparison is called on the constant.
 */
public void setFlagFromText(String raw) {
    flag = "Y".equalsIgnoreCase(raw);
    RepairOrderSession.getInstance().setOrderLocked(flag);
}

public void setFirstSelection(String selection) {
    this.firstSelection = selection;
}

public void setSecondSelection(String selection) {
    this.secondSelection = selection;
}

/**
 * Sets the repository status to CLOSE and copies the order, customer, bay and designation values
 * from the user session. It then makes roId the store's registration number, which getLabourItems
 * and getPartItems use as their key, so it must run before those reads.
 */
public void refreshRoState() {
    getRepository().setOrderStatus(ApiConfig.RoAction.CLOSE);
    roId = getUserSession().getRoId();
    getRepository().setBranchCode(roId);
    getRepository().setCustomerId(getUserSession().getCustomerId());
    // the bays of the masters (setBays), which the RO parse reads as its {Code, Name} entries
    getRepository().setDealerCode(getUserSession().getServiceBayCode());
    getRepository().setDesignationName(getUserSession().getDesignationName());
    getServiceActionsHolder().setRegistrationNumber(roId);
}

/**
 * Needs the context that init sets.
 */
public void showToast(String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
}

/**
 * Stores the parsed actions in the shared store. For each action it then rescans the attached
 * verbatims and updates the complaint number of every verbatim whose brand text matches the
 * action's recall number according to AppUtils.containsWord. Tech alerts and repair order alerts
 * are saved to the user session as raw JSON text.
 */
public void parseServiceActions(JSONObject json) {
    try {
        if (json.has("serviceAction")) {
            JSONArray actionsArray = json.getJSONArray("serviceAction");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<VehicleServiceActionsModel>>() {
            }.getType();
            List<VehicleServiceActionsModel> parsedActions = gson.fromJson(actionsArray.toString(), listType);
            // Stored before the recall matching, so a later JSONException still leaves the new
            // actions in place.
            getServiceActionsHolder().setVehicleActions(parsedActions);
            for (VehicleServiceActionsModel action : parsedActions) {
                // getAttachedRecalls queries the database again for each action; every verbatim is
                // checked against every action.
                for (VehicleServiceDetails item : getAttachedRecalls()) {
                    if (AppUtils.containsWord(item.getBrand(), action.getRecallNo())) {
                        database.updateVerbatimComplainNo(item.getBrand(), roId, action.getRecallNo());
                    }
                }
            }
        }
        // When the key is absent the stored alerts are cleared to an empty string, so alerts from
        // an earlier order do not carry over.
        if (json.has("techAlerts")) {
            JSONArray alertsArray = json.getJSONArray("techAlerts");
            getUserSession().setTechAlerts(alertsArray.toString());
        } else {
            getUserSession().setTechAlerts("");
        }
        // the vehicle's RO alerts, which the alerts page's others list (none when the RO details give none)
        JSONArray roAlerts = json.optJSONArray("roAlert");
        getUserSession().setRoAlert(roAlerts == null || roAlerts.length() == 0 ? "" : roAlerts.toString());
    } catch (JSONException e) {
        ErrorLogger.logError(e);
    }
}

/**
 * Returns true only when three checks pass in order. First, every NOT_ATTENDED action must be
 * approved. Second, every mandatory stored labour row must belong to an attended action and be
 * billed "W", and the stored labour must cover every attended labour key. Third, the same checks
 * apply to parts, with an added quantity rule. Each failed check returns false before the later
 * checks run.
 */
public boolean validateServiceActions() {
    boolean validParts = false;
    boolean validLabour = false;
    boolean isServiceSelectedActionValid = true;
    boolean isPartSelectedActionValid, isLabourSelectedActionValid;
    Set<String> labourListAPI = new HashSet<>();
    Set<String> labourListAPIValid = new HashSet<>();
    Set<String> partListAPI = new HashSet<>();
    Set<String> partListAPIValid = new HashSet<>();

    // Keyed by part number; if two attended actions list the same part, the later action's details
    // win.
    Map<String, VehicleServiceActionsPartsDetailsModel> partDetailsMap = new HashMap<>();
    for (VehicleServiceActionsModel model : getServiceActionsHolder().getVehicleActions()) {
        // Only attended actions add to the required labour and part sets that the coverage checks
        // compare against.
        if (model.getServiceActionTypeSelected() == ApiConfig.AttendanceStatus.ATTENDED) {
            for (VehicleServiceActionsLabourDetailsModel labourModel : model.getLabourDetails()) {
                labourListAPIValid.add(labourModel.getLabCode() + ":" + labourModel.getLabGroup());
            }
            for (VehicleServiceActionsPartsDetailsModel partModel : model.getPartDetails()) {
                partListAPIValid.add(partModel.getPartNo());
                partDetailsMap.put(partModel.getPartNo(), partModel); // Store part details in map
            }
        }
        if (model.getServiceActionTypeSelected() == ApiConfig.AttendanceStatus.NOT_ATTENDED ){
                // The break stops at the first unapproved not-attended action, and the method then
                // returns false.
                if (!isActionApproved(model)){
                    isServiceSelectedActionValid = false;
                    break;
                }

        }
    }

    if (!isServiceSelectedActionValid) return false;
    // Keys have the form "code:group", for example code "L100" with group "ENG" gives "L100:ENG";
    // they must be built the same way as the attended keys for the comparisons to match.
    for (CloseVerbatimAddLabour item : getLabourItems()) {
        labourListAPI.add(item.getLabourCode() + ":" + item.getLabourGroup());
    }

    boolean validLabourFlow = true;
    for (CloseVerbatimAddLabour labour : getLabourItems()) {
        String key = labour.getLabourCode() + ":" + labour.getLabourGroup();
        // The mandatory flag is looked up across all actions, attended or not, and defaults to "N"
        // when the labour does not appear in any action.
        String mandatoryFlag = getMandatoryFlagForLabour(labour.getLabourCode(), labour.getLabourGroup());

        if (AppUtils.isYes(mandatoryFlag)) {
            // A mandatory labour row fails if its key is missing from the attended set or its
            // billable type is anything other than "W" in any letter case.
            if (!labourListAPIValid.contains(key) || !labour.getLabourBillableType().equalsIgnoreCase("W")) {
                validLabourFlow = false;
                break; // Mandatory labour not attended or not billed as "W"
            }
        }
    }

    // Every attended labour key must be among the stored rows; extra stored rows are allowed. For
    // example, attended {A:G1, B:G2} against stored {A:G1} gives false.
    validLabour = labourListAPI.containsAll(labourListAPIValid);
    isLabourSelectedActionValid = validLabourFlow && validLabour;

    if (!isLabourSelectedActionValid) return false;


    boolean validPartsFlow = true;
    // The part number comes from customerEmail and the billable type from serviceAdvisor, which
    // are the fields parseRepairOrder fills with partNo and billableType.
    for (ServiceInvoice part : getPartItems()) {
        String partNo = part.getCustomerEmail();
        partListAPI.add(partNo);

        String mandatoryFlag = getMandatoryFlagForPart(partNo);
        // Non-mandatory parts skip the detail checks but are still added to partListAPI for the
        // coverage check below.
        if (!AppUtils.isYes(mandatoryFlag)) {
            continue;
        }

        if (partListAPIValid.contains(partNo)) {
            VehicleServiceActionsPartsDetailsModel partDetail = partDetailsMap.get(partNo);

            if (partDetail != null) {
                // The quantities must be numeric strings; an empty or non-numeric value throws
                // NumberFormatException, which this method does not catch.
                float issuedQty = Float.parseFloat(partDetail.getIssuedQty());
                float reqQty = Float.parseFloat(partDetail.getReqQty());

                // With alwLesQty "Y" a shortage is accepted: issued 2 against required 3 passes.
                // Otherwise the quantities must be equal, so 2 against 3 fails. Issuing more than
                // required fails in both cases.
                boolean shortageFlagValidation = partDetail.getAlwLesQty().equalsIgnoreCase("Y")
                        ? issuedQty <= reqQty
                        : issuedQty == reqQty;

                // If shortageFlagValidation passes, check if billable type is "W"
                if (shortageFlagValidation && part.getServiceAdvisor().equalsIgnoreCase("W")) {
                    continue; // Valid part
                }
            }
        }

        // Reached when a mandatory part is not in an attended action, has no details, fails the
        // quantity rule, or is not billed "W".
        validPartsFlow = false;
        break; // Invalid part found
    }

    // An early break leaves partListAPI incomplete, but validPartsFlow is already false, so the
    // result does not change.
    validParts = partListAPI.containsAll(partListAPIValid);
    isPartSelectedActionValid = validPartsFlow && validParts;
    // isLabourSelectedActionValid is true at this point, because a false value returned earlier;
    // the result therefore follows the part checks.
    boolean isValid = isPartSelectedActionValid && isLabourSelectedActionValid ;

        ErrorLogger.log("checkServiceActionLabourPartsValidationvalidParts:" + isValid
        + "validLabour:" + isLabourSelectedActionValid
        + "isServiceSelectedActionValid" + isServiceSelectedActionValid);
        return isValid;
}

public void resetDatabase() {
    database.resetDatabase();
}

public ArrayList<String> getLabourGroupNames() {
    return labourGroupNames;
}

/**
 * Selects rows by the store's registration number and the flag string "false", which is the value
 * parseRepairOrder sets as labourFlagOut on each labour row it inserts.
 */
public ArrayList<CloseVerbatimAddLabour> getLabourItems() {
    return database.getLabourByChassisAndFlag(getServiceActionsHolder().getRegistrationNumber(), "false");
}

/**
 * Uses the flag string "false", which is the value parseRepairOrder sets as dropLocation2 on each
 * part row it inserts.
 */
public ArrayList<ServiceInvoice> getPartItems() {
    return database.getPartsByFlag(getServiceActionsHolder().getRegistrationNumber(), "false");
}

/**
 * Keyed by the roId field from refreshRoState, and null before that method runs; parseRepairOrder
 * inserts verbatims under the chassis number from the response.
 */
public ArrayList<VehicleServiceDetails> getAttachedRecalls() {
    return database.getVerbatims(roId);
}

public String getRoId() {
    return roId;
}

public RoCloseDatabase getDatabase() {
    return database;
}

public ServiceActionsStore getServiceActionsHolder() {
    return serviceActionsHolder;
}

@Override
protected void onCleared() {
    super.onCleared();
    ErrorLogger.log("onCleared");
    // The null check covers a view model whose init was never called.
    if (database != null) database.close();
}

public LiveData<Integer> getCounterLiveData() {
    return counter;
}

public CustomerVehicle getCurrentSnapshot() {
    // Reads the vehicle details from the database again on every call and keeps the latest copy in
    // snapshot.
    snapshot = database.getVehicleDetails();
    return snapshot;
}

/** The RO's vehicle, its registration and chassis, as the RO details gave them (parseRepairOrder). */
public RepairOrder getVehicleInfo() {
    return repairOrder;
}

public boolean isFeatureEnabled() {
return RepairOrderSession.getInstance().isFeatureEnabled();
}

/**
 * Scans every action's labour in order and returns the flag of the first entry whose code and
 * group both match, ignoring case. When nothing matches it returns "N", which the validation
 * treats as not mandatory.
 */
public String getMandatoryFlagForLabour(String labourCode, String labourGroup) {
    for (VehicleServiceActionsModel model : getServiceActionsHolder().getVehicleActions()) {
        for (VehicleServiceActionsLabourDetailsModel labour : model.getLabourDetails()) {
            if (labour.getLabCode().equalsIgnoreCase(labourCode) &&
                    labour.getLabGroup().equalsIgnoreCase(labourGroup)) {
                return labour.getMandtryFlg();
            }
        }
    }
    return "N";
}

/**
 * Same first-match search as for labour, keyed on part number only, and also returns "N" when no
 * action lists the part.
 */
public String getMandatoryFlagForPart(String partNo) {
    for (VehicleServiceActionsModel model : getServiceActionsHolder().getVehicleActions()) {
        for (VehicleServiceActionsPartsDetailsModel part : model.getPartDetails()) {
            if (part.getPartNo().equalsIgnoreCase(partNo)) {
                return part.getMandtryFlg();
            }
        }
    }
    return "N";
}

public SingleEventLiveData<Void> getResultEvent() {
    return resultEvent;
}

public ServiceDetailsRecord getRepairOrderData() {
    return repairOrderData;
}

public void onRepairOrderLoaded(RepairOrder roId) {
}

/**
 * Every field is read with getString, so any missing key throws JSONException and aborts the rest
 * of the parse. The error is logged, a toast is shown, and null is returned, while rows already
 * written stay in the database. The steps run in a fixed order: repair order fields, replacing the
 * order row, service actions, verbatims, labour, issued parts, menus, the pick-up/drop row and OBD
 * codes. Only the order row and the pick-up/drop row are deleted before insert; the other rows are
 * inserted without a prior delete in this method. A NumberFormatException is not caught here.
 */
public RepairOrder parseRepairOrder(JSONObject object) {
    repairOrder = new RepairOrder();
    try {
        // This local roId is the chassis number and hides the field of the same name; every row
        // written below is keyed by it.
        String roId = object.getString("chassisNo");

        repairOrder.setRepairOrderNo(object.getString("repairOrderNo"));
        repairOrder.setBaseCostExcludingGst(object.getString("BaseCostExcludingGST"));
        repairOrder.setGstAppliedOnBaseCost(object.getString("GSTAppliedOnBaseCost"));
        repairOrder.setVehicleDeliveryDate(object.getString("VehicleDeliveryDate"));
        repairOrder.setVehicleDeliveryTime(object.getString("VehicleDeliveryTime"));
        String formattedDate = AppUtils2.extractDatePart(object.getString("dateAndTime"));
        repairOrder.setFormattedDateAndTime(formattedDate);
        repairOrder.setApprovalSource(object.getString("approvalSource"));
        repairOrder.setApprovalStatus(object.getString("approvalStatus"));
        String bayCode = object.getString("bayCode");
        repairOrder.setBayCode(bayCode);
        // The session's dealer code holds a JSON array of {Code, Name} entries; the first entry
        // whose Code matches bayCode, ignoring case, gives the bay name. No match, or an empty or
        // null string, leaves the bay name unset.
        RepairOrderSession settings = RepairOrderSession.getInstance();
        String dealerCode = settings.getDealerCode();
        if (dealerCode != null && !dealerCode.equalsIgnoreCase("")) {
            // A string that is not a JSON array throws here and aborts the whole parse.
            JSONArray dealerArray = new JSONArray(dealerCode);
            for (int i = 0; i < dealerArray.length(); i++) {
                JSONObject dealerObj = dealerArray.getJSONObject(i);
                if (dealerObj.getString("Code").equalsIgnoreCase(bayCode)) {
                    String bayName = dealerObj.getString("Name");
                    repairOrder.setBayName(bayName);
                    break;
                }
            }
        }
        repairOrder.setBodyPaintDesc(object.getString("bodyPaintDesc"));
        repairOrder.setBreakDown(object.getString("breakDown"));
        repairOrder.setBroughtByName(object.getString("broughtByName"));
        repairOrder.setBuyBack(object.getString("buyBack"));
        repairOrder.setCampaignNo(object.getString("campainNo"));
        repairOrder.setChassisNo(object.getString("chassisNo"));
        repairOrder.setClosedDate(object.getString("closedDate"));
        repairOrder.setComExpOrPerQwik(object.getString("comExpOrPerQwik"));
        repairOrder.setCostRevApprvlRsnCode(object.getString("costRevApprvlRsnCode"));
        repairOrder.setCostRevAprvlRsnRmrks(object.getString("costRevAprvlRsnRmrks"));
        repairOrder.setCriticalQualityFlag(object.getString("criticalQualityFlag"));
        repairOrder.setCustAprvdAmnt(object.getString("custAprvdAmnt"));
        repairOrder.setCustAprvlDelayReason(object.getString("custAprvlDelayReason"));
        repairOrder.setCustAprvlStatus(object.getString("custAprvlStatus"));
        repairOrder.setCustName(object.getString("custName"));
        repairOrder.setCustTaxType(object.getString("custTaxType"));
        repairOrder.setCustomerDetails(object.getString("customerDetails"));
        repairOrder.setDateAndTime(object.getString("dateAndTime"));
        repairOrder.setDelayReasonCode(object.getString("delayReasonCode"));
        repairOrder.setDiscAuthBy(object.getString("discAuthBy"));
        repairOrder.setElectricianCode(object.getString("electricianCode"));
        repairOrder.setElectricianName(object.getString("electricianName"));
        repairOrder.setEstVarianceResnRemrksOth(object.getString("estVarianceResnRemrksOth"));
        repairOrder.setEstiVarianceReason(object.getString("estiVarianceReason"));
        repairOrder.setEstmtAmntBfr1hr(object.getString("estmtAmntBfr1hr"));
        repairOrder.setExchangeMake(object.getString("exchangeMake"));
        repairOrder.setExchangeModel(object.getString("exchangeModel"));
        repairOrder.setGramveerId(object.getString("gramveerId"));
        repairOrder.setGramveerName(object.getString("gramveerName"));
        repairOrder.setInitlEstmtdLabourAmtWoutTax(object.getString("initlEstmtdLabourAmtWoutTax"));
        // The same response key feeds both the initial-estimate setter and the estimated-amount
        // setter; the parts estimate below does the same.
        repairOrder.setEstimatedLabourAmt(object.getString("initlEstmtdLabourAmtWoutTax"));
        repairOrder.setInitlEstmtdPartAmtWoutTax(object.getString("initlEstmtdPartAmtWoutTax"));
        repairOrder.setEstimatedPartsAmt(object.getString("initlEstmtdPartAmtWoutTax"));
        repairOrder.setInitlEstmtdTotalAmtWoutTax(object.getString("initlEstmtdTotalAmtWoutTax"));
        repairOrder.setInsPartySaleType(object.getString("insPartySaleType"));
        repairOrder.setInsuranceCode(object.getString("insuranceCode"));
        repairOrder.setInsuranceDeductAmt(object.getString("insuranceDeductAmt"));
        repairOrder.setInsuranceName(object.getString("insuranceName"));
        repairOrder.setInsuranceType(object.getString("insuranceType"));
        repairOrder.setJobCategory(object.getString("jobCategory"));
        repairOrder.setKeyAccountFlag(object.getString("keyAccountFlag"));
        repairOrder.setLabourDiscPercntg(object.getString("labourDiscPercntg"));
        repairOrder.setLabourTotalAmount(object.getString("labourTotalAmount"));
        repairOrder.setLastFollowupBy(object.getString("lastFollowupBy"));
        repairOrder.setLastFollowupDate(object.getString("lastFollowupDate"));
        repairOrder.setLastFollowupStatus(object.getString("lastFollowupStatus"));
        repairOrder.setLegalStatus(object.getString("legalStatus"));
        repairOrder.setLocationCode(object.getString("locationCode"));
        repairOrder.setDealerCode(object.getString("locationCode")); // the dealer location the RO is at
        repairOrder.setLoyaltyCardNo(object.getString("loyaltyCardNo"));
        repairOrder.setMahndnMahnd(object.getString("mahndnMahnd"));
        repairOrder.setMitraId(object.getString("mitraId"));
        repairOrder.setMitraName(object.getString("mitraName"));
        repairOrder.setMpactAppId(object.getString("mpactAppId"));
        repairOrder.setMtrecStatus(object.getString("mtrecStatus"));
        repairOrder.setNnroId(object.getString("nnroId"));
        repairOrder.setOdomtKmChangeReason(object.getString("odomtKMchangeReason"));
        repairOrder.setOdomtReading(object.getString("odomtReading"));
        repairOrder.setOdomtReplcKm(object.getString("odomtReplcKM"));
        repairOrder.setOdomtResetKm(object.getString("odomtResetKM"));
        repairOrder.setOemPrivilegeCust(object.getString("oemPrivilegeCust"));
        repairOrder.setParentGroup(object.getString("parentGroup"));
        repairOrder.setPartDiscPercntg(object.getString("partDiscPercntg"));
        repairOrder.setPartTotalAmount(object.getString("partTotalAmount"));
        repairOrder.setPaymentMode(object.getString("paymentMode"));
        repairOrder.setPendencyResnCode(object.getString("pendencyResnCode"));
        repairOrder.setPendencyResnRemarks(object.getString("pendencyResnRemarks"));
        repairOrder.setPreInvoiceAmt(object.getString("preInvoiceAmt"));
        repairOrder.setPreInvoiceNumberSk(object.getString("preInvoiceNumberSk"));
        repairOrder.setPreInvoiceLatestDate(object.getString("preInvoicelatestDate"));
        repairOrder.setPreviousKm(object.getString("previousKm"));
        repairOrder.setPromisedDelDtTime(object.getString("promisedDelDtTime"));
        repairOrder.setPromsdDelvryDtBfr1hr(object.getString("promsdDelvryDtBfr1hr"));
        repairOrder.setPurpleClubType(object.getString("purpleClubType"));
        repairOrder.setPurpleCoupnNo(object.getString("purpleCoupnNo"));
        repairOrder.setQgRejection(object.getString("qgRejection"));
        repairOrder.setReasonValue(object.getString("reasonValue"));
        repairOrder.setRefCoupnNo(object.getString("refCoupnNo"));
        repairOrder.setRegNo(object.getString("regNo"));
        repairOrder.setRemarks(object.getString("remarks"));
        repairOrder.setRevPromisedDelDt(object.getString("revPromisedDelDt"));
        repairOrder.setRevisitInd(object.getString("revisitInd"));
        repairOrder.setRoReopenDate(object.getString("roReopenDate"));
        repairOrder.setRoStatus(object.getString("roStatus"));
        repairOrder.setSaEmpCode(object.getString("saEmpCode"));
        repairOrder.setSaleType(object.getString("saleType"));
        repairOrder.setSameDayDelayResnOth(object.getString("sameDayDelayResnOth"));
        repairOrder.setSameDaydelayReasonCd(object.getString("sameDaydelayReasonCd"));
        repairOrder.setScheduleInd(object.getString("scheduleInd"));
        repairOrder.setServcBenftRedmAmt(object.getString("servcBenftRedmAmt"));
        repairOrder.setServiceCategory(object.getString("serviceCategory"));
        repairOrder.setServiceType(object.getString("serviceType"));
        repairOrder.setShortageFlag(object.getString("shortageFlag"));
        repairOrder.setSource(object.getString("source"));
        repairOrder.setSpotCareAppFlag(object.getString("spotCareAppFlag"));
        repairOrder.setSrvHeadAprvlFlag(object.getString("srvHeadAprvlFlag"));
        repairOrder.setSupervisorCode(object.getString("supervisorCode"));
        repairOrder.setSupervisorName(object.getString("supervisorName"));
        repairOrder.setSvRohdSk(object.getString("svRohdSk"));
        String empCode = object.getString("techEmpCode");
        repairOrder.setTechEmpCode(empCode);
        repairOrder.setTechEmployName(object.getString("techEmployName"));
        repairOrder.setTechSpeclstCd(object.getString("techSpeclstCd"));
        // The designation name holds a JSON array of employees. The first one whose EMPLY_CD
        // matches the technician code supplies the group name and code. Unlike the bay lookup
        // there is no guard for an empty string, so an empty or non-array value throws and aborts
        // the parse.
        JSONArray pdiArray = new JSONArray(RepairOrderSession.getInstance().getDesignationName());
        for (int i = 0; i < pdiArray.length(); i++) {
            JSONObject pdiObj = pdiArray.getJSONObject(i);
            if (pdiObj.getString("EMPLY_CD").equalsIgnoreCase(empCode)) {
                repairOrder.setGroupName(pdiObj.getString("GROP_NAME"));
                repairOrder.setGroupCode(pdiObj.getString("GROP_CD"));
                break;
            }
        }
        // delayReasonCode is read a second time for the secondary setter; revPromisedDelDt is read
        // twice in the same way further down.
        repairOrder.setDelayReasonCodeSecondary(object.getString("delayReasonCode"));
        repairOrder.setDelayReasonRemarks(object.getString("delayReasonRemarks"));
        repairOrder.setTopGearCoupnNo(object.getString("topGearCoupnNo"));
        repairOrder.setTotalAmount(object.getString("totalAmount"));
        repairOrder.setTotalKm(object.getString("totalKm"));
        repairOrder.setTotalLabourHrs(object.getString("totalLabourHrs"));
        // An empty tax amount is stored as "0" and any other value is kept as text, so "" gives
        // "0" and "12.5" stays "12.5". The part tax below follows the same rule.
        if (object.getString("totlLabrTaxAmt") != null && !object.getString("totlLabrTaxAmt").toString().equalsIgnoreCase("")) {
            repairOrder.setTotlLabrTaxAmt(object.getString("totlLabrTaxAmt"));
        } else {
            repairOrder.setTotlLabrTaxAmt("0");
        }
        if (object.getString("totlPartTaxAmt") != null && !object.getString("totlPartTaxAmt").equalsIgnoreCase("")) {
            repairOrder.setTotlPartTaxAmt(object.getString("totlPartTaxAmt"));
        } else {
            repairOrder.setTotlPartTaxAmt("0");
        }
        repairOrder.setUdayBookletNo(object.getString("udayBookletNo"));
        repairOrder.setVehcleStatus(object.getString("vehcleStatus"));
        repairOrder.setVehicleBroughtBy(object.getString("vehicleBroughtBy"));
        repairOrder.setVehicleReady(object.getString("vehicleReady"));
        repairOrder.setVehicleToeInd(object.getString("vehicleToeInd"));
        repairOrder.setVipOemInd(object.getString("vipOemInd"));
        repairOrder.setWapInd(object.getString("wapInd"));
        repairOrder.setXuvExtnlWarrCertReceived(object.getString("xuvExtnlWarrCertReceived"));
        repairOrder.setRevPromisedDelDtSecondary(object.getString("revPromisedDelDt"));
        Gson gson = new Gson();
        Type roadTestType = new TypeToken<List<RoadTestDetailsResponse>>() {
        }.getType();
        // Only the first road test entry is copied into the order; any further entries are
        // ignored.
        List<RoadTestDetailsResponse> roadTestList = gson.fromJson(object.getJSONArray("roadTestDetails").toString(), roadTestType);
        if (roadTestList != null && !roadTestList.isEmpty()) {
            RoadTestDetailsResponse firstRoadTest = roadTestList.get(0);
            repairOrder.setRoadTestSrlNo(firstRoadTest.getSrlNo());
            repairOrder.setPreRepairRoadTestObsrvtn(firstRoadTest.getPreRepairRoadTestObsrvtn());
            repairOrder.setPreRepairRoadTestStatus(firstRoadTest.getPreRepairRoadTestStatus());
            repairOrder.setPreRepairRoadTestDoneBy(firstRoadTest.getPreRepairRoadTestDoneBy());
            repairOrder.setPostRepairRoadTestObsrvtn(firstRoadTest.getPostRepairRoadTestObsrvtn());
            repairOrder.setPostRepairRoadTestStats(firstRoadTest.getPostRepairRoadTestStats());
            repairOrder.setPostRepairRoadTestDoneBy(firstRoadTest.getPostRepairRoadTestDoneBy());
        }
        // Deleting before inserting keeps one order row per chassis. The insert happens before the
        // remaining arrays are parsed, so a later failure still leaves the new row.
        int roCount = database.countRoDetails(roId);
        if (roCount > 0) {
            database.deleteRoDetails(roId);
        }
        database.insertRoDetails(repairOrder);
        Gson serviceActionsGson = new Gson();
        Type serviceActionsType = new TypeToken<List<ServiceActionsResponse>>() {
        }.getType();
        ArrayList<ServiceActionsResponse> serviceActionsList = serviceActionsGson.fromJson(object.getJSONArray("serviceActionDetails").toString(), serviceActionsType);
        // Replaces the store's service action list, which hasServiceActions reads; this is
        // separate from the vehicle actions that parseServiceActions sets.
        ServiceActionsStore.getInstance().setServiceActions(serviceActionsList);
        Gson verbatimGson = new Gson();
        Type verbatimDetailsType = new TypeToken<List<VerbatimDetailsResponse>>() {
        }.getType();
        List<VerbatimDetailsResponse> verbatimList = verbatimGson.fromJson(object.getJSONArray("demandedRepairDtls").toString(), verbatimDetailsType);
        if (verbatimList != null && !verbatimList.isEmpty()) {
            for (VerbatimDetailsResponse verbatimDetail : verbatimList) {
                VehicleServiceDetails detail = new VehicleServiceDetails();
                detail.setTitle(roId);
                // This runs outside the inner try, so a serial number that is not an integer
                // throws NumberFormatException out of the method.
                detail.setQuantity(Integer.parseInt(verbatimDetail.getSrlNo()));
                detail.setBrand(verbatimDetail.getVerbatimDesc());
                detail.setVariant(verbatimDetail.getActionTaken());
                detail.setCity("");
                detail.setDate("");
                detail.setDistrict(verbatimDetail.getObservationByQC());
                // the observation (the FC's) where the close's card and request read it
                detail.setRegistration(verbatimDetail.getObservation());
                // Any exception in the group mapping is logged and the verbatim is still inserted
                // with the fields set so far, so one bad entry does not stop the loop.
                try {
                    detail.setServiceCount(verbatimDetail.getVerbatimGroup());
                    ArrayList<ProbingSheetData> probingDataList = RepairOrderSession.getInstance().getFilteredJobLines();
                    // Takes the first probing line whose code and complaint code are the RO's group and code
                    // (as the edit's parse matches them), ignoring case.
                    for (ProbingSheetData probingData : probingDataList) {
                        if (verbatimDetail.getVerbatimGroup().equalsIgnoreCase(probingData.getVerbatimCode()) &&
                                verbatimDetail.getVerbatimCode().equalsIgnoreCase(probingData.getVerbatimComplainCode())) {
                            detail.setLabourGroupPos(probingData.getVerbatimDesc());
                            detail.setGroup(probingData.getVerbatimComplainCode());
                            detail.setLabourCode(probingData.getVerbatimComplainCode());
                            break;
                        }
                    }
                    // Verbatims without a group get a fixed general mapping
                    if (verbatimDetail.getVerbatimDesc().equalsIgnoreCase("WASHING & CLEANING") && verbatimDetail.getVerbatimGroup().isEmpty()) {
                        detail.setBrand("GEN-Washing/Cleaning-WASHING & CLEANING");
                        detail.setServiceCount("GEN");
                        detail.setLabourGroupPos("GENERAL");
                        detail.setGroup("GEN1007");
                        detail.setLabourCode("Washing/Cleaning");
                        detail.setStatus("WASHING & CLEANING");
                    }
                    if (verbatimDetail.getVerbatimDesc().equalsIgnoreCase("HV Shutdown") && verbatimDetail.getVerbatimGroup().isEmpty()) {
                        detail.setBrand("GEN-Battery Checkup-HV Shutdown");
                        detail.setServiceCount("GEN");
                        detail.setLabourGroupPos("GENERAL");
                        detail.setGroup("GEN1020");
                        detail.setLabourCode("Battery Checkup");
                        detail.setStatus("HV Shutdown");
                    }
                    // With neither code nor group, the verbatim's own description becomes its
                    // status.
                    if (verbatimDetail.getVerbatimCode().isEmpty() && verbatimDetail.getVerbatimGroup().isEmpty()) {
                        detail.setStatus(verbatimDetail.getVerbatimDesc());
                    }
                } catch (Exception error) {
                    ErrorLogger.logError(error);
                }
                detail.setVerbatimCloseStatus(verbatimDetail.getVerbatimCloseStatus());
                // Positions are stored 1-based (i + 1), where the close's complaint card shows them
                // (mileage); the name where a pending job reads it (chassis). If no entry matches,
                // both stay unset.
                JSONArray closeStatusArray = new JSONArray(getUserSession().getCloseStatusJson());
                for (int i = 0; i < closeStatusArray.length(); i++) {
                    JSONObject statusObj = closeStatusArray.getJSONObject(i);
                    if (statusObj.getString("Type").equalsIgnoreCase(verbatimDetail.getVerbatimCloseStatus())) {
                        detail.setMileage(i + 1);
                        detail.setChassis(statusObj.getString("Name"));
                        break;
                    }
                }
                // the source where the close request reads it (time); its name (of the verbatim
                // sources) where the complaint card and a pending job read it (mobile)
                detail.setTime(verbatimDetail.getSource());
                // The source is matched on "Type" and its 1-based position is stored as the
                // service type; an unmatched source leaves position and names unset.
                JSONArray sourceArray = new JSONArray(getUserSession().getSourceJson());
                for (int i = 0; i < sourceArray.length(); i++) {
                    JSONObject sourceObj = sourceArray.getJSONObject(i);
                    if (sourceObj.getString("Type").equalsIgnoreCase(verbatimDetail.getSource())) {
                        detail.setServiceType(i + 1);
                        detail.setOwner(sourceObj.getString("Name"));
                        detail.setMobile(sourceObj.getString("Name"));
                        break;
                    }
                }
                detail.setVerbatimStatus(verbatimDetail.getStatus());
                // A matching status overwrites variant, which was first set to the action taken.
                // An unmatched status keeps the action taken there and leaves kmReading unset.
                JSONArray statusArray = new JSONArray(getUserSession().getStatusJson());
                for (int i = 0; i < statusArray.length(); i++) {
                    JSONObject statusObj = statusArray.getJSONObject(i);
                    if (statusObj.getString("Type").equalsIgnoreCase(verbatimDetail.getStatus())) {
                        detail.setKmReading(i + 1);
                        detail.setVariant(statusObj.getString("Name"));
                        break;
                    }
                }
                detail.setVehicleNo("");
                detail.setVerbatimIndex("U");
                detail.setFlag(0);
                detail.setSyncFlag(0);
                detail.setMenuCode(verbatimDetail.getMenuCode());
                detail.setMenuType(verbatimDetail.getMenuType());
                detail.setMenuDesc(verbatimDetail.getMenuDesc());
                // Each verbatim is inserted as a new row under the chassis number, with flag and
                // sync flag set to 0.
                database.insertVerbatim(roId, detail);
            }
        }
        Gson labourGson = new Gson();
        Type labourDetailsType = new TypeToken<List<LabourDetailsResponse>>() {
        }.getType();
        List<LabourDetailsResponse> labourList = labourGson.fromJson(object.getJSONArray("labourDetails").toString(), labourDetailsType);
        if (labourList != null && !labourList.isEmpty()) {
            for (int i = 0; i < labourList.size(); i++) {
                CloseVerbatimAddLabour labour = new CloseVerbatimAddLabour();
                LabourDetailsResponse detail = labourList.get(i);
                labour.setVerbatimChassisNumber(roId);
                labour.setLabourAmcFlag(detail.getAmcFlag());
                // An empty billable type stores an empty name and position "0". Otherwise the type
                // is looked up in the session's billable type JSON, and the first match gives its
                // name and a 1-based position such as "2" for the second entry; no match leaves
                // both unset.
                if (detail.getBillableType().isEmpty()) {
                    labour.setLabourBillableName("");
                    labour.setLabourBillableTypePos("0");
                } else {
                    JSONArray billArray = new JSONArray(getUserSession().getBillableTypeJson());
                    for (int j = 0; j < billArray.length(); j++) {
                        JSONObject billObj = billArray.getJSONObject(j);
                        if (detail.getBillableType().equalsIgnoreCase(billObj.getString("Type"))) {
                            labour.setLabourBillableName(billObj.getString("Name"));
                            labour.setLabourBillableTypePos("" + (j + 1));
                            break;
                        }
                    }
                }
                labour.setLabourCustPadInd(detail.getCstmrPaidInd());
                String discRate = detail.getDiscRate();
                // Only the exact strings "0.0" and "0" are turned into "0"; any other value, such
                // as "0.00" or "5", is stored as received.
                if (discRate.equalsIgnoreCase("0.0") || discRate.equalsIgnoreCase("0")) {
                    labour.setLabourDiscRate("0");
                } else {
                    labour.setLabourDiscRate(discRate);
                }
                if (detail.getDiscType().isEmpty()) {
                    labour.setLabourDiscountType("%");
                } else {
                    labour.setLabourDiscountType(detail.getDiscType());
                }
                // The position comes from the raw discount type, so an empty type is stored as "%"
                // with position "0", while an explicit "%" gets position "1".
                if (detail.getDiscType().equalsIgnoreCase("%")) {
                    labour.setLabourDiscountTypePos("1");
                } else {
                    labour.setLabourDiscountTypePos("0");
                }
                String custPerc = detail.getCusPerc();
                String dlrPerc = detail.getDlrPerc();
                String insPerc = detail.getInsPerc();
                String oemPerc = detail.getOemPerc();
                // When hasBillableType accepts the type, each share is cut to its integer part
                // ("33.7" becomes "33", "" becomes "0"). Otherwise the row is billed as the
                // customer billable type with a 100 percent customer share and zero for the
                // others.
                if (hasBillableType(detail.getBillableType())) {
                    labour.setLabourBillableType(detail.getBillableType());
                    if (custPerc.isEmpty()) {
                        labour.setLabourCust("0");
                    } else {
                        labour.setLabourCust("" + (int) Double.parseDouble(custPerc));
                    }
                    if (dlrPerc.isEmpty()) {
                        labour.setLabourDir("0");
                    } else {
                        labour.setLabourDir("" + (int) Double.parseDouble(dlrPerc));
                    }
                    if (insPerc.isEmpty()) {
                        labour.setLabourIns("0");
                    } else {
                        labour.setLabourIns("" + (int) Double.parseDouble(insPerc));
                    }
                    if (oemPerc.isEmpty()) {
                        labour.setLabourOem("0");
                    } else {
                        labour.setLabourOem("" + (int) Double.parseDouble(oemPerc));
                    }
                } else {
                    labour.setLabourBillableType(AppConstants.CUSTOMER_BILLABLE_TYPE);
                    labour.setLabourCust("100");
                    labour.setLabourOem("0");
                    labour.setLabourIns("0");
                    labour.setLabourDir("0");
                }
                labour.setLabourDoneBy1(detail.getDoneBy1());
                labour.setLabourDoneBy2(detail.getDoneBy2());
                labour.setLabourDoneBy3(detail.getDoneBy3());
                labour.setLabourCode(detail.getLabCode());
                labour.setLabourDescription(detail.getLabDescptn());
                labour.setLabourGroup(detail.getLabGroup());
                labour.setLabourMod(detail.getMod());
                labour.setLabourStdHours(detail.getStdHrs());
                labour.setLabourSubContAmount(detail.getSubConAmt());
                labour.setLabourSubContCode(detail.getSubContCode());
                labour.setLabourTaxAmount(detail.getTaxAmount());
                labour.setLabourTotalAmount(detail.getTotalAmount());
                labour.setLabourWarrentyInd(detail.getWarntyInd());
                labour.setLabourFlagOut("false");
                labour.setLabourBaseAmount(detail.getBasicAmount());
                // An empty basic amount gives zero for both calculated amounts, so the discount
                // reversal below only runs when there is an amount.
                if (detail.getBasicAmount().isEmpty()) {
                    labour.setCalculatedAmount(0.0f);
                    labour.setCalculatedAmountWithoutDiscount(0.0f);
                } else {
                    labour.setCalculatedAmount((float) Double.parseDouble(detail.getBasicAmount()));
                    if (!detail.getDiscRate().equalsIgnoreCase("0.0") &&
                            !detail.getDiscRate().equalsIgnoreCase("0") &&
                            !detail.getDiscRate().equalsIgnoreCase("") &&
                            Double.parseDouble(discRate) != 100) {
                        // Reverses the discount to get the gross amount, basic × 100 / (100 −
                        // rate). For example, basic 900 with rate 10 gives 90000 / 90 = 1000. A
                        // rate of 100 keeps the basic amount instead.
                        labour.setCalculatedAmountWithoutDiscount((float) ((100 * Double.parseDouble(detail.getBasicAmount())) / (100 - Double.parseDouble(discRate))));
                    } else {
                        labour.setCalculatedAmountWithoutDiscount((float) Double.parseDouble(detail.getBasicAmount()));
                    }
                }
                labour.setLabourAmount(LabourCalculator.resolveLabourRate(detail));
                labour.setLabourCustomerRatePerHour(LabourCalculator.resolveLabourRateAlt(detail));
                labour.setLabourDiscountedAmount("0");
                labour.setLabourInsUpdateInd("U");
                labour.setLabourAddFromCreateOrEdit(0);
                // Every labour row is inserted with labourFlagOut "false", which is what
                // getLabourItems selects on.
                database.insertVerbatimLabour(labour);
            }
        }
        Gson partsGson = new Gson();
        Type partsDetailsType = new TypeToken<List<PartsDetailsResponse>>() {
        }.getType();
        // Each issued part is stored as a ServiceInvoice whose fields are reused: customerName
        // holds the chassis number, customerEmail the part number, serviceAdvisor the billable
        // type, pickupTime the issued quantity and vehicleModel the required quantity.
        // validateServiceActions and hasMatchingItem read these fields back.
        List<PartsDetailsResponse> partsList = partsGson.fromJson(object.getJSONArray("partDetails").toString(), partsDetailsType);
        if (partsList != null && !partsList.isEmpty()) {
            for (PartsDetailsResponse partDetail : partsList) {
                // Only parts that have actually been issued are stored
                if (!partDetail.getIssueQty().equalsIgnoreCase("") &&
                        !partDetail.getPartsIssueNo().equalsIgnoreCase("")) {
                    ServiceInvoice invoice = new ServiceInvoice();
                    invoice.setCustomerName(roId);
                    invoice.setBody(partDetail.getAmcFlag());
                    invoice.setServiceAdvisor(partDetail.getBillableType());
                    if (partDetail.getBillableType().equalsIgnoreCase("")) {
                        invoice.setServiceCenter("");
                        invoice.setTechnicianName("0");
                    } else {
                        // The part billable names come from the RepairOrderSession settings list,
                        // while labour reads its list from the user session; matching again takes
                        // the first entry and stores a 1-based position.
                        JSONArray billArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getBillableTypes());
                        for (int i = 0; i < billArray.length(); i++) {
                            JSONObject billObj = billArray.getJSONObject(i);
                            if (partDetail.getBillableType().equalsIgnoreCase(billObj.getString("Type"))) {
                                invoice.setServiceCenter(billObj.getString("Name"));
                                invoice.setTechnicianName("" + (i + 1));
                                break;
                            }
                        }
                    }
                    // An empty customer share is stored as "0".
                    invoice.setPromoText(partDetail.getCusPerc().isEmpty() ? "0" : "" + (int) Double.parseDouble(partDetail.getCusPerc()));
                    String discRate = partDetail.getDiscRate();
                    if (discRate.equalsIgnoreCase("0.0") || discRate.equalsIgnoreCase("0")) {
                        invoice.setPaidDate("0");
                    } else {
                        invoice.setPaidDate(discRate);
                    }
                    if (partDetail.getDiscType().isEmpty()) {
                        invoice.setInvoiceDate("%");
                    } else {
                        invoice.setInvoiceDate(partDetail.getDiscType());
                    }
                    // Both an empty type and "%" give position "1"; any other type gives "0".
                    if (partDetail.getDiscType().equalsIgnoreCase("%") || partDetail.getDiscType().isEmpty()) {
                        invoice.setDueDate("1");
                    } else {
                        invoice.setDueDate("0");
                    }
                    String salPerc = partDetail.getSalPerc();
                    String dlrPerc = partDetail.getDlrPerc();
                    String insPerc = partDetail.getInsPerc();
                    String oemPerc = partDetail.getOemPerc();
                    // Each share is cut to its integer part, for example "12.9" becomes "12", and
                    // an empty share is stored as "0".
                    if (salPerc.isEmpty()) {
                        invoice.setBayNumber("0");
                    } else {
                        invoice.setBayNumber("" + (int) Double.parseDouble(salPerc));
                    }
                    if (dlrPerc.isEmpty()) {
                        invoice.setInsurer("0");
                    } else {
                        invoice.setInsurer("" + (int) Double.parseDouble(dlrPerc));
                    }
                    if (insPerc.isEmpty()) {
                        invoice.setPolicyNumber("0");
                    } else {
                        invoice.setPolicyNumber("" + (int) Double.parseDouble(insPerc));
                    }
                    if (oemPerc.isEmpty()) {
                        invoice.setWarrantyNote("0");
                    } else {
                        invoice.setWarrantyNote("" + (int) Double.parseDouble(oemPerc));
                    }
                    invoice.setPickupTime(partDetail.getIssueQty());
                    invoice.setCustomerPhone(partDetail.getPartDescptn());
                    invoice.setCustomerEmail(partDetail.getPartNo());
                    invoice.setDropTime(partDetail.getPartsIssueNo());
                    invoice.setVehicleModel(partDetail.getReqQty());
                    invoice.setFeedbackText(partDetail.getPartCategory());
                    invoice.setReminderText(partDetail.getTaxAmount());
                    invoice.setReminderDate(partDetail.getTotalAmount());
                    invoice.setVehicleRegNo(partDetail.getUom());
                    invoice.setRemarks(partDetail.getWarntyInd());
                    invoice.setPickupLocation("U");
                    invoice.setClosedItems(0);
                    invoice.setDropLocation2("false");
                    invoice.setDropLocation(partDetail.getBasicAmount());
                    // The job status code keeps only the integer part of the basic amount, so
                    // "149.99" becomes 149, while serviceType keeps the full text.
                    if (partDetail.getBasicAmount().equalsIgnoreCase("")) {
                        invoice.setServiceType("0");
                        invoice.setJobStatusCode(0);
                    } else {
                        invoice.setServiceType(partDetail.getBasicAmount());
                        invoice.setJobStatusCode((int) Double.parseDouble(partDetail.getBasicAmount()));
                    }
                    // The issued quantity is non-empty here because only issued parts pass the
                    // filter, but a non-numeric value would still throw NumberFormatException.
                    if (partDetail.getRate().equalsIgnoreCase("")) {
                        invoice.setAverageRating(0.0);
                        invoice.setVehicleVariant("0");
                        invoice.setNetAmount(0.0);
                        invoice.setTaxAmount(0.0);
                    } else {
                        // The rate is multiplied by the quantity as received.
                        // For example, rate 12.75 with quantity 2 gives 12.75 × 2 = 25.5.
                        invoice.setAverageRating((Double.parseDouble(partDetail.getRate()) * Double.parseDouble(partDetail.getIssueQty())));
                        invoice.setVehicleVariant(partDetail.getRate());
                        invoice.setNetAmount(Double.parseDouble(partDetail.getRate()));
                        invoice.setTaxAmount(Double.parseDouble(partDetail.getRate()));
                    }
                    // Inserted with dropLocation2 "false", the flag that getPartItems selects on.
                    database.insertVerbatimPart(invoice);
                }
            }
        }
        // getJSONArray throws when the key is missing, so a response without menu details aborts
        // the parse at this point.
        JSONArray menuArray = object.getJSONArray("menuDetails");
        if (menuArray != null && menuArray.length() > 0) {
            for (int i = 0; i < menuArray.length(); i++) {
                CustomerRecord menu = new CustomerRecord();
                menu.setCustomerName(roId);
                menu.setDealerCode(menuArray.getJSONObject(i).getString("menuCode"));
                menu.setPhoneNumber(menuArray.getJSONObject(i).getString("menuDesc"));
                menu.setEmailAddress(menuArray.getJSONObject(i).getString("menuHdSk"));
                menu.setAddress(menuArray.getJSONObject(i).getString("menuType"));
                menu.setServiceCount(0);
                // Each menu is stored with its code, description, header key and type in reused
                // CustomerRecord fields, with a service count of 0.
                database.insertMenuType(roId, menu);
            }
        }
        Gson pickUpDropGson = new Gson();
        Type pickUpDropType = new TypeToken<List<PickUpDropModel>>() {
        }.getType();
        List<PickUpDropModel> pickUpDropList = pickUpDropGson.fromJson(object.getJSONArray("pickupDropDetails").toString(), pickUpDropType);
        if (pickUpDropList != null && !pickUpDropList.isEmpty()) {
            // Only the first pick-up/drop entry is stored; further entries are ignored.
            PickUpDropModel pickUpDropModel = pickUpDropList.get(0);
            ServiceRecord pickUpDropRecord = new ServiceRecord();
            pickUpDropRecord.setCustomerId(roId);
            pickUpDropRecord.setBranchCode(pickUpDropModel.getDrvStatus());
            pickUpDropRecord.setContactEmail(pickUpDropModel.getPickUpRmrks());
            // The driver status is matched on "Code", not "Type"; the first match stores its
            // 1-based position in odometerReading and its name in dealerName.
            JSONArray driverArray = new JSONArray(getUserSession().getDriverStatusJson());
            for (int i = 0; i < driverArray.length(); i++) {
                JSONObject driverObj = driverArray.getJSONObject(i);
                if (driverObj.getString("Code").equalsIgnoreCase(pickUpDropModel.getDrvStatus())) {
                    pickUpDropRecord.setOdometerReading(i + 1);
                    pickUpDropRecord.setDealerName(driverObj.getString("Name"));
                    break;
                }
            }
            pickUpDropRecord.setServiceAdvisor(pickUpDropModel.getPickUpType());
            JSONArray pickUpTypeArray = new JSONArray(getUserSession().getPickUpTypeJson());
            for (int i = 0; i < pickUpTypeArray.length(); i++) {
                JSONObject typeObj = pickUpTypeArray.getJSONObject(i);
                if (typeObj.getString("Code").equalsIgnoreCase(pickUpDropModel.getPickUpType())) {
                    pickUpDropRecord.setJobCount(i + 1);
                    pickUpDropRecord.setWarrantyStatus(typeObj.getString("Name"));
                    break;
                }
            }
            // Charges keep only their integer part, so "250.75" becomes "250", and empty charges
            // become "0"; the drop charges below follow the same rule but also accept null.
            if (pickUpDropModel.getPickUpcharges().equalsIgnoreCase("")) {
                pickUpDropRecord.setFuelType("0");
            } else {
                pickUpDropRecord.setFuelType("" + (int) Double.parseDouble(pickUpDropModel.getPickUpcharges()));
            }
            pickUpDropRecord.setLastServiceDate(pickUpDropModel.getPickedBy());
            pickUpDropRecord.setNextServiceDate("");
            // A null, empty or blank date is stored as "", and any other value goes through
            // AppUtils2.formatDateDashed.
            if (pickUpDropModel.getPickupDate() == null || pickUpDropModel.getPickupDate().isEmpty() || pickUpDropModel.getPickupDate().trim().isEmpty()) {
                pickUpDropRecord.setColour("");
            } else {
                pickUpDropRecord.setColour(AppUtils2.formatDateDashed(pickUpDropModel.getPickupDate()));
            }
            pickUpDropRecord.setInsuranceId(pickUpDropModel.getPickupFromTime());
            pickUpDropRecord.setInvoiceNumber(pickUpDropModel.getPickupToTime());
            pickUpDropRecord.setPaymentMode(pickUpDropModel.getPickupLocation());
            pickUpDropRecord.setVehicleModel(pickUpDropModel.getDropBy());
            pickUpDropRecord.setVehicleVariant("");
            if (pickUpDropModel.getDropCharges() == null || pickUpDropModel.getDropCharges().isEmpty()) {
                pickUpDropRecord.setServiceCenterCode("0");
            } else {
                pickUpDropRecord.setServiceCenterCode("" + (int) Double.parseDouble(pickUpDropModel.getDropCharges()));
            }
            if (pickUpDropModel.getDropDate() == null || pickUpDropModel.getDropDate().isEmpty() || pickUpDropModel.getDropDate().trim().isEmpty()) {
                pickUpDropRecord.setOwnerName("");
            } else {
                pickUpDropRecord.setOwnerName(AppUtils2.formatDateDashed(pickUpDropModel.getDropDate()));
            }
            pickUpDropRecord.setOwnerAddress(pickUpDropModel.getDropDrvStatus());
            // The drop driver status is looked up in the same driver list, with its position
            // stored in slotNumber and its name in purchaseDate.
            JSONArray dropDriverArray = new JSONArray(getUserSession().getDriverStatusJson());
            for (int i = 0; i < dropDriverArray.length(); i++) {
                JSONObject dropDriverObj = dropDriverArray.getJSONObject(i);
                if (dropDriverObj.getString("Code").equalsIgnoreCase(pickUpDropModel.getDropDrvStatus())) {
                    pickUpDropRecord.setSlotNumber(i + 1);
                    pickUpDropRecord.setPurchaseDate(dropDriverObj.getString("Name"));
                    break;
                }
            }
            pickUpDropRecord.setDeliveryDate(pickUpDropModel.getDropFromTime());
            pickUpDropRecord.setRetryCount(0);
            pickUpDropRecord.setRemarks(pickUpDropModel.getDropLocation());
            pickUpDropRecord.setStatusText(pickUpDropModel.getDropRemarks());
            pickUpDropRecord.setRegNumber(pickUpDropModel.getDropToTime());
            pickUpDropRecord.setDropRetryCount(0);
            pickUpDropRecord.setEngineNumber(pickUpDropModel.getDropType());
            // The drop type is looked up in the same pick-up type list, with its position stored
            // in laborHours and its name in chassisNumber.
            JSONArray dropTypeArray = new JSONArray(getUserSession().getPickUpTypeJson());
            for (int i = 0; i < dropTypeArray.length(); i++) {
                JSONObject dropTypeObj = dropTypeArray.getJSONObject(i);
                if (dropTypeObj.getString("Code").equalsIgnoreCase(pickUpDropModel.getDropType())) {
                    pickUpDropRecord.setLaborHours(i + 1);
                    pickUpDropRecord.setChassisNumber(dropTypeObj.getString("Name"));
                    break;
                }
            }
            // The existing pick-up/drop row for the chassis is removed first, so each chassis
            // keeps one row.
            int pickUpDropCount = database.countPickDrop(roId);
            if (pickUpDropCount > 0) {
                database.deletePickDrop(roId);
            }
            pickUpDrop = pickUpDropRecord;
            database.insertPickDrop(pickUpDropRecord);
        }
        // Each OBD entry is saved with its numeric obdSk and codes 1 to 20 mapped in order onto
        // the NotificationMessage fields; getInt throws if obdSk is not numeric.
        JSONArray obdArray = object.getJSONArray("obdCodesDetails");
        if (obdArray != null && obdArray.length() > 0) {
            for (int i = 0; i < obdArray.length(); i++) {
                NotificationMessage obdMessage = new NotificationMessage();
                JSONObject obdObj = obdArray.getJSONObject(i);
                obdMessage.setSourceSystem(roId);
                obdMessage.setTotalRecords(obdObj.getInt("obdSk"));
                obdMessage.setSourceRef(obdObj.getString("obdCode1"));
                obdMessage.setCampaignCode(obdObj.getString("obdCode2"));
                obdMessage.setNotifyChannel(obdObj.getString("obdCode3"));
                obdMessage.setTemplateId(obdObj.getString("obdCode4"));
                obdMessage.setSubject(obdObj.getString("obdCode5"));
                obdMessage.setBody(obdObj.getString("obdCode6"));
                obdMessage.setSenderName(obdObj.getString("obdCode7"));
                obdMessage.setSenderAddress(obdObj.getString("obdCode8"));
                obdMessage.setRecipientPhone(obdObj.getString("obdCode9"));
                obdMessage.setSentAt(obdObj.getString("obdCode10"));
                obdMessage.setDeliveredAt(obdObj.getString("obdCode11"));
                obdMessage.setReadAt(obdObj.getString("obdCode12"));
                obdMessage.setErrorMessage(obdObj.getString("obdCode13"));
                obdMessage.setErrorCode(obdObj.getString("obdCode14"));
                obdMessage.setAttachmentUrl(obdObj.getString("obdCode15"));
                obdMessage.setTrackingId(obdObj.getString("obdCode16"));
                obdMessage.setPriority(obdObj.getString("obdCode17"));
                obdMessage.setCategory(obdObj.getString("obdCode18"));
                obdMessage.setLanguage(obdObj.getString("obdCode19"));
                obdMessage.setTimezone(obdObj.getString("obdCode20"));
                database.saveObd(roId, obdMessage);
            }
        }
        // Copies the selections the parsed RepairOrder reports into this view model's fields,
        // which getFirstSelectionValue and getSecondSelectionValue return.
        setFirstSelection(repairOrder.getFirstSelection());
        setSecondSelection(repairOrder.getSecondSelection());
        // Publishes the parsed order to the shared store, whose dealer code is then set to the
        // repair order number.
        ServiceActionsStore.getInstance().setObserver(repairOrder);
        ServiceActionsStore.getInstance().setDealerCode(repairOrder.getRepairOrderNo());
        return repairOrder;
    } catch (JSONException e) {
        ErrorLogger.logError(e);
        // Needs the context from init; the rows inserted before the failure are kept.
        showToast(context.getString(R.string.something_went_wrong_message));
        return null;
    }
}

public String getFirstSelectionValue() {
    return firstSelection;
}

public String getSecondSelectionValue() {
    return secondSelection;
}

public boolean isAllowedFlag() {
    // True only when the store's service info flag is "Y" in any letter case.
    return getServiceActionsHolder().getServiceInfo().getFlag().equalsIgnoreCase("Y");
}

public void decrementCounter() {
    // A value of 0 stays 0 and 3 becomes 2; the check only prevents going below zero from a value
    // that is not negative.
    int value = counter.getValue();
    if (value > 0) setCounter(--value);
}

public void incrementCounter() {
    // There is no upper bound, so the count keeps rising with every call.
    int value = counter.getValue();
    setCounter(++value);
}

/**
 * Must be called before any method that uses the database, context or toasts. The RoCloseDatabase
 * is opened on the first call and reused after that.
 */
public void init(Context context, Activity activity) {
    // Keeps the application context rather than the passed one, so the view model does not hold on
    // to an activity that may be destroyed first.
    this.context = context.getApplicationContext();
    if (this.database == null) this.database = new RoCloseDatabase(this.context);
    this.recallStore = new NetworkChecker(this.context);
}

/**
 * Builds the stored labour keys and part numbers, then returns true at the first labour or part of
 * an action not yet added that is already stored. For example, an unadded action listing labour
 * "L1:G1" returns true when a stored row has code L1 and group G1. The result is false when
 * nothing matches or there are no actions.
 */
public boolean hasMatchingItem() {
    Set<String> labourItemIds = new HashSet<>();
    Set<String> partItemIds = new HashSet<>();
    for (CloseVerbatimAddLabour item : getLabourItems()) {
        labourItemIds.add(item.getLabourCode() + ":" + item.getLabourGroup());
    }
    for (ServiceInvoice item : getPartItems()) {
        partItemIds.add(item.getCustomerEmail());
    }
    for (VehicleServiceActionsModel model : getServiceActionsHolder().getVehicleActions()) {
        if (!model.isServiceActionAdded()) {
            for (VehicleServiceActionsLabourDetailsModel labourDetail : model.getLabourDetails()) {
                if (labourItemIds.contains(labourDetail.getLabCode() + ":" + labourDetail.getLabGroup())) {
                    return true;
                }
            }
            for (VehicleServiceActionsPartsDetailsModel partDetail : model.getPartDetails()) {
                if (partItemIds.contains(partDetail.getPartNo())) {
                    return true;
                }
            }
        }
    }
    return false;
}

public boolean isOfflineMode() {
    return RepairOrderSession.getInstance().isValidated();
}

public LiveData<Boolean> getLoadingLiveData() {
    return loadingLive;
}

public boolean hasServiceActions() {
    // Reads the service action list set by parseRepairOrder, not the vehicle actions set by
    // parseServiceActions.
    return !getServiceActionsHolder().getServiceActions().isEmpty();
}

public boolean isActionApproved(VehicleServiceActionsModel model) {
    // Both conditions must hold: an approver is recorded and approved is "Y" in any letter case.
    // For example, an empty approver with "Y" gives false.
    return !model.getServiceActionsResponse().getApprovedBy().isEmpty() &&
            model.getServiceActionsResponse().getApproved().equalsIgnoreCase("Y");
}
}
