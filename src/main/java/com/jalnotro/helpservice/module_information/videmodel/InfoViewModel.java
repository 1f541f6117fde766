/*
 * Turns information-module requests into repository calls. Each reqX method builds a parameter
 * map, adds the logged-in user's id when there is one, puts sign last and posts the map to its own
 * SingleLiveEvent field. The getter of the same name switchMaps that field onto the matching
 * InfoRepository method. A result flows only once the getter's LiveData is observed and a map has
 * been posted. Each getter call builds a new switchMap, so a screen should observe the returned
 * LiveData once and keep it.
 */
package com.jalnotro.helpservice.module_information.videmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.bean.InfoGraphBean;
import com.jalnotro.helpservice.module_information.bean.InfoImgTextBean;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.bean.InfoVideoBean;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The trigger fields below are used in only two places: postValue in the reqX methods and
 * switchMap in the getters.
 */
@SuppressWarnings("CheckResult")
public class InfoViewModel extends BaseViewModel<InfoRepository> {
    /**
     * Pairs one-to-one with a getter and a reqX method sharing its name. A new endpoint needs a
     * field, a getter, a reqX method and a repository method.
     */
    private SingleLiveEvent<Map<String, String>> reqQueryChannelList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqQueryRecommendComList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqImgSayDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqImgTextDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqVideoDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqSpecialDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqQueryPublishList = new SingleLiveEvent<>();//查询我的发布列表
    private SingleLiveEvent<Map<String, String>> reqDoLikeAndCancel = new SingleLiveEvent<>();//点赞与取消
    private SingleLiveEvent<Map<String, String>> reqQueryImageSayList = new SingleLiveEvent<>();//查询我的说图列表
    private SingleLiveEvent<Map<String, String>> reqCollectAndCancel = new SingleLiveEvent<>();//收藏与取消
    private SingleLiveEvent<Map<String, String>> reqDeleteCollect = new SingleLiveEvent<>();//删除收藏






    private SingleLiveEvent<Map<String, String>> reqQueryInfoCollectList = new SingleLiveEvent<>();//查询资讯收藏
    private SingleLiveEvent<Map<String, String>> reqInfoDiscList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqInfoDisc = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqInfoDiscReply = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqInfoDiscReplyList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReplyDelete = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDoDiscLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReportReasonList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqExecuteReport = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqThirdParty = new SingleLiveEvent<>();

    /**
     * Only forwards the Application. mRepository, which every getter uses, is inherited from
     * BaseViewModel and is not set here.
     */
    public InfoViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * switchMap calls the repository once for each map posted while the result is observed. When a
     * newer map arrives it stops forwarding the earlier repository LiveData, so a late result from
     * an older request no longer reaches observers.
     */
    public LiveData<Lcee<BaseDatas<List<Label>>>> getQueryChannelList() {
        return Transformations.switchMap(reqQueryChannelList, input -> mRepository.getQueryChannelList(input));
    }
    /**
     * Plain BaseDatas, matching the fromDeferred adapter the repository uses for this call.
     */
    public LiveData<BaseDatas<InfoTypeListBean>> getQueryRecommendComList() {
        return Transformations.switchMap(reqQueryRecommendComList, input -> mRepository.getQueryRecommendComList(input));
    }
    /**
     * Lcee-wrapped, like the image-text and video detail getters, because the repository uses
     * fromDeferredLcee for these.
     */
    public LiveData<Lcee<BaseDatas<InfoGraphBean>>> getImgSayDetails() {
        return Transformations.switchMap(reqImgSayDetails, input -> mRepository.getImgSayDetails(input));
    }
    public LiveData<Lcee<BaseDatas<InfoImgTextBean>>> getImgTextDetails() {
        return Transformations.switchMap(reqImgTextDetails, input -> mRepository.getImgTextDetails(input));
    }
    public LiveData<Lcee<BaseDatas<InfoVideoBean>>> getVideoDetails() {
        return Transformations.switchMap(reqVideoDetails, input -> mRepository.getVideoDetails(input));
    }
    public LiveData<BaseDatas<InfoTypeListBean>> getSpecialDetails() {
        return Transformations.switchMap(reqSpecialDetails, input -> mRepository.getSpecialDetails(input));
    }
    public LiveData<BaseDatas<InfoTypeListBean>> getQueryPublishList() {
        return Transformations.switchMap(reqQueryPublishList, input -> mRepository.getQueryPublishList(input));
    }
    public LiveData<BaseDatas<InfoStatusBean>> getDoLikeAndCancel() {
        return Transformations.switchMap(reqDoLikeAndCancel, input -> mRepository.getDoLikeAndCancel(input));
    }
    public LiveData<BaseDatas<InfoTypeListBean>> getQueryImageSayList() {
        return Transformations.switchMap(reqQueryImageSayList, input -> mRepository.getQueryImageSayList(input));
    }
    public LiveData<BaseDatas<InfoStatusBean>> getCollectAndCancel() {
        return Transformations.switchMap(reqCollectAndCancel, input -> mRepository.getCollectAndCancel(input));
    }
    public LiveData<BaseDatas> getDeleteCollect() {
        return Transformations.switchMap(reqDeleteCollect, input -> mRepository.getDeleteCollect(input));
    }
    public LiveData<BaseDatas<InfoTypeListBean>> getQueryInfoCollectList() {
        return Transformations.switchMap(reqQueryInfoCollectList, input -> mRepository.getQueryInfoCollectList(input));
    }
    public LiveData<BaseDatas<InfoMsgBean>> getInfoDiscList() {
        return Transformations.switchMap(reqInfoDiscList, input -> mRepository.getInfoDiscList(input));
    }
    public LiveData<BaseDatas<InfoMsgBean.RowsBean>> getInfoDisc() {
        return Transformations.switchMap(reqInfoDisc, input -> mRepository.getInfoDisc(input));
    }
    public LiveData<BaseDatas<InfoMsgBean.RowsBean.ReplyListBean>> getInfoDiscReply() {
        return Transformations.switchMap(reqInfoDiscReply, input -> mRepository.getInfoDiscReply(input));
    }
    public LiveData<BaseDatas<InfoMsgBean.RowsBean>> getInfoDiscReplyList() {
        return Transformations.switchMap(reqInfoDiscReplyList, input -> mRepository.getInfoDiscReplyList(input));
    }
    public LiveData<BaseDatas<InfoMsgBean.RowsBean>> getReplyDelete() {
        return Transformations.switchMap(reqReplyDelete, input -> mRepository.getReplyDelete(input));
    }
    public LiveData<BaseDatas<InfoStatusBean>> getDoDiscLike() {
        return Transformations.switchMap(reqDoDiscLike, input -> mRepository.getDoDiscLike(input));
    }
    public LiveData<BaseDatas<InfoStatusBean>> getReportReasonList() {
        return Transformations.switchMap(reqReportReasonList, input -> mRepository.getReportReasonList(input));
    }
    public LiveData<BaseDatas> getExecuteReport() {
        return Transformations.switchMap(reqExecuteReport, input -> mRepository.getExecuteReport(input));
    }
    public LiveData<BaseDatas<InfoStatusBean>> getThirdParty() {
        return Transformations.switchMap(reqThirdParty, input -> mRepository.getThirdParty(input));
    }
    /**
     * Starts from RequestMapUtil.getMap() and puts no sign itself. Every other reqX method starts
     * from getNotSignMap() and puts sign last. The map from getMap is posted exactly as returned.
     */
    public void reqQueryChannelList() {
        Map<String,String> map = RequestMapUtil.getMap();
        reqQueryChannelList.postValue(map);
    }/*获取频道列表*/
    /**
     * page is sent as its decimal string, so page 3 becomes "3". No pagesize key is sent here.
     * sign is put after the other keys, so the map handed to generateSignature already holds them.
     */
    public void reqQueryRecommendComList(String channelValue,int page) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("channelValue",channelValue);
        map.put("page",page+"");
        map.put("sign", SignUtil.generateSignature(map));
        reqQueryRecommendComList.postValue(map);
    }/*获取推荐列表*/
    /**
     * When getLoginBean returns null, loginUserId is left out rather than sent empty, and the map
     * is still signed and posted without it.
     */
    public void reqImgSayDetails(String infoId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqImgSayDetails.postValue(map);
    }/*获取说图详情*/
    /**
     * Same key order as reqImgSayDetails: infoId, the optional loginUserId, then sign. Only the
     * trigger differs, so the result arrives on getImgTextDetails.
     */
    public void reqImgTextDetails(String infoId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqImgTextDetails.postValue(map);
    }/*获取图文详情*/
    /**
     * Same parameters again; the result reaches observers of getVideoDetails wrapped in Lcee.
     */
    public void reqVideoDetails(String infoId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqVideoDetails.postValue(map);
    }/*获取视频详情*/
    /**
     * Same parameters as the other detail requests, but its getter delivers plain BaseDatas
     * without Lcee.
     */
    public void reqSpecialDetails(String infoId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqSpecialDetails.postValue(map);
    }/*获取专题详情*/
    /**
     * pagesize is fixed at "20" and no user id is sent, unlike the collect-list and comment
     * requests. title is put as given.
     */
    public void reqQueryPublishList(String title,int page) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("title",title);
        map.put("page",page+"");
        map.put("pagesize","20");
        map.put("sign", SignUtil.generateSignature(map));
        reqQueryPublishList.postValue(map);
    }/*查询我的发布列表*/
    /**
     * Sends the user under the key userId. The collect, delete-collect, collect-list and report
     * requests also use userId, while detail and comment requests use loginUserId. Keep each
     * endpoint's key as it is when editing.
     */
    public void reqDoLikeAndCancel(String infoId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("userId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDoLikeAndCancel.postValue(map);
    }/*点赞与取消*/
    /**
     * Sends only the base map and its sign, with no page or user parameter.
     */
    public void reqQueryImageSayList() {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("sign", SignUtil.generateSignature(map));
        reqQueryImageSayList.postValue(map);
    }/*查询我的说图列表*/
    /**
     * collectType is always "3" from this method, so callers supply only targetId. userId is added
     * only when someone is logged in.
     */
    public void reqCollectAndCancel(String targetId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("collectType","3");
        map.put("targetId",targetId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("userId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqCollectAndCancel.postValue(map);
    }/*收藏与取消*/
    /**
     * collectId names the entry to remove. As elsewhere, userId is left out when getLoginBean
     * returns null, and the request is still posted.
     */
    public void reqDeleteCollect(String collectId) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("collectId",collectId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("userId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDeleteCollect.postValue(map);
    }/*删除收藏*/
    /**
     * pagesize is fixed at "20", and only page changes per call, converted with page+"".
     */
    public void reqQueryInfoCollectList(int page) {
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("page",page+"");
        map.put("pagesize","20");
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("userId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqQueryInfoCollectList.postValue(map);
    }/*查询资讯收藏*/

    //评论列表
    public void reqInfoDiscList(String infoId,int page,int pageSize) {
        // Unlike the other paged requests, the caller picks the page size here. For example, page
        // 2 with pageSize 10 is sent as "2" and "10".
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("infoId",infoId);
        map.put("page",page+"");
        map.put("pagesize",pageSize+"");
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqInfoDiscList.postValue(map);
    }
    public void reqInfoDisc(String content,String infoId) {
        // content and infoId are put before sign, so both are in the map passed to
        // generateSignature.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("content",content);
        map.put("infoId",infoId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqInfoDisc.postValue(map);
    }
    public void reqInfoDiscReply(String content,String discId,String discReplyId,String replyType,String toUserId) {
        // Every argument is put unconditionally, including discReplyId and toUserId. Only
        // loginUserId depends on login state.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("content",content);
        map.put("discId",discId);
        map.put("discReplyId",discReplyId);
        map.put("replyType",replyType);
        map.put("toUserId",toUserId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqInfoDiscReply.postValue(map);
    }
    public void reqInfoDiscReplyList(String discId,int page) {
        // Paged with pagesize fixed at "20", like the collect list, but keyed by discId instead of
        // infoId.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);
        map.put("page",page+"");
        map.put("pagesize","20");
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqInfoDiscReplyList.postValue(map);
    }
    public void reqReplyDelete(String discId,String discType) {
        // Takes the same discId and discType keys as reqDoDiscLike. Only the trigger, and so the
        // repository method, differs.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);
        map.put("discType",discType);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqReplyDelete.postValue(map);
    }
    public void reqDoDiscLike(String discId,String discType) {
        // The result arrives on getDoDiscLike as BaseDatas<InfoStatusBean>.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("discId",discId);
        map.put("discType",discType);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("loginUserId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDoDiscLike.postValue(map);
    }


    //举报开始
    public void reqReportReasonList(String reasonType) {
        // reasonType is the only argument and no user id is sent, so the map is the same whether
        // or not anyone is logged in.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("reasonType",reasonType);
        map.put("sign", SignUtil.generateSignature(map));
        reqReportReasonList.postValue(map);
    }
    public void reqExecuteReport(String content,String reportTarget,String reportType,String targetId) {
        // The reporter is sent as userId when logged in. reportTarget, reportType and targetId
        // pass through as given, and all are put before sign.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("content",content);
        map.put("reportTarget",reportTarget);
        map.put("reportType",reportType);
        map.put("targetId",targetId);
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null){
            map.put("userId",loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqExecuteReport.postValue(map);
    }
    public void reqThirdParty(String detailsId) {
        // pageType is always "1" from this method. detailsId comes from the caller, and no user id
        // is sent.
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("detailsId",detailsId);
        map.put("pageType","1");
        map.put("sign", SignUtil.generateSignature(map));
        reqThirdParty.postValue(map);
    }

}
