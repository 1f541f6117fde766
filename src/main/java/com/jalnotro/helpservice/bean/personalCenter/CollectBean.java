/*
 * Holds a list of rows, each a read-only collected post: its dymcId, the author's nick name and
 * head image, the text, pulishDt, an image path and attachType.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class CollectBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String dymcId;
        private String nickName;
        private String content;
        private String pulishDt;
        private String headImg;
        private String imagePath;
        /**
         * attachType stays an uninterpreted String here, and any switch on its value happens in
         * callers.
         */
        private String attachType;

        public String getDymcId() {
            return dymcId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getPulishDt() {
            return pulishDt;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getAttachType() {
            return attachType;
        }
    }
}
