/*
 * Shows a list of discussion items inside a swipe-to-refresh layout, backed by the shared
 * NovelViewModel. initView finds the two views, and initViewData builds the list and sends the
 * first discussion-list request. initViewObservable watches the discussion-list answer.
 * Pull-to-refresh sets page back to 1 and the adapter's load-more callback raises it by one; each
 * then calls reqDiscussList again. Each answer, whatever its code or content, only turns the
 * refresh spinner off.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelMsgBookLikeAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelDiscussListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelMsgBookLikeFragment extends BaseMvvmFragment<NovelViewModel> {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private NovelMsgBookLikeAdapter mAdapter;
    /**
     * Page counter that starts at 1. Refresh sets it back to 1 and each load-more adds one, so two
     * load-mores after the start give 3.
     */
    private int page = 1;

    public static NovelMsgBookLikeFragment newInstance() {
        Bundle args = new Bundle();
        NovelMsgBookLikeFragment fragment = new NovelMsgBookLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_msg_book_like;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSwipeRefreshLayout = (SwipeRefreshLayout) fv(R.id.mSwipeRefreshLayout);
        mRecyclerView = (RecyclerView) fv(R.id.mRecyclerView);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        mAdapter = new NovelMsgBookLikeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical divider with 16 dp in both inset arguments, converted to pixels for the
        // screen's density.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqDiscussList();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            mViewModel.reqDiscussList();
        }, mRecyclerView);

        mViewModel.reqDiscussList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getDiscussList().observe(getViewLifecycleOwner(), new Observer<BaseDatas<List<NovelDiscussListBean>>>() {
            @Override
            public void onChanged(@Nullable BaseDatas<List<NovelDiscussListBean>> datas) {
                // Runs on every emitted value, so the spinner from a pull stops whether the
                // request succeeded or failed. datas is not read.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
