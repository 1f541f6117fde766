/*
 * Full-screen image preview that receives a list of image paths and a start position through the
 * launching Intent. It shows one zoomable page per path in a ViewPager and keeps a "current/total"
 * counter in step with the selected page. The path list and the fragment list are kept
 * index-aligned, so deleting through the bottom dialog removes the same index from both. Leaving
 * by the back icon or the hardware back key hands the possibly shortened path list back to the
 * caller as the result. Single taps on a page come back through onPageClick and toggle the top
 * toolbar.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.ImagePagerAdapter;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImageDynamicsLookActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ImagePagerAdapter.OnPrimaryItemSetListener {
    /**
     * Paths shown, read from the "imgPath" extra; after setup they have the same order and size as
     * mItems.
     */
    private ArrayList<String> mImgData;
    private ImageView iv_back;
    private LinearLayout ll_totbar;
    private TextView tv_index;
    private ImageView iv_del;

    protected ViewPager mPager;
    protected ImagePagerAdapter imagePagerAdapter;
    ArrayList<ImageItemFragment> mItems = new ArrayList<>();
    /**
     * Zero-based index of the selected page; the counter shows it plus one.
     */
    private int pageIndex;
    private int size;
    private boolean isShowToolbar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_dynamics_look);
        mPager = findViewById(R.id.pager);
        ll_totbar = findViewById(R.id.ll_totbar);
        iv_back = findViewById(R.id.iv_back);
        iv_del = findViewById(R.id.iv_del);
        tv_index = findViewById(R.id.tv_index);

        mPager.addOnPageChangeListener(this);
        iv_back.setOnClickListener(this);
        iv_del.setOnClickListener(this);

        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), this);
        mPager.setAdapter(imagePagerAdapter);
        mImgData = getIntent().getStringArrayListExtra("imgPath");
        pageIndex = getIntent().getIntExtra("position", 0);
        if (mImgData != null) {
            // List.remove(Object) drops the first empty-string entry, if any, so no page is built
            // for it.
            mImgData.remove("");
            for (int i = 0; i < mImgData.size(); i++) {
                mItems.add(ImageItemFragment.newInstance(mImgData.get(i), this));
            }
            imagePagerAdapter.setNewAll(mItems);
            imagePagerAdapter.notifyDataSetChanged();
            // E.g. start position 2 with five paths shows "3/5".
            tv_index.setText((pageIndex + 1) + "/" + mImgData.size());
            mPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageIndex = position;
        tv_index.setText((pageIndex + 1) + "/" + mImgData.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                backData();
                break;
            case R.id.iv_del://删除
                deleteDialog();
                break;
        }
    }

    private void deleteDialog() {
        final List<String> mType = new ArrayList<>();
        mType.add("删除该照片");
        BottomListDialog bottomListDialog = new BottomListDialog();
        bottomListDialog.setData(mType).setOnItemClickListener(position -> {
            String title = mType.get(position);
            switch (title) {
                case "删除该照片":
                    // Both lists drop the same index so that page i keeps showing path i.
                    mImgData.remove(pageIndex);
                    mItems.remove(pageIndex);
                    // When nothing is left, the activity returns the empty list as its result and
                    // finishes.
                    if (mImgData.size() == 0) {
                        backData();
                    }
                    imagePagerAdapter.notifyDataSetChanged();
                    //当删除最后一张图时
                    if (pageIndex == mImgData.size()) {
                        mPager.setCurrentItem(pageIndex - 1);
                        tv_index.setText((pageIndex + 1) + "/" + mImgData.size());
                    } else {
                        mPager.setCurrentItem(pageIndex);
                        tv_index.setText((pageIndex + 1) + "/" + mImgData.size());
                    }
                    break;
            }
        });
        bottomListDialog.show(getSupportFragmentManager(), bottomListDialog.getTag());
    }

    public void backData() {
        Intent intent = new Intent();
        // The result carries the current list under "mImgData" with RESULT_OK, whether or not
        // anything was deleted.
        intent.putStringArrayListExtra("mImgData", mImgData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the hardware back path also returns the list as a result
        // instead of finishing without one.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            backData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrimaryItemSet(int position) {
    }

    @Override
    public void onPageClick() {
        // Flips the toolbar between hidden (GONE, so it takes no space) and visible on each single
        // tap.
        if (isShowToolbar) {
            isShowToolbar = false;
            ll_totbar.setVisibility(View.GONE);
        } else {
            isShowToolbar = true;
            ll_totbar.setVisibility(View.VISIBLE);
        }
    }
}
