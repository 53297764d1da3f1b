/*
 * Drives the appointment screen's ongoing and draft tabs under Robolectric against the stub
 * server. setUp signs in and seeds one saved draft. openOngoing opens the screen with one
 * dashboard-supplied RO and waits for the server's own list. Each test then taps rows, tabs or
 * dialog entries and checks the activity started, the request sent or the state the server keeps.
 * The draft tests work on the setUp draft: they list it, delete it, or fill in its job and road
 * test before the screen opens. tearDown settles pending loads and then stops the server.
 */
package com.jallarex.ui.dashboardDetails.views;

import static com.jallarex.ui.dashboardDetails.Desk.answered;
import static com.jallarex.ui.ro.openro.PageHost.idle;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static com.jallarex.ui.ro.openro.PageHost.text;
import static com.jallarex.ui.ro.openro.PageHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.AppointmentActivity;
import com.jallarex.ui.dashboardDetails.Desk;
import com.jallarex.ui.ro.evledex.EvleDexContainer;
import com.jallarex.ui.ro.openro.CreateROActivity;
import com.jallarex.ui.ro.zennonex.ZennoNexContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.forms.ServiceDetailsRecord;
import server.StubServer;
import session.DraftStatus;

/** The ongoing ROs with their edit and close, and the drafts (and their reopening). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppointmentOnGoingFragmentTest {

    private AppointmentActivity activity;

    @Before
    public void setUp() {
        Desk.signIn();
        // The draft is keyed by chassis number under the server's openRo drafts; its empty
        // JsonData is what the reopening test overwrites with a full job.
        JsonObject draft = new JsonObject();
        draft.addProperty("Reg_No", "MH12CD5678");
        draft.addProperty("UserId", Desk.SA);
        draft.addProperty("CustomerName", "Priya Nair");
        draft.addProperty("CustomerMobileNo", "9876501234");
        draft.addProperty("Status", "Draft");
        draft.addProperty("JsonData", "");
        JsonObject drafts = new JsonObject();
        drafts.add("MA3EWB22S00100002", draft);
        // Gson's add replaces any drafts object already there, so this draft is the only one, and
        // the draft tab reads "Draft RO (01)".
        StubServer.state().object("openRo").add("drafts", drafts);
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
     * The ongoing tab, with the RO the dashboard listed (the screen shows that list first), then
     * the list as the server gives it again (the ROs it holds: its two seeds and this one).
     */
    private void openOngoing(String roDateTime) {
        // roDateTime is the RO's opening time; the edit-window tests vary it and nothing else.
        Desk.addRo("ROL00001", "MA0MYP61I95768353", "OPEN", roDateTime);
        // The same RO as a dashboard row, with the registration number MH12AB1234 that the tests
        // tap.
        ServiceDetailsRecord ro = Desk.row("ROL00001", "MA0MYP61I95768353", "MH12AB1234", "Amit Shah", "OPEN", roDateTime);
        ArrayList<ServiceDetailsRecord> ongoing = new ArrayList<>();
        ongoing.add(ro);
        // The ongoing list is handed in, so the screen has rows before any request.
        activity = Desk.open(AppointmentActivity.class, 1, ongoing, new ArrayList<>());
        // The draft count comes from the GetAppointment answer; waiting for it keeps that call
        // from overlapping the tab's list load.
        answered("GetAppointment", () -> "Draft RO (01)".equals(text(root(), R.id.tvDraft)));
        // The first tap loads the server's list, and the wait ends when the tab count reads three.
        root().findViewById(R.id.tvOngoing).performClick();
        answered("getRoListUrl", () -> "Open RO (03)".equals(text(root(), R.id.tvOngoing)));
        // With the log cleared, the request that answered returns is the second tap's own, so the
        // L001 location check cannot match a leftover of the first load.
        StubServer.clearRequests();
        root().findViewById(R.id.tvOngoing).performClick();
        // MH12GH3456 is not the dashboard's row, so seeing it shows the rows were drawn from the
        // response.
        assertTrue(answered("getRoListUrl", () -> withText(root(), "MH12GH3456") != null).body.contains("\"loctnCode\":\"L001\""));
        settle(); // as on the phone, a row is tapped once the lists' loader is gone
    }

    /**
     * Looks the id up in the most recently shown dialog, which is the row's edit dialog after a
     * row tap; findViewById gives null if that dialog lacks the id.
     */
    private View editDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void anRoOpenedTodayIsEditedAndClosed() {
        // An offset of zero hours opens the RO now, inside the edit window.
        openOngoing(Desk.roTime(0));
        ((View) withText(root(), "MH12AB1234").getParent()).performClick();
        // idle runs the row's click so the edit dialog exists before editDialog reads it.
        idle();
        // Editing starts ZennoNexContainer with the tapped row as APPOINTMENT_MODEL, so its job
        // card number is ROL00001.
        editDialog(R.id.tvZennoNex).performClick();
        idle();
        Intent edit = Desk.started(activity);
        assertEquals(ZennoNexContainer.class.getName(), edit.getComponent().getClassName());
        assertEquals("ROL00001", ((ServiceDetailsRecord) edit.getSerializableExtra("APPOINTMENT_MODEL")).getJobCardNumber());

        ((View) withText(root(), "MH12AB1234").getParent()).performClick();
        idle();
        // A second tap on the row gives a fresh dialog, and its update-and-close choice starts
        // EvleDexContainer instead.
        editDialog(R.id.tvUpdatenClose).performClick();
        idle();
        assertEquals(EvleDexContainer.class.getName(), Desk.started(activity).getComponent().getClassName());
    }

    /** Opened three hours ago: past the edit window (or, just after midnight, not today). */
    @Test
    public void anRoOutsideTheEditWindowIsRefused() {
        // Three hours back; the dialog still opens, but its refusal text stays hidden until an
        // edit is tried.
        openOngoing(Desk.roTime(-3));
        ((View) withText(root(), "MH12AB1234").getParent()).performClick();
        idle();
        assertFalse(editDialog(R.id.tvCanNotEdit).isShown());
        editDialog(R.id.tvZennoNex).performClick();
        idle();
        assertTrue(editDialog(R.id.tvCanNotEdit).isShown());
        // Only the refusal text changes; no activity is started, so the user stays on the list.
        assertNull(Desk.started(activity));
    }

    @Test
    public void theOngoingListComesFromTheServerAndIsSearched() {
        openOngoing(Desk.roTime(0));
        assertEquals("Open RO (03)", text(root(), R.id.tvOngoing));
        ((android.widget.EditText) root().findViewById(R.id.etSearch)).setText("GH34");
        // The search is checked after idle alone, with no request waited for.
        idle();
        // "GH34" matches MH12GH3456 but not MH12AB1234, so exactly one of the two rows survives.
        assertNotNull(withText(root(), "MH12GH3456"));
        assertNull(withText(root(), "MH12AB1234"));
    }

    /** Opened with no ongoing RO from the dashboard, the list shows the ROs the server then gives. */
    @Test
    public void anEmptyOngoingListFillsFromTheServer() {
        // The dashboard hands over no ongoing RO, so any rows must come from the server.
        activity = Desk.open(AppointmentActivity.class, 1, new ArrayList<>(), new ArrayList<>());
        answered("GetAppointment", () -> "Draft RO (01)".equals(text(root(), R.id.tvDraft)));
        root().findViewById(R.id.tvOngoing).performClick(); // the list it was given, no request
        // This second tap sends the list request; the wait ends once a row the dashboard never
        // gave, MH12GH3456, shows.
        root().findViewById(R.id.tvOngoing).performClick();
        answered("getRoListUrl", () -> withText(root(), "MH12GH3456") != null);
        // With rows on screen, the no-data text stays gone.
        assertEquals(View.GONE, root().findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void aSavedDraftIsListedAndDeleted() {
        openOngoing(Desk.roTime(0));
        // The draft tab's rows come from the GetAppointment answer and hold the draft seeded in
        // setUp.
        root().findViewById(R.id.tvDraft).performClick();
        answered("GetAppointment", () -> withText(root(), "MH12CD5678") != null);

        // With one draft listed, the first delete button in the window belongs to that draft.
        root().findViewById(R.id.imgbtnDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete request names the draft by chassis number as the first query parameter; the
        // wait ends once its row has left the list.
        assertTrue(answered("deleteDraftUrl", () -> withText(root(), "MH12CD5678") == null).query.startsWith("Chassis_No=MA3EWB22S00100002&"));
        // The server dropped the draft from its own state, so the delete really reached it.
        assertFalse(StubServer.state().object("openRo").getAsJsonObject("drafts").has("MA3EWB22S00100002"));
    }

    /** The keys a draft's job JSON (JsonData) must hold for the draft to be restored. */
    private static final String JOB_KEYS = "ChessisNo AppointmentNo RegNo EngineNo OdometerRading OdometerChangeReason"
            + " ServiceSource ServiceSourceType ServiceSourcePos MsowType TowType ServiceCategory ServiceCategoryType"
            + " ServiceCategoryPos ServiceType ServiceTypeValue ServiceTypePos JobCategory JobCategoryType JobCategoryPos"
            + " SaleType SaleTypeValue SaleTypePos VehicleBroughtBy VehicleBroughtByPos cusTaxType cusTaxTypePos MenuType"
            + " MenuTypePos PersonalComService SpotCare BiGramveerId BiGramveerName BiMitraId BiMitraName BiPreviousReading"
            + " BiTotalReading BiOdomtrResetKm BiOdomtrReplaceKm BiVinNo PDPickupDriver PDPickDriverPos PDPickDate"
            + " PDPickTiming PDPickTimingTo PDPickLocation PDPickRemark PDPickCharges PDModeDelivery PDDropType"
            + " PDDropTypePos PDDropDate PDDropTimeFrom PDDropTimeTo PDDropLocation PDDropDriver PDDropDriverPos"
            + " PDDropRemark PDDropCharge ROScreenPos AlrtNotiftonCOuntShowType EstimateCustomerSignature";

    /** A road-tested draft (its job with a complaint, its road test as MTraqData) reopens with them. */
    @Test
    public void aSavedDraftReopensWithItsComplaintAndRoadTest() {
        // Every key restore needs is set to "0" first, and the lines after it override the values
        // read back.
        JsonObject job = new JsonObject();
        for (String key : JOB_KEYS.split(" ")) {
            job.addProperty(key, "0");
        }
        job.addProperty("ChessisNo", "MA3EWB22S00100002");
        // The odometer value 27140 is the one later read back from the local database.
        job.addProperty("OdometerRading", "27140");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("VERBATIM_DESCRIPTION", "Brake pedal feels soft");
        // The complaint is stored as one verbatimData entry, and it comes back as the first
        // verbatim.
        job.add("verbatimData", new JsonArray());
        job.getAsJsonArray("verbatimData").add(complaint);
        JsonObject roadTest = new JsonObject();
        // The road-test keys are left empty except the QC name and employee id the test reads
        // back.
        for (String key : "QC_MILE_ID QC_Mobile_Number Road_Test_Type PreRoadTest_Status Start_Date Start_Time QC_Start_Kms Stop_Date Stop_Time QC_Stop_Kms Accompained_by Accompained_id".split(" ")) {
            roadTest.addProperty(key, "");
        }
        roadTest.addProperty("QC_Name", "Sunil Pawar");
        roadTest.addProperty("Emp_ID", "E204");
        roadTest.add("Verbatims", new JsonArray());
        roadTest.add("New_Observations", new JsonArray());
        // The setUp draft is changed in place before the screen opens, so the first draft list
        // already carries the job and road test.
        JsonObject draft = StubServer.state().object("openRo").getAsJsonObject("drafts").getAsJsonObject("MA3EWB22S00100002");
        draft.addProperty("JsonData", job.toString());
        draft.addProperty("MTraqData", roadTest.toString());
        // With Status "Completed" the row reads "Road Test Completed", and the same value reaches
        // DraftStatus.
        draft.addProperty("Status", "Completed");
        openOngoing(Desk.roTime(0));
        root().findViewById(R.id.tvDraft).performClick();
        answered("GetAppointment", () -> withText(root(), "Road Test Completed") != null);

        ((View) withText(root(), "MH12CD5678").getParent()).performClick();
        idle();
        // Tapping the draft restores it into the local database before CreateROActivity starts,
        // which the reads below rely on.
        assertEquals(CreateROActivity.class.getName(), Desk.started(activity).getComponent().getClassName());
        PaperLessRoDatabase database = new PaperLessRoDatabase(RuntimeEnvironment.getApplication());
        BookingForm ro = database.loadRepairOrders("MA3EWB22S00100002").get(0);
        // Five fields are checked at once: odometer 27140, the draft's mobile 9876501234,
        // road-test drive 1, and the QC name and employee id from MTraqData.
        assertEquals("27140 9876501234 1 Sunil Pawar E204", ro.getOdometerReading() + " " + ro.getCustomerMobileNo() + " "
                + ro.getRoadTestDrive() + " " + ro.getRoadTestQcName() + " " + ro.getRoadTestDoneEmpId());
        assertEquals("Brake pedal feels soft", database.loadVerbatims("MA3EWB22S00100002").get(0).getRODescription());
        assertEquals("Completed", DraftStatus.getInstance().getStatus());
        // DraftStatus is a single shared instance, so the status is cleared to keep "Completed"
        // out of later tests.
        DraftStatus.getInstance().setStatus(null);
    }
}
