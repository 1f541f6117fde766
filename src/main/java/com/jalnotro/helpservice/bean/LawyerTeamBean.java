/*
 * Lists the lawyers of a team under the key "lawyerInfo". The row type is named RowsBean although
 * the field is not called rows, so renaming the field changes which key is read.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LawyerTeamBean {
    private List<RowsBean> lawyerInfo;

    public List<RowsBean> getLawyerInfo() {
        return lawyerInfo;
    }

    public static class RowsBean {
        private String lawyerUserId;
        private String headImg;
        private String realName;
        private String mobile;
        /**
         * practiceYear is text and specialScope is a list of text; either is null when its key is
         * absent.
         */
        private String practiceYear;
        private List<String> specialScope;

        public String getLawyerUserId() {
            return lawyerUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPracticeYear() {
            return practiceYear;
        }

        public List<String> getSpecialScope() {
            return specialScope;
        }
    }
}
