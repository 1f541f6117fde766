// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
// Mob's wrapper for third-party sign-in: login answers onError (on the main thread); there is never
// a signed-in user, so getUserID gives null and the stored platform data is empty.
package com.mob.wrappers;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class ShareSDKWrapper {
    /** ShareSDK's action code for a sign-in (fetching the user's profile). */
    private static final int ACTION_USER_INFOR = 8;

    public interface CallbackWrapper {
        void onComplete(String platform, int action, HashMap<String, Object> res);

        void onError(String platform, int action, Throwable t);

        void onCancel(String platform, int action);
    }

    public static void login(final String platform, final CallbackWrapper callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(platform, ACTION_USER_INFOR,
                        new IllegalStateException("sign-in with " + platform + " is not available: ShareSDK is not present"));
            }
        });
    }

    public static String getUserID(String platform) {
        return null;
    }

    /** The platforms that can be used: none here. */
    public static Platform[] getPlatformList() {
        return new Platform[0];
    }

    /** The platform's stored account data as JSON: empty, as none is ever stored. */
    public static String getDbData(String platform) {
        return "{}";
    }
}
