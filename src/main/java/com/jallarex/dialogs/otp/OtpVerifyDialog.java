/*
 * Runs a four-digit one-time-code check inside a dialog fragment. The dialog shows the masked
 * phone number and a countdown, after which a resend link appears. Four single-character fields
 * move focus on their own, and a verify button posts the joined code to the verify endpoint.
 * onViewCreated binds views, reads session values and arguments, then calls configureUi to start
 * the timer and wire listeners. resendOtp and verifyOtp post JSON with AsyncHttpClient, and their
 * callbacks drive the loader, inline error text, timer and fields through the flags hasInvalidOtp,
 * resendLimitReached, isVerifying and isFinished, which the click handlers read. Outcomes reach
 * the caller through the StateListener given to newInstance, and most request outcomes are also
 * logged as analytics events.
 */
package com.jallarex.dialogs.otp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import app.booking.CustomerAddress2;
import app.booking.CustomerVehicleRecord;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.data.remote.request.LoginOtpRequest;
import com.jallarex.data.remote.request.VehicleUserRequest;
import com.jallarex.data.remote.response.ApiResponse;
import com.jallarex.models.ObjUserDetailsModel;
import com.jallarex.models.OwnerDetailsModel;
import com.jallarex.models.UserDetailsModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import app.listener.StateListener;
import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.RepairOrderSession;

import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.DialogHelper;

/**
 * Create it through newInstance so the arguments and listener are set. Views exist only from
 * onViewCreated on, and both request callbacks and the timer update those views directly.
 */
public class OtpVerifyDialog extends DialogFragment {
    /**
     * Fetched from the application in onViewCreated; request callbacks log an otp_event to it on
     * success and on most failures.
     */
    private FirebaseAnalytics analytics;

    private String appVersion;

    /**
     * Second number passed to newInstance; when it is non-empty the dialog runs in change-number
     * mode, and this number is the one masked, sent and verified.
     */
    private String changeMobileNumber;

    /**
     * Created and started in configureUi. Resend cancels and restarts it from full length. Close,
     * success, the blocking code, the limit code and every resend failure cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set in onAttach and cleared in onDetach, so showMessage skips toasts while the fragment is
     * detached.
     */
    private Context context;

    /**
     * deviceId, appVersion, deviceModel and osVersion are copied from RepairOrderSession getters
     * in onViewCreated and passed unchanged into both request bodies.
     */
    private String deviceId;

    private String deviceModel;

    private ProgressBar loader;

    /**
     * Set only by the blocking message code in handleVerifyError; together with isVerifying it
     * turns the verify button into a close action.
     */
    private boolean hasInvalidOtp = false;

    /**
     * Set once the resend endpoint returns the limit code; afterwards onResendClicked shows a
     * message instead of sending.
     */
    private boolean resendLimitReached = false;

    /**
     * Set when a verify request starts and never cleared in this class, so after the first attempt
     * it stays true for the dialog's lifetime.
     */
    private boolean isVerifying = false;

    /**
     * Set by the final-state code in handleVerifyError; from then on a verify tap only closes the
     * dialog.
     */
    private boolean isFinished = false;
    /**
     * Kept only in this field, not in the arguments, so a fragment rebuilt by the system has a
     * null listener; each use checks for null first.
     */
    private StateListener listener;
    private ImageView closeButton;

    private TextView mobileNumberText;

    private String mobileNumber;

    private String osVersion;

    private EditText otpField1;

    private EditText otpField2;

    private EditText otpField3;

    private EditText otpField4;


    private LinearLayout otpFieldsLayout;

    private TextView resendText;

    private String sessionId;

    private TextView timerText;

    /**
     * True when changeMobileNumber is neither null nor empty. It picks which number is shown, sent
     * in both requests and stored in the user details.
     */
    private boolean isChangeNumber;

    private TextView errorText;

    private RelativeLayout verifyButton;

    /**
     * Built in onViewCreated from the repair order; it stays null when the dialog has no arguments
     * and is sent as-is by verifyOtp.
     */
    private ObjUserDetailsModel userDetails;

    /**
     * Needs every view bound and both numbers read, so onViewCreated calls it last. It chains the
     * four fields: a field holding exactly one character moves focus to the next one. Emptying
     * fields two to four moves focus back, and every edit recomputes the verify button.
     */
    private void configureUi() {
        FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_configureUi",true);
        // Prefixes the country code with a plus sign and joins it to the masked number with a
        // dash; in change-number mode the new number is shown instead of the original.
        mobileNumberText.setText("+" + AppConstants.countryCode + "-" + AppUtils2.maskDigits(isChangeNumber ? changeMobileNumber : mobileNumber));

        // Starts dimmed; updateVerifyButtonState brightens it only when all four fields hold one
        // character each.
        verifyButton.setAlpha(0.5f);
        verifyButton.setClickable(false);

        // Ticks once a second for the session timeout length. onResendClicked reuses this instance
        // by calling cancel then start, which restarts it from the full length.
        countDownTimer = new CountDownTimer(AppConstants.sessionTimeoutMs, 1000) {


            @Override
            public void onFinish() {
                // When time runs out, the countdown text is swapped for the resend link and any
                // inline error is hidden.
                timerText.setVisibility(View.GONE);
                resendText.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
            }


            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 9,500 ms remaining gives 9.
                long seconds = millisUntilFinished / 1000;
                // Pads single digits with a zero: 9 becomes 00:09, while 42 becomes 00:42.
                String time = (seconds < 10) ? "00:0" + seconds : "00:" + seconds;
                timerText.setText(time);

            }

        };

        countDownTimer.start();
        // The resend link is visible only after the timer ends or after a resend request fails.
        resendText.setOnClickListener(view -> onResendClicked(view));

        otpField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only a length of exactly one advances focus, so a field still empty after
                // trimming leaves focus in place.
                String firstTxt = otpField1.getText().toString().trim();
                if (firstTxt.length() == 1) {

                    otpField2.requestFocus();
                }
                // Emptying the field also hides a shown error, so the user can retype without the
                // old message staying on screen.
                if (otpField1.getText() != null && otpField1.getText().toString().isEmpty()) {
                    errorText.setVisibility(View.GONE);

                }
                // Runs on every edit so the button always matches the combined state of all four
                // fields.
                updateVerifyButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otpField2.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String firstTxt = otpField2.getText().toString().trim();
                if (firstTxt.length() == 1) {
                    otpField3.requestFocus();
                }
                if (otpField2.getText().toString().isEmpty()) {
                    errorText.setVisibility(View.GONE);

                }
                updateVerifyButtonState();
            }

            // Runs after the edit; an emptied second field sends focus back to the first, so
            // repeated backspace walks leftward through the fields.
            public void afterTextChanged(Editable s) {
                String firstTxt = otpField2.getText().toString().trim();
                if (firstTxt.isEmpty()) {
                    otpField1.requestFocus();
                }
            }
        });

        otpField3.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String firstTxt = otpField3.getText().toString().trim();
                if (firstTxt.length() == 1) {
                    otpField4.requestFocus();
                }
                if (otpField3.getText().toString().isEmpty()) {
                    errorText.setVisibility(View.GONE);
                }
                updateVerifyButtonState();
            }

            public void afterTextChanged(Editable s) {
                String firstTxt = otpField3.getText().toString().trim();
                if (firstTxt.isEmpty()) {
                    otpField2.requestFocus();
                }
            }
        });

        otpField4.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The fourth field has no next field to move to, so filling it ends input instead: the
            // keyboard is hidden and the field gives up focus.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String firstTxt = otpField4.getText().toString().trim();
                if (firstTxt.length() == 1) {
                    // Get the InputMethodManager from the activity
                    InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Check if there is a current focused view
                    if (requireActivity().getCurrentFocus() != null) {
                        // Uses the window token of whichever view currently has focus; skipped
                        // when no view has focus.
                        inputMethodManager.hideSoftInputFromWindow(
                                requireActivity().getCurrentFocus().getWindowToken(), 0);
                    }

                    // Clear the focus from the fourth OTP field
                    otpField4.clearFocus();
                }

                if (otpField4.getText().toString().isEmpty()) {
                    errorText.setVisibility(View.GONE);
                }

                updateVerifyButtonState();

            }

            // Emptying the last field returns focus to the third, continuing the backward walk.
            public void afterTextChanged(Editable s) {
                String firstTxt = otpField4.getText().toString().trim();
                if (firstTxt.isEmpty()) {
                    otpField3.requestFocus();
                }
            }
        });


        // onVerifyClicked sends a request only when all four fields hold text, whatever the button
        // looks like.
        verifyButton.setOnClickListener(view -> onVerifyClicked(view));


        closeButton.setOnClickListener(view -> onCloseClicked(view));


    }

    /**
     * Shows the thank-you dialog only while this fragment is at least resumed. Closing that dialog
     * calls listener.onBack through notifyListenerDismissed.
     */
    private void displayConfirmDialog() {
        FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_displayConfirmDialog",true);

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            DialogHelper.showThankYouDialog(requireContext(), true, () -> {
                notifyListenerDismissed();
            },false);

        }
    }

    /**
     * Handles every failed verify outcome. listener.onSubmit runs first on each call, then the
     * message code picks a reaction. A null code, which the transport-failure callbacks pass, only
     * shows the message inline.
     */
    private void handleVerifyError(String message, String messageCode) {
        if (listener != null) {
            listener.onSubmit();
        }
        if (messageCode == null) {
            showMessage(message, false, false);
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_handleErrorResponse",messageCode);
        // Each flag is an exact, case-sensitive match against an AppConstants code; a code
        // matching none of them falls to the last branch and only shows the message.
        final boolean blockFurther = messageCode.equals(AppConstants.paymentActionCode);
        final boolean upgradeFlow = messageCode.equals(AppConstants.upgradeActionCode);
        final boolean doneFlow = messageCode.equals(AppConstants.cancelActionCode);

        // Blocking code: marks the code invalid, resets the borders, disables the fields, hides
        // resend and the timer, and relabels the button. Since isVerifying is already true, the
        // next tap closes the dialog.
        if (blockFurther) {
            showMessage(message, false, false);
            hasInvalidOtp = true;
            otpField1.setBackgroundResource(R.drawable.edit_text_border);
            otpField2.setBackgroundResource(R.drawable.edit_text_border);
            otpField3.setBackgroundResource(R.drawable.edit_text_border);
            otpField4.setBackgroundResource(R.drawable.edit_text_border);
            setOtpFieldsEnabled(false);
            resendText.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerText.setVisibility(View.GONE);
            }
            verifyLabel.setText(getString(R.string.try_again_later));
        } else if (upgradeFlow) {
            showMessage(message, false, false);
            verifyLabel.setText(getString(R.string.verify));
            setOtpError(true);
        } else if (doneFlow) {
            showMessage(message, true, true);
            isFinished = true;
            verifyLabel.setText(getString(R.string.ok));
            finishWithSuccess();
        } else {
            showMessage(message, false, false);
        }
    }

    /**
     * Once the limit code has been seen, no further request goes out. Otherwise the request is
     * sent and the UI resets before any reply arrives. The timer restarts from full length, resend
     * and the error are hidden, and setOtpError(false) empties the fields. A failed resend later
     * hides the timer and shows the link again.
     */
    private void onResendClicked(View v) {
        if (resendLimitReached) {
            showMessage("Resend limit reached. Please try after some time.", false, false);
            return;
        }
        resendOtp();
        timerText.setVisibility(View.VISIBLE);
        resendText.setVisibility(View.GONE);
        countDownTimer.cancel();
        countDownTimer.start();
        errorText.setVisibility(View.GONE);
        setOtpError(false);
    }

    /**
     * A blocked dialog (isVerifying and hasInvalidOtp both set) or a finished one hands control
     * back to the caller instead of verifying again.
     */
    private void onVerifyClicked(View v) {
        if ((isVerifying && hasInvalidOtp) || isFinished) {
            finishWithSuccess();
            return;
        }
        String firstNumberStr = otpField1.getText().toString().trim();
        String secNumberStr = otpField2.getText().toString().trim();
        String thirdNumberStr = otpField3.getText().toString().trim();
        String fourthNumberStr = otpField4.getText().toString().trim();

        // Sends only when none of the four is empty; the digits join in field order, so 4, 0, 7
        // and 1 are sent as 4071.
        if (!firstNumberStr.isEmpty() && !secNumberStr.isEmpty() && !thirdNumberStr.isEmpty() && !fourthNumberStr.isEmpty()) {
            verifyOtp(firstNumberStr + secNumberStr + thirdNumberStr + fourthNumberStr);
        }
    }

    /**
     * Stops the timer first so its callbacks no longer update this dialog's views, then reports
     * back through setVisible(true) and dismisses.
     */
    private void onCloseClicked(View v) {
        countDownTimer.cancel();
        finishWithSuccess();
    }

    /**
     * Used only as the callback of the thank-you dialog.
     */
    private void notifyListenerDismissed() {
        if (listener != null) listener.onBack();
    }

    /**
     * Returning true consumes the event, so the back key never closes this dialog; any other key
     * returns false and is handled as usual.
     */
    private static boolean isBackKey(DialogInterface d, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Pass a null or empty changeMobileNumber for the plain flow; any other value switches on
     * change-number mode. Both numbers go into the arguments, but the callback is kept only in a
     * field.
     */
    public static OtpVerifyDialog newInstance(String mobileNumber, String changeMobileNumber, StateListener callback) {

        OtpVerifyDialog dialog = new OtpVerifyDialog();


        Bundle args = new Bundle();


        args.putString("mobile_number", mobileNumber);

        args.putString("change_mobile_number", changeMobileNumber);
        dialog.setArguments(args);
        dialog.listener = callback;

        return dialog;
    }

    /**
     * The timer is cancelled before dismissing so its ticks stop. The thank-you dialog is tried
     * only when state is not yet saved, and displayConfirmDialog adds its own resumed check.
     */
    private void onVerifySuccess() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();

        if (!isStateSaved()) {
            displayConfirmDialog();
        }
    }


    /**
     * Inline messages stay in errorText until an emptied field, a resend tap, a timer finish or a
     * loader start hides them. Toasts need the attached context. Nothing at all happens once the
     * fragment is no longer added.
     */
    private void showMessage(String message, boolean isToast, boolean isLongToast) {
        if (!isAdded()) {
            return;
        }

        if (isToast) {
            if (context != null) {
                Toast.makeText(context, message, isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout supplies every view that onViewCreated looks up by id.
        return inflater.inflate(R.layout.dialog_verify_otp, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog builds the dialog, because that call reads
        // the theme when creating it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.otpDialogTheme);
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on each start: back presses and outside touches cannot cancel the dialog, the
        // window wraps its content, and the window background is made transparent.
        Dialog dialog = getDialog();
        if (dialog != null) {

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setOnKeyListener((d, keyCode, event) -> isBackKey(d, keyCode, event));
        }
    }

    /**
     * Binds views first, then reads session values and arguments, builds userDetails, and finally
     * calls configureUi, which depends on all of them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Find views
        closeButton = view.findViewById(R.id.ivClose);

        mobileNumberText = view.findViewById(R.id.tv_mbl_num);
        otpFieldsLayout = view.findViewById(R.id.ll_otp_field);

        // Find the timerText and resendText TextView by their IDs
        timerText = view.findViewById(R.id.tv_timer);
        resendText = view.findViewById(R.id.tv_resend_otp);
        errorText = view.findViewById(R.id.tv_otp_error);
        verifyButton = view.findViewById(R.id.btnVerifyOtp);
        verifyLabel = view.findViewById(R.id.tv_btn_otp_verify_label);
        loader = view.findViewById(R.id.loader_otp);

        // The four fields are looked up inside their own container rather than the whole view.
        otpField1 = otpFieldsLayout.findViewById(R.id.otpET1);
        otpField2 = otpFieldsLayout.findViewById(R.id.otpET2);
        otpField3 = otpFieldsLayout.findViewById(R.id.otpET3);
        otpField4 = otpFieldsLayout.findViewById(R.id.otpET4);

        analytics = ServiceGenieApplication.getInstance().getFirebaseAnalytics();

        // Get values from the RepairOrderSession
        sessionId = RepairOrderSession.getInstance().getSettings().getSessionId();
        deviceId = RepairOrderSession.getInstance().getBranchCode();
        appVersion = RepairOrderSession.getInstance().getLocationCode();
        deviceModel = RepairOrderSession.getInstance().getParentCode();
        osVersion = RepairOrderSession.getInstance().getUserId();

        // Retrieve arguments
        Bundle args = getArguments();
        if (args != null) {
            mobileNumber = args.getString("mobile_number");
            changeMobileNumber = args.getString("change_mobile_number");
            // Null and empty both mean the plain flow.
            isChangeNumber = changeMobileNumber != null && !changeMobileNumber.isEmpty();
            FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_change_number",isChangeNumber);

            // Initialize user and owner details based on RepairOrderSession
            CustomerVehicleRecord repairOrderModel = RepairOrderSession.getInstance().getRepairOrderModel();

            String filterTag = repairOrderModel.getComnctnIndLabel();
            ErrorLogger.log("filterTag%s", filterTag);

            // Owner addresses are filtered by the tag read above; the first match, if there is
            // one, supplies the user code.
            List<CustomerAddress2> ownerAddressDetailList = AppUtils2.filterByCategoryNullable(repairOrderModel.getOwnerAddressDetails(),filterTag);
            ErrorLogger.log("filterTag ownerAddressDetailList%s", ownerAddressDetailList);

            // Stays empty when no address matches.
            String userCode = "";
            if (!ownerAddressDetailList.isEmpty()) {
                userCode = ownerAddressDetailList.get(0).getCustomerId();
            }
            // isOwner decides which mobile the owner record carries. A matched user who is the
            // customer gets the entered number, and anyone else gets the owner's stored mobile.
            boolean isOwner = userCode.equals(repairOrderModel.getCustmrId());
            // The user record always carries the entered number, the new one in change-number
            // mode.
            UserDetailsModel userDetailsObj = new UserDetailsModel(
                    userCode,
                    repairOrderModel.getUserEmailId(),
                    isChangeNumber ? changeMobileNumber : mobileNumber
            );
            OwnerDetailsModel ownerDetailsObj = new OwnerDetailsModel(
                    repairOrderModel.getCustmrId(),
                    repairOrderModel.getMOwnerEmailId(),
                    isOwner ? (isChangeNumber ? changeMobileNumber : mobileNumber) : repairOrderModel.getMOwnerMobileNo()
            );

            FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_change_num",changeMobileNumber);
            FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_chassis",repairOrderModel.getChassisNumber());
            FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_old_num",mobileNumber);




            // The first value is the settings id from the session; the next three are passed as
            // empty strings.
            userDetails = new ObjUserDetailsModel(
                    RepairOrderSession.getInstance().getSettings().getId(),
                    "",
                    "",
                    "",
                    ownerDetailsObj,
                    userDetailsObj
            );

        }

        configureUi();
    }

    /**
     * Clearing a filled field fires its watcher, which hides the error, dims the verify button and
     * may move focus backward. All four borders then return to the normal drawable.
     */
    void clearOtpFields() {
        otpField1.getText().clear();
        otpField2.getText().clear();
        otpField3.getText().clear();
        otpField4.getText().clear();
        otpField1.setBackgroundResource(R.drawable.edit_text_border);
        otpField2.setBackgroundResource(R.drawable.edit_text_border);
        otpField3.setBackgroundResource(R.drawable.edit_text_border);
        otpField4.setBackgroundResource(R.drawable.edit_text_border);
    }

    /**
     * Posts the send-code request. In change-number mode the body carries the new and the old
     * number, each prefixed with the country code. Otherwise it carries the number and an empty
     * second value. Any exception thrown while building or posting ends in the generic inline
     * message.
     */
    public void resendOtp() {
        try {
            AsyncHttpClient client = new AsyncHttpClient();

            VehicleUserRequest request;
            if (isChangeNumber) {

                request = new VehicleUserRequest(AppConstants.countryCode + changeMobileNumber, AppConstants.countryCode + mobileNumber, sessionId, deviceId, appVersion, deviceModel, osVersion);

            } else {
                request = new VehicleUserRequest(AppConstants.countryCode + mobileNumber, "", sessionId, deviceId, appVersion, deviceModel, osVersion);

            }

            // The same read timeout is used for both requests.
            client.setTimeout(ApiConfig.readTimeout);

            // Add headers
            client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);

            // JSON header
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);

            // Prepare the JSON request body
            AbstractHttpEntity entity = AppUtils2.toJsonEntity(request);

            if (entity != null) {

                entity.setContentType(new BasicHeader("Content-Type", "application/json"));

                // showLoading shares the verify button's label and loader with verification, so
                // the button shows the spinner while a resend is in flight.
                client.post(getContext(), ApiConfig.sendOtpUrl, entity, "application/json", new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        showLoading(false);
                        // The body is mapped to ApiResponse with Gson. When its error flag is set,
                        // message and code go to handleResendError, so a reply without a code
                        // shows nothing.
                        ApiResponse apiResponse = new Gson().fromJson(response.toString(), ApiResponse.class);

                        if (apiResponse.isHasError()) {
                            handleResendError(apiResponse.getMessage(), apiResponse.getMessageCode());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("otp_action", "resend");
                            bundle.putString("phone_number", mobileNumber);
                            bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                            analytics.logEvent("otp_event", bundle);
                            // Confirms with a long toast; the timer was already restarted by
                            // onResendClicked.
                            showMessage("Success", true,true);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, e, errorResponse);

                        showLoading(false);
                        // A transport failure cancels the timer and shows the resend link again so
                        // the user can retry at once.
                        showMessage(getString(R.string.something_went_wrong_message), false, false);
                        timerText.setVisibility(View.GONE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        resendText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // Handle failure
                        showLoading(false);
                        showMessage(getString(R.string.something_went_wrong_message), false, false);
                        timerText.setVisibility(View.GONE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        resendText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        showLoading(false);
                        if (errorResponse != null) {
                            try {
                                // Both keys must be present; JSONObject.getString throws when
                                // either is missing, which leads to the generic message only.
                                String message = errorResponse.getString("Message");
                                String messageCode = errorResponse.getString("MessageCode");
                                handleResendError(message, messageCode);
                            } catch (JSONException e) {
                                showMessage(getString(R.string.something_went_wrong_message), false, true);
                            }
                        } else {
                            showMessage(getString(R.string.something_went_wrong_message), false, true);
                        }
                        // This runs after the message handling in every case, hiding the timer and
                        // showing the resend link.
                        timerText.setVisibility(View.GONE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        resendText.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Handle JSON serialization error
                showMessage(getString(R.string.something_went_wrong_message), false, false);
            }
        } catch (Exception e) {
            showMessage(getString(R.string.something_went_wrong_message), false, false);
        }
    }


    /**
     * The label becomes INVISIBLE rather than GONE, so it keeps its space in the layout while the
     * loader shows. Starting also hides any inline error; stopping leaves the error text as it is.
     */
    void showLoading(boolean show) {
        if (show) {
            errorText.setVisibility(View.GONE);
            verifyLabel.setVisibility(View.INVISIBLE);
            loader.setVisibility(View.VISIBLE);

        } else {
            verifyLabel.setVisibility(View.VISIBLE);
            loader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing false does more than drop the error borders: clearOtpFields also empties all four
     * fields.
     */
    void setOtpError(boolean error) {
        if (error) {
            otpField1.setBackgroundResource(R.drawable.edit_text_error_border);
            otpField2.setBackgroundResource(R.drawable.edit_text_error_border);
            otpField3.setBackgroundResource(R.drawable.edit_text_error_border);
            otpField4.setBackgroundResource(R.drawable.edit_text_error_border);
        } else {
            clearOtpFields();
        }
    }

    /**
     * Each field must hold exactly one character. For example 1, 2, empty and 4 gives false, so
     * alpha 0.5 and not clickable.
     */
    void updateVerifyButtonState() {
        boolean allHasValue =
                otpField1.length() == 1 &&
                        otpField2.length() == 1 &&
                        otpField3.length() == 1 &&
                        otpField4.length() == 1;

        verifyButton.setAlpha(allHasValue ? 1.0f : 0.5f);
        verifyButton.setClickable(allHasValue);
    }

    /**
     * Used for the close button, the final code and taps in the blocked or finished state, not
     * only for success. It calls listener.setVisible(true) and then dismisses.
     */
    void finishWithSuccess() {
        if (listener != null) {
            listener.setVisible(true);
        }
        dismiss();
    }

    /**
     * Also sets each field's selected state to the same value as enabled.
     */
    void setOtpFieldsEnabled(boolean enabled) {
        otpField1.setEnabled(enabled);
        otpField2.setEnabled(enabled);
        otpField3.setEnabled(enabled);
        otpField4.setEnabled(enabled);
        otpField1.setSelected(enabled);
        otpField2.setSelected(enabled);
        otpField3.setSelected(enabled);
        otpField4.setSelected(enabled);
    }

    /**
     * A null code returns before anything is shown. The limit code sets resendLimitReached, hides
     * the link and stops the timer, leaving verify as the only action. Any other code only shows
     * the message.
     */
    void handleResendError(String message, String messageCode) {
        if (messageCode == null) return;
        final boolean limitReached = messageCode.equals(AppConstants.connectionActionCode);
        showMessage(message, false, false);
        if (limitReached) {
            resendLimitReached = true;
            resendText.setVisibility(View.GONE);

            if (countDownTimer != null) {
                countDownTimer.cancel();
                timerText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Posts the joined code with the chosen number prefixed by the country code, plus userDetails
     * from onViewCreated and the session values. A reply without the error flag goes to
     * onVerifySuccess, and failures go to handleVerifyError or the generic message. An error body
     * that fails to parse logs no event.
     */
    public void verifyOtp(String otp) {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("otp_verify_verifyOtpServer",true);
            AsyncHttpClient client = new AsyncHttpClient();

            String phoneNumber = AppConstants.countryCode + (isChangeNumber ? changeMobileNumber : mobileNumber);

            LoginOtpRequest request = new LoginOtpRequest(
                    phoneNumber,
                    otp,
                    userDetails,
                    deviceId,
                    appVersion,
                    deviceModel,
                    osVersion
            );
            client.setTimeout(ApiConfig.readTimeout);

            // Add authorization header
            client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);

            // JSON header
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);

            // Prepare the JSON request body
            AbstractHttpEntity entity = AppUtils2.toJsonEntity(request);

            if (entity != null) {
                entity.setContentType(new BasicHeader("Content-Type", "application/json"));

                client.post(getContext(), ApiConfig.verifyOtpUrl, entity, "application/json", new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Marks that an attempt has started; together with hasInvalidOtp this lets
                        // a later tap close the dialog.
                        isVerifying = true;

                        showLoading(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        showLoading(false);
                        ApiResponse apiResponse = new Gson().fromJson(response.toString(), ApiResponse.class);

                        if (apiResponse.isHasError()) {
                            // Error handling runs before logging, and the not-verified event
                            // records the server's message code as its reason.
                            handleVerifyError(apiResponse.getMessage(), apiResponse.getMessageCode());
                            Bundle bundle = new Bundle();
                            bundle.putString("otp_action", "not-verified");
                            bundle.putString("phone_number", mobileNumber);
                            bundle.putString("reason", apiResponse.getMessageCode());
                            bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                            analytics.logEvent("otp_event", bundle);
                        } else {
                            // The verified event logs the number actually checked, while the
                            // not-verified events in this method log mobileNumber.
                            onVerifySuccess();
                            Bundle bundle = new Bundle();
                            bundle.putString("otp_action", "verified");
                            bundle.putString("phone_number", isChangeNumber ? changeMobileNumber : mobileNumber);
                            bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                            analytics.logEvent("otp_event", bundle);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, e, errorResponse);
                        showLoading(false);
                        // Passing a null code makes handleVerifyError call onSubmit and show the
                        // generic message inline, with no state change.
                        handleVerifyError(getString(R.string.something_went_wrong_message), null);
                        Bundle bundle = new Bundle();
                        bundle.putString("otp_action", "not-verified");
                        bundle.putString("phone_number", mobileNumber);
                        // Reason is the error array as text, or ERROR when the array is null.
                        bundle.putString("reason", errorResponse == null ? "ERROR" : errorResponse.toString());
                        bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                        analytics.logEvent("otp_event", bundle);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        showLoading(false);
                        handleVerifyError(getString(R.string.something_went_wrong_message), null);
                        Bundle bundle = new Bundle();
                        bundle.putString("otp_action", "not-verified");
                        bundle.putString("phone_number", mobileNumber);
                        bundle.putString("reason", responseString == null ? "ERROR" : responseString);
                        bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                        analytics.logEvent("otp_event", bundle);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        showLoading(false);
                        // Reads Message and MessageCode from the error body; a body missing either
                        // key shows only the generic message and logs no event.
                        if (errorResponse != null) {
                            try {
                                String message = errorResponse.getString("Message");
                                String messageCode = errorResponse.getString("MessageCode");
                                handleVerifyError(message, messageCode);
                                Bundle bundle = new Bundle();
                                bundle.putString("otp_action", "not-verified");
                                bundle.putString("phone_number", mobileNumber);
                                bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                                analytics.logEvent("otp_event", bundle);
                            } catch (JSONException e) {
                                showMessage(getString(R.string.something_went_wrong_message), false, false);
                            }
                        } else {
                            showMessage(getString(R.string.something_went_wrong_message), false, false);
                            Bundle bundle = new Bundle();
                            bundle.putString("otp_action", "not-verified");
                            bundle.putString("phone_number", mobileNumber);
                            bundle.putString("reason", "ERROR");
                            bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                            analytics.logEvent("otp_event", bundle);
                        }
                    }

                });
            } else {
                // Handle JSON serialization error
                showMessage(getString(R.string.something_went_wrong_message), false, false);
            }
        } catch (Exception e) {
            showMessage(getString(R.string.something_went_wrong_message), false, false);
        }
    }


    /**
     * Bound in onViewCreated with the other views. handleVerifyError sets its text to try again
     * later, verify or ok, and showLoading hides it while loading.
     */
    private TextView verifyLabel;
}
