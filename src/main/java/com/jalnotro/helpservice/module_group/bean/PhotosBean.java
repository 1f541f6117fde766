/*
 * Holds one photo's id, original and thumbnail URLs and description; it is Serializable so the
 * album beans that hold it can be serialized.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.io.Serializable;

public class PhotosBean implements Serializable{
    /**
     * originalUrl : originalUrl
     * thumbnailUrl : thumbnailUrl
     * description : description
     */

    public String photoId;
    public String originalUrl;
    public String thumbnailUrl;
    public String description;
}
