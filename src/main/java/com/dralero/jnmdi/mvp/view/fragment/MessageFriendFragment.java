/*
 * Shows the user's contact list with letter headers, a side letter bar for jumping between
 * sections and pull-to-refresh for reloading. Loading goes through the presenter's
 * getAllContactsFromServer, which answers through setAllContactsFromServer or finishRefresh. The
 * fragment also listens on the default EventBus, between onCreate and onDestroy, for friend
 * invite, accept, add and delete events. An invite raises a badge on the new-friend row, and the
 * other events reload the list. A long press offers deleting or blacklisting the contact through
 * the chat SDK client, followed by a reload.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bus.FriendAcceptedBus;
import com.dralero.jnmdi.mvp.bus.FriendAddBus;
import com.dralero.jnmdi.mvp.bus.FriendDeleteBus;
import com.dralero.jnmdi.mvp.bus.FriendHideBus;
import com.dralero.jnmdi.mvp.bus.FriendInfoBus;
import com.dralero.jnmdi.mvp.bus.FriendInvitedBus;
import com.dralero.jnmdi.mvp.contract.CMessageFriend;
import com.dralero.jnmdi.mvp.presenter.PMessageFriendImpl;
import com.dralero.jnmdi.mvp.view.activity.NewFriendActivity;
import com.dralero.jnmdi.mvp.view.activity.OtherStatusActivity;
import com.dralero.jnmdi.mvp.view.adapter.myadapter.MyBaseQuickAdapter;
import com.dralero.jnmdi.mvp.view.adapter.myadapter.StickHeaderDecoration;
import com.dralero.jnmdi.widget.sidebar.SideBar;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFriendFragment extends BaseFragment<PMessageFriendImpl> implements CMessageFriend.IVMessageFriend, SideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the contact rows; its data list is indexed directly by the click positions below.
     */
    MyBaseQuickAdapter adapter;
    @BindView(R.id.tvBadge)
    TextView tvBadge;
    @BindView(R.id.tvNoAttn)
    TextView tvNoAttn;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.relNewFriend)
    RelativeLayout relNewFriend;
    /**
     * Page passed to each contact load; nothing in this class changes it, and load-more is turned
     * off.
     */
    int page = 1;

    @Override
    public void createPresenter() {
        mPresenter = new PMessageFriendImpl(mContext, this);
    }

    public static MessageFriendFragment newInstance() {
        MessageFriendFragment fragment = new MessageFriendFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive events
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The side bar shows the touched letter in this dialog view.
        sideBar.setTextView(dialog);
        refreshLayout.setEnableLoadMore(false);
        // Starts the first load through a refresh; the refresh listener that calls the presenter
        // is attached in setChickListener.
        refreshLayout.autoRefresh();
        setRecyclerView();
        setChickListener();

    }

    private void setChickListener() {
        relNewFriend.setOnClickListener(view -> {
            // Opening the new-friend screen clears the badge here and posts FriendHideBus to other
            // subscribers.
            hideBadge();
            startActivity(NewFriendActivity.class);

        });
        sideBar.setOnTouchingLetterChangedListener(this);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Every pull reloads the whole list at the fixed page.
            mPresenter.getAllContactsFromServer(page);
        });
    }

    private void setRecyclerView() {
        adapter = new MyBaseQuickAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickHeaderDecoration(recyclerView));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), OtherStatusActivity.class);
            // The position indexes the adapter data directly, and each item is expected to be a
            // PinYinBean. The profile reads the id as an int.
            intent.putExtra("userId", Integer.parseInt(adapter.getDates().get(position).getEaseUser().getUser_id()));
            startActivity(intent);
        });
        adapter.setOnLongItemClickListener((adapter, view, position) -> {
            // The id is captured now, so the popup actions act on the pressed contact even if the
            // list changes before a choice is made.
            String userid = String.valueOf(adapter.getDates().get(position).getEaseUser().getUser_id());
            showPopupWindow(view, new PopuWindowListener() {
                @Override
                public void delete() {
                    try {
                        // Uses the fragment's adapter, not the lambda parameter, and deletes only
                        // when the pressed position still lies within the current data. For
                        // example, if the list has shrunk to 4 items, a press at position 4 is
                        // ignored, since 4 >= 5 is false.
                        if (MessageFriendFragment.this.adapter.getDates().size() >= (position + 1)) {
                            // The contact is removed on the server first. If this throws, the
                            // local maps below stay unchanged and a toast reports the failure.
                            EMClient.getInstance().contactManager().deleteContact(userid);
                            // The local record moves from the friends map to the stranger map
                            // under the same id, and then the list is reloaded.
                            RobotUser user = DemoHelper.getInstance().getFriendsMap().get(userid);
                            DemoHelper.getInstance().getFriendsMap().remove(userid);
                            DemoHelper.getInstance().getStrangerMap().put(userid, user);
                            mPresenter.getAllContactsFromServer(page);
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        toastShort("删除好友失败");
                    }
                }

                @Override
                public void addBlack() {
                    try {
                        // The second argument is passed as true to the SDK's blacklist call. On
                        // failure only the stack trace is printed and no reload happens.
                        EMClient.getInstance().contactManager().addUserToBlackList(userid, true);
                        mPresenter.getAllContactsFromServer(page);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    interface PopuWindowListener {
        void delete();

        void addBlack();
    }

    /**
     * Inflates the delete/blacklist popup anchored to the pressed row; each option runs its
     * listener method and then closes the window.
     */
    private void showPopupWindow(View view, PopuWindowListener listener) {
        View popupView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.popup_messagefriend_layout, null);
        //宽-高
        PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvDelete = popupView.findViewById(R.id.tvDelete);
        TextView tvAddBlack = popupView.findViewById(R.id.tvAddBlack);
        tvDelete.setOnClickListener(v -> {
            listener.delete();
            window.dismiss();
        });
        tvAddBlack.setOnClickListener(v -> {
            listener.addBlack();
            window.dismiss();
        });
        // 设置可获得焦点
        window.setFocusable(true);
        //设置点击外部可取消
        window.setOutsideTouchable(true);
        // 设置弹窗外可点击
        window.setBackgroundDrawable(new ColorDrawable());
        //获得位置
        int xoff = -20;
        // Drops the popup below the anchor row, shifted 20 pixels left of the row's left edge.
        window.showAsDropDown(view, xoff, 0);
    }

    @Override
    public void setAllContactsFromServer(List<PMessageFriendImpl.PinYinBean> data) {
        // Stops the refresh animation and replaces the list data with the grouped contacts. It
        // then posts FriendInfoBus so other subscribers learn that the list was reloaded.
        refreshLayout.finishRefresh();
        adapter.setNewDates(data);
        EventBus.getDefault().post(new FriendInfoBus());
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Pull-to-refresh is turned off while the letter bar is dragged, so the drag cannot start
        // a reload; onTouchingLetterUp turns it back on.
        refreshLayout.setEnableRefresh(false);
        if (adapter == null) {
            return;
        }
        // Maps the first character of the touched letter to the first list position in that
        // section. A result of -1 means no contact falls under that letter, and the list stays
        // where it is.
        int index = adapter.getPositionForSection(s.charAt(0));
        if (index != -1) {
            // Offset 0 puts the section's first row at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onTouchingLetterUp(boolean isUp) {
        if (isUp) {
            refreshLayout.setEnableRefresh(true);
        }
    }


    @Subscribe
    public void friendRequest(FriendInvitedBus friendRequstBean) {
        // A new invite only shows the badge; the list is not reloaded until a request is accepted.
        showBadge();
    }

    @Subscribe
    public void friendAgreed(FriendAcceptedBus friendRequstBean) {
        // The reload after an accepted invite is delayed by 1000 ms, and the Handler posts to the
        // Looper of the thread that delivers the event.
        new Handler().postDelayed(() -> mPresenter.getAllContactsFromServer(page), 1000);

    }

    @Subscribe
    public void friendAdded(FriendAddBus event) {
        // Adds and deletes reload the list at once.
        mPresenter.getAllContactsFromServer(page);
    }

    @Subscribe
    public void friendDelete(FriendDeleteBus event) {
        mPresenter.getAllContactsFromServer(page);
    }

    public void showBadge() {
        tvBadge.setVisibility(View.VISIBLE);
    }

    public void hideBadge() {
        EventBus.getDefault().post(new FriendHideBus());
        tvBadge.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base class has torn down, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_messagefriend;
    }
}
