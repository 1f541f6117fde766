/*
 * Runs a comic reader that keeps a three-chapter window of page image paths in PreloadChapters
 * (prelist, nowlist, nextlist). It shows that window either in a paging ViewPager, forward (mode
 * 1) or reversed (mode 0), or in a zoomable vertical RecyclerView (mode 2). init wires the views,
 * listeners and view-model observers. loadData then fills the window one chapter at a time through
 * loadSDCardData, which uses downloaded chapters from the local database and falls back to network
 * requests. Paging past the current chapter calls loadMoreData, which shifts the window and puts
 * the view back on the same page.
 */
package com.jalnotro.helpservice.module_caricature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.adapter.ChapterRecycleAdapter;
import com.jalnotro.helpservice.module_caricature.adapter.ChapterViewpagerAdapter;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.bean.Comic;
import com.jalnotro.helpservice.module_caricature.bean.PreloadChapters;
import com.jalnotro.helpservice.module_caricature.custom.ComicReaderViewpager;
import com.jalnotro.helpservice.module_caricature.custom.IndexLayout;
import com.jalnotro.helpservice.module_caricature.custom.ReaderMenuLayout;
import com.jalnotro.helpservice.module_caricature.custom.SwitchNightRelativeLayout;
import com.jalnotro.helpservice.module_caricature.custom.ZBubbleSeekBar;
import com.jalnotro.helpservice.module_caricature.custom.ZToast;
import com.jalnotro.helpservice.module_caricature.custom.ZoomRecyclerView;
import com.jalnotro.helpservice.module_caricature.db.helper.DaoHelper;
import com.jalnotro.helpservice.module_caricature.util.NetUtils;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;
import com.tencent.mmkv.MMKV;
import com.xw.repo.BubbleSeekBar;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import razerdp.util.SimpleAnimationUtils;

/**
 * 描述：漫画
 */
public class CaricatureChapterActivity extends BaseMvvmActivity<CaricatureViewModel> {

    /**
     * Adapter position of the first visible item in vertical mode; SwitchModel also sets it when
     * converting a pager position into a list position.
     */
    int mCurrentPosition = 0;

    /**
     * True while an adjacent chapter is being fetched. loadMoreData starts a fetch only when it is
     * false, and preData and nextData drop results that arrive while it is false. While it is
     * true, clickScreen shows a wait toast instead of the menu.
     */
    boolean isLoadingdata = false;

    ComicReaderViewpager mViewpager;

    RelativeLayout mTop;

    RelativeLayout mBottom;

    ReaderMenuLayout menuLayout;

    ImageView mBack;

    TextView mTitle;

    ZBubbleSeekBar mSeekbar;

    RelativeLayout mRLloading;

    TextView mLoadingText;

    ImageView mReload;

    TextView mLoadingTitle;

    RelativeLayout mSwitchModel;

    TextView mNormal;

    TextView mDown;

    SwitchNightRelativeLayout mSwitchNight;

    IndexLayout mIndex;

    ZoomRecyclerView mRecycleView;

    ChapterViewpagerAdapter mAdapter;

    private ChapterRecycleAdapter mVerticalAdapter;

    TextView ivImageBtn;

    ImageView ivDir;

    private ImageView ivComment;

    LinearLayout dirMainContainer;

    private LinearLayout dirItemContainer;

    private ImageView closeTv;

    private TextView totalTv;

    private TextView currentTv;

    private ImageView shareIv;

    private ImageView collectionIv;

    private TextView tvPreChapter;

    private TextView tvNextChapter;

    private EmojiInputKeyboardView emojiInputKeyboardView;

    /**
     * Reading mode: 1 pages forward, 0 pages reversed, 2 scrolls vertically. init reads the saved
     * value from the MMKV key "mDirect", and loadMoreData overwrites it with the mode of whichever
     * view reported the position.
     */
    private int mDirect = 1;

    private Comic mComic;

    /**
     * Three-chapter window: prelist, nowlist and nextlist hold comma-split page paths for the
     * chapters before, at and after comic_chapters, and both adapters read from it.
     */
    private PreloadChapters mPreloadChapters = new PreloadChapters();

    /**
     * Signed offset of the reader past the edge of the current chapter, set by loadMoreData before
     * a fetch. preHandleData and nextHanleData add it to the new chapter boundary so the view
     * stays on the same page after the window shifts.
     */
    private int loadingPosition = 0;

    /**
     * Pixel top of the first visible child in the vertical list, captured on every scroll and
     * passed to scrollToPositionWithOffset so the strip keeps its offset when its data is
     * replaced.
     */
    private int loadingDy = 0;

    /**
     * Chapter number the initial fill starts from; the chapter observer derives its neighbours
     * from it, and a directory click or the details response resets it.
     */
    private int indexId = 1;

    /**
     * First and last visible list positions, refreshed when the vertical list's scroll state
     * changes; prePage and nextPage step from them.
     */
    private int firstItemPosition;

    private int lastItemPosition;

    /**
     * Identifiers from the details response (offline, comicId comes from the intent extra).
     * comicId and cst go into the chapter, directory, collection and comment requests.
     */
    String comicId = "", chapterId = "", cst = "";

    /**
     * Compared as a string; "0" blocks opening and downloading directory rows that are not
     * downloaded, and triggers the closing notice after details load.
     */
    private String statusShelve = "1"; // 0下架 1上架

    private LinearLayoutManager manager;

    /**
     * Chapter number held in nowlist. preHandleData and nextHanleData step it by one, loadPreData
     * and loadNextData derive fetch targets from it, and onDestroy saves it as reading history.
     */
    private int comic_chapters;

    private long comic_id;

    /**
     * Page count of the chapter the current position falls in, chosen by loadMoreData and shown as
     * the title's denominator.
     */
    private int comic_size;

    /**
     * Highest chapter number, from the details response or, offline, from the intent; loadNextData
     * stops fetching beyond it.
     */
    private int maxIndexComic = 1;

    public boolean isLoading;

    private DaoHelper daoHelper;

    /**
     * Whether the comic is in the user's collection. It chooses between the join and delete
     * requests and changes only on a successful response.
     */
    private boolean isHadCollection = false;

    /**
     * Chapter list copied from the first directory response only; later responses leave it
     * unchanged.
     */
    private List<CaricatureDirectoryBean.ChapterListBean> datas = new ArrayList<>();

    private List<String> comic_chapter_title;

    /**
     * Title TextViews of the directory rows, in row order, so position i maps to the i-th row;
     * refreshDirectoryIndexView indexes it with comic_chapters - 1.
     */
    private List<TextView> dirTvs = new ArrayList<>();

    /**
     * Chapters handed to the download service in one request: the clicked chapter first, then any
     * already recorded for this comic.
     */
    private List<CaricatureDirectoryBean.ChapterListBean> selectedList = new ArrayList<>();

    private CaricatureDirectoryBean selectBean;

    /**
     * Downloads the bound service reports as in progress, used by initDirectory to mark rows as
     * downloaded.
     */
    private List<CaricatureDirectoryBean> selectedListService = new ArrayList<>();

    private CaricatureDownLoadService.DownLoadBinder downLoadBinder;

    private CaricatureDownLoadService myService;

    private Switch turnSwitch;

    /**
     * When false, taps on the left and right thirds of the screen no longer turn pages; turnSwitch
     * sets it.
     */
    private boolean isClickToSkip = true;

    /**
     * Step of the initial three-chapter fill: 0 fills nowlist, 1 fills prelist, 2 fills nextlist.
     * When a call finds it at 3, the call resets it and the fill stops.
     */
    private int pleaseNum = 0;

    /**
     * Set once the download service is bound, so onDestroy unbinds only then; offline loads do not
     * bind.
     */
    private boolean isServiceBound = false;

    /**
     * isDetailsObserved and isChapterObserved stop loadData from registering its observers again
     * when reload calls it; each observeForever call with a new lambda would add another observer.
     */
    private boolean isDetailsObserved = false;

    private boolean isChapterObserved = false;

    /**
     * ButterKnife binds this to the back and close buttons; it delegates to the no-argument
     * finish.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void finish(View view) {
        finish();
    }

    @OnClick(R.id.iv_error)
    public void reload(View view) {
        // Retries the load while the overlay shows retry text. Online, the details observer
        // already exists, so loadData only re-requests details.
        loadData();
        mRLloading.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.GONE);
        mLoadingText.setText("正在重新加载，请稍后");
    }

    @OnClick(R.id.iv_boy)
    public void SwitchToLeftToRight(View view) {

    }

    public void SwitchToRightToLeft(View view) {

    }

    /**
     * Moves the reader between the pager and vertical layouts while keeping the same page. Both
     * adapters read the same mPreloadChapters, so only the position is converted. The reversed
     * pager counts pages from the other end, so position p in one order becomes size - p - 1 in
     * the other. Passing the current mode does nothing.
     */
    public void SwitchModel(int direct) {

        if (mDirect == direct) {
            return;
        }

        // 切换到长条
        if (direct == 2) {
            mRecycleView.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.GONE);

            mAdapter.clearList();

            int currentItem = mViewpager.getCurrentItem();

            mVerticalAdapter.setDatas(mPreloadChapters);

            // Forward pager positions equal list positions, and reversed ones are mirrored: with
            // 20 pages, reversed item 5 becomes list position 14.
            if (mDirect == 1) {
                // 正序
                mRecycleView.scrollToPosition(currentItem);
                mCurrentPosition = currentItem;
            } else if (mDirect == 0) {
                // 逆序
                mRecycleView.scrollToPosition(mPreloadChapters.getDataSize() - currentItem - 1);
                mCurrentPosition = mPreloadChapters.getDataSize() - currentItem - 1;
            }

            mAdapter.setDirection(direct);
            // Progress counts pages from 1 within the current chapter: with 8 prelist pages,
            // position 14 shows 7.
            mSeekbar.setProgress(mCurrentPosition - mPreloadChapters.getPreSize() + 1);
        } else {
            mRecycleView.setVisibility(View.GONE);
            mViewpager.setVisibility(View.VISIBLE);

            mVerticalAdapter.clearList();

            // index is the page's position in the opposite order of the target pager, because the
            // new item is set to size - index - 1. From list position 14 of 20 to forward: index
            // 5, item 14; to reversed: index 14, item 5. Pager to pager mirrors the item, so
            // forward 3 becomes reversed 16.
            int index = 0;

            // 当前状态
            if (mDirect == 2) {
                // 竖向切换到某个方向
                // 而原来的列表已经是重新排列过的
                if (direct == 0) {
                    // 逆序
                    // 直接计算出当前的位置应该去判断
                    index = mCurrentPosition;
                } else {
                    // 正序
                    index = mPreloadChapters.getDataSize() - mCurrentPosition - 1;
                }

            } else {
                // 横向滑动，不同方向的列表排序也不同
                // 所以去将当前页面的item pos，记录为直接切换后新列表的对应排序pos
                // 所以要先取值
                index = mViewpager.getCurrentItem();
            }

            // 切换之后，相应的列表排序已经在直接 数据的排序，将位置记录好
            mAdapter = new ChapterViewpagerAdapter(this, mPreloadChapters, direct);
            // A new adapter is built for the target direction so its page order matches, and the
            // tap listener must be attached again because it lives on the adapter.
            mAdapter.setListener((view, x, y) -> clickScreen(x, y));
            mViewpager.setAdapter(mAdapter);
            // 位置定位在转换之后的List上
            mViewpager.setCurrentItem(mPreloadChapters.getDataSize() - index - 1, false);

        }

        // mDirect is updated only after the conversions above, which read the previous value to
        // know the old order.
        mSwitchModel.setVisibility(View.GONE);

        mDirect = direct;

        initReaderModule(mDirect);
    }

    @OnClick(R.id.iv_down_model)
    public void SwitchToUpToDown(View view) {

    }

    public void toIndex(View view) {
        // Swaps the menu for the chapter index overlay.
        menuLayout.setVisibility(View.GONE);
        mIndex.setVisibility(View.VISIBLE);
    }

    public void toSwitch(View view) {
        // Toggles the mode panel from the settings button and closes the menu and chapter index,
        // so only one overlay shows.
        menuLayout.setVisibility(View.GONE);
        if (!mSwitchModel.isShown()) {
            mSwitchModel.setVisibility(View.VISIBLE);
        } else {
            mSwitchModel.setVisibility(View.GONE);
        }

        if (mIndex.isShow()) {
            mIndex.setVisibility(View.GONE);
        }
    }

    public void toDownload(View view) {

    }

    public void toHorizontal(View view) {

    }

    public void toSwitchNight(View view) {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Entry point from the base MVVM activity: starts the reader with the Comic and chapter
        // extras. loadData reads the other extras later.
        init((Comic) getIntent().getSerializableExtra("comic"), getIntent().getIntExtra("comic_chapter", 0));
    }

    /**
     * Builds the whole screen: finds views, sets up both adapters and their position listeners,
     * requests details, starts loadData, then registers observers for directory, collection,
     * share, history and comment results and attaches button handlers. Both layouts are set up
     * whatever the mode; visibility decides which one is used.
     */
    @SuppressLint("SetTextI18n")
    public void init(Comic comic, int comic_chapter) {

        mComic = comic;
        isLoading = true;
        // Saved reading mode, defaulting to 1 (forward pages) when none was stored.
        mDirect = MMKV.defaultMMKV().decodeInt("mDirect", 1);
        daoHelper = new DaoHelper(this);

        mViewpager = (ComicReaderViewpager) findViewById(R.id.vp_chapters);
        mTop = (RelativeLayout) findViewById(R.id.rl_top);
        mBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        menuLayout = (ReaderMenuLayout) findViewById(R.id.rl_menu);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSeekbar = (ZBubbleSeekBar) findViewById(R.id.sb_seekbar);
        mRLloading = (RelativeLayout) findViewById(R.id.rl_loading);
        mLoadingText = (TextView) findViewById(R.id.tv_loading);
        mReload = (ImageView) findViewById(R.id.iv_error);
        mLoadingTitle = (TextView) findViewById(R.id.tv_loading_title);
        mSwitchModel = (RelativeLayout) findViewById(R.id.rl_switch_model);
        mNormal = (TextView) findViewById(R.id.iv_normal_model);
        mDown = (TextView) findViewById(R.id.iv_down_model);
        mSwitchNight = (SwitchNightRelativeLayout) findViewById(R.id.rl_switch_night);
        mIndex = (IndexLayout) findViewById(R.id.rl_index);
        mRecycleView = (ZoomRecyclerView) findViewById(R.id.rv_chapters);
        ivImageBtn = (TextView) findViewById(R.id.iv_setting);
        ivDir = (ImageView) findViewById(R.id.iv_dir);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        dirMainContainer = (LinearLayout) findViewById(R.id.dir_main_container);
        dirItemContainer = (LinearLayout) findViewById(R.id.dir_container);
        closeTv = (ImageView) findViewById(R.id.close_tv);
        totalTv = (TextView) findViewById(R.id.total_tv);
        currentTv = (TextView) findViewById(R.id.current_tv);
        shareIv = (ImageView) findViewById(R.id.iv_share);
        collectionIv = (ImageView) findViewById(R.id.iv_more);
        tvPreChapter = (TextView) findViewById(R.id.tvPreChapter);
        tvNextChapter = (TextView) findViewById(R.id.tvNextChapter);
        emojiInputKeyboardView = findViewById(R.id.emojiKeboardView);
        turnSwitch = findViewById(R.id.turn_btn);

        mBack.setOnClickListener(view -> finish());

        // The status-bar calls in setNavigation exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            setNavigation();
        }

        mAdapter = new ChapterViewpagerAdapter(this);
        mAdapter.setDirection(mDirect);
        // Keeps four pages on each side of the current one alive, so nearby images stay laid out
        // while paging.
        mViewpager.setOffscreenPageLimit(4);
        mAdapter.setListener(new ChapterViewpagerAdapter.OnceClickListener() {
            @Override
            public void onClick(View view, float x, float y) {
                clickScreen(x, y);
            }
        });
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to a 1-based page within the current chapter. Forward
                // mode skips prelist; reversed mode skips nextlist, which comes first there. With
                // 10 prelist pages, position 12 shows progress 3. loadMoreData then checks whether
                // the position left the current chapter.
                hiddenMenu();

                if (mAdapter.getDirection() == 1) {
                    mSeekbar.setProgress(position - mPreloadChapters.getPrelist().size() + 1);
                } else {
                    mSeekbar.setProgress(position - mPreloadChapters.getNextlist().size() + 1);
                }

                loadMoreData(position, mAdapter.getDirection(), 0);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The vertical adapter starts empty and receives the window from fillData, SwitchModel or
        // the chapter shift methods.
        mVerticalAdapter = new ChapterRecycleAdapter(CaricatureChapterActivity.this, R.layout.item_comic_reader);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mVerticalAdapter);
        mRecycleView.setEnableScale(true);
        mRecycleView.setTouchListener(new ZoomRecyclerView.OnTouchListener() {
            @Override
            public void clickScreen(float x, float y) {
                CaricatureChapterActivity.this.clickScreen(x, y);
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = recyclerView.getChildAt(0);
                // Top of the first child, negative once it is partly scrolled off, saved so a
                // window shift can restore the same pixel offset.
                int loadingDy = view.getTop();
                CaricatureChapterActivity.this.loadingDy = loadingDy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) manager;
                    firstItemPosition = layoutManager.findFirstVisibleItemPosition();

                    lastItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Acts only when the first visible item changes, so settling on the same item
                    // does not start another load.
                    if (firstItemPosition != mCurrentPosition) {
                        mCurrentPosition = firstItemPosition;
                        mSeekbar.setProgress(mCurrentPosition - mPreloadChapters.getPrelist().size() + 1);

                        loadMoreData(mCurrentPosition, 2, loadingDy);

                        // Position 0 or the last loaded item means an edge of the loaded window is
                        // on screen.
                        if (firstItemPosition == 0 || (lastItemPosition == mPreloadChapters.getDataSize() - 1)) {
                            ZToast.makeText(CaricatureChapterActivity.this, "没有了", 2000).show();
                        }
                    }
                }
            }
        });

        mSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

                // Inverse of the mapping in onPageSelected: forward progress 3 with 10 prelist
                // pages goes to item 12. Vertical mode scrolls the list with the same prelist
                // offset.
                if (mAdapter.getDirection() == 0) {
                    // 逆序
                    mViewpager.setCurrentItem(progress + mPreloadChapters.getNextlist().size() - 1);
                } else if (mAdapter.getDirection() == 1) {
                    mViewpager.setCurrentItem(progress + mPreloadChapters.getPrelist().size() - 1);
                } else {
                    mRecycleView.smoothScrollToPosition(progress + mPreloadChapters.getPrelist().size() - 1);
                }

            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {

            }
        });

        // A null listener still makes the overlay clickable, so taps on it are consumed instead of
        // reaching the reader below.
        mRLloading.setOnClickListener(null);

        initReaderModule(mDirect);

        // Details for the comic are requested up front; loadData registers the observer that
        // handles the response.
        mViewModel.reqDetails(getIntent().getStringExtra("comicId"));

        loadData();

        // The directory is requested only in onServiceConnected, so it arrives after the download
        // service binds. The header shows the chapter count and indexId, and the panel is rebuilt
        // on every response.
        mViewModel.getDirectory().observeForever(datas -> {

            if (this.datas.size() <= 0) {
                this.datas.addAll(datas.getData().getChapterList());
            }

            totalTv.setText("连载中 共" + datas.getData().getChapterList().size() + "话");


            currentTv.setText("看至第" + indexId + "话");
            initDirectory(datas.getData().getChapterList(), datas.getData().getHaveSeeIndexChapter());
        });

        mViewModel.getJoinCollection().observeForever(datas -> {
            // Only code "0" counts as success; otherwise the server message is shown and the
            // collection state stays as it was.
            if ("0".equals(datas.getCode())) {
                isHadCollection = true;
                collectionIv.setImageResource(R.mipmap.xs_yd_gn_press);
                ZToast.makeText(CaricatureChapterActivity.this, "收藏成功", 2300).show();
            } else {
                ZToast.makeText(CaricatureChapterActivity.this, datas.getMsg(), 2300).show();
            }
        });

        mViewModel.getDeleteCollection().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                isHadCollection = false;
                collectionIv.setImageResource(R.mipmap.xs_yd_gn);
                ZToast.makeText(CaricatureChapterActivity.this, "已取消收藏", 2300).show();
            } else {
                ZToast.makeText(CaricatureChapterActivity.this, datas.getMsg(), 2300).show();
            }
        });

        mViewModel.getShare().observeForever(datas -> {

        });

        mViewModel.getUpdateHistory().observeForever(datas -> {

        });


        // The mode buttons save the choice before switching, so the next reader opens in the same
        // mode.
        mNormal.setOnClickListener(v -> {
            MMKV.defaultMMKV().encode("mDirect", 1);
            SwitchModel(1);
        });
        mDown.setOnClickListener(v -> {
            MMKV.defaultMMKV().encode("mDirect", 2);
            SwitchModel(2);
        });
        ivImageBtn.setOnClickListener(view -> toSwitch(view));
        ivDir.setOnClickListener(view -> {
            hiddenMenu();
            dirMainContainer.setVisibility(View.VISIBLE);
        });
        closeTv.setOnClickListener(view -> {
            dirMainContainer.setVisibility(View.GONE);
        });
        // Sends delete or join depending on the current state; the icon changes only in the
        // response observers.
        collectionIv.setOnClickListener(view -> {
            if (isHadCollection) {
                mViewModel.reqDeleteCollection(comicId);
            } else {
                mViewModel.reqJoinCollection(comicId);
            }
        });
        shareIv.setOnClickListener(view -> {
            // Requests the share record, then shares the first page of the current chapter as the
            // image, or an empty image URL when nowlist is null or empty. The comic name extra
            // serves as both title and text.
            mViewModel.reqShare(comicId);
            List<String> nowlist = mPreloadChapters.getNowlist();

            String imgUrl = "";

            if (null != nowlist && nowlist.size() > 0) {
                imgUrl = nowlist.get(0);
            }

            ShareUtils.shareToApp(this, getIntent().getStringExtra("name"), getIntent().getStringExtra("name"), imgUrl, comicId, "漫画", "");
        });
        tvPreChapter.setOnClickListener(view -> prePage());
        tvNextChapter.setOnClickListener(view -> nextPage());
        ivComment.setOnClickListener(view -> {
            hiddenMenu();
            emojiInputKeyboardView.setVisibility(View.VISIBLE);
        });
        turnSwitch.setOnCheckedChangeListener((compoundButton, b) -> isClickToSkip = b);

        emojiInputKeyboardView.setOnSendListener(content -> {
            // Sending clears the input first. Without a login the content is dropped and
            // ContentActivity opens with the bundle extras; otherwise only non-blank trimmed text
            // is submitted.
            emojiInputKeyboardView.hideKeyboard();
            emojiInputKeyboardView.setText("");
            if (App.getLoginBean() == null) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", -1);
                mBundle.putInt("key_fragment", 768);
                Intent intent = new Intent(CaricatureChapterActivity.this, ContentActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
            } else {
                if (content.trim().length() > 0) {
                    mViewModel.reqSubmitComment(content.trim(), cst, comicId);
                } else {
                    ToastMaster.toast("不能输入空字符");
                }
            }


        });

        mViewModel.getSubmitComment().observeForever(datas -> {
            // Reports the comment result by code, where "0" is success.
            if ("0".equals(datas.getCode())) {
                ZToast.makeText(CaricatureChapterActivity.this, "评论成功", 2000).show();
            } else {
                ZToast.makeText(CaricatureChapterActivity.this, "评论失败，请重新评论", 2000).show();
            }
        });
    }

    /**
     * Rebuilds the chapter panel from scratch with one row per chapter and highlights the
     * last-seen chapter. A row is marked downloaded when the local database record or an
     * in-progress service download contains its chapter number. Each row gets a click that jumps
     * to the chapter and a download button. Hides the loading overlay when done.
     */
    private void initDirectory(List<CaricatureDirectoryBean.ChapterListBean> chapterList, int haveSeeIndexChapter) {
        dirItemContainer.removeAllViews();
        dirTvs.clear();
        for (int i = 0; i < chapterList.size(); i++) {
            final CaricatureDirectoryBean.ChapterListBean chapterListBean = chapterList.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_chapter_dir, null);
            TextView tvName = (TextView) view.findViewById(R.id.name_tv);
            TextView tvDowned = (TextView) view.findViewById(R.id.downed_tv);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.down_img);

            tvName.setText("第" + chapterListBean.getIndexChapter() + "话");
            if (haveSeeIndexChapter == chapterListBean.getIndexChapter()) {
                tvName.setTextColor(ContextCompat.getColor(CaricatureChapterActivity.this, R.color.colorMhTheme));
            }


            // The database is queried once per row by the row's comicId; the download handler
            // below also captures the result.
            final CaricatureDirectoryBean caricatureDirectoryBean = daoHelper.findDBDownloadItems(chapterListBean.getComicId());
            if (null != caricatureDirectoryBean) {

                for (CaricatureDirectoryBean.ChapterListBean chapterListBean1 : caricatureDirectoryBean.getChapterList()) {
                    if (chapterListBean1.getIndexChapter() == chapterListBean.getIndexChapter()) {
                        ll.setVisibility(View.GONE);
                        tvDowned.setVisibility(View.VISIBLE);
                    }
                }

            }
            // Matches in-progress downloads first by this screen's comicId, then by chapter
            // number.
            for (CaricatureDirectoryBean serviceBean : selectedListService) {
                if (comicId.equals(serviceBean.getComicId())) {
                    for (CaricatureDirectoryBean.ChapterListBean chapterListBean2 : serviceBean.getChapterList()) {
                        if (chapterListBean2.getIndexChapter() == chapterListBean.getIndexChapter()) {
                            ll.setVisibility(View.GONE);
                            tvDowned.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Row index, valid for dirTvs because each row's title is appended in the same loop
            // order.
            final int position = i;

            view.findViewById(R.id.item_container).setOnClickListener(v -> {
                // For a delisted comic only rows whose download button is still visible show the
                // notice; downloaded rows still open.
                if (statusShelve.equals("0")) {
                    if (ll.getVisibility() == View.VISIBLE) {
                        final CommonNotice2Dialog commonNotice2Dialog = new CommonNotice2Dialog();
                        commonNotice2Dialog.setCompleteColor(R.color.record_duraton).setContext("此漫画已下架").setOnItemClickListener(is -> {
                            if (is) {

                                commonNotice2Dialog.dismiss();
                            }
                            commonNotice2Dialog.dismiss();
                        });
                        commonNotice2Dialog.show(getSupportFragmentManager(), commonNotice2Dialog.getTag());
                        return;
                    }
                }
                // Jumping restarts the three-step fill: pleaseNum goes back to 0 with an empty
                // window, so loadSDCardData fills nowlist, prelist and nextlist again for the
                // chosen chapter.
                pleaseNum = 0;
                mPreloadChapters = new PreloadChapters();

                indexId = comic_chapters = chapterListBean.getIndexChapter();

                changeTvStatus(dirTvs.get(position));
                loadSDCardData(chapterListBean.getComicId(), indexId);
                // Slides the panel left by its own width over one second and hides it when the
                // animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, -dirMainContainer.getWidth(), 0, 0);
                translateAnimation.setDuration(1000);
                translateAnimation.setAnimationListener(new SimpleAnimationUtils.AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dirMainContainer.setVisibility(View.GONE);
                    }
                });
                dirMainContainer.startAnimation(translateAnimation);
            });

            ll.setOnClickListener(v -> {
                if (statusShelve.equals("0")) {
                    final CommonNotice2Dialog commonNotice2Dialog = new CommonNotice2Dialog();
                    commonNotice2Dialog.setCompleteColor(R.color.record_duraton).setContext("此漫画已下架").setOnItemClickListener(is -> {
                        if (is) {

                            commonNotice2Dialog.dismiss();
                        }
                        commonNotice2Dialog.dismiss();
                    });
                    commonNotice2Dialog.show(getSupportFragmentManager(), commonNotice2Dialog.getTag());
                    return;
                }


                // The clicked chapter goes first, followed by chapters already stored for this
                // comic, and the combined list replaces the stored bean's chapter list before it
                // is parcelled to the service.
                selectedList.clear();

                selectedList.add(chapterListBean);

                String comicId = getIntent().getStringExtra("comicId");

                if (null != caricatureDirectoryBean) {
                    selectBean = caricatureDirectoryBean;
                    selectedList.addAll(selectBean.getChapterList());
                    selectBean.setChapterList(selectedList);
                } else {
                    // With no stored record, a new bean is built from intent extras, and the
                    // last-seen chapter defaults to 1.
                    selectBean = new CaricatureDirectoryBean();
                    selectBean.setComicName(getIntent().getStringExtra("name"));
                    selectBean.setComicId(comicId);
                    selectBean.setHaveSeeIndexChapter(getIntent().getIntExtra("haveSeeIndexChapter", 1));
                    selectBean.setChapterList(selectedList);
                }

                Bundle mBundle = new Bundle();

                mBundle.putParcelable("data", selectBean);

                Intent mIntent = new Intent(this, CaricatureDownLoadService.class);

                mIntent.putExtras(mBundle);

                startService(mIntent);


                // The row shows as downloaded as soon as the service is started, without waiting
                // for the download to finish.
                ll.setVisibility(View.GONE);
                tvDowned.setVisibility(View.VISIBLE);

            });

            dirTvs.add(tvName);

            dirItemContainer.addView(view);
        }

        getDataFinish();

    }

    /**
     * Colors exactly the given title with the theme color and resets every other title to white,
     * comparing by reference.
     */
    private void changeTvStatus(TextView tv) {
        for (TextView textView : dirTvs) {
            if (textView == tv) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorMhTheme));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only shows the loading overlay; the new intent's extras are not read here.
        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在加载,请稍后...");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    public void clickScreen(float x, float y) {
        // x is compared as a fraction of the width. Below 0.336 it pages back; below 0.666 it
        // hides the keyboard and toggles the menu; otherwise it pages forward. For example, x =
        // 0.5 opens the menu unless a chapter is loading, and x = 0.8 calls nextPage only when
        // isClickToSkip is on.
        double d = x;
        if (d < 0.336) {
            if (isClickToSkip) {
                prePage();
            }
        } else if (d < 0.666) {
            hideSoftKeyboard(CaricatureChapterActivity.this);
            if (!isLoadingdata) {
                showMenu();
            } else {
                ZToast.makeText(CaricatureChapterActivity.this, "正在载入，请稍后", 2000).show();
            }
        } else {
            if (isClickToSkip) {
                nextPage();
            }
        }
    }

    public static void hideSoftKeyboard(Activity context) {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        View v = context.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置状态栏为全透明
     */
    @RequiresApi(api = 21)
    private void setNavigation() {
        // Lets content draw under a fully transparent status bar by laying out fullscreen and
        // having the window paint system bar backgrounds.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.setStatusBarColor(Color.parseColor("#00000000"));
    }

    // 阅读模式按钮样式：1翻页 2长条
    private void initReaderModule(int mDirect) {

        // Highlights the active mode button in orange and dims the other. Mode 0 changes neither,
        // so the earlier styling stays.
        if (mDirect == 1) {
            mSeekbar.setSeekBarColor(true);
            mDown.setTextColor(ContextCompat.getColor(this, R.color.white));
            mDown.setBackgroundResource(R.drawable.switch_read_btn_bg2);
            mNormal.setTextColor(Color.parseColor("#FF4208"));
            mNormal.setBackgroundResource(R.drawable.switch_read_btn_bg1);
        } else if (mDirect == 0) {

        } else {
            // 切换到长条
            mSeekbar.setSeekBarColor(true);
            mNormal.setTextColor(ContextCompat.getColor(this, R.color.white));
            mNormal.setBackgroundResource(R.drawable.switch_read_btn_bg2);
            mDown.setTextColor(Color.parseColor("#FF4208"));
            mDown.setBackgroundResource(R.drawable.switch_read_btn_bg1);
        }
    }

    /**
     * Shows a freshly filled window at the first page of nowlist and sets the seek bar's range to
     * that chapter's page count. With prelist 8, nowlist 12 and nextlist 10, vertical and forward
     * start at position 8. Reversed starts at 10 + 12 - 1 = 21, because that order puts nextlist
     * first and the current chapter's first page last in its block.
     */
    public void fillData(PreloadChapters datas) {

        if (mDirect == 2) {
            // 竖向
            mVerticalAdapter.setDatas(datas);
            mRecycleView.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.GONE);

            mRecycleView.scrollToPosition(datas.getPrelist().size());
            mCurrentPosition = datas.getPrelist().size();
            mSeekbar.setProgress(1);

        } else {

            mRecycleView.setVisibility(View.GONE);
            mViewpager.setVisibility(View.VISIBLE);

            mAdapter.setDatas(datas);
            if (mAdapter.getDirection() == 0) {
                mViewpager.setCurrentItem(datas.getNextlist().size() + datas.getNowlist().size() - 1, false);
            } else {
                mViewpager.setCurrentItem(datas.getPrelist().size(), false);
            }

        }

        mSeekbar.setmMax(datas.getNowlist().size());

    }


    /**
     * Overloads Activity.setTitle for String arguments and writes to the custom title bar, not the
     * window title.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void getDataFinish() {
        // Hides the loading overlay; called after the directory is built and on the offline path.
        mRLloading.setVisibility(View.GONE);
    }

    /**
     * 显示菜单
     */
    public void showMenu() {
        // Toggles the menu and closes every other overlay, including the chapter panel and the
        // comment input.
        if (!menuLayout.isShow()) {
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            menuLayout.setVisibility(View.GONE);
        }

        if (mIndex.isShow()) {
            mIndex.setVisibility(View.GONE);
        }

        if (mSwitchModel.isShown()) {
            mSwitchModel.setVisibility(View.GONE);
        }

        emojiInputKeyboardView.setVisibility(View.GONE);

        dirMainContainer.setVisibility(View.GONE);

    }

    /**
     * Applies a window that just moved forward and puts the view at position. In vertical mode dy
     * restores the pixel offset of the first visible row. The seek bar maximum follows the new
     * current chapter.
     */
    public void nextChapter(PreloadChapters datas, int position, int dy) {

        if (mDirect == 2) {
            mVerticalAdapter.setDatas(datas);
            manager.scrollToPositionWithOffset(position, dy);
            mSeekbar.setProgress(position - datas.getPreSize());

        } else {
            mAdapter.setDatas(datas);
            mViewpager.setCurrentItem(position, false);
            if (indexId == 1) {
                if (mAdapter.getDirection() == 1) {
                    mSeekbar.setProgress(1);
                } else {
                    mSeekbar.setProgress(datas.getNowlist().size());
                }
            }
        }

        mSeekbar.setmMax(datas.getNowlist().size());
    }

    /**
     * Counterpart of nextChapter after a backward shift. When indexId is 1, pager progress goes to
     * the chapter's last page in forward mode and to 1 in reversed mode.
     */
    public void preChapter(PreloadChapters datas, int position, int dy) {

        if (mDirect == 2) {

            mVerticalAdapter.setDatas(datas);
            manager.scrollToPositionWithOffset(position, dy);
            mSeekbar.setProgress(position - datas.getPreSize());

        } else {
            mAdapter.setDatas(datas);
            mViewpager.setCurrentItem(position, false);

            if (indexId == 1) {
                if (mAdapter.getDirection() == 1) {
                    mSeekbar.setProgress(datas.getNowlist().size());
                } else {
                    mSeekbar.setProgress(1);
                }
            }

        }

        mSeekbar.setmMax(datas.getNowlist().size());
    }

    /**
     * Finds which chapter block a position falls in and starts at most one fetch when the position
     * leaves nowlist. Forward and vertical modes order the blocks prelist, nowlist, nextlist;
     * reversed orders them nextlist, nowlist, prelist. The position is also rebased to a page
     * within its chapter for the title. Forward example with prelist 8 and nowlist 12: item 7
     * gives loadingPosition 0 and a backward fetch, item 20 gives 0 and a forward fetch, and item
     * 10 becomes index 2, titled 3/12.
     */
    public void loadMoreData(int currentItem, int direct, int dy) {

        // The caller's mode becomes the reader mode, so later loads use the layout that reported
        // the position.
        mDirect = direct;

        switch (direct) {
            case 0:

                if (currentItem < mPreloadChapters.getNextlist().size()) {
                    // Zero or negative: how far the reader went into the leading block, measured
                    // from its last page; nextlist 10 and item 7 give -2.
                    loadingPosition = currentItem - mPreloadChapters.getNextlist().size() + 1;
                    // 到后一章
                    comic_size = mPreloadChapters.getNextlist().size();
                    // 载入后一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadNextData(dy);
                    }
                } else if (currentItem >= mPreloadChapters.getNextlist().size() + mPreloadChapters.getNowlist().size()) {
                    // Zero or more: offset into the trailing block; nextlist 10, nowlist 12 and
                    // item 23 give 1.
                    loadingPosition = currentItem - mPreloadChapters.getNextlist().size() - mPreloadChapters.getNowlist().size();
                    // 到前一章
                    comic_size = mPreloadChapters.getPrelist().size();
                    currentItem = currentItem - mPreloadChapters.getNextlist().size() - mPreloadChapters.getNowlist().size();
                    // 载入前一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadPreData(dy);
                    }
                } else {
                    isLoadingdata = false;
                    // 不用加载
                    comic_size = mPreloadChapters.getNowlist().size();
                    currentItem = currentItem - mPreloadChapters.getNextlist().size();
                }
                break;

            case 1:

                if (currentItem < mPreloadChapters.getPrelist().size()) {
                    loadingPosition = currentItem - mPreloadChapters.getPrelist().size() + 1;
                    // 到前一章
                    comic_size = mPreloadChapters.getPrelist().size();
                    // 载入前一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadPreData(dy);
                    }
                } else if (currentItem >= mPreloadChapters.getPrelist().size() + mPreloadChapters.getNowlist().size()) {
                    loadingPosition = currentItem - mPreloadChapters.getPrelist().size() - mPreloadChapters.getNowlist().size();
                    // 到后一章
                    comic_size = mPreloadChapters.getNextlist().size();
                    currentItem = currentItem - mPreloadChapters.getPrelist().size() - mPreloadChapters.getNowlist().size();
                    // 载入后一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadNextData(dy);
                    }
                } else {
                    isLoadingdata = false;
                    // 不用加载
                    comic_size = mPreloadChapters.getNowlist().size();
                    currentItem = currentItem - mPreloadChapters.getPrelist().size();
                }

                break;

            // Vertical mode uses the same block order as forward paging.
            case 2:

                if (currentItem < mPreloadChapters.getPrelist().size()) {
                    loadingPosition = currentItem - mPreloadChapters.getPrelist().size() + 1;
                    // 到前一章
                    comic_size = mPreloadChapters.getPrelist().size();
                    // 载入前一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadPreData(dy);
                    }
                } else if (currentItem >= mPreloadChapters.getPrelist().size() + mPreloadChapters.getNowlist().size()) {
                    loadingPosition = currentItem - mPreloadChapters.getPrelist().size() - mPreloadChapters.getNowlist().size();
                    // 到后一章
                    comic_size = mPreloadChapters.getNextlist().size();
                    currentItem = currentItem - mPreloadChapters.getPrelist().size() - mPreloadChapters.getNowlist().size();
                    // 载入后一章
                    if (!isLoadingdata) {
                        isLoadingdata = true;
                        loadNextData(dy);
                    }
                } else {
                    isLoadingdata = false;
                    // 不用加载
                    comic_size = mPreloadChapters.getNowlist().size();
                    currentItem = currentItem - mPreloadChapters.getPrelist().size();
                }
                break;

            default:
                // Unknown modes title the page as index 0.
                currentItem = 0;
                break;
        }

        // The title and the directory highlight update on every position report, whether or not a
        // load started.
        setTitleThis(comic_size, currentItem, direct);

        refreshDirectoryIndexView();
    }

    /**
     * Builds "page/total". Forward and vertical modes show index + 1; reversed counts from the
     * end. For a 12-page chapter at index 3, forward shows 4/12 and reversed 9/12. updateComic
     * receives the same page number.
     */
    public void setTitleThis(int comic_chapter, int comic_current, int direct) {

        String title;

        if (direct == 1 || direct == 2) {
            comic_current = comic_current + 1;
            title = comic_current + "/" + comic_chapter;
            updateComic(comic_current);
        } else {
            // 逆序
            comic_current = comic_chapter - comic_current;
            title = comic_current + "/" + comic_chapter;
            updateComic(comic_current);
        }

        setTitle(title);
    }


    /**
     * comic_chapters is the chapter held in nowlist, and prelist already holds the chapter before
     * it, so the fetch target is two back. For example, while reading chapter 5, prelist holds 4
     * and chapterIndex is 3.
     */
    public void loadPreData(int dy) {

        int chapterIndex = comic_chapters - 2;

        // Below chapter 1 nothing is fetched, but the window still shifts back with an empty
        // prelist. When reading chapter 2, prelist holds chapter 1 and the target is 0, so chapter
        // 1 becomes nowlist.
        if (chapterIndex < 1) {
            // 已经在最开始的一章
            mPreloadChapters.setNextlist(mPreloadChapters.getNowlist());
            mPreloadChapters.setNowlist(mPreloadChapters.getPrelist());
            mPreloadChapters.setPrelist(new ArrayList<>());
            preHandleData(dy);
        } else {
            // 并没有第一章
            loadPreDataFromSDCard(comicId, chapterIndex);
        }
    }

    /**
     * Mirror of loadPreData: nextlist already holds the chapter after comic_chapters, so the
     * target is two ahead. Past maxIndexComic the window shifts forward with an empty nextlist.
     * With maxIndexComic 10 while reading 9, target 11 is skipped and chapter 10 becomes current.
     */
    public void loadNextData(int dy) {

        int chapterIndex = comic_chapters + 2;

        if (chapterIndex > maxIndexComic) {

            // 已经在最后一章
            mPreloadChapters.setPrelist(mPreloadChapters.getNowlist());
            mPreloadChapters.setNowlist(mPreloadChapters.getNextlist());
            mPreloadChapters.setNextlist(new ArrayList<>());
            nextHanleData(dy);
        } else {
            // 并没有最后一章
            loadNextDataFromSDCard(comicId, chapterIndex);
        }

    }

    /**
     * Steps one page back. Vertical mode scrolls to the item before the first visible one; at the
     * top it warns on chapter 1 or earlier and otherwise scrolls to the first nowlist page. The
     * pager warns at item 0.
     */
    public void prePage() {

        if (mDirect == 2) {

            // 滑动到前PageX正常状态
            int roundY = firstItemPosition - 1;

            if (roundY >= 0) {
                mRecycleView.smoothScrollToPosition(roundY);
            } else {
                if (comic_chapters <= 1) {
                    ZToast.makeText(this, "已经是第一页了", 2000).show();
                } else {
                    mRecycleView.smoothScrollToPosition(mPreloadChapters.getPreSize());
                }
            }

        } else {
            int currentItem = mViewpager.getCurrentItem() - 1;
            if (currentItem >= 0) {
                mViewpager.setCurrentItem(currentItem);
            } else {
                ZToast.makeText(this, "已经是第一页了", 2000).show();
            }
        }
    }

    public void nextPage() {

        // prePos + roundY + 1 reduces to lastItemPosition + 1, the item after the last visible
        // one, so last visible 14 scrolls to 15. The pager stops at the adapter's last item.
        if (mDirect == 2) {
            // 到达上一页记录位置
            int prePos = mPreloadChapters.getPreSize();
            // 当前页的正常位置
            int roundY = lastItemPosition - prePos;
            mRecycleView.smoothScrollToPosition(prePos + roundY + 1);
        } else {
            int currentItem = mViewpager.getCurrentItem() + 1;
            if (currentItem < mAdapter.getCount()) {
                mViewpager.setCurrentItem(currentItem);
            } else {
                ZToast.makeText(this, "已经是最后一页了", 2000).show();
            }
        }
    }

    /**
     * Starts the first fill. Offline, everything comes from intent extras and the local database,
     * and any window list still null is replaced with an empty one so fillData can size it.
     * Online, the first call registers the details observer and later calls only re-request
     * details. The chapter observers further down are registered once.
     */
    private void loadData() {

        if (NetUtils.getNetworkState(this) == 0) {
            // 无网络

            comicId = getIntent().getStringExtra("comicId");

            indexId = comic_chapters = getIntent().getIntExtra("haveSeeIndexChapter", 1);

            maxIndexComic = getIntent().getIntExtra("maxIndexComic", 1);

            getDataFinish();

            loadSDCardData(comicId, indexId);

            if (mPreloadChapters.getPrelist() == null) {
                mPreloadChapters.setPrelist(new ArrayList<>());
            }

            if (mPreloadChapters.getNowlist() == null) {
                mPreloadChapters.setNowlist(new ArrayList<>());
            }

            if (mPreloadChapters.getNextlist() == null) {
                mPreloadChapters.setNextlist(new ArrayList<>());
            }

            fillData(mPreloadChapters);
        } else if (isDetailsObserved) {
            // 有网络，重新请求详情
            mViewModel.reqDetails(getIntent().getStringExtra("comicId"));
        } else {
            // 有网络
            isDetailsObserved = true;
            mViewModel.getDetails().observeForever(datas -> {
                // Picks the starting chapter in rising priority: 1, then the server's reading
                // record, then the haveSeeIndexChapter extra. Binding the download service
                // afterwards leads to the directory request in onServiceConnected.
                comicId = datas.getData().getComid().getComicId();
                chapterId = datas.getData().getComid().getChapterId();
                cst = datas.getData().getComid().getCst();

                maxIndexComic = datas.getData().getComid().getIndexChapter();

                indexId = comic_chapters = 1;

                statusShelve = datas.getData().getComid().getStatusShelves();

                if ("1".equals(datas.getData().getHadCollection())) {
                    isHadCollection = true;
                    collectionIv.setImageResource(R.mipmap.xs_yd_gn_press);
                } else {
                    isHadCollection = false;
                    collectionIv.setImageResource(R.mipmap.xs_yd_gn);
                }

                if (datas.getData().getRead() != null) {
                    indexId = comic_chapters = datas.getData().getRead().getHaveSeeIndexChapter();
                }

                if (getIntent().hasExtra("haveSeeIndexChapter")) {
                    indexId = comic_chapters = getIntent().getIntExtra("haveSeeIndexChapter", 1);
                }

                bindService(new Intent(this, CaricatureDownLoadService.class), connection, BIND_AUTO_CREATE);
                isServiceBound = true;

                // Starts the three-step fill for the chosen chapter before any delisting notice
                // appears.
                loadSDCardData(comicId, indexId);

                // A delisted comic shows a notice that touching outside does not dismiss;
                // confirming it closes the reader.
                if (statusShelve.equals("0")) {

                    final CommonNotice2Dialog commonNotice2Dialog = new CommonNotice2Dialog();
                    commonNotice2Dialog.setCompleteColor(R.color.record_duraton).setContext("此漫画已下架").setCancelOnTouchOut(false).setOnItemClickListener(is -> {
                        if (is) {
                            commonNotice2Dialog.dismiss();
                            finish();
                        }
                        commonNotice2Dialog.dismiss();
                    });
                    commonNotice2Dialog.show(getSupportFragmentManager(), commonNotice2Dialog.getTag());
                    return;
                }

            });
        }

        if (isChapterObserved) {
            return;
        }
        isChapterObserved = true;

        // Receives each network answer of the three-step fill. Code "-1" stores an empty list for
        // that step; otherwise the comma-split page paths are stored. The next chapter number
        // comes from indexId rather than the request: step 0 moves to indexId - 1 and step 1 to
        // indexId + 1. With indexId 5, chapter 5 fills nowlist, 4 fills prelist and 6 fills
        // nextlist, then the window is shown.
        mViewModel.getChapterDetails().observeForever(datas -> {

            // An answer arriving with the counter at 3 only resets it, ending the fill.
            if (pleaseNum >= 3) {
                pleaseNum = 0;
                return;
            }

            int index = indexId;

            if ("-1".equals(datas.getCode())) {

                if (pleaseNum == 0) {
                    index = index - 1;
                    mPreloadChapters.setNowlist(new ArrayList<>());
                } else if (pleaseNum == 1) {
                    index = index + 1;
                    mPreloadChapters.setPrelist(new ArrayList<>());
                } else if (pleaseNum == 2) {
                    mPreloadChapters.setNextlist(new ArrayList<>());
                }

            } else {
                String[] datas1 = datas.getData().getChapter().getCoverPath().split(",");


                if (pleaseNum == 0) {
                    index = index - 1;
                    mPreloadChapters.setNowlist(Arrays.asList(datas1));
                } else if (pleaseNum == 1) {
                    index = index + 1;
                    mPreloadChapters.setPrelist(Arrays.asList(datas1));
                } else if (pleaseNum == 2) {
                    mPreloadChapters.setNextlist(Arrays.asList(datas1));
                }
            }

            pleaseNum++;

            // Continues with the next step, from the database or the network, until
            // PreloadChapters.isNotNull returns true.
            if (!mPreloadChapters.isNotNull()) {
                loadSDCardData(comicId, index);
            }

            if (mPreloadChapters.isNotNull()) {
                fillData(mPreloadChapters);
            }

            // The title starts at page 1 of the current chapter.
            mTitle.setText("1/" + mPreloadChapters.getNowlist().size());

        });

        // Network answers to backward and forward fetches end in preData and nextData. Vertical
        // mode passes the saved scroll offset on forward shifts, while backward shifts pass 0.
        mViewModel.getChapterDetailsPre().observeForever(datas -> {
            preData(0, datas.getData().getChapter().getCoverPath());
        });

        mViewModel.getChapterDetailsNext().observeForever(datas -> {
            if (mDirect == 2) {
                nextData(loadingDy, datas.getData().getChapter().getCoverPath());
            } else {
                nextData(0, datas.getData().getChapter().getCoverPath());
            }

        });
    }

    /**
     * 加载上一话依据本地数据库
     */
    private void loadPreDataFromSDCard(String comicId, int chapterIndex) {
        // Uses a downloaded chapter's page paths when the comic's record contains chapterIndex,
        // skipping the network. Otherwise it asks the view model, whose answer reaches preData
        // through the pre-chapter observer. If several entries share the index, the last one wins.
        CaricatureDirectoryBean caricatureDirectoryBean = daoHelper.findDBDownloadItems("" + comicId);

        if (null != caricatureDirectoryBean) {

            CaricatureDirectoryBean.ChapterListBean chapterListBean = null;

            for (CaricatureDirectoryBean.ChapterListBean chapterListBean1 : caricatureDirectoryBean.getChapterList()) {
                if (chapterIndex == chapterListBean1.getIndexChapter()) {
                    chapterListBean = chapterListBean1;
                }
            }

            if (null != chapterListBean) {
                preData(0, chapterListBean.getCoverPath());
            } else {
                mViewModel.reqChapterDetailsPre(comicId, "", cst, "" + chapterIndex);
            }
        } else {
            mViewModel.reqChapterDetailsPre(comicId, "", cst, "" + chapterIndex);
        }
    }

    /**
     * 加载下一话依据本地数据库
     */
    private void loadNextDataFromSDCard(String comicId, int chapterIndex) {

        // Same lookup as loadPreDataFromSDCard for the forward direction; in vertical mode the
        // saved offset loadingDy goes with the result.
        CaricatureDirectoryBean caricatureDirectoryBean = daoHelper.findDBDownloadItems("" + comicId);

        if (null != caricatureDirectoryBean) {

            CaricatureDirectoryBean.ChapterListBean chapterListBean = null;

            for (CaricatureDirectoryBean.ChapterListBean chapterListBean1 : caricatureDirectoryBean.getChapterList()) {
                if (chapterIndex == chapterListBean1.getIndexChapter()) {
                    chapterListBean = chapterListBean1;
                }
            }

            if (null != chapterListBean) {
                if (mDirect == 2) {
                    nextData(loadingDy, chapterListBean.getCoverPath());
                } else {
                    nextData(0, chapterListBean.getCoverPath());
                }
            } else {
                mViewModel.reqChapterDetailsNext(comicId, "", cst, "" + chapterIndex);
            }
        } else {
            mViewModel.reqChapterDetailsNext(comicId, "", cst, "" + chapterIndex);
        }

    }

    /**
     * 加载本地数据
     */
    private void loadSDCardData(String comicId, int comic_chapter) {

        // Performs one step of the three-step fill, chosen by pleaseNum. Step 0 stores the chapter
        // in nowlist and moves to comic_chapter - 1. Step 1 stores prelist and jumps +2 to the
        // chapter after the original. Step 2 stores nextlist. So chapter 5 fills now, then 4, then
        // 6. Downloaded chapters recurse directly; missing ones go to the network and the chapter
        // observer continues.
        if (pleaseNum >= 3) {
            pleaseNum = 0;
            return;
        }

        CaricatureDirectoryBean caricatureDirectoryBean = daoHelper.findDBDownloadItems("" + comicId);

        if (null != caricatureDirectoryBean) {

            CaricatureDirectoryBean.ChapterListBean chapterListBean = null;

            for (CaricatureDirectoryBean.ChapterListBean chapterListBean1 : caricatureDirectoryBean.getChapterList()) {
                if (comic_chapter == chapterListBean1.getIndexChapter()) {
                    chapterListBean = chapterListBean1;
                }
            }

            if (null != chapterListBean) {

                String[] datas1 = chapterListBean.getCoverPath().split(",");


                if (pleaseNum == 0) {
                    comic_chapter = comic_chapter - 1;
                    mPreloadChapters.setNowlist(Arrays.asList(datas1));
                } else if (pleaseNum == 1) {
                    comic_chapter = comic_chapter + 2;
                    mPreloadChapters.setPrelist(Arrays.asList(datas1));
                } else if (pleaseNum == 2) {
                    mPreloadChapters.setNextlist(Arrays.asList(datas1));
                }

                pleaseNum++;

                if (!mPreloadChapters.isNotNull()) {
                    loadSDCardData(comicId, comic_chapter);
                }

                if (mPreloadChapters.isNotNull()) {
                    fillData(mPreloadChapters);
                }

            } else {
                mViewModel.reqChapterDetails(comicId, "", cst, "" + comic_chapter);
            }

        } else {
            mViewModel.reqChapterDetails(comicId, "", cst, "" + comic_chapter);
        }
    }

    /**
     * Shifts the window back: the current chapter becomes nextlist, prelist becomes current and
     * the fetched pages become prelist. Results that arrive when no load is pending are ignored.
     */
    private void preData(int dy, String coverPath) {
        if (isLoadingdata) {

            String[] datas = coverPath.split(",");


            mPreloadChapters.setNextlist(mPreloadChapters.getNowlist());
            mPreloadChapters.setNowlist(mPreloadChapters.getPrelist());
            mPreloadChapters.setPrelist(Arrays.asList(datas));


            preHandleData(dy);
            refreshDirectoryIndexView();
        }
    }

    /**
     * Decrements comic_chapters and keeps the reader on the same page of the chapter that just
     * became current. Forward: prelist + nowlist + loadingPosition - 1, so new prelist 9, nowlist
     * 8 and loadingPosition 0 land on 16, the last current page, titled 8/8. Reversed: nextlist +
     * loadingPosition. Clears isLoadingdata afterwards.
     */
    private void preHandleData(int dy) {

        int position = 0;

        comic_chapters--;

        if (mDirect == 0) {
            position = mPreloadChapters.getNextlist().size() + loadingPosition;
            setTitle(mPreloadChapters.getNowlist().size() - loadingPosition + "/" + mPreloadChapters.getNowlist().size());
        } else {
            position = mPreloadChapters.getPrelist().size() + mPreloadChapters.getNowlist().size() + loadingPosition - 1;
            setTitle(mPreloadChapters.getNowlist().size() + loadingPosition + "/" + mPreloadChapters.getNowlist().size());
        }

        preChapter(mPreloadChapters, position, dy);
        isLoadingdata = false;
    }

    /**
     * Shifts the window forward: the current chapter becomes prelist, nextlist becomes current and
     * the fetched pages become nextlist, only while a load is pending.
     */
    private void nextData(int dy, String coverPath) {
        if (isLoadingdata) {

            String[] datas = coverPath.split(",");

            mPreloadChapters.setPrelist(mPreloadChapters.getNowlist());
            mPreloadChapters.setNowlist(mPreloadChapters.getNextlist());
            mPreloadChapters.setNextlist(Arrays.asList(datas));

            nextHanleData(dy);
            refreshDirectoryIndexView();
        }
    }

    /**
     * Increments comic_chapters and places the reader on the same page of the new current chapter.
     * Forward: prelist + loadingPosition, so new prelist 12 and loadingPosition 0 give 12, page 1.
     * Reversed: the chapter's first page is last in its block, nextlist + nowlist - 1, moved by
     * loadingPosition, which is zero or negative there. Clears isLoadingdata afterwards.
     */
    private void nextHanleData(int dy) {

        int position = 0;

        comic_chapters++;

        if (mDirect == 0) {
            position = mPreloadChapters.getNextlist().size() + mPreloadChapters.getNowlist().size() - 1 + loadingPosition;
            setTitle(1 - loadingPosition + "/" + mPreloadChapters.getNowlist().size());
        } else {
            position = mPreloadChapters.getPrelist().size() + loadingPosition;
            setTitle(loadingPosition + 1 + "/" + mPreloadChapters.getNowlist().size());
        }

        nextChapter(mPreloadChapters, position, dy);

        isLoadingdata = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 如果menu出现了就只关闭menu
        if (keyCode == KeyEvent.KEYCODE_BACK && (mIndex.isShow() || menuLayout.isShow() || mSwitchModel.isShown() || dirMainContainer.isShown() || emojiInputKeyboardView.isShown())) {
            // Back with any overlay open closes all overlays and skips the default handling, so
            // the reader stays open; otherwise back behaves normally.
            hiddenMenu();
            dirMainContainer.setVisibility(View.GONE);
            emojiInputKeyboardView.setVisibility(View.GONE);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏菜单
     */
    private void hiddenMenu() {
        // Hides the menu, mode panel and chapter index; callers that need to close the chapter
        // panel and comment input do so separately.
        if (menuLayout.isShow()) menuLayout.setVisibility(View.GONE);

        if (mSwitchModel.isShown()) mSwitchModel.setVisibility(View.GONE);

        if (mIndex.isShow()) mIndex.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current chapter as reading history, offline too, where comicId comes from the
        // intent.
        mViewModel.reqUpdateHistory(comicId, comic_chapters + "");

        // 无网络时未绑定服务
        if (isServiceBound) {
            unbindService(connection);
        }
    }

    /**
     * On connecting, stores the binder, collects the service's in-progress downloads for directory
     * marking, then requests the directory.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downLoadBinder = (CaricatureDownLoadService.DownLoadBinder) service;
            selectedListService.addAll(downLoadBinder.getCurrentDownLoadData());

            mViewModel.reqDirectory(comicId, cst);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public void updateComic(int pos) {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_chapter;
    }

    private void refreshDirectoryIndexView() {
        // Shows comic_chapters in the header and highlights row comic_chapters - 1, so chapter 3
        // highlights the third row.
        currentTv.setText("看至第" + comic_chapters + "话");
        int index = comic_chapters - 1;
        // 目录未加载时没有可选中的条目
        if (index >= 0 && index < dirTvs.size()) {
            changeTvStatus(dirTvs.get(index));
        }
    }
}
