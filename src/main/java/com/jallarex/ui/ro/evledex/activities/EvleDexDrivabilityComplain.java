/*
 * Loads a repair order's drivability probing answers from a web service and shows them in a form
 * where nearly every input is disabled. onCreate calls bindViews, reads the ID and TITLE extras
 * and collapses each accordion section. If the network is up, it then calls fetchDetails. The JSON
 * callback fills the four checked-answer grids, the text fields, three single-choice tile groups,
 * the test-drive checkboxes and the brand and location name lists, and calls setupSpinners last.
 * onClick, a shared listener, opens and closes sections and moves the highlight in each tile
 * group, which updates the matching string field. The getters expose the views and lists so the
 * anonymous callbacks can reach them.
 */
package com.jallarex.ui.ro.evledex.activities;

import app.customer.RepairOrder;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ScalarHolder;
import app.adapter.CheckedListAdapter;
import app.database.RoCloseDatabase;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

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

/**
 * Shows the drivability complain details of an RO
 */
public class EvleDexDrivabilityComplain extends BaseActivity implements View.OnClickListener {

    /**
     * Each accordion section pairs a clickable header (Parent) with a body (Child). onClick shows
     * or hides the body by testing only the body's current visibility.
     */
    private LinearLayout symptomParent, symptomChild;

    private LinearLayout oftenOccureParent, oftenOccureChild;

    private LinearLayout fuelUsedParent, fuelUsedChild;

    private LinearLayout vehicleDrivenParent, vehicleDrivenChild;

    private LinearLayout fuelAvgParent, fuelAvgChild;

    private LinearLayout whenOccureParent, whenOccureChild;

    private LinearLayout problemStartParent, problemStartChild;

    /**
     * Each arrow mirrors its section body: down_arrow while the body is GONE, up_arrow while it is
     * VISIBLE. onCreate and onClick always change the two together.
     */
    private ImageView symptomArrow, oftenOccureArrow, fuelUsedArrow, vehicleDrivenArrow, fuelAvgArrow,
            whenOccureArrow, problemStartArrow;

    private EditText odometerEdit;

    /**
     * Two of these grids use field names ending in RecyclerView and two end in List. The
     * get...List getters return all four.
     */
    private RecyclerView symptomRecyclerView, oftenOccureRecyclerView, fuelUsedList, vehicleDrivenList;

    private GridLayoutManager symptomLayoutManager, oftenOccureLayoutManager, fuelUsedLayoutManager, vehicleDrivenLayoutManager;

    /**
     * Each ScalarHolder stores AnswerID as its number, AnswerValue as its text, AnswerCheck as its
     * flag, and the same check as index 1 or 0. bindViews creates these lists once, and
     * fetchDetails clears and refills the same instances.
     */
    private ArrayList<ScalarHolder> symptomAnswers = null, oftenOccureAnswers = null, fuelUsedAnswers = null, fuelBrandAnswers = null;

    /**
     * Runs parallel to fuelBrandAnswers, so position p in one list is the same brand as position p
     * in the other. Position 0 holds the localized "select fuel brand" prompt. The spinner shows
     * these names, and its index is used directly against fuelBrandAnswers.
     */
    private ArrayList<String> fuelBrandNames = null;

    /**
     * The location pair follows the same parallel rule as the brand pair, with the "select
     * location" prompt at position 0.
     */
    private ArrayList<ScalarHolder> fuelLocationAnswers = null;
    private ArrayList<String> fuelLocationNames = null;

    private ArrayList<ScalarHolder> vehicleDrivenAnswers = null;

    /**
     * fetchDetails reassigns this for each answer grid it builds, so afterwards it points at the
     * adapter of the last non-empty grid processed. Each RecyclerView still keeps its own adapter.
     */
    private CheckedListAdapter selectionAdapter;

    private TextView wetText, hotText, dryText, coldText, loadOneText, loadTwoText, loadThreeText, loadFourText, loadFiveText, uphillText,
            downhillText, accelerateText, deaccelerateText, saveNextText, testDriveText;
    /**
     * Each string holds the current choice of one tile group. It stays "" until a response value
     * matches a tile or a tile's onClick case runs. roadConditionText stores the localized
     * resource text, not the raw response text.
     */
    private String weatherValue = "", loadValue = "", roadConditionText = "";

    private EditText cityWithAcEdit, cityWithoutAcEdit, highwayWithAcEdit, highwayWithoutAcEdit, vehicleAreaEdit, typeCommentEdit,
            previousHistoryEdit;

    private AppCompatSpinner fuelBrandSpinner, fuelLocationSpinner;

    private ArrayAdapter<String> fuelBrandAdapter;

    private ArrayAdapter<String> fuelLocationAdapter;

    /**
     * "" means the spinner is on its placeholder. The response's AnswerCheck entry sets
     * selectedBrand before setupSpinners uses it to preselect the brand.
     */
    private String selectedBrand = "", selectedLocation = "";

    private ImageView calendarImage;

    private CheckBox checkboxYes, checkboxNo;

    private TextView dateText;

    private Calendar calendar;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Taken from the "ID" extra. A value of 4 makes fetchDetails read the "Diesel" block, and any
     * other value, including the 0 left when the extra is missing, reads "Petrol".
     */
    private int complainId = 0;

    private LinearLayout backLayout;

    private RoCloseDatabase localDataStore;

    private ImageView backImage;

    private TextView titleText;

    private ArrayList<Integer> answerIdsOne = null, answerIdsTwo = null, answerIdsThree = null, answerIdsFour = null;

    /**
     * testDriveValue is the string form of the two checkboxes. It starts as "true" to match
     * checkboxYes being checked in onCreate.
     */
    private String titleValue = "", testDriveValue = "true";

    /**
     * These hold the AnswerID of the last real spinner choice. They start at 0 and stay unchanged
     * when the placeholder at index 0 is selected.
     */
    private int fuelBrandId = 0, fuelLocationId = 0;

    private Boolean networkAvailable = false;

    private NetworkChecker networkStatus;

    private ConstraintLayout mainLayout;

    private View toolbarView, bottomView;

    private TextView driveCondText, highwayCondText, previousHistoryText;

    /**
     * Sets the theme, binds views, reads the intent extras, collapses the sections, wires the
     * listeners, and finally fetches the data, or shows the no-internet snackbar when offline.
     */
    @Override
    public void onCreate(Bundle inputBundle) {
        super.onCreate(inputBundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        String appTheme = RepairOrderSession.getInstance().getSettings().getThemeSetting();
        // The theme has to be applied before setContentView so that the inflated layout uses it.
        // Only the setting "1" (any letter case) selects the dark theme.
        setTheme(appTheme.equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);

        setContentView(R.layout.activity_drivability_complain);

        // bindViews must run first. Every later step uses the views it finds, and the final
        // network check uses the networkStatus it creates.
        bindViews();

        try {
            // If there are no extras, getExtras returns null and the call throws. The catch logs
            // the error and leaves complainId at 0 and the title text as the layout set it.
            complainId = getIntent().getExtras().getInt("ID");
            titleValue = getIntent().getExtras().getString("TITLE");
            titleText.setText(titleValue);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        //COLLAPSE ACCORDION SECTIONS
        symptomChild.setVisibility(View.GONE);
        // Pairing GONE with down_arrow here gives onClick's toggle a known starting state. The
        // first tap on any header then expands that section and flips its arrow up.
        symptomArrow.setImageResource(R.drawable.down_arrow);
        fuelAvgChild.setVisibility(View.GONE);
        fuelAvgArrow.setImageResource(R.drawable.down_arrow);
        oftenOccureChild.setVisibility(View.GONE);
        oftenOccureArrow.setImageResource(R.drawable.down_arrow);
        whenOccureChild.setVisibility(View.GONE);
        whenOccureArrow.setImageResource(R.drawable.down_arrow);
        problemStartChild.setVisibility(View.GONE);
        problemStartArrow.setImageResource(R.drawable.down_arrow);
        fuelUsedChild.setVisibility(View.GONE);
        fuelUsedArrow.setImageResource(R.drawable.down_arrow);
        vehicleDrivenChild.setVisibility(View.GONE);
        vehicleDrivenArrow.setImageResource(R.drawable.down_arrow);

        /* TEXT FIELDS */

        //CITY AC
        cityWithAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //CITY WITHOUT AC
        cityWithoutAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //HIGHWAY AC
        highwayWithAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //HIGHWAY WITHOUT AC
        highwayWithoutAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //AREA USED
        vehicleAreaEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //TYPE COMMENTS
        typeCommentEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        //PREVIOUS HISTORY
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // setFilters replaces the whole filter array, including any length limit declared in the
        // layout. The odometer's 8-character limit is instead enforced by the TextWatcher added
        // below.
        odometerEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        //HEADER LISTENER
        backImage.setOnClickListener(this);

        //ACCORDIAN LISTENER
        symptomParent.setOnClickListener(this);
        // Every section header shares the activity as its listener. onClick tells them apart by
        // view id, so a new section needs both a registration here and a case there.
        fuelAvgParent.setOnClickListener(this);
        oftenOccureParent.setOnClickListener(this);
        whenOccureParent.setOnClickListener(this);
        problemStartParent.setOnClickListener(this);
        fuelUsedParent.setOnClickListener(this);
        vehicleDrivenParent.setOnClickListener(this);
        // Weather tiles share the activity listener. bindViews has already disabled them, so these
        // cases only take effect if the views are enabled again.
        wetText.setOnClickListener(this);
        hotText.setOnClickListener(this);
        dryText.setOnClickListener(this);
        coldText.setOnClickListener(this);

        // Each of the five load tiles sets loadValue to its own digit, "1" through "5".
        loadOneText.setOnClickListener(this);
        loadTwoText.setOnClickListener(this);
        loadThreeText.setOnClickListener(this);
        loadFourText.setOnClickListener(this);
        loadFiveText.setOnClickListener(this);

        // The road-condition tiles store localized resource strings in roadConditionText rather
        // than fixed words.
        uphillText.setOnClickListener(this);
        downhillText.setOnClickListener(this);
        accelerateText.setOnClickListener(this);
        deaccelerateText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        saveNextText.setOnClickListener(this);

        // Yes starts checked so the boxes agree with the initial testDriveValue of "true".
        // fetchDetails may replace both later.
        checkboxYes.setChecked(true);
        checkboxNo.setChecked(false);

        checkboxYes.setOnClickListener(this);
        checkboxNo.setOnClickListener(this);
        calendarImage.setOnClickListener(this);

        // Order matters here. Registering a click listener makes a view clickable again, so
        // setClickable(false) has to come after the registrations above or taps would toggle the
        // boxes. As written, only the response changes their state.
        checkboxYes.setClickable(false);
        checkboxNo.setClickable(false);

        // This container has its own listener that closes the screen directly. onClick also closes
        // it through the separate imgBack case.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Writes the picked year, month (zero-based, as DatePicker delivers it) and day into the
        // shared calendar, then re-renders dateText. The calendar's time-of-day fields stay as
        // they were.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                updateDateText();
            }
        };

        odometerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Inserting characters past eight immediately drops the last character of the
                // text, which is not necessarily the one just typed if the cursor was mid-text.
                // Typing a ninth digit into "12345678" leaves "12345678".
                if (charSequence.length() > 8) {
                    String value = odometerEdit.getText().toString();
                    // setText re-enters onTextChanged with the shorter text, so trimming repeats
                    // until at most eight characters remain. For example, a 10-character value
                    // goes to 9 characters, then to 8, and the dialog is shown once per trim,
                    // twice in this case.
                    odometerEdit.setText(value.substring(0, value.length() - 1));
                    // The CHARACTER_ERROR tag reaches onPrimaryAction when the button is pressed.
                    // That method acts only on POSTED_SUCCESS, so this dialog just closes.
                    showTwoButtonDialog(EvleDexDrivabilityComplain.this, "", "You can't enter more than 8 digits in the odometer reading",
                            "OK", "", "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Connectivity is checked once at creation. When offline, nothing in this class requests
        // the data again.
        networkAvailable = networkStatus.isNetworkAvailable();
        if (networkAvailable) {
            fetchDetails();
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onPrimaryAction(String tag) {
        super.onPrimaryAction(tag);

        if (tag.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Finds every view, attaches grid layout managers, creates the answer and name lists, the
     * calendar, the database and the network checker, and disables the editable controls so the
     * form is read-only. It must run before anything else touches these fields.
     */
    private void bindViews() {
        /* VIEWS */
        toolbarView = findViewById(R.id.llToolbarDrivalityComplain);
        bottomView = findViewById(R.id.bottomDrivalityComplain);

        symptomArrow = findViewById(R.id.imgDropDown);
        fuelAvgArrow = findViewById(R.id.imgFuelAvgDropdown);
        whenOccureArrow = findViewById(R.id.imgWhenOccureDropdown);
        oftenOccureArrow = findViewById(R.id.imgOftenOccureDropdown);
        problemStartArrow = findViewById(R.id.imgProblemStartDropdown);
        fuelUsedArrow = findViewById(R.id.imgFuelusedDropdown);
        vehicleDrivenArrow = findViewById(R.id.imgVehicleDrivenDropDown);

        symptomParent = findViewById(R.id.llSymptomParent);
        symptomChild = findViewById(R.id.llSymptomChild);

        fuelAvgParent = findViewById(R.id.llFuelAvgParent);
        fuelAvgChild = findViewById(R.id.llFuelAvgChild);

        oftenOccureParent = findViewById(R.id.llOftenOccureParent);
        oftenOccureChild = findViewById(R.id.llOftenOccureChild);

        whenOccureParent = findViewById(R.id.llWhenOccureParent);
        whenOccureChild = findViewById(R.id.llWhenOccureChild);

        problemStartParent = findViewById(R.id.llProblmeStartParent);
        problemStartChild = findViewById(R.id.llStartProblmeChild);

        fuelUsedParent = findViewById(R.id.llFuelUsedParent);
        fuelUsedChild = findViewById(R.id.llFuelUsedChild);

        vehicleDrivenParent = findViewById(R.id.llVehicleDrivenParent);
        vehicleDrivenChild = findViewById(R.id.llVehicleDrivenChild);

        odometerEdit = findViewById(R.id.etOdoMeterReading);

        symptomRecyclerView = findViewById(R.id.rvSymptom);
        oftenOccureRecyclerView = findViewById(R.id.rvOftenOccure);
        fuelUsedList = findViewById(R.id.rvFuelUsed);
        vehicleDrivenList = findViewById(R.id.rvVehicleDrivenBy);

        wetText = findViewById(R.id.tvWeatherWet);
        hotText = findViewById(R.id.tvWeatherHot);
        dryText = findViewById(R.id.tvWeatherDry);
        coldText = findViewById(R.id.tvWeatherCold);
        loadOneText = findViewById(R.id.tvLoadOne);
        loadTwoText = findViewById(R.id.tvLoadTwo);
        loadThreeText = findViewById(R.id.tvLoadThree);
        loadFourText = findViewById(R.id.tvLoadFour);
        loadFiveText = findViewById(R.id.tvLoadFive);
        uphillText = findViewById(R.id.tvWeatherUpHill);
        downhillText = findViewById(R.id.tvWeatherDownHill);
        accelerateText = findViewById(R.id.tvWeatherAccelerat);
        deaccelerateText = findViewById(R.id.tvWeatherDeaccelerate);
        backLayout = findViewById(R.id.back_image);
        calendarImage = findViewById(R.id.imgCalander);

        // The symptom and how-often grids use two columns. The fuel-used and driven-by grids use
        // three.
        symptomLayoutManager = new GridLayoutManager(this, 2);
        oftenOccureLayoutManager = new GridLayoutManager(this, 2);
        fuelUsedLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenLayoutManager = new GridLayoutManager(this, 3);

        symptomRecyclerView.setLayoutManager(symptomLayoutManager);
        oftenOccureRecyclerView.setLayoutManager(oftenOccureLayoutManager);
        fuelUsedList.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenList.setLayoutManager(vehicleDrivenLayoutManager);

        // Creating the lists here means fetchDetails never sees null. Because it clears and
        // refills these same objects, each ArrayAdapter built over them in setupSpinners shows the
        // current contents.
        symptomAnswers = new ArrayList<>();
        oftenOccureAnswers = new ArrayList<>();
        fuelUsedAnswers = new ArrayList<>();
        fuelBrandAnswers = new ArrayList<>();
        fuelBrandNames = new ArrayList<>();
        fuelLocationAnswers = new ArrayList<>();
        fuelLocationNames = new ArrayList<>();
        vehicleDrivenAnswers = new ArrayList<>();

        cityWithAcEdit = findViewById(R.id.etCityDriveWithAC);
        cityWithoutAcEdit = findViewById(R.id.etCityDriveWithoutAC);
        highwayWithAcEdit = findViewById(R.id.etHighwayDriveWithAC);
        highwayWithoutAcEdit = findViewById(R.id.etHighwayDriveWithoutAC);
        fuelBrandSpinner = findViewById(R.id.spnFuelBrand);
        fuelLocationSpinner = findViewById(R.id.spnFuelLocation);
        vehicleAreaEdit = findViewById(R.id.etVehicleUsedArea);
        typeCommentEdit = findViewById(R.id.etTypeComment);
        previousHistoryEdit = findViewById(R.id.etPreviousHistory);

        checkboxYes = findViewById(R.id.checkboxYes);
        checkboxNo = findViewById(R.id.checkboxNo);

        // Starts at the current date and time. It gives the date picker its initial day, and the
        // date listener then changes it.
        calendar = Calendar.getInstance();
        dateText = findViewById(R.id.tvDate);

        saveNextText = findViewById(R.id.save_next);
        // The save button is hidden. Its onClick case only closes the screen.
        saveNextText.setVisibility(View.GONE);

        answerIdsOne = new ArrayList<>();
        answerIdsTwo = new ArrayList<>();
        answerIdsThree = new ArrayList<>();
        answerIdsFour = new ArrayList<>();

        // The database is kept in this field because fetchDetails reads the repair order's TabId
        // from it to build the request URL.
        localDataStore = new RoCloseDatabase(this);

        /* HEADER */
        backImage = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.tvTitle);

        // networkStatus is created here because onCreate queries it right after bindViews returns.
        networkStatus = new NetworkChecker(this);
        mainLayout = findViewById(R.id.consDrivabilityComplain);

        driveCondText = findViewById(R.id.tvDCDriveCond);
        highwayCondText = findViewById(R.id.tvDCHighwayCond);
        previousHistoryText = findViewById(R.id.tvDCPreviousHistory);
        testDriveText = findViewById(R.id.tvDCTestDriveTaken);

        // Disabling these controls makes the displayed answers read-only. For the tiles, date text
        // and calendar icon, it also means their onClick cases are not reached through normal
        // taps.
        cityWithAcEdit.setEnabled(false);
        cityWithoutAcEdit.setEnabled(false);
        highwayWithAcEdit.setEnabled(false);
        highwayWithoutAcEdit.setEnabled(false);
        wetText.setEnabled(false);
        hotText.setEnabled(false);
        dryText.setEnabled(false);
        coldText.setEnabled(false);
        loadOneText.setEnabled(false);
        loadTwoText.setEnabled(false);
        loadThreeText.setEnabled(false);
        loadFourText.setEnabled(false);
        loadFiveText.setEnabled(false);
        uphillText.setEnabled(false);
        downhillText.setEnabled(false);
        accelerateText.setEnabled(false);
        deaccelerateText.setEnabled(false);
        odometerEdit.setEnabled(false);
        dateText.setEnabled(false);
        calendarImage.setEnabled(false);
        fuelBrandSpinner.setEnabled(false);
        vehicleAreaEdit.setEnabled(false);
        typeCommentEdit.setEnabled(false);
        previousHistoryEdit.setEnabled(false);
    }

    /**
     * Formats the shared calendar as month-day-year with two-digit month and day, using US locale
     * rules so the digits and separators do not vary with the device language.
     */
    private void updateDateText() {
        String formatstring = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formatstring, Locale.US);
        dateText.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Converts a timestamp of the form yyyy-MM-dd'T'HH:mm:ss into month-day-year, dropping the
     * time. An empty input returns "". A parse failure or a null input throws inside the try, is
     * logged, and also returns "".
     */
    private String formatDate(String value) {
        String formatedValue = "";
        try {
            if (!value.equalsIgnoreCase("")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date d = sdf1.parse(value);
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy");
                formatedValue = sdf2.format(d);
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        return formatedValue;
    }

    /**
     * Must run after fetchDetails has filled the brand and location name lists, because each
     * ArrayAdapter shows the list it is given. Item listeners translate a spinner position back to
     * an AnswerID through the parallel answer lists.
     */
    private void setupSpinners() {
        //FUEL BRAND
        fuelBrandAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_pickdrop, fuelBrandNames);
        fuelBrandAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        fuelBrandSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        fuelBrandSpinner.setAdapter(fuelBrandAdapter);
        // Preselects the brand that the response marked as checked. If selectedBrand is "" or
        // absent from the names, the spinner keeps its first position, which is the placeholder
        // prompt.
        if (fuelBrandNames.contains(selectedBrand)) {
            fuelBrandSpinner.setSelection(fuelBrandNames.indexOf(selectedBrand));
        }
        fuelBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Position 0 is always the placeholder inserted by fetchDetails, so it clears
                // selectedBrand instead of reading an answer.
                if (index == 0) {
                    selectedBrand = "";
                } else {
                    selectedBrand = fuelBrandSpinner.getSelectedItem().toString();
                    // Because both lists have the placeholder at position 0, the spinner position
                    // indexes the answer list directly. For example, with brands A and B the names
                    // are [prompt, A, B], and choosing B (position 2) reads
                    // fuelBrandAnswers.get(2), B's AnswerID.
                    fuelBrandId = fuelBrandAnswers.get(index).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //FUEL LOCATION
        fuelLocationAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_pickdrop, fuelLocationNames);
        fuelLocationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        fuelLocationSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        // Unlike the brand spinner, no preselection is applied here. The location spinner opens on
        // its first entry, the placeholder.
        fuelLocationSpinner.setAdapter(fuelLocationAdapter);
        fuelLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // As with the brand spinner, position 0 is the placeholder and clears only the
                // name. fuelLocationId keeps its previous value.
                if (index == 0) {
                    selectedLocation = "";
                } else {
                    selectedLocation = fuelLocationSpinner.getSelectedItem().toString();
                    // Position-to-id works the same way as for the brands, since location names
                    // and answers are filled in lockstep.
                    fuelLocationId = fuelLocationAnswers.get(index).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the probing data for the current repair order and fills the whole form from the
     * Diesel or Petrol block of the response. It is public, but in this class it is called only
     * from onCreate when the network is available.
     */
    public void fetchDetails() {

        AsyncHttpClient client = new AsyncHttpClient();
        // Sets the client timeout from ApiConfig.readTimeout.
        client.setTimeout(ApiConfig.readTimeout);
        // Sends HTTP Basic-style authorization built from the configured scheme and encoded
        // credentials, plus a subscription-key header whose value comes from the session.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The TabId query value comes from the first repair-order entry stored for the session's
        // settings key. The request runs asynchronously, and the handler methods below are invoked
        // later with the outcome.
        client.get(EvleDexDrivabilityComplain.this, ApiConfig.getProbingDataUrl + "TabId=" +
                ((RepairOrder) localDataStore.getRoDetails(RepairOrderSession.getInstance().getSettings().getSettingsKey()).get(0)).getTabId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // hideLoader is the first call in the success callback and in each of the three
                // failure overloads, so every way the request can finish dismisses the loader.
                hideLoader();
                try {
                    // Only the ACT01 message code fills the form. Any other code leaves the views
                    // as bindViews and onCreate set them.
                    String responseCode = response.getString("MessageCode");
                    if (responseCode.equalsIgnoreCase("ACT01")) {
                        // Picks the Diesel block when getComplainId() returns 4, otherwise the
                        // Petrol block.
                        JSONObject dataObj = response.getJSONObject("Data").getJSONObject("Probing").getJSONObject(getComplainId() == 4 ? "Diesel" : "Petrol");
                        JSONArray sysmtomsArray = dataObj.getJSONArray("Symptoms");
                        JSONArray occureArray = dataObj.getJSONArray("OftenOccure");
                        JSONArray fuelUsedArray = dataObj.getJSONArray("FuelUsed");
                        JSONArray vehicleDrivesArray = dataObj.getJSONArray("VehicleMostlydrivenby");
                        JSONArray brandArray = dataObj.getJSONArray("FuelBrand");
                        JSONArray locationArray = dataObj.getJSONArray("FuelLocation");
                        // Every key is read before any view is touched. If one is missing or has
                        // the wrong type, a JSONException jumps to the catch and nothing on the
                        // screen is filled.
                        String cityyWithAcText = dataObj.getString("InCityWithAC");
                        String cityyWithoutAcText = dataObj.getString("InCityWithoutAC");
                        String highwayWithAcText = dataObj.getString("InHighwayWithAC");
                        String highwayWithoutAcText = dataObj.getString("InHighwayWithoutAC");
                        String weatherText = dataObj.getString("WhenWeatherIs");
                        String odoMeterText = dataObj.getString("OdometerReading");
                        String problemStartDateText = dataObj.getString("ProblemDate");
                        String typeVehicleText = dataObj.getString("Typeareawherevehicleused");
                        String typeCommentText = dataObj.getString("TypeComments");
                        String previousHistoryText = dataObj.getString("PreviousHistory");
                        // org.json's getBoolean accepts a JSON boolean or the strings "true" and
                        // "false" in any letter case. Any other value throws, with the same
                        // all-or-nothing effect as a missing key.
                        Boolean driveConditionValue = dataObj.getBoolean("TestDriveTaken");
                        String loadText = dataObj.getString("LoadWithPerson");
                        String roadText = dataObj.getString("LoadWithPerson2");
                        // value is not used, only read
                        dataObj.getInt("QCategoryId");

                        //SYMPTOM ARRAY
                        if (sysmtomsArray != null && sysmtomsArray.length() > 0) {
                            // A grid is shown only when its array has at least one entry. An empty
                            // array hides it and leaves its previous list contents and adapter in
                            // place.
                            getSymptomList().setVisibility(View.VISIBLE);
                            // Clearing first means a repeated fetch replaces the entries instead
                            // of appending duplicates.
                            if (getSymptomAnswers().size() > 0) {
                                getSymptomAnswers().clear();
                            }
                            ScalarHolder scalarHolder;
                            for (int i = 0; i < sysmtomsArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(sysmtomsArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(sysmtomsArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(sysmtomsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                // The index field repeats AnswerCheck as 1 or 0 next to the
                                // boolean flag, so each holder carries both forms of the checked
                                // state.
                                scalarHolder.setIndex(sysmtomsArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                getSymptomAnswers().add(scalarHolder);
                            }
                            // Each grid gets its own new adapter over its answer list. The shared
                            // field is overwritten each time, so only the grid's own reference
                            // identifies its adapter.
                            setSelectionAdapter(new CheckedListAdapter(EvleDexDrivabilityComplain.this, getSymptomAnswers()));
                            getSymptomList().setAdapter(getSelectionAdapter());
                        } else {
                            getSymptomList().setVisibility(View.GONE);
                        }

                        //OFTEN OCCURE ARRAY
                        if (occureArray != null && occureArray.length() > 0) {
                            // The how-often grid follows the same show, clear, fill and attach
                            // steps as the symptom grid.
                            getOftenOccureList().setVisibility(View.VISIBLE);
                            if (getOftenOccureAnswers().size() > 0) {
                                getOftenOccureAnswers().clear();
                            }
                            ScalarHolder scalarHolder;
                            for (int i = 0; i < occureArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(occureArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(occureArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(occureArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(occureArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                getOftenOccureAnswers().add(scalarHolder);
                            }
                            setSelectionAdapter(new CheckedListAdapter(EvleDexDrivabilityComplain.this, getOftenOccureAnswers()));
                            getOftenOccureList().setAdapter(getSelectionAdapter());
                        } else {
                            getOftenOccureList().setVisibility(View.GONE);
                        }

                        //FUEL USED ARRAY
                        if (fuelUsedArray != null && fuelUsedArray.length() > 0) {
                            // The fuel-used grid follows the same pattern, shown in the
                            // three-column grid set up in bindViews.
                            getFuelUsedList().setVisibility(View.VISIBLE);
                            if (getFuelUsedAnswers().size() > 0) {
                                getFuelUsedAnswers().clear();
                            }
                            ScalarHolder scalarHolder;
                            for (int i = 0; i < fuelUsedArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(fuelUsedArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(fuelUsedArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(fuelUsedArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(fuelUsedArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                getFuelUsedAnswers().add(scalarHolder);
                            }
                            setSelectionAdapter(new CheckedListAdapter(EvleDexDrivabilityComplain.this, getFuelUsedAnswers()));
                            getFuelUsedList().setAdapter(getSelectionAdapter());
                        } else {
                            getFuelUsedList().setVisibility(View.GONE);
                        }

                        //FUEL BRAND ARRAY
                        if (brandArray != null && brandArray.length() > 0) {
                            // When the brand array is empty, this block is skipped, so the names
                            // list keeps its earlier contents, which are empty on the first fetch.
                            ScalarHolder scalarHolder;
                            if (getFuelBrandAnswers().size() > 0) {
                                getFuelBrandAnswers().clear();
                            }
                            if (getFuelBrandNames().size() > 0) {
                                getFuelBrandNames().clear();
                            }
                            // Starting the loop at -1 inserts the prompt at position 0 before the
                            // real entries. For example, three brands give four names and four
                            // answers, and response item i lands at position i + 1.
                            for (int i = -1; i < brandArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                if (i == -1) {
                                    scalarHolder.setNumber(0);
                                    scalarHolder.setText(getResources().getString(R.string.drivebility_complain_select_fuel_brand));
                                    scalarHolder.setIndex(0);
                                    getFuelBrandNames().add(getResources().getString(R.string.drivebility_complain_select_fuel_brand));
                                    getFuelBrandAnswers().add(scalarHolder);
                                } else {
                                    scalarHolder.setNumber(brandArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setText(brandArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setIndex(0);
                                    // If several brands have AnswerCheck true, the last one wins,
                                    // because each later match overwrites selectedBrand.
                                    if (brandArray.getJSONObject(i).getBoolean("AnswerCheck"))
                                        selectedBrand = brandArray.getJSONObject(i).getString("AnswerValue");
                                    getFuelBrandNames().add(brandArray.getJSONObject(i).getString("AnswerValue"));
                                    getFuelBrandAnswers().add(scalarHolder);
                                }
                            }
                        }

                        //FUEL LOCATION ARRAY
                        if (locationArray != null && locationArray.length() > 0) {
                            // Location entries are built like the brand entries. Each real entry
                            // also records its AnswerCheck as flag and index, but that does not
                            // move the spinner.
                            ScalarHolder scalarHolder;
                            if (getFuelLocationAnswers().size() > 0) {
                                getFuelLocationAnswers().clear();
                            }
                            if (getFuelLocationNames().size() > 0) {
                                getFuelLocationNames().clear();
                            }
                            for (int i = -1; i < locationArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                // The placeholder is built with number 0 and flag false, so it
                                // never counts as a real or checked answer.
                                if (i == -1) {
                                    scalarHolder.setNumber(0);
                                    scalarHolder.setText(getResources().getString(R.string.drivebility_complain_select_Location));
                                    scalarHolder.setFlag(false);
                                    scalarHolder.setIndex(0);
                                    getFuelLocationNames().add(getResources().getString(R.string.drivebility_complain_select_Location));
                                    getFuelLocationAnswers().add(scalarHolder);
                                } else {
                                    scalarHolder.setNumber(locationArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setText(locationArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setFlag(locationArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    scalarHolder.setIndex(locationArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    getFuelLocationNames().add(locationArray.getJSONObject(i).getString("AnswerValue"));
                                    getFuelLocationAnswers().add(scalarHolder);
                                }
                            }
                        }

                        //VEHICLE DRIVEN BY ARRAY
                        if (vehicleDrivesArray != null && vehicleDrivesArray.length() > 0) {
                            // The driven-by grid is the last grid built, so when its array is
                            // non-empty its adapter is the one left in selectionAdapter.
                            getVehicleDrivenList().setVisibility(View.VISIBLE);
                            if (getVehicleDrivenAnswers().size() > 0) {
                                getVehicleDrivenAnswers().clear();
                            }
                            ScalarHolder scalarHolder;
                            for (int i = 0; i < vehicleDrivesArray.length(); i++) {
                                scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(vehicleDrivesArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(vehicleDrivesArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(vehicleDrivesArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(vehicleDrivesArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                getVehicleDrivenAnswers().add(scalarHolder);
                            }
                            setSelectionAdapter(new CheckedListAdapter(EvleDexDrivabilityComplain.this, getVehicleDrivenAnswers()));
                            getVehicleDrivenList().setAdapter(getSelectionAdapter());
                        } else {
                            getVehicleDrivenList().setVisibility(View.GONE);
                        }

                        // The four fuel-average fields get the server strings unchanged. They are
                        // disabled, so they are display-only.
                        getCityWithAcEdit().setText(cityyWithAcText);
                        getCityWithoutAcEdit().setText(cityyWithoutAcText);
                        getHighwayWithAcEdit().setText(highwayWithAcText);
                        getHighwayWithoutAcEdit().setText(highwayWithoutAcText);

                        // Only the four exact words (any letter case) highlight a weather tile.
                        // Any other value leaves the layout's default backgrounds and leaves
                        // weatherValue as it was. The outer tiles use left or right curved
                        // drawables because they sit at the ends of the row.
                        if (weatherText.equalsIgnoreCase("Wet")) {
                            getWetText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                            getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Wet";
                        } else if (weatherText.equalsIgnoreCase("Hot")) {
                            getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getHotText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Hot";
                        } else if (weatherText.equalsIgnoreCase("Dry")) {
                            getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDryText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Dry";
                        } else if (weatherText.equalsIgnoreCase("Cold")) {
                            getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getColdText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                            weatherValue = "Cold";
                        }

                        // Load is matched as the strings "1" to "5". A number outside that range,
                        // or any other text, changes nothing.
                        if (loadText.equalsIgnoreCase("1")) {
                            getLoadOneText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                            getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "1";
                        } else if (loadText.equalsIgnoreCase("2")) {
                            getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getLoadTwoText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "2";
                        } else if (loadText.equalsIgnoreCase("3")) {
                            getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadThreeText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "3";
                        } else if (loadText.equalsIgnoreCase("4")) {
                            getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFourText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "4";
                        } else if (loadText.equalsIgnoreCase("5")) {
                            getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getLoadFiveText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                            loadValue = "5";
                        }

                        // The road value is compared with localized resource strings, so the
                        // server text must equal the device-language wording (ignoring case) to
                        // highlight a tile. roadConditionText then stores the resource text.
                        String roadString = getResources().getString(R.string.drivebility_complain_uphill);
                        String roadString2 = getResources().getString(R.string.drivebility_complain_downhill);
                        String roadString3 = getResources().getString(R.string.drivebility_complain_deaccelerating);
                        String roadString4 = getResources().getString(R.string.drivebility_complain_accelerating);
                        if (roadText.equalsIgnoreCase(roadString)) {
                            getUphillText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                            getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            roadConditionText = roadString;
                        } else if (roadText.equalsIgnoreCase(roadString2)) {
                            getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getDownhillText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            roadConditionText = roadString2;
                        } else if (roadText.equalsIgnoreCase(roadString4)) {
                            getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getAccelerateText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                            roadConditionText = roadString4;
                        } else if (roadText.equalsIgnoreCase(roadString3)) {
                            getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                            getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                            roadConditionText = roadString3;
                        }

                        // setText fires the odometer TextWatcher. A server value longer than eight
                        // characters is trimmed down to eight, with one warning dialog per
                        // character removed.
                        getOdometerEdit().setText(odoMeterText);

                        // Only the visible text is set. The shared calendar is not updated, so the
                        // date picker would still open on the current date.
                        getDateText().setText(formatDate(problemStartDateText));

                        getVehicleAreaEdit().setText(typeVehicleText);
                        getTypeCommentEdit().setText(typeCommentText);
                        getPreviousHistoryEdit().setText(previousHistoryText);

                        // driveConditionValue is unboxed here. Both checkboxes and testDriveValue
                        // are set together so the three always agree.
                        if (driveConditionValue) {
                            getCheckboxYes().setChecked(true);
                            getCheckboxNo().setChecked(false);
                            testDriveValue = "true";
                        } else {
                            getCheckboxYes().setChecked(false);
                            getCheckboxNo().setChecked(true);
                            testDriveValue = "false";
                        }

                        // setupSpinners comes last, after the name lists and selectedBrand are
                        // final, so the adapters show the new entries and the checked brand can be
                        // preselected.
                        setupSpinners();
                    }
                } catch (JSONException ex) {
                    // A malformed or incomplete response is only logged, and the screen stays as
                    // far as it had been filled, which is unfilled when a key read above fails.
                    ErrorLogger.logException(ex);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // This overload covers a non-JSON error body. Like the two below, it only
                // dismisses the loader, so the form stays empty after a failed request.
                super.onFailure(statusCode, headers, res, t);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // This overload covers an error body that parsed as a JSON array.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // This overload covers an error body that parsed as a JSON object.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }
        });
    }

    /**
     * Shared click handler for the activity. It routes by view id to a section toggle, a
     * tile-group choice, the date picker, a checkbox, or closing the screen. Unknown ids are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.llSymptomParent:
                // Expands or collapses the section from its current visibility alone. INVISIBLE
                // counts as not visible, so such a body would be made VISIBLE.
                if (symptomChild.getVisibility() == View.VISIBLE) {
                    symptomChild.setVisibility(View.GONE);
                    symptomArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    symptomChild.setVisibility(View.VISIBLE);
                    symptomArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llFuelAvgParent:
                if (fuelAvgChild.getVisibility() == View.VISIBLE) {
                    fuelAvgChild.setVisibility(View.GONE);
                    fuelAvgArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    fuelAvgChild.setVisibility(View.VISIBLE);
                    fuelAvgArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llOftenOccureParent:
                if (oftenOccureChild.getVisibility() == View.VISIBLE) {
                    oftenOccureChild.setVisibility(View.GONE);
                    oftenOccureArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    oftenOccureChild.setVisibility(View.VISIBLE);
                    oftenOccureArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llWhenOccureParent:
                if (whenOccureChild.getVisibility() == View.VISIBLE) {
                    whenOccureChild.setVisibility(View.GONE);
                    whenOccureArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    whenOccureChild.setVisibility(View.VISIBLE);
                    whenOccureArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llProblmeStartParent:
                if (problemStartChild.getVisibility() == View.VISIBLE) {
                    problemStartChild.setVisibility(View.GONE);
                    problemStartArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    problemStartChild.setVisibility(View.VISIBLE);
                    problemStartArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llFuelUsedParent:
                if (fuelUsedChild.getVisibility() == View.VISIBLE) {
                    fuelUsedChild.setVisibility(View.GONE);
                    fuelUsedArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    fuelUsedChild.setVisibility(View.VISIBLE);
                    fuelUsedArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llVehicleDrivenParent:
                if (vehicleDrivenChild.getVisibility() == View.VISIBLE) {
                    vehicleDrivenChild.setVisibility(View.GONE);
                    vehicleDrivenArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    vehicleDrivenChild.setVisibility(View.VISIBLE);
                    vehicleDrivenArrow.setImageResource(R.drawable.up_arrow);
                }
                break;

            // The header back image closes the screen, as does the separate listener on back_image
            // in onCreate.
            case R.id.imgBack:
                finish();
                break;

            // Each weather tile gives itself the selected drawable and the other three the
            // unselected ones, so exactly one tile looks chosen, and weatherValue records it. The
            // four cases repeat the same pattern that fetchDetails uses.
            case R.id.tvWeatherWet:
                getWetText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Wet";
                break;

            case R.id.tvWeatherHot:
                getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                getHotText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Hot";
                break;

            case R.id.tvWeatherDry:
                getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDryText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getColdText().setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Dry";
                break;

            case R.id.tvWeatherCold:
                getWetText().setBackgroundResource(R.drawable.left_curve_unselected);
                getHotText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDryText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getColdText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                weatherValue = "Cold";
                break;

            // Same one-of-five highlight pattern for load. Only the first and last tiles use
            // curved drawables.
            case R.id.tvLoadOne:
                getLoadOneText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "1";
                break;

            case R.id.tvLoadTwo:
                getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                getLoadTwoText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "2";
                break;

            case R.id.tvLoadThree:
                getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadThreeText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "3";
                break;

            case R.id.tvLoadFour:
                getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFourText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getLoadFiveText().setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "4";
                break;

            case R.id.tvLoadFive:
                getLoadOneText().setBackgroundResource(R.drawable.left_curve_unselected);
                getLoadTwoText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadThreeText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFourText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getLoadFiveText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                loadValue = "5";
                break;

            // The road tiles store the localized resource string rather than a fixed word,
            // matching what fetchDetails compares against.
            case R.id.tvWeatherUpHill:
                getUphillText().setBackgroundResource(R.drawable.left_curve_selected_lite);
                getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                roadConditionText = getResources().getString(R.string.drivebility_complain_uphill);
                break;

            case R.id.tvWeatherDownHill:
                getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                getDownhillText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                roadConditionText = getResources().getString(R.string.drivebility_complain_downhill);
                break;

            case R.id.tvWeatherAccelerat:
                getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getAccelerateText().setBackgroundResource(R.drawable.without_curve_selected_blue);
                getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_unseleted);
                roadConditionText = getResources().getString(R.string.drivebility_complain_accelerating);
                break;

            case R.id.tvWeatherDeaccelerate:
                getUphillText().setBackgroundResource(R.drawable.left_curve_unselected);
                getDownhillText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getAccelerateText().setBackgroundResource(R.drawable.without_curve_unselected_blue);
                getDeaccelerateText().setBackgroundResource(R.drawable.right_curve_selected_lite);
                roadConditionText = getResources().getString(R.string.drivebility_complain_deaccelerating);
                break;

            case R.id.tvDate:
                // Opens the picker on the date held in the shared calendar, with dateSetListener
                // receiving the choice.
                DatePickerDialog dialog = new DatePickerDialog(this,
                        R.style.MyTimePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // calendar1 is two years before now.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.YEAR, -2);
                Calendar calendar2 = Calendar.getInstance();
                // The range runs from two years ago up to now, so future dates cannot be picked.
                // The limits are applied to the picker just after show().
                dialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                break;

            case R.id.imgCalander:
                // The calendar icon reuses the date text's case through performClick, so both open
                // the same picker.
                dateText.performClick();
                break;

            case R.id.checkboxYes:
                // The two boxes act as one yes/no choice: each case checks one box, unchecks the
                // other and sets testDriveValue. onCreate marks the boxes non-clickable, so taps
                // normally do not reach these cases.
                checkboxYes.setChecked(true);
                checkboxNo.setChecked(false);
                testDriveValue = "true";
                break;

            case R.id.checkboxNo:
                checkboxYes.setChecked(false);
                checkboxNo.setChecked(true);
                testDriveValue = "false";
                break;

            // The hidden save button only closes the screen and sends nothing.
            case R.id.save_next:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Used by fetchDetails to choose the Diesel block (4) or the Petrol block (anything else).
     */
    public int getComplainId() {
        return complainId;
    }

    /**
     * fetchDetails calls this once per grid it builds, so each call replaces the previous adapter
     * reference.
     */
    public void setSelectionAdapter(CheckedListAdapter adapter) {
        selectionAdapter = adapter;
    }

    public CheckedListAdapter getSelectionAdapter() {
        return selectionAdapter;
    }

    /**
     * The answer-grid getters return the RecyclerViews found in bindViews, letting the response
     * callback reach them.
     */
    public RecyclerView getSymptomList() {
        return symptomRecyclerView;
    }

    public RecyclerView getOftenOccureList() {
        return oftenOccureRecyclerView;
    }

    public RecyclerView getFuelUsedList() {
        return fuelUsedList;
    }

    public RecyclerView getVehicleDrivenList() {
        return vehicleDrivenList;
    }

    /**
     * The list getters return the live lists created in bindViews. The callback clears and refills
     * them in place, and the spinner adapters and grid adapters are built over them.
     */
    public ArrayList<ScalarHolder> getSymptomAnswers() {
        return symptomAnswers;
    }

    public ArrayList<ScalarHolder> getOftenOccureAnswers() {
        return oftenOccureAnswers;
    }

    public ArrayList<ScalarHolder> getFuelUsedAnswers() {
        return fuelUsedAnswers;
    }

    public ArrayList<ScalarHolder> getFuelBrandAnswers() {
        return fuelBrandAnswers;
    }

    public ArrayList<String> getFuelBrandNames() {
        return fuelBrandNames;
    }

    public ArrayList<ScalarHolder> getFuelLocationAnswers() {
        return fuelLocationAnswers;
    }

    public ArrayList<String> getFuelLocationNames() {
        return fuelLocationNames;
    }

    public ArrayList<ScalarHolder> getVehicleDrivenAnswers() {
        return vehicleDrivenAnswers;
    }

    /**
     * These spinner getters return the same spinners that setupSpinners configures.
     */
    public AppCompatSpinner getFuelBrandSpinner() {
        return fuelBrandSpinner;
    }

    public AppCompatSpinner getFuelLocationSpinner() {
        return fuelLocationSpinner;
    }

    /**
     * The tile getters return the weather, load and road views whose backgrounds onClick and
     * fetchDetails swap to show a choice.
     */
    public TextView getWetText() {
        return wetText;
    }

    public TextView getHotText() {
        return hotText;
    }

    public TextView getDryText() {
        return dryText;
    }

    public TextView getColdText() {
        return coldText;
    }

    public TextView getLoadOneText() {
        return loadOneText;
    }

    public TextView getLoadTwoText() {
        return loadTwoText;
    }

    public TextView getLoadThreeText() {
        return loadThreeText;
    }

    public TextView getLoadFourText() {
        return loadFourText;
    }

    public TextView getLoadFiveText() {
        return loadFiveText;
    }

    public TextView getUphillText() {
        return uphillText;
    }

    public TextView getDownhillText() {
        return downhillText;
    }

    public TextView getAccelerateText() {
        return accelerateText;
    }

    public TextView getDeaccelerateText() {
        return deaccelerateText;
    }

    /**
     * The edit-field getters return the disabled fields that fetchDetails fills from the response
     * strings.
     */
    public EditText getCityWithAcEdit() {
        return cityWithAcEdit;
    }

    public EditText getCityWithoutAcEdit() {
        return cityWithoutAcEdit;
    }

    public EditText getHighwayWithAcEdit() {
        return highwayWithAcEdit;
    }

    public EditText getHighwayWithoutAcEdit() {
        return highwayWithoutAcEdit;
    }

    public EditText getOdometerEdit() {
        return odometerEdit;
    }

    public EditText getVehicleAreaEdit() {
        return vehicleAreaEdit;
    }

    public EditText getTypeCommentEdit() {
        return typeCommentEdit;
    }

    public EditText getPreviousHistoryEdit() {
        return previousHistoryEdit;
    }

    public TextView getDateText() {
        return dateText;
    }

    /**
     * The checkbox getters let the callback set the yes/no pair from the TestDriveTaken value.
     */
    public CheckBox getCheckboxYes() {
        return checkboxYes;
    }

    public CheckBox getCheckboxNo() {
        return checkboxNo;
    }

    /**
     * Returns the shared calendar object itself. dateSetListener changes it and updateDateText
     * formats it, so anything done through this getter affects the picker's starting date.
     */
    public Calendar getCalendar() {
        return calendar;
    }
}
