/*
 * Turns the recommended-music call into LiveData for the music screens, keeping no state of its
 * own.
 */
package com.jalnotro.helpservice.module_video.model;

import android.arch.lifecycle.LiveData;

import com.jalnotro.helpservice.module_video.api.MusicApiService;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.MusicListRecommendBean;
import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.Map;

/**
 * Pass-through over MusicApiService.
 */
public class MusicRepository extends BaseRepository<MusicApiService> {

    /** The recommended music list, wrapped in Lcee. */
    public LiveData<Lcee<BaseDatas<MusicListRecommendBean>>> getVideoList(Map<String, String> map) {
        // Despite its name, this fetches music: map goes unchanged to getMusicRecommend, and the
        // answer arrives as a MusicListRecommendBean page wrapped in Lcee.
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getMusicRecommend(map));
    }
}
