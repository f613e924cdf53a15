/*
 * Lists the rooms the user follows, with pull-to-refresh and manual load-more paging through the
 * presenter. initView registers for EventBus events, builds the adapter and starts a refresh.
 * onRefresh and onLoadMore issue requests, and the presenter's success or finish callbacks update
 * the rows and the page counter. Unfollowing from a row, or any FollowRoomBus event, reloads from
 * page 1, and onDestroy unregisters from EventBus to pair with initView.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.bus.FollowRoomBus;
import com.dralero.jnmdi.mvp.contract.CRoomItemKeep;
import com.dralero.jnmdi.mvp.presenter.PRoomItemKeepImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomItemKeepFragment extends BaseFragment<PRoomItemKeepImpl> implements CRoomItemKeep.IVRoomItemKeep, OnRefreshLoadMoreListener {
    public static RoomItemKeepFragment newInstance() {
        RoomItemKeepFragment roomFragment = new RoomItemKeepFragment();
        Bundle bundle = new Bundle();
        roomFragment.setArguments(bundle);
        return roomFragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page successfully shown. It is reset to 1 on every refresh and raised only when a
     * load-more succeeds.
     */
    private int page = 1;
    private BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder> recyclerAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_roomitemkeep;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomItemKeepImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Must be balanced by the unregister in onDestroy; updataFollowRoom receives events only
        // while this registration holds.
        EventBus.getDefault().register(this);
        initRecyclerView();

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();

    }


    private void initRecyclerView() {
        recyclerAdapter = new BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_roomitemroom) {
            @Override
            protected void convert(BaseViewHolder helper, RoomListBean.DataBean item) {
                // A missing room image is passed to GlideUtils as an empty string rather than
                // null.
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatar), item.getRoom_img() == null ? "" : item.getRoom_img());
                helper.setText(R.id.tvRoomName, item.getRoom_title());
                helper.setText(R.id.tvType, item.getTitle());
                helper.setText(R.id.tvTime, item.getRoom_time());
                helper.setText(R.id.tvPeopleNumb, "在线人数" + item.getAffiliations_count() + "人");

                // The remove-follow button asks for confirmation first. Confirming sends the
                // current user's id and this room's user id to the presenter, which reports back
                // through unFollowRoomSucess, and cancelling only closes the dialog.
                helper.getView(R.id.ivUnkeep).setOnClickListener(view -> {
                    DialogUtils.showDialog(mContext, R.layout.dialog_itemkeep_unkeep, dialog1 -> {
                        dialog1.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog1.dismiss());
                        dialog1.findViewById(R.id.tvConfirm).setOnClickListener(view2 -> {
                            mPresenter.unFollowRoom(UserInfo.getInstance().getUserId(), item.getUser_id());
                            dialog1.dismiss();
                        });

                    });


                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0));

        recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {

            // While the call float window is showing, only the row whose user id matches the
            // window's id, compared as strings, opens, and it opens without arguments; any other
            // row only gets a toast. Otherwise the room opens with its user id under "ownerid".
            if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
                if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(recyclerAdapter.getItem(position).getUser_id()))) {
                    mContext.startActivity(new Intent(mContext, RoomOthersActivity.class));
                } else {
                    toastShort("您已在房间，请先退出房间再做操作！！");
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("ownerid", recyclerAdapter.getItem(position).getUser_id());
                startActivity(RoomOthersActivity.class, bundle);
            }
        });


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the current one without advancing page, because
        // loadMoreRoomSucess does that. For example, page 1 requests 2 and success makes it 2,
        // while a failure leaves it at 1, so the next attempt asks for 2 again.
        mPresenter.loadRoomList(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.refreshRoomList(page);
    }

    @Override
    public void refreshRoomSucess(RoomListBean mRoomListBean) {
        refreshLayout.finishRefresh();
        // Replaces every row with the first page's data.
        recyclerAdapter.setNewData(mRoomListBean.getData());
    }

    @Override
    public void loadMoreRoomSucess(RoomListBean mRoomListBean) {
        refreshLayout.finishLoadMore();
        page++;
        // append the next page instead of replacing the rows already shown
        if (mRoomListBean.getData() != null) {
            recyclerAdapter.addData(mRoomListBean.getData());
        }
    }


    @Override
    public void unFollowRoomSucess() {
        // Restarts paging at page 1 so the list is reloaded after the unfollow.
        page = 1;
        mPresenter.refreshRoomList(1);
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh spinner without touching the rows or page.
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }


    /*
     *
     * 房间关注状态修改更新列表数据
     *
     * */
    @Subscribe
    public void updataFollowRoom(FollowRoomBus followRoomBus) {
        // Any follow-state event triggers the same page-1 reload as an unfollow here, whatever the
        // event carries.
        page = 1;
        mPresenter.refreshRoomList(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
