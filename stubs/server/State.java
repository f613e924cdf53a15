// Stands in for the app's backend data (the server behind Url.BASE_URL): all of it in memory.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The backend's data. Tests may read it (e.g. {@link #code}) and change it (e.g. a user's jinbi). */
public class State {
    public static class User {
        public int id, isTrue, jinbi, jifen, dongjie = 1;
        public String phone = "", password = "", nickname = "", sex = "", birthday = "", provice = "", city = "",
                desc = "", avatar = "", background = "", realName = "", idNo = "", vipDate = "", dates = "", openid = "",
                onlineDay = "";
        public long seen, onlineMs;
        public final Map<String, String> status = new HashMap<>();
        public final List<Integer> tags = new ArrayList<>();
    }
    public static class Room {
        public int owner, code;
        public boolean open;
        public String ltId, roomIds = "", title, desc = "", img, time;
        public final Set<Integer> members = new LinkedHashSet<>();
    }
    public static class Post {
        public int tid, author, tag, looks, sh = 1;
        public String relname, relphone, address, title, content, time;
        public final List<String> imgs = new ArrayList<>();
    }
    /** A comment (user, content) or a sign-up (user, relname in content, relphone in extra) on a post. */
    public static class Note { public int id, tid, user; public String content, extra = "", time; }
    /** A follow (user or room), a visit, or a gift transfer (item = gift id). */
    public static class Link { public int from, to, item; public String time = now(); }
    public static class FriendReq { public int sid, from, to, flag; public String content, time; }
    public static class Photo { public int iid, owner; public String path; }
    public static class Tag { public int id; public String title, color = "", group = ""; }
    public static class Gift { public int id, price; public String title, icon; }
    public static class CoinLog { public int user; public String type, text, money, time = now(); }
    public static class Order { public String id, item, channel, amount, status = "pending"; }
    public static class Withdrawal { public int id, user, jifen, status; public String money, aliname, aliaccount, time; }
    public static class SysMsg { public int sid, user, read; public String title, content, time; }
    public static class Code { public String code; public long issued; }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Integer> searches = new HashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Note> comments = new ArrayList<>(), signups = new ArrayList<>();
    public final List<Link> follows = new ArrayList<>(), roomFollows = new ArrayList<>(), visits = new ArrayList<>(),
            transfers = new ArrayList<>();
    public final List<FriendReq> requests = new ArrayList<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<CoinLog> coinLogs = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<SysMsg> messages = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    /** Uploaded and seed files by name, served at /uploads/name. */
    public final Map<String, byte[]> files = new HashMap<>();
    int seq = 1, nextUser = 10001;

    // Seed data: what the app needs to work at all.
    public final List<Tag> roomCodes = tags("", "", "交友", "聊天", "音乐", "情感");
    public final List<Tag> cardTags = tags("", "", "交友", "活动", "求助", "分享");
    public final List<Tag> userTags = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<String> banners = new ArrayList<>(), roomBanners = new ArrayList<>();
    /** Coin packages: jb_id, money, coins. */
    public final String[][] coinPacks = {{"1", "6.00", "60"}, {"2", "30.00", "300"}, {"3", "98.00", "980"}};
    /** VIP prices: 1, 6 and 12 months. */
    public final Map<String, String> vipPrices = new LinkedHashMap<>();
    /** Points: least balance to withdraw, and points per yuan. */
    public int minPoints = 100, pointsPerYuan = 10;
    public final String defaultBg;
    /** The newest app version; apk: path of its download ("" none). */
    public String vercode = "1", vername = "1.0", apk = "";
    public final List<String> quotes = Arrays.asList("每一个不曾起舞的日子，都是对生命的辜负。",
            "路虽远，行则将至；事虽难，做则必成。", "温柔半两，从容一生。");
    public final List<String> truths = Arrays.asList("你最近一次哭是因为什么？", "你做过最勇敢的事是什么？",
            "你心里最想感谢的人是谁？");

    public State() {
        userTags.addAll(tags("性格", "#F5A623", "开朗", "温柔", "幽默", "安静"));
        userTags.addAll(tags("爱好", "#4A90E2", "音乐", "旅行", "读书", "运动"));
        userTags.addAll(tags("印象", "#7ED321", "靠谱", "有趣", "热心"));
        String[] g = {"玫瑰", "10", "棒棒糖", "20", "蛋糕", "50", "跑车", "500"};
        for (int i = 0; i < g.length; i += 2) {
            Gift x = new Gift();
            x.id = i / 2 + 1; x.title = g[i]; x.price = Integer.parseInt(g[i + 1]);
            x.icon = image(0xE0407F + i * 0x101010);
            gifts.add(x);
        }
        banners.add(image(0x4A90E2)); banners.add(image(0xF5A623));
        roomBanners.add(image(0x7ED321)); roomBanners.add(image(0xBD10E0));
        defaultBg = image(0x34495E);
        vipPrices.put("aaa", "30.00"); vipPrices.put("bbb", "168.00"); vipPrices.put("ccc", "298.00");
    }

    private List<Tag> tags(String group, String color, String... titles) {
        List<Tag> l = new ArrayList<>();
        for (String t : titles) {
            Tag x = new Tag();
            x.id = seq++; x.title = t; x.color = color; x.group = group;
            l.add(x);
        }
        return l;
    }

    /** The unused code last issued to a phone, or null. */
    public String code(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** Issues a 6-digit code and prints it: the stand-in for the SMS gateway. */
    String issue(String phone) {
        Code c = new Code();
        c.code = String.format("%06d", new Random().nextInt(1000000));
        c.issued = System.currentTimeMillis();
        codes.put(phone, c);
        System.out.println("SMS " + phone + " " + c.code);
        return c.code;
    }

    /** True (and the code is used up) when it is the phone's unexpired code. */
    boolean useCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || code.isEmpty() || !c.code.equals(code) || System.currentTimeMillis() - c.issued > 600_000) return false;
        codes.remove(phone);
        return true;
    }

    int next() { return seq++; }

    public User newUser() {
        User u = new User();
        u.id = nextUser++;
        u.dates = LocalDate.now().toString();
        users.put(u.id, u);
        return u;
    }

    public User user(int id) { return users.get(id); }

    public User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && u.phone.equals(phone)) return u;
        return null;
    }

    static int age(User u) {
        return u.birthday.isEmpty() ? 0 : Math.max(0, Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears());
    }

    static boolean vip(User u) { return !u.vipDate.isEmpty() && u.vipDate.compareTo(LocalDate.now().toString()) >= 0; }

    static boolean online(User u) { return System.currentTimeMillis() - u.seen < 300_000; }

    /** Records activity of a user: online now, and online time of the day (gaps over 5 min not counted). */
    void touch(User u) {
        long t = System.currentTimeMillis();
        String day = LocalDate.now().toString();
        if (!day.equals(u.onlineDay)) { u.onlineDay = day; u.onlineMs = 0; }
        else if (u.seen > 0) u.onlineMs += Math.min(t - u.seen, 300_000);
        u.seen = t;
    }

    static boolean has(List<Link> l, int from, int to) {
        for (Link k : l) if (k.from == from && k.to == to) return true;
        return false;
    }

    static Link link(int from, int to, int item) {
        Link k = new Link();
        k.from = from; k.to = to; k.item = item;
        return k;
    }

    /** Friends of a user: its contacts in the IM service (accepting a request makes them, a delete ends them). */
    Set<Integer> friends(int u) {
        return Social.im(u, false);
    }

    void sys(int user, String title, String content) {
        SysMsg m = new SysMsg();
        m.sid = next(); m.user = user; m.title = title; m.content = content; m.time = now();
        messages.add(m);
    }

    void coinLog(int user, String type, String text, String money) {
        CoinLog c = new CoinLog();
        c.user = user; c.type = type; c.text = text; c.money = money;
        coinLogs.add(c);
    }

    static Tag tag(List<Tag> l, int id) {
        for (Tag t : l) if (t.id == id) return t;
        return null;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    /** A birthday as "yyyy-MM-dd": given so, or as epoch seconds. */
    static String day(String v) {
        if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return v;
        long n = (long) Double.parseDouble(v);
        return Instant.ofEpochSecond(n).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Keeps a file and answers its path (/uploads/name). */
    String save(byte[] data, String filename) {
        int dot = filename.lastIndexOf('.');
        String name = next() + (dot >= 0 && filename.length() - dot <= 5 ? filename.substring(dot) : "");
        files.put(name, data);
        return "/uploads/" + name;
    }

    /** A plain 64x64 PNG of one colour, kept as a file: seed images (banners, gifts, backgrounds). */
    private String image(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 64; y++) {
                    z.write(0);
                    for (int x = 0; x < 64; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
                }
            }
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(o);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(d, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return save(o.toByteArray(), ".png");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("ISO-8859-1");
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }
}
