/*
 * Tests the appointment screen's upcoming tab against the stub server. setUp signs in, adds a
 * tomorrow appointment and a today walk-in to the server's appointments, opens the screen with
 * position 0 and waits for the first list answer. The tests read the FilterOption and FreeText
 * parameters of the list request. They also switch to the walk-in tab, choose date and model
 * filters from dialogs, and tap a row to start an RO.
 */
package com.jallarex.ui.dashboardDetails.views;

import static com.jallarex.ui.dashboardDetails.Desk.answered;
import static com.jallarex.ui.ro.openro.PageHost.idle;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static com.jallarex.ui.ro.openro.PageHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.AppointmentActivity;
import com.jallarex.ui.dashboardDetails.Desk;
import com.jallarex.ui.ro.openro.CreateROActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.booking.AppointmentRecord;
import server.StubServer;

/** The SA's upcoming appointments, their filters and opening an RO from one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppointmentUpcomingFragmentTest {

    /**
     * The request name the upcoming list is logged under at the stub server.
     */
    private static final String LIST = "GetAppointment";
    private AppointmentActivity activity;

    @Before
    public void setUp() {
        Desk.signIn();
        JsonObject tomorrow = new JsonObject();
        tomorrow.addProperty("appointmentId", 5003);
        tomorrow.addProperty("regNo", "MH14EF9012");
        tomorrow.addProperty("customerId", "C1001");
        tomorrow.addProperty("saUserId", Desk.SA);
        tomorrow.addProperty("date", "tomorrow");
        tomorrow.addProperty("time", "09:00:00");
        tomorrow.addProperty("type", "Running Repair");
        tomorrow.addProperty("status", "UPCOMING");
        StubServer.state().list("appointments").add(tomorrow);
        // The walk-in is a deep copy, so it keeps the same registration number MH14EF9012 but is
        // dated today and marked WALK_IN.
        JsonObject walkIn = tomorrow.deepCopy();
        walkIn.addProperty("appointmentId", 5004);
        walkIn.addProperty("date", "today");
        walkIn.addProperty("source", "WALK_IN");
        StubServer.state().list("appointments").add(walkIn);
        activity = Desk.open(AppointmentActivity.class, 0, new ArrayList<>(), new ArrayList<>());
        // The wait ends when a server seed row, MH12AB1234, is shown, so each test starts from a
        // loaded list.
        answered(LIST, () -> withText(root(), "MH12AB1234") != null);
    }

    @After
    public void tearDown() {
        settle(); // the screen's list loads end before the server goes
        StubServer.stop();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Searches the latest dialog's window for a view with that text, which is the filter list just
     * opened.
     */
    private View dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return withText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void todaysAppointmentsShowAndOneOpensTheRo() {
        // The regex keeps the one digit after "FilterOption="; for example "...FilterOption=0&..."
        // becomes "0", the first load's filter.
        assertEquals("0", StubServer.lastRequest(LIST).query.replaceAll(".*FilterOption=(\\d).*", "$1"));
        assertNotNull(withText(root(), "MH12AB1234"));
        assertNotNull(withText(root(), "MH12CD5678"));
        // Neither MH14EF9012 appointment is shown here: one is tomorrow's and the other is a
        // walk-in.
        assertNull(withText(root(), "MH14EF9012"));

        ((View) withText(root(), "MH12AB1234").getParent()).performClick();
        idle();
        Intent next = Desk.started(activity);
        assertEquals(CreateROActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row travels as APPOINTMENT_MODEL and carries its chassis number.
        assertEquals("MA3EWB22S00100001", ((AppointmentRecord) next.getSerializableExtra("APPOINTMENT_MODEL")).getChassisNo());
    }

    @Test
    public void walkInsShowOnTheirOwnTab() {
        // One walk-in was seeded, so the tab reads "(01)".
        assertEquals("Walk-in (01)", ((TextView) root().findViewById(R.id.tvWalking)).getText().toString());
        root().findViewById(R.id.tvWalking).performClick();
        idle();
        assertNotNull(withText(root(), "MH14EF9012"));
        assertNull(withText(root(), "MH12AB1234"));
    }

    @Test
    public void theTomorrowFilterShowsTomorrowsAppointments() {
        // After clearing, answered returns the filter's own request rather than the one from
        // setUp.
        StubServer.clearRequests();
        root().findViewById(R.id.llDateFilter).performClick();
        idle();
        dialogText("Tomorrow").performClick();
        // Choosing Tomorrow sends FilterOption=1, and the wait ends when tomorrow's row shows.
        assertEquals("1", answered(LIST, () -> withText(root(), "MH14EF9012") != null).query.replaceAll(".*FilterOption=(\\d).*", "$1"));
        assertNotNull(withText(root(), "MH14EF9012"));
        assertNull(withText(root(), "MH12AB1234"));
    }

    @Test
    public void aSearchByRegistrationNumberFindsThatVehicle() {
        StubServer.clearRequests();
        ((EditText) root().findViewById(R.id.etSearch)).setText("CD56");
        root().findViewById(R.id.tvAppointmentSearch).performClick();
        // FreeText carries the typed "CD56" as is; the wait ends when the row that does not match
        // is gone.
        assertEquals("CD56", answered(LIST, () -> withText(root(), "MH12AB1234") == null).query.replaceAll(".*FreeText=([^&]*).*", "$1"));
        assertNotNull(withText(root(), "MH12CD5678"));
        assertNull(withText(root(), "MH12AB1234"));
    }

    @Test
    public void theModelFilterKeepsThatModelsAppointments() {
        root().findViewById(R.id.llModel).performClick();
        idle();
        ((View) dialogText("Brezza").getParent()).performClick();
        idle();
        assertNotNull(withText(root(), "MH12CD5678"));
        assertNull(withText(root(), "MH12AB1234"));
    }
}
