/*
 * Each method wraps one call on the inherited mApi service in a LiveData and passes the caller's
 * request map through unchanged. Four methods use fromDeferredLcee: channel list, image-say
 * details, image-text details and video details. The other seventeen use fromDeferred.
 * InfoViewModel declares the first four as LiveData of Lcee-wrapped results and the rest as plain
 * BaseDatas, so the adapter picked here sets the element type that observers of the matching
 * getter receive.
 */
package com.jalnotro.helpservice.module_information.videmodel;

import android.arch.lifecycle.LiveData;

import com.jalnotro.helpservice.module_information.api.InfoService;
import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.Map;

/**
 * Keeps no state of its own, and every method calls mApi again on each invocation. Calling the
 * same method twice with one map therefore makes two separate service calls.
 */
public class InfoRepository extends BaseRepository<InfoService> {
    /**
     * Uses the Lcee adapter. The return type is raw LiveData, so the compiler will not flag a
     * mismatch: if this adapter changes, the declared type of getQueryChannelList in InfoViewModel
     * must change with it.
     */
    public LiveData getQueryChannelList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getQueryChannelList(map));
    }
    /**
     * Uses the plain adapter, which matches the BaseDatas type, without Lcee, that InfoViewModel
     * declares for this result.
     */
    public LiveData getQueryRecommendComList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getQueryRecommendComList(map));
    }
    /**
     * Same Lcee adapter as the channel list; the image-text and video detail methods below follow
     * the same rule.
     */
    public LiveData getImgSayDetails(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getImgSayDetails(map));
    }
    public LiveData getImgTextDetails(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getImgTextDetails(map));
    }
    public LiveData getVideoDetails(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getVideoDetails(map));
    }
    /**
     * Unlike the other three detail lookups, this one goes through fromDeferred, so observers get
     * BaseDatas with no Lcee wrapper.
     */
    public LiveData getSpecialDetails(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getSpecialDetails(map));
    }
    public LiveData getQueryPublishList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getQueryPublishList(map));
    }
    public LiveData getDoLikeAndCancel(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoLikeAndCancel(map));
    }
    public LiveData getQueryImageSayList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getQueryImageSayList(map));
    }
    public LiveData getCollectAndCancel(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getCollectAndCancel(map));
    }
    public LiveData getDeleteCollect(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDeleteCollect(map));
    }
    public LiveData getQueryInfoCollectList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getQueryInfoCollectList(map));
    }
    public LiveData getInfoDiscList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getInfoDiscList(map));
    }
    public LiveData getInfoDisc(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getInfoDisc(map));
    }
    public LiveData getInfoDiscReply(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getInfoDiscReply(map));
    }
    public LiveData getInfoDiscReplyList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getInfoDiscReplyList(map));
    }
    public LiveData getReplyDelete(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReplyDelete(map));
    }
    public LiveData getDoDiscLike(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoDiscLike(map));
    }

    /**
     * From here to the end, every method uses fromDeferred.
     */
    public LiveData getReportReasonList(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReportReasonList(map));
    }
    public LiveData getExecuteReport(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getExecuteReport(map));
    }
    public LiveData getThirdParty(Map<String,String> map){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getThirdParty(map));
    }
}
