package com.dralero.jnmdi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/**
 * Base of the app's tests: each test runs against a fresh backend stand-in, which the app reaches
 * through the jnmdi.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        System.setProperty("jnmdi.api", server.api());
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
