/*
 * Shows one author's header (name, summary, photo) above a paged list of their books, both taken
 * from the view model's search list requested with the "author" extra. Pull-to-refresh resets page
 * to 1 and load-more increments it. One observer then replaces or appends the rows depending on
 * page and rolls page back when a later page fails. The global "FINISH_NOVEL" event and the search
 * LiveData are both observed without a lifecycle and released in onDestroy. Tapping a book opens
 * NovelBookDetailActivity.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelSearchListAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import org.jetbrains.annotations.Nullable;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

/**  <作者详情>
 */

public class NovelAuthorDetailActivity extends BaseMvvmActivity<NovelViewModel> {

    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NovelSearchListAdapter mAdapter;
    private RoundedImageView ivPic;
    private TextView tvName, tvContent;

    /**
     * The 1-based page last requested. The observer reads it to choose between replacing and
     * appending, so it must be updated before each request.
     */
    private int page = 1;
    private String author = "";
    /**
     * Kept in a field so the exact same instance can be removed in onDestroy.
     */
    private final Observer<Object> finishObserver = o -> finish();
    private LiveData<BaseDatas<NovelSearchListBean>> mSearchList;
    private Observer<BaseDatas<NovelSearchListBean>> mSearchObserver;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_author_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        author = getIntent().getStringExtra("author");
        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        ivPic = findViewById(R.id.ivPic);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);

        //返回
        ivBack.setOnClickListener(v -> {
            finish();
        });

        //初始化列表
        mAdapter = new NovelSearchListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(RecyclerView.VERTICAL, ScreenUtils.INSTANCE.dip2px(16),
                ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqSearchList(author, 1, page);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request goes out; the observer decrements it again if that
            // page fails, so the next load-more retries the same page.
            page++;
            mViewModel.reqSearchList(author, 1, page);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NovelBookDetailActivity.class);
            // The position indexes the adapter's current data, which holds every page loaded so
            // far in order.
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            intent.putExtra("enterType", "searchPage");
            startActivity(intent);
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // observeForever is not tied to the lifecycle, so this registration stays until the
        // matching removal in onDestroy.
        LiveEventBus.get().with("FINISH_NOVEL").observeForever(finishObserver);

        //发起请求
        mViewModel.reqSearchList(author, 1, page);

        // Observed until onDestroy. A lifecycle-bound observer would get the last answer again on
        // each return to this screen and append a later page twice.
        mSearchList = mViewModel.getSearchList();
        mSearchObserver = novelSearchListBaseDatas -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // A code of "0" means success. The header is rewritten from the first author entry on
            // every successful page, so the author list must hold at least one entry.
            if ("0".equals(novelSearchListBaseDatas.getCode())) {
                tvName.setText(novelSearchListBaseDatas.getData().getAuthorList().get(0).getAuthorName());
                tvContent.setText(novelSearchListBaseDatas.getData().getAuthorList().get(0).getAuthorSummary());
                Glide.with(ivPic.getContext()).load(novelSearchListBaseDatas.getData().getAuthorList().get(0).getCoverPath())
                        .error(R.drawable.head_image).into(ivPic);
                if (page == 1) {
                    mAdapter.setNewData(novelSearchListBaseDatas.getData().getList());
                } else {
                    mAdapter.addData(novelSearchListBaseDatas.getData().getList());
                }
                // A page of fewer than 20 rows counts as the last one. For example, 7 rows end
                // loading, while exactly 20 allows one more request, which then returns the
                // shorter final page.
                if (novelSearchListBaseDatas.getData().getList().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }

        };
        mSearchList.observeForever(mSearchObserver);
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("FINISH_NOVEL").removeObserver(finishObserver);
        mSearchList.removeObserver(mSearchObserver);
        super.onDestroy();
    }
}
