/*
 * Adapts an RxJava observer to ResponseData replies: onSubscribe first checks connectivity and
 * calls either onNetworkDisable or onStart, onNext splits replies by isSuccess into onSuccess or
 * onFailure, and onError maps exceptions to a readable message for onFailure. The held Context is
 * used both for the connectivity check and for the offline string resource.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**  爱之旅拨观察者封装
 * @Explain: 爱之旅拨观察者封装
 */
public abstract class LjBaseObserver<T> implements Observer<ResponseData<T>> {
    private Context context;

    public LjBaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is passed only to onStart, so subclasses receive it only when a network
        // was available at subscription time.
        if (!isConnected(context)) {
            // 检查网络
            onNetworkDisable();
        } else {
            onStart(d);
        }
    }

    @Override
    public void onNext(ResponseData<T> value) {
        if (value.isSuccess()) {
            onSuccess(value);
        } else {
            // A null throwable marks a failure reported by the server body, as opposed to a
            // transport error from onError.
            onFailure(null, value.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // 检查网络
        if (!isConnected(context)) {
            // When offline, the localized "network unavailable" text replaces the exception's own
            // message.
            onFailure(e, context.getResources().getString(R.string.network_unavailable));
        } else {
            // 说明网络连接了、返回失败
            LogUtil.e("network", e.getMessage());
            e.printStackTrace();
            String errorMessage = RxExceptionUtil.exceptionHandler(e);
            onFailure(e, errorMessage);
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(ResponseData<T> data);

    public abstract void onFailure(Throwable e, String errorMsg);

    public abstract void onNetworkDisable(); // -网络不可用

    public abstract void onStart(Disposable d); //-网络请求开始

    /**
     * 检查网络情况
     *
     * @param context 上下文
     * @return 返回网络是否可用
     */
    private boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network means not connected; otherwise the result follows isAvailable.
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }
}
