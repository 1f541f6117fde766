/*
 * Backs the phone registration screen. Each request method fills an unsigned parameter map, adds a
 * "sign" computed from that map, sends it through the API wrapper and passes the typed response to
 * a view callback. Every subscription goes into the presenter's composite subscription, so
 * cancelling that composite cancels them all at once. setRightDrawable is a local UI helper that
 * needs no network. Only the mobile check and the send-code request override onError, and they
 * call into the view only while it is still attached.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import android.content.Context;
import android.widget.EditText;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public RegisterPresenter(App application) {
        super(application);
    }

    /**
     * Shows the close icon on the right only when s has non-whitespace text: "ab" shows it, while
     * "  " trims to length 0 and clears all compound drawables. s must not be null, or trim
     * throws.
     */
    public void setRightDrawable(Context context, EditText editText, String s) {
        if (s.trim().length() > 0) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.bianj_img_icon_close_copy), null);
        } else {
            editText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 获取国际区号
     */
    public void getInternationalCodeData() {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        // The sign is always added last because it is generated from the map as it stands. A field
        // put in after this line would not be part of the signature.
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getInternationalCodeData(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<InternationalCodeDataBean>>() {
                    @Override
                    public void onNext(ResponseListData<InternationalCodeDataBean> bean) {
                        // The country-code list is delivered through
                        // getRegisterCheckMobileSuccess, which is a different view callback from
                        // the getCheckMobileSuccess used for the mobile check below.
                        getView().getRegisterCheckMobileSuccess(bean);
                    }
                }, getView()));
        // Holding the subscription in the composite lets it be cancelled together with the
        // presenter's other requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 注册检测手机号是否已经注册
     */
    public void getRegisterCheckMobile(String countryCode, String mobile) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("countryCode", countryCode);
        mapParameter.put("mobile", mobile);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getRegisterCheckMobile(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().getCheckMobileSuccess(bean);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The attached check stops a late response from calling into a view that
                        // has already gone. The view gets null, so no error details reach it.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 注册发送验证码
     */
    public void getRegisterSendVerifyCode(String countryCode, String mobile) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("countryCode", countryCode);
        mapParameter.put("mobile", mobile);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getRegisterSendVerifyCode(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().getRegisterSendVerifyCodeSuccess(bean);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            // Same guarded error path as the mobile check: a failed send reaches
                            // the view as onError(null), and only while it is attached.
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
