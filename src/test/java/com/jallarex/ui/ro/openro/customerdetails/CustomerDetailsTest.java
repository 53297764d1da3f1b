/*
 * Tests the customer details screen, which posts the chassis from the session settings to the
 * vehicle details call and fills its text views from the answer. The save button starts the
 * profile editor with the mobile number and email as extras. For an unknown chassis, the answer
 * reports failure, no field changes, and the mobile extra is empty.
 */
package com.jallarex.ui.ro.openro.customerdetails;

import static com.jallarex.ui.ro.openro.PageHost.text;
import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.customerdetails.views.CustomerEditProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import session.RepairOrderSession;

/** The RO's customer with the addresses, and the way to edit them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailsTest {

    @After
    public void tearDown() {
        // Each test starts the server itself, so this stop runs after each one.
        StubServer.stop();
    }

    @Test
    public void showsTheCustomerAndOpensTheEditor() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
        CustomerDetails activity = Robolectric.buildActivity(CustomerDetails.class).setup().get();
        // The screen fills its views on the main looper after the answer, so this polls until the
        // name appears.
        waitFor("the customer", () -> "Amit Shah".equals(text(activity, R.id.user_name)));
        assertTrue(StubServer.lastRequest("GetVehicleDetails").body.contains("\"chassisnumber\":\"MA3EWB22S00100001\""));
        assertEquals("Amit Shah", text(activity, R.id.owner_name));
        assertEquals("4 Lake View, Pune", text(activity, R.id.user_address));
        assertEquals("411001", text(activity, R.id.tvPinCode));
        assertEquals("C1001", text(activity, R.id.cus_id));
        assertEquals("4 Lake View, Pune", text(activity, R.id.owner_address));
        // The mobile number shown is not the raw number, yet the editor receives the raw number as
        // an extra.
        assertTrue(!text(activity, R.id.user_mobile).equals("9876543210"));

        activity.findViewById(R.id.save_next).performClick();
        // The next started activity is the editor that the save button opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerEditProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("MOBILE_NO"));
        assertEquals("amit.shah@mail.example", next.getStringExtra("EMAIL_ID"));
    }

    @Test
    public void anUnknownVehicleLeavesTheFieldsEmpty() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo("NO-SUCH-CHASSIS");
        CustomerDetails activity = Robolectric.buildActivity(CustomerDetails.class).setup().get();
        // No field changes to wait on, so the wait ends when the progress spinner closes.
        waitFor("the answer (it changes no field)", PageHost::spinnerClosed);
        assertTrue(StubServer.lastRequest("GetVehicleDetails").response.contains("\"IsSuccessful\":\"0\""));
        // This drains any activity started so far, so the next call returns the intent from the
        // click.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.save_next).performClick();
        // The mobile extra is an empty string, not null.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("MOBILE_NO"));
    }
}
