/*
 * Callbacks for a group red packet details view, split into lucky and general packets, each with
 * its own details result and status result. The status results also take the redPacketId, so the
 * implementer can tie each reply to the packet it concerns.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.group;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoGroupDetailsView extends BaseView {
    void queryGroupLuckRedPacketDetailsResult(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData);
    void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void queryGroupGeneralRedPacketDetailsResult(ResponseData<QueryGroupGeneralRedPacketDetailsBean> responseData);
    void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
}
