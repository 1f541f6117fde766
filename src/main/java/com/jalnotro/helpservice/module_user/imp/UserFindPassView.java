/*
 * Callbacks for account recovery. The temporary-password and member-list results come back as raw
 * Gson JsonObject payloads. Image captcha fetch and validation both use ImgCodeBean, and the
 * registration check and the verification-code send each report their own typed response.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserFindPassView extends BaseView {
    //获取临时密码
    void getTemporaryPasswordResult(ResponseData<JsonObject> responseData);
    //按账号查询成员列表
    void queryMembersListByAccountResult(ResponseData<JsonObject> responseData);

    void getImgCode(ResponseData<ImgCodeBean> responseData);

    void validImgCode(ResponseData<ImgCodeBean> responseData);

    //检查邮箱或手机号是否已注册
    void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> responseData);
    //发送用户验证码
    void sendUserVerifyCodeResult(ResponseData<Object> responseData);

}
