package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.SearchView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Issues the signed search and lookup requests of the message search screen. Each response goes
 * unchanged to the SearchView method of the same name.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(App appContext){
        super(appContext);
    }

    /**
     * Every request here follows one order: start from RequestMapUtil.getNotSignMap(), put the
     * parameters, then put "sign" last. The signature is computed over the map as it stands, so a
     * parameter put after the sign line would travel outside it.
     */
    public void queryFriends(String userId, String keyword) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryFriends(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> data) {
                        // getView() is read when the response arrives, not when the request is
                        // made.
                        getView().queryFriends(data);
                    }
                }, getView()));
        // Registering the subscription in mCompositeSubscription ties the request to the
        // presenter's shared subscription set.
        mCompositeSubscription.add(subscription);
    }

    public void queryFollowList(String userId, String keyword) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryFollowList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> data) {
                        getView().queryFollowList(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryFansList(String userId, String keyword) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryFansList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> data) {
                        getView().queryFansList(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Keyed by "chatUserId" rather than "keyword", and the reply is a StrangeUserRevMsgSetBean
     * instead of an address book.
     */
    public void queryStrangeUserRevMsgSet(String userId, String chatUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("chatUserId", chatUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryStrangeUserRevMsgSet(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> data) {
                        getView().queryStrangeUserRevMsgSet(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Latitude, longitude and city code all come from the main location area of
     * LocationInfoManager, fetched anew for each field. Paging values are passed through as
     * strings.
     */
    public void ownGroupList(String userId, String search, String page, String pagesize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("search", search);
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("cityCode",LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.ownGroupList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupOwnListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupOwnListBean> update) {
                        getView().ownGroupList(update);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * followUserId is left out only when null, while userId is left out when null or empty. An
     * empty followUserId is still sent and signed.
     */
    public void follow(String followUserId,String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(followUserId!=null){
            map.put("followUserId", followUserId);
        }
        if(userId!=null&& !"".equals(userId)){
            map.put("userId", userId);
        }
        // The signature covers only the keys actually put, so a skipped parameter is absent from
        // both the request and the sign.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.follow(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().followSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void searchContacts( String userId,String keyword) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.searchContacts(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ContactsListBean>>() {
                    @Override
                    public void onNext(ResponseData<ContactsListBean> groupUserListBean) {
                        getView().searchContacts(groupUserListBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Drops the answers still due to the requests made so far, so that none of them reaches the
     * view once the search it answers is outdated. Requests made afterwards answer as usual.
     */
    public void dropPendingAnswers() {
        mCompositeSubscription.clear();
    }

    public void searchGroupUser(String userId, String keyword) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.searchGroupUser(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupUserListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupUserListBean> groupUserListBean) {
                        getView().searchGroupUser(groupUserListBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
