/*
 * Full-screen pager for browsing a list of image paths, opened with a "data" list extra and a
 * "position" extra for the starting page. ViewAdapter supplies the pages, and a counter shows the
 * current page over the total. The close button or a tap on an image leaves the screen, and on API
 * 21 and later the exit plays the reverse activity transition.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.mvp.adapter.ViewAdapter;

import java.util.ArrayList;

public class BrowseImageActivity extends LJBaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvPager)
    TextView mTvPager;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivMore)
    ImageView ivMore;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // The enter transition is held back until startPostponedEnterTransition is called.
            postponeEnterTransition();
        }
        // Closes with a reverse transition when the platform supports it and with a plain finish
        // otherwise; image taps below do the same.
        RxView.clicks(ivClose).subscribe(aVoid -> {
            if (Build.VERSION.SDK_INT >= 21) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
        // The "data" extra must be present, and position defaults to 0 when its extra is absent.
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        ViewAdapter mViewAdapter = new ViewAdapter(this, imagePaths);
        mViewPager.setAdapter(mViewAdapter);
        mViewPager.setCurrentItem(position);
        // For example, position 0 in a list of 3 images shows 1/3.
        mTvPager.setText((position + 1) + "/" + imagePaths.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Updated while scrolling from the page index passed in; with 3 images, index 1
                // shows 2/3.
                mTvPager.setText((i + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mViewAdapter.setOnItemChildClickListener(new ViewAdapter.OnItemChildClickListener() {

            @Override
            public void onImageLongClickListener(View view, String str) {

            }

            @Override
            public void onImageClickListener(View view, String str) {
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_browse_image;
    }
}
