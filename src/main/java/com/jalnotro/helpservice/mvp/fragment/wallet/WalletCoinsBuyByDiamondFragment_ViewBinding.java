/*
 * Butter Knife binder for the diamond-to-coin fragment. The constructor finds the grid, Next
 * button, custom-amount container, amount input, cost line and remaining-diamond text by id. It
 * assigns each one to the fragment's fields, which initUI() and initData() then use. unbind()
 * nulls those same six fields. tvAccountCoinNum is not bound here because it arrives through
 * setHomeView().
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletCoinsBuyByDiamondFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the bindings as already released.
   */
  private WalletCoinsBuyByDiamondFragment target;

  @UiThread
  public WalletCoinsBuyByDiamondFragment_ViewBinding(WalletCoinsBuyByDiamondFragment target,
      View source) {
    this.target = target;

    target.rvBeans = Utils.findRequiredViewAsType(source, R.id.rvBeans, "field 'rvBeans'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.llOtherBeans = Utils.findRequiredViewAsType(source, R.id.llOtherBeans, "field 'llOtherBeans'", LinearLayout.class);
    // Bound as a plain EditText, so any EditText subclass in the layout satisfies the cast.
    target.etBeansNum = Utils.findRequiredViewAsType(source, R.id.etBeansNum, "field 'etBeansNum'", EditText.class);
    target.tvPayCoinNum = Utils.findRequiredViewAsType(source, R.id.tvPayCoinNum, "field 'tvPayCoinNum'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCoinsBuyByDiamondFragment target = this.target;
    // A repeated unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBeans = null;
    target.tvNext = null;
    target.llOtherBeans = null;
    target.etBeansNum = null;
    target.tvPayCoinNum = null;
    target.tvRemain = null;
  }
}
