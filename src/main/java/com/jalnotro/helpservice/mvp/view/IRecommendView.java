/*
 * Delivers unwrapped results through three callbacks: a Recommend, a list of its nested RoomBean
 * type, and a list of Banner.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.Banner;
import com.jalnotro.helpservice.bean.Recommend;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IRecommendView extends BaseView {

    void onGetRecommend(Recommend mRecommend);

    void onGetRooms(List<Recommend.RoomBean> rooms);

    void onGetBanner(List<Banner> banner);
}
