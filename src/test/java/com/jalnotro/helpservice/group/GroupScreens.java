package com.jalnotro.helpservice.group;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps the group tests share: the logged-in account, toasts, rows, popups and posted events. */
public final class GroupScreens {

    private GroupScreens() {
    }

    static void login() {
        Session.register(Session.freshMobile(), Session.PASSWORD); // TODO Session.login() once it works
    }

    /** The text of the newest toast (plain or the app's own toast view), or null. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain;
        }
        return t.getView() == null ? null : String.join("", Screens.texts(t.getView()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of a list as a finger would (the row's own view). */
    static void clickRow(RecyclerView list, int i) {
        Screens.await(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        Screens.idle();
    }

    /** The first visible view under root showing exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until view shows text (one of its TextViews); fails listing what it shows. */
    static void assertShows(View view, String text) {
        if (!Screens.await(() -> Screens.texts(view).contains(text))) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + Screens.texts(view));
        }
    }

    /** The root view of the newest window (a popup or dialog over the screen). */
    static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** The DataSynEvent keys posted while registered. */
    public static class Events {
        final List<Integer> keys = new ArrayList<>();

        void register() {
            EventBus.getDefault().register(this);
        }

        void unregister() {
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void on(DataSynEvent event) {
            keys.add(event.key);
        }
    }
}
