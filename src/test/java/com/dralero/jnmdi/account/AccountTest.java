/*
 * Drives the account screens against the test server: login by phone and by QQ or WeChat,
 * registration with an SMS code, password reset, profile completion, friend recommendations and
 * the agreement text. Later tests check the rules for phone numbers, nicknames, code countdowns
 * and server refusals. Small static helpers type into fields, tap views, and wait for a toast or a
 * finishing screen. Each test then checks three things: the screen reached through Host.follow,
 * the records in server.state, and the session the app keeps in SharedPreferencesUtils and
 * ACacheHelper.
 */
package com.dralero.jnmdi.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.galleryfinal.KeyMessage;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.view.activity.FillInInfoActivity;
import com.dralero.jnmdi.mvp.view.activity.ForgetPwdActivity;
import com.dralero.jnmdi.mvp.view.activity.InstructionsActivity;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.MainActivity;
import com.dralero.jnmdi.mvp.view.activity.RecommendFriendActivity;
import com.dralero.jnmdi.mvp.view.activity.RegisterActivity;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: their jobs from the app's start, then the rules they rest on (app and server). */
public class AccountTest extends AppTest {

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** A listener that records the arguments of each call of one method. */
    static <T> T record(Class<T> type, String method, List<String> calls) {
        // The handler returns null for every method, and it records a call only when the method
        // name matches.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            // Calls without arguments are recorded as an empty string; others as first and second
            // argument joined by a colon. So onSuccess() gives "" and onContactInvited(7, "hi")
            // gives "7:hi", which is the pair the friend test expects.
            if (m.getName().equals(method)) calls.add(args == null ? "" : args[0] + ":" + args[1]);
            return null;
        }));
    }

    /** Taps 获取验证码 for the phone; the countdown's first tick has run. */
    static Activity askCode(Activity a, String phone) {
        Host.type(a, R.id.editUser, phone);
        // Clears earlier toasts so that a refusal message from this tap is the one Host.toast()
        // reports.
        ShadowToast.reset();
        tap(a, R.id.tvVerification);
        Host.idle(10);
        return a;
    }

    /** The code the server sent to the phone, once its SMS is out. */
    String code(String phone) {
        // server.state.code stays null until the server has issued a code for that phone, so
        // polling it waits out the request the app sends in the background.
        Host.await(() -> server.state.code(phone) != null);
        return server.state.code(phone);
    }

    /** An incoming SMS as the phone broadcasts it: one GSM deliver PDU with the text in UCS-2. */
    static Intent sms(String text) {
        // UTF-16BE gives the big-endian UCS-2 bytes the PDU's data coding declares; the final
        // header byte carries their count.
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        // The (byte) cast keeps only the low eight bits of the length, so the text must encode to
        // at most 255 bytes.
        byte[] head = {0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x08,
                0x42, 0x50, 0x10, 0x01, 0x00, 0x00, 0x00, (byte) body.length};
        // copyOf pads the header with zeros up to the full length, and the next line overwrites
        // that tail with the body.
        byte[] pdu = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        // This is the platform's SMS_RECEIVED broadcast layout: an array of PDUs under "pdus",
        // with "3gpp" naming the GSM format.
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    /** Taps a button; waits until the screen finishes or shows a message. */
    static void submit(Activity a, int button) {
        // Reset first, or a toast left from an earlier step would end the wait at once.
        ShadowToast.reset();
        tap(a, button);
        Host.await(() -> a.isFinishing() || Host.toast() != null);
    }

    static Activity codeScreen(Class<? extends Activity> screen, String phone) {
        return askCode(Host.launch(screen), phone);
    }

    /** Taps the login button with these fields; returns the next screen, or null if it stays. */
    static Activity logIn(Activity login, String phone, String pwd) {
        Host.type(login, R.id.editUser, phone);
        Host.type(login, R.id.editPwd, pwd);
        submit(login, R.id.btnLogin);
        // If the login is refused, nothing is started and follow gives null, which the refusal
        // tests assert.
        return Host.follow(login);
    }

    @Test
    public void phoneLoginStoresTheSessionSoTheNextLaunchSkipsLogin() {
        State.User u = account("13800000001", "pw1", "小明");
        Activity login = launchApp();
        assertEquals(LoginActivity.class, login.getClass());

        // The user has a nickname, so a successful phone login lands on the friend recommendations
        // rather than profile completion.
        assertEquals(RecommendFriendActivity.class, logIn(login, u.phone, "pw1").getClass());
        // The session is cached after the screen changes, so the test waits for the cached user
        // info before reading the stored id and login flag.
        Host.await(() -> ACacheHelper.get("app_userinfo") != null);
        assertEquals(u.id, SharedPreferencesUtils.getParamInteger("app_userid", -1));
        assertTrue(SharedPreferencesUtils.getParamBoolean("app_islogin", false));
        assertEquals(u.id, ((UserInfoBean) ACacheHelper.get("app_userinfo")).getData().getUser_id());

        // With the session stored, a fresh launch goes straight to the main screen.
        assertEquals(MainActivity.class, launchApp().getClass());
    }

    @Test
    public void qqAndWechatLoginGoThroughTheThirdPartyLogin() {
        LoginActivity login = (LoginActivity) launchApp();
        tap(login, R.id.qq);
        Host.await(login::isFinishing);
        assertEquals(RecommendFriendActivity.class, Host.follow(login).getClass());
        State.User qq = server.state.user(SharedPreferencesUtils.getParamInteger("app_userid", -1));
        // The server keeps third-party users under an openid prefixed by a kind number; QQ users
        // get "2:".
        assertTrue(qq.openid.startsWith("2:"));
        assertTrue(qq.nickname.startsWith("QQ用户"));

        LoginActivity again = Host.launch(LoginActivity.class);
        tap(again, R.id.wx);
        // Tapping WeChat hands off to WeChat and leaves login open; nothing follows until WeChat
        // returns.
        Host.idle(200);
        assertFalse(again.isFinishing());
        assertNull(Host.follow(again));

        // The return from WeChat is imitated by starting LoginActivity with an "openid" extra,
        // which the server stores with a "1:" prefix.
        Intent fromWechat = new Intent(login, LoginActivity.class).putExtra("openid", "wx-openid-1");
        LoginActivity wx = Robolectric.buildActivity(LoginActivity.class, fromWechat).setup().get();
        Host.await(wx::isFinishing);
        assertEquals(FillInInfoActivity.class, Host.follow(wx).getClass());
        assertEquals("1:wx-openid-1", server.state.user(SharedPreferencesUtils.getParamInteger("app_userid", -1)).openid);
    }

    @Test
    public void registerComesBackToLoginWithTheFieldsFilled() {
        Activity login = launchApp();
        tap(login, R.id.btnRegister);
        Activity register = Host.follow(login);
        assertEquals(RegisterActivity.class, register.getClass());
        askCode(register, "13800000002");
        // The pattern admits 50 to 69 seconds, so it checks that the countdown started near a
        // minute and has ticked once.
        assertTrue(Host.text(register, R.id.tvVerification).matches("[56]\\d秒"));
        // The app reads the code out of an incoming SMS and fills the code field itself, as the
        // next assertion checks.
        register.sendBroadcast(sms("您的验证码是" + code("13800000002") + "，5分钟内有效"));
        Host.idle(100);
        assertEquals(code("13800000002"), Host.text(register, R.id.editVerification));
        Host.type(register, R.id.editPwd, "pw2");
        Host.type(register, R.id.editPwdagain, "pw2");
        tap(register, R.id.radioBtn);
        tap(register, R.id.btnRegister);
        Host.await(register::isFinishing);

        ShadowActivity result = shadowOf(register);
        // Robolectric does not pass a finished activity's result back by itself, so the register
        // screen's result is handed to login here.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), result.getResultCode(), result.getResultIntent());
        assertEquals("13800000002", Host.text(login, R.id.editUser));
        assertEquals("pw2", Host.text(login, R.id.editPwd));
        assertEquals("pw2", server.state.byPhone("13800000002").password);
        tap(login, R.id.btnLogin);
        Host.await(login::isFinishing);
        // The new account has no nickname yet, so logging in leads to profile completion.
        assertEquals(FillInInfoActivity.class, Host.follow(login).getClass());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        account("13800000003", "old", "小红");
        Activity login = launchApp();
        tap(login, R.id.tvForgetPwd);
        Activity forget = Host.follow(login);
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        askCode(forget, "13800000003");
        assertTrue(Host.text(forget, R.id.tvVerification).matches("[56]\\d秒"));
        Host.type(forget, R.id.editVerification, code("13800000003"));
        Host.type(forget, R.id.editPwd, "new");
        tap(forget, R.id.btnSubmit);
        Host.await(forget::isFinishing);

        // After the reset the old password is refused and login stays put (null) with the server's
        // message.
        assertNull(logIn(login, "13800000003", "old"));
        assertEquals("密码错误", Host.toast());
        assertEquals(RecommendFriendActivity.class, logIn(login, "13800000003", "new").getClass());
    }

    @Test
    public void profileIsCompletedWithAvatarNicknameAndSex() throws Exception {
        State.User u = account("13800000004", "pw4", "");
        launchApp();
        Activity fill = signIn(u);
        assertEquals(FillInInfoActivity.class, fill.getClass());

        tap(fill, R.id.ivPhoto);
        // The avatar dialog's relExit option leads to picking a picture, and then to the crop
        // step.
        Host.tapDialog(R.id.relExit);
        Host.pick(fill, 1);
        Host.crop(fill);

        Host.type(fill, R.id.editNickName, "小花");
        tap(fill, R.id.rbtnSexNV);
        tap(fill, R.id.btnSubmit);
        Host.await(fill::isFinishing);
        assertEquals(RecommendFriendActivity.class, Host.follow(fill).getClass());
        assertEquals("小花", u.nickname);
        assertEquals("女", u.sex);
        // The uploaded avatar is stored under a path beginning with /uploads/.
        assertTrue(u.avatar.startsWith("/uploads/"));
        // The profile update reaches the cache asynchronously; relaunching before it lands could
        // still see the empty nickname.
        Host.await(() -> "小花".equals(((UserInfoBean) ACacheHelper.get("app_userinfo")).getData().getNickname()));
        assertEquals(MainActivity.class, launchApp().getClass());
    }

    @Test
    public void recommendedFriendsAreAddedAndTheAppGoesOnToMain() {
        State.User me = account("13800000005", "pw5", "我");
        State.User b = account("13800000006", "pw6", "小蓝");
        account("13800000007", "pw7", "小绿");
        launchApp();
        Activity rec = signIn(me);
        RecyclerView list = rec.findViewById(R.id.recyclerView);
        // Two rows are expected: the two other accounts, with the signed-in user left out.
        Host.await(() -> list.getChildCount() == 2);
        assertTrue(Host.texts(rec).contains("小绿"));
        View item = Host.row(list, 0);
        assertEquals("小蓝", Host.text(item, R.id.tvNickName));
        item.findViewById(R.id.checkbox).performClick();
        // The add button counts the checked rows; one checked row reads "(1)添加好友".
        assertEquals("(1)添加好友", Host.text(rec, R.id.btnAdd));
        tap(rec, R.id.btnAdd);
        Host.tapDialog(R.id.tvConfirm);
        Host.await(rec::isFinishing);
        assertEquals(MainActivity.class, Host.follow(rec).getClass());

        // what the IM service brings to 小蓝 at its next login
        List<String> invited = new ArrayList<>();
        EMClient.getInstance().contactManager().setContactListener(record(EMContactListener.class, "onContactInvited", invited));
        // Logging out and back in as the invited user lets the contact listener see the invitation
        // the IM service delivered.
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().login(id(b), KeyMessage.HX_PWD, record(EMCallBack.class, "onSuccess", invited));
        Host.idle(50);
        // The login callback's "" comes first, then the invitation carrying the inviter's id and
        // greeting.
        assertEquals(Arrays.asList("", me.id + ":你好，想和你交个朋友"), invited);
    }

    @Test
    public void theAgreementShowsTheServersText() {
        Activity login = Host.launch(LoginActivity.class);
        tap(login, R.id.btnRegister);
        Activity register = Host.follow(login);
        tap(register, R.id.tvTCP);
        Activity agreement = Host.follow(register);
        assertEquals(InstructionsActivity.class, agreement.getClass());
        assertEquals("用户协议", Host.text(agreement, R.id.tvTitle));
        // The agreement body is fetched from the server, so the test waits for its text instead of
        // reading it at once.
        Host.await(() -> Host.text(agreement, R.id.tvContent).contains("注册后请先完善个人信息"));
    }

    @Test
    public void onlyPhoneNumbersLogInRegisterOrGetCodes() {
        assertNull(logIn(Host.launch(LoginActivity.class), "xiaoming", "pw"));
        assertEquals("请使用手机号登录", Host.toast());

        // Ten digits is not a phone number, so no countdown starts and the button keeps its label.
        Activity register = codeScreen(RegisterActivity.class, "1380000000");
        assertEquals("获取验证码", Host.text(register, R.id.tvVerification));
        submit(register, R.id.btnRegister);
        assertEquals("请使用手机号注册", Host.toast());

        // Eleven digits that do not start with 1 are refused on the reset screen too.
        codeScreen(ForgetPwdActivity.class, "23800000001");
        assertEquals("请输入正确的手机号！！", Host.toast());
        Host.idle(100);
        // The short wait gives any request time to arrive; none does, so the server has issued no
        // code.
        assertTrue(server.state.codes.isEmpty());
    }

    @Test
    public void aMissingOrPhoneNumberNicknameLeadsToProfileCompletion() {
        launchApp();
        assertEquals(FillInInfoActivity.class, signIn(account("13800000011", "pw", "")).getClass());
        // A nickname that looks like a phone number counts as missing, just like an empty one.
        State.User phoneName = account("13800000012", "pw", "13900000000");
        assertEquals(FillInInfoActivity.class, signIn(phoneName).getClass());
        // Wait until the cache holds this user, so that the next launch checks this user's
        // nickname.
        Host.await(() -> ((UserInfoBean) ACacheHelper.get("app_userinfo")).getData().getUser_id() == phoneName.id);

        Activity fill = launchApp();
        assertEquals(FillInInfoActivity.class, fill.getClass());
        assertEquals("不能用手机号做昵称！！", Host.toast());
        Host.type(fill, R.id.editNickName, "13900000000");
        submit(fill, R.id.btnSubmit);
        assertEquals("不能用手机号做昵称！！", Host.toast());
        // A single space is treated as an empty nickname.
        Host.type(fill, R.id.editNickName, " ");
        submit(fill, R.id.btnSubmit);
        assertEquals("昵称不能为空", Host.toast());
        assertFalse(fill.isFinishing());
        // Neither refused submit changed the nickname on the server.
        assertEquals("13900000000", phoneName.nickname);
    }

    @Test
    public void codeCountdownEndsReadyForANewCode() {
        for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, ForgetPwdActivity.class)) {
            Activity a = codeScreen(screen, "13800000021");
            TextView button = a.findViewById(R.id.tvVerification);
            assertFalse(button.isClickable());
            // Sixty-one seconds covers the countdown, which the earlier checks show starts near a
            // minute; afterwards the button is clickable again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("获取验证码", button.getText().toString());
            assertTrue(button.isClickable());
        }
    }

    @Test
    public void serverRefusesAWrongPasswordAWrongOrReusedCodeAndAnEmptyOpenid() {
        State.User u = account("13800000031", "pw", "小紫");
        assertNull(logIn(Host.launch(LoginActivity.class), u.phone, "wrong"));
        assertEquals("密码错误", Host.toast());

        Activity register = codeScreen(RegisterActivity.class, "13800000032");
        // Prefixing a digit guarantees a code that differs from the one the server issued.
        Host.type(register, R.id.editVerification, "1" + code("13800000032"));
        Host.type(register, R.id.editPwd, "pw");
        Host.type(register, R.id.editPwdagain, "pw");
        tap(register, R.id.radioBtn);
        submit(register, R.id.btnRegister);
        assertEquals("验证码错误", Host.toast());
        assertNull(server.state.byPhone("13800000032"));

        String code = null;
        for (String pwd : Arrays.asList("new", "newer")) {
            Activity forget = codeScreen(ForgetPwdActivity.class, u.phone);
            // The code is read only once, so the second reset reuses the first one: "new" is set,
            // then "newer" is refused as a reused code.
            code = code == null ? code(u.phone) : code;
            Host.type(forget, R.id.editVerification, code);
            Host.type(forget, R.id.editPwd, pwd);
            submit(forget, R.id.btnSubmit);
        }
        assertEquals("验证码错误", Host.toast());
        assertEquals("new", u.password);

        ShadowToast.reset();
        // An empty openid is refused with "登录失败"; the login stays open and its progress dialog is
        // dismissed.
        Activity wx = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("openid", "")).setup().get();
        Host.await(() -> Host.toast() != null);
        assertEquals("登录失败", Host.toast());
        assertFalse(wx.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
