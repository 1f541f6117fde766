package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.content.Intent;

import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;

import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/** The steps every test of this group starts with. */
final class MineTests {

    private MineTests() {
    }

    /** A fresh logged-in account. */
    static LoginBean start() {
        return Session.login();
    }

    /** Waits for the next screen the app starts (after a server answer) and answers its intent. */
    static Intent started() {
        Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next screen the app starts and opens it. */
    @SuppressWarnings("unchecked")
    static Activity openStarted() {
        Intent next = started();
        try {
            return Screens.open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
