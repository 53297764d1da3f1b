/*
 * Robolectric tests that run the launch screen against a local stub server and check which screen
 * it opens next. The cases are: nothing stored, the server in maintenance, a stored login, and
 * build tags that make it refuse the device. Before each test the stub server is started and
 * SignInTestSupport.phone resets the stored login, device id, Wi-Fi and permissions; after each
 * test the server is stopped. start() is used by every case that needs a splash.
 */
package com.jallarex.ui.launch;

import static com.jallarex.ui.login.SignInTestSupport.logIn;
import static com.jallarex.ui.ro.openro.PageHost.alertMessage;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jallarex.R;
import com.jallarex.securityguard.activity.SecurityGuardDashboardActivity;
import com.jallarex.ui.login.LoginActivity;
import com.jallarex.ui.login.SignInTestSupport;
import com.jallarex.ui.maintainance.MaintenanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        // Clears any stored login, so every test begins with nothing signed in unless it calls
        // logIn itself.
        SignInTestSupport.phone();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static SplashActivity start() {
        // setup() takes the splash through create, start and resume. settle() then lets its queued
        // requests and the screen it starts finish before the caller asserts anything.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    @Test
    public void nothingStoredOpensTheLoginAfterTheChecks() {
        assertEquals(LoginActivity.class.getName(), nextScreen(start()));
        // Both check requests reached the stub, so the login screen follows them rather than
        // replacing them.
        assertNotNull(StubServer.lastRequest("remoteData"));
        assertNotNull(StubServer.lastRequest("api/Splash"));
    }

    @Test
    public void maintenanceShowsTheMaintenanceScreenAndNothingMore() {
        // With the stub's maintenance flag on, the splash starts the maintenance screen instead of
        // the login.
        StubServer.state().setMaintenance(true);
        Intent next = shadowOf(start()).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());

        // The maintenance screen is built from the exact intent the splash started, to show that
        // it lays out and starts no further screen.
        Activity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
        settle();
        assertNotNull(maintenance.findViewById(R.id.imgServiceGenie));
        assertNull(nextScreen(maintenance));
    }

    @Test
    public void aStoredLoginOpensTheRolesDashboardAndLogoutClearsIt() {
        logIn("sg1", "sg1pass");
        StubServer.clearRequests();
        Intent next = shadowOf(start()).getNextStartedActivity();
        assertEquals(SecurityGuardDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertNull(StubServer.lastRequest("authentication"));

        Activity dashboard = Robolectric.buildActivity(SecurityGuardDashboardActivity.class, next).setup().get();
        settle();
        // Logout asks for confirmation, and the next line taps its positive button.
        dashboard.findViewById(R.id.imgLogout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextScreen(dashboard));
        // The logout request names the signed-in user in its query.
        assertEquals("userId=sg1", StubServer.lastRequest("logout").query);
        // A fresh splash now goes to the login screen, which shows that logout cleared the stored
        // login.
        assertEquals(LoginActivity.class.getName(), nextScreen(start()));
    }

    @Test
    public void aRootedPhoneIsRefused() {
        // The "test-keys" build tag makes the splash show an alert mentioning "rooted".
        ShadowBuild.setTags("test-keys");
        SplashActivity splash = start();

        assertTrue(alertMessage().contains("rooted"));
        assertNull(nextScreen(splash));
        // The refusal happens before any request reaches the stub.
        assertTrue(StubServer.requests().isEmpty());
    }
}
