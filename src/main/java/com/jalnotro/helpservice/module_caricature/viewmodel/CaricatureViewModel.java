/*
 * Drives the comic screens' network requests through LiveData. For each endpoint, a req method
 * builds a signed parameter map and sets it on a private SingleLiveEvent trigger. The matching get
 * method maps that trigger through Transformations.switchMap to the CaricatureRepository call. A
 * view observes the LiveData from a get method and calls the req method, and each new map starts a
 * fresh request. Every map is built in the same order: base parameters from RequestMapUtil, the
 * logged-in user's id if any, call-specific fields, then a signature over all of them stored as
 * sign.
 */
package com.jalnotro.helpservice.module_caricature.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.bean.ChapterDetailBean;
import com.jalnotro.helpservice.module_caricature.bean.ColeectionBean;
import com.jalnotro.helpservice.module_caricature.bean.Comic;
import com.jalnotro.helpservice.module_caricature.bean.ComicDiscCountBean;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CaricatureViewModel extends BaseViewModel<CaricatureRepository> {

    /**
     * Each trigger carries the signed map for one kind of request. It is written only by its req
     * method and read only through the switchMap in its get method.
     */
    private SingleLiveEvent<Map<String, String>> reqShowCollection = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqHistory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqChapterDetails = new SingleLiveEvent<>();
    /**
     * Previous and next chapter loads have their own triggers. Their results therefore arrive on
     * streams separate from the current chapter's, and a new request on one does not replace a
     * pending result on another.
     */
    private SingleLiveEvent<Map<String, String>> reqChapterDetailsPre = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqChapterDetailsNext = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDirectory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqJoinCollection = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqShare = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqThirdParty = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDeleteCollection = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDeleteHistory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqMyDiscAndLikeCount = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUpdateHistory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqSubmitComment = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUserInfo = new SingleLiveEvent<>();


    public CaricatureViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Every call returns a new LiveData built by switchMap over the same trigger, so a view should
     * get it once and observe that instance. When the trigger receives a new map, switchMap stops
     * listening to the previous repository LiveData, so an older, slower response is not
     * delivered.
     */
    public LiveData<BaseDatas<CaricatureCollectionBean>> getShowCollection() {
        return Transformations.switchMap(reqShowCollection, input -> mRepository.getShowCollection(input));
    }

    public LiveData<BaseDatas<ComicHistoryBean>> getHistory() {
        return Transformations.switchMap(reqHistory, input -> mRepository.getHistorys(input));
    }

    public LiveData<BaseDatas<Comic>> getDetails() {
        return Transformations.switchMap(reqDetails, input -> mRepository.getDetails(input));
    }

    /**
     * The three chapter getters call the same repository method. Only the trigger differs, which
     * keeps current, previous and next results apart.
     */
    public LiveData<BaseDatas<ChapterDetailBean>> getChapterDetails() {
        return Transformations.switchMap(reqChapterDetails, input -> mRepository.getchapterDetails(input));
    }

    public LiveData<BaseDatas<ChapterDetailBean>> getChapterDetailsPre() {
        return Transformations.switchMap(reqChapterDetailsPre, input -> mRepository.getchapterDetails(input));
    }

    public LiveData<BaseDatas<ChapterDetailBean>> getChapterDetailsNext() {
        return Transformations.switchMap(reqChapterDetailsNext, input -> mRepository.getchapterDetails(input));
    }

    public LiveData<BaseDatas<CaricatureDirectoryBean>> getDirectory() {
        return Transformations.switchMap(reqDirectory, input -> mRepository.getDirectory(input));
    }

    public LiveData<BaseDatas<ColeectionBean>> getJoinCollection() {
        return Transformations.switchMap(reqJoinCollection, input -> mRepository.getJoinCollection(input));
    }

    public LiveData<BaseDatas<ColeectionBean>> getShare() {
        return Transformations.switchMap(reqShare, input -> mRepository.getShare(input));
    }

    public LiveData<BaseDatas<InfoStatusBean>> getThirdParty() {
        return Transformations.switchMap(reqThirdParty, input -> mRepository.getThirdParty(input));
    }

    public LiveData<BaseDatas<InfoStatusBean>> getDeleteCollection() {
        return Transformations.switchMap(reqDeleteCollection, input -> mRepository.getDeleteCollection(input));
    }

    public LiveData<BaseDatas<InfoStatusBean>> getDeleteHistory() {
        return Transformations.switchMap(reqDeleteHistory, input -> mRepository.getDeleteHistory(input));
    }

    public LiveData<BaseDatas<ComicDiscCountBean>> getMyDiscAndLikeCount() {
        return Transformations.switchMap(reqMyDiscAndLikeCount, input -> mRepository.getMyDiscAndLikeCount(input));
    }

    public LiveData<BaseDatas<ComicDiscCountBean>> getUpdateHistory() {
        return Transformations.switchMap(reqUpdateHistory, input -> mRepository.getUpdateHistory(input));
    }

    public LiveData<BaseDatas<ComicDiscCountBean>> getSubmitComment() {
        return Transformations.switchMap(reqSubmitComment, input -> mRepository.getSubmitComment(input));
    }

    public LiveData<BaseDatas<PersonalDataBean>> getUserInfo() {
        return Transformations.switchMap(reqUserInfo, input -> mRepository.getUserInfo(input));
    }

    /**
     * This precondition applies to every req method: call it on the main thread, because
     * LiveData.setValue throws otherwise. With no login bean, the map is sent without userId but
     * still signed. The signature is computed before sign is inserted, so sign does not cover
     * itself, and any field added after generateSignature would fall outside the signature.
     */
    public void reqShowCollection() {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqShowCollection.setValue(signMap);
    }

    /**
     * Same shape as reqShowCollection: only the base parameters and userId are signed.
     */
    public void reqHistory() {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqHistory.setValue(signMap);
    }

    /**
     * Again only the base parameters and userId; the result reaches getMyDiscAndLikeCount
     * observers.
     */
    public void reqMyDiscAndLikeCount() {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqMyDiscAndLikeCount.setValue(signMap);
    }

    /**
     * comicId is put into the signed map as given, and Retrofit rejects null query-map values, so
     * a null id cannot be sent. enterType is always put in before signing, so it is covered by the
     * signature.
     */
    public void reqDetails(String comicId) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqDetails.setValue(signMap);
    }

    /**
     * All four arguments are strings put in as given, with no conversion or range check here. A
     * chapter index computed by the caller must be turned into text first. Results arrive only
     * through getChapterDetails.
     */
    public void reqChapterDetails(String comicId, String chapterId, String cst, String indexChapter) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        signMap.put("chapterId", chapterId);
        signMap.put("cst", cst);
        signMap.put("indexChapter", indexChapter);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqChapterDetails.setValue(signMap);
    }

    /**
     * Same fields and signature as reqChapterDetails; only the trigger differs, so the response
     * reaches getChapterDetailsPre observers. For example, loading the current chapter and its
     * predecessor at once gives two independent requests, and neither cancels the other.
     */
    public void reqChapterDetailsPre(String comicId, String chapterId, String cst, String indexChapter) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        signMap.put("chapterId", chapterId);
        signMap.put("cst", cst);
        signMap.put("indexChapter", indexChapter);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqChapterDetailsPre.setValue(signMap);
    }

    /**
     * Mirror of reqChapterDetailsPre for the following chapter; its result goes only to
     * getChapterDetailsNext.
     */
    public void reqChapterDetailsNext(String comicId, String chapterId, String cst, String indexChapter) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        signMap.put("chapterId", chapterId);
        signMap.put("cst", cst);
        signMap.put("indexChapter", indexChapter);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqChapterDetailsNext.setValue(signMap);
    }

    /**
     * Signs comicId and cst along with the common fields. Unlike the chapter calls, it has no
     * chapterId or indexChapter.
     */
    public void reqDirectory(String comicId, String cst) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        signMap.put("cst", cst);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqDirectory.setValue(signMap);
    }

    /**
     * Sets the join-collection trigger. Its response type, ColeectionBean, is shared with
     * reqShare.
     */
    public void reqJoinCollection(String comicId) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqJoinCollection.setValue(signMap);
    }

    public void reqShare(String comicId) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicId", comicId);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqShare.setValue(signMap);
    }

    /**
     * comicIds goes in as a single string value, so deleting several comics requires the caller to
     * combine their ids into that one string before the call. No splitting or validation happens
     * here.
     */
    public void reqDeleteCollection(String comicIds) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("comicIds", comicIds);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqDeleteCollection.setValue(signMap);
    }

    /**
     * readHistoryIds follows the same single-value rule as comicIds in reqDeleteCollection.
     */
    public void reqDeleteHistory(String readHistoryIds) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("enterType", "");
        signMap.put("readHistoryIds", readHistoryIds);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqDeleteHistory.setValue(signMap);
    }

    /**
     * Unlike most comic requests, this map has no enterType field. The signature covers only the
     * base fields, userId, indexChapter and comicId.
     */
    public void reqUpdateHistory(String comicId, String indexChapter) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("indexChapter", indexChapter);
        signMap.put("comicId", comicId);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqUpdateHistory.setValue(signMap);
    }

    /**
     * score and source are fixed literals set before signing, alongside the caller's content, cst
     * and targetId. The service sends this map as POST form fields, not query parameters.
     */
    public void reqSubmitComment(String content, String cst, String targetId) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        signMap.put("score", "100");
        signMap.put("source", "1");
        signMap.put("content", content);
        signMap.put("cst", cst);
        signMap.put("targetId", targetId);
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqSubmitComment.setValue(signMap);
    }

    /**
     * Signs only the base parameters and userId; without a login, the request carries no user id.
     */
    public void reqUserInfo() {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            signMap.put("userId", loginBean.getUserId());
        }
        String sign = SignUtil.generateSignature(signMap);
        signMap.put("sign", sign);
        reqUserInfo.setValue(signMap);
    }
}
