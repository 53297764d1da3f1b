/*
 * Callbacks for a form: loading and visibility toggles, back, submit, clear and titled messages.
 */
package app.listener;

public interface FormListener {
    void setLoading(boolean loading);
    void setVisible(boolean visible);

    void onBack();
    void onSubmit();
    void showMessage(String title, String message);

    void onClear();
}
