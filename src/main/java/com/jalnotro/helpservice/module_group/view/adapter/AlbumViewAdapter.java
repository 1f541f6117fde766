/*
 * Pages through full-size photos in a ViewPager: each page inflates item_photo_view, loads the
 * photo's originalUrl into a PhotoView with zoom enabled, and reports taps and long presses to a
 * listener given through setOnItemChildClickListener. The page View itself serves as the key
 * object, so isViewFromObject compares by identity, and destroyItem removes that same view from
 * the container.
 */
package com.jalnotro.helpservice.module_group.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.PhotosBean;
import com.jalnotro.helpservice.mvp.adapter.ViewAdapter;

import java.util.List;

/**
 * 照片浏览器Adapter
 */

public class AlbumViewAdapter extends PagerAdapter {
    private Context mContext;
    private List<PhotosBean> datas;
    private LayoutInflater mLayoutInflater;
    private ViewAdapter.OnItemChildClickListener onItemChildClickListener;
    public interface OnItemChildClickListener {
        void onImageClickListener(View v, String imageUrl);
        void onImageLongClickListener(View v, String imageUrl);
    }
    public AlbumViewAdapter(Context context, List<PhotosBean> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null; its size is the page count.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent and then added to the container by hand, as PagerAdapter
        // expects.
        final View view = mLayoutInflater.inflate(R.layout.item_photo_view, null);
        PhotoView photoView = view.findViewById(R.id.ivImg);
        // Every page gets the same transition name so the shared-element transition can match
        // whichever page is showing.
        ViewCompat.setTransitionName(photoView, "transitionImage");
        // Turns on PhotoView's zoom and pan gestures, which are off until enabled.
        photoView.enable();
        Glide.with(mContext).load(datas.get(position).originalUrl).into(photoView);
        container.addView(view);

        photoView.setOnClickListener(v -> {
            // The listener is read when the user taps, so a listener set after pages are created
            // still receives events; with none set, taps are ignored.
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onImageClickListener(v,datas.get(position).originalUrl);
            }
        });

        photoView.setOnLongClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onImageLongClickListener(v,datas.get(position).originalUrl);
            }
            // Returning true consumes the long press, so a normal click does not fire after it.
            return true;
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnItemChildClickListener(ViewAdapter.OnItemChildClickListener onItemChildClickListener){
        this.onItemChildClickListener = onItemChildClickListener;

    }

}
