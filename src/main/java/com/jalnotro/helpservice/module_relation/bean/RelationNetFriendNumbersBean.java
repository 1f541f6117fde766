package com.jalnotro.helpservice.module_relation.bean;

/**
 * Counts of the net-friend relation: higherRelation "1" when I have a superior, the numbers of
 * direct and indirect subordinates, and of general and special users among the direct ones.
 */
public class RelationNetFriendNumbersBean {
    private String higherRelation;
    private String directRelation;
    private String indirectRelation;
    private String generalUsers;
    private String specialUsers;

    public String getHigherRelation() {
        return higherRelation;
    }

    public String getDirectRelation() {
        return directRelation;
    }

    public String getIndirectRelation() {
        return indirectRelation;
    }

    public String getGeneralUsers() {
        return generalUsers;
    }

    public String getSpecialUsers() {
        return specialUsers;
    }
}
