/*
 * Result screen shown after a balance roll-out. It titles the page, then shows the end time
 * appended to the hint text of a label. The end time comes from newInstance(), either on the
 * instance or from the arguments bundle. Both the back arrow and the OK button close the screen.
 * The presenter callbacks are no-ops.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBalanceRolloutSuccessPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRolloutSuccessView;

public class WalletBalanceRolloutSuccessFragment extends
    BaseFragment<IWalletBalanceRolloutSuccessView, WalletBalanceRolloutSuccessPresenter>
    implements IWalletBalanceRolloutSuccessView {

  @BindView(R.id.ivLeft) ImageView ivLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvOk) TextView tvOk;
  @BindView(R.id.textView109) TextView textView109;
  /**
   * End time set by newInstance(). It is null after the system recreates the fragment, until
   * initUI() restores it from the arguments.
   */
  String strEndTime;

  /**
   * The end time is stored on the instance and in the arguments bundle, so it is still available
   * when the system recreates the fragment.
   */
  public static WalletBalanceRolloutSuccessFragment newInstance(String strEndTime) {

    Bundle args = new Bundle();
    args.putString("strEndTime", strEndTime);
    WalletBalanceRolloutSuccessFragment fragment = new WalletBalanceRolloutSuccessFragment();
    fragment.setArguments(args);
    fragment.strEndTime = strEndTime;
    return fragment;
  }

  @Override public WalletBalanceRolloutSuccessPresenter createPresenter() {
    return new WalletBalanceRolloutSuccessPresenter(getApp());
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_wallet_balance_rollout_success;
  }

  @Override public void initUI() {
    // 初始化界面
    tvTitle.setText("结果详情");
    // Prefers the field and falls back to the saved argument, so a recreated fragment still shows
    // the time.
    if (strEndTime == null && getArguments() != null) {
      strEndTime = getArguments().getString("strEndTime");
    }
    // The layout's hint serves as the label prefix. The end time follows directly after it, with
    // no separator added here.
    textView109.setText(textView109.getHint() + strEndTime);
  }

  @Override public void initData() {
    // 初始化数据
    RxView.clicks(ivLeft).subscribe(v -> finish());
    // Both buttons simply finish. No result is passed back.
    RxView.clicks(tvOk).subscribe(v -> finish());
  }

  /**
   * Progress, completion and error callbacks are empty, so presenter events change nothing on this
   * screen.
   */
  @Override public void showProgress() {

  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }
}
