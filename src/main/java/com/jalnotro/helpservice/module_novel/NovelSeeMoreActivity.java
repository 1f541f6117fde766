/*
 * Shows a paged list of novels for one column, picked by the channelCode, columnCode and uiType
 * extras of the launching intent. initView binds the views, sets the title and installs the
 * refresh, load-more and click listeners. initViewObservable sends the first request and observes
 * the view model's column list. Each response either replaces the adapter's data (page 1) or
 * appends to it. Refresh and load-more both call reqColumnList with a page size of 20, and a
 * FINISH_NOVEL event on LiveEventBus closes the screen.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_novel.adapter.NovelSeeMoreListAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelSeeMoreActivity extends BaseMvvmActivity<NovelViewModel> {

    private TextView tvTitle;
    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NovelSeeMoreListAdapter mAdapter;
    /**
     * Current 1-based page, shared by the refresh and load-more listeners and the response
     * observer, which uses it to choose between replacing and appending rows.
     */
    private int page = 1;

    /**
     * Read once from the intent in initView and passed unchanged to every reqColumnList call.
     */
    private String channelCode, columnCode, uiType;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_see_more;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        channelCode = getIntent().getStringExtra("channelCode");
        columnCode = getIntent().getStringExtra("columnCode");
        uiType = getIntent().getStringExtra("uiType");
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> finish());
        // Three column codes share each title; a code not listed here leaves the title as it was.
        switch (columnCode) {
            case "100102":
            case "100202":
            case "100302":
                tvTitle.setText("近期必看");
                break;
            case "100104":
            case "100204":
            case "100304":
                tvTitle.setText("今日更新");
                break;
            case "100105":
            case "100205":
            case "100305":
                tvTitle.setText("热门推荐");
                break;
        }
        mAdapter = new NovelSeeMoreListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                ScreenUtils.INSTANCE.dip2px(16),
                ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Going back to page 1 makes the observer replace the list instead of appending to it.
            page = 1;
            mViewModel.reqColumnList(channelCode,columnCode,page,20,uiType);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request; if that page fails, the observer steps it
            // back, so page 3 failing returns to 2 and the next load-more asks for 3 again.
            page++;
            mViewModel.reqColumnList(channelCode,columnCode,page,20,uiType);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this,NovelBookDetailActivity.class);
            // position indexes the adapter's current data, so the id comes from the tapped row.
            intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the read button opens the reader; other child clicks are ignored.
            if (view.getId() == R.id.tvRead) {
                Intent intent = new Intent(this, NovelReadActivity.class);
                intent.putExtra("identCode", mAdapter.getData().get(position).getIdentCode());
                intent.putExtra("bookName", mAdapter.getData().get(position).getNovelName());
                intent.putExtra("bookId", mAdapter.getData().get(position).getNovelId());
                intent.putExtra("bookPath", mAdapter.getData().get(position).getNovelPath());
                intent.putExtra("cst", mAdapter.getData().get(position).getCst());
                // The reader is always told the book is collected from this list.
                intent.putExtra("isCollected", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveEventBus.get().with("FINISH_NOVEL").observe(this, o -> finish());
        // The first request uses page 1 from the field's initial value.
        mViewModel.reqColumnList(channelCode,columnCode,page,20,uiType);
        mViewModel.getColumnList().observeForever(datas -> {
            // The refresh spinner is stopped on every response, whether it succeeded or not.
            mSwipeRefreshLayout.setRefreshing(false);
            // The code is tested as "0".equals(...), so a null code counts as failure rather than
            // throwing.
            if (("0").equals(datas.getCode())) {
                List<NovelColumnListBean.ColumnListBean> columnList = datas.getData().getColumnList();
                // Only the first column in the response supplies rows.
                if (page == 1) {
                    mAdapter.setNewData(columnList.get(0).getList());
                } else {
                    mAdapter.addData(columnList.get(0).getList());
                }
                // A page shorter than 20 is taken as the last one. For example, 13 rows calls
                // loadMoreEnd and paging stops, while exactly 20 calls loadMoreComplete and paging
                // stays open.
                if (columnList.get(0).getList().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
        });
    }
}
