/*
 * Sets whether a group is hidden and lists groups by hidden state. It uses the same signed-map
 * request pattern as the other group presenters and passes each response to GroupStealthView.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.imp.GroupStealthView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupStealthPresenter extends BasePresenter<GroupStealthView> {
    public GroupStealthPresenter(App app) {
        super(app);
    }

//    设置群隐身状态
    public void stealthGroup(String userId, String groupId, String isPublic){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        // isPublic is sent exactly as given, while the query below filters on a separate isHidden
        // field.
        map.put("isPublic",isPublic);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);
        // The view gets the bare ResponseData, because this call returns no typed bean.
        Subscription subscription = mApiWrapper.stealthGroup(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().stealthGroup(data);
            }
        },getView()));

        mCompositeSubscription.add(subscription);
    }

//    查询指定状态的隐身群列表
    public void queryGroupHiddenList(String userId,String isHidden){
        Map map = RequestMapUtil.getNotSignMap();

        map.put("userId",userId);
        map.put("isHidden",isHidden);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);

        Subscription subscription = mApiWrapper.queryGroupHiddenList(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<QueryGroupHiddenListBean>>() {
            @Override
            public void onNext(ResponseListData<QueryGroupHiddenListBean> data) {
                getView().queryGroupHiddenList(data);
            }

            // This replaces the default error handling with a call to the view's onError(null), so
            // the HttpExceptionBean is dropped and the view receives no error details.
            @Override
            public void onError(HttpExceptionBean e) {
                getView().onError(null);
            }
        },getView()));

        mCompositeSubscription.add(subscription);
    }

}
