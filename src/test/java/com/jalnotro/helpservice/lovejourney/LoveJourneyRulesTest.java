package com.jalnotro.helpservice.lovejourney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.localservice.ButterKnifeClicks;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJPrivacySettingActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.UnbindActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.WeSettingActivity;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the "we" page (job 68): who may be bound, what a single user sees, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class LoveJourneyRulesTest {


    /** A single user's "we" page hides the couple-only entries, and the love date can't be edited. */
    @Test
    public void singleUserSeesNoCoupleEntries() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        LJHomeActivity home = weTab();
        View showLove = home.findViewById(R.id.tv_azl_we_show_love);
        assertTrue(Screens.await(() -> showLove.getVisibility() == View.GONE));
        assertEquals(View.GONE, home.findViewById(R.id.tv_azl_we_setting).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_azl_we_realname_auth).getVisibility());
        drainStarted();
        home.findViewById(R.id.ll_azl_we_love_days).performClick();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A picked friend the bind check says is not yet followed gets no application: the tip says
     * so, and 去关注 opens that person's home page (CA 1795).
     */
    @Test
    public void pickedUserNotYetFollowedIsNotAsked() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String partnerId = "p" + System.nanoTime();
        JsonObject check = new JsonObject();
        check.addProperty("bindUserId", partnerId);
        check.addProperty("checkCouple", "true");
        check.addProperty("checkFriend", "false");
        StubServer.publish("account/social/couple/bind/check", check);

        LJHomeActivity home = weTab();
        home.findViewById(R.id.tv_azl_we_partner).performClick();
        Intent[] picker = new Intent[1];
        assertTrue(Screens.await(() -> (picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(1654, picker[0].getIntExtra("key_fragment", 0));
        shadowOf(home).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtra("userIds", partnerId));

        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tips_content) != null));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("对方还不是你的好友，先关注对方吧",
                ((TextView) tip.findViewById(R.id.tv_dialog_tips_content)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tip.findViewById(R.id.tv_dialog_tips_confirm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1795, next.getIntExtra("key_fragment", 0));
        assertEquals(partnerId, next.getStringExtra("UserId"));
    }

    /**
     * Unbinding (settings → 解除关系) needs the box ticked and the question confirmed: cancel
     * keeps the couple; 确认 sends it and closes the page.
     */
    @Test
    public void unbindNeedsTickAndConfirmation() throws ReflectiveOperationException {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        WeSettingActivity settings = Screens.open(WeSettingActivity.class, new Intent()
                .putExtra("coupleRelationId", "c" + System.nanoTime()).putExtra("loveDays", 12).putExtra("challengeDays", 3));
        settings.findViewById(R.id.tv_azl_we_unbind).performClick();
        Activity unbind = Screens.openNext();
        assertTrue(unbind instanceof UnbindActivity);
        assertTrue(Screens.texts(unbind).contains("我们相爱了12天"));

        View row = unbind.findViewById(R.id.ll_azl_we_unbind);
        assertFalse(row.isEnabled());
        ((CheckBox) unbind.findViewById(R.id.cb_azl_we_unbind)).setChecked(true);
        assertTrue(row.isEnabled());

        row.performClick();
        CommonNoticeDialog question = notice((AppCompatActivity) unbind);
        assertTrue(Screens.texts(question.getDialog().getWindow().getDecorView()).contains("我们就这么结束了吗？"));
        question.getDialog().findViewById(R.id.tvCancel).performClick();
        Screens.idle();
        assertFalse(unbind.isFinishing());

        ButterKnifeClicks.enable();
        row.performClick();
        notice((AppCompatActivity) unbind).getDialog().findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(unbind::isFinishing));
    }

    /**
     * Privacy (settings → 隐私设置): a choice left with back is not kept; one completed is what the
     * settings read back and the privacy page shows next time.
     */
    @Test
    public void privacyChoiceIsReadBack() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        WeSettingActivity settings = Screens.open(WeSettingActivity.class, new Intent().putExtra("coupleRelationId", "c" + System.nanoTime()));
        assertEquals("0", privacy(settings, R.id.cl2, R.id.ivBack).getStringExtra("controlType"));
        assertEquals("0", privacy(settings, R.id.cl3, R.id.tvComplete).getStringExtra("controlType"));
        Intent again = privacy(settings, R.id.cl1, R.id.ivBack);
        assertEquals("3", again.getStringExtra("controlType"));
        assertEquals(View.VISIBLE, Screens.open(LJPrivacySettingActivity.class, again).findViewById(R.id.iv3).getVisibility());
    }

    /**
     * Privacy: the friends a page was opened with as "not shown to" (option 6) are not handed
     * back as the "shown to" list (option 5) when that option is tapped and its picker left.
     */
    @Test
    public void friendsKeptFromViewAreNotMadeTheAllowedOnes() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        LJPrivacySettingActivity page = Screens.open(LJPrivacySettingActivity.class, new Intent().putExtra("controlType", "6")
                .putExtra("controlUserIds", "u1").putExtra("controlUserNames", "小明"));
        page.findViewById(R.id.cl5).performClick();
        page.findViewById(R.id.tvComplete).performClick();
        Intent back = shadowOf(page).getResultIntent();
        assertEquals("5", back.getStringExtra("controlType"));
        assertFalse("u1".equals(back.getStringExtra("controlUserIds")));
    }

    /**
     * Privacy: the friends a page was opened with as "shown to" (option 5) are not handed back
     * as the "not shown to" list (option 6) when that option is tapped and its picker left.
     */
    @Test
    public void allowedFriendsAreNotMadeTheOnesKeptFromView() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        LJPrivacySettingActivity page = Screens.open(LJPrivacySettingActivity.class, new Intent().putExtra("controlType", "5")
                .putExtra("controlUserIds", "u1").putExtra("controlUserNames", "小明"));
        page.findViewById(R.id.cl6).performClick();
        page.findViewById(R.id.tvComplete).performClick();
        Intent back = shadowOf(page).getResultIntent();
        assertEquals("6", back.getStringExtra("controlType"));
        assertFalse("u1".equals(back.getStringExtra("controlUserIds")));
    }

    /** Opens the privacy page from settings, taps row then leave (back or 完成), hands its answer back; answers the page's intent. */
    private static Intent privacy(WeSettingActivity settings, int row, int leave) {
        settings.findViewById(R.id.tv_azl_we_private_setting).performClick();
        Intent[] opened = new Intent[1];
        assertTrue(Screens.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        LJPrivacySettingActivity page = Screens.open(LJPrivacySettingActivity.class, opened[0]);
        page.findViewById(row).performClick();
        page.findViewById(leave).performClick();
        shadowOf(settings).receiveResult(opened[0], shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Screens.idle();
        return opened[0];
    }

    private static LJHomeActivity weTab() {
        LJHomeActivity home = Screens.open(LJHomeActivity.class, new Intent());
        home.findViewById(R.id.rb_azl_we).performClick();
        Screens.idle();
        return home;
    }

    static CommonNoticeDialog notice(AppCompatActivity activity) {
        Screens.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonNoticeDialog && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (CommonNoticeDialog) f;
            }
        }
        throw new AssertionError("no question shown");
    }

    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the page opened on its own are not the step's
        }
    }
}
