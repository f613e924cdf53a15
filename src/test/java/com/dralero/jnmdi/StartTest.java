/*
 * Launches the splash screen and checks that it shows its skip countdown and is still open. It
 * then lets the countdown run out, follows the splash to the welcome screen, and taps start to
 * reach login.
 */
package com.dralero.jnmdi;

import android.app.Activity;

import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.SplashActivity;
import com.dralero.jnmdi.mvp.view.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesFromSplashToWelcomeWhenTheCountdownEndsAndWelcomeToLogin() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        assertTrue(Host.texts(splash).stream().anyMatch(text -> text.startsWith("跳过|")));
        assertFalse(splash.isFinishing());

        // Advancing 5.5 seconds of main-looper time carries the splash past its countdown, so it
        // must be finishing afterwards.
        Host.idle(5500);

        assertTrue(splash.isFinishing());
        Activity welcome = Host.follow(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        welcome.findViewById(R.id.btnStart).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class, Host.follow(welcome).getClass());
    }
}
