package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of short videos (dynamics of type video).
 */
public class VideoListBean implements Serializable {
    private String totalCount;
    private List<RowsBean> rows;

    public String getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
    }
}
