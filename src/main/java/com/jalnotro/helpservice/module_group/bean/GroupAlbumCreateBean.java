package com.jalnotro.helpservice.module_group.bean;

/**
 * Neither ID has a default, so both are null until assigned.
 */
public class GroupAlbumCreateBean {

    /**
     * recordId : 记录ID
     * albumId : 相册ID
     */

    public String recordId;
    public String albumId;
}
