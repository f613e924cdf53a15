package com.dralero.jnmdi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.SplashActivity;
import com.dralero.jnmdi.mvp.view.activity.WelcomeActivity;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test runs against a fresh backend stand-in, which the app reaches
 * through the jnmdi.api setting, and a fresh IM service. The process-wide singletons of the app
 * outlive a test, so the current user and FileProvider's roots are cleared, and the test's
 * activities are destroyed at its end. The user has allowed storage and camera, as asked on the
 * app's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTest {
    protected Backend server;
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        System.setProperty("jnmdi.api", server.api());
        EMClient.reset();
        UserInfo.getInstance().setUserInfoBean(null);
        // FileProvider keeps the roots it read, and each test has other storage directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                opened.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /**
     * The test's screens end as the app's process would: their chat, room and EventBus listeners,
     * and the process-wide float window, must not reach into the next test.
     */
    @After
    public void stopBackend() {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity activity = opened.get(i);
            host.callActivityOnPause(activity);
            host.callActivityOnStop(activity);
            host.callActivityOnDestroy(activity);
        }
        CallFloatWindow.getInstance(RuntimeEnvironment.getApplication()).dismiss();
        server.stop();
    }

    /** An account made directly on the backend, as if registered earlier. */
    protected State.User account(String phone, String password, String nickname) {
        State.User user = server.state.newUser();
        user.phone = phone;
        user.password = password;
        user.nickname = nickname;
        return user;
    }

    /**
     * Starts the app from its launcher screen, skipping the countdown and, on a first launch, the
     * welcome screen; returns the next screen.
     */
    protected Activity launchApp() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        splash.findViewById(R.id.tvCountdown).performClick();
        Host.await(splash::isFinishing);
        Activity next = Host.follow(splash);
        if (next instanceof WelcomeActivity) {
            next.findViewById(R.id.btnStart).performClick();
            return Host.follow(next);
        }
        return next;
    }

    /** Logs in through the login screen; returns the screen the app goes on to. */
    protected Activity signIn(State.User user) {
        LoginActivity login = Host.launch(LoginActivity.class);
        Host.type(login, R.id.editUser, user.phone);
        Host.type(login, R.id.editPwd, user.password);
        login.findViewById(R.id.btnLogin).performClick();
        Host.await(login::isFinishing);
        return Host.follow(login);
    }

    /** Signs in and skips the recommended friends; returns the main screen. */
    protected Activity main(State.User user) {
        Activity recommend = signIn(user);
        recommend.findViewById(R.id.ivSeek).performClick();
        Activity main = Host.follow(recommend);
        Host.idle(300);
        return main;
    }

    /** A follow or visit from one user to another, for the backend's lists. */
    protected static State.Link link(State.User from, State.User to) {
        State.Link link = new State.Link();
        link.from = from.id;
        link.to = to.id;
        return link;
    }

    /** The user's name in the IM service. */
    protected static String id(State.User user) {
        return String.valueOf(user.id);
    }

    protected interface IM {
        void run() throws HyphenateException;
    }

    /** Runs IM calls as another account. */
    protected static void as(State.User user, IM action) {
        EMClient.actAs(id(user), () -> {
            try {
                action.run();
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The last message of a conversation of another account. */
    protected static EMMessage lastMessage(State.User of, String conversation, EMConversation.EMConversationType type) {
        EMMessage[] last = new EMMessage[1];
        as(of, () -> last[0] = EMClient.getInstance().chatManager().getConversation(conversation, type, true).getLastMessage());
        return last[0];
    }

    protected static String text(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }
}
