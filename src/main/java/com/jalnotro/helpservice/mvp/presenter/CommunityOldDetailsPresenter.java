/*
 * Requests community information shown on a second-hand house detail page for an
 * ICommunityOldDetailsView. Both methods put houseId, userId and first_view into a map, sign it,
 * call mApiWrapper and add the subscription to the inherited composite. getCommunity goes through
 * getCommentListParam and is typed as a list of GuessYouLike. getSecondHouseDetailCommunity
 * fetches a CommunityOldDetailsBean and hands it to secondHouseDetailCommunitySuccess.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CommunityOldDetailsBean;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityOldDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 二手房详情里面小区房源信息
 */

public class CommunityOldDetailsPresenter  extends BasePresenter<ICommunityOldDetailsView> {
    public CommunityOldDetailsPresenter(App application) {
        super(application);
    }
    //获取小区相关信息
    public void getCommunity(String houseId, String userId, String first_view){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // All three keys are put without any null check, so whatever the caller passes goes into
        // the map that is signed.
        params.put("houseId",houseId);
        params.put("userId",userId);
        params.put("first_view",first_view);
        // Signing runs after the three keys are in place, so sign stays out of its own input and
        // must remain the last put.
        String sign = SignUtil.generateSignature(params);
        params.put("sign",sign);
        Subscription subscription = mApiWrapper.getCommentListParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GuessYouLike>>() {

                    @Override
                    public void onNext(ResponseListData<GuessYouLike> o) {

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //小区相关房源信息
    public void getSecondHouseDetailCommunity(String houseId, String userId, String first_view){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId",houseId);
        // userId is optional here: when it is null the key is left out before signing. For houseId
        // "12", first_view "1" and no user, the signed map holds just houseId and first_view.
        if (userId != null){
            params.put("userId",userId);
        }
        params.put("first_view",first_view);
        String sign = SignUtil.generateSignature(params);
        params.put("sign",sign);
        Subscription subscription = mApiWrapper.getSecondHouseDetailCommunityParamParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CommunityOldDetailsBean>>() {

                    @Override
                    public void onNext(ResponseData<CommunityOldDetailsBean> communityDetailsInformation) {
                        getView().secondHouseDetailCommunitySuccess(communityDetailsInformation);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
