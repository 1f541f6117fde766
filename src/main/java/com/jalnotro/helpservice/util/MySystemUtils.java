package com.jalnotro.helpservice.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.jalnotro.helpservice.App;

/**
 * How new messages are announced. The mode is 0 sound and vibration, 1 vibration only, 2 sound
 * only, 3 neither; it is kept in the app's settings and starts from the device's ringer mode.
 */
public class MySystemUtils {

    private static final String PREFS = "ringer_mode.sp";
    private static final String KEY = "ringerMode";

    private MySystemUtils() {
    }

    /**
     * The mode chosen in the app; before any choice, the one matching the device's ringer mode.
     */
    public static int getRingerMode() {
        Context context = App.getInstance();
        int stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, -1);
        if (stored >= 0) {
            return stored;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int deviceMode = audio == null ? AudioManager.RINGER_MODE_NORMAL : audio.getRingerMode();
        switch (deviceMode) {
            case AudioManager.RINGER_MODE_VIBRATE:
                return 1;
            case AudioManager.RINGER_MODE_SILENT:
                return 3;
            default:
                return 0;
        }
    }

    public static void setrRingerMode(int mode) {
        App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, mode).apply();
    }

    /**
     * Announces a message the way mode says.
     */
    public static void playRingerMode(Context context, int mode) {
        if (mode == 0 || mode == 2) {
            setInformAudio(context);
        }
        if (mode == 0 || mode == 1) {
            setVibrator(context);
        }
    }

    /**
     * Plays the notification sound once.
     */
    public static void setInformAudio(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Vibrates briefly.
     */
    public static void setVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void startSystemInfoActivity(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
