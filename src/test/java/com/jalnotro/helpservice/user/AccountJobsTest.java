package com.jalnotro.helpservice.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.stream.IntStream;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-10: log in, register, forgot password, third-party sign-in, legacy register; account appeal. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Job 6: a registered account logs in on the login screen, whose account and password
     * fields and 登录 a phone's window shows; the app keeps the user and connects RongCloud.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void registeredAccountLogsIn() {
        String mobile = Session.freshMobile();
        LoginBean registered = Session.register(mobile, Session.PASSWORD);
        Session.logout();
        assertFalse(App.isLogin());
        Activity page = Screens.openKey(768);
        assertTrue(Screens.awaitDrawn(() -> IntStream.of(R.id.etAccount, R.id.etPwd, R.id.tvLogin).allMatch(id -> Screens.onWindow(page.findViewById(id)))));
        LoginBean bean = Session.login(registered.getUserNo(), Session.PASSWORD);
        assertEquals(registered.getUserId(), bean.getUserId());
        assertEquals(mobile, bean.getMobile());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
    }

    /** Job 7: the register form (account, password, nickname, gender, birthday, slider, code) makes an account and opens the success page. */
    @Test
    public void registerFormMakesAnAccount() throws InterruptedException {
        String mobile = Session.freshMobile();
        Activity form = Screens.openKey(21249);
        ((EditText) form.findViewById(R.id.et_register_inner_account)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_register_inner_pwd)).setText(Session.PASSWORD);
        ((EditText) form.findViewById(R.id.et_register_inner_nickname)).setText("Neu");
        form.findViewById(R.id.tv_register_inner_gender).performClick();
        Screens.idle();
        Session.windowView(R.id.tv_popup_window_item_0).performClick();
        Thread.sleep(600); // the form drops taps less than 500 ms apart
        form.findViewById(R.id.tv_register_inner_birthday).performClick();
        Screens.idle();
        Session.windowView(R.id.tv_dialog_fragment_confirm).performClick();
        Screens.idle();
        form.findViewById(R.id.tv_register_inner_confirm).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.sbVerify) != null));
        SeekBar slider = (SeekBar) Session.windowView(R.id.sbVerify);
        slider.setProgress(120);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity code = Screens.openNext();
        assertEquals(21257, code.getIntent().getIntExtra("key_fragment", 0));
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> App.isLogin() && mobile.equals(App.getLoginBean().getMobile())));
        assertEquals("Neu", App.getLoginBean().getNickName());
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity success = Screens.openNext();
        assertEquals(21264, success.getIntent().getIntExtra("key_fragment", 0));
    }

    /** Job 7: 取消 in the register form's gender popup leaves the gender unpicked. */
    @Test
    public void genderPopupCancelPicksNoGender() {
        TextView gender = Screens.openKey(21249).findViewById(R.id.tv_register_inner_gender);
        gender.performClick();
        Screens.idle();
        Session.windowView(R.id.tv_popup_window_cancel).performClick();
        Screens.idle();
        assertEquals("", gender.getText().toString());
    }

    /** Job 7: quick register's code screen (CA 21250) registers the phone with the code; the success dialog's account number leads on to the profile step. */
    @Test
    public void quickRegisterCodeRegistersThePhone() {
        Activity code = Screens.openKey(21250, new Intent().putExtra("type", "快捷注册").putExtra("countryCode", "86")
                .putExtra("phone", Session.freshMobile()));
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvAccount) != null));
        Dialog done = ShadowDialog.getLatestDialog();
        String userNo = ((TextView) done.findViewById(R.id.tvAccount)).getText().toString();
        assertFalse(userNo.isEmpty());
        done.findViewById(R.id.tvOK).performClick();
        Intent profile = Screens.nextStarted();
        assertEquals(21252, profile.getIntExtra("key_fragment", 0));
        assertEquals(userNo, profile.getStringExtra("userNo"));
    }

    /** Job 7: the fill-in-info step a status-"4" login leads to (CA 21252) shows the register form to complete under its back button and title; an empty one is not sent. */
    @Test
    public void fillInfoStepShowsTheForm() {
        Activity fill = Screens.openKey(21252, new Intent().putExtra("pass", "").putExtra("userNo", "80012")
                .putExtra("nick", "小李").putExtra("type", "快捷登录补录信息"));
        assertTrue(Screens.texts(fill).containsAll(Arrays.asList("完善资料", "完成并提交")));
        View form = fill.findViewById(R.id.fragment_register_inner);
        assertTrue(Screens.awaitDrawn(() -> form.getHeight() > 0 && fill.findViewById(R.id.ivBack).getBottom() <= form.getTop()
                && fill.findViewById(R.id.tvTitle).getBottom() <= form.getTop()));
        fill.findViewById(R.id.tv_register_inner_confirm).performClick();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(fill.isFinishing());
    }

    /**
     * Job 8: forgot password from the login screen (768 → 21254): a 7-digit account sends nothing;
     * the account's code goes to its mobile (21257), and the new password set after the code
     * (21256) is what the account logs in with afterwards.
     */
    @Test
    public void resetPasswordIsTheNewLoginPassword() {
        String mobile = Session.freshMobile();
        LoginBean registered = Session.register(mobile, Session.PASSWORD);
        Session.logout();
        TextView forgot = Screens.openKey(768).findViewById(R.id.tvRetrievePassword);
        assertEquals("忘记密码", forgot.getText().toString());
        forgot.performClick();
        Activity find = Screens.openNext();
        for (String account : new String[]{"1001000", registered.getUserNo()}) {
            ((EditText) find.findViewById(R.id.etPhone)).setText(account);
            find.findViewById(R.id.tvNext).performClick();
            Screens.idle();
        }
        Activity code = Screens.openNext();
        assertTrue(Screens.texts(code).toString(), Screens.texts(code).contains(
                "我们已向 " + mobile.substring(0, 3) + " **** " + mobile.substring(7) + " 发送验证码短信，请查看短信并输入验证码"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity reset = Screens.openNext();
        assertEquals(21256, reset.getIntent().getIntExtra("key_fragment", 0));
        ((EditText) reset.findViewById(R.id.etPwd)).setText("new98765");
        reset.findViewById(R.id.tvOk).performClick();
        assertTrue(Screens.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        LoginBean bean = Session.login(registered.getUserNo(), "new98765");
        assertEquals(registered.getUserId(), bean.getUserId());
    }

    /**
     * Job 9: binding a platform account to an existing one (4377 → 4384) refuses a wrong password
     * and takes the right one of an account the new register flow made (it sends the password
     * encoded, the bind plain).
     */
    @Test
    public void platformBindTakesTheAccountsPassword() throws InterruptedException {
        String mobile = Session.freshMobile();
        Session.register(mobile, Session.PASSWORD);
        Session.logout();
        Screens.openKey(4377, new Intent().putExtra("openId", "wx-" + mobile).putExtra("openPlatform", "1")
                .putExtra("nickname", "微信昵称")).findViewById(R.id.tvBind).performClick();
        Activity bind = Screens.openNext();
        ((EditText) bind.findViewById(R.id.etPhone)).setText(mobile);
        for (String[] tried : new String[][]{{"wrong123", "账号或密码错误"}, {Session.PASSWORD, "登录成功"}}) {
            ((EditText) bind.findViewById(R.id.etPwd)).setText(tried[0]);
            bind.findViewById(R.id.tvBind).performClick();
            assertTrue(Screens.await(() -> tried[1].equals(ShadowToast.getTextOfLatestToast())));
            Thread.sleep(1100); // the page takes one tap a second
        }
        assertTrue(App.isLogin());
        assertEquals(mobile, App.getLoginBean().getMobile());
        assertEquals("恭喜您，绑定成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvBody)).getText().toString());
    }

    /** Job 9: WeChat sign-in on the login screen fails (no ShareSDK here): the loading closes, nobody is logged in, no account screen opens. */
    @Test
    public void thirdPartySignInFailsWithoutMakingAUser() {
        Activity login = Screens.openKey(768);
        login.findViewById(R.id.tvWeixiLogin).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(Screens.await(() -> !loading.isShowing()));
        assertFalse(App.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Job 10: the legacy register form checks the number, sends a code, and the code screen leads on to the profile step. */
    @Test
    public void legacyRegisterReachesTheProfileStep() {
        String mobile = Session.freshMobile();
        Activity form = Screens.openKey(770);
        ((EditText) form.findViewById(R.id.tvPhone)).setText(mobile);
        ((EditText) form.findViewById(R.id.etPwd)).setText(Session.PASSWORD);
        form.findViewById(R.id.tvLogin).performClick();
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity code = Screens.openNext();
        assertEquals(832, code.getIntent().getIntExtra("key_fragment", 0));
        assertEquals(mobile, code.getIntent().getStringExtra("mobile"));
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(834, profile.getIntExtra("key_fragment", 0));
        assertEquals(Session.PASSWORD, profile.getStringExtra("pwd"));
    }

    /** Job 10: the code screen's (CA 832) resend takes no tap while its countdown runs, so no second code is sent. */
    @Test
    public void codeScreenResendWaitsForItsCountdown() {
        Activity code = Screens.openKey(832, new Intent().putExtra("type", "1").putExtra("countryCode", "86")
                .putExtra("mobile", Session.freshMobile()).putExtra("pwd", Session.PASSWORD));
        TextView resend = code.findViewById(R.id.tvGetYzm);
        assertTrue(Screens.await(() -> resend.getText().toString().endsWith("秒后可重新获取验证码")));
        long t = SystemClock.uptimeMillis();
        resend.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        resend.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** In phone mode the login screen's match (CA 768) refuses a mobile with no account and offers the account on a registered one. */
    @Test
    public void phoneModeMatchOffersTheAccountOnTheMobile() throws InterruptedException {
        String mobile = Session.freshMobile();
        LoginBean registered = Session.register(mobile, Session.PASSWORD);
        Session.logout();
        Activity login = Screens.openKey(768);
        login.findViewById(R.id.rb_phone).performClick();
        ((EditText) login.findViewById(R.id.etAccount)).setText(Session.freshMobile());
        login.findViewById(R.id.tvPiPei).performClick();
        assertTrue(Screens.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast())));
        Thread.sleep(2100); // the match takes one tap in two seconds
        ((EditText) login.findViewById(R.id.etAccount)).setText(mobile);
        login.findViewById(R.id.tvPiPei).performClick();
        View row = Session.popupRow(0);
        assertNotNull(row);
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains(registered.getUserNo()));
    }

    /** Registering with an invite code (code page CA 21257) refuses one no account has and takes a user's account number. */
    @Test
    public void registerTakesOnlyAnExistingInviteCode() {
        LoginBean inviter = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.logout();
        String mobile = Session.freshMobile();
        Session.enterRegisterCode(mobile, Session.PASSWORD, "99999999");
        assertTrue(Screens.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(App.isLogin());
        Session.enterRegisterCode(mobile, Session.PASSWORD, inviter.getUserNo());
        assertTrue(Screens.await(() -> App.isLogin() && mobile.equals(App.getLoginBean().getMobile())));
    }

    /**
     * Account appeal (851 → 86805 → 86806): an unknown account is refused; a known one,
     * past the slider, picks its two friends (each follows it and is followed back) from the
     * users offered and gets a temporary password; 下一步 → 确认记住 opens the login screen,
     * where it logs in with that password.
     */
    @Test
    public void accountAppealGivesATemporaryPassword() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean[] friends = new LoginBean[2];
        for (int i = 0; i < 2; i++) {
            friends[i] = Session.register(Session.freshMobile(), Session.PASSWORD);
            Session.follow(me.getUserId());
        }
        Session.login(me.getUserNo(), Session.PASSWORD);
        for (LoginBean friend : friends) {
            Session.follow(friend.getUserId());
        }
        Session.logout();
        Activity appeal = Screens.openKey(851);
        ((EditText) appeal.findViewById(R.id.et_pwd)).setText("99999999");
        appeal.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "该账号没有注册".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) appeal.findViewById(R.id.et_pwd)).setText(me.getUserNo());
        appeal.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.sbVerify) != null));
        SeekBar slider = (SeekBar) Session.windowView(R.id.sbVerify);
        slider.setProgress(120);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        Activity verify = Screens.openNext();
        RecyclerView offered = verify.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(offered, friends[1].getNickName()) != null));
        for (LoginBean friend : friends) {
            Screens.rowWithText(offered, friend.getNickName()).performClick();
        }
        verify.findViewById(R.id.tvNext).performClick();
        Activity done = Screens.openNext();
        assertNotNull("no screen after the friend step", done);
        assertTrue(Screens.texts(done).contains("邦族休闲社区号：" + me.getUserNo()));
        done.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.tvComplete) != null));
        Session.windowView(R.id.tvComplete).performClick();
        assertEquals(768, Screens.nextStarted().getIntExtra("key_fragment", 0));
        Session.login(me.getUserNo(), done.getIntent().getStringExtra("linshiPwd"));
    }

    /** The legacy login screen (CA 112) of a sub-account, turned (recreated), keeps its login type. */
    @Test
    public void legacyLoginKeepsItsTypeWhenTurned() {
        ActivityController<ContentActivity> login = legacyScreen64(112, new Intent().putExtra("type", "3"));
        login.recreate();
        Screens.idle();
        assertTrue(Screens.texts(login.get()).contains("子账号登录"));
    }

    /** Closing the legacy code screen (CA 113) while its countdown runs stops the countdown. */
    @Test
    public void legacyCodeCountdownStopsWithItsScreen() throws InterruptedException {
        ActivityController<ContentActivity> code = legacyScreen64(113, new Intent().putExtra("type", "2")
                .putExtra("phone", Session.freshMobile()));
        assertTrue(Screens.await(() -> code.get().findViewById(R.id.tvTime).getVisibility() == View.VISIBLE));
        code.pause().stop().destroy();
        Thread.sleep(1500); // the next tick comes a second after the last
        Screens.idle();
    }

    private static ActivityController<ContentActivity> legacyScreen64(int key, Intent extras) {
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class, new Intent(extras)
                .setClass(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", key)).setup();
        Screens.idle();
        return screen;
    }

    /** The set-avatar step's birthday (CA 834), confirmed on 20 April, shows the age and the sign of that day (金牛座). */
    @Test
    public void birthdayPickerShowsTheSignOfThePickedDay() {
        Activity step = Screens.openKey(834, new Intent().putExtra("mobile", Session.freshMobile()).putExtra("pwd", Session.PASSWORD));
        step.findViewById(R.id.tvBirthday).performClick();
        Screens.idle();
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup wheels = (ViewGroup) sheet.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(3); // 4月
        ((NumberPicker) wheels.getChildAt(2)).setValue(19); // 20日
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick(); // 确定
        Screens.idle();
        // it opens on the newest year it offers, 18 years back
        LocalDate today = LocalDate.now();
        int age = 18 - (today.isBefore(today.withMonth(4).withDayOfMonth(20)) ? 1 : 0);
        assertEquals(age + "岁  金牛座", ((TextView) step.findViewById(R.id.tvBirthday)).getText().toString());
    }
}
