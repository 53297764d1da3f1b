/*
 * A text view whose two constructors share one path that turns on underlining, so every text it
 * later draws is underlined.
 */
package com.jallarex.common.buttons;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown underlined, as a link.
 */
public class MMUnderlineTextView extends AppCompatTextView {

    public MMUnderlineTextView(Context context) {
        this(context, null);
    }

    public MMUnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag is ORed in, so paint flags that are already set stay on.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
