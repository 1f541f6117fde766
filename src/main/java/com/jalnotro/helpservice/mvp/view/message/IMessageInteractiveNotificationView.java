/*
 * Callbacks an interactive notification screen implements for like, reply and follow actions,
 * unread checks and message loading, plus a failure path that carries only a message string.
 */
package com.jalnotro.helpservice.mvp.view.message;

import android.widget.TextView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

/**
 * @Describe: 消息通知界面
 */
public interface IMessageInteractiveNotificationView extends BaseView {
    void presenterFail(String msg);

    /**
     * Both like callbacks return the int position they were given along with the result, so the
     * implementation can match each result to its item.
     */
    void doDiscLikeResult(ResponseData data, int position);//取消点赞结果（返回点赞数量 ）
    void doNoDiscLikeResult(ResponseData data, int position);//点赞结果（返回点赞数量 ）
    void doReplyToUserResult(ResponseData data);//是否送出评论的结果
    /**
     * The TextView is passed back with the result, so the implementation can update that
     * follow-state label directly.
     */
    void followSuccess(ResponseData data, TextView tvAttentionState);//取关
    /**
     * Takes a raw List with no element type.
     */
    void queryMsgsSuccess(List msgs);
    void serchMsgForUnreadResult(ResponseData<SearchMsgForUnReadBean> data);//查询是否有未读消息
}
