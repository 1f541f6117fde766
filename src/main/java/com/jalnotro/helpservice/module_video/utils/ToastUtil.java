package com.jalnotro.helpservice.module_video.utils;

import com.qiniu.pili.droid.shortvideo.PLErrorCode;
import com.teltarel.yyxarch.utils.ToastUtils;

/**
 * Toasts of the record and edit screens, callable from any thread.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /** A short toast. */
    public static void s(String msg) {
        ToastUtils.INSTANCE.normal(msg);
    }

    /** Tells the user what a short-video SDK error code means. */
    public static void toastErrorCode(int errorCode) {
        switch (errorCode) {
            case PLErrorCode.ERROR_SETUP_CAMERA_FAILED:
                s("摄像头打开失败，请检查相机权限");
                break;
            case PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED:
                s("视频编码器初始化失败");
                break;
            default:
                s("操作失败，错误码：" + errorCode);
                break;
        }
    }
}
