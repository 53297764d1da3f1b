/*
 * Edits the pickup-and-drop step of a repair order for the vehicle whose chassis number is in the
 * session, restoring the first stored record into the form and writing it back through the view
 * model's database helper. onViewCreated binds views, restores saved values and builds the type
 * and status spinners from JSON held in the session settings. onResume fetches the time slots, and
 * the time spinners, validation and saving all index those slot lists by position. Drivers come
 * from cached or freshly posted QC details, and a leave check confirms each choice. Saving calls
 * setProgress(3); the back control calls setProgress(1).
 */
package com.jallarex.ui.ro.zennonex.pickupdrop.views;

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
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.zennonex.adapters.DriverAdapter;
import app.database.RoEditDatabaseHelper;
import app.customer.VehicleDetails;
import logging.ErrorLogger;
import app.booking.ContactInfo;
import app.booking.ItemDetail;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so a single onClick serves the back control, the four delivery
 * checkboxes and the two date rows; save and the two driver fields get their own lambdas in
 * onViewCreated.
 */
public class ZennoNexPickDropFragment extends BaseFragment implements View.OnClickListener {
    Spinner dropTypeSpinner, driverStatusSpinner, pickTypeSpinner, pickDriverStatusSpinner;
    Spinner pickFromTimeSpinner, pickToTimeSpinner, dropFromTimeSpinner, dropToTimeSpinner;
    /**
     * The four checkboxes act as one exclusive group in onClick, and only toBeDroppedCheck opens
     * the drop section that validateDrop inspects.
     */
    CheckBox checkFirst, checkSecond, toBeDroppedCheck, forthCheck;
    LinearLayout dropSection, pickupView, backImage, pickUpLayout;
    RelativeLayout dropDateLayout, pickUpDateLayout;
    private TextView pickupHeader, pickupDateText, save_next, dropDateText, deliveryMode, tvDropDetails;
    private EditText pickLocationEdit, pickDriverEdit, pickRemarkEdit, pickChargesEdit;
    private EditText dropDriverEdit, dropRemarkEdit, dropChargeEdit, dropLocationEdit;
    /**
     * Holds the session chassis number, which keys both the record lookup in onViewCreated and the
     * update in submitPickDrop.
     */
    private String userId = "";
    private final String defaultText = "";
    /**
     * Database helper taken from the shared view model; it supplies the stored records and
     * receives the update on save.
     */
    private RoEditDatabaseHelper repository;
    private DatePickerDialog.OnDateSetListener dropDateListener, pickDateListener;
    private Calendar dropCalendar, pickCalendar;
    private final Double defaultAmount = 0.0;
    /**
     * Body for the QC details POST, built by fetchDriversByLocation just before it sends the
     * request.
     */
    private StringEntity requestBody;
    /**
     * Filled together by populateDrivers, one entry each per accepted QC row, so the same index
     * refers to the same driver in both lists; driverList is what the driver dialog shows and
     * filters.
     */
    private ArrayList<ContactInfo> driverList;
    private ArrayList<String> driverNames;
    /**
     * Slot lists for the four time spinners, filled by loadPickupDrivers with a placeholder at
     * index 0 followed by the server slots; spinner positions index straight into them, so they
     * must be filled before submitPickDrop or the time checks read them.
     */
    private ArrayList<String> pickFromTimes, pickToTimes, dropFromTimes, dropToTimes;
    /**
     * Current pick and drop selections: restored from the stored record, changed by the spinner
     * listeners and driver callbacks, and copied into the saved record by submitPickDrop.
     */
    private String pickDriverName = "", pickDriverId = "", dropTypeName = "", dropTypeCode = "", pickTypeName = "",
            pickTypeCode = "", driverStatusName = "", driverStatusCode = "", pickDriverStatusName = "",
            pickDriverStatusCode = "", dropDriverName = "", dropDriverId = "";
    /**
     * Spinner positions to restore; the values read from the record can be replaced in
     * loadDropdownData when a stored code matches an entry.
     */
    private int pickTypeIndex = 0, pickDriverStatusIndex = 0, dropTypeIndex = 0;
    /**
     * Serves both as the index of the first stored record and as the placeholder position 0 of
     * every spinner.
     */
    private final int defaultCount = 0;
    private int driverStatusIndex = 0;
    private TextInputLayout textInputlayoutPickLoation, textInputlayoutPickRemark, pickChargeInput, dropChargeInput;
    private ConstraintLayout consPickDrop;
    private NetworkChecker connectionChecker;
    private Boolean isConnected = false;
    /**
     * Kept as a field so checkDriverAvailability can dismiss the dialog once a driver passes the
     * leave check.
     */
    private Dialog driverDialog;
    private View divider;
    /**
     * Parallel lists per spinner: each ItemDetail holds an entry's ID as quantity, Name as unit
     * and Code as label, while the label list holds the text shown; index 0 of both is a
     * placeholder, so a spinner position picks the same entry in each.
     */
    private ArrayList<ItemDetail> driverStatusItems, dropTypeItems, pickTypeItems;
    private ArrayList<String> driverStatusLabels, dropTypeLabels, pickTypeLabels;
    /**
     * Records returned for the chassis; only element 0 is read anywhere in this class.
     */
    private ArrayList<VehicleDetails> pickDropDetails;
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance and its progress value.
     */
    private RepairOrderViewModel viewModel;
    // When set, the next selection event of the spinner is the initial one and is skipped
    private boolean pickTypeChangeEnabled = true, dropTypeChangeEnabled = true;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * go through newInstance instead.
     */
    public ZennoNexPickDropFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the given position in the argument bundle under the key "param1".
     */
    public static ZennoNexPickDropFragment newInstance(Integer pos) {
        ZennoNexPickDropFragment fragment = new ZennoNexPickDropFragment();
        Bundle args = new Bundle();
        args.putInt("param1", pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The position indexes dropTypeLabels, so it must be below that list's size; position 0 holds
     * the placeholder "Drop Type", which does not match.
     */
    public boolean isDropTypePaidAt(int i) {
        return dropTypeLabels.get(i).equalsIgnoreCase("paid");
    }

    /**
     * Case-insensitive, so labels such as "Free" or "PAID" both count; position 0, the
     * placeholder, returns false.
     */
    public boolean isDropTypeFreeOrPaidAt(int i) {
        String type = dropTypeLabels.get(i);
        return type.equalsIgnoreCase("free") || type.equalsIgnoreCase("paid");
    }

    /**
     * Compares a shown label rather than a type code, so it depends on the server names being
     * spelled free or paid.
     */
    public boolean isDropTypeFreeOrPaid(String type) {
        return type.equalsIgnoreCase("free") || type.equalsIgnoreCase("paid");
    }

    /**
     * Same comparison as isDropTypeFreeOrPaid, applied to the pick type label by submitPickDrop.
     */
    public boolean isPickTypeFreeOrPaid(String type) {
        return type.equalsIgnoreCase("free") || type.equalsIgnoreCase("paid");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The assignment stores the network check in isConnected and then tests the stored value.
        if (isConnected = connectionChecker.isNetworkAvailable()) {
            loadPickupDrivers();
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all setup when the fragment is not attached, since requireActivity throws in that
        // state.
        if (isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
            repository = viewModel.getDatabase();
            // bindViews creates the lists and calendars used below, so it has to run before the
            // restore block and loadDropdownData.
            bindViews(view);

            // The pickup controls start disabled, and nothing in this class enables them again, so
            // restored pickup values are shown but not edited here.
            pickTypeSpinner.setEnabled(false);
            pickUpDateLayout.setEnabled(false);
            pickFromTimeSpinner.setEnabled(false);
            pickToTimeSpinner.setEnabled(false);
            pickDriverEdit.setEnabled(false);
            pickDriverStatusSpinner.setEnabled(false);

            pickLocationEdit.setEnabled(false);
            pickRemarkEdit.setEnabled(false);
            pickChargesEdit.setEnabled(false);

            // The drop driver status spinner starts disabled; the drop type listener enables it
            // when the selected drop type label is free or paid.
            driverStatusSpinner.setEnabled(false);

            // The chassis number doubles as the key for reading and updating the pick-drop record.
            userId = RepairOrderSession.getInstance().getSettings().getChassisNo();
            // Only the first stored record for this chassis is loaded.
            pickDropDetails = repository.getPickDrops(userId);

            // With no stored record nothing is restored, the code fields keep their initial values
            // and every spinner later lands on its placeholder.
            if (pickDropDetails != null && !pickDropDetails.isEmpty()) {
                VehicleDetails vehicle = pickDropDetails.get(defaultCount);

                // A literal "null" string is treated like a missing value, so it never becomes the
                // pick type code that drives the section visibility below.
                if (vehicle.getEngineNo() != null && !vehicle.getEngineNo().isEmpty() && !vehicle.getEngineNo().equals("null")) {
                    pickTypeCode = vehicle.getEngineNo();
                } else {
                    pickTypeCode = defaultText;
                }

                if (vehicle.getOwnerState() != null && !vehicle.getOwnerState().isEmpty() && !vehicle.getOwnerState().equals("null")) {
                    pickupDateText.setText(vehicle.getOwnerState());
                } else {
                    pickupDateText.setText(defaultText);
                }

                pickDriverName = vehicle.getOwnerEmail();
                pickDriverId = vehicle.getOwnerPhone();

                // Stored spinner positions; pickTypeIndex and pickDriverStatusIndex may be
                // replaced by code matching in loadDropdownData.
                pickTypeIndex = vehicle.getFuelLevel();
                pickDriverStatusIndex = vehicle.getMileageKm();
                pickDriverStatusCode = vehicle.getPurchaseDealer();

                // QC details cached in the session by an earlier successful
                // fetchDriversByLocation; when present the driver list is built without a network
                // call.
                String userInfoData = RepairOrderSession.getInstance().getSettings().getQcDetails();

                // The branches choose drivValue for populateDrivers: 3 when both the stored pick
                // driver name (owner email) and drop driver name (dealer code) equal defaultText,
                // 2 when only the pick name does, 1 when only the drop name does, 0 when both are
                // set. For example, a stored pick name with no drop name takes the drop-only
                // branch, so populateDrivers looks up just the drop driver by the id from
                // getRegionCode. With no cache the same work runs later, when the POST answers.
                if (vehicle.getOwnerEmail().equalsIgnoreCase(defaultText)
                        && vehicle.getDealerCode().equalsIgnoreCase(defaultText)) {
                    if (userInfoData != null && !userInfoData.trim().isEmpty() && !userInfoData.trim().equalsIgnoreCase(defaultText)) {
                        populateDrivers(userInfoData, 3);
                    } else {
                        fetchDriversByLocation(3);
                    }
                } else if (vehicle.getOwnerEmail().equalsIgnoreCase(defaultText)) {
                    if (userInfoData != null && !userInfoData.trim().isEmpty() && !userInfoData.trim().equalsIgnoreCase(defaultText)) {
                        populateDrivers(userInfoData, 2);
                    } else {
                        fetchDriversByLocation(2);
                    }
                } else if (vehicle.getDealerCode().equalsIgnoreCase(defaultText)) {
                    if (userInfoData != null && !userInfoData.trim().isEmpty() && !userInfoData.trim().equalsIgnoreCase(defaultText)) {
                        populateDrivers(userInfoData, 1);
                    } else {
                        fetchDriversByLocation(1);
                    }
                } else {
                    if (userInfoData != null && !userInfoData.trim().isEmpty() && !userInfoData.trim().equalsIgnoreCase(defaultText)) {
                        populateDrivers(userInfoData, 0);
                    } else {
                        fetchDriversByLocation(0);
                    }

                    // In the branch where both names are stored, the ids and names are copied
                    // straight from the record.
                    pickDriverId = vehicle.getOwnerPhone();
                    pickDriverName = vehicle.getOwnerEmail();
                    dropDriverId = vehicle.getRegionCode();
                    dropDriverName = vehicle.getDealerCode();
                }

                // The drop type code decides below whether the drop section starts open, and
                // loadDropdownData uses it to find the drop type position.
                if (vehicle.getEngineType() != null && !vehicle.getEngineType().isEmpty() && !vehicle.getEngineType().equals("null")) {
                    dropTypeCode = vehicle.getEngineType();
                } else {
                    dropTypeCode = defaultText;
                }

                // Text filters and watchers are attached further down, so restored text is set
                // here without length trimming or dialogs.
                pickLocationEdit.setText(vehicle.getOwnerCountry());
                pickRemarkEdit.setText(vehicle.getPurchaseDate());
                pickChargesEdit.setText(vehicle.getOwnerCity());

                dropTypeIndex = vehicle.getWheelCount();
                dropTypeName = vehicle.getBodyType();
                // A non-zero stored driver status position is kept; zero lets loadDropdownData
                // look the status up by its stored label.
                driverStatusIndex = vehicle.getMileageLimit();

                if (vehicle.getModelCode() != null && !vehicle.getModelCode().isEmpty() && !vehicle.getModelCode().equals("null")) {
                    dropDateText.setText(vehicle.getModelCode());
                } else {
                    dropDateText.setText(defaultText);
                }

                dropLocationEdit.setText(vehicle.getFuelType());

                dropDriverName = vehicle.getDealerCode();
                dropDriverId = vehicle.getRegionCode();

                dropRemarkEdit.setText(vehicle.getTransmission());
                dropChargeEdit.setText(vehicle.getBranchCode());
            }

            save_next.setText("Save & Next");

            dropDateLayout.setOnClickListener(this);
            backImage.setOnClickListener(this);
            checkFirst.setOnClickListener(this);
            checkSecond.setOnClickListener(this);
            toBeDroppedCheck.setOnClickListener(this);
            forthCheck.setOnClickListener(this);
            pickUpDateLayout.setOnClickListener(this);
            // Each editable field gets the shared unsafeCharFilter plus a length cap: 175
            // characters for locations, 100 for remarks and 15 for charges.
            pickLocationEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(175)});
            pickRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(100)});
            pickChargesEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(15)});
            dropRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(100)});
            dropChargeEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(15)});
            dropLocationEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(175)});
            // Must run after the restore block, because it matches the restored pickTypeCode,
            // dropTypeCode and pickDriverStatusCode against the session lists to find the spinner
            // positions.
            loadDropdownData();

            // The pickup block is shown unless the code is N, C, defaultText or NULL in any case;
            // a code such as "P" shows it.
            if (!pickTypeCode.equalsIgnoreCase("N")
                    && !pickTypeCode.equalsIgnoreCase("C")
                    && !pickTypeCode.equalsIgnoreCase(defaultText)
                    && !pickTypeCode.equalsIgnoreCase("NULL")) {
                pickUpLayout.setVisibility(View.VISIBLE);
                pickupHeader.setVisibility(View.VISIBLE);
            } else {
                pickUpLayout.setVisibility(View.GONE);
                pickupHeader.setVisibility(View.GONE);
            }

            // Only the code P shows the pickup charge field, which submitPickDrop stores as the
            // pickup charges.
            if (pickTypeCode.equalsIgnoreCase("P")) {
                pickChargeInput.setVisibility(View.VISIBLE);
                pickChargesEdit.setVisibility(View.VISIBLE);
                pickupHeader.setVisibility(View.VISIBLE);
            } else {
                pickChargeInput.setVisibility(View.GONE);
                pickChargesEdit.setVisibility(View.GONE);
            }

            // The drop section starts hidden for N, C, defaultText or NULL codes and visible
            // otherwise, and the to-be-dropped checkbox is set to match, since validateDrop reads
            // both.
            if (dropTypeCode.equalsIgnoreCase("N")
                    || dropTypeCode.equalsIgnoreCase("C")
                    || dropTypeCode.equalsIgnoreCase(defaultText)
                    || dropTypeCode.equalsIgnoreCase("NULL")
                    || dropTypeCode.equalsIgnoreCase(null)) {
                dropSection.setVisibility(View.GONE);
                toBeDroppedCheck.setChecked(false);
            } else {
                dropSection.setVisibility(View.VISIBLE);
                toBeDroppedCheck.setChecked(true);
            }

            // Both date listeners exist before any date dialog can open; showDatePicker chooses
            // between them by its pickup flag.
            pickDateListener = (datePicker, i, i2, i3) -> onPickDateSet(datePicker, i, i2, i3);
            dropDateListener = (datePicker, i, i2, i3) -> onDropDateSet(datePicker, i, i2, i3);

            // Save goes through validateDrop, which calls submitPickDrop once the drop part passes
            // its checks.
            save_next.setOnClickListener(this::onSaveNextClick);

            // When the text exceeds 175 characters the last character is removed and a dialog is
            // shown; the setText call re-enters onTextChanged with the shorter text, which then
            // passes the check.
            pickLocationEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 175) {
                        String str = pickLocationEdit.getText().toString();
                        pickLocationEdit.setText(str.substring(0, str.length() - 1));

                        showTwoButtonDialog(getActivity(), defaultText, getString(R.string.you_can_t_enter_more_than_175_digits_in_the_pickup_location)
                                , "OK", defaultText, "CHARACTER_ERROR");
                    }
                }
            });

            // Same trimming rule as the pickup location: above 175 characters the last one is cut
            // and a dialog is shown.
            dropLocationEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 175) {
                        String str = dropLocationEdit.getText().toString();
                        dropLocationEdit.setText(str.substring(0, str.length() - 1));

                        showTwoButtonDialog(getActivity(), defaultText, getString(R.string.you_can_t_enter_more_than_175_digits_in_the_dropup_location)
                                , "OK", defaultText, "CHARACTER_ERROR");
                    }
                }
            });

            // Pickup remarks are held to 100 characters by cutting the last character and showing
            // a dialog.
            pickRemarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 100) {
                        String comments = pickRemarkEdit.getText().toString();
                        pickRemarkEdit.setText(comments.substring(0, comments.length() - 1));

                        showTwoButtonDialog(getActivity(), defaultText, getString(R.string.you_can_t_enter_more_than_100_char_in_the_pickup_remark)
                                , "OK", defaultText, "CHARACTER_ERROR");
                    }
                }
            });

            // Drop remarks follow the same 100-character rule as pickup remarks.
            dropRemarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 100) {
                        String comments = dropRemarkEdit.getText().toString();
                        dropRemarkEdit.setText(comments.substring(0, comments.length() - 1));

                        showTwoButtonDialog(getActivity(), defaultText, getString(R.string.you_can_t_enter_more_than_100_char_in_the_drop_remark)
                                , "OK", defaultText, "CHARACTER_ERROR");
                    }
                }
            });

            // Both driver fields open the same dialog; the flag "1" marks a drop choice and "0" a
            // pickup choice, and checkDriverAvailability branches on it.
            dropDriverEdit.setOnClickListener(dropdriverview -> onDropDriverClick(dropdriverview));

            pickDriverEdit.setOnClickListener(pickDriverview -> onPickDriverClick(pickDriverview));
        }
    }

    /**
     * Parses "dd-MM-yyyy HH:mm" with the default locale; on a parse failure it logs and returns
     * null, so a missing date or slot text gives callers null.
     */
    private Date parseDateTime(String dateTimeString) {
        DateFormat ff = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date date = null;

        try {
            date = ff.parse(dateTimeString);
        } catch (ParseException e) {
            ErrorLogger.logException(e);
        }

        return date;
    }

    /**
     * Produces the dd-MM-yyyy text that showDatePicker, the time listeners and validateDrop parse
     * back, using ASCII digits through Locale.US.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date.getTime());
    }

    /**
     * Rebuilds driverNames and driverList from QC JSON holding a qcDetails array, keeping only
     * rows whose desigCode is one of five listed codes. ContactInfo fields are reused: street
     * holds desigDesc, name the desigCode, city the empId, state the mileId, zip the driver name
     * and country the srNo; the dialog search reads zip. Depending on drivValue it also resolves
     * stored driver ids into names, then shows both names in the driver fields. A missing key
     * throws and ends the loop, and the outer catch only logs it.
     */
    private void populateDrivers(String response, int drivValue) {
        try {
            // Clearing first means a repeated call, such as the cached path followed by a fetch,
            // does not double the list.
            if (!driverNames.isEmpty()) {
                driverNames.clear();
            }

            if (!driverList.isEmpty()) {
                driverList.clear();
            }

            JSONObject userObject = new JSONObject(response);
            JSONArray qcArray = userObject.getJSONArray("qcDetails");

            if (qcArray != null && qcArray.length() > 0) {
                for (int i = 0; i < qcArray.length(); i++) {
                    // Each of the five codes is compared case-insensitively as a string; rows with
                    // any other designation are left out of the dialog.
                    if (qcArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("43")
                            || qcArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("101")
                            || qcArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("102")
                            || qcArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("179")
                            || qcArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("347")) {
                        ContactInfo contactInfo = new ContactInfo();
                        contactInfo.setStreet(qcArray.getJSONObject(i).getString("desigDesc"));
                        contactInfo.setName(qcArray.getJSONObject(i).getString("desigCode"));
                        contactInfo.setCity(qcArray.getJSONObject(i).getString("empId"));
                        contactInfo.setState(qcArray.getJSONObject(i).getString("mileId"));
                        contactInfo.setZip(qcArray.getJSONObject(i).getString("name"));
                        contactInfo.setCountry(qcArray.getJSONObject(i).getString("srNo"));

                        // A stored pick id comes from getOwnerPhone and a stored drop id from
                        // getRegionCode, each matched against empId without regard to case; when
                        // several rows share an id the last one wins. With drivValue 0 no names
                        // are resolved.
                        if (drivValue == 3) {
                            if (pickDropDetails.get(0).getOwnerPhone().equalsIgnoreCase(qcArray.getJSONObject(i).getString("empId"))) {
                                pickDriverName = qcArray.getJSONObject(i).getString("name");
                                pickDriverId = qcArray.getJSONObject(i).getString("empId");
                            }

                            if (pickDropDetails.get(0).getRegionCode().equalsIgnoreCase(qcArray.getJSONObject(i).getString("empId"))) {
                                dropDriverName = qcArray.getJSONObject(i).getString("name");
                                dropDriverId = qcArray.getJSONObject(i).getString("empId");
                            }
                        } else if (drivValue == 2) {
                            if (pickDropDetails.get(0).getOwnerPhone().equalsIgnoreCase(qcArray.getJSONObject(i).getString("empId"))) {
                                pickDriverName = qcArray.getJSONObject(i).getString("name");
                                pickDriverId = qcArray.getJSONObject(i).getString("empId");
                            }
                        } else if (drivValue == 1) {
                            if (pickDropDetails.get(0).getRegionCode().equalsIgnoreCase(qcArray.getJSONObject(i).getString("empId"))) {
                                dropDriverName = qcArray.getJSONObject(i).getString("name");
                                dropDriverId = qcArray.getJSONObject(i).getString("empId");
                            }
                        }

                        // Adding the name and the ContactInfo together keeps driverNames and
                        // driverList aligned index by index.
                        driverNames.add(qcArray.getJSONObject(i).getString("name"));
                        driverList.add(contactInfo);
                    }
                }

                // Shows whichever names are current after the loop, including names left over from
                // earlier calls when no id matched.
                try {
                    pickDriverEdit.setText(pickDriverName);
                    dropDriverEdit.setText(dropDriverName);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                // Moves the flow back by setting progress 1 without saving anything from this
                // form.
                viewModel.setProgress(1);
                return;

            // Picking any of the first, second or fourth option unchecks the other three and hides
            // the drop section, so validateDrop will then save with no drop data.
            case R.id.checkFirst:
                checkFirst.setChecked(true);
                checkSecond.setChecked(false);
                toBeDroppedCheck.setChecked(false);
                forthCheck.setChecked(false);
                dropSection.setVisibility(View.GONE);
                break;

            case R.id.checkForth:
                checkFirst.setChecked(false);
                checkSecond.setChecked(false);
                toBeDroppedCheck.setChecked(false);
                forthCheck.setChecked(true);
                dropSection.setVisibility(View.GONE);
                break;

            case R.id.checkSecond:
                checkFirst.setChecked(false);
                checkSecond.setChecked(true);
                toBeDroppedCheck.setChecked(false);
                forthCheck.setChecked(false);
                dropSection.setVisibility(View.GONE);
                break;

            // Only this option shows the drop section, which makes validateDrop check the drop
            // fields.
            case R.id.checkToDroped:
                checkFirst.setChecked(false);
                checkSecond.setChecked(false);
                toBeDroppedCheck.setChecked(true);
                forthCheck.setChecked(false);
                dropSection.setVisibility(View.VISIBLE);
                break;

            case R.id.rlDropDate:
                // A drop date can only be chosen while the selected drop type label is free or
                // paid; getSelectedItem relies on the adapter that loadDropdownData set.
                if (!isDropTypeFreeOrPaid(dropTypeSpinner.getSelectedItem().toString())) {
                    showOkDialog(getString(R.string.drop_type_must_be_free_or_paid));
                    return;
                }

                showDatePicker(dropDateText.getText().toString(), false);
                break;

            case R.id.rlPickUpDate:
                // The pickup date follows the same free-or-paid rule for the selected pick type
                // label, and both pickup time spinners are reset first so times chosen against the
                // old date are not kept.
                if (!isDropTypeFreeOrPaid(pickTypeSpinner.getSelectedItem().toString())) {
                    showOkDialog(getString(R.string.pick_type_must_be_free_or_paid));
                    return;
                }
                pickFromTimeSpinner.setSelection(0);
                pickToTimeSpinner.setSelection(0);
                showDatePicker(pickupDateText.getText().toString(), true);
                break;
        }
    }

    private void onDropDriverClick(View view) {
        // Flag "1" makes the chosen driver the drop driver.
        showDriverDialog(driverList, "1");
    }

    private void onPickDriverClick(View view) {
        // Flag "0" makes the chosen driver the pickup driver.
        showDriverDialog(driverList, "0");
    }

    /**
     * Month arrives zero-based from DatePicker, matching Calendar.MONTH, so it is set unchanged
     * before formatting.
     */
    private void onDropDateSet(DatePicker datePicker, int i, int i2, int i3) {
        dropCalendar.set(Calendar.YEAR, i);
        dropCalendar.set(Calendar.MONTH, i2);
        dropCalendar.set(Calendar.DAY_OF_MONTH, i3);
        dropDateText.setText(formatDate(dropCalendar.getTime()));
    }

    /**
     * Writes the chosen pickup day as dd-MM-yyyy; the pickup time spinners were already reset when
     * the dialog opened.
     */
    private void onPickDateSet(DatePicker datePicker, int i, int i2, int i3) {
        pickCalendar.set(Calendar.YEAR, i);
        pickCalendar.set(Calendar.MONTH, i2);
        pickCalendar.set(Calendar.DAY_OF_MONTH, i3);
        pickupDateText.setText(formatDate(pickCalendar.getTime()));
    }

    private void onSaveNextClick(View view) {
        // Validation decides whether submitPickDrop saves the drop part.
        validateDrop();
    }

    /**
     * Looks up every view, creates all lists and both calendars, and attaches the spinner
     * listeners, so it has to run before anything reads these fields.
     */
    private void bindViews(View view) {
        textInputlayoutPickLoation = view.findViewById(R.id.textInputlayoutPickLoation);
        textInputlayoutPickRemark = view.findViewById(R.id.textInputlayoutPickRemark);
        pickChargeInput = view.findViewById(R.id.textInputlayoutPickCharge);

        pickTypeItems = new ArrayList<>();
        pickTypeLabels = new ArrayList<>();

        tvDropDetails = view.findViewById(R.id.tvDropDetails);

        driverNames = new ArrayList<>();
        driverStatusItems = new ArrayList<>();
        driverStatusLabels = new ArrayList<>();

        dropTypeItems = new ArrayList<>();
        dropTypeLabels = new ArrayList<>();

        driverStatusSpinner = view.findViewById(R.id.spnDriveStatus);
        pickTypeSpinner = view.findViewById(R.id.spnPickType);
        pickDriverStatusSpinner = view.findViewById(R.id.spnPickDriverStatus);
        deliveryMode = view.findViewById(R.id.tvDeliveryMode);
        pickDriverEdit = view.findViewById(R.id.etPickDriver);
        pickupDateText = view.findViewById(R.id.etPickupDate);
        pickupHeader = view.findViewById(R.id.tvPickupHeader);
        dropDateLayout = view.findViewById(R.id.rlDropDate);
        checkFirst = view.findViewById(R.id.checkFirst);
        checkSecond = view.findViewById(R.id.checkSecond);
        toBeDroppedCheck = view.findViewById(R.id.checkToDroped);
        forthCheck = view.findViewById(R.id.checkForth);
        dropCalendar = Calendar.getInstance();
        pickCalendar = Calendar.getInstance();
        dropDateText = view.findViewById(R.id.tvDropDate);
        dropRemarkEdit = view.findViewById(R.id.etDropRemark);
        dropChargeEdit = view.findViewById(R.id.etDropCharge);
        dropLocationEdit = view.findViewById(R.id.etDropLocation);
        driverList = new ArrayList<>();
        dropTypeSpinner = view.findViewById(R.id.spnnDropType);
        dropDriverEdit = view.findViewById(R.id.etDropDriver);
        dropSection = view.findViewById(R.id.to_be_dropped);
        save_next = view.findViewById(R.id.save_next);
        backImage = view.findViewById(R.id.back_image);
        pickupView = view.findViewById(R.id.pickup_view);
        pickUpLayout = view.findViewById(R.id.llPickUp);

        pickLocationEdit = view.findViewById(R.id.etPickupLocation);
        pickRemarkEdit = view.findViewById(R.id.etPickupRemark);
        pickChargesEdit = view.findViewById(R.id.etPickupCharges);
        pickUpDateLayout = view.findViewById(R.id.rlPickUpDate);
        consPickDrop = view.findViewById(R.id.consPickDrop);

        // Built here with the activity context; onResume uses it to decide between loading time
        // slots and showing the no-internet snackbar.
        connectionChecker = new NetworkChecker(getActivity());

        divider = view.findViewById(R.id.bottomPickDrop);

        pickFromTimeSpinner = view.findViewById(R.id.spnPickupTimeFrom);
        pickToTimeSpinner = view.findViewById(R.id.spnPickupTimeTo);
        dropFromTimeSpinner = view.findViewById(R.id.spnDropTimeFrom);
        dropToTimeSpinner = view.findViewById(R.id.spnDropTimeTo);

        dropChargeInput = view.findViewById(R.id.textInputlayoutDropCharge);

        pickFromTimes = new ArrayList<>();
        pickToTimes = new ArrayList<>();
        dropFromTimes = new ArrayList<>();
        dropToTimes = new ArrayList<>();

        // While pickTypeChangeEnabled is still set, the event is only used to clear the flag, so
        // restored pickup values survive the spinner's initial selection.
        pickTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!pickTypeChangeEnabled) {
                    // Position 0 is the placeholder and gives defaultText for both name and code;
                    // other positions read the matching ItemDetail.
                    pickTypeName = (position == defaultCount) ? defaultText : pickTypeItems.get(position).getUnit();
                    pickTypeCode = (position == defaultCount) ? defaultText : pickTypeItems.get(position).getLabel();

                    if (pickTypeCode.equalsIgnoreCase("P")) {
                        pickChargeInput.setVisibility(View.VISIBLE);
                        pickChargesEdit.setVisibility(View.VISIBLE);
                        pickupHeader.setVisibility(View.VISIBLE);
                    } else {
                        pickChargeInput.setVisibility(View.GONE);
                        pickChargesEdit.setVisibility(View.GONE);
                    }

                    // Positions 0, 1 and 3 clear the pickup date, times, status, driver, location
                    // and remark before the charge is cleared; position 2 only clears the charge;
                    // any other position returns with the fields untouched.
                    if (position == defaultCount
                            || position == 1
                            || position == 3) {
                        pickupDateText.setText(defaultText);
                        pickFromTimeSpinner.setSelection(defaultCount);
                        pickToTimeSpinner.setSelection(defaultCount);
                        pickDriverStatusSpinner.setSelection(defaultCount);
                        pickDriverEdit.setText(defaultText);
                        pickLocationEdit.setText(defaultText);
                        pickRemarkEdit.setText(defaultText);
                    } else if (position != 2) {
                        return;
                    }

                    pickChargesEdit.setText(defaultText);
                } else {
                    pickTypeChangeEnabled = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks a chosen pickup start: a date must exist, the start must stay below the end, and
        // the date plus slot must be strictly before now.
        pickFromTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resetting to position 0 fires this listener again, and position 0 passes every
                // check, so the reset does not loop.
                if (pickFromTimeSpinner.getSelectedItemPosition() != 0) {
                    if (pickupDateText.getText().toString().equalsIgnoreCase("")) {
                        showErrorDialog(getString(R.string.please_select_pick_up_date));
                        pickFromTimeSpinner.setSelection(defaultCount);
                        return;
                    }
                }

                // With an end slot chosen, a start at or after it clears the end instead of
                // rejecting the start; for example start 4 against end 3 resets the end to 0.
                if (pickToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (pickFromTimeSpinner.getSelectedItemPosition() >= pickToTimeSpinner.getSelectedItemPosition()) {
                        pickToTimeSpinner.setSelection(0);
                        return;
                    }
                }

                // Example: at 10:30 with today's date, a 11:00 slot gives a time not before now,
                // so the toast appears and the start resets. If the text does not parse, the null
                // date throws into the catch, which only logs.
                if (pickFromTimeSpinner.getSelectedItemPosition() != 0) {
                    Date currentDate = new Date();

                    String strDate = pickupDateText.getText().toString() + " " + pickFromTimes.get(position);
                    DateFormat ff = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);

                    Date pickDate = null;
                    try {
                        pickDate = ff.parse(strDate);
                    } catch (ParseException e) {
                        ErrorLogger.logException(e);
                    }

                    try {
                        if (!pickDate.before(currentDate)) {
                            Toast.makeText(getActivity(), getString(R.string.future_date_time_can_t_be_accepted_in_pickup), Toast.LENGTH_SHORT).show();
                            pickFromTimeSpinner.setSelection(0);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // An end slot needs a start slot first and must sit at a later position; start 2 with end
        // 2 shows the toast and resets the end, while end 3 is accepted.
        pickToTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (pickToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (pickFromTimeSpinner.getSelectedItemPosition() == 0) {
                        showErrorDialog(getString(R.string.please_select_pick_from_time));
                        pickToTimeSpinner.setSelection(0);
                        return;
                    }
                }

                if (pickToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (pickToTimeSpinner.getSelectedItemPosition() <= pickFromTimeSpinner.getSelectedItemPosition()) {
                        Toast.makeText(getContext(), getString(R.string.pick_to_time_should_be_greater_than_pick_from_time), Toast.LENGTH_SHORT).show();
                        pickToTimeSpinner.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mirrors the pickup start check, but the drop date plus slot must be strictly after now,
        // and a rejected start also clears the end.
        dropFromTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (dropFromTimeSpinner.getSelectedItemPosition() != 0) {
                    if (dropDateText.getText().toString().equalsIgnoreCase("")) {
                        showErrorDialog(getString(R.string.please_select_drop_date));
                        dropFromTimeSpinner.setSelection(defaultCount);
                        return;
                    }
                }

                if (dropToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (dropFromTimeSpinner.getSelectedItemPosition() >= dropToTimeSpinner.getSelectedItemPosition()) {
                        dropToTimeSpinner.setSelection(0);
                        return;
                    }
                }

                // Example: at 10:30 today a 10:00 slot is not after now, so both drop time
                // spinners go back to their placeholders.
                if (dropFromTimeSpinner.getSelectedItemPosition() != 0) {
                    Date CurrentDate = new Date();

                    String strDate = dropDateText.getText().toString() + " " + dropFromTimes.get(position);
                    DateFormat ff = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);

                    Date dropupDate = null;
                    try {
                        dropupDate = ff.parse(strDate);
                    } catch (ParseException e) {
                        ErrorLogger.logException(e);
                    }

                    try {
                        if (!dropupDate.after(CurrentDate)) {
                            Toast.makeText(getActivity(), getString(R.string.please_select_future_date_time_for_dropup), Toast.LENGTH_SHORT).show();
                            dropFromTimeSpinner.setSelection(defaultCount);
                            dropToTimeSpinner.setSelection(defaultCount);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A drop end needs a chosen drop start and a strictly later position, the same rule as the
        // pickup end.
        dropToTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (dropToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (dropFromTimeSpinner.getSelectedItemPosition() == 0) {
                        showErrorDialog(getString(R.string.please_select_drop_from_time));
                        dropToTimeSpinner.setSelection(0);
                        return;
                    }
                }

                if (dropToTimeSpinner.getSelectedItemPosition() != 0) {
                    if (dropToTimeSpinner.getSelectedItemPosition() <= dropFromTimeSpinner.getSelectedItemPosition()) {
                        Toast.makeText(getContext(), getString(R.string.drop_to_time_should_be_greater_than_drop_from_time), Toast.LENGTH_SHORT).show();
                        dropToTimeSpinner.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first event after binding only clears dropTypeChangeEnabled, so the restored drop
        // values are not wiped when the adapter selection lands.
        dropTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!dropTypeChangeEnabled) {
                    dropTypeName = (position == defaultCount) ? defaultText : dropTypeItems.get(position).getUnit();
                    dropTypeCode = (position == defaultCount) ? defaultText : dropTypeItems.get(position).getLabel();

                    // Drop times, driver, location, remark and status are editable only for free
                    // or paid labels, and the charge only for paid.
                    dropFromTimeSpinner.setEnabled(isDropTypeFreeOrPaidAt(position));
                    dropToTimeSpinner.setEnabled(isDropTypeFreeOrPaidAt(position));
                    dropDriverEdit.setEnabled(isDropTypeFreeOrPaidAt(position));
                    dropLocationEdit.setEnabled(isDropTypeFreeOrPaidAt(position));
                    dropRemarkEdit.setEnabled(isDropTypeFreeOrPaidAt(position));
                    driverStatusSpinner.setEnabled(isDropTypeFreeOrPaidAt(position));
                    dropChargeEdit.setEnabled(isDropTypePaidAt(position));

                    // Choosing a free or paid type, or position 0 or 1, clears every drop field so
                    // values from the previous type are not saved with the new one.
                    if (isDropTypeFreeOrPaidAt(position)
                            || position == 0
                            || position == 1) {
                        dropDateText.setText(defaultText);
                        dropFromTimeSpinner.setSelection(0);
                        dropToTimeSpinner.setSelection(0);
                        dropDriverEdit.setText(defaultText);
                        dropLocationEdit.setText(defaultText);
                        dropRemarkEdit.setText(defaultText);
                        dropChargeEdit.setText(defaultText);
                        driverStatusSpinner.setSelection(0);
                    }

                    // The charge input shows for a paid label and for the placeholder position,
                    // and hides otherwise.
                    if (isDropTypePaidAt(position) || position == defaultCount) {
                        dropChargeInput.setVisibility(View.VISIBLE);
                    } else {
                        dropChargeInput.setVisibility(View.GONE);
                    }
                } else {
                    dropTypeChangeEnabled = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 is the placeholder, so both name and code fall back to defaultText.
        driverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                driverStatusName = (position == defaultCount) ? defaultText : driverStatusItems.get(position).getUnit();
                driverStatusCode = (position == defaultCount) ? defaultText : driverStatusItems.get(position).getLabel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads driverStatusItems as well, since both status spinners are built from the same
        // status list in loadDropdownData.
        pickDriverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pickDriverStatusName = (position == defaultCount) ? defaultText : driverStatusItems.get(position).getUnit();
                pickDriverStatusCode = (position == defaultCount) ? defaultText : driverStatusItems.get(position).getLabel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks the drop part in order and stops at the first failure with an OK dialog; without an
     * open drop section it saves only the pickup part.
     */
    private void validateDrop() {
        // Both the hidden section and the unchecked box are required to skip the drop checks, so
        // either one alone keeps validation on.
        if (dropSection.getVisibility() != View.VISIBLE
                && !toBeDroppedCheck.isChecked()) {
            submitPickDrop(false);
            return;
        }

        // Position 0 is the "Drop Type" placeholder, so a real type must be selected.
        if (dropTypeSpinner.getSelectedItemPosition() == 0) {
            showValidationError(getString(R.string.select_drop_type));
            return;
        }

        // Only free or paid types need a date, times, driver, status, location and remark; other
        // types are saved with drop data as they stand.
        if (isDropTypeFreeOrPaid(dropTypeSpinner.getSelectedItem().toString())) {
            if (dropDateText.getText().toString().equalsIgnoreCase("")) {
                showValidationError(getString(R.string.please_select_drop_date));
                return;
            }

            // A fixed placeholder date string is rejected as well as an empty date.
            if (dropDateText.getText().toString().equalsIgnoreCase("01-01-0001")) {
                showValidationError(getString(R.string.please_select_valid_drop_date));
                return;
            }

            // Start and end slots must both be chosen, with the end at a later position than the
            // start.
            if (dropFromTimeSpinner.getSelectedItemPosition() == 0) {
                showValidationError(getString(R.string.please_select_drop_from_time));
                return;
            } else if (dropToTimeSpinner.getSelectedItemPosition() == 0) {
                showValidationError(getString(R.string.please_select_drop_to_time));
                return;
            } else if (dropToTimeSpinner.getSelectedItemPosition() <= dropFromTimeSpinner.getSelectedItemPosition()) {
                showValidationError(getString(R.string.drop_to_time_should_be_greater_than_drop_from_time));
                return;
            } else {
                // Combines the drop date with the start slot text; unlike the spinner listener, a
                // start equal to now passes here, only a start before now is rejected.
                Date currentDate = new Date(),
                        dropupDate = parseDateTime(dropDateText.getText().toString() + " " + dropFromTimes.get(dropFromTimeSpinner.getSelectedItemPosition()));

                if (dropupDate.before(currentDate)) {
                    showValidationError(getString(R.string.please_select_future_date_time_for_dropup));
                    return;
                }
            }

            if (dropDriverEdit.getText().toString().equalsIgnoreCase("")) {
                showValidationError(getString(R.string.please_select_drop_driver));
                return;
            }

            if (driverStatusSpinner.getSelectedItemPosition() == 0) {
                showValidationError(getString(R.string.please_select_drop_driver_status));
                return;
            }

            if (dropLocationEdit.getText().toString().equalsIgnoreCase("")) {
                showValidationError(getString(R.string.please_enter_drop_location));
                return;
            }

            if (dropRemarkEdit.getText().toString().equalsIgnoreCase("")) {
                showValidationError(getString(R.string.please_enter_drop_remark));
                return;
            }

            // Charges are required only when the selected drop type label is paid.
            if (isDropTypePaidAt(dropTypeSpinner.getSelectedItemPosition())) {
                if (dropChargeEdit.getText().toString().equalsIgnoreCase("")) {
                    showValidationError(getString(R.string.please_enter_drop_charges));
                    return;
                }
            }

            submitPickDrop(true);
        } else {
            // Drop types that are neither free nor paid skip the detailed checks but still save
            // their drop data.
            submitPickDrop(true);
        }
    }

    private void showValidationError(String msg) {
        showOkDialog(msg);
    }

    /**
     * Builds a fresh VehicleDetails from the form and hands it to updatePickDrop for the chassis;
     * the pickup part is filled only for a free or paid pick type, the drop part only when
     * dropCheck is set, and skipped parts get defaultText and zeros. Time values are read by
     * spinner position, so the slot lists must be loaded; a spinner left at 0 stores its
     * placeholder text such as "Time From".
     */
    public void submitPickDrop(Boolean dropCheck) {
        VehicleDetails vehicleDetails = new VehicleDetails();

        // The decision uses the shown pick type label, not pickTypeCode.
        if (isPickTypeFreeOrPaid(pickTypeSpinner.getSelectedItem().toString())) {
            vehicleDetails.setOwnerEmail(pickDriverName);
            vehicleDetails.setOwnerPhone(pickDriverId);
            vehicleDetails.setPolicyNo(pickTypeCode);
            // Spinner positions are stored next to codes and names, giving the record both an
            // index and a code for the type and status.
            vehicleDetails.setLoanCount(pickTypeSpinner.getSelectedItemPosition());
            vehicleDetails.setPolicyEnd(pickTypeName);
            vehicleDetails.setInvoiceNo(pickDriverStatusName);
            vehicleDetails.setPurchaseDealer(pickDriverStatusCode);
            vehicleDetails.setDoorCount(pickDriverStatusSpinner.getSelectedItemPosition());
            vehicleDetails.setOwnerState(pickupDateText.getText().toString());
            vehicleDetails.setOwnerZip(pickFromTimes.get(pickFromTimeSpinner.getSelectedItemPosition()));
            vehicleDetails.setInsurerName(pickToTimes.get(pickToTimeSpinner.getSelectedItemPosition()));
            vehicleDetails.setOwnerCountry(pickLocationEdit.getText().toString());
            vehicleDetails.setPurchaseDate(pickRemarkEdit.getText().toString());
            vehicleDetails.setOwnerCity(pickChargesEdit.getText().toString());
        } else {
            vehicleDetails.setOwnerEmail(defaultText);
            vehicleDetails.setOwnerPhone(defaultText);
            vehicleDetails.setPolicyNo(defaultText);
            vehicleDetails.setLoanCount(0);
            vehicleDetails.setPolicyEnd(defaultText);
            vehicleDetails.setInvoiceNo(defaultText);
            vehicleDetails.setPurchaseDealer(defaultText);
            vehicleDetails.setDoorCount(0);
            vehicleDetails.setOwnerState(defaultText);
            vehicleDetails.setOwnerZip(defaultText);
            vehicleDetails.setInsurerName(defaultText);
            vehicleDetails.setOwnerCountry(defaultText);
            vehicleDetails.setPurchaseDate(defaultText);
            vehicleDetails.setOwnerCity(defaultText);
        }

        // dropCheck is false only when validateDrop found the drop section hidden and unchecked.
        if (dropCheck) {
            vehicleDetails.setEngineType(dropTypeCode);
            vehicleDetails.setWheelCount(dropTypeSpinner.getSelectedItemPosition());
            vehicleDetails.setBodyType(dropTypeName);
            vehicleDetails.setColorCode(driverStatusName);
            vehicleDetails.setVariantCode(driverStatusCode);
            vehicleDetails.setMileageLimit(driverStatusSpinner.getSelectedItemPosition());
            vehicleDetails.setModelCode(dropDateText.getText().toString());
            vehicleDetails.setTrimCode(dropFromTimes.get(dropFromTimeSpinner.getSelectedItemPosition()));
            vehicleDetails.setRegistrationNo(dropToTimes.get(dropToTimeSpinner.getSelectedItemPosition()));

            vehicleDetails.setFuelType(dropLocationEdit.getText().toString());
            vehicleDetails.setDealerCode(dropDriverName);
            vehicleDetails.setRegionCode(dropDriverId);
            vehicleDetails.setTransmission(dropRemarkEdit.getText().toString());
            vehicleDetails.setBranchCode(dropChargeEdit.getText().toString());
        } else {
            vehicleDetails.setEngineType(defaultText);
            vehicleDetails.setWheelCount(0);
            vehicleDetails.setBodyType(defaultText);
            vehicleDetails.setColorCode(defaultText);
            vehicleDetails.setVariantCode(defaultText);
            vehicleDetails.setMileageLimit(0);
            vehicleDetails.setModelCode(defaultText);
            vehicleDetails.setTrimCode(defaultText);
            vehicleDetails.setRegistrationNo(defaultText);

            vehicleDetails.setFuelType(defaultText);
            vehicleDetails.setDealerCode(defaultText);
            vehicleDetails.setTransmission(defaultText);
            vehicleDetails.setBranchCode(defaultText);
        }

        // The update runs before the step advances, so the next step sees the saved record.
        repository.updatePickDrop(vehicleDetails, userId);
        viewModel.setProgress(3);
    }

    /**
     * Opens a non-cancelable dialog listing the given drivers, with a search box; selecting a row
     * is left to DriverAdapter, which receives this fragment and the drop or pickup flag.
     */
    private void showDriverDialog(ArrayList<ContactInfo> driverInfoDTos, String dteret) {
        driverDialog = new Dialog(getActivity());
        driverDialog.setContentView(R.layout.dialog_driver_data);

        // The window width is set to match the parent so the list is not squeezed to its content
        // width.
        driverDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        driverDialog.show();
        // With cancel disabled, the dialog closes through the close text or through
        // checkDriverAvailability after a driver passes the leave check.
        driverDialog.setCancelable(false);

        RecyclerView rvDriverList = driverDialog.findViewById(R.id.rvDriverList);
        TextView tvTitle = driverDialog.findViewById(R.id.tvTitle);
        TextView tvDriverDialogClose = driverDialog.findViewById(R.id.tvDriverDialogClose);
        EditText etDriverSearch = driverDialog.findViewById(R.id.etDriverSearch);
        LinearLayout llChooseDriver = driverDialog.findViewById(R.id.llChooseDriver);

        rvDriverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDriverList.setAdapter(new DriverAdapter(getActivity(), driverInfoDTos, this, dteret));

        tvDriverDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driverDialog.dismiss();
            }
        });

        etDriverSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Filters on getZip, which populateDrivers fills with the driver name, by
            // case-insensitive substring; an empty query matches every driver. A new adapter is
            // built on each change and the source list itself is not changed.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ArrayList<ContactInfo> filteredMasterPartsDetail = new ArrayList<>();
                for (int k = 0; k < driverInfoDTos.size(); k++) {
                    if (driverInfoDTos.get(k).getZip().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredMasterPartsDetail.add(driverInfoDTos.get(k));
                    }
                }

                DriverAdapter adapter = new DriverAdapter(getActivity(), filteredMasterPartsDetail, ZennoNexPickDropFragment.this, dteret);
                rvDriverList.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens a date dialog starting at the shown date, or today when the text is empty or does not
     * parse; the pickup flag picks the listener and the allowed range.
     */
    private void showDatePicker(String time, boolean pickup) {
        final Calendar calendar = Calendar.getInstance();

        if (time != null && !time.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {
                calendar.setTime(sdf.parse(time));
            } catch (ParseException e) {
                ErrorLogger.logException(e);
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, pickup ? pickDateListener : dropDateListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final Calendar currentDate = Calendar.getInstance(),
                oneMonthDate = Calendar.getInstance();

        // Pickup dates run from one month ago up to now, drop dates from now up to one month
        // ahead; for example on the 15th, pickup allows the 15th of last month through today.
        if (pickup) {
            oneMonthDate.add(Calendar.MONTH, -1);
            datePickerDialog.getDatePicker().setMinDate(oneMonthDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
        } else {
            oneMonthDate.add(Calendar.MONTH, 1);

            datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(oneMonthDate.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    /**
     * Despite its name this loads time slots: a GET with type=P whose Data object holds Pickup and
     * Drop arrays, which become the four time spinner lists. Stored times are restored only when
     * still valid, and the raw arrays are cached in the session settings.
     */
    private void loadPickupDrivers() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        String url = ApiConfig.getTimeSlotUrl + "type=P";

        client.get(getActivity(), url, new JsonHttpResponseHandler() {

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
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Only a MessageCode of ACT01 updates the lists; any other code leaves the
                    // spinners as they were, and a missing key goes to the catch.
                    String MessgCode = response.getString("MessageCode");
                    if (MessgCode.equalsIgnoreCase("ACT01")) {
                        JSONObject jsonObject = response.getJSONObject("Data");
                        JSONArray pickUp = jsonObject.getJSONArray("Pickup");
                        JSONArray dropUp = jsonObject.getJSONArray("Drop");

                        // Clearing before refilling keeps repeated resumes from adding the slots
                        // twice.
                        if (!pickFromTimes.isEmpty()) {
                            pickFromTimes.clear();
                        }

                        if (!pickToTimes.isEmpty()) {
                            pickToTimes.clear();
                        }

                        if (!dropFromTimes.isEmpty()) {
                            dropFromTimes.clear();
                        }

                        if (!dropToTimes.isEmpty()) {
                            dropToTimes.clear();
                        }

                        // Each list begins with its placeholder, so a server slot at array index i
                        // sits at spinner position i + 1; with slots 09:00 and 10:00, position 1
                        // is 09:00.
                        pickFromTimes.add("Time From");
                        pickToTimes.add("Time To");

                        for (int i = 0; i < pickUp.length(); i++) {
                            pickFromTimes.add(pickUp.getString(i));
                            pickToTimes.add(pickUp.getString(i));
                        }

                        dropFromTimes.add("Time From");
                        dropToTimes.add("Time To");

                        for (int i = 0; i < dropUp.length(); i++) {
                            dropFromTimes.add(dropUp.getString(i));
                            dropToTimes.add(dropUp.getString(i));
                        }

                        // Setting a new adapter resets each spinner, so any previous time choice
                        // is dropped and the restore below runs against the new lists.
                        ArrayAdapter<String> pickupFromTime = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, pickFromTimes);
                        pickupFromTime.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickFromTimeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickFromTimeSpinner.setAdapter(pickupFromTime);

                        ArrayAdapter<String> pickupToTime = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, pickToTimes);
                        pickupToTime.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickToTimeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickToTimeSpinner.setAdapter(pickupToTime);

                        ArrayAdapter<String> dropUptime = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, dropFromTimes);
                        dropUptime.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropFromTimeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        dropFromTimeSpinner.setAdapter(dropUptime);

                        try {
                            dropFromTimeSpinner.setSelection(0);
                        } catch (Exception e) {
                            ErrorLogger.info("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }

                        ArrayAdapter<String> dropUptimeTo = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, dropToTimes);
                        dropUptimeTo.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropToTimeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        dropToTimeSpinner.setAdapter(dropUptimeTo);

                        try {
                            dropToTimeSpinner.setSelection(0);
                        } catch (Exception e) {
                            ErrorLogger.info("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }

                        // The stored pickup start (getOwnerZip) is restored only if a pickup date
                        // is shown and the date plus start is before now; the stored end
                        // (getWarrantyEnd) is restored only when the start matched a slot.
                        // Example: a stored 09:00 that is not among the new slots leaves both
                        // spinners at 0.
                        if (!pickupDateText.getText().toString().equalsIgnoreCase("")) {
                            if (pickDropDetails.get(0).getOwnerZip() != null
                                    && !pickDropDetails.get(0).getOwnerZip().isEmpty()
                                    && !pickDropDetails.get(0).getOwnerZip().equals("null")) {
                                Date selectedDateTime = parseDateTime(pickupDateText.getText().toString() + " " + pickDropDetails.get(0).getOwnerZip());

                                if (selectedDateTime.before(new Date())) {
                                    if (pickFromTimes.contains(pickDropDetails.get(0).getOwnerZip())) {
                                        pickFromTimeSpinner.setSelection(pickFromTimes.indexOf(pickDropDetails.get(0).getOwnerZip()));
                                    } else {
                                        pickFromTimeSpinner.setSelection(0);
                                    }

                                    if (pickDropDetails.get(0).getWarrantyEnd() != null
                                            && !pickDropDetails.get(0).getWarrantyEnd().isEmpty()
                                            && !pickDropDetails.get(0).getWarrantyEnd().equals("null")) {
                                        if (pickToTimes.contains(pickDropDetails.get(0).getWarrantyEnd())
                                                && pickFromTimeSpinner.getSelectedItemPosition() != 0) {
                                            pickToTimeSpinner.setSelection(pickToTimes.indexOf(pickDropDetails.get(0).getWarrantyEnd()));
                                        } else {
                                            pickToTimeSpinner.setSelection(0);
                                        }
                                    } else {
                                        pickToTimeSpinner.setSelection(0);
                                    }
                                }
                            }
                        }

                        // Drop times are restored from getTrimCode and getRegistrationNo only when
                        // the drop date plus start is still after now, the reverse of the pickup
                        // rule.
                        if (!dropDateText.getText().toString().equalsIgnoreCase("")) {
                            if (pickDropDetails.get(0).getTrimCode() != null
                                    && !pickDropDetails.get(0).getTrimCode().isEmpty()
                                    && !pickDropDetails.get(0).getTrimCode().equals("null")) {
                                Date selectedDateTime = parseDateTime(dropDateText.getText().toString() + " " + pickDropDetails.get(0).getTrimCode());

                                if (selectedDateTime.after(new Date())) {
                                    if (dropFromTimes.contains(pickDropDetails.get(0).getTrimCode())) {
                                        dropFromTimeSpinner.setSelection(dropFromTimes.indexOf(pickDropDetails.get(0).getTrimCode()));
                                    } else {
                                        dropFromTimeSpinner.setSelection(0);
                                    }

                                    if (pickDropDetails.get(0).getRegistrationNo() != null
                                            && !pickDropDetails.get(0).getRegistrationNo().isEmpty()
                                            && !pickDropDetails.get(0).getRegistrationNo().equals("null")) {
                                        if (dropToTimes.contains(pickDropDetails.get(0).getRegistrationNo())
                                                && dropFromTimeSpinner.getSelectedItemPosition() != 0) {
                                            dropToTimeSpinner.setSelection(dropToTimes.indexOf(pickDropDetails.get(0).getRegistrationNo()));
                                        } else {
                                            dropToTimeSpinner.setSelection(0);
                                        }
                                    } else {
                                        dropToTimeSpinner.setSelection(0);
                                    }
                                }
                            }
                        }

                        // The raw slot arrays are kept in the session settings for use outside
                        // this fragment.
                        RepairOrderSession.getInstance().getSettings().setPickupTimeSlots(pickUp.toString());
                        RepairOrderSession.getInstance().getSettings().setDropTimeSlots(dropUp.toString());
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Builds the pick type, drop type and driver status spinners from JSON strings in the session
     * settings, placing a placeholder at index 0 and finding the positions to restore. Any JSON
     * error jumps to the outer catch, so the lists after the failing one are not built.
     */
    private void loadDropdownData() {
        try {
            if (!pickTypeItems.isEmpty()) {
                pickTypeItems.clear();
            }

            if (!pickTypeLabels.isEmpty()) {
                pickTypeLabels.clear();
            }

            JSONArray pickTypeArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getPickTypes());

            // Starting at -1 inserts the placeholder first; the JSON element at index i then sits
            // at position i + 1, so a code match at element 2 gives pickTypeIndex 3.
            for (int i = -1; i < pickTypeArray.length(); i++) {
                if (i == -1) {
                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(0);
                    itemDetail.setLabel("");
                    itemDetail.setUnit("");

                    pickTypeItems.add(itemDetail);
                    pickTypeLabels.add("Pick Type");
                } else {
                    JSONObject jsonObject = pickTypeArray.getJSONObject(i);

                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(jsonObject.getInt("ID"));
                    itemDetail.setUnit(jsonObject.getString("Name"));
                    itemDetail.setLabel(jsonObject.getString("Code"));

                    if (jsonObject.getString("Code").equalsIgnoreCase(pickTypeCode)) {
                        pickTypeIndex = i + 1;
                    }

                    pickTypeItems.add(itemDetail);
                    pickTypeLabels.add(jsonObject.getString("Name"));
                }
            }

            ArrayAdapter<String> pickTypeAdapt = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, pickTypeLabels);
            pickTypeAdapt.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            pickTypeSpinner.setAdapter(pickTypeAdapt);

            // Out-of-range positions throw from setSelection, so the restore is wrapped and only
            // logged.
            try {
                pickTypeSpinner.setSelection(pickTypeIndex);
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }

            if (!dropTypeItems.isEmpty()) {
                dropTypeItems.clear();
            }

            if (!dropTypeLabels.isEmpty()) {
                dropTypeLabels.clear();
            }

            JSONArray dropTypeArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getDropTypes());

            for (int i = -1; i < dropTypeArray.length(); i++) {
                if (i == -1) {
                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(0);
                    itemDetail.setLabel("");
                    itemDetail.setUnit("");

                    dropTypeItems.add(itemDetail);
                    dropTypeLabels.add("Drop Type");
                } else {
                    JSONObject jsonObject = dropTypeArray.getJSONObject(i);

                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(jsonObject.getInt("ID"));
                    itemDetail.setUnit(jsonObject.getString("Name"));
                    itemDetail.setLabel(jsonObject.getString("Code"));

                    // Matches on Code, case-insensitively, against the restored dropTypeCode; when
                    // several entries match, the last one wins.
                    if (jsonObject.getString("Code").equalsIgnoreCase(dropTypeCode)) {
                        dropTypeIndex = i + 1;
                    }

                    dropTypeItems.add(itemDetail);
                    dropTypeLabels.add(jsonObject.getString("Name"));
                }
            }

            ArrayAdapter<String> dropTypeAdapt = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, dropTypeLabels);
            dropTypeAdapt.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            dropTypeSpinner.setAdapter(dropTypeAdapt);

            try {
                dropTypeSpinner.setSelection(dropTypeIndex);
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }

            if (!driverStatusItems.isEmpty()) {
                driverStatusItems.clear();
            }

            if (!driverStatusLabels.isEmpty()) {
                driverStatusLabels.clear();
            }

            JSONArray driverStatusArray = new JSONArray(RepairOrderSession.getInstance().getSettings().getDriverStatuses());
            // Resetting the position here means the value read from the record is replaced by the
            // code match, or by the label fallback below.
            pickDriverStatusIndex = 0;

            for (int i = -1; i < driverStatusArray.length(); i++) {
                if (i == -1) {
                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(0);
                    itemDetail.setLabel("");
                    itemDetail.setUnit("");

                    driverStatusItems.add(itemDetail);
                    driverStatusLabels.add("Select Driver Status");
                } else {
                    JSONObject jsonObject = driverStatusArray.getJSONObject(i);

                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setQuantity(jsonObject.getInt("ID"));
                    itemDetail.setUnit(jsonObject.getString("Name"));
                    itemDetail.setLabel(jsonObject.getString("Code"));

                    ErrorLogger.info("popopopokk piCkdriverSts0  " + jsonObject.getString("Code") + "== " + pickDriverStatusCode);

                    if (jsonObject.getString("Code").equalsIgnoreCase(pickDriverStatusCode)) {
                        pickDriverStatusIndex = i + 1;
                        ErrorLogger.info("popopopokk piCkdriverSts1  " + i);
                    }

                    driverStatusItems.add(itemDetail);
                    driverStatusLabels.add(jsonObject.getString("Name"));
                }
            }

            ErrorLogger.info("oiuoiuoiu  " + driverStatusLabels);

            ArrayAdapter<String> driverStatusAdapt = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, driverStatusLabels);
            driverStatusAdapt.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            driverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            driverStatusSpinner.setAdapter(driverStatusAdapt);

            // With no stored position, the status is found by its stored label (getColorCode);
            // when that label is not in the list, position 1, the first real status, is used.
            if (driverStatusIndex == 0 && !pickDropDetails.isEmpty()) {
                if (driverStatusLabels.contains(pickDropDetails.get(0).getColorCode())) {
                    driverStatusIndex = driverStatusLabels.indexOf(pickDropDetails.get(0).getColorCode());
                } else {
                    driverStatusIndex = 1;
                }
            }

            ErrorLogger.debug("Status Position Edit: " + driverStatusIndex);

            try {
                driverStatusSpinner.setSelection(driverStatusIndex);
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }

            // The pickup status spinner shares driverStatusLabels with the drop status spinner, so
            // both offer the same statuses at the same positions.
            ArrayAdapter<String> pickDriverStatusAdapt = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_darktheme, driverStatusLabels);
            pickDriverStatusAdapt.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickDriverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            pickDriverStatusSpinner.setAdapter(pickDriverStatusAdapt);

            // Same fallback for the pickup status, using the stored label from getInvoiceNo and
            // position 1 when it is absent.
            if (!pickDropDetails.isEmpty() && pickDriverStatusIndex == 0) {
                if (driverStatusLabels.contains(pickDropDetails.get(0).getInvoiceNo())) {
                    pickDriverStatusIndex = driverStatusLabels.indexOf(pickDropDetails.get(0).getInvoiceNo());
                } else {
                    pickDriverStatusIndex = 1;
                }
            }

            try {
                ErrorLogger.info("popopopo piCkdriverSts2  " + pickDriverStatusIndex);
                pickDriverStatusSpinner.setSelection(pickDriverStatusIndex);
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Checks whether the chosen driver is on leave today before accepting them as the drop driver
     * (flag "1") or the pickup driver (any other flag). Public so the driver list adapter, which
     * receives this fragment, can reach it.
     */
    public void checkDriverAvailability(String driverName, String driverId, String drivertype) {
        // The current choice is cleared first, so a rejected or failed check leaves the field
        // empty rather than holding the previous driver.
        if (drivertype.equalsIgnoreCase("1")) {
            dropDriverEdit.setText("");
            dropDriverName = defaultText;
            dropDriverId = defaultText;
        } else {
            pickDriverEdit.setText("");
            pickDriverName = defaultText;
            pickDriverId = defaultText;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        Date currentTime = Calendar.getInstance().getTime();
        ErrorLogger.info("Current time => " + currentTime);

        // Today's date is sent as yyyy-MM-dd with ASCII digits, with the employee id as
        // EMPLY_CD.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = sdf.format(currentTime);

        // The driver id is appended to the query without encoding.
        String url = (ApiConfig.getEmplyHoldysUrl + "EMPLY_CD=");

        url = url + driverId + "&date=" + formattedDate;

        client.get(getActivity(), url, new JsonHttpResponseHandler() {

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
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // A reply without MessageCode, or with a code other than ACT01, changes
                    // nothing apart from the cleared field.
                    if (response.has("MessageCode")) {
                        String MessgCode = response.getString("MessageCode");
                        if (MessgCode.equalsIgnoreCase("ACT01")) {
                            JSONObject jsonObject = response.getJSONObject("Data");
                            if (jsonObject.has("Is_Leave")) {
                                // Only the string "false" for Is_Leave accepts the driver; any
                                // other value, or a missing flag, shows the not-available dialog
                                // and the dialog stays open.
                                if (jsonObject.getString("Is_Leave").equalsIgnoreCase("false")) {
                                    if (driverDialog != null) {
                                        if (driverDialog.isShowing()) {
                                            driverDialog.dismiss();
                                        }
                                    }

                                    // An accepted driver fills the field, the name and the id, and
                                    // the status spinner moves to the "Accept" entry when that
                                    // label exists.
                                    if (drivertype.equalsIgnoreCase("1")) {
                                        dropDriverEdit.setText(driverName);
                                        dropDriverName = driverName;
                                        dropDriverId = driverId;

                                        if (driverStatusLabels.contains("Accept")) {
                                            driverStatusSpinner.setSelection(driverStatusLabels.indexOf("Accept"));
                                        }
                                    } else {
                                        pickDriverEdit.setText(driverName);
                                        pickDriverName = driverName;
                                        pickDriverId = driverId;

                                        if (driverStatusLabels.contains("Accept")) {
                                            driverStatusSpinner.setSelection(driverStatusLabels.indexOf("Accept"));
                                        }
                                    }
                                } else {
                                    showErrorDialog(getString(R.string.this_driver_is_not_available_today));
                                }
                            } else {
                                showErrorDialog(getString(R.string.this_driver_is_not_available_today));
                            }
                        }
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * POSTs the parent group and location code from the session to the QC details endpoint; a
     * successful reply is cached in the session and passed to populateDrivers with the same
     * drivValue that onViewCreated chose.
     */
    public void fetchDriversByLocation(int dteret) {
        AsyncHttpClient mClientQCReport = new AsyncHttpClient();
        try {
            JSONObject entityObj = new JSONObject();
            entityObj.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            entityObj.put("locatnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());

            // The body is built before the headers so the JSON content type can be attached to it
            // below.
            requestBody = new StringEntity(entityObj.toString());
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        mClientQCReport.setTimeout(ApiConfig.connectTimeout);
        mClientQCReport.addHeader("Content-Type", "application/json");
        mClientQCReport.addHeader("client_skey", ApiConfig.subscriptionKey);
        mClientQCReport.addHeader("client_id", ApiConfig.roSourceCode);
        mClientQCReport.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        mClientQCReport.post(getActivity(), ApiConfig.getQcDetailsUrl, requestBody, "application/json", new JsonHttpResponseHandler() {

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
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Only an isSuccessful value of "1" is used; caching the whole reply lets
                    // later views take the synchronous populateDrivers path.
                    if (response.getString("isSuccessful").equalsIgnoreCase("1")) {
                        RepairOrderSession.getInstance().getSettings().setQcDetails(response.toString());

                        populateDrivers(response.toString(), dteret);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_r_o_pick_drop, container, false);
    }
}
