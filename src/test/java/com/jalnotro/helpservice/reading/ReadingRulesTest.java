/*
 * Tests the reading screens under Robolectric: the novel reader, the news channel choice, the
 * comics download list and the comic index panel. Each test either publishes data through the
 * ReadingJobsTest helpers or inserts it directly, then opens a real activity and polls with the
 * Screens helpers until the screen shows it. A fresh uniq() suffix on every book, channel and
 * comic keeps one test's rows from matching another's, since the Room tables, kept channels and
 * GreenDAO records are checked by id or text. Rows are found by visible text through rowWithText
 * and clicked like a user would.
 */
package com.jalnotro.helpservice.reading;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.module_caricature.CaricatureEditDownLoadActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureMainActivity;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.bean.Comic;
import com.jalnotro.helpservice.module_caricature.custom.IndexLayout;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_information.InfoChannelManagementActivity;
import com.jalnotro.helpservice.module_information.InfoMainActivity;
import com.jalnotro.helpservice.module_novel.NovelReadActivity;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.widget.page.PageView;
import com.shizhefei.view.indicator.Indicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.jalnotro.helpservice.Screens.nextStarted;
import static com.jalnotro.helpservice.reading.ReadingJobsTest.publishBook;
import static com.jalnotro.helpservice.reading.ReadingJobsTest.publishChannels;
import static com.jalnotro.helpservice.reading.ReadingJobsTest.readIntent;
import static com.jalnotro.helpservice.Screens.rowWithText;
import static com.jalnotro.helpservice.Screens.uniq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the reading jobs rest on: the novel reader's Room tables and chapter cache, the news
 * channel choice kept across visits, the comics downloads kept in GreenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    /** Job 64: the reader keeps the catalogue in Room and the server's chapter text in its cache. */
    @Test
    public void readerKeepsCatalogueAndChapterText() throws Exception {
        // The uniq suffix keeps the chapter count below limited to this book; the catalogue
        // publishBook serves has two chapters, as that count expects.
        String book = "b" + uniq();
        publishBook(book);
        NovelReadActivity reader = Screens.open(NovelReadActivity.class, readIntent(book));
        // The loading view hides once the reader has its catalogue, so it is the signal that the
        // server answered.
        assertTrue(Screens.await(() -> reader.findViewById(R.id.tvLoading).getVisibility() == View.GONE));
        // Polled, because the Room rows may land later than the loading view hides.
        assertTrue(Screens.await(() -> DBHelper.getInstance().getDb().bookChapterDao().getAllByIds(book).size() == 2));
        // The book suffix on the text shows the cached chapter is this book's server answer; trim
        // drops whitespace around the cached text before comparing.
        assertEquals("雨下了一整夜。" + book, ReadingJobsTest.cachedChapter(book, book + "c1", "第一章 雨夜").trim());
    }

    /** Job 64: leaving the reader keeps the position in Room; the book opens there next time. */
    @Test
    public void readerReopensWhereTheUserLeft() {
        String book = "b" + uniq();
        publishBook(book);
        // The controller is kept so the lifecycle can later be driven to destroy; setClass points
        // the intent explicitly at the reader.
        ActivityController<NovelReadActivity> first = Robolectric.buildActivity(NovelReadActivity.class,
                readIntent(book).setClass(RuntimeEnvironment.getApplication(), NovelReadActivity.class)).setup();
        NovelReadActivity reader = first.get();
        TextView title = reader.findViewById(R.id.tvTitle);
        // The laid-out page view holds an empty page before any chapter; wait for the first chapter itself.
        assertTrue(Screens.await(() -> "第一章 雨夜".equals(title.getText().toString())));
        // Moving to the second chapter changes the position that leaving the reader must keep.
        reader.findViewById(R.id.tvNextChapter).performClick();
        assertTrue(Screens.await(() -> "第二章 晨光".equals(title.getText().toString())));
        // Running pause, stop and destroy in that order is what lets the reader write its position
        // before it goes.
        first.pause().stop().destroy();
        // The record is looked up by the fixed key and this book's id; null means the position was
        // not kept.
        assertTrue(Screens.await(() -> DBHelper.getInstance().getDb().bookRecordDao().getUserId("9999999999", book) != null));

        // A new reader instance has no memory of the first, so the chapter can only come from the
        // kept record.
        NovelReadActivity again = Screens.open(NovelReadActivity.class, readIntent(book));
        assertTrue(Screens.await(() -> again.findViewById(R.id.tvLoading).getVisibility() == View.GONE));
        // A page count above zero shows real pages were laid out, not the empty page held before
        // any chapter.
        assertTrue(((PageView) again.findViewById(R.id.pageView)).getPageCount() > 0);
        assertEquals("第二章 晨光", ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * Job 64: the next chapter tapped while the first chapter's answer is on its way shows and
     * keeps its own text, not the first chapter's.
     */
    @Test
    public void nextChapterKeepsItsOwnText() throws Exception {
        String book = "b" + uniq();
        publishBook(book);
        NovelReadActivity reader = Robolectric.buildActivity(NovelReadActivity.class,
                readIntent(book).setClass(RuntimeEnvironment.getApplication(), NovelReadActivity.class)).setup().get();
        TextView title = reader.findViewById(R.id.tvTitle);
        View loading = reader.findViewById(R.id.tvLoading);
        assertTrue(Screens.await(() -> "第一章 雨夜".equals(title.getText().toString())));
        // Half a second lets the first chapter's answer arrive and be queued on the main looper
        // before exactly one queued task is run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).runOneTask(); // the first chapter's answer comes back to the screen
        reader.findViewById(R.id.tvNextChapter).performClick();
        // Waiting for both the title and the hidden loading view means the second chapter's own
        // answer has been shown.
        assertTrue(Screens.await(() -> "第二章 晨光".equals(title.getText().toString()) && loading.getVisibility() == View.GONE));
        // The second chapter's cache entry must hold its own text, not the first chapter's answer
        // that arrived around the tap.
        assertEquals("天亮了。" + book, ReadingJobsTest.cachedChapter(book, book + "c2", "第二章 晨光").trim());
    }

    /** Job 64: a book the server has no catalogue for says so instead of showing pages. */
    @Test
    public void bookWithoutCatalogueSaysSo() {
        // Nothing is published for this fresh id, so the server has no catalogue for it.
        NovelReadActivity reader = Screens.open(NovelReadActivity.class, readIntent("b" + uniq()));
        TextView loading = reader.findViewById(R.id.tvLoading);
        assertTrue(Screens.await(() -> "暂无目录".equals(loading.getText().toString())));
        // The loading view stays visible to carry the message in place of pages.
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    /** Job 63: a channel added in channel management becomes a tab and stays chosen on the next visit. */
    @Test
    public void addedChannelIsKept() {
        String id = uniq();
        publishChannels(id);
        InfoMainActivity news = Screens.open(InfoMainActivity.class, new Intent());
        assertTrue(Screens.await(() -> Screens.texts(news).contains("体育" + id)));
        // The military channel is not a tab yet, so its later appearance can only come from the
        // user's choice.
        assertFalse(Screens.texts(news).contains("军事" + id));

        news.findViewById(R.id.ivEdit).performClick();
        // nextStarted hands back the intent the edit icon started; the same intent is reused as
        // the request when the result is delivered.
        Intent request = nextStarted();
        InfoChannelManagementActivity channels = Screens.open(InfoChannelManagementActivity.class, request);
        // The "+ " prefix marks a channel offered for adding, not one already chosen.
        assertTrue(Screens.await(() -> rowWithText(channels.getWindow().getDecorView(), "+ 军事" + id) != null));
        rowWithText(channels.getWindow().getDecorView(), "+ 军事" + id).performClick();
        channels.findViewById(R.id.ivBack).performClick();
        assertTrue(channels.isFinishing());
        // Robolectric does not deliver the finished screen's result on its own, so its result code
        // and intent are passed to the news screen by hand.
        shadowOf(news).receiveResult(request, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        // Idling runs the posted work so the new tab is built before the check.
        Screens.idle();
        assertTrue(Screens.texts(news).contains("军事" + id));

        // A fresh news screen can only show the added channel if the choice was kept.
        InfoMainActivity again = Screens.open(InfoMainActivity.class, new Intent());
        assertTrue(Screens.await(() -> Screens.texts(again).contains("体育" + id)));
        assertTrue(Screens.texts(again).contains("军事" + id));
    }

    /** Job 63: channel management opened before any channel was kept offers the server's channels. */
    @Test
    public void channelManagementWithoutKeptChannelsOffersTheServers() {
        String id = uniq();
        publishChannels(id);
        // An empty intent carries no kept channels, so the list has to come from the server's
        // channels.
        InfoChannelManagementActivity channels = Screens.open(InfoChannelManagementActivity.class, new Intent());
        assertTrue(Screens.await(() -> rowWithText(channels.getWindow().getDecorView(), "+ 体育" + id) != null));
    }

    /** Job 65: downloaded comics (GreenDAO) are listed under downloads; deleting one removes its record. */
    @Test
    public void downloadedComicIsListedAndDeleted() {
        String id = uniq();
        CaricatureDirectoryBean comic = new CaricatureDirectoryBean();
        comic.setComicId("c" + id);
        comic.setComicName("云端少年" + id);
        comic.setHeaderImg("/none.png");
        // The chapter list gets one entry built from an empty ChapterListBean.
        comic.setChapterList(new ArrayList<>(java.util.Arrays.asList(new CaricatureDirectoryBean.ChapterListBean())));
        DaoHelper<CaricatureDirectoryBean> dao = new DaoHelper<>(RuntimeEnvironment.getApplication());
        // Inserting straight into GreenDAO stands for a finished download without any network
        // work.
        dao.insert(comic);

        CaricatureMainActivity comics = Screens.open(CaricatureMainActivity.class, new Intent());
        ((ViewGroup) comics.findViewById(R.id.mTabLayout)).getChildAt(2).performClick();
        ((Indicator) comics.findViewById(R.id.fragment_tabmain_indicator)).getItemView(2).performClick();
        // After the third bottom tab and the third indicator item are clicked, the whole window is
        // searched for the comic's row.
        View root = comics.getWindow().getDecorView();
        assertTrue(Screens.await(() -> rowWithText(root, "云端少年" + id) != null));

        comics.findViewById(R.id.edit_iv).performClick();
        // The edit icon starts the edit screen; its intent is opened as that screen.
        Activity edit = Screens.open(CaricatureEditDownLoadActivity.class, nextStarted());
        View row = rowWithText(edit.getWindow().getDecorView(), "云端少年" + id);
        assertNotNull(row);
        // Clicking the row selects it, and the commit button then deletes the selection.
        row.performClick();
        edit.findViewById(R.id.tvCommit).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A null lookup by the comic id shows the GreenDAO record itself is gone, not just the
        // row.
        assertNull(dao.findDBDownloadItems("c" + id));
    }

    /** The comic reader's index panel, given a comic of 3 chapters, lists 第1话 to 第3话. */
    @Test
    public void comicIndexListsTheComicsChapters() {
        // A bare activity hosts the chapter layout so the index panel can be tested alone.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.activity_chapter);
        IndexLayout index = host.findViewById(R.id.rl_index);
        Comic comic = new Comic();
        comic.setComid(new Comic.ComidBean());
        comic.getComid().setComicName("星海漫游");
        // An index chapter of 3 gives the panel three chapters; setData's 0 makes the first one
        // current.
        comic.getComid().setIndexChapter(3);
        index.setData(comic, 0);
        // awaitDrawn is needed because the chapter rows exist only after the list is laid out.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(index).containsAll(java.util.Arrays.asList("共3话", "第1话", "第2话", "第3话"))));
    }

    /**
     * A chapter tapped in the index panel is reported to its listener, counted from 0 as setData's
     * current is, in either order, and the panel closes.
     */
    @Test
    public void comicIndexReportsTheChosenChapter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.activity_chapter);
        IndexLayout index = host.findViewById(R.id.rl_index);
        Comic comic = new Comic();
        comic.setComid(new Comic.ComidBean());
        comic.getComid().setComicName("星海漫游");
        comic.getComid().setIndexChapter(3);
        index.setData(comic, 0);
        List<Integer> chosen = new ArrayList<>();
        // Every reported chapter index is appended to chosen, so the final list shows each report
        // in order.
        index.setOnChapterClickListener(chosen::add);
        // The panel is made visible so its rows are laid out and can be found.
        index.setVisibility(View.VISIBLE);
        assertTrue(Screens.awaitDrawn(() -> rowWithText(index, "第2话") != null));
        rowWithText(index, "第2话").performClick();
        // Tapping the second chapter reports 1 and closes the panel.
        assertFalse(index.isShow());

        index.setVisibility(View.VISIBLE);
        // Clicking the index bar reverses the order, so the third chapter becomes child 0 of its
        // list.
        host.findViewById(R.id.rl_index_bar).performClick();
        assertTrue(Screens.awaitDrawn(() -> rowWithText(index, "第3话") != null
                && ((ViewGroup) rowWithText(index, "第3话").getParent()).indexOfChild(rowWithText(index, "第3话")) == 0));
        rowWithText(index, "第3话").performClick();
        // The third chapter still reports 2 from row position 0, so indices follow chapters, not
        // rows: [1, 2].
        assertEquals(java.util.Arrays.asList(1, 2), chosen);
    }
}
