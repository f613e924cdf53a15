/*
 * Shows two tabs, one per entry in titles, each holding its own FMyGiftFragment, with the tab
 * strip linked to a ViewPager. initView reads the user id from the launching intent first and only
 * then builds the tabs. This order matters because createFragment copies that id, along with the
 * tab's title, into each fragment's arguments.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CMyGift;
import com.dralero.jnmdi.mvp.presenter.PMyGiftImpl;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.mvp.view.fragment.FMyGiftFragment;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemRoomFragment;
import com.dralero.jnmdi.widget.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity<PMyGiftImpl> implements CMyGift.IVMyGift {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int userId;

    private FgVpAdapter<Fragment> fgVpAdapter;
    private String[] titles = new String[]{"收到的礼物", "送出的礼物"};
    private List<FgTableBean<Fragment>> informfragments;//用来保存tab信息的

    @Override
    protected void initView() {
        // Expects the launching intent to carry extras. When "userid" is absent the id is 0, and
        // every fragment receives 0.
        userId = getIntent().getExtras().getInt("userid", 0);
        addInformFg();
    }

    private void addInformFg() {
        tvTitle.setText("礼物榜");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Posted so that the indicator setup runs after the tab strip has been laid out.
        tabLayout.post(() -> TabLayoutHelper.setIndicator(tabLayout, 10, 10));
        informfragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // A new fragment is made for each title, so each tab holds its own arguments.
            informfragments.add(createFragment(FMyGiftFragment.newInstance(), titles[i]));
        }
        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(), informfragments);
        viewPager.setAdapter(fgVpAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private FgTableBean<Fragment> createFragment(Fragment fragment, String title) {
        FgTableBean<Fragment> fgTableBean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("userid", userId);
        fragment.setArguments(bundle);
        fgTableBean.setFragment(fragment);
        fgTableBean.setTitle(title);
        return fgTableBean;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMyGiftImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mygift;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
}
