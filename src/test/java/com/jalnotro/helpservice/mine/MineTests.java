package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.content.Intent;

import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** The steps every test of this group starts with. */
final class MineTests {

    private MineTests() {
    }

    /**
     * A fresh logged-in account. butterknife's click listeners let one click through per turn of
     * the main looper; a turn an earlier test left unrun (Robolectric clears the looper between
     * tests) must not keep this test's clicks from getting through.
     */
    static LoginBean start() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
