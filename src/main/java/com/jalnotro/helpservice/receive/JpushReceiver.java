/*
 * Handles broadcasts from the push service by dispatching on the intent action in onReceive. The
 * registration id, custom messages, rich-push callbacks and connection changes are only logged;
 * arriving and opened notifications are the only actions that do work. An arriving notification is
 * turned by reciveNotification into one EventBus DataSynEvent whose code is chosen from the
 * payload's fields. An opened one is routed by openNotification to a screen, falling back to
 * handleComdayMsg, a web view or the tab main screen. Both handlers expect the same payload: the
 * EXTRA string is a JSON object whose "extras" field is itself a JSON string that is parsed a
 * second time.
 */
package com.jalnotro.helpservice.receive;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.AppUtil;
import com.jalnotro.helpservice.util.DataSynEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

/**
 * 自定义极光推送接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // For actions that read it, a null extras bundle makes bundle.getString throw. That and
        // any other runtime failure in the branches lands in this single catch, which logs the
        // action so one bad push does not escape onReceive.
        try {
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                reciveNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                openNotification(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(e, "Failed to handle push intent: " + intent.getAction());
        }

    }

    /**
     * 处理消息体
     *
     * @param context
     * @param bundle
     */
    private void reciveNotification(final Context context, Bundle bundle) {
        // Picks exactly one event code, in priority order. alert_dou together with msg_content
        // gives 3018, otherwise alert_level gives 3026, then alarmType gives 4002, then taskType
        // gives 4003, and anything else gives 3013 with an empty string. Because optString yields
        // "" for absent keys, extras {"alert_level":"2"} with no msg_content posts 3026 carrying
        // "". The 4002 and 4003 events carry the whole inner extras JSON rather than one field.
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.d(TAG, "----extra----=" + extraJson);
        String extrasJson;
        String alert_dou;
        String alert_level;
        String content;
        String alarmType;
        String taskType;
        try {
            // If the outer object has no "extras" key, optString returns "" and the next parse
            // throws, so such a push posts no event at all.
            extrasJson = new JSONObject(extraJson).optString("extras");
            JSONObject jsonObject = new JSONObject(extrasJson);
            alert_dou = jsonObject.optString("alert_dou");
            alert_level = jsonObject.optString("alert_level");
            content = jsonObject.optString("msg_content");
            alarmType = jsonObject.optString("alarmType");
            taskType = jsonObject.optString("taskType");
            jsonObject.optString("noticeType");
            jsonObject.optString("timestamp");
        } catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        if (!TextUtils.isEmpty(alert_dou) && !TextUtils.isEmpty(content)) {
            EventBus.getDefault().post(new DataSynEvent<String>(3018, content));
        } else if (!TextUtils.isEmpty(alert_level)) {
            EventBus.getDefault().post(new DataSynEvent<String>(3026, content));
        } else if (!TextUtils.isEmpty(alarmType)) {
            EventBus.getDefault().post(new DataSynEvent<String>(4002, extrasJson));
        } else if (!TextUtils.isEmpty(taskType)) {
            EventBus.getDefault().post(new DataSynEvent<String>(4003, extrasJson));
        } else {
            EventBus.getDefault().post(new DataSynEvent<String>(3013, ""));
        }
    }

    /**
     * 处理点击事件
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        // Maps the "operate" code to a ContentActivity screen through the key_fragment extra;
        // P10201 and P10204 also pass "key" as uid along with a title. P10101 opens nothing, and
        // P20501 opens ContentActivity without a key_fragment. Any other code, including an empty
        // one, falls to the final else branch, which returns before the shared startActivity at
        // the end.
        String extrabundle = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.d(TAG, "-----openNotification---extras--=" + extrabundle);
        String jumpActivityUrl = "";
        String coupleCommemorationDayId = "";
        String p = "";
        String k = "";
        try {
            // Uses the same two-level parse as reciveNotification, so a payload without a usable
            // inner extras object returns in the catch and opens nothing.
            extrabundle = new JSONObject(extrabundle).optString("extras");

            JSONObject jsonObject = new JSONObject(extrabundle);
            p = jsonObject.optString("operate");
            k = jsonObject.optString("key");
            coupleCommemorationDayId = jsonObject.optString("coupleCommemorationDayId");
            jumpActivityUrl = jsonObject.optString("jumpActivityUrl");

        } catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        // Built before the branches so that each recognised code only adds its extras; the intent
        // is launched once, after the if-chain.
        Intent i = new Intent(context, ContentActivity.class);
        if ("P10101".equals(p)) {
            return;
        } else if ("P10201".equals(p)) {

            i.putExtra("key_fragment", 1554);
            i.putExtra("uid", k);
            i.putExtra("title", "支付明细");
        } else if ("P10202".equals(p)) {
            i.putExtra("key_fragment", 1545);

        } else if ("P10203".equals(p)) {

            i.putExtra("key_fragment", 1545);

        } else if ("P10204".equals(p)) {

            i.putExtra("key_fragment", 1554);
            i.putExtra("uid", k);
            i.putExtra("title", "提现明细");
        } else if ("P10205".equals(p)) {

            i.putExtra("key_fragment", 4118);

        } else if ("P10206".equals(p)) {

            i.putExtra("key_fragment", 4121);

        } else if ("P20101".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20101");
        } else if ("P20102".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20102");
        } else if ("P20201".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20201");
        } else if ("P20301".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20301");
        } else if ("P20401".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20401");
        } else if ("P20501".equals(p)) {
            // 不指定页面，直接打开
        } else if ("P20601".equals(p)) {
            i.putExtra("key_fragment", 1539);
            i.putExtra("MessageInteractiveNotification", "P20601");
        } else if ("P10206".equals(p)) {
            i.putExtra("key_fragment", 0x60147);
        } else {
            // For unrecognised codes, an anniversary id wins over a jump URL. With neither
            // present, the tab main screen is opened.
            if (!TextUtils.isEmpty(coupleCommemorationDayId)) {//纪念日
                handleComdayMsg(context);
                return;
            } else if (jumpActivityUrl != null && !jumpActivityUrl.equals("")) {//url
                Intent inte = new Intent(context, LaxinrankWebViewActivity.class);
                inte.putExtra("name", "活动");
                inte.putExtra("url", jumpActivityUrl);
                // A receiver's context has no task of its own, so NEW_TASK is needed here too.
                inte.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inte);
            } else {
                context.startActivity(new Intent(context, TabMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;

        }
        // Copies every extra of the original push broadcast, including the raw EXTRA JSON, into
        // the launch intent so the target screen can read the payload itself. CLEAR_TOP then
        // clears any activities above an existing ContentActivity in its task.
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }

    /**
     * 根据应用的运行状态启动应用或将其任务切到前台
     *
     * @param context
     */
    private void handleComdayMsg(Context context) {
        // Acts on the int returned by AppUtil.isAppAlive. A value of 0 starts the package's launch
        // intent with NEW_TASK and RESET_TASK_IF_NEEDED. A value of 2 looks for a running task
        // whose top activity belongs to this package and moves the first match to the front. A
        // value of 1, or any other value, does nothing.
        int isAlive = AppUtil.isAppAlive(context, context.getPackageName());
        LogUtil.d(TAG, "---------isAlive-------=" + isAlive);
        if (isAlive == 0) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        } else if (isAlive == 1) {
        } else if (isAlive == 2) {
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            // Looks at up to 100 tasks; if none has this package's activity on top, the loop ends
            // without bringing anything forward.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);

            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    return;
                }
            }

        }
    }

    /**
     * Inserts content as an incoming text message into the SYSTEM conversation for target name,
     * with the logged-in user's id as sender and the given time. An empty name or content is
     * ignored. When a conversation for that target already exists, a non-positive time or a time
     * equal to its last sent time also skips the insert, so the same push delivered twice adds one
     * message. With no existing conversation, the message is inserted whatever the time. The
     * callback only logs success or the error code.
     */
    private void insertMessage(String name, String content, int starlevel, long time) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            return;
        }
        Conversation conversation = RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, name);
        if (conversation != null) {
            if (time <= 0 || conversation.getSentTime() == time) {
                return;
            }

        }
        TextMessage msg = TextMessage.obtain(content);
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, name, App.getLoginBean().getUserId(), receivedStatus, msg, time, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Log.d("JpushReceiver", "onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("JpushReceiver", errorCode.toString());

            }
        });
    }
}
