/*
 * Signs a staff user in through two chained authentication requests. A login attempt checks that
 * username and password are non-empty, checks the network, and obtains a Firebase Cloud Messaging
 * token, then sends a salted hash of the DMS id. A successful DMS reply feeds a second request
 * that also carries the device's Android ID, and a successful second reply hands everything to the
 * view model for navigation. When this is the launcher screen, an update check runs from onCreate
 * and onResume, and request code 123 handles its outcome.
 */
package com.jallarex.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.login.LoginSGAuthResponse;

import app.network.api.Resource;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.ProgressDialogHelper;
import logging.ErrorLogger;
import login.LoginViewModel;
import session.RepairOrderSession;

public class LoginActivity extends BaseActivity {
    private EditText usernameField;
    private EditText passwordField;
    /**
     * Holds the credentials and device token between steps and performs both auth requests;
     * init(this) must run before any other use.
     */
    private LoginViewModel loginViewModel;


    /**
     * Returns true, consuming the event, only for the IME Go action; any other action gets the
     * default handling.
     */
    private static boolean isGoAction(TextView textView, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_GO;
    }

    /**
     * Any editor action on the password field hides the keyboard and starts a login; only the Send
     * action is reported as handled.
     */
    private boolean handlePasswordEditorAction(TextView textView, int actionId, KeyEvent event) {
        AppUtils.hideActivityKeyboard(this);
        attemptLogin();
        return actionId == EditorInfo.IME_ACTION_SEND;
    }

    private void onLoginClick(View view) {
        attemptLogin();
    }

    /**
     * Credentials reach the view model before validation, so it holds them even when the attempt
     * is rejected. Username is checked first, so with both fields empty the username message is
     * shown. A valid pair with no network shows a snackbar instead of the dialog.
     */
    private void attemptLogin() {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String dialogTitle;
        String dialogMessage;

        loginViewModel.setCredentials(username, password);
        if (username.trim().equalsIgnoreCase("")) {
            dialogTitle = getResources().getString(R.string.dialog_header);
            dialogMessage = "Enter valid username";
        } else if (password.trim().equalsIgnoreCase("")) {
            dialogTitle = getResources().getString(R.string.dialog_header);
            dialogMessage = "Enter valid password";
        } else {
            if (loginViewModel.getAuthService().isNetworkAvailable())
                fetchFirebaseToken();
            else
                showNoInternetSnackbar();
            return;
        }

        // Reached only after a validation failure, because the valid branch returns above.
        showTwoButtonDialog(this, dialogTitle, dialogMessage, "Ok", "", "ERROR");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 is an update flow, as its messages show. Cancel closes every activity in the
        // task, success restarts this activity without transition animation, and any other result
        // shows a toast and closes the task.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                finishAffinity();
                showToast("Update canceled by user!");
            } else if (resultCode == RESULT_OK) {
                finish();
                overridePendingTransition(0, 0);
                // getIntent() relaunches this screen with the same extras it was started with.
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                showToast("Update success!");
            } else {
                showToast("Update Failed!");
                finishAffinity();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        ErrorLogger.info("SPlash Login- %s", RepairOrderSession.getInstance().getSettings().getThemeFlag());

        // A flag of "1" selects the dark theme, matching the value SplashActivity stores; it is
        // set before setContentView so the layout uses it.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);


        setContentView(R.layout.activity_login);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.init(this);


        Button loginButton = findViewById(R.id.btn_login);
        usernameField = findViewById(R.id.edt_user);
        passwordField = findViewById(R.id.edt_password);
        AppCompatImageView powerByLogo = findViewById(R.id.img_powered_by);
        AppCompatImageView serviceGenie = findViewById(R.id.imgServiceGenie);

        // The logos follow the same flag so they match the applied theme.
        if (RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1")) {
            powerByLogo.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.adc_logo_dark));
            serviceGenie.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.service_genie_dark_theme));
        } else {
            powerByLogo.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.adc_logo_light));
            serviceGenie.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.service_genie_light_theme));
        }

        usernameField.setOnEditorActionListener((textView, actionId, event) -> isGoAction(textView, actionId, event));
        // Both fields block whitespace as it is typed, in addition to the trim in attemptLogin.
        usernameField.setFilters(new InputFilter[]{AppUtils.NO_WHITESPACE_FILTER});
        passwordField.setFilters(new InputFilter[]{AppUtils.NO_WHITESPACE_FILTER});
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> handlePasswordEditorAction(textView, actionId, keyEvent));
        loginButton.setOnClickListener(this::onLoginClick);

        // The first update check passes (false, true), while onResume passes (true, false).
        if (isLauncherScreen()) {
            checkForceUpdate(false, true);
        }
    }

    /**
     * get the firebase token for push notification
     */
    private void fetchFirebaseToken() {
        // The token must come first, because handleFirebaseTokenResult stores it and only then
        // starts the DMS request.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> handleFirebaseTokenResult(task))
                .addOnFailureListener(e -> handleTokenError(e));
    }


    /**
     * request login api with firebase token
     */
    private void requestDmsLogin() {
        // The DMS id is hashed with a salt read from a string resource, and the hash is sent
        // instead of the raw id.
        String dmsId = AppUtils2.hashWithSalt(loginViewModel.getDmsId(), getResources().getString(R.string.mo456SLAT));
        loginViewModel.requestDmsAuth(dmsId).observe(this, this::handleDmsAuthResult);
    }

    private void requestSgLogin(LoginDmsAuthResponse loginDmsAuthResponse) {
        // The device's Android ID is sent with the second request and is also passed on to
        // navigation.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        loginViewModel.requestSgAuth(loginDmsAuthResponse, androidId)
                .observe(this, response -> handleSgAuthResult(loginDmsAuthResponse, androidId, response));
    }

    /**
     * handle DMS auth online api response.
     *
     * @param loginDmsAuthResponse
     */
    private void handleDmsAuthResult(Resource<LoginDmsAuthResponse> loginDmsAuthResponse) {
        // A null resource is ignored, and LOADING calls showErrorScreen. SUCCESS dismisses the
        // progress dialog and continues only when isSuccessful equals "1" (case ignored) and the
        // network is still up; otherwise the server message is shown. ERROR only hides the loader,
        // while FAILURE also shows a toast and logs the error.
        if (loginDmsAuthResponse == null) return;

        switch (loginDmsAuthResponse.status) {
            case LOADING:
                showErrorScreen();
                break;

            case SUCCESS:
                ProgressDialogHelper.dismissProgress();
                if (loginDmsAuthResponse.data.isSuccessful.equalsIgnoreCase("1")) {
                    if (loginViewModel.getAuthService().isNetworkAvailable()) {
                        ErrorLogger.debug("loginDmsAuthResponseApiResponse callLoginApi: " + loginDmsAuthResponse.data);
                        requestSgLogin(loginDmsAuthResponse.data);
                    } else {
                        showNoInternetSnackbar();
                    }
                } else {
                    showOkDialog(loginDmsAuthResponse.data.message);
                }
                break;

            case ERROR:
                hideLoader();
                break;

            case FAILURE:
                showToast(getString(R.string.something_went_wrong_message));
                ErrorLogger.error(loginDmsAuthResponse.error);
                hideLoader();
                break;
        }
    }

    /**
     * The lambda keeps the DMS response and Android ID from the first step so both reach
     * navigateAfterLogin.
     */
    private void handleSgAuthResult(LoginDmsAuthResponse loginDmsAuthResponse, String androidId, Resource<LoginSGAuthResponse> loginSgAuthResponse) {
        if (loginSgAuthResponse == null) return;

        switch (loginSgAuthResponse.status) {
            case LOADING:
                showErrorScreen();
                break;

            case SUCCESS:
                ProgressDialogHelper.dismissProgress();

                if (loginSgAuthResponse.data != null) {
                    // Only message code ACT03 continues; any other code shows the server's message
                    // in a dialog.
                    if (loginSgAuthResponse.data.messageCode.equalsIgnoreCase("ACT03")) {
                        String staffId = loginSgAuthResponse.data.loginSAModel.getStaffId();

                        // Navigation needs a non-empty staff id from this reply and a non-empty
                        // designation code from the DMS reply; if either is empty, a generic error
                        // toast is shown.
                        if (!staffId.isEmpty() && !loginDmsAuthResponse.getDesignationCode().isEmpty()) {
                            loginViewModel.navigateAfterLogin(loginDmsAuthResponse, loginSgAuthResponse.data.loginSAModel, androidId, staffId, this);
                        } else {
                            showToast(getString(R.string.something_went_wrong_message));
                        }
                    } else {
                        showOkDialog(loginSgAuthResponse.data.message);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong_message));
                }
                break;

            case ERROR:
                hideLoader();
                break;

            case FAILURE:
                showToast(getString(R.string.something_went_wrong_message));
                ErrorLogger.error(loginSgAuthResponse.error);
                hideLoader();
                break;
        }
    }

    /**
     * On success, stores the token in the view model, clears the token-sync-pending setting, then
     * starts the DMS login; otherwise only a toast is shown and the login stops.
     */
    private void handleFirebaseTokenResult(Task<String> task) {
        if (task.isSuccessful()) {
            loginViewModel.setDeviceToken(task.getResult());
            RepairOrderSession.getInstance().getSettings().setTokenSyncPending(false);
            requestDmsLogin();
        } else {
            showToast("Failed to retrieve Firebase token");
        }
    }

    private void handleTokenError(Exception e) {
        // Falls back to a fixed text when the exception carries no message.
        showToast(e.getMessage() != null ? e.getMessage() : "Unknown error");
    }


   @Override
   protected void onResume() {
       super.onResume();

       // Runs only for the launcher screen, and only while the inherited resumed flag is false.
       if (isLauncherScreen() && !resumed) {
           checkForceUpdate(true, false);
       }

   }


}
