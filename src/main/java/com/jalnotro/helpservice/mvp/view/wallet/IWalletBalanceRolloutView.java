/*
 * Gathers the callbacks for the balance rollout flow. These cover old pay-password and pay-code
 * checks, a poundage lookup, SMS sending with a resend countdown, the apply request, certification
 * detail and pay-account data.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBalanceRolloutView extends BaseView {


    void checkOldPayPwdSuccess();
    void checkOldPayPwdFail();
    void checkPayCodeSuccess();
    void checkPayCodeFail();
    void getPoundageSuccess(String res);
    void getPoundageFail(String msg);


    /**
     * Receives a Long count for each countdown step, and afreshSmsCountdownCompleted is the
     * separate end signal.
     */
    void afreshSmsCountdownOnNext(Long number);
    void afreshSmsCountdownCompleted();
    void sendSmsCodeSuccess();

    void applyBalanceRollout(ResponseData<String> obj);

    /**
     查询认证信息
     */
    void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> obj);
    void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> obj);
    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
}
