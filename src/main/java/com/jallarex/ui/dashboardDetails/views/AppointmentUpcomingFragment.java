/*
 * Shows the day's appointment and walk-in records in two tabs and starts repair-order creation
 * from a tapped record. loadAppointments asks the activity-scoped RepairOrderManager repository
 * for a day code and search text and observes the LiveData it returns. handleAppointmentResult
 * splits the response by appointment type into appointmentItems and walkingItems, gathers each
 * tab's distinct model names, and redraws the current tab through showAppointmentTab or
 * showWalkingTab, which sort the list and insert per-status header rows. The model and date filter
 * dialogs narrow or reload those lists, and currentTab decides which list each action works on.
 * Tapping a record reaches onAction, which writes session preferences and either opens
 * CreateROActivity directly or first goes through the pre-consultancy consent, deny-reason POST or
 * PC fetch flows.
 */
package com.jallarex.ui.dashboardDetails.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.ui.ro.openro.CreateROActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.appointments.adapter.ModelFilterAdapter;
import app.appointments.adapter.UpcomingAdapter;
import app.booking.AppointmentRecord;
import app.database.PaperLessRoDatabase;
import app.listeners.ActionListener;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import app.workshop.AppointmentParser;
import session.RepairOrderSession;
import repairorder.RepairOrderManager;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to clicks on its own tabs, search button and filter views, and acts as the
 * ActionListener given to each UpcomingAdapter, so a tapped record arrives at onAction. The
 * fragment is passed for both of the adapter's listener parameters.
 */
public class AppointmentUpcomingFragment extends BaseFragment implements View.OnClickListener, ActionListener {

    /**
     * The two containers are toggled so only the current tab's list and empty-state text are
     * visible; the two filter layouts open the model and date dialogs.
     */
    private LinearLayout appointmentContainer, walkingContainer, modelFilterButtonLayout, dateFilterLayout;
    private EditText searchEditText;
    /**
     * appointmentTab and walkingTab double as tab buttons and count labels such as "Appointment
     * (05)"; dateTimeText gets the dropdown arrow only while the date filter is enabled.
     */
    private TextView noAppointmentText, noWalkingText, dateTimeText, appointmentSearchButton, walkingTab, appointmentTab;
    private LinearLayout searchLayout, filterView;
    private RepairOrderManager viewModel;
    private RecyclerView appointmentRecycler, walkingRecycler;
    private LinearLayoutManager appointmentLayoutManager, walkingLayoutManager;
    private NetworkChecker networkChecker;
    private ConstraintLayout rootLayout;
    private UpcomingAdapter listAdapter;
    /**
     * Dialog references are kept so the lambda click handlers can dismiss them; each show call
     * replaces the reference with a new dialog.
     */
    private Dialog modelFilterDialog, dateFilterDialog, preConsultancyDialog;
    /**
     * appointmentItems and walkingItems hold the records of the last successful load split by
     * appointment type, and the tab adapters are built from them; filteredAppointments and
     * filteredWalkins are refilled by filterByModel and feed the filtered tab counts.
     */
    private ArrayList<AppointmentRecord> appointmentItems = null, walkingItems = null, modelItems = null, filteredAppointments = null, filteredWalkins = null;
    /**
     * Distinct model names per tab in first-seen order, rebuilt on each successful load and handed
     * to the model filter dialog of the tab that is showing.
     */
    private ArrayList<String> appointmentModels = null, walkingModels = null;
    private PaperLessRoDatabase sessionHelper;
    /**
     * Number of walk-ins whose status equals "Upcoming" ignoring case, set in
     * handleAppointmentResult and stored in counter; before any load it is 0, so bindViews labels
     * the walk-in tab "Walk-in (00)".
     */
    int upcomingCount;
    /**
     * Set to true once a successful response with data starts being parsed; while true, onResume
     * does not reload, and resetDataLoaded clears it.
     */
    private boolean dataLoaded = false;
    /**
     * Snapshot of network availability taken in onResume only; the other paths call isConnected()
     * instead.
     */
    private boolean isOnline = false;
    /**
     * 1 means the appointment tab and 2 the walk-in tab; it picks which list is redrawn after a
     * load, which list filterByModel narrows and which model names the filter dialog lists.
     * Starting at 1 makes the appointment tab the first one drawn.
     */
    private int currentTab = 1;
    /**
     * Overwritten with viewModel.getSelectedPos() in onViewCreated, so the 3 here only holds until
     * the view is created.
     */
    private int defaultSortMode = 3;
    /**
     * Fallback text for the toast when the response body is null and for the stored draft data
     * when the response has no drafts.
     */
    private final String emptyText = "";

    /**
     * Creates the fragment without arguments; all state is built in onViewCreated and filled by
     * loadAppointments.
     */
    public static AppointmentUpcomingFragment newInstance() {
        AppointmentUpcomingFragment fragment = new AppointmentUpcomingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_appointment_upcoming, container, false);
        return view;
    }

    /**
     * The lists are created before the adapter so it starts with a non-null list. The view setup
     * below runs only when isAdded() is true.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh CountHolder is made on every view creation; loadAppointments also creates one if
        // it is still null.
        counter = new CountHolder(0);
        appointmentItems = new ArrayList<>();
        walkingItems = new ArrayList<>();
        modelItems = new ArrayList<>();
        filteredAppointments = new ArrayList<>();
        filteredWalkins = new ArrayList<>();
        appointmentModels = new ArrayList<>();
        walkingModels = new ArrayList<>();
        // The adapter starts over an empty list; the adapters that show data are created by
        // showAppointmentTab or showWalkingTab once a load finishes.
        listAdapter = new UpcomingAdapter(requireContext(), appointmentItems, this, this);
        if (isAdded()) {
            // ViewModelProvider on the activity returns the same RepairOrderManager instance to
            // every fragment of that activity, so the selected position, preferences and callback
            // record are shared with them.
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderManager.class);
            // bindViews must run before the listener and visibility calls below, which would
            // otherwise dereference null view fields.
            bindViews(view);
            modelFilterButtonLayout.setOnClickListener(this);
            appointmentTab.setOnClickListener(this);
            walkingTab.setOnClickListener(this);
            dateFilterLayout.setOnClickListener(this);
            noAppointmentText.setVisibility(View.GONE);
            noWalkingText.setVisibility(View.GONE);
            appointmentSearchButton.setOnClickListener(this);
            defaultSortMode = viewModel.getSelectedPos();

            hideKeyboard();

            appointmentLayoutManager.setOrientation(RecyclerView.VERTICAL);
            appointmentRecycler.setLayoutManager(appointmentLayoutManager);
            walkingRecycler.setLayoutManager(walkingLayoutManager);
            // Every character typed into the search box passes through AppUtils2.unsafeCharFilter
            // before the text can reach loadAppointments.
            searchEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        }
    }

    /**
     * Looks up the views, creates the layout managers, NetworkChecker and PaperLessRoDatabase, and
     * writes the initial tab labels. The count updates run after both tab views are found, so
     * their null checks pass; with fresh lists the appointment label reads "Appointment (00)".
     */
    private void bindViews(View view) {
        appointmentRecycler = view.findViewById(R.id.rvUpcomingAppointment);
        walkingRecycler = view.findViewById(R.id.rvUpcomingWalking);
        appointmentLayoutManager = new LinearLayoutManager(getActivity());
        walkingLayoutManager = new LinearLayoutManager(getActivity());
        appointmentItems = new ArrayList<>();
        walkingItems = new ArrayList<>();
        searchLayout = view.findViewById(R.id.llSearch);
        modelItems = new ArrayList<>();
        appointmentModels = new ArrayList<>();
        walkingModels = new ArrayList<>();
        dateFilterLayout = view.findViewById(R.id.llDateFilter);
        dateTimeText = view.findViewById(R.id.tvDateTime);
        rootLayout = view.findViewById(R.id.consAppointmentUpcoming);
        networkChecker = new NetworkChecker(getActivity());
        noAppointmentText = view.findViewById(R.id.tvNoDataAppointment);
        noWalkingText = view.findViewById(R.id.tvNoDataWalking);
        appointmentContainer = view.findViewById(R.id.llAppointment);
        walkingContainer = view.findViewById(R.id.llWalking);
        searchEditText = view.findViewById(R.id.etSearch);
        appointmentSearchButton = view.findViewById(R.id.tvAppointmentSearch);
        walkingTab = view.findViewById(R.id.tvWalking);
        appointmentTab = view.findViewById(R.id.tvAppointment);
        updateAppointmentCount();
        updateWalkinCount(upcomingCount);
         filterView = view.findViewById(R.id.ln_filterView);
        modelFilterButtonLayout = view.findViewById(R.id.llModel);
        sessionHelper = new PaperLessRoDatabase(getActivity());
        // The arrow goes into the right-hand slot, the third argument of
        // setCompoundDrawablesWithIntrinsicBounds, with 5 px padding; onClick checks the same
        // preference, so tapping the date area opens a dialog only when this arrow is shown.
        if (!RepairOrderSession.getInstance().getPreferences().isDateFilterDisabled()) {
            Drawable drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.ic_appointment_arrow);
            dateTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            dateTimeText.setCompoundDrawablePadding(5);
        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently holds focus in
     * the activity.
     */
    private void hideKeyboard() {
        // Only when a view has focus
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dispatches on the clicked view's id; only the five ids below are wired in onViewCreated, and
     * any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDateFilter:
                if (!RepairOrderSession.getInstance().getPreferences().isDateFilterDisabled()) {
                    showDateFilterDialog();
                }
                break;
            case R.id.llModel:
                // Passes the model names of the tab that is showing, so the dialog lists only
                // models present in that tab's records.
                showModelFilterDialog(currentTab == 1 ? appointmentModels : walkingModels);
                break;
            case R.id.tvAppointment:
                // currentTab is set before redrawing so later loads and filters work on the same
                // tab.
                currentTab = 1;
                showAppointmentTab();
                break;
            case R.id.tvWalking:
                currentTab = 2;
                showWalkingTab();
                break;
            case R.id.tvAppointmentSearch:
                // A search always uses day code 0 with the typed text; any date filter chosen
                // earlier is not combined with it.
                loadAppointments(searchEditText.getText().toString(), 0);
                break;
        }
    }

    /**
     * Marks the appointment tab as selected with theme-dependent colours, where theme mode "1"
     * picks the dark palette, clears the search box, shows the appointment container and attaches
     * a new adapter over the grouped list. The grouping is built from appointmentItems, which
     * groupAppointments sorts in place.
     */
    private void showAppointmentTab() {
        try {
            int tabSelected, tabDeselected;
            if ("1".equalsIgnoreCase(viewModel.getSharedPreference().getThemeMode())) {
                tabSelected = R.color.colorPrimaryDarkThemeHeader;
                tabDeselected = R.color.colorPrimaryDarkThemebg;
            } else {
                tabSelected = R.color.colorPrimaryLightThemeHeader;
                tabDeselected = R.color.colorPrimaryLightThemebg;
            }

            appointmentTab.setBackgroundColor(ContextCompat.getColor(requireActivity(), tabSelected));
            walkingTab.setBackgroundColor(ContextCompat.getColor(requireActivity(), tabDeselected));

            // Switching tabs clears the search text, so a search term typed on one tab does not
            // carry over to the other.
            searchEditText.setHint("Type Chassis No./Reg No.");
            searchEditText.setText("");

            appointmentTab.setTextAppearance(getActivity(), R.style.selectedClickTab);
            walkingTab.setTextAppearance(getActivity(), R.style.unselectedClickTab);
            walkingContainer.setVisibility(View.GONE);
            appointmentContainer.setVisibility(View.VISIBLE);

            ArrayList<AppointmentRecord> appointmentList = appointmentItems;

            // A null or empty list shows the no-data text and hides the recycler.
            if (appointmentList != null && !appointmentList.isEmpty()) {
                // 🔁 Group and update the adapter with grouped list
                ArrayList<AppointmentRecord> groupedList = groupAppointments(appointmentItems);
                listAdapter = new UpcomingAdapter(getActivity(), groupedList, this, this);

                appointmentRecycler.setAdapter(listAdapter);
                appointmentRecycler.setVisibility(View.VISIBLE);
                noAppointmentText.setVisibility(View.GONE);
            } else {
                // 🕳 Show empty state
                appointmentRecycler.setVisibility(View.GONE);
                noAppointmentText.setVisibility(View.VISIBLE);
            }

            hideKeyboard();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // This block runs after the try whether or not it threw, so the recycler ends with an
        // adapter and the empty-state text matches the list; listAdapter is left pointing at the
        // adapter set here.
        if (appointmentItems != null && appointmentItems.size() > 0) {

            appointmentRecycler.setVisibility(View.VISIBLE);
            noAppointmentText.setVisibility(View.GONE);

            ArrayList<AppointmentRecord> finalItems = groupAppointments(appointmentItems);

            listAdapter = new UpcomingAdapter(getActivity(), finalItems, this, this);

            appointmentRecycler.setAdapter(listAdapter);
        } else {
            // For an empty list the adapter still wraps appointmentItems, so in both branches
            // listAdapter is the adapter on appointmentRecycler when handleAppointmentResult calls
            // setItems on it.
            listAdapter = new UpcomingAdapter(getActivity(), appointmentItems, this, this);
            appointmentRecycler.setAdapter(listAdapter);
            appointmentRecycler.setVisibility(View.GONE);
            noAppointmentText.setVisibility(View.VISIBLE);

        }

        hideKeyboard();
    }

    /**
     * Mirror of showAppointmentTab for walk-ins: swaps the tab colours and text styles, shows the
     * walk-in container and attaches an adapter over walkingItems with status headers, or shows
     * the empty-state text when there are none.
     */
    private void showWalkingTab() {
        try {
            if (viewModel.getSharedPreference().getThemeMode().equalsIgnoreCase("1")) {
                appointmentTab.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorPrimaryDarkThemebg));
                walkingTab.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorPrimaryDarkThemeHeader));
            } else {
                appointmentTab.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorPrimaryLightThemebg));
                walkingTab.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorPrimaryLightThemeHeader));
            }

            searchEditText.setHint("Type Chassis No./Reg No.");
            searchEditText.setText("");

            appointmentTab.setTextAppearance(getActivity(), R.style.unselectedClickTab);
            walkingTab.setTextAppearance(getActivity(), R.style.selectedClickTab);
            appointmentContainer.setVisibility(View.GONE);
            walkingContainer.setVisibility(View.VISIBLE);

            if (walkingItems != null && !walkingItems.isEmpty()) {
                ArrayList<AppointmentRecord> groupedList = groupAppointments(walkingItems);
                walkingRecycler.setAdapter(new UpcomingAdapter(getActivity(), groupedList, this, this));
                walkingRecycler.setVisibility(View.VISIBLE);
                noWalkingText.setVisibility(View.GONE);
            } else {
                walkingRecycler.setVisibility(View.GONE);
                noWalkingText.setVisibility(View.VISIBLE);
            }

            hideKeyboard();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // As in the appointment tab, listAdapter ends as the adapter set on walkingRecycler, which
        // handleAppointmentResult then fills through setItems.
        if (walkingItems != null && walkingItems.size() > 0) {
            ArrayList<AppointmentRecord> finalItems = groupAppointments(walkingItems);

            walkingRecycler.setVisibility(View.VISIBLE);
            noWalkingText.setVisibility(View.GONE);

            listAdapter = new UpcomingAdapter(getActivity(), finalItems, this, this);
            walkingRecycler.setAdapter(listAdapter);
        } else {
            listAdapter = new UpcomingAdapter(getActivity(), walkingItems, this, this);
            walkingRecycler.setAdapter(listAdapter);
            walkingRecycler.setVisibility(View.GONE);
            noWalkingText.setVisibility(View.VISIBLE);
        }

        hideKeyboard();
    }

    /**
     * Builds a non-cancelable date filter dialog, so it closes only through its own buttons. Each
     * option maps to a day code for loadAppointments: today 0, tomorrow 1, yesterday 2, previous
     * 3, upcoming 4; clear redraws the tab and then reloads with 0.
     */
    private void showDateFilterDialog() {
        dateFilterDialog = new Dialog(getActivity());
        dateFilterDialog.setContentView(R.layout.dialog_date_filter);
        // The window size is set after setContentView so the dialog spans the screen width and
        // wraps its height.
        dateFilterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateFilterDialog.show();
        dateFilterDialog.setCancelable(false);
        TextView dateClearFilterButton = dateFilterDialog.findViewById(R.id.tvDateClearFilter);
        TextView todayFilterButton = dateFilterDialog.findViewById(R.id.tvTodayFilter);
        TextView tomorrowFilterButton = dateFilterDialog.findViewById(R.id.tvTomorrowFilter);
        TextView yesterdayFilterButton = dateFilterDialog.findViewById(R.id.tvYesterdayType);
        TextView previousFilterButton = dateFilterDialog.findViewById(R.id.tvPreviousType);
        TextView upcomingFilterButton = dateFilterDialog.findViewById(R.id.tvUpcomingType);

        dateClearFilterButton.setOnClickListener(v -> onDateFilterClearClick(v));
        todayFilterButton.setOnClickListener(v -> onTodayFilterClick(v));
        tomorrowFilterButton.setOnClickListener(v -> onTomorrowFilterClick(v));
        yesterdayFilterButton.setOnClickListener(v -> onYesterdayFilterClick(v));
        previousFilterButton.setOnClickListener(v -> onPreviousFilterClick(v));
        upcomingFilterButton.setOnClickListener(v -> onUpcomingFilterClick(v));

        dateFilterDialog.findViewById(R.id.tvDayFilterClose).setOnClickListener(v -> onDateFilterCloseClick(v));
    }

    /**
     * Builds a non-cancelable dialog listing the given model names, with the fragment as the
     * listener handed to ModelFilterAdapter. With no names, no adapter is attached and the clear
     * button is hidden, leaving only the close button.
     */
    private void showModelFilterDialog(ArrayList<String> models) {
        modelFilterDialog = new Dialog(requireContext());
        modelFilterDialog.setContentView(R.layout.dialog_model_filter);
        modelFilterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        modelFilterDialog.show();
        modelFilterDialog.setCancelable(false);
        RecyclerView modelList = modelFilterDialog.findViewById(R.id.rvModelList);
        TextView clearFilterButton = modelFilterDialog.findViewById(R.id.tvClearFilter);
        modelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        modelList.setNestedScrollingEnabled(false);

        if (models != null && !models.isEmpty()) {
            clearFilterButton.setVisibility(View.VISIBLE);
            ModelFilterAdapter adapter = new ModelFilterAdapter(models, this);
            modelList.setAdapter(adapter);
        } else {
            clearFilterButton.setVisibility(View.GONE);
        }
        clearFilterButton.setOnClickListener(v -> onModelFilterClearClick(v));
        modelFilterDialog.findViewById(R.id.tvFilterClose).setOnClickListener(v -> onModelFilterCloseClick(v));
    }

    /**
     * Sorts list in place by sort order and returns a new list with a header row before each run
     * of records sharing a status. Status is compared trimmed and ignoring case against the
     * previous run, starting from "", so the first record gets a header unless its status is
     * blank. Example: sort orders 1, 1, 2 with statuses "Upcoming", "upcoming ", "Arrived" give
     * Header(Upcoming), Upcoming, upcoming, Header(Arrived), Arrived. A status that reappears
     * after another run gets a second header. Statuses must be non-null.
     */
    private ArrayList<AppointmentRecord> groupAppointments(ArrayList<AppointmentRecord> list) {

        ArrayList<AppointmentRecord> finalList = new ArrayList<>();
        // Collections.sort is stable, so records with equal sort order keep their response order,
        // which decides where status runs begin.
        Collections.sort(list, new AppointmentComparator());

        String status = "";

        for (int i = 0; i < list.size(); i++) {

            // A header row is inserted before the first item of each status
            if (!(status.trim()).equalsIgnoreCase(list.get(i).getStatus().trim())) {
                // The header is a field-by-field copy of the run's first record, flagged by
                // markAsHeader; the record itself is still added right after it, so each input
                // record appears once in the result besides the headers.
                AppointmentRecord data = new AppointmentRecord();

                data.setCustomerName(list.get(i).getCustomerName());
                data.setMobileNo(list.get(i).getMobileNo());
                data.setEmailId(list.get(i).getEmailId());

                data.setServiceAppointmentKey(list.get(i).getServiceAppointmentKey());

                data.setAppointmentId(list.get(i).getAppointmentId());
                data.setAppointmentDate(list.get(i).getAppointmentDate());
                data.setAppointmentTime(list.get(i).getAppointmentTime());
                data.setAdvisorName(list.get(i).getAdvisorName());
                data.setAdvisorId(list.get(i).getAdvisorId());
                data.setAddress(list.get(i).getAddress());
                data.setCity(list.get(i).getCity());
                data.setState(list.get(i).getState());
                data.setRegNo(list.get(i).getRegNo());
                data.setServiceType(list.get(i).getServiceType());
                data.setPickupRequired(list.get(i).getPickupRequired());
                data.setOdometerReading(list.get(i).getOdometerReading());
                data.setPickupAddress(list.get(i).getPickupAddress());
                data.setRemarks(list.get(i).getRemarks());
                data.setFuelType(list.get(i).getFuelType());
                data.setModelCode(list.get(i).getModelCode());
                data.setVariant(list.get(i).getVariant());
                data.setModelDescription(list.get(i).getModelDescription());
                data.setModelGroupCode(list.get(i).getModelGroupCode());
                data.setDealerCode(list.get(i).getDealerCode());
                data.setLocationCode(list.get(i).getLocationCode());
                data.setBookingSource(list.get(i).getBookingSource());
                data.setBookingDate(list.get(i).getBookingDate());
                data.setVehicleCategory(list.get(i).getVehicleCategory());
                data.setWarrantyStatus(list.get(i).getWarrantyStatus());
                data.setSaleDate(list.get(i).getSaleDate());
                data.setAppointmentDateTime(list.get(i).getAppointmentDateTime());
                data.setServiceCategory(list.get(i).getServiceCategory());
                data.setCreatedBy(list.get(i).getCreatedBy());
                data.setStatus(list.get(i).getStatus());
                data.setChassisNo(list.get(i).getChassisNo());
                data.setEngineNo(list.get(i).getEngineNo());
                data.setSerialNo(list.get(i).getSerialNo());
                data.setOrderNo(list.get(i).getOrderNo());
                data.setColour(list.get(i).getColour());
                data.setKeyTag(list.get(i).getKeyTag());
                data.setBayNo(list.get(i).getBayNo());
                data.setPcStatus(list.get(i).getPcStatus());
                data.setPcId(list.get(i).getPcId());
                data.setCustomerId(list.get(i).getCustomerId());
                data.setContactPerson(list.get(i).getContactPerson());
                data.markAsHeader();
                finalList.add(data);

                // The untrimmed status is stored; the comparison above trims both sides, so
                // trailing spaces do not start a new group.
                status = list.get(i).getStatus();
            }
            finalList.add(list.get(i));
        }
        return finalList;
    }

    /**
     * Shows the reason dialog after the user declines pre-consultancy; it is left cancelable, so
     * backing out sends nothing.
     */
    private void showDenyReasonDialog(Context context, AppointmentRecord appointment) {
        Dialog denyDialog = new Dialog(context);
        denyDialog.setContentView(R.layout.pc_denied_dialog);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        denyDialog.getWindow().setLayout(width, height);
        denyDialog.show();

        AppCompatButton btnSubmit = denyDialog.findViewById(R.id.pc_btn_reason_submit);
        EditText etReason = denyDialog.findViewById(R.id.et_pc_refuse_reason);

        btnSubmit.setOnClickListener(v -> submitDenyReason(etReason, denyDialog, appointment, context, v));
    }

    private void submitDenyReason(EditText etReason, Dialog denyDialog, AppointmentRecord appointment, Context context, View v) {
        String reason = etReason.getText().toString();
        // Only an empty string is rejected; a reason made of spaces passes and is sent as typed.
        if (!reason.isEmpty()) {
            denyDialog.dismiss();
            // The dialog is dismissed before the POST starts, so a failed request leaves no reason
            // dialog open.
            denyPreConsultancy(reason, appointment);
        } else {
            Toast.makeText(context, "Enter reason for refusing pre-consultancy", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any dialog still showing is dismissed first because the field keeps only one reference. Yes
     * records consent "yes", clears the PC JSON and opens the RO; No chains to the deny-reason
     * dialog; close only dismisses.
     */
    private void showPreConsultancyDialog(Context context, AppointmentRecord appointment) {
        if (preConsultancyDialog != null && preConsultancyDialog.isShowing()) {
            preConsultancyDialog.dismiss();
        }

        preConsultancyDialog = new Dialog(context);
        preConsultancyDialog.setContentView(R.layout.pre_consultancy_dialog);
        preConsultancyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        preConsultancyDialog.setCancelable(false);
        preConsultancyDialog.show();

        TextView close = preConsultancyDialog.findViewById(R.id.tvClose);
        AppCompatButton btnYes = preConsultancyDialog.findViewById(R.id.pc_btn_yes);
        AppCompatButton btnNo = preConsultancyDialog.findViewById(R.id.pc_btn_no);

        close.setOnClickListener(v -> onPreConsultancyCloseClick(v));
        btnYes.setOnClickListener(v -> onPreConsultancyYesClick(appointment, v));
        btnNo.setOnClickListener(v -> onPreConsultancyNoClick(context, appointment, v));
    }

    private void onPreConsultancyCloseClick(View v) {
        preConsultancyDialog.dismiss();
    }

    private void onPreConsultancyYesClick(AppointmentRecord appointment, View v) {
        preConsultancyDialog.dismiss();
        // Consent and an empty PC JSON are written before openCreateRo starts the activity;
        // openCreateRo checks connectivity again and shows the snackbar instead when offline.
        RepairOrderSession.getInstance().getPreferences().setPcConsent("yes");
        RepairOrderSession.getInstance().getPreferences().setPcJson("");
        openCreateRo(appointment);
    }

    private void onPreConsultancyNoClick(Context context, AppointmentRecord appointment, View v) {
        preConsultancyDialog.dismiss();
        showDenyReasonDialog(context, appointment);
    }

    /**
     * Orders records by ascending getSortOrder(); groupAppointments sorts with it, so the sort
     * order, not the status, sets the sequence of groups.
     */
    public class AppointmentComparator implements Comparator<AppointmentRecord> {
        @Override
        public int compare(AppointmentRecord user1, AppointmentRecord user2) {
            return Integer.valueOf(user1.getSortOrder()).compareTo(Integer.valueOf(user2.getSortOrder()));
        }
    }

    /**
     * Mutable holder for the upcoming walk-in count; handleAppointmentResult stores upcomingCount
     * in it after each parse.
     */
    public class CountHolder {
        private int count;

        public CountHolder(int initialCount) {
            this.count = initialCount;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    private CountHolder counter = null;

    /**
     * "%02d" pads to two digits: 7 records give "Appointment (07)", while 123 give "Appointment
     * (123)". The count is of all appointment records and includes no header rows.
     */
    private void updateAppointmentCount() {
        if (appointmentTab != null) {
            String count = String.format("(%02d)", appointmentItems.size());
            appointmentTab.setText("Appointment " + count);
        }
    }

    /**
     * Counts filteredAppointments, which only filterByModel fills; before any model filter it is
     * 0.
     */
    private void updateFilteredAppointmentCount() {
        if (appointmentTab != null) {
            String count = String.format("(%02d)", filteredAppointments.size());
            appointmentTab.setText("Appointment " + count);
        }
    }

    /**
     * Same format for filteredWalkins, with the count also written to the debug log.
     */
    private void updateFilteredWalkinCount() {
        if (walkingTab != null) {
            int filteredWalkinsCount = filteredWalkins.size();
            ErrorLogger.logDebug("Walk-in count: " + filteredWalkinsCount);
            String count = String.format("(%02d)", filteredWalkinsCount);
            walkingTab.setText("Walk-in " + count);
        }
    }

    /**
     * Labels the walk-in tab with the given count; bindViews passes upcomingCount and
     * handleAppointmentResult passes the total number of walk-ins.
     */
    private void updateWalkinCount(int count) {
        if (walkingTab != null) {
            String formatted = String.format("(%02d)", count);
            walkingTab.setText("Walk-in " + formatted);
        }
    }

    /**
     * Stores the tapped record in the view model before the connectivity check, so it is set even
     * when offline. Online, reg and chassis numbers go into session preferences and the RO draft
     * and probing sheet are cleared. With debugEnabled and a usable pcStatus, "C" or "D" fetch the
     * saved pre-consultancy through openRoForPc, and an appointment on a later day shows the
     * consent dialog; every other case opens CreateROActivity directly.
     */
    @Override
    public void onAction(AppointmentRecord appointment) {
        viewModel.setCallback(appointment);
        if (isConnected()) {
            // Clearing the flag makes the next onResume call reload the list.
            resetDataLoaded();
            RepairOrderSession.getInstance().getPreferences().setRegNo(appointment.getRegNo());
            RepairOrderSession.getInstance().getPreferences().setChassisNo(appointment.getChassisNo());
            RepairOrderSession.getInstance().getPreferences().setRoDraft("");
            RepairOrderSession.getInstance().getPreferences().setFilledProbingSheet("");

            if (AppConstants.debugEnabled) {
                String pcStatus = appointment.getPcStatus();
                // The literal text "null" is treated the same as a missing status.
                if (pcStatus != null
                        && !pcStatus.equalsIgnoreCase("null")
                        && !pcStatus.isEmpty()) {

                    if (pcStatus.equalsIgnoreCase("C") || pcStatus.equalsIgnoreCase("D")) {
                        openRoForPc(appointment.getPcId(), appointment);
                        return;
                    }

                    // A status other than C or D leads to the dialog only when the appointment
                    // falls on a later day; appointments later today skip it, since isFutureDate
                    // compares day starts.
                    if (isFutureDate(appointment.getAppointmentDateTime())) {
                        showPreConsultancyDialog(getActivity(), appointment);
                        return;
                    }
                }
            }

            openCreateRo(appointment);
        } else showNoInternetSnackbar();
    }

    /**
     * Sends the record as a Serializable extra under "APPOINTMENT_MODEL", which putSerializable
     * requires AppointmentRecord to be; offline only the snackbar is shown.
     */
    private void openCreateRo(AppointmentRecord appointment) {
        if (isConnected()) {
            Intent i = new Intent(getActivity(), CreateROActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("APPOINTMENT_MODEL", appointment);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Parses "dd/MM/yyyy hh:mm a", a 12-hour clock with an AM/PM marker read in the default
     * locale, cuts it to midnight by formatting and reparsing the date part, and returns whether
     * that midnight is after now. An appointment later today gives today's midnight, already past,
     * so false; any time tomorrow gives tomorrow's midnight, so true. If parsing fails, date stays
     * at the moment of entry, which is not after the Date made at return, so the result is false.
     */
    private Boolean isFutureDate(String time) {
        Date date = new Date();
        try {
            Date parsed = new SimpleDateFormat("dd/MM/yyyy hh:mm a").parse(time);
            String day = new SimpleDateFormat("dd/MM/yyyy").format(parsed);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            date = sdf.parse(day);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return date.after(new Date());
    }

    /**
     * Reloads only while dataLoaded is false; network state is checked afresh on each resume, and
     * an offline resume shows the snackbar and leaves the lists as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            isOnline = networkChecker.isNetworkAvailable();
            if (isOnline) {
                loadAppointments("", 0);
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Clears dataLoaded without loading anything; the reload happens on the next onResume.
     */
    public void resetDataLoaded() {
        dataLoaded = false;
    }

    /**
     * Quietly returns with only a log when the view model, its preferences or getActivity() is null. The
     * result is delivered to handleAppointmentResult.
     */
    public void loadAppointments(String searchText, int day) {
        // RepairOrderManager is used through its SessionViewModel type for the null checks; they
        // matter because viewModel is only set in onViewCreated when the fragment is added.
        SessionViewModel sessionViewModel = viewModel;
        if (sessionViewModel == null || sessionViewModel.getSharedPreference() == null) {
            ErrorLogger.logError("dashboardDetailsViewModel or AppSharedPreference is null");
            return;
        }

        if (getActivity() == null) {
            ErrorLogger.logError("Activity is null");
            return;
        }

        // counter is created here if a load runs before onViewCreated set it, since
        // handleAppointmentResult writes to it.
        if (counter == null) counter = new CountHolder(0);
        // Day codes: 0 today or search, 1 tomorrow, 2 yesterday, 3 previous, 4 upcoming. The
        // fragment itself is the lifecycle owner, so the observer stays until the fragment is
        // destroyed, and each call adds an observer to whatever LiveData updateJobLine returns.
        viewModel.getRepository().updateJobLine(day, searchText)
                .observe(this, result -> handleAppointmentResult(result));

    }

    /**
     * Tolerates a null status, since equalsIgnoreCase on the constant returns false for null.
     */
    private static boolean isUpcoming(AppointmentRecord appointment) {
        return "Upcoming".equalsIgnoreCase(appointment.getStatus());
    }

    /**
     * Ignores a null result. LOADING only calls hideLoaderIfAttached. SUCCESS with message code
     * ApiConfig.actionCode01 and non-null data rebuilds both lists, while any other code shows the
     * server message as a toast; every SUCCESS then relabels the walk-in tab and redraws the
     * current tab. ERROR and FAILURE show the generic error toast.
     */
    private void handleAppointmentResult(Resource result) {
        if (result != null) {
        switch (result.status) {
            case LOADING:
                hideLoaderIfAttached();
                break;

            case SUCCESS:
                hideLoader();
                if (result.data != null && ((BasicResponse) result.data).getMessageCode().equals(ApiConfig.actionCode01)) {
                    if (((BasicResponse) result.data).getData() != null) {
                        try {
                            // dataLoaded is set before parsing, so even a response that fails to
                            // parse keeps onResume from reloading.
                            dataLoaded = true;
                            searchEditText.setText("");
                            // All lists are cleared before parsing, so a response without an
                            // "appointment" array leaves both tabs empty.
                            appointmentModels.clear();
                            walkingModels.clear();
                            modelItems.clear();
                            appointmentItems.clear();
                            walkingItems.clear();

                            if (!appointmentModels.isEmpty()) appointmentModels.clear();
                            if (!walkingModels.isEmpty()) walkingModels.clear();
                            if (!modelItems.isEmpty()) modelItems.clear();
                            if (!appointmentItems.isEmpty()) appointmentItems.clear();
                            if (!walkingItems.isEmpty()) walkingItems.clear();

                            // Gson turns whatever object getData returns into a tree; it must be a
                            // JSON object, or getAsJsonObject throws and the catch below leaves
                            // the lists empty. "appointment" and "draft" are optional arrays, and
                            // a missing member gives null.
                            JsonElement jsonElement = new Gson()
                                    .toJsonTree(((BasicResponse) result.data).getData());
                            JsonObject dataObject = jsonElement.getAsJsonObject();
                            JsonArray jsonArray = dataObject.getAsJsonArray("appointment");
                            JsonArray preConsultancyArray = dataObject.getAsJsonArray("draft");

                            // Drafts are stored as their JSON text in shared preferences, or as ""
                            // when absent or empty, replacing what the previous load stored.
                            viewModel.getSharedPreference().setDraftData(preConsultancyArray != null && !preConsultancyArray.isEmpty() ? preConsultancyArray.toString() : emptyText);

                            if (jsonArray != null && !jsonArray.isEmpty()) {
                                for (JsonElement appointmentElement : jsonArray) {
                                    // Each element is re-serialized and parsed as an org.json
                                    // JSONObject because AppointmentParser takes that type; one
                                    // bad element ends the loop through the catch, keeping the
                                    // records parsed before it.
                                    AppointmentRecord appointment = AppointmentParser.parseAppointment(new JSONObject(appointmentElement.toString()));
                                    String modelName = appointment.getModelName();

                                    // Only the type "Appointment", ignoring case, goes to the
                                    // appointment tab; every other type, including null, is
                                    // treated as a walk-in.
                                    if ("Appointment".equalsIgnoreCase(appointment.getAppointmentType())) {
                                        // Add to Appointment if not already added based on modelName
                                        if (!appointmentModels.contains(modelName)) {
                                            // contains uses equals, so names differing only in
                                            // case appear as separate filter entries, while a null
                                            // model name is listed once.
                                            appointmentModels.add(modelName);
                                        }
                                        appointmentItems.add(appointment);
                                    } else {
                                        // Add to Walking if not already added based on modelName
                                        if (!walkingModels.contains(modelName)) {
                                            walkingModels.add(modelName);
                                        }
                                        walkingItems.add(appointment);
                                    }
                                }
                            }
                            // Counts upcoming walk-ins, casting the stream's long count to int.
                            upcomingCount = (int) walkingItems.stream()
                                    .filter(item -> isUpcoming(item))
                                    .count();
                            counter.setCount(upcomingCount);
                            // Only the appointment label is refreshed here; the walk-in label is
                            // set after the try, for every SUCCESS.
                            updateAppointmentCount();
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                } else {
                    // With a null body the toast text is "".
                    showToast(result.data != null ? ((BasicResponse) result.data).getMessage() : emptyText);
                }
                // Uses the total walk-in count, not upcomingCount; after a non-matching message
                // code the lists and counts are still those of the previous load.
                updateWalkinCount(walkingItems.size());
                UpcomingAdapter adapter;
                ArrayList<AppointmentRecord> items;
                // Redraws the tab in view; showAppointmentTab and showWalkingTab replace
                // listAdapter, so the adapter taken here is the one just attached to that tab's
                // recycler, and setItems then passes it the raw list.
                if (currentTab == 1) {
                    showAppointmentTab();
                    adapter = listAdapter;
                    items = appointmentItems;
                } else {
                    showWalkingTab();
                    adapter = listAdapter;
                    items = walkingItems;
                }
                adapter.setItems(items);
                break;

            // Both failure statuses share one path: loader hidden, generic message, lists
            // untouched.
            case ERROR:
            case FAILURE:
                hideLoader();
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }}

    /**
     * Dismisses the model dialog and rebuilds the current tab's filtered list by matching
     * getModelName() to model ignoring case; the source is the raw list, so the filtered view has
     * no status headers. Example: records with models "X", "x" and "Y" filtered by "X" show two
     * records and a "(02)" label. The other tab's filtered list is cleared too. Records must have
     * non-null model names.
     */
    public void filterByModel(String model) {
        if (modelFilterDialog != null) modelFilterDialog.dismiss();
        filteredAppointments.clear();
        modelItems.clear();
        filteredWalkins.clear();

        if (currentTab == 1) {

            for (AppointmentRecord appt : appointmentItems) {
                if (appt.getModelName().equalsIgnoreCase(model)) {
                    filteredAppointments.add(appt);
                }
            }

            listAdapter = new UpcomingAdapter(getActivity(), filteredAppointments, this, this);

            listAdapter = new UpcomingAdapter(requireContext(), filteredAppointments, this, this);

            listAdapter = new UpcomingAdapter(getActivity(), filteredAppointments, this, this);
            appointmentRecycler.setAdapter(listAdapter);

            updateFilteredAppointmentCount();

        } else {

            for (AppointmentRecord walkin : walkingItems) {
                if (walkin.getModelName().equalsIgnoreCase(model)) {
                    filteredWalkins.add(walkin);
                }
            }

            listAdapter = new UpcomingAdapter(requireContext(), filteredWalkins, this, this);

            listAdapter = new UpcomingAdapter(getActivity(), filteredWalkins, this, this);


            listAdapter = new UpcomingAdapter(getActivity(), filteredWalkins, this, this);
            walkingRecycler.setAdapter(listAdapter);

            updateFilteredWalkinCount();
        }
    }

    /**
     * Tomorrow uses day code 1. The count updates run right after the request starts, so they show
     * the filtered list sizes at tap time; a successful response then relabels the tabs.
     */
    private void onTomorrowFilterClick(View v) {
        loadAppointments("", 1);
        updateFilteredAppointmentCount();
        updateFilteredWalkinCount();
        dateFilterDialog.dismiss();
    }

    /**
     * Yesterday uses day code 2; the counts behave as in onTomorrowFilterClick.
     */
    private void onYesterdayFilterClick(View v) {
        loadAppointments("", 2);
        updateFilteredAppointmentCount();
        updateFilteredWalkinCount();
        dateFilterDialog.dismiss();
    }

    /**
     * Previous uses day code 3; the counts behave as in onTomorrowFilterClick.
     */
    private void onPreviousFilterClick(View v) {
        loadAppointments("", 3);
        updateFilteredAppointmentCount();
        updateFilteredWalkinCount();
        dateFilterDialog.dismiss();
    }

    /**
     * Upcoming uses day code 4; the counts behave as in onTomorrowFilterClick.
     */
    private void onUpcomingFilterClick(View v) {
        loadAppointments("", 4);
        updateFilteredAppointmentCount();
        updateFilteredWalkinCount();
        dateFilterDialog.dismiss();
    }

    /**
     * Closes without changing the filter or reloading.
     */
    private void onDateFilterCloseClick(View v) {
        dateFilterDialog.dismiss();
    }

    /**
     * Redraws the current tab from the loaded lists, dropping any model filter view, then reloads
     * with day code 0 and no search text.
     */
    private void onDateFilterClearClick(View v) {
        if (currentTab == 1) {
            showAppointmentTab();
        } else {
            showWalkingTab();
        }
        loadAppointments("", 0);
        dateFilterDialog.dismiss();
    }

    /**
     * Today uses day code 0, the same request as the clear button and onResume.
     */
    private void onTodayFilterClick(View v) {
        loadAppointments("", 0);
        updateFilteredAppointmentCount();
        updateFilteredWalkinCount();
        dateFilterDialog.dismiss();
    }

    /**
     * Restores the full grouped list of the current tab from the loaded data without a network
     * call.
     */
    private void onModelFilterClearClick(View v) {
        if (currentTab == 1) {
            showAppointmentTab();
        } else {
            showWalkingTab();
        }
        modelFilterDialog.dismiss();
    }

    /**
     * Closes without changing the shown list.
     */
    private void onModelFilterCloseClick(View v) {
        modelFilterDialog.dismiss();
    }


    /**
     * Posts a denial for the record: the JSON body carries chassis, reg, appointment, model group
     * and service appointment keys from the record, parent group, location and user from shared
     * preferences, PC_Status "D" with "Denied", and the reason. A MessageCode of "ACT03" opens a
     * choice dialog; any other code shows the response's "message" in a dialog. Network failures
     * only hide the loader.
     */
    public void denyPreConsultancy(String denyReason, AppointmentRecord appointment) {
        AsyncHttpClient client = new AsyncHttpClient();

        StringEntity entity = null;
        try {
            JSONObject json = new JSONObject();
            ErrorLogger.logDebug("save pc chassis no : "+appointment.getChassisNo());
            ErrorLogger.logDebug("save pc Reg no : "+appointment.getRegNo());
            json.put("ChassisNo", appointment.getChassisNo());
            json.put("Reg_No", appointment.getRegNo());
            json.put("JsonData","");
            json.put("PC_Status", "D");
            json.put("PC_Status_Desc", "Denied");
            json.put("deny_Reason", denyReason);
            json.put("parntGrop", viewModel.getSharedPreference().getParentGroup());
            json.put("loctnCode", viewModel.getSharedPreference().getLocationCode());
            json.put("APNTMNT_ID", appointment.getAppointmentId());
            json.put("MODL_GROP_CD", appointment.getModelGroupCode());
            json.put("Probing_Cat", "");
            json.put("UserId", viewModel.getSharedPreference().getUserId());
            json.put("SV_APNTMNT_TRN_SK", appointment.getServiceAppointmentKey());


            // The body is encoded as UTF-8 so non-ASCII characters in the reason are kept.
            entity = new StringEntity(json.toString(), "UTF-8");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Timeout and headers are set on this new client only, so they apply to this request
        // alone; authorization uses ApiConfig's scheme and encoded credentials, and the
        // subscription key comes from the session with false as its argument.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getSubscriptionKey(false));

        // AsyncHttpClient delivers these callbacks on the thread that started the request, here
        // the UI thread, so they can touch views and start activities.
        client.post(getActivity(), ApiConfig.postPcUrl, entity, "application/json", new JsonHttpResponseHandler() {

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
                    // A response without MessageCode throws JSONException, which is caught below
                    // and shows no dialog.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT03")) {

                        Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.dialog_custom_common);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.show();

                        TextView tvMessage = dialog.findViewById(R.id.tvMessagePopup);
                        AppCompatButton cancel = dialog.findViewById(R.id.btnNoPopup);
                        AppCompatButton ok = dialog.findViewById(R.id.btnYesPopup);
                        // The variable names are swapped relative to the labels: cancel, on
                        // btnNoPopup, is labeled "Open" and opens the RO, while ok, on
                        // btnYesPopup, is labeled "Cancel" and reloads the list.
                        tvMessage.setText("Do you want to open Ro");
                        cancel.setText("Open");
                        ok.setText("Cancel");


                        // Opening records consent "no", clears the RO draft and PC JSON, stores
                        // reg and chassis, and passes the record plus PC_ID, PC_Status "D" and the
                        // reason as extras; offline it keeps the dialog and shows the snackbar.
                        cancel.setOnClickListener(v -> {
                            if (isConnected()) {
                                dialog.dismiss();
                                viewModel.getSharedPreference().setPcConsent("no");
                                viewModel.getSharedPreference().setRoDraft("");

                                Intent i = new Intent(getActivity(), CreateROActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("APPOINTMENT_MODEL", appointment);
                                viewModel.getSharedPreference().setRegNo(appointment.getRegNo());
                                viewModel.getSharedPreference().setChassisNo(appointment.getChassisNo());
                                viewModel.getSharedPreference().setPcJson("");
                                i.putExtras(bundle);

                                i.putExtra("PC_ID", appointment.getPcId());
                                i.putExtra("PC_Status", "D");
                                i.putExtra("PC_DENIED", denyReason);
                                startActivity(i);
                            } else showNoInternetSnackbar();
                        });


                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Declining reloads today's list with no search text.
                                loadAppointments("", 0);
                            }
                        });

                    } else {
                        showTwoButtonDialog(getActivity(), "", response.getString("message"), "OK", "", "");
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }

            // Each failure overload only hides the loader; no message is shown.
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
     * Fetches the saved pre-consultancy for pcId with a GET and, on "ACT01" with a non-empty
     * PC_Data array, opens CreateROActivity from its first entry. Any other code or an empty array
     * only hides the loader.
     */
    public void openRoForPc(String pcId, AppointmentRecord appointment) {
        AsyncHttpClient client = new AsyncHttpClient();


        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getSubscriptionKey(false));

        // pcId is appended unencoded after the base URL; a null id becomes the text "null".
        String url = ApiConfig.getPcUrl + "PC_ID=" + pcId;

        client.get(getActivity(), url, new JsonHttpResponseHandler() {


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
                    // Connectivity is checked after the response arrives, before any preference is
                    // written.
                    if (isConnected()) {
                        if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                            JSONObject json = response.getJSONObject("Data");
                            JSONArray PC_Data = json.getJSONArray("PC_Data");

                            if (PC_Data != null && PC_Data.length() > 0) {
                                // Non-empty JsonData: clears all tables of sessionHelper, takes
                                // reg and chassis from the server entry, records consent "no",
                                // clears the draft, hands PC_Data to saveJobCard and starts the
                                // activity without the appointment bundle. Empty JsonData: uses
                                // the tapped record, clears the PC JSON and passes PC_ID,
                                // PC_Status and deny_Reason from the server entry as extras.
                                if (!PC_Data.getJSONObject(0).getString("JsonData").equalsIgnoreCase("")) {
                                    sessionHelper.clearAllTables();
                                    Intent i = new Intent(getActivity(), CreateROActivity.class);
                                    viewModel.getSharedPreference().setRegNo(PC_Data.getJSONObject(0).getString("Reg_No"));
                                    viewModel.getSharedPreference().setChassisNo(PC_Data.getJSONObject(0).getString("ChassisNo"));
                                    viewModel.getSharedPreference().setPcConsent("no");
                                    viewModel.getSharedPreference().setRoDraft("");
                                    viewModel.saveJobCard(PC_Data);
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(getActivity(), CreateROActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("APPOINTMENT_MODEL", appointment);
                                    viewModel.getSharedPreference().setRegNo(appointment.getRegNo());
                                    viewModel.getSharedPreference().setChassisNo(appointment.getChassisNo());
                                    viewModel.getSharedPreference().setPcConsent("no");
                                    viewModel.getSharedPreference().setPcJson("");
                                    viewModel.getSharedPreference().setRoDraft("");
                                    i.putExtras(bundle);

                                    i.putExtra("PC_ID", PC_Data.getJSONObject(0).getString("PC_ID"));
                                    i.putExtra("PC_Status", PC_Data.getJSONObject(0).getString("PC_Status"));
                                    i.putExtra("PC_DENIED", PC_Data.getJSONObject(0).getString("deny_Reason"));
                                    startActivity(i);
                                }
                            }
                        }
                    } else {
                        showNoInternetSnackbar();
                    }
                } catch (Exception e) {
                    // Missing keys in the response throw and are only logged, so no activity
                    // opens.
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
                // This overload closes the progress through ProgressDialogHelper.dismissProgress
                // rather than hideLoader.
                ProgressDialogHelper.dismissProgress();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();

            }
        });
    }
}
