/*
 * View contract for the account details screen. It receives the fetched BasicinfoBean and the
 * untyped response of an edit request.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 账号详情
 */
public interface IAccountDetailsView extends BaseView {

    void getDetailSuccess(ResponseData<BasicinfoBean> responseData);

    void editResult(ResponseData responseData);
}
