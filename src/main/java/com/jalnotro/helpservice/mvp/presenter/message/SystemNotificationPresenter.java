package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.UnreadNoticeNumberBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.SystemNotificationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SystemNotificationPresenter extends BasePresenter<SystemNotificationView> {

    public SystemNotificationPresenter(App appContext){
        super(appContext);
    }

    /**
     * Both methods sign a map holding only "userId". This one expects a single
     * UnreadNoticeNumberBean wrapped in ResponseData.
     */
    public void queryUnreadNoticeNumber(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryUnreadNoticeNumber(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UnreadNoticeNumberBean>>() {
                    @Override
                    public void onNext(ResponseData<UnreadNoticeNumberBean> data) {
                        getView().queryUnreadNoticeNumber(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same parameters as queryUnreadNoticeNumber but a different endpoint, whose reply is a
     * ResponseListData of NewUnreadNoticeNumberBean passed to a separate view method.
     */
    public void newQueryUnreadNoticeNumber(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.newQueryUnreadNoticeNumber(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewUnreadNoticeNumberBean>>() {
                    @Override
                    public void onNext(ResponseListData<NewUnreadNoticeNumberBean> data) {
                        getView().newQueryUnreadNoticeNumber(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
