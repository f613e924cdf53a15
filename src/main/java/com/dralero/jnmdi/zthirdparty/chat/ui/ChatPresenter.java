/*
 * Backs ChatActivity with a single conversation of the Hyphenate chat SDK. It reads and marks
 * messages as read, sends text messages carrying the sender's nickname and avatar, and passes
 * incoming messages for this conversation to the view. The view must call registerMessageListener
 * and unRegisterMessageListener in pairs; between those calls the listener may call back at any
 * time.
 */
package com.dralero.jnmdi.zthirdparty.chat.ui;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.zthirdparty.chat.parse.MessageListener;

import java.util.List;

/**
 * 描    述：私聊：读取会话、发送文字、接收对方的新消息；没有服务器请求，所以没有model
 */
public class ChatPresenter extends BasePresenter<ChatActivity, BaseModel> {
    private final EMConversation conversation;
    /**
     * Compared with each incoming message so that a message with the same id but another chat type
     * is not shown here.
     */
    private final EMMessage.ChatType chatType;

    private final EMMessageListener msgListener = new MessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Marks the conversation read before showing, since the message is visible on the
                // open screen; view changes are posted to the UI thread because the adapter may
                // only be touched there.
                if (message.getChatType() == chatType && message.conversationId().equals(conversation.conversationId())) {
                    conversation.markAllMessagesAsRead();
                    ((Activity) mContext).runOnUiThread(() -> mView.msgLoadMore(message));
                }
            }
        }
    };

    /**
     * chatType as in the "chatType" extra: 1 one-to-one (default), 2 group, 3 chat room.
     */
    public ChatPresenter(Context context, ChatActivity view, String userId, int chatType) {
        super(context, view, null);
        // The extra value is turned into a 0-based enum index, so 1 maps to the first constant; 0
        // or less would index below zero and throw.
        this.chatType = EMMessage.ChatType.values()[chatType - 1];
        // The final true asks the SDK to create the conversation if none exists yet, so a first
        // chat with a user still gets a conversation object.
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.values()[chatType - 1], true);
    }

    /**
     * The messages so far; they count as read from now on.
     */
    public List<EMMessage> loadMessages() {
        // Called on every resume, so the unread count drops to zero each time the screen comes
        // back.
        conversation.markAllMessagesAsRead();
        return conversation.getAllMessages();
    }

    public void sendTextMessage(String content) {
        // The conversation id is used as the recipient, which for a one-to-one chat is the peer's
        // user id.
        EMMessage message = EMMessage.createTxtSendMessage(content, conversation.conversationId());
        message.setChatType(chatType);
        // The receiver's message list names the sender by these.
        message.setAttribute("is_user_nickname", UserInfo.getInstance().getNickName());
        message.setAttribute("is_user_avatar", UserInfo.getInstance().getAvatar());
        // Success and progress are ignored; only a failure is reported, as a toast on the UI
        // thread.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ((Activity) mContext).runOnUiThread(() -> mView.toastShort("发送失败"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The message is appended right away, before the SDK reports success or failure, so a
        // failed message still stays in the list.
        mView.msgLoadMore(message);
    }

    public void registerMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    public void unRegisterMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
}
