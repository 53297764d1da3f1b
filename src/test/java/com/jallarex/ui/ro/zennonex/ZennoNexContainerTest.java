/*
 * Drives the RO edit container end to end under Robolectric on a tall screen, against a stub
 * server. setUp starts the server, seeds RO3001 with one customer complaint and stores the
 * matching complaint source and status masters in the session settings. Each test opens the
 * container through open, which keeps its ActivityController for page lookups, started-intent
 * checks and tearDown. Tests move between the three tabs by index (verbatim 0, pick-up and drop 1,
 * estimate 2) and build child screens from the intents the container starts. They then assert on
 * requests and state the stub server records and on rows in the local RoEditDatabaseHelper.
 * Replies arrive asynchronously, so every wait goes through PageHost.waitFor.
 */
package com.jallarex.ui.ro.zennonex;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.ui.ro.evledex.EvleDexContainerTest;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.estimate.views.GenerateRo;
import com.jallarex.ui.ro.zennonex.estimate.ZennoNexEstimate;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexAlert;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexServiceActionDetails;
import com.jallarex.ui.ro.zennonex.menu.views.ZennoNexAlertOthers;
import com.jallarex.ui.ro.zennonex.pickupdrop.views.ZennoNexPickDropFragment;
import com.jallarex.ui.ro.zennonex.prechecklist.ZennoNexPreCheckList;
import com.jallarex.ui.ro.zennonex.probingsheet.views.ZennoNexDrivabilityComplain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.database.RoEditDatabaseHelper;
import server.StubServer;
import session.RepairOrderSession;

/** The ongoing RO opened for editing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ZennoNexContainerTest {

    /**
     * RO3001's chassis number, the key under which the session settings and the local edit
     * database hold the RO.
     */
    private static final String CHASSIS = "MA3EWB22S00100001";
    /**
     * Set by open and read by page, save and tearDown. Tests that reopen an RO destroy the current
     * screen first, because open overwrites this field.
     */
    private ActivityController<ZennoNexContainer> controller;

    @Before
    public void setUp() {
        // The server must be running before addRo can seed RO3001 into its state.
        StubServer.start();
        JsonObject ro = EvleDexContainerTest.addRo("RO3001", CHASSIS);
        JsonObject complaint = new JsonObject();
        // Every complaint field the edit reads is present, even if empty, so none is missing from
        // the JSON.
        for (String field : new String[]{"verbatimCode", "verbatimGroup", "actionTaken", "observationByQC", "observation", "menuCode", "menuType", "menuDesc"}) {
            complaint.addProperty(field, "");
        }
        complaint.addProperty("verbatimDesc", "Brake noise at low speed");
        // Source C and status O match the only entries stored in the settings below, so the
        // complaint's source and status resolve to Customer and Open.
        complaint.addProperty("source", "C");
        complaint.addProperty("status", "O");
        JsonArray complaints = new JsonArray();
        complaints.add(complaint);
        ro.add("demandedRepairDtls", complaints);
        RepairOrderSession.getInstance().getSettings().setVerbtmSourceDropArray("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
        RepairOrderSession.getInstance().getSettings().setVerbatimStatus("[{\"Type\":\"O\",\"Name\":\"Open\"}]");
    }

    @After
    public void tearDown() {
        // The controller is null when a test never opened the screen. Otherwise the screen is
        // taken down before the server it talks to stops.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StubServer.stop();
    }

    /** Opens the RO for editing. */
    private ZennoNexContainer open(String roId, String chassis) {
        // The returned controller is kept in the field so the other helpers and tearDown all work
        // on this same screen.
        controller = EvleDexContainerTest.open(ZennoNexContainer.class, roId, chassis);
        return controller.get();
    }

    /** Opens RO3001 for editing; its tabs, once its three pages are there. */
    private TabLayout openPages() {
        TabLayout tabs = open("RO3001", CHASSIS).findViewById(R.id.tabsZennoNex);
        // The tabs are added only after the RO's detail reply arrives, so reading them right after
        // setup would find fewer than three.
        waitFor("the RO's pages", () -> tabs.getTabCount() == 3);
        return tabs;
    }

    /** The view of the container's page of that type. */
    private View page(Class<?> type) {
        // Takes the first attached fragment of that class. get() throws if there is none, which
        // fails the test instead of returning null.
        return controller.get().getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void theRoIsLoadedForEditing() {
        TabLayout tabs = openPages();
        ZennoNexContainer container = controller.get();

        // The detail request names the RO that was opened.
        assertTrue(StubServer.lastRequest("getRoDetailUrl").body.contains("\"roId\":\"RO3001\""));
        assertEquals(CHASSIS, RepairOrderSession.getInstance().getSettings().getChassisNo());
        // The RO's details are written to the local database under the chassis, and the labour
        // total is read back from there.
        assertEquals("1200.00", new RoEditDatabaseHelper(container).getRoDetails(CHASSIS).get(0).getLabourTotalAmount());

        // The complaint seeded in setUp shows up on the first page once the RO is loaded.
        waitFor("the RO's complaint on the verbatim page", () -> PageHost.withText(tabs.getRootView(), "Brake noise at low speed") != null);
        // Each other tab is selected once so its page is created and settled before the back
        // button is tried.
        for (int page = 1; page < 3; page++) {
            tabs.getTabAt(page).select();
            PageHost.idle();
        }
        tabs.getTabAt(1).select();
        PageHost.idle();
        // The back image on the pick-up page (tab 1) steps back to the first tab.
        page(ZennoNexPickDropFragment.class).findViewById(R.id.back_image).performClick();
        PageHost.idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        container.findViewById(R.id.tvZennoNexPreCheck).performClick();
        // Robolectric does not start activities itself, so the intent the container started is fed
        // to buildActivity to run the pre-check screen.
        Robolectric.buildActivity(ZennoNexPreCheckList.class, shadowOf(container).getNextStartedActivity()).setup();
        // Waits for a 200 reply, not just for the request being sent.
        waitFor("the RO's pre-check list", () -> StubServer.lastRequest("GetPreCheckV3") != null
                && StubServer.lastRequest("GetPreCheckV3").status == 200);
        // The pre-check query carries both the RO id and the chassis.
        assertTrue(StubServer.lastRequest("GetPreCheckV3").query.contains("DMSROId=RO3001&ChassisNo=" + CHASSIS));

        container.findViewById(R.id.tvZennoNexProbing).performClick();
        Intent probing = shadowOf(container).getNextStartedActivity();
        // The probing screen is started with an ID extra of 10.
        assertEquals(10, probing.getIntExtra("ID", 0));
        Robolectric.buildActivity(ZennoNexDrivabilityComplain.class, probing).setup();
        waitFor("the RO's probing sheet", () -> StubServer.lastRequest("GetProbingData") != null
                && StubServer.lastRequest("GetProbingData").status == 200);
    }

    @Test
    public void anRoTheServerDoesNotHoldIsRefused() {
        open("RO9999", null);
        // While no dialog is up yet, the search is given null, so the wait keeps polling until the
        // refusal dialog appears.
        waitFor("the refusal", () -> PageHost.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null
                : org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No RO RO9999") != null);
        // A refused RO gets no tabs at all.
        assertEquals(0, ((TabLayout) controller.get().findViewById(R.id.tabsZennoNex)).getTabCount());
    }

    /** Opens the loaded RO on its estimate page. */
    private View openEstimate() {
        TabLayout tabs = openPages();
        RecyclerView labours = controller.get().findViewById(R.id.rvZennoNexLabours);
        // The estimate tab is opened only after the verbatim page's labour list has an adapter.
        waitFor("the RO's lines on its verbatim page (which loads its vehicle)", () -> labours.getAdapter() != null);
        tabs.getTabAt(2).select();
        PageHost.idle();
        return page(ZennoNexEstimate.class);
    }

    /** The estimate page's save: a delivery date tomorrow, paid in cash; waits for the generated RO's screen. */
    private void save(View estimate) {
        ((TextView) estimate.findViewById(R.id.tvEstDeliveryDate)).setText(new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + 86_400_000L)));
        ((Spinner) estimate.findViewById(R.id.spnPaymentMode)).setSelection(1);
        // Earlier requests are cleared so lastRequest afterwards sees only this save's calls.
        StubServer.clearRequests();
        estimate.findViewById(R.id.save_next).performClick();
        // peek leaves the started intent in place, so a test can still take it with
        // getNextStartedActivity.
        waitFor("the generated RO", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
    }

    /** In the master's search dialog shown: searches the code, takes the line found and waits for it among the rows. */
    private static void addFromMaster(String code, String line, View rows) {
        ((TextView) PageHost.shownDialogView(R.id.etSearchCode)).setText(code);
        // The search runs against the master, and its results fill the dialog's result list.
        PageHost.shownDialogView(R.id.tvSearch).performClick();
        View found = PageHost.shownDialogView(R.id.rvSearchResult);
        waitFor("the lines found for " + code, () -> ((RecyclerView) found).getAdapter() != null);
        // Forcing a layout makes the RecyclerView bind its rows so withText can find the line.
        PageHost.layout(found);
        // Clicks the whole row that holds the line's text, not just the text view.
        PageHost.item(PageHost.withText(found, line)).performClick();
        // The rows are laid out again on every poll because a newly added line is bound only after
        // layout.
        waitFor(line + " added", () -> {
            PageHost.layout(rows);
            return PageHost.withText(rows, line) != null;
        });
    }

    /**
     * The RO's labour and part lines, loaded, make its estimate; a labour deleted on the verbatim page leaves both, a labour and a part added from the masters and edited join both; the update sends the part again and the new labour.
     * A drop by the customer chosen on the pick-up page is kept; the RO opens again with its lines and saves them again.
     */
    @Test
    public void theChangedRoIsSaved() {
        app.core.PaperLessPrefs settings = RepairOrderSession.getInstance().getSettings();
        // Only one payment mode, Cash, is configured for the save.
        settings.setPaymentModes("[{\"Name\":\"Cash\",\"Code\":\"CASH\"}]");
        // the masters a saved RO's lines and drop are read back with
        settings.setBillType("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
        settings.setPickUp("[{\"ID\":1,\"Code\":\"N\",\"Name\":\"None\"},{\"ID\":3,\"Code\":\"C\",\"Name\":\"Customer\"}]");
        // The drop types reuse the pick-up list (None and Customer), so the drop spinner picked
        // later ends up storing dropType C, as the final check shows.
        settings.setDropTypes(settings.getPickUp());
        settings.setDriverStatuses("[{\"ID\":1,\"Name\":\"Accept\",\"Code\":\"A\"}]");
        // Set to 10, the discount limit the 8 and 6.25 percent discounts below are applied under.
        settings.setSaDiscountSlab("10");
        // The session's billable types are parsed from the same JSON as the settings' bill types,
        // so both sources agree on Customer (C).
        RepairOrderSession.getInstance().setBillableTypes(Arrays.asList(new Gson().fromJson(settings.getBillType(), BillableTypeResponse[].class)));
        JsonObject ro = StubServer.state().find("repairOrders", "roId", "RO3001");
        // deepCopy keeps edits to RO3001's lines from changing the seeded ROL00901.
        for (String lines : new String[]{"labourDetails", "partDetails", "pickupDropDetails"}) {
            // the seeded RO's lines (a wheel alignment at 800, an oil filter at 240, billed to the customer) and its pick-up and drop
            ro.add(lines, StubServer.state().find("repairOrders", "roId", "ROL00901").getAsJsonArray(lines).deepCopy());
        }
        // its pick-up till 11:00, its driver's status Accept; its complaint's group and code as the masters' complaints give them
        ro.getAsJsonArray("pickupDropDetails").get(0).getAsJsonObject().addProperty("pickupToTime", "11:00");
        ro.getAsJsonArray("pickupDropDetails").get(0).getAsJsonObject().addProperty("drvStatus", "A");
        ro.getAsJsonArray("demandedRepairDtls").get(0).getAsJsonObject().addProperty("verbatimGroup", "V100");
        ro.getAsJsonArray("demandedRepairDtls").get(0).getAsJsonObject().addProperty("verbatimCode", "C100");
        // A probing-sheet entry with the same V100 and C100 codes is put in the session, so the
        // complaint's group and code survive into the update checked below.
        app.booking.ProbingSheetData complaint = new app.booking.ProbingSheetData();
        complaint.setVerbatimCode("V100");
        complaint.setVerbatimComplainCode("C100");
        RepairOrderSession.getInstance().setProbingSheetData(new java.util.ArrayList<>(Arrays.asList(complaint)));
        View estimate = openEstimate();
        // 1040.00 is the 800 wheel alignment plus the 240 oil filter.
        assertEquals("₹ 1040.00", ((TextView) estimate.findViewById(R.id.tvEstimateTotalAmount)).getText().toString());
        // the loaded labour's row shows its rate per hour
        assertEquals("800.00", ((TextView) estimate.findViewById(R.id.tvLaborPrice)).getText().toString());
        // the verbatim page (its lines shown without the customer page): the labour deleted from its row leaves the estimate and the update
        TabLayout tabs = controller.get().findViewById(R.id.tabsZennoNex);
        tabs.getTabAt(0).select();
        PageHost.idle();
        View verbatim = page(com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment.class);
        View labours = verbatim.findViewById(R.id.rvZennoNexLabours);
        PageHost.layout(labours);
        // The first labour row is the loaded wheel alignment, and confirming the alert removes it.
        labours.findViewById(R.id.imgLaboursDelete).performClick();
        PageHost.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // a labour added from the labour master's search, at its rate (0.5 h at 450)
        verbatim.findViewById(R.id.tvZennoNexAddLabour).performClick();
        // 0.5 h at 450 gives 225 for the new L100 line.
        addFromMaster("L1", "L100", labours);
        // edited: customer paid as added, 8 percent off 225 = 207
        labours.findViewById(R.id.imgLaboursEdit).performClick();
        PageHost.idle();
        // The edit dialog opens with the billable type the line was added with.
        assertEquals("Customer", ((Spinner) PageHost.shownDialogView(R.id.spnLabourBillableType)).getSelectedItem());
        ((Spinner) PageHost.shownDialogView(R.id.spnLabourDiscType)).setSelection(1);
        ((TextView) PageHost.shownDialogView(R.id.etLabourDiscRate)).setText("8");
        // With 8 percent off, 225 − 18 = 207.
        PageHost.shownDialogView(R.id.tvLabourSave).performClick();
        PageHost.idle();
        // a part from the part master at 520, edited: customer paid picked, three, 6.25 percent off 1560 = 1462 (the app's
        // float discount, 97.5000023; it comes back so, not 1463)
        verbatim.findViewById(R.id.tvZennoNexAddPart).performClick();
        View partRows = verbatim.findViewById(R.id.rvZennoNexParts);
        // The new part is found through the part master's search, just as the labour was.
        addFromMaster("P-OIL", "P-OIL-5W30", partRows);
        // Edits the new part's row, not the loaded oil filter's.
        PageHost.item(PageHost.withText(partRows, "P-OIL-5W30")).findViewById(R.id.imgEdit).performClick();
        PageHost.idle();
        ((Spinner) PageHost.shownDialogView(R.id.spnPartBilltype)).setSelection(1);
        PageHost.idle();
        // Two plus clicks raise the quantity from 1 to 3, so 3 × 520 = 1560, and 6.25 percent of
        // that is 97.5, leaving 1462.
        PageHost.shownDialogView(R.id.tvQuantityPlus).performClick();
        PageHost.shownDialogView(R.id.tvQuantityPlus).performClick();
        ((Spinner) PageHost.shownDialogView(R.id.spnDiscountType)).setSelection(1);
        ((TextView) PageHost.shownDialogView(R.id.etDiscRate)).setText("6.25");
        PageHost.shownDialogView(R.id.tvSavePart).performClick();
        PageHost.idle();
        // the pick-up page: the customer takes the vehicle back himself
        tabs.getTabAt(1).select();
        PageHost.idle();
        View pickDrop = page(ZennoNexPickDropFragment.class);
        // The drop time spinner fills asynchronously, so the drop is chosen only once it has
        // entries.
        waitFor("the drop times", () -> ((Spinner) pickDrop.findViewById(R.id.spnDropTimeFrom)).getCount() > 0);
        // The drop checkbox is ticked before a drop type is picked.
        pickDrop.findViewById(R.id.checkToDroped).performClick();
        ((Spinner) pickDrop.findViewById(R.id.spnnDropType)).setSelection(2);
        PageHost.idle();
        // Saving the pick-up page, and the estimate fragment is then looked up again for its
        // recomputed total.
        pickDrop.findViewById(R.id.save_next).performClick();
        PageHost.idle();
        estimate = page(ZennoNexEstimate.class);
        // 207 (L100) + 240 (oil filter) + 1462 (new part) = 1909, with the deleted 800 gone.
        assertEquals("₹ 1909.00", ((TextView) estimate.findViewById(R.id.tvEstimateTotalAmount)).getText().toString());
        save(estimate);
        // The update is sent for RO3001 and still carries the loaded oil filter.
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"repairOrderNo\":\"RO3001\""));
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"partNo\":\"P-FLT-OIL\""));
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"uom\":\"NOS\""));
        // The labour list starts with the new L100 in group GEN, the deleted line no longer in it.
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"labourDetails\":[{\"labGroup\":\"GEN\",\"labCode\":\"L100\""));
        // At least one line in the update is flagged insUpdInd I.
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"insUpdInd\":\"I\",\"billableTypeName\""));
        String sent = StubServer.lastRequest("createRoUrl").body;
        // The pick-up time, driver status and complaint codes set on the server's copy come back
        // in the update, alongside the complaint's source and status. The request body is the
        // failure message.
        assertTrue(sent, sent.contains("\"pickupToTime\":\"11:00\"") && sent.contains("\"drvStatus\":\"A\"")
                && sent.contains("\"verbatimGroup\":\"V100\",\"verbatimCode\":\"C100\",\"source\":\"C\",\"status\":\"O\""));
        // The promised delivery the server stored ends in M, the AM/PM suffix of the hh:mma date
        // the save typed.
        assertTrue(StubServer.state().find("repairOrders", "roId", "RO3001").get("promisedDelDtTime").getAsString().endsWith("M"));
        assertEquals(200, StubServer.lastRequest("insertOpenRODetails").status);
        // Takes the intent that save only peeked at, so it must be the GenerateRo screen.
        assertEquals(GenerateRo.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // ro is the object the stub server holds, so this reads the drop type the server now
        // stores.
        assertEquals("C", ro.getAsJsonArray("pickupDropDetails").get(0).getAsJsonObject().get("dropType").getAsString());

        // opened again: the saved lines (the new labour's description and amount among them) and the drop come back, and are saved again
        controller.pause().stop().destroy();
        // Reopening loads the lines saved above from the server.
        estimate = openEstimate();
        assertEquals("₹ 1909.00", ((TextView) estimate.findViewById(R.id.tvEstimateTotalAmount)).getText().toString());
        // The new labour's description is shown on the reopened estimate.
        assertEquals("Engine oil change", ((TextView) estimate.findViewById(R.id.tvLaborDes)).getText().toString());
        save(estimate);
        String again = StubServer.lastRequest("createRoUrl").body;
        // The second save sends the new labour, both parts and the drop again.
        assertTrue(again, again.contains("\"labCode\":\"L100\"") && again.contains("\"partNo\":\"P-FLT-OIL\"") && again.contains("\"partNo\":\"P-OIL-5W30\"") && again.contains("\"dropType\":\"C\""));
        // The server holds one labour after both saves, so the deleted alignment did not come back
        // and L100 was not duplicated.
        assertEquals(1, ro.getAsJsonArray("labourDetails").size());
    }

    /** An RO without a drop opens with its promised delivery (a noon one) in the estimate's box and saves it again unpicked. */
    @Test
    public void theRoKeepsItsDeliveryDate() {
        app.core.PaperLessPrefs settings = RepairOrderSession.getInstance().getSettings();
        settings.setPaymentModes("[{\"Name\":\"Cash\",\"Code\":\"CASH\"}]");
        // Only the None pick-up type is configured, and no driver statuses.
        settings.setPickUp("[{\"ID\":1,\"Code\":\"N\",\"Name\":\"None\"}]");
        settings.setDriverStatuses("[]");
        JsonObject ro = StubServer.state().find("repairOrders", "roId", "RO3001");
        // The promised delivery is stored with seconds and a 12-hour AM/PM clock.
        ro.addProperty("promisedDelDtTime", "31-12-2030 12:30:00PM");
        ro.add("pickupDropDetails", StubServer.state().find("repairOrders", "roId", "ROL00901").getAsJsonArray("pickupDropDetails").deepCopy());
        View estimate = openEstimate();
        // The estimate's box shows that time without its seconds.
        assertEquals("31-12-2030 12:30PM", ((TextView) estimate.findViewById(R.id.tvEstDeliveryDate)).getText().toString());
        ((Spinner) estimate.findViewById(R.id.spnPaymentMode)).setSelection(1);
        estimate.findViewById(R.id.save_next).performClick();
        // Here the wait is on the update request itself rather than on a started screen.
        waitFor("the update", () -> StubServer.lastRequest("createRoUrl") != null);
        // The update sends the stored time back in its original form, seconds included.
        assertTrue(StubServer.lastRequest("createRoUrl").body.contains("\"promisedDelDtTime\":\"31-12-2030 12:30:00PM\""));
    }

    /** On a phone's screen, the last of more labour lines than fit is laid out on the verbatim page and its edit opens its dialog. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLastOfManyLabourLinesIsShown() {
        // The first labour of the seeded ROL00901 is the template for every line.
        JsonObject template = StubServer.state().find("repairOrders", "roId", "ROL00901").getAsJsonArray("labourDetails").get(0).getAsJsonObject();
        JsonArray labours = new JsonArray();
        // Five copies with codes L201 to L205.
        for (int line = 1; line <= 5; line++) {
            JsonObject labour = template.deepCopy();
            labour.addProperty("labCode", "L20" + line);
            labours.add(labour);
        }
        JsonObject ro = StubServer.state().find("repairOrders", "roId", "RO3001");
        ro.add("labourDetails", labours);
        // With no parts, only the labour list fills the page.
        ro.add("partDetails", new JsonArray());
        // the masters the sign-in stores: bill types, the advisor's discount limit
        RepairOrderSession.getInstance().getSettings().setBillType("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
        RepairOrderSession.getInstance().getSettings().setSaDiscountSlab("10");
        openPages();
        RecyclerView rows = controller.get().findViewById(R.id.rvZennoNexLabours);
        waitFor("the RO's labour lines", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // Lets layout and pending work finish so the last row is measured.
        PageHost.settle();
        // Position 4 is the fifth line, beyond what this smaller screen shows at once.
        RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(4);
        assertTrue("the fifth labour line laid out", last != null && last.itemView.getHeight() > 0);
        last.itemView.findViewById(R.id.imgLaboursEdit).performClick();
        PageHost.idle();
        // The edit dialog opens on the fifth line's own code.
        assertEquals("L205", ((TextView) PageHost.shownDialogView(R.id.etLabourCode)).getText().toString());
    }

    /** A part line whose customer share comes blank is loaded with the RO's other lines (its share 0). */
    @Test
    public void aPartWithABlankShareIsLoaded() {
        JsonObject part = StubServer.state().find("repairOrders", "roId", "ROL00901").getAsJsonArray("partDetails").get(0).getAsJsonObject().deepCopy();
        // The customer share is an empty string rather than a number.
        part.addProperty("cusPerc", "");
        JsonArray parts = new JsonArray();
        parts.add(part);
        StubServer.state().find("repairOrders", "roId", "RO3001").add("partDetails", parts);
        RepairOrderSession.getInstance().getSettings().setBillType("[{\"Type\":\"C\",\"Name\":\"Customer\"}]");
        openPages();
        RecyclerView rows = controller.get().findViewById(R.id.rvZennoNexParts);
        waitFor("the RO's part line", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The blank share is stored as 0, read back through getZone of the RO's only part.
        assertEquals("0", new RoEditDatabaseHelper(controller.get()).getParts(CHASSIS).get(0).getZone());
        // Lets pending work finish before tearDown destroys the screen.
        PageHost.settle();
    }

    /**
     * The alerts page of the edit shows the RO's vehicle's service actions and TEK alerts (not the last RO's) with
     * their counts and the others (an RSA and a shield scheme); the sixth service action, attended, stores its complaint and lines.
     */
    @Test
    public void theVehiclesAlertsAreShownAndAServiceActionIsAttended() {
        // The openRo object holds service actions keyed by chassis.
        JsonObject openRo = StubServer.state().object("openRo");
        // Another vehicle's first service action is the template.
        JsonObject template = openRo.getAsJsonObject("serviceActions").getAsJsonArray("MA0HTH61B45882512").get(0).getAsJsonObject();
        JsonArray actions = new JsonArray();
        // Six copies, RC-1 to RC-6, each with its own description.
        for (int n = 1; n <= 6; n++) {
            JsonObject action = template.deepCopy();
            action.addProperty("recallNo", "RC-" + n);
            action.addProperty("compaintDescription", "Service action " + n);
            actions.add(action);
        }
        // Stored under RO3001's chassis, so these are the actions the edit must show.
        openRo.getAsJsonObject("serviceActions").add(CHASSIS, actions);
        RepairOrderSession.getInstance().getSettings().setTectAlert("[{},{},{}]");
        openPages();
        RecyclerView labours = controller.get().findViewById(R.id.rvZennoNexLabours);
        // The alerts are opened only once the RO's vehicle has loaded.
        waitFor("the RO's vehicle", () -> labours.getAdapter() != null);
        controller.get().findViewById(R.id.tvZennoNexAlerts).performClick();
        ZennoNexAlert alerts = Robolectric.buildActivity(ZennoNexAlert.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        TabLayout tabs = alerts.findViewById(R.id.alert_tabs);
        // Each tab title carries its count, and the 6 is the actions seeded above.
        assertEquals("Service Action(6) Tekalert(1) Others(2)", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        RecyclerView rows = alerts.findViewById(R.id.service_recycler);
        PageHost.layout(rows);
        // Position 5 is the sixth action, RC-6.
        rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tvViewDetails).performClick();
        ZennoNexServiceActionDetails details = Robolectric.buildActivity(ZennoNexServiceActionDetails.class, shadowOf(alerts).getNextStartedActivity()).setup().get();
        // Ticking attend is what makes the save store the action's complaint and lines.
        details.findViewById(R.id.checkAttend).performClick();
        // the part's description, from the part master
        details.findViewById(R.id.imgAddPartDesc).performClick();
        // The part's description is filled from the part master asynchronously.
        waitFor("the part's description", () -> PageHost.withText(details.findViewById(R.id.rvPart), "Oil filter") != null);
        details.findViewById(R.id.save_next).performClick();
        RoEditDatabaseHelper database = new RoEditDatabaseHelper(details);
        // Exactly one complaint in the local database is tied to RC-6.
        assertEquals(1, database.countVerbatimsByServiceAction(CHASSIS, "RC-6"));
        app.labour.CloseVerbatimAddLabour labour = database.getLabours(CHASSIS).get(0);
        // The stored labour's fields are joined in a fixed order and compared with one expected
        // string.
        assertEquals("L200 Wheel alignment GEN 1.0 W 800.0", labour.getLabourCode() + " " + labour.getLabourDescription() + " " + labour.getLabourGroup()
                + " " + labour.getLabourStdHours() + " " + labour.getLabourBillableType() + " " + labour.getCalculatedAmountWithoutDiscount());
        app.customer.VehicleRecord part = database.getParts(CHASSIS).get(0);
        // The part row comes back as a VehicleRecord, and its getters are read in a fixed order
        // and compared the same way.
        assertEquals("P-FLT-OIL Oil filter 1 EA W", part.getCategory() + " " + part.getLabel2() + " " + part.getCode() + " " + part.getHeader() + " " + part.getPhone());
        PageHost.settle();
    }

    /** The Others tab of the edit lists the RO's vehicle's RO alerts (data.json's, here of RO3002's) with their count; the next RO's vehicle has none. */
    @Test
    public void theVehiclesRoAlertsAreShownOnTheOthersTab() {
        JsonObject roAlerts = StubServer.state().object("openRo").getAsJsonObject("roAlerts");
        // Gives the second chassis the RO alerts of another vehicle in the seeded data.
        roAlerts.add("MA0HTH61B45882512", roAlerts.get("MA3ERT33B00100004"));
        // RO3002 is seeded with that chassis so its edit reads those alerts.
        EvleDexContainerTest.addRo("RO3002", "MA0HTH61B45882512");
        View others = othersTab("RO3002", "MA0HTH61B45882512");
        // The Others tab counts the one RO alert.
        assertEquals("Others(1)", ((TabLayout) others.getRootView().findViewById(R.id.alert_tabs)).getTabAt(2).getText());
        assertEquals(Arrays.asList("WTY", "Extended warranty ends this month"), PageHost.texts(others.findViewById(R.id.rvRoAlert)));
        controller.pause().stop().destroy();
        // RO3001's chassis has no RO alerts, so their list is hidden.
        assertEquals(View.GONE, othersTab("RO3001", CHASSIS).findViewById(R.id.rvRoAlert).getVisibility());
    }

    /** The RO opened for editing, its alerts page on its Others tab. */
    private View othersTab(String roId, String chassis) {
        open(roId, chassis);
        // findViewById returns null before the page is attached, so that is checked before the
        // cast.
        waitFor("the RO's vehicle", () -> controller.get().findViewById(R.id.rvZennoNexLabours) != null
                && ((RecyclerView) controller.get().findViewById(R.id.rvZennoNexLabours)).getAdapter() != null);
        controller.get().findViewById(R.id.tvZennoNexAlerts).performClick();
        ZennoNexAlert alerts = Robolectric.buildActivity(ZennoNexAlert.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        ((TabLayout) alerts.findViewById(R.id.alert_tabs)).getTabAt(2).select();
        // Lets the Others fragment be created before it is looked up.
        PageHost.idle();
        // requireView throws if the fragment has no view, failing the test instead of returning
        // null.
        return alerts.getSupportFragmentManager().getFragments().stream().filter(ZennoNexAlertOthers.class::isInstance).findFirst().get().requireView();
    }

    @Test
    public void savingWithoutADeliveryDateIsRefused() {
        View estimate = openEstimate();
        // No delivery date has been typed into the estimate.
        estimate.findViewById(R.id.save_next).performClick();
        PageHost.idle();
        // The save is stopped before any update request is sent.
        assertEquals(null, StubServer.lastRequest("createRoUrl"));
        // The refusal shows as an alert with this message.
        assertEquals("Please Select Estimate Delivery Date", PageHost.alertMessage());
    }
}
