/*
 * Checks the delivered-RO details screen against the stub server. setUp signs in and seeds a
 * delivered RO, and open starts the screen with an intent carrying that RO's row as the
 * DELIVERED_MODEL extra, then waits for the getRoDetailUrl reply. Each test then reads the
 * screen's text views or the alert message. tearDown stops the stub server so no state carries
 * into the next test.
 */
package com.jallarex.ui.ro.rodetails;

import static com.jallarex.ui.dashboardDetails.Desk.answered;
import static com.jallarex.ui.ro.openro.PageHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.Desk;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A delivered RO's details, read from the server. */
@RunWith(RobolectricTestRunner.class)
public class EvleDexViewDetailsActivityTest {

    @Before
    public void setUp() {
        Desk.signIn();
        Desk.addRo("ROL00003", "MA0MYP61I95768353", "DELIVERED", Desk.roTime(-5));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private EvleDexViewDetailsActivity open(String roId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvleDexViewDetailsActivity.class);
        intent.putExtra("DELIVERED_MODEL", Desk.row(roId, "MA0MYP61I95768353", "MH12AB1234", "Amit Shah", "DELIVERED", Desk.roTime(-5)));
        EvleDexViewDetailsActivity activity = Robolectric.buildActivity(EvleDexViewDetailsActivity.class, intent).setup().get();
        // The wait ends when either the RO number is filled or an alert is up, so one helper
        // serves both the found and the missing RO.
        answered("getRoDetailUrl", () -> !text(activity, R.id.tvRoViewNo).isEmpty() || PageHost.alertMessage() != null);
        return activity;
    }

    @Test
    public void theRosDetailsShow() {
        // The stored time has no space before PM, and the last assertion shows the screen adding
        // that space.
        StubServer.state().find("repairOrders", "roId", "ROL00003").addProperty("dateAndTime", "15-12-2026 05:25:07PM");
        EvleDexViewDetailsActivity activity = open("ROL00003");
        assertTrue(StubServer.lastRequest("getRoDetailUrl").body.contains("\"roId\":\"ROL00003\""));
        assertEquals("ROL00003", text(activity, R.id.tvRoViewNo));
        assertEquals("MH12AB1234", text(activity, R.id.tvRoViewRegNo));
        assertEquals("Amit Shah", text(activity, R.id.tvRoViewCustomer));
        assertEquals("DELIVERED", text(activity, R.id.tvRoViewStatus));
        assertEquals("1427.80", text(activity, R.id.tvRoViewTotal));
        // opened as the app sends the time, given back as the details read it (a 12-hour clock with AM/PM)
        assertEquals("15-12-2026 05:25:07 PM", text(activity, R.id.tvRoViewDate));
    }

    @Test
    public void anRoTheServerDoesNotHoldShowsItsMessage() {
        // ROL09999 is never seeded, so the server holds no such RO even though the intent still
        // carries a row for it.
        open("ROL09999");
        assertEquals("No RO ROL09999", PageHost.alertMessage());
    }
}
