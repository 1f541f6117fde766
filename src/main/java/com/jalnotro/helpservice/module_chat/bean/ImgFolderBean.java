package com.jalnotro.helpservice.module_chat.bean;

/**
 * A folder that holds pictures.
 */
public class ImgFolderBean {
    private String dir;

    public ImgFolderBean(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }
}
