/*
 * Maps each server action of the video screens, from lists, detail and gifts through publishing,
 * follows, likes, collections, comments, reports, deletion, pay account and counts, onto one
 * LiveData each. The return type tells the caller what it can read: Lcee where progress and errors
 * are shown, a typed BaseDatas where a bean comes back, a raw BaseDatas where only the envelope
 * matters. The class declares no fields; all calls go through the inherited mApi.
 */
package com.jalnotro.helpservice.module_video.model;

import android.arch.lifecycle.LiveData;

import com.jalnotro.helpservice.module_video.api.VideoApiService;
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
import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.List;
import java.util.Map;

/**
 * Pass-through over VideoApiService: each method hands its signed map to the call of the same
 * name. Lists, gifts and publishing come wrapped in Lcee (loading, content, error); the other
 * answers come as they are, and a failed call posts nothing.
 */
public class VideoRepository extends BaseRepository<VideoApiService> {

    /**
     * Whatever paging or filtering the server needs travels in map; nothing is added or checked
     * here.
     */
    public LiveData<Lcee<BaseDatas<VideoListBean>>> getVideoList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getVideoList(map));
    }

    /**
     * Returns the same page type as getVideoList, so rows from both can go into one list.
     */
    public LiveData<Lcee<BaseDatas<VideoListBean>>> getRecommedVideoList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getRecommedVideoList(map));
    }

    /**
     * Not wrapped in Lcee, and its row is the same VideoListBean.RowsBean a list holds.
     */
    public LiveData<BaseDatas<VideoListBean.RowsBean>> getVideoDeail(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getVideoDeail(map));
    }

    /**
     * A plain list of VideoGiftsBean in server order, with no grouping by type done here.
     */
    public LiveData<Lcee<BaseDatas<List<VideoGiftsBean>>>> getGiftsList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getGiftsList(map));
    }

    /**
     * Rankings arrive as rows already placed by the server; ranking carries each place, and
     * nothing here sorts them.
     */
    public LiveData<Lcee<BaseDatas<List<VideoGiftListBean>>>> getRankingList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getRankingList(map));
    }

    /**
     * One of three gift sends that differ only in the call they make; all answer with
     * GiveGiftBean, which has no fields, so a caller can read only the envelope.
     */
    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByCoin(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getPresentByCoin(map));
    }

    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByDiam(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getPresentByDiam(map));
    }

    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByDot(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getPresentByDot(map));
    }

    /**
     * getUploadToken, getUploadImage and getAddVideo all answer with DynamicsBean, but only
     * getAddVideo comes in Lcee.
     */
    public LiveData<BaseDatas<DynamicsBean>> getUploadToken(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUploadToken(map));
    }

    /**
     * Answers with PublishDynamicBean in Lcee, the same shape as getShareDynamics.
     */
    public LiveData<Lcee<BaseDatas<PublishDynamicBean>>> getDynamics(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getDynamics(map));
    }

    public LiveData<Lcee<BaseDatas<DynamicsBean>>> getAddVideo(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getAddVideo(map));
    }

    public LiveData<BaseDatas<DynamicsBean>> getUploadImage(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUploadImage(map));
    }

    /**
     * Follow and unfollow return a raw BaseDatas, so only the envelope can be read.
     */
    public LiveData<BaseDatas> getFollow(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getFollow(map));
    }

    public LiveData<BaseDatas> getUnFollow(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUnFollow(map));
    }

    /**
     * A like answers with VideoLikeBean, whose taskStatus can report a finished task, while
     * getUnLike returns only the envelope.
     */
    public LiveData<BaseDatas<VideoLikeBean>> getLike(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getLike(map));
    }

    public LiveData<BaseDatas> getUnLike(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUnLike(map));
    }

    /**
     * Collecting answers with StatusBean, uncollecting with a raw envelope, so only the collect
     * call tells the new status.
     */
    public LiveData<BaseDatas<StatusBean>> getCollection(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getCollection(map));
    }

    public LiveData<BaseDatas> getUnCollection(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUnCollection(map));
    }

    /**
     * A page of comments as VideoMsgBean, outside Lcee.
     */
    public LiveData<BaseDatas<VideoMsgBean>> getDymcDiscPage(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDymcDiscPage(map));
    }

    /**
     * Answers with one comment, a VideoMsgBean.RowsBean carrying its replyList, not with a bare
     * list.
     */
    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReplyList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDymcDiscReplyList(map));
    }

    /**
     * Answers with a RowsBean; its content may arrive under the JSON name replyContent, which the
     * bean accepts.
     */
    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReply(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDymcDiscReply(map));
    }

    /**
     * Answers with a single ReplyListBean, the element type of a comment's replyList.
     */
    public LiveData<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> getReplyToUser(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReplyToUser(map));
    }

    /**
     * Comment likes and unlikes both return a raw envelope, unlike the video like.
     */
    public LiveData<BaseDatas> getDiscLike(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDiscLike(map));
    }

    public LiveData<BaseDatas> getUnDiscLike(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getUnDiscLike(map));
    }

    /**
     * A report answers with a raw envelope only.
     */
    public LiveData<BaseDatas> getReportVo(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReportVo(map));
    }

    /**
     * Deleting answers with a RowsBean, not a raw envelope.
     */
    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getReplyDelete(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getReplyDelete(map));
    }

    public LiveData<BaseDatas<PayAccountBean>> getPayAccount(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getPayAccount(map));
    }

    /**
     * viewNum comes as a String, so it can go straight into VideoListBean.RowsBean.setViewNum.
     */
    public LiveData<BaseDatas<DymcViewNumBean>> getDymcViewNum(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDymcViewNum(map));
    }

    public LiveData<BaseDatas<DymcShareBean>> getDymcShare(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDymcShare(map));
    }

    /**
     * Categories and topics come without Lcee, as VideoClassificationBean and VideoTopicBean.
     */
    public LiveData<BaseDatas<VideoClassificationBean>> getClassification(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getClassification(map));
    }

    public LiveData<BaseDatas<VideoTopicBean>> getTopicList(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getTopicList(map));
    }

    public LiveData<Lcee<BaseDatas<PublishDynamicBean>>> getShareDynamics(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferredLcee(mApi.getShareDynamics(map));
    }

    /**
     * Deleting a video returns only the envelope.
     */
    public LiveData<BaseDatas> getDelVideo(Map<String, String> map) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred(mApi.getDelVideo(map));
    }
}
