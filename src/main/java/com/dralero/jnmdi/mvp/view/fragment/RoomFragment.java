/*
 * Hosts the two-tab room screen. addInformFg builds a room-list page and a followed-rooms page and
 * hands them to RoomFgAdapter. It then links the TabLayout to the ViewPager and gives each tab a
 * custom label view, whose colours and rounded backgrounds the tab listener callbacks swap as
 * selection changes. The set-up button shows only while the first tab is selected. It checks the
 * cached user's membership before asking the presenter to open its create-room dialog, and the
 * presenter answers through createRoom, which opens RoomSetUpActivity with the chosen values.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CRoom;
import com.dralero.jnmdi.mvp.presenter.PRoomImpl;
import com.dralero.jnmdi.mvp.view.activity.PayForMemberActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.mvp.view.activity.SeekActivity;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.RoomFgAdapter;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomFragment extends BaseFragment<PRoomImpl> implements CRoom.IVRoom, TabLayout.OnTabSelectedListener {
    public static RoomFragment newInstance() {
        RoomFragment roomFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        roomFragment.setArguments(bundle);
        return roomFragment;
    }


    @BindView(R.id.ivSeek)
    ImageButton ivSeek;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvSetUp)
    TextView tvSetUp;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private RoomFgAdapter<Fragment> adapter;
    /**
     * Tab labels in pager order. The first label is also matched by literal in onTabSelected,
     * onTabUnselected and addInformFg to pick styling and set-up button visibility, so changing it
     * here means changing those literals too.
     */
    private String[] title = {"房间", "关注"};
    private List<FgTableBean<Fragment>> informfragments;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_room;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomImpl(mContext, this);
    }

    @Override
    protected void initView() {

        addInformFg();

        tvSetUp.setOnClickListener(view -> {
            setupRoomDialog();
        });

        ivSeek.setOnClickListener(view -> startActivity(SeekActivity.class));

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The listener is registered before setupWithViewPager creates the tabs, so a tab can be
        // selected before the loop in addInformFg installs its custom view; the null check skips
        // styling in that case instead of failing.
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tvTExt);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            // A first-tab label gets the left-rounded selected shape and shows the set-up button;
            // any other label gets the right-rounded shape and hides it.
            if ("房间".equals(textView.getText().toString())) {
                tvSetUp.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.shape_main_topleft_selected);
            } else {
                tvSetUp.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.shape_main_topright_selected);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tvTExt);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainRed));
            // Mirrors onTabSelected with red text and the unselected shape on the matching side;
            // button visibility is left as the newly selected tab sets it.
            if ("房间".equals(textView.getText().toString())) {
                textView.setBackgroundResource(R.drawable.shape_main_topleft_unselected);
            } else {
                textView.setBackgroundResource(R.drawable.shape_main_topright_unselected);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    private void addInformFg() {
        informfragments = new ArrayList<>();
        informfragments.add(createFragment(new RoomItemFragment(), title[0]));
        informfragments.add(createFragment(new RoomItemKeepFragment(), title[1]));

        adapter = new RoomFgAdapter<>(getChildFragmentManager(), informfragments);
        viewPager.setAdapter(adapter);
        // Added before setupWithViewPager, which populates the tabs and can select one, hence the
        // custom-view null checks in the callbacks.
        tabLayout.addOnTabSelectedListener(this);

        tabLayout.setupWithViewPager(viewPager);


        // Paints the first look directly instead of through the listener. title[i] assumes the
        // adapter yields no more tabs than title's two entries. The first tab starts white on the
        // selected left shape, and the second starts red on the unselected right shape.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.item_tablayout);
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTExt);
            textView.setText(title[i]);
            if ("房间".equals(textView.getText().toString())) {
                textView.setBackgroundResource(R.drawable.shape_main_topleft_selected);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            } else {
                textView.setBackgroundResource(R.drawable.shape_main_topright_unselected);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainRed));
            }
        }
        // If tab 0 is already the selected tab, TabLayout reports a reselection, which
        // onTabReselected ignores, so the loop above must already have styled it.
        tabLayout.getTabAt(0).select();
    }

    private FgTableBean<Fragment> createFragment(Fragment fragment, String title) {
        FgTableBean<Fragment> fgTableBean = new FgTableBean<>();
        fgTableBean.setFragment(fragment);
        fgTableBean.setTitle(title);
        return fgTableBean;
    }

    /*
     *
     * 创建房间
     *
     * */
    private void setupRoomDialog() {

        // Membership comes from the cached user info. Only is_vip equal to 1 passes; any other
        // value opens the prompt, whose confirm button opens PayForMemberActivity and whose other
        // button does nothing. With no cached object the user only gets a toast.
        UserInfoBean userInfo = (UserInfoBean) ACacheHelper.get("app_userinfo");
        if (userInfo != null) {
            if (userInfo.getData().getIs_vip() != 1) {
                DialogUtils.showAlertDialog(getActivity(), "", "此操作需要开通会员哦", "去开通", new DialogUtils.AlertDialogCallback() {
                    @Override
                    public void Confirm() {
                        startActivity(PayForMemberActivity.class);
                    }

                    @Override
                    public void Abolish() {

                    }
                });
            } else {
                mPresenter.CreateRoomDialog();
            }
        } else {
            toastShort("获取个人信息失败");
        }

    }

    @Override
    public void createRoom(String roomTitle, int codePosition, boolean addCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_room_title", roomTitle);
        bundle.putInt("key_room_codeid", codePosition);
        bundle.putBoolean("key_room_create", addCode);
        startActivity(RoomSetUpActivity.class, bundle);
    }
}
