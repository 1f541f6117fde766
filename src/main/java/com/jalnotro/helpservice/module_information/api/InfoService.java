/*
 * Declares the Retrofit endpoints of the information module: the channel list; the recommended,
 * published, image-say and collected lists; the special, image-text, image-say and video detail
 * pages; comments and replies; likes; collecting; third-party interaction; and reporting. Every
 * method is a form-encoded POST whose body fields come from the caller's map. Each returns a
 * kotlinx Deferred wrapping a BaseDatas envelope, so a caller builds the parameter map, calls the
 * method and awaits the result from a coroutine. The paths have no leading slash, so Retrofit
 * resolves them against the base URL it was built with; some sit under account/, the rest under
 * recr/.
 */
package com.jalnotro.helpservice.module_information.api;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.bean.InfoGraphBean;
import com.jalnotro.helpservice.module_information.bean.InfoImgTextBean;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.bean.InfoVideoBean;
import com.jalnotro.helpservice.module_information.label.Label;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods are named get... whatever they do, so adding a comment or reply, deleting a reply or a
 * collection, toggling a like and reporting are all get methods, and all of them are POSTs. The
 * generic type is the only link between an endpoint and its response shape. The recommended,
 * published, image-say and collected lists and the special detail share InfoTypeListBean. Adding a
 * comment, deleting a reply and loading a comment's reply list each return one
 * InfoMsgBean.RowsBean. The like, collect, third-party and report-reason calls return
 * InfoStatusBean. getDeleteCollect and getExecuteReport use a raw BaseDatas, so their data payload
 * is unchecked. Retrofit rejects a null key or value in a FieldMap, so callers must leave absent
 * parameters out rather than map them to null.
 */
public interface InfoService {

    /**
     * 获取频道列表
     */
    @FormUrlEncoded
    @POST("recr/info/queryChannelList")
    Deferred<BaseDatas<List<Label>>> getQueryChannelList(@FieldMap Map<String, String> params);

    /**
     * 获取推荐列表
     */
    @FormUrlEncoded
    @POST("recr/info/queryRecommendComList")
    Deferred<BaseDatas<InfoTypeListBean>> getQueryRecommendComList(@FieldMap Map<String, String> params);


    /**
     * 获取发布列表
     */
    @FormUrlEncoded
    @POST("recr/info/queryPublishList")
    Deferred<BaseDatas<InfoTypeListBean>> getQueryPublishList(@FieldMap Map<String, String> params);


    /**
     * 获取图说列表
     */
    @FormUrlEncoded
    @POST("recr/info/queryImageSayList")
    Deferred<BaseDatas<InfoTypeListBean>> getQueryImageSayList(@FieldMap Map<String, String> params);

    /**
     * 获取资讯收藏列表
     */
    @FormUrlEncoded
    @POST("recr/info/queryInfoCollectList")
    Deferred<BaseDatas<InfoTypeListBean>> getQueryInfoCollectList(@FieldMap Map<String, String> params);


    /**
     * 资讯详情--专题
     */
    @FormUrlEncoded
    @POST("recr/info/specialDetails")
    Deferred<BaseDatas<InfoTypeListBean>> getSpecialDetails(@FieldMap Map<String, String> params);

    /**
     * 资讯详情--图文
     */
    @FormUrlEncoded
    @POST("recr/info/imgTextDetails")
    Deferred<BaseDatas<InfoImgTextBean>> getImgTextDetails(@FieldMap Map<String, String> params);

    /**
     * 资讯详情--图说
     */
    @FormUrlEncoded
    @POST("recr/info/imgSayDetails")
    Deferred<BaseDatas<InfoGraphBean>> getImgSayDetails(@FieldMap Map<String, String> params);

    /**
     * 资讯详情--视频
     */
    @FormUrlEncoded
    @POST("recr/info/videoDetails")
    Deferred<BaseDatas<InfoVideoBean>> getVideoDetails(@FieldMap Map<String, String> params);

    /**
     * 资讯评论列表
     */
    @FormUrlEncoded
    @POST("recr/info/findInfoDiscList")
    Deferred<BaseDatas<InfoMsgBean>> getInfoDiscList(@FieldMap Map<String, String> params);

    /**
     * 资讯-增加评论
     */
    @FormUrlEncoded
    @POST("account/recr/info/doInfoDisc")
    Deferred<BaseDatas<InfoMsgBean.RowsBean>> getInfoDisc(@FieldMap Map<String, String> params);


    /**
     * 资讯评论-增加回复
     */
    @FormUrlEncoded
    @POST("account/recr/info/doInfoDiscReply")
    Deferred<BaseDatas<InfoMsgBean.RowsBean.ReplyListBean>> getInfoDiscReply(@FieldMap Map<String, String> params);

    /**
     * 资讯-删除回复
     */
    @FormUrlEncoded
    @POST("account/recr/info/doReplyDelete")
    Deferred<BaseDatas<InfoMsgBean.RowsBean>> getReplyDelete(@FieldMap Map<String, String> params);

    /**
     * 资讯-评论点赞 /评论点赞取消
     */
    @FormUrlEncoded
    @POST("account/recr/info/doDiscLike")
    Deferred<BaseDatas<InfoStatusBean>> getDoDiscLike(@FieldMap Map<String, String> params);

    /**
     * 资讯-点赞 /点赞取消
     */
    @FormUrlEncoded
    @POST("recr/info/doLikeAndCancel")
    Deferred<BaseDatas<InfoStatusBean>> getDoLikeAndCancel(@FieldMap Map<String, String> params);

    /**
     * 资讯评论回复列表
     */
    @FormUrlEncoded
    @POST("recr/info/findByDiscIdForInfoDiscReplyList")
    Deferred<BaseDatas<InfoMsgBean.RowsBean>> getInfoDiscReplyList(@FieldMap Map<String, String> params);

    /**
     * 用户-第三方交互
     */
    @FormUrlEncoded
    @POST("account/recr/shaer/thirdParty")
    Deferred<BaseDatas<InfoStatusBean>> getThirdParty(@FieldMap Map<String, String> params);

    /**
     * 资讯-（取消）收藏接口
     */
    @FormUrlEncoded
    @POST("account/recr/collectAndCancel")
    Deferred<BaseDatas<InfoStatusBean>> getCollectAndCancel(@FieldMap Map<String, String> params);

    /**
     * 资讯列表（删除）收藏接口
     */
    @FormUrlEncoded
    @POST("account/recr/deleteCollect")
    Deferred<BaseDatas> getDeleteCollect(@FieldMap Map<String, String> params);


    /**
     * 查询举报原因列表
     */
    @FormUrlEncoded
    @POST("account/recr/report/reportReasonList")
    Deferred<BaseDatas<InfoStatusBean>> getReportReasonList(@FieldMap Map<String, String> params);


    /**
     * 用户执行举报
     */
    @FormUrlEncoded
    @POST("account/recr/report/executeReport")
    Deferred<BaseDatas> getExecuteReport(@FieldMap Map<String, String> params);
}
