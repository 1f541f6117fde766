/*
 * Shows the user's reading history in two lists, the main one and an "earlier" one that sits
 * inside llBottom. initView wires the views, adapters and click handlers. initViewObservable asks
 * NovelViewModel for the history and observes its result, and each response with code "0" replaces
 * both lists. Pulling to refresh asks again. Books whose statusShelve is "0" do not open their
 * detail page, while the read button opens the reader with the book's data.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelReadHistoryAdapter;
import com.jalnotro.helpservice.module_novel.adapter.NovelReadHistoryBeforeAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelReadHistoryBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import org.jetbrains.annotations.Nullable;

public class NovelReadHistoryActivity extends BaseMvvmActivity<NovelViewModel> {
    private ImageView ivBack;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout llBottom;
    private RecyclerView mRecyclerView, mRecyclerViewBefore;
    private NovelReadHistoryAdapter mAdapter;
    private NovelReadHistoryBeforeAdapter mBeforeAdapter;

    private int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivBack = findViewById(R.id.ivBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerViewBefore = findViewById(R.id.mRecyclerViewBefore);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        llBottom = findViewById(R.id.llBottom);

        ivBack.setOnClickListener(view -> {

            finish();

        });
        // The two lists are set up the same way, with a 16dp-inset divider, a fixed size and no
        // change animation, so a data refresh does not flash rows.
        mAdapter = new NovelReadHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16f), ScreenUtils.INSTANCE.dip2px(16f), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mBeforeAdapter = new NovelReadHistoryBeforeAdapter();
        mRecyclerViewBefore.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBefore.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, ScreenUtils.INSTANCE.dip2px(16f), ScreenUtils.INSTANCE.dip2px(16f), Color.parseColor("#EAEAEA")));
        mRecyclerViewBefore.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewBefore.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewBefore.setAdapter(mBeforeAdapter);

        // A refresh asks again for the whole history; the observer in initViewObservable stops the
        // spinner when the answer arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqReadHistory();
        });


        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Rows with statusShelve "0" do nothing when clicked; any other value opens the detail
            // page by novel id.
            if (mAdapter.getData().get(position).getStatusShelve().equals("0")) {//非上架状态
                return;
            }

            Intent intent = new Intent(NovelReadHistoryActivity.this, NovelBookDetailActivity.class);
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });

        // Same shelve check as the main list, applied to the earlier list.
        mBeforeAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (mBeforeAdapter.getData().get(position).getStatusShelve().equals("0")) {//非上架状态
                return;
            }

            Intent intent = new Intent(NovelReadHistoryActivity.this, NovelBookDetailActivity.class);
            intent.putExtra("bookId", mBeforeAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });

        // Only the read button is handled; the book is opened in the reader flagged as collected.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.tvRead) {//阅读

                Intent intent = new Intent(this, NovelReadActivity.class);
                intent.putExtra("identCode", mAdapter.getData().get(position).getIdentCode());
                intent.putExtra("bookName", mAdapter.getData().get(position).getNovelName());
                intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
                intent.putExtra("bookPath", mAdapter.getData().get(position).getNovelPath());
                intent.putExtra("cst", mAdapter.getData().get(position).getCst());
                intent.putExtra("isCollected", true);
                startActivity(intent);

            }

        });

        // Mirrors the main list's read handler, taking its data from the earlier adapter.
        mBeforeAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.tvRead) {//阅读

                Intent intent = new Intent(this, NovelReadActivity.class);
                intent.putExtra("identCode", mBeforeAdapter.getData().get(position).getIdentCode());
                intent.putExtra("bookName", mBeforeAdapter.getData().get(position).getNovelName());
                intent.putExtra("bookId", mBeforeAdapter.getData().get(position).getNovelId());
                intent.putExtra("bookPath", mBeforeAdapter.getData().get(position).getNovelPath());
                intent.putExtra("cst", mBeforeAdapter.getData().get(position).getCst());
                intent.putExtra("isCollected", true);
                startActivity(intent);

            }

        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The request can go out before the observer is registered, because LiveData hands its
        // latest value to a new observer.
        mViewModel.reqReadHistory();
        mViewModel.getReadHistory().observeForever(data -> {

            // The spinner stops on every response, including non-"0" codes, so a failed refresh
            // does not leave it spinning.
            mSwipeRefreshLayout.setRefreshing(false);
            if ("0".equals(data.getCode())) {

                // The earlier section shows only when it has items; when its list is empty the
                // section is hidden and its adapter keeps its old rows.
                if (data.getData().getBeforeList().size() > 0) {
                    mBeforeAdapter.setNewData(data.getData().getBeforeList());
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }

                mAdapter.setNewData(data.getData().getList());
                // The whole history arrives in one response, so the adapter is told there are no
                // further pages to load.
                mAdapter.loadMoreEnd();
            }
        });
    }

    @Override
    protected int initLayoutResID() {
        // Layout that holds the refresh container, both lists and llBottom.
        return R.layout.activity_novel_read_history;
    }
}
