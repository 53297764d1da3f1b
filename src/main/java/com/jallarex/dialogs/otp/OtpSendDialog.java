/*
 * A modal DialogFragment that asks a backend to send a one-time password, either to the number it
 * was given or to a new number the user types. newInstance stores the mode flag and number in the
 * arguments. onViewCreated reads them back with session data, and setupViews then fills the views
 * and attaches the input filter and click handlers. sendOtp posts a JSON request and routes each
 * outcome through toggleLoading, handleError, showMessage or the listener. context and listener
 * are set on attach or creation and cleared on detach, so callbacks check them for null first.
 */
package com.jallarex.dialogs.otp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.data.remote.request.VehicleUserRequest;
import com.jallarex.data.remote.response.ApiResponse;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.listener.DialogListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.RepairOrderSession;

import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;

public class OtpSendDialog extends DialogFragment {
    private TextInputLayout mobileNumberLayout;
    private TextView mobileNumberView;
    private RelativeLayout getOtpButton;
    private TextView titleView;
    private TextView errorView;
    private TextView descriptionView;
    private TextView buttonLabelView;
    private TextView mobileNumberLabelView;
    /**
     * The stored number, read from the arguments; in verification mode it is the number the OTP is
     * sent to.
     */
    private String mobileNumber;
    /**
     * Read from the session login details in onViewCreated and sent with every request.
     */
    private String loginId;
    /**
     * "+" plus the country code plus a space; the edit text must always start with it, and typed
     * digits follow it.
     */
    private String countryCodePrefix;
    /**
     * Set only by newInstance and cleared in onDetach, so every use checks it for null.
     */
    private DialogListener listener;
    /**
     * Held between onAttach and onDetach; async callbacks check it before reading strings or
     * showing toasts.
     */
    private Context context;
    /**
     * True shows the editable number field (change mode); false shows the masked stored number
     * (verification mode).
     */
    private boolean isMobileNumberChange;
    private ProgressBar loader;
    private ImageView closeButton;

    /**
     * Needs the view fields, countryCodePrefix and mobileNumber assigned first, which
     * onViewCreated does before calling it. In change mode the button starts dimmed until
     * validateMobileNumber accepts a full number.
     */
    private void setupViews() {
        if (this.isMobileNumberChange) {
            this.mobileNumberLayout.setVisibility(0);
            this.mobileNumberView.setVisibility(8);
            this.errorView.setGravity(8388611);
            this.mobileNumberLabelView.setVisibility(4);
            this.titleView.setText(this.context.getString(R.string.mobile_number_change));
            this.descriptionView.setText(this.context.getString(R.string.we_will_send_you_an_one_time_npassword_on_other_mobile_number));
            this.getOtpButton.setAlpha(0.5f);
        } else {
            this.mobileNumberLayout.setVisibility(8);
            this.errorView.setVisibility(8);
            this.errorView.setGravity(17);
            this.mobileNumberView.setVisibility(0);
            this.titleView.setText(this.context.getString(R.string.otp_nverification));
            this.descriptionView.setText(this.context.getString(R.string.we_will_send_you_an_one_time_npassword_on_this_mobile_number));
        }
        // The masked number is set in both modes, but the view is visible only in verification
        // mode.
        if (!this.mobileNumber.isEmpty()) {
            this.mobileNumberView.setText("+" + AppConstants.countryCode + "- " + AppUtils2.maskDigits(this.mobileNumber));
        }
        final EditText editText = this.mobileNumberLayout.getEditText();
        editText.setText(this.countryCodePrefix);
        // Puts the cursor after the prefix so typing starts in the digit part.
        editText.setSelection(editText.getText().length());
        // Keeps the country code prefix in place and lets only digits be typed after it.
        editText.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry, since the setText calls below fire this same watcher again.
            boolean isUpdating;
            int lastStart;
            int lastCount;
            int lastAfter;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (this.isUpdating) {
                    return;
                }
                this.lastStart = start;
                this.lastCount = count;
                this.lastAfter = after;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Acts only when a single character is deleted at the last position of the prefix.
                // With a three-character prefix such as "+1 ", deleting the space gives start 2,
                // before 1, count 0, so the prefix is written back.
                if (this.isUpdating || start >= OtpSendDialog.this.countryCodePrefix.length() || start != OtpSendDialog.this.countryCodePrefix.length() - 1 || before != 1 || count != 0) {
                    return;
                }
                this.isUpdating = true;
                editText.setText(OtpSendDialog.this.countryCodePrefix);
                editText.setSelection(OtpSendDialog.this.countryCodePrefix.length());
                this.isUpdating = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (this.isUpdating) {
                    return;
                }
                this.isUpdating = true;
                // Any edit that breaks the prefix, such as selecting all and typing, resets the
                // field to the bare prefix.
                if (!editable.toString().startsWith(OtpSendDialog.this.countryCodePrefix)) {
                    editText.setText(OtpSendDialog.this.countryCodePrefix);
                    editText.setSelection(OtpSendDialog.this.countryCodePrefix.length());
                } else {
                    // Text after the prefix as it stood before filtering. Only its digits are
                    // passed to validateMobileNumber below.
                    String substring = editable.toString().substring(OtpSendDialog.this.countryCodePrefix.length());
                    // Rebuilds the text as the prefix followed only by the digits. For "+1 98a",
                    // sb becomes "+1 98".
                    StringBuilder sb = new StringBuilder(OtpSendDialog.this.countryCodePrefix);
                    for (char c : substring.toCharArray()) {
                        if (Character.isDigit(c)) {
                            sb.append(c);
                        }
                    }
                    if (editable.length() > OtpSendDialog.this.countryCodePrefix.length()) {
                        OtpSendDialog.this.errorView.setVisibility(8);
                        // Rewrites the field only when something was filtered out, so plain digit
                        // input does not reset the text or the cursor.
                        if (!sb.toString().equals(editable.toString())) {
                            editText.setText(sb.toString());
                            editText.setSelection(sb.length());
                        }
                        OtpSendDialog.this.validateMobileNumber(sb.substring(OtpSendDialog.this.countryCodePrefix.length()));
                    } else {
                        // With only the prefix left, the button is dimmed and disabled and any
                        // field error is cleared.
                        OtpSendDialog.this.getOtpButton.setAlpha(0.5f);
                        OtpSendDialog.this.mobileNumberLayout.setError(null);
                        OtpSendDialog.this.getOtpButton.setClickable(false);
                    }
                }
                this.isUpdating = false;
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OtpSendDialog.this.onCloseClicked(view);
            }
        });
        this.getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OtpSendDialog.this.onGetOtpClicked(editText, view);
            }
        });
    }

    /**
     * Empty input changes nothing. A number of exactly AppConstants.maxAttempts digits enables the
     * button if AppUtils2.isValidPhoneNumber accepts it. Any other length dims and disables the
     * button and asks for that many digits.
     */
    private void validateMobileNumber(String number) {
        if (number.isEmpty()) {
            return;
        }
        if (number.length() == AppConstants.maxAttempts) {
            if (AppUtils2.isValidPhoneNumber(number)) {
                this.getOtpButton.setAlpha(1.0f);
                this.mobileNumberLayout.setError(null);
                this.getOtpButton.setClickable(true);
                return;
            }
            // A rejected full-length number disables the button and leaves its alpha as it was.
            this.mobileNumberLayout.setError("Invalid Mobile Number");
            this.getOtpButton.setClickable(false);
            return;
        }
        this.getOtpButton.setAlpha(0.5f);
        this.getOtpButton.setClickable(false);
        this.mobileNumberLayout.setError("Please Enter " + AppConstants.maxAttempts + " Digit Mobile Number");
    }

    /**
     * Tells the listener to retry; called first by handleError for every server-reported error.
     */
    private void notifyError() {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onRetry();
        }
    }

    private void onCloseClicked(View view) {
        closeWithLoading();
    }

    /**
     * In change mode the number is the text after the prefix; otherwise it is the stored number,
     * so both sendOtp arguments are then the same number.
     */
    private void onGetOtpClicked(EditText editText, View view) {
        String substring;
        if (this.isMobileNumberChange) {
            substring = editText.getText().toString().substring(this.countryCodePrefix.length());
        } else {
            substring = this.mobileNumber;
        }
        // Validates again at click time, independently of the watcher's button state.
        if (!AppUtils2.isValidPhoneNumber(substring)) {
            this.mobileNumberLayout.setError("Please Enter Mobile Number");
        } else {
            sendOtp(this.mobileNumber, substring);
        }
    }

    /**
     * Returns true for the back key, which consumes it. Together with setCancelable(false), this
     * means the dialog closes only through closeWithLoading or a successful send.
     */
    private static boolean blockBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == 4;
    }

    /**
     * Any DialogListener may be passed; a null listener only skips the callbacks.
     */
    public static OtpSendDialog newInstance(boolean isMobileNumberChange, String mobileNumber, DialogListener dialogListener) {
        OtpSendDialog otpSendDialog = new OtpSendDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_mobile_number_change", isMobileNumberChange);
        bundle.putString("mobile_number", mobileNumber);
        // The flag and number go into the arguments bundle under the keys that onViewCreated reads back. The
        // listener is kept only in a field.
        otpSendDialog.setArguments(bundle);
        otpSendDialog.listener = dialogListener;
        return otpSendDialog;
    }

    /**
     * Shows the generic message in errorView. The third argument of showMessage matters only for
     * toasts.
     */
    private void showGenericError() {
        Context context = this.context;
        if (context == null) {
            return;
        }
        showMessage(context.getString(R.string.something_went_wrong_message), false, true);
    }

    /**
     * A message goes either to a toast, long or short, or into errorView. Nothing is shown when
     * the dialog isn't added, and no toast is shown when there is no context.
     */
    private void showMessage(String message, boolean asToast, boolean longDuration) {
        if (!isAdded()) {
            return;
        }
        if (asToast) {
            Context context = this.context;
            if (context == null) {
                return;
            }
            Toast.makeText(context, message, longDuration ? 1 : 0).show();
            return;
        }
        this.errorView.setVisibility(0);
        this.errorView.setText(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Without a listener the dialog is still dismissed, but no loading state is set.
     */
    void closeWithLoading() {
        if (this.listener != null) {
            this.listener.setLoading(true);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_get_otp, viewGroup, false);
    }

    /**
     * A null messageCode still triggers notifyError but shows nothing.
     * AppConstants.connectionActionCode shows a long toast and closes the dialog. Any other code
     * puts the message in errorView.
     */
    void handleError(String message, String messageCode) {
        notifyError();
        if (messageCode == null) {
            return;
        }
        if (messageCode.equals(AppConstants.connectionActionCode)) {
            showMessage(message, true, true);
            closeWithLoading();
            return;
        }
        showMessage(message, false, false);
    }

    /**
     * Clearing both fields lets pending network callbacks see a detached dialog and skip listener
     * calls and toasts.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        this.context = null;
    }

    /**
     * currentNumber and enteredNumber have the country code prepended without the prefix's "+" or
     * space. In change mode the entered number goes first and the current one second; otherwise
     * the current number goes first and the second slot is empty. Any exception while the request
     * is built ends in the generic error.
     */
    public void sendOtp(final String currentNumber, final String enteredNumber) {
        try {
            AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            String userId = RepairOrderSession.getInstance().getUserId();
            String dealerCode = RepairOrderSession.getInstance().getDealerCode();
            String locationCode = RepairOrderSession.getInstance().getLocationCode();
            String deviceId = RepairOrderSession.getInstance().getDeviceId();
            VehicleUserRequest vehicleUserRequest = this.isMobileNumberChange ? new VehicleUserRequest(AppConstants.countryCode + enteredNumber, AppConstants.countryCode + currentNumber, this.loginId, userId, dealerCode, locationCode, deviceId) : new VehicleUserRequest(AppConstants.countryCode + currentNumber, "", this.loginId, userId, dealerCode, locationCode, deviceId);
            asyncHttpClient.setTimeout(ApiConfig.readTimeout);
            asyncHttpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getSubscriptionKey(false));
            asyncHttpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
            asyncHttpClient.addHeader("Content-Type", "application/json");
            asyncHttpClient.addHeader("client_skey", ApiConfig.subscriptionKey);
            asyncHttpClient.addHeader("client_id", ApiConfig.roSourceCode);
            // A null entity means the request could not be turned into JSON, so no call is made.
            AbstractHttpEntity entity = AppUtils2.toJsonEntity(vehicleUserRequest);
            if (entity == null) {
                showGenericError();
                return;
            }
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            // Callbacks run after the request finishes. Each one stops the loader before it shows
            // any result.
            asyncHttpClient.post(getActivity(), ApiConfig.sendOtpUrl, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    OtpSendDialog.this.toggleLoading(false);
                    OtpSendDialog.this.showGenericError();
                }

                // Starts the loader and hides any earlier error when the request begins.
                @Override
                public void onStart() {
                    super.onStart();
                    OtpSendDialog.this.toggleLoading(true);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    OtpSendDialog.this.toggleLoading(false);
                    OtpSendDialog.this.showGenericError();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    OtpSendDialog.this.toggleLoading(false);
                    // Error bodies need both "Message" and "MessageCode"; if either is missing,
                    // getString throws and the generic error is shown.
                    if (errorResponse != null) {
                        try {
                            String string = errorResponse.getString("Message");
                            String string2 = errorResponse.getString("MessageCode");
                            OtpSendDialog.this.handleError(string, string2);
                            return;
                        } catch (JSONException e) {
                            // falls through to the generic error
                        }
                    }
                    OtpSendDialog.this.showGenericError();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    OtpSendDialog.this.toggleLoading(false);
                    // The body is parsed again into ApiResponse; a null result is reported as an
                    // error with code "111".
                    ApiResponse apiResponse = new Gson().fromJson(response.toString(), ApiResponse.class);
                    if (apiResponse == null) {
                        if (OtpSendDialog.this.context != null) {
                            OtpSendDialog.this.handleError(OtpSendDialog.this.context.getString(R.string.something_went_wrong_message), "111");
                        }
                    } else if (apiResponse.isHasError()) {
                        // A response with its error flag set is treated like a server error, using
                        // its own message and code.
                        OtpSendDialog.this.handleError(apiResponse.getMessage(), apiResponse.getMessageCode());
                    } else {
                        OtpSendDialog.this.errorView.setVisibility(8);
                        // The listener gets both numbers before the dialog is dismissed.
                        if (OtpSendDialog.this.listener != null) {
                            OtpSendDialog.this.listener.showMessage(currentNumber, enteredNumber);
                        }
                        // A normal dismiss needs the fragment added and not being removed;
                        // otherwise dismissAllowingStateLoss avoids a state-loss failure.
                        if (OtpSendDialog.this.isAdded() && !OtpSendDialog.this.isRemoving()) {
                            OtpSendDialog.this.dismiss();
                        } else {
                            OtpSendDialog.this.dismissAllowingStateLoss();
                        }
                        // Toasts only if the fragment still reports itself added and the context
                        // is still present.
                        OtpSendDialog.this.showMessage("Success", true, true);
                    }
                }
            });
        } catch (Exception e) {
            showGenericError();
        }
    }

    /**
     * Shows the spinner in place of the button label. Turning it off restores the label but leaves
     * errorView as it is.
     */
    void toggleLoading(boolean loading) {
        if (loading) {
            this.errorView.setVisibility(8);
            this.buttonLabelView.setVisibility(4);
            this.loader.setVisibility(0);
            return;
        }
        this.buttonLabelView.setVisibility(0);
        this.loader.setVisibility(4);
    }

    /**
     * Applied on each start: the dialog cannot be cancelled by touch or back key, and its window
     * wraps its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-2, -2);
                window.setBackgroundDrawableResource(17170445);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return OtpSendDialog.blockBackKey(dialogInterface, keyCode, keyEvent);
                }
            });
        }
    }

    /**
     * Finds the views, then reads the session login id and the arguments, and only then calls
     * setupViews, which depends on all of them. Without arguments the dialog falls back to
     * verification mode with a null number.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mobileNumberLayout = (TextInputLayout) view.findViewById(R.id.etMobileNum);
        this.mobileNumberView = (TextView) view.findViewById(R.id.tvMobileNumber);
        this.getOtpButton = (RelativeLayout) view.findViewById(R.id.btnGetOtp);
        this.errorView = (TextView) view.findViewById(R.id.tvError);
        this.closeButton = (ImageView) view.findViewById(R.id.ivClose);
        this.loader = (ProgressBar) view.findViewById(R.id.loader_otp);
        this.buttonLabelView = (TextView) view.findViewById(R.id.tv_btn_otp_label);
        this.titleView = (TextView) view.findViewById(R.id.tvVerificationTitle);
        this.descriptionView = (TextView) view.findViewById(R.id.tvDescriptionMessage);
        this.mobileNumberLabelView = (TextView) view.findViewById(R.id.tvMobileNumText);
        this.loginId = RepairOrderSession.getInstance().getLoginDetails().getLoginId();
        this.countryCodePrefix = "+" + AppConstants.countryCode + " ";
        if (getArguments() != null) {
            this.isMobileNumberChange = getArguments().getBoolean("is_mobile_number_change");
            this.mobileNumber = getArguments().getString("mobile_number");
        }
        setupViews();
    }

    /**
     * setStyle must run before super.onCreateDialog so the dialog is built with otpDialogTheme.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        setStyle(0, R.style.otpDialogTheme);
        return super.onCreateDialog(bundle);
    }
}
