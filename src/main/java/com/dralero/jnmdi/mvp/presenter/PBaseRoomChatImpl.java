/*
 * Drives one chat room on the Hyphenate SDK. It keeps incoming messages that belong to the current
 * room, keeps the view's online count up to date, and sends text messages, including @ mentions,
 * into that room. Filtering, counting and sending all compare against getLt_id(), the room id read
 * from roomDetailsBean, so that bean must be set before a listener fires or a message is sent.
 * joinChatRoom adds the member-change listener only after the join succeeds. The message listener
 * is added and removed separately through registerMessageListener and unRegisterMessageListener,
 * so each add should be paired with its remove.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.hyphenate.exceptions.HyphenateException;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.CBaseRoomChat;
import com.dralero.jnmdi.mvp.model.MBaseRoomChatImpl;
import com.dralero.jnmdi.zthirdparty.chat.parse.MessageListener;

import java.util.List;

public class PBaseRoomChatImpl extends BasePresenter<CBaseRoomChat.IVBaseRoomChat, MBaseRoomChatImpl> implements CBaseRoomChat.IPBaseRoomChat {

    /**
     * This class only reads this field; while it is null, getLt_id throws NullPointerException.
     */
    protected RoomDetailsBean roomDetailsBean;

    public PBaseRoomChatImpl(Context context, CBaseRoomChat.IVBaseRoomChat ivBaseRoomChat) {
        super(context, ivBaseRoomChat, new MBaseRoomChatImpl());
    }

    protected String getLt_id() {
        return roomDetailsBean.getLt_id();
    }

    /**
     * 消息监听
     */
    EMMessageListener msgListener = new MessageListener() {

        // The attribute hook runs first, so a subclass can read message extensions before any
        // message is matched against the room id.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息ext后对扩展消息进行扩展
            onMessageReceivedAttribute(messages);
            for (EMMessage message : messages) {
                String username = null;
                // 群组消息
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    // For group and room messages the recipient is the room id, while for
                    // one-to-one chats the counterpart is the sender, so username holds the
                    // conversation's other side.
                    username = message.getTo();
                } else {
                    // 单聊消息
                    username = message.getFrom();
                }

                // A match on any one of three ids lets the message into the list. For example, a
                // ChatRoom message to room R, with getLt_id() equal to R, matches on username. A
                // private message from user U, whose conversation id is U, is skipped unless the
                // room id is U.
                if (username.equals(getLt_id()) || message.getTo().equals(getLt_id()) || message.conversationId().equals(getLt_id())) {
                    mView.msgLoadMore(message);
                }
                // The tone and vibration fire for every received message, including those skipped
                // by the match above.
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
    };

    @Override
    public void registerMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    public void unRegisterMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }


    /**
     * 接收消息的属性
     */
    protected void onMessageReceivedAttribute(List<EMMessage> messages) {

    }

    /**************
     * 聊天室成员变化监听
     *******************************************/
    EaseChatRoomListener easeChatRoomListener = new EaseChatRoomListener() {

        // On join and exit, the room is fetched again from the server and its member list size is
        // reported; three members gives uploadOnline(3). Events for other room ids are ignored.
        @Override
        public void onMemberJoined(String roomId, String participant) {
            Log.e("setupother", "有人加入");
            if (roomId.equals(getLt_id())) {
                try {
                    // If fetchChatRoomFromServer throws HyphenateException, the count is not
                    // updated and the stack trace is only printed.
                    EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(roomId);
                    List<String> list = room.getMemberList();
                    // The count is posted through runOnUiThread, which needs mContext to be an
                    // Activity; any other Context fails the cast.
                    int number = list.size();
                    ((Activity) mContext).runOnUiThread(() -> mView.uploadOnline(number));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }

        // Same count refresh as onMemberJoined, triggered when a member leaves.
        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            Log.e("setupother", "有人退出");
            if (roomId.equals(getLt_id())) {
                try {
                    EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(roomId);
                    List<String> list = room.getMemberList();
                    int number = list.size();
                    ((Activity) mContext).runOnUiThread(() -> mView.uploadOnline(number));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Removes only the room listener, which is added in joinChatRoom's success callback.
     */
    @Override
    public void unRegisterChatRoomListener() {
        EMClient.getInstance().chatroomManager().removeChatRoomListener(easeChatRoomListener);
    }

    /**
     * 加入聊天室
     */
    protected void joinChatRoom() {
        // The member-change listener is attached only after the server confirms the join. The
        // first online count is fetched with the id the server returned, not with getLt_id().
        EMClient.getInstance().chatroomManager().joinChatRoom(getLt_id(), new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom value) {
                Log.e("otherroom", "加入聊天室成功,返回id：" + value.getId() + "列表id：" + getLt_id());
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(easeChatRoomListener);
                try {
                    EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(value.getId());
                    List<String> list = room.getMemberList();
                    int number = list.size();
                    ((Activity) mContext).runOnUiThread(() -> mView.uploadOnline(number));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.e("otherroom", errorMsg);
            }
        });
    }

    @Override
    public void sendTextMessage(String content) {
        //no at sign
        if (!EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendMessage(EMMessage.createTxtSendMessage(content, getLt_id()));
        } else {
            sendAtMessage(content);
        }
    }

    /**
     * send @ message
     */
    private void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, getLt_id());
        // The room id is looked up as a group; if that yields null, the per-user branch below is
        // taken.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(getLt_id());
        // The "ALL" marker is set only when the current user owns that group and the text mentions
        // everyone. Otherwise the named users are stored as a JSON array under em_at_list.
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner()) && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }

    /**
     * Shared send path, also open to subclasses; a null message is dropped without notice.
     */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // Replaces the chat type the message was created with, so it is delivered as a room
        // message to getLt_id().
        message.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The sent message is added to the view at once, without waiting for a delivery result.
        mView.msgLoadMore(message);//刷新消息列表
    }
}
