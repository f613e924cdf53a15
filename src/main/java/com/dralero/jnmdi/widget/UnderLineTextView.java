/*
 * Each draw lets the text view render its text first and then draws one rule per laid-out line in
 * the current text colour, so the rules follow wrapping and colour-state changes.
 */
package com.dralero.jnmdi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text with a rule, in the text colour, under each line (a lined-paper look).
 */
public class UnderLineTextView extends AppCompatTextView {
    private final Paint paint = new Paint();

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getCurrentTextColor());
        for (int i = 0; i < getLineCount(); i++) {
            // The rule sits one pixel above the bottom of line i, shifted by the total top padding
            // so it lines up with the text; for example, a total top padding of 8 and a line
            // bottom of 40 give y = 47.
            float y = getTotalPaddingTop() + getLayout().getLineBottom(i) - 1;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
    }
}
