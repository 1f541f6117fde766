/*
 * Loads the successful cases of a law firm by lawfirmUserId and passes them to
 * lawSuccessCaseSuccess, showing progress before the request starts.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemSuccessfulCaseView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class ItemSuccessfulCasePresenter extends BasePresenter<IItemSuccessfulCaseView> {

    public ItemSuccessfulCasePresenter(App mApplication) {
        super(mApplication);
    }

    public void getLawSuccessCase(String lawfirmUserId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("lawfirmUserId", lawfirmUserId);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawSuccessCase(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawSuccessCaseBean>>() {
                    @Override
                    public void onNext(ResponseData<LawSuccessCaseBean> responseData) {
                        getView().lawSuccessCaseSuccess(responseData);
                    }

                    // Replaces the inherited error handling without calling it. An attached view
                    // gets onError(null), and onCompleted below is not reached, since an Rx stream
                    // ends with either an error or a completion.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                    // After a normal completion the inherited handling runs first, then the view's
                    // onCompleted ends the progress cycle started by showProgress.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        // Tracked in mCompositeSubscription, so unsubscribing the composite cancels this request
        // too.
        mCompositeSubscription.add(subscription);
    }
}
