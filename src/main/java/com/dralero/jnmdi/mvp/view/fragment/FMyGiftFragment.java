/*
 * Shows a three-column grid of one user's gift records, either sent or received, with
 * pull-to-refresh and load-more paging. The "userid" argument is read in onAttach, and the "title"
 * argument sets the type in initView. Both values are passed with the page number to every
 * getMoneyLog and getMoneyLogMore call. The page number moves forward only in
 * getMoneyLogMoreSucess, so a load-more that fails asks for the same page next time. hideLoading
 * ends both indicators.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.MoneyLogBean;
import com.dralero.jnmdi.mvp.contract.CFMyGift;
import com.dralero.jnmdi.mvp.presenter.PFMyGiftImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

public class FMyGiftFragment extends BaseFragment<PFMyGiftImpl> implements CFMyGift.IVFMyGift, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<MoneyLogBean.DataBean, BaseViewHolder> adapter;
    /**
     * Either 1 or 2, fixed in initView and sent with every request.
     */
    private int type;
    /**
     * Bundle.getInt returns 0 when the "userid" key is absent.
     */
    private int userid;
    private final String TYPE_SEND = "送出的礼物";
    private final String TYPE_RECEIVE = "收到的礼物";
    /**
     * The last page successfully shown. Refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_fmygift;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PFMyGiftImpl(mContext, this);
    }

    public static FMyGiftFragment newInstance() {
        FMyGiftFragment fragment = new FMyGiftFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, which runs before initView and before any request uses the value.
        userid = getArguments().getInt("userid");
    }

    @Override
    protected void initView() {
        // 1 = sent gifts, 2 = received gifts
        type = TYPE_SEND.equals(getArguments() != null && getArguments().getString("title") != null
                ? getArguments().getString("title") : "") ? 1 : 2;
        adapter = new BaseQuickAdapter<MoneyLogBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_fmygift) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLogBean.DataBean item) {
                // Only the placeholder image differs between the two types. A null icon is passed
                // as an empty string.
                if (type == 1) {
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivGift),
                            item.getIcon() == null ? "" : item.getIcon(), R.mipmap.mygift_send);
                } else {
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivGift),
                            item.getIcon() == null ? "" : item.getIcon(), R.mipmap.mygift_receive);
                }
                helper.setText(R.id.tvGift, String.valueOf(item.getCnt()));
            }
        };
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 10, 10, 10));
        recyclerView.setAdapter(adapter);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A zero rebound duration removes the bounce-back animation after a pull.
        refreshLayout.setReboundDuration(0);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After this reset the next load-more asks for page 2, even if several pages were loaded
        // before.
        page = 1;
        mPresenter.getMoneyLog(page, type, userid);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page after the last one shown, so the first load-more requests page 2.
        mPresenter.getMoneyLogMore(page + 1, type, userid);
    }

    @Override
    public void getMoneyLogSucess(MoneyLogBean bean) {
        // Replaces everything shown with the first page.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void getMoneyLogMoreSucess(MoneyLogBean bean) {
        // Example: with page 1 shown, load-more requests page 2, and only this success sets page
        // to 2, so the next request asks for page 3.
        page++;
        adapter.addData(bean.getData());
    }

    @Override
    public void hideLoading() {
        // One callback serves both request kinds, so it ends whichever indicator is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
