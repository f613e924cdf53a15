/*
 * start and stop post their work, so the running flag, the births list and the birth runnable are
 * only touched on the main thread, where onDraw also runs. Once started, birth records a
 * timestamp, invalidates, and reposts itself every INTERVAL. onDraw turns each timestamp into
 * progress over duration, draws one circle per live timestamp and drops the finished ones. It
 * keeps scheduling frames while any circle remains. stop removes the pending birth, and circles
 * already recorded run out on their own.
 */
package com.dralero.jnmdi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * "Speaking" animation: while started, a circle is born every second at the initial radius and
 * grows to the view's edge over the duration, fading out. start and stop may be called from
 * any thread (conference callbacks): they take effect on the main thread, in call order.
 */
public class WaveView extends View {
    private static final long INTERVAL = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> births = new ArrayList<>();
    private float initialRadius;
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    private final Runnable birth = new Runnable() {
        @Override
        public void run() {
            // The check ends the chain once stop has cleared running.
            if (running) {
                births.add(System.currentTimeMillis());
                invalidate();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        post(() -> {
            // A second start while running would otherwise begin a second chain and double the
            // birth rate.
            if (!running) {
                running = true;
                birth.run();
            }
        });
    }

    /**
     * No new circles; the ones on screen finish growing.
     */
    public void stop() {
        post(() -> {
            running = false;
            removeCallbacks(birth);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles end at half the shorter side, which is the nearer edge of the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = births.iterator();
        while (iterator.hasNext()) {
            // With duration 2000, a circle born 500 ms ago has progress 0.25, and at 2000 ms or
            // more it is removed.
            float progress = (now - iterator.next()) / (float) duration;
            if (progress >= 1) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(progress);
            // Alpha falls from 255 to 0 as the interpolated value rises; with the linear
            // interpolator at 0.25 it is 191.
            paint.setAlpha((int) (255 * (1 - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + value * (maxRadius - initialRadius), paint);
        }
        // setAlpha changed the paint's colour, so the colour from setColor is restored for the
        // next frame.
        paint.setColor(color);
        if (!births.isEmpty()) {
            // Redraws about every 16 ms while any circle lives; with no births the loop stops.
            postInvalidateDelayed(16);
        }
    }
}
