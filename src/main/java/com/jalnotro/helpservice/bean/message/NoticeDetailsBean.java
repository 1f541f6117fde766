/*
 * Public-field holder for a notice's time, text and title, all empty by default.
 */
package com.jalnotro.helpservice.bean.message;

public class NoticeDetailsBean {
    public String pushDt = "";                   /*时间*/
    public String content = "";                  /*内容*/
    public String title = "";                    /*标题*/
}
