/*
 * Fetches the details and the status of a private red packet and hands each response to
 * IHongbaoGiveDetailsView. Both requests take the same path. Each starts from the base map of
 * getNotSignMap, adds the request fields and adds a signature computed over that map. It then
 * calls mApiWrapper, forwards onNext to the view and registers the subscription in the presenter's
 * shared mCompositeSubscription. The two calls do not depend on each other and can be made in
 * either order.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.personal;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoGiveDetailsPresenter extends BasePresenter<IHongbaoGiveDetailsView> {

    public HongbaoGiveDetailsPresenter(App application) {
        super(application);
    }

    public void queryPrivateRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        // Signed last, over every entry already in the map; a field put after this line would not
        // be covered by the signature.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.queryPrivateRedPacketDetails(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryPrivateRedPacketDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryPrivateRedPacketDetailsBean> responseData) {
                    getView().queryPrivateRedPacketDetailsResult(responseData);
                }
        }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    public void queryPrivateRedPacketStatus(String redPacketId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.queryPrivateRedPacketStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        // Unlike the details call, no userId is sent. redPacketId is captured from
                        // the argument and handed back with the response, so the view gets the id
                        // the status belongs to.
                        getView().queryPrivateRedPacketStatusResult(responseData,redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

}
