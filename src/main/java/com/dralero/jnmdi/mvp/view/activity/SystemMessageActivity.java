/*
 * Shows the user's system messages in a pull-to-refresh list fed by PSystemMessageImpl, which
 * answers through the IVSystemMessage callbacks. initView builds the adapter and starts an
 * automatic refresh, which calls onRefresh and loads page 1; pulling up asks for the page after
 * the current one. The success callbacks replace or extend the adapter's data, and hideLoading
 * stops both indicators. A long press asks to delete a message, and once the presenter confirms,
 * the row with that sid is removed locally.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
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
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;
import com.dralero.jnmdi.mvp.contract.CSystemMessage;
import com.dralero.jnmdi.mvp.presenter.PSystemMessageImpl;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.util.List;

/**
 * System messages page by page. A tap opens the message, a long press offers to delete it.
 */
public class SystemMessageActivity extends BaseActivity<PSystemMessageImpl> implements CSystemMessage.IVSystemMessage, OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<SystemMsgListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Last page shown. It advances only when a load-more succeeds, so a failed request asks for
     * the same page again.
     */
    private int page = 1;

    @Override
    protected void initView() {
        tvTitle.setText("系统消息");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        adapter = new BaseQuickAdapter<SystemMsgListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_systemmessage) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMsgListBean.DataBean item) {
                helper.setText(R.id.tvContentTitle, item.getTitle());
                helper.setText(R.id.tvTime, item.getDates());
                helper.setText(R.id.tvContent, item.getContent());
                // The listener is set on every bind with the bound item captured, so a recycled
                // row always deletes the message it currently shows; returning true consumes the
                // long press.
                helper.itemView.setOnLongClickListener(view -> {
                    DialogUtils.deleteMsg(mContext, "删除该消息?", () -> mPresenter.deleteSystemMsgList(item.getSid()));
                    return true;
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The lambda's own adapter parameter hides the field, so this.adapter is used to get the
        // typed item and its sid.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, SystemMessageDetailsActivity.class)
                .putExtra("sid", this.adapter.getItem(position).getSid())));
        // With automatic loading off, the next page is requested only when the user pulls up.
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
        mPresenter.refreshMsgList(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page at 2 this requests page 3, and page becomes 3 only in
        // loadMsgListSucess.
        mPresenter.loadMsgList(page + 1);
    }

    @Override
    public void refreshMsgListSucess(SystemMsgListBean bean) {
        adapter.setNewData(bean.getData());
    }

    @Override
    public void loadMsgListSucess(SystemMsgListBean bean) {
        page++;
        adapter.addData(bean.getData());
    }

    @Override
    public void deleteSystemMsgListSucess(int sid) {
        // Removes only the first row whose sid matches and animates just that row; if no row
        // matches, nothing changes.
        List<SystemMsgListBean.DataBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSid() == sid) {
                data.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSystemMessageImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_systemmessage;
    }
}
