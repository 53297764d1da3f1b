/*
 * Robolectric tests for the login screen against the stub server. SignInTestSupport.logIn types
 * the user name and password, taps Login and settles. PageHost then reports the screen started
 * next or the alert shown. The tests check that the user's role picks the dashboard, that the
 * messaging token reaches the server, and that a wrong password or an empty field keeps the user
 * on the screen.
 */
package com.jallarex.ui.login;

import static com.jallarex.ui.login.SignInTestSupport.logIn;
import static com.jallarex.ui.ro.openro.PageHost.alertMessage;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.securityguard.activity.SecurityGuardDashboardActivity;
import com.jallarex.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        SignInTestSupport.phone();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void serviceAdvisorSignsInToTheDashboardWithTheMessagingToken() {
        LoginActivity login = logIn("sa1", "sa1pass");

        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // After handing over to the dashboard, the login screen finishes itself.
        assertTrue(login.isFinishing());
        // The server's stored session for sa1 holds the same FirebaseMessaging token the device
        // reports, so login sends that token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), StubServer.state().session("sa1").messagingToken);
    }

    @Test
    public void theRolePicksTheDashboard() {
        // Each call builds a new login screen; sg1 goes to the security guard dashboard and hs1 to
        // the lobby dashboard.
        assertEquals(SecurityGuardDashboardActivity.class.getName(), nextScreen(logIn("sg1", "sg1pass")));
        assertEquals(LobbyHsDashboardActivity.class.getName(), nextScreen(logIn("hs1", "hs1pass")));
    }

    @Test
    public void wrongPasswordShowsTheGatewaysMessageAndStays() {
        LoginActivity login = logIn("sa1", "nope");

        assertEquals("Invalid username or password", alertMessage());
        assertNull(nextScreen(login));
        // After a failed sign-in, no SALogin request is sent.
        assertNull(StubServer.lastRequest("SALogin"));
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndNothingIsSent() {
        // Each attempt leaves one field empty; the check runs before any request, so the stub's
        // request list stays empty across both attempts.
        assertEquals("Enter valid username", messageOf(logIn("", "sa1pass")));
        assertEquals("Enter valid password", messageOf(logIn("sa1", "")));
        assertTrue(StubServer.requests().isEmpty());
    }

    /**
     * messageOf fails the test if any screen was started, then returns the alert text.
     */
    private static String messageOf(LoginActivity login) {
        assertNull(nextScreen(login));
        return alertMessage();
    }
}
