package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.LiveListResult;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.Recommend;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface APIService {



    // 秒播列表
    @POST("/social/dymc/disc/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcDyscListBean>> getDymcDiscList(@FieldMap Map<String, String> params);



    // 点赞
    @POST("/account/social/dymc/like/add")
    @FormUrlEncoded
    Observable<ResponseData<DynamicLikeBean>> getDymcLikeAdd(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/disc/publish")
    @FormUrlEncoded
    Observable<ResponseData<DiscListBean>>getDymcDiscublish(@FieldMap Map<String, String> params);



    @POST("/social/dymc/disc/reply/list")
    @FormUrlEncoded
    Observable<ResponseData<DiscReplyBean>>getDymcDisceplyList(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/disc/reply/publish")
    @FormUrlEncoded
    Observable<ResponseData<ReplyListBean>>getDymcDiscReplyPublish(@FieldMap Map<String, String> params);



    /**
     * Raw ResponseData gives the converter no payload type, so any data in the reply is not bound
     * to a bean. The same holds for every raw-typed call here.
     */
    @POST("/account/social/dymc/disc/reply/delete")
    @FormUrlEncoded
    Observable<ResponseData>getDymcDiscReplyDelete(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/follow/list")
    @FormUrlEncoded
    Observable<ResponseData<AttentionBean>>getDymcFollowList(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/group/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcNearBean>>getDymcGroupList(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/shield")
    @FormUrlEncoded
    Observable<ResponseData>getDymcShield(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/publish")
    @FormUrlEncoded
    Observable<ResponseData>getDymcPublish(@FieldMap Map<String, String> params);



    @POST("/social/dymc/near/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcNearBean>>getDymcNearList(@FieldMap Map<String, String> params);



    /**
     * Cancelling a like returns raw ResponseData, whereas getDymcLikeAdd decodes its reply into
     * DynamicLikeBean.
     */
    @POST("/account/social/dymc/like/cancel")
    @FormUrlEncoded
    Observable<ResponseData>getDymcLikeCancel(@FieldMap Map<String, String> params);



    @POST("/social/dymcHomePage/personalData")
    @FormUrlEncoded
    Observable<ResponseData>getDymcHomePagePersonalData(@FieldMap Map<String, String> params);



    @POST("/social/dymcHomePage/visitMyDymc")
    @FormUrlEncoded
    Observable<ResponseData<PersonalNewDynamicBean>>getDymcHomePageVisitMyDymc(@FieldMap Map<String, String> params);



    @POST("/social/dymcHomePage/myDymc")
    @FormUrlEncoded
    Observable<ResponseData<PersonalNewDynamicBean>>getDymcHomePageMyDymc(@FieldMap Map<String, String> params);



//通过用户id查看这个用户所在群的信息
    @POST("zone/group/getUserGroupSimpleInfo")
    @FormUrlEncoded
    Observable<ResponseData>getGetUserGroupSimpleInfo(@FieldMap Map<String, String> params);



//专业列表
    @POST("account/user/update/getProfessionList")
    @FormUrlEncoded
    Observable<ResponseListData<ProfessionBean>>getProfessionList(@FieldMap Map<String, String> params);



//个人修改--标签
    @POST("account/user/update/getPersonalLabel")
    @FormUrlEncoded
    Observable<ResponseData<LabelBean>> getPersonalLabel(@FieldMap Map<String, String> params);



//兴趣列表
    @POST("account/user/update/getPersonalHobby")
    @FormUrlEncoded
    Observable<ResponseListData<HobbyBean>> getPersonalHobby(@FieldMap Map<String, String> params);



//行业列表
    @POST("zone/bbs/indust/listDataPage")
    @FormUrlEncoded
    Observable<ResponseData<EliteListPageResult>> getIndustListDataPage(@FieldMap Map<String, String> params);



//行业列表置顶
    @POST("zone/bbs/indust/topListData")
    @FormUrlEncoded
    Observable<ResponseData<TopListDataBean>> getIndustTopListDatat(@FieldMap Map<String, String> params);



//美图分类
    @POST("zone/bbs/pic/classifyCount")
    @FormUrlEncoded
    Observable<ResponseData<IndustClassifyCountBean>> getPicClassifyCount(@FieldMap Map<String, String> params);



//美图分类列表
    @POST("zone/bbs/pic/listDataPage")
    @FormUrlEncoded
    Observable<ResponseData> getPicListDataPage(@FieldMap Map<String, String> params);



//美图分类列表置顶
    @POST("zone/bbs/pic/topListData")
    @FormUrlEncoded
    Observable<ResponseData<TopListDataBean>> getPicTopListDatat(@FieldMap Map<String, String> params);



//行业分类
    @POST("zone/bbs/indust/classifyCount")
    @FormUrlEncoded
    Observable<ResponseData<IndustClassifyCountBean>> getIndustClassifyCount(@FieldMap Map<String, String> params);



//精华
    @POST("zone/bbs/eliteListPage")
    @FormUrlEncoded
    Observable<ResponseData<EliteListPageResult>> getEliteList(@FieldMap Map<String, String> params);



    /**
     * ResponseListData is used where the payload is decoded as a list of beans, here
     * GroupAliasBean. ResponseData is used where it is a single bean.
     */
    @POST("im/group/getGroupAlias")
    @FormUrlEncoded
    Observable<ResponseListData<GroupAliasBean>> getGroupAlias(@FieldMap Map<String, String> params);



    @POST("im/group/getGroupBase")
    @FormUrlEncoded
    Observable<ResponseData<GroupBaseBean>> getGroupBase(@FieldMap Map<String, String> params);



    /**
     * Same path as getGroupGroupList, and both return raw ResponseData, so the two send identical
     * requests and yield the same type.
     */
    @POST("zone/group/groupList")
    @FormUrlEncoded
    Observable<ResponseData> getGroupList(@FieldMap Map<String, String> params);



    /**
     * Same endpoint and result type as getGroupList.
     */
    @POST("zone/group/groupList")
    @FormUrlEncoded
    Observable<ResponseData> getGroupGroupList(@FieldMap Map<String, String> params);



//    搜索
    @POST("estate/index/search")
    @FormUrlEncoded
    Observable<ResponseData> getIndexSearch(@FieldMap Map<String, String> params);



//    商家信息
    @POST("/account/merchant/getMerchantInfo")
    @FormUrlEncoded
    Observable<ResponseData<EntMerchantInfoBean>> getMerchantMerchantInfo(@FieldMap Map<String, String> params);



//    企业商家信息
    @POST("/account/entmerchant/getEntMerchantInfo")
    @FormUrlEncoded
    Observable<ResponseData<EntMerchantInfoBean>>getEntMerchantInfo(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateHonor")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateHonor(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateAlbumImg")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateAlbumImg(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateTelephone")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateTelephone(@FieldMap Map<String, String> params);



    /**
     * Unlike the other entmerchant updates, this path has no leading slash, so it resolves under
     * the base URL's path. It reaches the same server path as its siblings only when the base URL
     * has no path of its own.
     */
    @POST("account/entmerchant/updateOtherContact")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateOtherContact(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateHeadImg")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateHeadImg(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateLinkName")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateLinkName(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateEmail")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateEmail(@FieldMap Map<String, String> params);



    @POST("/account/entmerchant/updateAddress")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateAddress(@FieldMap Map<String, String> params);



    //    评价清空点评
    @POST("/account/estate/comment/clear")
    @FormUrlEncoded
    Observable<ResponseData>getEstateClear(@FieldMap Map<String, String> params);



//    删除点评
    @POST("/account/estate/comment/delete")
    @FormUrlEncoded
    Observable<ResponseData>getEstateDelete(@FieldMap Map<String, String> params);



    @POST("/account/estate/appoint/myAppoint")
    @FormUrlEncoded
    Observable<ResponseData<MyAppointment>>getMyAppoints(@FieldMap Map<String, String> params);



//    我的收藏
    @POST("account/collection/myCollection")
    @FormUrlEncoded
    Observable<ResponseData<CollectionBean>>getMyCollection(@FieldMap Map<String, String> params);



//    发布评价
    @POST("/account/estate/newHouse/detail/publishEvaluate")
    @FormUrlEncoded
    Observable<ResponseData>getPublishEvaluate(@FieldMap Map<String, String> params);



    /**
     * Evaluation replies come back as a list through ResponseListData. The evaluation page on the
     * next call is a single HouseEvaluateBean inside ResponseData.
     */
    @POST("/estate/newHouse/detail/queryListForEvaluateReply")
    @FormUrlEncoded
    Observable<ResponseListData<EvaluateReplyBean>>getQueryListForEvaluateReply(@FieldMap Map<String, String> params);



    @POST("/estate/newHouse/detail/queryHouseEvaluatePage")
    @FormUrlEncoded
    Observable<ResponseData<HouseEvaluateBean>>getQueryHouseEvaluatePage(@FieldMap Map<String, String> params);



    @POST("account/recr/videoLike/executeLike")
    @FormUrlEncoded
    Observable<ResponseData>getExecuteLike(@FieldMap Map<String, String> params);



//查看评价平均分
    @POST("/estate/newHouse/detail/evaluateAvgScore")
    @FormUrlEncoded
    Observable<ResponseData<EvaluateAvgBean>>getEvaluateAvgScore(@FieldMap Map<String, String> params);



//    后台消息平台--
    @POST("account/message/system")
    @FormUrlEncoded
    Observable<ResponseData>getMessageSystem(@FieldMap Map<String, String> params);



    @POST("account/message/comment")
    @FormUrlEncoded
    Observable<ResponseData>getMessageComment(@FieldMap Map<String, String> params);



    @POST("account/message/appoint")
    @FormUrlEncoded
    Observable<ResponseData>getMessageAppoint(@FieldMap Map<String, String> params);



//    关于我--
    @POST("/account/merchant/updateBirthday")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateBirthday(@FieldMap Map<String, String> params);



    @POST("/account/merchant/updateEmail")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateEmail(@FieldMap Map<String, String> params);



    @POST("/account/merchant/updateSign")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateSign(@FieldMap Map<String, String> params);






//    关于我--更新
    @POST("/account/merchant/updateNickName")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateNickName(@FieldMap Map<String, String> params);









//    关于我--更新
    @POST("/account/merchant/updateHeadImg")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateHeadImg(@FieldMap Map<String, String> params);







//    关于我--
    @POST("/account/merchant/updateTelephone")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateTelephone(@FieldMap Map<String, String> params);







//    关于我--
    @POST("/account/merchant/updateOtherContact")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateOtherContact(@FieldMap Map<String, String> params);









//    我的荣誉
    @POST("/account/merchant/honor")
    @FormUrlEncoded
    Observable<ResponseData<HonorItemBean>>getHonorList(@FieldMap Map<String, String> params);





//    关于我--
    @POST("/account/merchant/updateHonor")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateHonor(@FieldMap Map<String, String> params);






//    关于我--
    @POST("/account/merchant/updateAddress")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateAddress(@FieldMap Map<String, String> params);







//    荣誉--修改
    @POST("/account/merchant/honor/update")
    @FormUrlEncoded
    Observable<ResponseData>getHonorUpdate(@FieldMap Map<String, String> params);










//    荣誉--添加
    @POST("/account/merchant/honor/add")
    @FormUrlEncoded
    Observable<ResponseData>getHonorCreate(@FieldMap Map<String, String> params);





    //    荣誉--删除
    @POST("/account/merchant/honor/delete")
    @FormUrlEncoded
    Observable<ResponseData>getHonorDelete(@FieldMap Map<String, String> params);






//    群组详情
    @POST("zone/group/groupDeail")
    @FormUrlEncoded
    Observable<ResponseData> getGroupDeail(@FieldMap Map<String, String> params);






//    问题
    @POST("/account/law/consult/myConsult")
    @FormUrlEncoded
    Observable<ResponseData<MyConsultBean>>getMyConsult(@FieldMap Map<String, String> params);






//    群签到模版图片
    @POST("im/group/sign/getImgTemplate")
    @FormUrlEncoded
    Observable<ResponseData<ImgTemplateBean>>getImgTemplate(@FieldMap Map<String, String> params);






//    获取聊天群通知类型
    @POST("account/im/group/getNotifyStatus")
    @FormUrlEncoded
    Observable<ResponseData<GroupNotityTypeBean>>getNotifyStatus(@FieldMap Map<String, String> params);






//    获取存证消息
    @POST("account/im/group/getEvidence")
    @FormUrlEncoded
    Observable<ResponseData<EvidenceBean>>getEvidence(@FieldMap Map<String, String> params);






//    悬浮窗
    @POST("/user/activity/inviteRankApply/getFloatingWindowInfo")
    @FormUrlEncoded
    Observable<ResponseData<FloatingWindowInfoBean>>getFloatingWindowInfo(@FieldMap Map<String, String> params);

    /**
     * 直播列表
     */
    @GET("json/play/list.json?v=3.0.1&os=1&ver=4")
    Observable<LiveListResult> getLiveListResult();

    /**
     * 直播分类
     */
    @GET("json/categories/{slug}/list.json?v=3.0.1&os=1&ver=4")
    Observable<LiveListResult> getLiveListResultByCategories(@Path("slug") String slug);




//    提现-手续费
    @POST("/account/user/withdrawal/getPoundage")
    @FormUrlEncoded
    Observable<ResponseData<JsonObject>>getPoundage( @FieldMap Map<String, String> params);






//    支付账号
    @POST("/account/user/pAccount/queryPayAccount")
    @FormUrlEncoded
    Observable<ResponseData<PayAccountBean>>getPayAccount(@FieldMap Map<String, String> params);






//    成就
    @POST("account/medal/mymedal")
    @FormUrlEncoded
    Observable<ResponseData<MeritoriousBean>>getMedalMymedal(@FieldMap Map<String, String> params);






//    添加勋章
    @POST("account/medal/addMedal")
    @FormUrlEncoded
    Observable<ResponseData>getMedalddMedal(@FieldMap Map<String, String> params);








    /**
     * The account score reply is decoded into MyHomelandBean, so that bean's fields decide what is
     * read from it.
     */
    @POST("account/queryAccountScore")
    @FormUrlEncoded
    Observable<ResponseData<MyHomelandBean>>getQueryAccountScore(@FieldMap Map<String, String> params);






//    七牛上传
    @POST("common/getQiNiuPath")
    @FormUrlEncoded
    Observable<ResponseData<QiNiuPath>>getQiNiuPath( @FieldMap Map<String, String> params);






    /**
     * Same path as getProvinces, with the list decoded into AreaChildrenBean. Both methods send an
     * identical request; which one is called only decides the result type.
     */
    @POST("common/area/provinces")
    @FormUrlEncoded
    Observable<ResponseListData<AreaChildrenBean>>getProvincesNew(@FieldMap Map<String, String> params);






    /**
     * Same endpoint as getProvincesNew, decoded into AreaProvincesBean. The type is written fully
     * qualified because it is not imported.
     */
    @POST("common/area/provinces")
    @FormUrlEncoded
    Observable<ResponseListData<com.jalnotro.helpservice.bean.AreaProvincesBean>>getProvinces(@FieldMap Map<String, String> params);






    /**
     * Decodes into the same LoginBean that getIdentityList returns as a list, so both responses
     * are read through one mapping.
     */
    @POST("/account/identity/switch")
    @FormUrlEncoded
    Observable<ResponseData<LoginBean>>getIdentitySwitch(@FieldMap Map<String, String> params);





    @POST("/account/identity/list")
    @FormUrlEncoded
    Observable<ResponseListData<LoginBean>>getIdentityList( @FieldMap Map<String, String> params);





    @POST("/user/register/getImgCode")
    @FormUrlEncoded
    Observable<ResponseData<ImgCodeBean>>getImgCode(@FieldMap Map<String, String> params);





    /**
     * A different path from getImgCode, but it decodes into the same ImgCodeBean, so both replies
     * must fit that bean's fields.
     */
    @POST("/user/register/getVerifyImg")
    @FormUrlEncoded
    Observable<ResponseData<ImgCodeBean>>getImgCodeNew(@FieldMap Map<String, String> params);





    /**
     * Banner items are decoded as a list of PlazaBannerBean through ResponseListData.
     */
    @POST("/app/piazza/banner")
    @FormUrlEncoded
    Observable<ResponseListData<PlazaBannerBean>>getPiazzaBanner(@FieldMap Map<String, String> params);




    @POST("account/myGroup/myGroupList")
    @FormUrlEncoded
    Observable<ResponseData<MyGroupBean>> getMyGroupList(@FieldMap Map<String, String> params);






//    更多
    @POST("app/more")
    @FormUrlEncoded
    Observable<ResponseListData<RowsBean>>getMore(@Field("areaId")String province, @Field("typeId")String type,@Field("labelType")String labelType);






    /**
     * Login, registration and the verification-code calls that follow all return raw ResponseData,
     * so whatever payload they carry is not mapped to a bean.
     */
    @POST("customer/login/verifycode")
    @FormUrlEncoded
    Observable<ResponseData>getLoginVerifycode(@FieldMap Map<String, String> params);






    @POST("customer/login/account")
    @FormUrlEncoded
    Observable<ResponseData>getLoginAccount(@FieldMap Map<String, String> params);






    @POST("/user/register/sendMobileVerifyCode")
    @FormUrlEncoded
    Observable<ResponseData>getMobileVerifyCode(@FieldMap Map<String, String> params);






    @POST("/user/register/sendEmailVerifyCode")
    @FormUrlEncoded
    Observable<ResponseData>getEmailVerifyCode(@FieldMap Map<String, String> params);






//    注册
    @POST("customer/register/regByEmail")
    @FormUrlEncoded
    Observable<ResponseData>getRegByEmail(@FieldMap Map<String, String> params);






    @POST("app/more")
    @FormUrlEncoded
    Observable<ResponseData> getGetMore(@Field("typeId")String dataType);






    @POST("customer/verifycode/email/getReg")
    @FormUrlEncoded
    Observable<ResponseData>getEmailGetReg(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/email/getBind")
    @FormUrlEncoded
    Observable<ResponseData>getEmailGetBind(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/email/validReg")
    @FormUrlEncoded
    Observable<ResponseData>getEmailValidReg(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/email/validBind")
    @FormUrlEncoded
    Observable<ResponseData>getEmailValidBind(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/mobile/getLogin")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetLogin(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/mobile/getReg")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetReg(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/mobile/getBind")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetBind(@FieldMap Map<String, String> params);






    @POST("customer/verifycode/mobile/validBind")
    @FormUrlEncoded
    Observable<ResponseData>getMobileValidBind(@FieldMap Map<String, String> params);






    @POST("user/notice/interactNoticeList")
    @FormUrlEncoded
    Observable<ResponseData>getNoticeInteractNoticeList(@FieldMap Map<String, String> params);






/**
 * The query values v, os and ver are fixed in the relative URL, so every call sends the same ones.
 * This GET has no form body and decodes straight into Recommend, without the ResponseData wrapper.
 */
@GET("json/app/index/recommend/list-android.json?v=3.0.1&os=1&ver=4")
Observable<Recommend> getRecommend();



}
