/*
 * Gives EMMessageListener an empty onMessageReceived, so incoming messages are ignored unless a
 * subclass overrides it.
 */
package com.dralero.jnmdi.zthirdparty.chat.parse;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 描    述：消息监听，子类只重写需要的回调
 */
public class MessageListener implements EMMessageListener {
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }
}
