/*
 * Declares the Retrofit endpoints for comic details, chapters, directory, bookshelf collection,
 * reading history, comments and user info. Each method returns a Deferred of BaseDatas wrapping a
 * result bean, so the Retrofit instance needs a call adapter that produces kotlinx Deferred. Most
 * endpoints send the signed map as URL query parameters. getThirdParty and getSubmitComment post
 * it as form fields instead.
 */
package com.jalnotro.helpservice.module_caricature.viewmodel;

import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.bean.ChapterDetailBean;
import com.jalnotro.helpservice.module_caricature.bean.ColeectionBean;
import com.jalnotro.helpservice.module_caricature.bean.Comic;
import com.jalnotro.helpservice.module_caricature.bean.ComicDiscCountBean;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method takes the complete signed map built by CaricatureViewModel. No parameter is
 * declared one by one, so the keys sent are exactly the keys the caller put in.
 */
public interface CaricatureService {

    @GET("recr/comic/bookshelf/showCollection")
    Deferred<BaseDatas<CaricatureCollectionBean>> getShowCollection(@QueryMap Map<String, String> map);

    @GET("recr/comic/bookshelf/readhistory")
    Deferred<BaseDatas<ComicHistoryBean>> getHistorys(@QueryMap Map<String, String> map);

    @GET("recr/comic/comic/details")
    Deferred<BaseDatas<Comic>> getDetails(@QueryMap Map<String, String> map);

    @GET("recr/comic/chapter/details")
    Deferred<BaseDatas<ChapterDetailBean>> getchapterDetails(@QueryMap Map<String, String> map);

    @GET("recr/comic/chapter/directory")
    Deferred<BaseDatas<CaricatureDirectoryBean>> getDirectory(@QueryMap Map<String, String> map);

    @GET("recr/comic/bookshelf/joinCollection")
    Deferred<BaseDatas<ColeectionBean>> getJoinCollection(@QueryMap Map<String, String> map);

    @GET("recr/comic/comic/share")
    Deferred<BaseDatas<ColeectionBean>> getShare(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded is required alongside FieldMap; it moves the map into the request body rather
     * than the URL.
     */
    @FormUrlEncoded
    @POST("account/recr/shaer/thirdParty")
    Deferred<BaseDatas<InfoStatusBean>> getThirdParty(@FieldMap Map<String, String> map);

    /**
     * Both deletions are plain GETs with query parameters and, like getThirdParty, yield
     * InfoStatusBean.
     */
    @GET("recr/comic/bookshelf/deleteCollection")
    Deferred<BaseDatas<InfoStatusBean>> getDeleteCollection(@QueryMap Map<String, String> map);

    @GET("recr/comic/bookshelf/deleteHistory")
    Deferred<BaseDatas<InfoStatusBean>> getDeleteHistory(@QueryMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @GET("/account/recr/comic/myDiscAndLikeCount")
    Deferred<BaseDatas<ComicDiscCountBean>> getMyDiscAndLikeCount(@QueryMap Map<String, String> map);

    /**
     * Shares ComicDiscCountBean as its result type with getMyDiscAndLikeCount and
     * getSubmitComment.
     */
    @GET("recr/comic/chapter/updateHistory")
    Deferred<BaseDatas<ComicDiscCountBean>> getUpdateHistory(@QueryMap Map<String, String> map);

    /**
     * Same form-field rule as getThirdParty; the comment text travels in the POST body.
     */
    @FormUrlEncoded
    @POST("account/recr/comic/docomicDisc")
    Deferred<BaseDatas<ComicDiscCountBean>> getSubmitComment(@FieldMap Map<String, String> map);

    @GET("account/user/update/getUserInfo")
    Deferred<BaseDatas<PersonalDataBean>> getUserInfo(@QueryMap Map<String, String> map);

}
