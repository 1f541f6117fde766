package com.jalnotro.helpservice.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network.
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when a network is connected; otherwise tells the user so.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = isNetworkAvailableNoReminder(context);
        if (!available) {
            ToastMaster.toast("网络不可用，请检查网络设置");
        }
        return available;
    }

    /**
     * True when a network is connected, without telling the user anything.
     */
    public static boolean isNetworkAvailableNoReminder(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
