/*
 * Shows a novel home page made of a head banner and three recommendation grids, all filled from
 * one column-list request on the view model. initViewObservable sends the first request and
 * observes the result. A result holding only column 100303 replaces just the popularity grid. Any
 * other successful result is split by column position into the banner and the three grids, each
 * trimmed to a fixed count. Two fields carry state between callbacks: the observer stores the
 * banner's novel id for the head click, and stores the popularity page count that bounds the
 * random page request. The observer uses the dialog and adapters built in initViewData, so that
 * method must run first.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_novel.NovelSeeMoreActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelHomeRecommendAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

public class NovelHomeGirlFragment extends BaseMvvmFragment<NovelViewModel> {
    private RecyclerView mRecyclerView, mRecyclerViewPopularity, mRecyclerViewToday;
    private NovelHomeRecommendAdapter mMustSeeAdapter, mPopularityAdapter, mTodayAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Novel id of the first head item, written by the observer; it stays null until a full
     * response with a non-empty head column arrives, and the head click then passes null as the
     * extra.
     */
    private String bookId;
    private RoundedImageView ivPic;
    /**
     * Total page count of the popularity column, taken from the last single-column response;
     * starting at 1 makes the first random request ask for page 1.
     */
    private int randomNum = 1;
    private TextView tvTitle, tvContent, tvMustSeeMore, tvPopularityMore, tvTodayMore;
    private ConstraintLayout clHead, clHead2, clHead3, clHead4;
    /**
     * Shown when initViewData runs and dismissed by the observer on every response.
     */
    private VideoLoadingDialog loadingDialog;

    /**
     * Arguments are an empty Bundle, so the fragment takes no parameters.
     */
    public static NovelHomeGirlFragment newInstance() {
        Bundle args = new Bundle();
        NovelHomeGirlFragment fragment = new NovelHomeGirlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_home_girl;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecyclerView = fv(R.id.mRecyclerView);
        mRecyclerViewPopularity = fv(R.id.mRecyclerViewPopularity);
        mRecyclerViewToday = fv(R.id.mRecyclerViewToday);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        ivPic = fv(R.id.ivPic);
        tvTitle = fv(R.id.tvTitle);
        tvContent = fv(R.id.tvContent);
        clHead = fv(R.id.clHead);
        clHead2 = fv(R.id.clHead2);
        clHead3 = fv(R.id.clHead3);
        clHead4 = fv(R.id.clHead4);
        tvMustSeeMore = fv(R.id.tvMustSeeMore);
        tvPopularityMore = fv(R.id.tvPopularityMore);
        tvTodayMore = fv(R.id.tvTodayMore);

        //点击顶部热点图
        clHead.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", bookId);
            startActivity(intent);
        });
        //更多必看小说
        tvMustSeeMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode", "1003");
            intent.putExtra("columnCode", "100302");
            intent.putExtra("uiType", "BOOK_CITY");
            startActivity(intent);
        });

        //人气推荐：随机换一页
        tvPopularityMore.setOnClickListener(view -> {
            // Picks a random page in 1..randomNum, with page size 4. If randomNum is 5, nextInt(5)
            // gives 0..4, so pages 1..5 can be chosen. Math.max keeps the bound at least 1,
            // because nextInt throws on zero or a negative value from getTotalPage. The reply
            // comes back as the single 100303 column handled in the observer.
            mViewModel.reqColumnList("1003", "100303", (new Random().nextInt(Math.max(randomNum, 1)) + 1), 4, "BOOK_CITY");
        });

        //今日必看小说
        tvTodayMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode", "1003");
            intent.putExtra("columnCode", "100304");
            intent.putExtra("uiType", "BOOK_CITY");
            startActivity(intent);
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // Shown before the first request goes out in initViewObservable, so it covers the initial
        // load.
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getTag());

        mMustSeeAdapter = new NovelHomeRecommendAdapter();
        // Must-see grid has three columns, with the same 15dp spacing as the other grids.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mMustSeeAdapter);
        mPopularityAdapter = new NovelHomeRecommendAdapter();
        // Popularity grid has two columns, so its four trimmed items form two rows.
        mRecyclerViewPopularity.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewPopularity.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerViewPopularity.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewPopularity.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewPopularity.setAdapter(mPopularityAdapter);
        mTodayAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewToday.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewToday.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15.0F), true));
        mRecyclerViewToday.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewToday.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewToday.setAdapter(mTodayAdapter);

        // Pull-to-refresh sends the same request as the initial load, with an empty column code.
        // That reply takes the multi-column branch and rebuilds every section.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mViewModel.reqColumnList("1003", "", 1, 4, "BOOK_CITY");
        });

        // The fast-click guard drops repeated taps. The position indexes the adapter's current
        // data, which the observer replaces on each response.
        mMustSeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mMustSeeAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        mPopularityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mPopularityAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        mTodayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mTodayAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Sent before observe is attached. LiveData still delivers the latest value once the
        // observer is registered.
        mViewModel.reqColumnList("1003", "", 1, 4, "BOOK_CITY");
        mViewModel.getColumnList().observe(getViewLifecycleOwner(), obj -> {
            // The dialog and refresh spinner are cleared on every response, including ones whose
            // code is not "0", so neither stays on screen after a failure.
            loadingDialog.dismissAllowingStateLoss();
            mSwipeRefreshLayout.setRefreshing(false);
            if ("0".equals(obj.getCode())) {
                List<NovelColumnListBean.ColumnListBean> columnList = obj.getData().getColumnList();
                // A reply with exactly one column coded 100303 is treated as a popularity
                // reshuffle: only randomNum and the popularity grid change, and the banner and
                // other grids keep their data.
                if (columnList.size() == 1 && "100303".equals(columnList.get(0).getColumnCode())) {
                    randomNum = columnList.get(0).getTotalPage();
                    mPopularityAdapter.setNewData(columnList.get(0).getList());
                } else {
                    List<NovelColumnListBean.ColumnListBean.ListBean> headList = new ArrayList<>();
                    List<NovelColumnListBean.ColumnListBean.ListBean> dataList = new ArrayList<>(); //必看小说
                    List<NovelColumnListBean.ColumnListBean.ListBean> dataList2 = new ArrayList<>(); //人气推荐
                    List<NovelColumnListBean.ColumnListBean.ListBean> dataList3 = new ArrayList<>(); //今日必看

                    // Columns are mapped by position, not by code: 0 is the head banner, 1
                    // must-see, 2 popularity, 3 today. Columns past index 3 are ignored, and a
                    // shorter reply leaves the later lists empty.
                    for (int i = 0; i < columnList.size(); i++) {
                        switch (i) {
                            case 0: //顶部热点
                                headList.addAll(columnList.get(0).getList());
                                break;
                            case 1: //必看小说
                                dataList.addAll(columnList.get(1).getList());
                                break;
                            case 2: //人气推荐
                                dataList2.addAll(columnList.get(2).getList());
                                break;
                            case 3: //今日必看
                                dataList3.addAll(columnList.get(3).getList());
                                break;
                        }
                    }
                    // Removing at j and then decrementing j keeps the loop on the same index, so
                    // every item from index 4 onward is removed. For a six-item list, index 4 is
                    // removed twice and the list ends with 4 items. The head list keeps at most 4.
                    for (int j = 0; j < headList.size(); j++) {
                        if (j > 3) {
                            headList.remove(j);
                            j--;
                        }
                    }
                    // Must-see keeps at most 3 items, one row of its three-column grid.
                    for (int j = 0; j < dataList.size(); j++) {
                        if (j > 2) {
                            dataList.remove(j);
                            j--;
                        }
                    }
                    // Popularity keeps at most 4 items, two rows of its two-column grid.
                    for (int j = 0; j < dataList2.size(); j++) {
                        if (j > 3) {
                            dataList2.remove(j);
                            j--;
                        }
                    }
                    // Today keeps at most 3 items, one row of its three-column grid.
                    for (int j = 0; j < dataList3.size(); j++) {
                        if (j > 2) {
                            dataList3.remove(j);
                            j--;
                        }
                    }

                    // Only the first head item is displayed. If the head list is empty, the banner
                    // and bookId keep their earlier values.
                    if (!headList.isEmpty()) {
                        bookId = headList.get(0).getNovelId();
                        tvTitle.setText(headList.get(0).getNovelName());
                        tvContent.setText(headList.get(0).getNovelSummary());
                        Glide.with(ivPic.getContext())
                                .load(headList.get(0).getNovelPath())
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .into(ivPic);
                    }
                    // Each section's header block is hidden when its list is empty after trimming.
                    clHead2.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
                    clHead3.setVisibility(dataList2.size() > 0 ? View.VISIBLE : View.GONE);
                    clHead4.setVisibility(dataList3.size() > 0 ? View.VISIBLE : View.GONE);

                    mMustSeeAdapter.setNewData(dataList);
                    mPopularityAdapter.setNewData(dataList2);
                    mTodayAdapter.setNewData(dataList3);
                }
            }
        });
    }

    /**
     * Builds a list of size new empty beans; zero or a negative size gives an empty list.
     */
    private List<NovelColumnListBean> getData(int size) {
        List<NovelColumnListBean> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            datas.add(new NovelColumnListBean());
        }
        return datas;
    }
}
