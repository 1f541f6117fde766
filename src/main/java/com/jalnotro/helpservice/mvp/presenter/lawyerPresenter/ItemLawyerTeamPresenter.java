/*
 * Loads the lawyer team of a law firm. getLawyerTeam shows progress, sends lawfirmUserId through
 * mApiWrapper, hands the reply to lawyerTeamSuccess and reports failure through the view's
 * onError.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemLawyerTeamView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class ItemLawyerTeamPresenter extends BasePresenter<IItemLawyerTeamView> {
    public ItemLawyerTeamPresenter(App mApplication) {
        super(mApplication);
    }

    public void getLawyerTeam(String lawfirmUserId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("lawfirmUserId", lawfirmUserId);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getLawyerTeam(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawyerTeamBean>>() {
                    @Override
                    public void onNext(ResponseData<LawyerTeamBean> responseData) {
                        getView().lawyerTeamSuccess(responseData);
                    }

                    // Overrides the inherited error handling without calling it. The view is told
                    // only while it is attached, with a null argument. Because an Rx stream ends
                    // in either an error or a completion, onCompleted below does not run after a
                    // failure.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                    // On normal completion the inherited handling runs before the view's
                    // onCompleted, closing the cycle begun by showProgress.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
