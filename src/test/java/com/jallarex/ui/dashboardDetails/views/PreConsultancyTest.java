/*
 * Covers the pre-consultancy path from the upcoming list. setUp marks seeded appointment 5001 as
 * consulted (pcStatus C, pcId 9001), adds the matching record, and opens the screen. One test taps
 * that appointment and follows the getPcUrl read into CreateROActivity. The other calls
 * denyPreConsultancy directly and follows the postPcUrl write, the dialog that follows it, and the
 * RO start.
 */
package com.jallarex.ui.dashboardDetails.views;

import static com.jallarex.ui.dashboardDetails.Desk.answered;
import static com.jallarex.ui.ro.openro.PageHost.idle;
import static com.jallarex.ui.ro.openro.PageHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.AppointmentActivity;
import com.jallarex.ui.dashboardDetails.Desk;
import com.jallarex.ui.ro.openro.CreateROActivity;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.booking.AppointmentRecord;
import app.util.AppConstants;
import server.StubServer;

/** An appointment's pre-consultancy, read (getPcUrl) and denied (postPcUrl). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PreConsultancyTest {

    private AppointmentActivity activity;

    @Before
    public void setUp() {
        Desk.signIn();
        // debugEnabled is a static switch, so tearDown turns it off again for later tests.
        AppConstants.debugEnabled = true;
        // Appointment 5001 is found among the server's seeds and changed in place, so the list
        // loaded next shows it as consulted.
        JsonObject appointment = StubServer.state().find("appointments", "appointmentId", "5001");
        appointment.addProperty("pcStatus", "C");
        appointment.addProperty("pcId", "9001");
        JsonObject pc = new JsonObject();
        pc.addProperty("PC_ID", "9001");
        pc.addProperty("ChassisNo", "MA3EWB22S00100001");
        pc.addProperty("Reg_No", "MH12AB1234");
        pc.addProperty("JsonData", "");
        pc.addProperty("PC_Status", "C");
        pc.addProperty("deny_Reason", "");
        StubServer.state().list("preConsultancies").add(pc);
        activity = Desk.open(AppointmentActivity.class, 0, new ArrayList<>(), new ArrayList<>());
        answered("GetAppointment", () -> withText(activity.getWindow().getDecorView(), "MH12AB1234") != null);
    }

    @After
    public void tearDown() {
        AppConstants.debugEnabled = false;
        StubServer.stop();
    }

    @Test
    public void aConsultedAppointmentOpensTheRoWithItsPreConsultancy() {
        ((View) withText(activity.getWindow().getDecorView(), "MH12AB1234").getParent()).performClick();
        // The read asks for exactly PC_ID=9001; peek waits for a started activity without taking
        // it from the queue.
        assertEquals("PC_ID=9001", answered("getPcUrl", () -> shadowOf(activity).peekNextStartedActivity() != null).query);
        Intent next = Desk.started(activity);
        assertEquals(CreateROActivity.class.getName(), next.getComponent().getClassName());
        // The pre-consultancy id and status reach the RO screen as extras.
        assertEquals("9001", next.getStringExtra("PC_ID"));
        assertEquals("C", next.getStringExtra("PC_Status"));
    }

    @Test
    public void aDeniedPreConsultancyIsSavedAndTheRoOpens() {
        // The upcoming fragment is taken as the first fragment the manager holds.
        AppointmentUpcomingFragment upcoming = (AppointmentUpcomingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // A bare record with only the id, registration and chassis of appointment 5002 is enough
        // for the denial.
        AppointmentRecord appointment = new AppointmentRecord();
        appointment.setAppointmentId("5002");
        appointment.setRegNo("MH12CD5678");
        appointment.setChassisNo("MA3EWB22S00100002");
        upcoming.denyPreConsultancy("Customer in a hurry", appointment);
        // The wait ends when the dialog holding btnNoPopup shows, which comes after the denial is
        // posted.
        String body = answered("postPcUrl", () -> PageHost.shownDialogView(R.id.btnNoPopup) != null).body;
        assertTrue(body.contains("\"PC_Status\":\"D\"") && body.contains("\"deny_Reason\":\"Customer in a hurry\""));
        // The server also set appointment 5002's pcStatus to D.
        assertEquals("D", StubServer.state().find("appointments", "appointmentId", "5002").get("pcStatus").getAsString());

        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnNoPopup).performClick();
        idle();
        Intent next = Desk.started(activity);
        assertEquals(CreateROActivity.class.getName(), next.getComponent().getClassName());
        // The deny reason reaches the RO screen as PC_DENIED.
        assertEquals("Customer in a hurry", next.getStringExtra("PC_DENIED"));
    }
}
