/*
 * Looks up the wallet home fragment's ten bound views in its inflated root and stores them in the
 * fragment's fields, then sets every one of them to null on unbind. The constructor is marked to
 * run on the UI thread, and unbind may be called only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private WalletHomeFragment target;

  @UiThread
  public WalletHomeFragment_ViewBinding(WalletHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has the wrong view type, and the
    // message names the field. A layout change that drops one of these ids therefore fails here,
    // at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.clWalletBg = Utils.findRequiredViewAsType(source, R.id.clWalletBg, "field 'clWalletBg'", ConstraintLayout.class);
    target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", RecyclerView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tvProfitAmount, "field 'tvProfitAmount'", TextView.class);
    target.llGiftsProfit = Utils.findRequiredViewAsType(source, R.id.llGiftsProfit, "field 'llGiftsProfit'", LinearLayout.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tvDiamondNum, "field 'tvDiamondNum'", TextView.class);
    target.llDiamond = Utils.findRequiredViewAsType(source, R.id.llDiamond, "field 'llDiamond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHomeFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view hierarchy is gone.
    // Any code that uses them after this point sees null.
    target.ivBack = null;
    target.ivSetting = null;
    target.llBalance = null;
    target.tvTotalAmount = null;
    target.clWalletBg = null;
    target.rvCoins = null;
    target.tvProfitAmount = null;
    target.llGiftsProfit = null;
    target.tvDiamondNum = null;
    target.llDiamond = null;
  }
}
