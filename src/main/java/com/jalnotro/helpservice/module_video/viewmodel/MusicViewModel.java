/*
 * Turns a user id into a signed request map and feeds it through a one-shot event to the
 * repository. reqMusicRecommend posts the map, and the LiveData from getMusicRecommend reruns the
 * repository fetch for each map posted.
 */
package com.jalnotro.helpservice.module_video.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.MusicListRecommendBean;
import com.jalnotro.helpservice.module_video.model.MusicRepository;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.Map;

/**
 * 与音乐相关 ViewModel
 */
 
public class MusicViewModel extends BaseViewModel<MusicRepository> {

    public MusicViewModel(@NonNull Application application) {
        super(application);
    }

    private SingleLiveEvent<Map<String, String>> reqMusicRecommend = new SingleLiveEvent<>();//推荐音乐数据

    public void reqMusicRecommend(String userId) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", userId);
        // The signature is computed with userId already in the map but before the sign key is
        // added, so the sign entry is not part of what it covers.
        String sign = SignUtil.generateSignature(paramsMap);
        paramsMap.put("sign", sign);
        reqMusicRecommend.postValue(paramsMap);
    }

    // region 推荐音乐列表数据
    public LiveData<Lcee<BaseDatas<MusicListRecommendBean>>> getMusicRecommend() {
        // Each call builds a new switchMap result, so observe the returned LiveData once rather
        // than calling this repeatedly.
        return Transformations.switchMap(reqMusicRecommend, list -> mRepository.getVideoList(list));
    }
}
