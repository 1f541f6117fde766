package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * A created album: its id from the server, and the name it was created with.
 */
public class CreateAlbumBean {

    private String albumId;
    private String name;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
