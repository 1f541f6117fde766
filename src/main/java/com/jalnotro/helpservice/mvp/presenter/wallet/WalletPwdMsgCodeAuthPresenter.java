/*
 * Drives an SMS code step for the pay password: it sends a code to a phone, checks a code the user
 * entered, and runs a 60-second countdown for the view. Both requests are signed maps sent through
 * mApiWrapper, and each reply's success flag picks the view's success or fail callback. The
 * countdown lives in subAfreshSmsCountdown, which is non-null while it runs.
 * initAfreshSmsCountdown and the completion handler share that field, and every subscription is
 * added to mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdMsgCodeAuthView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class WalletPwdMsgCodeAuthPresenter extends BasePresenter<IWalletPwdMsgCodeAuthView> {

    Subscription subAfreshSmsCountdown;

    public WalletPwdMsgCodeAuthPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * 验证码倒计时
     */
    public void initAfreshSmsCountdown() {
        // A countdown that is already running is left alone, so repeated calls do not start a
        // second timer.
        if (subAfreshSmsCountdown != null) {
            return;
        }
        // interval(0, 1, SECONDS) emits 0 at once and then one more value each second. take(61)
        // keeps 0 to 60, and map turns them into 60, 59, ... 0, so the view sees 61 ticks over 60
        // seconds before completion.
        subAfreshSmsCountdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long x) {
                        return 60L - x;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        getView().afreshSmsCountdownCompleted();
                        // Clearing the field lets the next initAfreshSmsCountdown call start a
                        // fresh countdown.
                        subAfreshSmsCountdown = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long x) {
                        getView().afreshSmsCountdownOnNext(x);
                    }
                });
        mCompositeSubscription.add(subAfreshSmsCountdown);
    }

    public void sendPayCode(String phone) {
        Map<String,String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("phone", phone);
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.sendPayCode(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> data) {
                        if (data.isSuccess()) {
                            getView().sendSmsCodeSuccess();
                        } else {
                            // A refused send passes the server message to the view, while a
                            // refused check in checkPayCode calls checkPayCodeFail with no
                            // message.
                            getView().sendSmsCodeFail(data.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void checkPayCode(String phone, String code) {
        Map<String,String > paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.checkPayCode(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        if (responseData.isSuccess()) {
                            getView().checkPayCodeSuccess();
                        } else {
                            getView().checkPayCodeFail();
                        }
                    }
                }, this.getView()));
        mCompositeSubscription.add(subscription);
    }
}
