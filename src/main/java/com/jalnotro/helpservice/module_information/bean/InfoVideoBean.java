package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

public class InfoVideoBean implements Serializable {

    public static class VideoListBean implements Serializable {
    }
}
