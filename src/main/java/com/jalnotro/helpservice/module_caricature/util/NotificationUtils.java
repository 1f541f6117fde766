/*
 * Builds a low-importance progress notification that the user cannot swipe away, using the
 * app-wide context, and later removes it by the same id. Callers keep one id per download, so
 * repeated calls update a single notification in place.
 */
package com.jalnotro.helpservice.module_caricature.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jalnotro.helpservice.App;

/**
 * Progress notifications of the comic download.
 */
public class NotificationUtils {

    /**
     * Shows (or updates) the notification with the given id and a progress bar of
     * current out of total.
     */
    public static void showNotification(String title, String content, int notificationId, String channelId,
                                        int current, int total) {
        Context context = App.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on. Creating a channel whose id already exists
            // leaves its importance unchanged, so this runs on every update without side effects.
            manager.createNotificationChannel(new NotificationChannel(channelId, "漫画下载",
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(total, current, false);
        manager.notify(notificationId, builder.build());
    }

    /**
     * Must get the id used in showNotification, since setOngoing stops the user from swiping the
     * notification away.
     */
    public static void cancleNotification(int notificationId) {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
