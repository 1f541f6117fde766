/*
 * Runs two availability checks for merchant registration, one on the cellphone and one on the
 * enterprise name, each as a signed request with no token added. Each reply goes to its own
 * IMerchantRegisterView callback, getRegSuccess or getReg2Success, so the view can tell the checks
 * apart. The subscriptions join the shared mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IMerchantRegisterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MerchantRegisterPresenter extends BasePresenter<IMerchantRegisterView>{
    public MerchantRegisterPresenter(App app) {
        super(app);
    }

    /**
     * Only cellphone is added before signing. The view gets the whole response, success or not,
     * and must read the result from it.
     */
    public void getCheckCellphoneForEnterprise(String cellphone) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getCheckCellphoneForEnterpriseParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().getRegSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getCheckEnterpriseName(String enterpriseName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("enterpriseName", enterpriseName);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getCheckEnterpriseNameParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The name check reports through getReg2Success, kept separate from the
                        // cellphone check's callback.
                        getView().getReg2Success(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
