/*
 * Holds a public list of activity rows. Each row mixes public fields (activityDt, status,
 * cteUserId, activityStatus), read and written directly, with private ones read only through
 * getters: id, title, address, sign-up count and image.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class ActivityListBean {
    public List<DataListBean> dataList;

    public static class DataListBean {
        private String activityId;
        private String title;
        public String activityDt;
        private String address;
        private String signUpNum;
        /**
         * status and activityStatus are two separate fields, and nothing here keeps them in step.
         */
        public String status;
        public String cteUserId;
        private String activityImg;
        public String activityStatus;

        public String getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getSignUpNum() {
            return signUpNum;
        }

        public String getActivityImg() {
            return activityImg;
        }
    }
}
