/*
 * Shows a transmission and clutch questionnaire for the current repair order and fills it from a
 * remote service. onCreate sets the theme and inflates the layout, binds every view through
 * initViews, collapses the five sections and disables the gear segments and text fields. Only when
 * a network is reported does it call loadProbingData. That method sends one GET keyed by the
 * repair order's tab id; its handler fills five checklist grids, highlights one segment in each
 * gear strip, and sets the text fields and the test-drive pair. The handler reaches private fields
 * through the static accessors at the end, and both it and onClick write the three shared
 * selection strings.
 */
package com.jallarex.ui.ro.zennonex.probingsheet.views;

import app.customer.RepairOrder;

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

public class ZennoNexQuestionTransmissionClutchActivity extends BaseActivity implements View.OnClickListener {

    private View toolbarView, bottomView;

    /**
     * Five collapsible sections. Each parent row is the tap target and its child layout holds the
     * content. The child's visibility is the only record of whether a section is open; onClick
     * reads it and flips it.
     */
    private LinearLayout firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout,
            thirdParentLayout, thirdChildLayout, fourParentLayout, fourChildLayout,
            fiveParentLayout, fiveChildLayout;

    private ConstraintLayout constraintLayout;

    /**
     * Created in initViews from this activity rather than found in the layout. onCreate and the
     * save_next branch ask it whether a network is available.
     */
    private NetworkChecker networkChecker;

    /**
     * Arrow beside each section header. It points down while the child is GONE and up while it is
     * VISIBLE; onCreate and onClick keep the two in step.
     */
    private ImageView firstDropDownImage, secondDropDownImage, thirdDropDownImage, fourDropDownImage, fiveDropDownImage;

    /**
     * Current answers held as strings. gearSelectorValue is one of P/N, R, D, 3 or 1/2, and
     * betweenGearsValue is one of R&1 through 5&6; both stay empty until a tap or the response
     * sets them. testDriveValue is "true" or "false" and starts as "true", matching the Yes box
     * that onCreate checks.
     */
    private String gearSelectorValue = "", betweenGearsValue = "", testDriveValue = "true";

    /**
     * One grid for each of the five answer groups. A grid is hidden when the response carries an
     * empty array for its group.
     */
    private RecyclerView manualSymptomRecycler, automaticSymptomRecycler,
            problemOccurRecycler, roadConditionRecycler, noiseRecycler;

    /**
     * Option rows for each group. They are null until initViews allocates them empty; the response
     * handler then clears and refills them and hands each list to a new adapter.
     */
    private ArrayList<ScalarHolder> manualSymptoms = null, automaticSymptoms = null, problemOccurs = null,
            roadConditions = null, noiseTypes = null;

    /**
     * Adapters stay null until a successful response. Each load replaces them with new instances
     * built over the matching list.
     */
    private CheckedListAdapter manualSymptomAdapter, automaticSymptomAdapter,
            problemOccurAdapter, roadConditionAdapter, noiseAdapter;

    private ArrayList<Integer> manualSelectedIds = null, automaticSelectedIds = null,
            problemOccurSelectedIds = null, roadConditionSelectedIds = null,
            noiseSelectedIds = null;

    /**
     * Grid managers, attached in initViews before any adapter exists; their column counts are set
     * there.
     */
    private GridLayoutManager manualSymptomLayoutManager, automaticSymptomLayoutManager,
            problemOccurLayoutManager, roadConditionLayoutManager,
            noiseLayoutManager;

    private TextView commentText, previousHistoryText, testDriveText;

    /**
     * Two segmented strips. The first five views choose the gear selector position and the last
     * six choose the between-gears pair. In each strip only one view carries a selected background
     * at a time, so every selection change resets all the other views in that strip.
     */
    private TextView gearPnText, gearRText, gearDText, gearThreeText,
            gearHalfText, gearR1Text, gear12Text, gear23Text,
            gear3OdText, gear45Text, gear56Text;

    /**
     * Free-text fields for fluid colour, comments and previous history. onCreate filters them,
     * initViews disables them, and the response handler fills them.
     */
    private EditText fluidColorEdit, commentsEdit, previousHistoryEdit;

    /**
     * Test-drive answer pair. onClick and the response handler keep the two boxes mutually
     * exclusive, and onCreate blocks direct taps on them.
     */
    private CheckBox yesCheckBox, noCheckBox;

    /**
     * Save-and-next button. initViews hides it, and its click branch only refreshes
     * networkAvailable and closes the screen.
     */
    private TextView saveNextText;

    /**
     * Taken from the launching intent's ID extra. It stays 0 when reading the extras throws.
     */
    private int itemId = 0;

    /**
     * Local database helper. loadProbingData reads the repair order record from it to build the
     * request URL.
     */
    private RoEditDatabaseHelper databaseHelper;

    private ImageView backImage;

    private LinearLayout backImageLayout;

    /**
     * Title taken from the TITLE extra and shown in titleText. It stays empty if reading the
     * extras throws before it is assigned.
     */
    private String title = "";

    private TextView titleText;

    /**
     * Result of the last network check, boxed. onCreate sets it and the save_next branch sets it
     * again.
     */
    private Boolean networkAvailable = false;

    /**
     * Setup runs in a fixed order. The theme is set before setContentView so the inflated views
     * use it. initViews runs before any field is touched, because every view field is null until
     * then. The network check comes last, so the request starts only after every view the response
     * handler writes to has been bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4, 4);
        // A settings theme value of 1, compared ignoring case, selects the dark theme; any other
        // value selects the default theme.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ? R.style.AppThemeDark
                : R.style.AppTheme);
        setContentView(R.layout.activity_transmission_clutch);

        initViews();

        try {
            // getExtras returns null when the intent carries no extras; the resulting exception is
            // caught and logged, itemId stays 0 and the title stays empty, but the screen still
            // opens. A missing TITLE key alone gives null, which setText shows as empty text.
            // titleText was bound in initViews, which is why this block must follow that call.
            itemId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");

            titleText.setText(title);

        } catch (Exception e) {
            ErrorLogger.d(e);
        }

        // All five sections start collapsed with a down arrow. onClick relies on this, because its
        // toggle reads the current visibility, so the first tap on any header opens that section.
        firstChildLayout.setVisibility(View.GONE);
        firstDropDownImage.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        secondDropDownImage.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        thirdDropDownImage.setImageResource(R.drawable.down_arrow);
        fourChildLayout.setVisibility(View.GONE);
        fourDropDownImage.setImageResource(R.drawable.down_arrow);
        fiveChildLayout.setVisibility(View.GONE);
        fiveDropDownImage.setImageResource(R.drawable.down_arrow);

        // setFilters replaces the whole filter array, so the shared filter from AppUtils2 becomes
        // the only filter on each field. TextView also runs its filters inside setText, so text
        // loaded from the response passes through the same filter as typed input.
        fluidColorEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        commentsEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // The back arrow and the layout around it both close the activity: the arrow through
        // onClick, the layout through its own listener below.
        backImage.setOnClickListener(this);

        // Section headers all go to onClick, which tells them apart by view id.
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);

        // Gear segments go to onClick, where each case swaps the strip's backgrounds and updates
        // the matching selection string.
        gearPnText.setOnClickListener(this);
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

        saveNextText.setOnClickListener(this);

        // Yes starts checked so that the boxes agree with testDriveValue's initial "true" before
        // any response arrives.
        yesCheckBox.setChecked(true);
        yesCheckBox.setOnClickListener(this);
        noCheckBox.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it.
        // In the reverse order the boxes would accept taps again.
        yesCheckBox.setClickable(false);
        noCheckBox.setClickable(false);

        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The check result is kept in networkAvailable. With no network, no request is made and
        // the sections stay collapsed, with empty grids and the default selections.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (networkAvailable) {
            loadProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Binds every view by id and creates the helpers and empty lists that the rest of the class
     * uses; onCreate must call it before anything reads a field. Each id has to exist in
     * activity_transmission_clutch, or findViewById returns null and the first call on that field
     * throws.
     */
    private void initViews() {

        toolbarView = findViewById(R.id.llToolbarTransClutch);

        bottomView = findViewById(R.id.bottomTransmissionClutch);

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

        constraintLayout = findViewById(R.id.consTransmissionCLutch);

        networkChecker = new NetworkChecker(this);

        firstDropDownImage = findViewById(R.id.imgDropDownFirst);
        secondDropDownImage = findViewById(R.id.imgDropdownSecond);
        thirdDropDownImage = findViewById(R.id.imgDropdownThird);
        fourDropDownImage = findViewById(R.id.imgDropdownFour);
        fiveDropDownImage = findViewById(R.id.imgDropdownFive);

        // The five grids bound here correspond, in this order, to the five JSON arrays that the
        // response handler reads.
        manualSymptomRecycler = findViewById(R.id.rvFirst);
        automaticSymptomRecycler = findViewById(R.id.rvSymptomAutomatic);
        problemOccurRecycler = findViewById(R.id.rvProblemOccure);
        roadConditionRecycler = findViewById(R.id.rvRoadCOndition);
        noiseRecycler = findViewById(R.id.rvNoise);

        // Span counts are two columns for both symptom groups and three for problem occurrence,
        // road condition and noise. Seven noise options, for example, lay out as three rows of 3,
        // 3 and 1.
        manualSymptomLayoutManager = new GridLayoutManager(this, 2);
        automaticSymptomLayoutManager = new GridLayoutManager(this, 2);
        problemOccurLayoutManager = new GridLayoutManager(this, 3);
        roadConditionLayoutManager = new GridLayoutManager(this, 3);
        noiseLayoutManager = new GridLayoutManager(this, 3);

        commentText = findViewById(R.id.tvTransClutchComment);
        previousHistoryText = findViewById(R.id.tvTransClutchPreviousHistory);
        testDriveText = findViewById(R.id.tvTransClutchTestDrive);

        // Layout managers are attached now, but adapters arrive only with a successful response,
        // so until then the grids show nothing.
        manualSymptomRecycler.setLayoutManager(manualSymptomLayoutManager);
        automaticSymptomRecycler.setLayoutManager(automaticSymptomLayoutManager);
        problemOccurRecycler.setLayoutManager(problemOccurLayoutManager);
        roadConditionRecycler.setLayoutManager(roadConditionLayoutManager);
        noiseRecycler.setLayoutManager(noiseLayoutManager);

        gearPnText = findViewById(R.id.tvGearPN);
        gearRText = findViewById(R.id.tvGearR);
        gearDText = findViewById(R.id.tvGearD);
        gearThreeText = findViewById(R.id.tvGearThree);
        gearHalfText = findViewById(R.id.tvGearHalf);
        gearR1Text = findViewById(R.id.tvGearR1);
        gear12Text = findViewById(R.id.tvGear12);
        gear23Text = findViewById(R.id.tvGear23);
        gear3OdText = findViewById(R.id.tvGear3Od);
        gear45Text = findViewById(R.id.tvGear45);
        gear56Text = findViewById(R.id.tvGear56);

        // back_image is the layout wrapped around the arrow, and imgBack is the arrow itself. Both
        // close the screen, through different listeners.
        backImageLayout = findViewById(R.id.back_image);

        fluidColorEdit = findViewById(R.id.etFluidColor);
        commentsEdit = findViewById(R.id.etComments);
        previousHistoryEdit = findViewById(R.id.etPreviousHistory);

        yesCheckBox = findViewById(R.id.checkboxYes);
        noCheckBox = findViewById(R.id.checkboxNo);

        saveNextText = findViewById(R.id.save_next);

        // The save-and-next button starts hidden on this screen.
        saveNextText.setVisibility(View.GONE);

        // Lists start empty rather than null, so the response handler's size and clear calls work
        // on the first load.
        manualSymptoms = new ArrayList<>();
        automaticSymptoms = new ArrayList<>();
        problemOccurs = new ArrayList<>();
        roadConditions = new ArrayList<>();
        noiseTypes = new ArrayList<>();

        manualSelectedIds = new ArrayList<>();
        automaticSelectedIds = new ArrayList<>();
        problemOccurSelectedIds = new ArrayList<>();
        roadConditionSelectedIds = new ArrayList<>();
        noiseSelectedIds = new ArrayList<>();

        // Helper opened with this activity as its context. loadProbingData queries it for the
        // repair order before building the URL.
        databaseHelper = new RoEditDatabaseHelper(this);

        backImage = findViewById(R.id.imgBack);

        titleText = findViewById(R.id.tvTitle);

        // Gear segments and text fields are disabled so the user cannot change the loaded answers.
        // setBackgroundResource and setText still work on disabled views, which is how the
        // response handler displays values.
        gearPnText.setEnabled(false);
        gearRText.setEnabled(false);
        gearDText.setEnabled(false);
        gearThreeText.setEnabled(false);
        gearHalfText.setEnabled(false);

        gearR1Text.setEnabled(false);
        gear12Text.setEnabled(false);
        gear23Text.setEnabled(false);
        gear3OdText.setEnabled(false);
        gear45Text.setEnabled(false);
        gear56Text.setEnabled(false);

        fluidColorEdit.setEnabled(false);
        commentsEdit.setEnabled(false);
        previousHistoryEdit.setEnabled(false);

    }

    /**
     * Single click handler for the activity, switching on the view id. Ids that match no case fall
     * through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;

            // Each section toggles on its current visibility. A collapsed section opens and shows
            // an up arrow; an open one collapses and shows a down arrow. Two taps on the same
            // header return it to its starting state.
            case R.id.llFirstParent:
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    firstDropDownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    firstDropDownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    secondDropDownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    secondDropDownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    thirdDropDownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    thirdDropDownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentFour:
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    fourDropDownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    fourDropDownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    fiveDropDownImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    fiveDropDownImage.setImageResource(R.drawable.up_arrow);
                }
                break;

            // Gear selector strip. Each case gives the tapped segment a selected background and
            // resets the other four, using curved drawables for the two end pieces and square ones
            // for the middle three, then stores that segment's label. Tapping D, for example,
            // leaves only gearDText highlighted and sets gearSelectorValue to "D".
            case R.id.tvGearPN:
                gearPnText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                gearSelectorValue = "P/N";
                break;

            case R.id.tvGearR:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                gearSelectorValue = "R";
                break;

            case R.id.tvGearD:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                gearSelectorValue = "D";
                break;

            case R.id.tvGearThree:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                gearSelectorValue = "3";
                break;

            case R.id.tvGearHalf:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                gearSelectorValue = "1/2";
                break;

            // Between-gears strip, handled the same way over six segments. The stored label is
            // R&1, 1&2, 2&3, 3&4, 4&5 or 5&6, so tvGear3Od maps to "3&4".
            case R.id.tvGearR1:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                betweenGearsValue = "R&1";
                break;

            case R.id.tvGear12:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                betweenGearsValue = "1&2";
                break;

            case R.id.tvGear23:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                betweenGearsValue = "2&3";
                break;

            case R.id.tvGear3Od:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                betweenGearsValue = "3&4";
                break;

            case R.id.tvGear45:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                betweenGearsValue = "4&5";
                break;

            case R.id.tvGear56:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_selected_lite);
                betweenGearsValue = "5&6";
                break;

            // The two boxes act as a single yes/no answer. Checking one unchecks the other, and
            // testDriveValue records the result as the string "true" or "false".
            case R.id.checkboxYes:
                yesCheckBox.setChecked(true);
                noCheckBox.setChecked(false);
                testDriveValue = "true";
                break;
            case R.id.checkboxNo:
                yesCheckBox.setChecked(false);
                noCheckBox.setChecked(true);
                testDriveValue = "false";
                break;
            // Re-reads the network state and closes the screen; this branch writes none of the
            // selection values anywhere.
            case R.id.save_next:

                networkAvailable = networkChecker.isNetworkAvailable();
                finish();

                break;

        }

    }

    /**
     * Fetches the saved clutch answers for the current repair order and fills the screen from
     * them. The tab id comes from the first record that the database helper returns for the
     * session's repair order id, so that lookup must return at least one record. The base URL must
     * already end where a query parameter can follow, because only TabId= and the id are appended;
     * a tab id of 7, for example, adds TabId=7.
     */
    public void loadProbingData() {

        // A new client is created for each call, so the read timeout and both headers apply to
        // this request only.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        // The Authorization header is the configured scheme, a space, then the encoded
        // credentials. The subscription-key header takes its value from the session.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The tab id lookup runs synchronously on the calling thread while the URL is built,
        // before the request is handed to the client; the request is tied to this activity as its
        // context.
        client.get(ZennoNexQuestionTransmissionClutchActivity.this, ApiConfig.getProbingDataUrl +
                        "TabId=" + ((RepairOrder) databaseHelper.getRoDetails(
                                RepairOrderSession.getInstance().getSettings().getRoId()).get(0)).getTabId(),
                null, new JsonHttpResponseHandler() {

                    // Runs when the body parses as a JSON object. loopj delivers callbacks on the
                    // thread that started the request, here the main thread, which is why views
                    // are updated directly. hideLoader runs first so the loader clears even when
                    // the message code is not ACT01 or parsing fails.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                        super.onSuccess(statusCode, headers, result);
                        hideLoader();
                        try {
                            // The screen is filled only when MessageCode is ACT01, compared
                            // ignoring case. Any other code leaves the views as onCreate set them.
                            if (result.getString("MessageCode").equalsIgnoreCase("ACT01")) {

                                // The answers sit under Data, then Probing, then Clutch; every key
                                // read below comes from the Clutch object.
                                JSONObject dataObject = result.getJSONObject("Data");
                                JSONObject probingObject = dataObject.getJSONObject("Probing");
                                JSONObject clutchObject = probingObject.getJSONObject("Clutch");

                                // Every top-level key is read before any view changes. A missing
                                // or wrongly typed key here therefore throws JSONException
                                // straight to the catch and leaves the whole screen untouched.
                                // getJSONArray throws rather than returning null, so the
                                // empty-group branches below come from zero-length arrays.
                                JSONArray manualSymptomArray = clutchObject.getJSONArray("ManualSymptoms");
                                JSONArray automaticSymptomArray = clutchObject.getJSONArray("AutomaticSymptoms");
                                JSONArray problemOccurArray = clutchObject.getJSONArray("ProblemOccures");
                                JSONArray roadConditionArray = clutchObject.getJSONArray("RoadCondition");
                                JSONArray noiseTypeArray = clutchObject.getJSONArray("NoiseType");
                                String gearSelectorString = clutchObject.getString("Gearselector");
                                String betweenGearString = clutchObject.getString("BetweenGears");
                                // AreaName, TestDriveComments and QCategoryId are read but not
                                // kept. The reads still throw when a key is absent, so the
                                // response must carry all three.
                                clutchObject.getString("AreaName");
                                String fluidColorString = clutchObject.getString("Fluidcolour");
                                String commentString = clutchObject.getString("Comments");
                                String previousHistoryString = clutchObject.getString("PreviousHistory");
                                // getBoolean also accepts the strings true and false in any letter
                                // case; any other value throws.
                                Boolean isTestDriveStub = clutchObject.getBoolean("IsTestDrive");
                                clutchObject.getString("TestDriveComments");
                                clutchObject.getInt("QCategoryId");

                                // Manual symptoms: a non-empty array shows the grid and rebuilds
                                // its list, and clearing first keeps a repeat load from doubling
                                // the rows. Each item must carry AnswerID, AnswerValue and
                                // AnswerCheck; otherwise the exception aborts here, after any
                                // earlier groups are already filled.
                                if (manualSymptomArray != null && manualSymptomArray.length() > 0) {
                                    getManualRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                                    if (getManualSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).size() > 0) {
                                        getManualSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).clear();
                                    }
                                    for (int i = 0; i < manualSymptomArray.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        // Item fields map onto the holder: AnswerID becomes the
                                        // number, AnswerValue the text and AnswerCheck the flag,
                                        // while the index repeats the check as 1 or 0. For
                                        // AnswerID 12, AnswerValue Slipping and AnswerCheck true,
                                        // the holder ends up with 12, Slipping, true and 1.
                                        scalarHolder.setNumber(manualSymptomArray.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(manualSymptomArray.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(manualSymptomArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(manualSymptomArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        getManualSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).add(scalarHolder);
                                    }
                                    // Every load builds a new adapter over the activity's list,
                                    // stores it through the setter, then reads it back to attach
                                    // it to the grid.
                                    setManualAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                            new CheckedListAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                                    getManualSymptoms(ZennoNexQuestionTransmissionClutchActivity.this)));
                                    getManualRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setAdapter(getManualAdapter(ZennoNexQuestionTransmissionClutchActivity.this));
                                } else {
                                    // An empty array hides the grid entirely rather than showing
                                    // an empty one.
                                    getManualRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                                }

                                // Automatic symptoms go through the same clear, fill and
                                // new-adapter sequence as the manual group.
                                if (automaticSymptomArray != null && automaticSymptomArray.length() > 0) {
                                    getAutomaticRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                                    if (getAutomaticSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).size() > 0) {
                                        getAutomaticSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).clear();
                                    }
                                    for (int i = 0; i < automaticSymptomArray.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(automaticSymptomArray.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(automaticSymptomArray.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(automaticSymptomArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(automaticSymptomArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        getAutomaticSymptoms(ZennoNexQuestionTransmissionClutchActivity.this).add(scalarHolder);
                                    }
                                    setAutomaticAdapter(ZennoNexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                            getAutomaticSymptoms(ZennoNexQuestionTransmissionClutchActivity.this)));
                                    getAutomaticRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setAdapter(getAutomaticAdapter(ZennoNexQuestionTransmissionClutchActivity.this));
                                } else {
                                    getAutomaticRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                                }

                                // Problem-occurrence options are filled the same way into a
                                // three-column grid.
                                if (problemOccurArray != null && problemOccurArray.length() > 0) {
                                    getProblemOccurRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                                    if (getProblemOccurs(ZennoNexQuestionTransmissionClutchActivity.this).size() > 0) {
                                        getProblemOccurs(ZennoNexQuestionTransmissionClutchActivity.this).clear();
                                    }
                                    for (int i = 0; i < problemOccurArray.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(problemOccurArray.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(problemOccurArray.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(problemOccurArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(problemOccurArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        getProblemOccurs(ZennoNexQuestionTransmissionClutchActivity.this).add(scalarHolder);
                                    }
                                    setProblemOccurAdapter(ZennoNexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                            getProblemOccurs(ZennoNexQuestionTransmissionClutchActivity.this)));
                                    getProblemOccurRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setAdapter(getProblemOccurAdapter(ZennoNexQuestionTransmissionClutchActivity.this));
                                } else {
                                    getProblemOccurRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                                }

                                // Road conditions use the same sequence. A bad item in this group
                                // leaves the noise group, both gear strips and the text fields
                                // unset.
                                if (roadConditionArray != null && roadConditionArray.length() > 0) {
                                    getRoadConditionRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                                    if (getRoadConditions(ZennoNexQuestionTransmissionClutchActivity.this).size() > 0) {
                                        getRoadConditions(ZennoNexQuestionTransmissionClutchActivity.this).clear();
                                    }
                                    for (int i = 0; i < roadConditionArray.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(roadConditionArray.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(roadConditionArray.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(roadConditionArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(roadConditionArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        getRoadConditions(ZennoNexQuestionTransmissionClutchActivity.this).add(scalarHolder);
                                    }
                                    setRoadConditionAdapter(ZennoNexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                            getRoadConditions(ZennoNexQuestionTransmissionClutchActivity.this)));
                                    getRoadConditionRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setAdapter(getRoadConditionAdapter(ZennoNexQuestionTransmissionClutchActivity.this));
                                } else {
                                    getRoadConditionRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                                }

                                // Noise types form the last checklist group; only after it are the
                                // gear strips and text fields set.
                                if (noiseTypeArray != null && noiseTypeArray.length() > 0) {
                                    getNoiseRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                                    if (getNoiseTypes(ZennoNexQuestionTransmissionClutchActivity.this).size() > 0) {
                                        getNoiseTypes(ZennoNexQuestionTransmissionClutchActivity.this).clear();
                                    }
                                    for (int i = 0; i < noiseTypeArray.length(); i++) {
                                        ScalarHolder scalarHolder = new ScalarHolder();
                                        scalarHolder.setNumber(noiseTypeArray.getJSONObject(i).getInt("AnswerID"));
                                        scalarHolder.setText(noiseTypeArray.getJSONObject(i).getString("AnswerValue"));
                                        scalarHolder.setFlag(noiseTypeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                        scalarHolder.setIndex(noiseTypeArray.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                        getNoiseTypes(ZennoNexQuestionTransmissionClutchActivity.this).add(scalarHolder);
                                    }
                                    setNoiseAdapter(ZennoNexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(ZennoNexQuestionTransmissionClutchActivity.this,
                                            getNoiseTypes(ZennoNexQuestionTransmissionClutchActivity.this)));
                                    getNoiseRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setAdapter(getNoiseAdapter(ZennoNexQuestionTransmissionClutchActivity.this));
                                } else {
                                    getNoiseRecycler(ZennoNexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                                }

                                // The stored gear selector is matched against the five labels
                                // ignoring case, and the canonical label is stored, so d selects D
                                // and is saved as D. A value that matches none, such as an empty
                                // string, keeps the layout's backgrounds and leaves
                                // gearSelectorValue as it was.
                                if (gearSelectorString.equalsIgnoreCase("P/N")) {
                                    getGearPnText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_selected_lite);
                                    getGearRText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearDText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearThreeText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearHalfText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity.this, "P/N");
                                } else if (gearSelectorString.equalsIgnoreCase("R")) {
                                    getGearPnText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGearRText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGearDText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearThreeText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearHalfText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity.this, "R");
                                } else if (gearSelectorString.equalsIgnoreCase("D")) {
                                    getGearPnText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGearRText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearDText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGearThreeText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearHalfText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity.this, "D");
                                } else if (gearSelectorString.equalsIgnoreCase("3")) {
                                    getGearPnText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGearRText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearDText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearThreeText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGearHalfText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity.this, "3");
                                } else if (gearSelectorString.equalsIgnoreCase("1/2")) {
                                    getGearPnText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGearRText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearDText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearThreeText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGearHalfText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_selected_lite);
                                    setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity.this, "1/2");
                                }

                                // Restoring the between-gears strip mirrors the selector: six
                                // labels, case ignored, the canonical label stored, and no change
                                // when nothing matches.
                                if (betweenGearString.equalsIgnoreCase("R&1")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_selected_lite);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "R&1");
                                } else if (betweenGearString.equalsIgnoreCase("1&2")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "1&2");
                                } else if (betweenGearString.equalsIgnoreCase("2&3")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "2&3");
                                } else if (betweenGearString.equalsIgnoreCase("3&4")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "3&4");
                                } else if (betweenGearString.equalsIgnoreCase("4&5")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "4&5");
                                } else if (betweenGearString.equalsIgnoreCase("5&6")) {
                                    getGearR1Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                                    getGear12Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear23Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear3OdText(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear45Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                                    getGear56Text(ZennoNexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_selected_lite);
                                    setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity.this, "5&6");
                                }

                                // The text fields are set only after every group and both strips,
                                // so a parse failure anywhere earlier leaves them empty.
                                getFluidColorEdit(ZennoNexQuestionTransmissionClutchActivity.this).setText(fluidColorString);
                                getCommentsEdit(ZennoNexQuestionTransmissionClutchActivity.this).setText(commentString);
                                getPreviousHistoryEdit(ZennoNexQuestionTransmissionClutchActivity.this).setText(previousHistoryString);

                                // The flag drives both boxes and testDriveValue together so they
                                // cannot disagree. False checks No and stores "false".
                                if (isTestDriveStub) {
                                    getYesCheckBox(ZennoNexQuestionTransmissionClutchActivity.this).setChecked(true);
                                    getNoCheckBox(ZennoNexQuestionTransmissionClutchActivity.this).setChecked(false);
                                    setTestDriveValue(ZennoNexQuestionTransmissionClutchActivity.this, "true");
                                } else {
                                    getYesCheckBox(ZennoNexQuestionTransmissionClutchActivity.this).setChecked(false);
                                    getNoCheckBox(ZennoNexQuestionTransmissionClutchActivity.this).setChecked(true);
                                    setTestDriveValue(ZennoNexQuestionTransmissionClutchActivity.this, "false");
                                }


                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged. Whatever was filled before it stays
                            // on screen; there is no retry and no message to the user.
                            ErrorLogger.d(e);
                        }

                    }

                    // The failure overloads differ only in how the error body was parsed. Each one
                    // here just clears the loader and leaves the screen unfilled.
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

                    // This overload receives the raw body text when it could not be parsed as
                    // JSON.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoader();
                    }

                    // Runs before the request is sent and calls the base-class showErrorScreen.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showErrorScreen();
                    }
                });
    }

    /**
     * Callback from the base activity. After the base handling, the action POSTED_SUCCESS, in any
     * letter case, closes the screen. The action must not be null, because equalsIgnoreCase is
     * called on it.
     */
    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        if (action.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /* Accessors used from the response handler */
    static ArrayList getAutomaticSymptoms(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        // These static methods take the activity as an argument so the anonymous response handler
        // can read and write its private state in one style of call. The list getters return the
        // raw ArrayList type, so additions are not type-checked at compile time; the handler puts
        // only ScalarHolder items into them.
        return questionTransmissionClutchActivity.automaticSymptoms;
    }

    static ArrayList getManualSymptoms(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.manualSymptoms;
    }

    static ArrayList getNoiseTypes(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.noiseTypes;
    }

    static ArrayList getProblemOccurs(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.problemOccurs;
    }

    static ArrayList getRoadConditions(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.roadConditions;
    }

    /**
     * Setters for the three selection strings. The response handler uses them so it writes the
     * same fields that onClick writes.
     */
    static void setGearSelectorValue(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, String value) {
        questionTransmissionClutchActivity.gearSelectorValue = value;
    }

    static void setBetweenGearsValue(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, String value) {
        questionTransmissionClutchActivity.betweenGearsValue = value;
    }

    static void setTestDriveValue(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, String value) {
        questionTransmissionClutchActivity.testDriveValue = value;
    }

    /**
     * Return the three text fields so the handler can set their text from the response.
     */
    static EditText getFluidColorEdit(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.fluidColorEdit;
    }

    static EditText getCommentsEdit(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.commentsEdit;
    }

    static EditText getPreviousHistoryEdit(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.previousHistoryEdit;
    }

    /**
     * Return the grids, which the handler uses to show or hide each group and to attach its
     * adapter.
     */
    static RecyclerView getManualRecycler(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.manualSymptomRecycler;
    }

    static RecyclerView getNoiseRecycler(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.noiseRecycler;
    }

    static RecyclerView getProblemOccurRecycler(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.problemOccurRecycler;
    }

    static RecyclerView getRoadConditionRecycler(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.roadConditionRecycler;
    }

    static RecyclerView getAutomaticRecycler(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.automaticSymptomRecycler;
    }

    /**
     * Adapter getters return null until the matching setter has run during a successful load.
     */
    static CheckedListAdapter getManualAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.manualSymptomAdapter;
    }

    static CheckedListAdapter getAutomaticAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.automaticSymptomAdapter;
    }

    static CheckedListAdapter getProblemOccurAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.problemOccurAdapter;
    }

    static CheckedListAdapter getRoadConditionAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.roadConditionAdapter;
    }

    static CheckedListAdapter getNoiseAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.noiseAdapter;
    }

    /**
     * Adapter setters replace the stored adapter; the handler calls each one just before attaching
     * that adapter to its grid.
     */
    static void setManualAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, CheckedListAdapter adapter) {
        questionTransmissionClutchActivity.manualSymptomAdapter = adapter;
    }

    static void setAutomaticAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, CheckedListAdapter adapter) {
        questionTransmissionClutchActivity.automaticSymptomAdapter = adapter;
    }

    static void setProblemOccurAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, CheckedListAdapter adapter) {
        questionTransmissionClutchActivity.problemOccurAdapter = adapter;
    }

    static void setRoadConditionAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, CheckedListAdapter adapter) {
        questionTransmissionClutchActivity.roadConditionAdapter = adapter;
    }

    static void setNoiseAdapter(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity, CheckedListAdapter adapter) {
        questionTransmissionClutchActivity.noiseAdapter = adapter;
    }

    /**
     * Getters for the gear selector segments; the handler reaches all five through them when
     * restoring the selection.
     */
    static TextView getGearPnText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearPnText;
    }

    static TextView getGearHalfText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearHalfText;
    }

    static TextView getGearDText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearDText;
    }

    static TextView getGearRText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearRText;
    }

    static TextView getGearThreeText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearThreeText;
    }

    /**
     * Getters for the six segments of the between-gears strip, used in the same way when its
     * selection is restored.
     */
    static TextView getGearR1Text(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gearR1Text;
    }

    static TextView getGear56Text(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gear56Text;
    }

    static TextView getGear12Text(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gear12Text;
    }

    static TextView getGear23Text(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gear23Text;
    }

    static TextView getGear3OdText(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gear3OdText;
    }

    static TextView getGear45Text(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.gear45Text;
    }

    /**
     * Getters for the test-drive boxes, used when restoring the yes/no answer from the response
     * flag.
     */
    static CheckBox getYesCheckBox(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.yesCheckBox;
    }

    static CheckBox getNoCheckBox(ZennoNexQuestionTransmissionClutchActivity questionTransmissionClutchActivity) {
        return questionTransmissionClutchActivity.noCheckBox;
    }

}
