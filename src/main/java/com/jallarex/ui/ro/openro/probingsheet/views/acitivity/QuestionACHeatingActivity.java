/*
 * Shows a probing questionnaire for air-conditioning and heating complaints on a repair order,
 * loads any earlier answers from a server and posts the completed sheet back. onCreate binds the
 * views, collapses the nine answer sections and, when a network is available, calls
 * loadProbingData. The success handler of loadProbingData turns each JSON answer array into a
 * ScalarHolder list and shows it in a CheckedListAdapter grid. The Save/Next click runs
 * validateAndCollect, which requires the area field, rebuilds the selected-id lists from those
 * same holder lists and then calls submitProbingData. The repair order id, appointment id and PC
 * id all come from the first order PaperLessRoDatabase returns for the session's chassis number. A
 * successful save adds "PS1" to the session's probing sheet status and shows a dialog whose Ok
 * button closes the screen.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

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

import app.adapter.CheckedListAdapter;
import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import session.RepairOrderSession;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click itself through onClick, except the back layout, which gets its own listener
 * that only finishes the screen.
 */
public class QuestionACHeatingActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout rootLayout;
    /**
     * One grid per question group; each grid is made visible only when the loaded data has answers
     * for that group, and hidden when the array is empty.
     */
    private RecyclerView symptomsRecycler, airflowRecycler, airIntakeRecycler, odorsRecycler, noisesRecycler
            , symptomOccurrenceRecycler, drivenByRecycler, drivenInRecycler, workTypeRecycler;
    /**
     * Each numbered parent row toggles its matching child container in onClick; all nine children
     * start hidden in onCreate.
     */
    private LinearLayout firstParentLayout, firstChildLayout, secondParentLayout, secondChildLayout
            , thirdParentLayout, thirdChildLayout, fourParentLayout, fourChildLayout
            , fiveParentLayout, fiveChildLayout, sixParentLayout, sixChildLayout
            , sevenParentLayout, sevenChildLayout, eightParentLayout, eightChildLayout
            , nineParentLayout, nineChildLayout;
    private View toolbarLayout, bottomLayout;
    /**
     * The nine dropdown arrows mirror their section's state: a down arrow while collapsed, an up
     * arrow while expanded.
     */
    private ImageView dropdownFirstImage, dropdownSecondImage, dropdownThirdImage, dropdownFourImage, dropdownFiveImage
            , dropdownSixImage, dropdownSevenImage, dropdownEightImage, dropdownNineImage, backImage;
    /**
     * Span counts are fixed in bindViews: two columns for the first six grids, three for
     * driven-by, driven-in and work type.
     */
    private GridLayoutManager symptomsLayoutManager, airflowLayoutManager, airIntakeLayoutManager, odorsLayoutManager
            , noisesLayoutManager, symptomOccurrenceLayoutManager, drivenByLayoutManager, drivenInLayoutManager
            , workTypeLayoutManager;
    /**
     * Backing lists for the grids, one ScalarHolder per server answer, with number from AnswerID,
     * label from AnswerValue and index 1 for a checked answer or 0 otherwise. They are created
     * once in bindViews and refilled in place by loadProbingData, so the adapters and
     * validateAndCollect hold the very same list objects.
     */
    private ArrayList<ScalarHolder> symptomAnswers = null, airflowAnswers = null, airIntakeAnswers = null
            , symptomOccurrenceAnswers = null, odorsAnswers = null, noisesAnswers = null, drivenByAnswers = null
            , drivenInAnswers = null, workTypeAnswers = null;
    /**
     * Ids of answers whose holder has index 1; validateAndCollect clears and rebuilds them on each
     * save and submitProbingData flattens each into a comma-separated string.
     */
    private ArrayList<Integer> symptomIds = null, airflowIds = null, airIntakeIds = null, symptomOccurrenceIds = null
            , odorIds = null, noiseIds = null, drivenByIds = null, drivenInIds = null, workTypeIds = null;
    private CheckedListAdapter symptomsAdapter, airflowAdapter, airIntakeAdapter, odorsAdapter, noisesAdapter
            , symptomOccurrenceAdapter, drivenByAdapter, drivenInAdapter, workTypeAdapter;
    private LinearLayout backLayout;
    private TextView titleText, commentText, previousHistoryText, testDriveWithCustomerText, testDriveCommentText
            , mostlyDrivenByText, mostlyDrivenInText;
    private TextView saveNextText;
    private EditText commentsEdit, previousHistoryEdit, areaEdit, suddenlyMileageEdit, gradualMileageEdit
            , testDriveCommentsEdit;
    private CheckBox accidentYesCheck, accidentNoCheck, testDriveYesCheck, testDriveNoCheck;
    /**
     * Request entity built anew by every submitProbingData call and then passed straight to the
     * POST; nothing else reads it.
     */
    private StringEntity requestBody;
    /**
     * accidentHistory and testDriveFlag hold the strings "true" or "false" and are sent as strings
     * rather than JSON booleans; both default to "true" to match the Yes boxes that onCreate
     * checks. screenTitle comes from the TITLE extra.
     */
    private String accidentHistory = "true", testDriveFlag = "true", screenTitle = "";
    /**
     * Local store queried by the session's chassis number; the first order it returns supplies the
     * RoId for both the GET and the POST.
     */
    private PaperLessRoDatabase roRepository;
    private NetworkChecker networkChecker;
    /**
     * Refreshed before the initial load and again on each Save/Next click, so a connection lost
     * after the screen opened is noticed at save time.
     */
    private Boolean networkAvailable = false;
    /**
     * Question category id from the ID extra, sent to the server as QCategoryId; stays 0 if the
     * extra cannot be read.
     */
    private int categoryIdValue = 0;

    /**
     * Sets up the window, theme and views, then fetches saved answers only when a network is
     * reported; without one, a snackbar is shown and the grids stay empty until the screen is
     * reopened.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests that whatever lies behind this window be drawn blurred.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme mode "1" selects the dark theme and any other value the light one; setTheme runs
        // before setContentView so the inflated layout picks up the chosen theme.
        if (RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_ac_heating);
        // bindViews has to run before everything below, because every view, answer list, layout
        // manager, the network checker and the database are assigned there.
        bindViews();
        // If the intent carries no extras bundle, getExtras() returns null and the exception is
        // only logged, leaving categoryIdValue at 0 and the title as the layout sets it; a bundle
        // without ID also yields 0, since getInt defaults to it.
        try {
            categoryIdValue = getIntent().getExtras().getInt("ID");
            screenTitle = getIntent().getExtras().getString("TITLE");
            titleText.setText(screenTitle);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // All nine answer sections start collapsed with a down arrow, so the toggle in onClick
        // finds GONE on the first tap and expands the section.
        firstChildLayout.setVisibility(View.GONE);
        dropdownFirstImage.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        dropdownSecondImage.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        dropdownThirdImage.setImageResource(R.drawable.down_arrow);
        fourChildLayout.setVisibility(View.GONE);
        dropdownFourImage.setImageResource(R.drawable.down_arrow);
        fiveChildLayout.setVisibility(View.GONE);
        dropdownFiveImage.setImageResource(R.drawable.down_arrow);
        sixChildLayout.setVisibility(View.GONE);
        dropdownSixImage.setImageResource(R.drawable.down_arrow);
        sevenChildLayout.setVisibility(View.GONE);
        dropdownSevenImage.setImageResource(R.drawable.down_arrow);
        eightChildLayout.setVisibility(View.GONE);
        dropdownEightImage.setImageResource(R.drawable.down_arrow);
        nineChildLayout.setVisibility(View.GONE);
        dropdownNineImage.setImageResource(R.drawable.down_arrow);
        // The six free-text fields share AppUtils2.unsafeCharFilter; setFilters replaces the whole
        // filter array, so any filter declared on these fields in the layout, such as a maximum
        // length, no longer applies.
        commentsEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        areaEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        testDriveCommentsEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        suddenlyMileageEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        gradualMileageEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // Each control registered below routes to this activity's onClick, which dispatches on the
        // clicked view's id.
        backImage.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourParentLayout.setOnClickListener(this);
        fiveParentLayout.setOnClickListener(this);
        sixParentLayout.setOnClickListener(this);
        sevenParentLayout.setOnClickListener(this);
        eightParentLayout.setOnClickListener(this);
        nineParentLayout.setOnClickListener(this);
        saveNextText.setOnClickListener(this);
        // Yes is pre-checked for both pairs so the boxes agree with the "true" defaults of
        // accidentHistory and testDriveFlag; loadProbingData may later overwrite both.
        accidentYesCheck.setChecked(true);
        accidentYesCheck.setOnClickListener(this);
        accidentNoCheck.setOnClickListener(this);
        testDriveYesCheck.setChecked(true);
        testDriveYesCheck.setOnClickListener(this);
        testDriveNoCheck.setOnClickListener(this);
        // The back layout closes the screen directly instead of going through onClick, and nothing
        // entered so far is sent.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The initial fetch is attempted only when the checker reports a network; the result is
        // also stored for the save path to overwrite later.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (networkAvailable) {
            loadProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Looks up every view and creates the objects the screen depends on. The answer and id lists
     * are created empty here, so the loops in validateAndCollect simply run zero times when
     * nothing has been loaded.
     */
    private void bindViews() {
        firstParentLayout = (LinearLayout)findViewById(R.id.llFirstParent);
        firstChildLayout = (LinearLayout)findViewById(R.id.llFirstChild);
        secondParentLayout = (LinearLayout)findViewById(R.id.llSecondParent);
        secondChildLayout = (LinearLayout)findViewById(R.id.llSecondChild);
        thirdParentLayout = (LinearLayout)findViewById(R.id.llThird);
        thirdChildLayout = (LinearLayout)findViewById(R.id.llThirdChild);
        fourParentLayout = (LinearLayout)findViewById(R.id.llParentFour);
        fourChildLayout = (LinearLayout)findViewById(R.id.llFourChild);
        fiveParentLayout = (LinearLayout)findViewById(R.id.llParentFive);
        fiveChildLayout = (LinearLayout)findViewById(R.id.llFiveChild);
        sixParentLayout = (LinearLayout)findViewById(R.id.llParentSix);
        sixChildLayout = (LinearLayout)findViewById(R.id.llSixChild);
        sevenParentLayout = (LinearLayout)findViewById(R.id.llParentSeven);
        sevenChildLayout = (LinearLayout)findViewById(R.id.llSevenChild);
        eightParentLayout = (LinearLayout)findViewById(R.id.llParentEight);
        eightChildLayout = (LinearLayout)findViewById(R.id.llEightChild);
        nineParentLayout = (LinearLayout)findViewById(R.id.llParentNine);
        nineChildLayout = (LinearLayout)findViewById(R.id.llNineChild);
        toolbarLayout = findViewById(R.id.llToolbarAcHeating);
        dropdownFirstImage = (ImageView)findViewById(R.id.imgDropDownFirst);
        dropdownSecondImage = (ImageView)findViewById(R.id.imgDropdownSecond);
        dropdownThirdImage = (ImageView)findViewById(R.id.imgDropdownThird);
        dropdownFourImage = (ImageView)findViewById(R.id.imgDropdownFour);
        dropdownFiveImage = (ImageView)findViewById(R.id.imgDropdownFive);
        dropdownSixImage = (ImageView)findViewById(R.id.imgDropdownSix);
        dropdownSevenImage = (ImageView)findViewById(R.id.imgDropdownSeven);
        dropdownEightImage = (ImageView)findViewById(R.id.imgDropdownEight);
        dropdownNineImage = (ImageView)findViewById(R.id.imgDropdownNine);
        symptomsRecycler = (RecyclerView)findViewById(R.id.rvFirst);
        airflowRecycler = (RecyclerView)findViewById(R.id.rvAirflowOutlate);
        airIntakeRecycler = (RecyclerView)findViewById(R.id.rvAirIntake);
        odorsRecycler = (RecyclerView)findViewById(R.id.rvOdors);
        noisesRecycler = (RecyclerView)findViewById(R.id.rvNoises);
        symptomOccurrenceRecycler = (RecyclerView)findViewById(R.id.rvSymptomReported);
        drivenByRecycler = (RecyclerView)findViewById(R.id.rvVehicleDrivenBy);
        drivenInRecycler = (RecyclerView)findViewById(R.id.rvVehicleDrivenIn);
        workTypeRecycler = (RecyclerView)findViewById(R.id.rvWorkType);
        suddenlyMileageEdit = (EditText)findViewById(R.id.etSuddenlyMilage);
        gradualMileageEdit = (EditText)findViewById(R.id.etGraduallyMilage);
        commentText = (TextView)findViewById(R.id.tvCOmment);
        previousHistoryText = (TextView)findViewById(R.id.tvPreviousHistory);
        testDriveWithCustomerText = (TextView)findViewById(R.id.tvTestDriveWithCustomer);
        testDriveCommentText = (TextView)findViewById(R.id.tvTestDriveComment);
        bottomLayout = findViewById(R.id.bottomAcHeating);
        mostlyDrivenByText = (TextView) findViewById(R.id.tvMostlyDrivenBy);
        mostlyDrivenInText = (TextView) findViewById(R.id.tvMostlyDrivenIn);
        // Two columns for the six longer answer groups, three for driven-by, driven-in and work
        // type; each layout manager is attached to its own grid below.
        symptomsLayoutManager = new GridLayoutManager(this, 2);
        airflowLayoutManager = new GridLayoutManager(this, 2);
        airIntakeLayoutManager = new GridLayoutManager(this, 2);
        odorsLayoutManager = new GridLayoutManager(this, 2);
        noisesLayoutManager = new GridLayoutManager(this, 2);
        symptomOccurrenceLayoutManager = new GridLayoutManager(this, 2);
        drivenByLayoutManager = new GridLayoutManager(this, 3);
        drivenInLayoutManager = new GridLayoutManager(this, 3);
        workTypeLayoutManager = new GridLayoutManager(this, 3);
        rootLayout = (ConstraintLayout) findViewById(R.id.consAcHeating);
        // Created here, not in onCreate, so the checker exists before onCreate first asks it about
        // connectivity.
        networkChecker = new NetworkChecker(this);
        symptomsRecycler.setLayoutManager(symptomsLayoutManager);
        airflowRecycler.setLayoutManager(airflowLayoutManager);
        airIntakeRecycler.setLayoutManager(airIntakeLayoutManager);
        odorsRecycler.setLayoutManager(odorsLayoutManager);
        noisesRecycler.setLayoutManager(noisesLayoutManager);
        symptomOccurrenceRecycler.setLayoutManager(symptomOccurrenceLayoutManager);
        drivenByRecycler.setLayoutManager(drivenByLayoutManager);
        drivenInRecycler.setLayoutManager(drivenInLayoutManager);
        workTypeRecycler.setLayoutManager(workTypeLayoutManager);
        backLayout = (LinearLayout)findViewById(R.id.back_image);
        commentsEdit = (EditText)findViewById(R.id.etComments);
        previousHistoryEdit = (EditText)findViewById(R.id.etPreviousHistory);
        areaEdit = (EditText)findViewById(R.id.etEnterDrivenArea);
        accidentYesCheck = (CheckBox)findViewById(R.id.checkAccidentHistoryYes);
        accidentNoCheck = (CheckBox)findViewById(R.id.checkAccidentHistoryNo);
        testDriveYesCheck = (CheckBox)findViewById(R.id.checkboxTestDriveYes);
        testDriveNoCheck = (CheckBox)findViewById(R.id.checkboxTestDriveNo);
        saveNextText = (TextView)findViewById(R.id.save_next);
        testDriveCommentsEdit = (EditText)findViewById(R.id.etTestDriveComments);
        // These lists are created once and never replaced; loadProbingData and validateAndCollect
        // only clear and refill them, which keeps adapter and save logic looking at the same
        // objects.
        symptomAnswers = new ArrayList<>();
        airflowAnswers = new ArrayList<>();
        airIntakeAnswers = new ArrayList<>();
        symptomOccurrenceAnswers = new ArrayList<>();
        odorsAnswers = new ArrayList<>();
        noisesAnswers = new ArrayList<>();
        drivenByAnswers = new ArrayList<>();
        drivenInAnswers = new ArrayList<>();
        workTypeAnswers = new ArrayList<>();
        // The id lists are likewise created once and cleared on each save rather than reallocated.
        symptomIds = new ArrayList<>();
        airflowIds = new ArrayList<Integer>();
        airIntakeIds = new ArrayList<Integer>();
        symptomOccurrenceIds = new ArrayList<Integer>();
        odorIds = new ArrayList<Integer>();
        noiseIds = new ArrayList<Integer>();
        drivenByIds = new ArrayList<Integer>();
        drivenInIds = new ArrayList<Integer>();
        workTypeIds = new ArrayList<Integer>();
        // Opened with this activity as context; both the GET and the POST look up the stored
        // repair order through it.
        roRepository = new PaperLessRoDatabase(this);
        backImage = (ImageView) findViewById(R.id.imgBack);
        titleText = (TextView)findViewById(R.id.tvTitle);
    }

    /**
     * Runs on Save/Next once a network is confirmed: requires the area name, then turns each
     * grid's holders into the id list that submitProbingData sends.
     */
    private void validateAndCollect() {
        // Only an empty area field blocks saving; text made only of spaces counts as filled. This
        // class's onPrimaryAction reacts only to POSTED_SUCCESS, so after this ERROR dialog the
        // screen stays open for the user to fill the area in.
        if (areaEdit.getText().toString().equalsIgnoreCase("")) {
            showTwoButtonDialog(this, getResources().getString(R.string.dialog_header),
                    "Enter the name of area where vehicle used mostly", "Ok", "", "ERROR");
        } else {
            // collect only the current selection on every save attempt
            symptomIds.clear();
            // Without clearing, ids would pile up across attempts. Example: a first save with 3
            // and 7 selected and a second with only 7 would otherwise send "3, 7, 7".
            airflowIds.clear();
            airIntakeIds.clear();
            odorIds.clear();
            noiseIds.clear();
            symptomOccurrenceIds.clear();
            drivenByIds.clear();
            drivenInIds.clear();
            workTypeIds.clear();
            // An answer counts as selected when its holder's index is 1, as loadProbingData sets
            // for AnswerCheck true. Example: holders numbered 4, 9 and 12 with indexes 1, 0 and 1
            // give symptomIds [4, 12]. The eight loops below apply the same rule to their own
            // group.
            for (int i = 0; i < symptomAnswers.size(); i++) {
                if (symptomAnswers.get(i).getIndex() == 1) {
                    symptomIds.add(symptomAnswers.get(i).getNumber());
                }
            }
            /** airflow **/
            for (int i = 0; i < airflowAnswers.size(); i++) {
                // Same rule for the airflow group; an airflow list never loaded stays empty and
                // produces an empty id list.
                if (airflowAnswers.get(i).getIndex() == 1) {
                    airflowIds.add(airflowAnswers.get(i).getNumber());
                }
            }
            /** air intake **/
            for (int i = 0; i < airIntakeAnswers.size(); i++) {
                if (airIntakeAnswers.get(i).getIndex() == 1) {
                    airIntakeIds.add(airIntakeAnswers.get(i).getNumber());
                }
            }
            /** odors **/
            for (int i = 0; i < odorsAnswers.size(); i++) {
                if (odorsAnswers.get(i).getIndex() == 1) {
                    odorIds.add(odorsAnswers.get(i).getNumber());
                }
            }
            /** noises **/
            for (int i = 0; i < noisesAnswers.size(); i++) {
                if (noisesAnswers.get(i).getIndex() == 1) {
                    noiseIds.add(noisesAnswers.get(i).getNumber());
                }
            }
            /** symptomOccurrence **/
            for (int i = 0; i < symptomOccurrenceAnswers.size(); i++) {
                // Occurrence answers land in symptomOccurrenceIds, which is sent under the key
                // SymptomsOccure.
                if (symptomOccurrenceAnswers.get(i).getIndex() == 1) {
                    symptomOccurrenceIds.add(symptomOccurrenceAnswers.get(i).getNumber());
                }
            }
            /** drivenBy **/
            for (int i = 0; i < drivenByAnswers.size(); i++) {
                if (drivenByAnswers.get(i).getIndex() == 1) {
                    drivenByIds.add(drivenByAnswers.get(i).getNumber());
                }
            }
            /** drivenIn **/
            for (int i = 0; i < drivenInAnswers.size(); i++) {
                if (drivenInAnswers.get(i).getIndex() == 1) {
                    drivenInIds.add(drivenInAnswers.get(i).getNumber());
                }
            }
            /** workType **/
            for (int i = 0; i < workTypeAnswers.size(); i++) {
                if (workTypeAnswers.get(i).getIndex() == 1) {
                    workTypeIds.add(workTypeAnswers.get(i).getNumber());
                }
            }
            // Called only after all nine id lists are rebuilt, since submitProbingData reads them
            // directly from the fields.
            submitProbingData();
        }
    }

    /**
     * Builds the JSON body from the id lists, the two checkbox strings, the text fields, the
     * stored order and the session settings, then POSTs it to SAVE_AIR_CONDITIONING_URL. Any
     * failure while building is logged and the method returns before a request is made, without
     * telling the user.
     */
    private void submitProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            // Each lookup reloads the stored orders for the session chassis number and takes the
            // first; an empty result or a null entry throws here, which the catch below turns into
            // a logged, silent return.
            jsonParams.put("RoId", ((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getRoId());
            jsonParams.put("QCategoryId", categoryIdValue);
            // List toString gives "[4, 12]" and stripping the brackets leaves "4, 12"; an empty
            // list becomes "". Every answer group below uses the same conversion.
            jsonParams.put("Symptoms", symptomIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("Airflow", airflowIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("AirIntake", airIntakeIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("Odors", odorIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("Noises", noiseIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("SymptomsOccure", symptomOccurrenceIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("VehicleDrivenBy", drivenByIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("VehicleDrivenIn", drivenInIds.toString().replace("[", "").replace("]", ""));
            jsonParams.put("WorkType", workTypeIds.toString().replace("[", "").replace("]", ""));
            // Sent as the string "true" or "false", taken from the last checkbox click or from the
            // loaded data.
            jsonParams.put("AccidentalHistory", accidentHistory);
            // Text fields are sent exactly as they stand, empty strings included; only the area
            // field was checked before this point.
            jsonParams.put("Comments", commentsEdit.getText().toString());
            jsonParams.put("PreviousHistory", previousHistoryEdit.getText().toString());
            jsonParams.put("IsTestDrive", testDriveFlag);
            jsonParams.put("TestDriveComments", testDriveCommentsEdit.getText().toString());
            jsonParams.put("AreaName", areaEdit.getText().toString());
            jsonParams.put("SuddenlyMileage", suddenlyMileageEdit.getText().toString());
            jsonParams.put("GraduallyMileage", gradualMileageEdit.getText().toString());
            // PC_ID is the stored order's PcId parsed as an integer, or 0 when it is null or
            // empty. Example: "15" gives 15, while a non-numeric value throws
            // NumberFormatException, which the catch below logs before returning without a
            // request.
            if (((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getPcId() != null
                    && !((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getPcId().equalsIgnoreCase("")) {
                jsonParams.put("PC_ID", Integer.parseInt(((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getPcId()));
            } else {
                jsonParams.put("PC_ID", 0);
            }
            // Vehicle, location and user details come from the session settings rather than from
            // the stored order.
            jsonParams.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            jsonParams.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegNo());
            jsonParams.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            jsonParams.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            jsonParams.put("APNTMNT_ID", ((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getAppointmentId());
            // dataForm is "PC" only when the session's PC flag equals "Yes" ignoring case, and
            // "RO" for any other value.
            jsonParams.put("dataForm", RepairOrderSession.getInstance().getSettings().getPcFlag().equalsIgnoreCase("Yes")? "PC" : "RO");
            jsonParams.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getUserId());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }
        try {
            // Body is the JSON text encoded as UTF-8 with a JSON content type; an
            // unsupported-encoding error is only logged.
            requestBody = new StringEntity(jsonParams.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.log(e);
        }
        // A fresh AsyncHttpClient is made on every call, so the headers added here do not
        // accumulate over repeated saves.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // Authorization is ApiConfig's scheme and encoded credentials joined by one space, the
        // same value loadProbingData sends.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        // The POST also names "application/json" as the content type. The handler's onStart calls
        // showErrorScreen, while the three failure overloads and the JSONObject onSuccess each
        // call hideLoader.
        client.post(this, ApiConfig.SAVE_AIR_CONDITIONING_URL, requestBody, "application/json", new JsonHttpResponseHandler() {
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
                try {
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        // Marks this sheet as done in the session's probing status. Examples: ""
                        // becomes "PS1", "PS2" becomes "PS2, PS1", and a status already containing
                        // "PS1" is left unchanged, so repeated saves do not append it twice.
                        String pickedArray = RepairOrderSession.getInstance().getSettings().getProbingSheetStatus();
                        if (!pickedArray.contains("PS1")) {
                            if (pickedArray.equalsIgnoreCase("")) {
                                RepairOrderSession.getInstance().getSettings().setProbingSheetStatus("PS1");
                            } else {
                                RepairOrderSession.getInstance().getSettings().setProbingSheetStatus(pickedArray + ", " + "PS1");
                            }
                        }
                        // The dialog text is the server's Message; the POSTED_SUCCESS tag makes
                        // onPrimaryAction finish the activity when Ok is pressed.
                        showTwoButtonDialogWithFlag(QuestionACHeatingActivity.this, getResources().getString(R.string.dialog_header),
                                response.getString("Message"), "Ok", "", "POSTED_SUCCESS", false);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }

    /**
     * Single dispatcher for the Yes/No checkboxes, the back arrow, the nine section headers and
     * Save/Next; any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each Yes/No pair behaves like a radio pair: the clicked box is forced checked and
            // the other cleared, so tapping an already checked box cannot leave both unchecked,
            // and the matching string is updated for the next save.
            case R.id.checkAccidentHistoryYes:
                accidentYesCheck.setChecked(true);
                accidentNoCheck.setChecked(false);
                accidentHistory = "true";
                break;
            case R.id.checkAccidentHistoryNo:
                accidentYesCheck.setChecked(false);
                accidentNoCheck.setChecked(true);
                accidentHistory = "false";
                break;
            // The test-drive pair follows the same pattern and only changes testDriveFlag; the
            // test-drive comment field stays editable either way.
            case R.id.checkboxTestDriveYes:
                testDriveYesCheck.setChecked(true);
                testDriveNoCheck.setChecked(false);
                testDriveFlag = "true";
                break;
            case R.id.checkboxTestDriveNo:
                testDriveYesCheck.setChecked(false);
                testDriveNoCheck.setChecked(true);
                testDriveFlag = "false";
                break;
            case R.id.imgBack:
                finish();
                break;
            // Each header toggles only its own child: a visible child becomes GONE with a down
            // arrow, anything else becomes VISIBLE with an up arrow. Sections are independent, so
            // several can be open at once.
            case R.id.llFirstParent:
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    firstChildLayout.setVisibility(View.GONE);
                    dropdownFirstImage.setImageResource(R.drawable.down_arrow);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                    dropdownFirstImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llSecondParent:
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    secondChildLayout.setVisibility(View.GONE);
                    dropdownSecondImage.setImageResource(R.drawable.down_arrow);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                    dropdownSecondImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llThird:
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    thirdChildLayout.setVisibility(View.GONE);
                    dropdownThirdImage.setImageResource(R.drawable.down_arrow);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                    dropdownThirdImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFour:
                if (fourChildLayout.getVisibility() == View.VISIBLE) {
                    fourChildLayout.setVisibility(View.GONE);
                    dropdownFourImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fourChildLayout.setVisibility(View.VISIBLE);
                    dropdownFourImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentFive:
                if (fiveChildLayout.getVisibility() == View.VISIBLE) {
                    fiveChildLayout.setVisibility(View.GONE);
                    dropdownFiveImage.setImageResource(R.drawable.down_arrow);
                } else {
                    fiveChildLayout.setVisibility(View.VISIBLE);
                    dropdownFiveImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSix:
                if (sixChildLayout.getVisibility() == View.VISIBLE) {
                    sixChildLayout.setVisibility(View.GONE);
                    dropdownSixImage.setImageResource(R.drawable.down_arrow);
                } else {
                    sixChildLayout.setVisibility(View.VISIBLE);
                    dropdownSixImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentSeven:
                if (sevenChildLayout.getVisibility() == View.VISIBLE) {
                    sevenChildLayout.setVisibility(View.GONE);
                    dropdownSevenImage.setImageResource(R.drawable.down_arrow);
                } else {
                    sevenChildLayout.setVisibility(View.VISIBLE);
                    dropdownSevenImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentEight:
                if (eightChildLayout.getVisibility() == View.VISIBLE) {
                    eightChildLayout.setVisibility(View.GONE);
                    dropdownEightImage.setImageResource(R.drawable.down_arrow);
                } else {
                    eightChildLayout.setVisibility(View.VISIBLE);
                    dropdownEightImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            case R.id.llParentNine:
                if (nineChildLayout.getVisibility() == View.VISIBLE) {
                    nineChildLayout.setVisibility(View.GONE);
                    dropdownNineImage.setImageResource(R.drawable.down_arrow);
                } else {
                    nineChildLayout.setVisibility(View.VISIBLE);
                    dropdownNineImage.setImageResource(R.drawable.up_arrow);
                }
                break;
            // Connectivity is checked again at save time; with no network the snackbar is shown
            // and nothing is validated or sent.
            case R.id.save_next:
                networkAvailable = networkChecker.isNetworkAvailable();
                if (networkAvailable) {
                    validateAndCollect();
                } else {
                    showNoInternetSnackbar();
                }
                break;
        }
    }

    /**
     * Lets the base class handle the dialog's primary button first, then closes the screen only
     * for the success dialog from submitProbingData.
     */
    @Override
    public void onPrimaryAction(String dialogTag) {
        super.onPrimaryAction(dialogTag);
        if (dialogTag.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Fetches saved probing answers for the current repair order and, on success, fills the nine
     * grids, both Yes/No pairs and the six text fields. onCreate calls it only when a network is
     * available.
     */
    public void loadProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The URL is GET_PROBING_DATA_URL followed by TabId and the RoId of the first stored order
        // for the session chassis number; this lookup is not inside a try, so that order must
        // already exist when the screen opens.
        client.get(this, ApiConfig.GET_PROBING_DATA_URL + "TabId=" + ((BookingForm) roRepository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0)).getRoId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Each failure only hides the loader; the grids stay empty and the defaults stay
                // in place, so a later save sends empty answer strings.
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
                // Runs as the GET begins; the failure and JSONObject success callbacks each call
                // hideLoader.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // hideLoader runs before any parsing, so an error while parsing the body below
                // still removes it.
                hideLoader();
                try {
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        // Answers sit under Data, Probing, Heating. Every key below is read with a
                        // throwing getter before anything is displayed, so one missing key or
                        // wrong type raises JSONException, which is logged, and no section is
                        // filled.
                        JSONObject jsonObject = response.getJSONObject("Data").getJSONObject("Probing").getJSONObject("Heating");
                        JSONArray symptomsArray = jsonObject.getJSONArray("Symptoms");
                        JSONArray airflowArray = jsonObject.getJSONArray("Airflow");
                        JSONArray airIntakeArray = jsonObject.getJSONArray("AirIntake");
                        JSONArray symptomsOccurArray = jsonObject.getJSONArray("SymptomsOccure");
                        JSONArray odorsArray = jsonObject.getJSONArray("Odors");
                        JSONArray noisesArray = jsonObject.getJSONArray("Noises");
                        JSONArray drivenByArray = jsonObject.getJSONArray("VehicleDrivenBy");
                        JSONArray drivenInArray = jsonObject.getJSONArray("VehicleDrivenIn");
                        JSONArray workTypeArray = jsonObject.getJSONArray("WorkType");
                        String accidentHistory = jsonObject.getString("AccidentalHistory");
                        String comment = jsonObject.getString("Comments");
                        String previousHistory = jsonObject.getString("PreviousHistory");
                        // getBoolean accepts a JSON boolean or the strings "true" and "false" in
                        // any case; any other value throws and stops the whole load.
                        Boolean isTestDrive = jsonObject.getBoolean("IsTestDrive");
                        String testDriveComments = jsonObject.getString("TestDriveComments");
                        String areaName = jsonObject.getString("AreaName");
                        String suddenlyMileage = jsonObject.getString("SuddenlyMileage");
                        String graduallyMileage = jsonObject.getString("GraduallyMileage");
                        // When the response's QCategoryId is 0, nothing below runs: the grids get
                        // no adapter and the checkboxes and text fields keep their defaults.
                        if (jsonObject.getInt("QCategoryId") != 0) {
                            // A group with answers is shown and rebuilt; an empty array hides its
                            // grid. The list is cleared in place instead of replaced, since
                            // validateAndCollect reads these same field lists.
                            if (symptomsArray != null && symptomsArray.length()>0) {
                                symptomsRecycler.setVisibility(View.VISIBLE);
                                if (symptomAnswers.size() > 0) {
                                    symptomAnswers.clear();
                                }
                                // setChecked and setIndex both come from AnswerCheck, but
                                // validateAndCollect reads only the index. Example: three answers
                                // with AnswerCheck true, false, true give holders with index 1, 0,
                                // 1.
                                for (int i = 0; i < symptomsArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(symptomsArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(symptomsArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(symptomsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (symptomsArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    symptomAnswers.add(scalarHolder);
                                }
                                // A new adapter is attached over the refreshed list on every
                                // successful load, so the grid reflects the server's order and
                                // check state.
                                symptomsAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, symptomAnswers);
                                symptomsRecycler.setAdapter(symptomsAdapter);
                            } else {
                                symptomsRecycler.setVisibility(View.GONE);
                            }
                            /** airflow **/
                            if (airflowArray != null && airflowArray.length()>0) {
                                airflowRecycler.setVisibility(View.VISIBLE);
                                if (airflowAnswers.size() > 0) {
                                    airflowAnswers.clear();
                                }
                                for (int i = 0; i < airflowArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(airflowArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(airflowArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(airflowArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (airflowArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    airflowAnswers.add(scalarHolder);
                                }
                                airflowAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, airflowAnswers);
                                airflowRecycler.setAdapter(airflowAdapter);
                            } else {
                                airflowRecycler.setVisibility(View.GONE);
                            }
                            /** airintake **/
                            if (airIntakeArray != null && airIntakeArray.length()>0) {
                                // Air intake answers follow the same rebuild; an empty array hides
                                // only this grid and leaves the others untouched.
                                airIntakeRecycler.setVisibility(View.VISIBLE);
                                if (airIntakeAnswers.size() > 0) {
                                    airIntakeAnswers.clear();
                                }
                                for (int i = 0; i < airIntakeArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(airIntakeArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(airIntakeArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (airIntakeArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    airIntakeAnswers.add(scalarHolder);
                                }
                                airIntakeAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, airIntakeAnswers);
                                airIntakeRecycler.setAdapter(airIntakeAdapter);
                            } else {
                                airIntakeRecycler.setVisibility(View.GONE);
                            }
                            /** symptomsOccur **/
                            if (symptomsOccurArray != null && symptomsOccurArray.length()>0) {
                                // Occurrence answers come from the SymptomsOccure array and fill
                                // symptomOccurrenceAnswers.
                                symptomOccurrenceRecycler.setVisibility(View.VISIBLE);
                                if (symptomOccurrenceAnswers.size() > 0) {
                                    symptomOccurrenceAnswers.clear();
                                }
                                for (int i = 0; i < symptomsOccurArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(symptomsOccurArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(symptomsOccurArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(symptomsOccurArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (symptomsOccurArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    symptomOccurrenceAnswers.add(scalarHolder);
                                }
                                symptomOccurrenceAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, symptomOccurrenceAnswers);
                                symptomOccurrenceRecycler.setAdapter(symptomOccurrenceAdapter);
                            } else {
                                symptomOccurrenceRecycler.setVisibility(View.GONE);
                            }
                            /** odors **/
                            if (odorsArray != null && odorsArray.length()>0) {
                                // Odor answers are rebuilt the same way; only their index values
                                // affect what a later save sends.
                                odorsRecycler.setVisibility(View.VISIBLE);
                                if (odorsAnswers.size() > 0) {
                                    odorsAnswers.clear();
                                }
                                for (int i = 0; i < odorsArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(odorsArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(odorsArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(odorsArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (odorsArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    odorsAnswers.add(scalarHolder);
                                }
                                odorsAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, odorsAnswers);
                                odorsRecycler.setAdapter(odorsAdapter);
                            } else {
                                odorsRecycler.setVisibility(View.GONE);
                            }
                            /** noises **/
                            if (noisesArray != null && noisesArray.length()>0) {
                                // Noise answers are rebuilt the same way into noisesAnswers and
                                // their two-column grid.
                                noisesRecycler.setVisibility(View.VISIBLE);
                                if (noisesAnswers.size() > 0) {
                                    noisesAnswers.clear();
                                }
                                for (int i = 0; i < noisesArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(noisesArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(noisesArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(noisesArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (noisesArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    noisesAnswers.add(scalarHolder);
                                }
                                noisesAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, noisesAnswers);
                                noisesRecycler.setAdapter(noisesAdapter);
                            } else {
                                noisesRecycler.setVisibility(View.GONE);
                            }
                            /** drivenby **/
                            if (drivenByArray != null && drivenByArray.length()>0) {
                                // Driven-by answers are shown in the three-column grid set up in
                                // bindViews; selections are read back into drivenByIds on save.
                                drivenByRecycler.setVisibility(View.VISIBLE);
                                if (drivenByAnswers.size() > 0) {
                                    drivenByAnswers.clear();
                                }
                                for (int i = 0; i < drivenByArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(drivenByArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(drivenByArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(drivenByArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (drivenByArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    drivenByAnswers.add(scalarHolder);
                                }
                                drivenByAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, drivenByAnswers);
                                drivenByRecycler.setAdapter(drivenByAdapter);
                            } else {
                                drivenByRecycler.setVisibility(View.GONE);
                            }
                            /** drivenIn **/
                            if (drivenInArray != null && drivenInArray.length() > 0) {
                                // Driven-in answers use the same three-column layout and rebuild
                                // steps as driven-by.
                                drivenInRecycler.setVisibility(View.VISIBLE);
                                if (drivenInAnswers.size() > 0) {
                                    drivenInAnswers.clear();
                                }
                                for (int i = 0; i < drivenInArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(drivenInArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(drivenInArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(drivenInArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (drivenInArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    drivenInAnswers.add(scalarHolder);
                                }
                                drivenInAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, drivenInAnswers);
                                drivenInRecycler.setAdapter(drivenInAdapter);
                            } else {
                                drivenInRecycler.setVisibility(View.GONE);
                            }
                            /** worktype **/
                            if (workTypeArray != null && workTypeArray.length()>0) {
                                // Work type answers are the last group; after them the form's
                                // single-value fields are applied.
                                workTypeRecycler.setVisibility(View.VISIBLE);
                                if (workTypeAnswers.size() > 0) {
                                    workTypeAnswers.clear();
                                }
                                for (int i = 0; i < workTypeArray.length(); i++) {
                                    ScalarHolder scalarHolder = new ScalarHolder();
                                    scalarHolder.setNumber(workTypeArray.getJSONObject(i).getInt("AnswerID"));
                                    scalarHolder.setLabel(workTypeArray.getJSONObject(i).getString("AnswerValue"));
                                    scalarHolder.setChecked(workTypeArray.getJSONObject(i).getBoolean("AnswerCheck"));
                                    if (workTypeArray.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        scalarHolder.setIndex(1);
                                    } else {
                                        scalarHolder.setIndex(0);
                                    }
                                    workTypeAnswers.add(scalarHolder);
                                }
                                workTypeAdapter = new CheckedListAdapter(QuestionACHeatingActivity.this, workTypeAnswers);
                                workTypeRecycler.setAdapter(workTypeAdapter);
                            } else {
                                workTypeRecycler.setVisibility(View.GONE);
                            }
                            // The local accidentHistory shadows the field, so the field is written
                            // through QuestionACHeatingActivity.this. A value other than "true" or
                            // "false", ignoring case, changes neither the boxes nor the field,
                            // which keeps its previous state.
                            if (accidentHistory.equalsIgnoreCase("true")) {
                                accidentYesCheck.setChecked(true);
                                accidentNoCheck.setChecked(false);
                                QuestionACHeatingActivity.this.accidentHistory = "true";
                            } else if (accidentHistory.equalsIgnoreCase("false")) {
                                accidentYesCheck.setChecked(false);
                                accidentNoCheck.setChecked(true);
                                QuestionACHeatingActivity.this.accidentHistory = "false";
                            }
                            // isTestDrive is a boxed Boolean unboxed here; testDriveFlag has no
                            // local of the same name and is set directly, keeping boxes and field
                            // in step.
                            if (isTestDrive) {
                                testDriveYesCheck.setChecked(true);
                                testDriveNoCheck.setChecked(false);
                                testDriveFlag = "true";
                            } else {
                                testDriveYesCheck.setChecked(false);
                                testDriveNoCheck.setChecked(true);
                                testDriveFlag = "false";
                            }
                            // Stored values overwrite whatever was typed before the response
                            // arrived; setText passes through the filters set in onCreate, so
                            // loaded text is filtered the same way as typed text.
                            suddenlyMileageEdit.setText(suddenlyMileage);
                            gradualMileageEdit.setText(graduallyMileage);
                            areaEdit.setText(areaName);
                            commentsEdit.setText(comment);
                            previousHistoryEdit.setText(previousHistory);
                            testDriveCommentsEdit.setText(testDriveComments);
                        }
                    }
                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }
}
