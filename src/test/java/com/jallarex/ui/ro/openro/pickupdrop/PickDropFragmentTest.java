/*
 * Robolectric tests for the pick-up and drop page of an RO being opened, run against a local
 * StubServer. setUp starts the server and seeds the session settings with the chassis, location,
 * pick-up and drop type masters, driver status master and a staff JSON, and leaves the employee
 * master null. It then stores a blank RO row for the chassis and shows the page. show waits until
 * both the time slots and the staff list have arrived, and pickDriver drives the type spinner and
 * the driver dialog. Tests check the requests the server recorded, the alert shown and the RO row
 * read back from the database, and tearDown closes the pages before stopping the server.
 */
package com.jallarex.ui.ro.openro.pickupdrop;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.booking.BookingForm;
import app.core.PaperLessPrefs;
import app.database.PaperLessRoDatabase;
import server.StubServer;
import session.RepairOrderSession;

/** Pick-up and drop of an RO being opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PickDropFragmentTest {

    /**
     * Key shared by the session settings and the RO row; the database calls in the tests look the
     * row up by it.
     */
    private static final String CHASSIS = "MA3EWB22S00100001";
    /**
     * Replaced by every call to show, so a test that shows the page again works on the new
     * instance.
     */
    private PickDropFragment page;

    @Before
    public void setUp() {
        // Started before anything is shown, because the page requests the staff list and time
        // slots as soon as it appears.
        StubServer.start();
        // The masters and the RO as the earlier screens stored them.
        PaperLessPrefs prefs = RepairOrderSession.getInstance().getSettings();
        prefs.setChessisNo(CHASSIS);
        prefs.setLocationCd("L001");
        // One four-entry list serves as both the pick-up and the drop type master; the tests pick
        // position 2, "Free" with code F.
        String types = "[{\"ID\":1,\"Name\":\"None\",\"Code\":\"N\"},{\"ID\":2,\"Name\":\"Free\",\"Code\":\"F\"},"
                + "{\"ID\":3,\"Name\":\"Customer\",\"Code\":\"C\"},{\"ID\":4,\"Name\":\"Paid\",\"Code\":\"P\"}]";
        prefs.setPickUp(types);
        prefs.setDropType(types);
        // A null master is what show waits to see filled, so the page must fetch the staff list
        // itself on the first show.
        prefs.setEmployeeMaster(null); // no staff list fetched yet
        prefs.setEmployeesJson("[{\"EMP_CD\":\"E301\"}]"); // the staff master the start stored is another list
        // The first test expects "Accept", the first entry, selected in the status spinner once a
        // driver who is in is picked.
        prefs.setAppointmentDriverStatus("[{\"ID\":1,\"Name\":\"Accept\",\"Code\":\"A\"},{\"ID\":2,\"Name\":\"Decline\",\"Code\":\"D\"}]");
        BookingForm ro = new BookingForm();
        ro.setChassisNo(CHASSIS);
        // The row must exist before the page shows, since the page loads it and later saves into
        // it by chassis.
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertRepairOrder(ro);
        show();
    }

    /**
     * Shows a new page and waits for its time slots in the spinners and its staff list (shown only
     * in the driver dialog; the page keeps it in the session as it reads it).
     */
    private void show() {
        page = new PickDropFragment();
        PageHost.show(page);
        // The pick-up time-from spinner has no adapter until its time slots arrive.
        Spinner slots = page.requireView().findViewById(R.id.spnPickupTimeFrom);
        // Both conditions are needed: the slots alone don't prove the staff list that pickDriver's
        // dialog lists has been read.
        waitFor("time slots and drivers", () -> slots.getAdapter() != null
                && RepairOrderSession.getInstance().getSettings().getEmployeeMaster() != null);
    }

    @After
    public void tearDown() {
        PageHost.closeAll();
        StubServer.stop();
    }

    /** Free pick-up, then the driver from the list. */
    private void pickDriver(String name) {
        ((Spinner) page.requireView().findViewById(R.id.spnPickType)).setSelection(2);
        // Lets the page react to the free pick-up type before the driver field is clicked.
        PageHost.idle();
        page.requireView().findViewById(R.id.etPickDriver).performClick();
        PageHost.idle();
        // The dialog the driver field's click opened, listing the staff.
        android.app.Dialog drivers = ShadowDialog.getLatestDialog();
        TextView row = PageHost.withText(drivers.getWindow().getDecorView(), name);
        ((android.view.View) row.getParent()).performClick();
        // The leave check ends either with the dialog closed (the driver is taken) or with an
        // alert (the driver is refused), so either condition stops the wait.
        waitFor("the leave check", () -> !drivers.isShowing() || PageHost.alertMessage() != null);
    }

    @Test
    public void aDriverWhoIsInIsPickedForPickUp() {
        // The staff list request carries the location L001 that setUp stored.
        assertTrue(StubServer.lastRequest("employeeListUrl").body.contains("\"locatnCode\":\"L001\""));
        assertEquals("type=P", StubServer.lastRequest("getTimeSlotUrl").query);

        pickDriver("Anil Driver");
        // The leave query expects today's date as yyyy-MM-dd, taken in the default locale just as
        // the page formats it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals("EMPLY_CD=E301&date=" + today, StubServer.lastRequest("driverLeaveUrl").query);
        assertEquals("Anil Driver", ((TextView) page.requireView().findViewById(R.id.etPickDriver)).getText().toString());
        assertEquals("Accept", ((Spinner) page.requireView().findViewById(R.id.spnPickDriverStatus)).getSelectedItem().toString());
    }

    @Test
    public void aDriverOnLeaveIsRefused() {
        // The server is expected to answer that this driver is on leave, so the page shows the
        // not-available message.
        pickDriver("Sunil Driver");
        assertEquals(page.getString(R.string.this_driver_is_not_available_today), PageHost.alertMessage());
        // After the refusal the driver field stays empty.
        assertEquals("", ((TextView) page.requireView().findViewById(R.id.etPickDriver)).getText().toString());
    }

    @Test
    public void aMissingDeliveryModeShowsItsMessage() {
        // With nothing chosen, the first check save fails is the mode of delivery.
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();
        assertEquals(page.getString(R.string.select_mode_of_delivery), PageHost.alertMessage());
    }

    @Test
    public void aFreePickUpIsCheckedAndSavedWithTheRo() {
        // the appointment booked a free pick-up
        BookingForm booked = new BookingForm();
        booked.setPickTypeCode("F");
        booked.setPickTypePosition(2);
        // Writes a free pick-up (code F, spinner position 2) onto the existing row before the page
        // opens, as an appointment would have booked it.
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).updatePickupAndDrop(CHASSIS, booked);
        // Drops the requests of the first show so only those of the second are recorded.
        StubServer.clearRequests();
        show();
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();
        // A free pick-up with no date stops at the pick-up date message.
        assertEquals(page.getString(R.string.please_select_pickup_date), PageHost.alertMessage());

        // One day is 86,400,000 ms, so this is yesterday in dd-MM-yyyy, the same format the saved
        // pick-up date is compared in.
        String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 86_400_000L));
        ((TextView) page.requireView().findViewById(R.id.etPickupDate)).setText(yesterday);
        ((Spinner) page.requireView().findViewById(R.id.spnPickupTimeFrom)).setSelection(1);
        ((Spinner) page.requireView().findViewById(R.id.spnPickupTimeTo)).setSelection(2);
        pickDriver("Anil Driver");
        ((TextView) page.requireView().findViewById(R.id.etPickupLocation)).setText("4 Lake View, Pune");
        ((TextView) page.requireView().findViewById(R.id.etPickupRemark)).setText("Gate 2");
        // The test expects this box to be saved as mode of delivery "1".
        page.requireView().findViewById(R.id.checkFirst).performClick();
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();

        BookingForm saved = new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).loadRepairOrders(CHASSIS).get(0);
        assertEquals("Anil Driver", saved.getPdPickupDriver());
        assertEquals("E301", saved.getPdPickupDriverEmpCode());
        assertEquals("F", saved.getPdPickType());
        assertEquals(yesterday, saved.getPdPickDate());
        // "09:00" is the timing the test expects from the from-slot at position 1.
        assertEquals("09:00", saved.getPdPickTiming());
        assertEquals("4 Lake View, Pune", saved.getPdPickLocation());
        assertEquals("1", saved.getPdModeDelivery());
    }

    @Test
    public void aSavedFreeDropKeepsItsLocationWhenThePageOpens() {
        BookingForm saved = new BookingForm();
        saved.setDropType("F");
        saved.setDropTypePos(2);
        saved.setDropLocation("12 MG Road, Pune");
        // The drop fields are stored before the page shows, so opening it must restore the spinner
        // to Free and keep the location rather than clear it.
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).updatePickupAndDrop(CHASSIS, saved);
        show();
        assertEquals("Free", ((Spinner) page.requireView().findViewById(R.id.spnnDropType)).getSelectedItem().toString());
        assertEquals("12 MG Road, Pune", ((TextView) page.requireView().findViewById(R.id.etDropLocation)).getText().toString());
    }

    @Test
    public void theStaffListIsFetchedOnceAndThenTakenFromTheSession() {
        // The session already holds the staff master from the show in setUp.
        StubServer.clearRequests();
        show();
        // No staff list request after the second show: the page takes the list from the session.
        assertEquals(null, StubServer.lastRequest("employeeListUrl"));
        // This name comes from the list kept in the session.
        pickDriver("Vijay Driver");
        assertEquals("Vijay Driver", ((TextView) page.requireView().findViewById(R.id.etPickDriver)).getText().toString());
    }
}
