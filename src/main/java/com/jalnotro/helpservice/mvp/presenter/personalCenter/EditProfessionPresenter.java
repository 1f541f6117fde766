/*
 * Lists professions and saves the one a user picks, for the profession-editing screen.
 * getProfessionList sends a signed map with no extra fields and passes the list reply to the view.
 * updateProfession sends the user and profession ids and passes the single result back.
 * Subscriptions go into the shared composite so they can be cancelled with the presenter's other
 * calls.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditProfessionView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditProfessionPresenter extends BasePresenter<EditProfessionView> {


    public EditProfessionPresenter(App application) {
        super(application);
    }

    public void getProfessionList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // With no fields added, the signature covers only the base map entries.
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getProfessionList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ProfessionBean>>() {
                    @Override
                    public void onNext(ResponseListData<ProfessionBean> data) {
                        getView().getProfessionList(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    public void updateProfession(String userId,String professionId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("professionId",professionId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateProfession(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserProfessionBean>>() {
                    @Override
                    public void onNext(ResponseData<UserProfessionBean> data) {
                        getView().updateProfession(data);
                    }

                    // This override replaces SimpleMyCallBack's error handling for this call. The
                    // details in e are dropped and the view receives onError(null), and only while
                    // isViewAttached reports a view, so no call reaches a view that has already
                    // been detached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }


}
