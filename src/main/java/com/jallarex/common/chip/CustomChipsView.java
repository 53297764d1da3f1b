package com.jallarex.common.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of chips on an estimate verbatim card (layout_estimate_verbatim_item). */
public class CustomChipsView extends LinearLayout {

    public CustomChipsView(Context context) {
        super(context);
    }

    public CustomChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
