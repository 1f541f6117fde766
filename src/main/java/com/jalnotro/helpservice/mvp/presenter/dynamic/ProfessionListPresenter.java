/*
 * Loads the list of professions with a signed request that carries no parameters of its own, and
 * passes the list response to the attached IProfessionListView.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IProfessionListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ProfessionListPresenter extends BasePresenter<IProfessionListView> {
    public ProfessionListPresenter(App app) {
        super(app);
    }

    /**
     * 获取职务列表
     */
    public void getProfessionList() {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Only the base map and its signature are sent; no caller input is added.
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getProfessionList(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ProfessionBean>>() {
                    @Override
                    public void onNext(ResponseListData<ProfessionBean> responseData) {
                        // The view method shares this presenter method's name and receives the
                        // list response unchanged.
                        getView().getProfessionList(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
