/*
 * Saves a user's secondary contact details (Alipay, fax, fixed phone, QQ, WeChat and Weibo)
 * through one of two endpoints. The two methods build identical signed maps and differ only in the
 * API wrapper method they call. Both report success through
 * getEntmerchantUpdateOtherContactSuccess, so the view handles either reply the same way. Each
 * subscription joins the shared composite so it can be cancelled with the presenter's other calls.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IEditOtherContactView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditOtherContactPresenter extends BasePresenter<IEditOtherContactView> {


    public EditOtherContactPresenter(App application) {
        super(application);
    }

    public void getEntmerchantUpdateOtherContact(LoginBean loginBean,String alipay, String fax, String fixedTel, String qQ, String weChat, String weibo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // loginBean is dereferenced directly, so a null login bean throws before any request is
        // made.
        map.put("userId",loginBean.getUserId());
        map.put("alipay",alipay);
        map.put("fax",fax);
        map.put("fixedTel",fixedTel);
        // The parameter qQ is sent under the lower-case key qq and weChat under wechat; these
        // keys, not the Java parameter names, are what the request carries.
        map.put("qq",qQ);
        map.put("wechat",weChat);
        map.put("weibo",weibo);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getEntmerchantUpdateOtherContact(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getEntmerchantUpdateOtherContactSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getMerchantUpdateOtherContact(LoginBean loginBean,String alipay, String fax, String fixedTel, String qQ, String weChat, String weibo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",loginBean.getUserId());
        map.put("alipay",alipay);
        map.put("fax",fax);
        map.put("fixedTel",fixedTel);
        map.put("qq",qQ);
        map.put("wechat",weChat);
        map.put("weibo",weibo);
        // Signing after all seven fields keeps every one of them inside the map the signature is
        // computed from.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getMerchantUpdateOtherContact(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getEntmerchantUpdateOtherContactSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

}
