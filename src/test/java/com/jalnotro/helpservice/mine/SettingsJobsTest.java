package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11-15: settings home, account security (change mobile), linked accounts, account
 * cancellation and the legacy settings, each run by a fresh logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void logIn() {
        MineTests.start();
    }

    /** Job 11: the settings home logs the account out after the confirm dialog. */
    @Test
    public void settingsHomeLogsOut() {
        Activity settings = Screens.openKey(839);
        settings.findViewById(R.id.tvLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvOk).performClick();
        assertTrue(Screens.await(() -> !App.isLogin()));
        assertTrue(settings.isFinishing());
    }

    /**
     * Job 11 on: the settings' chat settings (CA 839 → 848) take who may message the user; the label
     * reads back each choice the server keeps.
     */
    @Test
    public void chatSettingsKeepWhoMayMessage() {
        Screens.openKey(839).findViewById(R.id.tvChatSetting).performClick();
        Activity chat = Screens.openNext();
        TextView who = chat.findViewById(R.id.tv_RevStrange);
        for (int choice : new int[]{R.id.tv_2, R.id.tv_1}) {
            chat.findViewById(R.id.ll_RevStrange).performClick();
            Screens.idle();
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            String label = choice == R.id.tv_2 ? "我关注的人" : "所有人";
            assertTrue(who.getText().toString(), Screens.await(() -> label.equals(who.getText().toString())));
        }
    }

    /**
     * Job 11 on: the settings' notifications (CA 840) and privacy (CA 841) read back the switches
     * turned on; those left alone stay off.
     */
    @Test
    public void notificationAndPrivacySwitchesAreKept() {
        Activity notices = Screens.openKey(840);
        for (int id : new int[]{R.id.sw_new, R.id.sw_user}) {
            notices.findViewById(id).performClick();
            Screens.idle();
        }
        Activity privacy = Screens.openKey(841);
        for (int id : new int[]{R.id.switchGz, R.id.switchDt}) {
            privacy.findViewById(id).performClick();
            Screens.idle();
        }
        Activity again = Screens.openKey(840);
        assertTrue(Screens.await(() -> ((Switch) again.findViewById(R.id.sw_new)).isChecked()));
        assertTrue(((Switch) again.findViewById(R.id.sw_user)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sw_group)).isChecked());
        Activity secrets = Screens.openKey(841);
        assertTrue(Screens.await(() -> ((Switch) secrets.findViewById(R.id.switchDt)).isChecked()));
        assertTrue(((Switch) secrets.findViewById(R.id.switchGz)).isChecked());
        assertFalse(((Switch) secrets.findViewById(R.id.switchFs)).isChecked());
    }

    /** Job 11 on: two users blacklisted from their home pages (1795 → 1670) are the rows of the blacklist (CA 866). */
    @Test
    public void blacklistListsTheBlacklistedUsers() {
        String userNo = App.getLoginBean().getUserNo();
        LoginBean[] others = {Session.register(Session.freshMobile(), Session.PASSWORD),
                Session.register(Session.freshMobile(), Session.PASSWORD)};
        Session.logout();
        Session.login(userNo, Session.PASSWORD);
        for (LoginBean other : others) {
            Activity page = Screens.openKey(1795, new Intent().putExtra("UserId", other.getUserId()));
            assertTrue(Screens.awaitDrawn(() -> Screens.texts(page).contains(other.getNickName() + "的家园")));
            page.findViewById(R.id.tvMore).performClick();
            Activity more = Screens.openNext();
            assertTrue(Screens.texts(more).contains("加入黑名单"));
            more.findViewById(R.id.cbBlackList).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
            Screens.idle();
        }
        Activity blacklist = Screens.openKey(866);
        RecyclerView rows = blacklist.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> rows.getAdapter().getItemCount() == 2));
        assertTrue(Screens.rows(rows).containsAll(Arrays.asList(others[0].getNickName(), others[1].getNickName())));
    }

    /** Job 12: identity check by SMS code, then a new mobile bound by its code. */
    @Test
    public void changeBoundMobile() {
        String mobile = Session.freshMobile();
        Screens.openKey(857).findViewById(R.id.llySendVerifyCode).performClick();
        Activity check = Screens.openNext();
        assertEquals("6", check.getIntent().getStringExtra("type"));
        ((EditText) check.findViewById(R.id.verifyEditText)).setText("1234");
        Activity change = Screens.openNext();
        ((EditText) change.findViewById(R.id.tvPhone)).setText(mobile);
        change.findViewById(R.id.tvLogin).performClick();
        Activity code = Screens.openNext();
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> mobile.equals(App.getLoginBean().getMobile())));
        assertTrue(Screens.texts(Screens.openKey(853)).contains(mobile));
    }

    /** Job 12 rule: a mobile number of other than 11 digits is refused before any code is sent. */
    @Test
    public void shortMobileIsRefused() {
        Activity change = Screens.openKey(865);
        ((EditText) change.findViewById(R.id.tvPhone)).setText("1390000000");
        change.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入11位数的手机号吗", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Job 13: a linked WeChat account is unlinked and the page closes. */
    @Test
    public void unlinkWeChat() {
        Activity linked = Screens.openKey(854, new Intent().putExtra("nickName", "wx-friend"));
        assertTrue(Screens.texts(linked).contains("wx-friend"));
        linked.findViewById(R.id.tvRelease).performClick();
        assertTrue(Screens.await(linked::isFinishing));
    }

    /** Job 13 rule: WeChat sign-in is not available here, so linking makes up no account. */
    @Test
    public void linkingWithoutShareSdkLinksNothing() {
        Activity security = Screens.openKey(853);
        security.findViewById(R.id.llyWXAccount).performClick();
        Screens.idle();
        assertEquals("", ((TextView) security.findViewById(R.id.tvWXAccount)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Job 14: cancelling the account (853 → 86802 → 86803): a wrong password is refused, the right
     * one reaches the result page, and the cancelled account can't log in any more.
     */
    @Test
    public void cancelAccount() {
        String userNo = App.getLoginBean().getUserNo();
        Screens.openKey(853).findViewById(R.id.tvCancelAccount).performClick();
        Screens.openNext().findViewById(R.id.tvNext).performClick();
        Activity verify = MineTests.openStarted();
        ((EditText) verify.findViewById(R.id.et_pwd)).setText("wrong123");
        verify.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) verify.findViewById(R.id.et_pwd)).setText(Session.PASSWORD);
        verify.findViewById(R.id.tvNext).performClick();
        assertEquals(86804, MineTests.started().getIntExtra("key_fragment", 0));
        Session.logout();
        Activity login = Screens.openKey(768);
        ((EditText) login.findViewById(R.id.etAccount)).setText(userNo);
        login.findViewById(R.id.tvPiPei).performClick();
        assertTrue(Screens.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 14 rule: a password shorter than 6 characters is not sent. */
    @Test
    public void cancelAccountNeedsAValidPassword() {
        Activity verify = Screens.openKey(86803);
        ((EditText) verify.findViewById(R.id.et_pwd)).setText("ab12");
        verify.findViewById(R.id.tvNext).performClick();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Job 15: the legacy change-password page sends the change and closes; the new password logs in. */
    @Test
    public void legacyChangePassword() {
        String userNo = App.getLoginBean().getUserNo();
        Activity page = Screens.openKey(99);
        ((EditText) page.findViewById(R.id.etCurrPwd)).setText(Session.PASSWORD);
        ((EditText) page.findViewById(R.id.etNewPwd)).setText("xyz98765");
        ((EditText) page.findViewById(R.id.etAffirmPwd)).setText("xyz98765");
        page.findViewById(R.id.tvChangePwd).performClick();
        assertTrue(Screens.await(page::isFinishing));
        Session.logout();
        assertEquals(userNo, Session.login(userNo, "xyz98765").getUserNo());
    }

    /**
     * Job 11 on: account security (853) → change password (864): a wrong current password is
     * refused; after the change the new one logs in and the old one no longer does.
     */
    @Test
    public void changedLoginPasswordReplacesTheOld() throws InterruptedException {
        String userNo = App.getLoginBean().getUserNo();
        Screens.openKey(853).findViewById(R.id.llyChangePaw).performClick();
        Activity page = Screens.openNext();
        for (String old : new String[]{"wrong123", Session.PASSWORD}) {
            ((EditText) page.findViewById(R.id.etOldPassword)).setText(old);
            ((EditText) page.findViewById(R.id.etNewPassword)).setText("new12345");
            page.findViewById(R.id.tvChange).performClick();
            Screens.idle();
            assertEquals(old.equals(Session.PASSWORD), Screens.await(page::isFinishing));
            Thread.sleep(1100); // the page takes one tap a second
        }
        assertEquals("账号或密码错误", loginHint(userNo, Session.PASSWORD));
        assertEquals(userNo, Session.login(userNo, "new12345").getUserNo());
    }

    /** Job 11 on: the account appeal (CA 851, 864's link) goes on to the image check for an account that exists only. */
    @Test
    public void accountAppealKnowsRegisteredAccounts() {
        Activity appeal = Screens.openKey(851);
        for (String account : new String[]{"99990000", App.getLoginBean().getUserNo()}) {
            ((EditText) appeal.findViewById(R.id.et_pwd)).setText(account);
            appeal.findViewById(R.id.tvNext).performClick();
            Screens.idle();
        }
        assertEquals("该账号没有注册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(Screens.await(() -> Session.windowView(R.id.sbVerify) != null));
    }

    /** The login screen's (CA 768) hint after userNo and password are tried there as Session.login does. */
    private static String loginHint(String userNo, String password) {
        Session.logout();
        Activity page = Screens.openKey(768);
        ((EditText) page.findViewById(R.id.etAccount)).setText(userNo);
        page.findViewById(R.id.tvPiPei).performClick();
        Session.popupRow(0).performClick();
        ((EditText) page.findViewById(R.id.etPwd)).setText(password);
        page.findViewById(R.id.tvLogin).performClick();
        TextView hint = page.findViewById(R.id.tvHine);
        assertTrue(Screens.await(() -> hint.getText().length() > 0));
        return hint.getText().toString();
    }

    /**
     * Job 11 on: vibration only, chosen on the notifications (CA 840), is kept when a category
     * switch is saved and when the screen is opened again.
     */
    @Test
    public void vibrationOnlyOutlastsTheNoticeConfig() {
        Activity notices = Screens.openKey(840);
        Switch voice = notices.findViewById(R.id.sw_voice);
        notices.findViewById(R.id.sw_new).performClick();
        assertTrue(Screens.await(voice::isClickable));
        voice.performClick();
        assertTrue(((Switch) notices.findViewById(R.id.sw_shake)).isChecked());
        notices.findViewById(R.id.sw_user).performClick();
        Screens.idle();
        Activity again = Screens.openKey(840);
        assertTrue(Screens.await(() -> ((Switch) again.findViewById(R.id.sw_user)).isChecked()));
        assertFalse(((Switch) again.findViewById(R.id.sw_voice)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_shake)).isChecked());
        assertEquals(1, App.ringerMode);
    }

    /** Job 15 rule: the two new passwords must agree. */
    @Test
    public void legacyChangePasswordRefusesMismatch() {
        Activity page = Screens.openKey(99);
        ((EditText) page.findViewById(R.id.etCurrPwd)).setText(Session.PASSWORD);
        ((EditText) page.findViewById(R.id.etNewPwd)).setText("xyz98765");
        ((EditText) page.findViewById(R.id.etAffirmPwd)).setText("xyz98766");
        page.findViewById(R.id.tvChangePwd).performClick();
        Screens.idle();
        assertEquals("你输入的两次新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    /** Job 15 rule: with both new-password fields left empty nothing is sent; the old password still logs in. */
    @Test
    public void legacyChangePasswordNeedsANewPassword() {
        String userNo = App.getLoginBean().getUserNo();
        Activity page = Screens.openKey(99);
        ((EditText) page.findViewById(R.id.etCurrPwd)).setText(Session.PASSWORD);
        page.findViewById(R.id.tvChangePwd).performClick();
        assertFalse(Screens.await(page::isFinishing));
        Session.logout();
        assertEquals(userNo, Session.login(userNo, Session.PASSWORD).getUserNo());
    }
}
