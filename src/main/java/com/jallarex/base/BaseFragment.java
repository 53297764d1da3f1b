package com.jallarex.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.jallarex.data.remote.request.ApiLogRequest;

import java.io.IOException;

import app.booking.CustomerVehicleRecord;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * The base of the app's fragments: the loader, toasts, the no-internet message, the one- and
 * two-button dialogs (their buttons come back through onPrimaryAction and onSecondaryAction with
 * the dialog's tag), and the log of failed requests.
 */
public class BaseFragment extends Fragment {

    // ---- loader ----

    public void hideLoader() {
        ProgressDialogHelper.dismissProgress();
    }

    /** Shows the loader over the fragment's screen, but only while the fragment is added to it. */
    public void hideLoaderIfAttached() {
        if (isAdded()) {
            ProgressDialogHelper.showProgress(requireActivity(), getClass().getSimpleName());
        }
    }

    // ---- messages ----

    public void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isConnected() {
        Context context = getContext();
        return context != null && new NetworkChecker(context).isNetworkAvailable();
    }

    public void showNoInternetSnackbar() {
        View root = getView();
        if (root != null) {
            Snackbar.make(root, "No internet connection", Snackbar.LENGTH_LONG).show();
        } else {
            showToast("No internet connection");
        }
    }

    public void showNoInternetDialog() {
        showNoInternetSnackbar();
    }

    public void showNoNetworkError() {
        showNoInternetSnackbar();
    }

    public void showNoNetworkMessage() {
        showNoInternetSnackbar();
    }

    public void showOkDialog(String message) {
        showTwoButtonDialog(getContext(), "", message, "OK", "", "OK_DIALOG");
    }

    public void showErrorDialog(String message) {
        showTwoButtonDialog(getContext(), "", message, "OK", "", "ERROR");
    }

    /**
     * A dialog with up to two buttons (an empty text leaves a button out). The positive button
     * calls onPrimaryAction(tag), the negative one onSecondaryAction(tag).
     */
    public void showTwoButtonDialog(Context context, String title, String message,
                                    String positiveText, String negativeText, String tag) {
        showTwoButtonDialogWithFlag(context, title, message, positiveText, negativeText, tag, true);
    }

    /** As showTwoButtonDialog; cancelable tells whether back or a touch outside closes it. */
    public void showTwoButtonDialogWithFlag(Context context, String title, String message,
                                            String positiveText, String negativeText, String tag,
                                            boolean cancelable) {
        Context dialogContext = context != null ? context : getContext();
        if (dialogContext == null) {
            return;
        }
        BaseActivity.showTwoButtonDialog(dialogContext, title, message, positiveText, negativeText,
                cancelable, () -> onPrimaryAction(tag), () -> onSecondaryAction(tag));
    }

    /** The positive button of a dialog shown with this tag. */
    public void onPrimaryAction(String tag) {
    }

    /** The negative button of a dialog shown with this tag. */
    public void onSecondaryAction(String tag) {
    }

    // ---- request log ----

    /** Sends a failed gateway request, with what it sent and got, to the server's request log. */
    public void logRequestFailure(String roId, CustomerVehicleRecord vehicle, String url,
                                  StringEntity requestEntity, int statusCode, String response,
                                  Throwable error) {
        String requestBody = "";
        try {
            requestBody = requestEntity == null ? "" : EntityUtils.toString(requestEntity, "UTF-8");
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
        if (error == null && statusCode < 400) {
            ErrorLogger.debug("request logged (%s) %s", statusCode, url); // the code logs some answers too
        } else {
            ErrorLogger.logError("request failed (%s) %s: %s", statusCode, url, error);
        }
        RepairOrderSession session = RepairOrderSession.getInstance();
        ApiLogRequest logRequest = new ApiLogRequest(roId,
                vehicle == null ? "" : vehicle.getRegNo(),
                vehicle == null ? "" : vehicle.getVinNo(),
                session.getLocationCode(),
                session.getParentCode(),
                url,
                requestBody,
                statusCode + " " + response);
        session.sendLog(logRequest);
    }
}
