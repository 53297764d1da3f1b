package com.jallarex.ui.ro.evledex;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.ro.evledex.activities.CloseRoadTestActivity;
import com.jallarex.ui.ro.evledex.fragments.EvleDexVehicleInfoFragment;
import com.jallarex.ui.ro.evledex.menu.EvleDexAlert;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertServiceAction;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertTekAlerts;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexServiceActionDetails;
import com.jallarex.ui.ro.evledex.preinvoice.EvleDexPreInvoiceFragment;
import com.jallarex.ui.ro.evledex.prechecklist.EvleDexPreCheckList;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.forms.ServiceDetailsRecord;
import server.StubServer;
import session.RepairOrderSession;

/** The ongoing RO opened for closing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EvleDexContainerTest {

    private static final String CHASSIS = "MA3EWB22S00100001";
    /** A service action with one labour line, as the server lists it for the vehicle. */
    private static final String DOOR_LATCH_ACTION = "{\"id\":\"7\",\"compaintDescription\":\"Door latch check\",\"recallNo\":\"SA-77\",\"recallType\":\"Recall\",\"partDetails\":[],"
            + "\"labourDetails\":[{\"labCode\":\"L500\",\"labGroup\":\"GEN\",\"labrAmt\":\"300\",\"mandtryFlg\":\"N\",\"labDescription\":\"Latch\",\"standrdHrs\":\"0.5\"}]}";
    private ActivityController<EvleDexContainer> controller;

    @Before
    public void setUp() {
        StubServer.start();
        JsonObject ro = addRo("RO2001", CHASSIS);
        ro.addProperty("techEmpCode", "E310");
        ro.addProperty("bayCode", "B1");
        ro.addProperty("initlEstmtdLabourAmtWoutTax", "1200");
        ro.addProperty("initlEstmtdPartAmtWoutTax", "800");
        ro.addProperty("initlEstmtdTotalAmtWoutTax", "2000");
        ro.addProperty("custAprvlStatus", "CA");
        ro.addProperty("estmtAmntBfr1hr", "2000");
        ro.addProperty("custAprvdAmnt", "2000");
        RepairOrderSession.getInstance().getSettings().setTechnicianGroups("[{\"EMPLY_CD\":\"E310\",\"GROP_NAME\":\"Mechanical\",\"GROP_CD\":\"TG1\"}]");
        // the pre-invoice's lists (the splash's remote data)
        app.core.PaperLessPrefs lists = RepairOrderSession.getInstance().getSettings();
        lists.setSameDayDelDeliveryReason("[]");
        lists.setTimeRevisionApprovalReason("[]");
        lists.setPendencyReason("[]");
        lists.setEstimationVariation("[]");
        lists.setCostRevisionApprovalReason("[]");
        RepairOrderSession.getInstance().getSettings().setCustomerApprovalStats("[{\"Name\":\"Customer approved\",\"Type\":\"CA\"}]");
        RepairOrderSession.getInstance().setProbingSheetData(new java.util.ArrayList<>());
        new RoCloseDatabase(RuntimeEnvironment.getApplication()).clearAll();
    }

    /** An RO the stub server holds, at the session's location, as the edit and the close load it (labour 1200, parts 800). */
    public static JsonObject addRo(String roId, String chassis) {
        JsonObject ro = new JsonObject();
        ro.addProperty("roId", roId);
        ro.addProperty("chassisNo", chassis);
        ro.addProperty("loctnCode", "L001");
        ro.addProperty("roDateTime", "15-12-2026 10:30:00 AM");
        ro.addProperty("labourTotalAmount", "1200.00");
        ro.addProperty("partTotalAmount", "800.00");
        StubServer.state().list("repairOrders").add(ro);
        RepairOrderSession.getInstance().getSettings().setLocationCd("L001");
        return ro;
    }

    /** Opens the RO on the screen as the ongoing list does (its row carries the chassis as its dealer code, or none). */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, String roId, String chassis) {
        ServiceDetailsRecord row = new ServiceDetailsRecord();
        row.setJobCardNumber(roId);
        row.setDealerCode(chassis);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("APPOINTMENT_MODEL", row)).setup();
    }

    /** Opens the RO for closing; its tabs, once loaded. */
    private TabLayout open(String roId, String chassis) {
        controller = open(EvleDexContainer.class, roId, chassis);
        TabLayout tabs = controller.get().findViewById(R.id.tabsEvleDex);
        waitFor("the RO's pages", () -> tabs.getTabCount() == 6);
        return tabs;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        com.jallarex.ui.home.HomeTestSupport.closeAll();
        PageHost.closeAll();
        StubServer.stop();
    }

    @Test
    public void theRoIsLoadedForClosing() {
        // the open-RO screens, earlier in the same app session, keep the vehicle's dealer code; the masters give the bays
        RepairOrderSession.getInstance().getSettings().setDealerCode("L001");
        RepairOrderSession.getInstance().getSettings().setBays("[{\"Code\":\"B1\",\"Name\":\"Bay 1\"}]");
        TabLayout tabs = open("RO2001", CHASSIS);
        EvleDexContainer container = controller.get();

        assertTrue(StubServer.lastRequest("getRoDetailUrl").body.contains("\"roId\":\"RO2001\""));
        assertEquals(CHASSIS, RepairOrderSession.getInstance().getSettings().getCurrentRoNumber());
        RepairOrder stored = new RoCloseDatabase(container).getRoDetails(CHASSIS).get(0);
        assertEquals("RO2001", stored.getRepairOrderNo());
        // its bay named from the bays, its technician's group from the technician groups
        assertEquals("Bay 1", stored.getBayName());
        assertEquals("TG1", stored.getTechnicianGroup());

        for (int page = 5; page >= 0; page--) {
            tabs.getTabAt(page).select();
            PageHost.idle();
        }
        tabs.getTabAt(3).select();
        PageHost.idle();
        assertTrue(container.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof EvleDexPreInvoiceFragment && page.isResumed()));

        container.findViewById(R.id.tvEvleDexRoadTest).performClick();
        assertEquals(CloseRoadTestActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());

        container.findViewById(R.id.tvEvleDexPreCheck).performClick();
        Robolectric.buildActivity(EvleDexPreCheckList.class, shadowOf(container).getNextStartedActivity()).setup();
        waitFor("the RO's pre-check list", () -> StubServer.lastRequest("GetPreCheckV3") != null
                && StubServer.lastRequest("GetPreCheckV3").status == 200);
        assertTrue(StubServer.lastRequest("GetPreCheckV3").query.contains("DMSROId=RO2001&ChassisNo=" + CHASSIS));
    }

    /** The vehicle info page shows the loader while its request runs, and closes it with the answer. */
    @Test
    public void theVehicleInfoPageShowsTheLoaderWhileItLoads() {
        PageHost.show(EvleDexVehicleInfoFragment.newInstance(4, "", CHASSIS));
        waitFor("the vehicle's details", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        assertTrue(StubServer.lastRequest("GetVehicleDetails").body.contains(CHASSIS));
    }

    /**
     * The pre-invoice page bills the RO and generates its pre-invoice; with the
     * vehicle ready the RO is closed (its TEK alerts, none, came with its details) and the payment
     * link sent, then the dashboard follows. The road test and WAP saved on their pages
     * and the delay reason (asked for once the time estimate is past) go with both requests; the
     * close log names the dealer, the RO, its registration and chassis, and the payment link asks
     * for the RO's estimate (parts + labour) with the branch's code and name. The RO's complaint
     * goes with its group, code, closing status and status, its labour with its bill type, and the
     * part not yet issued (which the app doesn't send) stays on the RO.
     */
    @Test
    public void thePreInvoiceIsGeneratedAndTheRoClosed() throws Exception {
        noTekAlerts();
        JsonObject held = StubServer.state().find("repairOrders", "roId", "RO2001");
        held.addProperty("promsdDelvryDtBfr1hr", "01-12-2026 09:00:00 AM");
        held.add("labourDetails", com.google.gson.JsonParser.parseString("[{\"labCode\":\"L300\",\"labDescptn\":\"Brake service\","
                + "\"labGroup\":\"GEN\",\"stdHrs\":\"1.5\",\"labrAmt\":\"1200\",\"labrRatePerHour\":\"800\",\"basicAmount\":\"1200\","
                + "\"totalAmount\":\"1200\",\"billableType\":\"W\",\"cusPerc\":\"0\",\"discRate\":\"0\",\"discType\":\"\",\"dlrPerc\":\"0\","
                + "\"insPerc\":\"0\",\"oemPerc\":\"0\",\"amcFlag\":\"\",\"cstmrPaidInd\":\"\",\"mod\":\"\",\"subConAmt\":\"\",\"subContCode\":\"\","
                + "\"taxAmount\":\"0\",\"warntyInd\":\"\"}]"));
        held.add("demandedRepairDtls", com.google.gson.JsonParser.parseString("[{\"srlNo\":\"1\",\"verbatimDesc\":\"Brake judder\","
                + "\"verbatimGroup\":\"V300\",\"verbatimCode\":\"C300\",\"source\":\"CUST\",\"status\":\"OPEN\",\"verbatimCloseStatus\":\"VA\"}]"));
        held.add("partDetails", com.google.gson.JsonParser.parseString("[{\"partNo\":\"P-PAD-01\",\"partDescptn\":\"Brake pad\",\"issueQty\":\"\",\"partsIssueNo\":\"\"}]"));
        app.booking.ProbingSheetData complaint = new app.booking.ProbingSheetData();
        complaint.setVerbatimCode("V300");
        complaint.setVerbatimComplainCode("C300");
        complaint.setVerbatimGroup("BRAKE");
        RepairOrderSession.getInstance().setProbingSheetData(new java.util.ArrayList<>(java.util.Arrays.asList(complaint)));
        RepairOrderSession.getInstance().getSettings().setVerbatimCloseStatusArray("[{\"Type\":\"VA\",\"Name\":\"Verified and attended\"}]");
        RepairOrderSession.getInstance().getSettings().setVerbatimSources("[]");
        RepairOrderSession.getInstance().getSettings().setBillTypes("[{\"Type\":\"W\",\"Name\":\"Warranty\"}]");
        // a pick-up its driver accepted and a drop its driver declined
        JsonObject pickDrop = StubServer.state().find("repairOrders", "roId", "ROL00901").getAsJsonArray("pickupDropDetails").get(0).getAsJsonObject().deepCopy();
        pickDrop.addProperty("drvStatus", "A");
        pickDrop.addProperty("dropDrvStatus", "D");
        JsonArray pickDrops = new JsonArray();
        pickDrops.add(pickDrop);
        held.add("pickupDropDetails", pickDrops);
        RepairOrderSession.getInstance().getSettings().setDriverStatuses("[{\"Code\":\"A\",\"Name\":\"Accept\"},{\"Code\":\"D\",\"Name\":\"Decline\"}]");
        RepairOrderSession.getInstance().getSettings().setPickUp("[{\"Code\":\"N\",\"Name\":\"None\"}]");
        RepairOrderSession.getInstance().getSettings().setDealerName("Stub Motors Workshop");
        RepairOrderSession.getInstance().getSettings().setTimeRevisionApprovalReason("[{\"Name\":\"Additional job\",\"Type\":\"ADDL\"}]");
        TabLayout tabs = open("RO2001", null);
        // the road test and WAP pages store their answers on the RO (their own tests) while the
        // pre-invoice page stands made
        RoCloseDatabase database = new RoCloseDatabase(controller.get());
        RepairOrder stored = database.getRoDetails(CHASSIS).get(0);
        stored.setPreRoadTestStatus("C");
        database.updateRoDetails(CHASSIS, stored);
        app.vehicle.model.Interaction wap = new app.vehicle.model.Interaction();
        wap.setInteraction("true");
        wap.setCustomerRemark("Wants a pick-up");
        database.saveWap(CHASSIS, wap);
        tabs.getTabAt(3).select();
        PageHost.idle();
        android.view.View page = page(controller.get(), EvleDexPreInvoiceFragment.class);
        assertTrue(((android.widget.TextView) page.findViewById(R.id.etTotalAmtEstimated)).getText().toString().endsWith("2000.00"));

        page.findViewById(R.id.tvGeneratePreInvoice).performClick();
        waitFor("the pre-invoice link", () -> StubServer.lastRequest("generatePreInvoiceLinkUrl") != null);
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"requestType\":\"PRE\""));
        assertTrue(StubServer.state().find("repairOrders", "roId", "RO2001").has("preInvoicelatestDate"));
        assertTrue(com.jallarex.ui.home.HomeTestSupport.get(com.jallarex.ui.home.HomeTestSupport.BASE + "evledexPreInvoicePdf?roId=RO2001")[1]
                .contains("Total: 1200.00"));

        waitFor("its message", () -> PageHost.shownAlert() != null);
        PageHost.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the RO again", () -> page.findViewById(R.id.tvEvleDexSubmit).isEnabled());
        assertTrue(StubServer.lastRequest("getRoDetailUrl").body.contains("\"chassisNo\":\"" + CHASSIS + "\""));
        ((android.widget.CheckBox) page.findViewById(R.id.cbVehicleReady)).setChecked(true);
        page.findViewById(R.id.tvEvleDexSubmit).performClick();
        assertEquals("Select Time Est. Delay Reason", PageHost.alertMessage());
        PageHost.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.Spinner) page.findViewById(R.id.spnTimeEstDelayReason)).setSelection(1);
        PageHost.idle();
        page.findViewById(R.id.tvEvleDexSubmit).performClick();
        waitFor("the close", () -> closed("RO2001"));
        for (StubServer.Received sent : StubServer.requests("roCloseUrl")) {
            assertTrue(sent.body, sent.body.contains("\"vin\":\"" + CHASSIS + "\"") && sent.body.contains("\"preRepairRoadTestStatus\":\"C\"")
                    && sent.body.contains("\"custRemarks\":\"Wants a pick-up\"") && sent.body.contains("\"drvStatus\":\"A\"")
                    && sent.body.contains("\"dropDrvStatus\":\"D\"") && sent.body.contains("\"billableType\":\"W\"")
                    && sent.body.contains("\"closingStatus\":\"VA\",\"verbatimGroup\":\"V300\",\"verbatimCode\":\"C300\"")
                    && sent.body.contains("\"status\":\"OPEN\""));
        }
        assertTrue(StubServer.state().find("repairOrders", "roId", "RO2001").get("partDetails").toString().contains("P-PAD-01"));
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"requestType\":\"CLS\""));
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"delayReasonCode\":\"ADDL\""));
        waitFor("its message", () -> PageHost.alertMessage() != null && PageHost.alertMessage().contains("closed successfully"));
        // ActionRequest(order id, dealer code, RO id (its chassis), registration, chassis, action)
        waitFor("the close's log", () -> StubServer.lastRequest("ROCloseLog").body.contains("{\"DMSROID\":\"RO2001\",\"RegNo\":\"L001\",\"ChassisNo\":\""
                + CHASSIS + "\",\"LocationCode\":\"MH12AB1234\",\"ParentGroupCode\":\"" + CHASSIS + "\",\"ActionType\":\"RO_CLOSE\""));
        PageHost.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the payment link", () -> StubServer.state().find("repairOrders", "roId", "RO2001").has("paymentLink"));
        String link = StubServer.lastRequest("InsertPreInvoiceOnlinePaymentDetails").body;
        assertTrue(link, link.contains("\"ChassisNo\":\"" + CHASSIS + "\",\"RONo\":\"RO2001\",\"LocationCode\":\"L001\","
                + "\"ParentCode\":\"Stub Motors Workshop\"") && link.contains("\"TotalAmount\":\"2000.0\""));
        waitFor("the dashboard", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(com.jallarex.ui.home.MainActivity.class.getName(), PageHost.nextScreen(controller.get()));
    }

    /**
     * The close opens on its Verbatim page with the RO's complaint, labour and part; the
     * complaint's dialog gives it a closing status, action taken and FC observation, LabourDialog
     * the labour's done-by and discount, the part's editor another bill type; Save & Next goes to
     * the pick-up and drop, whose back returns; the pre-invoice (roCloseUrl) sends what was changed.
     */
    @Test
    public void theVerbatimPageChangesWhatTheCloseSends() {
        // the seeded RO's complaint, labour and part (issued)
        holdSeededLines();
        RepairOrderSession.getInstance().getSettings().setVerbatimCloseStatusArray("[{\"Type\":\"VA\",\"Name\":\"Verbatim attended\"}]");
        RepairOrderSession.getInstance().getSettings().setVerbatimSources("[{\"Type\":\"SA\",\"Name\":\"Service advisor\"},{\"Type\":\"CUST\",\"Name\":\"Customer\"}]");
        RepairOrderSession.getInstance().getSettings().setSaDiscountSlab("10");
        RepairOrderSession.getInstance().getSettings().setBillTypes("[{\"Type\":\"C\",\"Name\":\"Customer\"},{\"Type\":\"I\",\"Name\":\"Internal\"}]");
        RepairOrderSession.getInstance().setBillableTypes(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                RepairOrderSession.getInstance().getSettings().getBillType(), com.jallarex.data.remote.response.master.BillableTypeResponse[].class)));
        RepairOrderSession.getInstance().setEmployees(new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"FullName\":\"Asha Tech\",\"Code\":\"E777\"}]", com.jallarex.models.master.EmployeeMasterModel[].class))));
        open("RO2001", null);
        android.view.View page = page(controller.get(), com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment.class);
        androidx.recyclerview.widget.RecyclerView parts = page.findViewById(R.id.rvEvleDexParts);
        waitFor("the RO's lines", () -> parts.getChildCount() == 1);
        assertEquals("Customer", ((android.widget.Spinner) ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rvEvleDexVerbatims)).getChildAt(0).findViewById(R.id.spnSource)).getSelectedItem());

        ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rvEvleDexVerbatims)).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        ((android.widget.Spinner) PageHost.shownDialogView(R.id.spnClosingStatus)).setSelection(1);
        ((android.widget.EditText) PageHost.shownDialogView(R.id.etActionTakenBy)).setText("Discs skimmed");
        ((android.widget.EditText) PageHost.shownDialogView(R.id.etObservationByFC)).setText("No judder");
        PageHost.shownDialogView(R.id.btn_submit).performClick();
        PageHost.idle();
        ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rvEvleDexLabours)).getChildAt(0).findViewById(R.id.imgLaboursEdit).performClick();
        PageHost.idle();
        ((android.widget.Spinner) PageHost.shownDialogView(R.id.spnDoneBy)).setSelection(1);
        ((android.widget.Spinner) PageHost.shownDialogView(R.id.spnLabourDiscType)).setSelection(1);
        ((android.widget.EditText) PageHost.shownDialogView(R.id.etLabourDiscRate)).setText("5");
        PageHost.shownDialogView(R.id.tvLabourSave).performClick();
        PageHost.idle();
        parts.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        PageHost.idle();
        ((android.widget.Spinner) PageHost.shownDialogView(R.id.spnPartBilltype)).setSelection(2);
        PageHost.idle();
        PageHost.shownDialogView(R.id.tvSavePart).performClick();
        PageHost.idle();
        assertEquals("Internal", PageHost.text(parts.getChildAt(0), R.id.tvBillableType));

        androidx.viewpager2.widget.ViewPager2 pager = controller.get().findViewById(R.id.vpEvleDex);
        page.findViewById(R.id.tvEvleDexVerbatimNext).performClick();
        PageHost.idle();
        assertEquals(1, pager.getCurrentItem());
        page(controller.get(), com.jallarex.ui.ro.evledex.pickupDrop.EvleDexPickDropFragment.class).findViewById(R.id.back_image).performClick();
        PageHost.idle();
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(3);
        PageHost.idle();
        page(controller.get(), EvleDexPreInvoiceFragment.class).findViewById(R.id.tvGeneratePreInvoice).performClick();
        waitFor("the pre-invoice", () -> StubServer.lastRequest("roCloseUrl") != null);
        String sent = StubServer.lastRequest("roCloseUrl").body;
        assertTrue(sent, sent.contains("\"observationByFC\":\"No judder\",\"actionTaken\":\"Discs skimmed\"")
                && sent.contains("\"closingStatus\":\"VA\"") && sent.contains("\"doneBy1\":\"E777\"") && sent.contains("\"discAmnt\":\"40\"")
                && sent.contains("\"billableType\":\"I\""));
        PageHost.settle();
    }

    /** A labour line the server sends without a billable type is stored as the customer's ("C"). */
    @Test
    public void aLabourWithoutABillableTypeIsStoredAsTheCustomers() {
        holdSeededLines();
        StubServer.state().find("repairOrders", "roId", "RO2001").getAsJsonArray("labourDetails").get(0).getAsJsonObject().addProperty("billableType", "");
        customerBillingOnly();
        open("RO2001", null);
        assertEquals("C", new RoCloseDatabase(controller.get()).getLabours(CHASSIS).get(0).getLabourBillableType());
    }

    /** Two WAP interactions stored on the RO each go with the pre-invoice, with their own remarks. */
    @Test
    public void eachWapInteractionGoesWithThePreInvoice() {
        noTekAlerts();
        TabLayout tabs = open("RO2001", null);
        RoCloseDatabase database = new RoCloseDatabase(controller.get());
        for (String remark : new String[]{"Wants a pick-up", "Asks about a new model"}) {
            app.vehicle.model.Interaction wap = new app.vehicle.model.Interaction();
            wap.setInteraction("true");
            wap.setCustomerRemark(remark);
            database.saveWap(CHASSIS, wap);
        }
        tabs.getTabAt(3).select();
        PageHost.idle();
        page(controller.get(), EvleDexPreInvoiceFragment.class).findViewById(R.id.tvGeneratePreInvoice).performClick();
        waitFor("the pre-invoice", () -> StubServer.lastRequest("roCloseUrl") != null);
        String sent = StubServer.lastRequest("roCloseUrl").body;
        assertTrue(sent, sent.contains("\"custRemarks\":\"Wants a pick-up\"") && sent.contains("\"custRemarks\":\"Asks about a new model\""));
        PageHost.settle();
    }

    /**
     * The estimate page, shown twice, sends its update (roCloseUrl, UPD) with the revised amounts
     * of the RO's lines (labour 800, part 240), not the initial labour estimate (1200) nor the
     * parts counted once a showing.
     */
    @Test
    public void theEstimateSendsTheRevisedAmountsOfItsLines() {
        holdSeededLines();
        customerBillingOnly();
        RepairOrderSession.getInstance().getSettings().setPaymentModes("[{\"Name\":\"Cash\",\"Code\":\"CASH\"}]");
        TabLayout tabs = open("RO2001", null);
        for (int page : new int[]{2, 3, 2}) {
            tabs.getTabAt(page).select();
            PageHost.idle();
        }
        android.view.View page = page(controller.get(), com.jallarex.ui.ro.evledex.estimate.EvleDexEstimate.class);
        ((android.widget.TextView) page.findViewById(R.id.tvEstDeliveryDate)).setText("31-12-2030 10:00:00AM");
        ((android.widget.Spinner) page.findViewById(R.id.spnPaymentMode)).setSelection(1);
        PageHost.idle();
        page.findViewById(R.id.save_next).performClick();
        waitFor("the update", () -> StubServer.lastRequest("roCloseUrl") != null);
        String sent = StubServer.lastRequest("roCloseUrl").body;
        assertTrue(sent, sent.contains("\"requestType\":\"UPD\"") && sent.contains("\"revsdEstmtdAmtWoutTaxParts\":\"240.0\"")
                && sent.contains("\"revsdEstmtdAmtWoutTaxLabr\":\"800.0\"") && sent.contains("\"revsdEstmtdAmtWoutTaxTotal\":\"1040.0\""));
        PageHost.settle();
    }

    /**
     * An RO the app created (its customer's approval pending, as the open RO and the edit
     * send it) is refused its close, the approval request logged as sent to the customer; once the
     * customer approves (the stub's /stub/approval) it is opened again and closed.
     */
    @Test
    public void aNewRoClosesOnceItsCustomerApproves() throws Exception {
        noTekAlerts();
        JsonObject sent = com.google.gson.JsonParser.parseString("{\"chassisNo\":\"" + CHASSIS + "\",\"locationCode\":\"L001\","
                + "\"roDateTime\":\"15-12-2026 10:30:00 AM\",\"initlEstmtdLabourAmtWoutTax\":1200,\"initlEstmtdPartAmtWoutTax\":800,"
                + "\"initlEstmtdTotalAmtWoutTax\":2000,\"custApprvlStatus\":\"PEND\",\"pickupDropDtls\":[{\"pickUpType\":\"F\","
                + "\"pickupDate\":\"14-12-2026\",\"pickUpcharges\":0,\"drvStatus\":\"A\",\"dropType\":\"F\",\"dropDate\":\"16-01-2027\",\"dropCharges\":0,\"dropDrvStatus\":\"A\"}]}").getAsJsonObject();
        String roId = com.google.gson.JsonParser.parseString(com.jallarex.ui.home.HomeTestSupport.post("createRoUrl", sent))
                .getAsJsonObject().get("roId").getAsString();
        assertTrue(StubServer.lastLogLine("approval ").endsWith(roId + " 2000"));
        // its pre-invoice generated (the case above)
        StubServer.state().find("repairOrders", "roId", roId).addProperty("preInvoicelatestDate", "15-12-2026 11:00:00 AM");
        for (boolean approved : new boolean[]{false, true}) {
            if (approved) {
                controller.pause().stop().destroy();
                com.jallarex.ui.home.HomeTestSupport.post("stub/approval?roId=" + roId, new JsonObject());
            }
            TabLayout tabs = open(roId, null);
            tabs.getTabAt(3).select();
            PageHost.idle();
            android.view.View page = page(controller.get(), EvleDexPreInvoiceFragment.class);
            ((android.widget.CheckBox) page.findViewById(R.id.cbVehicleReady)).setChecked(true);
            page.findViewById(R.id.tvEvleDexSubmit).performClick();
            if (!approved) {
                assertEquals("Your Customer approval is Pending", PageHost.alertMessage());
            }
        }
        waitFor("the close", () -> closed(roId));
        assertEquals(1, StubServer.requests("roCloseUrl").size());
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"custApprvlStatus\":\"CA\""));
        // its pick-up and drop dates as created, sent as the page shows them and kept as the details give them
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"pickupDate\":\"14-12-2026\""));
        assertTrue(StubServer.lastRequest("roCloseUrl").body.contains("\"dropDate\":\"16-01-2027\""));
        JsonObject pickDrop = StubServer.state().find("repairOrders", "roId", roId).getAsJsonArray("pickupDropDetails").get(0).getAsJsonObject();
        assertEquals("2026-12-14 2027-01-16", pickDrop.get("pickupDate").getAsString() + " " + pickDrop.get("dropDate").getAsString());
    }

    /**
     * The close's Alerts show the vehicle's service action and TEK alert (data.json's
     * TA-11) in their tabs; its vehicle ready is refused while the TEK alert is pending. The TEK
     * alert checked (getTekAlertsUrl), verified and saved, the service action attended on its
     * details page (its list marks it), the close sends the alert's status and the attendance.
     */
    @Test
    public void theAlertsAreHandledBeforeTheClose() {
        StubServer.state().object("openRo").getAsJsonObject("serviceActions").add(CHASSIS, com.google.gson.JsonParser.parseString(
                "[" + DOOR_LATCH_ACTION + "]"));
        StubServer.state().find("repairOrders", "roId", "RO2001").addProperty("preInvoicelatestDate", "15-12-2026 11:00:00 AM");
        RepairOrderSession.getInstance().setProbingSheetData(new java.util.ArrayList<>());
        open("RO2001", null).getTabAt(3).select();
        PageHost.idle();
        android.view.View page = page(controller.get(), EvleDexPreInvoiceFragment.class);
        ((android.widget.CheckBox) page.findViewById(R.id.cbVehicleReady)).setChecked(true);
        page.findViewById(R.id.tvEvleDexSubmit).performClick();
        assertEquals("TEKalerts are pending for this Vehicle", PageHost.alertMessage());
        PageHost.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        EvleDexAlert alerts = openAlerts();
        TabLayout tabs = alerts.findViewById(R.id.alert_tabs);
        assertEquals("Service Action(1) Tekalert(1) Others", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        page(alerts, EvleDexAlertServiceAction.class).findViewById(R.id.tvViewDetails).performClick();
        EvleDexServiceActionDetails details = com.jallarex.ui.home.HomeTestSupport.launch(EvleDexServiceActionDetails.class, shadowOf(alerts).getNextStartedActivity());
        details.findViewById(R.id.checkAttend).performClick();
        details.findViewById(R.id.save_next).performClick();
        tabs.getTabAt(2).select(); // the list left and shown again: the action attended
        PageHost.idle();
        tabs.getTabAt(0).select();
        PageHost.idle();
        assertEquals(R.drawable.ic_service_action_added, shadowOf(page(alerts, EvleDexAlertServiceAction.class).findViewById(R.id.tvAddedOrNot).getBackground()).getCreatedFromResId());
        tabs.getTabAt(1).select();
        PageHost.idle();
        android.view.View tekAlerts = page(alerts, EvleDexAlertTekAlerts.class);
        tekAlerts.findViewById(R.id.tvViewDetails).performClick();
        waitFor("the TEK alert's details", () -> StubServer.lastRequest("getTekAlertsUrl") != null);
        assertTrue(StubServer.lastRequest("getTekAlertsUrl").query.endsWith("ChassisNo=" + CHASSIS + "&InstId=TA-11"));
        PageHost.settle();
        ((android.widget.Spinner) tekAlerts.findViewById(R.id.spinner)).setSelection(2);
        PageHost.idle();
        tekAlerts.findViewById(R.id.tvTekAlertSave).performClick();
        assertTrue(alerts.isFinishing());
        controller.resume();

        ((android.widget.CheckBox) page.findViewById(R.id.cbVehicleReady)).setChecked(true);
        page.findViewById(R.id.tvEvleDexSubmit).performClick();
        waitFor("the close", () -> closed("RO2001"));
        String close = StubServer.lastRequest("roCloseUrl").body;
        assertTrue(close, close.contains("\"tekAlerts\":[{\"instctnID\":\"TA-11\",\"instctnDate\":\"2026-01-10\",\"instruction\":\"Check wiper motor connector\",\"status\":\"Y\"}]")
                && close.contains("\"atndId\":\"Y\",\"comments\":\"\",\"complaintNo\":\"SA-77\""));
        PageHost.settle();
    }

    /**
     * Each service action's details show its own attendance: the first, sent not attended, is
     * marked so though the other action's response, checked after it, has no attendance yet.
     */
    @Test
    public void eachServiceActionShowsItsOwnAttendance() {
        StubServer.state().object("openRo").getAsJsonObject("serviceActions").add(CHASSIS, com.google.gson.JsonParser.parseString(
                "[" + DOOR_LATCH_ACTION + ",{\"id\":\"8\",\"compaintDescription\":\"Airbag check\",\"recallNo\":\"SA-78\",\"recallType\":\"Recall\",\"partDetails\":[],\"labourDetails\":[]}]"));
        StubServer.state().find("repairOrders", "roId", "RO2001").add("serviceActionDetails", com.google.gson.JsonParser.parseString(
                "[{\"complaintNo\":\"SA-77\",\"atndId\":\"N\",\"approved\":\"Y\",\"approvedBy\":\"E100\"}]"));
        open("RO2001", null);
        EvleDexAlert alerts = openAlerts();
        page(alerts, EvleDexAlertServiceAction.class).findViewById(R.id.tvViewDetails).performClick();
        EvleDexServiceActionDetails details = com.jallarex.ui.home.HomeTestSupport.launch(EvleDexServiceActionDetails.class, shadowOf(alerts).getNextStartedActivity());
        assertTrue(((android.widget.CheckBox) details.findViewById(R.id.checkNotAttend)).isChecked());
    }

    /** The close's Alerts screen, opened from the RO's page. */
    private EvleDexAlert openAlerts() {
        controller.get().findViewById(R.id.tvEvleDexAlerts).performClick();
        controller.pause();
        return com.jallarex.ui.home.HomeTestSupport.launch(EvleDexAlert.class, shadowOf(controller.get()).getNextStartedActivity());
    }

    /** No close statuses or complaint sources, and the customer's billable type alone. */
    private static void customerBillingOnly() {
        RepairOrderSession.getInstance().getSettings().setVerbatimCloseStatusArray("[]");
        RepairOrderSession.getInstance().getSettings().setVerbatimSources("[]");
        RepairOrderSession.getInstance().getSettings().setBillTypes("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
    }

    /** The shown page of this type on the screen. */
    private static android.view.View page(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /** The RO's vehicle without its TEK alert (data.json's TA-11), which would pend its close. */
    private static void noTekAlerts() {
        StubServer.state().object("openRo").getAsJsonObject("techAlerts").remove(CHASSIS);
    }

    /** Read under the stub's lock: its handler thread may still be writing the RO. */
    private static boolean closed(String roId) {
        synchronized (StubServer.state()) {
            return StubServer.state().find("repairOrders", "roId", roId).toString().contains("\"roStatus\":\"CLOSED\"");
        }
    }

    /** RO2001 takes the seeded RO's complaint, labour and part, the part issued. */
    private static void holdSeededLines() {
        JsonObject held = StubServer.state().find("repairOrders", "roId", "RO2001");
        JsonObject seeded = StubServer.state().find("repairOrders", "roId", "ROL00901");
        for (String lines : new String[]{"demandedRepairDtls", "labourDetails", "partDetails"}) {
            held.add(lines, seeded.get(lines).deepCopy());
        }
        held.getAsJsonArray("partDetails").get(0).getAsJsonObject().addProperty("issueQty", "1");
        held.getAsJsonArray("partDetails").get(0).getAsJsonObject().addProperty("partsIssueNo", "PI-1");
    }
}
