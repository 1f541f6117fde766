/*
 * Holds a search's keyword, type and count plus two result lists: user rows and io.rong.imlib
 * Conversation objects.
 */
package com.jalnotro.helpservice.bean.message;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {
    public int count = 0;

    public String type = "";                                    /*搜索类型*/
    public String search = "";                                  /*关键字*/

    /**
     * Both lists start empty, so they can be iterated before results arrive.
     */
    public List<SearchResultBean> rows = new ArrayList<>();     /*搜索到的用户列表*/

    //搜索到的聊天记录
    public List<Conversation> conversations = new ArrayList<>();
}
