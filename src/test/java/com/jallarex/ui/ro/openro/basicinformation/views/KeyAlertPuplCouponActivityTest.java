/*
 * Tests the coupon list screen. `setUp` stores the RO's vehicle in the local database and sets the
 * chassis and dealer in the session settings. `open` starts the screen for a coupon type passed as
 * an intent extra, then waits for the adapter that the coupon request fills and lays the list out
 * so its rows exist. A tap on a row's selection view stores a verbatim with the coupon's type,
 * which the tests read back through `couponTypes`. A second coupon of the same category shows an
 * alert and stores nothing.
 */
package com.jallarex.ui.ro.openro.basicinformation.views;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.booking.CustomerVehicleRecord;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import server.StubServer;
import session.RepairOrderSession;

/** The vehicle's coupons listed, and the chosen one applied to the RO. */
@RunWith(RobolectricTestRunner.class)
public class KeyAlertPuplCouponActivityTest {

    private static final String CHASSIS = "MA3EWB22S00100001";
    /**
     * Shared between `setUp`, which stores the vehicle, and the tests, which read the stored
     * verbatims.
     */
    private PaperLessRoDatabase database;

    @Before
    public void setUp() {
        StubServer.start();
        // The RO's vehicle as basic information stored it; the coupons' verbatims join the RO's.
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        RepairOrderSession.getInstance().getSettings().setDealerCode("D001");
        database = new PaperLessRoDatabase(RuntimeEnvironment.getApplication());
        // `parentGp` P01 is what the coupon request later sends as `PARNT_GROUP`.
        database.insertVehicle(new Gson().fromJson("{\"vin\":\"" + CHASSIS + "\",\"parentGp\":\"P01\"}", CustomerVehicleRecord.class));
    }

    @After
    public void tearDown() {
        // `closeAll` ends the host that `PageHost.show` started in the first test, so its page
        // stops observing the session before the next test.
        PageHost.closeAll();
        StubServer.stop();
    }

    /**
     * `COUPON_TYPE` 2 lists the purple coupons and 1 the digital ones, as the title check in the
     * last test shows. The adapter is set only once the coupon answer arrives.
     */
    private RecyclerView open(int couponType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyAlertPuplCouponActivity.class);
        intent.putExtra("COUPON_TYPE", couponType);
        KeyAlertPuplCouponActivity activity = Robolectric.buildActivity(KeyAlertPuplCouponActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPurpmCupon);
        waitFor("the coupons", () -> list.getAdapter() != null);
        // Rows are laid out only when the list has a size.
        PageHost.layout(list);
        return list;
    }

    /**
     * Collects the purple coupon type of every verbatim stored under the chassis, in load order.
     */
    private static ArrayList<String> couponTypes(PaperLessRoDatabase database) {
        ArrayList<String> types = new ArrayList<>();
        for (VerbatimModel verbatim : database.loadVerbatims(CHASSIS)) {
            types.add(verbatim.getPurpleCouponType());
        }
        return types;
    }

    @Test
    public void aPurplCouponChosenIsAddedToTheRo() {
        RecyclerView list = open(2);
        // The query is built from the vehicle row's vin and parent group.
        assertEquals("Vin=" + CHASSIS + "&PARNT_GROUP=P01", StubServer.lastRequest("GetCoupons").query);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(PageHost.texts(list).contains("PC-1001"));

        // Row index 2, the third coupon, is chosen; its stored type is CARSP.
        list.getChildAt(2).findViewById(R.id.tvSelected).performClick();
        PageHost.idle();
        assertEquals(java.util.List.of("CARSP"), couponTypes(database));

        // the verbatim page takes the coupon's complaint, which has no group or code, and moves on
        RepairOrderSession.getInstance().setJobLines(new ArrayList<>());
        RepairOrderSession.getInstance().getSettings().setVerbatimSources("[{\"Name\":\"Customer\",\"Type\":\"C\"}]");
        // The session's job lines and verbatim sources are set first because the verbatim page
        // reads them.
        PageHost host = PageHost.show(VerbatimFragment.newInstance(0));
        RepairOrderViewModel ro = new ViewModelProvider(host).get(RepairOrderViewModel.class);
        host.findViewById(R.id.tvVerbatimNext).performClick();
        // Next moves the RO to tab 1 even though the coupon's complaint has no group or code.
        assertEquals(1, (int) ro.getTabPositionLive().getValue());
    }

    @Test
    public void aSecondCouponOfTheSameKindIsRefused() {
        RecyclerView list = open(2);
        list.getChildAt(0).findViewById(R.id.tvSelected).performClick();
        PageHost.idle();
        // A fresh screen is opened, so its list shows the stored coupon already applied.
        list = open(2);
        list.getChildAt(1).findViewById(R.id.tvSelected).performClick();
        PageHost.idle();
        assertEquals("This Category Coupon already added", PageHost.alertMessage());
        // Only the first coupon, from row 0 with type MWAS1, stays stored.
        assertEquals(java.util.List.of("MWAS1"), couponTypes(database));
    }

    @Test
    public void theDigitalCouponsAreListed() {
        RecyclerView list = open(1);
        // The title view is in the activity's layout, so it is reached through the list's root
        // view.
        assertEquals("Digital Coupon", ((android.widget.TextView) list.getRootView().findViewById(R.id.title_text)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
