/*
 * Robolectric tests of a repair order's verbatim page. openRo seeds RepairOrderSession, the stub
 * server and the local PaperLessRoDatabase with one verbatim code, two billable types, a discount
 * slab, a vehicle and an RO row, and setUp adds VerbatimFragment to a plain host activity. Tests
 * add a complaint from the code list, then add labour and parts through search dialogs or the
 * fragment's own callbacks, and edit them in their dialogs. Results are read back from database
 * rows, the stub's recorded requests, alerts and toasts, and amounts are checked as worked
 * numbers: rate times hours, customer share and percent discounts.
 */
package com.jallarex.ui.ro.openro.verbatim;

import static com.jallarex.ui.ro.openro.PageHost.layout;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.probingsheet.ProbingQuestionnaire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.ProbingSheetData;
import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VehicleRegistration;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import server.StubServer;
import session.RepairOrderSession;

/** The RO's verbatim page: a complaint from the verbatim codes, a labour found by its code, a part by its number. */
@RunWith(RobolectricTestRunner.class)
public class VerbatimFragmentTest {

    /**
     * The chassis key for every database load in these tests; it is also set as the session's
     * branch code.
     */
    public static final String CHASSIS = "MA1TEST0001";

    /** A plain host for the page, as the RO screen's pager gives it one. */
    public static class Host extends PageHost {
    }

    private AppCompatActivity host;
    private VerbatimFragment page;

    /** The session, the vehicle and the RO's row as the RO's first pages leave them; returns the page's host. */
    public static AppCompatActivity openRo() {
        // The server is started first so that any request the host makes during setup reaches it.
        PageHost.startServer();
        RepairOrderSession session = RepairOrderSession.getInstance();
        session.setBranchCode(CHASSIS);
        session.getSettings().setVerbatimSources("[{\"Name\":\"Customer\",\"Type\":\"C\"}]");
        ProbingSheetData code = new ProbingSheetData();
        code.setVerbatimCode("ENG");
        code.setVerbatimGroup("Engine");
        code.setVerbatimDesc("Noise at idle");
        code.setVerbatimComplainCode("ENG01");
        code.setProbingSheet("");
        // The probing sheet id is left empty here; saveNextWaitsForTheProbingSheet sets it to 5 so
        // that Save & Next has to wait for a filled sheet.
        code.setProbingSheetId("");
        code.setRoadTest("N");
        ArrayList<ProbingSheetData> codes = new ArrayList<>();
        codes.add(code);
        session.setProbingSheetData(codes);
        // Two billable types are given, Customer then Warranty; the edit dialogs open at Customer,
        // and the warranty and recall tests select spinner position 2.
        session.setBillableTypes(Arrays.asList(new Gson().fromJson("[{\"Type\":\"C\",\"Name\":\"Customer\"},{\"Type\":\"W\",\"Name\":\"Warranty\"}]", BillableTypeResponse[].class)));
        // A slab of 10 lets the 5 and 8 percent discounts through, while 15 raises the slab alert
        // in labourDiscountWithinSlabOnly.
        session.getSettings().setSaDiscountSlab("10");
        session.getSettings().setRecallInd("N");
        // The host is built before the rows are inserted, because PaperLessRoDatabase takes the
        // activity as its context.
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        CustomerVehicleRecord vehicle = new CustomerVehicleRecord();
        vehicle.setOrgnlWarntyExpryKm("");
        vehicle.setOrgnlWarntyExpryDate("31-12-2030");
        vehicle.setMfgSchem1Km("");
        vehicle.setMfgSchem2Km("");
        vehicle.setMfgSchem3Km("");
        vehicle.setTotlDamgdInd("N");
        vehicle.setUserMobileNo("9876543210");
        vehicle.setContactEmail("asha@example.com");
        new PaperLessRoDatabase(host).insertVehicle(vehicle);
        // the RO's row as the basic information page stores it: its date and odometer
        BookingForm booking = new BookingForm();
        booking.setChassisNo(CHASSIS);
        // Today's date in dd-MM-yyyy is stored on the RO row;
        // warrantyForALabourBeforeTheRoIsStored deletes this row to cover the case where it is
        // missing.
        booking.setCreationDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        booking.setOdometerReading("33000");
        new PaperLessRoDatabase(host).insertRepairOrder(booking);
        return host;
    }

    @Before
    public void setUp() {
        host = openRo();
        page = VerbatimFragment.newInstance(0);
        // The page is added to android.R.id.custom with commitNow, so requireView works as soon as
        // setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
    }

    @After
    public void tearDown() {
        // Stops the server that openRo started through PageHost.startServer.
        StubServer.stop();
    }

    @Test
    public void addsComplaintWithLabourAndPart() {
        page.requireView().findViewById(R.id.tvAddVerbatim).performClick();
        Dialog codes = ShadowDialog.getLatestDialog();
        RecyclerView codeList = codes.findViewById(R.id.rvSearchResult);
        // layout makes the RecyclerView create its rows so that getChildAt(0) has something to
        // click; settle lets the complaint's insert finish.
        layout(codeList);
        codeList.getChildAt(0).performClick();
        settle();

        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        ArrayList<VerbatimModel> verbatims = db.loadVerbatims(CHASSIS);
        assertEquals(1, verbatims.size());
        assertEquals("Noise at idle", verbatims.get(0).getVerbatimComplain());

        // onAddLabourClicked is called directly with the stored complaint and position 0, which
        // opens the search dialog that search then reads.
        page.onAddLabourClicked(verbatims.get(0), 0);
        RecyclerView found = search("L1");
        // Searching L1 goes to labourMasterByCodeUrl; choosing the row then calls
        // getLabourMasterByCodeUrl with L_CD=L100 for the full master.
        assertNotNull(StubServer.lastRequest("labourMasterByCodeUrl"));
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).performClick();
        settle();

        assertTrue(StubServer.lastRequest("getLabourMasterByCodeUrl").query.contains("L_CD=L100"));
        ArrayList<VehicleJobDetails> labours = db.loadLabours(CHASSIS, verbatims.get(0).getRowId());
        assertEquals(1, labours.size());
        assertEquals("Engine oil change", labours.get(0).getDescription());
        // 0.5 h at 450 an hour, customer paid
        assertEquals(225f, labours.get(0).getCalculatedAmount(), 0.001f);

        page.onAddPartClicked(verbatims.get(0), 0);
        search("P-FLT").getChildAt(0).performClick();
        settle();
        ArrayList<ServiceRecord> parts = db.loadParts(CHASSIS, verbatims.get(0).getRowId());
        assertEquals(1, parts.size());
        assertEquals("P-FLT-OIL", parts.get(0).getPartNo());
        // The rate is stored as the text 240.0, while the complaint's part total is the int 240.
        assertEquals("240.0", parts.get(0).getRate());
        // the complaint carries its totals for the estimate
        VerbatimModel complaint = db.loadVerbatims(CHASSIS).get(0);
        assertEquals(225f, complaint.getLabourAmount(), 0.001f);
        assertEquals(240, complaint.getPartAmount());

        // the labour edited: its dialog opens at the masters' Customer, whose check reads the RO's date;
        // the discount types offer Percent alone, the one the code applies: 8 percent off 225 - 18
        Dialog edit = openLine(R.id.rvLabour);
        assertEquals("Customer", ((Spinner) edit.findViewById(R.id.spnLabourBillableType)).getSelectedItem());
        // The discount type spinner holds two entries, with Percent at position 1, which
        // setSelection(1) picks.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spnLabourDiscType)).getCount());
        ((Spinner) edit.findViewById(R.id.spnLabourDiscType)).setSelection(1);
        ((EditText) edit.findViewById(R.id.etLabourDiscRate)).setText("8");
        edit.findViewById(R.id.tvLabourSave).performClick();
        settle();
        assertEquals(207f, db.loadLabours(CHASSIS, verbatims.get(0).getRowId()).get(0).getCalculatedAmount(), 0.001f);
        // the part edited: its dialog opens at the masters' Customer; two of them, 5 percent off: 480 - 24
        edit = openLine(R.id.rvParts);
        settle();
        assertEquals("Customer", ((Spinner) edit.findViewById(R.id.spnPartBilltype)).getSelectedItem());
        // One plus click raises the quantity from 1 to 2, so the price before discount is 2 × 240
        // = 480.
        edit.findViewById(R.id.tvQuantityPlus).performClick();
        ((Spinner) edit.findViewById(R.id.spnDiscountType)).setSelection(1);
        ((EditText) edit.findViewById(R.id.etDiscRate)).setText("5");
        edit.findViewById(R.id.tvSavePart).performClick();
        settle();
        ServiceRecord part = db.loadParts(CHASSIS, verbatims.get(0).getRowId()).get(0);
        assertEquals("2", part.getQuantity());
        assertEquals(456, part.getCalculatedPrice());
        // After both edits the complaint totals 207 for labour plus 456 for parts, which makes
        // 663.
        assertEquals(663f, db.loadVerbatims(CHASSIS).get(0).getLabourAmount() + db.loadVerbatims(CHASSIS).get(0).getPartAmount(), 0.001f);
    }

    /** In the search dialog shown: types the code, searches and lays the rows found out; the list found. */
    private static RecyclerView search(String code) {
        // The latest dialog is the search dialog only if nothing opened after it, so callers
        // search straight after opening it.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.etSearchCode)).setText(code);
        search.findViewById(R.id.tvSearch).performClick();
        settle();
        RecyclerView found = search.findViewById(R.id.rvSearchResult);
        // A RecyclerView has no child rows until it is laid out, so layout must run before the
        // caller uses getChildAt.
        layout(found);
        return found;
    }

    /** Opens the edit dialog of the first complaint's first labour or part row. */
    private Dialog openLine(int rows) {
        // Opens only the first complaint's row and its first line; tests that need a second line
        // click that line directly.
        RecyclerView complaints = page.requireView().findViewById(R.id.rvVerbatimList);
        layout(complaints);
        RecyclerView lines = complaints.getChildAt(0).findViewById(rows);
        layout(lines);
        lines.getChildAt(0).performClick();
        settle();
        // Read after settle, so the edit dialog has to be the last one shown;
        // recallPartQuantityCapped reads it before settling instead.
        return ShadowDialog.getLatestDialog();
    }

    /** Save & Next waits for the complaint's probing sheet, which Probing Sheet opens; filled, the RO moves on. */
    @Test
    public void saveNextWaitsForTheProbingSheet() {
        // getFilteredJobLines returns the code seeded in openRo; giving it probing sheet id 5 and
        // clearing the filled sheet leaves the complaint's sheet unfilled.
        ProbingSheetData code = RepairOrderSession.getInstance().getFilteredJobLines().get(0);
        code.setProbingSheetId("5");
        // addVerbatimItem adds the complaint directly, skipping the code list dialog.
        page.addVerbatimItem(code, 1, 0);
        RepairOrderSession.getInstance().getSettings().setFilledProbingSheet("");
        RepairOrderViewModel ro = new ViewModelProvider(host).get(RepairOrderViewModel.class);
        // The current tab is read before Next so that the later move by one can be checked.
        int tab = ro.getTabPositionLive().getValue();
        page.requireView().findViewById(R.id.tvVerbatimNext).performClick();
        settle();
        assertEquals("Complete the verbatims and their probing sheets", PageHost.alertMessage());
        page.requireView().findViewById(R.id.tvProbingSheet).performClick();
        // tvProbingSheet must start ProbingQuestionnaire, which PageHost.nextScreen reads from the
        // host.
        assertEquals(ProbingQuestionnaire.class.getName(), PageHost.nextScreen(host));

        // With PS5 recorded as filled, Next moves the RO on by exactly one tab.
        RepairOrderSession.getInstance().getSettings().setFilledProbingSheet("PS5");
        page.requireView().findViewById(R.id.tvVerbatimNext).performClick();
        settle();
        assertEquals(tab + 1, (int) ro.getTabPositionLive().getValue());
    }

    /** Customer paid: shares of 100, and a discount only within the SA's slab. */
    @Test
    public void labourDiscountWithinSlabOnly() {
        ProbingSheetData code = RepairOrderSession.getInstance().getFilteredJobLines().get(0);
        page.addVerbatimItem(code, 1, 0);
        VehicleRegistration labour = new VehicleRegistration();
        labour.setName("L200");
        labour.setAddress("Wheel alignment");
        labour.setMake("GEN");
        labour.setNotes("1.0");
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        page.onAddLabourClicked(db.loadVerbatims(CHASSIS).get(0), 0);
        // openLabourDialog stores the labour line that openLine edits below.
        page.openLabourDialog(1, "", labour);
        settle();

        Dialog edit = openLine(R.id.rvLabour);
        ((EditText) edit.findViewById(R.id.etLabourCust)).setText("60");
        ((EditText) edit.findViewById(R.id.etLabourDir)).setText("40");
        ((Spinner) edit.findViewById(R.id.spnLabourDiscType)).setSelection(1);
        ((EditText) edit.findViewById(R.id.etLabourDiscRate)).setText("5");
        edit.findViewById(R.id.tvLabourCalculate).performClick();
        // 800 an hour for 1 h, 60 % customer share = 480, less 5 %
        assertEquals("456.0", ((EditText) edit.findViewById(R.id.etLabourUpdatedPrice)).getText().toString());
        // The price before discount is 480 and after 5 percent it is 456; both are shown as float
        // text.
        assertEquals("480.0", ((EditText) edit.findViewById(R.id.etLabourUpdatedPricewithoutDiscout)).getText().toString());

        ((EditText) edit.findViewById(R.id.etLabourDiscRate)).setText("15");
        edit.findViewById(R.id.tvLabourCalculate).performClick();
        settle();
        assertEquals("Discount percent should within discount slab and campaign discount", PageHost.alertMessage());
    }

    /** A discount worked out on one labour line and closed unsaved doesn't go with the next line saved. */
    @Test
    public void anUnsavedDiscountStaysOffTheNextLabourSaved() {
        page.addVerbatimItem(RepairOrderSession.getInstance().getFilteredJobLines().get(0), 1, 0);
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        VerbatimModel complaint = db.loadVerbatims(CHASSIS).get(0);
        // Two labours, L100 then L200, are stored so that row 1 is a second line whose stored
        // detail can be compared later.
        for (String code : new String[]{"L100", "L200"}) {
            VehicleRegistration labour = new VehicleRegistration();
            labour.setName(code);
            labour.setAddress(code);
            labour.setMake("GEN");
            labour.setNotes("1.0");
            page.onAddLabourClicked(complaint, 0);
            page.openLabourDialog(1, "", labour);
            settle();
        }
        // The second line's detail is kept from before any dialog opens, as the baseline for the
        // last assertion.
        String stored = db.loadLabours(CHASSIS, complaint.getRowId()).get(1).getDetail();

        RecyclerView complaints = page.requireView().findViewById(R.id.rvVerbatimList);
        layout(complaints);
        RecyclerView lines = complaints.getChildAt(0).findViewById(R.id.rvLabour);
        layout(lines);
        lines.getChildAt(0).performClick();
        settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((Spinner) edit.findViewById(R.id.spnLabourDiscType)).setSelection(1);
        ((EditText) edit.findViewById(R.id.etLabourDiscRate)).setText("5");
        edit.findViewById(R.id.tvLabourCalculate).performClick();
        // imgLabourCross closes the first line's dialog with a 5 percent discount calculated but
        // not saved.
        edit.findViewById(R.id.imgLabourCross).performClick();
        lines.getChildAt(1).performClick();
        settle();
        // The second line is saved unchanged, so its stored detail must match the baseline
        // exactly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLabourSave).performClick();
        settle();

        assertEquals(stored, db.loadLabours(CHASSIS, complaint.getRowId()).get(1).getDetail());
    }

    /** Warranty picked for a labour of a vehicle with a warranty start, before the RO's row is stored: checked, no crash. */
    @Test
    public void warrantyForALabourBeforeTheRoIsStored() {
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        // The RO row is deleted and the vehicle gets a warranty start date, so the warranty check
        // runs with no RO date to read.
        db.deleteRepairOrder(CHASSIS);
        CustomerVehicleRecord vehicle = db.loadVehicleDetails();
        vehicle.setOrgnlWarntyStartDate("01-01-2024");
        db.insertVehicle(vehicle);
        page.addVerbatimItem(RepairOrderSession.getInstance().getFilteredJobLines().get(0), 1, 0);
        VehicleRegistration labour = new VehicleRegistration();
        labour.setName("L200");
        labour.setAddress("Wheel alignment");
        labour.setMake("GEN");
        labour.setNotes("1.0");
        page.onAddLabourClicked(db.loadVerbatims(CHASSIS).get(0), 0);
        page.openLabourDialog(1, "", labour);
        settle();

        Dialog edit = openLine(R.id.rvLabour);
        ((Spinner) edit.findViewById(R.id.spnLabourBillableType)).setSelection(2);
        settle();
        assertEquals("Either vehicle or labour is not eligible for warranty, please select different billable type", PageHost.alertMessage());
    }

    /** A labour whose master gives a fixed amount with a fraction is added at that amount. */
    @Test
    public void aFractionalFixedAmountIsKept() {
        // LinkedHashMap keeps the row's keys in insertion order; FIXD_AMNT is a Double, 450.75,
        // while the other values are strings.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("STD_HRS", "1.0");
        row.put("FIXD_AMNT", 450.75);
        row.put("CUSTMR_RATE_PER_HOUR", "800");
        // route replaces the stub's answer for getLabourMasterByCodeUrl with this single row
        // wrapped in its envelope.
        StubServer.get().route("getLabourMasterByCodeUrl", call -> StubServer.envelope(false, "ACT01", "Success", Arrays.asList(row)));
        page.addVerbatimItem(RepairOrderSession.getInstance().getFilteredJobLines().get(0), 1, 0);
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        VerbatimModel complaint = db.loadVerbatims(CHASSIS).get(0);
        VehicleRegistration labour = new VehicleRegistration();
        labour.setName("L300");
        labour.setAddress("Wiper fitting");
        labour.setMake("GEN");
        labour.setNotes("1.0");
        page.onAddLabourClicked(complaint, 0);
        page.openLabourDialog(1, "", labour);
        settle();

        // The stored amount must stay 450.75; a rounded whole number fails this check.
        assertEquals(450.75f, db.loadLabours(CHASSIS, complaint.getRowId()).get(0).getCalculatedAmount(), 0.001f);
    }

    /** A part under recall takes the recall's quantity, and can't be raised past it. */
    @Test
    public void recallPartQuantityCapped() {
        // Recall mode Y, together with a recall entry for P-FLT-OIL with quantity 2, makes the
        // stub's recall lookup return that entry.
        RepairOrderSession.getInstance().getSettings().setRecallInd("Y");
        JsonObject recall = new JsonObject();
        recall.addProperty("type", "Part");
        recall.addProperty("code", "P-FLT-OIL");
        recall.addProperty("PART_QTY", "2");
        recall.addProperty("ALW_LES_QTY", "Y");
        StubServer.state().list("recalls").add(recall);
        page.addVerbatimItem(RepairOrderSession.getInstance().getFilteredJobLines().get(0), 1, 0);
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        page.onAddPartClicked(db.loadVerbatims(CHASSIS).get(0), 0);
        search("P-FLT").getChildAt(0).performClick();
        settle();

        RecyclerView complaints = page.requireView().findViewById(R.id.rvVerbatimList);
        layout(complaints);
        RecyclerView parts = complaints.getChildAt(0).findViewById(R.id.rvParts);
        layout(parts);
        parts.getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog(); // taken before settling: another dialog shows over it meanwhile (not openLine)
        settle();
        ((Spinner) edit.findViewById(R.id.spnPartBilltype)).setSelection(2);
        settle();
        assertTrue(StubServer.lastRequest("getRecallUrl").query.contains("Code=P-FLT-OIL"));
        TextView quantity = edit.findViewById(R.id.tvPartQuantity);
        assertEquals("2", quantity.getText().toString());
        // A plus click at the recall limit leaves the quantity at 2 and shows the toast instead.
        edit.findViewById(R.id.tvQuantityPlus).performClick();
        assertEquals("2", quantity.getText().toString());
        assertEquals("Quantity should be less than give quantity in Recall", ShadowToast.getTextOfLatestToast());
    }
}
