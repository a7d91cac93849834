/*
 * Robolectric tests, using native graphics so that drawing the window gives real pixels, launch
 * MainActivity, send touches through touch, and read the screen through frame and the vibration
 * time through vibrated. They check that a full-window TestView shows on black, that each press
 * gives a 55 ms vibration and a white ring, that moves are ignored, and that the ring lasts 20
 * frames.
 */
package com.obnefen.screentest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test starts from a freshly created and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final View decor = activity.getWindow().getDecorView();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    private void touch(View target, int action, int x, int y) {
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Bitmap frame() {
        // Each call is one full draw of the window, and the lifetime test counts these calls as
        // frames.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private long vibrated() {
        // Total milliseconds the shadow vibrator recorded, or 0 when nothing vibrated.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void launchShowsTestViewFullScreenOnBlack() {
        View view = content.getChildAt(0);
        assertEquals(1, content.getChildCount());
        assertEquals(TestView.class, view.getClass());
        assertEquals(decor.getWidth(), view.getWidth());
        assertEquals(decor.getHeight(), view.getHeight());
        assertEquals(Color.BLACK, frame().getPixel(80, 80));
    }

    @Test
    public void touchVibratesAndDrawsRingThere() {
        touch(decor, MotionEvent.ACTION_DOWN, 100, 200);
        assertEquals(55, vibrated());
        Bitmap bitmap = frame();
        // A press at (100, 200) gives white 120 px to its right on the ring, while the press point
        // itself stays black.
        assertEquals(Color.WHITE, bitmap.getPixel(220, 200));
        assertEquals(Color.BLACK, bitmap.getPixel(100, 200));
        touch(decor, MotionEvent.ACTION_DOWN, 100, 350);
        bitmap = frame();
        assertEquals(Color.WHITE, bitmap.getPixel(220, 350));
        assertEquals(Color.BLACK, bitmap.getPixel(220, 200));
    }

    @Test
    public void moveIsIgnoredAndRingStopsAfterTwentyFrames() {
        // The move goes straight to the view, not the decor, and must neither vibrate nor draw.
        touch(content.getChildAt(0), MotionEvent.ACTION_MOVE, 100, 200);
        assertEquals(0, vibrated());
        assertEquals(Color.BLACK, frame().getPixel(220, 200));
        touch(decor, MotionEvent.ACTION_DOWN, 100, 200);
        for (int i = 1; i < 20; i++) {
            frame();
        }
        // The 19 loop draws plus this one, 20 in all, still show the ring, and the 21st draw is
        // black.
        assertEquals(Color.WHITE, frame().getPixel(220, 200));
        assertEquals(Color.BLACK, frame().getPixel(220, 200));
    }
}
