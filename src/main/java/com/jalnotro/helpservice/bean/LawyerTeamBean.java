package com.jalnotro.helpservice.bean;

import java.util.List;

public class LawyerTeamBean {
    private List<RowsBean> lawyerInfo;

    public List<RowsBean> getLawyerInfo() {
        return lawyerInfo;
    }

    public static class RowsBean {
        private String headImg;
        private String realName;
        private String mobile;
        private String practiceYear;
        private String specialScope;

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

        public String getSpecialScope() {
            return specialScope;
        }
    }
}
