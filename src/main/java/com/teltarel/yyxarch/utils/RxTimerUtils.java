package com.teltarel.yyxarch.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One-shot delays whose action runs on the main thread.
 */
public class RxTimerUtils {

    private RxTimerUtils() {
    }

    /**
     * Runs action once, milliseconds after the call.
     */
    public static Disposable timer(long milliseconds, Consumer<Long> action) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }
}
