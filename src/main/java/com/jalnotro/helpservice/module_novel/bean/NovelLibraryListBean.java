package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelLibraryListBean implements Serializable {

    public static class ChannelListBean implements Serializable {

        public static class ListBean implements Serializable {
        }
    }
}
