/*
 * Checks the alerts screen, launched with StubServer running and a chassis set in
 * RepairOrderSession. It expects three tabs, then selects the second and third in turn and expects
 * the third to stay selected.
 */
package com.jallarex.ui.ro.zennonex.menu;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import session.RepairOrderSession;

/** The alerts of the RO being edited: service actions, tek alerts and the others. */
@RunWith(RobolectricTestRunner.class)
public class ZennoNexAlertTest {

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    @Test
    public void theAlertTabsShow() {
        TabLayout tabs = HomeTestSupport.launch(ZennoNexAlert.class, null).findViewById(R.id.alert_tabs);
        assertEquals(3, tabs.getTabCount());
        // Visits positions 1 and 2 only; PageHost.idle runs after each selection so that tab's
        // page is set up before the next one is chosen.
        for (int tab = 1; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            PageHost.idle();
        }
        // The last tab selected, position 2, must still be the selection after idling.
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
