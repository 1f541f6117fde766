/*
 * Callbacks for an implementing view: a typed RentingDetailsBean response, three untyped
 * ResponseData results, three menu actions with no arguments, a raw JSON action, and two list
 * results typed LeaseHouseAlikeBean and GuessYouLike.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.LeaseHouseAlikeBean;
import com.jalnotro.helpservice.bean.RentingDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRentingDetailsView extends BaseView {
    void leaseHouseSuccess(ResponseData<RentingDetailsBean> bean);

    void leaseHouseThumbUpSuccess(ResponseData bean);

    /**
     * Has the same name and signature as the method in IOldDetailsView, so a class implementing
     * both interfaces satisfies both with one method.
     */
    void newHouseLikesSuccess(ResponseData bean);

    void getRentingHouseCollectSuccess(ResponseData bean);

    void onRenWuClick(String json);

    void moreClickFeedBack();

    void moreClickMoreHome();

    void moreClickShare();

    void leaseHouseAlikeSuccess(ResponseListData<LeaseHouseAlikeBean> bean);

    //热门推荐
    void guessYouLikeSuccess(ResponseListData<GuessYouLike> bean);
}
