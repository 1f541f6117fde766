/*
 * Fetches one page of business notifications of a given type for a user and hands the reply to the
 * view. The four arguments are put into a map, signed, and sent through mApiWrapper, and the
 * subscription joins mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.BusinessNotificationListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 商业通知
 */

public class BusinessNotificationListPresenter extends BasePresenter<BusinessNotificationListView> {
    public BusinessNotificationListPresenter(App app) {
        super(app);
    }

    /**
     * 商业通知商户通知列表查询接口地址
     *
     * @param userId
     */
    public void queryBusinessNoticeList(String userId, String noticeType, String pageSize, String pageNum) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("noticeType", noticeType);
        map.put("pageSize", pageSize);
        // pageNum is sent under the key "page".
        map.put("page", pageNum);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryBusinessNoticeList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BusinessNotificationListBean>>() {
                    @Override
                    public void onNext(ResponseData<BusinessNotificationListBean> object) {
                        getView().queryBusinessNoticeListResult(object);
                    }

                    // Failures are handled here: the HttpExceptionBean is not passed on, and the
                    // view's onError is called with null.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The view is told only while it is still attached, since the reply can
                        // arrive after it has gone.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
