/*
 * Callbacks for permission lists, Alipay outcomes and the wallet account, each a ResponseData
 * except the Alipay strings.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupUpgradView extends BaseView {

    /**
     * Delivers the permission list in a ListForPermissionsBean.
     */
    void queryListForPermissions(ResponseData<ListForPermissionsBean> mBean);

    /**
     * 支付宝返回充值成功的数据，开始核对签名
     * @param strRet
     */
    void alipayPaySuccess(String strRet);
    /**
     * Alipay failure result string, paired with alipayPaySuccess.
     */
    void alipayPayFail(String strRet);
    /**
     * 获取钱包账户
     * @param mBean
     */
    void getAccountSuccess(ResponseData<AccountBean> mBean);

}
