/*
 * Callbacks a dialog uses to toggle loading, request a retry and show a titled message.
 */
package app.listener;

public interface DialogListener {
    void setLoading(boolean loading);

    void onRetry();

    void showMessage(String title, String message);

}
