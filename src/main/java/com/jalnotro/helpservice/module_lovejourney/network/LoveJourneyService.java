package com.jalnotro.helpservice.module_lovejourney.network;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.AboutUsBean;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumShareInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.BindConditionCheckBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ClockDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ComDayDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CommemorationDayBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CommonInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CreateAlbumBean;
import com.jalnotro.helpservice.module_lovejourney.bean.DealBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IndexDataBean;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveStoryBean;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveTrailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.bean.QueryAizhilvAuthorityBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveUnbindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SendBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SignCalendarBean;
import com.jalnotro.helpservice.module_lovejourney.bean.TasksCompleteStatusBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UpdateLoveDateBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadPhotoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.module_lovejourney.bean.WeShareInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 爱之旅拨service
 */
public interface LoveJourneyService {

    /**
     * 爱之旅拨-首页数据
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/index")
    Observable<ResponseData<IndexDataBean>> getAzlIndexData(@FieldMap Map<String, String> paramsMap);

    /**
     * 纪念日-列表数据
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/social/couple/commemorationDay/list")
    Observable<ResponseData<CommemorationDayBean>> queryCommemorationDayData(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-关于APP数据
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/aboutUs/index")
    Observable<ResponseData<AboutUsBean>> queryAboutUsData(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-爱情轨迹数据
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/trail/statisticsData")
    Observable<ResponseData<LoveTrailBean>> queryLoveTrailInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-更新爱情开始时间
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/trail/updateLoveDate")
    Observable<ResponseData<UpdateLoveDateBean>> updateLoveDate(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系绑定信息
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("account/social/couple/index/getCoupleRelationId")
    Observable<ResponseData<CoupleRelationInfoBean>> queryCoupleRelationInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-关系绑定申请
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/bind/apply")
    Observable<ResponseData<SendBindApplyBean>> sendBindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-取消关系绑定申请
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/bind/apply/cancel")
    Observable<ResponseData<EmptyBean>> cancelBindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-接收绑定申请列表
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/bind/apply/list")
    Observable<ResponseData<ReceiveBindApplyBean>> queryReceiveBindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-处理绑定申请
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/bind/apply/deal")
    Observable<ResponseData<DealBindApplyBean>> dealBindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-解绑
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/unbind/apply")
    Observable<ResponseData<EmptyBean>> unbindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-接收解绑申请列表
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/unbind/apply/list")
    Observable<ResponseData<ReceiveUnbindApplyBean>> queryReceiveUnbindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-处理解绑申请
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/unbind/apply/deal")
    Observable<ResponseData<EmptyBean>> dealUnbindApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-是否有绑定申请
     *
     * @param loginUserId
     * @return
     */
    @GET("/account/social/couple/bind/isBindApply")
    Observable<ResponseData<IsBindApplyBean>> queryIsBindApply(@Query("loginUserId") String loginUserId);

    /**
     * 情侣关系-问道情侣-今日情侣
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/social/couple/signReport/rankingList")
    Observable<ResponseData<CoupleRankBean>> queryCoupleRank(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-接口权限
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/index/diagnosePermission")
    Observable<ResponseBody> queryOtherAizhilvAuth(@FieldMap Map<String, String> paramsMap);

    /**
     * 接口权限
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/aboutUs/entrance/query")
    Observable<ResponseData<QueryAizhilvAuthorityBean>> queryAzlAuthority(@FieldMap Map<String, String> paramsMap);

    /**
     * 接口权限
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/aboutUs/entrance")
    Observable<ResponseData<EmptyBean>> settingAzlAuthority(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-情侣关系-绑定状态校验
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/bind/check")
    Observable<ResponseData<BindConditionCheckBean>> queryBindCondition(@FieldMap Map<String, String> paramsMap);

    /**
     * 分享三好
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/user/activity/share/getShareInfo")
    Observable<ResponseData<WeShareInfoBean>> getAzhilvWeShareInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 爱之旅拨-签到日历
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/signReport/calendar")
    Observable<ResponseData<SignCalendarBean>> querySignCalendar(@FieldMap Map<String, String> paramsMap);

    /**
     * 剧情历程
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/event/record/list")
    Observable<ResponseData<LoveStoryBean>> queryLoveStoryList(@FieldMap Map<String, String> paramsMap);

    /**
     * 情侣共同状态
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/common")
    Observable<ResponseData<CommonInfoBean>> queryCommonInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 相册列表
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/list")
    Observable<ResponseData<PhotoAlbumListBean>> queryPhotoAlbumList(@FieldMap Map<String, String> paramsMap);

    /**
     * 相册详情
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/detail")
    Observable<ResponseData<AlbumDetailBean>> queryAlbumDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 创建相册
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/create")
    Observable<ResponseData<CreateAlbumBean>> createAlbum(@FieldMap Map<String, String> paramsMap);

    /**
     * 编辑相册
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/edit")
    Observable<ResponseData<EmptyBean>> editAlbum(@FieldMap Map<String, String> paramsMap);

    /**
     * 相片列表
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/photo/list")
    Observable<ResponseData<PhotoListBean>> queryPhotoList(@FieldMap Map<String, String> paramsMap);

    /**
     * 删除相册
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/delete")
    Observable<ResponseData<EmptyBean>> deleteAlbum(@FieldMap Map<String, String> paramsMap);

    /**
     * 相册分享信息
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/album/shareInfo")
    Observable<ResponseData<AlbumShareInfoBean>> queryAlbumShareInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 互动详情
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/interact/list/visitor")
    Observable<ResponseData<InteractionBean2>> queryInteraction(@FieldMap Map<String, String> paramsMap);

    /**
     * 关心详情
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/clock/detail")
    Observable<ResponseData<ClockDetailBean>> queryClockDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 继续睡
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/clock/keepsleep")
    Observable<ResponseData<EmptyBean>> doContinueSleep(@FieldMap Map<String, String> paramsMap);

    /**
     * 起床
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/clock/getup")
    Observable<ResponseData<EmptyBean>> doGetup(@FieldMap Map<String, String> paramsMap);

    /**
     * 故意喊醒
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/clock/wakeup")
    Observable<ResponseData<EmptyBean>> doWakeup(@FieldMap Map<String, String> paramsMap);

    /**
     * 纪念日详情
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST(" /social/couple/commemorationDay/details")
    Observable<ResponseData<ComDayDetailBean>> queryComdayDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 上传相集相片
     *
     * @param url
     * @param files
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseData<List<UploadPhotoBean>>> uploadImgs(@Url String url, @Part List<MultipartBody.Part> files);

    /**
     * 任务完成状态
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/signReport/myselfDetails")
    Observable<ResponseData<TasksCompleteStatusBean>> queryChallengeTasksStatus(@FieldMap Map<String, String> paramsMap);

    /**
     * 上传秀起来图片
     *
     * @param files
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseData<UploadShowLoveImgBean>> uploadShowLoveImg(@Url String url, @Part List<MultipartBody.Part> files);

    /**
     * 爱之旅拨-秀起来
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/account/social/couple/aboutUs/recordShowLove")
    Observable<ResponseData<EmptyBean>> showLove(@FieldMap Map<String, String> paramsMap);
}
