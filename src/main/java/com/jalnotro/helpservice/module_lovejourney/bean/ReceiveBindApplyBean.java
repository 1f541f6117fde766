/*
 * Holds the received bind applications as a count plus a list of DataListBean items, each an
 * application id with the applicant's nickname and head image, exposed only through getters and
 * setters.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

/**
 * Bind applications the user has received: their count and the applications.
 */
public class ReceiveBindApplyBean {

    /**
     * Stored apart from dataList; nothing here keeps it equal to the list size, and a count that
     * was never set reads 0.
     */
    private int applyCount;
    private List<DataListBean> dataList;

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One application: its id and the applicant's nickname and head image.
     */
    public static class DataListBean {

        /**
         * The application's identifier as a string, with no check on its form.
         */
        private String applyId;
        private String nickName;
        private String headImg;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
