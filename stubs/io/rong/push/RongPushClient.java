// Stand-in for io.rong.push.RongPushClient of the RongCloud push library 2.x: turns on the phone makers'
// push channels (Huawei, Xiaomi, Meizu). Those services do not exist here, so registering does nothing.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void registerHWPush(Context context) { }

    public static void registerMiPush(Context context, String miAppId, String miAppKey) { }

    public static void registerMZPush(Context context, String appId, String appKey) { }
}
