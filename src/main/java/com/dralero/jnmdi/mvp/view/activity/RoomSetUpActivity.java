/*
 * Runs a voice chat room screen. On start it reads the room title, code id and create flag from
 * the intent and has the presenter create or join the room and listen for conference events.
 * Presenter callbacks seat, update or clear streams in a fixed five-slot mic list that backs a
 * grid. Chat messages are appended to a list whose top rows fade as they scroll off. Tapping an
 * occupied seat opens a sheet to mute or unmute that user, send a gift or view their status. Back
 * and navigation minimize the room into a floating call window instead of closing it.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.JpushRoomBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomMemberBean;
import com.dralero.jnmdi.mvp.bean.RoomSendGiftBean;
import com.dralero.jnmdi.mvp.bean.StreamInfo;
import com.dralero.jnmdi.mvp.bus.AlterRoomBackBus;
import com.dralero.jnmdi.mvp.contract.CRoomSetUp;
import com.dralero.jnmdi.mvp.presenter.PRoomSetUpImplNew;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.MyBottomDialog;
import com.dralero.jnmdi.widget.WaveView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.dralero.jnmdi.widget.gift.MyGiftView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 房间页面
 */
public class RoomSetUpActivity extends BaseActivity<PRoomSetUpImplNew> implements CRoomSetUp.IVRoomSetUp {
    @BindView(R.id.ivHorn)
    ImageView ivHorn;
    @BindView(R.id.relSendGift)
    RelativeLayout relSendGift;
    @BindView(R.id.ivSendGift)
    ImageView ivSendGift;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvSendGift)
    MarqueeTextView tvSendGift;
    @BindView(R.id.relAvatar)
    WaveView relAvatar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.ivMic)
    ImageView ivMic;
    @BindView(R.id.recyclerViewMember)
    RecyclerView recyclerViewMember;
    @BindView(R.id.recyclerViewMsg)
    RecyclerView recyclerViewMsg;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRoomDesc)
    MarqueeTextView tvRoomDesc;
    @BindView(R.id.myGiftView)
    MyGiftView myGiftView;

    private GiftBean giftBean;
    /**
     * Banner countdown, created on the first received gift and then cancelled and restarted by
     * each later gift; cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Gift description built from the last tapped seat, as "my nickname 送了 seat name"; it is sent
     * with the next gift and later split on spaces in receiveGift.
     */
    private String sendMsg;
    /**
     * Set from the tapped seat's stream username by showDialog, so it holds the receiver of the
     * next gift sent from the gift panel.
     */
    private int fuserid;                //目标用户
    /**
     * True while a gift banner should stay on screen; the fade's end handler reads it so a gift
     * arriving mid-fade keeps the banner visible.
     */
    private boolean timeflag;

    private AudioManager audioManager;  //声音
    /**
     * Speaker state flipped by ivHorn; starts false, so the first tap turns the speakerphone on.
     */
    private boolean ui_horn;
    private boolean ui_mai;

    /**
     * Grid adapter built over streamList; code here mutates streamList directly and then notifies
     * this adapter by position.
     */
    private BaseQuickAdapter<StreamInfo, BaseViewHolder> adapter_members;
    private List<StreamInfo> streamList = new ArrayList<>();                        //麦位集合

    /**
     * Chat message adapter; rows are added only through msgLoadMore.
     */
    protected BaseQuickAdapter adapter;
    private List<EMMessage> list;

    @Override
    public int setContentViewId() {
        return R.layout.activity_roomsetup;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomSetUpImplNew(mContext, this);
    }

    /**
     * Hands the presenter the live seat list itself, so seat changes made here are what the
     * presenter sees.
     */
    @Override
    public List<StreamInfo> getStreams() {
        return streamList;
    }

    @Override
    protected void initView() {
        GlideUtils.setBackgroud(ivAvatar, R.mipmap.icon_default_avatar);

        // Registers the @Subscribe handlers getOnlineNumb and setRoomBack; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);

        String roomTitle = getIntent().getStringExtra("key_room_title");
        // Defaults to -1 when the caller passed no room code id.
        int roomCodeId = getIntent().getIntExtra("key_room_codeid", -1);
        boolean aBoolean = getIntent().getBooleanExtra("key_room_create", false);

        toolBar.setNavigationIcon(R.mipmap.roomsetup_return);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Both lists and all listeners are built before the presenter creates or joins the room,
        // so any stream or message callback finds the adapters ready.
        initRecyclerView();
        initMessageRecyclerView();
        setClickListener();

        mPresenter.createRoom(aBoolean, roomTitle, roomCodeId);
        mPresenter.registerConferenceListener();    //监听会议事件
    }

    /**
     * 聊天消息列表
     */
    float beginPercent = 0;
    /**
     * With beginPercent 0 and endValue 2, a row is fully transparent once half its height has
     * scrolled above the list's top edge.
     */
    float endValue = 2f; // 由于渐隐效果不希望那么快到达透明，1f时表示在一个item内完全消失

    /**
     * Builds the chat list: a vertical adapter with separate layouts for sent and received
     * messages, plus a scroll listener that fades the rows at the top.
     */
    protected void initMessageRecyclerView() {
        list = new ArrayList<>();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_recyclerview_roomchat) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Bound views are reused, and the scroll listener may have left one faded, so
                // every bind resets it to opaque.
                helper.itemView.setAlpha(1);

                // Sent rows show the local user's avatar from UserInfo, while received rows read
                // avatar and nickname from message attributes, which default to empty strings.
                // Either way the body is cast to a text body.
                if (item.direct() == EMMessage.Direct.SEND) {
                    helper.getView(R.id.linoutMe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linoutOther).setVisibility(View.GONE);
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatarMe), UserInfo.getInstance().getAvatar());
                    helper.setText(R.id.tvMsgMe, ((EMTextMessageBody) item.getBody()).getMessage());
                } else if (item.direct() == EMMessage.Direct.RECEIVE) {
                    helper.getView(R.id.linoutMe).setVisibility(View.GONE);
                    helper.getView(R.id.linoutOther).setVisibility(View.VISIBLE);
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatarOther), item.getStringAttribute("avatar", ""));
                    helper.setText(R.id.tvNickOther, item.getStringAttribute("nickname", "") + " :");
                    helper.setText(R.id.tvMsgOther, ((EMTextMessageBody) item.getBody()).getMessage());
                }
            }
        };

        recyclerViewMsg.setLayoutManager(linearLayoutManager);
        recyclerViewMsg.setAdapter(adapter);
        recyclerViewMsg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                setViewAplha(linearLayoutManager.findViewByPosition(firstVisibleItemPosition));
                setViewAplha(linearLayoutManager.findViewByPosition(firstVisibleItemPosition + 1));
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View firstView = linearLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition);
                View secondView = linearLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition + 1);
                if (null != firstView) {
                    firstView.setAlpha(1);
                }
                if (null != secondView) {
                    secondView.setAlpha(1);
                }
            }
        });
    }

    /**
     * Alpha is one minus the fraction of the row above the top edge, measured in dp and scaled by
     * endValue and capped at 1. For a 100dp row at y = -30dp: 30/100 = 0.3, minus beginPercent 0
     * is 0.3, times 2 is 0.6, so alpha is 0.4. At y = -60dp, 1.2 is capped to 1 and alpha is 0.
     */
    private void setViewAplha(View itemView) {
        if (null == itemView) {
            return;
        }
        float alphaTemp = ((DensityUtil.px2dip(mContext, Math.abs((int) itemView.getY())) * 1.0f / DensityUtil.px2dip(mContext, itemView.getHeight())) * 1.0f);
        // The 0.2 value applies only when the scrolled fraction is below beginPercent.
        if (Float.compare(alphaTemp - beginPercent, 0.0f) < 0) {
            alphaTemp = 0.2f;
        } else {
            alphaTemp = alphaTemp - beginPercent;
        }
        if (Float.compare(1.0f, alphaTemp * endValue) < 0) {
            alphaTemp = 1.0f;
        } else {
            alphaTemp = alphaTemp * endValue;
        }
        itemView.setAlpha(1.0f - alphaTemp);
    }

    /**
     * 麦位显示
     */
    private void initRecyclerView() {
        for (int i = 0; i < 5; i++) {
            streamList.add(new StreamInfo(true, i));
        }

        adapter_members = new BaseQuickAdapter<StreamInfo, BaseViewHolder>(R.layout.item_recyclerview_roomsetup, streamList) {
            @Override
            protected void convert(BaseViewHolder helper, StreamInfo item) {
                // Seats 0 and 1 each take half a row (3 of 6 spans), so their outer layout is
                // stretched to full width. Seat 0's content is pushed right and seat 1's left,
                // which brings the two toward the middle.
                if (item.getItemNumb() == 0) {
                    LinearLayout layoutOut = (LinearLayout) helper.getView(R.id.linout);//获取线性布局管理器
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.linoutItem);//获取线性布局管理器
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    params.gravity = Gravity.RIGHT;
                    layout.setLayoutParams(params);
                    ViewGroup.LayoutParams ps = layoutOut.getLayoutParams();
                    ps.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutOut.setLayoutParams(ps);
                } else if (item.getItemNumb() == 1) {
                    LinearLayout layoutOut = (LinearLayout) helper.getView(R.id.linout);//获取线性布局管理器
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.linoutItem);//获取线性布局管理器
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    params.gravity = Gravity.LEFT;
                    layout.setLayoutParams(params);
                    ViewGroup.LayoutParams ps = layoutOut.getLayoutParams();
                    ps.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutOut.setLayoutParams(ps);
                }

                WaveView waveView = (WaveView) helper.getView(R.id.rippleView);

                // Empty seats show the add icon and hide the name with INVISIBLE rather than GONE,
                // so the cell keeps its height.
                if (item.isEmpty()) {
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), R.mipmap.roomsetupothers_add);
                    helper.setText(R.id.tvName, "上麦");
                    helper.getView(R.id.tvName).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.ivForbid).setVisibility(View.GONE);
                    waveView.stop();
                } else {
                    // Occupied seats take name and avatar from the stream's extension, parsed as a
                    // RoomMemberBean JSON string.
                    RoomMemberBean bean = new Gson().fromJson(item.getStream().getExtension(), RoomMemberBean.class);

                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), bean.getAvatar());
                    helper.setText(R.id.tvName, bean.getName());
                    helper.getView(R.id.tvName).setVisibility(View.VISIBLE);

                    waveView.setInitialRadius(50);
                    waveView.setDuration(5000);
                    waveView.setStyle(Paint.Style.FILL);
                    waveView.setColor(Color.parseColor("#ffffff"));
                    waveView.setInterpolator(new LinearOutSlowInInterpolator());

                    // A stream with audio off shows the forbid icon and stops the ripple;
                    // otherwise the ripple runs. Rebinding after onStreamUpdate therefore reflects
                    // the new mute state.
                    if (item.getStream() != null && item.getStream().isAudioOff()) { //是否禁言
                        helper.getView(R.id.ivForbid).setVisibility(View.VISIBLE);
                        waveView.stop();
                    } else {
                        helper.getView(R.id.ivForbid).setVisibility(View.GONE);
                        waveView.start();
                    }
                }
            }
        };

        recyclerViewMember.addItemDecoration(new GridSpacingItemDecoration(39, 0, 61, 61));
        recyclerViewMember.setAdapter(adapter_members);

        // Six spans give a first row of 3 + 3 for seats 0 and 1 and a second row of 2 + 2 + 2 for
        // seats 2 to 4.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 6);
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || position == 1) {
                    return 3;
                }
                return 2;
            }
        });

        recyclerViewMember.setLayoutManager(gridlayoutManager);

        // Taps on empty seats do nothing. On an occupied seat, the tap prepares the gift text and
        // opens the seat action sheet.
        adapter_members.setOnItemClickListener((adapter, view, position) -> {
            if (!adapter_members.getItem(position).isEmpty()) {
                String ban = "0";
                int flag = View.GONE;
                ImageView ivForbid = view.findViewById(R.id.ivForbid);
                // The forbid icon's current visibility picks the command. If the icon is hidden,
                // ban is "0", the sheet offers mute and confirming shows the icon. If it is
                // visible, ban is "1", the sheet offers unmute and confirming hides it.
                if (ivForbid.getVisibility() == View.VISIBLE) {
                    ban = "1";
                    flag = View.GONE;
                } else {
                    ban = "0";
                    flag = View.VISIBLE;
                }

                // The sheet opens only for streams with an extension, since the seat name for
                // sendMsg comes from it.
                if (adapter_members.getItem(position).getStream().getExtension() != null) {
                    RoomMemberBean bean = new Gson().fromJson(adapter_members.getItem(position).getStream().getExtension(), RoomMemberBean.class);
                    sendMsg = UserInfo.getInstance().getNickName() + " 送了 " + bean.getName();
                    int finalFlag = flag;
                    String finalBan = ban;
                    // The seat's username is later parsed with Integer.valueOf in showDialog, so
                    // it must be numeric for the gift and status items. After the command is sent,
                    // the icon is flipped locally.
                    showDialog(getSupportFragmentManager(), adapter_members.getItem(position).getStream().getUsername(), ban, (view12, dialog) -> {
                        //发送禁言命令帧
                        mPresenter.sendRequestMessage(adapter_members.getItem(position).getStream().getUsername(), finalBan);
                        ivForbid.setVisibility(finalFlag);
                        dialog.dismiss();
                    });
                }
            }
        });
    }

    @Override
    public void subscribeStream(EMConferenceStream stream) {
        addStream(stream);
    }

    @Override
    public void unsubscribeStream(EMConferenceStream stream) {
        removeStream(stream);
    }

    /**
     * Finds the first seat whose stream has the same username, records its mute state, swaps in
     * the updated stream and refreshes only that row; stops after the first match.
     */
    @Override
    public void onStreamUpdate(EMConferenceStream stream) {
        for (int i = 0; i < adapter_members.getData().size(); i++) {  //遍历流
            if (!adapter_members.getItem(i).isEmpty()) {
                if (adapter_members.getItem(i).getStream() != null && streamList.get(i).getStream().getUsername().equals(stream.getUsername())) {
                    if (stream.isAudioOff()) {  //如果当前流说话被禁止 显示禁言图标
                        adapter_members.getItem(i).setShutUp(true);
                    } else {
                        adapter_members.getItem(i).setShutUp(false);
                    }
                    adapter_members.getItem(i).setStream(stream);
                    adapter_members.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Marks each seat whose username is in speakerList as speaking and refreshes it. Seats with no
     * stream are skipped.
     */
    @Override
    public void onSpeakers(List<String> speakerList) {
        for (int i = 0; i < adapter_members.getData().size(); i++) {  //遍历说话人
            if (streamList.get(i).getStream() != null && speakerList.contains(streamList.get(i).getStream().getUsername())) {
                adapter_members.getItem(i).setSpeaking(true);
                adapter_members.notifyItemChanged(i);
            }
        }
    }

    /**
     * Places a stream by the seat location in its extension JSON; locations outside 0 to 4 are
     * ignored. An empty seat gets a new StreamInfo. A non-empty seat with no stream, or one held
     * by the same username, takes the new stream. A seat held by a different user keeps its first
     * occupant: if "a" sits at 2 and "b" arrives for 2, nothing changes.
     */
    private void addStream(EMConferenceStream stream) {
        Log.e("有流加入", "username:" + stream.getUsername()
                + " membername:" + stream.getMemberName()
                + " streamname:" + stream.getStreamName()
                + " streamId:" + stream.getStreamId()
                + " streamtype:" + stream.getStreamType()
                + " extension:" + stream.getExtension()
        );
        Gson gson = new Gson();
        RoomMemberBean memberBean = gson.fromJson(stream.getExtension(), RoomMemberBean.class);
        int location = memberBean.getLocation();
        if (location < 0 || location > 4)
            return;

        if (streamList.get(location).isEmpty()) {  //如果没有数据  设置当前流 刷新当前条
            streamList.set(location, new StreamInfo(stream.getUsername(), stream, false, location));
            adapter_members.notifyItemChanged(location);
        } else {
            if (streamList.get(location).getStream() == null) {  //如果当前条目流为null 设置新流 刷新当前条目
                streamList.get(location).setStreamusername(stream.getUsername());
                streamList.get(location).setStream(stream);
                adapter_members.notifyItemChanged(location);
            } else if (streamList.get(location).getStream() != null && TextUtils.equals(stream.getUsername(), streamList.get(location).getStream().getUsername())) { //如果当前条目流不为null && 新流和当前流ID一样 设置新流 刷新当前条
                streamList.get(location).setStreamusername(stream.getUsername());
                streamList.get(location).setStream(stream);
                adapter_members.notifyItemChanged(location);
            }
        }
    }

    /**
     * Clears the seat the stream's extension names. If that seat is empty or held by someone else,
     * the user's seat is searched for by username instead.
     */
    private void removeStream(EMConferenceStream stream) {
        Gson gson = new Gson();
        RoomMemberBean memberBean = gson.fromJson(stream.getExtension(), RoomMemberBean.class);
        int location = memberBean.getLocation();
        // Locations outside 0..4 were never seated by addStream, so there is nothing to clear.
        if (location < 0 || location > 4)
            return;

        // Fallback: scans all seats for one whose stored username equals the stream's. A seat with
        // a null stored username is compared against the logged-in username from DemoHelper. Only
        // the first match is cleared.
        if (streamList.get(location).isEmpty() || !streamList.get(location).getStream().getUsername().equals(stream.getUsername())) {
            for (int i = 0; i < streamList.size(); i++) {
                if (TextUtils.equals(stream.getUsername(), streamList.get(i).getStreamusername() == null ? DemoHelper.getInstance().getCurrentUsernName() : streamList.get(i).getStreamusername())) {
                    streamList.get(i).setEmpty(true);
                    streamList.get(i).setStreamusername(null);
                    streamList.get(i).setStream(null);
                    streamList.get(i).setShutUp(false);
                    adapter_members.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // Normal case: the named seat holds this user, so it is reset to an empty placeholder,
            // unmuted, and redrawn.
            streamList.get(location).setEmpty(true);
            streamList.get(location).setStreamusername(null);
            streamList.get(location).setStream(null);
            streamList.get(location).setShutUp(false);
            adapter_members.notifyItemChanged(location);
        }
    }

    /**
     * Wires the screen's buttons. Gift sending depends on fuserid and sendMsg, which were set by
     * the last seat tap.
     */
    private void setClickListener() {
        myGiftView.setBtnGiveListener((view, giftBean) -> {
            myGiftView.setVisibility(View.GONE);
            // The gift's title and icon plus the prepared sendMsg become the description that
            // receivers show in receiveGift.
            RoomSendGiftBean sendBean = new RoomSendGiftBean(giftBean.getTitle(),
                    giftBean.getIcon(), sendMsg);
            mPresenter.sendGift(sendBean, fuserid, giftBean);
        });
        myGiftView.setBtnPayListener(view -> {
            //跳转支付
            showFloatWindow();
            Bundle bundle = new Bundle();
            bundle.putString("room", "roomsetup");
            startActivity(MyBurseActivity.class, bundle, false);
        });

        // The navigation icon minimizes the room instead of leaving it.
        toolBar.setNavigationOnClickListener(view -> showFloatWindow());

        ivMenu.setOnClickListener(view -> showBottomMenu());

        ivMsg.setOnClickListener(view -> leaveDialog());

        ivHorn.setOnClickListener(view -> {
            if (ui_horn) {
                closeSpeaker();
            } else {
                openSpeaker();
            }
        });

        // The mic icon is not changed here; waveViewSwitch sets it.
        ivMic.setOnClickListener(view -> {
            mPresenter.voiceSwitch();   //切换麦克风
        });
    }

    /**
     * 开启扬声器
     */
    public void openSpeaker() {
        ui_horn = true;
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        ivHorn.setBackgroundResource(R.mipmap.roomsetup_introduce);
    }

    /**
     * 关闭扬声器
     */
    public void closeSpeaker() {
        ui_horn = false;
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        ivHorn.setBackgroundResource(R.mipmap.roomsetup_horn);
    }

    /**
     * Fills the header from the room details, falls back to the default avatar when none is given,
     * and starts the host avatar ripple.
     */
    @Override
    public void joinRoomHttpSucess(RoomDetailsBean roomDetailsBean) {
        GlideUtils.setBackgroudwidthout(ivBackground, roomDetailsBean.getRoom_img());
        tvTitle.setText(roomDetailsBean.getRoom_title());
        if (roomDetailsBean.getAvatar() == null) {
            GlideUtils.setBackgroud(ivAvatar, R.mipmap.icon_default_avatar);
        } else {
            GlideUtils.setBackgroud(ivAvatar, roomDetailsBean.getAvatar());
        }
        tvName.setText(roomDetailsBean.getNickname());
        tvRoomDesc.setText(roomDetailsBean.getRoom_desc());

        relAvatar.setInitialRadius(60);
        relAvatar.setDuration(5000);
        relAvatar.setStyle(Paint.Style.FILL);
        relAvatar.setColor(Color.parseColor("#ffffff"));
        relAvatar.setInterpolator(new LinearOutSlowInInterpolator());
        relAvatar.start();
    }

    @Override
    public void waveViewSwitch(boolean ui_mai) {
        if (ui_mai) {
            relAvatar.setInitialRadius(60);
            relAvatar.setDuration(5000);
            relAvatar.setStyle(Paint.Style.FILL);
            relAvatar.setColor(Color.parseColor("#ffffff"));
            relAvatar.setInterpolator(new LinearOutSlowInInterpolator());
            relAvatar.start();
            ivMic.setBackgroundResource(R.mipmap.roomsetup_mic);
        } else {
            relAvatar.stop();
            ivMic.setBackgroundResource(R.mipmap.roomset_mic);
        }
    }

    /**
     * Appends the message, then scrolls to count - 1, the index of the row just added.
     */
    @Override
    public void msgLoadMore(EMMessage message) {
        adapter.addData(message);
        recyclerViewMsg.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void updateOnline(int updateNumb) {
        tvOnline.setText("在线人数" + updateNumb + "人");
    }

    /**
     * Online count pushed through EventBus; types 11 and 13 both update the label, and any other
     * type is ignored.
     */
    @Subscribe
    public void getOnlineNumb(JpushRoomBean bean) {
        if (11 == bean.getType()) {
            tvOnline.setText("在线人数" + bean.getNum() + "人");
        } else if (13 == bean.getType()) {
            tvOnline.setText("在线人数" + bean.getNum() + "人");
        }
    }

    /**
     * Bottom sheet for an occupied seat. ban "0" labels the item as mute with the ban icon; any
     * other value labels it as unmute. The passed username becomes the gift receiver or the status
     * page's user id.
     */
    private void showDialog(FragmentManager fm, String fuserid, String ban, PopuWindowClickListener listener) {
        DialogUtils.showDialog(fm, R.layout.dialog_roomsetup_bottomitem, "BottomDialog",
                (view, dialog) -> {
                    TextView tvBanMai = view.findViewById(R.id.tvBanMai);
                    if (ban.equals("0")) {
                        tvBanMai.setText("禁言");
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_banmai);
                        // setCompoundDrawables draws using the drawable's bounds, so the bounds
                        // must be set before the call.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvBanMai.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvBanMai.setText("解禁");
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_jiemai);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        tvBanMai.setCompoundDrawables(drawable, null, null, null);
                    }
                    view.findViewById(R.id.relSendGift).setOnClickListener(view1 -> {
                        // Stores the receiver as an int before showing the gift panel, so the
                        // panel's give button sends to this user.
                        RoomSetUpActivity.this.fuserid = Integer.valueOf(fuserid);
                        showGiftView();
                        dialog.dismiss();
                    });

                    view.findViewById(R.id.relSeeStatus).setOnClickListener(v -> {
                        //查看他人动态，跳转动态界面
                        showFloatWindow();
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", Integer.valueOf(fuserid));
                        bundle.putString("room", "roomsetup");
                        startActivity(OtherStatusActivity.class, bundle, false);
                        dialog.dismiss();
                    });

                    // Runs the caller's mute or unmute callback; the sheet is dismissed both there
                    // and here.
                    view.findViewById(R.id.tvBanMai).setOnClickListener(v -> {
                        listener.onClick(view, dialog);
                        dialog.dismiss();
                    });

                    view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
                });
    }

    /**
     * Callback for the mute or unmute item, given the sheet's view and the dialog so it can
     * dismiss it.
     */
    public interface PopuWindowClickListener {
        void onClick(View view, MyBottomDialog myBottomDialog);
    }

    /**
     * Shows the panel with the user's coin balance from UserInfo and asks the presenter for gifts;
     * getGiftListSucess fills the panel.
     */
    @Override
    public void showGiftView() {
        myGiftView.setVisibility(View.VISIBLE);
        myGiftView.setMoney(UserInfo.getInstance().getJinBi());
        mPresenter.getGiftList();
    }

    @Override
    public void getGiftListSucess(GiftBean giftBean) {
        myGiftView.initDate(giftBean);
    }

    /**
     * Shows the gift banner for 5 seconds after the latest gift, then fades it out over 2 seconds.
     * The description is split on spaces into start and end index lists, which go with two colors
     * and text size 12 to AppUtils.setTextColor.
     */
    @Override
    public void receiveGift(RoomSendGiftBean sendBean) {
        timeflag = true;
        if (relSendGift.getVisibility() == View.GONE)
            relSendGift.setVisibility(View.VISIBLE);
        Map<String, List<Integer>> map = AppUtils.StringSubMap(sendBean.getDescribe(), " ");
        List<String> strs = new ArrayList<>();
        strs.add("#3F51B5");
        strs.add("#EC1717");
        tvSendGift.setText(AppUtils.setTextColor(sendBean.getDescribe(), map.get("start"), map.get("end"), strs, 12));
        tvGiftName.setText(sendBean.getGiftName());
        GlideUtils.setBackgroud(ivSendGift, sendBean.getGiftIcon());
        // The first gift creates a 5000 ms countdown with 1000 ms ticks. Later gifts cancel it,
        // drop any running fade and start it again, which keeps the banner up.
        if (timer == null) {
            timer = TimerUtils.countDown(5000, 1000, new TimerUtils.CountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Clearing the flag before fading lets a gift that arrives during the fade set
                    // it again, so the end handler leaves the banner visible.
                    timeflag = false;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(2000);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            relSendGift.clearAnimation();
                            if (!timeflag) {
                                relSendGift.setVisibility(View.GONE);
                                Log.e("动画", "结束");
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                    relSendGift.startAnimation(alphaAnimation);
                }
            });
        } else {
            timer.cancel();
            relSendGift.clearAnimation();
            timer.start();
        }
    }

    @Override
    public void sendGiftSucess(int diamonds) {

    }

    /**
     * Compose dialog: empty input is ignored and the dialog stays open; otherwise the text goes to
     * the presenter with a null second argument and the dialog closes.
     */
    private void leaveDialog() {
        DialogUtils.showDialog(getSupportFragmentManager(),
                R.layout.dialog_communitydetails_leave, "", (view, dialog) -> {
                    view.findViewById(R.id.btnSend).setOnClickListener(v -> {
                        String editContent = ((EditText) view.findViewById(R.id.editContent))
                                .getText().toString();
                        if (editContent != null && !TextUtils.isEmpty(editContent)) {
                            mPresenter.sendTextMessage(editContent, null);
                            dialog.dismiss();
                        }

                    });
                });
    }

    /**
     * Room menu: exit, rename (one-line input), change type, change intro (three-line input) and
     * change background in its own screen.
     */
    private void showBottomMenu() {

        DialogUtils.showDialog(getSupportFragmentManager(),
                R.layout.dialog_roomsetup_bottommenus, "BottomDialog",
                (view, dialog) -> {
                    view.findViewById(R.id.relExit).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        mPresenter.exitRoom();
                    });
                    view.findViewById(R.id.relAlterName).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        String title = "修改房间名称";
                        String hint = "请输入新的房间名称";
                        int lines = 1;
                        setRoomDetails(title, hint, lines);

                    });
                    view.findViewById(R.id.relAlterType).setOnClickListener(view1 -> {
                        mPresenter.setRoomType();
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.relAlterContent).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        String title = "修改房间介绍";
                        String hint = "请输入新的房间介绍";
                        int lines = 3;
                        setRoomDetails(title, hint, lines);
                    });
                    view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
                    view.findViewById(R.id.relAlterBack).setOnClickListener(view1 -> {
                        startActivity(new Intent(mContext, AlterRoomBackActivity.class));
                        dialog.dismiss();
                    });
                });
    }

    /**
     * Edit dialog shared by rename and intro. Only the exact rename title selects "room_title";
     * any other title writes "room_desc". The trimmed text is sent even when it is empty.
     */
    private void setRoomDetails(String title, String hint, int lines) {
        DialogUtils.showDialog(mContext,
                R.layout.dialog_roomsetup_setroomdetails, dialog1 -> {
                    ((TextView) dialog1.findViewById(R.id.tvTitle)).setText(title);
                    EditText editContent = dialog1.findViewById(R.id.editContent);
                    editContent.setHint(hint);
                    editContent.setLines(lines);
                    dialog1.findViewById(R.id.btnSave).setOnClickListener(view -> {
                        String key = "room_desc";
                        if ("修改房间名称".equals(title)) {
                            key = "room_title";
                        }
                        mPresenter.AlterRoom(key, editContent.getText().toString().trim());
                        dialog1.dismiss();
                    });
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Reopening the room while minimized removes the floating window.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CallFloatWindow.getInstance(getApplicationContext()).dismiss();
    }

    private final int REQUEST_CODE_INVITE = 1001;
    /**
     * Request code for the overlay permission settings screen, matched in onActivityResult.
     */
    private final int REQUEST_CODE_OVERLAY_PERMISSION = 1002;

    /**
     * On return from overlay settings (API 23+ only), minimizes if permission was granted;
     * otherwise shows a denial toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                doShowFloatWindow();
            } else {
                Toast.makeText(this, getString(R.string.alert_window_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Before API 23 there is no runtime overlay check, so it minimizes directly. On API 23+
     * without permission it opens this package's overlay settings, and the result arrives in
     * onActivityResult. A failure to open settings is only printed.
     */
    public void showFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                doShowFloatWindow();
            } else {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE_OVERLAY_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            doShowFloatWindow();
        }
    }

    /**
     * Shows the float window for the local user with video off and audio state copied from the
     * presenter's stream (on if there is none). Its extension is the avatar, not the JSON used on
     * seat streams. The task then moves to the back and MainActivity is brought forward, leaving
     * the room running.
     */
    private void doShowFloatWindow() {
        CallFloatWindow.getInstance(getApplicationContext()).show(true);
        EMConferenceStream stream = new EMConferenceStream();
        stream.setUsername(EMClient.getInstance().getCurrentUser());
        stream.setVideoOff(true);
        stream.setAudioOff(mPresenter.getEmstream() != null ? mPresenter.getEmstream().isAudioOff() : false);
        stream.setExtension(UserInfo.getInstance().getAvatar());
        CallFloatWindow.getInstance(getApplicationContext()).update(stream);
        moveTaskToBack(true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Finishes the room, then brings MainActivity forward in a new task or reorders it to the
     * front.
     */
    @Override
    public void finishView() {
        this.finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Back never closes the room; only the menu's exit item leaves it.
     */
    @Override
    public void onBackPressed() {
        showFloatWindow();
    }

    /**
     * Stops the ripple, removes the float window, cancels the banner timer and stops conference
     * callbacks before teardown; EventBus is unregistered last.
     */
    @Override
    protected void onDestroy() {
        if (relAvatar != null) {
            relAvatar.stop();
        }
        CallFloatWindow.getInstance(getApplicationContext()).dismiss();
        if (timer != null) {
            timer.cancel();
        }
        mPresenter.unRegisterConferenceListener();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void setRoomBack(AlterRoomBackBus bus){
        GlideUtils.setBackgroudwidthout(ivBackground, bus.getBack());
        mPresenter.sendRequestMessage(bus.getBack());
    }
}
