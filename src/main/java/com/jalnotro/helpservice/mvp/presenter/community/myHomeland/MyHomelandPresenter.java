/*
 * Requests the logged-in user's account score summary for the homeland page and passes the
 * response to the IMyHomelandView. The user id is sent under the key loginUserId and is read from
 * the login bean, which must exist when the method runs.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyHomelandView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 我的主页
 */
public class MyHomelandPresenter extends BasePresenter<IMyHomelandView> {

    public MyHomelandPresenter(App instance) {
        super(instance);
    }


    public void queryAccountScore() {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("loginUserId", App.getLoginBean().getUserId());
        // The signature covers loginUserId plus the unsigned defaults, so it must stay after that
        // put.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getQueryAccountScoreParam(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyHomelandBean>>() {

            @Override
            public void onNext(ResponseData<MyHomelandBean> myHomelandBeanResponseData) {
                getView().queryAccountSuccess(myHomelandBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Errors reach the view as onError(null), and only while it is attached.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }

        }, getView()));
        // Kept in the composite subscription with the presenter's other requests.
        mCompositeSubscription.add(subscription);

    }


}
