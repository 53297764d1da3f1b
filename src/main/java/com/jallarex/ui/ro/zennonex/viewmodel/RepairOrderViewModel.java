/*
 * Turns one repair order's JSON details into local database rows for editing, and exposes
 * progress, status and message values to the UI. init must run first: it stores the database
 * helper and the service record that loadRepairOrder later uses. loadRepairOrder writes the header
 * row, then demanded repairs, labour, parts, menus and pick-up/drop in that order. Its codes
 * become display names and positions through JSON lookup lists kept in preferences. It also saves
 * alert lists to preferences and the counts that getAlertCount sums. onCleared calls reset, which
 * clears the repair order held in the shared RO state.
 */
package com.jallarex.ui.ro.zennonex.viewmodel;

import app.booking.CustomerAddress;
import app.booking.ProbingSheetData;
import app.customer.RepairOrder;
import app.customer.ServiceInfo;
import app.customer.VehicleDetails;
import app.customer.VehicleInfo;
import app.customer.VehicleRecord;
import app.database.RoEditDatabaseHelper;
import app.forms.ServiceDetailsRecord;
import app.labour.CloseVerbatimAddLabour;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import session.RepairOrderSession;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.rodetails.LabourDetailsResponse;
import com.jallarex.data.remote.response.rodetails.PartsDetailsResponse;
import com.jallarex.data.remote.response.rodetails.RoadTestDetailsResponse;
import com.jallarex.models.rodetails.PickUpDropModel;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds per-screen state that lives in fields: the database helper and service record from init,
 * and the flags and counts the last load set. The shared RO state and the preference store come
 * from SessionViewModel.
 */
public class RepairOrderViewModel extends SessionViewModel {

    private boolean loading;
    private boolean saving;
    private ServiceDetailsRecord repairOrder;

    /**
     * Starts as an empty list, so getItems never returns null, even before setItems is called.
     */
    private List<CustomerAddress> items = new ArrayList<>();
    /**
     * Holds the pick-up/drop details built by the last load that found a pick-up/drop entry; a
     * load without one keeps the previous value.
     */
    private VehicleDetails pickUpDrop;

    public RepairOrderViewModel() {
    }

    /**
     * Clears only the two flags and the repair order in the shared RO state. The database helper,
     * the service record, pickUpDrop and both alert counts keep their values.
     */
    public void reset() {
        loading = false;
        saving = false;
        getRoState().setRepairOrder(null);
    }

    /**
     * Progress is handed out as MutableLiveData, so observers can also set it; status code and
     * message are only handed out as read-only LiveData.
     */
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Object> resultData = new MutableLiveData<>();

    /**
     * Stays null until init runs, so getDatabase returns null before that.
     */
    private RoEditDatabaseHelper database;

    public LiveData<Integer> getStatusCode() {
        return statusCode;
    }

    public ServiceDetailsRecord getRepairOrder() {
        return repairOrder;
    }


    public List<CustomerAddress> getItems() {
        return items;
    }

    public RoEditDatabaseHelper getDatabase() {
        return database;
    }

    /**
     * Returns the session singleton's electric-vehicle flag as it is; nothing in this class or its
     * repair order affects the result.
     */
    public boolean isEditable() {
        RepairOrderSession session = RepairOrderSession.getInstance();
        return session.isElectricVehicle();
    }

    /**
     * Reads the record passed to init, so calling it before init throws a NullPointerException.
     */
    public String getRepairOrderNo() {
        return repairOrder.getRepairOrderNo();
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<String> getMessage() {
        return message;
    }


    /**
     * The lifecycle owner calls this once, when the view model is discarded; reset then clears the
     * repair order in the shared RO state.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        reset();
    }

    /**
     * Set by each load that reaches the service-action check: true only when
     * "serviceActionDetails" is a non-empty array.
     */
    private boolean serviceActionPresent = false;
    /** The counts of the RO's vehicle's service actions, TEK alerts and RO alerts (the load) and RSA and shield schemes (its look-up). */
    private int alertCount;
    private int schemeCount;

    /** All the RO's alerts, as the alerts page takes its others count (OTHER_COUNT). */
    public int getAlertCount() {
        // Example: a load that saw 2 service actions, 1 TEK alert and 0 RO alerts gives 3; after
        // setSchemeCount(2) this returns 5. Neither count is reset by reset or by a failed load.
        return alertCount + schemeCount;
    }

    public void setSchemeCount(int schemeCount) {
        this.schemeCount = schemeCount;
    }

    public boolean isServiceActionPresent() {
        return serviceActionPresent;
    }

    /**
     * LiveData.setValue must run on the main thread, so this setter and the other two below are
     * for callers already on it.
     */
    public void setStatusCode(int code) {
        statusCode.setValue(code);
    }


    /**
     * Null is ignored, so the current list stays. Otherwise the given list itself is kept, not a
     * copy, and later changes to it show through getItems.
     */
    public void setItems(List<CustomerAddress> items) {
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Must run before loadRepairOrder, which uses both database and repairOrder. Called too
     * early, the load hits a null and stops in its outer catch with only a log entry.
     */
    public void init(Context context, ServiceDetailsRecord serviceDetailsRecord) {
        // Each call builds a new helper and replaces the old one; loadRepairOrder writes every row
        // through whichever helper is current.
        database = new RoEditDatabaseHelper(context);
        // Marks the shared RO state as editing an existing order before any data is loaded.
        getRoState().setAction(ApiConfig.RoAction.EDIT);

        // loadRepairOrder reads getChassisNumber from this record to choose model-specific default
        // verbatims, so it must not be null when a load runs.
        this.repairOrder = serviceDetailsRecord;
    }

    /**
     * Writes the RO header row first, then one row per demanded repair, labour line and menu
     * entry, each part with a positive quantity, and at most one pick-up/drop row. Last, it saves
     * the alert lists to preferences. org.json getString and getJSONArray throw on a missing key,
     * as do the parse calls on text that is not a number. Any such throw ends the whole load in
     * the outer catch, which only logs it. Rows inserted before the failure have already been
     * written, and later sections, including the alert counts, are skipped.
     */
    public void loadRepairOrder(JSONObject data) {
        RepairOrder ro = new RepairOrder();
        try {
            // Kept in a local so the labour and part rows use the same chassis number as the
            // header. The verbatim and menu rows read the key again from the JSON.
            String chassisNo = data.getString("chassisNo");

            ro.setRepairOrderNo(data.getString("repairOrderNo"));

            ro.setBaseCostExcludingGst(data.getString("BaseCostExcludingGST"));
            ro.setGstAppliedOnBaseCost(data.getString("GSTAppliedOnBaseCost"));

            ro.setVehicleDeliveryDate(data.getString("VehicleDeliveryDate"));

            ro.setVehicleDeliveryTime(data.getString("VehicleDeliveryTime"));
            // The full date-time string is also saved as-is below; this field holds only the date
            // part that AppUtils2.extractDatePart takes from it.
            ro.setExtractedDate(AppUtils2.extractDatePart(data.getString("dateAndTime")));

            ro.setApprovalSource(data.getString("approvalSource"));

            ro.setApprovalStatus(data.getString("approvalStatus"));

            ro.setBayCode(data.getString("bayCode"));

            ro.setBodyPaintDesc(data.getString("bodyPaintDesc"));

            ro.setBreakDown(data.getString("breakDown"));

            ro.setBroughtByName(data.getString("broughtByName"));
            ro.setBuyBack(data.getString("buyBack"));
            ro.setCampainNo(data.getString("campainNo"));
            ro.setChassisNo(data.getString("chassisNo"));
            ro.setClosedDate(data.getString("closedDate"));
            ro.setComExpOrPerQwik(data.getString("comExpOrPerQwik"));

            ro.setCostRevApprvlRsnCode(data.getString("costRevApprvlRsnCode"));

            ro.setCostRevAprvlRsnRmrks(data.getString("costRevAprvlRsnRmrks"));

            ro.setCriticalQualityFlag(data.getString("criticalQualityFlag"));
            ro.setCustName(data.getString("custName"));

            ro.setCustTaxType(data.getString("custTaxType"));

            ro.setDateAndTime(data.getString("dateAndTime"));
            ro.setDelayReasonCode(data.getString("delayReasonCode"));
            ro.setDiscAuthBy(data.getString("discAuthBy"));
            ro.setEstiVarianceReason(data.getString("estiVarianceReason"));
            ro.setGramveerId(data.getString("gramveerId"));
            ro.setGramveerName(data.getString("gramveerName"));

            ro.setInitlEstmtdLabourAmtWoutTax(data.getString("initlEstmtdLabourAmtWoutTax"));
            ro.setInitlEstmtdPartAmtWoutTax(data.getString("initlEstmtdPartAmtWoutTax"));
            ro.setInitlEstmtdTotalAmtWoutTax(data.getString("initlEstmtdTotalAmtWoutTax"));
            ro.setJobCategory(data.getString("jobCategory"));
            ro.setKeyAccountFlag(data.getString("keyAccountFlag"));
            ro.setLabourDiscPercntg(data.getString("labourDiscPercntg"));
            ro.setLabourTotalAmount(data.getString("labourTotalAmount"));
            ro.setLastFollowupBy(data.getString("lastFollowupBy"));

            ro.setLastFollowupDate(data.getString("lastFollowupDate"));

            ro.setLastFollowupStatus(data.getString("lastFollowupStatus"));

            ro.setLegalStatus(data.getString("legalStatus"));

            ro.setLocationCode(data.getString("locationCode"));
            ro.setLoyaltyCardNo(data.getString("loyaltyCardNo"));
            ro.setMahndnMahnd(data.getString("mahndnMahnd"));

            ro.setMitraId(data.getString("mitraId"));
            ro.setMitraName(data.getString("mitraName"));
            ro.setMpactAppId(data.getString("mpactAppId"));
            ro.setMtrecStatus(data.getString("mtrecStatus"));
            ro.setNnroId(data.getString("nnroId"));
            ro.setOdomtKMchangeReason(data.getString("odomtKMchangeReason"));

            ro.setOdomtReading(data.getString("odomtReading"));

            ro.setOdomtReplcKM(data.getString("odomtReplcKM"));
            ro.setOdomtResetKM(data.getString("odomtResetKM"));
            ro.setOemPrivilegeCust(data.getString("oemPrivilegeCust"));

            ro.setParentGroup(data.getString("parentGroup"));

            ro.setPartDiscPercntg(data.getString("partDiscPercntg"));

            ro.setPartTotalAmount(data.getString("partTotalAmount"));

            ro.setPaymentMode(data.getString("paymentMode"));
            ro.setPreInvoiceAmt(data.getString("preInvoiceAmt"));
            ro.setPreInvoiceNumberSk(data.getString("preInvoiceNumberSk"));
            ro.setPreInvoicelatestDate(data.getString("preInvoicelatestDate"));

            ro.setPreviousKm(data.getString("previousKm"));
            ro.setPromisedDelDtTime(data.getString("promisedDelDtTime"));

            ro.setPurpleClubType(data.getString("purpleClubType"));

            ro.setPurpleCoupnNo(data.getString("purpleCoupnNo"));

            ro.setQgRejection(data.getString("qgRejection"));

            ro.setReasonValue(data.getString("reasonValue"));

            ro.setRefCoupnNo(data.getString("refCoupnNo"));

            ro.setRegNo(data.getString("regNo"));
            ro.setRemarks(data.getString("remarks"));
            ro.setRevPromisedDelDt(data.getString("revPromisedDelDt"));
            ro.setRevisitInd(data.getString("revisitInd"));

            ro.setRoReopenDate(data.getString("roReopenDate"));
            ro.setRoStatus(data.getString("roStatus"));

            ro.setSaEmpCode(data.getString("saEmpCode"));

            ro.setSaleType(data.getString("saleType"));
            ro.setSameDaydelayReasonCd(data.getString("sameDaydelayReasonCd"));

            ro.setScheduleInd(data.getString("scheduleInd"));

            ro.setServiceCategory(data.getString("serviceCategory"));
            // The raw category code is kept as sent, and the shared RO state turns the same code
            // into the name stored beside it.
            String resolvedServiceCategory = data.getString("serviceCategory");
            ro.setServiceCategoryName(getRoState().resolveServiceCategory(resolvedServiceCategory));

            ro.setServiceType(data.getString("serviceType"));
            ro.setShortageFlag(data.getString("shortageFlag"));
            ro.setSource(data.getString("source"));
            ro.setSpotCareAppFlag(data.getString("spotCareAppFlag"));
            ro.setSvRohdSk(data.getString("svRohdSk"));
            ro.setTechEmpCode(data.getString("techEmpCode"));
            ro.setTechSpeclstCd(data.getString("techSpeclstCd"));

            ro.setTechnicianGroup(data.getString("technicianGroup"));

            ro.setTimeRevAprvlRsnCode(data.getString("timeRevAprvlRsnCode"));

            ro.setTimeRevAprvlRsnRmrks(data.getString("timeRevAprvlRsnRmrks"));
            ro.setTopGearCoupnNo(data.getString("topGearCoupnNo"));
            ro.setTotalAmount(data.getString("totalAmount"));
            ro.setTotalKm(data.getString("totalKm"));
            ro.setTotalLabourHrs(data.getString("totalLabourHrs"));
            ro.setUdayBookletNo(data.getString("udayBookletNo"));
            ro.setVehicleBroughtBy(data.getString("vehicleBroughtBy"));
            // The same "broughtByName" value fills both the brought-by name and its display name.
            ro.setBroughtByDisplayName(data.getString("broughtByName"));
            ro.setVehicleReady(data.getString("vehicleReady"));
            ro.setVehicleToeInd(data.getString("vehicleToeInd"));
            ro.setVipOemInd(data.getString("vipOemInd"));

            ro.setWapInd(data.getString("wapInd"));
            ro.setXuvExtnlWarrCertReceived(data.getString("xuvExtnlWarrCertReceived"));
            // A missing "roadTestDetails" key throws here, before the header row is inserted, so
            // nothing from this load gets written.
            JSONArray jsonArray1 = data.getJSONArray("roadTestDetails");
            String roadTestDetails = jsonArray1.toString();
            Gson gson = new Gson();
            List<RoadTestDetailsResponse> dataParts = gson.fromJson(roadTestDetails, new TypeToken<List<RoadTestDetailsResponse>>() {
            }.getType());
            // Only the first road-test entry is copied onto the header; any further entries are
            // ignored.
            if (dataParts != null && !dataParts.isEmpty()) {
                RoadTestDetailsResponse part = dataParts.get(0);
                ro.setSrlNo(part.getSrlNo());
                ro.setPreRepairRoadTestObsrvtn(part.getPreRepairRoadTestObsrvtn());
                ro.setPreRepairRoadTestStatus(part.getPreRepairRoadTestStatus());
                ro.setPreRepairRoadTestDoneBy(part.getPreRepairRoadTestDoneBy());
                ro.setPostRepairRoadTestObsrvtn(part.getPostRepairRoadTestObsrvtn());
                ro.setPostRepairRoadTestStats(part.getPostRepairRoadTestStats());
                ro.setPostRepairRoadTestDoneBy(part.getPostRepairRoadTestDoneBy());
            }
            // optJSONArray returns null for a missing key or a value that is not an array, so
            // either case leaves the flag false instead of throwing.
            JSONArray serviceActionDetails = data.optJSONArray("serviceActionDetails");
            if (serviceActionDetails != null && serviceActionDetails.length() > 0) {
                serviceActionPresent = true;
            } else {
                serviceActionPresent = false;
            }
            // The header row is written before the child sections, so a failure in any later
            // section still leaves this row saved.
            database.insertRoDetails(ro);


            // getJSONArray throws for a missing key, so a null check on this value never matters;
            // an empty array simply writes no verbatim rows.
            JSONArray demandedRepairDtlsStr = data.getJSONArray("demandedRepairDtls");
            if (demandedRepairDtlsStr != null && demandedRepairDtlsStr.length() > 0) {
                for (int d = 0; d < demandedRepairDtlsStr.length(); d++) {
                    VehicleInfo vehicleInfo = new VehicleInfo();

                    // Each verbatim row carries the chassis number in its fuel-name field, and the
                    // same number is passed to insertVerbatim as the row's key.
                    vehicleInfo.setFuelName(data.getString("chassisNo"));
                    vehicleInfo.setAxleName(demandedRepairDtlsStr.getJSONObject(d).getString("verbatimDesc"));
                    vehicleInfo.setBrandCode(demandedRepairDtlsStr.getJSONObject(d).getString("actionTaken"));
                    // Fields set to fixed blanks or zeros here and below are filled later in the
                    // edit flow, not by the response.
                    vehicleInfo.setSerialNo("");
                    vehicleInfo.setColorName(demandedRepairDtlsStr.getJSONObject(d).getString("observationByQC"));
                    vehicleInfo.setBodyName(demandedRepairDtlsStr.getJSONObject(d).getString("observation"));
                    vehicleInfo.setTrimName(demandedRepairDtlsStr.getJSONObject(d).getString("source"));
                    // Code to change verbatim desc & group desc; a failure skips the rest of this mapping
                    try {
                        // Looks for a probing-sheet line whose codes match this demand
                        // case-insensitively: the demand's verbatimGroup against getVerbatimCode
                        // and its verbatimCode against getVerbatimComplainCode. The first match
                        // supplies the code, group and description names, and the loop stops
                        // there.
                        List<ProbingSheetData> probingSheetDataList = RepairOrderSession.getInstance().getFilteredJobLines();
                        for (ProbingSheetData probingSheetData : probingSheetDataList) {
                            if (demandedRepairDtlsStr.getJSONObject(d).getString("verbatimGroup").equalsIgnoreCase(probingSheetData.getVerbatimCode())
                                    && demandedRepairDtlsStr.getJSONObject(d).getString("verbatimCode").equalsIgnoreCase(probingSheetData.getVerbatimComplainCode())) {

                                System.out.println();
                                vehicleInfo.setVerbatimCode(probingSheetData.getVerbatimCode());
                                vehicleInfo.setVerbatimGroupName(probingSheetData.getVerbatimGroup());
                                vehicleInfo.setVerbatimComplainCode(probingSheetData.getVerbatimComplainCode());
                                vehicleInfo.setVerbatimDescName(probingSheetData.getVerbatimDesc());
                                break;
                            }
                        }
                        // Default verbatims can override the probing-sheet match. An entry applies
                        // when the demand description contains its additional_verbdesc (ignoring
                        // case) and the demand's verbatimCode differs from the entry's complaint
                        // code. There is no break, so when several entries apply, the last one in
                        // the list wins.
                        JSONArray defaultVerbatims = new JSONArray(getPrefs().getDefaultVerbatimData());
                        for (int o = 0; o < defaultVerbatims.length(); o++) {
                            JSONObject jsonOb = defaultVerbatims.getJSONObject(o);
                            // Entries with an empty ModelName apply to every vehicle. Others apply
                            // only when ModelName matches the record's chassis number, ignoring
                            // case.
                            if (!jsonOb.getString("ModelName").equalsIgnoreCase("")) {
                                if (defaultVerbatims.getJSONObject(o).getString("ModelName").equalsIgnoreCase(repairOrder.getChassisNumber())) {
                                    // An entry whose additional_verbdesc is empty matches every
                                    // description here, because every string contains the empty
                                    // string.
                                    if (demandedRepairDtlsStr.getJSONObject(d).getString("verbatimDesc").toLowerCase().contains(defaultVerbatims.getJSONObject(o).getString("additional_verbdesc").toLowerCase()) && !demandedRepairDtlsStr.getJSONObject(d).getString("verbatimCode").equalsIgnoreCase(defaultVerbatims.getJSONObject(o).getString("VerbatimComplaintCode"))) {
                                        // The composite text takes the form
                                        // "code-description-additional". For example, code "V1",
                                        // description "Noise" and additional "front" give
                                        // "V1-Noise-front".
                                        vehicleInfo.setAxleName(defaultVerbatims.getJSONObject(o).getString("VerbatimCode") + "-"
                                                + defaultVerbatims.getJSONObject(o).getString("Verbatim_Desc") + "-"
                                                + defaultVerbatims.getJSONObject(o).getString("additional_verbdesc"));
                                        vehicleInfo.setVerbatimCode(defaultVerbatims.getJSONObject(o).getString("VerbatimCode"));
                                        vehicleInfo.setYearCount(0);
                                        vehicleInfo.setVerbatimGroupName(defaultVerbatims.getJSONObject(o).getString("VerbatimGroup"));
                                        vehicleInfo.setVerbatimDescName(defaultVerbatims.getJSONObject(o).getString("Verbatim_Desc"));
                                        vehicleInfo.setMonthCount(0);
                                        vehicleInfo.setVerbatimComplainCode(defaultVerbatims.getJSONObject(o).getString("VerbatimComplaintCode"));
                                        vehicleInfo.setBodyCode(defaultVerbatims.getJSONObject(o).getString("additional_verbdesc"));
                                        vehicleInfo.setRemarkText("N");
                                        vehicleInfo.setRemarkCode("");
                                        vehicleInfo.setRemarkNote("");
                                    }
                                }
                            } else {
                                // Same test and field writes as the model-specific case above,
                                // applied here to entries meant for every model.
                                if (demandedRepairDtlsStr.getJSONObject(d).getString("verbatimDesc").toLowerCase().contains(defaultVerbatims.getJSONObject(o).getString("additional_verbdesc").toLowerCase()) && !demandedRepairDtlsStr.getJSONObject(d).getString("verbatimCode").equalsIgnoreCase(defaultVerbatims.getJSONObject(o).getString("VerbatimComplaintCode"))) {
                                    vehicleInfo.setAxleName(defaultVerbatims.getJSONObject(o).getString("VerbatimCode") + "-"
                                            + defaultVerbatims.getJSONObject(o).getString("Verbatim_Desc") + "-"
                                            + defaultVerbatims.getJSONObject(o).getString("additional_verbdesc"));
                                    vehicleInfo.setVerbatimCode(defaultVerbatims.getJSONObject(o).getString("VerbatimCode"));
                                    vehicleInfo.setYearCount(0);
                                    vehicleInfo.setVerbatimGroupName(defaultVerbatims.getJSONObject(o).getString("VerbatimGroup"));
                                    vehicleInfo.setVerbatimDescName(defaultVerbatims.getJSONObject(o).getString("Verbatim_Desc"));
                                    vehicleInfo.setMonthCount(0);
                                    vehicleInfo.setVerbatimComplainCode(defaultVerbatims.getJSONObject(o).getString("VerbatimComplaintCode"));
                                    vehicleInfo.setBodyCode(defaultVerbatims.getJSONObject(o).getString("additional_verbdesc"));
                                    vehicleInfo.setRemarkText("N");
                                    vehicleInfo.setRemarkCode("");
                                    vehicleInfo.setRemarkNote("");
                                }
                            }
                        }
                        System.out.println("verbatim group : " + demandedRepairDtlsStr.getJSONObject(d).getString("verbatimDesc"));
                        System.out.println("verbatim code : " + demandedRepairDtlsStr.getJSONObject(d).getString("verbatimGroup"));

                        // When the demand has neither a verbatim code nor a group, its free-text
                        // description becomes the body code. This replaces any body code a default
                        // verbatim set above.
                        if (demandedRepairDtlsStr.getJSONObject(d).getString("verbatimCode").equalsIgnoreCase("") && demandedRepairDtlsStr.getJSONObject(d).getString("verbatimGroup").equalsIgnoreCase("")) {
                            vehicleInfo.setBodyCode(demandedRepairDtlsStr.getJSONObject(d).getString("verbatimDesc"));
                        }
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                    // Reached even when the verbatim matching above threw: the row still gets its
                    // source, status and menu fields and is inserted. Source lookup: entries are
                    // {Type, Name}. The stored index is the entry's position plus one, so a match
                    // on the third entry stores 3. With no match, both fields stay as VehicleInfo
                    // left them.
                    JSONArray jsonArray = new JSONArray(getPrefs().getVerbtmSourceDropArray());
                    for (int vSource = 0; vSource < jsonArray.length(); vSource++) {
                        JSONObject jsonOb = jsonArray.getJSONObject(vSource);
                        if (jsonOb.getString("Type").equalsIgnoreCase(demandedRepairDtlsStr.getJSONObject(d).getString("source"))) {
                            vehicleInfo.setWheelBase(vSource + 1);
                            vehicleInfo.setColorCode(jsonOb.getString("Name"));
                            break;
                        }
                    }

                    // The raw status code is kept, and a second lookup below turns it into a name
                    // and a one-based position in the same way as the source.
                    vehicleInfo.setModelCode(demandedRepairDtlsStr.getJSONObject(d).getString("status"));
                    JSONArray jsonArray2 = new JSONArray(getPrefs().getVerbatimStatus());
                    for (int vSource = 0; vSource < jsonArray2.length(); vSource++) {
                        JSONObject jsonOb = jsonArray2.getJSONObject(vSource);
                        if (jsonOb.getString("Type").equalsIgnoreCase(demandedRepairDtlsStr.getJSONObject(d).getString("status"))) {
                            vehicleInfo.setSeatTotal(vSource + 1);
                            vehicleInfo.setVariantCode(jsonOb.getString("Name"));
                            break;
                        }
                    }
                    // Menu fields come straight from the demand entry; note, door and row values
                    // start blank or zero.
                    vehicleInfo.setExtraNote("");
                    vehicleInfo.setDoorTotal(0);
                    vehicleInfo.setRowTotal(0);
                    vehicleInfo.setBrandName(demandedRepairDtlsStr.getJSONObject(d).getString("menuCode"));
                    vehicleInfo.setMenuType(demandedRepairDtlsStr.getJSONObject(d).getString("menuType"));
                    vehicleInfo.setSeriesName(demandedRepairDtlsStr.getJSONObject(d).getString("menuDesc"));

                    // Written once per demand entry. A throw outside the inner try, such as a
                    // missing "status" key, stops the load with earlier entries already saved.
                    database.insertVerbatim(data.getString("chassisNo"), vehicleInfo);
                }
            }

            // A missing "labourDetails" key throws here, after every verbatim row has been
            // written.
            List<LabourDetailsResponse> labourDetails = new Gson().fromJson(data.getJSONArray("labourDetails").toString(),
                    new TypeToken<List<LabourDetailsResponse>>() {
                    }.getType());
            if (labourDetails != null && !labourDetails.isEmpty()) {
                for (LabourDetailsResponse labourResponse : labourDetails) {
                    CloseVerbatimAddLabour labour = new CloseVerbatimAddLabour();
                    labour.setChassisNo(chassisNo);
                    labour.setAmcFlag(labourResponse.getAmcFlag());
                    // An empty billable type stores name "" and index "0". A non-empty type is
                    // looked up in the bill-type list and stores its Name and one-based position.
                    // If nothing matches, both stay unset.
                    if (labourResponse.getBillableType().isEmpty()) {
                        labour.setBillableTypeName("");
                        labour.setBillableTypeIndex("0");
                    } else {
                        JSONArray billTypes = new JSONArray(getPrefs().getBillType());
                        for (int b = 0; b < billTypes.length(); b++) {
                            JSONObject jsonOb = billTypes.getJSONObject(b);
                            if (labourResponse.getBillableType().equalsIgnoreCase(jsonOb.getString("Type"))) {
                                labour.setBillableTypeName(jsonOb.getString("Name"));
                                labour.setBillableTypeIndex((b + 1) + "");
                                break;
                            }
                        }
                    }
                    labour.setCstmrPaidInd(labourResponse.getCstmrPaidInd());
                    // Both "0" and "0.0" are stored as "0". Any other text, including an empty
                    // one, is kept as sent.
                    String discRate = labourResponse.getDiscRate();
                    if (!discRate.equalsIgnoreCase("0.0") && !discRate.equalsIgnoreCase("0")) {
                        labour.setDiscRate(discRate);
                    } else {
                        labour.setDiscRate("0");
                    }
                    // An empty discount type is stored as "%". The index below is "1" only when
                    // the response's own type is "%", and "0" otherwise.
                    if (labourResponse.getDiscType().isEmpty()) {
                        labour.setDiscType("%");
                    } else {
                        labour.setDiscType(labourResponse.getDiscType());
                    }
                    if (labourResponse.getDiscType().equalsIgnoreCase("%")) {
                        labour.setDiscTypeIndex("1");
                    } else {
                        labour.setDiscTypeIndex("0");
                    }
                    // These four shares are read before the branch and parsed only for split
                    // types. Parsing truncates toward zero, so "33.75" becomes "33".
                    String cusPerc = labourResponse.getCusPerc();
                    String dlrPerc = labourResponse.getDlrPerc();
                    String insPerc = labourResponse.getInsPerc();
                    String oemPerc = labourResponse.getOemPerc();
                    // isSplitBillableType decides whether the response's shares are kept.
                    // Otherwise the type becomes the customer type with the fixed 100/0/0/0 split.
                    if (isSplitBillableType(labourResponse.getBillableType())) {
                        labour.setBillableType(labourResponse.getBillableType());
                        if (cusPerc.isEmpty()) {
                            labour.setCusPerc("0");
                        } else {
                            labour.setCusPerc(((int) Double.parseDouble(cusPerc)) + "");
                        }
                        if (dlrPerc.isEmpty()) {
                            labour.setDlrPerc("0");
                        } else {
                            labour.setDlrPerc(((int) Double.parseDouble(dlrPerc)) + "");
                        }
                        if (insPerc.isEmpty()) {
                            labour.setInsPerc("0");
                        } else {
                            labour.setInsPerc(((int) Double.parseDouble(insPerc)) + "");
                        }
                        if (oemPerc.isEmpty()) {
                            labour.setOemPerc("0");
                        } else {
                            labour.setOemPerc(((int) Double.parseDouble(oemPerc)) + "");
                        }
                    } else {
                        // Otherwise the customer pays the full amount
                        labour.setBillableType(AppConstants.CUSTOMER_BILLABLE_TYPE);
                        labour.setCusPerc("100");
                        labour.setOemPerc("0");
                        labour.setInsPerc("0");
                        labour.setDlrPerc("0");
                    }
                    labour.setDoneBy1(labourResponse.getDoneBy1());
                    labour.setDoneBy2(labourResponse.getDoneBy2());
                    labour.setDoneBy3(labourResponse.getDoneBy3());
                    labour.setLabCode(labourResponse.getLabCode());
                    labour.setLabDescptn(labourResponse.getLabDescptn());
                    labour.setLabGroup(labourResponse.getLabGroup());
                    labour.setMod(labourResponse.getMod());
                    labour.setStdHrs(labourResponse.getStdHrs());
                    labour.setSubConAmt(labourResponse.getSubConAmt());
                    labour.setSubContCode(labourResponse.getSubContCode());
                    labour.setTaxAmount(labourResponse.getTaxAmount());
                    labour.setTotalAmount(labourResponse.getTotalAmount());
                    labour.setWarntyInd(labourResponse.getWarntyInd());
                    labour.setSelected("false");
                    labour.setBasicAmount(labourResponse.getBasicAmount());
                    // An empty basic amount stores 0 for both the basic value and the amount
                    // before discount. Any other text is parsed, and text that is not a number
                    // throws and ends the load.
                    if (labourResponse.getBasicAmount().isEmpty()) {
                        labour.setBasicAmountValue(0.0F);
                        labour.setAmountBeforeDiscount(0.0F);
                    } else {
                        float basicAmount = (float) Double.parseDouble(labourResponse.getBasicAmount());
                        labour.setBasicAmountValue(basicAmount);
                        if (!labourResponse.getDiscRate().equalsIgnoreCase("0.0")
                                && !labourResponse.getDiscRate().equalsIgnoreCase("0")
                                && !labourResponse.getDiscRate().equalsIgnoreCase("")) {
                            // Undo the percentage discount to get the amount before it
                            labour.setAmountBeforeDiscount((float) (Double.parseDouble(labourResponse.getBasicAmount()) * 100.0
                                    / (100.0 - Double.parseDouble(labourResponse.getDiscRate()))));
                        } else {
                            // With no discount rate ("0", "0.0" or empty), the amount before
                            // discount is the basic amount. Otherwise the discount is undone:
                            // basic 90 at rate 10 gives 90 × 100 / 90 = 100.
                            labour.setAmountBeforeDiscount(basicAmount);
                        }
                    }
                    // The rate per standard hour is the labour amount divided by the standard
                    // hours, with two decimals. For example, "500" over "2" gives "250.00". An
                    // empty or "0.0" labour amount stores "0".
                    if (!labourResponse.getLabrAmt().isEmpty() && !labourResponse.getLabrAmt().equalsIgnoreCase("0.0")) {
                        labour.setRatePerStdHour(String.format("%.2f",
                                Double.parseDouble(labourResponse.getLabrAmt()) / Double.parseDouble(labourResponse.getStdHrs())));
                    } else {
                        labour.setRatePerStdHour("0");
                    }
                    if (labourResponse.getLabrRatePerHour() != null && !labourResponse.getLabrRatePerHour().trim().isEmpty()) {
                        // Lines in the "MCT" labour group take the labour amount as their hourly
                        // rate. All other groups take the rate sent in the response, and a null or
                        // blank rate stores "0".
                        labour.setLabrRatePerHour(labourResponse.getLabGroup().equalsIgnoreCase("MCT") ? labourResponse.getLabrAmt()
                                : labourResponse.getLabrRatePerHour());
                    } else {
                        labour.setLabrRatePerHour("0");
                    }
                    // Each labour row starts with other amount "0", status 0 and not selected,
                    // before it is written.
                    labour.setOtherAmount("0");
                    labour.setStatus(0);
                    database.insertLabour(labour);
                }
            }

            // A missing "partDetails" key throws here, after every labour row has been written.
            JSONArray partDetailsArray = data.getJSONArray("partDetails");
            String partsJson = partDetailsArray.toString();
            Gson partsGson = new Gson();
            List<PartsDetailsResponse> parts = partsGson.fromJson(partsJson, new TypeToken<List<PartsDetailsResponse>>() {
            }.getType());
            if (parts != null && !parts.isEmpty()) {
                for (PartsDetailsResponse part : parts) {
                    // Check if reqQty is null or empty before parsing
                    int reqQty = (part.getReqQty() != null && !part.getReqQty().isEmpty()) ? Integer.parseInt(part.getReqQty()) : 0;

                    // Parts with no quantity or zero quantity are not stored. A quantity such as
                    // "2.0" is not a whole number, so Integer.parseInt throws on it and ends the
                    // load.
                    if (reqQty > 0) {
                        // Create a VehicleRecord object and transfer the data
                        VehicleRecord vehicleRecord = new VehicleRecord();
                        // VehicleRecord's generic fields hold the part columns: phone holds the
                        // billable type, address its name and email its one-based bill-type
                        // position, using the same lookup as labour.
                        vehicleRecord.setTitleText(chassisNo);
                        vehicleRecord.setUnit(part.getAmcFlag());
                        vehicleRecord.setPhone(part.getBillableType());
                        if (part.getBillableType().equalsIgnoreCase("")) {
                            vehicleRecord.setAddress("");
                            vehicleRecord.setEmail("0");
                        } else {
                            JSONArray billTypes = new JSONArray(getPrefs().getBillType());
                            for (int b = 0; b < billTypes.length(); b++) {
                                JSONObject jsonOb = billTypes.getJSONObject(b);
                                if (part.getBillableType().equalsIgnoreCase(jsonOb.getString("Type"))) {
                                    vehicleRecord.setAddress(jsonOb.getString("Name"));
                                    vehicleRecord.setEmail((b + 1) + "");
                                    break;
                                }
                            }
                        }

                        // The percentage shares are truncated to whole numbers. As for labour,
                        // empty strings become "0".
                        vehicleRecord.setZone(wholePercent(part.getCusPerc()));
                        // The discount rate and type follow the labour rules. "0" and "0.0" become
                        // "0", and the type index is "1" only for "%".
                        String discRate = part.getDiscRate();
                        if (!discRate.equalsIgnoreCase("0.0") && !discRate.equalsIgnoreCase("0")) {
                            vehicleRecord.setCategory2(discRate);
                        } else {
                            vehicleRecord.setCategory2("0");
                        }
                        vehicleRecord.setSubCategory2(part.getDiscType());
                        if (part.getDiscType().equalsIgnoreCase("%")) {
                            vehicleRecord.setCode2("1");
                        } else {
                            vehicleRecord.setCode2("0");
                        }


                        // Dealer, insurance, OEM and sale shares go through wholePercent, so
                        // "12.5" is stored as "12" and "" as "0".
                        vehicleRecord.setStatus(wholePercent(part.getDlrPerc()));
                        vehicleRecord.setStatusText2(wholePercent(part.getInsPerc()));
                        vehicleRecord.setStatusText(part.getIssueQty());
                        vehicleRecord.setSubCategory(wholePercent(part.getOemPerc()));
                        vehicleRecord.setLabel2(part.getPartDescptn());
                        vehicleRecord.setCategory(part.getPartNo());
                        vehicleRecord.setStatusCode2(part.getPartsIssueNo());
                        // The quantity is kept as text. The numeric value parsed above only
                        // decides whether the part is stored and feeds the amount below.
                        vehicleRecord.setCode(part.getReqQty());
                        vehicleRecord.setRegion(part.getPartCategory());
                        vehicleRecord.setCategoryName(wholePercent(part.getSalPerc()));
                        vehicleRecord.setNote(part.getTaxAmount());
                        vehicleRecord.setFooter(part.getTotalAmount());
                        vehicleRecord.setHeader(part.getUom());
                        vehicleRecord.setStatusCode(part.getWarntyInd());
                        vehicleRecord.setCounterValue(0);
                        vehicleRecord.setSubCode2("false");


                        // Nickname keeps the basic amount text and startIndex its truncated value.
                        // For example, "149.9" gives 149; an empty amount gives "0" and 0.
                        if (part.getBasicAmount().equalsIgnoreCase("")) {
                            vehicleRecord.setNickname("0");
                            vehicleRecord.setStartIndex(0);
                        } else {
                            vehicleRecord.setNickname(part.getBasicAmount());
                            vehicleRecord.setStartIndex((int) Double.parseDouble(part.getBasicAmount()));
                        }

                        // discValue stays 0 when there is no rate, so the tax field is 0 too.
                        // Otherwise it holds the parsed rate.
                        double discValue = 0;
                        if (part.getRate().equalsIgnoreCase("")) {
                            vehicleRecord.setEndIndex(0);
                            vehicleRecord.setSubCode("0");
                            vehicleRecord.setDiscount(0.0);
                        } else {
                            // The end index is the truncated unit rate times the quantity. For
                            // example, rate "12.5" and quantity "3" give 12 × 3 = 36. The exact
                            // rate goes into the discount and tax fields.
                            vehicleRecord.setEndIndex(((int) Double.parseDouble(part.getRate())) * Integer.parseInt(part.getReqQty()));
                            vehicleRecord.setSubCode(part.getRate());
                            vehicleRecord.setDiscount(Double.parseDouble(part.getRate()));
                            discValue = Double.parseDouble(part.getRate());
                        }
                        vehicleRecord.setTax(discValue);
                        // One row is written per stored part; rows for earlier parts stay if a
                        // later part throws.
                        database.insertPart(vehicleRecord);
                    }

                }

            }

            // A missing "menuDetails" key throws, so the null check only guards the empty case.
            // Each entry becomes one row keyed by the chassis number.
            JSONArray jsonMenuType = data.getJSONArray("menuDetails");
            if (jsonMenuType != null && jsonMenuType.length() > 0) {
                for (int d = 0; d < jsonMenuType.length(); d++) {
                    ServiceInfo serviceInfo = new ServiceInfo();

                    // ServiceInfo's generic fields hold the menu columns: service type holds the
                    // chassis number, part number the menu code, and so on, with the count
                    // starting at 0.
                    serviceInfo.setServiceType(data.getString("chassisNo"));
                    serviceInfo.setPartNumber(jsonMenuType.getJSONObject(d).getString("menuCode"));
                    serviceInfo.setServiceDate(jsonMenuType.getJSONObject(d).getString("menuDesc"));
                    serviceInfo.setServiceCenter(jsonMenuType.getJSONObject(d).getString("menuHdSk"));
                    serviceInfo.setServiceNote(jsonMenuType.getJSONObject(d).getString("menuType"));
                    serviceInfo.setServiceCount(0);

                    database.insertMenuType(data.getString("chassisNo"), serviceInfo);
                }
            }

            // Only the first pick-up/drop entry is used; an empty array leaves pickUpDrop and the
            // pick-up/drop row unchanged.
            JSONArray labrArray = data.getJSONArray("pickupDropDetails");
            String pickupdroipJson = labrArray.toString();

            List<PickUpDropModel> pickUpDropModels = new Gson().fromJson(pickupdroipJson,
                    new TypeToken<List<PickUpDropModel>>() {
                    }.getType());
            if (pickUpDropModels != null && !pickUpDropModels.isEmpty()) {
                PickUpDropModel pickUpDropModel = pickUpDropModels.get(0);
                VehicleDetails vehicleDetails = new VehicleDetails();
                // This row, and its insert key below, take the chassis number from preferences,
                // not from the RO details.
                vehicleDetails.setOwnerAddress(getPrefs().getChessisNo());
                vehicleDetails.setPurchaseDealer(pickUpDropModel.getDrvStatus());
                vehicleDetails.setPurchaseDate(pickUpDropModel.getPickUpRmrks());
                // Driver-status lookup: entries are {Code, Name}. A match stores the one-based
                // position and the Name, so the second entry gives 2. With no match, both stay
                // unset.
                JSONArray driverStatuses = new JSONArray(getPrefs().getAppointmentDriverStatus());
                for (int b = 0; b < driverStatuses.length(); b++) {
                    JSONObject jsonOb = driverStatuses.getJSONObject(b);
                    if (jsonOb.getString("Code").equalsIgnoreCase(pickUpDropModel.getDrvStatus())) {
                        vehicleDetails.setDoorCount((b + 1));
                        vehicleDetails.setInvoiceNo(jsonOb.getString("Name"));
                        break;
                    }
                }

                vehicleDetails.setPolicyNo(pickUpDropModel.getPickUpType());

                JSONArray pickUpTypes = new JSONArray(getPrefs().getPickUp());
                for (int b = 0; b < pickUpTypes.length(); b++) {
                    JSONObject jsonOb = pickUpTypes.getJSONObject(b);
                    if (jsonOb.getString("Code").equalsIgnoreCase(pickUpDropModel.getPickUpType())) {
                        vehicleDetails.setLoanCount((b + 1));
                        vehicleDetails.setPolicyEnd(jsonOb.getString("Name"));
                        break;
                    }
                }

                // Charges are kept as whole numbers: "150.75" is stored as "150", and an empty
                // pick-up charge as "0".
                if (pickUpDropModel.getPickUpcharges().equalsIgnoreCase("")) {
                    vehicleDetails.setOwnerCity("0");
                } else {
                    vehicleDetails.setOwnerCity(((int) Double.parseDouble(pickUpDropModel.getPickUpcharges())) + "");
                }
                vehicleDetails.setOwnerPhone(pickUpDropModel.getPickedBy());
                vehicleDetails.setOwnerEmail("");


                // A null, empty or blank date stores "". Otherwise AppUtils2.formatDateDashed
                // converts it, and the drop date below follows the same rule.
                if (pickUpDropModel.getPickupDate() != null && !pickUpDropModel.getPickupDate().isEmpty() && !pickUpDropModel.getPickupDate().trim().isEmpty()) {
                    // Convert and set the date
                    vehicleDetails.setOwnerState(AppUtils2.formatDateDashed(pickUpDropModel.getPickupDate()));
                } else {
                    vehicleDetails.setOwnerState("");
                }

                vehicleDetails.setOwnerZip(pickUpDropModel.getPickupFromTime());
                vehicleDetails.setInsurerName(pickUpDropModel.getPickupToTime());
                vehicleDetails.setOwnerCountry(pickUpDropModel.getPickupLocation());

                vehicleDetails.setRegionCode(pickUpDropModel.getDropBy());
                vehicleDetails.setDealerCode("");
                // Unlike the pick-up charge, a null drop charge also falls back to "0", instead of
                // throwing.
                if (pickUpDropModel.getDropCharges() != null && !pickUpDropModel.getDropCharges().isEmpty()) {
                    vehicleDetails.setBranchCode(((int) Double.parseDouble(pickUpDropModel.getDropCharges())) + "");
                } else {
                    vehicleDetails.setBranchCode("0");
                }


                if (pickUpDropModel.getDropDate() != null && !pickUpDropModel.getDropDate().isEmpty() && !pickUpDropModel.getDropDate().trim().isEmpty()) {
                    // Convert and set the date
                    vehicleDetails.setModelCode(AppUtils2.formatDateDashed(pickUpDropModel.getDropDate()));
                } else {
                    vehicleDetails.setModelCode("");
                }

                vehicleDetails.setVariantCode(pickUpDropModel.getDropDrvStatus());
                // The drop driver status uses the same driver-status list, and the drop type below
                // uses the same pick-up list as the pick-up fields, each with a one-based
                // position.
                JSONArray dropDriverStatuses = new JSONArray(getPrefs().getAppointmentDriverStatus());
                for (int b = 0; b < dropDriverStatuses.length(); b++) {
                    JSONObject jsonOb = dropDriverStatuses.getJSONObject(b);
                    if (jsonOb.getString("Code").equalsIgnoreCase(pickUpDropModel.getDropDrvStatus())) {
                        vehicleDetails.setMileageLimit((b + 1));
                        vehicleDetails.setColorCode(jsonOb.getString("Name"));
                        break;
                    }
                }

                vehicleDetails.setDropFromTime(pickUpDropModel.getDropFromTime());
                vehicleDetails.setSeatCount(0);
                vehicleDetails.setFuelType(pickUpDropModel.getDropLocation());
                vehicleDetails.setTransmission(pickUpDropModel.getDropRemarks());
                vehicleDetails.setRegistrationNo(pickUpDropModel.getDropToTime());
                vehicleDetails.setDropIndex(0);

                vehicleDetails.setEngineType(pickUpDropModel.getDropType());
                JSONArray dropTypes = new JSONArray(getPrefs().getPickUp());
                for (int b = 0; b < dropTypes.length(); b++) {
                    JSONObject jsonOb = dropTypes.getJSONObject(b);
                    if (jsonOb.getString("Code").equalsIgnoreCase(pickUpDropModel.getDropType())) {
                        vehicleDetails.setWheelCount((b + 1));
                        vehicleDetails.setBodyType(jsonOb.getString("Name"));
                        break;
                    }
                }
                // The field is updated before the insert, so it holds these details even if the
                // insert call throws.
                pickUpDrop = vehicleDetails;
                database.insertPickDrop(getPrefs().getChessisNo(), vehicleDetails);
            }

            // Service action

            if (data.has("serviceActionDetails")) {
                //when Service Action Present
                JSONArray jsonServiceAction = data.getJSONArray("serviceActionDetails");
                // The raw array text is saved only when non-empty; a missing key or an empty array
                // saves "".
                if (jsonServiceAction != null && jsonServiceAction.length() > 0) {
                    getPrefs().setRoDetailsServiceAction(data.getJSONArray("serviceActionDetails").toString());
                } else {
                    getPrefs().setRoDetailsServiceAction("");
                }

            } else {
                getPrefs().setRoDetailsServiceAction("");
            }
            // the vehicle's service actions, TEK alerts and RO alerts, which the alerts page lists (none when the RO details give none)
            JSONArray actions = data.optJSONArray("serviceAction"), alerts = data.optJSONArray("techAlerts"), roAlerts = data.optJSONArray("roAlert");
            // A missing key saves "" for all three lists. For actions and TEK alerts, an empty
            // array is saved as its text.
            getPrefs().setServiceAction(actions == null ? "" : actions.toString());
            getPrefs().setTectAlert(alerts == null ? "" : alerts.toString());
            getPrefs().setRoAlert(roAlerts == null || roAlerts.length() == 0 ? "" : roAlerts.toString());
            // Counts only the three lists from this load. For example, 2 actions, 1 TEK alert and
            // no RO alerts give 3. It is reached only when no earlier step threw.
            alertCount = (actions == null ? 0 : actions.length()) + (alerts == null ? 0 : alerts.length()) + (roAlerts == null ? 0 : roAlerts.length());
        } catch (Exception ex) {
            // Catches any failure from the sections above, logs it, and returns normally. The
            // caller gets no signal, and rows written before the failure stay.
            ErrorLogger.log(ex);
        }
    }

    /**
     * Truncates a percentage to a whole number: "37.9" gives "37", "-5.5" gives "-5" and "" gives
     * "0". Null, or text that is not a number, throws, and within loadRepairOrder that ends the
     * load.
     */
    private static String wholePercent(String perc) {
        if (perc.isEmpty()) {
            return "0";
        }
        return ((int) Double.parseDouble(perc)) + "";
    }

    /**
     * Sets the progress value that the UI observes.
     */
    public void setProgress(int i) {
        progress.setValue(i);
    }

    public void setMessage2(String message2) {
        message.setValue(message2);
    }

    }
