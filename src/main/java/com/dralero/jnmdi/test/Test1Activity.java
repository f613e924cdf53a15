/*
 * Hosts a voice room. onCreate creates and joins a LiveStream conference, registers this activity
 * as the conference listener, publishes an audio-only local stream, and reports the new room to
 * the server through MRoomSetUpImpl. confid is filled only by createRoom's success callback, so
 * the join button depends on that callback having run first. The exit and speaker buttons and the
 * back key change the AudioManager state. Back press destroys the conference and finishes only on
 * success, and onDestroy removes the listener that was added after a create or join.
 */
package com.dralero.jnmdi.test;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMStreamStatistics;
import com.hyphenate.util.EMLog;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.model.MRoomSetUpImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Test1Activity extends AppCompatActivity implements EMConferenceListener {

    /**
     * Holds this so the anonymous SDK callbacks can pass the activity to DemoHelper and post work
     * with runOnUiThread.
     */
    Test1Activity activity;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvSopen)
    TextView tvSopen;
    @BindView(R.id.tvClose)
    TextView tvClose;
    /**
     * Stays null until createAndJoinConference succeeds; the join button passes whatever it holds
     * at that moment.
     */
    String confid;
    private AudioManager audioManager;
    /**
     * Set to this, so addConferenceListener and removeConferenceListener in onDestroy receive the
     * same reference.
     */
    EMConferenceListener emConferenceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        ButterKnife.bind(this);
        activity = this;
        emConferenceListener = this;
        // Must be assigned before openSpeaker runs on the next line, because that method
        // dereferences audioManager.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        openSpeaker();
        // Runs after activity and emConferenceListener are assigned, since its success callback
        // reads both.
        createRoom();

        // 加入会议
        tvLogin.setOnClickListener(view -> {

            // Rejoins the room by the conference id stored by createRoom, using the same fixed
            // password that was used to create it.
            EMClient.getInstance().conferenceManager().joinConference(confid, "password", new EMValueCallBack<EMConference>() {
                @Override
                public void onSuccess(EMConference emConference) {
                    ToastUtils.show("\u52a0\u5165\u623f\u95f4\u6210\u529f");
                    EMClient.getInstance().conferenceManager().addConferenceListener(emConferenceListener);
                    // Pops this activity from DemoHelper, while createRoom's success path pushes
                    // it.
                    DemoHelper.getInstance().popActivity(activity);
                    openSpeaker();
                    pubLocalStream();
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                }
            });
        });

        //退出房间
        tvLogout.setOnClickListener(view -> {
            // On success the speaker is turned off and the audio mode is returned to normal; on
            // failure only a toast is shown.
            EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
                @Override
                public void onSuccess(Object value) {
                    closeSpeaker();
                    // closeSpeaker leaves the mode at MODE_IN_COMMUNICATION, so this call must
                    // come after it to end in MODE_NORMAL.
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    ToastUtils.show("\u9000\u51fa\u623f\u95f4\u6210\u529f");
                }

                @Override
                public void onError(int error, String errorMsg) {
                    ToastUtils.show("\u9000\u51fa\u623f\u95f4\u5931\u8d25");
                }
            });
        });

        //开启扬声器
        tvSopen.setOnClickListener(view -> openSpeaker());
        // The speaker buttons change only the speakerphone and mode and never touch the
        // conference.
        tvClose.setOnClickListener(view -> closeSpeaker());

    }

    /**
     * Creates a LiveStream conference and joins it. On success it stores the id, registers the
     * listener, publishes audio, and reports the room to the server, in that order. On error it
     * only shows a toast.
     */
    private void createRoom() {
        EMClient.getInstance().conferenceManager().createAndJoinConference(EMConferenceManager.EMConferenceType.LiveStream, "password", new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference emConference) {
                // Stored first so that later join taps and createRoomHttp both see the id.
                confid = emConference.getConferenceId();
                EMClient.getInstance().conferenceManager().addConferenceListener(emConferenceListener);
                DemoHelper.getInstance().pushActivity(activity);
                pubLocalStream();
                // A missing key_room_codeid extra becomes -1, which createRoomHttp treats as "no
                // code" and leaves out of the request.
                createRoomHttp(emConference.getConferenceId(), getIntent().getStringExtra("key_room_title"), getIntent().getIntExtra("key_room_codeid", -1));
            }

            @Override
            public void onError(int i, String s) {
                // Posted through runOnUiThread so the Toast is shown on the main thread whichever
                // thread the SDK callback arrives on.
                runOnUiThread(() -> {
                    Toast.makeText(Test1Activity.this, "\u52a0\u5165\u623f\u95f4\u5931\u8d25", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Turns the speakerphone on only if it is off, then always switches the audio mode to
     * in-communication.
     */
    public void openSpeaker() {
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Turns the speakerphone off if it is on, but still sets MODE_IN_COMMUNICATION; callers that
     * end the session reset the mode to normal afterwards.
     */
    public void closeSpeaker() {
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * 发布本地流
     */
    public void pubLocalStream() {
        // Builds an audio-only stream: video off and audio on, named after the user's nickname and
        // carrying the avatar as its extension. UserInfo must already hold a user bean with data,
        // since each getter in the chain is dereferenced.
        EMStreamParam param = new EMStreamParam();
        // 当前流的推流类型
        param.setStreamType(EMConferenceStream.StreamType.NORMAL);

        // 是否上传视频
        param.setVideoOff(true);
        param.setAudioOff(false);
        // 流名称
        param.setName(UserInfo.getInstance().getUserInfoBean().getData().getNickname());
        param.setExtension(UserInfo.getInstance().getUserInfoBean().getData().getAvatar());//头像信息
        // 根据不同的配置创建推流
        EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                // On success only the stream ID returned by the SDK is logged; it is not kept.
                Log.e("setroom", "\u53d1\u5e03\u6d41Sucess: streamID " + value);
            }

            @Override
            public void onError(int error, String errorMsg) {
                EMLog.e("CallActivity", "publish failed: error=" + error + ", msg=" + errorMsg);
            }
        });

    }

    /**
     * The listener methods with empty bodies exist only to satisfy EMConferenceListener; the rest
     * just log the event.
     */
    @Override
    public void onConferenceState(ConferenceState conferenceState) {

    }

    @Override
    public void onStreamSetup(String s) {

    }

    @Override
    public void onSpeakers(List<String> list) {
        Log.e("test1", "\u6709\u4eba\u8bf4\u8bdd");

    }

    @Override
    public void onReceiveInvite(String s, String s1, String s2) {

    }

    @Override
    public void onMemberJoined(EMConferenceMember emConferenceMember) {
        Log.e("test1", "\u6709\u4eba\u52a0\u5165");
    }

    @Override
    public void onMemberExited(EMConferenceMember emConferenceMember) {
        Log.e("test1", "\u6709\u4eba\u9000\u51fa");
    }

    @Override
    public void onStreamAdded(EMConferenceStream emConferenceStream) {
        Log.e("test1", "\u6709\u6d41\u52a0\u5165");
    }

    @Override
    public void onStreamRemoved(EMConferenceStream emConferenceStream) {
        Log.e("test1", "\u6709\u6d41\u79fb\u9664");
    }

    @Override
    public void onStreamUpdate(EMConferenceStream emConferenceStream) {
        Log.e("test1", "\u6709\u6d41\u66f4\u65b0");

    }

    @Override
    public void onPassiveLeave(int i, String s) {

    }

    @Override
    public void onRoleChanged(EMConferenceManager.EMConferenceRole emConferenceRole) {

    }

    @Override
    public void onStreamStatistics(EMStreamStatistics emStreamStatistics) {

    }


    /**
     * Builds the request map for the room-creation call. user_id is always sent, while room_title
     * and room_ids are sent only when non-empty and room_code only when it is not -1. For example,
     * title null, ids "abc" and code -1 give a map holding only user_id and room_ids.
     */
    final void createRoomHttp(String roomIds, String roomTitle, int roomCode) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
            map.put("room_title", roomTitle);
        }
        if (roomIds != null && !TextUtils.isEmpty(roomIds)) {
            map.put("room_ids", roomIds);
        }
        if (roomCode != -1) {
            map.put("room_code", String.valueOf(roomCode));
        }
        // On success the server's message from SucessBean is shown; on failure a fixed toast is
        // shown and the error text is ignored.
        new MRoomSetUpImpl().createRoom(map, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                ToastUtils.show(bean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show("\u521b\u5efa\u623f\u95f4\u5931\u8d25");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener before the activity is torn down, so conference events stop
        // reaching it.
        EMClient.getInstance().conferenceManager().removeConferenceListener(emConferenceListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back press destroys the conference rather than just leaving it. finish is called only on
        // success, so on failure the activity stays open and shows a toast.
        EMClient.getInstance().conferenceManager().destroyConference(new EMValueCallBack() {
            @Override
            public void onSuccess(Object value) {
                activity.runOnUiThread(() -> {
                    closeSpeaker();
                    // Restores normal audio mode after closeSpeaker has set in-communication mode.
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    ToastUtils.show("\u9000\u51fa\u6210\u529f");
                    finish();
                });

            }

            @Override
            public void onError(int error, String errorMsg) {
                activity.runOnUiThread(() -> {
                    ToastUtils.show("\u9000\u51fa\u5931\u8d25");

                });
            }
        });
    }
}
