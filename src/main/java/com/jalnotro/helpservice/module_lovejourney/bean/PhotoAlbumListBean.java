/*
 * Carries one page of photo albums as a list of DataListBean entries, each a plain holder of album
 * id, title, cover address, photo count, visibility type and a ControlUserBean, read and written
 * through getters and setters with no checks.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

/**
 * One page of a couple's photo albums.
 */
public class PhotoAlbumListBean {

    /**
     * Stays null until setDataList runs.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One album: id, title, cover, number of photos and visibility.
     */
    public static class DataListBean {

        private String albumId;
        private String title;
        private String coverPhotoUrl;
        /**
         * A primitive int, so a count that was never set reads as 0 rather than null.
         */
        private int photoNum;
        /**
         * Kept as a raw string; this class gives its values no meaning.
         */
        private String controlType;
        /**
         * The setter stores the given ControlUserBean reference itself, not a copy.
         */
        private ControlUserBean controlUser;

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPhotoUrl() {
            return coverPhotoUrl;
        }

        public void setCoverPhotoUrl(String coverPhotoUrl) {
            this.coverPhotoUrl = coverPhotoUrl;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }

        public String getControlType() {
            return controlType;
        }

        public void setControlType(String controlType) {
            this.controlType = controlType;
        }

        public ControlUserBean getControlUser() {
            return controlUser;
        }

        public void setControlUser(ControlUserBean controlUser) {
            this.controlUser = controlUser;
        }
    }
}
