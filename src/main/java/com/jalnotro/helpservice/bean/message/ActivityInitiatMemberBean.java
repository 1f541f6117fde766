/*
 * Holds a public list of member entries. userId is read straight from its public field, while
 * group alias, head image and phone go through getters.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class ActivityInitiatMemberBean {
    public List<DataBean> data;

    public static class DataBean {
        public String userId;
        private String groupAlias;
        private String headImg;
        private String phone;

        public String getGroupAlias() {
            return groupAlias;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPhone() {
            return phone;
        }
    }
}
