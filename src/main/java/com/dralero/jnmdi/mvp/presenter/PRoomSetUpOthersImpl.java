/*
 * Runs a voice room for a user who joins as a listener rather than as the owner. It loads the room
 * details over HTTP, then joins both an audio conference and a chat room, and it passes text, gift
 * and control messages between the chat SDK and the view. The details stored by joinRoom in
 * roomDetailsBean are read by most later methods, and several of them dereference it directly, so
 * they assume joinRoom has already succeeded. registerConferenceListener must run before messages
 * and stream events arrive, and unRegisterConferenceListener removes those listeners. Conference
 * role changes publish or unpublish the local audio stream, and exitRoom either asks to step down
 * first, when the user is speaking, or calls the exit endpoint at once.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMMessageListener;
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
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomMemberBean;
import com.dralero.jnmdi.mvp.bean.RoomSendGiftBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.FollowRoomBus;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CRoomSetUpOthers;
import com.dralero.jnmdi.mvp.model.MRoomSetUpOthersImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.ReportRoomActivity;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.zthirdparty.chat.parse.MessageListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PRoomSetUpOthersImpl extends BasePresenter<CRoomSetUpOthers.IVRoomSetUpOthers, MRoomSetUpOthersImpl> implements CRoomSetUpOthers.IPRoomSetUpOthers, EMConferenceListener {

    /**
     * Room details for the current room. joinRoom and the owner-re-entry branch of msgListener
     * replace the whole object, and incoming title or description messages change its fields in
     * place.
     */
    RoomDetailsBean roomDetailsBean;
    /**
     * Created lazily in joinRoom. openSpeaker and closeSpeaker dereference it, so joinRoom must
     * run before either of them.
     */
    private AudioManager audioManager;

    /**
     * Stream id returned by the last successful publish in pubLocalStream. It stays null until a
     * publish succeeds, and unPubLocalStream sends whatever value it holds.
     */
    private String streamId;

    // conference role code: 1 = audience, 3 = speaker
    private int shenfen = 1;
    /**
     * Seat index passed with the last sendRequestMessage, and -1 before any request. It is
     * embedded in the RoomMemberBean extension whenever the local stream is built or published.
     */
    private int weizhi = -1;

    /**
     * Set by exitRoom when a speaker asks to leave. The next change to role 1 in onRoleChanged
     * then calls exitRoomHttp to finish leaving.
     */
    private boolean exit;

    /**
     * The local user's own stream, as the view shows it. It is built on the first role change, and
     * voiceSwitch flips its audio flag, so voiceSwitch needs a role change to have happened first.
     */
    private EMConferenceStream myStream;


    public PRoomSetUpOthersImpl(Context mContext, CRoomSetUpOthers.IVRoomSetUpOthers mView) {
        super(mContext, mView, new MRoomSetUpOthersImpl());
    }

    /**
     * Asks for the room details with user_id set to the room owner and f_user_id set to the
     * current user. Only response code "0" goes further: the details are stored, the view is
     * refreshed, and then the conference join and the chat room join start side by side. Any other
     * code leaves the view unchanged.
     */
    @Override
    public void joinRoom(int userId) {
        // Created only once, so calling joinRoom again reuses the same manager.
        if (audioManager == null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("f_user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.getRoomDetails(params, new RxObservable<RoomDetailsBean>() {
            @Override
            public void onSuccess(RoomDetailsBean mRoomDetailsBean) {
                if ("0".equals(mRoomDetailsBean.getCode())) {
                    roomDetailsBean = mRoomDetailsBean;
                    mView.updateUi(mRoomDetailsBean);
                    // The SDK calls back off the UI thread, so every view call goes through
                    // runOnUiThread. Failing to join the conference closes the room, while failing
                    // to join the chat room only writes a log.
                    EMClient.getInstance().conferenceManager().joinConference(mRoomDetailsBean.getRoom_ids(), "password", new EMValueCallBack<EMConference>() {
                        @Override
                        public void onSuccess(EMConference value) {
                            ((Activity) (mContext)).runOnUiThread(() -> mView.hideLoading());

                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            ((Activity) (mContext)).runOnUiThread(() -> {
                                mView.hideLoading();
                                mView.closeRoom();
                            });
                        }
                    });
                    EMClient.getInstance().chatroomManager().joinChatRoom(mRoomDetailsBean.getLt_id(), new EMValueCallBack<EMChatRoom>() {
                        @Override
                        public void onSuccess(EMChatRoom value) {
                            Log.e("otherroom", "加入聊天室成功" + value.getId());
                            // The member-change listener is attached only after the chat room join
                            // succeeds, so online counts are updated only from then on.
                            // unRegisterConferenceListener removes it.
                            EMClient.getInstance().chatroomManager().addChatRoomChangeListener(easeChatRoomListener);
                            try {
                                // A synchronous server fetch that can throw HyphenateException.
                                // The online count is the size of the returned member list, and on
                                // an exception the count is simply not updated.
                                int count = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(value.getId()).getMemberList().size();
                                ((Activity) (mContext)).runOnUiThread(() -> mView.updateOnline(count));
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
            }

            @Override
            public void onFail(String msg) {
                // Unlike the success path, a failed request hides the loading indicator straight
                // away.
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void sendRequestMessage(String message, String toUserName, String op, int weizhi) {
        this.weizhi = weizhi;

        // The conversation is fetched, and created if absent, so that both send callbacks can
        // delete the control message from local history whether the send succeeds or fails.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserName, EMConversation.EMConversationType.Chat, true);
        EMMessage msg = EMMessage.createTxtSendMessage(message, toUserName);
        msg.setAttribute("em_conference_op", op);
        msg.setAttribute("em_conference_id", roomDetailsBean != null ? roomDetailsBean.getRoom_ids() : "0");
        msg.setAttribute("em_conference_password", String.valueOf(UserInfo.getInstance().getUserId()));
        msg.setAttribute("em_member_name", EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), EMClient.getInstance().getCurrentUser()));
        msg.setAttribute("em_member_location", weizhi);

        msg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(msg.getMsgId());
            }

            @Override
            public void onError(int code, String errMsg) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + errMsg);
                conversation.removeMessage(msg.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(msg);
    }

    /**
     * Sends the gift as JSON text to the chat room with em_member_sendgift set. The msgListener
     * branch for that flag turns the text back into a RoomSendGiftBean on other clients. The local
     * copy is removed after sending.
     */
    public void sendGiftMessage(RoomSendGiftBean bean) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0", EMConversation.EMConversationType.ChatRoom, true);
        EMMessage msg = EMMessage.createTxtSendMessage(new Gson().toJson(bean), roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0");
        msg.setAttribute("em_member_sendgift", true);
        // Without the ChatRoom chat type the message would go out as a one-to-one message
        // addressed to the room id.
        msg.setChatType(EMMessage.ChatType.ChatRoom);
        msg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                EMLog.d("CallActivity", "Invite join conference success");
                conversation.removeMessage(msg.getMsgId());
            }

            @Override
            public void onError(int code, String errMsg) {
                EMLog.e("CallActivity", "Invite join conference error " + code + ", " + errMsg);
                conversation.removeMessage(msg.getMsgId());
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(msg);
    }


    @Override
    public void sendTextMessage(String content) {
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0");
            sendMessage(message);
        }
    }

    /**
     * Looks up a group under the chat room id. em_at_list is "ALL" only when that group exists,
     * the current user owns it and the text mentions everyone; otherwise it holds a JSON array of
     * the mentioned usernames. This path reads roomDetailsBean without a null check.
     */
    private void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, roomDetailsBean.getLt_id());
        EMGroup group = EMClient.getInstance().groupManager().getGroup(roomDetailsBean.getLt_id());
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner())
                && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }

    /**
     * Stamps the sender's user id, nickname and avatar on the message so receivers can show who
     * sent it. It then sends the message as a chat room message and also adds it to the view's
     * list at once.
     */
    protected void sendMessage(EMMessage message) {
        message.setAttribute("user_id", UserInfo.getInstance().getUserId());
        message.setAttribute("nickname", UserInfo.getInstance().getNickName());
        message.setAttribute("avatar", UserInfo.getInstance().getAvatar());
        if (message == null) {
            return;
        }
        message.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(message);
        mView.msgLoadMore(message);
    }


    @Override
    public void registerConferenceListener() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMClient.getInstance().conferenceManager().addConferenceListener(this);
    }

    @Override
    public void unRegisterConferenceListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(easeChatRoomListener);
        EMClient.getInstance().conferenceManager().removeConferenceListener(this);
    }

    @Override
    public void onMemberJoined(EMConferenceMember emConferenceMember) {
        Log.e("roomsetuptoher", "有人加入");
    }

    @Override
    public void onMemberExited(EMConferenceMember emConferenceMember) {
        Log.e("roomsetuptoher", "有人离开");
    }

    @Override
    public void onStreamAdded(EMConferenceStream emConferenceStream) {
        Log.e("roomsetuptoher", "有流加入");
        if (!TextUtils.equals(String.valueOf(roomDetailsBean.getUser_id()), emConferenceStream.getUsername())) {
            ((Activity) (mContext)).runOnUiThread(() -> mView.subscribeStream(emConferenceStream));
        }
        EMClient.getInstance().conferenceManager().subscribe(emConferenceStream, null, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                Log.e("roomsetuptoher", "订阅流成功");
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.e("roomsetuptoher", "订阅流失败");
                ((Activity) mContext).runOnUiThread(() -> {
                    mView.unsubscribeStream(emConferenceStream);
                    mView.toastShort(errorMsg);
                });
            }
        });
    }

    @Override
    public void onStreamRemoved(EMConferenceStream emConferenceStream) {
        Log.e("roomsetuptoher", "有流移除");
        if (!TextUtils.equals(String.valueOf(roomDetailsBean.getUser_id()), emConferenceStream.getUsername())) {
            ((Activity) (mContext)).runOnUiThread(() -> mView.unsubscribeStream(emConferenceStream));
        }
    }

    @Override
    public void onStreamUpdate(EMConferenceStream emConferenceStream) {
        Log.e("roomsetuptoher", "有流更新 " + emConferenceStream.getStreamType());
        ((Activity) (mContext)).runOnUiThread(() -> mView.onStreamUpdate(emConferenceStream));
    }

    @Override
    public void onPassiveLeave(int error, String message) {
        Log.e("roomsetupothers", "onPassiveLeave");
        ((Activity) (mContext)).runOnUiThread(() -> {
            mView.toastShort("房主已离开房间，房间关闭");
            exitRoomHttp();
        });
    }

    @Override
    public void onConferenceState(ConferenceState conferenceState) {
        Log.e("roomsetupothers", conferenceState.name());
    }

    @Override
    public void onStreamStatistics(EMStreamStatistics emStreamStatistics) {
        Log.e("roomsetupothers", "onStreamStatistics");
    }

    @Override
    public void onStreamSetup(String s) {

    }


    @Override
    public void onReceiveInvite(String s, String s1, String s2) {

    }

    @Override
    public void onSpeakers(List<String> list) {
        Log.e("roomset", "有人说话");
    }

    @Override
    public void onRoleChanged(EMConferenceManager.EMConferenceRole emConferenceRole) {
        Log.e("roomsetuptoher", "角色发生改变" + emConferenceRole.code);
        shenfen = emConferenceRole.code;
        if (myStream == null) {
            myStream = new EMConferenceStream();
            myStream.setUsername(String.valueOf(UserInfo.getInstance().getUserInfoBean().getData().getUser_id()));
            myStream.setAudioOff(false);
            myStream.setVideoOff(true);
            myStream.setExtension(new Gson().toJson(new RoomMemberBean(UserInfo.getInstance().getUserInfoBean().getData().getNickname(), UserInfo.getInstance().getUserInfoBean().getData().getAvatar(), weizhi)));
        } else {
            myStream.setVideoOff(myStream.isAudioOff());//聊天室视频
            myStream.setExtension(new Gson().toJson(new RoomMemberBean(UserInfo.getInstance().getUserInfoBean().getData().getNickname(), UserInfo.getInstance().getUserInfoBean().getData().getAvatar(), weizhi)));
        }
        ((Activity) (mContext)).runOnUiThread(() -> {
            mView.setRoleType(emConferenceRole.code);
            if (emConferenceRole.code == 1) {
                unPubLocalStream();
                mView.unsubscribeStream(myStream);
                if (exit) {
                    exitRoomHttp();
                }
            } else if (emConferenceRole.code == 3) {
                pubLocalStream();
                mView.subscribeStream(myStream);

            }
        });
    }

    private void pubLocalStream() {
        // Publishes an audio-only NORMAL stream. Its audio flag comes from myStream, so a user who
        // was muted stays muted after being promoted. It is only called from onRoleChanged, after
        // myStream has been built. On success the returned id is saved for unpublishing, and
        // errors are ignored.
        EMStreamParam param = new EMStreamParam();
        param.setStreamType(EMConferenceStream.StreamType.NORMAL);
        param.setVideoOff(true);//视频
        param.setAudioOff(myStream.isAudioOff());
        param.setExtension(new Gson().toJson(new RoomMemberBean(UserInfo.getInstance().getUserInfoBean().getData().getNickname(), UserInfo.getInstance().getUserInfoBean().getData().getAvatar(), weizhi)));
        EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                streamId = value;
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    private void unPubLocalStream() {

        EMStreamParam param = new EMStreamParam();
        param.setStreamType(EMConferenceStream.StreamType.NORMAL);
        param.setVideoOff(false);//视频
        param.setAudioOff(false);
        param.setName(UserInfo.getInstance().getUserInfoBean().getData().getNickname());
        param.setExtension(UserInfo.getInstance().getUserInfoBean().getData().getAvatar());
        EMClient.getInstance().conferenceManager().unpublish(streamId, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Triggered by em_member_jinyan messages. It shows the text, then flips the microphone: if
     * myStream's audio is on, the flag is set to off and voice transfer is closed, and the reverse
     * when it is off.
     */
    public void voiceSwitch(String msg) {
        ((Activity) (mContext)).runOnUiThread(() -> mView.shutUp(msg));
        if (myStream.isAudioOff()) {
            myStream.setAudioOff(false);
            EMClient.getInstance().conferenceManager().openVoiceTransfer();
        } else {
            myStream.setAudioOff(true);
            EMClient.getInstance().conferenceManager().closeVoiceTransfer();
        }
    }


    /**
     * Turns the loudspeaker on if needed and sets communication mode. closeSpeaker does the same
     * but turns the loudspeaker off, and both need audioManager from joinRoom.
     */
    public void openSpeaker() {
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public void closeSpeaker() {
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    @Override
    public void follow(int userId, int followUserId) {
        mView.showLoading();
        mModel.follow(userId, followUserId, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mSucessBean) {
                mView.hideLoading();
                mView.toastShort(mSucessBean.getMsg());
                if ("0".equals(mSucessBean.getCode())) {
                    EventBus.getDefault().post(new FollowRoomBus());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void showPersonMenu(String type, FragmentManager manager, int followUserId, String leftStr, String rightStr, int leftIcon, int rightIcon, String flag) {
        DialogUtils.showDialog(manager, R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            TextView tvExit = view.findViewById(R.id.tvExit);
            TextView tvReport = view.findViewById(R.id.tvReport);
            tvExit.setText(leftStr);
            tvReport.setText(rightStr);
            Drawable leftDrawable = ContextCompat.getDrawable(mContext, leftIcon);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, rightIcon);
            //这一步必须要做,否则不会显示.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getMinimumHeight());
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());
            tvExit.setCompoundDrawables(leftDrawable, null, null, null);
            tvReport.setCompoundDrawables(rightDrawable, null, null, null);
            view.findViewById(R.id.relExit).setOnClickListener(v -> {
                if ("menu".equals(flag)) {
                    exitRoom();
                } else {
                    // Reads the gift list that getGiftList caches under "app_giftlist". A null
                    // result means nothing is cached, so the list is fetched, and in both cases
                    // the view gets the same type tag.
                    GiftBean tempt = (GiftBean) ACacheHelper.get("app_giftlist");
                    mView.showGiftView();
                    if (tempt != null) {
                        mView.getGiftListSucess(type, tempt);
                    } else {
                        getGiftList(type);
                    }
                }
                dialog.dismiss();
            });
            view.findViewById(R.id.relReport).setOnClickListener(v -> {
                if ("menu".equals(flag)) {
                    if (roomDetailsBean != null) {
                        mView.showFloatWindow();
                        // The screen receives the owner's user id as room_id. Nothing happens when
                        // no room details are loaded.
                        mContext.startActivity(new Intent(mContext, ReportRoomActivity.class)
                                .putExtra("room_id", String.valueOf(roomDetailsBean.getUser_id()))
                                .putExtra("classs", "1"));
                    }
                } else {
                    mView.checkOtherStatus(followUserId);
                }
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        });
    }

    /**
     * When someone joins this chat room, the member count is fetched again and shown. Exits are
     * only logged, so the count shown changes only on the next join event.
     */
    EaseChatRoomListener easeChatRoomListener = new EaseChatRoomListener() {
        @Override
        public void onMemberJoined(String id, String name) {
            Log.e("setupother", "有人加入");
            if (id.equals(roomDetailsBean.getLt_id())) {
                try {
                    int count = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(id).getMemberList().size();
                    ((Activity) (mContext)).runOnUiThread(() -> mView.updateOnline(count));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            Log.e("setupother", "有人退出" + roomId + ", " + roomName + ", " + participant);
        }
    };

    @Override
    public void showReportDialog() {
        DialogUtils.showDialog(mContext, R.layout.dialog_roomsetupothers_report, dialog -> {
            EditText message = (EditText) dialog.findViewById(R.id.editQuestion);
            ImageView addPic = (ImageView) dialog.findViewById(R.id.ivAddPic);
            Button submit = (Button) dialog.findViewById(R.id.btnSubmit);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            String[] reports = new String[]{"色青涉黄", "骚扰", "不良信息", "广告", "诈骗", "其他"};
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_roomsetuproomothers_dialogreport, Arrays.asList(reports)) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    RadioButton radioButton = (RadioButton) helper.getView(R.id.rBtn);
                    radioButton.setText(item);
                }
            };
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, 0, 0, 60));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(adapter);
            // A tap on a grid cell flips the checked state of the radio button in that cell.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                RadioButton r = (RadioButton) view.findViewById(R.id.rBtn);
                if (r.isChecked()) {
                    r.setChecked(false);
                } else {
                    r.setChecked(true);
                }
            });
            submit.setOnClickListener(v -> {

            });
        });
    }

    /**
     * Posts a report body, then hides the loading indicator and shows the server's message,
     * whether the request succeeds or fails.
     */
    private void reportRoom(RequestBody body) {
        mView.showLoading();
        mModel.reportRoom(body, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mSucessBean) {
                mView.hideLoading();
                mView.toastShort(mSucessBean.getMsg());

            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }


    /**
     * On code "0" the list is cached under "app_giftlist" with a lifetime of 24 * 3600 and passed
     * to the view with the caller's flag; other codes only show the message. showPersonMenu reads
     * this cache before fetching.
     */
    public void getGiftList(final String flag) {
        mModel.getGiftList(new RxObservable<GiftBean>() {
            @Override
            public void onSuccess(GiftBean giftBean) {
                if ("0".equals(giftBean.getCode())) {
                    ACacheHelper.put("app_giftlist", giftBean, 24 * 3600);
                    mView.getGiftListSucess(flag, giftBean);
                } else {
                    mView.toastShort(giftBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void sendGift(RoomSendGiftBean roomSendGiftBean, int userId, GiftBean.DataBean selectGiftBean) {
        if (selectGiftBean == null) {
            return;
        }
        mModel.sendGift(UserInfo.getInstance().getUserId(), userId, selectGiftBean.getGift_id(), roomDetailsBean != null ? roomDetailsBean.getLt_id() : "0", new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mSucessBean) {
                if ("0".equals(mSucessBean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                    mView.receiveGift(roomSendGiftBean);
                    mView.sendGiftSucess(Integer.valueOf(selectGiftBean.getJinbi()));
                    sendGiftMessage(roomSendGiftBean);
                } else {
                    mView.toastShort(mSucessBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }


    /**
     * Each message is matched to this room when its target (to for group and chat room messages,
     * from for single chats), its recipient or its conversation id equals the chat room id. Room
     * messages are sorted by attribute in this order: room info edits, gifts, background changes,
     * owner re-entry, then ordinary chat.
     */
    EMMessageListener msgListener = new MessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                String username = null;
                // group message
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    // single chat message
                    username = message.getFrom();
                }
                // if the message is for current room
                if (username.equals(roomDetailsBean.getLt_id()) || message.getTo().equals(roomDetailsBean.getLt_id()) || message.conversationId().equals(roomDetailsBean.getLt_id())) {
                    // Room info edits are deleted from local history. A title or description
                    // updates the stored details, and room_code changes nothing, but the view is
                    // refreshed in every case. This branch does not use continue, so the notifier
                    // below still runs.
                    if (!TextUtils.isEmpty(message.getStringAttribute("em_message", ""))) {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
                        conversation.removeMessage(message.getMsgId());
                        switch (message.getStringAttribute("em_message", "")) {
                            case "title":
                                // The cast assumes the edit arrives as a text message.
                                roomDetailsBean.setRoom_title(((EMTextMessageBody) message.getBody()).getMessage());
                                break;
                            case "room_desc":
                                roomDetailsBean.setRoom_desc(((EMTextMessageBody) message.getBody()).getMessage());
                                break;
                            case "room_code":
                                break;
                        }
                        ((Activity) mContext).runOnUiThread(() -> mView.updateUi(roomDetailsBean));
                    } else if (message.getBooleanAttribute("em_member_sendgift", false)) {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
                        conversation.removeMessage(message.getMsgId());
                        String gson = ((EMTextMessageBody) message.getBody()).getMessage();
                        ((Activity) mContext).runOnUiThread(() -> mView.receiveGift(new Gson().fromJson(gson, RoomSendGiftBean.class)));
                        // continue skips the vibration and tone for gift messages.
                        continue;
                    } else if (!TextUtils.isEmpty(message.getStringAttribute("em_room_background", ""))) {
                        String bg = message.getStringAttribute("em_room_background", "");
                        ((Activity) mContext).runOnUiThread(() -> {
                            mView.toastShort(((EMTextMessageBody) message.getBody()).getMessage());
                            mView.setIvBackground(bg);
                        });
                        continue;
                    } else if (message.getBooleanAttribute("em_member_ownerinto", false)) {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomDetailsBean.getLt_id(), EMConversation.EMConversationType.ChatRoom, true);
                        conversation.removeMessage(message.getMsgId());
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", String.valueOf(roomDetailsBean.getUser_id()));
                        params.put("f_user_id", String.valueOf(UserInfo.getInstance().getUserId()));
                        mModel.getRoomDetails(params, new RxObservable<RoomDetailsBean>() {
                            @Override
                            public void onSuccess(RoomDetailsBean mRoomDetailsBean) {
                                if ("0".equals(mRoomDetailsBean.getCode())) {
                                    roomDetailsBean = mRoomDetailsBean;
                                    mView.updateUi(mRoomDetailsBean);
                                    EMClient.getInstance().conferenceManager().joinConference(mRoomDetailsBean.getRoom_ids(), "password", new EMValueCallBack<EMConference>() {
                                        @Override
                                        public void onSuccess(EMConference value) {
                                            ((Activity) (mContext)).runOnUiThread(() -> mView.ownerintoRoom());

                                        }

                                        @Override
                                        public void onError(int error, String errorMsg) {
                                            ((Activity) (mContext)).runOnUiThread(() -> {
                                                mView.hideLoading();
                                                mView.closeRoom();
                                            });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                mView.hideLoading();
                                mView.toastShort(msg);
                            }
                        });

                        continue;
                    } else {
                        ((Activity) mContext).runOnUiThread(() -> {
                            mView.msgLoadMore(message);
                        });
                    }
                } else if (!TextUtils.isEmpty(message.getStringAttribute("em_member_jinyan", ""))) {
                    voiceSwitch(message.getStringAttribute("em_member_jinyan", ""));
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true);
                    conversation.removeMessage(message.getMsgId());
                    continue;
                }
                // 播放震动和声音
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
    };


    @Override
    public void exitRoomHttp() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomDetailsBean != null ? roomDetailsBean.getUser_id() : -1));
        params.put("f_user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.exitRoom(params, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mSucessBean) {
                Log.e("退出房间", mSucessBean.getCode());
                mView.exitConference(roomDetailsBean != null ? roomDetailsBean.getLt_id() : "");
            }

            @Override
            public void onFail(String msg) {
                Log.e("退出房间", msg);
                mView.exitConference(roomDetailsBean != null ? roomDetailsBean.getLt_id() : "");

            }
        });
    }

    /**
     * A speaker (role 3) sets exit and sends the owner a request_tobe_audience message with the
     * current seat. Leaving then finishes in onRoleChanged, once the role turns to 1. Any other
     * role calls the exit endpoint at once.
     */
    private void exitRoom() {
        if (shenfen == 3) {
            exit = true;
            sendRequestMessage("下麦", String.valueOf(roomDetailsBean != null ? roomDetailsBean.getUser_id() : -1), "request_tobe_audience", weizhi);
        } else {
            exitRoomHttp();
        }
    }

}
