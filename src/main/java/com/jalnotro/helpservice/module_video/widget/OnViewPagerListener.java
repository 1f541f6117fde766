package com.jalnotro.helpservice.module_video.widget;

import android.view.View;

/**
 *
 * OnViewPagerListener：对addOnChildAttachStateChangeListener的二次封装 <br/>
 * 在onChildViewAttachedToWindow等方法中，加入当前View是第几个条目、是否是底部和是否上滑等信息
 *
 */
public interface OnViewPagerListener
{
    /**
     * 初始化完成时触发的函数，通常加载第一个播放地址
     *
     */
    void onInitComplete(View itemView);

    /**
     * 释放View
     *
     * @param position 条目
     * @param isNext   是上滑动还是下滑动
     */
    void onPageRelease(boolean isNext, int position, View itemView);

    /**
     * 选中View
     *
     * @param position         条目
     * @param isBottom         是否滑到了底部
     * @param isNext           是上滑还是下滑
     */
    void onPageSelected(int position, boolean isBottom, boolean isNext, View itemView);
}
