package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelNoticeListBean implements Serializable {

    public static class RowsBean implements Serializable {
    }
}
