/*
 * Runs the owner side of a live voice room. The owner creates and joins a live-stream conference,
 * and its conference id is registered with the app server through the model. The server's room
 * details are then used to join the matching chat room. From there the presenter relays chat,
 * gift, seat-request and room-setting messages between the SDK, the server and the view, and it
 * publishes the owner's audio. Most chat and seat operations read the chat room id (`getLt_id`) or
 * the conference id (`getRoom_ids`) from `roomDetailsBean`, so `joinRoomHttp` must succeed before
 * they run.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMStreamStatistics;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.hyphenate.util.EMLog;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomSendGiftBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CRoomSetUp;
import com.dralero.jnmdi.mvp.model.MRoomSetUpImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.zthirdparty.chat.parse.MessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter for the room view and also as the SDK conference listener. Every SDK
 * callback that touches the view is posted through `((Activity) mContext).runOnUiThread`, so the
 * context handed to the constructor must be an `Activity`; any other `Context` makes those casts
 * throw.
 */
public class PRoomSetUpImplNew extends BasePresenter<CRoomSetUp.IVRoomSetUp, MRoomSetUpImpl> implements CRoomSetUp.IPRoomSetUp, EMConferenceListener {

    /**
     * Holds the room-type list, fetched on the first `setRoomType` call and reused on later calls
     * so the dialog does not refetch it.
     */
    RoomCodeBean roomCodeBean;
    /**
     * Holds the server's room details, filled by `joinRoomHttp` and read by the chat, gift, seat
     * and role methods for the chat room id and the conference id.
     */
    RoomDetailsBean roomDetailsBean;
    /**
     * Holds the room-type id chosen in the `setRoomType` dialog; `AlterRoom` sends it as
     * `room_code`.
     */
    int type;
    /**
     * Holds the parameters of the owner's published stream; it stays null until `pubLocalStream`
     * runs, and `voiceSwitch` does nothing while it is null.
     */
    private EMStreamParam param;
    /**
     * Registered only after the chat room is joined; it keeps the view's online count current as
     * people enter and leave.
     */
    EaseChatRoomListener easeChatRoomListener = new EaseChatRoomListener() {
        @Override
        public void onMemberJoined(String roomId, String participant) {
            Log.e("roomset", "有人进入聊天室" + roomId);
            // Ignores events from other chat rooms. The count shown is the SDK member list size
            // plus one, so three listed members display as 4.
            if (roomId.equals(roomDetailsBean.getLt_id()))
                ((Activity) mContext).runOnUiThread(() -> mView.updateOnline(EMClient.getInstance().chatroomManager().getChatRoom(roomId).getMemberList().size() + 1));
        }

        @Override
        public void onMemberExited(String s, String s1, String s2) {
            Log.e("roomset", "有人离开聊天室" + s + ", " + s1 + ", " + s2);
            if (s.equals(roomDetailsBean.getLt_id()))
                ((Activity) mContext).runOnUiThread(() -> mView.updateOnline(EMClient.getInstance().chatroomManager().getChatRoom(s).getMemberList().size() + 1));
        }
    };

    /**
     * Exposes the published stream parameters so the view can read the current audio state; it
     * returns null before `pubLocalStream` has run.
     */
    public EMStreamParam getEmstream() {
        return param;
    }


    public PRoomSetUpImplNew(Context mContext, CRoomSetUp.IVRoomSetUp view) {
        super(mContext, view, new MRoomSetUpImpl());
    }

    /**
     * Starts the create flow: SDK conference, then the server create call, then the server join,
     * then the chat room. The `isCreateRoom` flag is not read here.
     */
    public void createRoom(boolean isCreateRoom, final String title, final int checkPos) {
        Log.e("roomset", "没有房间");
        // Creates a live-stream conference and joins it in one SDK call; all later steps hang off
        // its success callback.
        EMClient.getInstance().conferenceManager().createAndJoinConference(EMConferenceManager.EMConferenceType.LiveStream, "password", new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference emConference) {
                // The conference id is stored on the server as `room_ids`, and `setMemberTalker`
                // and `setMemberAudience` later use it to grant roles. The server call is posted
                // to the UI thread while `pubLocalStream` runs at once on the callback thread, so
                // publishing does not wait for the server.
                String urlKey = emConference.getConferenceId();
                ((Activity) mContext).runOnUiThread(() -> createRoomHttp(urlKey, title, checkPos));
                // publish 本地流
                pubLocalStream();
            }

            @Override
            public void onError(int i, String s) {
                ((Activity) mContext).runOnUiThread(() -> {
                    mView.toastShort(s);
                    mView.hideLoading();
                });
            }
        });
    }

    /*创建房间接口*/
    final void createRoomHttp(String roomIds, final String roomTitle, int roomCode) {
        // Builds the create request. `user_id` is always sent, while the title, the conference id
        // and the room code are added only when given.
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        // A null or empty title leaves the key out, so the server receives no `room_title` at all.
        if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
            map.put("room_title", roomTitle);
        }
        if (roomIds != null && !TextUtils.isEmpty(roomIds)) {
            map.put("room_ids", roomIds);
        }
        // Here -1 means "no room code". For example, a null title with code -1 sends only
        // `user_id` and `room_ids`.
        if (roomCode != -1) {
            map.put("room_code", String.valueOf(roomCode));
        }

        mModel.createRoom(map, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                // A code of "0" means success. The posted `SetUserInfoBus` lets other screens
                // refresh the user, and `joinRoomHttp` then fetches the room details the rest of
                // the presenter depends on.
                if ("0".equals(sucessBean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                    joinRoomHttp();
                } else {
                    mView.toastShort("创建房间失败");
                }
                mView.hideLoading();
            }

            @Override
            public void onFail(String message) {
                mView.hideLoading();
                mView.toastShort("创建房间失败");
            }
        });
    }

    @Override
    public void joinRoomHttp() {
        // Shows the loading view before the request; it is hidden again whether the request
        // succeeds or fails.
        mView.setLoading("");
        Map<String, String> map = new HashMap<>();
        // Sends the current user as both `user_id` and `f_user_id`, so the owner joins the room
        // they own.
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put("f_user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.joinRoom(map, new RxObservable<RoomDetailsBean>() {
            @Override
            public void onSuccess(RoomDetailsBean roomDetailsBean) {
                if ("0".equals(roomDetailsBean.getCode())) {
                    // Stores the details before `joinChatRoom`, because that method reads the chat
                    // room id from this field at once.
                    PRoomSetUpImplNew.this.roomDetailsBean = roomDetailsBean;
                    joinChatRoom();
                    mView.joinRoomHttpSucess(roomDetailsBean);
                } else {
                    mView.toastShort(roomDetailsBean.getMsg());
                }
                mView.hideLoading();
            }

            @Override
            public void onFail(String message) {
                mView.hideLoading();
                mView.toastLong(message);
            }
        });
    }

    public void joinChatRoom() {
        // Joins the SDK chat room whose id came from the server (`getLt_id`).
        EMClient.getInstance().chatroomManager().joinChatRoom(roomDetailsBean.getLt_id(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                Log.e("roomset", "加入聊天室成功");
                // Adds the member-change listener only after a successful join, so the online
                // count is tracked just for a room the user is in; `unRegisterConferenceListener`
                // removes it.
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(easeChatRoomListener);
                sendOwnerIntoMessage();
                ((Activity) mContext).runOnUiThread(() -> {
                    mView.hideLoading();
                    // Reads the member list from the SDK's local chat room by id and adds one, as
                    // in the member listener.
                    mView.updateOnline(EMClient.getInstance().chatroomManager().getChatRoom(emChatRoom.getId()).getMemberList().size() + 1);
                });
            }

            @Override
            public void onError(int i, String s) {
                Log.e("roomset", "加入聊天室成功");
                ((Activity) mContext).runOnUiThread(() -> {
                    mView.hideLoading();
                    mView.toastShort(s);
                });
            }
        });
    }

    /*发送房主进入房间消息*/
    public void sendOwnerIntoMessage() {
        // Creates the local chat-room conversation if it does not exist yet, so the callbacks can
        // remove the sent message from it.
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
        final EMMessage message = EMMessage.createTxtSendMessage("房主进入房间", roomDetailsBean.getLt_id());
        // Other clients can recognise this attribute as the owner-entered notice, apart from
        // ordinary chat text.
        message.setAttribute("em_member_ownerinto", true);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // Whether the send succeeds or fails, the message is deleted from the local conversation,
        // so the notice is never kept in the owner's own chat history.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + error);
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The send is asynchronous; the method returns before either callback runs.
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    public void pubLocalStream() {
        // Builds a fresh parameter object on each call and stores it, so `voiceSwitch` always
        // toggles the most recently published settings.
        param = new EMStreamParam();
        param.setStreamType(EMConferenceStream.StreamType.NORMAL);
        // Publishes audio only: video off, audio on.
        param.setVideoOff(true);
        param.setAudioOff(false);
        // Carries the user's nickname as the stream name and the avatar as the stream extension,
        // so other members can label the stream's seat. Both come from the cached user info, which
        // must already be loaded.
        param.setName(UserInfo.getInstance().getUserInfoBean().getData().getNickname());
        param.setExtension(UserInfo.getInstance().getUserInfoBean().getData().getAvatar());
        EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String streamId) {
                Log.e("setroom", "发布流Sucess: streamID " + streamId);
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.e("setroom", "publish failed: error=" + error + ", msg=" + errorMsg);
            }
        });
    }

    public void voiceSwitch() {
        // Before publishing there is nothing to toggle, so the call returns without changing
        // anything.
        if (param == null) return;
        // The `audioOff` flag on the stored parameters records the current state. The SDK's voice
        // transfer is opened or closed to match it, and the view's wave animation follows: on when
        // audio is on, off when it is muted.
        if (param.isAudioOff()) {
            param.setAudioOff(false);
            EMClient.getInstance().conferenceManager().openVoiceTransfer();
            mView.waveViewSwitch(true);
        } else {
            param.setAudioOff(true);
            EMClient.getInstance().conferenceManager().closeVoiceTransfer();
            mView.waveViewSwitch(false);
        }
    }

    @Override
    public void registerConferenceListener() {
        EMClient.getInstance().conferenceManager().addConferenceListener(this);
        // Adds both the conference listener and the chat message listener; the chat room member
        // listener is added separately in `joinChatRoom`.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    public void unRegisterConferenceListener() {
        EMClient.getInstance().conferenceManager().removeConferenceListener(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        // Also removes the chat room listener added by `joinChatRoom`, so one call detaches
        // everything this presenter registered.
        EMClient.getInstance().chatroomManager().removeChatRoomListener(easeChatRoomListener);
    }

    public void sendRequestMessage(String username, String em_actionmsg) {
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true);
        // Sends a one-to-one chat message to a single user. The action text goes in the
        // `em_member_jinyan` attribute, and the message is removed from the local conversation
        // after the send finishes either way.
        final EMMessage message = EMMessage.createTxtSendMessage("禁言", username);
        message.setAttribute("em_member_jinyan", em_actionmsg);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + error);
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendRequestMessage(String em_room_background) {
        // Broadcasts a background change to the whole chat room. The new background value travels
        // in the `em_room_background` attribute, and the fixed text is what a plain chat client
        // would show.
        EMMessage message = EMMessage.createTxtSendMessage("房主修改了房间背景！！", roomDetailsBean.getLt_id());
        message.setAttribute("em_room_background", em_room_background);
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + error);
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        if (message == null) return;
        message.setChatType(EMMessage.ChatType.ChatRoom);

        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void sendTextMessage(String content, String em_message) {
        // Content that mentions a user is routed to `sendAtMessage` so the mention list is
        // attached. Otherwise the recipient is the chat room id, or the literal "0" while no room
        // details are loaded.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content, em_message);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0");
            sendMessage(message, em_message);
        }
    }

    private void sendAtMessage(String content, String em_message) {
        EMMessage message = EMMessage.createTxtSendMessage(content, roomDetailsBean.getLt_id());
        EMGroup group = EMClient.getInstance().groupManager().getGroup(roomDetailsBean.getLt_id());
        // Only the group's owner may tag a message "ALL" for an at-all mention. In every other
        // case the mentioned usernames are sent as a JSON array.
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
            if (EaseAtMessageHelper.get().containsAtAll(content)) {
                message.setAttribute("em_at_list", "ALL");
            } else {
                message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray((EaseAtMessageHelper.get().getAtMessageUsernames(content))));
            }
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray((EaseAtMessageHelper.get().getAtMessageUsernames(content))));
        }
        sendMessage(message, em_message);
    }

    protected void sendMessage(EMMessage message, String em_message) {
        // Stamps the sender's id, nickname and avatar on every outgoing room message so receivers
        // can draw the sender without a lookup.
        message.setAttribute("user_id", UserInfo.getInstance().getUserId());
        message.setAttribute("nickname", UserInfo.getInstance().getNickName());
        message.setAttribute("avatar", UserInfo.getInstance().getAvatar());
        // A tagged message (non-null `em_message`, such as "title" or "room_code" from
        // `AlterRoom`) carries the tag and is removed from the local conversation after sending,
        // so it is not kept in local history.
        if (em_message != null || !TextUtils.isEmpty(em_message)) {
            message.setAttribute("em_message", em_message);
            final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMLog.d("CallActivity", "Invite join conference success");
                    conversation.removeMessage(message.getMsgId());
                }

                @Override
                public void onError(int code, String error) {
                    EMLog.e("CallActivity", "Invite join conference error " + code + ", " + error);
                    conversation.removeMessage(message.getMsgId());
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        if (message == null) return;
        message.setChatType(EMMessage.ChatType.ChatRoom);

        EMClient.getInstance().chatManager().sendMessage(message);
        // Only untagged chat is appended to the owner's own message list, because the owner's sent
        // messages do not come back through `msgListener`.
        if (em_message == null || TextUtils.isEmpty(em_message)) {
            mView.msgLoadMore(message);
        }
    }

    /*上麦请求*/
    MessageListener msgListener = new MessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // The `em_conference_op` attribute selects the handling. Messages without it
                // default to "" and go to the ordinary chat branch.
                String cmd = message.getStringAttribute("em_conference_op", "");
                if ("request_tobe_speaker".equals(cmd)) {
                    EMClient.getInstance().chatManager().getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).removeMessage(message.getMsgId());
                    String memberName = message.getStringAttribute("em_member_name", "");
                    // A missing seat attribute gives -1, which `canSetDown` rejects because it
                    // accepts only seats 0 to 4. The request message is deleted from the sender's
                    // one-to-one conversation first, so it never shows in chat.
                    int memberLocation = message.getIntAttribute("em_member_location", -1);
                    Log.e("roomset", "收到上麦消息");
                    // Grants the speaker role only when the requested seat can be taken; otherwise
                    // the request is dropped without any reply.
                    if (canSetDown(memberLocation)) {
                        Log.e("roomset", "可以上座，座位没人");
                        setMemberTalker(memberName);
                    }
                } else if ("request_tobe_audience".equals(cmd)) {
                    EMClient.getInstance().chatManager().getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).removeMessage(message.getMsgId());
                    String memberName = message.getStringAttribute("em_member_name", "");
                    Log.e("roomset", "收到下麦消息");
                    setMemberAudience(memberName);
                } else {
                    // Group and chat room messages are matched on their recipient, and one-to-one
                    // messages on their sender.
                    String username = null;
                    if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                        username = message.getTo();
                    } else {
                        username = message.getFrom();
                    }
                    // A message counts as room traffic if its recipient, sender or conversation id
                    // equals the chat room id; anything else is not shown.
                    if (username.equals(roomDetailsBean.getLt_id()) ||
                            message.getTo().equals(roomDetailsBean.getLt_id()) ||
                            message.conversationId().equals(roomDetailsBean.getLt_id())) {
                        boolean isSendGift = message.getBooleanAttribute("em_member_sendgift", false);
                        // Gift messages carry a `RoomSendGiftBean` as JSON in the text body, as
                        // `sendGiftMessage` writes it. `continue` skips the message list and the
                        // notification tone for them.
                        if (isSendGift) {
                            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                            String msg = body.getMessage();
                            ((Activity) mContext).runOnUiThread(() -> mView.receiveGift(new Gson().fromJson(msg, RoomSendGiftBean.class)));
                            continue;
                        }
                        ((Activity) mContext).runOnUiThread(() -> mView.msgLoadMore(message));
                    }
                }
                // Plays the notifier for each message that reaches this point, including seat
                // requests and messages from other conversations; only this room's gift messages
                // skip it.
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
    };

    /*查找座位是否可以上座*/
    final synchronized boolean canSetDown(int position) {
        // Seats are indexes 0 to 4 in the view's stream list, and any other position is refused.
        // The method is synchronized, so two requests handled together see each other's claim on a
        // seat.
        if (position >= 0 && position <= 4) {
            // A seat marked empty is claimed at once by setting it non-empty. For example, seat 2
            // empty makes the first request return true and a second request for seat 2 go on to
            // the checks below.
            if (mView.getStreams().get(position).isEmpty()) {
                mView.getStreams().get(position).setEmpty(false);
                return true;
            } else if (mView.getStreams().get(position).getStream() == null) {
                mView.getStreams().get(position).setEmpty(true);
                return true;
            } else {
                String streamId = mView.getStreams().get(position).getStream().getStreamId();
                if (streamId != null && !TextUtils.isEmpty(streamId)) {
                    // If the seat's stream is still in the SDK's subscribed map, someone is live
                    // there and the request is refused. A stream id that is no longer subscribed
                    // means the seat is stale, so it is set to empty and allowed.
                    EMConferenceStream emConferenceStream = EMClient.getInstance().conferenceManager().getSubscribedStreamMap().get(streamId);
                    if (emConferenceStream != null) {
                        return false;
                    } else {
                        mView.getStreams().get(position).setEmpty(true);
                        return true;
                    }
                } else {
                    mView.getStreams().get(position).setEmpty(true);
                    return true;
                }
            }
        }
        // Reached only for positions outside 0 to 4.
        return false;
    }

    @Override
    public void onMemberJoined(EMConferenceMember emConferenceMember) {
        ((Activity) mContext).runOnUiThread(() -> {
        });
    }

    @Override
    public void onMemberExited(EMConferenceMember emConferenceMember) {
        Log.e("有人离开", emConferenceMember.memberId + "name: " + emConferenceMember.memberName);
        ((Activity) mContext).runOnUiThread(() -> {
        });
    }

    @Override
    public void onStreamAdded(EMConferenceStream emConferenceStream) {
        Log.e("roomset", "有流加入");
        ((Activity) mContext).runOnUiThread(() -> mView.subscribeStream(emConferenceStream));
        // The view is told to show the new stream first, and then the SDK subscribes with no
        // render view, since only audio is published. On failure the view entry is removed again
        // and the SDK message is shown.
        EMClient.getInstance().conferenceManager().subscribe(emConferenceStream, null, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String streamId) {
                Log.e("roomset","订阅流成功" + streamId);
            }
            @Override
            public void onError(int error, String errorMsg) {
                Log.e("roomset", "subscribe failed: error=" + error + ", msg=" + errorMsg);
                ((Activity) mContext).runOnUiThread(() -> {
                    // Undoes the `subscribeStream` call made above, so the seat does not show a
                    // stream that never connected.
                    mView.unsubscribeStream(emConferenceStream);
                    mView.toastShort(errorMsg);
                });
            }
        });
    }

    @Override
    public void onStreamRemoved(EMConferenceStream emConferenceStream) {
        Log.e("roomset", "有流移除");
        ((Activity) mContext).runOnUiThread(() -> mView.unsubscribeStream(emConferenceStream));
    }

    @Override
    public void onStreamUpdate(EMConferenceStream emConferenceStream) {
        ((Activity) mContext).runOnUiThread(() -> mView.onStreamUpdate(emConferenceStream));
    }

    @Override
    public void onStreamSetup(String s) {
        Log.e("roomset", "流操作成功回调: " + s);
    }

    @Override
    public void onSpeakers(List<String> speakers) {
        Log.e("roomset", "有人说话");
        ((Activity) mContext).runOnUiThread(() -> mView.onSpeakers(speakers));
    }

    @Override
    public void onRoleChanged(EMConferenceManager.EMConferenceRole emConferenceRole) {
        Log.e("roomsetuptoher", "角色发生改变"+emConferenceRole.code);
    }


    @Override
    public void onConferenceState(ConferenceState conferenceState) {

    }

    @Override
    public void onStreamStatistics(EMStreamStatistics emStreamStatistics) {

    }

    @Override
    public void onReceiveInvite(String s, String s1, String s2) {

    }

    @Override
    public void onPassiveLeave(int i, String s) {

    }

    final void setMemberTalker(String username) {
        // Grants the role in the conference whose id the server returned as `room_ids`, which is
        // the id created in `createRoom`. Only the username is needed to identify the member.
        EMClient.getInstance().conferenceManager().grantRole(roomDetailsBean.getRoom_ids(), new EMConferenceMember(username, null, null), EMConferenceManager.EMConferenceRole.Talker, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("roomset", "修改身份为说话者成功: " + s);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("roomset", "修改身份为说话者成功: " + i + " - " + s);
            }
        });
    }

    final void setMemberAudience(String username) {
        EMClient.getInstance().conferenceManager().grantRole(roomDetailsBean.getRoom_ids(), new EMConferenceMember(username, null, null), EMConferenceManager.EMConferenceRole.Audience, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("roomset", "修改身份为普通听众成功: " + s);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("roomset", "修改身份为普通听众失败: " + i + " - " + s);
            }
        });
    }

    @Override
    public void setRoomType() {
        // Shows a three-column grid of room types. The header cell holds the dialog title, and the
        // chosen type is highlighted.
        DialogUtils.showDialog(mContext, R.layout.dialog_setuproom_changetype, dialog -> {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            Button btnSetup = (Button) dialog.findViewById(R.id.btnSetup);
            BaseQuickAdapter<RoomCodeBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<RoomCodeBean.DataBean, BaseViewHolder>(R.layout.dialog_recyclerview_item) {
                @Override
                protected void convert(BaseViewHolder helper, RoomCodeBean.DataBean item) {
                    TextView tvType = helper.getView(R.id.tvType);
                    tvType.setText(item.getTitle());
                    // The item whose id matches `type` gets the highlighted background, and every
                    // other item gets white.
                    if (type == item.getId()) {
                        tvType.setBackgroundResource(R.drawable.shape_login);
                    } else {
                        tvType.setBackgroundResource(R.color.colorWhite);
                    }
                }
            };
            View header = LayoutInflater.from(mContext).inflate(R.layout.dialog_recyclerview_item, null);
            TextView tvType = (TextView) header.findViewById(R.id.tvType);
            tvType.setText(mContext.getString(R.string.dialog_setuproomtype));
            adapter.setHeaderView(header, 0);
            // With the header laid out as a flow item, the header takes the first grid cell
            // instead of a full row.
            adapter.setHeaderViewAsFlow(true);
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                // Tapping an item records its id and redraws the grid so the highlight moves;
                // nothing is sent until the button is pressed.
                type = ((RoomCodeBean.DataBean) adapter1.getItem(position)).getId();
                adapter.notifyDataSetChanged();
            });
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setTop(R.layout.dialog_recyclerview_item);
            // Fetches the room types only on the first call and keeps them in `roomCodeBean` for
            // later dialogs. If the fetch fails, a toast is shown and the dialog is closed.
            if (roomCodeBean == null) {
                mModel.getRoomCode(new RxObservable<RoomCodeBean>() {
                    @Override
                    public void onSuccess(RoomCodeBean roomCodeBean) {
                        if ("0".equals(roomCodeBean.getCode())) {
                            PRoomSetUpImplNew.this.roomCodeBean = roomCodeBean;
                            // After the first fetch, the first type becomes the selection, or -1
                            // when the list is empty. For example, types with ids 5 and 7 select
                            // 5.
                            type = roomCodeBean.getData().size() >= 1 ? roomCodeBean.getData().get(0).getId() : -1;
                            adapter.setNewData(roomCodeBean.getData());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.toastShort(message);
                        dialog.dismiss();
                    }
                });
            } else {
                adapter.setNewData(roomCodeBean.getData());
            }

            // Sends the selected type to the server as `room_code` and closes the dialog without
            // waiting for the reply.
            btnSetup.setOnClickListener(v -> {
                AlterRoom("room_code", String.valueOf(type));
                dialog.dismiss();
            });
        });
    }

    @Override
    public void getGiftList() {
        mModel.getGiftList(new RxObservable<GiftBean>() {
            @Override
            public void onSuccess(GiftBean giftBean) {
                if ("0".equals(giftBean.getCode())) {
                    // Caches the gift list under "app_giftlist" with a lifetime argument of
                    // 24*60*60 = 86400 (seconds in a day) before handing it to the view.
                    ACacheHelper.put("app_giftlist", giftBean, 24 * 60 * 60);
                    mView.getGiftListSucess(giftBean);
                } else {
                    mView.toastShort(giftBean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                mView.toastShort(message);
            }
        });
    }

    @Override
    public void sendGift(RoomSendGiftBean sendMsg, int total, GiftBean.DataBean giftBean) {
        // Charges the gift on the server with the sender, the count, the gift id and the chat room
        // id. Nothing is broadcast unless the server answers "0".
        mModel.sendGift(UserInfo.getInstance().getUserId(), total, giftBean.getGift_id(), roomDetailsBean.getLt_id(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sendGiftResultBean) {
                if ("0".equals(sendGiftResultBean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                    // The sender shows their own gift directly, because their broadcast is not
                    // delivered back through `msgListener`.
                    mView.receiveGift(sendMsg);
                    if (giftBean != null) {
                        // The gift's coin value is a string parsed with `Integer.valueOf`, so a
                        // non-numeric value throws `NumberFormatException` before the broadcast is
                        // sent.
                        mView.sendGiftSucess(Integer.valueOf(giftBean.getJinbi()));
                        sendGiftMessage(sendMsg);
                    }
                } else {
                    mView.toastShort(sendGiftResultBean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                mView.toastShort(message);
            }
        });
    }

    public void sendGiftMessage(RoomSendGiftBean content) {
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
        // Serialises the gift bean with Gson into the message text. Receivers read it back in
        // `msgListener` once they see the `em_member_sendgift` flag.
        final EMMessage message = EMMessage.createTxtSendMessage(new Gson().toJson(content), roomDetailsBean.getLt_id());
        message.setAttribute("em_member_sendgift", true);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + error);
                conversation.removeMessage(message.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    @Override
    public void AlterRoom(String key, String values) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put(key, values);
        // Room edits reuse the create endpoint with `user_id` plus the single changed key.
        mModel.createRoom(map, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                if ("0".equals(sucessBean.getCode())) {
                    switch (key) {
                        // Title and description are stored in the local details, but a room code
                        // is only broadcast. Each change goes out as a tagged room message, with
                        // `room_title` tagged "title" and the others tagged with their own key; an
                        // unknown key broadcasts nothing.
                        case "room_title":
                            roomDetailsBean.setRoom_title(values);
                            sendTextMessage(values, "title");
                            break;
                        case "room_code":
                            sendTextMessage(values, "room_code");
                            break;
                        case "room_desc":
                            roomDetailsBean.setRoom_desc(values);
                            sendTextMessage(values, "room_desc");
                            break;
                    }
                    // Passes the details back through the join-success path so the view redraws
                    // with the edited values. A non-"0" answer leaves both the view and the local
                    // details unchanged.
                    mView.joinRoomHttpSucess(roomDetailsBean);
                }
            }

            @Override
            public void onFail(String message) {
                mView.toastShort("修改房间信息失败");
            }
        });
    }

    @Override
    public void exitRoom() {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put("f_user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        // Tells the server the owner is leaving, using the same `user_id` and `f_user_id` pair as
        // the join.
        mModel.exitRoom(map, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                // Only a "0" code leaves the conference; any other code just hides the loading
                // view and keeps the room open.
                if ("0".equals(sucessBean.getCode())) {
                    exitConference();
                }
            }

            @Override
            public void onFail(String message) {
                mView.hideLoading();
                // A failed request still leaves the conference and closes the view.
                exitConference();
            }
        });
    }

    @Override
    public void exitConference() {
        // 退出聊天室并退出会议
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0");
        // Leaves the chat room (the id "0" when no details were loaded) and the conference. Both
        // SDK calls are started without waiting, and the exit callbacks do nothing.
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // Closes the view right away, without waiting for the SDK exit callbacks.
        mView.finishView();
    }
}
