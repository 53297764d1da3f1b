package com.jallarex.securityguard;

import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;
import session.RepairOrderSession;

/** The guard's tests: the stub server, a signed-in guard with a camera, the camera's answer, waiting. */
public final class Gate {

    private Gate() {
    }

    /** Starts the server on the tests' servicegenie.server port; the guard sg1 is signed in, the camera allowed. */
    public static void start() throws Exception {
        // FileProvider keeps each authority's folders from the first test (Robolectric gives each test new ones)
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().saveLogin("sg1");
        RepairOrderSession.getInstance().getSettings().setSaUserName("Suresh Patil");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The camera the screen started answers with a picture of the text (as the server's OCR reads it). */
    public static void answerCamera(Activity activity, String text) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            throw new AssertionError("no camera was started");
        }
        File newest = null;
        for (File f : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            newest = newest == null || f.lastModified() >= newest.lastModified() ? f : newest;
        }
        Files.write(newest.toPath(), server.GateOcr.render(text));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** The guard's dialog on top (registration, odometer or option), or null. */
    public static DialogFragment dialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.jallarex.securityguard.fragment.SGHomeFragment");
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** The body of the latest request to the path's end, as JSON. */
    public static JsonObject sent(String pathEnd) {
        StubServer.Received r = StubServer.lastRequest(pathEnd);
        return r == null ? null : JsonParser.parseString(r.body).getAsJsonObject();
    }

    /** The gate record of a vehicle in the server's state. */
    public static JsonObject vehicle(String regNo) {
        for (com.google.gson.JsonElement e : StubServer.state().object("gate").getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("RegNo").getAsString().equals(regNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The OTP screen's intent, as the dashboard gives it (pictures read: start.PhoneMediaStore): MH12AB1234 (RO closed) at the gate, vehicle out, first employee. */
    public static Intent otpScreen() throws Exception {
        com.jallarex.securityguard.activity.SecurityGuardDashboardActivity home =
                open(com.jallarex.securityguard.activity.SecurityGuardDashboardActivity.class, new Intent());
        click(home.findViewById(android.R.id.content), com.jallarex.R.id.ll_taptoscanVehicle);
        answerCamera(home, "MH12AB1234");
        click(dialog(home).requireView(), com.jallarex.R.id.negativeButton);
        click(dialog(home).requireView(), com.jallarex.R.id.btnVehicleOut);
        androidx.appcompat.app.AlertDialog employees = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(employees.getListView()).performItemClick(0);
        settle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The OTP the server made for the mobile number, from its log. */
    public static String otp(String mobile) {
        String line = StubServer.lastLogLine("otp " + mobile + " ");
        return line == null ? null : line.substring(line.lastIndexOf(' ') + 1);
    }
}
