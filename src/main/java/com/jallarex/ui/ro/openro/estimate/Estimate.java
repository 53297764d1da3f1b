/*
 * Shows a repair-order estimate for the vehicle whose chassis number is held in the repair-order
 * session. It lets the advisor capture the customer signature, a delivery date and time and a
 * payment mode, then submits the order through a chain of four HTTP posts. onResume reloads the
 * verbatims from the local database; through updateTotals and buildJsonLists it refreshes the part
 * and labour totals and the JSON arrays that the create request sends. Save & Next runs
 * dispatchRequest with currentRequest: the create call yields roId, the get-open call stores cost,
 * delivery and customer fields, the insert call forwards them, and the PDF call clears local
 * tables and opens GenerateRo. Each request's onStart records its stage in currentRequest, so a
 * failure goes through showRetryCountdown and handleRequestFailure and retries that same stage
 * from the stored fields, with retryCount shared across stages and capped at three.
 */
package com.jallarex.ui.ro.openro.estimate;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyanogen.signatureview.SignatureView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.activities.ReadyToDeliveryActivity;
import com.jallarex.ui.activities.TCWebviewActivity;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.ro.openro.estimate.views.GenerateRo;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import app.database.PaperLessRoDatabase;

import session.RepairOrderSession;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ng.RequestType;

import app.estimate.EstimateAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.booking.BookingForm;
import app.booking.CustomerAddress;
import app.booking.CustomerVehicleRecord;
import app.booking.ServiceRecord;
import app.booking.ValuePair;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;

import app.repairorder.RepairOrderViewModel;

import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.Base64ImageDecoder;
import app.util.NetworkChecker;

import app.workshop.LabourCalculator;
import app.workshop.JsonMapper;
import app.workshop.PartsJson;

/**
 * The fragment is its own click listener, so onClick switches on the view id of every control that
 * onViewCreated wires to it.
 */
public class Estimate extends BaseFragment implements View.OnClickListener {

    /**
     * Layout selector read from the "TYPE" argument in onViewCreated. 1 shows the second top and
     * bottom layouts; any other value shows the first pair, including the default 0 that remains
     * when reading the argument fails.
     */
    private int type = 0;
    private RepairOrderViewModel viewModel;
    private Context context;
    RecyclerView estimateRecycler;
    private LinearLayoutManager layoutManager;
    private LinearLayout firstLayout,secondLayout,bottomFirstLayout,bottomSecondLayout,estimateDateLayout;
    private TextView backButton,zennoNexButton,proceedButton,editButton,shareButton,totalHrsText,getSignatureButton,signatureText,saveNextButton,estDeliveryDateText, partAmountText,laborAmountText,totalAmountText,exclusiveTaxText,deliveryDateText,estTotalAmountText;
    private ArrayList<VerbatimModel> menuList;
    ImageView signatureImage;
    private StringEntity requestEntity;
    private ConstraintLayout estimateLayout;
    private LinearLayout ballParkDateLayout;
    private PaperLessRoDatabase database;
    private EstimateAdapter estimateAdapter;
    /**
     * One-element holder for the last drawn signature bitmap, so the Done lambda in
     * showSignatureDialog can assign it even though the array reference itself is final.
     */
    final Bitmap[] signatureBitmapHolder = new Bitmap[1];
    /**
     * Chassis number used for most local database queries in this fragment. It is copied from the
     * session in onViewCreated after bindViews, while several request builders read the session
     * again through getChassisNoFromSession.
     */
    private String chassisNumber = "";
    /**
     * Creation timestamp set by submitRoCreate and passed unchanged to the later stages, so a
     * retry of any later stage reuses the original value rather than the time of the retry.
     */
    private  String roDateTime = "" ;

    /**
     * Base64 signature loaded from the database in onViewCreated; a non-empty value prefills both
     * the preview on the screen and the signature dialog.
     */
    private String signatureData ="";

    /**
     * Request arrays rebuilt by buildJsonLists each time updateTotals runs. The first four go into
     * the create request and verbatimDetails goes into the PDF request as verbatims.
     */
    private JSONArray menuCodeDetails = null;
    private JSONArray demandedRepairDetails = null;
    private JSONArray labourDetails = null;
    private JSONArray partDetails = null;
    private JSONArray verbatimDetails = null;
    /**
     * Sum of standard hours for labour rows whose hours are not excluded, accumulated by
     * buildJsonLists. onResume zeroes it first because buildJsonLists only ever adds to it.
     */
    private Double totalLabourHours = 0.0;
    /**
     * Running untaxed totals filled by updateTotals. They are zeroed in onResume because
     * updateTotals adds to them instead of assigning.
     */
    float partAmount = 0;
    float laborAmount = 0;
    private CheckBox quickCheckBox;
    /**
     * Values copied from the get-open response in fetchRoDetails. Keeping them in fields lets
     * dispatchRequest replay the insert stage with the same arguments on retry.
     */
    private String comExpOrPerQwik,odometerReading,regNo,chassisNo,vehicleDeliveryDate,vehicleDeliveryTime,baseCost,gstAmount,customerName,mobileNo;
    private JSONArray serviceArray = null;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar deliveryCalendar;
    private int deliveryYear,deliveryMonth,deliveryDayOfMonth,deliveryHour,deliveryMinute,deliverySecond;
    private Spinner paymentModeSpinner;
    private ImageView paymentModeIcon;
    private ArrayAdapter paymentModeAdapter;
    private String paymentMode = "";
    private ArrayList<String> paymentModeLabels = null;
    private ArrayList<ValuePair> paymentModes = null;
    /**
     * roId comes from the create response and feeds every later stage. deliveryDateTime holds only
     * the padded dd-MM-yyyy date chosen in showDatePicker until showTimePickerDialog appends the
     * time.
     */
    private String roId = "",deliveryDateTime = "";
    private CustomerVehicleRecord customer;
    /**
     * Holds the result of the most recent network check; it is refreshed right before each chained
     * request and on Save & Next.
     */
    private Boolean quickService= false;
    private  NetworkChecker quickChecker;
    /**
     * Stage that Save & Next and the retry dialog run next. It starts at CREATERO and each
     * request's onStart overwrites it, so a later tap resumes at the last stage that was started
     * instead of creating another order.
     */
    private RequestType currentRequest = RequestType.CREATERO;
    /**
     * Number of retry prompts already shown, from 0 to 3. No method here resets it, so the count
     * is shared by all stages of one fragment instance.
     */
    private int retryCount = 0;
    /**
     * Owner address joined by buildCustomerDetails while the create request is built, and sent
     * again by the PDF request. It stays empty if the create request never reached an owner
     * address.
     */
    private String address = "";
    /**
     * When true, dispatchRequest skips the network and goes straight to the retry flow for the
     * requested stage.
     */
    private boolean offlineMode = false;
    private FirebaseAnalytics analytics;

    /**
     * Looks up every view and creates the lists and empty JSON arrays, then sets up the network
     * checker and analytics. It reads the repository from viewModel, so onViewCreated must assign
     * viewModel before calling it.
     */
    private void bindViews(View view)
    {

        estimateRecycler = view.findViewById(R.id.recyler_estimate);
        editButton = view.findViewById(R.id.tv_edit);
        shareButton = view.findViewById(R.id.tv_share);
        zennoNexButton = view.findViewById(R.id.tvZennoNex);
        proceedButton = view.findViewById(R.id.tvProceed);
        firstLayout = view.findViewById(R.id.llFirst);
        secondLayout = view.findViewById(R.id.llSecond);
        bottomFirstLayout = view.findViewById(R.id.llBottomFirst);
        bottomSecondLayout = view.findViewById(R.id.llBottomSecond);
        totalHrsText = view.findViewById(R.id.tvTotalHrs);
        getSignatureButton = view.findViewById(R.id.tvGetSignature);
        saveNextButton = view.findViewById(R.id.tvSaveNext);
        signatureImage = view.findViewById(R.id.signature_image);
        signatureText = view.findViewById(R.id.signature_text);
        backButton = (TextView)view.findViewById(R.id.tvBack);
        paymentModeSpinner = (Spinner)view.findViewById(R.id.spnPaymentMode);
        paymentModeIcon = view.findViewById(R.id.imgspnPaymentMode);
        layoutManager =new LinearLayoutManager(getActivity());
        estimateRecycler.setLayoutManager(layoutManager);
        database = viewModel.getRepository3();
        menuList = new ArrayList<>();
        paymentModeLabels = new ArrayList<>();
        paymentModes = new ArrayList<>();
        partAmountText = (TextView)view.findViewById(R.id.tvEstimatePartAmount);
        laborAmountText = (TextView)view.findViewById(R.id.tvEstimateLaborAmount);
        totalAmountText = (TextView)view.findViewById(R.id.tvEstimateTotalAmount);
        estimateDateLayout = (LinearLayout) view.findViewById(R.id.llEstimateDate);
        menuCodeDetails = new JSONArray();
        demandedRepairDetails = new JSONArray();
        partDetails = new JSONArray();
        labourDetails = new JSONArray();
        verbatimDetails = new JSONArray();
        exclusiveTaxText = view.findViewById(R.id.tvExclusiveTax);
        if (menuList.size() > 0) {
            menuList.clear();
        }
        // Loads verbatims with the chassis number current at this point; onResume reloads them
        // after onViewCreated has set chassisNumber from the session.
        menuList = database.loadVerbatims(chassisNumber);
        deliveryDateText=(TextView)view.findViewById(R.id.tvEstimateDeliveryDate);
        deliveryCalendar  = Calendar.getInstance();
        serviceArray = new JSONArray();
        estTotalAmountText = view.findViewById(R.id.tvEstTotalAmount);
        estDeliveryDateText = (TextView)view.findViewById(R.id.tvEstDeliveryDate);
        ballParkDateLayout = (LinearLayout) view.findViewById(R.id.llBallParkEstimateDeliveryDate);
        estimateLayout = view.findViewById(R.id.consEstimate);
        // The network checker is consulted before every chained request and on Save & Next.
        quickChecker = new NetworkChecker(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        quickCheckBox = view.findViewById(R.id.checkQuick);
    }
    /**
     * Reads the chassis number from the session on every call, so methods using it see any change
     * made to the session after onViewCreated.
     */
    public String getChassisNoFromSession()
    {
        return RepairOrderSession.getInstance().getPreferences().getChassisNo();
    }

    /**
     * Factory that stores the given value in the fragment arguments under the key "param1".
     */
    public static Estimate newInstance(Integer param1) {
        Estimate fragment = new Estimate();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes every outcome, success or failure, to logRequestFailure together with the vehicle
     * data from the view model. The create stage passes a null roId because no order number exists
     * yet.
     */
    private void sendRequest(String roId, String url, StringEntity requestEntity, int statusCode, String responseString, Throwable error) {
        logRequestFailure(roId, viewModel.getVehicleData(), url, requestEntity, statusCode, responseString, error);
    }

    /**
     * Runs one stage of the submission chain. GETOPENRO needs roId and roDateTime from the create
     * stage, INSERTOPENROWYH needs the fields fetchRoDetails stored, and ROGENERATEPDF needs
     * baseCost and gstAmount. Each stage can therefore only be replayed after the stage before it
     * has succeeded. An unknown stage does nothing.
     */
    private void dispatchRequest(RequestType requestType) {
        ErrorLogger.log("Call API:%s", requestType.getLabel());
        if (offlineMode) {
            showRetryCountdown(requestType);
        } else {
            switch (requestType) {
                case CREATERO:
                    submitRoCreate();
                    break;
                case GETOPENRO:
                    fetchRoDetails(roId, roDateTime);
                    break;
                case INSERTOPENROWYH:
                    submitInsertOpenRo(roId, roDateTime, baseCost, gstAmount, vehicleDeliveryDate, vehicleDeliveryTime, chassisNo, regNo, mobileNo, customerName, odometerReading, comExpOrPerQwik);
                    break;
                case ROGENERATEPDF:
                    submitRoGeneratePdf(roId, roDateTime, baseCost, gstAmount);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Decides whether a retry prompt waits first. With retryCount 0 or 3 it hands over at once;
     * with 1 or 2 it shows a five-second countdown. Trace: the first failure (0) prompts Attempt
     * 1, the second (1) waits and then prompts Attempt 2, the third (2) waits and then prompts
     * Attempt 3, and the fourth (3) goes straight to the contact-administrator dialog.
     */
    private void showRetryCountdown(RequestType requestType) {
        // Between the first and the last attempt, wait five seconds before asking to retry
        if(retryCount==0 || retryCount==3 )
        {
            handleRequestFailure(requestType);
        }else
            {
            Dialog customDialog = new Dialog(requireContext());
            customDialog.setContentView(R.layout.layout_customdialog);
            // The countdown dialog cannot be cancelled, so the user cannot skip the wait.
            customDialog.setCancelable(false);
            TextView countdownTextView = customDialog.findViewById(R.id.countdownTextView);
            countdownTextView.setText("Please Retry in... 5");

            // Counts down five seconds in one-second ticks and hands over to handleRequestFailure
            // when it finishes.
            CountDownTimer timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining milliseconds, so 4999 shows 4 and
                    // 999 shows 0.
                    countdownTextView.setText(String.format("Please Retry in... %d sec", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Dismisses the countdown before the retry prompt opens so the two dialogs do
                    // not stack.
                    customDialog.dismiss();
                    handleRequestFailure(requestType);
                }
            };

            timer.start();
            customDialog.show();
        }
    }

    /**
     * Below three retries it increments retryCount before building the message, so the first
     * prompt reads Attempt 1 of 3; its Retry button re-enters dispatchRequest with the same stage.
     * From the fourth failure on it logs an analytics event and shows the final dialog.
     */
    private void handleRequestFailure(RequestType requestType) {
        if (retryCount < 3) {

            retryCount++;
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("API Request Failed")
                    .setMessage("An error occurred while processing your request. Retrying... (Attempt " + retryCount + " of 3)")
                    .setCancelable(false)
                    .setPositiveButton("Retry", (dialog, which) -> dispatchRequest(requestType));

            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        } else {
            // After 3 retries, show contact admin message
            Bundle bundle = new Bundle();
            // The event records "Retry" as item id and the enum name of the failed stage as item
            // name.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Retry");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, requestType.name());
            analytics.logEvent(ApiConfig.ANALYTICS_EVENT_RO_FLOW, bundle);
            showFailureDialog(requestType);
        }
    }

    /**
     * Chooses the final message by stage. The insert and PDF stages run only after the create
     * stage has returned an order id, so the user is told the order exists; the create and get
     * stages ask the user to try again later.
     */
    private void showFailureDialog(RequestType requestType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String msg = "";

        switch (requestType) {
            case ROGENERATEPDF:
                msg = "RO Number has been generated, Please check in the ongoing RO List";
                break;
            case INSERTOPENROWYH:
                msg = "RO Number has been generated, Please check in the ongoing RO List";
                break;
            case GETOPENRO:
                msg = "Please try again after sometime";
                break;
            case CREATERO:
                msg = "Please try again after sometime";
                break;
            default:
                break;
        }

        builder.setTitle("Contact to Administrator")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and the rest of the back stack,
                    // so the user cannot return to the half-finished submission.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
    }


    private void onRequestProgress(RequestType requestType, String status) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; lookups and listeners are set in onViewCreated once the view
        // exists.
        return inflater.inflate(R.layout.fragment_estimate, container, false);
    }

    /**
     * Reloads the estimate each time the fragment returns to the front, so changes made on other
     * tabs appear. The adapter is replaced only when verbatims exist, so an empty reload keeps
     * whatever the recycler showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!menuList.isEmpty()) {
            menuList.clear();
        }

        menuList = database.loadVerbatims(chassisNumber);
        if(menuList != null  && !menuList.isEmpty()) {

            estimateAdapter = new EstimateAdapter(getActivity(), menuList,viewModel.getRepository3());
            estimateRecycler.setAdapter(estimateAdapter);
        }
        // updateTotals and buildJsonLists add to these fields. Without the reset, two verbatims
        // with part amounts 100 and 50 would show 150 on the first resume and 300 on the second.
        partAmount = 0;
        laborAmount = 0;
        totalLabourHours = 0.0;
        updateTotals();
        // Only the first booking form is used. Its drop date and drop time prefill the estimated
        // delivery text, which stays blank if either is empty.
        ArrayList<BookingForm> list = database.loadRepairOrders(chassisNumber);
        if(list != null && !list.isEmpty()) {
            ErrorLogger.log("drop date and Time : " + list.get(0).getDropDate() + " :: " + list.get(0).getDropTimeFrom());
            estDeliveryDateText.setText((list.get(0).getDropDate().toString().equalsIgnoreCase("") || list.get(0).getDropTimeFrom().toString().equalsIgnoreCase("")) ? "" : combineDropDateTime(list.get(0).getDropDate(), list.get(0).getDropTimeFrom()));
            // For service category types F, M, P and R the checkbox copies the booking's
            // PersonalComService flag, with "true" checking it. It is hidden in both branches, so
            // only its checked state matters. submitRoCreate, submitRoGeneratePdf and Save & Next
            // read it; for other categories it keeps its previous state.
            if (list.get(0).getServiceCategoryType().toString().equalsIgnoreCase("F") || list.get(0).getServiceCategoryType().toString().equalsIgnoreCase("M") || list.get(0).getServiceCategoryType().toString().equalsIgnoreCase("P") || list.get(0).getServiceCategoryType().toString().equalsIgnoreCase("R")) {
                quickCheckBox.setVisibility(View.GONE);
                if (list.get(0).getPersonalComService().equalsIgnoreCase("true")) {
                    quickCheckBox.setChecked(true);
                } else {
                    quickCheckBox.setChecked(false);
                }
            } else {
                quickCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds each verbatim's part and labour amounts to the running totals and shows them after the
     * currency symbol string. buildJsonLists runs before the hours text is set because it is what
     * accumulates totalLabourHours; swapping the last two calls would show 0.00 on the first pass.
     */
    private void updateTotals()
    {
        ArrayList<VerbatimModel> verbatimModels = database.loadVerbatims(chassisNumber);
        if (verbatimModels != null && !verbatimModels.isEmpty()) {
            for (int i = 0; i < verbatimModels.size(); i++) {
                partAmount += (float) verbatimModels.get(i).getPartAmount();
                laborAmount += verbatimModels.get(i).getLabourAmount();
            }
        }
        laborAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(laborAmount));
        partAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(partAmount));
        // Both total views show the same untaxed sum of labour and parts.
        totalAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(laborAmount + partAmount));
        estTotalAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(laborAmount + partAmount));
        buildJsonLists();
        totalHrsText.setText("Total RTS (Hrs.):" + String.format("%.2f", totalLabourHours));
    }

    /**
     * Compresses the bitmap as PNG, which is lossless, so the quality value has no effect. It then
     * Base64-encodes it with DEFAULT flags, which wrap lines at 76 characters. Any exception,
     * including one from a null bitmap, yields an empty string.
     */
    private String encodeBitmap(Bitmap bitmap)
    {
        String encodedImage;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            encodedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            encodedImage = "";
        }
        return encodedImage;
    }

    /**
     * Builds a one-element array whose single object has every aggregate key set to an empty
     * string, so the create request carries a placeholder row instead of an empty array.
     */
    private JSONArray emptyAggregateDetails()
    {
        JSONArray aggregateDetails = new JSONArray();
        try
        {
            JSONObject aggregateObject = new JSONObject();
            aggregateObject.put("srlNo", "");
            aggregateObject.put("batteryMake", "");
            aggregateObject.put("batteryIdOrNo", "");
            aggregateObject.put("frontLeftTyreMake", "");
            aggregateObject.put("frontLeftTyreIdOrNo", "");
            aggregateObject.put("starterMotorMake", "");
            aggregateObject.put("starterMotorIdOrNo", "");
            aggregateObject.put("frontRightTyreMake", "");
            aggregateObject.put("frontRightTyreIdOrNo", "");
            aggregateObject.put("alternatorMake", "");
            aggregateObject.put("alternatorIdOrNo", "");
            aggregateObject.put("rearLeftTyreMake", "");
            aggregateObject.put("rearLeftTyreIdorNo", "");
            aggregateObject.put("fuelInjPumpMake", "");
            aggregateObject.put("fuelInjPumpIdOrNo", "");
            aggregateObject.put("rearRightTyreMake", "");
            aggregateObject.put("rearRightTyreIdOrNo", "");
            aggregateObject.put("spareWheelTyreMake", "");
            aggregateObject.put("spareWheelTyreIdorNo", "");
            aggregateDetails.put(aggregateObject);
        }
        catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  aggregateDetails;
    }

    /**
     * Same placeholder pattern for the coupon section: one object with an empty coupon type,
     * number and checkbox.
     */
    private JSONArray emptyPurpleDetails()
    {
        JSONArray purpleDetails = new JSONArray();
        try
        {
            JSONObject purpleObject = new JSONObject();
            purpleObject.put("couponType", "");
            purpleObject.put("couponNumber", "");
            purpleObject.put("checkBox", "");
            purpleDetails.put(purpleObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  purpleDetails;
    }

    /**
     * Placeholder road-test row used when the booking has no road-test status;
     * buildRoadTestDetails supplies the filled version with the same keys.
     */
    private JSONArray emptyRoadTestDetails()
    {
        JSONArray roadTestDetails = new JSONArray();
        try
        {
            JSONObject roadTestObject = new JSONObject();
            roadTestObject.put("srlNo", "");
            roadTestObject.put("preRepairRoadTestStatus", "");
            roadTestObject.put("preRepairRoadTestDoneBy", "");
            roadTestObject.put("preRepairRoadTestObsrvtn", "");
            roadTestObject.put("postRepairRoadTestStats", "");
            roadTestObject.put("postRepairRoadTestDoneBy", "");
            roadTestObject.put("postRepairRoadTestObsrvtn", "");
            roadTestDetails.put(roadTestObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  roadTestDetails;
    }


    /**
     * Placeholder quotation row. The supplement number, amount and header key are numeric zeros;
     * the other keys are empty strings.
     */
    private JSONArray emptyQuotationDetails()
    {
        JSONArray quotationDetails = new JSONArray();
        try
        {
            JSONObject quotationObject = new JSONObject();
            quotationObject.put("quotationNo", "");
            quotationObject.put("quotationDate", "");
            quotationObject.put("suplmntNo", 0);
            quotationObject.put("suplmntDate", "");
            quotationObject.put("quotationAmnt", 0);
            quotationObject.put("active", "");
            quotationObject.put("quotationHdrSk", 0);
            quotationDetails.put(quotationObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  quotationDetails;
    }

    /**
     * Placeholder diagnostic-code row with a numeric zero key and empty code strings.
     */
    private JSONArray emptyObdDetails()
    {
        JSONArray obdDetails = new JSONArray();
        try
        {
            JSONObject obdObject = new JSONObject();
            obdObject.put("obdSk", 0);
            obdObject.put("obdCode1", "");
            obdObject.put("obdCode2", "");
            obdObject.put("obdCode3", "");
            obdObject.put("obdCode4", "");
            obdObject.put("obdCode5", "");
            obdObject.put("obdCode6", "");
            obdObject.put("obdCode7", "");
            obdObject.put("obdCode8", "");
            obdObject.put("obdCode9", "");
            obdObject.put("obdCode11", "");
            obdObject.put("obdCode12", "");
            obdObject.put("obdCode13", "");
            obdObject.put("obdCode14", "");
            obdObject.put("obdCode15", "");
            obdObject.put("obdCode16", "");
            obdObject.put("obdCode17", "");
            obdObject.put("obdCode18", "");
            obdObject.put("obdCode19", "");
            obdObject.put("obdCode20", "");
            obdObject.put("insUpdInd", "");
            obdDetails.put(obdObject);
        }
        catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  obdDetails;
    }

    /**
     * Fallback customer row used when no address records exist, with only customerCode filled. If
     * customer is null the put throws, the exception is logged, and an empty array is returned.
     */
    private JSONArray emptyCustomerDetails()
    {
        JSONArray customerDetails = new JSONArray();
        JSONObject customerObject = new JSONObject();
        try
        {
            customerObject.put("customerCode", customer.getCustomerCode());
            customerObject.put("customerName", "");
            customerObject.put("birthDate", "");
            customerObject.put("communicationInd", "");
            customerObject.put("address1", "");
            customerObject.put("address2", "");
            customerObject.put("address3", "");
            customerObject.put("pin", "");
            customerObject.put("locality", "");
            customerObject.put("cityCode", "");
            customerObject.put("cityName", "");
            customerObject.put("stateCode", "");
            customerObject.put("stateName", "");
            customerObject.put("mobile", "");
            customerObject.put("phone1", "");
            customerObject.put("phone2", "");
            customerObject.put("fax", "");
            customerObject.put("userFlag", "");
            customerObject.put("userCustomerCode", "");
            customerObject.put("userCustomerName", "");
            customerObject.put("userBirthDate", "");
            customerObject.put("userCommunicationInd", "");
            customerObject.put("userAddress1", "");
            customerObject.put("userAddress2", "");
            customerObject.put("userAddress3", "");
            customerObject.put("userPin", "");
            customerObject.put("userLocality", "");
            customerObject.put("userCityCode", "");
            customerObject.put("userCityName", "");
            customerObject.put("userStateCode", "");
            customerObject.put("userStateName", "");
            customerObject.put("userMobile", "");
            customerObject.put("userPhone1", "");
            customerObject.put("userPhone2", "");
            customerObject.put("userFax", "");
            customerDetails.put(customerObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  customerDetails;
    }

    /**
     * Builds the single customer row for the create request from the customer record and the
     * address list returned by viewModel.getPartsList(). The first entry is treated as the owner
     * address and the second, if present, as the user address. It also sets the address field that
     * the PDF request sends later.
     */
    private JSONArray buildCustomerDetails() {

        JSONArray customerDetails = new JSONArray();

        try {
            if (viewModel.getPartsList().isEmpty()) {
                return emptyCustomerDetails();
            }

            JSONObject customerObject = new JSONObject();
            List<CustomerAddress> customerAddressesList = viewModel.getPartsList();
            if (customerAddressesList.isEmpty()) {
                return emptyCustomerDetails();
            }
            CustomerAddress ownerAddress = customerAddressesList.get(0);
            CustomerAddress userAddress = customerAddressesList.size() > 1 ? customerAddressesList.get(1) : null;

            // Joins the owner's address lines and pin with single spaces, so an empty line leaves
            // a double space. For example, "12 Main Rd", "Sector 4", "" and "400001" give "12 Main
            // Rd Sector 4  400001".
            address = ownerAddress.getAddress1() + " " +
                    ownerAddress.getAddress2() + " " +
                    ownerAddress.getAddress3() + " " +
                    ownerAddress.getPin();

            customerObject.put("customerCode", customer.getCustomerCode());
            customerObject.put("customerName", customer.getCustomerName());
            customerObject.put("birthDate", formatBirthDate(customer.getBirthDate()));
            customerObject.put("communicationInd", customer.getCommunicationInd());
            customerObject.put("address1", ownerAddress.getAddress1());
            customerObject.put("address2", ownerAddress.getAddress2());
            customerObject.put("address3", ownerAddress.getAddress3());
            customerObject.put("pin", ownerAddress.getPin());
            customerObject.put("locality", ownerAddress.getLocality());
            // City and state codes are sent empty; only the names come from the address.
            customerObject.put("cityCode", "");
            customerObject.put("cityName", ownerAddress.getCityName());
            customerObject.put("stateCode", "");
            customerObject.put("stateName", ownerAddress.getStateName());
            customerObject.put("mobile", ownerAddress.getMobile());
            customerObject.put("phone1", ownerAddress.getPhone1());
            customerObject.put("phone2", "");
            customerObject.put("fax", ownerAddress.getFax());
            customerObject.put("userFlag", "");
            // The user code, name and birth date repeat the customer record's own values whether
            // or not a second address exists.
            customerObject.put("userCustomerCode", customer.getCustomerCode());
            customerObject.put("userCustomerName", customer.getCustomerName());
            customerObject.put("userBirthDate", formatBirthDate(customer.getBirthDate()));

            // Without a second address, every user address field, including the communication
            // indicator, is sent empty.
            if (userAddress == null) {
                customerObject.put("userCommunicationInd", "");
                customerObject.put("userAddress1", "");
                customerObject.put("userAddress2", "");
                customerObject.put("userAddress3", "");
                customerObject.put("userPin", "");
                customerObject.put("userLocality", "");
                customerObject.put("userCityCode", "");
                customerObject.put("userCityName", "");
                customerObject.put("userStateCode", "");
                customerObject.put("userStateName", "");
                customerObject.put("userMobile", "");
                customerObject.put("userPhone1", "");
                customerObject.put("userPhone2", "");
                customerObject.put("userFax", "");
            } else {
                customerObject.put("userCommunicationInd", customer.getCommunicationInd());
                customerObject.put("userAddress1", userAddress.getAddress1());
                customerObject.put("userAddress2", userAddress.getAddress2());
                customerObject.put("userAddress3", userAddress.getAddress3());
                customerObject.put("userPin", userAddress.getPin());
                customerObject.put("userLocality", userAddress.getLocality());
                customerObject.put("userCityCode", "");
                customerObject.put("userCityName", userAddress.getCityName());
                customerObject.put("userStateCode", "");
                customerObject.put("userStateName", userAddress.getStateName());
                customerObject.put("userMobile", userAddress.getMobile());
                customerObject.put("userPhone1", userAddress.getPhone1());
                customerObject.put("userPhone2", "");
                customerObject.put("userFax", userAddress.getFax());
            }
            customerDetails.put(customerObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return customerDetails;
    }

    /**
     * Builds the single pickup and drop row from the first booking form. type 0 (the create
     * request) sends the drivers' employee codes; any other value (the PDF request passes 1) sends
     * getPickupDriver and getDropDriver. An empty list or a null charge makes get or
     * equalsIgnoreCase throw, which is logged and leaves the array empty.
     */
    private JSONArray buildPickupDropDetails(ArrayList<BookingForm> bookingForms, int type)
    {
        JSONArray pickDropDetails = new JSONArray();
        try
        {
            JSONObject pickUpDropObject = new JSONObject();
            pickUpDropObject.put("pickUpType", bookingForms.get(0).getPickupType());
            pickUpDropObject.put("pickupDate", bookingForms.get(0).getPickupDate());
            // Null or empty pickup and drop times are normalised to empty strings.
            if(bookingForms.get(0).getPickupTimeFrom()!=null && !bookingForms.get(0).getPickupTimeFrom().equalsIgnoreCase(""))
            {
                pickUpDropObject.put("pickupFromTime", bookingForms.get(0).getPickupTimeFrom());
            }
            else
            {
                pickUpDropObject.put("pickupFromTime", "");
            }
            if(bookingForms.get(0).getPickupTimeTo()!=null && !bookingForms.get(0).getPickupTimeTo().equalsIgnoreCase(""))
            {
                pickUpDropObject.put("pickupToTime", bookingForms.get(0).getPickupTimeTo());
            }
            else
            {
                pickUpDropObject.put("pickupToTime", "");
            }
            pickUpDropObject.put("pickupLocation", bookingForms.get(0).getPickupLocation());
            // An empty charge becomes the number 0; otherwise the stored string is sent, so ""
            // gives 0 and "250" gives "250".
            pickUpDropObject.put("pickUpcharges", bookingForms.get(0).getPickupCharges().equalsIgnoreCase("") ? 0 : bookingForms.get(0).getPickupCharges());
            pickUpDropObject.put("pickedBy", type==0? bookingForms.get(0).getPickupDriverEmpCode() : bookingForms.get(0).getPickupDriver());
            pickUpDropObject.put("pickUpRmrks", bookingForms.get(0).getPickupRemark());
            pickUpDropObject.put("drvStatus", bookingForms.get(0).getPickupDriverStatus());
            pickUpDropObject.put("dropType", bookingForms.get(0).getDropType());
            pickUpDropObject.put("dropDate", bookingForms.get(0).getDropDate());
            if(bookingForms.get(0).getDropTimeFrom()!=null && !bookingForms.get(0).getDropTimeFrom().equalsIgnoreCase(""))
            {
                pickUpDropObject.put("dropFromTime", bookingForms.get(0).getDropTimeFrom());
            }
            else
            {
                pickUpDropObject.put("dropFromTime", "");
            }
            if(bookingForms.get(0).getDropTimeTo()!=null && !bookingForms.get(0).getDropTimeTo().equalsIgnoreCase(""))
            {
                pickUpDropObject.put("dropToTime", bookingForms.get(0).getDropTimeTo());
            }
            else
            {
                pickUpDropObject.put("dropToTime", "");
            }
            pickUpDropObject.put("dropLocation", bookingForms.get(0).getDropLocation());
            pickUpDropObject.put("dropCharges", bookingForms.get(0).getDropCharges().equalsIgnoreCase("") ? 0 : bookingForms.get(0).getDropCharges());
            pickUpDropObject.put("dropBy",type==0? bookingForms.get(0).getDropDriverEmpCode() : bookingForms.get(0).getDropDriver());
            pickUpDropObject.put("dropRemarks", bookingForms.get(0).getDropRemark());
            pickUpDropObject.put("dropDrvStatus", bookingForms.get(0).getDropDriverStatus());
            pickUpDropObject.put("pickUpTypeName", bookingForms.get(0).getPickupTypeName());
            pickUpDropObject.put("drvStatusName", bookingForms.get(0).getPickupDriverStatusName());
            pickUpDropObject.put("dropTypeName", bookingForms.get(0).getDropTypeName());
            pickUpDropObject.put("dropDrvStatusName", bookingForms.get(0).getDropDriverStatusName());
            pickDropDetails.put(pickUpDropObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return  pickDropDetails;
    }

    /**
     * Flattens a booking form into the draft snapshot, substituting empty strings for null text
     * fields and nesting verbatimData as an array. Position fields and a few values are put
     * without a null check. org.json drops a key whose value is null, so those keys vanish when
     * unset.
     */
    private JSONObject buildVehicleJson(BookingForm customerForm, JSONArray verbatimData) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("ChessisNo", customerForm.getChassisNo() != null ? customerForm.getChassisNo() : "");

            jsonObject.put("AppointmentNo", customerForm.getAppointmentNo() != null ? customerForm.getAppointmentNo() : "");

            jsonObject.put("AppointmentCreationDate", customerForm.getAppointmentCreationDate());

            jsonObject.put("PcStatus", customerForm.getPcStatus() != null ? customerForm.getPcStatus() : "");

            jsonObject.put("PcId", customerForm.getPcId() != null ? customerForm.getPcId() : "");

            jsonObject.put("PcDenieReason", customerForm.getPcDenyReason() != null ? customerForm.getPcDenyReason() : "");

            jsonObject.put("RegNo", customerForm.getRegNo() != null ? customerForm.getRegNo() : "");

            jsonObject.put("EngineNo", customerForm.getEngineNo() != null ? customerForm.getEngineNo() : "");

            jsonObject.put("OdometerRading", customerForm.getOdometerReading() != null ? customerForm.getOdometerReading() : "");

            jsonObject.put("OdometerChangeReason", customerForm.getOdometerChangeReason() != null ? customerForm.getOdometerChangeReason() : "");

            jsonObject.put("ServiceSource", customerForm.getServiceSource() != null ? customerForm.getServiceSource() : "");

            jsonObject.put("ServiceSourceType", customerForm.getServiceSourceType() != null ? customerForm.getServiceSourceType() : "");

            jsonObject.put("ServiceSourcePos", customerForm.getServiceSourcePos());

            jsonObject.put("MsowType", customerForm.getMsowType() != null ? customerForm.getMsowType() : "");

            jsonObject.put("TowType", customerForm.getTowType() != null ? customerForm.getTowType() : "");

            jsonObject.put("ServiceCategory", customerForm.getServiceCategory() != null ? customerForm.getServiceCategory() : "");

            jsonObject.put("ServiceCategoryType", customerForm.getServiceCategoryType() != null ? customerForm.getServiceCategoryType() : "");

            jsonObject.put("ServiceCategoryPos", customerForm.getServiceCategoryPos());

            jsonObject.put("ServiceType", customerForm.getServiceType() != null ? customerForm.getServiceType() : "");

            jsonObject.put("ServiceTypeValue", customerForm.getServiceTypeValue() != null ? customerForm.getServiceTypeValue() : "");

            jsonObject.put("ServiceTypePos", customerForm.getServiceTypePos());

            jsonObject.put("JobCategory", customerForm.getJobCategory() != null ? customerForm.getJobCategory() : "");

            jsonObject.put("JobCategoryType", customerForm.getJobCategoryType() != null ? customerForm.getJobCategoryType() : "");

            jsonObject.put("JobCategoryPos", customerForm.getJobCategoryPos());

            jsonObject.put("SaleType", customerForm.getSaleType() != null ? customerForm.getSaleType() : "");

            jsonObject.put("SaleTypeValue", customerForm.getSaleTypeValue() != null ? customerForm.getSaleTypeValue() : "");

            jsonObject.put("SaleTypePos", customerForm.getSaleTypePos());

            jsonObject.put("cusTaxType", customerForm.getCusTaxType() != null ? customerForm.getCusTaxType() : "");
            jsonObject.put("cusTaxTypePos", customerForm.getCusTaxTypePos());

            jsonObject.put("VehicleBroughtBy", customerForm.getVehicleBroughtBy() != null ? customerForm.getVehicleBroughtBy() : "");

            jsonObject.put("VehicleBroughtByPos", customerForm.getVehicleBroughtByPos());

            jsonObject.put("VehicleBroughtByName", customerForm.getVehicleBroughtByName());

            jsonObject.put("VehicleRevisit", customerForm.getVehicleRevisit());

            jsonObject.put("MenuType", customerForm.getMenuType() != null ? customerForm.getMenuType() : "");

            jsonObject.put("MenuTypePos", customerForm.getMenuTypePos());

            jsonObject.put("PersonalComService", customerForm.getPersonalComService() != null ? customerForm.getPersonalComService() : "");

            jsonObject.put("SpotCare", customerForm.getSpotCare() != null ? customerForm.getSpotCare() : "");

            jsonObject.put("BiGramveerId", customerForm.getGramveerId() != null ? customerForm.getGramveerId() : "");

            jsonObject.put("BiGramveerName", customerForm.getGramveerName() != null ? customerForm.getGramveerName() : "");

            jsonObject.put("BiMitraId", customerForm.getMitraId() != null ? customerForm.getMitraId() : "");

            jsonObject.put("BiMitraName", customerForm.getMitraName() != null ? customerForm.getMitraName() : "");

            jsonObject.put("BiPreviousReading", customerForm.getPreviousReading() != null ? customerForm.getPreviousReading() : "");

            jsonObject.put("BiTotalReading", customerForm.getTotalReading() != null ? customerForm.getTotalReading() : "");

            jsonObject.put("BiOdomtrResetKm", customerForm.getOdometerResetKm() != null ? customerForm.getOdometerResetKm() : "");

            jsonObject.put("BiOdomtrReplaceKm", customerForm.getOdometerReplaceKm() != null ? customerForm.getOdometerReplaceKm() : "");

            jsonObject.put("BiVinNo", customerForm.getVinNo() != null ? customerForm.getVinNo() : "");

            jsonObject.put("BiCampaignNo", customerForm.getCampaignNo() != null ? customerForm.getCampaignNo() : "");

            jsonObject.put("BiCampaignDesc", customerForm.getCampaignDesc() != null ? customerForm.getCampaignDesc() : "");

            jsonObject.put("BiCampaignPartDisc", customerForm.getCampaignPartDisc() != null ? customerForm.getCampaignPartDisc() : "");

            jsonObject.put("BiCampaignLabourDisc", customerForm.getCampaignLabourDisc() != null ? customerForm.getCampaignLabourDisc() : "");

            jsonObject.put("BiCampaignOilDisc", customerForm.getCampaignOilDisc() != null ? customerForm.getCampaignOilDisc() : "");

            jsonObject.put("BiCampaignAccessoriesDisc", customerForm.getCampaignAccessoriesDisc() != null ? customerForm.getCampaignAccessoriesDisc() : "");

            jsonObject.put("BiCampaignMaxCrDisc", customerForm.getCampaignMaxCrDisc() != null ? customerForm.getCampaignMaxCrDisc() : "");

            jsonObject.put("BiCampaignLabourMaxCr", customerForm.getCampaignLabourMaxCr() != null ? customerForm.getCampaignLabourMaxCr() : "");

            jsonObject.put("RoadTestDrive", customerForm.getRoadTestDrive() != null ? customerForm.getRoadTestDrive() : "");

            jsonObject.put("RoadTestQCName", customerForm.getRoadTestQcName() != null ? customerForm.getRoadTestQcName() : "");

            jsonObject.put("RoadTestAccompainedBy", customerForm.getRoadTestAccompaniedBy() != null ? customerForm.getRoadTestAccompaniedBy() : "");

            jsonObject.put("RoadTestDoneEmpId", customerForm.getRoadTestDoneEmpId() != null ? customerForm.getRoadTestDoneEmpId() : "");

            jsonObject.put("PDPickupDriver", customerForm.getPickupDriver() != null ? customerForm.getPickupDriver() : "");

            jsonObject.put("PDPickDriverPos", customerForm.getPickupDriverPos());

            jsonObject.put("PDPickupDriverEmpCode", customerForm.getPickupDriverEmpCode() != null ? customerForm.getPickupDriverEmpCode() : "");

            jsonObject.put("PDPickType", customerForm.getPickupType() != null ? customerForm.getPickupType() : "");

            jsonObject.put("PDPickTypePos", customerForm.getPickupTypePos());

            jsonObject.put("PDPickDriverStats", customerForm.getPickupDriverStatus() != null ? customerForm.getPickupDriverStatus() : "");

            jsonObject.put("PDPickDriverStatsPos", customerForm.getPickupDriverStatusPos());

            jsonObject.put("PDPickDate", customerForm.getPickupDate() != null ? customerForm.getPickupDate() : "");

            jsonObject.put("PDPickTiming", customerForm.getPickupTimeFrom() != null ? customerForm.getPickupTimeFrom() : "");

            jsonObject.put("PDPickTimingTo", customerForm.getPickupTimeTo() != null ? customerForm.getPickupTimeTo() : "");

            jsonObject.put("PDPickLocation", customerForm.getPickupLocation() != null ? customerForm.getPickupLocation() : "");

            jsonObject.put("PDPickRemark", customerForm.getPickupRemark() != null ? customerForm.getPickupRemark() : "");

            jsonObject.put("PDPickCharges", customerForm.getPickupCharges() != null ? customerForm.getPickupCharges() : "");

            jsonObject.put("PDModeDelivery", customerForm.getModeOfDelivery() != null ? customerForm.getModeOfDelivery() : "");

            jsonObject.put("PDDropType", customerForm.getDropType() != null ? customerForm.getDropType() : "");

            jsonObject.put("PDDropTypePos", customerForm.getDropTypePos());

            jsonObject.put("PDDropDate", customerForm.getDropDate() != null ? customerForm.getDropDate() : "");

            jsonObject.put("PDDropTimeFrom", customerForm.getDropTimeFrom() != null ? customerForm.getDropTimeFrom() : "");

            jsonObject.put("PDDropTimeTo", customerForm.getDropTimeTo() != null ? customerForm.getDropTimeTo() : "");

            jsonObject.put("PDDropLocation", customerForm.getDropLocation() != null ? customerForm.getDropLocation() : "");

            jsonObject.put("PDDropDriver", customerForm.getDropDriver() != null ? customerForm.getDropDriver() : "");

            jsonObject.put("PDDropDriverPos", customerForm.getDropDriverPos());

            jsonObject.put("PDDropDriverEmpCode", customerForm.getDropDriverEmpCode() != null ? customerForm.getDropDriverEmpCode() : "");

            jsonObject.put("PDDropDriverStats", customerForm.getDropDriverStatus() != null ? customerForm.getDropDriverStatus() : "");

            jsonObject.put("PDDropDriverStatsPos", customerForm.getDropDriverStatusPos());

            jsonObject.put("PDDropRemark", customerForm.getDropRemark() != null ? customerForm.getDropRemark() : "");

            jsonObject.put("PDDropCharge", customerForm.getDropCharges() != null ? customerForm.getDropCharges() : "");

            jsonObject.put("ROScreenPos", customerForm.getRoScreenPos());

            jsonObject.put("NNRowId", customerForm.getNnRowId());

            // Defaults to "0", not an empty string, when the form has no value.
            jsonObject.put("AlrtNotiftonCOuntShowType", customerForm.getAlertNotificationCountShowType() != null ? customerForm.getAlertNotificationCountShowType() : "0");

            jsonObject.put("EstimateCustomerSignature", customerForm.getEstimateCustomerSignature() != null ? customerForm.getEstimateCustomerSignature() : "");

            // The probing sheet comes from the session rather than the booking form.
            jsonObject.put("ProbingSheet", RepairOrderSession.getInstance().getPreferences().getProbingSheet());

            jsonObject.put("verbatimData", verbatimData);

        } catch (Exception e) {

            ErrorLogger.logException(e);

        }

        return jsonObject;

    }

    /**
     * Stage one: builds the create request from the first booking form, the customer record,
     * session values and the arrays built by buildJsonLists, then posts it. onResume must have run
     * first, so that those arrays and the totals reflect the current verbatims. On success, with
     * network available, it stores roId and chains fetchRoDetails.
     */
    public void submitRoCreate() {
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            // Stamps the order time on a 12-hour clock with the AM/PM marker joined to the
            // seconds, in the device's default locale; later stages reuse this exact string.
            roDateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa").format(Calendar.getInstance().getTime());
            // Only the first stored booking form is used. An empty list throws here, and the outer
            // catch logs it without sending anything.
            ArrayList<BookingForm> tempBookingForm = database.loadRepairOrders(chassisNumber);
            final ArrayList<BookingForm> list = tempBookingForm;
            BookingForm bookingForm = list.get(0);

            JSONObject postParams = new JSONObject();
            postParams.put("userId", RepairOrderSession.getInstance().getPreferences().getUserId());
            postParams.put("parentGroup", RepairOrderSession.getInstance().getPreferences().getParentGroup()); // uploading parent
            postParams.put("locationCode", RepairOrderSession.getInstance().getPreferences().getLocationCode()); // uploading locationCode
            postParams.put("reqstType", "I");
            postParams.put("repairOrderNo", "");
            postParams.put("dateAndTime", roDateTime);
            postParams.put("regNo", customer.getRegNo());
            postParams.put("chassisNo", bookingForm.getChassisNo());
            postParams.put("engineNo", customer.getEngineNo());
            postParams.put("validEngineNo",customer.getEngineNo() );
            postParams.put("source", bookingForm.getServiceSourceType());
            postParams.put("kmReading", bookingForm.getOdometerReading());
            // The checkbox maps to Y or N for the quick-service flag.
            if(quickCheckBox.isChecked())
                postParams.put("comExpOrPerQwik", "Y");
            else
                postParams.put("comExpOrPerQwik", "N");


            // SpotCare is stored as text, and only "true" in any case gives Y.
            if(bookingForm.getSpotCare().equalsIgnoreCase("true"))
                postParams.put("spotCare", "Y");
            else
                postParams.put("spotCare", "N");
            postParams.put("gramveerName", bookingForm.getGramveerName());
            postParams.put("gramveerId", bookingForm.getGramveerId());
            postParams.put("mitraName", bookingForm.getMitraName());
            postParams.put("mitraId", bookingForm.getMitraId());
            postParams.put("serviceCategory", bookingForm.getServiceCategoryType());
            postParams.put("serviceType", bookingForm.getServiceTypeValue());
            // The delivery text in dd-MM-yyyy hh:mma form gains a seconds field; unparsable or
            // empty text sends an empty string.
            postParams.put("promisedDelDtTime", convertPromisedDate(estDeliveryDateText.getText().toString()));
            postParams.put("mpactAppId", bookingForm.getAppointmentNo());
            postParams.put("breakDown", bookingForm.getTowType());
            // Hours are sent as text with two decimals, so 2.5 becomes "2.50".
            postParams.put("totalLabourHrs", String.format("%.2f", totalLabourHours));
            postParams.put("jobCategory", bookingForm.getJobCategoryType());
            postParams.put("bayCode", "");
            postParams.put("technicianGroup", "");
            postParams.put("serviceAdvisor", RepairOrderSession.getInstance().getPreferences().getServiceAdvisor());
            postParams.put("technician", "");
            postParams.put("OdoReplacedKm", bookingForm.getOdometerReplaceKm());
            postParams.put("prvKm", bookingForm.getPreviousReading());
            postParams.put("totalKm", bookingForm.getTotalReading());
            postParams.put("lastFollowUpDate", "");
            postParams.put("lastFollowUpBy", "");
            postParams.put("lastFollowUpStatus", "");
            // Amounts are the untaxed float sums from updateTotals; for example, parts 1200 and
            // labour 675 give a total of 1875.
            postParams.put("initlEstmtdPartAmtWoutTax", partAmount);
            postParams.put("initlEstmtdLabourAmtWoutTax", laborAmount);
            postParams.put("initlEstmtdTotalAmtWoutTax", partAmount + laborAmount);
            postParams.put("odoResetKm",bookingForm.getOdometerResetKm());
            postParams.put("xuvExtdWarntyCertRecvd", "");
            postParams.put("labourDiscPerc", 0);
            postParams.put("partDiscPerc", 0);
            postParams.put("authorisedBy", "");
            postParams.put("saleType", bookingForm.getSaleTypeValue());
            postParams.put("campaignNo", bookingForm.getCampaignNo());
            postParams.put("custName", customer.getCustomerName());
            postParams.put("oemPrivilegeCust", customer.getOemPrivilegeCustomer());
            postParams.put("reVisit", bookingForm.getVehicleRevisit());
            postParams.put("vipDealer", "N");
            postParams.put("purpleClubType", "");
            postParams.put("purpleClubNo", "");
            postParams.put("loyaltyCardNo",  customer.getLoyaltyCardNo());
            postParams.put("udayCouponNo", "");
            postParams.put("vehicleTow", bookingForm.getTowType());
            postParams.put("closedDateTime", "");
            postParams.put("referralCouponNo", "");
            postParams.put("remarks", "");
            postParams.put("costRevApprvlRsn", "");
            postParams.put("costRevAprvlRsnRmrks", "");
            postParams.put("timeRevAprvlRsn", "");
            postParams.put("timeRevAprvlRsnRmrks", "");
            postParams.put("kmChangeReasonCode", "");
            postParams.put("bodyAndPaintDamages", "");
            postParams.put("custTaxType", bookingForm.getCusTaxType());
            postParams.put("signatureExistFlag", "N");
            postParams.put("custApprvlStatus", "PEND");
            postParams.put("modeOfDelivery", "");
            postParams.put("customerApprovalMode", "");
            // vehicleBroughtBy comes from the view model's current selection, while the contact
            // and name come from the stored booking form.
            postParams.put("vehicleBroughtBy", viewModel.getSelectedVehicleBroughtBy());
            postParams.put("vehiclebroughtbycontact", bookingForm.getVehicleBroughtByContact());
            postParams.put("broughtByName", bookingForm.getVehicleBroughtByName());
            postParams.put("vehicle", bookingForm.getVehicleBroughtByName());
            postParams.put("roCheck", "");
            postParams.put("CustVerflag", "");
            postParams.put("schmeType", "");
            // sourceValue carries AppConstants.tabName, the same value the insert stage sends as
            // CreationSource.
            postParams.put("sourceValue", AppConstants.tabName);
            postParams.put("nnroId", bookingForm.getNnRowId());
            // These four arrays are the ones buildJsonLists last rebuilt; they are not rebuilt
            // here.
            postParams.put("demandedRepairDtls", demandedRepairDetails);
            postParams.put("quotationDetails", emptyQuotationDetails());
            postParams.put("menuCodeDetails", menuCodeDetails);
            postParams.put("labourDetails", labourDetails);
            postParams.put("partDetails", partDetails);
            postParams.put("pickupDropDtls", buildPickupDropDetails(list,0));
            postParams.put("purpleOrTopGear", emptyPurpleDetails());
            postParams.put("obdCodesDetails", emptyObdDetails());
            // An empty road-test status sends the placeholder row; any other status sends the row
            // built from the booking form.
            postParams.put("roadTestDetails", bookingForm.getRoadTestStatus().toString().equalsIgnoreCase("") ? emptyRoadTestDetails() : buildRoadTestDetails(list));
            postParams.put("aggregateDtls", emptyAggregateDetails());
            postParams.put("customerDetails", buildCustomerDetails());
            postParams.put("paymentMode", paymentMode);
            ErrorLogger.log("CreateRO: %s", postParams.toString());
            // The body is kept in the requestEntity field so the callbacks can hand it to
            // sendRequest; every stage overwrites that field.
            requestEntity = new StringEntity(String.valueOf(postParams), "UTF-8");
            client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.CLIENT_SKEY);
            // The create and get-open calls pass true to getBlankValue for this header, while the
            // other calls pass false.
            client.addHeader("Ocp-Apim-Subscription-Key",RepairOrderSession.getInstance().getBlankValue(true));
            client.addHeader("client_id", ApiConfig.CLIENT_ID);
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
            String serviceUrl = ApiConfig.CREATE_RO_URL;
            client.post(getActivity(), serviceUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Recording the stage at start makes any failure below retry the create call.
                    currentRequest = RequestType.CREATERO;onRequestProgress(currentRequest, "In Progress");
                    hideLoaderIfAttached();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    sendRequest(null, serviceUrl, requestEntity, statusCode, response == null ? "" : response.toString(), null);
                    ErrorLogger.log("hghghghgh Create Test Res- " + response);
                    onRequestProgress(currentRequest, "In Success");
                    hideLoader();
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmitRO");
                    analytics.logEvent(ApiConfig.ANALYTICS_EVENT_RO_FLOW, bundle);

                    try {
                        // The server reports success as the string "1". A missing key throws,
                        // which is logged, and nothing else happens.
                        String isSuccessful = response.getString("isSuccessful").toString();
                        if (isSuccessful.equals("1")) {
                            // Network is checked again before chaining, since the next call starts
                            // straight from this callback.
                            quickService = quickChecker.isNetworkAvailable();
                            if (quickService) {
                                ServiceGenieApplication.getInstance().logAppointmentEvent(bookingForm.getServiceSourceType());
                                // roId is saved in the field so dispatchRequest can replay the
                                // get-open stage with it.
                                roId = response.getString("roId");
                                fetchRoDetails(roId, roDateTime);
                            } else {
                                showNoInternetSnackbar();
                            }
                        } else {
                            // A refusal from the server shows its message and does not start the
                            // retry flow.
                            showOkDialog(response.getString("message"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }

                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    sendRequest(null, serviceUrl, requestEntity, statusCode, responseString, throwable);
                    onRequestProgress(currentRequest, "In Failure");
                    hideLoader();
                    // Enters the retry flow for the stage recorded in onStart; the two other
                    // failure overloads below do the same for array and object bodies.
                    showRetryCountdown(currentRequest);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(null, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    onRequestProgress(currentRequest, "In Failure");
                    hideLoader();
                    showRetryCountdown(currentRequest);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(null, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    onRequestProgress(currentRequest, "In Failure");
                    hideLoader();
                    showRetryCountdown(currentRequest);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
    /**
     * Converts the stored creation timestamp to an ISO-like local time on a 24-hour clock, so a
     * time part of 03:04:05PM becomes T15:04:05. A parse failure is logged and yields an empty
     * string.
     */
    private String convertDateTimeToIso(String date)
    {
        String dateTime = "";
        try {
            Date myDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa").parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateTime = sdf.format(myDate);
        }catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return dateTime;
    }

    /**
     * Adds seconds to the picker's delivery text so it matches the creation timestamp format, so
     * 02:30PM becomes 02:30:00PM. Empty or malformed input returns an empty string.
     */
    private String convertPromisedDate(String date)
    {
        String promisedDate = "";
        try
        {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);
            java.util.Date newDate = inputFormat.parse(date);
            promisedDate = outputFormat.format(newDate);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return promisedDate;
    }

    /**
     * Parses and reformats with the same dd-MM-yyyy pattern, which pads single-digit fields (day 5
     * becomes 05). Null or empty input returns an empty string without parsing.
     */
    private String formatBirthDate(String date)
    {
        String convertedDate = "";
        try
        {
            if(date != null && !date.equalsIgnoreCase("")) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                java.util.Date newdate = inputFormat.parse(date);
                convertedDate = outputFormat.format(newdate);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return convertedDate;
    }

    /**
     * Pads the date string built in showDatePicker, so day 5 and month 3 written as 5-3 become
     * 05-03, ready for the time picker to append the time.
     */
    private String formatDdMmYyyy(String date)
    {
        String convertedDate = "";
        try
        {
            SimpleDateFormat inputFormat = new SimpleDateFormat("d-M-yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            java.util.Date newDate = inputFormat.parse(date);
            convertedDate = outputFormat.format(newDate);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return convertedDate;
    }

    /**
     * On the secondary action for the Qwik warning flag, the create request is posted directly,
     * bypassing dispatchRequest. Neither currentRequest nor the offline check applies on this
     * path.
     */
    @Override
    public void onSecondaryAction(String action) {
        super.onSecondaryAction(action);

        if(action.toString().equalsIgnoreCase("QUICK_DELIVERY_WARNING"))
        {
            quickService = quickChecker.isNetworkAvailable();
            if(quickService) {
                submitRoCreate();
            }
            else
            {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Reacts only to the ROAD_TEST_INCOMPLETE flag, which saves the estimate as a draft.
     */
    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        if(action.equalsIgnoreCase("ROAD_TEST_INCOMPLETE"))
        {
            submitWithRoadTest();
        }
    }

    /**
     * Saves a draft. With no session chassis number it shows an error dialog. Otherwise it turns
     * every verbatim into JSON with all of its labour and part rows, not only those flagged
     * "false" as buildJsonLists uses, and posts them through postEstimate. A verbatim that fails
     * to convert is logged and left out.
     */
    private void submitWithRoadTest()
    {
        if(getChassisNoFromSession().equalsIgnoreCase(""))
        {
            showTwoButtonDialogWithFlag(getActivity(),"","Something went wrong....Please try again","OK","","ERROR_CHESSIS",false);
        }
        else
        {
            ArrayList<BookingForm>         bookingList  =  database.loadRepairOrders(getChassisNoFromSession());
            ArrayList<VerbatimModel>            verbatimModels = database.loadVerbatims(getChassisNoFromSession());
            JSONArray            verbatimData   = new JSONArray();
            if(verbatimModels != null && !verbatimModels.isEmpty()) {
                for (int i = 0; i < verbatimModels.size(); i++) {
                    try {
                        JSONObject verbatim = JsonMapper.verbatimToJson(verbatimModels.get(i));
                        if(verbatim != null)
                        {
                            verbatim.put("Labour", LabourCalculator.toJsonArray(database.loadLabours(getChassisNoFromSession(), verbatimModels.get(i).getVerbatimId())));
                            verbatim.put("Part", PartsJson.partsToJsonArray(database.loadParts(getChassisNoFromSession(), verbatimModels.get(i).getVerbatimId())));
                            verbatimData.put(verbatim);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
            postEstimate(2, bookingList,verbatimData);
        }
    }
    /**
     * Posts the draft with status "Draft", session identity fields, customer details from the
     * first booking form, and the vehicle snapshot from buildVehicleJson. Unlike the submission
     * stages, failures here only hide the loader and are not retried.
     */
    private void postEstimate(int type, ArrayList<BookingForm> list, JSONArray verbatimData)
    {
        AsyncHttpClient client = new AsyncHttpClient();
        try
        {
            BookingForm bookingForm = list.get(0);
            JSONObject postObject = new JSONObject();
            // Chassis number and registration come from the session, not from the booking form.
            postObject.put("ChassisNo",getChassisNoFromSession());
            postObject.put("Reg_No", RepairOrderSession.getInstance().getPreferences().getRegNo());
            postObject.put("Status", "Draft");
            postObject.put("UserId", RepairOrderSession.getInstance().getPreferences().getUserId());
            postObject.put("UserName", RepairOrderSession.getInstance().getPreferences().getUserName());
            postObject.put("loctnCode", RepairOrderSession.getInstance().getPreferences().getLocationCode());
            postObject.put("parntGrop", RepairOrderSession.getInstance().getPreferences().getParentGroup());
            postObject.put("CustomerName", bookingForm.getCustomerName());
            postObject.put("CustomerMobileNo", bookingForm.getCustomerMobileNo());
            postObject.put("MODL_GROP_CD", bookingForm.getModelGroupCode());
            // ROID re-reads the booking forms from the database by the session chassis number
            // rather than using the list passed in.
            postObject.put("ROID", database.loadRepairOrders(getChassisNoFromSession()).get(0).getNnRowId());
            // JsonData is a JSON string nested inside the JSON body, not a nested object.
            postObject.put("JsonData", buildVehicleJson(bookingForm, verbatimData).toString());
            requestEntity = new StringEntity(String.valueOf(postObject), "UTF-8");
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
        client.addHeader("Content-Type", "application/json");
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.AUTH_TYPE+" "+ ApiConfig.AUTH_TOKEN);
        client.addHeader("Ocp-Apim-Subscription-Key",RepairOrderSession.getInstance().getBlankValue(false));
        client.post(getActivity(), ApiConfig.SAVE_DRAFT_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Either ACT01 or ACT03 counts as saved and returns to MainActivity on a fresh
                    // task; any other code shows the server message.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01") || response.getString("MessageCode").toString().equalsIgnoreCase("ACT03")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        showOkDialog(response.getString("message"));
                    }
                }
                catch (Exception e)
                {
                    ErrorLogger.logException(e);
                }
            }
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
        });
    }

    /**
     * Builds the pre-repair road-test row from the first booking form. Status "Completed" (exact
     * case) becomes C and anything else N; the performer is the stored employee id, and
     * post-repair fields stay empty.
     */
    private JSONArray buildRoadTestDetails(ArrayList<BookingForm> list) {
        JSONArray roadTestDetails = new JSONArray();
        try {
            JSONObject roadTestObject = new JSONObject();

            roadTestObject.put("srlNo", "");
            roadTestObject.put("preRepairRoadTestStatus", list.get(0).getRoadTestStatus().toString().equals("Completed") ? "C" : "N");
            roadTestObject.put("preRepairRoadTestDoneBy", list.get(0).getRoadTestDoneEmpId());
            roadTestObject.put("preRepairRoadTestObsrvtn", "");
            roadTestObject.put("postRepairRoadTestStats", "");
            roadTestObject.put("postRepairRoadTestDoneBy", "");
            roadTestObject.put("postRepairRoadTestObsrvtn", "");

            roadTestDetails.put(roadTestObject);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return roadTestDetails;
    }
    /**
     * Rebuilds the five request arrays from menuList; non-empty arrays are first replaced with
     * fresh ones, so repeated calls do not append duplicates. For each verbatim it adds a
     * menu-code row when its type is 3, a demanded-repair row, and a nested verbatim object whose
     * Labour and Part arrays hold the rows loaded with flag "false". The same row objects are also
     * appended to the flat labour and part arrays.
     */
    private void buildJsonLists()
    {
        try {

            if (menuCodeDetails.length() > 0) {
                menuCodeDetails = new JSONArray(new ArrayList<>());
            }
            if (demandedRepairDetails.length() > 0) {
                demandedRepairDetails = new JSONArray(new ArrayList<>());
            }
            if (labourDetails.length() > 0) {
                labourDetails = new JSONArray(new ArrayList<>());
            }
            if (partDetails.length() > 0) {
                partDetails = new JSONArray(new ArrayList<>());
            }
            if (verbatimDetails.length() > 0) {
                verbatimDetails = new JSONArray(new ArrayList<>());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            if (menuList != null && !menuList.isEmpty()) {
                for (int j = 0; j < menuList.size(); j++) {
                    JSONObject verbatim;
                    verbatim = new JSONObject();

                    if (menuList.get(j).getVerbatimType() == 3) {
                        try {
                            JSONObject menuCodeObject = new JSONObject();
                            menuCodeObject.put("menuType", menuList.get(j).getMenuType());
                            menuCodeObject.put("menuCode", menuList.get(j).getMenuCode());
                            menuCodeObject.put("menuDesc", menuList.get(j).getMenuDesc());
                            menuCodeDetails.put(menuCodeObject);
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                    try {
                        JSONObject demandedRepair = new JSONObject();
                        // Serial numbers are 1-based positions in menuList, so the third verbatim
                        // gets 3.
                        demandedRepair.put("srlNo", (j + 1));
                        demandedRepair.put("verbatimDesc", menuList.get(j).getVerbatimDesc());
                        demandedRepair.put("observation", "");
                        demandedRepair.put("actionTaken", "");
                        demandedRepair.put("observationByQC", "");
                        demandedRepair.put("verbatimGroup", menuList.get(j).getVerbatimGroup());
                        demandedRepair.put("verbatimCode", menuList.get(j).getVerbatimCode());
                        demandedRepair.put("source", menuList.get(j).getSourceType());
                        demandedRepair.put("status", menuList.get(j).getStatusType());
                        demandedRepair.put("insUpdInd", menuList.get(j).getInsUpdInd());
                        demandedRepairDetails.put(demandedRepair);
                        verbatim.put("srlNo", j + 1);
                        verbatim.put("verbatimDesc", menuList.get(j).getVerbatimDesc());
                        verbatim.put("observation", "");
                        verbatim.put("actionTaken", "");
                        verbatim.put("observationByQC", "");
                        verbatim.put("verbatimGroup", menuList.get(j).getVerbatimGroup());
                        verbatim.put("verbatimCode", menuList.get(j).getVerbatimCode());
                        verbatim.put("verbatimMenuCode", menuList.get(j).getMenuCode());
                        verbatim.put("verbatimMenuCodeDes", menuList.get(j).getMenuDesc());
                        verbatim.put("verbatimMenuCodeCat", menuList.get(j).getMenuType());
                        verbatim.put("RecallId", menuList.get(j).getRecallId());
                        verbatim.put("source", menuList.get(j).getSourceType());
                        verbatim.put("SourceDesc", menuList.get(j).getSourceDesc());
                        verbatim.put("status", menuList.get(j).getStatusType());
                        verbatim.put("statusDesc", menuList.get(j).getStatusDesc());
                        verbatim.put("insUpdInd", menuList.get(j).getInsUpdInd());            // INSERT OR UPDATE
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    ArrayList<VehicleJobDetails> labors = null;
                    JSONArray labourArray = new JSONArray();
                    // Only labour rows loaded with the flag "false" are included.
                    labors = database.loadLaboursByFlag(chassisNumber, menuList.get(j).getVerbatimId(), "false");
                    if (labors != null && !labors.isEmpty()) {
                        for (int i = 0; i < labors.size(); i++) {
                            try {
                                VehicleJobDetails vehicleJob = labors.get(i);
                                // labrRate is the rate per hour times the standard hours, so "450"
                                // and "1.5" give 675.00, rounded to two decimals by formatting and
                                // parsing back. labrAmt uses the stored amount instead. A
                                // non-numeric rate or hours value throws and skips this row only.
                                float labourRate = (float) (Double.parseDouble(vehicleJob.getRatePerHour()) * Double.parseDouble(vehicleJob.getStandardHours()));
                                float labourAmount = vehicleJob.getLabourAmount();
                                JSONObject labourObj = new JSONObject();
                                labourObj.put("labGroup", labors.get(i).getLabourGroup());
                                labourObj.put("labCode", labors.get(i).getLabourCode());
                                labourObj.put("labrDesc", labors.get(i).getLabourDesc());
                                labourObj.put("stdHrs", labors.get(i).getStandardHours());
                                // Stored "true" or "false" text flags become Y or N for the
                                // server.
                                labourObj.put("mod", labors.get(i).getModified().equalsIgnoreCase("true") ? "Y" : "N");
                                labourObj.put("labrRatePerHour", labors.get(i).getRatePerHour());
                                labourObj.put("labrRate", Float.parseFloat(String.format("%.2f", labourRate)));
                                labourObj.put("labrAmt", Float.parseFloat(String.format("%.2f", labourAmount)));
                                labourObj.put("billableType", labors.get(i).getBillableType());
                                if (labors.get(i).getAmcFlag().equalsIgnoreCase("false"))
                                    labourObj.put("amcFlag", "N");
                                else
                                    labourObj.put("amcFlag", "Y");
                                // Only the discount type "Percent" is sent as "%"; any other type
                                // is sent empty.
                                if (labors.get(i).getDiscountType().toString().equalsIgnoreCase("Percent")) {
                                    labourObj.put("discType", "%");
                                } else {
                                    labourObj.put("discType", "");
                                }

                                // Empty discount and share values are sent as "0", so blanks reach
                                // the server as zero.
                                labourObj.put("discRate", labors.get(i).getDiscountRate().equalsIgnoreCase("") ? "0" : labors.get(i).getDiscountRate());
                                labourObj.put("cusPerc", labors.get(i).getCustomerPercent().equalsIgnoreCase("") ? "0" : labors.get(i).getCustomerPercent());
                                labourObj.put("oemPerc", labors.get(i).getOemPercent().equalsIgnoreCase("") ? "0" : labors.get(i).getOemPercent());
                                labourObj.put("dlrPerc", labors.get(i).getDealerPercent().equalsIgnoreCase("") ? "0" : labors.get(i).getDealerPercent());
                                labourObj.put("insPerc", labors.get(i).getInsurancePercent().equalsIgnoreCase("") ? "0" : labors.get(i).getInsurancePercent());
                                labourObj.put("subContCode", "");
                                labourObj.put("subConAmt", "0");
                                labourObj.put("doneBy1", "");
                                labourObj.put("doneBy2", "");
                                labourObj.put("doneBy3", "");
                                labourObj.put("insUpdInd", labors.get(i).getInsUpdInd());
                                labourObj.put("billableTypeName", labors.get(i).getBillableTypeName());
                                labourDetails.put(labourObj);
                                // Hours count unless the row is marked excluded; rows of 1.5 and
                                // 0.75 hours with the second excluded add 1.5.
                                if (labors.get(i).getHoursExcluded().toString().equalsIgnoreCase("false"))
                                    totalLabourHours = totalLabourHours + Double.parseDouble(labors.get(i).getStandardHours());
                                labourArray.put(labourObj);
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                        }
                    }
                    verbatim.put("Labour", labourArray);

                    ArrayList<ServiceRecord>            parts;
                    JSONArray            partsArray  =  new JSONArray();
                    parts = database.loadPartsByFlag(chassisNumber,menuList.get(j).getVerbatimId(), "false");
                    if (parts != null && !parts.isEmpty()) {
                        for (int k = 0; k < parts.size(); k++) {
                            try {
                                JSONObject partDetailsJsonObject = new JSONObject();
                                partDetailsJsonObject.put("partsIssueNo", "");
                                partDetailsJsonObject.put("partNo", parts.get(k).getPartNo());
                                partDetailsJsonObject.put("partDesc", parts.get(k).getPartDesc());
                                partDetailsJsonObject.put("Part_Category", parts.get(k).getPartCategory());
                                partDetailsJsonObject.put("uom", parts.get(k).getUom());
                                partDetailsJsonObject.put("reqQty", parts.get(k).getRequiredQty());
                                // The part rate comes from PartsJson.calcPartAmount rather than
                                // from a stored field.
                                partDetailsJsonObject.put("rate", PartsJson.calcPartAmount(parts.get(k)));
                                partDetailsJsonObject.put("billableType", parts.get(k).getBillableType());
                                if(parts.get(k).getAmcFlag().equalsIgnoreCase("false"))
                                    partDetailsJsonObject.put("amcFlag", "N");
                                else
                                    partDetailsJsonObject.put("amcFlag", "Y");
                                if (parts.get(k).getDiscountType().equalsIgnoreCase("Percent")) {
                                    partDetailsJsonObject.put("discType", "%");
                                } else {
                                    partDetailsJsonObject.put("discType", "");
                                }
                                partDetailsJsonObject.put("discRate", parts.get(k).getDiscountRate().equalsIgnoreCase("") ? "0" : parts.get(k).getDiscountRate());
                                partDetailsJsonObject.put("cusPerc", parts.get(k).getCustomerPercent().equalsIgnoreCase("") ? "0" : parts.get(k).getCustomerPercent());
                                partDetailsJsonObject.put("oemPerc", parts.get(k).getOemPercent().equalsIgnoreCase("") ? "0" : parts.get(k).getOemPercent());
                                partDetailsJsonObject.put("dlrPerc", parts.get(k).getDealerPercent().equalsIgnoreCase("") ? "0" : parts.get(k).getDealerPercent());
                                partDetailsJsonObject.put("insPerc", parts.get(k).getInsurancePercent().equalsIgnoreCase("") ? "0" : parts.get(k).getInsurancePercent());
                                // Part rows carry a sales percentage that labour rows do not.
                                partDetailsJsonObject.put("salPerc", parts.get(k).getSalesPercent().equalsIgnoreCase("") ? "0" : parts.get(k).getSalesPercent());
                                partDetailsJsonObject.put("insUpdInd", parts.get(k).getInsUpdInd());
                                partDetailsJsonObject.put("billableTypeName", parts.get(k).getBillableTypeName());
                                partDetails.put(partDetailsJsonObject);
                                partsArray.put(partDetailsJsonObject);
                            }catch (Exception e){
                                ErrorLogger.logException(e);
                            }
                        }
                    }
                    verbatim.put("Part", partsArray);
                    // verbatimDetails is what the PDF request sends as verbatims.
                    verbatimDetails.put(verbatim);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Returns the first non-empty of the primary, secondary and fallback schemes: "", "X", "Y"
     * gives "X", and all empty gives an empty string.
     */
    private String getSchemeName()
    {
        return customer.getPrimaryScheme().toString().equalsIgnoreCase("") ?
                (customer.getSecondaryScheme().toString().equalsIgnoreCase("") ?
                        (customer.getFallbackScheme().toString().equalsIgnoreCase("") ? "" : customer.getFallbackScheme()) : customer.getSecondaryScheme())
                : customer.getPrimaryScheme();
    }
    /**
     * Writes deliveryCalendar to both delivery texts in dd-MM-yyyy hh:mma form and reveals the
     * estimate date row; dateSetListener calls it after setting the calendar's date.
     */
    private void showDeliveryDate()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.US);
        estDeliveryDateText.setText(sdf.format(deliveryCalendar.getTime()));
        deliveryDateText.setText(sdf.format(deliveryCalendar.getTime()));
        estimateDateLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Opens a date picker starting at today and limited to the range from now to five days ahead.
     * Choosing a date stores it, padded, in deliveryDateTime and opens the time picker.
     */
    private void showDatePicker() {

        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        deliveryYear = c.get(Calendar.YEAR);
        deliveryMonth = c.get(Calendar.MONTH);
        deliveryDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1.
                String dateFormat = (dayOfMonth) + "-" + (month + 1) + "-" + (year);
                deliveryDateTime = formatDdMmYyyy(dateFormat);
                showTimePickerDialog();
            }
        }, deliveryYear, deliveryMonth, deliveryDayOfMonth);
        Calendar setCalendar = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the calendar by whole days, so this is five days from now.
        setCalendar.add(Calendar.DAY_OF_WEEK, +5);
        Date resultdate = new Date(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMaxDate(resultdate.getTime());
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DAY_OF_WEEK, +0);
        long milliTime1 = c1.getTimeInMillis();
        // This later call replaces the earlier maximum, so the effective upper bound is five days
        // ahead.
        datePickerDialog.getDatePicker().setMaxDate(setCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(milliTime1);
        datePickerDialog.show();
    }
    /**
     * Opens a 12-hour time picker at the current time and converts the chosen 24-hour value to a
     * zero-padded 12-hour string. For example, 14:05 becomes 02:05PM, 0:30 becomes 12:30AM, 12:00
     * becomes 12:00PM and 9:07 becomes 09:07AM. The full text is written to the delivery field
     * only when it lies after the present moment.
     */
    private void showTimePickerDialog() {
        final Calendar c = Calendar.getInstance();
        deliveryHour = c.get(Calendar.HOUR_OF_DAY);
        deliveryMinute = c.get(Calendar.MINUTE);
        deliverySecond = c.get(Calendar.SECOND);
        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.MyTimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        String time = "";
                        deliveryHour = hourOfDay;
                        deliveryMinute = minute;
                        if (deliveryHour > 12) {
                            deliveryHour = deliveryHour - 12;
                            time = "PM";
                        } else if (deliveryHour == 0) {
                            deliveryHour = deliveryHour + 12;
                            time = "AM";
                        } else if (deliveryHour == 12) {
                            time = "PM";
                        } else {
                            time = "AM";
                        }
                        String min = "";
                        String hur = "";
                        if (deliveryMinute < 10)
                            min = "0" + deliveryMinute;
                        else
                            min = String.valueOf(deliveryMinute);
                        if (deliveryHour < 10)
                            hur = "0" + deliveryHour;
                        else
                            hur = String.valueOf(deliveryHour);
                        try {
                            String reqDate = deliveryDateTime + " " + hur + ":" + min + "" + time;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
                            Date selectedDate = sdf.parse(reqDate);
                            Date currentDate = new Date();
                            // A past choice is rejected here. Since the click handler cleared the
                            // field before opening the pickers, Save & Next will then report a
                            // missing date.
                            if (selectedDate.after(currentDate)) {
                                estDeliveryDateText.setText(deliveryDateTime + " " + hur + ":" + min + "" + time);

                            } else {
                                Toast.makeText(getActivity(), "Please select future date/time", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            ErrorLogger.logException(e);
                        }
                    }
                }, deliveryHour, deliveryMinute,
                false);
        timePickerDialog.show();
    }
    /**
     * Turns a stored 24-hour drop time and a dd-MM-yyyy date into the dd-MM-yyyy hh:mma text the
     * rest of the screen parses, so a time of 9:30 becomes 09:30AM after the date. Any parse
     * failure is logged and gives an empty string.
     */
    private String combineDropDateTime(String deliveryDate,String deliveryTime)
    {
        String dateTime = "";
        try
        {
            Date timeIn24Hour = new SimpleDateFormat("H:mm").parse(deliveryTime);
            String timeIn12Hour = new SimpleDateFormat("hh:mm a").format(timeIn24Hour);
            String combinedDateTime = deliveryDate+"  "+timeIn12Hour;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            Date date = sdf.parse(combinedDateTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            dateTime = sdf2.format(date);
        }catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return dateTime;
    }

    /**
     * Wires the screen, returning early when the fragment is detached. viewModel is shared with
     * the host activity and must be set before bindViews, which reads its repository.
     * chassisNumber and customer are loaded after bindViews because they need the database
     * obtained there.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isAdded()) return;
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        ErrorLogger.log("createRoViewModel getSelectedVehicleBroughtBy" + viewModel.getSelectedVehicleBroughtBy());
        context = view.getContext();
        try {
            // A missing argument bundle throws here; the exception is logged and type stays 0.
            type = getArguments().getInt("TYPE");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        bindViews(view);
        chassisNumber = getChassisNoFromSession();
        customer = database.loadVehicleDetails();
        backButton.setOnClickListener(this);
        zennoNexButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);
        getSignatureButton.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.GONE);
        editButton.setOnClickListener(this);
        ballParkDateLayout.setOnClickListener(this);
        estimateDateLayout.setVisibility(View.GONE);
        paymentModeIcon.setOnClickListener(this);
        try
        {
            // Payment modes come from a JSON array in the session whose objects carry Name and
            // Code.
            JSONArray paymentModeArray = new JSONArray(RepairOrderSession.getInstance().getPreferences().getPaymentModes());
            if(paymentModeLabels.size() > 0)
            { paymentModeLabels.clear();
            }
            if(paymentModes.size() > 0)
            {
                paymentModes.clear();
            }

            // Index -1 adds the "Select Payment Mode" placeholder entry
            for (int i = -1 ; i < paymentModeArray.length(); i++)
            {
                // With the placeholder at index 0 in both lists, a spinner position maps directly
                // to the same index in paymentModes.
                if(i == -1)
                {
                    ValuePair valuePair =  new ValuePair();
                    valuePair.setName("");
                    valuePair.setCode("");
                    paymentModes.add(valuePair);
                    paymentModeLabels.add("Select Payment Mode");
                }
                else {
                    JSONObject obj = paymentModeArray.getJSONObject(i);
                    ValuePair valuePair =  new ValuePair();
                    valuePair.setName(obj.getString("Name"));
                    valuePair.setCode(obj.getString("Code"));
                    paymentModes.add(valuePair);
                    paymentModeLabels.add(obj.getString("Name"));
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        paymentModeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme,paymentModeLabels);
        paymentModeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
        paymentModeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
        paymentModeSpinner.setAdapter(paymentModeAdapter);
        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and clears the payment mode; any other position
                // selects that entry's code.
                paymentMode = position == 0 ? "" : paymentModes.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // dateSetListener only sets the calendar's date and shows it through showDeliveryDate; the
        // picker in showDatePicker uses its own listener.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                deliveryCalendar.set(Calendar.YEAR, year);
                deliveryCalendar.set(Calendar.MONTH, monthOfYear);
                deliveryCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                showDeliveryDate();
            }

        };


        if (type == 1) {
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            bottomFirstLayout.setVisibility(View.GONE);
            bottomSecondLayout.setVisibility(View.VISIBLE);
        } else {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            bottomFirstLayout.setVisibility(View.VISIBLE);
            bottomSecondLayout.setVisibility(View.GONE);
        }
        // A stored signature is decoded and shown with the Get Signature button hidden; a decode
        // failure is logged and the button stays visible.
        signatureData = database.getCustomerSignatureByChassisNo(chassisNumber);

        if (signatureData != null && !signatureData.toString().equalsIgnoreCase("")) {
            try {
                Bitmap getSignature = Base64ImageDecoder.decodeBase64Image(signatureData);
                signatureText.setVisibility(View.VISIBLE);
                signatureText.setText("Customer Signature");
                signatureImage.setVisibility(View.VISIBLE);
                signatureImage.setImageBitmap(getSignature);
                getSignatureButton.setVisibility(View.GONE);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }
    /**
     * Handles every wired control by view id. Save & Next checks, in order, that a delivery date
     * is set, that a payment mode is chosen and, for Qwik, that delivery is at most 90 minutes
     * away. Then, with network available, it runs dispatchRequest(currentRequest).
     */
    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.tvBack:
                // Back closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.tvZennoNex:
                intent = new Intent(getActivity(), ReadyToDeliveryActivity.class);
                // The two buttons open the same activity and differ only in EDIT_TYPE, 0 or 1.
                intent.putExtra("EDIT_TYPE", 0);
                startActivity(intent);
                break;
            case R.id.tvProceed:
                intent = new Intent(getActivity(), ReadyToDeliveryActivity.class);
                intent.putExtra("EDIT_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.tvGetSignature:
                showSignatureDialog();
                break;
            case R.id.tvSaveNext:
                if(estDeliveryDateText.getText().toString().equalsIgnoreCase(""))
                {
                    // An empty delivery text blocks submission. The field stays empty until a
                    // future date and time is picked or a drop time is prefilled.
                    showTwoButtonDialog(getActivity(),"","Please Select Estimate Delivery Date","OK","","DELETE_VERBATIM");
                }
                else
                {
                    // Position 0 is the "Select Payment Mode" placeholder.
                    if(paymentModeSpinner.getSelectedItemPosition() == 0)
                    {
                        showErrorDialog("Please Select Customer Payment Mode");
                    }
                    else
                    {
                        try
                        {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
                            Date selectedDate = sdf.parse(estDeliveryDateText.getText().toString());
                            if(quickCheckBox.isChecked())
                            {
                                    // Minutes until delivery, truncated: a delivery 120 minutes
                                    // ahead exceeds 90 and raises the warning, while one 60
                                    // minutes ahead proceeds. A past time gives a negative value
                                    // and also proceeds.
                                    long difference       =  selectedDate.getTime() - new Date().getTime();
                                    long minutesDifference = TimeUnit.MILLISECONDS.toMinutes(difference);
                                    if(minutesDifference > 90)
                                    {
                                        showTwoButtonDialog(getActivity(), "", "The vehicle is under Qwik, Est. delivery time should be within 90 mins. Do you want to change the delivery time?", "Yes", "No", "QUICK_DELIVERY_WARNING");
                                    }
                                    else
                                    {
                                        quickService = quickChecker.isNetworkAvailable();
                                        if(quickService) {
                                            // Using currentRequest instead of CREATERO means a
                                            // second tap after a partly finished chain resumes at
                                            // the last stage that was started.
                                            dispatchRequest(currentRequest);
                                        }
                                        else
                                        {
                                            showNoInternetSnackbar();
                                        }
                                    }

                            }
                            else
                            {
                                quickService = quickChecker.isNetworkAvailable();
                                if(quickService) {
                                    dispatchRequest(currentRequest);
                                }
                                else
                                {
                                    showNoInternetSnackbar();
                                }
                            }


                        }
                        catch (Exception e)
                        {
                            ErrorLogger.logException(e);
                        }
                    }
                }
                break;
            case R.id.llBallParkEstimateDeliveryDate:
                // Clearing first means that cancelling either picker, or choosing a past time,
                // leaves the field empty.
                estDeliveryDateText.setText("");
                showDatePicker();
                break;
            case R.id.imgspnPaymentMode:
            {
                paymentModeSpinner.performClick();
                break;
            }
            case R.id.tv_share:
                // Shows the send-for-approval layout with no handlers attached; the share button
                // itself is hidden in onViewCreated.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.send_for_approval, viewGroup, false);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case R.id.tv_edit:
                // EditFlag "Yes" resets from tab 1, otherwise from tab 3, before the view model
                // returns to its default tab.
                if(RepairOrderSession.getInstance().getPreferences().getEditFlag().equalsIgnoreCase("Yes"))
                {
                    viewModel.resetTab(1);
                }
                else
                {
                    viewModel.resetTab(3);
                }
                viewModel.goToDefaultTab();
        }

    }
    /**
     * Builds the signature dialog with a terms checkbox and tappable link, a SignatureView
     * prefilled with any stored signature, and Close, Clear and Done actions. Done saves the
     * drawing as Base64 in the database by chassis number and updates the preview on the main
     * screen.
     */
    private void showSignatureDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_get_signature);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        final CheckBox checkTermsAndConditions = dialog.findViewById(R.id.checkTC);
        TextView tvClear = dialog.findViewById(R.id.tvClear);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        final SignatureView signatureView = dialog.findViewById(R.id.signature_view);
        LinearLayout llSignature = dialog.findViewById(R.id.llSignature);

        SpannableString spannableString = new SpannableString("I agree to all Terms and Conditions.");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Handle the link click
                Intent intent = new Intent(getActivity(), TCWebviewActivity.class);
                // Opens the terms document in TCWebviewActivity with a fixed title.
                intent.putExtra("URL", "https://docs.example/images/RO-Terms-and-Conditions.pdf");
                intent.putExtra("TITLE", "Terms and Conditions");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.red_100)); // Change color of the link
            }
        };
        // Offsets 15 to 35 cover exactly "Terms and Conditions" in the text above; changing the
        // wording requires moving both spans.
        spannableString.setSpan(clickableSpan, 15, 35, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 15, 35, 0);
        checkTermsAndConditions.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the checkbox text.
        checkTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());

        if (signatureData != null && !signatureData.toString().equalsIgnoreCase("")) {
            try {
                Bitmap getSignature = Base64ImageDecoder.decodeBase64Image(signatureData);
                // A mutable ARGB_8888 copy lets the view draw over the decoded signature, whose
                // bitmap may be immutable.
                Bitmap copiedBitmap = getSignature.copy(Bitmap.Config.ARGB_8888, true);
                signatureView.setBitmap(copiedBitmap);
                getSignatureButton.setVisibility(View.GONE);
                signatureText.setVisibility(View.VISIBLE);
                signatureText.setText("Customer Signature");
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }

        imgClose.setOnClickListener(view -> dialog.dismiss());
        tvClear.setOnClickListener(v -> signatureView.clearCanvas());

        tvDone.setOnClickListener(view -> {
            // Done requires the terms box and then a non-empty drawing, checked in that order.
            if(!checkTermsAndConditions.isChecked()){
                Toast.makeText(getActivity(),"Select Terms and Conditions", Toast.LENGTH_SHORT).show();
            }else {
                if (signatureView.isBitmapEmpty()) {
                    showOkDialog("Please draw your signature");
                } else {
                    signatureBitmapHolder[0] = signatureView.getSignatureBitmap();
                    String encodedSignatureImage = encodeBitmap(signatureBitmapHolder[0]);
                    try {
                        // A database failure is only logged; the preview below still shows the new
                        // signature.
                        database.updateCustomerSignature(chassisNumber, encodedSignatureImage);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    signatureImage.setImageBitmap(signatureBitmapHolder[0]);
                    saveNextButton.setVisibility(View.VISIBLE);
                    getSignatureButton.setVisibility(View.GONE);
                    signatureText.setVisibility(View.VISIBLE);
                    signatureText.setText("Customer Signature");
                    signatureImage.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    /*ROGENERATEPDF */
    public void submitRoGeneratePdf(String roId,String roDateTime,String baseCost,String gstAmount) {
        AsyncHttpClient client = new AsyncHttpClient();
        ArrayList<BookingForm> list = database.loadRepairOrders(chassisNumber);
        StringBuilder verbatimNum = new StringBuilder();
        String chassisno = getChassisNoFromSession();
        ArrayList<VerbatimModel> verbatimModels = database.loadVerbatims(chassisno);

        // Collects the distinct probing categories, separated by commas
        for (int k = 0; k < verbatimModels.size(); k++) {

            // The split-and-contains test skips repeats and empty values, so categories A, empty,
            // B, A yield "A,B".
            if (!Arrays.asList(verbatimNum.toString().split(",")).contains(verbatimModels.get(k).getProbingCategory()) && !verbatimModels.get(k).getProbingCategory().equalsIgnoreCase("")) {
                // The first category replaces the empty builder, so the list does not start with a
                // comma.
                if (verbatimNum.toString().equalsIgnoreCase("")) {
                    verbatimNum = new StringBuilder(verbatimModels.get(k).getProbingCategory());
                } else {
                    verbatimNum.append(",").append(verbatimModels.get(k).getProbingCategory());

                }
            }

        }

        try {

            BookingForm bookingForm = list.get(0);
            // sessionBookingForm is loaded by the session chassis number and supplies only roid.
            BookingForm sessionBookingForm = database.loadRepairOrders(chassisno).get(0);
            JSONObject postObject = new JSONObject();
            JSONObject roDetailsObject = new JSONObject();
            JSONObject sADetailsObject =  new JSONObject();
            JSONObject customerDetailsObject  =  new JSONObject();
            JSONObject vehicleDetailsObject  =  new JSONObject();
            JSONObject preLoadObject  =  new JSONObject();
            JSONObject deliveryDetailsObject  =  new JSONObject();
            JSONArray  last4VisitsDetailsArray  =  new JSONArray();
            JSONObject last4VisitsObject  =  new JSONObject();
            JSONObject otherAddedServiceObject  =  new JSONObject();
            JSONArray  couponsDetailsArray  =  new JSONArray();

            roDetailsObject.put("repair_Order_No", roId);
            roDetailsObject.put("repair_Order_Open_Date_Time",convertDateTimeToIso(roDateTime));
            roDetailsObject.put("rO_Source",bookingForm.getServiceSource());
            roDetailsObject.put("scheme_Name",getSchemeName());
            roDetailsObject.put("keyNo",customer.getKeyNo());
            roDetailsObject.put("service_Category",bookingForm.getServiceCategory());

            roDetailsObject.put("odO_Reset_At",bookingForm.getOdometerResetKm() );
            // express_Service is the checkbox state as a boolean, not Y or N as in the create
            // request.
            roDetailsObject.put("express_Service",quickCheckBox.isChecked());
            roDetailsObject.put("vehilcle_Tow",bookingForm.getTowType());
            roDetailsObject.put("odO_Replaced_At", bookingForm.getOdometerReplaceKm());

            sADetailsObject.put("service_Advisor_Name",RepairOrderSession.getInstance().getPreferences().getUserName());
            sADetailsObject.put("contact_No",RepairOrderSession.getInstance().getPreferences().getContactNo());

            customerDetailsObject.put("UserName",customer.getUserName());
            customerDetailsObject.put("UserMobile",customer.getUserMobile());
            customerDetailsObject.put("OwnerName",customer.getOwnerName());
            customerDetailsObject.put("OwnerMobile", customer.getOwnerMobile());
            customerDetailsObject.put("customerType", customer.getCustomerType());
            customerDetailsObject.put("custID", customer.getCustomerCode());
            customerDetailsObject.put("privileage_Customer", customer.getOemPrivilegeCustomer());
            customerDetailsObject.put("loyalty_Card_No", customer.getLoyaltyCardNo());
            // address is set by buildCustomerDetails during the create stage of this same fragment
            // instance.
            customerDetailsObject.put("address", address);

            vehicleDetailsObject.put("vehicleId", "");
            vehicleDetailsObject.put("regNo", RepairOrderSession.getInstance().getPreferences().getRegNo());
            vehicleDetailsObject.put("model", customer.getModel());
            vehicleDetailsObject.put("model_Code", customer.getModelCode());
            vehicleDetailsObject.put("chassis_Serial_No", chassisno);
            vehicleDetailsObject.put("Engine_No", customer.getEngineNo());

            vehicleDetailsObject.put("taxi_Non_Taxi", customer.getTaxiType());
            vehicleDetailsObject.put("sold_By", customer.getSoldBy());
            vehicleDetailsObject.put("mileage", bookingForm.getOdometerReading());
            vehicleDetailsObject.put("vehicle_User_Name", customer.getVehicleUserName());
            vehicleDetailsObject.put("org_Warranty_Start_Dt", formatOrgWarrantyDate(customer.getWarrantyStartDate()));
            vehicleDetailsObject.put("variant", customer.getVariant());
            // Pre-load road-test details are filled only when RoadTestDrive is "1"; otherwise the
            // same keys are sent empty.
            if(bookingForm.getRoadTestDrive().toString().equalsIgnoreCase("1"))
            {
                preLoadObject.put("conducted_by",bookingForm.getRoadTestQcName());
                preLoadObject.put("accompanied_By",bookingForm.getRoadTestAccompaniedBy());
                preLoadObject.put("pre_Load_Date_Time","");
                preLoadObject.put("out_KMs",bookingForm.getRoadTestOutKms());
                preLoadObject.put("in_KMS",bookingForm.getRoadTestInKms());
                preLoadObject.put("verbatims",new JSONArray());
                preLoadObject.put("observations",new JSONArray());
                preLoadObject.put("additional_Jobs_Identifieds",new JSONArray());
            }
            else
            {
                preLoadObject.put("conducted_by","");
                preLoadObject.put("accompanied_By","");
                preLoadObject.put("pre_Load_Date_Time","");
                preLoadObject.put("out_KMs","");
                preLoadObject.put("in_KMS","");
                preLoadObject.put("verbatims",new JSONArray());
                preLoadObject.put("observations",new JSONArray());
                preLoadObject.put("additional_Jobs_Identifieds",new JSONArray());
            }


            deliveryDetailsObject.put("estimated_Details", formatDeliveryDateIso(estDeliveryDateText.getText().toString()));
            deliveryDetailsObject.put("revised_Details", "");
            deliveryDetailsObject.put("actual_Details", "");
            deliveryDetailsObject.put("BaseAmount",baseCost);
            deliveryDetailsObject.put("TaxAmount",gstAmount);
            // baseCost and gstAmount come from the get-open response, so "1000" and "180" give
            // "1180.0". A null or non-numeric value throws, and the outer catch abandons the
            // request.
            Double total = Double.parseDouble(baseCost)+Double.parseDouble(gstAmount);
            deliveryDetailsObject.put("Total",""+total);
            last4VisitsObject.put("last_4_Visits",new JSONArray());
            last4VisitsDetailsArray.put(last4VisitsObject);
            otherAddedServiceObject.put("Road_Side_Assistance_Detail","");
            otherAddedServiceObject.put("Road_Side_Assistance_StartDate","");
            otherAddedServiceObject.put("Road_Side_Assistance_EndDate","");
            otherAddedServiceObject.put("Shield_Detail","");
            otherAddedServiceObject.put("Shield_SartDate","");
            otherAddedServiceObject.put("Shield_EndDate","");
            JSONObject couponObj = new JSONObject();
            couponObj.put("couponType","");
            couponObj.put("couponCode","");
            couponsDetailsArray.put(couponObj);

            postObject.put("orderCenterName", RepairOrderSession.getInstance().getPreferences().getDealerName());
            postObject.put("orderCenerAddress", RepairOrderSession.getInstance().getPreferences().getDealerAddress());
            postObject.put("orderCenerContactNo", RepairOrderSession.getInstance().getPreferences().getDealerContactNo());
            postObject.put("mpactAppId", bookingForm.getAppointmentNo());
            postObject.put("family_cd", RepairOrderSession.getInstance().getPreferences().getFamilyCode());
            String driv = customer.getDriveType();
            // Blank or FWD drive types are sent as 2WD and AWD as 4WD; any other value, such as
            // RWD, is sent unchanged.
            if(driv == null || driv.isEmpty() || driv.trim().isEmpty() ||  driv.equalsIgnoreCase("FWD")) {
            driv = "2WD";
        } else if (driv.equalsIgnoreCase("AWD")) {
            driv = "4WD";
        }
            postObject.put("driv",driv);
            postObject.put("rO_Details",roDetailsObject);
            postObject.put("sA_Details",sADetailsObject);
            postObject.put("customer_Details",customerDetailsObject);
            postObject.put("vehicleBroughtBy", viewModel.getSelectedVehicleBroughtBy());
            postObject.put("broughtByName", bookingForm.getVehicleBroughtByName());
            postObject.put("vehiclebroughtbycontact", bookingForm.getVehicleBroughtByContact());
            postObject.put("vehicle_Details",vehicleDetailsObject);
            postObject.put("roid",sessionBookingForm.getNnRowId());
            postObject.put("PcId",  bookingForm.getPcId() != null ? bookingForm.getPcId() : "");
            postObject.put("pre_Load",preLoadObject);
            postObject.put("verbatims",verbatimDetails);
            postObject.put("delivery_Details",deliveryDetailsObject);
            postObject.put("last_4_Visits",last4VisitsDetailsArray);
            postObject.put("RO_Pick_Drop_Details",buildPickupDropDetails(list,1));
            postObject.put("other_Added_Services",otherAddedServiceObject);
            postObject.put("coupons",couponsDetailsArray);
            postObject.put("CreatedBy", RepairOrderSession.getInstance().getPreferences().getUserId());
            // CustomerImage sends the booking form's stored estimate signature.
            postObject.put("CustomerImage", bookingForm.getEstimateCustomerSignature());
            postObject.put("locationCode", RepairOrderSession.getInstance().getPreferences().getDealerLocationCode());
            postObject.put("parentCode", RepairOrderSession.getInstance().getPreferences().getParentGroup());
            postObject.put("UserName", RepairOrderSession.getInstance().getPreferences().getUserName());
            postObject.put("Pre_Repair_Road_Test",bookingForm.getRoadTestStatus().toString().equalsIgnoreCase("") ? emptyRoadTestDetails() : buildRoadTestDetails(list));
            // Each session scheme string is parsed as a JSON array when non-empty; invalid JSON
            // throws, and the request is not sent.
            postObject.put("Rsa_scheme",RepairOrderSession.getInstance().getPreferences().getRsaScheme() != null &&
                    !RepairOrderSession.getInstance().getPreferences().getRsaScheme().toString().equalsIgnoreCase("") ?
                    new JSONArray(RepairOrderSession.getInstance().getPreferences().getRsaScheme()) :  new JSONArray());
            postObject.put("Shield_schema",RepairOrderSession.getInstance().getPreferences().getShieldScheme() != null &&
                    !RepairOrderSession.getInstance().getPreferences().getShieldScheme().toString().equalsIgnoreCase("") ?
                    new JSONArray(RepairOrderSession.getInstance().getPreferences().getShieldScheme()) :  new JSONArray());
            postObject.put("Service_Action",RepairOrderSession.getInstance().getPreferences().getServiceAction() != null &&
                    !RepairOrderSession.getInstance().getPreferences().getServiceAction().toString().equalsIgnoreCase("") ?
                    new JSONArray(RepairOrderSession.getInstance().getPreferences().getServiceAction()) :  new JSONArray());
            postObject.put("Campaign_Number",bookingForm.getCampaignNo());
            postObject.put("Campaign_Description", bookingForm.getCampaignDesc());
            postObject.put("Probing_Cat",verbatimNum);
            postObject.put("electric", RepairOrderSession.getInstance().getElectric());
            requestEntity = new StringEntity(String.valueOf(postObject), "UTF-8");

            // The JourneyType header carries the label mapped to the OPEN action.
            String token = ApiConfig.roActionLabels.get(ApiConfig.RoAction.OPEN);
            client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
            client.addHeader("Content-Type", "application/json");
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
            client.addHeader("Authorization", ApiConfig.AUTH_TYPE+" "+ ApiConfig.AUTH_TOKEN);
            client.addHeader("Ocp-Apim-Subscription-Key",RepairOrderSession.getInstance().getBlankValue(false));
            client.addHeader("AppVersion", "1.2.21");
            client.addHeader("JourneyType",token);
            client.post(getActivity(), ApiConfig.GENERATE_RO_PDF_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Recording the stage makes a failure retry only the document stage, reusing
                    // roId, baseCost and gstAmount.
                    currentRequest = RequestType.ROGENERATEPDF;
                    onRequestProgress(currentRequest, "In Progress");
                    hideLoaderIfAttached();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    sendRequest(roId, ApiConfig.GENERATE_RO_PDF_URL, requestEntity, statusCode, response == null ? "" : response.toString(), null);
                    hideLoader();
                    onRequestProgress(currentRequest, "In Success");
                    ErrorLogger.log("hghghghgh xxxxxx Login  " + response);
                    try {
                        if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "RoCreate");
                            analytics.logEvent(ApiConfig.ANALYTICS_EVENT_RO_CREATED, bundle);
                            JSONObject dataObject = response.getJSONObject("Data");
                            // Email and mobile are read before clearAllTables wipes the vehicle
                            // record they come from.
                            String email = database.loadVehicleDetails().getContactEmail();
                            String mobileNo = database.loadVehicleDetails().getUserMobile();
                            try {
                                // Clearing the tables and the pending flags ends the local order;
                                // a failure here is logged and navigation still happens.
                                database.clearAllTables();
                                RepairOrderSession.getInstance().getPreferences().setRoPendingFlag("No");
                                RepairOrderSession.getInstance().getPreferences().setRoPendingData("");
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                            Intent intent = new Intent(getActivity(), GenerateRo.class);
                            intent.putExtra("CUSTOMER_PDF_URL", dataObject.getString("PDF_URL"));
                            intent.putExtra("DEALER_PDF_URL", dataObject.getString("DealerPDFURL"));
                            intent.putExtra("PROBING_SHEET_PDF_URL", dataObject.getString("ProbalityPDFURL"));
                            intent.putExtra("RO_ID", roId);
                            intent.putExtra("RO_DATE", roDateTime);
                            intent.putExtra("USER_EMAIL", email);
                            intent.putExtra("USER_MOBILE_NO", mobileNo);
                            intent.putExtra("FROM","OPEN");
                            // GenerateRo starts on a fresh task, so back does not return to this
                            // submission.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            showOkDialog(response.getString("Message"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    sendRequest(roId, ApiConfig.GENERATE_RO_PDF_URL, requestEntity, statusCode, responseString, throwable);

                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(roId, ApiConfig.GENERATE_RO_PDF_URL, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(roId, ApiConfig.GENERATE_RO_PDF_URL, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

    }

    /**
     * Reformats the delivery text to yyyy-MM-dd'T'HH:mm followed by a two-digit milliseconds
     * field, which is zero after parsing, so 02:30PM gives T14:30:00. Bad input yields an empty
     * string.
     */
    private String formatDeliveryDateIso(String date) {
        String formattedDate = "";
        try
        {
            Date parsedDate = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).parse(date);
            formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS").format(parsedDate);
        }catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Parses the warranty start date with AppUtils2.parseDefaultDate and writes it in the same
     * ISO-like form; null or empty input returns an empty string.
     */
    private String formatOrgWarrantyDate(String date) {
        String formattedDate = "";
        try
        {
            if(date != null && !date.equalsIgnoreCase("")) {
                Date parsedDate = AppUtils2.parseDefaultDate(date);
                formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS").format(parsedDate);
            }
        }catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Stage three: forwards the values fetchRoDetails stored, plus session and booking-form data,
     * to the insert call, and on success chains submitRoGeneratePdf. All values arrive as
     * parameters, so dispatchRequest can replay this stage exactly on retry.
     */
    public void submitInsertOpenRo(String roId,String roDateTime,String baseCost,String gstAmount,String vehicleDeliveryDate, String vehicleDeliveryTime,String chassisNo,String regNo,String mobileNo,String customerName,String odometerReading,String comExpOrPerQwik) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Booking forms are loaded by the chassis number from the get-open response, not from the
        // session.
        ArrayList<BookingForm> list = database.loadRepairOrders(chassisNo);
        try {

            JSONObject postObject = new JSONObject();
            postObject.put("MobileNo",mobileNo);
            postObject.put("ChassisNo", chassisNo);
            postObject.put("RegNo", regNo);
            postObject.put("RONo",roId );
            postObject.put("Model",RepairOrderSession.getInstance().getPreferences().getModel());
            postObject.put("ServiceCategory",list.get(0).getServiceCategory());
            postObject.put("KMs", odometerReading);
            // The total is base plus tax with two decimals, so "1000" and "180" give "1180.00". A
            // non-numeric value throws before anything is posted.
            Double total = Double.parseDouble(baseCost)+Double.parseDouble(gstAmount);
            postObject.put("totalCostEstimateIncludingGST", String.format("%.2f",total));
            postObject.put("baseCostExcludingGST", baseCost);
            postObject.put("GSTAppliedOnBaseCost", gstAmount);
            postObject.put("CustomerName", customerName);
            postObject.put("VehicleDeliveryDate", vehicleDeliveryDate);
            postObject.put("VehicleDeliveryTime", vehicleDeliveryTime);
            postObject.put("RMName",RepairOrderSession.getInstance().getPreferences().getUserName());
            postObject.put("RMNumber", RepairOrderSession.getInstance().getPreferences().getContactNo());
            postObject.put("DealerName", RepairOrderSession.getInstance().getPreferences().getDealerName());
            postObject.put("TabID", list.get(0).getNnRowId());
            // SignatureFlag is Y when the booking form holds a stored estimate signature.
            postObject.put("SignatureFlag", list.get(0).getEstimateCustomerSignature().equalsIgnoreCase("") ? "N" : "Y");
            postObject.put("CreationSource", AppConstants.tabName);
            postObject.put("ROSource", list.get(0).getServiceSource());
            postObject.put("SAMileID",RepairOrderSession.getInstance().getPreferences().getSaMileId());
            postObject.put("SAName",RepairOrderSession.getInstance().getPreferences().getUserName());
            postObject.put("QwikService",comExpOrPerQwik);
            postObject.put("EmailId",RepairOrderSession.getInstance().getPreferences().getEmailId());
           ErrorLogger.log("hghghghgh uuuuuuuu Param  " + postObject);
            requestEntity = new StringEntity(String.valueOf(postObject), "UTF-8");
            client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("Ocp-Apim-Subscription-Key",RepairOrderSession.getInstance().getBlankValue(false));
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
            String serviceUrl = ApiConfig.INSERT_OPEN_RO_URL;
            client.post(getActivity(), serviceUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Recording the stage makes a failure retry the insert call with the stored
                    // fields.
                    currentRequest = RequestType.INSERTOPENROWYH;
                    onRequestProgress(currentRequest, "In Progress");
                    hideLoaderIfAttached();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, response == null ? "" : response.toString(), null);

                    hideLoader();
                    onRequestProgress(currentRequest, "In Success");
                    ErrorLogger.log("hghghghgh  uuuuuuuu WYh Response  " + response);
                    try {
                        // This endpoint reports success as the boolean isSuccessfull; a false
                        // value shows statusMessage instead.
                        if (response.getBoolean("isSuccessfull")) {
                            quickService = quickChecker.isNetworkAvailable();
                            if(quickService) {
                                submitRoGeneratePdf(roId, roDateTime, baseCost, gstAmount);
                            }else
                                showNoInternetSnackbar();
                        } else {
                            showOkDialog(response.getString("statusMessage"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, responseString, throwable);

                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                    hideLoader();
                    onRequestProgress(currentRequest, "In Failure");
                    showRetryCountdown(currentRequest);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
    /**
     * Stage two: asks the server for the order just created and copies cost, delivery, vehicle and
     * first-customer values into fields, then chains submitInsertOpenRo with them.
     */
    public void fetchRoDetails(String roId,String roDateTime) {
        AsyncHttpClient client = new AsyncHttpClient();
        try {
           JSONObject postObject = new JSONObject();
            postObject.put("userId",RepairOrderSession.getInstance().getPreferences().getUserId() );
            postObject.put("parntGrop",RepairOrderSession.getInstance().getPreferences().getParentGroup() );
            postObject.put("loctnCode",RepairOrderSession.getInstance().getPreferences().getLocationCode());
            postObject.put("roId",roId);
            postObject.put("chassisNo",getChassisNoFromSession());
            postObject.put("requestFrom","T");
          ErrorLogger.log("hghghghgh vvvvv RoDetails Param  " + postObject.toString());
            requestEntity = new StringEntity(String.valueOf(postObject));
            client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.CLIENT_SKEY);
            client.addHeader("client_id", ApiConfig.CLIENT_ID);
            client.addHeader("Ocp-Apim-Subscription-Key",RepairOrderSession.getInstance().getBlankValue(true));
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
            String serviceUrl = ApiConfig.GET_OPEN_RO_URL;
            client.post(getActivity(), serviceUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Recording the stage makes a failure retry this lookup with the stored roId
                    // and roDateTime.
                    currentRequest = RequestType.GETOPENRO;
                    onRequestProgress(currentRequest, "In Progress");
                    hideLoaderIfAttached();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, response == null ? "" : response.toString(), null);

                    onRequestProgress(currentRequest, "Success");
                    hideLoader();

                    try {
                        ErrorLogger.log(" hghghghgh vvvvv RoDetailssss Data  " + response);
                        // IsSuccessful is compared as the text "1"; anything else shows the server
                        // message.
                        if (response.getString("IsSuccessful").toString().equalsIgnoreCase("1")) {
                            baseCost = response.getString("BaseCostExcludingGST");
                            gstAmount = response.getString("GSTAppliedOnBaseCost");
                            vehicleDeliveryDate = response.getString("VehicleDeliveryDate");
                            vehicleDeliveryTime = response.getString("VehicleDeliveryTime");
                            chassisNo = response.getString("chassisNo");
                            regNo = response.getString("regNo");
                            odometerReading = response.getString("odomtReading");
                            comExpOrPerQwik = response.getString("comExpOrPerQwik");
                            JSONArray customerDetails =  response.getJSONArray("customerDetails");
                            // Mobile and name come from the first customerDetails row. An empty
                            // array throws, which is logged and stops the chain.
                            mobileNo = customerDetails.getJSONObject(0).getString("userMobile");
                            customerName = customerDetails.getJSONObject(0).getString("customerName");
                            quickService = quickChecker.isNetworkAvailable();
                            if(quickService) {
                               submitInsertOpenRo(roId, roDateTime,baseCost,gstAmount, vehicleDeliveryDate, vehicleDeliveryTime, chassisNo, regNo, mobileNo, customerName, odometerReading, comExpOrPerQwik);
                            }
                            else
                            {
                                showNoInternetSnackbar();
                            }
                        } else {
                            showOkDialog("" + response.getString("message"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, responseString, throwable);

                    hideLoader();
                    onRequestProgress(currentRequest, "Failure");
                    showRetryCountdown(currentRequest);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    sendRequest(roId, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);

                    hideLoader();
                    onRequestProgress(currentRequest, "Failure");
                    showRetryCountdown(currentRequest);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sendRequest(roId, serviceUrl, requestEntity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);

                    hideLoader();
                    onRequestProgress(currentRequest, "Failure");
                    showRetryCountdown(currentRequest);
                    try
                    {
                        // Besides starting the retry flow, this overload also shows the server's
                        // message. A null body throws here and is logged, and only the retry flow
                        // remains.
                        showOkDialog(errorResponse.getString("message"));
                    }
                    catch (Exception e)
                    {
                        ErrorLogger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
