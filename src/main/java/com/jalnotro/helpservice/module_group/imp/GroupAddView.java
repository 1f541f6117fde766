/*
 * Callbacks for joining a group: join types and crowds, the join application, image upload, paid
 * joining through the wallet or WeChat, Alipay outcomes and the wallet account. Both paid-join
 * callbacks take a key string next to the response, so the implementing view receives that key
 * together with the payment result.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupAddView extends BaseView {

    /**
     * 查询类型和人群
     * @param mBean
     */
    void queryJoinType(ResponseData<JoinTypeBean> mBean);

    /**
     * 申请加群
     * @param mBean
     */
    void applyJoinGroup(ResponseData mBean);

    /**
     * Image upload result carrying an UploadShowLoveImgBean.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> mBean);

    /**
     *  支付费用返回
     * @param mBean
     */
    void joinGroupByPay(ResponseData<GroupByPayBean> mBean,String key);

    /**
     *  支付费用返回
     * @param mBean
     */
    void joinGroupByPayWX(ResponseData<GroupByPayWXBean> mBean,String key);

    /**
     * 支付宝返回充值成功的数据，开始核对签名
     */
    void alipayPaySuccess(String strRet);

    /**
     * Called with the Alipay result string when the payment fails, mirroring alipayPaySuccess.
     */
    void alipayPayFail(String strRet);

    /**
     * 查询钱包账户
     * @param mBean
     */
    void getAccountSuccess(ResponseData<AccountBean> mBean);

}
