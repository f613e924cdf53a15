package com.dralero.jnmdi.me;

import android.app.Activity;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;

import server.State;

/** Helpers of the Me tab's tests: the signed-in app on its Me tab, and taps that open screens. */
abstract class MeBase extends AppTest {

    /** The main screen of the signed-in user on its Me tab. */
    Activity meTab(State.User user) {
        Activity main = main(user);
        main.findViewById(R.id.itemMyself).performClick();
        Host.await(() -> Host.text(main, R.id.tvUname).equals(user.nickname));
        return main;
    }

    /** Taps a view; returns the screen the app asked for (null if none). */
    static Activity open(Activity a, int id) {
        a.findViewById(id).performClick();
        return Host.follow(a);
    }
}
