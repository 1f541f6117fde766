/*
 * Shows a book's discussion thread: a header with the book title and cover, a paged list of
 * top-level comments with nested replies, and bottom menus to reply, report or delete. Each tap
 * handler stores the touched row in shared fields (mCurrent, rowsBean, and for likes the tapped
 * views) and then fires a view-model request. The observers registered in initViewObservable read
 * those same fields when the answer arrives and patch that row in the adapter. So each answer
 * lands on whichever row was tapped last. The page field is moved by refresh, load-more and the
 * review screen's result, and the list observer reads it to choose between replacing and
 * appending.
 */
package com.jalnotro.helpservice.module_novel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.InfoReportActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelMsgAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelMsgItemAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_novel.dialog.NovelMsgListBottomDialogFragment;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Overrides hooks of BaseMvvmActivity, from which mViewModel is inherited, typed by the generic
 * argument.
 */
public class NovelMsgDetailActivity extends BaseMvvmActivity<NovelViewModel> {

    private ImageView ivBack;
    private TextView tvReview;
    private TextView tvTitle;
    private ImageView ivPic;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    NovelMsgAdapter mAdapter;

    private String bookId;
    private String bookName;
    private String bookPath;

    /**
     * 1-based page of the comment list. Refresh and the review result reset it to 1, load-more
     * adds one, and a failed later page takes it back by one.
     */
    private int page = 1;
    private TextView tvLike;
    private LikeMsgButtonView ivLike;
    /**
     * 1 when deleting a top-level comment, 2 when deleting a reply. It is sent as text with the
     * request and read again by the delete observer to decide how to update the row, so it must be
     * set before the request.
     */
    int mDiscType;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // A missing extra leaves the field null, and that null is passed on as-is to the title,
        // the image load and every request.
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        bookPath = getIntent().getStringExtra("bookPath");

        ivBack = findViewById(R.id.ivBack);
        tvReview = findViewById(R.id.tvReview);
        tvTitle = findViewById(R.id.tvTitle);
        ivPic = findViewById(R.id.ivPic);

        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(v -> {
            finish();
        });

        tvReview.setOnClickListener(v -> {
            Intent intent = new Intent(this, NovelReviewMsgActivity.class);
            intent.putExtra("targetId", bookId);
            // The request code is checked in onActivityResult together with an equal result code.
            startActivityForResult(intent, 1638);
        });

        tvTitle.setText(bookName);
        Glide.with(this).load(bookPath).into(ivPic);
        mAdapter = new NovelMsgAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new SakaRecyclerViewDivider(1, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations turned off above, a row updated through setData after a like,
        // reply or delete redraws without a cross-fade.
        mRecyclerView.setAdapter(mAdapter);

        // Resetting to page 1 makes the list observer replace the data rather than append to it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqFindNovelDiscList(bookId, page);
        });
        // The page is incremented before the request; the list observer undoes the increment if
        // that page fails.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqFindNovelDiscList(bookId, page);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and bean of the tapped comment are kept in fields because the reply
                // and delete observers read them later.
                mCurrent = position;
                rowsBean = mAdapter.getData().get(position);
                // Reply is always offered. A logged-in user also gets report on others' comments
                // or delete on their own. A logged-out user sees only reply, and picking it leads
                // to the login prompt below.
                List<String> list = new ArrayList<>();
                list.add("回复");
                if (App.getLoginBean() != null) {
                    if (!rowsBean.getUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("举报");
                    }
                    if (rowsBean.getUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("删除");
                    }
                }
                // Captured as final at tap time for the reply and report branches; the delete
                // branch reads the rowsBean field.
                final NovelMsgBean.RowsBean msgBean = mAdapter.getData().get(position);
                final BottomListDialog dialog = new BottomListDialog();
                dialog.setData(list)
                        .setOnItemClickListener(position1 -> {
                            // Login is checked when an entry is picked, not when the menu is
                            // built. If logged out, the user gets a toast, the app opens
                            // ContentActivity with key_fragment 768, and the chosen action is
                            // skipped.
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(NovelMsgDetailActivity.this, "请先登录");
                                Intent intent = new Intent(NovelMsgDetailActivity.this, ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }
                            // Matches on the chosen label text, so the labels added to the list
                            // and the case strings must stay identical.
                            switch (list.get(position1)) {
                                case "回复": {
                                    new VideoReplyDialog(mOldText, "回复 " + msgBean.getNickName() + " : ", new VideoReplyDialog.SendListener() {
                                        @Override
                                        public void sendComment(String s) {
                                            // A reply to a top-level comment sends its discId, an
                                            // empty reply id, type "1" and an empty target user;
                                            // replies to replies use type "2" instead.
                                            mViewModel.reqDoNovelDiscReply(s, msgBean.getDiscId(), "", "1", "");
                                        }

                                        @Override
                                        public void onDismiss(String s) {

                                        }
                                    }).show(getSupportFragmentManager(), "VideoReplyDialog");
                                }
                                break;
                                case "举报": {
                                    Intent intent = new Intent(NovelMsgDetailActivity.this, InfoReportActivity.class);
                                    intent.putExtra("reportTarget", "3");
                                    intent.putExtra("reasonType", "2");
                                    intent.putExtra("targetId", msgBean.getDiscId());
                                    startActivity(intent);
                                }
                                break;
                                case "删除": {
                                    // Set before the request, because the delete observer branches
                                    // on it when the answer comes back.
                                    mDiscType = 1;
                                    mViewModel.reqDoDiscReplyDelete(rowsBean.getDiscId(), mDiscType + "");
                                }
                                break;
                            }
                        });
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });

        // Nested reply callbacks give the parent comment's position and pos, the index inside that
        // comment's reply list.
        mAdapter.setOnItemClickListeners(new NovelMsgAdapter.OnItemClickListeners() {
            @Override
            public void onItem(NovelMsgItemAdapter adapter, int position, int pos) {
                // A plain tap on a reply only records the parent position.
                mCurrent = position;
            }

            @Override
            public void onItemLong(NovelMsgItemAdapter adapter, int position, int pos) {
                mCurrent = position;
                List<String> list = new ArrayList<>();
                list.add("回复");

                final BottomListDialog dialog = new BottomListDialog();
                // Looks up the reply at pos inside the parent row's reply list. The menu rules
                // match the top-level ones but compare the reply author's id.
                final NovelMsgBean.RowsBean.ReplyListBean bean = mAdapter.getData().get(position).getReplyList().get(pos);
                if (App.getLoginBean() != null) {
                    if (!bean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("举报");
                    }
                    if (bean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("删除");
                    }
                }

                dialog.setData(list)
                        .setOnItemClickListener(position1 -> {
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(NovelMsgDetailActivity.this, "请先登录");
                                Intent intent = new Intent(NovelMsgDetailActivity.this, ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }

                            switch (list.get(position1)) {
                                case "回复": {
                                    new VideoReplyDialog(mOldText, "回复 " + bean.getFromUserName() + " : ", new VideoReplyDialog.SendListener() {
                                        @Override
                                        public void sendComment(String s) {
                                            // The parent row is read again by position at send
                                            // time. Its discId goes out with the reply id, type
                                            // "2" and the replied-to user.
                                            mViewModel.reqDoNovelDiscReply(s, mAdapter.getData().get(position).getDiscId(), bean.getDiscReplyId(), "2", bean.getFromUserId());
                                        }

                                        @Override
                                        public void onDismiss(String s) {

                                        }
                                    }).show(getSupportFragmentManager(), "VideoReplyDialog");
                                }
                                break;
                                case "举报": {
                                    Intent intent = new Intent(NovelMsgDetailActivity.this, InfoReportActivity.class);
                                    // Replies are reported with target "4", whereas top-level
                                    // comments use "3"; both use reasonType "2".
                                    intent.putExtra("reportTarget", "4");
                                    intent.putExtra("reasonType", "2");
                                    intent.putExtra("targetId", bean.getDiscReplyId());
                                    startActivity(intent);
                                }
                                break;
                                case "删除": {
                                    mDiscType = 2;
                                    // Deletes by reply id. The observer then swaps in the reply
                                    // list and total returned by the server.
                                    mViewModel.reqDoDiscReplyDelete(bean.getDiscReplyId(), mDiscType + "");
                                }
                                break;
                            }
                        });
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrent = position;
                // Child views handled: the like area, and the message count, which opens the full
                // reply list.
                if (view.getId() == R.id.rlLike) {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(NovelMsgDetailActivity.this, "请先登录");
                        Intent intent = new Intent(NovelMsgDetailActivity.this, ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }

                    // 1秒内重复点赞不处理
                    if (System.currentTimeMillis() - lastTime <= 1000) {
                        return;
                    }

                    // Stamped only after both checks pass, so taps while logged out do not start
                    // the window. Because lastTime starts at 0, the first tap always passes. A tap
                    // at t followed by one at t+800 ms is ignored; one at t+1200 ms goes through.
                    lastTime = System.currentTimeMillis();

                    // The tapped row's like views are stored in fields so the like observer
                    // updates exactly these views.
                    tvLike = view.findViewById(R.id.tvLike);
                    ivLike = view.findViewById(R.id.ivLike);
                    rowsBean = mAdapter.getData().get(position);
                    // Flips the button at once; the like observer then sets the final state from
                    // the server's status.
                    ivLike.setClick(!ivLike.isChecked());
                    // Likes on top-level comments use type "1".
                    mViewModel.reqDoDiscLike(rowsBean.getDiscId(), "1");
                } else if (view.getId() == R.id.tvMsgNumber) {
                    initSeeMore(position);
                }
            }
        });
    }

    /**
     * Time in milliseconds of the last accepted like tap.
     */
    private long lastTime = 0;

    /**
     * The row last acted on. Taps write it, and the like observer updates it in place.
     */
    NovelMsgBean.RowsBean rowsBean;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request is issued before the observers attach. LiveData hands its current value to a
        // newly added observer, so an answer already set is still delivered.
        mViewModel.reqFindNovelDiscList(bookId, page);
        // These observers stay registered while the screen lives and are removed when it is
        // destroyed, so a recreated screen's observers get the answers.
        observeForever(mViewModel.getFindNovelDiscList(), datas -> {
            // The spinner stops on every answer, success or failure.
            mSwipeRefreshLayout.setRefreshing(false);
            if ("0".equals(datas.getCode())) {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mAdapter.setNewData(datas.getData().getRows());
                } else {
                    mAdapter.addData(datas.getData().getRows());
                }
                // A full page is 20 rows, and fewer means the end. If page 3 returns 12 rows,
                // loading stops. If it returns 20, the next scroll asks for page 4, so a last page
                // of exactly 20 costs one more request.
                if (datas.getData().getRows().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
        });
        observeForever(mViewModel.getDoNovelDiscReply(), datas -> {
            if (datas == null) {
                return;
            }
            if ("0".equals(datas.getCode())) {
                // The reply total is incremented even when the row has no reply list. The new
                // reply is appended only to a copy of a non-null list.
                rowsBean = mAdapter.getData().get(mCurrent);
                rowsBean.setReplyTotal(rowsBean.getReplyTotal() + 1);
                if (rowsBean.getReplyList() != null) {
                    List<NovelMsgBean.RowsBean.ReplyListBean> list = new ArrayList<>();
                    list.addAll(rowsBean.getReplyList());
                    list.add(datas.getData());
                    rowsBean.setReplyList(list);
                }
                // Writes the row back at the same position so the adapter redraws it.
                mAdapter.setData(mCurrent, rowsBean);
            }
        });
        observeForever(mViewModel.getDoDiscLike(), datas -> {
            if (datas == null) {
                return;
            }
            if ("0".equals(datas.getCode())) {
                // Status "1" is treated as liked and any other value as unliked. The count changes
                // by one locally rather than being reloaded.
                if ("1".equals(datas.getData().getStatus())) {
                    // 喜欢
                    rowsBean.setIsLike("1");
                    rowsBean.setLikeNum(rowsBean.getLikeNum() + 1);
                    tvLike.setSelected(true);
                    tvLike.setText(DataServer.amountConversion(rowsBean.getLikeNum()));
                    // The colour is chosen after setSelected, so a liked row shows #ED4261 and an
                    // unliked one #999999.
                    tvLike.setTextColor((!tvLike.isSelected()) ? Color.parseColor("#999999") : Color.parseColor("#ED4261"));
                    ivLike.setChecked(true);
                } else {
                    // 取消喜欢
                    rowsBean.setIsLike("2");
                    rowsBean.setLikeNum(rowsBean.getLikeNum() - 1);
                    tvLike.setSelected(false);
                    tvLike.setText(DataServer.amountConversion(rowsBean.getLikeNum()));
                    tvLike.setTextColor((!tvLike.isSelected()) ? Color.parseColor("#999999") : Color.parseColor("#ED4261"));
                    ivLike.setChecked(false);
                }
                mAdapter.setData(mCurrent, rowsBean);
            }
        });
        observeForever(mViewModel.getDoDiscReplyDelete(), datas -> {
            if (datas == null) {
                return;
            }
            if ("0".equals(datas.getCode())) {
                // For a top-level delete the row is removed and -1 is posted on the
                // "updateInfoMsgNumberType" bus channel. For a reply delete the parent row takes
                // the server's reply list and total.
                if (mDiscType == 1) {
                    mAdapter.remove(mCurrent);
                    LiveEventBus.get().with("updateInfoMsgNumberType", Integer.class).setValue(-1);
                } else {
                    rowsBean = mAdapter.getData().get(mCurrent);
                    rowsBean.setReplyList(datas.getData().getReplyList());
                    rowsBean.setReplyTotal(datas.getData().getReplyTotal());
                    mAdapter.setData(mCurrent, rowsBean);
                }
                // Shown only when the response code is "0".
                ToastMaker.showCenter(this,"删除成功");
            }
        });
    }

    private void initSeeMore(int position) {
        NovelMsgListBottomDialogFragment dialog = new NovelMsgListBottomDialogFragment();
        // The comment's discId is passed as both the disc id and the dymc id.
        dialog.setDiscId(mAdapter.getData().get(position).getDiscId()).setDymcId(mAdapter.getData().get(position).getDiscId())
                .show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Adapter position of the parent comment last tapped; every answer observer indexes the
     * adapter data with it.
     */
    int mCurrent = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1 only when both the request code and the result code are
        // 1638.
        if (requestCode == 1638 && resultCode == 1638) {
            page = 1;
            mViewModel.reqFindNovelDiscList(bookId, page);
        }
    }

    /**
     * Handed to each VideoReplyDialog as its first argument.
     */
    String mOldText;

    /** Removals of the observers that observeForever registered, run at destroy. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * Registers the observer without a lifecycle owner and records how to remove it, so onDestroy
     * can detach it.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    protected void onDestroy() {
        // Removes the observers in registration order before the base class tears down.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        super.onDestroy();
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_msg_detail;
    }
}
