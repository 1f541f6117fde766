/*
 * Loads two group ranking lists, one across groups and one among the members of a given group.
 * Each call sends a signed map holding the ranking type, plus the groupId for the member list, and
 * passes the list response to the matching GroupCrunchiesView method.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.imp.GroupCrunchiesView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupCrunchiesRresenter extends BasePresenter<GroupCrunchiesView> {

    public GroupCrunchiesRresenter(App app) {
        super(app);
    }

    /**
     * queryListRanking 群富豪榜
     */
    public void queryListRanking(String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", type);      // 榜单类型
        // The signature is computed after type is put, so type is part of what generateSignature
        // receives.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryListRanking(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ListRankingBean>>() {
                    @Override
                    public void onNext(ResponseListData<ListRankingBean> listData) {
                        // The list goes straight to the view without a check on response success.
                        getView().queryListRanking(listData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * queryListMemberRanking 群成员富豪榜
     */
    public void queryListMemberRanking(String groupId, String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The request has the same shape as queryListRanking with groupId added, and the response
        // goes to a different view method.
        map.put("groupId", groupId);
        map.put("type", type);      // 榜单类型
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryListMemberRanking(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ListRankingBean>>() {
                    @Override
                    public void onNext(ResponseListData<ListRankingBean> listData) {
                        getView().queryListMemberRanking(listData);
                    }
                }, getView()));
        // The subscription joins mCompositeSubscription like every other request in these
        // presenters.
        mCompositeSubscription.add(subscription);
    }

}
