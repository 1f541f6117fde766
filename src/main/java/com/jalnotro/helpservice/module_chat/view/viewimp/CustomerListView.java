/*
 * Callback a customer-list screen implements to receive the customer list response.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface CustomerListView extends BaseView {

   void customerListSuccess(ResponseData<CustomerListBean> result);

}
