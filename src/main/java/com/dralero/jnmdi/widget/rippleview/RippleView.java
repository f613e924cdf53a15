/*
 * A custom view that animates rings spreading out from its centre while it is playing. The
 * constructor reads colour, speed, spacing, fill, fade and starting radius from styled attributes,
 * then init() builds the shared Paint and seeds one ring. onMeasure stores the size that the
 * drawing maths depends on. While playing, each onDraw pass draws every ring, grows or removes it,
 * appends a new ring once the newest has moved far enough, and invalidates to schedule the next
 * frame. start() and stop() only flip the flag and request a redraw.
 */
package com.dralero.jnmdi.widget.rippleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    /**
     * Checked by onDraw; while false nothing is drawn and no further frame is requested.
     */
    private boolean playing;

    private Paint mPaint;

    private int mColor;

    private int mSpeed;

    private int mDensity;

    private float mWidth;

    private float mHeight;

    /**
     * Live rings ordered oldest first, so the last element is always the newest ring.
     */
    private List<Circle> mRipples;

    private boolean mIsFill;

    private boolean mIsAlpha;

    private int mInitialWidth;

    private Context mContext;
    private int sqrtNumber;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by fixed index, with defaults of blue, speed 1, spacing 10, no fill, no
        // fade and a starting radius of 50.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        mColor = array.getColor(0, Color.BLUE);
        mSpeed = array.getInt(6, 1);
        mDensity = array.getInt(1, 10);
        mIsFill = array.getBoolean(5, false);
        mIsAlpha = array.getBoolean(4, false);
        mInitialWidth = array.getInt(3, 50);

        array.recycle();
        init();
    }

    private void init() {
        mContext = getContext();

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 3));

        if (mIsFill)
            mPaint.setStyle(Paint.Style.FILL);
        else
            mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        mRipples = new ArrayList<>();
        // The first ring starts at the starting radius converted from dp to px.
        Circle circle = new Circle(DensityUtil.dip2px(mContext, mInitialWidth), 255);
        mRipples.add(circle);
        // Converted to px here because drawInCircle compares it against ring radii, which are
        // already in px.
        mDensity = DensityUtil.dip2px(mContext, mDensity);

        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stopping keeps the ring list as it is, so a later start() resumes from the same rings.
        if (playing) {
            drawInCircle(canvas);
        }

    }

    public void start() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    private void drawInCircle(Canvas canvas) {
        canvas.save();

        for (int i = 0; i < mRipples.size(); i++) {
            Circle c = mRipples.get(i);
            mPaint.setAlpha(c.alpha);
            // Every ring is centred in the view, and the stroke width is subtracted from its
            // radius.
            canvas.drawCircle(mWidth / 2, mHeight / 2, c.width -
                    mPaint.getStrokeWidth(), mPaint);

            // A ring is dropped once its radius passes half the width, and i-- stops the loop from
            // skipping the element that shifts into slot i.
            if (c.width > mWidth / 2) {
                mRipples.remove(i);
                i--;
            } else {
                if (mIsAlpha)
                    c.alpha = (int) (255 - c.width * (255.0 / (mWidth / 2.0)));
                c.width += mSpeed;
            }
        }

        // Spacing comes from waiting until the newest ring has grown past mDensity px before
        // adding the next ring at the starting radius.
        if (mRipples.size() > 0 && mRipples.get(mRipples.size() - 1).width > mDensity) {
            Circle circle = new Circle(DensityUtil.dip2px(mContext, mInitialWidth), 255);
            mRipples.add(circle);
        }

        // Invalidating from inside onDraw keeps the animation running frame after frame until
        // stop() clears the flag.
        invalidate();

        canvas.restore();

    }

    private void drawOutCircle(Canvas canvas) {
        canvas.save();

        // Half the view's diagonal, for example 250 for a 300 by 400 view.
        sqrtNumber = (int) (Math.sqrt(mWidth * mWidth + mHeight * mHeight) / 2);

        for (int i = 0; i < mRipples.size(); i++) {
            Circle c = mRipples.get(i);
            mPaint.setAlpha(c.alpha);
            canvas.drawCircle(mWidth / 2, mHeight / 2, c.width
                    - mPaint.getStrokeWidth(), mPaint);

            if (c.width > sqrtNumber) {
                mRipples.remove(i);
            } else {
                c.alpha = (int) (255 - c.width * (255.0 / sqrtNumber));
                c.width += 1;
            }
        }

        if (mRipples.size() > 0 && mRipples.get(mRipples.size() - 1).width == 50) {
            Circle cc = new Circle(0, 255);
            mRipples.add(cc);
        }

        invalidate();

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, such as wrap_content, falls back to 120 dp.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            mWidth = DensityUtil.dip2px(mContext, 120);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            mHeight = DensityUtil.dip2px(mContext, 120);
        }

        setMeasuredDimension((int) mWidth, (int) mHeight);

    }

    /**
     * width holds a ring's radius in px and alpha holds its opacity from 0 to 255.
     */
    class Circle {
        int width, alpha;

        Circle(int width, int alpha) {
            this.width = width;
            this.alpha = alpha;
        }
    }
}
