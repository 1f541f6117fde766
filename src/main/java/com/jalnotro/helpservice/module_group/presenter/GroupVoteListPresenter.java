/*
 * Loads the vote list of one group: puts userId and groupId into a map, signs it, calls
 * mApiWrapper.queryForVoteList, passes the ResponseData to the view's queryForVoteList and keeps
 * the Subscription in mCompositeSubscription.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupVoteListBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteListView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupVoteListPresenter extends BasePresenter<GroupVoteListView> {


    public GroupVoteListPresenter(App application) {
        super(application);
    }

    /**
     * 群投票列表
     * @param userId
     * @param groupId 群Id
     */
    public void queryForVoteList(String userId,String groupId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("groupId",groupId);
        // The sign is computed after both fields are in the map so it covers them.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.queryForVoteList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupVoteListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupVoteListBean> o) {
                        // The response is forwarded with no isSuccess check here, so checking it
                        // is up to the view.
                        getView().queryForVoteList(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }



}
