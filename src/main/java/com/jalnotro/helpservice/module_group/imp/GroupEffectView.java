/*
 * Callbacks for group effects, effect switches and the wallet account. Every effect call gets a
 * raw ResponseData, so only the account result is typed.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *  特效接口返回
 */
public interface GroupEffectView extends BaseView {
    /**
     * 查询特效列表成功返回
     * @param mBean
     */
    void queryEffectList(ResponseData mBean);

    /**
     * Result of querying the group's own effects.
     */
    void queryOwnEffectList(ResponseData mBean);

    void payEffect(ResponseData mBean);

    /**
     * 群组特效开启
     * @param mBean
     */
    void effectState(ResponseData mBean);

    /**
     * Result of setting an effect state, separate from the effectState callback.
     */
    void setEffectState(ResponseData mBean);

    /**
     * 群组特效/抢红包信息开关设置
     * @param mBean
     */
    void switchEffect(ResponseData mBean);


    /**
     * 获取钱包账号信息成功返回
     * @param mBean
     */
    void getAccountSuccess(ResponseData<AccountBean> mBean);
}
