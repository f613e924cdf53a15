/*
 * Shows a pull-to-refresh, paged list of users fetched through the presenter's refresh and
 * loadMore, each row showing avatar, nickname and ID. initView wires the list and starts an
 * automatic refresh. onRefresh and onLoadMore call the presenter, which answers through the
 * refresh, load-more or failure callback. The page counter moves forward only in the load-more
 * success callback, so a failed request needs no rollback.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.FootsBean;
import com.dralero.jnmdi.mvp.contract.CMyFoots;
import com.dralero.jnmdi.mvp.presenter.PMyFootsImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class MyFootsActivity extends BaseActivity<PMyFootsImpl> implements CMyFoots.IVMyFoots, OnRefreshLoadMoreListener {
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<FootsBean.DataBean, BaseViewHolder> adapter;//itemadapter
    /**
     * onRefresh resets this to 1 and onLoadMore requests the page after it, raising it only when
     * that page arrives, so the first load-more asks for page 2.
     */
    private int page = 1;//当前页

    @Override
    protected void initView() {
        tvTitle.setText("我的访客");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        initRecyclerview();
        refreshLayout.setReboundDuration(0);
        // Auto load-more is off, so more rows load only on a pull-up at the bottom. The listener
        // is set before autoRefresh so that the first refresh runs onRefresh and loads page 1.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initRecyclerview() {
        adapter = new BaseQuickAdapter<FootsBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_mykeep) {
            @Override
            protected void convert(BaseViewHolder helper, FootsBean.DataBean item) {
                helper.getView(R.id.ivKeep).setBackgroundResource(R.mipmap.myself_keepremove);
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), item.getAvatar());
                helper.setText(R.id.tvUname, item.getNickname());
                helper.setText(R.id.tvId, "ID:" + item.getUser_id());
                // The row layout is the same one that carries follow and sex icons. Both are
                // hidden here, so only the avatar, name and ID show.
                helper.getView(R.id.ivKeep).setVisibility(View.GONE);
                helper.getView(R.id.ivSex).setVisibility(View.GONE);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(mContext, R.color.colorlines)));
        // The lambda parameter hides the adapter field, so the outer adapter is named through
        // MyFootsActivity.this. The tapped row's user_id goes to OtherStatusActivity as "userId".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, OtherStatusActivity.class)
                    .putExtra("userId", MyFootsActivity.this.adapter.getItem(position).getUser_id()));
        });
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_myfoots;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMyFootsImpl(mContext, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page without changing page. With page at 3 it requests 4, and page
        // becomes 4 only if getKeepLoadMoreSucess runs.
        mPresenter.loadMore(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is set to 1 before the reply arrives, so the refresh success callback does not need
        // to touch it.
        page = 1;
        mPresenter.refresh(page);
    }

    @Override
    public void getKeepRefreshSucess(FootsBean keepList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Replaces every row with the first page's items.
        adapter.setNewData(keepList.getData());
    }

    @Override
    public void getKeepLoadMoreSucess(FootsBean keepList) {
        refreshLayout.finishLoadMore();
        // The counter advances only once the page's data has arrived.
        page++;
        adapter.addData(keepList.getData());
        refreshLayout.finishRefresh();
    }

    @Override
    public void getKeepListFails(String msg) {
        // Both indicators stop and page is left as it is. For example, a failed request for page 4
        // keeps page at 3, so the next pull asks for 4 again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toastShort(msg);
    }

    /**
     * Returns true to the base class's status-bar colour hook.
     */
    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
}
