/*
 * Shows the discussion comments of one information item as a list, loads them through
 * InfoViewModel, and lets the user reply to, report, delete or like comments and their nested
 * replies. Each click handler records the touched row in mCurrent before it sends a request. A
 * like also records the row and button in rowsBean and ivLike. The observers registered in
 * initViewObservable read these fields to patch that row when the response arrives, so each
 * response is applied to the row clicked last. Only a page size of 20 turns on load-more; other
 * sizes show a single page. Comments published on the "getInfoDisc" event bus key are inserted at
 * the top.
 */
package com.jalnotro.helpservice.module_information.fragments;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.InfoReportActivity;
import com.jalnotro.helpservice.module_information.adapter.InfoMsgAdapter;
import com.jalnotro.helpservice.module_information.adapter.InfoMsgItemAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.dialog.InfoMsgListBottomDialogFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class InfoMsgFragment extends BaseMvvmFragment<InfoViewModel> {

    /**
     * Identifies whose comments are requested; it becomes an empty string when the argument is
     * absent.
     */
    private String infoId;
    /**
     * One-based page number: on page 1 the list observer replaces the data, and on later pages it
     * appends. Only the load-more listener increments it.
     */
    private int page = 1;
    /**
     * Page size taken from the arguments, 3 when none was given; 20 is the only value that enables
     * load-more.
     */
    private int size;
    private boolean isShowLv;
    private RecyclerView mRecyclerView;
    InfoMsgAdapter mAdapter;
    String mOldText;
    /**
     * Adapter position of the row clicked last; the reply, like and delete observers update the
     * row at this index.
     */
    int mCurrent = 0;
    /**
     * Row targeted by the pending like or top-level delete; the like observer changes this object
     * directly.
     */
    InfoMsgBean.RowsBean rowsBean;
    /**
     * Like button of the row tapped last, whose checked state the like observer sets from the
     * server's answer.
     */
    private LikeMsgButtonView ivLike;
    private TextView tvLikeNum1;
    /**
     * 1 when a top-level comment is being deleted and 2 for a nested reply; it chooses how the
     * delete response is applied.
     */
    int mDiscType;
    /**
     * Kept so onDestroy can unregister this same instance, since observeForever is not bound to
     * the fragment's lifecycle.
     */
    private Observer<InfoMsgBean.RowsBean> mInfoDiscObserver;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_ethnic_msg;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = fv(R.id.mRecyclerView);
        // getArguments() must not be null here, so the fragment has to be built through one of the
        // newInstance factories.
        infoId = getArguments().getString("infoId", "");
        size = getArguments().getInt("size", 3);
        isShowLv = getArguments().getBoolean("isShowLv", false);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new InfoMsgAdapter(isShowLv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        View view = View.inflate(getContext(), R.layout.layout_empty_ethnic, null);
        // The adapter shows this view while it holds no rows.
        mAdapter.setEmptyView(view);
        // For example, newInstance(id) leaves size at 3, so no load-more listener is set and the
        // list stops at the first page.
        if (size == 20) {
            mAdapter.setOnLoadMoreListener(() -> {
                // The page number rises before the request, which makes the list observer append
                // rather than replace.
                page++;
                mViewModel.reqInfoDiscList(infoId, page, size);
            }, mRecyclerView);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrent = position;
                rowsBean = mAdapter.getData().get(position);

                //item 操作项
                List<String> list = new ArrayList<>();
                // Reply is always offered. Report appears only for other users' comments and
                // delete only for the user's own; neither appears when nobody is logged in.
                list.add("回复");
                if (App.getLoginBean() != null) {
                    if (!rowsBean.getUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("举报");
                    }
                    //是自己发的,可以删除
                    if (rowsBean.getUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("删除");
                    }
                }

                // Captured per click so the reply and report lambdas keep this row even if
                // rowsBean changes later.
                InfoMsgBean.RowsBean rowBean = mAdapter.getData().get(position);
                BottomListDialog dialog = new BottomListDialog();
                dialog
                        .setData(list)
                        .setOnItemClickListener(which -> {

                            // When logged out, any choice, reply included, opens the login screen
                            // instead of acting.
                            if (App.getLoginBean() == null) {
                                ToastMaker.showCenter(getContext(), "请先登录");
                                Intent intent = new Intent(getContext(), ContentActivity.class);
                                intent.putExtra("key_fragment", 768);
                                startActivity(intent);
                                return;
                            }

                            // Dispatches on the label text, so each case must match exactly the
                            // strings added to list above.
                            switch (list.get(which)) {

                                case "举报":
                                    Intent intent = new Intent(getContext(), InfoReportActivity.class);
                                    intent.putExtra("reportTarget", "3");
                                    intent.putExtra("reasonType", "2");
                                    intent.putExtra("targetId", rowBean.getDiscId());
                                    startActivity(intent);
                                    break;
                                case "回复":
                                    new VideoReplyDialog(mOldText, "回复 " + rowBean.getNickName() + " : ", new VideoReplyDialog.SendListener() {
                                        @Override
                                        public void sendComment(String text) {
                                            // A reply to a top-level comment sends its discId, an
                                            // empty reply id and type "1"; the reply observer then
                                            // updates the row at mCurrent.
                                            mViewModel.reqInfoDiscReply(text, rowBean.getDiscId(), "", "1", "");
                                        }
                                        @Override
                                        public void onDismiss(String text) {
                                        }
                                    }).show(getChildFragmentManager(), "VideoReplyDialog");
                                    break;

                                case "删除":
                                    // Set before the request so the delete observer removes the
                                    // whole row.
                                    mDiscType = 1;
                                    mViewModel.reqReplyDelete(rowsBean.getDiscId(), "" + mDiscType);
                                    break;
                            }
                        });
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });

        // Handles rows inside a comment's nested reply list: position is the comment row and
        // yposition the index within its reply list.
        mAdapter.setOnItemClickListeners(new InfoMsgAdapter.OnItemClickListeners() {

            @Override
            public void onItem(InfoMsgItemAdapter adapter, int position, int yposition) {
                // A short tap only records the row.
                mCurrent = position;
            }

            @Override
            public void onItemLong(InfoMsgItemAdapter adapter, int position, int yposition) {
                mCurrent = position;
                List<String> list = new ArrayList<>();
                list.add("回复");
                BottomListDialog dialog = new BottomListDialog();
                // Assumes the row's reply list is non-null and holds an entry at yposition.
                InfoMsgBean.RowsBean.ReplyListBean bean = mAdapter.getData().get(position).getReplyList().get(yposition);
                if (App.getLoginBean() != null) {
                    // Follows the same menu rules as top-level comments, but ownership is judged
                    // by the reply's fromUserId.
                    if (!bean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("举报");
                    }
                    if (bean.getFromUserId().equals(App.getLoginBean().getUserId())) {
                        list.add("删除");
                    }
                }
                dialog.setData(list).setOnItemClickListener(which -> {

                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }

                    switch (list.get(which)) {
                        case "举报":
                            Intent intent = new Intent(getContext(), InfoReportActivity.class);
                            intent.putExtra("reportTarget", "4");
                            intent.putExtra("reasonType", "2");
                            // Reports on a nested reply point at its discReplyId, not at the
                            // parent comment.
                            intent.putExtra("targetId", bean.getDiscReplyId());
                            startActivity(intent);
                            break;
                        case "回复":
                            new VideoReplyDialog(mOldText, "回复 " + bean.getFromUserName() + " : ", new VideoReplyDialog.SendListener() {
                                @Override
                                public void sendComment(String text) {
                                    // A reply to a reply sends the parent's discId, the replied
                                    // reply's id, type "2" and the replied-to user's id.
                                    mViewModel.reqInfoDiscReply(text, mAdapter.getData().get(position).getDiscId(), bean.getDiscReplyId(), "2", bean.getFromUserId());
                                }
                                @Override
                                public void onDismiss(String text) {
                                }
                            }).show(getChildFragmentManager(), "VideoReplyDialog");
                            break;

                        case "删除":
                            // Type 2 makes the delete observer rebuild the row's reply list from
                            // the server's data.
                            mDiscType = 2;
                            mViewModel.reqReplyDelete(bean.getDiscReplyId(), "" + mDiscType);
                            break;
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        });

        //支持 item子view 点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Child clicks are told apart by view id: ivLike toggles a like and tvMsgNumber opens
            // the full reply list.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the login check so that a later like response patches this row.
                mCurrent = position;
                tvLikeNum1 = view.findViewById(R.id.tvLikeNum1);
                if (view.getId() == R.id.ivLike){

                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    ivLike = view.findViewById(R.id.ivLike);
                    rowsBean = mAdapter.getData().get(position);
                    // The button flips at once, before the server answers; the like observer then
                    // sets its final state from the returned status.
                    ivLike.setClick(!ivLike.isChecked());
                    mViewModel.reqDoDiscLike(rowsBean.getDiscId(), "1");
                } else if (view.getId() == R.id.tvMsgNumber){
                    initSeeMore(position);
                }
            }
        });
    }

    /**
     * Opens a bottom-sheet dialog for the comment at postion, identified by that row's discId.
     */
    private void initSeeMore(int postion) {
        InfoMsgListBottomDialogFragment infoMsgListBottomDialogFragment = new InfoMsgListBottomDialogFragment();
        infoMsgListBottomDialogFragment.setDiscId(mAdapter.getData().get(postion).getDiscId()).setDymcId(mAdapter.getData().get(postion).getDiscId()).show(getChildFragmentManager(), infoMsgListBottomDialogFragment.getTag());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Requests the first page with the configured size; page is still 1 here.
        mViewModel.reqInfoDiscList(infoId, page, size);

        LiveEventBus.get().with("getInfoDisc", InfoMsgBean.RowsBean.class).observeForever(mInfoDiscObserver = row -> {
            // new Handler() binds to the current thread's looper, so the insert runs on a later
            // pass of that queue and not inside the bus dispatch.
            new Handler().post(() -> { //刷新回复列表
                // requireNonNull throws if a null row is posted. The row goes to index 0, and the
                // list scrolls there so it is visible.
                mAdapter.addData(0, Objects.requireNonNull(row));
                mRecyclerView.scrollToPosition(0);
            });
        });

        mViewModel.getInfoDiscReply().observeForever(datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Uses mCurrent, so the reply is attached to whichever row was clicked last.
                    rowsBean = mAdapter.getData().get(mCurrent);
                    // For example, a row with total 2 and two replies becomes total 3 with three
                    // replies. If its reply list is null, only the total changes.
                    rowsBean.setReplyTotal(rowsBean.getReplyTotal() + 1);
                    if (rowsBean.getReplyList() != null) {
                        // Builds a new list and does not append to the existing one, so the row
                        // receives a fresh list object.
                        List<InfoMsgBean.RowsBean.ReplyListBean> list = new ArrayList<>();
                        list.addAll(rowsBean.getReplyList());
                        list.add(datas.getData());
                        rowsBean.setReplyList(list);
                    }
                    mAdapter.setData(mCurrent, rowsBean);
                }
            }
        });


        mViewModel.getInfoDiscList().observeForever(datas -> {
            if (datas.getData() != null) {
                // Page 1 replaces all rows, for example on the first load; later pages are added
                // after the existing ones.
                if (page == 1) {
                    mAdapter.setNewData(datas.getData().getRows());
                } else {
                    mAdapter.addData(datas.getData().getRows());
                }
                if (size == 20) {
                    // A short page ends paging. If page 2 returns 7 rows, they are appended and
                    // loadMoreEnd stops further loads. A full 20 calls loadMoreComplete, so the
                    // next scroll requests page 3.
                    if (datas.getData().getRows().size() < 20) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }
        });

        mViewModel.getDoDiscLike().observeForever(datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // Status "1" sets isLike to "1", adds one to likeNum (5 becomes 6) and checks
                    // the button. Any other status sets isLike to "2", subtracts one and unchecks
                    // it.
                    if ("1".equals(datas.getData().getStatus())) {
                        rowsBean.setIsLike("1");
                        rowsBean.setLikeNum(rowsBean.getLikeNum() + 1);
                        ivLike.setChecked(true);
                    } else {
                        rowsBean.setIsLike("2");
                        rowsBean.setLikeNum(rowsBean.getLikeNum() - 1);
                        ivLike.setChecked(false);
                    }
                    // Writes the changed rowsBean back at mCurrent so the row redraws with its new
                    // count.
                    mAdapter.setData(mCurrent, rowsBean);
                }
            }
        });


        mViewModel.getReplyDelete().observeForever(datas -> {
            if (datas != null) {
                if ("0".equals(datas.getCode())) {
                    // A top-level delete removes the row locally and posts -1 on
                    // "updateInfoMsgNumberType", so listeners can lower the item's comment count.
                    if (mDiscType == 1){
                        //一级 评论本身删除
                        mAdapter.remove(mCurrent);
                        //信息回复数量减一
                        LiveEventBus.get().with("updateInfoMsgNumberType", Integer.class).setValue(-1);
                    } else {
                        // A reply delete does not remove the reply locally; it takes the reply
                        // list and total that the server returns.
                        rowsBean = mAdapter.getData().get(mCurrent);
                        rowsBean.setReplyList(datas.getData().getReplyList());//评论回复列表
                        rowsBean.setReplyTotal(datas.getData().getReplyTotal());
                        mAdapter.setData(mCurrent, rowsBean);
                    }
                    // Shown for both kinds of delete, only when the code is "0".
                    ToastMaker.showCenter(getContext(), "删除成功");
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        // The bus observer was registered with observeForever, so it would outlive the fragment
        // unless removed here.
        if (mInfoDiscObserver != null) {
            LiveEventBus.get().with("getInfoDisc", InfoMsgBean.RowsBean.class).removeObserver(mInfoDiscObserver);
        }
        super.onDestroy();
    }

    /**
     * Leaves size at its default of 3 and isShowLv false, giving a single, non-paged page.
     */
    public static InfoMsgFragment newInstance(String infoId) {
        Bundle args = new Bundle();
        args.putString("infoId", infoId);
        InfoMsgFragment fragment = new InfoMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing 20 as size is what enables load-more paging.
     */
    public static InfoMsgFragment newInstance(String infoId, int size) {
        Bundle args = new Bundle();
        args.putString("infoId", infoId);
        args.putInt("size", size);
        InfoMsgFragment fragment = new InfoMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id is stored under the same "infoId" key, so it is loaded exactly like an information
     * id.
     */
    public static InfoMsgFragment newInstance(String videoId, boolean isShowLv) {
        Bundle args = new Bundle();
        args.putString("infoId", videoId);
        args.putBoolean("isShowLv", isShowLv);
        InfoMsgFragment fragment = new InfoMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
