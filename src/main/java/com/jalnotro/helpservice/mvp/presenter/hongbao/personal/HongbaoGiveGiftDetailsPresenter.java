/*
 * Runs the same request pattern as the plain give-details presenter, but against the gift
 * endpoints of mApiWrapper. Each call builds the base map, adds its fields, signs the map last and
 * registers the subscription in mCompositeSubscription. Responses land in the same
 * IHongbaoGiveDetailsView methods the non-gift details use, so the callback itself carries no
 * marker of a gift packet.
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

public class HongbaoGiveGiftDetailsPresenter extends BasePresenter<IHongbaoGiveDetailsView> {

    public HongbaoGiveGiftDetailsPresenter(App application) {
        super(application);
    }

    /**
     * Sends redPacketId and userId to queryPrivateGiftsRedPacketDetail. The reply is typed as the
     * same QueryPrivateRedPacketDetailsBean the non-gift details use, so the view handles both
     * with one method.
     */
    public void queryPrivateGiftRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
            Subscription subscription = mApiWrapper.queryPrivateGiftsRedPacketDetail(map)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryPrivateRedPacketDetailsBean>>() {
                        @Override
                        public void onNext(ResponseData<QueryPrivateRedPacketDetailsBean> responseData) {
                            getView().queryPrivateRedPacketDetailsResult(responseData);
                        }
                    }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryPrivateGiftRedPacketStatus(String redPacketId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("sign", SignUtil.generateSignature(map));
        // Only redPacketId is signed and sent. The callback returns that id next to the status so
        // the view knows which packet was asked about.
        Subscription subscription = mApiWrapper.queryPrivateGiftRedPacketStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        getView().queryPrivateRedPacketStatusResult(responseData,redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
