/*
 * Binds the seven @BindView fields of WalletZfbBuyFragment to views found by id in the given root
 * view, and sets them back to null on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletZfbBuyFragment_ViewBinding implements Unbinder {
  private WalletZfbBuyFragment target;

  @UiThread
  public WalletZfbBuyFragment_ViewBinding(WalletZfbBuyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class; the
    // quoted string names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvToBuyZfb = Utils.findRequiredViewAsType(source, R.id.tvToBuyZfb, "field 'tvToBuyZfb'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", RecyclerView.class);
    target.tvAccountCoinNum = Utils.findRequiredViewAsType(source, R.id.tvAccountCoinNum, "field 'tvAccountCoinNum'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletZfbBuyFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvToBuyZfb = null;
    target.tvRemind = null;
    target.rvCoins = null;
    target.tvAccountCoinNum = null;
    target.tvRight = null;
  }
}
