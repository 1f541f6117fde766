/*
 * An extension-panel plugin that lets the user pick a place and sends it as a LocationMessage.
 * onClick records the conversation type and target id, then opens ContentActivity for a result.
 * onActivityResult reads the coordinates, poi and address from the returned intent and builds a
 * message with a static-map image URL. It then sends that message to the recorded conversation, so
 * onClick must run before a result arrives, since only it fills those fields.
 */
package com.jalnotro.helpservice.module_chat.view.view.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

public class BaiDuLocationPlugin  implements IPluginModule {


    /**
     * These three fields are set in onClick and read in onActivityResult to address the outgoing
     * message.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public BaiDuLocationPlugin() {
    }

    /**
     * 获取插件显示的Drawable
     * @param context
     * @return
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_location_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.context = currentFragment.getActivity();
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        startLocationActivity(currentFragment, extension);
    }
    private void startLocationActivity(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", 1560);
        // Request code 1 must match the check in onActivityResult, or the picked location is
        // ignored.
        extension.startActivityForPluginResult(intent, 1, this);
    }

    /**
     * Re-opens the picker once every requested permission is granted, otherwise shows the SDK's
     * denial alert; it returns true in both cases.
     */
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            startLocationActivity(fragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }


    /**
     * fragment onActivityResult 时的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 1) {
            // Missing coordinate extras default to 0.0.
            double lat = data.getDoubleExtra("latitude", 0);
            double lng = data.getDoubleExtra("longitude", 0);
            // The poi and address are joined with a newline, which BaiDuLocationItemProvider
            // splits back into title and address lines.
            LocationMessage locationMessage = LocationMessage.obtain(
                    lat,
                    lng,
                    data.getStringExtra("poi") + "\n" + data.getStringExtra("address"),
                    Uri.parse("http://api.map.baidu.com/staticimage?width=500&height=330&center=" +
                            lng + "," +
                            lat +
                            "&zoom=17&markers=" + lng + "," +
                            lat+"&markerStyles=m,A"));

            // Targets the conversation recorded by the last onClick.
            Message msgLocation = Message.obtain(this.targetId, this.conversationType, locationMessage);
            // The callbacks only log empty strings, so a failed send produces no feedback here.
            RongIM.getInstance().sendLocationMessage(msgLocation, null, null,new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    Log.d("","");
                }

                @Override
                public void onSuccess(Message message) {
                    Log.d("","");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("","");
                }
            });
        }

    }

    @Override
    public String obtainTitle(Context context) {
        // The label shown under the plugin icon in the extension panel.
        return "位置";
    }

}
