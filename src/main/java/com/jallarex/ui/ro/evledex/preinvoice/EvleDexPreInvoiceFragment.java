/*
 * Shows a repair order's part, labour and total amounts against its estimates, lets the user pick
 * delay, variance and cost reasons, and posts pre-invoice (PRE), update (UPD) and close (CLS)
 * requests for it. onResume and a successful fetchRoDetails both zero the running totals, then
 * rebuild the form through populateForm and computeTotals, then set the buttons through
 * updateButtonState. The submit button runs a chain of checks on the RO, the shared service
 * actions and the chosen reasons before it calls postEvleDexRequest. The server's answer leads to
 * a service action record, a customer approval post, a pre-invoice link request or a dialog.
 * Dialog buttons come back through onPrimaryAction, whose action string picks the next step.
 * Totals, tax sums and reason Types live in fields shared by the form code and the request
 * builder, so resetTotals must run before each recomputation.
 */
package com.jallarex.ui.ro.evledex.preinvoice;

import app.callback.ActionCallback;

import app.customer.RepairOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.request.ActionRequest;
import com.jallarex.data.remote.request.ApiLogRequest;
import com.jallarex.data.remote.response.WYHResponse;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.ro.evledex.EvleDexContainer;
import com.jallarex.ui.ro.evledex.activities.EvleDexWebViewActivity;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.util.EntityUtils;

import app.database.RoCloseDatabase;

import app.forms.ServiceDetailsRecord;

import app.labour.CloseVerbatimAddLabour;

import app.evledex.EvleDexDataBuilder;

import app.booking.ValuePair;

import app.vehicle.model.ServiceInvoice;

import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import app.network.api.Resource;

import session.RepairOrderSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment responsible for handling Pre-invoice and Close RO operations.
 *
 * This fragment is part of the RO (Repair Order) module and handles:
 *
 * - Pre-invoice generation
 * - Display of service pricing details
 * - Form validation for various fields
 * - RO closure process
 * - Customer approval requests
 */
public class EvleDexPreInvoiceFragment extends BaseFragment
        implements View.OnClickListener, ActionCallback {

    // ================================
    // STATIC FACTORY METHOD
    // ================================

    /**
     * Creates a new instance of EvleDexPreInvoiceFragment.
     *
     * @return New EvleDexPreInvoiceFragment instance
     */
    public static EvleDexPreInvoiceFragment newInstance() {
        // The arguments are an empty Bundle. The fragment takes its data from the activity-scoped
        // RepairOrderViewModel and from RepairOrderSession, not from arguments.
        EvleDexPreInvoiceFragment fragment = new EvleDexPreInvoiceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    // ================================
    // STATE FIELDS
    // ================================

    float totalVariationAmt = 0f;
    /**
     * Resolved from colorGrey in onViewCreated. disableActions uses it to dim the view pre-invoice
     * text and the submit background.
     */
    int greyColor;
    /**
     * Read from the session settings in onViewCreated. fetchRoDetails sends it as chassisNo.
     */
    private String chassisNumber = "";

    // ================================
    // VIEW FIELDS
    // ================================

    private TextView viewPreInvoiceButton, generatePreInvoiceButton, evleDexSubmitButton;
    /**
     * Only computeTotals and populateForm write these fields, and each text starts with the symbol
     * from getRupeeSymbol. Part fields show whole rupees. Labour and total fields go through
     * AppUtils2.formatTwoDecimals.
     */
    private EditText labourAmtWithTaxField, labourAmtVariationField, labourAmtWithoutTaxField,
            labourAmtEstimatedField, partAmtWithTaxField, partAmtWithoutTaxField,
            partAmtEstimatedField, partAmtVariationField, totalAmtWithTaxField,
            totalAmtWithoutTaxField, totalAmtEstimatedField, totalAmtVariationField,
            initialEstTotalAmtField, sameDayDelayRemarksField, timeEstDelayRemarksField,
            pendencyRemarksField, estVarianceRemarksField, customerApprovalStatusField,
            costRevApprovalReasonField;
    /**
     * Each counter shows its remark's length as n/100. The watchers added in setupRemarkWatchers
     * update it after every edit.
     */
    private TextView promiseDelDateView, expDelDateView, lastPreInvoiceDateView,
            sameDayRemarksCounter, timeEstRemarksCounter, pendencyRemarksCounter,
            estVarianceRemarksCounter, costRevRemarksCounter;
    /**
     * Clicking it only calls decrementCounter on the shared view model.
     */
    private LinearLayout backButton;
    /**
     * The two boxes exclude each other, because onClick unchecks the other one whenever either is
     * clicked. The submit path takes a different set of checks for each box.
     */
    private CheckBox sendCostTimeCheckBox, vehicleReadyCheckBox;
    /**
     * customerApprovalSpinner and customerDelayReasonSpinner are disabled in onViewCreated. Their
     * positions therefore come from the stored RO or from code calling setSelection, never from a
     * tap.
     */
    private Spinner sameDayDelayReasonSpinner, timeEstDelayReasonSpinner,
            pendencyReasonSpinner, estVarianceReasonSpinner,
            costRevApprovalReasonSpinner, customerApprovalSpinner, customerDelayReasonSpinner;

    // ================================
    // DATA FIELDS
    // ================================

    private EvleDexDataBuilder roDataViewModel;
    /**
     * Supplies the job card number that fetchRoDetails sends as roId. It is set in onViewCreated,
     * so the fetch needs the view to have been created first.
     */
    private ServiceDetailsRecord roIdHolder;
    private RepairOrderViewModel containerViewModel;
    /**
     * The context for the fetchRoDetails post and for its GET_RO_ERROR dialog.
     */
    private Context appContext;
    /**
     * Created in bindViews. onClick asks it for connectivity before each request and shows the
     * no-internet dialog when it reports none.
     */
    private NetworkChecker networkChecker;

    // Request entity of the last API call
    private StringEntity requestEntity;

    // ================================
    // PRICE FIELDS
    // ================================

    private float partAmtWithTax = 0f, partAmtWithoutTax = 0f;
    /**
     * totalAmtEstimated is estPartAmt plus labourAmtEstimated, assigned at the end of
     * computeTotals. totalAmtWithTax is assigned in populateForm.
     */
    private float totalAmtWithTax = 0f, totalAmtEstimated = 0f;
    /**
     * labourVariationAmt is labourAmtWithoutTax minus labourAmtEstimated. For example, 2400 of
     * actual labour against a 2000 estimate gives 400.
     */
    private float labourAmtWithoutTax = 0f, labourAmtEstimated = 0f, labourVariationAmt = 0f;
    /**
     * estPartAmt first sums the part amounts inside the loop in computeTotals, then is replaced by
     * the RO's estimated part amount. Only the replaced value reaches the display and the request
     * payload.
     */
    private float estPartAmt = 0f, partVariationAmt = 0f;
    /**
     * Integer sums of the per-line tax values, each truncated before it is added.
     * postEvleDexRequest sends both.
     */
    private int labourTaxSum = 0, partTaxSum = 0;
    /**
     * A boxed Double that resetTotals sets back to 0.0. postEvleDexRequest unboxes it with
     * doubleValue.
     */
    private Double grandTotal = 0.0;

    /**
     * Holds the last PDF_URL taken from the pre-invoice link response. It is passed to
     * EvleDexWebViewActivity.
     */
    private String pdfUrl = "";
    private Boolean isValidated = Boolean.FALSE;

    // ================================
    // SPINNER OPTION LISTS
    // ================================

    private ArrayList<ValuePair> sameDayDelayOptions;
    /**
     * Each Options list and its Labels list share indices. Index 0 is a placeholder whose first
     * and second are empty, and index i+1 holds entry i of the session JSON array. A spinner
     * position therefore indexes straight into the Options list to get its Type. bindViews creates
     * the lists once, and populateForm clears and refills the same objects.
     */
    private ArrayList<String> sameDayDelayLabels;
    private ArrayList<ValuePair> timeEstDelayOptions;
    private ArrayList<String> timeEstDelayLabels;
    private ArrayList<String> pendencyLabels;
    private ArrayList<ValuePair> pendencyOptions;
    private ArrayList<String> estVarianceLabels;
    private ArrayList<ValuePair> estVarianceOptions;
    private ArrayList<String> costRevLabels;
    private ArrayList<ValuePair> costRevOptions;
    private ArrayList<String> customerApprovalLabels;
    private ArrayList<ValuePair> customerApprovalOptions;
    private ArrayList<String> customerDelayLabels;
    private ArrayList<ValuePair> customerDelayOptions;

    // ================================
    // SPINNER SELECTION STATE
    // ================================

    private String sameDayDelayReason = "";
    /**
     * Each field holds the Type of the chosen option, or an empty string when the placeholder is
     * chosen. postEvleDexRequest copies these strings into the payload.
     */
    private String timeEstDelayReason = "";
    private String pendencyReason = "";
    private String estVarianceReason = "";
    private String customerApprovalStatus = "";
    private String customerDelayReason = "";
    private String costRevApprovalReason = "";

    /**
     * Selection indices are reset before populateForm rebuilds the lists. When the stored type
     * matches no entry, the placeholder stays selected.
     */
    private int sameDayDelaySelection = 0;
    private int timeEstDelaySelection = 0;
    private int pendencySelection = 0;
    private int estVarianceSelection = 0;
    private int customerApprovalSelection = 0;
    private int customerDelaySelection = 0;
    private int costRevSelection = 0;

    /**
     * Percent change of the actual total without tax against the estimate. It is assigned from
     * computeVariationPercent only just before an approval or close decision, and
     * isVarianceOverLimit reads it.
     */
    private float variationPercent = 0f;
    /**
     * Percent change from getEstVerCode to getEstVerValue, computed in populateForm. For example,
     * a code of 1000 and a value of 1080 give (1080 − 1000) × 100 / 1000 = 8. Eight is beyond 5,
     * so the submit checks demand an estimated variance reason.
     */
    private float estVariationPercent = 0f;

    // ================================
    // RO STATE DATA
    // ================================

    private String serviceActionStatus = "";
    /**
     * Copied from the RO in populateForm and read only by the submit checks. serviceActionStatus
     * exempts the RO from the reason checks when it equals one of the listed codes.
     */
    private String timeEstDelayCode = "";
    /**
     * Passed to AppUtils2.getMinutesSincePromise and isBeforeThreePm by the same-day delivery
     * reason check.
     */
    private String sameDayDeliveryTime = "";
    /**
     * estVerCode is the base and estVerValue the compared amount in the estVariationPercent
     * formula.
     */
    private String estVerCode = "";
    private String estVerValue = "";

    // ================================
    // LIFECYCLE METHODS
    // ================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view without attaching it, and the
        // fragment manager attaches it to container itself.
        return inflater.inflate(R.layout.fragment_evledex_preinvoice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returns before any view model or view is touched when the fragment is not attached to an
        // activity.
        if (!isAdded()) return;

        // Initialize ViewModels
        containerViewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // The data builder is scoped to this fragment, while the RepairOrderViewModel is shared
        // with the host activity and its other pages.
        roDataViewModel = new ViewModelProvider(this).get(EvleDexDataBuilder.class);
        // Taken from the shared model so fetchRoDetails can read the job card number later.
        roIdHolder = containerViewModel.getRepairOrderData();
        chassisNumber = RepairOrderSession.getInstance().getSettings().getChassisNo();

        // Initialize with container view model and database
        RoCloseDatabase roCloseDatabase = containerViewModel.getDatabase();
        // initialise must run before bindViews, because bindViews ends in updateButtonState, which
        // reads the builder's repair order and repository.
        roDataViewModel.initialise(containerViewModel, roCloseDatabase);

        bindViews(view);

        // Set click listeners
        backButton.setOnClickListener(this);
        // A single OnClickListener, this fragment, serves every button and both checkboxes, and
        // onClick dispatches on the view id.
        viewPreInvoiceButton.setOnClickListener(this);
        generatePreInvoiceButton.setOnClickListener(this);
        evleDexSubmitButton.setOnClickListener(this);
        sendCostTimeCheckBox.setOnClickListener(this);
        vehicleReadyCheckBox.setOnClickListener(this);

        // Disable customer approval spinners (read-only)
        customerApprovalSpinner.setEnabled(false);
        customerApprovalSpinner.setClickable(false);
        customerApprovalSpinner.setFocusable(false);

        customerDelayReasonSpinner.setEnabled(false);
        customerDelayReasonSpinner.setClickable(false);
        customerDelayReasonSpinner.setFocusable(false);

        // Resolved only after bindViews. The updateButtonState call inside bindViews therefore
        // runs before this colour is set.
        greyColor = requireContext().getColor(R.color.colorGrey);
        // Kept so the network callbacks in fetchRoDetails can post and show dialogs with a context
        // held from view creation.
        appContext = requireContext();

        // Setup TextWatchers for remarks fields
        setupRemarkWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // computeTotals adds to its fields with + rather than assigning them, so they are zeroed
        // first. Without this, each resume would add the same parts, labour, tax and hours again.
        resetTotals();
        // The RO as stored now (a road test, WAP or OBD page may have changed it), before the
        // request lists are built from it.
        roDataViewModel.loadRepairOrder();
        roDataViewModel.refreshJsonArrays();
        // populateForm fills amounts, dates, remarks and spinners. updateButtonState then enables
        // or disables the view and submit actions by whether the RO has a pre-invoice date.
        populateForm();
        updateButtonState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // removeObserver assumes the host is a EvleDexContainer; any other activity throws
        // ClassCastException.
        super.onDestroy();
        ((EvleDexContainer) requireActivity()).removeObserver(this);
    }

    @Override
    public void onComplete() {
        // An ActionCallback completion reloads the RO from the server. On success that fetch
        // rebuilds the form and the buttons.
        fetchRoDetails();
    }

    /*
     * Primary button pressed handler
     */
    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        // Stored before dispatch because handleEvleDexResponse only navigates when the last dialog
        // action equals CLOSE_RO_COMPLETE exactly. The routing below ignores case, but that later
        // check does not.
        roDataViewModel.setOrderRef(action);

        // REQUEST_COMPLETE and GOTOMAIN both refetch the RO. CLOSE_RO_COMPLETE posts the
        // pre-invoice details and observes the result, and SEND_TO_CUSTOMER starts the approval
        // flow. Any other action, such as RetryWYH, GET_RO_ERROR or an empty string, only updates
        // the stored order ref in this class.
        if (action.equalsIgnoreCase("REQUEST_COMPLETE") || action.equalsIgnoreCase("GOTOMAIN")) {
            fetchRoDetails();
        } else if (action.equalsIgnoreCase("CLOSE_RO_COMPLETE")) {
            observeEvleDex();
        } else if (action.equalsIgnoreCase("SEND_TO_CUSTOMER")) {
            sendToCustomerApproval();
        }
    }

    // ================================
    // VIEW BINDING
    // ================================

    private void bindViews(View view) {
        // Every id below must exist in fragment_evledex_preinvoice. The fields are used without
        // null checks in onViewCreated, populateForm and onClick.
        backButton = view.findViewById(R.id.llBack);

        // Buttons
        viewPreInvoiceButton = view.findViewById(R.id.tvViewPreInvoice);
        generatePreInvoiceButton = view.findViewById(R.id.tvGeneratePreInvoice);
        evleDexSubmitButton = view.findViewById(R.id.tvEvleDexSubmit);

        // Date views
        promiseDelDateView = view.findViewById(R.id.tvPromiseDelDate);
        expDelDateView = view.findViewById(R.id.tvExpDelDate);
        lastPreInvoiceDateView = view.findViewById(R.id.tvLastPreInvoiceDate);

        // Labour amount fields
        labourAmtWithTaxField = view.findViewById(R.id.etLabourAmtWithTax);
        labourAmtWithoutTaxField = view.findViewById(R.id.etLabourAmtWithoutTax);
        labourAmtEstimatedField = view.findViewById(R.id.etLabourAmtEstimated);
        labourAmtVariationField = view.findViewById(R.id.etLabourAmtVarition);

        // Part amount fields
        partAmtWithTaxField = view.findViewById(R.id.etPartAmtWithTax);
        partAmtWithoutTaxField = view.findViewById(R.id.etPartAmtWithoutTax);
        partAmtEstimatedField = view.findViewById(R.id.etPartAmtEstimated);
        partAmtVariationField = view.findViewById(R.id.etPartAmtVarition);

        // Total amount fields
        totalAmtWithTaxField = view.findViewById(R.id.etTotalAmtWithTax);
        totalAmtWithoutTaxField = view.findViewById(R.id.etTotalAmtWithoutTax);
        totalAmtEstimatedField = view.findViewById(R.id.etTotalAmtEstimated);
        totalAmtVariationField = view.findViewById(R.id.etTotalAmtVarition);

        initialEstTotalAmtField = view.findViewById(R.id.etInitialEstTotalAmt);

        // Remarks fields and counters
        sameDayDelayRemarksField = view.findViewById(R.id.etSameDayDelayRemarks);
        sameDayRemarksCounter = view.findViewById(R.id.tvSameDayDelayRemarksCount);

        timeEstDelayRemarksField = view.findViewById(R.id.etTimeEstDelayReasonRemarks);
        timeEstRemarksCounter = view.findViewById(R.id.tvTimeEstDelayReasonRemarksCount);

        pendencyRemarksField = view.findViewById(R.id.etPendencyReasonRemarks);
        pendencyRemarksCounter = view.findViewById(R.id.tvPendencyReasonRemarksCount);

        estVarianceRemarksField = view.findViewById(R.id.etEstVarianceReasonRemarks);
        estVarianceRemarksCounter = view.findViewById(R.id.tvEstVarianceReasonRemarksCount);

        customerApprovalStatusField = view.findViewById(R.id.etCustomerApprvlStatus);
        costRevApprovalReasonField = view.findViewById(R.id.etCostRevApprvlReason);
        costRevRemarksCounter = view.findViewById(R.id.tvCostRevApprvlReasonCount);

        // Checkboxes
        sendCostTimeCheckBox = view.findViewById(R.id.cbSendCostTime);
        vehicleReadyCheckBox = view.findViewById(R.id.cbVehicleReady);

        // Spinners
        sameDayDelayReasonSpinner = view.findViewById(R.id.spnSameDayDelayReason);
        timeEstDelayReasonSpinner = view.findViewById(R.id.spnTimeEstDelayReason);
        customerApprovalSpinner = view.findViewById(R.id.spnCustomerApprovlStatus);
        customerDelayReasonSpinner = view.findViewById(R.id.spnDelayReason);
        pendencyReasonSpinner = view.findViewById(R.id.spnPendencyReason);
        estVarianceReasonSpinner = view.findViewById(R.id.spnEstVarienceReason);
        costRevApprovalReasonSpinner = view.findViewById(R.id.spnCostRevApprvlReason);

        // Initialize lists
        sameDayDelayOptions = new ArrayList<>();
        sameDayDelayLabels = new ArrayList<>();
        timeEstDelayOptions = new ArrayList<>();
        timeEstDelayLabels = new ArrayList<>();
        pendencyLabels = new ArrayList<>();
        pendencyOptions = new ArrayList<>();
        estVarianceLabels = new ArrayList<>();
        estVarianceOptions = new ArrayList<>();
        costRevLabels = new ArrayList<>();
        costRevOptions = new ArrayList<>();
        customerApprovalLabels = new ArrayList<>();
        customerApprovalOptions = new ArrayList<>();
        customerDelayLabels = new ArrayList<>();
        customerDelayOptions = new ArrayList<>();

        // Built from getActivity. bindViews runs in onViewCreated, so the fragment is attached at
        // this point.
        networkChecker = new NetworkChecker(getActivity());

        // Sets the first enabled or disabled state before onResume recomputes it with the reloaded
        // RO.
        updateButtonState();
    }

    private void setupRemarkWatchers() {
        // Each watcher rewrites its counter as length/100 after every change. The setText calls in
        // populateForm also trigger it, so the counters show stored remarks as well. The watchers
        // only display the length and do not cut the text.
        sameDayDelayRemarksField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                sameDayRemarksCounter.setText(s.length() + "/100");
            }
        });

        timeEstDelayRemarksField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                timeEstRemarksCounter.setText(s.length() + "/100");
            }
        });

        pendencyRemarksField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                pendencyRemarksCounter.setText(s.length() + "/100");
            }
        });

        estVarianceRemarksField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                estVarianceRemarksCounter.setText(s.length() + "/100");
            }
        });

        costRevApprovalReasonField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                costRevRemarksCounter.setText(s.length() + "/100");
            }
        });
    }

    // ================================
    // NETWORK RESPONSE HANDLERS
    // ================================

    /**
     * Logs a finished API response to the server.
     */
    private <T> void notifyRequestState(Resource<T> resource) {
        // Every finished state, SUCCESS included, goes to submitErrorLog with the resource's url,
        // body, code and the result message from AppUtils. Skipping LOADING means each request is
        // logged once, when it finishes.
        if (resource.status != Resource.ResourceStatus.LOADING) {
            submitErrorLog(
                    resource.url,
                    resource.body,
                    resource.code,
                    AppUtils.getResultMessage(resource)
            );
        }
    }

    /**
     * Handles the close RO response.
     */
    private void handleEvleDexResponse(Resource<WYHResponse> resource) {
        // A null emission from the LiveData is ignored, with no log and no dialog.
        if (resource == null) return;

        notifyRequestState(resource);

        switch (resource.status) {
            case LOADING:
                // LOADING calls hideLoaderIfAttached, the same call that each HTTP handler's
                // onStart makes in this class.
                hideLoaderIfAttached();
                break;

            case SUCCESS:
                hideLoader();
                // The call reached the server. isSuccessful on the response body then decides
                // between the navigation below and showing the server's status message.
                if (resource.data.isSuccessful()) {
                    if (roDataViewModel.getOrderRef().equals("CLOSE_RO_COMPLETE")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes the activities in the current
                        // task and starts MainActivity as the task's new root, so Back cannot
                        // return to the closed RO.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    showOkDialog(resource.data.getStatusMessage());
                }
                break;

            case ERROR: {
                String message;
                // ERROR prefers the body's error message and falls back to the generic string when
                // it is null. The dialog's RetryWYHPreInvoicePayment action matches no branch of
                // this class's onPrimaryAction.
                if (resource.data.getErrorMsg() == null) {
                    message = getString(R.string.something_went_wrong_message);
                } else {
                    message = resource.data.getErrorMsg();
                }
                hideLoader();
                showTwoButtonDialog(getActivity(), "ERROR!", message, "OK", "", "RetryWYHPreInvoicePayment");
                break;
            }

            case FAILURE: {
                // FAILURE does not read the body and always shows the generic message with the
                // same dialog action as ERROR.
                String message = getString(R.string.something_went_wrong_message);
                hideLoader();
                showTwoButtonDialog(getActivity(), "ERROR!", message, "OK", "", "RetryWYHPreInvoicePayment");
                break;
            }
        }
    }

    /**
     * Handles the approval response.
     */
    private void handleApprovalResponse(Resource<WYHResponse> resource) {
        // Handles the LiveData from postOpenRoDetails in the same order as handleEvleDexResponse:
        // log the finished state, hide the loader, then show the outcome.
        if (resource == null) return;

        notifyRequestState(resource);

        switch (resource.status) {
            case LOADING:
                hideLoaderIfAttached();
                break;

            case SUCCESS:
                hideLoader();
                if (resource.data.isSuccessful()) {
                    // On success, the dialog's REQUEST_COMPLETE action makes onPrimaryAction
                    // refetch the RO, so the form shows the updated approval state.
                    showTwoButtonDialogWithFlag(
                            getActivity(), "",
                            "Customer Approval request posted successfully",
                            "OK", "", "REQUEST_COMPLETE", false
                    );
                } else {
                    showOkDialog(resource.data.getStatusMessage());
                }
                break;

            case ERROR: {
                String message;
                if (resource.data.getErrorMsg() == null) {
                    message = getString(R.string.something_went_wrong_message);
                } else {
                    message = resource.data.getErrorMsg();
                }
                hideLoader();
                // Both error states use the action RetryWYH, which matches none of the branches in
                // onPrimaryAction here.
                showTwoButtonDialog(getActivity(), "ERROR!", message, "OK", "", "RetryWYH");
                break;
            }

            case FAILURE: {
                String message = getString(R.string.something_went_wrong_message);
                hideLoader();
                showTwoButtonDialog(getActivity(), "ERROR!", message, "OK", "", "RetryWYH");
                break;
            }
        }
    }

    /**
     * Saves the request state and posts a service action.
     */
    private void saveAndUpdateRequest(String actionId, String refType) {
        // First logs an analytics event, then queues an ActionRequest on the shared view model.
        // The request carries the RO's order id and dealer code, the RO id, and the registration
        // and chassis numbers. It is called only from the successful branches of
        // postEvleDexRequest, where the ids pair as 8 with RO_PREINVOICE, 7 with RO_UPDATE, 9 with
        // RO_UPDATE_SEND_COST_TIME and 6 with RO_CLOSE.
        roDataViewModel.logAnalyticsEvent(actionId, refType);
        ActionRequest action = new ActionRequest(
                roDataViewModel.getRepairOrder().getOrderId(),
                roDataViewModel.getRepairOrder().getDealerCode(),
                containerViewModel.getRoId(),
                containerViewModel.getVehicleInfo().getRegistrationNumber(),
                containerViewModel.getVehicleInfo().getChassisNumber(),
                refType
        );
        containerViewModel.addServiceAction(action);
    }

    /**
     * Logs an API call to the backend.
     */
    private void logResponse(String endpoint, StringEntity request, int statusCode,
                             String errorMessage, Throwable throwable) {
        String requestBody = "";
        try {
            // The entity is read back as UTF-8 text so the log holds the body that was posted. An
            // IOException leaves the body empty, and the log is still sent.
            requestBody = EntityUtils.toString(request, "UTF-8");
        } catch (IOException ignored) {}

        ErrorLogger.logFormat("appLogger content%s", requestBody);

        // Both log methods fill the same fields. The status code and throwable passed to
        // logResponse do not go into the record.
        ApiLogRequest apiRequest = new ApiLogRequest(
                roDataViewModel.getRepairOrder().getOrderId(),
                roDataViewModel.getRepairOrder().getDealerCode(),
                containerViewModel.getRoId(),
                containerViewModel.getVehicleInfo().getRegistrationNumber(),
                containerViewModel.getVehicleInfo().getChassisNumber(),
                endpoint,
                requestBody,
                errorMessage
        );
        containerViewModel.getRepository().sendLog(apiRequest);
    }

    /**
     * Submits an API log to the backend.
     */
    private void submitErrorLog(String endpoint, String requestBody, int statusCode, String errorMessage) {
        // Same record as logResponse, but the body arrives as a string from the Resource, so no
        // entity has to be read.
        ApiLogRequest apiRequest = new ApiLogRequest(
                roDataViewModel.getRepairOrder().getOrderId(),
                roDataViewModel.getRepairOrder().getDealerCode(),
                containerViewModel.getRoId(),
                containerViewModel.getVehicleInfo().getRegistrationNumber(),
                containerViewModel.getVehicleInfo().getChassisNumber(),
                endpoint,
                requestBody,
                errorMessage
        );
        containerViewModel.getRepository().sendLog(apiRequest);
    }

    /**
     * Populates the form with RO data.
     */
    private void populateForm() {
        // Returns before touching any view when no RO is loaded, leaving the fields as they were.
        if (roDataViewModel.getRepairOrder() == null) return;

        String preInvoiceDate = roDataViewModel.getRepairOrder().getPreInvoiceDate();
        serviceActionStatus = roDataViewModel.getRepairOrder().getServiceActionStatus();
        timeEstDelayCode = roDataViewModel.getRepairOrder().getTimeEstDelayCode();
        sameDayDeliveryTime = roDataViewModel.getRepairOrder().getDeliveryTime();
        estVerCode = roDataViewModel.getRepairOrder().getEstVerCode();
        estVerValue = roDataViewModel.getRepairOrder().getEstVerValue();

        // Both strings must be non-empty and must not read "0" or "0.0" before the percent is
        // computed. This keeps those spellings of zero out of the divisor, and a zero value leaves
        // estVariationPercent at the 0 that resetTotals set.
        if (estVerCode != null && !estVerCode.isEmpty()
                && !estVerCode.equalsIgnoreCase("0") && !estVerCode.equalsIgnoreCase("0.0")) {
            if (estVerValue != null && !estVerValue.isEmpty()
                    && !estVerValue.equalsIgnoreCase("0") && !estVerValue.equalsIgnoreCase("0.0")) {
                estVariationPercent = ((Float.parseFloat(estVerValue) - Float.parseFloat(estVerCode))
                        * 100) / Float.parseFloat(estVerCode);
                ErrorLogger.logFormat("oipoipoipoipoi estVer0- %s", estVariationPercent);
            }
        }

        // computeTotals must run before the totals below, because they read partAmtWithTax,
        // partAmtWithoutTax, labourAmtWithoutTax and totalAmtEstimated, which it sets.
        computeTotals();
        setDeliveryDates();

        // Calculate total amount with tax
        if (preInvoiceDate != null && !preInvoiceDate.trim().isEmpty()) {
            // With a pre-invoice date, the total with tax is the RO's grand total amount plus the
            // parts with tax. Without a date, only the parts count, and after resetTotals they are
            // 0, because computeTotals adds part amounts with tax only when a date exists.
            totalAmtWithTax = Float.parseFloat(roDataViewModel.getRepairOrder().getGrandTotalAmt()) + partAmtWithTax;
        } else {
            totalAmtWithTax = partAmtWithTax + 0;
        }

        totalAmtWithTaxField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(totalAmtWithTax));
        totalAmtWithoutTaxField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(labourAmtWithoutTax + partAmtWithoutTax));
        totalAmtEstimatedField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(totalAmtEstimated));
        // Actual labour and parts without tax, minus the estimate. For example, 1200 + 800 − 1900
        // = 100, and computeVariationPercent later divides this by 2000.
        totalVariationAmt = labourAmtWithoutTax + partAmtWithoutTax - totalAmtEstimated;
        totalAmtVariationField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(totalVariationAmt));
        // getInitialEstTotal must parse as a double. A parse failure throws out of populateForm
        // before the remarks and spinners are filled.
        initialEstTotalAmtField.setText(getRupeeSymbol() + " " +
                AppUtils2.formatTwoDecimals((float) Double.parseDouble(roDataViewModel.getRepairOrder().getInitialEstTotal())));

        // Populate remarks fields
        sameDayDelayRemarksField.setText(roDataViewModel.getRepairOrder().getSameDayRemarks());
        timeEstDelayRemarksField.setText(roDataViewModel.getRepairOrder().getTimeEstRemarks());
        pendencyRemarksField.setText(roDataViewModel.getRepairOrder().getPendencyRemarks());
        estVarianceRemarksField.setText(roDataViewModel.getRepairOrder().getEstVarianceRemarks());
        costRevApprovalReasonField.setText(roDataViewModel.getRepairOrder().getCostRevRemarks());

        // The stored reason Types read by the spinner code below come from the RO as reloaded
        // here.
        roDataViewModel.loadRepairOrder();
        sameDayDelaySelection = timeEstDelaySelection = pendencySelection = estVarianceSelection = 0;
        customerApprovalSelection = customerDelaySelection = costRevSelection = 0;
        // A JSON or parse exception anywhere below stops the remaining spinners and is only
        // logged, so the later spinners keep the adapters from the previous build.
        try {
            // Same Day Delay dropdown
            String sameDayDelayType = roDataViewModel.getRepairOrder().getSameDayDelayType();
            // The same-day and time estimate lists are rebuilt only when the session array is
            // non-empty. An empty array keeps the previous lists, while the other five lists are
            // always cleared.
            JSONArray sameDayDelayOptionsArray = new JSONArray(roDataViewModel.getUserSession().getSameDayDelDeliveryReason());

            if (sameDayDelayOptionsArray.length() > 0) {
                if (!sameDayDelayOptions.isEmpty()) sameDayDelayOptions.clear();
                if (!sameDayDelayLabels.isEmpty()) sameDayDelayLabels.clear();

                // The loop starts at -1 to put the placeholder at index 0, so entry i lands at
                // i+1. For example, with three reasons and a stored Type matching the second (i =
                // 1), the selection becomes 2.
                for (int i = -1; i < sameDayDelayOptionsArray.length(); i++) {
                    if (i == -1) {
                        ValuePair option = new ValuePair();
                        option.setFirst("");
                        option.setSecond("");
                        sameDayDelayOptions.add(option);
                        sameDayDelayLabels.add("Select Same Day Delay Reason");
                    } else {
                        JSONObject jsonObj = sameDayDelayOptionsArray.getJSONObject(i);
                        ValuePair option = new ValuePair();
                        option.setFirst(jsonObj.getString("Name"));
                        option.setSecond(jsonObj.getString("Type"));
                        // The stored Type is the receiver of equalsIgnoreCase here, so it must be
                        // non-null. When several entries share a Type, the last match sets the
                        // selection.
                        if (sameDayDelayType.equalsIgnoreCase(jsonObj.getString("Type"))) {
                            sameDayDelaySelection = i + 1;
                        }
                        sameDayDelayOptions.add(option);
                        sameDayDelayLabels.add(jsonObj.getString("Name"));
                    }
                }
            }

            ArrayAdapter<String> dataAdapter;
            // A new adapter wraps the label list on each build. setSelection then picks the stored
            // entry, or the placeholder when no Type matched.
            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, sameDayDelayLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            sameDayDelayReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            sameDayDelayReasonSpinner.setAdapter(dataAdapter);
            sameDayDelayReasonSpinner.setSelection(sameDayDelaySelection);

            // Position 0 clears the reason, and any other position stores that option's Type for
            // the payload. The field starts empty, so a stored choice reaches the request only
            // after this listener runs for the current selection.
            sameDayDelayReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        sameDayDelayReason = "";
                    } else {
                        sameDayDelayReason = sameDayDelayOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Time Est Delay dropdown
            String timeEstDelayType = roDataViewModel.getRepairOrder().getTimeEstDelayType();
            // The time estimate delay options come from the session's time revision approval
            // reasons.
            JSONArray timeEstDelayOptionsArray = new JSONArray(roDataViewModel.getUserSession().getTimeRevisionApprovalReason());

            if (timeEstDelayOptionsArray.length() > 0) {
                if (!timeEstDelayLabels.isEmpty()) timeEstDelayLabels.clear();
                if (!timeEstDelayOptions.isEmpty()) timeEstDelayOptions.clear();

                for (int i = -1; i < timeEstDelayOptionsArray.length(); i++) {
                    if (i == -1) {
                        ValuePair option = new ValuePair();
                        option.setFirst("");
                        option.setSecond("");
                        timeEstDelayOptions.add(option);
                        timeEstDelayLabels.add("Select Time Est. Delay Reason");
                    } else {
                        JSONObject jsonObj = timeEstDelayOptionsArray.getJSONObject(i);
                        ValuePair option = new ValuePair();
                        option.setFirst(jsonObj.getString("Name"));
                        option.setSecond(jsonObj.getString("Type"));
                        // As with the same-day list, the stored Type is the receiver and must be
                        // non-null.
                        if (timeEstDelayType.equalsIgnoreCase(jsonObj.getString("Type"))) {
                            timeEstDelaySelection = i + 1;
                        }
                        timeEstDelayOptions.add(option);
                        timeEstDelayLabels.add(jsonObj.getString("Name"));
                    }
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, timeEstDelayLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            timeEstDelayReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            timeEstDelayReasonSpinner.setAdapter(dataAdapter);
            timeEstDelayReasonSpinner.setSelection(timeEstDelaySelection);

            timeEstDelayReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        timeEstDelayReason = "";
                    } else {
                        timeEstDelayReason = timeEstDelayOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Pendency Reason dropdown
            if (!pendencyOptions.isEmpty()) pendencyOptions.clear();
            if (!pendencyLabels.isEmpty()) pendencyLabels.clear();

            JSONArray pendencyOptionsArray = new JSONArray(roDataViewModel.getUserSession().getPendencyReason());
            for (int i = -1; i < pendencyOptionsArray.length(); i++) {
                if (i == -1) {
                    ValuePair option = new ValuePair();
                    option.setFirst("");
                    option.setSecond("");
                    pendencyOptions.add(option);
                    pendencyLabels.add("Select Pendency Reason");
                } else {
                    ValuePair option = new ValuePair();
                    option.setFirst(pendencyOptionsArray.getJSONObject(i).getString("Name"));
                    option.setSecond(pendencyOptionsArray.getJSONObject(i).getString("Type"));
                    // Here the option's Type is the receiver, so a null stored pendency Type
                    // simply matches nothing and the placeholder stays selected.
                    if (pendencyOptionsArray.getJSONObject(i).getString("Type").equalsIgnoreCase(roDataViewModel.getRepairOrder().getPendencyType())) {
                        pendencySelection = i + 1;
                    }
                    pendencyOptions.add(option);
                    pendencyLabels.add(pendencyOptionsArray.getJSONObject(i).getString("Name"));
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, pendencyLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pendencyReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            pendencyReasonSpinner.setAdapter(dataAdapter);
            pendencyReasonSpinner.setSelection(pendencySelection);

            pendencyReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        pendencyReason = "";
                    } else {
                        pendencyReason = pendencyOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Estimated Variance dropdown
            if (!estVarianceOptions.isEmpty()) estVarianceOptions.clear();
            if (!estVarianceLabels.isEmpty()) estVarianceLabels.clear();

            // The session's estimation variation list supplies these options. The reason is
            // required on submit when estVariationPercent is beyond ±5.
            JSONArray estimatedVarianceArr = new JSONArray(roDataViewModel.getUserSession().getEstimationVariation());
            for (int i = -1; i < estimatedVarianceArr.length(); i++) {
                if (i == -1) {
                    ValuePair option = new ValuePair();
                    option.setFirst("");
                    option.setSecond("");
                    estVarianceOptions.add(option);
                    estVarianceLabels.add("Select Est. variance Reason");
                } else {
                    ValuePair option = new ValuePair();
                    option.setFirst(estimatedVarianceArr.getJSONObject(i).getString("Name"));
                    option.setSecond(estimatedVarianceArr.getJSONObject(i).getString("Type"));
                    if (estimatedVarianceArr.getJSONObject(i).getString("Type").equalsIgnoreCase(roDataViewModel.getRepairOrder().getEstVarianceType())) {
                        estVarianceSelection = i + 1;
                    }
                    estVarianceOptions.add(option);
                    estVarianceLabels.add(estimatedVarianceArr.getJSONObject(i).getString("Name"));
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, estVarianceLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            estVarianceReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            estVarianceReasonSpinner.setAdapter(dataAdapter);
            estVarianceReasonSpinner.setSelection(estVarianceSelection);

            estVarianceReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        estVarianceReason = "";
                    } else {
                        estVarianceReason = estVarianceOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Cost Rev Approval dropdown
            if (!costRevLabels.isEmpty()) costRevLabels.clear();
            if (!costRevOptions.isEmpty()) costRevOptions.clear();

            // The options come from the session's cost revision approval reasons, and the stored
            // choice from getCostRevType.
            JSONArray costRevArr = new JSONArray(roDataViewModel.getUserSession().getCostRevisionApprovalReason());
            for (int i = -1; i < costRevArr.length(); i++) {
                if (i == -1) {
                    ValuePair option = new ValuePair();
                    option.setFirst("");
                    option.setSecond("");
                    costRevOptions.add(option);
                    costRevLabels.add("Select Cost Rev Approval Reason");
                } else {
                    ValuePair option = new ValuePair();
                    option.setFirst(costRevArr.getJSONObject(i).getString("Name"));
                    option.setSecond(costRevArr.getJSONObject(i).getString("Type"));
                    if (costRevArr.getJSONObject(i).getString("Type").equalsIgnoreCase(roDataViewModel.getRepairOrder().getCostRevType())) {
                        costRevSelection = i + 1;
                    }
                    costRevOptions.add(option);
                    costRevLabels.add(costRevArr.getJSONObject(i).getString("Name"));
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, costRevLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            costRevApprovalReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            costRevApprovalReasonSpinner.setAdapter(dataAdapter);
            costRevApprovalReasonSpinner.setSelection(costRevSelection);

            costRevApprovalReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        costRevApprovalReason = "";
                    } else {
                        costRevApprovalReason = costRevOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Customer Approval dropdown
            if (!customerApprovalOptions.isEmpty()) customerApprovalOptions.clear();
            if (!customerApprovalLabels.isEmpty()) customerApprovalLabels.clear();

            // customerApprovalStatus is seeded from the RO before the loop, because its spinner is
            // disabled. The submit checks read this field for CA, SHA and PEND.
            JSONArray customerApprovalArr = new JSONArray(roDataViewModel.getUserSession().getCustomerApprovalStats());
            customerApprovalStatus = roDataViewModel.getRepairOrder().getCustomerApprovalStatus();

            for (int i = -1; i < customerApprovalArr.length(); i++) {
                if (i == -1) {
                    ValuePair option = new ValuePair();
                    option.setFirst("");
                    option.setSecond("");
                    customerApprovalOptions.add(option);
                    customerApprovalLabels.add("Select Customer Approval");
                } else {
                    ValuePair option = new ValuePair();
                    option.setFirst(customerApprovalArr.getJSONObject(i).getString("Name"));
                    option.setSecond(customerApprovalArr.getJSONObject(i).getString("Type"));
                    // Position 3, which sendToCustomerApproval and the close path select, is entry
                    // 2 of this session array.
                    if (customerApprovalArr.getJSONObject(i).getString("Type").equalsIgnoreCase(customerApprovalStatus)) {
                        customerApprovalSelection = i + 1;
                    }
                    customerApprovalOptions.add(option);
                    customerApprovalLabels.add(customerApprovalArr.getJSONObject(i).getString("Name"));
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, customerApprovalLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            customerApprovalSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            customerApprovalSpinner.setAdapter(dataAdapter);
            customerApprovalSpinner.setSelection(customerApprovalSelection);

            customerApprovalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        customerApprovalStatus = "";
                    } else {
                        customerApprovalStatus = customerApprovalOptions.get(position).getSecond();
                        ErrorLogger.logFormat("lkljhkjhk OnSeleted 3--%s", customerApprovalStatus);
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

            // Customer Delay dropdown
            if (!customerDelayOptions.isEmpty()) customerDelayOptions.clear();
            if (!customerDelayLabels.isEmpty()) customerDelayLabels.clear();

            JSONArray customerDelayArr = new JSONArray(roDataViewModel.getUserSession().getCustomerApprovalDelayReason());
            // Seeded from the RO, like customerApprovalStatus, because this spinner is also
            // disabled.
            customerDelayReason = roDataViewModel.getRepairOrder().getCustomerDelayType();

            for (int i = -1; i < customerDelayArr.length(); i++) {
                if (i == -1) {
                    ValuePair option = new ValuePair();
                    option.setFirst("");
                    option.setSecond("");
                    customerDelayOptions.add(option);
                    customerDelayLabels.add("Select Customer Approval Delay Reason");
                } else {
                    ValuePair option = new ValuePair();
                    option.setFirst(customerDelayArr.getJSONObject(i).getString("Name"));
                    option.setSecond(customerDelayArr.getJSONObject(i).getString("Type"));
                    if (customerDelayArr.getJSONObject(i).getString("Type").equalsIgnoreCase(customerDelayReason)) {
                        customerDelaySelection = i + 1;
                    }
                    customerDelayOptions.add(option);
                    customerDelayLabels.add(customerDelayArr.getJSONObject(i).getString("Name"));
                }
            }

            dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, customerDelayLabels);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            customerDelayReasonSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            customerDelayReasonSpinner.setAdapter(dataAdapter);
            customerDelayReasonSpinner.setSelection(customerDelaySelection);

            customerDelayReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        customerDelayReason = "";
                    } else {
                        customerDelayReason = customerDelayOptions.get(position).getSecond();
                    }
                }
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });

        } catch (Exception e) {
            // Only the log records a failure here. The user sees no dialog, and the amount fields
            // filled above stay as set.
            ErrorLogger.logError(e);
        }
    }

    /**
     * Sets the delivery dates on the form.
     */
    private void setDeliveryDates() {
        // getDeliveryDateText must be non-null, since isEmpty is called on it directly.
        String expectedDeliveryDate = roDataViewModel.getRepairOrder().getDeliveryDateText();
        // Built as the formatted day and month, a comma, then the formatted time. It is shown as
        // the promise date and also serves as the fallback expected date.
        String promiseDeliveryRaw = AppUtils.formatDayMonth(roDataViewModel.getRepairOrder().getPromiseDeliveryDate())
                + ", " + AppUtils.formatTime(roDataViewModel.getRepairOrder().getPromiseDeliveryTime());

        // Falls back to the promised delivery date and time when no expected date is set
        if (expectedDeliveryDate.isEmpty()) {
            expectedDeliveryDate = promiseDeliveryRaw;
        } else {
            // A stored expected date is reformatted with the lenient parser before display.
            expectedDeliveryDate = AppUtils2.toMonthDayTimeLenient(expectedDeliveryDate);
        }

        expDelDateView.setText(expectedDeliveryDate);
        promiseDelDateView.setText(promiseDeliveryRaw);
        String preInvoiceDate = roDataViewModel.getRepairOrder().getPreInvoiceDate();
        // With no pre-invoice date, the label is cleared rather than showing a formatted date.
        lastPreInvoiceDateView.setText(preInvoiceDate == null || preInvoiceDate.trim().isEmpty()
                ? "" : AppUtils2.toMonthDayTimeLenient(preInvoiceDate));
    }

    /**
     * Computes the totals for parts and labour amounts.
     */
    public void computeTotals() {
        // Adds to the running fields instead of assigning them, so callers reset first, as
        // onResume and fetchRoDetails do with resetTotals. Calling it twice without a reset
        // doubles the parts, labour, tax sums and grandTotal.
        ArrayList<ServiceInvoice> parts = roDataViewModel.getPartIssues();
        String partEstAmt = roDataViewModel.getRepairOrder().getEstPartAmt();
        String preInvoiceDate = roDataViewModel.getRepairOrder().getPreInvoiceDate();

        if (parts != null && !parts.isEmpty()) {
            for (int i = 0; i < parts.size(); i++) {
                ServiceInvoice partAmount = parts.get(i);
                // For each part line, getPaidDate is parsed as the tax, getPickupTime as the
                // amount with tax, and getJobStatusCode is the integer amount without tax.
                String taxError = partAmount.getPaidDate();
                partAmount.getDropLocation();
                String amtWithTax = partAmount.getPickupTime();
                int amtWithoutTax = partAmount.getJobStatusCode();

                // This running sum is overwritten by the RO's estimated part amount after the
                // loop.
                estPartAmt = estPartAmt + (float) amtWithoutTax;
                if (taxError != null && !taxError.equalsIgnoreCase("")) {
                    // Tax is truncated per line before summing. For example, taxes of 12.9 and 7.5
                    // add 12 + 7 = 19, not 20.
                    partTaxSum = partTaxSum + (int) Float.parseFloat(taxError);
                }
                partAmtWithoutTax = partAmtWithoutTax + (float) amtWithoutTax;
                // The amount with tax counts only once a pre-invoice date exists, so before that
                // the with-tax column stays 0.
                if (amtWithTax != null && !amtWithTax.equalsIgnoreCase("")
                        && preInvoiceDate != null && !preInvoiceDate.trim().isEmpty()) {
                    partAmtWithTax = partAmtWithTax + Float.parseFloat(amtWithTax);
                }
            }
        }

        // Part fields cast to int and show whole rupees, unlike the two-decimal labour and total
        // fields. For example, 1234.99 shows as 1234.
        partAmtWithTaxField.setText(getRupeeSymbol() + " " + (int) partAmtWithTax);
        partAmtWithoutTaxField.setText(getRupeeSymbol() + " " + (int) partAmtWithoutTax);
        // getEstPartAmt must parse as a float. A failure throws out of computeTotals and skips the
        // labour section.
        estPartAmt = Float.parseFloat(partEstAmt);
        partAmtEstimatedField.setText(getRupeeSymbol() + " " + (int) estPartAmt);
        // Truncated to int before storing, so the variance loses its fraction. For example, 1050.6
        // − 1000 stores 50.
        partVariationAmt = (int) (partAmtWithoutTax - estPartAmt);
        partAmtVariationField.setText(getRupeeSymbol() + " " + (int) partVariationAmt);

        ArrayList<CloseVerbatimAddLabour> verbatimLabourList = roDataViewModel.getLabourInvoices();
        // The RO's grand total amount, shown as labour with tax once a pre-invoice date exists.
        String labourEstAmt = roDataViewModel.getRepairOrder().getGrandTotalAmt();

        if (verbatimLabourList != null && !verbatimLabourList.isEmpty()) {
            for (int i = 0; i < verbatimLabourList.size(); i++) {
                CloseVerbatimAddLabour labourAmount = verbatimLabourList.get(i);
                // The labour line's getLabourDiscRate is the value summed into labourTaxSum after
                // truncation.
                String taxError = labourAmount.getLabourDiscRate();
                labourAmount.getLabourBaseAmount();
                labourAmount.getLabourCustomerRatePerHour();
                String stdHrs = labourAmount.getLabourStdHours();
                // Each line's calculated amount adds to labourAmtWithoutTax, the actual labour
                // figure used in every variance.
                float estLabourAmt = labourAmount.getCalculatedAmount();
                // grandTotal adds each labour line's standard hours, parsed as a double, and is
                // passed as the second argument of buildEvleDexPayload. An empty or non-numeric
                // hours string throws out of computeTotals.
                grandTotal = grandTotal + Double.parseDouble(stdHrs);
                if (taxError != null && !taxError.equalsIgnoreCase("")) {
                    // Truncates each labour tax as the part loop does. For example, 18.6 adds 18.
                    int tax = (int) Float.parseFloat(taxError);
                    labourTaxSum = labourTaxSum + tax;
                }
                labourAmtWithoutTax = labourAmtWithoutTax + estLabourAmt;
            }
        }

        if (preInvoiceDate != null && !preInvoiceDate.trim().isEmpty()) {
            // After a pre-invoice, labour with tax shows the grand total amount. Otherwise the
            // field shows the symbol followed directly by 0.
            labourAmtWithTaxField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(Float.parseFloat(labourEstAmt)));
        } else {
            labourAmtWithTaxField.setText(getRupeeSymbol() + "0");
        }

        labourAmtWithoutTaxField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(labourAmtWithoutTax));
        // getLabourEstTotal must parse as a float. It is the labour estimate used in both the
        // labour and the total variance.
        labourAmtEstimated = Float.parseFloat(roDataViewModel.getRepairOrder().getLabourEstTotal());
        labourAmtEstimatedField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(labourAmtEstimated));
        labourVariationAmt = labourAmtWithoutTax - labourAmtEstimated;
        labourAmtVariationField.setText(getRupeeSymbol() + " " + AppUtils2.formatTwoDecimals(labourVariationAmt));

        // The estimate that populateForm subtracts when it computes totalVariationAmt.
        totalAmtEstimated = estPartAmt + labourAmtEstimated;
    }

    // ================================
    // VALIDATION HELPERS
    // ================================

    /**
     * Checks if variance is over the 5% limit and not already approved by SHA.
     */
    boolean isVarianceOverLimit() {
        float variance = variationPercent;
        // The bounds are strict. For example, 5.0 and -5.0 pass, while 5.01 and -5.2 need approval
        // unless the status is SHA in any case. variationPercent must be assigned from
        // computeVariationPercent first, as both callers do.
        return (variance > 5f || variance < -5f)
                && !customerApprovalStatus.equalsIgnoreCase("SHA");
    }

    /**
     * Computes variation percent from total variance.
     */
    float computeVariationPercent() {
        // Labour + Parts
        return (totalVariationAmt * 100) / (labourAmtWithoutTax + partAmtWithoutTax);
    }

    /**
     * Resets all totals to zero.
     * Called before recalculating totals.
     */
    void resetTotals() {
        // variationPercent is not cleared here; it keeps its last value until
        // computeVariationPercent runs again.
        labourTaxSum = 0;
        // Every accumulator read by computeTotals or sent by postEvleDexRequest is zeroed here. A
        // stale tax sum or grandTotal would otherwise reach the server with the next request.
        partTaxSum = 0;
        labourAmtEstimated = 0;
        labourAmtWithoutTax = 0;
        labourVariationAmt = 0;
        estPartAmt = 0;
        partAmtWithoutTax = 0;
        partAmtWithTax = 0;
        partVariationAmt = 0;
        totalAmtWithTax = 0;
        totalAmtEstimated = 0;
        grandTotal = 0.0;
        totalVariationAmt = 0;
        estVariationPercent = 0f;
    }

    /**
     * Disables action buttons.
     * Used when no pre-invoice is available.
     */
    void disableActions() {
        // Only the view and submit buttons are affected. The generate button stays active, so a
        // pre-invoice can still be created.
        viewPreInvoiceButton.setTextColor(greyColor);
        evleDexSubmitButton.setBackgroundColor(greyColor);
        viewPreInvoiceButton.setEnabled(false);
        evleDexSubmitButton.setEnabled(false);
    }

    // ================================
    // API CALLS
    // ================================

    /**
     * Sends the RO update for customer approval when the variation exceeds the limit.
     */
    private void sendToCustomerApproval() {
        // For example, labour 1200 and parts 900 without tax against an estimate of 2000 give a
        // variance of 100, and 100 × 100 / 2100 ≈ 4.76, which is within the limit. A zero actual
        // total makes the float division give Infinity, which is over the limit, or NaN when the
        // variance is also 0, which is not.
        variationPercent = computeVariationPercent();
        Toast.makeText(getActivity(), "Variation % is--: " + variationPercent, Toast.LENGTH_SHORT).show();
        ApiConfig.ApprovalMode approvalMode;
        if (isVarianceOverLimit()) {
            // Over the limit, vehicle ready is cleared and the disabled approval spinner moves to
            // position 3, which is the placeholder plus entry 2 of the session approval list.
            vehicleReadyCheckBox.setChecked(false);
            customerApprovalSpinner.setSelection(3);
            // Assigned directly because postEvleDexRequest reads customerApprovalStatus on the
            // next line, and the spinner's selection listener may not have run yet. When the
            // listener does run, it sets the status from the Type at position 3.
            customerApprovalStatus = "PEND";
            approvalMode = ApiConfig.ApprovalMode.CustomerApproval;
        } else {
            approvalMode = ApiConfig.ApprovalMode.NonCustomerApproval;
        }
        // Both modes post UPD. The success handler sends any UPD outside OnlyUpdate mode on to
        // requestCustomerApproval, so the two modes get the same follow-up.
        postEvleDexRequest("UPD", approvalMode);
    }

    /**
     * Gets the rupee symbol from resources.
     */
    String getRupeeSymbol() {
        // Looked up on each call, so it needs the fragment attached to its resources.
        return getResources().getString(R.string.rs_symbol);
    }

    /*
     * Observes the result of the customer approval request
     */
    public void requestCustomerApproval() {
        // Observes with the fragment as lifecycle owner. The results go to handleApprovalResponse.
        roDataViewModel.postOpenRoDetails().observe(this, this::handleApprovalResponse);
    }

    /*
     * Posts the RO pre-invoice, update or close request
     */
    public void postEvleDexRequest(String closeAction, ApiConfig.ApprovalMode approvalMode){
        // The payload carries the current totals, tax sums, hours, selected reason Types and
        // remark texts, so computeTotals and populateForm must already have run for the current
        // RO. Exceptions while building or posting are only logged.
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            JSONObject postData = roDataViewModel.buildEvleDexPayload(closeAction, grandTotal.doubleValue(), estPartAmt,
                    labourTaxSum, partTaxSum, labourAmtEstimated, sameDayDelayReason, timeEstDelayReason,
                    sameDayDelayRemarksField.getText().toString(), pendencyReason, estVarianceReason,
                    costRevApprovalReason, customerApprovalStatus, customerDelayReason,
                    costRevApprovalReasonField.getText().toString(), estVarianceRemarksField.getText().toString(),
                    timeEstDelayRemarksField.getText().toString(), pendencyRemarksField.getText().toString());

            // Stored in the shared requestEntity so the handlers can log the body sent.
            // fetchPreInvoicePdf and fetchRoDetails assign the same field.
            requestEntity = new StringEntity(postData.toString(), "UTF-8");
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            // The client key and client id come from ApiConfig, and the subscription key header
            // comes from the session's getBlankValue(true).
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

            ErrorLogger.logDebug("REQUEST: %s",
                    requestEntity.toString());

            // Posts to roCloseUrl for all three actions. The server tells PRE, UPD and CLS apart
            // through the payload.
            client.post(getActivity(), ApiConfig.roCloseUrl, requestEntity,
                    "application/json", new JsonHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                            // Each failure overload hides the loader and logs the endpoint, the
                            // posted body and any response text. None of them shows a dialog.
                            super.onFailure(statusCode, headers, responseString, throwable);
                            hideLoader();
                            logResponse(ApiConfig.roCloseUrl, requestEntity, statusCode, responseString, throwable);
                            ErrorLogger.logFormat("lkjlkjlk Error3- %s", responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logResponse(ApiConfig.roCloseUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                            ErrorLogger.logFormat("lkjlkjlk Error2- %s", errorResponse);
                        }

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logResponse(ApiConfig.roCloseUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                            ErrorLogger.logFormat("lkjlkjlk Error- %s", errorResponse);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // onStart calls hideLoaderIfAttached.
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            ErrorLogger.logFormat("lkjlkjlk 1- %s", response);
                            logResponse(ApiConfig.roCloseUrl, requestEntity, statusCode, response!=null ? response.toString() : "", null);
                            try {
                                // Success needs isSuccessful "1" and messageCode "25" together,
                                // compared ignoring case. Any other reply shows the server's
                                // message. A missing key throws JSONException, which is caught
                                // below and only logged.
                                if(response.getString("isSuccessful").equalsIgnoreCase("1") && response.getString("messageCode").equalsIgnoreCase("25")){
                                    if(closeAction.equalsIgnoreCase("PRE")) {
                                        // A generated pre-invoice records action 8, then asks for
                                        // the link with 0, which stores the generation time
                                        // instead of opening the PDF.
                                        saveAndUpdateRequest("8", "RO_PREINVOICE");
                                        fetchPreInvoicePdf(0);
                                    }else if(closeAction.equalsIgnoreCase("UPD") && approvalMode == ApiConfig.ApprovalMode.OnlyUpdate) {
                                        // Only a plain update in OnlyUpdate mode records 7 and
                                        // ends with a dialog. Its REQUEST_COMPLETE action
                                        // refetches the RO.
                                        saveAndUpdateRequest("7", "RO_UPDATE");
                                        showTwoButtonDialogWithFlag(getActivity(), "", "RO Update successfully",
                                                "OK", "", "REQUEST_COMPLETE", false);
                                    }else if(closeAction.equalsIgnoreCase("UPD")){
                                        // Any other UPD records 9 and posts the open RO details
                                        // for customer approval.
                                        saveAndUpdateRequest("9", "RO_UPDATE_SEND_COST_TIME");
                                        requestCustomerApproval();
                                    }else if(closeAction.equalsIgnoreCase("CLS")){
                                        // The CLOSE_RO_COMPLETE action of this dialog leads
                                        // onPrimaryAction to observeEvleDex.
                                        saveAndUpdateRequest("6", "RO_CLOSE");
                                        showTwoButtonDialogWithFlag(getActivity(), "", response.getString("message"),
                                                "OK", "", "CLOSE_RO_COMPLETE", false);
                                    }
                                }else{
                                    showTwoButtonDialog(getActivity(), "ERROR!", response.getString("message"),
                                            "OK", "", "");
                                }

                            } catch (Exception e) {
                                ErrorLogger.logError(e);
                            }
                        }
                    });
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * Requests the pre-invoice link from the server.
     * 0 records a newly generated pre-invoice, any other value opens the PDF.
     */
    public void fetchPreInvoicePdf(int downloadPreInvoice) {
        try {
            // The body comes from the builder's pending job request. It replaces the shared
            // requestEntity that logResponse reads in this request's callbacks.
            requestEntity = new StringEntity(roDataViewModel.buildPendingJobRequest().toString(), "UTF-8");
            AsyncHttpClient preInvoiceClient = new AsyncHttpClient();

            preInvoiceClient.setTimeout(ApiConfig.readTimeout);
            preInvoiceClient.addHeader("Content-Type", "application/json");
            preInvoiceClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
            // The Authorization header joins ApiConfig's basic scheme and encoded credentials with
            // a space. The subscription key uses getBlankValue(false).
            preInvoiceClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
            ErrorLogger.logFormat("getPreInvicePdfLink" + requestEntity.toString());
            preInvoiceClient.post(getActivity(), ApiConfig.generatePreInvoiceLinkUrl, requestEntity, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            // Failures hide the loader and log the request, and they show no
                            // dialog.
                            hideLoader();
                            logResponse(ApiConfig.generatePreInvoiceLinkUrl, requestEntity, statusCode, responseString, throwable);
                        }

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logResponse(ApiConfig.generatePreInvoiceLinkUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                        }

                        @Override
                        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logResponse(ApiConfig.generatePreInvoiceLinkUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            ErrorLogger.logFormat("PPPPPRe res- %s", response);
                            logResponse(ApiConfig.generatePreInvoiceLinkUrl, requestEntity, statusCode, response!=null ? response.toString() : "", null);
                            try {
                                // This reply uses the capitalised keys MessageCode, Message and
                                // Data, unlike the close reply. Only code "25" counts as success.
                                if(response.getString("MessageCode").equalsIgnoreCase("25")) {
                                    if(downloadPreInvoice == 0) {
                                        @SuppressLint("SimpleDateFormat")
                                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
                                        String datetime = formatter.format(Calendar.getInstance().getTime());
                                        // The timestamp is saved through saveRemarks and shown as
                                        // the last pre-invoice date without waiting for a refetch.
                                        // The dialog's REQUEST_COMPLETE action then refetches the
                                        // RO.
                                        roDataViewModel.saveRemarks(datetime);
                                        lastPreInvoiceDateView.setText(AppUtils2.toMonthDayTime(datetime));
                                        showTwoButtonDialogWithFlag(getActivity(), "", response.getString("Message"),
                                                "OK", "", "REQUEST_COMPLETE", false);

                                    }else{
                                        // Any nonzero argument opens the returned PDF_URL in
                                        // EvleDexWebViewActivity, together with the RO id and the
                                        // title.
                                        JSONObject responseData = response.getJSONObject("Data");
                                        pdfUrl = responseData.getString("PDF_URL");
                                        Intent preInvoicePdfViewIntent = new Intent(getActivity(), EvleDexWebViewActivity.class);
                                        preInvoicePdfViewIntent.putExtra("PDF_URL", pdfUrl);
                                        preInvoicePdfViewIntent.putExtra("RO_ID", roDataViewModel.getRepairOrder().getOrderId());
                                        preInvoicePdfViewIntent.putExtra("PDF_TITLE", "PreInvoice");
                                        startActivity(preInvoicePdfViewIntent);
                                    }
                                }else{
                                    showOkDialog(response.getString("Message"));
                                }
                            } catch (Exception e) {
                                ErrorLogger.logError(e);
                            }
                        }
                    });
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /*
     * Fetches RO Data from the server
     */
    public void fetchRoDetails(){
        // Posts the user, parent group, location, job card number and chassis number. On
        // IsSuccessful "1" it replaces the local RO: the database is reset, the response is parsed
        // and handed to the builder, then totals are reset, the form is refilled and the buttons
        // are updated, in that order.
        AsyncHttpClient request = new AsyncHttpClient();
        try {

            JSONObject requestObject = new JSONObject();

            requestObject.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            requestObject.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            requestObject.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode() );
            // roIdHolder is set in onViewCreated, so this call needs the view to have been
            // created.
            requestObject.put("roId", roIdHolder.getJobCardNumber() );
            requestObject.put("chassisNo", chassisNumber);
            requestObject.put("requestFrom", "T");

            ErrorLogger.logFormat("bvbnvvn"+requestObject);
            this.requestEntity = new StringEntity(requestObject.toString());

            request.setTimeout(ApiConfig.readTimeout);
            request.addHeader("Content-Type", "application/json");
            request.addHeader("client_skey", ApiConfig.subscriptionKey);
            request.addHeader("client_id", ApiConfig.roSourceCode);
            request.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));

            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

            // Posts with appContext rather than getActivity, so the call uses the context saved at
            // view creation.
            request.post(appContext, ApiConfig.getRoDetailUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Each failure only hides the loader and logs. The form keeps the RO it had.
                    hideLoader();
                    logResponse(ApiConfig.getRoDetailUrl, requestEntity, statusCode, responseString, throwable);
                    ErrorLogger.logFormat("bvbnvvn Error3- %s", responseString);
                }
                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    hideLoader();
                    logResponse(ApiConfig.getRoDetailUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                    ErrorLogger.logFormat("bvbnvvn Error2- %s", errorResponse);
                }
                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    hideLoader();
                    logResponse(ApiConfig.getRoDetailUrl, requestEntity, statusCode, errorResponse!=null ? errorResponse.toString() : "", throwable);
                    ErrorLogger.logFormat("bvbnvvn Error- %s", errorResponse);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    hideLoaderIfAttached();
                }


                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    hideLoader();

                    try {
                        // This reply uses IsSuccessful and message as keys. The failure dialog's
                        // GET_RO_ERROR action matches no branch of onPrimaryAction.
                        if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {

                            // The database is reset before parsing, so the parsed RO replaces the
                            // stored data rather than merging with it.
                            containerViewModel.resetDatabase();
                            RepairOrder ro = containerViewModel.parseRepairOrder(response);
                            roDataViewModel.setRepairOrder(ro);
                            // resetTotals must come before populateForm, because populateForm runs
                            // computeTotals, which accumulates.
                            resetTotals();
                            populateForm();
                            updateButtonState();
                        } else {
                            showTwoButtonDialogWithFlag(appContext, "", "" + response.getString("message"), "OK", "", "GET_RO_ERROR", false);
                        }

                    } catch (Exception e) {
                        // Exceptions here are printed rather than sent to ErrorLogger, and no
                        // dialog follows.
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Enables the view pre-invoice and close RO actions once a pre-invoice exists,
     * otherwise disables them
     */
    public void updateButtonState() {
        // The three colours are resolved on every call and need an attached context.
        int colorPrimary = requireContext().getColor(R.color.colorAccent);
        int colorPrimaryDark = requireContext().getColor(R.color.colorWhite);
        int colorTextHint = requireContext().getColor(R.color.colorblackHint);

        // The conditions are checked in order, so each later call runs only on a non-null builder,
        // RO and date. An empty date counts as having no pre-invoice.
        if(roDataViewModel == null || roDataViewModel.getRepairOrder() == null
                || roDataViewModel.getRepairOrder().getPreInvoiceDate() == null
                || roDataViewModel.getRepairOrder().getPreInvoiceDate().isEmpty()) {
            containerViewModel.setLoadingState(false);
            disableActions();
        }else if(roDataViewModel.getRepairOrder().getPreInvoiceDate().isEmpty()){
            containerViewModel.setLoadingState(false);
            disableActions();
        }else {
            // setLoadingState gets true only when a pre-invoice date exists, and false on both
            // disabling branches.
            containerViewModel.setLoadingState(true);

            // The repository's isAvailable picks the view button's text colour: white when true,
            // the hint colour when false. The button is enabled either way.
            if(roDataViewModel.getRepository().isAvailable()){
                viewPreInvoiceButton.setTextColor(colorPrimaryDark);
            }else{
                viewPreInvoiceButton.setTextColor(colorTextHint);
            }
            viewPreInvoiceButton.setEnabled(true);
            evleDexSubmitButton.setEnabled(true);
            evleDexSubmitButton.setBackgroundColor(colorPrimary);
        }
    }

    public void observeEvleDex() {
        // Reached from the CLOSE_RO_COMPLETE dialog after a successful close.
        // handleEvleDexResponse then moves to MainActivity when the server confirms.
        roDataViewModel.postPreInvoiceDetails().observe(this, this::handleEvleDexResponse);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId){
            case R.id.llBack:
                // Back does not pop the fragment here. It only decrements the shared counter.
                containerViewModel.decrementCounter();
                break;
            case R.id.tvViewPreInvoice:
                // Viewing asks for the link with 1, so a successful reply opens the PDF rather
                // than saving a date.
                if((isValidated = networkChecker.isNetworkAvailable())) {
                    fetchPreInvoicePdf(1);
                }else{
                    showNoInternetDialog();
                }
                break;
            case R.id.tvGeneratePreInvoice:
                // A service bay and a technician must both be set before a pre-invoice can be
                // generated. Both getters are called on directly, so they must not return null.
                if(roDataViewModel.getRepairOrder().getServiceBay().equalsIgnoreCase("")){
                    showOkDialog("Service Bay is mandatory");
                }else if(roDataViewModel.getRepairOrder().getTechnician().equalsIgnoreCase("")){
                    showOkDialog("Technician is mandatory");
                }else{

                    if((isValidated = networkChecker.isNetworkAvailable())) {
                        // Generation always uses NonCustomerApproval. The PRE success branch does
                        // not read the mode.
                        postEvleDexRequest("PRE", ApiConfig.ApprovalMode.NonCustomerApproval);
                    }else{
                        showNoInternetDialog();
                    }
                }
                break;
            case R.id.tvEvleDexSubmit:
                if((isValidated = networkChecker.isNetworkAvailable())) {
                    // Submit branches on the checkboxes. With neither checked it posts a plain
                    // update. Vehicle ready runs the close checks, which first need status CA or
                    // SHA. Send cost and time runs the approval checks.
                    if(!sendCostTimeCheckBox.isChecked()){
                        if(!vehicleReadyCheckBox.isChecked()) {
                            // OnlyUpdate makes the success handler show the RO update dialog
                            // instead of requesting approval.
                            postEvleDexRequest("UPD", ApiConfig.ApprovalMode.OnlyUpdate);
                            return;
                        }else if(customerApprovalStatus.equalsIgnoreCase("CA") || customerApprovalStatus.equalsIgnoreCase("SHA")) {
                            // The close preconditions are checked in order, and the first one that
                            // fails shows its dialog and unchecks vehicle ready.
                            if(roDataViewModel.getRepairOrder().getPreInvoiceDate().equalsIgnoreCase("")){
                                showOkDialog("PreInvoice generation is mandatory for Ro Closing");
                                vehicleReadyCheckBox.setChecked(false);
                            }else if(roDataViewModel.getRepairOrder().getServiceBay().equalsIgnoreCase("")){
                                showOkDialog("Service Bay is mandatory");
                                vehicleReadyCheckBox.setChecked(false);
                            }else if(roDataViewModel.getRepairOrder().getTechnician().equalsIgnoreCase("")){
                                showOkDialog("Technician is mandatory");
                                vehicleReadyCheckBox.setChecked(false);
                            }
                            else if(!containerViewModel.hasServiceActions() || !containerViewModel.hasMatchingItem()) {
                                // Reached when there are no service actions or none of them
                                // matches. Details are reported as pending only if actions exist
                                // and validateServiceActions returns false (as the estimate's submit).
                                if(containerViewModel.hasServiceActions() && !containerViewModel.validateServiceActions()){
                                    showOkDialog("Service Action details are pending");
                                }else{
                                    // TEK alerts count as pending when the session's alert string
                                    // is non-empty but the builder has no instruction lines.
                                    if(!roDataViewModel.getUserSession().getTekAlerts().equalsIgnoreCase("") && roDataViewModel.getInstructionLines().length() == 0){
                                        showOkDialog("TEKalerts are pending for this Vehicle");
                                    }else {

                                        // A WAP flag of Y requires a first invoice ref from the
                                        // builder.
                                        if (roDataViewModel.getRepairOrder().getWapFlag().equalsIgnoreCase("Y") && roDataViewModel.getFirstInvoiceRef().equalsIgnoreCase("")) {
                                            showOkDialog("Enter Wap Details");
                                        } else {

                                            // The eight codes 0, PRSL, ENR, ACC, SAC, BB, FC and
                                            // PR exempt the RO from all three reason checks. The
                                            // same-day reason is required when more than 1440
                                            // minutes have passed since the delivery time and
                                            // isBeforeThreePm holds. For example, 1500 minutes
                                            // qualifies and 1440 does not.
                                            if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                                    && AppUtils2.getMinutesSincePromise(sameDayDeliveryTime)>1440 && AppUtils2.isBeforeThreePm(sameDayDeliveryTime)
                                                    && sameDayDelayReasonSpinner.getSelectedItemPosition() == 0) {
                                                showTwoButtonDialog(getActivity(), "Error!", "Select Same Day Delivery Reason",
                                                        "OK", "", "");
                                                return;
                                            } else if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                                    && AppUtils2.getMinutesSincePromise(timeEstDelayCode)>60
                                                    && timeEstDelayReasonSpinner.getSelectedItemPosition() == 0) {
                                                showTwoButtonDialog(getActivity(), "Error!", "Select Time Est. Delay Reason",
                                                        "OK", "", "");
                                                return;
                                            } else if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                                    && !serviceActionStatus.equalsIgnoreCase("DSS") && !serviceActionStatus.equalsIgnoreCase("MHS") && (estVariationPercent>5 || estVariationPercent< -5)
                                                    && estVarianceReasonSpinner.getSelectedItemPosition() == 0) {
                                                ErrorLogger.logFormat("oipoipoipoipoi estVer1- Verience Exist");
                                                showTwoButtonDialog(getActivity(), "Error!", "Select Est. Variance Reason",
                                                        "OK", "", "");
                                                return;
                                            } else if (roDataViewModel.getUserSession().getTMtraqInd() == null ||
                                                    !roDataViewModel.getUserSession().getTMtraqInd().equalsIgnoreCase("N")) {

                                                // This branch already requires status CA or SHA, so
                                                // the check reduces to whether the estimate and the
                                                // approved estimate differ as doubles. Both amounts
                                                // must parse as numbers.
                                                boolean partAmtApprovalCheck = Double.compare(Double.parseDouble(roDataViewModel.getRepairOrder().getEstimateAmount()),
                                                        Double.parseDouble(roDataViewModel.getRepairOrder().getApprovedEstimateAmount())) != 0 ||
                                                        !(customerApprovalStatus.equalsIgnoreCase("CA") || customerApprovalStatus.equalsIgnoreCase("SHA"));
                                                if (partAmtApprovalCheck) {
                                                    variationPercent = computeVariationPercent();
                                                    // Over the limit, the close is refused and the
                                                    // status becomes PEND, as in sendToCustomerApproval.
                                                    // The next vehicle-ready submit then hits the
                                                    // pending-approval branch.
                                                    if (isVarianceOverLimit()) {
                                                        Toast.makeText(getActivity(), "Variation % is: " + variationPercent, Toast.LENGTH_SHORT).show();
                                                        showOkDialog("Amount variation exceeds 5%, requiring approval.");
                                                        vehicleReadyCheckBox.setChecked(false);
                                                        customerApprovalSpinner.setSelection(3);
                                                        customerApprovalStatus = "PEND";
                                                        return;
                                                    }
                                                }
                                                // Its success dialog carries CLOSE_RO_COMPLETE,
                                                // which leads to observeEvleDex.
                                                postEvleDexRequest("CLS", ApiConfig.ApprovalMode.NonCustomerApproval);
                                                return;
                                            } else {
                                                showOkDialog("You aren't eligible to close this RO through Service Genie because of Mtraq status ");
                                            }
                                        }
                                    }
                                }
                            }else{
                                // Reached when service actions exist and one of them matches.
                                showOkDialog("Service Action Parts & Labor are present in the RO. Please select the service action status as attended");
                                vehicleReadyCheckBox.setChecked(false);
                            }
                        }else{
                            // Any status other than CA or SHA stops the close path here.
                            showOkDialog("Your Customer approval is Pending");
                            vehicleReadyCheckBox.setChecked(false);
                        }
                    }else {
                        // When the status is neither CA nor SHA, the pending dialog with
                        // SEND_TO_CUSTOMER is shown, and isApprovalSent stops a second send below.
                        // The checks still run afterwards and can show their own dialogs.
                        boolean isApprovalSent = false;
                        if (!(customerApprovalStatus.equalsIgnoreCase("CA") || customerApprovalStatus.equalsIgnoreCase("SHA"))) {
                            isApprovalSent = true;
                            showTwoButtonDialog(getActivity(), "", "Your Customer approval is Pending",
                                    "OK", "", "SEND_TO_CUSTOMER");
                            vehicleReadyCheckBox.setChecked(false);
                        }
                        // A missing pre-invoice date shows a dialog without returning, so control
                        // reaches the final uncheck of vehicle ready.
                        if (roDataViewModel.getRepairOrder().getPreInvoiceDate().equalsIgnoreCase("")) {
                            showOkDialog("PreInvoice generation is mandatory for Ro Closing");
                        } else if (roDataViewModel.getRepairOrder().getServiceBay().equalsIgnoreCase("")) {
                            showOkDialog("Service Bay is mandatory");
                            return;
                        } else if (roDataViewModel.getRepairOrder().getTechnician().equalsIgnoreCase("")) {
                            showOkDialog("Technician is mandatory");
                            return;
                        } else if (roDataViewModel.getRepairOrder().getTechnicianGroup().equalsIgnoreCase("")) {
                            showOkDialog("Technician Group is mandatory");
                            return;
                        } else if (containerViewModel.hasServiceActions() && containerViewModel.hasMatchingItem()) {
                            showOkDialog("Service Action Parts & Labor are present in the RO. Please select the service action status as attended");
                        } else if (containerViewModel.hasServiceActions() && !containerViewModel.validateServiceActions()) {
                            showOkDialog("Service Action details are pending");
                        } else if (!roDataViewModel.getUserSession().getTekAlerts().equalsIgnoreCase("") && roDataViewModel.getInstructionLines().length() == 0) {
                            showOkDialog("TEKalerts are pending for this Vehicle");
                        } else if (roDataViewModel.getRepairOrder().getWapFlag().equalsIgnoreCase("Y") && roDataViewModel.getFirstInvoiceRef().equalsIgnoreCase("")) {
                            showOkDialog("Enter Wap Details");
                        } else {

                            if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                    && AppUtils2.getMinutesSincePromise(sameDayDeliveryTime)>1440 && AppUtils2.isBeforeThreePm(sameDayDeliveryTime)
                                    && sameDayDelayReasonSpinner.getSelectedItemPosition() == 0) {
                                showTwoButtonDialog(getActivity(), "Error!", "Select Same Day Delivery Reason",
                                        "OK", "", "");
                                return;
                            } else if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                    && AppUtils2.getMinutesSincePromise(timeEstDelayCode)>60
                                    && timeEstDelayReasonSpinner.getSelectedItemPosition() == 0) {
                                showTwoButtonDialog(getActivity(), "Error!", "Select Time Est. Delay Reason",
                                        "OK", "", "");
                                return;
                            } else if (!serviceActionStatus.equalsIgnoreCase("0") && !serviceActionStatus.equalsIgnoreCase("PRSL") && !serviceActionStatus.equalsIgnoreCase("ENR")
                                    && !serviceActionStatus.equalsIgnoreCase("ACC") && !serviceActionStatus.equalsIgnoreCase("SAC") && !serviceActionStatus.equalsIgnoreCase("BB")
                                    && !serviceActionStatus.equalsIgnoreCase("FC") && !serviceActionStatus.equalsIgnoreCase("PR")
                                    && !serviceActionStatus.equalsIgnoreCase("DSS") && !serviceActionStatus.equalsIgnoreCase("MHS") && (estVariationPercent>5 || estVariationPercent< -5)
                                    && estVarianceReasonSpinner.getSelectedItemPosition() == 0) {
                                ErrorLogger.logFormat("oipoipoipoipoi estVer1- Verience Exist");
                                showTwoButtonDialog(getActivity(), "Error!", "Select Est. Variance Reason",
                                        "OK", "", "");
                                return;
                            } else if (roDataViewModel.getUserSession().getTMtraqInd()==null ||
                                    !roDataViewModel.getUserSession().getTMtraqInd().equalsIgnoreCase("N")) {

                                // Sends at once only if the SEND_TO_CUSTOMER dialog was not shown.
                                // Otherwise the send waits for that dialog's button through
                                // onPrimaryAction.
                                if (!isApprovalSent) {
                                    sendToCustomerApproval();
                                }
                                return;
                            } else {
                                showOkDialog("You aren't eligible to close this RO through Service Genie because of Mtraq status ");
                            }
                        }
                    }
                    // Reached by every submit branch that did not return, clearing vehicle ready
                    // after a failed check.
                    vehicleReadyCheckBox.setChecked(false);
                }else{
                    showNoInternetDialog();
                }
                break;
            case R.id.cbSendCostTime:
                // Checking either box clears the other, so at most one of them is checked when
                // submit reads them.
                vehicleReadyCheckBox.setChecked(false);
                break;
            case R.id.cbVehicleReady:
                sendCostTimeCheckBox.setChecked(false);
                break;
        }
    }
}
