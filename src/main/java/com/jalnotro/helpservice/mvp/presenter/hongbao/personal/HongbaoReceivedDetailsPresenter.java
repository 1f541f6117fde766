/*
 * Loads a received private red packet's details and status and passes each response to
 * IHongbaoReceivedDetailsView. Each call starts from the getNotSignMap base map, adds its fields
 * and appends a signature over them. It then calls mApiWrapper, forwards onNext to the view and
 * adds the subscription to mCompositeSubscription. The endpoints match those of the give-details
 * presenter; only the view type differs.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.personal;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoReceivedDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoReceivedDetailsPresenter extends BasePresenter<IHongbaoReceivedDetailsView> {

    public HongbaoReceivedDetailsPresenter(App application) {
        super(application);
    }

    /**
     * Sends redPacketId and userId; the signature is put last so it covers both.
     */
    public void queryPrivateRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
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
                        // No userId is sent here. The callback hands redPacketId back with the
                        // status so the view knows which packet the answer is for.
                        getView().queryPrivateRedPacketStatusResult(responseData,redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }


}
