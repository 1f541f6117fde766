/*
 * Two callbacks share the GiftsProfitBean payload type, one for the profit query and one for the
 * reward query. Applying for a withdrawal returns a GiftsProfitWithdrawBean instead.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitWithdrawBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletGiftsProfitHomeView extends BaseView {
    public void getGiftsProfitSuccess(ResponseData<GiftsProfitBean> obj);
    public void queryGiftsRewardSuccess(ResponseData<GiftsProfitBean> obj);
    public void applyGiftsProfitWithdrawSuccess(ResponseData<GiftsProfitWithdrawBean> obj);
}
