/*
 * Image view that lets the user draw freehand lines over it. Each touch-down starts a new Stroke
 * with its own Path and Paint, moves extend the latest stroke, and onDraw paints every stroke over
 * the image.
 */
package com.jallarex.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends AppCompatImageView {

    /**
     * Never empty, since each constructor adds a first stroke, so a move event that arrives before
     * any down still has a stroke to extend.
     */
    private final List<Stroke> strokes = new ArrayList<>();

    private int brushColor = Color.parseColor("#FFFFFF");

    private float strokeWidth = 4;

    public DrawView(Context context) {
        super(context);
        startNewStroke();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startNewStroke();
    }

    private void startNewStroke(){
        strokes.add(new Stroke(brushColor, strokeWidth));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in the order they were made, so later lines cover earlier ones.
        for (Stroke str : strokes) {
            canvas.drawPath(str.path, str.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                strokes.add(new Stroke(brushColor, strokeWidth));
                strokes.get(strokes.size()-1).path.moveTo(eventX, eventY);
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                strokes.get(strokes.size()-1).path.lineTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Affects only strokes begun after the call, because each Stroke copies the color into its own
     * Paint.
     */
    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public void setWidth(float width) {
        this.strokeWidth=width;
    }

    private class Stroke{
        Path path = new Path();
        Paint paint;

        Stroke(int color,float width){
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

}
