/*
 * Loads a lawyer's base information for the résumé screen: getBaseInfo builds a signed parameter
 * map from the lawyer user id, subscribes to the API call, and hands the response to the view's
 * baseInfoSuccess, reporting failures through the view's onError.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.BaseInfoBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerInformationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 简历主页面
 */
public class LawyerInformationPresenter extends BasePresenter<ILawyerInformationView> {


    public LawyerInformationPresenter(App application) {
        super(application);
    }

    public void getBaseInfo(String lawyerUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("lawyerUserId", lawyerUserId);
        // The signature is computed from the map as filled so far, so it has to be added after
        // every other parameter; anything put later is not part of its input.
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getBaseInfoPageParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BaseInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<BaseInfoBean> data) {
                        getView().baseInfoSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // Errors reach the view only while one is attached, and null is passed in
                        // place of the exception.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        // Registered in the presenter's shared composite subscription together with the other
        // requests it starts.
        mCompositeSubscription.add(s);
    }

}
