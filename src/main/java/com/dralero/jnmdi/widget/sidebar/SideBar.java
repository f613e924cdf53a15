/*
 * Letters are drawn in equal-height cells, and touches map the finger's y to a cell through
 * indexAt. choose holds the touched index; it drives the highlight colour and gates the listener,
 * so sliding within one cell does not repeat a call. Up or cancel resets choose, hides the overlay
 * and calls onTouchingLetterUp. Every touch event redraws the bar.
 */
package com.dralero.jnmdi.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dralero.jnmdi.R;

/**
 * Vertical A-Z and # index. Touching it reports each letter the finger reaches and shows that
 * letter in the overlay text view; lifting the finger hides the overlay and reports the end.
 */
public class SideBar extends View {
    /**
     * 27 entries, with "#" last after Z.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is touched and none is highlighted.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Index in LETTERS at height y of a bar height high; y outside the bar gives the nearest end.
     */
    static int indexAt(float y, int height) {
        // With height 540, y = 130 gives 130/540*27 = 6.5, cut to 6, "G"; a negative y clamps to 0
        // and y at or past the height clamps to 26, "#".
        return Math.max(0, Math.min(LETTERS.length - 1, (int) (y / height * LETTERS.length)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched letter uses the primary colour and all others are grey.
            paint.setColor(i == choose ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
            // The baseline sits at the cell's bottom minus the descent so descenders stay inside
            // the cell; x centres the letter's measured width.
            canvas.drawText(LETTERS[i], (getWidth() - paint.measureText(LETTERS[i])) / 2, cell * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Any other action, such as down or move, selects the letter under the finger.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onTouchingLetterUp(true);
            }
        } else {
            int index = indexAt(event.getY(), getHeight());
            // Only a change of cell updates the overlay and notifies the listener.
            if (index != choose) {
                choose = index;
                String letter = LETTERS[index];
                if (textView != null) {
                    textView.setText(letter);
                    textView.setVisibility(VISIBLE);
                }
                if (listener != null) {
                    listener.onTouchingLetterChanged(letter);
                }
            }
        }
        // Redraws so the highlight follows choose, including its reset to -1.
        invalidate();
        // Claiming the event keeps the rest of the gesture, including move and up, coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void onTouchingLetterUp(boolean isUp);
    }
}
