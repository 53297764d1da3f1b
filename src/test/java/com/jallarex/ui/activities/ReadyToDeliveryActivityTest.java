package com.jallarex.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
        TabLayout tabs = Robolectric.buildActivity(ReadyToDeliveryActivity.class, intent).setup().get().findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delivery_tab_2), tabs.getTabAt(0).getText().toString());
    }
}
