/*
 * Base chat-room screen that shows text messages in a vertical list and keeps an online-user
 * count. Subclasses supply the RecyclerView and the count TextView. The presenter pushes each new
 * message through msgLoadMore and each count through uploadOnline. The message listener is
 * registered in onResume and removed in onPause, so messages are only appended while the screen is
 * in the foreground. The chat-room listener is removed in onDestroy.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CBaseRoomChat;
import com.dralero.jnmdi.mvp.presenter.PBaseRoomChatImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRoomChatActivity extends BaseActivity<PBaseRoomChatImpl> implements CBaseRoomChat.IVBaseRoomChat {

    protected BaseQuickAdapter adapter;
    private List<EMMessage> list;
    private RecyclerView recyclerView;

    @Override
    public void createPresenter() {
        this.mPresenter = new PBaseRoomChatImpl(mContext, this);
    }

    @Override
    protected void initView() {
        initMessageRecyclerView();
    }


    /**
     * Called from initView. getMessageList must already return the subclass's inflated
     * RecyclerView, because the layout manager and adapter are set on it here.
     */
    protected void initMessageRecyclerView() {
        this.list = new ArrayList<>();
        recyclerView = getMessageList();
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_recyclerview_roomchat) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Only SEND and RECEIVE are bound, and a row shows exactly one of its two halves.
                // The body is cast to EMTextMessageBody, so every message added must be a text
                // message.
                if (item.direct() == EMMessage.Direct.SEND) {
                    helper.getView(R.id.linoutMe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linoutOther).setVisibility(View.GONE);
                    // For sent messages, the avatar and nickname come from the current user's
                    // UserInfo, not from the message.
                    GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivAvatarMe)), UserInfo.getInstance().getAvatar());
                    helper.setText(R.id.tvNickMe, UserInfo.getInstance().getNickName());
                    helper.setText(R.id.tvMsgMe, ((EMTextMessageBody) item.getBody()).getMessage());
                } else if (item.direct() == EMMessage.Direct.RECEIVE) {
                    helper.getView(R.id.linoutMe).setVisibility(View.GONE);
                    helper.getView(R.id.linoutOther).setVisibility(View.VISIBLE);
                    // For received messages, the sender's avatar and nickname are read from
                    // message attributes; a missing attribute falls back to an empty string.
                    GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivAvatarOther)), item.getStringAttribute("avatar", ""));
                    helper.setText(R.id.tvNickOther, item.getStringAttribute("nickname", ""));
                    helper.setText(R.id.tvMsgOther, ((EMTextMessageBody) item.getBody()).getMessage());
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView getMessageList();

    protected abstract TextView getTvOnlineView();

    @Override
    public void uploadOnline(int online) {
        // For example, online = 12 shows "在线人数12人".
        getTvOnlineView().setText("在线人数"+online+"人");
    }

    @Override
    public void msgLoadMore(EMMessage emMessage) {
        // Appends at the end of the adapter's data, so messages show in the order the presenter
        // delivers them.
        adapter.addData(emMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.registerMessageListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unRegisterMessageListener();
    }

    @Override
    protected void onDestroy() {
        // The chat-room listener is removed before super.onDestroy runs, while the presenter is
        // still usable.
        mPresenter.unRegisterChatRoomListener();
        super.onDestroy();
    }
}
