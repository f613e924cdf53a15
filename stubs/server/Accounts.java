// Stands in for the app's backend: accounts, profiles, tags, album, footprints and the misc texts.
package server;

import server.Backend.J;
import server.Backend.Part;
import server.Backend.Req;
import server.State.Link;
import server.State.Photo;
import server.State.Tag;
import server.State.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static server.Backend.*;

final class Accounts {
    static final String PHONE = "1\\d{10}";
    /** Member-status fields of user/getvip and user/setvip (besides birthday, provice, city). */
    static final String[] STATUS = ("qidao height weight shengxiao xingzuo xuexing minzu jiguan xianjuzhudi xueli shouru "
            + "zhufang car wedlock children classs faith days shouxi shengjing lingxiu smoke wine").split(" ");

    static void register(Backend b) {
        b.on("index/getcode", r -> {
            String ph = r.s("phone");
            if (!ph.matches(PHONE)) return fail("手机号格式不正确");
            State.Code c = r.st.codes.get(ph);
            if (c != null && System.currentTimeMillis() - c.issued < 60_000) return fail("请稍后再试");
            r.st.issue(ph);
            return ok("验证码已发送");
        });
        b.on("index/registers", r -> {
            String ph = r.s("username");
            if (!ph.matches(PHONE)) return fail("手机号格式不正确");
            if (r.s("password").isEmpty()) return fail("密码不能为空");
            if (r.st.byPhone(ph) != null) return fail("该手机号已注册");
            if (!r.st.useCode(ph, r.s("code"))) return fail("验证码错误");
            User u = r.st.newUser();
            u.phone = ph;
            u.password = r.s("password");
            u.nickname = r.s("nickname");
            r.st.sys(u.id, "欢迎加入", "注册成功，欢迎加入！请先完善个人信息。");
            return ok("注册成功");
        });
        b.on("index", r -> {
            User u = r.s("username").matches(PHONE) ? r.st.byPhone(r.s("username")) : null;
            if (u == null) return fail("账号不存在");
            if (!u.password.equals(r.s("password"))) return fail("密码错误");
            if (u.dongjie == 2) return fail("账号已被冻结");
            r.st.touch(u);
            return ok("登录成功").p("userinfo", new J().p("uid", u.id).p("user_id", u.id).p("nickname", u.nickname)
                    .p("avatar", r.url(u.avatar)));
        });
        b.on("index/forgetPwd", r -> {
            User u = r.st.byPhone(r.s("mobile"));
            if (u == null) return fail("账号不存在");
            if (r.s("newpasssword").isEmpty()) return fail("密码不能为空");
            if (!r.st.useCode(u.phone, r.s("code"))) return fail("验证码错误");
            u.password = r.s("newpasssword");
            return ok("密码修改成功");
        });
        b.on("index/wechatLogin", r -> {
            if (r.s("openid").isEmpty()) return fail("登录失败");
            String key = r.i("type") + ":" + r.s("openid");
            User u = null;
            for (User x : r.st.users.values()) if (x.openid.equals(key)) u = x;
            if (u == null) {
                u = r.st.newUser();
                u.openid = key;
                u.nickname = r.s("username");
                r.st.sys(u.id, "欢迎加入", "注册成功，欢迎加入！请先完善个人信息。");
            }
            if (u.dongjie == 2) return fail("账号已被冻结");
            r.st.touch(u);
            return ok("登录成功").p("userinfo", new J().p("user_id", u.id).p("uid", u.id).p("nickname", u.nickname));
        });
        b.on("index/getUserInfo", r -> {
            User u = r.st.user(r.i("user_id"));
            return u == null ? fail("用户不存在") : ok("获取成功").p("data", profile(r, u));
        });
        b.on("index/setUser", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            if (r.has("repassword")) {
                if (r.s("repassword").isEmpty()) return fail("密码不能为空");
                if (!r.st.useCode(u.phone, r.s("code"))) return fail("验证码错误");
                u.password = r.s("repassword");
            }
            for (String k : new String[]{"nickname", "sex", "provice", "city", "desc"})
                if (r.has(k)) User.class.getField(k).set(u, r.s(k));
            if (!r.s("birthday").isEmpty()) u.birthday = State.day(r.s("birthday"));
            Part f = r.file("icon");
            if (f != null) u.avatar = r.save(f);
            if ((f = r.file("background")) != null) u.background = r.save(f);
            return ok("修改成功").p("avatar", r.url(u.avatar)).p("background", r.url(u.background));
        });
        b.on("index/fangwen", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            int v = r.i("member_id");
            if (v != u.id && r.st.user(v) != null) r.st.visits.add(State.link(v, u.id, 0));
            return ok("获取成功").p("data", profile(r, u).p("guanzhu", State.has(r.st.follows, v, u.id) ? 1 : 0));
        });
        b.on("user/renzheng", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            if (r.s("name").isEmpty() || !idNumber(r.s("IDs"))) return fail("身份信息有误");
            if (u.isTrue == 1) return fail("已认证");
            u.isTrue = 1;
            u.realName = r.s("name");
            u.idNo = r.s("IDs").toUpperCase();
            return ok("认证成功").p("data", r.base + "/renzheng?user_id=" + u.id);
        });
        b.routes.put("/renzheng", r -> {
            User u = r.st.user(r.i("user_id"));
            return "<html><body><h3>实名认证</h3><p>" + (u != null && u.isTrue == 1 ? "认证成功" : "未认证") + "</p></body></html>";
        });
        b.on("index/dingshibao", r -> {
            User u = r.st.user(r.i("user_id"));
            return u == null ? fail("用户不存在") : ok("成功").p("data", String.valueOf(u.onlineMs / 60_000));
        });
        b.on("user/getvip", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            J d = new J().p("avatar", r.url(u.avatar)).p("nickname", u.nickname).p("age", State.age(u))
                    .p("is_vip", State.vip(u) ? 1 : 0).p("birthday", u.birthday).p("provice", u.provice).p("city", u.city);
            for (String k : STATUS) d.p(k, Social.st(u, k));
            return ok("获取成功").p("data", d);
        });
        b.on("user/setvip", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            for (String k : STATUS) if (r.has(k)) u.status.put(k, r.s(k));
            if (r.has("provice")) u.provice = r.s("provice");
            if (r.has("city")) u.city = r.s("city");
            if (!r.s("birthday").isEmpty()) u.birthday = State.day(r.s("birthday"));
            return ok("修改成功");
        });
        b.on("user/getcodes", r -> {
            Map<String, List<J>> groups = new LinkedHashMap<>();
            for (Tag t : r.st.userTags) groups.computeIfAbsent(t.group, k -> new ArrayList<>()).add(tag(t));
            List<J> rows = new ArrayList<>();
            for (Map.Entry<String, List<J>> e : groups.entrySet()) rows.add(new J().p("name", e.getKey()).p("list", e.getValue()));
            return ok("获取成功").p("data", rows);
        });
        b.on("user/usercodes", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            Set<Integer> ids = new LinkedHashSet<>();
            for (String x : r.s("code_ids").split(","))
                if (x.trim().matches("\\d+") && State.tag(r.st.userTags, Integer.parseInt(x.trim())) != null) ids.add(Integer.parseInt(x.trim()));
            if (ids.size() > 9) return fail("标签数超过9个");
            u.tags.clear();
            u.tags.addAll(ids);
            return ok("设置成功");
        });
        b.on("user/uploadAlbum", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            if (r.files.isEmpty()) return fail("请选择图片");
            for (Part f : r.files) {
                Photo p = new Photo();
                p.iid = r.st.next(); p.owner = u.id; p.path = r.save(f);
                r.st.photos.add(p);
            }
            return ok("上传成功");
        });
        b.on("user/albumList", r -> ok("获取成功").p("data", album(r, r.i("user_id"))));
        b.on("user/albumdel", r -> {
            List<String> ids = Arrays.asList(r.s("iids").replace(" ", "").split(","));
            boolean any = r.st.photos.removeIf(p -> p.owner == r.i("user_id") && ids.contains(String.valueOf(p.iid)));
            return any ? ok("删除成功") : fail("删除失败");
        });
        b.on("user/zuji", r -> {
            List<J> rows = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (Link v : reversed(r.st.visits))
                if (v.to == r.i("user_id") && seen.add(v.from)) rows.add(brief(r, r.st.user(v.from)).p("dates", v.time));
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("index/versions", r -> ok("获取成功").p("data", new J().p("vercode", r.st.vercode).p("vername", r.st.vername)
                .p("content", "新版本" + r.st.vername).p("path", r.url(r.st.apk))));
        b.on("index/jinju", r -> ok("获取成功").p("data", r.st.quotes.get(LocalDate.now().getDayOfYear() % r.st.quotes.size())));
        b.on("index/activation", r -> {
            if (r.s("content").isEmpty()) return fail("反馈内容不能为空");
            Map<String, Object> m = new HashMap<>(r.p);
            m.put("time", State.now());
            r.st.feedback.add(m);
            return ok("反馈成功");
        });
        b.on("homepage/abounts", r -> {
            String a = r.s("action");
            String[] t = a.equals("notice") ? new String[]{"使用须知", "<p>注册后请先完善个人信息。开通会员后可创建房间；在社区发布的内容请遵守法律法规。</p>"}
                    : a.equals("agreement") ? new String[]{"用户协议", "<p>使用本应用即表示同意遵守本协议及相关法律法规。</p>"}
                    : new String[]{"关于我们", "<p>语音聊天交友平台：语音房间、社区、好友与消息。</p>"};
            return ok("获取成功").p("data", new J().p("title", t[0]).p("content", t[1]));
        });
    }

    /** A user's profile as getUserInfo sends it (fangwen adds guanzhu). */
    static J profile(Req r, User u) {
        State s = r.st;
        List<J> tags = new ArrayList<>();
        for (int id : u.tags) tags.add(tag(State.tag(s.userTags, id)));
        int fens = 0, follows = 0;
        for (Link k : s.follows) { if (k.to == u.id) fens++; if (k.from == u.id) follows++; }
        Set<Integer> visitors = new HashSet<>();
        for (Link v : s.visits) if (v.to == u.id) visitors.add(v.from);
        State.Room room = s.rooms.get(u.id);
        return new J().p("user_id", u.id).p("nickname", u.nickname).p("avatar", r.url(u.avatar))
                .p("background", r.url(u.background)).p("sex", u.sex).p("age", State.age(u)).p("birthday", u.birthday)
                .p("provice", u.provice).p("city", u.city).p("desc", u.desc).p("dates", u.dates).p("is_true", u.isTrue)
                .p("is_vip", State.vip(u) ? 1 : 0).p("vip_date", u.vipDate).p("jinbi", u.jinbi).p("jifen", u.jifen)
                .p("fens", fens).p("follows", follows).p("leves", visitors.size()).p("is_line", State.online(u) ? 1 : 0)
                .p("dongjie", u.dongjie).p("lt_id", room == null ? "0" : room.ltId).p("xiangces", album(r, u.id))
                .p("code", tags);
    }

    /** The short row lists use for a user. */
    static J brief(Req r, User u) {
        return new J().p("user_id", u.id).p("nickname", u.nickname).p("avatar", r.url(u.avatar)).p("sex", u.sex)
                .p("age", State.age(u));
    }

    static List<J> album(Req r, int owner) {
        List<J> l = new ArrayList<>();
        for (Photo p : r.st.photos) if (p.owner == owner) l.add(new J().p("iid", p.iid).p("icon", r.url(p.path)));
        return l;
    }

    static J tag(Tag t) { return new J().p("id", t.id).p("title", t.title).p("color", t.color); }

    /** An 18-character PRC ID number: valid birth date and GB 11643 check digit. */
    static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
