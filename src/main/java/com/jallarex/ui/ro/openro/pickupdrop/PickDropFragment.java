/*
 * Collects pickup and drop details for one job: pick and drop types, dates, time slots, drivers,
 * driver statuses, locations, remarks, charges, and a delivery mode chosen from four mutually
 * exclusive checkboxes. onViewCreated gets a fragment-scoped JobCardStore and an activity-scoped
 * RepairOrderViewModel, binds the views, and copies the first saved BookingForm into fields and
 * widgets. Only after that does it build the type and status spinners, because they match their
 * items against the restored codes. Drivers and time slots arrive through HTTP calls or a cached
 * employee list, and saved slots are restored once the slots arrive. Save & Next runs
 * validatePickDrop, which either reports the first failing rule or builds a BookingForm, stores it
 * through JobCardStore and moves the navigator to the next tab.
 */
package com.jallarex.ui.ro.openro.pickupdrop;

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

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import session.RepairOrderSession;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.booking.BookingForm;
import app.booking.ItemDetail;
import app.booking.ContactInfo;

import app.jobcard.JobCardStore;

import app.repairorder.RepairOrderViewModel;

import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import adapter.DriverListAdapter;

/**
 * Acts as click listener for the four delivery-mode checkboxes, the back control and both date
 * rows; onClick tells them apart by view id.
 */
public class PickDropFragment  extends BaseFragment implements View.OnClickListener{
    /**
     * Pickup inputs are enabled and wiped by the pick type listener, and drop inputs by the drop
     * type listener. The two driver fields are filled from the driver picker rather than typed.
     */
    private EditText pickDriverEdit,pickupLocationEdit,pickupRemarkEdit,pickupChargesEdit,dropLocationEdit,dropRemarkEdit,dropChargeEdit,dropDriverEdit;
    /**
     * The text of pickupDateText and dropDateText doubles as the chosen date. Empty text means no
     * date yet, and the time-slot listeners and validation parse it with the dd-MM-yyyy pattern
     * followed by a slot time.
     */
    private TextView dropDateText,saveNextButton,pickupDateText,dropDetailsText,deliveryModeText,pickupHeader;
    /**
     * In every one of these spinners position 0 holds a placeholder, so position 0 means nothing
     * chosen; all checks below read it that way.
     */
    Spinner dropDriverStatusSpinner,pickTypeSpinner,pickDriverStatusSpinner,dropTypeSpinner,pickUpFromSpinner,pickUpToSpinner,dropFromSpinner,dropToSpinner;
    /**
     * These boxes behave as one exclusive group through onClick. saveDetails maps the checked one
     * to codes 1 to 4 in the order declared here, and only the third one shows the drop section.
     */
    CheckBox firstCheckBox,secondCheckBox,toBeDroppedCheckBox,fourthCheckBox;
    private TextInputLayout dropChargeLayout, pickupLocationLayout,pickupRemarkLayout,pickupChargeLayout;
    private ConstraintLayout pickDropLayout;
    /**
     * viewModel is scoped to this fragment and supplies lookup arrays, saved rows, the
     * paid-or-free rules and the save call. navigator is scoped to the activity and is used for
     * the next, reset and back tab moves.
     */
    private JobCardStore viewModel;
    private RepairOrderViewModel navigator;
    LinearLayout backLayout,pickupView, pickUpLayout,dropSection;
    RelativeLayout pickUpDateLayout,dropDateLayout;
    /**
     * Parallel lists: entry i of each ItemDetail list matches entry i of its name list, with an
     * empty placeholder item at index 0, so a spinner position indexes both directly. The driver
     * status pair backs both the pick and the drop status spinners.
     */
    private ArrayList<ItemDetail> pickTypeItems,driverStatusItems,dropTypeItems;
    private ArrayList<String> pickTypeNames,driverNames,driverStatusNames,dropTypeNames;
    /**
     * Rows read from the view model in onViewCreated; only the first row is read, and only to
     * restore the form.
     */
    private ArrayList<BookingForm> savedDetails;
    /**
     * Drivers kept by the designation filter in parseDriverList. The same list instance is handed
     * to the driver dialog, so it is refilled in place rather than replaced.
     */
    private ArrayList<ContactInfo> driverList;
    /**
     * Delivery mode code copied from saved details; it stays empty when nothing was saved and
     * decides in onViewCreated whether the drop section starts open.
     */
    private String deliveryMode="";
    private final Double defaultCharge = 0.00;
    private DatePickerDialog.OnDateSetListener dropDateListener;
    private DatePickerDialog.OnDateSetListener pickUpDateListener;
    /**
     * The currently open driver picker, kept so that checkDriverAvailability can dismiss it once
     * the chosen driver is found available.
     */
    private Dialog driverDialog;
    /**
     * Current selections as name and code pairs. Type and status pairs are written by the spinner
     * listeners and driver pairs by checkDriverAvailability; several are first seeded from saved
     * details. saveDetails copies them into the BookingForm, and an empty string means nothing
     * chosen.
     */
    private String pickDriverName="",pickDriverCode="",dropTypeName="",dropTypeCode="",pickTypeName="",pickTypeCode="",dropDriverStatusName="",dropDriverStatusCode="",pickDriverStatusName="",pickDriverStatusCode="",dropDriverName="",dropDriverCode="";
    /**
     * Time-slot lists filled by fetchPickUpTimes, each with a placeholder at index 0 followed by
     * the server's slot strings, so spinner positions index them directly.
     */
    private ArrayList<String> pickUpFromTimes,pickUpToTimes,dropFromTimes,dropToTimes;
    /**
     * Spinner positions to restore. Pick type, drop type and pick driver status start from saved
     * positions and are overwritten in setupSpinners when a saved code matches a freshly loaded
     * item. The drop driver status falls back to a name match when its index is 0.
     */
    private int pickUpTimeIndex=0,pickTypeIndex=0,pickDriverStatusIndex=0,dropTypeIndex=0,dropTimeIndex=0,dropDriverStatusIndex=0;
    /**
     * Hold the last date picked on each side so each date dialog reopens on it; both start at the
     * current date and time from bindViews.
     */
    private Calendar dropCalendar;
    private Calendar pickUpCalendar;
    private NetworkChecker networkChecker;
    private Boolean isConnected = false;
    private View bottomBar;
    /**
     * JSON body of the employee list request, built in fetchLocationData from the session's group
     * and location settings.
     */
    private StringEntity requestBody;
    private int selectedHour;
    private int selectedMinute;

    /**
     * Resolves every widget and creates the empty working lists and both calendars. It must run
     * before anything reads these fields, which is why onViewCreated calls it right after the view
     * models are obtained. A second call would swap the lists and calendars for new, empty ones.
     */
    private void bindViews(View view) {
        pickupLocationLayout = view.findViewById(R.id.textInputlayoutPickLoation);
        pickupRemarkLayout = view.findViewById(R.id.textInputlayoutPickRemark);
        pickupChargeLayout = view.findViewById(R.id.textInputlayoutPickCharge);
        dropDetailsText = view.findViewById(R.id.tvDropDetails);

        driverNames = new ArrayList<>();
        driverStatusItems = new ArrayList<>();
        driverStatusNames = new ArrayList<>();
        pickTypeItems = new ArrayList<>();
        dropTypeNames = new ArrayList<>();
        dropTypeItems = new ArrayList<>();
        pickTypeNames = new ArrayList<>();
        dropDriverStatusSpinner = view.findViewById(R.id.spnDriveStatus);
        pickTypeSpinner = view.findViewById(R.id.spnPickType);
        pickDriverStatusSpinner = view.findViewById(R.id.spnPickDriverStatus);

        deliveryModeText = view.findViewById(R.id.tvDeliveryMode);
        pickDriverEdit = view.findViewById(R.id.etPickDriver);
        pickupDateText = view.findViewById(R.id.etPickupDate);
        pickupHeader = view.findViewById(R.id.tvPickupHeader);
        dropDateLayout = view.findViewById(R.id.rlDropDate);
        firstCheckBox = view.findViewById(R.id.checkFirst);
        secondCheckBox = view.findViewById(R.id.checkSecond);
        toBeDroppedCheckBox = view.findViewById(R.id.checkToDroped);
        fourthCheckBox= view.findViewById(R.id.checkForth);

        dropCalendar = Calendar.getInstance();
        pickUpCalendar = Calendar.getInstance();
        dropDateText = view.findViewById(R.id.tvDropDate);
        dropRemarkEdit = view.findViewById(R.id.etDropRemark);
        dropChargeEdit = view.findViewById(R.id.etDropCharge);
        dropLocationEdit= view.findViewById(R.id.etDropLocation);

        driverList = new ArrayList<>();
        dropTypeSpinner = view.findViewById(R.id.spnnDropType);
        dropDriverEdit = view.findViewById(R.id.etDropDriver);
        dropSection = view.findViewById(R.id.to_be_dropped);

        saveNextButton = view.findViewById(R.id.save_next);
        backLayout = view.findViewById(R.id.back_image);
        pickupView = view.findViewById(R.id.pickup_view);

        pickUpLayout = view.findViewById(R.id.llPickUp);
        pickupLocationEdit = view.findViewById(R.id.etPickupLocation);
        pickupRemarkEdit = view.findViewById(R.id.etPickupRemark);
        pickupChargesEdit = view.findViewById(R.id.etPickupCharges);
        pickUpDateLayout = view.findViewById(R.id.rlPickUpDate);
        pickDropLayout = view.findViewById(R.id.consPickDrop);
        networkChecker = new NetworkChecker(getActivity());
        bottomBar = view.findViewById(R.id.bottomPickDrop);

        pickUpFromSpinner = view.findViewById(R.id.spnPickupTimeFrom);
        pickUpToSpinner = view.findViewById(R.id.spnPickupTimeTo);
        dropFromSpinner = view.findViewById(R.id.spnDropTimeFrom);
        dropToSpinner = view.findViewById(R.id.spnDropTimeTo);
        dropChargeLayout = view.findViewById(R.id.textInputlayoutDropCharge);
        pickUpFromTimes = new ArrayList<>();
        pickUpToTimes = new ArrayList<>();
        dropFromTimes = new ArrayList<>();
        dropToTimes = new ArrayList<>();
    }




    /**
     * Sets date into dropDateText
     */
    private void updateDropDateText() {
        // Uses the same day-month-year pattern that parseDateTime and the slot listeners expect in
        // front of the time, so this text can later be parsed back together with a slot.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dropDateText.setText(sdf.format(dropCalendar.getTime()));
    }

    /**
     * Sets date into pickupDateText
     */
    private void updatePickUpDateText() {

        // Mirrors the drop version for the pickup side; the pickup slot listener, restoration and
        // validation all parse this text back with a slot time appended.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        pickupDateText.setText(sdf.format(pickUpCalendar.getTime()));
    }

    /**
     * Loads pickup and drop time slots with a GET whose query asks for type P, then builds all
     * four time spinners, attaches their cross-check listeners and restores saved slots. All of
     * this happens inside onSuccess, so until the call succeeds the time spinners have no adapter
     * and cannot be chosen.
     */
    private void fetchPickUpTimes() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        String getTimeSlotURL = ApiConfig.getTimeSlotUrl +"type=P";
        client.get(getActivity(), getTimeSlotURL, new JsonHttpResponseHandler() {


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
                    // Only a MessageCode of ACT01 is acted on; any other code leaves the spinners
                    // as they are. A missing Data, Pickup or Drop key throws into the outer catch
                    // and is only logged.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONObject jsonObject = response.getJSONObject("Data");
                        JSONArray pickupTimeArray = jsonObject.getJSONArray("Pickup");

                        JSONArray dropUpTimeArray = jsonObject.getJSONArray("Drop");
                        // Clears earlier From entries so a repeated success does not append the
                        // slots a second time after the placeholder.
                        if (pickUpFromTimes.size() > 0) {
                            pickUpFromTimes.clear();
                        }
                        if (dropFromTimes.size() > 0) {
                            dropFromTimes.clear();
                        }
                        // Each slot string is added to both the From and the To list, so on a
                        // first load a slot sits at the same position in both. The order checks
                        // compare positions, not times. Example: slots 09:00, 10:00, 11:00 become
                        // positions 1, 2 and 3 in both spinners.
                        pickUpFromTimes.add("Time From");
                        pickUpToTimes.add("Time To");
                        for (int i = 0; i < pickupTimeArray.length(); i++) {
                            pickUpFromTimes.add(pickupTimeArray.getString(i));
                            pickUpToTimes.add(pickupTimeArray.getString(i));
                        }
                        dropFromTimes.add("Time From");
                        dropToTimes.add("Time To");
                        for (int i = 0; i < dropUpTimeArray.length(); i++) {
                            dropFromTimes.add(dropUpTimeArray.getString(i));
                            dropToTimes.add(dropUpTimeArray.getString(i));
                        }
                        // Each adapter wraps the live list, so a spinner shows whatever its list
                        // holds at the time it draws.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                                R.layout.simple_spinner_item_darktheme, pickUpFromTimes);
                        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickUpFromSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickUpFromSpinner.setAdapter(dataAdapter);
                        try {
                            // Starts on the placeholder before the listener is attached; saved
                            // slots are put back further below, once all four spinners exist.
                            pickUpFromSpinner.setSelection(0);

                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                        pickUpFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A real slot needs a pickup date first. Without one the user is
                                // told, and the spinner snaps back to the placeholder, which calls
                                // this listener again with position 0 and passes through.
                                if (pickUpFromSpinner.getSelectedItemPosition() != 0 && pickupDateText.getText().toString().equalsIgnoreCase("")) {
                                    showErrorDialog(getString(R.string.please_select_pick_up_date));
                                    pickUpFromSpinner.setSelection(0);
                                } else {
                                    // If a To slot is already chosen and the new From is at or
                                    // after it, the To choice is dropped and no further check
                                    // runs. Example: To at position 2 and From moved to position
                                    // 3, so To resets to 0.
                                    if (pickUpToSpinner.getSelectedItemPosition() != 0) {
                                        if (pickUpFromSpinner.getSelectedItemPosition() >= pickUpToSpinner.getSelectedItemPosition()) {
                                            pickUpToSpinner.setSelection(0);
                                            return;
                                        }
                                    }
                                    // The chosen date plus slot must lie in the past: a date-time
                                    // that is not before now is refused with a toast and From goes
                                    // back to the placeholder. Example: at 12:00 with today's
                                    // date, 23:00 is refused and 09:00 is kept.
                                    if (pickUpFromSpinner.getSelectedItemPosition() != 0) {
                                        final Calendar cal = Calendar.getInstance();
                                        selectedHour = cal.get(Calendar.HOUR_OF_DAY);
                                        selectedMinute = cal.get(Calendar.MINUTE);
                                        Date currentDateAndTime = new Date();

                                        // Builds dd-MM-yyyy HH:mm from the date text and the slot
                                        // string, so slot strings have to be in HH:mm form to
                                        // parse.
                                        String dateTime = pickupDateText.getText().toString() + " " + pickUpFromTimes.get(position);
                                        SimpleDateFormat callSimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                                        Date formattedDateTime = null;
                                        try {
                                            formattedDateTime = callSimpleDateFormat.parse(dateTime);
                                        } catch (ParseException e) {
                                            ErrorLogger.logException(e);
                                        }
                                        // When parsing failed, formattedDateTime is null, the
                                        // comparison throws, and the catch only logs it, so the
                                        // selection stays as chosen.
                                        try {
                                            if(!formattedDateTime.before(currentDateAndTime)){
                                                Toast.makeText(getActivity(), getString(R.string.future_date_time_can_t_be_accepted_in_pickup), Toast.LENGTH_SHORT).show();
                                                pickUpFromSpinner.setSelection(0);
                                            }
                                        } catch (Exception e) {
                                            ErrorLogger.logException(e);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(getActivity(),
                                R.layout.simple_spinner_item_darktheme, pickUpToTimes);
                        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        pickUpToSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        pickUpToSpinner.setAdapter(dataAdapter2);
                        try {
                            pickUpToSpinner.setSelection(0);
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                        pickUpToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // A To slot chosen while From is still the placeholder is refused
                                // and reset.
                                if (pickUpToSpinner.getSelectedItemPosition() != 0 && pickUpFromSpinner.getSelectedItemPosition() == 0) {
                                    showErrorDialog(getString(R.string.please_select_pick_from_time));
                                    pickUpToSpinner.setSelection(0);
                                } else {

                                    // Accepts the placeholder, or a To position strictly after the
                                    // From position. An equal or earlier position shows a toast
                                    // and resets To. Example: From 2 with To 2 is refused; From 2
                                    // with To 3 is kept.
                                    if (pickUpToSpinner.getSelectedItemPosition() == 0
                                            || pickUpToSpinner.getSelectedItemPosition() > pickUpFromSpinner.getSelectedItemPosition()) {
                                        return;
                                    }
                                    Toast.makeText(getContext(), getString(R.string.pick_to_time_should_be_greater_than_pick_from_time), Toast.LENGTH_SHORT).show();
                                    pickUpToSpinner.setSelection(0);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // The drop spinners repeat the pickup wiring with one difference in the
                        // time check: drop slots have to lie in the future, not the past.
                        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, dropFromTimes);
                        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropFromSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        dropFromSpinner.setAdapter(dataAdapter3);
                        try {
                            dropFromSpinner.setSelection(0);

                        } catch (Exception e) {
                            ErrorLogger.log("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }
                        dropFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A real drop slot needs a drop date first; otherwise the spinner
                                // snaps back to the placeholder.
                                if (dropFromSpinner.getSelectedItemPosition() != 0 && dropDateText.getText().toString().equalsIgnoreCase("")) {
                                    showErrorDialog(getString(R.string.please_select_drop_date));
                                    dropFromSpinner.setSelection(0);
                                } else {

                                    // Same position-order rule as pickup: a From at or after the
                                    // chosen To clears To and stops.
                                    if (dropToSpinner.getSelectedItemPosition() != 0) {
                                        if (dropFromSpinner.getSelectedItemPosition() >= dropToSpinner.getSelectedItemPosition()) {
                                            dropToSpinner.setSelection(0);
                                            return;
                                        }
                                    }
                                    if (dropFromSpinner.getSelectedItemPosition() != 0) {
                                        final Calendar cal = Calendar.getInstance();
                                        selectedHour = cal.get(Calendar.HOUR_OF_DAY);
                                        selectedMinute = cal.get(Calendar.MINUTE);
                                        Date currentDateAndTime = new Date();

                                        String dateTime = dropDateText.getText().toString() + " " + dropFromTimes.get(position);
                                        SimpleDateFormat callSimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                                        Date formattedDateTime = null;
                                        try {
                                            formattedDateTime = callSimpleDateFormat.parse(dateTime);
                                        } catch (ParseException e) {
                                            ErrorLogger.logException(e);
                                        }
                                        try {
                                            // Refuses a date-time that is not after now and then
                                            // resets both From and To, where the pickup side
                                            // resets only From. Example: at 10:30, today with
                                            // 10:00 is refused, while tomorrow with 10:00 is kept.
                                            if(!formattedDateTime.after(currentDateAndTime)){
                                                Toast.makeText(getActivity(), getString(R.string.please_select_future_date_time_for_dropup), Toast.LENGTH_SHORT).show();
                                                dropFromSpinner.setSelection(0);
                                                dropToSpinner.setSelection(0);

                                            }
                                        } catch (Exception e) {
                                            ErrorLogger.logException(e);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, dropToTimes);
                        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        dropToSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);

                        dropToSpinner.setAdapter(dataAdapter4);
                        try {
                            dropToSpinner.setSelection(0);

                        } catch (Exception e) {
                            ErrorLogger.log("entered in catch for setSelection of pickupFromTime");
                            ErrorLogger.logException(e);
                        }
                        dropToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (dropToSpinner.getSelectedItemPosition() != 0 && dropFromSpinner.getSelectedItemPosition() == 0) {
                                    showErrorDialog(getString(R.string.please_select_drop_from_time));
                                    dropToSpinner.setSelection(0);
                                } else {

                                    // Keeps the placeholder or any To strictly after From; an
                                    // equal or earlier To shows a toast and is reset.
                                    if (dropToSpinner.getSelectedItemPosition() == 0
                                            || dropToSpinner.getSelectedItemPosition() > dropFromSpinner.getSelectedItemPosition()) {
                                        return;
                                    }
                                    Toast.makeText(getContext(), getString(R.string.drop_to_time_should_be_greater_than_drop_from_time), Toast.LENGTH_SHORT).show();
                                    dropToSpinner.setSelection(0);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // Restores saved pickup slots only when a pickup date is shown and a saved
                        // From value exists; empty text and the literal text null count as
                        // missing. The saved date-time must still lie in the past, matching the
                        // From listener; otherwise nothing is restored and both spinners stay on
                        // the placeholder.
                        if (!pickupDateText.getText().toString().equalsIgnoreCase("") && savedDetails != null && !savedDetails.isEmpty() && savedDetails.get(0).getPickupFromTime() != null && !savedDetails.get(0).getPickupFromTime().isEmpty() && !savedDetails.get(0).getPickupFromTime().equals("null")) {
                            Date pickUpFromDateTime = parseDateTime(pickupDateText.getText().toString() + " " + savedDetails.get(0).getPickupFromTime());
                            if (pickUpFromDateTime.before(new Date())) {
                                if (pickUpFromTimes.contains(savedDetails.get(0).getPickupFromTime())) {
                                    // These setSelection calls also reach the listeners attached
                                    // above, which check the date and order again. A saved slot
                                    // missing from the fresh list falls back to the placeholder.
                                    pickUpFromSpinner.setSelection(pickUpFromTimes.indexOf(savedDetails.get(0).getPickupFromTime()));
                                } else {
                                    pickUpFromSpinner.setSelection(0);
                                }

                                if (savedDetails.get(0).getPickupToTime() != null && !savedDetails.get(0).getPickupToTime().isEmpty() && !savedDetails.get(0).getPickupToTime().equals("null")) {
                                    if (pickUpToTimes.contains(savedDetails.get(0).getPickupToTime())) {
                                        // The To slot is restored only when a From slot was
                                        // restored, which is the same rule the To listener
                                        // applies.
                                        if (pickUpFromSpinner.getSelectedItemPosition() != 0) {
                                            pickUpToSpinner.setSelection(pickUpToTimes.indexOf(savedDetails.get(0).getPickupToTime()));
                                        } else {
                                            pickUpToSpinner.setSelection(0);
                                        }
                                    } else {
                                        pickUpToSpinner.setSelection(0);
                                    }
                                } else {
                                    pickUpToSpinner.setSelection(0);
                                }

                            }
                        }

                        // Drop restoration mirrors the pickup one, but keeps saved slots only
                        // while the saved date-time still lies in the future.
                        if (!dropDateText.getText().toString().equalsIgnoreCase("") && savedDetails != null && !savedDetails.isEmpty() && savedDetails.get(0).getDropFromTime() != null && !savedDetails.get(0).getDropFromTime().isEmpty() && !savedDetails.get(0).getDropFromTime().equals("null")) {
                            Date dropUoFromDateTime = parseDateTime(dropDateText.getText().toString() + " " + savedDetails.get(0).getDropFromTime());
                            if (dropUoFromDateTime.after(new Date())) {
                                if (dropFromTimes.contains(savedDetails.get(0).getDropFromTime())) {
                                    dropFromSpinner.setSelection(dropFromTimes.indexOf(savedDetails.get(0).getDropFromTime()));
                                } else {
                                    dropFromSpinner.setSelection(0);

                                }

                                if (savedDetails.get(0).getDropToTime() != null && !savedDetails.get(0).getDropToTime().isEmpty() && !savedDetails.get(0).getDropToTime().equals("null")) {
                                    if (dropToTimes.contains(savedDetails.get(0).getDropToTime())) {
                                        if (dropFromSpinner.getSelectedItemPosition() != 0) {
                                            dropToSpinner.setSelection(dropToTimes.indexOf(savedDetails.get(0).getDropToTime()));
                                        } else {
                                            dropToSpinner.setSelection(0);

                                        }
                                    } else {
                                        dropToSpinner.setSelection(0);

                                    }
                                } else {
                                    dropToSpinner.setSelection(0);

                                }
                            }
                        }
                        // Stores the raw slot arrays as JSON text in the session settings after
                        // the spinners have been built.
                        RepairOrderSession.getInstance().getSettings().setPickupTimeSlots(pickupTimeArray.toString());
                        RepairOrderSession.getInstance().getSettings().setDropTimeSlots(dropUpTimeArray.toString());
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Each failure overload only hides the loader; on a first load the time spinners
                // keep no adapter.
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, error, errorResponse);
                hideLoader();
            }
        });
    }

    private void onPickUpDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker and Calendar both count months from zero, so the values are copied straight
        // in. The time of day is left unchanged, and only the date part is shown.
        pickUpCalendar.set(Calendar.YEAR, year);
        pickUpCalendar.set(Calendar.MONTH, month);
        pickUpCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updatePickUpDateText();

    }

    private void onDropDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
        // Same as the pickup handler for the drop calendar and text.
        dropCalendar.set(Calendar.YEAR, year);
        dropCalendar.set(Calendar.MONTH, month);
        dropCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDropDateText();

    }

    private void onSaveNextClick(View view1) {
        // Save & Next only validates; saving happens inside validatePickDrop once every rule
        // passes.
        validatePickDrop();
    }

    private void onDropDriverClick(View view1) {
        // Type 1 marks the drop driver and type 0 the pickup driver. The dialog forwards this
        // string to DriverListAdapter, and checkDriverAvailability reads 1 as drop and anything
        // else as pickup.
        showDriverDialog(this.driverList, "1");
    }

    private void onPickDriverClick(View view1) {
        showDriverDialog(this.driverList, "0");
    }

    private Date parseDateTime(String dateTime) {
        // Parses dd-MM-yyyy HH:mm with the default locale. When the text does not parse, it logs
        // the error and returns null.
        SimpleDateFormat callSimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date formattedDateTime = null;
        try {
            formattedDateTime = callSimpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            ErrorLogger.logException(e);
        }
        return formattedDateTime;
    }
    /**
     * Parse response which is driver list and initialize in form
     *
     * @param drivers - list of all driver details received from api
     */
    private void parseDriverList(String drivers) {
        // Clears both lists first so that a repeated call replaces the drivers rather than
        // appending them. driverNames and driverList grow together, one entry for each kept
        // employee.
        try {
            if (!this.driverNames.isEmpty()) {
                this.driverNames.clear();
            }
            if (!this.driverList.isEmpty()) {
                this.driverList.clear();
            }
            JSONObject jsonDrivers = new JSONObject(drivers);
            // Reads the qcDetails array; a missing key throws and is logged, which leaves both
            // lists empty.
            JSONArray array = jsonDrivers.getJSONArray("qcDetails");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Only employees whose desigCode equals one of these five values, compared
                    // case-insensitively, are kept as drivers; every other entry is skipped.
                    if (array.getJSONObject(i).getString("desigCode").equalsIgnoreCase("43")
                            || array.getJSONObject(i).getString("desigCode").equalsIgnoreCase("101")
                            || array.getJSONObject(i).getString("desigCode").equalsIgnoreCase("102")
                            || array.getJSONObject(i).getString("desigCode").equalsIgnoreCase("179")
                            || array.getJSONObject(i).getString("desigCode").equalsIgnoreCase("347")) {

                        ContactInfo contactInfo = new ContactInfo();

                        // Each field is read with getString, so an entry missing any of these keys
                        // throws out of the loop, and only the drivers added before it remain.
                        contactInfo.setDesignationDescription(array.getJSONObject(i).getString("desigDesc"));
                        contactInfo.setDesignationCode(array.getJSONObject(i).getString("desigCode"));
                        contactInfo.setEmployeeId(array.getJSONObject(i).getString("empId"));
                        contactInfo.setMileId(array.getJSONObject(i).getString("mileId"));
                        contactInfo.setName(array.getJSONObject(i).getString("name"));
                        contactInfo.setSrNo(array.getJSONObject(i).getString("srNo"));

                        this.driverNames.add(array.getJSONObject(i).getString("name"));
                        this.driverList.add(contactInfo);

                    }
                }
                try {
                    // Shows the restored driver names again once the list is loaded. This runs
                    // only when the array had at least one entry.
                    pickDriverEdit.setText(this.pickDriverName);
                    dropDriverEdit.setText(this.dropDriverName);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Initializes the pick type, drop type and driver status spinners
     */
    private void setupSpinners() {
        // Has to run after saved details are copied into pickTypeCode, dropTypeCode and
        // pickDriverStatusCode, because each loop below compares item codes against them. A single
        // exception aborts the rest, so a failure in the pick types leaves the drop and status
        // spinners unbuilt.
        try {
            ErrorLogger.log("Entered in spinner data try");
            if (!pickTypeItems.isEmpty()) {
                pickTypeItems.clear();
            }
            if (!pickTypeNames.isEmpty()) {
                pickTypeNames.clear();
            }
            // The loop starts at -1 to insert the placeholder first, so each server item lands at
            // i + 1. Example: if the saved code matches the item at i = 2, pickTypeIndex becomes
            // 3, which is that item's spinner position.
            for (int i = -1; i < viewModel.getPickTypes().length(); i++) {
                if (i == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setId(0);
                    item.setCode("");
                    item.setName("");
                    pickTypeItems.add(item);
                    pickTypeNames.add("Pick Type");
                } else {
                    JSONObject object = viewModel.getPickTypes().getJSONObject(i);
                    ItemDetail item = new ItemDetail();
                    item.setId(object.getInt("ID"));
                    item.setName(object.getString("Name"));
                    item.setCode(object.getString("Code"));
                    if (object.getString("Code").equalsIgnoreCase(this.pickTypeCode)) {
                        pickTypeIndex = i + 1;
                    }
                    pickTypeItems.add(item);
                    pickTypeNames.add(object.getString("Name"));
                }
            }
            viewModel.setPickTypeNames(pickTypeNames);
            ArrayAdapter<String> spinnerData = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, pickTypeNames);
            spinnerData.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);

            pickTypeSpinner.setAdapter(spinnerData);
            // Applies the saved or code-matched position. The listener attached next still
            // receives this selection when the spinner is laid out, so the enable and wipe rules
            // below also run on restore.
            if (!pickTypeNames.isEmpty())
                pickTypeSpinner.setSelection(pickTypeIndex);

            pickTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 clears the stored type; any other position takes name and code
                    // from the parallel item list.
                    if (position == 0) {
                        pickTypeName = "";
                        pickTypeCode = "";
                    } else {
                        pickTypeName = pickTypeItems.get(position).getName();
                        pickTypeCode = pickTypeItems.get(position).getCode();
                    }
                    // Code P shows the pickup charge field and the header. Other codes hide the
                    // charge field but leave the header as it is.
                    if (pickTypeCode.equalsIgnoreCase("P")) {
                        pickupChargeLayout.setVisibility(View.VISIBLE);
                        pickupChargesEdit.setVisibility(View.VISIBLE);
                        pickupHeader.setVisibility(View.VISIBLE);
                    } else {
                        pickupChargeLayout.setVisibility(View.GONE);
                        pickupChargesEdit.setVisibility(View.GONE);
                    }
                    // Pickup inputs are enabled only for positions 2 and 4, and the charge only
                    // for position 4, so these rules depend on the order of items the server
                    // sends.
                    pickUpFromSpinner.setEnabled(position == 2 || position == 4);
                    pickUpToSpinner.setEnabled(position == 2 || position == 4);
                    pickDriverEdit.setEnabled(position == 2 || position == 4);
                    pickupChargesEdit.setEnabled(position == 4);
                    pickupLocationEdit.setEnabled(position == 2 || position == 4);
                    pickupRemarkEdit.setEnabled(position == 2 || position == 4);
                    pickDriverStatusSpinner.setEnabled(position == 2 || position == 4);
                    // Positions 0, 1 and 3 wipe every pickup input and then also wipe the charge.
                    // Position 2 skips the wipe but still clears the charge, and any other
                    // position returns early and keeps everything. Because restore also runs this,
                    // a restored position 2 empties a saved charge. Example: switching from 4 to 2
                    // empties only the charge.
                    if (position == 0 || position == 1 || position == 3) {
                        pickupDateText.setText("");
                        pickUpFromSpinner.setSelection(0);
                        pickUpToSpinner.setSelection(0);
                        pickDriverStatusSpinner.setSelection(0);
                        pickDriverEdit.setText("");
                        pickupLocationEdit.setText("");
                        pickupRemarkEdit.setText("");
                    } else if (position != 2) {
                        return;
                    }
                    pickupChargesEdit.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            if (!dropTypeItems.isEmpty()) {
                dropTypeItems.clear();
            }
            if (!dropTypeNames.isEmpty()) {
                dropTypeNames.clear();
            }
            // Drop types are built like pick types, with the placeholder first and a saved code
            // match giving dropTypeIndex as i + 1.
            for (int i = -1; i < viewModel.getDropTypes().length(); i++) {
                if (i == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setId(0);
                    item.setCode("");
                    item.setName("");
                    dropTypeItems.add(item);

                    dropTypeNames.add("Drop Type");
                } else {
                    JSONObject object = viewModel.getDropTypes().getJSONObject(i);
                    ItemDetail item = new ItemDetail();
                    item.setId(object.getInt("ID"));
                    item.setName(object.getString("Name"));
                    item.setCode(object.getString("Code"));
                    if (object.getString("Code").equalsIgnoreCase(this.dropTypeCode)) {
                        dropTypeIndex = i + 1;
                        ErrorLogger.log("spnDropType position storing in spinnerData: %s", dropTypeIndex);


                    }
                    dropTypeItems.add(item);
                    dropTypeNames.add(object.getString("Name"));
                }
            }
            viewModel.setDropTypeNames(dropTypeNames);
            ArrayAdapter<String> spinnerData1 = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, dropTypeNames);
            spinnerData1.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);

            dropTypeSpinner.setAdapter(spinnerData1);
            if (!dropTypeNames.isEmpty())
                dropTypeSpinner.setSelection(dropTypeIndex);
            dropTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    ErrorLogger.log("Calling spnDropType item listener for selected pos : %s", position);
                    if (position == 0) {

                        dropTypeName = "";
                        dropTypeCode = "";
                    } else {

                        dropTypeName = dropTypeItems.get(position).getName();
                        dropTypeCode = dropTypeItems.get(position).getCode();
                    }
                    ErrorLogger.log("mDropTypeName%s", dropTypeName);
                    ErrorLogger.log("mDropTypeCode%s", dropTypeCode);
                    // Which drop inputs are enabled comes from the view model's rules per
                    // position, not from fixed positions as on the pickup side.
                    dropFromSpinner.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropToSpinner.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropLocationEdit.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropRemarkEdit.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropDriverEdit.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropDriverStatusSpinner.setEnabled(viewModel.isDropDetailsEnabled(position));
                    dropChargeEdit.setEnabled(viewModel.isDropChargeEnabled(position));
                    // Drop details are wiped when the new type disables them, and also for the
                    // placeholder and for position 1. A type change therefore starts the drop
                    // fields empty in those cases.
                    if (!viewModel.isDropDetailsEnabled(position) || position == 0 || position == 1) {
                        dropDateText.setText("");
                        dropFromSpinner.setSelection(0);
                        dropToSpinner.setSelection(0);
                        dropLocationEdit.setText("");
                        dropDriverEdit.setText("");
                        dropRemarkEdit.setText("");
                        dropChargeEdit.setText("");
                        dropDriverStatusSpinner.setSelection(0);

                    }
                    // The charge layout stays visible for the placeholder and for any type that
                    // enables a charge, and is hidden for every other type.
                    if (!viewModel.isDropChargeEnabled(position) && position != 0) {
                        dropChargeLayout.setVisibility(View.GONE);
                    } else {
                        dropChargeLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            if (!driverStatusItems.isEmpty()) {
                driverStatusItems.clear();
            }
            if (!driverStatusNames.isEmpty()) {
                driverStatusNames.clear();
            }
            // One status list serves both driver status spinners, but only pickDriverStatusIndex
            // is matched by code here.
            for (int i = -1; i < viewModel.getDriverStatuses().length(); i++) {
                if (i == -1) {
                    ItemDetail item = new ItemDetail();
                    item.setId(0);
                    item.setCode("");
                    item.setName("");
                    driverStatusItems.add(item);

                    driverStatusNames.add("Select Driver Status");
                } else {
                    JSONObject object = viewModel.getDriverStatuses().getJSONObject(i);
                    ItemDetail item = new ItemDetail();
                    item.setId(object.getInt("ID"));
                    item.setName(object.getString("Name"));
                    item.setCode(object.getString("Code"));
                    ErrorLogger.log("popopopokk piCkdriverSts0  " + object.getString("Code") + "== " + this.pickDriverStatusCode);
                    if (object.getString("Code").equalsIgnoreCase(this.pickDriverStatusCode)) {
                        pickDriverStatusIndex = i + 1;
                        ErrorLogger.log("popopopokk piCkdriverSts1  %s", i);

                    }
                    driverStatusItems.add(item);
                    driverStatusNames.add(object.getString("Name"));
                }
            }
            ArrayAdapter<String> spinnerData4 = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, driverStatusNames);
            spinnerData4.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            dropDriverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);

            dropDriverStatusSpinner.setAdapter(spinnerData4);
            // When no saved position exists, the saved status name is looked up in the fresh list.
            // A name that is not present keeps the placeholder.
            if (dropDriverStatusIndex == 0 && savedDetails != null && !savedDetails.isEmpty() && driverStatusNames.contains(savedDetails.get(0).getDropDriverStatusName())) {
                dropDriverStatusIndex = driverStatusNames.indexOf(savedDetails.get(0).getDropDriverStatusName());
            }
            try {
                dropDriverStatusSpinner.setSelection(dropDriverStatusIndex);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            dropDriverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        dropDriverStatusName = "";
                        dropDriverStatusCode = "";
                    } else {
                        // Status name and code come from the parallel item list; the placeholder
                        // clears them.
                        dropDriverStatusName = driverStatusItems.get(position).getName();
                        dropDriverStatusCode = driverStatusItems.get(position).getCode();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The pick status spinner gets its own adapter over the same names list as the drop
            // status spinner.
            ArrayAdapter<String> spinnerData3 = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_darktheme, driverStatusNames);
            spinnerData3.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            pickDriverStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);

            pickDriverStatusSpinner.setAdapter(spinnerData3);

            // Same name fallback for the pickup side; it applies only when neither the saved
            // position nor a code match gave a nonzero index.
            if (pickDriverStatusIndex == 0 && savedDetails != null && !savedDetails.isEmpty() && driverStatusNames.contains(savedDetails.get(0).getPickDriverStatusName())) {
                pickDriverStatusIndex = driverStatusNames.indexOf(savedDetails.get(0).getPickDriverStatusName());
            }
            try {
                ErrorLogger.log("popopopo piCkdriverSts2  " + pickDriverStatusIndex);
                pickDriverStatusSpinner.setSelection(pickDriverStatusIndex);

            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            pickDriverStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {

                        pickDriverStatusName = "";
                        pickDriverStatusCode = "";
                    } else {

                        pickDriverStatusName = driverStatusItems.get(position).getName();
                        pickDriverStatusCode = driverStatusItems.get(position).getCode();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * validate entered data and goes to the next step
     * according to selection of mode of delivery and drop type
     */
    private void validatePickDrop() {
        // Checks run as one else-if chain, so only the first failing rule is reported. Pickup
        // rules apply only while the pickup layout is visible, and most of them only when the view
        // model classes the selected pick type as paid or free.
        String message = "";
        // The selected item is the spinner's display name, so the paid-or-free decision is made on
        // names, not codes.
        boolean isPickTypePaidOrFree = viewModel.isPickTypePaidOrFree(pickTypeSpinner.getSelectedItem().toString());
        if (pickUpLayout.getVisibility() == View.VISIBLE && pickTypeSpinner.getSelectedItemPosition() == 0) {
            message = getString(R.string.please_select_pickup_type);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickupDateText.getText().toString().equalsIgnoreCase("")) {
            message = getString(R.string.please_select_pickup_date);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickupDateText.getText().toString().equalsIgnoreCase("01-01-0001")) {
            message = getString(R.string.please_select_valid_pickup_date);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickUpFromSpinner.getSelectedItemPosition() == 0) {
            message = getString(R.string.please_select_valid_pickup_time_from);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickUpToSpinner.getSelectedItemPosition() == 0) {
            message = getString(R.string.please_select_valid_pickup_time_to);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickUpToSpinner.getSelectedItemPosition() <= pickUpFromSpinner.getSelectedItemPosition()) {
            message = getString(R.string.pick_to_time_should_be_greater_than_pick_from_time);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && parseDateTime(pickupDateText.getText().toString() + " " + pickUpFromSpinner.getSelectedItem()).after(new Date())) {
            message = getString(R.string.please_select_past_data_time_for_pickup);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickDriverEdit.getText().toString().equalsIgnoreCase("")) {
            message = getString(R.string.please_select_pickup_driver);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickDriverStatusSpinner.getSelectedItemPosition() == 0) {
            message = getString(R.string.please_select_pick_driver_status);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickupLocationEdit.getText().toString().equalsIgnoreCase("")) { //if the Pick Type is paid or free then pickupLocationEdit is mandatory
            message = getString(R.string.enter_pick_up_location);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && isPickTypePaidOrFree && pickupRemarkEdit.getText().toString().equalsIgnoreCase("")) { //if the Pick Type is paid or free then pickupRemarkEdit is mandatory
            message = getString(R.string.enter_pick_up_remark);
        } else if (pickUpLayout.getVisibility() == View.VISIBLE && pickTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("paid") && pickupChargesEdit.getVisibility() == View.VISIBLE && pickupChargesEdit.getText().toString().equalsIgnoreCase("")) { //if the Pick Type is paid then pickupChargesEdit is mandatory
            message = getString(R.string.enter_pick_up_charges);
        } else if (firstCheckBox.isChecked() || secondCheckBox.isChecked() || toBeDroppedCheckBox.isChecked() || fourthCheckBox.isChecked()) {
            Boolean isDropVisible;
            // Drop rules apply when the drop section is shown or the third box is checked.
            if (dropSection.getVisibility() == View.VISIBLE || toBeDroppedCheckBox.isChecked()) {
                isDropVisible = true;
            } else {
                isDropVisible = false;
            }
            if (isDropVisible) {
                if (dropTypeSpinner.getSelectedItemPosition() == 0) {
                    message = getString(R.string.select_drop_type);
                } else if (viewModel.isDropTypePaidOrFree(dropTypeSpinner.getSelectedItem().toString()))

                    if (dropDateText.getText().toString().equalsIgnoreCase("")) {
                        message = getString(R.string.please_select_drop_date);
                    } else if (dropDateText.getText().toString().equalsIgnoreCase("01-01-0001")) {
                        message = getString(R.string.please_select_valid_drop_date);
                    } else if (dropFromSpinner.getSelectedItemPosition() == 0) {
                        message = getString(R.string.please_select_drop_from_time);
                    } else if (dropToSpinner.getSelectedItemPosition() == 0) {
                        message = getString(R.string.please_select_drop_to_time);
                    } else if (dropToSpinner.getSelectedItemPosition() <= dropFromSpinner.getSelectedItemPosition()) {
                        message = getString(R.string.drop_to_time_should_be_greater_than_drop_from_time);
                    } else if (parseDateTime(dropDateText.getText().toString() + " " + dropFromTimes.get(dropFromSpinner.getSelectedItemPosition())).before(new Date())) {
                        message = getString(R.string.please_select_future_date_time_for_dropup);
                    } else if (dropDriverEdit.getText().toString().equalsIgnoreCase("")) {
                        message = getString(R.string.please_select_drop_driver);
                    }  else if (dropDriverStatusSpinner.getSelectedItemPosition() == 0) {
                        message = getString(R.string.please_select_drop_driver_status);
                    } else if (dropLocationEdit.getText().toString().equalsIgnoreCase("")) {
                        message = getString(R.string.please_enter_drop_location);
                    } else if (dropRemarkEdit.getText().toString().equalsIgnoreCase("")) {
                        message = getString(R.string.please_enter_drop_remark);
                    } else if (viewModel.isDropChargeEnabled(dropTypeSpinner.getSelectedItemPosition()) && dropChargeEdit.getText().toString().equalsIgnoreCase("")) {  //the drop charge is mandatory where the drop type takes a charge
                        message = getString(R.string.please_enter_drop_charges);
                    } else {
                        // Every drop rule passed: saving with drop details and returning skips the
                        // error dialog.
                        saveDetails(true);
                        return;
                    }
                else {
                    // A drop type that the view model does not class as paid or free skips every
                    // drop check and still saves with drop details.
                    saveDetails(true);
                    return;
                }
            } else {
                // Drop is not in use, so the save blanks all drop fields.
                saveDetails(false);
                return;
            }
        } else {
            message = getString(R.string.select_mode_of_delivery);
        }
        // Reached only with a message set, because every saving path returns before this point.
        showError(message);

    }


    private void showError(String message) {
        // Validation messages go to the base fragment's OK dialog.
        showOkDialog(message);
    }

    /**
     * shows a searchable list of drivers to choose from
     */
    private void showDriverDialog(ArrayList<ContactInfo> drivers, String type) {
        // Builds a new dialog on each call and keeps it in driverDialog so that
        // checkDriverAvailability can dismiss it. The window is sized to full width and wrapped
        // height, the values of the Android layout constants -1 and -2.
        this.driverDialog = new Dialog(getActivity());
        this.driverDialog.setContentView(R.layout.dialog_driver_data);
        this.driverDialog.getWindow().setLayout(-1, -2);
        this.driverDialog.show();
        // Back presses and outside taps do not close it; the close text does, and
        // checkDriverAvailability does once the driver is available.
        this.driverDialog.setCancelable(false);
        RecyclerView recyclerView = this.driverDialog.findViewById(R.id.rvDriverList);
        TextView tvTitle = this.driverDialog.findViewById(R.id.tvTitle);
        TextView tvClose = this.driverDialog.findViewById(R.id.tvDriverDialogClose);
        EditText etSearch = this.driverDialog.findViewById(R.id.etDriverSearch);
        LinearLayout llChooseDriver = this.driverDialog.findViewById(R.id.llChooseDriver);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(new DriverListAdapter(this.getActivity(), drivers, null, this, type));
        tvClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PickDropFragment.this.driverDialog.dismiss();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters the full list passed in by a case-insensitive substring match on the name
            // and installs a new adapter on every change. An empty query matches every driver.
            // Example: typing ra keeps any name containing RA in any case.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<ContactInfo> filteredList = new ArrayList<>();

                for (int i = 0; i < drivers.size(); ++i) {
                    if (drivers.get(i).getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        filteredList.add(drivers.get(i));
                    }
                }

                DriverListAdapter driverListAdapter = new DriverListAdapter(PickDropFragment.this.getActivity(), filteredList, null, PickDropFragment.this, type);
                recyclerView.setAdapter(driverListAdapter);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds a BookingForm from the current selections. Pickup fields are copied only when the
     * pick type is paid or free and blanked otherwise; drop fields are copied only when
     * isDropVisible is true. Slot strings are read from the time lists at the selected positions.
     * It ends by storing the form and moving to the next tab.
     */
    public void saveDetails(Boolean isDropVisible) {
        BookingForm bookingForm = new BookingForm();
        if (viewModel.isPickTypePaidOrFree(pickTypeSpinner.getSelectedItem().toString())) {
            bookingForm.setPickDriverName(pickDriverName);
            // Driver positions are written as 0 in every branch; the driver is identified by name
            // and code instead.
            bookingForm.setPickDriverPosition(0);
            bookingForm.setPickDriverCode(pickDriverCode);
            bookingForm.setPickTypeCode(pickTypeCode);
            bookingForm.setPickTypePosition(pickTypeSpinner.getSelectedItemPosition());
            bookingForm.setPickTypeName(pickTypeName);
            bookingForm.setPickDriverStatusName(pickDriverStatusName);
            bookingForm.setPickDriverStatusCode(pickDriverStatusCode);
            bookingForm.setPickDriverStatusPosition(pickDriverStatusSpinner.getSelectedItemPosition());
            bookingForm.setPickupDate(pickupDateText.getText().toString());
            bookingForm.setPickupFromTime(pickUpFromTimes.get(pickUpFromSpinner.getSelectedItemPosition()));
            bookingForm.setPickupToTime(pickUpToTimes.get(pickUpToSpinner.getSelectedItemPosition()));
            bookingForm.setPickupLocation(pickupLocationEdit.getText().toString());
            bookingForm.setPickupRemark(pickupRemarkEdit.getText().toString());
            bookingForm.setPickupCharges(pickupChargesEdit.getText().toString());
        } else {
            bookingForm.setPickDriverName("");
            bookingForm.setPickDriverPosition(0);
            bookingForm.setPickDriverCode("");
            bookingForm.setPickTypeCode("");
            bookingForm.setPickTypePosition(0);
            bookingForm.setPickTypeName("");
            bookingForm.setPickDriverStatusName("");
            bookingForm.setPickDriverStatusCode("");
            bookingForm.setPickDriverStatusPosition(0);
            bookingForm.setPickupDate("");
            bookingForm.setPickupFromTime("");
            bookingForm.setPickupToTime("");
            bookingForm.setPickupLocation("");
            bookingForm.setPickupRemark("");
            bookingForm.setPickupCharges("");
        }
        // Mode codes follow checkbox order. With no box checked the mode is empty, but
        // validatePickDrop only saves once a box is checked.
        if (firstCheckBox.isChecked()) {

            bookingForm.setDeliveryMode("1");
        } else if (secondCheckBox.isChecked()) {
            bookingForm.setDeliveryMode("2");
        } else if (toBeDroppedCheckBox.isChecked()) {
            bookingForm.setDeliveryMode("3");
        } else if (fourthCheckBox.isChecked()) {
            bookingForm.setDeliveryMode("4");
        } else bookingForm.setDeliveryMode("");
        if (isDropVisible) {
            bookingForm.setDropTypeCode(dropTypeCode);
            bookingForm.setDropTypePosition(dropTypeSpinner.getSelectedItemPosition());
            bookingForm.setDropTypeName(dropTypeName);
            bookingForm.setDropDriverStatusName(dropDriverStatusName);
            bookingForm.setDropDriverStatusCode(dropDriverStatusCode);
            bookingForm.setDropDriverStatusPosition(dropDriverStatusSpinner.getSelectedItemPosition());
            bookingForm.setDropDate(dropDateText.getText().toString());
            bookingForm.setDropFromTime(dropFromTimes.get(dropFromSpinner.getSelectedItemPosition()));
            bookingForm.setDropToTime(dropToTimes.get(dropToSpinner.getSelectedItemPosition()));
            bookingForm.setDropLocation(dropLocationEdit.getText().toString());
            bookingForm.setDropDriverName(dropDriverName);
            bookingForm.setDropDriverCode(dropDriverCode);
            bookingForm.setDropRemark(dropRemarkEdit.getText().toString());
            bookingForm.setDropCharge(dropChargeEdit.getText().toString());
        } else {
            bookingForm.setDropTypeCode("");
            bookingForm.setDropTypePosition(0);
            bookingForm.setDropTypeName("");
            bookingForm.setDropDriverStatusName("");
            bookingForm.setDropDriverStatusCode("");
            bookingForm.setDropDriverStatusPosition(0);
            bookingForm.setDropDate("");
            bookingForm.setDropFromTime("");
            bookingForm.setDropToTime("");
            bookingForm.setDropLocation("");
            bookingForm.setDropDriverName("");
            bookingForm.setDropRemark("");
            bookingForm.setDropCharge("");
        }
        bookingForm.setDropDriverPosition(0);


        // The form is handed to the view model before the tab changes.
        viewModel.savePickDropDetails(bookingForm);
        navigator.goToNextTab();
    }

    /**
     * Fetches the staff list of the current location and keeps the drivers
     */

    public void fetchLocationData() {
        // Posts the session's parent group and location code as a JSON body to the employee list
        // endpoint, with JSON content type set on both the client header and the entity.
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            param.put("locatnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            requestBody = new StringEntity(param.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }
        asyncHttpClient.setTimeout(ApiConfig.connectTimeout);
        asyncHttpClient.addHeader("Content-Type", "application/json");
        asyncHttpClient.addHeader("client_skey", ApiConfig.subscriptionKey);
        asyncHttpClient.addHeader("client_id", ApiConfig.roSourceCode);
        asyncHttpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        asyncHttpClient.post(getActivity(), ApiConfig.employeeListUrl,  requestBody, "application/json", new JsonHttpResponseHandler() {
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

                    // isSuccessful is compared as the string 1. On success the raw response is
                    // stored in session settings before the drivers are parsed from it; any other
                    // value leaves the driver list unchanged.
                    if (response.getString("isSuccessful").equalsIgnoreCase("1")) {
                        RepairOrderSession.getInstance().getSettings().setEmployeeListResponse(response.toString());
                        parseDriverList(response.toString());
                    }
                } catch (JSONException e) {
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
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, error, errorResponse);
                hideLoader();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_drop, container, false);
    }

    /**
     * Checks whether the chosen driver is on leave today and, if not,
     * takes the driver as pick driver or, for type "1", as drop driver.
     */
    public void checkDriverAvailability(String driverName, String employeeCode, String type) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        Date currentTime = Calendar.getInstance().getTime();
        ErrorLogger.log("Current time => " + currentTime);
        // Today's date in yyyy-MM-dd goes into the query with the employee code, so the leave
        // check is for the current day, whatever pickup or drop date was chosen.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentTime);
        String driverLeaveURL = ApiConfig.driverLeaveUrl + "EMPLY_CD=" + employeeCode + "&date=" + today;
        client.get(getActivity(), driverLeaveURL, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                // Nothing happens unless MessageCode is ACT01 and Data has Is_Leave; in every
                // other case the dialog stays open and no driver is set.
                if (response.has("MessageCode")) {
                    try {
                        if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                            JSONObject data = response.getJSONObject("Data");
                            if (data.has("Is_Leave")) {
                                // Is_Leave is read as a string. Only false, in any case, accepts
                                // the driver; any other value shows the not-available message.
                                if (data.getString("Is_Leave").equalsIgnoreCase("false")) {
                                    if (driverDialog != null && driverDialog.isShowing()) {
                                        driverDialog.dismiss();
                                    }
                                    // Type 1 fills the drop driver and anything else the pickup
                                    // driver. The matching status spinner jumps to the entry named
                                    // Accept when the list has one; otherwise the method returns
                                    // with the status unchanged.
                                    if (type.equalsIgnoreCase("1")) {
                                        dropDriverEdit.setText(driverName);
                                        dropDriverName = driverName;
                                        dropDriverCode = employeeCode;
                                        if (!driverStatusNames.contains("Accept")) {
                                            return;
                                        }
                                        dropDriverStatusSpinner.setSelection(driverStatusNames.indexOf("Accept"));
                                    } else {
                                        pickDriverEdit.setText(driverName);
                                        pickDriverName = driverName;
                                        pickDriverCode = employeeCode;
                                        if (!driverStatusNames.contains("Accept")) {
                                            return;
                                        }
                                        pickDriverStatusSpinner.setSelection(driverStatusNames.indexOf("Accept"));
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
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, error, errorResponse);
                hideLoader();
            }
        });
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops when the fragment is no longer attached, before any view model is looked up.
        if(!isAdded())
            return;
        // JobCardStore is scoped to this fragment and initialized with the activity.
        // RepairOrderViewModel comes from the activity, so tab moves reach the host.
        viewModel = new ViewModelProvider(this).get(JobCardStore.class);
        navigator = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        viewModel.initialize(requireActivity());
        bindViews(view);
        // Saved details are read only after bindViews, because restoring writes into the widgets.
        savedDetails = viewModel.getSavedDetails();
        if (savedDetails != null && !savedDetails.isEmpty()) {
            // Saved codes count as absent when null, empty, or the literal text null.
            if (savedDetails.get(0).getPickTypeCode() != null && !savedDetails.get(0).getPickTypeCode().isEmpty() && !savedDetails.get(0).getPickTypeCode().equals("null"))
                pickTypeCode = savedDetails.get(0).getPickTypeCode();
            else pickTypeCode = "";
            if (savedDetails.get(0).getDropTypeCode() != null && !savedDetails.get(0).getDropTypeCode().isEmpty() && !savedDetails.get(0).getDropTypeCode().equals("null"))
                dropTypeCode = savedDetails.get(0).getDropTypeCode();
            else dropTypeCode = "";
            // The pickup section shows for any pick code other than N, C, empty or the text null.
            // Without saved details its visibility is left as the layout defines it.
            if (!pickTypeCode.equalsIgnoreCase("N") && !pickTypeCode.equalsIgnoreCase("C") && !pickTypeCode.equalsIgnoreCase("")
                    && !pickTypeCode.equalsIgnoreCase("NULL") && !pickTypeCode.equalsIgnoreCase(null)) {
                pickUpLayout.setVisibility(View.VISIBLE);
                pickupHeader.setVisibility(View.VISIBLE);
            } else {
                pickUpLayout.setVisibility(View.GONE);
                pickupHeader.setVisibility(View.GONE);
            }
            if (pickTypeCode.equalsIgnoreCase("P")) {
                pickupChargeLayout.setVisibility(View.VISIBLE);
                pickupChargesEdit.setVisibility(View.VISIBLE);
                pickupHeader.setVisibility(View.VISIBLE);
            } else {
                pickupChargeLayout.setVisibility(View.GONE);
                pickupChargesEdit.setVisibility(View.GONE);
            }
            pickUpTimeIndex = savedDetails.get(0).getPickDriverPosition();
            pickDriverName = savedDetails.get(0).getPickDriverName();
            pickDriverCode = savedDetails.get(0).getPickDriverCode();
            // Saved positions seed the spinner indices, and setupSpinners may replace them with
            // code matches against the fresh lists.
            pickTypeIndex = savedDetails.get(0).getPickTypePosition();
            pickDriverStatusIndex = savedDetails.get(0).getPickDriverStatusPosition();
            // An absent saved date leaves the text empty, which the time listeners and validation
            // treat as no date chosen.
            if (savedDetails.get(0).getPickupDate() != null && !savedDetails.get(0).getPickupDate().isEmpty() && !savedDetails.get(0).getPickupDate().equals("null"))
                pickupDateText.setText(savedDetails.get(0).getPickupDate());
            else pickupDateText.setText("");
            pickupLocationEdit.setText(savedDetails.get(0).getPickupLocation());
            pickupRemarkEdit.setText(savedDetails.get(0).getPickupRemark());
            pickupChargesEdit.setText(savedDetails.get(0).getPickupCharges());
            dropTypeIndex = savedDetails.get(0).getDropTypePosition();
            ErrorLogger.log("spnDropType position from database : " + dropTypeIndex);
            dropTypeName = savedDetails.get(0).getDropTypeCode();
            pickDriverStatusCode = savedDetails.get(0).getPickDriverStatusCode();
            dropDriverStatusIndex = savedDetails.get(0).getDropDriverStatusPosition();
            ErrorLogger.log("mData drop date : " + savedDetails.get(0).getDropDate());
            if (savedDetails.get(0).getDropDate() != null && !savedDetails.get(0).getDropDate().isEmpty() && !savedDetails.get(0).getDropDate().equals("null"))
                dropDateText.setText(savedDetails.get(0).getDropDate());
            else dropDateText.setText("");
            dropLocationEdit.setText(savedDetails.get(0).getDropLocation());
            dropTimeIndex = savedDetails.get(0).getDropDriverPosition();
            dropDriverName = savedDetails.get(0).getDropDriverName();
            dropDriverCode = savedDetails.get(0).getDropDriverCode();
            dropRemarkEdit.setText(savedDetails.get(0).getDropRemark());
            dropChargeEdit.setText(savedDetails.get(0).getDropCharge());
            deliveryMode = savedDetails.get(0).getDeliveryMode();
        }
        {
            // The rest runs whether or not saved details existed.
            saveNextButton.setText("Save & Next");
            dropDateLayout.setOnClickListener(this);
            backLayout.setOnClickListener(this);
            firstCheckBox.setOnClickListener(this);
            secondCheckBox.setOnClickListener(this);
            toBeDroppedCheckBox.setOnClickListener(this);
            fourthCheckBox.setOnClickListener(this);
            pickUpDateLayout.setOnClickListener(this);
            // Each input gets AppUtils2.unsafeCharFilter plus a length cap: 175 characters for
            // locations, 100 for remarks and 15 for charges.
            pickupLocationEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(175)});
            pickupRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(100)});
            pickupChargesEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(15)});
            dropRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(100)});
            dropChargeEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(15)});
            dropLocationEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(175)});
            // The drop section shows, and the third box is ticked to match, when the saved mode is
            // 3 or the saved drop type code is a real one; otherwise both are hidden and unticked.
            // Example: saved mode 1 with drop type code N hides the drop section.
            if (deliveryMode.equalsIgnoreCase("3") || (!dropTypeCode.equalsIgnoreCase("N") && !dropTypeCode.equalsIgnoreCase("C")
                    && !dropTypeCode.equalsIgnoreCase("") && !dropTypeCode.equalsIgnoreCase("NULL") && !dropTypeCode.equalsIgnoreCase(null))) {
                dropSection.setVisibility(View.VISIBLE);
                toBeDroppedCheckBox.setChecked(true);
            } else {
                dropSection.setVisibility(View.GONE);
                toBeDroppedCheckBox.setChecked(false);
            }
            // Date listeners are created before any click can open a date dialog.
            pickUpDateListener = ((view1, year, monthOfYear, dayOfMonth) -> onPickUpDateSelected(view1, year, monthOfYear, dayOfMonth));
            dropDateListener = ((view1, year, monthOfYear, dayOfMonth) -> onDropDateSelected(view1, year, monthOfYear, dayOfMonth));
            // setupSpinners runs only after all codes and positions above have been restored, so
            // its matching sees them.
            setupSpinners();
            saveNextButton.setOnClickListener(view1 -> onSaveNextClick(view1));
            pickupLocationEdit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the text exceeds 175 characters, the last character is dropped and a
                    // dialog states the limit. setText re-enters this watcher with the shorter
                    // text, which then passes.
                    if (s.length() > 175) {
                        String str = pickupLocationEdit.getText().toString();
                        pickupLocationEdit.setText(str.substring(0, str.length() - 1));
                        showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_175_digits_in_the_pickup_location), "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            });
            dropLocationEdit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same 175-character trim and dialog for the drop location.
                    if (s.length() > 175) {
                        String str = dropLocationEdit.getText().toString();
                        dropLocationEdit.setText(str.substring(0, str.length() - 1));
                        showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_175_digits_in_the_dropup_location), "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            });
            pickupRemarkEdit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same trim for the pickup remark at 100 characters.
                    if (s.length() > 100) {
                        String str = pickupRemarkEdit.getText().toString();
                        pickupRemarkEdit.setText(str.substring(0, str.length() - 1));
                        showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_100_char_in_the_pickup_remark), "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            });
            dropRemarkEdit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same trim for the drop remark at 100 characters.
                    if (s.length() > 100) {
                        String str = dropRemarkEdit.getText().toString();
                        dropRemarkEdit.setText(str.substring(0, str.length() - 1));
                        showTwoButtonDialog(getActivity(), "", getString(R.string.you_can_t_enter_more_than_100_char_in_the_drop_remark), "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            });
            // Network state is checked once. When online, the employee list comes from the view
            // model when it has one, otherwise from the server, and time slots are always fetched.
            // When offline, a snackbar is shown and neither request runs, so the driver and time
            // lists stay empty.
            this.isConnected = networkChecker.isNetworkAvailable();
            if (this.isConnected) {
                if (viewModel.hasEmployeeList()) {
                    parseDriverList(viewModel.getEmployeeListResponse());
                } else fetchLocationData();

                fetchPickUpTimes();
            } else {
                showNoInternetSnackbar();
            }

            // Both driver fields open the same driver picker over driverList; the type string
            // decides which side gets the chosen driver.
            pickDriverEdit.setOnClickListener(view1 -> onPickDriverClick(view1));
            dropDriverEdit.setOnClickListener(view1 -> onDropDriverClick(view1));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checking any box unchecks the other three, so exactly one stays checked. A tap on an
            // already checked box keeps it checked, because each case sets the state explicitly.
            // Only the third box shows the drop section.
            case R.id.checkFirst:
                firstCheckBox.setChecked(true);
                secondCheckBox.setChecked(false);
                toBeDroppedCheckBox.setChecked(false);
                fourthCheckBox.setChecked(false);
                dropSection.setVisibility(View.GONE);

                break;
            case R.id.checkForth:
                firstCheckBox.setChecked(false);
                secondCheckBox.setChecked(false);
                toBeDroppedCheckBox.setChecked(false);
                fourthCheckBox.setChecked(true);
                dropSection.setVisibility(View.GONE);

                break;
            case R.id.checkSecond:
                firstCheckBox.setChecked(false);
                secondCheckBox.setChecked(true);
                toBeDroppedCheckBox.setChecked(false);
                fourthCheckBox.setChecked(false);
                dropSection.setVisibility(View.GONE);

                break;
            case R.id.checkToDroped:
                firstCheckBox.setChecked(false);
                secondCheckBox.setChecked(false);
                toBeDroppedCheckBox.setChecked(true);
                fourthCheckBox.setChecked(false);
                dropSection.setVisibility(View.VISIBLE);

                break;
            case R.id.back_image:
                // Resets tab 3 on the navigator before going back.
                navigator.resetTab(3);
                navigator.goBack();

                break;
            case R.id.rlDropDate:
                // The drop date dialog opens only when the drop type is classed as paid or free,
                // and it starts on the last chosen drop date.
                if (viewModel.isDropTypePaidOrFree(dropTypeSpinner.getSelectedItem().toString())) {
                    DatePickerDialog datePicker = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, dropDateListener,
                            dropCalendar.get(Calendar.YEAR), dropCalendar.get(Calendar.MONTH),
                            dropCalendar.get(Calendar.DAY_OF_MONTH));
                    datePicker.show();
                    Calendar c = Calendar.getInstance();
                    Calendar d = Calendar.getInstance();
                    long currentDate = c.getTimeInMillis(); // gives current date in millis
                    d.add(Calendar.MONTH, 1);
                    long futureDate = d.getTimeInMillis();//gives the date one month ahead in millis
                    datePicker.getDatePicker().setMinDate(currentDate); // drop date can't be in the past
                    datePicker.getDatePicker().setMaxDate(futureDate); // drop date at most one month ahead
                } else {
                    showOkDialog(getString(R.string.drop_type_must_be_free_or_paid));
                }

                break;
            case R.id.rlPickUpDate:
                if (viewModel.isPickTypePaidOrFree(pickTypeSpinner.getSelectedItem().toString())) {
                    // Both pickup slots are reset before the date changes, because a kept slot
                    // would otherwise stay validated only against the old date.
                    pickUpFromSpinner.setSelection(0);
                    pickUpToSpinner.setSelection(0);
                    DatePickerDialog datePicker = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, pickUpDateListener,
                            pickUpCalendar.get(Calendar.YEAR), pickUpCalendar.get(Calendar.MONTH),
                            pickUpCalendar.get(Calendar.DAY_OF_MONTH));
                    datePicker.show();
                    Calendar c = Calendar.getInstance();
                    Calendar d = Calendar.getInstance();
                    long currentDate = c.getTimeInMillis(); // gives current date in millis
                    d.add(Calendar.MONTH, -1);
                    long pastDate = d.getTimeInMillis(); //gives the date one month back in millis
                    datePicker.getDatePicker().setMinDate(pastDate); // pickup date at most one month back
                    datePicker.getDatePicker().setMaxDate(currentDate); // pickup date can't be in the future

                } else {
                    showOkDialog(getString(R.string.pick_type_must_be_free_or_paid));
                }

                break;
        }
    }
}
