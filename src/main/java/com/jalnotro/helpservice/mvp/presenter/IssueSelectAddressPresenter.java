/*
 * Fetches the child areas of a given region id and hands the returned list to
 * IIssueSelectAddressView. The request is signed with SignUtil over the base map from
 * RequestMapUtil.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueSelectAddressView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class IssueSelectAddressPresenter extends BasePresenter<IIssueSelectAddressView> {

    public IssueSelectAddressPresenter(App application) {
        super(application);
    }


    /**
     * 获取子地区
     * @param id
     */
    public void getChildArea(String id) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("id", id);
        // No token is added, so the call does not depend on App.getLoginBean(). The Subscription
        // is only stored in mCompositeSubscription and is not returned, so it cannot be cancelled
        // on its own.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getChildAreaParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {


                    @Override
                    public void onNext(ResponseListData<AddressBean> addressResponseListData) {
                        getView().childAreaSuccess(addressResponseListData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }
}
