/*
 * Callback contract for an address picker: a presenter calls one method for each kind of result,
 * passing a province list, a child-area list or an abroad-address list, all of AreaChildrenBean.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISelectAddressView extends BaseView {
    void provincesSuccess(ResponseListData<AreaChildrenBean> responseData);
    void childrenSuccess(ResponseListData<AreaChildrenBean> responseData);
    //查询国外地址列表
    void queryAbroadAddressSuccess(ResponseListData<AreaChildrenBean> responseData);
}
