/*
 * Hosts a two-tab pager of bill lists under its own title bar. initUI sets the title, hides the
 * right icon and builds the pager, and initData makes the left icon close the page. The pages come
 * from two parallel lists, one of child fragments and one of tab titles. initViewPager hands both
 * lists to the pager adapter together with the child fragment manager, so each page lives as a
 * child of this fragment.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.adapter.wallet.AccountBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletGiftsAccountBillsFragment extends BaseFragment<IBaseView, BasePresenter<IBaseView>> {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    AccountBillsAdapter adapter;
    /**
     * Created once per instance, so each host gets its own child pages, listed in the same order
     * as the titles in modulars, entry for entry.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            new WalletGiftsAccountProfitBillsFragment(),
            new WalletGiftsAccountWithdrawBillsFragment()
    ));
    private List<String> modulars = new ArrayList<>(Arrays.asList(
            "收益账单",
            "提现明细"
    ));

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    public static WalletGiftsAccountBillsFragment newInstance() {

        Bundle args = new Bundle();

        WalletGiftsAccountBillsFragment fragment = new WalletGiftsAccountBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        tvTitle.setText("账户明细");
        ivRight.setImageResource(R.drawable.qb_bill_sx);
        ivRight.setVisibility(View.GONE);
        initViewPager();
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
    }

    private void initViewPager() {
        Resources resources = getResources();
        // The drawable is set as the indicator's scroll bar, which slides under the selected tab.
        DrawableBar drawableBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg));
        fragmentTabmainIndicator.setScrollBar(drawableBar);

        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // The colour and size pairs are given selected first and unselected second, so the current
        // tab uses tab_top_text_2 at size 21 and the other uses tab_top_text_1 at 14, with the
        // listener shifting between them as the pager moves.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));
        // A limit equal to the number of titles (2 here) keeps both pages alive, so switching tabs
        // never tears down the other page's view.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsaccount_bill;
    }
}
