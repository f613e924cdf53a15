/*
 * Checks the main screen after sign-in. Each bottom item selects its pager page, 0 through 4. The
 * push alias stored in the "jpush" preferences equals the user's IM id. A contact request shows
 * the new-friend badge, which only opening the new-friend row clears. Online-time reports run on
 * Rx's computation scheduler, swapped here for a TestScheduler so the minute timer advances only
 * on demand.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.State;

import static org.junit.Assert.assertEquals;

public class MainScreenTest extends RoomTestBase {
    /**
     * Stands in for the computation scheduler so time moves only when the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void realClock() {
        // Restores the real schedulers so later tests don't inherit the test clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void mainScreenSwitchesTabsSetsThePushAliasShowsTheNewFriendBadgeAndReportsOnlineTime() throws Exception {
        // Must be installed before main() so any timer the screen subscribes uses this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        State.User me = account("13800000001", "123456", "小明");
        State.User other = account("13800000002", "123456", "小红");
        Activity main = main(me);
        ViewPager pager = main.findViewById(R.id.viewPager);
        int[] items = {R.id.itemCommunity, R.id.itemRoom, R.id.itemSeek, R.id.itemMsg, R.id.itemMyself};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        assertEquals(id(me), main.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));

        View badge = main.findViewById(R.id.bottomSheet).findViewById(R.id.tvBadge);
        as(other, () -> EMClient.getInstance().contactManager().addContact(id(me), "你好"));
        Host.idle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
        main.findViewById(R.id.itemCommunity).performClick();
        // Switching tabs leaves the badge as it is.
        assertEquals(View.VISIBLE, badge.getVisibility());
        main.findViewById(R.id.relNewFriend).performClick();
        assertEquals(View.GONE, badge.getVisibility());

        // Runs the report that is due at once. me.seen counts reports the server received.
        clock.triggerActions();
        Host.await(() -> me.seen > 0);
        Host.idle(500);
        // After resetting the count, one more minute must yield another report, proving the report
        // repeats.
        me.seen = 0;
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        Host.await(() -> me.seen > 0);
    }
}
