/*
 * Keeps the verbatim lines of one repair order, keyed by the chassis number that attachRepository
 * takes from the session repository, and builds the JSON payloads sent when the order is saved as
 * draft or submitted. Lines are read from the local PaperLessRoDatabase into verbatims, and
 * filterPendingVerbatims and filterRepairVerbatims then split them into the demanded and repair
 * lists the screen reads. buildPreviousJobs turns closed jobs from an earlier order into new
 * "Previous RO" lines. loadSources and loadGroups fill parallel option lists whose index 0 is a
 * placeholder. loadDates caches vehicle dates, day counts, the appointment date and the odometer
 * reading, which the labour and part billing checks read afterwards.
 */
package app.verbatim;

import android.content.Context;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;

import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.ProbingSheetData;
import app.booking.StatusRecord;
import app.booking.ValuePair;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.workshop.JsonMapper;
import app.workshop.LabourCalculator;
import app.workshop.PartsJson;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.base.BaseFragment;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.request.RoLookupRequest;
import com.jallarex.data.remote.request.VehicleLookupRequest;
import com.jallarex.data.remote.response.PendingJobResponse;
import com.jallarex.data.remote.response.ServiceHistoryResponse;
import com.jallarex.ui.ro.openro.verbatim.model.RequestType;
import com.jallarex.ui.ro.openro.verbatim.model.VerbatimRecord;

import logging.ErrorLogger;

import session.DraftStatus;
import session.RepairOrderSession;
import session.ServiceRequestRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerbatimViewModel extends SessionViewModel {

    /** Verbatim lines of this RO. */
    private ArrayList<VerbatimModel> verbatims = new ArrayList<>();

    /** Demanded lines and lines with a customer or empty source. */
    private ArrayList<VerbatimModel> pendingVerbatims = new ArrayList<>();

    /**
     * Repair lines (see {@link #filterRepairVerbatims()}).
     */
    private ArrayList<VerbatimModel> repairVerbatims = new ArrayList<>();

    /**
     * Pending job lines set by {@link #setPendingJobs(ArrayList)}.
     */
    private ArrayList<VerbatimRecord> pendingJobs = new ArrayList<>();

    /** Cached in {@link #buildPreviousJobs()}. */
    private ArrayList<VerbatimRecord> removedJobs = new ArrayList<>();

    /** Cached in {@link #buildPreviousJobs()}. */
    private ArrayList<VerbatimRecord> currentJobs = new ArrayList<>();
    /**
     * Rebuilt only in buildPreviousJobs as sourceLabels minus "Customer". filterRepairVerbatims
     * treats a line from any of these sources as a repair line, so this list is empty until
     * buildPreviousJobs has run.
     */
    private ArrayList<String> sourceNames = new ArrayList<>();
    /** Source names parallel to {@link #sources}. */
    private ArrayList<String> sourceLabels = new ArrayList<>();
    /** Source options built in {@link #loadSources()}. */
    private ArrayList<ValuePair> sources = new ArrayList<>();
    /**
     * Probing sheet rows taken from the session's filtered job lines. loadGroups replaces the list
     * rather than refilling it. buildPreviousJobs searches it for a complaint description by
     * complaint code.
     */
    private ArrayList<ProbingSheetData> groups = new ArrayList<>();
    /** Verbatim group values. */
    private ArrayList<String> groupValues = new ArrayList<>();
    /** Parallel group labels. */
    private ArrayList<String> groupLabels = new ArrayList<>();
    /**
     * Held only for the screen through setRemark and getRemark. None of the payload builders here
     * reads it.
     */
    private String remark = "";
    /**
     * These dates stay null until loadDates finds a vehicle record. Each one is parsed from a
     * different string of that record, as mapped in loadDates.
     */
    private Date warrantyStartDate = null;
    private Date roDate = null;
    private Date goodwillStartDate = null;
    private Date pickDate = null;
    private Date dropDate = null;
    /**
     * Integer readings of the same strings behind the matching dates. Each is paired with its date
     * when the labour and part date summaries are built.
     */
    private int warrantyStartDays;
    private int goodwillStartDays;
    private int pickDays;
    private int dropDays;
    /**
     * Chassis number set in attachRepository. Every database read, insert and remote lookup here
     * is keyed by it, and it is sent as ChassisNo.
     */
    private String roId;
    /**
     * Creation date of the first appointment. loadDates sets it only when that string is
     * non-empty, so otherwise it keeps its earlier value.
     */
    private Date appointmentDate = null;
    private int odometerReading;
    /**
     * Vehicle record loaded in loadDates. Both billing checks read its damage flag, and the labour
     * check also reads its original warranty start date.
     */
    private CustomerVehicleRecord repairOrder;

    /**
     * Database used by nearly every method. It is null until attachRepository runs, so calling
     * those methods earlier throws a NullPointerException.
     */
    private PaperLessRoDatabase repository5;

    /**
     * Holds the date parsed from the vehicle's original warranty start string in loadDates. The
     * billing checks compare it against appointmentDate.
     */
    public Date getRoDate(){
        return roDate;
    }
    /**
     * Reads the lines straight from the database instead of the cached verbatims list, so the
     * result reflects inserts made since loadVerbatims. It builds one object per line with three
     * keys. If a put throws, that line is logged and left out, so the array can be shorter than
     * the row count.
     */
    public JSONArray buildVerbatimJson(){
        JSONArray array = new JSONArray();
        ArrayList<VerbatimModel> data = repository5.loadVerbatims(roId);
        int i = 0;
        while (i < data.size()){
            JSONObject obj = new JSONObject();
            try {
                obj.put("verbatim",data.get(i).getRODescription());
                obj.put("pre_road_test",data.get(i).getPreRoadTest());
                obj.put("probing_sheet_id",data.get(i).getProbingSheetCategory());
                array.put(obj);
            }catch (Exception e){
                ErrorLogger.logException(e);
            }
            i++;
        }
        return array;
    }

    public ArrayList<String> getGroupValues() {
        return groupValues;
    }

    public ArrayList<ProbingSheetData> getGroups(){
        return groups;
    }

    public ArrayList<String> getGroupLabels(){
        return groupLabels;
    }

    public Date getAppointmentDate(){
        return appointmentDate;
    }
    public ArrayList<String> getSourceLabels() {
        return sourceLabels;
    }
    public CustomerVehicleRecord getRepairOrder(){
        return repairOrder;
    }
    /**
     * roId is read from the inherited getRepository(), not from the database passed in. Call this
     * before any loader, builder or save method.
     */
    public void attachRepository(PaperLessRoDatabase repository){
        this.repository5 = repository;
        roId = getRepository().getChassisNo();
    }
    /**
     * Copies only the first appointment into a flat object whose keys are sent exactly as spelled
     * here, including "ChessisNo" and "OdometerRading", so renaming a key changes the payload.
     * Null strings become "" so their keys are still sent. The unguarded fields such as
     * AppointmentCreationDate and VehicleBroughtByName follow org.json, where a null value removes
     * the key. An empty list throws on get(0); the catch logs it and an empty object is returned.
     */
    public JSONObject buildAppointmentJson(ArrayList<BookingForm> appointments, JSONArray parts){
        JSONObject json = new JSONObject();
        try {

            BookingForm object =  appointments.get(0);
            json.put("ChessisNo", object.getChessisNo() != null ? object.getChessisNo() : "");
            json.put("AppointmentNo", object.getAppointmentNo() != null ? object.getAppointmentNo() : "");
            json.put("AppointmentCreationDate", object.getAppointmentCreationDate());
            json.put("PcStatus", object.getPcStatus() != null ? object.getPcStatus() : "");
            json.put("PcId", object.getPcId() != null ? object.getPcId() : "");
            json.put("PcDenieReason", object.getPcDenieReason() != null ? object.getPcDenieReason() : "");
            json.put("RegNo", object.getRegNo() != null ? object.getRegNo() : "");
            json.put("EngineNo", object.getEngineNo() != null ? object.getEngineNo() : "");
            json.put("OdometerRading", object.getOdometerReading() != null ? object.getOdometerReading() : "");
            json.put("OdometerChangeReason", object.getOdometerChangeReason() != null ? object.getOdometerChangeReason() : "");
            json.put("ServiceSource", object.getServiceSource() != null ? object.getServiceSource() : "");
            json.put("ServiceSourceType", object.getServiceSourceType() != null ? object.getServiceSourceType() : "");
            json.put("ServiceSourcePos", object.getServiceSourcePos());
            json.put("MsowType", object.getMsowType() != null ? object.getMsowType() : "");
            json.put("TowType", object.getTowType() != null ? object.getTowType() : "");
            json.put("ServiceCategory", object.getServiceCategory() != null ? object.getServiceCategory() : "");
            json.put("ServiceCategoryType", object.getServiceCategoryType() != null ? object.getServiceCategoryType() : "");
            json.put("ServiceCategoryPos", object.getServiceCategoryPos());
            json.put("ServiceType", object.getServiceType() != null ? object.getServiceType() : "");
            json.put("ServiceTypeValue", object.getServiceTypeValue() != null ? object.getServiceTypeValue() : "");
            json.put("ServiceTypePos", object.getServiceTypePos());
            json.put("JobCategory", object.getJobCategory() != null ? object.getJobCategory() : "");
            json.put("JobCategoryType", object.getJobCategoryType() != null ? object.getJobCategoryType() : "");
            json.put("JobCategoryPos", object.getJobCategoryPos());
            json.put("SaleType", object.getSaleType() != null ? object.getSaleType() : "");
            json.put("SaleTypeValue", object.getSaleTypeValue() != null ? object.getSaleTypeValue() : "");
            json.put("SaleTypePos", object.getSaleTypePos());
            json.put("cusTaxType", object.getCusTaxType() != null ? object.getCusTaxType() : "");
            json.put("cusTaxTypePos", object.getCusTaxTypePos());
            json.put("VehicleBroughtBy", object.getVehicleBroughtBy() != null ? object.getVehicleBroughtBy() : "");
            json.put("VehicleBroughtByPos", object.getVehicleBroughtByPos());
            json.put("VehicleBroughtByName", object.getVehicleBroughtByName());
            json.put("VehicleRevisit", object.getVehicleRevisit());
            json.put("MenuType", object.getMenuType() != null ? object.getMenuType() : "");
            json.put("MenuTypePos", object.getMenuTypePos());
            json.put("PersonalComService", object.getPersonalComService() != null ? object.getPersonalComService() : "");
            json.put("SpotCare", object.getSpotCare() != null ? object.getSpotCare() : "");
            json.put("BiGramveerId", object.getBiGramveerId() != null ? object.getBiGramveerId() : "");
            json.put("BiGramveerName", object.getBiGramveerName() != null ? object.getBiGramveerName() : "");
            json.put("BiMitraId", object.getBiMitraId() != null ? object.getBiMitraId() : "");
            json.put("BiMitraName", object.getBiMitraName() != null ? object.getBiMitraName() : "");
            json.put("BiPreviousReading", object.getBiPreviousReading() != null ? object.getBiPreviousReading() : "");
            json.put("BiTotalReading", object.getBiTotalReading() != null ? object.getBiTotalReading() : "");
            json.put("BiOdomtrResetKm", object.getBiOdomtrResetKm() != null ? object.getBiOdomtrResetKm() : "");
            json.put("BiOdomtrReplaceKm", object.getBiOdomtrReplaceKm() != null ? object.getBiOdomtrReplaceKm() : "");
            json.put("BiVinNo", object.getBiVinNo() != null ? object.getBiVinNo() : "");
            json.put("BiCampaignNo", object.getBiCampaignNo() != null ? object.getBiCampaignNo() : "");
            json.put("BiCampaignDesc", object.getBiCampaignDesc() != null ? object.getBiCampaignDesc() : "");
            json.put("BiCampaignPartDisc", object.getBiCampaignPartDisc() != null ? object.getBiCampaignPartDisc() : "");
            json.put("BiCampaignLabourDisc", object.getBiCampaignLabourDisc() != null ? object.getBiCampaignLabourDisc() : "");
            json.put("BiCampaignOilDisc", object.getBiCampaignOilDisc() != null ? object.getBiCampaignOilDisc() : "");
            json.put("BiCampaignAccessoriesDisc", object.getBiCampaignAccessoriesDisc() != null ? object.getBiCampaignAccessoriesDisc() : "");
            json.put("BiCampaignMaxCrDisc", object.getBiCampaignMaxCrDisc() != null ? object.getBiCampaignMaxCrDisc() : "");
            json.put("BiCampaignLabourMaxCr", object.getBiCampaignLabourMaxCr() != null ? object.getBiCampaignLabourMaxCr() : "");
            json.put("RoadTestDrive", object.getRoadTestDrive() != null ? object.getRoadTestDrive() : "");
            json.put("RoadTestQCName", object.getRoadTestQCName() != null ? object.getRoadTestQCName() : "");
            json.put("RoadTestAccompainedBy", object.getRoadTestAccompainedBy() != null ? object.getRoadTestAccompainedBy() : "");
            json.put("RoadTestDoneEmpId", object.getRoadTestDoneEmpId() != null ? object.getRoadTestDoneEmpId() : "");
            json.put("PDPickupDriver", object.getPDPickupDriver() != null ? object.getPDPickupDriver() : "");
            json.put("PDPickDriverPos", object.getPDPickDriverPos());
            json.put("PDPickupDriverEmpCode", object.getPDPickupDriverEmpCode() != null ? object.getPDPickupDriverEmpCode() : "");
            json.put("PDPickType", object.getPDPickType() != null ? object.getPDPickType() : "");
            json.put("PDPickTypePos", object.getPDPickTypePos());
            json.put("PDPickDriverStats", object.getPDPickDriverStats() != null ? object.getPDPickDriverStats() : "");
            json.put("PDPickDriverStatsPos", object.getPDPickDriverStatsPos());
            json.put("PDPickDate", object.getPDPickDate() != null ? object.getPDPickDate() : "");
            json.put("PDPickTiming", object.getPDPickTiming() != null ? object.getPDPickTiming() : "");
            json.put("PDPickTimingTo", object.getPDPickTimingTo() != null ? object.getPDPickTimingTo() : "");
            json.put("PDPickLocation", object.getPDPickLocation() != null ? object.getPDPickLocation() : "");
            json.put("PDPickRemark", object.getPDPickRemark() != null ? object.getPDPickRemark() : "");
            json.put("PDPickCharges", object.getPDPickCharges() != null ? object.getPDPickCharges() : "");
            json.put("PDModeDelivery", object.getPDModeDelivery() != null ? object.getPDModeDelivery() : "");
            json.put("PDDropType", object.getPDDropType() != null ? object.getPDDropType() : "");
            json.put("PDDropTypePos", object.getPDDropTypePos());
            json.put("PDDropDate", object.getPDDropDate() != null ? object.getPDDropDate() : "");
            json.put("PDDropTimeFrom", object.getPDDropTimeFrom() != null ? object.getPDDropTimeFrom() : "");
            json.put("PDDropTimeTo", object.getPDDropTimeTo() != null ? object.getPDDropTimeTo() : "");
            json.put("PDDropLocation", object.getPDDropLocation() != null ? object.getPDDropLocation() : "");
            json.put("PDDropDriver", object.getPDDropDriver() != null ? object.getPDDropDriver() : "");
            json.put("PDDropDriverPos",object.getPDDropDriverPos());
            json.put("PDDropDriverEmpCode", object.getPDDropDriverEmpCode() != null ? object.getPDDropDriverEmpCode() : "");
            json.put("PDDropDriverStats", object.getPDDropDriverStats() != null ? object.getPDDropDriverStats() : "");
            json.put("PDDropDriverStatsPos", object.getPDDropDriverStatsPos());
            json.put("PDDropRemark", object.getPDDropRemark() != null ? object.getPDDropRemark() : "");
            json.put("PDDropCharge", object.getPDDropCharge() != null ? object.getPDDropCharge() : "");
            json.put("ROScreenPos", object.getROScreenPos());
            json.put("NNRowId", object.getNNRowId());
            // Unlike the other string fields, this one falls back to "0" rather than "" when it is
            // null.
            String temp = object.getAlrtNotiftonCOuntShowType();
            json.put("AlrtNotiftonCOuntShowType", temp != null ? temp : "0");
            json.put("EstimateCustomerSignature",object.getEstimateCustomerSignature() !=  null ? object.getEstimateCustomerSignature() : "");
            // Taken from the session settings, not from the appointment. The parts array passed in
            // is stored under "verbatimData".
            json.put("ProbingSheet", RepairOrderSession.getInstance().getSettings().getProbingSheet());

            json.put("verbatimData",parts);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return json;
    }

    /**
     * Must run before buildLabourDateSummary, buildPartDateSummary and the billing checks, which
     * all read what it caches. If there is no vehicle record, the dates keep their earlier values
     * and the day counts keep theirs, which default to 0.
     */
    public void loadDates() {
        repairOrder = repository5.loadVehicleDetails();

        if (repairOrder != null) {
            // The strings map as follows: original warranty expiry goes to warrantyStartDate,
            // original warranty start to roDate, and the three scheme expiry dates to goodwill,
            // pick and drop. Each blank-normalised string is read twice, once as a date and once
            // as an integer day count.
            String warrantyDateStr = AppUtils.emptyIfBlank(repairOrder.getOrgnlWarntyExpryDate());
            String roDateStr = AppUtils.emptyIfBlank(repairOrder.getOrgnlWarntyStartDate());
            String goodwillDateStr = AppUtils.emptyIfBlank(repairOrder.getMfgSchem1ExpryDate());
            String pickDateStr = AppUtils.emptyIfBlank(repairOrder.getMfgSchem2ExpryDate());
            String dropDateStr = AppUtils.emptyIfBlank(repairOrder.getMfgSchem3ExpryDate());

            warrantyStartDate = AppUtils.parseDate(warrantyDateStr);
            roDate = AppUtils.parseDate(roDateStr);
            goodwillStartDate = AppUtils.parseDate(goodwillDateStr);
            pickDate = AppUtils.parseDate(pickDateStr);
            dropDate = AppUtils.parseDate(dropDateStr);

            warrantyStartDays = AppUtils.parseIntOrZero(warrantyDateStr);
            goodwillStartDays = AppUtils.parseIntOrZero(goodwillDateStr);
            pickDays = AppUtils.parseIntOrZero(pickDateStr);
            dropDays = AppUtils.parseIntOrZero(dropDateStr);
        }

        // This is a fresh database read. A parse error is logged and leaves appointmentDate
        // unchanged, so a later comparison may use a value from an earlier load.
        ArrayList<BookingForm> appointmentList = getAppointments();
        if (appointmentList != null) {
            try {
                if (!appointmentList.isEmpty()) {
                    String dateStr = appointmentList.get(0).getAppointmentCreationDate();
                    if (dateStr != null && !dateStr.equalsIgnoreCase("")) {
                        appointmentDate = AppUtils2.parseDefaultDate(dateStr);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }


        if (appointmentList != null) {
            if (!appointmentList.isEmpty()) {
                // A null, blank or non-numeric reading counts as 0.
                odometerReading = AppUtils.parseIntOrZero(appointmentList.get(0).getOdometerReading());
            }
        }

    }

    /**
     * A status of 2 marks the order "initiated" and adds the road test fields; any other value
     * marks it "Draft". The DraftStatus singleton is updated as soon as the branch runs, so it
     * changes even when a later step throws and this returns null. Callers must therefore handle
     * null, which is also returned when there are no appointments.
     */
    public JSONObject buildSubmitJson(int status, String name, String drive, String accompainedById, String accompainedBy, int emp){
        ArrayList<BookingForm> appointments = getAppointments();
        JSONObject object = new JSONObject();
        try {
            object.put("ChassisNo", getRoId());
            object.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegNo());

            if(status == 2) {
                object.put("Status", "initiated");
                // Note the mapping: Accompained_id receives emp, while QC_MILE_ID receives
                // accompainedById.
                object.put("Accompained_by", accompainedBy);
                object.put("Accompained_id", emp);
                object.put("QC_MILE_ID", accompainedById);
                object.put("QC_Name", name);
                DraftStatus.getInstance().setStatus("initiated");
            }else {
                object.put("Status", "Draft");
                DraftStatus.getInstance().setStatus("Draft");
            }

            object.put("UserId", RepairOrderSession.getInstance().getSettings().getUserId());
            object.put("UserName", RepairOrderSession.getInstance().getSettings().getUserName());
            object.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            object.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            object.put("CustomerName", appointments.get(0).getCustomerName());
            object.put("CustomerMobileNo", appointments.get(0).getCustomerMobileNo());
            object.put("MODL_GROP_CD", appointments.get(0).getModelGroupCode());
            // This calls getAppointments() again, a second database read, instead of reusing
            // appointments.
            object.put("ROID",getAppointments().get(0).getNNRowId());
            // JsonData holds the appointment object, with the labour and part array under
            // verbatimData, serialised to a string. The server therefore gets nested JSON as text.
            object.put("JsonData",  buildAppointmentJson(appointments, buildLabourPartJson()).toString());
            return object;
        }
        catch (Exception ex){
            ErrorLogger.logException(ex);
            return null;
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so clearPendingJobs also empties the
     * caller's list. The record count is recorded as a Crashlytics custom key.
     */
    public void setPendingJobs(ArrayList<VerbatimRecord> data){
        pendingJobs = data;
        FirebaseCrashlytics.getInstance().setCustomKey("verbatim_pendingJobs", data.size());
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    /**
     * After this runs, index 0 of groupValues is "" and index 0 of groupLabels is the "Verbatim
     * Group" placeholder. The entries after that come from distinct names and distinct codes of
     * the session's job lines respectively.
     */
    public void loadGroups() {

        if(!groupValues.isEmpty()){
            groupValues.clear();
        }
        if(!groupLabels.isEmpty()){
            groupLabels.clear();
        }
        if(!groups.isEmpty()){
            groups.clear();
        }

        // The field now points at the list the session returns, replacing the one cleared above.
        groups = RepairOrderSession.getInstance().getFilteredJobLines();
        groupValues.add("");
        groupLabels.add("Verbatim Group");

        groupValues.addAll(RepairOrderSession.getInstance().getDistinctNames(groups));
        groupLabels.addAll(RepairOrderSession.getInstance().getDistinctCodes(groups));
    }

    /**
     * Fills sources with Name/Type pairs and sourceLabels with the names, both starting with a
     * placeholder. For example, a settings string holding two objects gives three entries: the
     * placeholder, then the first and second names. Malformed JSON, or an element missing Name or
     * Type, throws a RuntimeException, and by then the lists have already been cleared and may be
     * partly filled.
     */
    public void loadSources(){
        try {

            if (!sourceLabels.isEmpty()) {
                sourceLabels.clear();
            }
            if (!sources.isEmpty()) {
                sources.clear();
            }
            JSONArray array = new JSONArray(RepairOrderSession.getInstance().getSettings().getVerbatimSources());

            // Index -1 adds the empty placeholder entry
            int i = -1;
            while (i < array.length()) {
                if (i == -1) {
                    ValuePair valuePair = new ValuePair();
                    valuePair.setFirst("");
                    valuePair.setSecond("");
                    sources.add(valuePair);
                    sourceLabels.add("Verbatim Source");
                } else {
                    JSONObject obj = array.getJSONObject(i);
                    ValuePair valuePair = new ValuePair();
                    valuePair.setFirst(obj.getString("Name"));
                    valuePair.setSecond(obj.getString("Type"));
                    sources.add(valuePair);
                    sourceLabels.add(obj.getString("Name"));
                }
                i++;
            }
        }catch (JSONException e){
            throw new RuntimeException(e);
        }

    }

    /**
     * Sorts the caller's list in place by code, then copies it, inserting a header record before
     * each new code. A header carries the title, code and note of the first record with that code
     * and is marked done. For example, codes B, A, A give: header A, A, A, header B, B.
     */
    public ArrayList<StatusRecord> insertGroupHeaders(ArrayList<StatusRecord> records){
        // Sort the list by code
        ArrayList<StatusRecord> arrayList = new ArrayList<>();
        Collections.sort(records, (x, y) -> x.getCode().compareTo(y.getCode()));
        String str = "";
        int i = 0;
        while(i < records.size()){
            // Codes are compared trimmed and case-insensitively. The tracker starts as "", so
            // records whose code is blank and sorts first get no header.
            if(!str.trim().equalsIgnoreCase(records.get(i).getCode().trim())){
                StatusRecord object = new StatusRecord();
                object.setTitle(records.get(i).getTitle());
                object.setCode(records.get(i).getCode());
                object.setNote(records.get(i).getNote());
                object.markDone();
                arrayList.add(object);
                str = records.get(i).getCode();
            }
            arrayList.add(records.get(i));
            i++;
        }
        return arrayList;
    }

    /**
     * Updates an existing row. saveJob inserts a new one instead.
     */
    public void saveVerbatim(VerbatimModel model){
        repository5.updateVerbatim(model);
    }

    /**
     * For each line stored under roId, JsonMapper builds the object, then the line's labour and
     * part rows, loaded by its row id, are attached as "Labour" and "Part" arrays. A null mapping
     * is skipped, and an exception is logged and drops that line. An empty or null list gives an
     * empty array.
     */
    public JSONArray buildLabourPartJson(){
        ArrayList<VerbatimModel> list = repository5.loadVerbatims(getRoId());

        JSONArray array = new JSONArray();
        if(list != null && !list.isEmpty()) {
            int i = 0;
            while (i < list.size()) {
                try {
                    JSONObject object = JsonMapper.toJson(list.get(i));
                    if (object != null) {
                        object.put("Labour", LabourCalculator.toJsonArray(repository5.loadLabours(getRoId(), list.get(i).getRowId())));
                        object.put("Part", PartsJson.partsToJsonArray(repository5.loadParts(getRoId(), list.get(i).getRowId())));
                        array.put(object);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
                i++;
            }
        }
        return array;
    }

    /**
     * Keeps demanded lines and lines with a customer or empty source.
     */
    public void filterPendingVerbatims() {
        // The list is rebuilt from scratch on each call, and comparisons ignore case. A line can
        // land in both this list and repairVerbatims: for example, a line with source "Customer"
        // and the repair label as its reference.
        pendingVerbatims.clear();
        if (verbatims != null) {
            for (VerbatimModel model : verbatims) {
                if (model.getProbingSheetRef().equalsIgnoreCase(
                        RequestType.DEMANDED.getLabel())
                        || model.getROSource().equalsIgnoreCase("Customer")
                        || model.getROSource().isEmpty()) {
                    pendingVerbatims.add(model);
                }
            }
        }
    }

    /**
     * A demanded line gets the demanded label and no explicit row id. Any other line gets row id 0
     * when isTop is set, otherwise the cached list size minus one: 4 cached lines give 3, and an
     * empty list gives -1. Both kinds start with the "Customer" source at position 1. The cached
     * verbatims list is not reloaded here.
     */
    public void addVerbatim(boolean demanded, boolean isTop){
        VerbatimModel model;
        if(demanded){
            model = new VerbatimModel();
            model.setChessisNo(getRoId());
            model.setROSource("Customer");
            model.setROSourcePos(1);
            model.setProbingSheetRef(RequestType.DEMANDED.getLabel());
        }else {
            model = new VerbatimModel();
            model.setChessisNo(getRoId());
            model.setRowId(isTop ? 0 : getVerbatims().size() - 1);
            model.setROSource("Customer");
            model.setROSourcePos(1);
        }
        saveJob(model);
    }

    /**
     * Turns jobs from the pending list whose closing status is one of
     * AppConstants.noServiceReasons into new lines of this order. Jobs equal to a record built
     * from a current line are skipped first, as judged by VerbatimRecord.equals. verbatims is not
     * reloaded here, so that check only sees lines loaded before the call. Both loadSources and
     * loadGroups should run first.
     */
    public void buildPreviousJobs() {
        removedJobs.clear();
        currentJobs.clear();

        for (VerbatimModel model : verbatims) {
            VerbatimRecord record = new VerbatimRecord(
                    model.getStatus(), model.getVerbatimAddDesc(),
                    model.getROSource(), model.getVerbatimComplainCode(), model.getVerbatimGroup()
            );
            currentJobs.add(record);
        }
        for (VerbatimRecord record : pendingJobs) {
            if (AppConstants.noServiceReasons.contains(record.getClosingStatus())) {
                ErrorLogger.logDebug("Job Status: " + record.getClosingStatus());
                removedJobs.add(record);
            }
        }

        removedJobs.removeAll(currentJobs);

        // A copy of the labels, with the first "Customer" entry removed. It still holds the
        // "Verbatim Source" placeholder. This list also drives filterRepairVerbatims.
        sourceNames = new ArrayList<>(sourceLabels);
        sourceNames.remove("Customer");

        for (int i = 0; i < removedJobs.size(); i++) {
            VerbatimModel model = new VerbatimModel();
            // The chassis number comes from the session settings, while saveJob below files the
            // line under roId.
            model.setChessisNo(RepairOrderSession.getInstance().getSettings().getChassisNo());
            model.setRODescription(removedJobs.get(i).getVerbatimCode()  + "-" +removedJobs.get(i).getCustomerVerbatim());
            model.setVerbatimAddDesc(removedJobs.get(i).getCustomerVerbatim());
            model.setServiceActionComplainNo("");
            model.setROSource("Previous RO");
            model.setROSourcePos(2);
            model.setProbingSheetRef("");
            // The final reference is the repair label when the job's source is one of the
            // non-customer source names, and the demanded label otherwise.
            model.setProbingSheetRef(
                    sourceNames.contains(removedJobs.get(i).getSource()) ? RequestType.REPAIR.getLabel() :
                            RequestType.DEMANDED.getLabel()
            );
            model.setROSourceType("Y");
            model.setStatus("");
            model.setVerbatimGroup(removedJobs.get(i).getVerbatimGroup());
            model.setStatusPos(0);
            model.setStatusType("");
            model.setInsUpdateInd("I");
            model.setVerbatimAddFrom(ApiConfig.maxDisplayCount);
            model.setVerbatimGroup(removedJobs.get(i).getVerbatimGroup());
            model.setVerbatimGroupPos(0);
            model.setVerbatimGroupDes(removedJobs.get(i).getCustomerVerbatim());
            model.setVerbatimComplainPos(0);
            model.setVerbatimComplainCode(removedJobs.get(i).getVerbatimCode());
            model.setPreRoadTest("N");
            model.setProbingSheetCategory("");
            model.setProbingSheetId("");
            // Uses the first group whose complaint code matches, ignoring case. If none matches,
            // the complaint text stays unset and an info line is logged, which is what happens for
            // every job when groups is empty.
            String code = removedJobs.get(i).getVerbatimCode();
            groups.stream()
                    .filter(obj -> code.equalsIgnoreCase(obj.getVerbatimComplainCode()))
                    .map(ProbingSheetData::getVerbatimDesc)
                    .findFirst()
                    .ifPresentOrElse(model::setVerbatimComplain, () -> ErrorLogger.logInfo("No found.") );
            saveJob(model);
        }
    }

    /**
     * Keeps a line when its reference is the repair label, or when it is not demanded and its
     * source is in sourceNames. For example, a line with an empty reference and a non-customer
     * source from loadSources is kept only after buildPreviousJobs has filled sourceNames.
     */
    public void filterRepairVerbatims() {
        repairVerbatims.clear();
        if (verbatims != null) {
            for (VerbatimModel model : verbatims) {
                if (model.getProbingSheetRef().equalsIgnoreCase(RequestType.REPAIR.getLabel())
                        || (!model.getProbingSheetRef().equalsIgnoreCase(
                        RequestType.DEMANDED.getLabel()) &&
                        sourceNames.contains(model.getROSource()))
                ) {
                    repairVerbatims.add(model);
                }
            }
        }
    }

    /**
     * Inserts under roId. This does not update the cached verbatims list.
     */
    public void saveJob(VerbatimModel verbatimModel)  {
        repository5.insertVerbatim(roId, verbatimModel);
    }

    /**
     * Checks the cached list, not the database, against the probing sheet setting of the user
     * session.
     */
    public boolean validateVerbatims(){
        return JsonMapper.isValid(verbatims, getUserSession().getProbingSheet());
    }

    public void validateLabourBilling(Spinner widget, BaseFragment fragment, Context activityContext, String action, String custPay, String labourRule) {
        String str = "";
        String dateSummary = buildLabourDateSummary();
        if ((repairOrder.getDamageFlag().equalsIgnoreCase("Y") || repairOrder.getDamageFlag().equalsIgnoreCase("T") || repairOrder.getDamageFlag().equalsIgnoreCase("TD") || repairOrder.getDamageFlag().equalsIgnoreCase("Demo"))
                && (action.equalsIgnoreCase("G") || action.equalsIgnoreCase("F") || action.equalsIgnoreCase("P") || (action.equalsIgnoreCase("W") && getUserSession().getWarrantyAllowedFlag().equalsIgnoreCase("N")))){
            str = "Damaged/Demo Re-sale Vehicle is not allowed for Warranty/MnM Goodwill/Recall Billable type";
        }else if (!action.equalsIgnoreCase("G") || !widget.getSelectedItem().toString().equalsIgnoreCase("MAT") || !labourRule.equalsIgnoreCase("N")) {
            // Worked example: action "W", custPay "Y", labourRule "Y", a present original warranty
            // start date, roDate not after appointmentDate and a date summary of "N" all pass the
            // earlier checks. They stop at the "Either vehicle or labour" message.
            if ((!action.equalsIgnoreCase("C") && !action.equalsIgnoreCase("I")) || !custPay.equalsIgnoreCase("N")) {
                if (action.equalsIgnoreCase("W") && repairOrder.getOrgnlWarntyStartDate() == null) {
                    str = "Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date";
                } else if (action.equalsIgnoreCase("W") && getRoDate() != null
                        && getRoDate().compareTo(getAppointmentDate()) > 0) {
                    str = "Warranty  is not Applicable as RO date is less than Original Warranty Start Date";
                } else if ((labourRule.equalsIgnoreCase("N") || dateSummary.equalsIgnoreCase("N")) && action.equalsIgnoreCase("W")) {
                    str = "Either vehicle or labour is not eligible for warranty, please select different billable type";
                } else if (labourRule.equalsIgnoreCase("N") && action.equalsIgnoreCase("G")) {
                    str = "Either vehicle or labour is not eligible for goodwill warranty, please select different billable type";
                } else if (getRoDate() == null && action.equalsIgnoreCase("G")) {
                    str = "Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date";
                } else if (action.equalsIgnoreCase("G") && getRoDate() != null
                        && getRoDate().compareTo(getAppointmentDate()) > 0) {
                    str = "Goodwill is not Applicable as RO date is less than Original Warranty Start Date";
                } else if ((action.equalsIgnoreCase("G") || action.equalsIgnoreCase("W")) && repairOrder.getDamageFlag().equalsIgnoreCase("Y") && getUserSession().getWarrantyAllowedFlag().equalsIgnoreCase("N")) {
                    str = " Warranty is not applicable for this vehicle";
                }
            } else {

                str = "This Labour is not applicable for Customer Paid/Insurance";
            }
        }else{
            str = "This Labour is not applicable for Warranty/Goodwill";
        }
        if (!str.isEmpty()) {
            fragment.showOkDialog(str);
            widget.setSelection(0);
        }
    }

    /**
     * Same first-match scheme as the labour check, but F is always rejected first. The warranty
     * branches read warrantyStartDate from loadDates, not the record's original warranty start
     * date. Both validFlag and the part date summary are compared with "N".
     */
    public void validatePartBilling(Spinner widget, BaseFragment fragment, Context activityContext, String action, String validFlag) {
        String str = "";
        String dateSummary = buildPartDateSummary();
        if(action.equalsIgnoreCase("F")){
            str = "Free Service Selection not allowed for parts";
        }else if((repairOrder.getDamageFlag().equalsIgnoreCase("Y") || repairOrder.getDamageFlag().equalsIgnoreCase("T") || repairOrder.getDamageFlag().equalsIgnoreCase("TD")
                || repairOrder.getDamageFlag().equalsIgnoreCase("Demo")) &&
                (action.equalsIgnoreCase("G") || action.equalsIgnoreCase("F") || action.equalsIgnoreCase("P") ||
                        (action.equalsIgnoreCase("W") &&
                                getUserSession().getWarrantyAllowedFlag().equalsIgnoreCase("N")))){
            str = "Damaged/Demo Re-sale Vehicle is not allowed for Warranty/MnM Goodwill/Recall Billable type";
        }else if((validFlag.equalsIgnoreCase("N") || dateSummary.equalsIgnoreCase("N")) && action.equalsIgnoreCase("W")){
            str = "Either vehicle or part is not eligible for warranty, please select different billable type";
        }else if((validFlag.equalsIgnoreCase("N") || dateSummary.equalsIgnoreCase("N")) && action.equalsIgnoreCase("W")
                && repairOrder.getDamageFlag().equalsIgnoreCase("Y")){
            str = "Vehicle is Damage so selected Warranty is not available";
        }else if(getWarrantyStartDate() == null && action.equalsIgnoreCase("W")){
            str = "Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date";
        }else if(action.equalsIgnoreCase("W") && getRoDate() != null && getRoDate().compareTo(getAppointmentDate()) > 0){
            str = "Warranty  is not Applicable as RO date is less than Original Warranty Start Date";
        }else if(action.equalsIgnoreCase("W") && (validFlag.equalsIgnoreCase("N") || dateSummary.equalsIgnoreCase("N"))){
            str = "Warranty has expired, please select a different billable type";
        }else if(action.equalsIgnoreCase("G") && validFlag.equalsIgnoreCase("N")){
            str = "Either vehicle or part is not eligible for goodwill warranty, please select different billable type";
        }else if(action.equalsIgnoreCase("G") && getRoDate() == null){
            str = "Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date";
        }else if(action.equalsIgnoreCase("G") && getRoDate() != null
                && getRoDate().compareTo(getAppointmentDate()) > 0){
            str = "Goodwill is not Applicable as RO date is less than Original Warranty Start Date";
        }else if((action.equalsIgnoreCase("G") || action.equalsIgnoreCase("W")) && repairOrder.getDamageFlag().equalsIgnoreCase("Y")
                && getUserSession().getWarrantyAllowedFlag().equalsIgnoreCase("N")){
            str = " Warranty is not applicable for this vehicle";
        }
        if(!str.isEmpty())
        {
            fragment.showOkDialog(str);
            widget.setSelection(0);
        }
    }

    /**
     * Returns false as soon as any cached line has status position 0, the unselected status. An
     * empty or not yet loaded list returns true. For example, positions 2, 0, 1 give false.
     */
    public boolean allItemsComplete(){
        boolean flag = true;
        for (VerbatimModel mod: verbatims) {
            if(mod.getStatusPos() == 0) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    public void clearPendingJobs(){
        pendingJobs.clear();
    }

    /**
     * Deletes the line and then the labour and part rows tied to its row id; no status is updated.
     * Reload verbatims afterwards to drop the line from the cache.
     */
    public void updateStatus(int rowId){
        repository5.deleteVerbatim(rowId);
        repository5.deleteLabourByVerbatimRowId(rowId);
        repository5.deletePartsByVerbatimRowId(rowId);
    }

    /**
     * Every call is a new database read keyed by roId. Callers in this class only use index 0.
     */
    public ArrayList<BookingForm> getAppointments(){
        return repository5.loadRepairOrders(roId);
    }
    public void loadVerbatims(){
        verbatims = repository5.loadVerbatims(roId);
    }
    /**
     * Summarises the cached list, so call loadVerbatims first for current data.
     */
    public String getVerbatimSummary(){
        return JsonMapper.summarize(verbatims);
    }
    public ArrayList<VerbatimModel> getVerbatims(){
        return verbatims;
    }
    public ArrayList<ValuePair> getSources(){
        return sources;
    }
    public String getRoId() {
        return roId;
    }
    /**
     * Returns the live list, so a later filter call changes what the caller holds.
     */
    public ArrayList<VerbatimModel> getPendingVerbatims() {
        return pendingVerbatims == null ? new ArrayList<>() : pendingVerbatims;
    }
    public ArrayList<VerbatimModel> getRepairVerbatims() {
        return repairVerbatims == null ? new ArrayList<>() : repairVerbatims;
    }
    /**
     * Passes four date and day-count pairs, in the order warranty, goodwill, pick, drop, together
     * with the appointment date and odometer reading, to LabourCalculator.checkRules. The result
     * is compared with "N" in validateLabourBilling, so loadDates must run before this.
     */
    public String buildLabourDateSummary() {
        List<LabourCalculator.DateThreshold> thresholds = new ArrayList<>();

        thresholds.add(new LabourCalculator.DateThreshold(getWarrantyStartDate(), warrantyStartDays));
        thresholds.add(new LabourCalculator.DateThreshold(getGoodwillStartDate(), goodwillStartDays));
        thresholds.add(new LabourCalculator.DateThreshold(getPickDate(), pickDays));
        thresholds.add(new LabourCalculator.DateThreshold(getDropDate(), dropDays));

        return LabourCalculator.checkRules(appointmentDate, odometerReading, thresholds);
    }

    /**
     * Mirrors the labour summary with the same four pairs in the same order, but uses
     * PartsJson.hasPendingItem. validatePartBilling compares its result with "N".
     */
    public String buildPartDateSummary() {
        List<PartsJson.DateCount> thresholds = new ArrayList<>();
        thresholds.add(new PartsJson.DateCount(getWarrantyStartDate(), warrantyStartDays));
        thresholds.add(new PartsJson.DateCount(getGoodwillStartDate(), goodwillStartDays));
        thresholds.add(new PartsJson.DateCount(getPickDate(), pickDays));
        thresholds.add(new PartsJson.DateCount(getDropDate(), dropDays));

        return PartsJson.hasPendingItem(appointmentDate, odometerReading, thresholds);
    }

    /**
     * The request carries roId in its third slot and the registration number in its fifth, with
     * empty strings elsewhere. The repository singleton returns the LiveData, which delivers the
     * pending-job response.
     */
    public LiveData<Resource<PendingJobResponse>> fetchPendingJobs(String regNo) {
        return ServiceRequestRepository.getInstance().fetchPendingJobs(
                new RoLookupRequest("", "", roId, "", regNo));
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Looks up history by roId and the registration number from the session settings, not from the
     * appointment.
     */
    public LiveData<Resource<ServiceHistoryResponse>> fetchServiceHistory() {
        return ServiceRequestRepository.getInstance().fetchServiceHistory(
                new VehicleLookupRequest(roId, getRepository().getSettings().getRegNo()));
    }

    public Date getGoodwillStartDate(){
        return goodwillStartDate;
    }

    public Date getPickDate(){
        return pickDate;
    }

    public Date getDropDate(){
        return dropDate;
    }
    public Date getWarrantyStartDate(){
        return warrantyStartDate;
    }
}
