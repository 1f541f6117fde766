package com.jalnotro.helpservice.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the user lets this app show notifications (the system's per-app switch).
 */
public class NotificationsTool {

    private NotificationsTool() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
