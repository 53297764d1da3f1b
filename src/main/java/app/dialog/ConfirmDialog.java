/*
 * Builds and shows a confirmation popup with a title, a message, a confirm button and an optional
 * second button, all fixed at construction. Each show() call dismisses any popup it showed before,
 * inflates a fresh layout and binds the stored texts. It wires both buttons to handlers that first
 * dismiss the popup and then forward the click to the caller's listener, if one was given.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jallarex.R;

import ui.CustomDialog;

public class ConfirmDialog {
    private final Context context;
    private final String title;
    private final String message;
    private final String yesText;
    private final String noText;
    private final boolean cancelable;
    private final View.OnClickListener yesListener;
    private final View.OnClickListener noListener;
    /**
     * Null until the first show(). Each show() replaces it, so the click handlers always dismiss
     * the popup created by the latest call.
     */
    private CustomDialog dialog;
    private String description;

    public ConfirmDialog(Context context, String title, String message, String yesText,
                         String noText, String description, boolean cancelable,
                         View.OnClickListener yesListener, View.OnClickListener noListener) {

        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.cancelable = cancelable;
        this.context = context;
        this.yesListener = yesListener;
        this.noListener = noListener;
        // A null description is stored as an empty string, so later reads never see null.
        this.description = description != null ? description : "";
    }

    /**
     * Only reachable through the button wired in show(), so dialog is already set when it runs.
     * Dismissal happens before the callback, and a null listener just closes the popup.
     */
    private void onYesClicked(View view) {
        dialog.dismiss();
        if (yesListener != null) yesListener.onClick(view);
    }

    private void onNoClicked(View view) {
        dialog.dismiss();
        if (noListener != null) noListener.onClick(view);
    }

    /**
     * Every call inflates a new view and builds a new dialog instead of reusing the old one, so
     * the text bindings and button listeners below are reapplied each time.
     */
    public void show() {
        // Dismiss existing dialog if showing
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Inflate dialog view
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_common, null);

        // Create dialog
        dialog = new CustomDialog(context, dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dialog.setCancelable(cancelable);

        // View references
        TextView tvTitle = dialogView.findViewById(R.id.tvTitlePopup);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessagePopup);
        AppCompatButton btnYes = dialogView.findViewById(R.id.btnYesPopup);
        AppCompatButton btnNo = dialogView.findViewById(R.id.btnNoPopup);

        // Bind values
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnYes.setText(yesText);

        // Optional "No" button
        if (noText != null && !noText.isEmpty()) {
            btnNo.setText(noText);
            btnNo.setVisibility(View.VISIBLE);
        } else {
            btnNo.setVisibility(View.GONE);
        }

        // Button listeners
        btnYes.setOnClickListener(this::onYesClicked);
        btnNo.setOnClickListener(this::onNoClicked);

        // Show dialog
        try {
            // Any exception thrown while showing is printed and swallowed. show() then returns
            // normally, and dialog still holds the popup that was never shown.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
