/*
 * Declares the callbacks a view implements to receive red packet status queries and open results,
 * each wrapped in ResponseData. The status callbacks for lucky, general, private, group gift and
 * private gift packets also get back the redPacketId they were made for, so the implementer can
 * match each reply to its packet; the open callbacks carry only the result bean.
 */
package com.jalnotro.helpservice.mvp.view.hongbao;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoOpenView extends BaseView {
    void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    /**
     * Private opens return OpenPrivateRedPacketBean, while group gift, general and lucky opens
     * share OpenGroupRedPacketResultBean.
     */
    void openPrivateRedPacketResult(ResponseData<OpenPrivateRedPacketBean> responseData);
    void queryGroupGiftRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void openGroupGiftRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> responseData);
    void queryPrivateGiftRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String redPacketId);
    void openGroupGeneralRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> responseData);
    void openGroupLuckRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> responseData);
}
