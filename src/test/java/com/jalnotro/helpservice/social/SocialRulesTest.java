package com.jalnotro.helpservice.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under jobs 24-26: what may be published, the like toggle, empty comments. */
@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {

    /** The publish screen's 完成 stays off while there is neither text nor a picture: a tap publishes nothing. */
    @Test
    public void publishNeedsTextOrMedia() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.nearbyTab();
        main.findViewById(R.id.ivOther).performClick();
        Activity release = Screens.openNext();
        assertTrue(String.valueOf(release), release instanceof ReleaseDynamicsActivity);
        TextView complete = release.findViewById(R.id.tvComplete);
        EditText remark = release.findViewById(R.id.etRemark);
        assertFalse(complete.isSelected());

        remark.setText("周末");
        assertTrue(complete.isSelected());
        remark.setText("");
        assertFalse(complete.isSelected());
        complete.performClick();
        Screens.idle();
        assertFalse(release.isFinishing());
    }

    /** On a dynamic's details (CA 1793) 赞 likes it and a second tap takes the like back. */
    @Test
    public void likeOnDetailsTogglesBack() {
        Activity details = ownDynamicDetails("湖边散步");
        TextView like = details.findViewById(R.id.tvDianZan);
        assertFalse(like.isSelected());
        like.performClick();
        assertTrue(Screens.awaitDrawn(like::isSelected));
        like.performClick();
        assertTrue(Screens.awaitDrawn(() -> !like.isSelected()));
    }

    /** A comment of blanks only is refused with the app's message and nothing is posted. */
    @Test
    public void blankCommentIsRefused() {
        Activity details = ownDynamicDetails("雨后彩虹");
        String dymcId = details.getIntent().getStringExtra("dymcId");
        details.findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(details, SendCommentDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("   ");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();
        assertEquals("不能输入空字符", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        Activity again = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again).contains("雨后彩虹")));
        assertTrue(Screens.awaitDrawn(() -> again.findViewById(R.id.rvComment).getVisibility() == View.GONE));
    }

    /** A fresh user publishes text; answers the details screen (CA 1793) of that dynamic, loaded. */
    private static Activity ownDynamicDetails(String text) {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish(text);
        String dymcId = null;
        for (int i = 0; dymcId == null; i++) {
            DymcNearBean.DataListBean row = SocialSteps.row(SocialSteps.dynamics(main), i);
            dymcId = text.equals(row.getContent()) ? row.getDymcId() : null;
        }
        Activity details = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(details).contains(text)));
        return details;
    }
}
