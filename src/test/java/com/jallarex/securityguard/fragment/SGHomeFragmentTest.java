/*
 * Tests the guard's home screen from the plate picture on. Gate.start signs the guard in and
 * registers a camera activity. Each test opens SecurityGuardDashboardActivity, taps scan, answers
 * the camera with text that the server's OCR reads back, and taps through the dialogs. Assertions
 * read the requests the stub server kept, the StatusId it stores in each vehicle's gate record,
 * toasts, and the next screen started. The walk-in test then signs in a lobby host and follows the
 * same vehicle into the lobby's walk-in list, against the same server state.
 */
package com.jallarex.securityguard.fragment;

import static com.jallarex.securityguard.Gate.*;
import static com.jallarex.ui.ro.openro.PageHost.layout;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static com.jallarex.ui.ro.openro.PageHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.securityguard.Gate;
import com.jallarex.securityguard.activity.AcknowledgementActivity;
import com.jallarex.securityguard.activity.OTPActivity;
import com.jallarex.securityguard.activity.SecurityGuardDashboardActivity;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The guard's home: a vehicle in (plate and odometer pictured and read), parking out, the OTP way out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = start.PhoneMediaStore.class)
public class SGHomeFragmentTest {

    /**
     * Opened fresh in setUp for each test, after Gate.start, so the guard's session and the camera
     * exist before the screen starts.
     */
    private SecurityGuardDashboardActivity home;

    @Before
    public void setUp() throws Exception {
        Gate.start();
        home = open(SecurityGuardDashboardActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The plate's picture goes up and reads as the number; verified, it is stored and its status read. */
    private View plateRead(String regNo) throws Exception {
        // The first half of every vehicle-in flow. It checks that the uploaded picture is named
        // with _REG.jpg, that the dialog shows the number read, and that the dialog's
        // negativeButton sends that number in both GetVehicleStatus and InsertRegistraionNumber.
        // It returns the plate dialog's view.
        click(home.findViewById(android.R.id.content), R.id.ll_taptoscanVehicle);
        answerCamera(home, regNo);
        assertTrue(StubServer.lastRequest("UploadRegistrationImage").body.contains("_REG.jpg"));
        View plate = dialog(home).requireView();
        assertEquals(regNo, text(plate, R.id.vehicleNumber));
        click(plate, R.id.negativeButton);
        assertEquals(regNo, sent("GetVehicleStatus").get("RegNo").getAsString());
        assertEquals(regNo, sent("InsertRegistraionNumber").get("RegNo").getAsString());
        return plate;
    }

    /** A vehicle parked out comes in: plate, then the odometer pictured and its reading saved. */
    @Test
    public void vehicleInThenOdometer() throws Exception {
        plateRead("MH14EF9012");
        // For MH14EF9012 the screen asks for the odometer next, by toast, and the next camera
        // answer is read as the reading 5480.
        assertEquals("CAPTURE ODOMETER", ShadowToast.getTextOfLatestToast());
        answerCamera(home, "5480");
        assertTrue(StubServer.lastRequest("UploadOdometerImage").body.contains("_ODO.jpg"));
        View odometer = dialog(home).requireView();
        assertEquals("5480", text(odometer, R.id.vehicleNumber));
        click(odometer, R.id.negativeButton);
        assertEquals(5480, sent("UpdateOdometer").get("Odometer").getAsInt());
        // Once the reading is saved the record holds status 4 and the acknowledgement screen is
        // started.
        assertEquals(4, vehicle("MH14EF9012").get("StatusId").getAsInt());
        assertEquals(AcknowledgementActivity.class.getName(), nextScreen(home));
    }

    /** A vehicle new to the gate, known to the dealer, let in: the lobby host sees it among the walk-ins and looks it up. */
    @Test
    public void aVehicleLetInWaitsInTheLobbyAsAWalkIn() throws Exception {
        // KA05MN0007 ends at status 1 after plate and odometer, where the parked-out vehicle ends
        // at 4.
        plateRead("KA05MN0007");
        answerCamera(home, "18950");
        click(dialog(home).requireView(), R.id.negativeButton);
        assertEquals(1, vehicle("KA05MN0007").get("StatusId").getAsInt());

        // The lobby host signs in against the same stub server state, so the vehicle the guard let
        // in is there.
        HomeTestSupport.signIn("hs1", "hs1pass");
        LobbyHsDashboardActivity lobby = open(LobbyHsDashboardActivity.class, new Intent());
        ((ViewGroup) lobby.findViewById(R.id.llAppointment)).getChildAt(2).performClick();
        settle();
        assertTrue(StubServer.lastRequest("getappointment").query.endsWith("MainTabId=1&ApntmntType=2&VehInStatus=0"));
        RecyclerView walkIns = lobby.findViewById(R.id.rvMain);
        // The RecyclerView has no child views until it is laid out, so getChildAt(0) would be null
        // before this.
        layout(walkIns);
        assertEquals("KA05MN0007", text(walkIns.getChildAt(0), R.id.tvRegNo));
        // Assigning looks the vehicle up. A second layout shows the customer from the server, and
        // the button reads the assign advisor string.
        click(walkIns.getChildAt(0), R.id.btnAssignAdvisor);
        layout(walkIns);
        assertEquals("Priya Nair", text(walkIns.getChildAt(0), R.id.tvCustomerName));
        assertEquals(lobby.getString(R.string.assign_service_advisor), text(walkIns.getChildAt(0), R.id.btnAssignAdvisor));
    }

    @Test
    public void emptyNumberShowsItsMessage() throws Exception {
        click(home.findViewById(android.R.id.content), R.id.ll_taptoscanVehicle);
        // An empty camera answer leaves the dialog's number empty; confirming it shows the toast,
        // and no status request goes.
        answerCamera(home, "");
        click(dialog(home).requireView(), R.id.negativeButton);
        assertEquals("Please enter Registration Number", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastRequest("GetVehicleStatus"));
    }

    /** A vehicle with its RO closed: the option dialog; parking out changes its status. */
    @Test
    public void parkingOutThroughTheOptionDialog() throws Exception {
        // MH12AB1234 has its RO closed, so the plate is followed by the option dialog; parking out
        // sends status 5 and the record stores it.
        plateRead("MH12AB1234");
        click(dialog(home).requireView(), R.id.btnParkingOut);
        assertEquals(5, sent("UpdateVehicleStatus").get("Status").getAsInt());
        assertEquals(5, vehicle("MH12AB1234").get("StatusId").getAsInt());
        assertEquals(AcknowledgementActivity.class.getName(), nextScreen(home));
    }

    /** The OTP way out: an approving employee is picked and the OTP screen opens for the vehicle. */
    @Test
    public void vehicleOutWithOtpOpensTheOtpScreen() throws Exception {
        plateRead("MH12AB1234");
        click(dialog(home).requireView(), R.id.btnVehicleOut);
        // The employee picker is the latest dialog; item 0 is the first employee, as in
        // Gate.otpScreen.
        AlertDialog employees = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(employees.getListView()).performItemClick(0);
        Intent otp = shadowOf(home).getNextStartedActivity();
        // The intent names OTPActivity and carries the plate as registration_no.
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("MH12AB1234", otp.getStringExtra("registration_no"));
    }
}
