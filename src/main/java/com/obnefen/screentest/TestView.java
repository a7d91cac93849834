/*
 * Draws a white ring where the screen is touched and gives a short vibration on each touch-down. A
 * touch stores its point and sets times to zero; onDraw then draws the ring and calls invalidate
 * until times reaches MAX_TIMES, so the ring lasts twenty frames and is gone after one more
 * redraw.
 */
package com.obnefen.screentest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TestView extends View {

    /**
     * The starting value of -1 is never drawn: times starts at MAX_TIMES, so no ring shows
     * until a touch sets real coordinates.
     */
    private float selectedX = -1f, selectedY = selectedX;
    private Paint pCircle = new Paint();
    private Context context;

    /**
     * MAX_TIMES is how many frames each ring is drawn, and times counts the frames drawn since the
     * last touch-down.
     */
    private int MAX_TIMES = 20;
    private int times = MAX_TIMES;
    private long VIBRATION_TIME = 55L;

    public TestView(Context context) {
        super(context);
        this.context = context;
        initializePaint();
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializePaint();
    }

    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initializePaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selectedX = event.getX();
            selectedY = event.getY();

            // Setting times to zero restarts the frame count, so a new touch replaces any ring
            // still showing.
            times = 0;
            // API 26 and later take a VibrationEffect, while older releases take only a duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(VIBRATION_TIME, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATION_TIME);
            }

            invalidate();
        }

        // Returning false from ACTION_DOWN means later move and up events of the gesture are not
        // sent here.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // Each pass draws a ring of radius 120 and asks for another frame: times goes from 0 to 20
        // over twenty draws, then the next draw skips and the loop stops.
        if (times < MAX_TIMES) {
            canvas.drawCircle(selectedX, selectedY, 120, pCircle);
            times = times + 1;

            invalidate();
        }
    }

    /**
     * The stroke style with width 20 makes an outlined ring rather than a filled disc.
     */
    private void initializePaint() {
        pCircle.setColor(Color.WHITE);
        pCircle.setStrokeWidth(20);
        pCircle.setStyle(Paint.Style.STROKE);
    }
}
