package com.jallarex.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.widget.EditText;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import session.RepairOrderSession;

/** The sign-in tests' phone (network up, permissions granted) and login. */
public final class SignInTestSupport {

    private SignInTestSupport() {
    }

    /**
     * An ordinary phone on Wi-Fi whose user has granted what the splash asks for, with no login
     * stored (the app's settings are bound once a process, so they outlive one test's Application).
     */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        RepairOrderSession.getInstance().getSettings().clearAll();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Types the user name and password into a new login screen, taps Login and waits for the answers. */
    public static LoginActivity logIn(String user, String password) {
        RepairOrderSession.getInstance().getSettings().setThemeFlag("0"); // as the splash leaves it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        PageHost.settle();
        return login;
    }
}
