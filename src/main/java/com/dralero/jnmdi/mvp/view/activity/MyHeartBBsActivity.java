/*
 * Shows the current user's posts in a pull-to-refresh list, with an audit-status label and three
 * counters on each row. initView sets up the toolbar, the release button, the adapter and the
 * refresh listener, then calls autoRefresh, which leads to onRefresh. onRefresh asks the presenter
 * for a page. The presenter answers through getMyCardLisetSucess, which replaces the list, and
 * through hideLoading, which stops the refresh animation. Tapping a row opens
 * CommunityDetailsActivity with that post's ids in a Bundle.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.MyCardListBean;
import com.dralero.jnmdi.mvp.contract.CMyHeartBBs;
import com.dralero.jnmdi.mvp.presenter.PMyHeartBBsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;

public class MyHeartBBsActivity extends BaseActivity<PMyHeartBBsImpl> implements CMyHeartBBs.IVMyHeartBBs,OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivrelease)
    ImageView ivrelease;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Nothing in this class changes page, so every refresh asks for page 1 and replaces the whole
     * list.
     */
    private int page=1;
    private BaseQuickAdapter<MyCardListBean.DataBean, BaseViewHolder> recyclerAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_myheartbbs;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("爱心社区服务");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        ivrelease.setOnClickListener(view -> {
            startActivity(ReleaseActivity.class,false);
        });

        // convert runs for each row as it is bound and writes every view in the row. A sh_flag
        // value other than 0, 1 or 2 leaves tvSh as it is, so a recycled row keeps the label and
        // colour of the item it showed before.
        recyclerAdapter = new BaseQuickAdapter<MyCardListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_myheartbbs) {
            @Override
            protected void convert(BaseViewHolder helper, MyCardListBean.DataBean item) {
                if (item.getSh_flag()==0){
                    helper.setText(R.id.tvSh,"未审核");
                    helper.setTextColor(R.id.tvSh,ContextCompat.getColor(mContext,R.color.mainRed));
                }else if (item.getSh_flag()==1){
                    helper.setText(R.id.tvSh,"已审核");
                    helper.setTextColor(R.id.tvSh,ContextCompat.getColor(mContext,R.color.colorGreen));
                }else if (item.getSh_flag()==2){
                    helper.setText(R.id.tvSh,"拒绝");
                    helper.setTextColor(R.id.tvSh,ContextCompat.getColor(mContext,R.color.colorGreen));
                }

                helper.setText(R.id.tv_content, item.getContent());
                // The counters go through String.valueOf because BaseViewHolder.setText with an
                // int argument treats it as a string resource id, not as text.
                helper.setText(R.id.tvLeave, String.valueOf(item.getCom_num()));
                helper.setText(R.id.tvapply, String.valueOf(item.getSignup_num()));
                helper.setText(R.id.tvSee, String.valueOf(item.getLooks()));
            }
        };
        recyclerAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the list last passed to
            // setNewData.
            MyCardListBean.DataBean dataBean=recyclerAdapter.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putInt("tid",dataBean.getTid());
            bundle.putString("type",dataBean.getCodes());
            // isMe is only put when the logged-in user wrote the post. Otherwise the key is absent
            // and the receiver gets its own default. isKeep is always sent as -1.
            if (UserInfo.getInstance().getUserId()==dataBean.getUser_id()){
                bundle.putBoolean("isMe",true);
            }
            bundle.putInt("isKeep",-1);
            bundle.putInt("fuid",dataBean.getUser_id());//被关注的人ID
            startActivity(CommunityDetailsActivity.class,bundle,false);
        });
        // Load-more is off, so pull-down refresh is the only way to fetch data. The listener must
        // be registered before autoRefresh, or the automatic refresh would not reach onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void createPresenter() {
        // The presenter keeps this view so it can call getMyCardLisetSucess and hideLoading on it.
        mPresenter=new PMyHeartBBsImpl(mContext,this);
    }
    @Override
    public void hideLoading() {
        // If this is not called, the refresh header keeps spinning after a request ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getMyCardLisetSucess(MyCardListBean bean) {
        // setNewData swaps in the new list instead of appending, which matches the fixed page 1
        // request.
        recyclerAdapter.setNewData(bean.getData());
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs both for a manual pull and for the autoRefresh started in initView.
        mPresenter.getMyCardLiset(page);
    }
}
