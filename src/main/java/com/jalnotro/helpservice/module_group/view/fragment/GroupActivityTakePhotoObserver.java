/*
 * Opens the media picker in camera mode for the publish fragment once the permission helper calls
 * onGranted. The fragment's onActivityResult picks up the result by the picker's camera request
 * code.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

class GroupActivityTakePhotoObserver implements MyPermissionsUtils.JoinFunctionObserver {
  private final GroupActivityPublishFragment fragment;

  GroupActivityTakePhotoObserver(GroupActivityPublishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    // The builder settings match the album observer, and only MediaPickerEnum.CAMERA differs. A
    // limit changed here is therefore not changed there.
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

            .withMediaPickerType(MediaPickerEnum.CAMERA)
            .build()
            .show();
  }
}
