/*
 * Holds one vote in detail: title, id, end time, type, publisher alias and avatar, release time
 * and status, total votes, a hide flag, the list of users who voted, and the option list. Every
 * value except totalVotes is a string, and the two lists start as null. Each option in
 * themeContent carries its name, text, rate and count, plus a local isCheak flag.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * 群投票详情model
 */public class GroupVoteDetailsBean {


    /**
     * theme : {"themeTitle":"themeTitle","voteId":"voteId","voteEndDt":"voteEndDt","voteType":"voteType","groupAlias":"groupAlias","releaseTime":"releaseTime","headImg":"headImg","totalVotes":0,"isHide":"isHide","voteUsers":[{"groupAlias":"groupAlias","userId":"userId","headImg":"headImg","voteDt":"voteDt"}],"voteStatus":"voteStatus","releaseUserId":"releaseUserId","releaseStatus":"releaseStatus","themeContent":[{"optName":"optName","optContent":"optContent","voteRate":"voteRate","voteNum":"voteNum"}]}
     */
    public String voteId;
    public String themeTitle;
    public String voteEndDt;
    public String voteType;
    public String groupAlias;
    public String releaseTime;
    public String headImg;
    /**
     * An int, so it reads 0 when unset.
     */
    public int totalVotes;
    public String isHide;
    public String voteStatus;
    public String releaseUserId;
    public String releaseStatus;
    /**
     * Each entry gives a voter's alias, id, avatar and vote time; the list starts as null.
     */
    public List<VoteUsersBean> voteUsers;
    public List<ThemeContentBean> themeContent;

    public static class VoteUsersBean {
        /**
         * groupAlias : groupAlias
         * userId : userId
         * headImg : headImg
         * voteDt : voteDt
         */

        public String groupAlias;
        public String userId;
        public String headImg;
        public String voteDt;
    }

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
        /**
         * Not part of the sample data above; a boolean that starts false on each new option and
         * can be set apart from the other fields.
         */
        public boolean isCheak;
    }
}
