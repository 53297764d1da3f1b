/*
 * Robolectric tests of the vehicle health checklist against StubServer. First a repair order is
 * opened on the server by posting saveROProcessV3 directly, and its id is handed to the session.
 * The checklist fragment is then shown and waits for GetPreCheckV3 to load the exterior items.
 * Tests mark items through the exterior and interior child fragments, step on with Save & Next,
 * and read back the requests the stub recorded: the final save with the chosen sub-menu ids, and
 * the image upload and delete driven by a faked camera result. Two tests recreate the host
 * activity and check the rebuilt state.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist;

import static com.jallarex.ui.ro.openro.PageHost.texts;
import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.ExteriorChecklistFragment;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.InteriorChecklistFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import server.StubServer;
import session.HealthChecklistRepository;
import session.RepairOrderSession;

/** The vehicle health checklist of an RO being opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class VehicleHealthChecklistFragmentTest {

    /**
     * The endpoint name under which the stub records the checklist save; openRo uses the same call
     * to create the RO.
     */
    private static final String SAVE = "saveROProcessV3";
    private VehicleHealthChecklistFragment page;
    private PageHost host;
    /**
     * Set only by showAndRecreate; when it is set, tearDown pauses, stops and destroys its
     * activity alongside PageHost.closeAll.
     */
    private ActivityController<PageHost> recreated;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // openRo posts this same chassis, so the session and the server's RO agree.
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
    }

    @After
    public void tearDown() {
        if (recreated != null) recreated.pause().stop().destroy();
        PageHost.closeAll();
        StubServer.stop();
    }

    /** The pre-check list page saves first and so opens the RO on the server; returns its id. */
    private static String openRo() throws Exception {
        // Posts straight to the save path instead of driving the pre-check page; Data.RoId in the
        // returned body is the server-side id.
        String body = HomeTestSupport.post("paperlessro-saveroprocessv3-prod/V3/api/ROProcess/saveROProcessV3",
                JsonParser.parseString("{\"ROId\":0,\"ChassisNo\":\"MA3EWB22S00100001\"}").getAsJsonObject());
        // Clearing the recorded requests means a later lastRequest(SAVE) sees only saves made by
        // the checklist itself; the incomplete-exterior test depends on this when it expects null.
        StubServer.clearRequests();
        // The pre-check list's save also fills the shared checklist model (with the local RO id, 0).
        HealthChecklistRepository.getInstance().getChecklistModel().setROId(0);
        // The id is kept as text: the upload test compares it as a string, and the save test
        // parses it into an int.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Data").get("RoId").getAsString();
    }

    /** Shows the page and hands it the RO id, as the pre-check list's save does. */
    private void showFor(String roId) {
        // The id is posted and delivered by PageHost.idle before the fragment is created, so the
        // page has it once it starts.
        RepairOrderSession.getInstance().postMessage(roId);
        PageHost.idle();
        page = VehicleHealthChecklistFragment.newInstance(false, null, null);
        host = PageHost.show(page);
        // The wait needs both a 200 reply to GetPreCheckV3 and Body panels bound in the exterior
        // child's view, because the reply can arrive before the list is drawn.
        waitFor("the checklist", () -> StubServer.lastRequest("GetPreCheckV3") != null && StubServer.lastRequest("GetPreCheckV3").status == 200
                && texts(list(ExteriorChecklistFragment.class)).contains("Body panels"));
    }

    /** Shows the page until the list shows the text, then recreates its host as a rotation does. */
    private void showAndRecreate(VehicleHealthChecklistFragment first, String shown) {
        // A controller is built here instead of using PageHost.show because recreate is available
        // only on an ActivityController.
        recreated = Robolectric.buildActivity(PageHost.class).setup();
        // commitNow adds the fragment synchronously, so the wait below can look into its children
        // at once.
        recreated.get().getSupportFragmentManager().beginTransaction().add(PageHost.CONTAINER, first).commitNow();
        page = first;
        waitFor("the checklist", () -> texts(list(ExteriorChecklistFragment.class)).contains(shown));
        // recreate replaces the activity, which leaves the old page reference stale; the restored
        // fragment is therefore looked up again in the container.
        recreated.recreate();
        page = (VehicleHealthChecklistFragment) recreated.get().getSupportFragmentManager().findFragmentById(PageHost.CONTAINER);
        waitFor("the checklist again", () -> texts(list(ExteriorChecklistFragment.class)).contains(shown));
    }

    /**
     * Returns the view of the first child fragment of the given type that has a view. If none
     * matches yet, it falls back to the page's own view, so text searches still run while the
     * child is being created.
     */
    private View list(Class<? extends Fragment> type) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return page.requireView();
    }

    /** Chooses "Ok" (the first option) for every item of the list. */
    private void markAllOk(Class<? extends Fragment> type) {
        View list = list(type);
        // Each row's radio button is found through the parent of its Ok label, and the idle after
        // each click lets the row update before the next one.
        for (TextView option : PageHost.allWithText(list, "Ok")) {
            ((View) option.getParent()).findViewById(R.id.radio_button).performClick();
            PageHost.idle();
        }
    }

    private void clickNext() {
        // Clicks save_next on the parent page, then idles so that either the move or the alert has
        // run.
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();
    }

    private static Set<String> ids(JsonObject sent, String key) {
        // Splits the key's comma-joined string into a sorted set so the check ignores order; for
        // example "121,111" becomes {111, 121}.
        return new TreeSet<>(Arrays.asList(sent.get(key).getAsString().split(",")));
    }

    @Test
    public void itemsLoadAreMarkedAndTheChecklistIsSaved() throws Exception {
        String roId = openRo();
        showFor(roId);
        assertEquals("RoId=" + roId + "&isBEV=false", StubServer.lastRequest("GetPreCheckV3").query);

        markAllOk(ExteriorChecklistFragment.class);
        clickNext();
        // Moving to the interior is asynchronous, so the test waits until the interior child lists
        // Seats before marking it.
        waitFor("the interior page", () -> texts(list(InteriorChecklistFragment.class)).contains("Seats"));
        markAllOk(InteriorChecklistFragment.class);
        clickNext();

        // The save is sent in the background; its 200 reply has to be recorded before the body is
        // parsed.
        waitFor("the save", () -> StubServer.lastRequest(SAVE) != null && StubServer.lastRequest(SAVE).status == 200);
        JsonObject sent = JsonParser.parseString(StubServer.lastRequest(SAVE).body).getAsJsonObject();
        // The save must carry the server's RO id, not the local 0 that openRo left in the shared
        // checklist model.
        assertEquals(Integer.parseInt(roId), sent.get("ROId").getAsInt());
        assertEquals(new TreeSet<>(Arrays.asList("111", "121")), ids(sent, "StanderdCarExteriorSubMenus"));
        assertEquals(new TreeSet<>(Arrays.asList("211", "221")), ids(sent, "StanderdCarinteriorSubMenus"));
    }

    @Test
    public void aPictureIsTakenUploadedShownAndDeleted() throws Exception {
        String roId = openRo();
        showFor(roId);
        // a damage chosen opens the notes and pictures of the item
        View scratch = (View) PageHost.allWithText(list(ExteriorChecklistFragment.class), "Scratch").get(0).getParent();
        scratch.findViewById(R.id.radio_button).performClick();
        PageHost.idle();
        View first = list(ExteriorChecklistFragment.class).findViewById(R.id.add_image);
        assertTrue(first.isShown());
        first.performClick();
        PageHost.idle();
        PageHost.waitFor("the chooser", () -> PageHost.shownDialogView(R.id.btnCamera) != null);
        PageHost.shownDialogView(R.id.btnCamera).performClick();
        PageHost.idle();

        // The shadow records the camera intent instead of launching a camera; receiveResult then
        // delivers an 8 by 8 bitmap under the data extra as the camera's reply.
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, picture);

        waitFor("the upload", () -> StubServer.lastRequest("UploadVehicleImageV3") != null && StubServer.lastRequest("UploadVehicleImageV3").status == 200);
        JsonObject upload = JsonParser.parseString(StubServer.lastRequest("UploadVehicleImageV3").body).getAsJsonObject();
        assertEquals(roId, upload.get("RoId").getAsString());
        assertEquals(11, upload.get("PreCheckId").getAsInt());
        assertTrue(upload.get("ImageName").getAsString().startsWith("camera_"));
        // iv_Cross may not exist before the picture is bound, so the lookup checks for null before
        // calling isShown.
        waitFor("the picture shown", () -> list(ExteriorChecklistFragment.class).findViewById(R.id.iv_Cross) != null
                && list(ExteriorChecklistFragment.class).findViewById(R.id.iv_Cross).isShown());

        list(ExteriorChecklistFragment.class).findViewById(R.id.iv_Cross).performClick();
        PageHost.idle();
        // Deleting asks for confirmation first; the alert's positive button is what sends
        // DeleteVehicleImageV3.
        PageHost.shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the picture gone", () -> list(ExteriorChecklistFragment.class).findViewById(R.id.iv_Cross) == null
                || !list(ExteriorChecklistFragment.class).findViewById(R.id.iv_Cross).isShown());
        assertTrue(StubServer.lastRequest("DeleteVehicleImageV3").response.contains("ACT07"));
    }

    @Test
    public void nextWithTheExteriorIncompleteAsksToCompleteIt() throws Exception {
        showFor(openRo());
        // Nothing is marked, so Next must stay on the exterior with an alert, must not reach the
        // interior, and must send no save.
        clickNext();
        assertEquals("Please Complete the Exterior Checklist", PageHost.alertMessage());
        assertFalse(texts(list(ExteriorChecklistFragment.class)).contains("Seats"));
        assertEquals(null, StubServer.lastRequest(SAVE));
    }

    @Test
    public void aPictureForAnRoTheServerDoesNotKnowIsRefused() {
        // The stub does not know RO id 0. The upload therefore gets a 200 reply whose body refuses
        // it, and the page shows the generic something-went-wrong toast.
        showFor("0");
        list(ExteriorChecklistFragment.class).findViewById(R.id.add_image).performClick();
        PageHost.idle();
        PageHost.waitFor("the chooser", () -> PageHost.shownDialogView(R.id.btnCamera) != null);
        PageHost.shownDialogView(R.id.btnCamera).performClick();
        PageHost.idle();
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitFor("the upload", () -> StubServer.lastRequest("UploadVehicleImageV3") != null && StubServer.lastRequest("UploadVehicleImageV3").status == 200);
        waitFor("the refusal", () -> host.getString(R.string.something_went_wrong_message).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.lastRequest("UploadVehicleImageV3").response.contains("No RO with id 0"));
    }

    @Test
    public void afterARecreationTheExteriorMarkedUnlocksTheInteriorTab() throws Exception {
        // The server id is posted before the fragment exists, as showFor does, but showAndRecreate
        // adds the fragment instead of PageHost.show.
        RepairOrderSession.getInstance().postMessage(openRo());
        showAndRecreate(VehicleHealthChecklistFragment.newInstance(false, null, null), "Body panels");
        markAllOk(ExteriorChecklistFragment.class);
        // After the recreated page's exterior is marked, a clickable view on the second tab shows
        // that the interior tab is unlocked.
        assertTrue(((TabLayout) page.requireView().findViewById(R.id.tabLayout)).getTabAt(1).view.isClickable());
    }

    @Test
    public void afterARecreationTheInteriorOfAnEditedRoStillHidesTheOptionsNotChosen() {
        // This opens an edited RO by its chassis. After recreation its interior list must still
        // show only the options already chosen, so Ok must be absent.
        showAndRecreate(VehicleHealthChecklistFragment.newInstance(true, "MA3EWB22S00100001", "DMS1"), "Body panels");
        waitFor("the interior list", () -> texts(list(InteriorChecklistFragment.class)).contains("Seats"));
        assertFalse(texts(list(InteriorChecklistFragment.class)).contains("Ok"));
    }
}
