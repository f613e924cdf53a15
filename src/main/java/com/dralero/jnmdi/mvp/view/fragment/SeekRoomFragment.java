/*
 * Runs the room search screen: a scroll view holds a grid of hot keywords and a saved history
 * list, and a refreshable result list replaces it once a search runs. A search starts from a
 * tapped hot keyword or history entry, or from a DataSeekRoomBus event. Each search puts one
 * "search" entry into the shared map and asks the presenter for rooms, and the presenter's
 * callbacks fill the adapters. History is kept newest first in a RoomSeekHistoryBean, stored as
 * JSON under the cache key "app_seekroomhistory". Tapping a result opens either the user's own
 * room screen or another owner's room, depending on the owner id and on whether the floating call
 * window is showing.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.HostSeekBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.bean.RoomSeekHistoryBean;
import com.dralero.jnmdi.mvp.bus.DataSeekRoomBus;
import com.dralero.jnmdi.mvp.bus.RoomSeekShowBus;
import com.dralero.jnmdi.mvp.bus.SeekEditBus;
import com.dralero.jnmdi.mvp.contract.CSeekItem;
import com.dralero.jnmdi.mvp.presenter.PSeekItemImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MyRecyclerView;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.dralero.jnmdi.widget.recyclerviewhelper.FullyLinearLayoutManager;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks and the pull-to-refresh listener. Load-more is
 * switched off in initView, so only refresh reaches the presenter.
 */
public class SeekRoomFragment extends BaseFragment<PSeekItemImpl> implements CSeekItem.IVSeekItem, OnRefreshListener {
    @BindView(R.id.recyclerViewHot)
    MyRecyclerView recyclerViewHot;
    @BindView(R.id.recyclerViewHistory)
    MyRecyclerView recyclerViewHistory;
    @BindView(R.id.tvClearHistory)
    TextView tvClearHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private BaseQuickAdapter<HostSeekBean.DataBean, BaseViewHolder> adapterhot;
    private BaseQuickAdapter<String, BaseViewHolder> adapterHistory;
    private BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Query parameters shared by all searches. Each search clears the map and sets a single
     * "search" key, and onRefresh resends whatever the map last held.
     */
    private Map<String, String> map;
    /**
     * In-memory history; its list is written back to the cache as JSON after every addition.
     */
    private RoomSeekHistoryBean bean;

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static SeekRoomFragment newInstance(){
        SeekRoomFragment fragment = new SeekRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSeekItemImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; both subscriber methods use the adapters
        // and presenter prepared in this method.
        EventBus.getDefault().register(this);
        map = new HashMap<>();
        // Cached JSON is parsed only when the entry is non-null and non-empty. An empty string, as
        // written by the clear button, gives a fresh bean with an empty list.
        bean = ACacheHelper.getString("app_seekroomhistory") != null
                && !TextUtils.isEmpty(ACacheHelper.getString("app_seekroomhistory"))
                ? new Gson().fromJson(ACacheHelper.getString("app_seekroomhistory"), RoomSeekHistoryBean.class)
                : new RoomSeekHistoryBean(new ArrayList<>());
        // JSON without a list field can leave the list null, and the history adapter below needs a
        // non-null list.
        if (bean.getList() == null) {
            bean.setList(new ArrayList<>());
        }
        // Must run after bean is set, because the history adapter is built over bean.getList().
        initRecyclerView();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Clearing writes an empty string to the cache, which the check above reads as no history
        // on the next load.
        tvClearHistory.setOnClickListener(v -> {
            ACacheHelper.putString("app_seekroomhistory", "");
            adapterHistory.setNewData(new RoomSeekHistoryBean(new ArrayList<>()).getList());
        });
        // Switches from the suggestion panel to the results, searches for the tapped history term,
        // and posts it as a SeekEditBus event.
        adapterHistory.setOnItemClickListener((adapter, view, position) -> {
            scrollView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            map.clear();
            map.put("search", adapterHistory.getItem(position));
            mPresenter.getRoomList(map);
            EventBus.getDefault().post(new SeekEditBus(adapterHistory.getItem(position)));
        });
        // Same flow as a history tap, but the tapped title is also recorded in history.
        adapterhot.setOnItemClickListener((adapter, view, position) -> {
            scrollView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            map.clear();
            map.put("search", adapterhot.getItem(position).getTitle());
            mPresenter.getRoomList(map);
            // Prevents duplicates. With history [b, a], tapping hot "a" leaves it unchanged, while
            // tapping "c" gives [c, b, a], which is then saved.
            if (!adapterHistory.getData().contains(adapterhot.getItem(position).getTitle())) {
                adapterHistory.addData(0, adapterhot.getItem(position).getTitle());
                bean.setList(adapterHistory.getData());
                ACacheHelper.putString("app_seekroomhistory", new Gson().toJson(bean));
            }
            EventBus.getDefault().post(new SeekEditBus(adapterhot.getItem(position).getTitle()));
        });
        // When the floating call window is showing, the room screen opens only if the window's
        // user id matches the room's owner; otherwise a toast is shown and nothing opens. With no
        // window, the matching activity is started directly.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RoomListBean.DataBean item = this.adapter.getItem(position);
            // Both ids go through String.valueOf, so they are compared as text rather than by
            // numeric type.
            if (String.valueOf(UserInfo.getInstance().getUserId()).equals(String.valueOf(item.getUser_id()))) {
                if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
                    if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                        mContext.startActivity(new Intent(mContext, RoomSetUpActivity.class));
                    } else {
                        toastShort("您已在房间，请先退出房间再做操作！！");
                    }
                    return;
                } else {
                    startActivity(RoomSetUpActivity.class);
                }
            } else {
                if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
                    if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(item.getUser_id()))) {
                        mContext.startActivity(new Intent(mContext, RoomOthersActivity.class));
                    } else {
                        toastShort("您已在房间，请先退出房间再做操作！！");
                    }
                    return;
                } else {
                    // The owner id is passed only on this path; when the floating window already
                    // shows that owner, RoomOthersActivity starts without extras.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ownerid", item.getUser_id());
                    startActivity(RoomOthersActivity.class, bundle);
                }
            }
        });
        // Opening state: the hot keywords are requested and the suggestion panel is visible.
        mPresenter.getRoomCode();
        scrollView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // Filled by getRoomCodeSucess and laid out in a four-column grid.
        adapterhot = new BaseQuickAdapter<HostSeekBean.DataBean, BaseViewHolder>(R.layout.item_textview) {
            @Override
            protected void convert(BaseViewHolder helper, HostSeekBean.DataBean item) {
                helper.setText(R.id.tvContent, item.getTitle());
            }
        };
        recyclerViewHot.setHasFixedSize(true);
        // Both lists sit inside the scroll view, so their own nested scrolling is turned off.
        recyclerViewHot.setNestedScrollingEnabled(false);
        recyclerViewHot.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewHot.setAdapter(adapterhot);
        recyclerViewHot.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(mContext, R.color.msgGrayf2)));

        // Built over bean's list. After each addData, bean.setList(getData()) points the bean back
        // at the adapter's list before saving.
        adapterHistory = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_seekroom, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvContent, item);
            }
        };
        recyclerViewHistory.setHasFixedSize(true);
        recyclerViewHistory.setNestedScrollingEnabled(false);
        recyclerViewHistory.setLayoutManager(new FullyLinearLayoutManager(mContext));
        recyclerViewHistory.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerViewHistory.setAdapter(adapterHistory);

        adapter = new BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_roomitemroom) {
            @Override
            protected void convert(BaseViewHolder helper, RoomListBean.DataBean item) {
                // A null avatar is passed as an empty string.
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatar), (item.getAvatar() == null ? "" : item.getAvatar()));
                helper.setText(R.id.tvRoomName, item.getRoom_title());
                helper.setText(R.id.tvType, item.getTitle());
                // The online count is wrapped in fixed text, and the ivUnkeep view is hidden on
                // every row.
                helper.setText(R.id.tvPeopleNumb, "在线人数" + item.getAffiliations_count() + "人");
                helper.getView(R.id.ivUnkeep).setVisibility(View.GONE);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
    }

    @Subscribe
    public void showSSeek(RoomSeekShowBus bus){
        mPresenter.getRoomCode();
        scrollView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Subscribe
    public void onSeek(DataSeekRoomBus bus) {
        if (!TextUtils.isEmpty(bus.getContent()) && !adapterHistory.getData().contains(bus.getContent())) {
            adapterHistory.addData(0, bus.getContent());
            bean.setList(adapterHistory.getData());
            ACacheHelper.putString("app_seekroomhistory", new Gson().toJson(bean));
        }
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        Log.e("ceshi", "code无效");
        map.put("search", bus.getContent());
        mPresenter.getRoomList(map);
        scrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getRoomCodeSucess(HostSeekBean sucess) {
        adapterhot.setNewData(sucess.getData());
    }

    @Override
    public void getRoomLisetSucess(RoomListBean sucess) {
        adapter.setNewData(sucess.getData());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_seekitem;
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getRoomList(map);
    }
}
