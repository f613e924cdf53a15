/*
 * Shows the room list page: a tab strip with a leading all-rooms page plus one page per room code,
 * an image banner, and buttons for search, room creation and reloading. initView asks the
 * presenter for room codes and banner images. The presenter answers through getRoomCodesSucess,
 * which rebuilds the pager and its tabs, and through getLunbotuSucess, which refills and restarts
 * the banner. The reload button repeats both requests, while a banner tap repeats only the image
 * request.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.contract.CRoomItem;
import com.dralero.jnmdi.mvp.presenter.PRoomItemImpl;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.mvp.view.activity.SeekActivity;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.utils.banner.GlideImageLoader;
import com.dralero.jnmdi.widget.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomItemFragment extends BaseFragment<PRoomItemImpl> implements CRoomItem.IVRoomItem {
    public static RoomItemFragment newInstance() {
        RoomItemFragment roomFragment = new RoomItemFragment();
        Bundle bundle = new Bundle();
        roomFragment.setArguments(bundle);
        return roomFragment;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivSeek)
    ImageButton ivSeek;
    @BindView(R.id.tvSetUp)
    TextView tvSetUp;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    private FgVpAdapter<Fragment> fgVpAdapter;
    private List<FgTableBean<Fragment>> informfragments;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_roomitem;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomItemImpl(mContext, this);
    }

    @Override
    protected void initView() {

        // Posted to the TabLayout's queue so the indicator change runs after initView returns
        // rather than immediately; the two numbers are passed to TabLayoutHelper as given.
        tabLayout.post(() -> TabLayoutHelper.setIndicator(tabLayout, 5, 5));//设置tab指示器

        mPresenter.getRoomCodes();

        tvSetUp.setOnClickListener(view -> {
            setupRoomDialog();
        });

        ivSeek.setOnClickListener(view -> startActivity(SeekActivity.class));

        mPresenter.getLunbotu();

        banner.setOnClickListener(view -> {
            mPresenter.getLunbotu();
        });


        tvRefresh.setOnClickListener(view -> {
            mPresenter.getRoomCodes();
            mPresenter.getLunbotu();
        });

    }


    @Override
    public void getRoomCodesSucess(RoomCodeBean mRoomCodeBean) {
        // Every call rebuilds the page list from scratch. The leading page is built from
        // DataBean(-1, ...) at position 0, followed by one page per returned code at position i +
        // 1. Three codes give four pages at positions 0 to 3, and an empty list leaves only the
        // leading page.
        informfragments = new ArrayList<>();
        informfragments.add(createFragment(RoomItemRoomFragment.newInstance(), new RoomCodeBean.DataBean(-1, "全部"), 0));
        for (int i = 0; i < mRoomCodeBean.getData().size(); i++) {
            informfragments.add(createFragment(RoomItemRoomFragment.newInstance(), mRoomCodeBean.getData().get(i), i + 1));
        }
        // A fresh adapter with fresh fragments replaces the old one, and setupWithViewPager
        // recreates the tabs from it.
        fgVpAdapter = new FgVpAdapter<>(getChildFragmentManager(), informfragments);
        viewPager.setAdapter(fgVpAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The listener from the previous load is removed first, so repeated reloads keep exactly
        // one extra selection listener rather than stacking them.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false switches pages without the sliding animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    /**
     * Stores the code bean under "title" and its index under "itemposition" for the page to read,
     * replacing the empty arguments newInstance set. Arguments can only be set before the fragment
     * is attached, which holds here because every call receives a new instance.
     */
    private FgTableBean<Fragment> createFragment(Fragment fragment, RoomCodeBean.DataBean title, int position) {
        FgTableBean<Fragment> fgTableBean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        bundle.putInt("itemposition", position);
        fragment.setArguments(bundle);
        fgTableBean.setFragment(fragment);
        fgTableBean.setTitle(title.getTitle());
        return fgTableBean;
    }

    /*
     *
     * 创建房间
     *
     * */
    private void setupRoomDialog() {
        // Unlike RoomFragment, this button skips the membership check and goes straight to the
        // presenter.
        mPresenter.CreateRoomDialog();
    }


    @Override
    public void createRoom(String roomTitle, int codePosition, boolean addCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_room_title", roomTitle);
        bundle.putInt("key_room_codeid", codePosition);
        bundle.putBoolean("key_room_create", addCode);
        startActivity(RoomSetUpActivity.class, bundle);
    }

    @Override
    public void getLunbotuSucess(LunbotuBean lunbotuBean) {
        // Collects each entry's getIconss value, in order, as the image list. The banner is then
        // fully reconfigured and restarted on every load, with autoplay on and a 2000 ms delay.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < lunbotuBean.getData().size(); i++) {
            images.add(lunbotuBean.getData().get(i).getIconss());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.start();
    }
}
