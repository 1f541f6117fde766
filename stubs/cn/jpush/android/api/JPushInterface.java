// Stand-in for JPush Android (cn.jiguang.sdk:jpush + jcore), the push-notification client. The real
// SDK registers the device with JPush's servers through a native library. Here there is no push
// service: init does nothing and no registration ID is ever issued (getRegistrationID answers "",
// as the real SDK does before registration succeeds), so no push message arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
