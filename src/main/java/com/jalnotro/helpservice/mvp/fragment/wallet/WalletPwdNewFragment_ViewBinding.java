/*
 * Connects a WalletPwdNewFragment to its layout. The constructor looks up five views by id in
 * source and assigns them to the fragment's fields, and unbind clears them. Each lookup fails if
 * the id is absent or the view has another type.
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

public class WalletPwdNewFragment_ViewBinding implements Unbinder {
  private WalletPwdNewFragment target;

  @UiThread
  public WalletPwdNewFragment_ViewBinding(WalletPwdNewFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.etPwdNew, "field 'etPwdNew'", PayPsdInputView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdNewFragment target = this.target;
    // Setting target to null first makes a second unbind throw here. After unbind, the fragment's
    // view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etPwdNew = null;
    target.tvNext = null;
    target.tvRemind = null;
  }
}
