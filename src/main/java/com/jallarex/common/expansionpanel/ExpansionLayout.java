package com.jallarex.common.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The body of an expandable section: shown when expanded, gone when collapsed; an optional listener hears each expand.
 */
public class ExpansionLayout extends FrameLayout {
    private Runnable onExpandListener;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
        if (onExpandListener != null) {
            onExpandListener.run();
        }
    }

    public void setOnExpandListener(Runnable onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
