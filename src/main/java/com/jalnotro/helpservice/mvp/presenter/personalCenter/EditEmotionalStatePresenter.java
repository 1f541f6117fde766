/*
 * Sends a user's new emotion value to the server and hands the reply to the attached view. The
 * request map is filled, signed and then subscribed through the base presenter's subscriber. The
 * subscription is kept in the shared composite, so it can be cancelled together with the
 * presenter's other calls.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditEmotionalStateView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditEmotionalStatePresenter extends BasePresenter<EditEmotionalStateView> {


    public EditEmotionalStatePresenter(App application) {
        super(application);
    }

    public void updateUserEmotion(String userId,String emotion) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("emotion",emotion);
        // The signature is generated from the map as filled at this point, so userId and emotion
        // must be put before this line to be part of it.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateUserEmotion(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserEmotionBean>>() {
                    @Override
                    public void onNext(ResponseData<UserEmotionBean> data) {
                        getView().updateUserEmotion(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }




}
