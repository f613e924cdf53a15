/*
 * Shows a pull-to-refresh list of entries, each with avatar, name and phone, for the card whose id
 * arrives in the card_id extra. initView builds the adapter and starts an automatic refresh.
 * onRefresh asks the presenter for the list, getBmListSucess replaces the adapter data, and
 * hideLoading ends the refresh animation. Auto load-more is off, and every refresh requests the
 * whole list by card_id alone.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.BmListBean;
import com.dralero.jnmdi.mvp.contract.CApplyMessage;
import com.dralero.jnmdi.mvp.presenter.PApplyMessageImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;

public class ApplyMessageActivity extends BaseActivity<PApplyMessageImpl> implements OnRefreshListener, CApplyMessage.IVApplyMessage {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<BmListBean.DataBean, BaseViewHolder> adapter;
    private int card_id;
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("报名详情");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());

        // A missing extra gives -1, which is sent to getBmList unchanged.
        card_id = getIntent().getIntExtra("card_id", -1);

        adapter = new BaseQuickAdapter<BmListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_applymessage) {
            @Override
            protected void convert(BaseViewHolder helper, BmListBean.DataBean item) {
                ImageView ivPhoto = helper.getView(R.id.ivPhoto);
                GlideUtils.setBackgroud(ivPhoto, item.getAvatar());
                helper.setText(R.id.tvUname, item.getRelname());
                helper.setText(R.id.tvPhone, item.getRelphone());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        // autoRefresh fires onRefresh itself, so the first load needs no separate presenter call.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        // Ends the refresh started by autoRefresh or a pull; without it the header stays in its
        // refreshing state.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getBmList(card_id);
    }

    @Override
    public void getBmListSucess(BmListBean bean) {
        // setNewData swaps the whole list, so each refresh replaces the old rows instead of
        // appending.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void createPresenter() {
        mPresenter = new PApplyMessageImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_applymessage;
    }

}
