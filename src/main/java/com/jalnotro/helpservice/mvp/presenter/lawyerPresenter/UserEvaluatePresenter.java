/*
 * Fetches the user evaluations of one lawyer: getUserEvaluate signs a map holding the lawyer user
 * id and subscribes to the API. It passes the response to the view's userEvaluateSuccess, or
 * signals the view's onError when the request fails and a view is still attached.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.UserEvaluateBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IUserEvaluateView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 用户评价
 */
public class UserEvaluatePresenter extends BasePresenter<IUserEvaluateView> {


    public UserEvaluatePresenter(App application) {
        super(application);
    }

    public void getUserEvaluate(String lawyerUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("lawyerUserId", lawyerUserId);
        // Signing comes last so the signature is computed over the finished map, here just the
        // base entries plus lawyerUserId.
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getUserEvaluatePageParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserEvaluateBean>>() {
                    @Override
                    public void onNext(ResponseData<UserEvaluateBean> data) {
                        getView().userEvaluateSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        // Kept in the presenter's shared composite subscription together with the other
        // subscriptions it starts.
        mCompositeSubscription.add(s);
    }
}
