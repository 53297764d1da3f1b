/*
 * Robolectric tests for the pre-check list page of an RO being opened. setUp starts the
 * StubServer, puts the chassis in the session, stores a blank RO row and shows the page, waiting
 * until the "Spare wheel" item has loaded. Each test ticks or fills fields, presses save, and
 * reads back the JSON body the server recorded at saveROProcessV3, or checks that no save was
 * sent.
 */
package com.jallarex.ui.ro.openro.prechecklist;

import static com.jallarex.ui.ro.openro.PageHost.texts;
import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallarex.R;
import com.jallarex.common.quantityview.QuantityView;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import server.StubServer;
import session.HealthChecklistRepository;
import session.RepairOrderSession;

/** The pre-check list of an RO being opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PreCheckListTest {

    private static final String CHASSIS = "MA3EWB22S00100001";
    /**
     * The server path the page saves to, looked up in the server's recorded requests.
     */
    private static final String SAVE = "saveROProcessV3";
    private PreCheckList page;

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        // The RO being opened, as the basic information page stored it.
        BookingForm ro = new BookingForm();
        ro.setChassisNo(CHASSIS);
        // The page loads this row by chassis; as it has no RO id, the pre-check request asks for
        // RO id 0.
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertRepairOrder(ro);
        page = new PreCheckList();
        PageHost.show(page);
        // Waits for the pre-check items to arrive from the server before any test touches them.
        waitFor("the pre-check", () -> texts(page.requireView()).contains("Spare wheel"));
    }

    @After
    public void tearDown() {
        PageHost.closeAll();
        StubServer.stop();
    }

    @Test
    public void inventoryAndQuantitiesAreSavedWithTheRo() {
        // RoId 0 comes from the blank row and IsBEV false from the unset vehicle data.
        assertEquals("RoId=0&IsBEV=false", StubServer.lastRequest("GetPreCheckV3").query);
        // Ticking the spare wheel is what the test expects to send as inventory id "41".
        PageHost.withText(page.requireView(), "Spare wheel").performClick();
        QuantityView floorMats = page.requireView().findViewById(R.id.quantityFloor);
        floorMats.setQuantity(2);

        page.requireView().findViewById(R.id.save_next).performClick();
        // Waits for a reply with status 200, not only for the request, so the page has handled the
        // answer before the body is read.
        waitFor("the save", () -> StubServer.lastRequest(SAVE) != null && StubServer.lastRequest(SAVE).status == 200);
        JsonObject sent = JsonParser.parseString(StubServer.lastRequest(SAVE).body).getAsJsonObject();
        assertEquals("41", sent.get("inventryCheck").getAsString());
        assertEquals(2, sent.get("FloorMat").getAsInt());
        assertEquals(CHASSIS, sent.get("ChassisNo").getAsString());
        // the health checklist sends the same ids from the checklist model it shares
        JsonObject checklist = JsonParser.parseString(new Gson().toJson(HealthChecklistRepository.getInstance().getChecklistModel())).getAsJsonObject();
        assertEquals("41", checklist.get("inventryCheck").getAsString());
        // The RO id the server gave goes to the next pages (the health checklist loads with it).
        waitFor("the RO id", () -> "7001".equals(RepairOrderSession.getInstance().getMessages().getValue()));
    }

    @Test
    public void nonGenuineAccessoriesTickedWithNoneChosenAreRefused() {
        CheckBox nonGenuine = page.requireView().findViewById(R.id.checkBoxNonGenAcc);
        // Ticking non-genuine accessories without choosing any must block the save.
        nonGenuine.setChecked(true);
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();
        assertEquals("Select non-genuine accessories", PageHost.alertMessage());
        // No save request may reach the server when validation fails.
        assertNull(StubServer.lastRequest(SAVE));
    }

    @Test
    public void aDescriptionOutsideLatin1ArrivesIntact() {
        ((EditText) page.requireView().findViewById(R.id.etDescription)).setText("ब्रेक से आवाज़");
        page.requireView().findViewById(R.id.save_next).performClick();
        waitFor("the save", () -> StubServer.lastRequest(SAVE) != null && StubServer.lastRequest(SAVE).status == 200);
        JsonObject sent = JsonParser.parseString(StubServer.lastRequest(SAVE).body).getAsJsonObject();
        // "Discription" is the key the page sends the description under.
        assertEquals("ब्रेक से आवाज़", sent.get("Discription").getAsString());
    }
}
