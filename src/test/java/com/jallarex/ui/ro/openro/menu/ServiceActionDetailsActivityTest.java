/*
 * Robolectric tests of ServiceActionDetailsActivity, opened the way the alerts list opens it.
 * Attending and saving writes a verbatim tagged with the recall number, plus its labours and
 * parts, to the local PaperLessRoDatabase under CHASSIS; not attending finishes without writing.
 * Variants made by string replacement on the shared JSON cover blank hours, blank descriptions
 * filled from the stub's labour or part search, a duplicate description, and an action with no
 * lines. The last test reads the saved lines on the RO's verbatim page.
 */
package com.jallarex.ui.ro.openro.menu;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import server.StubServer;
import session.RepairOrderSession;

/** A service action's labour and parts, and its attendance, saved. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActionDetailsActivityTest {

    /**
     * Verbatims, labours and parts are stored and read back under this chassis, which setUp also
     * puts in the settings.
     */
    private static final String CHASSIS = "MA3EWB22S00100002";

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        // Default actions; openFromAlerts overwrites them with the JSON each test passes.
        RepairOrderSession.getInstance().getSettings().setServiceAction(AlertActivityTest.SERVICE_ACTIONS);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The details screen as the service action row's "View Details" opens it. */
    private ServiceActionDetailsActivity openFromAlerts(String actions) {
        // AlertActivity reads the actions when it is built, so this must come before
        // buildActivity.
        RepairOrderSession.getInstance().getSettings().setServiceAction(actions);
        AlertActivity alerts = Robolectric.buildActivity(AlertActivity.class).setup().get();
        PageHost.idle();
        // Clicks the first "View Details" in the list; every JSON used here holds exactly one
        // action.
        PageHost.withText(alerts.findViewById(R.id.service_recycler), "View Details").performClick();
        // Robolectric only records the started intent, so the details screen is built from it
        // explicitly.
        Intent next = Shadows.shadowOf(alerts).getNextStartedActivity();
        return Robolectric.buildActivity(ServiceActionDetailsActivity.class, next).setup().get();
    }

    /**
     * Reads the database on each call, so the assertions see rows written by the save.
     */
    private static ArrayList<VerbatimModel> verbatims(android.content.Context context) {
        return new PaperLessRoDatabase(context).loadVerbatims(CHASSIS);
    }

    @Test
    public void attendingSavesTheServiceActionWithItsLabourAndParts() {
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS);
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvLabour)).contains("L200"));
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvPart)).contains("P-FLT-OIL"));

        activity.findViewById(R.id.checkAttend).performClick();
        activity.findViewById(R.id.save_next).performClick();

        // The save path ends the screen once it has written the action.
        assertTrue(activity.isFinishing());
        ArrayList<VerbatimModel> saved = verbatims(activity);
        assertEquals(1, saved.size());
        assertEquals("RC-2025-07", saved.get(0).getServiceActionComplainNo());
        PaperLessRoDatabase db = new PaperLessRoDatabase(activity);
        // Labours and parts are looked up by chassis and the saved verbatim's id, one of each
        // here.
        assertEquals(1, db.loadLabours(CHASSIS, saved.get(0).getId()).size());
        assertEquals(1, db.loadParts(CHASSIS, saved.get(0).getId()).size());
        // opened again from the alerts, the attended action is read-only
        assertEquals(View.GONE, openFromAlerts(AlertActivityTest.SERVICE_ACTIONS).findViewById(R.id.save_next).getVisibility());
    }

    @Test
    public void aLabourWithoutStandardHoursIsSavedWithTheAction() {
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS
                .replace("\"standrdHrs\":\"1.0\"", "\"standrdHrs\":\"\""));
        activity.findViewById(R.id.checkAttend).performClick();
        activity.findViewById(R.id.save_next).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(1, verbatims(activity).size());
    }

    @Test
    public void aVerbatimWithTheSameDescriptionBlocksTheSave() {
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS);
        // Gives the pre-inserted row the same description as the action's compaintDescription,
        // "Steering rack check".
        VerbatimModel typed = new VerbatimModel();
        typed.setRODescription("Steering rack check");
        new PaperLessRoDatabase(activity).insertVerbatim(CHASSIS, typed);

        activity.findViewById(R.id.checkAttend).performClick();
        activity.findViewById(R.id.save_next).performClick();

        assertEquals("This Verbatim Description is already added", PageHost.alertMessage());
        // Only the pre-inserted row exists, so the refused save wrote nothing.
        assertEquals(1, verbatims(activity).size());
    }

    @Test
    public void notAttendingClosesWithoutSaving() {
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS);
        // Choosing not to attend makes save_next close the screen without writing.
        activity.findViewById(R.id.checkNotAttend).performClick();
        activity.findViewById(R.id.save_next).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(0, verbatims(activity).size());
    }

    @Test
    public void anActionWithoutLabourOrPartsCannotBeSaved() {
        // An action with neither labourDetails nor partDetails shows the no-data view and hides
        // both save and attend, so nothing can be saved.
        ServiceActionDetailsActivity activity = openFromAlerts("[{\"id\":\"2\",\"compaintDescription\":\"Visual check\","
                + "\"recallNo\":\"RC-2025-11\",\"recallType\":\"Campaign\"}]");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.save_next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.checkAttend).getVisibility());
    }

    @Test
    public void aLabourWithoutDescriptionGetsItFromTheLabourMaster() {
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS
                .replace("\"labDescription\":\"Wheel alignment\"", "\"labDescription\":\"\""));
        RecyclerView labour = activity.findViewById(R.id.rvLabour);
        // With a blank description, this control asks the stub's labour search for code L200 and
        // fills in the name it returns.
        labour.findViewById(R.id.imgAddLabourDesc).performClick();

        waitFor("the labour description", () -> PageHost.texts(labour).contains("Wheel alignment"));
        assertTrue(StubServer.lastRequest("LABOUR_SEARCH_URL").query.contains("L_CD=L200"));
    }

    /**
     * Saved once refused for a part without its description, the attended action's labour and
     * part reach the RO's verbatim page as the alerts list gives them, and its Save & Next goes on.
     */
    @Test
    public void theAttendedActionsLinesReachTheVerbatimPage() {
        // The RO host is opened first; the verbatim page is added to it after the action is saved.
        AppCompatActivity host = VerbatimFragmentTest.openRo();
        ServiceActionDetailsActivity activity = openFromAlerts(AlertActivityTest.SERVICE_ACTIONS
                .replace("\"partDescription\":\"Oil filter\"", "\"partDescription\":\"\""));
        activity.findViewById(R.id.checkAttend).performClick();
        activity.findViewById(R.id.save_next).performClick();
        // The first save is refused because the part's description is blank, and nothing is
        // written yet.
        assertEquals("Add Part Description", PageHost.alertMessage());
        // Fills the part description from the stub, after which the second save finishes the
        // screen.
        activity.findViewById(R.id.imgAddPartDesc).performClick();
        waitFor("the part's description", () -> PageHost.texts(activity.findViewById(R.id.rvPart)).contains("Oil filter"));
        activity.findViewById(R.id.save_next).performClick();
        assertTrue(activity.isFinishing());

        VerbatimFragment page = VerbatimFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(PageHost.CONTAINER, page).commitNow();
        RecyclerView complaints = page.requireView().findViewById(R.id.rvVerbatimList);
        PageHost.layout(complaints);
        // Values come from SERVICE_ACTIONS as displayed: hours "1.0" as "1.00", amount "800" as
        // "800.00", quantity "1" and unit "EA".
        assertTrue(PageHost.texts(complaints).containsAll(Arrays.asList("L200", "Wheel alignment", "1.00", "800.00",
                "P-FLT-OIL", "Oil filter", "1", "EA")));
        RepairOrderViewModel ro = new ViewModelProvider(host).get(RepairOrderViewModel.class);
        // The tab index is read before Next is clicked. Through the shared view model, Next should
        // advance it by exactly one.
        int tab = ro.getTabPositionLive().getValue();
        page.requireView().findViewById(R.id.tvVerbatimNext).performClick();
        PageHost.settle();
        assertEquals(tab + 1, (int) ro.getTabPositionLive().getValue());
    }
}
