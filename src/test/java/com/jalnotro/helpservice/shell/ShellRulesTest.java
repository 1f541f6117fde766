package com.jalnotro.helpservice.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.receive.JpushReceiver;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shell jobs: kicked offline, unread badge, floating entrance, push fallback, up-to-date version. */
@RunWith(RobolectricTestRunner.class)
public class ShellRulesTest {

    /**
     * Job 3: being logged in elsewhere (event 3020) logs this device out and tells the user. (It
     * then opens the login screen at most once a second; main screens of earlier tests stay
     * subscribed to the process-wide EventBus and take that turn, so it is not asserted here.)
     */
    @Test
    public void kickedOfflineLogsOut() {
        Session.login();
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        EventBus.getDefault().post(new DataSynEvent<>(3020, ""));
        Screens.idle();
        assertFalse(App.isLogin());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_un_read).getVisibility());
    }

    /** Job 3: a chat message received while away shows as the messages tab's unread count on return. */
    @Test
    public void unreadBadgeCountsReceivedMessages() {
        Session.login();
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        Screens.idle();
        TextView badge = controller.get().findViewById(R.id.tv_message_un_read);
        assertEquals(View.GONE, badge.getVisibility());
        controller.pause().stop();
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "20001", "20001",
                null, TextMessage.obtain("hello"), null);
        controller.restart().start().resume();
        Screens.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /** Job 3: with no activity offered by the server the floating entrance stays hidden. */
    @Test
    public void floatingEntranceHiddenWithoutAnActivity() {
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.llActivityFloatentrace).getVisibility());
    }

    /** Job 4: a push without a known operate code but with an activity URL opens the activity page. */
    @Test
    public void pushWithActivityUrlOpensTheActivityPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA",
                "{\"extras\":\"{\\\"jumpActivityUrl\\\":\\\"http://h5.example/act\\\"}\"}");
        new JpushReceiver().onReceive(app, push);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(LaxinrankWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/act", page.getStringExtra("url"));
    }

    /** Job 5: a server version not newer than the installed one is reported as up to date and offers nothing. */
    @Test
    public void sameOrOlderVersionIsUpToDate() throws Exception {
        ShellJobsTest.publishVersion("0", StubServer.url() + "files/old.apk");
        Activity about = Screens.openKey(850);
        TextView update = about.findViewById(R.id.tvUpdata);
        assertTrue(Screens.await(() -> "已是最新版本".equals(update.getText().toString())));
        update.performClick();
        Screens.idle();
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
