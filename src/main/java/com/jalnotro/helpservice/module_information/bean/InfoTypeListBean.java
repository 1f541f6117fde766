package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

public class InfoTypeListBean implements Serializable {

    public static class BannerRowsBean implements Serializable {
    }

    public static class RowsBean implements Serializable {
    }
}
