/*
 * Shows a read-only steering, suspension and brake probing sheet for the repair order held in the
 * session. onCreate applies the theme, inflates the layout and binds views through initViews. It
 * then collapses seven expandable sections and, when the network is up, calls
 * fetchSteeringSuspensionData. That method finds the order's tab id in the local database and
 * requests the probing data over HTTP. On an accepted message code it fills seven checked-answer
 * grids, two yes/no checkbox pairs, three text fields and a five-segment load selector. onClick
 * toggles sections and keeps the string fields loadWithPersonValue, noiseBreakValue and
 * testDriveValue in step with what is shown, and the response handler updates the same fields.
 */
package com.jallarex.ui.ro.zennonex.probingsheet.views;

import app.customer.RepairOrder;
import app.database.RoEditDatabaseHelper;
import app.adapter.CheckedListAdapter;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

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

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through one onClick switch keyed by view id. onCreate registers the
 * activity as listener for the back icon, the seven section headers, the five load segments, both
 * checkbox pairs and the save button, so adding a clickable view means registering it there and
 * adding a case in onClick.
 */
public class ZennoNexQuestionSteeringSuspensionBrakeActivity extends BaseActivity implements View.OnClickListener {

    private View toolbarLayout;
    private View bottomView;

    /**
     * Each numbered section is a header row (parent) and a body (child). Clicking the header shows
     * or hides the body and swaps the matching arrow among the dropdown images declared below, so
     * parent, child and arrow must stay paired by number.
     */
    private LinearLayout firstParentLayout, firstChildLayout;
    private LinearLayout secondParentLayout, secondChildLayout;
    private LinearLayout thirdParentLayout, thirdChildLayout;
    private LinearLayout fourParentLayout, fourChildLayout;
    private LinearLayout fiveParentLayout, fiveChildLayout;
    private LinearLayout sixParentLayout, sixChildLayout;
    private LinearLayout sevenParentLayout, sevenChildLayout;
    private ImageView backImage, firstDropdownImage, secondDropdownImage, thirdDropdownImage,
            fourthDropdownImage, fifthDropdownImage, sixthDropdownImage, seventhDropdownImage;
    private TextView titleView, noiseBrakeView, susCommentView, susPreviousHistoryView,
            susTestDriveView, susTestDriveCommentView;
    private LinearLayout backImageLayout;
    private ConstraintLayout steeringSuspensionLayout;
    /**
     * Seven answer grids, one per JSON array in the Steering object of the response. Each grid
     * gets its own GridLayoutManager because a layout manager can be attached to only one
     * RecyclerView at a time.
     */
    private RecyclerView symptomsRecyclerView, unevenTireRecyclerView, brakingRecyclerView,
            symptomOccurRecyclerView, roadConditionRecyclerView, noiseTypeRecyclerView, noiseComingRecyclerView;
    private GridLayoutManager symptomsLayoutManager, unevenTireLayoutManager, brakingLayoutManager,
            symptomOccurLayoutManager, roadConditionLayoutManager, noiseTypeLayoutManager, noiseComingLayoutManager;
    /**
     * The five load segments act as one single-choice strip. The chosen segment gets a selected
     * background. Segments one and five use curved drawables and the middle three use straight
     * ones, so both the selected and unselected drawables differ by position.
     */
    private TextView loadOneView, loadTwoView, loadThreeView, loadFourView, loadFiveView, saveNextView;
    /**
     * Form state is kept as strings. loadWithPersonValue stays "" until a segment is chosen or the
     * server returns "1" to "5". noiseBreakValue and testDriveValue start as "true" to match the
     * Yes boxes that onCreate checks, and each changes together with its checkbox pair.
     */
    private String loadWithPersonValue = "", noiseBreakValue = "true", testDriveValue = "true";
    private EditText commentsEditText, previousHistoryEditText, testDriveCommentsEditText;
    private NetworkChecker networkChecker;
    private RoEditDatabaseHelper database;
    private CheckBox noiseBreakYesCheckBox, noiseBreakNoCheckBox,
            testDriveYesCheckBox, testDriveNoCheckBox;
    /**
     * Backing lists for the answer adapters. They are allocated empty in initViews and refilled by
     * the response handler, which clears each one first so that a second successful fetch does not
     * append duplicate answers.
     */
    private ArrayList<ScalarHolder> symptomsList = null, unevenTireList = null, brakingList = null,
            symptomOccurList = null, roadConditionList = null, noiseTypeList = null, noiseComingList = null;
    private ArrayList<Integer> symptomsIds = null, unevenTireIds = null, brakingIds = null,
            symptomOccurIds = null, roadConditionIds = null, noiseTypeIds = null, noiseComingIds = null;
    /**
     * A successful fetch builds a new adapter over each refilled list instead of notifying the old
     * one, so the grid's adapter is replaced every time data arrives.
     */
    private CheckedListAdapter symptomsAdapter, unevenTireAdapter, brakingAdapter,
            roadConditionAdapter, noiseTypeAdapter, noiseComingAdapter;

    /**
     * itemId and title come from the "ID" and "TITLE" extras. When those extras cannot be read,
     * they keep these defaults of 0 and "".
     */
    private int itemId = 0;
    private String title = "";
    /**
     * Result of the most recent connectivity check. It is set in onCreate and again when save is
     * clicked.
     */
    private Boolean networkAvailableFlag = false;

    /**
     * The order of steps matters. The theme is set before setContentView, initViews runs before
     * any field is used, listeners are attached before clickability is switched off, and the fetch
     * runs last so that its callbacks find every view bound.
     */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        getWindow().setFlags( 4, 4 );
        // Dark theme applies only when the session setting equals "1", ignoring case. setTheme has
        // to run before setContentView so that the inflated views resolve the chosen theme's
        // attributes.
        if( RepairOrderSession.getInstance().getSettings().getDarkMode().equalsIgnoreCase( "1" ) ) {
            setTheme( R.style.AppThemeDark );
        } else {
            setTheme( R.style.AppTheme );
        }
        setContentView( R.layout.layout_steering_suspension_break );
        // initViews must come right after setContentView. findViewById searches the inflated
        // layout, and every later line uses the fields it assigns.
        initViews();

        try {
            // getExtras() returns null when the intent has no extras. The resulting exception is
            // caught below and logged, itemId and title keep 0 and "", and the title view keeps
            // its layout text.
            itemId = getIntent().getExtras().getInt( "ID" );
            title = getIntent().getExtras().getString( "TITLE" );
            titleView.setText( title );
        } catch( Exception ex ) {
            ErrorLogger.logException( ex );
        }

        //collapse all sections initially
        firstChildLayout.setVisibility( View.GONE );
        firstDropdownImage.setImageResource( R.drawable.down_arrow );
        secondChildLayout.setVisibility( View.GONE );
        secondDropdownImage.setImageResource( R.drawable.down_arrow );
        thirdChildLayout.setVisibility( View.GONE );
        thirdDropdownImage.setImageResource( R.drawable.down_arrow );
        fourChildLayout.setVisibility( View.GONE );
        fourthDropdownImage.setImageResource( R.drawable.down_arrow );
        fiveChildLayout.setVisibility( View.GONE );
        fifthDropdownImage.setImageResource( R.drawable.down_arrow );
        sixChildLayout.setVisibility( View.GONE );
        sixthDropdownImage.setImageResource( R.drawable.down_arrow );
        sevenChildLayout.setVisibility( View.GONE );
        seventhDropdownImage.setImageResource( R.drawable.down_arrow );

        // The three text inputs share one filter from AppUtils2. setFilters replaces the whole
        // filter array, so any filter declared in the layout no longer applies. TextView also runs
        // its filters on text passed to setText, so the server text shown later passes through
        // this filter as well.
        commentsEditText.setFilters( new InputFilter[]{ AppUtils2.unsafeCharFilter } );
        previousHistoryEditText.setFilters( new InputFilter[]{ AppUtils2.unsafeCharFilter } );
        testDriveCommentsEditText.setFilters( new InputFilter[]{ AppUtils2.unsafeCharFilter } );

        // All these views route to this activity's onClick, which picks the action by view id.
        backImage.setOnClickListener( this );
        firstParentLayout.setOnClickListener( this );
        secondParentLayout.setOnClickListener( this );
        thirdParentLayout.setOnClickListener( this );
        fourParentLayout.setOnClickListener( this );
        fiveParentLayout.setOnClickListener( this );
        sixParentLayout.setOnClickListener( this );
        sevenParentLayout.setOnClickListener( this );
        loadOneView.setOnClickListener( this );
        loadTwoView.setOnClickListener( this );
        loadThreeView.setOnClickListener( this );
        loadFourView.setOnClickListener( this );
        loadFiveView.setOnClickListener( this );
        saveNextView.setOnClickListener( this );
        // Both yes/no questions default to Yes until server data arrives, matching the initial
        // "true" in noiseBreakValue and testDriveValue.
        noiseBreakYesCheckBox.setChecked( true );
        noiseBreakYesCheckBox.setOnClickListener( this );
        noiseBreakNoCheckBox.setOnClickListener( this );
        testDriveYesCheckBox.setChecked( true );
        testDriveYesCheckBox.setOnClickListener( this );
        testDriveNoCheckBox.setOnClickListener( this );

        // setOnClickListener makes a view clickable, so these calls have to follow the
        // registrations above or the boxes would stay tappable. Code can still change their state
        // with setChecked, which is how the response handler sets them.
        noiseBreakYesCheckBox.setClickable(false);
        noiseBreakNoCheckBox.setClickable(false);
        testDriveYesCheckBox.setClickable(false);
        testDriveNoCheckBox.setClickable(false);

        // The back container closes the screen through its own anonymous listener. The back icon
        // inside it is handled separately by the imgBack case in onClick.
        backImageLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );

        // The assignment inside the condition stores the check result in networkAvailableFlag and
        // branches on it in one step. When offline, no request is made, the snackbar is shown and
        // every grid stays empty.
        if( networkAvailableFlag = networkChecker.isNetworkAvailable() ) {
            fetchSteeringSuspensionData();
        } else {
            showNoInternetSnackbar();
        }

    }

    /**
     * Called through the base activity with an action tag. Only "POSTED_SUCCESS", compared
     * ignoring case, closes this screen. Every tag still reaches the superclass first.
     */
    @Override
    public void onPrimaryAction( final String tag ) {
        super.onPrimaryAction( tag );
        if( tag.equalsIgnoreCase( "POSTED_SUCCESS" ) ) {
            finish();
        }
    }

    /**
     * Section toggles are independent of each other, so several sections can be open at once. The
     * ids here must match the ones used in initViews, or the click falls through the switch with
     * no effect.
     */
    @Override
    public void onClick( View v ) {
        switch( v.getId() ) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.llFirstParent:
                // A visible body is hidden and gets the down arrow. Any other state, GONE or
                // INVISIBLE, becomes VISIBLE with the up arrow, so the arrow always reflects the
                // state after the click.
                if( firstChildLayout.getVisibility() == View.VISIBLE ) {
                    firstChildLayout.setVisibility( View.GONE );
                    firstDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    firstChildLayout.setVisibility( View.VISIBLE );
                    firstDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llSecondParent:
                if( secondChildLayout.getVisibility() == View.VISIBLE ) {
                    secondChildLayout.setVisibility( View.GONE );
                    secondDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    secondChildLayout.setVisibility( View.VISIBLE );
                    secondDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llThird:
                if( thirdChildLayout.getVisibility() == View.VISIBLE ) {
                    thirdChildLayout.setVisibility( View.GONE );
                    thirdDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    thirdChildLayout.setVisibility( View.VISIBLE );
                    thirdDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llParentFour:
                if( fourChildLayout.getVisibility() == View.VISIBLE ) {
                    fourChildLayout.setVisibility( View.GONE );
                    fourthDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    fourChildLayout.setVisibility( View.VISIBLE );
                    fourthDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llParentFive:
                if( fiveChildLayout.getVisibility() == View.VISIBLE ) {
                    fiveChildLayout.setVisibility( View.GONE );
                    fifthDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    fiveChildLayout.setVisibility( View.VISIBLE );
                    fifthDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llParentSix:
                if( sixChildLayout.getVisibility() == View.VISIBLE ) {
                    sixChildLayout.setVisibility( View.GONE );
                    sixthDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    sixChildLayout.setVisibility( View.VISIBLE );
                    sixthDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            case R.id.llParentSeven:
                if( sevenChildLayout.getVisibility() == View.VISIBLE ) {
                    sevenChildLayout.setVisibility( View.GONE );
                    seventhDropdownImage.setImageResource( R.drawable.down_arrow );
                } else {
                    sevenChildLayout.setVisibility( View.VISIBLE );
                    seventhDropdownImage.setImageResource( R.drawable.up_arrow );
                }
                break;
            // Each load case repaints all five segments so that exactly one looks selected, then
            // records its position as the string "1" to "5". For example, tapping the third
            // segment gives it the straight selected drawable, resets the other four and stores
            // "3". initViews disables these views, and disabled views do not run their click
            // listeners, so on this screen the selection normally comes from the response handler.
            case R.id.tvLoadOne:
                loadOneView.setBackgroundResource( R.drawable.left_curve_selected_lite );
                loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                loadWithPersonValue = "1";
                break;
            case R.id.tvLoadTwo:
                loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                loadTwoView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                loadWithPersonValue = "2";
                break;
            case R.id.tvLoadThree:
                loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadThreeView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                loadWithPersonValue = "3";
                break;
            case R.id.tvLoadFour:
                loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFourView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                loadWithPersonValue = "4";
                break;
            case R.id.tvLoadFive:
                loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                loadFiveView.setBackgroundResource( R.drawable.right_curve_selected_lite );
                loadWithPersonValue = "5";
                break;
            // Each yes/no pair behaves like a radio pair: checking one box unchecks the other and
            // stores "true" or "false" in the matching string field. Because onCreate makes the
            // boxes unclickable, touches do not reach these cases.
            case R.id.checkboxYes:
                testDriveYesCheckBox.setChecked( true );
                testDriveNoCheckBox.setChecked( false );
                testDriveValue = "true";
                break;
            case R.id.checkboxNo:
                testDriveYesCheckBox.setChecked( false );
                testDriveNoCheckBox.setChecked( true );
                testDriveValue = "false";
                break;
            case R.id.checkNoiseBreakYes:
                noiseBreakYesCheckBox.setChecked( true );
                noiseBreakNoCheckBox.setChecked( false );
                noiseBreakValue = "true";
                break;
            case R.id.checkNoiseBreakNo:
                noiseBreakYesCheckBox.setChecked( false );
                noiseBreakNoCheckBox.setChecked( true );
                noiseBreakValue = "false";
                break;
            // The save button is hidden in initViews. If it is shown and tapped, it refreshes the
            // connectivity flag and then closes the screen.
            case R.id.save_next:
                networkAvailableFlag = networkChecker.isNetworkAvailable();
                finish();
                break;
        }
    }

    /**
     * Binds every view field and creates the helpers. It has to run after setContentView because
     * findViewById returns null before the layout is inflated, and onCreate relies on all fields
     * being non-null afterwards.
     */
    private void initViews() {
        toolbarLayout = findViewById( R.id.llToolbarSuspention );
        bottomView = findViewById( R.id.bottomSuspention );

        firstParentLayout = ( LinearLayout ) findViewById( R.id.llFirstParent );
        firstChildLayout = ( LinearLayout ) findViewById( R.id.llFirstChild );
        secondParentLayout = ( LinearLayout ) findViewById( R.id.llSecondParent );
        secondChildLayout = ( LinearLayout ) findViewById( R.id.llSecondChild );
        thirdParentLayout = ( LinearLayout ) findViewById( R.id.llThird );
        thirdChildLayout = ( LinearLayout ) findViewById( R.id.llThirdChild );
        fourParentLayout = ( LinearLayout ) findViewById( R.id.llParentFour );
        fourChildLayout = ( LinearLayout ) findViewById( R.id.llFourChild );
        fiveParentLayout = ( LinearLayout ) findViewById( R.id.llParentFive );
        fiveChildLayout = ( LinearLayout ) findViewById( R.id.llFiveChild );
        sixParentLayout = ( LinearLayout ) findViewById( R.id.llParentSix );
        sixChildLayout = ( LinearLayout ) findViewById( R.id.llSixChild );
        sevenParentLayout = ( LinearLayout ) findViewById( R.id.llParentSeven );
        sevenChildLayout = ( LinearLayout ) findViewById( R.id.llSevenChild );

        firstDropdownImage = ( ImageView ) findViewById( R.id.imgDropDownFirst );
        secondDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownSecond );
        thirdDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownThird );
        fourthDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownFour );
        fifthDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownFive );
        sixthDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownSix );
        seventhDropdownImage = ( ImageView ) findViewById( R.id.imgDropdownSeven );

        steeringSuspensionLayout = ( ConstraintLayout ) findViewById( R.id.consSteeringSuspension );
        // The network checker is created here, so the connectivity check in onCreate depends on
        // initViews having already run.
        networkChecker = new NetworkChecker( this );

        noiseBrakeView = findViewById( R.id.tvNoiseBrake );
        susCommentView = findViewById( R.id.tvSusComment );
        susPreviousHistoryView = findViewById( R.id.tvSusPreviousHistory );
        susTestDriveView = findViewById( R.id.tvSusTestDrive );
        susTestDriveCommentView = findViewById( R.id.tvSusTestDriveComment );

        symptomsRecyclerView = findViewById( R.id.rvFirst );
        unevenTireRecyclerView = findViewById( R.id.rvUnevenTire );
        brakingRecyclerView = findViewById( R.id.rvBreaking );
        symptomOccurRecyclerView = findViewById( R.id.rvSymptomAccure );
        roadConditionRecyclerView = findViewById( R.id.rvRoadCOndition );
        noiseTypeRecyclerView = findViewById( R.id.rvNoiseype );
        noiseComingRecyclerView = findViewById( R.id.rvNoisComing );

        // The symptoms and uneven-tire grids use two columns and the other five use three. For
        // example, seven braking answers fill three rows of 3, 3 and 1.
        symptomsLayoutManager = new GridLayoutManager( this, 2 );
        unevenTireLayoutManager = new GridLayoutManager( this, 2 );
        brakingLayoutManager = new GridLayoutManager( this, 3 );
        symptomOccurLayoutManager = new GridLayoutManager( this, 3 );
        roadConditionLayoutManager = new GridLayoutManager( this, 3 );
        noiseTypeLayoutManager = new GridLayoutManager( this, 3 );
        noiseComingLayoutManager = new GridLayoutManager( this, 3 );

        symptomsRecyclerView.setLayoutManager( symptomsLayoutManager );
        unevenTireRecyclerView.setLayoutManager( unevenTireLayoutManager );
        brakingRecyclerView.setLayoutManager( brakingLayoutManager );
        symptomOccurRecyclerView.setLayoutManager( symptomOccurLayoutManager );
        roadConditionRecyclerView.setLayoutManager( roadConditionLayoutManager );
        noiseTypeRecyclerView.setLayoutManager( noiseTypeLayoutManager );
        noiseComingRecyclerView.setLayoutManager( noiseComingLayoutManager );

        loadOneView = ( TextView ) findViewById( R.id.tvLoadOne );
        loadTwoView = ( TextView ) findViewById( R.id.tvLoadTwo );
        loadThreeView = ( TextView ) findViewById( R.id.tvLoadThree );
        loadFourView = ( TextView ) findViewById( R.id.tvLoadFour );
        loadFiveView = ( TextView ) findViewById( R.id.tvLoadFive );
        backImageLayout = ( LinearLayout ) findViewById( R.id.back_image );
        commentsEditText = ( EditText ) findViewById( R.id.etComments );
        previousHistoryEditText = ( EditText ) findViewById( R.id.etPreviousHistory );

        testDriveYesCheckBox = ( CheckBox ) findViewById( R.id.checkboxYes );
        testDriveNoCheckBox = ( CheckBox ) findViewById( R.id.checkboxNo );

        noiseBreakYesCheckBox = ( CheckBox ) findViewById( R.id.checkNoiseBreakYes );
        noiseBreakNoCheckBox = ( CheckBox ) findViewById( R.id.checkNoiseBreakNo );

        saveNextView = ( TextView ) findViewById( R.id.save_next );
        // Save starts hidden, so on this screen the only ways out are the back controls and the
        // posted-success action.
        saveNextView.setVisibility( View.GONE );

        testDriveCommentsEditText = ( EditText ) findViewById( R.id.etTestDriveComments );

        // The lists are created empty here because the response handler calls size and clear on
        // them without a null check.
        symptomsList = new ArrayList<>();
        unevenTireList = new ArrayList<>();
        brakingList = new ArrayList<>();
        symptomOccurList = new ArrayList<>();
        roadConditionList = new ArrayList<>();
        noiseTypeList = new ArrayList<>();
        noiseComingList = new ArrayList<>();

        symptomsIds = new ArrayList<>();
        unevenTireIds = new ArrayList<>();
        brakingIds = new ArrayList<>();
        symptomOccurIds = new ArrayList<>();
        roadConditionIds = new ArrayList<>();
        noiseTypeIds = new ArrayList<>();
        noiseComingIds = new ArrayList<>();

        // The helper is used by fetchSteeringSuspensionData to read repair-order rows for the
        // session's order number.
        database = new RoEditDatabaseHelper( this );
        backImage = ( ImageView ) findViewById( R.id.imgBack );
        titleView = ( TextView ) findViewById( R.id.tvTitle );

        //load selectors and text inputs are read-only on this screen
        loadOneView.setEnabled( false );
        loadTwoView.setEnabled( false );
        loadThreeView.setEnabled( false );
        loadFourView.setEnabled( false );
        loadFiveView.setEnabled( false );
        commentsEditText.setEnabled( false );
        previousHistoryEditText.setEnabled( false );
        testDriveCommentsEditText.setEnabled( false );
    }

    /**
     * Reads the current repair order from the local database, builds the probing URL from its tab
     * id and sends an authenticated GET. The library delivers callbacks on the main thread that
     * started the request, which is why the handler below can update views directly. Calling it
     * again rebuilds every grid from scratch.
     */
    public void fetchSteeringSuspensionData() {
        String url;

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // setTimeout applies this one value to both the connection and socket timeouts of the
        // client.
        asyncHttpClient.setTimeout( ApiConfig.readTimeout );
        // The header value is the scheme from ApiConfig, one space, then the encoded credentials.
        asyncHttpClient.addHeader( "Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary );

        List roList;
        // Requires at least one row for the session's order number. Only the first row is used,
        // and an empty result throws at get(0) before any request is sent.
        roList = database.getRoDetails( RepairOrderSession.getInstance().getSettings().getRoNumber() );
        RepairOrder ro = ( RepairOrder ) roList.get( 0 );
        // The base URL is joined directly with "TabId=" and the id. For example, tab id 15 appends
        // "TabId=15", so the base must already end with its query separator.
        url = ApiConfig.getProbingDataUrl + "TabId=" + ro.getTabId();

        asyncHttpClient.get( this, url, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess( int statusCode, Header[] headers, JSONObject response ) {
                super.onSuccess( statusCode, headers, response );
                // The loader is hidden before any parsing, so it also disappears when the message
                // code is rejected or the JSON turns out malformed.
                hideLoader();

                try {
                    // Only "ACT01", ignoring case, counts as success. Any other code leaves every
                    // view as it was and shows no message. A missing MessageCode key throws and
                    // ends up in the catch below.
                    if( response.getString( "MessageCode" ).equalsIgnoreCase( "ACT01" ) ) {

                        // Every top-level key is read before any view changes. A missing key or a
                        // wrong type therefore throws JSONException here, and the catch leaves the
                        // whole screen untouched.
                        JSONObject dataObject = response.getJSONObject( "Data" );
                        JSONObject jsonObject = dataObject.getJSONObject( "Probing" );
                        JSONObject steeringObject = jsonObject.getJSONObject( "Steering" );
                        JSONArray symptomsArray = steeringObject.getJSONArray( "Symptoms" );
                        JSONArray unevenTireWearArray = steeringObject.getJSONArray( "UnevenTireWear" );
                        JSONArray brakingArray = steeringObject.getJSONArray( "Braking" );
                        JSONArray symptomOccuredArray = steeringObject.getJSONArray( "SymptomOccure" );
                        JSONArray roadConditionsArray = steeringObject.getJSONArray( "RoadCoditions" );
                        JSONArray noiseTypeArray = steeringObject.getJSONArray( "NoiseType" );
                        JSONArray noiseComingArray = steeringObject.getJSONArray( "NoiseComing" );

                        boolean isNoiseGoes = steeringObject.getBoolean( "IsNoiseGoes" );
                        String comment = steeringObject.getString( "Comment" );
                        String previousHistory = steeringObject.getString( "PreviousHistory" );
                        Boolean isTestDrive = steeringObject.getBoolean( "IsTestDrive" );
                        String testDriveComment = steeringObject.getString( "TestDriveComment" );
                        // This value and QCategoryId are read and discarded. The reads still
                        // require both keys to be present, so their absence cancels the entire
                        // update.
                        steeringObject.getString( "SteeringSuspensionBrakesDataId" );
                        String personWithLoad = steeringObject.getString( "LoadWithPerson" );
                        steeringObject.getInt( "QCategoryId" );

                        // For each answer array: hide the grid when it is empty, otherwise clear
                        // the list, turn each element into a ScalarHolder and attach a new
                        // adapter. For example, {"AnswerID":7,"AnswerValue":"Pulls
                        // left","AnswerCheck":true} becomes number 7, text "Pulls left", flag true
                        // and index 1, while AnswerCheck false gives flag false and index 0.
                        if( symptomsArray != null && symptomsArray.length() > 0 ) {
                            symptomsRecyclerView.setVisibility( View.VISIBLE );
                            if( symptomsList.size() > 0 ) {
                                symptomsList.clear();
                            }
                            // A bad element, such as one missing AnswerID, throws from inside this
                            // loop. Grids already rebuilt keep their new data, while this grid and
                            // every later section, including the checkboxes and text fields, stay
                            // as they were.
                            for( int i = 0; i < symptomsArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( symptomsArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( symptomsArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( symptomsArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( symptomsArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                symptomsList.add( scalarHolder );
                            }
                            symptomsAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, symptomsList );
                            symptomsRecyclerView.setAdapter( symptomsAdapter );
                        } else {
                            symptomsRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the uneven tire wear answers, shown in a two-column grid.
                        if( unevenTireWearArray != null && unevenTireWearArray.length() > 0 ) {
                            unevenTireRecyclerView.setVisibility( View.VISIBLE );
                            if( unevenTireList.size() > 0 ) {
                                unevenTireList.clear();
                            }
                            for( int i = 0; i < unevenTireWearArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( unevenTireWearArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( unevenTireWearArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( unevenTireWearArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( unevenTireWearArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                unevenTireList.add( scalarHolder );
                            }
                            unevenTireAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, unevenTireList );
                            unevenTireRecyclerView.setAdapter( unevenTireAdapter );
                        } else {
                            unevenTireRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the braking answers, shown in a three-column grid.
                        if( brakingArray != null && brakingArray.length() > 0 ) {
                            brakingRecyclerView.setVisibility( View.VISIBLE );
                            if( brakingList.size() > 0 ) {
                                brakingList.clear();
                            }
                            for( int i = 0; i < brakingArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( brakingArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( brakingArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( brakingArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( brakingArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                brakingList.add( scalarHolder );
                            }
                            brakingAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, brakingList );
                            brakingRecyclerView.setAdapter( brakingAdapter );
                        } else {
                            brakingRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the answers about when the symptom occurs.
                        if( symptomOccuredArray != null && symptomOccuredArray.length() > 0 ) {
                            symptomOccurRecyclerView.setVisibility( View.VISIBLE );
                            if( symptomOccurList.size() > 0 ) {
                                symptomOccurList.clear();
                            }
                            for( int i = 0; i < symptomOccuredArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( symptomOccuredArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( symptomOccuredArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( symptomOccuredArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( symptomOccuredArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                symptomOccurList.add( scalarHolder );
                            }
                            symptomsAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, symptomOccurList );
                            symptomOccurRecyclerView.setAdapter( symptomsAdapter );
                        } else {
                            symptomOccurRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the road condition answers.
                        if( roadConditionsArray != null && roadConditionsArray.length() > 0 ) {
                            roadConditionRecyclerView.setVisibility( View.VISIBLE );
                            if( roadConditionList.size() > 0 ) {
                                roadConditionList.clear();
                            }
                            for( int i = 0; i < roadConditionsArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( roadConditionsArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( roadConditionsArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( roadConditionsArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( roadConditionsArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                roadConditionList.add( scalarHolder );
                            }
                            roadConditionAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, roadConditionList );
                            roadConditionRecyclerView.setAdapter( roadConditionAdapter );
                        } else {
                            roadConditionRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the noise type answers.
                        if( noiseTypeArray != null && noiseTypeArray.length() > 0 ) {
                            noiseTypeRecyclerView.setVisibility( View.VISIBLE );
                            if( noiseTypeList.size() > 0 ) {
                                noiseTypeList.clear();
                            }
                            for( int i = 0; i < noiseTypeArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( noiseTypeArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( noiseTypeArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( noiseTypeArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( noiseTypeArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                noiseTypeList.add( scalarHolder );
                            }
                            noiseTypeAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, noiseTypeList );
                            noiseTypeRecyclerView.setAdapter( noiseTypeAdapter );
                        } else {
                            noiseTypeRecyclerView.setVisibility( View.GONE );
                        }

                        // Same steps for the answers about where the noise comes from. This is the
                        // last grid, so a failure here still leaves the checkboxes and text fields
                        // unchanged.
                        if( noiseComingArray != null && noiseComingArray.length() > 0 ) {
                            noiseComingRecyclerView.setVisibility( View.VISIBLE );
                            if( noiseComingList.size() > 0 ) {
                                noiseComingList.clear();
                            }
                            for( int i = 0; i < noiseComingArray.length(); i++ ) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber( noiseComingArray.getJSONObject( i ).getInt( "AnswerID" ) );
                                scalarHolder.setText( noiseComingArray.getJSONObject( i ).getString( "AnswerValue" ) );
                                scalarHolder.setFlag( noiseComingArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) );
                                scalarHolder.setIndex( noiseComingArray.getJSONObject( i ).getBoolean( "AnswerCheck" ) ? 1 : 0 );
                                noiseComingList.add( scalarHolder );
                            }
                            noiseComingAdapter = new CheckedListAdapter( ZennoNexQuestionSteeringSuspensionBrakeActivity.this, noiseComingList );
                            noiseComingRecyclerView.setAdapter( noiseComingAdapter );
                        } else {
                            noiseComingRecyclerView.setVisibility( View.GONE );
                        }

                        // The checkbox pair and noiseBreakValue are set together from IsNoiseGoes
                        // so that the stored string always matches what is checked. The boxes are
                        // unclickable, but setChecked still updates them.
                        if( isNoiseGoes ) {
                            noiseBreakYesCheckBox.setChecked( true );
                            noiseBreakNoCheckBox.setChecked( false );
                            noiseBreakValue = "true";
                        } else {
                            noiseBreakYesCheckBox.setChecked( false );
                            noiseBreakNoCheckBox.setChecked( true );
                            noiseBreakValue = "false";
                        }

                        // The text goes into disabled fields and passes through the filter set in
                        // onCreate.
                        commentsEditText.setText( comment );
                        previousHistoryEditText.setText( previousHistory );

                        // isTestDrive is an unboxed Boolean filled by getBoolean, so it is never
                        // null here. The Yes and No boxes and testDriveValue are updated together.
                        if( isTestDrive ) {
                            testDriveYesCheckBox.setChecked( true );
                            testDriveNoCheckBox.setChecked( false );
                            testDriveValue = "true";
                        } else {
                            testDriveYesCheckBox.setChecked( false );
                            testDriveNoCheckBox.setChecked( true );
                            testDriveValue = "false";
                        }

                        testDriveCommentsEditText.setText( testDriveComment );

                        // Maps "1" to "5", ignoring case, to the same segment drawables that
                        // onClick uses. Any other value, such as "" or "0", repaints nothing and
                        // leaves loadWithPersonValue at its previous value, which is "" on a first
                        // fetch.
                        if( personWithLoad.equalsIgnoreCase( "1" ) ) {
                            loadOneView.setBackgroundResource( R.drawable.left_curve_selected_lite );
                            loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                            loadWithPersonValue = "1";
                        } else if( personWithLoad.equalsIgnoreCase( "2" ) ) {
                            loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                            loadTwoView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                            loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                            loadWithPersonValue = "2";
                        } else if( personWithLoad.equalsIgnoreCase( "3" ) ) {
                            loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                            loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadThreeView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                            loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                            loadWithPersonValue = "3";
                        } else if( personWithLoad.equalsIgnoreCase( "4" ) ) {
                            loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                            loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFourView.setBackgroundResource( R.drawable.without_curve_selected_blue );
                            loadFiveView.setBackgroundResource( R.drawable.right_curve_unseleted );
                            loadWithPersonValue = "4";
                        } else if( personWithLoad.equalsIgnoreCase( "5" ) ) {
                            loadOneView.setBackgroundResource( R.drawable.left_curve_unselected );
                            loadTwoView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadThreeView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFourView.setBackgroundResource( R.drawable.without_curve_unselected_blue );
                            loadFiveView.setBackgroundResource( R.drawable.right_curve_selected_lite );
                            loadWithPersonValue = "5";
                        }
                    }

                } catch( JSONException e ) {
                    // Parse failures are only logged. The user sees no message, and the loader was
                    // already hidden at the top of onSuccess.
                    ErrorLogger.logException( e );
                }
            }

            // The library calls one of three failure overloads depending on whether the error body
            // parsed as a JSON object, a JSON array or plain text. Each one hides the loader, so
            // whichever is called, the loader does not stay up after a failed request.
            @Override
            public void onFailure( int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse ) {
                super.onFailure( statusCode, headers, throwable, errorResponse );
                hideLoader();
            }

            @Override
            public void onFailure( int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse ) {
                super.onFailure( statusCode, headers, throwable, errorResponse );
                hideLoader();
            }

            @Override
            public void onFailure( int statusCode, Header[] headers, String responseString, Throwable throwable ) {
                super.onFailure( statusCode, headers, responseString, throwable );
                hideLoader();
            }

            // Runs when the request starts, before any success or failure callback, so anything
            // shown here is the state that the later callbacks replace by calling hideLoader.
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }
        } );

    }
}
