/*
 * Builds tab strips over a ViewPager with the MagicIndicator library. Each public style method
 * only passes fixed colours, a layout mode and a line width to one shared setup. That setup gives
 * a CommonNavigator an adapter that makes a colour-flipping title for each list entry and a
 * rounded line indicator. It then binds the strip to the pager, so that swiping and tapping stay
 * in step. The adapter reads the titles list whenever the navigator asks, instead of copying it.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jalnotro.helpservice.view.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab strips over a ViewPager: one title per entry of the list (a tap selects its page) and a
 * line under the selected one. The numbered styles differ in layout and colours.
 */
public class MagicIndicatorUtils {

    private MagicIndicatorUtils() {
    }

    /**
     * Scrolling titles, grey and dark, with a short blue line.
     */
    public static void initMagicIndicator2(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        // false leaves each title at its own width, so the strip can scroll; 20 is the line width
        // in dp.
        init(context, magicIndicator, viewPager, titles, false, "#ADADAD", "#5C5D5F", "#1892FA", 20);
    }

    /**
     * Titles sharing the width evenly, grey and dark, with a short blue line.
     */
    public static void initMagicIndicator3(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        // Same colours and line as style 2; only the layout mode differs.
        init(context, magicIndicator, viewPager, titles, true, "#ADADAD", "#5C5D5F", "#1892FA", 20);
    }

    /**
     * Titles sharing the width evenly, grey and black, with a longer blue-violet line.
     */
    public static void initMagicIndicator4(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        init(context, magicIndicator, viewPager, titles, true, "#999999", "#222222", "#4F5FFF", 30);
    }

    /**
     * Scrolling titles, grey and black, with a blue-violet line.
     */
    public static void initMagicIndicator5(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        init(context, magicIndicator, viewPager, titles, false, "#999999", "#222222", "#4F5FFF", 20);
    }

    /**
     * The colours are "#RRGGBB" strings read by Color.parseColor, which throws on a malformed
     * value. lineWidthDp is turned into pixels inside each indicator.
     */
    private static void init(Context context, MagicIndicator magicIndicator, final ViewPager viewPager,
                             final List<String> titles, boolean adjustMode, final String normalColor,
                             final String selectedColor, final String lineColor, final int lineWidthDp) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode shares the strip's width evenly among the titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty strip instead of an exception.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so that the click lambda selects the page this title was made
                // for.
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor(normalColor));
                titleView.setSelectedColor(Color.parseColor(selectedColor));
                titleView.setTextSize(16);
                // A tap selects the page with the same index, so the titles must be listed in page
                // order.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 3 dp tall; its width comes from the chosen style.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidthDp));
                // A 100 dp radius is far larger than the 3 dp height, which gives the line fully
                // rounded ends.
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                // The two interpolators shape how the line's start and end edges move between tabs
                // while paging.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor(lineColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding happens after the navigator is set, so the strip follows the pager's scrolling
        // and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
