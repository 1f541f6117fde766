/*
 * Base Mosby presenter that holds the App, a CompositeSubscription and an ApiWrapper, and builds
 * RxJava subscribers that pass results on to a SimpleMyCallBack. Errors reach the callback as
 * HttpExceptionBean values, with toasts for API and HTTP error messages. ResponseData and
 * ResponseListData results are also checked for a status that logs the user out, finishes all
 * activities and posts DataSynEvent notices. unsubscribe ends the subscriptions held in the
 * composite.
 */
package com.jalnotro.helpservice.mvp.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.Api;
import com.jalnotro.helpservice.http.ApiWrapper;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {
    private App app;
    protected CompositeSubscription mCompositeSubscription;
    protected ApiWrapper mApiWrapper;

    public BasePresenter(App app) {
        this.app = app;
        mCompositeSubscription = new CompositeSubscription();
        mApiWrapper = new ApiWrapper();
    }

    public App getApp() {
        return app;
    }

    @Override
    public boolean isViewAttached() {
        // The override only adds a log line of the attachment state each time it is queried.
        LogUtils.d("isViewAttached:" + super.isViewAttached());
        return super.isViewAttached();
    }

    /**
     * view is read only to decide whether an APIException message is toasted; no other path uses
     * it.
     */
    protected <E> Subscriber newMySubscriber(SimpleMyCallBack onNext, V view) {

        return new Subscriber<E>() {

            @Override
            public void onCompleted() {
                onNext.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {

                if (throwable instanceof Api.APIException) {

                    // After its toast, an APIException does not return: it falls through to the
                    // fallback bean below.
                    Api.APIException e = (Api.APIException) throwable;

                    if (view != null) {
                        ToastMaster.toast(e.message);
                    }
                } else if (throwable instanceof HttpException) {
                    HttpException httpEx = (HttpException) throwable;
                    if (httpEx != null && httpEx instanceof HttpException) {

                        // The error body is parsed as JSON. If it yields a message, that message
                        // is toasted and passed to the callback, and the method returns early. If
                        // the body cannot be read or parsed, or has no message, control falls
                        // through to the fallback.
                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                        try {
                            String errorJson = body.string();
                            Gson gs = new Gson();
                            HttpExceptionBean bs = gs.fromJson(errorJson, HttpExceptionBean.class);
                            if (bs != null && bs.getMessage() != null) {
                                ToastMaster.toast(bs.getMessage());
                                onNext.onError(bs);

                                return;
                            }

                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Reached by an APIException, by any other throwable, and by HTTP errors whose
                // body gave no usable message.
                Gson gs = new Gson();

                // Fall back to a placeholder error bean so the callback is always notified
                JSONObject jo;
                HttpExceptionBean bs = null;
                try {
                    jo = new JSONObject();
                    jo.put("test", "test");
                    // Gson builds a non-null bean from this object, so the callback gets an
                    // instance rather than null.
                    bs = gs.fromJson(jo.toString(), HttpExceptionBean.class);
                    onNext.onError(bs);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNext(E e) {
                // The result is passed on only while the composite is still subscribed, but the
                // status check below runs either way.
                if (!mCompositeSubscription.isUnsubscribed()) {
                    onNext.onNext(e);
                }
                try {
                    // When the status is "4004" or "4010", the session is torn down in this order:
                    // login bean cleared, RongIM logged out, all activities finished, then three
                    // DataSynEvents posted. The ResponseListData branch repeats the same steps. An
                    // exception in any step is caught and logged here and does not reach onError.
                    if (e instanceof ResponseData) {
                        ResponseData responseData = (ResponseData) e;
                        if (null != responseData && !TextUtils.isEmpty(responseData.getStatus())
                                && (responseData.getStatus().equals("4004")
                                || responseData.getStatus().equals("4010"))
                                ) {
                            Log.d("BasePresenter","token 过期");
                            App.setLoginBean(null);
                            RongIM.getInstance().logout();//融云退出登录
                            getApp().getActivityManager().finishAllActivity();
                            EventBus.getDefault().post(new DataSynEvent(3016, ""));

                            EventBus.getDefault().post(new DataSynEvent(3010, ""));
                            EventBus.getDefault().post(new DataSynEvent(1638,"REFRESH_HOME"));
                        }
                    }else if (e instanceof ResponseListData) {
                            ResponseListData responseData = (ResponseListData) e;
                            if (null != responseData && !TextUtils.isEmpty(responseData.getStatus())
                                    && (responseData.getStatus().equals("4004")
                                    || responseData.getStatus().equals("4010"))
                                    ) {
                                Log.d("BasePresenter","token 过期");
                                App.setLoginBean(null);
                                RongIM.getInstance().logout();//融云退出登录
                                getApp().getActivityManager().finishAllActivity();
                                EventBus.getDefault().post(new DataSynEvent(3016, ""));
                                EventBus.getDefault().post(new DataSynEvent(3010, ""));
                                EventBus.getDefault().post(new DataSynEvent(1638,"REFRESH_HOME"));
                            }
                        }
                }catch (Exception e1){
                    Log.d("BasePresenter",e1.toString());
                }
            }


        };
    }

    /**
     * After this the composite stays unsubscribed, so onNext in subscribers built here stops
     * passing results on.
     */
    public void unsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
