/*
 * Loads and saves the steering, suspension and brake answers of a probing sheet for the repair
 * order found by the session's chassis number. onCreate applies the theme, binds views, collapses
 * the seven answer sections and, if a network is available, calls loadProbingData, which fills
 * seven checkbox grids, two yes/no pairs, three text fields and a five-cell load selector from the
 * server. User taps change the same fields the load fills: loadWithPerson, isNoiseGoes,
 * isTestDrive and the index of each answer holder. Save next checks the network again;
 * validateAndSubmit then gathers checked answer ids into the id lists and submitSteeringData posts
 * them with the text fields and session data. On success PS5 is added to the session service codes
 * and a dialog flagged POSTED_SUCCESS is shown, which onPrimaryAction uses to finish the activity.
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

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.adapter.CheckedListAdapter;
import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.NetworkChecker;
import session.RepairOrderSession;

import logging.ErrorLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view except backImageLayout, which has its own
 * anonymous listener, so onClick routes all other clicks by view id.
 */
public class QuestionSteeringSuspensionBrakeActivity extends BaseActivity implements View.OnClickListener {

    private View toolbarView;
    private LinearLayout backImageLayout;

    private RecyclerView symptomsRecycler;
    private RecyclerView unevenTireRecycler;
    private RecyclerView brakingRecycler;
    private RecyclerView symptomOccurRecycler;
    private RecyclerView roadConditionRecycler;
    private RecyclerView noiseTypeRecycler;
    private RecyclerView noiseComingRecycler;

    private TextView loadOneText;
    private TextView loadTwoText;
    private TextView loadThreeText;
    private TextView loadFourText;
    private TextView loadFiveText;

    /**
     * Holds the chosen load as the text "1" to "5". The empty string means no choice yet, and
     * validateAndSubmit then shows an error dialog instead of posting.
     */
    private String loadWithPerson="";

    private CheckBox testDriveYesCheckBox;
    private CheckBox testDriveNoCheckBox;

    private TextView saveNextText;
    private EditText commentsEditText;
    private EditText previousHistoryEditText;
    private EditText testDriveCommentsEditText;
    private View bottomView;
    private ImageView backImage;
    private TextView titleText;
    private String pageTitle = "";
    private ImageView firstDropDownImage;
    private ImageView secondDropDownImage;
    private ImageView thirdDropDownImage;
    private ImageView fourthDropDownImage;
    private ImageView fifthDropDownImage;
    private ImageView sixthDropDownImage;
    private ImageView seventhDropDownImage;


    private LinearLayout firstParentLayout;
    private LinearLayout secondParentLayout;
    private LinearLayout thirdParentLayout;
    private LinearLayout fourthParentLayout;
    private LinearLayout fifthParentLayout;
    private LinearLayout sixthParentLayout;
    private LinearLayout seventhParentLayout;

    private LinearLayout firstChildLayout;
    private LinearLayout secondChildLayout;
    private LinearLayout thirdChildLayout;
    private LinearLayout fourthChildLayout;
    private LinearLayout fifthChildLayout;
    private LinearLayout sixthChildLayout;
    private LinearLayout seventhChildLayout;
    private ConstraintLayout steeringConstraintLayout;


    /**
     * Only its isNetworkAvailable result is used: once in onCreate to decide whether to load, and
     * again on every save tap.
     */
    private NetworkChecker formValidator;
    /**
     * Overwritten right before each use, so the stored value carries nothing from one check to the
     * next.
     */
    private Boolean isValid = false;
    private TextView noiseBrakeText;
    private TextView suspensionCommentText;
    private TextView previousHistoryText;
    private TextView testDriveText;
    private TextView testDriveCommentText;
    private CheckBox noiseBreakYesCheckBox;
    private CheckBox noiseBreakNoCheckBox;

    private GridLayoutManager symptomsLayoutManager;
    private GridLayoutManager unevenTireLayoutManager;
    private GridLayoutManager brakingLayoutManager;
    private GridLayoutManager symptomOccurLayoutManager;
    private GridLayoutManager roadConditionLayoutManager;
    private GridLayoutManager noiseTypeLayoutManager;
    private GridLayoutManager noiseComingLayoutManager;

    /**
     * These are posted as the strings "true" or "false", not JSON booleans. The defaults match the
     * Yes boxes that onCreate checks, and the load response or the checkbox clicks overwrite them.
     */
    private String isNoiseGoes = "true";
    private String isTestDrive = "true";

    private CheckedListAdapter symptomsAdapter;
    private CheckedListAdapter unevenTireAdapter;
    private CheckedListAdapter brakingAdapter;
    private CheckedListAdapter roadConditionAdapter;
    private CheckedListAdapter noiseTypeAdapter;
    private CheckedListAdapter noiseComingAdapter;

    /**
     * One ScalarHolder per answer, filled from the load response. These same list objects are
     * passed to the adapters and scanned by validateAndSubmit, so an answer reaches the request
     * only if its holder's index is 1 at submit time.
     */
    private ArrayList<ScalarHolder> symptomsList = null;
    private ArrayList<ScalarHolder> unevenTireList=null;
    private ArrayList<ScalarHolder> brakingList = null;
    private ArrayList<ScalarHolder> symptomOccurList = null;
    private ArrayList<ScalarHolder> roadConditionList = null;
    private ArrayList<ScalarHolder> noiseTypeList = null;
    private ArrayList<ScalarHolder> noiseComingList = null;

    /**
     * Ids of the selected answers for each group. They are rebuilt from the answer lists on every
     * submit, then turned into comma-separated strings for the request.
     */
    private ArrayList<Integer> symptomIds = null;
    private ArrayList<Integer> unevenTireIds =null;
    private ArrayList<Integer> brakingIds = null;
    private ArrayList<Integer> symptomOccurIds = null;
    private ArrayList<Integer> roadConditionIds = null;
    private ArrayList<Integer> noiseTypeIds = null;
    private ArrayList<Integer> noiseComingIds = null;

    /**
     * Body of the latest save request, built in submitSteeringData just before the post.
     */
    private StringEntity requestEntity;

    /**
     * Used by both the load and the save to find the repair order for the session's chassis
     * number.
     */
    private PaperLessRoDatabase databaseHelper;

    /**
     * Question category id from the ID intent extra, posted as QCategoryId. It stays 0 when the
     * extras cannot be read.
     */
    private int categoryId=0;

    /**
     * Must run after setContentView, because every findViewById looks in the inflated layout. It
     * also creates the network checker, the grid managers, the empty answer and id lists and the
     * database helper, so the load and click handlers depend on it running first.
     */
    private void bindViews() {

        toolbarView=findViewById(R.id.llToolbarSuspention);
        bottomView=findViewById(R.id.bottomSuspention);
        firstParentLayout =(LinearLayout)findViewById(R.id.llFirstParent);
        firstChildLayout =(LinearLayout)findViewById(R.id.llFirstChild);
        secondParentLayout =(LinearLayout)findViewById(R.id.llSecondParent);
        secondChildLayout =(LinearLayout)findViewById(R.id.llSecondChild);
        thirdParentLayout =(LinearLayout)findViewById(R.id.llThird);
        thirdChildLayout =(LinearLayout)findViewById(R.id.llThirdChild);
        fourthParentLayout =(LinearLayout)findViewById(R.id.llParentFour);
        fourthChildLayout =(LinearLayout)findViewById(R.id.llFourChild);
        fifthParentLayout =(LinearLayout)findViewById(R.id.llParentFive);
        fifthChildLayout =(LinearLayout)findViewById(R.id.llFiveChild);
        sixthParentLayout =(LinearLayout)findViewById(R.id.llParentSix);
        sixthChildLayout =(LinearLayout)findViewById(R.id.llSixChild);
        seventhParentLayout =(LinearLayout)findViewById(R.id.llParentSeven);
        seventhChildLayout =(LinearLayout)findViewById(R.id.llSevenChild);
        firstDropDownImage =(ImageView) findViewById(R.id.imgDropDownFirst);
        secondDropDownImage =(ImageView) findViewById(R.id.imgDropdownSecond);
        thirdDropDownImage =(ImageView) findViewById(R.id.imgDropdownThird);
        fourthDropDownImage =(ImageView) findViewById(R.id.imgDropdownFour);
        fifthDropDownImage =(ImageView) findViewById(R.id.imgDropdownFive);
        sixthDropDownImage =(ImageView) findViewById(R.id.imgDropdownSix);
        seventhDropDownImage =(ImageView) findViewById(R.id.imgDropdownSeven);
        steeringConstraintLayout=(ConstraintLayout)findViewById(R.id.consSteeringSuspension);
        formValidator = new NetworkChecker(this);
        noiseBrakeText=(TextView)findViewById(R.id.tvNoiseBrake);
        suspensionCommentText=(TextView)findViewById(R.id.tvSusComment);
        previousHistoryText=(TextView)findViewById(R.id.tvSusPreviousHistory);
        testDriveText=(TextView)findViewById(R.id.tvSusTestDrive);
        testDriveCommentText=(TextView)findViewById(R.id.tvSusTestDriveComment);
        symptomsRecycler=(RecyclerView)findViewById(R.id.rvFirst);
        unevenTireRecycler=(RecyclerView)findViewById(R.id.rvUnevenTire);
        brakingRecycler=(RecyclerView)findViewById(R.id.rvBreaking);
        symptomOccurRecycler=(RecyclerView)findViewById(R.id.rvSymptomAccure);
        roadConditionRecycler=(RecyclerView)findViewById(R.id.rvRoadCOndition);
        noiseTypeRecycler=(RecyclerView)findViewById(R.id.rvNoiseype);
        noiseComingRecycler=(RecyclerView)findViewById(R.id.rvNoisComing);
        // The symptoms and uneven tyre wear grids use two columns; the other five grids use three.
        symptomsLayoutManager = new GridLayoutManager(this, 2);
        unevenTireLayoutManager = new GridLayoutManager(this, 2);
        brakingLayoutManager = new GridLayoutManager(this, 3);
        symptomOccurLayoutManager = new GridLayoutManager(this, 3);
        roadConditionLayoutManager = new GridLayoutManager(this, 3);
        noiseTypeLayoutManager = new GridLayoutManager(this, 3);
        noiseComingLayoutManager = new GridLayoutManager(this, 3);
        symptomsRecycler.setLayoutManager(symptomsLayoutManager);
        unevenTireRecycler.setLayoutManager(unevenTireLayoutManager);
        brakingRecycler.setLayoutManager(brakingLayoutManager);
        symptomOccurRecycler.setLayoutManager(symptomOccurLayoutManager);
        roadConditionRecycler.setLayoutManager(roadConditionLayoutManager);
        noiseTypeRecycler.setLayoutManager(noiseTypeLayoutManager);
        noiseComingRecycler.setLayoutManager(noiseComingLayoutManager);
        loadOneText=(TextView)findViewById(R.id.tvLoadOne);
        loadTwoText=(TextView)findViewById(R.id.tvLoadTwo);
        loadThreeText=(TextView)findViewById(R.id.tvLoadThree);
        loadFourText=(TextView)findViewById(R.id.tvLoadFour);
        loadFiveText=(TextView)findViewById(R.id.tvLoadFive);
        backImageLayout=(LinearLayout)findViewById(R.id.back_image);
        commentsEditText=(EditText)findViewById(R.id.etComments);
        previousHistoryEditText=(EditText)findViewById(R.id.etPreviousHistory);
        testDriveYesCheckBox=(CheckBox) findViewById(R.id.checkboxYes);
        testDriveNoCheckBox=(CheckBox)findViewById(R.id.checkboxNo);
        noiseBreakYesCheckBox=(CheckBox)findViewById(R.id.checkNoiseBreakYes);
        noiseBreakNoCheckBox=(CheckBox)findViewById(R.id.checkNoiseBreakNo);
        saveNextText=(TextView)findViewById(R.id.save_next);
        testDriveCommentsEditText=(EditText)findViewById(R.id.etTestDriveComments);
        // The lists start empty, not null. A save made without a successful load therefore walks
        // empty lists and posts empty groups instead of failing in the loops.
        symptomsList = new ArrayList<>();
        unevenTireList = new ArrayList<>();
        brakingList = new ArrayList<>();
        symptomOccurList = new ArrayList<>();
        roadConditionList = new ArrayList<>();
        noiseTypeList = new ArrayList<>();
        noiseComingList = new ArrayList<>();
        symptomIds=new ArrayList<>();
        unevenTireIds=new ArrayList<>();
        brakingIds=new ArrayList<>();
        symptomOccurIds=new ArrayList<>();
        roadConditionIds=new ArrayList<>();
        noiseTypeIds=new ArrayList<>();
        noiseComingIds=new ArrayList<>();
        databaseHelper =new PaperLessRoDatabase(this);
        backImage=(ImageView)findViewById(R.id.imgBack);
        titleText=(TextView)findViewById(R.id.tvTitle);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Blur-behind is requested on the window before the theme and content are set.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // The theme must be set before setContentView, because views take their styling from the
        // theme in force when the layout is inflated. A flag of "1" in any letter case picks the
        // dark theme; any other value picks the default theme.
        if(RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1"))
        {
            setTheme(R.style.AppThemeDark);

        }else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.layout_steering_suspension_break);

        // Views are bound before the extras are read, so titleText exists when the title is set.
        bindViews();

        // If the activity was started without extras, getExtras returns null and the exception is
        // logged. categoryId stays 0 and the title keeps the layout's text. A missing TITLE extra
        // gives null, which setText shows as empty.
        try{
            categoryId=getIntent().getExtras().getInt("ID");
            pageTitle=getIntent().getExtras().getString("TITLE");
            titleText.setText(pageTitle);
        }catch (Exception e){
            ErrorLogger.d(e);
        }
        // All seven sections start collapsed with a down arrow. This matches the toggles in
        // onClick, which treat a section as open only when its child layout is VISIBLE.
        firstChildLayout.setVisibility(View.GONE);
        firstDropDownImage.setImageResource(R.drawable.down_arrow);

        secondChildLayout.setVisibility(View.GONE);
        secondDropDownImage.setImageResource(R.drawable.down_arrow);

        thirdChildLayout.setVisibility(View.GONE);
        thirdDropDownImage.setImageResource(R.drawable.down_arrow);

        fourthChildLayout.setVisibility(View.GONE);
        fourthDropDownImage.setImageResource(R.drawable.down_arrow);

        fifthChildLayout.setVisibility(View.GONE);
        fifthDropDownImage.setImageResource(R.drawable.down_arrow);

        sixthChildLayout.setVisibility(View.GONE);
        sixthDropDownImage.setImageResource(R.drawable.down_arrow);

        seventhChildLayout.setVisibility(View.GONE);
        seventhDropDownImage.setImageResource(R.drawable.down_arrow);

        // setFilters replaces any filters declared in the layout for these three fields with the
        // single unsafeCharFilter. Text set by code later also passes through it.
        commentsEditText.setFilters(new InputFilter[] { AppUtils.unsafeCharFilter });

        previousHistoryEditText.setFilters(new InputFilter[] { AppUtils.unsafeCharFilter });


        testDriveCommentsEditText.setFilters(new InputFilter[] { AppUtils.unsafeCharFilter });

        // The image back button and the back layout both end in finish, one through onClick and
        // one through the anonymous listener below.
        backImage.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourthParentLayout.setOnClickListener(this);
        fifthParentLayout.setOnClickListener(this);
        sixthParentLayout.setOnClickListener(this);
        seventhParentLayout.setOnClickListener(this);
        loadOneText.setOnClickListener(this);
        loadTwoText.setOnClickListener(this);
        loadThreeText.setOnClickListener(this);
        loadFourText.setOnClickListener(this);
        loadFiveText.setOnClickListener(this);
        saveNextText.setOnClickListener(this);
        // Both Yes boxes start checked to match the "true" defaults of isNoiseGoes and
        // isTestDrive. The screen and the posted values then agree even if no load result arrives.
        noiseBreakYesCheckBox.setChecked(true);
        noiseBreakYesCheckBox.setOnClickListener(this);
        noiseBreakNoCheckBox.setOnClickListener(this);
        testDriveYesCheckBox.setChecked(true);
        testDriveYesCheckBox.setOnClickListener(this);
        testDriveNoCheckBox.setOnClickListener(this);
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When offline, the load is skipped and a snackbar is shown. The screen keeps empty grids
        // and defaults, and nothing in this activity retries the load later.
        isValid = formValidator.isNetworkAvailable();

        if(isValid){
             loadProbingData();
        }else{
            showNoInternetSnackbar();
        }

    }

    /**
     * POSTED_SUCCESS is the flag the save-success dialog is opened with in submitSteeringData.
     * Receiving it here closes the screen; other flags, such as the ERROR dialogs, only reach the
     * base handler.
     */
    @Override
    public void onPrimaryAction(String flag) {
        super.onPrimaryAction(flag);
        if(flag.equalsIgnoreCase("POSTED_SUCCESS"))
        {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views whose id has no case here do nothing.
        switch(v.getId()){

            case R.id.imgBack:

                finish();
                break;

            // Each header flips only its own section. A VISIBLE child becomes GONE with a down
            // arrow; any other state becomes VISIBLE with an up arrow. For example, the first tap
            // after create opens the section and a second tap closes it again.
            case R.id.llFirstParent: if(firstChildLayout.getVisibility()==View.VISIBLE ){
                firstChildLayout.setVisibility(View.GONE);
                firstDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                firstChildLayout.setVisibility(View.VISIBLE);
                firstDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llSecondParent: if(secondChildLayout.getVisibility()==View.VISIBLE ){
                secondChildLayout.setVisibility(View.GONE);
                secondDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                secondChildLayout.setVisibility(View.VISIBLE);
                secondDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llThird: if(thirdChildLayout.getVisibility()==View.VISIBLE ){
                thirdChildLayout.setVisibility(View.GONE);
                thirdDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                thirdChildLayout.setVisibility(View.VISIBLE);
                thirdDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llParentFour: if(fourthChildLayout.getVisibility()==View.VISIBLE ){
                fourthChildLayout.setVisibility(View.GONE);
                fourthDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                fourthChildLayout.setVisibility(View.VISIBLE);
                fourthDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llParentFive: if(fifthChildLayout.getVisibility()==View.VISIBLE ){
                fifthChildLayout.setVisibility(View.GONE);
                fifthDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                fifthChildLayout.setVisibility(View.VISIBLE);
                fifthDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llParentSix: if(sixthChildLayout.getVisibility()==View.VISIBLE ){
                sixthChildLayout.setVisibility(View.GONE);
                sixthDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                sixthChildLayout.setVisibility(View.VISIBLE);
                sixthDropDownImage.setImageResource(R.drawable.up_arrow); }
            break;

            case R.id.llParentSeven: if(seventhChildLayout.getVisibility()==View.VISIBLE ){
                seventhChildLayout.setVisibility(View.GONE);
                seventhDropDownImage.setImageResource(R.drawable.down_arrow); }

            else {
                seventhChildLayout.setVisibility(View.VISIBLE);
                seventhDropDownImage.setImageResource(R.drawable.up_arrow); }

            break;
            // The network is checked again at tap time, since it may have dropped since create. An
            // offline tap shows the snackbar and posts nothing.
            case R.id.save_next:
                isValid=formValidator.isNetworkAvailable();

                if(isValid){
                    validateAndSubmit();
                }else{
                    showNoInternetSnackbar();
                }
                break;

            // The five load cells act as a single choice. Each case repaints all five cells, with
            // the selected style on the tapped one and unselected styles on the rest (cells one
            // and five keep their curved ends), then stores the cell number as text. Tapping cell
            // three, for example, sets loadWithPerson to "3" and marks only that cell.
            case R.id.tvLoadOne:
                loadOneText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadWithPerson="1";
                break;

            case R.id.tvLoadTwo:
                loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadWithPerson="2";
                break;

            case R.id.tvLoadThree:
                loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadWithPerson="3";
                break;

            case R.id.tvLoadFour:
                loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                loadWithPerson="4";
                break;

            case R.id.tvLoadFive:
                loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                loadFiveText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                loadWithPerson="5";
                break;

            // A CheckBox toggles its own state before this listener runs, so both boxes are set
            // explicitly. This makes the pair behave like radio buttons, and tapping a box that is
            // already checked leaves it checked instead of clearing both.
            case R.id.checkboxNo:
                testDriveYesCheckBox.setChecked(false);
                testDriveNoCheckBox.setChecked(true);
                isTestDrive="false";
                break;
            case R.id.checkboxYes:
                testDriveYesCheckBox.setChecked(true);
                testDriveNoCheckBox.setChecked(false);
                isTestDrive="true";
                break;

            // Same pairing for the noise-under-braking question; the stored string follows
            // whichever box was tapped.
            case R.id.checkNoiseBreakNo:
                noiseBreakYesCheckBox.setChecked(false);
                noiseBreakNoCheckBox.setChecked(true);
                isNoiseGoes="false";
                break;

            case R.id.checkNoiseBreakYes:
                noiseBreakYesCheckBox.setChecked(true);
                noiseBreakNoCheckBox.setChecked(false);
                isNoiseGoes="true";
                break;

        }
    }


    /**
     * Checks run in order and stop at the first unmet one with an ERROR dialog, so with no load
     * chosen only the load message shows. Once they pass, all seven id lists are rebuilt from the
     * answer lists and the data is posted.
     */
    private void validateAndSubmit() {
        if(loadWithPerson.equalsIgnoreCase("")){
            showTwoButtonDialog(this,getResources().getString(R.string.dialog_header), "Select No of Load Person", "Ok", "", "ERROR");
        }
        else if(isNoiseGoes.equalsIgnoreCase("")){

            showTwoButtonDialog(this,getResources().getString(R.string.dialog_header), "Select  noise goes away on application of brakes ", "Ok", "", "ERROR");
        }
        else{

            // The id lists are fields reused across taps, so they are cleared first. Without this,
            // a second save would send each id twice; two taps with symptoms 3 and 7 checked would
            // post "3, 7, 3, 7".
            symptomIds.clear();
            unevenTireIds.clear();
            brakingIds.clear();
            symptomOccurIds.clear();
            roadConditionIds.clear();
            noiseTypeIds.clear();
            noiseComingIds.clear();
            // An answer counts as selected only when its holder's index is exactly 1, which the
            // load sets for AnswerCheck true. Holders numbered 3, 5 and 7 with indexes 1, 0 and 1
            // give symptomIds [3, 7], in list order.
            for (int j=0;j<symptomsList.size();j++) {
                boolean myBoolean = symptomsList.get(j).getIndex() == 1  ;
                if (myBoolean) {
                    symptomIds.add(symptomsList.get(j).getNumber());
                }
            }

            for (int k=0;k<unevenTireList.size();k++) {
                boolean myBoolean1 = unevenTireList.get(k).getIndex() == 1  ;
                if (myBoolean1) {
                    unevenTireIds.add(unevenTireList.get(k).getNumber());
                }
            }

            for (int l=0;l<brakingList.size();l++) {
                boolean myBoolean2 = brakingList.get(l).getIndex() == 1  ;
                if (myBoolean2) {
                    brakingIds.add(brakingList.get(l).getNumber());
                }
            }

            for (int m=0;m<symptomOccurList.size();m++) {
                boolean myBoolean3 = symptomOccurList.get(m).getIndex() == 1  ;
                if (myBoolean3) {
                    symptomOccurIds.add(symptomOccurList.get(m).getNumber());
                }
            }

            for (int n=0;n<roadConditionList.size();n++) {
                boolean myBoolean4 = roadConditionList.get(n).getIndex() == 1  ;
                if (myBoolean4) {
                    roadConditionIds.add(roadConditionList.get(n).getNumber());
                }
            }

            for (int o=0;o<noiseTypeList.size();o++) {
                boolean myBoolean5 = noiseTypeList.get(o).getIndex() == 1  ;
                if (myBoolean5) {
                    noiseTypeIds.add(noiseTypeList.get(o).getNumber());
                }
            }

            // The same index-equals-1 rule applies to all seven groups. A group whose list is
            // empty, because its array was empty or no load succeeded, gives an empty id list.
            for (int p=0;p<noiseComingList.size();p++) {
                boolean myBoolean6 = noiseComingList.get(p).getIndex() == 1  ;
                if (myBoolean6) {
                    noiseComingIds.add(noiseComingList.get(p).getNumber());
                }
            }

            // Posting happens only after all seven lists are rebuilt, because submitSteeringData
            // reads them directly.
            submitSteeringData();
        }

    }

    /**
     * Fetches the saved answers for the current repair order and fills the screen; onCreate calls
     * it only after the network check passes. The results arrive through the handler's callbacks,
     * so the fields are filled after onCreate has returned.
     */
    public void loadProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The load uses the read timeout; the save uses the connect timeout.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme +" "+ApiConfig.encodedCredentialsPrimary);
        // The subscription key header takes whatever the session's getBlankValue(false) returns;
        // the save sends the same header.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // The repair order is the first row that loadRepairOrders returns for the session's
        // chassis number, and its RoId is sent as TabId. The base URL is joined directly to
        // "TabId=", so it must already end with the query separator.
        BookingForm bookingForm = (BookingForm) databaseHelper.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo())
                .get(0);
        client.get(this, ApiConfig.getProbingDataUrl+"TabId="+bookingForm.getRoId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Runs before the request is sent. Every success and failure callback below calls
                // hideLoader to end this waiting state.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // hideLoader runs before parsing, so the loader goes away even when parsing
                // throws.
                hideLoader();
                try{
                    // Only MessageCode ACT01 fills the screen. Any other code leaves everything as
                    // it was and shows no message.
                    String message = response.getString("MessageCode");

                    if(message.equalsIgnoreCase("ACT01")){

                        // Every key is read before any view is touched. A missing key or a wrong
                        // type throws here, and the screen keeps its defaults; getJSONArray,
                        // getBoolean and getString throw rather than return null or false when the
                        // key is absent.
                        JSONObject dataObject=response.getJSONObject("Data");
                        JSONObject probingObject=dataObject.getJSONObject("Probing");
                        JSONObject steeringObject=probingObject.getJSONObject("Steering");

                        JSONArray symptomsArray=steeringObject.getJSONArray("Symptoms");
                        JSONArray unevenTireArray=steeringObject.getJSONArray("UnevenTireWear");
                        JSONArray brakingArray=steeringObject.getJSONArray("Braking");
                        JSONArray symptomOccurArray=steeringObject.getJSONArray("SymptomOccure");
                        JSONArray roadConditionArray=steeringObject.getJSONArray("RoadCoditions");
                        JSONArray noiseTypeArray=steeringObject.getJSONArray("NoiseType");
                        JSONArray noiseComingArray=steeringObject.getJSONArray("NoiseComing");
                        boolean noiseGoesFlag=steeringObject.getBoolean("IsNoiseGoes");
                        String commentText=steeringObject.getString("Comment");
                        String previousHistoryText=steeringObject.getString("PreviousHistory");
                        Boolean testDriveFlag=steeringObject.getBoolean("IsTestDrive");
                        String trainingCommentText=steeringObject.getString("TestDriveComment");
                        // required in the response, values are not used
                        steeringObject.getString("SteeringSuspensionBrakesDataId");
                        // Compared below as text against "1" to "5".
                        String loadPersonValue=steeringObject.getString("LoadWithPerson");
                        steeringObject.getInt("QCategoryId");

                        // An empty array hides its grid and leaves the list and adapter as they
                        // were. A non-empty array shows the grid, clears the list so a repeated
                        // load cannot duplicate answers, and refills it.
                        if(symptomsArray!=null && symptomsArray.length()>0){

                            symptomsRecycler.setVisibility(View.VISIBLE);
                            if (symptomsList.size() > 0)
                                symptomsList.clear();
                            for (int j = 0; j < symptomsArray.length(); j++) {
                                // Each answer maps AnswerID to number, AnswerValue to text, and
                                // AnswerCheck to both flag and index. For example, AnswerID 12
                                // with AnswerCheck true gives number 12, flag true and index 1,
                                // which validateAndSubmit later reads as selected.
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(symptomsArray.getJSONObject(j).getInt("AnswerID"));
                                scalarHolder.setText(symptomsArray.getJSONObject(j).getString("AnswerValue"));
                                scalarHolder.setFlag(symptomsArray.getJSONObject(j).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(symptomsArray.getJSONObject(j).getBoolean("AnswerCheck") ? 1:0);
                                symptomsList.add(scalarHolder);
                            }
                            // A new adapter is built over the refilled list and attached, so the
                            // grid shows exactly the loaded answers.
                            symptomsAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, symptomsList);
                            symptomsRecycler.setAdapter(symptomsAdapter);
                        }else{
                            symptomsRecycler.setVisibility(View.GONE);
                        }

                        // Uneven tyre wear answers use the same show, clear, refill and attach
                        // steps as symptoms.
                        if(unevenTireArray!=null && unevenTireArray.length()>0){

                            unevenTireRecycler.setVisibility(View.VISIBLE);
                            if (unevenTireList.size() > 0)
                                unevenTireList.clear();
                            for (int k = 0; k < unevenTireArray.length(); k++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(unevenTireArray.getJSONObject(k).getInt("AnswerID"));
                                scalarHolder.setText(unevenTireArray.getJSONObject(k).getString("AnswerValue"));
                                scalarHolder.setFlag(unevenTireArray.getJSONObject(k).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(unevenTireArray.getJSONObject(k).getBoolean("AnswerCheck") ? 1:0);
                                unevenTireList.add(scalarHolder);
                            }
                            unevenTireAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, unevenTireList);
                            unevenTireRecycler.setAdapter(unevenTireAdapter);
                        }else{
                            unevenTireRecycler.setVisibility(View.GONE);
                        }


                        // Braking answers follow the same steps, shown in the three-column grid.
                        if(brakingArray!=null && brakingArray.length()>0){

                            brakingRecycler.setVisibility(View.VISIBLE);
                            if (brakingList.size() > 0)
                                brakingList.clear();
                            for (int l = 0; l < brakingArray.length(); l++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(brakingArray.getJSONObject(l).getInt("AnswerID"));
                                scalarHolder.setText(brakingArray.getJSONObject(l).getString("AnswerValue"));
                                scalarHolder.setFlag(brakingArray.getJSONObject(l).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(brakingArray.getJSONObject(l).getBoolean("AnswerCheck") ? 1:0);
                                brakingList.add(scalarHolder);
                            }
                            brakingAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, brakingList);
                            brakingRecycler.setAdapter(brakingAdapter);
                        }else{
                            brakingRecycler.setVisibility(View.GONE);
                        }


                        // Symptom-occurrence answers follow the same mapping; their list is what
                        // validateAndSubmit scans into symptomOccurIds.
                        if(symptomOccurArray!=null && symptomOccurArray.length()>0){

                            symptomOccurRecycler.setVisibility(View.VISIBLE);
                            if (symptomOccurList.size() > 0)
                                symptomOccurList.clear();
                            for (int m = 0; m < symptomOccurArray.length(); m++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(symptomOccurArray.getJSONObject(m).getInt("AnswerID"));
                                scalarHolder.setText(symptomOccurArray.getJSONObject(m).getString("AnswerValue"));
                                scalarHolder.setFlag(symptomOccurArray.getJSONObject(m).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(symptomOccurArray.getJSONObject(m).getBoolean("AnswerCheck") ? 1:0);
                                symptomOccurList.add(scalarHolder);
                            }
                            symptomsAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, symptomOccurList);
                            symptomOccurRecycler.setAdapter(symptomsAdapter);
                        }else{
                            symptomOccurRecycler.setVisibility(View.GONE);
                        }


                        // Road condition answers follow the same steps.
                        if(roadConditionArray!=null && roadConditionArray.length()>0){

                            roadConditionRecycler.setVisibility(View.VISIBLE);
                            if (roadConditionList.size() > 0)
                                roadConditionList.clear();
                            for (int n = 0; n < roadConditionArray.length(); n++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(roadConditionArray.getJSONObject(n).getInt("AnswerID"));
                                scalarHolder.setText(roadConditionArray.getJSONObject(n).getString("AnswerValue"));
                                scalarHolder.setFlag(roadConditionArray.getJSONObject(n).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(roadConditionArray.getJSONObject(n).getBoolean("AnswerCheck") ? 1:0);
                                roadConditionList.add(scalarHolder);
                            }
                            roadConditionAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, roadConditionList);
                            roadConditionRecycler.setAdapter(roadConditionAdapter);
                        }else{
                            roadConditionRecycler.setVisibility(View.GONE);
                        }

                        // Noise type answers follow the same steps.
                        if(noiseTypeArray!=null && noiseTypeArray.length()>0){

                            noiseTypeRecycler.setVisibility(View.VISIBLE);
                            if (noiseTypeList.size() > 0)
                                noiseTypeList.clear();
                            for (int o = 0; o < noiseTypeArray.length(); o++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(noiseTypeArray.getJSONObject(o).getInt("AnswerID"));
                                scalarHolder.setText(noiseTypeArray.getJSONObject(o).getString("AnswerValue"));
                                scalarHolder.setFlag(noiseTypeArray.getJSONObject(o).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(noiseTypeArray.getJSONObject(o).getBoolean("AnswerCheck") ? 1:0);
                                noiseTypeList.add(scalarHolder);
                            }
                            noiseTypeAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, noiseTypeList);
                            noiseTypeRecycler.setAdapter(noiseTypeAdapter);
                        }else{
                            noiseTypeRecycler.setVisibility(View.GONE);
                        }

                        // Noise source answers follow the same steps; this is the last grid
                        // filled.
                        if(noiseComingArray!=null && noiseComingArray.length()>0){

                            noiseComingRecycler.setVisibility(View.VISIBLE);
                            if (noiseComingList.size() > 0)
                                noiseComingList.clear();
                            for (int p = 0; p < noiseComingArray.length(); p++) {
                                ScalarHolder scalarHolder = new ScalarHolder();
                                scalarHolder.setNumber(noiseComingArray.getJSONObject(p).getInt("AnswerID"));
                                scalarHolder.setText(noiseComingArray.getJSONObject(p).getString("AnswerValue"));
                                scalarHolder.setFlag(noiseComingArray.getJSONObject(p).getBoolean("AnswerCheck"));
                                scalarHolder.setIndex(noiseComingArray.getJSONObject(p).getBoolean("AnswerCheck") ? 1:0);
                                noiseComingList.add(scalarHolder);
                            }
                            noiseComingAdapter = new CheckedListAdapter(QuestionSteeringSuspensionBrakeActivity.this, noiseComingList);
                            noiseComingRecycler.setAdapter(noiseComingAdapter);

                        }else{
                            noiseComingRecycler.setVisibility(View.GONE);
                        }


                        // The noise box pair and its string are set together from IsNoiseGoes, so
                        // the boxes and the posted value cannot disagree.
                        if(noiseGoesFlag){
                            noiseBreakYesCheckBox.setChecked(true);
                            noiseBreakNoCheckBox.setChecked(false);
                            isNoiseGoes="true";
                        }else{
                            noiseBreakYesCheckBox.setChecked(false);
                            noiseBreakNoCheckBox.setChecked(true);
                            isNoiseGoes="false";
                        }

                        // Server text replaces anything typed before the response arrived, and it
                        // passes through the fields' filters like typed input.
                        commentsEditText.setText(commentText);
                        previousHistoryEditText.setText(previousHistoryText);

                        // The test-drive pair and isTestDrive are set together in the same way as
                        // the noise pair.
                        if(testDriveFlag){

                            testDriveYesCheckBox.setChecked(true);
                            testDriveNoCheckBox.setChecked(false);
                            isTestDrive="true";

                        }else{
                            testDriveYesCheckBox.setChecked(false);
                            testDriveNoCheckBox.setChecked(true);
                            isTestDrive="false";
                        }

                        testDriveCommentsEditText.setText(trainingCommentText);

                        // The load selector is restored with the same backgrounds the tap handlers
                        // use. A value outside "1" to "5", including an empty one, changes neither
                        // the cells nor loadWithPerson, so a save without a choice still stops at
                        // the load check.
                        if(loadPersonValue.equalsIgnoreCase("1")){
                            loadOneText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadWithPerson="1";

                        }else if(loadPersonValue.equalsIgnoreCase("2")){
                            loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadWithPerson="2";

                        }else if(loadPersonValue.equalsIgnoreCase("3")){

                            loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadWithPerson="3";

                        }else if(loadPersonValue.equalsIgnoreCase("4")){

                            loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFiveText.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadWithPerson="4";

                        }else if(loadPersonValue.equalsIgnoreCase("5")){

                            loadOneText.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            loadWithPerson="5";
                        }



                    }
                }catch (JSONException e){
                    // A JSONException stops the remaining updates. A failure in the upfront key
                    // reads leaves the screen untouched, while a bad answer object inside a group
                    // loop leaves earlier groups filled and later ones unchanged.
                    ErrorLogger.d(e);
                }

            }

            // The three failure overloads cover the body forms the library can deliver: JSON
            // object, JSON array or plain text. Each one only hides the loader, so a failed load
            // shows no message and leaves the defaults in place.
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                hideLoader();
            }
        });
    }



    /**
     * Builds the save request from the id lists, the three text fields, the yes/no strings, the
     * load choice and session data, then posts it. It relies on validateAndSubmit having just
     * rebuilt the id lists.
     */
    private void submitSteeringData() {

        // A new client is created for each save, so headers set here do not carry over from the
        // load's client.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        JSONObject jsonBody = null;

        // Any exception in this block is logged and nothing is posted.
        try {

            jsonBody = new JSONObject();
            BookingForm bookingForm = (BookingForm) databaseHelper.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo())
                    .get(0);

            // RoId comes from the same first repair order row the load used, so the load and the
            // save target the same order.
            jsonBody.put("RoId",bookingForm.getRoId());
            jsonBody.put("QCategoryId",categoryId);
            // Each id list is flattened by stripping the brackets from its toString. For example,
            // [3, 7] becomes "3, 7", [12] becomes "12", and an empty list becomes the empty
            // string.
            jsonBody.put("Symptoms",symptomIds.toString().replace("[","").replace("]",""));
            jsonBody.put("UnevenTireWear", unevenTireIds.toString().replace("[","").replace("]",""));
            jsonBody.put("Braking", brakingIds.toString().replace("[","").replace("]",""));
            jsonBody.put("SymptomOccure", symptomOccurIds.toString().replace("[","").replace("]",""));
            jsonBody.put("RoadCoditions", roadConditionIds.toString().replace("[","").replace("]",""));
            jsonBody.put("NoiseType",noiseTypeIds.toString().replace("[","").replace("]",""));
            jsonBody.put("NoiseComing", noiseComingIds.toString().replace("[","").replace("]",""));
            // isNoiseGoes and isTestDrive go out as the strings "true" or "false"; loadWithPerson
            // goes out as its text, "1" to "5".
            jsonBody.put("IsNoiseGoes",isNoiseGoes);
            jsonBody.put("Comment",commentsEditText.getText().toString());
            jsonBody.put("PreviousHistory", previousHistoryEditText.getText().toString());
            jsonBody.put("IsTestDrive",isTestDrive);
            jsonBody.put("TestDriveComment", testDriveCommentsEditText.getText().toString());
            jsonBody.put("LoadWithPerson", loadWithPerson);
            // PC_ID is 0 when the order's value is null or empty; otherwise it is the parsed
            // integer, so "45" gives 45. A non-numeric value throws NumberFormatException, which
            // the catch below logs, and nothing is posted.
            if(
            bookingForm.getPcId() == null || bookingForm.getPcId().equalsIgnoreCase("")){
                jsonBody.put("PC_ID", 0);
            }
            else{
                jsonBody.put("PC_ID", Integer.parseInt(bookingForm.getPcId()));
            }
            // Chassis, registration, parent group, location and creator come from the session
            // settings as they are at save time.
            jsonBody.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            jsonBody.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegistrationNo());
            jsonBody.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            jsonBody.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            jsonBody.put("APNTMNT_ID", bookingForm.getAppointmentId());
            // dataForm is "PC" when the pre-consultancy flag equals "Yes" in any letter case, and
            // "RO" for any other value.
            jsonBody.put("dataForm", RepairOrderSession.getInstance().getSettings().getPreConsultancyFlag().equalsIgnoreCase("Yes") ? "PC":"RO");
            jsonBody.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getCreatedBy());

        } catch (Exception e) {
            ErrorLogger.d(e);
            return;
        }
        try {
            // The body is encoded as UTF-8.
            requestEntity = new StringEntity(jsonBody.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.d(e);
        }

        // Timeout and headers are set on the client before post, so they apply to this request.
        httpClient.setTimeout(ApiConfig.connectTimeout);
        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme +" "+ApiConfig.encodedCredentialsPrimary);
        // The entity carries its own JSON content type, and the post call passes
        // "application/json" again as the content type argument.
        requestEntity.setContentType(new BasicHeader("Content-Type","application/json"));
        httpClient.post(this, ApiConfig.saveSteeringSuspensionUrl, requestEntity,"application/json", new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Same waiting state as the load. Each callback below hides it, on success before
                // the response is parsed.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    String message = response.getString("MessageCode");
                    // On ACT01, PS5 is added to the session's service codes if missing. The
                    // server's Message is then shown in a dialog flagged POSTED_SUCCESS, which
                    // onPrimaryAction uses to close the screen. Other codes show nothing.
                    if (message.equalsIgnoreCase("ACT01")) {

                        String serviceCodes = RepairOrderSession.getInstance().getSettings().getServiceCodes();

                        // Empty codes become "PS5", and "PS1, PS3" becomes "PS1, PS3, PS5". Codes
                        // that already contain PS5 are left alone, so repeated saves do not append
                        // it twice.
                        if(!serviceCodes.contains("PS5"))
                        {
                            if(serviceCodes.equalsIgnoreCase(""))
                                RepairOrderSession.getInstance().getSettings().setServiceCodes("PS5");
                            else
                                RepairOrderSession.getInstance().getSettings().setServiceCodes(serviceCodes + ", PS5");
                        }
                        showTwoButtonDialogWithFlag(QuestionSteeringSuspensionBrakeActivity.this,getResources().getString(R.string.dialog_header), response.getString("Message"), "Ok", "", "POSTED_SUCCESS",false);

                    }
                } catch (Exception e) {
                    // Any exception here, such as a missing Message key, is logged. The service
                    // codes may already have been updated by then.
                    ErrorLogger.d(e);
                }
            }

            // Failures only hide the loader. The user sees no message and the screen stays open,
            // so Save next can be tapped again.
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

            // The plain-text failure overload also only hides the loader, keeping all three
            // failure forms alike.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                hideLoader();
            }
        });
    }
}
