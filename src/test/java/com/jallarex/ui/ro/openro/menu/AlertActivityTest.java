/*
 * Robolectric tests of AlertActivity's three tabs, which the activity fills from session settings
 * when it is built. setUp starts the stub and stores a chassis, a model group and JSON for service
 * actions, tek alerts and RO alerts. The third tab also shows campaign, RSA and shield schemes
 * fetched from the stub, which is why waits are needed there. Tests switch pages through the
 * ViewPager2 and idle so a page's views exist before they are looked up.
 */
package com.jallarex.ui.ro.openro.menu;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.PaperLessPrefs;
import server.StubServer;
import session.RepairOrderSession;

/** The alerts of the vehicle (service actions, tek alerts, others). */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    /**
     * One service action with one mandatory labour (L200, 1.0 standard hours, amount 800) and one
     * mandatory part (P-FLT-OIL, quantity 1). ServiceActionDetailsActivityTest reuses it and edits
     * it by string replacement, so the exact key text matters.
     */
    static final String SERVICE_ACTIONS = "[{\"id\":\"1\",\"compaintDescription\":\"Steering rack check\","
            + "\"recallNo\":\"RC-2025-07\",\"recallType\":\"Recall\","
            + "\"labourDetails\":[{\"labCode\":\"L200\",\"labGroup\":\"GEN\",\"labrAmt\":\"800\",\"mandtryFlg\":\"Y\","
            + "\"labDescription\":\"Wheel alignment\",\"standrdHrs\":\"1.0\"}],"
            + "\"partDetails\":[{\"alwLesQty\":\"N\",\"mandtryFlg\":\"Y\",\"partNo\":\"P-FLT-OIL\",\"partTypFlg\":\"P\","
            + "\"reqQty\":\"1\",\"uom\":\"EA\",\"partDescription\":\"Oil filter\"}]}]";

    @Before
    public void setUp() {
        StubServer.start();
        PaperLessPrefs settings = RepairOrderSession.getInstance().getSettings();
        settings.setChessisNo("MA3EWB22S00100001");
        settings.setRegistrationNo("MH12AB1234");
        settings.setModelGroupCd("SWF");
        settings.setServiceAction(SERVICE_ACTIONS);
        // instAplcblTo equals the model group SWF set above. instructionDate is shown formatted as
        // "Jan 10,2026".
        settings.setTectAlert("[{\"id\":\"7\",\"instAplcblTo\":\"SWF\",\"instDtl\":\"Reseat the wiper motor connector\","
                + "\"instText\":\"Check wiper motor connector\",\"instructionDate\":\"2026-01-10\","
                + "\"instructionId\":\"TA-11\",\"status\":\"Not Verified\"}]");
        // A single flagged RO alert, which appears on the Others tab.
        settings.setRoAlert("[{\"alertFlag\":\"Y\",\"alertMsg\":\"Pending insurance renewal\",\"alertType\":\"INS\"}]");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void showsServiceActionsTekAlertsAndOtherAlerts() {
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class,
                new Intent().putExtra("OTHER_COUNT", 3)).setup().get();
        PageHost.idle();
        TabLayout tabs = activity.findViewById(R.id.alert_tabs);
        assertEquals(3, tabs.getTabCount());
        // The title reads Others(1) even though the OTHER_COUNT extra is 3.
        assertEquals("Others(1)", tabs.getTabAt(2).getText().toString());
        RecyclerView actions = activity.findViewById(R.id.service_recycler);
        assertEquals(1, actions.getAdapter().getItemCount());
        assertTrue(PageHost.texts(actions).contains("RC-2025-07"));

        ViewPager2 pager = activity.findViewById(R.id.alert_view_pager);
        // Jumps without a smooth scroll, and the idle lets the page bind so tek_recycler can be
        // found.
        pager.setCurrentItem(1, false);
        PageHost.idle();
        RecyclerView tek = activity.findViewById(R.id.tek_recycler);
        assertTrue(PageHost.texts(tek).contains("Check wiper motor connector"));
        assertTrue(PageHost.texts(tek).contains("Jan 10,2026"));

        pager.setCurrentItem(2, false);
        // The third page's lists are filled from stub responses, so this waits until the campaign
        // list exists and has an adapter.
        waitFor("the campaigns", () -> activity.findViewById(R.id.rvCampaignSchema) != null
                && ((RecyclerView) activity.findViewById(R.id.rvCampaignSchema)).getAdapter() != null);
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvRoAlert)).contains("Pending insurance renewal"));
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvCampaignSchema)).contains("Monsoon check-up"));
        // The RSA scheme request sends the chassis stored in setUp.
        assertTrue(StubServer.lastRequest("GetRSASchemeDetails").body.contains("MA3EWB22S00100001"));
        // The shield list gets its adapter separately, so it needs its own wait.
        waitFor("the shield schemes", () -> ((RecyclerView) activity.findViewById(R.id.rvShieldData)).getAdapter() != null);
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvRSASchema)).contains("Road Side Assistance 1 year"));
        assertTrue(PageHost.texts(activity.findViewById(R.id.rvShieldData)).contains("Extended warranty 3rd year"));
    }

    @Test
    public void aTekAlertShowsItsDetailsInADialog() {
        // Built with no extras, which the tek tab does not need.
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.alert_view_pager)).setCurrentItem(1, false);
        PageHost.idle();
        PageHost.withText(activity.findViewById(R.id.tek_recycler), "View Details").performClick();

        // Reads from the dialog currently shown. Once tvOk is clicked, the same lookup returns
        // null, which shows the dialog was dismissed.
        TextView details = (TextView) PageHost.shownDialogView(R.id.tvDes);
        assertEquals("Reseat the wiper motor connector", details.getText().toString());
        PageHost.shownDialogView(R.id.tvOk).performClick();
        assertNull(PageHost.shownDialogView(R.id.tvDes));
    }

    @Test
    public void aTekAlertWithAMissingFieldLeavesTheListEmpty() {
        // Replaces setUp's tek alert before the activity reads it, leaving out the date, status
        // and other fields.
        RepairOrderSession.getInstance().getSettings().setTectAlert("[{\"id\":\"7\",\"instText\":\"Check wiper\"}]");
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.alert_view_pager)).setCurrentItem(1, false);
        PageHost.idle();
        // With such an entry no adapter is set at all, so the adapter is null rather than one with
        // zero items.
        assertNull(((RecyclerView) activity.findViewById(R.id.tek_recycler)).getAdapter());
    }
}
