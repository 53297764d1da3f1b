package com.jallarex.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import login.LoginCallback;
import server.StubServer;
import session.RepairOrderSession;

/** Shared by the dashboard's tests: the stub server, a signed-in user, waiting for calls. */
public final class HomeTestSupport {
    /** The tests' servicegenie.server setting, where the app's calls go. */
    public static final String BASE = System.getProperty("servicegenie.server", "http://127.0.0.1:18089/");

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private HomeTestSupport() {
    }

    /** Starts the activity (created, started, resumed, visible); closeAll destroys it again. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Destroys what the test opened, so no screen of this test stays registered with AppCompat
     * (a later night-mode change would recreate it in another test).
     */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        OPENED.clear();
    }

    /** Signs in at the stub server as the login screen does and stores the answer as the app does. */
    public static void signIn(String userId, String password) throws Exception {
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId);
        auth.addProperty("password", StubServer.state().passwordHash(password));
        LoginDmsAuthResponse login = new Gson().fromJson(post("paperlessro-authentication-prod/V1/DMSContextREST/rest/paperlessRO/authentication", auth), LoginDmsAuthResponse.class);
        JsonObject sa = new JsonObject();
        sa.addProperty("UserId", userId);
        sa.addProperty("Password", password);
        sa.addProperty("DeviceId", "test-device");
        sa.addProperty("DeviceToken", "test-token");
        JsonObject answer = new Gson().fromJson(post("paperlessro-salogin-prod/V1/api/Appointment/SALogin", sa), JsonObject.class);
        LoginCallback callback = new Gson().fromJson(answer.get("Data"), LoginCallback.class);
        RepairOrderSession.getInstance().clearSession();
        RepairOrderSession.getInstance().applyLoginResponse(login, callback, "test-token", "test-device");
        StubServer.clearRequests();
    }

    public static String post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** GET: the status and the body. */
    public static String[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String[]{String.valueOf(c.getResponseCode()), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** Runs the main looper (its clock moving on) until no background call has run for a while. */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // (not "main looper idle": a running shimmer posts a frame every few milliseconds)
            quiet = com.jallarex.ui.ro.openro.PageHost.busyWorkers() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
