/*
 * Checks the "me" page's social lists and another user's profile against the backend state. The
 * first test seeds a follow and a visit from 小红 to the signed-in account, then checks the fans,
 * follows and footprints lists while toggling follows from their rows. The second gives 小红 tags
 * and photos and opens her profile from the friends list. It then checks the visit record, the
 * album, the coloured tags, the follow toggle, the chat button, adding a friend, and giving a gift
 * without and with enough coins.
 */
package com.dralero.jnmdi.social;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.MyFansActivity;
import com.dralero.jnmdi.mvp.view.activity.MyFootsActivity;
import com.dralero.jnmdi.mvp.view.activity.MyKeepActivity;
import com.dralero.jnmdi.mvp.view.activity.OtherStatusActivity;
import com.dralero.jnmdi.mvp.view.fragment.MySelfFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OtherProfileTest extends SocialTest {

    @Test
    public void fansFootprintsAndFollowsComeFromTheServer() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        // Both links run from 小红 to 小明, so she shows up as a fan and as a visitor.
        server.state.follows.add(link(red, me));
        server.state.visits.add(link(red, me));
        Activity main = main(me);
        View mine = Host.fragmentView(main, MySelfFragment.class);

        mine.findViewById(R.id.relFans).performClick();
        Activity fans = Host.follow(main);
        assertEquals(MyFansActivity.class, fans.getClass());
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(list, R.id.tvUname));
        // Following back from the fans row adds a second follow record to the backend.
        Host.row(list, 0).findViewById(R.id.ivKeep).performClick();
        expect(2, () -> server.state.follows.size());

        // The follows list holds 小红 from the follow-back, and tapping her keep view again empties
        // it.
        mine.findViewById(R.id.relKeep).performClick();
        Activity keep = Host.follow(main);
        assertEquals(MyKeepActivity.class, keep.getClass());
        RecyclerView keeps = keep.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(keeps, R.id.tvUname));
        Host.row(keeps, 0).findViewById(R.id.ivKeep).performClick();
        expect(Collections.emptyList(), () -> texts(keeps, R.id.tvUname));

        mine.findViewById(R.id.relFoot).performClick();
        Activity foots = Host.follow(main);
        assertEquals(MyFootsActivity.class, foots.getClass());
        expect(Arrays.asList("小红"), () -> texts(foots.findViewById(R.id.recyclerView), R.id.tvUname));
    }

    @Test
    public void profileShowsInfoAlbumTagsAndFollowsAddsAndGivesGifts() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        // Tags 0 and 4 of the backend's tag list are expected to show as 开朗 and 音乐, in that order.
        red.tags.add(server.state.userTags.get(0).id);
        red.tags.add(server.state.userTags.get(4).id);
        // Each banner image becomes one of 小红's photos, with an iid of 990 plus the number of
        // photos held so far, so each iid is distinct.
        for (String image : server.state.banners) {
            State.Photo photo = new State.Photo();
            photo.iid = 990 + server.state.photos.size(); photo.owner = red.id; photo.path = image;
            server.state.photos.add(photo);
        }
        befriend(me, red);
        Activity main = main(me);
        // Row 1 of the friends list is 小红, after her X header.
        Host.row(page(main, true).findViewById(R.id.recyclerView), 1).performClick();
        Activity profile = Host.follow(main);
        assertEquals(OtherStatusActivity.class, profile.getClass());
        expect("小红", () -> Host.text(profile, R.id.tvUname));
        assertEquals("ID:" + red.id, Host.text(profile, R.id.tvID));
        // Opening the profile records a visit from 小明 to 小红 on the backend.
        assertTrue(server.state.visits.stream().anyMatch(k -> k.from == me.id && k.to == red.id));
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.recyclerViewPhoto)).getAdapter().getItemCount());
        RecyclerView tags = profile.findViewById(R.id.recyclerViewType);
        expect(Arrays.asList("开朗", "音乐"), () -> texts(tags, R.id.tvTypeName));
        // Tag text colours are compared as ARGB ints, and each tag row has its own colour.
        assertEquals(0xFFF5A623, Host.colour(Host.row(tags, 0).findViewById(R.id.tvTypeName)));
        assertEquals(0xFF4A90E2, Host.colour(Host.row(tags, 1).findViewById(R.id.tvTypeName)));

        profile.findViewById(R.id.btnKeep).performClick();
        expect("已关注", () -> Host.text(profile, R.id.btnKeep));
        // A second press unfollows, so the backend ends with no follow at all.
        profile.findViewById(R.id.btnKeep).performClick();
        expect("加关注", () -> Host.text(profile, R.id.btnKeep));
        assertTrue(server.state.follows.isEmpty());

        // This account has no isTrue set, so the chat button only shows a dialog and starts no
        // activity.
        profile.findViewById(R.id.btnEdit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Host.follow(profile));

        // The first press must leave the button reading 加好友; the second goes through a confirm
        // dialog and reports the request as sent.
        profile.findViewById(R.id.btnAddFriend).performClick();
        assertEquals("加好友", Host.text(profile, R.id.btnAddFriend));
        profile.findViewById(R.id.btnAddFriend).performClick();
        Host.tapDialog(R.id.tvConfirm);
        expect("申请已发送", Host::toast);

        profile.findViewById(R.id.btnSendGift).performClick();
        // The gift view builds its list later, so the test waits for the list view before picking
        // gift 0.
        Host.await(() -> profile.findViewById(R.id.giftView).findViewById(R.id.recyclerView) != null);
        Host.row(profile.findViewById(R.id.giftView).findViewById(R.id.recyclerView), 0).performClick();
        profile.findViewById(R.id.btnGive).performClick();
        // With no coins the gift is refused; setting 100 coins lets the second press through.
        expect("金币不足", Host::toast);
        me.jinbi = 100;
        profile.findViewById(R.id.btnGive).performClick();
        expect("赠送成功", Host::toast);
        // Gift 0 costs 10 coins, which leaves 90, and 小红 ends with 10 points.
        assertEquals(90, me.jinbi);
        assertEquals(10, red.jifen);
    }
}
