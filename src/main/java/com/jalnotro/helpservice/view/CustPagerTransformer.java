/*
 * Shrinks each ViewPager page and pulls it toward the middle according to how far its center is
 * from the pager's visible center. The pixel offset is divided by the pager width and multiplied
 * by 0.38 to give a rate. That rate drives both the scale and the translation, so the centered
 * page stays full size.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CustPagerTransformer implements ViewPager.PageTransformer {

    private int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CustPagerTransformer(Context context) {
        // The 180dp is converted to pixels once; each page's translation is this value times its
        // offset rate.
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            // The pager is taken from the first page's parent and cached, so pages must be direct
            // children of the pager.
            viewPager = (ViewPager) view.getParent();
        }

        //当前ViewPager的中心点X坐标 = 当前mViewPager的左边位置 + ViewPager长度的一半
        int currentItemHorizontalCenter = viewPager.getScrollX() + viewPager.getMeasuredWidth() / 2;

        //遍历时 view的中心点X坐标 = 当前view的左边位置 + view长度的一半
        int targetItemHorizontalCenter = view.getLeft() + view.getMeasuredWidth() / 2;

        //位置偏移量
        int offset = targetItemHorizontalCenter - currentItemHorizontalCenter;

        //计算偏移比例，当前居中的页面此数值为0
        float offsetRate = offset * 0.38f / viewPager.getMeasuredWidth();

        //缩放比例最大到1
        float scaleFactor = 1 - Math.abs(offsetRate);

        // Example: in a 1000px pager, a page one width to the right has offset 1000, rate 0.38,
        // scale 0.62, and moves left by 0.38 of the max offset. Past about 2.6 widths the scale
        // would drop to zero or below, and such pages keep their previous transform.
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //设置Page间距
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }

    private int dp2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive value to the nearest pixel.
        return (int) (dipValue * density + 0.5f);
    }
}
