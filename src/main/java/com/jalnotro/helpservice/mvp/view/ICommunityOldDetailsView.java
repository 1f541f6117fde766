/*
 * One callback hands the implementer a ResponseData wrapping a single CommunityOldDetailsBean, on
 * top of what BaseView requires.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.CommunityOldDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICommunityOldDetailsView extends BaseView {
    void secondHouseDetailCommunitySuccess(ResponseData<CommunityOldDetailsBean> data);
}
