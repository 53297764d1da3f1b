/*
 * Robolectric tests for the profile screen against the stub server. setUp only starts the server,
 * so each test signs in its own user. sa1 gets "My Profile" with name, email and five detail rows.
 * hs1 gets "Profile" with logout and theme choice hidden. Choosing dark stores theme flag "1" and
 * turns on night mode. Confirming logout ends the session on both the server and the device and
 * opens the login screen. tearDown closes the launched screens, then stops the server.
 */
package com.jallarex.ui.profile;

import static com.jallarex.ui.home.HomeTestSupport.settle;
import static com.jallarex.ui.home.HomeTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class SAProfileActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * row() lays out the list, then joins a row's title and description with "=". For example, row
     * 0 for sa1 gives "Dealer Name=Stub Motors Workshop".
     */
    private static String row(RecyclerView list, int position) {
        com.jallarex.ui.ro.openro.PageHost.layout(list);
        View item = list.getChildAt(position);
        return ((TextView) item.findViewById(R.id.tvTitleProfile)).getText() + "=" + ((TextView) item.findViewById(R.id.tvDesProfile)).getText();
    }

    @Test
    public void showsTheSignedInAdvisorsDetails() throws Exception {
        signIn("sa1", "sa1pass");
        SAProfileActivity activity = HomeTestSupport.launch(SAProfileActivity.class, null);

        assertEquals("My Profile", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tvProfileName)).getText().toString());
        assertEquals("ravi.kumar@stubmotors.example", ((TextView) activity.findViewById(R.id.tvProfileEmail)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_profile);
        // Only rows 0, 2 and 4 of the five are checked.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Dealer Name=Stub Motors Workshop", row(list, 0));
        assertEquals("Employee Code=E101", row(list, 2));
        assertEquals("Location Code=L001", row(list, 4));
    }

    @Test
    public void hostessGetsTheReadOnlyProfile() throws Exception {
        signIn("hs1", "hs1pass");
        SAProfileActivity activity = HomeTestSupport.launch(SAProfileActivity.class, null);

        assertEquals("Profile", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.llLogout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.radio_theme).getVisibility());
        // The same list's first row for hs1 is "Mile ID=E301".
        assertEquals("Mile ID=E301", row(activity.findViewById(R.id.rv_profile), 0));
    }

    @Test
    public void darkThemeChoiceIsStoredAsTheThemeFlag() throws Exception {
        signIn("sa1", "sa1pass");
        // The stored theme setting is "0" before the screen is built.
        AppSession.getInstance().getSettings().setThemeSetting("0");
        // A controller is kept, rather than a launched screen, so this test can destroy it itself.
        ActivityController<SAProfileActivity> profile = Robolectric.buildActivity(SAProfileActivity.class).setup();

        // Tapping dark both stores theme flag "1" and sets the default night mode to
        // MODE_NIGHT_YES.
        profile.get().findViewById(R.id.radio_dark).performClick();

        assertEquals("1", AppSession.getInstance().getSettings().getThemeFlag());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the screens read the stored flag when they open: the profile now starts on "dark"
        ActivityController<SAProfileActivity> reopened = Robolectric.buildActivity(SAProfileActivity.class).create();
        // create() is enough here, because the radio button is checked from the stored flag when
        // the screen is created.
        assertTrue(((RadioButton) reopened.get().findViewById(R.id.radio_dark)).isChecked());
        profile.destroy();
        reopened.destroy();
        // AppCompatDelegate's default night mode is static for the process, so it is reset here;
        // otherwise dark mode would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        signIn("sa1", "sa1pass");
        SAProfileActivity activity = HomeTestSupport.launch(SAProfileActivity.class, null);

        // The logout row opens a confirmation dialog, and the next line taps its positive button.
        activity.findViewById(R.id.llLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the logout request finish and the login screen start before the checks.
        settle();

        assertNotNull(StubServer.lastRequest("login/logout"));
        assertEquals("userId=sa1", StubServer.lastRequest("login/logout").query);
        // Logout removes the user's session on the server and clears the stored user id on the
        // device.
        assertNull(StubServer.state().session("sa1"));
        assertNull(AppSession.getInstance().getSettings().getUserId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen is compared by class name as a string.
        assertEquals("com.jallarex.ui.login.LoginActivity", next.getComponent().getClassName());
    }
}
