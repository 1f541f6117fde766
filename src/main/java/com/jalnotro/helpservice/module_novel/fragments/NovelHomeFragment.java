/*
 * Hosts four titled child pages in a ViewPager linked to a SlidingTabLayout. It restyles the tab
 * strip, the back and search icons, the divider and the activity's status bar to match the page
 * and the header scroll state. Two fields carry that state. current is the selected page, kept in
 * step by both tab taps and swipes. isScroll follows integers posted on the "HEAD_SCROLLVIEW"
 * LiveEventBus channel. setCurrent combines the two, giving a light-on-transparent look only to
 * page 0 while unscrolled. The bus observer is registered forever in initView and removed in
 * onDestroyView.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.NovelSearchActivity;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class NovelHomeFragment extends BaseFragment {
    private ImageView ivBack;
    private ImageView ivMore;
    private ConstraintLayout clHead;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private View vLine;
    private ArrayList<Fragment> fragments;
    /**
     * Tab titles, listed in the same order as the pages added in initView.
     */
    private String[] mTypeTitles = new String[]{"推荐","男生","女生","榜单"};
    /**
     * Index of the selected page, reapplied by onVisible.
     */
    private int current = 0;
    /**
     * True after the last bus value was nonzero. It lets setCurrent keep page 0 dark while its
     * header is scrolled.
     */
    private boolean isScroll = false;
    private Observer<Integer> headScrollObserver;
    public NovelHomeFragment() {
    }

    public static NovelHomeFragment newInstance() {
        Bundle args = new Bundle();
        NovelHomeFragment fragment = new NovelHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_home;
    }

    /**
     * Status bar flags and color live on the host activity's window, so the styling for the
     * remembered page is reapplied whenever this fragment becomes visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onVisible() {
        super.onVisible();
        setCurrent(current);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(@Nullable Bundle state) {
        super.initView(state);
        mSlidingTabLayout = fv(R.id.mSlidingTabLayout);
        mViewPager = fv(R.id.mViewPager);
        vLine = fv(R.id.vLine);
        ivBack = fv(R.id.ivBack);
        ivMore = fv(R.id.ivMore);
        clHead = fv(R.id.clHead);
        ivBack.setOnClickListener(v -> finish());
        ivMore.setOnClickListener(v -> startActivity(new Intent(getContext(), NovelSearchActivity.class)));

        fragments = new ArrayList<>();
        fragments.add(NovelHomeRecommendFragment.newInstance());
        fragments.add(NovelHomeBoyFragment.newInstance());
        fragments.add(NovelHomeGirlFragment.newInstance());
        fragments.add(NovelHomeListFragment.newInstance());
        // A limit of size minus one, here 3, keeps all four pages alive, so switching tabs never
        // destroys their views.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new BaseFragmentStatePagerAdapter(getChildFragmentManager(),
                mTypeTitles, fragments));
        mSlidingTabLayout.setViewPager(mViewPager);
        // A tap sets current and restyles, and also moves the pager, which fires onPageSelected
        // when the page actually changes.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                current = position;
                setCurrent(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                // Keeps the tab strip in step when the user swipes instead of tapping.
                mSlidingTabLayout.setCurrentTab(position);
                setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Zero means the header is back at rest, giving light tabs and icons, no divider and a
        // transparent header. Any other value gives dark colors on a white header. This observer
        // touches neither the status bar nor the current page; setCurrent handles those on the
        // next page change or visibility.
        headScrollObserver = integer -> {
                    if(integer == 0){
                        isScroll = false;
                        mSlidingTabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                        mSlidingTabLayout.setTextUnselectColor(Color.parseColor("#E0DCD9"));
                        mSlidingTabLayout.setIndicatorColor(Color.parseColor("#ffffff"));
                        vLine.setVisibility(View.GONE);
                        ivBack.setColorFilter(Color.parseColor("#ffffff"));
                        ivMore.setColorFilter(Color.parseColor("#ffffff"));
                        clHead.setBackgroundColor(Color.TRANSPARENT);
                    }else {
                        isScroll = true;
                        mSlidingTabLayout.setTextSelectColor(Color.parseColor("#222222"));
                        mSlidingTabLayout.setTextUnselectColor(Color.parseColor("#AAABAB"));
                        mSlidingTabLayout.setIndicatorColor(Color.parseColor("#4F5FFF"));
                        vLine.setVisibility(View.VISIBLE);
                        ivBack.setColorFilter(Color.parseColor("#222222"));
                        ivMore.setColorFilter(Color.parseColor("#222222"));
                        clHead.setBackgroundColor(Color.WHITE);
                    }
                };
        // observeForever is not tied to a lifecycle. Without the removal in onDestroyView, it
        // would keep updating this fragment's views after they are gone.
        LiveEventBus.get().with("HEAD_SCROLLVIEW", Integer.class)
                .observeForever(headScrollObserver);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated call harmless.
        if (headScrollObserver != null) {
            LiveEventBus.get().with("HEAD_SCROLLVIEW", Integer.class)
                    .removeObserver(headScrollObserver);
            headScrollObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * On page 0, the light tab colors are applied only while unscrolled; when scrolled, the dark
     * colors already set by the bus observer are left alone. Other pages always get the dark
     * colors. The header background is not changed here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setCurrent(int position){
        if(position == 0){
            if(!isScroll) {
                mSlidingTabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                mSlidingTabLayout.setTextUnselectColor(Color.parseColor("#E0DCD9"));
                mSlidingTabLayout.setIndicatorColor(Color.parseColor("#ffffff"));
                vLine.setVisibility(View.GONE);
                ivBack.setColorFilter(Color.parseColor("#ffffff"));
                ivMore.setColorFilter(Color.parseColor("#ffffff"));
            }
        }else {
            mSlidingTabLayout.setTextSelectColor(Color.parseColor("#222222"));
            mSlidingTabLayout.setTextUnselectColor(Color.parseColor("#AAABAB"));
            mSlidingTabLayout.setIndicatorColor(Color.parseColor("#4F5FFF"));
            vLine.setVisibility(View.VISIBLE);
            ivBack.setColorFilter(Color.parseColor("#222222"));
            ivMore.setColorFilter(Color.parseColor("#222222"));
        }
        Window window = getActivity().getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor below has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Tabs other than 0, and tab 0 once its header is scrolled, get a white status bar with
        // dark icons. Otherwise tab 0 gets a transparent bar so its header can draw beneath it.
        if(position!=0 || isScroll){
            // Both branches keep LAYOUT_FULLSCREEN, so content stays drawn under the status bar
            // and the layout does not shift between them.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }else{
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
    }
}
