/*
 * Callbacks for the collect-money flow: per-head and appointed collection results, home notices,
 * collection records, stopping a collection, paying through the wallet or WeChat, Alipay outcomes
 * and wallet account details. Collection records arrive as a ResponseListData list. The Alipay
 * outcomes arrive as plain strings. All other results arrive as ResponseData.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.CollectHomeInformBean;
import com.jalnotro.helpservice.module_group.bean.CollectMoneyBean;
import com.jalnotro.helpservice.module_group.bean.CollectRecordBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface CollectMoneyView extends BaseView {




    /**
     * 人头钱回调
     * @param mBean
     */
    void capitation(ResponseData<CollectMoneyBean> mBean);


    /**
     * 指定收款
     * @param mBean
     */
    void appoint(ResponseData<CollectMoneyBean> mBean);

    /**
     * 查询发起集金首页通知信息返回
     * @param mBean
     */
    void queryHomeInform(ResponseData<CollectHomeInformBean> mBean);

    /**
     * 收款记录返回
     * @param listData
     */
    void queryCollectRecord(ResponseListData<CollectRecordBean> listData);

    /**
     * 结束收款
     * @param mBean
     */
    void stopCollect(ResponseData mBean);

    /**
     * 支付费用
     * @param mBean
     */
    void payCollect(ResponseData<GroupByPayBean> mBean);

    /**
     * 微信支付
     * @param wxBean
     * @param key
     */
    void payCollectWX(ResponseData<GroupByPayWXBean> wxBean, String key);

    /**
     * 支付宝返回充值成功的数据，开始核对签名
     * @param strRet
     */
    void alipayPaySuccess(String strRet);
    /**
     * Counterpart of alipayPaySuccess for a failed Alipay payment, taking the same kind of string
     * result, so an implementing view must supply both to cover either outcome of a payment.
     */
    void alipayPayFail(String strRet);

    /**
     * 钱包账户信息
     * @param mBean
     */
    void getAccountSuccess(ResponseData<AccountBean> mBean);
}
