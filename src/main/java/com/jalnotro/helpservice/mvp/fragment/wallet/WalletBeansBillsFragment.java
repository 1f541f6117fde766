/*
 * Shows the wallet beans screen: a header with the account balance and two tabs, received beans
 * and sent beans, each a child fragment in a ViewPager. onResume first shows the cached balance
 * from App.getWalletBean, then asks the presenter for the account. getPayAccountSuccess stores the
 * new account back into the shared App wallet bean and updates the text. The back icon closes the
 * screen.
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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.adapter.wallet.AccountBillsAdapter;
import com.jalnotro.helpservice.mvp.adapter.wallet.BillsPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBeansBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansBillsView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletBeansBillsFragment extends BaseFragment<IWalletBeansBillsView, WalletBeansBillsPresenter> implements IWalletBeansBillsView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.tvAccountBeanNum)
    TextView tvAccountBeanNum;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    private IndicatorViewPager indicatorViewPager;
    private BillsPagerAdapter pagerAdapter;
    /**
     * fragments and modulars are parallel lists: the title at index i labels the fragment at index
     * i, and both are passed to the pager adapter together.
     */
    private List<Fragment> fragments = new ArrayList<>(
            Arrays.asList(
                    new WalletBeansReceiveBillsFragment()           // 金豆获取页面
                    , new WalletBeansSendBillsFragment()));            // 金豆送出页面
    private List<String> modulars = new ArrayList<>(
            Arrays.asList(
                    "金豆获取"
                    , "金豆送出"));
    AccountBillsAdapter adapter;

    public static WalletBeansBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletBeansBillsFragment fragment = new WalletBeansBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public WalletBeansBillsPresenter createPresenter() {
        return new WalletBeansBillsPresenter(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("我的金豆");
        initViewPager();
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> {
            finish();
        });
    }

    //初始化ViewPager
    private void initViewPager() {
        Resources resources = getResources();
        // The tab underline is drawn from the indicator_bg drawable.
        DrawableBar drawableBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg));
        fragmentTabmainIndicator.setScrollBar(drawableBar);

        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // The selected tab text uses the first color at size 21 and unselected tabs use the second
        // color at size 14, changing as the page scrolls.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));

        //防止viewpager刷新
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached balance appears right away; the presenter call below replaces it when a
        // successful response arrives.
        tvAccountBeanNum.setText("" + App.getWalletBean().getPayAccountBean().getDotNum());         // 显示可用余额
        getPresenter().getPayAccount(App.getLoginBean().getUserId());                                 // 查询账户信息
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> data) {
        // An unsuccessful response leaves the cached balance on screen and the shared wallet bean
        // unchanged.
        if (data.isSuccess()) {
            PayAccountBean payAccountBean = data.getData();
            App.getWalletBean().setPayAccountBean(payAccountBean);
            tvAccountBeanNum.setText("" + App.getWalletBean().getPayAccountBean().getDotNum());         // 显示可用余额
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_beans_bill;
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
