package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelSearchListBean implements Serializable {

    public static class AuthorListBean implements Serializable {
    }

    public static class ListBean implements Serializable {
    }
}
