/*
 * Detail payload for one novel, shaped for Gson and Java serialization: the novel's basic info,
 * the reader's progress, a list of reviews and comments, and a recommend flag. NovelBean can also
 * turn itself into a CollBookBean. That bean is built lazily on first request from NovelBean's own
 * fields and the logged-in user's id, then cached on the instance. Fields without an initializer
 * stay null, or zero for numbers, when the JSON omits them.
 */
package com.jalnotro.helpservice.module_novel.bean;

import com.google.gson.annotations.SerializedName;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NovelDetailBean implements Serializable {
    /**
     * Starts as "0". Gson builds this class through its no-arg constructor, so a response missing
     * isRecommend keeps this value, while an explicit JSON null overwrites it.
     */
    private String isRecommend = "0";
    /**
     * novel and read have no default and stay null when the response omits them, so callers check
     * before dereferencing.
     */
    private NovelBean novel;
    private ReadBean read;
    /**
     * Starts as an empty list, so getDiscList is non-null for a fresh object or a response without
     * discList. setDiscList(null) or an explicit JSON null still leaves it null.
     */
    private List<DiscListBean> discList = new ArrayList<>();

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public NovelBean getNovel() {
        return novel;
    }

    public void setNovel(NovelBean novel) {
        this.novel = novel;
    }

    public ReadBean getRead() {
        return read;
    }

    public void setRead(ReadBean read) {
        this.read = read;
    }

    public List<DiscListBean> getDiscList() {
        return discList;
    }

    public void setDiscList(List<DiscListBean> discList) {
        this.discList = discList;
    }

    //小说书评/评论
    public static class DiscListBean implements Serializable {


        /**
         * isLike : 0
         * discId : xp20180612000000584
         * age : 0
         * currActiveLevel :
         * likeNum : 0
         * score : 1.0
         * content : 哈哈
         * sex : 1
         */

        private String isLike;
        /**
         * isLike, age and sex are strings in the sample ("0", "1"), so callers compare them as
         * text, not as numbers.
         */
        private String discId;
        private String age;
        private String currActiveLevel;
        private String headImg;
        /**
         * likeNum and score are numeric, so a missing key leaves 0 and 0.0 rather than null.
         */
        private int likeNum;
        /**
         * The annotation names the same key the field name already maps to, so renaming the field
         * keeps the JSON key score.
         */
        @SerializedName("score")
        private float score;
        private String nickName;
        private String content;

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getDiscId() {
            return discId;
        }

        public void setDiscId(String discId) {
            this.discId = discId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public void setCurrActiveLevel(String currActiveLevel) {
            this.currActiveLevel = currActiveLevel;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Declared after the accessors; field order has no effect on Gson or Java serialization.
         */
        private String sex;
    }

    //小说读的进度.对应章节的id
    public static class ReadBean implements Serializable {
        private String chapterId;
        /**
         * A plain int, so a response without it reads as 0, which looks the same as a real index
         * of 0.
         */
        private int haveSeeIndexId;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public int getHaveSeeIndexId() {
            return haveSeeIndexId;
        }

        public void setHaveSeeIndexId(int haveSeeIndexId) {
            this.haveSeeIndexId = haveSeeIndexId;
        }
    }

    //小说基本信息
    public static class NovelBean implements Serializable {
        /**
         * Dates and status values arrive as strings, while counters and indexes are ints or floats
         * that fall back to 0 when missing.
         */
        private String chapterUpdateDt;
        private String isBookShelf;
        private String identCode;
        private int indexId;
        private int topValue;
        private String typeName;
        private String chapterName;
        private float score;
        /**
         * These three annotations repeat the field names, so the JSON keys stay authorName,
         * novelName and novelSummary even if the fields are renamed.
         */
        @SerializedName("authorName")
        private String authorName;
        @SerializedName("novelName")
        private String novelName;
        @SerializedName("novelSummary")
        private String novelSummary;
        private String cst;
        private String novelId;
        private String novelPath;
        /**
         * numColl, numDisc, numReco and numView are ints, while numWord is a string and holds
         * whatever text the server sends.
         */
        private int numColl;
        private int numDisc;
        private int numReco;
        private int numView;
        private String numWord;
        /**
         * Starts empty rather than null, so it can be compared or shown without a null check when
         * the key is missing.
         */
        private String statusComplete = "";
        /**
         * No default, so it is null when missing; the bookshelf adapter greys out its own entries
         * when the matching field equals "0".
         */
        private String statusShelve;

        /**
         * Cache for getCollBookBean; it is not built from the novel fields until that getter is
         * first called.
         */
        private CollBookBean collBookBean;

        public String getChapterUpdateDt() {
            return chapterUpdateDt;
        }

        public void setChapterUpdateDt(String chapterUpdateDt) {
            this.chapterUpdateDt = chapterUpdateDt;
        }

        public String getIsBookShelf() {
            return isBookShelf;
        }

        public void setIsBookShelf(String isBookShelf) {
            this.isBookShelf = isBookShelf;
        }

        public String getIdentCode() {
            return identCode;
        }

        public void setIdentCode(String identCode) {
            this.identCode = identCode;
        }

        public int getIndexId() {
            return indexId;
        }

        public void setIndexId(int indexId) {
            this.indexId = indexId;
        }

        public int getTopValue() {
            return topValue;
        }

        public void setTopValue(int topValue) {
            this.topValue = topValue;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getNovelName() {
            return novelName;
        }

        public void setNovelName(String novelName) {
            this.novelName = novelName;
        }

        public String getNovelSummary() {
            return novelSummary;
        }

        public void setNovelSummary(String novelSummary) {
            this.novelSummary = novelSummary;
        }

        public String getCst() {
            return cst;
        }

        public void setCst(String cst) {
            this.cst = cst;
        }

        public String getNovelId() {
            return novelId;
        }

        public void setNovelId(String novelId) {
            this.novelId = novelId;
        }

        public String getNovelPath() {
            return novelPath;
        }

        public void setNovelPath(String novelPath) {
            this.novelPath = novelPath;
        }

        public int getNumColl() {
            return numColl;
        }

        public void setNumColl(int numColl) {
            this.numColl = numColl;
        }

        public int getNumDisc() {
            return numDisc;
        }

        public void setNumDisc(int numDisc) {
            this.numDisc = numDisc;
        }

        public int getNumReco() {
            return numReco;
        }

        public void setNumReco(int numReco) {
            this.numReco = numReco;
        }

        public int getNumView() {
            return numView;
        }

        public void setNumView(int numView) {
            this.numView = numView;
        }

        public String getNumWord() {
            return numWord;
        }

        public void setNumWord(String numWord) {
            this.numWord = numWord;
        }

        public String getStatusComplete() {
            return statusComplete;
        }

        public void setStatusComplete(String statusComplete) {
            this.statusComplete = statusComplete;
        }

        public String getStatusShelve() {
            return statusShelve;
        }

        public void setStatusShelve(String statusShelve) {
            this.statusShelve = statusShelve;
        }

        /**
         * Builds the CollBookBean on the first call and returns that same instance afterwards.
         * Setters called on this NovelBean after that are not reflected in the already built copy.
         */
        public CollBookBean getCollBookBean() {
            if (collBookBean == null) {
                collBookBean = createCollBookBean();
            }
            return collBookBean;
        }

        /**
         * Copies fields into a new CollBookBean: novelId becomes bookId, novelName the title,
         * authorName the author, novelSummary the short intro, novelPath the cover, score the
         * retention ratio and chapterName the last chapter.
         */
        private CollBookBean createCollBookBean() {
            CollBookBean collBookBean = new CollBookBean();
            // When App has no login, a new LoginBean with a fixed user id supplies userId, so the
            // copy carries that id instead of null.
            LoginBean loginBean = App.getLoginBean();
            if (loginBean == null) {
                loginBean = new LoginBean();
                loginBean.setUserId("9999999999");
            }
            collBookBean.setUserId(loginBean.getUserId());
            collBookBean.setBookId(getNovelId());
            collBookBean.setTitle(getNovelName());
            collBookBean.setAuthor(getAuthorName());
            collBookBean.setShortIntro(getNovelSummary());
            collBookBean.setCover(getNovelPath());
            collBookBean.setRetentionRatio(getScore());
            collBookBean.setLastChapter(getChapterName());
            return collBookBean;
        }
    }
}
