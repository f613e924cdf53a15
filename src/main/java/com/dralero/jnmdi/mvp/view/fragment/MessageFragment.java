/*
 * Hosts a two-page tab screen: a message list and a friend list, each a child fragment shown in a
 * ViewPager linked to a TabLayout. initView builds the pages through addInformFg, then wires the
 * search and add buttons to open their activities. Tabs use a custom layout whose label text
 * decides which background shape is drawn. That styling is set once by hand for the starting
 * state, and a tab-selection listener keeps it up after that. The presenter is created with this
 * fragment as its view.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.contract.CMessage;
import com.dralero.jnmdi.mvp.presenter.PMessageImpl;
import com.dralero.jnmdi.mvp.view.activity.AddFriendActivity;
import com.dralero.jnmdi.mvp.view.activity.SeekActivity;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.RoomFgAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<PMessageImpl> implements CMessage.IVMessage {
    /**
     * Tab labels in page order; title[i] labels tab i, so this array needs at least as many
     * entries as the adapter has pages.
     */
    private String[] title = {"消息", "好友"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivSeek)
    ImageButton ivSeek;
    @BindView(R.id.ivAdd)
    ImageButton ivAdd;
    private List<FgTableBean<Fragment>> informfragments;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private RoomFgAdapter<Fragment> adapter;
    /**
     * Last visibility hint passed to setUserVisibleHint.
     */
    private boolean userVisiable;

    @Override
    public void createPresenter() {
        mPresenter = new PMessageImpl(mContext, this);
    }

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read in this class.
     */
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        addInformFg();
        ivSeek.setOnClickListener(view -> {
            startActivity(SeekActivity.class);
        });
        ivAdd.setOnClickListener(view -> {
            startActivity(AddFriendActivity.class);
        });

    }


    /*
     * 创建Fragment
     * */
    private void addInformFg() {
        // Each page is wrapped in an FgTableBean with its title, and list order becomes page order
        // in the adapter.
        informfragments = new ArrayList<>();
        MessageInfoFragment messageFragmentA = MessageInfoFragment.newInstance();
        MessageFriendFragment messageFriendFragment = MessageFriendFragment.newInstance();
        informfragments.add(createFragment(messageFragmentA, title[0]));
        informfragments.add(createFragment(messageFriendFragment, title[1]));
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        adapter = new RoomFgAdapter<>(getChildFragmentManager(), informfragments);
        viewPager.setAdapter(adapter);
        // Linking the tabs to the pager creates one tab per adapter page. The custom views below
        // must be set after this call, because it rebuilds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        //初始化tablayout的样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.item_tablayout);
            TextView tvTExt = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTExt);
            tvTExt.setText(title[i]);
            // The label text, not the index, picks the look. The first title gets the top-left
            // selected shape with white text. Any other title gets the top-right unselected shape
            // with red text, which matches tab 0 being the starting page.
            if ("消息".equals(tvTExt.getText().toString())) {
                tvTExt.setBackgroundResource(R.drawable.shape_main_topleft_selected);
                tvTExt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            } else {
                tvTExt.setBackgroundResource(R.drawable.shape_main_topright_unselected);
                tvTExt.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainRed));
            }
        }
        // Tab 0 is selected before the listener is added, so the listener does not run for it and
        // the hand-set styling above stays as the starting state.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped; the tabs set up above each have one.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tvTExt = tab.getCustomView().findViewById(R.id.tvTExt);
                // Selection always makes the text white, and the label again picks the left or
                // right selected shape, so a tab's look follows its title rather than its
                // position.
                tvTExt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                if ("消息".equals(tvTExt.getText().toString())) {
                    tvTExt.setBackgroundResource(R.drawable.shape_main_topleft_selected);
                } else {
                    tvTExt.setBackgroundResource(R.drawable.shape_main_topright_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tvTExt = tab.getCustomView().findViewById(R.id.tvTExt);
                // Mirror of onTabSelected: red text and the matching unselected shape.
                tvTExt.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainRed));
                if ("消息".equals(tvTExt.getText().toString())) {
                    tvTExt.setBackgroundResource(R.drawable.shape_main_topleft_unselected);
                } else {
                    tvTExt.setBackgroundResource(R.drawable.shape_main_topright_unselected);
                }
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Wraps a page fragment and its tab title into one adapter entry.
     */
    private FgTableBean<Fragment> createFragment(Fragment fragment, String title) {
        FgTableBean<Fragment> fragmentFgTableBean = new FgTableBean<>();
        fragmentFgTableBean.setFragment(fragment);
        fragmentFgTableBean.setTitle(title);
        return fragmentFgTableBean;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisiable = isVisibleToUser;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message;
    }
}
