/*
 * Wraps one video, audio or document file bean, chosen by which constructor is used, and exposes a
 * common file name and path for it.
 */
package com.jalnotro.helpservice.module_chat.bean;

@SuppressWarnings("unused")
public class MediaBean {

    private VideoFileBean videoBean;
    private AudioFileBean audioBean;
    private DocumentFileBean documentFileBean;


    public MediaBean(VideoFileBean videoFileBean) {
        this.videoBean = videoFileBean;
    }

    public MediaBean(AudioFileBean audioFileBean) {
        this.audioBean = audioFileBean;
    }

    public MediaBean(DocumentFileBean documentFileBean) {
        this.documentFileBean = documentFileBean;
    }

    public boolean isVideo() {
        return videoBean == null ? false : true;
    }

    public boolean isAudio() {
        return audioBean == null ? false : true;
    }

    public boolean isDocument() {
        return documentFileBean == null ? false : true;
    }


    /**
     * Checks video, then audio, then document. Each constructor sets only one field, so at most
     * one branch applies, and a bean built from null returns an empty string.
     */
    public String getFileName() {
        if (isVideo()) {
            return videoBean.getFileName();
        }

        if (isAudio()) {
            return audioBean.getFileName();
        }

        if (isDocument()) {
            return documentFileBean.getFileName();
        }

        return "";
    }


    /**
     * Uses the same order and the same empty-string fallback as getFileName.
     */
    public String getPath() {
        if (isVideo()) {
            return videoBean.getPath();
        }

        if (isAudio()) {
            return audioBean.getPath();
        }
        if (isDocument()) {
            return documentFileBean.getPath();
        }

        return "";
    }
}
