/*
 * Shows a paged list of users that match the search filters passed in, and lets the user send a
 * friend request or open a profile. SmartRefreshLayout callbacks drive the presenter: pull to
 * refresh reloads the first page, and pull up asks for the page after `page`. The presenter
 * answers through refreshFriendListSucess, loadMoreFriendListSucess and hideLoading. The `page`
 * field is shared by these callbacks and moves forward only when a load-more reply arrives.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.SeekPeopleBean;
import com.dralero.jnmdi.mvp.bean.StrangerBean;
import com.dralero.jnmdi.mvp.contract.CAddStrangers;
import com.dralero.jnmdi.mvp.presenter.PAddStrangersImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

/**
 * People found with the filters of SeekPeopleFragment (the "seekpeople" extra), page by page, in
 * the rows of SeekFragment's list.
 */
public class AddStrangersActivity extends BaseActivity<PAddStrangersImpl> implements CAddStrangers.IVAddStrangers, OnRefreshLoadMoreListener {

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
    private BaseQuickAdapter<StrangerBean.DataBean, BaseViewHolder> adapter;
    private SeekPeopleBean seekPeopleBean;
    private int page = 1;

    @Override
    protected void initView() {
        tvTitle.setText("搜索结果");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // If the "seekpeople" extra is absent this stays null, and null is what both presenter
        // calls then receive.
        seekPeopleBean = (SeekPeopleBean) getIntent().getSerializableExtra("seekpeople");
        adapter = new BaseQuickAdapter<StrangerBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_seek) {
            @Override
            protected void convert(BaseViewHolder helper, StrangerBean.DataBean item) {
                helper.setText(R.id.tvName, item.getNickname());
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar());
                // Sends a friend request for this row's numeric user id, passed as a String.
                helper.getView(R.id.ivAdd).setOnClickListener(view -> DemoHelper.getInstance().askFriend(String.valueOf(item.getUser_id()), mContext));
                // Income and education fall back to "" when null; province, age and height are
                // shown as they come, so age 28 reads "28岁".
                helper.setText(R.id.tvIncome, item.getShouru() != null ? item.getShouru() : "");
                helper.setText(R.id.tvAdress, item.getProvice());
                helper.setText(R.id.tvAge, item.getAge() + "岁");
                helper.setText(R.id.tvStature, item.getHeight() + "cm");
                helper.setText(R.id.tvEducation, item.getXueli() != null ? item.getXueli() : "");
                // Only a sex equal to "女" gets the women icon; any other value, null included,
                // gets the men icon.
                helper.setBackgroundRes(R.id.ivSex, "女".equals(item.getSex()) ? R.mipmap.sex_women : R.mipmap.sex_man);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The lambda's parameter named adapter hides the field, so this.adapter is used to read
        // the tapped row's user id.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, OtherStatusActivity.class)
                .putExtra("userId", this.adapter.getItem(position).getUser_id())));
        // With auto load disabled, the next page is requested only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first load by firing onRefresh, so the list fills without a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        // Both are finished because the presenter does not say which kind of load ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.refreshFriendList(seekPeopleBean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page itself is left alone here, so a load that never reaches loadMoreFriendListSucess is
        // retried with the same number; with page 2, page 3 is requested.
        mPresenter.loadMoreFriendList(seekPeopleBean, page + 1);
    }

    @Override
    public void refreshFriendListSucess(StrangerBean bean) {
        adapter.setNewData(bean.getData());
    }

    @Override
    public void loadMoreFriendListSucess(StrangerBean bean) {
        page++;
        // page advances only here, after the new rows have arrived; they are added below the rows
        // already shown.
        adapter.addData(bean.getData());
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAddStrangersImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_addstrangers;
    }
}
