/*
 * Retrofit interface for the novel backend's HTTP calls. Every method sends a form-encoded POST
 * whose fields come from the caller's map, and every response is wrapped in BaseDatas typed by its
 * payload. All methods except getChapterDetail2 return a coroutine Deferred. getChapterDetail2
 * calls the same chapter-content endpoint but returns an RxJava Observable. Paths under account/
 * cover discussion actions, and the rest cover details, column and library lists, search,
 * bookshelf, reading history and chapters.
 */
package com.jalnotro.helpservice.module_novel;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NovelService {

    /**
     * Each map entry becomes one form field; Retrofit rejects a FieldMap holding a null key or
     * value, so callers must not put nulls in the map.
     */
    @FormUrlEncoded
    @POST("recr/novel/novel/details")
    Deferred<BaseDatas<NovelDetailBean>> getNovelDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/column/queryList")
    Deferred<BaseDatas<NovelColumnListBean>> getColumnList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/library/queryList")
    Deferred<BaseDatas<NovelLibraryListBean>> getLibraryList(@FieldMap Map<String, String> map);

    /**
     * Returns the filter type codes used by the library list, as a NovelFilterBean.
     */
    @FormUrlEncoded
    @POST("recr/novel/library/filterTypeCode")
    Deferred<BaseDatas<NovelFilterBean>> getFilterTypeCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/search/queryList")
    Deferred<BaseDatas<NovelSearchListBean>> getSearchList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/bookshelf/queryList")
    Deferred<BaseDatas<BookshelfBean>> getBookshelfList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/bookshelf/statisticalNovelCount")
    Deferred<BaseDatas<NovelStateBean>> getStatisticalNovelCount(@FieldMap Map<String, String> map);

    /**
     * Every method here uses the get prefix, whether it reads or writes; this one posts to the
     * recommend addHistory endpoint.
     */
    @FormUrlEncoded
    @POST("recr/novel/recommend/addHistory")
    Deferred<BaseDatas<NovelStateBean>> getRecommendAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/read/history")
    Deferred<BaseDatas<NovelReadHistoryBean>> getReadHistory(@FieldMap Map<String, String> map);

    /**
     * Unlike the other calls, this payload is a plain String rather than a bean.
     */
    @FormUrlEncoded
    @POST("recr/novel/read/addHistory")
    Deferred<BaseDatas<String>> getAddHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/bookshelf/addABookcase")
    Deferred<BaseDatas<NovelStateBean>> getAddABookcase(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/bookshelf/deleteBookshelf")
    Deferred<BaseDatas<NovelStateBean>> getDelBookshelf(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/bookshelf/updateHistoryId")
    Deferred<BaseDatas<NovelStateBean>> getUpdateHistoryId(@FieldMap Map<String, String> map);

    /**
     * The directory comes back in a generic ChapterDirectoryList filled with BookChapterBean
     * entries.
     */
    @FormUrlEncoded
    @POST("recr/novel/chapter/directory")
    Deferred<BaseDatas<ChapterDirectoryList<BookChapterBean>>> getChapterList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/chapter/getContent")
    Deferred<BaseDatas<ChapterData<ChapterInfoBean>>> getChapterDetail(@FieldMap Map<String, String> map);

    /**
     * Same endpoint as getChapterDetail; this Observable emits one response and then completes, so
     * it fits RxJava chains instead of coroutines.
     */
    @FormUrlEncoded
    @POST("recr/novel/chapter/getContent")
    Observable<BaseDatas<ChapterData<ChapterInfoBean>>> getChapterDetail2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recr/novel/findNovelDiscList")
    Deferred<BaseDatas<NovelMsgBean>> getFindNovelDiscList(@FieldMap Map<String, String> map);

    /**
     * The caller's own discussions arrive as a bare list instead of a wrapper bean.
     */
    @FormUrlEncoded
    @POST("account/recr/novel/myDiscAll")
    Deferred<BaseDatas<List<NovelDiscussListBean>>> getMyDiscAll(@FieldMap Map<String, String> map);

    /**
     * Posting a discussion returns the single new RowsBean rather than a page of rows.
     */
    @FormUrlEncoded
    @POST("account/recr/novel/doNovelDisc")
    Deferred<BaseDatas<NovelMsgBean.RowsBean>> getDoNovelDisc(@FieldMap Map<String, String> map);

    /**
     * A posted reply comes back as one nested ReplyListBean.
     */
    @FormUrlEncoded
    @POST("account/recr/novel/doNovelDiscReply")
    Deferred<BaseDatas<NovelMsgBean.RowsBean.ReplyListBean>> getDoNovelDiscReply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/recr/novel/doDiscReplyDelete")
    Deferred<BaseDatas<NovelMsgBean.RowsBean>> getDoDiscReplyDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/recr/novel/doDiscLike")
    Deferred<BaseDatas<NovelStateBean>> getDoDiscLike(@FieldMap Map<String, String> map);

    /**
     * All replies for one discussion come back inside a single RowsBean.
     */
    @FormUrlEncoded
    @POST("recr/novel/findForDiscReplyListByDiscId")
    Deferred<BaseDatas<NovelMsgBean.RowsBean>> getFindForDiscReplyListByDiscId(@FieldMap Map<String, String> map);

}
