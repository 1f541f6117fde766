package com.teltarel.yyxarch.livedata;

import android.arch.lifecycle.LiveData;

import com.jalmetro.yyxbase.livedata.DeferredLceeLiveData;
import com.jalmetro.yyxbase.livedata.DeferredLiveData;
import com.teltarel.yyxarch.bean.Lcee;

import kotlinx.coroutines.Deferred;

/**
 * Turns the Deferred results of the coroutine Retrofit services into LiveData.
 */
public class LiveDataObservableAdapter {

    public static final LiveDataObservableAdapter INSTANCE = new LiveDataObservableAdapter();

    private LiveDataObservableAdapter() {
    }

    /**
     * The awaited result is posted while the LiveData is observed; a failure posts nothing.
     */
    public <T> LiveData<T> fromDeferred(Deferred<T> deferred) {
        return new DeferredLiveData<>(deferred);
    }

    /**
     * Posts loading, then the result as content (empty when null) or the failure as error.
     */
    public <T> LiveData<Lcee<T>> fromDeferredLcee(Deferred<T> deferred) {
        return new DeferredLceeLiveData<>(deferred);
    }
}
