/*
 * Loads, edits and saves the transmission and clutch answers of a probing sheet for the repair
 * order of the current session. onCreate inflates the layout, collapses five expandable sections,
 * routes every tappable view to onClick and, when a network is present, calls fetchData. fetchData
 * GETs the saved answers and fills five checklist grids, two rows of gear buttons, three text
 * inputs and a yes/no test-drive pair. Taps on gear and test-drive controls update the String
 * fields gearSelector, betweenGears and isTestDrive, and checklist rows live in ScalarHolder lists
 * shown through CheckedListAdapter. On save, validateAndSubmit requires a fluid colour and
 * collects the IDs of checked answers, then submitData posts everything as JSON; on the code
 * "ACT01" it records section "PS6" as completed and shows a dialog whose "POSTED_SUCCESS" action
 * closes the screen.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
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
import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import logging.ErrorLogger;
import session.RepairOrderSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registering the activity itself as the click listener sends the back icon, section headers, gear
 * buttons, checkboxes and save button through one switch in onClick. The back layout is the one
 * view that uses its own anonymous listener instead.
 */
public class QuestionTransmissionClutchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both fetchData and submitData ask this database for the repair orders of the session's
     * chassis number and use only the first entry, so at least one stored order is expected before
     * either runs.
     */
    private PaperLessRoDatabase localDatabase;
    /**
     * titleView shows the TITLE extra passed in the starting intent.
     */
    private TextView titleView, commentView, previousHistoryView, testDriveView;
    private LinearLayout backImageLayout;
    /**
     * The five grids pair by position with the grid managers, adapters and ScalarHolder lists
     * below: first with manual symptoms, then automatic symptoms, problem occurrence, road
     * condition and noise type.
     */
    private RecyclerView firstRecyclerView, automaticSymptomsRecycler, problemOccureRecycler, roadConditionRecycler, noiseRecycler;
    /**
     * initViews gives the two symptom grids two columns and the other three grids three columns.
     */
    private GridLayoutManager firstGridManager, automaticGridManager, problemOccureGridManager, roadConditionGridManager, noiseGridManager;
    /**
     * All three inputs get the same AppUtils2.unsafeCharFilter, and only the fluid colour input is
     * required before a save.
     */
    private EditText fluidColorInput, commentsInput, previousHistoryInput;
    /**
     * Each parent layout is a tappable header, and its matching child layout is the body that
     * onClick shows or hides.
     */
    private LinearLayout firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout;
    private LinearLayout thirdParentLayout, thirdChildLayout, fourParentLayout, fourChildLayout, fiveParentLayout, fiveChildLayout;
    /**
     * Each icon shows a down arrow while its section is collapsed and an up arrow while it is
     * expanded.
     */
    private ImageView firstDropdownIcon, secondDropdownIcon, thirdDropdownIcon, fourDropdownIcon, fiveDropdownIcon;
    /**
     * A new adapter is created over the matching list every time a fetch succeeds with a non-empty
     * array for that section.
     */
    private CheckedListAdapter manualSymptomsAdapter, automaticSymptomsAdapter, problemOccureAdapter, roadConditionAdapter, noiseAdapter;
    private View toolbarView, bottomView;
    /**
     * The gear texts form two rows of single-choice buttons: five for the gear selector (P/N, R,
     * D, 3, 1/2) and six for between gears (R&1 to 5&6).
     */
    private TextView saveNextButton, gearPNText, gearRText, gearDText, gearThreeText, gearHalfText, gearR1Text, gear12Text, gear23Text, gear3OdText, gear45Text, gear56Text;
    /**
     * Each holds the label of the selected button in its row, written by fetchData and onClick. If
     * nothing is ever selected, the empty string is what gets posted.
     */
    private String betweenGears = "", gearSelector = "";
    /**
     * Kept as the string "true" or "false", not a boolean, and posted in that form. The default
     * "true" matches the yes box that onCreate checks.
     */
    private String isTestDrive = "true";
    /**
     * The two boxes behave as one yes/no choice: onClick always leaves exactly one of them
     * checked.
     */
    private CheckBox yesCheckBox, noCheckBox;
    private NetworkChecker networkChecker;
    /**
     * Refreshed before the first fetch and again on every save tap, so a connection that comes
     * back after the screen opened still allows saving.
     */
    private Boolean isNetworkAvailable = false;
    private ConstraintLayout rootLayout;
    /**
     * Each list holds one ScalarHolder per answer option of its section. initViews creates them
     * empty, fetchData refills them, and validateAndSubmit reads their index to decide what is
     * checked.
     */
    private ArrayList<ScalarHolder> manualSymptoms = null, automaticSymptoms = null, problemOccures = null, roadConditions = null, noiseTypes = null;
    /**
     * Scratch lists of checked answer IDs. validateAndSubmit rebuilds them on each save attempt,
     * and submitData turns them into comma-separated strings.
     */
    private ArrayList<Integer> manualSymptomIds = null, automaticSymptomIds = null, problemOccureIds = null, roadConditionIds = null, noiseTypeIds = null;
    /**
     * Holds the JSON body of the most recent save request.
     */
    private StringEntity requestEntity;
    /**
     * Read from the ID extra and posted as QCategoryId; it stays 0 when the extra is missing or
     * reading the extras fails.
     */
    private int categoryId = 0;
    private ImageView backImageView;
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4, 4);
        // The theme is chosen from session settings, dark for "1" and light for any other value,
        // and set before setContentView so that the layout is inflated with it.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ?
                R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_transmission_clutch);

        // Every view field, the database and the network checker are null until initViews runs, so
        // it must come right after setContentView and before anything below that touches them.
        initViews();

        // Reading the extras sits in a try: if the intent carries no extras bundle, the exception
        // is logged, categoryId stays 0 and the title is left unset.
        try {
            categoryId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleView.setText(title);
        } catch (Exception e) {
            ErrorLogger.d(e);
        }

        // All five sections start collapsed with a down arrow, which is the state the toggle in
        // onClick expects.
        firstChildLayout.setVisibility(View.GONE);
        firstDropdownIcon.setImageResource(R.drawable.down_arrow);

        secondChildLayout.setVisibility(View.GONE);
        secondDropdownIcon.setImageResource(R.drawable.down_arrow);

        thirdChildLayout.setVisibility(View.GONE);
        thirdDropdownIcon.setImageResource(R.drawable.down_arrow);

        fourChildLayout.setVisibility(View.GONE);
        fourDropdownIcon.setImageResource(R.drawable.down_arrow);

        fiveChildLayout.setVisibility(View.GONE);
        fiveDropdownIcon.setImageResource(R.drawable.down_arrow);

        // setFilters replaces any filters declared in the layout, so this one filter becomes the
        // only one on each input.
        fluidColorInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        commentsInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // These registrations feed the switch in onClick, and a view missing here never reaches
        // its case there.
        backImageView.setOnClickListener(this);

        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);

        gearPNText.setOnClickListener(this);
        gearRText.setOnClickListener(this);
        gearDText.setOnClickListener(this);
        gearThreeText.setOnClickListener(this);
        gearHalfText.setOnClickListener(this);

        gearR1Text.setOnClickListener(this);
        gear12Text.setOnClickListener(this);
        gear23Text.setOnClickListener(this);
        gear3OdText.setOnClickListener(this);
        gear45Text.setOnClickListener(this);
        gear56Text.setOnClickListener(this);

        saveNextButton.setOnClickListener(this);

        // The yes box starts checked to agree with the default isTestDrive of "true"; a later
        // fetch may flip both.
        yesCheckBox.setChecked(true);

        yesCheckBox.setOnClickListener(this);

        noCheckBox.setOnClickListener(this);

        // Closes the screen directly without saving, separate from the switch in onClick.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The network is checked once at creation. Without it, no fetch happens, the answer lists
        // stay empty, and a later save would post empty ID strings together with whatever the user
        // typed.
        isNetworkAvailable = networkChecker.isNetworkAvailable();

        if (isNetworkAvailable) {
            fetchData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Binds every view by ID, builds the grid managers, creates the empty lists and the database
     * and network helpers. It must run after setContentView, since findViewById searches the
     * inflated layout.
     */
    private void initViews() {
        toolbarView = (View) findViewById(R.id.llToolbarTransClutch);
        bottomView = (View) findViewById(R.id.bottomTransmissionClutch);
        firstParentLayout = (LinearLayout) findViewById(R.id.llFirstParent);
        firstChildLayout = (LinearLayout) findViewById(R.id.llFirstChild);
        secondParentLayout = (LinearLayout) findViewById(R.id.llSecondParent);
        secondChildLayout = (LinearLayout) findViewById(R.id.llSecondChild);
        thirdParentLayout = (LinearLayout) findViewById(R.id.llThird);
        thirdChildLayout = (LinearLayout) findViewById(R.id.llThirdChild);
        fourParentLayout = (LinearLayout) findViewById(R.id.llParentFour);
        fourChildLayout = (LinearLayout) findViewById(R.id.llFourChild);
        fiveParentLayout = (LinearLayout) findViewById(R.id.llParentFive);
        fiveChildLayout = (LinearLayout) findViewById(R.id.llFiveChild);
        rootLayout = (ConstraintLayout) findViewById(R.id.consTransmissionCLutch);

        // The checker is created here, so onCreate's network test depends on initViews having run
        // first.
        networkChecker = new NetworkChecker(this);

        firstDropdownIcon = (ImageView) findViewById(R.id.imgDropDownFirst);
        secondDropdownIcon = (ImageView) findViewById(R.id.imgDropdownSecond);
        thirdDropdownIcon = (ImageView) findViewById(R.id.imgDropdownThird);
        fourDropdownIcon = (ImageView) findViewById(R.id.imgDropdownFour);
        fiveDropdownIcon = (ImageView) findViewById(R.id.imgDropdownFive);

        firstRecyclerView = (RecyclerView) findViewById(R.id.rvFirst);
        automaticSymptomsRecycler = (RecyclerView) findViewById(R.id.rvSymptomAutomatic);
        problemOccureRecycler = (RecyclerView) findViewById(R.id.rvProblemOccure);
        roadConditionRecycler = (RecyclerView) findViewById(R.id.rvRoadCOndition);
        noiseRecycler = (RecyclerView) findViewById(R.id.rvNoise);

        // Span counts decide the columns: two for the symptom grids, three for problem occurrence,
        // road condition and noise.
        firstGridManager = new GridLayoutManager(this, 2);
        automaticGridManager = new GridLayoutManager(this, 2);
        problemOccureGridManager = new GridLayoutManager(this, 3);
        roadConditionGridManager = new GridLayoutManager(this, 3);
        noiseGridManager = new GridLayoutManager(this, 3);

        commentView = (TextView) findViewById(R.id.tvTransClutchComment);
        previousHistoryView = (TextView) findViewById(R.id.tvTransClutchPreviousHistory);
        testDriveView = (TextView) findViewById(R.id.tvTransClutchTestDrive);

        // Each grid needs its layout manager before fetchData gives it an adapter, or the
        // RecyclerView would lay out nothing.
        firstRecyclerView.setLayoutManager(firstGridManager);
        automaticSymptomsRecycler.setLayoutManager(automaticGridManager);
        problemOccureRecycler.setLayoutManager(problemOccureGridManager);
        roadConditionRecycler.setLayoutManager(roadConditionGridManager);
        noiseRecycler.setLayoutManager(noiseGridManager);

        gearPNText = (TextView) findViewById(R.id.tvGearPN);
        gearRText = (TextView) findViewById(R.id.tvGearR);
        gearDText = (TextView) findViewById(R.id.tvGearD);
        gearThreeText = (TextView) findViewById(R.id.tvGearThree);
        gearHalfText = (TextView) findViewById(R.id.tvGearHalf);

        gearR1Text = (TextView) findViewById(R.id.tvGearR1);
        gear12Text = (TextView) findViewById(R.id.tvGear12);
        gear23Text = (TextView) findViewById(R.id.tvGear23);
        gear3OdText = (TextView) findViewById(R.id.tvGear3Od);
        gear45Text = (TextView) findViewById(R.id.tvGear45);
        gear56Text = (TextView) findViewById(R.id.tvGear56);

        backImageLayout = (LinearLayout) findViewById(R.id.back_image);
        fluidColorInput = (EditText) findViewById(R.id.etFluidColor);
        commentsInput = (EditText) findViewById(R.id.etComments);
        previousHistoryInput = (EditText) findViewById(R.id.etPreviousHistory);

        yesCheckBox = (CheckBox) findViewById(R.id.checkboxYes);
        noCheckBox = (CheckBox) findViewById(R.id.checkboxNo);

        saveNextButton = (TextView) findViewById(R.id.save_next);

        // The lists start empty rather than null, so the size checks in fetchData and the loops in
        // validateAndSubmit work even when no fetch ever succeeded.
        manualSymptoms = new ArrayList<>();
        automaticSymptoms = new ArrayList<>();
        problemOccures = new ArrayList<>();
        roadConditions = new ArrayList<>();
        noiseTypes = new ArrayList<>();

        manualSymptomIds = new ArrayList<>();
        automaticSymptomIds = new ArrayList<>();
        problemOccureIds = new ArrayList<>();
        roadConditionIds = new ArrayList<>();
        noiseTypeIds = new ArrayList<>();

        localDatabase = new PaperLessRoDatabase(this);

        backImageView = (ImageView) findViewById(R.id.imgBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
    }

    /**
     * Requests the saved probing answers for the current repair order and, on success, copies them
     * into the lists, grids, gear rows, text inputs and checkboxes. All view updates happen inside
     * the response callbacks.
     */
    public void fetchData() {

        // A new client is built per call, with the timeout and headers set on it before the
        // request is sent.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme
                + " " + ApiConfig.encodedCredentialsPrimary);
        // The subscription-key header takes its value from
        // RepairOrderSession.getBlankValue(false), the same as in submitData.
        client.addHeader("Ocp-Apim-Subscription-Key",
                RepairOrderSession.getInstance().getBlankValue(false));
        // The URL is getProbingDataUrl followed by "TabId=" and the RoId of the first repair order
        // stored for the session's chassis number; for an RoId of 123 it ends in "TabId=123".
        client.get(this, ApiConfig.getProbingDataUrl + "TabId="
                + ((BookingForm) localDatabase.loadRepairOrders(
                RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getRoId(),
                null, new JsonHttpResponseHandler() {

                    // Calls showErrorScreen when the request starts; every completion callback
                    // below calls hideLoader.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showErrorScreen();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // hideLoader runs before any parsing, so it still happens when the
                        // response body later fails to parse.
                        hideLoader();
                        try {

                            // Only the code "ACT01", compared case-insensitively, fills the form;
                            // any other code leaves the screen as it was.
                            String statusCode1 = response.getString("MessageCode");

                            if (statusCode1.equalsIgnoreCase("ACT01")) {

                                // The answers sit at Data.Probing.Clutch. All values are read
                                // before any view is touched, so a missing key among them raises
                                // JSONException, is logged, and nothing on screen changes.
                                JSONObject data = response.getJSONObject("Data");
                                JSONObject probing = data.getJSONObject("Probing");
                                JSONObject transmissionClutch = probing.getJSONObject("Clutch");

                                JSONArray manualSymptomsData = transmissionClutch.getJSONArray("ManualSymptoms");
                                JSONArray automaticSymptomsData = transmissionClutch.getJSONArray("AutomaticSymptoms");
                                JSONArray problemOccuresData = transmissionClutch.getJSONArray("ProblemOccures");
                                JSONArray roadConditionData = transmissionClutch.getJSONArray("RoadCondition");
                                JSONArray noiseTypeData = transmissionClutch.getJSONArray("NoiseType");

                                String selectedGear = transmissionClutch.getString("Gearselector");
                                String betweenSelectedGear = transmissionClutch.getString("BetweenGears");
                                transmissionClutch.getString("AreaName");
                                String fluidColour = transmissionClutch.getString("Fluidcolour");
                                String comments = transmissionClutch.getString("Comments");
                                String previousHistory = transmissionClutch.getString("PreviousHistory");
                                // This local Boolean shadows the String field of the same name,
                                // which is why the code below reaches the field through
                                // QuestionTransmissionClutchActivity.this.
                                Boolean isTestDrive = transmissionClutch.getBoolean("IsTestDrive");
                                transmissionClutch.getString("TestDriveComments");
                                transmissionClutch.getInt("QCategoryId");

                                // A non-empty array shows the grid and rebuilds its list. An empty
                                // one only hides the grid, leaving the list from any earlier fetch
                                // in place for validateAndSubmit to read.
                                if (manualSymptomsData != null && manualSymptomsData.length() > 0) {
                                    firstRecyclerView.setVisibility(View.VISIBLE);

                                    // Clearing first makes a repeated fetch replace the options
                                    // instead of appending a second copy.
                                    if (manualSymptoms.size() > 0) {
                                        manualSymptoms.clear();
                                    }

                                    // Each element maps AnswerID to number, AnswerValue to text
                                    // and AnswerCheck to both flag and index. For example,
                                    // {"AnswerID":7,"AnswerCheck":true} becomes number 7 with
                                    // index 1, and validateAndSubmit later collects 7 because it
                                    // tests index == 1.
                                    for (int i = 0; i < manualSymptomsData.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(manualSymptomsData.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(manualSymptomsData.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(manualSymptomsData.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(manualSymptomsData.getJSONObject(i).
                                                getBoolean("AnswerCheck") ? 1 : 0);
                                        manualSymptoms.add(scalarHolder);
                                    }

                                    // The adapter is given the same list instance that
                                    // validateAndSubmit later reads.
                                    manualSymptomsAdapter = new CheckedListAdapter(QuestionTransmissionClutchActivity.this, manualSymptoms);
                                    firstRecyclerView.setAdapter(manualSymptomsAdapter);
                                } else {
                                    firstRecyclerView.setVisibility(View.GONE);
                                }

                                // Automatic symptoms are built the same way, into their own list
                                // and two-column grid.
                                if (automaticSymptomsData != null && automaticSymptomsData.length() > 0) {
                                    automaticSymptomsRecycler.setVisibility(View.VISIBLE);

                                    if (automaticSymptoms.size() > 0) {
                                        automaticSymptoms.clear();
                                    }

                                    for (int i = 0; i < automaticSymptomsData.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(automaticSymptomsData.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(automaticSymptomsData.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(automaticSymptomsData.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(automaticSymptomsData.getJSONObject(i).
                                                getBoolean("AnswerCheck") ? 1 : 0);
                                        automaticSymptoms.add(scalarHolder);
                                    }

                                    automaticSymptomsAdapter = new CheckedListAdapter(QuestionTransmissionClutchActivity.this, automaticSymptoms);
                                    automaticSymptomsRecycler.setAdapter(automaticSymptomsAdapter);
                                } else {
                                    automaticSymptomsRecycler.setVisibility(View.GONE);
                                }

                                // Problem-occurrence options follow the same mapping and are shown
                                // in a three-column grid.
                                if (problemOccuresData != null && problemOccuresData.length() > 0) {
                                    problemOccureRecycler.setVisibility(View.VISIBLE);

                                    if (problemOccures.size() > 0) {
                                        problemOccures.clear();
                                    }

                                    for (int i = 0; i < problemOccuresData.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(problemOccuresData.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(problemOccuresData.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(problemOccuresData.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(problemOccuresData.getJSONObject(i).
                                                getBoolean("AnswerCheck") ? 1 : 0);
                                        problemOccures.add(scalarHolder);
                                    }

                                    problemOccureAdapter = new CheckedListAdapter(QuestionTransmissionClutchActivity.this, problemOccures);
                                    problemOccureRecycler.setAdapter(problemOccureAdapter);
                                } else {
                                    problemOccureRecycler.setVisibility(View.GONE);
                                }

                                // Road-condition options follow the same mapping and are shown in
                                // a three-column grid.
                                if (roadConditionData != null && roadConditionData.length() > 0) {
                                    roadConditionRecycler.setVisibility(View.VISIBLE);

                                    if (roadConditions.size() > 0) {
                                        roadConditions.clear();
                                    }

                                    for (int i = 0; i < roadConditionData.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(roadConditionData.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(roadConditionData.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(roadConditionData.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(roadConditionData.getJSONObject(i).
                                                getBoolean("AnswerCheck") ? 1 : 0);
                                        roadConditions.add(scalarHolder);
                                    }

                                    roadConditionAdapter = new CheckedListAdapter(QuestionTransmissionClutchActivity.this, roadConditions);
                                    roadConditionRecycler.setAdapter(roadConditionAdapter);
                                } else {
                                    roadConditionRecycler.setVisibility(View.GONE);
                                }

                                // Noise-type options follow the same mapping and are shown in a
                                // three-column grid.
                                if (noiseTypeData != null && noiseTypeData.length() > 0) {
                                    noiseRecycler.setVisibility(View.VISIBLE);

                                    if (noiseTypes.size() > 0) {
                                        noiseTypes.clear();
                                    }

                                    for (int i = 0; i < noiseTypeData.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(noiseTypeData.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(noiseTypeData.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(noiseTypeData.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(noiseTypeData.getJSONObject(i).
                                                getBoolean("AnswerCheck") ? 1 : 0);
                                        noiseTypes.add(scalarHolder);
                                    }

                                    noiseAdapter = new CheckedListAdapter(QuestionTransmissionClutchActivity.this, noiseTypes);
                                    noiseRecycler.setAdapter(noiseAdapter);
                                } else {
                                    noiseRecycler.setVisibility(View.GONE);
                                }

                                // The saved gear is matched case-insensitively against the five
                                // labels. The match gets a selected background and the rest get
                                // unselected ones, with curved shapes at the two ends of the row.
                                // gearSelector stores the canonical label, so "p/n" from the
                                // server is stored as "P/N". An unknown value leaves the buttons
                                // and field untouched. These branches mirror the gear cases in
                                // onClick, and a change to either must be copied to the other.
                                if (selectedGear.equalsIgnoreCase("P/N")) {
                                    gearPNText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                                    gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    gearSelector = "P/N";
                                } else if (selectedGear.equalsIgnoreCase("R")) {
                                    gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gearRText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    gearSelector = "R";
                                } else if (selectedGear.equalsIgnoreCase("D")) {
                                    gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearDText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    gearSelector = "D";
                                } else if (selectedGear.equalsIgnoreCase("3")) {
                                    gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    gearSelector = "3";
                                } else if (selectedGear.equalsIgnoreCase("1/2")) {
                                    gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gearHalfText.setBackgroundResource(R.drawable.right_curve_selected_lite);

                                    gearSelector = "1/2";
                                }

                                // The between-gears row works the same way over six labels. The
                                // button stored as "3&4" is the one bound to tvGear3Od, in both
                                // this block and onClick.
                                if (betweenSelectedGear.equalsIgnoreCase("R&1")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_selected_lite);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    betweenGears = "R&1";
                                } else if (betweenSelectedGear.equalsIgnoreCase("1&2")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    betweenGears = "1&2";
                                } else if (betweenSelectedGear.equalsIgnoreCase("2&3")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    betweenGears = "2&3";
                                } else if (betweenSelectedGear.equalsIgnoreCase("3&4")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    betweenGears = "3&4";
                                } else if (betweenSelectedGear.equalsIgnoreCase("4&5")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                                    betweenGears = "4&5";
                                } else if (betweenSelectedGear.equalsIgnoreCase("5&6")) {
                                    gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                                    gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    gear56Text.setBackgroundResource(R.drawable.right_curve_selected_lite);

                                    betweenGears = "5&6";
                                }

                                // The three saved texts are written straight into their inputs,
                                // replacing anything typed before the response arrived.
                                fluidColorInput.setText(fluidColour);
                                commentsInput.setText(comments);
                                previousHistoryInput.setText(previousHistory);

                                // Both boxes and the String field are set together, so the posted
                                // value matches what the checkboxes show.
                                if (isTestDrive) {
                                    yesCheckBox.setChecked(true);
                                    noCheckBox.setChecked(false);

                                    QuestionTransmissionClutchActivity.this.isTestDrive = "true";
                                } else {
                                    yesCheckBox.setChecked(false);
                                    noCheckBox.setChecked(true);

                                    QuestionTransmissionClutchActivity.this.isTestDrive = "false";
                                }
                            }
                        } catch (JSONException e) {
                            ErrorLogger.d(e);
                        }
                    }

                    // All three failure overloads only hide the loader. No message is shown, and
                    // the form keeps its initial defaults or the values from an earlier fetch.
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
                });
    }

    /**
     * Dispatches on the clicked view's ID. Header taps toggle a section, gear taps select one
     * button per row, checkbox taps set the test-drive answer, and save starts validation when a
     * network is present.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves the screen without saving anything.
            case R.id.imgBack:
                QuestionTransmissionClutchActivity.this.finish();
                break;

            // A VISIBLE body collapses to GONE with a down arrow; a body in any other state opens
            // with an up arrow. The next four cases repeat this for their own sections.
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
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    fourDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
                break;

            // Selecting a gear restyles all five buttons so exactly one looks selected; which
            // drawable it gets depends on its position (left end, middle or right end).
            case R.id.tvGearPN:
                gearPNText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                gearSelector = "P/N";
                break;

            case R.id.tvGearR:
                gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                gearSelector = "R";
                break;

            case R.id.tvGearD:
                gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                gearSelector = "D";
                break;

            case R.id.tvGearThree:
                gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);

                gearSelector = "3";
                break;

            case R.id.tvGearHalf:
                gearPNText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_selected_lite);

                gearSelector = "1/2";
                break;

            // A CheckBox toggles itself before its click listener runs, so tapping an already
            // checked yes box first unchecks it, and setChecked(true) here re-checks it. Either
            // box tap therefore ends with exactly one box checked.
            case R.id.checkboxYes:
                yesCheckBox.setChecked(true);
                noCheckBox.setChecked(false);

                isTestDrive = "true";
                break;

            case R.id.checkboxNo:
                yesCheckBox.setChecked(false);
                noCheckBox.setChecked(true);

                isTestDrive = "false";
                break;

            // Between-gears taps restyle all six buttons so only the tapped one looks selected,
            // and store its label in betweenGears.
            case R.id.tvGearR1:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                betweenGears = "R&1";
                break;

            case R.id.tvGear12:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                betweenGears = "1&2";
                break;

            case R.id.tvGear23:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                betweenGears = "2&3";
                break;

            case R.id.tvGear3Od:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                betweenGears = "3&4";
                break;

            case R.id.tvGear45:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);

                betweenGears = "4&5";
                break;

            case R.id.tvGear56:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_selected_lite);

                betweenGears = "5&6";
                break;

            // The network is checked again on each tap, so saving is blocked while offline even if
            // the earlier fetch succeeded.
            case R.id.save_next:
                isNetworkAvailable = networkChecker.isNetworkAvailable();

                if (isNetworkAvailable) {
                    validateAndSubmit();
                } else {
                    showNoInternetSnackbar();
                }
                break;
        }
    }

    /**
     * Stops with an error dialog when the fluid colour is empty. Otherwise it rebuilds the five ID
     * lists from the answer lists and then calls submitData. The test is for an exactly empty
     * string, so text made only of spaces passes.
     */
    private void validateAndSubmit() {
        if (fluidColorInput.getText().toString().equalsIgnoreCase("")) {
            // This dialog uses the ERROR command type, and onPrimaryAction finishes only for
            // POSTED_SUCCESS, so this path keeps the screen open.
            showTwoButtonDialog(QuestionTransmissionClutchActivity.this,
                    getResources().getString(R.string.dialog_header), "Enter Fluid Color",
                    "Ok", "", "ERROR");
        } else {
            // Clearing first stops repeated save taps from piling up IDs; without it, two taps
            // with answers 3 and 5 checked would post "3, 5, 3, 5".
            automaticSymptomIds.clear();
            manualSymptomIds.clear();
            problemOccureIds.clear();
            roadConditionIds.clear();
            noiseTypeIds.clear();
            // An answer counts as checked when its index is 1. Its number (the AnswerID from the
            // server) is added, keeping list order.
            for (int i = 0; i < automaticSymptoms.size(); i++) {
                if (automaticSymptoms.get(i).getIndex() == 1) {
                    automaticSymptomIds.add(automaticSymptoms.get(i).getNumber());
                }
            }

            for (int i = 0; i < manualSymptoms.size(); i++) {
                if (manualSymptoms.get(i).getIndex() == 1) {
                    manualSymptomIds.add(manualSymptoms.get(i).getNumber());
                }
            }

            for (int i = 0; i < problemOccures.size(); i++) {
                if (problemOccures.get(i).getIndex() == 1) {
                    problemOccureIds.add(problemOccures.get(i).getNumber());
                }
            }

            for (int i = 0; i < roadConditions.size(); i++) {
                if (roadConditions.get(i).getIndex() == 1) {
                    roadConditionIds.add(roadConditions.get(i).getNumber());
                }
            }

            for (int i = 0; i < noiseTypes.size(); i++) {
                if (noiseTypes.get(i).getIndex() == 1) {
                    noiseTypeIds.add(noiseTypes.get(i).getNumber());
                }
            }

            // submitData reads the five ID lists, so it runs only after all of them have been
            // rebuilt.
            submitData();
        }
    }

    /**
     * Assembles the JSON body from the ID lists, text inputs, gear fields and session settings,
     * then posts it. If building the body fails, the error is logged and no request is made.
     */
    private void submitData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // data is assigned inside the try, and the catch returns, so the code after the try never
        // sees it null.
        JSONObject data = null;

        try {
            // Every key below must be put in; any exception while building jumps to the catch,
            // which logs it and returns before a request is made.
            data = new JSONObject();
            // The same repair-order lookup as in fetchData. Here it runs inside the try, so an
            // empty result is logged and nothing is posted.
            data.put("RoId", ((BookingForm) localDatabase.loadRepairOrders(
                    RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getRoId());
            // categoryId is the ID extra from the starting intent, or 0 when it was absent.
            data.put("QCategoryId", categoryId);
            // ArrayList.toString gives "[3, 5, 9]", and removing the brackets leaves "3, 5, 9", a
            // comma-and-space list. An empty list becomes "".
            data.put("ManualSymptoms", manualSymptomIds.toString().replace("[", "").
                    replace("]", ""));
            data.put("AutomaticSymptoms", automaticSymptomIds.toString().replace("[", "").
                    replace("]", ""));
            data.put("ProblemOccures", problemOccureIds.toString().replace("[", "").
                    replace("]", ""));
            data.put("RoadCondition", roadConditionIds.toString().replace("[", "").
                    replace("]", ""));
            data.put("NoiseType", noiseTypeIds.toString().replace("[", "").
                    replace("]", ""));
            // The text inputs are sent as typed, with only the fluid colour checked for emptiness.
            data.put("Fluidcolour", fluidColorInput.getText().toString());
            data.put("Comments", commentsInput.getText().toString());
            data.put("PreviousHistory", previousHistoryInput.getText().toString());
            // Sent as the string "true" or "false", not a JSON boolean.
            data.put("IsTestDrive", isTestDrive);
            // gearSelector and betweenGears are "" when no button was chosen and the fetch set
            // nothing.
            data.put("Gearselector", gearSelector);
            data.put("BetweenGears", betweenGears);
            data.put("AreaName", commentsInput.getText().toString());

            // PC_ID is sent as an int. The stored pcId is parsed when it is non-null and
            // non-empty; otherwise 0 is sent. A non-numeric pcId throws NumberFormatException, the
            // catch below logs it, and nothing is posted.
            if (((BookingForm) localDatabase.loadRepairOrders(RepairOrderSession.getInstance().getSettings().
                    getChassisNo()).get(0)).getPcId() != null && !((BookingForm) localDatabase.loadRepairOrders(
                    RepairOrderSession.getInstance().getSettings().
                            getChassisNo()).get(0)).getPcId().equalsIgnoreCase("")) {
                data.put("PC_ID", Integer.parseInt(((BookingForm) localDatabase.loadRepairOrders(RepairOrderSession.getInstance().getSettings().
                        getChassisNo()).get(0)).getPcId()));
            } else {
                data.put("PC_ID", 0);
            }
            // ChassisNo, Reg_No, parntGrop, loctnCode and CreatedBy come straight from the session
            // settings.
            data.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            data.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegistrationNo());
            data.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            data.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            // The appointment ID comes from the same first repair order as RoId and PC_ID.
            data.put("APNTMNT_ID", ((BookingForm) localDatabase.loadRepairOrders(
                    RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getAppointmentId());
            // dataForm is "PC" when the session's pc-form flag equals "Yes" ignoring case, and
            // "RO" for any other value.
            data.put("dataForm", RepairOrderSession.getInstance().getSettings().getPcFormFlag().equalsIgnoreCase("Yes")
                    ? "PC" : "RO");
            data.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getCreatedBy());
        } catch (Exception e) {
            // Covers JSON errors, number parsing and the repair-order lookups. The request is
            // skipped and no loader is shown, because onStart never runs.
            ErrorLogger.d(e);
            return;
        }

        try {
            // The JSON text is wrapped as a UTF-8 entity for the POST body.
            requestEntity = new StringEntity(data.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.d(e);
        }

        // Same timeout and authorization headers as in fetchData, with an explicit JSON content
        // type added.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization",
                ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key",
                RepairOrderSession.getInstance().getBlankValue(false));

        // The entity's content type is set to JSON as well, matching the content type passed to
        // post below.
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

        // Posts the body to saveTransmissionClutchUrl; the handler callbacks below drive the
        // loader, the completed-section record and the result dialog.
        client.post(this, ApiConfig.saveTransmissionClutchUrl, requestEntity,
                "application/json", new JsonHttpResponseHandler() {

                    // Same start behaviour as the fetch: showErrorScreen is called when the
                    // request starts.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showErrorScreen();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // hideLoader comes first so it runs even when reading the response throws.
                        hideLoader();
                        try {
                            String messageCode = response.getString("MessageCode");

                            // Only "ACT01" counts as saved. Any other code just hides the loader,
                            // with no dialog and no section recorded.
                            if (messageCode.equalsIgnoreCase("ACT01")) {
                                // Mark this probing section as completed in the session
                                String sectionsCovered = RepairOrderSession.getInstance().getSettings().getCompletedSections();
                                // The completed list is a ", "-separated string tested by
                                // substring. An empty value becomes "PS6", and "PS1, PS3" becomes
                                // "PS1, PS3, PS6"; a value that already contains PS6 is left as
                                // is, so repeated saves add nothing.
                                if (!sectionsCovered.contains("PS6")) {
                                    String flag = "";

                                    if (sectionsCovered.equalsIgnoreCase("")) {
                                        flag = "PS6";
                                    } else {
                                        flag = sectionsCovered + ", PS6";
                                    }

                                    RepairOrderSession.getInstance().getSettings().setCompletedSections(flag);
                                }

                                // The server's Message text is shown with the POSTED_SUCCESS
                                // command type, which onPrimaryAction turns into finish.
                                showTwoButtonDialogWithFlag(QuestionTransmissionClutchActivity.this,
                                        getResources().getString(R.string.dialog_header),
                                        response.getString("Message"),
                                        "Ok", "", "POSTED_SUCCESS", false);
                            }
                        } catch (Exception e) {
                            // A missing MessageCode or Message is logged. If Message is the one
                            // missing, the section has already been recorded but no dialog appears
                            // and the screen stays open.
                            ErrorLogger.d(e);
                        }
                    }

                    // Failures only hide the loader. The section is not recorded and the screen
                    // stays open, so the user can tap save again.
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
                });
    }

    /**
     * The base class handles the command first. Then POSTED_SUCCESS, compared case-insensitively,
     * closes the screen; the ERROR command from validation falls through and leaves it open.
     */
    @Override
    public void onPrimaryAction(String commandType) {
        super.onPrimaryAction(commandType);

        if (commandType.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }
}
