package com.jalnotro.helpservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches WelcomeActivity as the launcher intent would and lets the chain run (the
 * first-run agreement accepted, permissions granted, the boot animation's outcome as the stand-ins
 * give it) until TabMainActivity shows, printing each screen and the main screen's visible texts.
 * README: {@code mvn -B test -Dtest=AppStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherChainReachesTheMainScreen() {
        Activity shown = start();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        System.out.println("texts: " + Screens.texts(shown));
        assertTrue(shown instanceof TabMainActivity);
    }

    /** Runs the launcher chain and answers the screen it stops on. */
    static Activity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        Activity current = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        System.out.println("screen: WelcomeActivity");
        for (int step = 0; step < 20 && !(current instanceof TabMainActivity); step++) {
            Screens.idle();
            agreeToDialog();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            current = launch(next);
            System.out.println("screen: " + current.getClass().getSimpleName());
        }
        Screens.idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first-run agreement dialog: taps its agree button. */
    private static void agreeToDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View agree = dialog.findViewById(R.id.tvComplete);
            if (agree != null) {
                agree.performClick();
            }
        }
    }

}
