/*
 * Serves the system-notification list: counts of unread notices per category, one page of notices
 * for a category, and the group-join and profile requests a notice can lead to. The first two
 * methods report through NotificationListView; the last five take a SimpleMyCallBack from the
 * caller and pass it straight to newMySubscriber, so their results go to that callback rather than
 * to a view method, though the view is still handed over alongside it. Every method signs its map
 * after all parameters are in and adds the Subscription to mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 消息 -- 消息模块
 */
public class NotificationListPresenter extends BasePresenter<NotificationListView> {
    public NotificationListPresenter(App app) {
        super(app);
    }

    /**
     * 查询未读系统消息
     *
     * @param userId
     */
    public void queryUnreadSystemNoticeByClassification(String userId) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        // Unread counts come back wrapped in ResponseListData, unlike the ResponseData page
        // returned by querySystemNoticeByClassification.
        Subscription subscription = mApiWrapper.queryUnreadSystemNoticeByClassification(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<UnreadSystemNoticeByClassificationBean>>() {
            @Override
            public void onNext(ResponseListData<UnreadSystemNoticeByClassificationBean> data) {
                getView().queryUnreadSystemNoticeByClassification(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 查询系统消息
     *
     * @param userId
     */
    public void querySystemNoticeByClassification(String userId, String noticeType, String pageSize, String page) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("noticeType", noticeType);
        // This endpoint uses the camel-case key "pageSize", not the lowercase "pagesize" of the
        // message list queries; keys are sent and signed exactly as written.
        bodyMap.put("pageSize", pageSize);
        bodyMap.put("page", page);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.querySystemNoticeByClassification(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SystemNoticeByClassificationBean>>() {
            @Override
            public void onNext(ResponseData<SystemNoticeByClassificationBean> data) {
                getView().querySystemNoticeByClassification(data);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // The exception is not passed on: the view's onError receives null, so it cannot
                // tell one kind of transport failure from another.
                getView().onError(null);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 加群审核
     *
     * @param autitUserId
     * @param groupId
     * @param groupName
     * @param is
     * @param joinUserId
     * @param uuId
     */
    public void auditJoinGroup(String autitUserId, String groupId, String groupName,
                               String is, String joinUserId, String uuId, SimpleMyCallBack<ResponseData> simpleMyCallBack) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // Every parameter is put without the null or empty checks that doReplyToUser applies, so
        // all six keys are always present and signed.
        bodyMap.put("autitUserId", autitUserId);
        bodyMap.put("groupId", groupId);
        bodyMap.put("groupName", groupName);
        bodyMap.put("is", is);
        bodyMap.put("joinUserId", joinUserId);
        bodyMap.put("uuId", uuId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        // The caller supplies the callback, so handling of success or failure is decided where the
        // audit was triggered, not in NotificationListView.
        Subscription subscription = mApiWrapper.auditJoinGroup(bodyMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 同意入群
     */
    public void agreedJoin(String userId, String groupId, String inviterId, String is, SimpleMyCallBack<ResponseData> simpleMyCallBack) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("groupId", groupId);
        bodyMap.put("inviterId", inviterId);
        // is is sent verbatim, as in auditJoinGroup, and covered by the sign with the other three
        // keys.
        bodyMap.put("is", is);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.agreedJoin(bodyMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取群聊信息
     */
    public void getGroupBase(String groupId, SimpleMyCallBack<ResponseData<GroupBaseBean>> simpleMyCallBack) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("groupId", groupId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        // The callback's type parameter fixes the expected reply as ResponseData<GroupBaseBean>,
        // so it must match what mApiWrapper.getGroupBase emits.
        Subscription subscription = mApiWrapper.getGroupBase(bodyMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取个人信息
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> simpleMyCallBack) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("ownUserId", ownUserId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        // No view method is involved here; the caller's SimpleMyCallBack receives
        // ResponseData<User> directly, with both user ids covered by the sign.
        Subscription subscription = mApiWrapper.queryUserInfo(bodyMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取该群加入方式
     */
    public void queryJoinType(String groupId, SimpleMyCallBack<ResponseData<JoinTypeBean>> simpleMyCallBack) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("groupId", groupId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        // Like getGroupBase, a single signed groupId key is sent and the typed reply goes straight
        // to the caller's callback.
        Subscription subscription = mApiWrapper.queryJoinType(bodyMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }


}
