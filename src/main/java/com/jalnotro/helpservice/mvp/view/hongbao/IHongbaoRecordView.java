/*
 * Callbacks for a view listing red packet records: one for received records and one for sent
 * records, plus a failure message and a hook to close a delayed loading indicator.
 */
package com.jalnotro.helpservice.mvp.view.hongbao;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoRecordView extends BaseView {
    void queryReceivedRedPacketRecordResult(ResponseData<QueryReceivedRedPacketRecordBean> responseData);
    void querySendRedPacketRecordResult(ResponseData<QuerySendPrivateRedPacketRecordBean> responseData);

    /**
     * Takes a plain message string rather than a ResponseData.
     */
    void presenterFail(String string);

    void closeDelayLoading();
}
