/*
 * Holds a user id and nickname, both starting as empty strings.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/*
 * 获取主播id和nickName的bean
 */
public class ServiceIdBean {
    public String userId = "";
    public String nickName= "";

}
