/*
 * Shows the answers recorded for a repair order's AC and heating probing sheet on a screen the
 * user can read but not edit. onCreate picks the theme, binds the views through initViews,
 * collapses nine expandable sections and locks every text field and yes/no box. It then calls
 * fetchProbingData, but only if the network check passes. That method requests the probing details
 * for the repair order's TabId. Its success callback copies the Heating answers into nine answer
 * lists, each shown in a grid through its own CheckedListAdapter, and fills the yes/no boxes and
 * free-text fields. onClick only toggles sections and closes the screen; nothing in this class
 * sends answers back to the server.
 */
package com.jallarex.ui.ro.zennonex.probingsheet.views;

import app.customer.RepairOrder;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.RoEditDatabaseHelper;
import app.adapter.CheckedListAdapter;
import app.model2.ScalarHolder;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so one onClick method serves the nine section headers,
 * the back image, the save text and the four yes/no boxes, telling them apart by view id.
 */
public class ZennoNexQuestionACHeatingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One arrow image per section. It shows down_arrow while the section's child layout is
     * collapsed and up_arrow while it is expanded.
     */
    private ImageView backImage, firstDropdownImage, secondDropdownImage, thirdDropdownImage, fourDropdownImage,
            fiveDropdownImage, sixDropdownImage, sevenDropdownImage, eightDropdownImage, nineDropdownImage;
    /**
     * One grid per answer group, in the same order as the JSON arrays read in onSuccess. A grid is
     * hidden when its array arrives empty.
     */
    private RecyclerView symptomsRecyclerView, airflowRecyclerView, airIntakeRecyclerView, odorsRecyclerView, noisesRecyclerView,
            symptomsOccurRecyclerView, vehicleDrivenByRecyclerView, vehicleDrivenInRecyclerView, workTypeRecyclerView;
    private TextView titleTextView, testDriveWithCustomerText, testDriveCommentText, previousHistoryText,
            commentText, mostlyDrivenByText, mostlyDrivenInText, saveNextText;
    /**
     * Each recycler gets its own manager, because a RecyclerView cannot share a layout manager
     * with another RecyclerView.
     */
    private GridLayoutManager symptomsLayoutManager, airflowLayoutManager, airIntakeLayoutManager,
            odorsLayoutManager, noisesLayoutManager, symptomsOccurLayoutManager, vehicleDrivenByLayoutManager,
            vehicleDrivenInLayoutManager, workTypeLayoutManager;
    /**
     * These adapters are rebuilt on every successful parse, each wrapping the matching answer
     * list.
     */
    private  CheckedListAdapter symptomsAdapter, airflowOutletAdapter, airIntakeAdapter, noisesAdapter, odorsAdapter, symptomsOccurAdapter,
            vehicleDrivenByAdapter, vehicleDrivenInAdapter, workTypeAdapter;
    /**
     * The sections work in parent/child pairs: a click on a parent header shows or hides its
     * child. thirdLayout is the third header even though its name breaks the pattern.
     */
    private LinearLayout backLayout, firstParentLayout, secondParentLayout, thirdLayout, fourParentLayout, fiveParentLayout,
            sixParentLayout, sevenParentLayout, eightParentLayout, nineParentLayout, firstChildLayout, secondChildLayout,
            thirdChildLayout, fourChildLayout, fiveChildLayout, sixChildLayout, sevenChildLayout, eightChildLayout, nineChildLayout;
    private RoEditDatabaseHelper probingDatabase;
    /**
     * Free-text answers. initViews disables them and onSuccess fills them, so they only display
     * server values.
     */
    private EditText suddenlyMileageEditText, graduallyMileageEditText, drivenAreaEditText, commentsEditText, previousHistoryEditText,
            testDriveCommentsEditText;
    /**
     * These strings mirror the two yes/no pairs as "true" or "false". Both default to "true" to
     * match the Yes boxes checked in onCreate.
     */
    private String accidentHistoryValue = "true", testDriveValue = "true";
    private CheckBox accidentHistoryYesCheckBox, accidentHistoryNoCheckBox, testDriveYesCheckBox, testDriveNoCheckBox;
    private View toolbarView, bottomView;

    /**
     * Answer lists filled by onSuccess and handed to the adapters. Each starts as null and becomes
     * an empty list in initViews, so the size and clear calls in onSuccess need initViews to have
     * run first.
     */
    private ArrayList<ScalarHolder> symptomsList = null, airflowList = null, airIntakeList = null, symptomsOccurList = null,
            odorsList = null, noisesList = null, vehicleDrivenByList = null, vehicleDrivenInList = null, workTypeList = null;

    private ArrayList<Integer> symptomsIds = null, airflowIds = null, airIntakeIds = null, symptomsOccurIds = null,
            odorsIds = null, noisesIds = null, vehicleDrivenByIds = null, vehicleDrivenInIds = null, workTypeIds = null;
    /**
     * Screen title taken from the "TITLE" extra. It stays empty if the extras cannot be read.
     */
    private String title = "";
    private ConstraintLayout rootConstraintLayout;
    /**
     * Used to check connectivity before fetching and again when save_next is clicked.
     */
    private NetworkChecker dataValidator;
    /**
     * Result of the most recent network check, set in onCreate and in the save_next case.
     */
    private Boolean isLoaded = false;
    /**
     * Taken from the "ID" extra. It stays 0 when the extras are missing.
     */
    private int selectedId = 0;

    /**
     * Binds every view, gives each recycler its grid manager, creates the empty answer lists and
     * the database helper, and disables the text fields. It must run after setContentView, because
     * findViewById only finds views in the inflated layout, and before any other step in onCreate
     * uses these fields.
     */
    private void initViews() {
        firstParentLayout = findViewById(R.id.llFirstParent);
        firstChildLayout = findViewById(R.id.llFirstChild);
        secondParentLayout = findViewById(R.id.llSecondParent);
        secondChildLayout = findViewById(R.id.llSecondChild);
        thirdLayout = findViewById(R.id.llThird);
        thirdChildLayout = findViewById(R.id.llThirdChild);
        fourParentLayout = findViewById(R.id.llParentFour);
        fourChildLayout = findViewById(R.id.llFourChild);
        fiveParentLayout = findViewById(R.id.llParentFive);
        fiveChildLayout = findViewById(R.id.llFiveChild);
        sixParentLayout = findViewById(R.id.llParentSix);
        sixChildLayout = findViewById(R.id.llSixChild);
        sevenParentLayout = findViewById(R.id.llParentSeven);
        sevenChildLayout = findViewById(R.id.llSevenChild);
        eightParentLayout = findViewById(R.id.llParentEight);
        eightChildLayout = findViewById(R.id.llEightChild);
        nineParentLayout = findViewById(R.id.llParentNine);
        nineChildLayout = findViewById(R.id.llNineChild);
        toolbarView = findViewById(R.id.llToolbarAcHeating);

        firstDropdownImage = findViewById(R.id.imgDropDownFirst);
        secondDropdownImage = findViewById(R.id.imgDropdownSecond);
        thirdDropdownImage = findViewById(R.id.imgDropdownThird);
        fourDropdownImage = findViewById(R.id.imgDropdownFour);
        fiveDropdownImage = findViewById(R.id.imgDropdownFive);
        sixDropdownImage = findViewById(R.id.imgDropdownSix);
        sevenDropdownImage = findViewById(R.id.imgDropdownSeven);
        eightDropdownImage = findViewById(R.id.imgDropdownEight);
        nineDropdownImage = findViewById(R.id.imgDropdownNine);

        symptomsRecyclerView = findViewById(R.id.rvFirst);
        airflowRecyclerView = findViewById(R.id.rvAirflowOutlate);
        airIntakeRecyclerView = findViewById(R.id.rvAirIntake);
        odorsRecyclerView = findViewById(R.id.rvOdors);
        noisesRecyclerView = findViewById(R.id.rvNoises);
        symptomsOccurRecyclerView = findViewById(R.id.rvSymptomReported);
        vehicleDrivenByRecyclerView = findViewById(R.id.rvVehicleDrivenBy);
        vehicleDrivenInRecyclerView = findViewById(R.id.rvVehicleDrivenIn);
        workTypeRecyclerView = findViewById(R.id.rvWorkType);

        suddenlyMileageEditText = findViewById(R.id.etSuddenlyMilage);
        graduallyMileageEditText = findViewById(R.id.etGraduallyMilage);
        commentText = findViewById(R.id.tvCOmment);
        previousHistoryText = findViewById(R.id.tvPreviousHistory);
        testDriveWithCustomerText = findViewById(R.id.tvTestDriveWithCustomer);
        testDriveCommentText = findViewById(R.id.tvTestDriveComment);
        bottomView = findViewById(R.id.bottomAcHeating);
        mostlyDrivenByText = findViewById(R.id.tvMostlyDrivenBy);
        mostlyDrivenInText = findViewById(R.id.tvMostlyDrivenIn);

        // The six symptom-style groups use two columns. Driven-by, driven-in and work type use
        // three. For example, five answers in a two-column grid take three rows, and in a
        // three-column grid two rows.
        symptomsLayoutManager = new GridLayoutManager(this, 2);
        airflowLayoutManager = new GridLayoutManager(this, 2);
        airIntakeLayoutManager = new GridLayoutManager(this, 2);
        odorsLayoutManager = new GridLayoutManager(this, 2);
        noisesLayoutManager = new GridLayoutManager(this, 2);
        symptomsOccurLayoutManager = new GridLayoutManager(this, 2);
        vehicleDrivenByLayoutManager = new GridLayoutManager(this, 3);
        vehicleDrivenInLayoutManager = new GridLayoutManager(this, 3);
        workTypeLayoutManager = new GridLayoutManager(this, 3);

        rootConstraintLayout = findViewById(R.id.consAcHeating);
        dataValidator = new NetworkChecker(this);

        // Each recycler needs its layout manager before it can lay out the adapter that onSuccess
        // attaches later.
        symptomsRecyclerView.setLayoutManager(symptomsLayoutManager);
        airflowRecyclerView.setLayoutManager(airflowLayoutManager);
        airIntakeRecyclerView.setLayoutManager(airIntakeLayoutManager);
        odorsRecyclerView.setLayoutManager(odorsLayoutManager);
        noisesRecyclerView.setLayoutManager(noisesLayoutManager);
        symptomsOccurRecyclerView.setLayoutManager(symptomsOccurLayoutManager);
        vehicleDrivenByRecyclerView.setLayoutManager(vehicleDrivenByLayoutManager);
        vehicleDrivenInRecyclerView.setLayoutManager(vehicleDrivenInLayoutManager);
        workTypeRecyclerView.setLayoutManager(workTypeLayoutManager);

        backLayout = findViewById(R.id.back_image);

        commentsEditText = findViewById(R.id.etComments);
        previousHistoryEditText = findViewById(R.id.etPreviousHistory);
        drivenAreaEditText = findViewById(R.id.etEnterDrivenArea);

        accidentHistoryYesCheckBox = findViewById(R.id.checkAccidentHistoryYes);
        accidentHistoryNoCheckBox = findViewById(R.id.checkAccidentHistoryNo);
        testDriveYesCheckBox = findViewById(R.id.checkboxTestDriveYes);
        testDriveNoCheckBox = findViewById(R.id.checkboxTestDriveNo);
        saveNextText = findViewById(R.id.save_next);
        // The save text starts hidden, and nothing in this class makes it visible again.
        saveNextText.setVisibility(View.GONE);
        testDriveCommentsEditText = findViewById(R.id.etTestDriveComments);

        // Creating the lists here means onSuccess can call size() and clear() on them without a
        // null check.
        symptomsList = new ArrayList<>();
        airflowList = new ArrayList<>();
        airIntakeList = new ArrayList<>();
        noisesList = new ArrayList<>();
        odorsList = new ArrayList<>();
        symptomsOccurList = new ArrayList<>();
        vehicleDrivenByList = new ArrayList<>();
        vehicleDrivenInList = new ArrayList<>();
        workTypeList = new ArrayList<>();

        symptomsIds = new ArrayList<>();
        airflowIds = new ArrayList<>();
        airIntakeIds = new ArrayList<>();
        symptomsOccurIds = new ArrayList<>();
        odorsIds = new ArrayList<>();
        noisesIds = new ArrayList<>();
        vehicleDrivenByIds = new ArrayList<>();
        vehicleDrivenInIds = new ArrayList<>();
        workTypeIds = new ArrayList<>();

        // onSuccess does not use this helper; fetchProbingData uses it to look up the current
        // repair order and find its TabId.
        probingDatabase = new RoEditDatabaseHelper(this);

        backImage = findViewById(R.id.imgBack);

        titleTextView = findViewById(R.id.tvTitle);
        // Disabling these fields makes the screen display-only; onSuccess still fills them through
        // setText.
        suddenlyMileageEditText.setEnabled(false);
        graduallyMileageEditText.setEnabled(false);
        drivenAreaEditText.setEnabled(false);
        commentsEditText.setEnabled(false);
        previousHistoryEditText.setEnabled(false);
        testDriveCommentsEditText.setEnabled(false);
    }

    /**
     * Startup order matters here: the theme is set before setContentView, setContentView runs
     * before initViews, and initViews runs before the extras, listeners and fetch that use its
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the window to blur whatever lies behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Only a session flag equal to "1", in any case, selects the dark theme; every other value
        // selects AppTheme. The theme must be set before setContentView so the inflated views use
        // it.
        if(RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1")){
            setTheme(R.style.AppThemeDark);
        }else{
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_ac_heating);

        // findViewById in initViews needs the layout set just above.
        initViews();

        // If the activity was started without extras, getExtras() returns null and the
        // NullPointerException is caught and logged. The screen then keeps an empty title and
        // selectedId 0 instead of crashing.
        try {
            selectedId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleTextView.setText(title);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Every section starts collapsed with a down arrow. onClick relies on this starting state,
        // since it expands any child that is not VISIBLE.
        firstChildLayout.setVisibility(View.GONE);
        firstDropdownImage.setImageResource(R.drawable.down_arrow);

        secondChildLayout.setVisibility(View.GONE);
        secondDropdownImage.setImageResource(R.drawable.down_arrow);

        thirdChildLayout.setVisibility(View.GONE);
        thirdDropdownImage.setImageResource(R.drawable.down_arrow);

        fourChildLayout.setVisibility(View.GONE);
        fourDropdownImage.setImageResource(R.drawable.down_arrow);

        fiveChildLayout.setVisibility(View.GONE);
        fiveDropdownImage.setImageResource(R.drawable.down_arrow);

        sixChildLayout.setVisibility(View.GONE);
        sixDropdownImage.setImageResource(R.drawable.down_arrow);

        sevenChildLayout.setVisibility(View.GONE);
        sevenDropdownImage.setImageResource(R.drawable.down_arrow);

        eightChildLayout.setVisibility(View.GONE);
        eightDropdownImage.setImageResource(R.drawable.down_arrow);

        nineChildLayout.setVisibility(View.GONE);
        nineDropdownImage.setImageResource(R.drawable.down_arrow);

        // setFilters replaces any filters the layout declared, so unsafeCharFilter becomes the
        // only filter on each field. TextView also runs its filters inside setText, so the server
        // text set in onSuccess passes through this filter too.
        commentsEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        drivenAreaEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentsEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        suddenlyMileageEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        graduallyMileageEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // All these views route to this activity's onClick.
        backImage.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);
        sixParentLayout.setOnClickListener(this);
        sevenParentLayout.setOnClickListener(this);
        eightParentLayout.setOnClickListener(this);
        nineParentLayout.setOnClickListener(this);
        saveNextText.setOnClickListener(this);

        // Yes starts checked in both pairs, matching the "true" defaults of accidentHistoryValue
        // and testDriveValue. These defaults remain whenever onSuccess does not overwrite them.
        accidentHistoryYesCheckBox.setChecked(true);
        accidentHistoryYesCheckBox.setOnClickListener(this);
        accidentHistoryNoCheckBox.setOnClickListener(this);
        testDriveYesCheckBox.setChecked(true);
        testDriveYesCheckBox.setOnClickListener(this);
        testDriveNoCheckBox.setOnClickListener(this);

        // setOnClickListener makes a view clickable again, so these calls have to come after the
        // listener calls above. Moving them earlier would let a touch flip the boxes through
        // onClick.
        accidentHistoryYesCheckBox.setClickable(false);
        accidentHistoryNoCheckBox.setClickable(false);
        testDriveYesCheckBox.setClickable(false);
        testDriveNoCheckBox.setClickable(false);

        // backLayout gets its own anonymous listener, which finishes the activity just as the
        // imgBack case in onClick does.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Probing answers are only loaded when a connection is available
        isLoaded = dataValidator.isNetworkAvailable();
        // When the device is offline, no request is sent and a snackbar appears instead. The
        // sections then stay empty, and this class does not try to fetch again later.
        if (isLoaded) {
            fetchProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Dispatches by view id. Each section case flips one child layout and its arrow; for example,
     * one click on llParentFour while fourChildLayout is GONE shows it with up_arrow, and a second
     * click hides it again with down_arrow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llFirstParent:
                // Only VISIBLE counts as expanded, so a child left INVISIBLE would also be
                // expanded by this check.
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFour:
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    fourDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSix:
                if (sixChildLayout.getVisibility() == View.VISIBLE) {
                    sixChildLayout.setVisibility(View.GONE);
                    sixDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    sixChildLayout.setVisibility(View.VISIBLE);
                    sixDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSeven:
                if (sevenChildLayout.getVisibility() == View.VISIBLE) {
                    sevenChildLayout.setVisibility(View.GONE);
                    sevenDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    sevenChildLayout.setVisibility(View.VISIBLE);
                    sevenDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentEight:
                if (eightChildLayout.getVisibility() == View.VISIBLE) {
                    eightChildLayout.setVisibility(View.GONE);
                    eightDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    eightChildLayout.setVisibility(View.VISIBLE);
                    eightDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentNine:
                if (nineChildLayout.getVisibility() == View.VISIBLE) {
                    nineChildLayout.setVisibility(View.GONE);
                    nineDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    nineChildLayout.setVisibility(View.VISIBLE);
                    nineDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            // Each yes/no case keeps its pair mutually exclusive by checking one box and clearing
            // the other, then mirrors the choice into the matching string.
            case R.id.checkAccidentHistoryYes:
                accidentHistoryYesCheckBox.setChecked(true);
                accidentHistoryNoCheckBox.setChecked(false);
                accidentHistoryValue = "true";
                break;
            case R.id.checkAccidentHistoryNo:
                accidentHistoryYesCheckBox.setChecked(false);
                accidentHistoryNoCheckBox.setChecked(true);
                accidentHistoryValue = "false";
                break;
            case R.id.checkboxTestDriveYes:
                testDriveYesCheckBox.setChecked(true);
                testDriveNoCheckBox.setChecked(false);
                testDriveValue = "true";
                break;
            case R.id.checkboxTestDriveNo:
                testDriveYesCheckBox.setChecked(false);
                testDriveNoCheckBox.setChecked(true);
                testDriveValue = "false";
                break;

            // Closes the screen without saving anything.
            case R.id.imgBack:
                finish();
                break;
            // Rechecks connectivity into isLoaded and then closes the screen; no answers are sent
            // from here.
            case R.id.save_next:
                isLoaded = dataValidator.isNetworkAvailable();
                finish();
                break;
        }
    }

    /**
     * Lets the base class handle the dialog button first. This screen then closes itself only when
     * the button text equals "POSTED_SUCCESS", in any case. The text must not be null, because
     * equalsIgnoreCase is called on it.
     */
    @Override
    public void onPrimaryAction(String positiveButtonText) {
        super.onPrimaryAction(positiveButtonText);
        if (positiveButtonText.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Sends one GET request for the current repair order's probing details and fills the screen
     * from the response's Heating block. The loader is shown in onStart and hidden in every
     * failure callback and at the start of onSuccess. The response handler is created on the UI
     * thread, so loopj delivers its callbacks there, and the view updates in onSuccess rely on
     * that.
     */
    public void fetchProbingData() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // The request timeout comes from ApiConfig, so a slow server ends up in one of the
        // onFailure callbacks.
        asyncHttpClient.setTimeout(ApiConfig.requestTimeout);
        // The header value is the token type and access token joined by one space.
        asyncHttpClient.addHeader("Authorization", ApiConfig.tokenType + " " + ApiConfig.accessToken);
        // Sends the session's subscription key with the request, obtained with the argument false.
        asyncHttpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getSubscriptionKey(false));
        // TabId= is appended straight onto probingDetailsUrl, so that URL has to end with the
        // query separator already. For example, a base ending in "?" and a tab id of 7 give a URL
        // ending in "?TabId=7". getRoDetails must return at least one record for the session's RO
        // number, because get(0) on an empty result throws before any request is sent.
        String url = ApiConfig.probingDetailsUrl + "TabId=" + ((RepairOrder) probingDatabase.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoNumber()).get(0)).getTabId();
        asyncHttpClient.get(ZennoNexQuestionACHeatingActivity.this, url, null, new JsonHttpResponseHandler() {
            // There are three failure overloads, for error bodies that are text, a JSON object or
            // a JSON array. Each one only hides the loader, so a failed request leaves the
            // sections empty without any message on screen.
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

            // Runs before the request goes out, so the loader appears for the whole request.
            @Override
            public void onStart() {
                super.onStart();
                showLoader();
            }

            // Parses Data.Probing.Heating from the response. If any lookup throws, the rest of the
            // parse stops and the error is logged.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The loader is hidden before parsing, so it disappears even if parsing throws.
                hideLoader();
                try {
                    // Only the message code ACT01, in any case, continues. Any other code leaves
                    // the screen as onCreate set it up, with no message shown.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        // Every top-level value is read before any view changes. A missing key
                        // among these therefore throws JSONException before anything appears on
                        // screen.
                        JSONObject responseObject = response.getJSONObject("Data");
                        JSONObject probingObject = responseObject.getJSONObject("Probing");
                        JSONObject acHeatingObject = probingObject.getJSONObject("Heating");
                        JSONArray symptomsArray = acHeatingObject.getJSONArray("Symptoms");
                        JSONArray airflowArray = acHeatingObject.getJSONArray("Airflow");
                        JSONArray airIntakeArray = acHeatingObject.getJSONArray("AirIntake");
                        JSONArray symptomsOccureArray = acHeatingObject.getJSONArray("SymptomsOccure");
                        JSONArray odorsArray = acHeatingObject.getJSONArray("Odors");
                        JSONArray noisesArray = acHeatingObject.getJSONArray("Noises");
                        JSONArray vehicleDrivenByArray = acHeatingObject.getJSONArray("VehicleDrivenBy");
                        JSONArray vehicleDrivenInArray = acHeatingObject.getJSONArray("VehicleDrivenIn");
                        JSONArray workTypeArray = acHeatingObject.getJSONArray("WorkType");
                        // AccidentalHistory is read as a string and compared as text later on,
                        // while IsTestDrive is read as a boolean.
                        String accidentHistory = acHeatingObject.getString("AccidentalHistory");
                        String comments = acHeatingObject.getString("Comments");
                        String previousHistory = acHeatingObject.getString("PreviousHistory");
                        boolean testDrive = acHeatingObject.getBoolean("IsTestDrive");
                        String testDriveComments = acHeatingObject.getString("TestDriveComments");
                        String selectedArea = acHeatingObject.getString("AreaName");
                        String suddenlyMileage = acHeatingObject.getString("SuddenlyMileage");
                        String graduallyMileage = acHeatingObject.getString("GraduallyMileage");
                        // A QCategoryId of 0 skips all filling below. The grids stay empty, the
                        // boxes keep their Yes defaults and the text fields stay blank.
                        int selectedVehicleId = acHeatingObject.getInt("QCategoryId");
                        if (selectedVehicleId != 0) {
                            // getJSONArray throws rather than returning null, so in practice the
                            // length test alone decides the branch. An empty array hides this
                            // grid.
                            if (symptomsArray != null && symptomsArray.length() > 0) {
                                symptomsRecyclerView.setVisibility(View.VISIBLE);
                                // Clearing first makes a repeated parse replace the list's entries
                                // instead of adding to them.
                                if (symptomsList.size() > 0) {
                                    symptomsList.clear();
                                }
                                // Each item becomes one ScalarHolder. For example,
                                // {"AnswerID":12,"AnswerValue":"Low","AnswerCheck":true} gives
                                // number 12, text "Low", flag true and index 1.
                                for (int i = 0; i < symptomsArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(symptomsArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(symptomsArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(symptomsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    // The index stores the same answer-check value as 1 or 0
                                    // alongside the boolean flag.
                                    categoryEnt.setIndex(symptomsArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    symptomsList.add(categoryEnt);
                                }
                                // A new adapter is built on the freshly filled list and replaces
                                // any adapter set earlier.
                                symptomsAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, symptomsList);
                                symptomsRecyclerView.setAdapter(symptomsAdapter);
                            } else {
                                symptomsRecyclerView.setVisibility(View.GONE);
                            }
                            // The airflow group follows the same steps as the symptoms group
                            // above.
                            if (airflowArray != null && airflowArray.length() > 0) {
                                airflowRecyclerView.setVisibility(View.VISIBLE);
                                if (airflowList.size() > 0) {
                                    airflowList.clear();
                                }
                                // The item lookups inside these loops can throw as well. A missing
                                // AnswerCheck in, say, the odors array leaves the symptoms,
                                // airflow, air intake and occurrence grids filled and everything
                                // after odors unfilled, because the catch ends the parse at that
                                // point.
                                for (int i = 0; i < airflowArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(airflowArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(airflowArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(airflowArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(airflowArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    airflowList.add(categoryEnt);
                                }
                                airflowOutletAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, airflowList);
                                airflowRecyclerView.setAdapter(airflowOutletAdapter);
                            } else {
                                airflowRecyclerView.setVisibility(View.GONE);
                            }
                            // The air intake group follows the same steps.
                            if (airIntakeArray != null && airIntakeArray.length() > 0) {
                                airIntakeRecyclerView.setVisibility(View.VISIBLE);
                                if (airIntakeList.size() > 0) {
                                    airIntakeList.clear();
                                }
                                for (int i = 0; i < airIntakeArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(airIntakeArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(airIntakeArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    airIntakeList.add(categoryEnt);
                                }
                                airIntakeAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, airIntakeList);
                                airIntakeRecyclerView.setAdapter(airIntakeAdapter);
                            } else {
                                airIntakeRecyclerView.setVisibility(View.GONE);
                            }
                            // SymptomsOccure is the spelling of the JSON key; its answers fill
                            // symptomsOccurList.
                            if (symptomsOccureArray != null && symptomsOccureArray.length() > 0) {
                                symptomsOccurRecyclerView.setVisibility(View.VISIBLE);
                                if (symptomsOccurList.size() > 0) {
                                    symptomsOccurList.clear();
                                }
                                for (int i = 0; i < symptomsOccureArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(symptomsOccureArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(symptomsOccureArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(symptomsOccureArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(symptomsOccureArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    symptomsOccurList.add(categoryEnt);
                                }
                                symptomsOccurAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, symptomsOccurList);
                                symptomsOccurRecyclerView.setAdapter(symptomsOccurAdapter);
                            } else {
                                symptomsOccurRecyclerView.setVisibility(View.GONE);
                            }
                            // The odors and noises groups fill their two-column grids in the same
                            // way.
                            if (odorsArray != null && odorsArray.length() > 0) {
                                odorsRecyclerView.setVisibility(View.VISIBLE);
                                if (odorsList.size() > 0) {
                                    odorsList.clear();
                                }
                                for (int i = 0; i < odorsArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(odorsArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(odorsArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(odorsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(odorsArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    odorsList.add(categoryEnt);
                                }
                                odorsAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, odorsList);
                                odorsRecyclerView.setAdapter(odorsAdapter);
                            } else {
                                odorsRecyclerView.setVisibility(View.GONE);
                            }
                            if (noisesArray != null && noisesArray.length() > 0) {
                                noisesRecyclerView.setVisibility(View.VISIBLE);
                                if (noisesList.size() > 0) {
                                    noisesList.clear();
                                }
                                for (int i = 0; i < noisesArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(noisesArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(noisesArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(noisesArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(noisesArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    noisesList.add(categoryEnt);
                                }
                                noisesAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, noisesList);
                                noisesRecyclerView.setAdapter(noisesAdapter);
                            } else {
                                noisesRecyclerView.setVisibility(View.GONE);
                            }
                            // The last three groups fill the three-column grids.
                            if (vehicleDrivenByArray != null && vehicleDrivenByArray.length() > 0) {
                                vehicleDrivenByRecyclerView.setVisibility(View.VISIBLE);
                                if (vehicleDrivenByList.size() > 0) {
                                    vehicleDrivenByList.clear();
                                }
                                for (int i = 0; i < vehicleDrivenByArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(vehicleDrivenByArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(vehicleDrivenByArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(vehicleDrivenByArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(vehicleDrivenByArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    vehicleDrivenByList.add(categoryEnt);
                                }
                                vehicleDrivenByAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, vehicleDrivenByList);
                                vehicleDrivenByRecyclerView.setAdapter(vehicleDrivenByAdapter);
                            } else {
                                vehicleDrivenByRecyclerView.setVisibility(View.GONE);
                            }
                            if (vehicleDrivenInArray != null && vehicleDrivenInArray.length() > 0) {
                                vehicleDrivenInRecyclerView.setVisibility(View.VISIBLE);
                                if (vehicleDrivenInList.size() > 0) {
                                    vehicleDrivenInList.clear();
                                }
                                for (int i = 0; i < vehicleDrivenInArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(vehicleDrivenInArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(vehicleDrivenInArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(vehicleDrivenInArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(vehicleDrivenInArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    vehicleDrivenInList.add(categoryEnt);
                                }
                                vehicleDrivenInAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, vehicleDrivenInList);
                                vehicleDrivenInRecyclerView.setAdapter(vehicleDrivenInAdapter);
                            } else {
                                vehicleDrivenInRecyclerView.setVisibility(View.GONE);
                            }
                            // Work type is the last answer group; after it come the yes/no pairs
                            // and the text fields.
                            if (workTypeArray != null && workTypeArray.length() > 0) {
                                workTypeRecyclerView.setVisibility(View.VISIBLE);
                                if (workTypeList.size() > 0) {
                                    workTypeList.clear();
                                }
                                for (int i = 0; i < workTypeArray.length(); i++) {
                                    ScalarHolder categoryEnt = new ScalarHolder();
                                    categoryEnt.setNumber(workTypeArray.getJSONObject(i).getInt("AnswerID"));
                                    categoryEnt.setText(workTypeArray.getJSONObject(i).getString("AnswerValue"));
                                    categoryEnt.setFlag(workTypeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    categoryEnt.setIndex(workTypeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    workTypeList.add(categoryEnt);
                                }
                                workTypeAdapter = new CheckedListAdapter(ZennoNexQuestionACHeatingActivity.this, workTypeList);
                                workTypeRecyclerView.setAdapter(workTypeAdapter);
                            } else {
                                workTypeRecyclerView.setVisibility(View.GONE);
                            }
                            // Only "true" or "false", in any case, changes the accident-history
                            // pair. Any other text leaves the boxes and accidentHistoryValue as
                            // they were, which after onCreate means Yes and "true".
                            if(accidentHistory.equalsIgnoreCase("true")){
                                accidentHistoryYesCheckBox.setChecked(true);
                                accidentHistoryNoCheckBox.setChecked(false);
                                accidentHistoryValue = "true";
                            }else if(accidentHistory.equalsIgnoreCase("false")){
                                accidentHistoryYesCheckBox.setChecked(false);
                                accidentHistoryNoCheckBox.setChecked(true);
                                accidentHistoryValue = "false";
                            }

                            // getBoolean accepts a JSON boolean or the strings "true" and "false",
                            // and throws for anything else. The test-drive pair is therefore
                            // always set one way or the other once the parse gets this far.
                            if(testDrive){
                                testDriveYesCheckBox.setChecked(true);
                                testDriveNoCheckBox.setChecked(false);
                                testDriveValue = "true";
                            }else{
                                testDriveYesCheckBox.setChecked(false);
                                testDriveNoCheckBox.setChecked(true);
                                testDriveValue = "false";
                            }
                            // With org.json on Android, getString returns the text "null" for a
                            // JSON null, so such a value would show up in the field as that word.
                            suddenlyMileageEditText.setText(suddenlyMileage);
                            graduallyMileageEditText.setText(graduallyMileage);
                            drivenAreaEditText.setText(selectedArea);
                            commentsEditText.setText(comments);
                            previousHistoryEditText.setText(previousHistory);
                            testDriveCommentsEditText.setText(testDriveComments);
                        }
                    }
                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }
}
