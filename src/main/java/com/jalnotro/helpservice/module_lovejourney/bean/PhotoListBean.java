package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

/**
 * One page of the photos of an album.
 */
public class PhotoListBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One photo: its id, the day it was added, and its original and thumbnail addresses.
     */
    public static class DataListBean {

        private String photoId;
        private String date;
        private String origUrl;
        private String thumbUrl;

        public String getPhotoId() {
            return photoId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOrigUrl() {
            return origUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
