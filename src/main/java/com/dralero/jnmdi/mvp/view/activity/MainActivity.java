/*
 * Hosts the main screen: a ViewPager whose pages stay in step with a bottom navigation bar, in
 * both directions. A badge on the fourth menu item shows pending activity. EventBus events set two
 * flags, and the badge is hidden only when both flags are false. The activity registers with
 * EventBus in initView and unregisters in onDestroy. The back button must be pressed twice within
 * two seconds to exit.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dralero.jnmdi.OnlineQuery;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bus.DataBottomItemBus;
import com.dralero.jnmdi.mvp.bus.FriendHideBus;
import com.dralero.jnmdi.mvp.bus.FriendInvitedBus;
import com.dralero.jnmdi.mvp.bus.MessageHideBus;
import com.dralero.jnmdi.mvp.bus.MsgBus;
import com.dralero.jnmdi.mvp.contract.CMain;
import com.dralero.jnmdi.mvp.presenter.PMainImpl;
import com.dralero.jnmdi.mvp.view.adapter.FragmentAdapter;
import com.dralero.jnmdi.utils.UpdataAPP;
import com.dralero.jnmdi.widget.helper.BottomNavigationViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<PMainImpl> implements CMain.IVMain {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bottomSheet)
    BottomNavigationView bottomSheet;
    private FragmentAdapter fragmentAdapter;
    private TextView tvBadge;
    /**
     * Set by a friend invite event and cleared by a FriendHideBus event; messageFlag follows the
     * same pattern for conversation events.
     */
    private boolean friendFlag;
    private boolean messageFlag;

    @Override
    public void createPresenter() {
        mPresenter = new PMainImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        OnlineQuery.query();
        EventBus.getDefault().register(this);
        // The menu view is the bar's first child, and its item at index 3 is the message tab that
        // receives the badge.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomSheet.getChildAt(0);
        BottomNavigationItemView msgview = (BottomNavigationItemView) menuView.getChildAt(3);
        // The badge is inflated without being attached, then added by hand to the message item.
        View badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false);
        tvBadge = (TextView) badge.findViewById(R.id.tvBadge);
        msgview.addView(badge);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // The menu selects pages 0 to 4, so a limit of 4 keeps every one of them loaded, whichever
        // page is current.
        viewPager.setOffscreenPageLimit(4);
        // Starts on page 2 and checks menu item 2 so that the bar matches the page.
        viewPager.setCurrentItem(2);
        bottomSheet.getMenu().getItem(2).setChecked(true);
        BottomNavigationViewHelper.disableShiftMode(bottomSheet);
        // Each menu id maps to a fixed page index, with no scroll animation. Menu order and page
        // order must therefore agree.
        bottomSheet.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.itemCommunity:
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.itemRoom:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.itemSeek:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.itemMsg:
                    viewPager.setCurrentItem(3, false);
                    // The badge stays visible if either flag is still set.
                    hideMsgBadge();
                    break;
                case R.id.itemMyself:
                    viewPager.setCurrentItem(4, false);
                    break;
            }
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swiped page checks the menu item at the same index, which closes the loop with
                // the listener above.
                bottomSheet.getMenu().getItem(position).setChecked(true);
                hideMsgBadge();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPresenter.setAlis();
    }

    @Subscribe
    public void setBottomBarItem(DataBottomItemBus bus) {
        // Moving the page also fires onPageSelected, which checks the same item again.
        viewPager.setCurrentItem(bus.getPosition());
        bottomSheet.getMenu().getItem(bus.getPosition()).setChecked(true);
    }

    @Subscribe
    public void friendRequest(FriendInvitedBus bus) {
        friendFlag = true;
        showMsgBadge();
    }

    @Subscribe
    public void conversationChange(MsgBus bus) {
        messageFlag = true;
        showMsgBadge();
    }

    @Subscribe
    public void friendCheck(FriendHideBus bus) {
        friendFlag = false;
        hideMsgBadge();
    }

    @Subscribe
    public void conversationCheck(MessageHideBus bus) {
        messageFlag = false;
        hideMsgBadge();
    }

    public void showMsgBadge() {
        tvBadge.setVisibility(View.VISIBLE);
    }

    public void hideMsgBadge() {
        // Hides the badge only when neither a friend invite nor a message is still pending.
        if (friendFlag || messageFlag) {

        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Static, so it is shared across instances of this activity.
     */
    private static boolean isExit = false;//状态

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // The first press arms the flag and schedules its reset. A second press within 2000 ms
        // finishes the activity and ends the process.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);

        }
    }

    private void upLoadApp(String url) {
        new UpdataAPP(mContext).updateAPP(url);
    }
}
