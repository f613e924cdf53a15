/*
 * Shows a private chat screen with one peer and sends text messages. The activity resolves the
 * peer's name and avatar from the friend and stranger caches and renders messages in one adapter.
 * ChatPresenter supplies the conversation's messages and sends new ones. On resume the list is
 * rebuilt from the conversation and the presenter starts listening for live messages; on pause it
 * stops.
 */
package com.dralero.jnmdi.zthirdparty.chat.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;

/**
 * 私聊界面：与 "userId" 的会话，发送文字消息
 */
public class ChatActivity extends BaseActivity<ChatPresenter> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.btnSend)
    Button btnSend;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;
    private String peerNick;
    private String peerAvatar;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void createPresenter() {
        // The extras chosen by whoever started the screen pick the conversation; chatType defaults
        // to 1 when the extra is absent.
        mPresenter = new ChatPresenter(mContext, this, getIntent().getStringExtra("userId"), getIntent().getIntExtra("chatType", 1));
    }

    @Override
    protected void initView() {
        super.initView();
        String userId = getIntent().getStringExtra("userId");
        // Name and avatar come from the friend cache, then the stranger cache, else the id.
        RobotUser user = DemoHelper.getInstance().getFriendsMap().get(userId);
        if (user == null) {
            user = DemoHelper.getInstance().getStrangerMap().get(userId);
        }
        // For example, a cached user with an empty nickname, or no cached user at all, for id "42"
        // gives the title "42".
        peerNick = user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : userId;
        // With no cached user the avatar is an empty string, passed as is to GlideUtils for
        // incoming rows.
        peerAvatar = user != null ? user.getAvatar() : "";
        tvTitle.setText(peerNick);
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_recyclerview_roomchat) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Each row layout holds both a sender and a receiver block; the message direction
                // decides which one is shown and which is hidden.
                boolean mine = item.direct() == EMMessage.Direct.SEND;
                helper.getView(R.id.linoutMe).setVisibility(mine ? View.VISIBLE : View.GONE);
                helper.getView(R.id.linoutOther).setVisibility(mine ? View.GONE : View.VISIBLE);
                // Every message is read as a text body; this screen only sends text messages.
                String text = ((EMTextMessageBody) item.getBody()).getMessage();
                if (mine) {
                    // Own messages use the signed-in user's current profile, so a later profile
                    // change also shows on older rows.
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatarMe), UserInfo.getInstance().getAvatar());
                    helper.setText(R.id.tvNickMe, UserInfo.getInstance().getNickName());
                    helper.setText(R.id.tvMsgMe, text);
                } else {
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatarOther), peerAvatar);
                    // The peer's name is fixed when the screen is created, not read from each
                    // message.
                    helper.setText(R.id.tvNickOther, peerNick + " :");
                    helper.setText(R.id.tvMsgOther, text);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        btnSend.setOnClickListener(view -> {
            String content = editContent.getText().toString().trim();
            // Empty input sends nothing.
            if (!TextUtils.isEmpty(content)) {
                mPresenter.sendTextMessage(content);
                // The field is cleared only after a send, so whitespace-only input stays in the
                // box.
                editContent.setText("");
            }
        });
    }

    public void msgLoadMore(EMMessage message) {
        adapter.addData(message);
        // Keeps the newest message in view after each appended message, whether sent or received.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return: messages that came while the screen was hidden show too.
        adapter.setNewData(mPresenter.loadMessages());
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // Registered after the reload, so a message arriving between the two is appended live
        // rather than being missed.
        mPresenter.registerMessageListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so a hidden screen gets no live appends and a
        // later resume does not add a second listener.
        mPresenter.unRegisterMessageListener();
    }
}
