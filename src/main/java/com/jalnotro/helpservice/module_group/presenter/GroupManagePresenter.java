/*
 * Sends signed management requests for one group: the member and admin lists, inactive members,
 * the join policy, admin changes, transfer, leaving, dissolving and the public flag. Every method
 * fills a fresh map from getNotSignMap, signs it last and adds the subscription to the inherited
 * composite. Most changing actions share one view method, baseResponseData, so the view receives
 * the raw response without being told which action produced it. exitGroup and stealth return to a
 * callback the caller supplies instead, and the list queries and cancelAdmin have view methods of
 * their own.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.GroupManageView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupManagePresenter extends BasePresenter<GroupManageView> {
    public GroupManagePresenter(App application) {
        super(application);
    }

    /**
     * Unlike GroupInfoPresenter's member list, no coordinates are added here, and errors take the
     * default path because only onNext is overridden.
     */
    public void groupMemberList(String groupId,String page,String pageSize){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("page",page);
        map.put("pagesize",pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.groupMemberList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupMemberListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupMemberListBean> groupMemberListBeanResponseData) {
                        getView().groupMemberList(groupMemberListBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * joinGroupType is passed through unchanged, and the response goes to baseResponseData, which
     * other actions also use.
     */
    public void setJoinGroupType(String userId,String joinGroupType, String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("joinGroupType",joinGroupType);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setJoinGroupType(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().baseResponseData(responseData);
                    }

                    // On failure the view receives onError(null), and only while it is attached,
                    // so no error detail reaches it from this request.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Inactive members come back as ResponseListData rather than ResponseData, so the matching
     * view method takes the list wrapper.
     */
    public void inactiveMembers(String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.inactiveMembers(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GroupInactiveMembersBean>>() {
                    @Override
                    public void onNext(ResponseListData<GroupInactiveMembersBean> groupInactiveMembersBeanResponseListData) {
                        getView().inactiveMembers(groupInactiveMembersBeanResponseListData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * userIds carries the members to remove as one string, with userId and groupId sent alongside
     * it.
     */
    public void delInactiveMember(String userId,String userIds,String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("userIds",userIds);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.delInactiveMember(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().baseResponseData(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same keys as delInactiveMember (userId, userIds, groupId) but sent to setAdmin; both results
     * reach baseResponseData, so the view cannot tell them apart from the callback alone.
     */
    public void setAdmin(String userId,String userIds, String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("userIds",userIds);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setAdmin(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().baseResponseData(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * receiveId, transferId, groupId and type are sent unchanged; type is a free string and no
     * values are checked here.
     */
    public void transferGroup(String receiveId,String transferId, String groupId, String type){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("receiveId",receiveId);
        map.put("transferId",transferId);
        map.put("groupId",groupId);
        map.put("type",type);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.transferGroup(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().baseResponseData(responseData);
                    }

                    // On failure the view receives onError(null), so no error detail is passed on.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        getView().onError(null);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The caller's callback gets the result directly, so nothing here updates the view on success.
     */
    public void exitGroup(String userId, String groupId,SimpleMyCallBack<ResponseData> resultSimpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.exitGroup(map)
                .subscribe(newMySubscriber(resultSimpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only userId and groupId are sent; the result goes to baseResponseData like the other
     * changing actions.
     */
    public void dissolveGroup(String userId,String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.dissolveGroup(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().baseResponseData(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * isPublic is a string passed through unchanged, so the caller decides the text that
     * represents the flag; the result goes to the caller's callback.
     */
    public void stealth(String userId, String groupId,String isPublic,SimpleMyCallBack<ResponseData> resultSimpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        map.put("isPublic",isPublic);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.stealth(map)
                .subscribe(newMySubscriber(resultSimpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The admin list result goes to its own view method, groupAdminListResult, rather than to
     * baseResponseData.
     */
    public void groupAdminList(String userId,String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("userId",userId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.groupAdminList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupAdminListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupAdminListBean> groupAdminListBeanResponseData) {
                        getView().groupAdminListResult(groupAdminListBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * setUserId is sent alongside userId and groupId; the result goes to cancelAdminResult rather
     * than to the shared baseResponseData.
     */
    public void cancelAdmin(String userId,String groupId,String setUserId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("userId",userId);
        map.put("setUserId",setUserId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.cancelAdmin(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancelAdminResult(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

}
