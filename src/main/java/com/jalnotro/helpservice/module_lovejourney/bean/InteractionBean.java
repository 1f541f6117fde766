/*
 * Pairs a list of interaction entries, each wrapped with two display flags, with a total count.
 * The entries themselves are InteractionBean2.InteractListBean objects, so this type adds only the
 * flags around the same data.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

public class InteractionBean {

    private List<InteractListBeanWrapper> interactListBeanWrapperList;


    /**
     * Set separately from the list, and nothing ties it to the list's size.
     */
    private int totalCount;//互动信息总条数

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<InteractListBeanWrapper> getInteractListBeanWrapperList() {
        return interactListBeanWrapperList;
    }

    public void setInteractListBeanWrapperList(List<InteractListBeanWrapper> interactListBeanWrapperList) {
        this.interactListBeanWrapperList = interactListBeanWrapperList;
    }

    /**
     * Both flags start false and change only through the setters. The entry is held by reference,
     * so edits to it show through every wrapper that shares it.
     */
    public static class InteractListBeanWrapper {
        private boolean showDate;
        private boolean showYear;
        private InteractionBean2.InteractListBean interactListBean;

        public boolean isShowDate() {
            return showDate;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }

        public boolean isShowYear() {
            return showYear;
        }

        public void setShowYear(boolean showYear) {
            this.showYear = showYear;
        }

        public InteractionBean2.InteractListBean getInteractListBean() {
            return interactListBean;
        }

        public void setInteractListBean(InteractionBean2.InteractListBean interactListBean) {
            this.interactListBean = interactListBean;
        }
    }
}
