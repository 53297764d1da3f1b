/*
 * Opens the RO details screen with an RO id and checks its title. It then calls onPrimaryAction
 * with WYH_SUCCESS and checks that the dashboard is started in a new, cleared task.
 */
package com.jallarex.ui.dashboardDetails.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An open RO's details screen, and its way back to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class OpenRoDetailsActivityTest {

    @Test
    public void theRoDetailsShowAndASuccessReturnsToTheDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRoDetailsActivity.class);
        intent.putExtra("RO_ID", "ROL00001");
        // setup moves the activity through create, start, resume and visible before the title is
        // read.
        OpenRoDetailsActivity activity = Robolectric.buildActivity(OpenRoDetailsActivity.class, intent).setup().get();
        assertEquals("RO Details", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        activity.onPrimaryAction("WYH_SUCCESS");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // An exact match on both flags means the dashboard starts a fresh task with the old back
        // stack cleared, and no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
