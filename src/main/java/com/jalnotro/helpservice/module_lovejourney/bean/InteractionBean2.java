/*
 * Holds a count and a list of interaction entries, each entry being a flat set of strings plus one
 * int image count. The nested entry type is also the payload that InteractionBean wraps with
 * display flags, so changes to its fields affect both views.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

public class InteractionBean2 {

    private int totalCount;//互动信息总条数
    /**
     * Null until set. The getter returns the stored list itself, so adding to or removing from it
     * changes this bean, and totalCount is not updated to match.
     */
    private List<InteractListBean> interactList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<InteractListBean> getInteractList() {
        return interactList;
    }

    public void setInteractList(List<InteractListBean> interactList) {
        this.interactList = interactList;
    }

    public static class InteractListBean {

        /**
         * contentDate and cteDt are kept as strings with no parsing, so ordering or comparing
         * entries by time needs conversion by the caller.
         */
        private String contentDate;//内容时间戳
        private String contentTitle;//标题，如来自拍照，内容就是拍照，来自时间就是时间标题
        private String cteDt;//生成时间
        private String image;//若来自拍照，那么就是图片，若来自事件是事件最新图片，若来自其他则没图片
        /**
         * Being an int, it reads 0 when never set, so an entry with no count and an entry with
         * zero images look the same.
         */
        private int imageNum;//若来自事件，则是图片数量，其他暂时没有
        private String source;//来源，如拍照，事项等
        private String sourceTargetId;//内容id或者事件id
        private String title;//来自头像旁边的名字

        public String getContentDate() {
            return contentDate;
        }

        public void setContentDate(String contentDate) {
            this.contentDate = contentDate;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getCteDt() {
            return cteDt;
        }

        public void setCteDt(String cteDt) {
            this.cteDt = cteDt;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceTargetId() {
            return sourceTargetId;
        }

        public void setSourceTargetId(String sourceTargetId) {
            this.sourceTargetId = sourceTargetId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
