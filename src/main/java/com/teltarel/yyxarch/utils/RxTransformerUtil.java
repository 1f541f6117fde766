package com.teltarel.yyxarch.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the upstream on the io scheduler and delivers on the main thread.
 */
public class RxTransformerUtil {

    public static final RxTransformerUtil INSTANCE = new RxTransformerUtil();

    private RxTransformerUtil() {
    }

    public <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
