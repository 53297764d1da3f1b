/*
 * Shows a display-only probing sheet about fuel consumption for the current repair order, filled
 * from the server. onCreate binds and disables the form through initViews, collapses the seven
 * sections and routes clicks to onClick. If the network is up, it then calls
 * loadFuelConsumptionData. That method looks up the stored repair order's tab id, fetches the
 * probing data, builds three checked answer grids and copies the text values into the fields.
 * onClick toggles sections, switches the test-drive branch and opens a date picker, whose choice
 * flows through dateSetListener and calendar into updateDateText.
 */
package com.jallarex.ui.ro.evledex.probingsheet;

import app.customer.RepairOrder;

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

import app.adapter.CheckedListAdapter;
import app.model2.ScalarHolder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import app.database.RoCloseDatabase;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiConfig;
import app.util.NetworkChecker;
import app.util.AppUtils2;

/**
 * The activity is the one click listener for the section headers, the checkboxes, the date views
 * and the back icon, and onClick dispatches each click by view id.
 */
public class EvleDexQuestionFuelConsumptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initViews gives the fuel grid three columns and the two driven-by and driven-in grids two
     * columns each.
     */
    private GridLayoutManager fuelUsedLayoutManager, vehicleDrivenByLayoutManager, vehicleDrivenInLayoutManager;
    /**
     * Answer rows for each grid, rebuilt from the server JSON on every successful load; the
     * adapters are handed these same list objects.
     */
    private ArrayList<ScalarHolder> fuelUsedItems = null,
            vehicleDrivenByItems = null,
            vehicleDrivenInItems = null;

    private ArrayList<Integer> fuelUsedIds = null,
            vehicleDrivenByIds = null,
            vehicleDrivenInIds = null;

    /**
     * A new adapter is created for each grid on every successful load.
     */
    private CheckedListAdapter fuelUsedAdapter, vehicleDrivenByAdapter, vehicleDrivenInAdapter;

    /**
     * Text form of the test-drive choice, "true" or "false". onClick and the server response keep
     * it in step with the two checkboxes.
     */
    private String testDriveFlag = "true";
    /**
     * Each numbered parent row is a header whose matching child layout onClick shows or hides;
     * testDrivenYesBottomLayout holds the fields shown only on the yes branch.
     */
    private LinearLayout firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout,
            thirdParentLayout, thirdChildLayout, fourParentLayout, fourChildLayout,
            fiveParentLayout, fiveChildLayout, sixParentLayout, sixChildLayout,
            sevenParentLayout, sevenChildLayout, backImageLayout,
            testDrivenYesBottomLayout;
    private ImageView firstDropDownIcon, secondDropDownIcon, thirdDropDownIcon, fourDropDownIcon,
            fiveDropDownIcon, sixDropDownIcon, sevenDropDownIcon, backIcon, calendarIcon;
    private RecyclerView fuelUsedList, vehicleDrivenByList, vehicleDrivenInList;
    private TextView titleText, dateText, inCityDrivingCondLabel, highwayDrivingCondLabel,
            brandFuelLabel, normallyFilledLabel, mostlyDrivenByLabel, mostlyDrivenInLabel,
            fcCityDrivingCondLabel, fcHighwayDrivingCondLabel, fcTestDriveCommentsLabel, fcPreviousHistoryLabel;
    private EditText cityDriveWithAc, cityDriveWithoutAc, highwayDriveWithAc, highwayDriveWithoutAc,
            consumptionValue, rtFrtTire, rtFrtRrTire, rtLftTire, rtLftRrTire, odometerReading,
            fuelBrand, normallyFilled, drivenArea, cityTestDriveWithAc, cityTestDriveWithoutAc,
            highwayTestDriveWithAc, highwayTestDriveWithoutAc, driveTestNo, testDriveComments,
            previousHistory;
    private CheckBox testDrivenYesCheck, testDrivenNoCheck;
    private TextView saveNextButton;
    /**
     * Read from the "ID" extra in onCreate; it stays 0 when the extras are absent.
     */
    private int recordId = 0;
    private String screenTitle = "";
    private ConstraintLayout fuelConsumptionLayout;
    private View toolbarLayout, bottomBar;
    /**
     * Holds the latest network check result, set in onCreate and by the save case; it does not
     * reflect any server write.
     */
    private Boolean saveSucceeded = false;

    private RoCloseDatabase profileRepository;
    /**
     * Backs the date picker: it sets the picker's initial day and receives the chosen date, which
     * updateDateText then formats. Dates loaded from the server into dateText do not change it.
     */
    private Calendar calendar;
    /**
     * Only isNetworkAvailable is used from it here.
     */
    private NetworkChecker formSaver;

    /**
     * Must run right after setContentView, because every lookup needs the inflated layout;
     * onCreate then relies on all these fields being non-null.
     */
    private void initViews() {
        firstParentLayout = findViewById(R.id.llFirstParent);
        firstChildLayout = findViewById(R.id.llFirstChild);
        secondParentLayout = findViewById(R.id.llSecondParent);
        secondChildLayout = findViewById(R.id.llSecondChild);
        thirdParentLayout = findViewById(R.id.llThird);
        thirdChildLayout = findViewById(R.id.llThirdChild);
        fourParentLayout = findViewById(R.id.llParentFour);
        fourChildLayout = findViewById(R.id.llFourChild);
        fiveParentLayout = findViewById(R.id.llParentFive);
        fiveChildLayout = findViewById(R.id.llFiveChild);
        sixParentLayout = findViewById(R.id.llParentSix);
        sixChildLayout = findViewById(R.id.llSixChild);
        sevenParentLayout = findViewById(R.id.llParentSeven);
        sevenChildLayout = findViewById(R.id.llSevenChild);
        testDrivenYesBottomLayout = findViewById(R.id.llTestDrivenYesBottom);
        dateText = findViewById(R.id.tvDate);
        calendarIcon = findViewById(R.id.imgCalander);
        firstDropDownIcon = findViewById(R.id.imgDropDownFirst);
        secondDropDownIcon = findViewById(R.id.imgDropdownSecond);
        thirdDropDownIcon = findViewById(R.id.imgDropdownThird);
        fourDropDownIcon = findViewById(R.id.imgDropdownFour);
        fiveDropDownIcon = findViewById(R.id.imgDropdownFive);
        sixDropDownIcon = findViewById(R.id.imgDropdownSix);
        sevenDropDownIcon = findViewById(R.id.imgDropdownSeven);
        fuelUsedList = findViewById(R.id.rvFuelUsed);
        vehicleDrivenByList = findViewById(R.id.rvVehicleDrivenBy);
        vehicleDrivenInList = findViewById(R.id.rvVehicleDrivenIn);
        fuelUsedLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenByLayoutManager = new GridLayoutManager(this, 2);
        vehicleDrivenInLayoutManager = new GridLayoutManager(this, 2);
        calendar = Calendar.getInstance();
        fuelUsedList.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenByList.setLayoutManager(vehicleDrivenByLayoutManager);
        vehicleDrivenInList.setLayoutManager(vehicleDrivenInLayoutManager);
        backImageLayout = findViewById(R.id.back_image);
        testDrivenYesCheck = findViewById(R.id.checkTestDrivenYes);
        testDrivenNoCheck = findViewById(R.id.checkTestDrivenNo);
        saveNextButton = findViewById(R.id.save_next);
        // Hidden from the start, so the save case in onClick fires only if this view is shown
        // again.
        saveNextButton.setVisibility(View.GONE);

        // Empty lists, so onSuccess can call size and clear before the first load fills them.
        fuelUsedItems = new ArrayList<>();

        vehicleDrivenByItems = new ArrayList<>();

        vehicleDrivenInItems = new ArrayList<>();

        fuelUsedIds = new ArrayList<>();
        vehicleDrivenByIds = new ArrayList<>();
        vehicleDrivenInIds = new ArrayList<>();
        cityDriveWithAc = findViewById(R.id.etCityDriveWithAC);
        cityDriveWithoutAc = findViewById(R.id.etCityDriveWithoutAC);
        highwayDriveWithAc = findViewById(R.id.etHighwayDriveWithAC);
        highwayDriveWithoutAc = findViewById(R.id.etHighwayDriveWithoutAC);
        consumptionValue = findViewById(R.id.etConsumptionValue);
        rtFrtTire = findViewById(R.id.etRtFrtTire);
        rtFrtRrTire = findViewById(R.id.etRtFrtRRTire);
        rtLftTire = findViewById(R.id.etRtLftTire);
        rtLftRrTire = findViewById(R.id.etRtLftRRTire);
        odometerReading = findViewById(R.id.etOdoMeterReading);
        fuelBrand = findViewById(R.id.etFuelBrand);
        normallyFilled = findViewById(R.id.etNormallyFilled);
        drivenArea = findViewById(R.id.etEnterDrivenArea);
        cityTestDriveWithAc = findViewById(R.id.etCityTestDriveWithAC);
        cityTestDriveWithoutAc = findViewById(R.id.etCityTestDriveWithOutAC);
        highwayTestDriveWithAc = findViewById(R.id.etHighwayTestDriveWithAC);
        highwayTestDriveWithoutAc = findViewById(R.id.etHighwayTestDriveWithOutAC);
        driveTestNo = findViewById(R.id.etDriveTestNo);
        testDriveComments = findViewById(R.id.etTestDriveComments);
        previousHistory = findViewById(R.id.etPreviousHistory);
        // loadFuelConsumptionData reads the repair order details through this instance.
        profileRepository = new RoCloseDatabase(this);
        backIcon = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.tvTitle);

        fuelConsumptionLayout = findViewById(R.id.consFuelCOnsumption);

        inCityDrivingCondLabel = findViewById(R.id.tvInCityDrivingCond);
        highwayDrivingCondLabel = findViewById(R.id.tvHignwayDrivingCond);
        brandFuelLabel = findViewById(R.id.tvBrandFuel);
        normallyFilledLabel = findViewById(R.id.tvNormallyFilled);
        mostlyDrivenByLabel = findViewById(R.id.tvHFMostlyDrivenBy);
        mostlyDrivenInLabel = findViewById(R.id.tvHFMostlyDrivenIn);
        fcCityDrivingCondLabel = findViewById(R.id.tvFCCityDrivingCond);
        fcHighwayDrivingCondLabel = findViewById(R.id.tvFCHighwayDrivingCond);
        fcTestDriveCommentsLabel = findViewById(R.id.tvFCTestDriveComments);
        fcPreviousHistoryLabel = findViewById(R.id.tvFCPreviousHistory);

        toolbarLayout = findViewById(R.id.llToolbarFuelConsumption);
        bottomBar = findViewById(R.id.bottomFC);
        formSaver = new NetworkChecker(this);
        // Every input starts disabled, which makes the form display-only; values arrive only
        // through loadFuelConsumptionData. Disabled views ignore taps, so the date text and
        // calendar icon cannot open the picker by touch while this holds.
        cityDriveWithAc.setEnabled(false);
        cityDriveWithoutAc.setEnabled(false);
        highwayDriveWithAc.setEnabled(false);
        highwayDriveWithoutAc.setEnabled(false);
        consumptionValue.setEnabled(false);
        rtFrtTire.setEnabled(false);
        rtFrtRrTire.setEnabled(false);
        rtLftTire.setEnabled(false);
        rtLftRrTire.setEnabled(false);
        odometerReading.setEnabled(false);
        dateText.setEnabled(false);
        calendarIcon.setEnabled(false);
        fuelBrand.setEnabled(false);
        normallyFilled.setEnabled(false);
        drivenArea.setEnabled(false);
        cityTestDriveWithAc.setEnabled(false);
        cityTestDriveWithoutAc.setEnabled(false);
        highwayTestDriveWithAc.setEnabled(false);
        highwayTestDriveWithoutAc.setEnabled(false);
        driveTestNo.setEnabled(false);
        testDriveComments.setEnabled(false);
        previousHistory.setEnabled(false);

    }


    /**
     * Each section case flips its child between VISIBLE and GONE and swaps the arrow to match:
     * down when collapsed, up when expanded.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.llFirstParent:

                if (firstChildLayout.getVisibility() == View.VISIBLE) {

                    firstChildLayout.setVisibility(View.GONE);
                    firstDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;

            case R.id.llSecondParent:

                if (secondChildLayout.getVisibility() == View.VISIBLE) {

                    secondChildLayout.setVisibility(View.GONE);
                    secondDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;

            case R.id.llThird:

                if (thirdChildLayout.getVisibility() == View.VISIBLE) {

                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;

            case R.id.llParentFour:

                if (fourChildLayout.getVisibility() == View.VISIBLE) {

                    fourChildLayout.setVisibility(View.GONE);
                    fourDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;

            case R.id.llParentFive:

                if (fiveChildLayout.getVisibility() == View.VISIBLE) {

                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;


            case R.id.llParentSix:

                if (sixChildLayout.getVisibility() == View.VISIBLE) {

                    sixChildLayout.setVisibility(View.GONE);
                    sixDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    sixChildLayout.setVisibility(View.VISIBLE);
                    sixDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;

            case R.id.llParentSeven:

                if (sevenChildLayout.getVisibility() == View.VISIBLE) {

                    sevenChildLayout.setVisibility(View.GONE);
                    sevenDropDownIcon.setImageResource(R.drawable.down_arrow);

                } else {

                    sevenChildLayout.setVisibility(View.VISIBLE);
                    sevenDropDownIcon.setImageResource(R.drawable.up_arrow);
                }


                break;


            // Records the current network state in saveSucceeded and closes the screen; nothing is
            // sent from here.
            case R.id.save_next:
                saveSucceeded = formSaver.isNetworkAvailable();
                finish();
                break;

            // The two checkbox cases make the pair act as one choice: exactly one ends up checked
            // and the flag follows it. The yes branch shows the test-drive fields and hides
            // driveTestNo; the no branch does the reverse. loadFuelConsumptionData applies the
            // same rules to the server value.
            case R.id.checkTestDrivenYes:
                testDrivenYesCheck.setChecked(true);
                testDrivenNoCheck.setChecked(false);


                testDriveFlag = "true";

                testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
                driveTestNo.setVisibility(View.GONE);
                break;

            case R.id.checkTestDrivenNo:
                testDrivenYesCheck.setChecked(false);
                testDrivenNoCheck.setChecked(true);


                testDriveFlag = "false";


                testDrivenYesBottomLayout.setVisibility(View.GONE);
                driveTestNo.setVisibility(View.VISIBLE);

                break;

            case R.id.tvDate:

                // Opens on the date held in calendar, which is today at first and the last picked
                // date after that. dateSetListener is assigned in onCreate, before any click can
                // arrive.
                final DatePickerDialog date = new DatePickerDialog

                        (this, R.style.MyTimePickerDialogTheme, dateSetListener,
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH))

                ;


                date.show();
                // Limits the selectable range to between two years before now and now; setting the
                // bounds after show still updates the open picker.
                Calendar minDateCal = Calendar.getInstance();
                minDateCal.add(Calendar.YEAR, -2);
                Calendar maxDateCal = Calendar.getInstance();

                date.getDatePicker().setMinDate(minDateCal.getTimeInMillis());
                date.getDatePicker().setMaxDate(maxDateCal.getTimeInMillis());
                break;

            case R.id.imgCalander:
                // Reuses the tvDate case, so both views open the same picker.
                dateText.performClick();
                break;

            case R.id.imgBack:
                finish();
                break;
        }
    }


    /**
     * Assigned in onCreate; it writes the chosen year, month and day into calendar and then
     * refreshes dateText.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Formats calendar as MM-dd-yyyy with a US locale, the same pattern convertServerDate
     * produces, so picked and loaded dates look alike.
     */
    private void updateDateText() {

        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateText.setText(sdf.format(calendar.getTime()));

    }

    /**
     * Turns a server timestamp of the form yyyy-MM-dd'T'HH:mm:ss into MM-dd-yyyy. An empty string
     * returns empty. Null, or text that fails to parse, is logged and also returns empty. parse
     * reads only from the start of the text, so trailing characters after the seconds, such as
     * fractional seconds, are ignored.
     */
    private String convertServerDate(String dateTxt) {
        String dateStr = "";
        try {
            if (!dateTxt.equalsIgnoreCase("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date dateObj = sdf.parse(dateTxt);
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy");
                dateStr = sdf2.format(dateObj);
            }
        } catch (Exception e) {
            ErrorLogger.d(e);
        }
        return dateStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blurs whatever lies behind this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme mode "1" selects the dark theme. setTheme has to come before setContentView so the
        // inflated layout uses it.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ?
                R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_fuel_consumption);

        initViews();

        // When extras are missing, getExtras returns null; the resulting exception is logged, and
        // recordId and the title keep their defaults.
        try {
            recordId = getIntent().getExtras().getInt("ID");
            screenTitle = getIntent().getExtras().getString("TITLE");
            titleText.setText(screenTitle);
        } catch (Exception e) {
            ErrorLogger.d(e);
        }


        // All seven sections start collapsed with down arrows, which matches the state onClick
        // expects for its first toggle.
        firstChildLayout.setVisibility(View.GONE);
        firstDropDownIcon.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        secondDropDownIcon.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        thirdDropDownIcon.setImageResource(R.drawable.down_arrow);
        fourChildLayout.setVisibility(View.GONE);
        fourDropDownIcon.setImageResource(R.drawable.down_arrow);
        fiveChildLayout.setVisibility(View.GONE);
        fiveDropDownIcon.setImageResource(R.drawable.down_arrow);
        sixChildLayout.setVisibility(View.GONE);
        sixDropDownIcon.setImageResource(R.drawable.down_arrow);
        sevenChildLayout.setVisibility(View.GONE);
        sevenDropDownIcon.setImageResource(R.drawable.down_arrow);

        // Each input gets exactly one filter, so any filter set in the layout XML, such as a max
        // length, is replaced.
        cityDriveWithAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityDriveWithoutAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayDriveWithAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayDriveWithoutAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        consumptionValue.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtTire.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtFrtRrTire.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftTire.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        rtLftRrTire.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        odometerReading.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        fuelBrand.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        normallyFilled.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        drivenArea.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityTestDriveWithAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityTestDriveWithoutAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayTestDriveWithAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayTestDriveWithoutAc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        driveTestNo.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveComments.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistory.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        backIcon.setOnClickListener(this);

        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);
        sixParentLayout.setOnClickListener(this);
        sevenParentLayout.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);


        // Yes is the default branch until the server response says otherwise.
        testDrivenYesCheck.setChecked(true);
        testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
        driveTestNo.setVisibility(View.GONE);

        testDrivenYesCheck.setOnClickListener(this);
        testDrivenNoCheck.setOnClickListener(this);
        dateText.setOnClickListener(this);

        // Comes after setOnClickListener, because attaching a listener makes a view clickable
        // again. This keeps taps from changing the test-drive choice, which only the server data
        // sets.
        testDrivenYesCheck.setClickable(false);
        testDrivenNoCheck.setClickable(false);


        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The date case in onClick depends on this listener, and it is in place before any click
        // can arrive because clicks come after onCreate returns.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                updateDateText();

            }
        };

        // Caps the odometer text at 8 characters by dropping the field's last character, wherever
        // the new one was typed, and then shows a dialog in CHARACTER_ERROR mode. The setText call
        // re-enters this watcher: a 10-character value from the server is cut to 9, then to 8, and
        // the dialog appears twice.
        odometerReading.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s.length() > 8) {
                    String temp = odometerReading.getText().toString();
                    odometerReading.setText(temp.substring(0, temp.length() - 1));
                    showTwoButtonDialog(EvleDexQuestionFuelConsumptionActivity.this, "", "You can't enter more than 8 digits in the odometer reading",
                            "OK", "", "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Without a network, the snackbar is shown and no request is made, so the grids and fields
        // stay empty.
        saveSucceeded = formSaver.isNetworkAvailable();
        if (saveSucceeded) {
            loadFuelConsumptionData(
            );
        }
        else
            showNoInternetSnackbar();

    }


    /**
     * Closes the screen when a dialog reports POSTED_SUCCESS; every other mode, including
     * CHARACTER_ERROR from the odometer check, gets only the base handling.
     */
    @Override
    public void onPrimaryAction(String mode) {
        super.onPrimaryAction(mode);

        if (mode.equalsIgnoreCase("POSTED_SUCCESS"))
            finish();
    }


    /**
     * Fetches the probing data for the current repair order's tab and fills the form. The request
     * is asynchronous, so the handler's callbacks run after this method returns.
     */
    public void loadFuelConsumptionData() {



        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);

        // Every request from this client carries basic auth credentials and a subscription key
        // header.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " +
                ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key",
                RepairOrderSession.getInstance().getBlankValue(false));


        // Takes the first stored repair order for the session's reference id; an empty result
        // throws here, before any request starts.
        RepairOrder data = (RepairOrder) profileRepository.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoReferenceId()).get(0);

        client.get(this, ApiConfig.getProbingDataUrl +
                "TabId=" + data.getTabId(), null, new JsonHttpResponseHandler() {

            // All three failure overloads, for text, array or object bodies, only hide the loader,
            // so the form keeps whatever it showed before.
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

            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                hideLoader();


                // Only MessageCode ACT01 fills the form, and any other code leaves it untouched.
                // Every top-level field is read before any view changes, so a missing or mistyped
                // key throws a JSONException, which is logged, and nothing is shown.
                try {
                    String messageCode = response.getString("MessageCode");
                    if (messageCode.equalsIgnoreCase("ACT01")) {
                        JSONObject highFuel = response.getJSONObject("Data").getJSONObject("Probing").getJSONObject("HighFuel");
                        JSONArray fuelType = highFuel.getJSONArray("FuelType");
                        JSONArray vehicleDrivenBy = highFuel.getJSONArray("VehicleDrivenBy");
                        JSONArray vehicleDrivenIn = highFuel.getJSONArray("VehicleDrivenIn");
                        String inCityWithAC = highFuel.getString("InCityWithAC");
                        String inCityWithoutAC = highFuel.getString("InCityWithoutAC");
                        String inHighwayWithAC = highFuel.getString("InHighwayWithAC");
                        String inHighwayWithoutAC = highFuel.getString("InHighwayWithoutAC");
                        String measureFuel = highFuel.getString("MeasureFuel");
                        String rtFrtTire = highFuel.getString("RtFrtTire");
                        String rtLftTire = highFuel.getString("RtLftTire");
                        // Read only so that a response without these fields is rejected
                        highFuel.getString("RtFrtTireStd");
                        highFuel.getString("RtLftTireStd");
                        String rtRrTire1 = highFuel.getString("RtRrTire1");
                        String rtRrTire2 = highFuel.getString("RtRrTire2");
                        highFuel.getString("RtRrTireStd1");
                        highFuel.getString("RtRrTireStd2");
                        String odometerReading = highFuel.getString("Odometerreading");
                        String date = highFuel.getString("Date");
                        String fuelBrand = highFuel.getString("FuelBrand");
                        String fromWhere = highFuel.getString("FromWhere");
                        String nameOfArea = highFuel.getString("NameOfArea");
                        Boolean isTestDrive = highFuel.getBoolean("IsTestDrive");
                        String testDriveInCityWithAC = highFuel.getString("TestDriveInCityWithAC");
                        String testDriveInCityWithoutAC = highFuel.getString("TestDriveInCityWithOutAC");
                        String testDriveInHighwayWithAC = highFuel.getString("TestDriveInHighwayWithAC");
                        String testDriveInHighwayWithoutAC = highFuel.getString("TestDriveInHighwayWithOutAC");
                        String why = highFuel.getString("Why");
                        String testDriveComment = highFuel.getString("TestDriveComment");
                        String previousHistory = highFuel.getString("PreviousHistory");
                        highFuel.getInt("QCategoryId");

                        // Each answer entry becomes a ScalarHolder: AnswerID as number,
                        // AnswerValue as text, and AnswerCheck as both flag and index, 1 when
                        // checked and 0 otherwise. Clearing first keeps a second load from
                        // appending duplicates. A bad entry throws in the middle of a loop, after
                        // earlier grids may already be filled. An empty array hides its grid.
                        if (fuelType != null && fuelType.length() > 0) {
                            fuelUsedList.setVisibility(View.VISIBLE);
                            if (fuelUsedItems.size() > 0)
                                fuelUsedItems.clear();
                            for (int i = 0; i < fuelType.length(); i++) {
                                ScalarHolder input = new ScalarHolder();
                                input.setNumber(fuelType.getJSONObject(i).getInt("AnswerID"));
                                input.setText(fuelType.getJSONObject(i).getString("AnswerValue"));
                                input.setFlag(fuelType.getJSONObject(i).getBoolean("AnswerCheck"));
                                input.setIndex(fuelType.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                fuelUsedItems.add(input);
                            }
                            // The new adapter wraps the same list object that was just refilled.
                            fuelUsedAdapter = new CheckedListAdapter(EvleDexQuestionFuelConsumptionActivity.this, fuelUsedItems);
                            fuelUsedList.setAdapter(fuelUsedAdapter);

                        } else
                            fuelUsedList.setVisibility(View.GONE);

                        if (vehicleDrivenBy != null && vehicleDrivenBy.length() > 0) {
                            vehicleDrivenByList.setVisibility(View.VISIBLE);

                            if (vehicleDrivenByItems.size() > 0)
                                vehicleDrivenByItems.clear();
                            for (int i = 0; i < vehicleDrivenBy.length(); i++) {
                                ScalarHolder input = new ScalarHolder();
                                input.setNumber(vehicleDrivenBy.getJSONObject(i).getInt("AnswerID"));
                                input.setText(vehicleDrivenBy.getJSONObject(i).getString("AnswerValue"));
                                input.setFlag(vehicleDrivenBy.getJSONObject(i).getBoolean("AnswerCheck"));
                                input.setIndex(vehicleDrivenBy.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenByItems.add(input);
                            }
                            vehicleDrivenByAdapter = new CheckedListAdapter(EvleDexQuestionFuelConsumptionActivity.this, vehicleDrivenByItems);
                            vehicleDrivenByList.setAdapter(vehicleDrivenByAdapter);

                        } else
                            vehicleDrivenByList.setVisibility(View.GONE);

                        if (vehicleDrivenIn != null && vehicleDrivenIn.length() > 0) {
                            vehicleDrivenInList.setVisibility(View.VISIBLE);


                            if (vehicleDrivenInItems.size() > 0)
                                vehicleDrivenInItems.clear();
                            for (int i = 0; i < vehicleDrivenIn.length(); i++) {
                                ScalarHolder input = new ScalarHolder();
                                input.setNumber(vehicleDrivenIn.getJSONObject(i).getInt("AnswerID"));
                                input.setText(vehicleDrivenIn.getJSONObject(i).getString("AnswerValue"));
                                input.setFlag(vehicleDrivenIn.getJSONObject(i).getBoolean("AnswerCheck"));
                                input.setIndex(vehicleDrivenIn.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenInItems.add(input);
                            }
                            vehicleDrivenInAdapter = new CheckedListAdapter(EvleDexQuestionFuelConsumptionActivity.this, vehicleDrivenInItems);
                            vehicleDrivenInList.setAdapter(vehicleDrivenInAdapter);

                        } else
                            vehicleDrivenInList.setVisibility(View.GONE);


                        cityDriveWithAc.setText(inCityWithAC);
                        cityDriveWithoutAc.setText(inCityWithoutAC);
                        highwayDriveWithAc.setText(inHighwayWithAC);
                        highwayDriveWithoutAc.setText(inHighwayWithoutAC);
                        consumptionValue.setText(measureFuel);
                        // The local strings shadow fields with the same names, so the outer
                        // instance is named to reach the views.
                        EvleDexQuestionFuelConsumptionActivity.this.rtFrtTire.setText(rtFrtTire);
                        // The rear tire fields take the JSON values crosswise: rtFrtRrTire shows
                        // RtRrTire2 and rtLftRrTire shows RtRrTire1.
                        rtFrtRrTire.setText(rtRrTire2);
                        EvleDexQuestionFuelConsumptionActivity.this.rtLftTire.setText(rtLftTire);
                        rtLftRrTire.setText(rtRrTire1);
                        // Setting this text runs the odometer watcher, so a longer value is
                        // trimmed to 8 characters and the dialog is shown.
                        EvleDexQuestionFuelConsumptionActivity.this.odometerReading.setText(odometerReading);
                        // An empty or unparsable server date leaves the view blank.
                        dateText.setText(convertServerDate(date));
                        EvleDexQuestionFuelConsumptionActivity.this.fuelBrand.setText(fuelBrand);
                        normallyFilled.setText(fromWhere);
                        drivenArea.setText(nameOfArea);


                        // Applies the server's test-drive answer with the same checkbox, flag and
                        // visibility changes as the two checkbox cases in onClick.
                        if (isTestDrive) {
                            testDrivenYesCheck.setChecked(true);
                            testDrivenNoCheck.setChecked(false);


                            testDriveFlag = "true";

                            testDrivenYesBottomLayout.setVisibility(View.VISIBLE);
                            driveTestNo.setVisibility(View.GONE);
                        } else {
                            testDrivenYesCheck.setChecked(false);
                            testDrivenNoCheck.setChecked(true);


                            testDriveFlag = "false";


                            testDrivenYesBottomLayout.setVisibility(View.GONE);
                            driveTestNo.setVisibility(View.VISIBLE);
                        }


                        // The fields of both branches are filled whatever the answer; the hidden
                        // branch just keeps its text out of view.
                        cityTestDriveWithAc.setText(testDriveInCityWithAC);
                        cityTestDriveWithoutAc.setText(testDriveInCityWithoutAC);
                        highwayTestDriveWithAc.setText(testDriveInHighwayWithAC);
                        highwayTestDriveWithoutAc.setText(testDriveInHighwayWithoutAC);
                        driveTestNo.setText(why);
                        testDriveComments.setText(testDriveComment);
                        EvleDexQuestionFuelConsumptionActivity.this.previousHistory.setText(previousHistory);
                    }
                } catch (JSONException e) {
                    ErrorLogger.d(e);
                }
            }

        });
    }
}
