/*
 * Handles the appointments the user has made: it fetches the paged list using the userId and token
 * from the given LoginBean, and it can cancel a single appointment by id. Every request map is
 * signed only after all other fields are in, then sent through the API wrapper, and the
 * subscription is kept in the shared composite. The cancel result is delivered together with the
 * list position the caller supplied.
 */
package com.jalnotro.helpservice.mvp.presenter.appointment;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.appointment.IMyAppointmentView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MyAppointmentPresenter extends BasePresenter<IMyAppointmentView> {

    public MyAppointmentPresenter(App app) {
        super(app);
    }

    /**
     * description : 获取我的预约
     * params :pageSize：每一页的个数 page:第几条之后 status sourceType
     * 必填项：pageSize:每一页的个数 page:第几条之后
     * 非必填项：status  sourceType  (为空时传空字符串)
     */
    public void getMyAppoints(LoginBean loginBean, String page, String pageSize, String status,
                              String sourceType) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();

        tempMap.put("page", page);

        tempMap.put("pageSize", pageSize);

        // Null status and sourceType become "", so both keys are always signed and sent; for
        // example, a null status yields status="" in the request.
        if (status == null) {
            status = "";
        }
        tempMap.put("status", status);

        if (sourceType == null) {
            sourceType = "";
        }
        tempMap.put("sourceType", sourceType);


        tempMap.put("userId", loginBean.getUserId());
        tempMap.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getMyAppoints(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyAppointment>>() {

                    @Override
                    public void onNext(ResponseData<MyAppointment> myAppointmentResponseData) {
                        getView().getMyAppointmentSuccess(myAppointmentResponseData);
                    }

                    // On failure the view is notified only if it is still attached, and it
                    // receives null instead of the exception.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * description : 取消预约
     * params :appointId:预约ID  token sign
     */
    public void cancelAppointment(String appointId, final int removePostion) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();

        tempMap.put("appointId", appointId);
        // Unlike the list call, cancel reads the token from App.getLoginBean(), which must be
        // non-null, and sends no userId.
        LoginBean loginBean = App.getLoginBean();
        tempMap.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // The position is not part of the request; the callback captures it and passes it to
        // cancleAppointmentResult so the view can match the response to its row.
        Subscription subscription = mApiWrapper.cancelMyAppoint(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancleAppointmentResult(responseData, removePostion);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
