/*
 * Fetches a user's credit data in one signed request carrying the user id and user type. The data
 * reaches the view only when the server reports success; an unsuccessful reply is dropped, and
 * transport errors fall to the base subscriber's default handling.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.ICreditsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CreditPresenter extends BasePresenter<ICreditsView> {

    public CreditPresenter(App application) {
        super(application);
    }

    public void getCreditInfo(String userId, String userType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("userType", userType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // 打印请求参数
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println(
                    "Key = " + key + ", Value = " + value);
        }
        Subscription subscription = mApiWrapper.getCredits(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Credits>>() {
                    @Override
                    public void onNext(ResponseData<Credits> iLoad) {
                        // A reply with isSuccess false never reaches the view, so the view gets no
                        // signal that this request ended.
                        if (iLoad.isSuccess()) {
                            getView().getCredits(iLoad);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
