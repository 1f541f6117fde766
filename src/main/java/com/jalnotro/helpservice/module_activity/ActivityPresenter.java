package com.jalnotro.helpservice.module_activity;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Requests of the activities: the floating activity entrance and the share records. Results go to
 * the callback the caller passes.
 */
public class ActivityPresenter extends BasePresenter<BaseView> {

    public ActivityPresenter(App app) {
        super(app);
    }

    /**
     * 查询浮窗图标。Visitors are asked too, without userId.
     */
    public void getFloatingWindowInfo(SimpleMyCallBack<ResponseData<FloatingWindowInfoBean>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (App.getLoginBean() != null) {
            map.put("userId", App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getFloatingWindowInfo(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 增加分享记录
     *
     * @param userId       who shared
     * @param businessType what kind of activity the share belongs to ("1")
     * @param shareChannel where it went: 201-205 WeChat, Moments, QQ, QZone, Weibo; 102 in-app friend,
     *                     103 in-app dynamic
     * @param shareType    "1" outside the app, "2" inside
     * @param attach       the shared item's extra data
     */
    public void addShareRecord(String userId, String businessType, String shareChannel, String shareType,
                               String attach, SimpleMyCallBack<ResponseData> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("businessType", businessType);
        if (shareChannel != null) {
            map.put("shareChannel", shareChannel);
        }
        map.put("shareType", shareType);
        if (attach != null) {
            map.put("attach", attach);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.addShareRecord(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
