/*
 * Fetches the banner images for the community selection screen: it sends a signed map with type
 * "banner_community" to the same banner endpoint the plaza screen uses. The caller supplies the
 * SimpleMyCallBack that handles the reply, instead of a view method being called. The current view
 * is still handed to newMySubscriber.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class SelectCommunityPresenter extends BasePresenter<BaseView> {
    public SelectCommunityPresenter(App app) {
        super(app);
    }
    //获取引导图（社区）
    public void getBannerData(SimpleMyCallBack<ResponseListData<BannerDataBean>> callback) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", "banner_community");
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseListData<BannerDataBean>> observable = mApiWrapper.getBannerData(map);
        // The caller's callback receives onNext directly; this presenter adds no handling of its
        // own.
        Subscription subscription = observable.subscribe(newMySubscriber(callback, getView()));
        mCompositeSubscription.add(subscription);
    }
}
