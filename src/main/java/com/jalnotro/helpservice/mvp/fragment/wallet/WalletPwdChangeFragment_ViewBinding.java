/*
 * Connects a WalletPwdChangeFragment to its layout. The constructor finds six views by id in
 * source, casts each one to its field's type (PayPsdInputView for etOldPwd) and stores it on the
 * fragment; unbind drops them again. A missing id or a view of another type makes the lookup fail
 * inside the constructor.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PayPsdInputView;

public class WalletPwdChangeFragment_ViewBinding implements Unbinder {
  private WalletPwdChangeFragment target;

  @UiThread
  public WalletPwdChangeFragment_ViewBinding(WalletPwdChangeFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", PayPsdInputView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvPwdStateRemind = Utils.findRequiredViewAsType(source, R.id.tvPwdStateRemind, "field 'tvPwdStateRemind'", TextView.class);
    target.tvPwdForget = Utils.findRequiredViewAsType(source, R.id.tvPwdForget, "field 'tvPwdForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdChangeFragment target = this.target;
    // target is cleared before the view fields, so a repeated unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etOldPwd = null;
    target.tvNext = null;
    target.tvPwdStateRemind = null;
    target.tvPwdForget = null;
  }
}
