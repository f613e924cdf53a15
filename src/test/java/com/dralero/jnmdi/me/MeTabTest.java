/*
 * Checks the Me tab of the main screen against users, follows and visits put straight into the
 * fake server state, and that its rows lead on to the settings and status screens. The second test
 * changes the user record after the tab is shown and posts SetUserInfoBus on the default EventBus,
 * which makes the open tab refresh the user: a vipDate in the future shows the member badge, and
 * dongjie set to 2 ends the main screen and starts login.
 */
package com.dralero.jnmdi.me;

import android.app.Activity;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.MyStatusActivity;
import com.dralero.jnmdi.mvp.view.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.LocalDate;

import server.State;

import static org.junit.Assert.assertEquals;

public class MeTabTest extends MeBase {

    @Test
    public void meTabShowsTheUsersInfoAndCountsAndLeadsToStatusAndSettings() {
        State.User me = account("13800000001", "abc123", "小明");
        State.User fan = account("13800000002", "abc123", "小红");
        // Each user follows the other and the fan has one visit to me, so the fans, following and
        // footprint counters each read 1.
        server.state.follows.add(link(fan, me));
        server.state.follows.add(link(me, fan));
        server.state.visits.add(link(fan, me));
        Activity main = meTab(me);
        assertEquals("ID:" + me.id, Host.text(main, R.id.tvID));
        assertEquals("1", Host.text(main, R.id.tvFans));
        assertEquals("1", Host.text(main, R.id.tvKeep));
        assertEquals("1", Host.text(main, R.id.tvFootprint));
        // With vipDate left as account() made it, the member badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ivMember).getVisibility());

        assertEquals(SettingActivity.class, open(main, R.id.relSetting).getClass());
        assertEquals(MyStatusActivity.class, open(main, R.id.relMyself).getClass());
    }

    @Test
    public void aVipShowsTheBadgeAndAFrozenAccountIsSentToLogin() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity main = meTab(me);
        // LocalDate.toString writes the date in ISO yyyy-MM-dd form, here one day after today.
        me.vipDate = LocalDate.now().plusDays(1).toString();
        EventBus.getDefault().post(new SetUserInfoBus());
        Host.await(() -> main.findViewById(R.id.ivMember).getVisibility() == View.VISIBLE);

        me.dongjie = 2;
        EventBus.getDefault().post(new SetUserInfoBus());
        Host.await(main::isFinishing);
        assertEquals(LoginActivity.class, Host.follow(main).getClass());
    }
}
