/*
 * Drives screens that nothing else in the app opens, a mortgage calculator, an older launch screen
 * and a filter demo, and checks what each shows or starts. The three calculator tests go through
 * calculate, which types an amount, taps calculate and returns the whole result text, so each test
 * splits that text into lines or checks the toast left when input is refused. The splash test
 * grants every permission first, then moves the main looper's clock forward to reach the delayed
 * start.
 */
package com.jalnotro.helpservice.demo;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnotro.helpservice.LauncherActivity;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.mvp.activity.Activity_Main;
import com.jalnotro.helpservice.mvp.activity.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 76: the unreferenced dev / demo screens (mortgage calculator, old splash, filter demo). */
@RunWith(RobolectricTestRunner.class)
public class DemoJobsTest {

    /** Job 76: the mortgage calculator gives the equal-instalment monthly payment (100万, 30 years, 4.9%). */
    @Test
    public void job76_mortgageEqualInstalments() {
        Activity_Main calculator = Screens.open(Activity_Main.class, new Intent());
        // Equal instalments use P·r·(1+r)^n/((1+r)^n−1) with P = 1,000,000, r = 0.049/12 ≈
        // 0.0040833 and n = 360, giving 5307.27.
        assertEquals("每月月供：5307.27元", calculate(calculator, "100").split("\n")[0]);
    }

    /** Equal principal: first month = principal/months + principal*monthly rate, then falling by base*rate. */
    @Test
    public void mortgageEqualPrincipal() {
        Activity_Main calculator = Screens.open(Activity_Main.class, new Intent());
        ((RadioButton) calculator.findViewById(R.id.rbEqualPrincipal)).setChecked(true);
        String[] lines = calculate(calculator, "100").split("\n");
        // 1,000,000/360 = 2777.78 of principal plus 1,000,000 × 0.0040833 = 4083.33 of interest
        // gives 6861.11.
        assertEquals("首月月供：6861.11元", lines[0]);
        // Each month's payment falls by the fixed principal times the monthly rate: 2777.78 ×
        // 0.0040833 ≈ 11.34.
        assertEquals("每月递减：11.34元", lines[1]);
        // The interest falls linearly from 4083.33 over 360 months, so the total is 4083.33 ×
        // 361/2 ≈ 737041.67.
        assertEquals("支付利息：737041.67元", lines[2]);
    }

    /** A missing amount is refused with the app's message and no result. */
    @Test
    public void mortgageWithoutAmountIsRefused() {
        Activity_Main calculator = Screens.open(Activity_Main.class, new Intent());
        // A refused input leaves the result text empty, so the toast is the only sign of the
        // refusal.
        assertEquals("", calculate(calculator, ""));
        assertEquals("请输入贷款总额、年限和利率", ShadowToast.getTextOfLatestToast());
    }

    /** The old splash opens the main screen after its 2 s, once the permissions are answered. */
    @Test
    public void oldSplashOpensMainAfterTwoSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.CHANGE_WIFI_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.SYSTEM_ALERT_WINDOW");
        LauncherActivity splash = Screens.open(LauncherActivity.class, new Intent());
        // Nothing has started yet, which shows the launch is timed rather than immediate.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The filter demo shows the house list's four filter tabs. */
    @Test
    public void filterDemoShowsItsTabs() {
        FilterActivity filter = Screens.open(FilterActivity.class, new Intent());
        List<String> texts = Screens.texts(filter);
        // The list of all on-screen texts becomes the failure message, so a missing tab is easy to
        // diagnose.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("区域", "价格", "户型", "更多")));
    }

    private static String calculate(Activity_Main calculator, String amount) {
        ((EditText) calculator.findViewById(R.id.etLoanAmount)).setText(amount);
        calculator.findViewById(R.id.btnCalculate).performClick();
        // The result is read straight after the click, with no looper idling, so the click handler
        // itself must fill in the text.
        return ((TextView) calculator.findViewById(R.id.tvResult)).getText().toString();
    }
}
