/*
 * Callback reporting a new on/off state and whether the user caused it.
 */
package app.listeners;

public interface ToggleListener {
    void onToggle(boolean isEnabled, boolean isUserChange);
}
