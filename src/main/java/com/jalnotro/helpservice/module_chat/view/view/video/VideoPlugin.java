/*
 * Adds a shooting button to the chat input's extension panel. obtainDrawable and obtainTitle
 * supply its icon and label. onClick records the current conversation, requests camera and
 * storage-read permission, and opens the media picker in camera mode only once both are granted.
 * onActivityResult only logs the request code.
 */
package com.jalnotro.helpservice.module_chat.view.view.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;


public class VideoPlugin implements IPluginModule {

    private static final int REQUEST_SIGHT = 104;
    private Context context;
    private RongExtension rongExtension;

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {

        // These fields are overwritten on every click with the activity, extension, conversation
        // type and target of the current chat.
        context = currentFragment.getActivity();
        rongExtension = extension;
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();


        String[] permissions = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        // The picker is opened only from onGranted, so nothing is shown until both permissions are
        // granted.
        MyPermissionsUtils.requestPermissions(currentFragment.getActivity(), permissions, null, new MyPermissionsUtils.JoinFunctionObserver() {
            @Override
            public void onGranted() {
                // The picker is built on the fragment rather than the activity, and the limits
                // below are passed in the picker's own units, such as a video length of 15 * 1000.
                SmartMediaPicker.builder(currentFragment)
                        .withMaxImageSelectable(9)// 最大图片选择数
                        .withMaxVideoSelectable(9)// 最大视频选择数
                        .withCountable(true)//是否显示数字
                        .withMaxVideoLength(15 * 1000)//视频长度
                        .withMaxVideoSize(10000)//视频大小
                        .withMaxHeight(10000)//视频高度
                        .withMaxWidth(10000)//视频宽度
                        .withMaxImageSize(10000)//最大单张图片体积
                        .withImageEngine(new Glide4Engine()) // 加载图片的引擎
                        .withIsMirror(false)// 前置摄像头是否使用镜像功能
                        .withMediaPickerType(MediaPickerEnum.CAMERA)//  启动选择器类型
                        .build()
                        .show();

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code is logged here, and this method handles no result.
        Log.d("requestCode", requestCode + "");

    }
}
