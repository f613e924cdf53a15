/*
 * Starts an Android CountDownTimer and passes its ticks to a listener as whole seconds left, and
 * its end as onFinish.
 */
package com.dralero.jnmdi.utils;

import android.os.CountDownTimer;

/**
 * 描    述：倒计时，回调给出剩余秒数
 */
public class TimerUtils {

    public interface CountDownTimerListener {
        /**
         * @param millisUntilFinished 剩余时间，单位秒
         */
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * @return the started timer; keep it to cancel
     */
    public static CountDownTimer countDown(long totalMs, long intervalMs, CountDownTimerListener listener) {
        CountDownTimer timer = new CountDownTimer(totalMs, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59999 ms left is reported as 59.
                listener.onTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        timer.start();
        // It is returned already started, and the caller needs it to cancel.
        return timer;
    }
}
