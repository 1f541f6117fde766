/*
 * Shows the gift picker pager together with the user's balance and a recharge button, and relays
 * gift taps from child VideoGiftsFragment lists to a host listener. initViewData requests the pay
 * account for logged-in users and installs the type-0 list as the single page. It also wires list
 * clicks, the throttled recharge button, a "reqPayAccount" event that re-requests the account, and
 * a page listener that switches the balance row between two amounts. initViewObservable stores
 * each account response in mPayAccount and shows the balance for the current index. The page
 * listener, the click handler and the observer all share index and mPayAccount.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.PayAccountBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.dialog.BottomSheetUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GiftViewPagerFragment extends BaseMvvmFragment<VideoViewModel> {

    private ViewPager mViewPager;
    private LinearLayout llIndicator;
    private ArrayList<Fragment> fragments;
    /**
     * Starts as an empty bean, so the page listener can read amounts before the first account
     * response without a null check.
     */
    private PayAccountBean mPayAccount = new PayAccountBean();
    private boolean isBlack = true;
    private int mSceneTarget;
    private OnGiftClickListener onGiftClickListener;
    private TextView tvMoneyTypeName;
    private TextView tvMoney;
    private TextView tvRecharge;

    /**
     * Selected page position, read by the recharge handler and the account observer to choose
     * getDiamNum (0) or getCoinNum (any other value).
     */
    private int index;// 0 代表 砖石

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_gift_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewPager = fv(R.id.mViewPager);
        llIndicator = fv(R.id.ll_indicator);

        tvMoneyTypeName = fv(R.id.tvMoneyTypeName);
        tvMoney = fv(R.id.tvMoney);
        tvRecharge = fv(R.id.tvRecharge);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        if (App.getLoginBean() != null) {
            mViewModel.reqPayAccount();
        }

        isBlack = getArguments().getBoolean("isBlack", true);
        mSceneTarget = getArguments().getInt("SceneTarget", 1);

        Fragment fragment = VideoGiftsFragment.newInstance(0, isBlack);
        Fragment fragment1 = VideoGiftsFragment.newInstance(1, isBlack);


        fragments = new ArrayList<>();

        String[] title = {"邦钻"};

        // Only the type-0 list is paged, under the single title, and index starts at 0 to match
        // it. ViewPager does not call onPageSelected for the initial page, so the first balance
        // text comes from the account observer.
        fragments.add(fragment);

        index = 0;
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), title, fragments));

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
        // throttleFirst passes the first tap and drops any others for the next 500 ms: taps at 0,
        // 200 and 600 ms open a screen twice, at 0 and 600.
        RxView.clicks(tvRecharge)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Guests see a centered toast and are sent to ContentActivity with
                    // key_fragment 768, and return skips the navigation below.
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(getContext(), "请先登录");
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    // Logged-in users go to key_fragment 4103 when index is 0 and 4120 otherwise;
                    // with a single page, index stays 0.
                    if (index == 0) {
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 4103);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 4120);
                        startActivity(intent);
                    }
                });
        // The payload is ignored, and every post on the key re-requests the account, whose result
        // reaches the observer in initViewObservable.
        LiveEventBus.get().with("reqPayAccount", String.class).observe(this, integer -> {
            mViewModel.reqPayAccount();
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;

                // Page 0 pairs the bzuan icon with getDiamNum, other pages the gold-coin icon with
                // getCoinNum. Both read the last cached mPayAccount and set their own button text.
                if (index == 0) {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_gift_bzuan);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                    // minimum size is applied first.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    tvMoney.setCompoundDrawables(drawableLeft, null, null, null);
                    tvMoneyTypeName.setText("当前");
                    tvMoney.setText(DataServer.amountConversion(mPayAccount.getDiamNum()));
                    tvRecharge.setText("去充值 > ");
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_gift_gold_coin);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    tvMoney.setCompoundDrawables(drawableLeft, null, null, null);
                    tvMoneyTypeName.setText("当前");
                    tvMoney.setText(DataServer.amountConversion(mPayAccount.getCoinNum()));
                    tvRecharge.setText("去兑换 > ");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onVisible() {
        super.onVisible();
        App.getLoginBean();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // observeForever is not tied to this fragment's lifecycle, so the observer stays
        // registered until removed. Responses with null data are ignored and keep the previous
        // account.
        mViewModel.getPayAccount().observeForever(bean -> {
            if (bean.getData() != null) {
                mPayAccount = bean.getData();
                // Only on page 0 is the getDiamNum value also saved under "DiamNum" in the default
                // MMKV store before it is shown.
                if (index == 0) {
                    MMKV.defaultMMKV().encode("DiamNum", mPayAccount.getDiamNum());
                    tvMoney.setText(DataServer.amountConversion(mPayAccount.getDiamNum()));
                } else {
                    tvMoney.setText(DataServer.amountConversion(mPayAccount.getCoinNum()));
                }
            }
        });
    }


    /**
     * The same keys are read back in initViewData, where a missing SceneTarget reads as 1.
     */
    public static GiftViewPagerFragment newInstance(boolean isBlack, int mSceneTarget) {
        Bundle args = new Bundle();
        args.putBoolean("isBlack", isBlack);
        args.putInt("SceneTarget", mSceneTarget);
        GiftViewPagerFragment fragment = new GiftViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public interface OnGiftClickListener {

        void onItemBean(VideoGiftsBean videoGiftsBean, int position, View view);

        void onItemCoin(VideoGiftsBean videoGiftsBean, int position, View view);


    }
}
