/*
 * Looks up each of WalletAccountSettingFragment's seven annotated views in a root view, stores it
 * in the matching field, and clears all seven when unbind is called.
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

public class WalletAccountSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private WalletAccountSettingFragment target;

  @UiThread
  public WalletAccountSettingFragment_ViewBinding(WalletAccountSettingFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong view type, and the
    // quoted field description names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clPayPwd = Utils.findRequiredViewAsType(source, R.id.clPayPwd, "field 'clPayPwd'", ConstraintLayout.class);
    target.clRolloutTenpayAccount = Utils.findRequiredViewAsType(source, R.id.clRolloutTenpayAccount, "field 'clRolloutTenpayAccount'", ConstraintLayout.class);
    target.clRolloutAlipayAccount = Utils.findRequiredViewAsType(source, R.id.clRolloutAlipayAccount, "field 'clRolloutAlipayAccount'", ConstraintLayout.class);
    target.tvTenpayBinding = Utils.findRequiredViewAsType(source, R.id.tvTenpayBinding, "field 'tvTenpayBinding'", TextView.class);
    target.tvAlipayBinding = Utils.findRequiredViewAsType(source, R.id.tvAlipayBinding, "field 'tvAlipayBinding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountSettingFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.clPayPwd = null;
    target.clRolloutTenpayAccount = null;
    target.clRolloutAlipayAccount = null;
    target.tvTenpayBinding = null;
    target.tvAlipayBinding = null;
  }
}
