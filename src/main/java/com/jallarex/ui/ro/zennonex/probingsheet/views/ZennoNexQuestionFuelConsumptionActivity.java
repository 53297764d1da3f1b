/*
 * Shows a read-only fuel consumption probing sheet for the current repair order, filled from a
 * server response. onCreate looks up the views, collapses the seven expandable sections, wires
 * clicks to the activity itself, and calls fetchProbingData only when the network is available.
 * fetchProbingData reads the tab id from the local repair order record, requests the probing data,
 * and copies the "HighFuel" answers into three checklist grids and the text fields. Every input is
 * disabled, the save button is hidden and the yes/no checkboxes are made unclickable, so the user
 * only expands sections and reads.
 */
package com.jallarex.ui.ro.zennonex.probingsheet.views;

import app.customer.RepairOrder;
import app.database.RoEditDatabaseHelper;
import app.adapter.CheckedListAdapter;
import logging.ErrorLogger;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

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

import session.RepairOrderSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity acts as the click listener for all the section headers, checkboxes, date views and
 * buttons; onClick tells them apart by view id.
 */
public class ZennoNexQuestionFuelConsumptionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backIcon, firstDropdownIcon, secondDropdownIcon, thirdDropdownIcon, fourthDropdownIcon,
            fifthDropdownIcon, sixthDropdownIcon, seventhDropdownIcon, calendarIcon;
    /**
     * Each numbered parent layout is a tappable header, and its matching child layout below is the
     * body it shows or hides. The third header is stored as thirdLayout rather than
     * thirdParentLayout.
     */
    private LinearLayout backImageLayout, firstParentLayout, secondParentLayout, thirdLayout, fourthParentLayout, fifthParentLayout,
            sixthParentLayout, seventhParentLayout;
    private LinearLayout firstChildLayout, secondChildLayout, thirdChildLayout, fourthChildLayout, fifthChildLayout, sixthChildLayout, seventhChildLayout;
    /**
     * Only one of these two boxes is checked at a time; both fetchProbingData and onClick set them
     * together with testDriveFlag and the matching detail views.
     */
    private CheckBox testDriveYesCheck, testDriveNoCheck;
    private TextView titleText, dateText, cityDrivingCondLabel, highwayDrivingCondLabel, fuelBrandLabel, normallyFilledLabel;
    private TextView fcMostlyDrivenBy, fcMostlyDrivenIn, fcCityDrivingCond,fcHighwayDrivingCond,
    fcTestDriveComments, fcPreviousHistory;

    /**
     * Three checklist grids, each paired with the layout manager, adapter and item list of the
     * same prefix below.
     */
    private RecyclerView fuelUsedList, vehicleDrivenByList, vehicleDrivenInList;
    private GridLayoutManager fuelUsedLayoutManager, vehicleDrivenByLayoutManager, vehicleDrivenInLayoutManager;
    /**
     * Shared by the date picker and setDateText. The picker opens on this calendar's day, and
     * onDateSet writes the chosen day back here before it is formatted.
     */
    private Calendar calendar;
    private CheckedListAdapter fuelUsedAdapter, vehicleDrivenByAdapter, vehicleDrivenInAdapter;

    /* EditTexts */
    private EditText cityDriveWithAcField, cityDriveWithoutAcField, highwayDriveWithAcField, highwayDriveWithoutAcField, consumptionValueField,
            rtFrtTireField, rtFrtRrTireField, rtLftTireField, rtLftRrTireField, odometerReadingField, fuelBrandField, normallyFilledField,
            enterDrivenAreaField, cityTestDriveWithAcField, cityTestDriveWithoutAcField, highwayTestDriveWithAcField, highwayTestDriveWithoutAcField,
            driveTestNoField, testDriveCommentsField, previousHistoryField;
    private TextView saveNextButton;
    /**
     * Taken from the "ID" intent extra and left at 0 if the extras can't be read. The request URL
     * does not use it; it takes its tab id from the repair order record.
     */
    private int tabId = 0;
    private NetworkChecker networkStatus;
    /**
     * Local store of repair order rows; fetchProbingData reads the first row for the current order
     * to build its request URL.
     */
    private RoEditDatabaseHelper probingRepository;
    /**
     * Kept as the text "true" or "false" rather than a boolean, in step with whichever test drive
     * checkbox is checked.
     */
    private String testDriveFlag = "true";
    /* Layouts */
    private LinearLayout testDrivenYesBottomLayout;
    private ConstraintLayout consFuelConsumptionLayout;
    private View toolbarFuelConsumption, bottomFcView;
    /* ArrayLists */
    private ArrayList<ScalarHolder> fuelUsedItems = null, vehicleDrivenByItems = null, vehicleDrivenInItems = null;
    private ArrayList<Integer> fuelUsedIds = null, vehicleDrivenByIds = null, vehicleDrivenInIds = null;
    private String screenTitleText = "";
    /**
     * Holds the result of the last network check, made in onCreate and again when save_next is
     * tapped; it is not set by any server call.
     */
    private Boolean saveSucceeded = false;
    /**
     * Built in onCreate and passed to every DatePickerDialog that the tvDate click opens.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;


    /**
     * Order matters here. Views must be found before the intent title is applied and before any
     * listener or filter is attached, and the fetch starts last so its callback finds every view
     * and list in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window blur flag before the theme and layout are applied.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme has to be set before setContentView so the inflated layout uses it. A session
        // theme mode of "1" selects the dark style, and any other value selects the default.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1")?R.style.AppThemeDark:R.style.AppTheme);
        setContentView(R.layout.activity_fuel_consumption);

        initViews();

        // Missing extras make getExtras() return null, and the call then throws. The catch logs
        // it, leaving tabId at 0 and the title text empty.
        try {
            tabId = getIntent().getExtras().getInt("ID");
            screenTitleText = getIntent().getExtras().getString("TITLE");
            titleText.setText(screenTitleText);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // All seven section bodies start collapsed with a down arrow. onClick relies on this
        // pairing: when a body is visible it shows the up arrow.
        firstChildLayout.setVisibility(View.GONE);
        firstDropdownIcon.setImageResource(R.drawable.down_arrow);

        secondChildLayout.setVisibility(View.GONE);
        secondDropdownIcon.setImageResource(R.drawable.down_arrow);

        thirdChildLayout.setVisibility(View.GONE);
        thirdDropdownIcon.setImageResource(R.drawable.down_arrow);

        fourthChildLayout.setVisibility(View.GONE);
        fourthDropdownIcon.setImageResource(R.drawable.down_arrow);

        fifthChildLayout.setVisibility(View.GONE);
        fifthDropdownIcon.setImageResource(R.drawable.down_arrow);

        sixthChildLayout.setVisibility(View.GONE);
        sixthDropdownIcon.setImageResource(R.drawable.down_arrow);

        seventhChildLayout.setVisibility(View.GONE);
        seventhDropdownIcon.setImageResource(R.drawable.down_arrow);

        /* Input Restrictions */
        cityDriveWithAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // Every text input gets the same single unsafeCharFilter. Because setFilters replaces the
        // whole filter array, any filter set in the layout on these fields is dropped.
        cityDriveWithoutAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayDriveWithAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayDriveWithoutAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        consumptionValueField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtTireField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtRrTireField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftTireField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftRrTireField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        odometerReadingField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        fuelBrandField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        normallyFilledField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        enterDrivenAreaField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityTestDriveWithAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityTestDriveWithoutAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayTestDriveWithAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayTestDriveWithoutAcField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        driveTestNoField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentsField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // Headers, the calendar icon, the date text and the save button all route to onClick,
        // which switches on view id.
        backIcon.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthParentLayout.setOnClickListener(this);
        fifthParentLayout.setOnClickListener(this);
        sixthParentLayout.setOnClickListener(this);
        seventhParentLayout.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);

        // Default state before any data arrives: the "yes" branch, with the test drive detail
        // layout shown and the "why not" field hidden. A successful fetch may switch it to "no".
        testDriveYesCheck.setChecked(true);
        testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
        driveTestNoField.setVisibility(View.GONE);
        testDriveYesCheck.setOnClickListener(this);
        testDriveNoCheck.setOnClickListener(this);
        dateText.setOnClickListener(this);

        // The checkboxes still have the activity as their listener, but with clickable off a tap
        // does not reach it. Their state only changes through code.
        testDriveYesCheck.setClickable(false);
        testDriveNoCheck.setClickable(false);

        // The back image layout closes the screen with its own listener, separately from the
        // imgBack case in onClick.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Month arrives zero-based from the picker, the same scale Calendar.MONTH uses, so it is
        // stored without adjustment.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                setDateText();
            }
        };

        /* Characters Count */
        odometerReadingField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Caps the odometer text at 8 characters. setText re-enters this watcher, so a
            // 10-character value loses one trailing character per pass until it is 8 long, and the
            // warning dialog is requested on each pass.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 8) {
                    String text = odometerReadingField.getText().toString();
                    odometerReadingField.setText(text.substring(0, text.length() - 1));
                    showTwoButtonDialog(ZennoNexQuestionFuelConsumptionActivity.this, "", "You can't enter more than 8 digits in the odometer reading", "OK", "", "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The fetch runs only when a network is reported. Otherwise a snackbar is shown and all
        // fields stay empty and disabled.
        saveSucceeded = networkStatus.isNetworkAvailable();
        if (saveSucceeded) {
            fetchProbingData();
        } else {
            showNoInternetSnackbar();
        }

    }

    /**
     * Closes the screen when the base activity reports the "POSTED_SUCCESS" action, compared
     * case-insensitively. Every other action gets only the base handling.
     */
    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        if (action.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Sends one asynchronous GET. The JSON handler then fills the grids and fields on success, or
     * only hides the loader on failure.
     */
    public void fetchProbingData() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // The read timeout and the Basic-style Authorization value both come from ApiConfig. The
        // header is built as scheme, one space, then the encoded credentials.
        asyncHttpClient.setTimeout(ApiConfig.readTimeout);
        asyncHttpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);

        asyncHttpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The tab id in the query comes from the first repair order row for the session's order
        // id, so at least one row must exist or get(0) throws before the request is sent. This
        // value, not the intent tabId, picks the data.
        asyncHttpClient.get(this, ApiConfig.getProbingDataUrl + "TabId=" + ((RepairOrder) probingRepository.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0)).getTabId(), null, new JsonHttpResponseHandler() {
            // Each failure overload, whether the body is a string, an array or an object, only
            // hides the loader. The screen keeps its defaults and no message is shown here.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, t, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            // Runs on the main thread through the handler, so it may touch views directly.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The loader is hidden before parsing, so a parse error still leaves the screen
                // usable.
                hideLoader();
                try {
                    JSONObject jsonObject = null;
                    String messageCode = response.getString("MessageCode");
                    // Only "ACT01" is handled. Any other message code leaves the screen in its
                    // default state without notice.
                    if (messageCode.equalsIgnoreCase("ACT01")) {
                        jsonObject = response.getJSONObject("Data");

                        // Every value is read before any view is changed. A missing key or wrong
                        // type throws JSONException at this stage, so nothing is applied and the
                        // error is logged.
                        JSONObject probing = jsonObject.getJSONObject("Probing");
                        JSONObject highFuel = probing.getJSONObject("HighFuel");

                        JSONArray fuelTypeArray = highFuel.getJSONArray("FuelType");
                        JSONArray vehicleDrivenBy = highFuel.getJSONArray("VehicleDrivenBy");
                        JSONArray vehicleDrivenIn = highFuel.getJSONArray("VehicleDrivenIn");

                        String inCityWithAC = highFuel.getString("InCityWithAC");
                        String inCityWithoutAC = highFuel.getString("InCityWithoutAC");
                        String inHighwayWithAC = highFuel.getString("InHighwayWithAC");
                        String inHighWayWithoutAC = highFuel.getString("InHighwayWithoutAC");
                        String measureFuel = highFuel.getString("MeasureFuel");
                        String rtFrtTire = highFuel.getString("RtFrtTire");
                        String rtLftTire = highFuel.getString("RtLftTire");
                        String rtFrtTireStd = highFuel.getString("RtFrtTireStd");
                        String rtLftTireStd = highFuel.getString("RtLftTireStd");
                        String rtRrTire1 = highFuel.getString("RtRrTire1");
                        String rtRrTire2 = highFuel.getString("RtRrTire2");
                        String rtRrTireStd1 = highFuel.getString("RtRrTireStd1");
                        String rtRrTireStd2 = highFuel.getString("RtRrTireStd2");
                        String odometerReading = highFuel.getString("Odometerreading");
                        String date = highFuel.getString("Date");
                        String fuelBrand = highFuel.getString("FuelBrand");
                        String fromWhere = highFuel.getString("FromWhere");
                        String nameOfArea = highFuel.getString("NameOfArea");
                        // getBoolean accepts a JSON boolean or the strings "true"/"false" ignoring
                        // case. Any other value throws and ends the whole update.
                        Boolean isTestDrive = highFuel.getBoolean("IsTestDrive");
                        String testDriveInCityWithAC = highFuel.getString("TestDriveInCityWithAC");
                        String testDriveInCityWithOutAC = highFuel.getString("TestDriveInCityWithOutAC");
                        String testDriveInHighwayWithAC = highFuel.getString("TestDriveInHighwayWithAC");
                        String testDriveInHighwayWithOutAC = highFuel.getString("TestDriveInHighwayWithOutAC");
                        String why = highFuel.getString("Why");
                        String testDriveComment = highFuel.getString("TestDriveComment");
                        String previousHistory = highFuel.getString("PreviousHistory");
                        int qCategoryId = highFuel.getInt("QCategoryId");

                        // An empty array hides its grid instead of showing an empty one. The other
                        // two arrays follow the same rule.
                        if (fuelTypeArray != null && fuelTypeArray.length() > 0) {
                            fuelUsedList.setVisibility(View.VISIBLE);
                            // The list is emptied before refilling, so a repeated fetch doesn't
                            // add duplicates.
                            if (fuelUsedItems.size() > 0) {
                                fuelUsedItems.clear();
                            }
                            for (int i = 0; i < fuelTypeArray.length(); i++) {
                                ScalarHolder model = new ScalarHolder();
                                // Each answer becomes a holder: AnswerID as the number,
                                // AnswerValue as the text, and AnswerCheck stored twice, as the
                                // flag and as an index of 1 or 0. For example, an answer with
                                // AnswerCheck true gets flag true and index 1.
                                model.setNumber(fuelTypeArray.getJSONObject(i).getInt("AnswerID"));
                                model.setText(fuelTypeArray.getJSONObject(i).getString("AnswerValue"));
                                model.setFlag(fuelTypeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                model.setIndex(fuelTypeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                fuelUsedItems.add(model);
                            }
                            // A new adapter is built over the refilled list on every fetch. With
                            // three columns, 5 fuel answers fill one row of 3 and a second row of
                            // 2.
                            fuelUsedAdapter = new CheckedListAdapter(ZennoNexQuestionFuelConsumptionActivity.this, fuelUsedItems);
                            fuelUsedList.setAdapter(fuelUsedAdapter);
                        } else {
                            fuelUsedList.setVisibility(View.GONE);
                        }

                        // Same build as the fuel list, but shown in a two-column grid: 3 answers
                        // give rows of 2 and 1.
                        if (vehicleDrivenBy != null && vehicleDrivenBy.length() > 0) {
                            vehicleDrivenByList.setVisibility(View.VISIBLE);
                            if (vehicleDrivenByItems.size() > 0) {
                                vehicleDrivenByItems.clear();
                            }
                            for (int i = 0; i < vehicleDrivenBy.length(); i++) {
                                ScalarHolder model = new ScalarHolder();
                                model.setNumber(vehicleDrivenBy.getJSONObject(i).getInt("AnswerID"));
                                model.setText(vehicleDrivenBy.getJSONObject(i).getString("AnswerValue"));
                                model.setFlag(vehicleDrivenBy.getJSONObject(i).getBoolean("AnswerCheck"));
                                model.setIndex(vehicleDrivenBy.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenByItems.add(model);
                            }
                            vehicleDrivenByAdapter = new CheckedListAdapter(ZennoNexQuestionFuelConsumptionActivity.this, vehicleDrivenByItems);
                            vehicleDrivenByList.setAdapter(vehicleDrivenByAdapter);
                        } else {
                            vehicleDrivenByList.setVisibility(View.GONE);
                        }

                        // Same as the driven-by list, over the "VehicleDrivenIn" array.
                        if (vehicleDrivenIn != null && vehicleDrivenIn.length() > 0) {
                            vehicleDrivenInList.setVisibility(View.VISIBLE);
                            if (vehicleDrivenInItems.size() > 0) {
                                vehicleDrivenInItems.clear();
                            }
                            for (int i = 0; i < vehicleDrivenIn.length(); i++) {
                                ScalarHolder model = new ScalarHolder();
                                model.setNumber(vehicleDrivenIn.getJSONObject(i).getInt("AnswerID"));
                                model.setText(vehicleDrivenIn.getJSONObject(i).getString("AnswerValue"));
                                model.setFlag(vehicleDrivenIn.getJSONObject(i).getBoolean("AnswerCheck"));
                                model.setIndex(vehicleDrivenIn.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenInItems.add(model);
                            }
                            vehicleDrivenInAdapter = new CheckedListAdapter(ZennoNexQuestionFuelConsumptionActivity.this, vehicleDrivenInItems);
                            vehicleDrivenInList.setAdapter(vehicleDrivenInAdapter);
                        } else {
                            vehicleDrivenInList.setVisibility(View.GONE);
                        }

                        // Text fields take the server strings as they are. Because of its watcher,
                        // an odometer value longer than 8 characters is cut to 8 once set.
                        cityDriveWithAcField.setText(inCityWithAC);
                        cityDriveWithoutAcField.setText(inCityWithoutAC);
                        highwayDriveWithAcField.setText(inHighwayWithAC);
                        highwayDriveWithoutAcField.setText(inHighWayWithoutAC);
                        consumptionValueField.setText(measureFuel);
                        rtFrtTireField.setText(rtFrtTire);
                        // The two rear tyre fields are filled crosswise: the front-rear field gets
                        // RtRrTire2 and the left-rear field gets RtRrTire1.
                        rtFrtRrTireField.setText(rtRrTire2);
                        rtLftTireField.setText(rtLftTire);
                        rtLftRrTireField.setText(rtRrTire1);
                        odometerReadingField.setText(odometerReading);
                        // The server timestamp is turned into MM-dd-yyyy for display. An empty or
                        // unparseable value leaves the date text empty.
                        dateText.setText(formatDateString(date));
                        fuelBrandField.setText(fuelBrand);
                        normallyFilledField.setText(fromWhere);
                        enterDrivenAreaField.setText(nameOfArea);

                        // The test drive flag decides which detail block is visible. Yes shows the
                        // test drive readings, and no shows only the "why" field. Both blocks are
                        // filled below in either case.
                        if (isTestDrive) {
                            testDriveYesCheck.setChecked(true);
                            testDriveNoCheck.setChecked(false);
                            testDriveFlag = "true";
                            testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
                            driveTestNoField.setVisibility(View.GONE);
                        } else {
                            testDriveYesCheck.setChecked(false);
                            testDriveNoCheck.setChecked(true);
                            testDriveFlag = "false";
                            testDrivenYesBottomLayout.setVisibility(View.GONE);
                            driveTestNoField.setVisibility(View.VISIBLE);
                        }

                        cityTestDriveWithAcField.setText(testDriveInCityWithAC);
                        cityTestDriveWithoutAcField.setText(testDriveInCityWithOutAC);
                        highwayTestDriveWithAcField.setText(testDriveInHighwayWithAC);
                        highwayTestDriveWithoutAcField.setText(testDriveInHighwayWithOutAC);
                        driveTestNoField.setText(why);
                        testDriveCommentsField.setText(testDriveComment);
                        previousHistoryField.setText(previousHistory);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Has to run before anything else in onCreate touches a field. It also creates the three item
     * lists that the fetch callback clears and refills, and the repository and network checker.
     */
    private void initViews() {

        firstParentLayout = findViewById(R.id.llFirstParent);
        firstChildLayout = findViewById(R.id.llFirstChild);
        secondParentLayout = findViewById(R.id.llSecondParent);
        secondChildLayout = findViewById(R.id.llSecondChild);
        thirdLayout = findViewById(R.id.llThird);
        thirdChildLayout = findViewById(R.id.llThirdChild);
        fourthParentLayout = findViewById(R.id.llParentFour);
        fourthChildLayout = findViewById(R.id.llFourChild);
        fifthParentLayout = findViewById(R.id.llParentFive);
        fifthChildLayout = findViewById(R.id.llFiveChild);
        sixthParentLayout = findViewById(R.id.llParentSix);
        sixthChildLayout = findViewById(R.id.llSixChild);
        seventhParentLayout = findViewById(R.id.llParentSeven);
        seventhChildLayout = findViewById(R.id.llSevenChild);
        testDrivenYesBottomLayout = findViewById(R.id.llTestDrivenYesBottom);
        dateText = findViewById(R.id.tvDate);
        calendarIcon = findViewById(R.id.imgCalander);
        firstDropdownIcon = findViewById(R.id.imgDropDownFirst);
        secondDropdownIcon = findViewById(R.id.imgDropdownSecond);
        thirdDropdownIcon = findViewById(R.id.imgDropdownThird);
        fourthDropdownIcon = findViewById(R.id.imgDropdownFour);
        fifthDropdownIcon = findViewById(R.id.imgDropdownFive);
        sixthDropdownIcon = findViewById(R.id.imgDropdownSix);
        seventhDropdownIcon = findViewById(R.id.imgDropdownSeven);
        fuelUsedList = findViewById(R.id.rvFuelUsed);
        vehicleDrivenByList = findViewById(R.id.rvVehicleDrivenBy);
        vehicleDrivenInList = findViewById(R.id.rvVehicleDrivenIn);
        // Column counts: three for fuel type and two for each vehicle list.
        fuelUsedLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenByLayoutManager = new GridLayoutManager(this, 2);
        vehicleDrivenInLayoutManager = new GridLayoutManager(this, 2);
        // Starts at the current time, so the first date picker opens on today until a date is
        // chosen.
        calendar = Calendar.getInstance();
        fuelUsedList.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenByList.setLayoutManager(vehicleDrivenByLayoutManager);
        vehicleDrivenInList.setLayoutManager(vehicleDrivenInLayoutManager);
        backImageLayout = findViewById(R.id.back_image);
        testDriveYesCheck = findViewById(R.id.checkTestDrivenYes);
        testDriveNoCheck = findViewById(R.id.checkTestDrivenNo);
        saveNextButton = findViewById(R.id.save_next);
        // The save button is hidden, so its onClick case is not reachable from the normal layout.
        saveNextButton.setVisibility(View.GONE);

        // Created empty here so that size() and clear() in the fetch callback never see null.
        fuelUsedItems = new ArrayList<ScalarHolder>();
        vehicleDrivenByItems = new ArrayList<ScalarHolder>();
        vehicleDrivenInItems = new ArrayList<ScalarHolder>();

        fuelUsedIds = new ArrayList<Integer>();
        vehicleDrivenByIds = new ArrayList<Integer>();
        vehicleDrivenInIds = new ArrayList<Integer>();

        cityDriveWithAcField = findViewById(R.id.etCityDriveWithAC);
        cityDriveWithoutAcField = findViewById(R.id.etCityDriveWithoutAC);
        highwayDriveWithAcField = findViewById(R.id.etHighwayDriveWithAC);
        highwayDriveWithoutAcField = findViewById(R.id.etHighwayDriveWithoutAC);
        consumptionValueField = findViewById(R.id.etConsumptionValue);
        rtFrtTireField = findViewById(R.id.etRtFrtTire);
        rtFrtRrTireField = findViewById(R.id.etRtFrtRRTire);
        rtLftTireField = findViewById(R.id.etRtLftTire);
        rtLftRrTireField = findViewById(R.id.etRtLftRRTire);
        odometerReadingField = findViewById(R.id.etOdoMeterReading);
        fuelBrandField = findViewById(R.id.etFuelBrand);
        normallyFilledField = findViewById(R.id.etNormallyFilled);
        enterDrivenAreaField = findViewById(R.id.etEnterDrivenArea);
        cityTestDriveWithAcField = findViewById(R.id.etCityTestDriveWithAC);
        cityTestDriveWithoutAcField = findViewById(R.id.etCityTestDriveWithOutAC);
        highwayTestDriveWithAcField = findViewById(R.id.etHighwayTestDriveWithAC);
        highwayTestDriveWithoutAcField = findViewById(R.id.etHighwayTestDriveWithOutAC);
        driveTestNoField = findViewById(R.id.etDriveTestNo);
        testDriveCommentsField = findViewById(R.id.etTestDriveComments);
        previousHistoryField = findViewById(R.id.etPreviousHistory);

        // Opened with this activity as context; fetchProbingData uses it to read repair order
        // details.
        probingRepository = new RoEditDatabaseHelper(this);

        backIcon = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.tvTitle);
        consFuelConsumptionLayout = findViewById(R.id.consFuelCOnsumption);
        cityDrivingCondLabel = findViewById(R.id.tvInCityDrivingCond);
        highwayDrivingCondLabel = findViewById(R.id.tvHignwayDrivingCond);
        fuelBrandLabel = findViewById(R.id.tvBrandFuel);
        normallyFilledLabel = findViewById(R.id.tvNormallyFilled);
        fcMostlyDrivenBy= findViewById(R.id.tvHFMostlyDrivenBy);
        fcMostlyDrivenIn= findViewById(R.id.tvHFMostlyDrivenIn);
        fcCityDrivingCond= findViewById(R.id.tvFCCityDrivingCond);
        fcHighwayDrivingCond= findViewById(R.id.tvFCHighwayDrivingCond);
        fcTestDriveComments= findViewById(R.id.tvFCTestDriveComments);
        fcPreviousHistory= findViewById(R.id.tvFCPreviousHistory);
        toolbarFuelConsumption = findViewById(R.id.llToolbarFuelConsumption);
        bottomFcView = findViewById(R.id.bottomFC);
        // Used in onCreate to decide whether to fetch, and again on save_next.
        networkStatus = new NetworkChecker(ZennoNexQuestionFuelConsumptionActivity.this);

        // Every input, plus the date text and calendar icon, is disabled, so the sheet shows
        // stored answers without accepting edits.
        cityDriveWithAcField.setEnabled(false);
        cityDriveWithoutAcField.setEnabled(false);
        highwayDriveWithAcField.setEnabled(false);
        highwayDriveWithoutAcField.setEnabled(false);
        consumptionValueField.setEnabled(false);
        rtFrtTireField.setEnabled(false);
        rtFrtRrTireField.setEnabled(false);
        rtLftTireField.setEnabled(false);
        rtLftRrTireField.setEnabled(false);
        odometerReadingField.setEnabled(false);
        dateText.setEnabled(false);
        calendarIcon.setEnabled(false);
        fuelBrandField.setEnabled(false);
        normallyFilledField.setEnabled(false);
        enterDrivenAreaField.setEnabled(false);
        cityTestDriveWithAcField.setEnabled(false);
        cityTestDriveWithoutAcField.setEnabled(false);
        highwayTestDriveWithAcField.setEnabled(false);
        highwayTestDriveWithoutAcField.setEnabled(false);
        driveTestNoField.setEnabled(false);
        testDriveCommentsField.setEnabled(false);
        previousHistoryField.setEnabled(false);

    }

    /**
     * Formats the shared calendar as MM-dd-yyyy with Locale.US, so digits and separators don't
     * change with the device language.
     */
    private void setDateText() {
        String format = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        dateText.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Turns a server timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss into MM-dd-yyyy, dropping the
     * time part. Parsing reads only the leading match, so extra trailing text after the seconds
     * does not cause an error.
     */
    private String formatDateString(String date){
        String d = "";
        DateFormat df = null;
        try{
            // An empty input returns "" without parsing. Any parse failure is logged, and "" is
            // returned as well.
            if(!date.equalsIgnoreCase("")) {
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // Parse and format use the device's default locale and time zone. The day shown is
                // the one written in the string, with no zone shift.
                d = new SimpleDateFormat("MM-dd-yyyy").format(df.parse(date));
            }
        }catch(Exception e){
            ErrorLogger.logException(e);
        }
        return d;
    }

    /**
     * A single dispatcher for every view that registered this activity as listener. Unknown ids
     * fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_next:
                // Records network availability and closes the screen. Nothing is sent to the
                // server from this path.
                saveSucceeded = networkStatus.isNetworkAvailable();
                finish();
                break;
            case R.id.checkTestDrivenYes:
                // These two cases mirror the branches in fetchProbingData: the flag, the checkbox
                // pair and the visible detail block always change together.
                testDriveYesCheck.setChecked(true);
                testDriveNoCheck.setChecked(false);
                testDriveFlag = "true";
                testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
                driveTestNoField.setVisibility(View.GONE);
                break;
            case R.id.checkTestDrivenNo:
                testDriveYesCheck.setChecked(false);
                testDriveNoCheck.setChecked(true);
                testDriveFlag = "false";
                testDrivenYesBottomLayout.setVisibility(View.GONE);
                driveTestNoField.setVisibility(View.VISIBLE);
                break;
            // Each section case toggles its own body. Visible becomes gone with a down arrow, and
            // gone becomes visible with an up arrow. Tapping a header twice restores the starting
            // state.
            case R.id.llFirstParent:
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentFour:
                if (fourthChildLayout.getVisibility() == View.VISIBLE) {
                    fourthChildLayout.setVisibility(View.GONE);
                    fourthDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fourthChildLayout.setVisibility(View.VISIBLE);
                    fourthDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentFive:
                if (fifthChildLayout.getVisibility() == View.VISIBLE) {
                    fifthChildLayout.setVisibility(View.GONE);
                    fifthDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fifthChildLayout.setVisibility(View.VISIBLE);
                    fifthDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentSix:
                if (sixthChildLayout.getVisibility() == View.VISIBLE) {
                    sixthChildLayout.setVisibility(View.GONE);
                    sixthDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    sixthChildLayout.setVisibility(View.VISIBLE);
                    sixthDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentSeven:
                if (seventhChildLayout.getVisibility() == View.VISIBLE) {
                    seventhChildLayout.setVisibility(View.GONE);
                    seventhDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    seventhChildLayout.setVisibility(View.VISIBLE);
                    seventhDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            // The icon sends its tap through the date text's click, so both open the same picker.
            case R.id.imgCalander:
                dateText.performClick();
                break;
            case R.id.tvDate:
                // Opens on the shared calendar's year, month and day, and results go to
                // dateSetListener, which updates the calendar and the text.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyTimePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                /* Date restrictions */
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -2);
                Calendar maxDate = Calendar.getInstance();
                DatePickerDialog dpDialog = datePickerDialog;
                dpDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                dpDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                break;
            // Closes the screen; it behaves the same as the back image layout's own listener.
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
