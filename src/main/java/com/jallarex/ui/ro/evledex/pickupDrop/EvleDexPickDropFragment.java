/*
 * Shows and edits the pickup and drop details of the current repair order, saves them as one
 * ServiceRecord and then moves the shared navigation forward. onViewCreated binds the views and
 * loads the stored records for the session's repair order id. populateFields then copies the first
 * record into the widgets, loads the driver list from the session cache or a POST request, and
 * builds the type and driver-status spinners from session JSON. Each onResume fetches the pickup
 * and drop time slots while online and reapplies the stored times. Many string and position fields
 * carry codes between the spinner listeners, network callbacks and submitForm, so bindViews must
 * run before populateFields and before any listener fires. Save & Next runs submitDelivery, which
 * checks the drop section and calls submitForm; the back control decrements the view model's
 * counter.
 */
package com.jallarex.ui.ro.evledex.pickupDrop;

import app.customer.RepairOrder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import session.RepairOrderSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.vehicle.model.ServiceRecord;
import app.database.RoCloseDatabase;
import app.booking.ItemDetail;
import app.booking.ContactInfo;
import app.ro.adapter2.DriverAdapter;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the four delivery-mode checkboxes, the back control, the
 * pickup header and both date rows; onClick dispatches on the view id.
 */
public class EvleDexPickDropFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * pickChargeLayout is shown only while the pick status code is "P"; dropChargeLayout is shown
     * for a drop type labelled "paid" and for the placeholder at position 0.
     */
    private TextInputLayout pickLocationLayout, pickRemarkLayout, pickChargeLayout, dropChargeLayout;
    /**
     * pickupDate and dropDate hold "dd-MM-yyyy" text. Empty text means no date, and the text is
     * joined with a slot time for parseDate and for the checks in the time listeners.
     */
    private TextView pickupDate, dropDate, pickupHeader, saveNext, dropDetails, deliveryMode;
    /**
     * pickDriver and dropDriver are not typed into: they show the chosen driver's name and open
     * the driver dialog when clicked.
     */
    private EditText pickupLocation, pickupRemark, pickupCharges, dropLocation, dropRemark,
            dropCharge, deliveryDate, pickDriver, dropDriver;
    private ConstraintLayout pickDropLayout;
    /**
     * submitDelivery reads the visibility of toBeDroppedLayout to decide whether the drop checks
     * run.
     */
    LinearLayout backImage,pickupLayout, toBeDroppedLayout, pickupViewLayout;
    /**
     * These four boxes behave as one choice in onClick; only checkToDropped shows the drop
     * section.
     */
    CheckBox checkFirst, checkSecond;
    CheckBox checkToDropped, checkForth;
    RelativeLayout dropDateLayout, pickupDateLayout;
    /**
     * The picker callbacks set only year, month and day, so each calendar keeps the time of day it
     * had when bindViews created it; only the date part is ever formatted.
     */
    private Calendar dropCalendar, pickCalendar;
    /**
     * Each list starts with a placeholder holding ID 0 and empty code and name, so list index
     * equals JSON index plus one. pickTypeOptions backs the pick type spinner, pickTypeItems backs
     * both driver-status spinners, and dropTypeItems backs the drop type spinner.
     */
    private ArrayList<ItemDetail> pickTypeOptions, pickTypeItems, dropTypeItems;
    /**
     * Display labels kept index-aligned with the lists above. driverStatusLabels is shared by both
     * driver-status adapters, and the free/paid checks read the label text rather than a code.
     */
    private ArrayList<String> pickTypeLabels, dropTypeLabels, driverStatusLabels;
    /**
     * Filled by parseDriverList. The ContactInfo fields are reused: street holds desigDesc, name
     * the desigCode, city the empId, state mileId, zip the driver name and country srNo; the
     * dialog search matches on zip.
     */
    private ArrayList<ContactInfo> driverDataList;
    /**
     * Gets a name only while a stored record exists.
     */
    private ArrayList<String> driverNameList;
    /**
     * Records returned by getPickDrops for roId; every read in this class uses index 0.
     */
    private ArrayList<ServiceRecord> dropDetailsList;
    /**
     * Activity-scoped view model; its counter is incremented after a save and decremented by the
     * back control.
     */
    private RepairOrderViewModel viewModelNav;
    private RoCloseDatabase roViewModel;
    /**
     * Holds the dialog that showDriverDialog created last, so fetchDriverAvailability can dismiss
     * it after a driver is confirmed.
     */
    private Dialog driverDialog;
    /**
     * Request body for fetchDriverData, rebuilt on each call from the session settings.
     */
    private StringEntity driverRequestEntity;
    /**
     * Values carried between listeners, network callbacks and submitForm. By the code: pickStatus
     * holds the pick type Code and pickTypeName its Name; dropTypeCode holds the drop type Code
     * and pickTypeCode its Name; pickDriverStatusCode and dropDriverStatusCode hold the Name and
     * Code picked in the pick driver-status spinner; dropStatusName and dropTypeName hold the Name
     * and Code from the drop driver-status spinner. Driver name and id pairs come from the record,
     * parseDriverList or fetchDriverAvailability.
     */
    private String pickDriverName = "", pickDriverId = "", pickTypeCode = "", dropTypeCode = "",
            pickTypeName = "", pickStatus = "", dropTypeName = "", dropStatusName = "",
            dropDriverStatusCode = "", pickDriverStatusCode = "", dropDriverName = "", dropDriverId = "";
    /**
     * Spinner positions seeded from the stored record; loadSpinnerData replaces them when a stored
     * code matches an entry.
     */
    private int pickTypePos = 0, pickDriverStatusPos = 0, dropTypePos = 0;
    /**
     * Repair order id from the session; keys both the read in onViewCreated and the write in
     * submitForm.
     */
    private String roId = "";
    private final String emptyText = "";
    private final Double zeroAmount = 0.0;
    /**
     * Refreshed on every onResume before the slot request is decided.
     */
    private Boolean isOnline = false;
    private NetworkChecker networkHelper;
    /**
     * Built in onViewCreated; showDatePicker passes one of them depending on whether the pickup or
     * the drop date is being picked.
     */
    private DatePickerDialog.OnDateSetListener pickDateListener, dropDateListener;
    /**
     * Time slot strings from fetchPickTimeSlots, each list starting with a "Time From" or "Time
     * To" placeholder. The from and to lists of one side hold the same slots, so comparing spinner
     * positions compares order in the server array. They stay empty until that request succeeds.
     */
    private ArrayList<String> pickTimesFromList, pickTimesToList, dropTimesFromList, dropTimesToList;
    Spinner pickDriverStatusSpinner, pickTypeSpinner, dropDriverStatusSpinner,
            dropTypeSpinner, pickupTimeFromSpinner, pickupTimeToSpinner, dropTimeFromSpinner, dropTimeToSpinner;
    private View bottomBar;
    // The first selection event (fired when the adapter is attached) is ignored.
    private boolean pickListenerEnabled = false, dropRemarkAllowed = false;
    private final int zeroConst = 0;
    /**
     * Selection for the drop driver-status spinner, seeded from the record's SlotNumber; 0 makes
     * loadSpinnerData look the position up by label instead.
     */
    private int driverStatusPos = 0;

    /**
     * The arguments bundle is empty; the fragment reads its data from RepairOrderSession and the
     * view model.
     */
    public static EvleDexPickDropFragment newInstance() {
        EvleDexPickDropFragment fragment = new EvleDexPickDropFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout only; all binding and loading happens in onViewCreated once the views
     * exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogger.log("onCreateView");
        return inflater.inflate(R.layout.fragment_close_ro_pick_drop, container, false);
    }

    /**
     * Only logs the lifecycle event; fields, lists and listeners are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ErrorLogger.log("onDestroy");
    }

    /**
     * Only logs; the view fields keep referring to the old views until the next onViewCreated
     * rebinds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ErrorLogger.log("onDestroyView");
    }

    /**
     * Order matters here: the view model must supply roViewModel before the records are read,
     * bindViews must assign every view and list before anything touches them, and dropDetailsList
     * must be loaded before populateFields copies from it. The text watchers are attached after
     * populateFields, so the stored text set there never reaches them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When isAdded() returns false the method stops before bindViews, so every view field stays
        // null.
        if (!isAdded()) return;
        ErrorLogger.log("onViewCreated");
        // Scoped to the activity, so other screens of the same activity share this instance and
        // its counter.
        viewModelNav = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        roViewModel = viewModelNav.getDatabase();
        bindViews(view);
        // The whole pickup section is read-only on this screen and only displays the stored
        // pickup. The drop driver-status spinner is locked too; loadSpinnerData and
        // fetchDriverAvailability set it by code.
        pickTypeSpinner.setEnabled(false);
        pickupDateLayout.setEnabled(false);
        pickupTimeFromSpinner.setEnabled(false);
        pickupTimeToSpinner.setEnabled(false);
        pickDriver.setEnabled(false);
        pickDriverStatusSpinner.setEnabled(false);
        pickupLocation.setEnabled(false);
        pickupRemark.setEnabled(false);
        pickupCharges.setEnabled(false);
        dropDriverStatusSpinner.setEnabled(false);
        // Read before the records so getPickDrops and the later updatePickDrop use the same id.
        roId = RepairOrderSession.getInstance().getSettings().getCurrentRoId();
        // Only the first record is used; a null or empty result leaves every value at its default.
        dropDetailsList = roViewModel.getPickDrops(roId);
        saveNext.setText("Save & Next");
        dropDateLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        checkFirst.setOnClickListener(this);
        checkSecond.setOnClickListener(this);
        checkToDropped.setOnClickListener(this);
        checkForth.setOnClickListener(this);
        pickupDateLayout.setOnClickListener(this);
        pickupHeader.setOnClickListener(this);
        // Each editable field gets the unsafe-character filter plus a length cap: 175 for the
        // locations, 100 for the remarks and 15 for the charges.
        pickupLocation.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(175)
        });
        pickupRemark.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(100)
        });
        pickupCharges.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(15)
        });
        dropRemark.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(100)
        });
        dropCharge.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(15)
        });
        dropLocation.setFilters(new InputFilter[]{
                AppUtils2.unsafeCharFilter,
                new InputFilter.LengthFilter(175)
        });
        // Runs before the watchers below exist, so filling stored values never triggers the length
        // dialogs.
        populateFields();
        // The lambdas forward to methods so the picker callbacks can update the fragment's own
        // calendars and date text.
        pickDateListener = (v, y, m, d) -> onPickDateSet(v, y, m, d);
        dropDateListener = (picker, y, m, d) -> onDropDateSet(picker, y, m, d);
        saveNext.setOnClickListener(v -> onSaveNextClicked(v));
        // If the text passes 175 characters, the last character of the whole text is removed and a
        // dialog is shown. Example: 176 characters become 175, and the setText re-enters this
        // watcher, which now sees 175 and stops.
        pickupLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 175) {
                    String input = pickupLocation.getText().toString();
                    pickupLocation.setText(input.substring(0, input.length() - 1));
                    showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_175_digits_in_the_pickup_location), "OK", "", "CHARACTER_ERROR");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same rule as the pickup location: past 175 characters the last character is dropped and
        // the drop-location dialog is shown.
        dropLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 175) {
                    String input = dropLocation.getText().toString();
                    dropLocation.setText(input.substring(0, input.length() - 1));
                    showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_175_digits_in_the_dropup_location), "OK", "", "CHARACTER_ERROR");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same rule with a 100-character limit: 101 characters lose the last one and the pickup
        // remark dialog appears.
        pickupRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 100) {
                    String text = pickupRemark.getText().toString();
                    pickupRemark.setText(text.substring(0, text.length() - 1));
                    showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_100_char_in_the_pickup_remark), "OK", "", "CHARACTER_ERROR");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same 100-character rule for the drop remark, with its own dialog text.
        dropRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 100) {
                    String text = dropRemark.getText().toString();
                    dropRemark.setText(text.substring(0, text.length() - 1));
                    showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_100_char_in_the_drop_remark), "OK", "", "CHARACTER_ERROR");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Clicking dropDriver opens the dialog in mode "1", which fetchDriverAvailability treats
        // as the drop side; pickDriver uses mode "0", the pick side. pickDriver is disabled
        // earlier in this method, so its listener only fires if it is enabled again.
        dropDriver.setOnClickListener(v -> onPickDriverClicked(v));
        pickDriver.setOnClickListener(v -> onDropDriverClicked(v));
    }

    /**
     * Copies the first stored record into widgets and fields, chooses how the driver list is
     * loaded, builds the spinners, then sets section visibility from pickStatus and dropTypeCode.
     * With no stored record the record steps are skipped, and loadSpinnerData and the visibility
     * rules still run on the empty defaults.
     */
    void populateFields() {
        if (dropDetailsList != null && !dropDetailsList.isEmpty()) {
            ServiceRecord pickDrop = dropDetailsList.get(0);
            // A literal "null" string is treated like a missing value, here and for the other text
            // columns checked below.
            if (pickDrop.getServiceAdvisor() != null && !pickDrop.getServiceAdvisor().isEmpty() && !pickDrop.getServiceAdvisor().equals("null"))
                pickStatus = pickDrop.getServiceAdvisor();
            else pickStatus = "";
            if (pickDrop.getColour() != null && !pickDrop.getColour().isEmpty() && !pickDrop.getColour().equals("null"))
                pickupDate.setText(pickDrop.getColour());
            else pickupDate.setText("");
            // The record keeps the pick driver name in NextServiceDate and its id in
            // LastServiceDate; the drop driver name and id sit in VehicleVariant and VehicleModel.
            pickDriverName = pickDrop.getNextServiceDate();
            pickDriverId = pickDrop.getLastServiceDate();
            // loadSpinnerData replaces pickTypePos when a pick type Code matches pickStatus and
            // resets pickDriverStatusPos to 0 before looking it up, so the stored OdometerReading
            // position is not the one shown.
            pickTypePos = pickDrop.getJobCount();
            pickDriverStatusPos = pickDrop.getOdometerReading();
            // loadSpinnerData matches this Code against the driver statuses to choose the pick
            // driver-status position.
            dropDriverStatusCode = pickDrop.getBranchCode();
            // Cached driver-list response. When it is null, empty or blank the list is fetched
            // instead, and fetchDriverData stores the new response here for later loads.
            String storedData = RepairOrderSession.getInstance().getSettings().getQcDetails();
            int origin;
            String jsonPayload;
            // origin tells parseDriverList which driver names still need resolving from the stored
            // ids: 3 when both names are empty, 1 when only the drop name is empty, 0 when both
            // are set, and 2 when only the pick name is empty. Example: a stored pick name with an
            // empty drop name gives 1, so only the drop name is looked up by VehicleModel.
            if (pickDrop.getNextServiceDate().equalsIgnoreCase("") && pickDrop.getVehicleVariant().equalsIgnoreCase("")) {
                origin = 3;
                jsonPayload = storedData;
                if (jsonPayload == null || jsonPayload.trim().isEmpty() || jsonPayload.trim().equalsIgnoreCase("")) {
                    // Asynchronous: the driver list and resolved names arrive in the success
                    // callback, after this method has finished.
                    fetchDriverData(origin);
                } else {
                    parseDriverList(jsonPayload, origin);
                }
            } else if (!pickDrop.getNextServiceDate().equalsIgnoreCase("")) {
                if (pickDrop.getVehicleVariant().equalsIgnoreCase("")) {
                    origin = 1;
                    jsonPayload = storedData;
                    if (jsonPayload == null || jsonPayload.trim().isEmpty() || jsonPayload.trim().equalsIgnoreCase("")) {
                        fetchDriverData(origin);
                    } else {
                        parseDriverList(jsonPayload, origin);
                    }
                } else {
                    origin = 0;
                    jsonPayload = storedData;
                    if (jsonPayload == null || jsonPayload.trim().isEmpty() || jsonPayload.trim().equalsIgnoreCase("")) {
                        fetchDriverData(origin);
                    } else {
                        parseDriverList(jsonPayload, origin);
                    }
                    // With both names present nothing is resolved, so the stored ids and names are
                    // kept exactly as read.
                    pickDriverId = pickDrop.getLastServiceDate();
                    pickDriverName = pickDrop.getNextServiceDate();
                    dropDriverId = pickDrop.getVehicleModel();
                    dropDriverName = pickDrop.getVehicleVariant();
                }
            } else {
                origin = 2;
                jsonPayload = storedData;
                if (jsonPayload == null || jsonPayload.trim().isEmpty() || jsonPayload.trim().equalsIgnoreCase("")) {
                    fetchDriverData(origin);
                } else {
                    parseDriverList(jsonPayload, origin);
                }
            }
            // dropTypeCode decides, after loadSpinnerData, whether the drop section starts visible
            // and its box checked.
            if (pickDrop.getEngineNumber() != null && !pickDrop.getEngineNumber().isEmpty() && !pickDrop.getEngineNumber().equals("null"))
                dropTypeCode = pickDrop.getEngineNumber();
            else dropTypeCode = "";
            // The pickup text fields are filled even though they are disabled; the charges field
            // stays hidden unless pickStatus is "P".
            pickupLocation.setText(pickDrop.getPaymentMode());
            pickupRemark.setText(pickDrop.getContactEmail());
            pickupCharges.setText(pickDrop.getFuelType());
            // Stored positions for the drop type and drop driver-status spinners; loadSpinnerData
            // replaces dropTypePos when a drop type Code matches dropTypeCode.
            dropTypePos = pickDrop.getLaborHours();
            pickTypeCode = pickDrop.getChassisNumber();
            driverStatusPos = pickDrop.getSlotNumber();
            if (pickDrop.getOwnerName() != null && !pickDrop.getOwnerName().isEmpty() && !pickDrop.getOwnerName().equals("null"))
                dropDate.setText(pickDrop.getOwnerName());
            else dropDate.setText("");
            dropLocation.setText(pickDrop.getRemarks());
            dropDriverName = pickDrop.getVehicleVariant();
            dropDriverId = pickDrop.getVehicleModel();
            dropRemark.setText(pickDrop.getStatusText());
            dropCharge.setText(pickDrop.getServiceCenterCode());
            // The vehicle delivery text comes from the repair order itself: a date and time give
            // AppUtils2.toMonthDay and toShortTime joined by a comma, a date alone gives only the
            // date part, and a missing date leaves the field as it is.
            ArrayList<RepairOrder> roList = roViewModel.getRoDetails(roId);
            if (roList != null && !roList.isEmpty()) {
                String estDate = roList.get(0).getEstimatedDate();
                String estTime = roList.get(0).getEstimatedTime();
                ErrorLogger.log("mEstDate" + estDate + " mEstTime" + estTime);
                if (estDate != null && !estDate.equalsIgnoreCase("") && estTime != null && !estTime.equalsIgnoreCase(""))
                    deliveryDate.setText(AppUtils2.toMonthDay(estDate) + ", " + AppUtils2.toShortTime(estTime));
                else if (estDate != null && !estDate.equalsIgnoreCase(""))
                    deliveryDate.setText(AppUtils2.toMonthDay(estDate));
            }
        }
        // Must run after pickStatus, dropTypeCode and dropDriverStatusCode are set, because it
        // chooses spinner positions by matching those codes.
        loadSpinnerData();
        // The pickup section is hidden for codes N, C, empty or NULL in any case and shown for any
        // other code.
        if (pickStatus.equalsIgnoreCase("N") || pickStatus.equalsIgnoreCase("C") || pickStatus.equalsIgnoreCase("") || pickStatus.equalsIgnoreCase("NULL")) {
            pickupLayout.setVisibility(View.GONE);
            pickupHeader.setVisibility(View.GONE);
        } else {
            pickupLayout.setVisibility(View.VISIBLE);
            pickupHeader.setVisibility(View.VISIBLE);
        }
        // Only code "P" shows the charges field, and it also forces the header visible.
        if (pickStatus.equalsIgnoreCase("P")) {
            pickChargeLayout.setVisibility(View.VISIBLE);
            pickupCharges.setVisibility(View.VISIBLE);
            pickupHeader.setVisibility(View.VISIBLE);
        } else {
            pickChargeLayout.setVisibility(View.GONE);
            pickupCharges.setVisibility(View.GONE);
        }
        // The drop section and its checkbox follow the drop type Code the same way: N, C, empty or
        // NULL hide it and uncheck the box, anything else shows it and checks the box, which
        // submitDelivery then reads.
        if (dropTypeCode.equalsIgnoreCase("N") || dropTypeCode.equalsIgnoreCase("C") || dropTypeCode.equalsIgnoreCase("") || dropTypeCode.equalsIgnoreCase("NULL") || dropTypeCode.equalsIgnoreCase(null)) {
            toBeDroppedLayout.setVisibility(View.GONE);
            checkToDropped.setChecked(false);
        } else {
            toBeDroppedLayout.setVisibility(View.VISIBLE);
            checkToDropped.setChecked(true);
        }
    }

    /**
     * Finds the views, creates empty lists and calendars, and attaches the spinner listeners. The
     * listeners are in place before loadSpinnerData and fetchPickTimeSlots set adapters, so the
     * selection events from those calls reach them.
     */
    private void bindViews(View view) {
        pickLocationLayout = view.findViewById(R.id.textInputlayoutPickLoation);
        pickRemarkLayout = view.findViewById(R.id.textInputlayoutPickRemark);
        pickChargeLayout = view.findViewById(R.id.textInputlayoutPickCharge);
        pickTypeOptions = new ArrayList<>();
        pickTypeLabels = new ArrayList<>();
        deliveryDate = view.findViewById(R.id.etVehicleDeliveryDate);
        dropDetails = view.findViewById(R.id.tvDropDetails);
        driverNameList = new ArrayList<>();
        pickTypeItems = new ArrayList<>();
        driverStatusLabels = new ArrayList<>();
        dropTypeItems = new ArrayList<>();
        dropTypeLabels = new ArrayList<>();
        dropDriverStatusSpinner = view.findViewById(R.id.spnDriveStatus);
        pickTypeSpinner = view.findViewById(R.id.spnPickType);
        pickDriverStatusSpinner = view.findViewById(R.id.spnPickDriverStatus);
        deliveryMode = view.findViewById(R.id.tvDeliveryMode);
        pickDriver = view.findViewById(R.id.etPickDriver);
        pickupDate = view.findViewById(R.id.etPickupDate);
        pickupHeader = view.findViewById(R.id.tvPickupHeader);
        dropDateLayout = view.findViewById(R.id.rlDropDate);
        checkFirst = view.findViewById(R.id.checkFirst);
        checkSecond = view.findViewById(R.id.checkSecond);
        checkToDropped = view.findViewById(R.id.checkToDroped);
        checkForth = view.findViewById(R.id.checkForth);
        dropCalendar = Calendar.getInstance();
        pickCalendar = Calendar.getInstance();
        dropDate = view.findViewById(R.id.tvDropDate);
        dropRemark = view.findViewById(R.id.etDropRemark);
        dropCharge = view.findViewById(R.id.etDropCharge);
        dropLocation = view.findViewById(R.id.etDropLocation);
        driverDataList = new ArrayList<>();
        dropTypeSpinner = view.findViewById(R.id.spnnDropType);
        dropDriver = view.findViewById(R.id.etDropDriver);
        toBeDroppedLayout = view.findViewById(R.id.to_be_dropped);
        saveNext = view.findViewById(R.id.save_next);
        backImage = view.findViewById(R.id.back_image);
        pickupViewLayout = view.findViewById(R.id.pickup_view);
        pickupLayout = view.findViewById(R.id.llPickUp);
        pickupLocation = view.findViewById(R.id.etPickupLocation);
        pickupRemark = view.findViewById(R.id.etPickupRemark);
        pickupCharges = view.findViewById(R.id.etPickupCharges);
        pickupDateLayout = view.findViewById(R.id.rlPickUpDate);
        pickDropLayout = view.findViewById(R.id.consPickDrop);
        networkHelper = new NetworkChecker(getActivity());
        bottomBar = view.findViewById(R.id.bottomPickDrop);
        pickupTimeFromSpinner = view.findViewById(R.id.spnPickupTimeFrom);
        pickupTimeToSpinner = view.findViewById(R.id.spnPickupTimeTo);
        dropTimeFromSpinner = view.findViewById(R.id.spnDropTimeFrom);
        dropTimeToSpinner = view.findViewById(R.id.spnDropTimeTo);
        dropChargeLayout = view.findViewById(R.id.textInputlayoutDropCharge);
        pickTimesFromList = new ArrayList<>();
        pickTimesToList = new ArrayList<>();
        dropTimesFromList = new ArrayList<>();
        dropTimesToList = new ArrayList<>();
        pickTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!pickListenerEnabled) {
                    pickListenerEnabled = true;
                    return;
                }
                // Position 0 is the placeholder and clears both values; other positions read Name
                // and Code from pickTypeOptions.
                if (position == 0) {
                    pickTypeName = "";
                    pickStatus = "";
                } else {
                    pickTypeName = pickTypeOptions.get(position).getUnit();
                    pickStatus = pickTypeOptions.get(position).getLabel();
                }
                if (pickStatus.equalsIgnoreCase("P")) {
                    pickChargeLayout.setVisibility(View.VISIBLE);
                    pickupCharges.setVisibility(View.VISIBLE);
                    pickupHeader.setVisibility(View.VISIBLE);
                } else {
                    pickChargeLayout.setVisibility(View.GONE);
                    pickupCharges.setVisibility(View.GONE);
                }
                // Positions 0, 1 and 3 clear the pickup date, times, driver status, driver,
                // location and remark, then the charges; position 2 clears only the charges;
                // position 4 or higher returns and keeps everything. Positions follow the order of
                // the session's pick type JSON after the placeholder.
                switch (position) {
                    case 0:
                    case 1:
                    case 3:
                        pickupDate.setText("");
                        pickupTimeFromSpinner.setSelection(0);
                        pickupTimeToSpinner.setSelection(0);
                        pickDriverStatusSpinner.setSelection(0);
                        pickDriver.setText("");
                        pickupLocation.setText("");
                        pickupRemark.setText("");
                        break;
                    case 2:
                        break;
                    default:
                        return;
                }
                pickupCharges.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dropTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!dropRemarkAllowed) {
                    dropRemarkAllowed = true;
                    return;
                }
                // Position 0 clears both drop type values; other positions put the Name into
                // pickTypeCode and the Code into dropTypeCode.
                if (position == 0) {
                    pickTypeCode = "";
                    dropTypeCode = "";
                } else {
                    pickTypeCode = dropTypeItems.get(position).getUnit();
                    dropTypeCode = dropTypeItems.get(position).getLabel();
                }
                // The drop inputs are enabled only when the selected label is "free" or "paid" in
                // any case; the charge field needs "paid".
                dropTimeFromSpinner.setEnabled(isFreeOrPaidStatus(position));
                dropTimeToSpinner.setEnabled(isFreeOrPaidStatus(position));
                dropDriver.setEnabled(isFreeOrPaidStatus(position));
                dropLocation.setEnabled(isFreeOrPaidStatus(position));
                dropRemark.setEnabled(isFreeOrPaidStatus(position));
                dropDriverStatusSpinner.setEnabled(isFreeOrPaidStatus(position));
                dropCharge.setEnabled(isPaidDropType(position));
                // Any change to a free or paid type, to the placeholder or to position 1 clears
                // every drop input; other types keep their values.
                if (isFreeOrPaidStatus(position) || position == 0 || position == 1) {
                    dropDate.setText("");
                    dropTimeFromSpinner.setSelection(0);
                    dropTimeToSpinner.setSelection(0);
                    dropDriver.setText("");
                    dropLocation.setText("");
                    dropRemark.setText("");
                    dropCharge.setText("");
                    dropDriverStatusSpinner.setSelection(0);
                }
                // Example: at position 0 the charge layout is visible while the charge field stays
                // disabled, since the placeholder label "Drop Type" is not "paid".
                if (isPaidDropType(position) || position == 0)
                    dropChargeLayout.setVisibility(View.VISIBLE);
                else dropChargeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        dropDriverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both driver-status spinners use pickTypeItems, the list built from driver
                // statuses, so a position maps to the same status in either spinner.
                dropStatusName = position == 0 ? "" : pickTypeItems.get(position).getUnit();
                dropTypeName = position == 0 ? "" : pickTypeItems.get(position).getLabel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        pickDriverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pickDriverStatusCode = position == 0 ? "" : pickTypeItems.get(position).getUnit();
                dropDriverStatusCode = position == 0 ? "" : pickTypeItems.get(position).getLabel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        pickupTimeFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A from-time needs a pickup date first. When no to-time is set or the from-time
                // comes earlier in the list, the date with that slot must be in the past or the
                // choice is reset; when the from-time is at or after the chosen to-time, the
                // to-time is reset instead. Example: to at position 2 and from changed to 3 sends
                // to back to 0.
                if (pickupTimeFromSpinner.getSelectedItemPosition() != 0 && pickupDate.getText().toString().equalsIgnoreCase("")) {
                    showTwoButtonDialog(getActivity(), "", getString(R.string.please_select_pick_up_date), "OK", "", "ERROR");
                    pickupTimeFromSpinner.setSelection(0);
                } else if (pickupTimeToSpinner.getSelectedItemPosition() == 0 || pickupTimeFromSpinner.getSelectedItemPosition() < pickupTimeToSpinner.getSelectedItemPosition()) {
                    if (pickupTimeFromSpinner.getSelectedItemPosition() != 0) {
                        Date currentDate = new Date();
                        String strCurrentTime = pickupDate.getText().toString() + " " + pickTimesFromList.get(position);
                        Date currentTime = null;
                        // Parses "dd-MM-yyyy HH:mm" with English digits. If parsing fails
                        // currentTime stays null; the resulting exception is caught and logged,
                        // and the selection stands.
                        SimpleDateFormat sdfT = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                        try {
                            currentTime = sdfT.parse(strCurrentTime);
                        } catch (ParseException e) {
                            ErrorLogger.logException(e);
                        }
                        try {
                            if (!currentTime.before(currentDate)) {
                                Toast.makeText(getActivity(), getString(R.string.future_date_time_can_t_be_accepted_in_pickup), Toast.LENGTH_SHORT).show();
                                pickupTimeFromSpinner.setSelection(0);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                } else {
                    pickupTimeToSpinner.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        pickupTimeToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A to-time without a from-time shows a dialog and resets; position 0, or a
                // to-time later in the list than the from-time, is kept; anything else shows a
                // toast and resets.
                if (pickupTimeToSpinner.getSelectedItemPosition() != 0 && pickupTimeFromSpinner.getSelectedItemPosition() == 0) {
                    showTwoButtonDialog(getActivity(), "", getString(R.string.please_select_pick_from_time), "OK", "", "ERROR");
                } else if (pickupTimeToSpinner.getSelectedItemPosition() == 0) {
                    return;
                } else if (pickupTimeToSpinner.getSelectedItemPosition() > pickupTimeFromSpinner.getSelectedItemPosition()) {
                    return;
                } else {
                    Toast.makeText(getContext(), getString(R.string.pick_to_time_should_be_greater_than_pick_from_time), Toast.LENGTH_SHORT).show();
                }
                pickupTimeToSpinner.setSelection(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dropTimeFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the pickup from-time rule, except the drop date with this slot must lie
                // in the future; failing that resets both drop time spinners.
                if (dropTimeFromSpinner.getSelectedItemPosition() != 0 && dropDate.getText().toString().equalsIgnoreCase("")) {
                    showTwoButtonDialog(getActivity(), "", getString(R.string.please_select_drop_date), "OK", "", "ERROR");
                    dropTimeFromSpinner.setSelection(0);
                } else if (dropTimeToSpinner.getSelectedItemPosition() == 0 || dropTimeFromSpinner.getSelectedItemPosition() < dropTimeToSpinner.getSelectedItemPosition()) {
                    if (dropTimeFromSpinner.getSelectedItemPosition() != 0) {
                        Date currentDate = new Date();
                        String strCurrentTime = dropDate.getText().toString() + " " + dropTimesFromList.get(position);
                        Date currentTime = null;
                        SimpleDateFormat sdfT = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                        try {
                            currentTime = sdfT.parse(strCurrentTime);
                        } catch (ParseException e) {
                            ErrorLogger.logException(e);
                        }
                        try {
                            if (!currentTime.after(currentDate)) {
                                Toast.makeText(getActivity(), getString(R.string.please_select_future_date_time_for_dropup), Toast.LENGTH_SHORT).show();
                                dropTimeFromSpinner.setSelection(0);
                                dropTimeToSpinner.setSelection(0);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                } else {
                    dropTimeToSpinner.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dropTimeToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the pickup to-time spinner, applied to the drop times and the drop
                // messages.
                if (dropTimeToSpinner.getSelectedItemPosition() != 0 && dropTimeFromSpinner.getSelectedItemPosition() == 0) {
                    showTwoButtonDialog(getActivity(), "", getString(R.string.please_select_drop_from_time), "OK", "", "ERROR");
                } else if (dropTimeToSpinner.getSelectedItemPosition() == 0) {
                    return;
                } else if (dropTimeToSpinner.getSelectedItemPosition() > dropTimeFromSpinner.getSelectedItemPosition()) {
                    return;
                } else {
                    Toast.makeText(getContext(), getString(R.string.drop_to_time_should_be_greater_than_drop_from_time), Toast.LENGTH_SHORT).show();
                }
                dropTimeToSpinner.setSelection(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * POSTs the session's parent group and location code as JSON. When the response's isSuccessful
     * is "1" it caches the whole response in the session and hands it to parseDriverList with the
     * same origin; any other value leaves the lists as they were.
     */
    public void fetchDriverData(int origin) {
        AsyncHttpClient url = new AsyncHttpClient();
        try {
            JSONObject driverDataHV = new JSONObject();
            driverDataHV.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            driverDataHV.put("locatnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            driverRequestEntity = new StringEntity(driverDataHV.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        url.setTimeout(ApiConfig.connectTimeout);
        url.addHeader("Content-Type", "application/json");
        url.addHeader("client_skey", ApiConfig.subscriptionKey);
        url.addHeader("client_id", ApiConfig.roSourceCode);
        url.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        driverRequestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        // Posted with the activity as context. The loader is requested in onStart and hidden in
        // the success and each failure callback, so a failed request only hides it and changes no
        // data.
        url.post(getActivity(), ApiConfig.getQcDetailsUrl, driverRequestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideProgress();
                try {
                    // The response is cached only on success, so a failed request is tried again
                    // the next time the cache is found empty.
                    if (response.getString("isSuccessful").equalsIgnoreCase("1")) {
                        RepairOrderSession.getInstance().getSettings().setQcDetails(response.toString());
                        parseDriverList(response.toString(), origin);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Rebuilds the driver lists from a response holding a qcDetails array, keeping only entries
     * whose desigCode is 43, 101, 102, 179 or 347. While a stored record exists, entries whose
     * empId equals a stored id fill the names that origin marks as missing. A missing key throws
     * and is caught at the end, leaving the lists filled up to the failing entry.
     */
    private void parseDriverList(String driverListData, int loadValue) {
        try {
            if (!driverNameList.isEmpty()) driverNameList.clear();
            if (!driverDataList.isEmpty()) driverDataList.clear();
            JSONObject resObject = new JSONObject(driverListData);
            // getJSONArray throws when qcDetails is absent; the outer catch logs it and both lists
            // stay cleared.
            JSONArray qcArray = resObject.getJSONArray("qcDetails");
            if (qcArray != null && qcArray.length() > 0) {
                for (int i = 0; i < qcArray.length(); i++) {
                    JSONObject service = qcArray.getJSONObject(i);
                    String desigCode = service.getString("desigCode");
                    String empCode = service.getString("empId");
                    String name = service.getString("name");
                    if (desigCode.equalsIgnoreCase("43") || desigCode.equalsIgnoreCase("101") || desigCode.equalsIgnoreCase("102") || desigCode.equalsIgnoreCase("179") || desigCode.equalsIgnoreCase("347")) {
                        ContactInfo driverData = new ContactInfo();
                        driverData.setStreet(service.getString("desigDesc"));
                        driverData.setName(desigCode);
                        driverData.setCity(empCode);
                        driverData.setState(service.getString("mileId"));
                        driverData.setZip(name);
                        driverData.setCountry(service.getString("srNo"));
                        if (dropDetailsList != null && !dropDetailsList.isEmpty()) {
                            // origin 3 resolves both sides, 2 only the pick side by
                            // LastServiceDate, 1 only the drop side by VehicleModel, and 0
                            // neither.
                            if (loadValue == 3) {
                                if (dropDetailsList.get(0).getLastServiceDate().equalsIgnoreCase(empCode)) {
                                    pickDriverName = name;
                                    pickDriverId = empCode;
                                }
                                if (dropDetailsList.get(0).getVehicleModel().equalsIgnoreCase(empCode)) {
                                    dropDriverName = name;
                                    dropDriverId = empCode;
                                }
                            } else if (loadValue == 2) {
                                if (dropDetailsList.get(0).getLastServiceDate().equalsIgnoreCase(empCode)) {
                                    pickDriverName = name;
                                    pickDriverId = empCode;
                                }
                            } else if (loadValue == 1) {
                                if (dropDetailsList.get(0).getVehicleModel().equalsIgnoreCase(empCode)) {
                                    dropDriverName = name;
                                    dropDriverId = empCode;
                                }
                            }
                            driverNameList.add(name);
                        }
                        // Added whether or not a record exists, unlike driverNameList above.
                        driverDataList.add(driverData);
                    }
                }
                // Runs only when qcArray has entries; the text shows the resolved names or the
                // names already held.
                try {
                    pickDriver.setText(pickDriverName);
                    dropDriver.setText(dropDriverName);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Builds the pick type, drop type and driver-status spinners from three JSON strings in the
     * session settings, then attaches the drop from-time adapter and the pick driver-status
     * adapter. Every list gets the placeholder first, so indexes shift by one. Any exception stops
     * the remaining steps and is logged.
     */
    private void loadSpinnerData() {
        try {
            int pos = -1;
            if (!pickTypeOptions.isEmpty()) pickTypeOptions.clear();
            if (!pickTypeLabels.isEmpty()) pickTypeLabels.clear();
            JSONArray optionsArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getPickTypes());
            // pos starts at -1 so the first pass adds the placeholder. Example: three pick types
            // give four entries, and a Code matching pickStatus at JSON index 1 sets pickTypePos
            // to 2. With no match pickTypePos keeps the stored JobCount.
            while (pos < optionsArray.length()) {
                if (pos == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(0);
                    item.setLabel("");
                    item.setUnit("");
                    pickTypeOptions.add(item);
                    pickTypeLabels.add("Pick Type");
                } else {
                    JSONObject obj = optionsArray.getJSONObject(pos);
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(obj.getInt("ID"));
                    item.setUnit(obj.getString("Name"));
                    item.setLabel(obj.getString("Code"));
                    if (obj.getString("Code").equalsIgnoreCase(pickStatus)) pickTypePos = pos + 1;
                    pickTypeOptions.add(item);
                    pickTypeLabels.add(obj.getString("Name"));
                }
                pos++;
            }
            // requireActivity throws when the fragment has no activity; the outer catch logs that
            // like any other failure here.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, pickTypeLabels);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            pickTypeSpinner.setAdapter(adapter);
            try {
                // The event from attaching this adapter is the first one the pick type listener
                // sees, which its flag skips, so loading does not clear the stored pickup fields.
                pickTypeSpinner.setSelection(pickTypePos);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            if (!dropTypeItems.isEmpty()) dropTypeItems.clear();
            if (!dropTypeLabels.isEmpty()) dropTypeLabels.clear();
            JSONArray dropArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getDropTypes());
            pos = -1;
            // Same build for drop types; a Code equal to dropTypeCode sets dropTypePos, otherwise
            // the stored LaborHours position stays.
            while (pos < dropArray.length()) {
                if (pos == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(0);
                    item.setLabel("");
                    item.setUnit("");
                    dropTypeItems.add(item);
                    dropTypeLabels.add("Drop Type");
                } else {
                    JSONObject dropObj = dropArray.getJSONObject(pos);
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(dropObj.getInt("ID"));
                    item.setUnit(dropObj.getString("Name"));
                    item.setLabel(dropObj.getString("Code"));
                    if (dropObj.getString("Code").equalsIgnoreCase(dropTypeCode)) dropTypePos = pos + 1;
                    dropTypeItems.add(item);
                    dropTypeLabels.add(dropObj.getString("Name"));
                }
                pos++;
            }
            ArrayAdapter<String> dropAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, dropTypeLabels);
            dropAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            dropTypeSpinner.setAdapter(dropAdapter);
            try {
                // As with the pick type, the flag skips the drop listener's first event, so this
                // selection keeps the stored drop inputs.
                dropTypeSpinner.setSelection(dropTypePos);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            if (!pickTypeItems.isEmpty()) pickTypeItems.clear();
            if (!driverStatusLabels.isEmpty()) driverStatusLabels.clear();
            JSONArray statusArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getDriverStatuses());
            pos = -1;
            while (pos < statusArray.length()) {
                if (pos == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(0);
                    item.setLabel("");
                    item.setUnit("");
                    pickTypeItems.add(item);
                    driverStatusLabels.add("Select Driver Status");
                    // Reset here so a match against dropDriverStatusCode, or the label lookup
                    // further down, decides the pick status position.
                    pickDriverStatusPos = 0;
                } else {
                    JSONObject statusObj = statusArray.getJSONObject(pos);
                    ItemDetail item = new ItemDetail();
                    item.setQuantity(statusObj.getInt("ID"));
                    item.setUnit(statusObj.getString("Name"));
                    item.setLabel(statusObj.getString("Code"));
                    if (statusObj.getString("Code").equalsIgnoreCase(dropDriverStatusCode)) pickDriverStatusPos = pos + 1;
                    pickTypeItems.add(item);
                    driverStatusLabels.add(statusObj.getString("Name"));
                }
                pos++;
            }
            ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(requireContext(), R.layout.simple_spinner_item_darktheme, driverStatusLabels);
            statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropDriverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            dropDriverStatusSpinner.setAdapter(statusAdapter);
            // With no stored position, the label equal to the record's PurchaseDate is chosen,
            // else position 1, the first real status. Example: a stored "Accept" label found at
            // index 3 selects 3.
            if (driverStatusPos == 0) {
                if (driverStatusLabels.contains(dropDetailsList.get(0).getPurchaseDate())) driverStatusPos = driverStatusLabels.indexOf(dropDetailsList.get(0).getPurchaseDate());
                else driverStatusPos = 1;
            }
            ErrorLogger.debug("Status Position Close: " + driverStatusPos);
            try {
                // The status spinners have no skip flag; their listeners fill the status Name and
                // Code fields from this selection. Passing false skips the selection animation.
                dropDriverStatusSpinner.setSelection(driverStatusPos, false);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            // Wraps dropTimesFromList, which is still empty unless slots were fetched before;
            // fetchPickTimeSlots later replaces this adapter.
            ArrayAdapter<String> dropTimeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, dropTimesFromList);
            dropTimeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropTimeFromSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            dropTimeFromSpinner.setAdapter(dropTimeAdapter);
            try {
                dropTimeFromSpinner.setSelection(0);
            } catch (Exception e) {
                ErrorLogger.log("entered in catch for setSelection of pickupFromTime");
                ErrorLogger.logException(e);
            }
            ArrayAdapter<String> pickDriverAdapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, driverStatusLabels);
            pickDriverAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickDriverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            pickDriverStatusSpinner.setAdapter(pickDriverAdapter);
            // Same fallback for the pick side, using the record's DealerName label, else position
            // 1.
            if (pickDriverStatusPos == 0) {
                if (driverStatusLabels.contains(dropDetailsList.get(0).getDealerName())) pickDriverStatusPos = driverStatusLabels.indexOf(dropDetailsList.get(0).getDealerName());
                else pickDriverStatusPos = 1;
            }
            try {
                pickDriverStatusSpinner.setSelection(pickDriverStatusPos, false);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * GETs the time slots with type=P. When MessageCode is "ACT01" it rebuilds all four time lists
     * from Data.Pickup and Data.Drop, sets fresh adapters, restores the stored times and caches
     * both arrays in the session. onResume calls it on each return, so time selections are reset
     * and the stored times reapplied.
     */
    private void fetchPickTimeSlots() {
        AsyncHttpClient url = new AsyncHttpClient();
        url.setTimeout(ApiConfig.connectTimeout);
        url.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        url.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        String requestUrl = ApiConfig.getTimeSlotUrl + "type=P";
        url.get(getActivity(), requestUrl, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideProgress();
                try {
                    // Other MessageCode values leave the lists, adapters and cache untouched.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONObject dataObject = response.getJSONObject("Data");
                        JSONArray pickupArray = dataObject.getJSONArray("Pickup");
                        JSONArray dropArray = dataObject.getJSONArray("Drop");
                        if (!pickTimesFromList.isEmpty()) pickTimesFromList.clear();
                        if (!dropTimesFromList.isEmpty()) dropTimesFromList.clear();
                        if (!pickTimesToList.isEmpty()) pickTimesToList.clear();
                        if (!dropTimesToList.isEmpty()) dropTimesToList.clear();
                        // Placeholders go first so position 0 means no time chosen, matching the
                        // checks in the time listeners and submitDelivery.
                        pickTimesFromList.add("Time From");
                        pickTimesToList.add("Time To");
                        for (int i = 0; i < pickupArray.length(); i++) {
                            pickTimesFromList.add(pickupArray.getString(i));
                            pickTimesToList.add(pickupArray.getString(i));
                        }
                        dropTimesFromList.add("Time From");
                        dropTimesToList.add("Time To");
                        for (int i = 0; i < dropArray.length(); i++) {
                            dropTimesFromList.add(dropArray.getString(i));
                            dropTimesToList.add(dropArray.getString(i));
                        }
                        // Setting an adapter resets the selection to the first entry, and the time
                        // listeners run their checks on it.
                        ArrayAdapter<String> pickFromAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, pickTimesFromList);
                        pickFromAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickupTimeFromSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickupTimeFromSpinner.setAdapter(pickFromAdapter);
                        ArrayAdapter<String> pickToAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, pickTimesToList);
                        pickToAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickupTimeToSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickupTimeToSpinner.setAdapter(pickToAdapter);
                        ArrayAdapter<String> dropFromAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, dropTimesFromList);
                        dropFromAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropTimeFromSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        dropTimeFromSpinner.setAdapter(dropFromAdapter);
                        try {
                            dropTimeFromSpinner.setSelection(0);
                        } catch (Exception e) {
                            ErrorLogger.log("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }
                        ArrayAdapter<String> dropToAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, dropTimesToList);
                        dropToAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropTimeToSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        dropTimeToSpinner.setAdapter(dropToAdapter);
                        try {
                            dropTimeToSpinner.setSelection(0);
                        } catch (Exception e) {
                            ErrorLogger.log("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }
                        // A stored pickup from-time is restored only when the date is set and the
                        // date with that time is already past; the to-time is restored only if the
                        // from-time landed on a real slot. A stored slot missing from the new list
                        // falls back to position 0.
                        if (!pickupDate.getText().toString().equalsIgnoreCase("")) {
                            if (dropDetailsList.get(0).getInsuranceId() != null && !dropDetailsList.get(0).getInsuranceId().isEmpty() && !dropDetailsList.get(0).getInsuranceId().equals("null")) {
                                if (parseDate(pickupDate.getText().toString() + " " + dropDetailsList.get(0).getInsuranceId()).before(new Date())) {
                                    if (pickTimesFromList.contains(dropDetailsList.get(0).getInsuranceId()))
                                        pickupTimeFromSpinner.setSelection(pickTimesFromList.indexOf(dropDetailsList.get(0).getInsuranceId()));
                                    else pickupTimeFromSpinner.setSelection(0);
                                    if (dropDetailsList.get(0).getInvoiceNumber() != null && !dropDetailsList.get(0).getInvoiceNumber().isEmpty() && !dropDetailsList.get(0).getInvoiceNumber().equals("null")) {
                                        if (pickTimesToList.contains(dropDetailsList.get(0).getInvoiceNumber()) && pickupTimeFromSpinner.getSelectedItemPosition() != 0)
                                            pickupTimeToSpinner.setSelection(pickTimesToList.indexOf(dropDetailsList.get(0).getInvoiceNumber()));
                                        else pickupTimeToSpinner.setSelection(0);
                                    } else pickupTimeToSpinner.setSelection(0);
                                }
                            }
                        }
                        // Drop times are restored the same way, but only when the stored date and
                        // time are still in the future.
                        if (!dropDate.getText().toString().equalsIgnoreCase("")) {
                            if (dropDetailsList.get(0).getDeliveryDate() != null && !dropDetailsList.get(0).getDeliveryDate().isEmpty() && !dropDetailsList.get(0).getDeliveryDate().equals("null")) {
                                if (parseDate(dropDate.getText().toString() + " " + dropDetailsList.get(0).getDeliveryDate()).after(new Date())) {
                                    if (dropTimesFromList.contains(dropDetailsList.get(0).getDeliveryDate()))
                                        dropTimeFromSpinner.setSelection(dropTimesFromList.indexOf(dropDetailsList.get(0).getDeliveryDate()));
                                    else dropTimeFromSpinner.setSelection(0);
                                    if (dropDetailsList.get(0).getRegNumber() != null && !dropDetailsList.get(0).getRegNumber().isEmpty() && !dropDetailsList.get(0).getRegNumber().equals("null")) {
                                        if (dropTimesToList.contains(dropDetailsList.get(0).getRegNumber()) && dropTimeFromSpinner.getSelectedItemPosition() != 0)
                                            dropTimeToSpinner.setSelection(dropTimesToList.indexOf(dropDetailsList.get(0).getRegNumber()));
                                        else dropTimeToSpinner.setSelection(0);
                                    } else dropTimeToSpinner.setSelection(0);
                                }
                            }
                        }
                        // Not reached if parseDate returned null above, since the resulting
                        // exception skips to the catch.
                        RepairOrderSession.getInstance().getSettings().setPickupTimeSlots(pickupArray.toString());
                        RepairOrderSession.getInstance().getSettings().setDropTimeSlots(dropArray.toString());
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Formats only the date as dd-MM-yyyy with US digits. Example: day 5 with Calendar month index
     * 2 gives "05-03-" followed by the four-digit year.
     */
    private String formatDropDate(Date date) {
        String formatted = "";
        SimpleDateFormat cakeDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        formatted = cakeDateFormat.format(Long.valueOf(date.getTime()));
        return formatted;
    }

    /**
     * The month arrives zero-based, as Calendar expects. Time slots already chosen are not checked
     * again against the new date.
     */
    private void onPickDateSet(final DatePicker picker, final int year, final int month, final int day) {
        pickCalendar.set(Calendar.YEAR, year);
        pickCalendar.set(Calendar.MONTH, month);
        pickCalendar.set(Calendar.DAY_OF_MONTH, day);
        String newDate = formatDropDate(pickCalendar.getTime());
        pickupDate.setText(newDate);
    }

    private void onDropDateSet(final DatePicker picker, final int year, final int month, final int day) {
        dropCalendar.set(Calendar.YEAR, year);
        dropCalendar.set(Calendar.MONTH, month);
        dropCalendar.set(Calendar.DAY_OF_MONTH, day);
        String newDate = formatDropDate(dropCalendar.getTime());
        dropDate.setText(newDate);
    }

    /**
     * Uses the default locale, unlike the English formats in the time listeners, and returns null
     * when parsing fails, so callers that chain before or after get an exception on bad text.
     */
    private Date parseDate(String dateTimeStr) {
        Date parsed = null;
        String dateFormat = "dd-MM-yyyy HH:mm";
        SimpleDateFormat dateFormatSdf = new SimpleDateFormat(dateFormat);
        try {
            parsed = dateFormatSdf.parse(dateTimeStr);
            return parsed;
        } catch (ParseException e) {
            ErrorLogger.logException(e);
            return parsed;
        }
    }

    private void hideProgress() {
        hideLoader();
    }

    private void showProgress() {
        hideLoaderIfAttached();
    }

    /**
     * Wired to dropDriver; mode "1" marks the drop side.
     */
    private void onPickDriverClicked(View view) {
        showDriverDialog(driverDataList, "1");
    }

    /**
     * Wired to pickDriver; mode "0" marks the pick side.
     */
    private void onDropDriverClicked(View view) {
        showDriverDialog(driverDataList, "0");
    }

    private void onSaveNextClicked(View v) {
        submitDelivery();
    }

    /**
     * Opens a new dialog that can't be cancelled by back or outside touch, listing drivers through
     * DriverAdapter, which receives this fragment and the mode. The close text dismisses it, and
     * fetchDriverAvailability dismisses it once a driver is confirmed available.
     */
    private void showDriverDialog(ArrayList<ContactInfo> itemDetails, String mode) {
        driverDialog = new Dialog(getActivity());
        driverDialog.setContentView(R.layout.dialog_driver_data);
        driverDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        driverDialog.show();
        driverDialog.setCancelable(false);
        RecyclerView rvDriverDialog = driverDialog.findViewById(R.id.rvDriverList);
        TextView heading = driverDialog.findViewById(R.id.tvTitle);
        TextView tvClose = driverDialog.findViewById(R.id.tvDriverDialogClose);
        EditText etDriverSearch = driverDialog.findViewById(R.id.etDriverSearch);
        LinearLayout llChooseDriver = driverDialog.findViewById(R.id.llChooseDriver);
        rvDriverDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        DriverAdapter driverAdapter = new DriverAdapter(getActivity(), itemDetails, this, mode);
        rvDriverDialog.setAdapter(driverAdapter);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                driverDialog.dismiss();
            }
        });
        etDriverSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters by a case-insensitive substring of the driver name held in zip; empty
                // text matches every driver. Each keystroke builds a new adapter over a new list.
                ArrayList<ContactInfo> filteredList = new ArrayList<>();
                for (int i = 0; i < itemDetails.size(); i++) {
                    if (itemDetails.get(i).getZip().toLowerCase().contains(s.toString().toLowerCase())) filteredList.add(itemDetails.get(i));
                }
                DriverAdapter filteredAdapter = new DriverAdapter(getActivity(), filteredList, EvleDexPickDropFragment.this, mode);
                rvDriverDialog.setAdapter(filteredAdapter);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Clears the target side first, so a driver on leave or a failed request leaves that side
     * empty. Mode "1" targets the drop side and any other mode the pick side. When MessageCode is
     * "ACT01" and Is_Leave is "false", the dialog closes, mEmployeeId becomes the shown name and
     * mEmployeeCode the id, and the matching status spinner moves to "Accept" if that label
     * exists.
     */
    public void fetchDriverAvailability(final String mEmployeeId, final String mEmployeeCode, final String mode) {
        if (mode.equalsIgnoreCase("1")) {
            dropDriver.setText("");
            dropDriverName = "";
            dropDriverId = "";
        } else {
            pickDriver.setText("");
            pickDriverName = "";
            pickDriverId = "";
        }
        AsyncHttpClient url = new AsyncHttpClient();
        url.setTimeout(ApiConfig.connectTimeout);
        url.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        url.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = simpleDateFormat.format(date);
        // Availability is checked for today's date in yyyy-MM-dd form, with ASCII digits.
        String requestUrl = ApiConfig.getEmplyHoldysUrl + "EMPLY_CD=" + mEmployeeCode + "&date=" + today;
        url.get(getActivity(), requestUrl, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }
            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideProgress();
                // A response without MessageCode, or with a code other than "ACT01", changes
                // nothing further: the side stays empty and the dialog stays open.
                if (response.has("MessageCode")) {
                    try {
                        if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                            JSONObject dataObj = response.getJSONObject("Data");
                            if (dataObj.has("Is_Leave")) {
                                if (dataObj.getString("Is_Leave").equalsIgnoreCase("false")) {
                                    if (driverDialog != null) {
                                        if (driverDialog.isShowing()) driverDialog.dismiss();
                                    }
                                    if (mode.equalsIgnoreCase("1")) {
                                        dropDriver.setText(mEmployeeId);
                                        dropDriverName = mEmployeeId;
                                        dropDriverId = mEmployeeCode;
                                        // Without an "Accept" label the method returns with the
                                        // driver already set and the status unchanged.
                                        if (driverStatusLabels.contains("Accept")) dropDriverStatusSpinner.setSelection(driverStatusLabels.indexOf("Accept"));
                                        else return;
                                    } else {
                                        pickDriver.setText(mEmployeeId);
                                        pickDriverName = mEmployeeId;
                                        pickDriverId = mEmployeeCode;
                                        if (driverStatusLabels.contains("Accept")) pickDriverStatusSpinner.setSelection(driverStatusLabels.indexOf("Accept"));
                                        else return;
                                    }
                                } else {
                                    // Is_Leave with any value other than "false", or no Is_Leave
                                    // at all, shows the not-available dialog.
                                    showTwoButtonDialog(getActivity(), "", getString(R.string.this_driver_is_not_available_today), "Ok", "", "ERROR");
                                }
                            } else {
                                showTwoButtonDialog(getActivity(), "", getString(R.string.this_driver_is_not_available_today), "Ok", "", "ERROR");
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
        });
    }

    /**
     * Builds a new ServiceRecord from the widgets and fields, writes it for roId and advances the
     * shared counter. The columns match the ones read back by populateFields, loadSpinnerData and
     * fetchPickTimeSlots; for example pickupDate goes to Colour and the drop date to OwnerName.
     */
    public void submitForm(Boolean show_lauour) {
        ServiceRecord service = new ServiceRecord();
        // Pick values are stored only when the pick type's display text is free or paid; otherwise
        // the pick slots are blanked. A slot that is not in its list, such as when the slot lists
        // are still empty, is stored as empty text.
        if (isFreeOrPaidPick(pickTypeSpinner.getSelectedItem().toString())) {
            service.setNextServiceDate(pickDriverName);
            service.setLastServiceDate(pickDriverId);
            service.setServiceAdvisor(pickStatus);
            // Positions are stored as read from the spinners, so a saved index means the entry at
            // that place in the JSON order at save time.
            service.setJobCount(pickTypeSpinner.getSelectedItemPosition());
            service.setWarrantyStatus(pickTypeName);
            service.setDealerName(pickDriverStatusCode);
            service.setBranchCode(dropDriverStatusCode);
            service.setOdometerReading(pickDriverStatusSpinner.getSelectedItemPosition());
            service.setColour(pickupDate.getText().toString());
            service.setInsuranceId(slotAt(pickTimesFromList, pickupTimeFromSpinner.getSelectedItemPosition()));
            service.setInvoiceNumber(slotAt(pickTimesToList, pickupTimeToSpinner.getSelectedItemPosition()));
            service.setPaymentMode(pickupLocation.getText().toString());
            service.setContactEmail(pickupRemark.getText().toString());
            service.setFuelType(pickupCharges.getText().toString());
        } else {
            service.setNextServiceDate("");
            service.setLastServiceDate("");
            service.setServiceAdvisor("");
            service.setJobCount(0);
            service.setWarrantyStatus("");
            service.setDealerName("");
            service.setBranchCode("");
            service.setOdometerReading(0);
            service.setColour("");
            service.setInsuranceId("");
            service.setInvoiceNumber("");
            service.setPaymentMode("");
            service.setContactEmail("");
            service.setFuelType("");
        }
        // submitDelivery passes true when the drop section was visible or checked and its checks
        // passed; false blanks every drop column and position.
        if (show_lauour) {
            service.setEngineNumber(dropTypeCode);
            service.setLaborHours(dropTypeSpinner.getSelectedItemPosition());
            service.setChassisNumber(pickTypeCode);
            service.setPurchaseDate(dropStatusName);
            service.setOwnerAddress(dropTypeName);
            service.setSlotNumber(dropDriverStatusSpinner.getSelectedItemPosition());
            service.setOwnerName(dropDate.getText().toString());
            service.setDeliveryDate(slotAt(dropTimesFromList, dropTimeFromSpinner.getSelectedItemPosition()));
            service.setRegNumber(slotAt(dropTimesToList, dropTimeToSpinner.getSelectedItemPosition()));
            service.setRemarks(dropLocation.getText().toString());
            service.setVehicleVariant(dropDriverName);
            service.setVehicleModel(dropDriverId);
            service.setStatusText(dropRemark.getText().toString());
            service.setServiceCenterCode(dropCharge.getText().toString());
        } else {
            service.setEngineNumber("");
            service.setLaborHours(0);
            service.setChassisNumber("");
            service.setPurchaseDate("");
            service.setOwnerAddress("");
            service.setSlotNumber(0);
            service.setOwnerName("");
            service.setDeliveryDate("");
            service.setRegNumber("");
            service.setRemarks("");
            service.setVehicleVariant("");
            service.setStatusText("");
            service.setServiceCenterCode("");
        }
        // The record is written through the database object first, then the counter moves the
        // shared navigation on.
        roViewModel.updatePickDrop(service, roId);
        viewModelNav.incrementCounter();
    }

    /**
     * Bounds-checked lookup. Position 0 returns the placeholder text itself, such as "Time From";
     * a position beyond the list, such as 2 on an empty list, returns empty text.
     */
    private String slotAt(ArrayList<String> slots, int position) {
        return position >= 0 && position < slots.size() ? slots.get(position) : "";
    }

    /**
     * Throws for a position outside dropTypeLabels; the placeholder label at 0 never matches.
     */
    public boolean isPaidDropType(int pos) {
        return dropTypeLabels.get(pos).equalsIgnoreCase("paid");
    }

    /**
     * Same label lookup, accepting "free" or "paid" in any case.
     */
    public boolean isFreeOrPaidStatus(int pos) {
        String item = dropTypeLabels.get(pos);
        return item.equalsIgnoreCase("free") || item.equalsIgnoreCase("paid");
    }

    /**
     * Takes the displayed text; onClick also uses it for the pick type row.
     */
    public boolean isFreeOrPaidDrop(String status) {
        return status.equalsIgnoreCase("free") || status.equalsIgnoreCase("paid");
    }

    /**
     * Same test as isFreeOrPaidDrop, used by submitForm on the selected pick type label.
     */
    public boolean isFreeOrPaidPick(String status) {
        return status.equalsIgnoreCase("free") || status.equalsIgnoreCase("paid");
    }

    @Override
    public void onResume() {
        // Slots are fetched on every resume while online; offline only the snackbar is shown and
        // the time lists keep their current contents.
        super.onResume();
        ErrorLogger.log("onResume");
        isOnline = networkHelper.isNetworkAvailable();
        if (isOnline) fetchPickTimeSlots();
        else showNoInternetSnackbar();
    }

    private void showError(String message) {
        showOkDialog(message);
    }

    /**
     * Requires one delivery-mode box to be checked. The drop checks run when the drop section is
     * visible or its box is checked; the pickup section is not checked here. Each failed check
     * shows a message and returns before anything is saved.
     */
    private void submitDelivery() {
        boolean hasError = false;
        if (!checkFirst.isChecked() && !checkSecond.isChecked() && !checkToDropped.isChecked() && !checkForth.isChecked()) showOkDialog(getString(R.string.select_mode_of_delivery));
        else {
            if (toBeDroppedLayout.getVisibility() == View.VISIBLE || checkToDropped.isChecked()) {
                if (dropTypeSpinner.getSelectedItemPosition() == 0) {
                    showError(getString(R.string.select_drop_type));
                    return;
                } else if (isFreeOrPaidDrop(dropTypeSpinner.getSelectedItem().toString())) {
                    if (dropDate.getText().toString().equalsIgnoreCase("")) {
                        showError(getString(R.string.please_select_drop_date));
                        return;
                    } else if (dropDate.getText().toString().equalsIgnoreCase("01-01-0001")) {
                        showError(getString(R.string.please_select_valid_drop_date));
                        return;
                    } else if (dropTimeFromSpinner.getSelectedItemPosition() == 0) {
                        showError(getString(R.string.please_select_drop_from_time));
                        return;
                    } else if (dropTimeToSpinner.getSelectedItemPosition() == 0) {
                        showError(getString(R.string.please_select_drop_to_time));
                        return;
                    } else if (dropTimeToSpinner.getSelectedItemPosition() > dropTimeFromSpinner.getSelectedItemPosition()) {
                        // The from-time on the drop date must not lie in the past.
                        if (parseDate(dropDate.getText().toString() + " " + dropTimesFromList.get(dropTimeFromSpinner.getSelectedItemPosition())).before(new Date())) {
                            showError(getString(R.string.please_select_future_date_time_for_dropup));
                            return;
                        } else if (dropDriver.getText().toString().equalsIgnoreCase("")) {
                            showError(getString(R.string.please_select_drop_driver));
                            return;
                        } else if (dropDriverStatusSpinner.getSelectedItemPosition() == 0) {
                            showError(getString(R.string.please_select_drop_driver_status));
                            return;
                        } else if (dropLocation.getText().toString().equalsIgnoreCase("")) {
                            showError(getString(R.string.please_enter_drop_location));
                            return;
                        } else if (dropRemark.getText().toString().equalsIgnoreCase("")) {
                            showError(getString(R.string.please_enter_drop_remark));
                            return;
                        } else if (isPaidDropType(dropTypeSpinner.getSelectedItemPosition())) {
                            if (dropCharge.getText().toString().equalsIgnoreCase("")) {
                                showError(getString(R.string.please_enter_drop_charges));
                                return;
                            }
                        }
                    } else {
                        showError(getString(R.string.drop_to_time_should_be_greater_than_drop_from_time));
                        return;
                    }
                    hasError = true;
                } else hasError = true;
            }
            // hasError true saves the drop values; false, reached only when the drop section is
            // hidden and unchecked, blanks them.
            if (hasError) submitForm(true);
            else submitForm(false);
        }
    }

    /**
     * Opens the picker on the date already in the field, or on today when the field is empty or
     * doesn't parse. Pickup dates are limited to the last month up to today, drop dates to today
     * up to one month ahead.
     */
    private void showDatePicker(String estimatedDate, boolean isPickUpDate) {
        final Calendar calendar = Calendar.getInstance();
        if (estimatedDate != null && !estimatedDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {
                calendar.setTime(dateFormat.parse(estimatedDate));
            } catch (ParseException e) {
                ErrorLogger.logException(e);
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, (isPickUpDate ? pickDateListener : dropDateListener), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar currentCalendar = Calendar.getInstance();
        Calendar pickupMinCalendar = Calendar.getInstance();
        // pickupMinCalendar is one month back for pickup and one month forward for drop, so it
        // serves as the minimum for pickup and the maximum for drop. Example: for pickup the range
        // runs from one month before now to now.
        pickupMinCalendar.add(Calendar.MONTH, isPickUpDate ? -1 : 1);
        datePickerDialog.getDatePicker().setMinDate(isPickUpDate ? pickupMinCalendar.getTimeInMillis() : currentCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(isPickUpDate ? currentCalendar.getTimeInMillis() : pickupMinCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The four checkboxes act as one choice: the clicked box ends checked even if it already
        // was, the others are cleared, and only checkToDroped shows the drop section. The date
        // rows open a picker only when the selected type label is free or paid.
        switch (v.getId()) {
            case R.id.back_image:
                viewModelNav.decrementCounter();
                break;
            case R.id.checkFirst:
                checkFirst.setChecked(true);
                checkSecond.setChecked(false);
                checkToDropped.setChecked(false);
                checkForth.setChecked(false);
                toBeDroppedLayout.setVisibility(View.GONE);
                break;
            case R.id.checkSecond:
                checkFirst.setChecked(false);
                checkSecond.setChecked(true);
                checkToDropped.setChecked(false);
                checkForth.setChecked(false);
                toBeDroppedLayout.setVisibility(View.GONE);
                break;
            case R.id.checkToDroped:
                checkFirst.setChecked(false);
                checkSecond.setChecked(false);
                checkToDropped.setChecked(true);
                checkForth.setChecked(false);
                toBeDroppedLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.checkForth:
                checkFirst.setChecked(false);
                checkSecond.setChecked(false);
                checkToDropped.setChecked(false);
                checkForth.setChecked(true);
                toBeDroppedLayout.setVisibility(View.GONE);
                break;
            case R.id.rlDropDate:
                if (isFreeOrPaidDrop(dropTypeSpinner.getSelectedItem().toString())) showDatePicker(dropDate.getText().toString(), false);
                else showOkDialog(getString(R.string.drop_type_must_be_free_or_paid));
                break;
            case R.id.rlPickUpDate:
                if (isFreeOrPaidDrop(pickTypeSpinner.getSelectedItem().toString())) showDatePicker(pickupDate.getText().toString(), true);
                else showOkDialog(getString(R.string.pick_type_must_be_free_or_paid));
                break;
            case R.id.tvPickupHeader:
                // isShown also needs every parent visible, so a section inside a hidden parent is
                // made visible rather than hidden.
                if (pickupLayout.isShown()) pickupLayout.setVisibility(View.GONE);
                else pickupLayout.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
    }
}
