/*
 * Wraps only the nested RowsBean type: the outer class has no fields of its own, and each row
 * gives a post's author id and name, text, image paths and post id.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class PersonalDynamicBean {
    public static class RowsBean {
        private String userId;
        private String nickName;
        private String content;
        private List<String> imagePath;
        private String dymcId;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public String getDymcId() {
            return dymcId;
        }
    }
}
