package com.jalnotro.helpservice.http;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalHobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalLabelBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumCreateBean;
import com.jalnotro.helpservice.module_group.bean.GroupShareBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.module_vip.bean.WXBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface APIService {

    //修改用户基础数据接口
    @FormUrlEncoded
    @POST("/user/register/setUserData")
    Observable<ResponseData<LoginBean>> setUserData(@FieldMap Map<String, String> params);

    //登录（手机版）
    @FormUrlEncoded
    @POST("/user/login/subLogin")
    Observable<ResponseData<LoginBean>> subLogin(@FieldMap Map<String, String> params);

    //注册（手机版）
    @FormUrlEncoded
    @POST("/user/register/subRegister")
    Observable<ResponseData<SubRegisterBean>> subRegister(@FieldMap Map<String, String> params);

    //第三方授权用户登录注册（手机版）
    @FormUrlEncoded
    @POST("/user/register/subThirdauthRegister")
    Observable<ResponseData<SubRegisterBean>> subThirdauthRegister(@FieldMap Map<String, String> params);

    /*
     * 第三方授权登录
     */

    //第三方授权登录注册（新版）
    @FormUrlEncoded
    @POST("user/thirdauth/register")
    Observable<ResponseData<LoginBean>> thirdauthRegister(@FieldMap Map<String, String> params);

    //第三方登录
    @FormUrlEncoded
    @POST("/user/thirdauth/check")
    Observable<ResponseData> thirdauthCheck(@FieldMap Map<String, String> params);


    //绑定手机号登录注册
    @FormUrlEncoded
    @POST("user/thirdauth/login")
    Observable<ResponseData<LoginBean>> thirdauthLogin(@FieldMap Map<String, String> params);


    //openid查询是否绑定过手机
    @FormUrlEncoded
    @POST("user/thirdauth/check")
    Observable<ResponseData<BindingBean>> thirdauthheck(@FieldMap Map<String, String> params);

    //手机号码查询是第三方张号信息
    @FormUrlEncoded
    @POST("user/thirdauth/checkByMobile")
    Observable<ResponseData<BindingBean>> thirdauthCheckByMobile(@FieldMap Map<String, String> params);

    //绑定微信
    @FormUrlEncoded
    @POST("user/thirdauth/bindingWeixin")
    Observable<ResponseData<LoginBean>> thirdauthBindingWeixin(@FieldMap Map<String, String> params);

    //绑定微博
    @FormUrlEncoded
    @POST("user/thirdauth/bindingBlog")
    Observable<ResponseData<LoginBean>> thirdauthBindingBlog(@FieldMap Map<String, String> params);

    //绑定QQ
    @FormUrlEncoded
    @POST("user/thirdauth/bindingQq")
    Observable<ResponseData<LoginBean>> thirdauthBindingQQ(@FieldMap Map<String, String> params);

    //绑定短信验证码
    @FormUrlEncoded
    @POST("user/thirdauth/sendVerifyCode")
    Observable<ResponseData> thirdauthendVerifyCode(@FieldMap Map<String, String> params);

    //账号与绑定信息获取
    @FormUrlEncoded
    @POST("user/thirdauth/checkAll")
    Observable<ResponseData<AccountBindingBean>> thirdauthheckAll(@FieldMap Map<String, String> params);


    /**********************
     * 提现记录
     ********************/
    //提现记录
    @FormUrlEncoded
    @POST("user/notice/withdrawDetails")
    Observable<ResponseData<WithdrawDetailsBean>> withdrawDetails(@FieldMap Map<String, String> params);

    //提现
    @FormUrlEncoded
    @POST("/account/user/shouyi/withDrawShouyi")
    Observable<ResponseData> withDrawShouyi(@FieldMap Map<String, String> params);

    //提取收益
    @FormUrlEncoded
    @POST("/account/user/shouyi/extractEarnings")
    Observable<ResponseData<Object>> withdrawalEarnings(@FieldMap Map<String, String> params);

    /****************
     * 圈子
     ************/
    //社交提示或联系人是否可邀请信息接口
    @FormUrlEncoded
    @POST("/account/user/zone/socialNoticeMsg")
    Observable<ResponseData<SocialContacNoticeBean>> socialNoticeMsg(@FieldMap Map<String, String> params);

    //用户关系查询
    @FormUrlEncoded
    @POST("account/social/dymcHomePage/userRelation")
    Observable<ResponseData<UserRelationBean>> userRelation(@FieldMap Map<String, String> params);
    /**
     * 相册
     */

    //修改我的相册
    @FormUrlEncoded
    @POST("account/user/update/updateAlbumImg")
    Observable<ResponseData<EditPhoneAlbumBean>> updateAlbumImg(@FieldMap Map<String, String> params);

    /******************
     * 用户相关
     **************/
    //修改头像
    @FormUrlEncoded
    @POST("account/user/update/updateHeadImg")
    Observable<ResponseData<UserHeadImgBean>> updateHeadImg(@FieldMap Map<String, String> params);

    //修改签名
    @FormUrlEncoded
    @POST("account/user/update/updateUserSign")
    Observable<ResponseData<UserSignBean>> updateUserSign(@FieldMap Map<String, String> params);

    //修改昵称
    @FormUrlEncoded
    @POST("account/user/update/updateUserNikeName")
    Observable<ResponseData<UserNikeNameBean>> updateUserNikeName(@FieldMap Map<String, String> params);


    //修改情感状态
    @FormUrlEncoded
    @POST("account/user/update/updateUserEmotion")
    Observable<ResponseData<UserEmotionBean>> updateUserEmotion(@FieldMap Map<String, String> params);

    //修改家乡信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserHomeTown")
    Observable<ResponseData<UserHomeTownBean>> updateUserHomeTown(@FieldMap Map<String, String> params);

    //修改生日信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserBirthday")
    Observable<ResponseData<UserBirthdayBean>> updateUserBirthday(@FieldMap Map<String, String> params);

    //修改用户个人标签信息
    @FormUrlEncoded
    @POST("account/user/update/updatePersonalLabel")
    Observable<ResponseData<UserPersonalLabelBean>> updatePersonalLabel(@FieldMap Map<String, String> params);

    //修改用户个人兴趣爱好
    @FormUrlEncoded
    @POST("account/user/update/updatePersonalHobby")
    Observable<ResponseData<UserPersonalHobbyBean>> updatePersonalHobby(@FieldMap Map<String, String> params);

    //修改兴趣爱好
    @FormUrlEncoded
    @POST("account/user/update/updateHobby")
    Observable<ResponseData> updateHobby(@FieldMap Map<String, String> params);

    //修改学校信息
    @FormUrlEncoded
    @POST("account/user/update/updateSchoolInfo")
    Observable<ResponseData<SchoolInfoBean>> updateSchoolInfo(@FieldMap Map<String, String> params);

    //修改用户职业信息
    @FormUrlEncoded
    @POST("account/user/update/updateProfession")
    Observable<ResponseData<UserProfessionBean>> updateProfession(@FieldMap Map<String, String> params);

    //修改用户位置信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserLonAndLat")
    Observable<ResponseData> updateUserLonAndLat(@FieldMap Map<String, String> params);


    //忘记支付密码-->-发送短信验证码
    @FormUrlEncoded
    @POST("account/user/binding/sendVerifyCodeToCurrMobile")
    Observable<ResponseData> sendVerifyCodeToCurrMobile(@FieldMap Map<String, String> params);

    //忘记支付密码-->-验证短信验证码
    @FormUrlEncoded
    @POST("account/user/binding/validVerifyCodeForCurrMobile")
    Observable<ResponseData> validVerifyCodeForCurrMobile(@FieldMap Map<String, String> params);

    //忘记支付密码-->-修改支付密码
    @FormUrlEncoded
    @POST("/account/user/pAccount/updateAccountbindPwd")
    Observable<ResponseData<String>> updateAccountbindPwd(@FieldMap Map<String, String> params);

    //获取右下角消息数
    @FormUrlEncoded
    @POST("/account/user/zone/serchMsgForUnread")
    Observable<ResponseData<SearchMsgForUnReadBean>> serchMsgForUnread(@FieldMap Map<String, String> params);


    /**
     * Logs the user out on the server. The map holds whatever fields the server needs to identify
     * the session. The raw ResponseData return type means no payload bean is bound, so callers can
     * only rely on the common response wrapper. Because the request is sent only on subscription,
     * any local logout cleanup that must wait for the server result belongs in the subscriber, not
     * after the call.
     */
    @FormUrlEncoded
    @POST("account/user/logout")
    Observable<ResponseData> userLogout(@FieldMap Map<String, String> params);

    /**
     * Asks the server to update this user's record for RongCloud messaging, for example after a
     * nickname or avatar change. The path has no leading slash, so it is appended to the base
     * URL's path rather than resolved from the host root. The raw ResponseData return type binds
     * no payload, so only the common wrapper is available to the caller.
     */
    @FormUrlEncoded
    @POST("im/updateRongCloudUser")
    Observable<ResponseData> updateRongCloudUser(@FieldMap Map<String, String> params);

    //图片上传
    @Multipart
    @POST("recr/common/batchUploadImage")
    Observable<ResponseListData<UpLoadImageBean>> uploadImgs(@Part List<MultipartBody.Part> part);

    //表情排序
    @FormUrlEncoded
    @POST("user/emoji/updateSortNo")
    Observable<ResponseData> updateEmojiSortNo(@FieldMap Map<String, String> params);


    /***********************************
     *   二手车
     *************************************/

    //二手车条件
    @FormUrlEncoded
    @POST("/auto/secondcar/conditions")
    Observable<ResponseData<AutoUsedCarConditionsBean>> usedCarConditions(@FieldMap Map<String, String> params);

    //二手车首页
    @FormUrlEncoded
    @POST("/auto/secondcar/conditions/index")
    Observable<ResponseData<Object>> usedCarIndex(@FieldMap Map<String, String> params);

    //二手车热门
    @FormUrlEncoded
    @POST("/auto/secondcar/hot")
    Observable<ResponseData<Object>> usedCarHot(@FieldMap Map<String, String> params);

    //二手车附加项数据列表
    @FormUrlEncoded
    @POST("/auto/secondcar/common/attachItemDataList")
    Observable<ResponseData<Object>> usedCarAttachItemDataList(@FieldMap Map<String, String> params);


    //二手车更多关键词
    @FormUrlEncoded
    @POST("/auto/secondcar/moreKeyword")
    Observable<ResponseData<Object>> usedCarMoreKeyword(@FieldMap Map<String, String> params);

    //二手车颜色数据
    @FormUrlEncoded
    @POST("/auto/secondcar/colorData")
    Observable<ResponseData<Object>> usedCarColorData(@FieldMap Map<String, String> params);

    //二手车搜索
    @FormUrlEncoded
    @POST("/auto/secondcar/search")
    Observable<ResponseData<AutoUsedCarSearchsBean>> usedCarSearch(@FieldMap Map<String, String> params);

    //二手车推荐
    @FormUrlEncoded
    @POST("/auto/secondcar/recommend")
    Observable<ResponseData<AutoUsedCarRecommdsBean>> usedCarRecommend(@FieldMap Map<String, String> params);

    //二手车详情
    @FormUrlEncoded
    @POST("/auto/secondcar/detail")
    Observable<ResponseData<AutoUsedCarDetailsBean>> usedCarDetail(@FieldMap Map<String, String> params);

    //二手车图片查看
    @FormUrlEncoded
    @POST("/auto/secondcar/image/view")
    Observable<ResponseData<AutoUsedCarDetailsImageBean>> usedCarImageView(@FieldMap Map<String, String> params);

    //二手车全部品牌
    @FormUrlEncoded
    @POST("/auto/secondcar/allBrands")
    Observable<ResponseData<AutoUsedCarBrandsBean>> usedCarAllBrands(@FieldMap Map<String, String> params);

    //二手车车系
    @FormUrlEncoded
    @POST("/auto/secondcar/carSeries")
    Observable<ResponseListData<AutoUsedCarSeriesBean>> usedCarCarSeries(@FieldMap Map<String, String> params);

    //二手车举报查看
    @FormUrlEncoded
    @POST("/account/auto/report/secondcar/view")
    Observable<ResponseData<Object>> usedCarView(@FieldMap Map<String, String> params);

    //二手车举报提交
    @FormUrlEncoded
    @POST("/account/auto/report/submit")
    Observable<ResponseData<Object>> usedCarReportSubmit(@FieldMap Map<String, String> params);

    //二手车举报获取验证码
    @FormUrlEncoded
    @POST("/account/auto/report/getVerifyCode")
    Observable<ResponseData<Object>> usedCarGetVerifyCode(@FieldMap Map<String, String> params);

    //二手车发布
    @FormUrlEncoded
    @POST("/account/auto/secondcar/publish")
    Observable<ResponseData<Object>> usedCarPublish(@FieldMap Map<String, String> params);

    //二手车更新
    @FormUrlEncoded
    @POST("/account/auto/secondcar/refresh")
    Observable<ResponseData<Object>> usedCarRefresh(@FieldMap Map<String, String> params);

    //二手车编辑
    @FormUrlEncoded
    @POST("/account/auto/secondcar/edit")
    Observable<ResponseData<Object>> usedCarEdit(@FieldMap Map<String, String> params);

    //二手车编辑页面数据
    @FormUrlEncoded
    @POST("/account/auto/secondcar/editView")
    Observable<ResponseData<Object>> usedCarEditView(@FieldMap Map<String, String> params);

    //二手车删除
    @FormUrlEncoded
    @POST("/account/auto/secondcar/delete")
    Observable<ResponseData<Object>> usedCarDelete(@FieldMap Map<String, String> params);

    //二手车删除图片
    @FormUrlEncoded
    @POST("/account/auto/secondcar/image/delete")
    Observable<ResponseData<Object>> usedCarDeleteImage(@FieldMap Map<String, String> params);

    //二手车修改售卖状态
    @FormUrlEncoded
    @POST("/account/auto/secondcar/modifySellStatus")
    Observable<ResponseData<Object>> usedCarModifySellStatus(@FieldMap Map<String, String> params);

    //二手车预约提交
    @FormUrlEncoded
    @POST(" /account/auto/appoint/secondcar/submit")
    Observable<ResponseData<Object>> usedCarAppointSubmit(@FieldMap Map<String, String> params);


    /*********************
     * 相册
     *********************/
    //相册设置的方式一
    @FormUrlEncoded
    @POST("im/group/album/uploadPhoto")
    Observable<ResponseData<GroupAlbumCreateBean>> uploadPhoto(@FieldMap Map<String, String> params);

    //相册设置的方式二
    @FormUrlEncoded
    @POST("account/im/group/setAlbumImg")
    Observable<ResponseData> setAlbumImg(@FieldMap Map<String, String> params);

    /*********************
     * 个人中心-功能设置 （通知）
     *********************/
    //我的信息通知开关
    @FormUrlEncoded
    @POST("user/notice/updateNoticeConfig")
    Observable<ResponseData> updateNoticeConfig(@FieldMap Map<String, String> params);

    /*********************
     * 会员专属（标签修改）
     *********************/
    //修改uses融云信息的标签
    @FormUrlEncoded
    @POST("account/user/update/updateLabel")
    Observable<ResponseData> updateLabel(@FieldMap Map<String, String> params);

    /*********************
     * 会员中心（VIP购买）
     *********************/
    //通过贝壳升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByDiam")
    Observable<ResponseData<PaySucceed>> upgradeSVIPByDiam(@FieldMap Map<String, String> params);

    //通过平台币升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByBL")
    Observable<ResponseData<PaySucceed>> upgradeSVIPByBL(@FieldMap Map<String, String> params);

    //通过支付宝升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByZFB")
    Observable<ResponseData<AlipayBean>> upgradeSVIPByZFB(@FieldMap Map<String, String> params);

    //通过微信升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByWX")
    Observable<ResponseData<WXBean>> upgradeSVIPByWX(@FieldMap Map<String, String> params);

    /*********************
     * 文件下载状态
     *********************/
    //更新最近文件下载状态
    @FormUrlEncoded
    @POST("/account/im/updateImFile")
    Observable<ResponseData> updateRecentFilesDownloadStatus(@FieldMap Map<String, String> params);

    /*********************
     * 通讯录（联系人别名修改）
     *********************/
    //联系人别名修改
    @FormUrlEncoded
    @POST("/im/setNoteName")
    Observable<ResponseData> setNoteName(@FieldMap Map<String, String> params);

    //联系人备注信息修改
    @FormUrlEncoded
    @POST("/user/netFriend/relation/remarkUserInfo")
    Observable<ResponseData> setRemarkUserInfo(@FieldMap Map<String, String> params);

    //* 联系人特别关心
    @FormUrlEncoded
    @POST("/account/user/kind/setSpecialFriend")
    Observable<ResponseData> setSpecialFriend(@FieldMap Map<String, String> params);
    //* 修改分组名
    @FormUrlEncoded
    @POST("/account/user/kind/updateKindName")
    Observable<ResponseData> updateKindName(@FieldMap Map<String, String> params);


    //微信支付订单状态查询
    @FormUrlEncoded
    @POST("/account/user/pOrder/wxPayQuery")
    Observable<ResponseData<TenpayOrderState>> tenpayOrderStateQuery(@FieldMap Map<String, String> params);


    /****************************
     *  个人中心
     ******************/
    //* 背景图设置
    @FormUrlEncoded
    @POST("im/setBackdropImg")
    Observable<ResponseData> setBackdropImg(@FieldMap Map<String, String> params);
    //* 修改密码
    @FormUrlEncoded
    @POST("/account/user/security/setLoginPassword")
    Observable<ResponseData> setPassword(@FieldMap Map<String, String> params);
   //* 接收陌生人消息设置
   @FormUrlEncoded
   @POST("im/setUserRevStrangeMsg")
   Observable<ResponseData> setUserRevStrangeMsg(@FieldMap Map<String, String> params);
    /*
     * 登录 or 切换账号
     */
    @FormUrlEncoded
    @POST("user/switchLogin")
    Observable<ResponseData> switchLogin(@FieldMap Map<String, String> params);

    //用户切换
    @FormUrlEncoded
    @POST("user/switch")
    Observable<ResponseData> userSwitch(@FieldMap Map<String, String> params);

    /***********************************
     *================注册登录切换=============================
     *************************************/

    //登录过程存在登录验证码的验证校验
    @FormUrlEncoded
    @POST("/user/login/validateLoginImgCode")
    Observable<ResponseData<LoginBean>> validateLoginImgCode(@FieldMap Map<String, String> params);

    //注册过程存在注册验证码的验证校验
    @FormUrlEncoded
    @POST("/user/register/validateImgCode")
    Observable<ResponseData<ImgCodeBean>> validateImgCode(@FieldMap Map<String, String> params);

    //注册后验证码验证
    @FormUrlEncoded
    @POST("user/security/validVerifyCode")
    Observable<ResponseData> validVerifyCode(@FieldMap Map<String, String> params);

    //图片验证码校验
    @FormUrlEncoded
    @POST("/user/security/validImgCode")
    Observable<ResponseData<ImgCodeBean>> validImgCode(@FieldMap Map<String, String> params);

    //短信验证码
    @FormUrlEncoded
    @POST("/user/security/validUserVerifyCode")
    Observable<ResponseData<Object>> validUserVerifyCode(@FieldMap Map<String, String> params);
    /***********************************
     *================设置置顶操作=============================
     *************************************/
    //设置置顶
    @FormUrlEncoded
    @POST("account/im/group/setIsTop")
    Observable<ResponseData> setIsTop(@FieldMap Map<String, String> params);

    //用户切换
    @FormUrlEncoded
    @POST("/user/switch")
    Observable<ResponseData<Object>> switchuser(@FieldMap Map<String, String> params);


    //设置群昵称
    @FormUrlEncoded
    @POST("account/im/group/setGroupAlias")
    Observable<ResponseData> setGroupAlias(@FieldMap Map<String, String> params);

    /*
     *
     * 群相关的操作
     *
     *
     */
    //设置特效状态
    @FormUrlEncoded
    @POST("account/im/group/special/setEffectState")
    Observable<ResponseData> setEffectState(@FieldMap Map<String, String> params);

    /**
     * Switches the group special effect, sitting beside setEffectState under the same
     * "account/im/group/special" prefix. The two are separate endpoints, so the fields each one
     * expects come from the caller's map and are not shared. The path has no leading slash and is
     * appended to the base URL's path. The raw ResponseData return type binds no payload.
     */
    @FormUrlEncoded
    @POST("account/im/group/special/switchEffect")
    Observable<ResponseData> switchEffect(@FieldMap Map<String, String> params);

    //群投票
    @FormUrlEncoded
    @POST("im/group/vote/vote")
    Observable<ResponseData> vote(@FieldMap Map<String, String> params);

    //停止收集
    @FormUrlEncoded
    @POST("account/im/group/collect/stopCollect")
    Observable<ResponseData> stopCollect(@FieldMap Map<String, String> params);

    //* 解除对联系人的消息免打扰
    @FormUrlEncoded
    @POST("im/unMuteTargetUserMsg")
    Observable<ResponseData> unMuteTargetUserMsg(@FieldMap Map<String, String> params);

    //* 取消关注
    @FormUrlEncoded
    @POST("im/unFollow")
    Observable<ResponseData> unFollow(@FieldMap Map<String, String> params);

    //* 转让群
    @FormUrlEncoded
    @POST("account/im/group/transferGroup")
    Observable<ResponseData> transferGroup(@FieldMap Map<String, String> params);

    //* 邀请分享群
    @FormUrlEncoded
    @POST("account/im/group/shareGroup")
    Observable<ResponseData<GroupShareBean>> shareGroup(@FieldMap Map<String, String> params);

    //升级群
    @FormUrlEncoded
    @POST("account/im/group/upgradeGroup")
    Observable<ResponseData<PayGroupCostBean>> upgradeGroup(@FieldMap Map<String, String> params);

    //* 群消息设置
    @FormUrlEncoded
    @POST("account/im/group/setNotifyType")
    Observable<ResponseData> setNotityType(@FieldMap Map<String, String> params);

    //* 加群方式设置
    @FormUrlEncoded
    @POST("account/im/group/setJoinGroupType")
    Observable<ResponseData> setJoinGroupType(@FieldMap Map<String, String> params);

    //* 群禁言
    @FormUrlEncoded
    @POST("account/im/group/setUserBanned")
    Observable<ResponseData> setUserBanned(@FieldMap Map<String, String> params);

    //* 设置管理员
    @FormUrlEncoded
    @POST("account/im/group/setAdmin")
    Observable<ResponseData> setAdmin(@FieldMap Map<String, String> params);

    //* 群隐身
    @FormUrlEncoded
    @POST("account/im/group/stealth")
    Observable<ResponseData> stealth(@FieldMap Map<String, String> params);

    //* 群隐身
    @FormUrlEncoded
    @POST("account/im/group/stealth")
    Observable<ResponseData> stealthGroup(@FieldMap Map<String, String> params);
}
