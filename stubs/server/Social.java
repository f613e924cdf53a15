// Stands in for the app's backend: community posts, comments and sign-ups; follows, friends and requests,
// user search and recommendations; system messages.
package server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.exceptions.HyphenateException;

import server.Backend.J;
import server.Backend.Part;
import server.Backend.Req;
import server.State.FriendReq;
import server.State.Link;
import server.State.Note;
import server.State.Post;
import server.State.SysMsg;
import server.State.Tag;
import server.State.User;

import java.util.*;

import static server.Backend.*;

final class Social {
    static void register(Backend b) {
        b.on("index/getcodes", r -> ok("获取成功").p("data", Rooms.tags(r.st.cardTags)));
        b.on("index/cardList", r -> {
            List<J> rows = new ArrayList<>();
            for (Post p : reversed(r.st.posts))
                if (p.sh == 1 && (r.i("codes") <= 0 || p.tag == r.i("codes"))
                        && (p.title.contains(r.s("search")) || p.content.contains(r.s("search")))) rows.add(post(r, p));
            return ok("获取成功").p("data", page(rows, r.page()));
        });
        b.on("index/sendCard", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            String[][] need = {{"relname", "联系人不能为空"}, {"relphone", "联系电话不能为空"}, {"address", "地址不能为空"},
                    {"codes", "标签不能为空"}, {"title", "标题不能为空"}, {"content", "内容不能为空"}};
            for (String[] n : need) if (r.s(n[0]).isEmpty()) return fail(n[1]);
            Tag tag = null;
            for (String c : r.s("codes").split(","))
                for (Tag t : r.st.cardTags)
                    if (tag == null && (t.title.equals(c.trim()) || String.valueOf(t.id).equals(c.trim()))) tag = t;
            if (tag == null) return fail("标签不存在");
            Post p = new Post();
            p.tid = r.st.next(); p.author = u.id; p.tag = tag.id; p.time = State.now();
            p.relname = r.s("relname"); p.relphone = r.s("relphone"); p.address = r.s("address");
            p.title = r.s("title"); p.content = r.s("content");
            for (Part f : r.files) p.imgs.add(r.save(f));
            r.st.posts.add(p);
            return ok("发布成功");
        });
        b.on("index/cardDea", r -> {
            Post p = post(r.st, r.i("tid"));
            if (p == null) return fail("帖子不存在");
            p.looks++;
            return ok("获取成功").p("data", post(r, p));
        });
        b.on("index/cardComlist", r -> {
            List<J> rows = new ArrayList<>();
            for (Note c : r.st.comments)
                if (c.tid == r.i("tid")) rows.add(Accounts.brief(r, r.st.user(c.user)).p("id", c.id).p("content", c.content).p("dates", c.time));
            return ok("获取成功").p("data", rows);
        });
        b.on("index/cardCom", r -> {
            User u = r.st.user(r.i("user_id"));
            Post p = post(r.st, r.i("tid"));
            if (u == null) return fail("用户不存在");
            if (p == null) return fail("帖子不存在");
            if (r.s("content").isEmpty()) return fail("留言内容不能为空");
            r.st.comments.add(note(r, p, r.s("content"), ""));
            if (p.author != u.id) r.st.sys(p.author, "新的留言", u.nickname + " 留言了你的帖子《" + p.title + "》：" + r.s("content"));
            return ok("留言成功");
        });
        b.on("index/cardSign", r -> {
            User u = r.st.user(r.i("user_id"));
            Post p = post(r.st, r.i("tid"));
            if (u == null) return fail("用户不存在");
            if (p == null) return fail("帖子不存在");
            if (p.author == u.id) return fail("不能报名自己的帖子");
            if (signed(r.st, p, u.id)) return fail("您已报名");
            if (r.s("relname").isEmpty()) return fail("姓名不能为空");
            r.st.signups.add(note(r, p, r.s("relname"), r.s("relphone")));
            r.st.sys(p.author, "新的报名", r.s("relname") + " 报名了你的帖子《" + p.title + "》");
            return ok("报名成功");
        });
        b.on("room/baoming", r -> {
            List<J> rows = new ArrayList<>();
            for (Note s : r.st.signups)
                if (s.tid == r.i("card_id"))
                    rows.add(Accounts.brief(r, r.st.user(s.user)).p("relname", s.content).p("relphone", s.extra).p("dates", s.time));
            return ok("获取成功").p("data", rows);
        });
        b.on("user/myCard", r -> {
            List<J> rows = new ArrayList<>();
            for (Post p : reversed(r.st.posts)) if (p.author == r.i("user_id")) rows.add(post(r, p));
            return ok("获取成功").p("data", page(rows, r.page()));
        });

        b.on("user/followUser", r -> {
            int u = r.i("user_id"), f = r.i("f_user_id");
            if (u == f) return fail("不能关注自己");
            if (r.st.user(u) == null || r.st.user(f) == null) return fail("用户不存在");
            if (State.has(r.st.follows, u, f)) return ok("已关注");
            r.st.follows.add(State.link(u, f, 0));
            r.st.sys(f, "新的粉丝", r.st.user(u).nickname + " 关注了你");
            return ok("关注成功");
        });
        b.on("user/unFollowUser", r -> {
            r.st.follows.removeIf(k -> k.from == r.i("user_id") && k.to == r.i("fid"));
            return ok("取消关注成功");
        });
        b.on("user/followList", r -> {
            int u = r.i("user_id");
            boolean fans = r.i("type") == 2;
            List<J> rows = new ArrayList<>();
            for (Link k : reversed(r.st.follows)) {
                if ((fans ? k.to : k.from) != u) continue;
                int other = fans ? k.from : k.to;
                J row = Accounts.brief(r, r.st.user(other));
                if (fans) row.p("fllow", State.has(r.st.follows, u, other) ? 1 : 0);
                rows.add(row);
            }
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("room/getshenqing", r -> {
            User u = r.st.user(r.i("user_id")), t = r.st.user(r.i("f_user_id"));
            if (u == null || t == null) return fail("用户不存在");
            if (u == t) return fail("不能添加自己");
            if (r.st.friends(u.id).contains(t.id)) return fail("已经是好友");
            FriendReq q = null;
            for (FriendReq x : r.st.requests) if (x.flag == 0 && x.from == u.id && x.to == t.id) q = x;
            if (q == null) {
                q = new FriendReq();
                q.sid = r.st.next(); q.from = u.id; q.to = t.id;
            }
            r.st.requests.remove(q);
            r.st.requests.add(q);
            q.content = r.s("content"); q.time = State.now();
            r.st.sys(t.id, "好友申请", u.nickname + " 请求添加你为好友：" + q.content);
            return ok("申请已发送");
        });
        b.on("room/shenqinglist", r -> {
            List<J> rows = new ArrayList<>();
            for (FriendReq q : reversed(r.st.requests))
                if (q.to == r.i("user_id")) rows.add(Accounts.brief(r, r.st.user(q.from)).p("sid", q.sid).p("flag", q.flag)
                        .p("content", q.content).p("dates", q.time));
            return ok("获取成功").p("data", page(rows, r.page()));
        });
        b.on("room/shenqingqr", r -> {
            FriendReq q = null;
            for (FriendReq x : r.st.requests) if (x.sid == r.i("sid")) q = x;
            if (q == null) return fail("申请不存在");
            if (q.flag != 0) return fail("该申请已处理");
            int flag = r.i("flag");
            if (flag != 1 && flag != 2) return fail("参数错误");
            q.flag = flag;
            r.st.sys(q.from, "好友申请", r.st.user(q.to).nickname + (flag == 1 ? " 通过了你的好友申请" : " 拒绝了你的好友申请"));
            return ok(flag == 1 ? "已同意" : "已拒绝");
        });
        b.on("room/getfirends", r -> {
            List<J> rows = new ArrayList<>();
            int u = r.i("user_id");
            for (int id : r.i("type") == 2 ? im(u, true) : r.st.friends(u)) {
                User f = r.st.user(id);
                rows.add(new J().p("user_id", String.valueOf(id)).p("nickname", f.nickname).p("avatar", r.url(f.avatar))
                        .p("is_online", State.online(f) ? 1 : 0));
            }
            return ok("获取成功").p("data", rows);
        });
        b.on("room/getfirendssearch", r -> {
            String q = r.s("search");
            List<J> rows = new ArrayList<>();
            for (User u : r.st.users.values())
                if (!q.isEmpty() && u.id != r.i("user_id") && (u.nickname.contains(q) || q.equals(String.valueOf(u.id)) || q.equals(u.phone)))
                    rows.add(Accounts.brief(r, u));
            return ok("获取成功").p("data", page(rows, r.page()));
        });
        b.on("user/getUserList", r -> {
            List<J> rows = new ArrayList<>();
            for (User u : r.st.users.values()) {
                int age = State.age(u);
                if (u.id == r.i("user_id") || r.has("minage") && age < r.i("minage") || r.has("maxage") && age > r.i("maxage")
                        || !any(r.s("sex"), u.sex) || !any(r.s("shouru"), st(u, "shouru")) || !any(r.s("wedlock"), st(u, "wedlock"))
                        || !any(r.s("xueli"), st(u, "xueli")) || !st(u, "jiguan").contains(free(r.s("jiguan")))
                        || !st(u, "xianjuzhudi").contains(free(r.s("xianjuzhudi")))) continue;
                String h = free(r.s("height")).replaceAll("\\D", "");
                if (!h.isEmpty() && number(st(u, "height")) < Integer.parseInt(h)) continue;
                rows.add(stranger(r, u));
            }
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("user/tujianUser", r -> {
            List<J> rows = new ArrayList<>();
            for (User u : others(r)) if (rows.size() < 9) rows.add(Accounts.brief(r, u));
            return ok("获取成功").p("data", rows);
        });
        b.on("user/tujianUserList", r -> {
            List<J> rows = new ArrayList<>();
            for (User u : others(r)) rows.add(stranger(r, u));
            return ok("获取成功").p("data", page(rows, r.page()));
        });

        b.on("homepage/sysMsg", r -> {
            List<J> rows = new ArrayList<>();
            for (SysMsg m : reversed(r.st.messages)) if (m.user == r.i("user_id")) rows.add(msg(m));
            return ok("获取成功").p("data", page(rows, r.page()));
        });
        b.on("homepage/sysMsgDea", r -> {
            SysMsg m = msg(r);
            if (m == null) return fail("消息不存在");
            m.read = 1;
            return ok("获取成功").p("data", msg(m));
        });
        b.on("homepage/delsys", r -> {
            SysMsg m = msg(r);
            if (m == null) return fail("消息不存在");
            r.st.messages.remove(m);
            return ok("删除成功");
        });
    }

    /**
     * The contacts (or blacklist) of a user in the IM service, which keeps them: the backend asks it, as the
     * real one asks the IM server. A backend run apart from the app's process finds none.
     */
    static Set<Integer> im(int user, boolean black) {
        Set<Integer> s = new LinkedHashSet<>();
        EMClient.actAs(String.valueOf(user), () -> {
            try {
                EMContactManager c = EMClient.getInstance().contactManager();
                for (String id : black ? c.getBlackListFromServer() : c.getAllContactsFromServer()) s.add(Integer.valueOf(id));
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
        return s;
    }

    static Post post(State s, int tid) {
        for (Post p : s.posts) if (p.tid == tid) return p;
        return null;
    }

    static boolean signed(State s, Post p, int user) {
        for (Note n : s.signups) if (n.tid == p.tid && n.user == user) return true;
        return false;
    }

    static Note note(Req r, Post p, String content, String extra) {
        Note n = new Note();
        n.id = r.st.next(); n.tid = p.tid; n.user = r.i("user_id"); n.content = content; n.extra = extra; n.time = State.now();
        return n;
    }

    /** A post as the list, detail and my-posts screens read it, for the viewer user_id. */
    static J post(Req r, Post p) {
        State s = r.st;
        User a = s.user(p.author);
        int viewer = r.i("user_id"), coms = 0, signs = 0;
        for (Note n : s.comments) if (n.tid == p.tid) coms++;
        for (Note n : s.signups) if (n.tid == p.tid) signs++;
        boolean follows = State.has(s.follows, viewer, a.id), flag = viewer == a.id || signed(s, p, viewer);
        Tag t = State.tag(s.cardTags, p.tag);
        List<String> imgs = new ArrayList<>();
        for (String i : p.imgs) imgs.add(r.url(i));
        return new J().p("tid", p.tid).p("user_id", a.id).p("nickname", a.nickname).p("avatar", r.url(a.avatar))
                .p("dates", p.time).p("codes", t == null ? "" : t.title).p("title", p.title).p("content", p.content)
                .p("imgarr", imgs).p("com_num", coms).p("signup_num", signs).p("looks", p.looks).p("sh_flag", p.sh)
                .p("follw", follows ? 1 : 0).p("fid", follows ? a.id : 0).p("flag", flag ? 1 : 0)
                .p("relname", p.relname).p("relphone", p.relphone).p("address", p.address);
    }

    /** Everyone but the caller and the caller's friends, those with a nickname first. */
    static List<User> others(Req r) {
        int me = r.i("user_id");
        Set<Integer> friends = r.st.friends(me);
        List<User> l = new ArrayList<>();
        for (User u : r.st.users.values()) if (u.id != me && !friends.contains(u.id)) l.add(u);
        l.sort((x, y) -> Boolean.compare(x.nickname.isEmpty(), y.nickname.isEmpty()));
        return l;
    }

    static J stranger(Req r, User u) {
        return Accounts.brief(r, u).p("provice", u.provice).p("height", st(u, "height")).p("xueli", st(u, "xueli"))
                .p("shouru", st(u, "shouru"));
    }

    static String st(User u, String k) { return u.status.getOrDefault(k, ""); }

    static String free(String filter) { return filter.equals("不限") ? "" : filter; }

    /** True when the filter is empty or 不限, or one of its comma-joined values is the value. */
    static boolean any(String filter, String value) {
        return free(filter).isEmpty() || Arrays.asList(filter.split(",")).contains(value);
    }

    static int number(String s) {
        String d = s.replaceAll("^\\D*(\\d*).*$", "$1");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    static SysMsg msg(Req r) {
        for (SysMsg m : r.st.messages) if (m.sid == r.i("sid") && m.user == r.i("user_id")) return m;
        return null;
    }

    static J msg(SysMsg m) {
        return new J().p("sid", m.sid).p("title", m.title).p("content", m.content).p("dates", m.time).p("new", m.read);
    }
}
