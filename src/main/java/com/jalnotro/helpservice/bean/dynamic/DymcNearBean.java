package com.jalnotro.helpservice.bean.dynamic;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.dynamicdatabase.DiscListBeanConverter;
import com.jalnotro.helpservice.dynamicdatabase.MentionUsersBeanConverter;
import com.jalnotro.helpservice.dynamicdatabase.StrListConverter;
import java.util.List;

/**
 * DymcNearBean itself is not an entity; only its nested post class is mapped to the table.
 */
public class DymcNearBean {
    private List<DataListBean> dataList;
    /**
     * totalCount is text and reads null when unset; it is kept apart from the size of dataList.
     */
    private String totalCount;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * One post of the nearby feed. The latest page is also kept in the Room table dynamic_table
     * (see DynamicDao), its lists stored as JSON text.
     */
    @Entity(tableName = "dynamic_table")
    public static class DataListBean {
        /**
         * Each private field below needs both a getter and a setter, because Room creates and
         * reads entities through them; removing either for a stored field breaks the mapping Room
         * generates.
         */
        private String userId;
        /**
         * dymcId is plain text and not the primary key, and no unique index is declared, so
         * storing the same post twice gives two rows with different ids.
         */
        private String dymcId;
        private String nickName;
        private String headImg;
        private String followStatus;
        private String likeStatus;
        private String collectStatus;
        private String address;
        private String currActiveLevel;
        private String age;
        private String sex;
        private String content;
        private String videoPath;
        private String attachType;
        /**
         * Room cannot store a List directly; each converter turns its list into one column value
         * when writing and back into a list when reading.
         */
        @TypeConverters(StrListConverter.class)
        private List<String> imagePath;
        /**
         * mentionUsers has its own converter because its element type differs from the string list
         * above.
         */
        @TypeConverters(MentionUsersBeanConverter.class)
        private List<DataListBean.MentionUsersBean> mentionUsers;
        /**
         * discList uses the shared DiscListBean type with a third converter.
         */
        @TypeConverters(DiscListBeanConverter.class)
        private List<DiscListBean> discList;
        private String shareType;
        private String title;
        private String content1;
        private String detailId;
        /**
         * These three, and effectDate and loseDate below, are public fields, which Room stores as
         * columns directly without accessors.
         */
        public String vipType;
        public String effectOrLose;
        public String vipLevel;
        /**
         * Maps this field to the column login_user_id; every other field uses its own name as the
         * column name.
         */
        @ColumnInfo(name = "login_user_id")
        private String loginUserId;
        /**
         * With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new key, so a
         * freshly built post (id 0) gets a new row each time it is inserted.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;
        /**
         * giftsStatus, the two city fields and content2 have no counterpart in
         * AttentionBean.DataListBean.
         */
        private String giftsStatus;
        private String cityCode;
        private String cityName;
        private String content2;
        public String effectDate;
        public String loseDate;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDymcId() {
            return dymcId;
        }

        public void setDymcId(String dymcId) {
            this.dymcId = dymcId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        /**
         * The like and collect setters store the given text as is, with no check on its value.
         */
        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public void setCurrActiveLevel(String currActiveLevel) {
            this.currActiveLevel = currActiveLevel;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public void setImagePath(List<String> imagePath) {
            this.imagePath = imagePath;
        }

        public List<DataListBean.MentionUsersBean> getMentionUsers() {
            return mentionUsers;
        }

        public void setMentionUsers(List<DataListBean.MentionUsersBean> mentionUsers) {
            this.mentionUsers = mentionUsers;
        }

        public List<DiscListBean> getDiscList() {
            return discList;
        }

        /**
         * Replaces the whole comment list; Room encodes the new list through DiscListBeanConverter
         * on the next write.
         */
        public void setDiscList(List<DiscListBean> discList) {
            this.discList = discList;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        /**
         * Nothing in this class fills loginUserId; it stays null unless setLoginUserId is called
         * before the post is stored.
         */
        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public int getId() {
            return id;
        }

        /**
         * Room calls this setter when it builds an object from a stored row, placing the generated
         * key back into the post.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getGiftsStatus() {
            return giftsStatus;
        }

        public void setGiftsStatus(String giftsStatus) {
            this.giftsStatus = giftsStatus;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        /**
         * Mentioned users carry only a nickname; this type is stored through
         * MentionUsersBeanConverter inside the post row, not as a table of its own.
         */
        public static class MentionUsersBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
