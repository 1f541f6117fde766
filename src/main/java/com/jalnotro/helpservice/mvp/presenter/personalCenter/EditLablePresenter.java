/*
 * Reads and updates a user's personal label for the label-editing screen. Both methods follow the
 * same steps: take the unsigned base map, add fields, put the sign entry last, subscribe through
 * the base presenter's subscriber with the view, and store the subscription in the shared
 * composite for later cancellation.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditLableView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditLablePresenter extends BasePresenter<EditLableView> {


    public EditLablePresenter(App application) {
        super(application);
    }

    public void updatePersonalLabel(String userId,String label) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // label is sent as one string with no splitting or checking here, so any format for
        // several labels must already be applied by the caller.
        map.put("label",label);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateLabel(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().updatePersonalLabel(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getPersonalLabel() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // No user field is added, so the signature is computed over the base map entries alone.
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPersonalLabel(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LabelBean>>() {
                    @Override
                    public void onNext(ResponseData<LabelBean> data) {
                        getView().getPersonalLabel(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }




}
