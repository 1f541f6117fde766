/*
 * Fetches the international dialing-code list with a request that carries only the base fields and
 * their signature, and passes the list response to IInternationalCodeView.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IInternationalCodeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class InternationalCodePresenter extends BasePresenter<IInternationalCodeView> {
    public InternationalCodePresenter(App application) {
        super(application);
    }

    public void getInternationalCodeData() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // No parameters are added, so the signature covers just the fields that getNotSignMap
        // supplies.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getInternationalCodeData(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<InternationalCodeDataBean>>() {
                    @Override
                    public void onNext(ResponseListData<InternationalCodeDataBean> data) {
                        // The list response is delivered through getRegisterCheckMobileSuccess
                        // without checking isSuccess. The view must handle failure results itself.
                        getView().getRegisterCheckMobileSuccess(data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
