package com.jallarex.common.chip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The RO's status shown as a chip on the edit-estimate screen (fragment_edit_estimate_screen). */
public class ROStatusChip extends AppCompatTextView {

    public ROStatusChip(Context context) {
        super(context);
    }

    public ROStatusChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
