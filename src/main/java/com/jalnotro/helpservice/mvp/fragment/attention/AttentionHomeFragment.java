/*
 * Hosts a screen with a title bar and back button, a search bar and, for a logged-in user, a tab
 * indicator over a ViewPager. BaseFragment drives it through createPresenter, getRootViewId,
 * initUI and initData, and the ButterKnife binding fills the annotated view fields. The login
 * state is read only once, in initUI. When the user is logged out, the no-login placeholder shows
 * and the pager never gets an adapter.
 */
package com.jalnotro.helpservice.mvp.fragment.attention;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.NoLoginLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttentionHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>>   {

  @BindView(R.id.tvSeek) TextView tvSeek;
  @BindView(R.id.rlSeek) RelativeLayout rlSeek;
  @BindView(R.id.llNoLogin) NoLoginLayout llNoLogin;
  @BindView(R.id.info_viewpager) ViewPager info_viewpager;
  @BindView(R.id.fragment_tabmain_indicator) FixedIndicatorView fragmentTabmainIndicator;
  /**
   * fragments and modulars are parallel lists passed together to the pager adapter, so index i
   * supplies both a page and its tab title and the two lists must keep the same length; here they
   * hold one AttentionFragment under one title.
   */
  private List<Fragment> fragments = new ArrayList<>(Arrays.asList(new AttentionFragment()));
  private List<String> modulars = new ArrayList<>(Arrays.asList("动态"));
  private IndicatorViewPager indicatorViewPager;

  @BindView(R.id.ivLeft) ImageView ivLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;


  public static AttentionHomeFragment newInstance() {
    Bundle args = new Bundle();
    AttentionHomeFragment fragment = new AttentionHomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public BasePresenter createPresenter() {
    return new BasePresenter<BaseView>(getApp());
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_attention_home;
  }

  @Override public void initUI() {
    // The pager is only built for a logged-in user, so logging in later while this view exists
    // does not build it.
    if (App.getLoginBean() == null) {
      llNoLogin.setVisibility(View.VISIBLE);
    } else {
      llNoLogin.setVisibility(View.GONE);
      initViewPager();
    }
    tvSeek.setText("搜索动态");
    // Each click on the search bar opens the screen that getFragmentIntent builds for code 12292,
    // with key_title set to "attention".
    RxView.clicks(rlSeek).subscribe(v -> {
      Intent intent = getFragmentIntent(12292);
      intent.putExtra("key_title", "attention");
      startActivity(intent);
    });
    tvTitle.setText("关注动态");
  }

  @Override public void initData() {
    llNoLogin.setImageResource(R.drawable.empty_no_attention);
    llNoLogin.setTextString("登录可查看关注人的动态");
  }

  private void initViewPager() {
    Resources resources = getResources();

    fragmentTabmainIndicator.setScrollBar(
        new LayoutBar(context, R.layout.scrollbar_layoutbar));
    // Selected tabs use tab_top_text_2 at text size 20 and unselected tabs use tab_top_text_1 at
    // size 14.
    int selectColor = resources.getColor(R.color.tab_top_text_2);
    int unSelectColor = resources.getColor(R.color.tab_top_text_1);

    fragmentTabmainIndicator.setOnTransitionListener(
        new OnTransitionTextListener().setColor(selectColor, unSelectColor)
            .setSize(20, 14));
    // Keeping as many offscreen pages as there are tabs means no page is destroyed when switching
    // tabs; with the single tab here the limit is 1.
    info_viewpager.setOffscreenPageLimit(modulars.size());
    indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
    indicatorViewPager.setAdapter(
        new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * AttentionHomeFragment_ViewBinding routes ivLeft clicks here, and the back icon then calls
   * finish().
   */
  @OnClick(R.id.ivLeft) public void onClick() {
    finish();
  }
}
