/*
 * Exercises the wallet, points, withdrawal, VIP and gift screens, each reached from the "me" page
 * through fromMyself. That helper signs in, starts main and keeps it in the main field so tests
 * can return to other tabs. Balances and records are set up directly in the backend state, or
 * through the real sendGift call in give. Results are read back from both the screens and that
 * state. Orders placed through either payment channel stay pending and change no balance or VIP
 * date. Withdrawals, gift counts and history pages are checked against what the backend holds.
 */
package com.dralero.jnmdi.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.api.DevMvpApi;
import com.dralero.jnmdi.api.DevMvpService;
import com.dralero.jnmdi.mvp.view.activity.ExtractActivity;
import com.dralero.jnmdi.mvp.view.activity.ExtractApplyActivity;
import com.dralero.jnmdi.mvp.view.activity.MemberShipActivity;
import com.dralero.jnmdi.mvp.view.activity.MvpPrerogativeActivity;
import com.dralero.jnmdi.mvp.view.activity.MyBurseActivity;
import com.dralero.jnmdi.mvp.view.activity.MyGiftActivity;
import com.dralero.jnmdi.mvp.view.activity.MyMoneyDetailsActivity;
import com.dralero.jnmdi.mvp.view.activity.OtherMemberShipActivity;
import com.dralero.jnmdi.mvp.view.activity.PayForMemberActivity;
import com.dralero.jnmdi.mvp.view.activity.WithdrawalActivity;
import com.dralero.jnmdi.mvp.view.fragment.FMyGiftFragment;
import com.dralero.jnmdi.mvp.view.fragment.MyIntegralFragment;
import com.dralero.jnmdi.mvp.view.fragment.MyMoneyFragment;
import com.dralero.jnmdi.mvp.view.fragment.MySelfFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekFragment;
import com.dralero.jnmdi.utils.DateTimeUtil;

import org.junit.Test;

import java.time.LocalDate;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, points, withdrawals, VIP and gifts, each from the app's start against the backend stand-in. */
public class WalletTest extends AppTest {
    /**
     * Holds the main activity started by the latest fromMyself call; the VIP tests use it to reach
     * the MySelfFragment and SeekFragment after another screen has opened.
     */
    private Activity main;

    @Test
    public void walletShowsCoinsAndPointsAndRechargeThroughEitherChannelStaysUnpaid() {
        State.User me = account("13800000001", "123456", "小明");
        // The 120 coins are set before sign-in, so the wallet must show a figure that comes from
        // the backend.
        me.jinbi = 120;
        MyBurseActivity wallet = (MyBurseActivity) fromMyself(me, R.id.tvBurse);
        View coins = Host.fragmentView(wallet, MyMoneyFragment.class), points = Host.fragmentView(wallet, MyIntegralFragment.class);
        RecyclerView packs = coins.findViewById(R.id.recyclerView);
        // The coin packs load asynchronously and three are expected; the short idle lets the rows
        // bind before their text is read.
        Host.await(() -> packs.getAdapter().getItemCount() == 3);
        Host.idle(100);
        assertEquals("120", Host.text(coins, R.id.tvMoney));
        assertEquals("300金币", Host.text(Host.row(packs, 1), R.id.tvCNY));

        // Picking pack 1, 300 coins, sets the amount to pay to ￥30.00.
        Host.row(packs, 1).performClick();
        assertEquals("￥30.00", Host.text(coins, R.id.tvPayMoney));
        coins.findViewById(R.id.rbtnAlipay).performClick();
        // Alipay ends in the 支付失败 toast but still leaves an order; WeChat leaves a second one, so
        // the test waits for two orders.
        coins.findViewById(R.id.btnPayFor).performClick();
        Host.await(() -> "支付失败".equals(Host.toast()));
        coins.findViewById(R.id.rbtnWechat).performClick();
        coins.findViewById(R.id.btnPayFor).performClick();
        Host.await(() -> server.state.orders.size() == 2);
        Host.idle(200);
        // Both orders stay pending, and the balance stays at 120 on the backend and on screen.
        assertEquals("alipay 300金币 pending, wx 300金币 pending", orders());
        assertEquals(120, me.jinbi);
        assertEquals("120", Host.text(coins, R.id.tvMoney));

        // Points: balance, rate and rules from the server; below the least balance no withdrawal opens.
        assertEquals("0", Host.text(points, R.id.tvIntegral));
        // The hint combines the rate of 10 points to ￥1 with a balance of 0, so ￥0 can be
        // withdrawn.
        assertEquals("(10积分=￥1)当前可提￥0", Host.text(points, R.id.tvHint));
        assertTrue(shadowOf((WebView) points.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("积分满100可提现"));
        while (shadowOf(wallet).getNextStartedActivity() != null) ; // what was asked for before
        // The loop above drains the activities started earlier, so the null check sees only what
        // this tap starts. With 0 points the tap shows the 100-point toast and opens nothing.
        points.findViewById(R.id.tvExtract).performClick();
        assertEquals("大于100积分才能提现！！", Host.toast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void historyListsTheServersCoinAndPointsLogsPageByPage() {
        State.User me = account("13800000001", "123456", "小明"), fan = account("13800000002", "123456", "小红");
        fan.jinbi = 1000;
        // Twenty-one gifts from a fan with 1000 coins give 小明 21 log entries, one more than a
        // page.
        for (int i = 0; i < 21; i++) give(fan, me, 1);
        MyBurseActivity wallet = (MyBurseActivity) fromMyself(me, R.id.tvBurse);
        Host.fragmentView(wallet, MyMoneyFragment.class).findViewById(R.id.tvDetail).performClick();
        MyMoneyDetailsActivity history = (MyMoneyDetailsActivity) Host.follow(wallet);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        Host.await(() -> list.getAdapter().getItemCount() == 20);
        Host.idle(100);
        // The newest entry is expected to read 收到礼物 玫瑰 with +10.
        assertEquals("收到礼物 玫瑰", Host.text(Host.row(list, 0), R.id.tvTitle));
        assertEquals("+10", Host.text(Host.row(list, 0), R.id.tvMoney));

        // Pulling up loads the 21st entry.
        Host.pull(list, -600);
        Host.await(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void pointsAreWithdrawnToAlipayAfterTheAmountChecksAndTheRecordIsListed() {
        State.User me = account("13800000001", "123456", "小明");
        // At 10 points per yuan, 250 points make 25 yuan available to withdraw.
        me.jifen = 250;
        MyBurseActivity wallet = (MyBurseActivity) fromMyself(me, R.id.tvBurse);
        View points = Host.fragmentView(wallet, MyIntegralFragment.class);
        Host.await(() -> Host.text(points, R.id.tvIntegral).equals("250"));
        points.findViewById(R.id.tvExtract).performClick();
        ExtractActivity extract = (ExtractActivity) Host.follow(wallet);
        Host.await(() -> Host.text(extract, R.id.tvAllextract).equals("当前可提现余额为25元，全部提现?"));

        View button = extract.findViewById(R.id.btnExtract);
        // Each press reports the first empty field in turn: Alipay account, then real name, then
        // amount.
        button.performClick();
        assertEquals("请输入支付宝帐号", Host.toast());
        Host.type(extract, R.id.tvAdmin, "xm@example.com");
        button.performClick();
        assertEquals("请输入真实姓名", Host.toast());
        Host.type(extract, R.id.tvRelName, "王小明");
        button.performClick();
        assertEquals("请填写提现金额", Host.toast());
        // An amount of 26 exceeds the 25 available, so the backend answers 积分不足 and the points
        // stay at 250.
        Host.type(extract, R.id.editJiFen, "26");
        button.performClick();
        Host.await(() -> "积分不足".equals(Host.toast()));
        assertEquals(250, me.jifen);

        // Tapping the withdraw-all text fills in the full 25. The withdrawal then goes through,
        // the extract screen finishes and the applied screen shows 25.0.
        extract.findViewById(R.id.tvAllextract).performClick();
        button.performClick();
        Host.await(extract::isFinishing);
        ExtractApplyActivity applied = (ExtractApplyActivity) Host.follow(extract);
        assertEquals("25.0", Host.text(applied, R.id.tvMoney));
        State.Withdrawal w = server.state.withdrawals.get(0);
        // The backend record holds 25.00, all 250 points, and the name and account typed above,
        // and the shown balance then drops to 0.
        assertEquals("25.00 250 王小明 xm@example.com", w.money + " " + w.jifen + " " + w.aliname + " " + w.aliaccount);
        Host.await(() -> Host.text(points, R.id.tvIntegral).equals("0"));

        points.findViewById(R.id.tvExtractRecrod).performClick();
        WithdrawalActivity records = (WithdrawalActivity) Host.follow(wallet);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        Host.await(() -> list.getAdapter().getItemCount() == 1);
        Host.idle(100);
        // The record reads ￥25.00 for 250 points, with 审核中 as its status.
        assertEquals("提现￥25.00（250积分）", Host.text(Host.row(list, 0), R.id.tvMoney));
        assertEquals("审核中", Host.text(Host.row(list, 0), R.id.tvStatus));
    }

    @Test
    public void vipPackagesCanBeOrderedThroughEitherChannelButStayUnpaidAndLocked() {
        State.User me = account("13800000001", "123456", "小明");
        PayForMemberActivity buy = (PayForMemberActivity) fromMyself(me, R.id.tvMember);
        RecyclerView packs = buy.findViewById(R.id.recyclerView);
        // Four VIP packages are expected, and package 2 is 12 months at ￥298.00.
        Host.await(() -> packs.getAdapter().getItemCount() == 4);
        Host.idle(100);
        assertEquals("12个月 ￥298.00", Host.text(Host.row(packs, 2), R.id.tvM) + " " + Host.text(Host.row(packs, 2), R.id.tvMoney));
        // With no VIP date the term shows ----, and the notice date is DateTimeUtil.getPreMonth(),
        // which DateTimeUtilTest pins to today plus one month.
        assertEquals("使用期限至：----", Host.text(buy, R.id.tvDetail));
        assertEquals("1.充值后会员有效期至" + DateTimeUtil.getPreMonth(), Host.text(buy, R.id.tvNotice));

        // Package 1 costs ￥168.00 and moves the notice date to today plus 183 days.
        Host.row(packs, 1).performClick();
        assertEquals("￥168.00", Host.text(buy, R.id.tvPayMoney));
        assertEquals("1.充值后会员有效期至" + LocalDate.now().plusDays(183), Host.text(buy, R.id.tvNotice));
        buy.findViewById(R.id.rbtnAlipay).performClick();
        buy.findViewById(R.id.btnPayFor).performClick();
        Host.await(() -> "支付失败".equals(Host.toast()));
        buy.findViewById(R.id.rbtnWechat).performClick();
        buy.findViewById(R.id.btnPayFor).performClick();
        Host.await(() -> server.state.orders.size() == 2);
        Host.idle(200);
        // Both orders are for 会员6个月 and stay pending, while the VIP date stays empty and the term
        // still shows ----.
        assertEquals("alipay 会员6个月 pending, wx 会员6个月 pending", orders());
        assertEquals("", me.vipDate);
        assertEquals("使用期限至：----", Host.text(buy, R.id.tvDetail));

        // ivSeek on this screen opens the privileges page, whose web view must be loaded with data
        // containing 会员特权.
        buy.findViewById(R.id.ivSeek).performClick();
        MvpPrerogativeActivity rights = (MvpPrerogativeActivity) Host.follow(buy);
        WebView page = rights.findViewById(R.id.webView);
        Host.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("会员特权"));

        // The profile is awaited until it shows the nickname, and the activities started so far
        // are drained before the button is pressed.
        Host.fragmentView(main, MySelfFragment.class).findViewById(R.id.relMyself).performClick();
        Activity status = Host.follow(main);
        Host.await(() -> Host.texts(status).contains("小明"));
        while (shadowOf(status).getNextStartedActivity() != null) ; // what was asked for before
        // Without VIP, the membership button only shows 请开通会员 and starts nothing.
        status.findViewById(R.id.btnMembership).performClick();
        assertEquals("请开通会员", Host.toast());
        assertNull(shadowOf(status).getNextStartedActivity());
    }

    @Test
    public void vipMembersSeeTheirExpiryAndTheMemberProfilesOfThemselvesAndOtherMembers() {
        State.User me = account("13800000001", "123456", "小明"), other = account("13800000002", "123456", "小红");
        // Both accounts hold VIP until ten days from today. The notice is then counted from that
        // expiry rather than from today: 10 + 30 = 40 days ahead.
        String until = LocalDate.now().plusDays(10).toString();
        me.vipDate = until;
        other.vipDate = until;
        // The 本科 value stored under xueli in 小红's status is the text awaited on her member
        // profile.
        other.status.put("xueli", "本科");
        PayForMemberActivity buy = (PayForMemberActivity) fromMyself(me, R.id.tvMember);
        assertEquals("使用期限至：" + until, Host.text(buy, R.id.tvDetail));
        assertEquals("1.充值后会员有效期至" + LocalDate.now().plusDays(40), Host.text(buy, R.id.tvNotice));

        Host.fragmentView(main, MySelfFragment.class).findViewById(R.id.relMyself).performClick();
        Activity status = Host.follow(main);
        // For a member, the membership button becomes visible once the profile has loaded. It
        // opens MemberShipActivity with the nickname and the registration date from the backend.
        Host.await(() -> status.findViewById(R.id.btnMembership).getVisibility() == View.VISIBLE);
        status.findViewById(R.id.btnMembership).performClick();
        MemberShipActivity mine = (MemberShipActivity) Host.follow(status);
        Host.await(() -> Host.text(mine, R.id.tvNickName).equals("小明"));
        assertEquals("注册时间" + me.dates, Host.text(mine, R.id.tvCtime));

        // 小红's profile is reached through row 0 of the seek tab's list, and her membership button
        // opens OtherMemberShipActivity showing her name and ID.
        RecyclerView seek = Host.fragmentView(main, SeekFragment.class).findViewById(R.id.recyclerView);
        Host.await(() -> seek.getAdapter().getItemCount() > 0);
        Host.idle(100);
        Host.row(seek, 0).performClick();
        Activity profile = Host.follow(main);
        Host.await(() -> profile.findViewById(R.id.btnMembership).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.btnMembership).performClick();
        OtherMemberShipActivity theirs = (OtherMemberShipActivity) Host.follow(profile);
        Host.await(() -> Host.texts(theirs).contains("本科"));
        assertEquals("小红 ID:" + other.id, Host.text(theirs, R.id.tvNickName) + " "
                + Host.text(theirs, R.id.tvID));
    }

    @Test
    public void giftsReceivedAndSentAreCountedPerGift() {
        State.User me = account("13800000001", "123456", "小明"), fan = account("13800000002", "123456", "小红");
        // The 100 coins cover the three gifts sent below.
        fan.jinbi = 100;
        // Gifts 1, 3 and 1 are counted per kind: two of gift 1 and one of gift 3, so the received
        // list has two rows reading 2 and 1.
        give(fan, me, 1);
        give(fan, me, 3);
        give(fan, me, 1);
        MyGiftActivity gifts = (MyGiftActivity) fromMyself(me, R.id.relGift);
        RecyclerView received = giftList(gifts, "收到的礼物"), sent = giftList(gifts, "送出的礼物");
        Host.await(() -> received.getAdapter().getItemCount() == 2);
        Host.idle(100);
        assertEquals("2 1", Host.text(Host.row(received, 0), R.id.tvGift) + " " + Host.text(Host.row(received, 1), R.id.tvGift));
        // 小明 sent nothing, so the sent list stays empty.
        assertEquals(0, sent.getAdapter().getItemCount());

        // Pulling up asks for the next (empty) page, which adds nothing to the list.
        Host.pull(received, -600);
        // The empty reply shows as the 最后一页 toast.
        Host.await(() -> "最后一页".equals(Host.toast()));
        assertEquals(2, received.getAdapter().getItemCount());
    }

    /** Signs in, starts the app and taps a view of the "me" page; returns the screen it opens. */
    private Activity fromMyself(State.User me, int id) {
        // The result is kept in the field so that tests can go back to main's fragments once this
        // screen is open.
        main = main(me);
        View myself = Host.fragmentView(main, MySelfFragment.class);
        // Waits until the "me" page shows a nickname, so the tap lands on a page already filled
        // from the signed-in account.
        Host.await(() -> !Host.text(myself, R.id.tvUname).isEmpty());
        myself.findViewById(id).performClick();
        Activity next = Host.follow(main);
        // The short idle lets the new screen start loading before the caller checks it.
        Host.idle(100);
        return next;
    }

    /** A gift sent by another user, through the backend (the giving screens are not this area's). */
    private void give(State.User from, State.User to, int gift) {
        // The call is run to completion with blockingFirst and must return code "0", so a refused
        // gift fails here, before the app reads the data.
        assertEquals("0", DevMvpApi.createApi().create(DevMvpService.class).sendGift(from.id, String.valueOf(to.id), gift).blockingFirst().getCode());
    }

    private String orders() {
        StringBuilder s = new StringBuilder();
        // Joins the orders in backend order as channel, item and status, separated by commas.
        for (State.Order o : server.state.orders) s.append(s.length() > 0 ? ", " : "").append(o.channel + " " + o.item + " " + o.status);
        return s.toString();
    }

    /**
     * Returns the list of the FMyGiftFragment whose title argument matches, since the gift pages
     * are told apart only by that argument.
     */
    private static RecyclerView giftList(FragmentActivity activity, String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof FMyGiftFragment && title.equals(f.getArguments().getString("title")))
                return f.getView().findViewById(R.id.recyclerView);
        // If no fragment matches, the test fails with the title it asked for.
        throw new AssertionError(title);
    }
}
