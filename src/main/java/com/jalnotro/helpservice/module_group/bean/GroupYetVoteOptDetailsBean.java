package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * voteNum is an int here, though the same name is a string in the vote list beans. An unset value
 * reads 0.
 */
public class GroupYetVoteOptDetailsBean {

    /**
     * optContent : optContent
     * voteNum : 0
     * voteUsers : [{"groupAlias":"groupAlias","userId":"userId","headImg":"headImg","voteDt":"voteDt"}]
     */

    public String optContent;
    public int voteNum;
    public List<VoteUsersBean> voteUsers;

    /**
     * This type is distinct from GroupVoteDetailsBean.VoteUsersBean despite having the same
     * fields.
     */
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
}
