package com.dralero.jnmdi.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.ApplyMessageActivity;
import com.dralero.jnmdi.mvp.view.activity.CommunityDetailsActivity;
import com.dralero.jnmdi.mvp.view.activity.MyHeartBBsActivity;
import com.dralero.jnmdi.mvp.view.activity.ReleaseActivity;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.mvp.view.fragment.CommunityFragment;
import com.dralero.jnmdi.mvp.view.fragment.MySelfFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends AppTest {

    @Test
    public void tagTabsListTheirPostsWithRefreshAndLoadMoreAndATapOpensThePost() {
        State.User author = account("13800000002", "123456", "小红");
        for (int i = 1; i <= 21; i++) post(author, 0, "交友帖" + i);
        post(author, 1, "周末爬山");
        Activity main = main(account("13800000001", "123456", "小明"));
        View community = community(main);

        assertEquals("[全部, 交友, 活动, 求助, 分享]", tabs(community).toString());
        tab(community, 2);
        RecyclerView hikes = list(community);
        Host.await(() -> hikes.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(main).contains("#活动#"));

        tab(community, 1);
        RecyclerView friends = list(community);
        Host.await(() -> friends.getAdapter().getItemCount() == 20);
        pull(friends, -600);
        Host.await(() -> friends.getAdapter().getItemCount() == 21);
        post(author, 0, "新的交友帖");
        pull(friends, 600);
        Host.await(() -> friends.getAdapter().getItemCount() == 20 && "新的交友帖".equals(title(friends, 0)));

        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Activity details = Host.follow(main);
        assertEquals(CommunityDetailsActivity.class, details.getClass());
        Host.await(() -> Host.texts(details).contains("新的交友帖的内容"));
    }

    @Test
    public void postDetailsShowThePostItsPictureAndCommentsTakeACommentAndASignUp() {
        State.User author = account("13800000002", "123456", "小红");
        State.Post hike = post(author, 1, "周末爬山");
        hike.imgs.add(server.state.banners.get(0));
        State.User me = account("13800000001", "123456", "小明");
        note(server.state.comments, hike, account("13800000003", "123456", "小刚"), "算我一个", "");
        Activity details = open(main(me), 0);

        Host.await(() -> Host.texts(details).contains("算我一个"));
        assertTrue(Host.texts(details).containsAll(Arrays.asList("小红", "周末爬山", "周末爬山的内容", "#活动")));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivPic).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linoutPersonal).getVisibility());

        details.findViewById(R.id.relLeave).performClick();
        Dialog leave = dialog();
        ((EditText) leave.findViewById(R.id.editContent)).setText("几点出发？");
        leave.findViewById(R.id.btnSend).performClick();
        Host.await(() -> Host.texts(details).contains("几点出发？"));

        details.findViewById(R.id.relApply).performClick();
        Dialog apply = dialog();
        ((EditText) apply.findViewById(R.id.editName)).setText("小明 13800000001");
        apply.findViewById(R.id.tvConfirm).performClick();
        Host.await(() -> details.findViewById(R.id.linoutPersonal).getVisibility() == View.VISIBLE);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me.id, server.state.signups.get(0).user);
    }

    @Test
    public void aWrittenPostWithAPictureShowsInItsTagsList() throws IOException {
        State.User me = account("13800000001", "123456", "小明");
        Activity main = main(me);
        View community = community(main);
        community.findViewById(R.id.tvrelease).performClick();
        ReleaseActivity release = (ReleaseActivity) Host.follow(main);

        RecyclerView tags = release.findViewById(R.id.recyclerView);
        Host.await(() -> tags.getAdapter().getItemCount() == 4);
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        pickPicture(release);
        fill(release, "小明", "13800000001", "北京朝阳", "周末爬山", "一起去香山");
        release.findViewById(R.id.btnSubmit).performClick();
        Host.await(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        tab(community, 2);
        RecyclerView hikes = list(community);
        pull(hikes, 600);
        Host.await(() -> "周末爬山".equals(title(hikes, 0)));
        assertEquals(1, server.state.posts.get(0).imgs.size());
    }

    @Test
    public void myPostsListTheirReviewStateOpenAsTheAuthorsAndShowTheSignUps() {
        State.User me = account("13800000001", "123456", "小明");
        State.Post hike = post(me, 1, "周末爬山");
        post(me, 0, "等审核的帖").sh = 0;
        note(server.state.signups, hike, account("13800000003", "123456", "小刚"), "小刚", "13800000003");
        Activity main = main(me);
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomSheet)).getChildAt(0);
        menu.getChildAt(4).performClick();
        fragment(main, MySelfFragment.class).getView().findViewById(R.id.relHeart).performClick();
        Activity mine = Host.follow(main);
        assertEquals(MyHeartBBsActivity.class, mine.getClass());

        RecyclerView list = mine.findViewById(R.id.recyclerView);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Host.texts(mine).containsAll(Arrays.asList("未审核", "已审核", "周末爬山的内容")));
        mine.findViewById(R.id.ivrelease).performClick();
        assertEquals(ReleaseActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity details = Host.follow(mine);
        Host.await(() -> Host.texts(details).contains("报名查看(1)"));
        details.findViewById(R.id.relApply).performClick();
        Activity signUps = Host.follow(details);
        assertEquals(ApplyMessageActivity.class, signUps.getClass());
        Host.await(() -> Host.texts(signUps).contains("13800000003"));
    }

    @Test
    public void detailsRefuseAnEmptyCommentAndTheFollowButtonFollowsAndUnfollowsTheAuthor() {
        State.User author = account("13800000002", "123456", "小红");
        post(author, 1, "周末爬山");
        State.User me = account("13800000001", "123456", "小明");
        Activity details = open(main(me), 0);
        TextView keep = details.findViewById(R.id.btnKeep);
        Host.await(() -> "+关注".contentEquals(keep.getText()));

        details.findViewById(R.id.relLeave).performClick();
        dialog().findViewById(R.id.btnSend).performClick();
        Host.await(() -> "留言内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state.comments.isEmpty());

        keep.performClick();
        Host.await(() -> "已关注".contentEquals(keep.getText()));
        assertEquals(author.id, server.state.follows.get(0).to);
        keep.performClick();
        Host.await(() -> "+关注".contentEquals(keep.getText()));
        assertTrue(server.state.follows.isEmpty());
    }

    @Test
    public void releaseFetchesTheTagsWhenNoneAreCachedAndRefusesEachEmptyFieldWithThePresentersMessage() {
        signIn(account("13800000001", "123456", "小明"));
        ReleaseActivity release = Host.launch(ReleaseActivity.class);
        RecyclerView tags = release.findViewById(R.id.recyclerView);
        Host.await(() -> tags.getAdapter().getItemCount() == 4);

        String[][] steps = {{"", "", "", "", "", "姓名不能为空"}, {"小明", "", "", "", "", "请填写正确的电话号码"},
                {"小明", "12345", "", "", "", "请填写正确的电话号码"}, {"小明", "13800000001", " ", "", "", "地址不能为空"},
                {"小明", "13800000001", "北京", "", "", "标签不能为空"}, {"tag"}, {"小明", "13800000001", "北京", "", "", "标题不能为空"},
                {"小明", "13800000001", "北京", "爬山", "", "内容不能为空"}};
        for (String[] step : steps) {
            if (step.length == 1) {
                tags.findViewHolderForAdapterPosition(0).itemView.performClick();
                continue;
            }
            fill(release, step[0], step[1], step[2], step[3], step[4]);
            release.findViewById(R.id.btnSubmit).performClick();
            assertEquals(step[5], ShadowToast.getTextOfLatestToast());
        }
        Host.idle(200);
        assertFalse(release.isFinishing());
        assertTrue(server.state.posts.isEmpty());
    }

    private Activity main(State.User user) {
        launchApp();
        signIn(user);
        return launchApp();
    }

    private State.Post post(State.User author, int tag, String title) {
        State.Post p = new State.Post();
        p.tid = 900 + server.state.posts.size();
        p.author = author.id;
        p.tag = server.state.cardTags.get(tag).id;
        p.time = "2024-05-01 10:00";
        p.relname = author.nickname;
        p.relphone = author.phone;
        p.address = "北京";
        p.title = title;
        p.content = title + "的内容";
        server.state.posts.add(p);
        return p;
    }

    private static void note(List<State.Note> notes, State.Post post, State.User user, String content, String extra) {
        State.Note n = new State.Note();
        n.id = 800 + notes.size();
        n.tid = post.tid;
        n.user = user.id;
        n.content = content;
        n.extra = extra;
        n.time = "2024-05-01 11:00";
        notes.add(n);
    }

    /** Opens the community tab of the main screen; answers its view once the tag tabs arrived. */
    private static View community(Activity main) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomSheet)).getChildAt(0);
        menu.getChildAt(0).performClick();
        View view = fragment(main, CommunityFragment.class).getView();
        Host.await(() -> ((TabLayout) view.findViewById(R.id.tabLayout)).getTabCount() > 1);
        return view;
    }

    /** Taps the post at a position of the "all" tab; answers the details screen. */
    private static Activity open(Activity main, int position) {
        RecyclerView all = list(community(main));
        Host.await(() -> all.findViewHolderForAdapterPosition(position) != null);
        all.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardView).performClick();
        return Host.follow(main);
    }

    private static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    private static List<String> tabs(View community) {
        TabLayout tabs = community.findViewById(R.id.tabLayout);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) l.add(String.valueOf(tabs.getTabAt(i).getText()));
        return l;
    }

    private static void tab(View community, int index) {
        ((ViewGroup) ((TabLayout) community.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(index).performClick();
        Host.idle(100);
    }

    /** The post list of the tag page on show. */
    private static RecyclerView list(View community) {
        ViewPager pager = community.findViewById(R.id.viewPager);
        Fragment page = ((FgVpAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static Dialog dialog() {
        Host.idle(50);
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Activity release, String name, String phone, String address, String title, String content) {
        ((EditText) release.findViewById(R.id.editName)).setText(name);
        ((EditText) release.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) release.findViewById(R.id.editAddress)).setText(address);
        ((EditText) release.findViewById(R.id.editTitle)).setText(title);
        ((EditText) release.findViewById(R.id.editContent)).setText(content);
    }

    /** Taps the add-picture tile, chooses the album and answers as the gallery app with one picture. */
    private void pickPicture(Activity release) throws IOException {
        shadowOf(release.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = release.findViewById(R.id.recyclerviewImg);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().findViewById(R.id.relExit).performClick();
        Intent pick = shadowOf(release).peekNextStartedActivityForResult().intent;
        File picture = new File(release.getCacheDir(), "hill.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(server.state.files.get(server.state.banners.get(0).replace("/uploads/", "")));
        }
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.idle(50);
    }

    /** A finger drag over a list's refresh layout: down (dy > 0, at its top) or up (dy < 0, at its end). */
    private static void pull(RecyclerView list, float dy) {
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        Host.idle(100);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.idle(100);
    }
}
