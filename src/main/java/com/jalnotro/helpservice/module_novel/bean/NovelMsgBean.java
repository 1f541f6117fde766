package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelMsgBean implements Serializable {

    public static class RowsBean implements Serializable {

        public static class ReplyListBean implements Serializable {
        }
    }
}
