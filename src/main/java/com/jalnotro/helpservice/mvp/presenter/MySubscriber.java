package com.jalnotro.helpservice.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.Api;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Subscriber that hands a request's outcome to a SimpleMyCallBack, as BasePresenter's
 * newMySubscriber does: a refused request is toasted while a view is attached, a failed one
 * reaches onError with the server's error body (an empty bean when there is none), and a response
 * with status 4004 or 4010 (login expired) logs the user out after the callback has run.
 */
public class MySubscriber<T> extends Subscriber<T> {

    private final SimpleMyCallBack callBack;
    private final MvpView view;

    /**
     * callBack is taken raw, as newMySubscriber does, so a callback typed more narrowly than the
     * request's raw response type still fits.
     */
    public MySubscriber(SimpleMyCallBack callBack, MvpView view) {
        this.callBack = callBack;
        this.view = view;
    }

    @Override
    public void onCompleted() {
        callBack.onCompleted();
    }

    @Override
    public void onError(Throwable throwable) {
        Gson gson = new Gson();
        if (throwable instanceof Api.APIException) {
            if (view != null) {
                ToastMaster.toast(((Api.APIException) throwable).message);
            }
        } else if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    HttpExceptionBean bean = gson.fromJson(body.string(), HttpExceptionBean.class);
                    if (bean != null && bean.getMessage() != null) {
                        ToastMaster.toast(bean.getMessage());
                        callBack.onError(bean);
                        return;
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        callBack.onError(gson.fromJson("{}", HttpExceptionBean.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (!isUnsubscribed()) {
            callBack.onNext(t);
        }
        String status = null;
        if (t instanceof ResponseData) {
            status = ((ResponseData) t).getStatus();
        } else if (t instanceof ResponseListData) {
            status = ((ResponseListData) t).getStatus();
        }
        if (!TextUtils.isEmpty(status) && (status.equals("4004") || status.equals("4010"))) {
            App.setLoginBean(null);
            RongIM.getInstance().logout();
            App.getInstance().getActivityManager().finishAllActivity();
            EventBus.getDefault().post(new DataSynEvent(3016, ""));
            EventBus.getDefault().post(new DataSynEvent(3010, ""));
            EventBus.getDefault().post(new DataSynEvent(1638, "REFRESH_HOME"));
        }
    }
}
