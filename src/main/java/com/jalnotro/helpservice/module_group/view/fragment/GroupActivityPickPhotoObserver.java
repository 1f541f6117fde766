/*
 * Opens the album picker for the publish fragment once the permission helper calls onGranted. The
 * fragment is passed to the builder as host, and the fragment's onActivityResult handles the
 * picker's album and camera request codes.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

class GroupActivityPickPhotoObserver implements MyPermissionsUtils.JoinFunctionObserver {
  private final GroupActivityPublishFragment fragment;

  GroupActivityPickPhotoObserver(GroupActivityPublishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    // The settings match the camera observer except for the picker type, which is PHOTO_PICKER
    // here. A limit changed in one observer is not changed in the other.
    SmartMediaPicker
            .builder(fragment)
            .withMaxImageSelectable(1)
            .withMaxVideoSelectable(0)
            .withCountable(true)
            .isImageAndVedio(true)

            .withMaxSelectable(0)
            .isSingleImage(true)
            .withMaxVideoLength(10000000)
            .withMaxVideoSize(10000)
            .withMaxHeight(10000)
            .withMaxWidth(10000)
            .withMaxImageSize(10000)
            .withImageEngine(new Glide4Engine())
            .withIsMirror(false)
            .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
            .build()
            .show();
  }
}
