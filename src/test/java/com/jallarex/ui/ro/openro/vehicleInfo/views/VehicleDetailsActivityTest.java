/*
 * Robolectric tests of VehicleDetailsActivity against StubServer. A helper seeds the repair-order
 * session with a chassis number, a registration number and a vehicle record, builds the activity,
 * and waits until the vehicle id is filled in. The tests then check the GetVehicleDetails request
 * body, the details, and the RSA and shield scheme lists. After paging the ViewPager2 to its
 * second page, they check either the service history or its empty-state text. The two chassis
 * numbers select the stub's two answers: one with schemes and a history row, and one with neither.
 */
package com.jallarex.ui.ro.openro.vehicleInfo.views;

import static com.jallarex.ui.ro.openro.PageHost.text;
import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.CustomerVehicleRecord;
import server.StubServer;
import session.RepairOrderSession;

/** The vehicle, its RSA and shield schemes, and its service history. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsActivityTest {

    /**
     * The server is started and the session filled before buildActivity, because setup creates the
     * activity and its requests go out on the following line.
     */
    private VehicleDetailsActivity open(String chassis, String regNo) {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(chassis);
        RepairOrderSession.getInstance().getSettings().setRegistrationNo(regNo);
        // Gson builds the record from JSON holding only chassisNumber and regNo, so every other
        // field keeps its default.
        RepairOrderSession.getInstance().setVehicleRecord(new Gson().fromJson(
                "{\"chassisNumber\":\"" + chassis + "\",\"regNo\":\"" + regNo + "\"}", CustomerVehicleRecord.class));
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class).setup().get();
        // Loading is asynchronous, so waitFor polls until ve_id inside vehicle_in_layout has
        // non-empty text.
        waitFor("the vehicle details", () -> !text(activity.findViewById(R.id.vehicle_in_layout), R.id.ve_id).isEmpty());
        return activity;
    }

    @After
    public void tearDown() {
        // Stops the stub server that open started, so each test runs against a server of its own.
        StubServer.stop();
    }

    @Test
    public void showsTheVehicleItsSchemesAndItsHistory() {
        VehicleDetailsActivity activity = open("MA3EWB22S00100001", "MH12AB1234");
        View page = activity.findViewById(R.id.consVehicleInfo);
        // The request sends the chassis under the lowercase key chassisnumber, while the record
        // uses chassisNumber.
        assertTrue(StubServer.lastRequest("GetVehicleDetails").body.contains("\"chassisnumber\":\"MA3EWB22S00100001\""));
        assertEquals("MA3EWB22S00100001", text(page, R.id.ve_id));
        assertEquals("MH12AB1234", text(page, R.id.regn_number));
        assertEquals("SwiftVXI", text(page, R.id.model_des));
        assertEquals("RSA Details (1)", text(page, R.id.tvRsaCount));
        assertEquals("Shield Details (1)", text(page, R.id.tvShieldCount));
        assertTrue(PageHost.texts(page.findViewById(R.id.rvRsaSchema)).contains("Road Side Assistance 1 year"));
        assertTrue(PageHost.texts(page.findViewById(R.id.rvRsaShield)).contains("60000"));

        ((ViewPager2) activity.findViewById(R.id.alert_view_pager)).setCurrentItem(1, false);
        // The history list gets its adapter only after the pager shows page 1, so the wait is on
        // that adapter being set.
        waitFor("the service history", () -> ((RecyclerView) activity.findViewById(R.id.rvServiceHistory)).getAdapter() != null);
        RecyclerView history = activity.findViewById(R.id.rvServiceHistory);
        assertEquals(1, history.getAdapter().getItemCount());
        assertTrue(PageHost.texts(history).contains("RO24-00871"));
    }

    @Test
    public void aVehicleWithoutSchemesOrHistoryShowsNone() {
        VehicleDetailsActivity activity = open("MA3EWB22S00100002", "MH12CD5678");
        // With no schemes, the RSA count and the shield list are hidden with GONE rather than
        // shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.tvRsaCount).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvRsaShield).getVisibility());

        ((ViewPager2) activity.findViewById(R.id.alert_view_pager)).setCurrentItem(1, false);
        // The wait ends when tvNoData becomes visible, which is the empty-history state.
        waitFor("the empty history", () -> activity.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
    }
}
