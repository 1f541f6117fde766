/*
 * Publishes a new group vote: every setting of the vote is sent as a string in one signed request,
 * and the answer, typed as GroupVoteDetailsBean, goes to the view's releaseVote method. The
 * Subscription is kept in mCompositeSubscription like the other requests.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteReleaseView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupVoteReleasePresenter extends BasePresenter<GroupVoteReleaseView> {
    public GroupVoteReleasePresenter(App application) {
        super(application);
    }

    /**
     * 群投票发布
     * @param userId
     * @param groupId 群Id
     * @param isHide 是否匿名
     * @param optContent 选项
     * @param themeTitle 主题名称
     * @param voteEndDt 结束投票时间
     * @param voteType 投票方式
     */
    public void releaseVote(String userId,String groupId,String isHide,String optContent,String themeTitle,String voteEndDt,String voteType) {
        // All seven values are put as given with no local checks; optContent carries the options
        // as one string and voteEndDt is a string too, so any joining or formatting is the
        // caller's job.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("isHide",isHide);
        map.put("optContent",optContent);
        map.put("themeTitle",themeTitle);
        map.put("voteEndDt",voteEndDt);
        map.put("voteType",voteType);
        // The sign is generated last, after all seven fields, so it covers each of them.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.releaseVote(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupVoteDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupVoteDetailsBean> o) {
                        getView().releaseVote(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }
}
