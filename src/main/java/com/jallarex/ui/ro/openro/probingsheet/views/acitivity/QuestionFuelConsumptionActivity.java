/*
 * Shows and saves the high fuel consumption probing form for the repair order stored under the
 * session's chassis number. onCreate binds the views, collapses the seven sections and wires the
 * clicks. When a network is available, loadFuelConsumption fetches the saved answers and fills the
 * inputs and three checkbox grids. The save button runs validateAndSubmit, which checks the
 * odometer and date, collects the checked option ids and calls submitFuelConsumption to post a
 * JSON body. Load and submit share the option holder lists, the isTestDrive string and the label
 * text.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.adapter.CheckedListAdapter;
import app.database.PaperLessRoDatabase;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click on the screen through onClick, except the back layout, which has its own
 * listener.
 */
public class QuestionFuelConsumptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each numbered parent layout is a tappable header; onClick shows or hides the child layout
     * with the same number. testDrivenYesLayout holds the test drive readings and is shown only
     * while the Yes box is checked.
     */
    private LinearLayout firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout, thirdLayout, thirdChildLayout, fourParentLayout,
            fourChildLayout, fiveParentLayout, fiveChildLayout, sixParentLayout, sixChildLayout, sevenParentLayout, sevenChildLayout, backLayout,
            testDrivenYesLayout;
    private ConstraintLayout fuelConsumptionLayout;
    private ImageView firstDropIcon, secondDropIcon, thirdDropIcon, fourDropIcon, fiveDropIcon, sixDropIcon, sevenDropIcon, calendarIcon, backIcon;
    private TextView dateLabel, saveNextButton, titleLabel;
    private TextView cityConditionLabel, highwayConditionLabel, brandFuelLabel, normallyFilledLabel, mostlyDrivenByLabel, mostlyDrivenInLabel,
            fcCityConditionLabel, fcHighwayConditionLabel, fcTestDriveCommentsLabel, fcPreviousHistoryLabel;
    /**
     * Grids for the three multi-choice questions, filled from the server's answer arrays.
     */
    private RecyclerView fuelUsedRecycler, vehicleDrivenByRecycler, vehicleDrivenInRecycler;
    private GridLayoutManager fuelUsedLayoutManager, vehicleDrivenByLayoutManager, vehicleDrivenInLayoutManager;
    /**
     * Local store queried by chassis number. The first repair order it returns supplies the RoId,
     * PC id and appointment id for both requests.
     */
    private PaperLessRoDatabase database;
    private EditText cityWithAcInput, cityWithoutAcInput, highwayWithAcInput, highwayWithoutAcInput, consumptionValueInput, rtFrtTireInput,
            rtFrtRrTireInput, rtLftTireInput, rtLftRrTireInput, odometerInput, fuelBrandInput, normallyFilledInput, drivenAreaInput,
            testCityWithAcInput, testCityWithoutAcInput, testHighwayWithAcInput, testHighwayWithoutAcInput, driveTestNoInput, testDriveCommentsInput,
            previousHistoryInput;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private CheckBox testDrivenYesBox, testDrivenNoBox;
    private CheckedListAdapter fuelUsedAdapter, vehicleDrivenByAdapter, vehicleDrivenInAdapter;
    /**
     * Option holders built from the server's answers. The same objects are passed to the adapters,
     * and validateAndSubmit reads their index, treating 1 as checked.
     */
    private ArrayList<ScalarHolder> fuelUsedOptions, vehicleDrivenByOptions, vehicleDrivenInOptions;
    /**
     * Ids of checked options. They are rebuilt on every submit and sent as comma-separated
     * strings.
     */
    private ArrayList<Integer> selectedFuelIds, selectedVehicleDrivenByIds, selectedVehicleDrivenInIds;
    /**
     * Date behind the label. It starts as now, is moved by the picker, and sets the picker's
     * initial date. A date loaded from the server does not update it.
     */
    private Calendar calendar;
    /**
     * Question category from the ID extra, sent as QCategoryId. It stays 0 if the extras can't be
     * read.
     */
    private int categoryId = 0;
    /**
     * Holds the text "true" or "false". It is sent as is and decides which test drive fields carry
     * values. It starts as "true" to match the Yes box checked in onCreate.
     */
    private String isTestDrive = "true";
    private String pageTitle = "";
    /**
     * Refreshed from the network checker before the initial load and before each save.
     */
    private Boolean isConnected = false;
    private NetworkChecker networkChecker;
    private View toolbarLayout, bottomView;
    /**
     * Body of the most recent post, rebuilt by each submitFuelConsumption call.
     */
    private StringEntity requestEntity;

    /**
     * Looks up every view by id, so it must run after setContentView. It also creates the lists,
     * layout managers, database and network checker that later methods use without null checks.
     */
    private void bindViews() {
        firstParentLayout = (LinearLayout) findViewById(R.id.llFirstParent);
        firstChildLayout = (LinearLayout) findViewById(R.id.llFirstChild);
        secondParentLayout = (LinearLayout) findViewById(R.id.llSecondParent);
        secondChildLayout = (LinearLayout) findViewById(R.id.llSecondChild);
        thirdLayout = (LinearLayout) findViewById(R.id.llThird);
        thirdChildLayout = (LinearLayout) findViewById(R.id.llThirdChild);
        fourParentLayout = (LinearLayout) findViewById(R.id.llParentFour);
        fourChildLayout = (LinearLayout) findViewById(R.id.llFourChild);
        fiveParentLayout = (LinearLayout) findViewById(R.id.llParentFive);
        fiveChildLayout = (LinearLayout) findViewById(R.id.llFiveChild);
        sixParentLayout = (LinearLayout) findViewById(R.id.llParentSix);
        sixChildLayout = (LinearLayout) findViewById(R.id.llSixChild);
        sevenParentLayout = (LinearLayout) findViewById(R.id.llParentSeven);
        sevenChildLayout = (LinearLayout) findViewById(R.id.llSevenChild);
        testDrivenYesLayout = (LinearLayout) findViewById(R.id.llTestDrivenYesBottom);
        dateLabel = (TextView) findViewById(R.id.tvDate);
        calendarIcon = (ImageView) findViewById(R.id.imgCalander);
        firstDropIcon = (ImageView) findViewById(R.id.imgDropDownFirst);
        secondDropIcon = (ImageView) findViewById(R.id.imgDropdownSecond);
        thirdDropIcon = (ImageView) findViewById(R.id.imgDropdownThird);
        fourDropIcon = (ImageView) findViewById(R.id.imgDropdownFour);
        fiveDropIcon = (ImageView) findViewById(R.id.imgDropdownFive);
        sixDropIcon = (ImageView) findViewById(R.id.imgDropdownSix);
        sevenDropIcon = (ImageView) findViewById(R.id.imgDropdownSeven);
        fuelUsedRecycler = (RecyclerView) findViewById(R.id.rvFuelUsed);
        vehicleDrivenByRecycler = (RecyclerView) findViewById(R.id.rvVehicleDrivenBy);
        vehicleDrivenInRecycler = (RecyclerView) findViewById(R.id.rvVehicleDrivenIn);
        // Column counts for the grids: three for fuel used, two each for driven by and driven in.
        fuelUsedLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenByLayoutManager = new GridLayoutManager(this, 2);
        vehicleDrivenInLayoutManager = new GridLayoutManager(this, 2);
        calendar = Calendar.getInstance();
        fuelUsedRecycler.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenByRecycler.setLayoutManager(vehicleDrivenByLayoutManager);
        vehicleDrivenInRecycler.setLayoutManager(vehicleDrivenInLayoutManager);

        backLayout = (LinearLayout) findViewById(R.id.back_image);
        testDrivenYesBox = (CheckBox) findViewById(R.id.checkTestDrivenYes);
        testDrivenNoBox = (CheckBox) findViewById(R.id.checkTestDrivenNo);
        saveNextButton = (TextView) findViewById(R.id.save_next);
        // The lists start empty. Until a load fills them, validateAndSubmit finds nothing checked
        // and sends empty selections.
        fuelUsedOptions = new ArrayList<>();
        vehicleDrivenByOptions = new ArrayList<>();
        vehicleDrivenInOptions = new ArrayList<>();
        selectedFuelIds = new ArrayList<>();
        selectedVehicleDrivenByIds = new ArrayList<>();
        selectedVehicleDrivenInIds = new ArrayList<>();
        cityWithAcInput = (EditText) findViewById(R.id.etCityDriveWithAC);
        cityWithoutAcInput = (EditText) findViewById(R.id.etCityDriveWithoutAC);
        highwayWithAcInput = (EditText) findViewById(R.id.etHighwayDriveWithAC);
        highwayWithoutAcInput = (EditText) findViewById(R.id.etHighwayDriveWithoutAC);
        consumptionValueInput = (EditText) findViewById(R.id.etConsumptionValue);
        rtFrtTireInput = (EditText) findViewById(R.id.etRtFrtTire);
        rtFrtRrTireInput = (EditText) findViewById(R.id.etRtFrtRRTire);
        rtLftTireInput = (EditText) findViewById(R.id.etRtLftTire);
        rtLftRrTireInput = (EditText) findViewById(R.id.etRtLftRRTire);
        odometerInput = (EditText) findViewById(R.id.etOdoMeterReading);
        fuelBrandInput = (EditText) findViewById(R.id.etFuelBrand);
        normallyFilledInput = (EditText) findViewById(R.id.etNormallyFilled);
        drivenAreaInput = (EditText) findViewById(R.id.etEnterDrivenArea);
        testCityWithAcInput = (EditText) findViewById(R.id.etCityTestDriveWithAC);
        testCityWithoutAcInput = (EditText) findViewById(R.id.etCityTestDriveWithOutAC);
        testHighwayWithAcInput = (EditText) findViewById(R.id.etHighwayTestDriveWithAC);
        testHighwayWithoutAcInput = (EditText) findViewById(R.id.etHighwayTestDriveWithOutAC);
        driveTestNoInput = (EditText) findViewById(R.id.etDriveTestNo);
        testDriveCommentsInput = (EditText) findViewById(R.id.etTestDriveComments);
        previousHistoryInput = (EditText) findViewById(R.id.etPreviousHistory);
        database = new PaperLessRoDatabase(this);
        backIcon = (ImageView) findViewById(R.id.imgBack);
        titleLabel = (TextView) findViewById(R.id.tvTitle);
        fuelConsumptionLayout = (ConstraintLayout) findViewById(R.id.consFuelCOnsumption);
        cityConditionLabel = (TextView) findViewById(R.id.tvInCityDrivingCond);
        highwayConditionLabel = (TextView) findViewById(R.id.tvHignwayDrivingCond);
        brandFuelLabel = (TextView) findViewById(R.id.tvBrandFuel);
        normallyFilledLabel = (TextView) findViewById(R.id.tvNormallyFilled);
        mostlyDrivenByLabel = (TextView) findViewById(R.id.tvHFMostlyDrivenBy);
        mostlyDrivenInLabel = (TextView) findViewById(R.id.tvHFMostlyDrivenIn);
        fcCityConditionLabel = (TextView) findViewById(R.id.tvFCCityDrivingCond);
        fcHighwayConditionLabel = (TextView) findViewById(R.id.tvFCHighwayDrivingCond);
        fcTestDriveCommentsLabel = (TextView) findViewById(R.id.tvFCTestDriveComments);
        fcPreviousHistoryLabel = (TextView) findViewById(R.id.tvFCPreviousHistory);
        toolbarLayout = (View) findViewById(R.id.llToolbarFuelConsumption);
        bottomView = (View) findViewById(R.id.bottomFC);
        networkChecker = new NetworkChecker(this);
    }

    /**
     * Writes the calendar's date into the label as MM-dd-yyyy. formatDisplayToApiDate parses the
     * label back with the same pattern.
     */
    private void displayCalendarDate() {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        dateLabel.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Converts the label text from MM-dd-yyyy to yyyy-MM-dd for the post, reordering the same day,
     * month and year. Empty input returns empty without logging. Null or unparseable input is
     * logged and also returns empty, so the Date field is sent blank.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatDisplayToApiDate(String date) {
        String formattedDate = "";
        try {
            if (!date.equalsIgnoreCase("")) {
                DateFormat inputDateFormat = new SimpleDateFormat("MM-dd-yyyy");
                DateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date selectedDate = inputDateFormat.parse(date);
                formattedDate = outputDateFormat.format(selectedDate);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return formattedDate;
    }

    /**
     * Turns a server timestamp of the form yyyy-MM-dd'T'HH:mm:ss into MM-dd-yyyy label text,
     * dropping the time. DateFormat.parse reads from the start and ignores trailing text, such as
     * fractional seconds. Empty input returns empty. Null or unparseable input is logged and also
     * gives empty, which leaves the label blank so validation asks for a date.
     */
    private String formatApiToDisplayDate(String date) {
        String formattedDate = "";
        try {
            if (!date.equalsIgnoreCase("")) {
                DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                DateFormat outputDateFormat = new SimpleDateFormat("MM-dd-yyyy");
                Date selectedDate = inputDateFormat.parse(date);
                formattedDate = outputDateFormat.format(selectedDate);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return formattedDate;
    }

    /**
     * Builds the request body from the current inputs and posts it. Any exception while filling
     * the body is logged and nothing is posted.
     */
    private void submitFuelConsumption() {
        // A new client is created on each call, and its headers are added below before posting.
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            // The RoId comes from the first repair order stored for the session's chassis number.
            // An empty result makes get(0) throw, which ends the method in the catch below.
            jsonParams.put("RoId", database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getRoId());
            jsonParams.put("QCategoryId", categoryId);
            // Measurement fields are sent as the raw input text, empty strings included. Nothing
            // is parsed as a number here.
            jsonParams.put("InCityWithAC", cityWithAcInput.getText().toString());
            jsonParams.put("InCityWithoutAC", cityWithoutAcInput.getText().toString());
            jsonParams.put("InHighwayWithAC", highwayWithAcInput.getText().toString());
            jsonParams.put("InHighwayWithoutAC", highwayWithoutAcInput.getText().toString());
            jsonParams.put("MeasureFuel", consumptionValueInput.getText().toString());
            jsonParams.put("RtFrtTire", rtFrtTireInput.getText().toString());
            jsonParams.put("RtLftTire", rtLftTireInput.getText().toString());
            // The four standard-value tire fields are always sent as empty strings.
            jsonParams.put("RtFrtTireStd", "");
            jsonParams.put("RtLftTireStd", "");
            // rtLftRrTireInput feeds RtRrTire1 and rtFrtRrTireInput feeds RtRrTire2.
            // loadFuelConsumption fills the inputs back with the same crossing, so a save followed
            // by a reload puts each value in the input it came from.
            jsonParams.put("RtRrTire1", rtLftRrTireInput.getText().toString());
            jsonParams.put("RtRrTire2", rtFrtRrTireInput.getText().toString());
            jsonParams.put("RtRrTireStd1", "");
            jsonParams.put("RtRrTireStd2", "");
            jsonParams.put("Odometerreading", odometerInput.getText().toString());
            // Reorders the label's MM-dd-yyyy text to yyyy-MM-dd. validateAndSubmit has already
            // rejected an empty label.
            jsonParams.put("Date", formatDisplayToApiDate(dateLabel.getText().toString()));
            // List.toString gives "[3, 7]", so stripping the brackets sends "3, 7". An empty
            // selection sends an empty string. The two driven lists below use the same form.
            jsonParams.put("FuelType", selectedFuelIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("FuelBrand", fuelBrandInput.getText().toString());
            jsonParams.put("FromWhere", normallyFilledInput.getText().toString());
            jsonParams.put("VehicleDrivenBy", selectedVehicleDrivenByIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("VehicleDrivenIn", selectedVehicleDrivenInIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("NameOfArea", drivenAreaInput.getText().toString());
            // Sent as the text "true" or "false", not as a JSON boolean.
            jsonParams.put("IsTestDrive", isTestDrive);
            // Only one set of test drive answers carries data. Yes sends the four test drive
            // readings with an empty Why. No sends four empty readings plus the Why text. Hidden
            // inputs keep their text, but it is not sent.
            if (isTestDrive.equalsIgnoreCase("true")) {
                jsonParams.put("TestDriveInCityWithAC", testCityWithAcInput.getText().toString());
                jsonParams.put("TestDriveInCityWithOutAC", testCityWithoutAcInput.getText().toString());
                jsonParams.put("TestDriveInHighwayWithAC", testHighwayWithAcInput.getText().toString());
                jsonParams.put("TestDriveInHighwayWithOutAC", testHighwayWithoutAcInput.getText().toString());
                jsonParams.put("Why", "");
            } else {
                jsonParams.put("TestDriveInCityWithAC", "");
                jsonParams.put("TestDriveInCityWithOutAC", "");
                jsonParams.put("TestDriveInHighwayWithAC", "");
                jsonParams.put("TestDriveInHighwayWithOutAC", "");
                jsonParams.put("Why", driveTestNoInput.getText().toString());
            }
            // Comments and history are sent whichever test drive answer is chosen.
            jsonParams.put("TestDriveComment", testDriveCommentsInput.getText().toString());
            jsonParams.put("PreviousHistory", previousHistoryInput.getText().toString());
            // PC_ID is sent as an int: the stored id, parsed, when it is present and non-empty,
            // otherwise 0. Text that isn't an integer throws NumberFormatException, which lands in
            // the catch, so nothing is posted.
            if (database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getPcId() != null &&
                    !database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getPcId().
                            equalsIgnoreCase("")) {
                jsonParams.put("PC_ID", Integer.parseInt(database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getPcId()));
            } else {
                jsonParams.put("PC_ID", 0);
            }
            // The remaining identifiers are copied from the session settings as they are.
            jsonParams.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            jsonParams.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegistrationNo());
            jsonParams.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            jsonParams.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            jsonParams.put("APNTMNT_ID", database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getAppointmentId());
            // dataForm is "PC" when the session's pre-consultancy setting equals "Yes" in any
            // case, otherwise "RO".
            jsonParams.put("dataForm", RepairOrderSession.getInstance().getSettings().getPreConsultancy().equalsIgnoreCase("Yes") ? "PC" : "RO");
            jsonParams.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getCreatedBy());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }

        try {
            // Serializes the body as UTF-8 text with the application/json content type.
            requestEntity = new StringEntity(jsonParams.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.log(e);
        }
        // The timeout, content type, subscription key and basic authorization header come from
        // ApiConfig and the session. loadFuelConsumption sends the same authorization header and
        // key.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        // Posts the entity to the save URL. The callbacks below drive the loader, the session's
        // service codes and the confirmation dialog.
        client.post(QuestionFuelConsumptionActivity.this, ApiConfig.saveHighFuelConsumptionUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();


                try {
                    // Only the MessageCode ACT01 counts as saved. Any other code just hides the
                    // loader with no message, and a missing key is logged.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        // Mark this probing sheet as filled in the session's service codes
                        String serviceStatus = RepairOrderSession.getInstance().getSettings().getServiceCodes();
                        String serviceCode = "PS4";
                        // Appends PS4 only if the text doesn't already contain it, so repeated
                        // saves don't add it twice. For example, empty text becomes "PS4" and
                        // "PS1" becomes "PS1, PS4".
                        if (!serviceStatus.contains("PS4")) {
                            if (serviceStatus.equalsIgnoreCase("")) {
                                RepairOrderSession.getInstance().getSettings().setServiceCodes(serviceCode);
                            } else {
                                serviceStatus += ", " + serviceCode;
                                RepairOrderSession.getInstance().getSettings().setServiceCodes(serviceStatus);
                            }
                        }
                        // The dialog carries the POSTED_SUCCESS flag. onPrimaryAction finishes the
                        // activity when that action comes back.
                        showTwoButtonDialogWithFlag(QuestionFuelConsumptionActivity.this, getResources().getString(R.string.dialog_header),
                                response.getString("Message"), "Ok", "", "POSTED_SUCCESS", false);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            // Three failure overloads cover text, JSON array and JSON object error bodies. Each
            // only hides the loader, so a failed save shows no message and the form keeps what was
            // typed.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }
        });

    }

    /**
     * Checks the two required fields in order, odometer then date, and shows one ERROR dialog for
     * the first that is empty. Other inputs may be blank. When both pass, it rebuilds the three id
     * lists from the holders and calls submitFuelConsumption.
     */
    private void validateAndSubmit() {
        if (odometerInput.getText().toString().equalsIgnoreCase("")) {
            showTwoButtonDialog(QuestionFuelConsumptionActivity.this, getResources().getString(R.string.dialog_header),
                    "Enter Odometer reading", "Ok", "", "ERROR");
        } else if (dateLabel.getText().toString().equalsIgnoreCase("")) {
            showTwoButtonDialog(QuestionFuelConsumptionActivity.this, getResources().getString(R.string.dialog_header),
                    "Select Date", "Ok", "", "ERROR");

        } else {
            // Clearing first stops ids from an earlier attempt from being sent twice.
            selectedFuelIds.clear();
            selectedVehicleDrivenByIds.clear();
            selectedVehicleDrivenInIds.clear();
            // Index 1 marks a checked holder, the same value loadFuelConsumption sets from
            // AnswerCheck. For example, holders numbered 3, 5 and 7 with indexes 1, 0 and 1 give
            // [3, 7].
            for (int listIndex = 0; listIndex < fuelUsedOptions.size(); listIndex++) {
                if (fuelUsedOptions.get(listIndex).getIndex() == 1)
                    selectedFuelIds.add(fuelUsedOptions.get(listIndex).getNumber());
            }
            for (int listIndex = 0; listIndex < vehicleDrivenByOptions.size(); listIndex++) {
                if (vehicleDrivenByOptions.get(listIndex).getIndex() == 1)
                    selectedVehicleDrivenByIds.add(vehicleDrivenByOptions.get(listIndex).getNumber());
            }
            for (int listIndex = 0; listIndex < vehicleDrivenInOptions.size(); listIndex++) {
                if (vehicleDrivenInOptions.get(listIndex).getIndex() == 1)
                    selectedVehicleDrivenInIds.add(vehicleDrivenInOptions.get(listIndex).getNumber());
            }
            submitFuelConsumption();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every view registered with this listener in
        // onCreate has a case here.
        switch (v.getId()) {
            // Each of the seven section headers toggles its own child layout. A visible child
            // becomes GONE with a down arrow; any other state becomes VISIBLE with an up arrow.
            // onCreate starts all seven collapsed.
            case R.id.llFirstParent:
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFour:
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    fourDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSix:
                if (sixChildLayout.getVisibility() == View.VISIBLE) {
                    sixChildLayout.setVisibility(View.GONE);
                    sixDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    sixChildLayout.setVisibility(View.VISIBLE);
                    sixDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSeven:
                if (sevenChildLayout.getVisibility() == View.VISIBLE) {
                    sevenChildLayout.setVisibility(View.GONE);
                    sevenDropIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    sevenChildLayout.setVisibility(View.VISIBLE);
                    sevenDropIcon.setImageResource(R.drawable.up_arrow);
                }
                break;


            // The back icon finishes the activity without saving, just like the separate back
            // layout.
            case R.id.imgBack:
                finish();
                break;

            case R.id.tvDate:
                // Only dates from the last two years up to today can be picked
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyTimePickerDialogTheme, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The picker opens on the calendar's current date and reports through
                // dateSetListener. The two bounds are computed at click time, now minus two years
                // and now, and are applied to the open dialog's DatePicker after show.
                datePickerDialog.show();
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.add(Calendar.YEAR, -2);
                Calendar maxCalendar = Calendar.getInstance();
                datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                break;

            case R.id.imgCalander:
                // Forwards to the tvDate case, so both controls open the same picker.
                dateLabel.performClick();
                break;

            case R.id.save_next:
                // Connectivity is checked when the button is tapped. When offline, a snackbar is
                // shown and nothing is validated or sent.
                isConnected = networkChecker.isNetworkAvailable();
                if (isConnected) {
                    validateAndSubmit();
                } else {
                    showNoInternetSnackbar();
                }
                break;

            // The two boxes act as a pair. A CheckBox flips its own state before the click reaches
            // here, so both are set explicitly; this keeps exactly one checked even when the
            // already checked box is tapped. The string and the visible inputs switch with them.
            case R.id.checkTestDrivenYes:
                testDrivenYesBox.setChecked(true);
                testDrivenNoBox.setChecked(false);
                isTestDrive = "true";
                testDrivenYesLayout.setVisibility(View.VISIBLE);
                driveTestNoInput.setVisibility(View.GONE);
                break;

            // Mirror of the Yes case: the Why input replaces the test drive readings.
            case R.id.checkTestDrivenNo:
                testDrivenYesBox.setChecked(false);
                testDrivenNoBox.setChecked(true);
                isTestDrive = "false";
                testDrivenYesLayout.setVisibility(View.GONE);
                driveTestNoInput.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme setting of "1" selects the dark theme. setTheme comes before setContentView so
        // the inflated layout uses it.
        setTheme(RepairOrderSession.getInstance().getSettings().getTheme().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_fuel_consumption);
        // Views must be bound before anything below touches them.
        bindViews();

        try {
            // Missing extras throw inside this try. The error is logged, categoryId stays 0 and
            // the title keeps its layout text.
            categoryId = getIntent().getExtras().getInt("ID");
            pageTitle = getIntent().getExtras().getString("TITLE");
            titleLabel.setText(pageTitle);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // All seven sections start collapsed with down arrows, which is the state the onClick
        // toggles expect.
        firstChildLayout.setVisibility(View.GONE);
        firstDropIcon.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        secondDropIcon.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        thirdDropIcon.setImageResource(R.drawable.down_arrow);
        fourChildLayout.setVisibility(View.GONE);
        fourDropIcon.setImageResource(R.drawable.down_arrow);
        fiveChildLayout.setVisibility(View.GONE);
        fiveDropIcon.setImageResource(R.drawable.down_arrow);
        sixChildLayout.setVisibility(View.GONE);
        sixDropIcon.setImageResource(R.drawable.down_arrow);
        sevenChildLayout.setVisibility(View.GONE);
        sevenDropIcon.setImageResource(R.drawable.down_arrow);
        // Each input gets AppUtils2.unsafeCharFilter as its only filter, replacing any filters set
        // in the layout. The odometer's length limit is handled by the watcher further down.
        cityWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        consumptionValueInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtTireInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtRrTireInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftTireInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftRrTireInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        odometerInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        fuelBrandInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        normallyFilledInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        drivenAreaInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testCityWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testCityWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testHighwayWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testHighwayWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        driveTestNoInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentsInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        backIcon.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);
        sixParentLayout.setOnClickListener(this);
        sevenParentLayout.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);
        // The Yes box starts checked with its readings shown and the Why input hidden, matching
        // isTestDrive's initial "true".
        testDrivenYesBox.setChecked(true);
        testDrivenYesLayout.setVisibility(View.VISIBLE);
        driveTestNoInput.setVisibility(View.GONE);
        testDrivenYesBox.setOnClickListener(this);
        testDrivenNoBox.setOnClickListener(this);
        dateLabel.setOnClickListener(this);

        // The back layout finishes the activity directly rather than going through onClick.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Used only when the date picker opens, which follows a click after onCreate has returned.
        // It stores the picked year, month and day in the shared calendar and rewrites the label;
        // the time of day is left as it was.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                displayCalendarDate();
            }
        };
        odometerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Odometer reading is limited to 8 digits; drop the extra character
                if (s.length() > 8) {
                    // Trims the last character of the whole text, not necessarily the one just
                    // typed. setText fires this watcher again; at eight characters the check
                    // passes and it stops. For example, 123456789 becomes 12345678 and a dialog
                    // explains the limit. Longer pasted text loses one character per nested pass,
                    // with a dialog each time, until eight remain.
                    String number = odometerInput.getText().toString();
                    odometerInput.setText(number.substring(0, number.length() - 1));
                    showTwoButtonDialog(QuestionFuelConsumptionActivity.this, "",
                            "You can't enter more than 8 digits in the odometer reading", "OK", "", "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The initial load needs a connection. When offline, the snackbar is shown and the form
        // keeps only the defaults set above.
        isConnected = networkChecker.isNetworkAvailable();
        if (isConnected) {
            loadFuelConsumption();
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        // Only POSTED_SUCCESS, set on the save confirmation, closes the screen. Other dialog
        // actions, such as ERROR or CHARACTER_ERROR, leave it open after the base handling.
        if (action.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Fetches the saved probing data for the current repair order and fills the form. The URL is
     * getProbingDataUrl followed by TabId= and the RoId of the first repair order stored for the
     * session's chassis number.
     */
    public void loadFuelConsumption() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.get(QuestionFuelConsumptionActivity.this, ApiConfig.getProbingDataUrl + "TabId=" + database.loadRepairOrders(
                RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0).getRoId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Same loader pattern as the save request: showErrorScreen when the request
                // starts, and hideLoader in every callback.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Only ACT01 responses fill the form; other codes leave it as it is.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        // Every value is read before any view changes, and getString, getBoolean
                        // and getJSONArray throw on a missing key. One missing field therefore
                        // logs a JSONException and leaves the whole form untouched.
                        JSONObject jsonObject = response.getJSONObject("Data").getJSONObject("Probing").getJSONObject("HighFuel");
                        JSONArray fuelTypeArray = jsonObject.getJSONArray("FuelType");
                        JSONArray vehicleDrivenByArray = jsonObject.getJSONArray("VehicleDrivenBy");
                        JSONArray vehicleDrivenInArray = jsonObject.getJSONArray("VehicleDrivenIn");
                        String inCityWithAC = jsonObject.getString("InCityWithAC");
                        String inCityWithoutAC = jsonObject.getString("InCityWithoutAC");
                        String inHighwayWithAC = jsonObject.getString("InHighwayWithAC");
                        String inHighwayWithoutAC = jsonObject.getString("InHighwayWithoutAC");
                        String measureFuel = jsonObject.getString("MeasureFuel");
                        String rtFrtTire = jsonObject.getString("RtFrtTire");
                        String rtLftTire = jsonObject.getString("RtLftTire");
                        // The standard tire values and QCategoryId are read and discarded. They
                        // must still be present, because a missing key throws and skips the fill.
                        jsonObject.getString("RtFrtTireStd");
                        jsonObject.getString("RtLftTireStd");
                        String rtRrTire1 = jsonObject.getString("RtRrTire1");
                        String rtRrTire2 = jsonObject.getString("RtRrTire2");
                        jsonObject.getString("RtRrTireStd1");
                        jsonObject.getString("RtRrTireStd2");
                        String odometerReading = jsonObject.getString("Odometerreading");
                        String date = jsonObject.getString("Date");
                        String fuelBrand = jsonObject.getString("FuelBrand");
                        String fromWhere = jsonObject.getString("FromWhere");
                        String nameOfArea = jsonObject.getString("NameOfArea");
                        // This local flag shadows the field of the same name, so the field is
                        // written below through QuestionFuelConsumptionActivity.this.
                        Boolean isTestDrive = jsonObject.getBoolean("IsTestDrive");
                        String testDriveInCityWithAC = jsonObject.getString("TestDriveInCityWithAC");
                        String testDriveInCityWithOutAC = jsonObject.getString("TestDriveInCityWithOutAC");
                        String testDriveInHighwayWithAC = jsonObject.getString("TestDriveInHighwayWithAC");
                        String testDriveInHighwayWithOutAC = jsonObject.getString("TestDriveInHighwayWithOutAC");
                        String why = jsonObject.getString("Why");
                        String testDriveComment = jsonObject.getString("TestDriveComment");
                        String previousHistory = jsonObject.getString("PreviousHistory");
                        jsonObject.getInt("QCategoryId");

                        // Each non-empty option array rebuilds its holder list in place and gets a
                        // new CheckedListAdapter over it. An empty array hides that grid and
                        // leaves its list as it was.
                        if (fuelTypeArray != null && fuelTypeArray.length() > 0) {
                            fuelUsedRecycler.setVisibility(View.VISIBLE);
                            if (fuelUsedOptions.size() > 0) {
                                fuelUsedOptions.clear();
                            }
                            // AnswerID becomes the number sent on submit and AnswerValue becomes
                            // the text. AnswerCheck sets both the flag and the index, 1 when
                            // checked and 0 otherwise.
                            for (int l = 0; l < fuelTypeArray.length(); l++) {
                                ScalarHolder holder = new ScalarHolder();
                                holder.setNumber(fuelTypeArray.getJSONObject(l).getInt("AnswerID"));
                                holder.setText(fuelTypeArray.getJSONObject(l).getString("AnswerValue"));
                                holder.setFlag(fuelTypeArray.getJSONObject(l).getBoolean("AnswerCheck"));
                                holder.setIndex(fuelTypeArray.getJSONObject(l).getBoolean("AnswerCheck") ? 1 : 0);
                                fuelUsedOptions.add(holder);
                            }
                            fuelUsedAdapter = new CheckedListAdapter(QuestionFuelConsumptionActivity.this, fuelUsedOptions);
                            fuelUsedRecycler.setAdapter(fuelUsedAdapter);
                        } else {
                            fuelUsedRecycler.setVisibility(View.GONE);
                        }
                        // Same build as fuel used, for the driven-by options.
                        if (vehicleDrivenByArray != null && vehicleDrivenByArray.length() > 0) {
                            vehicleDrivenByRecycler.setVisibility(View.VISIBLE);
                            if (vehicleDrivenByOptions.size() > 0) {
                                vehicleDrivenByOptions.clear();
                            }
                            for (int l = 0; l < vehicleDrivenByArray.length(); l++) {
                                ScalarHolder holder = new ScalarHolder();
                                holder.setNumber(vehicleDrivenByArray.getJSONObject(l).getInt("AnswerID"));
                                holder.setText(vehicleDrivenByArray.getJSONObject(l).getString("AnswerValue"));
                                holder.setFlag(vehicleDrivenByArray.getJSONObject(l).getBoolean("AnswerCheck"));
                                holder.setIndex(vehicleDrivenByArray.getJSONObject(l).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenByOptions.add(holder);
                            }
                            vehicleDrivenByAdapter = new CheckedListAdapter(QuestionFuelConsumptionActivity.this, vehicleDrivenByOptions);
                            vehicleDrivenByRecycler.setAdapter(vehicleDrivenByAdapter);
                        } else {
                            vehicleDrivenByRecycler.setVisibility(View.GONE);
                        }
                        // Same build again, for the driven-in options.
                        if (vehicleDrivenInArray != null && vehicleDrivenInArray.length() > 0) {
                            vehicleDrivenInRecycler.setVisibility(View.VISIBLE);
                            if (vehicleDrivenInOptions.size() > 0) {
                                vehicleDrivenInOptions.clear();
                            }
                            for (int l = 0; l < vehicleDrivenInArray.length(); l++) {
                                ScalarHolder holder = new ScalarHolder();
                                holder.setNumber(vehicleDrivenInArray.getJSONObject(l).getInt("AnswerID"));
                                holder.setText(vehicleDrivenInArray.getJSONObject(l).getString("AnswerValue"));
                                holder.setFlag(vehicleDrivenInArray.getJSONObject(l).getBoolean("AnswerCheck"));
                                holder.setIndex(vehicleDrivenInArray.getJSONObject(l).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenInOptions.add(holder);
                            }
                            vehicleDrivenInAdapter = new CheckedListAdapter(QuestionFuelConsumptionActivity.this, vehicleDrivenInOptions);
                            vehicleDrivenInRecycler.setAdapter(vehicleDrivenInAdapter);
                        } else {
                            vehicleDrivenInRecycler.setVisibility(View.GONE);
                        }
                        cityWithAcInput.setText(inCityWithAC);
                        cityWithoutAcInput.setText(inCityWithoutAC);
                        highwayWithAcInput.setText(inHighwayWithAC);
                        highwayWithoutAcInput.setText(inHighwayWithoutAC);
                        consumptionValueInput.setText(measureFuel);
                        rtFrtTireInput.setText(rtFrtTire);
                        // The rear tire inputs take RtRrTire2 and RtRrTire1 in the same crossing
                        // that submitFuelConsumption uses to send them.
                        rtFrtRrTireInput.setText(rtRrTire2);
                        rtLftTireInput.setText(rtLftTire);
                        rtLftRrTireInput.setText(rtRrTire1);
                        odometerInput.setText(odometerReading);
                        // Shows the timestamp as MM-dd-yyyy, or empty if it can't be parsed. The
                        // calendar isn't moved, so the picker still opens on its own date rather
                        // than the loaded one.
                        dateLabel.setText(formatApiToDisplayDate(date));
                        fuelBrandInput.setText(fuelBrand);
                        normallyFilledInput.setText(fromWhere);
                        drivenAreaInput.setText(nameOfArea);
                        // Restores the Yes/No pair the same way the checkbox clicks do, keeping
                        // the field, both boxes and the visible inputs consistent.
                        if (isTestDrive) {
                            testDrivenYesBox.setChecked(true);
                            testDrivenNoBox.setChecked(false);
                            QuestionFuelConsumptionActivity.this.isTestDrive = "true";
                            testDrivenYesLayout.setVisibility(View.VISIBLE);
                            driveTestNoInput.setVisibility(View.GONE);
                        } else {
                            testDrivenYesBox.setChecked(false);
                            testDrivenNoBox.setChecked(true);
                            QuestionFuelConsumptionActivity.this.isTestDrive = "false";
                            testDrivenYesLayout.setVisibility(View.GONE);
                            driveTestNoInput.setVisibility(View.VISIBLE);
                        }
                        // The four readings and the Why text are all filled whatever the answer.
                        // Only the set matching isTestDrive at submit time is sent.
                        testCityWithAcInput.setText(testDriveInCityWithAC);
                        testCityWithoutAcInput.setText(testDriveInCityWithOutAC);
                        testHighwayWithAcInput.setText(testDriveInHighwayWithAC);
                        testHighwayWithoutAcInput.setText(testDriveInHighwayWithOutAC);
                        driveTestNoInput.setText(why);
                        testDriveCommentsInput.setText(testDriveComment);
                        previousHistoryInput.setText(previousHistory);
                    }
                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }

            // Failures only hide the loader. The form keeps the defaults set in onCreate.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }
        });
    }
}
