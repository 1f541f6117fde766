/*
 * Declares the callbacks through which an implementing screen receives account-binding results.
 * These cover bind and release outcomes, a third-party auth check, binding status, log-off, Alipay
 * auth and user info, and pay-account data. Each result arrives as a ResponseData, typed by its
 * payload bean where the method declares one.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface BindingAccountView extends BaseView {

    public void bindingSucceed(ResponseData obj);
    public void releaseSucceed(ResponseData obj);
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> obj);
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> obj);
    public void logOffUserResult(ResponseData obj);
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> obj);
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> obj);
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> obj);
    public void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
    /**
     * Unlike the result callbacks, failure carries a plain message string and no ResponseData.
     */
    void presenterFail(String msg);
}
