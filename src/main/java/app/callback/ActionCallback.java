package app.callback;

/**
 * Callback interface for generic action completion events.
 */
public interface ActionCallback {

    /** Invoked when the action has completed. */
    void onComplete();
}
