/*
 * Turns a PreloadChapters window into a flat list of image urls and shows one ImageView per url in
 * a ViewPager. fill joins the previous, current and next chapter pages and reverses the whole list
 * when direction is 0; setDatas refills and notifies, and because getItemPosition always answers
 * POSITION_NONE every page is rebuilt on each change. Each page loads its image with Glide and
 * feeds its touches to its own GestureDetector, which reports single taps to the listener.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.module_caricature.bean.PreloadChapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages of the comic reader's pager, one image per page. Direction 1 lays the window out as
 * previous, current, next chapter; direction 0 is the same list reversed (right-to-left reading).
 * A single tap reports its position as fractions of the page's width and height.
 */
public class ChapterViewpagerAdapter extends PagerAdapter {

    public interface OnceClickListener {
        void onClick(View view, float x, float y);
    }

    private final Context context;
    private final List<String> list = new ArrayList<>();
    /**
     * Defaults to 1, forward order; setDirection changes only this field, so the new order applies
     * at the next fill through setDatas.
     */
    private int direction = 1;
    private OnceClickListener listener;

    public ChapterViewpagerAdapter(Context context) {
        this.context = context;
    }

    public ChapterViewpagerAdapter(Context context, PreloadChapters datas, int direction) {
        this.context = context;
        this.direction = direction;
        fill(datas);
    }

    public void setListener(OnceClickListener listener) {
        this.listener = listener;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDatas(PreloadChapters datas) {
        fill(datas);
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: 3 previous, 5 current and 4 next pages give 12 urls; with direction 0 the last page
     * of the next chapter sits at index 0 and the first previous page at index 11. Null lists are
     * skipped, so a window still being filled gives fewer pages.
     */
    private void fill(PreloadChapters datas) {
        list.clear();
        if (datas.getPrelist() != null) {
            list.addAll(datas.getPrelist());
        }
        if (datas.getNowlist() != null) {
            list.addAll(datas.getNowlist());
        }
        if (datas.getNextlist() != null) {
            list.addAll(datas.getNextlist());
        }
        if (direction == 0) {
            Collections.reverse(list);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt whenever the data changes, since positions shift with each new window.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(list.get(position)).into(imageView);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The size check avoids dividing by zero before layout; a tap at x 270 on a
                // 1080-wide page reports 0.25.
                if (listener != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    listener.onClick(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
                }
                return true;
            }
        });
        // The page consumes every touch the detector claims, and since onDown always returns true
        // that is every gesture starting on it.
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
