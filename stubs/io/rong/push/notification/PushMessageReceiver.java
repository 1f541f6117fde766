// Stand-in for io.rong.push.notification.PushMessageReceiver of the RongCloud push library 2.x: the receiver
// the app subclasses to hear about push notifications arriving and being tapped. It reads the
// broadcasts of the push library's actions, carrying the PushNotificationMessage ("message") and the
// channel name ("pushType"); with no push service here, nothing sends them.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if (message == null) return;
        PushType type = PushType.getType(intent.getStringExtra("pushType"));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, type, message);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
