/*
 * Robolectric test of VasFragment on a tall screen. The first tab shows basic services, including
 * Shield with its date, and choosing the second tab of tbl_tabLayout replaces them with the
 * maxicare items.
 */
package com.jallarex.ui.ro.openro.vas.fragments;

import static com.jallarex.ui.ro.openro.PageHost.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The value-added services and maxicare items of an RO being opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class VasFragmentTest {

    @Test
    public void basicServicesShowAndTheMaxicareTabShowsItsItems() {
        VasFragment page = new VasFragment();
        PageHost.show(page);
        List<String> shown = texts(page.requireView());
        // The shown list is passed as the assertion message, so a failure prints every text on the
        // page.
        assertTrue(shown.toString(), shown.contains("Shield") && shown.contains("24 Jan 2027"));
        assertFalse(shown.contains("Maxicare Paint Protection"));

        TabLayout tabs = page.requireView().findViewById(R.id.tbl_tabLayout);
        // The tab switch runs only after PageHost.idle, so the texts are read again after the
        // idle; by then Shield must be gone.
        tabs.selectTab(tabs.getTabAt(1));
        PageHost.idle();
        shown = texts(page.requireView());
        assertTrue(shown.toString(), shown.contains("Maxicare Paint Protection") && shown.contains("Completed"));
        assertFalse(shown.contains("Shield"));
    }

    /**
     * Closes the PageHost windows after the test so the page does not linger.
     */
    @After
    public void tearDown() {
        PageHost.closeAll();
    }
}
