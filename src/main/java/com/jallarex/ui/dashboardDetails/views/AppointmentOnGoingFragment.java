/*
 * Shows a repair-order screen with two tabs, open ROs and draft ROs, each backed by a RecyclerView
 * whose data lives in an activity-scoped RepairOrderManager. Creation, resume and tab clicks call
 * showOngoingTab or showDraftTab, which may fetch over HTTP and hand the JSON to the view model.
 * The success handlers then rebuild adapters and rewrite the counts in the tab labels. The search
 * box re-filters whichever tab's layout is visible on every change. Tapping an open RO opens a
 * dialog that routes to one of two container activities, and tapping a draft opens the create
 * screen. Deleting a draft stores its keys in fields until the confirm dialog's primary action
 * fires deleteDraft.
 */
package com.jallarex.ui.dashboardDetails.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.evledex.EvleDexContainer;
import com.jallarex.ui.ro.zennonex.ZennoNexContainer;
import com.jallarex.ui.ro.openro.CreateROActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.appointments.adapter.DraftAdapter;
import app.appointments.adapter.OngoingAdapter;

import app.forms.ServiceBookingRecord;
import app.forms.ServiceDetailsRecord;

import repairorder.RepairOrderManager;

import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.NetworkChecker;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;

import logging.ErrorLogger;

/**
 * A class that has ongoing and draft appointment
 *
 * @see BaseFragment
 */
public class AppointmentOnGoingFragment extends BaseFragment implements View.OnClickListener {



    /**
     * Obtained in onViewCreated from the host activity's ViewModelProvider, so its lists survive
     * this fragment's view being recreated; it must be assigned before bindViews, which already
     * reads its lists.
     */
    private RepairOrderManager viewModel;

    private RecyclerView ongoingRecycler;

    private LinearLayoutManager ongoingLayoutManager;

    private TextView ongoingNoData;

    private EditText searchEdit;

    private NetworkChecker networkChecker;

    /**
     * Last result of networkChecker.isNetworkAvailable(), refreshed each time a tab is shown; the
     * dialog handlers call isConnected() instead of reading this.
     */
    private Boolean connected = false;

    /**
     * Selected id read from the view model at creation; a non-empty value makes the draft layout
     * visible, which makes onResume reload the draft tab.
     */
    private String initialSearch = "";

    private TextView draftNoData;

    /**
     * This field and the four after it hold the draft picked for deletion between
     * confirmDeleteDraft and the DELETE_YES primary action; deleteDraft reads them, and a second
     * confirm before that action overwrites them.
     */
    private String draftChassisNo = "";

    private String draftRegNo = "";

    private String draftUserId = "";

    private String draftParentGroup = "";

    private String draftLocationCode = "";

    private RecyclerView draftRecycler;

    private LinearLayoutManager draftLayoutManager;

    private TextView ongoingTab;

    private TextView draftTab;

    private LinearLayout llOngoingAppointment;

    private LinearLayout llDraftAppointment;
    /**
     * Replaced by a new adapter each time the ongoing list is first shown or filtered.
     */
    private OngoingAdapter ongoingAdapter;

    /**
     * Looks up the views and gives each RecyclerView its own vertical LinearLayoutManager, since
     * one layout manager cannot serve two RecyclerViews. It ends by calling showDraftTab, which
     * starts a draft fetch when online, and by writing both tab labels from the view model's
     * current lists, so viewModel must already be set.
     */
    private void bindViews(View v) {
        ongoingRecycler = v.findViewById(com.jallarex.R.id.rvOnGoingAppointment);
        draftRecycler = v.findViewById(com.jallarex.R.id.rvDraftAppointment);
        ongoingNoData = v.findViewById(com.jallarex.R.id.tvNoData);
        searchEdit = v.findViewById(com.jallarex.R.id.etSearch);
        draftNoData = v.findViewById(com.jallarex.R.id.tvDraftNoData);
        ongoingTab = v.findViewById(com.jallarex.R.id.tvOngoing);
        draftTab = v.findViewById(com.jallarex.R.id.tvDraft);
        llOngoingAppointment = v.findViewById(com.jallarex.R.id.llOngoingAppointment);
        llDraftAppointment = v.findViewById(com.jallarex.R.id.llDraftAppointment);
        ongoingLayoutManager = new LinearLayoutManager(getActivity());
        draftLayoutManager = new LinearLayoutManager(getActivity());
        ongoingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ongoingRecycler.setLayoutManager(ongoingLayoutManager);
        draftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        draftRecycler.setLayoutManager(draftLayoutManager);
        networkChecker = new NetworkChecker(getActivity());
        showDraftTab();
        updateOngoingCountText();
        updateDraftCountText();
    }

    /**
     * Click handler for adapters built by filterList; it and onOngoingItemSelected both end in
     * onRoSelected.
     */
    private void onOngoingItemClicked(View v, int position, ServiceDetailsRecord record) {
        onRoSelected(record);
    }


    /**
     * Receives the primary button of dialogs shown through BaseFragment; only the DELETE_YES tag
     * set by confirmDeleteDraft does work here, while other tags such as OPEN_ROLIST_ERROR reach
     * super alone.
     */
    @Override
    public void onPrimaryAction(String tag) {
        super.onPrimaryAction(tag);
        if (tag.equalsIgnoreCase("DELETE_YES")) {
            deleteDraft();
        }
    }

    /**
     * Click handler for the adapter built in onViewCreated from the unfiltered RO list.
     */
    private void onOngoingItemSelected(View v, int position, ServiceDetailsRecord record) {
        onRoSelected(record);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Handles the edit option of the RO dialog. A null record shows a toast and offline shows the
     * no-internet snackbar. Otherwise the record's dealer code and remarks become branch code and
     * customer id on both the session and its settings, and ZennoNexContainer starts with the
     * record under APPOINTMENT_MODEL, but only when the date and time check passes; failing it
     * reveals the cannot-edit warning instead.
     */
    private void onEditClicked(ServiceDetailsRecord record, Dialog dialog, TextView canNotEditText, ImageView closeWarningIcon, View view) {
        if (record == null) {
            AppUtils.showToast(view.getContext(), view.getContext().getString(com.jallarex.R.string.something_went_wrong_message), 0);
        } else {
            if (isConnected()) {
                // Both parts must hold: a serial number of "TODAY" passes the case-insensitive
                // match, yet a time taken from the fuel-level text that falls outside AppUtils2's
                // window still goes to the warning branch.
                if (record.getSerialNumber().equalsIgnoreCase("Today") && AppUtils2.isWithinTimeWindow(AppUtils2.extractTimeOnly(record.getFuelLevel()))) {
                    Bundle b = new Bundle();
                    b.putSerializable("APPOINTMENT_MODEL", record);
                    RepairOrderSession.getInstance().setBranchCode(record.getDealerCode());
                    RepairOrderSession.getInstance().setCustomerId(record.getRemarks());
                    RepairOrderSession.getInstance().getSettings().setCustomerId(record.getRemarks());
                    RepairOrderSession.getInstance().getSettings().setBranchCode(record.getDealerCode());
                    Intent in = new Intent(view.getContext(), ZennoNexContainer.class);
                    in.putExtras(b);
                    Context ctx = view.getContext();
                    // Without a context nothing starts, the dialog stays open and only a log line
                    // is written.
                    if (ctx != null) {
                        view.getContext().startActivity(in);
                        dialog.dismiss();
                    } else {
                        ErrorLogger.log("null context");
                    }
                } else {
                    canNotEditText.setVisibility(View.VISIBLE);
                    closeWarningIcon.setVisibility(View.VISIBLE);
                }
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Handles the update-and-close option: online with a non-null record it sets up the session
     * exactly as onEditClicked does and opens EvleDexContainer, with no date or time check; a null
     * record while online does nothing at all.
     */
    private void onCloseClicked(ServiceDetailsRecord record, Dialog dialog, View view) {
        if (isConnected()) {
            if (record != null) {
                Bundle b = new Bundle();
                b.putSerializable("APPOINTMENT_MODEL", record);
                RepairOrderSession.getInstance().setBranchCode(record.getDealerCode());
                RepairOrderSession.getInstance().setCustomerId(record.getRemarks());
                RepairOrderSession.getInstance().getSettings().setCustomerId(record.getRemarks());
                RepairOrderSession.getInstance().getSettings().setBranchCode(record.getDealerCode());
                Intent in = new Intent(view.getContext(), EvleDexContainer.class);
                in.putExtras(b);
                view.getContext().startActivity(in);
                dialog.dismiss();
            }
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Both warning handlers hide the cannot-edit text and its icon; the view argument only matches
     * the click listener's shape.
     */
    private static void hideCloseWarning(TextView canNotEditText, ImageView closeWarningIcon, View view) {
        canNotEditText.setVisibility(View.GONE);
        closeWarningIcon.setVisibility(View.GONE);
    }

    private static void hideEditWarning(TextView canNotEditText, ImageView closeWarningIcon, View view) {
        canNotEditText.setVisibility(View.GONE);
        closeWarningIcon.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the list of whichever tab's layout is visible from the view model's filter result,
     * creating a new adapter and listener on every call. For drafts, the delete listener passes
     * booking id, vehicle id, customer id, created-at and priority into confirmDeleteDraft's
     * chassis, registration, user, parent-group and location parameters, in that order.
     */
    private void filterList(String str) {
        // Visibility of the draft layout is the only tab indicator here, so it must already
        // reflect the tab the caller wants filtered.
        if (llDraftAppointment.getVisibility() == View.VISIBLE) {
            ArrayList<ServiceBookingRecord> filterList = viewModel.filterDrafts(str);
            DraftAdapter draftAdapter = new DraftAdapter(filterList);
            draftRecycler.setAdapter(draftAdapter);
            draftAdapter.setListener(new DraftAdapter.DraftListener() {
                @Override
                public void onItemClick(View v, int position, ServiceBookingRecord record) {
                    openDraft(record);
                }

                @Override
                public void onDeleteClick(ServiceBookingRecord record) {
                    confirmDeleteDraft(record.getBookingId(), record.getVehicleId(), record.getCustomerId(), record.getCreatedAt(), record.getPriority());
                }
            });
        } else {
            ArrayList<ServiceDetailsRecord> filterList = viewModel.filterRoList(str);
            ongoingAdapter = new OngoingAdapter(filterList);
            ongoingRecycler.setAdapter(ongoingAdapter);
            ongoingAdapter.setListener((v, position, record) -> onOngoingItemClicked(v, position, record));
        }
    }

    public static AppointmentOnGoingFragment newInstance() {
        return new AppointmentOnGoingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(com.jallarex.R.layout.fragment_appointment_ongoing, container, false);
    }

    /**
     * Stores the draft's five keys for deleteDraft and shows a confirm dialog tagged DELETE_YES;
     * nothing is sent until onPrimaryAction receives that tag.
     */
    public void confirmDeleteDraft(String chassisNo, String regNo, String userId, String parentGroup, String loctnCode) {
        draftChassisNo = chassisNo;
        draftRegNo = regNo;
        draftUserId = userId;
        draftParentGroup = parentGroup;
        draftLocationCode = loctnCode;
        showTwoButtonDialog(getActivity(), "", "Are you want to delete this draft Ro " + regNo, "OK", "", "DELETE_YES");
    }

    /**
     * Requests drafts for the settings' location and user codes, appended to getAppointmentUrl as
     * query parameters, with basic-auth and subscription-key headers. Every successful response
     * first empties the view model's drafts; only MessageCode ACT01 then parses and shows the new
     * list and rewrites the Draft RO count. Parse errors and missing keys are logged, and each
     * failure overload only hides the loader.
     */
    public void fetchDrafts() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());
        client.get(getActivity(), ApiConfig.getAppointmentUrl + "LOCTN_CD=" + RepairOrderSession.getInstance().getSettings().getLocationCode() + "&USER_CD=" + RepairOrderSession.getInstance().getSettings().getUserId(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Clearing comes before the code check, so any MessageCode other than ACT01
                    // leaves the view model's draft list empty without touching the recycler or
                    // the tab label.
                    viewModel.clearDrafts();
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        showDrafts(response);
                        updateDraftCountText();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                super.onFailure(statusCode, headers, s, throwable);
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
     * Posts a JSON body with the settings' user, parent group and location, a status taken from
     * AppConstants.supportEmail, and a date range to getRoListUrl. On success, IsSuccessful "0"
     * shows the server message in a dialog; any other value parses the list, rewrites the Open RO
     * count and chains fetchDrafts, so one call refreshes both tab labels.
     */
    public void fetchOngoing() {
        AsyncHttpClient client = new AsyncHttpClient();
        Calendar tomorrowDate = Calendar.getInstance();
        tomorrowDate.getTime();
        // The from-date is today shifted by AppConstants.timeZoneOffset days, the to-date is
        // today, both formatted with ApiConfig.dateFormat; with an offset of -1 the range runs
        // from yesterday to today, and with 0 both ends are today.
        tomorrowDate.add(Calendar.DATE, AppConstants.timeZoneOffset);
        String tomorrowAsString = ApiConfig.dateFormat.format(tomorrowDate.getTime());

        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        String currentDateAsString = ApiConfig.dateFormat.format(currentDate);
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            jobj.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            jobj.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            jobj.put("roStatus", AppConstants.supportEmail);
            jobj.put("roFromDate", tomorrowAsString);
            jobj.put("roTodate", currentDateAsString);
            ErrorLogger.log("pppppp  " + jobj);
            // Any exception while building the body or sending, including requireActivity()
            // throwing when the fragment is detached, lands in the outer catch and is only logged,
            // so no request goes out.
            StringEntity se = new StringEntity(jobj.toString());
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
            client.post(requireActivity(), ApiConfig.getRoListUrl, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    ErrorLogger.log("pppppp  " + response);
                    hideLoader();
                    try {
                        // IsSuccessful is compared as a string, so "0" is the only failure case;
                        // for example "1" or an empty string goes on to parsing.
                        if (response.getString("IsSuccessful").equalsIgnoreCase("0")) {
                            showTwoButtonDialogWithFlag(requireActivity(), "", response.getString("message"), "OK", "", "OPEN_ROLIST_ERROR", false);
                        } else {
                            // parseRoDetails must fill getRoList before the count and emptiness
                            // checks below read it.
                            viewModel.parseRoDetails(response);
                            updateOngoingCountText();
                            // Drafts are refetched after every successful RO load, so the Draft RO
                            // count also refreshes while only the ongoing tab is shown.
                            fetchDrafts();
                            // An empty list leaves the no-data text and recycler visibility as
                            // they were.
                            if (!viewModel.getRoList().isEmpty()) {
                                ongoingNoData.setVisibility(View.GONE);
                                ongoingRecycler.setVisibility(View.VISIBLE);
                                // The new list goes through the search box's filter, which makes
                                // the adapter, so a query typed meanwhile still applies.
                                filterList(searchEdit.getText().toString());
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    hideLoaderIfAttached();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    super.onFailure(statusCode, headers, s, throwable);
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
        } catch (Exception se) {
            ErrorLogger.logException(se);
        }
    }

    /**
     * Resets view model state, flushing drafts, refreshing the sync and clearing the user session
     * notes, before the edit dialog opens for the chosen record.
     */
    void onRoSelected(ServiceDetailsRecord record) {
        viewModel.flushDrafts();
        viewModel.refreshSync();
        viewModel.getUserSession().setNotes("");
        showEditDialog(record);
    }

    void openDraft(ServiceBookingRecord record) {
        if (isConnected()) {
            // Marks later Crashlytics reports with isDraft set to true; nothing in this class sets
            // it back.
            FirebaseCrashlytics.getInstance().setCustomKey("isDraft", true);
            // The form is reset before the draft is selected, so the create screen starts from
            // this draft alone. The session settings take their customer id from the draft's
            // vehicle id and their chassis number from its booking id.
            viewModel.clearLocalTables();
            Intent intent = new Intent(requireActivity(), CreateROActivity.class);
            RepairOrderSession.getInstance().getSettings().setCustomerId(record.getVehicleId());
            RepairOrderSession.getInstance().getSettings().setBranchCode(record.getBookingId());
            // The update flag is set to "no" and the notes emptied before restoreDraft loads the
            // draft into the view model and the create screen starts.
            RepairOrderSession.getInstance().getSettings().setUpdateFlag("no");
            RepairOrderSession.getInstance().getSettings().setNotes("");
            viewModel.restoreDraft(record);
            requireActivity().startActivity(intent);
        } else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onResume() {
        // On first resume the visible layout comes from onViewCreated: the draft layout, unless a
        // non-empty RO list hid it and no selected id showed it again.
        super.onResume();
        // Reload whichever tab is currently shown
        if (llDraftAppointment.getVisibility() == View.VISIBLE) {
            showDraftTab();
        } else {
            showOngoingTab();
        }
    }

    /**
     * Builds the choice dialog for a tapped RO. The key icon is tinted white for theme "1" and
     * black otherwise; SRC_IN keeps the icon's shape and replaces its colours. When the session is
     * not ready the update-and-close option is hidden and the shorter prompt shown. Each listener
     * passes the dialog and warning views to its handler so it can dismiss or reveal them.
     */
    private void showEditDialog(ServiceDetailsRecord record) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(com.jallarex.R.layout.dialog_edit_ro);
        // Full width with a transparent window background, so the layout's own shape shows instead
        // of the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView clickAnyoneText = dialog.findViewById(com.jallarex.R.id.tvClickAnyone);
        TextView zennoNexText = dialog.findViewById(com.jallarex.R.id.tvZennoNex);
        TextView updateCloseText = dialog.findViewById(com.jallarex.R.id.tvUpdatenClose);
        TextView canNotEditText = dialog.findViewById(com.jallarex.R.id.tvCanNotEdit);
        ImageView keyIcon = dialog.findViewById(com.jallarex.R.id.ivKey);
        Drawable mDrawable = keyIcon.getDrawable();
        PorterDuffColorFilter colorFilter;
        if (RepairOrderSession.getInstance().getSettings().getTheme().equalsIgnoreCase("1")) {
            int color = ContextCompat.getColor(requireActivity(), com.jallarex.R.color.white);
            colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            int color = ContextCompat.getColor(requireActivity(), com.jallarex.R.color.black);
            colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        mDrawable.setColorFilter(colorFilter);
        keyIcon.setImageDrawable(mDrawable);
        ImageView closeIcon = dialog.findViewById(com.jallarex.R.id.ivClose);
        ImageView closeWarningIcon = dialog.findViewById(com.jallarex.R.id.ivCloseWarning);
        if (RepairOrderSession.getInstance().isReady()) {
            clickAnyoneText.setText(HtmlCompat.fromHtml(requireActivity().getString(com.jallarex.R.string.click_anyone_below_close_message), 0));
        } else {
            updateCloseText.setVisibility(View.GONE);
            clickAnyoneText.setText(HtmlCompat.fromHtml(requireActivity().getString(com.jallarex.R.string.click_anyone_below), 0));
        }
        closeIcon.setOnClickListener(v -> dismissDialog(dialog, v));
        zennoNexText.setOnClickListener(v -> onEditClicked(record, dialog, canNotEditText, closeWarningIcon, v));
        updateCloseText.setOnClickListener(v -> onCloseClicked(record, dialog, v));
        closeWarningIcon.setOnClickListener(v -> hideCloseWarning(canNotEditText, closeWarningIcon, v));
        dialog.show();
        // A view keeps one click listener, so this assignment replaces hideCloseWarning; both hide
        // the same two views.
        closeWarningIcon.setOnClickListener(v -> hideEditWarning(canNotEditText, closeWarningIcon, v));
        dialog.show();
    }

    /**
     * Highlights the Open RO tab, clears the search text and switches the layouts. The view
     * model's enabled flag works as a one-shot skip: when set, this call skips the fetch and
     * clears the flag, so the following call fetches again. Without the flag, a connection starts
     * fetchOngoing and no connection shows the snackbar.
     */
    private void showOngoingTab() {
        if (RepairOrderSession.getInstance().getSettings().getTheme().equalsIgnoreCase("1")) {
            ongoingTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryDarkThemeHeader));
            draftTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryDarkThemebg));
        } else {
            ongoingTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryLightThemeHeader));
            draftTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryLightThemebg));
        }
        // Once the watcher is registered, clearing fires filterList, and that runs before the
        // visibility switch below, so it applies to the tab being left.
        searchEdit.setText("");
        searchEdit.setHint("Type Customer name/Mobile No./Chassis No.");
        ongoingTab.setTextAppearance(getActivity(), com.jallarex.R.style.selectedClickTab);
        draftTab.setTextAppearance(getActivity(), com.jallarex.R.style.unselectedClickTab);
        if (!viewModel.isEnabled()) {
            connected = networkChecker.isNetworkAvailable();
            if (connected) {
                fetchOngoing();
            } else {
                showNoInternetSnackbar();
            }
        } else {
            viewModel.setEnabled(false);
        }
        llOngoingAppointment.setVisibility(View.VISIBLE);
        llDraftAppointment.setVisibility(View.GONE);
        AppUtils.hideKeyboard(requireActivity());
    }

    /**
     * Highlights the Draft RO tab and starts fetchDrafts when online; unlike showOngoingTab it
     * keeps the search text and has no skip flag, so every call fetches. The no-data text is
     * hidden here and shown again only if showDrafts finds an empty list.
     */
    private void showDraftTab() {
        if (RepairOrderSession.getInstance().getSettings().getTheme().equalsIgnoreCase("1")) {
            ongoingTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryDarkThemebg));
            draftTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryDarkThemeHeader));

        } else {
            ongoingTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryLightThemebg));
            draftTab.setBackgroundColor(getResources().getColor(com.jallarex.R.color.colorPrimaryLightThemeHeader));

        }

        searchEdit.setHint("Type Customer name/Chassis No.");
        connected = networkChecker.isNetworkAvailable();
        if (connected) {
            fetchDrafts();
        } else {
            showNoInternetSnackbar();
        }
        ongoingTab.setTextAppearance(getActivity(), com.jallarex.R.style.unselectedClickTab);
        draftTab.setTextAppearance(getActivity(), com.jallarex.R.style.selectedClickTab);
        llOngoingAppointment.setVisibility(View.GONE);
        llDraftAppointment.setVisibility(View.VISIBLE);
        draftNoData.setVisibility(View.GONE);
        AppUtils.hideKeyboard(requireActivity());
    }

    /**
     * Parses drafts from a fetch or delete response into the view model, then either binds a new
     * adapter or shows the no-data text when the list is null or empty. Its listeners match those
     * in filterList, but it shows the whole list regardless of the search text.
     */
    private void showDrafts(JSONObject response) {
        try {
            viewModel.parseDrafts(response);
            if (viewModel.getDraftList() != null && !viewModel.getDraftList().isEmpty()) {
                draftNoData.setVisibility(View.GONE);
                draftRecycler.setVisibility(View.VISIBLE);
                DraftAdapter draftAdapter = new DraftAdapter(viewModel.getDraftList());
                draftRecycler.setAdapter(draftAdapter);
                draftAdapter.setListener(new DraftAdapter.DraftListener() {
                    @Override
                    public void onItemClick(View v, int position, ServiceBookingRecord record) {
                        openDraft(record);
                    }

                    @Override
                    public void onDeleteClick(ServiceBookingRecord record) {
                        confirmDeleteDraft(record.getBookingId(), record.getVehicleId(), record.getCustomerId(), record.getCreatedAt(), record.getPriority());
                    }
                });
            } else {
                draftNoData.setVisibility(View.VISIBLE);
                draftRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Registered on both tab labels in onViewCreated; any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.jallarex.R.id.tvDraft) {
            showDraftTab();
        } else if (id == com.jallarex.R.id.tvOngoing) {
            showOngoingTab();
        }
    }

    /**
     * Sends the stored draft keys as query parameters to deleteDraftUrl, authenticating like
     * fetchDrafts but with the session's getApiKey(false) as subscription key. Each failure
     * overload logs, hides the loader and shows the generic error dialog.
     */
    public void deleteDraft() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getApiKey(false));
        client.get(getActivity(), ApiConfig.deleteDraftUrl + "Chassis_No=" + draftChassisNo + "&Reg_No=" + draftRegNo + "&UserId=" + draftUserId + "&parntGrop=" + draftParentGroup + "&loctnCode=" + draftLocationCode, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                super.onFailure(statusCode, headers, s, throwable);
                ErrorLogger.logError(throwable + "errorResponse" + s);
                hideLoader();
                showErrorDialog(getString(com.jallarex.R.string.something_went_wrong_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ErrorLogger.logError(throwable + "errorResponse" + errorResponse);
                hideLoader();
                showErrorDialog(getString(com.jallarex.R.string.something_went_wrong_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
                ErrorLogger.logError(throwable + "errorResponse" + errorResponse);
                showErrorDialog(getString(com.jallarex.R.string.something_went_wrong_message));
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
                ErrorLogger.log("Delete Draft Success");
                // deleteCurrentJob runs on any successful HTTP response, before the message code
                // is checked; only ACT07 then redraws the list, parsed from the delete response
                // itself.
                viewModel.deleteCurrentJob();
                try {
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT07")) {
                        showDrafts(response);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * %02d sets a minimum width of two digits: 5 ROs give "Open RO (05)", none gives "(00)" and
     * 120 gives "(120)".
     */
    private void updateOngoingCountText() {
        String countText = String.format("%02d", viewModel.getRoList().size());
        ongoingTab.setText("Open RO" + " (" + countText + ")");
    }

    /**
     * Same format as the Open RO label, for example 3 drafts give "Draft RO (03)".
     */
    private void updateDraftCountText() {
        String countText = String.format("%02d", viewModel.getDraftList().size());
        draftTab.setText("Draft RO" + " (" + countText + ")");
    }

    /**
     * Wires the screen once the view exists and the fragment is attached. The view model is
     * fetched before bindViews, which reads it, and the layout visibility chosen here decides
     * which tab onResume reloads. A non-empty RO list is shown straight from the view model and
     * hides the draft layout; a non-empty selected id shows it again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderManager.class);
            bindViews(view);
            ongoingTab.setOnClickListener(this);
            draftTab.setOnClickListener(this);
            try {
                // A null id makes equalsIgnoreCase throw below; the catch only logs, after the RO
                // list step has already run.
                initialSearch = viewModel.getSelectedId();
                if (!viewModel.getRoList().isEmpty()) {
                    ongoingNoData.setVisibility(View.GONE);
                    ongoingRecycler.setVisibility(View.VISIBLE);
                    ongoingAdapter = new OngoingAdapter(viewModel.getRoList());
                    ongoingRecycler.setAdapter(ongoingAdapter);
                    ongoingAdapter.setListener((v, position, record) -> onOngoingItemSelected(v, position, record));
                    llDraftAppointment.setVisibility(View.GONE);
                } else {
                    ongoingNoData.setVisibility(View.VISIBLE);
                    ongoingRecycler.setVisibility(View.GONE);
                }
                if (!initialSearch.equalsIgnoreCase("")) {
                    llDraftAppointment.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            // The AppUtils2 input filter runs on each insertion, so the watcher only receives text
            // it lets through.
            searchEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change, including programmatic setText calls, re-filters and rebuilds
                    // the visible tab's adapter.
                    AppointmentOnGoingFragment.this.filterList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
