/*
 * Supplies a reusable transformer that runs an Observable's subscription on the IO scheduler and
 * delivers its results on the Android main thread.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper{

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> {
            // subscribeOn picks where upstream work runs; observeOn moves downstream callbacks to
            // the main thread so they can update views.
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return observable;
        };
    }

}
