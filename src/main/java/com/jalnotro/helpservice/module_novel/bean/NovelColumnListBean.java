package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelColumnListBean implements Serializable {

    public static class ColumnListBean implements Serializable {

        public static class ListBean implements Serializable {
        }
    }
}
