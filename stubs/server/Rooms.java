// Stands in for the app's backend: voice rooms (one per owner), their categories, banners, follows and reports.
package server;

import server.Backend.J;
import server.Backend.Part;
import server.Backend.Req;
import server.State.Link;
import server.State.Room;
import server.State.Tag;
import server.State.User;

import java.util.*;

import static server.Backend.*;

final class Rooms {
    static void register(Backend b) {
        b.on("room/setRoom", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            Room m = r.st.rooms.get(u.id);
            boolean created = m == null;
            if (created) {
                m = new Room();
                m.owner = u.id;
                m.ltId = String.valueOf(1_000_000 + r.st.next());
                m.title = (u.nickname.isEmpty() ? String.valueOf(u.id) : u.nickname) + "的房间";
                m.code = r.st.roomCodes.get(0).id;
                m.img = r.st.defaultBg;
                m.time = State.now();
                r.st.rooms.put(u.id, m);
            }
            if (!r.s("room_title").isEmpty()) m.title = r.s("room_title");
            if (r.has("room_desc")) m.desc = r.s("room_desc");
            if (!r.s("room_ids").isEmpty()) m.roomIds = r.s("room_ids");
            if (State.tag(r.st.roomCodes, r.i("room_code")) != null) m.code = r.i("room_code");
            return ok(created ? "创建成功" : "修改成功");
        });
        b.on("room/getrommdea", r -> {
            int owner = r.i("user_id"), f = r.i("f_user_id");
            Room m = r.st.rooms.get(owner);
            if (m == null) {
                if (r.has("f_user_id") && f != owner) return fail("房间不存在");
                return ok("你还没有创建房间").p("lt_id", "0").p("room_ids", "").p("user_id", owner).p("room_title", "")
                        .p("room_desc", "").p("room_img", "").p("avatar", "").p("nickname", "").p("room_time", "").p("cnt", 0);
            }
            if (r.st.user(f) != null) {
                for (Room x : r.st.rooms.values()) x.members.remove(f);
                m.members.add(f);
                if (f == owner) m.open = true;
            }
            J d = ok("获取成功");
            d.putAll(room(r, m));
            return d;
        });
        b.on("room/exitRoom", r -> {
            User u = r.st.user(r.i("f_user_id"));
            if (u == null) return fail("用户不存在");
            Room m = r.st.rooms.get(r.i("user_id"));
            if (m != null && m.owner == u.id) {
                m.open = false;
                m.members.clear();
            } else if (m != null) m.members.remove(u.id);
            return ok("退出成功");
        });
        b.on("room/getRoomList", r -> {
            String q = r.s("search");
            if (!q.isEmpty()) r.st.searches.merge(q, 1, Integer::sum);
            List<Room> l = new ArrayList<>();
            for (Room m : reversed(new ArrayList<>(r.st.rooms.values())))
                if ((r.i("code") <= 0 || m.code == r.i("code")) && (q.isEmpty() || matches(r.st, m, q))) l.add(m);
            l.sort((x, y) -> Boolean.compare(y.open, x.open));
            List<J> rows = new ArrayList<>();
            for (Room m : page(l, r.page())) rows.add(room(r, m));
            return ok("获取成功").p("data", rows);
        });
        b.on("room/followUser", r -> {
            int u = r.i("user_id"), o = r.i("f_user_id");
            if (r.st.user(u) == null) return fail("用户不存在");
            if (!r.st.rooms.containsKey(o)) return fail("房间不存在");
            if (State.has(r.st.roomFollows, u, o)) return ok("已关注");
            r.st.roomFollows.add(State.link(u, o, 0));
            return ok("关注成功");
        });
        b.on("room/unFollowUser", r -> {
            r.st.roomFollows.removeIf(k -> k.from == r.i("user_id") && k.to == r.i("fid"));
            return ok("取消关注成功");
        });
        b.on("room/followList", r -> {
            List<J> rows = new ArrayList<>();
            for (Link k : reversed(r.st.roomFollows))
                if (k.from == r.i("user_id") && r.st.rooms.containsKey(k.to)) rows.add(room(r, r.st.rooms.get(k.to)));
            return ok("获取成功").p("data", page(rows, r.page()));
        });
        b.on("room/getcodes", r -> ok("获取成功").p("data", tags(r.st.roomCodes)));
        b.on("room/rsci", r -> {
            List<String> words = new ArrayList<>(r.st.searches.keySet());
            words.sort((x, y) -> r.st.searches.get(y) - r.st.searches.get(x));
            for (Tag t : r.st.roomCodes) if (!words.contains(t.title)) words.add(t.title);
            List<J> rows = new ArrayList<>();
            for (String w : words.subList(0, Math.min(10, words.size()))) rows.add(new J().p("title", w));
            return ok("获取成功").p("data", rows);
        });
        b.on("homepage/banners", r -> ok("获取成功").p("data", banners(r, r.st.banners)));
        b.on("homepage/bannersroom", r -> ok("获取成功").p("data", banners(r, r.st.roomBanners)));
        b.on("room/setRoomPic", r -> {
            Room m = r.st.rooms.get(r.i("user_id"));
            if (m == null) return fail("请先创建房间");
            Part f = r.file("room_img");
            if (f == null) return fail("请选择图片");
            m.img = r.save(f);
            return ok("修改成功").p("pic", r.url(m.img));
        });
        b.on("index/aaa", r -> {
            Room m = r.st.rooms.get(r.i("user_id"));
            if (m == null) return fail("请先创建房间");
            m.img = r.st.defaultBg;
            return ok("修改成功").p("imgs", r.url(m.img));
        });
        b.on("room/reportRoom", r -> {
            if (r.st.user(r.i("user_id")) == null) return fail("用户不存在");
            if (r.s("content").isEmpty()) return fail("举报内容不能为空");
            Map<String, Object> m = new HashMap<>(r.p);
            List<String> imgs = new ArrayList<>();
            for (Part f : r.files) imgs.add(r.save(f));
            m.put("imgs", imgs);
            m.put("time", State.now());
            r.st.reports.add(m);
            r.st.sys(r.i("user_id"), "举报已受理", "您的举报已收到，我们会尽快处理。");
            return ok("举报成功");
        });
        b.on("room/getzhenxinhhua", r -> {
            int i = new Random().nextInt(r.st.truths.size());
            return ok("获取成功").p("data", new J().p("id", i + 1).p("content", r.st.truths.get(i)));
        });
        b.routes.put("/cats/lv2/statistics", r -> {
            List<J> rows = new ArrayList<>();
            for (Tag t : r.st.roomCodes) {
                int n = 0;
                for (Room m : r.st.rooms.values()) if (m.code == t.id) n++;
                rows.add(new J().p("id", t.id).p("title", t.title).p("count", n));
            }
            return ok("").p("data", rows);
        });
    }

    static boolean matches(State s, Room m, String q) {
        User o = s.user(m.owner);
        Tag t = State.tag(s.roomCodes, m.code);
        return m.title.contains(q) || m.desc.contains(q) || o.nickname.contains(q) || (t != null && t.title.contains(q))
                || q.equals(String.valueOf(m.owner)) || q.equals(m.ltId);
    }

    /** A room as lists and details send it. */
    static J room(Req r, Room m) {
        User o = r.st.user(m.owner);
        Tag t = State.tag(r.st.roomCodes, m.code);
        return new J().p("user_id", m.owner).p("lt_id", m.ltId).p("room_ids", m.roomIds).p("room_title", m.title)
                .p("room_desc", m.desc).p("room_code", m.code).p("title", t == null ? "" : t.title).p("room_img", r.url(m.img))
                .p("avatar", r.url(o.avatar)).p("nickname", o.nickname).p("room_time", m.time)
                .p("affiliations_count", m.members.size()).p("cnt", m.members.size());
    }

    static List<J> tags(List<Tag> l) {
        List<J> rows = new ArrayList<>();
        for (Tag t : l) rows.add(new J().p("id", t.id).p("title", t.title));
        return rows;
    }

    static List<J> banners(Req r, List<String> l) {
        List<J> rows = new ArrayList<>();
        for (String s : l) rows.add(new J().p("id", rows.size() + 1).p("iconss", r.url(s)).p("url", ""));
        return rows;
    }
}
