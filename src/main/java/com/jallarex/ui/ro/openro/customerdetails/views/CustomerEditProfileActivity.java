/*
 * Shows a customer's mobile number and email address in masked, read-only form and lets the user
 * start OTP verification of the number. onCreate reads the unmasked values from intent extras.
 * bindViews then looks up the views, takes the profile from the RepairOrderSession singleton and
 * sets the verified or not-verified state, and only after that are click listeners attached. The
 * verify button and the number icon hand the stored number to an OtpDialogController, whose
 * FormListener logs an analytics event and opens the verify dialog. The screen closes from its
 * back controls, from the OTP listener's onBack, or on an UPDATE_SUCCESS primary action.
 */
package com.jallarex.ui.ro.openro.customerdetails.views;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseActivity;

import logging.ErrorLogger;

import app.listener.FormListener;

import otp.OtpDialogController;

import session.RepairOrderSession;

import app.booking.CustomerVehicleRecord;

import androidx.core.content.ContextCompat;

import app.util.AppUtils2;

public class CustomerEditProfileActivity extends BaseActivity implements View.OnClickListener {
    private EditText etEmailId, etMobileNo,etUpdateEmailId;
    private LinearLayout backImage,llEmailId,llMobileNo;
    private ImageView backImageTop,ivEtNumber;
    private TextView titleText, saveNextButton, verifyNumberButton, submitOtpButton, resendOtpText, tvEmail;
    /**
     * Unmasked number from the MOBILE_NO extra, and the value sent to the OTP dialogs while the
     * field shows only the masked form; leaving it empty hides the mobile section.
     */
    private String mobileNo = "";
    private String emailId = "";
    private ImageView mobileVerifyIcon;
    private CustomerVehicleRecord profile;
    private OtpDialogController otpController;

    private void bindViews() {

        titleText = findViewById(R.id.title_text);
        etEmailId = findViewById(R.id.etEmailId);
        etMobileNo = findViewById(R.id.etMobileNo);
        backImage = findViewById(R.id.back_image);
        etUpdateEmailId = findViewById(R.id.etUpdateEmailId);
        saveNextButton = findViewById(R.id.save_next);
        backImageTop = findViewById(R.id.back_image_top);
        llEmailId = findViewById(R.id.llEmailId);
        llMobileNo = findViewById(R.id.llMobileNo);
        tvEmail = findViewById(R.id.tv_email);
        verifyNumberButton = findViewById(R.id.verify_number);
        submitOtpButton = findViewById(R.id.submit_otp);
        resendOtpText = findViewById(R.id.resend_otp_text);
        ivEtNumber = findViewById(R.id.iv_et_number);
        mobileVerifyIcon = findViewById(R.id.mobile_verify_icon);
        // The profile is read here, before updateVerificationUi at the end of this method, which
        // changes nothing while it is null.
        profile = RepairOrderSession.getInstance().getRepairOrderModel();
        saveNextButton.setVisibility(View.GONE);
        // Only onBack and showMessage act; the other FormListener callbacks are empty.
        otpController = new OtpDialogController(new FormListener() {
            @Override
            public void setLoading(boolean loading) {

            }

            @Override
            public void setVisible(boolean visible) {

            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onSubmit() {
            }

            // Called with an OTP reference and a message once an OTP has been sent: the analytics
            // event is logged first, then the verify dialog is opened with that same reference and
            // message.
            @Override
            public void showMessage(String otpReference, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("otp_action", "sent");
                // The message argument is what gets logged under phone_number.
                bundle.putString("phone_number", message);
                bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                ServiceGenieApplication.getInstance().getFirebaseAnalytics().logEvent("otp_event", bundle);
                otpController.showVerifyOtpDialog(getSupportFragmentManager(), otpReference, message);
                bundle.clear();
            }

            @Override
            public void onClear() {

            }
        });
        updateVerificationUi();
    }

    /**
     * isResend is false from the verify button and true from the number icon; both calls pass the
     * unmasked mobileNo and the tag CustomerDetailsEdit.
     */
    private void requestOtp(boolean isResend) {
        otpController.showSendOtpDialog(isResend, mobileNo, getSupportFragmentManager(), "CustomerDetailsEdit");
    }
    /**
     * A null mobile-verified flag is treated as empty. Empty or N, in any case, counts as
     * unverified, which shows the not-verified icon and the verify button; any other value, for
     * example Y, hides both and sets the verified drawable. The number icon is visible in both
     * cases.
     */
    void updateVerificationUi() {
        String isVerified = "";
        if(profile != null) {
            if (profile.getMobVerified() == null) {
                isVerified = "";
            } else {
                isVerified = profile.getMobVerified();
            }
            // The raw flag is recorded with Crashlytics before the branch, so crash reports carry
            // the value that chose the UI state.
            FirebaseCrashlytics.getInstance().setCustomKey("mob_verified_edit_customer", isVerified);
            if (isVerified.equalsIgnoreCase("N") || isVerified.isEmpty()) {
                mobileVerifyIcon.setVisibility(View.VISIBLE);
                ivEtNumber.setVisibility(View.VISIBLE);
                verifyNumberButton.setVisibility(View.VISIBLE);
                mobileVerifyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.not_verified));
            } else{
                mobileVerifyIcon.setVisibility(View.GONE);
                ivEtNumber.setVisibility(View.VISIBLE);
                verifyNumberButton.setVisibility(View.GONE);
                mobileVerifyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.verified));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_image:
                finish();
                break;
            case R.id.title_text:
                finish();
                break;
            case R.id.back_image_top:
                finish();
                break;
            case R.id.verify_number:
                requestOtp(false);
                break;
            case R.id.iv_et_number:
                requestOtp(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme mode 1 selects the dark theme and anything else the light one; setTheme runs
        // before setContentView so that the inflated layout uses it.
        setTheme(
                RepairOrderSession.getInstance().getSettings().getThemeMode().toString().equalsIgnoreCase("1")
                        ? R.style.AppThemeDark
                        : R.style.AppTheme);
        setContentView(R.layout.activity_customer_edit_profile);
        // If the intent has no extras, getExtras() returns null and the exception is caught and
        // logged before either assignment, so both fields keep their empty defaults.
        try
        {
            mobileNo = getIntent().getExtras().getString("MOBILE_NO", "");
            emailId = getIntent().getExtras().getString("EMAIL_ID");

            System.out.println("iiiiiuiuiui  " + mobileNo);

            System.out.println("iiiiiuiuiui  " + emailId);
        }
        catch(Exception e)
        {
            ErrorLogger.logException(e);
        }
        
        // bindViews has to run before the listener calls below, which use the fields it fills.
        bindViews();
        backImage.setOnClickListener(this);
        titleText.setText("Customer Information");
        backImageTop.setOnClickListener(this);
        titleText.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);
        verifyNumberButton.setOnClickListener(this);
        submitOtpButton.setOnClickListener(this);
        resendOtpText.setOnClickListener(this);
        ivEtNumber.setOnClickListener(this);
        // An empty number hides the whole mobile section; otherwise the field shows the masked
        // form from AppUtils2, never the raw number.
        if(mobileNo.toString().equalsIgnoreCase(""))
        {
            llMobileNo.setVisibility(View.GONE);
        }
        else
        {
            llMobileNo.setVisibility(View.VISIBLE);
            etMobileNo.setText(AppUtils2.maskDigits(mobileNo));
        }

        if(emailId.toString().equalsIgnoreCase(""))
        {
            tvEmail.setVisibility(View.GONE);
            llEmailId.setVisibility(View.GONE);
        }
        else
        {
            tvEmail.setVisibility(View.VISIBLE);
            llEmailId.setVisibility(View.VISIBLE);
            etEmailId.setText(AppUtils2.maskEmail(emailId));
        }
        // The update field stays disabled, so apart from OTP verification the screen only displays
        // data.
        etUpdateEmailId.setEnabled(false);
    }

    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        // Closes the screen on UPDATE_SUCCESS in any letter case, after the base class has handled
        // the action.
        if(action.toString().equalsIgnoreCase("UPDATE_SUCCESS"))
        {
            finish();
        }
    }
}
