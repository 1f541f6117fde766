/*
 * Adds and updates school information for a user on the school-editing screen. addSchoolInfo sends
 * a school name and year, while updateSchoolInfo sends a single school string. Each method signs
 * its map last, subscribes with the view, forwards the SchoolInfoBean reply to the matching view
 * method and keeps the subscription in the shared composite.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditSchoolView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditSchoolPresenter extends BasePresenter<EditSchoolView> {


    public EditSchoolPresenter(App application) {
        super(application);
    }

    public void addSchoolInfo(String userId,String schoolName,String year) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("schoolName",schoolName);
        // year is passed as a string and sent as given, with no range or format check here.
        map.put("year",year);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.addSchoolInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SchoolInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<SchoolInfoBean> data) {
                        getView().addSchoolInfo(data);

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }


    public void updateSchoolInfo(String userId,String school) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // Unlike addSchoolInfo, the update sends one field under the key school rather than
        // schoolName and year.
        map.put("school",school);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateSchoolInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SchoolInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<SchoolInfoBean> data) {
                        getView().updateSchoolInfo(data);
                    }

                    // Only the update call overrides onError. It discards e and calls
                    // onError(null) on the view only while one is attached, whereas addSchoolInfo
                    // keeps SimpleMyCallBack's own error path.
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
