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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A plain activity that shows one page of the RO being opened, as CreateROActivity's pager does;
 * and what the tests share: waiting for the app's server calls (they answer on the main looper),
 * the stub server's port, the texts and dialogs shown.
 */
public class PageHost extends AppCompatActivity {

    public static final int CONTAINER = android.R.id.custom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    /** Starts the stub server, waiting while another test run holds the port. */
    public static void startServer() {
        for (int i = 0; ; i++) {
            try {
                server.StubServer.start();
                return;
            } catch (IllegalStateException e) {
                if (i == 60) throw e;
                sleep(1000);
            }
        }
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

    /**
     * Runs the main looper (its clock moving on) until the app's background calls have ended:
     * nothing due on the looper and no pool worker running a task, eight rounds running (at most 10 s).
     */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = busyWorkers() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            sleep(15);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The ThreadPoolExecutor workers running a task, but for the stub server's, OkHttp's pool and Glide's cleanup. */
    public static int busyWorkers() {
        int busy = 0;
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            boolean worker = false;
            for (StackTraceElement f : e.getValue()) {
                String at = f.getClassName() + "." + f.getMethodName();
                if (at.equals("java.util.concurrent.ThreadPoolExecutor.getTask") || at.startsWith("java.lang.ref.ReferenceQueue.")) {
                    break; // waiting for a task, or a cleanup loop (Glide's active resources): not a call
                }
                worker |= at.equals("java.util.concurrent.ThreadPoolExecutor.runWorker");
            }
            String name = e.getKey().getName();
            if (worker && e.getKey() != Thread.currentThread() && !name.startsWith("stub-server")
                    && !name.startsWith("surefire") && !name.contains("ConnectionPool")) {
                busy++;
            }
        }
        return busy;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The shown TextViews (buttons, check boxes ...) under the view, in tree order. */
    private static List<TextView> shown(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The texts of the shown TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        shown(view, new ArrayList<>()).forEach(t -> out.add(t.getText().toString()));
        return out;
    }

    /** Every shown TextView under the view with this text. */
    public static List<TextView> allWithText(View view, String text) {
        List<TextView> out = shown(view, new ArrayList<>());
        out.removeIf(t -> !text.equals(t.getText().toString()));
        return out;
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static TextView withText(View view, String text) {
        List<TextView> found = allWithText(view, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Lays the list out off screen (1080 wide, up to 6000 high), so its rows exist. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
    }

    /** The list row that holds the view (rows take the taps). */
    public static View item(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The class name of the next screen the activity started, or null. */
    public static String nextScreen(android.app.Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The view with this id in the dialog shown last, or null when no dialog shows. */
    public static View shownDialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /**
     * Whether the dialog shown last is the app's progress spinner (app.util.ProgressDialogHelper's)
     * and has closed again: the screen has the answer it waited for.
     */
    public static boolean spinnerClosed() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && !dialog.isShowing()
                && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.ProgressBar;
    }

    /** The dialog shown last (an AlertDialog of androidx), or null. */
    public static androidx.appcompat.app.AlertDialog shownAlert() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()
                ? (androidx.appcompat.app.AlertDialog) dialog : null;
    }

    /** The message of the alert (of androidx or the platform) shown last, or null. */
    public static String alertMessage() {
        View message = shownDialogView(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : null;
    }
}
