/*
 * Lists blocked users with pull-to-refresh. initView sets up the toolbar and adapter, then calls
 * autoRefresh, which runs onRefresh and so presenter.getBlackList. The presenter answers with
 * getBlackListSucess to replace the rows and hideLoading to stop the refresh animation. Each row's
 * delete button asks for confirmation, unblocks the user on a background thread and then reloads
 * the list. Tapping a row opens OtherStatusActivity for that user's id.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.FriendsBean;
import com.dralero.jnmdi.mvp.contract.CBlackList;
import com.dralero.jnmdi.mvp.presenter.PBlackListImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class BlackListActivity extends BaseActivity<PBlackListImpl> implements CBlackList.IVBlackList, OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<FriendsBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("黑名单");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        setRecyclerView();
        refreshLayout.setReboundDuration(0);
        // getBlackList takes no page argument, so the whole list comes in one request and only
        // pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // The listener must be set first: autoRefresh makes the first load go through onRefresh,
        // the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void setRecyclerView() {
        adapter = new BaseQuickAdapter<FriendsBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_blacklist) {
            @Override
            protected void convert(BaseViewHolder helper, FriendsBean.DataBean item) {
                GlideUtils.setBackgroud(((ImageView) helper.getView(R.id.ivAvatar)), item.getAvatar());
                helper.setText(R.id.tvNickName, item.getNickname());
                // The click listener is set on every bind, so a recycled row always acts on the
                // item it currently shows. Each tap builds a new confirmation dialog.
                helper.getView(R.id.tvDelete).setOnClickListener(view -> DialogUtils.showDialog(mContext, R.layout.dialog_itemkeep_unkeep, dialog -> {
                    TextView tvContent = ((TextView) dialog.findViewById(R.id.tvContent));
                    tvContent.setText("移出黑名单?");
                    dialog.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
                    dialog.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> {
                        // This call blocks, so it runs off the UI thread and the list reloads on
                        // the UI thread once it returns. On HyphenateException the error is only
                        // printed, and the list still reloads, so the user stays listed if removal
                        // failed.
                        new Thread(() -> {
                            try {
                                // The user id is numeric in FriendsBean but passed to the SDK as a
                                // String.
                                EMClient.getInstance().contactManager().removeUserFromBlackList(String.valueOf(item.getUser_id()));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(() -> mPresenter.getBlackList());
                        }).start();
                        // The dialog closes at once, without waiting for the background removal to
                        // finish.
                        dialog.dismiss();
                    });
                }));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda's first parameter shadows the field name;
            // position indexes the adapter's current data.
            startActivity(new Intent(mContext,OtherStatusActivity.class).putExtra("userId",this.adapter.getItem(position).getUser_id()));
        });
    }

    @Override
    public void createPresenter() {
        mPresenter = new PBlackListImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getBlackListSucess(FriendsBean bean) {
        // Null data leaves the previous rows on screen; otherwise setNewData replaces the whole
        // list.
        if (bean.getData() != null) {
            adapter.setNewData(bean.getData());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBlackList();
    }
}
