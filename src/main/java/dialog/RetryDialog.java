package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jallarex.R;

import app.binding.ErrorBinding;

/**
 * The "try again" dialog shown when a call fails: a title, the message, the failed stage's code
 * and a retry button that reports to its RetryListener.
 */
public final class RetryDialog {

    /** Told when the user asks for the failed call again, or closes the dialog instead. */
    public interface RetryListener {
        void onRetry();

        void onRefresh();
    }

    private RetryDialog() {
    }

    /**
     * A null message shows the generic failure text. With showRetry false only the message shows;
     * with cancelable false the dialog has no close button and back does not dismiss it.
     */
    public static Dialog show(Activity activity, String message, boolean showRetry, boolean cancelable,
                              RetryListener listener, String errorCode) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ErrorBinding binding = ErrorBinding.bind(activity.getLayoutInflater().inflate(R.layout.layout_error, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);

        binding.tvErrorTitle.setText(R.string.retry_dialog_title);
        binding.tvErrorMessage.setText(message != null ? message : activity.getString(R.string.something_went_wrong_message));
        binding.tvErrorCodeMessage.setText(errorCode != null ? activity.getString(R.string.retry_dialog_code, errorCode) : "");
        binding.tvErrorCodeMessage.setVisibility(errorCode != null ? View.VISIBLE : View.GONE);
        binding.btnClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onRefresh();
            }
        });
        binding.btnRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        binding.btnRetry.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onRetry();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
