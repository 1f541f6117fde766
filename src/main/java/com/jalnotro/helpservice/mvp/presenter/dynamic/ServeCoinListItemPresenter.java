/*
 * Fetches a ranking list for a given type and user with a signed request, and hands the list
 * response to the attached IServeCoinListItemView. The subscription is stored in the inherited
 * composite so it can be cancelled with the presenter's other work.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IServeCoinListItemView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ServeCoinListItemPresenter extends BasePresenter<IServeCoinListItemView> {

    public ServeCoinListItemPresenter(App app) {
        super(app);
    }

    /**
     * 按类型获取帮币排行榜
     */
    public void queryRankingList(String type, String userId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Both arguments are put in with no null or empty check, and "sign" is added last so that
        // it covers them.
        userinfoMap.put("type", type);
        userinfoMap.put("userId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // No onError override, so failures get only the default handling from SimpleMyCallBack and
        // newMySubscriber.
        Subscription subscription = mApiWrapper.queryRankingList(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ServeCoinListItemBean>>() {
                    @Override
                    public void onNext(ResponseListData<ServeCoinListItemBean> responseData) {
                        getView().queryRankingListSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
