package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import logging.ErrorLogger;

/**
 * The one progress dialog of the app: a spinner that blocks the screen while a request runs.
 * Showing it again first closes the one that is up.
 */
public final class ProgressDialogHelper {

    private static Dialog dialog;
    private static String owner;

    private ProgressDialogHelper() {
    }

    /** Shows the spinner over the given screen; tag names the caller (for the log). */
    public static void showProgress(Context context, String tag) {
        dismissProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog d = new Dialog(context);
        d.setCancelable(false);
        d.setContentView(new ProgressBar(context));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
        dialog = d;
        owner = tag;
        ErrorLogger.debug("progress shown for %s", tag);
    }

    /** As showProgress, but a failure to show (e.g. a screen already gone) is only logged. */
    public static void showProgressSafe(Context context, String tag) {
        try {
            showProgress(context, tag);
        } catch (RuntimeException e) {
            ErrorLogger.logException(e);
        }
    }

    public static void dismissProgress() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            try {
                if (d.isShowing()) {
                    d.dismiss();
                }
            } catch (RuntimeException e) {
                ErrorLogger.logException(e);
            }
            ErrorLogger.debug("progress closed for %s", owner);
        }
    }


    /** As showProgress, over the screen of the fragments the manager holds. */
    public static void showProgress(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        for (androidx.fragment.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getContext() != null) {
                showProgress(fragment.getContext(), tag);
                return;
            }
        }
    }
}
