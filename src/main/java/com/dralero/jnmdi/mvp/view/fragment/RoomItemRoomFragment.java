/*
 * Shows a paged list of chat rooms of one room type and opens the room the user taps. initView
 * reads the room type from the arguments and wires up the list and the refresh layout. Each resume
 * triggers a refresh: onRefresh asks PRoomItemRoomImpl for page 1, and onLoadMore asks for the
 * next page. The presenter answers through refreshRoomSucess, which replaces the rows, or
 * loadMoreRoomSucess, which appends them, and then calls finishRefresh or finishLoadMore to stop
 * the indicator. pageNumb is the only paging state, and both paths share it.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.contract.CRoomItemRoom;
import com.dralero.jnmdi.mvp.presenter.PRoomItemRoomImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class RoomItemRoomFragment extends BaseFragment<PRoomItemRoomImpl> implements CRoomItemRoom.IVRoomItemRoomItem, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows are RoomListBean.DataBean entries, and onItemClick reads them back by position.
     */
    private BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder> recyclerAdapter;
    /**
     * Page last requested. onRefresh resets it to 1 and onLoadMore raises it before asking, so
     * after a refresh the first load-more asks for page 2.
     */
    private int pageNumb = 1;
    private int roomType;//房间聊天室的房间类型

    public static RoomItemRoomFragment newInstance() {
        RoomItemRoomFragment fragment = new RoomItemRoomFragment();
        // The arguments bundle is set here so that getArguments is non-null, because onRefresh
        // reads it without a null check.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomItemRoomImpl(mContext, this);
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The room type is the id of the RoomCodeBean.DataBean stored under "title". If that
            // entry is absent, roomType is -1 and that value is still passed to the presenter.
            RoomCodeBean.DataBean dataBean = (RoomCodeBean.DataBean) getArguments().getSerializable("title");
            roomType = dataBean != null ? dataBean.getId() : -1;
        }
        initRecyclerView();
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs onRefresh on every resume, so coming back to this screen reloads page 1 and
        // replaces the rows.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        recyclerAdapter = new BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_roomitemroom) {
            @Override
            protected void convert(BaseViewHolder helper, RoomListBean.DataBean item) {
                // A null avatar is passed on as an empty string.
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar() == null ? "" : item.getAvatar());
                helper.setText(R.id.tvRoomName, item.getRoom_title());
                helper.setText(R.id.tvType, item.getTitle());
                helper.setText(R.id.tvPeopleNumb, "在线人数" + item.getAffiliations_count() + "人");
                // Hidden on each bind, because holders are reused.
                helper.getView(R.id.ivUnkeep).setVisibility(View.GONE);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0));
        recyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both ids go through String.valueOf, so ownership is decided by comparing their text; for
        // example, user id 42 and item user id 42 match whatever their numeric types.
        RoomListBean.DataBean item = recyclerAdapter.getItem(position);
        //判断该直播间是否是自己的  跳转自己的直播间 or 跳转他人的直播间
        if (String.valueOf(UserInfo.getInstance().getUserId()).equals(String.valueOf(item.getUser_id()))) {
            // When the floating window is showing, the own room opens only if the window's user id
            // is this user's; otherwise a toast is shown and nothing opens.
            if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
                if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                    // Opens RoomSetUpActivity with a plain intent that carries no extras.
                    mContext.startActivity(new Intent(mContext, RoomSetUpActivity.class));
                } else {
                    toastShort("您已在房间，请先退出房间再做操作！！");
                }
            } else {
                // With no floating window showing, room setup opens through the base class helper.
                startActivity(RoomSetUpActivity.class);
            }
        } else {
            //跳转他人的直播间
            if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
                //悬浮窗开启的时候，
                if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(item.getUser_id()))) {
                    // The window already belongs to this room's owner, so RoomOthersActivity opens
                    // without the "ownerid" extra that the branch below adds.
                    mContext.startActivity(new Intent(mContext, RoomOthersActivity.class));
                } else {
                    toastShort("您已在房间，请先退出房间再做操作！！");
                }
            } else {
                //没有悬浮窗
                Bundle bundle = new Bundle();
                // The owner id is the only data this path hands to the other room's activity.
                bundle.putInt("ownerid", item.getUser_id());
                startActivity(RoomOthersActivity.class, bundle);
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNumb = 1;
        // Page 1 is requested on every refresh, and the rows change only when refreshRoomSucess is
        // called back.
        mPresenter.refreshRoomList(roomType, pageNumb);
        //获取轮播图
        if (getArguments().getInt("itemposition", -1) == 0) {
            // Banners are fetched only when the arguments hold "itemposition" equal to 0; a
            // missing key reads as -1, so the call is skipped.
            mPresenter.getLunbotu();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        pageNumb++;
        mPresenter.loadRoomList(roomType, pageNumb);
    }

    @Override
    public void refreshRoomSucess(RoomListBean bean) {
        // Replaces all rows with the new first page.
        recyclerAdapter.setNewData(bean.getData());
    }

    @Override
    public void loadMoreRoomSucess(RoomListBean bean) {
        // Appends the page to the rows already shown.
        recyclerAdapter.addData(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter to stop the pull indicator once a refresh request ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getLunbotuSucess(LunbotuBean bean) {
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            banners.add(bean.getData().get(i).getIconss());
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_roomitemroom;
    }

}
