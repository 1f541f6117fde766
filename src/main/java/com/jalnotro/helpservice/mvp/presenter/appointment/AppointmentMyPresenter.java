/*
 * Loads the appointments listed under this user and lets the user refuse or accept one, each
 * through a signed request map. The list call takes its credentials from the LoginBean passed in
 * and sends both userId and token. Refuse and accept read the token from App.getLoginBean() and
 * send no userId. Results go to the IAppointmentMyView, and refuse and accept echo back the list
 * position they were given, so the view can tie each response to the row that triggered it.
 */
package com.jalnotro.helpservice.mvp.presenter.appointment;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.appointment.IAppointmentMyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AppointmentMyPresenter extends BasePresenter<IAppointmentMyView> {

    public AppointmentMyPresenter(App app) {
        super(app);
    }

    /**
     * description : 获取我的预约
     * params :pageSize：每一页的个数 page:第几条之后 status sourceType
     * 必填项：pageSize:每一页的个数 page:第几条之后
     * 非必填项：status  sourceType  (为空时传空字符串)
     */
    public void getAppointMys(LoginBean loginBean, String page, String pageSize, String status,
                              String sourceType) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();

        tempMap.put("page", page);

        tempMap.put("pageSize", pageSize);

        // A null status is replaced by "" so the key is always present in both the signature and
        // the request; a non-null value, empty or not, is sent unchanged.
        if (status == null) {
            status = "";
        }
        tempMap.put("status", status);

        if (sourceType == null) {
            sourceType = "";
        }
        tempMap.put("sourceType", sourceType);


        // loginBean is dereferenced directly, so callers must pass a non-null instance.
        tempMap.put("userId", loginBean.getUserId());
        tempMap.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getAppointMys(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AppointmentMy>>() {

                    @Override
                    public void onNext(ResponseData<AppointmentMy> appointmentMyResponseData) {
                        getView().getMyAppointmentSuccess(appointmentMyResponseData);
                    }

                    // Failures reach the view only while it is attached, and the view's onError
                    // receives null rather than e, so the exception detail does not leave this
                    // callback.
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
     * description : 拒绝
     * params :appointId:预约ID  token sign
     */
    public void refuseAppointment(String appointId, final int removePostion) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();

        tempMap.put("appointId", appointId);
        // Only appointId and token are added to the base map before signing. App.getLoginBean()
        // must be non-null at this point.
        LoginBean loginBean = App.getLoginBean();
        tempMap.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // removePostion is never put in the request; it is final so the anonymous callback can
        // capture it and hand it back to the view unchanged with the response.
        Subscription subscription = mApiWrapper.refuseAppointMy(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().refuseAppointMyResult(responseData, removePostion);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * description : 接受
     * params :appointId:预约ID  token sign
     */
    public void acceptAppointment(String appointId, final int removePostion) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();

        tempMap.put("appointId", appointId);
        LoginBean loginBean = App.getLoginBean();
        tempMap.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.acceptAppointment(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().accepAppointMyResult(responseData, removePostion);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
