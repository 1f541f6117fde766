/*
 * Hosts a tabbed gift picker whose tab colors follow a dark or light theme flag, and relays gift
 * taps from its child VideoGiftsFragment lists to a listener supplied by the host. initViewData
 * asks the view model for the pay account when a user is logged in and builds gift lists of types
 * 0 and 1. It places the type-0 list as the single page and wires each list's click callback to a
 * different method of OnGiftClickListener. It also re-requests the account whenever a
 * "reqPayAccount" event is posted, and records the selected page in index.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.PayAccountBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.dialog.BottomSheetUtils;

import java.util.ArrayList;

public class GiftViewPagerChildFragment extends BaseMvvmFragment<VideoViewModel> {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> fragments;
    private PayAccountBean mPayAccount = new PayAccountBean();
    private boolean isBlack = true;
    private int mSceneTarget;
    private OnGiftClickListener onGiftClickListener;
    private int mGiveNum = 1;
    /**
     * Mirrors the currently selected page position: it is set to 0 in initViewData and updated by
     * the page-change listener.
     */
    private int index;// 0 代表 砖石

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_gift_view_pager_child;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSlidingTabLayout = fv(R.id.mSlidingTabLayout);
        mViewPager = fv(R.id.mViewPager);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Guests skip the account request; later requests arrive through the event bus observer
        // below.
        if (App.getLoginBean() != null) {
            mViewModel.reqPayAccount();
        }

        isBlack = getArguments().getBoolean("isBlack", true);
        // SceneTarget defaults to 1 when the argument is absent.
        mSceneTarget = getArguments().getInt("SceneTarget", 1);

        mSlidingTabLayout.setTextSelectColor(isBlack ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.black));
        mSlidingTabLayout.setTextUnselectColor(isBlack ? getContext().getResources().getColor(R.color.black_666666) : getContext().getResources().getColor(R.color.black_999999));

        Fragment fragment = VideoGiftsFragment.newInstance(0, isBlack);
        Fragment fragment1 = VideoGiftsFragment.newInstance(1, isBlack);


        fragments = new ArrayList<>();

        String[] title = {"邦钻"};

        // Only the type-0 list becomes a page, matching the one title, and index starts at 0 to
        // agree with that first page.
        fragments.add(fragment);

        index = 0;

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), title, fragments));
        mSlidingTabLayout.setViewPager(mViewPager);
        BottomSheetUtils.setupViewPager(mViewPager);
        ((VideoGiftsFragment) fragment).setOnGiftClickListener(new VideoGiftsFragment.OnGiftClickListener() {
            @Override
            public void onItem(VideoGiftsBean videoGiftsBean, int position, View view) {
                onGiftClickListener.onItemCoin(videoGiftsBean, position, view);
            }


        });
        ((VideoGiftsFragment) fragment1).setOnGiftClickListener(new VideoGiftsFragment.OnGiftClickListener() {
            @Override
            public void onItem(VideoGiftsBean videoGiftsBean, int position, View view) {
                onGiftClickListener.onItemBean(videoGiftsBean, position, view);
            }


        });

        // Passing this fragment as lifecycle owner ties the subscription to its lifecycle. The
        // String payload is ignored, so any post on that key triggers a fresh account request.
        LiveEventBus.get().with("reqPayAccount", String.class).observe(this, integer -> {
            mViewModel.reqPayAccount();
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the position is recorded; the scroll callbacks do nothing.
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    public static GiftViewPagerChildFragment newInstance(boolean isBlack, int mSceneTarget) {
        Bundle args = new Bundle();
        args.putBoolean("isBlack", isBlack);
        args.putInt("SceneTarget", mSceneTarget);
        GiftViewPagerChildFragment fragment = new GiftViewPagerChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public interface OnGiftClickListener {

        void onItemBean(VideoGiftsBean videoGiftsBean, int position, View view);

        void onItemCoin(VideoGiftsBean videoGiftsBean, int position, View view);


    }
}
