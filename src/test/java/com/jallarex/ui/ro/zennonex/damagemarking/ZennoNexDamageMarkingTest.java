/*
 * Checks the damage-marking screen of one RO. open adds a repair order with the given part
 * pictures to StubServer's repairOrders list and launches the screen with the RO id and chassis as
 * extras. It then waits until the parts pager either has an adapter or is hidden. One test checks
 * the roEditDamageMarkingUrl query and counts two part pictures and one optional picture. The
 * other opens an RO without parts and expects both no-images messages shown and the pager gone.
 */
package com.jallarex.ui.ro.zennonex.damagemarking;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The damage marks of the RO being edited, as roEditDamageMarkingUrl gives them. */
@RunWith(RobolectricTestRunner.class)
public class ZennoNexDamageMarkingTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * Each given path becomes a damageParts entry, and damageImages gets one extra picture only
     * when at least one part is given. For example, open("RO3002", chassis, front, door) stores
     * two damageParts and damageImages ["damage/RO3002/extra.jpg"], while open with no parts
     * leaves both arrays empty.
     */
    private ZennoNexDamageMarking open(String roId, String chassis, String... parts) {
        JsonObject ro = new JsonObject();
        ro.addProperty("roId", roId);
        ro.addProperty("chassisNo", chassis);
        JsonArray pictures = new JsonArray();
        for (String part : parts) {
            pictures.add(part);
        }
        ro.add("damageParts", pictures);
        JsonArray optional = new JsonArray();
        if (parts.length > 0) {
            optional.add("damage/" + roId + "/extra.jpg");
        }
        ro.add("damageImages", optional);
        // Added to the server state before launch, so the RO is there when the screen's request
        // arrives.
        StubServer.state().list("repairOrders").add(ro);
        ZennoNexDamageMarking screen = HomeTestSupport.launch(ZennoNexDamageMarking.class,
                new Intent(RuntimeEnvironment.getApplication(), ZennoNexDamageMarking.class)
                        .putExtra("DMSROId", roId).putExtra("ChassisNo", chassis));
        ViewPager pager = screen.findViewById(R.id.vpParts);
        // Either condition ends the wait; the GONE check covers an RO without parts, whose pager
        // the second test expects hidden.
        waitFor("the RO's damage marks", () -> pager.getAdapter() != null || pager.getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void theRoDamageMarksAreShown() {
        ZennoNexDamageMarking screen = open("RO3002", "MA3EWB22S00100003", "damage/RO3002/front.jpg", "damage/RO3002/door.jpg");
        // Both extras must reach the query, DMSROId first and ChassisNo second, joined by &.
        assertTrue(StubServer.lastRequest("roEditDamageMarkingUrl").query.contains("DMSROId=RO3002&ChassisNo=MA3EWB22S00100003"));
        // The two part paths given make two pager pages, and the single extra picture open adds
        // makes one optional item.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vpParts)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvOptionalImages)).getAdapter().getItemCount());
    }

    @Test
    public void anRoWithoutMarksSaysSo() {
        // No part paths, so damageParts and damageImages both go to the server empty.
        ZennoNexDamageMarking screen = open("RO3003", "MA3HGS08G45586372");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoPartImages).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vpParts).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoOptionalImages).getVisibility());
    }
}
