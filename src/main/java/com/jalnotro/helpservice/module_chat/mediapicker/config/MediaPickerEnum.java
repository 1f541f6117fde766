package com.jalnotro.helpservice.module_chat.mediapicker.config;

/**
 * What SmartMediaPicker opens: the album (PHOTO_PICKER), the camera (CAMERA), or a sheet that
 * offers both (BOTH).
 */
public enum MediaPickerEnum {
    PHOTO_PICKER,
    CAMERA,
    BOTH
}
