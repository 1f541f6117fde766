/*
 * Shows recommended videos in a two-column grid with pull-to-refresh and paged load-more, both of
 * which request through the view model with the page counter. A single observer uses that counter
 * to decide whether rows replace or extend the list, and it rolls the counter back when a
 * load-more page fails. Tapping an item opens VideoPlayerListActivity with the whole loaded list
 * and the tapped index. The top-right button starts recording, gated by a login check.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_video.adapter.PlazaVideoListAdapter;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 广场视频列表页面
 */
public class PlazaVideoListActivity extends BaseMvvmActivity<VideoViewModel> {

    private ImageView ivBack, ivMore;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PlazaVideoListAdapter mAdapter;

    /**
     * Passed unchanged with every request and stays empty here.
     */
    private String dymcId = "";//动态标识,id

    /**
     * The 1-based page last requested: refresh resets it, load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_plaza_video_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        ivMore = findViewById(R.id.ivMore);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new PlazaVideoListAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        ivBack.setOnClickListener(view -> finish());

        //录制短视频
        ivMore.setOnClickListener(view -> {
            // The recording screen opens only when isGoLogin returns true.
            if (App.isGoLogin(this)) {
                startActivity(new Intent(this, NewVideoRecordActivity.class));
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqRecommedVideoList(dymcId, page);
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqRecommedVideoList(dymcId, page);
        }, mRecyclerView);

        //列表展示
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //列表播放页面
            Intent intent = new Intent(this, VideoPlayerListActivity.class);
            // The adapter's list is cast to Serializable, so the list and its rows must be
            // serializable for the extra to be written.
            intent.putExtra("data", (Serializable) mAdapter.getData());
            intent.putExtra("index", position);
            startActivity(intent);

        });
        mViewModel.reqRecommedVideoList(dymcId, page);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取数据
        mViewModel.getRecommedVideoList().observeForever(baseLcee -> {
            // The refresh spinner is cleared on every status, including loading.
            mSwipeRefreshLayout.setRefreshing(false);
            switch (baseLcee.getStatus()) {
                // Status 2 is success. Empty (3) and error (4) undo a pending load-more page;
                // loading (1) changes nothing but the spinner.
                case 2: {
                    //请求成功
                    List<VideoListBean.RowsBean> list = baseLcee.getData().getData().getRows();
                    // Example: page 3 returning 7 rows appends them and ends load-more, since
                    // fewer than 10 came back; a full 10 rows keeps load-more open.
                    if (list.size() > 0) {
                        if (page == 1)
                            mAdapter.setNewData(list);
                        else
                            mAdapter.addData(list);
                        if (list.size() < 10)
                            mAdapter.loadMoreEnd();
                        else
                            mAdapter.loadMoreComplete();
                    } else {
                        // An empty first page clears the grid, while an empty later page only ends
                        // load-more.
                        if (page == 1)
                            mAdapter.setNewData(list);
                        mAdapter.loadMoreEnd();
                    }
                    break;
                }
                case 3:
                case 4:
                    // A failed refresh leaves page at 1 and keeps the old rows in place.
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                    break;
                default:
                    break;
            }
        });
    }
}
