/*
 * Updates a user's personal signature and nickname, with separate endpoints for ordinary users and
 * for merchants. Every method fills the unsigned base map with userId plus one value, signs it
 * last, subscribes through the base presenter's subscriber with the view, and stores the
 * subscription in the shared composite. The user methods forward typed beans to view methods of
 * the same name. Both merchant methods report through getMerchantUpdateSignSuccess with an untyped
 * ResponseData.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IndividualitySignView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class IndividualitySignPresenter extends BasePresenter<IndividualitySignView> {


    public IndividualitySignPresenter(App application) {
        super(application);
    }

    /*修改个性签名*/
    public void updateUserSign(String userId,String userSign) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("userSign",userSign);
        // The sign entry is computed over userId and userSign only, so any new field must be put
        // above this line to be included.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateUserSign(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserSignBean>>() {
                    @Override
                    public void onNext(ResponseData<UserSignBean> data) {
                        getView().updateUserSign(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /*修改昵称*/
    public void updateUserNikeName(String userId,String nickName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // The key nickName is the same for the user and merchant nickname calls, so both endpoints
        // receive identically shaped maps.
        map.put("nickName",nickName);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateUserNikeName(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserNikeNameBean>>() {
                    @Override
                    public void onNext(ResponseData<UserNikeNameBean> data) {
                        getView().updateUserNikeName(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getMerchantUpdateSign(String userId,String userSign) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("userSign",userSign);
        // The merchant signature update sends the same keys as updateUserSign but goes to a
        // separate wrapper endpoint and expects no typed payload.
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getMerchantUpdateSign(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateSignSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getMerchantUpdateNickName(String userId,String nickName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("nickName",nickName);
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getMerchantUpdateNickName(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The nickname reply goes to the same view callback as the merchant
                        // signature reply, so the view cannot tell from the callback alone which
                        // update finished.
                        getView().getMerchantUpdateSignSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
