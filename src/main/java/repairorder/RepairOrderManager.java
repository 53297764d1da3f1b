/*
 * Holds repair-order state for a view model: repair orders and drafts parsed from server JSON, and
 * three local database helpers that are created in initialize. initialize must run before any
 * method that touches a database, because those helpers are null until then. initialize also keeps
 * the caller's lists by reference. It builds grouped copies of them, with a header record placed
 * before each run of equal serial numbers, which parseRoDetails fills with Today, Yesterday or
 * Other. parseRoDetails and parseDrafts refill the in-memory lists, and filterRoList and
 * filterDrafts search them by substring. saveJobCard and restoreDraft turn a server job card or a
 * saved draft into a repair-order row with its verbatims, labour and parts, while clearJobData and
 * deleteCurrentJob remove those rows for the session's vehicle.
 */
package repairorder;

import android.app.Activity;

import com.jallarex.base.SessionViewModel;

import app.database.PaperLessRoDatabase;
import app.database.RoCloseDatabase;
import app.database.RoEditDatabaseHelper;
import app.forms.ServiceBookingRecord;
import app.forms.ServiceDetailsRecord;
import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.AppointmentParser;
import app.workshop.JsonMapper;
import app.workshop.LabourCalculator;
import app.workshop.PartsJson;
import session.DraftStatus;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages repair order and draft data.
 */
public class RepairOrderManager extends SessionViewModel {

    // Database instances
    private PaperLessRoDatabase db;
    /**
     * Draft storage helper, created in initialize along with db. flushDrafts wipes its tables,
     * independently of the in-memory draftList.
     */
    private RoEditDatabaseHelper draftStore;
    /**
     * Helper whose tables are emptied as a whole by refreshSync; like db and draftStore it exists
     * only after initialize.
     */
    private RoCloseDatabase syncManager;

    // Callback
    private AppointmentRecord callback;

    // Data Lists
    private ArrayList<ServiceDetailsRecord> roList = new ArrayList<>();
    /**
     * roList with a header record in front of each serial-number run. Only initialize rebuilds it;
     * parseRoDetails does not, so it reflects roList as of the last initialize call.
     */
    private ArrayList<ServiceDetailsRecord> groupedRoList = new ArrayList<>();
    /**
     * Set from the caller's list in initialize; groupedOtherRoList is built from that same list.
     */
    private ArrayList<ServiceDetailsRecord> otherRoList = new ArrayList<>();
    private ArrayList<ServiceDetailsRecord> groupedOtherRoList = new ArrayList<>();
    private final ArrayList<Object> objectList = new ArrayList<>();
    /**
     * Final, so parseDrafts and clearDrafts refill and empty the same instance that getDraftList
     * returns, and callers holding it see those changes.
     */
    private final ArrayList<ServiceBookingRecord> draftList = new ArrayList<>();

    // State
    private String selectedId;
    private int selectedPos;
    /**
     * Starts true and changes only through setEnabled.
     */
    private boolean enabled = true;

    /**
     * Sorts the records by RO time (newest first) and inserts a header record
     * before each new day group (Today/Yesterday/Other).
     */
    private ArrayList<ServiceDetailsRecord> buildGroupedList(ArrayList<ServiceDetailsRecord> source) {
        // Result list that mixes header copies with the original records in display order.
        ArrayList<ServiceDetailsRecord> grouped = new ArrayList<>();
        // Starts empty, so the first record gets a header unless its own serial number trims to an
        // empty string.
        String lastSerial = "";

        // Sorts the caller's list in place, newest RO time first, through RoDateComparator.
        // Because the day labels are derived from the RO time, records with the same label end up
        // next to each other and get a single header.
        Collections.sort(source, new RoDateComparator());

        // Example: serials Today, Today, Other produce header(Today), Today, Today, header(Other),
        // Other, which is five entries for three records.
        for (int i = 0; i < source.size(); i++) {
            // Add Header if serial number changes
            if (!lastSerial.trim().equalsIgnoreCase(source.get(i).getSerialNumber().trim())) {

                // The header copies every field of the first record in its run; markSynced is the
                // only thing set on it that the copied-through records are not given here.
                ServiceDetailsRecord header = new ServiceDetailsRecord();
                header.setDealerCode(source.get(i).getDealerCode());
                header.setModelName(source.get(i).getModelName());
                header.setStatus(source.get(i).getStatus());
                header.setEngineNumber(source.get(i).getEngineNumber());
                header.setChassisNumber(source.get(i).getChassisNumber());
                header.setCustomerName(source.get(i).getCustomerName());
                header.setAddress(source.get(i).getAddress());
                header.setMobileNumber(source.get(i).getMobileNumber());
                header.setRegistrationDate(source.get(i).getRegistrationDate());
                header.setSerialNumber(source.get(i).getSerialNumber());
                header.setKmReading(source.get(i).getKmReading());
                // fuelLevel carries the RO time set by parseRoDetails, and the comparator sorts on
                // it, so the header keeps the same time as its run's first record.
                header.setFuelLevel(source.get(i).getFuelLevel());//FuelLevel value substitution as (RO TIME)
                header.setJobCardNumber(source.get(i).getJobCardNumber());
                header.setServiceDate(source.get(i).getServiceDate());
                header.setAdvisorName(source.get(i).getAdvisorName());
                header.setRemarks(source.get(i).getRemarks());
                // Only headers get markSynced in this method; records from source are added
                // unchanged.
                header.markSynced();

                grouped.add(header);
                // Stores the untrimmed serial. The comparison above trims both sides and ignores
                // case, so "today " and "Today" count as one run.
                lastSerial = source.get(i).getSerialNumber();
            }
            // Each source record is added after any header, so the result has source.size()
            // entries plus one per run.
            grouped.add(source.get(i));
        }
        return grouped;
    }

    /**
     * Clears job data for the current VIN or Registration No.
     */
    public void clearJobData() {
        // Read outside the try, but used inside it. A null chassis number makes
        // vin.equalsIgnoreCase throw within the try, where it is only logged.
        String vin = getUserSession().getChessisNo();
        String regNo = getUserSession().getRegistrationNo();
        // These session resets happen before any database work, so they stay applied even if the
        // deletions below fail.
        getUserSession().setPcYesNo("No");
        getUserSession().setFilledProbingSheet("");
        getUserSession().setQcData("");//set QC form data empty

        String chassisNo = "";

        try {
            // An empty VIN means the job is known only by registration number, so the chassis
            // number is looked up from the stored repair order first.
            if (vin.equalsIgnoreCase("")) {
                // If no repair order matches the registration, chassisNo stays the empty string
                // and the verbatim lookup below runs with it.
                if (db.countRepairOrdersByRegistration(regNo) > 0) {
                    chassisNo = db.getChassisNoByRegistrationNo(regNo);
                    db.deleteRepairOrder(chassisNo);
                }
                // Verbatims are fetched by chassis number, separately from the repair-order row,
                // and each is removed through deleteVerbatimCascade by its row id.
                ArrayList<VerbatimModel> verbatims = db.loadVerbatims(chassisNo);

                // A null or empty result skips the loop.
                if (verbatims != null && !verbatims.isEmpty()) {
                    for (int i = 0; i < verbatims.size(); i++) {
                        int verbatimId = verbatims.get(i).getRowId();
                        db.deleteVerbatimCascade(verbatimId);
                    }
                }

            } else {
                // With a VIN known, the repair order is deleted directly by chassis, and only when
                // at least one row exists for it.
                if (db.countRepairOrdersByChassis(vin) > 0) {
                    db.deleteRepairOrder(vin);
                }
                ArrayList<VerbatimModel> verbatims = db.loadVerbatims(vin);

                if (verbatims != null && !verbatims.isEmpty()) {
                    for (int i = 0; i < verbatims.size(); i++) {
                        int verbatimId = verbatims.get(i).getRowId();
                        db.deleteVerbatimCascade(verbatimId);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure stops the remaining deletions; rows already deleted before the failure
            // stay deleted.
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Empties the close database's tables. syncManager is null until initialize has run.
     */
    public void refreshSync() {
        syncManager.clearAll();
    }

    /**
     * Clears only the in-memory list; persisted drafts are removed by flushDrafts instead.
     */
    public void clearDrafts() {
        if (!draftList.isEmpty()) {
            draftList.clear();
        }
    }

    /**
     * Deletes the persisted draft tables through draftStore and leaves the in-memory draftList as
     * it is.
     */
    public void flushDrafts() {
        draftStore.deleteAllTables();
    }

    /**
     * Clears every table of the main repair-order database, unlike the per-vehicle deletes in
     * clearJobData and deleteCurrentJob.
     */
    public void clearLocalTables() {
        db.clearAllTables();
    }

    /**
     * Unlike clearJobData, this deletes by the session chassis number without a count check or
     * registration lookup and leaves session fields alone. It has no try, so database exceptions
     * reach the caller.
     */
    public void deleteCurrentJob() {
        String vin = getUserSession().getChessisNo();
        db.deleteRepairOrder(vin);
        ArrayList<VerbatimModel> verbatims = db.loadVerbatims(vin);
        if (verbatims != null && !verbatims.isEmpty()) {
            for (int i = 0; i < verbatims.size(); i++) {
                int verbatimId = verbatims.get(i).getRowId();
                db.deleteVerbatimCascade(verbatimId);
            }
        }
    }

    /**
     * Returns the live list, not a copy. initialize replaces this field, so a reference fetched
     * earlier no longer tracks later initialize calls.
     */
    public ArrayList<ServiceDetailsRecord> getGroupedOtherRoList() {
        return groupedOtherRoList;
    }

    /**
     * The same list object passed to initialize; parseRoDetails clears and refills it in place.
     */
    public ArrayList<ServiceDetailsRecord> getRoList() {
        return roList;
    }

    public ArrayList<Object> getObjectList() {
        return objectList;
    }

    /**
     * Always the same final instance, refilled by parseDrafts.
     */
    public ArrayList<ServiceBookingRecord> getDraftList() {
        return draftList;
    }


    public String getSelectedId() {
        return selectedId;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Initializes data structures and sets up database accessors.
     */
    public void initialize(Activity activity, ArrayList<ServiceDetailsRecord> rList, ArrayList<ServiceDetailsRecord> otherRList) {
        // Creates fresh helpers on every call, replacing any from an earlier call. Every database
        // method in this class depends on this having run.
        db = new PaperLessRoDatabase(activity);
        draftStore = new RoEditDatabaseHelper(activity);
        syncManager = new RoCloseDatabase(activity);

        // Kept by reference, so parseRoDetails later clears and refills the caller's own list.
        // parseRoDetails needs this list to be non-null, because its isEmpty call is not covered
        // by the JSONException catch.
        roList = rList;
        otherRoList = otherRList;

        // The grouped lists are cleared first, so a null or empty input leaves them empty instead
        // of holding the previous groups. Callers still holding the old instances see them
        // emptied.
        if (!groupedRoList.isEmpty()) {
            groupedRoList.clear();
        }
        if (!groupedOtherRoList.isEmpty()) {
            groupedOtherRoList.clear();
        }

        // buildGroupedList returns a new list but sorts rList in place, so the caller's list is
        // reordered newest first.
        if (rList != null && !rList.isEmpty()) {
            groupedRoList = buildGroupedList(rList);
        }

        if (otherRList != null && !otherRList.isEmpty()) {
            groupedOtherRoList = buildGroupedList(otherRList);
        }
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void parseDrafts(JSONObject jsonResponse) {
        try {

            // Cleared before parsing. A malformed response leaves draftList empty, or holding only
            // the drafts parsed before the failing entry.
            draftList.clear();
            // getJSONObject and getJSONArray throw JSONException when "Data" or "draft" is absent
            // or of another type, and the catch only logs it.
            JSONObject dataObject = jsonResponse.getJSONObject("Data");
            JSONArray draftArray = dataObject.getJSONArray("draft");

            // An empty array leaves draftList empty.
            if (draftArray != null && draftArray.length() > 0) {

                for (int i = 0; i < draftArray.length(); i++) {
                    ServiceBookingRecord draft = new ServiceBookingRecord();
                    // Keys map onto setters by position, not by name: ChassisNo to bookingId,
                    // Reg_No to customerId, JsonData to vehicleId, CustomerName to priority,
                    // CustomerMobileNo to createdAt and CreatedDate to notes. filterDrafts depends
                    // on these placements.
                    draft.setBookingId(draftArray.getJSONObject(i).getString("ChassisNo"));
                    draft.setCustomerId(draftArray.getJSONObject(i).getString("Reg_No"));
                    draft.setVehicleId(draftArray.getJSONObject(i).getString("JsonData"));
                    draft.setBranchCode(draftArray.getJSONObject(i).getString("Status"));
                    draft.setServiceType(draftArray.getJSONObject(i).getString("UserId"));
                    draft.setTechnicianName(draftArray.getJSONObject(i).getString("MTraqData"));
                    draft.setPriority(draftArray.getJSONObject(i).getString("CustomerName"));
                    draft.setCreatedAt(draftArray.getJSONObject(i).getString("CustomerMobileNo"));
                    draft.setNotes(draftArray.getJSONObject(i).getString("CreatedDate"));
                    draft.setLocation(draftArray.getJSONObject(i).getString("MODL_GROP_CD"));
                    // getInt and getBoolean throw when the value cannot be read as a number or
                    // boolean, and getString throws on a missing key. Either ends the loop at that
                    // entry.
                    draft.setItemCount(draftArray.getJSONObject(i).getInt("ROID"));
                    draft.setWorkshopCode(draftArray.getJSONObject(i).getString("parntGrop"));
                    draft.setStatus(draftArray.getJSONObject(i).getString("loctnCode"));
                    draft.setReference(draftArray.getJSONObject(i).getString("UserName"));
                    draft.setCompleted(draftArray.getJSONObject(i).getBoolean("IsDelete"));

                    draftList.add(draft);

                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
    }

    public void parseRoDetails(JSONObject jsonResponse) {
        try {
            // Clears the list handed to initialize in place. A null list here throws
            // NullPointerException, which the JSONException catch does not handle.
            if (!roList.isEmpty()) {
                roList.clear();
            }
            // roDetails is read as a string and then parsed, so its value must be JSON array text.
            JSONArray jsonArray = new JSONArray(jsonResponse.getString("roDetails"));
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    ServiceDetailsRecord details = new ServiceDetailsRecord();

                    // Keys map by position: chasNumbr to dealerCode, custMobNo to modelName,
                    // custName to status, and, further down, regNumbr to kmReading. filterRoList
                    // searches exactly these four fields.
                    details.setDealerCode(jsonArray.getJSONObject(i).getString("chasNumbr"));
                    details.setModelName(jsonArray.getJSONObject(i).getString("custMobNo"));
                    // Customer_Name
                    details.setStatus(jsonArray.getJSONObject(i).getString("custName"));
                    details.setEngineNumber(jsonArray.getJSONObject(i).getString("modelFamily"));
                    details.setChassisNumber(jsonArray.getJSONObject(i).getString("modelGroup"));
                    details.setCustomerName(jsonArray.getJSONObject(i).getString("mtrecStatus"));

                    // promsDelvryTime is stored three ways: the raw value in address, the
                    // AppUtils2.toDashDate form in mobileNumber, and the extractTime part in
                    // registrationDate.
                    details.setAddress(jsonArray.getJSONObject(i).getString("promsDelvryTime"));
                    details.setMobileNumber(AppUtils2.toDashDate(jsonArray.getJSONObject(i).getString("promsDelvryTime")));
                    details.setRegistrationDate(AppUtils2.extractTime(jsonArray.getJSONObject(i).getString("promsDelvryTime")));
                    // The RO time goes into fuelLevel, which RoDateComparator parses for sorting
                    // in buildGroupedList.
                    details.setFuelLevel(jsonArray.getJSONObject(i).getString("roDateTime"));

                    // The text "null" is treated like a missing time, because org.json returns a
                    // JSON null through getString as that string.
                    if (jsonArray.getJSONObject(i).getString("roDateTime") != null && !jsonArray.getJSONObject(i).getString("roDateTime").isEmpty() && !jsonArray.getJSONObject(i).getString("roDateTime").equals("null")) {

                        // The label compares dates as dash-formatted strings. An RO time on the
                        // current date becomes Today, one on the previous date becomes Yesterday,
                        // and anything else becomes Other; buildGroupedList then makes one header
                        // per label run.
                        if (AppUtils2.getCurrentDate().equalsIgnoreCase(AppUtils2.toDashDate(jsonArray.getJSONObject(i).getString("roDateTime")))) {
                            details.setSerialNumber("Today");
                        } else if (AppUtils2.getYesterdayDate().equalsIgnoreCase(AppUtils2.toDashDate(jsonArray.getJSONObject(i).getString("roDateTime")))) {
                            details.setSerialNumber("Yesterday");
                        } else {
                            details.setSerialNumber("Other");
                        }

                    } else {
                        // Without a usable RO time, fuelLevel is blanked and the record is
                        // labelled Other.
                        details.setFuelLevel("");
                        details.setSerialNumber("Other");
                    }

                    details.setKmReading(jsonArray.getJSONObject(i).getString("regNumbr"));
                    details.setJobCardNumber(jsonArray.getJSONObject(i).getString("roID"));
                    details.setServiceDate(jsonArray.getJSONObject(i).getString("roStatus"));
                    // saname
                    details.setAdvisorName(jsonArray.getJSONObject(i).getString("saName"));
                    details.setRemarks(jsonArray.getJSONObject(i).getString("servcType"));

                    roList.add(details);
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
    }

    public ArrayList<ServiceBookingRecord> filterDrafts(String query) {
        ArrayList<ServiceBookingRecord> filterList = new ArrayList<>();

        for (int i = 0; i < draftList.size(); i++) {

            // Joins the customer name, registration, mobile number and chassis (per the
            // parseDrafts mapping) into one lowercase string separated by spaces. A query can
            // therefore match across a field boundary; for example, name "ab" and registration
            // "cd12" give "ab cd12 …", which contains "b cd".
            String filterString = draftList.get(i).getPriority().toLowerCase() + " " + draftList.get(i).getCustomerId().toLowerCase() + " " + draftList.get(i).getCreatedAt().toLowerCase() + " " + draftList.get(i).getBookingId().toLowerCase();

            // An empty query matches every draft, since every string contains "". A null query, or
            // a null field above, throws.
            if (filterString.contains(query.toLowerCase())) {
                filterList.add(draftList.get(i));
            }
        }
        return filterList;
    }

    public ArrayList<ServiceDetailsRecord> filterRoList(String query) {
        ArrayList<ServiceDetailsRecord> filtered = new ArrayList<>();

        for (int i = 0; i < roList.size(); i++) {
            // Searches customer name, registration, mobile number and chassis as mapped in
            // parseRoDetails, joined the same way as in filterDrafts. It works on roList, so the
            // results never include grouping headers.
            String filterString = roList.get(i).getStatus().toLowerCase() + " " + roList.get(i).getKmReading().toLowerCase() + " " + roList.get(i).getModelName().toLowerCase() + " " + roList.get(i).getDealerCode().toLowerCase();

            if (filterString.contains(query.toLowerCase())) {
                filtered.add(roList.get(i));
            }
        }
        return filtered;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void saveJobCard(JSONArray jsonArray) {
        try {
            // Only the first array element is used. Its JsonData field is itself JSON text, parsed
            // here into the object that most fields come from; an empty array throws, and the
            // exception is only logged.
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(0).getString("JsonData"));

            //ROID, PC_Status & JsonData came from above array
            BookingForm record = new BookingForm();

            // Keys checked with has() fall back to "" or 0. Keys read without has() are required,
            // and a missing one throws before insertRepairOrder, so nothing is stored.
            if (jsonArray.getJSONObject(0).has("CustomerName")) {
                record.setCustomerName(jsonArray.getJSONObject(0).getString("CustomerName"));
            } else {
                record.setCustomerName("");
            }

            if (jsonArray.getJSONObject(0).has("CustomerMobileNo")) {
                record.setCustomerMobileNo(jsonArray.getJSONObject(0).getString("CustomerMobileNo"));
            } else {
                record.setCustomerMobileNo("");
            }

            record.setModelGroupCode(jsonArray.getJSONObject(0).getString("MODL_GROP_CD"));
            if (jsonArray.getJSONObject(0).has("ROID")) {
                record.setRoId(jsonArray.getJSONObject(0).getInt("ROID"));
            } else {
                record.setRoId(0);
            }

            record.setPcStatus(jsonArray.getJSONObject(0).getString("PC_Status"));
            ErrorLogger.log("PC id while fetching json of Pre-Consultancy : " + jsonArray.getJSONObject(0).getString("PC_ID"));
            record.setPcId(jsonArray.getJSONObject(0).getString("PC_ID"));
            record.setDenyReason(jsonArray.getJSONObject(0).getString("deny_Reason"));

            record.setChessisNo(jsonObject.getString("ChessisNo"));
            record.setAppointmentNo(jsonObject.getString("AppointmentNo"));

            String appointmentDate;
            // Without a creation date, today's date is used in dd-MM-yyyy form; for example, day 7
            // of month 4 gives "07-04-" followed by the four-digit year.
            if (jsonObject.has("AppointmentCreationDate")) {
                appointmentDate = jsonObject.getString("AppointmentCreationDate");
            } else {
                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                appointmentDate = formatter.format(currentDate);
            }
            record.setAppointmentCreationDate(appointmentDate);

            record.setRegNo(jsonObject.getString("RegNo"));
            record.setEngineNo(jsonObject.getString("EngineNo"));
            record.setOdometerReading(jsonObject.getString("OdometerRading"));
            record.setOdometerChangeReason(jsonObject.getString("OdometerChangeReason"));

            record.setServiceSource(jsonObject.getString("ServiceSource"));
            record.setServiceSourceType(jsonObject.getString("ServiceSourceType"));
            record.setServiceSourcePos(jsonObject.getInt("ServiceSourcePos"));

            record.setMsowType(jsonObject.getString("MsowType"));
            record.setTowType(jsonObject.getString("TowType"));

            record.setServiceCategory(jsonObject.getString("ServiceCategory"));
            record.setServiceCategoryType(jsonObject.getString("ServiceCategoryType"));
            record.setServiceCategoryPos(jsonObject.getInt("ServiceCategoryPos"));

            record.setServiceType(jsonObject.getString("ServiceType"));
            record.setServiceTypeValue(jsonObject.getString("ServiceTypeValue"));
            record.setServiceTypePos(jsonObject.getInt("ServiceTypePos"));

            record.setJobCategory(jsonObject.getString("JobCategory"));
            record.setJobCategoryType(jsonObject.getString("JobCategoryType"));
            record.setJobCategoryPos(jsonObject.getInt("JobCategoryPos"));

            record.setSaleType(jsonObject.getString("SaleType"));
            record.setSaleTypeValue(jsonObject.getString("SaleTypeValue"));
            record.setSaleTypePos(jsonObject.getInt("SaleTypePos"));

            record.setVehicleBroughtBy(jsonObject.getString("VehicleBroughtBy"));
            record.setVehicleBroughtByPos(jsonObject.getInt("VehicleBroughtByPos"));
            record.setCusTaxType(jsonObject.getString("cusTaxType"));
            record.setCusTaxTypePos(jsonObject.getInt("cusTaxTypePos"));

            if (jsonObject.has("VehicleBroughtByName")) {
                record.setVehicleBroughtByName(jsonObject.getString("VehicleBroughtByName"));
            } else {
                record.setVehicleBroughtByName("");
            }
            if (jsonObject.has("Vehiclebroughtbycontact")) {
                record.setVehicleBroughtByContact(jsonObject.getString("Vehiclebroughtbycontact"));
            } else {
                record.setVehicleBroughtByContact("");
            }
            // VehicleRevisit defaults to "N" rather than the empty string used for the other
            // optional keys.
            record.setVehicleRevisit(jsonObject.has("VehicleRevisit") ? jsonObject.getString("VehicleRevisit") : "N");

            record.setMenuType(jsonObject.getString("MenuType"));
            record.setMenuTypePos(jsonObject.getInt("MenuTypePos"));

            record.setPersonalComService(jsonObject.getString("PersonalComService"));
            record.setSpotCare(jsonObject.getString("SpotCare"));

            record.setBiGramveerId(jsonObject.getString("BiGramveerId"));
            record.setBiGramveerName(jsonObject.getString("BiGramveerName"));
            record.setBiMitraId(jsonObject.getString("BiMitraId"));
            record.setBiMitraName(jsonObject.getString("BiMitraName"));

            record.setBiPreviousReading(jsonObject.getString("BiPreviousReading"));
            record.setBiTotalReading(jsonObject.getString("BiTotalReading"));

            record.setBiOdomtrResetKm(jsonObject.getString("BiOdomtrResetKm"));
            record.setBiOdomtrReplaceKm(jsonObject.getString("BiOdomtrReplaceKm"));

            record.setBiVinNo(jsonObject.getString("BiVinNo"));
            if (jsonObject.has("BiCampaignNo")) {
                record.setBiCampaignNo(jsonObject.getString("BiCampaignNo"));
            } else {
                record.setBiCampaignNo("");
            }
            if (jsonObject.has("BiCampaignDesc")) {
                record.setBiCampaignDesc(jsonObject.getString("BiCampaignDesc"));
            } else {
                record.setBiCampaignDesc("");
            }
            if (jsonObject.has("BiCampaignPartDisc")) {
                record.setBiCampaignPartDisc(jsonObject.getString("BiCampaignPartDisc"));
            } else {
                record.setBiCampaignPartDisc("");
            }
            if (jsonObject.has("BiCampaignLabourDisc")) {
                record.setBiCampaignLabourDisc(jsonObject.getString("BiCampaignLabourDisc"));
            } else {
                record.setBiCampaignLabourDisc("");
            }
            if (jsonObject.has("BiCampaignOilDisc")) {
                record.setBiCampaignOilDisc(jsonObject.getString("BiCampaignOilDisc"));
            } else {
                record.setBiCampaignOilDisc("");
            }
            if (jsonObject.has("BiCampaignAccessoriesDisc")) {
                record.setBiCampaignAccessoriesDisc(jsonObject.getString("BiCampaignAccessoriesDisc"));
            } else {
                record.setBiCampaignAccessoriesDisc("");
            }
            if (jsonObject.has("BiCampaignMaxCrDisc")) {
                record.setBiCampaignMaxCrDisc(jsonObject.getString("BiCampaignMaxCrDisc"));
            } else {
                record.setBiCampaignMaxCrDisc("");
            }
            if (jsonObject.has("BiCampaignLabourMaxCr")) {
                record.setBiCampaignLabourMaxCr(jsonObject.getString("BiCampaignLabourMaxCr"));
            } else {
                record.setBiCampaignLabourMaxCr("");
            }

            if (jsonObject.has("PDPickType")) {
                record.setPdPickType(jsonObject.getString("PDPickType"));
            } else {
                record.setPdPickType("");
            }
            if (jsonObject.has("PDPickTypePos")) {
                record.setPdPickTypePos(jsonObject.getInt("PDPickTypePos"));
            } else {
                record.setPdPickTypePos(0);
            }
            if (jsonObject.has("PDPickDriverStats")) {
                record.setPdPickDriverStats(jsonObject.getString("PDPickDriverStats"));
            } else {
                record.setPdPickDriverStats("");
            }
            if (jsonObject.has("PDPickDriverStatsPos")) {
                record.setPdPickDriverStatsPos(jsonObject.getInt("PDPickDriverStatsPos"));
            } else {
                record.setPdPickDriverStatsPos(0);
            }

            record.setPdPickupDriver(jsonObject.getString("PDPickupDriver"));
            record.setPdPickDriverPos(jsonObject.getInt("PDPickDriverPos"));

            if (jsonObject.has("PDPickupDriverEmpCode")) {
                record.setPdPickupDriverEmpCode(jsonObject.getString("PDPickupDriverEmpCode"));
            } else {
                record.setPdPickupDriverEmpCode("");
            }

            record.setPdPickDate(jsonObject.getString("PDPickDate"));
            record.setPdPickTiming(jsonObject.getString("PDPickTiming"));

            if (jsonObject.has("PDPickTimingTo")) {
                record.setPdPickTimingTo(jsonObject.getString("PDPickTimingTo"));
            } else {
                record.setPdPickTimingTo("");
            }
            record.setPdPickLocation(jsonObject.getString("PDPickLocation"));
            record.setPdPickRemark(jsonObject.getString("PDPickRemark"));
            record.setPdPickCharges(jsonObject.getString("PDPickCharges"));
            record.setPdModeDelivery(jsonObject.getString("PDModeDelivery"));

            record.setPdDropType(jsonObject.getString("PDDropType"));
            record.setPdDropTypePos(jsonObject.getInt("PDDropTypePos"));
            record.setPdDropDate(jsonObject.getString("PDDropDate"));
            record.setPdDropTimeFrom(jsonObject.getString("PDDropTimeFrom"));
            record.setPdDropTimeTo(jsonObject.getString("PDDropTimeTo"));
            record.setPdDropLocation(jsonObject.getString("PDDropLocation"));
            record.setPdDropDriver(jsonObject.getString("PDDropDriver"));
            record.setPdDropDriverPos(jsonObject.getInt("PDDropDriverPos"));

            if (jsonObject.has("PDDropDriverEmpCode")) {
                record.setPdDropDriverEmpCode(jsonObject.getString("PDDropDriverEmpCode"));
            } else {
                record.setPdDropDriverEmpCode("");
            }
            if (jsonObject.has("PDDropDriverStats")) {
                record.setPdDropDriverStats(jsonObject.getString("PDDropDriverStats"));
            } else {
                record.setPdDropDriverStats("");
            }
            if (jsonObject.has("PDDropDriverStatsPos")) {
                record.setPdDropDriverStatsPos(jsonObject.getInt("PDDropDriverStatsPos"));
            } else {
                record.setPdDropDriverStatsPos(0);
            }

            //store filled probing sheet data in the session
            if (jsonObject.has("ProbingSheet")) {
                getUserSession().setFilledProbingSheet(jsonObject.getString("ProbingSheet"));
            } else {
                getUserSession().setFilledProbingSheet("");
            }

            record.setPdDropRemark(jsonObject.getString("PDDropRemark"));
            record.setPdDropCharge(jsonObject.getString("PDDropCharge"));

            record.setRoScreenPos(jsonObject.getInt("ROScreenPos"));
            record.setAlertNotificationCountShowType(jsonObject.getString("AlrtNotiftonCOuntShowType"));

            record.setEstimateCustomerSignature(jsonObject.getString("EstimateCustomerSignature"));

            // The repair order is inserted before the verbatims, with no rollback here. A failure
            // in the verbatim loop leaves this row and any verbatims already inserted in place.
            db.insertRepairOrder(record);

            if (jsonObject.has("verbatimData")) {
                JSONArray verbatimArray = jsonObject.getJSONArray("verbatimData");
                if (verbatimArray != null && verbatimArray.length() > 0) {
                    for (int i = 0; i < verbatimArray.length(); i++) {
                        JSONObject verbatimJson = verbatimArray.getJSONObject(i);
                        // null is passed as the status argument; restoreDraft passes the draft's
                        // lowercased status there instead.
                        VerbatimModel model = JsonMapper.parseVerbatim(verbatimJson, getUserSession().getDefaultVerbatimData(), null);
                        // Verbatims are stored under the session chassis number, not the ChessisNo
                        // read from JSON. The returned row id is what links the labour and part
                        // rows built below to this verbatim.
                        long insertedVerbatimId = db.insertVerbatim(getUserSession().getChessisNo(), model);

                        if (verbatimJson.has("Labour")) {
                            for (VehicleJobDetails labour : LabourCalculator.fromJsonArray(verbatimJson.getJSONArray("Labour"),
                                    insertedVerbatimId)) {
                                db.insertLabour(labour);
                            }
                        }
                        if (verbatimJson.has("Part")) {
                            for (ServiceRecord part : PartsJson.jsonToParts(verbatimJson.getJSONArray("Part"), insertedVerbatimId)) {
                                db.insertPart(part);
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    public void restoreDraft(ServiceBookingRecord record) {
        try {
            // parseServiceJob builds the booking from the draft and session; a null result means
            // failure and skips all inserts.
            BookingForm bookingData = AppointmentParser.parseServiceJob(record,getUserSession());
            //success only if bookingData is not null
            if(bookingData != null) {
                db.insertRepairOrder(bookingData);

                // The draft's remarks must be JSON text. Otherwise parsing throws after the repair
                // order is already inserted, and the exception is only logged.
                JSONObject jsonObject = new JSONObject(record.getRemarks());

                if (jsonObject.has("verbatimData")) {
                    JSONArray verbatimArray = jsonObject.getJSONArray("verbatimData");
                    if (verbatimArray != null && verbatimArray.length() > 0) {
                        for (int i = 0; i < verbatimArray.length(); i++) {
                            JSONObject verbatimJson = verbatimArray.getJSONObject(i);
                            // The draft's status, lowercased, is passed to parseVerbatim, which
                            // may return null. Null results are skipped together with their labour
                            // and parts.
                            VerbatimModel model = JsonMapper.parseVerbatim(verbatimJson, getUserSession().getDefaultVerbatimData(), record.getStatus().toLowerCase());
                            long insertedVerbatimId;
                            if (model != null) {
                                insertedVerbatimId = db.insertVerbatim(getUserSession().getChessisNo(), model);
                                if (verbatimJson.has("Labour")) {
                                    for (VehicleJobDetails labour : LabourCalculator.fromJsonArray(verbatimJson.getJSONArray("Labour"), insertedVerbatimId)) {
                                        db.insertLabour(labour);
                                    }
                                }
                                if (verbatimJson.has("Part")) {
                                    for (ServiceRecord part : PartsJson.jsonToParts(verbatimJson.getJSONArray("Part"), insertedVerbatimId)) {
                                        db.insertPart(part);
                                    }
                                }
                            }
                        }
                    }
                }

                //add road test details to the RO form
                if (record.getSelectedRoId() != null && !record.getSelectedRoId().equalsIgnoreCase("")) {
                    JSONObject jsonRoadTest = new JSONObject(record.getSelectedRoId());
                    ErrorLogger.log("QC name on draft : " + jsonRoadTest.getString("QC_Name"));
                    if (!jsonRoadTest.getString("QC_Name").equalsIgnoreCase("")) {
                        // These fields are set after insertRepairOrder has already stored
                        // bookingData, so they reach the database only through updateRoadTest
                        // below.
                        bookingData.setRoadTestFlag("1");
                        bookingData.setQcName(jsonRoadTest.getString("QC_Name"));
                        bookingData.setQcMileId(jsonRoadTest.getString("QC_MILE_ID"));
                        bookingData.setQcMobileNumber(jsonRoadTest.getString("QC_Mobile_Number"));
                        bookingData.setRoadTestType(jsonRoadTest.getString("Road_Test_Type"));
                        bookingData.setPreRoadTestStatus(jsonRoadTest.getString("PreRoadTest_Status"));
                        bookingData.setRoadTestStartDate(jsonRoadTest.getString("Start_Date"));
                        bookingData.setRoadTestStartTime(jsonRoadTest.getString("Start_Time"));
                        bookingData.setQcStartKms(jsonRoadTest.getString("QC_Start_Kms"));
                        bookingData.setRoadTestStopDate(jsonRoadTest.getString("Stop_Date"));
                        bookingData.setRoadTestStopTime(jsonRoadTest.getString("Stop_Time"));
                        bookingData.setQcStopKms(jsonRoadTest.getString("QC_Stop_Kms"));
                        bookingData.setAccompaniedBy(jsonRoadTest.getString("Accompained_by"));

                        // An empty id becomes 0. Otherwise parseInt throws NumberFormatException
                        // on non-numeric text, the outer catch logs it, and the road test is not
                        // saved.
                        if (jsonRoadTest.getString("Accompained_id").equalsIgnoreCase("")) {
                            bookingData.setAccompaniedId(0);
                        } else {
                            bookingData.setAccompaniedId(Integer.parseInt(jsonRoadTest.getString("Accompained_id")));
                        }

                        if (jsonRoadTest.has("Emp_ID")) {
                            bookingData.setEmpId(jsonRoadTest.getString("Emp_ID"));
                        } else {
                            bookingData.setEmpId("");
                        }

                        // Both arrays are required. If either key is missing, getJSONArray throws
                        // before the DraftStatus update and updateRoadTest, so the road-test
                        // fields set above are never saved.
                        JSONArray verbatimArray = jsonRoadTest.getJSONArray("Verbatims");
                        JSONArray newObservationArray = jsonRoadTest.getJSONArray("New_Observations");

                        // The shared DraftStatus instance receives the booking with its road-test
                        // fields before the database row is updated.
                        DraftStatus.getInstance().updateRecord(bookingData);
                        db.updateRoadTest(getUserSession().getChessisNo(), bookingData);

                        if (verbatimArray != null && verbatimArray.length() > 0) {
                            for (int i = 0; i < verbatimArray.length(); i++) {
                                // Each entry updates the remark of an existing verbatim, matched
                                // by session chassis number and verbatim text.
                                db.updateVerbatimRemark(getUserSession().getChessisNo(), verbatimArray.getJSONObject(i).getString("Verbatim"), verbatimArray.getJSONObject(i).getString("Remarks"));
                            }
                        }
                        if (newObservationArray != null && newObservationArray.length() > 0) {
                            for (int i = 0; i < newObservationArray.length(); i++) {
                                // An observation is inserted only when
                                // countVerbatimsByAddDescFrom6 finds no existing verbatim with
                                // that description, so restoring the same draft twice adds no
                                // duplicates.
                                if (db.countVerbatimsByAddDescFrom6(getUserSession().getChessisNo(), newObservationArray.getJSONObject(i).getString("New_Observation")) <= 0) {
                                    VerbatimModel model = new VerbatimModel();
                                    model.setChessisNo(getUserSession().getChessisNo());
                                    model.setRODescription("");
                                    model.setServiceActionComplainNo("");
                                    model.setVerRemark("");
                                    // Source, type and position use fixed values, and
                                    // VerbatimAddFrom takes ApiConfig.pageLimit. Optional group
                                    // and code fields fall back to "", and positions are 0.
                                    model.setROSource("Tech Specialist");
                                    model.setROSourcePos(4);
                                    model.setROSourceType("T");
                                    model.setStatus("");
                                    model.setStatusPos(0);
                                    model.setStatusType("");
                                    model.setInsUpdateInd("I");
                                    model.setVerbatimAddFrom(ApiConfig.pageLimit);

                                    if (newObservationArray.getJSONObject(i).has("VerbatimGroup")) {
                                        model.setVerbatimGroup(newObservationArray.getJSONObject(i).getString("VerbatimGroup"));
                                    } else {
                                        model.setVerbatimGroup("");
                                    }
                                    model.setVerbatimGroupPos(0);
                                    model.setVerbatimGroupDes("");
                                    if (newObservationArray.getJSONObject(i).has("VerbatimCodeDesc")) {
                                        model.setVerbatimComplain(newObservationArray.getJSONObject(i).getString("VerbatimCodeDesc"));
                                    } else {
                                        model.setVerbatimComplain("");
                                    }
                                    model.setVerbatimComplainPos(0);
                                    if (newObservationArray.getJSONObject(i).has("VerbatimCode")) {
                                        model.setVerbatimComplainCode(newObservationArray.getJSONObject(i).getString("VerbatimCode"));
                                    } else {
                                        model.setVerbatimComplainCode("");
                                    }
                                    model.setVerbatimAddDesc(newObservationArray.getJSONObject(i).getString("New_Observation"));
                                    model.setPreRoadTest("");
                                    model.setProbingSheetCategory("");
                                    model.setProbingSheetId("");

                                    // Inserted without labour or parts, and the returned row id is
                                    // not kept.
                                    db.insertVerbatim(getUserSession().getChessisNo(), model);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    public class RoDateComparator implements Comparator<ServiceDetailsRecord> {
        @Override
        public int compare(ServiceDetailsRecord o1, ServiceDetailsRecord o2) {
            // Compares o2 against o1 on the parsed fuelLevel times, so later times sort first; for
            // example, 10:30 comes before 09:15 on the same day.
            return AppUtils2.parseDateTime(o2.getFuelLevel()).compareTo(AppUtils2.parseDateTime(o1.getFuelLevel()));//dec. order
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setCallback(AppointmentRecord callback) {
        this.callback = callback;
    }
}
