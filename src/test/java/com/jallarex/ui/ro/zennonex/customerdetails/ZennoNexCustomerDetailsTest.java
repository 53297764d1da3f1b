/*
 * Checks the customer-details screen against StubServer. setUp starts the server and puts a
 * chassis number in the RepairOrderSession settings. The test then launches the screen, waits for
 * the customer name to appear and checks that the GetVehicleDetails request carried that chassis
 * number. Last it clicks save_next and checks that the intent it started goes to
 * CustomerEditProfileActivity with the mobile number.
 */
package com.jallarex.ui.ro.zennonex.customerdetails;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.customerdetails.views.CustomerEditProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import session.RepairOrderSession;

/** The customer of the RO being edited: shown from the vehicle lookup, then changed. */
@RunWith(RobolectricTestRunner.class)
public class ZennoNexCustomerDetailsTest {

    @Before
    public void setUp() {
        StubServer.start();
        // The assertion after the wait expects this same number in the GetVehicleDetails request
        // body, so it is set before the screen is launched.
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: launched screens are closed first, then the server is
        // stopped.
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    @Test
    public void theCustomerIsShownAndOpensForChange() {
        ZennoNexCustomerDetails screen = HomeTestSupport.launch(ZennoNexCustomerDetails.class, null);
        TextView name = screen.findViewById(R.id.user_name);
        // The request is only checked after the expected name shows, so the lookup has been
        // answered by then.
        waitFor("the RO's customer", () -> name.getText().toString().contains("Amit"));
        assertTrue(StubServer.lastRequest("GetVehicleDetails").body.contains("MA3EWB22S00100001"));

        screen.findViewById(R.id.save_next).performClick();
        // Robolectric's shadow only records the intent the click asked to start;
        // CustomerEditProfileActivity is not run.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerEditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("9876543210", edit.getStringExtra("MOBILE_NO"));
    }
}
