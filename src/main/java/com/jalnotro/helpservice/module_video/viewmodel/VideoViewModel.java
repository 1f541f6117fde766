/*
 * Builds signed request parameter maps for video lists, gifts, comments, follows, likes and
 * publishing, and turns them into LiveData results from the repository. Each reqX method starts
 * from RequestMapUtil.getNotSignMap(), adds its own keys and usually the logged-in user's id, then
 * adds a sign computed by SignUtil.generateSignature over the finished map. It posts that map to a
 * private trigger field. The matching getX wraps the trigger in Transformations.switchMap, so each
 * new map starts a repository call whose LiveData the screen observes. Callers therefore get and
 * observe a getX result first, then call the matching reqX.
 */
package com.jalnotro.helpservice.module_video.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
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
import com.jalnotro.helpservice.module_video.model.VideoRepository;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.List;
import java.util.Map;

/**
 * The type argument binds the inherited mRepository to VideoRepository, which every getter calls;
 * apart from the trigger fields below, the class keeps no state of its own.
 */
public class VideoViewModel extends BaseViewModel<VideoRepository> {

    /**
     * Each trigger feeds exactly one getter. Some reqX methods post to one of two triggers chosen
     * by an argument: reqGiveGift, reqFollow, reqLike and reqDiscLike.
     */
    private SingleLiveEvent<Map<String, String>> reqVideoList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqRecommedVideoList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqVideoDeail = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqGiftsList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqRankingList = new SingleLiveEvent<>();
    /**
     * The coin and diamond triggers receive the same map layout from reqGiveGift; only the trigger
     * chosen there differs.
     */
    private SingleLiveEvent<Map<String, String>> reqGiveGiftCoin = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqGiveGiftDiam = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqGiveGiftBean = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUploadToken = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDynamics = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqAddVideo = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUploadImage = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqFollow = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUnFollow = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUnLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqCollection = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUnCollection = new SingleLiveEvent<>();

    /**
     * These two are plain MutableLiveData, so they keep the last request map. Any observer that
     * attaches later, including a fresh switchMap result, receives that map again, and the
     * repository call runs again.
     */
    private MutableLiveData<Map<String, String>> reqDymcDiscPage = new MutableLiveData<>();
    private MutableLiveData<Map<String, String>> reqDymcDiscReplyList = new MutableLiveData<>();
    private SingleLiveEvent<Map<String, String>> reqDymcDiscReply = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReplyToUser = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDiscLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUnDiscLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReportVo = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReplyDelete = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqPayAccount = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDymcViewNum = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDymcShare = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqClassification = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqTopicList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDelVideo = new SingleLiveEvent<>();

    /**
     * Filled by reqShareDynamics, which builds its map like reqDynamics but uses this separate
     * trigger, so a forward and a publish reach different observers.
     */
    private SingleLiveEvent<Map<String, String>> reqShareDynamics = new SingleLiveEvent<>();
    /**
     * mRepository is inherited and is not created here; the constructor only passes the
     * Application up.
     */
    public VideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call builds a new switchMap chain, so keep the returned LiveData and observe that one
     * instance. Calling the getter again makes a second chain, which also calls the repository for
     * each request once it is observed.
     */
    public LiveData<Lcee<BaseDatas<VideoListBean>>> getVideoList() {
        return Transformations.switchMap(reqVideoList, t -> mRepository.getVideoList(t));
    }

    public LiveData<Lcee<BaseDatas<VideoListBean>>> getRecommedVideoList() {
        return Transformations.switchMap(reqRecommedVideoList, t -> mRepository.getRecommedVideoList(t));
    }

    /**
     * Unlike the list getters, the result type has no Lcee wrapper around BaseDatas.
     */
    public LiveData<BaseDatas<VideoListBean.RowsBean>> getVideoDeail() {
        return Transformations.switchMap(reqVideoDeail, t -> mRepository.getVideoDeail(t));
    }

    /**
     * switchMap drops the previous repository LiveData when a new map arrives. A gift list still
     * loading for an older type is therefore not delivered after reqGiftsList is called again.
     */
    public LiveData<Lcee<BaseDatas<List<VideoGiftsBean>>>> getGiftsList() {
        return Transformations.switchMap(reqGiftsList, t -> mRepository.getGiftsList(t));
    }

    public LiveData<Lcee<BaseDatas<List<VideoGiftListBean>>>> getRankingList() {
        return Transformations.switchMap(reqRankingList, t -> mRepository.getRankingList(t));
    }

    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByCoin() {
        return Transformations.switchMap(reqGiveGiftCoin, t -> mRepository.getPresentByCoin(t));
    }
    /**
     * Fed by reqGiveGift only when giftType is 0; every other giftType goes to getPresentByCoin.
     */
    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByDiam() {
        return Transformations.switchMap(reqGiveGiftDiam, t -> mRepository.getPresentByDiam(t));
    }
    public LiveData<Lcee<BaseDatas<GiveGiftBean>>> getPresentByDot() {
        return Transformations.switchMap(reqGiveGiftBean, t -> mRepository.getPresentByDot(t));
    }

    public LiveData<BaseDatas<DynamicsBean>> getUploadToken() {
        return Transformations.switchMap(reqUploadToken, t -> mRepository.getUploadToken(t));
    }

    public LiveData<Lcee<BaseDatas<PublishDynamicBean>>> getDynamics() {
        return Transformations.switchMap(reqDynamics, t -> mRepository.getDynamics(t));
    }

    public LiveData<Lcee<BaseDatas<DynamicsBean>>> getAddVideo() {
        return Transformations.switchMap(reqAddVideo, t -> mRepository.getAddVideo(t));
    }

    public LiveData<BaseDatas<DynamicsBean>> getUploadImage() {
        return Transformations.switchMap(reqUploadImage, t -> mRepository.getUploadImage(t));
    }

    /**
     * Follow and unfollow have separate getters so an observer can tell which action a result
     * answers; reqFollow sends identical maps to both.
     */
    public LiveData<BaseDatas> getFollow() {
        return Transformations.switchMap(reqFollow, t -> mRepository.getFollow(t));
    }

    public LiveData<BaseDatas> getUnFollow() {
        return Transformations.switchMap(reqUnFollow, t -> mRepository.getUnFollow(t));
    }

    /**
     * Only the like result carries a typed body; the unlike result is a raw BaseDatas.
     */
    public LiveData<BaseDatas<VideoLikeBean>> getLike() {
        return Transformations.switchMap(reqLike, t -> mRepository.getLike(t));
    }

    public LiveData<BaseDatas> getUnLike() {
        return Transformations.switchMap(reqUnLike, t -> mRepository.getUnLike(t));
    }

    public LiveData<BaseDatas<StatusBean>> getCollection() {
        return Transformations.switchMap(reqCollection, t -> mRepository.getCollection(t));
    }

    public LiveData<BaseDatas> getUnCollection() {
        return Transformations.switchMap(reqUnCollection, t -> mRepository.getUnCollection(t));
    }

    public LiveData<BaseDatas<VideoMsgBean>> getDymcDiscPage() {
        return Transformations.switchMap(reqDymcDiscPage, t -> mRepository.getDymcDiscPage(t));
    }

    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReplyList() {
        return Transformations.switchMap(reqDymcDiscReplyList, t -> mRepository.getDymcDiscReplyList(t));
    }

    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getDymcDiscReply() {
        return Transformations.switchMap(reqDymcDiscReply, t -> mRepository.getDymcDiscReply(t));
    }

    public LiveData<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> getReplyToUser() {
        return Transformations.switchMap(reqReplyToUser, t -> mRepository.getReplyToUser(t));
    }

    public LiveData<BaseDatas> getDiscLike() {
        return Transformations.switchMap(reqDiscLike, t -> mRepository.getDiscLike(t));
    }

    public LiveData<BaseDatas> getUnDiscLike() {
        return Transformations.switchMap(reqUnDiscLike, t -> mRepository.getUnDiscLike(t));
    }

    public LiveData<BaseDatas> getReportVo() {
        return Transformations.switchMap(reqReportVo, t -> mRepository.getReportVo(t));
    }

    public LiveData<BaseDatas<VideoMsgBean.RowsBean>> getReplyDelete() {
        return Transformations.switchMap(reqReplyDelete, t -> mRepository.getReplyDelete(t));
    }

    public LiveData<BaseDatas<PayAccountBean>> getPayAccount() {
        return Transformations.switchMap(reqPayAccount, t -> mRepository.getPayAccount(t));
    }

    public LiveData<BaseDatas<DymcViewNumBean>> getDymcViewNum() {
        return Transformations.switchMap(reqDymcViewNum, t -> mRepository.getDymcViewNum(t));
    }

    public LiveData<BaseDatas<DymcShareBean>> getDymcShare() {
        return Transformations.switchMap(reqDymcShare, t -> mRepository.getDymcShare(t));
    }

    public LiveData<BaseDatas<VideoClassificationBean>> getClassification() {
        return Transformations.switchMap(reqClassification, t -> mRepository.getClassification(t));
    }

    public LiveData<BaseDatas<VideoTopicBean>> getTopicList() {
        return Transformations.switchMap(reqTopicList, t -> mRepository.getTopicList(t));
    }

    /**
     * The result type matches getDynamics, but it is fed from its own trigger.
     */
    public LiveData<Lcee<BaseDatas<PublishDynamicBean>>> getShareDynamics() {
        return Transformations.switchMap(reqShareDynamics, t -> mRepository.getShareDynamics(t));
    }

    public LiveData<BaseDatas> getDelVideo() {
        return Transformations.switchMap(reqDelVideo, t -> mRepository.getDelVideo(t));
    }

    /**
     * 视频列表
     */
    public void reqVideoList(String type,int page) {
        // Every key must be put before the sign line, because the signature covers only what is in
        // the map at that moment.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", type);
        map.put("sortType", "1");
        // Example: page 3 is sent as the string "3" with a fixed page size of 10; sortType is
        // always "1" here.
        map.put("page", page+"");
        map.put("pagesize", "10");
        LoginBean bean = App.getLoginBean();
        // Without a login the userId key is left out, not sent as null.
        if (bean != null) {
            map.put("userId", bean.getUserId());
        }
        // Signing stays the last put. A key added after this line would still be sent but would
        // not be covered by the signature, and the sign key itself is not in the map when it is
        // computed.
        map.put("sign", SignUtil.generateSignature(map));
        // postValue hands the map to the main thread later; if two calls post before it runs, only
        // the last map is delivered, so quick successive page requests can collapse into one.
        reqVideoList.postValue(map);
    }


    /**
     * 推荐视频列表
     */
    public void reqRecommedVideoList(String intoId,int page) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId", intoId);
        map.put("page", page+"");
        map.put("pagesize","10");
        // lat and lon are read from the main location area with no null check, so that area must
        // exist before this is called, unlike the optional userId.
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        LoginBean bean = App.getLoginBean();
        if (bean != null) {
            map.put("userId", bean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqRecommedVideoList.postValue(map);
    }

    /**
     * 视频详情
     */
    public void reqVideoDeail(String intoId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Detail needs only the video id plus the optional user id.
        map.put("dymcId", intoId);

        LoginBean bean = App.getLoginBean();
        if (bean != null) {
            map.put("userId", bean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqVideoDeail.postValue(map);
    }
    /**
     * 礼物列表
     */
    public void reqGiftsList(int type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The type is the only key besides the base map; for example, type 2 becomes "2".
        map.put("type",type+"");
        map.put("sign", SignUtil.generateSignature(map));
        reqGiftsList.postValue(map);
    }

    /**
     * 榜单列表
     */
    public void reqRankingList(int type,String videoId,String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type",type+"");
        // Exactly one of userId or dymcId is sent. Example: userId "" or null counts as empty
        // under TextUtils.isEmpty, so the ranking is requested by dymcId; a non-empty userId sends
        // userId and drops the video id.
        if (!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }else {
            map.put("dymcId", videoId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqRankingList.postValue(map);
    }

    /**
     * 赠送礼物
     */
    public void reqGiveGift(int giftType,String giftId, int giftNum, String toUserId,String videoId,int labelType,String roomId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // giftType is never written to the map. It only picks the trigger below, so both
        // currencies get the same signed parameters.
        map.put("giftsNo", giftId);
        map.put("giftsNum", giftNum+"");
        map.put("receiveUserId", toUserId);
        map.put("userId", videoId);
        map.put("sceneTarget",labelType+"");
        map.put("targetId", roomId);
        map.put("sign", SignUtil.generateSignature(map));
        if (giftType == 0){//钻石
            reqGiveGiftDiam.postValue(map);
        }else {//金币
            reqGiveGiftCoin.postValue(map);
        }
    }

    /**
     * 获取上传token
     */
    public void reqUploadToken() {
        // Only the base map and its signature are sent.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("sign", SignUtil.generateSignature(map));
        reqUploadToken.postValue(map);
    }

    /**
     * 发布动态
     */
    public void reqDynamics(Map<String,String> map, String target) {
        // The caller's map is changed in place and then posted, so it must be mutable and should
        // not be reused for another request. address, county, adCode and district are added only
        // when a target is given.
        if (!TextUtils.isEmpty(target)) {
            map.put("address", target);
            map.put("countyCode", "");
            map.put("countyName", "");
            map.put("adCode", LocationInfoManager.getInstance().getMainLocationArea().getParentId());
            map.put("district", LocationInfoManager.getInstance().getMainLocationArea().getName());
        }
        // City and coordinates are added on every publish, with or without a target, so the main
        // location area must be available here.
        map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("cityName", LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        map.put("sign", SignUtil.generateSignature(map));
        reqDynamics.postValue(map);
    }

    /**
     * 上传视频
     */
    public void reqAddVideo(Map<String,String> map, String target) {
        // Here every location key, city and coordinates included, depends on the target. An empty
        // target, or one equal to the fixed label string compared here, leaves the map with no
        // location keys at all.
        if (!TextUtils.isEmpty(target) && !"不显示位置".equals(target)) {
            map.put("address", target);
            map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
            map.put("cityName", LocationInfoManager.getInstance().getMainLocationArea().getCityName());
            map.put("countyCode", "");
            map.put("countyName", "");
            map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
            map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqAddVideo.postValue(map);
    }

    /**
     * 关注用户
     */
    public void reqFollow(String toUserId,boolean unfollow) {
        // The user id is read without a null check, so this expects a logged-in user. The unfollow
        // flag only picks which trigger gets the same map.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("followUserId",toUserId);
        map.put("userId",App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));
        if (unfollow){
            reqUnFollow.postValue(map);
        }else {
            reqFollow.postValue(map);
        }
    }


    /**
     * 点赞
     */
    public void reqLike(String videoId,boolean unlike) {
        // Sends the logged-in user's id and token, with dymcType fixed to "2". The user must be
        // logged in, and unlike=true routes the same map to getUnLike.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        map.put("dymcType","2");
        map.put("loginUserId",App.getLoginBean().getUserId());
        map.put("token",App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
        if (unlike){
            reqUnLike.postValue(map);
        }else {
            reqLike.postValue(map);
        }
    }

    /**
     * 视频收藏
     */
    public void reqCollection(String videoId) {
        // The video id is sent as targetId with collectType fixed to "1"; user id and token are
        // read directly, so a login is required.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("targetId",videoId);
        map.put("collectType","1");
        map.put("userId",App.getLoginBean().getUserId());
        map.put("token",App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
       reqCollection.postValue(map);
    }

    /**
     * 评论列表
     */
    public void reqDymcDiscPage(String videoId,int page) {
        // Comment pages hold 20 rows, twice the video list page size, and sort is fixed at "2".
        // loginUserId is added only when logged in.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        map.put("page",page+"");
        map.put("pagesize","20");
        map.put("sort","2");
        if (App.getLoginBean() != null){
            map.put("loginUserId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDymcDiscPage.postValue(map);
    }

    /**
     * 二级评论列表
     */
    public void reqDymcDiscReplyList(String discId,int page) {
        // Second-level replies are paged by the parent comment id, 20 per page, with the same
        // optional loginUserId.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);
        map.put("page",page+"");
        map.put("pagesize","20");
        if (App.getLoginBean() != null){
            map.put("loginUserId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDymcDiscReplyList.postValue(map);
    }

    /**
     * 发表评论
     */
    public void reqDymcDiscReply(String videoId,String str) {
        // replyContent is sent exactly as passed, with no empty check here. The user id is read
        // directly, so a login is required.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        map.put("replyContent",str);
        map.put("loginUserId",App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));
        reqDymcDiscReply.postValue(map);
    }

    /**
     * 回复
     */
    public void reqReplyToUser(String videoId,String commentId,String str,String userId,String toReplyId) {
        // Parameters map to keys as follows: commentId becomes discId, userId becomes toUserId,
        // and toReplyId becomes discReplyId. The sender comes from the login.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        map.put("discId",commentId);
        map.put("toUserId",userId);
        map.put("discReplyId",toReplyId);
        map.put("replyContent",str);
        map.put("loginUserId",App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));
        reqReplyToUser.postValue(map);
    }

    /**
     * 评论点赞
     */
    public void reqDiscLike(String discId,String discType,boolean unLike) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);//帖子id(或者是一级评论id或者是一级评论回复id)
        map.put("discType",discType);//类型 0帖子，1帖子评论，2视频评论
        // Unlike posting a comment, liking works without a login; the key is then omitted. The
        // unLike flag only chooses the trigger.
        if (App.getLoginBean() != null){
            map.put("loginUserId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        if (unLike) {
            reqUnDiscLike.postValue(map);
        }else {
            reqDiscLike.postValue(map);
        }
    }

    /**
     * 删除回复
     */
    public void reqReplyDelete(String discId, String discType) {
        // Built like the comment-like map but with no flag; the result is typed as a comment row.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);//评论id
        map.put("discType",discType);// 0帖子 1帖子评论 2视频评论
        if (App.getLoginBean() != null){
            map.put("loginUserId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqReplyDelete.postValue(map);
    }

    /**
     * 查询用户账户余额
     */
    public void reqPayAccount() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        // setValue, unlike the postValue used elsewhere, delivers at once and must be called on
        // the main thread; calling it from a background thread throws.
        reqPayAccount.setValue(map);
    }

    /**
     * 视频观看
     */
    public void reqDymcViewNum(String videoId) {
        // Records one view for the given video; userId is optional.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDymcViewNum.postValue(map);
    }
    /**
     * 视频分享
     */
    public void reqDymcShare(String videoId) {
        // Same keys as the view request, plus type fixed to "2".
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        map.put("type","2");
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDymcShare.postValue(map);
    }

    /**
     * 视频分类
     */
    public void reqClassification() {
        // Classification and topic lists send only the optional userId and the sign.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqClassification.postValue(map);
    }

    /**
     * 删除视频
     */
    public void reqDelVideo(String videoId) {
        // Deletion sends the video id and the optional userId.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId",videoId);
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDelVideo.postValue(map);
    }
    /**
     * 视频话题
     */
    public void reqTopicList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (App.getLoginBean() != null){
            map.put("userId",App.getLoginBean().getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqTopicList.postValue(map);
    }

    /**
     * 动态转发
     */
    public void reqShareDynamics(Map<String,String>map,String target) {
        // The layout matches reqDynamics, including editing the caller's map in place and the
        // target-dependent address keys, but the map goes to reqShareDynamics.
        if (!TextUtils.isEmpty(target)) {
            map.put("address", target);
            map.put("countyCode", "");
            map.put("countyName", "");
            map.put("adCode", LocationInfoManager.getInstance().getMainLocationArea().getParentId());
            map.put("district", LocationInfoManager.getInstance().getMainLocationArea().getName());
        }
        map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("cityName", LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        // Signed after every location key so the signature covers them all.
        map.put("sign", SignUtil.generateSignature(map));
        reqShareDynamics.postValue(map);
    }

}
