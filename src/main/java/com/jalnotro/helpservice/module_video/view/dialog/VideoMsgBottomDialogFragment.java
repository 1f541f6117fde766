/*
 * Shows the paged comment list for one dynamic in a bottom sheet and lets the user post, reply to,
 * like, report and delete comments. Pages are requested through VideoViewModel. The answers come
 * back to observers registered with observeForever, which update the adapter. The resulting list
 * is copied into the process-wide VideoMsgLiveData, so a later sheet can show it without a
 * request. Click handlers record the touched row in mCurrent, mCurrentChild and rowsBean, and the
 * answer observers use those fields to find the row to change. setDymcId and setUpdateMsgNumber
 * must be called before the sheet is shown, because initViews and its observers read them.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoMsgItemAdapter;
import com.jalnotro.helpservice.module_video.adapter.VideoMsgTextItemAdapter;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.viewmodel.VideoMsgLiveData;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.RxTimerUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class VideoMsgBottomDialogFragment extends BaseSheetDialog<VideoMsgBottomDialogFragment> {

    /**
     * Scoped to this fragment instance by ViewModelProviders.of(this) in initViews; every request
     * and every answer LiveData goes through it.
     */
    VideoViewModel mViewModel;
    String mDymcId;
    /**
     * Comment count: taken from the server total, from the cached list size, or adjusted by one on
     * post and delete. It is published on LiveEventBus under updateMsgNumberType.
     */
    private int mMsgNumber = 0;
    /**
     * Event bus key that receives the comment count; each count change posts an Integer under it.
     */
    private String updateMsgNumberType;
    /**
     * Shared singleton holding the adapter's whole list after each change, so a sheet opened later
     * can show it directly instead of requesting page 1.
     */
    private VideoMsgLiveData videoMsgLiveData;
    VideoMsgItemAdapter videoMsgItemAdapter;
    VideoMsgTextItemAdapter msgTextItemAdapter;
    /**
     * Row touched by the last click or like; the like and unlike observers and the top-level
     * delete read it, and later handlers overwrite it.
     */
    VideoMsgBean.RowsBean rowsBean;
    /**
     * Draft text kept between reply dialogs; every reply dialog opens with it and writes it back
     * on dismiss.
     */
    String mOldText;
    /**
     * Adapter position of the last touched row; reply, delete and bus observers update the row at
     * this position, whichever row the answer belongs to.
     */
    int mCurrent = 0;
    /**
     * Like text and icon of the row last liked; the like answer observers repaint these views.
     */
    private TextView tvLike;
    private LikeMsgButtonView ivLike;
    /**
     * Index inside the touched row's reply list, set by the nested reply callbacks.
     */
    int mCurrentChild = 0;
    /**
     * Set to 1 before deleting a top-level comment and 2 before deleting a reply; the delete
     * observer branches on it.
     */
    int mDiscType = 1;//评论类型

    /**
     * One-based page counter: load more increments it, and a failed later page decrements it back
     * so the next load retries the same page.
     */
    private int page = 1;

    /**
     * Sets the bus key for count updates; returns self() so the setters can be chained.
     */
    public VideoMsgBottomDialogFragment setUpdateMsgNumber(String updateMsgNumberType) {
        this.updateMsgNumberType = updateMsgNumberType;
        return self();
    }

    public VideoMsgBottomDialogFragment setDymcId(String dymcId) {
        mDymcId = dymcId;
        return self();
    }

    /**
     * Initial count; it is replaced once a page or the cached list arrives.
     */
    public VideoMsgBottomDialogFragment setMsgNumber(int msgNumber) {
        mMsgNumber = msgNumber;
        return self();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_msg_layout;
    }

    /**
     * Arguments stay empty; all configuration comes through the chained setters.
     */
    public static VideoMsgBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        VideoMsgBottomDialogFragment fragment = new VideoMsgBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {

        // No dimming, and the height is 70% of the screen: a 2000 px screen gives (int) 1400.0 =
        // 1400 px.
        setDimAmount(0).setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.7f));
        mViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        videoMsgLiveData = VideoMsgLiveData.getInstance();
        videoMsgItemAdapter = new VideoMsgItemAdapter();
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size, and change animations are turned off on the next line, so setData on a
        // single row redraws it in place without a cross-fade.
        rv.setHasFixedSize(true);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(videoMsgItemAdapter);

        TextView tvTitle = view.findViewById(R.id.tvTitle);

        ImageView ivBack = view.findViewById(R.id.ivBack);
        TextView tvReply = view.findViewById(R.id.tvReply);

        // The same layout is inflated twice, one copy as the grey empty view and one as the error
        // view, each with its own text.
        View emptyLayout = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvContent = emptyLayout.findViewById(R.id.tvContent);
        tvContent.setTextColor(Color.parseColor("#999999"));
        tvContent.setText("暂无评论内容");
        View errorLayout = View.inflate(getContext(), R.layout.status_item_empty_layout, null);
        TextView tvError = errorLayout.findViewById(R.id.tvContent);
        tvError.setText("请检查网络后重试");

        // Wraps the list so it can be swapped for loading, empty, error or success views.
        StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(rv)
                //页面背景色，白色
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                //空数据页面布局
                .setEmptyLayout(emptyLayout)
                //错误页面布局
                .setErrorLayout(errorLayout)
                .build();

        // 仅首次回调时加载：无缓存数据则请求第一页，否则直接展示缓存
        videoMsgLiveData.observe(this, data -> {
            // This fragment's own observers post to videoMsgLiveData after every change; without
            // this flag each post would reload or reset the list.
            if (isFirst) {
                isFirst = false;
                // Null means nothing is cached yet, so page 1 is requested behind the loading
                // view.
                if (data == null) {
                    statusLayoutManager.showLoadingLayout();
                    page = 1;
                    mViewModel.reqDymcDiscPage(mDymcId, page);
                } else {
                    // A cached list is shown as is: the count becomes its size (25 cached rows
                    // give 25), load more is turned off and ended, and page stays 1.
                    RxTimerUtils.timer(10, number -> {
                        mMsgNumber = data.size();
                        videoMsgItemAdapter.setNewData(data);
                        videoMsgItemAdapter.setEnableLoadMore(false);
                        videoMsgItemAdapter.loadMoreEnd();
                        if (mMsgNumber == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                    });
                }
            }
        });

        // Load more asks for the next page; with page 1 loaded it sends page 2, and the page
        // observer undoes the increment if that answer fails.
        videoMsgItemAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqDymcDiscPage(mDymcId, page);
        }, rv);


        ivBack.setOnClickListener(v -> {
            getDialog().dismiss();
        });

        tvReply.setOnClickListener(v -> {

            // Posting needs a login; without one a toast appears and ContentActivity opens with
            // fragment key 768.
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(getContext(), "请先登录");

                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }

            // sendComment posts a top-level comment, whose answer goes to the reply observer.
            // onDismiss keeps the unsent text and shows it on tvReply.
            VideoReplyDialog videoReplyDialog = new VideoReplyDialog(mOldText, "留下你的精彩评论吧", new VideoReplyDialog.SendListener() {
                @Override
                public void sendComment(String content) {
                    mViewModel.reqDymcDiscReply(mDymcId, content);
                }

                @Override
                public void onDismiss(String draft) {
                    mOldText = draft;
                    tvReply.setText(mOldText);
                }
            });

            videoReplyDialog.show(getChildFragmentManager(), "VideoReplyDialog");
        });

        // Builds a menu per tapped row: the reply entry always, then report for other users' rows
        // or delete for the user's own. Report and delete are added only while logged in.
        videoMsgItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 评论
                mCurrent = position;
                // Stores the row in the field for the delete branch; the local declared below
                // captures the same row for the reply and report lambdas.
                rowsBean = videoMsgItemAdapter.getData().get(position);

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
                BottomListDialog bottomListDialog = new BottomListDialog();
                VideoMsgBean.RowsBean rowsBean = videoMsgItemAdapter.getData().get(position);
                bottomListDialog.setData(list).setOnItemClickListener(p -> {

                    // A logged-out user sees only the reply entry, and choosing it leads here.
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }

                    // Dispatches on the entry's label, so these cases must match the strings added
                    // to list exactly.
                    switch (list.get(p)) {
                        case "回复":
                            new VideoReplyDialog(mOldText, "回复 " + rowsBean.getUserName() + " : ", new VideoReplyDialog.SendListener() {
                                @Override
                                public void sendComment(String content) {
                                    // An empty reply id marks a reply to the top-level comment;
                                    // the answer is appended to the row at mCurrent.
                                    mViewModel.reqReplyToUser(mDymcId, rowsBean.getDiscId(), content, rowsBean.getUserId(), "");
                                }

                                @Override
                                public void onDismiss(String draft) {
                                    mOldText = draft;
                                    tvReply.setText(mOldText);
                                }
                            }).show(getChildFragmentManager(), "VideoReplyDialog");
                            break;
                        case "举报":
                            Intent intent = new Intent(getContext(), ContentActivity.class);
                            intent.putExtra("key_fragment", 1797);
                            intent.putExtra("reportTarget", "1");
                            intent.putExtra("targetId", rowsBean.getUserId());
                            startActivity(intent);
                            break;
                        case "删除":
                            // Type 1 makes the delete observer remove the whole row and lower the
                            // count.
                            mDiscType = 1;
                            mViewModel.reqReplyDelete(VideoMsgBottomDialogFragment.this.rowsBean.getDiscId(), VideoMsgBottomDialogFragment.this.rowsBean.getDiscType());
                            break;
                    }
                });
                bottomListDialog.show(getChildFragmentManager(), bottomListDialog.getTag());
            }
        });

        videoMsgItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrent = position;
                // Only a logged-in user can like; the icon flips at once and the answer observers
                // confirm it or reset it from rowsBean.
                if (view.getId() == R.id.rlLike) {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    // The views found here belong to the tapped row and are kept for the answer
                    // observers.
                    tvLike = view.findViewById(R.id.tvLike);
                    ivLike = view.findViewById(R.id.ivLike);
                    rowsBean = videoMsgItemAdapter.getData().get(position);
                    ivLike.setClick(!ivLike.isChecked());
                    // 1 是 2是否
                    if ("1".equals(rowsBean.getLike())) {
                        // 取消点赞
                        mViewModel.reqDiscLike(rowsBean.getDiscId(), rowsBean.getDiscType(), true);
                    } else {
                        // 点赞
                        mViewModel.reqDiscLike(rowsBean.getDiscId(), rowsBean.getDiscType(), false);
                    }
                } else if (view.getId() == R.id.tvMsgNumber) {
                    //查看更多评论
                    initSeeMore(position);
                } else if (view.getId() == R.id.ivHead) {
                    // The avatar opens the author's page through ContentActivity with fragment key
                    // 1795.
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    intent.putExtra("key_fragment", 1795);
                    intent.putExtra("UserId", videoMsgItemAdapter.getData().get(position).getUserId());
                    startActivity(intent);
                }
            }
        });

        // Returning false leaves long presses unconsumed.
        videoMsgItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });

        // Callbacks from the nested reply lists; a plain tap only records the outer position, the
        // reply index and the nested adapter.
        videoMsgItemAdapter.setOnItemClickListeners(new VideoMsgItemAdapter.OnItemClickListeners() {
            @Override
            public void onItem(VideoMsgTextItemAdapter msgTextItemAdapter, int position, int child) {
                mCurrent = position;
                mCurrentChild = child;
                VideoMsgBottomDialogFragment.this.msgTextItemAdapter = msgTextItemAdapter;
            }

            @Override
            public void onItemLong(VideoMsgTextItemAdapter msgTextItemAdapter, int position, int child) {
                mCurrent = position;
                mCurrentChild = child;
                VideoMsgBottomDialogFragment.this.msgTextItemAdapter = msgTextItemAdapter;
                List<String> list = new ArrayList<>();
                list.add("回复");
                BottomListDialog bottomListDialog = new BottomListDialog();
                VideoMsgBean.RowsBean rowsBean1 = videoMsgItemAdapter.getData().get(position);
                // The pressed reply is looked up by its index in the outer row's reply list.
                VideoMsgBean.RowsBean.ReplyListBean replyListBean = rowsBean1.getReplyList().get(child);
                if (App.getLoginBean() != null) {
                    if (!replyListBean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("举报");
                    }
                    // Delete is offered only when the reply was written by the logged-in user.
                    if (replyListBean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("删除");
                    }
                }

                bottomListDialog.setData(list).setOnItemClickListener(p -> {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    switch (list.get(p)) {
                        case "回复":
                            new VideoReplyDialog(mOldText, "回复 " + replyListBean.getFromUserName() + " : ", new VideoReplyDialog.SendListener() {
                                @Override
                                public void sendComment(String content) {
                                    // Unlike the top-level reply, this passes the pressed reply's
                                    // id, so the answer is threaded under that reply and appended
                                    // to the outer row.
                                    mViewModel.reqReplyToUser(mDymcId, videoMsgItemAdapter.getData().get(position).getDiscId(), content, replyListBean.getFromUserId(), replyListBean.getDiscReplyId());
                                }

                                @Override
                                public void onDismiss(String draft) {
                                    mOldText = draft;
                                    tvReply.setText(mOldText);
                                }
                            }).show(getChildFragmentManager(), "VideoReplyDialog");
                            break;
                        case "举报":
                            Intent intent = new Intent(getContext(), ContentActivity.class);
                            intent.putExtra("key_fragment", 1797);
                            intent.putExtra("reportTarget", "1");
                            intent.putExtra("targetId", replyListBean.getFromUserId());
                            startActivity(intent);
                            break;
                        case "删除":
                            // Type 2 tells the delete observer to replace the row's replies with
                            // the server's list instead of removing the row.
                            mDiscType = 2;
                            mViewModel.reqReplyDelete(replyListBean.getDiscReplyId(), "2");
                            break;
                    }
                });
                bottomListDialog.show(getChildFragmentManager(), bottomListDialog.getTag());
            }
        });

        /**
         * 数据返回
         */

        observeForever(mViewModel.getDymcDiscPage(), datas -> {
            // A page counts as received only when the answer is non-null, has code "0" and has a
            // non-null rows list.
            if (datas != null && "0".equals(datas.getCode()) && datas.getData().getRows() != null) {
                // The server total is the count, whatever the number of rows loaded so far.
                mMsgNumber = datas.getData().getTotal();
                LiveEventBus.get().with(updateMsgNumberType, Integer.class).setValue(mMsgNumber);
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    videoMsgItemAdapter.setNewData(datas.getData().getRows());
                } else {
                    videoMsgItemAdapter.addData(datas.getData().getRows());
                }
                statusLayoutManager.showSuccessLayout();
                // The cache receives the whole list, not just this page.
                videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
                // Fewer than 20 rows marks the last page: 45 comments arrive as 20, 20 and 5, and
                // load more ends after the third.
                if (datas.getData().getRows().size() < 20) {
                    videoMsgItemAdapter.loadMoreEnd();
                } else {
                    videoMsgItemAdapter.loadMoreComplete();
                }
                // A total of zero switches to the empty view even though the request succeeded.
                if (mMsgNumber == 0) {
                    statusLayoutManager.showEmptyLayout();
                }
            } else if (page > 1) {
                // A failed later page rolls page back so the next load more asks for it again.
                page--;
                videoMsgItemAdapter.loadMoreFail();
            } else {
                // A null response, a code other than "0", or null rows on the first page show the
                // error layout.
                statusLayoutManager.showErrorLayout();
            }
        });

        // A posted comment goes in at the top, the count rises by one and the list scrolls up to
        // show it.
        observeForever(mViewModel.getDymcDiscReply(), datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                mMsgNumber = mMsgNumber + 1;
                LiveEventBus.get().with(updateMsgNumberType, Integer.class).setValue(mMsgNumber);
                videoMsgItemAdapter.addData(0, datas.getData());
                rv.smoothScrollToPosition(0);
                statusLayoutManager.showSuccessLayout();
                videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
            }
        });

        // A new reply goes to the row at mCurrent: a replyTotal of 3 becomes 4, and the reply is
        // appended to a copy of the reply list that replaces the old one.
        observeForever(mViewModel.getReplyToUser(), datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                rowsBean = videoMsgItemAdapter.getData().get(mCurrent);
                rowsBean.setReplyTotal(rowsBean.getReplyTotal() + 1);
                List<VideoMsgBean.RowsBean.ReplyListBean> replyListBeans = new ArrayList<>();
                replyListBeans.addAll(rowsBean.getReplyList());
                replyListBeans.add(datas.getData());
                rowsBean.setReplyList(replyListBeans);
                videoMsgItemAdapter.setData(mCurrent, rowsBean);
                videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
            }
        });

        /**
         * 点赞
         */
        observeForever(mViewModel.getDiscLike(), like -> {
            // A successful like marks the row "1", adds one to its count and turns the text pink.
            // Both like observers act on the rowsBean and views from the last like tap.
            if (like != null && "0".equals(like.getCode())) {
                rowsBean.setLike("1");
                tvLike.setSelected(true);
                rowsBean.setLikeCount(rowsBean.getLikeCount() + 1);
                tvLike.setText(DataServer.amountConversion(rowsBean.getLikeCount()));
                tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                ivLike.setChecked(true);
            } else {
                // On failure the icon goes back to the row's stored state, undoing the immediate
                // flip.
                ivLike.setChecked("1".equals(rowsBean.getLike()));
            }
        });

        /**
         * 取消点赞
         */
        observeForever(mViewModel.getUnDiscLike(), unlike -> {
            // A successful unlike marks the row "2", subtracts one and turns the text grey.
            if (unlike != null && "0".equals(unlike.getCode())) {
                rowsBean.setLike("2");
                tvLike.setSelected(false);
                rowsBean.setLikeCount(rowsBean.getLikeCount() - 1);
                tvLike.setText(DataServer.amountConversion(rowsBean.getLikeCount()));
                tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
                ivLike.setChecked(false);
            } else {
                ivLike.setChecked("1".equals(rowsBean.getLike()));
            }
        });

        // mDiscType chooses between removing the row at mCurrent with a count drop, and refreshing
        // its replies from the answer.
        observeForever(mViewModel.getReplyDelete(), datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                if (mDiscType == 1) {
                    videoMsgItemAdapter.remove(mCurrent);
                    mMsgNumber--;
                    LiveEventBus.get().with(updateMsgNumberType, Integer.class).setValue(mMsgNumber);
                } else {
                    rowsBean = videoMsgItemAdapter.getData().get(mCurrent);
                    rowsBean.setReplyList(datas.getData().getReplyList());
                    rowsBean.setReplyTotal(datas.getData().getReplyTotal());
                    videoMsgItemAdapter.setData(mCurrent, rowsBean);
                }
                videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
                ToastMaker.showCenter(getContext(), "删除成功");
            }
        });

        // Bus events carrying a row replace the reply list and total of the row at mCurrent and
        // update the cache. This observer is bound to this fragment's lifecycle.
        LiveEventBus.get().with("UPDATE_REPLY_DELETE", VideoMsgBean.RowsBean.class).observe(this, rowsBean1 -> {
            rowsBean = videoMsgItemAdapter.getData().get(mCurrent);
            rowsBean.setReplyList(rowsBean1.getReplyList());
            rowsBean.setReplyTotal(rowsBean1.getReplyTotal());
            videoMsgItemAdapter.setData(mCurrent, rowsBean);
            videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
        });

        // This event carries only a new reply total, which is written to the row at mCurrent.
        LiveEventBus.get().with("UPDATE_REPLY_DELETE_NUM", Integer.class).observe(this, num -> {
            rowsBean = videoMsgItemAdapter.getData().get(mCurrent);
            rowsBean.setReplyTotal(num);
            videoMsgItemAdapter.setData(mCurrent, rowsBean);
            videoMsgLiveData.postValue(videoMsgItemAdapter.getData());
        });
    }

    /**
     * True until videoMsgLiveData first calls back during initViews.
     */
    private boolean isFirst = true;

    /**
     * Opens the full reply list of the tapped row as a child sheet, keyed by that row's disc and
     * dymc ids.
     */
    private void initSeeMore(int position) {
        VideoMsgListBottomDialogFragment videoMsgListBottomDialogFragment = new VideoMsgListBottomDialogFragment();
        videoMsgListBottomDialogFragment.setDiscId(videoMsgItemAdapter.getData().get(position).getDiscId())
                .setDymcId(videoMsgItemAdapter.getData().get(position).getDymcId())
                .show(getChildFragmentManager(), videoMsgListBottomDialogFragment.getTag());
    }

    /** Removals of the observers that observeForever registered, run when the view is destroyed. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * Observes a ViewModel answer until the view is destroyed. A lifecycle-bound observer would get
     * the last answer again each time the sheet starts again and apply it a second time.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        // The removal keeps the same observer instance, which is the object removeObserver needs.
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        // Removals run before super so no answer reaches views that are being destroyed; clearing
        // the list keeps them from running twice.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        super.onDestroyView();
    }
}
