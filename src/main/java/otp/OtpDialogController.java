/*
 * Opens the OTP send and verify dialogs through FragmentNavigator and routes each dialog's
 * callbacks to the one FormListener given at construction. The send path wraps that listener in a
 * DialogListener, and the verify path wraps it in a StateListener. Every forwarding callback
 * checks the listener for null, so a controller built with null still shows dialogs but drops
 * their events.
 */
package otp;

import androidx.fragment.app.FragmentManager;

import app.listener.DialogListener;
import app.listener.FormListener;
import app.listener.StateListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.dialogs.otp.OtpSendDialog;
import com.jallarex.dialogs.otp.OtpVerifyDialog;

import app.util.ApiConfig;
import app.util.FragmentNavigator;

public class OtpDialogController {

    /**
     * Shared by the adapters of both dialogs and may be null, which every callback checks before
     * forwarding.
     */
    private final FormListener listener;

    public OtpDialogController(FormListener listener) {
        this.listener = listener;
    }

    public void showSendOtpDialog(boolean cancellable, String phoneNumber, FragmentManager fragmentManager, String otpJourney) {
        // Set before the dialog is shown, so crash reports raised while it is open carry this
        // journey; each call overwrites the key.
        FirebaseCrashlytics.getInstance().setCustomKey("otpJourney", otpJourney);
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void setLoading(boolean loading) {
                if (listener != null) listener.setLoading(loading);
            }

            @Override
            public void onRetry() {
                // A retry from the send dialog reaches the form as onClear.
                if (listener != null) listener.onClear();
            }

            @Override
            public void showMessage(String message, String otpJourney) {
                if (listener != null) {
                    // This otpJourney comes from the dialog's callback and shadows the argument of
                    // the enclosing method.
                    listener.showMessage(message, otpJourney);
                }
            }
        };

        // Unlike the verify path, this shows the dialog without checking isStateSaved first.
        FragmentNavigator.showDialogFragment(
                fragmentManager,
                OtpSendDialog.newInstance(cancellable, phoneNumber, dialogListener),
                ApiConfig.otpSendDialogTag
        );
    }

    public void showVerifyOtpDialog(FragmentManager fragmentManager, String mobile, String sessionGuid) {
        // The verify dialog is shown only while the state isn't saved. Otherwise the call does
        // nothing and no listener is notified.
        if (!fragmentManager.isStateSaved()) {
            StateListener stateListener = new StateListener() {
                @Override
                public void setVisible(boolean visible) {
                    if (listener != null) listener.setVisible(visible);
                }

                @Override
                public void onBack() {
                    if (listener != null) listener.onBack();
                }
                @Override
                public void onSubmit() {
                    if (listener != null) listener.onSubmit();
                }
            };

            FragmentNavigator.showDialogFragment(
                    fragmentManager,
                    OtpVerifyDialog.newInstance(mobile, sessionGuid, stateListener),
                    ApiConfig.otpVerifyDialogTag
            );
        }
    }
}
