/*
 * View contract for the house-finding home page. Banners arrive as a list wrapped in ResponseData,
 * area lists as a bare AreaListBean, and a selected city as a plain string.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

/**
 * 找房首页
 */
public interface IHouseSectorView extends BaseView {
    void bannerSuccess(ResponseData<List<BannerBean>> responseData);

    void getAreaListAccess(AreaListBean areaListBean);

    void selectCity(String city);
}
