package com.jalnotro.helpservice.module_group.bean;

public class ListRankingBean {

    /**
     * groupId : 群ID
     * groupHeadImg : 群头像
     * groupName : 群名称
     * userId : 用户ID
     * userHeadImg : 用户头像
     * userName : 用户昵称
     * ranking : 个人排名
     * energy : 用户获得能量
     */

    public String groupId = "";
    public String groupHeadImg = "";
    public String groupName = "";
    public String userId = "";
    public String userHeadImg = "";
    public String userName = "";
    /**
     * ranking and energy are ints that read 0 when unset. The string fields start empty.
     */
    public int ranking;
    public int energy;
}
