/*
 * Builds a novel home page with one featured header book and three grid sections, all filled from
 * column-list requests to the shared NovelViewModel for channel "1002". On first observation and
 * on every pull-to-refresh it asks for page 1 with four items per column. A single LiveData
 * observer then splits the reply by column position, trims each section, and fills the header and
 * the three adapters. The popularity "more" link instead asks for a random page of column "100203"
 * alone, and the observer recognises that one-column reply and swaps only the popularity grid.
 * Taps on the header or any grid item open the detail screen with that book's id.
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

public class NovelHomeBoyFragment extends BaseMvvmFragment<NovelViewModel> {

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewPopularity;
    private RecyclerView mRecyclerViewToday;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NovelHomeRecommendAdapter mMustSeeAdapter;
    private NovelHomeRecommendAdapter mPopularityAdapter;
    private NovelHomeRecommendAdapter mTodayAdapter;
    private VideoLoadingDialog loadingDialog;
    private RoundedImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ConstraintLayout clHead;
    private ConstraintLayout clHead2;
    private ConstraintLayout clHead3;
    private ConstraintLayout clHead4;
    private TextView tvMustSeeMore;
    private TextView tvPopularityMore;
    private TextView tvTodayMore;
    /**
     * Id of the current header book. It stays null until the first reply with a non-empty first
     * column, so a header tap before then sends a null extra.
     */
    private String bookId;

    /**
     * Upper bound for the random popularity page, since nextInt(randomNum)+1 yields 1..randomNum.
     * It starts at 1, so the first tap always asks for page 1. After a popularity reply with
     * totalPage 5, a tap picks any page from 1 to 5.
     */
    private int randomNum=1;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static NovelHomeBoyFragment newInstance() {
        Bundle args = new Bundle();
        NovelHomeBoyFragment fragment = new NovelHomeBoyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_home_boy;
    }

    @Override
    public void initView(@Nullable Bundle state) {
        super.initView(state);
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

        // Opens whichever book the last full reply put in the header, through bookId.
        clHead.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",bookId);
            startActivity(intent);
        });
        // The must-see and today links open the full list screen for their column codes. The
        // popularity link reloads in place instead.
        tvMustSeeMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode","1002");
            intent.putExtra("columnCode","100202");
            intent.putExtra("uiType","BOOK_CITY");
            startActivity(intent);
        });
        // Requests a random page of four popularity items only. The observer sees one column coded
        // "100203" and replaces just the popularity grid, leaving the header and other sections as
        // they were.
        tvPopularityMore.setOnClickListener(v ->
                mViewModel.reqColumnList("1002","100203",
                        new Random().nextInt(randomNum)+1, 4,"BOOK_CITY"));
        tvTodayMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode","1002");
            intent.putExtra("columnCode","100204");
            intent.putExtra("uiType","BOOK_CITY");
            startActivity(intent);
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // The column-list observer dismisses this dialog on every reply, so it must exist before
        // that observer can fire.
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getTag());
        mMustSeeAdapter = new NovelHomeRecommendAdapter();
        // Must-see and today use three-column grids and popularity a two-column grid, each with
        // 15dp spacing converted to pixels. With the three and four items kept per section, that
        // gives one row, two rows and one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.INSTANCE.dip2px(15), true));
        // Change animations are turned off so that replacing data does not cross-fade items. The
        // cast relies on the default item animator being a SimpleItemAnimator.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mMustSeeAdapter);

        mPopularityAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewPopularity.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewPopularity.addItemDecoration(new GridSpacingItemDecoration(2,
                ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewPopularity.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewPopularity.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewPopularity.setAdapter(mPopularityAdapter);

        mTodayAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewToday.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewToday.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewToday.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewToday.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewToday.setAdapter(mTodayAdapter);

        // Pull-to-refresh repeats the initial full request (page 1, four per column). The observer
        // clears the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                mViewModel.reqColumnList("1002","",
                        1,4,"BOOK_CITY"));
        // Each grid reads the novel id from its own adapter's current data, so the position
        // matches the list last set. Rapid repeat taps are dropped.
        mMustSeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",mMustSeeAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        mPopularityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",mPopularityAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
        mTodayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",mTodayAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Initial load with page 1, four items and an empty column code. The reply takes the
        // full-split path below unless it holds exactly one column coded "100203".
        mViewModel.reqColumnList("1002","",
                1,4,"BOOK_CITY");
        mViewModel.getColumnList().observe(getViewLifecycleOwner(), dataInfo -> {
            // The dialog and refresh spinner are cleared for every reply, including ones whose
            // code is not "0", so a failed request leaves neither showing.
            loadingDialog.dismissAllowingStateLoss();
            mSwipeRefreshLayout.setRefreshing(false);
            if("0".equals(dataInfo.getCode())) {
                List<NovelColumnListBean.ColumnListBean> columnListBean = dataInfo.getData().getColumnList();
                //判断是否刷新的热门
                if(columnListBean.size()==1){
                    // A lone "100203" column is handled as a popularity-only reply. Its totalPage
                    // becomes the new random bound, clamped to at least 1 because nextInt needs a
                    // positive bound. Its list goes in untrimmed. A single column with any other
                    // code falls through and fills only the header.
                    if("100203".equals(columnListBean.get(0).getColumnCode())) {
                        randomNum = Math.max(1, columnListBean.get(0).getTotalPage());
                        mPopularityAdapter.setNewData(columnListBean.get(0).getList());
                        return;
                    }
                }

                //推荐    必看    热门    今日主打
                List<NovelColumnListBean.ColumnListBean.ListBean> headList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> mustSeeList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> popularityList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> todayList = new ArrayList<>();
                // Columns are mapped by position, not by code: 0 is the header, 1 must-see, 2
                // popularity and 3 today. A fifth or later column is ignored, and missing columns
                // leave their lists empty.
                for(int i=0;i<columnListBean.size();i++){
                    switch (i) {
                        case 0: headList.addAll(columnListBean.get(0).getList());break;
                        case 1: mustSeeList.addAll(columnListBean.get(1).getList());break;
                        case 2: popularityList.addAll(columnListBean.get(2).getList());break;
                        case 3: todayList.addAll(columnListBean.get(3).getList());break;
                    }
                }
                // These loops cut each list to its leading items. Removing at index i and stepping
                // back keeps i on the first surplus index until the size drops to it. For a
                // six-item header list, i=4 removes twice and leaves four items. Must-see and
                // today keep three, popularity four.
                for(int i=0;i<headList.size();i++){
                    if(i>3){
                        headList.remove(i);
                        i--;
                    }
                }
                for(int i=0;i<mustSeeList.size();i++){
                    if(i>2){
                        mustSeeList.remove(i);
                        i--;
                    }
                }
                for(int i=0;i<popularityList.size();i++){
                    if(i>3){
                        popularityList.remove(i);
                        i--;
                    }
                }
                for(int i=0;i<todayList.size();i++){
                    if(i>2){
                        todayList.remove(i);
                        i--;
                    }
                }
                // An empty header list leaves the previous title, summary, image and bookId in
                // place.
                if (!headList.isEmpty()) {
                    bookId = headList.get(0).getNovelId();
                    tvTitle.setText(headList.get(0).getNovelName());
                    tvContent.setText(headList.get(0).getNovelSummary());
                    Glide.with(ivPic.getContext())
                            .load(headList.get(0)
                                    .getNovelPath())
                            .placeholder(R.drawable.zhufu_quesheng_img)
                            .into(ivPic);
                }
                // A section with no items hides its whole block, while the header book block is
                // never hidden here.
                clHead2.setVisibility(mustSeeList.size()>0?View.VISIBLE:View.GONE);
                clHead3.setVisibility(popularityList.size()>0?View.VISIBLE:View.GONE);
                clHead4.setVisibility(todayList.size()>0?View.VISIBLE:View.GONE);
                mMustSeeAdapter.setNewData(mustSeeList);
                mPopularityAdapter.setNewData(popularityList);
                mTodayAdapter.setNewData(todayList);
            }
        });
    }

    private List<NovelColumnListBean> getData(int num) {
        List<NovelColumnListBean> list = new ArrayList();
        for (int i = 0; i < num; i++) {
            list.add(new NovelColumnListBean());
        }
        return list;
    }
}
