/*
 * Publishes a new consultation and loads the case types it needs. getCaseTypeList fills the picker
 * from a parent type id, and getPublishConsult sends the chosen type, the text and the anonymity
 * flag under the logged-in user's id.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IIWantToConsultView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class IWantToConsultPresenter extends BasePresenter<IIWantToConsultView> {

    public IWantToConsultPresenter(App mApplication) {
        super(mApplication);
    }

    public void getPublishConsult(String caseTypeId, String content, String isAnon) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("caseTypeId", caseTypeId);
        // Reads the current login at call time, so a user must be logged in before publishing.
        stringMap.put("userId", App.getLoginBean().getUserId());
        stringMap.put("content", content);
        stringMap.put("isAnon", isAnon);
        // Every consultation published here is sent with isOpen fixed to "1"; only isAnon comes
        // from the caller.
        stringMap.put("isOpen", "1");
        getView().showProgress();
        Subscription subscription = mApiWrapper.getPublishConsult(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().publishConsultSuccess(responseData);
                    }

                    // Pairs with showProgress above: the view's onCompleted is called once the
                    // publish stream completes normally.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Lists the case types under parentTypeId without a progress indicator; failures go to
     * SimpleMyCallBack's default handling.
     */
    public void getCaseTypeList(String parentTypeId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("parentTypeId", parentTypeId);
        Subscription subscription = mApiWrapper.getCaseTypeList(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<CaseTypeBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<CaseTypeBean>> responseData) {
                        getView().caseTypeListSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
