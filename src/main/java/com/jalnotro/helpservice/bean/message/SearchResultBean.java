/*
 * Public-field holder for one user search hit; every field is a string, empty until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class SearchResultBean {
    public String sign = "";
    public String sex = "";
    public String headImg = "";
    public String nickName = "";
    public String userId = "";
    public String distance = "";
    public String age = "";                                    /*年龄*/
    public String currActiveLevel = "";                        /*活跃度的值*/
    /**
     * Compare with equals against "1" or "0"; the empty default matches neither.
     */
    public String isFriend = "";                     //1是 0否
}
