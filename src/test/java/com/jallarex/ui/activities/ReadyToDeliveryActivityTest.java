/*
 * Opens ReadyToDeliveryActivity with EDIT_TYPE 1 over a local database holding one RO and one
 * complaint for a chassis. It then checks the tab count, the first tab's title, and that the third
 * page shows the complaint's text. The session, the RO row and the complaint are all set before
 * the activity is built.
 */
package com.jallarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.booking.BookingForm;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import server.StubServer;
import session.RepairOrderSession;

/** Ready to deliver shows the delivery pages of the RO (EDIT_TYPE as the estimate sends it). */
@RunWith(RobolectricTestRunner.class)
public class ReadyToDeliveryActivityTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** An edited RO (EDIT_TYPE 1) goes without the verbatim page; its estimate page shows the RO's complaint. */
    @Test
    public void anEditedRoShowsOnlyTheDeliveryPages() {
        // Starts the stub server that tearDown stops.
        PageHost.startServer();
        // The session, the form and the complaint all use one chassis number, which ties the
        // complaint to this RO.
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
        BookingForm form = new BookingForm();
        form.setChassisNo("MA3EWB22S00100001");
        PaperLessRoDatabase db = new PaperLessRoDatabase(RuntimeEnvironment.getApplication());
        db.insertRepairOrder(form);
        VerbatimModel complaint = new VerbatimModel();
        complaint.setRODescription("V300-Poor performance");
        db.insertVerbatim("MA3EWB22S00100001", complaint);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadyToDeliveryActivity.class);
        // With EDIT_TYPE 1 there are three tabs, and the first is Inspection Sheet.
        intent.putExtra("EDIT_TYPE", 1);
        ReadyToDeliveryActivity activity = Robolectric.buildActivity(ReadyToDeliveryActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Inspection Sheet", tabs.getTabAt(0).getText().toString());

        ViewPager pages = activity.findViewById(R.id.view_pager);
        // Moves to index 2, the third page. settle runs pending work, and the height check makes
        // sure the page was laid out before its texts are read.
        pages.setCurrentItem(2);
        PageHost.settle();
        assertTrue(pages.getHeight() > 0);
        assertTrue(PageHost.texts(pages).contains("V300-Poor performance"));
    }
}
