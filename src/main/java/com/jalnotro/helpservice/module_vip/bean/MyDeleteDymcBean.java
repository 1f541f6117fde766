/*
 * Carries a user's profile fields plus a list of DymcListBean entries, each with content, address,
 * coordinates, image paths and type; every String field starts as an empty string rather than
 * null, while both lists start null.
 */
package com.jalnotro.helpservice.module_vip.bean;

import java.util.List;

public class MyDeleteDymcBean {

    public String age = "";
    public String currActiveLevel = "";
    public String currActiveLevelImg = "";
    public List<DymcListBean> dymcList;
    public String headImg = "";
    public String nickName = "";
    public String sex = "";
    public String userId = "";

    public static class DymcListBean {
        public String address = "";
        public String attachType = "";
        public String content = "";
        public String dymcId = "";
        public List<String> imagePath;
        public String lat = "";
        public String lon = "";
        public String pulishDt = "";
        public String type = "";
    }
}
