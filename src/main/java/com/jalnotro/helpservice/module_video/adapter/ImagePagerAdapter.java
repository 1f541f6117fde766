/*
 * Supplies ImageItemFragment pages to a ViewPager from one list, and tells a listener the position
 * each time the pager sets its primary item. Pages come in through addAll or setNewAll. Because
 * getItemPosition returns POSITION_NONE, any notifyDataSetChanged rebuilds every page.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalnotro.helpservice.module_video.ImageItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ImageItemFragment> mItems = new ArrayList<>();
    private OnPrimaryItemSetListener mListener;

    public ImagePagerAdapter(FragmentManager fm,OnPrimaryItemSetListener listener) {
        super(fm);
        mListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // No existing page keeps its place, so after setNewAll every page is destroyed and
        // recreated from mItems.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if(mListener!=null){
            mListener.onPrimaryItemSet(position);
        }
    }

    public void addAll(List<ImageItemFragment> list) {
        // No notifyDataSetChanged is called here, so the caller must notify the pager before it
        // next lays out.
        mItems.addAll(list);
    }

    public void setNewAll(ArrayList<ImageItemFragment> freeImages) {
        // The caller's list is kept by reference, so later changes to that list change the pages
        // too.
        mItems = freeImages;
        notifyDataSetChanged();
    }

    public interface OnPrimaryItemSetListener {
        void onPrimaryItemSet(int position);
        void onPageClick();
    }
}
