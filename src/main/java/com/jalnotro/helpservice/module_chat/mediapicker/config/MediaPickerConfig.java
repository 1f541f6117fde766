package com.jalnotro.helpservice.module_chat.mediapicker.config;

/**
 * The settings of one SmartMediaPicker run. A count of 0 for both images and videos means the
 * kind is not limited (maxSelectable then counts all items); sizes of videos are in MB, video
 * lengths in ms, image sizes in MB and image dimensions in px; 0 means no limit.
 */
public class MediaPickerConfig {
    private int maxImageSelectable;
    private int maxVideoSelectable;
    private int maxSelectable;
    private boolean imageAndVideo;
    private boolean singleImage;
    private int maxVideoLength;
    private int maxVideoSize;
    private int maxHeight;
    private int maxWidth;
    private int maxImageSize;
    private MediaPickerEnum mediaPickerType = MediaPickerEnum.BOTH;

    public int getMaxImageSelectable() {
        return maxImageSelectable;
    }

    public void setMaxImageSelectable(int maxImageSelectable) {
        this.maxImageSelectable = maxImageSelectable;
    }

    public int getMaxVideoSelectable() {
        return maxVideoSelectable;
    }

    public void setMaxVideoSelectable(int maxVideoSelectable) {
        this.maxVideoSelectable = maxVideoSelectable;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setImageAndVideo(boolean imageAndVideo) {
        this.imageAndVideo = imageAndVideo;
    }

    public boolean isSingleImage() {
        return singleImage;
    }

    public void setSingleImage(boolean singleImage) {
        this.singleImage = singleImage;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public void setMaxVideoLength(int maxVideoLength) {
        this.maxVideoLength = maxVideoLength;
    }

    public int getMaxVideoSize() {
        return maxVideoSize;
    }

    public void setMaxVideoSize(int maxVideoSize) {
        this.maxVideoSize = maxVideoSize;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }

    public void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public MediaPickerEnum getMediaPickerType() {
        return mediaPickerType;
    }

    public void setMediaPickerType(MediaPickerEnum mediaPickerType) {
        this.mediaPickerType = mediaPickerType;
    }

    /** Whether pictures may be picked. */
    public boolean allowsImages() {
        return maxImageSelectable > 0 || maxVideoSelectable <= 0;
    }

    /** Whether videos may be picked. */
    public boolean allowsVideos() {
        return maxVideoSelectable > 0 || maxImageSelectable <= 0;
    }

    /** How many items one pick may return in all. */
    public int getMaxCount() {
        if (singleImage) {
            return 1;
        }
        if (maxSelectable > 0) {
            return maxSelectable;
        }
        int count = Math.max(maxImageSelectable, 0) + Math.max(maxVideoSelectable, 0);
        return count > 0 ? count : 1;
    }
}
