/*
 * Hosts the three local-file tabs (documents, pictures, audio and video) in a ViewPager driven by
 * a fixed indicator bar. Nothing is built in initView. On first visibility the child fragments and
 * the tab styling are created, and an IndicatorViewPager joins indicator, pager and adapter.
 * fragmentList is built in the same order as the titles in tabList.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe：本地文件
 */
public class LocalFileFragment extends LazyFragment {

    private static final String TAG = "LocalFileFragment";

    @BindView(R.id.indicator_local_file)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.vp_local_file)
    ViewPager viewPager;

    /**
     * Tab titles in display order: documents, pictures, audio and video. Their count also sets the
     * offscreen page limit.
     */
    private List<String> tabList = new ArrayList<>(Arrays.asList("文档", "图片", "影音"));
    private List<Fragment> fragmentList;
    private IndicatorViewPager indicatorViewPager;

    @Override
    public int layoutId() {
        return R.layout.fragment_local_file;
    }

    @Override
    public void initView() {
        LogUtil.d(TAG, "-----------initView------------");
    }

    @Override
    protected void onFirstUserVisible() {
        LogUtil.d(TAG, "-----------onFirstUserVisible------------");
        fragmentList = new ArrayList<>(Arrays.asList(new LocalDocumentFileFragment(),
                new LocalPictureFileFragment(),
                new LocalVideoAudioFileFragment()));

        DrawableBar drawableBar = new DrawableBar(getContext(), getResources().getDrawable(R.drawable.indicator_bg_new));
        // Adds 15 pixels of bottom padding to the slide bar's view.
        drawableBar.getSlideView().setPaddingRelative(0, 0, 0, 15);
        fixedIndicatorView.setScrollBar(drawableBar);

        int selectColor = getResources().getColor(R.color.color_1f2336);
        int unSelectColor = getResources().getColor(R.color.color_878B99);

        // The selected tab's text uses selectColor at size 20; the others use unSelectColor at
        // size 14.
        fixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));
        // The limit equals the tab count (3), which exceeds the two neighbours any page can have,
        // so no page is destroyed on swiping and each child keeps its loaded list and selections.
        viewPager.setOffscreenPageLimit(tabList.size());
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(getContext(), getChildFragmentManager(), fragmentList, tabList));
    }

    @Override
    protected void onUserVisible() {

    }
}
