package com.jallarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3 of issue 6: ready to deliver shows the delivery pages of the RO (EDIT_TYPE as the estimate sends it). */
@RunWith(RobolectricTestRunner.class)
public class ReadyToDeliveryActivityTest {

    /** An edited RO (EDIT_TYPE 1) goes without the verbatim page. */
    @Test
    public void anEditedRoShowsOnlyTheDeliveryPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadyToDeliveryActivity.class);
        intent.putExtra("EDIT_TYPE", 1);
        ReadyToDeliveryActivity screen = Robolectric.buildActivity(ReadyToDeliveryActivity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Inspection Sheet", tabs.getTabAt(0).getText().toString());
        // the pages get the room below the tabs (a bare view above them once took it all)
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.view_pager).getHeight() > 0);
    }
}
