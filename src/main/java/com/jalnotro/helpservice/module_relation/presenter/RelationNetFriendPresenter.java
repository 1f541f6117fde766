/*
 * Sends the relation and net-friend requests for an IRelationNetFriendView and passes each reply
 * to the matching view method. Each request starts from the map given by
 * RequestMapUtil.getNotSignMap and adds its own fields, then a sign computed over that map.
 * mApiWrapper makes the call, newMySubscriber wraps a callback together with the view, and the
 * resulting Subscription joins mCompositeSubscription. The user-list and direct-relation queries
 * each keep their own subscription field and cancel the previous call before starting again, so
 * only the latest reply of each kind reaches the view.
 */
package com.jalnotro.helpservice.module_relation.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_findafind.bean.MappingBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.module_relation.bean.RelationSetNoteBean;
import com.jalnotro.helpservice.module_relation.view.IRelationNetFriendView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class RelationNetFriendPresenter extends BasePresenter<IRelationNetFriendView> {


    public RelationNetFriendPresenter(App application) {
        super(application);
    }

    public void queryNetFriendNumbers() {
        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        appListMap.put("userId", App.getLoginBean().getUserId());
        // The signature covers every entry put so far, so sign must be added after all other
        // parameters, and an entry put later would not be covered by it.
        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        // Only onNext is overridden here, so other events are left to what SimpleMyCallBack and
        // newMySubscriber provide.
        Subscription subscription = mApiWrapper.queryNetFriendNumbers(appListMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RelationNetFriendNumbersBean>>() {
                    @Override
                    public void onNext(ResponseData<RelationNetFriendNumbersBean> responseData) {
                        getView().queryNetFriendNumbers(responseData);
                    }
                }, getView()));
        // Adding the subscription to mCompositeSubscription lets it be cancelled together with the
        // presenter's other requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Latest user-list request, kept so the next call can cancel it; it is null until the first
     * call.
     */
    Subscription subscriptionQueryRelationUserList;

    public void queryNetFriendUserList(String userId, boolean isMyGeneralUser) {

        // Cancelling and removing the old request first stops a slower, earlier reply from
        // overwriting a newer one: if user A and then user B are queried quickly, the view gets
        // only B's list.
        if (subscriptionQueryRelationUserList != null) {
            subscriptionQueryRelationUserList.unsubscribe();
            mCompositeSubscription.remove(subscriptionQueryRelationUserList);
        }
        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        // Unlike the other queries, userId here is the caller's argument rather than the logged-in
        // user's id, so any user's list can be asked for.
        appListMap.put("userId", userId);
        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        subscriptionQueryRelationUserList = mApiWrapper.queryRelationUserList(appListMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RelationNetFriendUserListBean>>() {
                    @Override
                    public void onNext(ResponseData<RelationNetFriendUserListBean> responseData) {
                        // isMyGeneralUser is captured from the call and handed back unchanged with
                        // the reply.
                        getView().queryNetFriendUserList(responseData, isMyGeneralUser);
                    }
                }, getView()));
        mCompositeSubscription.add(subscriptionQueryRelationUserList);
    }

    public void queryMyHigherRelation() {
        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        appListMap.put("userId", App.getLoginBean().getUserId());
        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        Subscription subscription = mApiWrapper.queryMyHigherRelation(appListMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RelationMyHigherBean>>() {
                    @Override
                    public void onNext(ResponseData<RelationMyHigherBean> responseData) {
                        getView().queryMyHigherRelation(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Latest direct-relation request, kept and cancelled in the same way as the user-list request;
     * it is null until the first call.
     */
    Subscription subscriptionQueryMyDirectRelationUserInfo;

    public void queryMyDirectRelationUserInfo(String userId) {

        if (subscriptionQueryMyDirectRelationUserInfo != null) {
            subscriptionQueryMyDirectRelationUserInfo.unsubscribe();
            mCompositeSubscription.remove(subscriptionQueryMyDirectRelationUserInfo);
        }

        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        appListMap.put("userId", App.getLoginBean().getUserId());
        // The logged-in user goes in userId and the argument goes in directUserId, and both are
        // covered by the sign.
        appListMap.put("directUserId", userId);
        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        subscriptionQueryMyDirectRelationUserInfo = mApiWrapper.queryMyDirectRelationUserInfo(appListMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RelationMyDirectBean>>() {
                    @Override
                    public void onNext(ResponseData<RelationMyDirectBean> responseData) {
                        getView().queryMyDirectRelationUserInfo(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscriptionQueryMyDirectRelationUserInfo);
    }


    /**
     * Every field of the bean is put into the map whatever its value, along with the logged-in
     * userId; unlike follow, nothing is skipped when null or empty.
     */
    public void setRemarkUserInfo(RelationSetNoteBean relationSetNoteBean) {
        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        appListMap.put("userId", App.getLoginBean().getUserId());
        appListMap.put("desc", relationSetNoteBean.getDesc());
        appListMap.put("email", relationSetNoteBean.getEmail());
        appListMap.put("mobile", relationSetNoteBean.getMobile());
        appListMap.put("qq", relationSetNoteBean.getQq());
        appListMap.put("remarkName", relationSetNoteBean.getRemarkName());
        appListMap.put("targetUserId", relationSetNoteBean.getTargetUserId());
        appListMap.put("weibo", relationSetNoteBean.getWeibo());
        appListMap.put("weixin", relationSetNoteBean.getWeixin());
        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        Subscription subscription = mApiWrapper.setRemarkUserInfo(appListMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MappingBean>>() {
                    @Override
                    public void onNext(ResponseData<MappingBean> responseData) {
                        getView().setRemarkUserInfo(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * followUserId is left out only when it is null, while userId is also left out when it is
     * empty, so an absent value is never signed or sent as a blank. For example, follow("42", "")
     * sends only followUserId and sign.
     */
    public void follow(String followUserId, String userId) {
        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            appListMap.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            appListMap.put("userId", userId);
        }

        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        Subscription subscription = mApiWrapper.follow(appListMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                // The reply is passed on as it is, and the presenter keeps no follow state of its
                // own.
                getView().followSuccess(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the same parameters as follow, with the same null and empty rules, but calls unFollow
     * and reports through unFollowSuccess.
     */
    public void unFollow(String followUserId, String userId) {

        Map<String, String> appListMap = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            appListMap.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            appListMap.put("userId", userId);
        }

        appListMap.put("sign", SignUtil.generateSignature(appListMap));

        Subscription subscription = mApiWrapper.unFollow(appListMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                getView().unFollowSuccess(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
