/*
 * Callbacks an implementing view adds to BaseView: a typed OldDetailsBean response, three untyped
 * ResponseData results, three menu actions with no arguments, one raw JSON action and a
 * GuessYouLike list.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.OldDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IOldDetailsView extends BaseView {
    void secondHouseDetailSuccess(ResponseData<OldDetailsBean> bean);

    void secondHouseDetailLikesSuccess(ResponseData bean);

    void newHouseLikesSuccess(ResponseData bean);

    void getNewHouseCollectSuccess(ResponseData bean);

    void moreClickFeedBack();

    void moreClickMoreHome();

    void moreClickShare();

    /**
     * The payload arrives as an unparsed JSON string, so the implementing class does any decoding.
     */
    void onRenWuClick(String json);

    //热门推荐
    void guessYouLikeSuccess(ResponseListData<GuessYouLike> bean);
}
