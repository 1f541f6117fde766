/*
 * Saves a birthday through one of two endpoints: updateUserBirthday for a regular user, whose view
 * callback gets a typed UserBirthdayBean, and getMerchantUpdateBirthday for a merchant, whose
 * callback gets untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditAgeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditAgePresenter extends BasePresenter<EditAgeView> {

    public EditAgePresenter(App mSeekHelpApp) {
        super(mSeekHelpApp);
    }

    /**
     * 设置用户生日
     *
     * @param userId   用户id
     * @param birthday 生日
     */
    public void updateUserBirthday(String userId, String birthday) {
        // userId and birthday are put without null checks and the sign is computed after both; the
        // birthday string is sent as passed, with no format check here.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("birthday", birthday);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.updateUserBirthday(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserBirthdayBean>>() {
                    @Override
                    public void onNext(ResponseData<UserBirthdayBean> data) {
                        getView().updateUserBirthday(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 商家更改生日
     *
     * @param userId   商家用户id
     * @param birthday 生日
     */
    public void getMerchantUpdateBirthday(String userId, String birthday) {
        // Same signed map as the user update; only the endpoint and the view callback differ, and
        // errors are left to the subscriber built by newMySubscriber.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("birthday", birthday);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getMerchantUpdateBirthday(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateBirthdaySuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
