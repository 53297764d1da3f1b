/*
 * Prepares the list screen of service actions. init loads the vehicle's action models from
 * ServiceActionsStore, builds the attendee choice list and counts, and opens the local
 * RoCloseDatabase. matchServiceActions then joins server ServiceActionsResponse entries to those
 * models by complaint description. It also marks, from local database rows, which labours and
 * parts are already on the repair order. The lookup helpers use dbHelper, so init must run before
 * them.
 */
package app.serviceactions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.models.VehicleServiceActionsModel;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;
import com.jallarex.models.master.ServiceActionModel;

import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import logging.ErrorLogger;
import app.util.ApiConfig;
import app.vehicle.model.ServiceInvoice;

import session.RepairOrderSession;
import session.ServiceActionsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ServiceActionsViewModel extends SessionViewModel {

    private int selectedIndex = 0;
    private List<ServiceActionModel> serviceActionTypes;
    private List<VehicleServiceActionsModel> vehicleServiceActions;

    private int serviceActionCount;
    private int attendeeCount;
    /**
     * Set to true by triggerRefresh; LiveData.setValue must be called on the main thread.
     */
    private final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private RoCloseDatabase dbHelper;

    public List<VehicleServiceActionsModel> getVehicleServiceActions() {
        return vehicleServiceActions;
    }

    public ServiceActionsStore getDataManager() {
        return  ServiceActionsStore.getInstance();
    }

    /**
     * The attendee list gets a placeholder with id 0 at position 0, so each master entry sits one
     * index later than in the master list. attendeeCount is the length of the attendee JSON array.
     * A null or empty setting, or one that fails to parse, leaves it at 0 on a fresh instance, and
     * the parse error is only logged.
     */
    public void init(Context context) {
        ErrorLogger.log("init");
        vehicleServiceActions = getDataManager().getVehicleActions();
        String attendeeJson = RepairOrderSession.getInstance().getSettings().getAttendeeJson();
        serviceActionTypes = new ArrayList<>(getMasterData().getServiceActionModels());
        serviceActionTypes.add(0,new ServiceActionModel(0, "Select Attendee", "N",""));

        // Taken once here; it does not follow later changes in the list's size.
        serviceActionCount = vehicleServiceActions.size();
        if (attendeeJson != null && !attendeeJson.equalsIgnoreCase("")) {
            try {
                 attendeeCount = new JSONArray(attendeeJson).length();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        dbHelper = new RoCloseDatabase(context);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ErrorLogger.log("onCleared");
    }

    public ArrayList<ServiceActionsResponse> getServiceActionsResponses() {
        return getDataManager().getServiceActions();
    }

    public List<ServiceActionModel> getServiceActionTypes() {
        return serviceActionTypes;
    }

    public int getServiceActionCount() {
        return serviceActionCount;
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }

    public void triggerRefresh() {
        refreshEvent.setValue(true);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void updateServiceAction(VehicleServiceActionsModel model, int index){
        getDataManager().selectVehicle(model, index);
    }

    /**
     * Matches on labour code only, for any labour group, counting rows for the current
     * registration number.
     */
    public boolean isLabourAdded(String labourCode) {
        return dbHelper.countVerbatimLabour(getDataManager().getRegistrationNumber(), labourCode) > 0;
    }

    /**
     * Scans parts stored with flag false for this registration and returns the first whose
     * customer email field equals the part number, ignoring case, or null if none does.
     */
    public ServiceInvoice findPartByNo(String partNo) {
        List<ServiceInvoice> added = dbHelper.getPartsByFlag(getDataManager().getRegistrationNumber(), "false");
        for(ServiceInvoice v : added) {
            if (v.getCustomerEmail().equalsIgnoreCase(partNo)) return v;
        }
        return null;
    }

    /**
     * Same scan over labour rows with flag false, but both code and group must match.
     */
    public CloseVerbatimAddLabour findLabourDetail(String labCode, String labourGroup) {
        List<CloseVerbatimAddLabour> added = dbHelper.getLabourByChassisAndFlag(getDataManager().getRegistrationNumber(), "false");
        for(CloseVerbatimAddLabour v : added) {
            if (v.getLabourCode().equalsIgnoreCase(labCode) &&
                    v.getLabourGroup().equalsIgnoreCase(labourGroup)) return v;
        }
        return null;
    }

    /**
     * Updates the store's own model list in place and returns that same list. For each model, a
     * response with the same complaint description becomes its response and sets its status: empty
     * atndId gives DEFAULT, Y gives ATTENDED, anything else NOT_ATTENDED. The added flag is
     * cleared on each response checked and set only by a matching response with Y, which also
     * stops the scan. A matching N response does not stop the scan, so a later matching response
     * can replace it.
     */
    public List<VehicleServiceActionsModel> matchServiceActions(ArrayList<ServiceActionsResponse> serviceActions) {
        List<VehicleServiceActionsModel> matchedActions = getVehicleServiceActions();

        for (VehicleServiceActionsModel vehicle : matchedActions) {
            // Match service actions
            for (ServiceActionsResponse response : serviceActions) {
                if (vehicle.getComplaintDescription().equalsIgnoreCase(response.getComplntDesc())) {
                    vehicle.setServiceActionsResponse(response);
                    vehicle.setServiceActionTypeSelected(response.getAtndId().isEmpty() ? ApiConfig.AttendanceStatus.DEFAULT:
                            response.getAtndId().equalsIgnoreCase("Y")? ApiConfig.AttendanceStatus.ATTENDED:ApiConfig.AttendanceStatus.NOT_ATTENDED);
                }

                // Check if service action is added
                if (vehicle.getComplaintDescription().equalsIgnoreCase(response.getComplntDesc()) &&
                        response.getAtndId().equalsIgnoreCase("Y")) {
                    vehicle.setServiceActionAdded(true);
                    break; // Exit loop if matched
                }
                vehicle.setServiceActionAdded(false); // Default to false if no match
            }
            // Update service action labour details
            ArrayList<VehicleServiceActionsLabourDetailsModel> vehicleServiceActionsLabourDetailsList =
                    new ArrayList<>(vehicle.getLabourDetails());

            // LabourLocallyAdded and the billable type come from a row matched by code and group,
            // while LabourAdded comes from a count by code alone, so the two flags can differ for
            // the same labour.
            for (VehicleServiceActionsLabourDetailsModel labourDetail : vehicleServiceActionsLabourDetailsList) {
                CloseVerbatimAddLabour labour = findLabourDetail(labourDetail.getLabCode(), labourDetail.getLabGroup());
                if (labour == null) {
                    labourDetail.setLabourLocallyAdded(false);
                } else {
                    labourDetail.setLabourLocallyAdded(true);
                    labourDetail.setBillableType(labour.getLabourBillableType());
                }
                labourDetail.setLabourAdded(isLabourAdded(labourDetail.getLabCode()));
            }
            vehicle.setLabourDetails(vehicleServiceActionsLabourDetailsList); // Save updated labour details

            // A null part list becomes an empty list, so every model ends with a non-null part
            // list.
            ArrayList<VehicleServiceActionsPartsDetailsModel> vehicleServiceActionsPartsDetailsList = vehicle.getPartDetails() == null ? new ArrayList<>():
                    new ArrayList<>(vehicle.getPartDetails());

            // Update service action part details
            for (VehicleServiceActionsPartsDetailsModel partDetail : vehicleServiceActionsPartsDetailsList) {
                // A found part sets PartsAdded and copies its issued quantity and billable type
                // from the stored row's pickup time and service advisor fields. A part not found
                // clears only PartsAddedLocally and leaves PartsAdded as it was.
                ServiceInvoice part = findPartByNo(partDetail.getPartNo());
                if (part == null) {
                    partDetail.setPartsAddedLocally(false);
                } else {
                    partDetail.setPartsAdded(true);
                    partDetail.setPartsAddedLocally(true);
                    // Update parts details locally
                    partDetail.setIssuedQty(part.getPickupTime());
                    partDetail.setBillableType(part.getServiceAdvisor());
                }
            }
            vehicle.setPartDetails(vehicleServiceActionsPartsDetailsList); // Save updated parts details
        }

        return matchedActions; // Return updated models
    }


}
