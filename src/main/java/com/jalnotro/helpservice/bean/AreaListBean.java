package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class AreaListBean implements Serializable {
    private List<HotListBean> hotList;
    private List<ListBean> list;
    private long savaTime;

    private static final long serialVersionUID = 1L;

    public List<HotListBean> getHotList() {
        return hotList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public long getSavaTime() {
        return savaTime;
    }

    public void setSavaTime(long savaTime) {
        this.savaTime = savaTime;
    }

    public static class HotListBean implements Serializable {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class ListBean implements Serializable {
        private String first;
        private List<ListBean.RowsBean> rows;

        public String getFirst() {
            return first;
        }

        public List<ListBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String name;
            private String id;
            private String levelType;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getLevelType() {
                return levelType;
            }
        }
    }
}
