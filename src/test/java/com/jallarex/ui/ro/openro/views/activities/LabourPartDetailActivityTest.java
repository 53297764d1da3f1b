/*
 * Runs the labour and part detail screen under Robolectric and checks that clicking its labour
 * detail opens a dialog whose labour button reads "Next" and whose add-another-part control is
 * invisible.
 */
package com.jallarex.ui.ro.openro.views.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jallarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The labour and part detail screen: its labour detail opens the detail dialog, ready for Next. */
@RunWith(RobolectricTestRunner.class)
public class LabourPartDetailActivityTest {

    @Test
    public void labourDetailOpensItsDialog() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // react to clicks.
        LabourPartDetailActivity screen = Robolectric.buildActivity(LabourPartDetailActivity.class).setup().get();
        screen.findViewById(R.id.labour_detail_txt).performClick();
        // The latest dialog is the one this click opened, since nothing else in the test shows
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Next", ((TextView) dialog.findViewById(R.id.labour)).getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.add_another_part).getVisibility());
    }
}
