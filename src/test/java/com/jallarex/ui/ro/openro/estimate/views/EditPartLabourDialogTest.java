/*
 * Robolectric test of the line editor opened from an EvleDex estimate card. It hosts the fragment,
 * fills in hours and price on the first labour card, and opens the dialog from that card's edit
 * control. It then checks that the dialog carries the card's hours, refuses zero hours, and writes
 * saved hours and the discounted amount back onto the same card.
 */
package com.jallarex.ui.ro.openro.estimate.views;

import static com.jallarex.ui.ro.openro.PageHost.layout;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragmentTest;
import com.jallarex.ui.ro.zennonex.estimate.EditEvleDexEstimateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The estimate's line editor: a line's hours, price and discount edited, its amount follows on its card. */
@RunWith(RobolectricTestRunner.class)
public class EditPartLabourDialogTest {

    @Test
    public void savedEditGoesOnTheLine() {
        AppCompatActivity host = Robolectric.buildActivity(VerbatimFragmentTest.Host.class).setup().get();
        EditEvleDexEstimateFragment estimate = new EditEvleDexEstimateFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, estimate).commitNow();
        RecyclerView sections = estimate.requireView().findViewById(R.id.rvVerbatimList);
        layout(sections);
        RecyclerView labours = sections.getChildAt(0).findViewById(R.id.rvEstimateLabours);
        layout(labours);
        // Kept across the dialog's save so the new amount is read from the same row that opened
        // it.
        TextView card = labours.getChildAt(0).findViewById(R.id.tvCalculatedPrice);
        ((TextView) labours.getChildAt(0).findViewById(R.id.tvHrs)).setText("1.5");
        ((TextView) labours.getChildAt(0).findViewById(R.id.tvPriceDis)).setText("800");
        labours.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        settle();

        // The dialog is looked up in the fragment's child manager under the tag it is shown with;
        // if it is missing, requireView below fails.
        EditPartLabourDialog dialog = (EditPartLabourDialog) estimate.getChildFragmentManager().findFragmentByTag("ShowImageUploadDialog");
        EditText hours = dialog.requireView().findViewById(R.id.tvHrs);
        assertEquals("1.5", hours.getText().toString());
        hours.setText("0");
        dialog.requireView().findViewById(R.id.btn_save).performClick();
        // Saving with zero hours only sets an error on the hours field; the dialog stays open for
        // the next attempt.
        assertEquals("Hours should be more than 0", hours.getError().toString());

        hours.setText("2");
        ((EditText) dialog.requireView().findViewById(R.id.etDiscount)).setText("10");
        dialog.requireView().findViewById(R.id.btn_save).performClick();
        settle();
        // 2 h at 800, less 10 %
        assertEquals("1440.00", card.getText().toString());
        assertEquals("2", ((TextView) labours.getChildAt(0).findViewById(R.id.tvHrs)).getText().toString());
    }
}
