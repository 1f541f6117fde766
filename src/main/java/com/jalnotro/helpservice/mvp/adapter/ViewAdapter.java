/*
 * Pages through image URLs in a ViewPager, one zoomable PhotoView per page, and passes taps and
 * long presses to an optional listener. instantiateItem inflates the page, adds it to the
 * container and returns that same view as the page key. isViewFromObject compares that key by
 * identity and destroyItem removes it from the container. The URL list is held by reference, and
 * getCount reads its size.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<String> datas;

    public ViewAdapter(Context context, List<String> datas) {
        // The inflater is created once from the context and reused for every page.
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent, so the page joins the container only through addView below.
        View view = mLayoutInflater.inflate(R.layout.item_photo_view, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.ivImg);
        //设置共享元素过渡名称
        ViewCompat.setTransitionName(imageView, "transitionImage");

        // 启用图片缩放功能
        imageView.enable();

        // Glide loads this page's URL into the PhotoView in the background.
        Glide.with(mContext).load(datas.get(position)).into(imageView);
        container.addView(view);

        //单击事件
        imageView.setOnClickListener(v -> {
            // The listener field is read at click time, so a listener set after pages are created
            // still gets the events.
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onImageClickListener(v, datas.get(position));
            }
        });

        //长按事件
        imageView.setOnLongClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onImageLongClickListener(v, datas.get(position));
            }
            // Returning true consumes the long press whether or not a listener is set.
            return true;
        });


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity check matches because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }

    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    //图片单击、长按的回调
    public interface OnItemChildClickListener {
        void onImageClickListener(View view, String data);

        void onImageLongClickListener(View view, String data);
    }
}
