/*
 * Sends signed requests for a single group's screens: friend lookup, group details in two forms,
 * the paged member list, joining by request or by invitation, removing inactive members and
 * cancelling a group being created. Each method builds a fresh map from getNotSignMap, adds its
 * keys, signs the map last and adds the subscription to the inherited composite. Results flow one
 * of two ways. Methods that take a SimpleMyCallBack leave the response to the caller, while the
 * rest wrap an anonymous callback whose onNext hands the response to a matching GroupInfoView
 * method.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupInfoPresenter extends BasePresenter<GroupInfoView> {
    public GroupInfoPresenter(App application) {
        super(application);
    }

    /**
     * keyword is put even when null or empty, so it always takes part in the signature; the result
     * goes to the view's queryFriends.
     */
    public void queryFriends(String userId,String keyword){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("keyword",keyword);
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryFriends(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> addressbookBeanResponseData) {
                        getView().queryFriends(addressbookBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends only userId and groupId; queryNewGroupData is the variant that adds coordinates and
     * makes userId optional.
     */
    public void queryGroupData(String userId,String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryGroupData(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupDataBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupDataBean> groupDataBeanResponseData) {
                        getView().queryGroupData(groupDataBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * page and pageSize arrive as strings, and the size is sent under the lowercase key
     * "pagesize", the same key the other list requests use.
     */
    public void groupMemberList(String groupId,String page,String pageSize){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("page",page);
        map.put("pagesize",pageSize);
        // The coordinates from the main location area are added before signing, so they are
        // covered by the signature like the other keys.
        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.groupMemberList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupMemberListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupMemberListBean> groupMemberListBeanResponseData) {
                        getView().groupMemberList(groupMemberListBeanResponseData);
                    }

                    // Overriding onError replaces the default error path; the view gets
                    // onError(null), so it learns only that the load failed, not why, and the
                    // isViewAttached check skips the call once the view is gone.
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
     * 申请加入群
     */
    public void joinGroupByCheck(String groupId,String userId,String joinText,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        // The caller supplies the callback, so success and failure handling for the join request
        // stay with the caller rather than going through GroupInfoView.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        map.put("userId",userId);
        map.put("joinText",joinText);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.joinGroupByCheck(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * All three ids are sent as given with no empty checks, and the result goes to the caller's
     * callback.
     */
    public void joinGroupByInvite(String beInvitedUserId,String groupId,String invitedUserId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("beInvitedUserId",beInvitedUserId);
        map.put("groupId",groupId);
        map.put("invitedUserId",invitedUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.joinGroupByInvite(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * userIds is a single string, so several members must already be joined into one value by the
     * caller; GroupManagePresenter has a method of the same name that reports to its view instead
     * of to a caller's callback.
     */
    public void delInactiveMember(String userId,String userIds,String groupId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("userIds",userIds);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.delInactiveMember(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     *  查询群聊
     */
    public void queryNewGroupData(String userId,String groupId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        // userId is sent only when it is non-null and not the empty string, so the query can run
        // without a user; groupId and the coordinates are always sent.
        if (userId != null && !userId.equals(""))
        {
            map.put("userId",userId);
        }
        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryNewGroupData(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupNewDataBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupNewDataBean> groupNewDataBeanResponseData) {
                        // The view method is named differently from the request: results arrive in
                        // queryNewGroupDataResult.
                        getView().queryNewGroupDataResult(groupNewDataBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消群聊
     */
    public void cancelGroupCreate(String userId, String groupId){
        // Only userId and groupId are sent; the callback overrides only onNext, which passes the
        // response to cancelGroupCreateResult.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.cancelGroupCreate(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancelGroupCreateResult(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
}
