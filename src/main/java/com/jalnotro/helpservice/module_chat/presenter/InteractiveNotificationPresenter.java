/*
 * Makes two signed calls. The first fetches a page of interaction notices and gives it to
 * InteractiveNotificationView. The second follows a user and hands the reply to a callback the
 * caller supplies. Both build their map from RequestMapUtil, sign it last, and register the
 * subscription in the composite inherited from BasePresenter.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.InteractiveNatificationBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.InteractiveNotificationView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class InteractiveNotificationPresenter extends BasePresenter<InteractiveNotificationView> {
    public InteractiveNotificationPresenter(App application) {
        super(application);
    }

    public void interactNoticeList(String noticeType,String page,String pageSize) {
        // Paging values are passed through as strings, and the user id is taken from App's login
        // bean rather than a parameter.
        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("noticeType", noticeType);
        rmap.put("page",page);
        rmap.put("pageSize",pageSize);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign", sign);
        Subscription subscribe = mApiWrapper.interactNoticeList(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<InteractiveNatificationBean>>() {
                    @Override
                    public void onNext(ResponseData<InteractiveNatificationBean> responseData) {
                        getView().interactNoticeList(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // On failure the view is told only while still attached, and it gets null
                        // instead of the HttpExceptionBean.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }
    /**
     * Both ids come from the caller, and the caller's callback receives the result directly, so no
     * method of InteractiveNotificationView is called on success.
     */
    public void follow(String uid , String followUid , SimpleMyCallBack<ResponseData<FolloMsgsBean>> responseListSimpleMyCallBack) {
        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("userId",uid);
        rmap.put("followUserId",followUid);
        // The signature covers userId and followUserId because they are put first.
        rmap.put("sign",SignUtil.generateSignature(rmap));
        Subscription subscribe = mApiWrapper.follow(rmap)
                .subscribe(newMySubscriber(responseListSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }
}
