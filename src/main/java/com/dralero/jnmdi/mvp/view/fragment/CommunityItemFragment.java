/*
 * Shows one tab's list of community posts inside a SmartRefreshLayout; tapping a card opens
 * CommunityDetailsActivity. Pull-to-refresh resets to page 1 and calls refreshCardList. Load-more
 * raises the page and calls loadCardList. The presenter replies through refreshCardSucess or
 * loadMoreCardSucess, then finishRefresh or finishLoadMore. The tab bean and the search term are
 * exposed through getTabType and getSearch for the contract. The term comes over EventBus from
 * CommunityFragment, with registration in initView and unregistration in onDestroy.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.CardListBean;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bus.CommunityBus;
import com.dralero.jnmdi.mvp.bus.CommunityRefreshBus;
import com.dralero.jnmdi.mvp.contract.CCommunityItem;
import com.dralero.jnmdi.mvp.presenter.PCommunityItemImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.CommunityDetailsActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityItemFragment extends BaseFragment<PCommunityItemImpl> implements CCommunityItem.IVCommunityItem, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    private BaseQuickAdapter<CardListBean.DataBean, BaseViewHolder> recyclerAdapter;
    /**
     * A 1-based page number. onRefresh resets it, and onLoadMore raises it before each request, so
     * the first load-more asks for page 2.
     */
    private int pageNumb = 1;
    private CommunityTabCodesBean.DataBean tabTypesBean;
    /**
     * Null until the first CommunityBus or CommunityRefreshBus event arrives.
     */
    private String search;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_communityitem;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PCommunityItemImpl(mContext, this);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so state has to travel
     * in arguments.
     */
    public CommunityItemFragment() {
    }

    public static CommunityItemFragment newInstance() {
        CommunityItemFragment fragment = new CommunityItemFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public CommunityTabCodesBean.DataBean getTabType() {
        return this.tabTypesBean;
    }

    @Override
    public String getSearch() {
        return search;
    }

    @Override
    protected void initView() {
        // Registers before any event can arrive. Every page of the pager registers, so each page
        // receives every search post.
        EventBus.getDefault().register(this);
        // Falls back to an empty DataBean when no "title" argument was set, for example when the
        // fragment came from newInstance alone.
        tabTypesBean = getArguments().getSerializable("title") != null ?
                (CommunityTabCodesBean.DataBean) getArguments().getSerializable("title") : new CommunityTabCodesBean.DataBean();
        initRecyclerView();
        // With auto load turned off, load-more runs only on an explicit pull-up at the end of the
        // list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which performs the first page load.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        recyclerAdapter = new BaseQuickAdapter<CardListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_community) {
            @Override
            protected void convert(BaseViewHolder helper, CardListBean.DataBean item) {
                // The listener is set again on every bind because it captures the item for that
                // row.
                helper.getView(R.id.cardView).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tid", item.getTid());
                    bundle.putString("type", item.getCodes());
                    // "isMe" is put only when the ids match. For other users' posts the key is
                    // absent, not false.
                    if (UserInfo.getInstance().getUserId() == item.getUser_id()) {
                        bundle.putBoolean("isMe", true);
                    }
                    bundle.putInt("isKeep", item.getFollw());
                    bundle.putInt("fuid", item.getUser_id());
                    startActivity(CommunityDetailsActivity.class, bundle);
                });
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPhoto), item.getAvatar());
                helper.setText(R.id.tvUname, item.getNickname());
                helper.setText(R.id.tvCtime, item.getDates());
                // The code is wrapped in hash marks; for example, code x shows as "#x#".
                helper.setText(R.id.tvType, "#" + item.getCodes() + "#");
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_Leave, String.valueOf(item.getCom_num()));
                helper.setText(R.id.tvapply, String.valueOf(item.getSignup_num()));
                helper.setText(R.id.tvSee, String.valueOf(item.getLooks()));
            }
        };
        recyclerAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumb = 1;
        mPresenter.refreshCardList(pageNumb);
        // The -1 default covers a missing argument. Only the leading page at position 0 asks for
        // the banner again on refresh.
        if (getArguments().getInt("itemposition", -1) == 0) {
            mPresenter.getLunbotu();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumb += 1;
        mPresenter.loadCardList(pageNumb);
    }

    @Override
    public void refreshCardSucess(CardListBean bean) {
        // Replaces the whole list with page 1.
        recyclerAdapter.setNewData(bean.getData());
    }

    @Override
    public void loadMoreCardSucess(CardListBean bean) {
        // Appends the new page after the rows already shown.
        recyclerAdapter.addData(bean.getData());
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }
    @Override
    public void getLunbotuSucess(LunbotuBean lunbotuBean) {

    }

    /**
     * The term typed in the search box is kept for the next loads.
     */
    @Subscribe
    public void onSeek(CommunityBus bus) {
        search = bus.getSeek();
    }

    /**
     * The search button reloads page 1 with its term.
     */
    @Subscribe
    public void onSeekRefresh(CommunityRefreshBus bus) {
        search = bus.getSeek();
        // Goes through onRefresh, so the page resets to 1 before the list reloads with the new
        // term.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that destroyed pages stop receiving search events.
        EventBus.getDefault().unregister(this);
    }

}
