/*
 * Loads a user's follow, friend, fan and group lists page by page, joins a group and follows a
 * user. Every method builds its parameters on a map from RequestMapUtil.getNotSignMap and adds
 * sign only after all other entries. Each then subscribes through newMySubscriber and stores the
 * subscription in mCompositeSubscription. The follow, friend and fan queries share one shape and
 * all report through queryDymcHomeFansListSuccess, so a response carries no marker of which list
 * it answers. joinGroupByCheck alone hands its result to a caller-supplied callback; the rest call
 * IFollowFriendsFansListView methods.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IFollowFriendsFansListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class FollowFriendsFansListPresenter extends BasePresenter<IFollowFriendsFansListView> {
    public FollowFriendsFansListPresenter(App application) {
        super(application);
    }

    /***
     * 关注列表
     * */
    public void queryFollowList(String loginUserId, String userId, String cur_page, String page_count) {
        // loginUserId, userId and page_count are added only when non-empty, and page_count travels
        // under the key pageSize.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        if (loginUserId != null && !"".equals(loginUserId)) {
            stringMap.put("loginUserId", loginUserId);
        }
        if (page_count != null && !"".equals(page_count)) {
            stringMap.put("pageSize", page_count);
        }
        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        // page is always sent, built by string concatenation: a cur_page of "2" gives "2", and a
        // null cur_page gives the text "null".
        stringMap.put("page", cur_page + "");
        // Signing comes after page so that every request parameter is covered.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.queryDymcHomeFollowList(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FansBean>>() {
                    @Override
                    public void onNext(ResponseData<FansBean> data) {
                        // Follow-list results go to the same view method as the fan and friend
                        // lists.
                        getView().queryDymcHomeFansListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * TA的好友
     * */
    public void queryDymcHomeFriends(String loginUserId, String userId, String cur_page, String page_count) {
        // Same parameters, filtering and page handling as queryFollowList; only the endpoint
        // differs.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        if (loginUserId != null && !"".equals(loginUserId)) {
            stringMap.put("loginUserId", loginUserId);
        }
        if (page_count != null && !"".equals(page_count)) {
            stringMap.put("pageSize", page_count);
        }
        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        stringMap.put("page", cur_page + "");
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.queryDymcHomeFriends(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FansBean>>() {
                    @Override
                    public void onNext(ResponseData<FansBean> data) {
                        getView().queryDymcHomeFansListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * TA的粉丝
     * */
    public void queryDymcHomeFansList(String loginUserId, String userId, String cur_page, String page_count) {
        // Same as queryFollowList, but sent to the fan-list endpoint.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        if (loginUserId != null && !"".equals(loginUserId)) {
            stringMap.put("loginUserId", loginUserId);
        }
        if (page_count != null && !"".equals(page_count)) {
            stringMap.put("pageSize", page_count);
        }
        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        stringMap.put("page", cur_page + "");
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.queryDymcHomeFansList(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FansBean>>() {
                    @Override
                    public void onNext(ResponseData<FansBean> data) {
                        getView().queryDymcHomeFansListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * TA的群组
     * */
    public void queryHomePageGroupList(String loginUserId, String userId, String cur_page, String page_count) {
        // The same non-empty checks apply to loginUserId, userId and page_count here.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        if (loginUserId != null && !"".equals(loginUserId)) {
            stringMap.put("loginUserId", loginUserId);
        }
        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        // The group query also sends latitude and longitude from LocationInfoManager's main
        // location area, which the other list queries do not.
        stringMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        stringMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        stringMap.put("page", cur_page + "");
        if (page_count != null && !"".equals(page_count)) {
            stringMap.put("pageSize", page_count);
        }
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.queryHomePageGroupList(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HomePageGroupListBean>>() {
                    @Override
                    public void onNext(ResponseData<HomePageGroupListBean> data) {
                        // Group results have their own view method, separate from the shared list
                        // callback.
                        getView().queryHomePageGroupList(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * 加入群聊
     * */
    public void joinGroupByCheck(String userId, String groupId, String inviteUserId, String joinText, SimpleMyCallBack<ResponseData> dataSimpleMyCallBack) {
        // All four values are put without checks, and the response goes to the caller's callback
        // rather than to a view method.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("userId", userId);
        stringMap.put("groupId", groupId);
        stringMap.put("inviteUserId", inviteUserId);
        stringMap.put("joinText", joinText);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.joinGroupByCheck(stringMap)
                .subscribe(newMySubscriber(dataSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 关注用户
     */
    public void follow(String followUserId, String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // followUserId is only null-checked, so an empty string is still sent, while an empty
        // userId is omitted.
        if(followUserId!=null){
            stringMap.put("followUserId",followUserId);
        }
        if(userId!=null&&!"".equals(userId)){
            stringMap.put("userId", userId);
        }
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.follow(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FolloMsgsBean>>() {

                    @Override
                    public void onNext(ResponseData<FolloMsgsBean> data) {
                        // The follow result is passed to followSuccess as returned.
                        getView().followSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }
}
