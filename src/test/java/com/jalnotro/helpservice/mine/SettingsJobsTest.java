package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Job 14: cancelling the account: empty wallet, password confirmed, result page. */
    @Test
    public void cancelAccount() {
        Screens.openKey(86802).findViewById(R.id.tvNext).performClick();
        Activity verify = MineTests.openStarted();
        ((EditText) verify.findViewById(R.id.et_pwd)).setText(Session.PASSWORD);
        verify.findViewById(R.id.tvNext).performClick();
        assertEquals(86804, MineTests.started().getIntExtra("key_fragment", 0));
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

    /** Job 15: the legacy change-password page sends the change and closes. */
    @Test
    public void legacyChangePassword() {
        Activity page = Screens.openKey(99);
        ((EditText) page.findViewById(R.id.etCurrPwd)).setText(Session.PASSWORD);
        ((EditText) page.findViewById(R.id.etNewPwd)).setText("xyz98765");
        ((EditText) page.findViewById(R.id.etAffirmPwd)).setText("xyz98765");
        page.findViewById(R.id.tvChangePwd).performClick();
        assertTrue(Screens.await(page::isFinishing));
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
}
