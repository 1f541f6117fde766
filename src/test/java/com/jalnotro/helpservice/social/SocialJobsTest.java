package com.jalnotro.helpservice.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Jobs 24-26: person home page and follow, dynamic details and comments, publishing a dynamic. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /** Job 24: B's home page (CA 1795) shows B; 关注 follows B (the app's follow event for B). */
    @Test
    public void personHomePageShowsThePersonAndFollows() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity page = Screens.openKey(1795, new Intent().putExtra("UserId", b.getUserId()));
        assertTrue(Screens.texts(page).toString(),
                Screens.awaitDrawn(() -> Screens.texts(page).contains(b.getNickName() + "的家园")));

        SocialSteps.Events events = new SocialSteps.Events();
        EventBus.getDefault().register(events);
        try {
            page.findViewById(R.id.llyGz).performClick();
            assertTrue(Screens.awaitDrawn(() -> events.has(3057, b.getUserId(), "1")));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Job 25: a comment written on the dynamic's details (CA 1793) shows there. */
    @Test
    public void commentPostedShowsUnderTheDynamic() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish("今天去爬山");
        DymcNearBean.DataListBean row = SocialSteps.row(SocialSteps.dynamics(main), 0);

        Activity details = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(details).contains("今天去爬山")));
        details.findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(details, SendCommentDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("风景真好");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();

        Activity again = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
        assertTrue(Screens.texts(again).toString(), Screens.awaitDrawn(() -> Screens.texts(again).contains("风景真好")));
    }

    /** Job 26: a text dynamic published on the publish screen shows in the nearby dynamics. */
    @Test
    public void publishedDynamicShowsInNearbyDynamics() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish("周末一起打球");
        Fragment page = SocialSteps.dynamics(main);
        assertTrue(Screens.texts(page.getView()).contains("周末一起打球"));
    }
}
