/*
 * Lists the users the current user follows, with pull-to-refresh and manual load-more paging
 * through the presenter. onRefresh resets to page 1 and onLoadMore advances the page counter; the
 * presenter answers with getKeepRefreshSucess to replace the rows, getKeepLoadMoreSucess to
 * append, or getKeepListFails, which rolls the counter back. Tapping a row opens that user in
 * OtherStatusActivity, and tapping its icon asks the presenter to remove the entry.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dralero.jnmdi.mvp.bean.MyKeepBean;
import com.dralero.jnmdi.mvp.contract.CMyKeep;
import com.dralero.jnmdi.mvp.presenter.PMyKeepImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class MyKeepActivity extends BaseActivity<PMyKeepImpl> implements CMyKeep.IVMyKeep, OnRefreshLoadMoreListener {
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

    private BaseQuickAdapter<MyKeepBean.DataBean, BaseViewHolder> adapter;
    /**
     * Last requested page, 1-based; raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private int lastPage;

    @Override
    public void createPresenter() {
        mPresenter = new PMyKeepImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的关注");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(v -> finish());

        initRecyclerview();

        refreshLayout.setReboundDuration(0);                        //设置回弹动画时长
        // With auto load-more off, the next page is only requested when the user pulls up at the
        // end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh starts the first onRefresh, so the list loads when the screen opens.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerview() {
        adapter = new BaseQuickAdapter<MyKeepBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_mykeep) {
            @Override
            protected void convert(BaseViewHolder helper, MyKeepBean.DataBean item) {
                // Every row shows the same removal icon.
                helper.getView(R.id.ivKeep).setBackgroundResource(R.mipmap.myself_keepremove);
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), item.getAvatar());
                helper.setText(R.id.tvUname, item.getNickname());
                helper.setText(R.id.tvId, "ID:" + item.getUser_id());

                // Only "男" and "女" set a sex icon; any other value clears it.
                if ("男".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.ivSex, R.mipmap.sex_man);
                } else if ("女".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.ivSex, R.mipmap.sex_women);
                } else {
                    helper.setBackgroundRes(R.id.ivSex, 0);
                }
                // Sends only this row's user id to removeKeep.
                helper.getView(R.id.ivKeep).setOnClickListener(v -> {
                    mPresenter.removeKeep(item.getUser_id());
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(mContext, R.color.colorlines)));
        // this.adapter names the field because the lambda parameter shadows it; the tapped user's
        // id goes to OtherStatusActivity as the "userId" extra.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(new Intent(mContext, OtherStatusActivity.class).putExtra("userId", this.adapter.getItem(i).getUser_id()));
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mykeep;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; getKeepListFails undoes it if the page does not arrive.
        page++;
        mPresenter.getKeepList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, whatever was loaded before.
        page = 1;
        mPresenter.getKeepList(page);
    }

    @Override
    public void getKeepRefreshSucess(MyKeepBean bean) {
        // Ends both indicators and replaces all rows with the first page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.setNewData(bean.getData());
    }

    @Override
    public void getKeepLoadMoreSucess(MyKeepBean bean) {
        refreshLayout.finishLoadMore();
        // Appends the new page after the rows already shown.
        adapter.addData(bean.getData());
        refreshLayout.finishRefresh();
    }

    @Override
    public void getKeepListFails(String msg) {
        // Rolls back a failed load-more so the next pull asks for the same page again; a failed
        // request for page 3 leaves page at 2, and the next load-more requests 3. A failed refresh
        // stays at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toastShort(msg);
    }
}
