/*
 * Lists the user's withdrawal records in a pull-to-refresh list driven by PWithdrawalImpl, whose
 * results come back through the IVWithdrawal callbacks. initView sets up the adapter and calls
 * autoRefresh, which runs onRefresh for the first load; pulling up then requests the next page.
 * refreshTXSucess replaces the rows, loadMoreTXSucess appends them, and hideLoading stops both the
 * refresh and load-more indicators.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.WithdrawalBean;
import com.dralero.jnmdi.mvp.contract.CWithdrawal;
import com.dralero.jnmdi.mvp.presenter.PWithdrawalImpl;

/**
 * Points withdrawal records. Pull-down reloads page 1, pull-up appends the next page.
 */
public class WithdrawalActivity extends BaseActivity<PWithdrawalImpl> implements CWithdrawal.IVWithdrawal, OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<WithdrawalBean.DataBean, BaseViewHolder> adapter;
    /**
     * Highest page loaded. onRefresh puts it back to 1, and it rises only when a load-more
     * succeeds, so a failed pull-up retries the same page.
     */
    private int page = 1;

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        adapter = new BaseQuickAdapter<WithdrawalBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_withdrawal) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawalBean.DataBean item) {
                // Joins money and jifen into one line, e.g. 10 and 1000 give 提现￥10（1000积分）.
                helper.setText(R.id.tvMoney, "提现￥" + item.getMoney() + "（" + item.getJifen() + "积分）");
                helper.setText(R.id.tvTime, item.getDates());
                // The server only tells 0 (under review) from the rest.
                helper.setText(R.id.tvStatus, item.getStatus() == 0 ? "审核中" : "已处理");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Auto load-more is off, so the next page is fetched only on a user pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The refresh call takes no page number, so page 1 here is what the next load-more counts
        // from: it will request page 2.
        mPresenter.refreshTX();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadMoreTX(page + 1);
    }

    @Override
    public void refreshTXSucess(WithdrawalBean bean) {
        adapter.setNewData(bean.getData());
    }

    @Override
    public void loadMoreTXSucess(WithdrawalBean bean) {
        // Counted before the rows are added, so page matches the last page appended.
        page++;
        adapter.addData(bean.getData());
    }

    @Override
    public void createPresenter() {
        mPresenter = new PWithdrawalImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_withdrawal;
    }
}
