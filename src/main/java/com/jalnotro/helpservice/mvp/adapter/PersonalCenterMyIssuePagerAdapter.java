/*
 * Serves a fixed, caller-supplied list of page views to a ViewPager. instantiateItem adds a page's
 * view to the container and returns that same view as the page key. This is why isViewFromObject
 * compares by identity, and destroyItem removes the same view again.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Describe:个人中心-我的发布 viewpage
 */

public class PersonalCenterMyIssuePagerAdapter extends PagerAdapter {

  private List<View> mViewList;

  public PersonalCenterMyIssuePagerAdapter(List<View> viewList) {
    mViewList = viewList;
  }

  @Override
  public int getCount() {
    return mViewList.size();//页卡数
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(mViewList.get(position));

  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(mViewList.get(position));
    return mViewList.get(position);
  }


  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;

  }

}
