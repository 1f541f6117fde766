package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments of a video, each with its first replies.
 */
public class VideoMsgBean implements Serializable {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        public static class ReplyListBean implements Serializable {
        }
    }
}
