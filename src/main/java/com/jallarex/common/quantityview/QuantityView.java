/*
 * Builds a horizontal row in code: a minus button, the count text and a plus button. Both buttons
 * and the starting value go through setQuantity, which clamps the value at zero and rewrites the
 * text. This keeps the field and the shown number in agreement.
 */
package com.jallarex.common.quantityview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with minus and plus buttons (never below 0), as the pre-check list uses it for the
 * inventory quantities.
 */
public class QuantityView extends LinearLayout {

    private int quantity;
    private final TextView quantityText;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        quantityText = new TextView(context);
        quantityText.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(quantityText);
        addView(plus);
        // At 0, minus asks for -1, which setQuantity clamps back to 0.
        minus.setOnClickListener(v -> setQuantity(quantity - 1));
        plus.setOnClickListener(v -> setQuantity(quantity + 1));
        setQuantity(0);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Any negative value, including one from a caller, becomes 0. For example, setQuantity(-3)
        // stores and shows 0.
        this.quantity = Math.max(0, quantity);
        quantityText.setText(String.valueOf(this.quantity));
    }
}
