/*
 * Drives the road-test screen of an RO being closed through Robolectric, with a stub server behind
 * it. setUp stores one RepairOrder row for a fixed chassis, launches the activity and waits until
 * both road-test pages have views. Each test picks a QC person from the dialog list, types start
 * and end readings and saves through roadTest or pickQcPerson, then checks either the stored row
 * or the alert message. tearDown closes the launched screens and stops the stub server, so each
 * test starts fresh.
 */
package com.jallarex.ui.ro.evledex.activities;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.ro.evledex.fragments.EvleDexPostRoadTestFragment;
import com.jallarex.ui.ro.evledex.fragments.EvleDexPreRoadTestFragment;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import server.StubServer;
import session.RepairOrderSession;

/** The road tests before and after the repair of the RO being closed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CloseRoadTestActivityTest {

    /**
     * The session settings, the stored row and every database lookup share this chassis, so the
     * screen finds the row the test inserted.
     */
    private static final String CHASSIS = "MA3EWB22S00100001";
    private CloseRoadTestActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        // This location code is what bothRoadTestsAreSavedOnTheRo expects the QC request to carry.
        RepairOrderSession.getInstance().getSettings().setLocationCd("L001");
        RepairOrder ro = new RepairOrder();
        ro.setChassisNo(CHASSIS);
        RoCloseDatabase database = new RoCloseDatabase(RuntimeEnvironment.getApplication());
        // Deleting first leaves exactly one row for the chassis, which stored() reads as index 0.
        database.deleteRoDetails(CHASSIS);
        database.insertRoDetails(ro);
        activity = HomeTestSupport.launch(CloseRoadTestActivity.class, null);
        // page() returns null until a fragment has its view, so this waits for the post-road-test
        // page to be laid out.
        waitFor("the two road tests", () -> page(EvleDexPostRoadTestFragment.class) != null);
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * Returns the first fragment of the given type that already has a view, or null when none is
     * shown yet.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Picks the QC person from the list, types the readings and saves. */
    private void roadTest(Fragment page, String qcPerson, String start, String end) {
        pickQcPerson(page, qcPerson);
        ((TextView) page.requireView().findViewById(R.id.etRoadTestStartReading)).setText(start);
        ((TextView) page.requireView().findViewById(R.id.etRoadTestEndReading)).setText(end);
        page.requireView().findViewById(R.id.btnRoadTestSave).performClick();
        // Lets the save and any alert settle before the tests read the database or the alert.
        PageHost.idle();
    }

    private void pickQcPerson(Fragment page, String qcPerson) {
        page.requireView().findViewById(R.id.tvRoadTestQcPerson).performClick();
        // The dialog can be shown before its list view exists, so both are awaited.
        waitFor("the QC officers", () -> PageHost.shownAlert() != null && PageHost.shownAlert().getListView() != null);
        ListView list = PageHost.shownAlert().getListView();
        // Clicks every adapter row whose text equals the name. If no row matches, nothing is
        // clicked and the outcome is left to the wait below.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (qcPerson.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        TextView shown = page.requireView().findViewById(R.id.tvRoadTestQcPerson);
        // Ends when the field shows the chosen name or an alert appears, so the same helper also
        // serves the refused-person test.
        waitFor("the leave check", () -> qcPerson.equals(shown.getText().toString()) || PageHost.alertMessage() != null);
    }

    private RepairOrder stored() {
        return new RoCloseDatabase(RuntimeEnvironment.getApplication()).getRoDetails(CHASSIS).get(0);
    }

    @Test
    public void bothRoadTestsAreSavedOnTheRo() {
        // The regex keeps only the quoted value after locatnCode. A body such as
        // {"locatnCode":"L001"} reduces to "L001" with its quotes, the code set in setUp.
        assertEquals("\"L001\"", StubServer.lastRequest("getQcDetailsUrl").body.replaceAll(".*\"locatnCode\":(\"[^\"]*\").*", "$1"));
        roadTest(page(EvleDexPreRoadTestFragment.class), "Ravi QC", "1200", "1215");
        // The post-repair start reading 1215 continues from the pre-repair end reading.
        roadTest(page(EvleDexPostRoadTestFragment.class), "Meena QC", "1215", "1230");

        RepairOrder ro = stored();
        assertEquals("C", ro.getPreRoadTestStatus());
        // E320 and E321 are the employee ids the stub's QC list is expected to give Ravi QC and
        // Meena QC.
        assertEquals("E320", ro.getPreRoadTestEmpId());
        assertEquals("C", ro.getPostRoadTestStatus());
        assertEquals("E321", ro.getPostRoadTestEmpId());
    }

    @Test
    public void anEndReadingBelowTheStartShowsItsMessage() {
        roadTest(page(EvleDexPreRoadTestFragment.class), "Ravi QC", "1200", "1150");
        assertEquals(activity.getString(R.string.evledex_road_test_end_below_start), PageHost.alertMessage());
        // An empty status shows the refused reading was not saved on the row.
        assertEquals("", stored().getPreRoadTestStatus());
    }

    @Test
    public void aQcPersonOnLeaveIsRefused() {
        pickQcPerson(page(EvleDexPreRoadTestFragment.class), "Suresh QC");
        assertEquals(activity.getString(R.string.evledex_road_test_qc_on_leave), PageHost.alertMessage());
    }
}
