/*
 * Stand-in for PhotoPicker (donglua, me.iwf.photopicker; the fork with setCrop/setCropXY/
 * setCropColors), which no registry serves. PhotoPicker.builder() collects the options and
 * start() opens the stand-in's PhotoPickerActivity for a result in the given fragment. The result
 * Intent carries the chosen (and, with crop, cropped) image path in the extra "CAMEAR_PATH".
 */
package me.iwf.photopicker;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {

    /** Result extra with the chosen image's file path. */
    static final String KEY_CAMEAR_PATH = "CAMEAR_PATH";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_CROP = "CROP";
    static final String EXTRA_CROP_X = "CROP_X";
    static final String EXTRA_CROP_Y = "CROP_Y";
    static final String EXTRA_TOOLBAR_COLOR = "TOOLBAR_COLOR";
    static final String EXTRA_STATUSBAR_COLOR = "STATUSBAR_COLOR";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private final Intent intent = new Intent();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        /** Goes straight to the camera instead of the gallery list. */
        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            intent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            intent.putExtra(EXTRA_CROP, crop);
            return this;
        }

        /** Aspect ratio of the crop frame. */
        public PhotoPickerBuilder setCropXY(int cropX, int cropY) {
            intent.putExtra(EXTRA_CROP_X, cropX);
            intent.putExtra(EXTRA_CROP_Y, cropY);
            return this;
        }

        /** Colour resources of the crop screen's toolbar and status bar. */
        public PhotoPickerBuilder setCropColors(int toolbarColorRes, int statusBarColorRes) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColorRes);
            intent.putExtra(EXTRA_STATUSBAR_COLOR, statusBarColorRes);
            return this;
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            intent.setClass(context, PhotoPickerActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
