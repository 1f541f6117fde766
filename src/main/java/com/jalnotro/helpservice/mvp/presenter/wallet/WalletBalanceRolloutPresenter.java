/*
 * Drives the balance rollout screen with a 60-second countdown for resending the SMS code and a
 * set of signed requests. The requests cover the pay-account binding, the pay account, the
 * poundage for an amount, sending and checking the SMS code, checking the old pay password, the
 * certification detail and the rollout itself. Each request takes a map from RequestMapUtil, adds
 * its parameters, signs it last and forwards the outcome to the view. Every subscription, the
 * countdown included, goes into mCompositeSubscription. The countdown field is the only state kept
 * between calls.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRolloutView;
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

public class WalletBalanceRolloutPresenter extends BasePresenter<IWalletBalanceRolloutView> {

    public WalletBalanceRolloutPresenter(App app) {
        super(app);
    }

    /**
     * Holds the running countdown; while it is non-null, initAfreshSmsCountdown refuses to start
     * another. It is reset to null only in onCompleted.
     */
    Subscription subAfreshSmsCountdown;

    public void initAfreshSmsCountdown() {
        // A second call while the countdown runs returns without restarting it, so the view keeps
        // receiving one steady sequence.
        if (subAfreshSmsCountdown != null){
            return;
        }

        int seconds = 60;

        // interval emits 0 at once and then one tick per second; take(seconds+1) keeps 61 ticks
        // (0..60), and the map turns them into remaining seconds, so the view sees 60, 59, ... 0.
        // Completion follows the 0, about 60 seconds after the start. observeOn moves delivery to
        // the main thread because interval ticks on a background scheduler and the view callbacks
        // touch the UI.
        subAfreshSmsCountdown = Observable.interval(0,1, TimeUnit.SECONDS)
                .take(seconds+1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return seconds - aLong;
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
                        // Clearing the field after notifying the view lets the next call to
                        // initAfreshSmsCountdown start a fresh countdown.
                        getView().afreshSmsCountdownCompleted();
                        subAfreshSmsCountdown = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getView().afreshSmsCountdownOnNext(aLong);
                    }
                });
        mCompositeSubscription.add(subAfreshSmsCountdown);
    }

    /**
     * 获取支付账号
     */
    public void getPayAccountBinding(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryAccountbindPwd(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBindingBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBindingBean> responseData) {
                        // The whole response is passed on whether or not it reports success; the
                        // view reads its flag.
                        getView().getPayAccountBindingSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends userId plus sign and gives the whole account response to getPayAccountSuccess, success
     * or failure alike.
     */
    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> responseData) {
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * name is optional and left out of the map when null. payPwd goes under the key pwd and
     * phoneCode under the key remark. The response is forwarded as is to the view's
     * applyBalanceRollout.
     */
    public void applyBalanceRollout(String amount, String applyIp, String channelType, String name, String payPwd, String phoneCode, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("amount", amount);
        map.put("applyIp", applyIp);
        map.put("channelType", channelType);
        if (name != null){
            map.put("name", name);
        }
        map.put("pwd", payPwd);
        map.put("remark", phoneCode);
        map.put("userId", userId);
        // Signed only after every optional field is settled, so the signature matches exactly the
        // keys sent.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.applyBalanceRollout(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().applyBalanceRollout(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void sendPayCode(String phone) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("phone", phone);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.sendPayCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // Only a successful response reaches the view; a response reporting
                        // failure produces no callback from this method.
                        if (responseData.isSuccess()){
                            getView().sendSmsCodeSuccess();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void checkPayCode(String phone, String payCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("phone", phone);
        map.put("code", payCode);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.checkPayCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // Unlike sendPayCode, both outcomes are reported, so the view can react to
                        // a wrong code.
                        if (responseData.isSuccess()){
                            getView().checkPayCodeSuccess();
                        }else{
                            getView().checkPayCodeFail();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getPoundage(String userId, String amount, String channelType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("amount", amount);
        map.put("channelType", channelType);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPoundage(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> responseData) {
                        if (responseData.isSuccess()){
                            // On success the data is a JSON object and only its poundage field is
                            // read, as a string; for example, data {"poundage": "2.00"} gives the
                            // view "2.00". On failure the server's message is passed on instead.
                            getView().getPoundageSuccess(responseData.getData().get("poundage").getAsString());
                        }else{
                            getView().getPoundageFail(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * oldPwd is sent under the key payPwd, and success and failure each get their own view
     * callback.
     */
    public void checkOldPayPwd(String oldPwd, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("payPwd", oldPwd);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.checkOldPayPwd(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        if (responseData.isSuccess()){
                            getView().checkOldPayPwdSuccess();
                        }else{
                            getView().checkOldPayPwdFail();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getCertificationAutonymDetail(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getCertificationAutonymDetail(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAutonymDetailBean>>() {
                    @Override
                    public void onNext(ResponseData<CertificationAutonymDetailBean> responseData) {
                        // The response is forwarded whatever its success flag. The onError
                        // override below only calls the base callback, so errors are handled as if
                        // it were absent.
                        getView().getCertificationAutonymDetailResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
