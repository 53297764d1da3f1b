/*
 * Tests AppointmentDeliveryFragment inside a bare Host activity instead of the list screen. Host
 * fills the shared RepairOrderManager with two delivered rows dated now, then adds the fragment.
 * One test narrows the list by search text and opens a row's details; the other taps the status
 * chips. The w400dp-h2400dp qualifier gives a tall screen for the list, and withText finds rows by
 * their shown text.
 */
package com.jallarex.ui.dashboardDetails.views;

import static com.jallarex.ui.ro.openro.PageHost.idle;
import static com.jallarex.ui.ro.openro.PageHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.Desk;
import com.jallarex.ui.ro.rodetails.EvleDexViewDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.forms.ServiceDetailsRecord;
import repairorder.RepairOrderManager;
import server.StubServer;

/** The delivery list, and a delivered RO's details opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppointmentDeliveryFragmentTest {

    /** The tab's host as the list screen is for it: the RO lists the dashboard passed, in the shared view model. */
    public static class Host extends AppCompatActivity {
        /**
         * The theme is set before super.onCreate. The frame takes android.R.id.custom so the
         * fragment has a container. The view model is filled before commitNow, which adds the
         * fragment at once rather than later.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
            ArrayList<ServiceDetailsRecord> delivered = new ArrayList<>();
            // Desk.row takes the RO id, chassis, regNo, customer, status and time; roTime(0) is
            // now, so each row's day is "Today".
            delivered.add(Desk.row("ROL00003", "MA0MYP61I95768353", "MH12AB1234", "Amit Shah", "DELIVERED", Desk.roTime(0)));
            delivered.add(Desk.row("ROL00004", "MA0HTH61B45882512", "MH12CD5678", "Priya Nair", "DELIVERED", Desk.roTime(0)));
            new ViewModelProvider(this).get(RepairOrderManager.class).initialize(this, new ArrayList<>(), delivered);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, AppointmentDeliveryFragment.newInstance()).commitNow();
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aDeliveredRoIsFoundAndOpensItsDetails() {
        // Signing in starts the stub server and stores the SA's session before the host is built.
        Desk.signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        View root = host.getWindow().getDecorView();
        assertNotNull(withText(root, "MH12AB1234"));

        ((EditText) root.findViewById(R.id.etSearch)).setText("priya");
        idle();
        assertNull(withText(root, "MH12AB1234"));
        ((View) withText(root, "MH12CD5678").getParent()).performClick();
        idle();
        Intent details = Desk.started(host);
        assertEquals(EvleDexViewDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the whole record as DELIVERED_MODEL, and its job card number is
        // the RO id.
        assertEquals("ROL00004", ((ServiceDetailsRecord) details.getSerializableExtra("DELIVERED_MODEL")).getJobCardNumber());
    }

    @Test
    public void theCheckedStatusChipsNarrowTheList() {
        Desk.signIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        View root = host.getWindow().getDecorView();
        // Ready is tapped twice; after that the DELIVERED row MH12AB1234 is hidden, and checking
        // Delivered brings back both delivered rows.
        withText(root, "Ready").performClick();
        withText(root, "Ready").performClick();
        idle();
        assertNull(withText(root, "MH12AB1234"));

        withText(root, "Delivered").performClick();
        idle();
        assertNotNull(withText(root, "MH12AB1234"));
        assertNotNull(withText(root, "MH12CD5678"));
    }
}
