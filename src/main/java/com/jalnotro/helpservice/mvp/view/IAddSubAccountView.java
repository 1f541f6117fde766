/*
 * View contract for adding or editing a sub-account. It has one callback that delivers
 * AddSubAccount data wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AddSubAccount;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 新增/修改子账号
 */
public interface IAddSubAccountView extends BaseView {

    void getDataSuccess(ResponseData<AddSubAccount> responseData);
}
