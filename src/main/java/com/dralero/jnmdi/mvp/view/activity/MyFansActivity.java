/*
 * Shows a pull-to-refresh, paged list of users fetched with getFunsList, each row showing avatar,
 * nickname, ID, a sex icon and a follow toggle. initView builds the adapter and starts an
 * automatic refresh. The refresh layout then calls onRefresh or onLoadMore, and each asks the
 * presenter for a page. The presenter answers through the refresh, load-more or failure callback.
 * The page counter is shared by these calls: onLoadMore raises it before asking, and the failure
 * callback undoes that raise.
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
import com.dralero.jnmdi.mvp.bean.MyFunsBean;
import com.dralero.jnmdi.mvp.contract.CMyFans;
import com.dralero.jnmdi.mvp.presenter.PMyFansImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class MyFansActivity extends BaseActivity<PMyFansImpl> implements CMyFans.IVMyFans, OnRefreshLoadMoreListener {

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
    private BaseQuickAdapter<MyFunsBean.DataBean, BaseViewHolder> adapter;//itemadapter
    /**
     * This is the last page requested. onRefresh resets it to 1 and onLoadMore raises it before
     * asking, so the first load-more asks for page 2. A failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的粉丝");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        initRecyclerview();
        refreshLayout.setReboundDuration(0);
        // Auto load-more is off, so more rows load only when the user pulls up at the bottom, not
        // merely when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        // The listener is set before autoRefresh so that the refresh it starts reaches onRefresh
        // and loads page 1 when the screen opens.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initRecyclerview() {
        adapter = new BaseQuickAdapter<MyFunsBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_mykeep) {
            @Override
            protected void convert(BaseViewHolder helper, MyFunsBean.DataBean item) {
                ImageView ivKeep = ((ImageView) helper.getView(R.id.ivKeep));
                if (item.getFllow() == 0) {//0表示未关注
                    ivKeep.setBackgroundResource(R.mipmap.myself_keepadd);
                } else {
                    ivKeep.setBackgroundResource(R.mipmap.myself_keepremove);
                }
                // The click reads getFllow at tap time, so a row showing the add icon calls
                // addKeep and any other row calls removeKeep, both with that row's user_id.
                ivKeep.setOnClickListener(v -> {
                    if (item.getFllow() == 0)
                        mPresenter.addKeep(item.getUser_id());
                    else
                        mPresenter.removeKeep(item.getUser_id());
                });
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), item.getAvatar());
                helper.setText(R.id.tvUname, item.getNickname());
                helper.setText(R.id.tvId, "ID:" + item.getUser_id());
                // Only these two values set an icon. Any other value, null included, clears ivSex.
                if ("男".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.ivSex, R.mipmap.sex_man);
                } else if ("女".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.ivSex, R.mipmap.sex_women);
                } else {
                    helper.setBackgroundRes(R.id.ivSex, 0);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(mContext, R.color.colorlines)));
        // The lambda's own adapter parameter hides the field, so the outer adapter is reached
        // through MyFansActivity.this. The tapped row's user_id is passed to OtherStatusActivity
        // under "userId".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, OtherStatusActivity.class)
                    .putExtra("userId", MyFansActivity.this.adapter.getItem(position).getUser_id()));
        });
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_myfans;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMyFansImpl(mContext, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The pre-increment sends the raised value. With page at 1 the request is for page 2, and
        // page stays 2 unless the failure callback lowers it.
        mPresenter.getFunsList(++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before asking, so the next load-more continues from page 2 however far the list
        // had been paged.
        page = 1;
        mPresenter.getFunsList(page);
    }

    @Override
    public void getFunsLoadMoreSucess(MyFunsBean myFuns) {
        // Both indicators are stopped because either kind of request may have led here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Appends this page's items after the rows already shown.
        adapter.addData(myFuns.getData());
    }

    @Override
    public void getFunsRefreshSucess(MyFunsBean myFuns) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Replaces every row with this page, dropping any rows added by earlier load-mores.
        adapter.setNewData(myFuns.getData());
    }

    @Override
    public void getFunsListFails(String msg) {
        // Only a load-more raises page, so only then is it lowered. For example, a failed request
        // for page 3 goes back to 2 and the next pull asks for 3 again, while a failed refresh
        // keeps page at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toastShort(msg);
    }


}
