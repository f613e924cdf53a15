/*
 * Shows the user's transaction records as a paged list, with pull-to-refresh and pull-up to load
 * more. The refresh layout calls onRefresh and onLoadMore, which ask the presenter for a page. The
 * presenter answers through refreshMingxiSucess, which replaces the list, or loadmoreMingxiSucess,
 * which appends to it, and it calls hideLoading to end whichever spinner is running. The page
 * field ties these calls together.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.res.ColorStateList;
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
import com.dralero.jnmdi.mvp.bean.JinBiMingXiBean;
import com.dralero.jnmdi.mvp.contract.CMyMoneyDetails;
import com.dralero.jnmdi.mvp.presenter.PMyMoneyDetailsImpl;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class MyMoneyDetailsActivity extends BaseActivity<PMyMoneyDetailsImpl> implements CMyMoneyDetails.IVMyMoneyDetails, OnRefreshLoadMoreListener {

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
    /**
     * Rows are records from the presenter's result, and each row shows a description, an amount
     * colored by record type, and a date.
     */
    private BaseQuickAdapter<JinBiMingXiBean.DataBean, BaseViewHolder> adapter;

    /**
     * The last page loaded successfully. It is reset to 1 on refresh and grows only when a
     * load-more result arrives.
     */
    private int page = 1;

    @Override
    public void createPresenter() {
        mPresenter = new PMyMoneyDetailsImpl(mContext, this);
    }

    @Override
    protected void initView() {
        toolBar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("交易明细");
        initRecyclerview();

        // With auto load-more off, reaching the bottom does not fetch the next page, so the user
        // has to pull up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // This triggers onRefresh, which loads page 1 on open. The listener must therefore be set
        // on the line above first.
        refreshLayout.autoRefresh();

    }

    private void initRecyclerview() {
        adapter = new BaseQuickAdapter<JinBiMingXiBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_mymoneydetails) {
            // Cached from the first row ever bound, which is a freshly inflated view, so it holds
            // the layout's own color and not one set by a previous item.
            private ColorStateList moneyDefaultColors;

            @Override
            protected void convert(BaseViewHolder helper, JinBiMingXiBean.DataBean item) {
                helper.setText(R.id.tvTitle, item.getValues());
                TextView tvMoney = helper.getView(R.id.tvMoney);
                if (moneyDefaultColors == null) {
                    moneyDefaultColors = tvMoney.getTextColors();
                }
                // Any type other than these three gets tvMoney's default layout text color.
                if ("送礼".equals(item.getType())) {
                    helper.setTextColor(R.id.tvMoney, ContextCompat.getColor(mContext, R.color.mainRed));
                } else if ("充值".equals(item.getType())) {
                    helper.setTextColor(R.id.tvMoney, ContextCompat.getColor(mContext, R.color.colorGreen));
                } else if ("收礼".equals(item.getType())) {
                    helper.setTextColor(R.id.tvMoney, ContextCompat.getColor(mContext, R.color.colorPrimary));
                } else {
                    // Rows are recycled, so without this reset an unmatched type would keep the
                    // red, green or primary color of whatever item the view showed before.
                    tvMoney.setTextColor(moneyDefaultColors);
                }
                // The amount is converted with String.valueOf so that it reaches setText as text.
                helper.setText(R.id.tvMoney, String.valueOf(item.getMoney()));
                helper.setText(R.id.tvTime, item.getDates());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(mContext, R.color.colorGray)));
    }

    @Override
    public void hideLoading() {
        // Both are finished because the same callback ends a refresh or a load-more, and this
        // method does not check which one is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances only when the next one arrives, so the presenter receives the number
        // after it, e.g. 2 after the first load.
        mPresenter.loadmoreMingxi(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After the reset, the first load-more asks for page 2.
        page = 1;
        mPresenter.refreshMingxi(page);

    }

    @Override
    public void refreshMingxiSucess(JinBiMingXiBean bean) {
        // This replaces all rows, dropping any pages appended before the refresh.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void loadmoreMingxiSucess(JinBiMingXiBean bean) {
        // Incrementing only on success means a failed load-more leaves page unchanged, so the next
        // pull requests the same page again.
        page++;
        adapter.addData(bean.getData());
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mymoneydetails;
    }
}
