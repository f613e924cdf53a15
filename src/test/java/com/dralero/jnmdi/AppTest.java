package com.dralero.jnmdi;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.SplashActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import server.Backend;
import server.State;

/**
 * Base of the app's tests: each test runs against a fresh backend stand-in, which the app reaches
 * through the jnmdi.api setting, and a fresh IM service. The process-wide singletons of the app
 * outlive a test, so the current user and FileProvider's roots are cleared too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTest {
    protected Backend server;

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
    }

    @After
    public void stopBackend() {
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

    /** Starts the app from its launcher screen, skipping the countdown; returns the next screen. */
    protected Activity launchApp() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        splash.findViewById(R.id.tvCountdown).performClick();
        Host.await(splash::isFinishing);
        return Host.follow(splash);
    }

    /** Logs in through the login screen; returns the screen the app goes on to. */
    protected Activity signIn(State.User user) {
        LoginActivity login = Host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editUser)).setText(user.phone);
        ((EditText) login.findViewById(R.id.editPwd)).setText(user.password);
        login.findViewById(R.id.btnLogin).performClick();
        Host.await(login::isFinishing);
        return Host.follow(login);
    }
}
