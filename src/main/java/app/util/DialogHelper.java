/*
 * Builds two full-width dialogs from layout resources: one telling the user a mobile number is not
 * verified, and one showing either a thank-you or a notice text. Each dialog is created fresh per
 * call, and this class keeps no state between calls. Every button runs a caller-supplied Runnable
 * and only then dismisses the dialog, so callbacks run while it is still on screen and the caller
 * decides what each choice does.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jallarex.R;
import com.jallarex.common.buttons.MMUnderlineTextView;

public class DialogHelper {
    public static void showMobileVerificationDialog(
            Context context,
            String mobileNumber,
            boolean isEnrollTnC,
            Runnable onRunChangeNumber,
            Runnable onRunVerifyOtp,
            Runnable onRunClose,
            Runnable onRunGoToHome) {

        Dialog enrollNumUpdateDialog = new Dialog(context);
        enrollNumUpdateDialog.setContentView(R.layout.dialog_check_mobile_number_verification);
        // Width matches the parent and height wraps content; the transparent window background
        // removes the default dialog backdrop so only the layout draws.
        enrollNumUpdateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        enrollNumUpdateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press and outside taps are blocked, so this dialog leaves the screen only through
        // the click handlers below.
        enrollNumUpdateDialog.setCancelable(false);
        enrollNumUpdateDialog.setCanceledOnTouchOutside(false);

        // UI references
        TextView btnChangeNumber = enrollNumUpdateDialog.findViewById(R.id.btn_mbl_num_change);
        TextView mblUpdateStatusMsg = enrollNumUpdateDialog.findViewById(R.id.tv_mbl_num_not_verified);
        TextView btnVerifyOtp = enrollNumUpdateDialog.findViewById(R.id.btn_otp_verification);
        AppCompatImageView ivClose = enrollNumUpdateDialog.findViewById(R.id.ivClose);
        MMUnderlineTextView goToHome = enrollNumUpdateDialog.findViewById(R.id.tv_go_to_home);

        // The output of maskDigits is shown, and the newline puts "Not verified" on a line of its
        // own.
        String msg = "Mobile Number- " + AppUtils2.maskDigits(mobileNumber) + "\nNot verified";
        mblUpdateStatusMsg.setText(msg);

        // Exactly one exit is shown beside the two action buttons: the go-home link when
        // isEnrollTnC is true, the close icon otherwise.
        if (isEnrollTnC) {
            goToHome.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        } else {
            goToHome.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
        }

        // Set listeners
        goToHome.setOnClickListener(v -> onGoToHomeClick(onRunGoToHome, enrollNumUpdateDialog, v));
        btnChangeNumber.setOnClickListener(v -> onChangeNumberClick(onRunChangeNumber, enrollNumUpdateDialog, v));
        btnVerifyOtp.setOnClickListener(v -> onVerifyOtpClick(onRunVerifyOtp, enrollNumUpdateDialog, v));
        ivClose.setOnClickListener(v -> onCloseClick(onRunClose, enrollNumUpdateDialog, v));

        enrollNumUpdateDialog.show();
    }

    /**
     * Runs the callback before dismissing; if the callback throws, dismiss is not reached and the
     * dialog stays open. The three handlers below follow the same order.
     */
    private static void onGoToHomeClick(Runnable onRunGoToHome, Dialog dialog, View v) {
        onRunGoToHome.run();
        dialog.dismiss();
    }

    private static void onChangeNumberClick(Runnable onRunChangeNumber, Dialog dialog, View v) {
        onRunChangeNumber.run();
        dialog.dismiss();
    }

    private static void onVerifyOtpClick(Runnable onRunVerifyOtp, Dialog dialog, View v) {
        onRunVerifyOtp.run();
        dialog.dismiss();
    }

    private static void onCloseClick(Runnable onRunClose, Dialog dialog, View v) {
        onRunClose.run();
        dialog.dismiss();
    }

    /**
     * isEnrollTnC is a boxed Boolean that the if below unboxes, so null throws
     * NullPointerException before the dialog is shown. Cancelability here comes from the caller.
     */
    public static void showThankYouDialog(Context context, Boolean isEnrollTnC, Runnable onRunOk,boolean isCancelable) {
        Dialog thankYouDialog = new Dialog(context);
        thankYouDialog.setContentView(R.layout.dialog_custom_thank_you);
        thankYouDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thankYouDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        thankYouDialog.setCancelable(isCancelable);

        // Find views
        ImageView ivThankyouIcon = thankYouDialog.findViewById(R.id.iv_thankyou_icon);
        TextView tvCustomText = thankYouDialog.findViewById(R.id.tv_custom_text);
        TextView tvSuccessMessage = thankYouDialog.findViewById(R.id.tv_success_message);
        TextView btnOk = thankYouDialog.findViewById(R.id.btnOk);

        // Set content based on enrollment status
        if (isEnrollTnC) {
            ivThankyouIcon.setVisibility(View.VISIBLE);
            tvCustomText.setText(context.getResources().getString(R.string.thank_you));
            tvSuccessMessage.setVisibility(View.VISIBLE);
        } else {
            ivThankyouIcon.setVisibility(View.GONE);
            tvCustomText.setText(context.getResources().getString(R.string.this_process_is_nmandatory_during_ro_nclose));
            tvSuccessMessage.setVisibility(View.GONE);
        }

        // OK button click
        btnOk.setOnClickListener(v -> {

            // Runs before dismiss; if the dialog was cancelable and the user backed out, onRunOk
            // is never called.
            onRunOk.run();

            thankYouDialog.dismiss();
        });
        thankYouDialog.show();
    }
}
