package com.dralero.jnmdi;

import android.app.Activity;

import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesFromSplashToLoginWhenTheCountdownEnds() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        assertTrue(Host.texts(splash).stream().anyMatch(text -> text.startsWith("跳过|")));
        assertFalse(splash.isFinishing());

        Host.idle(5500);

        assertTrue(splash.isFinishing());
        Activity next = Host.follow(splash);
        assertEquals(LoginActivity.class, next.getClass());
    }
}
