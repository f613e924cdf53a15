/*
 * Shows a wallet screen whose two tabs each hold a fragment, paged by a ViewPager. initView sets
 * up the title and toolbar, then builds the fragment list, and the adapter is wired to the tab
 * strip after the adapter is set. Both the toolbar's back icon and the system back key read the
 * launching intent's "room" extra. They reopen one of two room activities before closing, or
 * simply close when there are no extras or no matching value.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CMyBurse;
import com.dralero.jnmdi.mvp.presenter.PMyBurseImpl;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.mvp.view.fragment.MyIntegralFragment;
import com.dralero.jnmdi.mvp.view.fragment.MyMoneyFragment;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemRoomFragment;
import com.dralero.jnmdi.widget.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyBurseActivity extends BaseActivity<PMyBurseImpl> implements CMyBurse.IVMyBurse {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The tabs follow the order of this list: coins first, then points.
     */
    private List<FgTableBean<Fragment>> informfragments;
    private FgVpAdapter<Fragment> fgVpAdapter;

    @Override
    public void createPresenter() {
        // The presenter gets this activity as its view through the CMyBurse.IVMyBurse contract.
        mPresenter = new PMyBurseImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_myburse;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的钱包");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.msgTextcolor28));
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        // Mirrors onBackPressed, but calls finish() directly instead of the default back handling.
        toolBar.setNavigationOnClickListener(view -> {
            Intent intent;
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }
            // A missing "room" key returns the default value, which matches neither literal. In
            // that case no activity is started and this screen only finishes.
            if ("roomsetup".equals(extras.getString("room", ""))) {
                intent = new Intent(mContext, RoomSetUpActivity.class);
                startActivity(intent);
            } else if ("roomsetupother".equals(extras.getString("room", ""))) {
                intent = new Intent(mContext, RoomOthersActivity.class);
                startActivity(intent);
            }
            finish();
        });

        // TabLayoutHelper.setIndicator is queued with post, so it runs on the UI thread after
        // initView has returned.
        tabLayout.post(() -> TabLayoutHelper.setIndicator(tabLayout, 5, 5));
        addInformFg();
    }

    private void addInformFg() {
        informfragments = new ArrayList<>();
        informfragments.add(createFragment(MyMoneyFragment.newInstance(), "我的金币"));
        informfragments.add(createFragment(MyIntegralFragment.newInstance(), "我的积分"));

        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(), informfragments);
        viewPager.setAdapter(fgVpAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's fragments and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The same title is stored in the fragment's arguments under "title" and in the bean. The
     * bean's title presumably feeds the tab label.
     */
    private FgTableBean<Fragment> createFragment(Fragment fragment, String title) {
        FgTableBean<Fragment> bean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        bean.setFragment(fragment);
        bean.setTitle(title);
        return bean;
    }

    /**
     * With extras, "roomsetup" opens RoomSetUpActivity and "roomsetupother" opens
     * RoomOthersActivity. In every case the default back handling then runs.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            super.onBackPressed();
            return;
        }
        if ("roomsetup".equals(extras.getString("room", ""))) {
            intent = new Intent(mContext, RoomSetUpActivity.class);
            startActivity(intent);
        } else if ("roomsetupother".equals(extras.getString("room", ""))) {
            intent = new Intent(mContext, RoomOthersActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
