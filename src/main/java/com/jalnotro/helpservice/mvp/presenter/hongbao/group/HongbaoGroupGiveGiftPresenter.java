/*
 * Supports sending a gift red packet to a group. It fetches the user's payment account, submits
 * the send request and queries the payment status of the resulting order, handing each response to
 * an IHongbaoGiveGiftView. Each method builds an unsigned parameter map, signs it last, subscribes
 * to the matching mApiWrapper call and adds the subscription to mCompositeSubscription. The three
 * calls are independent, and no order between them is enforced here.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.group;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveGiftView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoGroupGiveGiftPresenter extends BasePresenter<IHongbaoGiveGiftView> {

    public HongbaoGroupGiveGiftPresenter(App app) {
        super(app);
    }
    public void getPayAccount(String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("userId", userId);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        Subscription time = mApiWrapper.getPayAccount(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                            @Override
                            public void onNext(ResponseData<PayAccountBean> payAccountBeanResponseData) {
                                getView().getPayAccountSuccess(payAccountBeanResponseData);
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }
    /**
     * sessionId is sent as groupId and amount as diamonRedPacketAmount. payChannelType is always 5
     * for this request, whatever the caller intends.
     */
    public void sendGiftRedPacketForGroup(String blessings, String amount, String expression, String sessionId,  String redpacketcount, String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("blessings", blessings);
        loginMap.put("diamonRedPacketAmount", amount);
        loginMap.put("expression", expression);
        loginMap.put("groupId", sessionId);
        loginMap.put("payChannelType", "5");
        loginMap.put("redPacketNum", redpacketcount);
        loginMap.put("userId", userId);
        // sign is computed over every field put above, including the fixed payChannelType, so it
        // has to be added after all of them.
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        Subscription time = mApiWrapper.sendGiftsRedPacketForGroup(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
                            @Override
                            public void onNext(ResponseData<SendRedPacketBean> sendRedPacketBeanResponseData) {
                                // There is no onError override, so failures are left to
                                // SimpleMyCallBack and the view only hears of responses that
                                // arrive through onNext.
                                getView().getSendGiftRedPacketSuccess(sendRedPacketBeanResponseData);
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }


    /**
     * orderid is sent as orderNo to the gift-specific status endpoint, not the
     * queryRedPacketPayStatus endpoint that HongbaoGroupGivePresenter uses.
     */
    public void queryRedPacketPayStatus(final String orderid,final  String userid) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("orderNo", orderid);
        loginMap.put("userId", userid);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));
        Subscription time = mApiWrapper.queryGiftRedPacketPayStatus(loginMap).subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData<QueryRedPacketPayStatusBean>>() {
                    @Override
                    public void onNext(
                            ResponseData<QueryRedPacketPayStatusBean> queryRedPacketPayStatusBeanResponseData) {
                        getView().queryRedPacketPayStatusResult(queryRedPacketPayStatusBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(time);
    }
}
