/*
 * Loads a law firm's base information for an item screen. getLawFirmBaseInfo shows progress, sends
 * lawfirmUserId through mApiWrapper and passes the reply to lawFirmBaseInfoSuccess.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LawFirmBaseInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemLawFirmInformationView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class ItemLawFirmInformationPresenter extends BasePresenter<IItemLawFirmInformationView> {

    public ItemLawFirmInformationPresenter(App mApplication) {
        super(mApplication);
    }

    public void getLawFirmBaseInfo(String lawfirmUserId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("lawfirmUserId", lawfirmUserId);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawFirmBaseInfo(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawFirmBaseInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<LawFirmBaseInfoBean> responseData) {
                        getView().lawFirmBaseInfoSuccess(responseData);
                    }
                    // Completion reaches the view after the inherited handling, matching the
                    // showProgress call made before subscribing. Errors are not overridden here
                    // and go to SimpleMyCallBack's own handling.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        // Registered in the composite so it is cancelled together with the presenter's other
        // requests.
        mCompositeSubscription.add(subscription);
    }
}
