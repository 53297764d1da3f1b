/*
 * Builds a single fragment replacement for an activity's container, and shows dialog fragments
 * without showing the same tag twice. The Builder collects the activity, fragment and container id
 * along with two flags: back stack on by default and fade animation off by default. build copies
 * them into an immutable navigator, and commitTransaction then runs one replace transaction on the
 * activity's support fragment manager. showDialogFragment does not use the builder and needs only
 * a manager.
 */
package app.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts fragments on screen: a fragment into a container of an activity (set up with the Builder),
 * or a dialog fragment under a tag.
 */
public class FragmentNavigator {

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final int containerId;
    private final boolean addToBackStack;
    private final boolean animate;

    private FragmentNavigator(Builder builder) {
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.containerId = builder.containerId;
        this.addToBackStack = builder.addToBackStack;
        this.animate = builder.animate;
    }

    /** Replaces the container's fragment; allowStateLoss commits even after the state was saved. */
    public void commitTransaction(boolean allowStateLoss) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // The simple class name serves as both the fragment tag and the back stack entry name, so
        // two fragments of the same class share one tag.
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (allowStateLoss) {
            // Unlike commit, which throws an IllegalStateException once the activity's state is
            // saved, this commits anyway, and the change may be lost when the state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** Shows the dialog under the tag, unless one with that tag is already showing. */
    public static void showDialogFragment(FragmentManager manager, DialogFragment dialog, String tag) {
        // Showing a dialog after the manager's state is saved would throw, so the call is dropped
        // silently instead; null arguments are dropped the same way.
        if (manager == null || dialog == null || manager.isStateSaved()) {
            return;
        }
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(manager, tag);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private final Fragment fragment;
        private final int containerId;
        private boolean addToBackStack = true;
        private boolean animate;

        public Builder(FragmentActivity activity, Fragment fragment, int containerId) {
            this.activity = activity;
            this.fragment = fragment;
            this.containerId = containerId;
        }

        public Builder setAddToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public FragmentNavigator build() {
            return new FragmentNavigator(this);
        }
    }
}
