/*
 * Shows the labour and part lines of one service action on a repair order. When the user marks the
 * action attended and saves, it writes them to the local database under a new verbatim. onCreate
 * reads the action's description, complaint number, added flag and the two item lists from the
 * intent, then hides any section that has no rows. searchLabour and searchPart fetch a row's
 * description (and, for parts, the MRP) from a web lookup and replace that row in the shared
 * lists, which the save step in onClick later checks and copies. Saving runs addDefaultVerbatims,
 * then inserts the service action verbatim, and saveServiceActions stores every part and labour
 * line against that verbatim's row id before closing the screen.
 */
package com.jallarex.ui.ro.openro.menu;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.openro.verbatim.model.RequestType;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import oblenor.ServiceLabourAdapter;
import oblenor.ServicePartAdapter;

import app.booking.CustomerVehicleRecord;
import app.booking.LabourItem;
import app.booking.PartItem;
import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import logging.ErrorLogger;
import session.RepairOrderSession;
import app.util.ApiConfig;

/**
 * Every clickable view registered in onCreate is routed through the single onClick switch, keyed
 * on the view id.
 */
public class ServiceActionDetailsActivity extends BaseActivity implements View.OnClickListener {
    /*<------------Variable Declaration Start----------->*/
    private RecyclerView labourRecycler,partRecycler;
    /**
     * Labour rows shown by labourAdapter. initViews sets an empty list, onCreate replaces it with
     * the intent's LABOUR_DATA (null if that extra is absent), and searchLabour swaps single rows
     * in place.
     */
    private ArrayList<LabourItem> labourList = null;
    /**
     * Part rows shown by partAdapter, filled the same way from PART_DATA; searchPart replaces
     * single rows and the save step copies every row to the database.
     */
    private ArrayList<PartItem> partList = null;
    private LinearLayoutManager labourLayoutManager,partLayoutManager;
    private ServiceLabourAdapter labourAdapter;
    private ServicePartAdapter partAdapter;
    private ImageView backImageTop,labourDropUp,partDropUp;
    private TextView titleText,saveNext,noDataText;
    private LinearLayout labourTop,labourParent,partParent,partTop,backImage;
    private CheckBox attendCheck,notAttendCheck;
    /**
     * Both come from the intent. description is the duplicate-check key and the text of the saved
     * verbatim; complainNo is stored as that verbatim's service action complaint number.
     */
    private String description,complainNo;
    /**
     * Comes from SERVICE_ACTION_ADDED_OR_NOT and stays 0 when the extra is missing, because getInt
     * falls back to 0.
     */
    private int serviceActionAddedOrNot = 0;
    private PaperLessRoDatabase database;
    /**
     * Vehicle record loaded once in initViews. addDefaultVerbatims matches against its model group
     * and searchLabour sends its family code.
     */
    private CustomerVehicleRecord helper;
    /*<------------Variable Declaration End----------->*/
    /*<------------@Override on create Method Start----------->*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests that whatever lies behind this window be blurred.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme mode "1" selects the dark theme. The theme is set before setContentView so the
        // inflated layout picks it up; setting it afterwards would not restyle views already
        // created.
        if (RepairOrderSession.getInstance().getSettings().getThemeMode().toString().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        setContentView(R.layout.activity_service_action_details);

        // initViews must run before the extras are read. It finds the views used below, opens the
        // database, loads helper and seeds both lists as empty, so they are non-null if reading
        // extras fails early.
        initViews();

        // If getExtras() returns null, the first line throws and the error is only logged. The
        // fields then keep their defaults: null strings, flag 0 and the empty lists from
        // initViews.
        try {
            description = getIntent().getExtras().getString("DESCRIPTION");
            complainNo = getIntent().getExtras().getString("COMPLAIN_NO");
            serviceActionAddedOrNot = getIntent().getExtras().getInt("SERVICE_ACTION_ADDED_OR_NOT");
            // These unchecked casts rely on the caller passing ArrayLists of the matching item
            // type. A missing extra yields null, which the list checks below handle.
            labourList = (ArrayList<LabourItem>) getIntent().getSerializableExtra("LABOUR_DATA");
            partList = (ArrayList<PartItem>) getIntent().getSerializableExtra("PART_DATA");
        } catch (Exception ee) {
            ErrorLogger.logError(ee);
        }

        titleText.setText("Service Action");

        titleText.setOnClickListener(this);
        backImageTop.setOnClickListener(this);
        labourDropUp.setOnClickListener(this);
        partDropUp.setOnClickListener(this);
        attendCheck.setOnClickListener(this);
        notAttendCheck.setOnClickListener(this);
        saveNext.setOnClickListener(this);
        backImage.setOnClickListener(this);

        // A value of 1 shows the action read-only. Any other value, including the default 0, shows
        // the save button and the attend choices.
        if (serviceActionAddedOrNot == 1) {
            saveNext.setVisibility(View.GONE);
            attendCheck.setVisibility(View.GONE);
            notAttendCheck.setVisibility(View.GONE);
        } else {
            saveNext.setVisibility(View.VISIBLE);
            attendCheck.setVisibility(View.VISIBLE);
            notAttendCheck.setVisibility(View.VISIBLE);
        }

        // An adapter is built only for a non-empty list, so labourAdapter stays null when there
        // are no labour rows.
        if (labourList != null && labourList.size() > 0) {
            labourTop.setVisibility(View.VISIBLE);
            labourRecycler.setVisibility(View.VISIBLE);
            labourAdapter = new ServiceLabourAdapter(this, labourList);
            labourRecycler.setAdapter(labourAdapter);
        } else {
            labourRecycler.setVisibility(View.GONE);
            labourTop.setVisibility(View.GONE);
        }
        // Same rule for parts: partAdapter is created only when partList has at least one row.
        if (partList != null && partList.size() > 0) {
            partTop.setVisibility(View.VISIBLE);
            partRecycler.setVisibility(View.VISIBLE);
            partAdapter = new ServicePartAdapter(this, partList);
            partRecycler.setAdapter(partAdapter);
        } else {
            partTop.setVisibility(View.GONE);
            partRecycler.setVisibility(View.GONE);
        }

        // This check runs after the blocks above, so when there are no rows at all it hides the
        // save controls even when the flag is 0, and shows the empty message instead.
        if ((labourList == null || labourList.size() == 0) && (partList == null || partList.size() == 0)) {
            attendCheck.setVisibility(View.GONE);
            notAttendCheck.setVisibility(View.GONE);
            saveNext.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
    /*<------------@Override on create Method End----------->*/
    /*<------------Initialization Method Start----------->*/
    private void initViews() {
        labourRecycler = (RecyclerView) findViewById(R.id.rvLabour);
        partRecycler = (RecyclerView) findViewById(R.id.rvPart);

        labourList = new ArrayList<>();
        partList = new ArrayList<>();

        labourLayoutManager = new LinearLayoutManager(this);
        partLayoutManager = new LinearLayoutManager(this);

        labourRecycler.setLayoutManager(labourLayoutManager);
        partRecycler.setLayoutManager(partLayoutManager);

        noDataText = (TextView) findViewById(R.id.tvNoData);
        backImageTop = (ImageView) findViewById(R.id.back_image_top);
        titleText = (TextView) findViewById(R.id.title_text);

        labourDropUp = (ImageView) findViewById(R.id.imgLabourDropUp);
        partDropUp = (ImageView) findViewById(R.id.imgPartDropPart);

        labourParent = (LinearLayout) findViewById(R.id.llLabourParent);
        labourTop = (LinearLayout) findViewById(R.id.llLabourTop);

        partParent = (LinearLayout) findViewById(R.id.llPartParent);

        attendCheck = (CheckBox) findViewById(R.id.checkAttend);
        notAttendCheck = (CheckBox) findViewById(R.id.checkNotAttend);
        saveNext = (TextView) findViewById(R.id.save_next);

        backImage = (LinearLayout) findViewById(R.id.back_image);

        // This single database instance serves every read and write on this screen, including the
        // later save steps.
        database = new PaperLessRoDatabase(this);
        helper = database.loadVehicleDetails();
        partTop = (LinearLayout) findViewById(R.id.llPartTop);
    }
    /*<------------Initialization Method End----------->*/
    /*<------------On Click Events Start----------->*/
    @Override
    public void onClick(View view) {
        // Back arrow, back layout and title all simply close the screen without saving anything.
        switch (view.getId()) {
            case R.id.back_image:
            case R.id.back_image_top:
            case R.id.title_text:
                finish();
                break;
            // The two checkboxes act as a pair. A tap on either forces it checked and clears the
            // other, so tapping the checked one again does not uncheck it.
            case R.id.checkAttend:
                attendCheck.setChecked(true);
                notAttendCheck.setChecked(false);
                break;
            case R.id.checkNotAttend:
                attendCheck.setChecked(false);
                notAttendCheck.setChecked(true);
                break;
            case R.id.imgLabourDropUp:
                // Each tap flips labourParent between visible and gone.
                if (labourParent.getVisibility() == View.VISIBLE) {
                    labourParent.setVisibility(View.GONE);
                } else {
                    labourParent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgPartDropPart:
                // Same toggle for the part section body.
                if (partParent.getVisibility() == View.VISIBLE) {
                    partParent.setVisibility(View.GONE);
                } else {
                    partParent.setVisibility(View.VISIBLE);
                }
                break;
            // Only an attended action is saved. With not-attended or neither box checked, the
            // screen just closes and nothing is written.
            case R.id.save_next:
                //To check Same verbatim Description is present or not
                if (attendCheck.isChecked()) {
                    // The count covers verbatims of the current RO number only. Any match blocks
                    // the save and shows a dialog, so the same description cannot be added twice
                    // to one RO.
                    if (database.countVerbatimsByDescription(RepairOrderSession.getInstance().getSettings().getRoNumber(), description.toString()) > 0) {
                        showOkDialog("This Verbatim Description is already added");
                    } else {
                        // A labour row counts as filled when getAmount holds text, which is where
                        // searchLabour puts the looked-up description. A part row counts as filled
                        // when getNote holds text, where searchPart puts it. One empty row is
                        // enough to block the save.
                        Boolean all_lab_filled = true, all_part_filled = true;
                        if (labourList != null && labourList.size() > 0) {
                            for (int i = 0; i < labourList.size(); i++) {
                                if (labourList.get(i).getAmount() == null || labourList.get(i).getAmount().equalsIgnoreCase(""))
                                    all_lab_filled = false;
                            }

                        }

                        if (partList != null && partList.size() > 0) {
                            for (int i = 0; i < partList.size(); i++) {
                                if (partList.get(i).getNote() == null || partList.get(i).getNote().equalsIgnoreCase("")) {
                                    all_part_filled = false;
                                }
                            }


                        }
                        // Labour gaps are reported before part gaps, so when both exist only the
                        // labour dialog shows.
                        if (!all_lab_filled)

                            showTwoButtonDialog(this, "", "Add Labour Description", "Ok", "", "");
                        else if (!all_part_filled)
                            showTwoButtonDialog(this, "", "Add Part Description", "Ok", "", "");
                        else {
                            // Order matters here. addDefaultVerbatims inserts defaults only while
                            // the RO has no verbatims, so it must run before the service action
                            // verbatim is inserted, or the defaults would be skipped.
                            addDefaultVerbatims();
                            VerbatimModel verbatimModel = new VerbatimModel();
                            verbatimModel.setRoNumber(RepairOrderSession.getInstance().getSettings().getRoNumber());
                            // The action's text is the complaint's description, which the generate request sends.
                            verbatimModel.setRODescription(description);
                            verbatimModel.setServiceActionComplainNo(complainNo);
                            verbatimModel.setVerRemark("");
                            // These fixed values mark the verbatim with source "System" and status
                            // "Customer Approved" (position 1, type CA), unlike the default
                            // verbatims, which carry an empty status.
                            verbatimModel.setROSource("System");
                            verbatimModel.setROSourcePos(6);
                            verbatimModel.setROSourceType("Y");
                            verbatimModel.setStatus("Customer Approved");
                            verbatimModel.setStatusPos(1);
                            verbatimModel.setStatusType("CA");
                            verbatimModel.setInsUpdateInd("I");
                            verbatimModel.setVerbatimAddFrom(ApiConfig.VERBATIM_FROM_SERVICE_ACTION);
                            verbatimModel.setSubStatus("");
                            verbatimModel.setVerbatimComplainCode("");
                            verbatimModel.setVerbatimGroupPos(0);
                            verbatimModel.setVerbatimGroupDes("");
                            verbatimModel.setVerbatimComplain("");
                            verbatimModel.setVerbatimComplainPos(0);
                            verbatimModel.setVerbatimGroup("");
                            verbatimModel.setVerbatimAddDesc(description);
                            verbatimModel.setPreRoadTest("N");
                            verbatimModel.setProbingSheetCategory("");
                            verbatimModel.setProbingSheetId("");
                            // The returned row id is the key under which each saved part and
                            // labour line is stored.
                            long rowId = database.insertVerbatim(RepairOrderSession.getInstance().getSettings().getRoNumber(), verbatimModel);
                            saveServiceActions(rowId);
                        }
                    }
                } else {
                    finish();
                }
                break;
        }
    }
    /*<------------On Click Events End----------->*/
    /*<------------Save Service Action Vert and Labour and part Details----------->*/
    private void saveServiceActions(long rowId) {
        //SAVE SERVICE ACTION
        if (partList != null && partList.size() > 0) {
            partTop.setVisibility(View.VISIBLE);
            // Each PartItem becomes one ServiceRecord tied to the verbatim by rowId cast to int.
            // The note goes to description, quantity to caption, total to footnote, amount to
            // suffix and the item's description to salt; the other fields get the fixed values
            // below.
            for (int i = 0; i < partList.size(); i++) {
                ServiceRecord serviceRecord = new ServiceRecord();
                serviceRecord.setColumns((int) rowId);
                serviceRecord.setTitle(RepairOrderSession.getInstance().getSettings().getRoNumber());
                serviceRecord.setDescription(partList.get(i).getNote());
                serviceRecord.setCaption(partList.get(i).getQuantity());
                serviceRecord.setFootnote(partList.get(i).getTotal());
                serviceRecord.setSuffix(partList.get(i).getAmount());
                serviceRecord.setTag("0");
                serviceRecord.setKey("0");
                serviceRecord.setAlias("Warranty");
                serviceRecord.setDigest("W");
                serviceRecord.setSignature("5");
                serviceRecord.setToken("");
                serviceRecord.setNonce("0");
                serviceRecord.setPayload("0");
                serviceRecord.setCookie("0");
                serviceRecord.setPepper("");
                serviceRecord.setSecret("N");
                serviceRecord.setSalt(partList.get(i).getDescription());
                serviceRecord.setRibbon("");
                serviceRecord.setBanner("");
                serviceRecord.setBadge("");
                serviceRecord.setMode("");
                serviceRecord.setRegion("false");
                serviceRecord.setScore(2);
                serviceRecord.setHash("N");
                serviceRecord.setBrand("I");
                // MRP text is parsed to a double, e.g. "125.50" gives 125.5, and null or empty
                // gives 0. Text that is not a number makes parseDouble throw
                // NumberFormatException, which this method does not catch.
                serviceRecord.setAverage(partList.get(i).getMrp() == null || partList.get(i).getMrp().isEmpty() ? 0 : Double.parseDouble(partList.get(i).getMrp()));
                database.insertPart(serviceRecord);
            }
            // Called once after all parts, passing "1" as the fourth argument. The labour block
            // below makes the same call with "2", so when both kinds are present the "2" call runs
            // last.
            database.updateVerbatimMenu((int) rowId, RepairOrderSession.getInstance().getSettings().getRoNumber(), "", "1", "", "");
        }
        if (labourList != null && !labourList.isEmpty()) {
            labourTop.setVisibility(View.VISIBLE);
            // The mapping mirrors how searchLabour fills LabourItem: getAmount is the labour
            // description, getHours the amount, getTotal both quantity and man hours, and
            // getDescription the labour group.
            for (int i = 0; i < labourList.size(); i++) {
                VehicleJobDetails vehicleJobDetails = new VehicleJobDetails();
                vehicleJobDetails.setVerbatimId((int) rowId);
                vehicleJobDetails.setRoNumber(RepairOrderSession.getInstance().getSettings().getRoNumber());
                vehicleJobDetails.setLabourDescription(labourList.get(i).getAmount());
                vehicleJobDetails.setLabourCode(labourList.get(i).getCode());
                vehicleJobDetails.setQuantity(labourList.get(i).getTotal());

                vehicleJobDetails.setAmount(labourList.get(i).getHours());
                // The line's amount, which the verbatim page lists and the generate request sends.
                float labourAmount = labourList.get(i).getHours() == null || labourList.get(i).getHours().isEmpty() ? 0 : Float.parseFloat(labourList.get(i).getHours());
                // Parsed like the part MRP: "500" gives 500.0, and null or empty gives 0. With the
                // discount fixed at "0", the calculated amount and the amount without discount are
                // the same.
                vehicleJobDetails.setCalculatedAmount(labourAmount);
                vehicleJobDetails.setCalculatedAmountWithoutDiscount(labourAmount);


                vehicleJobDetails.setDiscount("0");
                vehicleJobDetails.setLabourGroup(labourList.get(i).getDescription());
                vehicleJobDetails.setBillType("Warranty");
                vehicleJobDetails.setBillTypeCode("W");
                vehicleJobDetails.setBillTypePos("5");
                vehicleJobDetails.setAdditionalFlag("N");
                vehicleJobDetails.setRemark("");
                vehicleJobDetails.setTaxAmount("0");
                vehicleJobDetails.setReason("");
                vehicleJobDetails.setTechnician("");
                vehicleJobDetails.setStartTime("");
                vehicleJobDetails.setEndTime("");
                vehicleJobDetails.setManHours(labourList.get(i).getTotal());
                vehicleJobDetails.setComment("");
                vehicleJobDetails.setRepairType("");
                vehicleJobDetails.setCostCenter("");
                vehicleJobDetails.setOpCode("");
                vehicleJobDetails.setSelected("false");
                vehicleJobDetails.setDeleted("false");
                vehicleJobDetails.setSourcePos(2);
                vehicleJobDetails.setInsUpdateInd("I");
                vehicleJobDetails.setTotalAmount("0");
                vehicleJobDetails.setPaidAmount("0");

                // The rate is the amount divided by the standard hours, e.g. amount "500" with hours
                // "2" gives rate "250.0". Null or empty hours, hours of "0" or "0.0", or an empty
                // amount stores the amount itself as the rate.
                if (labourList.get(i).getTotal() != null && labourList.get(i).getHours() != null
                        && !labourList.get(i).getTotal().isEmpty()
                        && !labourList.get(i).getTotal().equalsIgnoreCase("0") && !labourList.get(i).getHours().isEmpty() && !labourList.get(i).getTotal().equalsIgnoreCase("0.0")) {
                    // The text checks reject only "0" and "0.0" as hours. A value such as "0.00"
                    // reaches the division, where double arithmetic gives Infinity, stored as the
                    // text "Infinity". Non-numeric text makes parseDouble throw.
                    double multi = (double) Double.parseDouble(labourList.get(i).getHours()) / (double) Double.parseDouble(labourList.get(i).getTotal());
                    vehicleJobDetails.setRate(multi + "");
                } else {
                    vehicleJobDetails.setRate(labourList.get(i).getHours());
                }
                database.insertLabour(vehicleJobDetails);
            }
            database.updateVerbatimMenu((int) rowId, RepairOrderSession.getInstance().getSettings().getRoNumber(), "", "2", "", "");
        }


        // The screen closes after both blocks, whether or not either list had rows.
        finish();
    }
    /*<------------Dynamic Default Verbatim Add for Wash and Clean Start----------->*/
    private void addDefaultVerbatims() {
        // Defaults are added only for an RO that has no verbatims yet. Once any exists, including
        // one saved earlier from this screen, the method does nothing.
        ArrayList<VerbatimModel> list = database.loadVerbatims(RepairOrderSession.getInstance().getSettings().getRoNumber());
        if (list == null || list.size() <= 0) {
            try {
                // The settings hold the defaults as JSON array text. Any parse error, missing key
                // or null model group jumps to the catch, which logs and stops, so entries
                // inserted before the failing one stay in the database.
                JSONArray array_verbatim = new JSONArray(RepairOrderSession.getInstance().getSettings().getDefaultVerbatims());
                for (int i = 0; i < array_verbatim.length(); i++) {
                    ErrorLogger.log("verbatim model group : " + array_verbatim.getJSONObject(i).getString("MODL_GROP_CD").toLowerCase());
                    ErrorLogger.log("adding dynamic default verbatim");
                    // An entry whose MODL_GROP_CD is empty is inserted whatever the vehicle.
                    if (array_verbatim.getJSONObject(i).getString("MODL_GROP_CD").equalsIgnoreCase("")) {
                        ErrorLogger.log("for washing and cleaning");
                        VerbatimModel verbatimModel = new VerbatimModel();
                        verbatimModel.setRoNumber(RepairOrderSession.getInstance().getSettings().getRoNumber());
                        // The RO description joins code, description and additional text with
                        // hyphens, e.g. "V1", "Wash" and "Full" give "V1-Wash-Full".
                        verbatimModel.setRODescription(array_verbatim.getJSONObject(i).getString("VerbatimCode") + "-" + array_verbatim.getJSONObject(i).getString("Verbatim_Desc") + "-" + array_verbatim.getJSONObject(i).getString("additional_verbdesc"));
                        verbatimModel.setServiceActionComplainNo("");
                        verbatimModel.setVerRemark("");
                        verbatimModel.setROSource("System");
                        verbatimModel.setROSourcePos(6);
                        verbatimModel.setROSourceType("Y");
                        verbatimModel.setStatus("");
                        verbatimModel.setStatusPos(0);
                        verbatimModel.setStatusType("");
                        verbatimModel.setInsUpdateInd("I");
                        verbatimModel.setVerbatimAddFrom(ApiConfig.VERBATIM_FROM_DEFAULT);
                        verbatimModel.setVerbatimComplainCode(array_verbatim.getJSONObject(i).getString("VerbatimCode"));
                        verbatimModel.setVerbatimGroupPos(0);
                        verbatimModel.setVerbatimGroupDes(array_verbatim.getJSONObject(i).getString("VerbatimGroup"));
                        verbatimModel.setVerbatimComplain(array_verbatim.getJSONObject(i).getString("Verbatim_Desc"));
                        verbatimModel.setVerbatimComplainPos(0);
                        verbatimModel.setVerbatimGroup(array_verbatim.getJSONObject(i).getString("VerbatimComplaintCode"));
                        verbatimModel.setVerbatimAddDesc(array_verbatim.getJSONObject(i).getString("additional_verbdesc"));
                        verbatimModel.setPreRoadTest("N");
                        verbatimModel.setProbingSheetCategory("");
                        verbatimModel.setProbingSheetId("");
                        verbatimModel.setProbingSheetRef(RequestType.REPAIR.getLabel());

                        database.insertVerbatim(RepairOrderSession.getInstance().getSettings().getRoNumber(), verbatimModel);
                        ErrorLogger.log("added for washing and cleaning");
                    } else if (array_verbatim.getJSONObject(i).getString("MODL_GROP_CD").toLowerCase().contains((helper.getModelGroup().toLowerCase()))) {
                        ErrorLogger.log("for hv shutdown");
                        VerbatimModel verbatimModel = new VerbatimModel();
                        verbatimModel.setRoNumber(RepairOrderSession.getInstance().getSettings().getRoNumber());
                        verbatimModel.setRODescription(array_verbatim.getJSONObject(i).getString("VerbatimCode") + "-" + array_verbatim.getJSONObject(i).getString("Verbatim_Desc") + "-" + array_verbatim.getJSONObject(i).getString("additional_verbdesc"));
                        verbatimModel.setServiceActionComplainNo("");
                        verbatimModel.setVerRemark("");
                        verbatimModel.setROSource("System");
                        verbatimModel.setROSourcePos(6);
                        verbatimModel.setROSourceType("Y");
                        verbatimModel.setStatus("");
                        verbatimModel.setStatusPos(0);
                        verbatimModel.setStatusType("");
                        verbatimModel.setInsUpdateInd("I");
                        verbatimModel.setVerbatimAddFrom(ApiConfig.VERBATIM_FROM_DEFAULT);
                        verbatimModel.setVerbatimComplainCode(array_verbatim.getJSONObject(i).getString("VerbatimCode"));
                        verbatimModel.setVerbatimGroupPos(0);
                        verbatimModel.setVerbatimGroupDes(array_verbatim.getJSONObject(i).getString("VerbatimGroup"));
                        verbatimModel.setVerbatimComplain(array_verbatim.getJSONObject(i).getString("Verbatim_Desc"));
                        verbatimModel.setVerbatimComplainPos(0);
                        verbatimModel.setVerbatimGroup(array_verbatim.getJSONObject(i).getString("VerbatimComplaintCode"));
                        verbatimModel.setVerbatimAddDesc(array_verbatim.getJSONObject(i).getString("additional_verbdesc"));
                        verbatimModel.setPreRoadTest("N");
                        verbatimModel.setProbingSheetCategory("");
                        verbatimModel.setProbingSheetId("");
                        verbatimModel.setProbingSheetRef(RequestType.REPAIR.getLabel());

                        database.insertVerbatim(RepairOrderSession.getInstance().getSettings().getRoNumber(), verbatimModel);
                        ErrorLogger.log("added for hv shutdown");
                    }
                    // Logged once per entry, including entries that matched neither branch and
                    // inserted nothing.
                    ErrorLogger.log("added dynamic default verbatim");
                }

            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }
    /*<------------Dynamic Default Verbatim Add for Wash and Clean End----------->*/
    /*<------------Get Labour Description Start----------->*/
    public void searchLabour(final String labCode, final String labGroup, String amount, final String manHours, final int position) {
        //Asyc http client initialization
        AsyncHttpClient client = new AsyncHttpClient();
        // Looks up the labour description for the row at position and replaces that row. The
        // headers carry the token type and access token from ApiConfig and a key taken from the
        // session.
        client.setTimeout(ApiConfig.TIMEOUT);
        client.addHeader("Authorization", ApiConfig.TOKEN_TYPE + " " + ApiConfig.ACCESS_TOKEN);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The logged URL and the requested URL are built from the same pieces and must be kept
        // alike. Values are concatenated as they are, without URL encoding, so a code containing &
        // or spaces changes the query.
        ErrorLogger.log("lplplpl " + ApiConfig.LABOUR_SEARCH_URL + "L_CD=" + labCode + "&FM_CD=" + helper.getFamilyCode() + "&LABRDESC=&Labr_GRP=" + labGroup + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup() + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode() + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode());
        client.get(this, ApiConfig.LABOUR_SEARCH_URL + "L_CD=" + labCode + "&FM_CD=" + helper.getFamilyCode() + "&LABRDESC=&Labr_GRP=" + labGroup + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup() + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode() + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The start callback calls showErrorScreen, and the success callback and all three
                // failure callbacks call hideLoader.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // ACT01 is the message code treated as success. Any other code shows the
                    // server's Message in a dialog and leaves the row as it was.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        JSONArray jsonArray = response.getJSONArray("Data");
                        // Only the first Data element is used; an empty array throws at
                        // getJSONObject(0), which is logged and leaves the row unchanged. The
                        // found description goes in amount, the field the save validation checks;
                        // the amount argument goes in hours, manHours in rate, and total is kept
                        // from the old row.
                        LabourItem labourItem = new LabourItem();
                        labourItem.setAmount(jsonArray.getJSONObject(0).getString("LABR_DESC"));
                        labourItem.setCode(labCode);
                        labourItem.setDescription(labGroup);
                        labourItem.setHours(amount);
                        labourItem.setRate(manHours);
                        labourItem.setTotal(labourList.get(position).getTotal());

                        // The new item replaces the old one at the same index, which must still be
                        // a valid index in labourList, and the adapter is told that row changed.
                        labourList.set(position, labourItem);
                        labourAdapter.notifyItemChanged(position);
                    } else {
                        showOkDialog(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failures only hide the loader. No message is shown and the row keeps its old
                // values.
                super.onFailure(statusCode, headers, throwable,
                        errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }
        });
    }
    /*<------------Get Labour Description End----------->*/
    /*<------------Get Part Description Start----------->*/
    public void searchPart(String partNumber, final int position, final ArrayList<PartItem> partItems) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Looks up a part's description and MRP for the row at position, using the same headers as
        // the labour lookup. SALSORGNZTN is sent as a fixed value and PartDesc is left empty.
        client.setTimeout(ApiConfig.TIMEOUT);
        client.addHeader("Authorization", ApiConfig.TOKEN_TYPE + " " + ApiConfig.ACCESS_TOKEN);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        ErrorLogger.log("Verbatim  Search Part Url  " + ApiConfig.PART_SEARCH_URL + "PartNumber=" + partNumber + "&SALSORGNZTN=A001&PartDesc=");
        client.get(this, ApiConfig.PART_SEARCH_URL + "PartNumber=" + partNumber + "&SALSORGNZTN=A001&PartDesc=", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();

                ErrorLogger.log("Verbatim  Search Part Url  " + response);
                try {
                    // Same success rule as the labour lookup: only ACT01 replaces the row, and any
                    // other code shows Message.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        JSONArray jsonArray = response.getJSONArray("Data");
                        // Builds a new item that copies the row's quantity, part number, amount,
                        // description, price and total, and fills note and MRP from the first Data
                        // element. The note is what the save validation checks, and the MRP
                        // becomes the stored part's average.
                        PartItem partItem = new PartItem();
                        partItem.setNote(jsonArray.getJSONObject(0).getString("PART_DESC"));
                        partItem.setQuantity(partItems.get(position).getQuantity());
                        partItem.setPartNumber(partItems.get(position).getPartNumber());
                        partItem.setAmount(partItems.get(position).getAmount());
                        partItem.setDescription(partItems.get(position).getDescription());
                        partItem.setPrice(partItems.get(position).getPrice());
                        partItem.setTotal(partItems.get(position).getTotal());
                        partItem.setMrp(jsonArray.getJSONObject(0).getString("MRP"));

                        ErrorLogger.log("opopopopopokkk 1- " + jsonArray);
                        ErrorLogger.log("opopopopopokkk 2- " + jsonArray.getJSONObject(0).getString("PART_DESC"));

                        // Same replacement as for labour. Values are read from partItems, but
                        // the list changed here is partList, so position must be valid in both.
                        partList.set(position, partItem);
                        partAdapter.notifyItemChanged(position);
                    } else {
                        showOkDialog(response.getString("Message"));
                    }

                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable,
                        errorResponse);
                // As with labour, every failure path only hides the loader and leaves the row
                // untouched.
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }
        });
    }
}
/*<------------Get Part Description End----------->*/
