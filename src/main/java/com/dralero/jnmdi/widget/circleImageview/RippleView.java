/*
 * Draws rings that expand from the centre of a RelativeLayout for as long as playing is true.
 * Styled attributes set colour, speed, spawn spacing, fill, fading and the starting radius. init
 * builds one Paint and seeds the ring list with a single ring. start and stop toggle playing and
 * call invalidate. onDraw then runs drawInCircle, which changes the shared ring list and calls
 * invalidate again, so frames keep coming until stop. onMeasure sets mWidth and mHeight, which
 * give the centre and the removal limit, so it must run before drawing.
 */
package com.dralero.jnmdi.widget.circleImageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends RelativeLayout {

    private int mColor;
    private int mSpeed;
    /**
     * Starting ring radius in dp, used when the attribute is absent.
     */
    private final int CIRCLESIZE = 20;
    private int mCircleSize;
    private boolean mIsFill;
    private boolean mIsAlpha;
    /**
     * Read in dp and converted to pixels in init; a new ring spawns once the newest ring's radius
     * exceeds it.
     */
    private int mDensity;
    private int sqrtNumber;// 计算距离
    /**
     * Rings in spawn order, so the last element is the newest ring.
     */
    private List<Circle> mRipples;
    private Paint mPaint;
    private float mWidth;
    private float mHeight;
    private Context mContext;

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);// 获取自定义属性
        mColor = typedArray.getColor(0, 0xff0000ff);// 获取颜色属性，默认蓝色
        mSpeed = typedArray.getInt(6, 1);// 获取速度属性，默认是1,数值越大，扩散越快
        mDensity = typedArray.getInt(1, 10);// 获取密度属性，默认是10
        mIsFill = typedArray.getBoolean(5, false); // 获取是否填充属性
        mIsAlpha = typedArray.getBoolean(4, false); // 获取是否改变透明度属性
        mCircleSize = typedArray.getInt(7, CIRCLESIZE);// 圆的初始宽度
        typedArray.recycle();
        init();
    }

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mContext = getContext();
        // init data
        mPaint = new Paint();
        mPaint.setColor(mColor);
        // The stroke is 1dp wide, and drawing subtracts this width from each ring's radius.
        mPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 1));
        if (mIsFill) { // 判断是否填充
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);// 抗锯齿
        mRipples = new ArrayList<Circle>();
        Circle circle;
        // Seeds one ring so the first frame has something to draw; this radius is converted to
        // pixels.
        circle = new Circle(DensityUtil.dip2px(mContext, mCircleSize), 255);
        mRipples.add(circle);
        // 密度转换为像素值
        mDensity = DensityUtil.dip2px(mContext, mDensity);
        Log.e("初始密度", mDensity + "");
        // 取消系统自带对控件的绘制，从而能调用onDraw()方法
        setBackgroundColor(Color.TRANSPARENT);
    }

    private boolean playing;

    /**
     * 开始执行动画
     */
    public void start() {
        playing = true;
        // The first call builds the timer; later calls cancel and restart the same timer instead
        // of creating another.
        if (timer == null) {
            timer = TimerUtils.countDown(2000, 1000, new TimerUtils.CountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Resumes drawing if stop was called while the timer is still ticking.
                    if (!playing) {
                        playing = true;
                        invalidate();
                    }
                }

                @Override
                public void onFinish() {
                    // Ends the animation when the countdown finishes, unless it has already
                    // stopped.
                    if (playing == true) {
                        stop();
                    }
                }
            });
        } else {
            timer.cancel();
            timer.start();
        }
        invalidate();
    }

    /**
     * 结束动画
     */
    public void stop() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playing) {
            drawInCircle(canvas);
        }
    }

    /**
     * 由内向外开始扩散的圆
     */
    private void drawInCircle(Canvas canvas) {
        canvas.save();
        // Uses an index loop rather than an iterator because rings are removed in place.
        for (int i = 0; i < mRipples.size(); i++) {
            Circle mCircle = mRipples.get(i);
            mPaint.setAlpha(mCircle.alpha);
            canvas.drawCircle(mWidth / 2, mHeight / 2, mCircle.width - mPaint.getStrokeWidth(), mPaint);
            // A ring is dropped once its radius passes half the view width, which is where it
            // reaches the left and right edges.
            if (mCircle.width > mWidth / 2) { // 如果圆圈的宽度超过view的宽度
                mRipples.remove(i);
                // Steps back so the element that shifted into slot i is not skipped.
                i--;
            } else {
                if (mIsAlpha) {
                    // Alpha falls linearly from 255 at the centre to 0 at the edge; with mWidth
                    // 240 and a radius of 60, 255 - 60 * (255 / 120) = 127.5, which is truncated
                    // to 127.
                    mCircle.alpha = (int) (255.0 - mCircle.width * (255.0 / (mWidth / 2.0)));// 根据圆圈的宽度由内向外透明度值越来越大
                }
                // Rings grow by mSpeed pixels per frame, so the real speed also depends on the
                // frame rate.
                mCircle.width += mSpeed; // 控制圆圈向外扩散的速度
            }
        }
        if (mRipples.size() > 0) {
            // A new ring appears once the newest has grown past mDensity pixels, so a larger
            // density gives wider gaps between rings.
            if (mRipples.get(mRipples.size() - 1).width > mDensity) {
                Circle mCircle = new Circle(DensityUtil.dip2px(mContext, mCircleSize), 255);
                mRipples.add(mCircle);
            }
        }
        // Requests the next frame; through this call onDraw keeps running until playing becomes
        // false.
        invalidate(); // 重绘
        canvas.restore();
    }

    /**
     * 由外向内开始扩散的圆
     */
    private void drawOutCircle(Canvas canvas) {
        canvas.save();
        // Half the diagonal, which is the distance from the centre to a corner.
        sqrtNumber = (int) (Math.sqrt(mWidth * mWidth + mHeight * mHeight) / 2.0);
        for (int i = 0; i < mRipples.size(); i++) {
            Circle mCircle = mRipples.get(i);
            mPaint.setAlpha(mCircle.alpha);
            canvas.drawCircle(mWidth / 2, mHeight / 2, mCircle.width - mPaint.getStrokeWidth(), mPaint);
            if (mCircle.width > sqrtNumber) { // 如果圆圈的宽度超过对角线的一半
                mRipples.remove(i);
            } else {
                mCircle.alpha = (int) (255.0 - mCircle.width * (255.0 / sqrtNumber));// 根据圆圈的宽度由内向外透明度值越来越大
                mCircle.width++; // 控制圆圈向外扩散的速度
            }
        }
        if (mRipples.size() > 0) {
            // A new ring spawns only when the newest radius equals exactly 60, a value reached
            // through the one-pixel step above.
            if (mRipples.get(mRipples.size() - 1).width == 60) {
                Circle mCircle = new Circle(mCircleSize, 255);
                mRipples.add(mCircle);
            }
        }
        invalidate(); // 重绘
        canvas.restore();
    }

    private CountDownTimer timer;

    /**
     * 计算控件的宽度、高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY covers match_parent and fixed sizes; any other mode falls back to 120dp on that
        // axis.
        if (modeWidth == MeasureSpec.EXACTLY) {//如果match_parent或者具体的值
            mWidth = sizeWidth;
        } else {//如果是wrap_content
            mWidth = DensityUtil.dip2px(mContext, 120);
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            mHeight = sizeHeight;
        } else {
            mHeight = DensityUtil.dip2px(mContext, 120);
        }
        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    /**
     * Holds the changing state of one ring: width is the radius used for drawing and alpha its 0
     * to 255 opacity.
     */
    class Circle {
        int width;
        int alpha;

        Circle(int width, int alpha) {
            this.width = width;
            this.alpha = alpha;
        }
    }
}
