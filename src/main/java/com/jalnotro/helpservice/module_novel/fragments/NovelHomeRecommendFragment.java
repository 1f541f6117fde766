/*
 * Shows a recommended-books page made of an image banner and four book grids, all filled from one
 * column-list response. initView binds the views and wires the banner and "more" links;
 * initViewData builds the four grid adapters, shows a loading dialog and sets the scroll, item-tap
 * and pull-to-refresh listeners; initViewObservable sends the first request and observes every
 * reply. Each successful reply either rebuilds every section by column position or, when it holds
 * only the popularity column, replaces just that grid. Banner titles, banner taps and the next
 * random popularity page read state kept from earlier replies in bannerList and randomNum.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_novel.NovelSeeMoreActivity;
import com.jalnotro.helpservice.module_novel.adapter.NovelHomeRecommendAdapter;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.utils.NoFastClickUtils;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

public class NovelHomeRecommendFragment extends BaseMvvmFragment<NovelViewModel> {

    
    private RelativeLayout mRelativeLayoutTop;
    
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewPopularity;
    private RecyclerView mRecyclerViewToday;
    private RecyclerView mRecyclerViewHot;

    private NestedScrollView mScrollView;
    private NovelHomeRecommendAdapter mMustSeeAdapter;
    private NovelHomeRecommendAdapter mPopularityAdapter;
    private NovelHomeRecommendAdapter mTodayAdapter;
    private NovelHomeRecommendAdapter mHotAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private VideoLoadingDialog loadingDialog;
    private ConvenientBanner convenientBanner;
    TextView tvTitle;
    private TextView tvMustSeeMore,tvPopularityMore,tvTodayMore,tvHotMore;


    /**
     * Banner books from the latest full reply, at most four after trimming; the banner click and
     * page-change listeners look books up here by page position, so its order must match banners.
     */
    List<NovelColumnListBean.ColumnListBean.ListBean> bannerList;
    /**
     * Image paths for the banner, rebuilt in bannerList order so that page p in either list is the
     * same book.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Upper bound for the random popularity page. It starts at 1 and only a popularity-only reply
     * changes it, so until then a tap on the popularity link always asks for page 1.
     */
    private int randomNum = 1;

    private ConstraintLayout clHead2,clHead3,clHead4,clHead5;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_home_recommend;
    }

    public static NovelHomeRecommendFragment newInstance() {
        Bundle bundle = new Bundle();
        NovelHomeRecommendFragment fragment = new NovelHomeRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRelativeLayoutTop = fv(R.id.rlTop);
        mRecyclerView = fv(R.id.mRecyclerView);
        mScrollView = fv(R.id.mScrollView);
        mRecyclerViewPopularity = fv(R.id.mRecyclerViewPopularity);
        mRecyclerViewToday = fv(R.id.mRecyclerViewToday);
        mRecyclerViewHot = fv(R.id.mRecyclerViewHot);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        convenientBanner = fv(R.id.convenientBanner);
        tvTitle = fv(R.id.tvTitle);
        tvMustSeeMore = fv(R.id.tvMustSeeMore);
        tvPopularityMore = fv(R.id.tvPopularityMore);
        tvTodayMore = fv(R.id.tvTodayMore);
        tvHotMore = fv(R.id.tvHotMore);
        clHead2 = fv(R.id.clHead2);
        clHead3 = fv(R.id.clHead3);
        clHead4 = fv(R.id.clHead4);
        clHead5 = fv(R.id.clHead5);
        // getBoolean returns false when the key is absent and newInstance adds an empty bundle, so
        // the top bar is hidden only when a caller puts hideTopUI in the arguments.
        if(getArguments().getBoolean("hideTopUI")){
            mRelativeLayoutTop.setVisibility(View.GONE);
        }

        // position is a banner page index and is looked up in bannerList, which holds the books in
        // the same order as the banner images.
        convenientBanner.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",bannerList.get(position).getNovelId());
            startActivity(intent);
        });

        // The must-see, today and hot links open NovelSeeMoreActivity with column codes 100102,
        // 100104 and 100105. The popularity link opens nothing and reloads its own grid instead.
        tvMustSeeMore.setOnClickListener(v->{
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode","1001");
            intent.putExtra("columnCode","100102");
            intent.putExtra("uiType","BOOK_CITY");
            startActivity(intent);
        });

        // load a random page of the popularity column
        tvPopularityMore.setOnClickListener(v->{
            // nextInt(randomNum) gives 0 to randomNum-1, so the page is 1 to randomNum; with
            // randomNum 5, pages 1 to 5 can come up. Asking only for column 100103 sends the reply
            // down the observer's popularity-only branch.
            mViewModel.reqColumnList("1001", "100103", new Random().nextInt(randomNum)+1, 4, "BOOK_CITY");
        });
        tvTodayMore.setOnClickListener(v->{
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode","1001");
            intent.putExtra("columnCode","100104");
            intent.putExtra("uiType","BOOK_CITY");
            startActivity(intent);
        });
        tvHotMore.setOnClickListener(v->{
            Intent intent = new Intent(getContext(), NovelSeeMoreActivity.class);
            intent.putExtra("channelCode","1001");
            intent.putExtra("columnCode","100105");
            intent.putExtra("uiType","BOOK_CITY");
            startActivity(intent);
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // The column-list observer dismisses this dialog on every reply, so it needs this field to
        // be set before a reply arrives.
        loadingDialog = new VideoLoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getTag());

        mMustSeeAdapter = new NovelHomeRecommendAdapter();
        // Must-see, today and hot use three-column grids, which fit their three-item limit.
        // Popularity uses two columns, so its four items form two rows of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        // Change animations are switched off on the next line so that setNewData on a refresh
        // redraws items in place instead of cross-fading them.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(mMustSeeAdapter);

        mPopularityAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewPopularity.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewPopularity.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewPopularity.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewPopularity.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerViewPopularity.setAdapter(mPopularityAdapter);

        mTodayAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewToday.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewToday.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewToday.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewToday.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerViewToday.setAdapter(mTodayAdapter);

        mHotAdapter = new NovelHomeRecommendAdapter();
        mRecyclerViewHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewHot.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.INSTANCE.dip2px(15), true));
        mRecyclerViewHot.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerViewHot.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerViewHot.setAdapter(mHotAdapter);


        // Posts 1 to HEAD_SCROLLVIEW once the page has scrolled past 60dp converted to pixels, and
        // 0 otherwise. A value is posted on every scroll event, not only when the threshold is
        // crossed.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > ScreenUtils.INSTANCE.dip2px(60)) {
                    LiveEventBus.get().with("HEAD_SCROLLVIEW", Integer.class).postValue(1);
                } else {
                    LiveEventBus.get().with("HEAD_SCROLLVIEW", Integer.class).postValue(0);
                }
            }
        });

        // Each grid finds the tapped book in its own adapter data, so position matches what that
        // grid shows. Taps that isFastClick flags are dropped, so a quick second tap starts no
        // extra detail page.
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

        mHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), NovelBookDetailActivity.class);
            intent.putExtra("bookId",mHotAdapter.getData().get(position).getNovelId());
            startActivity(intent);
        });

        // Pull-to-refresh repeats the initial request with an empty column code. Unless the reply
        // is a single 100103 column, it goes through the full rebuild.
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                mViewModel.reqColumnList("1001", "", 1, 4, "BOOK_CITY")
        );
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Initial load of every column, page 1 with size 4. The observer below handles this reply
        // and every later refresh or popularity reload.
        mViewModel.reqColumnList("1001", "", 1, 4, "BOOK_CITY");
        mViewModel.getColumnList().observe(getViewLifecycleOwner(), datas -> {
            // The spinner and loading dialog are cleared before the code check, so a failed reply
            // also ends them. Any code other than "0" then leaves the current content unchanged.
            mSwipeRefreshLayout.setRefreshing(false);
            loadingDialog.dismissAllowingStateLoss();
            if(!"0".equals(datas.getCode())){
                return;
            }
            List<NovelColumnListBean.ColumnListBean> columnList = datas.getData().getColumnList();
            // A reply with exactly one column, coded 100103, counts as a popularity reload.
            // randomNum takes its total page count, floored at 1 so nextInt never gets zero
            // (totalPage 0 gives 1), and only the popularity grid is replaced.
            if(columnList.size()==1&&"100103".equals(columnList.get(0).getColumnCode())){// only the popularity column was reloaded
                randomNum = Math.max(1, columnList.get(0).getTotalPage());
                mPopularityAdapter.setNewData(columnList.get(0).getList());
            }else{
                bannerList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> mustSeeList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> popularityList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> todayList = new ArrayList<>();
                List<NovelColumnListBean.ColumnListBean.ListBean> hotList = new ArrayList<>();
                // Sections are assigned by position, not by column code: index 0 fills the banner
                // and indexes 1 to 4 fill must-see, popularity, today and hot. Columns past index
                // 4 are ignored, and missing ones leave their lists empty.
                for (int i = 0; i < columnList.size(); i++) {
                    switch (i) {
                        case 0://Banner
                            bannerList.clear();
                            bannerList.addAll(columnList.get(0).getList());
                            break;
                        case 1:
                            mustSeeList.addAll(columnList.get(1).getList());
                            break;
                        case 2:
                            popularityList.addAll(columnList.get(2).getList());
                            break;
                        case 3:
                            todayList.addAll(columnList.get(3).getList());
                            break;
                        case 4:
                            hotList.addAll(columnList.get(4).getList());
                            break;
                    }
                }
                // keep at most 4 banners
                for (int i = 0; i < bannerList.size(); i++) {
                    // Removing at i and stepping i back holds i at the cut-off until the list
                    // shrinks to it. With 6 banners, index 4 is removed twice, leaving indexes 0
                    // to 3. The four loops below work the same way with cut-offs 2, 3, 2 and 2.
                    if (i > 3) {
                        bannerList.remove(i);
                        i--;
                    }
                }
                // keep at most 3 items
                for (int i = 0; i < mustSeeList.size(); i++) {
                    if (i > 2) {
                        mustSeeList.remove(i);
                        i--;
                    }
                }
                // keep at most 4 items
                for (int i = 0; i < popularityList.size(); i++) {
                    if (i > 3) {
                        popularityList.remove(i);
                        i--;
                    }
                }
                // keep at most 3 items
                for (int i = 0; i < todayList.size(); i++) {
                    if (i > 2) {
                        todayList.remove(i);
                        i--;
                    }
                }
                // keep at most 3 items
                for (int i = 0; i < hotList.size(); i++) {
                    if (i > 2) {
                        hotList.remove(i);
                        i--;
                    }
                }

                // Rebuilt after trimming, so the banner shows at most four images, in bannerList
                // order.
                banners.clear();
                for (NovelColumnListBean.ColumnListBean.ListBean bean : bannerList) {
                    banners.add(bean.getNovelPath());
                }
                // The title is set to the first book here, because the listener below only changes
                // it when a different page is selected.
                if (!bannerList.isEmpty()) {
                    tvTitle.setText(bannerList.get(0).getNovelName());
                }
                // Every full reply calls setPages again and attaches a new page-change listener.
                // That listener indexes bannerList by page, which works because banners and
                // bannerList have the same order and length.
                convenientBanner.setPages(
                                () -> new LocalImageStringHolderView(),
                                banners)
                        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                tvTitle.setText(bannerList.get(position).getNovelName());
                            }
                        });

                // Each section header is shown only when its trimmed list has items, so a missing
                // or empty column hides its header as well as its grid.
                clHead2.setVisibility(mustSeeList.size()>0?View.VISIBLE:View.GONE);
                clHead3.setVisibility(popularityList.size()>0?View.VISIBLE:View.GONE);
                clHead4.setVisibility(todayList.size()>0?View.VISIBLE:View.GONE);
                clHead5.setVisibility(hotList.size()>0?View.VISIBLE:View.GONE);
                // setNewData replaces each adapter's whole list, so a full reply also overwrites
                // popularity items left by earlier random reloads.
                mMustSeeAdapter.setNewData(mustSeeList);
                mPopularityAdapter.setNewData(popularityList);
                mTodayAdapter.setNewData(todayList);
                mHotAdapter.setNewData(hotList);

            }
        });
    }

    private List<NovelColumnListBean> getData(int num) {
        List<NovelColumnListBean> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            NovelColumnListBean video = new NovelColumnListBean();
            list.add(video);
        }
        return list;
    }

}
