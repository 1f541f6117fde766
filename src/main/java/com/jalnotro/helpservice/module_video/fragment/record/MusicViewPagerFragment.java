/*
 * Hosts two RecordMusicFragment pages under a sliding tab bar: the first is created with true and
 * the second with false, titled by a parallel string array. Each time a page is selected, a plain
 * signal is posted on the "mViewPager" LiveEventBus channel.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.utils.dialog.BottomSheetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 音乐
 */
public class MusicViewPagerFragment extends BaseFragment {


    private List<Fragment> fragments;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_music_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        SlidingTabLayout mTabLayout = fv(R.id.mTabLayout);
        ViewPager mViewPager = fv(R.id.mViewPager);
        //init Fragment
        fragments = new ArrayList<>();
        //本地音乐
        fragments.add(RecordMusicFragment.newInstance(true));
        //在线音乐
        fragments.add(RecordMusicFragment.newInstance(false));
        // The title array and the fragments list are matched by position, so reordering one means
        // reordering the other.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), new String[]{"本地音乐", "在线音乐"}, fragments));
        // The tab bar is bound after the adapter is set so it can read the page titles.
        mTabLayout.setViewPager(mViewPager);
        //热交换viewpager
        BottomSheetUtils.setupViewPager(mViewPager);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The payload is always the channel name itself. It carries no page index, so
                // subscribers only learn that a page changed.
                LiveEventBus.get().with("mViewPager").setValue("mViewPager");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public static MusicViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        MusicViewPagerFragment fragment = new MusicViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
