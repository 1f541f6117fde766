/*
 * Holds a list of honours, each with an id, a title and a list of img Strings. Only the nested
 * HonorListBean is Serializable, so a single honour can be serialized but the outer holder cannot.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;
import java.util.List;

public class HonorItemBean {
    private List<HonorListBean> honorList;

    public List<HonorListBean> getHonorList() {
        return honorList;
    }

    public static class HonorListBean implements Serializable {
        private String id;
        private String title;
        private List<String> img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
