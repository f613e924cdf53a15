/*
 * Shows the incoming friend requests and lets the user accept or refuse each one. initView
 * registers with the default EventBus, builds the list adapter and asks the presenter for the
 * list. The presenter answers through getNewFriendList, which replaces the adapter data. A
 * FriendInvitedBus event triggers the same request again, and onDestroy unregisters from the bus,
 * so the register in initView and the unregister there must stay paired.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.TuiJianLisetBean;
import com.dralero.jnmdi.mvp.bus.FriendInvitedBus;
import com.dralero.jnmdi.mvp.contract.CNewFriend;
import com.dralero.jnmdi.mvp.presenter.PNewFriendImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.FullyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewFriendActivity extends BaseActivity<PNewFriendImpl> implements CNewFriend.IVNewFriend {

    /**
     * Created in initView before the first list request is sent, so getNewFriendList and the item
     * click handler find it in place.
     */
    private BaseQuickAdapter<TuiJianLisetBean.DataBean, BaseViewHolder> adapter;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void createPresenter() {
        mPresenter = new PNewFriendImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_newfriend;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("新的朋友");
        toolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        adapter = new BaseQuickAdapter<TuiJianLisetBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_newfriend) {
            @Override
            protected void convert(BaseViewHolder helper, final TuiJianLisetBean.DataBean item) {
                LinearLayout relRequest = helper.getView(R.id.relRequest);
                TextView tvFlag = helper.getView(R.id.tvFlag);
                // Flag 0 is an open request and shows the accept and refuse buttons; 1 and 2 hide
                // them and show the accepted or refused label. Any other value matches no branch,
                // so a recycled row keeps the visibility left from its previous item. The click
                // listeners below are set anew on each bind, so a recycled row acts on the item it
                // now shows: accept sends 1 and refuse sends 2.
                if (item.getFlag() == 0) {
                    relRequest.setVisibility(View.VISIBLE);
                    tvFlag.setVisibility(View.GONE);
                } else if (1 == item.getFlag()) {
                    relRequest.setVisibility(View.GONE);
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setText("已同意");
                } else if (2 == item.getFlag()) {
                    relRequest.setVisibility(View.GONE);
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setText("已拒绝");
                }
                //同意
                helper.getView(R.id.btnAaccept).setOnClickListener(v -> {
                    //1同意  2拒绝
                    mPresenter.aacceptFriend(item.getUser_id(), item.getSid(), 1);
                });
                //拒绝
                helper.getView(R.id.btnRefused).setOnClickListener(v -> {
                    //1同意  2拒绝
                    mPresenter.refusedFriend(item.getUser_id(), item.getSid(), 2);
                });
                GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivPhoto)), item.getAvatar());
                helper.setText(R.id.tvName, item.getNickname());
                helper.setText(R.id.tvMsg, item.getContent());
            }
        };
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPresenter.getNewFriendList();
        // The lambda parameter named adapter hides the field, so this.adapter is used to read the
        // clicked item. Its user id goes to OtherStatusActivity as the userId extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, OtherStatusActivity.class).putExtra("userId", this.adapter.getItem(position).getUser_id()));
        });
    }

    //被申请了好友
    @Subscribe
    public void friendRequest(FriendInvitedBus bus) {
        // With no thread mode given, EventBus runs this on the posting thread. It only re-requests
        // the whole list, which then arrives through getNewFriendList.
        mPresenter.getNewFriendList();
    }

    @Override
    public void getNewFriendList(TuiJianLisetBean bean) {
        // setNewData swaps in the full new list, so a refresh replaces the rows rather than
        // appending to them.
        adapter.setNewData(bean.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
