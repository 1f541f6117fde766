/*
 * Publishes a user's evaluation of a housing estate. getPublishEvaluate copies all nine arguments
 * as strings into a map from RequestMapUtil.getNotSignMap, signs the map, sends it through
 * mApiWrapper.getPublishEvaluateParam and passes the response to the view's evaluateSuccess.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsCommentView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class DetailsCommentPresenter extends BasePresenter<IDetailsCommentView> {

    public DetailsCommentPresenter(App app) {
        super(app);
    }

    /**
     * 发表楼盘评价
     * @param houseId
     * @param userId
     * @param priceScore
     * @param sectionScore
     * @param trafficScore
     * @param supportScore
     * @param ambientScore
     * @param content
     * @param isAnon
     */
    public void getPublishEvaluate(String houseId, String userId, String priceScore, String sectionScore, String trafficScore, String supportScore, String ambientScore, String content, String isAnon){
        // Scores and the anonymity flag arrive as strings and are sent unchanged; the caller
        // supplies userId rather than it being read from the login state.
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("houseId",houseId);
        signMap.put("userId",userId);
        signMap.put("priceScore",priceScore);
        signMap.put("sectionScore",sectionScore);
        signMap.put("trafficScore",trafficScore);
        signMap.put("supportScore",supportScore);
        signMap.put("ambientScore",ambientScore);
        signMap.put("content",content);
        signMap.put("isAnon",isAnon);

        // The sign is computed last so that every field above is covered; a field put afterwards
        // would not be.
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getPublishEvaluateParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData evaluateResult) {
                        getView().evaluateSuccess(evaluateResult);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }
}
