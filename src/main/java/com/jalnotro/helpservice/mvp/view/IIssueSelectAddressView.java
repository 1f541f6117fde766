/*
 * View contract for choosing an address while publishing. It receives child areas as a
 * ResponseListData of AddressBean.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布选择地址
 */
public interface IIssueSelectAddressView extends BaseView {

    void childAreaSuccess(ResponseListData<AddressBean> responseData);
}
