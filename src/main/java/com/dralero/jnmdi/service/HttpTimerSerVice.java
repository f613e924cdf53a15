/*
 * Serves only as a bound service whose onBind queues a MSG_SEND message 5000 ms later on a handler
 * whose handleMessage does nothing beyond calling super, and then returns null, so binding clients
 * receive no IBinder to talk to.
 */
package com.dralero.jnmdi.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

public class HttpTimerSerVice extends Service {
    /**
     * Marks the delayed message posted in onBind; handleMessage never checks it.
     */
    private final int MSG_SEND = 1001;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Message message = new Message();
        message.what = MSG_SEND;
        // The message fires five seconds after each bind, and every bind queues another one.
        handler.sendMessageDelayed(message, 5000);
        return null;
    }

}
