/*
 * Turns novel screen actions into signed request parameter maps and exposes the repository's
 * answers as LiveData. Each req method fills a fresh map from RequestMapUtil and adds its own
 * fields. When a user is logged in it also adds the user id, and for some calls a token. It then
 * puts a sign entry last and pushes the map into one SingleLiveEvent trigger. The matching get
 * method switchMaps that trigger onto a repository call, so each new map starts a new repository
 * request while the returned LiveData is observed.
 */
package com.jalnotro.helpservice.module_novel.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;
import com.jalnotro.helpservice.module_novel.bean.ChapterData;
import com.jalnotro.helpservice.module_novel.bean.ChapterDirectoryList;
import com.jalnotro.helpservice.module_novel.bean.ChapterInfoBean;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelDetailBean;
import com.jalnotro.helpservice.module_novel.bean.NovelDiscussListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelFilterBean;
import com.jalnotro.helpservice.module_novel.bean.NovelLibraryListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_novel.bean.NovelReadHistoryBean;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelStateBean;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one trigger per endpoint and no other state; mRepository is not declared here and comes
 * from BaseViewModel, and every get method reads it.
 */
public class NovelViewModel extends BaseViewModel<NovelRepository> {


    /**
     * Each trigger carries the last parameter map sent for one endpoint; only the req methods
     * below write them and only the get methods read them. reqDelBookshelf is written by two
     * methods.
     */
    private SingleLiveEvent<Map<String, String>> reqChapterList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqChapterDetail = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqNovelDetail = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqAddABookcase = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqBookshelfList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDelBookshelf = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqColumnList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqLibraryList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqStatisticalNovelCount = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqFilterTypeCode = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqReadHistory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqSearchList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqAddHistory = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDoNovelDisc = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqFindNovelDiscList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDoNovelDiscReply = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqFindForDiscReplyListByDiscId = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDoDiscReplyDelete = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDoDiscLike = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqRecommendAdd = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqUpdateHistoryId = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqDiscussList = new SingleLiveEvent<>();


    /**
     * Only passes the Application on; all triggers already exist from their field initialisers, so
     * req methods may be called right after construction.
     */
    public NovelViewModel(@NotNull Application application) {
        super(application);
    }


    /**
     * switchMap builds a new LiveData on every call, so a screen should call this once and keep
     * observing that instance. When a new map arrives, the previous request's repository LiveData
     * is dropped as a source, so a slow earlier chapter list can't overwrite a newer one.
     */
    public LiveData<BaseDatas<ChapterDirectoryList<BookChapterBean>>> getChapterList() {
        return Transformations.switchMap(reqChapterList, map -> mRepository.getChapterList(map));
    }

    /**
     * The map built by reqChapterDetail, with userId when logged in, reaches the repository
     * unchanged.
     */
    public LiveData<BaseDatas<ChapterData<ChapterInfoBean>>> getChapterDetail() {
        return Transformations.switchMap(reqChapterDetail, map -> mRepository.getChapterDetail(map));
    }

    /**
     * Fed by reqNovelDetail, which uses setValue, so the repository call starts during
     * reqNovelDetail itself when this LiveData is being observed.
     */
    public LiveData<BaseDatas<NovelDetailBean>> getNovelDetail() {
        return Transformations.switchMap(reqNovelDetail, map -> mRepository.getNovelDetail(map));
    }
    public LiveData<BaseDatas<NovelStateBean>> getAddABookcase() {
        return Transformations.switchMap(reqAddABookcase, map -> mRepository.getAddABookcase(map));
    }
    public LiveData<BaseDatas<BookshelfBean>> getBookshelfList() {
        return Transformations.switchMap(reqBookshelfList, map -> mRepository.getBookshelfList(map));
    }
    /**
     * Delivers results for both reqDelBookshelf and reqDelBookshelfUser, since both write the same
     * trigger; the repository receives either a bookShelfIds map or a novelId map.
     */
    public LiveData<BaseDatas<NovelStateBean>> getDelBookshelf() {
        return Transformations.switchMap(reqDelBookshelf, map -> mRepository.getDelBookshelf(map));
    }
    public LiveData<BaseDatas<NovelColumnListBean>> getColumnList() {
        return Transformations.switchMap(reqColumnList, map -> mRepository.getColumnList(map));
    }
    public LiveData<BaseDatas<NovelLibraryListBean>> getLibraryList() {
        return Transformations.switchMap(reqLibraryList, map -> mRepository.getLibraryList(map));
    }
    public LiveData<BaseDatas<NovelStateBean>> getStatisticalNovelCount() {
        return Transformations.switchMap(reqStatisticalNovelCount, map -> mRepository.getStatisticalNovelCount(map));
    }
    public LiveData<BaseDatas<NovelFilterBean>> getFilterTypeCode() {
        return Transformations.switchMap(reqFilterTypeCode, map -> mRepository.getFilterTypeCode(map));
    }
    public LiveData<BaseDatas<NovelReadHistoryBean>> getReadHistory() {
        return Transformations.switchMap(reqReadHistory, map -> mRepository.getReadHistory(map));
    }
    public LiveData<BaseDatas<NovelSearchListBean>> getSearchList() {
        return Transformations.switchMap(reqSearchList, map -> mRepository.getSearchList(map));
    }
    /**
     * The repository answer here is carried as a plain String inside BaseDatas.
     */
    public LiveData<BaseDatas<String>> getAddHistory() {
        return Transformations.switchMap(reqAddHistory, map -> mRepository.getAddHistory(map));
    }
    public LiveData<BaseDatas<NovelMsgBean.RowsBean>> getDoNovelDisc() {
        return Transformations.switchMap(reqDoNovelDisc, map -> mRepository.getDoNovelDisc(map));
    }
    public LiveData<BaseDatas<NovelMsgBean>> getFindNovelDiscList() {
        return Transformations.switchMap(reqFindNovelDiscList, map -> mRepository.getFindNovelDiscList(map));
    }
    public LiveData<BaseDatas<NovelMsgBean.RowsBean.ReplyListBean>> getDoNovelDiscReply() {
        return Transformations.switchMap(reqDoNovelDiscReply, map -> mRepository.getDoNovelDiscReply(map));
    }
    public LiveData<BaseDatas<NovelMsgBean.RowsBean>> getFindForDiscReplyListByDiscId() {
        return Transformations.switchMap(reqFindForDiscReplyListByDiscId, map -> mRepository.getFindForDiscReplyListByDiscId(map));
    }
    public LiveData<BaseDatas<NovelMsgBean.RowsBean>> getDoDiscReplyDelete() {
        return Transformations.switchMap(reqDoDiscReplyDelete, map -> mRepository.getDoDiscReplyDelete(map));
    }
    public LiveData<BaseDatas<NovelStateBean>> getDoDiscLike() {
        return Transformations.switchMap(reqDoDiscLike, map -> mRepository.getDoDiscLike(map));
    }
    public LiveData<BaseDatas<NovelStateBean>> getRecommendAdd() {
        return Transformations.switchMap(reqRecommendAdd, map -> mRepository.getRecommendAdd(map));
    }
    public LiveData<BaseDatas<NovelStateBean>> getUpdateHistoryId() {
        return Transformations.switchMap(reqUpdateHistoryId, map -> mRepository.getUpdateHistoryId(map));
    }
    /**
     * The repository method name differs from the getter here: maps from reqDiscussList go to
     * getMyDiscAll, and the answer is a list.
     */
    public LiveData<BaseDatas<List<NovelDiscussListBean>>> getDiscussList() {
        return Transformations.switchMap(reqDiscussList, map -> mRepository.getMyDiscAll(map));
    }


    /**
     * cst is sent as given. The map goes out with postValue, so this may be called off the main
     * thread, and if it is called twice before the main thread dispatches, only the second map is
     * delivered.
     */
    public void reqChapterList(String novelId, String cst) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        map.put("cst", cst);
        // sign is put after every other field so generateSignature receives the complete map; a
        // field added after this line would not be in what it was given.
        map.put("sign", SignUtil.generateSignature(map));
        reqChapterList.postValue(map);
    }


    public void reqChapterDetail(String chapterId, String cst) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("chapterId", chapterId);
        map.put("cst", cst);

        // userId is added only when App reports a logged-in user; without one the request is sent
        // without it and the signature is computed over one entry fewer.
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqChapterDetail.postValue(map);
    }


    public void reqNovelDetail(String novelId, String enterType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        map.put("enterType", enterType);

        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        // setValue, unlike the postValue used by most methods here, must run on the main thread
        // and delivers the map at once; calling this from a worker thread throws.
        reqNovelDetail.setValue(map);
    }


    /**
     * Parameters are declared identCode then novelId but put in the reverse order, so callers must
     * follow the declared order.
     */
    public void reqAddABookcase(String identCode, String novelId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        map.put("identCode", identCode);

        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqAddABookcase.setValue(map);
    }

    /**
     * With no logged-in user, this request carries only the base map and the sign. Like the
     * bookcase and delete requests, it uses setValue and needs the main thread.
     */
    public void reqBookshelfList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqBookshelfList.setValue(map);
    }

    /**
     * bookShelfIds is sent as one string; this method also adds the login token, which most
     * requests here don't.
     */
    public void reqDelBookshelf(String bookShelfIds) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("bookShelfIds", bookShelfIds);

        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
            map.put("token", loginBean.getToken());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDelBookshelf.setValue(map);
    }

    /**
     * Removes by novelId instead of by bookshelf ids, but writes the same trigger as
     * reqDelBookshelf, so results arrive through getDelBookshelf.
     */
    public void reqDelBookshelfUser(String novelId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
            map.put("token", loginBean.getToken());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDelBookshelf.setValue(map);
    }


    /**
     * page and pagesize are sent as decimal text: page 2 with pagesize 10 become "2" and "10".
     */
    public void reqColumnList(String channelCode, String columnCode, int page, int pagesize, String uiType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("channelCode", channelCode);
        map.put("columnCode", columnCode);
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        map.put("uiType", uiType);
        map.put("sign", SignUtil.generateSignature(map));
        reqColumnList.postValue(map);
    }


    /**
     * Always asks for the first page with pagesize 20, and sends no columnCode, unlike
     * reqColumnList.
     */
    public void reqLibraryList(String channelCode, String uiType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("channelCode", channelCode);
        map.put("page", "1");
        map.put("pagesize", "20");
        map.put("uiType", uiType);
        map.put("sign", SignUtil.generateSignature(map));
        reqLibraryList.postValue(map);
    }


    /**
     * Sends just userId, when logged in, plus the sign.
     */
    public void reqStatisticalNovelCount() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqStatisticalNovelCount.postValue(map);
    }


    /**
     * Only page varies between calls; pagesize is fixed at 20, so page 3 is sent as "3" alongside
     * "20".
     */
    public void reqFilterTypeCode(String numWord, String statusComplete, String typeCode, int page) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("numWord", numWord);
        map.put("statusComplete", statusComplete);
        map.put("page", page + "");
        map.put("pagesize", "20");
        map.put("typeCode", typeCode);
        map.put("sign", SignUtil.generateSignature(map));
        reqFilterTypeCode.postValue(map);
    }

    /**
     * Sends just userId, when logged in, plus the sign.
     */
    public void reqReadHistory() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqReadHistory.postValue(map);
    }


    /**
     * Only one of the two search keys is put per call; for example type 0 or 2 with word "abc"
     * sends searchWord "abc".
     */
    public void reqSearchList(String word, int type, int page) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // type 1 searches by author name, otherwise by keyword
        if (type == 1) {
            map.put("authorName", word);
        } else {
            map.put("searchWord", word);
        }
        map.put("page", page + "");
        map.put("pagesize", "20");
        map.put("sign", SignUtil.generateSignature(map));
        reqSearchList.postValue(map);
    }


    /**
     * stayTime and cst are sent as the given strings; the token is added alongside userId when
     * logged in, as for the bookshelf deletions.
     */
    public void reqAddHistory(String chapterId, String cst, String stayTime) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("chapterId", chapterId);
        map.put("cst", cst);
        map.put("stayTime", stayTime);

        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
            map.put("token", loginBean.getToken());
        }

        map.put("sign", SignUtil.generateSignature(map));
        reqAddHistory.postValue(map);
    }


    /**
     * score is turned into text, so a score of 5 is sent as "5"; content and targetId are sent
     * unchanged.
     */
    public void reqDoNovelDisc(String content, int score, String targetId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("content", content);
        map.put("score", score + "");
        map.put("targetId", targetId);

        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }

        map.put("sign", SignUtil.generateSignature(map));
        reqDoNovelDisc.postValue(map);
    }


    /**
     * sort is fixed at "2" and pagesize at 20; only targetId and page vary between calls.
     */
    public void reqFindNovelDiscList( String targetId, int page) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page + "");
        map.put("pagesize", "20");
        map.put("sort", "2");
        map.put("targetId", targetId);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqFindNovelDiscList.postValue(map);
    }


    /**
     * All five arguments are put as given, before userId and sign, so an empty discReplyId or
     * toUserId is still sent as a key.
     */
    public void reqDoNovelDiscReply(String content, String discId, String discReplyId, String replyType, String toUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("content", content);
        map.put("discId", discId); // 帖子的id
        map.put("discReplyId", discReplyId); // 评论的id
        map.put("replyType", replyType);
        map.put("toUserId", toUserId); // 该条评论发布人的用户id
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDoNovelDiscReply.postValue(map);
    }


    /**
     * Pages through one post's replies 20 at a time, with userId when logged in.
     */
    public void reqFindForDiscReplyListByDiscId(String discId, int page) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId", discId);//帖子id
        map.put("page", page + "");
        map.put("pagesize", "20");
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqFindForDiscReplyListByDiscId.postValue(map);
    }


    /**
     * Takes the same arguments as reqDoDiscLike but feeds the delete trigger; discType is sent
     * unchanged.
     */
    public void reqDoDiscReplyDelete(String discId, String discType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId", discId);//帖子id
        map.put("discType", discType);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDoDiscReplyDelete.postValue(map);
    }


    /**
     * Same map shape as reqDoDiscReplyDelete, but the result arrives through getDoDiscLike.
     */
    public void reqDoDiscLike(String discId, String discType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("discId", discId);//帖子id
        map.put("discType", discType);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDoDiscLike.postValue(map);
    }


    /**
     * Sends novelId, plus userId and token when logged in.
     */
    public void reqRecommendAdd(String novelId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
            map.put("token", loginBean.getToken());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqRecommendAdd.postValue(map);
    }


    /**
     * indexId is sent as given alongside novelId; the login token is included when a user is
     * logged in.
     */
    public void reqUpdateHistoryId(String novelId, String indexId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("novelId", novelId);
        map.put("indexId", indexId);
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
            map.put("token", loginBean.getToken());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqUpdateHistoryId.postValue(map);
    }


    /**
     * Builds the map for getDiscussList, which the repository serves through getMyDiscAll; only
     * userId and sign are sent.
     */
    public void reqDiscussList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            map.put("userId", loginBean.getUserId());
        }
        map.put("sign", SignUtil.generateSignature(map));
        reqDiscussList.postValue(map);
    }

}
