package com.jalnotro.helpservice.module_chat.mediapicker.photopicker;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerConfig;

/**
 * Opens the album: the system's document/gallery picker for the pictures and videos the config
 * allows, several at once when it allows more than one. The result arrives with request code
 * {@link SmartMediaPicker#REQUEST_CODE_ALBUM}; {@link SmartMediaPicker#getResultData} turns it into
 * file paths.
 */
public final class PhotoPickUtils {

    private PhotoPickUtils() {
    }

    public static void getAllSelector(Fragment fragment, MediaPickerConfig config) {
        if (fragment == null) {
            return;
        }
        SmartMediaPicker.remember(config);
        fragment.startActivityForResult(albumIntent(config), SmartMediaPicker.REQUEST_CODE_ALBUM);
    }

    public static void getAllSelector(FragmentActivity activity, MediaPickerConfig config) {
        if (activity == null) {
            return;
        }
        SmartMediaPicker.remember(config);
        activity.startActivityForResult(albumIntent(config), SmartMediaPicker.REQUEST_CODE_ALBUM);
    }

    private static Intent albumIntent(MediaPickerConfig config) {
        boolean images = config == null || config.allowsImages();
        boolean videos = config == null || config.allowsVideos();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(videos ? "video/*" : "image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config != null && config.getMaxCount() > 1);
        return Intent.createChooser(intent, videos && !images ? "选择视频" : "选择图片");
    }
}
