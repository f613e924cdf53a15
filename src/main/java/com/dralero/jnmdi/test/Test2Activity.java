/*
 * Joins an existing conference as a listener. The conference id comes from a RoomDetailsBean
 * passed as a Serializable "roomDetails" extra. onCreate joins at once and registers this activity
 * for conference events, and each new stream reported through onStreamAdded is subscribed to. The
 * join and exit buttons repeat those SDK calls by hand. Back press exits the conference and
 * finishes only if the exit succeeds, and onDestroy removes the listener.
 */
package com.dralero.jnmdi.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamStatistics;
import com.hyphenate.util.EMLog;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.List;

public class Test2Activity extends AppCompatActivity implements EMConferenceListener {

    /**
     * Kept so the anonymous callbacks can hand the activity to DemoHelper.
     */
    Test2Activity activity;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvSopen)
    TextView tvSopen;
    @BindView(R.id.tvClose)
    TextView tvClose;
    /**
     * Supplies the conference id for both the automatic and the manual join.
     */
    private RoomDetailsBean dataBean;
    EMConferenceListener emConferenceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);
        activity = this;
        emConferenceListener = this;
        // Requires the starting intent to carry extras holding a RoomDetailsBean under
        // "roomDetails", since getExtras() is dereferenced directly.
        dataBean = (RoomDetailsBean) getIntent().getExtras().getSerializable("roomDetails");
        // Called only after dataBean is set, because JoinRoom reads its room id.
        JoinRoom();
        // 加入会议
        tvLogin.setOnClickListener(view -> {

            // Manual join with the same room id and fixed password as JoinRoom.
            EMClient.getInstance().conferenceManager().joinConference(dataBean.getRoom_ids(), "password", new EMValueCallBack<EMConference>() {
                @Override
                public void onSuccess(EMConference emConference) {
                    ToastUtils.show("\u52a0\u5165\u623f\u95f4\u6210\u529f");
                    EMClient.getInstance().conferenceManager().addConferenceListener(emConferenceListener);
                    // Pops this activity from DemoHelper, while JoinRoom's success path pushes it.
                    DemoHelper.getInstance().popActivity(activity);
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                }
            });
        });

        //退出房间
        tvLogout.setOnClickListener(view -> {
            EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
                @Override
                public void onSuccess(Object value) {
                    ToastUtils.show("\u9000\u51fa\u623f\u95f4\u6210\u529f");
                }

                @Override
                public void onError(int error, String errorMsg) {
                    ToastUtils.show("\u9000\u51fa\u623f\u95f4\u5931\u8d25");
                }
            });
        });
    }

    /**
     * Automatic join done in onCreate. On success the listener is registered and the activity is
     * pushed to DemoHelper; on failure the error is only logged.
     */
    private void JoinRoom() {
        EMClient.getInstance().conferenceManager().joinConference(dataBean.getRoom_ids(), "password", new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference emConference) {
                Log.e("test2", "\u52a0\u5165\u623f\u95f4\u6210\u529f");
                EMClient.getInstance().conferenceManager().addConferenceListener(emConferenceListener);
                DemoHelper.getInstance().pushActivity(activity);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("test2", "\u52a0\u5165\u623f\u95f4\u5931\u8d25");
            }
        });
    }

    @Override
    public void onConferenceState(ConferenceState conferenceState) {

    }

    @Override
    public void onStreamSetup(String s) {

    }

    @Override
    public void onSpeakers(List<String> list) {
        Log.e("test2", "\u6709\u4eba\u8bf4\u8bdd");
    }

    @Override
    public void onReceiveInvite(String s, String s1, String s2) {

    }

    @Override
    public void onMemberJoined(EMConferenceMember emConferenceMember) {
        Log.e("test2", "\u6709\u4eba\u52a0\u5165");

    }

    @Override
    public void onMemberExited(EMConferenceMember emConferenceMember) {
        Log.e("test2", "\u6709\u4eba\u9000\u51fa");
    }

    @Override
    public void onStreamAdded(EMConferenceStream emConferenceStream) {
        Log.e("test2", "\u6709\u6d41\u52a0\u5165");

        // Each added stream is subscribed to with null as the second argument; the outcome is only
        // logged.
        EMClient.getInstance().conferenceManager().subscribe(emConferenceStream, null, new EMValueCallBack<String>() {

            @Override
            public void onSuccess(String value) {
                EMLog.e("test2", "\u8ba2\u9605\u6d41\u6210\u529f");
            }

            @Override
            public void onError(int error, String errorMsg) {
                EMLog.e("test2", "\u8ba2\u9605\u6d41\u5931\u8d25");
            }
        });
    }

    @Override
    public void onStreamRemoved(EMConferenceStream emConferenceStream) {
        Log.e("test2", "\u6709\u6d41\u79fb\u9664");

    }

    @Override
    public void onStreamUpdate(EMConferenceStream emConferenceStream) {
        Log.e("test2", "\u6709\u6d41\u66f4\u65b0");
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

    @Override
    public void onBackPressed() {
        // Leaves the conference without destroying it. finish runs only on success, so a failed
        // exit keeps the activity open.
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("\u9000\u51fa\u6210\u529f");
                finish();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.show("\u9000\u51fa\u5931\u8d25");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener before super.onDestroy, so no conference events arrive after
        // teardown.
        EMClient.getInstance().conferenceManager().removeConferenceListener(emConferenceListener);
        super.onDestroy();
    }
}
