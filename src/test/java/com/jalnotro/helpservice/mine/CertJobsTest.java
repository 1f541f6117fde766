package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterCreditRecordAdapter;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20-23: credit score, real-name certification, sub-accounts of a merchant and
 * appointments, each run by a fresh logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class CertJobsTest {

    @Before
    public void logIn() {
        MineTests.start();
    }

    /** Job 20: the credit page shows the server's score and hands it to the score page. */
    @Test
    public void creditScoreGoesToTheScorePage() {
        Activity credit = Screens.openKey(121);
        assertTrue(Screens.await(() -> Screens.texts(credit).contains("当前0分")));
        credit.findViewById(R.id.llRecord).performClick();
        assertTrue(Screens.texts(Screens.openNext()).contains("您的信用分为0分"));
    }

    /** Job 20 rule: no credit records shows the empty view. */
    @Test
    public void noCreditRecordsShowsTheEmptyView() {
        Activity records = Screens.openKey(1286);
        assertTrue(Screens.await(() -> records.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(records.findViewById(R.id.ll_empty)).contains("暂无数据")); // the empty view says so
    }

    /**
     * Job 21: name, ID number and both ID photos are uploaded and submitted; the certification
     * page (CA 8193) then shows it under review, and the merchant certification (CA 8194) opens
     * but takes no application before it passes.
     */
    @Test
    public void realNameCertificationIsSubmitted() throws IOException {
        Activity form = fillCertification("11010519491231002X");
        form.findViewById(R.id.tvNext).performClick();
        Activity result = MineTests.openStarted();
        assertEquals(8193, result.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.texts(result).contains("实名认证信息提交成功！"));
        Activity again = Screens.openKey(8193);
        assertTrue(Screens.await(() -> Screens.texts(again).contains("实名认证信息审核中...")));
        Activity merchant = Screens.openKey(8194);
        Screens.idle();
        merchant.findViewById(R.id.clIndividualBusiness).performClick();
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
    }

    /** The real-name details (CA 8193) of a user who never submitted send them to the form (CA 1799). */
    @Test
    public void realNameDetailsWithNothingSubmittedOpenTheForm() {
        Activity details = Screens.openKey(8193);
        assertEquals(1799, Screens.nextStarted().getIntExtra("key_fragment", 0));
        assertTrue(details.isFinishing());
    }

    /** Job 21 rule: an ID number that fails the app's check is refused before any upload. */
    @Test
    public void invalidIdNumberIsRefused() throws IOException {
        Activity form = fillCertification("110105194912310021");
        form.findViewById(R.id.tvNext).performClick();
        Screens.idle();
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Unticking the agreement on a filled real-name form takes the Next button away again. */
    @Test
    public void untickedAgreementDisablesNext() throws IOException {
        Activity form = fillCertification("11010519491231002X");
        assertTrue(form.findViewById(R.id.tvNext).isEnabled());
        form.findViewById(R.id.tvAgreement).performClick();
        assertFalse(form.findViewById(R.id.tvNext).isEnabled());
    }

    /**
     * Job 21: a camera capture that comes back with no photo the form can find (as when the form
     * was made anew while the camera was open) leaves the form as it was.
     */
    @Test
    public void cameraResultWithoutAPhotoLeavesTheFormAsItWas() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyPermissionsUtils.cameraPermission);
        Activity form = Screens.openKey(1799);
        form.findViewById(R.id.viewZMZ).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPaizhao).performClick();
        Intent camera = Screens.nextStarted();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Screens.idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageView66).getVisibility());
        assertFalse(form.findViewById(R.id.tvNext).isEnabled());
    }

    /** Job 22: a merchant adds a sub-account and finds it in the sub-account list. */
    @Test
    public void addedSubAccountIsListed() {
        Activity add = Screens.openKey(88);
        ((EditText) add.findViewById(R.id.edt_name)).setText("王店长");
        ((EditText) add.findViewById(R.id.edt_phone)).setText(Session.freshMobile());
        ((EditText) add.findViewById(R.id.edt_account)).setText("shop" + System.nanoTime() % 100000);
        ((EditText) add.findViewById(R.id.edt_password)).setText("pw123456");
        add.findViewById(R.id.tvSave).performClick();
        Screens.idle();
        Activity list = Screens.openKey(86);
        assertTrue(Screens.await(() -> Screens.texts(list).contains("王店长")));
    }

    /** Job 22 rule: a sub-account without a name is refused. */
    @Test
    public void subAccountNeedsAName() {
        Activity add = Screens.openKey(88);
        ((EditText) add.findViewById(R.id.edt_phone)).setText(Session.freshMobile());
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("对不起，你未输入姓名！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 23: a user with no bookings sees the empty view in the appointment records. */
    @Test
    public void noAppointmentsShowsTheEmptyView() {
        Activity records = Screens.openKey(1152);
        assertTrue(Screens.await(() -> records.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));
    }

    /** The real-name form (CA 1799) with name, ID number and both photos picked from files. */
    private static Activity fillCertification(String idNo) throws IOException {
        Activity form = Screens.openKey(1799);
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        ((EditText) form.findViewById(R.id.etIdNo)).setText(idNo);
        pickPhoto(form, R.id.viewZMZ);
        pickPhoto(form, R.id.viewFMZ);
        return form;
    }

    private static void pickPhoto(Activity form, int slot) throws IOException {
        form.findViewById(slot).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tvWenjian).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("idcard", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.idle();
    }

    /** On the merchant basic data (CA 82) a trade without sub-trades is confirmed without a crash. */
    @Test
    public void tradeWithoutSubTradesIsConfirmed() {
        String trade = "无细分" + Screens.uniq();
        StubServer.publish("trade/types", Screens.obj("code", "t" + trade, "name", trade, "subs", Screens.array()));
        Activity basics = Screens.openKey(82);
        basics.findViewById(R.id.llyTrade).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(Screens.await(() -> app.getLatestPopupWindow() != null
                && Screens.find(app.getLatestPopupWindow().getContentView(), NumberPicker.class) != null));
        ViewGroup sheet = (ViewGroup) app.getLatestPopupWindow().getContentView();
        NumberPicker left = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        int at = Arrays.asList(left.getDisplayedValues()).indexOf(trade);
        assertTrue(Arrays.toString(left.getDisplayedValues()), at >= 0);
        left.setValue(at);
        shadowOf(left).getOnValueChangeListener().onValueChange(left, 0, at);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick(); // 确定
        Screens.idle();
        assertTrue(((TextView) basics.findViewById(R.id.tvTrade)).getText().toString().startsWith(trade));
    }

    /** Job 22 on: a sub-account's failed certification (CA 1282) shows the reviewer's opinion, and the loading closes. */
    @Test
    public void failedCertificationShowsTheOpinionAndLoadingCloses() {
        String id = Screens.uniq();
        StubServer.publish("account/customer/attest/estate/detail", Screens.obj("userId", "s" + id, "authStatus", "4",
                "opinion", "照片模糊" + id));
        Activity result = Screens.openKey(1282, new Intent().putExtra("userId", "s" + id).putExtra("userType", "4"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Screens.await(() -> Screens.texts(result).contains("照片模糊" + id)));
        assertTrue(Screens.await(() -> !loading.isShowing()));
    }

    /** Job 20: the credit records (CA 1286) page on by load-more, and each record shows once. */
    @Test
    public void creditRecordsLoadMoreListEachRecordOnce() {
        LoginBean me = App.getLoginBean();
        String id = Screens.uniq();
        List<String> dates = IntStream.range(0, 13).mapToObj(i -> id + "-" + i).collect(Collectors.toList());
        for (String date : dates) {
            StubServer.publish("account/credit/queryCreditRecord", Screens.obj("userId", me.getUserId(), "date", date,
                    "score", "+1", "totalScore", "1"));
        }
        Activity records = Screens.openKey(1286);
        RecyclerView list = records.findViewById(R.id.rv_data);
        assertTrue(Screens.awaitDrawn(() -> {
            list.scrollBy(0, 5000);
            return creditRecordDates(list).containsAll(dates);
        }));
        Screens.idle();
        assertEquals(dates.size(), creditRecordDates(list).size());
    }

    private static List<String> creditRecordDates(RecyclerView list) {
        return ((PersonalCenterCreditRecordAdapter) list.getAdapter()).getData().stream().map(row -> row.date).collect(Collectors.toList());
    }
}
