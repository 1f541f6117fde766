/*
 * Fetches forum post data for the community home screen: getTieZi hands the caller's parameter map
 * straight to mApiWrapper.getDeviceParam without adding a sign, passes the unwrapped data to the
 * view's hotPostData, and reports failures through the view's onError only while a view is
 * attached.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityHomeView;

import java.util.Map;

import rx.Subscription;

public class CommunityHomePresenter extends BasePresenter<ICommunityHomeView> {

    public CommunityHomePresenter(App app) {
        super(app);
    }

    /**
     * 获取论坛数据
     * @param params
     */
    public void getTieZi(Map<String, String> params){

        Subscription subscription = mApiWrapper.getDeviceParam(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EliteListPageResult>>() {
            @Override
            public void onNext(ResponseData<EliteListPageResult> t) {
                getView().hotPostData(t.getData());
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        // Storing the subscription in mCompositeSubscription keeps it with the presenter's other
        // requests held by the base presenter.
        this.mCompositeSubscription.add(subscription);
    }




}
