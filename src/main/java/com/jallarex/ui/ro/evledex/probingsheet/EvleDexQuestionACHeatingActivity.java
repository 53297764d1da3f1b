/*
 * Shows a read-only heating and air-conditioning probing sheet for the repair order stored in the
 * session. onCreate sets the theme and layout, binds the views through initViews and collapses the
 * nine expandable sections. If the network is available, it then calls loadHeatingProbingData.
 * That method fetches the probing record over HTTP, fills nine checked-answer lists, and puts the
 * Yes/No choices and free-text answers into views the user cannot edit. onClick handles section
 * toggling, the Yes/No pairs and closing the screen, using view fields and the two string flags
 * that both it and the response handler write.
 */
package com.jallarex.ui.ro.evledex.probingsheet;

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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import session.RepairOrderSession;

import app.model2.ScalarHolder;
import app.adapter.CheckedListAdapter;
import app.database.RoCloseDatabase;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity-wide click listener serves every header, checkbox and toolbar control, and onClick
 * tells them apart by view id. The view fields hold the widgets bound in initViews, which the
 * response handler writes to after the request completes.
 */
public class EvleDexQuestionACHeatingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each numbered parent layout is a tappable header, and its same-numbered child layout is the
     * collapsible body that onClick shows or hides.
     */
    private LinearLayout backImageLayout, firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout,
            eighthChildLayout, ninthChildLayout, thirdParentLayout, thirdChildLayout, fourthParentLayout,
            fourthChildLayout, fifthParentLayout, fifthChildLayout, sixthParentLayout, sixthChildLayout,
            seventhParentLayout, seventhChildLayout, eighthParentLayout, ninthParentLayout;
    private View toolbarView;
    /**
     * Each arrow image pairs by number with a child layout: down_arrow while the body is GONE,
     * up_arrow while it is VISIBLE.
     */
    private ImageView firstDropdownImage, secondDropdownImage, thirdDropdownImage, fourthDropdownImage, fifthDropdownImage,
            sixthDropdownImage, seventhDropdownImage, eighthDropdownImage, ninthDropdownImage;
    private TextView titleTextView, saveNextTextView;
    private String title = "";
    private EditText commentsEditText, previousHistoryEditText, drivenAreaEditText, suddenlyMileageEditText,
            graduallyMileageEditText, testDriveCommentsEditText;
    private CheckBox accidentHistoryYesCheckBox, accidentHistoryNoCheckBox, testDriveYesCheckBox, testDriveNoCheckBox;
    /**
     * Holds "true" or "false" as text, mirroring which checkbox in the accident-history pair is
     * checked; it starts as "true" to match the Yes box checked in onCreate.
     */
    private String accidentHistoryFlag = "true";
    /**
     * Same convention as accidentHistoryFlag, but for the test-drive pair; it is set from the
     * response's IsTestDrive value.
     */
    private String testDriveFlag = "true";
    /**
     * Backing lists for the nine answer grids, one per JSON array in the response; each is cleared
     * and refilled on a successful load and then handed to a fresh adapter.
     */
    private ArrayList<ScalarHolder> symptomList = null, airflowList = null, airIntakeList = null, symptomsOccurList = null,
            odorsList = null, noisesList = null, drivenByList = null, drivenInList = null, workTypeList = null;
    private ArrayList<Integer> intList1 = null, intList2 = null, intList3 = null, intList4 = null, intList5 = null,
            intList6 = null, intList7 = null, intList8 = null, intList9 = null;
    private RecyclerView firstRecyclerView, airflowRecyclerView, airIntakeRecyclerView, odorsRecyclerView, noisesRecyclerView,
            symptomsOccurRecyclerView, drivenByRecyclerView, drivenInRecyclerView, workTypeRecyclerView;
    /**
     * A new adapter is built for each non-empty section on every successful load, so these fields
     * always point to the adapter currently attached to the matching RecyclerView.
     */
    private CheckedListAdapter symptomsAdapter, airflowAdapter, airIntakeAdapter, odorsAdapter, noisesAdapter, symptomsOccurAdapter,
            drivenByAdapter, drivenInAdapter, workTypeAdapter;
    private RoCloseDatabase roCloseDatabase;
    private ImageView backImageView;
    /**
     * Read from the launching intent's "ID" extra; it stays 0 if the extras cannot be read.
     */
    private int recordId = 0;
    private GridLayoutManager firstLayoutManager, airflowLayoutManager, airIntakeLayoutManager, odorsLayoutManager,
            noisesLayoutManager, symptomsOccurLayoutManager, drivenByLayoutManager, drivenInLayoutManager,
            workTypeLayoutManager;
    private ConstraintLayout constraintLayout;
    private TextView commentTextView, previousHistoryTextView, testDriveWithCustomerTextView, testDriveCommentTextView,
            mostlyDrivenByTextView, mostlyDrivenInTextView;
    private View bottomView;
    private NetworkChecker networkChecker;
    /**
     * Set from networkChecker in onCreate and again when save_next is tapped.
     */
    private Boolean networkAvailable = false;

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * activity_ac_heating layout; a lookup made before that would return null.
     */
    private void initViews() {
        firstParentLayout = findViewById(R.id.llFirstParent);
        firstChildLayout = findViewById(R.id.llFirstChild);
        secondParentLayout = findViewById(R.id.llSecondParent);
        secondChildLayout = findViewById(R.id.llSecondChild);
        thirdParentLayout = findViewById(R.id.llThird);
        thirdChildLayout = findViewById(R.id.llThirdChild);
        fourthParentLayout = findViewById(R.id.llParentFour);
        fourthChildLayout = findViewById(R.id.llFourChild);
        fifthParentLayout = findViewById(R.id.llParentFive);
        fifthChildLayout = findViewById(R.id.llFiveChild);
        sixthParentLayout = findViewById(R.id.llParentSix);
        sixthChildLayout = findViewById(R.id.llSixChild);
        seventhParentLayout = findViewById(R.id.llParentSeven);
        seventhChildLayout = findViewById(R.id.llSevenChild);
        eighthParentLayout = findViewById(R.id.llParentEight);
        eighthChildLayout = findViewById(R.id.llEightChild);
        ninthParentLayout = findViewById(R.id.llParentNine);
        ninthChildLayout = findViewById(R.id.llNineChild);
        toolbarView = findViewById(R.id.llToolbarAcHeating);

        firstDropdownImage = findViewById(R.id.imgDropDownFirst);
        secondDropdownImage = findViewById(R.id.imgDropdownSecond);
        thirdDropdownImage = findViewById(R.id.imgDropdownThird);
        fourthDropdownImage = findViewById(R.id.imgDropdownFour);
        fifthDropdownImage = findViewById(R.id.imgDropdownFive);
        sixthDropdownImage = findViewById(R.id.imgDropdownSix);
        seventhDropdownImage = findViewById(R.id.imgDropdownSeven);
        eighthDropdownImage = findViewById(R.id.imgDropdownEight);
        ninthDropdownImage = findViewById(R.id.imgDropdownNine);
        firstRecyclerView = findViewById(R.id.rvFirst);
        airflowRecyclerView = findViewById(R.id.rvAirflowOutlate);
        airIntakeRecyclerView = findViewById(R.id.rvAirIntake);
        odorsRecyclerView = findViewById(R.id.rvOdors);
        noisesRecyclerView = findViewById(R.id.rvNoises);
        symptomsOccurRecyclerView = findViewById(R.id.rvSymptomReported);
        drivenByRecyclerView = findViewById(R.id.rvVehicleDrivenBy);
        drivenInRecyclerView = findViewById(R.id.rvVehicleDrivenIn);
        workTypeRecyclerView = findViewById(R.id.rvWorkType);
        suddenlyMileageEditText = findViewById(R.id.etSuddenlyMilage);
        graduallyMileageEditText = findViewById(R.id.etGraduallyMilage);
        commentTextView = findViewById(R.id.tvCOmment);
        previousHistoryTextView = findViewById(R.id.tvPreviousHistory);
        testDriveWithCustomerTextView = findViewById(R.id.tvTestDriveWithCustomer);
        testDriveCommentTextView = findViewById(R.id.tvTestDriveComment);
        bottomView = findViewById(R.id.bottomAcHeating);
        mostlyDrivenByTextView = findViewById(R.id.tvMostlyDrivenBy);
        mostlyDrivenInTextView = findViewById(R.id.tvMostlyDrivenIn);

        // The first six answer grids use two columns and the last three (driven by, driven in,
        // work type) use three; each RecyclerView needs its own manager instance, because one
        // LayoutManager cannot serve two RecyclerViews.
        firstLayoutManager = new GridLayoutManager(this, 2);
        airflowLayoutManager = new GridLayoutManager(this, 2);
        airIntakeLayoutManager = new GridLayoutManager(this, 2);
        odorsLayoutManager = new GridLayoutManager(this, 2);
        noisesLayoutManager = new GridLayoutManager(this, 2);
        symptomsOccurLayoutManager = new GridLayoutManager(this, 2);
        drivenByLayoutManager = new GridLayoutManager(this, 3);
        drivenInLayoutManager = new GridLayoutManager(this, 3);
        workTypeLayoutManager = new GridLayoutManager(this, 3);
        constraintLayout = findViewById(R.id.consAcHeating);

        networkChecker = new NetworkChecker(this);

        firstRecyclerView.setLayoutManager(firstLayoutManager);
        airflowRecyclerView.setLayoutManager(airflowLayoutManager);
        airIntakeRecyclerView.setLayoutManager(airIntakeLayoutManager);
        odorsRecyclerView.setLayoutManager(odorsLayoutManager);
        noisesRecyclerView.setLayoutManager(noisesLayoutManager);
        symptomsOccurRecyclerView.setLayoutManager(symptomsOccurLayoutManager);
        drivenByRecyclerView.setLayoutManager(drivenByLayoutManager);
        drivenInRecyclerView.setLayoutManager(drivenInLayoutManager);
        workTypeRecyclerView.setLayoutManager(workTypeLayoutManager);

        backImageLayout = findViewById(R.id.back_image);
        commentsEditText = findViewById(R.id.etComments);
        previousHistoryEditText = findViewById(R.id.etPreviousHistory);
        drivenAreaEditText = findViewById(R.id.etEnterDrivenArea);
        accidentHistoryYesCheckBox = findViewById(R.id.checkAccidentHistoryYes);
        accidentHistoryNoCheckBox = findViewById(R.id.checkAccidentHistoryNo);
        testDriveYesCheckBox = findViewById(R.id.checkboxTestDriveYes);
        testDriveNoCheckBox = findViewById(R.id.checkboxTestDriveNo);
        saveNextTextView = findViewById(R.id.save_next);
        // The save control is hidden, so users cannot reach the save_next branch of onClick
        // through it on this screen.
        saveNextTextView.setVisibility(View.GONE);
        testDriveCommentsEditText = findViewById(R.id.etTestDriveComments);

        // The lists are created empty here so that the size checks and clear calls in the response
        // handler never see a null list.
        symptomList = new ArrayList<>();
        airflowList = new ArrayList<>();
        airIntakeList = new ArrayList<>();
        symptomsOccurList = new ArrayList<>();
        odorsList = new ArrayList<>();
        noisesList = new ArrayList<>();
        drivenByList = new ArrayList<>();
        drivenInList = new ArrayList<>();
        workTypeList = new ArrayList<>();

        intList1 = new ArrayList<>();
        intList2 = new ArrayList<>();
        intList3 = new ArrayList<>();
        intList4 = new ArrayList<>();
        intList5 = new ArrayList<>();
        intList6 = new ArrayList<>();
        intList7 = new ArrayList<>();
        intList8 = new ArrayList<>();
        intList9 = new ArrayList<>();

        // Local store that loadHeatingProbingData queries for the current repair order's details,
        // which supply the TabId request parameter.
        roCloseDatabase = new RoCloseDatabase(this);
        backImageView = findViewById(R.id.imgBack);
        titleTextView = findViewById(R.id.tvTitle);

        // The answer fields are display-only: they are disabled here and only receive text from
        // the server response, so the user cannot edit them.
        suddenlyMileageEditText.setEnabled(false);
        graduallyMileageEditText.setEnabled(false);
        drivenAreaEditText.setEnabled(false);
        commentsEditText.setEnabled(false);
        previousHistoryEditText.setEnabled(false);
        testDriveCommentsEditText.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests blur of whatever lies behind this window, applied before the content view is
        // set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme must be applied before setContentView so the inflated layout picks up its
        // attributes; a theme flag of "1" (compared case-insensitively) selects the dark theme,
        // and any other value selects the default one.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_ac_heating);
        // initViews needs the layout inflated on the previous line, and everything below uses the
        // fields it assigns.
        initViews();

        // If the intent has no extras, getExtras returns null and the following call throws; the
        // catch logs it, so recordId stays 0 and title stays empty, and the title view keeps its
        // layout text.
        try {
            recordId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleTextView.setText(title);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Every section starts collapsed with a down arrow, matching the first branch of the
        // toggle in onClick; a body left visible here would need one tap to close it.
        firstChildLayout.setVisibility(View.GONE);
        firstDropdownImage.setImageResource(R.drawable.down_arrow);

        secondChildLayout.setVisibility(View.GONE);
        secondDropdownImage.setImageResource(R.drawable.down_arrow);

        thirdChildLayout.setVisibility(View.GONE);
        thirdDropdownImage.setImageResource(R.drawable.down_arrow);

        fourthChildLayout.setVisibility(View.GONE);
        fourthDropdownImage.setImageResource(R.drawable.down_arrow);

        fifthChildLayout.setVisibility(View.GONE);
        fifthDropdownImage.setImageResource(R.drawable.down_arrow);

        sixthChildLayout.setVisibility(View.GONE);
        sixthDropdownImage.setImageResource(R.drawable.down_arrow);

        seventhChildLayout.setVisibility(View.GONE);
        seventhDropdownImage.setImageResource(R.drawable.down_arrow);

        eighthChildLayout.setVisibility(View.GONE);
        eighthDropdownImage.setImageResource(R.drawable.down_arrow);

        ninthChildLayout.setVisibility(View.GONE);
        ninthDropdownImage.setImageResource(R.drawable.down_arrow);

        // setFilters replaces any filters declared in the layout, so each field ends up with only
        // AppUtils2's filter applied to text entered into it.
        commentsEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        drivenAreaEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentsEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        suddenlyMileageEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        graduallyMileageEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // The activity itself is the listener for the toolbar back image, all nine headers, the
        // save control and the four checkboxes; onClick tells them apart by id.
        backImageView.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourthParentLayout.setOnClickListener(this);
        fifthParentLayout.setOnClickListener(this);
        sixthParentLayout.setOnClickListener(this);
        seventhParentLayout.setOnClickListener(this);
        eighthParentLayout.setOnClickListener(this);
        ninthParentLayout.setOnClickListener(this);
        saveNextTextView.setOnClickListener(this);
        // Yes is pre-checked in both pairs to match the initial "true" flags, so the checkboxes
        // and flags agree even if the load fails or returns category 0.
        accidentHistoryYesCheckBox.setChecked(true);
        accidentHistoryYesCheckBox.setOnClickListener(this);
        accidentHistoryNoCheckBox.setOnClickListener(this);
        testDriveYesCheckBox.setChecked(true);
        testDriveYesCheckBox.setOnClickListener(this);
        testDriveNoCheckBox.setOnClickListener(this);
        // These calls have to come after setOnClickListener, because setting a click listener
        // makes a view clickable again; in this order, taps on the checkboxes do not change them,
        // and only the response handler sets their state.
        accidentHistoryYesCheckBox.setClickable(false);
        accidentHistoryNoCheckBox.setClickable(false);
        testDriveYesCheckBox.setClickable(false);
        testDriveNoCheckBox.setClickable(false);

        // The back layout gets its own listener, separate from the imgBack case in onClick, and
        // both simply finish the activity.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvleDexQuestionACHeatingActivity.this.finish();
            }
        });

        // The data request is only sent when a connection is reported at creation time; otherwise
        // the no-internet snackbar is shown and nothing in this class loads the data later.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (networkAvailable) {
            loadHeatingProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id without a case falls out of the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.llFirstParent:
                // Toggle rule for each header: a VISIBLE body becomes GONE with a down arrow, and
                // any other state (GONE or INVISIBLE) becomes VISIBLE with an up arrow. Two taps
                // on the first header therefore open and then close it.
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llSecondParent:
                // Same toggle as the first section, applied to the second header, body and arrow.
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llThird:
                // The third header's id differs in form from the other parents (llThird), but the
                // toggle is the same.
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFour:
                // Sections four through nine repeat the same open/close toggle, each on its own
                // body and arrow.
                if (fourthChildLayout.getVisibility() == View.VISIBLE) {
                    fourthChildLayout.setVisibility(View.GONE);
                    fourthDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fourthChildLayout.setVisibility(View.VISIBLE);
                    fourthDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFive:
                if (fifthChildLayout.getVisibility() == View.VISIBLE) {
                    fifthChildLayout.setVisibility(View.GONE);
                    fifthDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fifthChildLayout.setVisibility(View.VISIBLE);
                    fifthDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSix:
                if (sixthChildLayout.getVisibility() == View.VISIBLE) {
                    sixthChildLayout.setVisibility(View.GONE);
                    sixthDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    sixthChildLayout.setVisibility(View.VISIBLE);
                    sixthDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSeven:
                if (seventhChildLayout.getVisibility() == View.VISIBLE) {
                    seventhChildLayout.setVisibility(View.GONE);
                    seventhDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    seventhChildLayout.setVisibility(View.VISIBLE);
                    seventhDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentEight:
                if (eighthChildLayout.getVisibility() == View.VISIBLE) {
                    eighthChildLayout.setVisibility(View.GONE);
                    eighthDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    eighthChildLayout.setVisibility(View.VISIBLE);
                    eighthDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentNine:
                if (ninthChildLayout.getVisibility() == View.VISIBLE) {
                    ninthChildLayout.setVisibility(View.GONE);
                    ninthDropdownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    ninthChildLayout.setVisibility(View.VISIBLE);
                    ninthDropdownImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            // Each Yes/No pair behaves like a radio group: checking one box clears its partner and
            // records the choice in the matching string flag, so the two boxes are never both
            // checked by this code.
            case R.id.checkAccidentHistoryYes:
                accidentHistoryYesCheckBox.setChecked(true);
                accidentHistoryNoCheckBox.setChecked(false);
                accidentHistoryFlag = "true";
                break;
            case R.id.checkAccidentHistoryNo:
                accidentHistoryYesCheckBox.setChecked(false);
                accidentHistoryNoCheckBox.setChecked(true);
                accidentHistoryFlag = "false";
                break;
            // Same exclusive handling for the test-drive pair, which writes testDriveFlag.
            case R.id.checkboxTestDriveYes:
                testDriveYesCheckBox.setChecked(true);
                testDriveNoCheckBox.setChecked(false);
                testDriveFlag = "true";
                break;
            case R.id.checkboxTestDriveNo:
                testDriveYesCheckBox.setChecked(false);
                testDriveNoCheckBox.setChecked(true);
                testDriveFlag = "false";
                break;

            case R.id.save_next: {
                // Refreshes the network state; control then continues into the imgBack case and
                // closes the screen without sending anything.
                networkAvailable = networkChecker.isNetworkAvailable();
            }
            // falls through: save_next also closes the screen
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onPrimaryAction(String action) {
        // The base class handles the action first; this screen then closes only when the action
        // string equals "POSTED_SUCCESS", ignoring case, and leaves every other action to the base
        // handling alone.
        super.onPrimaryAction(action);
        if (action.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    // load data
    public void loadHeatingProbingData() {
        // A new client is created for each call. With its timeout and both headers configured
        // before the request is issued, every callback below runs on the thread that started the
        // request, which here is the UI thread, so views can be updated directly.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        // The Authorization header joins the configured scheme and the encoded credentials with a
        // single space between them.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        // A second header carries a session-provided value under the subscription-key header name.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Precondition: the local database must hold at least one record for the session's repair
        // order id. get(0) on an empty result throws before any request is sent, and this method
        // does not catch that.
        RepairOrder repairOrder = (RepairOrder) roCloseDatabase.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0);

        // The TabId of the stored repair order is appended directly after the configured base URL
        // as the only query value, and no request parameters object is passed.
        client.get(this, ApiConfig.getProbingDataUrl + "TabId=" + repairOrder.getTabId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            // The JSON handler picks one of the three failure overloads depending on whether the
            // error body was plain text, a JSON array or a JSON object; each one only hides the
            // loader, so a failed load leaves the sections empty and the default Yes boxes
            // checked.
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The loader is hidden before parsing starts, so it is dismissed even when parsing
                // throws or the message code is not ACT01.
                hideLoader();
                try {
                    // Only an ACT01 message code is processed; any other code silently leaves the
                    // screen as it was, and a missing MessageCode key throws and is logged by the
                    // catch below.
                    String messageCode = response.getString("MessageCode");
                    if (messageCode.equalsIgnoreCase("ACT01")) {
                        JSONObject data = response.getJSONObject("Data");
                        JSONObject probing = data.getJSONObject("Probing");
                        JSONObject heating = probing.getJSONObject("Heating");

                        // getJSONArray never returns null (it throws when the key is absent), so
                        // each of these arrays is either set or the handler has already jumped to
                        // the catch.
                        JSONArray symptomsArray = null, airflowArray = null, airIntakeArray = null, symptomsOccurArray = null,
                                odorsArray = null, noisesArray = null, drivenByArray = null, drivenInArray = null, workTypeArray = null;
                        // The nine arrays map one-to-one onto the nine answer lists and grids; the
                        // key names, including "SymptomsOccure", must match the server's field
                        // names exactly.
                        symptomsArray = heating.getJSONArray("Symptoms");
                        airflowArray = heating.getJSONArray("Airflow");
                        airIntakeArray = heating.getJSONArray("AirIntake");
                        symptomsOccurArray = heating.getJSONArray("SymptomsOccure");
                        odorsArray = heating.getJSONArray("Odors");
                        noisesArray = heating.getJSONArray("Noises");
                        drivenByArray = heating.getJSONArray("VehicleDrivenBy");
                        drivenInArray = heating.getJSONArray("VehicleDrivenIn");
                        workTypeArray = heating.getJSONArray("WorkType");

                        // All scalar values are read before any view is touched, so a missing or
                        // mistyped key here aborts the whole update and leaves every section
                        // unchanged.
                        String accidentalHistory = heating.getString("AccidentalHistory");
                        String comments = heating.getString("Comments");
                        String previousHistory = heating.getString("PreviousHistory");
                        Boolean isTestDrive = heating.getBoolean("IsTestDrive");
                        String testDriveComments = heating.getString("TestDriveComments");
                        String areaName = heating.getString("AreaName");
                        String suddenlyMileage = heating.getString("SuddenlyMileage");
                        String graduallyMileage = heating.getString("GraduallyMileage");
                        // A QCategoryId of 0 means nothing is displayed: the lists stay empty, the
                        // grids keep their layout visibility, and the Yes boxes and empty text
                        // fields stay as onCreate left them.
                        int categoryId = heating.getInt("QCategoryId");
                        if (categoryId != 0) {
                            //symptoms
                            if (symptomsArray != null && symptomsArray.length() > 0) {
                                firstRecyclerView.setVisibility(View.VISIBLE);
                                // Clearing first makes a repeat load replace the previous answers
                                // instead of appending to them; clear on an empty list would do
                                // nothing, so the size check only skips that no-op.
                                if (symptomList.size() > 0) {
                                    symptomList.clear();
                                }
                                // If any answer object lacks AnswerID, AnswerValue or AnswerCheck,
                                // the exception jumps to the catch. This section's list then keeps
                                // only the entries added so far without a new adapter, and the
                                // sections after it are not filled.
                                for (int i = 0; i < symptomsArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(symptomsArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(symptomsArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(symptomsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    // The index mirrors the check flag numerically: an answer with
                                    // AnswerCheck true gets flag true and index 1, and an answer
                                    // with AnswerCheck false gets flag false and index 0.
                                    holder.setIndex(symptomsArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    symptomList.add(holder);
                                }
                                // The adapter receives the activity's list object itself, and the
                                // list is fully built before the adapter is created and attached.
                                symptomsAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, symptomList);
                                firstRecyclerView.setAdapter(symptomsAdapter);
                            } else {
                                firstRecyclerView.setVisibility(View.GONE);
                            }
                            //airflow
                            if (airflowArray != null && airflowArray.length() > 0) {
                                airflowRecyclerView.setVisibility(View.VISIBLE);
                                if (airflowList.size() > 0) {
                                    airflowList.clear();
                                }
                                for (int i = 0; i < airflowArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(airflowArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(airflowArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(airflowArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(airflowArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    airflowList.add(holder);
                                }
                                airflowAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, airflowList);
                                airflowRecyclerView.setAdapter(airflowAdapter);
                            } else {
                                airflowRecyclerView.setVisibility(View.GONE);
                            }

                            //air intake
                            if (airIntakeArray != null && airIntakeArray.length() > 0) {
                                airIntakeRecyclerView.setVisibility(View.VISIBLE);
                                if (airIntakeList.size() > 0) {
                                    airIntakeList.clear();
                                }
                                for (int i = 0; i < airIntakeArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(airIntakeArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(airIntakeArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    airIntakeList.add(holder);
                                }
                                airIntakeAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, airIntakeList);
                                airIntakeRecyclerView.setAdapter(airIntakeAdapter);
                            } else {
                                airIntakeRecyclerView.setVisibility(View.GONE);
                            }

                            //symptoms occur
                            if (symptomsOccurArray != null && symptomsOccurArray.length() > 0) {
                                symptomsOccurRecyclerView.setVisibility(View.VISIBLE);
                                if (symptomsOccurList.size() > 0) {
                                    symptomsOccurList.clear();
                                }
                                for (int i = 0; i < symptomsOccurArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(symptomsOccurArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(symptomsOccurArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(symptomsOccurArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(symptomsOccurArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    symptomsOccurList.add(holder);
                                }
                                symptomsOccurAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, symptomsOccurList);
                                symptomsOccurRecyclerView.setAdapter(symptomsOccurAdapter);
                            } else {
                                symptomsOccurRecyclerView.setVisibility(View.GONE);
                            }

                            //odors
                            if (odorsArray != null && odorsArray.length() > 0) {
                                odorsRecyclerView.setVisibility(View.VISIBLE);
                                if (odorsList.size() > 0) {
                                    odorsList.clear();
                                }
                                for (int i = 0; i < odorsArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(odorsArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(odorsArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(odorsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(odorsArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    odorsList.add(holder);
                                }
                                odorsAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, odorsList);
                                odorsRecyclerView.setAdapter(odorsAdapter);
                            } else {
                                odorsRecyclerView.setVisibility(View.GONE);
                            }

                            //noises
                            if (noisesArray != null && noisesArray.length() > 0) {
                                noisesRecyclerView.setVisibility(View.VISIBLE);
                                if (noisesList.size() > 0) {
                                    noisesList.clear();
                                }
                                for (int i = 0; i < noisesArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(noisesArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(noisesArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(noisesArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(noisesArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    noisesList.add(holder);
                                }
                                noisesAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, noisesList);
                                noisesRecyclerView.setAdapter(noisesAdapter);
                            } else {
                                noisesRecyclerView.setVisibility(View.GONE);
                            }


                            //vehicle driven by
                            if (drivenByArray != null && drivenByArray.length() > 0) {
                                drivenByRecyclerView.setVisibility(View.VISIBLE);
                                if (drivenByList.size() > 0) {
                                    drivenByList.clear();
                                }
                                for (int i = 0; i < drivenByArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(drivenByArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(drivenByArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(drivenByArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(drivenByArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    drivenByList.add(holder);
                                }
                                drivenByAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, drivenByList);
                                drivenByRecyclerView.setAdapter(drivenByAdapter);
                            } else {
                                drivenByRecyclerView.setVisibility(View.GONE);
                            }


                            //vehicle driven in
                            if (drivenInArray != null && drivenInArray.length() > 0) {
                                drivenInRecyclerView.setVisibility(View.VISIBLE);
                                if (drivenInList.size() > 0) {
                                    drivenInList.clear();
                                }
                                for (int i = 0; i < drivenInArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(drivenInArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(drivenInArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(drivenInArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(drivenInArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    drivenInList.add(holder);
                                }
                                drivenInAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, drivenInList);
                                drivenInRecyclerView.setAdapter(drivenInAdapter);
                            } else {
                                drivenInRecyclerView.setVisibility(View.GONE);
                            }


                            //work type
                            if (workTypeArray != null && workTypeArray.length() > 0) {
                                workTypeRecyclerView.setVisibility(View.VISIBLE);
                                if (workTypeList.size() > 0) {
                                    workTypeList.clear();
                                }
                                for (int i = 0; i < workTypeArray.length(); i++) {
                                    ScalarHolder holder = new ScalarHolder();
                                    holder.setNumber(workTypeArray.getJSONObject(i).getInt("AnswerID"));
                                    holder.setText(workTypeArray.getJSONObject(i).getString("AnswerValue"));
                                    holder.setFlag(workTypeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    holder.setIndex(workTypeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    workTypeList.add(holder);
                                }
                                workTypeAdapter = new CheckedListAdapter(EvleDexQuestionACHeatingActivity.this, workTypeList);
                                workTypeRecyclerView.setAdapter(workTypeAdapter);
                            } else {
                                workTypeRecyclerView.setVisibility(View.GONE);
                            }

                            // AccidentalHistory arrives as text and only "true" or "false" (any
                            // case) changes the pair. Any other value, such as an empty string,
                            // leaves the boxes and accidentHistoryFlag as they were before this
                            // response, which is Yes on a first load.
                            if (accidentalHistory.equalsIgnoreCase("true")) {
                                accidentHistoryYesCheckBox.setChecked(true);
                                accidentHistoryNoCheckBox.setChecked(false);
                                accidentHistoryFlag = "true";
                            } else if (accidentalHistory.equalsIgnoreCase("false")) {
                                accidentHistoryYesCheckBox.setChecked(false);
                                accidentHistoryNoCheckBox.setChecked(true);
                                accidentHistoryFlag = "false";
                            }

                            // The test-drive pair always changes, because getBoolean accepts only
                            // a boolean or the strings "true"/"false" (any case) and throws on
                            // anything else, so a value reaching this point is either true or
                            // false.
                            if (isTestDrive == true) {
                                testDriveYesCheckBox.setChecked(true);
                                testDriveNoCheckBox.setChecked(false);
                                testDriveFlag = "true";
                            } else {
                                testDriveYesCheckBox.setChecked(false);
                                testDriveNoCheckBox.setChecked(true);
                                testDriveFlag = "false";
                            }
                            // Text goes into the disabled fields as received, so an empty string
                            // from the server clears a field, and the input filters set in
                            // onCreate do not alter text set from code.
                            suddenlyMileageEditText.setText(suddenlyMileage);
                            graduallyMileageEditText.setText(graduallyMileage);
                            drivenAreaEditText.setText(areaName);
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
