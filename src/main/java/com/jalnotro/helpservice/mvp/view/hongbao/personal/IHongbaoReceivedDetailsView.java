/*
 * Callbacks for a view showing a received private red packet: its details, and its status query
 * result together with the redPacketId that status belongs to.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.personal;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoReceivedDetailsView extends BaseView {
    void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> responseData);
}
