/*
 * Unlike the list-based bill views, success here keeps the ResponseData wrapper around
 * GiftsBountyRecordsBean, while failure is a plain message.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletGiftsBountyRecordView extends BaseView {

    public void queryProfitRecordResult(ResponseData<GiftsBountyRecordsBean> obj);
    public void presenterFail(String msg);
}
