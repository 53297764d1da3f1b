package com.jallarex.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.listeners.ToggleListener;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * The base of the app's screens: the loader, toasts, the no-internet snackbar, the one- and
 * two-button dialogs (their buttons come back through onPrimaryAction and onSecondaryAction with
 * the dialog's tag), logout, and the force-update check of the launcher screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The tag of the force-update dialog. */
    static final String FORCE_UPDATE_TAG = "FORCE_UPDATE";
    /** The login screen, named so the base class doesn't depend on the screens. */
    static final String LOGIN_SCREEN = "com.jallarex.ui.login.LoginActivity";

    /** The screens the app lands on after the splash. */
    static final java.util.Set<String> LANDING_SCREENS = new java.util.HashSet<>(java.util.Arrays.asList(
            "LoginActivity", "MainActivity", "SecurityGuardDashboardActivity", "LobbyHsDashboardActivity"));

    protected SessionViewModel baseViewModel;
    /** The simple name of the running screen. */
    protected String className = "";
    /** Set once the force-update check has run for this screen. */
    protected boolean resumed;
    /** The remote app name as last read on resume. */
    protected String title = "";
    protected boolean updateDialogShown;

    private ToggleListener updateListener;
    private NetworkChecker networkChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        baseViewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        networkChecker = new NetworkChecker(this);
    }

    @Override
    protected void onDestroy() {
        ProgressDialogHelper.dismissProgress();
        super.onDestroy();
    }

    // ---- loader ----

    public void showLoader() {
        ProgressDialogHelper.showProgress(this, className);
    }

    /** Shows the blocking loader while a request runs (the screen waits behind it). */
    public void showErrorScreen() {
        showLoader();
    }

    public void hideLoader() {
        ProgressDialogHelper.dismissProgress();
    }

    // ---- messages ----

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isConnected() {
        return networkChecker.isNetworkAvailable();
    }

    public void showNoInternetSnackbar() {
        View root = findViewById(android.R.id.content);
        if (root == null) {
            showToast("No internet connection");
            return;
        }
        Snackbar.make(root, "No internet connection", Snackbar.LENGTH_LONG).show();
    }

    public void showOkDialog(String message) {
        showTwoButtonDialog(this, "", message, "OK", "", "OK_DIALOG");
    }

    /**
     * A dialog with up to two buttons (an empty text leaves a button out). The positive button
     * calls onPrimaryAction(tag), the negative one onSecondaryAction(tag).
     */
    public void showTwoButtonDialog(Context context, String title, String message,
                                    String positiveText, String negativeText, String tag) {
        showTwoButtonDialogWithFlag(context, title, message, positiveText, negativeText, tag, true);
    }

    /** As showTwoButtonDialog; cancelable tells whether back or a touch outside closes it. */
    public void showTwoButtonDialogWithFlag(Context context, String title, String message,
                                            String positiveText, String negativeText, String tag,
                                            boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        showTwoButtonDialog(context == null ? this : context, title, message, positiveText, negativeText,
                cancelable, () -> onPrimaryAction(tag), () -> onSecondaryAction(tag));
    }

    /** The two-button dialog of activities and fragments: a button shows only when it has a text. */
    static void showTwoButtonDialog(Context context, String title, String message, String positiveText,
                                    String negativeText, boolean cancelable, Runnable positive, Runnable negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, (dialog, which) -> positive.run());
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, (dialog, which) -> negative.run());
        }
        builder.show();
    }

    /** The positive button of a dialog shown with this tag. */
    public void onPrimaryAction(String tag) {
        if (FORCE_UPDATE_TAG.equals(tag)) {
            updateDialogShown = false;
            finishAffinity();
        }
    }

    /** The negative button of a dialog shown with this tag. */
    public void onSecondaryAction(String tag) {
    }

    // ---- logout ----

    /** Asks before logging out; yes ends the session and opens the login screen. */
    public void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", (dialog, which) -> logout())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void logout() {
        RepairOrderSession session = RepairOrderSession.getInstance();
        session.logout();
        baseViewModel.getUserSession().clearAll();
        session.clearSession();
        Intent intent = new Intent().setClassName(this, LOGIN_SCREEN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ---- remote configuration and force update ----

    public String getRemoteAppName() {
        return FirebaseRemoteConfig.getInstance().getString(SessionViewModel.KEY_APP_NAME);
    }

    /** Whether this is a screen the app lands on (the login or a dashboard), or the root of its task. */
    public boolean isLauncherScreen() {
        return LANDING_SCREENS.contains(className) || isTaskRoot();
    }

    public void setUpdateListener(ToggleListener listener) {
        this.updateListener = listener;
    }

    /** Lets the force-update check run again on the next resume. */
    public void refreshForceUpdate() {
        resumed = false;
    }

    /**
     * Compares the app's version with the minimum that the remote configuration asks for: an
     * older app gets a dialog that only closes it; otherwise the listener (if any) is told to go
     * on with the two flags given.
     */
    public void checkForceUpdate(boolean loadOnResume, boolean checkUpdate) {
        resumed = true;
        long minimum = FirebaseRemoteConfig.getInstance().getLong(SessionViewModel.KEY_FORCE_UPDATE);
        if (minimum > appVersionCode()) {
            if (!updateDialogShown) {
                updateDialogShown = true;
                showTwoButtonDialogWithFlag(this, "Update required",
                        "A newer version of the app is required. Please update to continue.",
                        "OK", "", FORCE_UPDATE_TAG, false);
            }
            return;
        }
        if (updateListener != null) {
            updateListener.onToggle(loadOnResume, checkUpdate);
        }
    }

    private long appVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.logException(e);
            return Long.MAX_VALUE;
        }
    }
}
