/*
 * Loads the details of one successful case by successCaseId, showing progress first and passing
 * the reply to lawSuccessCaseSuccessDetails.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemSuccessfulCaseDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class ItemSuccessfulCaseDetailsPresenter extends BasePresenter<IItemSuccessfulCaseDetailsView> {
    public ItemSuccessfulCaseDetailsPresenter(App mApplication) {
        super(mApplication);
    }

    public void getLawSuccessCaseDeails(String successCaseId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        // Only successCaseId is added to the base map from getMap; no signature is computed in
        // this presenter.
        stringMap.put("successCaseId", successCaseId);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawSuccessCaseDeails(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawSuccessCaseBean.SuccessCaseListBean>>() {
                    @Override
                    public void onNext(ResponseData<LawSuccessCaseBean.SuccessCaseListBean> responseData) {
                        // On every successful reply the reply's message is shown as a toast,
                        // before the view receives the data.
                        ToastMaster.toast(responseData.getMsg());
                        getView().lawSuccessCaseSuccessDetails(responseData);
                    }
                    // There is no onError override here, so failures go only to SimpleMyCallBack's
                    // handling, while normal completion also reaches the view's onCompleted.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
