/*
 * Loads hobby choices and saves a user's chosen hobby for the interest-editing screen. Each method
 * builds a parameter map, signs it last, starts the request through the base presenter's
 * subscriber and keeps the subscription in the shared composite. Replies go to the view method of
 * the same name. The two calls share no state, so either may run first.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditInterestView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.Map;

import rx.Subscription;

public class EditInterestPresenter extends BasePresenter<EditInterestView> {


    public EditInterestPresenter(App application) {
        super(application);
    }

    public void getPersonalHobby(String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // type is added only when StringUtil.isEmpty reports it non-empty, so an empty or absent
        // type sends a request whose signature covers only the base map entries.
        if (!StringUtil.isEmpty(type))
            map.put("type",type);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPersonalHobby(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<HobbyBean>>() {
                    @Override
                    public void onNext(ResponseListData<HobbyBean> data) {
                        getView().getPersonalHobby(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    public void updatePersonalHobby(String userId,String label,String type,String typeName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("label",label);
        map.put("type",type);
        map.put("typeName",typeName);
        // Signing comes after all four fields are put, so the signature is computed over userId,
        // label, type and typeName together.
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateHobby(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().updatePersonalHobby(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }




}
