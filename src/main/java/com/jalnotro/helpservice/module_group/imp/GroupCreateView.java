/*
 * Callbacks for creating a group: the list of group types, the create application, permission
 * lists, image upload, the wallet account and Alipay outcomes. Group types arrive as a
 * ResponseListData list, the Alipay outcomes as strings, the rest as ResponseData.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupCreateView extends BaseView {


    /**
     * Receives the available group types as a list response.
     */
    void groupTypeList(ResponseListData<GroupTypeListBean> mBean);


    /**
     * 申请建群返回
     * @param mBean
     */
    void applyCreateGroup(ResponseData<CreateGroupBean> mBean);

    /**
     * Receives the permission list, with the same signature GroupUpgradView declares.
     */
    void queryListForPermissions(ResponseData<ListForPermissionsBean> mBean);

    /**
     * Image upload result carrying an UploadShowLoveImgBean.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> mBean);

    /**
     * 获取钱包账户
     * @param mBean
     */
    void getAccountSuccess(ResponseData<AccountBean> mBean);


    /**
     * 支付宝返回充值成功的数据，开始核对签名
     * @param strRet
     */
    void alipayPaySuccess(String strRet);

    void alipayPayFail(String strRet);
}
