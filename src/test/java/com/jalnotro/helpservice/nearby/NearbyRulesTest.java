package com.jalnotro.helpservice.nearby;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the nearby and find-friends jobs (27, 28) rest on. */
@RunWith(RobolectricTestRunner.class)
public class NearbyRulesTest {

    /** A guest's 发表 on the nearby tab opens the login (CA 768), not the publish screen. */
    @Test
    public void guestPublishOpensTheLogin() {
        Session.logout();
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the main tabs opened themselves
        }
        View nearby = NearbyJobsTest.nearby(main).getView();
        nearby.findViewById(R.id.ivOther).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(768, next.getIntExtra("key_fragment", 0));
    }

    /**
     * The nearby dynamics page shows the nearby page the app loaded at its start as soon as the
     * tab opens, without a pull: the dynamics near (other users' too), or its empty view.
     */
    @Test
    public void nearbyDynamicsShowTheStartLoadAtOnce() {
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        for (Fragment page : NearbyJobsTest.nearby(main).getChildFragmentManager().getFragments()) {
            if (page instanceof DynamicFragment) {
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                assertTrue(Screens.texts(page.getView()).toString(), Screens.texts(page.getView()).contains("暂无内容")
                        || list.getChildCount() > 0);
                return;
            }
        }
        throw new AssertionError("no nearby dynamics page");
    }
}
