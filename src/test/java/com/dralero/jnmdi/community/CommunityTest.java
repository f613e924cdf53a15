/*
 * Checks the community screens against posts, comments, sign-ups and follows that tests write
 * straight into server.state. Tag tabs list posts with refresh and load-more, details take
 * comments, sign-ups and follows, release validates and publishes, search filters the all tab, and
 * my posts show their review state. Private helpers build server records, open the community tab
 * through the main screen, and find the list of the page on show. The tab index is the tag index
 * plus one, because tab 0 is "全部".
 */
package com.dralero.jnmdi.community;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
        // Twenty-one posts under the first tag: one more than a page, so load-more has something
        // to add.
        for (int i = 1; i <= 21; i++) post(author, 0, "交友帖" + i);
        post(author, 1, "周末爬山");
        Activity main = main(account("13800000001", "123456", "小明"));
        View community = community(main);

        assertEquals("[全部, 交友, 活动, 求助, 分享]", Host.tabs(community.findViewById(R.id.tabLayout)).toString());
        // Tab 2 is the second tag (cardTags index 1), which holds only the hike post.
        tab(community, 2);
        RecyclerView hikes = list(community);
        Host.await(() -> hikes.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(main).contains("#活动#"));

        tab(community, 1);
        RecyclerView friends = list(community);
        // The first page holds 20 posts; a pull of -600 loads the twenty-first.
        Host.await(() -> friends.getAdapter().getItemCount() == 20);
        Host.pull(friends, -600);
        Host.await(() -> friends.getAdapter().getItemCount() == 21);
        post(author, 0, "新的交友帖");
        // After a new post, a pull of 600 refreshes: the list shrinks back to one page of 20, with
        // the new post first.
        Host.pull(friends, 600);
        Host.await(() -> friends.getAdapter().getItemCount() == 20 && "新的交友帖".equals(title(friends, 0)));

        Host.row(friends, 0).findViewById(R.id.cardView).performClick();
        Activity details = Host.follow(main);
        assertEquals(CommunityDetailsActivity.class, details.getClass());
        Host.await(() -> Host.texts(details).contains("新的交友帖的内容"));
    }

    @Test
    public void postDetailsShowThePostItsPictureAndCommentsTakeACommentAndASignUp() {
        State.User author = account("13800000002", "123456", "小红");
        State.Post hike = post(author, 1, "周末爬山");
        // Giving the post a picture from the server's banners makes the details show ivPic.
        hike.imgs.add(server.state.banners.get(0));
        State.User me = account("13800000001", "123456", "小明");
        note(server.state.comments, hike, account("13800000003", "123456", "小刚"), "算我一个", "");
        Activity details = open(main(me), 0);

        Host.await(() -> Host.texts(details).contains("算我一个"));
        assertTrue(Host.texts(details).containsAll(Arrays.asList("小红", "周末爬山", "周末爬山的内容", "#活动")));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivPic).getVisibility());
        // The author's contact row stays hidden until the viewer has signed up.
        assertEquals(View.GONE, details.findViewById(R.id.linoutPersonal).getVisibility());

        details.findViewById(R.id.relLeave).performClick();
        Host.fillDialog(R.id.editContent, "几点出发？", R.id.btnSend);
        Host.await(() -> Host.texts(details).contains("几点出发？"));

        details.findViewById(R.id.relApply).performClick();
        // The sign-up dialog takes a name and a phone; the name is typed here, and fillDialog then
        // types the phone and confirms.
        Host.type(Host.dialog(R.id.tvConfirm).getWindow().getDecorView(), R.id.editName, "小明");
        Host.fillDialog(R.id.editPhone, "13800000001", R.id.tvConfirm);
        Host.await(() -> details.findViewById(R.id.linoutPersonal).getVisibility() == View.VISIBLE);
        assertEquals("报名成功", Host.toast());
        assertEquals(me.id, server.state.signups.get(0).user);
        assertEquals("小明", server.state.signups.get(0).content);
        // The server keeps the name as the note's content and the phone as its extra.
        assertEquals("13800000001", server.state.signups.get(0).extra);
        // Once signed up, the viewer sees the author's phone and address.
        assertTrue(Host.texts(details).containsAll(Arrays.asList("13800000002", "北京")));
    }

    @Test
    public void aWrittenPostWithAPictureShowsInItsTagsList() throws IOException {
        State.User me = account("13800000001", "123456", "小明");
        Activity main = main(me);
        View community = community(main);
        community.findViewById(R.id.tvrelease).performClick();
        ReleaseActivity release = (ReleaseActivity) Host.follow(main);

        RecyclerView tags = release.findViewById(R.id.recyclerView);
        // Four tags come from the server; row 1 picks the second, which shows under tab 2.
        Host.await(() -> tags.getAdapter().getItemCount() == 4);
        Host.row(tags, 1).performClick();
        // The first image slot opens the picture dialog, whose relExit option leads to choosing
        // one picture.
        Host.row(release.findViewById(R.id.recyclerviewImg), 0).performClick();
        Host.tapDialog(R.id.relExit);
        Host.pick(release, 1);
        fill(release, "小明", "13800000001", "北京朝阳", "周末爬山", "一起去香山");
        release.findViewById(R.id.btnSubmit).performClick();
        Host.await(release::isFinishing);
        assertEquals("发布成功", Host.toast());

        tab(community, 2);
        RecyclerView hikes = list(community);
        // The list on show was loaded before this post existed, so a refresh pull is needed to see
        // it.
        Host.pull(hikes, 600);
        Host.await(() -> "周末爬山".equals(title(hikes, 0)));
        assertEquals(1, server.state.posts.get(0).imgs.size());
    }

    @Test
    public void myPostsListTheirReviewStateOpenAsTheAuthorsAndShowTheSignUps() {
        State.User me = account("13800000001", "123456", "小明");
        State.Post hike = post(me, 1, "周末爬山");
        // A sh of 0 marks the post as not yet reviewed, shown as "未审核".
        post(me, 0, "等审核的帖").sh = 0;
        note(server.state.signups, hike, account("13800000003", "123456", "小刚"), "小刚", "13800000003");
        Activity main = main(me);
        main.findViewById(R.id.itemMyself).performClick();
        Host.fragmentView(main, MySelfFragment.class).findViewById(R.id.relHeart).performClick();
        Activity mine = Host.follow(main);
        assertEquals(MyHeartBBsActivity.class, mine.getClass());

        RecyclerView list = mine.findViewById(R.id.recyclerView);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Host.texts(mine).containsAll(Arrays.asList("未审核", "已审核", "周末爬山的内容")));
        mine.findViewById(R.id.ivrelease).performClick();
        // The release button is checked through the next started activity only, without following
        // it.
        assertEquals(ReleaseActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is the post with the sign-up, as the "报名查看(1)" label confirms.
        Host.row(list, 1).performClick();
        Activity details = Host.follow(mine);
        Host.await(() -> Host.texts(details).contains("报名查看(1)"));
        // For the author, the sign-up button opens the list of sign-ups instead of the sign-up
        // dialog.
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
        // Sending with nothing typed must be refused before any request, leaving no comment on the
        // server.
        Host.tapDialog(R.id.btnSend);
        Host.await(() -> "留言内容不能为空".equals(Host.toast()));
        assertTrue(server.state.comments.isEmpty());

        // Each tap toggles the follow: the first adds a record pointing at the author, the second
        // removes it.
        keep.performClick();
        Host.await(() -> "已关注".contentEquals(keep.getText()));
        assertEquals(author.id, server.state.follows.get(0).to);
        keep.performClick();
        Host.await(() -> "+关注".contentEquals(keep.getText()));
        assertTrue(server.state.follows.isEmpty());
    }

    @Test
    public void releaseFetchesTheTagsWhenNoneAreCachedAndRefusesEachEmptyFieldWithThePresentersMessage() {
        // Signing in first gives the release screen a session; with no tags cached it fetches them
        // itself.
        signIn(account("13800000001", "123456", "小明"));
        ReleaseActivity release = Host.launch(ReleaseActivity.class);
        RecyclerView tags = release.findViewById(R.id.recyclerView);
        Host.await(() -> tags.getAdapter().getItemCount() == 4);

        // Each row holds name, phone, address, title and content, then the toast expected on
        // submit. A one-element row taps the first tag instead. The rows fix the order of the
        // checks: " " counts as an empty address, "12345" is refused as a phone number, and the
        // tag is checked before the title.
        String[][] steps = {{"", "", "", "", "", "姓名不能为空"}, {"小明", "", "", "", "", "请填写正确的电话号码"},
                {"小明", "12345", "", "", "", "请填写正确的电话号码"}, {"小明", "13800000001", " ", "", "", "地址不能为空"},
                {"小明", "13800000001", "北京", "", "", "标签不能为空"}, {"tag"}, {"小明", "13800000001", "北京", "", "", "标题不能为空"},
                {"小明", "13800000001", "北京", "爬山", "", "内容不能为空"}};
        for (String[] step : steps) {
            if (step.length == 1) {
                Host.row(tags, 0).performClick();
                continue;
            }
            fill(release, step[0], step[1], step[2], step[3], step[4]);
            release.findViewById(R.id.btnSubmit).performClick();
            assertEquals(step[5], Host.toast());
        }
        Host.idle(200);
        assertFalse(release.isFinishing());
        // No step may publish, so the screen stays open and no post reaches the server.
        assertTrue(server.state.posts.isEmpty());
    }

    @Test
    public void searchListsThePostsHoldingTheTermUntilTheBoxIsClearedAndPulled() {
        State.User author = account("13800000002", "123456", "小红");
        post(author, 1, "周末爬山");
        post(author, 3, "骑行路线");
        post(author, 1, "周末骑行");
        View community = community(main(account("13800000001", "123456", "小明")));
        RecyclerView all = list(community);
        Host.await(() -> titles(all).size() == 3);

        search(community, "骑行");
        // Only the two posts containing the term remain, the later-added one first.
        Host.await(() -> titles(all).equals(Arrays.asList("周末骑行", "骑行路线")));
        search(community, "爬山");
        Host.await(() -> titles(all).equals(Arrays.asList("周末爬山")));
        // A blank term is ignored, so the earlier result stays.
        search(community, " ");
        Host.idle(300);
        assertEquals(Arrays.asList("周末爬山"), titles(all));
        Host.type(community, R.id.editSeek, "");
        // Clearing the box alone does not restore the list; the refresh pull does.
        Host.pull(all, 600);
        Host.await(() -> titles(all).size() == 3);
    }

    private State.Post post(State.User author, int tag, String title) {
        State.Post p = new State.Post();
        // Ids start at 900 and grow with the list, so they stay distinct while posts are only
        // added.
        p.tid = 900 + server.state.posts.size();
        p.author = author.id;
        // The tag argument indexes server.state.cardTags, so 0 is the first tag and matches tab 1.
        p.tag = server.state.cardTags.get(tag).id;
        p.time = "2024-05-01 10:00";
        p.relname = author.nickname;
        p.relphone = author.phone;
        p.address = "北京";
        p.title = title;
        // Tests look for a post's body as its title plus "的内容".
        p.content = title + "的内容";
        server.state.posts.add(p);
        return p;
    }

    private static void note(List<State.Note> notes, State.Post post, State.User user, String content, String extra) {
        State.Note n = new State.Note();
        // Ids start at 800 and grow with the given list, so comments and sign-ups each get
        // distinct ids.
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
        main.findViewById(R.id.itemCommunity).performClick();
        View view = Host.fragmentView(main, CommunityFragment.class);
        // Waiting for more than one tab ensures that the tags have loaded beyond the "全部" tab.
        Host.await(() -> ((TabLayout) view.findViewById(R.id.tabLayout)).getTabCount() > 1);
        return view;
    }

    /** Taps the post at a position of the "all" tab; answers the details screen. */
    private static Activity open(Activity main, int position) {
        RecyclerView all = list(community(main));
        // Rows appear only after the list has loaded, so the test waits before tapping.
        Host.await(() -> Host.row(all, position) != null);
        Host.row(all, position).findViewById(R.id.cardView).performClick();
        return Host.follow(main);
    }

    private static void tab(View community, int index) {
        ((ViewGroup) ((TabLayout) community.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(index).performClick();
        Host.idle(100);
    }

    /** The post list of the tag page on show. */
    private static RecyclerView list(View community) {
        ViewPager pager = community.findViewById(R.id.viewPager);
        // Reads the list from the fragment the adapter returns for the current page.
        Fragment page = ((FgVpAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static String title(RecyclerView list, int position) {
        View row = Host.row(list, position);
        // Null when no row is shown at that position.
        return row == null ? null : Host.text(row, R.id.tvTitle);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Walks the adapter's count, so rows not laid out add null titles.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) titles.add(title(list, i));
        return titles;
    }

    private static void search(View community, String term) {
        Host.type(community, R.id.editSeek, term);
        community.findViewById(R.id.relSeek).performClick();
    }

    private static void fill(Activity release, String name, String phone, String address, String title, String content) {
        Host.type(release, R.id.editName, name);
        Host.type(release, R.id.editPhone, phone);
        Host.type(release, R.id.editAddress, address);
        Host.type(release, R.id.editTitle, title);
        Host.type(release, R.id.editContent, content);
    }
}
