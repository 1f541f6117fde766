/*
 * Loads the details of a law or regulation and lets the user collect it. The details request uses
 * a signed map and includes the user id only when someone is logged in. The collect request uses
 * the unsigned getMap() base, shows progress, and notifies the view on success and on completion.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.StatuteDetailsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IStatuteDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 法律法规详情页面
 */
public class StatuteDetailsPresenter extends BasePresenter<IStatuteDetailsView> {

    public StatuteDetailsPresenter(App application) {
        super(application);
    }

    public void getStatuteSearch(String level, String statuteId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("level", level);
        map.put("statuteId", statuteId);
        // Anonymous users can still load details, so userId is added only when a login bean
        // exists, and before signing so that it is part of the signature's input.
        if (App.getLoginBean() != null)
            map.put("userId", App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getStatuteDetails(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<StatuteDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<StatuteDetailsBean> data) {
                        getView().getStatuteSearchSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

    /**
     * 法律法规收藏接口
     */
    public void getAccountCollect(String infoId, String levelId) {
        Map<String, String> map = RequestMapUtil.getMap();
        if (infoId != null)
            map.put("infoId", infoId);
        // The info type is the fixed value "3" for every collect call.
        map.put("infoType", "3");
        map.put("levelId", levelId);
        // When nobody is logged in, an empty userId is still sent, instead of the key being left
        // out as in getStatuteSearch.
        map.put("userId", App.getLoginBean() != null ? App.getLoginBean().getUserId() : "");
        getView().showProgress();
        Subscription s = mApiWrapper.getLawCollect(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().accountCollectSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }
}
