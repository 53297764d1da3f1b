/*
 * Adds default verbatim entries for the current vehicle to the local repair-order database and
 * removes the entries it marks as removable. Entries come from the session's verbatims JSON and
 * are stored under serviceSource, which setVehicle sets to the vehicle's chassis number.
 * setDatabase and setVehicle must run before addDynamicVerbatims, addVerbatim or clearVerbatims,
 * since all three read those fields. addVerbatim skips a description already stored under the same
 * key, so rebuilding the defaults does not duplicate them.
 */
package app.repair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.base.SessionViewModel;
import com.jallarex.ui.ro.openro.verbatim.model.RequestType;

import app.booking.CustomerAddress2;
import app.booking.CustomerVehicleRecord;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VerbatimViewModel extends SessionViewModel {

    private PaperLessRoDatabase database;
    private app.repairorder.RepairOrderViewModel orderContext;
    private CustomerVehicleRecord vehicle;
    private final String[] taxTypes = { "Select Customer Tax Type", "GEN", "SEZ", "GOVT" };
    private String serviceSource = "";
    private final String[] noOptions = new String[] {};


    private String selectedCode = "";
    private String selectedGroup = "";
    private String selectedDesc = "";
    private String selectedLabel = "";

    /**
     * Walks the session's verbatims JSON and adds each entry that applies to the vehicle's model
     * group. It then adds or removes the Washing & Cleaning entry depending on source and
     * verbatimwhenvehiclecomes.
     */
    public void addDynamicVerbatims(String source, String verbatimwhenvehiclecomes) {
        try {
            JSONArray upload_file_syncs = new JSONArray(this.getUserSession().getVerbatimsJson());
            ErrorLogger.info("model group : " + this.vehicle.getModelGrup().toLowerCase());

            int k;
            VerbatimModel model;
            for (k = 0; k < upload_file_syncs.length(); ++k) {
                ErrorLogger.info("verbatim model group : " + upload_file_syncs.getJSONObject(k).getString("MODL_GROP_CD").toLowerCase());
                ErrorLogger.info("adding dynamic default verbatim");
                // A blank model group code marks an entry that is added for every vehicle.
                if (upload_file_syncs.getJSONObject(k).getString("MODL_GROP_CD").equalsIgnoreCase("")) {
                    ErrorLogger.info("for washing and cleaning");
                    model = new VerbatimModel();
                    model.setChessisNo(this.getUserSession().getChassisNumber());
                    // The description joins code, description and additional text with hyphens;
                    // addVerbatim uses it as the duplicate key.
                    model.setRODescription(upload_file_syncs.getJSONObject(k).getString("VerbatimCode") + "-" + upload_file_syncs.getJSONObject(k).getString("Verbatim_Desc") + "-" + upload_file_syncs.getJSONObject(k).getString("additional_verbdesc"));
                    model.setServiceActionComplainNo("");
                    model.setVerRemark("");
                    model.setROSource("System");
                    model.setROSourcePos(6);
                    model.setROSourceType("Y");
                    model.setStatus("");
                    model.setStatusPos(0);
                    model.setStatusType("");
                    model.setInsUpdateInd("I");
                    // These entries get ApiConfig.defaultDisplayCount here, not
                    // ApiConfig.retryLimit, so clearVerbatims leaves them in place.
                    model.setVerbatimAddFrom(ApiConfig.defaultDisplayCount);
                    model.setVerbatimGroup(upload_file_syncs.getJSONObject(k).getString("VerbatimCode"));
                    model.setVerbatimGroupPos(0);
                    model.setVerbatimGroupDes(upload_file_syncs.getJSONObject(k).getString("VerbatimGroup"));
                    model.setVerbatimComplain(upload_file_syncs.getJSONObject(k).getString("Verbatim_Desc"));
                    model.setVerbatimComplainPos(0);
                    model.setVerbatimComplainCode(upload_file_syncs.getJSONObject(k).getString("VerbatimComplaintCode"));
                    model.setVerbatimAddDesc(upload_file_syncs.getJSONObject(k).getString("additional_verbdesc"));
                    model.setPreRoadTest("N");
                    model.setProbingSheetCategory("");
                    model.setProbingSheetId("");
                    model.setProbingSheetRef(RequestType.REPAIR.getLabel());
                    this.addVerbatim(model);
                    ErrorLogger.info("added for washing and cleaning");
                } else if (upload_file_syncs.getJSONObject(k).getString("MODL_GROP_CD").toLowerCase().contains(this.vehicle.getModelGrup().toLowerCase())) {
                    ErrorLogger.info("for hv shutdown");
                    model = new VerbatimModel();
                    model.setChessisNo(this.getUserSession().getChassisNumber());
                    model.setRODescription(upload_file_syncs.getJSONObject(k).getString("VerbatimCode") + "-" + upload_file_syncs.getJSONObject(k).getString("Verbatim_Desc") + "-" + upload_file_syncs.getJSONObject(k).getString("additional_verbdesc"));
                    model.setServiceActionComplainNo("");
                    model.setVerRemark("");
                    model.setROSource("System");
                    model.setROSourcePos(6);
                    model.setROSourceType("Y");
                    model.setStatus("");
                    model.setStatusPos(0);
                    model.setStatusType("");
                    model.setInsUpdateInd("I");
                    model.setVerbatimAddFrom(ApiConfig.defaultDisplayCount);
                    model.setVerbatimGroup(upload_file_syncs.getJSONObject(k).getString("VerbatimCode"));
                    model.setVerbatimGroupPos(0);
                    model.setVerbatimGroupDes(upload_file_syncs.getJSONObject(k).getString("VerbatimGroup"));
                    model.setVerbatimComplain(upload_file_syncs.getJSONObject(k).getString("Verbatim_Desc"));
                    model.setVerbatimComplainPos(0);
                    model.setVerbatimComplainCode(upload_file_syncs.getJSONObject(k).getString("VerbatimComplaintCode"));
                    model.setVerbatimAddDesc(upload_file_syncs.getJSONObject(k).getString("additional_verbdesc"));
                    model.setPreRoadTest("N");
                    model.setProbingSheetCategory("");
                    model.setProbingSheetId("");
                    model.setProbingSheetRef(RequestType.REPAIR.getLabel());
                    this.addVerbatim(model);
                    ErrorLogger.info("added for hv shutdown");
                }

                ErrorLogger.info("added dynamic default verbatim");
            }

            // source is compared ignoring case, while verbatimwhenvehiclecomes must be contained
            // in ApiConfig.specialRepairTypes as given.
            if (source.equalsIgnoreCase("Bodyshop") && ApiConfig.specialRepairTypes.contains(verbatimwhenvehiclecomes)) {
                model = new VerbatimModel();
                model.setChessisNo(this.getUserSession().getChassisNumber());
                model.setRODescription("Washing & Cleaning");
                model.setServiceActionComplainNo("");
                model.setVerRemark("");
                model.setROSource("");
                model.setROSourcePos(0);
                model.setROSourceType("");
                model.setStatus("");
                model.setStatusPos(0);
                model.setStatusType("");
                model.setInsUpdateInd("I");
                // ApiConfig.retryLimit marks this as the entry clearVerbatims removes when a later
                // call takes the other branch.
                model.setVerbatimAddFrom(ApiConfig.retryLimit);
                model.setProbingSheetRef(RequestType.REPAIR.getLabel());
                this.addVerbatim(model);
            } else {
                // Any other source or type removes previously added marked entries together with
                // their labour and parts.
                this.clearVerbatims();
            }
        } catch (Exception e) {
            ErrorLogger.error(e);
        }

    }

    /**
     * Inserts only when no row under serviceSource has the same RO description, so equal
     * descriptions are stored once.
     */
    public void addVerbatim(VerbatimModel model) {

        long count = database.countVerbatimsByDescription(serviceSource, model.getRODescription());

        if (count <= 0) {
            database.insertVerbatim(serviceSource, model);
        }
    }

    /**
     * Deletes every verbatim under serviceSource whose add-from value is ApiConfig.retryLimit,
     * along with the labour and parts rows linked to its row id. The count check avoids loading
     * the list when nothing is marked.
     */
    public void clearVerbatims() {
        long remaining = database.countVerbatimsByAddFrom(serviceSource, ApiConfig.retryLimit);

        if (remaining > 0) {
            ArrayList<VerbatimModel> models = database.loadVerbatims(serviceSource);
            if (models != null && !models.isEmpty()) {
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getVerbatimAddFrom() == ApiConfig.retryLimit) {
                        int verbatimId = (models.get(i).getRowId());
                        // Each row has its own try, so a failure is logged and the loop moves on.
                        // A failure in the first delete skips that row's labour and parts deletes.
                        try {
                            database.deleteVerbatim(verbatimId);
                            database.deleteLabourByVerbatimRowId(verbatimId);
                            database.deletePartsByVerbatimRowId(verbatimId);
                        } catch (Exception e) {
                            ErrorLogger.error(e);
                        }
                    }
                }
            }
        }
    }

    public CustomerVehicleRecord getVehicle() {
        return vehicle;
    }

    /**
     * True only for a non-null, non-empty mobile-verified flag other than N in any case;
     * setVehicle must have run first.
     */
    public boolean hasValidVehicle() {
        return vehicle.getMobVerified() != null && !vehicle.getMobVerified().equalsIgnoreCase("N") && !vehicle.getMobVerified().isEmpty();
    }

    public void setDatabase(PaperLessRoDatabase database) {
        this.database = database;
    }

    public void setServiceSource(String serviceSource) {
        this.serviceSource = serviceSource;
    }

    /**
     * The chassis number becomes serviceSource, the key for every database call in this class; a
     * later setServiceSource call replaces it.
     */
    public void setVehicle(CustomerVehicleRecord vehicleModel) {
        if (vehicleModel != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("vehicle_reg_number", vehicleModel.getRegNo());
            FirebaseCrashlytics.getInstance().setCustomKey("vehicle_chassis_number", vehicleModel.getChassisNumber());
        }

        this.vehicle = vehicleModel;
        setServiceSource(this.vehicle.getChassisNumber());
    }

    /**
     * Returns null when valid, otherwise the first failing message. The mobile number fails when
     * it is empty or shorter than AppConstants.retryDelaySeconds characters, and the address check
     * needs an owner address matching the communication label.
     */
    public String getCustomerValidationMessage(CustomerVehicleRecord vehicleModel) {
        List<CustomerAddress2> communicationAddress = AppUtils2.filterByCategoryNullable(vehicleModel.getOwnerAddressDetails(), vehicleModel.getComnctnIndLabel());


        if (vehicleModel.getUserMobileNo().isEmpty() || vehicleModel.getUserMobileNo().length() < AppConstants.retryDelaySeconds
                || vehicleModel.getOwnerAddressDetails().isEmpty() || vehicleModel.getCustmrAddressDetails().isEmpty()) {
            return "The user mobile number or address is not valid. Please update the same in the 'Customer Detail' screen in DMS before proceeding further.";
        }
        if (communicationAddress.isEmpty()) {
            return "The 'Communicate To' address details are not present. Please update the same in the customer Details screen in DMS before proceeding further.";
        }
        return null;
    }
}
