package com.jalnotro.helpservice.receive;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Both callbacks return false, so showing and opening RongCloud pushes is left entirely to the
 * SDK's default handling.
 */
public class MessageNotificationReceiver extends PushMessageReceiver {

    /**
     * 推送通知被打开协议
     *
     * @param context 上下文
     * @param pushType 推送类型
     * @param message 传递的Value
     * @return 处理结果，true 为自己处理消息，false 为 SDK 默认处理消息
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
