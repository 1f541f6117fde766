/*
 * Loads one forum post's details: getDetailsData signs a map carrying bbsId and type, requests it
 * through mApiWrapper.getBbsDetailsParam, and hands the unwrapped ForumDetailsBean to the view.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ForumDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IForumDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ForumDetailsPresenter extends BasePresenter<IForumDetailsView> {

    public ForumDetailsPresenter(App app) {
        super(app);
    }

    public void getDetailsData(String bbsId,String type){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("bbsId", bbsId);
        params.put("type", type);
        // The sign is put after bbsId and type so that both are covered by it.
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getBbsDetailsParam(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ForumDetailsBean>>() {
            @Override
            public void onNext(ResponseData<ForumDetailsBean> t) {
                // Only the data part of the response reaches the view, so the view never sees the
                // response wrapper; failures fall to SimpleMyCallBack's default since onError is
                // not overridden.
                ForumDetailsBean forumDetails = t.getData();
                getView().getDetailsSuucess(forumDetails);
            }
        }, getView()));
        this.mCompositeSubscription.add(subscription);
    }
}
