package com.dralero.jnmdi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Hands the text of an incoming SMS to the listener (RegisterActivity fills the verification code
 * from it). The listener is shared by all instances, so the one the system creates delivers too.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    private static OnReceivedMessageListener listener;

    public void setOnReceivedMessageListener(OnReceivedMessageListener listener) {
        SMSBroadcastReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }
        if (listener != null) {
            listener.onReceived(text.toString());
        }
    }

    public interface OnReceivedMessageListener {
        void onReceived(String message);
    }
}
