/*
 * Adds a "照片" chat extension button that opens a media picker limited to photos. A click first
 * saves the hosting activity, the extension, the conversation type and the target id in fields. It
 * then asks for camera and external-storage read permission. The picker is built and shown only in
 * the onGranted callback. The picker is built on the fragment, and this class's onActivityResult
 * only logs the request code.
 */
package com.jalnotro.helpservice.module_chat.view.view.photo;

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

/**
 * 照片
 */
public class PhotoPlugin implements IPluginModule {

    private Context context;
    private RongExtension rongExtension;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_photo_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "照片";
    }

    @Override
    public void onClick(final Fragment fragment, RongExtension rongExtension) {
        this.context = fragment.getActivity();
        this.rongExtension = rongExtension;
        this.conversationType = rongExtension.getConversationType();
        this.targetId = rongExtension.getTargetId();
        // Permission handling is asynchronous, so the picker must be opened inside onGranted, not
        // right after this call. The fragment is captured as final for use in the callback.
        MyPermissionsUtils.requestPermissions(fragment.getActivity(),
                new String[]{ Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE }, null,
                new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        // The picker is set to photos only (PHOTO_PICKER with image-and-video
                        // off). It allows up to 9 picks with selection numbering, lets the user
                        // send originals, and turns mirroring off. The large size and length
                        // limits keep those checks from rejecting ordinary photos.
                        SmartMediaPicker
                                .builder(fragment)
                                .withCountable(true)
                                .isImageAndVedio(false)
                                .withMaxSelectable(9)
                                .withMaxVideoLength(10000000)
                                .withOriginalEnable(true)
                                .withMaxVideoSize(10000)
                                .withMaxHeight(10000)
                                .withMaxWidth(10000)
                                .withMaxImageSize(10000)
                                .withImageEngine(new Glide4Engine())
                                .withIsMirror(false)
                                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                .build().show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("requestCode", requestCode + "");
    }
}
