/*
 * Links the eight views of the recharge result layout to the package-private fields of
 * WalletBalanceRechargeSuccessFragment. The constructor fills each field from the inflated view,
 * and unbind sets each one back to null once the view is gone.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * target is non-null only between construction and the first unbind. That null check is what makes
 * a repeated unbind fail.
 */
public class WalletBalanceRechargeSuccessFragment_ViewBinding implements Unbinder {
  private WalletBalanceRechargeSuccessFragment target;

  /**
   * Every lookup requires its id in source with the stated type, including ConstraintLayout for
   * clMain; a missing or mismatched view throws with the field named.
   */
  @UiThread
  public WalletBalanceRechargeSuccessFragment_ViewBinding(
      WalletBalanceRechargeSuccessFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvToBalance = Utils.findRequiredViewAsType(source, R.id.tvToBalance, "field 'tvToBalance'", TextView.class);
    target.tvToSquare = Utils.findRequiredViewAsType(source, R.id.tvToSquare, "field 'tvToSquare'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.ivOrderState, "field 'ivOrderState'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException instead of clearing the
   * fields twice. Afterwards the fragment keeps no references to the views it was bound to.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceRechargeSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvToBalance = null;
    target.tvToSquare = null;
    target.ivOrderState = null;
    target.tvOrderState = null;
    target.tvRemind = null;
    target.clMain = null;
  }
}
