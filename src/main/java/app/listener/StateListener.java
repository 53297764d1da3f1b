/*
 * Callbacks for toggling visibility and handling back and submit actions.
 */
package app.listener;

public interface StateListener {
    void setVisible(boolean visible);

    void onBack();

    void onSubmit();
}
