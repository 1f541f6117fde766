/*
 * Releases the email bound to an account. It sends the userId and userType of the given LoginBean,
 * signed, to the release endpoint and passes the reply to the view's releaseEmailSuccess. Its
 * overridden onError reports a failure to the view with a null argument, and only while the view
 * is attached.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IUnbindMailView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class UnbindMailPresenter extends BasePresenter<IUnbindMailView> {
    public UnbindMailPresenter(App app) {
        super(app);
    }

    public void getReleaseEmail(LoginBean bean){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // bean is dereferenced directly, so the caller must pass a non-null LoginBean.
        map.put("userId", bean.getUserId());
        map.put("userType", bean.getUserType());
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData>observable= mApiWrapper.getReleaseEamilParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                                                // The reply is passed on whether or not it
                                                // succeeded.
                                                getView().releaseEmailSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The error can arrive after the view has detached, so the call is
                        // guarded. The HttpExceptionBean itself is not forwarded: the view gets
                        // null.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
