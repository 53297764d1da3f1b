/*
 * Runs the home screen: it applies the stored theme, shows counts of appointments, ongoing and
 * delivered repair orders, and lets the user check a chassis or registration number before
 * creating a repair order. Loading runs as a chain of steps: maintenance check, then notification
 * count, then master data, then the list requests started by loadAllApis. The refreshAfterMaster
 * flag decides whether the notification step fetches master data again or goes straight to the
 * lists. The view model holds the shared state: the current step for retries, the master-data
 * status, and a guard flag that keeps a single retry dialog on screen. Dialogs shown through
 * base-class helpers report their button presses back through onPrimaryAction by a flag string.
 */
package com.jallarex.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.data.remote.request.UserTokenRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.MaintenanceResponse;
import com.jallarex.lobbyHs.ui.activity.LobbyHsNotificationsActivity;
import com.jallarex.models.MaintenanceModel;
import com.jallarex.ui.dashboardDetails.AppointmentActivity;
import com.jallarex.ui.home.viewModel.HomeViewModel;
import com.jallarex.ui.login.LoginActivity;
import com.jallarex.ui.maintainance.MaintenanceActivity;
import com.jallarex.ui.notification.NotificationDetail;
import com.jallarex.ui.profile.SAProfileActivity;
import com.jallarex.ui.ro.openro.CreateROActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.binding.ActivityMainBinding;
import app.booking.AppointmentRecord;
import dialog.RetryDialog;
import app.forms.ServiceDetailsRecord;
import app.list.AppointmentAdapter;
import app.listeners.ToggleListener;
import logging.ErrorLogger;
import app.model.ApiResponse2;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import app.util.TaskUtils;
import app.workshop.AppointmentParser;
import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click handler for the home views, as the ToggleListener that starts loading, as the
 * retry target of RetryDialog, and as the click listener for rows of the assigned-vehicle list.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener, ToggleListener, RetryDialog.RetryListener,
        AppointmentAdapter.OnAppointmentClickListener {


    /**
     * The HomeViewModel scoped to this activity. It keeps the current loading step, the
     * master-data status, the vehicle list and the retry-dialog guard across the asynchronous
     * callbacks below.
     */
    private HomeViewModel viewModel;
    private ActivityMainBinding binding;
    private NetworkChecker connectionHelper;
    /**
     * Filled by fetchOngoingAppointments and passed whole to AppointmentActivity. It is cleared
     * only when a new successful response is parsed, so a failed request leaves the previous
     * contents in place.
     */
    private ArrayList<ServiceDetailsRecord> ongoingAppointments;
    /**
     * Filled by fetchDeliveredAppointments on a successful response. It is passed to
     * AppointmentActivity in the same way as the ongoing list.
     */
    private ArrayList<ServiceDetailsRecord> deliveredAppointments;
    /**
     * Request body shared by the two POST list requests. Each request overwrites it just before
     * posting, and client.post receives the reference current at that moment.
     */
    private StringEntity requestEntity;
    /**
     * A snapshot of network availability, refreshed from connectionHelper just before each network
     * action rather than kept live.
     */
    private Boolean connected = false;
    /**
     * The registration number from the last checkRoExistence call that led to a draft, appointment
     * or walk-in result. It is empty when the check used a chassis number.
     */
    private String regNumber = "";
    /**
     * The chassis number from the last such check. openAppointmentScreen falls back to it when
     * regNumber is empty.
     */
    private String chassisNumber = "";
    /**
     * Written in onToggle and only logged.
     */
    private boolean taskRunning = false;
    /**
     * Read in handleHeaderCount. When true, a notification result goes straight to loadAllApis
     * because master data is already present. When false, the notification result triggers
     * fetchMasterData.
     */
    boolean refreshAfterMaster = false;
    /**
     * Set by fetchMasterData and cleared by the refresh icon. While it is true, onToggle skips its
     * loadOnResume branch so master data is not requested twice.
     */
    private boolean masterDataRequested;
    private AppointmentAdapter appointmentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ErrorLogger.info("MAINACTIVITY: ONCREATE");
        // Dark mode is on only when the stored setting equals "1", ignoring case; any other value
        // selects the light theme. Both setTheme calls run before the binding is inflated below,
        // which is required for the inflated views to pick up the chosen theme.
        if (RepairOrderSession.getInstance().getSettings().getDarkMode().equalsIgnoreCase("1")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Sets FLAG_BLUR_BEHIND on this activity's window as both the flag and the mask, so only
        // that bit changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        );

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ViewModelProvider returns the same HomeViewModel across configuration changes of this
        // activity. init(this) still runs on every onCreate.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init(this);
        // Registers this activity, a ToggleListener, with the base class; onToggle is where the
        // loading chain begins.
        setUpdateListener(this);
        // setupViews must run before the listeners and any request, because it creates the lists,
        // connectionHelper and the adapter that the handlers use.
        setupViews();
        refreshForceUpdate();
        binding.createRoButton.setOnClickListener(this);
        binding.toolbarHome.profileImage.setOnClickListener(this);

        binding.toolbarHome.notificationLayout.contentLayout.setOnClickListener(this);
        binding.llHomeTopSection.linAppointment.setOnClickListener(this);
        binding.llHomeTopSection.llOngoing.setOnClickListener(this);
        binding.llHomeTopSection.llDelivered.setOnClickListener(this);
        binding.toolbarHome.refreshImage.setOnClickListener(this);
    }

    /**
     * Clears the retry-dialog guard and records NOTIFICATION as the current step, so a failure can
     * show a fresh dialog and onRetry repeats this step. The count arrives in handleHeaderCount.
     * Every call registers another observer, tied to this activity's lifecycle, on the LiveData
     * the repository returns.
     */
    private void fetchNotifications() {
        ErrorLogger.debug("API CALL NOTIFICATION");
        viewModel.setVehicleFilterActive(false);
        viewModel.setCategory(HomeViewModel.HomeSection.NOTIFICATION);
        viewModel.getRepository().getNotificationCount().observe(this, this::handleHeaderCount);
    }

    /**
     * Creates the per-screen state and shows spinners on all three counts before any request runs.
     * The open-RO mode then selects which of the two lower sections is visible.
     */
    private void setupViews() {

        ongoingAppointments = new ArrayList<>();
        deliveredAppointments = new ArrayList<>();

        connectionHelper = new NetworkChecker(this);

        // The adapter starts with whatever vehicle list the view model holds.
        // handleAppointmentList replaces it when a lobby response arrives.
        appointmentAdapter = new AppointmentAdapter(viewModel.getVehicles(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcMyAssignVehicle.setLayoutManager(layoutManager);
        binding.rcMyAssignVehicle.setAdapter(appointmentAdapter);
        showLoaders();
        binding.toolbarHome.profileImage.setVisibility(View.VISIBLE);
        binding.toolbarHome.refreshImage.setVisibility(View.VISIBLE);
        // Greets the user with the name stored in the repository, for example "Hi " followed by
        // that name.
        binding.tvUserNameHome.setText("Hi " + viewModel.getRepository().getUserName());

        // In open-RO mode the create-RO block is hidden and the assigned-vehicle list is shown.
        // The same check in loadAllApis picks the lobby request over fetchUpcomingData, and the
        // notification click picks the lobby notifications screen.
        if (viewModel.isOpenRoEnabled()) {
            binding.layoutCreateRo.setVisibility(View.GONE);
            binding.layoutAssignedVehicle.setVisibility(View.VISIBLE);
            binding.llHomeTopSection.tvAppointmentTitle.setText(getString(R.string.my_assigned_vehicles));
        } else {
            binding.layoutCreateRo.setVisibility(View.VISIBLE);
            binding.layoutAssignedVehicle.setVisibility(View.GONE);
            binding.llHomeTopSection.tvAppointmentTitle.setText(getString(R.string.appointment_walkin));
        }

    }

    /**
     * Static because it touches only the session. SUCCESS marks the token as updated, so onResume
     * stops sending it. An ERROR is only logged, so the next onResume tries again. LOADING and
     * null are ignored.
     */
    private static void handleTokenUpdate(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    RepairOrderSession.getInstance().getSettings().setTokenUpdated(true);
                    break;
                case ERROR:
                    ErrorLogger.debug(" Error while updating token");
                    break;
            }
        }
    }

    /**
     * Handles the maintenance step, the first link of the loading chain. Two cases stop the chain;
     * every other success continues to fetchNotifications.
     */
    private void handleMaintenanceResult(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    MaintenanceResponse maintenanceResponse = (MaintenanceResponse) resource.data;
                    // The two redirects below are considered only when the message code matches
                    // actionCode01Alt and a model is present. Any other code, or a null model,
                    // goes on to fetchNotifications.
                    if (maintenanceResponse.messageCode.equalsIgnoreCase(ApiConfig.actionCode01Alt)) {
                        MaintenanceModel maintenanceModel = maintenanceResponse.maintenanceModel;
                        if (maintenanceModel != null) {
                            // When DmsAPIStatus is false, MaintenanceActivity opens in a fresh
                            // task that clears this one. The break leaves the switch, so
                            // fetchNotifications never runs.
                            if (!maintenanceModel.DmsAPIStatus) {
                                Intent mIntent = new Intent(this, MaintenanceActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                break;
                            } else if (maintenanceModel.isLogin == 1) {
                                showTwoButtonDialogWithFlag(this, "",
                                        "There are some changes and you need to login again", "OK", "",
                                        "LOGOUT", false);
                                break;

                            }
                        }
                    }
                    fetchNotifications();
                    break;
                // ERROR and FAILURE share one retry dialog tagged SG_MAINTENANCE. The category is
                // still MAINTENANCE, so onRetry repeats this check. LOADING is not handled.
                case ERROR:
                case FAILURE:
                    ErrorLogger.debug(" Maintenance Error");
                    showErrorDialog(ApiConfig.SG_MAINTENANCE);
                    break;
            }
        }
    }

    /**
     * Receives the lobby appointment list requested by fetchLobbyAppointments in open-RO mode. It
     * drives the appointment count, the title of the assigned-vehicle list and the adapter.
     */
    private void handleAppointmentList(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    setRoLoading(true);
                    break;
                case SUCCESS:
                    setRoLoading(false);

                    // Success needs both a non-null body and the actionCode01 message code. The
                    // casts assume the repository delivers a BasicResponse for this call.
                    if (resource.data != null && ((BasicResponse) resource.data).getMessageCode().equals(ApiConfig.actionCode01)) {
                        // Parse response
                        if (((BasicResponse) resource.data).getData() != null) {
                            // Example: three parsed records set the count to "3", hide the no-data
                            // view, pass 3 to the assigned-vehicle title and rebind the adapter.
                            // An empty result shows the no-data view and sets the count to "0".
                            ArrayList records = AppointmentParser.parseAppointments(((BasicResponse) resource.data).getData());
                            binding.tvNoDataAssignVehicles.getRoot().setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

                            // The view model keeps the parsed list, so the adapter can start with
                            // it when the activity is recreated.
                            viewModel.setVehicles(records);
                            binding.llHomeTopSection.tvAppointmentCount.setText(records.size()+"");
                            viewModel.setAssignedVehiclesTitle(binding.tvMyAssignedVehicleCount, records.size());
                            appointmentAdapter.setAppointments(records);
                            // Rebinds every row, because the whole list is replaced.
                            appointmentAdapter.notifyDataSetChanged();

                        } else {
                            // A successful code with no data is treated like an empty list: the
                            // count becomes "0" and the title is cleared.
                            resetAppointmentCount();
                        }

                    } else {
                        // Shows the server message, or an empty toast when the body is null, and
                        // then zeroes the count.
                        showToast(resource.data != null ? ((BasicResponse) resource.data).getMessage() : "");
                        resetAppointmentCount();

                    }
                    break;
                case ERROR:
                case FAILURE:
                    setRoLoading(false);
                    showToast(getString(R.string.something_went_wrong_message));
                    resetAppointmentCount();
                    break;
            }

        }
    }

    /**
     * Handles the notification step and decides what the chain does next. A LOADING status shows
     * the master-data placeholder while the count is fetched.
     */
    private void handleHeaderCount(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    setMasterLoading(true);
                    break;
                case SUCCESS:

                    // The bell shows the data value turned into text, for example a data value of
                    // 5 shows "5". When the response reports an error, the card is hidden and its
                    // message is shown as a toast.
                    if (!((ApiResponse2) resource.data).isHasError()) {
                        binding.toolbarHome.notificationLayout.contentLayout.setVisibility(View.VISIBLE);
                        binding.toolbarHome.notificationLayout.notificationCard.setVisibility(View.VISIBLE);
                        binding.toolbarHome.notificationLayout.bellCountText.setText(
                                "" + ((ApiResponse2) resource.data).getData());

                    } else {
                        showToast(((ApiResponse2) resource.data).getMessage());
                        binding.toolbarHome.notificationLayout.notificationCard.setVisibility(View.GONE);
                    }

                    // Either outcome of the count continues the chain. When master data is already
                    // present, the placeholder is hidden and the lists load. Otherwise master data
                    // is fetched first, and its success calls loadAllApis.
                    if (refreshAfterMaster) {
                        setMasterLoading(false);
                        loadAllApis();
                    } else {
                        fetchMasterData();
                    }
                    break;

                case ERROR:
                case FAILURE:

                    // An unauthorized code shows the session-expired dialog instead of a retry
                    // dialog. Any other failure offers a retry through showErrorDialog, which
                    // repeats the notification step.
                    if (resource.code == ApiConfig.unauthorizedCode) {
                        viewModel.showSessionExpiredDialog(this);
                    } else {
                        showErrorDialog(ApiConfig.SG_NOTIFICATION);
                    }
                    break;
            }
        }
    }

    /**
     * Shows spinners on all three counts and starts the requests together. Their responses can
     * arrive in any order, and each one hides only its own spinner.
     */
    private void loadAllApis() {
        ErrorLogger.debug("API CALL loadAllApis");
        showLoaders();
        // Open-RO mode loads the lobby list through the repository. Otherwise fetchUpcomingData
        // fills the appointment and draft counts.
        if (viewModel.isOpenRoEnabled()) {
            fetchLobbyAppointments();
        } else {
            fetchUpcomingData();
        }
        fetchDeliveredAppointments();
        fetchOngoingAppointments();
    }

    /**
     * Static bridge used by the master-data handler: on success it continues with loadAllApis on
     * the given activity.
     */
    private static void onMasterDataLoaded(MainActivity activity) {
        activity.loadAllApis();
    }

    /**
     * Static bridge used by the master-data handler: on any failure it runs handleMasterDataError
     * on the given activity.
     */
    private static void onMasterDataFailed(MainActivity activity) {
        activity.handleMasterDataError();
    }

    /**
     * Puts the screen into a master-data error state. The status becomes ERROR, so a create-RO
     * click shows the not-fetched toast. Access is set to false, so openAppointmentScreen refuses
     * to open. A crash-report key is recorded, the progress is hidden, and a retry dialog tagged
     * SG_MASTER is offered.
     */
    private void handleMasterDataError() {
        viewModel.setVehicleFilterActive(false);
        viewModel.setStatus(Resource.ResourceStatus.ERROR);
        FirebaseCrashlytics.getInstance().setCustomKey("isMasterConfig", false);
        showToast(getResources().getString(R.string.master_data_not_fetched));
        RepairOrderSession.getInstance().setAccessGranted(false);
        hideProgress();
        showErrorDialog(ApiConfig.SG_MASTER);
    }

    /**
     * Shows at most one retry dialog at a time. It does nothing while the guard flag is set or
     * while the activity is below RESUMED, so a failure that arrives while paused shows no dialog.
     * Each step resets the guard before it starts.
     */
    private void showErrorDialog(String codeType) {
        if (!viewModel.isVehicleFilterActive()
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            RetryDialog.show(this, null, true,
                    false, this, codeType);
            viewModel.setVehicleFilterActive(true);
        }
    }

    /**
     * Changes the shimmer state of the adapter only when it differs from the requested one.
     * Repeated calls with the same value therefore cause no extra full rebinds.
     */
    void setSaLoading(boolean loading) {
        ErrorLogger.debug("appointmentSALoader%s", loading);
        if (appointmentAdapter != null && appointmentAdapter.isShimmerEnabled() != loading) {
            appointmentAdapter.setShimmerEnabled(loading);
            appointmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Routes clicks by view id. The create-RO and refresh cases start network work; the other
     * cases only open screens.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.llOngoing:
                openAppointmentScreen(ApiConfig.AppointmentListType.ONGOING_RO);
                break;

            case R.id.create_ro:
                // Network availability is checked at the moment of the click. When it is missing,
                // a snackbar is shown and no dialog opens.
                this.connected = this.connectionHelper.isNetworkAvailable();
                if (this.connected) {
                    // The checks run in this order: a status of LOADING or DEFAULT shows the
                    // loading toast; then a status of ERROR, or missing master data, shows the
                    // not-fetched toast. Only when both checks pass does the dialog open. Example:
                    // a SUCCESS status with no master data stored still gives the not-fetched
                    // toast.
                    if (viewModel.getStatus() == Resource.ResourceStatus.LOADING ||
                            viewModel.getStatus() == Resource.ResourceStatus.DEFAULT) {
                        showToast(getString(R.string.master_data_loading));
                        break;
                    }
                    if (viewModel.getStatus() == Resource.ResourceStatus.ERROR ||
                            !viewModel.getRepository().isMasterDataAvailable()) {
                        showToast(getString(R.string.master_data_not_fetched));
                        break;
                    }
                    showCreateRoDialog();
                    break;
                } else {
                    showNoInternetSnackbar();
                    break;
                }
            case R.id.llDelivered:
                openAppointmentScreen(ApiConfig.AppointmentListType.DELIVERED);
                break;
            case R.id.lin_appointment:
                openAppointmentScreen(ApiConfig.AppointmentListType.APPOINTMENT);
                break;
            case R.id.img_profile:
                i = new Intent(this, SAProfileActivity.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                break;
            case R.id.imgRefresh:
                // Clearing the flag lets a later onToggle load again. The chain restarts at the
                // notification step, and refreshAfterMaster keeps its earlier value, which decides
                // whether master data is fetched again.
                masterDataRequested = false;
                setMasterLoading(true);
                showLoaders();
                fetchNotifications();
                break;
            case R.id.layoutNotification:

                // Uses the base class's view model for the same open-RO check: the lobby
                // notifications screen in that mode, the notification detail screen otherwise.
                if (baseViewModel.isOpenRoEnabled()) {
                    i = new Intent(this, LobbyHsNotificationsActivity.class);
                } else {
                    i = new Intent(this, NotificationDetail.class);
                }
                startActivity(i);
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Sends the user id and the FCM token held in the user session. The result goes to
     * handleTokenUpdate, which stops further sends once one succeeds.
     */
    public void observeTokenUpdate() {
        viewModel.getRepository().refreshToken(new UserTokenRequest(viewModel.getRepository().getUserId(), viewModel.getUserSession().getFcmToken())).observe(this, MainActivity::handleTokenUpdate);
    }

    /**
     * The first step of the loading chain. It clears the retry guard and records MAINTENANCE so
     * that onRetry repeats this check after a failure.
     */
    public void checkMaintenance() {
        ErrorLogger.debug("API CALL checkMaintenance");
        viewModel.setVehicleFilterActive(false);
        viewModel.setCategory(HomeViewModel.HomeSection.MAINTENANCE);
        viewModel.getRepository().getMaintenanceStatus().observe(this, this::handleMaintenanceResult);
    }

    /**
     * Builds the dialog in which a chassis or registration number is typed and checked.
     * Registration mode is selected first. Done validates the input by mode, then calls
     * checkRoExistence with the number in the matching slot.
     */
    private void showCreateRoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.create_ro_walking);
        dialog.show();
        // Back presses and touches outside do not close the dialog; it closes only through the
        // close icon or a successful existence check.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            // The views are looked up only when the window exists, so with no window the dialog
            // shows with no listeners attached.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
            final TextView tvClear = (TextView) dialog.findViewById(R.id.tvClear);
            final TextView tvDone = (TextView) dialog.findViewById(R.id.tvDone);
            final EditText edt_chasis = (EditText) dialog.findViewById(R.id.edt_chasis);
            final EditText edt_mobile = (EditText) dialog.findViewById(R.id.edt_mobile);
            final LinearLayout llRoDialog = (LinearLayout) dialog.findViewById(R.id.llRoDialog);
            final RadioButton r1 = (RadioButton) dialog.findViewById(R.id.radio_chassis);
            final RadioButton r2 = (RadioButton) dialog.findViewById(R.id.radio_registration);
            edt_chasis.setHint("Enter registration number");
            // setFilters replaces any filters set in the layout, so unsafeCharFilter is the only
            // input filter on the field.
            edt_chasis.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            r2.setChecked(true);
            // The two radio buttons are kept exclusive by hand. Switching to chassis mode clears
            // the text and changes the hint, so a value typed in one mode is never submitted in
            // the other.
            r1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    r1.setChecked(true);
                    r2.setChecked(false);
                    edt_chasis.setText("");
                    edt_chasis.setHint("Enter chassis number");
                    edt_chasis.setText("");
                }
            });
            // Switching back to registration mode clears the text as well, and the 20-character
            // limit in the text watcher applies again.
            r2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    r1.setChecked(false);
                    r2.setChecked(true);
                    edt_chasis.setText("");
                    edt_chasis.setHint("Enter registration number");

                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Clears the typed number. The dialog is cancelled and shown again, so the same
            // dialog, with its views and listeners, stays on screen.
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edt_chasis.setText("");
                    dialog.cancel();
                    dialog.show();
                }
            });

            edt_chasis.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The 20-character limit applies only in registration mode. Longer text is
                    // cut to its first 20 characters. setText re-enters this callback, which stops
                    // once the length is back to 20.
                    if (r2.isChecked()) {
                        if (charSequence.length() > 20) {
                            // Example: pasting 25 characters in registration mode keeps the first
                            // 20 and shows one warning dialog. The nested call sees exactly 20
                            // characters and does nothing. Chassis mode has no length limit here.
                            String previous = edt_chasis.getText().toString();
                            edt_chasis.setText(previous.substring(0, 20));
                            showTwoButtonDialog(MainActivity.this, "", "You can't enter more than 20 char in the Registration No", "OK", "",
                                    "CHARACTER_ERROR");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: chassis mode with empty text gives the chassis toast. Chassis mode
                    // with text passes the second test. Registration mode passes only with text,
                    // because its empty case fails both tests and falls through to the
                    // registration toast.
                    if (edt_chasis.getText().toString().equalsIgnoreCase("") && r1.isChecked()) {
                        showToast("Enter Chassis Number");

                    } else if (!edt_chasis.getText().toString().equalsIgnoreCase("") || !r2.isChecked()) {
                        // Connectivity is checked again at submit time. Without it the dialog
                        // stays open and a snackbar is shown.
                        connected = connectionHelper.isNetworkAvailable();
                        if (connected) {
                            // The typed value is stored in settings under the active mode and the
                            // other number is blanked, so exactly one of them is non-empty when
                            // the check runs.
                            if (r1.isChecked()) {
                                RepairOrderSession.getInstance().getSettings().setChassisNumber(edt_chasis.getText().toString());
                                RepairOrderSession.getInstance().getSettings().setRegistrationNumber("");

                                checkRoExistence(edt_chasis.getText().toString(), "", dialog);
                            } else {
                                RepairOrderSession.getInstance().getSettings().setChassisNumber("");
                                RepairOrderSession.getInstance().getSettings().setRegistrationNumber(edt_chasis.getText().toString());

                                checkRoExistence("", edt_chasis.getText().toString(), dialog);
                            }

                        } else {
                            showNoInternetSnackbar();
                        }

                    } else {
                        showToast("Enter Registration Number");
                    }
                }
            });
        }
    }

    /**
     * Asks the server whether a draft or appointment already exists for the vehicle, then branches
     * on MessageCode. The dialog closes on any successful response, while failures keep it open
     * with a toast. The numbers are remembered in regNumber and chassisNumber for the follow-up
     * screens.
     */
    public void checkRoExistence(final String chassis_No, final String reg_No, final Dialog createRoDialog) {

        AsyncHttpClient client = new AsyncHttpClient();
        // Authorization uses ApiConfig's scheme and encoded credentials; the subscription-key
        // header carries the session's customer name.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());
        // The query string is built by concatenation in a fixed order: chassis, registration, user
        // id, parent group and location code. The same string is built a second time for the
        // request itself and logged here.
        final String draftExistUrl = ApiConfig.getDraftExistsUrl
                + "Chassis_No=" + chassis_No + "&Reg_No=" + reg_No + "&UserId=" + RepairOrderSession.getInstance().getSettings().getUserId() + "&parntGrop=" + RepairOrderSession.getInstance().getSettings().getParentGroup() + "&loctnCode=" + RepairOrderSession.getInstance().getSettings().getLocationCode();
        ErrorLogger.debug("cccccccc show " + draftExistUrl);
        client.get(MainActivity.this, ApiConfig.getDraftExistsUrl + "Chassis_No=" + chassis_No + "&Reg_No=" + reg_No + "&UserId=" + RepairOrderSession.getInstance().getSettings().getUserId() + "&parntGrop=" + RepairOrderSession.getInstance().getSettings().getParentGroup() + "&loctnCode=" + RepairOrderSession.getInstance().getSettings().getLocationCode(),
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);
                        hideProgress();
                        showToast(getString(R.string.something_went_wrong_message));
                        ErrorLogger.debug("cccccccc Hide draftExist");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideProgress();
                        showToast(getString(R.string.something_went_wrong_message));
                        ErrorLogger.debug("cccccccc Hide draftExist");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        hideProgress();
                        showToast(getString(R.string.something_went_wrong_message));
                        ErrorLogger.debug("cccccccc Hide draftExist");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // showLoading forwards to the base class's showErrorScreen. The success
                        // and failure handlers call hideProgress.
                        showLoading();
                        ErrorLogger.debug("cccccccc show draftExist");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        ErrorLogger.debug("cccccccc show " + draftExistUrl);
                        hideProgress();
                        try {
                            // The dialog is dismissed before the code is read, so a successful
                            // response closes it even when MessageCode is missing and the catch
                            // below only logs the error.
                            if (createRoDialog != null) {
                                createRoDialog.dismiss();
                            }
                            // "ACT02" leads to a new order. Pending records are cleared, and the
                            // draft status, number and date in settings are reset before
                            // CreateROActivity opens with no transition animation.
                            if (response.getString("MessageCode").toString()
                                    .equalsIgnoreCase("ACT02")) {
                                FirebaseCrashlytics.getInstance().setCustomKey("ROCreationFrom", "home");
                                viewModel.clearPendingRecords();

                                RepairOrderSession.getInstance().getSettings().setDraftStatus("No");
                                RepairOrderSession.getInstance().getSettings().setDraftRoNumber("");
                                RepairOrderSession.getInstance().getSettings().setDraftRoDate("");
                                Intent mIntent = new Intent(MainActivity.this,
                                        CreateROActivity.class);
                                startActivity(mIntent);
                                overridePendingTransition(0, 0);

                            } else if (response.getString("MessageCode")
                                    .toString().equalsIgnoreCase("ACT01")) {
                                // "ACT01" keeps the numbers for openAppointmentScreen, which
                                // passes the non-empty one as REG_CHESSIS_NO with the DRAFT_RO
                                // positions.
                                chassisNumber = chassis_No;
                                regNumber = reg_No;
                                openAppointmentScreen(ApiConfig.AppointmentListType.DRAFT_RO);

                            } else if (response.getString("MessageCode")
                                    .toString().equalsIgnoreCase("ACT08")) {
                                // "ACT08" shows the server message. Its flag "APPOINTMENT_EXIST"
                                // makes onPrimaryAction open the appointment screen with the
                                // numbers stored here.
                                chassisNumber = chassis_No;
                                regNumber = reg_No;
                                showTwoButtonDialogWithFlag(MainActivity.this, "", response.getString("Message"), "OK",
                                        "", "APPOINTMENT_EXIST", false);

                            } else if (response.getString("MessageCode")
                                    .toString().equalsIgnoreCase("ACT10")) {
                                // "ACT10" works the same way with the "WALK_IN_EXIST" flag, which
                                // opens the walk-in sub-type.
                                chassisNumber = chassis_No;
                                regNumber = reg_No;
                                showTwoButtonDialogWithFlag(MainActivity.this, "", response.getString("Message"), "OK",
                                        "", "WALK_IN_EXIST", false);

                            } else {
                                // Any other code shows the server message with the flag "ERROR",
                                // which onPrimaryAction does not act on beyond the base class.
                                showTwoButtonDialog(MainActivity.this, "",
                                        response.getString("Message"), "OK", "",
                                        "ERROR");

                            }
                        } catch (Exception e) {
                            // A missing MessageCode or Message key throws here and is only logged.
                            // By then the dialog is already closed and the progress hidden.
                            ErrorLogger.error(e);

                        }

                    }
                });

    }

    /**
     * Swaps the delivered count for its spinner. Every failure path and the success path call it
     * with false.
     */
    void setDeliveredLoader(boolean loading) {
        if (loading) {
            binding.llHomeTopSection.deliveredLoader.setVisibility(View.VISIBLE);
            binding.llHomeTopSection.tvDeliveredCount.setVisibility(View.GONE);

        } else {
            binding.llHomeTopSection.deliveredLoader.setVisibility(View.GONE);
            binding.llHomeTopSection.tvDeliveredCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the base class's hideLoader. It is used by the existence check and the
     * upcoming-data response.
     */
    void hideProgress() {
        hideLoader();
    }

    /**
     * Zeroes the appointment count and clears the count in the assigned-vehicle title. It is
     * called by every unsuccessful branch of handleAppointmentList.
     */
    public void resetAppointmentCount() {
        viewModel.setAssignedVehiclesTitle(binding.tvMyAssignedVehicleCount, null);
        binding.llHomeTopSection.tvAppointmentCount.setText("0");


    }

    public void resetDeliveredCount() {

        binding.llHomeTopSection.tvDeliveredCount.setText("0");

    }

    /**
     * Clears the count in the title, then requests the lobby list through the repository. The
     * LOADING, SUCCESS and failure states all arrive in handleAppointmentList.
     */
    public void fetchLobbyAppointments() {
        ErrorLogger.debug("API CALL getAppointmentListLobbySA");
        viewModel.setAssignedVehiclesTitle(binding.tvMyAssignedVehicleCount, null);
        viewModel.getRepository().updateJobLine(0, "").observe(this, this::handleAppointmentList);
    }

    /**
     * POSTs a repair-order list query for a date range and fills deliveredAppointments and the
     * delivered count. This query and the ongoing one differ only in the roStatus value.
     */
    public void fetchDeliveredAppointments() {
        ErrorLogger.debug("API CALL getDeliveredAppointmentList");
        AsyncHttpClient client = new AsyncHttpClient();

        Calendar c1 = Calendar.getInstance();
        c1.getTime();
        // The from-date is today moved by AppConstants.timeZoneOffset days, and the to-date is
        // today. For example, an offset of -7 would ask for the last seven days. Both dates are
        // formatted with ApiConfig.dateFormat.
        c1.add(Calendar.DATE, AppConstants.timeZoneOffset);
        String formattedDate = ApiConfig.dateFormat.format(c1.getTime());

        Date date = Calendar.getInstance().getTime();
        String todayDate = ApiConfig.dateFormat.format(date);
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("userId", viewModel.getRepository().getUserId());
            jsonParams.put("parntGrop", viewModel.getRepository().getParentGroup());
            jsonParams.put("loctnCode", viewModel.getRepository().getLocationCode());
            // roStatus takes AppConstants.supportPhone, while fetchOngoingAppointments uses
            // AppConstants.supportEmail in the same slot.
            jsonParams.put("roStatus", AppConstants.supportPhone);
            jsonParams.put("roFromDate", formattedDate);
            jsonParams.put("roTodate", todayDate);

            ErrorLogger.debug("pppppp Delivery2 " + jsonParams);

            requestEntity = new StringEntity(jsonParams.toString());

        } catch (Exception e) {

        }
        // Besides the JSON content type, the request carries client_skey, client_id and a
        // subscription key set to the session's customer name.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());
        // The entity's own content-type header is set too, in addition to the type string passed
        // to client.post.
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.post(this, ApiConfig.getRoListUrl, requestEntity, "application/json",
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);
                        setDeliveredLoader(false);
                        resetDeliveredCount();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        setDeliveredLoader(false);
                        resetDeliveredCount();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        setDeliveredLoader(false);
                        resetDeliveredCount();
                    }

                    @Override
                    public void onStart() {
                        // onStart hides the count behind its spinner; every onFailure variant and
                        // onSuccess show the count again.
                        super.onStart();
                        setDeliveredLoader(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        ErrorLogger.debug("pppppp  %s", response);
                        setDeliveredLoader(false);

                        try {
                            // Only an IsSuccessful value of "1" refreshes the list. Any other
                            // value sets the count to "0" and leaves the earlier list unchanged.
                            if (response.getString("IsSuccessful").toString()
                                    .equalsIgnoreCase("1")) {
                                // The list is cleared before parsing, so the records always match
                                // the latest successful response and do not build up over repeated
                                // refreshes.
                                if (!deliveredAppointments.isEmpty()) {
                                    deliveredAppointments.clear();

                                }
                                // roDetails is read as a string and parsed into an array, so the
                                // server sends the array encoded as text.
                                JSONArray appoinmentListArray = new JSONArray(
                                        response.getString("roDetails"));
                                if (appoinmentListArray.length() > 0) {
                                    // The count shows the array length, and it is set before the
                                    // loop. If a JSON key is missing in a later item, the count
                                    // stays at the full length while the list holds only the items
                                    // added before the exception.
                                    binding.llHomeTopSection.tvDeliveredCount.setText(appoinmentListArray.length()
                                             + "");
                                    for (int i = 0; i < appoinmentListArray
                                            .length(); i++) {
                                        // Each server key is copied into the record setter named
                                        // beside it. Any reader of these records finds the values
                                        // under these setter names, so changing either side must
                                        // keep the pairs in step.
                                        ServiceDetailsRecord serviceDetailsRecord = new ServiceDetailsRecord();

                                        serviceDetailsRecord
                                                .setDealerCode(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "chasNumbr"));
                                        serviceDetailsRecord
                                                .setModelName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "custMobNo"));
                                        serviceDetailsRecord
                                                .setStatus(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "custName"));
                                        serviceDetailsRecord
                                                .setEngineNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "modelFamily"));
                                        serviceDetailsRecord
                                                .setChassisNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "modelGroup"));
                                        serviceDetailsRecord
                                                .setCustomerName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "mtrecStatus"));
                                        serviceDetailsRecord
                                                .setAddress(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime"));
                                        // promsDelvryTime is stored three times: raw, as a date
                                        // through toDashDate, and as a time through extractTime.
                                        serviceDetailsRecord
                                                .setMobileNumber(AppUtils2.toDashDate(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime")));
                                        serviceDetailsRecord
                                                .setRegistrationDate(AppUtils2.extractTime(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime")));
                                        serviceDetailsRecord
                                                .setFuelLevel(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roDateTime"));
                                        // An roDateTime that is empty or the text "null" gets an
                                        // empty value and the label "Other". JSONObject.getString
                                        // turns a JSON null into the text "null", which is why
                                        // that text is tested here.
                                        if (appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime") != null
                                                && !appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime").isEmpty()
                                                && !appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime").equals("null")) {
                                            // The label comes from comparing the dash-formatted
                                            // roDateTime with today's and yesterday's dates:
                                            // "Today", "Yesterday", or "Other" for any other day.
                                            if (AppUtils2.getCurrentDate().toString()
                                                    .equalsIgnoreCase(AppUtils2.toDashDate(appoinmentListArray
                                                            .getJSONObject(i).getString(
                                                                    "roDateTime")))) {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Today");
                                            } else if (AppUtils2.getYesterdayDate()
                                                    .toString()
                                                    .equalsIgnoreCase(AppUtils2.toDashDate(appoinmentListArray
                                                            .getJSONObject(i).getString(
                                                                    "roDateTime")))) {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Yesterday");
                                            } else {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Other");
                                            }
                                        } else {
                                            serviceDetailsRecord.setFuelLevel("");
                                            serviceDetailsRecord
                                                    .setSerialNumber("Other");

                                        }

                                        serviceDetailsRecord
                                                .setKmReading(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "regNumbr"));
                                        serviceDetailsRecord
                                                .setJobCardNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roID"));
                                        serviceDetailsRecord
                                                .setServiceDate(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roStatus"));
                                        serviceDetailsRecord
                                                .setAdvisorName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "saName"));
                                        serviceDetailsRecord
                                                .setRemarks(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "servcType"));

                                        deliveredAppointments
                                                .add(serviceDetailsRecord);
                                    }

                                } else {

                                    binding.llHomeTopSection.tvDeliveredCount
                                            .setText("0");

                                }
                            } else {
                                binding.llHomeTopSection.tvDeliveredCount
                                        .setText("0");

                            }
                        } catch (Exception e) {
                            // Parsing errors are logged only. The delivered spinner was already
                            // hidden at the start of onSuccess.
                            ErrorLogger.debug("Hii2:");
                            ErrorLogger.error(e);
                        }
                    }
                });
    }

    /**
     * Fetches master configuration for the user's parent group and location with a GET request. A
     * success parses the configuration and calls loadAllApis; any failure goes to
     * handleMasterDataError through the static bridges.
     */
    public void fetchMasterData() {
        ErrorLogger.debug("API CALL getMasterData");
        // Records MASTER as the current step, so a retry dialog raised by this request repeats the
        // fetch.
        viewModel.setCategory(HomeViewModel.HomeSection.MASTER);
        // The status moves from DEFAULT to LOADING in onStart. Until a result arrives, create-RO
        // and openAppointmentScreen show the "loading" toast instead of proceeding.
        viewModel.setStatus(Resource.ResourceStatus.DEFAULT);
        // Set before the request is sent, so an onToggle that arrives while it is in flight does
        // not start another load.
        this.masterDataRequested = true;
        AsyncHttpClient client = new AsyncHttpClient();
        final String url = ApiConfig.getAllMastersUrl + "?ParentGroup="
                + viewModel.getRepository().getParentGroup() + "&LocntCode="
                + viewModel.getRepository().getLocationCode();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        // The subscription key here comes from getBlankValue(false), not from the customer name
        // used by the list requests.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.addHeader(
                "Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.get(this, url, null, "application/json",
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);
                        setMasterLoading(false);
                        onMasterDataFailed(MainActivity.this);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        setMasterLoading(false);
                        onMasterDataFailed(MainActivity.this);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        onMasterDataFailed(MainActivity.this);
                        setMasterLoading(false);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        viewModel.setStatus(Resource.ResourceStatus.LOADING);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The placeholder is hidden before parsing, and the list requests start
                        // only after parseMasterConfig has run.
                        setMasterLoading(false);
                        viewModel.parseMasterConfig(response);
                        onMasterDataLoaded(MainActivity.this);

                    }
                });

    }

    /**
     * POSTs the same date-range query as the delivered list, with the supportEmail constant in
     * roStatus, and fills ongoingAppointments and the ongoing count.
     */
    public void fetchOngoingAppointments() {
        ErrorLogger.debug("API CALL getOnGoingAppointmentList");
        AsyncHttpClient client = new AsyncHttpClient();
        Calendar c1 = Calendar.getInstance();
        c1.getTime();
        c1.add(Calendar.DATE, AppConstants.timeZoneOffset);
        String formattedDate = ApiConfig.dateFormat.format(c1.getTime());

        Date date = Calendar.getInstance().getTime();
        String todayDate = ApiConfig.dateFormat.format(date);

        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("userId", viewModel.getRepository().getUserId());
            jsonParams.put("parntGrop", viewModel.getRepository().getParentGroup());
            jsonParams.put("loctnCode", viewModel.getRepository().getLocationCode());
            jsonParams.put("roStatus", AppConstants.supportEmail);
            jsonParams.put("roFromDate", formattedDate);
            jsonParams.put("roTodate", todayDate);

            ErrorLogger.debug("pppppp  " + jsonParams);
            requestEntity = new StringEntity(jsonParams.toString());

        } catch (Exception e) {
            // A failure while building the body is logged, and the request below still runs.
            ErrorLogger.error(e);
        }

        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);

        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.post(this, ApiConfig.getRoListUrl, requestEntity, "application/json",
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);

                        // Every failure sets the count to "0" and then hides the spinner.
                        binding.llHomeTopSection.tvOngoingCount.setText("0");

                        setOngoingLoading(false);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        binding.llHomeTopSection.tvOngoingCount.setText("0");

                        setOngoingLoading(false);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        binding.llHomeTopSection.tvOngoingCount.setText("0");

                        setOngoingLoading(false);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                        setOngoingLoading(true);

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        ErrorLogger.debug("pppppp  " + response);
                        setOngoingLoading(false);
                        try {
                            // This list treats only an IsSuccessful value of "0" as failure. Any
                            // other value, not just "1", is parsed, unlike the delivered list.
                            if (response.getString("IsSuccessful").toString()
                                    .equalsIgnoreCase("0")) {


                                // The error text is read from the lowercase "message" key. Its
                                // flag "OPEN_ROLIST_ERROR" is ignored in onPrimaryAction, so OK
                                // only closes the dialog.
                                showTwoButtonDialogWithFlag(MainActivity.this, "", response.getString("message"), "OK", "", "OPEN_ROLIST_ERROR", false);
                                binding.llHomeTopSection.tvOngoingCount.setText("0");


                            } else {
                                // The list is cleared before parsing, so it holds only the latest
                                // successful response.
                                if (!ongoingAppointments.isEmpty()) {
                                    ongoingAppointments.clear();
                                }
                                JSONArray appoinmentListArray = new JSONArray(
                                        response.getString("roDetails"));
                                if (appoinmentListArray.length() > 0) {
                                    binding.llHomeTopSection.tvOngoingCount.setText(appoinmentListArray.length() + "");
                                    for (int i = 0; i < appoinmentListArray
                                            .length(); i++) {
                                        ServiceDetailsRecord serviceDetailsRecord = new ServiceDetailsRecord();

                                        // The key-to-setter pairs are the same as in the delivered
                                        // parser; keep both parsers in step when the record fields
                                        // change.
                                        serviceDetailsRecord
                                                .setDealerCode(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "chasNumbr"));
                                        serviceDetailsRecord
                                                .setModelName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "custMobNo"));
                                        serviceDetailsRecord
                                                .setStatus(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "custName"));
                                        serviceDetailsRecord
                                                .setEngineNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "modelFamily"));
                                        serviceDetailsRecord
                                                .setChassisNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "modelGroup"));
                                        serviceDetailsRecord
                                                .setCustomerName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "mtrecStatus"));
                                        serviceDetailsRecord
                                                .setAddress(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime"));
                                        serviceDetailsRecord
                                                .setMobileNumber(AppUtils2.toDashDate(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime")));
                                        serviceDetailsRecord
                                                .setRegistrationDate(AppUtils2.extractTime(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "promsDelvryTime")));
                                        serviceDetailsRecord
                                                .setFuelLevel(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roDateTime"));
                                        // The same rule as for the delivered list: an empty or
                                        // "null" roDateTime gets an empty value and the label
                                        // "Other"; otherwise the label is "Today", "Yesterday" or
                                        // "Other" by date.
                                        if (appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime") != null
                                                && !appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime").isEmpty()
                                                && !appoinmentListArray.getJSONObject(i)
                                                .getString("roDateTime").equals("null")) {
                                            if (AppUtils2.getCurrentDate().toString()
                                                    .equalsIgnoreCase(AppUtils2.toDashDate(appoinmentListArray
                                                            .getJSONObject(i).getString(
                                                                    "roDateTime")))) {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Today");
                                            } else if (AppUtils2.getYesterdayDate()
                                                    .toString()
                                                    .equalsIgnoreCase(AppUtils2.toDashDate(appoinmentListArray
                                                            .getJSONObject(i).getString(
                                                                    "roDateTime")))) {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Yesterday");
                                            } else {
                                                serviceDetailsRecord
                                                        .setSerialNumber("Other");
                                            }
                                        } else {
                                            serviceDetailsRecord.setFuelLevel("");
                                            serviceDetailsRecord
                                                    .setSerialNumber("Other");

                                        }
                                        serviceDetailsRecord
                                                .setKmReading(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "regNumbr"));
                                        serviceDetailsRecord
                                                .setJobCardNumber(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roID"));
                                        serviceDetailsRecord
                                                .setServiceDate(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "roStatus"));
                                        serviceDetailsRecord
                                                .setAdvisorName(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "saName"));
                                        serviceDetailsRecord
                                                .setRemarks(appoinmentListArray
                                                        .getJSONObject(i).getString(
                                                                "servcType"));

                                        ongoingAppointments
                                                .add(serviceDetailsRecord);
                                    }
                                } else {
                                    binding.llHomeTopSection.tvOngoingCount.setText("0");

                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.error(e);
                        }

                    }
                });
    }

    /**
     * Used outside open-RO mode. A GET request returns the header counts that fill the appointment
     * and draft badges. The appointment spinner is driven through setRoLoading, which also sets
     * the adapter's shimmer.
     */
    public void fetchUpcomingData() {
        ErrorLogger.debug("testing for log");
        ErrorLogger.debug("API CALL getUpComingData");
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.addHeader(
                "Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        ErrorLogger.debug("CHeckData URL APpt- " + ApiConfig.getHeaderCountUrl
                + "LOCTN_CD=" + viewModel.getRepository().getLocationCode() + "&USER_CD="
                + viewModel.getRepository().getUserId());
        // The location code and user id go in as LOCTN_CD and USER_CD query parameters, appended
        // directly to getHeaderCountUrl.
        client.get(this, (ApiConfig.getHeaderCountUrl
                + "LOCTN_CD=" + viewModel.getRepository().getLocationCode() + "&USER_CD="
                + viewModel.getRepository().getUserId()), new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ErrorLogger.debug("getUpComingData onFailure " + responseString);
                // Failures only hide the spinner, so the appointment and draft counts keep their
                // earlier text.
                setRoLoading(false);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ErrorLogger.debug("getUpComingData onFailure " + errorResponse);
                setRoLoading(false);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ErrorLogger.debug("getUpComingData onFailure " + errorResponse);
                setRoLoading(false);

            }

            @Override
            public void onStart() {
                super.onStart();

                setRoLoading(true);

                ErrorLogger.debug("cccccccc show Appoimntment");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // hideProgress is called here as well as setRoLoading; only this success path
                // calls it.
                hideProgress();
                setRoLoading(false);

                ErrorLogger.debug("getUpComingData response : " + response);
                try {
                    // Only "ACT01" updates the counts, read from Data.headerCount. Any other code
                    // leaves them as they were.
                    if (response.getString("MessageCode").equalsIgnoreCase(
                            "ACT01")) {
                        JSONObject headerCount = response.getJSONObject("Data")
                                .getJSONObject("headerCount");
                        String apptCount = headerCount.getString("apptCount");
                        String draftCount = headerCount.getString("draftCount");
                        // An empty or missing count shows "0". Example: an apptCount of "4" with
                        // an empty draftCount shows 4 and 0.
                        if (apptCount != null && !apptCount.equalsIgnoreCase("")) {
                            binding.llHomeTopSection.tvAppointmentCount.setText(apptCount);

                        } else {
                            binding.llHomeTopSection.tvAppointmentCount.setText("0");

                        }
                        if (draftCount != null && !draftCount.equalsIgnoreCase("")) {
                            binding.llHomeTopSection.tvDraftCount.setText(draftCount);


                        } else {
                            binding.llHomeTopSection.tvDraftCount.setText("0");

                        }

                    }

                } catch (Exception e) {
                    ErrorLogger.error(e);
                }
            }
        });

    }

    /**
     * Swaps the ongoing count for its spinner in the same way as setDeliveredLoader.
     */
    void setOngoingLoading(boolean loading) {
        if (loading) {
            binding.llHomeTopSection.ongoingLoader.setVisibility(View.VISIBLE);
            binding.llHomeTopSection.tvOngoingCount.setVisibility(View.GONE);
        } else {
            binding.llHomeTopSection.ongoingLoader.setVisibility(View.GONE);
            binding.llHomeTopSection.tvOngoingCount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Puts the ongoing, delivered and appointment counts into their loading state together. The
     * appointment part also enables the adapter's shimmer and clears the title count.
     */
    void showLoaders() {


        setOngoingLoading(true);
        setDeliveredLoader(true);
        setRoLoading(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the store update flow
        if (requestCode == 123) {
            // A cancel closes this activity and every activity below it in the task, and so does
            // any result other than OK. OK restarts this screen with its original intent, with
            // transitions suppressed. Other request codes are ignored.
            switch (resultCode) {
                case RESULT_CANCELED:
                    finishAffinity();
                    showToast("Update canceled by user!");
                    break;
                case RESULT_OK:
                    // finish followed by startActivity with the same intent recreates the home
                    // screen, so onCreate runs again with the updated app.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                    showToast("Update success!");
                    break;
                default:
                    showToast("Update Failed!");
                    finishAffinity();
                    break;
            }
        }
    }

    /**
     * Opens AppointmentActivity with the current lists and a position chosen by list type. The
     * lists are passed in whatever state the last requests left them, which is empty if no
     * response has been parsed yet. Without session access, only a status toast is shown.
     */
    void openAppointmentScreen(ApiConfig.AppointmentListType listType) {
        if (RepairOrderSession.getInstance().hasAccess()) {
            Intent intent = new Intent(MainActivity.this, AppointmentActivity.class);
            intent.putExtra(ApiConfig.todayAppointmentStatus, ongoingAppointments);
            intent.putExtra(ApiConfig.ongoingAppointmentStatus, ongoingAppointments);
            intent.putExtra(ApiConfig.deliveredAppointmentStatus, deliveredAppointments);
            // APPOINTMENT_POS is 0 for the appointment types, 1 for the ongoing and draft types,
            // and 2 for delivered. SUB_TYPE_POS is 1 for walk-in and draft, 0 for an existing
            // appointment, and not set for the other types.
            switch (listType) {
                case APPOINTMENT:
                    intent.putExtra("APPOINTMENT_POS", 0);
                    intent.putExtra("REG_CHESSIS_NO", "");
                    break;
                case APPOINTMENT_WALKIN:
                    intent.putExtra("APPOINTMENT_POS", 0);
                    intent.putExtra("SUB_TYPE_POS", 1);
                    // The vehicle number comes from the last existence check. Example: a
                    // chassis-mode check of "X1" leaves regNumber empty, so REG_CHESSIS_NO becomes
                    // "X1".
                    if (regNumber.equalsIgnoreCase("")) {
                        intent.putExtra("REG_CHESSIS_NO", chassisNumber);
                    } else {
                        intent.putExtra("REG_CHESSIS_NO", regNumber);
                    }
                    break;
                case APPOINTMENT_EXIST:
                    intent.putExtra("APPOINTMENT_POS", 0);
                    intent.putExtra("SUB_TYPE_POS", 0);
                    if (regNumber.toString().equalsIgnoreCase("")) {
                        intent.putExtra("REG_CHESSIS_NO", chassisNumber);
                    } else {
                        intent.putExtra("REG_CHESSIS_NO", regNumber);
                    }
                    break;
                case DRAFT_RO:
                    intent.putExtra("APPOINTMENT_POS", 1);
                    intent.putExtra("SUB_TYPE_POS", 1);
                    if (regNumber.equalsIgnoreCase("")) {
                        intent.putExtra("REG_CHESSIS_NO", chassisNumber);
                    } else {
                        intent.putExtra("REG_CHESSIS_NO", regNumber);
                    }
                    break;
                case ONGOING_RO:
                    intent.putExtra("APPOINTMENT_POS", 1);
                    intent.putExtra("REG_CHESSIS_NO", "");
                    break;
                case DELIVERED:
                    intent.putExtra("APPOINTMENT_POS", 2);
                    intent.putExtra("REG_CHESSIS_NO", "");
                    break;

            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            // The toast tells the two blocked states apart: LOADING or DEFAULT means master data
            // is still loading, and any other status means it was not fetched.
            showToast(getString((viewModel.getStatus() == Resource.ResourceStatus.LOADING ||
                    viewModel.getStatus() == Resource.ResourceStatus.DEFAULT) ?
                    R.string.master_data_loading :
                    R.string.master_data_not_fetched));
        }
    }

    /**
     * Dispatches the flags of the dialogs raised in this class after the base class has handled
     * the press. "OPEN_ROLIST_ERROR" and unknown flags do nothing more here.
     */
    @Override
    public void onPrimaryAction(String flag) {
        super.onPrimaryAction(flag);
        if (flag.equalsIgnoreCase("OPEN_ROLIST_ERROR")) {
        } else if (flag.equalsIgnoreCase("APPOINTMENT_EXIST")) {

            openAppointmentScreen(ApiConfig.AppointmentListType.APPOINTMENT_EXIST);
        } else if (flag.equalsIgnoreCase("WALK_IN_EXIST")) {
            openAppointmentScreen(ApiConfig.AppointmentListType.APPOINTMENT_WALKIN);

        } else if (flag.equalsIgnoreCase("LOGOUT")) {
            // "LOGOUT" comes from the maintenance check when isLogin is 1.
            viewModel.logout(this);
        }
    }


    /**
     * Runs the update check once on the launcher screen before anything else. On later resumes it
     * checks the remote app name, shows the version and sends the push token while it is not yet
     * marked updated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogger.info("MAINACTIVITY: ONRESUME");
        title = getRemoteAppName();
        // On the launcher screen before the first resume, the force-update check runs and the
        // method returns, so the session and token checks wait for a later resume.
        if (isLauncherScreen() && !resumed) {
            checkForceUpdate(true, false);
            return;
        }
        // An empty remote app name on this screen counts as an expired session and shows the
        // dialog.
        if (className.equals(MainActivity.class.getSimpleName()) && title.isEmpty() &&
                !className.equals(LoginActivity.class.getSimpleName())) {
            viewModel.showSessionExpiredDialog(this);
        }
        showVersion();
        // The token is sent on every resume until handleTokenUpdate records a success in settings.
        if (!RepairOrderSession.getInstance().getSettings().isTokenUpdated()) {
            observeTokenUpdate();
        } else {
            ErrorLogger.warn("Token update not triggerd");
        }
    }

    void showLoading() {
        showErrorScreen();
    }

    /**
     * Stores the tapped vehicle's registration and chassis numbers in preferences, then opens
     * CreateROActivity with the whole record as a Serializable extra under "APPOINTMENT_MODEL".
     */
    @Override
    public void onAppointmentClick(AppointmentRecord appointmentRecord) {
        RepairOrderSession.getInstance().getPreferences().setRegNo(appointmentRecord.getRegNo());
        RepairOrderSession.getInstance().getPreferences().setChassisNo(appointmentRecord.getChassisNo());
        Intent mIntent = new Intent(this,
                CreateROActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("APPOINTMENT_MODEL",
                appointmentRecord);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

    /**
     * Drives the appointment count and the adapter's shimmer together. While loading, the count in
     * the assigned-vehicle title is also cleared.
     */
    void setRoLoading(boolean loading) {


        setSaLoading(loading);
        if (loading) {
            viewModel.setAssignedVehiclesTitle(binding.tvMyAssignedVehicleCount, null);
            binding.llHomeTopSection.appointmentLoader.setVisibility(View.VISIBLE);
            binding.llHomeTopSection.tvAppointmentCount.setVisibility(View.GONE);
        } else {
            binding.llHomeTopSection.appointmentLoader.setVisibility(View.GONE);
            binding.llHomeTopSection.tvAppointmentCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the version label, adds " Close RO" when the session is ready, stores it in the
     * repository and shows it. Example: a ready session shows "Version 1.2.21 Close RO". Any
     * exception is logged and the label keeps its previous text.
     */
    void showVersion() {
        try {
            StringBuilder version = new StringBuilder().append("Version ").append("1.2.21");
            if (RepairOrderSession.getInstance().isReady()) {
                version.append(" Close RO");
            }
            viewModel.getRepository().setVersion(version.toString());
            binding.tvVersionNo.setText(version);
        } catch (Exception exception) {
            ErrorLogger.error(exception);
        }
    }

    /**
     * Starts the loading chain. With loadOnResume set and no master request sent yet, missing
     * master data leads to the maintenance check with refreshAfterMaster false. Master data
     * already present marks the status SUCCESS, sets refreshAfterMaster true and goes straight to
     * notifications. Without network, a snackbar is shown.
     */
    @Override
    public void onToggle(boolean loadOnResume, boolean checkUpdate) {
        boolean doMaintenance = false;
        this.connected = connectionHelper.isNetworkAvailable();
        // The master placeholder is shown on every call, including calls where neither branch
        // starts a request.
        setMasterLoading(true);
        taskRunning = TaskUtils.isTaskRunning(this, MainActivity.class);
        ErrorLogger.debug("MainActivity Running Application %s", this.taskRunning);
        if (loadOnResume && !this.masterDataRequested) {
            if (this.connected) {
                if (!viewModel.getRepository().isMasterDataAvailable()) {
                    doMaintenance = true;
                    refreshAfterMaster = false;
                    checkMaintenance();
                } else {
                    viewModel.setStatus(Resource.ResourceStatus.SUCCESS);
                    setMasterLoading(false);
                    refreshAfterMaster = true;
                    fetchNotifications();
                }
            } else {
                showNoInternetSnackbar();
            }
        }
        // The update check runs the maintenance step unless the first branch already did. It sets
        // refreshAfterMaster back to false, so a notification result that arrives after this point
        // goes on to fetch master data.
        if (checkUpdate && !updateDialogShown && !doMaintenance) {
            if (this.connected) {
                refreshAfterMaster = false;
                checkMaintenance();
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Clears the guard so that a new failure can show its dialog again. It shows the placeholder
     * and repeats whichever step last recorded its category; any other category does nothing.
     */
    @Override
    public void onRetry() {
        viewModel.setVehicleFilterActive(false);
        setMasterLoading(true);
        switch (viewModel.getCategory()) {
            case MASTER:
                fetchMasterData();
                break;
            case MAINTENANCE:
                checkMaintenance();
                break;
            case NOTIFICATION:
                fetchNotifications();
                break;

        }
    }

    /**
     * Swaps the summary row for the lazy-loading placeholder while the chain runs. The
     * notification, master-data and retry paths toggle it.
     */
    void setMasterLoading(boolean loading) {

        if (loading) {
            binding.llHomeTopLazyLoadingSection.layout.setVisibility(View.VISIBLE);
            binding.llHomeTopSection.llSummary.setVisibility(View.GONE);
        } else {
            binding.llHomeTopLazyLoadingSection.layout.setVisibility(View.GONE);
            binding.llHomeTopSection.llSummary.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
