/*
 * Loads one page of the logged-in user's replies and passes the response to the IMyReplyView. The
 * parameters are the login user id, the page and page size as strings, and the session token, all
 * signed together.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyReplyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MyReplyPresenter extends BasePresenter<IMyReplyView> {

    public MyReplyPresenter(App instance) {
        super(instance);
    }


    /**
     * 我的回复
     */
    public void myReplyDataPage(String page, String pagesize) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        // Both the user id and the token come from the login bean, which must be present.
        body.put("loginUserId", App.getLoginBean().getUserId());
        body.put("page", page);
        body.put("pagesize", pagesize);
        body.put("token", App.getLoginBean().getToken());
        // Signed last so that page, pagesize and token are all included.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getMyReplyDataPagePage(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyReplyBean>>() {

            @Override
            public void onNext(ResponseData<MyReplyBean> myReplyBeanResponseData) {
                getView().myReplyDataPageSuccess(myReplyBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // A detached view receives no error callback.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        // Held in the composite subscription with this presenter's other requests.
        mCompositeSubscription.add(subscription);
    }

}
