/*
 * Opens the in-app camera for the certificate fragment once camera permission is granted. The
 * picker is set to a single image with no video, and its result returns to the fragment's
 * onActivityResult.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

class CameraPermissionObserver implements MyPermissionsUtils.JoinFunctionObserver {
    final GroupApplyByCertificationFragment fragment;

    CameraPermissionObserver(GroupApplyByCertificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs only after MyPermissionsUtils reports the permission granted. It builds a fresh picker
     * on each call.
     */
    public void onGranted() {
        // Passing the fragment rather than its activity makes the capture result arrive in the
        // fragment's onActivityResult.
        SmartMediaPicker.builder(this.fragment).withMaxImageSelectable(1).withMaxVideoSelectable(0).withCountable(true).isImageAndVedio(true).withMaxSelectable(0).isSingleImage(true).withMaxVideoLength(10000000).withMaxVideoSize(10000).withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000).withImageEngine(new Glide4Engine()).withIsMirror(false).withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
    }
}
