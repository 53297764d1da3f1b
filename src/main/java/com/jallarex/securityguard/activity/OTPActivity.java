/*
 * Runs a four-field one-time-password step for the guard's mobile number and, once it is verified,
 * records the vehicle as GET_OUT. onCreate wires the digit fields so that typing moves focus
 * forward and delete on an empty field moves it back, then immediately requests an OTP for the
 * session mobile number and the intent's registration number. Each request returns observable data
 * whose updates go to a matching handler: a successful send starts a two-minute resend countdown
 * and counts attempts up to three, a successful verification triggers the status update, and a
 * successful update opens AcknowledgementActivity with the returned data and finishes. Failures
 * show a toast or just hide the loader, and send and verify outcomes are logged as analytics
 * events.
 */
package com.jallarex.securityguard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseActivity;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;

import app.binding.OtpBinding;
import app.model.Employee;
import app.model.GateStatus;
import app.network.api.Resource;
import session.RepairOrderSession;
import session.SecurityGuardRepository;
import app.util.ApiConfig;
import app.util.AppConstants;
import vehicle.VehicleViewModel;

/**
 * This is activity class use to OTP service
 *
 */
public class OTPActivity extends BaseActivity {
    private OtpBinding binding;
    /**
     * Vehicle details from the shared SecurityGuardRepository; its mobile number, prefixed with
     * the country code, is used both to send and to verify the OTP.
     */
    Employee session;
    String registrationNo;
    /**
     * Number of successful OTP sends, capped at 3; at 3 the resend prompts are hidden and resend
     * clicks are ignored.
     */
    private int attemptCount = 0;
    /**
     * True while the two-minute countdown runs; resend clicks are ignored while it is set.
     */
    private boolean timerRunning = false;
    boolean resendPending = false;
    private String enteredOtp = "";
    private VehicleViewModel viewModel4;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String theme = RepairOrderSession.getInstance().getSettings().getThemeMode();
        setTheme(theme.equalsIgnoreCase("1") ? R.style.AppThemeDark : com.jallarex.R.style.AppTheme);

        binding = OtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel4 = new ViewModelProvider(this).get(VehicleViewModel.class);
        viewModel4.initSpinnerAdapter(this);

        // Must be set before requestOtp below, which reads its mobile number.
        session = SecurityGuardRepository.getInstance().getVehicleDetails();
        registrationNo = getIntent().getStringExtra("registration_no");

        // Each field moves focus on once it holds one character; the last field has no next field
        // and is not given a watcher, so focus stays there.
        attachAutoAdvance(binding.otp1, binding.otp2);
        attachAutoAdvance(binding.otp2, binding.otp3);
        attachAutoAdvance(binding.otp3, binding.otp4);

        // Delete on an empty field moves focus to the previous one; the first field has no
        // previous field, so delete there only edits it.
        attachKeyNavigation(binding.otp1, null);
        attachKeyNavigation(binding.otp2, binding.otp1);
        attachKeyNavigation(binding.otp3, binding.otp2);
        attachKeyNavigation(binding.otp4, binding.otp3);

        setTitleText(getString(R.string.otp_verification_));
        viewModel4 = new ViewModelProvider(this).get(VehicleViewModel.class);
        viewModel4.initSpinnerAdapter(this);
        // The first OTP is sent as soon as the screen opens, with no click, and a successful send
        // counts as attempt one.
        requestOtp();
        binding.layoutResendOtp.setOnClickListener(this::onResendClick);
        binding.btnVerify.setOnClickListener(this::onVerifyClick);
    }

    private void onResendClick(View view) {
        // Resends only when no countdown is running and fewer than three sends have succeeded;
        // otherwise the click does nothing.
        if (!timerRunning && attemptCount < 3) {
            resendPending = true;
            requestOtp();
        }
    }

    private void onVerifyClick(View view) {
        verifyOtp();
    }

    private void handleSendOtpResult(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    showErrorScreen();
                    break;
                case SUCCESS:
                    hideLoader();

                    // A response with actionCode022 or the error flag counts as a failed send: the
                    // server message is toasted and attemptCount is not changed.
                    if (((BasicResponse) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.actionCode022) ||
                            ((BasicResponse) resource.data).isHasError()) {
                        showToast(((BasicResponse) resource.data).getMessage());
                        ServiceGenieApplication.getInstance().logCustomEvent("security_send_otp", "status", "fail");
                    } else {
                        // Only the activation action code counts as a successful send. Example:
                        // the third success raises attemptCount from 2 to 3, starts the timer,
                        // then hides the resend prompts and shows the limit-reached text.
                        if (((BasicResponse) resource.data).getMessageCode().equalsIgnoreCase(AppConstants.activationActionCode)) {
                            if (attemptCount < 3) {
                                attemptCount++;
                                startResendTimer();
                            }
                            if(attemptCount == 3) {
                                binding.tvResendOtp.setVisibility(View.GONE);
                                binding.tvDontReceiveCode.setVisibility(View.GONE);
                                binding.tvResendLimitReached.setVisibility(View.VISIBLE);
                            }
                            ServiceGenieApplication.getInstance().logCustomEvent("security_send_otp", "status", "success");
                        }
                    }
                    break;
                case FAILURE:
                case DEFAULT:
                case ERROR:
                    hideLoader();
                    ServiceGenieApplication.getInstance().logCustomEvent("security_send_otp", "status", "fail");
                    break;
            }
        }
    }
    /**
     * Returning false leaves the key event unconsumed, so the field still handles delete normally;
     * focus moves back only when the field was already empty.
     */
    private static boolean handleOtpKey(AppCompatEditText currentField, AppCompatEditText previousField, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (currentField.getEditableText().length() == 0 && previousField != null) {
                previousField.requestFocus();
            }
        }
        return false;
    }

    private void handleVehicleUpdateResult(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    showErrorScreen();
                    break;
                case SUCCESS:
                    hideLoader();
                    if (((CommonResponseSG) resource.data).isHasError()) {
                        showToast(((CommonResponseSG) resource.data).getMessage());
                    } else {
                        // The payload is cast to VehicleUpdateData and passed to
                        // AcknowledgementActivity as a parcelable extra under lastStatusKey, the
                        // key that screen reads.
                        CommonResponseSG.VehicleUpdateData vehicleUpdateData =
                                (CommonResponseSG.VehicleUpdateData) ((CommonResponseSG) resource.data).getData();
                        startActivity(new Intent(this, AcknowledgementActivity.class)
                                .putExtra(ApiConfig.lastStatusKey, vehicleUpdateData));
                        // finish removes the OTP screen, so back from the acknowledgement cannot
                        // return here.
                        finish();
                    }
                    break;
                case FAILURE:
                case DEFAULT:
                case ERROR:
                    hideLoader();
                    showToast(getString(R.string.something_went_wrong_message));
                    break;
            }
        }
    }

    private void handleVerifyOtpResult(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    showErrorScreen();
                    break;
                case SUCCESS:
                    hideLoader();
                    // On a verification error the entered digits are left in place, so the user
                    // can correct them and verify again.
                    if (((BasicResponse) resource.data).isHasError()) {
                        showToast(((BasicResponse) resource.data).getMessage());
                        ServiceGenieApplication.getInstance()
                                .logCustomEvent("security_verify_otp", "status", "fail");
                    } else {
                        // Only the activation action code leads on to the vehicle update; any
                        // other code without an error leaves the screen as it is.
                        if (((BasicResponse) resource.data).getMessageCode().equalsIgnoreCase(AppConstants.activationActionCode)) {
                            submitVehicleUpdate();
                            ServiceGenieApplication.getInstance()
                                    .logCustomEvent("security_verify_otp", "status", "success");
                        }
                    }
                    break;
                case FAILURE:
                case DEFAULT:
                case ERROR:
                    hideLoader();
                    showToast(getString(R.string.something_went_wrong_message));
                    ServiceGenieApplication.getInstance()
                            .logCustomEvent("security_verify_otp", "status", "fail");
                    break;
            }
        }
    }

    private void requestOtp() {
        // The number is the country code joined directly to the session mobile number; every call
        // adds a new observer to the data it returns.
        viewModel4.submitRegistration( AppConstants.countryCode+session.getMobileNo(),registrationNo).observe(this, this::handleSendOtpResult);
    }

    private void setTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    private void attachKeyNavigation(AppCompatEditText currentField, AppCompatEditText previousField) {
        currentField.setOnKeyListener((view, keyCode, event) -> {
            return handleOtpKey(currentField, previousField, view, keyCode, event);
        });
    }

    private void attachAutoAdvance(AppCompatEditText currentField, AppCompatEditText nextField) {
        currentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after any edit; only a length of exactly 1 moves focus, so pasting two
                // characters or clearing the field does not.
                if (s.length() == 1 && nextField != null) {
                    nextField.requestFocus();
                }
            }
        });
    }

    private void startResendTimer() {
        timerRunning = true;
        binding.layoutResendOtp.setEnabled(false);

        // Counts down 120000 ms in one-second ticks: each tick shows the remaining time and hides
        // the resend link, and onFinish clears timerRunning and brings the link back.
        new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.tvTimer.setText(formatTime(millisUntilFinished));
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.layoutResendOtp.setVisibility(View.INVISIBLE);

            }

            public void onFinish() {
                timerRunning = false;
                binding.tvTimer.setVisibility(View.INVISIBLE);
                binding.tvTimer.setEnabled(attemptCount < 3);
                binding.layoutResendOtp.setVisibility(View.VISIBLE);
                binding.layoutResendOtp.setEnabled(true);
            }

        }.start();
    }

    private void submitVehicleUpdate() {
        // The current status must be on the view model before updateVehicleStatus is called;
        // AcknowledgementActivity then shows whatever new status comes back in the response.
        viewModel4.setCurrentStatus(GateStatus.GET_OUT.getCode());

        viewModel4.updateVehicleStatus(false).observe(this, this::handleVehicleUpdateResult);
    }

    private void verifyOtp() {

        String otp1 = binding.otp1.getEditableText().toString().trim();
        String otp2 = binding.otp2.getEditableText().toString().trim();
        String otp3 = binding.otp3.getEditableText().toString().trim();
        String otp4 = binding.otp4.getEditableText().toString().trim();

        // The fields are trimmed and joined in order; a partial entry such as "12" from the first
        // two fields is still sent, because only an all-empty result is rejected.
        String otp = otp1 + otp2 + otp3 + otp4;

        if (otp.isEmpty()) {
            showToast("Enter OTP!");
            return;
        }

        viewModel4.submitServiceRequest(otp, AppConstants.countryCode+session.getMobileNo())
                .observe(this, this::handleVerifyOtpResult);
    }

    // Shows the remaining time as total seconds, with the first field always 00
    public String formatTime(long millis) {
        // Example: 95000 ms gives 95 seconds and the text "00:95 Sec".
        long seconds = millis / 1000;
        long minutes = millis % 1000;
        return String.format("%02d:%02d Sec", 0, seconds);
    }
}
