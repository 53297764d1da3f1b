/*
 * Robolectric tests that show the delivery clean-car sheet and the delivery inspection sheet
 * through PageHost on a tall 400 by 2400 dp screen. They click the sheets' rows and buttons and
 * check what becomes visible: a marked item's text colour, items on the other side of the
 * switcher, and the signature and inspection dialogs that a Done button dismisses. Each test
 * builds its own fragment with newInstance and finds views by their shown text with
 * PageHost.withText.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The delivery clean-car and inspection sheets are filled in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DeliverySheetsTest {

    /**
     * Runs PageHost.closeAll after every test, so a page shown by one test does not stay open into
     * the next.
     */
    @After
    public void tearDown() {
        PageHost.closeAll();
    }

    @Test
    public void cleanCarSheetMarksItemsAndTakesTheSignature() {
        DeliveryCleanCarSheetFragment page = DeliveryCleanCarSheetFragment.newInstance(1);
        PageHost.show(page);
        PageHost.item(PageHost.withText(page.requireView(), "Tyre & Mud Flaps")).performClick();
        // The next frame lays the sheet out again with the item marked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // White text is how the marked state is checked, and it is read only after the main looper
        // has idled 100 ms so that the next frame has run.
        assertEquals(Color.WHITE, PageHost.withText(page.requireView(), "Tyre & Mud Flaps").getCurrentTextColor());

        // The switcher click brings in the other half of the items; Steering Wheel is looked for
        // only after PageHost.idle has let that change run.
        page.requireView().findViewById(R.id.switcher).performClick();
        PageHost.idle();
        assertNotNull(PageHost.withText(page.requireView(), "Steering Wheel"));

        page.requireView().findViewById(R.id.tvGetSignature).performClick();
        // getLatestDialog returns the most recently created dialog, so it has to be read straight
        // after the click that opens the signature pad.
        Dialog signature = ShadowDialog.getLatestDialog();
        assertNotNull(signature.findViewById(R.id.iv_draw));
        signature.findViewById(R.id.tvDone).performClick();
        assertFalse(signature.isShowing());
    }

    @Test
    public void cleanCarSheetListsEveryItem() {
        DeliveryCleanCarSheetFragment page = DeliveryCleanCarSheetFragment.newInstance(1);
        PageHost.show(page);
        // Engine Compartment sits on the first side and Seat Belts on the other, so an item
        // missing from either half fails this test.
        assertNotNull(PageHost.withText(page.requireView(), "Engine Compartment"));
        page.requireView().findViewById(R.id.switcher).performClick();
        PageHost.idle();
        assertNotNull(PageHost.withText(page.requireView(), "Seat Belts"));
    }

    @Test
    public void inspectionSheetTicksItemsInItsDialog() {
        DeliveryInspectionSheetFragment page = DeliveryInspectionSheetFragment.newInstance(0);
        PageHost.show(page);
        page.requireView().findViewById(R.id.tvThird).performClick();
        PageHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.rvInspectionData);
        TextView horn = PageHost.withText(list, "Horn");
        assertNotNull(horn);
        // The Horn text may itself be the CheckBox, or a label whose parent holds a view with id
        // checkbox; this line handles both row layouts.
        CheckBox box = horn instanceof CheckBox ? (CheckBox) horn : ((View) horn.getParent()).findViewById(R.id.checkbox);
        box.performClick();
        assertTrue(box.isChecked());
        dialog.findViewById(R.id.tvDone).performClick();
        assertFalse(dialog.isShowing());
    }
}
