/*
 * Shows a list of image paths in a full-screen pager, split into three consecutive groups, with
 * one tab label per group and a page counter. The counts xiaoGuotu and shiJingTu mark where the
 * second and third groups start. The tab for the current page is marked selected when the screen
 * opens and on every page change, and tapping a tab jumps to its group's first page. The
 * all-photos label sends the three counts and the paths on to another screen and closes this one.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.ViewAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ViewPagetrImagerPresenter;
import com.jalnotro.helpservice.mvp.view.IViewPagetrImagerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ViewPagetrImagerFragment extends BaseFragment<IViewPagetrImagerView, ViewPagetrImagerPresenter> implements IViewPagetrImagerView, View.OnClickListener {


    @BindView(R.id.ivClose)
    ImageView mIvClose;

    @BindView(R.id.tvPager)
    TextView mTvPager;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvEffect)
    TextView mTvEffect;
    @BindView(R.id.tvScenery)
    TextView mTvScenery;
    @BindView(R.id.tvPrototypeRoom)
    TextView mTvPrototypeRoom;
    @BindView(R.id.tvAllPhoto)
    TextView mTvAllPhoto;


    /**
     * Replaced by the list given to newInstance; its size is the denominator of the page counter.
     */
    private ArrayList<String> imageDatas = new ArrayList<>();
    private int xiaoGuotu;
    private int shiJingTu;
    private int yangBanJian;
    private int currentPosition;

    public static ViewPagetrImagerFragment newInstance(ArrayList<String> imageDatas, int xiaoGuotu, int shiJingTu, int yangBanJian) {
        Bundle args = new Bundle();
        ViewPagetrImagerFragment fragment = new ViewPagetrImagerFragment();
        fragment.setArguments(args);
        fragment.xiaoGuotu = xiaoGuotu;
        fragment.shiJingTu = shiJingTu;
        fragment.yangBanJian = yangBanJian;
        fragment.imageDatas = imageDatas;
        return fragment;
    }

    @Override
    public void initUI() {
        // newInstance puts no "postion" key, so currentPosition is 0 unless a caller adds that key to the
        // arguments before initUI.
        currentPosition = getArguments().getInt("postion", 0);

        // Group bounds: with xiaoGuotu 3 and shiJingTu 2, positions 0-2 select the first tab, 3-4
        // the second, and 5 onward the third. yangBanJian plays no part in this test.
        if (currentPosition < xiaoGuotu) {
            setSelectText(true, false, false);
        } else if (currentPosition >= xiaoGuotu && currentPosition < shiJingTu + xiaoGuotu) {
            setSelectText(false, true, false);
        } else {
            setSelectText(false, false, true);
        }


    }

    @Override
    public void initData() {
        // Uses the currentPosition that initUI read, so the pager opens on the page whose tab
        // initUI selected.
        ViewAdapter viewAdapter = new ViewAdapter(context, imageDatas);
        mViewPager.setAdapter(viewAdapter);
        mViewPager.setCurrentItem(currentPosition);
        // The counter is 1-based: position 4 of 9 images shows 5/9.
        mTvPager.setText(currentPosition + 1 + "/" + imageDatas.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvPager.setText(position + 1 + "/" + imageDatas.size());
                // The same grouping as in initUI, repeated so that swipes keep the selected tab in
                // step with the page.
                if (position < xiaoGuotu) {
                    setSelectText(true, false, false);
                } else if (position >= xiaoGuotu && position < shiJingTu + xiaoGuotu) {
                    setSelectText(false, true, false);
                } else {
                    setSelectText(false, false, true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxView.clicks(mIvClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });
        RxView.clicks(mTvAllPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // The three counts travel under the keys 1, 2 and 3, and the paths under
                    // imageDate, so the receiving screen must read those exact keys.
                    Intent fragmentIntent = getFragmentIntent(41);
                    fragmentIntent.putExtra("1", xiaoGuotu);
                    fragmentIntent.putExtra("2", shiJingTu);
                    fragmentIntent.putExtra("3", yangBanJian);
                    fragmentIntent.putStringArrayListExtra("imageDate", imageDatas);
                    startActivity(fragmentIntent);
                    finish();
                });
        mTvEffect.setOnClickListener(this);
        mTvScenery.setOnClickListener(this);
        mTvPrototypeRoom.setOnClickListener(this);
    }

    /**
     * Every caller here passes true for exactly one of the three labels, so one tab appears
     * selected at a time.
     */
    private void setSelectText(boolean effect, boolean scenery, boolean prototypeRoom) {
        mTvEffect.setSelected(effect);
        mTvScenery.setSelected(scenery);
        mTvPrototypeRoom.setSelected(prototypeRoom);

    }

    @Override
    public ViewPagetrImagerPresenter createPresenter() {
        return new ViewPagetrImagerPresenter(getApp());
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public int getRootViewId() {
        return R.layout.item_view_pager_imager;
    }

    @Override
    public void onClick(View v) {
        // Each tab jumps to its group's first page. With counts 3 and 2, effect goes to 0, scenery
        // to 3 and prototype room to 5. When the page actually changes, onPageSelected runs and
        // selects the same tab again.
        switch (v.getId()) {
            case R.id.tvEffect:
                setSelectText(true, false, false);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tvScenery:
                setSelectText(false, true, false);
                mViewPager.setCurrentItem(xiaoGuotu);
                break;
            case R.id.tvPrototypeRoom:
                setSelectText(false, false, true);
                mViewPager.setCurrentItem(xiaoGuotu + shiJingTu);
                break;
        }
    }


}
