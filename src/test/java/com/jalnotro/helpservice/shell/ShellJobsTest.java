package com.jalnotro.helpservice.shell;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.jalnotro.helpservice.LauncherActivity2;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.SelectCommunityActivity;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.WelcomeActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.receive.JpushReceiver;
import com.jalnotro.helpservice.service.DownloadService;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.jalnotro.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5 of the shell: first run, community guide, main tabs, push routing, update check. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /** Job 1: first run - declining the agreement offers the notice, agreeing there records it and the chain goes on past the splash. */
    @Test
    public void firstRunAgreementDeclinedThenAcceptedLeadsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE");
        MMKV.defaultMMKV().putBoolean("firstTime", true); // a fresh install (the store outlives earlier tests)
        Screens.open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity launcher = Screens.openNext();
        assertTrue(launcher instanceof LauncherActivity2);
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.tvCancel).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != rules && notice.isShowing());
        notice.findViewById(R.id.tvComplete).performClick();
        assertTrue(SharedPreferencesUtils.getBoolean(app, "Rules", "AlreadyAgreeRules"));
        assertTrue(Screens.await(() -> next(app) != null));
        String nextScreen = next(app);
        System.out.println("after the splash: " + nextScreen);
        assertTrue(nextScreen.endsWith("TabMainActivity") || nextScreen.endsWith("SecondLauncherActivity"));
    }

    /** Job 1: offline, with no boot animation kept, the splash opens the main screen once and nothing after it. */
    @Test
    public void offlineSplashOpensTheMainScreenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.defaultMMKV().putBoolean("firstTime", false); // not the first run
        new File(app.getFilesDir(), "svga/first.svga").delete();
        assertTrue(Screens.await(() -> EventBus.getDefault().getStickyEvent(StrKeyDataSynEvent.class) != null));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.open(LauncherActivity2.class, new Intent());
        Screens.idle();
        assertEquals(TabMainActivity.class.getName(), next(app));
        shadowOf(app).getNextStartedActivity();
        assertNull(next(app));
    }

    /** Job 2: community guide - choosing the leisure community then invite registration opens the register form on its invite tab. */
    @Test
    public void communityGuideLeadsToInviteRegistration() throws InterruptedException {
        SelectCommunityActivity guide = Screens.open(SelectCommunityActivity.class, new Intent());
        guide.findViewById(R.id.tv_community_leisure).performClick();
        Thread.sleep(600); // the guide drops taps less than 500 ms apart
        guide.findViewById(R.id.ll_select_community_invite_register).performClick();
        Activity register = Screens.openNext();
        assertTrue(register instanceof ContentActivity);
        assertEquals(21249, register.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(register.findViewById(R.id.ll_register_inner_invite_code).isShown());
    }

    /** Job 3: main tabs - each bottom tab shows its own fragment. */
    @Test
    public void mainTabsShowTheirFragments() {
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        assertEquals("WatchAndReadFragment", shownFragment(main));
        int[] tabs = {R.id.rbLive, R.id.rbMe, R.id.rbRank, R.id.rbPersonalCenter, R.id.rbHome};
        String[] fragments = {"NearbyFragment", "MessageFragment", "HomeRankHomeFragment", "PersonalCenterFragment",
                "WatchAndReadFragment"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Screens.idle();
            assertEquals(fragments[i], shownFragment(main));
        }
    }

    /** Job 4: a push notification opened with operate code P10204 opens the withdrawal details. */
    @Test
    public void pushNotificationOpensWithdrawalDetails() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"extras\":\"{\\\"operate\\\":\\\"P10204\\\",\\\"key\\\":\\\"77\\\"}\"}");
        new JpushReceiver().onReceive(app, push);
        Activity details = Screens.openNext();
        assertEquals(1554, details.getIntent().getIntExtra("key_fragment", 0));
        assertEquals("77", details.getIntent().getStringExtra("uid"));
        assertEquals("提现明细", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Job 5: a newer version on the server is offered on the about screen; updating starts the APK download. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        String apk = StubServer.url() + "files/helpservice-99.apk";
        publishVersion("99", apk);
        Activity about = Screens.openKey(850);
        TextView update = about.findViewById(R.id.tvUpdata);
        assertTrue(Screens.await(() -> "点击下载新版本".equals(update.getText().toString())));
        update.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).contains("更新版本：9.9"));
        offer.findViewById(R.id.btn_updata).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(apk, download.getDataString());
    }

    /** The server's operator publishes an Android version (no screen of the app does this) in the family the app reads. */
    static void publishVersion(String versionNo, String downloadPath) {
        StubServer.publish("version/android", Screens.obj("versionNo", versionNo, "versionName", "9.9",
                "discription", "new version", "isForceUpdate", "1", "downloadPath", downloadPath));
    }

    static String shownFragment(FragmentActivity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }

    private static String next(Application app) {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 5: after an update download fails, the download of the next update (the about screen opened again) starts. */
    @Test
    public void updateDownloadAfterAFailedOneStarts() {
        Application app = RuntimeEnvironment.getApplication();
        publishVersion("99", StubServer.url() + "files/helpservice-99.apk");
        ServiceController<DownloadService> service = null;
        for (int tap = 1; tap <= 2; tap++) {
            TextView update = Screens.openKey(850).findViewById(R.id.tvUpdata);
            assertTrue(Screens.await(() -> "点击下载新版本".equals(update.getText().toString())));
            update.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_updata).performClick();
            Intent download = shadowOf(app).getNextStartedService();
            service = service == null ? Robolectric.buildService(DownloadService.class, download).create() : service.withIntent(download);
            service.startCommand(0, tap);
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            int started = tap;
            assertTrue(Screens.await(() -> downloads.getRequestCount() == started));
            if (tap == 1) { // the network fails the first download (the test's first, id 0)
                shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
            }
        }
    }

    /**
     * Job 5: updating again after a finished download, on the same about screen and on
     * the screen opened again, opens the installer once, not once per update.
     */
    @Test
    public void laterUpdatesOpenTheInstallerOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        publishVersion("99", StubServer.url() + "files/helpservice-99.apk");
        Intent finished = new Intent(DownloadService.BROADCAST_ACTION)
                .putExtra("status", DownloadManager.STATUS_SUCCESSFUL).putExtra("pross", 100);
        TextView update = null;
        for (int tap = 1; tap <= 3; tap++) {
            if (tap != 2) {
                TextView link = update = Screens.openKey(850).findViewById(R.id.tvUpdata);
                assertTrue(Screens.await(() -> "点击下载新版本".equals(link.getText().toString())));
            } else {
                Thread.sleep(1100); // the update link takes one tap a second
            }
            update.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_updata).performClick();
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what came before
            }
            LocalBroadcastManager.getInstance(app).sendBroadcast(finished); // the download service's report
            Screens.idle();
            int installers = 0;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                installers += "application/vnd.android.package-archive".equals(next.getType()) ? 1 : 0;
            }
            assertEquals(1, installers);
        }
    }
}
