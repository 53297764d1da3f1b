/*
 * Holds the home screen's state and loads the master configuration. init must run first: it
 * records the date later used as the last sync date, takes the session's progress LiveData, opens
 * the local database, and tags analytics and crash reports with the user and location. It also
 * calls fetchConfigs when the cached employees or service actions are empty. parseMasterConfig
 * turns the server's master response into session lists and JSON strings and sets the status to
 * SUCCESS or FAILURE. clearPendingRecords deletes the current vehicle's stored repair order with
 * its verbatims, labour and parts, and logout ends the session and returns to login.
 */
package com.jallarex.ui.home.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.data.remote.response.master.ServiceCategoryResponse;
import com.jallarex.models.master.EmployeeMasterModel;
import com.jallarex.models.master.ServiceActionModel;

import app.booking.AppointmentRecord;
import app.booking.ProbingSheetData;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import logging.ErrorLogger;
import app.network.api.Resource;
import app.util.AppUtils2;
import session.RepairOrderSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends SessionViewModel {
    public enum HomeSection {
        NOTIFICATION, MASTER, MAINTENANCE
    }

    /**
     * Assigned in init from the session's progress LiveData; it is null until then.
     */
    public LiveData<Boolean> connectionState;
    /**
     * Holds the value of getTodayDisplayDate taken in init, which parseMasterConfig stores as the
     * last sync date.
     */
    private String deviceId = "";
    /**
     * Starts at DEFAULT and becomes SUCCESS or FAILURE when parseMasterConfig finishes.
     */
    private Resource.ResourceStatus status = Resource.ResourceStatus.DEFAULT;
    private boolean vehicleFilterActive;
    private ArrayList<AppointmentRecord> vehicles = new ArrayList<>();
    private HomeSection category = HomeSection.NOTIFICATION;
    /**
     * Created in init; if clearPendingRecords runs before that, the null database throws and its
     * catch only logs.
     */
    private PaperLessRoDatabase database;

    /**
     * Removes the locally stored data for the session's vehicle. With no chassis number it finds
     * the order by registration number first; otherwise it uses the chassis number directly. Any
     * exception is logged and skips the deletes that follow it.
     */
    public void clearPendingRecords() {

        try {

            String chassisNo = "";
            // An empty chassis number means the vehicle is known only by its registration number.
            if (getUserSession().getChassisNumber().toString().equalsIgnoreCase("")) {
                int count = database.countRepairOrdersByRegistration(getUserSession().getRegistrationNumber());
                if (count > 0) {
                    // chassisNo is filled only when at least one order exists for the
                    // registration; otherwise the verbatim lookup below runs with it unchanged.
                    chassisNo = database.getChassisNoByRegistrationNo(getUserSession().getRegistrationNumber());
                    database.deleteRepairOrder(chassisNo);
                }

                ArrayList<VerbatimModel> verbatims;
                verbatims = database.loadVerbatims(chassisNo);
                if (verbatims != null && !verbatims.isEmpty()) {
                    // Each verbatim's row id is read once and then drives three deletes: the
                    // verbatim, its labour rows and its parts.
                    for (int j = 0; j < verbatims.size(); j++) {
                        int verbatimRowId = verbatims.get(j).getRowId();
                        database.deleteVerbatim(verbatimRowId);
                        database.deleteLabourByVerbatimRowId(verbatimRowId);
                        database.deletePart(verbatimRowId);
                    }
                }
            } else {
                // Same cleanup keyed by chassis number; the verbatims are loaded and deleted
                // whether or not an order row was found.
                int count = database.countRepairOrdersByChassis(getUserSession().getChassisNumber());
                if (count > 0)
                    database.deleteRepairOrder(getUserSession().getChassisNumber());

                ArrayList<VerbatimModel> verbatims;
                verbatims = database.loadVerbatims(getUserSession().getChassisNumber());
                if (verbatims != null && !verbatims.isEmpty()) {
                    for (int j = 0; j < verbatims.size(); j++) {
                        int verbatimRowId = verbatims.get(j).getRowId();
                        database.deleteVerbatim(verbatimRowId);
                        database.deleteLabourByVerbatimRowId(verbatimRowId);
                        database.deletePart(verbatimRowId);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public ArrayList<AppointmentRecord> getVehicles() {
        return vehicles;
    }

    public HomeSection getCategory() {
        return category;
    }


    public Resource.ResourceStatus getStatus() {
        return status;
    }

    public boolean isVehicleFilterActive() {
        return vehicleFilterActive;
    }

    public void init(final Context context) {
        // Must run before parseMasterConfig, since the value set here becomes the last sync date
        // there.
        deviceId = AppUtils2.getTodayDisplayDate();
        connectionState = RepairOrderSession.getInstance().getProgressLiveData();
        database = new PaperLessRoDatabase(context);
        FirebaseAnalytics firebaseAnalytics = ServiceGenieApplication.getInstance().getFirebaseAnalytics();
        firebaseAnalytics.setUserId(RepairOrderSession.getInstance().getUserId());
        firebaseAnalytics.setUserProperty("location_code", RepairOrderSession.getInstance().getLocationCode());
        firebaseAnalytics.setUserProperty("parent_code", RepairOrderSession.getInstance().getParentCode());
        firebaseAnalytics.setUserProperty("userType", RepairOrderSession.getInstance().getSettings().getUserType());
        FirebaseCrashlytics.getInstance().setCustomKey("location_code", RepairOrderSession.getInstance().getLocationCode());
        FirebaseCrashlytics.getInstance().setCustomKey("parent_code", RepairOrderSession.getInstance().getParentCode());
        FirebaseCrashlytics.getInstance().setUserId(RepairOrderSession.getInstance().getUserId());
        // Master data is fetched only when the repository has no employees or no service actions;
        // otherwise the cached lists are kept.
        if (getRepository().getEmployees().isEmpty() || getRepository().getServiceActions().isEmpty()) {
            fetchConfigs();
        }
        // isMasterSyncRequired returns true in every case, so the session is always marked ready
        // here.
        RepairOrderSession.getInstance().setReady(isMasterSyncRequired());
    }

    public boolean isMasterSyncRequired() {
        return true;
    }

    public void parseMasterConfig(final JSONObject response) {
        // Written before any parsing, so the last sync date moves forward even when the response
        // turns out to be malformed.
        getUserSession().setLastSyncDate(deviceId);
        try {

            // Every array is fetched before any session write below. A missing key therefore
            // throws JSONException here and leaves the stored master lists as they were, apart
            // from the sync date.
            JSONObject data = response.getJSONObject("Data");
            JSONArray billTypes = data.getJSONArray("BILL_TYPE");
            JSONArray roSources = data.getJSONArray("RO_SORC");
            JSONArray customerJobCategories = data.getJSONArray("JOB_CATGRY");
            JSONArray serviceCategories = data.getJSONArray("SERVC_CATGRY");
            JSONArray roClosedStatuses = data.getJSONArray("VERBTM_CLOSD_STATS");
            JSONArray serviceTypes = data.getJSONArray("SERVCTYPE");
            JSONArray verbatimSources = data.getJSONArray("VERBTM_SORC");
            JSONArray salesType = data.getJSONArray("RO_Sales_Type");
            JSONArray verbatimStatus = data.getJSONArray("Verbatim_Status");
            JSONArray paymentModes = data.getJSONArray("Payment_Mode");
            JSONArray driverStatuses = data.getJSONArray("APNTMNT_DRIVER_STATS");
            JSONArray dropByList = data.getJSONArray("DropBy");
            JSONArray dropTypes = data.getJSONArray("DropType");
            JSONArray pickUpList = data.getJSONArray("PICK_UP");
            JSONArray taxTypes = data.getJSONArray("customerTaxType");
            JSONArray verbatimGroupCodes = data.getJSONArray("VerbatimGroupCodeDesc");
            JSONArray pendencyreasons = data.getJSONArray("Pendency_Reason");
            JSONArray estimationVariations = data.getJSONArray("Estimation_Variation");
            JSONArray costRevisionApprovalReasons = data.getJSONArray("Cost_Revision_Approval_Reason");
            JSONArray roCustomerApprovalStatus = data.getJSONArray("RO_Cust_Aprvl_Stats");
            JSONArray serviceActions = data.getJSONArray("Service_Action");
            JSONArray keyAccountsList = data.getJSONArray("sv_key_acnt_mst");
            JSONArray isCustomerInterestedParams = data.getJSONArray("Customer_interested_checkbox");
            JSONArray concernReportedList = data.getJSONArray("Issue_Stats");
            JSONArray customerApprovalDelayReasonList = data.getJSONArray("RO_Customer_Approval_Delay_Reason");
            JSONArray sameDayDelayReasonList = data.getJSONArray("Same_day_del_delay_Reason");
            JSONArray timeRevisionList = data.getJSONArray("Time_Revision_Approval_Reason");
            JSONArray vehicleStatusList = data.getJSONArray("VehicleStatus");
            JSONArray baysList = data.getJSONArray("SV_BAY_MST");
            JSONArray technicianGroupList = data.getJSONArray("SV_TECH_GROP_MST");
            JSONArray verbatimResponseData = data.getJSONArray("defaultVerbatim");
            JSONArray employeeJsonList = data.getJSONArray("CM_EMPLY_MST");
            ArrayList<EmployeeMasterModel> employees = new ArrayList<>();
            for (int i = 0; i < employeeJsonList.length(); i++) {
                // A malformed employee entry is logged and skipped, so the remaining employees
                // still load.
                try {
                    JSONObject json = employeeJsonList.getJSONObject(i);
                    Gson gson = new Gson();
                    EmployeeMasterModel employeeMasterModel = gson.fromJson(json.toString(), EmployeeMasterModel.class);
                    employees.add(employeeMasterModel);
                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }

            Gson gson = new Gson();
            // The TypeToken keeps the generic element type that a plain List class would lose, so
            // Gson builds BillableTypeResponse objects instead of maps.
            Type TYPE_BILLABLE_LIST = new TypeToken<List<BillableTypeResponse>>() {
            }.getType();
            List<BillableTypeResponse> billableTypes = gson.fromJson(billTypes.toString(), TYPE_BILLABLE_LIST);
            RepairOrderSession.getInstance().setBillableTypes(billableTypes);

            gson = new Gson();
            Type TYPE_SERVICE_CATEGORY_LIST = new TypeToken<List<ServiceCategoryResponse>>() {
            }.getType();
            List<ServiceCategoryResponse> categories = gson.fromJson(serviceCategories.toString(), TYPE_SERVICE_CATEGORY_LIST);
            RepairOrderSession.getInstance().setServiceCategories(categories);
            RepairOrderSession.getInstance().setEmployees(employees);

            // Each master list is also kept in the user session as its raw JSON string, next to
            // the parsed copies in RepairOrderSession.
            getUserSession().setBillTypes(billTypes.toString());
            getUserSession().setTaxTypes(taxTypes.toString());
            getUserSession().setRoSources(roSources.toString());
            getUserSession().setServiceTypes(serviceTypes.toString());
            getUserSession().setClosedStatuses(roClosedStatuses.toString());
            getUserSession().setJobCategories(customerJobCategories.toString());
            getUserSession().setSalesTypes(salesType.toString());
            getUserSession().setVerbatimSources(verbatimSources.toString());
            getUserSession().setVerbatimStatuses(verbatimStatus.toString());
            getUserSession().setPaymentModes(paymentModes.toString());
            getUserSession().setDriverStatuses(driverStatuses.toString());
            getUserSession().setDropByList(dropByList.toString());
            getUserSession().setDropTypes(dropTypes.toString());
            getUserSession().setPickUpList(pickUpList.toString());
            getUserSession().setVerbatimGroupCodes(verbatimGroupCodes.toString());
            getUserSession().setPendencyReasons(pendencyreasons.toString());
            getUserSession().setEstimationVariations(estimationVariations.toString());
            getUserSession().setCostRevisionReasons(costRevisionApprovalReasons.toString());
            getUserSession().setCustomerApprovalStatuses(roCustomerApprovalStatus.toString());
            gson = new Gson();
            Type TYPE_SERVICE_ACTION_LIST = new TypeToken<List<ServiceActionModel>>() {
            }.getType();
            List<ServiceActionModel> serviceActionList = gson.fromJson(serviceActions.toString(), TYPE_SERVICE_ACTION_LIST);
            Type TYPE_PROBING_SHEET_LIST = new TypeToken<List<ProbingSheetData>>() {
            }.getType();
            // Probing sheet data is parsed from the VerbatimGroupCodeDesc array, the same array
            // stored above as verbatim group codes.
            ArrayList<ProbingSheetData> probingSheetList = gson.fromJson(verbatimGroupCodes.toString(), TYPE_PROBING_SHEET_LIST);
            getRepository().setProbingSheetData(probingSheetList);
            RepairOrderSession.getInstance().setServiceActions(serviceActionList);
            getUserSession().setServiceActionsJson(serviceActions.toString());
            getUserSession().setKeyAccounts(keyAccountsList.toString());
            getUserSession().setCustomerInterested(isCustomerInterestedParams.toString());
            getUserSession().setCustomerApprovalDelayReasons(customerApprovalDelayReasonList.toString());
            getUserSession().setSameDayDelayReasons(sameDayDelayReasonList.toString());
            getUserSession().setTimeRevisionReasons(timeRevisionList.toString());
            getUserSession().setVehicleStatuses(vehicleStatusList.toString());
            getUserSession().setBays(baysList.toString());
            getUserSession().setTechnicianGroups(technicianGroupList.toString());
            getUserSession().setDefaultVerbatims(verbatimResponseData.toString());
            getUserSession().setEmployeesJson(employeeJsonList.toString());
            // Reached only when every step above has succeeded; access is granted and the status
            // set to SUCCESS last.
            FirebaseCrashlytics.getInstance().setCustomKey("isMasterConfig", true);
            RepairOrderSession.getInstance().setAccessGranted(true);
            setStatus(Resource.ResourceStatus.SUCCESS);
        } catch (JSONException e) {
            // On a JSON error the exception goes to Crashlytics and the log, and setFailureStatus
            // runs; the sync date written at the start stays.
            FirebaseCrashlytics.getInstance().recordException(e);
            setFailureStatus();
            ErrorLogger.log(e);
        }
    }

    /**
     * Besides setting FAILURE, marks the repository as not loaded.
     */
    private void setFailureStatus() {
        status = Resource.ResourceStatus.FAILURE;
        getRepository().setLoaded(false);
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getVehicles.
     */
    public void setVehicles(final ArrayList<AppointmentRecord> vehicles) {
        this.vehicles = vehicles;
    }

    public void setCategory(final HomeSection category) {
        this.category = category;
    }


    public void setStatus(final Resource.ResourceStatus status) {
        this.status = status;
    }

    public void setVehicleFilterActive(final boolean vehicleFilterActive) {
        this.vehicleFilterActive = vehicleFilterActive;
    }


    /**
     * Ends the session at the server, clears the stored login and this session's order, and opens
     * the login screen as a new task.
     */
    public void logout(final Activity activity) {
        getRepository().logout();
        getUserSession().clearAll();
        getRepository().clearSession();
        // The login screen is named by its class name string; the new-task and clear-task flags
        // leave it as the only activity, and finish closes this one.
        Intent intent = new Intent().setClassName(activity, "com.jallarex.ui.login.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A null count gives the bare title; a count of 5 gives "My Assigned Vehicles (5)".
     */
    public void setAssignedVehiclesTitle(final AppCompatTextView assignedVehicleTv,
                                         final Integer count) {
        assignedVehicleTv.setText(count == null ? "My Assigned Vehicles" : "My Assigned Vehicles (" + count + ")");
    }

}
