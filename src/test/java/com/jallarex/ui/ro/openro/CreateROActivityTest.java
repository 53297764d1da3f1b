/*
 * Checks the RO screen's tab order and what a back press does. `open` fills the session
 * singleton's settings and starts the stub server before building the activity. The tab titles are
 * read from the `TabLayout` and compared with string resources in the expected order. On back
 * press, a repair order row stored under the chassis makes the screen ask to save, and the
 * positive button posts the draft. With no row stored, back closes the screen and sends no draft
 * request.
 */
package com.jallarex.ui.ro.openro;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import server.StubServer;
import session.RepairOrderSession;

/** The RO screen's pages, and the draft saved on the way back. */
@RunWith(RobolectricTestRunner.class)
public class CreateROActivityTest {

    private static final String CHASSIS = "MA3EWB22S00100001";

    /**
     * The stub server must be running before the activity is built, because the screen's calls
     * start during setup. `pcFlag` is the only setting that differs between tests, and it decides
     * the tab order. `setup()` runs create, start and resume, and `idle()` then runs the posted
     * main-looper work so the tabs exist when read.
     */
    private CreateROActivity open(String pcFlag) {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        RepairOrderSession.getInstance().getSettings().setRegistrationNo("MH12AB1234");
        RepairOrderSession.getInstance().getSettings().setPcYesNo(pcFlag);
        // The masters as the start loaded them (the verbatim page lists its job lines).
        RepairOrderSession.getInstance().setJobLines(new ArrayList<>());
        // The verbatim sources are a JSON list with one entry, the form in which the settings keep
        // these master lists.
        RepairOrderSession.getInstance().getSettings().setVerbatimSources("[{\"Name\":\"Customer\",\"Type\":\"C\"}]");
        CreateROActivity activity = Robolectric.buildActivity(CreateROActivity.class).setup().get();
        PageHost.idle();
        return activity;
    }

    /**
     * Reads the tab texts in index order. `String.valueOf` turns a missing text into "null", so
     * the assertion prints it instead of throwing.
     */
    private static List<String> tabs(CreateROActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Resolves the string ids in argument order, so the expected list keeps the order written in
     * the test.
     */
    private static List<String> titles(CreateROActivity activity, int... ids) {
        List<String> titles = new ArrayList<>();
        for (int id : ids) {
            titles.add(activity.getString(id));
        }
        return titles;
    }

    /**
     * Stops the server that `open` started, after every test, passing or failing.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void showsItsPagesAndSavesTheDraftOnTheWayBack() {
        // With "No", the order is 1, 2, 8, 3, 4, 6, 7, 5.
        CreateROActivity activity = open("No");
        assertEquals(titles(activity, R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_8, R.string.tab_text_3,
                R.string.tab_text_4, R.string.tab_text_6, R.string.tab_text_7, R.string.tab_text_5), tabs(activity));

        // A local row holding only the chassis is enough to make back ask to save; the last test
        // shows that without such a row, back just finishes.
        BookingForm ro = new BookingForm();
        ro.setChassisNo(CHASSIS);
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertRepairOrder(ro);
        activity.getOnBackPressedDispatcher().onBackPressed();
        PageHost.idle();
        assertEquals("Do you want to save the data?", PageHost.alertMessage());
        PageHost.shownAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The draft post answers on the main looper after a network round trip, so this polls, for
        // at most 10 s, until the alert text names the chassis.
        waitFor("the draft saved", () -> ("Draft saved for " + CHASSIS).equals(PageHost.alertMessage()));
        assertTrue(StubServer.lastRequest("postDraftUrl").body.contains("\"ChassisNo\":\"" + CHASSIS + "\""));
    }

    @Test
    public void preConsultancyPutsTheVerbatimPageSecond() {
        // With "Yes", `tab_text_4` moves from fifth to second place; the other tabs keep their
        // relative order.
        CreateROActivity activity = open("Yes");
        assertEquals(titles(activity, R.string.tab_text_1, R.string.tab_text_4, R.string.tab_text_2, R.string.tab_text_8,
                R.string.tab_text_3, R.string.tab_text_6, R.string.tab_text_7, R.string.tab_text_5), tabs(activity));
    }

    @Test
    public void withNothingStoredBackClosesTheScreen() {
        CreateROActivity activity = open("No");
        activity.getOnBackPressedDispatcher().onBackPressed();
        PageHost.idle();
        // A null from `lastRequest` means no draft request reached the stub server.
        assertTrue(activity.isFinishing());
        assertEquals(null, StubServer.lastRequest("postDraftUrl"));
    }
}
