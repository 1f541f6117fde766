package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class SignListBean {

    /**
     * rows : [{"signUrl":"https://www.baidu.com/","headImg":"http://status.example/resource/icon/donate.png","moodContent":"签到心情展示","groupAlias":"群昵称","likeUsers":"群昵称,群昵称","ranking":"第1次签到排名","signAddr":"36.13","signDt":"2019-06-10 10:50:00","signId":"35a010633683ad70370614e7ccde7nff","signLike":"点赞人数","signImg":"活动图片地址"}]
     * count : 0
     * signRank : 50
     * totalSign : 8
     */

    public int count;
    /**
     * signRank is text, while count and totalSign are ints that read 0 when unset.
     */
    public String signRank;
    public int totalSign;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * signUrl : https://www.baidu.com/
         * headImg : http://status.example/resource/icon/donate.png
         * moodContent : 签到心情展示
         * groupAlias : 群昵称
         * likeUsers : 群昵称,群昵称
         * ranking : 第1次签到排名
         * signAddr : 36.13
         * signDt : 2019-06-10 10:50:00
         * signId : 35a010633683ad70370614e7ccde7nff
         * signLike : 点赞人数
         * signImg : 活动图片地址
         */

        public String headImg;
        public String moodContent;
        public String groupAlias;
        /**
         * likeUsers is a single comma-joined string of names, as in the sample. Split it to get
         * separate names.
         */
        public String likeUsers;
        public String ranking;
        /**
         * signAddr is kept as text, so a value such as "36.13" needs parsing before numeric use.
         */
        public String signAddr;
        public String signDt;
        public String signId;
        public String signLike;
        public String signImg;
    }
}
