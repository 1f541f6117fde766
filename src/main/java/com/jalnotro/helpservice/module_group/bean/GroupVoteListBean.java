/*
 * Holds a list of votes: an int count and rows, each row giving one vote's id, release time,
 * publisher alias and avatar, total votes, status fields, title and its options. count is stored
 * on its own and need not equal rows.size().
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class GroupVoteListBean {

    /**
     * count : 15
     * rows : [{"voteId":"voteId","releaseTime":"releaseTime","groupAlias":"groupAlias","headImg":"headImg","themeContent":[{"optName":"optName","optContent":"optContent","voteRate":"voteRate","voteNum":"voteNum"}],"totalVotes":0,"voteStatus":0,"releaseStatus":0,"themeTitle":"themeTitle"}]
     */

    public int count;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * voteId : voteId
         * releaseTime : releaseTime
         * groupAlias : groupAlias
         * headImg : headImg
         * themeContent : [{"optName":"optName","optContent":"optContent","voteRate":"voteRate","voteNum":"voteNum"}]
         * totalVotes : 0
         * voteStatus : 0
         * releaseStatus : 0
         * themeTitle : themeTitle
         */

        public String voteId;
        public String releaseTime;
        public String groupAlias;
        public String headImg;
        public int totalVotes;
        /**
         * A string, although the sample shows a number 0; compare it as text, e.g.
         * "0".equals(voteStatus).
         */
        public String voteStatus;
        public String releaseStatus;
        public String themeTitle;
        public List<ThemeContentBean> themeContent;

        /**
         * Same option fields as the detail bean's option type but a separate class without the
         * isCheak flag, so the two cannot be used in place of each other.
         */
        public static class ThemeContentBean {
            /**
             * optName : optName
             * optContent : optContent
             * voteRate : voteRate
             * voteNum : voteNum
             */

            public String optName;
            public String optContent;
            public String voteRate;
            public String voteNum;
        }
    }
}
