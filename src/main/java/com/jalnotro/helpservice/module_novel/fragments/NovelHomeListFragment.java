/*
 * Shows a novel home page of three book columns, all taken from one column-list request: for each
 * column the first book fills a header card and the remaining books fill a four-wide grid.
 * initView binds views and wires the "more" links and header-card taps, initViewData builds the
 * three grids and shows a loading dialog, and initViewObservable sends the first request and
 * renders each result. The observer uses the adapters and dialog that initViewData creates. The
 * three header book ids are shared state: the observer writes them and the header click handlers
 * read them.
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
import com.jalnotro.helpservice.module_novel.NovelLeaderboardActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelHomeRecommendAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NovelHomeListFragment extends BaseMvvmFragment<NovelViewModel> {

    private RecyclerView mRecyclerViewPopularity;
    private RecyclerView mRecyclerViewNew;
    private RecyclerView mRecyclerViewEnd;
    private NovelHomeRecommendAdapter mPopularityAdapter;
    private NovelHomeRecommendAdapter mNewAdapter;
    private NovelHomeRecommendAdapter mEndAdapter;
    private TextView tvPopularityMore;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RoundedImageView ivPopularityPic;
    private RoundedImageView ivNewPic;
    private RoundedImageView ivEndPic;
    private TextView tvPopularityTitle;
    private TextView tvPopularityContent;
    private TextView tvPopularityAuthor;
    private TextView tvPopularityType;
    private TextView tvPopularityNum;
    private TextView tvNewTitle;
    private TextView tvNewContent;
    private TextView tvNewAuthor;
    private TextView tvNewType;
    private TextView tvNewNum;
    private TextView tvEndTitle;
    private TextView tvEndContent;
    private TextView tvEndAuthor;
    private TextView tvEndType;
    private TextView tvEndNum;
    private TextView tvNewMore;
    private TextView tvEndMore;
    private ConstraintLayout cl1;
    private ConstraintLayout cl2;
    private ConstraintLayout cl3;
    /**
     * Ids of the current header book of each column, written by the observer on a successful
     * response and read when a header card is tapped; when a column comes back empty its header is
     * hidden but its id keeps the previous value.
     */
    private String bookId1;
    private String bookId2;
    private String bookId3;
    /**
     * Header containers whose visibility follows whether their column has any books, while cl1 to
     * cl3 are the tap targets inside them.
     */
    private ConstraintLayout clHead1;
    private ConstraintLayout clHead2;
    private ConstraintLayout clHead3;

    /**
     * @return {@link NovelHomeListFragment}
     */
    public static NovelHomeListFragment newInstance() {

        // The Bundle is empty; nothing in this fragment reads arguments.
        Bundle args = new Bundle();

        NovelHomeListFragment fragment = new NovelHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecyclerViewPopularity = fv(R.id.mRecyclerViewPopularity);
        mRecyclerViewNew = fv(R.id.mRecyclerViewNew);
        mRecyclerViewEnd = fv(R.id.mRecyclerViewEnd);
        tvPopularityMore = fv(R.id.tvPopularityMore);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        ivPopularityPic = fv(R.id.ivPopularityPic);
        tvPopularityTitle = fv(R.id.tvPopularityTitle);
        tvPopularityContent = fv(R.id.tvPopularityContent);
        tvPopularityAuthor = fv(R.id.tvPopularityAuthor);
        tvPopularityType = fv(R.id.tvPopularityType);
        tvPopularityNum = fv(R.id.tvPopularityNum);
        ivNewPic = fv(R.id.ivNewPic);
        tvNewTitle = fv(R.id.tvNewTitle);
        tvNewContent = fv(R.id.tvNewContent);
        tvNewAuthor = fv(R.id.tvNewAuthor);
        tvNewType = fv(R.id.tvNewType);
        tvNewNum = fv(R.id.tvNewNum);
        ivEndPic = fv(R.id.ivEndPic);
        tvEndTitle = fv(R.id.tvEndTitle);
        tvEndContent = fv(R.id.tvEndContent);
        tvEndAuthor = fv(R.id.tvEndAuthor);
        tvEndType = fv(R.id.tvEndType);
        tvEndNum = fv(R.id.tvEndNum);
        tvNewMore = fv(R.id.tvNewMore);
        tvEndMore = fv(R.id.tvEndMore);
        cl1 = fv(R.id.cl1);
        cl2 = fv(R.id.cl2);
        cl3 = fv(R.id.cl3);

        clHead1 = fv(R.id.clHead1);
        clHead2 = fv(R.id.clHead2);
        clHead3 = fv(R.id.clHead3);

        // The three "more" links differ only in the columnCode extra passed to the leaderboard
        // screen.
        tvPopularityMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelLeaderboardActivity.class);
            intent.putExtra("columnCode", "100401");
            startActivity(intent);
        });

        tvNewMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelLeaderboardActivity.class);
            intent.putExtra("columnCode", "100402");
            startActivity(intent);
        });

        tvEndMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelLeaderboardActivity.class);
            intent.putExtra("columnCode", "100403");
            startActivity(intent);
        });

        // Each header handler reads its bookId field when tapped, not when wired, so it opens the
        // book shown by the latest successful response; unlike grid items these taps have no
        // fast-click guard.
        cl1.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", bookId1);
            startActivity(intent);
        });
        cl2.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", bookId2);
            startActivity(intent);
        });
        cl3.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", bookId3);
            startActivity(intent);
        });
    }

    /**
     * Shown only for the initial load; later loads are triggered by swipe refresh and show the
     * swipe indicator instead.
     */
    private VideoLoadingDialog loadingDialog;

    @Override
    public void initViewData() {
        super.initViewData();

        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getTag());

        mPopularityAdapter = new NovelHomeRecommendAdapter();
        // Each grid has four columns with 15dp spacing converted to pixels, and the three grids
        // are set up identically.
        mRecyclerViewPopularity.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewPopularity.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.INSTANCE.dip2px(15f), true));
        // Fixed size lets RecyclerView skip relayout of itself on data changes; the next line
        // turns off change animations so rebinding does not cross-fade items, and its cast relies
        // on the default item animator being a SimpleItemAnimator.
        mRecyclerViewPopularity.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewPopularity.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewPopularity.setAdapter(mPopularityAdapter);

        mNewAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewNew.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewNew.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.INSTANCE.dip2px(15f), true));
        mRecyclerViewNew.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewNew.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewNew.setAdapter(mNewAdapter);

        mEndAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewEnd.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewEnd.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.INSTANCE.dip2px(15f), true));
        mRecyclerViewEnd.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewEnd.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewEnd.setAdapter(mEndAdapter);

        // Pull-to-refresh resends the same request as initViewObservable, and the shared observer
        // stops the spinner when the result arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mViewModel.reqColumnList("1004", "", 1, 5, "BOOK_CITY");
        });

        // The fast-click guard drops rapid repeat taps. Position i indexes the adapter's own data,
        // which no longer holds the header book, so position 0 is the second book of the column.
        mPopularityAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mPopularityAdapter.getData().get(i).getNovelId());
            startActivity(intent);
        });

        mNewAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mNewAdapter.getData().get(i).getNovelId());
            startActivity(intent);
        });

        mEndAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId", mEndAdapter.getData().get(i).getNovelId());
            startActivity(intent);
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The request is sent before the observer is attached. Observing with the view lifecycle
        // owner ties callbacks to the fragment's view rather than the fragment itself.
        mViewModel.reqColumnList("1004", "", 1, 5, "BOOK_CITY");
        mViewModel.getColumnList().observe(getViewLifecycleOwner(), datas -> {
            // Both the dialog and the refresh spinner are ended on every emission, including a
            // non-"0" code, so a failed load does not leave either showing;
            // dismissAllowingStateLoss avoids failing if the fragment state is already saved.
            loadingDialog.dismissAllowingStateLoss();
            mSwipeRefreshLayout.setRefreshing(false);
            // Only code "0" changes the page; any other code leaves the previous headers and grids
            // as they were.
            if ("0".equals(datas.getCode())) {
                List<NovelColumnListBean.ColumnListBean> columnList = datas.getData().getColumnList();

                List<NovelColumnListBean.ColumnListBean.ListBean> popularityList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> newList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> endList = new ArrayList<>();

                // Columns are matched by position. Any column past the third is ignored, and a
                // missing one leaves its list empty: with two columns, endList stays empty, the
                // third header is hidden and its grid is cleared.
                for (int i = 0; i < columnList.size(); i++) {
                    switch (i) {
                        case 0:
                            popularityList.addAll(columnList.get(0).getList());
                            break;

                        case 1:
                            newList.addAll(columnList.get(1).getList());
                            break;

                        case 2:
                            endList.addAll(columnList.get(2).getList());
                            break;
                    }
                }

                // The first book of each column fills the header; the rest goes to the grid
                if (popularityList.size() > 0) {
                    // The header is made visible again here because an earlier empty response may
                    // have hidden it.
                    clHead1.setVisibility(View.VISIBLE);
                    bookId1 = popularityList.get(0).getNovelId();
                    tvPopularityTitle.setText(popularityList.get(0).getNovelName());
                    tvPopularityContent.setText(popularityList.get(0).getNovelSummary());
                    tvPopularityType.setText(popularityList.get(0).getTypeName());
                    tvPopularityAuthor.setText(popularityList.get(0).getAuthorName());
                    tvPopularityNum.setText(popularityList.get(0).getChapterName());

                    // Glide shows the placeholder until the cover loads and keeps it if the load
                    // fails.
                    Glide.with(ivPopularityPic.getContext())
                            .load(popularityList.get(0).getNovelPath())
                            .placeholder(R.drawable.zhufu_quesheng_img)
                            .into(ivPopularityPic);

                    // Removed only after the header is bound so the grid shows the rest: a column
                    // of five books gives one header and one full row of four.
                    popularityList.remove(0);
                } else {
                    // Hiding the header does not clear the title, cover or bookId1 set by an
                    // earlier response.
                    clHead1.setVisibility(View.GONE);
                }

                if (newList.size() > 0) {
                    clHead2.setVisibility(View.VISIBLE);
                    bookId2 = newList.get(0).getNovelId();
                    tvNewTitle.setText(newList.get(0).getNovelName());
                    tvNewContent.setText(newList.get(0).getNovelSummary());
                    tvNewType.setText(newList.get(0).getTypeName());
                    tvNewAuthor.setText(newList.get(0).getAuthorName());
                    tvNewNum.setText(newList.get(0).getChapterName());

                    Glide.with(ivNewPic.getContext())
                            .load(newList.get(0).getNovelPath())
                            .placeholder(R.drawable.zhufu_quesheng_img)
                            .into(ivNewPic);

                    // Same split as the first column: the header takes newList's first book and
                    // the grid keeps the rest.
                    newList.remove(0);
                } else {
                    clHead2.setVisibility(View.GONE);
                }

                if (endList.size() > 0) {
                    clHead3.setVisibility(View.VISIBLE);
                    bookId3 = endList.get(0).getNovelId();
                    tvEndTitle.setText(endList.get(0).getNovelName());
                    tvEndContent.setText(endList.get(0).getNovelSummary());
                    tvEndType.setText(endList.get(0).getTypeName());
                    tvEndAuthor.setText(endList.get(0).getAuthorName());
                    tvEndNum.setText(endList.get(0).getChapterName());

                    Glide.with(ivEndPic.getContext())
                            .load(endList.get(0).getNovelPath())
                            .placeholder(R.drawable.zhufu_quesheng_img)
                            .into(ivEndPic);

                    // Same split for the third column, whose header id goes to bookId3.
                    endList.remove(0);
                } else {
                    clHead3.setVisibility(View.GONE);
                }

                // setNewData replaces each adapter's whole list, so a refresh swaps content rather
                // than appending; an empty list empties that grid.
                mPopularityAdapter.setNewData(popularityList);
                mNewAdapter.setNewData(newList);
                mEndAdapter.setNewData(endList);
            }
        });

    }

    /**
     * Returns count new, empty beans; a count of zero or less gives an empty list.
     */
    private List<NovelColumnListBean> getData(int count) {
        List<NovelColumnListBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new NovelColumnListBean());
        }
        return list;
    }

    @Override
    public int initLayoutResID() {
        // Layout holding the swipe container, the three header cards and the three grids bound in
        // initView.
        return R.layout.fragment_novel_home_list;
    }
}
