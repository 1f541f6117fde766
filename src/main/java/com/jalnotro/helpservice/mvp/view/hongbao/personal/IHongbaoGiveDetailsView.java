/*
 * Callbacks for a view showing a sent private red packet: the packet's details, and its status
 * query result along with the redPacketId the query was made for.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.personal;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoGiveDetailsView extends BaseView {
    void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> responseData);
}
