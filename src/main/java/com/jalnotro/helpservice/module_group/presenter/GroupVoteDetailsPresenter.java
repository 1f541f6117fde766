/*
 * Sends the signed requests for a single group vote: casting a vote, loading its details, loading
 * an already voted option, deleting it, and loading group data. Each method fills a map from
 * RequestMapUtil.getNotSignMap(), appends the sign last, subscribes via mApiWrapper and
 * newMySubscriber, and adds the Subscription to mCompositeSubscription. Four of the five pass the
 * ResponseData to the GroupVoteDetailsView method of the same name; echoGroupData hands it to the
 * caller's callback instead.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteDetailsView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupVoteDetailsPresenter extends BasePresenter<GroupVoteDetailsView> {
    public GroupVoteDetailsPresenter(App application) {
        super(application);
    }


    /**
     * 投票
     * @param userId
     * @param option 选项
     * @param voteId 投票Id
     */
    public void vote(String userId,String option,String voteId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("option",option);
        map.put("voteId",voteId);
        // The sign is put after every other field, since generateSignature only covers what the
        // map holds when it runs.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.vote(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData o) {
                        getView().vote(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }
    /**
     * 查询群投票详情
     * @param userId
     */
    public void queryVoteDetails(String userId,String voteId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("voteId", voteId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.queryVoteDetails(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupVoteDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupVoteDetailsBean> o) {
                        getView().queryVoteDetails(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 查询已投票的投票项详情
     * @param userId
     * @param option
     * @param voteId
     */
    public void queryYetVoteOptDetails(String userId,String voteId,String option) {
        // Arguments are taken as userId, voteId, option in that order, and all three go into the
        // signed map.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("voteId", voteId);
        map.put("option", option);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.queryYetVoteOptDetails(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupYetVoteOptDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupYetVoteOptDetailsBean> o) {
                        getView().queryYetVoteOptDetails(o);
                    }

                    // Overrides the default error handling: the view gets onError(null), so the
                    // HttpExceptionBean and its details are not passed on.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        getView().onError(null);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 删除投票
     * @param userId
     * @param voteId
     */
    public void deleteVote(String userId,String voteId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("voteId", voteId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.deleteVote(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData o) {
                        getView().deleteVote(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 回显群聊数据
     * @param userId
     * @param groupId
     */
    public void echoGroupData(String userId, String groupId,SimpleMyCallBack<ResponseData<GroupDetailsBean>> back) {
        // Unlike the other methods here, the result goes to the caller's back callback instead of
        // a view method, so the caller chooses how to use the group data.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.echoGroupData(map)
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscribe);
    }

}
