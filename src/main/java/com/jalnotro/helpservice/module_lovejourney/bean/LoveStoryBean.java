/*
 * Holds one page of love stories as parsed data: a list of DataListBean entries, each only a
 * title, description and image string with a getter and setter, with nothing here filling in or
 * checking the values.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

/**
 * One page of a couple's love stories.
 */
public class LoveStoryBean {

    /**
     * Stays null until setDataList is called, so callers of getDataList must allow for null.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One story: title, description and cover image (empty for none).
     */
    public static class DataListBean {

        private String title;
        private String description;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
