package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;
import java.util.List;

public class PersonalDataBean implements Serializable {
    public String nickName;
    private String userSign;
    public String birthday;
    public String emotion;
    public String profession;
    private String provinceCode;
    private String cityCode;
    public String headImg;
    public List<SchoolBean> school;
    public String constellation;
    public String professionName;
    public String homeTown;
    public String sex;
    public List<LabelBean> label;
    public List<HobbyBean> hobby;
    public String userType;
    public String userId;

    public String getUserSign() {
        return userSign;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public static class SchoolBean implements Serializable {
        public String year;
        public String name;
    }
}
