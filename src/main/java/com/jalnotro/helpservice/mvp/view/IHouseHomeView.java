/*
 * Callback contract for a screen fed by several separate result sets: an area list, recommended
 * and hot entries of three listing kinds, a price-grouped recommendation, a banner list, and a
 * city switch. Each result arrives through its own callback with its own wrapper. Nothing in the
 * interface fixes an order among them, so an implementer must render each one without relying on
 * another having arrived first.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.LeaseHouseHotBean;
import com.jalnotro.helpservice.bean.LeaseHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendByPriceBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHouseHotBean;
import com.jalnotro.helpservice.bean.SecondHouseRecommendBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IHouseHomeView extends BaseView {

    /**
     * Unlike the other callbacks here, this one receives the bean itself rather than a
     * ResponseData or ResponseListData wrapper.
     */
    void getAreaListAccess(AreaListBean dataBean);

    void secondHouseRecommendSuccess(ResponseListData<SecondHouseRecommendBean> data);

    void secondHouseHotSuccess(ResponseListData<SecondHouseHotBean> data);

    void leaseHouseHotSuccess(ResponseListData<LeaseHouseHotBean> data);

    void leaseHouseRecommendSuccess(ResponseListData<LeaseHouseRecommendBean> data);

    void newHouseRecommendSuccess(ResponseListData<NewHouseRecommendBean> data);

    void newHouseRecommendByPriceSuccess(ResponseData<NewHouseRecommendByPriceBean> data);

    /**
     * The banners come as a plain List inside ResponseData, not in a ResponseListData like the
     * listing callbacks above.
     */
    void bannerSuccess(ResponseData<List<BannerBean>> data);

    /**
     * 切换城市之后的回调
     * @param city
     */
    void selectCity(String city);

}
