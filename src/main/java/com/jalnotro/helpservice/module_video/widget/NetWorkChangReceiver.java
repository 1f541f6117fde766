/*
 * Reacts to network broadcasts by recording, in two flags on the App singleton, whether a network
 * and Wi-Fi are available, and by announcing the change on the default EventBus. Only
 * CONNECTIVITY_ACTION changes those flags or posts events; the Wi-Fi state and network-state
 * branches only read their extras. Each handled outcome posts two DataSynEvent messages: code 16
 * with 1 for Wi-Fi, 0 for mobile data or -1 for no connection, and code 3058 with text saying
 * whether a network exists.
 */
package com.jalnotro.helpservice.module_video.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：网络发生改变接收
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    public static final String TAG1 ="-----";
    private static final String TAG ="---";

    @Override
    public void onReceive(Context context, Intent intent) {
        //wifi网络连接状态广播
        //wifi连接上与否
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    break;
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            //网络状态
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;// 当然，这边可以更精确的确定状态
                //网络状态已经改变
                if (isConnected) {

                }
            }
        }


        //接收其他网络改变事件
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The active network is looked up from the system rather than read from the intent, so
            // the result reflects the state at the moment this runs.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i("-----", "CONNECTIVITY_ACTION");
            final NetworkInfo info = manager.getActiveNetworkInfo();// 获取当前活动的网络连接信息
            // A null result means there is no active network; that case is handled in the final
            // else, with the same -1 and 无网络 events as a disconnected network.
            if (info != null) {// 此连接可用才去获取连接类型
                if (info.isConnected()) {//当前网络可用使用
                    // A connected network of any other type, such as Ethernet, leaves both flags
                    // unchanged and posts no event; only the logs below run.
                    if(info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Flags are set before the events are posted, so subscribers delivered on
                        // the posting thread already see the new values.
                        App.getInstance().isNetWork = true;
                        App.getInstance().isWifi = true;
                        Log.e(TAG, "当前WiFi连接可用 ");
                        EventBus.getDefault().post(new DataSynEvent<Integer>(16, 1));
                        // 发送网络状态变化通知
                        EventBus.getDefault().post(new DataSynEvent<Object>(3058, "有网络"));
                    }
                    else if(info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        App.getInstance().isNetWork = true;
                        App.getInstance().isWifi = false;
                        EventBus.getDefault().post(new DataSynEvent<Integer>(16, 0));
                        // 发送网络状态变化通知
                        EventBus.getDefault().post(new DataSynEvent<Object>(3058, "有网络"));
                        Log.e(TAG, "当前移动网络连接可用 ");
                    }
                }else {
                    // Here the code-16 event is posted before the flags are cleared, while the
                    // 3058 event follows them.
                    EventBus.getDefault().post(new DataSynEvent<Integer>(16,-1));
                    App.getInstance().isNetWork = false;
                    App.getInstance().isWifi = false;
                    Log.e(TAG, "当前没有网络连接，请确保你已经打开网络");
                    // 发送无网络事件
                    EventBus.getDefault().post(new DataSynEvent<Object>(3058, "无网络"));
                }
                // These diagnostic logs run for every non-null network info, connected or not.
                Log.e(TAG1, "info.getTypeName()" + info.getTypeName());//获取网络类型
                Log.e(TAG1, "getSubtypeName()" + info.getSubtypeName());//获取网络类型名称
                Log.e(TAG1, "getState()" + info.getState());
                Log.e(TAG1, "getDetailedState()" + info.getDetailedState().name());
                Log.e(TAG1, "getDetailedState()" + info.getExtraInfo());
                Log.e(TAG1, "getType()" + info.getType());

            }else
                // 当前网络不可用

            {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络");
                EventBus.getDefault().post(new DataSynEvent<Integer>(16,-1));
                EventBus.getDefault().post(new DataSynEvent<Object>(3058, "无网络"));
                // In this branch both events are posted before the flags are cleared.
                App.getInstance().isNetWork = false;
                App.getInstance().isWifi = false;
            }
        }
    }

    /**
     * Maps a connectivity type to a readable label: mobile and Wi-Fi get their names, and any
     * other type gets an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "2/3/4G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
