/*
 * Supplies a ViewPager with five pages, each a fresh inflation of the same layout with no
 * per-position data. A page is added to the container when it is created and removed when it is
 * destroyed, and the inflated view itself serves as the page's key.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.helpservice.R;

public class AdapterViewPager extends PagerAdapter {
    private LayoutInflater mLayoutInflater;

    public AdapterViewPager(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 此方法是获取所要进行操作的组件
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null root means the layout's own root layout attributes are not applied
        // against the container.
        View convertView =  mLayoutInflater.inflate(R.layout.adapter_view_pager,null);
        container.addView(convertView);
        return convertView;
    }

    /**
     * 此方法是获得共有多少项可供滑动
     */
    @Override
    public int getCount() {
        // Fixed count, so positions always run 0 to 4.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Holds because instantiateItem returns the page view itself as the key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
