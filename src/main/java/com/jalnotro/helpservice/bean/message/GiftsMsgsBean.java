/*
 * Holds a list of rows, each a read-only gift message: the other user's id, head image, name, sex
 * and age, the send time, the content text and an icon path.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class GiftsMsgsBean {
    private List<GiftsMsgBean> rows;

    public List<GiftsMsgBean> getRows() {
        return rows;
    }

    public static class GiftsMsgBean {
        private String targetUserId;
        private String headImg;
        private String userName;
        private String sendDt;
        private String content;
        private String iconPath;
        /**
         * sex and age are Strings, and any numeric or coded meaning is applied by whoever reads
         * them, not here.
         */
        private String sex;
        private String age;

        public String getTargetUserId() {
            return targetUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getSendDt() {
            return sendDt;
        }

        public String getContent() {
            return content;
        }

        public String getIconPath() {
            return iconPath;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
