/*
 * Runs a paged novel reader around a PageView, a chapter catalog, a chapter seek bar and style
 * settings. initView reads the extras and saved preferences and wires every control.
 * initViewObservable registers the ViewModel observers and then calls loadChapters, whose list
 * goes through onChaptersLoaded to openChapter. openChapter either shows cached text at once or
 * requests it and sets loadingChapter, so the chapter-detail observer can match the reply, cache
 * it and show it. Reading time runs from showChapter until the next chapter switch or onPause, and
 * onPause also stores the position as a BookRecord.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_novel.adapter.NovelCategoryAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelPageStyleAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.BookRecordBean;
import com.jalnotro.helpservice.module_novel.bean.ChapterInfoBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.dialog.NovelMorePopup;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.utils.IOUtils;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_novel.widget.page.PageStyle;
import com.jalnotro.helpservice.module_novel.widget.page.PageView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 小说阅读
 * <p>
 * Opened with the extras bookId, bookName, bookPath, cst, identCode, isCollected and, from the
 * catalog, pos (the chapter to open). Without pos the reader goes back to the user's saved
 * position (BookRecord), else to the first chapter. Chapters come from the local table, or from
 * the server when the book has none yet; a chapter's text comes from the download cache, or from
 * the server, and is then kept in the cache. Leaving returns isCollected with result code 291.
 */
public class NovelReadActivity extends BaseMvvmActivity<NovelViewModel> {

    /**
     * Preference keys. The text size is stored in pixels, the page style as a position in the
     * background list (which leaves out NIGHT), and night mode as a separate flag, so the chosen
     * background is kept while night mode is switched on and off.
     */
    private static final String KEY_TEXT_SIZE = "novel_read_text_size";
    private static final String KEY_PAGE_STYLE = "novel_read_page_style";
    private static final String KEY_NIGHT = "novel_read_night";

    private PageView pageView;
    private LinearLayout llTop, llBottom, llSetting, llCategory;
    private TextView tvTitle, tvBookShelf, tvLoading, tvFontSize, tvNight;
    private SeekBar sbChapter;
    private NovelCategoryAdapter categoryAdapter;
    private NovelPageStyleAdapter pageStyleAdapter;

    /**
     * cst and identCode come from the extras and are only passed on: cst to the chapter list,
     * chapter text and history requests, and identCode to the bookshelf request.
     */
    private String bookId, bookName, bookPath, cst, identCode;
    private boolean isCollected;
    private LoginBean loginBean;
    private MMKV mmkv;

    /**
     * Empty until onChaptersLoaded replaces it, so the size checks make chapter buttons, the seek
     * bar and time reporting do nothing before the catalog arrives.
     */
    private List<BookChapterBean> chapters = new ArrayList<>();
    //当前章节
    private int chapterPos;
    //打开章节时要显示的页，-1 为最后一页
    private int openPagePos;
    //正在向服务器请求的章节
    private int loadingChapter = -1;
    //本章开始阅读的时间
    private long chapterStartTime;
    //加入书架的结果返回后关闭
    private boolean finishAfterShelf;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_read;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mmkv = MMKV.defaultMMKV();
        loginBean = App.getLoginBean();
        // Without a login a fixed user id is used, as on the other novel screens.
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        bookPath = getIntent().getStringExtra("bookPath");
        cst = getIntent().getStringExtra("cst");
        identCode = getIntent().getStringExtra("identCode");
        isCollected = getIntent().getBooleanExtra("isCollected", false);

        pageView = findViewById(R.id.pageView);
        llTop = findViewById(R.id.llTop);
        llBottom = findViewById(R.id.llBottom);
        llSetting = findViewById(R.id.llSetting);
        llCategory = findViewById(R.id.llCategory);
        tvTitle = findViewById(R.id.tvTitle);
        tvBookShelf = findViewById(R.id.tvBookShelf);
        tvLoading = findViewById(R.id.tvLoading);
        tvFontSize = findViewById(R.id.tvFontSize);
        tvNight = findViewById(R.id.tvNight);
        sbChapter = findViewById(R.id.sbChapter);
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView ivMore = findViewById(R.id.ivMore);
        TextView tvBookName = findViewById(R.id.tvBookName);

        tvTitle.setText(bookName);
        tvBookName.setText(bookName);
        tvBookShelf.setVisibility(isCollected ? View.GONE : View.VISIBLE);

        // Falls back to PageView's current size when nothing is saved; the label shows the same
        // value converted to sp.
        int textSize = mmkv.decodeInt(KEY_TEXT_SIZE, pageView.getTextSize());
        pageView.setTextSize(textSize);
        tvFontSize.setText(String.valueOf(pxToSp(textSize)));
        applyPageStyle();

        // Each chapter callback returns true only when it opened another chapter, and false, after
        // a toast, at either end of the book.
        pageView.setOnPageListener(new PageView.OnPageListener() {
            @Override
            public void onCenterClick() {
                toggleMenu();
            }

            @Override
            public boolean onPrevChapter() {
                if (chapterPos <= 0) {
                    ToastUtils.INSTANCE.normal("已经是第一章了");
                    return false;
                }
                // Page -1 opens the previous chapter at its last page, so paging backward carries
                // on from the end; the previous-chapter button opens at page 0 instead.
                openChapter(chapterPos - 1, -1);
                return true;
            }

            @Override
            public boolean onNextChapter() {
                if (chapterPos >= chapters.size() - 1) {
                    ToastUtils.INSTANCE.normal("已经是最后一章了");
                    return false;
                }
                openChapter(chapterPos + 1, 0);
                return true;
            }

            @Override
            public void onPageChange(int pos, int count) {
            }
        });

        ivBack.setOnClickListener(v -> onBackPressed());
        tvBookShelf.setOnClickListener(v -> addToBookshelf());
        ivMore.setOnClickListener(v -> {
            NovelMorePopup morePopup = new NovelMorePopup(this);
            morePopup.setOnItemClickListener(index -> {
                if (index == 0) {
                    //书籍详情
                    Intent intent = new Intent(this, NovelBookDetailActivity.class);
                    intent.putExtra("bookId", bookId);
                    startActivity(intent);
                } else {
                    //分享
                    if (App.getLoginBean() == null || App.getLoginBean().getToken().isEmpty()) {
                        toLogin();
                        return;
                    }
                    ShareUtils.newShowShareDialog(bookId, bookName, bookPath, bookName, "9", "小说", this,
                            getSupportFragmentManager(), null, null);
                }
            });
            morePopup.showAtAnchorView(ivMore, 2, 4, 0, 20);
        });

        findViewById(R.id.tvPreChapter).setOnClickListener(v -> {
            if (chapterPos > 0) {
                openChapter(chapterPos - 1, 0);
            } else {
                ToastUtils.INSTANCE.normal("已经是第一章了");
            }
        });
        findViewById(R.id.tvNextChapter).setOnClickListener(v -> {
            if (chapterPos < chapters.size() - 1) {
                openChapter(chapterPos + 1, 0);
            } else {
                ToastUtils.INSTANCE.normal("已经是最后一章了");
            }
        });
        sbChapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Acts only when the thumb is released, so a drag sends one request. Progress
                // equals a chapter index because onChaptersLoaded sets the max to size - 1.
                if (seekBar.getProgress() != chapterPos) {
                    openChapter(seekBar.getProgress(), 0);
                }
            }
        });
        findViewById(R.id.tvCategory).setOnClickListener(v -> showCategory());
        tvNight.setOnClickListener(v -> {
            // Flips only the night flag; the stored background position stays for when night mode
            // is turned off.
            mmkv.encode(KEY_NIGHT, !mmkv.decodeBool(KEY_NIGHT, false));
            applyPageStyle();
        });
        findViewById(R.id.tvSetting).setOnClickListener(v -> {
            llBottom.setVisibility(View.GONE);
            llSetting.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.tvFontMinus).setOnClickListener(v -> changeTextSize(-1));
        findViewById(R.id.tvFontPlus).setOnClickListener(v -> changeTextSize(1));

        //目录
        categoryAdapter = new NovelCategoryAdapter();
        RecyclerView rvCategory = findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            llCategory.setVisibility(View.GONE);
            openChapter(position, 0);
        });

        //背景
        List<Drawable> backgrounds = new ArrayList<>();
        // NIGHT is left out of the backgrounds that can be picked. applyPageStyle reads the chosen
        // positions back as indexes into PageStyle.values(), capped at length - 2.
        for (PageStyle style : PageStyle.values()) {
            if (style != PageStyle.NIGHT) {
                backgrounds.add(new ColorDrawable(style.getBgColor()));
            }
        }
        pageStyleAdapter = new NovelPageStyleAdapter();
        RecyclerView rvPageBg = findViewById(R.id.rvPageBg);
        rvPageBg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPageBg.setAdapter(pageStyleAdapter);
        pageStyleAdapter.setNewData(backgrounds);
        pageStyleAdapter.setPagePosition(mmkv.decodeInt(KEY_PAGE_STYLE, 0));
        pageStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            mmkv.encode(KEY_PAGE_STYLE, position);
            // Picking a background also leaves night mode; otherwise the night style would keep
            // covering the choice.
            mmkv.encode(KEY_NIGHT, false);
            pageStyleAdapter.setPagePosition(position);
            pageStyleAdapter.notifyDataSetChanged();
            applyPageStyle();
        });

        // A FINISH_NOVEL event closes the reader through finish() directly, so no result is set
        // and no shelf prompt appears on that path.
        LiveEventBus.get().with("FINISH_NOVEL").observe(this, o -> finish());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //章节目录
        mViewModel.getChapterList().observe(this, datas -> {
            // Only code "0" with a non-empty directory is accepted; any other reply leaves the
            // chapter list empty and shows the no-catalog text.
            if (datas != null && "0".equals(datas.getCode()) && datas.getData() != null
                    && datas.getData().getDirectory() != null && !datas.getData().getDirectory().isEmpty()) {
                List<BookChapterBean> list = datas.getData().getDirectory();
                for (BookChapterBean bean : list) {
                    // bookId is set on each row so that getAllByIds(bookId) finds the stored
                    // catalog next time, and no server request is needed then.
                    bean.setBookId(bookId);
                    bean.setLink("https://api.novel-service.example/recr/novel/chapter/getContent?chapterId=" + bean.getChapterId());
                }
                // The insert runs on its own thread while the same list is used at once, so
                // showing the first chapter does not wait for the database.
                new Thread(() -> DBHelper.getInstance().getDb().bookChapterDao().insert(list)).start();
                onChaptersLoaded(list);
            } else {
                tvLoading.setText("暂无目录");
            }
        });

        //章节内容
        mViewModel.getChapterDetail().observe(this, datas -> {
            // Captured before loadingChapter is cleared below: the index openChapter last
            // requested, or -1 when nothing is pending.
            int index = loadingChapter;
            //先前章节迟到的回复不属于正在加载的章节，继续等待本章的回复
            if (index >= 0 && index < chapters.size() && datas != null && datas.getData() != null
                    && datas.getData().getChapter() != null && datas.getData().getChapter().getChapterId() != null
                    && !datas.getData().getChapter().getChapterId().equals(chapters.get(index).getChapterId())) {
                return;
            }
            // Cleared for every reply that passes the id check, including failures and replies
            // without a chapter id, so one reply ends one pending request.
            loadingChapter = -1;
            if (index < 0 || index >= chapters.size()) {
                return;
            }
            if (datas != null && "0".equals(datas.getCode()) && datas.getData() != null
                    && datas.getData().getChapter() != null) {
                ChapterInfoBean info = datas.getData().getChapter();
                BookChapterBean chapter = chapters.get(index);
                // The text is cached even if the reader has moved on. Example: chapter 5 is
                // requested, the reader opens cached chapter 6 meanwhile, and the reply for 5 is
                // saved but not shown because chapterPos is 6.
                saveChapter(chapter, info.getContent());
                if (index == chapterPos) {
                    showChapter(chapter.getChapterName(), info.getContent());
                }
            } else {
                // On failure the server's message, or a default text, stays on screen. Nothing is
                // cached, so opening the chapter again repeats the request.
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText(datas != null && datas.getMsg() != null ? datas.getMsg() : "加载失败");
            }
        });

        //加入书架
        mViewModel.getAddABookcase().observe(this, datas -> {
            // isCollected changes only on success, and finishWithResult returns whatever it holds.
            if (datas != null && "0".equals(datas.getCode())) {
                isCollected = true;
                tvBookShelf.setVisibility(View.GONE);
                ToastUtils.INSTANCE.normal("添加成功");
            }
            // Set only by the back-press dialog; the reader then leaves after the reply, whether
            // or not the request succeeded.
            if (finishAfterShelf) {
                finishWithResult();
            }
        });

        // The history request is only sent while its result is observed, also when it is made on
        // the way out.
        mViewModel.getAddHistory().observeForever(datas -> {
        });

        // Called last, once every observer above is in place to receive the replies it may
        // trigger.
        loadChapters();
    }

    /**
     * Chapters from the local table, or from the server when there are none yet.
     */
    private void loadChapters() {
        tvLoading.setVisibility(View.VISIBLE);
        // The query runs on the calling thread; an empty result means no catalog has been stored
        // for this bookId yet.
        List<BookChapterBean> list = DBHelper.getInstance().getDb().bookChapterDao().getAllByIds(bookId);
        if (list == null || list.isEmpty()) {
            mViewModel.reqChapterList(bookId, cst);
        } else {
            onChaptersLoaded(list);
        }
    }

    private void onChaptersLoaded(List<BookChapterBean> list) {
        chapters = list;
        categoryAdapter.setNewData(chapters);
        // Keeps seek bar progress equal to a chapter index; an empty list gives a max of 0.
        sbChapter.setMax(Math.max(0, chapters.size() - 1));
        int chapter = 0;
        int page = 0;
        // A pos extra from the catalog takes priority over the saved record and opens that chapter
        // at its first page.
        if (getIntent().hasExtra("pos")) {
            chapter = getIntent().getIntExtra("pos", 0);
        } else {
            // The record is looked up by the user id, which is the fixed fallback id when nobody
            // is logged in.
            BookRecordBean record = DBHelper.getInstance().getDb().bookRecordDao().getUserId(loginBean.getUserId(), bookId);
            if (record != null) {
                chapter = record.getChapter();
                page = record.getPagePos();
            }
        }
        // Clamped into range: a saved chapter 40 with 30 chapters opens chapter 29. With no
        // chapters, min gives -1, max raises it to 0, and openChapter then returns on its own
        // bounds check.
        openChapter(Math.max(0, Math.min(chapter, chapters.size() - 1)), page);
    }

    /**
     * Opens a chapter at a page (-1 for its last page): from the cache if it was downloaded or read
     * before, otherwise from the server.
     */
    private void openChapter(int index, int pagePos) {
        if (index < 0 || index >= chapters.size()) {
            return;
        }
        // Must run before chapterPos changes, so the time spent is reported for the chapter being
        // left, not the one being opened.
        submitReadTime();
        // Guards against a chapterPos left over from an earlier, longer chapter list.
        if (chapterPos < chapters.size()) {
            chapters.get(chapterPos).setSelected(false);
        }
        chapterPos = index;
        // Kept in a field because showChapter may run only later, when the server reply arrives.
        openPagePos = pagePos;
        BookChapterBean chapter = chapters.get(index);
        chapter.setSelected(true);
        categoryAdapter.notifyDataSetChanged();
        sbChapter.setProgress(index);
        tvTitle.setText(chapter.getChapterName());

        String content = readChapter(chapter);
        if (content != null) {
            showChapter(chapter.getChapterName(), content);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("正在加载…");
            // Marks the pending request. Opening another uncached chapter overwrites it, and the
            // observer then drops the older reply by its chapter id.
            loadingChapter = index;
            mViewModel.reqChapterDetail(chapter.getChapterId(), cst);
        }
    }

    private void showChapter(String title, String content) {
        tvLoading.setVisibility(View.GONE);
        // Timing starts only once text is on screen, so loading time does not count as reading.
        pageView.setChapter(title, content, openPagePos);
        chapterStartTime = System.currentTimeMillis();
    }

    /**
     * The cached text of a chapter, or null when it is not cached.
     */
    private String readChapter(BookChapterBean chapter) {
        // BookManager decides whether a cached copy exists for this book, chapter id and name; the
        // file is read only then.
        if (!BookManager.isChapterCached(bookId, chapter.getChapterId(), chapter.getChapterName())) {
            return null;
        }
        File file = BookManager.getBookFile(bookId, chapter.getChapterId(), chapter.getChapterName());
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, ends with '\n', so the returned text gains a
                // trailing line break and any \r\n endings become \n.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file counts as not cached, so openChapter falls back to the server.
            return null;
        } finally {
            IOUtils.close(reader);
        }
        return builder.toString();
    }

    /**
     * Keeps a chapter read from the server in the cache, where the catalog counts it as read.
     */
    private void saveChapter(BookChapterBean chapter, String content) {
        // Nothing is written when content is null or when the chapter id or name contains '/' or
        // the platform separator; such chapters stay uncached by this method.
        if (content == null || isNotSingleName(chapter.getChapterId()) || isNotSingleName(chapter.getChapterName())) {
            return;
        }
        File file = BookManager.getBookFile(bookId, chapter.getChapterId(), chapter.getChapterName());
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(writer);
        }
    }

    private static boolean isNotSingleName(String name) {
        // A null name counts as single, so only a non-null name holding a separator blocks saving.
        return name != null && (name.indexOf('/') >= 0 || name.indexOf(File.separatorChar) >= 0);
    }

    /**
     * Reports the time spent on the chapter being left (milliseconds) to the reading history.
     */
    private void submitReadTime() {
        // A chapterStartTime of 0 means nothing is being timed: no chapter shown yet, or its time
        // already reported. Nothing is sent without a login.
        if (chapterStartTime == 0 || chapterPos >= chapters.size() || App.getLoginBean() == null) {
            return;
        }
        long stayTime = System.currentTimeMillis() - chapterStartTime;
        // Reset at once so a later pause or chapter switch does not report the same span twice;
        // showChapter or onResume starts the next span.
        chapterStartTime = 0;
        // Sent as milliseconds in text: 90 seconds on the chapter gives "90000".
        mViewModel.reqAddHistory(chapters.get(chapterPos).getChapterId(), cst, String.valueOf(stayTime));
    }

    /**
     * Stores the current chapter and page for this user and book, and is called from onPause. A
     * negative page position is stored as 0.
     */
    private void saveRecord() {
        if (chapters.isEmpty()) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setUserId(loginBean.getUserId());
        record.setBookId(bookId);
        record.setChapter(chapterPos);
        record.setPagePos(Math.max(0, pageView.getPagePos()));
        // Written on a separate thread so that pausing does not wait for the database.
        new Thread(() -> DBHelper.getInstance().getDb().bookRecordDao().insert(record)).start();
    }

    private void addToBookshelf() {
        // With no login or an empty token, the user is sent to the login screen and no request is
        // made.
        if (App.getLoginBean() == null || App.getLoginBean().getToken().isEmpty()) {
            toLogin();
            return;
        }
        mViewModel.reqAddABookcase(identCode, bookId);
    }

    private void toggleMenu() {
        // A center tap while the catalog or settings panel is open closes all panels instead of
        // toggling the top and bottom bars.
        if (llCategory.getVisibility() == View.VISIBLE || llSetting.getVisibility() == View.VISIBLE) {
            hideMenus();
            return;
        }
        boolean show = llTop.getVisibility() != View.VISIBLE;
        llTop.setVisibility(show ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void hideMenus() {
        llTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        llSetting.setVisibility(View.GONE);
        llCategory.setVisibility(View.GONE);
    }

    private void showCategory() {
        llTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        llCategory.setVisibility(View.VISIBLE);
        RecyclerView rvCategory = findViewById(R.id.rvCategory);
        // Brings the current chapter into view in the catalog.
        rvCategory.scrollToPosition(chapterPos);
    }

    private void changeTextSize(int stepSp) {
        // Works in whole sp, clamped to 12 through 30. At a scaledDensity of 3, 42 px reads as 14
        // sp; a plus step gives 15 sp, and 45 px is stored.
        int sp = Math.max(12, Math.min(30, pxToSp(pageView.getTextSize()) + stepSp));
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        pageView.setTextSize(px);
        mmkv.encode(KEY_TEXT_SIZE, px);
        tvFontSize.setText(String.valueOf(sp));
    }

    private int pxToSp(int px) {
        // Rounded, so a pixel size between steps snaps to the nearest sp.
        return Math.round(px / getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Night mode uses its own style; otherwise the chosen background.
     */
    private void applyPageStyle() {
        boolean night = mmkv.decodeBool(KEY_NIGHT, false);
        PageStyle style;
        if (night) {
            style = PageStyle.NIGHT;
        } else {
            int index = mmkv.decodeInt(KEY_PAGE_STYLE, 0);
            // Capped at length - 2, so the last PageStyle value is never picked here; a stored
            // position above the cap falls to it, and one below 0 becomes 0.
            style = PageStyle.values()[Math.max(0, Math.min(index, PageStyle.values().length - 2))];
        }
        pageView.setPageStyle(style);
        tvNight.setText(night ? "日间" : "夜间");
        tvLoading.setTextColor(style.getFontColor());
        // The root layout takes the same background colour as the chosen style.
        findViewById(R.id.flRoot).setBackgroundColor(style.getBgColor());
    }

    private void toLogin() {
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra("key_fragment", 768);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes any visible menu or panel. Only when none is open does it
        // reach the default handling, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && (llTop.getVisibility() == View.VISIBLE
                || llSetting.getVisibility() == View.VISIBLE || llCategory.getVisibility() == View.VISIBLE)) {
            hideMenus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A logged-in reader of a book that is not on the shelf is asked whether to shelve it first.
     */
    @Override
    public void onBackPressed() {
        // Guests, and readers whose book is already shelved, leave at once; everyone else gets the
        // dialog and leaves from its callback.
        if (!isCollected && App.getLoginBean() != null && !App.getLoginBean().getToken().isEmpty()) {
            CommonNotice2Dialog dialog = new CommonNotice2Dialog();
            dialog.setComplete("加入书架").setContext("喜欢这本书就加入书架吧").setOnItemClickListener(ok -> {
                dialog.dismiss();
                if (ok) {
                    // Leaves once the answer is in, so the shelf state returned is the real one.
                    finishAfterShelf = true;
                    mViewModel.reqAddABookcase(identCode, bookId);
                } else {
                    finishWithResult();
                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
            return;
        }
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("isCollected", isCollected);
        // Result code 291 carries the current isCollected, whichever path led here.
        setResult(291, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the reading timer only when a chapter is already on screen; while one is
        // loading, showChapter starts the timer instead.
        if (pageView.getPageCount() > 0 && tvLoading.getVisibility() != View.VISIBLE) {
            chapterStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing ends the current timing span and saves the reading position, so both are kept
        // when the reader is left or sent to the background.
        submitReadTime();
        saveRecord();
    }
}
