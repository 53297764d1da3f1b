/*
 * Gates app startup: it applies the stored theme, blocks rooted devices, and makes sure runtime
 * permissions and a network connection are in place before routing the user. Control passes from
 * onCreate to checkPermissionsThenNavigate and then to observeRemoteConfig. There, a successful
 * initial-data result triggers observeMaintenance, and the maintenance result chooses between the
 * maintenance screen and navigateToDashboard. The dashboard step picks a screen from the stored
 * role and login ids, or falls back to login. Permission requests and their result handler share
 * request code 200, so a denial re-prompts through a dialog until the permissions are granted or
 * the user cancels.
 */
package com.jallarex.ui.launch;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.data.remote.response.MaintenanceResponse;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.models.MaintenanceModel;
import com.jallarex.securityguard.activity.SecurityGuardDashboardActivity;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.login.LoginActivity;
import com.jallarex.ui.maintainance.MaintenanceActivity;

import app.core.StaffRole;
import app.database.TokenStore;
import app.network.api.Resource;
import app.screen.ServiceBaseScreen;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import logging.ErrorLogger;
import security.RootDetector;
import session.RepairOrderSession;

public class SplashActivity extends BaseActivity {


    /**
     * Queried for network availability before fetching remote data and again before routing.
     */
    private NetworkChecker sessionManager;
    /**
     * View model whose LiveData results (remote config, initial data, maintenance) drive the
     * startup chain; it is created in onCreate, so every observe call must come after that.
     */
    private ServiceBaseScreen splashViewModel;
    /**
     * Holds the latest network-availability result from sessionManager, not a login state; it is
     * reassigned on each check.
     */
    private Boolean isLoggedIn = false;
    /**
     * Set in onCreate from the theme flag and used to color the dialogs' negative buttons for the
     * chosen theme.
     */
    private boolean darkTheme = false;


    /**
     * Shows a long snackbar anchored to the splash root layout, with its text forced to white
     * bold; the layout must already be set when this is called.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.consSplash), msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        snackbar.show();
    }

    /*****************************
     Observe maintainance
     ********************************/
    private void observeMaintenance() {
        // Registered with this activity as lifecycle owner, so results arrive only while it is
        // started; this is reached only after initial data loaded successfully.
        splashViewModel.getMaintenanceLiveData().observe(this, this::handleMaintenanceResult);
    }

    /**
     * The permission set depends on API level. From Android 13 (TIRAMISU), camera,
     * POST_NOTIFICATIONS and READ_MEDIA_IMAGES must all be granted; older versions need camera
     * plus external storage read and write. Any single denial returns false.
     */
    private boolean hasRequiredPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ErrorLogger.info("Entered for Version code Tiramisu to check permission");

            int notificationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS);
            int mediaPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);

            return cameraPermission == PackageManager.PERMISSION_GRANTED
                    && notificationPermission == PackageManager.PERMISSION_GRANTED
                    && mediaPermission == PackageManager.PERMISSION_GRANTED;

        } else {
            int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return cameraPermission == PackageManager.PERMISSION_GRANTED
                    && readPermission == PackageManager.PERMISSION_GRANTED
                    && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Starts the initial fetch and then observes its two outcomes: the remote-config result
     * triggers fetchRemoteConfig, while the data result gates the maintenance check.
     */
    private void observeRemoteConfig() {
        splashViewModel.fetchInitialData();
        splashViewModel.getRemoteConfigLiveData().observe(this, this::handleRemoteConfigResult);
        splashViewModel.getFirestoreLiveData().observe(this, this::handleDataResult);
    }

    /**
     * Entry point after the root check. Missing permissions lead to a system request whose answer
     * arrives in onRequestPermissionsResult; otherwise the network is checked and either the
     * remote chain starts or a no-internet snackbar is shown.
     */
    private void checkPermissionsThenNavigate() {
        if (!hasRequiredPermissions()) {
            requestRuntimePermissions();
        } else {
            isLoggedIn = sessionManager.isNetworkAvailable();
            if (isLoggedIn) {
                observeRemoteConfig();
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * A null resource is ignored. On SUCCESS, any message code other than
     * ApiConfig.actionCode01Alt, a missing model, or a true DmsAPIStatus goes to the dashboard;
     * only that code with a model whose DmsAPIStatus is false opens the maintenance screen.
     * FAILURE and ERROR show a toast and leave the user on the splash screen, and other statuses
     * do nothing.
     */
    private void handleMaintenanceResult(Resource<MaintenanceResponse> resource) {
        if (resource == null) return;

        switch (resource.status) {
            case SUCCESS:
                // resource.data and its messageCode are dereferenced directly, so a SUCCESS result
                // is expected to carry both.
                if (!resource.data.messageCode.equalsIgnoreCase(ApiConfig.actionCode01Alt)) {
                    navigateToDashboard();
                    return;
                }
                MaintenanceModel model = resource.data.maintenanceModel;
                if (model == null || model.DmsAPIStatus) {
                    navigateToDashboard();
                    return;
                }
                Intent intent = new Intent(this, MaintenanceActivity.class);
                // Clears the whole task so back navigation cannot return to the splash screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case FAILURE:
            case ERROR:
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }

    /**
     * On failure, records a Crashlytics custom key and shows a snackbar; the data result is
     * observed separately and is not affected.
     */
    private void handleRemoteConfigResult(Boolean isSuccess) {
        if (isSuccess) {
            splashViewModel.fetchRemoteConfig();
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("FireStore_Fetched", false);
            showSnackbar(getResources().getString(R.string.unable_to_connect_remote_config));
        }
    }

    /**
     * Only a successful initial-data result continues to the maintenance check; a failure leaves
     * the user on the splash screen with a snackbar.
     */
    private void handleDataResult(Boolean isSuccess) {
        if (!isSuccess) {
            showSnackbar("Unable to fetch Data");
        } else {
            observeMaintenance();
        }
    }

    /**
     * OK listener of the permission dialog for Android 13 and later; it reuses request code 200,
     * so the answer loops back into onRequestPermissionsResult. The dialog arguments are unused.
     */
    private void requestTiramisuPermissions(DialogInterface d, int w) {
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS},
                200);
    }

    /**
     * Pre-Android 13 counterpart of requestTiramisuPermissions, asking again for camera and
     * external storage under the same code 200.
     */
    private void requestLegacyPermissions(DialogInterface d, int w) {
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                200);
    }

    /**
     * Used by the rooted-device alert: it sends the user to the home screen and finishes this
     * activity, so startup cannot continue past the check.
     */
    private void exitToHome(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
    }

    /**
     * Cancel listener of the permission dialog; finishing the splash screen ends startup without
     * the permissions.
     */
    private void closeApp(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Array order matters, because onRequestPermissionsResult reads grant results by index: camera
     * first, then the two version-specific permissions at indexes 1 and 2.
     */
    private void requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ErrorLogger.info("entered in for request permission android 13");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.POST_NOTIFICATIONS},
                    200);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);
        }
    }


    /******************************
     Natigation on the basis of role id
     *********************************/
    private void navigateToDashboard() {
        // The network is checked again here because this runs later, after the remote chain
        // finishes.
        isLoggedIn = sessionManager.isNetworkAvailable();

        if (isLoggedIn) {
            try {
                String roleId = RepairOrderSession.getInstance().getSettings().getRoleId();
                String loginId = RepairOrderSession.getInstance().getSettings().getLoginId();
                Intent intent;

                // Both ids must be non-null and non-empty to count as a stored session; otherwise
                // the login screen opens.
                if (loginId != null && !loginId.isEmpty() && roleId != null && !roleId.isEmpty()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("loggedInFrom", "Splash Screen");
                    // Copies the stored token into the session before any dashboard opens.
                    RepairOrderSession.getInstance().setReferenceId(TokenStore.getInstance(SplashActivity.this).getToken());

                    // Role lists are checked in order, so an id in both the security-guard and
                    // hostess lists opens the security-guard dashboard. A roleId that is not an
                    // integer throws NumberFormatException; the catch below only logs it, and the
                    // user stays on the splash screen.
                    if (StaffRole.SECURITY_GUARD.getIds().contains(Integer.parseInt(roleId))) {
                        intent = new Intent(this, SecurityGuardDashboardActivity.class);
                    } else if (StaffRole.HOSTESS.getIds().contains(Integer.parseInt(roleId))) {
                        intent = new Intent(this, LobbyHsDashboardActivity.class);
                    } else {
                        intent = new Intent(this, MainActivity.class);
                        // MainActivity and LoginActivity both receive the extra type="true"; the
                        // two role dashboards get none.
                        intent.putExtra("type", "true");
                    }

                } else {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", "true");
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            } catch (Exception e) {
                ErrorLogger.error(e);
            }
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Non-cancelable so a back press cannot dismiss it; the only way out is OK, which leaves the
     * app through exitToHome.
     */
    private void showRootedAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", this::exitToHome);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colors are set after show() because AlertDialog exposes its buttons only once the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, darkTheme ? R.color.white : R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /**
     * Shared by both API branches: OK runs the supplied re-request listener, and Cancel closes the
     * splash screen.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener positive) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", positive)
                .setNegativeButton("Cancel", this::closeApp)
                .create();
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, darkTheme ? R.color.white : R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /***********************************************
     * on create method of activity..
     ***********************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Any non-null flag other than "0" selects the dark theme and is rewritten to "1"; null or
        // "0" selects the light theme and is stored as "0". For example, a stored "2" becomes "1",
        // so later screens only see these two values.
        if (RepairOrderSession.getInstance().getSettings().getThemeFlag() != null && !RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("0")) {
            ErrorLogger.info("SPlash1- %s", RepairOrderSession.getInstance().getSettings().getThemeFlag());
            darkTheme = true;
            // setTheme must run before setContentView so the inflated layout picks up the chosen
            // style.
            setTheme(R.style.AppThemeDark);
            RepairOrderSession.getInstance().getSettings().setThemeFlag("1");
            ErrorLogger.info("SPlash2- %s", RepairOrderSession.getInstance().getSettings().getThemeFlag());

        } else {
            darkTheme = false;
            ErrorLogger.info("SPlash3- %s", RepairOrderSession.getInstance().getSettings().getThemeFlag());

            setTheme(R.style.AppTheme);
            RepairOrderSession.getInstance().getSettings().setThemeFlag("0");
            ErrorLogger.info("SPlash4- %s", RepairOrderSession.getInstance().getSettings().getThemeFlag());

        }

        setContentView(R.layout.splash_layout);

        // The view model and checker are created before the root check so the permission and
        // network path can use them.
        splashViewModel = new ViewModelProvider(this).get(ServiceBaseScreen.class);
        sessionManager = new NetworkChecker(this);

        // Root check
        RootDetector detector = new RootDetector(this);
        // A rooted device gets a blocking alert and never reaches the permission or network steps.
        if (detector.isRooted()) {
            showRootedAlert("Your device is rooted, So you can't use this application");
        } else {
            checkPermissionsThenNavigate();
        }
    }

    /**********************************************************************************
     Set action on Request permission
    **********************************************************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Only request code 200 with a non-empty result array is handled; an empty array, which
        // Android delivers when a request is interrupted, is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0) {
            // Results are read by index to match the request arrays, so on Android 13 and later
            // indexes 1 and 2 hold READ_MEDIA_IMAGES and POST_NOTIFICATIONS.
            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            ErrorLogger.info("permission for camera : %s", cameraPermission);
            ErrorLogger.info("permission for read : %s", readPermission);
            ErrorLogger.info("permission for write : %s", writePermission);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ErrorLogger.info("entered in for android 13");
                ErrorLogger.info("permission for notification : %s", writePermission);

                // All three must be granted to proceed; any denial shows the dialog whose OK
                // re-requests, repeating until the permissions are granted or the user cancels.
                if (cameraPermission && readPermission && writePermission) {
                    isLoggedIn = sessionManager.isNetworkAvailable();
                    if (isLoggedIn) {
                        observeRemoteConfig();
                    } else {
                        showNoInternetSnackbar();
                    }
                } else {
                    showPermissionDialog("You need to allow access to these permissions", this::requestTiramisuPermissions);
                }

            } else {
                ErrorLogger.info("Entered in for below android 13");

                if (cameraPermission && readPermission && writePermission) {
                    isLoggedIn = sessionManager.isNetworkAvailable();
                    if (isLoggedIn) {
                        observeRemoteConfig();
                    } else {
                        showNoInternetSnackbar();
                    }
                } else {
                    showPermissionDialog("You need to allow access to these permissions", this::requestLegacyPermissions);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // No extra work on resume; the startup chain runs only from onCreate and from permission
        // results.
        super.onResume();
    }
}
