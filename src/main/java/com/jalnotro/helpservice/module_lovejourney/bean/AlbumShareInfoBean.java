package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * Answer of the album share info request; no field of it is read.
 */
public class AlbumShareInfoBean {
}
