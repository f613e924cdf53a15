/*
 * Walks the settings screen opened from the Me tab's relSetting row. entry() waits for a named row
 * in the settings list, taps it and returns the screen it starts; alter() fills the
 * change-password form, asking for a code first and typing the server's own code when none is
 * passed. The tests cover the password change and its validation toasts, feedback, the
 * instructions page, clearing the cache, the update check against the server's version fields, and
 * logout, which must clear the stored login flag and the chat client's current user so a relaunch
 * lands on login.
 */
package com.dralero.jnmdi.me;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.AboutUsActivity;
import com.dralero.jnmdi.mvp.view.activity.AccountNumbSafetyActivity;
import com.dralero.jnmdi.mvp.view.activity.AlterPasswordActivity;
import com.dralero.jnmdi.mvp.view.activity.ClearCacheActivity;
import com.dralero.jnmdi.mvp.view.activity.FeedbackActivity;
import com.dralero.jnmdi.mvp.view.activity.InstructionsActivity;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MeBase {

    private Activity settings(State.User me) {
        return open(meTab(me), R.id.relSetting);
    }

    /** Taps an entry of the settings list; returns the screen it opens. */
    private static Activity entry(Activity settings, String name) {
        // The list fills in after the screen opens, so the row is awaited before it is tapped.
        Host.await(() -> Host.find(settings.findViewById(R.id.recyclerView), name) != null);
        Host.tapRow(settings.findViewById(R.id.recyclerView), name);
        return Host.follow(settings);
    }

    /** Asks for a code on the password screen and submits it with the new password. */
    private void alter(Activity alter, String phone, String code, String pwd) {
        Host.type(alter, R.id.editUser, phone);
        alter.findViewById(R.id.tvVerification).performClick();
        // Waits until the server holds a code for this phone; a null code argument then reads that
        // code back.
        Host.await(() -> server.state.code(phone) != null);
        Host.type(alter, R.id.editVerification, code == null ? server.state.code(phone) : code);
        Host.type(alter, R.id.editPwd, pwd);
        Host.type(alter, R.id.editPwdagain, pwd);
        alter.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void thePasswordIsChangedFromAccountSafetyWithACode() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity safety = entry(settings(me), "账号与安全");
        assertEquals(AccountNumbSafetyActivity.class, safety.getClass());
        Activity alter = open(safety, R.id.tvAlterPwd);
        assertEquals(AlterPasswordActivity.class, alter.getClass());

        alter(alter, me.phone, null, "newpwd");
        // Right after asking for a code the button counts down, so its text is digits followed by
        // 秒.
        assertTrue(Host.text(alter, R.id.tvVerification).matches("\\d+秒"));
        Host.await(alter::isFinishing);
        assertEquals("newpwd", me.password);
    }

    @Test
    public void aPasswordChangeNeedsAPhoneAPasswordItsConfirmationAndTheRightCode() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity alter = open(entry(settings(me), "账号与安全"), R.id.tvAlterPwd);
        // Asking for a code with the phone field still empty is refused with a toast.
        alter.findViewById(R.id.tvVerification).performClick();
        assertEquals("手机号不能为空", Host.toast());
        // Both a wrong code and an empty password are given, and the password toast is the one
        // shown.
        alter(alter, me.phone, "000000", "");
        assertEquals("密码不能为空", Host.toast());
        Host.type(alter, R.id.editPwd, "newpwd");
        // The issued code is filled in but the confirmation field is still empty from alter(), so
        // the mismatch is reported.
        Host.type(alter, R.id.editVerification, server.state.code(me.phone));
        alter.findViewById(R.id.btnSubmit).performClick();
        assertEquals("两次密码输入不一致！", Host.toast());
        Host.type(alter, R.id.editPwdagain, "newpwd");
        // With matching passwords an empty code is refused at once, while a code with a 0 appended
        // is answered with 验证码错误 only after the server replies, so that toast is awaited.
        Host.type(alter, R.id.editVerification, "");
        alter.findViewById(R.id.btnSubmit).performClick();
        assertEquals("验证码不能为空", Host.toast());
        Host.type(alter, R.id.editVerification, server.state.code(me.phone) + "0");
        alter.findViewById(R.id.btnSubmit).performClick();
        Host.await(() -> "验证码错误".equals(Host.toast()));
        assertFalse(alter.isFinishing());
        // After all refusals the form is still open and the password is unchanged.
        assertEquals("abc123", me.password);
    }

    @Test
    public void feedbackInstructionsCacheAndAboutUsOpenFromTheSettings() throws Exception {
        State.User me = account("13800000001", "abc123", "小明");
        Activity settings = settings(me);

        Activity feedback = entry(settings, "意见反馈");
        assertEquals(FeedbackActivity.class, feedback.getClass());
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("反馈不能为空", Host.toast());
        Host.type(feedback, R.id.editFeedback, "希望增加夜间模式");
        feedback.findViewById(R.id.btnSubmit).performClick();
        Host.await(feedback::isFinishing);
        // The feedback row holds content and user_id as strings, the id as its decimal text.
        assertEquals("希望增加夜间模式", server.state.feedback.get(0).get("content"));
        assertEquals(String.valueOf(me.id), server.state.feedback.get(0).get("user_id"));

        Activity help = entry(settings, "使用说明");
        assertEquals(InstructionsActivity.class, help.getClass());
        assertEquals("使用说明", Host.text(help, R.id.tvTitle));
        Host.await(() -> Host.text(help, R.id.tvContent).startsWith("注册后请先完善个人信息"));

        // Writes 4096 bytes into the cache folder so the cache screen has something to report
        // before clearing.
        try (FileOutputStream junk = new FileOutputStream(settings.getCacheDir() + "/junk.bin")) {
            junk.write(new byte[4096]);
        }
        Activity cache = entry(settings, "清除缓存");
        assertEquals(ClearCacheActivity.class, cache.getClass());
        assertNotEquals("有0B垃圾", Host.text(cache, R.id.tvContent));
        cache.findViewById(R.id.ivClear).performClick();
        assertEquals("有0B垃圾", Host.text(cache, R.id.tvContent));
        // Clearing resets the label to 有0B垃圾 and empties the cache folder itself.
        assertEquals(0, settings.getCacheDir().list().length);

        Activity about = entry(settings, "关于我们");
        assertEquals(AboutUsActivity.class, about.getClass());
        Host.await(() -> Host.text(about, R.id.tvContent).startsWith("语音聊天交友平台"));
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity main = meTab(me);
        Activity current = open(main, R.id.relSetting);
        // With the server's version fields untouched the screen reports version 1.0, hides the
        // new-version tag, and tapping the row says it is current.
        Host.await(() -> Host.text(current, R.id.tvCurrentVersion).equals("当前版本(1.0)"));
        assertEquals(View.GONE, current.findViewById(R.id.tvVersion).getVisibility());
        current.findViewById(R.id.relVersion).performClick();
        assertEquals("当前版本为最新版本", Host.toast());

        // Raising vercode to 2, with version name 1.1 and a 5000-byte file served at
        // /uploads/app.apk, makes a newly opened settings screen show the new-version tag.
        server.state.vercode = "2";
        server.state.vername = "1.1";
        server.state.files.put("app.apk", new byte[5000]);
        server.state.apk = "/uploads/app.apk";
        Activity newer = open(main, R.id.relSetting);
        Host.await(() -> newer.findViewById(R.id.tvVersion).getVisibility() == View.VISIBLE);
        newer.findViewById(R.id.relVersion).performClick();
        assertNotNull(Host.find(Host.dialog(R.id.tvContent).getWindow().getDecorView(), "新版本1.1"));
        // External storage is marked mounted before confirming, so the checks below show nothing
        // is written there even when it is available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.dialog(R.id.tvContent).findViewById(R.id.tvConfirm).performClick();
        // the download runs to its end in the app's own files folder, even with shared storage
        // mounted, but a file not signed as the app is deleted, never installed
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The progress dialog closing marks the download's end; the extra wait lets the steps
        // after it run.
        Host.await(() -> !progress.isShowing());
        Host.idle(300);
        assertTrue(new File(newer.getFilesDir(), "apk").isDirectory());
        assertFalse(new File(newer.getFilesDir(), "apk/townnet.apk").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "townnet").exists());
        // Drains every started activity; none may be ACTION_VIEW, so the downloaded file was never
        // handed on to be opened.
        for (Intent i; (i = shadowOf(newer).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, i.getAction());
        }
    }

    @Test
    public void logoutClearsTheSessionAndGoesBackToLogin() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity settings = settings(me);
        // Waits until the chat client is logged in as this user, so the later null check shows
        // logout cleared it.
        Host.await(() -> id(me).equals(EMClient.getInstance().getCurrentUser()));
        Host.tapRow(settings.findViewById(R.id.recyclerView), "退出登录");
        Host.dialog(R.id.tvContent).findViewById(R.id.tvConfirm).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class, Host.follow(settings).getClass());
        // The flag is read with true as default, so false means it was written as false and not
        // merely left missing.
        assertFalse(SharedPreferencesUtils.getParamBoolean("app_islogin", true));
        assertNull(EMClient.getInstance().getCurrentUser());
        // A fresh launch of the app must also land on login.
        assertEquals(LoginActivity.class, launchApp().getClass());
    }
}
