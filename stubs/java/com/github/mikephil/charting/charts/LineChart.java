// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart is not served here): a
// plain view that holds the values given to it and draws them as one line; only the members the
// app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private final List<Float> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
    }

    /** The values to draw, left to right; null clears the chart. */
    public void setData(List<Float> values) {
        data.clear();
        if (values != null) {
            data.addAll(values);
        }
        invalidate();
    }

    public List<Float> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.size() < 2 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float max = 0f;
        for (Float v : data) {
            max = Math.max(max, v);
        }
        float stepX = getWidth() / (float) (data.size() - 1);
        for (int i = 1; i < data.size(); i++) {
            float y0 = max == 0f ? getHeight() : getHeight() * (1f - data.get(i - 1) / max);
            float y1 = max == 0f ? getHeight() : getHeight() * (1f - data.get(i) / max);
            canvas.drawLine(stepX * (i - 1), y0, stepX * i, y1, paint);
        }
    }
}
