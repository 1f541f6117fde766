/*
 * Describes an album with its title, description, cover, photo count and creator, plus rows that
 * group photos first by upload date and then by uploading user. The row and user types are
 * Serializable, and so is the PhotosBean they hold, so a whole row can be passed through Java
 * serialization; the outer class is not Serializable.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupAlbumBean {
    public String title;
    public String description;
    public String coverPhoto;
    public int photoNum;
    public String createUserId;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable{
        /**
         * uploadDate : uploadDate
         * uploadDateFormat : uploadDateFormat
         * users : [{"groupAlias":"groupAlias","userId":"userId","num":0,"photos":[{"originalUrl":"originalUrl","thumbnailUrl":"thumbnailUrl","description":"description"}],"headImg":"headImg"}]
         */

        public String uploadDateFormat;
        public String uploadDate;
        public List<UsersBean> users;

        public static class UsersBean implements Serializable{
            /**
             * groupAlias : groupAlias
             * userId : userId
             * num : 0
             * photos : [{"originalUrl":"originalUrl","thumbnailUrl":"thumbnailUrl","description":"description"}]
             * headImg : headImg
             */

            public String groupAlias;
            public String userId;
            public String headImg;
            public int num;
            public List<PhotosBean> photos;
            /**
             * Starts as an empty list rather than null and is never filled here, so fill it before
             * indexing: get(0) on the fresh list throws IndexOutOfBoundsException.
             */
            public List<Boolean> isSelect = new ArrayList<>();
        }
    }
}
