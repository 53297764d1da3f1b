/*
 * Checks the vehicle-detail screen, launched with StubServer running and a chassis set in
 * RepairOrderSession. It expects two tabs and waits for a GetVehicleDetails request carrying that
 * chassis. Then it selects the second tab and waits for an ROHistory request.
 */
package com.jallarex.ui.ro.zennonex.verbatim;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The vehicle of the RO being edited: its information and its service history. */
@RunWith(RobolectricTestRunner.class)
public class ZennoNexVehicleDetailTest {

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
    public void theVehicleAndItsHistoryLoad() {
        ZennoNexVehicleDetail screen = HomeTestSupport.launch(ZennoNexVehicleDetail.class, null);
        TabLayout tabs = screen.findViewById(R.id.alert_tabs);
        assertEquals(2, tabs.getTabCount());
        // lastRequest is null until the screen has sent that call, so waiting here keeps the body
        // check below from reading a null request.
        waitFor("the vehicle's information", () -> StubServer.lastRequest("GetVehicleDetails") != null);
        assertTrue(StubServer.lastRequest("GetVehicleDetails").body.contains("MA3EWB22S00100001"));
        // The history request is awaited only after this tab is selected and PageHost has idled.
        tabs.getTabAt(1).select();
        PageHost.idle();
        waitFor("the vehicle's service history", () -> StubServer.lastRequest("ROHistory") != null);
    }
}
