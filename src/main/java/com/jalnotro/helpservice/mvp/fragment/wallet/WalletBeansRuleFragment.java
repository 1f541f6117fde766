/*
 * Static rules page for beans. It sets the title and closes when the back arrow is tapped. No data
 * is loaded, so it runs on the generic base presenter and view.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * The generic BaseView and BasePresenter pair is enough because the page makes no requests.
 */
public class WalletBeansRuleFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

  @BindView(R.id.ivLeft) ImageView ivLeft;

  public static WalletBeansRuleFragment newInstance() {

    Bundle args = new Bundle();

    WalletBeansRuleFragment fragment = new WalletBeansRuleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_wallet_beans_rule;
  }

  /**
   * Bound like any other field even though it is declared after the methods.
   */
  @BindView(R.id.tvTitle) TextView tvTitle;

  @Override public void initUI() {
    tvTitle.setText("族豆攻略");
  }

  @Override public void initData() {

  }

  @Override public BasePresenter<BaseView> createPresenter() {
    return new BasePresenter<>(getApp());
  }

  /**
   * Reached through the binder's debounced click listener on ivLeft.
   */
  @OnClick(R.id.ivLeft) public void onClick() {
    finish();
  }
}
