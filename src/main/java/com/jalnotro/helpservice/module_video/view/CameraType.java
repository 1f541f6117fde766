/*
 * Maps each of the two camera choices, front and back, to the camera-facing id used by the
 * PLCameraSetting class of the Qiniu short-video SDK.
 */
package com.jalnotro.helpservice.module_video.view;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public enum CameraType {
    FRONT(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT), BACK(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);

    private PLCameraSetting.CAMERA_FACING_ID type;

    CameraType(PLCameraSetting.CAMERA_FACING_ID type) {
        this.type = type;
    }

    public PLCameraSetting.CAMERA_FACING_ID getType() {
        return type;
    }
}
