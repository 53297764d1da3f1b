/*
 * Shows a read-only probing sheet of steering, suspension and brake answers for the repair order
 * held in the session. onCreate applies the theme, binds the views through bindViews, reads the
 * record id and title from the intent extras and collapses the seven sections. If the network
 * check passes, it calls loadSteeringData. That method looks up the repair order's tab id in the
 * local database, fetches the probing data over HTTP and fills seven checked lists, two yes/no
 * checkbox pairs, three text fields and a five-step load selector. onClick and loadSteeringData
 * share the loadLevel, noiseBreakValue and testDriveValue fields, which both set the same way.
 * bindViews must run before anything else, because every view field and the network checker start
 * out null.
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

import app.database.RoCloseDatabase;
import app.model2.ScalarHolder;
import app.adapter.CheckedListAdapter;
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
 * The activity registers itself as the listener for the section rows, load segments, back image,
 * save button and checkboxes, so all of those taps go through the single onClick switch.
 */
public class EvleDexQuestionSteeringSuspensionBrakeActivity extends BaseActivity implements View.OnClickListener {
    private View toolbarView, bottomView;
    /**
     * Each section is a parent row whose tap toggles the matching child layout. The seven
     * parent/child pairs line up by position with the seven dropdown arrows below.
     */
    private LinearLayout firstParentLayout, firstChildLayout;
    private LinearLayout secondParentLayout, secondChildLayout;
    private LinearLayout thirdParentLayout, thirdChildLayout;
    private LinearLayout fourParentLayout, fourChildLayout;
    private LinearLayout fiveParentLayout, fiveChildLayout;
    private LinearLayout sixParentLayout, sixChildLayout;
    private LinearLayout sevenParentLayout, sevenChildLayout;
    /**
     * Each arrow shows down_arrow while its child layout is hidden and up_arrow while it is shown.
     * onCreate and onClick keep that pairing in step.
     */
    private ImageView firstDropdownArrow, secondDropdownArrow, thirdDropdownArrow, fourDropdownArrow,
            fiveDropdownArrow, sixDropdownArrow, sevenDropdownArrow;
    private ConstraintLayout steeringLayout;
    private TextView noiseBrakeLabel, commentLabel, previousHistoryLabel, testDriveLabel, testDriveCommentLabel;
    /**
     * Each recycler is filled from one JSON array in loadSteeringData: firstRecycler from
     * Symptoms, unevenTireRecycler from UnevenTireWear, breakingRecycler from Braking,
     * symptomRecycler from SymptomOccure, roadConditionRecycler from RoadCoditions,
     * noiseTypeRecycler from NoiseType and noiseComingRecycler from NoiseComing.
     */
    private RecyclerView firstRecycler, unevenTireRecycler, breakingRecycler, symptomRecycler, roadConditionRecycler, noiseTypeRecycler, noiseComingRecycler;
    /**
     * Column counts are fixed in bindViews: two for the first two lists and three for the other
     * five.
     */
    private GridLayoutManager firstGridManager, unevenTireGridManager, breakingGridManager, symptomGridManager, roadGridManager, noiseTypeGridManager, noiseComingGridManager;
    /**
     * There are six adapter fields for seven lists. The symptom-occur block stores its adapter in
     * firstSymptomAdapter, so after a load that field refers to the symptom-occur adapter, while
     * firstRecycler keeps the adapter it was given.
     */
    private CheckedListAdapter firstSymptomAdapter, unevenTireAdapter, breakingAdapter, noiseTypeAdapter, noiseComingAdapter, roadAdapter;

    /**
     * Five adjacent segments form the load selector. Exactly one of them gets a "selected"
     * background at a time, with curved drawables for the two ends and straight ones in between.
     */
    private TextView loadOneView, loadTwoView, loadThreeView, loadFourView, loadFiveView;
    private EditText commentEdit, previousHistoryEdit, testDriveCommentEdit;
    private CheckBox testDriveYesBox, testDriveNoBox, noiseBreakYesBox, noiseBreakNoBox;
    /**
     * Each list backs one recycler and is created once in bindViews. It is cleared and refilled on
     * each successful load, so the adapter built afterwards sees only the latest answers.
     */
    private ArrayList<ScalarHolder> firstItems, unevenTireItems, brakingItems, symptomOccurItems, roadItems, noiseTypeItems, noiseComingItems;
    private ArrayList<Integer> firstSelectedIds, unevenTireSelectedIds, brakingSelectedIds, symptomSelectedIds, roadSelectedIds, noiseTypeSelectedIds, noiseComingSelectedIds;

    private TextView saveNextButton;
    /**
     * Holds "1" to "5" once a load segment is chosen, either by a tap or from LoadWithPerson. It
     * stays empty if the server sends any other value.
     */
    private String loadLevel = "";
    /**
     * Kept as the text "true" or "false", not a boolean. Its default of "true" matches
     * noiseBreakYesBox being checked in onCreate before any data arrives.
     */
    private String noiseBreakValue = "true";
    /**
     * Same convention as noiseBreakValue, paired with testDriveYesBox, which is checked by
     * default.
     */
    private String testDriveValue = "true";
    /**
     * Stays 0 when the intent carries no extras, because the exception thrown in onCreate is
     * caught before the assignment completes.
     */
    private int recordId = 0;
    private LinearLayout backImageLayout;
    private ImageView backImage;
    private TextView titleView;
    private String title = "";
    /**
     * The network checker is created in bindViews. It is queried in onCreate to decide whether to
     * fetch, and again when the save button is tapped.
     */
    private NetworkChecker suspensionStore;
    /**
     * Holds the latest result of suspensionStore.isNetworkAvailable(). onCreate uses it to choose
     * between fetching and showing the no-internet snackbar.
     */
    private Boolean hasSavedData = false;
    /**
     * Local database access. It is used only to find the repair order, and through it the tab id,
     * for the current session's RO id.
     */
    private RoCloseDatabase dataAccess;

    /**
     * Builds the screen in a fixed order: window flags, theme, layout, view binding, intent
     * extras, initial collapsed state, listeners, then the network-gated fetch. Moving any step
     * before bindViews would dereference null view fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_BLUR_BEHIND on the window, passing it as both the flags and the mask, so only
        // that one flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme mode of "1" (case-insensitive) selects AppThemeDark, and any other value selects
        // AppTheme. setTheme has to run before setContentView so that the inflated views pick up
        // the chosen theme.
        final int theme = RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme;
        setTheme(theme);
        setContentView(R.layout.layout_steering_suspension_break);
        // Every view lookup and list allocation happens here. Each later line in onCreate relies
        // on the fields this call fills.
        bindViews();

        // getExtras can return null, and the resulting exception is logged rather than crashing
        // the screen. If it throws at the first line, recordId and title keep their defaults and
        // titleView is left unchanged.
        try {
            recordId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleView.setText(title);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // All seven sections start collapsed with a down arrow, matching what onClick treats as
        // the closed state when toggling.
        firstChildLayout.setVisibility(View.GONE);
        firstDropdownArrow.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        secondDropdownArrow.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        thirdDropdownArrow.setImageResource(R.drawable.down_arrow);
        fourChildLayout.setVisibility(View.GONE);
        fourDropdownArrow.setImageResource(R.drawable.down_arrow);
        fiveChildLayout.setVisibility(View.GONE);
        fiveDropdownArrow.setImageResource(R.drawable.down_arrow);
        sixChildLayout.setVisibility(View.GONE);
        sixDropdownArrow.setImageResource(R.drawable.down_arrow);
        sevenChildLayout.setVisibility(View.GONE);
        sevenDropdownArrow.setImageResource(R.drawable.down_arrow);

        // Block unsafe characters in the free-text inputs
        commentEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // The same filter goes on the other two text fields. TextView applies its input filters in
        // setText as well, so the comment, history and test-drive text loaded from the server also
        // passes through them.
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});


        // This listener finishes the activity through the imgBack case in onClick. The enclosing
        // backImageLayout gets its own finish listener further down.
        backImage.setOnClickListener(this);
        //first Parent Layout Click
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);
        sixParentLayout.setOnClickListener(this);
        sevenParentLayout.setOnClickListener(this);
        loadOneView.setOnClickListener(this);
        loadTwoView.setOnClickListener(this);
        loadThreeView.setOnClickListener(this);
        loadFourView.setOnClickListener(this);
        loadFiveView.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);
        // Pre-checks the yes boxes so the checkboxes agree with the default "true" values of
        // noiseBreakValue and testDriveValue until the server answer replaces them.
        noiseBreakYesBox.setChecked(true);
        noiseBreakYesBox.setOnClickListener(this);
        noiseBreakNoBox.setOnClickListener(this);
        testDriveYesBox.setChecked(true);
        testDriveYesBox.setOnClickListener(this);
        testDriveNoBox.setOnClickListener(this);

        // The answers are shown read-only
        noiseBreakYesBox.setClickable(false);
        // The order matters. setOnClickListener makes a view clickable, so these
        // setClickable(false) calls must come after the listeners above, or taps would reach
        // onClick again.
        noiseBreakNoBox.setClickable(false);
        testDriveYesBox.setClickable(false);
        testDriveNoBox.setClickable(false);

        // Closes the screen when the back area is tapped, independently of the imgBack case
        // handled in onClick.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only fetches when the network check succeeds. Otherwise the snackbar is shown and the
        // lists stay empty, with the sections collapsed and both yes boxes checked.
        hasSavedData = suspensionStore.isNetworkAvailable();
        if (hasSavedData) {
            loadSteeringData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Looks up every view, creates the network checker, database helper, grid managers and item
     * lists, and disables the load selector and text fields. It has no other side effects, and
     * onCreate calls it right after setContentView.
     */
    private void bindViews() {
        toolbarView = findViewById(R.id.llToolbarSuspention);
        bottomView = findViewById(R.id.bottomSuspention);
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

        firstDropdownArrow = findViewById(R.id.imgDropDownFirst);
        secondDropdownArrow = findViewById(R.id.imgDropdownSecond);
        thirdDropdownArrow = findViewById(R.id.imgDropdownThird);
        fourDropdownArrow = findViewById(R.id.imgDropdownFour);
        fiveDropdownArrow = findViewById(R.id.imgDropdownFive);
        sixDropdownArrow = findViewById(R.id.imgDropdownSix);
        sevenDropdownArrow = findViewById(R.id.imgDropdownSeven);

        steeringLayout = findViewById(R.id.consSteeringSuspension);
        // Created here rather than in onCreate, so the isNetworkAvailable call in onCreate depends
        // on bindViews having run.
        suspensionStore = new NetworkChecker(this);

        noiseBrakeLabel = findViewById(R.id.tvNoiseBrake);
        commentLabel = findViewById(R.id.tvSusComment);
        previousHistoryLabel = findViewById(R.id.tvSusPreviousHistory);
        testDriveLabel = findViewById(R.id.tvSusTestDrive);
        testDriveCommentLabel = findViewById(R.id.tvSusTestDriveComment);

        firstRecycler = findViewById(R.id.rvFirst);
        unevenTireRecycler = findViewById(R.id.rvUnevenTire);
        breakingRecycler = findViewById(R.id.rvBreaking);
        symptomRecycler = findViewById(R.id.rvSymptomAccure);
        roadConditionRecycler = findViewById(R.id.rvRoadCOndition);
        noiseTypeRecycler = findViewById(R.id.rvNoiseype);
        noiseComingRecycler = findViewById(R.id.rvNoisComing);

        // The grid managers decide the layout: with two columns, four answers fill two rows, and
        // with three columns, seven answers fill three rows, the last holding one item.
        firstGridManager = new GridLayoutManager(this, 2);
        unevenTireGridManager = new GridLayoutManager(this, 2);
        breakingGridManager = new GridLayoutManager(this, 3);
        symptomGridManager = new GridLayoutManager(this, 3);
        roadGridManager = new GridLayoutManager(this, 3);
        noiseTypeGridManager = new GridLayoutManager(this, 3);
        noiseComingGridManager = new GridLayoutManager(this, 3);

        firstRecycler.setLayoutManager(firstGridManager);
        unevenTireRecycler.setLayoutManager(unevenTireGridManager);
        breakingRecycler.setLayoutManager(breakingGridManager);
        symptomRecycler.setLayoutManager(symptomGridManager);
        roadConditionRecycler.setLayoutManager(roadGridManager);
        noiseTypeRecycler.setLayoutManager(noiseTypeGridManager);
        noiseComingRecycler.setLayoutManager(noiseComingGridManager);

        loadOneView = findViewById(R.id.tvLoadOne);
        loadTwoView = findViewById(R.id.tvLoadTwo);
        loadThreeView = findViewById(R.id.tvLoadThree);
        loadFourView = findViewById(R.id.tvLoadFour);
        loadFiveView = findViewById(R.id.tvLoadFive);

        backImageLayout = findViewById(R.id.back_image);
        commentEdit = findViewById(R.id.etComments);
        previousHistoryEdit = findViewById(R.id.etPreviousHistory);
        testDriveYesBox = findViewById(R.id.checkboxYes);
        testDriveNoBox = findViewById(R.id.checkboxNo);
        noiseBreakYesBox = findViewById(R.id.checkNoiseBreakYes);
        noiseBreakNoBox = findViewById(R.id.checkNoiseBreakNo);
        saveNextButton = findViewById(R.id.save_next);
        // The save button starts hidden. Its onClick case only refreshes hasSavedData and
        // finishes, sending nothing.
        saveNextButton.setVisibility(View.GONE);
        testDriveCommentEdit = findViewById(R.id.etTestDriveComments);

        firstItems = new ArrayList<>();
        unevenTireItems = new ArrayList<>();
        brakingItems = new ArrayList<>();
        symptomOccurItems = new ArrayList<>();
        roadItems = new ArrayList<>();
        noiseTypeItems = new ArrayList<>();
        noiseComingItems = new ArrayList<>();

        firstSelectedIds = new ArrayList<>();
        unevenTireSelectedIds = new ArrayList<>();
        brakingSelectedIds = new ArrayList<>();
        symptomSelectedIds = new ArrayList<>();
        roadSelectedIds = new ArrayList<>();
        noiseTypeSelectedIds = new ArrayList<>();
        noiseComingSelectedIds = new ArrayList<>();

        dataAccess = new RoCloseDatabase(this);
        backImage = findViewById(R.id.imgBack);
        titleView = findViewById(R.id.tvTitle);

        // Disabled views do not turn taps into clicks. Even though listeners are set on the load
        // segments, the selector only changes through loadSteeringData, and the text fields only
        // show server text.
        loadOneView.setEnabled(false);
        loadTwoView.setEnabled(false);
        loadThreeView.setEnabled(false);
        loadFourView.setEnabled(false);
        loadFiveView.setEnabled(false);
        commentEdit.setEnabled(false);
        previousHistoryEdit.setEnabled(false);
        testDriveCommentEdit.setEnabled(false);
    }

    /**
     * Passes the action string to the base class first, then closes the screen only when it equals
     * "POSTED_SUCCESS", ignoring case. Any other string leaves the screen open. The argument must
     * be non-null, since equalsIgnoreCase is called on it.
     */
    @Override
    public void onPrimaryAction(String paymentId) {
        super.onPrimaryAction(paymentId);
        if (paymentId.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Dispatches on the tapped view's id. Section rows toggle, load segments select one level, the
     * back and save controls finish, and each checkbox case sets its pair exclusively.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // A section toggles based on the child's current visibility: visible becomes GONE with
            // a down arrow, and anything else (GONE or INVISIBLE) becomes VISIBLE with an up
            // arrow.
            case R.id.llFirstParent:
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFour:
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    fourDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSix:
                if (sixChildLayout.getVisibility() == View.VISIBLE) {
                    sixChildLayout.setVisibility(View.GONE);
                    sixDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    sixChildLayout.setVisibility(View.VISIBLE);
                    sixDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSeven:
                if (sevenChildLayout.getVisibility() == View.VISIBLE) {
                    sevenChildLayout.setVisibility(View.GONE);
                    sevenDropdownArrow.setImageResource(R.drawable.down_arrow);
                } else {
                    sevenChildLayout.setVisibility(View.VISIBLE);
                    sevenDropdownArrow.setImageResource(R.drawable.up_arrow);
                }
                break;
            // Each load case repaints all five segments, so exactly one shows a selected drawable,
            // and it writes the matching level. For example, tapping tvLoadThree gives segment
            // three without_curve_selected_blue and sets loadLevel to "3".
            case R.id.tvLoadOne:
                loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadLevel = "1";
                break;
            case R.id.tvLoadTwo:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadLevel = "2";
                break;
            case R.id.tvLoadThree:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadLevel = "3";
                break;
            case R.id.tvLoadFour:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadLevel = "4";
                break;
            case R.id.tvLoadFive:
                loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                loadLevel = "5";
                break;
            case R.id.imgBack:
                finish();
                break;
            // Re-checks the network and stores the result in hasSavedData, then finishes without
            // sending any answers.
            case R.id.save_next:
                hasSavedData = suspensionStore.isNetworkAvailable();
                finish();
                break;
            // Each checkbox case checks its own box, unchecks its partner and records the text
            // value, so the two boxes in a pair are never both checked.
            case R.id.checkNoiseBreakYes:
                noiseBreakYesBox.setChecked(true);
                noiseBreakNoBox.setChecked(false);
                noiseBreakValue = "true";
                break;
            case R.id.checkNoiseBreakNo:
                noiseBreakYesBox.setChecked(false);
                noiseBreakNoBox.setChecked(true);
                noiseBreakValue = "false";
                break;

            case R.id.checkboxYes:
                testDriveYesBox.setChecked(true);
                testDriveNoBox.setChecked(false);
                testDriveValue = "true";
                break;
            case R.id.checkboxNo:
                testDriveYesBox.setChecked(false);
                testDriveNoBox.setChecked(true);
                testDriveValue = "false";
                break;
        }
    }

    /**
     * Fetches the probing answers for the current repair order and fills the screen when the reply
     * succeeds. The database lookup runs before the request is sent, so a missing local record
     * throws here, synchronously, and no request goes out.
     */
    public void loadSteeringData() {
        // A new client is built on each call, with the configured read timeout and two headers: a
        // Basic-style Authorization value built from ApiConfig, and a subscription key taken from
        // the session.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        String roId = RepairOrderSession.getInstance().getSettings().getRoId();
        // get(0) requires at least one stored record for the session's RO id. An empty result
        // throws IndexOutOfBoundsException, and the cast assumes the first entry is a RepairOrder.
        RepairOrder repairOrderDetails = (RepairOrder) dataAccess.getRoDetails(roId).get(0);
        // The query is appended directly to getProbingDataUrl, so that URL must already end with
        // the separator before the query string. For example, a tab id of 42 appends "TabId=42".
        String param = "TabId=" + repairOrderDetails.getTabId();
        // loopj's JsonHttpResponseHandler posts its callbacks to the looper of the thread that
        // created it, here the UI thread, which is why the callbacks below can change views
        // directly.
        client.get(this,
                ApiConfig.getProbingDataUrl + param,
                null, new JsonHttpResponseHandler() {
                    // Runs when the request starts and calls the inherited showErrorScreen. The
                    // success path and each failure path call hideLoader.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showErrorScreen();
                    }
                    // Fills the screen only when MessageCode equals "ACT01", ignoring case. Any
                    // other code leaves the views as they were, after hideLoader has already run.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        try {
                            if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                                // Every key read from Data.Probing.Steering here is required. A
                                // missing or wrongly typed value throws JSONException before any
                                // view is touched, so a partial reply updates nothing.
                                JSONObject jSession = response.getJSONObject("Data");
                                JSONObject jProbing = jSession.getJSONObject("Probing");
                                JSONObject jsteering = jProbing.getJSONObject("Steering");
                                JSONArray jSymptom = jsteering.getJSONArray("Symptoms");
                                JSONArray jUnevenTire = jsteering.getJSONArray("UnevenTireWear");
                                JSONArray jBreaking = jsteering.getJSONArray("Braking");
                                JSONArray jSymptomOccur = jsteering.getJSONArray("SymptomOccure");
                                JSONArray jRoadCondition = jsteering.getJSONArray("RoadCoditions");
                                JSONArray jNoiseType = jsteering.getJSONArray("NoiseType");
                                JSONArray jNoiseComing = jsteering.getJSONArray("NoiseComing");
                                Boolean isNoiseGoes = jsteering.getBoolean("IsNoiseGoes");
                                String comment = jsteering.getString("Comment");
                                String previousHistory = jsteering.getString("PreviousHistory");
                                Boolean isTestDrive = jsteering.getBoolean("IsTestDrive");
                                String testDriveComment = jsteering.getString("TestDriveComment");
                                String steeringSuspensionBrakesDataId = jsteering.getString("SteeringSuspensionBrakesDataId");
                                String loadWithPerson = jsteering.getString("LoadWithPerson");
                                int qCategoryId = jsteering.getInt("QCategoryId");

                                // getJSONArray throws rather than returning null, so in practice
                                // an empty array is what hides a list. If a list is hidden on a
                                // later load, its old items stay in memory but are not shown.
                                if (jSymptom != null && jSymptom.length() > 0) {
                                    firstRecycler.setVisibility(View.VISIBLE);
                                    // Clearing before refilling keeps a second successful load
                                    // from doubling the rows.
                                    if (firstItems.size() > 0) {
                                        firstItems.clear();
                                    }
                                    for (int i = 0; i < jSymptom.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jSymptom.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jSymptom.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jSymptom.getJSONObject(i).getBoolean("AnswerCheck"));
                                        // Each answer object maps to one holder. For example,
                                        // {"AnswerID":7,"AnswerCheck":true} gives number 7, flag
                                        // true and index 1, while AnswerCheck false gives flag
                                        // false and index 0.
                                        item.setIndex(jSymptom.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        firstItems.add(item);
                                    }
                                    // A fresh adapter is set on each load instead of notifying the
                                    // old one. It receives the same list instance that was just
                                    // refilled.
                                    firstSymptomAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, firstItems);
                                    firstRecycler.setAdapter(firstSymptomAdapter);
                                } else {
                                    firstRecycler.setVisibility(View.GONE);
                                }

                                if (jUnevenTire != null && jUnevenTire.length() > 0) {
                                    unevenTireRecycler.setVisibility(View.VISIBLE);
                                    if (unevenTireItems.size() > 0) {
                                        unevenTireItems.clear();
                                    }
                                    for (int i = 0; i < jUnevenTire.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jUnevenTire.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jUnevenTire.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag(jUnevenTire.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jUnevenTire.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        unevenTireItems.add(item);
                                    }
                                    unevenTireAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, unevenTireItems);
                                    unevenTireRecycler.setAdapter(unevenTireAdapter);
                                } else {
                                    unevenTireRecycler.setVisibility(View.GONE);
                                }

                                if (jBreaking != null && jBreaking.length() > 0) {
                                    breakingRecycler.setVisibility(View.VISIBLE);
                                    if (brakingItems.size() > 0) {
                                        brakingItems.clear();
                                    }
                                    for (int i = 0; i < jBreaking.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jBreaking.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jBreaking.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jBreaking.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jBreaking.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        brakingItems.add(item);
                                    }
                                    breakingAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, brakingItems);
                                    breakingRecycler.setAdapter(breakingAdapter);
                                } else {
                                    breakingRecycler.setVisibility(View.GONE);
                                }

                                if (jSymptomOccur != null && jSymptomOccur.length() > 0) {
                                    symptomRecycler.setVisibility(View.VISIBLE);
                                    if (symptomOccurItems.size() > 0) {
                                        symptomOccurItems.clear();
                                    }
                                    for (int i = 0; i < jSymptomOccur.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jSymptomOccur.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jSymptomOccur.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jSymptomOccur.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jSymptomOccur.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        symptomOccurItems.add(item);
                                    }
                                    // The symptom-occur adapter is stored in firstSymptomAdapter,
                                    // overwriting the reference kept for the first list.
                                    // symptomRecycler is the one that displays it.
                                    firstSymptomAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, symptomOccurItems);
                                    symptomRecycler.setAdapter(firstSymptomAdapter);
                                } else {
                                    symptomRecycler.setVisibility(View.GONE);
                                }

                                if (jRoadCondition != null && jRoadCondition.length() > 0) {
                                    roadConditionRecycler.setVisibility(View.VISIBLE);
                                    if (roadItems.size() > 0) {
                                        roadItems.clear();
                                    }
                                    for (int i = 0; i < jRoadCondition.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jRoadCondition.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jRoadCondition.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jRoadCondition.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jRoadCondition.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        roadItems.add(item);
                                    }
                                    roadAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, roadItems);
                                    roadConditionRecycler.setAdapter(roadAdapter);
                                } else {
                                    // As with the other lists, an empty RoadCoditions array hides
                                    // this recycler and leaves roadItems with whatever a previous
                                    // load put there.
                                    roadConditionRecycler.setVisibility(View.GONE);
                                }
                                if (jNoiseType != null && jNoiseType.length() > 0) {
                                    noiseTypeRecycler.setVisibility(View.VISIBLE);
                                    if (noiseTypeItems.size() > 0) {
                                        noiseTypeItems.clear();
                                    }
                                    for (int i = 0; i < jNoiseType.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jNoiseType.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jNoiseType.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jNoiseType.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jNoiseType.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        noiseTypeItems.add(item);
                                    }
                                    noiseTypeAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, noiseTypeItems);
                                    noiseTypeRecycler.setAdapter(noiseTypeAdapter);
                                } else {
                                    noiseTypeRecycler.setVisibility(View.GONE);
                                }

                                if (jNoiseComing != null && jNoiseComing.length() > 0) {
                                    noiseComingRecycler.setVisibility(View.VISIBLE);
                                    if (noiseComingItems.size() > 0) {
                                        noiseComingItems.clear();
                                    }
                                    for (int i = 0; i < jNoiseComing.length(); i++) {
                                        ScalarHolder item = new ScalarHolder();
                                        item.setNumber(jNoiseComing.getJSONObject(i).getInt("AnswerID"));
                                        item.setText(jNoiseComing.getJSONObject(i).getString("AnswerValue"));
                                        item.setFlag( jNoiseComing.getJSONObject(i).getBoolean("AnswerCheck"));
                                        item.setIndex(jNoiseComing.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        noiseComingItems.add(item);
                                    }
                                    noiseComingAdapter = new CheckedListAdapter(EvleDexQuestionSteeringSuspensionBrakeActivity.this, noiseComingItems);
                                    noiseComingRecycler.setAdapter(noiseComingAdapter);
                                } else {
                                    noiseComingRecycler.setVisibility(View.GONE);
                                }

                                // Mirrors the checkNoiseBreakYes and checkNoiseBreakNo cases in
                                // onClick, so the checkboxes and noiseBreakValue end up the same
                                // whether the value came from a tap or from IsNoiseGoes.
                                if (isNoiseGoes) {
                                    noiseBreakYesBox.setChecked(true);
                                    noiseBreakNoBox.setChecked(false);
                                    noiseBreakValue = "true";
                                } else {
                                    noiseBreakYesBox.setChecked(false);
                                    noiseBreakNoBox.setChecked(true);
                                    noiseBreakValue = "false";
                                }

                                // The text fields are disabled but still accept setText. The
                                // filters set in onCreate run on this text.
                                commentEdit.setText(comment);
                                previousHistoryEdit.setText(previousHistory);
                                // Applies IsTestDrive the same way the checkboxYes and checkboxNo
                                // cases in onClick do, keeping testDriveValue in step with the
                                // visible pair.
                                if (isTestDrive) {
                                    testDriveYesBox.setChecked(true);
                                    testDriveNoBox.setChecked(false);
                                    testDriveValue = "true";
                                } else {
                                    testDriveYesBox.setChecked(false);
                                    testDriveNoBox.setChecked(true);
                                    testDriveValue = "false";
                                }
                                testDriveCommentEdit.setText(testDriveComment);

                                // Maps LoadWithPerson "1" to "5" onto the same backgrounds and
                                // loadLevel values as the tvLoadOne to tvLoadFive cases in
                                // onClick. Any other value, such as "0" or "", leaves the layout's
                                // backgrounds and the previous loadLevel unchanged.
                                if (loadWithPerson.equalsIgnoreCase("1")) {
                                    loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                                    loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                                    loadLevel = "1";
                                } else if (loadWithPerson.equalsIgnoreCase("2")) {
                                    loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                                    loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                                    loadLevel = "2";
                                } else if (loadWithPerson.equalsIgnoreCase("3")) {
                                    loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                                    loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                                    loadLevel = "3";
                                } else if (loadWithPerson.equalsIgnoreCase("4")) {
                                    loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                                    loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                                    loadLevel = "4";
                                } else if (loadWithPerson.equalsIgnoreCase("5")) {
                                    loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                                    loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                                    loadLevel = "5";
                                }
                            }

                        } catch (JSONException e) {
                            // Only JSON parsing errors are caught and logged here. The screen
                            // keeps whatever was filled before the failing key, which is nothing
                            // for keys read in the opening block.
                            ErrorLogger.logException(e);
                        }

                    }

                    // A failure whose error body parses as a JSON array only calls hideLoader. No
                    // message is shown, and the lists stay as they were.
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

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }
                });
    }
}
