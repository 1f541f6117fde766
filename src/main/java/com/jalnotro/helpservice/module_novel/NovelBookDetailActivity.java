/*
 * Shows one novel's detail page. The book id and entry type come from the launching Intent, and
 * NovelViewModel is asked for the detail on every resume, on pull-to-refresh and after a
 * recommendation vote. The LiveData observers registered in initViewObservable fill the header,
 * stats, comment strip and a four-column recommendation grid. Bookshelf add and remove, comment
 * likes and recommendation votes are sent as view-model requests, and their observers update the
 * shared fields isCollected, novelDetailBean, bookChapterBeans and mCollBookBean. Those observers
 * also mirror each change into the local database through DBHelper on background threads. A
 * Handler loop steps the horizontal comment strip forward every few seconds and restarts its
 * countdown after each touch.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_novel.adapter.NovelBookDetailMsgAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelHomeRecommendAdapter;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.BookRecordBean;
import com.jalnotro.helpservice.module_novel.bean.CollBookBean;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelDetailBean;
import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_novel.dialog.NovelSharePopup;
import com.jalnotro.helpservice.module_novel.utils.Constant;
import com.jalnotro.helpservice.module_novel.utils.FileUtils;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * @description: 小说详情
 */
public class NovelBookDetailActivity extends BaseMvvmActivity<NovelViewModel> {
    /**
     * Replaced in initView by the "bookId" Intent extra, then passed to every detail, chapter,
     * download and bookshelf request made from this page.
     */
    private String bookId = "3248684921346609152";
    /**
     * Sent with each detail request; initView falls back to "othersPage" when the launching Intent
     * carries no "enterType" extra.
     */
    private String enterType = "othersPage";
    private LoginBean loginBean;
    /**
     * Last successful detail response, null until the first one arrives; the auto-scroll handler
     * checks for null before reading its comment list.
     */
    private NovelDetailBean novelDetailBean;
    private ImageView ivBack, ivPic, ivMore, ivDownload;
    private TextView tvRead, tvBookShelf, tvMsgMore, tvMsgEmpty, tvReview, tvTitle, tvAuthor, tvContent, tvType,
            tvTime, tvScore, tvNum, tvCollectionNum, tvPopularityNum, tvRecommendedNum, tvReadNum, tvChapterName,
            tvLike;
    /**
     * msgRecyclerView is the horizontal comment strip driven by the handler loop; mRecyclerView is
     * the recommendation grid.
     */
    private RecyclerView msgRecyclerView, mRecyclerView;
    //推荐列表适配器
    private NovelHomeRecommendAdapter mHotAdapter;
    //消息适配器
    private NovelBookDetailMsgAdapter msgAdapter;
    //评分
    private SimpleRatingBar mRatingBar;
    //收藏状态
    private boolean isCollected = false;
    //获取到的本地数据库的所有章节
    private List<BookChapterBean> bookChapterBeans = new ArrayList<>();
    /**
     * Shelf entry written to the collBook table when the book is added; it is looked up by user
     * and book on each detail load and replaced by the novel's own bean when the book is not
     * shelved.
     */
    private CollBookBean mCollBookBean;

    /**
     * ivLike, tvLike and rowsBean belong to the comment whose like was tapped most recently; the
     * getDoDiscLike observer reads all three to show the result.
     */
    private LikeMsgButtonView ivLike;
    private ConstraintLayout clMenu;
    private NovelDetailBean.DiscListBean rowsBean;

    /**
     * Default MMKV store, used here only for the "isBookShelf" set of shelved novel ids.
     */
    private MMKV mmkv;
    /**
     * Index of the comment card the strip is showing; taps set it to the tapped card and the
     * handler advances it.
     */
    private int mCurrent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown at the end of initView and dismissed by the first detail result, whether or not that
     * result succeeded.
     */
    private VideoLoadingDialog loadingDialog;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_book_detail;
    }

    /**
     * Binds every view and click handler and sets up both lists. The detail request itself is sent
     * from onResume, so all data on screen arrives through the observers in initViewObservable.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mmkv = MMKV.defaultMMKV();
        // With no logged-in user, a blank LoginBean with a fixed user id is used so later
        // getUserId calls still have a value; onResume repeats this because login can change while
        // the page is hidden.
        loginBean = App.getLoginBean();
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        bookId = getIntent().getStringExtra("bookId");
        enterType = getIntent().getStringExtra("enterType");
        if (enterType == null) {
            enterType = "othersPage";
        }

        ivBack = findViewById(R.id.ivBack);
        ivPic = findViewById(R.id.ivPic);
        ivMore = findViewById(R.id.ivMore);
        ivDownload = findViewById(R.id.ivDownload);
        tvBookShelf = findViewById(R.id.tvBookShelf);
        tvRead = findViewById(R.id.tvRead);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvAuthor = findViewById(R.id.tvAuthor);
        tvType = findViewById(R.id.tvType);
        tvNum = findViewById(R.id.tvNum);
        tvScore = findViewById(R.id.tvScore);
        tvRecommendedNum = findViewById(R.id.tvRecommendedNum);
        tvReadNum = findViewById(R.id.tvReadNum);
        tvCollectionNum = findViewById(R.id.tvCollectionNum);
        tvPopularityNum = findViewById(R.id.tvPopularityNum);
        tvChapterName = findViewById(R.id.tvChapterName);
        tvTime = findViewById(R.id.tvTime);
        mRatingBar = findViewById(R.id.mRatingBar);
        msgRecyclerView = findViewById(R.id.msgRecyclerView);
        tvMsgMore = findViewById(R.id.tvMsgMore);
        tvMsgEmpty = findViewById(R.id.tvMsgEmpty);
        tvReview = findViewById(R.id.tvReview);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        clMenu = findViewById(R.id.clMenu);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);

        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Opens the author page by author name, read from the loaded detail.
        tvAuthor.setOnClickListener(v -> {
            Intent intent = new Intent(NovelBookDetailActivity.this, NovelAuthorDetailActivity.class);
            intent.putExtra("author", novelDetailBean.getNovel().getAuthorName());
            startActivity(intent);
        });

        clMenu.setOnClickListener(v -> {
            // The catalog is built from bookChapterBeans, which is filled either from the database
            // or from the chapter response; until one of them has run the list is empty and only a
            // toast appears.
            if (bookChapterBeans == null || bookChapterBeans.size() == 0) {
                ToastUtils.INSTANCE.normal("暂无目录");
                return;
            }
            Intent intent = new Intent(NovelBookDetailActivity.this, NovelChapterCatalogActivity.class);
            intent.putExtra("bookId", novelDetailBean.getNovel().getNovelId());
            intent.putExtra("bookName", novelDetailBean.getNovel().getNovelName());
            intent.putExtra("bookPath", novelDetailBean.getNovel().getNovelPath());
            intent.putExtra("cst", novelDetailBean.getNovel().getCst());
            intent.putExtra("identCode", novelDetailBean.getNovel().getIdentCode());
            startActivity(intent);
        });
        //右上角更多
        ivMore.setOnClickListener(v -> {
            NovelSharePopup novelSharePopup = new NovelSharePopup(NovelBookDetailActivity.this);
            // The popup's third entry reads "已推荐" when the server reports isRecommend "1", and
            // "投推荐" otherwise.
            novelSharePopup.setRecommendContent("1".equals(novelDetailBean.getIsRecommend()) ? "已推荐" : "投推荐");
            novelSharePopup.showAtAnchorView(ivMore, 2, 4, 0, 20);
            // Each of the three entries first needs a non-empty login token; without one it opens
            // ContentActivity with "key_fragment" 768 and stops there.
            novelSharePopup.setOnItemClickListener(position -> {
                switch (position) {
                    case 0:
                        if (loginBean.getToken().isEmpty()) {
                            Intent intent = new Intent(this, ContentActivity.class);
                            intent.putExtra("key_fragment", 768);
                            startActivity(intent);
                            return;
                        }
                        String novelName = novelDetailBean.getNovel().getNovelName();
                        String novelSummary = novelDetailBean.getNovel().getNovelSummary();
                        String novelPath = novelDetailBean.getNovel().getNovelPath();
                        ShareUtils.newShowShareDialog(novelDetailBean.getNovel().getNovelId(), novelName, novelPath,
                                novelSummary, "9",
                                "小说", this, getSupportFragmentManager(), null,
                                null
                        );

                        break;
                    case 1:
                        if (loginBean.getToken().isEmpty()) {
                            Intent intent = new Intent(this, ContentActivity.class);
                            intent.putExtra("key_fragment", 768);
                            startActivity(intent);
                            return;
                        }
                        // Posting FINISH_NOVEL also reaches this page's own finishObserver, so
                        // this page closes as well before the bookshelf tab is selected through
                        // GO_BOOKSHELF with value 0.
                        LiveEventBus.get().with("FINISH_NOVEL").postValue("FINISH_NOVEL");
                        LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(0);
                        break;
                    case 2: //订阅推荐
                        if (loginBean.getToken().isEmpty()) {
                            Intent intent = new Intent(this, ContentActivity.class);
                            intent.putExtra("key_fragment", 768);
                            startActivity(intent);
                            return;
                        }
                        // The duplicate vote is blocked on this side from the last detail
                        // response, without a request.
                        if ("1".equals(novelDetailBean.getIsRecommend())) {
                            ToastUtils.INSTANCE.normal("不能重复投推荐！");
                            return;
                        }
                        mViewModel.reqRecommendAdd(novelDetailBean.getNovel().getNovelId());
                        break;
                    default:
                        break;
                }
            });
        });

        ivDownload.setOnClickListener(v -> {
            // Status "0" in statusShelve only shows the "此书已下架" notice; any other value opens the
            // download page for result with request code 546.
            if (novelDetailBean.getNovel().getStatusShelve().equals("0")) {
                CommonNotice2Dialog dialog = new CommonNotice2Dialog();
                dialog.setCompleteColor(R.color.record_duraton)
                        .setContext("此书已下架").setOnItemClickListener(i -> {
                    if (i) {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            } else {
                Intent intent = new Intent(NovelBookDetailActivity.this, NovelDownloadActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("cst", novelDetailBean.getNovel().getCst());
                startActivityForResult(intent, 546);
            }
        });

        // With a horizontal LinearLayoutManager and a PagerSnapHelper, each fling or smooth scroll
        // settles on a single comment card, which is what the handler's index-by-index stepping
        // relies on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        msgAdapter = new NovelBookDetailMsgAdapter();
        msgRecyclerView.setLayoutManager(linearLayoutManager);
        //固定高度
        msgRecyclerView.setHasFixedSize(true);
        msgRecyclerView.setLayoutFrozen(false);
        msgRecyclerView.setAdapter(msgAdapter);
        new PagerSnapHelper().attachToRecyclerView(msgRecyclerView);

        mHotAdapter = new NovelHomeRecommendAdapter();
        // A four-column grid whose GridSpacingItemDecoration gets 15dp converted to pixels by
        // ScreenUtils.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.INSTANCE.dip2px(15f),
                true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mHotAdapter);

        // A tap moves the strip's index to the tapped card and restarts the countdown, so the
        // auto-scroll continues from there after a full pause.
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrent = position;
            handler.removeMessages(retractWhatId);
            handler.sendEmptyMessageDelayed(retractWhatId, retractTime);
        });
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCurrent = position;
            handler.removeMessages(retractWhatId);
            handler.sendEmptyMessageDelayed(retractWhatId, retractTime);
            // The like path checks App.getLoginBean directly, not the token, so a logged-out user
            // is sent to login even though loginBean holds the guest placeholder.
            if (view.getId() == R.id.llLike) {//点赞
                if (App.getLoginBean() == null) {
                    ToastMaker.showCenter(this, "请先登录");
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                // Taps within one second of the last accepted one are dropped; for example taps at
                // 5000 ms and 5800 ms are 800 ms apart, so the second is ignored.
                if (System.currentTimeMillis() - lastTime <= 1000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                tvLike = view.findViewById(R.id.tvLike);
                ivLike = (LikeMsgButtonView) view.findViewById(R.id.ivLike);
                rowsBean = msgAdapter.getData().get(position);
                // The heart is toggled at once; the observer later sets its final checked state
                // from the server's status.
                ivLike.setClick(!ivLike.isChecked());
                //评论点赞
                mViewModel.reqDoDiscLike(msgAdapter.getData().get(position).getDiscId(), "1");
            }
        });
        // Opens another instance of this page for the tapped recommendation without an "enterType"
        // extra, so that instance uses "othersPage".
        mHotAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, NovelBookDetailActivity.class);
            intent.putExtra("bookId", mHotAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        tvMsgMore.setOnClickListener(v -> {
            Intent intent = new Intent(NovelBookDetailActivity.this, NovelMsgDetailActivity.class);
            intent.putExtra("bookId", novelDetailBean.getNovel().getNovelId());
            intent.putExtra("bookName", novelDetailBean.getNovel().getNovelName());
            intent.putExtra("bookPath", novelDetailBean.getNovel().getNovelPath());
            startActivity(intent);
        });
        tvReview.setOnClickListener(v -> {
            Intent intent = new Intent(NovelBookDetailActivity.this, NovelReviewMsgActivity.class);
            intent.putExtra("targetId", novelDetailBean.getNovel().getNovelId());
            startActivity(intent);
        });

        //放入书架
        tvBookShelf.setOnClickListener(v -> {
            // Both directions need a non-empty token; removing sends only the book id, while
            // adding also sends the novel's identCode.
            if (isCollected) {
                if (loginBean.getToken().isEmpty()) {
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                //移出书架
                mViewModel.reqDelBookshelfUser(bookId);
            } else {
                if (loginBean.getToken().isEmpty()) {
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                //放入书架
                mViewModel.reqAddABookcase(novelDetailBean.getNovel().getIdentCode(), bookId);
            }
        });

        //开始阅读
        tvRead.setOnClickListener(v -> {
            // A reading record is saved only for a logged-in reader of a book not yet on the
            // shelf; the insert runs on a new thread so the database is not touched on the UI
            // thread.
            if (!isCollected && loginBean != null && !loginBean.getToken().isEmpty()) {//加入阅读记录书籍
                BookRecordBean recordBean = new BookRecordBean();
                recordBean.setBookId(bookId);
                recordBean.setUserId(loginBean.getUserId());
                new Thread(() -> {
                    DBHelper.getInstance().getDb().bookRecordDao().insert(recordBean);
                }).start();
            }

            Intent intent = new Intent(this, NovelReadActivity.class);
            intent.putExtra("identCode", novelDetailBean.getNovel().getIdentCode());
            intent.putExtra("bookName", novelDetailBean.getNovel().getNovelName());
            intent.putExtra("bookPath", novelDetailBean.getNovel().getNovelPath());
            intent.putExtra("bookId", bookId);
            intent.putExtra("cst", novelDetailBean.getNovel().getCst());
            intent.putExtra("isCollected", isCollected);
            // Request code 291 is matched in onActivityResult, where the reading page's returned
            // isCollected updates the two button labels.
            startActivityForResult(intent, 291);
        });

        //简介
        tvContent.setOnClickListener(v -> {
        });

        // A pull re-requests the detail; the detail observer stops the spinner whatever the result
        // code.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mViewModel.reqNovelDetail(bookId, enterType);
        });
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
    }

    /**
     * 消息自动回滚解决方法
     */
    private int retractWhatId = 6552;
    /**
     * Milliseconds between automatic steps of the comment strip.
     */
    private int retractTime = 3000;
    /**
     * Each message moves mCurrent forward by one and wraps from the last card to the first, so
     * with three comments the strip shows 0, 1, 2, 0 and so on. Every time the message is
     * scheduled, pending copies are removed first, which keeps at most one step queued. The loop
     * stops rescheduling once there is no detail or its comment list is empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (novelDetailBean == null || novelDetailBean.getDiscList().size() == 0) {
                return;
            }
            if (mCurrent == msgAdapter.getData().size() - 1) {
                mCurrent = 0;
            } else {
                mCurrent++;
            }
            msgRecyclerView.smoothScrollToPosition(mCurrent);
            handler.removeMessages(retractWhatId);
            handler.sendEmptyMessageDelayed(retractWhatId, retractTime);
        }
    };
    //连点过滤
    private long lastTime = 0;
    /**
     * Kept in a field so onDestroy can remove the same instance; observeForever is not tied to the
     * lifecycle and would otherwise keep calling finish on a destroyed page.
     */
    private final Observer<Object> finishObserver = type -> finish();

    /**
     * Reloading on every resume lets shelf state, counts and comments reflect changes made on the
     * login, reading or download pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginBean = App.getLoginBean();
        if (loginBean == null) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        //书籍详情
        mViewModel.reqNovelDetail(bookId, enterType);
        handler.removeMessages(retractWhatId);
        handler.sendEmptyMessageDelayed(retractWhatId, retractTime);
    }

    /**
     * Stops the strip's auto-scroll while the page is hidden; onResume restarts it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeMessages(retractWhatId);
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        super.onDestroy();
    }

    /**
     * Registers every observer with observeForever and sends the recommendation column request
     * once; the detail request is left to onResume.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.reqColumnList("4001", "400102", 1,
                4, "SEARCH");//荐热
        LiveEventBus.get().with("FINISH_NOVEL").observeForever(finishObserver);

        // Any result ends the refresh spinner and dismisses the loading dialog, but only code "0"
        // is applied to the page.
        mViewModel.getNovelDetail().observeForever(dataInfoBean -> {
            mSwipeRefreshLayout.setRefreshing(false);
            loadingDialog.dismissAllowingStateLoss();
            if ("0".equals(dataInfoBean.getCode())) {
                novelDetailBean = dataInfoBean.getData();
                new Thread(() -> {
                    // Chapters are fetched from the server only when the book is not shelved, no
                    // chapters are stored for it and the stored count is below indexId. For
                    // example, with indexId 12 and nothing stored, 0 < 12, so the request is sent.
                    // Otherwise the stored chapters are loaded, and that assignment to
                    // bookChapterBeans happens on this background thread.
                    if (!"1".equals(novelDetailBean.getNovel().getIsBookShelf()) && DBHelper.getInstance().getDb()
                            .bookChapterDao()
                            .getAllByIds(bookId).isEmpty()
                            && DBHelper.getInstance().getDb()
                            .bookChapterDao().getAllByIds(bookId).size() < novelDetailBean.getNovel().getIndexId()) {
                        //章节
                        mViewModel.reqChapterList(bookId, novelDetailBean.getNovel().getCst());
                    } else {//通过数据回去章节
                        bookChapterBeans = DBHelper.getInstance().getDb().bookChapterDao()
                                .getAllByIds(bookId);
                    }
                }).start();

                Glide.with(this)
                        .load(novelDetailBean.getNovel().getNovelPath())
                        .into(ivPic);

                tvTitle.setText(novelDetailBean.getNovel().getNovelName());
                tvAuthor.setText(novelDetailBean.getNovel().getAuthorName());
                tvContent.setText(novelDetailBean.getNovel().getNovelSummary());//简介
                tvType.setText(novelDetailBean.getNovel().getTypeName());
                // numWord is parsed as a Double before DataServer.amountConversions formats it;
                // the other counts are passed to it directly.
                tvNum.setText("共" + DataServer.amountConversions(Double.valueOf(novelDetailBean.getNovel()
                        .getNumWord())) + "字");
                tvScore.setText(novelDetailBean.getNovel().getScore() + "分(" +
                        DataServer.amountConversions(novelDetailBean.getNovel().getNumDisc()) + "条书评" + ")");
                tvRecommendedNum.setText(DataServer.amountConversions(novelDetailBean.getNovel().getNumReco()) + "人");
                tvReadNum.setText(DataServer.amountConversions(novelDetailBean.getNovel().getNumView()) + "次");
                tvCollectionNum.setText(DataServer.amountConversions(novelDetailBean.getNovel().getNumColl()) + "人");
                tvPopularityNum.setText(DataServer.amountConversions(novelDetailBean.getNovel().getTopValue()) + "");
                tvTime.setText(novelDetailBean.getNovel().getChapterUpdateDt());
                mRatingBar.setRating(novelDetailBean.getNovel().getScore());
                // Builds HTML with the serial-status label in #FC5716, statusComplete "1" showing
                // "连载中" and anything else "已完结", followed by the latest chapter name or nothing
                // when that name is null.
                String chapterConn =
                        ("<font color='#FC5716'>" + ("1".equals(novelDetailBean.getNovel().getStatusComplete()) ?
                                "连载中" : "已完结") + "</font>" + " " + (novelDetailBean.getNovel().getChapterName() ==
                                null ? "" : novelDetailBean.getNovel().getChapterName()));
                tvChapterName.setText(Html.fromHtml(chapterConn));
                // Returning false leaves the touch unconsumed by this listener, so the event goes
                // on to the rating bar's own handling.
                mRatingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        return false;
                    }
                });
                //book消息
                if (novelDetailBean.getDiscList().size() > 0) {
                    msgAdapter.setNewData(novelDetailBean.getDiscList());
                    msgRecyclerView.setVisibility(View.VISIBLE);
                    tvMsgMore.setVisibility(View.VISIBLE);
                    tvMsgEmpty.setVisibility(View.GONE);
                    handler.removeMessages(retractWhatId);
                    handler.sendEmptyMessageDelayed(retractWhatId, retractTime);
                } else {
                    msgRecyclerView.setVisibility(View.GONE);
                    tvMsgMore.setVisibility(View.GONE);
                    tvMsgEmpty.setVisibility(View.VISIBLE);
                }
                //提交阅读进度
                mViewModel.reqUpdateHistoryId(novelDetailBean.getNovel().getNovelId(), novelDetailBean.getNovel().getIndexId() + "");

                // This user's saved shelf entry is read here and kept in mCollBookBean for use by
                // the add-to-shelf observer.
                mCollBookBean = DBHelper.getInstance().getDb().collBookDao().getUserId(loginBean.getUserId(), bookId);
                // The stored id set gains this novel's id when the server reports it shelved and
                // loses it otherwise, then is written back. The set thus follows the latest
                // isBookShelf value for every book opened on this page.
                Set<String> strings = mmkv.getStringSet("isBookShelf", new HashSet<>());
                //是否加入书架
                if ("1".equals(novelDetailBean.getNovel().getIsBookShelf())) {
                    isCollected = true;
                    tvBookShelf.setText("移出书架");
                    tvRead.setText("继续阅读");
                    strings.add(novelDetailBean.getNovel().getNovelId());
                } else {
                    isCollected = false;
                    tvBookShelf.setText("放入书架");
                    tvRead.setText("开始阅读");
                    if (mCollBookBean == null) {
                        mCollBookBean = novelDetailBean.getNovel().getCollBookBean();
                    }
                    mCollBookBean = novelDetailBean.getNovel().getCollBookBean();
                    strings.remove(novelDetailBean.getNovel().getNovelId());
                }
                mmkv.encode("isBookShelf", strings);

                // For a book that has been taken off sale, the notice cannot be dismissed by
                // touching outside it, and confirming it closes this page.
                if (novelDetailBean.getNovel().getStatusShelve().equals("0")) {
                    CommonNotice2Dialog dialog = new CommonNotice2Dialog();
                    dialog.setCompleteColor(R.color.record_duraton).setContext("此书已下架").setCancelOnTouchOut(false).setOnItemClickListener(i -> {
                        if (i) {
                            finish();
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                }

            }
        });

        //专栏列表
        mViewModel.getColumnList().observeForever(dataInfoBean -> {
            // Only the first column of the response fills the recommendation grid.
            if ("0".equals(dataInfoBean.getCode())) {
                List<NovelColumnListBean.ColumnListBean.ListBean> listBeans =
                        dataInfoBean.getData().getColumnList()
                                .get(0).getList();
                mHotAdapter.setNewData(listBeans);
            }
        });

        //获取章节
        mViewModel.getChapterList().observeForever(dataInfoBean -> {
            if ("0".equals(dataInfoBean.getCode())) {
                // Each downloaded chapter is stamped with this bookId and a content link built
                // from its chapterId before the list is stored on a background thread, so the
                // database check above finds them next time.
                bookChapterBeans = dataInfoBean.getData().getDirectory();
                if (bookChapterBeans != null && bookChapterBeans.size() > 0) {
                    for (BookChapterBean bookChapterBean : bookChapterBeans) {
                        bookChapterBean.setBookId(bookId);
                        bookChapterBean.setLink("https://api.novel-service.example/recr/novel/chapter/getContent?chapterId=" + bookChapterBean.getChapterId());
                    }
                    new Thread(() -> {
                        DBHelper.getInstance().getDb().bookChapterDao().insert(bookChapterBeans);
                    }).start();
                }
            }
        });

        //点赞
        mViewModel.getDoDiscLike().observeForever(dataInfoBean -> {
            // Status "1" means the comment is now liked, so its count goes up by one and the text
            // turns #ED4261. Any other status lowers the count by one and turns the text #999999.
            // For example, a count of 7 becomes 8 on a like and 6 on an unlike.
            if (dataInfoBean != null)
                if ("0".equals(dataInfoBean.getCode())) {
                    if ("1".equals(dataInfoBean.getData().getStatus())) {
                        rowsBean.setIsLike("1");
                        rowsBean.setLikeNum(rowsBean.getLikeNum() + 1);
                        tvLike.setSelected(true);
                        tvLike.setText(DataServer.amountConversion(rowsBean.getLikeNum()));
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                        ivLike.setChecked(true);
                    } else {
                        rowsBean.setIsLike("2");
                        rowsBean.setLikeNum(rowsBean.getLikeNum() - 1);
                        tvLike.setSelected(false);
                        tvLike.setText(DataServer.amountConversion(rowsBean.getLikeNum()));
                        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                        ivLike.setChecked(false);
                    }
                    // Writes the updated bean back at the current position of the tapped comment.
                    int likeIndex = msgAdapter.getData().indexOf(rowsBean);
                    if (likeIndex >= 0) msgAdapter.setData(likeIndex, rowsBean);
                }
        });

        //添加书架
        mViewModel.getAddABookcase().observeForever(dataInfoBean -> {
            // After a successful add, the shelf entry is filled from the loaded detail and the
            // current chapter list. The reading record, chapters and entry are then inserted on a
            // background thread, while the label and isCollected change at once on the UI thread.
            if ("0".equals(dataInfoBean.getCode())) {
                if (mCollBookBean == null) {
                    mCollBookBean = novelDetailBean.getNovel().getCollBookBean();
                }
                new Thread(() -> {
                    BookRecordBean recordBean = new BookRecordBean();
                    recordBean.setUserId(loginBean.getUserId());
                    recordBean.setBookId(bookId);
                    DBHelper.getInstance().getDb().bookRecordDao().insert(recordBean);
                    mCollBookBean.setTitle(novelDetailBean.getNovel().getNovelName());
                    mCollBookBean.setCover(novelDetailBean.getNovel().getNovelPath());
                    mCollBookBean.setAuthor(novelDetailBean.getNovel().getAuthorName());
                    mCollBookBean.setBookId(bookId);
                    mCollBookBean.setIdentCode(novelDetailBean.getNovel().getIdentCode());
                    mCollBookBean.setCst(novelDetailBean.getNovel().getCst());
                    mCollBookBean.setUserId(loginBean.getUserId());
                    mCollBookBean.setBookChapterList(bookChapterBeans);
                    DBHelper.getInstance().getDb().bookChapterDao().insert(bookChapterBeans);
                    DBHelper.getInstance().getDb().collBookDao().insert(mCollBookBean);
                }).start();
                ToastUtils.INSTANCE.normal("添加成功");
                tvBookShelf.setText("移出书架");
                isCollected = true;
            }
        });

        mViewModel.getDelBookshelf().observeForever(dataInfoBean -> {
            // Removal deletes the shelf entry, this user's reading record and the cached folder at
            // BOOK_CACHE_PATH followed by user id and book id, off the UI thread.
            if ("0".equals(dataInfoBean.getCode())) {
                new Thread(() -> {
                    DBHelper.getInstance().getDb().collBookDao().deleteById(bookId);
                    DBHelper.getInstance().getDb().bookRecordDao().deleteUserId(loginBean.getUserId(), bookId);
                    FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + loginBean.getUserId() + File.separator + bookId);
                }).start();
                ToastUtils.INSTANCE.normal("移出成功");
                tvBookShelf.setText("放入书架");
                isCollected = false;
            }
        });

        //推荐事件
        mViewModel.getRecommendAdd().observeForever(dataInfoBean -> {
            // The flag is set locally and the detail is requested again so the recommendation
            // count and popup label follow the new vote.
            if ("0".equals(dataInfoBean.getCode())) {
                novelDetailBean.setIsRecommend("1");
                mViewModel.reqNovelDetail(bookId, enterType);
                ToastUtils.INSTANCE.normal("推荐成功");
            }
        });
        //提交进度
        mViewModel.getUpdateHistoryId().observeForever(dataInfoBean -> {
            if ("0".equals(dataInfoBean.getCode())) {
            }
        });
    }

    /**
     * The labels are updated only when both the request and result codes are 291 and data was
     * returned; any other result leaves the current shelf state as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //阅读页返回后刷新书架状态
        if (requestCode == 291 && resultCode == 291 && data != null) {
            isCollected = data.getBooleanExtra("isCollected", false);
            if (isCollected) {
                tvBookShelf.setText("移出书架");
                tvRead.setText("继续阅读");
            } else {
                tvBookShelf.setText("放入书架");
                tvRead.setText("开始阅读");
            }
        }
    }

}
