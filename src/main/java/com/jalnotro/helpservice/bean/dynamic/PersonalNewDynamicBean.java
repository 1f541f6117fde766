/*
 * Models a user's own feed. The outer object holds the profile header (name, avatar, level, age,
 * sex, VIP fields) and a list of DymcListBean posts. Each post carries its text, media, flags,
 * mentioned users and a list of DiscListBean comments. Each DiscListBean wraps exactly one
 * DiscBean, which holds the comment's author, text and like flag plus its own ReplyListBean list.
 * Data thus nests four levels deep, from post to comment wrapper to comment to replies, and each
 * level's getter returns the stored object or list itself.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class PersonalNewDynamicBean {
    private String nickName;
    private String headImg;
    private List<DymcListBean> dymcList;
    private String currActiveLevel;
    private String age;
    private String sex;
    /**
     * Public with no getters, so vipType, effectOrLose and vipLevel are read and written directly.
     */
    public String vipType;
    public String effectOrLose;
    public String vipLevel;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<DymcListBean> getDymcList() {
        return dymcList;
    }

    public String getCurrActiveLevel() {
        return currActiveLevel;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    /**
     * likeStatus, collectStatus and discList have setters, so a post's like and collect flags and
     * its comment list can be changed in place without rebuilding the post; the other fields are
     * read-only here.
     */
    public static class DymcListBean {
        private String dymcId;
        private String isTop;
        private String likeStatus;
        private String collectStatus;
        private String address;
        private String content;
        private String videoPath;
        private String attachType;
        /**
         * attachType, imagePath and videoPath are separate fields, and nothing in this class ties
         * which media field is filled to attachType, so each may be null.
         */
        private List<String> imagePath;
        private List<DymcListBean.MentionUserBean> mentionUser;
        private List<DymcListBean.DiscListBean> discList;
        private String shareType;
        private String title;
        private String content1;
        private String detailId;

        public String getDymcId() {
            return dymcId;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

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

        public String getContent() {
            return content;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getAttachType() {
            return attachType;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public List<DymcListBean.MentionUserBean> getMentionUser() {
            return mentionUser;
        }

        public List<DymcListBean.DiscListBean> getDiscList() {
            return discList;
        }

        public void setDiscList(List<DymcListBean.DiscListBean> discList) {
            this.discList = discList;
        }

        public String getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent1() {
            return content1;
        }

        public String getDetailId() {
            return detailId;
        }

        /**
         * Adds one level of wrapping around a single DiscBean, so reaching a comment's text takes
         * getDiscList().get(i).getDisc().getContent(), and getDisc returns null when no comment
         * was set.
         */
        public static class DiscListBean {
            private DymcListBean.DiscListBean.DiscBean disc;

            public DymcListBean.DiscListBean.DiscBean getDisc() {
                return disc;
            }

            public void setDisc(DymcListBean.DiscListBean.DiscBean disc) {
                this.disc = disc;
            }

            /**
             * Every field has a setter, so a comment can be built entirely by a caller rather than
             * only loaded.
             */
            public static class DiscBean {
                private String content;
                private String userId;
                private String nickName;
                private List<ReplyListBean> replyList;
                private String headImg;
                private String likeStatus;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public List<ReplyListBean> getReplyList() {
                    return replyList;
                }

                public void setReplyList(List<ReplyListBean> replyList) {
                    this.replyList = replyList;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public void setLikeStatus(String likeStatus) {
                    this.likeStatus = likeStatus;
                }
            }
        }

        /**
         * Mentioned users keep only a nickname, with a getter and no setter.
         */
        public static class MentionUserBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
