/*
 * Drives the app under Robolectric from a script of user actions, one per line, and prints what
 * the app shows back. play sets up a phone-like device, launches the launcher activity and then,
 * for each line, runs perform, then settle, then the toast and notification reports and a check
 * for errors raised on other threads. Activities the app starts are kept on a stack of Entry
 * objects that follow, open and removeFinished update in step with Robolectric's started-activity
 * lists, while an activity of another app waiting for a result is held in external. Finding views,
 * taps and typing all go through windows(), so a view is only reached where a user could see it,
 * and a refusal ends the run with an exception.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays user actions against the app under Robolectric, one a line:
 * <pre>
 *   click &lt;id or shown text&gt;          type &lt;id&gt; &lt;text&gt;        pick &lt;id&gt; &lt;shown text&gt;
 *   check &lt;id&gt;     enter &lt;id&gt;   (the keyboard's action key: search, done ...)     sign &lt;id&gt;   (a stroke drawn on it)
 *   typelogged &lt;id&gt; &lt;regex&gt;   (types group 1 of the stub server's last log line it finds, e.g. an OTP)
 *   back     dialog &lt;button text&gt;     allow     deny
 *   answer &lt;picture file&gt;     wait [ms]     dump     shot &lt;file.png&gt;     restart
 *   push &lt;title&gt; &lt;body&gt; [key=value ...]   (quote a title or body with spaces: "Job done")
 *   token &lt;new messaging token&gt;   (the messaging host hands the app a new token)
 * </pre>
 * (restart: the user closes the app and opens it again from the launcher; what it stored stays.)
 * An id or "quoted text" followed by [n] names its nth match a user can see and reach (click imgEdit[2]);
 * when fewer show, the list around the last one is swiped on until the nth shows, as a user would.
 * Blank lines and lines starting with # are skipped. It follows the activities the app starts (a
 * stack: back finishes the top one), and after every action waits for the app's background calls
 * (thread-pool workers such as OkHttp's and AsyncHttpClient's) and the main looper. It prints what
 * the app logs, the toasts and notifications it shows and any error; an error stops the play and
 * fails the run. As on a phone, a view that a user can't see, reach or press is refused (an error).
 */
final class Player {

    /** Background calls are given this long (real time) to finish after an action. */
    private static final long SETTLE_LIMIT_MS = 30_000;
    /** The phone's clock moves on by this much while background work settles. */
    private static final long FRAME_MS = 20;

    /** One activity on the stack. */
    private static final class Entry {
        /**
         * Drives this activity's lifecycle; the Entry remembers whether the player has already
         * stopped it, so lifecycle calls are not repeated.
         */
        final ActivityController<? extends Activity> controller;
        /** The controller's activity: a new instance once the app recreates it (recreate(), a theme change). */
        Activity activity;
        /**
         * The intent it was started with; it is handed back with the result so the starter's
         * onActivityResult sees the original request.
         */
        final Intent intent;
        /** The request code it was started for, or -1. */
        final int requestCode;
        /** The entry that started it for a result, or null. */
        final Entry starter;
        /**
         * True once the player has paused and stopped it because another screen covered it;
         * cleared again when it is resumed as the new top.
         */
        boolean stopped;

        /**
         * Built before setup() runs, so activity is the instance the controller made;
         * removeFinished later compares it with controller.get() to notice a recreation.
         */
        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry starter) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    /** An activity of another app (camera, gallery, browser, home ...) that the app started. */
    private static final class External {
        /**
         * The request as the app sent it, which may be a chooser wrapping the real intent; answer
         * unwraps it.
         */
        final Intent intent;
        /**
         * Sent back with the result so the starter can match its request.
         */
        final int requestCode;
        /**
         * Resumed and given the result when answer or back closes the other app; skipped if it has
         * left the stack by then.
         */
        final Entry starter;

        External(Intent intent, int requestCode, Entry starter) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    /**
     * Robolectric's application for this test, shared by every lookup of resources, services and
     * the package manager below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the lists of activities the app started and the toasts it showed, which follow and
     * reportToasts read.
     */
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Bottom activity first; top() is the last element and is the one that gets touches, dialogs
     * and results.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Non-null while another app's activity, started for a result, is in front; while set,
     * windows() leaves out the app's activity window.
     */
    private External external;
    /**
     * How many toasts have already been printed, so each call prints only the ones shown since.
     */
    private int toastsSeen;
    /**
     * Identity sets, because views and notifications are told apart by instance, not by equals.
     */
    private final Set<Object> snackbarsSeen = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Each WebView's page that has finished loading. */
    private final Map<WebView, String> pagesLoaded = new IdentityHashMap<>();
    /**
     * A notification object counts once; posting a new object under the same id counts as new.
     */
    private final Set<Notification> notificationsSeen = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * A request stays as the activity's last one after it is answered; this set keeps the same
     * request from being answered twice.
     */
    private final Set<Object> answeredPermissionRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Synchronized because the uncaught-exception handler adds to it from worker threads while the
     * main thread reads it.
     */
    private final List<Throwable> backgroundErrors = Collections.synchronizedList(new ArrayList<>());

    /**
     * Runs the whole script: the phone is set up and the app launched before the first action, and
     * any error stops the run at its line.
     */
    void play(List<String> lines) throws Throwable {
        // Everything the app logs through android.util.Log is printed alongside the actions.
        ShadowLog.stream = System.out;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // An exception that escapes a background thread would otherwise go unnoticed; it is kept
        // and rethrown after the current action.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            backgroundErrors.add(e);
            System.out.println("ERROR in thread " + t.getName() + ": " + e);
            e.printStackTrace(System.out);
        });
        try {
            ordinaryPhone();
            launch();
            // Counts every line, including blank and comment lines, so an error names the script
            // line where it happened.
            int n = 0;
            for (String raw : lines) {
                n++;
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    // Order matters: settle must finish before the reports, so toasts and
                    // notifications posted by background work of this action are printed under it.
                    perform(line);
                    settle();
                    reportToasts();
                    reportNotifications();
                    failOnBackgroundErrors();
                } catch (Throwable e) {
                    System.out.println("ERROR at line " + n + " (" + line + "): " + e);
                    throw e;
                }
            }
            System.out.println("end of actions; on screen: " + describeTop());
        } finally {
            // The previous handler comes back even when an action fails, so later code in the same
            // JVM is not affected.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    // ---------------------------------------------------------------- the phone

    /** Not rooted, network up (Wi-Fi), nothing granted, a camera, a gallery and a browser installed. */
    private void ordinaryPhone() {
        // Release tags and a user build, so a check for test keys or a debug build sees an
        // ordinary phone.
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setType("user");
        // A fixed device id is written, so every run reads the same value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c68");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only when Robolectric reports an active network; its capabilities are replaced by Wi-Fi
        // with validated internet access.
        if (cm.getActiveNetwork() != null) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
        PackageManager pm = app.getPackageManager();
        // Each install adds one activity and the intent filters it answers; open() resolves
        // implicit intents against these, so the camera, picker, browser and dialer intents find a
        // handler instead of being reported as unhandled.
        install(pm, new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity"),
                filter(MediaStore.ACTION_IMAGE_CAPTURE, null, null));
        install(pm, new ComponentName("com.google.android.apps.photos", "com.google.android.apps.photos.picker.PickActivity"),
                filter(Intent.ACTION_PICK, "image/*", null), filter(Intent.ACTION_GET_CONTENT, "image/*", null),
                filter(Intent.ACTION_OPEN_DOCUMENT, "image/*", null));
        install(pm, new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"),
                filter(Intent.ACTION_VIEW, null, "http"), filter(Intent.ACTION_VIEW, null, "https"));
        install(pm, new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"),
                filter(Intent.ACTION_DIAL, null, "tel"), filter(Intent.ACTION_CALL, null, "tel"));
    }

    /**
     * Builds a filter for one action with an optional MIME type and an optional scheme; a null
     * type or scheme leaves that part unconstrained.
     */
    private static IntentFilter filter(String action, String type, String scheme) {
        IntentFilter f = new IntentFilter(action);
        // open() resolves with MATCH_DEFAULT_ONLY, which only matches filters that carry the
        // default category; without it none of the installed apps would be found.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            try {
                f.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // Only a badly formed type written in ordinaryPhone can fail here, so it is turned
                // into an unchecked error.
                throw new IllegalArgumentException(e);
            }
        }
        if (scheme != null) {
            f.addDataScheme(scheme);
        }
        return f;
    }

    /**
     * addActivityIfNotPresent keeps an existing entry, so calling this twice for one component
     * adds only filters.
     */
    private static void install(PackageManager pm, ComponentName cn, IntentFilter... filters) {
        shadowOf(pm).addActivityIfNotPresent(cn);
        for (IntentFilter f : filters) {
            shadowOf(pm).addIntentFilterForActivity(cn, f);
        }
    }

    // ---------------------------------------------------------------- activities

    private void launch() throws Throwable {
        // Resolves the package's MAIN/LAUNCHER activity, just as a tap on the launcher icon would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        System.out.println("launching " + intent.getComponent().getClassName());
        // Started with request code -1 and no starter: nothing waits for its result.
        startEntry(intent, -1, null);
        // Settles before the first action, so the script starts on a screen whose startup work has
        // finished.
        settle();
        reportToasts();
        failOnBackgroundErrors();
    }

    /** `restart`: the user closes the app and opens it again from the launcher; what it stored stays. */
    private void restart() throws Throwable {
        // Another app in front of the closed one is dropped too; its pending result never arrives.
        external = null;
        // Top first, as the system tears down a task; already destroyed ones are skipped, and only
        // running ones are paused and stopped before destroy.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isDestroyed()) {
                if (!e.stopped) {
                    e.controller.pause().stop();
                }
                e.controller.destroy();
            }
        }
        stack.clear();
        // Dialogs of the closed activities would otherwise still be listed by ShadowDialog and be
        // found by later lookups.
        for (Dialog d : shownDialogs()) {
            d.dismiss();
        }
        // Starts the app left queued but never followed would otherwise be opened by the
        // relaunched app's first follow().
        shadowApp.clearNextStartedActivities();
        // The for-result list is separate from the plain one, so it is drained one item at a time.
        while (shadowApp.getNextStartedActivityForResult() != null) {
            // dropped with the closed app
        }
        System.out.println("the app is closed and opened again");
        launch();
    }

    /**
     * Returns null rather than throwing, so callers can test for a closed app.
     */
    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * For actions that need a screen: an empty stack means the user has left the app, and the
     * error says so.
     */
    private Activity topActivity() {
        Entry e = top();
        if (e == null) {
            throw new IllegalStateException("no activity is open (the app has closed)");
        }
        return e.activity;
    }

    /**
     * Names what the user sees, for messages: another app when one is in front, else the top
     * activity's class.
     */
    private String describeTop() {
        if (external != null) {
            return "another app (" + external.intent + ")";
        }
        Entry e = top();
        return e == null ? "nothing (the app has closed)" : e.activity.getClass().getName();
    }

    /**
     * The cast is unchecked because the class name comes from the intent; a class that is not an
     * Activity would fail later in buildActivity.
     */
    @SuppressWarnings("unchecked")
    private Entry startEntry(Intent intent, int requestCode, Entry starter) {
        // Only explicit intents reach here; open() turns implicit ones resolving into the app into
        // explicit ones first.
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            // Loaded through the app's class loader, so it is the same class that Robolectric
            // instruments.
            cls = (Class<? extends Activity>) Class.forName(name, true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app started " + name + ", which does not exist", e);
        }
        // The lifecycle order follows the platform: the screen below is paused first, the new one
        // is created, started and resumed by setup(), then the one below is stopped.
        Entry below = top();
        // A screen already finishing or already stopped gets no second pause.
        if (below != null && !below.activity.isFinishing() && !below.stopped) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        Entry entry = new Entry(controller, intent, requestCode, starter);
        // Pushed before setup(), so whatever its onCreate starts is seen as above it by follow().
        stack.add(entry);
        controller.setup();
        if (below != null && !below.activity.isFinishing() && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        System.out.println("screen: " + name);
        return entry;
    }

    /** Takes up the activities the app started and finished since the last look; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        while ((started = shadowApp.getNextStartedActivityForResult()) != null) {
            // Robolectric keeps every start in two lists; the plain one is drained as well so it
            // does not keep stale intents.
            shadowApp.getNextStartedActivity(); // the same intent, in the plain list
            changed = true;
            open(started.intent, started.requestCode);
        }
        // Finished activities are taken up after the new ones are opened, so a screen that starts
        // another and finishes itself leaves the new one on top.
        changed |= removeFinished();
        return changed;
    }

    /**
     * Places one started intent: a permission prompt, another app, or one of the app's own
     * activities, honouring the task flags the app set.
     */
    private void open(Intent intent, int requestCode) {
        // The system's permission prompt is not an activity of the stack; it stays pending until
        // the script answers allow or deny.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            System.out.println("the app asks for permissions (answer with allow or deny)");
            return;
        }
        // Read before anything is pushed, so a started activity's starter is the screen that
        // started it.
        Entry starter = top();
        ComponentName cn = intent.getComponent();
        // Any intent without a component, or for another package, is resolved on the package
        // manager set up in ordinaryPhone.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // An implicit intent that resolves into the app itself is made explicit and handled
            // like any of its own starts; everything else belongs to another app.
            if (cn == null && ri != null && ri.activityInfo != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                intent = new Intent(intent).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            } else {
                openExternal(intent, requestCode, starter, ri);
                return;
            }
        }
        int flags = intent.getFlags();
        String cls = intent.getComponent().getClassName();
        // CLEAR_TASK with NEW_TASK finishes every screen, then the new one starts alone;
        // removeFinished takes the finished ones off on the next follow.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) {
                if (!e.activity.isFinishing()) {
                    e.activity.finish();
                }
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // The topmost running instance of the class, if any, is where CLEAR_TOP cuts the
            // stack.
            int at = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(cls) && !stack.get(i).activity.isFinishing()) {
                    at = i;
                    break;
                }
            }
            if (at >= 0) {
                boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
                // Every screen above that instance is finished.
                for (int i = stack.size() - 1; i > at; i--) {
                    stack.get(i).activity.finish();
                }
                // With SINGLE_TOP the instance stays and gets onNewIntent; removeFinished runs
                // first so it is the top when it does.
                if (singleTop) {
                    removeFinished();
                    Entry e = stack.get(at);
                    e.controller.newIntent(intent);
                    System.out.println("screen (new intent): " + cls);
                    return;
                }
                // Without SINGLE_TOP the old instance goes too and a fresh one is started below.
                stack.get(at).activity.finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && top() != null
                && top().activity.getClass().getName().equals(cls) && !top().activity.isFinishing()) {
            top().controller.newIntent(intent);
            System.out.println("screen (new intent): " + cls);
            return;
        }
        // A starter is kept only for starts that asked for a result, so a plain start never
        // delivers a result back.
        startEntry(intent, requestCode, requestCode >= 0 ? starter : null);
    }

    /**
     * Reports a start handled outside the app; only a start for a result by a known screen takes
     * the foreground, since only then can answer or back return to it.
     */
    private void openExternal(Intent intent, int requestCode, Entry starter, ResolveInfo ri) {
        // Going home just leaves the app in the background; the stack stays as it was.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            System.out.println("the app went to the home screen");
            return;
        }
        // A chooser counts as handled even when resolveActivity finds nothing for it, so the
        // script can still answer it.
        if (ri == null && !Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            System.out.println("the app started " + intent + ", which no app on the phone handles");
            return;
        }
        System.out.println("another app opens: " + intent + (requestCode >= 0 ? " (for a result, request " + requestCode + ")" : ""));
        if (requestCode >= 0 && starter != null) {
            external = new External(intent, requestCode, starter);
            // The starter is covered by the other app, so it is paused and stopped;
            // returnFromExternal resumes it.
            if (!starter.stopped && !starter.activity.isFinishing()) {
                starter.controller.pause().stop();
                starter.stopped = true;
            }
        }
    }

    /** Destroys finished activities; results go back to their starters; the new top resumes. */
    private boolean removeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            // A different instance from the controller means the app recreated the screen; the
            // entry follows the new instance and keeps its place.
            if (e.controller.get() != e.activity) {
                // recreated: the old instance is destroyed, the same screen goes on in the new one
                e.activity = e.controller.get();
                changed = true;
                System.out.println("screen (recreated): " + e.activity.getClass().getName());
            }
            // Running screens stay; finishing or already destroyed ones are removed.
            if (!e.activity.isFinishing() && !e.activity.isDestroyed()) {
                continue;
            }
            changed = true;
            // Only the removal of the top screen brings the one beneath it back to the front.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            // A screen destroyed by the app itself gets no lifecycle calls; others are paused and
            // stopped if still running, then destroyed.
            if (!e.activity.isDestroyed()) {
                if (!e.stopped) {
                    e.controller.pause().stop();
                }
                e.controller.destroy();
            }
            System.out.println("closed: " + e.activity.getClass().getName());
            Entry newTop = top();
            // The new top is restarted, given the result, then resumed: onActivityResult comes
            // before onResume, as on the phone.
            if (wasTop && newTop != null && !newTop.activity.isFinishing() && newTop.stopped) {
                newTop.controller.restart();
                if (e.requestCode >= 0 && e.starter == newTop) {
                    ShadowActivity shadow = shadowOf(e.activity);
                    // The result code and data are what the finished screen set with setResult;
                    // Robolectric's defaults apply if it set none.
                    shadowOf(newTop.activity).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                newTop.controller.resume().postResume().topActivityResumed(true);
                newTop.stopped = false;
                System.out.println("screen: " + newTop.activity.getClass().getName());
            } else if (e.requestCode >= 0 && e.starter != null && stack.contains(e.starter)) {
                ShadowActivity shadow = shadowOf(e.activity);
                shadowOf(e.starter.activity).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        if (changed && stack.isEmpty()) {
            System.out.println("the app has closed");
        }
        return changed;
    }

    // ---------------------------------------------------------------- waiting

    /**
     * Idles the main looper and follows started activities until no background call is running and
     * nothing is left to run for a short while (bounded by SETTLE_LIMIT_MS). The phone's clock
     * moves on a frame at a time meanwhile.
     */
    private void settle() {
        // Every idle and frame runs main-looper work; a settle ends after five rounds in a row
        // with nothing new, so the phone's clock moves at least 100 ms (five frames of 20 ms).
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = realMillis() + SETTLE_LIMIT_MS;
        int quiet = 0;
        // Real time bounds the loop, because the phone's clock is only moved by idleFor.
        while (realMillis() < deadline) {
            main.idle();
            // Snackbars are looked for after every idle, since one may appear and be gone again
            // within a few frames.
            reportSnackbars();
            // follow runs both before and after the frame, so activities started by delayed tasks
            // are opened in the same round.
            boolean changed = follow();
            main.idleFor(Duration.ofMillis(FRAME_MS));
            drawFrame();
            changed |= follow();
            // Quiet needs all three: no screen change, no busy pool thread, nothing due on the
            // main looper.
            if (!changed && busyWorkers() == 0 && main.isIdle()) {
                if (++quiet >= 5) {
                    return;
                }
            } else {
                // Any activity starts the count again, so short gaps between background calls do
                // not end the settle early.
                quiet = 0;
            }
            // Real sleep gives worker threads time to run; the phone's clock is not moved by it.
            sleep(10);
        }
        // Past the limit the action goes on anyway, naming the threads still busy.
        System.out.println("WARNING: background calls still running after " + SETTLE_LIMIT_MS / 1000 + " s: " + busyWorkerNames());
    }

    /**
     * What drawing a frame does for scrolling views, which Robolectric does not draw: computeScroll
     * moves a smooth scroll on (a ViewPager's, after a tab is tapped; a ScrollView's). A page given
     * to a WebView finishes loading, as the phone's WebView tells its client (Robolectric's loads
     * nothing).
     */
    private void drawFrame() {
        // Covers every window a user sees, dialogs included.
        for (View root : windows()) {
            for (View v : collect(root, new ArrayList<>())) {
                // computeScroll moves a running scroller on by the time the clock has moved since
                // it started.
                v.computeScroll();
                if (v instanceof WebView) {
                    WebView w = (WebView) v;
                    String url = shadowOf(w).getLastLoadedUrl();
                    // put returns the page the WebView had reported before, so its client gets
                    // onPageStarted and onPageFinished once per newly loaded url, not on every
                    // frame.
                    if (url != null && w.getWebViewClient() != null && !url.equals(pagesLoaded.put(w, url))) {
                        w.getWebViewClient().onPageStarted(w, url, null);
                        w.getWebViewClient().onPageFinished(w, url);
                    }
                }
            }
        }
    }

    /** `wait [ms]`: settles, then lets the phone's clock run on (default 3 s), running what falls due. */
    private void waitFor(long ms) {
        settle();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long left = ms;
        while (left > 0) {
            long step = Math.min(100, left);
            main.idleFor(Duration.ofMillis(step));
            drawFrame();
            left -= step;
            // When a step starts a screen or a background call, the step waits for it before the
            // clock moves again.
            if (follow() || busyWorkers() > 0) {
                settle();
            }
        }
    }

    /** Thread-pool workers (other than this thread) that are running a task, not waiting for one. */
    private static int busyWorkers() {
        return busyWorkerNames().size();
    }

    private static List<String> busyWorkerNames() {
        List<String> busy = new ArrayList<>();
        Thread self = Thread.currentThread();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            // Glide's glide-active-resources thread waits for released images for as long as the app runs
            if (t == self || !t.isAlive() || t.getName().startsWith("stub-server")
                    || t.getName().startsWith("glide-active-resources")) {
                continue;
            }
            boolean worker = false;
            boolean waiting = false;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                // getTask on the stack means the worker is idle, waiting in its queue.
                if (c.equals("java.util.concurrent.ThreadPoolExecutor") && f.getMethodName().equals("getTask")) {
                    waiting = true;
                }
                if (c.equals("java.util.concurrent.ThreadPoolExecutor") && f.getMethodName().equals("runWorker")) {
                    worker = true;
                }
                // Frames of Robolectric, JUnit or OkHttp's connection pool mark a thread that is
                // never a background call of the app; the scan of that stack stops there.
                if (c.startsWith("org.robolectric.") || c.startsWith("org.junit.")
                        || c.startsWith("okhttp3.ConnectionPool") || c.startsWith("okhttp3.internal.connection.RealConnectionPool")) {
                    // Robolectric's own threads (the test's main thread among them), OkHttp's pool cleaner
                    worker = false;
                    break;
                }
            }
            if (worker && !waiting) {
                busy.add(t.getName());
            }
        }
        return busy;
    }

    /** The host's clock (System.currentTimeMillis in this class would read the phone's clock). */
    private static long realMillis() {
        // Read from the host's own clock.
        return java.time.Clock.systemUTC().millis();
    }

    /**
     * Waits on the host clock for the given time, so background threads get a chance to run.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    private void reportToasts() {
        // Robolectric keeps every toast shown; only those after toastsSeen are new.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            // The latest one's text comes from ShadowToast; earlier ones are read from each toast
            // by textOf.
            System.out.println("toast: " + (i == toasts.size() - 1 ? ShadowToast.getTextOfLatestToast() : textOf(toasts.get(i))));
        }
        toastsSeen = toasts.size();
    }

    /** Prints each notification the phone puts up, once, when it first shows (one posted anew under its id counts again). */
    private void reportNotifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Lists the notifications currently posted; each object is reported once.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (notificationsSeen.add(n)) {
                String hidden = notShownBecause(nm, n);
                System.out.println(hidden == null ? "notification: " + describe(n) : "(the phone shows no notification: " + hidden + ")");
            }
        }
    }

    /** Why the phone would not show a posted notification, or null. */
    private String notShownBecause(NotificationManager nm, Notification n) {
        if (Build.VERSION.SDK_INT >= 33 && app.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return "POST_NOTIFICATIONS is not granted";
        }
        if (!nm.areNotificationsEnabled()) {
            return "the app's notifications are off";
        }
        // A notification with no channel id has no channel, so it is refused just like one naming
        // a channel that was never created.
        android.app.NotificationChannel channel = n.getChannelId() == null ? null : nm.getNotificationChannel(n.getChannelId());
        if (channel == null) {
            return "its channel '" + n.getChannelId() + "' does not exist";
        }
        return channel.getImportance() == NotificationManager.IMPORTANCE_NONE ? "its channel is blocked" : null;
    }

    /** Title, text and what a tap opens (the content intent's activity and extras). */
    private static String describe(Notification n) {
        StringBuilder sb = new StringBuilder("\"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                .append("\" \"").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('"');
        // The intent wrapped in the PendingIntent is read back through Robolectric's shadow.
        Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
        if (tap == null) {
            return sb.append("; a tap opens nothing").toString();
        }
        sb.append("; a tap opens ").append(tap.getComponent() != null ? tap.getComponent().getClassName() : tap.toString());
        Bundle extras = tap.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return sb.toString();
    }

    /** Prints each snackbar once, when it first shows. */
    private void reportSnackbars() {
        for (View root : windows()) {
            for (View v : collect(root, new ArrayList<>())) {
                // Any class from Material's snackbar package whose name ends in SnackbarLayout
                // matches.
                if (v.getClass().getName().startsWith("com.google.android.material.snackbar.Snackbar")
                        && v.getClass().getName().endsWith("SnackbarLayout") && snackbarsSeen.add(v)) {
                    // The first non-empty text inside it is taken as its message.
                    View text = containsAnyText(v);
                    System.out.println("snackbar: " + (text == null ? "" : ((TextView) text).getText()));
                }
            }
        }
    }

    /**
     * A toast made with setText keeps its text in a private field read here by reflection; a toast
     * with its own view falls back to the first text found in that view.
     */
    private static CharSequence textOf(Toast toast) {
        try {
            java.lang.reflect.Field f = Toast.class.getDeclaredField("mText");
            f.setAccessible(true);
            Object text = f.get(toast);
            if (text != null) {
                return (CharSequence) text;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // a custom view toast: read its view below
        }
        View v = toast.getView();
        View t = v == null ? null : containsAnyText(v);
        return t == null ? "(a custom toast)" : ((TextView) t).getText();
    }

    /**
     * The first TextView with non-empty text, going depth first from the root in drawing order;
     * null when there is none.
     */
    private static View containsAnyText(View root) {
        for (View v : collect(root, new ArrayList<>())) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                return v;
            }
        }
        return null;
    }

    /**
     * Only the first error is thrown; the others were already printed by the handler.
     */
    private void failOnBackgroundErrors() throws Throwable {
        if (!backgroundErrors.isEmpty()) {
            throw backgroundErrors.get(0);
        }
    }

    // ---------------------------------------------------------------- actions

    private void perform(String line) throws Throwable {
        String[] verbRest = line.split("\\s+", 2);
        String verb = verbRest[0].toLowerCase(Locale.ROOT);
        String rest = verbRest.length > 1 ? verbRest[1].trim() : "";
        switch (verb) {
            case "click":
                click(need(rest, "click <id or shown text>"));
                break;
            case "type": {
                String[] a = rest.split("\\s+", 2);
                // Without text the field is set to the empty string, which clears it.
                type(need(a[0], "type <id> <text>"), a.length > 1 ? unquote(a[1]) : "");
                break;
            }
            case "pick": {
                String[] a = rest.split("\\s+", 2);
                // pick needs both an id and the text to choose; text with blanks may be quoted.
                if (a.length < 2) {
                    throw new IllegalArgumentException("pick <id> <shown text>");
                }
                pick(a[0], unquote(a[1]));
                break;
            }
            case "check":
                check(need(rest, "check <id>"));
                break;
            case "enter":
                enter(need(rest, "enter <id>"));
                break;
            case "sign":
                for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                    // Down, move and up in turn, as a short stroke inside the view; since the
                    // action codes are 0, 2 and 1, the points are (10,10), (50,30) and (30,20).
                    // The view is looked up again for each event.
                    usable("sign on", needView(need(rest, "sign <id>"))).dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10 + 20 * a, 10 + 10 * a, 0));
                }
                break;
            case "typelogged": {
                String[] a = rest.split("\\s+", 2);
                if (a.length < 2) {
                    throw new IllegalArgumentException("typelogged <id> <regex with a group>");
                }
                // The regex is applied to the server's log first; the text it captures is typed
                // like any other.
                type(a[0], logged(unquote(a[1])));
                break;
            }
            case "back":
                back();
                break;
            case "restart":
                restart();
                break;
            case "dialog":
                dialog(unquote(need(rest, "dialog <button text>")));
                break;
            case "allow":
                answerPermissions(true);
                break;
            case "deny":
                answerPermissions(false);
                break;
            case "answer":
                answer(new File(unquote(need(rest, "answer <picture file>"))));
                break;
            case "wait":
                // Without a number the clock runs on 3 s; anything other than an integer makes
                // parseLong fail the line.
                waitFor(rest.isEmpty() ? 3000 : Long.parseLong(rest));
                break;
            case "dump":
                dump();
                break;
            case "shot":
                shot(new File(unquote(need(rest, "shot <file.png>"))));
                break;
            case "push":
                push(tokens(rest));
                break;
            case "token":
                newToken(need(rest, "token <new messaging token>"));
                break;
            case "config": {
                // the remote configuration's console: a value the next fetch brings (restart to apply)
                String[] a = rest.split("\\s+", 2);
                // Sets the value a later fetch brings; the running app only sees it once it
                // fetches again.
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setValue(a[0], a.length > 1 ? unquote(a[1]) : "");
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action '" + verb + "'");
        }
    }

    /**
     * Rejects a missing or empty argument with the action's usage in the message.
     */
    private static String need(String value, String usage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        return value;
    }

    /**
     * Drops one pair of enclosing double quotes; a single quote at one end, or quotes inside, stay
     * as they are.
     */
    private static String unquote(String s) {
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }

    /** Splits on blanks; "double quotes" keep blanks together. */
    private static List<String> tokens(String s) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : s.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    out.add(cur.toString());
                    cur.setLength(0);
                    any = false;
                }
            } else {
                cur.append(c);
                any = true;
            }
        }
        if (any) {
            out.add(cur.toString());
        }
        return out;
    }

    // ---- finding views

    /** The windows a user sees, topmost first: shown dialogs (latest first), then the activity. */
    private List<View> windows() {
        // Dialogs come first so a view in a dialog wins over one with the same id or text on the
        // screen behind it.
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Window w = dialogs.get(i).getWindow();
            if (w != null) {
                roots.add(w.getDecorView());
            }
        }
        // While another app is in front, the app's activity is behind it and not offered.
        if (external == null && top() != null) {
            roots.add(topActivity().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The shown dialogs, oldest first; with an activity open, only those of the top one (a dialog is
     * a window of its activity: another activity started over that one covers it).
     */
    private List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context is usually a wrapper around its activity; the wrappers are taken
            // off to reach the activity.
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // A dialog whose context is no activity is kept whatever screen is on top.
            if (d.isShowing() && (top() == null || !(c instanceof Activity) || c == top().activity)) {
                // a dialog hidden and shown again is listed again: keep it once, where it last showed
                out.remove(d);
                out.add(d);
            }
        }
        return out;
    }

    private int idOf(String name) {
        String n = name.startsWith("@+id/") ? name.substring(5) : name.startsWith("@id/") ? name.substring(4)
                : name.startsWith("id/") ? name.substring(3) : name;
        int id = app.getResources().getIdentifier(n, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(n, "id", "android");
        }
        return id;
    }

    /** A shown view with this id name, topmost window first, else a hidden one (refused, saying why), or null; none in skip. */
    private View findById(String name, Set<View> skip) {
        int id = idOf(name);
        if (id == 0) {
            return null;
        }
        View fallback = null;
        for (View root : windows()) {
            for (View v : collect(root, new ArrayList<>())) {
                if (v.getId() == id && !skip.contains(v)) {
                    // A shown view wins right away; the first hidden one is kept, so the caller
                    // can refuse it with the reason rather than say it does not exist.
                    if (v.isShown() && !offPage(v)) {
                        return v;
                    }
                    if (fallback == null) {
                        fallback = v;
                    }
                }
            }
        }
        return fallback;
    }

    /** A shown view whose text (or content description, or hint) is this text, case and blanks ignored; none in skip. */
    private View findByText(String text, Set<View> skip) {
        String want = norm(text);
        for (int pass = 0; pass < 2; pass++) {
            for (View root : windows()) {
                for (View v : collect(root, new ArrayList<>())) {
                    if (!v.isShown() || offPage(v) || skip.contains(v)) {
                        continue;
                    }
                    // The text-only pass reads only TextView text; other views only match in the
                    // second pass.
                    CharSequence shown = pass == 0 ? textOf(v) : v.getContentDescription();
                    if (shown != null && norm(shown.toString()).equals(want)) {
                        return v;
                    }
                    if (pass == 1 && v instanceof TextView && ((TextView) v).getHint() != null
                            && norm(((TextView) v).getHint().toString()).equals(want)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    /** Inside a page of a ViewPager2 or a ViewPager that is not the one on screen. */
    private static boolean offPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            if ((p instanceof RecyclerView && p.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                    || p instanceof androidx.viewpager.widget.ViewPager) {
                // the page's place in the pager, less the pager's scroll (a pager below the fold counts as on screen)
                int left = c.getLeft() - p.getScrollX();
                int top = c.getTop() - p.getScrollY();
                // With a 1080-wide pager scrolled to 1080, the first page sits at left -1080 and
                // its right edge at 0, so it is off screen; the second, at 1080, comes to left 0
                // and is on.
                if (left >= p.getWidth() || left + c.getWidth() <= 0 || top >= p.getHeight() || top + c.getHeight() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Why a user can't see or reach this view (hidden, on a page off screen, of no size, under a modal dialog), or null. */
    private String unreachable(View v) {
        // The first ancestor that is not visible is named, since a view that is itself visible is
        // still hidden inside it.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getVisibility() != View.VISIBLE) {
                String how = c.getVisibility() == View.GONE ? "gone" : "invisible";
                return c == v ? "it is " + how : "it lies in " + label(c) + ", which is " + how;
            }
        }
        // Everything up the chain is visible but the view is not shown: it hangs on no window.
        if (!v.isShown()) {
            return "it is on no window";
        }
        if (offPage(v)) {
            return "it is on a pager page that is not on screen";
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return "it has no size (" + v.getWidth() + "x" + v.getHeight() + ")";
        }
        // Size comes before coverage: a zero-size view can't be touched even on an uncovered
        // window.
        return covered(v);
    }

    /** Why a shown dialog takes the touches meant for this view (a modal one above its window), or null. */
    private String covered(View v) {
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Window w = dialogs.get(i).getWindow();
            if (w == null) {
                continue;
            }
            // Reaching the view's own dialog means nothing above it covers it.
            if (w.getDecorView() == v.getRootView()) {
                return null;
            }
            // Without FLAG_NOT_TOUCH_MODAL a dialog is modal and catches touches outside its own
            // area as well.
            if ((w.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return "a dialog covers it, which takes the touches: " + dialogName(dialogs.get(i));
            }
        }
        return null;
    }

    /** The dialog's class and its first shown text (its title, else its message or first label). */
    private static String dialogName(Dialog d) {
        for (View t : collect(d.getWindow().getDecorView(), new ArrayList<>())) {
            if (t.isShown() && textOf(t) != null && textOf(t).length() > 0) {
                return d.getClass().getSimpleName() + " \"" + textOf(t) + "\"";
            }
        }
        return d.getClass().getSimpleName();
    }

    /** An error of the run when a user could not do this to the view: why, as a user would find it. */
    private void refuse(String action, View v, String why) {
        if (why != null) {
            throw new IllegalStateException("can't " + action + " " + label(v) + " on " + describeTop() + ": " + why);
        }
    }

    /** A view a user can see, reach and that is enabled; else the refusal. */
    private View usable(String action, View v) {
        refuse(action, v, unreachable(v));
        refuse(action, v, v.isEnabled() ? null : "it is disabled");
        return v;
    }

    /**
     * The id name, the class and any text, used in refusals and log lines.
     */
    private String label(View v) {
        CharSequence t = textOf(v);
        return name(v) + " (" + v.getClass().getSimpleName() + (t != null && t.length() > 0 ? " \"" + t + "\"" : "") + ")";
    }

    /**
     * An id is tried before text; the text lookup gets the quotes taken off, so "Save" and Save
     * both find a button showing Save.
     */
    private View find(String idOrText) {
        return nth(idOrText, (name, skip) -> {
            View v = findById(name, skip);
            return v != null ? v : findByText(unquote(name), skip);
        });
    }

    /**
     * An id or a "quoted text" followed by [n]: the nth match (from 1) that a user can see and reach,
     * else the first match a user can't (refused, saying why), or null. Without [n], the finder's view.
     * When fewer show, the list whose row holds the last one is swiped on, a page at a time, until it can't.
     */
    private View nth(String target, java.util.function.BiFunction<String, Set<View>, View> finder) {
        // The name may be quoted text or a blank-free word, and the index starts at 1: imgEdit[2]
        // gives imgEdit and 2; x[0] does not match and is looked up as it stands.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\"[^\"]*\"|[^\\s\"]+)\\[([1-9][0-9]*)]").matcher(target);
        if (!m.matches()) {
            return finder.apply(target, Set.of());
        }
        // Views already looked at are skipped so the finder returns the next match each turn.
        Set<View> skip = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Object> rows = new java.util.HashSet<>();
        View refused = null;
        RecyclerView list = null;
        // Counts down over reachable matches only; the nth one is returned when it reaches zero.
        int left = Integer.parseInt(m.group(2));
        // Each outer turn searches the screen again; after the first, it runs after the list has
        // been swiped.
        for (boolean swiped = false; ; swiped = true) {
            for (View v; (v = finder.apply(m.group(1), skip)) != null; skip.add(v)) {
                View row = rowOf(v);
                // the list reuses its rows' views for those a swipe brings on: a match counts once, by its row's place
                if (!rows.add(row == null ? v : List.of(row.getParent(), ((RecyclerView) row.getParent()).getChildLayoutPosition(row),
                        collect(row, new ArrayList<>()).indexOf(v))) && swiped) {
                    continue;
                }
                // The first unreachable match is kept to be returned, and refused, when no nth
                // match is found.
                if (unreachable(v) != null) {
                    refused = refused == null ? v : refused;
                } else if (--left == 0) {
                    return v;
                } else if (row != null) {
                    list = (RecyclerView) row.getParent();
                }
            }
            // No list to swipe, or a list already at its end, gives up with the refused match or
            // null.
            if (list == null || !swipe(list)) {
                return refused;
            }
            // After a swipe every view may hold a new row, so all views are searched again.
            skip.clear();
        }
    }

    /** The row of a list that scrolls up and down (a RecyclerView) that holds this view, or null. */
    private static View rowOf(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof RecyclerView && ((RecyclerView) c.getParent()).getLayoutManager() != null
                    && ((RecyclerView) c.getParent()).getLayoutManager().canScrollVertically()) {
                return c;
            }
        }
        return null;
    }

    /** A user's swipe up on the list: it scrolls on by what it shows; false when it can't scroll further. */
    private boolean swipe(RecyclerView list) {
        int at = list.computeVerticalScrollOffset();
        list.scrollBy(0, list.getHeight() - list.getPaddingTop() - list.getPaddingBottom());
        // Lays out again so the rows the scroll brings on exist before the next search.
        relayout(list);
        // The same offset as before means the list is at its end.
        if (list.computeVerticalScrollOffset() == at) {
            return false;
        }
        System.out.println("swiped " + label(list) + " on");
        return true;
    }

    /**
     * Looks up by id only, with [n] honoured; refusal of a hidden match is left to the caller.
     */
    private View needView(String id) {
        View v = nth(id, this::findById);
        if (v == null) {
            throw new IllegalStateException("no view with id '" + id + "' on " + describeTop());
        }
        return v;
    }

    /**
     * Puts the view and then its children, depth first, into out and returns it; the order is the
     * order matches are tried.
     */
    private static List<View> collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Only TextView and its subclasses have text here; any other view gives null.
     */
    private static CharSequence textOf(View v) {
        return v instanceof TextView ? ((TextView) v).getText() : null;
    }

    /**
     * Runs of blanks become one space and case is dropped: "  Sign\n In " becomes "sign in".
     */
    private static String norm(String s) {
        return s.replaceAll("\\s+", " ").trim().toLowerCase(Locale.ROOT);
    }

    // ---- click, type, pick, check

    /** A link inside a shown text (a ClickableSpan over exactly these words), tapped as on a phone. */
    private boolean clickLink(String text) {
        for (View root : windows()) {
            for (View v : collect(root, new ArrayList<>())) {
                if (v.isShown() && !offPage(v) && textOf(v) instanceof android.text.Spanned) {
                    android.text.Spanned s = (android.text.Spanned) textOf(v);
                    for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                        if (norm(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString()).equals(norm(text))) {
                            // A link in a hidden or covered text is refused, not tapped.
                            refuse("tap the link in", v, unreachable(v));
                            span.onClick(v);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A view wins over a menu item of the same name, and a menu item over a link.
     */
    private void click(String target) {
        View v = find(target);
        if (v == null) {
            if (clickMenuItem(unquote(target)) || clickLink(unquote(target))) {
                return;
            }
            throw new IllegalStateException("nothing to click called '" + target + "' on " + describeTop());
        }
        tap("click", v);
    }

    /**
     * A finger on the view: the tap goes to the first clickable view from it up (a row of a list to
     * its list); refused when a user can't see or reach it, or nothing there takes the tap.
     */
    private void tap(String action, View v) {
        refuse(action, v, unreachable(v));
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            ViewParent p = c.getParent();
            if (p instanceof RecyclerView || p instanceof AdapterView) {
                break;
            }
            c = (View) p;
        }
        // With nothing clickable up the chain, the view itself is kept so the refusal names it.
        if (!c.isClickable()) {
            c = v;
        }
        ViewParent p = c.getParent();
        // A row of a ListView or GridView that takes no click itself goes to the list as an item
        // click; a spinner's rows are left out.
        if (!c.isClickable() && p instanceof AdapterView && !(p instanceof AbsSpinner)) {
            refuse(action, (View) p, ((View) p).isEnabled() ? null : "it is disabled");
            AdapterView<?> list = (AdapterView<?>) p;
            // The position is the one the list holds for this row view.
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
            return;
        }
        // A view that is not clickable is refused here, and so is a disabled one.
        refuse(action, c, !c.isClickable() ? "it is not clickable, nor is anything around it that a tap would reach"
                : c.isEnabled() ? null : "it is disabled");
        c.performClick();
    }

    /** An item of the top activity's options menu (toolbar), by id name or title. */
    private boolean clickMenuItem(String target) {
        if (top() == null || external != null) {
            return false;
        }
        Activity a = topActivity();
        Menu menu = shadowOf(a).getOptionsMenu();
        if (menu == null) {
            return false;
        }
        int id = idOf(target);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ((id != 0 && item.getItemId() == id)
                    || (item.getTitle() != null && norm(item.getTitle().toString()).equals(norm(target)))) {
                // The bar sits in the activity's window, so a modal dialog above it blocks the
                // item first; then a hidden item, then a disabled one.
                String why = covered(a.getWindow().getDecorView());
                if (why == null && (!item.isVisible() || !item.isEnabled())) {
                    why = "it is " + (item.isVisible() ? "disabled" : "hidden");
                }
                if (why != null) {
                    throw new IllegalStateException("can't click the menu item '" + target + "' on " + describeTop() + ": " + why);
                }
                // The item is delivered straight to the activity's handler, as a tap on it would.
                a.onOptionsItemSelected(item);
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses a view that is not a TextView, or that a user could not reach or edit.
     */
    private void type(String id, String text) {
        View v = needView(id);
        if (!(v instanceof TextView)) {
            throw new IllegalStateException("'" + id + "' is a " + v.getClass().getSimpleName() + ", not a text field");
        }
        TextView field = (TextView) usable("type into", v);
        // A label is a TextView too; only one that opens the keyboard and takes focus accepts
        // typing.
        refuse("type into", v, field.onCheckIsTextEditor() && field.isFocusable() ? null : "it takes no typing (not an editable, focusable field)");
        // Focus first, so focus listeners run before the text changes, as when a user taps into
        // the field.
        field.requestFocus();
        // The whole text is replaced, so text the field had before is gone.
        field.setText(text);
        if (field instanceof EditText) {
            ((EditText) field).setSelection(field.getText().length());
        }
    }

    /** The keyboard's action key on a text field (its imeOptions action, else Done): onEditorAction. */
    private void enter(String id) {
        View v = needView(id);
        if (!(v instanceof EditText)) {
            throw new IllegalStateException("'" + id + "' is a " + v.getClass().getSimpleName() + ", not a text field");
        }
        EditText field = (EditText) usable("press the keyboard's action key on", v);
        refuse("press the keyboard's action key on", v, field.isFocusable() ? null : "it takes no focus");
        // The action comes from the field's imeOptions; unspecified is sent as Done.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.requestFocus();
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** Group 1 of the last line of the stub server's log (GET stub/log) that the regex finds. */
    private static String logged(String regex) throws IOException {
        String base = System.getProperty("servicegenie.server", "http://127.0.0.1:8089/");
        java.net.URLConnection c = new java.net.URL(base + (base.endsWith("/") ? "" : "/") + "stub/log").openConnection();
        String[] lines;
        try (InputStream in = c.getInputStream()) {
            // The log comes as a JSON array of strings, one per line.
            lines = new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), String[].class);
        }
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
        // Searched from the end, so the newest matching line wins.
        for (int i = lines.length - 1; i >= 0; i--) {
            java.util.regex.Matcher m = p.matcher(lines[i]);
            if (m.find()) {
                System.out.println("the stub server logged: " + lines[i]);
                // Group 1 when the regex has a group, else the whole match.
                return m.group(m.groupCount() > 0 ? 1 : 0);
            }
        }
        // No matching line fails the action.
        throw new IllegalStateException("the stub server's log has no line matching " + regex);
    }

    /**
     * Refused for a view that does not implement Checkable; otherwise tapped like a click, so the
     * view toggles itself.
     */
    private void check(String id) {
        View v = needView(id);
        if (!(v instanceof Checkable)) {
            throw new IllegalStateException("'" + id + "' is a " + v.getClass().getSimpleName() + ", which can't be checked");
        }
        tap("check", v);
    }

    private void pick(String id, String text) {
        // The list or field itself must be reachable and enabled before anything is chosen.
        View v = usable("pick in", needView(id));
        String want = norm(text);
        // A text field with suggestions: the choice is written in and the item listener told, as
        // when a user picks from its dropdown.
        if (v instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) v;
            ListAdapter adapter = field.getAdapter();
            // Suggestion rows are built under the field's root view, so their text can be read.
            int pos = adapter == null ? -1 : positionOf(adapter, (ViewGroup) field.getRootView(), want);
            if (pos < 0) {
                throw new IllegalStateException("'" + id + "' offers no '" + text + "'");
            }
            field.setText(field.getAdapter().getItem(pos).toString());
            AdapterView.OnItemClickListener l = field.getOnItemClickListener();
            if (l != null) {
                // The listener gets no parent view, since no dropdown is shown here.
                l.onItemClick(null, field, pos, adapter.getItemId(pos));
            }
            return;
        }
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            Adapter adapter = list.getAdapter();
            int pos = adapter == null ? -1 : positionOf(adapter, list, want);
            if (pos < 0) {
                throw new IllegalStateException("'" + id + "' offers no '" + text + "'");
            }
            // A spinner selects without animation; other lists get an item click on a row view
            // made for it.
            if (list instanceof AbsSpinner) {
                ((AbsSpinner) list).setSelection(pos, false);
            } else {
                View item = adapter.getView(pos, null, list);
                list.performItemClick(item, pos, adapter.getItemId(pos));
            }
            return;
        }
        if (v instanceof RecyclerView) {
            pickInRecycler((RecyclerView) v, id, text, want);
            return;
        }
        // Any other view cannot offer a choice.
        throw new IllegalStateException("'" + id + "' is a " + v.getClass().getSimpleName() + ", not a list or spinner");
    }

    /**
     * An item matches by its toString, else by any text in the row the adapter builds for it; the
     * first match's position is returned, -1 for none.
     */
    private static int positionOf(Adapter adapter, ViewGroup parent, String want) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && norm(item.toString()).equals(want)) {
                return i;
            }
            // A new row is built for each item, so rows already on screen are not changed.
            View row = adapter.getView(i, null, parent);
            if (containsText(row, want) != null) {
                return i;
            }
        }
        return -1;
    }

    private static View containsText(View root, String want) {
        for (View v : collect(root, new ArrayList<>())) {
            CharSequence t = textOf(v);
            if (t != null && norm(t.toString()).equals(want)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Goes over every adapter position, scrolling each one into view when its row is not laid out,
     * and taps the first row showing the text.
     */
    private void pickInRecycler(RecyclerView rv, String id, String text, String want) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("'" + id + "' has no adapter");
        }
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
            if (holder == null) {
                // Scrolls so the row exists, then lays the list out again to bind it.
                rv.scrollToPosition(pos);
                relayout(rv);
                holder = rv.findViewHolderForAdapterPosition(pos);
            }
            if (holder == null) {
                // A position still without a row after scrolling is passed over.
                continue;
            }
            View hit = containsText(holder.itemView, want);
            if (hit != null) {
                // The tap goes to the matching text and climbs from there to the clickable row.
                tap("pick", hit);
                return;
            }
        }
        throw new IllegalStateException("'" + id + "' shows no '" + text + "'");
    }

    /**
     * Looper work before and after, so pending updates reach the adapter and what the layout posts
     * also runs; the root keeps its current size.
     */
    private void relayout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- back, dialogs, permissions, pictures

    private void back() {
        // Back in another app closes it with no result, as if the user left without choosing.
        if (external != null) {
            External ex = external;
            external = null;
            System.out.println("back from the other app: no result");
            returnFromExternal(ex, Activity.RESULT_CANCELED, null);
            return;
        }
        List<Dialog> dialogs = shownDialogs();
        if (!dialogs.isEmpty()) {
            // The latest dialog takes the back press before the activity does.
            dialogs.get(dialogs.size() - 1).onBackPressed();
            return;
        }
        // The screen's own back handling; removeFinished takes it off the stack if it finishes.
        topActivity().onBackPressed();
    }

    private void dialog(String button) {
        List<Dialog> dialogs = shownDialogs();
        if (dialogs.isEmpty()) {
            throw new IllegalStateException("no dialog is shown");
        }
        String want = norm(button);
        // Searched from the top dialog down; the first shown view with this text is tapped, so a
        // text in the message can match before a button.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            for (View v : collect(root, new ArrayList<>())) {
                CharSequence t = textOf(v);
                if (v.isShown() && t != null && norm(t.toString()).equals(want)) {
                    tap("press", v);
                    return;
                }
            }
        }
        throw new IllegalStateException("the shown dialog has no button '" + button + "'");
    }

    private void answerPermissions(boolean grant) {
        Entry owner = null;
        ShadowActivity.PermissionsRequest request = null;
        // The topmost screen with an unanswered request is answered; earlier requests of other
        // screens wait.
        for (int i = stack.size() - 1; i >= 0 && request == null; i--) {
            ShadowActivity.PermissionsRequest r = shadowOf(stack.get(i).activity).getLastRequestedPermission();
            if (r != null && !answeredPermissionRequests.contains(r)) {
                request = r;
                owner = stack.get(i);
            }
        }
        if (request == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        answeredPermissionRequests.add(request);
        String[] perms = request.requestedPermissions;
        int[] results = new int[perms.length];
        if (grant) {
            // Only allowing changes what checkSelfPermission returns afterwards; a deny changes
            // nothing on the phone.
            shadowApp.grantPermissions(perms);
        }
        for (int i = 0; i < perms.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        System.out.println((grant ? "allowed: " : "denied: ") + String.join(", ", perms));
        // Every permission of the request gets the same answer.
        owner.activity.onRequestPermissionsResult(request.requestCode, perms, results);
    }

    /**
     * Answers the camera or gallery the app opened, then returns to the starter with RESULT_OK.
     */
    private void answer(File picture) throws IOException {
        if (external == null) {
            throw new IllegalStateException("no camera or gallery is open");
        }
        if (!picture.isFile()) {
            throw new IllegalArgumentException("no picture file " + picture);
        }
        External ex = external;
        external = null;
        Intent asked = ex.intent;
        // A chooser's own intent holds the real request in EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(asked.getAction()) && asked.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // The app gave a place for the picture; the camera writes there and returns no data.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data;
        if (output != null) {
            writeTo(output, picture);
            data = new Intent();
            System.out.println("the camera wrote " + picture + " to " + output);
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
            Bundle extras = new Bundle();
            extras.putParcelable("data", bitmap);
            data = new Intent().putExtras(extras);
            System.out.println("the camera returns " + picture + " as a thumbnail");
        } else {
            // A picked picture is copied into the app's cache and returned as a file uri, opened
            // through the content resolver each time it is read.
            File copy = new File(app.getCacheDir(), "picked-" + picture.getName());
            Files.copy(picture.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            Uri uri = Uri.fromFile(copy);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> open(copy));
            data = new Intent().setData(uri);
            System.out.println("the gallery returns " + uri);
        }
        returnFromExternal(ex, Activity.RESULT_OK, data);
    }

    /**
     * Opens a new stream each time, so the uri can be read more than once.
     */
    private static InputStream open(File f) {
        try {
            return new FileInputStream(f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes to a file uri directly, to a FileProvider uri through the file it maps to, else
     * through the content resolver.
     */
    private void writeTo(Uri uri, File picture) throws IOException {
        byte[] bytes = Files.readAllBytes(picture.toPath());
        boolean written = false;
        if ("file".equals(uri.getScheme())) {
            Files.write(new File(uri.getPath()).toPath(), bytes);
            written = true;
        } else {
            File file = fileProviderFile(uri);
            if (file != null) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
                written = true;
            } else {
                // A failure here is only printed; the bytes are still served from memory below.
                try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                    out.write(bytes);
                } catch (Exception e) {
                    System.out.println("(the picture could not be written through " + uri + ": " + e + ")");
                }
            }
        }
        // Whenever the bytes did not go to a file, reads of the uri are answered from memory
        // instead.
        if (!written) {
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        }
    }

    /** The file behind an androidx FileProvider content uri (as the provider itself maps it), or null. */
    private File fileProviderFile(Uri uri) {
        // Asks FileProvider's own path strategy for the uri's authority, reached by reflection, so
        // the file is the one the app would read; any failure gives null.
        try {
            Class<?> provider = Class.forName("androidx.core.content.FileProvider", true, app.getClassLoader());
            Method strategyOf = provider.getDeclaredMethod("getPathStrategy", Context.class, String.class);
            strategyOf.setAccessible(true);
            Object strategy = strategyOf.invoke(null, app, uri.getAuthority());
            Method fileFor = strategy.getClass().getDeclaredMethod("getFileForUri", Uri.class);
            fileFor.setAccessible(true);
            return (File) fileFor.invoke(strategy, uri);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Back to the starter: restarted if stopped, given the result, then resumed, in that order.
     */
    private void returnFromExternal(External ex, int resultCode, Intent data) {
        Entry starter = ex.starter;
        // A starter finished while the other app was open gets nothing.
        if (!stack.contains(starter)) {
            return;
        }
        if (starter.stopped) {
            starter.controller.restart();
        }
        shadowOf(starter.activity).receiveResult(ex.intent, resultCode, data);
        if (starter.stopped) {
            starter.controller.resume().postResume().topActivityResumed(true);
            starter.stopped = false;
        }
    }

    // ---- push

    private void push(List<String> args) throws Exception {
        // Title and body are required; any further tokens are data.
        if (args.size() < 2) {
            throw new IllegalArgumentException("usage: push <title> <body> [key=value ...]");
        }
        Class<?> messageClass;
        try {
            messageClass = Class.forName("com.google.firebase.messaging.RemoteMessage", true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("push needs com.google.firebase.messaging.RemoteMessage (the Firebase stand-in)", e);
        }
        Bundle bundle = new Bundle();
        // The notification's title and body go under the keys the message reads them from.
        bundle.putString("gcm.notification.title", args.get(0));
        bundle.putString("gcm.notification.body", args.get(1));
        for (String kv : args.subList(2, args.size())) {
            int eq = kv.indexOf('=');
            // A data token needs a key before '='; an empty value after it is allowed.
            if (eq <= 0) {
                throw new IllegalArgumentException("push data must be key=value: " + kv);
            }
            bundle.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        Constructor<?> ctor = messageClass.getConstructor(Bundle.class);
        Object message = ctor.newInstance(bundle);

        Service service = messagingService();
        Class<?> cls = service.getClass();
        // Called directly on the service, so the app handles the message as if it had just
        // arrived.
        Method onMessage = cls.getMethod("onMessageReceived", messageClass);
        System.out.println("push to " + cls.getName() + ": " + args);
        onMessage.invoke(service, message);
    }

    /** As Firebase does: the new token becomes the device's token and the messaging service's onNewToken gets it. */
    private void newToken(String token) throws Exception {
        Service service = messagingService();
        Class<?> cls = service.getClass();
        System.out.println("new messaging token to " + cls.getName() + ": " + token);
        // The token is sent as the messaging service's NEW_TOKEN intent through handleIntent.
        cls.getMethod("handleIntent", Intent.class).invoke(service,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    /** The service the manifest names for com.google.firebase.MESSAGING_EVENT, created. */
    private Service messagingService() throws ClassNotFoundException {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The first service the manifest registers for the action is used.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("the manifest names no service for com.google.firebase.MESSAGING_EVENT");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name, true, app.getClassLoader());
        // A new instance is created on each call, so nothing set on an earlier instance carries
        // over.
        return Robolectric.buildService(cls).create().get();
    }

    // ---- dump and shot

    private void dump() {
        // Prints the screen, each window and the notifications the phone would show.
        System.out.println("screen: " + describeTop());
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            // Every window but the last is a dialog when the activity's window is listed;
            // otherwise all of them are.
            boolean isDialog = i < roots.size() - (external == null && top() != null ? 1 : 0);
            System.out.println(isDialog ? "  dialog:" : "  window:");
            dumpView(root, "    ");
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (notShownBecause(nm, n) == null) {
                System.out.println("  notification: " + describe(n));
            }
        }
    }

    /**
     * Hidden views and all views under them are left out.
     */
    private void dumpView(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        StringBuilder sb = new StringBuilder(indent).append(name(v)).append("  ").append(v.getClass().getSimpleName());
        CharSequence t = textOf(v);
        if (t != null && t.length() > 0) {
            sb.append("  \"").append(t.toString().replace("\n", "\\n")).append('"');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            sb.append("  hint \"").append(((TextView) v).getHint()).append('"');
        } else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            sb.append("  url \"").append(shadowOf((WebView) v).getLastLoadedUrl()).append('"');
        }
        // A MaterialButton counts only when made checkable; other Checkable views always show
        // their state.
        boolean checkable = v instanceof Checkable && (!(v instanceof com.google.android.material.button.MaterialButton)
                || ((com.google.android.material.button.MaterialButton) v).isCheckable());
        if (checkable) {
            sb.append(((Checkable) v).isChecked() ? "  [checked]" : "  [unchecked]");
        }
        if (v instanceof AbsSpinner && ((AbsSpinner) v).getSelectedItem() != null) {
            sb.append("  selected \"").append(((AbsSpinner) v).getSelectedItem()).append('"');
        }
        if (!v.isEnabled()) {
            sb.append("  [disabled]");
        }
        // A layout with no id and no text is not printed and its children keep its indent.
        boolean interesting = v.getId() != View.NO_ID || (t != null && t.length() > 0) || !(v instanceof ViewGroup);
        if (interesting) {
            System.out.println(sb);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dumpView(g.getChildAt(i), interesting ? indent + "  " : indent);
            }
        }
    }

    /**
     * The id's resource name, its number in hex when it has no name, or - for none.
     */
    private String name(View v) {
        if (v.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return "id/" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "id/0x" + Integer.toHexString(v.getId());
        }
    }

    /**
     * Draws the activity's window on white, then each shown dialog above it, and writes a PNG.
     */
    private void shot(File png) throws IOException {
        if (top() == null) {
            throw new IllegalStateException("nothing on screen to draw");
        }
        View decor = topActivity().getWindow().getDecorView();
        relayoutIfNeeded(decor);
        // Floored at 1, since a bitmap needs a width and height of at least one.
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // a drawable's state change (a check box ticked) drawn at its end, as the phone's frames show it
        decor.jumpDrawablesToCurrentState();
        decor.draw(canvas);
        for (Dialog d : shownDialogs()) {
            Window win = d.getWindow();
            if (win == null) {
                continue;
            }
            View dv = win.getDecorView();
            relayoutIfNeeded(dv);
            dv.jumpDrawablesToCurrentState();
            WindowManager.LayoutParams lp = win.getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimming dialog darkens what is under it first; a dimAmount of 0.6 gives alpha
                // 153.
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int gravity = lp.gravity;
            // Dialogs are centred across; up and down they follow their window's gravity, centred
            // when neither top nor bottom.
            float x = (w - dv.getWidth()) / 2f;
            float y;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = h - dv.getHeight();
            } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                y = 0;
            } else {
                y = (h - dv.getHeight()) / 2f;
            }
            // The save and restore keep each dialog's offset from moving the next one.
            canvas.save();
            canvas.translate(x, y);
            dv.draw(canvas);
            canvas.restore();
        }
        File parent = png.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot write; that fails the action.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("could not write " + png);
            }
        }
        System.out.println("shot " + w + "x" + h + " -> " + png.getAbsolutePath());
    }

    /**
     * Only a window never laid out gets measured, with the display size as its limit and placed at
     * the top left; a window that already has a size keeps it.
     */
    private void relayoutIfNeeded(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
    }
}
