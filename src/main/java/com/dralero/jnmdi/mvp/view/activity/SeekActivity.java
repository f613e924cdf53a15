/*
 * Hosts a search screen with a text field above two pager tabs, room results at index 0 and people
 * results at index 1. It talks to the result fragments through the default EventBus: the search
 * key posts DataSeekRoomBus with the trimmed query, clearing the field posts RoomSeekShowBus, and
 * an incoming SeekEditBus rewrites the field. Registration happens in initView and is undone in
 * onDestroy, so the subscriber only runs between those two calls. Selecting any tab other than the
 * first disables the field.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bus.DataSeekRoomBus;
import com.dralero.jnmdi.mvp.bus.RoomSeekShowBus;
import com.dralero.jnmdi.mvp.bus.SeekEditBus;
import com.dralero.jnmdi.mvp.contract.CSeek;
import com.dralero.jnmdi.mvp.presenter.PSeekImpl;
import com.dralero.jnmdi.mvp.view.adapter.FgTableBean;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemRoomFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekPeopleFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekRoomFragment;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.statusbar.StatusUtils;
import com.dralero.jnmdi.widget.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索
 */
public class SeekActivity extends BaseActivity<PSeekImpl> implements CSeek.IVSeek, TabLayout.OnTabSelectedListener, TextWatcher {
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.ivSeek)
    ImageView ivSeek;
    @BindView(R.id.editSeek)
    EditText editSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.relSeek)
    RelativeLayout relSeek;

    /**
     * Page list in tab order; index 0 must stay the room fragment and index 1 the people fragment,
     * because tabType and onTabSelected rely on those positions.
     */
    private List<FgTableBean<Fragment>> informfragments;
    private FgVpAdapter<RoomItemRoomFragment> fgVpAdapter;

    /**
     * Tab labels, indexed the same way as informfragments and tabType.
     */
    private String[] titles = new String[]{"房间", "人"};
    //0 房间 1 人
    private int tabType = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_roomseek;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSeekImpl(mContext, this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Deferred with post so the spacer already has layout params when its height is set to the
        // device status bar height; the cast requires the spacer's parent to be a LinearLayout.
        viewStatusBar.post(() -> {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            linearParams.height = StatusUtils.getStatusBarHeight(mContext);
            viewStatusBar.setLayoutParams(linearParams);
        });
        toolBar.setNavigationOnClickListener(view -> finish());
        addInformFg();

        // Only the IME search action is consumed: it broadcasts the trimmed query and hides the
        // keyboard, while returning false for any other action leaves default handling in place.
        editSeek.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBus.getDefault().post(new DataSeekRoomBus(editSeek.getText().toString().trim()));
                AppUtils.hideSoftKeyboard(v);
                return true;
            }
            return false;
        });
        // Once this watcher is attached, onTextChanged posts RoomSeekShowBus whenever the trimmed
        // text becomes empty.
        editSeek.addTextChangedListener(this);
    }

    /**
     * Receives query text posted from elsewhere, and a null payload becomes an empty string.
     * Because setText notifies the TextWatcher, an empty or blank value also triggers
     * RoomSeekShowBus. The cursor is then moved to the end, so text "abc" gets selection index 3.
     */
    @Subscribe
    public void setEditSeek(SeekEditBus seekEditBus) {
        String edit = seekEditBus.getEdittext() == null ? "" : seekEditBus.getEdittext();
        editSeek.setText(edit);
        editSeek.setSelection(edit.length());
    }

    /**
     * Builds both pages, attaches them to the pager and links the tab strip to it, so swipes and
     * tab taps stay in step. The indicator adjustment is posted so it runs after the tab strip has
     * been laid out.
     */
    private void addInformFg() {
        informfragments = new ArrayList<>();
        informfragments.add(createFragment(SeekRoomFragment.newInstance(), titles[0]));
        informfragments.add(createFragment(SeekPeopleFragment.newInstance(), titles[1]));

        fgVpAdapter = new FgVpAdapter(getSupportFragmentManager(), informfragments);
        viewPager.setAdapter(fgVpAdapter);

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.post(() -> TabLayoutHelper.setIndicator(tabLayout, 15, 15));

        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Wraps a fragment with its title, and also stores the title in the fragment's arguments under
     * the "title" key so the fragment can read it back.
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
     * Records the position in tabType. Position 0 enables the field with the room hint; any other
     * position disables it and shows the people hint, so typing is only possible on the room tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabType = tab.getPosition();
        if (tabType == 0) {
            editSeek.setEnabled(true);
            editSeek.setHint("搜索房间");
        } else {
            editSeek.setEnabled(false);
            editSeek.setHint("搜索人");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Returns true to opt out of the base class's status bar colouring option.
     */
    @Override
    protected boolean isWithoutUseStatusBarColor() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only the empty case is acted on: trimmed text such as "  " counts as empty and posts
     * RoomSeekShowBus. Non-empty edits post nothing, so a new search needs the IME search key.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String textS = s.toString().trim();
        if (TextUtils.isEmpty(textS)) {
            EventBus.getDefault().post(new RoomSeekShowBus());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Unregisters from the bus so no further events reach this activity's views after teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
