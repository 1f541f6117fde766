/*
 * Makes the novel module's service calls available as LiveData. Each public method takes a
 * string-to-string parameter map and passes it unchanged to the NovelService method of the same
 * name through the inherited mApi field. It then hands that call's return value to the shared
 * LiveDataObservableAdapter instance and returns what fromDeferred builds. The class adds no
 * fields of its own, so its calls need no particular order.
 */
package com.jalnotro.helpservice.module_novel.viewmodel;

import android.arch.lifecycle.LiveData;

import com.jalnotro.helpservice.module_novel.NovelService;
import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.Map;

/**
 * The NovelService type argument tells BaseRepository which service type mApi has, and every
 * method here dereferences mApi, so a null mApi would throw NullPointerException on any call.
 */
public class NovelRepository extends BaseRepository<NovelService> {

    /**
     * The return type is raw LiveData, so observers get values typed as Object and must cast them
     * to the result type of the matching service call; the same holds for every method below.
     */
    public LiveData getChapterList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getChapterList(param));
    }
    public LiveData getChapterDetail(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getChapterDetail(param));
    }
    public LiveData getNovelDetail(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getNovelDetail(param));
    }
    /**
     * The map is forwarded as is, with no null check, key check or copy here, so an empty or null
     * map reaches the service method unchanged.
     */
    public LiveData getAddABookcase(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getAddABookcase(param));
    }
    public LiveData getBookshelfList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getBookshelfList(param));
    }
    public LiveData getDelBookshelf(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDelBookshelf(param));
    }
    public LiveData getColumnList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getColumnList(param));
    }
    public LiveData getLibraryList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getLibraryList(param));
    }
    public LiveData getStatisticalNovelCount(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getStatisticalNovelCount(param));
    }
    public LiveData getFilterTypeCode(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getFilterTypeCode(param));
    }

    /**
     * Each invocation calls the service method again, and nothing is cached in this class, so
     * repeated calls with the same map make repeated service calls.
     */
    public LiveData getReadHistory(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReadHistory(param));
    }

    public LiveData getSearchList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getSearchList(param));
    }

    public LiveData getAddHistory(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getAddHistory(param));
    }

    public LiveData getDoNovelDisc(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoNovelDisc(param));
    }
    public LiveData getFindNovelDiscList(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getFindNovelDiscList(param));
    }

    public LiveData getDoNovelDiscReply(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoNovelDiscReply(param));
    }
    public LiveData getFindForDiscReplyListByDiscId(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getFindForDiscReplyListByDiscId(param));
    }
    public LiveData getDoDiscReplyDelete(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoDiscReplyDelete(param));
    }
    public LiveData getDoDiscLike(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDoDiscLike(param));
    }

    public LiveData getRecommendAdd(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getRecommendAdd(param));
    }
    /**
     * Nothing here catches exceptions, so anything thrown synchronously by the service method or
     * by fromDeferred goes straight to the caller.
     */
    public LiveData getUpdateHistoryId(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUpdateHistoryId(param));
    }
    /**
     * A new endpoint follows the same shape: declare it on NovelService, then add a wrapper here
     * that forwards the map and passes the result through fromDeferred.
     */
    public LiveData getMyDiscAll(Map<String, String> param){
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getMyDiscAll(param));
    }
}
