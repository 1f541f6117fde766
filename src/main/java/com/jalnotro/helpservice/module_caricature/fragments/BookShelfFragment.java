/*
 * Hosts three child fragments (collection shelf, history, downloads) as tabs behind a fixed
 * indicator and a ViewPager. initView looks up the views, and initViewData then styles the
 * indicator and binds the pager to the fragment and title lists. A page-change listener records
 * the current tab in tabSelected. The edit icon calls delete() on the child at that index, and
 * getCollectionData asks the first two children to reload.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 漫画书架
 */
public class BookShelfFragment extends BaseMvvmFragment<NovelViewModel> {

    FixedIndicatorView indicator;

    ViewPager viewPager;
    /**
     * Tab titles: entry i labels fragments.get(i), so both lists must keep the same order and
     * length.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("收藏", "历史", "下载"));
    /**
     * The children are created once with this host, and the edit and reload handlers cast them by
     * position, so reordering this list breaks those casts.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(new CaricatureBookshelfFragment(), new CaricatureHistoryFragment(), new CaricatureDownLoadFragment()));
    private IndicatorViewPager indicatorViewPager;

    private ImageView ivEdit;

    /**
     * Current tab index, 0 to 2, written by the page-change listener and read by the edit icon
     * handler.
     */
    private int tabSelected = 0;

    public static BookShelfFragment newInstance() {
        Bundle args = new Bundle();
        BookShelfFragment fragment = new BookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.include_fragm_cari_bookshelf;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        indicator = fv(R.id.fragment_tabmain_indicator);
        viewPager = fv(R.id.fragment_tabmain_viewPager);
        ivEdit = fv(R.id.edit_iv);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        Resources res = getResources();
        // Slide bar under the tabs in the selected-text color with height 10; the width is set to
        // 70 next.
        ColorBar scrollBar = new ColorBar(getContext(), res.getColor(R.color.table_indicator_selected), 10);
        scrollBar.setWidth(70);
        indicator.setScrollBar(scrollBar);
        int selectColor = res.getColor(R.color.table_indicator_selected);
        int unSelectColor = res.getColor(R.color.table_indicator_unselected);
        indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor)
                .setSize(17f, 17f)
        );
        // A limit equal to the tab count (3) keeps every page alive while swiping, so each child
        // fragment keeps its views and adapter.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(getActivity(), getChildFragmentManager(), fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                tabSelected = currentItem;
            }
        });
        // Jumps without animation; on first creation tabSelected is 0, so the collection tab opens
        // first.
        indicatorViewPager.setCurrentItem(tabSelected, false);
        fv(R.id.tvTitleName).setOnClickListener(v -> {
            finish();
        });
        ivEdit.setOnClickListener(v -> {
            // Each case casts to the concrete child class at that position; any other index does
            // nothing.
            switch (tabSelected) {
                case 0: {
                    ((CaricatureBookshelfFragment) fragments.get(0)).delete();
                    break;
                }
                case 1: {
                    ((CaricatureHistoryFragment) fragments.get(1)).delete();
                    break;
                }
                case 2: {
                    ((CaricatureDownLoadFragment) fragments.get(2)).delete();
                    break;
                }
            }
        });
    }

    /**
     * Reloads collection and history but not downloads; CaricatureBookshelfFragment.getData
     * returns early while its view model is still null.
     */
    public void getCollectionData() {
        ((CaricatureBookshelfFragment) fragments.get(0)).getData();
        ((CaricatureHistoryFragment) fragments.get(1)).getData();
    }

}
