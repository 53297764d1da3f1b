/*
 * Shows a drivability probing sheet for the current repair order with its answers filled in from
 * the server. onCreate applies the theme, inflates the layout and calls bindViews, which looks up
 * the widgets and disables the inputs. If the network is up, it then calls fetchProbingData, which
 * requests the saved answers for the order's tab id. The success callback picks the Diesel or
 * Petrol block by the fuel type id from the intent, then fills four checked-list recyclers, the
 * two spinner label lists, the text fields, three segmented selectors and the test-drive boxes,
 * and calls setupSpinners last. The chosen values are kept in String and int fields that both this
 * callback and onClick write.
 */
package com.jallarex.ui.ro.zennonex.probingsheet.views;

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

import app.customer.RepairOrder;
import app.database.RoEditDatabaseHelper;
import app.adapter.CheckedListAdapter;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import session.RepairOrderSession;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, so every view registered with setOnClickListener(this) in
 * onCreate reaches the single onClick switch, keyed by view id. The back-image layout is the
 * exception and has its own anonymous listener.
 */
public class ZennoNexDrivabilityComplain extends BaseActivity implements View.OnClickListener {

    /**
     * Arrow images beside the collapsible section headers. onClick swaps each one between the down
     * arrow (section collapsed) and the up arrow (section expanded), so each must match the
     * visibility of its child layout.
     */
    private ImageView backImageView, symptomDropDown, fuelAvgDropDown,
            whenOccurDropDown, oftenOccurDropDown, problemStartDropDown, fuelUsedDropDown, vehicleDrivenDropDown, calendarIcon;
    /**
     * The segmented selectors (four weather, five load, four slope) plus the date, title and
     * section labels. In a selector only one segment shows a selected background at a time, and
     * that segment's text is mirrored in weatherValue, loadValue or slopeValue.
     */
    private TextView titleView, weatherWetView, weatherHotView, weatherDryView, weatherColdView, loadOneView, loadTwoView,
            loadThreeView, loadFourView, loadFiveView, upHillView, downHillView, acceleratingView, deacceleratingView, dateView,
            highwayCondLabel, driveCondLabel, previousHistoryLabel, testDriveLabel;
    /**
     * Each Parent is a tappable header and the Child with the same prefix is the body it shows or
     * hides. onCreate starts every child hidden, and onClick toggles it.
     */
    private LinearLayout symptomParent, symptomChild, fuelAvgParent, fuelAvgChild, oftenOccurParent, oftenOccurChild,
            whenOccurParent, whenOccurChild, problemStartParent,
            problemStartChild, fuelUsedParent, fuelUsedChild, vehicleDrivenParent, vehicleDrivenChild, backImageLayout;

    /**
     * Grid managers for the four answer recyclers; the spans are fixed in bindViews.
     */
    private GridLayoutManager symptomLayoutManager, oftenOccurLayoutManager, fuelUsedLayoutManager, vehicleDrivenLayoutManager;
    /**
     * Rows parsed from the JSON answer arrays. The recycler lists back CheckedListAdapter
     * instances. The fuel brand and location lists are kept index-for-index in step with their
     * label lists, so a spinner position also indexes the matching ScalarHolder.
     */
    private ArrayList<ScalarHolder> symptomItems = null, oftenOccurItems = null, fuelUsedItems = null, fuelBrandItems = null,
            fuelLocationItems = null, vehicleDrivenItems = null;
    private RecyclerView symptomRecycler, oftenOccurRecycler, fuelUsedRecycler, vehicleDrivenRecycler;
    /**
     * Holds only the adapter created most recently; each recycler keeps its own instance through
     * setAdapter, so this field is reassigned once per filled list.
     */
    private CheckedListAdapter checkedListAdapter;
    private EditText cityAcEdit, cityNoAcEdit, highwayAcEdit, highwayNoAcEdit, odometerEdit, vehicleAreaEdit, typeCommentEdit,
            previousHistoryEdit;
    /**
     * An empty string means no choice has been made. checkedValue starts as "true" to match
     * onCreate checking the yes box, and it is only ever set to "true" or "false".
     */
    private String weatherValue = "", loadValue = "", slopeValue = "", fuelBrandValue = "", fuelLocationValue = "", checkedValue = "true";
    private AppCompatSpinner fuelBrandSpinner, fuelLocationSpinner;
    private ArrayAdapter<String> fuelBrandAdapter, fuelLocationAdapter;
    /**
     * Labels shown by the two spinners. Position 0 is always the placeholder text when the
     * matching JSON array was non-empty.
     */
    private ArrayList<String> fuelBrandLabels = null, fuelLocationLabels = null;
    /**
     * AnswerID of the selected spinner row, taken from the parallel ScalarHolder list. It stays
     * unchanged when the placeholder is chosen.
     */
    private int fuelBrandIndex = 0, fuelLocationIndex = 0;
    private ArrayList<Integer> optionIdsA = null;
    private ArrayList<Integer> optionIdsB = null;
    private ArrayList<Integer> optionIdsC = null;
    private ArrayList<Integer> optionIdsD = null;
    /**
     * Read from the "ID" intent extra. A value of 4 makes the fetch read the Diesel block, and any
     * other value, including the default 0, reads Petrol.
     */
    private int fuelTypeId = 0;
    private String screenTitle = "";
    private Boolean networkAvailable = false;
    private TextView saveNextView;
    /**
     * Assigned in onCreate before any click can arrive. The tvDate case hands it to each new
     * DatePickerDialog so that a picked date flows into calendar and the date label.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds the date shown in the picker. The dialog opens at its year, month and day, and
     * onDateSet overwrites those fields before updateDateLabel formats it.
     */
    private Calendar calendar;
    /**
     * Act as a two-way yes/no pair: the code always checks one and unchecks the other, and keeps
     * checkedValue in step with the pair.
     */
    private CheckBox yesCheckBox, noCheckBox;
    private RoEditDatabaseHelper dbHelper;
    private NetworkChecker networkChecker;
    private ConstraintLayout mainLayout;
    private View toolbarView, bottomView;

    /**
     * Must run after setContentView because findViewById searches the inflated layout. onCreate
     * relies on every field assigned here, including the empty lists and dbHelper, before it
     * touches them or starts the fetch.
     */
    private void bindViews() {

        toolbarView = findViewById(R.id.llToolbarDrivalityComplain);
        bottomView = findViewById(R.id.bottomDrivalityComplain);
        symptomDropDown = findViewById(R.id.imgDropDown);
        fuelAvgDropDown = findViewById(R.id.imgFuelAvgDropdown);
        whenOccurDropDown = findViewById(R.id.imgWhenOccureDropdown);
        oftenOccurDropDown = findViewById(R.id.imgOftenOccureDropdown);
        problemStartDropDown = findViewById(R.id.imgProblemStartDropdown);
        fuelUsedDropDown = findViewById(R.id.imgFuelusedDropdown);
        vehicleDrivenDropDown = findViewById(R.id.imgVehicleDrivenDropDown);

        symptomParent = findViewById(R.id.llSymptomParent);
        symptomChild = findViewById(R.id.llSymptomChild);
        fuelAvgParent = findViewById(R.id.llFuelAvgParent);
        fuelAvgChild = findViewById(R.id.llFuelAvgChild);
        oftenOccurParent = findViewById(R.id.llOftenOccureParent);
        oftenOccurChild = findViewById(R.id.llOftenOccureChild);
        whenOccurParent = findViewById(R.id.llWhenOccureParent);
        whenOccurChild = findViewById(R.id.llWhenOccureChild);
        problemStartParent = findViewById(R.id.llProblmeStartParent);
        problemStartChild = findViewById(R.id.llStartProblmeChild);
        fuelUsedParent = findViewById(R.id.llFuelUsedParent);
        fuelUsedChild = findViewById(R.id.llFuelUsedChild);
        vehicleDrivenParent = findViewById(R.id.llVehicleDrivenParent);
        vehicleDrivenChild = findViewById(R.id.llVehicleDrivenChild);

        odometerEdit = findViewById(R.id.etOdoMeterReading);
        symptomRecycler = findViewById(R.id.rvSymptom);
        oftenOccurRecycler = findViewById(R.id.rvOftenOccure);
        fuelUsedRecycler = findViewById(R.id.rvFuelUsed);
        vehicleDrivenRecycler = findViewById(R.id.rvVehicleDrivenBy);

        weatherWetView = findViewById(R.id.tvWeatherWet);
        weatherHotView = findViewById(R.id.tvWeatherHot);
        weatherDryView = findViewById(R.id.tvWeatherDry);
        weatherColdView = findViewById(R.id.tvWeatherCold);
        loadOneView = findViewById(R.id.tvLoadOne);
        loadTwoView = findViewById(R.id.tvLoadTwo);
        loadThreeView = findViewById(R.id.tvLoadThree);
        loadFourView = findViewById(R.id.tvLoadFour);
        loadFiveView = findViewById(R.id.tvLoadFive);
        upHillView = findViewById(R.id.tvWeatherUpHill);
        downHillView = findViewById(R.id.tvWeatherDownHill);
        acceleratingView = findViewById(R.id.tvWeatherAccelerat);
        deacceleratingView = findViewById(R.id.tvWeatherDeaccelerate);
        backImageLayout = findViewById(R.id.back_image);
        calendarIcon = findViewById(R.id.imgCalander);

        // Symptoms and occurrence frequency use two columns; fuel used and vehicle driven-by use
        // three.
        symptomLayoutManager = new GridLayoutManager(this, 2);
        oftenOccurLayoutManager = new GridLayoutManager(this, 2);
        fuelUsedLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenLayoutManager = new GridLayoutManager(this, 3);

        symptomRecycler.setLayoutManager(symptomLayoutManager);
        oftenOccurRecycler.setLayoutManager(oftenOccurLayoutManager);
        fuelUsedRecycler.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenRecycler.setLayoutManager(vehicleDrivenLayoutManager);

        // Created empty so that the fetch callback can test size() and clear() without null
        // checks, and so that setupSpinners can hand the label lists to ArrayAdapter even when no
        // data arrived.
        symptomItems = new ArrayList<>();
        oftenOccurItems = new ArrayList<>();
        fuelUsedItems = new ArrayList<>();
        fuelBrandLabels = new ArrayList<>();
        fuelBrandItems = new ArrayList<>();
        fuelLocationItems = new ArrayList<>();
        fuelLocationLabels = new ArrayList<>();
        vehicleDrivenItems = new ArrayList<>();

        cityAcEdit = findViewById(R.id.etCityDriveWithAC);
        cityNoAcEdit = findViewById(R.id.etCityDriveWithoutAC);
        highwayAcEdit = findViewById(R.id.etHighwayDriveWithAC);
        highwayNoAcEdit = findViewById(R.id.etHighwayDriveWithoutAC);
        fuelBrandSpinner = findViewById(R.id.spnFuelBrand);
        fuelLocationSpinner = findViewById(R.id.spnFuelLocation);
        vehicleAreaEdit = findViewById(R.id.etVehicleUsedArea);
        typeCommentEdit = findViewById(R.id.etTypeComment);
        previousHistoryEdit = findViewById(R.id.etPreviousHistory);

        yesCheckBox = findViewById(R.id.checkboxYes);
        noCheckBox = findViewById(R.id.checkboxNo);

        // Starts at the current moment, so the picker opens on today until the user picks another
        // date.
        calendar = Calendar.getInstance();
        dateView = findViewById(R.id.tvDate);

        saveNextView = findViewById(R.id.save_next);
        // The save/next button starts hidden. Its click case in onClick only closes the screen.
        saveNextView.setVisibility(View.GONE);

        optionIdsA = new ArrayList<>();
        optionIdsB = new ArrayList<>();
        optionIdsC = new ArrayList<>();
        optionIdsD = new ArrayList<>();

        // Used by fetchProbingData to load the repair order rows for the session's RO id.
        dbHelper = new RoEditDatabaseHelper(this);
        backImageView = findViewById(R.id.imgBack);
        titleView = findViewById(R.id.tvTitle);
        networkChecker = new NetworkChecker(this);
        mainLayout = findViewById(R.id.consDrivabilityComplain);
        driveCondLabel = findViewById(R.id.tvDCDriveCond);
        highwayCondLabel = findViewById(R.id.tvDCHighwayCond);
        previousHistoryLabel = findViewById(R.id.tvDCPreviousHistory);
        testDriveLabel = findViewById(R.id.tvDCTestDriveTaken);

        // Every editable field and selector is disabled, so the sheet shows the fetched answers
        // read-only. Disabled views do not act on touch, so their onClick cases are not reached by
        // tapping while this stays in place.
        cityAcEdit.setEnabled(false);
        cityNoAcEdit.setEnabled(false);
        highwayAcEdit.setEnabled(false);
        highwayNoAcEdit.setEnabled(false);
        weatherWetView.setEnabled(false);
        weatherHotView.setEnabled(false);
        weatherDryView.setEnabled(false);
        weatherColdView.setEnabled(false);
        loadOneView.setEnabled(false);
        loadTwoView.setEnabled(false);
        loadThreeView.setEnabled(false);
        loadFourView.setEnabled(false);
        loadFiveView.setEnabled(false);
        upHillView.setEnabled(false);
        downHillView.setEnabled(false);
        acceleratingView.setEnabled(false);
        deacceleratingView.setEnabled(false);
        odometerEdit.setEnabled(false);
        dateView.setEnabled(false);
        calendarIcon.setEnabled(false);

        // Disabling the spinners blocks user changes, but setupSpinners can still set their
        // selection from code.
        fuelBrandSpinner.setEnabled(false);
        fuelLocationSpinner.setEnabled(false);
        vehicleAreaEdit.setEnabled(false);
        typeCommentEdit.setEnabled(false);
        previousHistoryEdit.setEnabled(false);
    }

    /**
     * Formats calendar with a Locale.US "MM-dd-yyyy" pattern, the same pattern convertDate
     * produces, so fetched and picked dates look the same in dateView.
     */
    private void updateDateLabel() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateView.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Converts a server timestamp in "yyyy-MM-dd'T'HH:mm:ss" form to "MM-dd-yyyy" and drops the
     * time part. An empty input returns "" without parsing. A parse failure, or a null input
     * (which throws inside the try), is logged and also returns "".
     */
    private String convertDate(String oldDate) {
        String result = "";
        try {
            if (!oldDate.equalsIgnoreCase("")) {
                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat targetFormat = new SimpleDateFormat("MM-dd-yyyy");

                // SimpleDateFormat.parse may throw ParseException; the catch turns it into a
                // logged error and leaves result as "".
                Date date = originalFormat.parse(oldDate);
                result = targetFormat.format(date);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return result;
    }

    /**
     * Binds the two spinners to their label lists and restores the server-checked choice. It must
     * run after the fetch callback has filled fuelBrandLabels and fuelLocationLabels; otherwise
     * the adapters show whatever the lists held before.
     */
    private void setupSpinners() {
        //Spinner Fuel Brand Logic
        fuelBrandAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_pickdrop, fuelBrandLabels);

        fuelBrandAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        fuelBrandSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        fuelBrandSpinner.setAdapter(fuelBrandAdapter);
        // Pre-selects the label whose text equals the checked AnswerValue. When nothing was
        // checked, fuelBrandValue is "" and matches no label, so the spinner stays on position 0,
        // the placeholder.
        if (fuelBrandLabels.contains(fuelBrandValue)) {
            int spinnerPosition = fuelBrandLabels.indexOf(fuelBrandValue);
            fuelBrandSpinner.setSelection(spinnerPosition);

        }
        // The listener is attached after setSelection. Spinner delivers the current selection to
        // it once laid out, so fuelBrandValue and fuelBrandIndex are rewritten from whichever row
        // ends up selected.
        fuelBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row, so it clears the value and leaves the index
                // alone.
                if (position == 0) {
                    fuelBrandValue = "";
                } else {
                    fuelBrandValue = fuelBrandSpinner.getSelectedItem().toString();
                    // The same position indexes fuelBrandItems because both lists were filled in
                    // one loop. For example, with three brands, position 2 maps to the second JSON
                    // entry's AnswerID.
                    fuelBrandIndex = fuelBrandItems.get(position).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Spinner Fuel Location Logic
        fuelLocationAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_pickdrop, fuelLocationLabels);

        fuelLocationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        fuelLocationSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        fuelLocationSpinner.setAdapter(fuelLocationAdapter);
        // Same restore rule as for the brand spinner: match by text, or else stay on the
        // placeholder at 0.
        if (fuelLocationLabels.contains(fuelLocationValue)) {
            int spinnerPosition = fuelLocationLabels.indexOf(fuelLocationValue);
            fuelLocationSpinner.setSelection(spinnerPosition);

        }
        // Mirrors the brand listener. Position 0 clears fuelLocationValue, and any other position
        // copies the label and the AnswerID at that position.
        fuelLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    fuelLocationValue = "";
                } else {
                    fuelLocationValue = fuelLocationSpinner.getSelectedItem().toString();
                    fuelLocationIndex = fuelLocationItems.get(position).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the saved probing answers for the current repair order's tab and fills the whole
     * form from them. It depends on bindViews having created the lists and views, and on
     * fuelTypeId already being read from the intent.
     */
    public void fetchProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The client's timeout and its Authorization and subscription-key headers all come from
        // ApiConfig and the session.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Uses the tab id of the first row returned for the session's RO id.
        ArrayList<RepairOrder> repairOrderList = dbHelper.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId());
        int tabletId = repairOrderList.get(0).getTabId();

        // The tab id is appended straight onto the configured probing URL, so that URL is expected
        // to end ready for the "TabId=" query part.
        String url_path = ApiConfig.drivabilityProbingUrl + "TabId=" + tabletId;

        // The loopj handler delivers its callbacks on the thread that created it, here the UI
        // thread, which is why the callbacks below update views directly.
        client.get(this, url_path, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Called before parsing so that the loader is dismissed even when the body holds
                // an unexpected code or a JSONException is thrown.
                hideLoader();
                try {
                    String messageCode = response.getString("MessageCode");
                    // Only the "ACT01" code fills the form. Any other code leaves every view in
                    // the state bindViews and onCreate gave it.
                    if (messageCode.equalsIgnoreCase("ACT01")) {
                        JSONObject dataObject = response.getJSONObject("Data");

                        JSONObject probingObject = dataObject.getJSONObject("Probing");

                        JSONObject detailsObject = null;
                        // A fuelTypeId of 4 selects the Diesel block; everything else, including 0
                        // when the intent had no "ID", reads the Petrol block.
                        if (fuelTypeId == 4)
                            detailsObject = probingObject.getJSONObject("Diesel");
                        else
                            detailsObject = probingObject.getJSONObject("Petrol");

                        // All keys are read before any view changes. A missing key throws
                        // JSONException, which jumps to the catch and leaves the whole form
                        // unfilled rather than half-filled.
                        JSONArray symptomArray = detailsObject.getJSONArray("Symptoms");
                        JSONArray oftenOccuredArray = detailsObject.getJSONArray("OftenOccure");
                        JSONArray fuelUsedArray = detailsObject.getJSONArray("FuelUsed");
                        JSONArray vehicleDrivenByArray = detailsObject.getJSONArray("VehicleMostlydrivenby");
                        JSONArray fuelBrandArray = detailsObject.getJSONArray("FuelBrand");
                        JSONArray fuelLocationArray = detailsObject.getJSONArray("FuelLocation");
                        String cityWithACDrive = detailsObject.getString("InCityWithAC");
                        String cityWithoutACDrive = detailsObject.getString("InCityWithoutAC");
                        String highwayWithAC = detailsObject.getString("InHighwayWithAC");
                        String highwayWithoutAC = detailsObject.getString("InHighwayWithoutAC");
                        String weatherIs = detailsObject.getString("WhenWeatherIs");
                        String odometerReading = detailsObject.getString("OdometerReading");
                        String problemDate = detailsObject.getString("ProblemDate");
                        String areaTypeUsed = detailsObject.getString("Typeareawherevehicleused");
                        String typeComment = detailsObject.getString("TypeComments");
                        String previousHistory = detailsObject.getString("PreviousHistory");
                        Boolean testDriveTaken = detailsObject.getBoolean("TestDriveTaken");
                        String load = detailsObject.getString("LoadWithPerson");
                        String slope = detailsObject.getString("LoadWithPerson2");
                        detailsObject.getInt("QCategoryId");

                        // Each recycler section follows the same pattern. A non-empty array shows
                        // the recycler, rebuilds its list and attaches a fresh adapter, while an
                        // empty array hides the recycler.
                        if (symptomArray != null && symptomArray.length() > 0) {
                            symptomRecycler.setVisibility(View.VISIBLE);
                            // Clearing first stops a repeated fetch from appending duplicate rows
                            // to a list that is already shown.
                            if (symptomItems.size() > 0) {
                                symptomItems.clear();
                            }
                            for (int i = 0; i < symptomArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(symptomArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(symptomArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(symptomArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                // Index mirrors the flag as 1 or 0. For example,
                                // {"AnswerID":7,"AnswerValue":"X","AnswerCheck":true} becomes
                                // number 7, text "X", flag true and index 1.
                                scalarHolder.setIndex(symptomArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);

                                symptomItems.add(scalarHolder);
                            }
                            // The adapter is built from the field list itself, so later changes to
                            // symptomItems are visible to it.
                            checkedListAdapter = new CheckedListAdapter(ZennoNexDrivabilityComplain.this, symptomItems);
                            symptomRecycler.setAdapter(checkedListAdapter);
                        } else {
                            symptomRecycler.setVisibility(View.GONE);
                        }

                        // Same rebuild as for symptoms, for the occurrence-frequency answers.
                        if (oftenOccuredArray != null && oftenOccuredArray.length() > 0) {
                            oftenOccurRecycler.setVisibility(View.VISIBLE);
                            if (oftenOccurItems.size() > 0) {
                                oftenOccurItems.clear();
                            }
                            for (int i = 0; i < oftenOccuredArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(oftenOccuredArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(oftenOccuredArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(oftenOccuredArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(oftenOccuredArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                oftenOccurItems.add(scalarHolder);
                            }
                            checkedListAdapter = new CheckedListAdapter(ZennoNexDrivabilityComplain.this, oftenOccurItems);
                            oftenOccurRecycler.setAdapter(checkedListAdapter);
                        } else {
                            oftenOccurRecycler.setVisibility(View.GONE);
                        }

                        // Same rebuild as for symptoms, for the fuel-used answers shown in a
                        // three-column grid.
                        if (fuelUsedArray != null && fuelUsedArray.length() > 0) {
                            fuelUsedRecycler.setVisibility(View.VISIBLE);
                            if (fuelUsedItems.size() > 0) {
                                fuelUsedItems.clear();
                            }
                            for (int i = 0; i < fuelUsedArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(fuelUsedArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(fuelUsedArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(fuelUsedArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(fuelUsedArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                fuelUsedItems.add(scalarHolder);
                            }
                            checkedListAdapter = new CheckedListAdapter(ZennoNexDrivabilityComplain.this, fuelUsedItems);
                            fuelUsedRecycler.setAdapter(checkedListAdapter);
                        } else {
                            fuelUsedRecycler.setVisibility(View.GONE);
                        }

                        // The spinner data has no recycler to hide, so an empty or missing-row
                        // array simply leaves the brand lists as they were. When filled, the
                        // labels and items grow together so that they stay index-aligned for
                        // setupSpinners.
                        if (fuelBrandArray != null && fuelBrandArray.length() > 0) {
                            if (fuelBrandItems.size() > 0) {
                                fuelBrandItems.clear();
                            }

                            if (fuelBrandLabels.size() > 0) {
                                fuelBrandLabels.clear();
                            }

                            // index -1 adds the placeholder entry shown first in the spinner
                            for (int i = -1; i < fuelBrandArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                if (i == -1) {
                                    scalarHolder.setNumber(0);
                                    // The placeholder text is also what onItemSelected treats as
                                    // "nothing chosen", by its position 0 rather than by its text.
                                    scalarHolder.setText("Select Fuel Brand");
                                    scalarHolder.setIndex(0);
                                    fuelBrandLabels.add("Select Fuel Brand");
                                    fuelBrandItems.add(scalarHolder);
                                } else {
                                    scalarHolder.setNumber(fuelBrandArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setText(fuelBrandArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setIndex(0);
                                    // If several brands are marked checked, each overwrites
                                    // fuelBrandValue, so the last checked one in array order is
                                    // the one restored in the spinner.
                                    if (fuelBrandArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        fuelBrandValue = fuelBrandArray.getJSONObject(i).getString("AnswerValue");
                                    }
                                    fuelBrandLabels.add(fuelBrandArray.getJSONObject(i).getString("AnswerValue"));
                                    fuelBrandItems.add(scalarHolder);
                                }
                            }
                        }

                        // Built like the brand lists. Three locations give four labels, the
                        // placeholder at 0 followed by positions 1 to 3 for JSON entries 0 to 2.
                        if (fuelLocationArray != null && fuelLocationArray.length() > 0) {
                            if (fuelLocationItems.size() > 0) {
                                fuelLocationItems.clear();
                            }

                            if (fuelLocationLabels.size() > 0) {
                                fuelLocationLabels.clear();
                            }

                            for (int i = -1; i < fuelLocationArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                if (i == -1) {
                                    scalarHolder.setNumber(0);
                                    scalarHolder.setText("Select Location");
                                    scalarHolder.setFlag(false);
                                    scalarHolder.setIndex(0);
                                    fuelLocationLabels.add("Select Location");
                                    fuelLocationItems.add(scalarHolder);
                                } else {
                                    scalarHolder.setNumber(fuelLocationArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setText(fuelLocationArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setFlag(fuelLocationArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    scalarHolder.setIndex(fuelLocationArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    // As with brands, the last checked location in array order
                                    // wins.
                                    if (fuelLocationArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        fuelLocationValue = fuelLocationArray.getJSONObject(i).getString("AnswerValue");
                                    }
                                    fuelLocationLabels.add(fuelLocationArray.getJSONObject(i).getString("AnswerValue"));
                                    fuelLocationItems.add(scalarHolder);
                                }
                            }
                        }

                        // Same rebuild as for symptoms, for the driven-by answers.
                        if (vehicleDrivenByArray != null && vehicleDrivenByArray.length() > 0) {
                            vehicleDrivenRecycler.setVisibility(View.VISIBLE);
                            if (vehicleDrivenItems.size() > 0) {
                                vehicleDrivenItems.clear();
                            }
                            for (int i = 0; i < vehicleDrivenByArray.length(); i++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(vehicleDrivenByArray.getJSONObject(i).getInt("AnswerID"));
                                scalarHolder.setText(vehicleDrivenByArray.getJSONObject(i).getString("AnswerValue"));
                                scalarHolder.setFlag(vehicleDrivenByArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(vehicleDrivenByArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenItems.add(scalarHolder);
                            }
                            checkedListAdapter = new CheckedListAdapter(ZennoNexDrivabilityComplain.this, vehicleDrivenItems);
                            vehicleDrivenRecycler.setAdapter(checkedListAdapter);
                        } else {
                            vehicleDrivenRecycler.setVisibility(View.GONE);
                        }

                        // The four fuel-average values are shown exactly as the server sent them,
                        // with no number formatting.
                        cityAcEdit.setText(cityWithACDrive);
                        cityNoAcEdit.setText(cityWithoutACDrive);
                        highwayAcEdit.setText(highwayWithAC);
                        highwayNoAcEdit.setText(highwayWithoutAC);
                        // Matching ignores case and stores the canonical spelling. For example,
                        // "wet" selects the Wet segment and stores "Wet". A value that matches
                        // none of the four leaves the backgrounds and weatherValue untouched.
                        if (weatherIs.equalsIgnoreCase("Wet")) {
                            weatherWetView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Wet";
                        } else if (weatherIs.equalsIgnoreCase("Hot")) {
                            weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                            weatherHotView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Hot";
                        } else if (weatherIs.equalsIgnoreCase("Dry")) {
                            weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                            weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherDryView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Dry";
                        } else if (weatherIs.equalsIgnoreCase("Cold")) {
                            weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                            weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            weatherColdView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            weatherValue = "Cold";
                        }

                        // The load value is compared as text, "1" to "5". The first and last
                        // segments use curved drawables and the middle three use straight ones.
                        if (load.equalsIgnoreCase("1")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "1";
                        } else if (load.equalsIgnoreCase("2")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "2";
                        } else if (load.equalsIgnoreCase("3")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "3";
                        } else if (load.equalsIgnoreCase("4")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "4";
                        } else if (load.equalsIgnoreCase("5")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            loadValue = "5";
                        }

                        // Same selection scheme for the slope and driving segments. Unmatched text
                        // leaves slopeValue as it was, initially "".
                        if (slope.equalsIgnoreCase("Up-Hill")) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = "Up-Hill";
                        } else if (slope.equalsIgnoreCase("Down-Hill")) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = "Down-Hill";
                        } else if (slope.equalsIgnoreCase("Accelerating")) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            acceleratingView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = "Accelerating";
                        } else if (slope.equalsIgnoreCase("Deaccelerating")) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deacceleratingView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            slopeValue = "Deaccelerating";
                        }
                        odometerEdit.setText(odometerReading);
                        // The server timestamp goes through convertDate, so an empty or unparsable
                        // value shows an empty label instead of raw text.
                        dateView.setText(convertDate(problemDate));
                        vehicleAreaEdit.setText(areaTypeUsed);
                        typeCommentEdit.setText(typeComment);
                        previousHistoryEdit.setText(previousHistory);
                        // Sets both boxes and checkedValue together, the same way the checkbox
                        // click cases do.
                        if (testDriveTaken) {
                            yesCheckBox.setChecked(true);
                            noCheckBox.setChecked(false);
                            checkedValue = "true";
                        } else {
                            yesCheckBox.setChecked(false);
                            noCheckBox.setChecked(true);
                            checkedValue = "false";
                        }

                        // Runs last because it binds adapters to the label lists filled above and
                        // selects fuelBrandValue and fuelLocationValue as set by the loops.
                        setupSpinners();
                    }
                } catch (JSONException e) {
                    // Any missing key or wrong type anywhere in the block ends up here. The loader
                    // was already hidden, so the screen simply stays as it was.
                    ErrorLogger.log(e);
                }
            }

            // All three failure overloads only hide the loader, so network or HTTP errors leave
            // the form empty without any message from this class.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            // onStart runs when the request begins, before any success or failure callback.
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }
        });
    }

    // Click handling for expandable headers, option toggles and buttons
    @Override
    public void onClick(View v) {
        // Routes every click registered with this activity by view id. Header ids toggle their
        // sections, segment ids pick a selector value, and the back and save ids close the screen.
        switch (v.getId()) {
            case R.id.llSymptomParent:
                // Toggle rule shared by every header: a visible child is hidden and its arrow
                // points down, otherwise the child is shown and its arrow points up.
                if (symptomChild.getVisibility() == View.VISIBLE) {
                    symptomChild.setVisibility(View.GONE);
                    symptomDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    symptomChild.setVisibility(View.VISIBLE);
                    symptomDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.tvDate:
                // Each click builds a new dialog seeded from calendar, so it reopens on the last
                // picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyTimePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // Limits picking to the range from two years before now up to now. The bounds are
                // worked out at click time, so they move with the clock.
                Calendar minCal = Calendar.getInstance();
                minCal.add(Calendar.YEAR, -2);

                Calendar maxCal = Calendar.getInstance();

                datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                break;
            case R.id.llFuelAvgParent:
                if (fuelAvgChild.getVisibility() == View.VISIBLE) {
                    fuelAvgChild.setVisibility(View.GONE);
                    fuelAvgDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    fuelAvgChild.setVisibility(View.VISIBLE);
                    fuelAvgDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llOftenOccureParent:
                if (oftenOccurChild.getVisibility() == View.VISIBLE) {
                    oftenOccurChild.setVisibility(View.GONE);
                    oftenOccurDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    oftenOccurChild.setVisibility(View.VISIBLE);
                    oftenOccurDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llWhenOccureParent:
                if (whenOccurChild.getVisibility() == View.VISIBLE) {
                    whenOccurChild.setVisibility(View.GONE);
                    whenOccurDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    whenOccurChild.setVisibility(View.VISIBLE);
                    whenOccurDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llProblmeStartParent:
                if (problemStartChild.getVisibility() == View.VISIBLE) {
                    problemStartChild.setVisibility(View.GONE);
                    problemStartDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    problemStartChild.setVisibility(View.VISIBLE);
                    problemStartDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llFuelUsedParent:
                if (fuelUsedChild.getVisibility() == View.VISIBLE) {
                    fuelUsedChild.setVisibility(View.GONE);
                    fuelUsedDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    fuelUsedChild.setVisibility(View.VISIBLE);
                    fuelUsedDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llVehicleDrivenParent:
                if (vehicleDrivenChild.getVisibility() == View.VISIBLE) {
                    vehicleDrivenChild.setVisibility(View.GONE);
                    vehicleDrivenDropDown.setImageResource(R.drawable.down_arrow);
                } else {
                    vehicleDrivenChild.setVisibility(View.VISIBLE);
                    vehicleDrivenDropDown.setImageResource(R.drawable.up_arrow);
                }
                break;

            // The pair acts like radio buttons. Choosing No unchecks Yes and stores "false".
            case R.id.checkboxNo:
                yesCheckBox.setChecked(false);
                noCheckBox.setChecked(true);
                checkedValue = "false";
                break;

            case R.id.checkboxYes:
                yesCheckBox.setChecked(true);
                noCheckBox.setChecked(false);
                checkedValue = "true";
                break;

            // Selecting a segment sets its background to the selected drawable, resets the other
            // three, and stores the canonical text the fetch callback also uses.
            case R.id.tvWeatherWet:
                weatherWetView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Wet";
                break;

            case R.id.tvWeatherHot:
                weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                weatherHotView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Hot";
                break;

            case R.id.tvWeatherDry:
                weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherDryView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                weatherColdView.setBackgroundResource(R.drawable.right_curve_unseleted);
                weatherValue = "Dry";
                break;

            case R.id.tvWeatherCold:
                weatherWetView.setBackgroundResource(R.drawable.left_curve_unselected);
                weatherHotView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherDryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                weatherColdView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                weatherValue = "Cold";
                break;

            // Load segments store "1" to "5" as strings, matching the values compared in the fetch
            // callback.
            case R.id.tvLoadOne:
                loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "1";
                break;

            case R.id.tvLoadTwo:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "2";
                break;

            case R.id.tvLoadThree:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "3";
                break;

            case R.id.tvLoadFour:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadValue = "4";
                break;

            case R.id.tvLoadFive:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                loadValue = "5";
                break;

            // The slope strings stored here, such as "Up-Hill", are the same spellings matched
            // when the fetched LoadWithPerson2 value is applied.
            case R.id.tvWeatherUpHill:
                upHillView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                slopeValue = "Up-Hill";
                break;

            case R.id.tvWeatherDownHill:
                upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                downHillView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                slopeValue = "Down-Hill";
                break;

            case R.id.tvWeatherAccelerat:
                upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                acceleratingView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                deacceleratingView.setBackgroundResource(R.drawable.right_curve_unseleted);
                slopeValue = "Accelerating";
                break;

            case R.id.tvWeatherDeaccelerate:
                upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                acceleratingView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                deacceleratingView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                slopeValue = "Deaccelerating";
                break;

            // Only finishes the activity; nothing is sent or saved from this screen.
            case R.id.save_next:
                finish();
                break;

            case R.id.imgBack:
                finish();
                break;

            // Delegates to the date label so that both controls open the same picker; performClick
            // runs the listener registered on dateView.
            case R.id.imgCalander:
                dateView.performClick();
                break;
        }
    }

    /**
     * Order matters here. The theme is set before setContentView, bindViews runs before any field
     * is used, intent extras are read before the fetch so that fuelTypeId picks the right JSON
     * block, and the fetch starts last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the window manager to blur whatever lies behind this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme mode of "1" uses the dark theme and anything else the default. setTheme has to
        // come before setContentView for the inflated views to pick it up.
        String theme = RepairOrderSession.getInstance().getSettings().getThemeMode();
        if (theme.equalsIgnoreCase("1")) {
            this.setTheme(R.style.AppThemeDark);
        } else {
            this.setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_drivability_complain);

        bindViews();

        try {
            // A missing extras bundle throws inside the try and is logged, which leaves fuelTypeId
            // at 0 (the Petrol block) and screenTitle empty.
            fuelTypeId = getIntent().getExtras().getInt("ID");
            screenTitle = getIntent().getExtras().getString("TITLE");
            titleView.setText(screenTitle);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Every collapsible section starts collapsed with a down arrow, matching the toggle rule
        // in onClick.
        symptomChild.setVisibility(View.GONE);
        symptomDropDown.setImageResource(R.drawable.down_arrow);
        fuelAvgChild.setVisibility(View.GONE);
        fuelAvgDropDown.setImageResource(R.drawable.down_arrow);
        oftenOccurChild.setVisibility(View.GONE);
        oftenOccurDropDown.setImageResource(R.drawable.down_arrow);
        whenOccurChild.setVisibility(View.GONE);
        whenOccurDropDown.setImageResource(R.drawable.down_arrow);
        problemStartChild.setVisibility(View.GONE);
        problemStartDropDown.setImageResource(R.drawable.down_arrow);
        fuelUsedChild.setVisibility(View.GONE);
        fuelUsedDropDown.setImageResource(R.drawable.down_arrow);
        vehicleDrivenChild.setVisibility(View.GONE);
        vehicleDrivenDropDown.setImageResource(R.drawable.down_arrow);

        // Each text field gets a one-element filter array, which replaces any filters set in the
        // layout, odometer length limits included.
        cityAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityNoAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayNoAcEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        vehicleAreaEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        typeCommentEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        odometerEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        backImageView.setOnClickListener(this);
        symptomParent.setOnClickListener(this);
        fuelAvgParent.setOnClickListener(this);
        oftenOccurParent.setOnClickListener(this);
        whenOccurParent.setOnClickListener(this);
        problemStartParent.setOnClickListener(this);
        fuelUsedParent.setOnClickListener(this);
        vehicleDrivenParent.setOnClickListener(this);
        weatherWetView.setOnClickListener(this);
        weatherHotView.setOnClickListener(this);
        weatherDryView.setOnClickListener(this);
        weatherColdView.setOnClickListener(this);
        loadOneView.setOnClickListener(this);
        loadTwoView.setOnClickListener(this);
        loadThreeView.setOnClickListener(this);
        loadFourView.setOnClickListener(this);
        loadFiveView.setOnClickListener(this);
        upHillView.setOnClickListener(this);
        downHillView.setOnClickListener(this);
        acceleratingView.setOnClickListener(this);
        deacceleratingView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        saveNextView.setOnClickListener(this);
        // Yes starts checked to match checkedValue's initial "true" until the fetch overwrites
        // both.
        yesCheckBox.setChecked(true);
        noCheckBox.setChecked(false);
        yesCheckBox.setOnClickListener(this);
        noCheckBox.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        // These calls come after setOnClickListener, which makes a view clickable. As a result the
        // boxes no longer react to taps and only show the state set from code.
        yesCheckBox.setClickable(false);
        noCheckBox.setClickable(false);

        // The back layout closes the screen directly without going through the shared onClick
        // switch.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Copies the picked year, month (0-based, as Calendar expects) and day into calendar, then
        // redraws the label. The time-of-day fields keep their earlier values, which the
        // "MM-dd-yyyy" label ignores.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateDateLabel();
            }

        };

        // Caps the odometer text at 8 characters by trimming after a change rather than filtering
        // before it.
        odometerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing a ninth digit into "12345678" gives "123456789". Since the
                // ninth character is the last one only when typed at the end, that case is trimmed
                // back to "12345678" and a one-button warning is shown. The setText call fires
                // this watcher again, but 8 characters no longer exceed the limit, so it does not
                // recurse further.
                if (s.length() > 8) {
                    String inputValue = odometerEdit.getText().toString();
                    odometerEdit.setText(inputValue.substring(0, inputValue.length() - 1));
                    showTwoButtonDialog(ZennoNexDrivabilityComplain.this, "", "You can't enter more than 8 digits in the odometer reading", "OK", "",
                            "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The fetch is started only when a network is reported. Otherwise a snackbar is shown and
        // the form keeps the state onCreate gave it.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (networkAvailable) {
            fetchProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onPrimaryAction(String message) {
        super.onPrimaryAction(message);
        if (message.equalsIgnoreCase("POSTED_SUCCESS"))
            finish();
    }
}
