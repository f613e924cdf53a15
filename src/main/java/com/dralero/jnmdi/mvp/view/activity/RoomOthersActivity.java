/*
 * Runs the listener's side of a voice room: it joins the owner's room through the presenter and
 * shows the room header, five mic seats, a chat list, a gift panel and a banner for gifts that
 * arrive. The presenter reports back through the view interface methods: stream add, remove and
 * update callbacks fill or clear seats in streamList, msgLoadMore appends chat, and receiveGift
 * drives the banner. Each seat is placed by the location inside the stream's JSON extension.
 * EventBus delivers online-count and close events. fuserid is shared between seat or avatar taps
 * and the gift "give" button, so a gift goes to whoever was tapped last. Back and toolbar
 * navigation do not close the room; they shrink it into a floating window.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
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
import com.hyphenate.EMValueCallBack;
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
import com.dralero.jnmdi.mvp.contract.CRoomSetUpOthers;
import com.dralero.jnmdi.mvp.presenter.PRoomSetUpOthersImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.WaveView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.gift.MyGiftView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 房间 - 其他人
 */

public class RoomOthersActivity extends BaseActivity<PRoomSetUpOthersImpl> implements CRoomSetUpOthers.IVRoomSetUpOthers, Animation.AnimationListener {


    /**
     * Chat adapter holding EMMessage rows; messages are added only through msgLoadMore.
     */
    protected BaseQuickAdapter adapter;
    /**
     * Owner's user id, read from the "ownerid" extra in createPresenter. It is used to join the
     * room, to address seat requests, to pick out the owner's stream in onStreamUpdate and to set
     * the gift target for taps on the owner's avatar.
     */
    private int ownerid;
    /**
     * Owner avatar URL copied from updateUi; doShowFloatWindow puts it in the floating window
     * stream's extension.
     */
    private String ownerAvatar;
    /**
     * Gift banner countdown, created on the first receiveGift and restarted for later gifts
     * instead of being recreated.
     */
    private CountDownTimer timer;
    private String ownerNickname;
    /**
     * True while a received gift's banner should stay shown; onAnimationEnd hides the banner only
     * when this is false.
     */
    private boolean timeflag;
    /**
     * Text from getGiftListSucess, carried into each RoomSendGiftBean that sendGift posts.
     */
    private String sendMsg;
    private int fuserid;//送礼物对象的id
    /**
     * Last room details from updateUi; null until then, and doShowFloatWindow falls back to an
     * empty username in that case.
     */
    private RoomDetailsBean roomDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields below stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void createPresenter() {
        Bundle extras = getIntent().getExtras();
        // initView passes this id to joinRoom, so it relies on this extra having been read here
        // first.
        ownerid = extras.getInt("ownerid");
        mPresenter = new PRoomSetUpOthersImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_roomsetupothers;
    }

    @Override
    protected void initView() {
        // Registers getOnlineNumb; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // initRecyclerView must run before setClickListener, because setClickListener attaches the
        // seat click handler to adapter_members, which is created here.
        initRecyclerView();
        initMessageRecyclerView();
        setClickListener();
        mPresenter.joinRoom(ownerid);
        mPresenter.registerConferenceListener();
    }

    /**
     * Builds the chat list. Each row shows either the "me" layout (own avatar from UserInfo) or
     * the "other" layout (avatar and nickname from the message's string attributes, "" when
     * missing), based on the message direction.
     */
    protected void initMessageRecyclerView() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_recyclerview_roomchat) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Recycled rows may still carry the fade alpha set by the scroll listener, so
                // every bind resets them to fully opaque.
                helper.itemView.setAlpha(1f);
                if (item.direct() == EMMessage.Direct.SEND) {
                    helper.getView(R.id.linoutMe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linoutOther).setVisibility(View.GONE);
                    GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivAvatarMe)), UserInfo.getInstance().getAvatar());
                    helper.setText(R.id.tvMsgMe, ((EMTextMessageBody) item.getBody()).getMessage());
                } else if (item.direct() == EMMessage.Direct.RECEIVE) {
                    helper.getView(R.id.linoutMe).setVisibility(View.GONE);
                    helper.getView(R.id.linoutOther).setVisibility(View.VISIBLE);
                    GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivAvatarOther)), item.getStringAttribute("avatar", ""));
                    helper.setText(R.id.tvNickOther, item.getStringAttribute("nickname", "") + " :");
                    helper.setText(R.id.tvMsgOther, ((EMTextMessageBody) item.getBody()).getMessage());
                }
            }
        };

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewMsg.setLayoutManager(linearLayoutManager);
        recyclerViewMsg.setAdapter(adapter);
        // On each scroll, fades the first two attached rows by how far they sit from the list top,
        // then forces the first two fully visible rows back to alpha 1.
        recyclerViewMsg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                setViewAplha(linearLayoutManager.findViewByPosition(firstPosition));
                setViewAplha(linearLayoutManager.findViewByPosition(firstPosition + 1));
                //重新获取需要逐渐变为1的控件
                int firstViewCompletePositiont = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                View firstCompleteView = linearLayoutManager.findViewByPosition(firstViewCompletePositiont);
                View secondCompleteView = linearLayoutManager.findViewByPosition(firstViewCompletePositiont + 1);
                // This reset is needed because setViewAplha uses the absolute y, so a row lying
                // below the top also gets a ratio. For example, a row at y=60 with height 60 gives
                // ratio 1 and alpha 0 even though it is fully on screen.
                if (null != firstCompleteView) {
                    firstCompleteView.setAlpha(1f);
                }
                if (null != secondCompleteView) {
                    secondCompleteView.setAlpha(1f);
                }

            }
        });
    }

    /**
     * Offset subtracted from the position ratio; at 0 the fade starts as soon as a row moves off
     * the top.
     */
    float beginPercent = 0.0f;
    /**
     * Fade speed: alpha reaches 0 once a row is offset by 1/endValue of its height, which is half
     * its height at 2.
     */
    float endValue = 2;

    /**
     * Sets alpha = 1 - min(1, endValue * |y| / height), with y and height first turned into dip
     * integers. Example: y=-15px and height 60px give a ratio of 0.25, temp 0.5 and alpha 0.5;
     * y=-30px gives temp 1 and alpha 0. Null views, as returned for unattached positions, are
     * ignored.
     */
    private void setViewAplha(View firstView) {
        if (null == firstView) {
            return;
        }
        int y = Math.abs((int) firstView.getY());
        int px2dip = DensityUtil.px2dip(mContext, y);
        float percentf = px2dip * 1.0f / DensityUtil.px2dip(mContext, firstView.getHeight()) * 1.0f;
        //0-1
        if (Float.compare(percentf - beginPercent, 0) < 0) {
            percentf = 0.2f;
        } else {
            percentf = percentf - beginPercent;
        }
        float temp = endValue * percentf;
        if (Float.compare(1, temp) < 0) {
            temp = 1;
        }
        float key = 1 - temp;
        firstView.setAlpha(key);
    }


    /**
     * Seat adapter over streamList; index i is seat i, and both stay size five because seats are
     * replaced or cleared in place, never added or removed.
     */
    private BaseQuickAdapter<StreamInfo, BaseViewHolder> adapter_members;
    private List<StreamInfo> streamList = new ArrayList<>();
    private List<EMMessage> list;

    private void initRecyclerView() {
        // Seeds the five seats, indexed 0 to 4, as placeholders; addStream fills them by the
        // location in each stream's extension.
        for (int i = 0; i < 5; i++) {
            StreamInfo info = new StreamInfo(true, i);
            streamList.add(info);
        }

        adapter_members = new BaseQuickAdapter<StreamInfo, BaseViewHolder>(R.layout.item_recyclerview_roomsetup, streamList) {
            @Override
            protected void convert(BaseViewHolder helper, StreamInfo item) {
                // Seats 0 and 1 each take half a row (see the span lookup). Seat 0 aligns its
                // content right and seat 1 aligns its content left, so the top pair sits toward
                // the middle.
                if (item.getItemNumb() == 0) {
                    LinearLayout linout = helper.getView(R.id.linout);
                    LinearLayout linoutItem = helper.getView(R.id.linoutItem);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linoutItem.getLayoutParams();
                    params.gravity = Gravity.RIGHT;
                    linoutItem.setLayoutParams(params);
                    ViewGroup.LayoutParams params1 = linout.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linout.setLayoutParams(params1);
                } else if (item.getItemNumb() == 1) {
                    LinearLayout linout = helper.getView(R.id.linout);
                    LinearLayout linoutItem = helper.getView(R.id.linoutItem);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linoutItem.getLayoutParams();
                    params.gravity = Gravity.LEFT;
                    linoutItem.setLayoutParams(params);
                    ViewGroup.LayoutParams params1 = linout.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linout.setLayoutParams(params1);
                }
                WaveView waveView = helper.getView(R.id.rippleView);
                // An occupied seat reads avatar and name from the stream's JSON extension. It then
                // shows the mute icon and stops the ripple when the stream's audio is off, and
                // otherwise starts the ripple.
                if (!item.isEmpty()) {
                    RoomMemberBean room = new Gson().fromJson(item.getStream().getExtension(), RoomMemberBean.class);
                    GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivPhoto)), room.getAvatar());
                    helper.setText(R.id.tvName, room.getName());
                    helper.getView(R.id.tvName).setVisibility(View.VISIBLE);
                    waveView.setInitialRadius(50);
                    waveView.setDuration(5000);
                    waveView.setStyle(Paint.Style.FILL);
                    waveView.setColor(Color.parseColor("#ffffff"));
                    waveView.setInterpolator(new LinearOutSlowInInterpolator());
                    if (item.getStream() != null) {
                        if (item.getStream().isAudioOff()) {
                            helper.getView(R.id.ivForbid).setVisibility(View.VISIBLE);
                            waveView.stop();
                        } else {
                            helper.getView(R.id.ivForbid).setVisibility(View.GONE);
                            waveView.start();
                        }
                    } else {
                        helper.getView(R.id.ivForbid).setVisibility(View.GONE);
                        waveView.start();
                    }
                    return;
                }
                // An empty seat shows the add icon, hides the label and stops the ripple.
                GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivPhoto)), R.mipmap.roomsetupothers_add);
                helper.setText(R.id.tvName, "上麦");
                helper.getView(R.id.tvName).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ivForbid).setVisibility(View.GONE);
                waveView.stop();
            }
        };
        recyclerViewMember.addItemDecoration(new GridSpacingItemDecoration(49, 0, 71, 71));
        recyclerViewMember.setAdapter(adapter_members);
        // There are six spans: positions 0 and 1 take 3 each (two seats in the first row), and
        // positions 2 to 4 take 2 each (three seats in the second row).
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 || position == 1) ? 3 : 2;
            }
        });
        recyclerViewMember.setLayoutManager(manager);


    }

    private void setClickListener() {
        // The toolbar back arrow minimises into the floating window instead of leaving the room.
        toolBar.setNavigationOnClickListener(v -> showFloatWindow());
        //礼物外设
        myGiftView.setBtnPayListener(v -> {
            // Opening the wallet screen minimises first, so the room keeps running behind the
            // floating window.
            showFloatWindow();
            Bundle bundle = new Bundle();
            bundle.putString("room", "roomsetup");
            startActivity(MyBurseActivity.class, bundle, false);
        });
        //我要送礼 查看资料
        ivPhoto.setOnClickListener(v -> {
            // Taps on the owner's avatar make the owner the gift target before the menu opens.
            fuserid = ownerid;
            mPresenter.showPersonMenu(UserInfo.getInstance().getNickName() + " 送了 " + ownerNickname,
                    getSupportFragmentManager(), ownerid, "送礼物", "看资料",
                    R.mipmap.roomsetupothers_gift, R.mipmap.roomsetupothers_data, "item");
        });
        //菜单
        ivMenu.setOnClickListener(v -> {
            mPresenter.showPersonMenu("", getSupportFragmentManager(), 0, "退出房间",
                    "举报房间", R.mipmap.setuproom_exit, R.mipmap.setuproom_report, "menu");
        });
        //赠送
        myGiftView.setBtnGiveListener((view, bean) -> {
            myGiftView.setVisibility(View.GONE);
            // The gift goes to fuserid, set by a tap on a seat or on the owner's avatar.
            if (null != bean) {
                mPresenter.sendGift(new RoomSendGiftBean(bean.getTitle(), bean.getIcon(), sendMsg), fuserid, bean);
            }

        });
        //恢复小喇叭
        ivHorn.setOnClickListener(v -> {
            // ui_horn starts true, so the first tap calls openSpeaker; each later tap alternates
            // between openSpeaker and closeSpeaker and swaps the icon to match.
            if (ui_horn) {
                ui_horn = false;
                mPresenter.openSpeaker();
                ivHorn.setBackgroundResource(R.mipmap.roomsetup_introduce);
            } else {
                ui_horn = true;
                mPresenter.closeSpeaker();
                ivHorn.setBackgroundResource(R.mipmap.roomsetup_horn);
            }
        });
        //弹出消息输入框
        ivMsg.setOnClickListener(view -> leaveDialog());
        ivKeep.setOnClickListener(view ->
                mPresenter.follow(UserInfo.getInstance().getUserId(), ownerid));

        // Seat taps follow these rules. A current speaker (RoleType 3) cannot take an empty seat.
        // Another user's seat opens the gift/profile menu for that user. Otherwise, meaning an
        // empty seat or one's own seat, VIP status is required, and then a listener asks for that
        // seat while a speaker asks to step down.
        adapter_members.setOnItemClickListener((adapter1, view, position) -> {
            if (RoleType == 3 && adapter_members.getItem(position).isEmpty()) {
                toastShort("你已在座位，请先下麦再做操作");
                return;
            }

            // The seat counts as someone else's when its stream username differs from the current
            // user id as a string; one's own seat falls through to the request branch below.
            if (!adapter_members.getItem(position).isEmpty()
                    && !adapter_members.getItem(position).getStream().getUsername().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                String fUserid = adapter_members.getItem(position).getStream().getUsername();
                // A null or empty username maps the target to 0; otherwise the username is parsed
                // as an integer id.
                fuserid = fUserid == null || TextUtils.isEmpty(fUserid) ? 0 : Integer.valueOf(fUserid);
                RoomMemberBean room = new Gson().fromJson(adapter_members.getItem(position).getStream().getExtension(), RoomMemberBean.class);
                mPresenter.showPersonMenu(UserInfo.getInstance().getNickName() + " 送了 " + room.getName(),
                        getSupportFragmentManager(), fuserid, "送礼物", "看资料",
                        R.mipmap.roomsetupothers_gift, R.mipmap.roomsetupothers_data, "item");
            } else {
                if (!UserInfo.getInstance().isVip()) {
                    toastShort("只有开通会员才能上麦！！");
                    return;
                }
                // Example: a VIP listener (RoleType 1) tapping empty seat 3 sends a speaker
                // request to the owner with position 3.
                if (RoleType == 1) {
                    mPresenter.sendRequestMessage("上麦", String.valueOf(ownerid), "request_tobe_speaker", position);
                } else if (RoleType == 3) {
                    mPresenter.sendRequestMessage("下麦", String.valueOf(ownerid), "request_tobe_audience", position);
                }
            }

        });
    }


    /**
     * Places a conference stream in the seat named by its extension's location. Locations outside
     * 0 to 4 are ignored. An empty seat is filled with a new StreamInfo marked non-empty. A seat
     * already held by the same username only gets its stream refreshed, and a seat held by someone
     * else keeps its first holder.
     */
    private void addStream(EMConferenceStream stream) {
        //当前用户信息
        RoomMemberBean roomMemberBean = new Gson().fromJson(stream.getExtension(), RoomMemberBean.class);
        int location = roomMemberBean.getLocation();
        if (location < 0 || location > 4) {
            return;
        }
        //占位的，填流
        if (streamList.get(location).isEmpty()) {
            streamList.set(location, new StreamInfo(stream.getUsername(), stream, false, location));
            adapter_members.notifyItemChanged(location);
        } else {
            //已有占位
            if (streamList.get(location).getStream() != null
                    && TextUtils.equals(stream.getUsername(), streamList.get(location).getStream().getUsername())) {
                streamList.get(location).setStreamusername(stream.getUsername());
                streamList.get(location).setStream(stream);
                adapter_members.notifyItemChanged(location);
            }
        }
    }

    /**
     * The seat is read from the extension. If it is outside 0 to 4, empty or held by someone else,
     * the seats are searched by username instead.
     */
    private void removeStream(EMConferenceStream stream) {
        //当前用户信息
        RoomMemberBean roomMemberBean = new Gson().fromJson(stream.getExtension(), RoomMemberBean.class);
        int location = roomMemberBean.getLocation();

        //位置上不是该用户时，按用户名查找
        if (location < 0 || location > 4 || streamList.get(location).isEmpty()
                || !streamList.get(location).getStream().getUsername().equals(stream.getUsername())) {
            // Fallback scan, stopping at the first match. A seat with no stored username is
            // compared with the current chat user's name instead, so removing the current user's
            // stream can clear such a seat.
            for (int i = 0; i < streamList.size(); i++) {
                //流相同，清空
                if (TextUtils.equals(stream.getUsername(),
                        streamList.get(i).getStreamusername() != null ? streamList.get(i).getStreamusername() : DemoHelper.getInstance().getCurrentUsernName())) {
                    // Clearing resets all four fields, including the mute flag, so the seat
                    // renders as a fresh placeholder.
                    streamList.get(i).setEmpty(true);
                    streamList.get(i).setStreamusername(null);
                    streamList.get(i).setStream(null);
                    streamList.get(i).setShutUp(false);
                    adapter_members.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // The seat from the extension holds this same user, so it is cleared directly.
            streamList.get(location).setEmpty(true);
            streamList.get(location).setStreamusername(null);
            streamList.get(location).setStream(null);
            streamList.get(location).setShutUp(false);
            adapter_members.notifyItemChanged(location);
        }
    }

    @Override
    public void msgLoadMore(EMMessage message) {
        adapter.addData(message);
        // Scrolls to the last index so the newest message is shown.
        recyclerViewMsg.smoothScrollToPosition(adapter.getItemCount() - 1);//滚动至底部
    }

    @Override
    public void subscribeStream(EMConferenceStream stream) {
        addStream(stream);
    }

    @Override
    public void unsubscribeStream(EMConferenceStream stream) {
        removeStream(stream);
    }

    @Override
    public void onStreamUpdate(EMConferenceStream stream) {
        // The owner's stream is matched by username equal to ownerid and drives only the header
        // ripple. Other streams update their seat's mute flag and stored stream, and convert then
        // reads isAudioOff from that stream.
        if (stream.getUsername().equals(String.valueOf(ownerid))) {
            if (stream.isAudioOff()) {
                waveView.stop();
            } else {
                waveView.start();
            }
        } else {
            for (int i = 0; i < adapter_members.getData().size(); i++) {
                if (!adapter_members.getItem(i).isEmpty() && adapter_members.getItem(i).getStream() != null &&
                        adapter_members.getData().get(i).getStream().getUsername().equals(stream.getUsername())) {
                    if (stream.isAudioOff()) {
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

    @Override
    public void onSpeakers(List<String> usernames) {

    }

    @Override
    public void setRoleType(int roleType) {
        // Only 1 and 3 change seat-tap behaviour; any other value skips both request branches.
        this.RoleType = roleType;
    }

    @Override
    public void updateUi(RoomDetailsBean roomDetailsBean) {
        // Stores the details so doShowFloatWindow can use the owner's user_id, and keeps the
        // owner's avatar and nickname for the float window and gift menu text.
        this.roomDetailsBean = roomDetailsBean;
        tvTitle.setText(roomDetailsBean.getRoom_title());
        GlideUtils.setBackgroudCircle(ivPhoto, roomDetailsBean.getAvatar(), R.mipmap.icon_default_avatar);
        GlideUtils.setBackgroudwidthout(ivBackground, roomDetailsBean.getRoom_img());
        tvName.setText(roomDetailsBean.getNickname());
        tvIntroduce.setText(roomDetailsBean.getRoom_desc());
        tvOnline.setText("在线人数" + roomDetailsBean.getCnt() + "人");
        ownerAvatar = roomDetailsBean.getAvatar();
        ownerNickname = roomDetailsBean.getNickname();
        // Same ripple settings as the seat ripples; the owner's ripple starts running here, and
        // onStreamUpdate stops or restarts it afterwards.
        waveView.setInitialRadius(50);
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.parseColor("#ffffff"));
        waveView.setInterpolator(new LinearOutSlowInInterpolator());
        waveView.start();
    }

    @Override
    @Deprecated
    public void updateOnline(int numb) {
    }

    @Subscribe
    public void getOnlineNumb(JpushRoomBean bean) {
        Log.e("roomothers", String.valueOf(bean.getType()));
        if (11 == bean.getType()) {
            tvOnline.setText("在线人数" + bean.getNum() + "人");
        } else if (12 == bean.getType()) {
            mPresenter.exitRoomHttp();
        } else if (13 == bean.getType()) {
            tvOnline.setText("在线人数" + bean.getNum() + "人");
        }
    }

    @Override
    public void showGiftView() {
        myGiftView.setVisibility(View.VISIBLE);
        // The gift panel's balance is reloaded from UserInfo each time it opens.
        myGiftView.setMoney(UserInfo.getInstance().getJinBi());
    }

    @Override
    public void getGiftListSucess(String message, GiftBean bean) {
        myGiftView.initDate(bean);
        sendMsg = message;
    }

    @Override
    public void sendGiftSucess(int coin_price) {
        // Deducts the price locally from the panel's shown balance instead of reloading it. For
        // example, 100 coins minus a 30-coin gift shows 70.
        myGiftView.setMoney(myGiftView.getMoney() - coin_price);
    }

    @Override
    public void receiveGift(RoomSendGiftBean bean) {
        timeflag = true;
        if (relSendGift.getVisibility() == View.GONE) {
            relSendGift.setVisibility(View.VISIBLE);
        }
        // The description is split on spaces into start and end index lists, which colour its
        // segments with the two colours below at text size 12.
        Map<String, List<Integer>> map = AppUtils.StringSubMap(bean.getDescribe(), " ");
        List<String> list = new ArrayList<>();
        list.add("#3F51B5");
        list.add("#EC1717");
        tvSendGift.setText(AppUtils.setTextColor(bean.getDescribe(), map.get("start"), map.get("end"), list, 12));
        tvGiftName.setText(bean.getGiftName());
        GlideUtils.setBackgroud(ivSendGift, bean.getGiftIcon());
        // The first gift creates the countdown. On finish it clears timeflag and starts the fade,
        // and onAnimationEnd then hides the banner.
        if (null == timer) {
            timer = TimerUtils.countDown(5000, 1000, new TimerUtils.CountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    timeflag = false;
                    AlphaAnimation anim = new AlphaAnimation(1, 0);
                    anim.setDuration(2000);
                    anim.setAnimationListener(RoomOthersActivity.this);
                    relSendGift.startAnimation(anim);
                }
            });
        } else {
            // Later gifts stop the pending countdown, drop any running fade and restart the
            // 5-second wait; timeflag being true keeps the banner visible.
            timer.cancel();
            relSendGift.clearAnimation();
            timer.start();
        }
    }

    @Override
    public void shutUp(String msg) {//0表示被禁言 1表示解除
        // Only the current user's seat is updated, found by matching its stream username to the
        // user id.
        for (int i = 0; i < adapter_members.getData().size(); i++) {
            if (!adapter_members.getItem(i).isEmpty() && adapter_members.getItem(i).getStream() != null &&
                    adapter_members.getData().get(i).getStream().getUsername().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                if ("0".equals(msg)) {
                    adapter_members.getItem(i).setShutUp(true);
                } else {
                    adapter_members.getItem(i).setShutUp(false);
                }
                adapter_members.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void checkOtherStatus(int userid) {
        //悬浮
        showFloatWindow();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userid);
        bundle.putString("room", "roomsetupother");
        startActivity(OtherStatusActivity.class, bundle, false);

    }

    @Override
    public void ownerintoRoom() {
        // Sends a speaker request for each seat whose stream belongs to the current user, using
        // that seat's stored number as the position.
        for (int i = 0; i < adapter_members.getData().size(); i++) {
            if (!adapter_members.getItem(i).isEmpty() && adapter_members.getItem(i).getStream() != null &&
                    adapter_members.getData().get(i).getStream().getUsername().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                mPresenter.sendRequestMessage("上麦", String.valueOf(ownerid), "request_tobe_speaker", adapter_members.getData().get(i).getItemNumb());
            }
        }
    }

    private void leaveDialog() {
        // Sends the typed text through the presenter and closes the dialog; empty input leaves the
        // dialog open and sends nothing.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_communitydetails_leave, "", (holder, dialog) -> {
            holder.findViewById(R.id.btnSend).setOnClickListener(view -> {
                String msg = ((EditText) holder.findViewById(R.id.editContent)).getText().toString();
                if (null == msg || TextUtils.isEmpty(msg)) {
                    return;
                }
                mPresenter.sendTextMessage(msg);
                dialog.dismiss();

            });
        });
    }

    @Override

    public void startActivity(Class<?> cls, Bundle bundle, boolean isFinsh) {
        super.startActivity(cls, bundle, isFinsh);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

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
    public void closeRoom() {
        toastShort("加入房间失败");
        finish();
    }

    @Override
    public void exitConference(String roomId) {
        //退出房间
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(int i, String s) {
            }
        });
        //此处退出
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Teardown: closes any floating window, stops the banner countdown so its fade never runs
        // on a destroyed view, and detaches the conference listener and EventBus.
        CallFloatWindow.getInstance(getApplicationContext()).dismiss();
        if (timer != null) {
            timer.cancel();
        }
        mPresenter.unRegisterConferenceListener();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        showFloatWindow();
    }

    @Override
    public void showFloatWindow() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(Settings.canDrawOverlays(this)){
                doShowFloatWindow();
            }else{
                try{
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE_OVERLAY_PERMISSION);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            doShowFloatWindow();
        }
    }
    private EMConferenceStream windowStream;
    private final int REQUEST_CODE_INVITE = 1001;
    private final int REQUEST_CODE_OVERLAY_PERMISSION = 1002;
    /**
     * Shows the floating window for an audio-only stream named after the owner's user id, with the
     * owner's avatar URL as its extension. It then moves this task back and brings MainActivity
     * forward while the room keeps running.
     */
    private void doShowFloatWindow() {
        // The floating window is a shared instance; onRestart, onNewIntent and onDestroy dismiss
        // it when the room comes back or closes.
        CallFloatWindow.getInstance(getApplicationContext()).show(false);
        windowStream = new EMConferenceStream();
        windowStream.setUsername(roomDetailsBean != null ? String.valueOf(roomDetailsBean.getUser_id()): "");
        windowStream.setVideoOff(true);
        windowStream.setAudioOff(false);
        windowStream.setExtension(ownerAvatar);
        CallFloatWindow.getInstance(getApplicationContext()).update(windowStream);
        moveTaskToBack(true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CallFloatWindow.getInstance(getApplicationContext()).dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CallFloatWindow.getInstance(getApplicationContext()).dismiss();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request is handled here: the window is shown if permission was granted,
        // otherwise a denial toast appears.
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    doShowFloatWindow();
                } else {
                    Toast.makeText(this, getString(R.string.alert_window_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void setIvBackground(String roomImg) {
        GlideUtils.setBackgroudwidthout(ivBackground, roomImg);
    }


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.tvTitle)//房间标题
            TextView tvTitle;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;//房主头像
    @BindView(R.id.tvName)  //房主昵称
            TextView tvName;
    @BindView(R.id.tvIntroduce)//房间简介
            MarqueeTextView tvIntroduce;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.recyclerViewMember)
    //成员列表
            RecyclerView recyclerViewMember;
    @BindView(R.id.recyclerViewMsg) //聊天列表
            RecyclerView recyclerViewMsg;
    @BindView(R.id.waveView) //房主头像动画
            WaveView waveView;
    @BindView(R.id.ivHorn)//关闭/恢复小喇叭
            ImageView ivHorn;
    @BindView(R.id.ivMsg)//信息
            ImageView ivMsg;
    @BindView(R.id.ivKeep)//关注
            ImageView ivKeep;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.myGiftView) //礼物外设
            MyGiftView myGiftView;
    /**
     * Current role of this user in the room; set by setRoleType and read by the seat click
     * handler.
     */
    private int RoleType = 1;  //1: 普通观众 3: 麦上成员
    @BindView(R.id.relSendGift)
    LinearLayout relSendGift; //别人送礼后弹出信息
    @BindView(R.id.ivSendGift) //礼物图标
            ImageView ivSendGift;
    @BindView(R.id.tvSendGift)
    MarqueeTextView tvSendGift;
    @BindView(R.id.tvGiftName) //礼物名称
            TextView tvGiftName;


    /**
     * Speaker toggle state; starts true, which makes the first horn tap open the speaker.
     */
    private boolean ui_horn = true;

}
