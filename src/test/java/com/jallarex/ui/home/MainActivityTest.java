/*
 * Tests the home dashboard against the stub server. setUp starts the server, signs in as sa1 with
 * HomeTestSupport, and adds an open RO and a draft for that user. Each test opens MainActivity
 * through launch and settle. It then checks the requests the dashboard made, the counts it shows,
 * the activity a tile, the bell or a dialog starts, and recovery from a failed call. tearDown
 * destroys the opened screens before stopping the server.
 */
package com.jallarex.ui.home;

import static com.jallarex.ui.home.HomeTestSupport.settle;
import static com.jallarex.ui.home.HomeTestSupport.signIn;
import static com.jallarex.ui.ro.openro.PageHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jallarex.R;
import com.jallarex.base.SessionViewModel;
import com.jallarex.lobbyHs.ui.activity.LobbyHsNotificationsActivity;
import com.jallarex.ui.dashboardDetails.AppointmentActivity;
import com.jallarex.ui.notification.NotificationDetail;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server must run before signIn, which posts both login calls to it.
        StubServer.start();
        signIn("sa1", "sa1pass");
        JsonObject ro = new JsonObject();
        // The RO carries location L001 and user sa1, the values the dashboard's requests send.
        ro.addProperty("roId", "ROL00100001");
        ro.addProperty("chassisNo", "MA3EWB22S00100002");
        ro.addProperty("locationCode", "L001");
        ro.addProperty("userId", "sa1");
        ro.addProperty("roStatus", "OPEN");
        StubServer.state().list("repairOrders").add(ro);
        JsonObject draft = new JsonObject();
        draft.addProperty("UserId", "sa1");
        JsonObject drafts = new JsonObject();
        // A single draft under its chassis number, which shows as a draft count of 1.
        drafts.add("MA3EVX11E00100003", draft);
        StubServer.state().object("openRo").add("drafts", drafts);
    }

    @After
    public void tearDown() {
        // closeAll comes first, so the screens are gone before the server they call stops.
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * settle runs the main looper in 50 ms steps until eight rounds in a row pass with no worker
     * busy, or ten seconds go by.
     */
    private static MainActivity open() {
        MainActivity activity = HomeTestSupport.launch(MainActivity.class, null);
        settle();
        return activity;
    }

    @Test
    public void dashboardShowsTheCountsTheServerHolds() {
        MainActivity activity = open();

        // The header count is asked for the location and user that signIn stored.
        assertEquals("LOCTN_CD=L001&USER_CD=sa1", StubServer.lastRequest("getHeaderCountUrl").query);
        assertEquals("ParentGroup=P01&LocntCode=L001", StubServer.lastRequest("getAllMastersUrl").query);
        // Two getRoListUrl calls, one for each of the ongoing and delivered counts.
        assertEquals(2, StubServer.requests("getRoListUrl").size());
        assertEquals("2", text(activity, R.id.tvAppointmentCount));
        assertEquals("1", text(activity, R.id.tvDraftCount));
        // both lists ask alike, so each counts every RO: the server's two seeds and this one
        assertEquals("3", text(activity, R.id.tvOngoingCount));
        assertEquals("3", text(activity, R.id.tvDeliveredCount));
        assertEquals("Hi Ravi Kumar", text(activity, R.id.tvUserNameHome));
    }

    @Test
    public void tilesOpenTheAppointmentListsOnTheirTab() {
        MainActivity activity = open();
        // Each pair is a tile's id and the APPOINTMENT_POS it must pass: 0 appointments, 1
        // ongoing, 2 delivered.
        int[][] tiles = {{R.id.lin_appointment, 0}, {R.id.llOngoing, 1}, {R.id.llDelivered, 2}};
        for (int[] tile : tiles) {
            activity.findViewById(tile[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own tile's start.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tile[1], next.getIntExtra("APPOINTMENT_POS", -1));
        }
    }

    @Test
    public void bellShowsTheUnreadCountAndOpensTheNotifications() throws Exception {
        MainActivity activity = open();
        // Two notifications are unread before any is marked.
        assertEquals("2", text(activity, R.id.tvNotificationBellCount));

        JsonObject read = new JsonObject();
        read.addProperty("UserId", "sa1");
        read.addProperty("NotifiId", 9001);
        // Notification 9001 is marked read at the server directly; the refresh then drops the
        // count from 2 to 1.
        HomeTestSupport.post("paperlessro-updatenotification-prod/V1/api/UserNotification/UpdateNotification", read);
        activity.findViewById(R.id.imgRefresh).performClick();
        settle();
        assertEquals("1", text(activity, R.id.tvNotificationBellCount));

        activity.findViewById(R.id.layoutNotification).performClick();
        assertEquals(NotificationDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inOpenRoModeABellNotificationTappedIsMarkedRead() {
        // The open-RO flag routes the bell to the lobby notifications list, and finally sets it
        // back to false so later tests keep the default.
        FirebaseRemoteConfig.getInstance().setValue(SessionViewModel.KEY_OPEN_RO_ENABLED, "true");
        try {
            MainActivity activity = open();
            activity.findViewById(R.id.layoutNotification).performClick();
            Intent bell = shadowOf(activity).getNextStartedActivity();
            assertEquals(LobbyHsNotificationsActivity.class.getName(), bell.getComponent().getClassName());

            LobbyHsNotificationsActivity list = HomeTestSupport.launch(LobbyHsNotificationsActivity.class, bell);
            settle();
            RecyclerView rows = list.findViewById(R.id.rvNotifications);
            // The list is laid out so that getChildAt(0) has a row to click.
            com.jallarex.ui.ro.openro.PageHost.layout(rows);
            rows.getChildAt(0).performClick();
            settle();

            // The first row is notification 9002, and the mark-read request names it.
            assertTrue(StubServer.lastRequest("UpdateNotification").body.contains("\"NotifiId\":9002"));
            activity.findViewById(R.id.imgRefresh).performClick();
            settle();
            assertEquals("1", text(activity, R.id.tvNotificationBellCount));
        } finally {
            FirebaseRemoteConfig.getInstance().setValue(SessionViewModel.KEY_OPEN_RO_ENABLED, "false");
        }
    }

    @Test
    public void failedCallShowsTheRetryDialogAndRetryCarriesOn() {
        // With the server stopped, the dashboard's first call fails and the retry dialog shows.
        StubServer.stop();
        MainActivity activity = open();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry);
        assertTrue(retry.isShowing());

        // Restarting before the retry tap lets the repeated calls succeed and fill the counts.
        StubServer.start();
        retry.findViewById(R.id.btn_retry).performClick();
        settle();

        assertTrue(!retry.isShowing());
        assertNotNull(StubServer.lastRequest("api/Splash"));
        assertEquals("2", text(activity, R.id.tvAppointmentCount));
    }

    @Test
    public void newRoForAVehicleWithAnAppointmentOpensThatAppointment() {
        MainActivity activity = open();
        activity.findViewById(R.id.create_ro).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_chasis)).setText("MH12AB1234");
        dialog.findViewById(R.id.tvDone).performClick();
        settle();

        // Only a registration was typed, so Chassis_No is empty, and the user, parent group and
        // location come from the session.
        assertEquals("Chassis_No=&Reg_No=MH12AB1234&UserId=sa1&parntGrop=P01&loctnCode=L001", StubServer.lastRequest("getDraftExistsUrl").query);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 and the typed registration carry the appointment into AppointmentActivity.
        assertEquals(0, next.getIntExtra("SUB_TYPE_POS", -1));
        assertEquals("MH12AB1234", next.getStringExtra("REG_CHESSIS_NO"));
    }
}
