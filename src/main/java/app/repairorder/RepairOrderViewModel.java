/*
 * Holds the state of one repair-order flow: the current tab index as LiveData, road-test, pick-up
 * and QC flags, the chosen appointment record and journey ids. It copies looked-up vehicle and
 * dealer details into the user session and the shared RepairOrderSession. Database work goes
 * through repository7, so initRepository must run before startPreRoadTest, clearJobCard or
 * buildRoJsonObject. buildRoJsonObject assembles the submission from the stored booking forms,
 * verbatims, labour and parts, all keyed by the session chassis number. onCleared resets the flags
 * and the repository's vehicle record.
 */
package app.repairorder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.booking.CustomerAddress;
import app.booking.CustomerVehicleRecord;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.network.api.Resource;
import app.workshop.JsonMapper;
import app.workshop.LabourCalculator;
import app.workshop.PartsJson;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.QCResponse;

import logging.ErrorLogger;

import session.DraftStatus;
import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RepairOrderViewModel extends SessionViewModel {


    /**
     * Null until initRepository runs.
     */
    private PaperLessRoDatabase repository7;

    /**
     * The three completion flags are set through their setters and cleared together by resetState.
     */
    private boolean roadTestCompleted;
    private boolean pickupDone;
    /**
     * Set by startPreRoadTest; 0 before that.
     */
    public int getRoPosition() {
        return roPosition;
    }

    public String getContactNo() {
        return contactNo;
    }

    /**
     * Starts at 0 so goBack and goToNextTab can unbox getValue without a NullPointerException.
     */
    private MutableLiveData<Integer> tabPosition = new MutableLiveData<>(0);
    private boolean qcCompleted;
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Has no initial value, so observers get nothing until setTabSelection is called.
     */
    private final MutableLiveData<Integer> selectedTabPosition = new MutableLiveData<>();
    private int serviceCount;
    private String chassisNo;
    private String appointmentId;
    private String registrationNo;
    private String contactNo;
    /**
     * The three journey fields stay empty strings until setJourney stores its arguments.
     */
    private String journeySourceId = "";
    private String journeyTargetId = "";
    private String journeyRef = "";
    /**
     * Null until setJourney, and setJourney may store null again.
     */
    private AppointmentRecord selectedRo = null;
    private int roPosition;
    private List<CustomerAddress> partsList = new ArrayList<>();
    private String customerSignature;
    private String remarks;
    private String preRoId;
    public LiveData<Integer> getTabSelectionLive() {
        return selectedTabPosition;
    }


    public List<CustomerAddress> getPartsList() {
        return partsList;
    }
    private CustomerVehicleRecord vehicleData;
    private MutableLiveData<QCResponse> qcResponse = new MutableLiveData<>();

    public LiveData<String> getErrorMessageLive() {
        return errorMessage;
    }

    /**
     * Moves one tab back, for example from tab 3 to 2; at tab 0 nothing changes.
     */
    public void goBack() {
        int currentTab = tabPosition.getValue();

        if (currentTab>0){
            int nextTab=currentTab-1;
            switchTab(nextTab);
            ErrorLogger.log("goBack"+ nextTab);

        }
    }

    public void goToDefaultTab() {
        // Goes to tab 1 when the config's road-test setting equals "Yes" in any case, otherwise to
        // tab 4.
        int defaultTab=RepairOrderSession.getInstance().getConfig().getRoadTestEnabled().equalsIgnoreCase("Yes")?1:4;
        switchTab(defaultTab);
    }

    /**
     * No upper bound is checked here: from tab 5 it sets 6.
     */
    public void goToNextTab() {
        int currentTab = tabPosition.getValue();
        int nextTab=currentTab+1;
        ErrorLogger.log("goToNextcurrentTab"+currentTab+"nextTab"+nextTab);
        switchTab(nextTab);
    }
    public boolean isQcCompleted() {
        return qcCompleted;
    }

    public boolean isPickupDone() {
        return pickupDone;
    }
    public boolean isRoadTestDone() {
        return roadTestCompleted;
    }

    /**
     * Stores the record here, in the repository and in the user session, and its vehicle type in
     * RepairOrderSession. A null record is kept in the field and then throws at the log line,
     * before the repository or session is touched.
     */
    public void saveVehicle(CustomerVehicleRecord vehicleData) {
        this.vehicleData=vehicleData;
        ErrorLogger.log("saveVehicleData"+vehicleData.toString());
        getRepository().setVehicleRecord(vehicleData);
        getRepository().setDealerToken(vehicleData.getDealerToken());
        getUserSession().setOwnerName(vehicleData.getOwnerName());
        getUserSession().setOwnerMobileNo (vehicleData.getOwnerMobileNo());
        getUserSession().setModelName (vehicleData.getModelName());
        getUserSession().setVariantName (vehicleData.getVariantName());
        getUserSession().setDealerCode (vehicleData.getDealerCode());
        getUserSession().setDealerToken (vehicleData.getDealerToken());
        getUserSession().setVinNo (vehicleData.getVinNo());
        getUserSession().setSaleDate (vehicleData.getSaleDate());
        RepairOrderSession.getInstance().setVehicleType(vehicleData.getVehicleType());
    }

    public void setTabSelection(int position) {
        selectedTabPosition.setValue(position);
    }

    public void setQcCompleted(boolean isDone) {
        qcCompleted = isDone;
    }

    /**
     * Also writes the session chassis number, which clearJobCard, buildRoJsonObject and
     * buildPartsArray read; startPreRoadTest reads the field.
     */
    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
        getUserSession().setChessisNo(chassisNo);
    }

    /**
     * LiveData.setValue must be called on the main thread, so every tab move here must be too. The
     * Crashlytics key records the tab before observers run.
     */
    public void switchTab(int position) {
        FirebaseCrashlytics.getInstance().setCustomKey("tab_position", position);
        tabPosition.setValue(position);
    }

    /**
     * A null list is ignored and the previous one kept; a non-null list is kept by reference.
     */
    public void setPartsList(List<CustomerAddress> partsList) {
        if (partsList != null) {
            this.partsList = partsList;
        }
    }
    /**
     * Each value is written only when non-null, so a null keeps whatever the session already
     * holds.
     */
    private void saveDealerInfo(String dealerCode, String dealerToken) {
        if (dealerCode != null) {
            getUserSession().setDealerCode(dealerCode);
        }
        if (dealerToken != null) {
            getUserSession().setDealerToken(dealerToken);
        }
    }


    /**
     * The arguments are stored under other names: targetId becomes journeySourceId, reason becomes
     * journeyTargetId and remarks becomes journeyRef. Dealer info is copied only for a non-null
     * record.
     */
    public void setJourney(AppointmentRecord ro,
                           String targetId,
                           String reason,
                           String remarks) {
        this.selectedRo = ro;
        this.journeySourceId = targetId;
        this.journeyTargetId = reason;
        this.journeyRef = remarks;
        FirebaseCrashlytics.getInstance().setCustomKey("journey", "OPEN RO");
        if (ro != null) {
            String REF_DMS_CODE = ro.getDealerCode();
            saveDealerInfo(REF_DMS_CODE, ro.getDealerToken());
        }


    }

    /**
     * Posts the id through RepairOrderSession before keeping it here.
     */
    public void setPreRoId(String preRoId) {
        ErrorLogger.log("setPreRoId%s",preRoId);
        RepairOrderSession.getInstance().postMessage(preRoId);
        this.preRoId=preRoId;
    }

    /**
     * Integer.parseInt accepts "12" as 12, but null, "" or " 12" throw NumberFormatException and
     * leave the old count.
     */
    public void setServiceCount(String serviceCount) {
        this.serviceCount = Integer.parseInt(serviceCount);
    }

    public void setCustomerSignature(String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public void setPickupDone(boolean completed) {
        pickupDone = completed;
    }

    public void resetTab(int tabPosition) {
    }

    public void setRoadTestDone(boolean value) {
        this.roadTestCompleted = value;
    }


    public void setErrorMessage(String error) {
        errorMessage.setValue(error);
    }

    /**
     * Keeps the appointment, vehicle, contact, position and remarks for the getters. It then saves
     * a booking form marked as an initiated pre-road-test, with flag "1", through repository7,
     * which needs initRepository first.
     */
    public void startPreRoadTest(String appointmentID,String vehicleNo,String customerNo,int pos,String remarks) {
        this.appointmentId=appointmentID;
        this.registrationNo=vehicleNo;
        this.contactNo=customerNo;
        this.roPosition=pos;
        this.remarks=remarks;
        BookingForm form=new BookingForm();
        form.setRoadTestFlag("1");
        form.setRoadTestVehicleNo(vehicleNo);
        form.setRoadTestAppointmentId(appointmentID);
        form.setRoadTestType("PRE-ROAD-TEST");
        form.setRoadTestStatus("initiated");
        form.setRoadTestContactNo(customerNo);
        form.setRoadTestPosition(pos);
        form.setRoadTestRemarks(remarks);
        form.setJobStatus("initiated");
        // Written under the chassis number set through setChassisNo.
        repository7.updateRoadTestBasic(chassisNo,form);
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * =====================================================
     * LIFECYCLE & INIT
     * =====================================================
     */
    public void resetState() {
        roadTestCompleted = false;
        pickupDone = false;
        qcCompleted = false;
        getRepository().setVehicleRecord(null);

    }

    public void clearJobCard() {
        // Deletes by the session's chassis number, which setChassisNo also sets.
        repository7.deleteRepairOrder(getUserSession().getChassisNo());
    }


    public void initRepository(Context context) {
        repository7 = new PaperLessRoDatabase(context);

    }
    /**
     * Returns the same instance initRepository created, or null before that.
     */
    public PaperLessRoDatabase getRepository3() {
        return repository7;
    }

    public LiveData<Integer> getTabPositionLive() {
        return tabPosition;
    }


    /**
     * Calls fetchByRegistration on every access, using the registration number last set by
     * startPreRoadTest or setRegNo.
     */
    public LiveData<Resource<BasicResponse>> getRoDetailsLiveData() {
        return RepairOrderSession.getInstance().fetchByRegistration(registrationNo);
    }

    /**
     * Returns null on any exception. That includes no stored order for the session chassis number,
     * because items.get(0) then throws.
     */
    public JSONObject buildRoJsonObject() {

        ArrayList<BookingForm> items = repository7.loadRepairOrders(getUserSession().getChassisNo());

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ChassisNo", getUserSession().getChassisNo());
            jsonObject.put("Reg_No", getUserSession().getRegNo());
            jsonObject.put("Status", DraftStatus.getInstance().getStatus());
            jsonObject.put("UserId", getUserSession().getUserId());
            jsonObject.put("UserName", getUserSession().getUserName());
            jsonObject.put("loctnCode", getUserSession().getLocationCode());
            jsonObject.put("parntGrop", getUserSession().getParentGroup());
            jsonObject.put("CustomerName", items.get(0).getCustomerName());
            jsonObject.put("CustomerMobileNo", items.get(0).getCustomerMobileNo());
            jsonObject.put("MODL_GROP_CD", items.get(0).getModelGroupCode());
            // Loads the stored orders a second time, only for the first one's row id.
            jsonObject.put("ROID", repository7.loadRepairOrders(getUserSession().getChassisNo()).get(0).getNnRowId());
            // JsonData carries the built object as a JSON string, not as a nested object.
            jsonObject.put("JsonData", buildRoJson(items, buildPartsArray()).toString());
            ErrorLogger.log("lklklklkkl  " + jsonObject);
            return jsonObject;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns an empty object when items is null or empty. Null string fields become "".
     * AppointmentCreationDate, VehicleBroughtByName and VehicleRevisit are passed as they are, and
     * org.json drops a key whose value is null. On an exception the object filled so far is
     * returned after logging.
     */
    private JSONObject buildRoJson(
            ArrayList<BookingForm> items, JSONArray partsArray) {
        JSONObject ro = new JSONObject();
        try {

            if (items != null && !items.isEmpty()) {
                BookingForm item = items.get(0);
                ro.put("ChessisNo", item.getChassisNo() != null ? item.getChassisNo() : "");
                ro.put("AppointmentNo", item.getAppointmentNo() != null ? item.getAppointmentNo() : "");

                ro.put("AppointmentCreationDate", item.getAppointmentCreationDate());
                ro.put("PcStatus", item.getPcStatus() != null ? item.getPcStatus() : "");
                ro.put("PcId", item.getPcId() != null ? item.getPcId() : "");
                ro.put("PcDenieReason", item.getPcDenyReason() != null ? item.getPcDenyReason() : "");
                ro.put("RegNo", item.getRegNo() != null ? item.getRegNo() : "");
                ro.put("EngineNo", item.getEngineNo() != null ? item.getEngineNo() : "");
                ro.put("OdometerRading", item.getOdometerReading() != null ? item.getOdometerReading() : "");
                ro.put("OdometerChangeReason", item.getOdometerChangeReason() != null ? item.getOdometerChangeReason() : "");
                ro.put("ServiceSource", item.getServiceSource() != null ? item.getServiceSource() : "");
                ro.put("ServiceSourceType", item.getServiceSourceType() != null ? item.getServiceSourceType() : "");
                ro.put("ServiceSourcePos", item.getServiceSourcePos());
                ro.put("MsowType", item.getMsowType() != null ? item.getMsowType() : "");
                ro.put("TowType", item.getTowType() != null ? item.getTowType() : "");
                ro.put("ServiceCategory", item.getServiceCategory() != null ? item.getServiceCategory() : "");
                ro.put("ServiceCategoryType", item.getServiceCategoryType() != null ? item.getServiceCategoryType() : "");
                ro.put("ServiceCategoryPos", item.getServiceCategoryPos());
                ro.put("ServiceType", item.getServiceType() != null ? item.getServiceType() : "");
                ro.put("ServiceTypeValue", item.getServiceTypeValue() != null ? item.getServiceTypeValue() : "");
                ro.put("ServiceTypePos", item.getServiceTypePos());
                ro.put("JobCategory", item.getJobCategory() != null ? item.getJobCategory() : "");
                ro.put("JobCategoryType", item.getJobCategoryType() != null ? item.getJobCategoryType() : "");
                ro.put("JobCategoryPos", item.getJobCategoryPos());
                ro.put("SaleType", item.getSaleType() != null ? item.getSaleType() : "");
                ro.put("SaleTypeValue", item.getSaleTypeValue() != null ? item.getSaleTypeValue() : "");
                ro.put("SaleTypePos", item.getSaleTypePos());
                ro.put("cusTaxType", item.getCusTaxType() != null ? item.getCusTaxType() : "");
                ro.put("cusTaxTypePos", item.getCusTaxTypePos());
                ro.put("VehicleBroughtBy", item.getVehicleBroughtBy() != null ? item.getVehicleBroughtBy() : "");
                ro.put("VehicleBroughtByPos", item.getVehicleBroughtByPos());
                ro.put("VehicleBroughtByName", item.getVehicleBroughtByName());
                ro.put("VehicleRevisit", item.getVehicleRevisit());
                ro.put("MenuType", item.getMenuType() != null ? item.getMenuType() : "");
                ro.put("MenuTypePos", item.getMenuTypePos());
                ro.put("PersonalComService", item.getPersonalComService() != null ? item.getPersonalComService() : "");
                ro.put("SpotCare", item.getSpotCare() != null ? item.getSpotCare() : "");

                ro.put("BiGramveerId", item.getBiGramveerId() != null ? item.getBiGramveerId() : "");
                ro.put("BiGramveerName", item.getBiGramveerName() != null ? item.getBiGramveerName() : "");
                ro.put("BiMitraId", item.getBiMitraId() != null ? item.getBiMitraId() : "");
                ro.put("BiMitraName", item.getBiMitraName() != null ? item.getBiMitraName() : "");

                ro.put("BiPreviousReading", item.getBiPreviousReading() != null ? item.getBiPreviousReading() : "");
                ro.put("BiTotalReading", item.getBiTotalReading() != null ? item.getBiTotalReading() : "");
                ro.put("BiOdomtrResetKm", item.getBiOdometerResetKm() != null ? item.getBiOdometerResetKm() : "");
                ro.put("BiOdomtrReplaceKm", item.getBiOdometerReplaceKm() != null ? item.getBiOdometerReplaceKm() : "");
                ro.put("BiVinNo", item.getBiVinNo() != null ? item.getBiVinNo() : "");

                // Campaign No.
                ro.put("BiCampaignNo", item.getBiCampaignNo() != null ? item.getBiCampaignNo() : "");
                ro.put("BiCampaignDesc", item.getBiCampaignDesc() != null ? item.getBiCampaignDesc() : "");
                ro.put("BiCampaignPartDisc", item.getBiCampaignPartDisc() != null ? item.getBiCampaignPartDisc() : "");
                ro.put("BiCampaignLabourDisc", item.getBiCampaignLabourDisc() != null ? item.getBiCampaignLabourDisc() : "");
                ro.put("BiCampaignOilDisc", item.getBiCampaignOilDisc() != null ? item.getBiCampaignOilDisc() : "");
                ro.put("BiCampaignAccessoriesDisc", item.getBiCampaignAccessoriesDisc() != null ? item.getBiCampaignAccessoriesDisc() : "");
                ro.put("BiCampaignMaxCrDisc", item.getBiCampaignMaxCrDisc() != null ? item.getBiCampaignMaxCrDisc() : "");
                ro.put("BiCampaignLabourMaxCr", item.getBiCampaignLabourMaxCr() != null ? item.getBiCampaignLabourMaxCr() : "");

                // Road Test
                ro.put("RoadTestDrive", item.getRoadTestDrive() != null ? item.getRoadTestDrive() : "");
                ro.put("RoadTestQCName", item.getRoadTestQcName() != null ? item.getRoadTestQcName() : "");
                ro.put("RoadTestAccompainedBy", item.getRoadTestAccompaniedBy() != null ? item.getRoadTestAccompaniedBy() : "");
                ro.put("RoadTestDoneEmpId", item.getRoadTestDoneEmpId() != null ? item.getRoadTestDoneEmpId() : "");

                // PICK & DROP
                ro.put("PDPickupDriver", item.getPdPickupDriver() != null ? item.getPdPickupDriver() : "");
                ro.put("PDPickDriverPos", item.getPdPickDriverPos());
                ro.put("PDPickupDriverEmpCode", item.getPdPickupDriverEmpCode() != null ? item.getPdPickupDriverEmpCode() : "");
                ro.put("PDPickType", item.getPdPickType() != null ? item.getPdPickType() : "");
                ro.put("PDPickTypePos", item.getPdPickTypePos());

                ro.put("PDPickDriverStats", item.getPdPickDriverStats() != null ? item.getPdPickDriverStats() : "");
                ro.put("PDPickDriverStatsPos", item.getPdPickDriverStatsPos());
                ro.put("PDPickDate", item.getPdPickDate() != null ? item.getPdPickDate() : "");
                ro.put("PDPickTiming", item.getPdPickTiming() != null ? item.getPdPickTiming() : "");
                ro.put("PDPickTimingTo", item.getPdPickTimingTo() != null ? item.getPdPickTimingTo() : "");
                ro.put("PDPickLocation", item.getPdPickLocation() != null ? item.getPdPickLocation() : "");
                ro.put("PDPickRemark", item.getPdPickRemark() != null ? item.getPdPickRemark() : "");
                ro.put("PDPickCharges", item.getPdPickCharges() != null ? item.getPdPickCharges() : "");

                ro.put("PDModeDelivery", item.getPdModeDelivery() != null ? item.getPdModeDelivery() : "");
                ro.put("PDDropType", item.getPdDropType() != null ? item.getPdDropType() : "");
                ro.put("PDDropTypePos", item.getPdDropTypePos());
                ro.put("PDDropDate", item.getPdDropDate() != null ? item.getPdDropDate() : "");
                ro.put("PDDropTimeFrom", item.getPdDropTimeFrom() != null ? item.getPdDropTimeFrom() : "");
                ro.put("PDDropTimeTo", item.getPdDropTimeTo() != null ? item.getPdDropTimeTo() : "");
                ro.put("PDDropLocation", item.getPdDropLocation() != null ? item.getPdDropLocation() : "");
                ro.put("PDDropDriver", item.getPdDropDriver() != null ? item.getPdDropDriver() : "");
                ro.put("PDDropDriverPos", item.getPdDropDriverPos());
                ro.put("PDDropDriverEmpCode", item.getPdDropDriverEmpCode() != null ? item.getPdDropDriverEmpCode() : "");
                ro.put("PDDropDriverStats", item.getPdDropDriverStats() != null ? item.getPdDropDriverStats() : "");
                ro.put("PDDropDriverStatsPos", item.getPdDropDriverStatsPos());
                ro.put("PDDropRemark", item.getPdDropRemark() != null ? item.getPdDropRemark() : "");
                ro.put("PDDropCharge", item.getPdDropCharge() != null ? item.getPdDropCharge() : "");

                ro.put("ROScreenPos", item.getRoScreenPos());

                ro.put("NNRowId", item.getNnRowId());
                // Defaults to "0" rather than "" when unset.
                ro.put("AlrtNotiftonCOuntShowType", item.getAlertNotificationCountShowType()!=null?item.getAlertNotificationCountShowType():"0");
                ro.put("EstimateCustomerSignature", item.getEstimateCustomerSignature()!=null?item.getEstimateCustomerSignature():"");
                // Taken from the user session rather than the booking form.
                ro.put("ProbingSheet", getUserSession().getProbingSheet());
                // Holds the verbatim array from buildPartsArray under this key.
                ro.put("verbatimData", partsArray);
            }
        }
        catch(Exception ex)
        {
            ErrorLogger.logError(ex);
        }
        return ro;
    }

    /**
     * Builds one entry per stored verbatim, each with its labour and parts.
     */

    private JSONArray buildPartsArray() {
        // Returns an empty array when no verbatims are stored. A verbatim whose mapping returns
        // null is left out, and one that throws is logged and skipped while the loop goes on.
        String chassisNo=getUserSession().getChassisNo();
        ArrayList<VerbatimModel> verbatims=repository7.loadVerbatims(chassisNo);
        JSONArray parts = new JSONArray();
        if (verbatims!=null && !verbatims.isEmpty()) {
            for (int i = 0; i < verbatims.size(); i++) {
                try {
                    VerbatimModel verbatimModel=verbatims.get(i);
                    JSONObject data=JsonMapper.toJson(verbatimModel);
                    if (data!=null) {
                        data.put("Labour", LabourCalculator.toJsonArray(repository7.loadLabours(getUserSession().getChassisNo(),verbatimModel.getVerbatimId())));
                        data.put("Part", PartsJson.partsToJsonArray(repository7.loadParts(getUserSession().getChassisNo(),verbatimModel.getVerbatimId())));
                        parts.put(data);
                    }
                }catch (Exception ex)
                {
                    ErrorLogger.logError(ex);
                }
            }
        }
        return parts;
    }

    public boolean isReadyForSubmit() {
        return RepairOrderSession.getInstance().isReadyForSubmit();
    }

    /**
     * Runs when the ViewModel is destroyed; clears the completion flags and the repository's
     * vehicle record through resetState.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        ErrorLogger.log("onCleared");
        resetState();
    }

    public String getJourneyRef() {
        return journeyRef;
    }

    public String getJourneySourceId() {
        return journeySourceId;
    }

    public String getJourneyTargetId() {
        return journeyTargetId;
    }

    public String getCustomerSignature() {
        return customerSignature;
    }

    public AppointmentRecord getSelectedRo() {
        return selectedRo;
    }

    public CustomerVehicleRecord getVehicleData() {
        return vehicleData;
    }

    public void trackEvent(String json_payload, Bundle params) {
        // The first argument is passed to Firebase Analytics as the event name.
        ServiceGenieApplication.getInstance().getFirebaseAnalytics().logEvent(json_payload, params);
    }

    private boolean vehicleDataReady;
    private String vehicleBroughtByCode;

    /**
     * Set once the basic information page has stored the looked-up vehicle, cleared before
     * another screen opens; while set, the page doesn't handle the vehicle again.
     */
    public void setVehicleDataReady(boolean ready) {
        this.vehicleDataReady = ready;
    }

    /**
     * Returns the flag set by setVehicleDataReady.
     */
    public boolean isDmsEnabledFlag() {
        return vehicleDataReady;
    }

    /**
     * Keeps the number here for getRoDetailsLiveData and writes it to the user session.
     */
    public void setRegNo(String regNo) {
        this.registrationNo = regNo;
        getUserSession().setRegNo(regNo);
    }

    public void setVehicleBroughtByCode(String code) {
        this.vehicleBroughtByCode = code;
    }

    /** The code of who brought the vehicle, as the basic information page chose it (the estimate sends it). */
    public String getSelectedVehicleBroughtBy() {
        return vehicleBroughtByCode;
    }

    /**
     * A pre-consultancy saved by the server moves the RO on to its next page.
     */
    public void completePcSubmission() {
        // Advances exactly one tab from the current one.
        goToNextTab();
    }
}
