/*
 * Backs the detail screen of one selected service action. init copies the selected model's labour
 * and part lists from the shared ServiceActionsStore and turns the session's filtered job lines
 * into PostalAddress entries. validate checks those copies against warranty and quantity rules and
 * rebuilds alertList, grouped by issue type through buildAlerts and getAlertMessage.
 * updateAttendance marks the action attended or not attended. When attended, it first finds or
 * creates a local verbatim record to get recallId, and only then writes the labours through
 * insertLabours, so each labour row carries that id. init must run before any other method, since
 * dbHelper, selectedModel and the lists are set only there.
 */
package app.serviceactions;

import android.text.TextUtils;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.models.VehicleServiceActionsModel;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;

import app.alerts.ServiceActionAlerts;
import app.booking.ProbingSheetData;
import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import logging.ErrorLogger;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.vehicle.model.PostalAddress;
import app.vehicle.model.VehicleServiceDetails;

import session.RepairOrderSession;
import session.ServiceActionsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceActionDetailViewModel extends SessionViewModel {
    /**
     * Local row id of the recall verbatim that inserted labours are tied to. It is set by
     * updateAttendance from a matched record or by addRecallEntry from the new row's id, and stays
     * 0 until one of them runs.
     */
    private int recallId;
    /**
     * Verbatim data held in PostalAddress fields: street holds the verbatim code, city the group,
     * state the description and postal code the complaint code. addRecallEntry matches on the
     * state field.
     */
    private ArrayList<PostalAddress> complaintEntries;
    private RoCloseDatabase dbHelper;
    private VehicleServiceActionsModel selectedModel;
    private ArrayList<VehicleServiceActionsLabourDetailsModel> labourDetails = null;
    private ArrayList<VehicleServiceActionsPartsDetailsModel> partDetails = null;
    private ArrayList<ServiceActionAlerts> alertList;
    private ApiConfig.AttendanceStatus serviceActionType;

    public void init(RoCloseDatabase dbHelper) {

        selectedModel = getDataManager().getSelectedVehicle();
        // These are copies of the model's lists, so clearing or reordering them leaves the model's
        // own list objects unchanged. The elements are shared, so flags set on them show in the
        // model too.
        labourDetails = new ArrayList<>(selectedModel.getLabourDetails());
        partDetails = new ArrayList<>(selectedModel.getPartDetails());
        alertList = new ArrayList<>();
        this.dbHelper = dbHelper;

        complaintEntries = new ArrayList<>();
        ArrayList<ProbingSheetData> filteredJobLines = RepairOrderSession.getInstance().getFilteredJobLines();
        for (ProbingSheetData jobLine : filteredJobLines) {
            PostalAddress address = new PostalAddress();
            address.setStreet(jobLine.getVerbatimCode());
            address.setCity(jobLine.getVerbatimGroup());
            address.setState(jobLine.getVerbatimDesc());
            address.setPostalCode(jobLine.getVerbatimComplainCode());
            complaintEntries.add(address);
        }
        // Starts from the status stored on the model; setServiceActionType changes only this field
        // and does not touch the model.
        serviceActionType = selectedModel.getServiceActionTypeSelected();
    }

    public ServiceActionsStore getDataManager() {
        return  ServiceActionsStore.getInstance();
    }

    public VehicleServiceActionsModel getSelectedModel() {
        return selectedModel;
    }

    public boolean isApproved() {
        // Both conditions must hold: an approved flag of y or Y with an empty approver still gives
        // false.
        return !selectedModel.getServiceActionsResponse().getApprovedBy().isEmpty() &&
                selectedModel.getServiceActionsResponse().getApproved().equalsIgnoreCase("Y");
    }

    public ArrayList<ServiceActionAlerts> getAlertList() {
        // Returns a fresh empty list before init has run, so callers never get null. After init it
        // returns the live list, which validate replaces on each call.
        return  alertList == null ? new ArrayList<>(): alertList;
    }

    public ArrayList<VehicleServiceActionsLabourDetailsModel> getLabourDetails() {
        return labourDetails;
    }

    public ArrayList<VehicleServiceActionsPartsDetailsModel> getPartDetails() {
        return partDetails;
    }

    public ApiConfig.AttendanceStatus getServiceActionType() {
        return serviceActionType;
    }

    public void setServiceActionType(ApiConfig.AttendanceStatus serviceActionType) {
        this.serviceActionType = serviceActionType;
    }
    /**
     * Produces one ServiceActionAlerts per issue type found in either map, pairing the labours and
     * parts filed under that type. A type present in only one map gets an empty list for the
     * other. The HashSet keeps no fixed order, so alerts can come out in any order. The casts to
     * ArrayList hold because validate only puts ArrayList instances in the maps, and getOrDefault
     * falls back to a new ArrayList.
     */
    private ArrayList<ServiceActionAlerts> buildAlerts(
            Map<ApiConfig.PartsIssueType, List<VehicleServiceActionsLabourDetailsModel>> labourMap,
            Map<ApiConfig.PartsIssueType, List<VehicleServiceActionsPartsDetailsModel>> partMap) {

        ArrayList<ServiceActionAlerts> alerts = new ArrayList<>();

        // Combine unique keys from both maps
        Set<ApiConfig.PartsIssueType> issueTypes = new HashSet<>();
        issueTypes.addAll(labourMap.keySet());
        issueTypes.addAll(partMap.keySet());

        for (ApiConfig.PartsIssueType type : issueTypes) {
            List<VehicleServiceActionsLabourDetailsModel> labourList = labourMap.getOrDefault(type, new ArrayList<>());
            List<VehicleServiceActionsPartsDetailsModel> partList = partMap.getOrDefault(type, new ArrayList<>());

            alerts.add(new ServiceActionAlerts(type, getAlertMessage(type),
                    (ArrayList<VehicleServiceActionsPartsDetailsModel>) partList,
                    (ArrayList<VehicleServiceActionsLabourDetailsModel>) labourList));
        }

        return alerts;
    }

    /**
     * Sorts every labour and part into issue buckets, rebuilds alertList from them and returns the
     * combined flag. Each flag starts true only if its list is empty, and turns true once any one
     * item passes, either by not being mandatory or by being added with billable type W. So one
     * missing mandatory labour next to one passing labour still gives true for labours, while its
     * alert is recorded in alertList.
     */
    public boolean validate() {

        Map<ApiConfig.PartsIssueType, List<VehicleServiceActionsLabourDetailsModel>> serviceActionAlertsMap = new HashMap<>();
        boolean validLabours = getLabourDetails().isEmpty();
        boolean validParts = getPartDetails().isEmpty();
        alertList.clear();
        for (VehicleServiceActionsLabourDetailsModel labourDetail : getLabourDetails()) {
            // A mandatory labour goes to LABOUR_PART_MISSING if not added, or to
            // LABOUR_PART_ISSUE_TYPE if added with any billable type other than W, ignoring case.
            if (AppUtils.isYes(labourDetail.getMandtryFlg())) {
                if (!labourDetail.isLabourAdded()) {
                    // Mandatory labour not added
                    if (!serviceActionAlertsMap.containsKey(ApiConfig.PartsIssueType.LABOUR_PART_MISSING)) {
                        serviceActionAlertsMap.put(ApiConfig.PartsIssueType.LABOUR_PART_MISSING, new ArrayList<>());
                    }
                    serviceActionAlertsMap.get(ApiConfig.PartsIssueType.LABOUR_PART_MISSING).add(labourDetail);

                } else if (!labourDetail.getBillableType().equalsIgnoreCase("W")) {
                    // Labour added but not marked as warranty
                    if (!serviceActionAlertsMap.containsKey(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE)) {
                        serviceActionAlertsMap.put(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE, new ArrayList<>());
                    }
                    serviceActionAlertsMap.get(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE).add(labourDetail);
                } else {
                    validLabours = true;
                }
            } else {
                validLabours = true;
            }
        }

        Map<ApiConfig.PartsIssueType, List<VehicleServiceActionsPartsDetailsModel>> partsAlertsMap = new HashMap<>();

        // Parts follow the same pattern. A missing mandatory part is filed under PARTS_ISSUE_QTY
        // rather than LABOUR_PART_MISSING, next to parts whose quantity fails the check.
        for (VehicleServiceActionsPartsDetailsModel partsDetail : getPartDetails()) {
            if (AppUtils.isYes(partsDetail.getMandtryFlg())) {
                if (!partsDetail.isPartsAdded()) {
                    // Mandatory part not added
                    if (!partsAlertsMap.containsKey(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY)) {
                        partsAlertsMap.put(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY, new ArrayList<>());
                    }
                    partsAlertsMap.get(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY).add(partsDetail);
                } else {
                    // Resolve issued and required quantities as floats
                    float issuedQty = Float.parseFloat(partsDetail.getIssuedQty());
                    // Both quantities must be numeric strings, since Float.parseFloat throws on
                    // empty, non-numeric or null text and that would end validate with an
                    // exception.
                    float requiredQty = Float.parseFloat(partsDetail.getReqQty());

                    // Resolve allowance for less quantity ("N" or "Y")
                    boolean isPositive = partsDetail.getAlwLesQty().equalsIgnoreCase("Y");
                    // With AlwLesQty Y, issuing less than required passes: issued 1 against
                    // required 2 is fine, but issued 3 is not. Otherwise only an exact float match
                    // passes, so 1.5 issued against 2 fails.
                    boolean isQtyMatch = isPositive ? issuedQty <= requiredQty : issuedQty == requiredQty;

                    // Check if issued quantity matches the required quantity
                    if (!isQtyMatch) {
                        // Qty doesn't match; add to PARTS_ISSUE_QTY
                        if (!partsAlertsMap.containsKey(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY)) {
                            partsAlertsMap.put(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY, new ArrayList<>());
                        }
                        partsAlertsMap.get(ApiConfig.PartsIssueType.PARTS_ISSUE_QTY).add(partsDetail);
                    } else if (!partsDetail.getBillableType().equalsIgnoreCase("W")) {
                        // Qty matches but not marked as warranty
                        if (!partsAlertsMap.containsKey(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE)) {
                            partsAlertsMap.put(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE, new ArrayList<>());
                        }
                        partsAlertsMap.get(ApiConfig.PartsIssueType.LABOUR_PART_ISSUE_TYPE).add(partsDetail);
                    } else {
                        validParts = true;
                    }
                }
            } else {
                validParts = true;
            }
        }
        alertList = buildAlerts(serviceActionAlertsMap,partsAlertsMap);
        ErrorLogger.log("serviceActionAlertsList: " + validLabours + ", validParts: "
                + validParts+ ", serviceActionAlertsList" + alertList);
        return validLabours && validParts;
    }


    /**
     * Reads the verbatim records stored for the current registration number; updateAttendance
     * scans them by title for the recall number.
     */
    private ArrayList<VehicleServiceDetails> loadRecalls() {
        return dbHelper.getVerbatims(getDataManager().getRegistrationNumber());
    }

    /**
     * Writes every labour of the selected model as a warranty labour row for the current
     * registration number, with recallId as the service action id. recallId must therefore be set
     * first, as updateAttendance does.
     */
    public void insertLabours() {
        ArrayList<VehicleServiceActionsLabourDetailsModel> labourDetails = getLabourDetails();
        for (VehicleServiceActionsLabourDetailsModel labour : labourDetails) {
            String labrAmt = labour.getLabrAmt();
            String standrdHrs = labour.getStandrdHrs();

            CloseVerbatimAddLabour labourData = new CloseVerbatimAddLabour();
            labourData.setLabourDescription(labour.getLabDescription());
            labourData.setLabourCode(labour.getLabCode());
            labourData.setLabourStdHours(standrdHrs);
            labourData.setLabourAmount(labrAmt);
            labourData.setLabourGroup(labour.getLabGroup());
            labourData.setLabourServiceActionMandatoryFlag(labour.getMandtryFlg());
            // The customer rate per hour is the amount divided by the standard hours, stored as
            // the text of a double: amount 500 over hours 2 gives 250.0. An empty amount, null
            // hours, or hours written as 0 or 0.0 keep the raw amount instead of dividing.
            labourData.setLabourCustomerRatePerHour(
            (TextUtils.isEmpty(labrAmt) || standrdHrs == null || standrdHrs.equalsIgnoreCase("0") || standrdHrs.equalsIgnoreCase("0.0")) ? labrAmt : (Double.parseDouble(labrAmt) / Double.parseDouble(standrdHrs)) + ""
            );
            labourData.setVerbatimRowId(0);
            labourData.setVerbatimChassisNumber(getDataManager().getRegistrationNumber());
            labourData.setLabourAddedThruMenuTypeId(0);
            labourData.setLabourAddedThruServiceActionTypeId(recallId);
            labourData.setLabourDiscountedAmount("0");
            labourData.setLabourAmcFlag("N");
            labourData.setLabourDiscountType("");
            labourData.setLabourDiscountTypePos("0");
            labourData.setLabourDiscRate("");
            labourData.setLabourMinDiscRate("");
            labourData.setLabourCustPadInd("");
            labourData.setLabourWarrentyInd("");
            labourData.setLabourDoneBy1("");
            labourData.setLabourDoneBy2("");
            labourData.setLabourDoneBy3("");
            labourData.setLabourCust("");
            labourData.setLabourOem("");
            labourData.setLabourDir("");
            labourData.setLabourIns("");
            labourData.setLabourMod("false");
            labourData.setLabourFlagOut("false");
            labourData.setLabourWarrntyRatePerHour("0");
            labourData.setLabourRecomndCustomerRatePerHour("0");
            labourData.setLabourAddFromCreateOrEdit(1);
            labourData.setLabourIsMenuType(2);
            labourData.setLabourBillableName("Warranty");
            labourData.setLabourBillableType("W");
            labourData.setLabourBillableTypePos("5");
            labourData.setLabourInsUpdateInd("I");
            // A count of zero for this registration and labour code means no row exists yet, so
            // one is inserted. Otherwise the existing row, found by code and group, only has its
            // service action id changed to recallId and keeps its other values.
            boolean inLocal = dbHelper.countVerbatimLabour(getDataManager().getRegistrationNumber(),labourData.getLabourCode()) == 0;
            if (inLocal) {
                dbHelper.insertVerbatimLabour(labourData);
            } else {
                dbHelper.updateLabourServiceActionId(labour.getLabCode(), labour.getLabGroup(), recallId);
            }
        }
    }

    /**
     * Maps each issue type to the text shown for its alert; any other type gets the generic text.
     */
    public String getAlertMessage(ApiConfig.PartsIssueType type) {
        String message;
        switch (type) {
            case LABOUR_PART_MISSING:
                message = "Service action labours or parts are missing in the RO";
                break;
            case LABOUR_PART_ISSUE_TYPE:
                message = "Please check the service action labours or parts issue type";
                break;
            case PARTS_ISSUE_QTY:
                message = "Please check the issue quantity for service action parts";
                break;
            default:
                message = "Unknown error type";
        }
        return message;
    }

    /**
     * Marks the selected vehicle's service action as attended or not and saves it back to the
     * store. Not attended only sets atndId to N and clears the added flag; no local rows are
     * touched. Attended first fixes recallId, by matching an existing verbatim's title to the
     * recall number or by inserting a new record, then inserts labours, then sets atndId to Y.
     */
    public void updateAttendance(boolean isNotAttended) {
        VehicleServiceActionsModel selectedVehicle = getDataManager().getSelectedVehicle();
        ApiConfig.AttendanceStatus serviceAction;
        if (isNotAttended) {
            ServiceActionsResponse response = selectedVehicle.getServiceActionsResponse();
            response.setAtndId("N");
            selectedVehicle.setServiceActionsResponse(response);
            selectedVehicle.setServiceActionAdded(false);
            serviceAction = ApiConfig.AttendanceStatus.NOT_ATTENDED;
        } else {
            boolean recallExists = hasRecall();
            if (recallExists) {
                VehicleServiceDetails verbatim = null;
                // The first record whose title equals the recall number, ignoring case, supplies
                // recallId from its quantity field. If none matches, recallId keeps its previous
                // value, which is 0 on a fresh instance.
                for (VehicleServiceDetails item : loadRecalls()) {
                    ErrorLogger.log("addServiceActions verbatim check" + item.getTitle() + "\nRecall No : " + selectedModel.getRecallNo());
                    if (item.getTitle().equalsIgnoreCase(selectedModel.getRecallNo())) {
                        verbatim = item;
                        break;
                    }
                }
                if (verbatim != null) {
                    recallId = verbatim.getQuantity();
                    ErrorLogger.logFormat("addServiceActions verbatim check%s", recallId);
                }
            } else {
                addRecallEntry();
            }
            insertLabours();
            ServiceActionsResponse response = selectedVehicle.getServiceActionsResponse();
            response.setAtndId("Y");
            selectedVehicle.setServiceActionsResponse(response);
            selectedVehicle.setServiceActionAdded(true);
            serviceAction = ApiConfig.AttendanceStatus.ATTENDED;
        }

        // Both branches end here, so the model's stored status and the store's copy follow the
        // choice just made.
        selectedVehicle.setServiceActionTypeSelected(serviceAction);
        getDataManager().updateSelectedVehicle(selectedVehicle);
    }

    /**
     * Inserts a new verbatim record for the recall and keeps the returned row id as recallId, cast
     * to int. The model and engine fields take the description and code of the last complaint
     * entry whose description equals the model's complaint description; with no match, both stay
     * empty strings.
     */
    public void addRecallEntry() {
        String type = "", displayName = "";

        // Iterate through complaintEntries; the last match wins
        for (PostalAddress entry : complaintEntries) {
            if (entry.getState().equalsIgnoreCase(selectedModel.getComplaintDescription())) {
                type = entry.getState();
                displayName = entry.getStreet();
            }
        }

        VehicleServiceDetails v = new VehicleServiceDetails();
        v.setTitle(getDataManager().getRegistrationNumber());
        v.setBrand(selectedModel.getComplaintDescription());
        v.setState(selectedModel.getComplaintDescription());
        v.setCity(selectedModel.getRecallNo());
        v.setModel(type);
        v.setEngine(displayName);
        v.setMobile("System");
        v.setSlot(6);
        v.setTime("Y");
        v.setDate("Customer Approved");
        v.setServiceType(1);
        v.setServiceName("CA");
        v.setCaption("I");
        v.setKmReading(1);
        v.setStep(1);
        v.setOwner("");
        recallId = (int) dbHelper.insertVerbatim(getDataManager().getRegistrationNumber(), v);
    }

    public boolean hasRecall() {
        // True when the database's complaint count for this registration and recall number is
        // above zero.
        return dbHelper.countVerbatimComplain(getDataManager().getRegistrationNumber(), selectedModel.getRecallNo()) > 0;
    }

}
