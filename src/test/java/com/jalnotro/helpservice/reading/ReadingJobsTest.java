package com.jalnotro.helpservice.reading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_caricature.CaricatureMainActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoCollectionActivity;
import com.jalnotro.helpservice.module_information.InfoMainActivity;
import com.jalnotro.helpservice.module_information.InfoSearchListActivity;
import com.jalnotro.helpservice.module_information.MyBookshelfActivity;
import com.jalnotro.helpservice.module_information.WatchAndReadMineActivity;
import com.jalnotro.helpservice.module_novel.NovelAuthorDetailActivity;
import com.jalnotro.helpservice.module_novel.NovelDownloadActivity;
import com.jalnotro.helpservice.module_novel.NovelMainActivity;
import com.jalnotro.helpservice.module_novel.NovelMsgDetailActivity;
import com.jalnotro.helpservice.module_novel.NovelReadActivity;
import com.jalnotro.helpservice.module_novel.NovelReadHistoryActivity;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.widget.page.PageView;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMessageActivity;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMessageDetailsActivity;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalnotro.helpservice.Screens.nextStarted;
import static com.jalnotro.helpservice.Screens.rowWithText;
import static com.jalnotro.helpservice.Screens.uniq;
import static com.jalnotro.helpservice.Screens.obj;
import static com.jalnotro.helpservice.Screens.array;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 62-65 and 69: watch &amp; read, news, novels, comics, ZuTaoHui messages. The content that
 * editors and authors put on the server is published on the REST server stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    /** Job 62: "my watch & read" opens the bookshelf, which lists the user's shelved novels. */
    @Test
    public void mineOpensBookshelfWithShelvedNovel() {
        Session.login();
        String id = uniq();
        StubServer.publish("recr/novel/bookshelf/queryList", obj("bookShelfId", "s" + id, "novelId", "n" + id,
                "novelName", "山河故人" + id, "authorName", "作者" + id, "chapterName", "第一章", "indexId", "12", "historyIndex", "3", "statusShelve", "1"));
        Activity mine = Screens.open(WatchAndReadMineActivity.class, new Intent());
        mine.findViewById(R.id.ll_info_mine_bookshelf).performClick();
        Intent next = nextStarted();
        assertEquals(MyBookshelfActivity.class.getName(), next.getComponent().getClassName());
        Activity shelf = Screens.open(MyBookshelfActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(shelf).contains("山河故人" + id)));
    }

    /** Job 64 on: 加入书架 in the reader puts the book on the user's novel shelf; tapping it there opens the reader on it. */
    @Test
    public void bookPutOnTheShelfShowsThere() {
        Session.login();
        String book = "b" + uniq();
        publishBook(book);
        NovelReadActivity reader = Screens.open(NovelReadActivity.class, readIntent(book).putExtra("isCollected", false));
        View shelve = reader.findViewById(R.id.tvBookShelf);
        assertEquals(View.VISIBLE, shelve.getVisibility());
        shelve.performClick();
        assertTrue(Screens.await(() -> shelve.getVisibility() == View.GONE));

        Activity shelves = Screens.open(MyBookshelfActivity.class, new Intent());
        RecyclerView shelf = shelves.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> shelf.getChildCount() > 0));
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < shelf.getChildCount(); i++) {
            shelf.getChildAt(i).performClick();
            opened.add(nextStarted().getStringExtra("bookId"));
        }
        assertTrue(opened.toString(), opened.contains(book));
    }

    /** An author's page (from a book or a search) shows the author and their books, which the server answers together. */
    @Test
    public void authorPageShowsTheAuthorAndTheirBooks() {
        String author = "作者" + uniq();
        StubServer.publish("recr/novel/search/queryList", obj("authorName", author, "authorSummary", "写山水的人", "coverPath", ""));
        StubServer.publish("recr/novel/search/queryList", obj("novelId", "n" + author, "novelName", "江河" + author,
                "authorName", author, "typeName", "散文"));
        Activity page = Screens.open(NovelAuthorDetailActivity.class, new Intent().putExtra("author", author));
        assertTrue(Screens.texts(page).toString(), Screens.awaitDrawn(() -> Screens.texts(page)
                .containsAll(Arrays.asList(author, "写山水的人", "江河" + author))));
    }

    /** An author's page: the books of the next page, scrolled to, show once, also after the app went to the background and back. */
    @Test
    public void authorPageShowsTheNextPageOnceAfterComingBack() {
        String author = "作者" + uniq();
        for (int i = 0; i < 21; i++) { // each row is both the author and a book of theirs
            StubServer.publish("recr/novel/search/queryList", obj("novelId", "n" + i + author, "novelName", "江河" + author + "-" + i,
                    "authorName", author, "authorSummary", "写山水的人", "coverPath", ""));
        }
        ActivityController<NovelAuthorDetailActivity> page = Robolectric.buildActivity(NovelAuthorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NovelAuthorDetailActivity.class).putExtra("author", author)).setup();
        RecyclerView list = page.get().findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowWithText(list, "江河" + author + "-20") != null;
        }));
        Screens.idle();
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        page.pause().stop();
        Screens.idle();
        page.restart().start().resume();
        Screens.idle();
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /**
     * Job 63 on: two articles collected on their details (the icon then selected) show in the news
     * collection; collected again, one is taken back out.
     */
    @Test
    public void collectedArticlesShowInTheCollection() {
        Session.login();
        String id = uniq();
        for (String n : new String[]{"1", "2"}) {
            StubServer.publish("recr/info/imgTextDetails", obj("infoId", "i" + n + id, "infoType", "1", "title", "新闻" + n + id,
                    "content", "正文", "mediaName", "晚报"));
            Activity article = Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i" + n + id));
            assertTrue(Screens.await(() -> Screens.texts(article).contains("新闻" + n + id)));
            View collect = article.findViewById(R.id.ivCollection);
            assertFalse(collect.isSelected());
            collect.performClick();
            assertTrue(Screens.await(collect::isSelected));
        }
        assertTrue(collected().containsAll(Arrays.asList("新闻1" + id, "新闻2" + id)));

        Activity again = Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i1" + id));
        assertTrue(Screens.await(() -> Screens.texts(again).contains("新闻1" + id)));
        again.findViewById(R.id.ivCollection).performClick();
        Screens.idle();
        List<String> left = collected();
        assertTrue(left.toString(), left.contains("新闻2" + id) && !left.contains("新闻1" + id));
    }

    /** Job 63: the news home shows the server's default channels as tabs and the first channel's articles. */
    @Test
    public void newsHomeShowsChannelsAndArticles() {
        String id = uniq();
        publishChannels(id);
        StubServer.publish("recr/info/queryRecommendComList", obj("infoId", "i" + id, "infoType", "1", "itemType", 1,
                "title", "城市新闻" + id, "mediaName", "晚报", "viewNum", "3", "publishDt", "2026-12-01"));
        InfoMainActivity news = Screens.open(InfoMainActivity.class, new Intent());
        assertNotNull(newsRow(news.getWindow().getDecorView(), "城市新闻" + id));
        assertTrue(Screens.texts(news).contains("体育" + id));
        assertFalse(Screens.texts(news).contains("军事" + id));
        assertFalse(Screens.texts(news).contains("旧闻" + id));
    }

    /**
     * Job 63: a news search for words no title holds shows no article; one that titles hold shows
     * a full page of results, and scrolling to its end brings the next page of the same search:
     * the rest of the results, none twice.
     */
    @Test
    public void newsSearchLoadsMoreOfTheSameQuery() {
        String id = uniq();
        for (int i = 0; i < 23; i++) {
            StubServer.publish("recr/info/queryPublishList", obj("infoId", "i" + id + i, "infoType", "1", "itemType", 1,
                    "title", "天气" + id + "-" + i, "mediaName", "晚报"));
        }
        Activity search = Screens.open(InfoSearchListActivity.class, new Intent());
        EditText input = search.findViewById(R.id.etInput);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        input.setText("暴雨" + id);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.awaitDrawn(() -> !(list.getAdapter() instanceof BaseQuickAdapter))); // the empty answer's blank rows
        assertNull(rowWithText(list, "天气" + id + "-0"));
        input.setText("天气");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.awaitDrawn(() -> rowWithText(list, "天气" + id + "-0") != null));
        assertTrue(Screens.awaitDrawn(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowWithText(list, "天气" + id + "-22") != null;
        }));
        Screens.idle();
        assertEquals(23, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** Job 63: after a load more, a new search from the box starts again at its first page and shows only its rows. */
    @Test
    public void newsSearchAfterLoadMoreShowsOnlyTheNewQuery() {
        String id = uniq();
        for (int i = 0; i < 26; i++) {
            StubServer.publish("recr/info/queryPublishList", obj("infoId", "i" + id + i, "infoType", "1", "itemType", 1,
                    "title", (i < 23 ? "台风" : "地震") + id + "-" + i, "mediaName", "晚报"));
        }
        Activity search = Screens.open(InfoSearchListActivity.class, new Intent().putExtra("info", "台风" + id));
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowWithText(list, "台风" + id + "-22") != null;
        }));
        EditText input = search.findViewById(R.id.etInput);
        input.setText("地震" + id);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.awaitDrawn(() -> rowWithText(list, "地震" + id + "-23") != null));
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertNull(rowWithText(list, "台风" + id + "-0"));
    }

    /**
     * Job 63: an article and a video opened from their channel show their comments; a comment sent
     * on the article joins its list, an empty one is not sent.
     */
    @Test
    public void newsDetailsShowAndTakeComments() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String id = uniq();
        publishChannels(id);
        for (int type = 1; type <= 2; type++) {
            StubServer.publish("recr/info/queryRecommendComList", obj("infoId", type + id, "infoType", "" + type, "itemType", type,
                    "title", "新闻" + type + id, "publishDt", "2026-12-01"));
            StubServer.publish("recr/info/findInfoDiscList", obj("infoId", type + id, "discId", "d" + type + id,
                    "nickName", "读者", "content", "写得好" + type + id));
        }
        StubServer.publish("recr/info/imgTextDetails", obj("infoId", "1" + id, "title", "新闻1" + id, "content", "正文", "discNum", 1));
        StubServer.publish("recr/info/videoDetails", obj("infoId", "2" + id, "title", "新闻2" + id, "discNum", 1));
        View page = Screens.open(InfoMainActivity.class, new Intent()).getWindow().getDecorView();
        newsRow(page, "新闻1" + id).performClick();
        AppCompatActivity article = (AppCompatActivity) Screens.openNext();
        assertTrue(Screens.await(() -> Screens.texts(article).contains("写得好1" + id)));
        article.findViewById(R.id.tvReply).performClick();
        Screens.idle();
        Dialog reply = ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("ReplyDialog")).getDialog();
        reply.findViewById(R.id.tvSend).performClick();
        assertTrue(reply.isShowing());
        ((EditText) reply.findViewById(R.id.etReply)).setText("我也觉得" + id);
        reply.findViewById(R.id.tvSend).performClick();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(article).contains("我也觉得" + id)));

        newsRow(page, "新闻2" + id).performClick();
        Activity video = Screens.openNext();
        assertTrue(Screens.await(() -> Screens.texts(video).contains("写得好2" + id)));
    }

    /** Job 64: a novel opened in the reader shows its first chapter, whose text comes from the server. */
    @Test
    public void readerShowsChapterFromServer() {
        String book = "b" + uniq();
        publishBook(book);
        NovelReadActivity reader = Screens.open(NovelReadActivity.class, readIntent(book));
        PageView page = reader.findViewById(R.id.pageView);
        assertTrue(Screens.await(() -> reader.findViewById(R.id.tvLoading).getVisibility() == View.GONE));
        assertTrue(page.getPageCount() > 0);
        assertEquals("第一章 雨夜", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.tvLoading).getVisibility());
    }

    /** Job 64 on: the download page of a book with no chapters kept on the phone lists the server's chapters. */
    @Test
    public void downloadPageListsTheServersChapters() {
        String book = "b" + uniq();
        publishBook(book);
        Activity download = Screens.open(NovelDownloadActivity.class, new Intent().putExtra("bookId", book).putExtra("cst", "1"));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(download).containsAll(Arrays.asList("第一章 雨夜", "第二章 晨光"))));
    }

    /** Job 64: a chapter read and left shows in the read history with its book's name; a book not read doesn't. */
    @Test
    public void readChapterShowsInTheHistoryWithItsBook() {
        Session.login();
        String book = "b" + uniq();
        publishBook(book);
        StubServer.publish("recr/novel/novel/details", obj("novel", obj("novelId", book, "novelName", "雨夜" + book, "authorName", "柳" + book)));
        StubServer.publish("recr/novel/novel/details", obj("novel", obj("novelId", "x" + book, "novelName", "未读" + book)));
        ActivityController<NovelReadActivity> reader = Robolectric.buildActivity(NovelReadActivity.class, readIntent(book)).setup();
        View loading = reader.get().findViewById(R.id.tvLoading);
        assertTrue(Screens.await(() -> loading.getVisibility() == View.GONE));
        reader.pause();
        Screens.idle();
        Activity history = Screens.open(NovelReadHistoryActivity.class, new Intent());
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(history).containsAll(Arrays.asList("雨夜" + book, "第一章 雨夜"))));
        assertFalse(Screens.texts(history).contains("未读" + book));
    }

    /** Job 64: a book's discussions still show after the screen is turned (the screen recreated). */
    @Test
    public void bookDiscussionsShowAfterTheScreenTurns() {
        String book = "b" + uniq();
        StubServer.publish("recr/novel/findNovelDiscList", obj("targetId", book, "discId", "d" + book, "nickName", "读者", "content", "好书" + book));
        ActivityController<NovelMsgDetailActivity> page = Robolectric.buildActivity(NovelMsgDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NovelMsgDetailActivity.class).putExtra("bookId", book)
                        .putExtra("bookName", "雨夜").putExtra("bookPath", "")).setup();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(page.get()).contains("好书" + book)));
        page.recreate();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(page.get()).contains("好书" + book)));
    }

    /** Job 65: the comics bookshelf lists the user's collected comics; one opens its detail page. */
    @Test
    public void comicsBookshelfListsCollection() {
        String id = uniq();
        StubServer.publish("recr/comic/bookshelf/showCollection", obj("comicList", array(obj("comicId", "c" + id,
                "comicName", "星海漫游" + id, "statusShelves", "1", "numRead", 1, "indexChapter", 12))));
        CaricatureMainActivity comics = Screens.open(CaricatureMainActivity.class, new Intent());
        View tabs = comics.findViewById(R.id.mTabLayout);
        ((ViewGroup) tabs).getChildAt(2).performClick();
        assertTrue(Screens.await(() -> rowWithText(comics.getWindow().getDecorView(), "星海漫游" + id) != null));
        rowWithText(comics.getWindow().getDecorView(), "星海漫游" + id).performClick();
        Intent next = nextStarted();
        assertEquals(CaricatureWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("comicId=c" + id));
    }

    /** Job 64: the novel screen opens on its bookshelf and book city while the server lists no columns yet. */
    @Test
    public void novelScreenOpensWithNoColumns() {
        Session.login();
        Activity novel = Screens.open(NovelMainActivity.class, new Intent());
        assertTrue(Screens.texts(novel).contains("书城"));
        assertFalse(novel.isFinishing());
    }

    /** Job 69: the ZuTaoHui message list shows the server's messages; one opens its details. */
    @Test
    public void zuTaoHuiMessagesOpenDetails() {
        String id = uniq();
        StubServer.publish("goods/zutaohui/message/list", obj("uid", "u" + id, "messageTitle", "满减活动" + id,
                "messageContent", "全场满100减20" + id, "createTime", "2026-12-01 10:00"));
        Activity list = Screens.open(ZuTaoHuiMessageActivity.class, new Intent());
        assertTrue(Screens.await(() -> rowWithText(list.getWindow().getDecorView(), "满减活动" + id) != null));
        rowWithText(list.getWindow().getDecorView(), "满减活动" + id).performClick();
        Intent next = nextStarted();
        assertEquals("u" + id, next.getStringExtra("uid"));
        Activity details = Screens.open(ZuTaoHuiMessageDetailsActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(details).contains("全场满100减20" + id)));
    }

    // ---------------------------------------------------------------- support

    /** The row of the first news channel's list that shows text, scrolled into view (waits for it). */
    static View newsRow(View page, String text) {
        int[] next = {0};
        Screens.awaitDrawn(() -> {
            if (rowWithText(page, text) != null) {
                return true;
            }
            RecyclerView list = page.findViewById(R.id.mRecyclerView);
            int count = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (count > 0) {
                list.scrollToPosition(next[0]++ % count);
            }
            return false;
        });
        return rowWithText(page, text);
    }

    /** The texts of the news collection's rows. */
    static List<String> collected() {
        Activity collection = Screens.open(InfoCollectionActivity.class, new Intent());
        RecyclerView rows = collection.findViewById(R.id.mRecyclerView);
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        return Screens.rows(rows);
    }

    /** Four channels: two defaults, one not default (军事), one withdrawn (旧闻, status 2). */
    static void publishChannels(String id) {
        StubServer.publish("recr/info/queryChannelList", obj("channelValue", "1", "channelName", "推荐" + id, "status", "1", "isDefault", "1"));
        StubServer.publish("recr/info/queryChannelList", obj("channelValue", "s" + id, "channelName", "体育" + id, "status", "1", "isDefault", "1"));
        StubServer.publish("recr/info/queryChannelList", obj("channelValue", "m" + id, "channelName", "军事" + id, "status", "1", "isDefault", "2"));
        StubServer.publish("recr/info/queryChannelList", obj("channelValue", "o" + id, "channelName", "旧闻" + id, "status", "2", "isDefault", "1"));
    }

    /** A book of two chapters on the server. */
    static void publishBook(String book) {
        StubServer.publish("recr/novel/chapter/directory", obj("novelId", book, "directory", array(
                obj("chapterId", book + "c1", "chapterName", "第一章 雨夜"),
                obj("chapterId", book + "c2", "chapterName", "第二章 晨光"))));
        StubServer.publish("recr/novel/chapter/getContent", obj("chapterId", book + "c1",
                "chapter", obj("chapterId", book + "c1", "content", "雨下了一整夜。" + book)));
        StubServer.publish("recr/novel/chapter/getContent", obj("chapterId", book + "c2",
                "chapter", obj("chapterId", book + "c2", "content", "天亮了。" + book)));
    }

    /** The reader's intent as the book details screen puts it. */
    static Intent readIntent(String book) {
        return new Intent().putExtra("identCode", "1").putExtra("bookName", "雨夜" + book).putExtra("bookPath", "")
                .putExtra("bookId", book).putExtra("cst", "1").putExtra("isCollected", true);
    }

    /** The text the reader kept for a chapter (its download cache), or null. */
    static String cachedChapter(String book, String chapterId, String chapterName) throws Exception {
        if (!BookManager.isChapterCached(book, chapterId, chapterName)) {
            return null;
        }
        File file = BookManager.getBookFile(book, chapterId, chapterName);
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
