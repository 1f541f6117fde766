/*
 * Shows the gift earnings detail screen as two tabbed pages, received and sent records, each a
 * child fragment. initUI sets the title and builds the pager. An indicator view gets a drawable
 * slide bar and tab text that changes color and size, and IndicatorViewPager ties it to the
 * ViewPager. An adapter pairs the fragments list with the modulars titles by position. initData
 * only makes the back icon close the screen, and the presenter's view callbacks do nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.adapter.wallet.AccountBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsProfitBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitBillsView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletGiftsProfitBillsFragment extends BaseFragment<IWalletGiftsProfitBillsView, WalletGiftsProfitBillsPresenter> implements IWalletGiftsProfitBillsView {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * The page at index i shows under the title at index i of modulars, so both lists must keep
     * the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(new WalletGiftsProfitReceiveBillsFragment(),
            new WalletGiftsProfitSendBillsFragment()));
    /**
     * Tab titles, received then sent; their count also sets the pager's offscreen limit.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("收到", "送出"));
    AccountBillsAdapter adapter;

    public static WalletGiftsProfitBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftsProfitBillsFragment fragment = new WalletGiftsProfitBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletGiftsProfitBillsPresenter createPresenter() {
        return new WalletGiftsProfitBillsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsprofit_bill;
    }

    @Override
    public void initUI() {

        tvTitle.setText("收益明细");

        initViewPager();

    }


    @Override
    public void initData() {

        // Each tap of ivLeft closes this screen.
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());


    }

    /**
     * 账单 viewpager初始化
     */
    private void initViewPager() {
        Resources resources = getResources();
        // 滑动条
        DrawableBar scrollBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg));
        fragmentTabmainIndicator.setScrollBar(scrollBar);
        int startColor = resources.getColor(R.color.tab_top_text_2);
        int endColor = resources.getColor(R.color.tab_top_text_1);
        // The first color and size apply to the selected tab and the second to the others, blended
        // while swiping: 21 when selected, 14 otherwise.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(startColor, endColor).setSize(21f, 14f));
        //设置viewpager保留界面不重新加载的页面数量 上限 加载几个界面 这里设置成总个数 不要删除
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager owns the pages because they live inside this fragment rather
        // than in the activity.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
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
}
