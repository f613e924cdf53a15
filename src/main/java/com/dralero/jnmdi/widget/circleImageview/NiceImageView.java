/*
 * Each draw rebuilds the circle from the current size, clips the canvas to it, lets the image view
 * draw, and restores the canvas.
 */
package com.dralero.jnmdi.widget.circleImageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view whose picture is clipped to the largest centred circle (avatars).
 */
public class NiceImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // A 100x60 view gets a circle of radius 30 centred at (50, 30), so the picture's sides are
        // cut off.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from reaching later drawing.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
