/*
 * Draws a pulsing ripple. Three copies of one ring image are stacked at the centre of this
 * RelativeLayout under a slightly larger background image, and each copy keeps growing to twice
 * its size while fading. The constructors read the interval and the image size from XML
 * attributes, add the views, then build one AnimationSet per ring whose cycle lasts three
 * intervals. startWaveAnimation starts ring 0 at once and posts Handler messages that start rings
 * 1 and 2 one and two intervals later, so the rings stay a third of a cycle apart. A countdown
 * timer calls stopWaveAnimation when it finishes, and later start calls restart that countdown.
 */
package com.dralero.jnmdi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.utils.TimerUtils;

public class RippleImageView extends RelativeLayout {

    /**
     * Created on the first start call. Later start calls cancel and restart it, and its onFinish
     * stops the ripple.
     */
    private CountDownTimer timer;//倒计时
    /**
     * Set by a start and cleared by stopWaveAnimation; it keeps an already running set of rings
     * from being started a second time.
     */
    private boolean playing;
    /**
     * 涟漪的展示时间间隔
     */
    private int show_spacing_time = SHOW_SPACING_TIME;

    /**
     * Default gap in milliseconds between ring starts. One ring cycle lasts three gaps, 2100 ms by
     * default.
     */
    private final static int SHOW_SPACING_TIME = 700;

    /**
     * handler消息的what
     */
    private final static int MSG_WAVE2_ANIMATION = 1;
    private final static int MSG_WAVE3_ANIMATION = 2;

    /**
     * 涟漪的数量
     */
    private final static int SIZE = 3;
    /**
     * 涟漪图片
     */
    private ImageView[] imgs = new ImageView[SIZE];

    /**
     * 动画集合
     */
    private AnimationSet[] mAnimationSet = new AnimationSet[SIZE];

    /**
     * imagview的宽高
     */
    private float imageViewWidth = IMAMGEVIEW_SIZE;

    private float imageViewHeigth = IMAMGEVIEW_SIZE;

    /**
     * Default ring size in dp. Both size fields hold dp and are turned into pixels only in
     * setLayout.
     */
    private final static int IMAMGEVIEW_SIZE = 80;

    /**
     * 消息handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message starts one delayed ring. stopWaveAnimation removes pending messages, so
            // a stop before the delay passes keeps that ring still.
            switch (msg.what) {
                case MSG_WAVE2_ANIMATION:

                    imgs[1].startAnimation(mAnimationSet[1]);
                    break;
                case MSG_WAVE3_ANIMATION:

                    imgs[2].startAnimation(mAnimationSet[2]);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Added after the rings, so it is drawn above them. It is 10 px wider and taller than each
     * ring.
     */
    private ImageView img_bg;


    public RippleImageView(Context context) {
        super(context);
        // No attributes are read here, so the defaults of 700 ms and 80 dp apply.
        initView(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because the view sizes and the animation
        // durations are fixed there from these fields.
        getAttributeSet(context, attrs);
        initView(context);
    }

    /**
     * 获取到自定义view的属性
     *
     * @param context
     * @param attrs
     */
    private void getAttributeSet(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.custume_ripple_imageview);
        show_spacing_time = t.getInt(R.styleable.custume_ripple_imageview_show_spacing_time, SHOW_SPACING_TIME);
        float density = context.getResources().getDisplayMetrics().density;
        // getDimension returns pixels, so dividing by density stores dp. For example, at density 2
        // with no attribute, 160 px / 2 gives 80 dp, and setLayout turns that back into 160 px.
        imageViewWidth = t.getDimension(R.styleable.custume_ripple_imageview_imageview_width, IMAMGEVIEW_SIZE * density) / density;
        imageViewHeigth = t.getDimension(R.styleable.custume_ripple_imageview_imageview_heigth, IMAMGEVIEW_SIZE * density) / density;

        Log.d("TAG", "show_spacing_time=" + show_spacing_time + "mm" + " imageViewWidth=" + imageViewWidth + "px" + " imageViewHeigth=" + imageViewHeigth + "px");
        t.recycle();
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        setLayout(context);

        // Durations are taken from show_spacing_time at this point. A later setShow_spacing_time
        // changes only the stagger delays, not the length of a ring cycle.
        for (int i = 0; i < imgs.length; i++) {
            AnimationSet mAnimationSet1 = initAnimationSet();
            mAnimationSet[i] = mAnimationSet1;
        }
    }

    /**
     * 设置imageView的属性
     *
     * @param context
     */
    private void setLayout(Context context) {
        LayoutParams layoutParams = new LayoutParams(dip2px(context, imageViewWidth), dip2px(context, imageViewHeigth));
        // The -1 value switches the rule on. All three rings share these params and so sit exactly
        // on top of one another.
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        for (int i = 0; i < SIZE; i += 1) {
            imgs[i] = new ImageView(context);
            imgs[i].setImageResource(R.mipmap.icon_quan);
            addView(imgs[i], layoutParams);
        }
        // The +10 is added after the dp conversion, so it is 10 pixels whatever the screen
        // density.
        LayoutParams pa = new LayoutParams(dip2px(context, imageViewWidth)+10, dip2px(context, imageViewHeigth)+10);
        pa.addRule(CENTER_IN_PARENT, -1);
        img_bg = new ImageView(context);
        img_bg.setImageResource(R.color.colorLucency);
        addView(img_bg, pa);
    }

    /**
     * 定义动画属性
     *
     * @return
     */
    private AnimationSet initAnimationSet() {
        AnimationSet localAnimationSet = new AnimationSet(true);
        // 前两个参数为X的缩放范围、后两个参数为Y的缩放范围，以自身中心(0.5f)为缩放点
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Both animations last three gaps and repeat forever, so a ring runs until clearAnimation
        // is called.
        localScaleAnimation.setDuration(show_spacing_time * 3);
        localScaleAnimation.setRepeatCount(Animation.INFINITE);
        // 透明度动画1.0f-0.1f 从不透明逐渐变为接近透明
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0f, 0.1F);
        localAlphaAnimation.setDuration(show_spacing_time * 3);
        localAlphaAnimation.setRepeatCount(Animation.INFINITE);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.addAnimation(localAlphaAnimation);
        return localAnimationSet;
    }

    /**
     * 将dp转化为px
     *
     * @param context
     * @param dpValue
     * @return
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 80 dp at density 1.5 gives
        // 120.5, returned as 120.
        return (int) (dpValue * scale + 0.5f);
    }


    public boolean isPlaying() {
        return playing;
    }

    /**
     * 开始动画
     */
    public void startWaveAnimation() {
        if (!playing) {
            playing = true;

            imgs[0].startAnimation(mAnimationSet[0]);
            // With the default gap, rings 1 and 2 start 700 ms and 1400 ms after ring 0.
            mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, show_spacing_time);
            mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, show_spacing_time * 2);
        }

        if (timer == null) {
            // onTick restarts the rings if stopWaveAnimation ran during the countdown, and
            // onFinish stops them.
            timer = TimerUtils.countDown(2000, 1000, new TimerUtils.CountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (playing == false) {
                        playing = true;
                        imgs[0].startAnimation(mAnimationSet[0]);
                        mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, show_spacing_time);
                        mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, show_spacing_time * 2);
                    }
                }

                @Override
                public void onFinish() {
                    if (playing == true) {
                        stopWaveAnimation();
                    }
                }
            });
        } else {
            // Restarting from the beginning pushes the stop further back, so repeated calls keep
            // the ripple running.
            timer.cancel();
            timer.start();
        }


    }

    /**
     * 停止动画
     */
    public void stopWaveAnimation() {
        playing = false;
        // Pending messages are removed first, so a ring whose delay has not passed does not start
        // after the stop.
        mHandler.removeMessages(MSG_WAVE2_ANIMATION);
        mHandler.removeMessages(MSG_WAVE3_ANIMATION);
        for (int i = 0; i < imgs.length; i++) {
            imgs[i].clearAnimation();
        }
    }

    /**
     * 获取到动画的时间间隔
     */
    public int getShow_spacing_time() {
        return show_spacing_time;
    }

    /**
     * 设置动画的时间间隔
     */
    public void setShow_spacing_time(int show_spacing_time) {
        this.show_spacing_time = show_spacing_time;
    }
}
