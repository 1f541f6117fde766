package com.jalnotro.helpservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Random;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in fresh account, made through the app's own screens against the REST server
 * stand-in: {@link #login()} registers a new mobile number on the register flow's code page
 * (CA 21257, opened with the "注册" type and registerBean extras the register form puts), logs
 * out as the app's settings do, then logs in on the login screen (CA 768): account number, the
 * match step (tvPiPei, then the offered mobile), password, tvLogin. It ends with App.isLogin()
 * true and RongIM connected by the app's own getToken/connet; the screens the flow started are
 * taken off the started-activity queue.
 */
public final class Session {

    /** The password of the accounts made here (6-20 letters and digits, as the app wants). */
    public static final String PASSWORD = "abc12345";

    private static final Random RANDOM = new Random();

    private Session() {
    }

    /** Registers a fresh mobile account and logs it in through the login screen. */
    public static LoginBean login() {
        LoginBean registered = register(freshMobile(), PASSWORD);
        logout();
        return login(registered.getUserNo(), PASSWORD);
    }

    /** A random, unused-looking mainland mobile number. */
    public static String freshMobile() {
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** Registers mobile/password on the register code page (CA 21257); answers the app's login bean. */
    public static LoginBean register(String mobile, String password) {
        enterRegisterCode(mobile, password, null);
        check(Screens.await(() -> App.isLogin() && mobile.equals(App.getLoginBean().getMobile())), "register " + mobile);
        Screens.idle();
        drainStarted();
        return App.getLoginBean();
    }

    /** Enters the code on the register code page (CA 21257) for mobile/password and an invite code (null: none). */
    public static void enterRegisterCode(String mobile, String password, String inviteCode) {
        RegisterNeedInfoBean bean = new RegisterNeedInfoBean();
        bean.setInvitationCode(inviteCode);
        bean.setBirthday("19900307");
        bean.setNickName("u" + mobile.substring(7));
        bean.setPassword(password);
        bean.setSex("1");
        bean.setSocietytype("1");
        bean.setAccountType(0);
        bean.setCountryCode("86");
        bean.setMobile(mobile);
        Activity page = Screens.openKey(21257, new Intent().putExtra("type", "注册").putExtra("registerBean", bean));
        ((EditText) page.findViewById(R.id.verifyEditText)).setText("1234");
    }

    /** The logged-in user follows userId with 关注 on that user's home page (CA 1795). */
    public static void follow(String userId) {
        Activity page = Screens.openKey(1795, new Intent().putExtra("UserId", userId));
        check(Screens.awaitDrawn(() -> Screens.texts(page).stream().anyMatch(text -> text.endsWith("的家园"))), "home page of " + userId);
        page.findViewById(R.id.llyGz).performClick();
        Screens.idle();
    }

    /** The logged-in user me and friend follow each other (friends); ends logged in as me. */
    public static void befriend(LoginBean me, LoginBean friend) {
        follow(friend.getUserId());
        login(friend.getUserNo(), PASSWORD);
        follow(me.getUserId());
        login(me.getUserNo(), PASSWORD);
    }

    /** Logs out as the app's settings screen does. */
    public static void logout() {
        App.setLoginBean(null);
        RongIM.getInstance().logout();
    }

    /** Logs userNo in on the login screen (CA 768) with the match step; answers the app's login bean. */
    public static LoginBean login(String userNo, String password) {
        Activity page = Screens.openKey(768);
        ((EditText) page.findViewById(R.id.etAccount)).setText(userNo);
        page.findViewById(R.id.tvPiPei).performClick();
        View row = popupRow(0);
        check(row != null, "no match offered for " + userNo);
        row.performClick();
        ((EditText) page.findViewById(R.id.etPwd)).setText(password);
        page.findViewById(R.id.tvLogin).performClick();
        check(Screens.await(() -> App.isLogin() && userNo.equals(App.getLoginBean().getUserNo())
                && RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED), "login " + userNo);
        Screens.idle();
        drainStarted();
        return App.getLoginBean();
    }

    /** Row i of the list in the newest popup window (waits for it to show). */
    public static View popupRow(int i) {
        View[] row = new View[1];
        Screens.await(() -> {
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            for (int w = windows.size() - 1; w >= 0 && row[0] == null; w--) {
                boolean popup = ((WindowManager.LayoutParams) windows.get(w).getLayoutParams()).type
                        != WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                RecyclerView list = popup ? Screens.find(windows.get(w), RecyclerView.class) : null;
                if (list != null && list.getChildCount() > i) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The shown view with this id in the newest window holding one (popups, dialogs, screens). */
    public static View windowView(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View v = windows.get(w).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the flow's own next screens (register success page, main tabs) are not the test's
        }
    }

    private static void check(boolean ok, String what) {
        if (!ok) {
            throw new AssertionError("Session: " + what + " did not complete");
        }
    }
}
