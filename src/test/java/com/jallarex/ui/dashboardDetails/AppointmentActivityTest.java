/*
 * Tests the new-RO flow of AppointmentActivity. The fab opens a dialog for a registration number,
 * and Done sends getDraftExistsUrl. setUp signs the SA in, stores one draft under a chassis in the
 * server's openRo state, and opens the screen on tab 1 with both lists empty. A number with a
 * draft starts no screen and selects that number in RepairOrderManager. A number without one
 * starts CreateROActivity. An empty number is refused with a toast before any request goes.
 */
package com.jallarex.ui.dashboardDetails;

import static com.jallarex.ui.dashboardDetails.Desk.answered;
import static com.jallarex.ui.ro.openro.PageHost.idle;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.CreateROActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import repairorder.RepairOrderManager;
import server.StubServer;

/** A new RO from the list screen first asks for a saved draft (getDraftExistsUrl). */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {

    private AppointmentActivity activity;

    @Before
    public void setUp() {
        Desk.signIn();
        // The draft is keyed by chassis but holds MH14EF9012 and the SA's user id, which is what
        // the lookup by number must match.
        JsonObject draft = new JsonObject();
        draft.addProperty("Reg_No", "MH14EF9012");
        draft.addProperty("UserId", Desk.SA);
        JsonObject drafts = new JsonObject();
        drafts.add("MA3EVX11E00100003", draft);
        StubServer.state().object("openRo").add("drafts", drafts);
        activity = Desk.open(AppointmentActivity.class, 1, new ArrayList<>(), new ArrayList<>());
    }

    @After
    public void tearDown() {
        // Lets the list loads finish first, so none of them is still running when the server
        // stops.
        settle(); // the screen's list loads end before the server goes
        StubServer.stop();
    }

    /**
     * Types the number into the dialog's chassis field and taps Done. It returns the dialog so
     * callers can wait for it to close.
     */
    private Dialog enter(String regNo) {
        settle(); // as on the phone, the fab is tapped once the lists' loader is gone
        activity.findViewById(R.id.fabAdd).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_chasis)).setText(regNo);
        dialog.findViewById(R.id.tvDone).performClick();
        return dialog;
    }

    @Test
    public void aSavedDraftIsFoundForTheVehicle() {
        Dialog dialog = enter("MH14EF9012");
        // The query sends an empty Chassis_No, the typed number and the SA's id. answered waits
        // until the request is seen and the dialog is closed.
        assertTrue(answered("getDraftExistsUrl", () -> !dialog.isShowing()).query.startsWith("Chassis_No=&Reg_No=MH14EF9012&UserId=sa1"));
        assertNull(Desk.started(activity));
        assertEquals("MH14EF9012", new ViewModelProvider(activity).get(RepairOrderManager.class).getSelectedId());
    }

    @Test
    public void aVehicleWithNothingSavedOpensANewRo() {
        Dialog dialog = enter("MH99ZZ0001");
        answered("getDraftExistsUrl", () -> !dialog.isShowing());
        // No draft for MH99ZZ0001, so the screen goes on to CreateROActivity.
        assertEquals(CreateROActivity.class.getName(), Desk.started(activity).getComponent().getClassName());
    }

    @Test
    public void anEmptyNumberIsRefused() {
        enter("");
        // Runs the pending work so the toast is shown before it is read.
        idle();
        assertEquals("Enter Registration Number", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastRequest("getDraftExistsUrl"));
    }
}
