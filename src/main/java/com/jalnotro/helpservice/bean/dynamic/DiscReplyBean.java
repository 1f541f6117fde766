/*
 * Wraps one list of top-level ReplyListBean replies, storing and returning it as given; the list
 * is null until set.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class DiscReplyBean {
    private List<ReplyListBean> discReplyList;

    public List<ReplyListBean> getDiscReplyList() {
        return discReplyList;
    }

    public void setDiscReplyList(List<ReplyListBean> discReplyList) {
        this.discReplyList = discReplyList;
    }
}
