/*
 * Checkable view drawn by hand from a single checked flag; setChecked redraws only when the flag
 * actually changes. onDraw paints a rounded square in the largest square that fits. It is a grey
 * outline when unchecked, and filled in the primary colour with a white tick when checked.
 */
package com.dralero.jnmdi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dralero.jnmdi.R;

/**
 * Drawn check box: an outlined square, filled with a white tick when checked. A click does not
 * toggle it by itself; the owner decides.
 */
public class CheckBoxSample extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;

    public CheckBoxSample(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 40x30 view gives size 30 and stroke 3, and the square is inset by one stroke
        // on each side; the drawing stays in the top-left square and is not centred.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        paint.setStrokeWidth(stroke);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(stroke, stroke, size - stroke, size - stroke), stroke, stroke, paint);
        if (checked) {
            // The path is reused, so it is reset on each draw; its points are fractions of size,
            // so the tick scales with the view.
            tick.reset();
            tick.moveTo(size * 0.25f, size * 0.5f);
            tick.lineTo(size * 0.45f, size * 0.7f);
            tick.lineTo(size * 0.75f, size * 0.3f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }
}
