package com.dralero.jnmdi.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;
import com.dralero.jnmdi.mvp.bus.FriendInfoBus;
import com.dralero.jnmdi.mvp.bus.MessageHideBus;
import com.dralero.jnmdi.mvp.bus.MsgBus;
import com.dralero.jnmdi.mvp.bus.SetHxUserBus;
import com.dralero.jnmdi.mvp.contract.CMessageInfo;
import com.dralero.jnmdi.mvp.presenter.PMessageInfoImpl;
import com.dralero.jnmdi.mvp.view.activity.SystemMessageActivity;
import com.dralero.jnmdi.utils.DateTimeUtil;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;
import com.dralero.jnmdi.zthirdparty.chat.ui.ChatActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息
 */
public class MessageInfoFragment extends BaseFragment<PMessageInfoImpl> implements OnRefreshListener, CMessageInfo.IVMessageInfo, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relSystemMsg)
    RelativeLayout relSystemMsg;
    @BindView(R.id.tvBadge)
    TextView tvBadge;
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;   //会话列表适配器
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

//加载Presenter层
    @Override
    public void createPresenter() {
        // Runs once, when the base class builds the presenter; every other method here assumes
        // mPresenter is non-null.
        mPresenter = new PMessageInfoImpl(mContext, this);
    }

//    实例化对象
    public static MessageInfoFragment newInstance() {
        // The arguments bundle is empty; nothing is read back from it.
        MessageInfoFragment fragment = new MessageInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
//页面恢复时
    @Override
    public void onResume() {
        super.onResume();
        // Locks on the presenter, as onRefresh and the MsgBus handler also do, so conversation
        // loads from these three paths don't overlap. Page 1 of the system message list is also
        // reloaded each time the page resumes.
        synchronized (mPresenter) {
//            得到会话
            mPresenter.getConversation();
//            刷新消息列表
            mPresenter.refreshMsgList(1);
        }
    }
//视图布局
    @Override
    protected void initView() {
        //        初始化RecyclerView
        initRecyclerView();
//        刷新布局禁止加载数据
        refreshLayout.setEnableLoadMore(false);
//        刷新
        refreshLayout.setOnRefreshListener(this);
//            自动刷新
        refreshLayout.autoRefresh();
//            打开新的activity---系统消息
        relSystemMsg.setOnClickListener(v -> MessageInfoFragment.this.startActivity(SystemMessageActivity.class));
//            聊天的界面
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The conversation id doubles as the chat partner's user id, so a conversation with
            // the logged-in user is refused.
            EMConversation conversation = (EMConversation) adapter.getData().get(position);
            String username = conversation.conversationId();
            if (username.equals(EMClient.getInstance().getCurrentUser()))
                MessageInfoFragment.this.toastShort("不能和自己聊天");
            else {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // chatType is 3 for a chat room and 2 for any other group. One-to-one chats get no
                // chatType extra, so ChatActivity's default applies.
                if(conversation.isGroup()){
                    if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                        // it's chat room
                        intent.putExtra("chatType", 3);
                    }else{
                        intent.putExtra("chatType", 2);
                    }

                }
                intent.putExtra("userId", username);
                MessageInfoFragment.this.startActivity(intent);
            }
        });
    }
//    初始化recyclerview
    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.item_recyclerview_msginfo) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                // Group and chat room rows show the fixed group icon. Only one-to-one rows look up
                // a nickname, avatar and friend marker.
                if(item.getType() == EMConversation.EMConversationType.GroupChat){
                    helper.setBackgroundRes(R.id.ivPhoto,R.mipmap.ease_group_icon );
                }else if(item.getType() == EMConversation.EMConversationType.ChatRoom){
                    helper.setBackgroundRes(R.id.ivPhoto,R.mipmap.ease_group_icon );
                }else if(item.getType() == EMConversation.EMConversationType.Chat){
                    // The newest message from the other side carries the sender's nickname and
                    // avatar as attributes. If they are absent, the nickname falls back to the
                    // sender id and the avatar to "".
                    EMMessage message1 = item.getLatestMessageFromOthers();
                    if(message1 != null){
                        String userId = message1.getFrom();
                        String nickName = message1.getStringAttribute("is_user_nickname", userId);
                        String nickAvatar = message1.getStringAttribute("is_user_avatar", "");
                        RobotUser user=new RobotUser(userId);
                        user.setNickname(nickName);
                        user.setAvatar(nickAvatar);
                        // The friend check uses the conversation id, but the caches are keyed by
                        // the sender id. The user is filed under friends with shenfen "1", or
                        // under strangers with "0".
                        boolean bool = DemoHelper.getInstance().isFriend(item.conversationId());
                        if (bool){
                            helper.setBackgroundRes(R.id.ivFriendType, R.mipmap.hx_friend);
                            user.setShenfen("1");
                            DemoHelper.getInstance().getFriendsMap().put(userId,user);
                        }else {
                            helper.setBackgroundRes(R.id.ivFriendType,R.mipmap.hx_msr );
                            user.setShenfen("0");
                            DemoHelper.getInstance().getStrangerMap().put(userId,user);
                        }
                        if (nickAvatar!=null){
                            GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPhoto), nickAvatar);
                        }
                        helper.setText(R.id.tvName, nickName);
                    }else {
//                       如果是朋友
                        RobotUser friends = DemoHelper.getInstance().getFriendsMap().get(item.conversationId());
                        // With no incoming message, info comes from the friend cache, then the
                        // stranger cache, then preferences keyed "app_userid" + id + "nickname" or
                        // "avatar". Those fall back to the id and "". A freshly built user is
                        // cached as a stranger.
                        if (friends==null){
                            helper.setBackgroundRes(R.id.ivFriendType,R.mipmap.hx_msr );
                            friends = DemoHelper.getInstance().getStrangerMap().get(item.conversationId());
                            if (friends==null){
                                friends=new RobotUser(item.conversationId());
                                String nickName = SharedPreferencesUtils.getParamString("app_userid" + item.conversationId()+ "nickname",
                                        item.conversationId());
                                String nickAvatar = SharedPreferencesUtils.getParamString("app_userid" + item.conversationId()+ "avatar", "");
                                friends.setNickname(nickName);
                                friends.setAvatar(nickAvatar);
                                DemoHelper.getInstance().getStrangerMap().put(item.conversationId(),friends);
                            }
                            friends.setShenfen("0");
                        }else {
                            helper.setBackgroundRes(R.id.ivFriendType, R.mipmap.hx_friend);
                            friends.setShenfen("1");
                            DemoHelper.getInstance().getFriendsMap().put(item.conversationId(),friends);
                        }
                        helper.setText(R.id.tvName, friends.getNick());
                        GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPhoto), friends.getAvatar());
                    }
                }
                // Assumes the conversation has a last message; the time is converted by
                // DateTimeUtil before being shown as a friendly string.
                EMMessage last = item.getLastMessage();
                long lastTime = last.getMsgTime();
                long lastMsgTime = DateTimeUtil.currentTimeToDateDrop(lastTime);
                helper.setText(R.id.tvTime, DateTimeUtil.formatFriendly(lastMsgTime));

                // INVISIBLE rather than GONE keeps the badge's space, so the row layout doesn't
                // shift.
                if(item.getUnreadMsgCount()>0){
                    helper.setText(R.id.unread_msg_number, String.valueOf(item.getUnreadMsgCount()));
                    helper.getView(R.id.unread_msg_number).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                }
                TextView mesageTextView = (TextView) helper.getView(R.id.tvMsg);
                if(item.getAllMsgCount() != 0){
                    // show the content of latest message
                    EMMessage lastMessage = item.getLastMessage();
                    String ifUserDefined=lastMessage.getStringAttribute("is_user_defined","");
                    // The custom "is_user_defined" attribute takes priority over the body.
                    // Truth-or-dare and gift messages show fixed text, and gifts are worded by
                    // direction.
                    if ("is_true_words".equals(ifUserDefined)){
                        mesageTextView.setText("真心话");
                    }else if ("is_gift".equals(ifUserDefined)){
                        if (lastMessage.direct()== EMMessage.Direct.RECEIVE){
                            mesageTextView.setText("您收到一份礼物~");
                        }else {
                            mesageTextView.setText("您送出一份礼物~");
                        }

                    } else if(lastMessage.getType() == EMMessage.Type.TXT){
                        EMTextMessageBody txtBody = (EMTextMessageBody) lastMessage.getBody();
                        mesageTextView.setText(EaseSmileUtils.getSmiledText(mContext, txtBody.getMessage()),
                                TextView.BufferType.SPANNABLE);
                    }

                    // The failure marker shows only for outgoing messages whose send failed.
                    if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                        helper.getView(R.id.msg_state).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.msg_state).setVisibility(View.GONE);
                    }
                }
            }
        };
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 3, ContextCompat.getColor(mContext, R.color.msgGrayf2)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if((( EMConversation) adapter.getItem(position)).getType() == EMConversation.EMConversationType.GroupChat||
                (( EMConversation) adapter.getItem(position)).getType() == EMConversation.EMConversationType.ChatRoom){
        }else  if((( EMConversation) adapter.getItem(position)).getType() == EMConversation.EMConversationType.Chat){

        }
    }

    //刷新会话列表
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads conversations only. The spinner is stopped in getConversation
        // once the presenter answers.
        synchronized (mPresenter) {
            mPresenter.getConversation();
        }
    }


    /** ================接口操作================*/
//    Eventbus的使用
    @Subscribe
    public void conversationChange(MsgBus busBean) {
        // refreshMsgListSucess also posts MsgBus while unread system messages exist, so each such
        // refresh triggers a conversation reload here too.
        synchronized (mPresenter) {
            mPresenter.getConversation();
        }
    }
//更新数据
    @Subscribe
    public void upDataConversationList(SetHxUserBus busBean) {
        // Re-runs convert so rows pick up nickname and avatar changes from the user caches.
        adapter.notifyDataSetChanged();
    }

//    得到会话 返回一个集合链表
    @Override
    public void getConversation(List<EMConversation> conversations) {
        // setNewData is posted to the UI thread, so mContext must be an Activity. The refresh
        // spinner is closed first.
        refreshLayout.finishRefresh();
        ((Activity) mContext).runOnUiThread(() -> adapter.setNewData(conversations));
    }

    @Override
    public void refreshMsgListSucess(SystemMsgListBean systemMsgListBean) {
        // Example: three entries with newX 0, 1, 0 give a badge of 2.
        int systemMsgCount = hasSystemMsg(systemMsgListBean.getData());
        if (systemMsgCount > 0) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(String.valueOf(systemMsgCount));
            EventBus.getDefault().post(new MsgBus());
        } else {
            tvBadge.setVisibility(View.GONE);
            // The hide event is posted only when there are no unread system messages and the
            // presenter's own count is 0.
            if ( mPresenter.getMsgnumb()==0){
                EventBus.getDefault().post(new MessageHideBus());
            }
        }
    }
//统计未读系统消息数量
    private int hasSystemMsg(List<SystemMsgListBean.DataBean> datas) {
        // Counts entries whose newX is 0; an empty list gives 0 and hides the badge.
        int msgTotal = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getNewX() == 0) {
                msgTotal++;
            }
        }
        return msgTotal;
    }
    @Subscribe
    public void refreshAdapter(FriendInfoBus bus){
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is gone, and bound views may be null then.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_messageinfo;
    }


}
