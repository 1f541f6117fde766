/*
 * Holds a group avatar and name, price, product id, prompt, user id and lose date, every one a
 * string that starts empty.
 */
package com.jalnotro.helpservice.module_group.bean;

public class PrepaidBean {

    /**
     * headImg :
     * groupName :
     * price :
     * productId :
     * prompt :
     * userId :
     * loseDate :
     */

    public String headImg = "";
    public String groupName = "";
    public String price = "";
    public String productId = "";
    public String prompt = "";
    public String userId = "";
    public String loseDate = "";
}
