/*
 * Combines pay-code checking with SMS code sending and a resend countdown that reports each Long
 * count and its completion.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletPwdMsgCodeAuthView extends BaseView {

    void checkPayCodeSuccess();

    void afreshSmsCountdownOnNext(Long number);

    void afreshSmsCountdownCompleted();

    void checkPayCodeFail();

    void sendSmsCodeSuccess();

    void sendSmsCodeFail(String msg);
}
