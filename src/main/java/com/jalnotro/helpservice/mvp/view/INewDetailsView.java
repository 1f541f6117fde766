/*
 * Callback contract for a detail screen fed by several independent results: the detail bean, a
 * like result, house types, suggestions, an average score and evaluations. It also declares
 * onRenWuClick, which takes a user id string instead of a response.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface INewDetailsView extends BaseView {

    void newHouseDetailsSuccess(ResponseData<NewDetailsBean> data);
    /**
     * Takes ResponseData with no type argument, so this contract does not fix its payload type.
     */
    void newHouseLikesSuccess(ResponseData data);
    void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data);
    void guessYouLikeSuccess(ResponseListData<GuessYouLike> data);
    void evaluateAvgScoreSuccess(ResponseData<EvaluateAvgBean> data);
    void houseEvaluateSuccess(ResponseData<HouseEvaluateBean> data);
    void onRenWuClick(String userid);
}
