package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

public class InfoImgTextBean implements Serializable {

    public static class ImgTextListBean implements Serializable {
    }
}
