package com.jalnotro.helpservice.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the account jobs rest on: wrong password, the match step, a number registered twice, the birthday wheels. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /** Job 6: a wrong password is refused with the server's message and nobody is logged in. */
    @Test
    public void wrongPasswordIsRefused() {
        LoginBean registered = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.logout();
        Activity login = Screens.openKey(768);
        ((EditText) login.findViewById(R.id.etAccount)).setText(registered.getUserNo());
        login.findViewById(R.id.tvPiPei).performClick();
        Session.popupRow(0).performClick();
        ((EditText) login.findViewById(R.id.etPwd)).setText("wrong12345");
        login.findViewById(R.id.tvLogin).performClick();
        TextView hint = login.findViewById(R.id.tvHine);
        assertTrue(Screens.await(() -> "账号或密码错误".equals(hint.getText().toString())));
        assertFalse(App.isLogin());
    }

    /** Job 6: without the match step the login button stays off and a tap logs nobody in. */
    @Test
    public void loginNeedsTheMatchStep() {
        LoginBean registered = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.logout();
        Activity login = Screens.openKey(768);
        ((EditText) login.findViewById(R.id.etAccount)).setText(registered.getUserNo());
        ((EditText) login.findViewById(R.id.etPwd)).setText(Session.PASSWORD);
        assertFalse(login.findViewById(R.id.tvLogin).isSelected());
        login.findViewById(R.id.tvLogin).performClick();
        Screens.idle();
        assertFalse(App.isLogin());
    }

    /** Job 7: a number that is already registered is refused on the code step with the server's message. */
    @Test
    public void numberRegisteredTwiceIsRefused() {
        String mobile = Session.freshMobile();
        Session.register(mobile, Session.PASSWORD);
        Session.logout();
        RegisterNeedInfoBean bean = new RegisterNeedInfoBean();
        bean.setPassword("other12345");
        bean.setNickName("again");
        bean.setSex("2");
        bean.setBirthday("19850101");
        bean.setSocietytype("1");
        bean.setAccountType(0);
        bean.setCountryCode("86");
        bean.setMobile(mobile);
        Activity code = Screens.openKey(21257, new Intent().putExtra("type", "注册").putExtra("registerBean", bean));
        ((EditText) code.findViewById(R.id.verifyEditText)).setText("1234");
        assertTrue(Screens.await(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(App.isLogin());
    }

    /** Job 7: a birthday wheeled to the 31st and then to February reads as the day the day wheel shows. */
    @Test
    public void birthdayDayFollowsTheMonth() {
        Activity form = Screens.openKey(21249);
        form.findViewById(R.id.tv_register_inner_birthday).performClick();
        Screens.idle();
        Screens.dragWheel(Session.windowView(R.id.loopView_dialog_birthday_day), 14, 1);    // 01 back to 31
        Screens.dragWheel(Session.windowView(R.id.loopView_dialog_birthday_month), 14, -1); // 01 on to 02
        TextView date = (TextView) Session.windowView(R.id.tv_dialog_select_birthday_date);
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("年2月1日"));
    }
}
