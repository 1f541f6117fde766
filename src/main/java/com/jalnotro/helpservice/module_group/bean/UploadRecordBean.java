package com.jalnotro.helpservice.module_group.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field type reached from here must stay Serializable, or writing the object fails.
 * PhotosBean is Serializable.
 */
public class UploadRecordBean implements Serializable {

    /**
     * description : description
     * createUserId : userId
     * photos : [{"originalUrl":"照片原图","thumbnailUrl":"照片缩略图","description":"照片描述"}]
     * albumId : 相册ID
     * title : 标题
     * num : 缩略图张数
     * headImg : 用户头像
     * groupAlias : 用户群昵称
     * uploadDt : 上传时间
     */

    public String createUserId = "";
    public String albumId = "";
    public String title = "";
    /**
     * num is an int and reads 0 when unset. It is stored apart from photos, so it need not equal
     * photos.size().
     */
    public int num;
    public String groupAlias = "";
    public String headImg = "";
    public String description = "";
    public String uploadDt = "";
    /**
     * originalUrl : 照片原图
     * thumbnailUrl : 照片缩略图
     * description : 照片描述
     */

    public List<PhotosBean> photos;

}
