/*
 * A Retrofit interface with one form-encoded POST for recommended music. Its fields come from the
 * caller's map, and it returns a coroutine Deferred, which needs a matching call adapter on the
 * Retrofit instance.
 */
package com.jalnotro.helpservice.module_video.api;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.MusicListRecommendBean;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MusicApiService {

    @FormUrlEncoded
    @POST("account/recr/music/musicRecommend")
    Deferred<BaseDatas<MusicListRecommendBean>> getMusicRecommend(@FieldMap Map<String, String> map);

}
