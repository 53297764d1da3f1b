package com.jallarex.ui.ro.openro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jallarex.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A plain activity that shows one page of the RO being opened, as CreateROActivity's pager does,
 * and waits for the page's server calls (they answer on the main looper).
 */
public class PageHost extends AppCompatActivity {

    public static final int CONTAINER = 0x7f0f0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    /** The stub server's port: the one of the tests' servicegenie.server setting (18089). */
    public static int port() {
        return java.net.URI.create(System.getProperty("servicegenie.server", "http://127.0.0.1:18089/")).getPort();
    }

    private static final List<org.robolectric.android.controller.ActivityController<PageHost>> SHOWN = new ArrayList<>();

    /**
     * Ends the hosts shown so far, so their pages stop observing the app's session (a singleton
     * that outlives a test).
     */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<PageHost> c : SHOWN) {
            c.pause().stop().destroy();
        }
        SHOWN.clear();
        idle();
    }

    /** Starts a host showing the page. */
    public static PageHost show(Fragment page) {
        org.robolectric.android.controller.ActivityController<PageHost> controller = Robolectric.buildActivity(PageHost.class).setup();
        SHOWN.add(controller);
        PageHost host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, page).commitNow();
        idle();
        return host;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The texts of the shown TextViews (buttons, check boxes ...) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown view under root whose text is the given one. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every shown TextView under the view with this text. */
    public static List<TextView> allWithText(View view, String text) {
        List<TextView> out = new ArrayList<>();
        all(view, text, out);
        return out;
    }

    private static void all(View view, String text, List<TextView> out) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all(group.getChildAt(i), text, out);
            }
        }
    }

    /** The view with this id in the dialog shown last, or null when no dialog shows. */
    public static View shownDialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /** The dialog shown last (an AlertDialog of androidx), or null. */
    public static androidx.appcompat.app.AlertDialog shownAlert() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()
                ? (androidx.appcompat.app.AlertDialog) dialog : null;
    }

    /** The message of the alert shown last, or null. */
    public static String alertMessage() {
        androidx.appcompat.app.AlertDialog dialog = shownAlert();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
