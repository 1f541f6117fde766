package com.jalnotro.helpservice;

import com.jalnotro.stubserver.QiniuStorage;
import com.jalnotro.stubserver.StubServer;

import android.view.View;
import android.view.WindowManagerGlobal;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The application of the tests (Robolectric takes "Test" + the manifest's application name from
 * the same package): the app's own App, with the REST server and Qiniu storage stand-ins started
 * before App first reads the base-URL and Qiniu-URL settings.
 */
public class TestApp extends App {
    static {
        StubServer.start();
        QiniuStorage.start();
    }

    /**
     * Each test gets a new application. ButterKnife's click debouncing is one static flag that a
     * task on the main looper turns back on; a test that ended before that task ran would leave
     * every later click of the run ignored, so each test starts with it on.
     */
    @Override
    public void onCreate() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Robolectric ends each test's application here. The windows of the screens the test opened
     * close with it, so that an answer arriving late for one of them (a request, a picture) lays
     * out nothing while the next test starts, before its application exists. Their screens and
     * this application leave the app's EventBus too: left on it, each would reload on every login
     * of the later tests.
     */
    @Override
    public void onTerminate() {
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            try {
                windows.removeView(window, true);
            } catch (RuntimeException e) {
                // a view's own detach code failed; its window is gone all the same
            }
        }
        super.onTerminate();
    }
}
