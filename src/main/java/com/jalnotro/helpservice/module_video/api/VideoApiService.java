/*
 * A Retrofit interface for the video feature's endpoints: publishing, sharing, categories,
 * uploads, video lists and details, likes, follows, collections, comments and replies, topics,
 * gifts and rankings, balance, view and share counts, reporting, and deletion. Each method posts
 * form fields built from a caller-supplied map, so parameter names are not checked here and must
 * match what the server expects. Most methods return a coroutine Deferred. getDiscLikeCall and
 * getReplyToUserCall return a Retrofit Call on the same paths as their Deferred twins, for
 * callback or blocking use. Methods typed as raw BaseDatas carry no typed payload.
 */
package com.jalnotro.helpservice.module_video.api;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.bean.DymcViewNumBean;
import com.jalnotro.helpservice.module_video.bean.DynamicsBean;
import com.jalnotro.helpservice.module_video.bean.GiveGiftBean;
import com.jalnotro.helpservice.module_video.bean.PayAccountBean;
import com.jalnotro.helpservice.module_video.bean.PublishDynamicBean;
import com.jalnotro.helpservice.module_video.bean.StatusBean;
import com.jalnotro.helpservice.module_video.bean.VideoClassificationBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftListBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.bean.VideoLikeBean;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.bean.VideoTopicBean;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoApiService {
    //作品操作
    @FormUrlEncoded
    @POST("account/social/dymc/publish")
    Deferred<BaseDatas<PublishDynamicBean>> getDynamics(@FieldMap Map<String, String> map);

    //作品操作
    @FormUrlEncoded
    @POST("account/share/publish")
    Deferred<BaseDatas<PublishDynamicBean>> getShareDynamics(@FieldMap Map<String, String> map);

    //分类查询
    @FormUrlEncoded
    @POST("recr/classification/queryList")
    Deferred<BaseDatas<VideoClassificationBean>> getClassification(@FieldMap Map<String, String> map);

    //添加到库
    @FormUrlEncoded
    @POST("account/recr/video/addVideo")
    Deferred<BaseDatas<DynamicsBean>> getAddVideo(@FieldMap Map<String, String> map);

    /**
     * Being form-encoded rather than multipart, this sends the image data only as a string value
     * inside the map.
     */
    @FormUrlEncoded
    @POST("common/uploadImage")
    Deferred<BaseDatas<DynamicsBean>> getUploadImage(@FieldMap Map<String, String> map);

    /**
     * The upload token result is typed as DynamicsBean, the same type as addVideo and uploadImage.
     */
    @FormUrlEncoded
    @POST("recr/video/dymcVideo/getUploadToken")
    Deferred<BaseDatas<DynamicsBean>> getUploadToken(@FieldMap Map<String, String> map);

    /**
     * The queried list and the recommended list below share VideoListBean, so the same list code
     * can show either.
     */
    @FormUrlEncoded
    @POST("recr/video/queryDymcVideoList")
    Deferred<BaseDatas<VideoListBean>> getVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/video/recommedVideoList")
    Deferred<BaseDatas<VideoListBean>> getRecommedVideoList(@FieldMap Map<String, String> map);

    /**
     * Video detail returns a single RowsBean, the same shape as one list entry, so it can be bound
     * with VideoPlayerListAdapter.
     */
    @FormUrlEncoded
    @POST("recr/video/getVideoDeail")
    Deferred<BaseDatas<VideoListBean.RowsBean>> getVideoDeail(@FieldMap Map<String, String> map);

    //点赞/取消点赞操作
    @FormUrlEncoded
    @POST("account/recr/videoLike/executeLike")
    Deferred<BaseDatas<VideoLikeBean>> getLike(@FieldMap Map<String, String> map);

    /**
     * Cancelling a like returns untyped BaseDatas, while executeLike returns a VideoLikeBean.
     */
    @FormUrlEncoded
    @POST("account/recr/videoLike/cancelLike")
    Deferred<BaseDatas> getUnLike(@FieldMap Map<String, String> map);

    //关注\取消关注操作
    @FormUrlEncoded
    @POST("im/follow")
    Deferred<BaseDatas> getFollow(@FieldMap Map<String, String> map);

    /**
     * Follow and unfollow are separate paths, and both return untyped BaseDatas.
     */
    @FormUrlEncoded
    @POST("im/unFollow")
    Deferred<BaseDatas> getUnFollow(@FieldMap Map<String, String> map);

    //收藏\取消收藏操作
    @FormUrlEncoded
    @POST("account/recr/collectAndCancel")
    Deferred<BaseDatas<StatusBean>> getCollection(@FieldMap Map<String, String> map);

    /**
     * collectAndCancel returns a StatusBean, whereas this separate delete path returns untyped
     * BaseDatas.
     */
    @FormUrlEncoded
    @POST("account/recr/deleteCollect")
    Deferred<BaseDatas> getUnCollection(@FieldMap Map<String, String> map);

    //评论
    @FormUrlEncoded
    @POST("recr/video/reply/findDymcDiscPage")
    Deferred<BaseDatas<VideoMsgBean>> getDymcDiscPage(@FieldMap Map<String, String> map);

    //评论/回复
    @FormUrlEncoded
    @POST("recr/video/reply/doDymcDiscReply")
    Deferred<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReply(@FieldMap Map<String, String> map);

    //评论点赞
    @FormUrlEncoded
    @POST("recr/video/replyLike/doDiscLike")
    Deferred<BaseDatas> getDiscLike(@FieldMap Map<String, String> map);

    //评论点赞
    @FormUrlEncoded
    @POST("recr/video/replyLike/doDiscLike")
    Call<BaseDatas> getDiscLikeCall(@FieldMap Map<String, String> map);
    //评论取消赞
    @FormUrlEncoded
    @POST("recr/video/replyLike/doNoDiscLike")
    Deferred<BaseDatas> getUnDiscLike(@FieldMap Map<String, String> map);

    //回复列表
    @FormUrlEncoded
    @POST("recr/video/reply/findByDiscIdForDymcDiscReplyList")
    Deferred<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReplyList(@FieldMap Map<String, String> map);

    //对用户回复
    @FormUrlEncoded
    @POST("recr/video/reply/doReplyToUser")
    Deferred<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> getReplyToUser(@FieldMap Map<String, String> map);
    //对用户回复
    @FormUrlEncoded
    @POST("recr/video/reply/doReplyToUser")
    Call<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> getReplyToUserCall(@FieldMap Map<String, String> map);

    //删除回复/评论
    @FormUrlEncoded
    @POST("recr/video/reply/doReplyDelete")
    Deferred<BaseDatas<VideoMsgBean.RowsBean>> getReplyDelete(@FieldMap Map<String, String> map);


    /**
     * Topics come wrapped in VideoTopicBean. The gift and ranking lists that follow put a List
     * directly inside BaseDatas.
     */
    @FormUrlEncoded
    @POST("recr/video/topicList")
    Deferred<BaseDatas<VideoTopicBean>> getTopicList(@FieldMap Map<String, String> map);

    //礼物列表
    @FormUrlEncoded
    @POST("social/dymcVideo/queryGiftsList")
    Deferred<BaseDatas<List<VideoGiftsBean>>> getGiftsList(@FieldMap Map<String, String> map);

    //礼物排行榜列表
    @FormUrlEncoded
    @POST("social/dymcVideo/queryRankingList")
    Deferred<BaseDatas<List<VideoGiftListBean>>> getRankingList(@FieldMap Map<String, String> map);


    //查询账户余额
    @FormUrlEncoded
    @POST("account/user/pAccount/queryPayAccount")
    Deferred<BaseDatas<PayAccountBean>> getPayAccount(@FieldMap Map<String, String> map);


    //浏览数
    @FormUrlEncoded
    @POST("recr/video/dymcViewNum")
    Deferred<BaseDatas<DymcViewNumBean>> getDymcViewNum(@FieldMap Map<String, String> map);

    //分享
    @FormUrlEncoded
    @POST("recr/video/dymcShare")
    Deferred<BaseDatas<DymcShareBean>> getDymcShare(@FieldMap Map<String, String> map);

    //微币送礼
    @FormUrlEncoded
    @POST("account/user/gifts/presentByCoin")
    Deferred<BaseDatas<GiveGiftBean>> getPresentByCoin(@FieldMap Map<String, String> map);

    //点币送礼
    @FormUrlEncoded
    @POST("account/user/gifts/presentByDot")
    Deferred<BaseDatas<GiveGiftBean>> getPresentByDot(@FieldMap Map<String, String> map);

    //钻石送礼
    @FormUrlEncoded
    @POST("account/user/gifts/presentByDiam")
    Deferred<BaseDatas<GiveGiftBean>> getPresentByDiam(@FieldMap Map<String, String> map);

    /**
     * Reporting returns untyped BaseDatas, so callers get no payload back.
     */
    @FormUrlEncoded
    @POST("account/social/dymcReport/executeReportVo")
    Deferred<BaseDatas> getReportVo(@FieldMap Map<String, String> map);

    /**
     * Deleting a video likewise returns untyped BaseDatas with no payload.
     */
    @FormUrlEncoded
    @POST("account/recr/video/delVideo")
    Deferred<BaseDatas> getDelVideo(@FieldMap Map<String, String> map);

}
