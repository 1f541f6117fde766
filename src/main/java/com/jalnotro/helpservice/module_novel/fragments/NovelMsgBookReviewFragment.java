/*
 * Lists discussions of novels and lets the user reply to one, sharing NovelViewModel with the rest
 * of the module. initViewData sets up the list, wires child taps and pull-to-refresh, and asks for
 * the first discussion list. initViewObservable turns each list answer into rows or an empty view.
 * Reply and like answers arrive through LiveData held with observeForever, which onDestroyView
 * removes. The like answer rewrites the row indexed by mCurrent, so a tap must set mCurrent before
 * that answer arrives.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelMsgBookReviewAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelDiscussListBean;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgContentBean;
import com.jalnotro.helpservice.module_novel.bean.NovelStateBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.GsonUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelMsgBookReviewFragment extends BaseMvvmFragment<NovelViewModel> {

    NovelMsgBookReviewAdapter mAdapter;
    /**
     * Row that the like-result observer rewrites: the row last tapped. It starts at row 0.
     */
    private int mCurrent = 0;

    private int page = 1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    public static NovelMsgBookReviewFragment newInstance() {
        Bundle args = new Bundle();
        NovelMsgBookReviewFragment fragment = new NovelMsgBookReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_msg_book_review;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout = (SmartRefreshLayout) fv(R.id.mSmartRefreshLayout);
        mRecyclerView = (RecyclerView) fv(R.id.mRecyclerView);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new NovelMsgBookReviewAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        // Fixed size, together with change animations turned off, lets notifyItemChanged in the
        // like observer redraw one row in place without a cross-fade.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Either tap keeps its row as mCurrent. Tapping ivLike does nothing more here. Tapping
        // ivReply opens the reply dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrent = position;
                switch (view.getId()) {
                    case R.id.ivLike:
                        break;
                    case R.id.ivReply:
                        // The dialog's hint is built from the tapped row's nick name. position is
                        // captured, so the send callback acts on that same row even if mCurrent
                        // changes later.
                        new VideoReplyDialog("", "回复 " + mAdapter.getItem(position).getNickName(), new VideoReplyDialog.SendListener() {
                                    @Override
                                    public void sendComment(String inputText) {
                                        // Type "1" replies to the discussion itself and sends only
                                        // discId and reply type "1". Any other type sends reply
                                        // type "2" with the row's coverDiscId and userId as well;
                                        // a type "2" row with discId d and coverDiscId c sends
                                        // (text, d, c, "2", userId).
                                        if (mAdapter.getItem(position).getNovelDiscType().equals("1")){
                                            mViewModel.reqDoNovelDiscReply(inputText, mAdapter.getItem(position).getDiscId(),null,"1",null);
                                        }else {
                                            mViewModel.reqDoNovelDiscReply(inputText, mAdapter.getItem(position).getDiscId(),mAdapter.getItem(position).getCoverDiscId(),"2",mAdapter.getItem(position).getUserId());
                                        }
                                        // The keyboard is hidden both after sending and on
                                        // dismiss, so it closes however the dialog ends.
                                        SoftInputKeyboardUtils.hideSoftKeyboard(view);
                                    }

                                    @Override
                                    public void onDismiss(String inputText) {
                                        SoftInputKeyboardUtils.hideSoftKeyboard(view);
                                    }
                                })
                                .show(getChildFragmentManager(), "VideoReplyDialog");
                        break;
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh sends the same request as the first load. finishRefresh in the
                // list observer ends the pull.
                mViewModel.reqDiscussList();
            }
        });

        mViewModel.reqDiscussList();
    }

    private ImageView ivLike;
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getDiscussList().observe(getViewLifecycleOwner(), new Observer<BaseDatas<List<NovelDiscussListBean>>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<List<NovelDiscussListBean>> listBaseDatas) {
                // Refresh is finished first, so the spinner stops on any answer, including an
                // error code.
                mSmartRefreshLayout.finishRefresh();
                // Only code "0" with a non-empty list replaces the rows. An empty list and any
                // other code both set the empty layout, and setNewData is not called on those
                // paths.
                if ("0".equals(listBaseDatas.getCode())) {
                    if (listBaseDatas.getData() != null && listBaseDatas.getData().size() > 0) {
                        mAdapter.setNewData(listBaseDatas.getData());
                    } else {
                        View emptyView = View.inflate(getContext(), R.layout.layout_empty_ethnic_content, null);
                        mAdapter.setEmptyView(emptyView);
                    }
                } else {
                    View emptyView = View.inflate(getContext(), R.layout.layout_empty_ethnic_content, null);
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });

        // The reply and like results are observed until onDestroyView. A view-lifecycle observer
        // would get the last answer again on each return to this screen and toast it, or flip the
        // like, once more.
        observeForever(mViewModel.getDoNovelDiscReply(), new Observer<BaseDatas<NovelMsgBean.RowsBean.ReplyListBean>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<NovelMsgBean.RowsBean.ReplyListBean> stringBaseDatas) {
                // Only a non-null answer with code "0" is toasted; failures pass silently.
                if (stringBaseDatas != null && "0".equals(stringBaseDatas.getCode())) {
                    ToastMaker.showCenter(getContext(), "回复成功");
                }
            }
        });

        observeForever(mViewModel.getDoDiscLike(), new Observer<BaseDatas<NovelStateBean>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<NovelStateBean> dataBeanBaseDatas) {
                if (dataBeanBaseDatas != null && "0".equals(dataBeanBaseDatas.getCode())) {
                    // The row's content is a JSON string. It is parsed into NovelMsgContentBean,
                    // its like flag is changed, and it is written back as JSON, so the other
                    // fields parsed into the bean are written back with it.
                    NovelMsgContentBean novelMsgContentBean = GsonUtils.INSTANCE.getObject(mAdapter.getData().get(mCurrent).getContent(), NovelMsgContentBean.class);
                    // Status "1" means the row is now liked, so islike becomes "1" and the like
                    // toast shows. Any other status sets islike to "2" and shows the unlike toast.
                    if ("1".equals(dataBeanBaseDatas.getData().getStatus())) {
                        novelMsgContentBean.setIslike("1");
                        if (ivLike != null) {
                            ivLike.setSelected(true);
                        }

                        ToastMaker.showCenter(getContext(), "点赞成功");
                    } else {
                        novelMsgContentBean.setIslike("2");
                        if (ivLike != null) {
                            ivLike.setSelected(false);
                        }
                        ToastMaker.showCenter(getContext(), "取消点赞成功");
                    }
                    mAdapter.getData().get(mCurrent).setContent(new Gson().toJson(novelMsgContentBean));
                    // setData puts the same edited object back at mCurrent, and notifyItemChanged
                    // then binds that row again with the new content.
                    mAdapter.setData(mCurrent, mAdapter.getData().get(mCurrent));
                    mAdapter.notifyItemChanged(mCurrent);
                }
            }
        });
    }

    /** Removals of the observers that observeForever registered, run at onDestroyView. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * Registers an observer with no lifecycle owner and queues its removal. Each call adds one
     * entry to observerRemovals, so two calls for one LiveData register both observers and later
     * remove both.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        // Removals run before super.onDestroyView. The list is then cleared, so a later view of
        // the same fragment starts with an empty list rather than re-running old removals.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        super.onDestroyView();
    }
}
