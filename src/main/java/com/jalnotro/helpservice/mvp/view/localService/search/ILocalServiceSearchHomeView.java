package com.jalnotro.helpservice.mvp.view.localService.search;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Description:周边服务搜索
 */
public interface ILocalServiceSearchHomeView extends BaseView {

    //获取支付账户信息
    void getPayAccountSuccess(ResponseData<PayAccountBean> body);
}
