/*
 * Hosts the cash and 邦钻 bill lists as tabs of a ViewPager with a top indicator. initUI reads
 * intBillType from the host intent: 1 keeps only the amount list, 2 keeps only the diamond list,
 * and any other value keeps both. The right title icon calls showSettingSelectDialog on the
 * current page. It casts that page by bill type or tab position, so the order of fragments must
 * match those casts. The left icon finishes the host.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public class WalletAccountBillsFragment extends BaseFragment<IBaseView, BasePresenter<IBaseView>> {
    public static WalletAccountBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletAccountBillsFragment fragment = new WalletAccountBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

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
     * Default order is amount list first and diamond list second; initData relies on tab 0 being
     * the amount list.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(new WalletAccountAmountBillsFragment(), new WalletAccountDiamondBillsFragment()));
    /**
     * Tab titles, kept parallel to fragments by index.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("现金", "邦钻"));
    private int intBillType = 0;//1 现金， 2 邦钻

    @Override
    public void initUI() {
        tvTitle.setText("交易记录");
        ivRight.setImageResource(R.drawable.qb_bill_sx);
        ivRight.setVisibility(View.VISIBLE);
        intBillType = getIntent().getIntExtra("intBillType", 0);
        if (intBillType == 1) {
            // The lists are replaced before initViewPager, which reads them, so this must run
            // first.
            fragments = new ArrayList<>(Arrays.asList(new WalletAccountAmountBillsFragment()));
            modulars = new ArrayList<>(Arrays.asList("现金"));
        } else if (intBillType == 2) {
            fragments = new ArrayList<>(Arrays.asList(new WalletAccountDiamondBillsFragment()));
            modulars = new ArrayList<>(Arrays.asList("邦钻"));
        }

        initViewPager();
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> {
            finish();
        });
        RxView.clicks(ivRight).subscribe(aVoid -> {
            // With a single tab the current item is always 0, and that page's type follows from
            // intBillType.
            if (intBillType == 1) {
                ((WalletAccountAmountBillsFragment) fragments.get(info_viewpager.getCurrentItem())).showSettingSelectDialog();
            } else if (intBillType == 2) {
                ((WalletAccountDiamondBillsFragment) fragments.get(info_viewpager.getCurrentItem())).showSettingSelectDialog();
            } else {
                // With both tabs shown, position 0 is the amount list and position 1 is the
                // diamond list.
                if (info_viewpager.getCurrentItem() == 0) {
                    ((WalletAccountAmountBillsFragment) fragments.get(info_viewpager.getCurrentItem())).showSettingSelectDialog();
                } else {
                    ((WalletAccountDiamondBillsFragment) fragments.get(info_viewpager.getCurrentItem())).showSettingSelectDialog();
                }
            }
        });
    }

    private void initViewPager() {
        Resources res = getResources();
        // 设置滚动条
        Drawable drawable = res.getDrawable(R.drawable.indicator_bg);
        DrawableBar drawableBar = new DrawableBar(getContext(), drawable);
        fragmentTabmainIndicator.setScrollBar(drawableBar);

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // 设置字体颜色渐变 选择 未选择
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));

        // The limit equals the tab count, so with two tabs both pages stay alive and keep their
        // loaded rows and filters when the user switches tabs.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_account_bill;
    }

}
