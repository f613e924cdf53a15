/*
 * Runs the community screen, which has a search box, a release button, an image banner and a
 * tabbed pager of CommunityItemFragment pages. initView asks the presenter for the tab codes and
 * the banner data. The presenter answers through getTabCodesSucess, getTabCodesFails and
 * getLunbotuSucess, which rebuild the pager or fill the banner. Search text reaches the child
 * pages only through EventBus: a CommunityBus goes out on every keystroke, and a
 * CommunityRefreshBus goes out when the search button is pressed with non-empty text. The
 * tvRefresh button repeats both requests, so the tab callback can run several times, and each run
 * replaces the whole pager.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bus.CommunityBus;
import com.dralero.jnmdi.mvp.bus.CommunityRefreshBus;
import com.dralero.jnmdi.mvp.contract.CCommunity;
import com.dralero.jnmdi.mvp.presenter.PCommunityImpl;
import com.dralero.jnmdi.mvp.view.activity.ReleaseActivity;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.utils.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityFragment extends BaseFragment<PCommunityImpl> implements CCommunity.IVCommunity {
    @BindView(R.id.linout_seek)
    LinearLayout linoutSeek;
    @BindView(R.id.tvrelease)
    TextView tvrelease;
    @BindView(R.id.editSeek)
    EditText editSeek;
    @BindView(R.id.relSeek)
    RelativeLayout relSeek;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    /**
     * One entry per pager page. Index 0 is the fixed leading tab, and the server's tab codes
     * follow in the order they arrive.
     */
    private List<FgTableBean<Fragment>> informfragments;
    private FgVpAdapter<Fragment> fgVpAdapter;
    /**
     * Kept so that a later rebuild can remove the previous listener before adding a new one.
     * Without this, every refresh would stack one more listener on the same TabLayout.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Set to true once banner data arrives. Banner taps re-request the data only while this is
     * false, so tapping a still-empty banner retries the load.
     */
    private boolean lunbotushow;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_community;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PCommunityImpl(mContext, this);
    }

    /**
     * Sets an empty Bundle so that getArguments is never null for code that reads arguments later.
     */
    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initView() {
        // A zero-height indicator hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tvrelease.setOnClickListener(v -> startActivity(ReleaseActivity.class));
        // The tab request is asynchronous, so the pager stays empty until getTabCodesSucess runs.
        initData();
        editSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every subscribed page stores the trimmed text on each change. This alone does
                // not reload any list; only the search button forces a reload.
                EventBus.getDefault().post(new CommunityBus(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        relSeek.setOnClickListener(v -> {
            String s = editSeek.getText().toString().trim();
            // An empty term posts nothing. Pages that got an empty CommunityBus from the watcher
            // still hold the cleared term.
            if (!TextUtils.isEmpty(s)) {
                EventBus.getDefault().post(new CommunityRefreshBus(s));
            }
        });

        banner.setOnClickListener(v -> {
            if (!lunbotushow){
                mPresenter.getLunbotu();
            }
        });
        // First banner request. Later requests come from banner taps while empty, or from the
        // refresh button.
        mPresenter.getLunbotu();
        tvRefresh.setOnClickListener(v -> {
            // Both requests run again. A successful tab reply builds a new set of pages, and their
            // old state is dropped.
            mPresenter.getTabCodes();
            mPresenter.getLunbotu();
        });
    }

    private void initData() {
        mPresenter.getTabCodes();
    }

    @Override
    public void getTabCodesSucess(CommunityTabCodesBean beans) {
        // A new list on each call. For example, 3 server codes give 4 pages with positions 0, 1, 2
        // and 3.
        informfragments = new ArrayList<>();
        // The leading page uses a DataBean with id -1 and a fixed title at position 0. Only
        // position 0 makes CommunityItemFragment request the banner when it refreshes.
        informfragments.add(createFragment(CommunityItemFragment.newInstance(), new CommunityTabCodesBean.DataBean(-1, "全部"), 0));
        for (int i = 0; i < beans.getData().size(); i++) {
            informfragments.add(createFragment(CommunityItemFragment.newInstance(), beans.getData().get(i), i + 1));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        fgVpAdapter = new FgVpAdapter<>(getChildFragmentManager(), informfragments);
        viewPager.setAdapter(fgVpAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a smooth-scroll animation.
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
     * Stores the tab bean under "title" and the page position under "itemposition".
     * CommunityItemFragment reads these to get its tab type and to decide whether to reload the
     * banner. The bean's title and id are also copied onto the table entry for the adapter.
     */
    private FgTableBean<Fragment> createFragment(Fragment fragment, CommunityTabCodesBean.DataBean bean, int position) {
        FgTableBean<Fragment> fgTableBean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", bean);
        bundle.putSerializable("itemposition", position);
        fragment.setArguments(bundle);
        fgTableBean.setFragment(fragment);
        fgTableBean.setTitle(bean.getTitle());
        fgTableBean.setId(bean.getId());
        return fgTableBean;
    }

    @Override
    public void getTabCodesFails(String message) {
        // The error text from the presenter is shown as a short toast; the pager is left as it
        // was.
        toastShort(message);
    }

    @Override
    public void getLunbotuSucess(LunbotuBean lunbotuBean) {
        // The flag is set before the banner is built, so banner taps stop re-requesting from this
        // point on.
        lunbotushow = true;
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < lunbotuBean.getData().size(); i++) {
            // One icon URL per record, kept in server order.
            stringList.add(lunbotuBean.getData().get(i).getIconss());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(stringList);
        banner.setBannerAnimation(Transformer.Default);
        // Each image stays on screen for 2000 ms before auto-play advances.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

}
