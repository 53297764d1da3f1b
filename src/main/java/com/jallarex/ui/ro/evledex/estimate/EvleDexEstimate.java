/*
 * Shows a repair-order estimate screen and submits it once the user has picked a future delivery
 * date/time and a payment mode. onViewCreated binds views, gets an activity-scoped
 * RepairOrderViewModel and a fragment-scoped EstimationJsonBuilder, initializes the builder and
 * fills the payment spinner from session JSON. onResume then calls populateViews, which fills the
 * lists and totals and restores the stored delivery date. The date picker leads to the time
 * picker, which writes the chosen date and time back to the shared view model. Save & Next
 * validates, then posts the update, and a successful reply advances the view model's counter.
 */
package com.jallarex.ui.ro.evledex.estimate;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.request.ActionRequest;
import com.jallarex.data.remote.request.ApiLogRequest;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.util.EntityUtils;

import app.customer.RepairOrder;
import session.RepairOrderSession;
import app.vehicle.model.ServiceInvoice;
import app.labour.CloseVerbatimAddLabour;
import app.booking.ValuePair;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import app.util.AppUtils;
import app.util.AppUtils2;

import adapters.LabourAdapter;
import adapters.MenuCodeAdapter;
import adapters.PartAdapter;
import adapters.VerbatimAdapter;

import estimate.EstimationJsonBuilder;

import logging.ErrorLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvleDexEstimate extends BaseFragment implements View.OnClickListener {

    /**
     * Display names for the payment spinner, kept index-for-index with mArrayListPaymentPair so a
     * spinner position maps straight to its code.
     */
    private ArrayList<String> mArrayListPaymentString = null;
    /**
     * Name/code pairs for each payment mode; index 0 is a blank placeholder pair that matches the
     * "Select Payment Mode" entry.
     */
    private ArrayList<ValuePair> mArrayListPaymentPair = null;


    /**
     * Spinner position of the builder's saved payment mode, found while parsing the modes; it
     * stays 0 (the placeholder) if nothing matches.
     */
    private int selectedPaymentModePosition = 0;

    private LinearLayout backImage, estimateDateHeader, ballParkDeliveryDateLayout;

    private RecyclerView verbatimRecycler, menuCodeRecycler, labourRecycler, partRecycler;

    private LinearLayout menuCodeLayout, labourLayout, partLayout;

    private TextView totalRtsText, deliveryDateText, initialAmountText, saveNextButton,
            estTotalText, grandTotalText,
            deliveryDateDisplay;
    private TextView partAmountText;
    private TextView laborAmountText;
    private CheckBox quickCheckBox;

    /**
     * Date chosen in the date picker, normalized to dd-MM-yyyy by formatDeliveryDate; onTimeSet
     * reads it, so the date must be picked before the time.
     */
    private String selectedDate = "";
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Seeded with the current 24-hour hour by showTimePicker, then replaced by the 12-hour value
     * in onTimeSet.
     */
    private int selectedHour;
    private int selectedMinute;
    private String paymentModeCode;
    private Spinner spnPaymentMode;
    private ImageView imgspnPaymentMode;

    /**
     * Scoped to the activity, so the delivery selections, counter and service-action state are
     * shared with other fragments of that activity.
     */
    private RepairOrderViewModel viewModel;
    /**
     * Scoped to this fragment; it supplies the lists, repair order and payment mode, and builds
     * the update request body.
     */
    private EstimationJsonBuilder estimationJsonBuilder;
    private NetworkChecker networkChecker;
    private Boolean networkAvailable = false;
    /**
     * Running sums filled by updateTotals; populateViews zeroes them before each recalculation.
     */
    float parts = 0.0f;
    float labour = 0.0f;

    /**
     * The arguments Bundle is set but left empty, so the fragment reads all of its data from the
     * view models.
     */
    public static EvleDexEstimate newInstance() {
        EvleDexEstimate fragment = new EvleDexEstimate();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calls refresh on the builder first so that every list and the repair order below are read
     * fresh each time the screen resumes.
     */
    private void populateViews() {
        estimationJsonBuilder.refresh();
        if (!estimationJsonBuilder.fetchVerbatims().isEmpty()) {
            VerbatimAdapter verbatimAdapter = new VerbatimAdapter(getActivity(), estimationJsonBuilder.fetchVerbatims());
            verbatimRecycler.setAdapter(verbatimAdapter);
        }

        // Each section is hidden when its list is null or empty. Otherwise it is shown and given a
        // new adapter, so no stale adapter stays attached to a hidden list.
        if (estimationJsonBuilder.fetchObservations() == null || estimationJsonBuilder.fetchObservations().isEmpty()) {
            // if list is empty show nothing.
            menuCodeLayout.setVisibility(View.GONE);
        } else {
            menuCodeLayout.setVisibility(View.VISIBLE);
            MenuCodeAdapter menuCodeAdapter = new MenuCodeAdapter(getActivity(), estimationJsonBuilder.fetchObservations());
            menuCodeRecycler.setAdapter(menuCodeAdapter);
        }


        if (estimationJsonBuilder.fetchPartIssues() == null || estimationJsonBuilder.fetchPartIssues().isEmpty()) {
            // if list is empty show nothing.
            partLayout.setVisibility(View.GONE);
        } else {
            partLayout.setVisibility(View.VISIBLE);
            PartAdapter partAdapter = new PartAdapter(getActivity(), estimationJsonBuilder.fetchPartIssues());
            partRecycler.setAdapter(partAdapter);
        }

        if (estimationJsonBuilder.fetchLabours() == null || estimationJsonBuilder.fetchLabours().isEmpty()) {
            // if list is empty show nothing.
            labourLayout.setVisibility(View.GONE);
        } else {
            labourLayout.setVisibility(View.VISIBLE);
            LabourAdapter labourAdapter = new LabourAdapter(estimationJsonBuilder.fetchLabours());
            labourRecycler.setAdapter(labourAdapter);
        }

        // reset amounts before calculating.
        parts = 0.0f;
        labour = 0.0f;

        // updateTotals adds onto parts and labour instead of assigning them, so without the reset
        // above each onResume would keep growing the totals.
        updateTotals();
        RepairOrder repairOrder = estimationJsonBuilder.getRepairOrder();
        if (repairOrder != null) {
            initialAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + repairOrder.getInitialAmount());

            // The view model holds the date as dd-MM-yyyy and the time as 24-hour HH:mm:ss, as
            // written by onTimeSet.
            final String firstSelectionDate = viewModel.getFirstSelectionValue();
            final String selectTime = viewModel.getSecondSelectionValue();
            // Both parts are needed to rebuild the delivery text; e.g. date "05-03-yyyy" and time
            // "15:05:00" become "05-03-yyyy 03:05:00PM". If either part is missing the text is
            // cleared, which later blocks Save & Next.
            if ((firstSelectionDate == null || firstSelectionDate.trim().isEmpty()) || (selectTime == null || selectTime.trim().isEmpty())) {

                deliveryDateText.setText("");

            } else {
                // format will be : 'dd-MM-yyyy HH:mm:ss'

                String dateTime = firstSelectionDate + " " + selectTime;
                String date = formatDeliveryDateTime(dateTime);

                deliveryDateText.setText(date);

            }


            //If Date is set display
            if (firstSelectionDate != null && !firstSelectionDate.equals(null) && !firstSelectionDate.isEmpty()) {
                // The header appears whenever a date exists, and it adds the time only when that
                // is also set.
                estimateDateHeader.setVisibility(View.VISIBLE);

                if (selectTime != null && !selectTime.equals(null) && !selectTime.isEmpty()) {
                    deliveryDateDisplay.setText(AppUtils.formatDisplayDate(firstSelectionDate) + ", " + AppUtils.formatDisplayTime(selectTime));
                } else {
                    deliveryDateDisplay.setText(AppUtils.formatDisplayDate(firstSelectionDate));
                }
            } else {
                estimateDateHeader.setVisibility(View.GONE);
            }

            // The checkbox is hidden in both branches. Only its checked state differs: for service
            // types F, M, P and R it follows the order's quick-delivery flag "Y"; for all others
            // it is unchecked.
            if (repairOrder.getServiceType().equalsIgnoreCase("F") ||
                    repairOrder.getServiceType().equalsIgnoreCase("M") ||
                    repairOrder.getServiceType().equalsIgnoreCase("P") ||
                    repairOrder.getServiceType().equalsIgnoreCase("R")) {
                quickCheckBox.setVisibility(View.GONE);
                quickCheckBox.setChecked(repairOrder.getQuickDelivery().equalsIgnoreCase("Y"));
            } else {
                quickCheckBox.setVisibility(View.GONE);
                quickCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Posts the edited repair order as JSON to the RO close URL; on each outcome it hides the
     * loader, logs the exchange through logApiRequest and tells the user what happened.
     */
    private void submitRepairOrder() {
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            // The repair order is changed in place with the spinner's payment code and the
            // delivery text before being serialized, and the same object is stored back into the
            // builder on success.
            final RepairOrder repairOrder = estimationJsonBuilder.getRepairOrder();
            repairOrder.setPaymentModeCode(paymentModeCode);
            repairOrder.setRevPromDelDtTime(AppUtils2.toUpperAmPm(deliveryDateText.getText().toString()));
            // The body is built once and kept as a final local, so every callback can log the
            // exact payload that was sent.
            final StringEntity entity = new StringEntity(estimationJsonBuilder.buildUpdateRequest(repairOrder).toString(), "UTF-8");
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            ErrorLogger.logRequest("REQUEST: %s", entity.toString());
            // Runs asynchronously; the callbacks below run later and rely on the fragment still
            // having an activity for getActivity and getString.
            client.post(getActivity(), ApiConfig.roCloseUrl,
                    entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        // An HTTP success still needs the body check below. postAction and the API
                        // log are sent before that check, so they are recorded even when the
                        // server rejects the update.
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            postAction("RO_UPDATE");
                            logApiRequest(ApiConfig.roCloseUrl, entity, statusCode, response == null ? "" : response.toString(), null);
                            ErrorLogger.log("lkjlkjlk 1- %s", response);
                            try {
                                // Only isSuccessful "1" together with messageCode "25" counts as
                                // accepted. Any other combination shows the server's message field
                                // in an error dialog, and a missing key throws and ends in the
                                // generic toast.
                                if (response.getString("isSuccessful").equalsIgnoreCase("1")
                                        && response.getString("messageCode").equalsIgnoreCase("25")) {
                                    // The estimation is updated with the delivery text shown on
                                    // screen. Then the counter is incremented; the back button
                                    // decrements the same counter.
                                    estimationJsonBuilder.updateEstimation(deliveryDateText.getText().toString());

                                    estimationJsonBuilder.setRepairOrder(repairOrder);
                                    viewModel.incrementCounter();
                                } else {
                                    showTwoButtonDialog(getActivity(), "ERROR!", response.getString("message"), "OK", "", "");
                                }
                            } catch (Exception ex) {
                                ErrorLogger.logException(ex);
                                showToast(getString(R.string.something_went_wrong_message));
                            }
                        }


                        // This overload and the two below cover failures with a plain-text,
                        // JSON-object or JSON-array body. Each one hides the loader, shows the
                        // generic toast and logs the request.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                            super.onFailure(statusCode, headers, res, t);
                            hideLoader();
                            showToast(getString(R.string.something_went_wrong_message));
                            logApiRequest(ApiConfig.roCloseUrl, entity, statusCode, res, t);
                            ErrorLogger.log("lkjlkjlk Error3- %s", res);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logApiRequest(ApiConfig.roCloseUrl, entity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                            showToast(getString(R.string.something_went_wrong_message));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            showToast(getString(R.string.something_went_wrong_message));
                            ErrorLogger.log("lkjlkjlk Error2- %s", errorResponse);
                            logApiRequest(ApiConfig.roCloseUrl, entity, statusCode, errorResponse == null ? "" : errorResponse.toString(), throwable);
                        }
                    });
        } catch (Exception ex) {
            // This catches exceptions thrown while the request is being built, for example when
            // getRepairOrder returns null; in that case no request is sent and the user sees
            // nothing.
            ErrorLogger.logException(ex);
        }
    }

    //Format Send Date
    private String formatDeliveryDate(String inputDate) {
        // Returns "" if parsing fails, so a caller gets an empty date rather than an exception.
        // Example: "5-3-yyyy" becomes "05-03-yyyy".
        String outputDate = "";
        try {
            SimpleDateFormat formatOutput1 = new SimpleDateFormat("d-M-yyyy");
            java.util.Date dateConvert = formatOutput1.parse(inputDate);

            SimpleDateFormat formatOutput = new SimpleDateFormat("dd-MM-yyyy");
            outputDate = formatOutput.format(dateConvert);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        return outputDate;
    }

    //format display date
    private String formatDeliveryDateTime(String inputDate) {
        String outputDate = "";
        try {
            // Converts 24-hour "dd-MM-yyyy HH:mm:ss" into the 12-hour "hh:mm:ssa" form that Save &
            // Next parses back; e.g. "05-03-yyyy 15:05:00" gives "05-03-yyyy 03:05:00PM". On
            // failure it returns "".
            SimpleDateFormat formatOutput1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date dateConvert = formatOutput1.parse(inputDate);

            SimpleDateFormat formatOutput = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");
            outputDate = formatOutput.format(dateConvert);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        return outputDate;
    }

    private void showDatePicker() {
        // The picker opens on today, read from a fresh Calendar each time.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(),
                R.style.MyTimePickerDialogTheme, (view, year, month, dayOfMonth) -> onDateSet(view, year, month, dayOfMonth), year, month, dayOfMonth);

        // selectable range: today up to five days ahead
        Calendar calMinDate = Calendar.getInstance();
        // Despite its name, calMinDate is moved five days ahead and supplies the upper bound,
        // while calMaxDate stays at now and supplies the lower bound.
        calMinDate.add(Calendar.DAY_OF_WEEK, 5);
        datePickerDialog.getDatePicker().setMaxDate(new java.util.Date().getTime());

        Calendar calMaxDate = Calendar.getInstance();
        calMaxDate.add(Calendar.DAY_OF_WEEK, 0);

        long minTime = calMaxDate.getTimeInMillis();
        long maxTime = calMinDate.getTimeInMillis();
        // This later setMaxDate call is the one that takes effect, so the range runs from now to
        // five days ahead.
        datePickerDialog.getDatePicker().setMaxDate(maxTime);
        datePickerDialog.getDatePicker().setMinDate(minTime);
        datePickerDialog.show();
    }

    /**
     * Adds to the current values of parts and labour, so callers must zero them first;
     * populateViews does this.
     */
    private void updateTotals() {
        final ArrayList<ServiceInvoice> serviceInvoiceList = estimationJsonBuilder.fetchPartIssues();
        if (serviceInvoiceList != null && !serviceInvoiceList.isEmpty()) {
            for (int i = 0; i < serviceInvoiceList.size(); i++) {
                // The parts total sums each part entry's getJobStatusCode value.
                parts = parts + serviceInvoiceList.get(i).getJobStatusCode();
            }
        }

        final ArrayList<CloseVerbatimAddLabour> labourList = estimationJsonBuilder.fetchLabours();
        if (labourList != null && !labourList.isEmpty()) {
            for (int i = 0; i < labourList.size(); i++) {
                // Example: labour amounts of 100 and 250.5 give labour = 350.5, and the grand
                // total adds parts on top.
                labour = labour + labourList.get(i).getCalculatedAmount();
            }
        }

        // The grand total and the estimate total show the same sum, labour + parts, in two places.
        laborAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(labour));
        partAmountText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(parts));

        grandTotalText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(labour + parts));
        estTotalText.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatAmount(labour + parts));

        // Hours come from the builder and are shown with two decimals, e.g. 3.5 is shown as
        // "3.50".
        totalRtsText.setText("Total RTS (Hrs.):" + String.format("%.2f", estimationJsonBuilder.getTotalLabourHours()));
    }

    /**
     * Only looks up views and attaches layout managers; adapters are attached later in
     * populateViews, after data is loaded.
     */
    private void bindViews(View view) {
        verbatimRecycler = view.findViewById(R.id.rvVerbatim);
        totalRtsText = view.findViewById(R.id.tvTotalHrs);
        saveNextButton = view.findViewById(R.id.save_next);
        backImage = view.findViewById(R.id.back_image);
        estimateDateHeader = view.findViewById(R.id.llEstimateDateHeader);
        spnPaymentMode = view.findViewById(R.id.spnPaymentMode);
        imgspnPaymentMode = view.findViewById(R.id.imgspnPaymentMode);
        initialAmountText = view.findViewById(R.id.tvInitialAmount);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        verbatimRecycler.setLayoutManager(manager);

        // The payment lists are created here, so they must exist before onViewCreated fills them.
        mArrayListPaymentString = new ArrayList<>();
        mArrayListPaymentPair = new ArrayList<>();

        partAmountText = view.findViewById(R.id.tvEstimatePartAmount);
        laborAmountText = view.findViewById(R.id.tvEstimateLaborAmount);
        grandTotalText = view.findViewById(R.id.tvEstimateTotalAmount);
        deliveryDateDisplay = view.findViewById(R.id.tvDisplayEstimateDeliveryDate);
        estTotalText = view.findViewById(R.id.tvEstTotalAmount);
        deliveryDateText = view.findViewById(R.id.tvEstDeliveryDate);
        ballParkDeliveryDateLayout = view.findViewById(R.id.llBallParkEstimateDeliveryDate);
        networkChecker = new NetworkChecker(getActivity());
        quickCheckBox = view.findViewById(R.id.checkQuick);

        menuCodeLayout = view.findViewById(R.id.llMenuCode);
        menuCodeRecycler = view.findViewById(R.id.rvMenuCode);
        LinearLayoutManager menuCodeManager = new LinearLayoutManager(getActivity());
        menuCodeRecycler.setLayoutManager(menuCodeManager);

        labourLayout = view.findViewById(R.id.llLabour);
        labourRecycler = view.findViewById(R.id.rvLabour);
        LinearLayoutManager labourManager = new LinearLayoutManager(getActivity());
        labourRecycler.setLayoutManager(labourManager);

        partLayout = view.findViewById(R.id.llPart);
        partRecycler = view.findViewById(R.id.rvPart);
        LinearLayoutManager partManager = new LinearLayoutManager(getActivity());
        partRecycler.setLayoutManager(partManager);

    }

    /**
     * month is zero-based, hence the +1. Example: day 5, month 2 gives "5-3-<year>", which is then
     * padded to "05-03-<year>".
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        String text = dayOfMonth + "-" + (month + 1) + "-" + year;

        selectedDate = formatDeliveryDate(text);

        // The time picker opens only after a date is chosen, because onTimeSet combines the time
        // with selectedDate.
        showTimePicker();

    }

    /**
     * Turns the 24-hour pick into a 12-hour string with an AM/PM marker, checks that it is in the
     * future, and then stores both the display string and the view-model selections.
     */
    private void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String a_p = "PM";

        selectedHour = hourOfDay;
        selectedMinute = minute;

        // Examples: 15 gives 3 PM; 0 gives 12 AM; 12 stays 12 PM; 9 stays 9 AM.
        if (hourOfDay > 12) {
            a_p = "PM";
            selectedHour = hourOfDay - 12;
        } else if (hourOfDay == 0) {
            a_p = "AM";
            selectedHour = hourOfDay + 12;
        } else if (hourOfDay == 12) {
            a_p = "PM";
        } else if (hourOfDay < 12) {
            a_p = "AM";
        }

        //Display Minute is less than 10 append 0
        String displayMinutes = minute + "";
        // Pads single digits so the string matches hh:mm; for example, 7 minutes becomes "07".
        if (minute < 10) {
            displayMinutes = 0 + "" + selectedMinute;
        }

        //Display Hour is less than 10 append 0
        String displayHour = hourOfDay + "";
        // Uses the 12-hour selectedHour, so 15:05 gives displayHour "03".
        if (selectedHour < 10) {
            displayHour = 0 + "" + selectedHour;
        } else {
            displayHour = selectedHour + "";
        }

        try {
            //Maintaining date format for checking selected time and selected date
            String time = displayHour + ":" + displayMinutes + ":00";
            // This builds the same "dd-MM-yyyy hh:mm:ssa" pattern that Save & Next parses later,
            // e.g. "05-03-yyyy 03:05:00PM". An empty selectedDate makes the parse throw, so
            // nothing is stored.
            String selectedDateTime = selectedDate + " " + time + a_p;

            //Checking selected date and Time are after the current date
            SimpleDateFormat formatterTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);
            java.util.Date date = formatterTimeFormat.parse(selectedDateTime);

            // A past or current time only shows a toast, and the earlier selections and delivery
            // text stay as they were.
            if (date.after(new java.util.Date())) {

                //Selected Date And Time are future
                viewModel.setSecondSelection(String.format(Locale.ENGLISH, "%02d:%02d:00", hourOfDay, minute));
                // The view model keeps the 24-hour time, e.g. "15:05:00", and populateViews
                // rebuilds the 12-hour display from it.
                viewModel.setFirstSelection(selectedDate);

                //Update Estimate Delivery Date
                deliveryDateText.setText(selectedDate + " " + time + a_p);

            } else {
                // The delivery text was cleared before the picker opened, so a rejected time
                // leaves it empty until the user picks again.
                Toast.makeText(getActivity(), "Please select future date/time", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

    }

    /**
     * Records a service action tagged with the given string for this order, using the order's
     * dealer and branch codes and the session's vehicle identifiers.
     */
    private void postAction(String roUpdate) {
        ActionRequest request = new ActionRequest(estimationJsonBuilder.getRepairOrder().getDealerCode()
                , estimationJsonBuilder.getRepairOrder().getBranchCode(),
                viewModel.getRoId(), viewModel.getUserSession().getRegistrationNumber(), viewModel.getUserSession().getChassisNumber()
                , roUpdate);
        viewModel.addServiceAction(request);
    }

    /**
     * Reads the request body back out of the entity and sends an API log with the dealer and
     * branch codes, RO id, registration and chassis numbers, URL, body and response text.
     */
    private void logApiRequest(String requestUrl, StringEntity requestEntity, int statusCode, String response, Throwable throwable) {
        String requestBody = "";
        try {
            // If the body cannot be read, it stays "" and the log is still sent.
            requestBody = EntityUtils.toString(requestEntity, "UTF-8");
        } catch (IOException e) {
            // nothing to be done.
        }
        ErrorLogger.log("appLogger content%s", requestBody);
        ApiLogRequest apiLogRequest
                = new ApiLogRequest(estimationJsonBuilder.getRepairOrder().getDealerCode(),
                estimationJsonBuilder.getRepairOrder().getBranchCode(),
                viewModel.getRoId(),
                viewModel.getUserSession().getRegistrationNumber(),
                viewModel.getUserSession().getChassisNumber(),
                requestUrl,
                requestBody,
                response);
        viewModel.getRepository().sendLog(apiLogRequest);
    }

    /**
     * The dialog opens at the current time, in 12-hour mode because the last argument is false.
     */
    private void showTimePicker() {
        Calendar c = Calendar.getInstance();
        selectedHour = c.get(Calendar.HOUR_OF_DAY);
        selectedMinute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.MyTimePickerDialogTheme, (view, hourOfDay, minute) -> onTimeSet(view, hourOfDay, minute), selectedHour, selectedMinute,
                false);
        timePickerDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_close_ro_estimate, container, false);
    }

    /**
     * Runs on every return to the screen, so lists, totals and the delivery date are rebuilt from
     * the builder and view model each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        populateViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment is not attached, setup stops before the view models and views are
        // created.
        if (!isAdded()) {
            return;
        }
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // The builder must be initialized with the activity view model's database before
        // populateViews reads from it in onResume.
        estimationJsonBuilder = new ViewModelProvider(this).get(EstimationJsonBuilder.class);

        bindViews(view);

        estimationJsonBuilder.initialize(viewModel.getDatabase());

        saveNextButton.setOnClickListener(this);
        saveNextButton.setText("SAVE & NEXT");
        backImage.setOnClickListener(this);
        ballParkDeliveryDateLayout.setOnClickListener(this);
        imgspnPaymentMode.setOnClickListener(this);

        try {
            // Builds the spinner entries from the session's payment-mode JSON, which must be an
            // array of objects with "Name" and "Code".
            JSONArray array = new JSONArray(RepairOrderSession.getInstance().getSettings().getPaymentModesJson());
            String PaymentMode = estimationJsonBuilder.getPaymentMode();
            // Clearing stops duplicate entries when the view is created again.
            if (!mArrayListPaymentString.isEmpty()) {
                mArrayListPaymentString.clear();
            }
            if (!mArrayListPaymentPair.isEmpty()) {
                mArrayListPaymentPair.clear();
            }
            // index -1 adds the "Select Payment Mode" placeholder entry
            for (int i = -1; i < array.length(); i++) {
                // Starting at -1 puts the placeholder at position 0, so JSON item i sits at
                // spinner position i + 1. Example: a saved mode matching item 1 selects position
                // 2.
                ValuePair pair = null;
                if (i == -1) {
                    pair = new ValuePair();
                    pair.setFirst("");
                    pair.setSecond("");
                    mArrayListPaymentPair.add(pair);
                    mArrayListPaymentString.add("Select Payment Mode");
                } else {
                    JSONObject tempObj = array.getJSONObject(i);
                    pair = new ValuePair();
                    pair.setFirst(tempObj.getString("Name"));
                    pair.setSecond(tempObj.getString("Code"));
                    if (PaymentMode.equalsIgnoreCase(tempObj.getString("Code"))) {
                        selectedPaymentModePosition = i + 1;
                    }
                    mArrayListPaymentPair.add(pair);
                    mArrayListPaymentString.add(tempObj.getString("Name"));
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, mArrayListPaymentString);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

        spnPaymentMode.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
        spnPaymentMode.setAdapter(spinnerArrayAdapter);
        // If parsing failed, the spinner keeps whatever entries were added before the exception
        // and selects position 0.
        spnPaymentMode.setSelection(selectedPaymentModePosition);
        spnPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and maps to an empty code; Save & Next refuses to
                // submit while the spinner is at 0.
                paymentModeCode = position == 0 ? "" : mArrayListPaymentPair.get(position).getSecond();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the delivery row clears the current text before the pickers open, so leaving
            // them without a valid choice leaves no delivery date.
            case R.id.llBallParkEstimateDeliveryDate:
                deliveryDateText.setText("");
                showDatePicker();
                break;
            // Goes back by decrementing the shared counter that a successful submit increments.
            case R.id.back_image:
                viewModel.decrementCounter();
                break;
            case R.id.imgspnPaymentMode:
                spnPaymentMode.performClick();
                break;
            case R.id.save_next:
                String error = "";
                String request = "";
                // Checks run in order: an empty delivery date first, then the payment mode, then a
                // future time, network, service actions and finally submission.
                if (deliveryDateText.getText().toString().equalsIgnoreCase("")) {
                    error = "Please Select Estimate Delivery Date";
                    // The dialog is given an action tag with the message: "DELETE_VERBATIM" for a
                    // missing date and "ERROR" for a missing payment mode.
                    request = "DELETE_VERBATIM";
                } else if (spnPaymentMode.getSelectedItemPosition() == 0) {
                    error = "Please Select Customer Payment Mode";
                    request = "ERROR";
                } else {
                    try {
                        // Parses the delivery text written by onTimeSet or populateViews; text in
                        // any other format throws, and the exception is only logged.
                        SimpleDateFormat formatterTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);
                        java.util.Date date = formatterTimeFormat.parse(deliveryDateText.getText().toString());

                        // The time is checked again here because it may have passed since it was
                        // picked.
                        if (date.after(new java.util.Date())) {

                            // submit if network is available else display network not available.
                            networkAvailable = networkChecker.isNetworkAvailable();
                            if (networkAvailable) {
                                // When service actions exist, a matching item or an unfinished
                                // action shows a dialog; break then leaves the switch and skips
                                // submission.
                                if (viewModel.hasServiceActions()) {
                                    if (viewModel.hasMatchingItem() == true) {
                                        showOkDialog("Service Action Parts & Labor are present in the RO. Please select the service action status as attended");
                                        break;
                                    }
                                    // validate whether all service actions are completed or not.
                                    if (!viewModel.validateServiceActions()) {
                                        showOkDialog("Service Action details are pending");
                                        break;
                                    }

                                }
                                // Only reached after all checks pass; error stays "", so no dialog
                                // is shown below.
                                submitRepairOrder();
                            } else {
                                showNoNetworkError();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Select future date", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ErrorLogger.logException(ex);
                    }
                }
                // A dialog is shown only by the first two checks; failures after that use their
                // own toast or dialog.
                if (!error.equalsIgnoreCase("")) {
                    showTwoButtonDialog(getActivity(),
                            "",
                            error,
                            "OK",
                            "",
                            request);
                }
                break;
        }
    }

    @Override
    public void onPrimaryAction(final String action) {
        super.onPrimaryAction(action);
    }

    /**
     * Only "QUICK_DELIVERY_WARNING" is handled here. When the network is available it updates the
     * estimation with the shown delivery text and does not post anything.
     */
    @Override
    public void onSecondaryAction(String action) {
        super.onSecondaryAction(action);
        if (action.equalsIgnoreCase("QUICK_DELIVERY_WARNING")) {
            // check for network availability.
            networkAvailable = networkChecker.isNetworkAvailable();
            if (networkAvailable) {
                estimationJsonBuilder.updateEstimation(deliveryDateText.getText().toString());
            } else {
                showNoNetworkError();
            }

        }
    }
}
