/*
 * Sends appointment bookings and SMS verification-code requests as signed parameter maps and
 * reports each response to IOrderTableView. Both methods fill the base map, put "sign" last so it
 * covers every other entry, subscribe through newMySubscriber, and keep the Subscription in the
 * inherited composite.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IOrderTableView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class OrderTablePresenter extends BasePresenter<IOrderTableView> {
    public OrderTablePresenter(App app) {
        super(app);
    }

    /**
     * 预约接口
     */
    public void getAppoint(String houseId, String userId, String name, String phone, String time,
                           String type, String smsCode, String qq, String Email, String weixinQrcode) {
        // houseId, userId, name, phone, time and type are always put; smsCode, qq, Email and
        // weixinQrcode are skipped when null, so they are neither sent nor part of the signature
        // input.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", userId);
        map.put("name", name);
        map.put("phone", phone);
        // Two literal zeros are appended to whatever the caller passes, so "1430" is sent as
        // "143000".
        map.put("time", time + "00");
        map.put("type", type);
        if (smsCode != null)
            map.put("smsCode", smsCode);
        if (qq != null)
            map.put("qq", qq);
        if (Email != null)
            map.put("Email", Email);
        if (weixinQrcode != null)
            map.put("weixinQrcode", weixinQrcode);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription rxSubscription = mApiWrapper.getAppointParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        // Only the view decides what a successful booking shows; nothing is
                        // toasted here.
                        getView().newtAppointSuccess(response);
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 发送验证码
     */
    public void sendVerify(String phone) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("phone", phone);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription rxSubscription = mApiWrapper.getSendVerifyParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        // The view is notified first, then the server's msg is toasted, on every
                        // response that reaches onNext.
                        getView().sendVerifySuccess(response);
                        ToastMaster.toast(response.getMsg());
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }
}
