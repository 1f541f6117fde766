/*
 * Callbacks a presenter calls on the VIP center view to report results: the account lookup, buying
 * VIP, buying SVIP and upgrading to SVIP. Each product has one method per payment route, and the
 * route fixes the result type: Diam and BL return PaySucceed, WX returns
 * AddAccountDiamByTenpayBean, and ZFB returns AlipayBean.
 */
package com.jalnotro.helpservice.module_vip.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface VipCenterView extends BaseView {

    void getAccountSuccess(ResponseData<AccountBean> account);

    void buyVIPByDiamSuccess(ResponseData<PaySucceed> paySucceed);

    void buyVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> wxBean);

    void buyVIPByZFBSuccess(ResponseData<AlipayBean> zfbBean);

    void buyVIPByBLSuccess(ResponseData<PaySucceed> paySucceed);

    /**
     * The two alipay result methods pass the Alipay result status string unchanged;
     * alipayParamNullRemind carries no data.
     */
    void alipayPaySuccess(String resultStatus);

    void alipayPayFail(String resultStatus);

    void alipayParamNullRemind();

    void upgradeSVIPByBLSuccess(ResponseData<PaySucceed> paySucceed);

    void upgradeSVIPByDiamSuccess(ResponseData<PaySucceed> paySucceed);

    void upgradeSVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> wxBean);

    void upgradeSVIPByZFBSuccess(ResponseData<AlipayBean> zfbBean);

    void buySVIPByDiamSuccess(ResponseData<PaySucceed> paySucceed);

    void buySVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> wxBean);

    void buySVIPByZFBSuccess(ResponseData<AlipayBean> zfbBean);

    void buySVIPByBLSuccess(ResponseData<PaySucceed> paySucceed);
}
