/*
 * Fetches the answer data of one lawyer: getAnswers signs a map holding lawyerUserId, sends it
 * through mApiWrapper and hands the reply to the view's answersSuccess.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.AnswersBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IAnswersView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AnswersPresenter extends BasePresenter<IAnswersView> {

    public AnswersPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * There is no progress indicator and no onError override, so a failed request is left to
     * SimpleMyCallBack's default handling. The subscription joins mCompositeSubscription so it is
     * cancelled together with the others.
     */
    public void getAnswers(String lawyerUserId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("lawyerUserId", lawyerUserId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.getAnswersParam(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AnswersBean>>() {
                    @Override
                    public void onNext(ResponseData<AnswersBean> responseData) {
                        getView().answersSuccess(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
