/*
 * Connects the comic endpoints of CaricatureService to LiveData for the view model. Each method
 * passes its parameter map unchanged to the service method of the same name on the inherited mApi.
 * It then wraps the returned Deferred through LiveDataObservableAdapter, so the network call can
 * be observed as a LiveData value. The caller signs and builds the map; nothing here adds, checks
 * or caches parameters.
 */
package com.jalnotro.helpservice.module_caricature.viewmodel;

import android.arch.lifecycle.LiveData;

import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.Map;

/**
 * The type argument binds the inherited mApi to CaricatureService, which lets each method below
 * call its endpoint directly.
 */
public class CaricatureRepository extends BaseRepository<CaricatureService> {

    /**
     * This returns a raw LiveData, so the element type is not checked here. CaricatureViewModel's
     * switchMap declares it as BaseDatas of the bean that the matching service method yields, and
     * that pairing must be kept in step whenever an endpoint's result type changes.
     */
    public LiveData getShowCollection(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getShowCollection(map));
    }

    public LiveData getHistorys(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getHistorys(map));
    }

    public LiveData getDetails(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDetails(map));
    }

    /**
     * This one repository call serves the current, previous and next chapter streams in the view
     * model; they differ only in which trigger invoked it.
     */
    public LiveData getchapterDetails(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getchapterDetails(map));
    }

    public LiveData getDirectory(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDirectory(map));
    }

    public LiveData getJoinCollection(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getJoinCollection(map));
    }

    public LiveData getShare(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getShare(map));
    }

    public LiveData getThirdParty(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getThirdParty(map));
    }

    public LiveData getDeleteCollection(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDeleteCollection(map));
    }

    public LiveData getDeleteHistory(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDeleteHistory(map));
    }

    public LiveData getMyDiscAndLikeCount(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getMyDiscAndLikeCount(map));
    }

    public LiveData getUpdateHistory(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUpdateHistory(map));
    }

    public LiveData getSubmitComment(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getSubmitComment(map));
    }

    public LiveData getUserInfo(Map<String,String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUserInfo(map));
    }

}
