package com.jalnotro.helpservice.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social tests' shared steps, taken through the app's own screens. */
final class SocialSteps {

    private SocialSteps() {
    }

    /** The main screen on its nearby tab. */
    static TabMainActivity nearbyTab() {
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        return main;
    }

    /**
     * Publishes a text dynamic as the logged-in user does: nearby tab, 发表 (ivOther) opens the
     * publish screen, text, 完成. Answers the nearby tab, pulled to refresh.
     */
    static TabMainActivity publish(String text) {
        TabMainActivity main = nearbyTab();
        main.findViewById(R.id.ivOther).performClick();
        Activity release = Screens.openNext();
        assertTrue(String.valueOf(release), release instanceof ReleaseDynamicsActivity);
        ((EditText) release.findViewById(R.id.etRemark)).setText(text);
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue("publish screen closes", Screens.awaitDrawn(release::isFinishing));
        refresh(dynamics(main));
        assertTrue("nearby lists " + text, Screens.awaitDrawn(() -> Screens.texts(dynamics(main).getView()).contains(text)));
        return main;
    }

    /** The nearby tab's dynamics page. */
    static DynamicFragment dynamics(TabMainActivity main) {
        NearbyFragment nearby = fragment(main.getSupportFragmentManager(), NearbyFragment.class);
        return fragment(nearby.getChildFragmentManager(), DynamicFragment.class);
    }

    /** Pulls the page's list to refresh, as the finger does. */
    static void refresh(Fragment page) {
        ((SmartRefreshLayout) page.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        Screens.idle();
    }

    /** Taps row i of the page's list. */
    static void tapRow(Fragment page, int i) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.getChildAt(i).performClick();
        Screens.idle();
    }

    /** Item i of the page's list. */
    @SuppressWarnings("unchecked")
    static <T> T row(Fragment page, int i) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        return (T) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i);
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + manager.getFragments());
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** The next screen the app started (left on the queue for openNext). */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Drops the screens the app started so far. */
    static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not the step's screen
        }
    }

    /** Keeps the DataSynEvents the app posts while registered on EventBus. */
    public static class Events {
        final List<DataSynEvent> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(DataSynEvent event) {
            seen.add(event);
        }

        boolean has(int key, Object data, Object append) {
            for (DataSynEvent e : seen) {
                if (e.key == key && data.equals(e.data) && (append == null || append.equals(e.append))) {
                    return true;
                }
            }
            return false;
        }
    }

    static View child(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + id, v != null);
        return v;
    }
}
