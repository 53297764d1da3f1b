package com.jallarex.ui.ro.openro.estimate;

import static com.jallarex.ui.ro.openro.verbatim.VerbatimFragmentTest.CHASSIS;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.estimate.views.GenerateRo;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragmentTest;
import com.jallarex.ui.ro.zennonex.ZennoNexContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.lifecycle.ViewModelProvider;

import app.booking.BookingForm;
import app.booking.VehicleRegistration;
import app.database.PaperLessRoDatabase;
import app.forms.ServiceDetailsRecord;
import app.repairorder.RepairOrderViewModel;
import server.StubServer;
import session.RepairOrderSession;

/** The estimate page of an RO whose complaint has a labour (225.00, 6 percent off: 211.50) and two of a part (240.00, 3 percent off: 466.00, the 465.60 rounded). */
@RunWith(RobolectricTestRunner.class)
public class EstimateTest {

    private AppCompatActivity host;
    private Estimate page;

    @Before
    public void setUp() {
        host = VerbatimFragmentTest.openRo();
        RepairOrderSession.getInstance().getSettings().setPaymentModes("[{\"Name\":\"Cash\",\"Code\":\"CA\"}]");
        PaperLessRoDatabase db = new PaperLessRoDatabase(host);
        BookingForm form = db.loadRepairOrders(CHASSIS).get(0);
        // as basic information stores the appointment the RO is opened from, its source and the last visit's reading
        form.setAppointmentId("5002");
        form.setRoSourceType("RET");
        form.setTotalKmReading("32150");
        db.deleteRepairOrder(CHASSIS);
        db.insertRepairOrder(form);
        // the verbatim page: a complaint, its labour and its part
        VerbatimFragment verbatim = VerbatimFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, verbatim).commitNow();
        verbatim.addVerbatimItem(RepairOrderSession.getInstance().getFilteredJobLines().get(0), 1, 0);
        // its group picked (its complaint kept), its source as added (Customer) and the status picked (Demanded), submitted
        RecyclerView complaints = verbatim.requireView().findViewById(R.id.rvVerbatimList);
        PageHost.layout(complaints);
        ((Spinner) complaints.getChildAt(0).findViewById(R.id.spnVerGrp)).setSelection(1);
        settle();
        ((Spinner) complaints.getChildAt(0).findViewById(R.id.spnStatus)).setSelection(1);
        settle();
        complaints.getChildAt(0).findViewById(R.id.btn_submit).performClick();
        verbatim.onAddLabourClicked(db.loadVerbatims(CHASSIS).get(0), 0);
        VehicleRegistration labour = new VehicleRegistration();
        labour.setName("L100");
        labour.setAddress("Engine oil change");
        labour.setMake("GEN");
        labour.setNotes("0.5");
        verbatim.openLabourDialog(1, "", labour);
        settle();
        // the labour 6 percent off in its dialog
        PageHost.layout(complaints);
        RecyclerView labours = complaints.getChildAt(0).findViewById(R.id.rvLabour);
        PageHost.layout(labours);
        labours.getChildAt(0).performClick();
        settle();
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spnLabourDiscType)).setSelection(1);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etLabourDiscRate)).setText("6");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLabourSave).performClick();
        settle();
        verbatim.onAddPartClicked(db.loadVerbatims(CHASSIS).get(0), 0);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etSearchCode)).setText("P-FLT");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSearch).performClick();
        settle();
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.rvSearchResult);
        PageHost.layout(found);
        found.getChildAt(0).performClick();
        settle();
        // two of the part, 3 percent off in its dialog
        PageHost.layout(complaints);
        RecyclerView parts = complaints.getChildAt(0).findViewById(R.id.rvParts);
        PageHost.layout(parts);
        parts.getChildAt(0).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuantityPlus).performClick();
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spnDiscountType)).setSelection(1);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etDiscRate)).setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSavePart).performClick();
        settle();
        // as the RO screen does for its pages
        new ViewModelProvider(host).get(RepairOrderViewModel.class).initRepository(host);
        page = Estimate.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, page).commitNow();
        settle();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTotalsOfLabourAndParts() {
        RecyclerView verbatims = page.requireView().findViewById(R.id.recyler_estimate);
        PageHost.layout(verbatims);
        RecyclerView labours = verbatims.getChildAt(0).findViewById(R.id.rvEstimateLabour);
        PageHost.layout(labours);
        // the labour's time is its standard hours, and they add up to the RO's
        assertEquals("0.50", ((TextView) labours.getChildAt(0).findViewById(R.id.tvLaborTime)).getText().toString());
        assertEquals("Total RTS (Hrs.):0.50", text(R.id.tvTotalHrs));
        assertTrue(text(R.id.tvEstimateLaborAmount).endsWith("211.50"));
        assertTrue(text(R.id.tvEstimatePartAmount).endsWith("466.00"));
        assertTrue(text(R.id.tvEstimateTotalAmount).endsWith("677.50"));
    }

    @Test
    public void generatesRoAndItsPdf() throws Exception {
        ((TextView) page.requireView().findViewById(R.id.tvEstDeliveryDate)).setText("16-12-2026 05:00PM");
        ((Spinner) page.requireView().findViewById(R.id.spnPaymentMode)).setSelection(1);
        // the customer signs: terms agreed, a stroke drawn, done
        // the delivery date's tap area is drawn with a size (an empty layout around its text was 0 high)
        assertTrue(page.requireView().findViewById(R.id.llBallParkEstimateDeliveryDate).getHeight() > 0);
        page.requireView().findViewById(R.id.tvGetSignature).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        settle();
        assertTrue(sign.findViewById(R.id.signature_view).getHeight() > 0);
        ((CheckBox) sign.findViewById(R.id.checkTC)).setChecked(true);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            sign.findViewById(R.id.signature_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 20 * action, 10, 0));
        }
        sign.findViewById(R.id.tvDone).performClick();
        settle();
        page.requireView().findViewById(R.id.tvSaveNext).performClick();
        // create, read back, WYH and the PDF: four calls one after another
        for (int i = 0; i < 5 && StubServer.lastRequest("GENERATE_RO_PDF_URL") == null; i++) {
            settle();
        }

        JsonObject ro = StubServer.state().find("repairOrders", "chassisNo", CHASSIS);
        assertNotNull(ro);
        assertEquals(677.5, ro.get("initlEstmtdTotalAmtWoutTax").getAsDouble(), 0.001);
        assertEquals("OPEN", ro.get("roStatus").getAsString());
        assertEquals("5002", ro.get("mpactAppId").getAsString());
        assertEquals("RET", ro.get("source").getAsString());
        JsonObject complaint = ro.getAsJsonArray("demandedRepairDtls").get(0).getAsJsonObject();
        assertEquals("ENG-Noise at idle", complaint.get("verbatimDesc").getAsString());
        assertEquals("ENG", complaint.get("verbatimGroup").getAsString());
        assertEquals("ENG01", complaint.get("verbatimCode").getAsString());
        assertEquals("I", complaint.get("insUpdInd").getAsString());
        // its source and status as their codes; the first free bay (B1 is the seeded RO's) and a technician allotted
        assertEquals("C", complaint.get("source").getAsString());
        assertEquals("D", complaint.get("status").getAsString());
        assertEquals("B2", ro.get("bayCode").getAsString());
        assertEquals("E310", ro.get("techEmpCode").getAsString());
        assertTrue(StubServer.lastRequest("insertOpenRODetails").body.contains("\"SignatureFlag\":\"Y\""));
        // the message to the customer gives the RO's own reading (typed on the basic page), not the last visit's
        assertTrue(StubServer.lastRequest("insertOpenRODetails").body.contains("\"KMs\":\"33000\""));
        assertTrue(ro.get("customerSigned").getAsBoolean());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GenerateRo.class.getName(), next.getComponent().getClassName());
        assertEquals(ro.get("roId").getAsString(), next.getStringExtra("RO_ID"));
        assertTrue(next.getStringExtra("CUSTOMER_PDF_URL").contains("roEditPdfUrl?roId=" + ro.get("roId").getAsString()));
        // the PDF the server writes from the stored RO: its number, the signature, the labour line
        String pdf = HomeTestSupport.get(next.getStringExtra("CUSTOMER_PDF_URL"))[1];
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Repair Order " + ro.get("roId").getAsString()) && pdf.contains("\\(signed\\)"));
        assertTrue(pdf.contains("Labour: L100 Engine oil change"));

        GenerateRo done = Robolectric.buildActivity(GenerateRo.class, next).setup().get();
        assertEquals("RO No. : " + ro.get("roId").getAsString(), ((TextView) done.findViewById(R.id.tvRoNo)).getText().toString());
        settle();
        for (int control : new int[]{R.id.llViewPdf, R.id.llPrintPdf, R.id.llShare}) {
            assertTrue(done.findViewById(control).getHeight() > 0);
        }

        // opened for editing (the masters' verbatim statuses at hand), the RO comes back from the RO details as the edit reads one: its complaint on the verbatim page
        RepairOrderSession.getInstance().getSettings().setVerbatimStatus("[{\"Type\":\"D\",\"Name\":\"Demanded\"}]");
        // the masters' default complaints and bill types as the dashboard keeps them, the vehicle as the gateway holds it
        RepairOrderSession.getInstance().getSettings().setDefaultVerbatimData("[]");
        RepairOrderSession.getInstance().getSettings().setBillType("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
        JsonObject vehicle = StubServer.state().find("vehicles", "chassisNo", "MA3EWB22S00100001").deepCopy();
        vehicle.addProperty("chassisNo", CHASSIS);
        StubServer.state().list("vehicles").add(vehicle);
        ServiceDetailsRecord row = new ServiceDetailsRecord();
        row.setJobCardNumber(ro.get("roId").getAsString());
        row.setDealerCode(CHASSIS);
        ZennoNexContainer edit = Robolectric.buildActivity(ZennoNexContainer.class,
                new Intent(host, ZennoNexContainer.class).putExtra("APPOINTMENT_MODEL", row)).setup().get();
        PageHost.waitFor("the complaint", () -> PageHost.withText(edit.getWindow().getDecorView(), "ENG-Noise at idle") != null);
        // its lines as created: the labour's dialog opens at 6 percent off 225, the part's opens too
        RecyclerView lines = edit.findViewById(R.id.rvZennoNexLabours);
        PageHost.waitFor("its lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        PageHost.layout(lines);
        lines.findViewById(R.id.imgLaboursEdit).performClick();
        PageHost.idle();
        assertEquals("211.5", PageHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.etLabourUpdatedPrice));
        assertEquals("225.0", PageHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.etLabourUpdatedPricewithoutDiscout));
        RecyclerView parts = edit.findViewById(R.id.rvZennoNexParts);
        PageHost.layout(parts);
        parts.findViewById(R.id.imgEdit).performClick();
        PageHost.idle();
        // the part at its rate per unit, its amount for the two before and after the discount (whole rupees)
        android.view.View part = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("240.00 2 480.00 480 466", PageHost.text(part, R.id.etRate) + " " + PageHost.text(part, R.id.tvPartQuantity) + " "
                + PageHost.text(part, R.id.etQuantityWiseRate) + " " + PageHost.text(part, R.id.etUpdatedPriceWithoutDiscount) + " "
                + PageHost.text(part, R.id.etUpdatedPrice));
    }
}
